/*
 * Tests the screen where the logged-in worker reports his own attendance. It covers saving and
 * uploading a report, the order of refusal messages and duplicate detection. It also covers
 * editing listed records twice in a row and the choice dialog shown when both attendance
 * permissions are present. attendance() seeds module 167 and the worker with a chosen contractor
 * and opens the screen, and save() fills and confirms a report. table() turns a report table into
 * a string, and AttendanceByWorkerTest uses it too.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectos;

/** Job 3: the logged-in worker reports his own attendance on a labour and lot. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * The worker gets the id Launch.TRABAJADOR and the given ecoId: 0 leads to the
     * missing-contractor refusal and 2 lets saves go through.
     */
    private static ReporteAsistenciaDirectos attendance(int ecoId) {
        SQLiteDatabase db = Launch.seed(167);
        ReportLabourTest.masters(db);
        Labores.insert(db, "Trabajadores", "_id", Launch.TRABAJADOR, "cedula", "900", "traCodigo", "T-12", "traNombre", "Ana Rojas",
                "ecoId", ecoId, "estId", 1);
        db.close();
        return Labores.open(R.id.reporte_asistencia, ReporteAsistenciaDirectos.class);
    }

    /** The first cells of each row of a report table ("|" between cells, ";" between rows), its header row first. */
    static String table(TableLayout tabla, int columnas) {
        // columnas must not exceed the cell count of any row, header included; otherwise
        // getChildAt returns null and the cast or getText fails.
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < tabla.getChildCount(); i++) {
            TableRow fila = (TableRow) tabla.getChildAt(i);
            List<String> celdas = new ArrayList<>();
            for (int j = 0; j < columnas; j++) celdas.add(((TextView) fila.getChildAt(j)).getText().toString());
            filas.add(String.join("|", celdas));
        }
        return String.join(";", filas);
    }

    /**
     * The latest dialog is cast to the androidx AlertDialog, which is the type this screen's
     * confirmations use, and its positive button is pressed.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Labores.idle();
    }

    @Test
    public void theOwnAttendanceIsSavedAsReportedLabourAndTheSyncCardHandsItOn() throws Exception {
        ReporteAsistenciaDirectos screen = attendance(2);
        // The date field comes prefilled, and its text is kept for the expected row.
        String hoy = ((EditText) screen.findViewById(R.id.tfFecha)).getText().toString();
        save(screen, "LT-30", "Plateo", "6");

        assertEquals("Se guardo el registro con  éxito.", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = Labores.rows("SELECT ecoId, lreFecha, traId, labId, lotId, lreCantidad, lreJornales, supId, usuId, sync, eliminado FROM LaboresReportadas");
        assertEquals(1, rows.size());
        // The row holds contractor 2, today, worker 12 (the logged-in worker), labour 5, lot 30,
        // quantity 6, 1 day's wages, supervisor and user 12, and sync 0 with eliminado 0.
        assertEquals("2|" + hoy + "|12|5|30|6|1|12|12|0|0", String.join("|", rows.get(0)));

        StandInServer server = StandInServer.start(0);
        try {
            Labores.sync(server); // permission 167 alone sends LaboresReportadas
            assertEquals(1, server.rows("LaboresReportadas").size());
            Map<String, Object> fila = server.rows("LaboresReportadas").get(0);
            assertEquals(hoy + "|12|5|30|6", fila.get("lreFecha") + "|" + fila.get("traId") + "|" + fila.get("labId") + "|" + fila.get("lotId")
                    + "|" + fila.get("lreCantidad"));
            // After the upload, the local row carries the idTabla the server gave it, and its sync
            // is 1.
            assertEquals(fila.get("idTabla") + "|1", String.join("|", Labores.rows("SELECT idTabla, sync FROM LaboresReportadas").get(0)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void missingChoicesRepeatsAndAWorkerWithoutContractorAreRefused() {
        ReporteAsistenciaDirectos screen = attendance(0);
        // Nothing is picked yet, so the labour-and-lot message comes up.
        screen.findViewById(R.id.guardar).performClick();
        assertEquals("Debe seleccionar una labor y lote", ShadowToast.getTextOfLatestToast());
        Labores.pick(screen.findViewById(R.id.tfLote), "LT-30");
        Labores.pick(screen.findViewById(R.id.tfLabor), "Plateo");
        ((EditText) screen.findViewById(R.id.tfFecha)).setText("");
        screen.findViewById(R.id.guardar).performClick();
        assertEquals("Debe seleccionar una fecha", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.tfFecha)).setText("2026-12-15");
        // The confirmation is shown before the contractor check, which is why confirm() is needed
        // before the refusal toast appears.
        screen.findViewById(R.id.guardar).performClick();
        confirm();
        assertEquals("NO se pudo guardar el registro.\nNo se encontro la empresa contratista.", ShadowToast.getTextOfLatestToast());

        // The worker's ecoId is changed while the screen stays open, and the next save then
        // succeeds, so the contractor is looked up when saving.
        SQLiteDatabase db = Launch.seed(167);
        db.execSQL("UPDATE Trabajadores SET ecoId = 2 WHERE _id = 12");
        db.close();
        screen.findViewById(R.id.guardar).performClick();
        confirm();
        // The second save repeats the date, labour and lot of the first one and is refused,
        // leaving a single row.
        screen.findViewById(R.id.guardar).performClick();
        confirm();
        assertEquals("Ya existe un registro para la misma fecha, labor y lote ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Labores.rows("SELECT _id FROM LaboresReportadas").size());

        // a second day; the second tab's "Consultar", tapped twice, lists each record once under the header
        ((EditText) screen.findViewById(R.id.tfFecha)).setText("2026-12-16");
        // Changing only the date to 2026-12-16 allows a second record for the same labour and lot.
        screen.findViewById(R.id.guardar).performClick();
        confirm();
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The range covers the whole of December, so both saved days are listed.
        Labores.date(screen.findViewById(R.id.tfFecha1), 2026, 12, 1);
        Labores.date(screen.findViewById(R.id.tfFecha2), 2026, 12, 31);
        screen.findViewById(R.id.btConsultar).performClick();
        screen.findViewById(R.id.btConsultar).performClick();
        // The expected string has the header row and then both days in date order.
        assertEquals("Fecha|Lote;2026-12-15|LT-30;2026-12-16|LT-30", table(screen.findViewById(R.id.tablaRegistros), 2));
    }

    /**
     * Picks the lot and labour by their text, fills quantity and 1 day's wages, then saves and
     * confirms.
     */
    private static void save(ReporteAsistenciaDirectos screen, String lote, String labor, String cantidad) {
        Labores.pick(screen.findViewById(R.id.tfLote), lote);
        Labores.pick(screen.findViewById(R.id.tfLabor), labor);
        ((EditText) screen.findViewById(R.id.tfUnidadReporte)).setText(cantidad);
        ((EditText) screen.findViewById(R.id.tfJornales)).setText("1");
        screen.findViewById(R.id.guardar).performClick();
        confirm();
    }

    /** Long press on a listed row, "Editar"; returns the edit dialog. */
    private static Dialog edit(ReporteAsistenciaDirectos screen, int fila) {
        ((TableLayout) screen.findViewById(R.id.tablaRegistros)).getChildAt(fila).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // After "Editar" is chosen in the long-press menu, the newest dialog is the edit dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSecondEditKeepsItsRecordsOwnLotAndLabourWhenNonePicked() {
        // Both records are saved on 2026-12-14, on LT-30 and LT-31. Lots 31 and 32 and labour 6
        // (Poda) are added before the pickers need them.
        ReporteAsistenciaDirectos screen = attendance(2);
        SQLiteDatabase db = Launch.seed(167);
        Labores.insert(db, "Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1);
        Labores.insert(db, "Lotes", "_id", 32, "idTabla", 32, "lotCodigo", "LT-32", "lotNombre", "Lote 32", "estId", 1);
        Labores.insert(db, "Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Poda", "tcoId", 1, "uniId", 1, "estId", 1);
        db.close();
        ((EditText) screen.findViewById(R.id.tfFecha)).setText("2026-12-14");
        save(screen, "LT-30", "Plateo", "9");
        save(screen, "LT-31", "Plateo", "4");
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        Labores.date(screen.findViewById(R.id.tfFecha1), 2026, 12, 1);
        Labores.date(screen.findViewById(R.id.tfFecha2), 2026, 12, 31);
        screen.findViewById(R.id.btConsultar).performClick();

        // Row 1 is the first record because row 0 of the table is the header.
        Dialog primero = edit(screen, 1);
        Labores.pick(primero.findViewById(R.id.tfLoteModal), "LT-32");
        Labores.pick(primero.findViewById(R.id.tfLaborModal), "Poda");
        primero.findViewById(R.id.btAccion).performClick();
        // The second edit picks no lot or labour, only a new quantity.
        Dialog segundo = edit(screen, 2);
        ((EditText) segundo.findViewById(R.id.tfCantidad)).setText("6");
        segundo.findViewById(R.id.btAccion).performClick();

        assertEquals("Se modificó el registro con éxito.", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = Labores.rows("SELECT lotId, labId, lreCantidad FROM LaboresReportadas ORDER BY _id");
        // The first record moved to lot 32 and labour 6 and kept its quantity 9.
        assertEquals("32|6|9", String.join("|", rows.get(0)));
        // The second record kept its own lot 31 and labour 5 rather than the choices of the first
        // edit, and its quantity changed to 6.
        assertEquals("31|5|6", String.join("|", rows.get(1)));
        // The listed table shows both edits.
        assertEquals("Fecha|Lote|Código labor;2026-12-14|LT-32|L06;2026-12-14|LT-31|L05", table(screen.findViewById(R.id.tablaRegistros), 3));
    }

    @Test
    public void bothAttendancePermissionsOfferTheChoice() {
        // Only the permission rows matter here, so the seeded handle is closed at once.
        Launch.seed(167, 174).close();
        AgricolaMenu menu = Labores.menu();
        Labores.started(menu);
        menu.findViewById(R.id.reporte_asistencia).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = choice.getListView();
        // The choice dialog offers three options.
        assertEquals(3, options.getCount());
        options.performItemClick(null, 1, 1);
        // Option 1 starts the by-worker attendance screen.
        assertEquals("siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador", Labores.started(menu));
    }
}
