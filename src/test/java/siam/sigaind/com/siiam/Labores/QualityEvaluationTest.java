/*
 * Opens the labour-quality evaluation from a seeded database and drives three forms: the
 * single-palm form, the list form chosen by configuration 113, and the lines form of the second
 * evaluation type. open seeds a lot, a worker, two evaluations with three criteria and any
 * configuration pairs, then returns the start screen. The tests call start, palm, worker and save
 * in that order. They check the stored EvaluacionCalidad row, its upload to the server with the
 * local sync flag, each validation toast and the refusal of a repeated save.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadPorLineas;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionesCalidad;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionesCalidadIni;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionesCalidadLista;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.R;

/** Labour quality evaluation (no permission): a criterion counted on a palm for the evaluated worker. */
@RunWith(RobolectricTestRunner.class)
public class QualityEvaluationTest {

    /**
     * Seeds lot 1 (idTabla 501), worker 201 and evaluations 4 and 5 with their criteria.
     * configuraciones is read as key and value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    static EvaluacionesCalidadIni open(String... configuraciones) {
        SQLiteDatabase db = Launch.seed();
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(1, 501, 'L-01', 'Lote uno', 1)");
        db.execSQL("INSERT INTO Trabajadores(_id, traCodigo, traNombre, ecoId, estId) VALUES(201, 'C01', 'Pedro Cortes', 9, 1)");
        db.execSQL("INSERT INTO EvaluacionesCalidad(_id, nombre, estId, tiporegistro) VALUES(4, 'Calidad poda', 1, 1)");
        db.execSQL("INSERT INTO EvaluacionesCalidad(_id, nombre, estId, tiporegistro) VALUES(5, 'Lineas', 1, 2)");
        // Criterion 42 has numLabor 0, which the validation test expects to be refused for having
        // no labour; only 41 can be saved.
        db.execSQL("INSERT INTO CriteriosEvaluacionesCalidad(_id, critNombre, evaId, numLabor, critPosicion, estId) VALUES(41, 'Hojas mal cortadas', 4, 1, 1, 1)");
        db.execSQL("INSERT INTO CriteriosEvaluacionesCalidad(_id, critNombre, evaId, numLabor, critPosicion, estId) VALUES(42, 'Sin labor', 4, 0, 2, 1)");
        db.execSQL("INSERT INTO CriteriosEvaluacionesCalidad(_id, critNombre, evaId, numLabor, critPosicion, estId) VALUES(51, 'Linea limpia', 5, 1, 1, 1)");
        for (int i = 0; i < configuraciones.length; i += 2) Campo.config(db, configuraciones[i], configuraciones[i + 1]);
        db.close();
        // Opened from the evaluacion_calidad menu item once the seeded database is closed.
        return Campo.open(R.id.evaluacion_calidad, EvaluacionesCalidadIni.class);
    }

    /** Picks the evaluation (0 Calidad poda, 1 Lineas) and taps "Aceptar". */
    static void start(EvaluacionesCalidadIni ini, int evaluacion) {
        Campo.pick((Spinner) ini.findViewById(R.id.spinnerEval), evaluacion);
        ini.findViewById(R.id.ReportarCensoClick).performClick();
    }

    /**
     * lote and criterio are spinner positions, not ids. In the first test, lot position 1 is saved
     * as lotId 501 and criterion position 0 as critId 41.
     */
    static void palm(EvaluacionesCalidad eva, int lote, int criterio, String linea, String palma, String cantidad) {
        Campo.pick((Spinner) eva.findViewById(R.id.sp_tabRegLote), lote);
        Campo.pick((Spinner) eva.findViewById(R.id.sp_tabRegCriterio), criterio);
        ((TextView) eva.findViewById(R.id.text_tabRegLinea)).setText(linea);
        ((TextView) eva.findViewById(R.id.text_tabRegPalma)).setText(palma);
        ((TextView) eva.findViewById(R.id.text_tabRegCantidad)).setText(cantidad);
    }

    static void worker(EvaluacionesCalidad eva) {
        worker(eva, R.id.TrabajadoresCortCLick);
    }

    /** Taps the worker button, finds C01 in the worker list and brings it back. */
    static void worker(android.app.Activity eva, int boton) {
        eva.findViewById(boton).performClick();
        // Peeked before Launch.next so the same intent can be handed back with the result; peeking
        // leaves it in Robolectric's started list.
        Intent aLista = shadowOf(eva).peekNextStartedActivityForResult().intent;
        ListTrabajadores trabajadores = Launch.next(eva, ListTrabajadores.class);
        ((EditText) trabajadores.findViewById(R.id.editTextView)).setText("C01");
        ((ListView) trabajadores.findViewById(R.id.lstTrabajadores)).performItemClick(null, 0, 0);
        trabajadores.findViewById(R.id.buttonAceptar).performClick();
        // Robolectric does not deliver activity results by itself, so the list's result code and
        // intent are passed back to the calling screen here.
        shadowOf(eva).receiveResult(aLista, shadowOf(trabajadores).getResultCode(), shadowOf(trabajadores).getResultIntent());
    }

