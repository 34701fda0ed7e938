/*
 * Builds dynamic form 5 and opens it from the agricultural menu. inspeccion writes its header, six
 * fields and a worker through the Formas helpers, then enters the first listed form. The tests
 * fill the fields, with scan handing back a QR result, press Finalizar, and read
 * tt_form_dinamico_enc and tt_form_dinamico_det. They also check validation that blocks any write,
 * the camera permission request, the PDF built from saved answers, and which forms each menu
 * lists.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.io.File;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import siam.sigaind.com.siiam.EscanerQR.FullScannerActivity;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 1: a downloaded form, opened from the agricultural menu, filled (one field by QR) and saved. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormTest {

    static final int FORM = 5;

    /** Form 5 "Inspección de lote": code (text, QR, required), plants (number 0..100), pests (checks), state (radio), risk (list), visit date. */
    static FormularioDinamico inspeccion() {
        SQLiteDatabase db = Launch.seed();
        // Form 5 joins module 1, the agricultural one; the menu test shows module 2 forms being
        // left out of that list.
        Formas.form(db, FORM, "Inspeccion de lote", 1);
        db.execSQL("UPDATE tm_form_dinamico_enc SET descripcion = 'Revisión semanal' WHERE _id = 5");
        Formas.campo(db, 51, FORM, 5, "Código", 1, "", 0, 0, 1);
        // The activarQR flag in tablaForanea gives field 51 a scan button and makes its text come
        // from the scanner.
        db.execSQL("UPDATE tm_form_campos SET tablaForanea = '{\"activarQR\":1}' WHERE _id = 51");
        // The number field allows 0 to 100, so 150 is refused in the validation test.
        Formas.campo(db, 52, FORM, 2, "Plantas", 0, "", 0, 100, 2);
        Formas.campo(db, 53, FORM, 7, "Plagas", 0, "Rata,Picudo", 0, 0, 3);
        Formas.campo(db, 54, FORM, 8, "Estado", 0, "Bueno,Malo", 0, 0, 4);
        Formas.campo(db, 55, FORM, 6, "Riesgo", 0, "Alto,Medio,Bajo", 0, 0, 5);
        Formas.campo(db, 56, FORM, 3, "Fecha visita", 0, "", 0, 0, 6);
        Formas.worker(db);
        db.close();
        // The form is entered from row 0 of the agricultural list, the only form seeded there.
        return Formas.entrar(Formas.listaAgricola(), 0);
    }

    /** What the scanner would hand back: the camera is a device, so the scan's text is given as its result. */
    static void scan(FormularioDinamico form, String texto) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        // Tapping 51's button with the camera allowed must start FullScannerActivity.
        Formas.inside(preguntas, 51, Button.class).performClick();
        Intent lector = shadowOf(form).getNextStartedActivity();
        assertEquals(FullScannerActivity.class.getName(), lector.getComponent().getClassName());
        // The scan text comes back in the "contenido" extra and fills field 51.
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
        ((CheckBox) ((LinearLayout) preguntas.findViewById(53)).getChildAt(1)).setChecked(true);
        // Checking id 1 stores "Malo\true\54-1".
        Formas.views(preguntas, 54, RadioGroup.class).get(0).check(1);
        // The list answer is stored as the selected position, 2, not as its label.
        Formas.views(preguntas, 55, Spinner.class).get(0).setSelection(2);
        Formas.views(preguntas, 56, EditText.class).get(0).performClick();
        DatePickerDialog calendario = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 is saved as month 12.
        calendario.updateDate(2026, 11, 3);
        calendario.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Formas.idle();
        View finalizar = form.findViewById(R.id.finalizar);
        ViewParent scroll = finalizar.getParent();
        while (scroll != null && scroll != form.findViewById(R.id.scrollPrincipal)) scroll = scroll.getParent();
        assertTrue("Finalizar shown, with a height, in the form's scroll view",
                finalizar.isShown() && finalizar.getHeight() > 0 && scroll != null);
        finalizar.performClick();

        List<String[]> enc = Formas.rows("SELECT _id, formId, empId, usuCreate, estId, sync FROM tt_form_dinamico_enc");
        assertEquals(1, enc.size());
        // The generated _id and its separator are cut off, leaving formId 5, empId 7, usuCreate
        // 12, estId 1 and sync 0.
        assertEquals("5|7|12|1|0", String.join("|", enc.get(0)).substring(enc.get(0)[0].length() + 1));
        List<String[]> det = Formas.rows("SELECT campoId, valor, encId, empId, usuCreate, sync FROM tt_form_dinamico_det ORDER BY campoId");
        // One detail row per field is saved, six in all, each pointing at the header through
        // encId.
        assertEquals(6, det.size());
        String encId = enc.get(0)[0];
        assertEquals("51|LOTE-7|" + encId + "|7|12|0", String.join("|", det.get(0)));
        assertEquals("52|42", det.get(1)[0] + "|" + det.get(1)[1]);
        assertEquals("53|Picudo\\true\\53-1;", det.get(2)[0] + "|" + det.get(2)[1]);
        assertEquals("54|Malo\\true\\54-1", det.get(3)[0] + "|" + det.get(3)[1]);
        assertEquals("55|2", det.get(4)[0] + "|" + det.get(4)[1]);
        assertEquals("56|2026-12-03", det.get(5)[0] + "|" + det.get(5)[1]);
        // After saving, the code field is cleared for the next entry.
        assertTrue(codigo.getText().toString().isEmpty());
    }

    @Test
    public void requiredEmptyAndNumbersOutOfRangeAreRefusedAndNothingIsWritten() {
        FormularioDinamico form = inspeccion();
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        EditText codigo = Formas.views(preguntas, 51, EditText.class).get(0);
        EditText plantas = Formas.views(preguntas, 52, EditText.class).get(0);

        // With the required code empty, Finalizar marks that field and saves nothing.
        form.findViewById(R.id.finalizar).performClick();
        assertEquals("Campo obligatorio", String.valueOf(codigo.getError()));

        codigo.setText("LOTE-7");
        plantas.setText("150");
        form.findViewById(R.id.finalizar).performClick();
        // 150 is above the maximum of 100, so the field gets an error and its text is cleared.
        assertEquals("dato fuera del valor maximo", String.valueOf(plantas.getError()));
        assertEquals("", plantas.getText().toString());
        // Neither refusal wrote a header or a detail.
        assertEquals(0, Formas.rows("SELECT _id FROM tt_form_dinamico_enc").size());
        assertEquals(0, Formas.rows("SELECT _id FROM tt_form_dinamico_det").size());
    }

    @Test
    public void withoutCameraPermissionTheQrButtonAsksForItInsteadOfOpeningTheScanner() {
        FormularioDinamico form = inspeccion();
        // Permission is denied after the form is built, so only the button's later check sees the
        // denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        // A QR field's text box is not editable; its value only comes from a scan.
        assertEquals(false, Formas.views(preguntas, 51, EditText.class).get(0).isEnabled());
        // Activities started while the form was built are drained, so the next one read is the one
        // from the button.
        while (shadowOf(form).getNextStartedActivity() != null) { }
        Formas.inside(preguntas, 51, Button.class).performClick();
        Intent pedido = shadowOf(form).getNextStartedActivity();
        // Without permission the button asks for CAMERA through the request-permissions intent,
        // and no scanner follows.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", pedido.getAction());
        assertEquals(Manifest.permission.CAMERA,
                pedido.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void pdfOfTheAnswersHoldsWhatWasSaved() throws Exception {
        // External storage is mounted so the PDF can be written to the public Documents folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FormularioDinamico form = inspeccion();
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        scan(form, "L9");
        Formas.views(preguntas, 52, EditText.class).get(0).setText("37");
        Formas.views(preguntas, 55, Spinner.class).get(0).setSelection(1);
        Formas.views(preguntas, 54, RadioGroup.class).get(0).check(1);
        // The PDF is built from the saved answers, so the form is finished first.
        form.findViewById(R.id.finalizar).performClick();

        form.findViewById(R.id.btnPdf).performClick();
        AlertDialog confirmar = ShadowAlertDialog.getLatestAlertDialog();
        // The PDF is only written after the confirmation's positive button is pressed.
        confirmar.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Formas.idle();

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDF_SIGAIND");
        // The file name starts with the form name, spaces turned into underscores, and ends in
        // .pdf; exactly one must exist.
        File[] pdfs = dir.listFiles((d, n) -> n.startsWith("Inspeccion_de_lote_") && n.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        String texto = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        assertTrue(texto, texto.contains("Inspeccion de lote"));
        assertTrue(texto, texto.contains("CREADO POR Ana Rojas"));
        // The PDF shows labels as they are, and list and radio answers as labels ("Medio", "Malo")
        // rather than stored positions.
        for (String esperado : new String[]{"Código", "Plantas", "Estado", "L9", "37", "Malo", "Medio"}) {
            assertTrue(esperado + " in " + texto, texto.contains(esperado));
        }
    }

    @Test
    public void eachMenuListsOnlyActiveFormsOfItsModuleGrantedToTheUsersGroup() {
        SQLiteDatabase db = Launch.seed();
        Formas.form(db, 5, "B agrícola", 1);
        Formas.form(db, 6, "A agrícola", 1);
        Formas.form(db, 7, "Industrial", 2);
        Formas.form(db, 8, "Otro grupo", 1);
        // Form 8 is moved to group 9, so the logged-in user's group no longer has it.
        db.execSQL("UPDATE tm_form_grupo_permisos SET grupoId = 9 WHERE formId = 8");
        Formas.form(db, 9, "Inactivo", 1);
        // Form 9 is made inactive with estId 0.
        db.execSQL("UPDATE tm_form_dinamico_enc SET estId = 0 WHERE _id = 9");
        db.close();

        FormDinamicosIni lista = Formas.listaAgricola();
        RecyclerView rv = lista.findViewById(R.id.recyclerFormularios);
        // Of the five forms, only 5 and 6 are active, agricultural and granted to the group.
        assertEquals(2, rv.getAdapter().getItemCount());
        FormularioDinamico primero = Formas.entrar(lista, 0);
        // The first row is "A agrícola", form 6, although it was inserted after form 5, so the
        // list is ordered by name.
        assertEquals("A agrícola", primero.getIntent().getStringExtra("titulo"));
        assertEquals(6, primero.getIntent().getIntExtra("idForm", 0));
    }
}
