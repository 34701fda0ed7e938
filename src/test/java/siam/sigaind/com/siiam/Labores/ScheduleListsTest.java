/*
 * Robolectric tests of the maintenance-and-health schedule list and the screens it opens: bulk
 * daily scheduling, duplicating today's schedule, scheduling from the month's budget, a new single
 * schedule and handing the schedule to the server on sync. Every test goes through scheduleList,
 * which seeds the database, writes any extra rows and opens the list screen. Each test then drives
 * the next started activity by clicking its views. Outcomes are read back from the unsynced
 * ProgramacionLabores rows through the ROWS query, from toasts and from alert dialogs. The helpers
 * hold no state of their own, so each test starts from a freshly seeded database.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StandInServer;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListDuplicarProgramacion;
import siam.sigaind.com.siiam.Listas.ListPresupuesto;
import siam.sigaind.com.siiam.Listas.ListProgramacionMttoSanidad;
import siam.sigaind.com.siiam.Listas.list_programacion_diaria_masiva;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.Programacion.ProgramacionMttoSanidad;
import siam.sigaind.com.siiam.R;

/** Job 5, the lists of the maintenance schedule: bulk daily scheduling, duplication of a day, the month's budget. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleListsTest {

    /**
     * Today in the same yyyy-MM-dd form the app stores, with Locale.US so the digits match the SQL
     * strings; it is computed once when the class loads.
     */
    static final String HOY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    /**
     * Only rows with sync = 0 are read, so programmes seeded as already synced never count, and
     * ordering by _id makes row(0) the first one the app wrote.
     */
    private static final String ROWS = "SELECT progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, canTotal,"
            + " estId, contratista, riesgo, sync, motivoRechazo, tplId, observacion FROM ProgramacionLabores WHERE sync = 0 ORDER BY _id";

    /** Seeds the masters with configuration 21 on and opens the maintenance schedule list. */
    static ListProgramacionMttoSanidad scheduleList(Object[]... extra) {
        // The database handle must be closed before the screen opens, so that the activity reads
        // the committed masters and extra rows.
        SQLiteDatabase db = Launch.seed(124);
        Labores.config(db, "21", "Si");
        ReportLabourTest.masters(db);
        // Each extra array starts with a table name followed by alternating column and value
        // entries, which is the layout Labores.insert takes after the table.
        for (Object[] row : extra) Labores.insert(db, (String) row[0], java.util.Arrays.copyOfRange(row, 1, row.length));
        db.close();
        return Labores.open(R.id.prog_mtto_sanidad, ListProgramacionMttoSanidad.class);
    }

    /** The rows a recycler shows, laid out as on a screen. */
    static RecyclerView laidOut(View recycler) {
        // A RecyclerView under Robolectric has no child views until it is measured and laid out.
        // The 1000 by 4000 box is tall enough for the handful of rows these tests bind, so
        // getChildAt works afterwards.
        RecyclerView r = (RecyclerView) recycler;
        r.measure(0, 0);
        r.layout(0, 0, 1000, 4000);
        return r;
    }

    static String alert() {
        // Reads the message of the newest alert and dismisses it, so that each check consumes one
        // dialog and the next one read is new.
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        String text = message.getText().toString();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return text;
    }

    private static String row(int i) {
        // The query runs again on each call and the columns are joined with "|", so a whole stored
        // row is compared against one expected string.
        return String.join("|", Labores.rows(ROWS).get(i));
    }

    private static list_programacion_diaria_masiva bulk(ListProgramacionMttoSanidad list) {
        // The bulk button starts a new activity, and Launch.next returns that started screen so
        // the test can keep clicking on it.
        list.findViewById(R.id.btnMasivo).performClick();
        return Launch.next(list, list_programacion_diaria_masiva.class);
    }

    /** Day 2026-12-20, labour L05, its order ticked, 30 palms by 4 workers, "Programar". */
    private static list_programacion_diaria_masiva bulkSchedule(ListProgramacionMttoSanidad list) {
        list_programacion_diaria_masiva bulk = bulk(list);
        // The day and the labour must be chosen before the lot-selection button lists the orders;
        // without them the screen shows the alert checked in the next test.
        Labores.date(bulk.findViewById(R.id.tfSelecFecha), 2026, 12, 20);
        Labores.pick(bulk.findViewById(R.id.autolabor), "L05");
        bulk.findViewById(R.id.btnseleccionarloteprog).performClick();
        RecyclerView ordenes = laidOut(bulk.findViewById(R.id.lista_ordenp));
        // Exactly one open order matches the seeded labour, so only child 0 exists to tick.
        assertEquals(1, ordenes.getChildCount());
        ordenes.getChildAt(0).findViewById(R.id.checkBoxLote).performClick();
        bulk.findViewById(R.id.btnprogramarlote).performClick();

        // Programming the ticked order fills a second list with one editable row per order, where
        // the quantity and the number of workers are typed.
        View fila = laidOut(bulk.findViewById(R.id.lista_infoprog)).getChildAt(0);
        assertEquals("ordered / still to programme", "40  /  0.0", ((TextView) fila.findViewById(R.id.lblCantProgra)).getText().toString());
        ((EditText) fila.findViewById(R.id.etxCantidad)).setText("30");
        ((EditText) fila.findViewById(R.id.etxCantidadRealiza)).setText("4");
        // Here 30 palms shared by 4 workers give a task of 30 / 4 = 7.5, which is the canTarea the
        // tests then expect in the stored row.
        bulk.findViewById(R.id.btnProgramar).performClick();
        return bulk;
    }

    @Test
    public void theBulkScheduleProgramsTheChosenOrdersOfTheDay() {
        list_programacion_diaria_masiva bulk = bulkSchedule(scheduleList());
        assertEquals("Se programó con exito el listado de labores", ShadowToast.getTextOfLatestToast());
        assertEquals(ListProgramacionMttoSanidad.class.getName(), Labores.started(bulk));
        assertEquals(1, Labores.rows(ROWS).size());
        // Reading the stored row in column order: progId 0 (not yet synced), lot 30, labour 5,
        // supervisor 12, the chosen day, oreId 0, tipo 1, 4 workers, task 7.5, total 30, estId 1,
        // and sync 0.
        assertEquals("0|30|5|12|2026-12-20|0|1|4|7.5|30|1|null|null|0|-|null|", row(0));
    }

    @Test
    public void theBulkScheduleAsksForDayLabourOrdersAndQuantitiesAndRefusesARepeat() {
        // The extra worker 22 and a synced programme by that worker of lot 30 and labour 5 on the
        // following day are seeded for the foreign-supervisor check at the end of this test.
        list_programacion_diaria_masiva bulk = bulk(scheduleList(
                new Object[]{"Trabajadores", "_id", 22, "cedula", "1003", "traCodigo", "T-22", "traNombre", "Luz Mar", "ecoId", 2, "estId", 1},
                new Object[]{"ProgramacionLabores", "tipo", 1, "sync", 1, "estId", 1, "labId", 5, "lotId", 30, "supId", 22, "fecha", "2026-12-21"}));
        bulk.findViewById(R.id.btnseleccionarloteprog).performClick();
        assertEquals("Debe seleccionar fecha de programacion y una labor.", alert());

        Labores.date(bulk.findViewById(R.id.tfSelecFecha), 2026, 12, 20);
        Labores.pick(bulk.findViewById(R.id.autolabor), "L05");
        bulk.findViewById(R.id.btnseleccionarloteprog).performClick();
        bulk.findViewById(R.id.btnprogramarlote).performClick();
        // With no order ticked, programming is refused before any quantity row is built.
        assertEquals("No se han seleccionado registros a programar", alert());

        // The select-all box ticks every listed order in a single click, instead of ticking each
        // row.
        bulk.findViewById(R.id.checktodosprog).performClick();
        bulk.findViewById(R.id.btnprogramarlote).performClick();
        View fila = laidOut(bulk.findViewById(R.id.lista_infoprog)).getChildAt(0);
        EditText total = fila.findViewById(R.id.etxCantidad);
        EditText trabajadores = fila.findViewById(R.id.etxCantidadRealiza);
        bulk.findViewById(R.id.btnProgramar).performClick();
        assertEquals("No ingreso cantidad o trabajadores a programar para el lote LT-30", alert());
        total.setText("0");
        trabajadores.setText("2");
        bulk.findViewById(R.id.btnProgramar).performClick();
        // A total of 0 with 2 workers reaches the positive-quantity check, which reports through a
        // toast and not a dialog; nothing is written to the table.
        assertEquals("La cantidad de trabajadores, tarea y total deben ser mayores a 0", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Labores.rows(ROWS).size());

        total.setText("10");
        bulk.findViewById(R.id.btnProgramar).performClick();
        // The second click tries to write the same lot, labour and day again. The repeat is caught
        // with an alert and the count stays at one.
        bulk.findViewById(R.id.btnProgramar).performClick();
        assertEquals("Ya existe una programación para la misma labor y lote", alert());
        assertEquals(1, Labores.rows(ROWS).size());

        // another supervisor's programme of the lot and labour on the day
        bulk.findViewById(R.id.atras).performClick();
        // The back button returns to the selection step. Moving to the next day, where the seeded
        // synced programme of worker 22 exists, tests the clash with another supervisor.
        Labores.date(bulk.findViewById(R.id.tfSelecFecha), 2026, 12, 21);
        bulk.findViewById(R.id.btnseleccionarloteprog).performClick();
        bulk.findViewById(R.id.checktodosprog).performClick();
        bulk.findViewById(R.id.btnprogramarlote).performClick();
        fila = laidOut(bulk.findViewById(R.id.lista_infoprog)).getChildAt(0);
        ((EditText) fila.findViewById(R.id.etxCantidad)).setText("10");
        ((EditText) fila.findViewById(R.id.etxCantidadRealiza)).setText("2");
        bulk.findViewById(R.id.btnProgramar).performClick();
        assertEquals("Ya existe una programación para la misma labor y lote elaborada por Luz Mar", alert());
        assertEquals(1, Labores.rows(ROWS).size());
        // The message above names the other supervisor. Turning on configuration 186 for company 7
        // lets the same click go through, which the count of two then shows.
        WorkOrderBudgetTest.write("INSERT INTO configCosecha(empId, idVariableConfig, valor) VALUES (7, '186', 'Si')");
        bulk.findViewById(R.id.btnProgramar).performClick();
        assertEquals("configuration 186 lets a second supervisor programme it", 2, Labores.rows(ROWS).size());
    }

    @Test
    public void aDayIsDuplicatedToAnotherDateOnce() {
        // The source programme is seeded as synced, so the ROWS query sees only the copy. Its
        // quoted observation text checks that quotes survive the insert.
        ListProgramacionMttoSanidad list = scheduleList(new Object[]{"ProgramacionLabores", "progId", 70, "tipo", 1, "sync", 1, "estId", 1,
                "oreId", 9, "labId", 5, "lotId", 30, "supId", Launch.TRABAJADOR, "fecha", HOY, "cantTrabajadores", 3, "canTarea", 2.0,
                "canTotal", 6.0, "contratista", 2, "riesgo", 4, "tplId", 8, "observacion", "lado 'b'"});
        list.findViewById(R.id.btnDuplicar).performClick();
        ListDuplicarProgramacion duplicate = Launch.next(list, ListDuplicarProgramacion.class);
        // The duplicate screen lists the programmes of today, and one is seeded.
        assertEquals(1, laidOut(duplicate.findViewById(R.id.tReportes)).getChildCount());
        duplicate.findViewById(R.id.btnGuardar).performClick();
        assertEquals("No se han seleccionado registros a programar", alert());

        laidOut(duplicate.findViewById(R.id.tReportes)).getChildAt(0).findViewById(R.id.checkLaborProg).performClick();
        Labores.date(duplicate.findViewById(R.id.tfFecha), 2027, 1, 4);
        duplicate.findViewById(R.id.btnGuardar).performClick();
        assertEquals("Se duplicó con exito el listado de prorgramación del dia " + HOY + " a la fecha 2027-01-04", ShadowToast.getTextOfLatestToast());
        assertEquals(ListProgramacionMttoSanidad.class.getName(), Labores.started(duplicate));
        assertEquals(1, Labores.rows(ROWS).size());
        // The copy moves to the new date with progId 0, oreId 0 and sync 0. It carries over the
        // workers, task, total, contractor, risk, template and observation; a task of 2.0 reads
        // back as "2".
        assertEquals("0|30|5|12|2027-01-04|0|1|3|2|6|1|2|4|0|-|8|lado 'b'", row(0));

        // Saving the same selection a second time finds the copy already on that date, so nothing
        // new is written.
        duplicate.findViewById(R.id.btnGuardar).performClick();
        assertEquals("Ya existen programaciones con el mismo lote, labor y fecha ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Labores.rows(ROWS).size());
    }

    @Test
    public void theSyncCardHandsTheScheduleToTheServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            ListProgramacionMttoSanidad list = scheduleList();
            // Configuration row 1 holds the server address, so pointing it at the test server
            // makes the sync send its data there.
            WorkOrderBudgetTest.write("UPDATE configuraciones SET servidor = '" + server.baseUrl() + "' WHERE _id = 1");
            bulkSchedule(list);

            PPrincipalActivity main = Launch.logIn();
            main.findViewById(R.id.cardSyncronizar).performClick();
            // The sync runs off the main thread, so the test waits for it before reading what the
            // server holds.
            Launch.awaitSync();
            List<Map<String, Object>> held = server.rows("ProgramacionLabores");
            assertEquals(1, held.size());
            Map<String, Object> p = held.get(0);
            // The canTotal may come back as a double such as 30.0, so ".0" is stripped before
            // comparing with 30.
            assertEquals("30|5|12|2026-12-20|4|7.5|30", p.get("lotId") + "|" + p.get("labId") + "|" + p.get("supId") + "|" + p.get("fecha") + "|"
                    + p.get("cantTrabajadores") + "|" + p.get("canTarea") + "|" + String.valueOf(p.get("canTotal")).replace(".0", ""));
            // After the upload, the local row takes the progId the server gave it and its sync
            // flag turns to 1.
            assertEquals(p.get("progId") + "|1", String.join("|", Labores.rows("SELECT progId, sync FROM ProgramacionLabores WHERE fecha = '2026-12-20'").get(0)));
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave it
            // running for later tests.
            server.stop();
        }
    }

    @Test
    public void aNewMaintenanceScheduleNeedsQuantitiesLabourAndLotWithinTheLotsPalms() {
        ListProgramacionMttoSanidad list = scheduleList(new Object[]{"Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Poda",
                "tcoId", 2, "uniId", 1, "estId", 1});
        // Lot 30 gets 500 palms, which is the upper limit for the total checked below.
        WorkOrderBudgetTest.write("UPDATE Lotes SET lotNumeroPalmas = 500 WHERE idTabla = 30");
        list.findViewById(R.id.btnNuevo).performClick();
        ProgramacionMttoSanidad screen = Launch.next(list, ProgramacionMttoSanidad.class);
        TextView trabajadores = screen.findViewById(R.id.txtCantidadTrabajadores);
        TextView tarea = screen.findViewById(R.id.txtCanTarea);
        TextView total = screen.findViewById(R.id.txtCanTotal);
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        // The checks fire in a set order: first the three quantities are required, then labour and
        // lot, then values above zero, then the lot's palm count.
        assertEquals("La cantidad de trabajadores, tarea y total son abligatorias", ShadowToast.getTextOfLatestToast());
        trabajadores.setText("2");
        tarea.setText("3");
        total.setText("6");
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        assertEquals("La labor y el lote son obligatorios", ShadowToast.getTextOfLatestToast());

        Labores.labour(screen, R.id.txtCodigoLab_Autocomplete, "Poda");
        Labores.pick(screen.findViewById(R.id.txtCodigoLote_Autocomplete), "LT-30");
        total.setText("0");
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        assertEquals("La cantidad de trabajadores, tarea y total deben ser mayores a 0", ShadowToast.getTextOfLatestToast());
        total.setText("501");
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        // 501 is one more than the lot's 500 palms, so the save is refused and no row exists.
        assertEquals("La cantidad ingresada supera la permitida", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Labores.rows(ROWS).size());

        total.setText("500");
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Labores.idle();
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        // The same labour, lot and day saved again gives the duplicate alert and leaves one row.
        assertEquals("Ya existe una programación para la misma labor y lote", alert());
        assertEquals(1, Labores.rows(ROWS).size());
    }

    @Test
    public void aDayWithoutScheduleIsNotDuplicated() {
        ListProgramacionMttoSanidad list = scheduleList();
        list.findViewById(R.id.btnDuplicar).performClick();
        // With no programme for today the duplicate screen is never started, which the null
        // started activity confirms.
        assertEquals("No existe programación para la fecha " + HOY, alert());
        assertEquals(null, Labores.started(list));
    }

    @Test
    public void theMonthsBudgetIsProgrammedForTheChosenRows() {
        // The budget rows are filed by month and year, so both are taken from today to make them
        // match the current period.
        String mes = HOY.substring(5, 7);
        int anio = Integer.parseInt(HOY.substring(0, 4));
        // Two budget lines share labour 5 but lie on lots 30 and 31. Lot 31 is added as a master
        // so both appear and only the ticked one is programmed.
        ListProgramacionMttoSanidad list = scheduleList(
                new Object[]{"PresupuestoLabores", "_id", 15, "fechaEjecucion", HOY, "cantidad", 12.0, "anio", anio, "mes", mes,
                        "cantOper", 4, "labId", 5, "lotId", 30, "empId", Launch.EMPRESA, "estId", 1, "ecoId", 2, "supId", Launch.TRABAJADOR},
                new Object[]{"Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1},
                new Object[]{"PresupuestoLabores", "_id", 16, "fechaEjecucion", HOY, "cantidad", 5.0, "anio", anio, "mes", mes,
                        "cantOper", 1, "labId", 5, "lotId", 31, "empId", Launch.EMPRESA, "estId", 1, "ecoId", 2, "supId", Launch.TRABAJADOR});
        list.findViewById(R.id.btnPresupuesto).performClick();
        ListPresupuesto budget = Launch.next(list, ListPresupuesto.class);
        assertEquals(HOY, ((TextView) budget.findViewById(R.id.tvFechaPresupuesto)).getText().toString());
        budget.findViewById(R.id.btnAceptarProgramacionPresupuesto).performClick();
        assertEquals("No se han seleccionado registros a programar", alert());

        RecyclerView filas = laidOut(budget.findViewById(R.id.rcListarPresupuesto));
        assertEquals(2, filas.getChildCount());
        filas.getChildAt(0).findViewById(R.id.checkBox).performClick();
        budget.findViewById(R.id.btnAceptarProgramacionPresupuesto).performClick();
        View fila = laidOut(budget.findViewById(R.id.rcConfigPresupuesto)).getChildAt(0);
        // The task comes from the budget line as quantity over operators: 12 / 4 = 3.0.
        assertEquals("3.0", ((TextView) fila.findViewById(R.id.tfCantTarea)).getText().toString());
        ((EditText) fila.findViewById(R.id.tfCantTrab)).setText("5");
        // Typing 5 workers makes the total follow as 5 × 3.0 = 15.0.
        assertEquals("15.0", ((TextView) fila.findViewById(R.id.tfCantTotal)).getText().toString());
        budget.findViewById(R.id.programar).performClick();

        assertEquals("Se programó con exito el listado de presupuesto", ShadowToast.getTextOfLatestToast());
        assertEquals(ListProgramacionMttoSanidad.class.getName(), Labores.started(budget));
        assertEquals(1, Labores.rows(ROWS).size());
        // Only the ticked line for lot 30 is written, dated today, with 5 workers, task 3 and
        // total 15.
        assertEquals("0|30|5|12|" + HOY + "|0|1|5|3|15|1|2|null|0|-|15|null", row(0));

        // the same lot, labour and day again: nothing new
        budget.findViewById(R.id.programar).performClick();
        // Programming again leaves the count at one, because the lot, labour and day are already
        // scheduled.
        assertEquals(1, Labores.rows(ROWS).size());
    }
}
