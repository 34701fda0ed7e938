/*
 * Tests the supervisor's approval screen for reported labour and the list of approved labour,
 * using Robolectric. Each test seeds the database through Launch.seed and Labores.insert and
 * closes that handle. It then opens the screen from its menu card and drives it with clicks,
 * confirming each dialog through yes(). Results are read back from the tables with Labores.rows
 * and, for the upload, from a StandInServer. filtrar runs the round trip to the
 * FiltroLaboresReportadas activity that the filter tests rely on.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Filtros.FiltroLaboresReportadas;
import siam.sigaind.com.siiam.Informes.InfLaboresAprobadas;
import siam.sigaind.com.siiam.Informes.InfLaboresPorAprobar;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 2: the supervisor approves reported labour; approved labour can be withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class ApproveLabourTest {

    /**
     * Inserts one pending report with aprobado 0 and sync 1, so an approval shows up as the change
     * to aprobado 1 and sync 0. Every row shares lot 30, labour 5, order 9, contractor 2, the date
     * 2026-12-16 and Launch.TRABAJADOR as supervisor; only the id, worker and quantity vary.
     */
    private static void reported(SQLiteDatabase db, int id, int traId, double cantidad) {
        Labores.insert(db, "LaboresReportadasTemporal", "_id", id, "oreId", 9, "ecoId", 2, "pdmtFecha", "2026-12-16", "traId", traId,
                "labId", 5, "lotId", 30, "pdmtCantidad", cantidad, "pdmtJornales", 8.0, "supId", Launch.TRABAJADOR, "sync", 1,
                "eliminado", 0, "aprobado", 0, "estId", 1, "costotrabajador", 2500.0);
    }

    /** The "Aprobado" cell of the row of a report (the row and its cell carry the report's _id). */
    private static TextView aprobado(InfLaboresPorAprobar screen, int id) {
        // Reads the eleventh child of the row, so the index has to follow the screen's column
        // order; a column added before "Aprobado" would make this read another cell.
        return (TextView) ((TableRow) screen.findViewById(id)).getChildAt(10);
    }

    /**
     * Presses the positive button of the newest framework AlertDialog, which is how every approval
     * and withdrawal here is confirmed; Labores.idle() then runs before any database check.
     */
    private static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Labores.idle();
    }

    @Test
    public void oneRowThenAllRowsAreApprovedAndMarkedForUploadAndTheSyncCardHandsThemOn() throws Exception {
        // Module 169 is the one whose permisos row the write-permission test edits, so these rows
        // open the approval screen with rights to approve.
        SQLiteDatabase db = Launch.seed(169);
        ReportLabourTest.masters(db);
        reported(db, 1, 20, 5.0);
        reported(db, 2, 21, 4.0);
        db.close();
        InfLaboresPorAprobar screen = Labores.open(R.id.aprobar_labores, InfLaboresPorAprobar.class);

        // Row 1 shows "No" before any approval; tapping that cell asks for confirmation.
        TextView first = aprobado(screen, 1);
        assertEquals("No", first.getText().toString());
        first.performClick();
        yes();
        // "1|0" means aprobado 1 and sync 0, so the approved row is marked for upload, while row 2
        // keeps "0|1" and is left untouched by a single-row approval.
        assertEquals("1|0", String.join("|", Labores.rows("SELECT aprobado, sync FROM LaboresReportadasTemporal WHERE _id = 1").get(0)));
        assertEquals("0|1", String.join("|", Labores.rows("SELECT aprobado, sync FROM LaboresReportadasTemporal WHERE _id = 2").get(0)));

        // Approve-all also covers the row that is already approved, so both rows end with aprobado
        // 1 and sync 0.
        screen.findViewById(R.id.btnAprobarTodo).performClick();
        yes();
        assertEquals("Se aprobaron las labores con exito ", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Labores.rows("SELECT _id FROM LaboresReportadasTemporal WHERE aprobado = 1 AND sync = 0").size());

        // The try/finally stops the server even when an assertion fails.
        StandInServer server = StandInServer.start(0);
        try {
            Labores.sync(server, 100); // the reported labours, approved or not, go up under permission 100
            List<String> held = new ArrayList<>();
            for (Map<String, Object> fila : server.rows("LaboresReportadasTemporal")) {
                // Each entry is "traId|aprobado|pdmtId" as the server stored it.
                held.add(fila.get("traId") + "|" + fila.get("aprobado") + "|" + fila.get("pdmtId"));
            }
            // Sorting puts "20|…" before "21|…", the same order as the local query's ORDER BY
            // traId, because both worker ids have two digits.
            Collections.sort(held);
            assertEquals(2, held.size());
            // Only the part before the last "|" is compared because pdmtId is not known in
            // advance; for a held entry "20|1|x" the substring is "20|1".
            assertEquals("20|1", held.get(0).substring(0, held.get(0).lastIndexOf('|')));
            assertEquals("21|1", held.get(1).substring(0, held.get(1).lastIndexOf('|')));
            List<String> local = new ArrayList<>();
            // Requiring sync = 1 checks that both rows were marked as sent. Comparing the whole
            // list, pdmtId included, checks that the local rows took the same pdmtId the server
            // holds.
            for (String[] fila : Labores.rows("SELECT traId, aprobado, pdmtId FROM LaboresReportadasTemporal WHERE _id IN (1, 2) AND sync = 1 ORDER BY traId")) {
                local.add(String.join("|", fila));
            }
            assertEquals(held, local);
        } finally {
            server.stop();
        }
    }

    /**
     * With escritura and actualizar cleared for module 169 before the screen opens, the
     * approve-all button is disabled and the row's cell gets no click listener.
     */
    @Test
    public void withoutWritePermissionNothingCanBeApproved() {
        SQLiteDatabase db = Launch.seed(169);
        db.execSQL("UPDATE permisos SET escritura = 0, actualizar = 0 WHERE modId = 169");
        ReportLabourTest.masters(db);
        reported(db, 1, 20, 5.0);
        db.close();
        InfLaboresPorAprobar screen = Labores.open(R.id.aprobar_labores, InfLaboresPorAprobar.class);

        assertFalse(screen.findViewById(R.id.btnAprobarTodo).isEnabled());
        assertFalse(aprobado(screen, 1).hasOnClickListeners());
    }

    /** Opens the approved labour list with one approved row (_id 40) of 2026-12-16. */
    private static InfLaboresAprobadas approvedList() {
        // Module 170 opens the approved list. Row 40 carries quantity 12.5 and worker cost 3000.0,
        // which the withdrawal test expects as a total of 37500.
        SQLiteDatabase db = Launch.seed(170);
        ReportLabourTest.masters(db);
        Labores.insert(db, "LaboresReportadas", "_id", 40, "idTabla", 400, "oreId", 9, "ecoId", 2, "lreFecha", "2026-12-16",
                "traId", 20, "labId", 5, "lotId", 30, "lreCantidad", 12.5, "costotrabajador", 3000.0, "sync", 1, "eliminado", 0);
        db.close();
        return Labores.open(R.id.labores_aprobadas, InfLaboresAprobadas.class);
    }

    @Test
    public void anApprovedRowIsWithdrawnByLongPress() {
        InfLaboresAprobadas screen = approvedList();

        // The ninth child of row 40 is read as the total cell.
        TextView total = (TextView) ((android.view.ViewGroup) screen.findViewById(40)).getChildAt(8);
        // All non-digits are stripped and the result is divided by 100, which assumes the display
        // ends in two decimal digits. For example "37.500,00" becomes 3750000, then 37500.0, which
        // is 12.5 × 3000.
        assertEquals(37500.0, Double.parseDouble(total.getText().toString().replaceAll("[^0-9]", "")) / 100, 1e-9);
        // A long press and its confirmation withdraw the row.
        screen.findViewById(40).performLongClick();
        yes();
        // The row is not deleted but marked eliminado 1 with sync 0 and usuId 12, so the change is
        // pending upload.
        assertEquals("1|0|12", String.join("|", Labores.rows("SELECT eliminado, sync, usuId FROM LaboresReportadas WHERE _id = 40").get(0)));
    }

    /**
     * Row 2 is moved to lot 31, so picking LT-31 and Plateo hides row 1. Approve-all then approves
     * only the row still listed.
     */
    @Test
    public void theFilterNarrowsTheListAndTheApproveAll() {
        SQLiteDatabase db = Launch.seed(169);
        ReportLabourTest.masters(db);
        Labores.insert(db, "Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1);
        reported(db, 1, 20, 5.0);
        reported(db, 2, 21, 4.0);
        // reported() always writes lot 30, so the lot is changed afterwards.
        db.execSQL("UPDATE LaboresReportadasTemporal SET lotId = 31 WHERE _id = 2");
        db.close();
        InfLaboresPorAprobar screen = Labores.open(R.id.aprobar_labores, InfLaboresPorAprobar.class);

        filtrar(screen, filtro -> {
            Labores.pick(filtro.findViewById(R.id.lrActvLote), "LT-31");
            Labores.pick(filtro.findViewById(R.id.lrActvLabor), "Plateo");
        });

        assertNull("row of LT-30 is filtered out", screen.findViewById(1));
        screen.findViewById(R.id.btnAprobarTodo).performClick();
        yes();
        // Row 1 stays unapproved because the filter hid it before approve-all was pressed.
        assertEquals("0", Labores.rows("SELECT aprobado FROM LaboresReportadasTemporal WHERE _id = 1").get(0)[0]);
        assertEquals("1", Labores.rows("SELECT aprobado FROM LaboresReportadasTemporal WHERE _id = 2").get(0)[0]);
    }

    @Test
    public void theApprovedListOpensItsFilterOnTheLastReportDate() {
        InfLaboresAprobadas screen = approvedList();

        // The filter is opened through the started intent so the filter activity sees the same
        // extras the list put in it. Its date field shows 2026-12-16, the date of the only row.
        screen.findViewById(R.id.FiltroCick).performClick();
        android.content.Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        FiltroLaboresReportadas filtro = Robolectric.buildActivity(FiltroLaboresReportadas.class, started).setup().get();
        assertEquals("2026-12-16", ((TextView) filtro.findViewById(R.id.lrTfFecha)).getText().toString());
    }

    @Test
    public void theApprovedListKeepsToTheLotLabourAndDatesPickedInItsFilter() {
        SQLiteDatabase db = Launch.seed(170);
        ReportLabourTest.masters(db);
        Labores.insert(db, "Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1);
        // Labour 6 lets row 43 differ from row 41 only by labour.
        Labores.insert(db, "Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Poda", "tcoId", 1, "uniId", 1, "estId", 1);
        // Each entry is {_id, lotId, labId, lreFecha}. Row 41 is the only one with lot 31, labour
        // 5 and 2026-12-15; each other row differs from it in exactly one of these.
        Object[][] filas = {{40, 30, 5, "2026-12-16"}, {41, 31, 5, "2026-12-15"}, {42, 30, 5, "2026-12-15"}, {43, 31, 6, "2026-12-15"}};
        for (Object[] f : filas) {
            Labores.insert(db, "LaboresReportadas", "_id", f[0], "oreId", 9, "ecoId", 2, "lreFecha", f[3], "traId", 20,
                    "labId", f[2], "lotId", f[1], "lreCantidad", 1.0, "costotrabajador", 3000.0, "sync", 1, "eliminado", 0);
        }
        db.close();
        InfLaboresAprobadas screen = Labores.open(R.id.labores_aprobadas, InfLaboresAprobadas.class);

        filtrar(screen, filtro -> {
            Labores.pick(filtro.findViewById(R.id.lrActvLote), "LT-31");
            Labores.pick(filtro.findViewById(R.id.lrActvLabor), "Plateo");
            // Both ends of the date range are 2026-12-15, so row 40 on the 16th falls outside it.
            Labores.date(filtro.findViewById(R.id.lrTfFecha), 2026, 12, 15);
            Labores.date(filtro.findViewById(R.id.lrTfFecha2), 2026, 12, 15);
        });

        assertNotNull(screen.findViewById(41));
        assertNull("other date", screen.findViewById(40));
        assertNull("other lot", screen.findViewById(42));
        assertNull("other labour", screen.findViewById(43));
    }

    @Test
    public void aWorkerCodeTypedInTheFilterStillLeavesTheApprovedList() {
        InfLaboresAprobadas screen = approvedList();
        // A worker is first picked on the list screen itself, before the filter gets a worker
        // code.
        Labores.pick(screen.findViewById(R.id.fotEdtTrabajadorRF), "Pedro");

        // Only the worker code "T-20" is typed in the filter before it is accepted.
        filtrar(screen, filtro -> ((TextView) filtro.findViewById(R.id.lrTfTrabajador)).setText("T-20"));

        // The list screen is still showing its table, since the first cell of row 0 is the "Fecha"
        // header.
        assertEquals("Fecha", ((TextView) ((TableRow) ((android.view.ViewGroup) screen.findViewById(R.id.tabla)).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /** Opens the screen's filter, lets {@code elegir} fill it, accepts it and hands its result back to the screen. */
    private static void filtrar(android.app.Activity screen, java.util.function.Consumer<FiltroLaboresReportadas> elegir) {
        screen.findViewById(R.id.FiltroCick).performClick();
        // The recorded start is taken from the shadow, and that same intent builds the filter
        // activity so it gets whatever extras the screen passed.
        android.content.Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        FiltroLaboresReportadas filtro = Robolectric.buildActivity(FiltroLaboresReportadas.class, started).setup().get();
        elegir.accept(filtro);
        // Accepting sets the filter's result code and intent, which are read back from its shadow.
        filtro.findViewById(R.id.aceptarCLick).performClick();
        // The original intent is given to receiveResult so that the screen's onActivityResult gets
        // the request code it started the filter with.
        shadowOf(screen).receiveResult(started, shadowOf(filtro).getResultCode(), shadowOf(filtro).getResultIntent());
    }
}
