package siam.sigaind.com.siiam.FormDinamicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import siam.sigaind.com.siiam.EscanerQR.FullScannerActivity;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 1: a downloaded form, opened from the agricultural menu, filled (one field by QR) and saved. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormTest {

    static final int FORM = 5;

    /** Form 5 "Inspección de lote": code (text, QR, required), plants (number 0..100), pests (checks), state (radio). */
    static FormularioDinamico inspeccion() {
        SQLiteDatabase db = Launch.seed();
        Formas.form(db, FORM, "Inspeccion de lote", 1);
        db.execSQL("UPDATE tm_form_dinamico_enc SET descripcion = 'Revisión semanal' WHERE _id = 5");
        Formas.campo(db, 51, FORM, 5, "Código", 1, "", 0, 0, 1);
        db.execSQL("UPDATE tm_form_campos SET tablaForanea = '{\"activarQR\":1}' WHERE _id = 51");
        Formas.campo(db, 52, FORM, 2, "Plantas", 0, "", 0, 100, 2);
        Formas.campo(db, 53, FORM, 7, "Plagas", 0, "Rata,Picudo", 0, 0, 3);
        Formas.campo(db, 54, FORM, 8, "Estado", 0, "Bueno,Malo", 0, 0, 4);
        Formas.worker(db);
        db.close();
        return Formas.entrar(Formas.listaAgricola(), 0);
    }

    /** What the scanner would hand back: the camera is a device, so the scan's text is given as its result. */
    static void scan(FormularioDinamico form, String texto) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        Formas.inside(preguntas, 51, Button.class).performClick();
        Intent lector = shadowOf(form).getNextStartedActivity();
        assertEquals(FullScannerActivity.class.getName(), lector.getComponent().getClassName());
        shadowOf(form).receiveResult(lector, Activity.RESULT_OK, new Intent().putExtra("contenido", texto));
    }

    @Test
    public void filledFormIsSavedAsHeaderAndOneDetailPerAnswer() {
        FormularioDinamico form = inspeccion();
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);

        scan(form, "LOTE-7");
        EditText codigo = Formas.views(preguntas, 51, EditText.class).get(0);
        assertEquals("LOTE-7", codigo.getText().toString());
        Formas.views(preguntas, 52, EditText.class).get(0).setText("42");
        Formas.inside(preguntas, 53, CheckBox.class);
        ((CheckBox) ((LinearLayout) preguntas.findViewById(53)).getChildAt(1)).setChecked(true);
        Formas.views(preguntas, 54, RadioGroup.class).get(0).check(1);
        form.findViewById(R.id.finalizar).performClick();

        List<String[]> enc = Formas.rows("SELECT _id, formId, empId, usuCreate, estId, sync FROM tt_form_dinamico_enc");
        assertEquals(1, enc.size());
        assertEquals("5|7|12|1|0", String.join("|", enc.get(0)).substring(enc.get(0)[0].length() + 1));
        List<String[]> det = Formas.rows("SELECT campoId, valor, encId, empId, usuCreate, sync FROM tt_form_dinamico_det ORDER BY campoId");
        assertEquals(4, det.size());
        String encId = enc.get(0)[0];
        assertEquals("51|LOTE-7|" + encId + "|7|12|0", String.join("|", det.get(0)));
        assertEquals("52|42", det.get(1)[0] + "|" + det.get(1)[1]);
        assertEquals("53|Picudo\\true\\53-1;", det.get(2)[0] + "|" + det.get(2)[1]);
        assertEquals("54|Malo\\true\\54-1", det.get(3)[0] + "|" + det.get(3)[1]);
        assertTrue(codigo.getText().toString().isEmpty());
    }
}
