/*
 * Covers the harvest quality evaluation screen under Robolectric. Each test seeds lots, workers,
 * criteria and configuration, opens the screen from the menu and fills lot, criterion, line, palm
 * and quantity. It then answers the cutter picker with a canned result and taps save. The first
 * test checks how the quantity is split across cutters, the refusal of a duplicate and the upload
 * to the test server. The second checks that configuration 121 picks which screen opens, and the
 * order of the form's validations. The third drives the letters keyboard activity for the
 * observation field and hands its result back by hand.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadCosechaLista;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadPostCosecha;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;

/** Harvest quality: a palm scored on a downloaded criterion, for each selected cutter. */
@RunWith(RobolectricTestRunner.class)
public class EvaluacionCalidadCosechaTest {

    @Test
    public void scoresThePalmForEachCutterSplittingTheQuantityAndUploadsIt() throws Exception {
        SQLiteDatabase db = Launch.seed(127);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 101, "traCodigo", "T101", "estId", 1);
        // downloaded criterion 5 is scored on the cutters (labour 1)
        Produccion.insert(db, "CriteriosEvaluacionCosecha", "_id", 5, "critNombre", "Racimo verde", "labCosecha", 1,
                "critPosicion", 1, "estId", 1);
        // Only this test sets configuration 33, valued Division; with it, the typed quantity of 10
        // is stored as 5.0 for each of the two cutters, as the assertion below shows.
        Produccion.insert(db, "configCosecha", "idVariableConfig", 33, "valor", "Division", "empId", Launch.EMPRESA);
        db.close();
        EvaluacionCalidadPostCosecha evaluacion = Produccion.open(R.id.crv_calidad, EvaluacionCalidadPostCosecha.class);
        ((Spinner) evaluacion.findViewById(R.id.Evaluaciones_lotId)).setSelection(0);
        ((Spinner) evaluacion.findViewById(R.id.Evaluaciones_crit)).setSelection(0);
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Linea)).setText("4");
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Palma)).setText("9");
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Cantidad)).setText("10");
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Obs)).setText("mal cortado");
        // the worker picker answers with the chosen cutters
        evaluacion.findViewById(R.id.TrabajadoresCortCLick).performClick();
        // The picker's answer is a list of {id, code} pairs under the extra seleccion, and
        // receiveResult delivers it to the screen as if the picker activity had returned
        // RESULT_OK.
        ArrayList<String[]> cortadores = new ArrayList<>();
        cortadores.add(new String[]{"100", "T100"});
        cortadores.add(new String[]{"101", "T101"});
        shadowOf(evaluacion).receiveResult(shadowOf(evaluacion).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("seleccion", cortadores));
        // The date button's text is read before saving because evaFecha is compared against it
        // below.
        String fecha = ((Button) evaluacion.findViewById(R.id.pickDate)).getText().toString();
        evaluacion.findViewById(R.id.guardarEvaluacionCLick).performClick();

        assertEquals("INSERCIÓN EXITOSA", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"2", "100", "101", "5", "5.0", fecha, "10", "4", "9", "12", "7", "1", "0", "mal cortado"},
                Produccion.row("SELECT count(*), min(traId), max(traId), critId, printf('%.1f', max(cantidad)), evaFecha, lotId, linea, palma, "
                        + "evaluador, empId, estId, sync, evaObservacion FROM EvaluacionCalidadCosecha"));

        // the same palm, criterion and cutters again: nothing more is written
        evaluacion.findViewById(R.id.guardarEvaluacionCLick).performClick();
        assertEquals("Ya existe un registro con los mismas caracteristicas.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"2"}, Produccion.row("SELECT count(*) FROM EvaluacionCalidadCosecha"));

        StandInServer server = StandInServer.start(0);
        try {
            // The finally block stops the server even when an assertion inside the try fails.
            Produccion.sincronizar(server);
            // Each uploaded row is flattened to traId|critId|lotId|linea|palma|cantidad and the
            // list is sorted, so the check does not depend on upload order.
            List<String> enviados = new ArrayList<>();
            for (Map<String, Object> fila : server.rows("EvaluacionCalidadCosecha")) {
                enviados.add(fila.get("traId") + "|" + fila.get("critId") + "|" + fila.get("lotId") + "|" + fila.get("linea") + "|"
                        + fila.get("palma") + "|" + fila.get("cantidad"));
            }
            Collections.sort(enviados);
            assertEquals(Arrays.asList("100|5|10|4|9|5", "101|5|10|4|9|5"), enviados);
            // After the upload every local row carries sync 1, so the minimum is 1.
            assertArrayEquals(new String[]{"1"}, Produccion.row("SELECT min(sync) FROM EvaluacionCalidadCosecha"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void configuration121ChoosesTheScreenAndTheFormRefusesIncompleteScores() {
        SQLiteDatabase db = Launch.seed(127);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        Produccion.insert(db, "CriteriosEvaluacionCosecha", "_id", 5, "critNombre", "Racimo verde", "labCosecha", 1,
                "critPosicion", 1, "estId", 1);
        // Criterion 6 has labCosecha 0, which the form later refuses with a message of its own.
        Produccion.insert(db, "CriteriosEvaluacionCosecha", "_id", 6, "critNombre", "Sin labor", "labCosecha", 0,
                "critPosicion", 2, "estId", 1);
        Produccion.insert(db, "configCosecha", "idVariableConfig", 121, "valor", "Lista", "empId", Launch.EMPRESA);
        db.close();
        // With configuration 121 valued Lista, the menu entry opens the list screen, and
        // Produccion.open is given that class.
        Produccion.open(R.id.crv_calidad, EvaluacionCalidadCosechaLista.class);

        // A new helper connection changes the value to Post in place, and reopening the same menu
        // entry then yields the post-harvest form.
        SQLiteDatabase config = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        config.execSQL("UPDATE configCosecha SET valor = 'Post' WHERE idVariableConfig = 121");
        EvaluacionCalidadPostCosecha evaluacion = Produccion.open(R.id.crv_calidad, EvaluacionCalidadPostCosecha.class);
        ((Spinner) evaluacion.findViewById(R.id.Evaluaciones_lotId)).setSelection(0);
        Spinner criterio = evaluacion.findViewById(R.id.Evaluaciones_crit);
        criterio.setSelection(0);
        evaluacion.findViewById(R.id.guardarEvaluacionCLick).performClick();
        assertEquals("Por favor digite la U, linea, palma y cantidad", ShadowToast.getTextOfLatestToast());
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Linea)).setText("0");
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Palma)).setText("9");
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Cantidad)).setText("1");
        evaluacion.findViewById(R.id.guardarEvaluacionCLick).performClick();
        assertEquals("La U, linea y palma deben ser mayor a 0", ShadowToast.getTextOfLatestToast());
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Linea)).setText("4");
        evaluacion.findViewById(R.id.guardarEvaluacionCLick).performClick();
        assertEquals("Debe seleccionar un Cortero", ShadowToast.getTextOfLatestToast());
        criterio.setSelection(1);
        evaluacion.findViewById(R.id.guardarEvaluacionCLick).performClick();
        assertEquals("El criterio no tiene difinida una labor de cosecha", ShadowToast.getTextOfLatestToast());
        // None of the refused saves writes a row.
        assertArrayEquals(new String[]{"0"}, Produccion.row("SELECT count(*) FROM EvaluacionCalidadCosecha"));
    }
    /** Taps the observation's keyboard button and builds the letters keyboard it starts for a result. */
    private static TecladoLetras teclado(EvaluacionCalidadPostCosecha evaluacion) {
        // peekNextStartedActivityForResult leaves the started intent queued, so responder can
        // later take the same intent with getNextStartedActivityForResult; setup runs the
        // keyboard's lifecycle through resume.
        evaluacion.findViewById(R.id.tecladoClick).performClick();
        return Robolectric.buildActivity(TecladoLetras.class,
                shadowOf(evaluacion).peekNextStartedActivityForResult().intent).setup().get();
    }

    private static void teclas(Activity teclado, int... ids) {
        // Clicks each key view on the keyboard activity in the order given.
        for (int id : ids) teclado.findViewById(id).performClick();
    }

    /** Hands the keyboard's answer back to the screen that started it. */
    private static void responder(EvaluacionCalidadPostCosecha evaluacion, TecladoLetras teclado) {
        // The screen gets back the request intent it started with, together with the result code
        // and data the keyboard set when accept or cancel was tapped.
        shadowOf(evaluacion).receiveResult(shadowOf(evaluacion).getNextStartedActivityForResult().intent,
                shadowOf(teclado).getResultCode(), shadowOf(teclado).getResultIntent());
    }

    @Test
    public void theLettersKeyboardWritesTheObservationThatIsSaved() {
        SQLiteDatabase db = Launch.seed(127);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "estId", 1);
        Produccion.insert(db, "CriteriosEvaluacionCosecha", "_id", 5, "critNombre", "Racimo verde", "labCosecha", 1,
                "critPosicion", 1, "estId", 1);
        db.close();
        EvaluacionCalidadPostCosecha evaluacion = Produccion.open(R.id.crv_calidad, EvaluacionCalidadPostCosecha.class);
        TextView observacion = evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Obs);
        // The starting text 'mal' is what the keyboard must keep on cancel and extend on accept.
        observacion.setText("mal");

        // cancelled: the screen keeps what it had
        TecladoLetras teclado = teclado(evaluacion);
        // The layout switch followed by cancel hands back a result that leaves the field
        // unchanged.
        teclas(teclado, R.id.teclaAlfa, R.id.teclaCancelar);
        responder(evaluacion, teclado);
        assertEquals("mal", observacion.getText().toString());

        // the keyboard starts from the field's text; a letter, the symbol layout's key, back to letters, delete
        teclado = teclado(evaluacion);
        // The delete in the comment above is LimpiarText, tapped just before accept; the asserted
        // 'mal cort#e' shows the keyboard appended to the field's 'mal' rather than replacing it.
        teclas(teclado, R.id.teclaEspacio, R.id.teclaGamma, R.id.teclaXi, R.id.teclaOmicron, R.id.teclaRo,
                R.id.teclaNumerica, R.id.teclaEtiqueta, R.id.teclaOmicron, R.id.teclaNumerica, R.id.teclaEpsilon,
                R.id.teclaEpsilon, R.id.LimpiarText, R.id.teclaAceptar);
        responder(evaluacion, teclado);
        assertEquals("mal cort#e", observacion.getText().toString());

        ((Spinner) evaluacion.findViewById(R.id.Evaluaciones_lotId)).setSelection(0);
        ((Spinner) evaluacion.findViewById(R.id.Evaluaciones_crit)).setSelection(0);
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Linea)).setText("4");
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Palma)).setText("9");
        ((TextView) evaluacion.findViewById(R.id.EvaCalPosCos_Tab1_Cantidad)).setText("1");
        evaluacion.findViewById(R.id.TrabajadoresCortCLick).performClick();
        ArrayList<String[]> cortadores = new ArrayList<>();
        cortadores.add(new String[]{"100", "T100"});
        shadowOf(evaluacion).receiveResult(shadowOf(evaluacion).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("seleccion", cortadores));
        // Saving with cutter 100 stores the observation built on the keyboard exactly as shown in
        // the field.
        evaluacion.findViewById(R.id.guardarEvaluacionCLick).performClick();
        assertArrayEquals(new String[]{"100", "mal cort#e"},
                Produccion.row("SELECT traId, evaObservacion FROM EvaluacionCalidadCosecha"));
    }
}
