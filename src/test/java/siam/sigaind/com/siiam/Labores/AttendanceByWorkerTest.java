/*
 * Drives the screen where a supervisor reports another worker's attendance. The screen is reached
 * from the menu's attendance card through a choice dialog, and the test walks through each refusal
 * message before a successful save. It then checks that the same date, labour and lot cannot be
 * saved twice. Last, it lists two saved days on the query tab.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador;

/** Job 3 (174): a supervisor reports the attendance of a chosen worker on a labour and lot. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceByWorkerTest {

    @Test
    public void theChosenWorkersAttendanceIsSavedAndRepeatsOrMissingChoicesAreRefused() {
        // Seeding both 167 and 174 makes the attendance card offer a choice; item 1 leads to the
        // by-worker screen.
        SQLiteDatabase db = Launch.seed(167, 174);
        ReportLabourTest.masters(db);
        // Worker 22 has ecoId 0, so choosing it produces the missing-contractor refusal.
        Labores.insert(db, "Trabajadores", "_id", 22, "cedula", "1003", "traCodigo", "T-22", "traNombre", "Luz Mar", "ecoId", 0, "estId", 1);
        db.close();
        AgricolaMenu menu = Labores.menu();
        // The empty loop drains the activities the menu started on opening, so Launch.next then
        // finds the screen the card started.
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // runtime permission requests of the menu
        }
        menu.findViewById(R.id.reporte_asistencia).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ReporteAsistenciaDirectosTrabajador screen = Launch.next(menu, ReporteAsistenciaDirectosTrabajador.class);
        EditText fecha = screen.findViewById(R.id.tfFechaTrans);
        // The prefilled date is kept to restore it after it is blanked and to build the expected
        // row.
        String hoy = fecha.getText().toString();

        Campo.choose((AutoCompleteTextView) screen.findViewById(R.id.cbmLoteDirecto), "LT-30");
        Campo.choose((AutoCompleteTextView) screen.findViewById(R.id.cbmLaboresDirecto), "L05");
        screen.findViewById(R.id.btnGuardar).performClick();
        // Lot and labour without a worker are refused.
        assertEquals("Debe seleccionar una labor,lote y trabajador", Campo.toast());

        Campo.choose((AutoCompleteTextView) screen.findViewById(R.id.cmbTrabajadorCalificacion), "T-22");
        screen.findViewById(R.id.btnGuardar).performClick();
        // A worker whose ecoId is 0 is refused for having no contractor company.
        assertEquals("NO se pudo guardar el registro.\nNo se encontro la empresa contratista.", Campo.toast());

        Campo.choose((AutoCompleteTextView) screen.findViewById(R.id.cmbTrabajadorCalificacion), "T-20");
        ((EditText) screen.findViewById(R.id.tfUnidad)).setText("6");
        ((EditText) screen.findViewById(R.id.tfJornalesDirecto)).setText("1");
        // With a worker, quantity and days set, an empty date is the only thing left to be
        // refused.
        fecha.setText("");
        screen.findViewById(R.id.btnGuardar).performClick();
        assertEquals("Debe seleccionar una fecha", Campo.toast());
        fecha.setText(hoy);
        screen.findViewById(R.id.btnGuardar).performClick();
        assertEquals("Se guardo el registro con  éxito.", Campo.toast());
        assertEquals("2|" + hoy + "|20|5|30|0|0|6|1|12|12|0|0", Campo.rows("SELECT ecoId, lreFecha, traId, labId, lotId, lineaInicial,"
                + " lineaFinal, lreCantidad, lreJornales, supId, usuId, sync, eliminado FROM LaboresReportadas"));

        // Saving again with the same date, labour and lot is refused, and the count stays at 1.
        screen.findViewById(R.id.btnGuardar).performClick();
        assertEquals("Ya existe un registro para la misma fecha, labor y lote ", Campo.toast());
        assertEquals("1", Campo.rows("SELECT count(*) FROM LaboresReportadas"));

        // an earlier day; the second tab's "Consultar", tapped twice, lists each record once under the header
        fecha.setText("2026-01-05");
        ((EditText) screen.findViewById(R.id.tfUnidad)).setText("9");
        ((EditText) screen.findViewById(R.id.tfJornalesDirecto)).setText("1");
        // The earlier date 2026-01-05 passes the duplicate check even though the labour and lot
        // are the same.
        screen.findViewById(R.id.btnGuardar).performClick();
        assertEquals("Se guardo el registro con  éxito.", Campo.toast());
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ((EditText) screen.findViewById(R.id.tfFechaCPro)).setText("2026-01-01");
        ((EditText) screen.findViewById(R.id.tfFechaCPro2)).setText(hoy);
        // Pressing Consultar twice and still getting each record once shows that a second query
        // replaces the table rather than adding to it.
        screen.findViewById(R.id.button2).performClick();
        screen.findViewById(R.id.button2).performClick();
        // Only the first six cells of each row are compared, header first, with the earlier day
        // listed before today.
        assertEquals("Fecha|Lote|Código labor|Labor|Unidad|Cantidad;2026-01-05|LT-30|L05|Plateo|Palmas|9;" + hoy + "|LT-30|L05|Plateo|Palmas|6",
                AttendanceTest.table(screen.findViewById(R.id.tbLista), 6));
    }
}
