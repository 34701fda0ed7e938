/*
 * Drives the labour report of a programmed order: workers are added through the dialog, the form
 * is saved, and LaboresReportadasTemporal is read back. masters seeds the data shared with the
 * other report tests: a unit, labour 5, lot 30, the supervisor's approved open order 9 with 40
 * programmed, a programme day for it, a contractor and two workers. openReport sets configuration
 * 21 "Si" and reaches the report through the programmed-orders list. The tests cover the quantity
 * split with its remainder, required fields and duplicates, removal by long press, absence reasons
 * under an 8-hour cap, the side drawer, and which screen configurations 21 and 248 open under
 * permission 100.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramacion;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramadas;

/** Job 1: a supervisor reports the labour of his workers on a programmed order. */
@RunWith(RobolectricTestRunner.class)
public class ReportLabourTest {

    /**
     * Shared with the other report tests; it neither sets configurations nor closes db, which
     * callers do.
     */
    static void masters(SQLiteDatabase db) {
        Labores.insert(db, "UnidadMedida", "_id", 1, "uniNombre", "Palmas");
        Labores.insert(db, "Labores", "_id", 5, "labCodigo", "L05", "labNombre", "Plateo", "tcoId", 1, "uniId", 1, "estId", 1);
        Labores.insert(db, "Lotes", "_id", 30, "idTabla", 30, "lotCodigo", "LT-30", "lotNombre", "Lote 30", "estId", 1);
        // Order 9 is approved, open, belongs to the Launch.TRABAJADOR supervisor and has 40
        // programmed. The programme below gives it a day, which saved rows carry as pdmtFecha.
        Labores.insert(db, "OrdenAgronomia", "_id", 9, "idTabla", 9, "lotId", 30, "labId", 5, "estId", 1, "oreaprobada", 1,
                "oreCerrada", 0, "supId", Launch.TRABAJADOR, "oreCantidadProgramada", 40.0, "sync", 1, "empId", Launch.EMPRESA,
                "fechaInicial", "2026-12-01", "fechaFinal", "2026-12-31");
        Labores.insert(db, "ProgramacionLabores", "tipo", 1, "sync", 1, "estId", 1, "oreId", 9, "labId", 5, "lotId", 30,
                "supId", Launch.TRABAJADOR, "fecha", "2026-12-16");
        // Contractor 2 is the ecoId of both workers, and saved rows carry ecoId 2.
        Labores.insert(db, "EmpresaContratista", "_id", 2, "ecoNombre", "Contratos SA", "empId", Launch.EMPRESA);
        Labores.insert(db, "Trabajadores", "_id", 20, "cedula", "1001", "traCodigo", "T-20", "traNombre", "Pedro Gil", "ecoId", 2, "estId", 1);
        Labores.insert(db, "Trabajadores", "_id", 21, "cedula", "1002", "traCodigo", "T-21", "traNombre", "Rosa Paz", "ecoId", 2, "estId", 1);
    }

    /** Permission 100, setting 21 "Si", the masters; then the report of the programmed order. */
    static ReporteLaboresProgramacion openReport(SQLiteDatabase db) {
        // Configuration 21 "Si" sends the menu to the programmed-orders list. db is closed here,
        // so the caller must not use it afterwards.
        Labores.config(db, "21", "Si");
        masters(db);
        db.close();
        return openReport();
    }

    static ReporteLaboresProgramacion openReport() {
        // The no-argument form expects the database already seeded and closed.
        ReporteLaboresProgramadas programadas = Labores.open(R.id.rep_labores, ReporteLaboresProgramadas.class);
        Labores.idle();
        programadas.findViewById(R.id.ReportarTrabajadoresClick).performClick();
        return Launch.next(programadas, ReporteLaboresProgramacion.class);
    }

    static void addWorker(ReporteLaboresProgramacion report, String typed) {
        addWorker(report, typed, 0);
    }

    /** Adds a worker; a reason above 0 picks that row of the absence-reason spinner first. */
    static void addWorker(ReporteLaboresProgramacion report, String typed, int reason) {
        report.findViewById(R.id.selectTrabajadoresCLick).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 1 of the contractor field is picked before the worker is typed; reason 0 leaves the
        // reason field as it opened.
        Labores.select(dialog.findViewById(R.id.txTemEmpresa), 1);
        if (reason > 0) Labores.select(dialog.findViewById(R.id.txtTiempoNoLabo), reason);
        Labores.pick(dialog.findViewById(R.id.txtatrabajadores), typed);
        dialog.findViewById(R.id.btnClickFiltrover).performClick();
        dialog.dismiss();
    }

