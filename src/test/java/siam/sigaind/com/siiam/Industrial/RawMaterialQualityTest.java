/*
 * Tests the raw-material quality evaluation reached from a weighbridge ticket. masters seeds one
 * product, an evaluation type, one criterion linked to the product and a ticket for it, and each
 * test opens that ticket from the listing. The evaluation type's multiplesRegistros value decides
 * between the single form and the multiple form. Registering stores a header and a detail per
 * criterion, then starts RegistroEvaluacionService, which the first test runs by hand to send both
 * rows to the StandInServer. Other tests cover the sample check, a material with no active
 * criteria and editing stored evaluations.
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Services.RegistroEvaluacionService;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 1: a weighbridge ticket's raw material is evaluated and the evaluation goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class RawMaterialQualityTest {

    /**
     * Product 5 is both the ticket's pQuimicoId and the material linked to criterion 30, so the
     * ticket's evaluation shows that one criterion. multiplesRegistros 0 leads to the
     * single-evaluation form.
     */
    static void masters(SQLiteDatabase db) {
        Planta.insert(db, "ProductoQuimico", "_id", 5, "proNombre", "Fruto fresco", "estId", 1);
        Planta.insert(db, "tm_tipo_evaluaciones_materia_prima", "_id", 1, "nombre", "Recepción", "multiplesRegistros", 0, "estId", 1);
        Planta.insert(db, "tm_tipo_criterio_evaluacion_calidad", "_id", 2, "nombre", "Físico", "estId", 1);
        Planta.insert(db, "tm_criterios_evaluaciones_materia_prima", "idTabla", 30, "nombre", "Humedad", "tipoCampo", 1,
                "tipoEvaMatPrima", 1, "tipoCriterioId", 2, "estId", 1);
        Planta.insert(db, "tm_materia_prima_criterio_evaluacion", "idTabla", 1, "id_materia_prima", 5, "id_criterio_evaluacion", 30, "idTipoEva", 1);
        // The ticket's fechaPesoEntrada, not the day of the test, is what the first test expects
        // as the evaluation's fecha.
        Planta.insert(db, "TiqueteBascula", "idTabla", 900, "consecutivo", "TB-900", "pQuimicoId", 5, "estId", 1, "estado", 1,
                "fechaPesoEntrada", "2026-01-05 08:00:00", "fechaCreate", Util.fechaActualSinHora() + " 08:00:00");
    }

    private static ReporteCalidadMPActivity openTicket() {
        ListadoTiquetesBasculaActivity lista = Planta.open(R.id.btnEvaluacionCalidadMP, ListadoTiquetesBasculaActivity.class);
        RecyclerView recycler = lista.findViewById(R.id.recycler_tiquetes);
        // A RecyclerView binds no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition(0) would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewTiqueteMp).performClick();
        return Launch.next(lista, ReporteCalidadMPActivity.class);
    }

    @Test
    public void anEvaluationOfATicketIsSavedAndSentAtOnce() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(154);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            masters(db);
            db.close();
            ReporteCalidadMPActivity screen = openTicket();
            ((EditText) screen.getWindow().getDecorView().findViewWithTag("0-30")).setText("12");
            ((EditText) screen.findViewById(R.id.textFmuestra)).setText("3");
            ((EditText) screen.findViewById(R.id.textFcomentarios)).setText("Sin novedad");
            // Registering saves the typed values: 12 from the field tagged 0-30 becomes a detail
            // with critId 30. The sample 3 and the comment go to the header together with ticket
            // 900 and material 5.
            screen.findViewById(R.id.btnRegistrar).performClick();

            assertEquals("2026-01-05 08:00:00|Sin novedad|3|900|5",
                    Planta.rows("SELECT fecha, observacion, muestra, tiqBascId, id_materia_prima FROM tt_calidad_materia_prima_enc").get(0));
            assertEquals("12|30", Planta.rows("SELECT cantidad, critId FROM tt_calidad_materia_prima_det").get(0));

            // Robolectric records started services without running them, so the test reads the
            // intent and then builds and starts the service itself.
            Intent started = shadowOf(screen).getNextStartedService();
            assertEquals(RegistroEvaluacionService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(RegistroEvaluacionService.class, started).create().startCommand(0, 1);
            // The upload runs off the test thread. The loop idles the main looper every 50 ms
            // until the server has a detail row or 30 seconds pass, and the assertions below then
            // report any missing row.
            long end = System.currentTimeMillis() + 30_000;
            while ((server.rows("tt_calidad_materia_prima_det").isEmpty()) && System.currentTimeMillis() < end) {
                Planta.idle();
                Thread.sleep(50);
            }
            assertEquals(1, server.rows("tt_calidad_materia_prima_enc").size());
            assertEquals("Sin novedad", String.valueOf(server.rows("tt_calidad_materia_prima_enc").get(0).get("observacion")));
            assertEquals(1, server.rows("tt_calidad_materia_prima_det").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSampleMustBeAboveZeroAndNothingIsSavedOrSentOtherwise() {
        SQLiteDatabase db = Launch.seed(154);
        masters(db);
        db.close();
        ReporteCalidadMPActivity screen = openTicket();
        EditText muestra = screen.findViewById(R.id.textFmuestra);
        // Both an empty field and 0 are rejected; the value is passed as the assertion's message
        // so that a failure names which case it was.
        for (String valor : new String[]{"", "0"}) {
            muestra.setText(valor);
            screen.findViewById(R.id.btnRegistrar).performClick();
            assertEquals(valor, "Debe digitar el número de muestra mayor a cero", Planta.alert());
        }
        // After both refusals the header table is still empty and no service was started.
        assertEquals(0, Planta.rows("SELECT _id FROM tt_calidad_materia_prima_enc").size());
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void aMaterialWhoseEvaluationTypeAllowsSeveralRecordsOpensTheMultipleForm() {
        SQLiteDatabase db = Launch.seed(154);
        masters(db);
        // With the type allowing several records, the ticket opens
        // ReporteVariasCalidadesMPActivity, which Launch.next inside openMultipleForm asserts.
        db.execSQL("UPDATE tm_tipo_evaluaciones_materia_prima SET multiplesRegistros = 1");
        db.close();
        openMultipleForm();
    }

    @Test
    public void aMaterialWithoutActiveCriteriaSavesItsSample() {
        SQLiteDatabase db = Launch.seed(154);
        masters(db);
        // Deactivating criterion 30 leaves the form with no criteria. The header with sample 3 is
        // still saved, no detail row is written, and the service still starts.
        db.execSQL("UPDATE tm_criterios_evaluaciones_materia_prima SET estId = 0");
        db.close();
        ReporteCalidadMPActivity screen = openTicket();
        ((EditText) screen.findViewById(R.id.textFmuestra)).setText("3");
        screen.findViewById(R.id.btnRegistrar).performClick();
        assertEquals("3|900", Planta.rows("SELECT muestra, tiqBascId FROM tt_calidad_materia_prima_enc").get(0));
        assertEquals(0, Planta.rows("SELECT _id FROM tt_calidad_materia_prima_det").size());
        assertEquals(RegistroEvaluacionService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    /** Opens the first weighbridge ticket, whose material's evaluation type takes several records. */
    private static ReporteVariasCalidadesMPActivity openMultipleForm() {
        // Same steps as openTicket, but the multiple form is expected.
        ListadoTiquetesBasculaActivity lista = Planta.open(R.id.btnEvaluacionCalidadMP, ListadoTiquetesBasculaActivity.class);
        RecyclerView recycler = lista.findViewById(R.id.recycler_tiquetes);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewTiqueteMp).performClick();
        return Launch.next(lista, ReporteVariasCalidadesMPActivity.class);
    }

    /** Opens the stored evaluation {@code id} of the multiple form for editing from its "Registros" tab. */
    private static void edit(ReporteVariasCalidadesMPActivity screen, int id) {
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Table rows carry the evaluation's _id as their view id; a long click on the matching row
        // asks for confirmation, which is accepted through the positive button.
        ViewGroup tabla = screen.findViewById(R.id.tableX);
        for (int i = 0; i < tabla.getChildCount(); i++) {
            if (tabla.getChildAt(i).getId() == id) tabla.getChildAt(i).performLongClick();
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Planta.idle();
    }

    @Test
    public void editingAnEvaluationAfterOpeningAnotherLeavesTheOthersRows() {
        SQLiteDatabase db = Launch.seed(154);
        masters(db);
        db.execSQL("UPDATE tm_tipo_evaluaciones_materia_prima SET multiplesRegistros = 1");
        // Adds a second criterion, 31. Stored evaluation 1 has values for both criteria, while
        // evaluation 2 has only criterion 30.
        Planta.insert(db, "tm_criterios_evaluaciones_materia_prima", "idTabla", 31, "nombre", "Impurezas", "tipoCampo", 1,
                "tipoEvaMatPrima", 1, "tipoCriterioId", 2, "estId", 1);
        Planta.insert(db, "tt_calidad_materia_prima_enc", "_id", 1, "idTabla", 0, "muestra", 5, "observacion", "A", "foto", "",
                "tiqBascId", 900, "id_materia_prima", 5, "estId", 1, "sync", 0);
        Planta.insert(db, "tt_calidad_materia_prima_enc", "_id", 2, "idTabla", 0, "muestra", 4, "observacion", "B", "foto", "",
                "tiqBascId", 900, "id_materia_prima", 5, "estId", 1, "sync", 0);
        Planta.insert(db, "tt_calidad_materia_prima_det", "_id", 1, "idTabla", 0, "cantidad", 10, "calidadMPEnc", 1, "critId", 30, "sync", 0);
        Planta.insert(db, "tt_calidad_materia_prima_det", "_id", 2, "idTabla", 0, "cantidad", 11, "calidadMPEnc", 1, "critId", 31, "sync", 0);
        Planta.insert(db, "tt_calidad_materia_prima_det", "_id", 3, "idTabla", 0, "cantidad", 20, "calidadMPEnc", 2, "critId", 30, "sync", 0);
        db.close();
        ReporteVariasCalidadesMPActivity screen = openMultipleForm();

        // Editing evaluation 1 and then 2 checks that loading the second does not carry over or
        // overwrite the first one's rows.
        edit(screen, 1);
        edit(screen, 2);
        ((EditText) ((ViewGroup) screen.findViewById(31)).getChildAt(1)).setText("7");
        // The second child of view 31 is its EditText. Typing 7 there and registering adds row 4
        // for evaluation 2 and criterion 31, while rows 1 to 3 keep their values.
        screen.findViewById(R.id.btnRegistrar).performClick();
        assertEquals("[1|1|30|10, 2|1|31|11, 3|2|30|20, 4|2|31|7]",
                Planta.rows("SELECT _id, calidadMPEnc, critId, cantidad FROM tt_calidad_materia_prima_det ORDER BY _id").toString());
    }
}