    static void save(EvaluacionesCalidad eva) {
        eva.findViewById(R.id.guardarEvaluacionCLick).performClick();
    }

    @Test
    public void aCriterionCountedOnAPalmIsSavedForThePickedWorkerAndUploaded() throws Exception {
        EvaluacionesCalidadIni ini = open();
        start(ini, 0);
        EvaluacionesCalidad eva = Launch.next(ini, EvaluacionesCalidad.class);
        // The header shows evaluation 4, spinner position 0.
        assertEquals("Calidad poda", ((TextView) eva.findViewById(R.id.tv_evaNomNombre)).getText().toString());
        palm(eva, 1, 0, "3", "7", "2");
        worker(eva);
        ((EditText) eva.findViewById(R.id.et_tabRegObservacion)).setText("hoja 'seca'");
        save(eva);

        assertEquals("INSERCIÓN EXITOSA", Campo.toast());
        // The date is read back from the form, so the assertion does not depend on the clock.
        String fecha = ((EditText) eva.findViewById(R.id.tfFecha)).getText().toString();
        assertEquals(fecha + "|41|201|2|501|3|7|12|7|1|0|hoja 'seca'", Campo.rows(
                "SELECT evaFecha, critId, traId, cantidad, lotId, linea, palma, evaluador, empId, estId, sync, evaObservacion FROM EvaluacionCalidad"));

        StandInServer server = StandInServer.start(0);
        try {
            Labores.sync(server, 128); // the evaluations go up under permission 128
            // Exactly one row reaches the server, with the same values as the local one.
            assertEquals(1, server.rows("EvaluacionCalidad").size());
            Map<String, Object> fila = server.rows("EvaluacionCalidad").get(0);
            assertEquals(fecha + "|41|201|2|501|3|7|hoja 'seca'", fila.get("evaFecha") + "|" + fila.get("critId") + "|" + fila.get("traId") + "|"
                    + fila.get("cantidad") + "|" + fila.get("lotId") + "|" + fila.get("linea") + "|" + fila.get("palma") + "|" + fila.get("evaObservacion"));
            // After the upload, the local row is marked sync 1.
            assertEquals("1", Campo.rows("SELECT sync FROM EvaluacionCalidad"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void lotLinePalmCriterionLabourAndWorkerAreRequiredAndARepeatIsRefused() {
        EvaluacionesCalidadIni ini = open();
        start(ini, 0);
        EvaluacionesCalidad eva = Launch.next(ini, EvaluacionesCalidad.class);

        String[][] casos = {
                {"0", "0", "3", "7", "2", "Por favor digite lote, linea, palma y cantidad"},
                {"1", "0", "0", "7", "2", "La linea y palma deben ser mayor a 0"},
                {"1", "1", "3", "7", "2", "El criterio no tiene difinida una labor"},
                {"1", "0", "3", "7", "2", "Debe seleccionar un Trabajador Labor Principal"},
        };
        // Every case refills the same form and must fail, so no row is written.
        for (String[] c : casos) {
            palm(eva, Integer.parseInt(c[0]), Integer.parseInt(c[1]), c[2], c[3], c[4]);
            save(eva);
            assertEquals(c[5], Campo.toast());
        }
        assertEquals("0", Campo.rows("SELECT count(*) FROM EvaluacionCalidad"));

        worker(eva);
        save(eva);
        // The first save with a worker succeeds; this second save with unchanged values is refused
        // as a duplicate, leaving one row.
        save(eva);
        assertEquals("Ya existe un registro con los mismas caracteristicas.", Campo.toast());
        assertEquals("1", Campo.rows("SELECT count(*) FROM EvaluacionCalidad"));
    }

    @Test
    public void configuration113ListShowsEveryCriterionOfTheEvaluationAndTheLinesTypeHasItsOwnForm() {
        // Configuration 113 "Lista" makes the start button open the list form, with one field per
        // criterion, instead of the single-palm form.
        EvaluacionesCalidadIni ini = open("113", "Lista");
        start(ini, 0);
        EvaluacionesCalidadLista lista = Launch.next(ini, EvaluacionesCalidadLista.class);
        Campo.pick((Spinner) lista.findViewById(R.id.spnLote), 1);
        ((EditText) lista.findViewById(R.id.linea)).setText("4");
        ((EditText) lista.findViewById(R.id.palma)).setText("9");
        ((EditText) lista.findViewById(R.id.linearLayout).findViewWithTag("41-1")).setText("3");
        // On this form the worker button is imageButton7, and imageButton2 saves.
        worker(lista, R.id.imageButton7);
        lista.findViewById(R.id.imageButton2).performClick();
        assertEquals("INSERCIÓN EXITOSA", Campo.toast());
        assertEquals("41|201|3|501|4|9|1|0", Campo.rows(
                "SELECT critId, traId, cantidad, lotId, linea, palma, estId, sync FROM EvaluacionCalidad"));

        // Evaluation 5 has tiporegistro 2; picking it on the same start screen opens the lines
        // form with its id passed as the String extra evaId.
        start(ini, 1);
        assertEquals("5", Launch.next(ini, EvaluacionCalidadPorLineas.class).getIntent().getStringExtra("evaId"));
    }
}
