/*
 * Drives the labour report when configuration 21 is "No", where the order is reached by choosing a
 * labour, a lot and an order in chained spinners. Configuration 248 decides between the plain and
 * the filtered screen. seed adds both configurations and the shared masters, and puts order 9 in a
 * past range so the report date falls on the order's last day. The tests cover: a pollination
 * worker saved with his flower counts and uploaded through the main screen's sync; the filtered
 * screen narrowing labours by group; the plain screen with no order of the supervisor; and the
 * quantity cap of an order.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteLabores;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresFiltro;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramacion;

/** Job 1 with configuration 21 "No": the order is picked by labour, lot and date range (248 picks the screen). */
@RunWith(RobolectricTestRunner.class)
public class ReportLabourByOrderTest {

    /** The masters of the programmed-labour report, with order 9 running in March 2025. */
    static SQLiteDatabase seed(String filtro, int... modulos) {
        // modulos goes to Launch.seed; the tests pass 100, the permission the report menu needs,
        // and 163 adds pollination.
        SQLiteDatabase db = Launch.seed(modulos);
        Labores.config(db, "21", "No");
        Labores.config(db, "248", filtro);
        ReportLabourTest.masters(db);
        // There is no WHERE clause, so every order seeded so far (only order 9) gets a past range,
        // and today lies after it.
        db.execSQL("UPDATE OrdenAgronomia SET fechaInicial = '2025-03-01', fechaFinal = '2025-03-31'");
        return db;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the first labour, lot and order of the chain and taps "Reportar trabajadores". */
    static void chooseOrder(android.app.Activity screen) {
        // Position 0 of each spinner, in chain order labour, lot, order.
        Campo.pick((Spinner) screen.findViewById(R.id.spin_labores), 0);
        Campo.pick((Spinner) screen.findViewById(R.id.spin_reportarLotes), 0);
        Campo.pick((Spinner) screen.findViewById(R.id.spin_fechas), 0);
        screen.findViewById(R.id.ReportarTrabajadoresClick).performClick();
    }

    @Test
    public void aPollinationWorkerOfThePickedOrderIsSavedWithHisFlowersAndUploaded() throws Exception {
        // The server is stopped in finally, so a failed assertion does not leave it running.
        StandInServer server = StandInServer.start(0);
        try {
            pollinationWorker(server);
        } finally {
            server.stop();
        }
    }

    private static void pollinationWorker(StandInServer server) throws Exception {
        SQLiteDatabase db = seed("No", 100, 163); // 163: pollination, whose flowers the upload sends
        // Configuration row 1 gets the server's base URL, so the sync from the main screen posts
        // to it.
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        Labores.config(db, "120", "5"); // labour 5 is a pollination labour
        for (int linea = 1; linea <= 3; linea++) {
            Labores.insert(db, "CoordenadasPalmas", "lotId", 30, "linea", linea, "palma", 1, "estId", 1);
        }
        db.close();
        ReporteLabores pick = Labores.open(R.id.rep_labores, ReporteLabores.class);
        chooseOrder(pick);
        ReporteLaboresProgramacion report = Launch.next(pick, ReporteLaboresProgramacion.class);
        // today is after the order's range: the report date is its last day
        assertEquals("2025-03-31|9", text(report, R.id.reporFecha) + "|" + text(report, R.id.txtOrePolin));

        report.findViewById(R.id.selectTrabajadoresCLick).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Campo.choose((AutoCompleteTextView) dialog.findViewById(R.id.txtatrabajadores), "T-20");
        ((TextView) dialog.findViewById(R.id.txtLineainicial)).setText("1");
        ((TextView) dialog.findViewById(R.id.txtLineafinal)).setText("2");
        ((TextView) dialog.findViewById(R.id.txtflores)).setText("4");
        ((TextView) dialog.findViewById(R.id.txtfloresabiertas)).setText("3");
        ((TextView) dialog.findViewById(R.id.txtflorespolinizadas)).setText("2");
        dialog.findViewById(R.id.btnClickFiltrover).performClick();
        assertEquals("2.0", text(report, R.id.poCanLabor)); // the palms of lines 1 to 2

        report.findViewById(R.id.selectTrabajadoresCLick).performClick(); // one pollination worker per save
        // Reads the latest alert's message, or null when none was shown, so a missing alert fails
        // the assertion instead of throwing.
        assertEquals("Tiene un registro pendiente por guardar.", ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((EditText) report.findViewById(R.id.horasTrabajadorDia)).setText("7");
        report.findViewById(R.id.guardarLaboresCLick).performClick();

        assertEquals("9|2025-03-31|20|5|30|1|2|2|7|12|0", Campo.rows("SELECT oreId, pdmtFecha, traId, labId, lotId, lineaInicial,"
                + " lineaFinal, pdmtCantidad, pdmtJornales, supId, sync FROM LaboresReportadasTemporal"));
        // The flowers row repeats the day, worker, lines, labour and lot. It stores 4, 3 and 2 as
        // fb, fa and fd, 2 in ha (equal to the palm count), 7 hours, user 12 and sync 0.
        assertEquals("2025-03-31|20|1|2|5|30|4|3|2|2|7|12|0", Campo.rows("SELECT fecha, traId, linea, linea2, labId, lotId, fb, fa, fd,"
                + " ha, numHoras, usuId, sync FROM FloresPolinizadasLinea"));
        assertEquals("20|5", Campo.rows("SELECT traId, labId FROM TrabajadoresRepetir"));

        PPrincipalActivity main = Launch.logIn();
        // The sync card is tapped on a freshly logged-in main screen, and the server is checked
        // only after Launch.awaitSync returns.
        main.findViewById(R.id.cardSyncronizar).performClick();
        Launch.awaitSync();
        assertEquals(1, server.rows("FloresPolinizadasLinea").size());
        // Exactly one flowers row and one labour row arrive, carrying fb 4, fd 2 and worker 20.
        assertEquals("4|2", server.rows("FloresPolinizadasLinea").get(0).get("fb") + "|" + server.rows("FloresPolinizadasLinea").get(0).get("fd"));
        assertEquals(1, server.rows("LaboresReportadasTemporal").size());
        assertEquals("20", String.valueOf(server.rows("LaboresReportadasTemporal").get(0).get("traId")));
    }

    @Test
    public void theFilteredScreenListsEveryOrderAndNarrowsItsLabourByGroup() {
        SQLiteDatabase db = seed("Si", 100);
        // The filtered screen still lists orders of another supervisor, unlike the plain screen in
        // the test below.
        db.execSQL("UPDATE OrdenAgronomia SET supId = 99"); // another supervisor's order
        // Labour 5 goes into category 4 (MT). Labour 6, inserted next with its own order 10 on lot
        // 30, goes into category 8 (SA).
        db.execSQL("UPDATE Labores SET catId = 4 WHERE _id = 5");
        Labores.insert(db, "Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Poda", "tcoId", 1, "uniId", 1, "estId", 1, "catId", 8);
        Labores.insert(db, "OrdenAgronomia", "_id", 10, "idTabla", 10, "lotId", 30, "labId", 6, "estId", 1, "oreaprobada", 1,
                "oreCerrada", 0, "supId", 99, "fechaInicial", "2025-03-01", "fechaFinal", "2025-03-31");
        Labores.insert(db, "categoriaLabores", "_id", 4, "codigo", "MT", "nombre", "Mantenimiento", "estId", 1);
        Labores.insert(db, "categoriaLabores", "_id", 8, "codigo", "SA", "nombre", "Sanidad", "estId", 1);
        db.close();
        ReporteLaboresFiltro filtro = Labores.open(R.id.rep_labores, ReporteLaboresFiltro.class);
        Spinner labores = filtro.findViewById(R.id.spin_labores);
        // Both labours are listed before a group is chosen; choosing MT leaves only labour 5.
        assertEquals(2, labores.getCount());
        Campo.choose((AutoCompleteTextView) filtro.findViewById(R.id.autoComGrupoLabor), "MT");
        assertEquals(1, labores.getCount());
        chooseOrder(filtro);
        ReporteLaboresProgramacion report = Launch.next(filtro, ReporteLaboresProgramacion.class);
        // The report shows the labour as code and name, order 9, and the order's last day.
        assertEquals("L05 - Plateo|9|2025-03-31", text(report, R.id.txtchlabor) + "|" + text(report, R.id.txtOrePolin)
                + "|" + text(report, R.id.reporFecha));
    }

    @Test
    public void withoutAnOrderOfTheSupervisorThePlainScreenAsksForALabour() {
        // With the only order moved to supervisor 99, the plain screen has no labour, and the
        // button only toasts and starts nothing.
        SQLiteDatabase db = seed("No", 100);
        db.execSQL("UPDATE OrdenAgronomia SET supId = 99");
        db.close();
        ReporteLabores pick = Labores.open(R.id.rep_labores, ReporteLabores.class);
        assertEquals(0, ((Spinner) pick.findViewById(R.id.spin_labores)).getCount());
        pick.findViewById(R.id.ReportarTrabajadoresClick).performClick();
        assertEquals("Seleccione primero una labor ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Labores.started(pick));
    }

    @Test
    public void aLabourControlledByQuantityCannotPassTheOrdersProgrammedQuantity() {
        SQLiteDatabase db = seed("No", 100);
        // tcoId 2 makes labour 5 controlled by quantity.
        db.execSQL("UPDATE Labores SET tcoId = 2 WHERE _id = 5");
        // So at most 40 − 30 = 10 more may be reported.
        db.execSQL("UPDATE OrdenAgronomia SET oreCantidadAcumulada = 30"); // 40 programmed, 30 reported and approved
        db.close();
        ReporteLabores pick = Labores.open(R.id.rep_labores, ReporteLabores.class);
        chooseOrder(pick);
        ReporteLaboresProgramacion report = Launch.next(pick, ReporteLaboresProgramacion.class);
        ReportLabourTest.addWorker(report, "T-20");
        ((EditText) report.findViewById(R.id.poCanLabor)).setText("11");
        ((EditText) report.findViewById(R.id.horasTrabajadorDia)).setText("8");
        // 11 exceeds the remaining 10: refused with a toast and no row stored, which Campo.rows
        // shows as an empty string.
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        assertEquals("La cantidad ingresada supera la permitida", ShadowToast.getTextOfLatestToast());
        assertEquals("", Campo.rows("SELECT pdmtCantidad FROM LaboresReportadasTemporal"));

        ((EditText) report.findViewById(R.id.poCanLabor)).setText("10");
        // Exactly 10 is accepted, so the limit is inclusive.
        report.findViewById(R.id.guardarLaboresCLick).performClick();
        assertEquals("10", Campo.rows("SELECT pdmtCantidad FROM LaboresReportadasTemporal"));
    }
}
