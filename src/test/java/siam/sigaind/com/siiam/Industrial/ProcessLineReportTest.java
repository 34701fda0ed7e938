/*
 * Drives the process-line report screens under Robolectric. The first test seeds a plantation, one
 * equipment item, a report dated today and its detail flags, then fills one equipment's readings.
 * It confirms the report, checks the saved rows and uploads them to the StandInServer. The second
 * test checks the alert shown when no report is dated today. Planta.open reaches each screen
 * through login and the industrial menu, and Launch.next asserts which activity was started next.
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 2: today's line report is picked from the dialog, an equipment's readings are added and saved. */
@RunWith(RobolectricTestRunner.class)
public class ProcessLineReportTest {

    @Test
    public void aReportWithOneEquipmentIsSavedWithItsWorkedTimeAndUploaded() throws Exception {
        // The server is stopped in the finally block, so a failing assertion does not leave it
        // running for later tests.
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(155);
            // Points the app's configured server at this test's StandInServer, so Planta.sync
            // uploads there.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            Planta.insert(db, "Plantacion", "_id", 1, "idTabla", 2, "nombre", "Planta Norte", "empId", 7);
            Planta.insert(db, "tm_equipoindustrial", "idTabla", 20, "nombre", "Prensa 1", "estId", 1);
            // fechaCreate is today at 06:00; the second test shows that without a report dated
            // today the create button gives an alert instead of the dialog.
            Planta.insert(db, "tm_reporte_linea_proceso", "idTabla", 8, "nombre", "Prensado", "descripcion", "Turno día",
                    "planId", 2, "empId", 7, "estId", 1, "fechaCreate", Util.fechaActualSinHora() + " 06:00:00");
            // Only the initial and final hour-meter and temperature flags are 1, the same three
            // readings the test fills through the fields tagged horometro_inicial, horometro_final
            // and temperatura.
            Planta.insert(db, "tm_reporte_linea_proceso_detalle", "idTabla", 1, "id_encabezado", 8, "id_equipo", 20,
                    "registro_horometro_inicial", 1, "registro_horometro_final", 1, "registro_temperatura", 1,
                    "registro_velocidad", 0, "registro_nivel_inicial", 0, "registro_nivel_final", 0, "registro_amperaje", 0,
                    "registro_presion", 0, "registro_presion_vacio", 0, "registro_nivel_llenado", 0);
            db.close();

            ListadoReporteLineaProcesoActivity lista = Planta.open(R.id.btnReporteLineaProceso, ListadoReporteLineaProcesoActivity.class);
            lista.findViewById(R.id.floatButtonCrear).performClick();
            Dialog reportes = ShadowDialog.getLatestDialog();
            ListView items = reportes.findViewById(R.id.listadoDocumentoPlaneacion);
            // Position 0 is the only report seeded, the one with idTabla 8.
            items.performItemClick(null, 0, 0);
            ReporteLineaProcesoActivity screen = Launch.next(lista, ReporteLineaProcesoActivity.class);
            // Runs the tasks queued on the main looper before the equipment fields are looked up
            // by tag.
            Planta.idle();

            View datos = screen.findViewById(R.id.layoutDatos);
            ((EditText) datos.findViewWithTag("horometro_inicial")).setText("100");
            ((EditText) datos.findViewWithTag("horometro_final")).setText("108.5");
            ((EditText) datos.findViewWithTag("temperatura")).setText("80");
            ((EditText) screen.findViewById(R.id.obsReporte)).setText("Sin fallas");
            // Adds the equipment's readings first. Finalizar then opens a confirmation whose
            // tfObservacion becomes the header's observaciones, while obsReporte's text goes to
            // the detail row.
            screen.findViewById(R.id.btnAgregarListado).performClick();
            screen.findViewById(R.id.btnFinalizar).performClick();
            AlertDialog confirmar = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) confirmar.findViewById(R.id.tfObservacion)).setText("Turno normal");
            confirmar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Planta.idle();

            String hoy = Util.fechaActualSinHora();
            // Expected header: report 8, operator 12 (the user these tests expect after
            // Launch.logIn), the confirmation's text, empId 7 and sync 0 until uploaded.
            assertEquals("8|12|Turno normal|7|0", Planta.rows("SELECT id_reporte, id_operario, observaciones, empId, sync FROM tt_reporte_linea_proceso").get(0));
            // Only the first ten characters are compared with Util.fechaActualSinHora(), since the
            // stored value carries a time as well.
            assertEquals(hoy, Planta.rows("SELECT substr(fecha, 1, 10) FROM tt_reporte_linea_proceso").get(0));
            // tiempo_trabajo is the final minus the initial reading: 108.5 - 100 = 8.5.
            assertEquals("1|20|100|108.5|8.5|80|Sin fallas",
                    Planta.rows("SELECT id_encabezado, id_equipo, lectura_inicial, lectura_final, tiempo_trabajo, temperatura, observacion"
                            + " FROM tt_reporte_linea_proceso_detalle").get(0));
            // Saving returns to the listing, which Launch.next asserts.
            Launch.next(screen, ListadoReporteLineaProcesoActivity.class);

            // Sync logs in anew and uploads, after which the server holds exactly one header with
            // the confirmation's text.
            Planta.sync();
            assertEquals(1, server.rows("tt_reporte_linea_proceso").size());
            assertEquals("Turno normal", String.valueOf(server.rows("tt_reporte_linea_proceso").get(0).get("observaciones")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutAReportForTodayTheNewEntrySaysSo() {
        Launch.seed(155).close();
        ListadoReporteLineaProcesoActivity lista = Planta.open(R.id.btnReporteLineaProceso, ListadoReporteLineaProcesoActivity.class);
        // With no report dated today, the create button only shows an alert naming today's date.
        lista.findViewById(R.id.floatButtonCrear).performClick();
        assertEquals("No se encuentran reportes programadas para la fecha actual: " + Util.fechaActualSinHora(), Planta.alert());
    }
}