    @Test
    public void workersOfTheProgrammedOrderShareTheReportedQuantity() {
        ReporteLaboresProgramacion report = openReport(Launch.seed(100));

        addWorker(report, "T-20");
        addWorker(report, "T-21");
        ((EditText) report.findViewById(R.id.poCanLabor)).setText("10");
        ((EditText) report.findViewById(R.id.horasTrabajadorDia)).setText("8");
        report.findViewById(R.id.guardarLaboresCLick).performClick();

        List<String[]> rows = Labores.rows("SELECT oreId, ecoId, pdmtFecha, traId, labId, lotId, pdmtCantidad, pdmtJornales, supId, sync, estId"
                + " FROM LaboresReportadasTemporal ORDER BY traId");
        assertEquals(2, rows.size());
        // Quantity 10 split between two workers gives 5 each, while each keeps the full 8 hours as
        // pdmtJornales. Both rows carry order 9, contractor 2, supId 12, sync 0 and estId 1.
        assertEquals("9|2|2026-12-16|20|5|30|5|8|12|0|1", String.join("|", rows.get(0)));
        assertEquals("9|2|2026-12-16|21|5|30|5|8|12|0|1", String.join("|", rows.get(1)));
        // Both workers are recorded for labour 5.
        assertEquals(2, Labores.rows("SELECT traId FROM TrabajadoresRepetir WHERE labId = 5").size());
        assertEquals("Transacción exitosa", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSideMenuIsADrawerClosedUntilOpened() {
        ReporteLaboresProgramacion report = openReport(Launch.seed(100));
        DrawerLayout drawer = report.findViewById(R.id.drawer_layout);
        ListView menu = report.findViewById(R.id.listaMenu);
        // Closed and not shown on opening.
        assertEquals("false|false", drawer.isDrawerOpen(menu) + "|" + menu.isShown());
        drawer.openDrawer(menu, false); // no drawing here, so no slide
        Labores.idle();
        // Once open, the menu lists "Principal" first.
        assertEquals("true|true|Principal", drawer.isDrawerOpen(menu) + "|" + menu.isShown() + "|" + menu.getAdapter().getItem(0));
    }

    @Test
    public void missingFieldsAndWorkersSaveNothingAndTheLastWorkerTakesTheRemainder() {
        SQLiteDatabase db = Launch.seed(100);
        Labores.config(db, "21", "Si");
        masters(db);
        Labores.insert(db, "Trabajadores", "_id", 22, "cedula", "1003", "traCodigo", "T-22", "traNombre", "Luz Mar", "ecoId", 2, "estId", 1);
        db.close();
        ReporteLaboresProgramacion report = openReport();
        EditText cantidad = report.findViewById(R.id.poCanLabor);
        EditText horas = report.findViewById(R.id.horasTrabajadorDia);

        // Both required fields get their error on one save, so the check does not stop at the
        // first empty field.
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        assertEquals("Campo necesario para guardar", cantidad.getError().toString());
        assertEquals("Campo necesario para guardar", horas.getError().toString());

        cantidad.setText("10");
        horas.setText("8");
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        // With quantity and hours but no workers, the save only toasts and writes nothing.
        assertEquals("Seleccione los trabajadores", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Labores.rows("SELECT _id FROM LaboresReportadasTemporal").size());

        addWorker(report, "T-20");
        addWorker(report, "T-21");
        addWorker(report, "T-22");
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        List<String[]> rows = Labores.rows("SELECT pdmtCantidad FROM LaboresReportadasTemporal ORDER BY traId");
        assertEquals(3, rows.size());
        // 10 / 3 = 3.333… is rounded to 3.33 for the first two workers, and the last takes 10 −
        // 6.66 = 3.34, so the shares still add up to 10.
        assertEquals(3.33, Double.parseDouble(rows.get(0)[0]), 1e-9);
        assertEquals(3.33, Double.parseDouble(rows.get(1)[0]), 1e-9);
        assertEquals(3.34, Double.parseDouble(rows.get(2)[0]), 1e-9);

        // the same worker, labour, lot and day again: refused
        addWorker(report, "T-20");
        cantidad.setText("4");
        horas.setText("8");
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        // The refusal names the worker and leaves the three stored rows untouched.
        assertEquals("El trabajador Pedro Gil ya tiene un registro para la misma fecha, labor y lote ", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Labores.rows("SELECT _id FROM LaboresReportadasTemporal").size());
    }

    @Test
    public void workersRemovedOneAfterAnotherAreTheRowsPressed() {
        SQLiteDatabase db = Launch.seed(100);
        Labores.insert(db, "Trabajadores", "_id", 22, "cedula", "1003", "traCodigo", "T-22", "traNombre", "Luz Mar", "ecoId", 2, "estId", 1);
        ReporteLaboresProgramacion report = openReport(db);
        addWorker(report, "T-20");
        addWorker(report, "T-21");
        addWorker(report, "T-22");
        TableLayout tabla = report.findViewById(R.id.tl3);
        tabla.getChildAt(1).performLongClick(); // Pedro Gil
        // Long-pressing a row and confirming removes that worker, and the rows after it move up
        // one place.
        Campo.confirm();
        tabla.getChildAt(2).performLongClick(); // Luz Mar, now the second row
        Campo.confirm();

        ((EditText) report.findViewById(R.id.poCanLabor)).setText("10");
        ((EditText) report.findViewById(R.id.horasTrabajadorDia)).setText("8");
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        assertEquals(1, Labores.rows("SELECT _id FROM LaboresReportadasTemporal WHERE traId = 21").size());
        // Only worker 21 is left, so one row is saved.
        assertEquals(1, Labores.rows("SELECT _id FROM LaboresReportadasTemporal").size());
    }

    /** Setting 225 "Si": each worker has an absence reason, and a day may hold 8 hours at most. */
    @Test
    public void withAbsenceReasonsEachWorkerKeepsHisOwnAndNoneMayPassEightHours() {
        SQLiteDatabase db = Launch.seed(100);
        // Configuration 225 "Si" is set with two reasons, and worker 20 already has a stored
        // 6-hour row on the programme's day for labour 6 and lot 31.
        Labores.config(db, "225", "Si");
        Labores.insert(db, "tm_tiempos_no_laborados", "_id", 1, "nombre", "Calamidad", "estId", 1, "empId", Launch.EMPRESA);
        Labores.insert(db, "tm_tiempos_no_laborados", "_id", 2, "nombre", "Permiso", "estId", 1, "empId", Launch.EMPRESA);
        // Pedro Gil already has 6 hours that day, on another labour and lot
        Labores.insert(db, "LaboresReportadasTemporal", "traId", 20, "labId", 6, "lotId", 31, "pdmtFecha", "2026-12-16",
                "pdmtJornales", 6, "canHorasImpro", 0, "eliminado", 0, "estId", 1);
        ReporteLaboresProgramacion report = openReport(db);
        // Reason positions 1 and 2 are saved as novedad 1 and 2.
        addWorker(report, "T-20", 1);
        addWorker(report, "T-21", 2);
        EditText horas = report.findViewById(R.id.horasTrabajadorDia);
        ((EditText) report.findViewById(R.id.poCanLabor)).setText("10");
        horas.setText("4");
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        // 6 stored hours plus 4 make 10, over 8, so the save is refused and neither worker gets a
        // labour-5 row.
        assertEquals("mas de 8 horas reportadas", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Labores.rows("SELECT _id FROM LaboresReportadasTemporal WHERE labId = 5").size());

        horas.setText("2");
        // 6 + 2 = 8 is allowed, so the cap is inclusive, and each row keeps its own reason.
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        List<String[]> rows = Labores.rows("SELECT traId, novedad FROM LaboresReportadasTemporal WHERE labId = 5 ORDER BY traId");
        assertEquals("20|1", String.join("|", rows.get(0)));
        assertEquals("21|2", String.join("|", rows.get(1)));
    }

    @Test
    public void configurationsPickTheScreenAndThePermissionGuardsIt() {
        // With permission 169 alone, the report menu refuses with a toast and starts nothing.
        Launch.seed(169).close();
        AgricolaMenu refused = Labores.menu();
        refused.findViewById(R.id.rep_labores).performClick();
        assertEquals("No tiene permisos sobre este modulo ", ShadowToast.getTextOfLatestToast());
        assertNull(Labores.started(refused));
        // Each case gives configuration 21, configuration 248, and the screen expected under
        // permission 100.
        String[][] cases = {{"Si", "No", "ReporteLaboresProgramadas"}, {"No", "No", "ReporteLabores"}, {"No", "Si", "ReporteLaboresFiltro"}};
        for (String[] c : cases) {
            SQLiteDatabase db = Launch.seed(100);
            Labores.config(db, "21", c[0]);
            Labores.config(db, "248", c[1]);
            db.close();
            AgricolaMenu menu = Labores.menu();
            menu.findViewById(R.id.rep_labores).performClick();
            // The started activity is matched by its class name in the Reportes package.
            assertEquals("siam.sigaind.com.siiam.Reportes." + c[2], Labores.started(menu));
        }
    }
}
