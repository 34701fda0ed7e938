package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListPresupuesto;
import siam.sigaind.com.siiam.Listas.ListSubTipoPresupuesto;
import siam.sigaind.com.siiam.Listas.listProgramOrdenesAgro;
import siam.sigaind.com.siiam.Programacion.ProgramacionOrdenes;
import siam.sigaind.com.siiam.R;

/** Job 6, the work orders' lists: orders for many lots at once, the month's budget, and the orders' upload. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderBudgetTest {

    /**
     * The column order fixes the positions checked below: index 11 is oreCantidadProgramada and
     * the last column is supId. Rows of labour 5 are left out, so the counts see only the labour 6
     * and 7 orders these tests write or insert, oldest first by _id.
     */
    private static final String ORDERS = "SELECT idTabla, lotId, labId, estId, oreaprobada, oreCerrada, fechaInicial, fechaFinal, empId, sync,"
            + " tplId, oreCantidadProgramada, observacion, oreCantidadAcumulada, supId FROM OrdenAgronomia WHERE labId <> 5 ORDER BY _id";

    /**
     * Lot 30 gets 500 palms, 50 of them water-round palms. Labour L06 with one round proposes
     * those 500 as its quantity. L07 with two rounds yields (500 - 50) * 2 = 900 in the rounds
     * test.
     */
    private static void masters(SQLiteDatabase db) {
        ReportLabourTest.masters(db);
        Labores.insert(db, "Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Poda", "tcoId", 2, "uniId", 1, "estId", 1);
        Labores.insert(db, "Labores", "_id", 7, "labCodigo", "L07", "labNombre", "Ronda", "tcoId", 10, "uniId", 1, "estId", 1);
        Labores.insert(db, "ZonaPlantacion", "_id", 3, "idTabla", 3, "zonCodigo", "Z-N", "zonNombre", "Norte", "estId", 1);
        Labores.insert(db, "SiembraPrograma", "_id", 4, "idTabla", 4, "simNombre", "S-2010", "estId", 1);
        db.execSQL("UPDATE Lotes SET lotNumeroPalmas = 500, lotPalmasRondaHidrica = 50, zonId = 3, simId = 4 WHERE idTabla = 30");
    }

    /**
     * The masters are written and the connection is closed before the list opens, so the list's
     * first load already sees them.
     */
    private static listProgramOrdenesAgro ordersList(SQLiteDatabase db) {
        masters(db);
        db.close();
        return Labores.open(R.id.programacionOrdenesAgro, listProgramOrdenesAgro.class);
    }

    /**
     * The list's budget button must start ListSubTipoPresupuesto, or next fails the test.
     */
    private static ListSubTipoPresupuesto advanced(listProgramOrdenesAgro list) {
        list.findViewById(R.id.btnPresupuesto).performClick();
        return Launch.next(list, ListSubTipoPresupuesto.class);
    }

    /** Dates, labour and rounds on the first panel, then "Siguiente". */
    private static void firstPanel(ListSubTipoPresupuesto screen, String labour, String rondas) {
        // The dates run from 21 to 26 December 2026, and the overlap checks in the tests below are
        // measured against this range.
        Labores.date(screen.findViewById(R.id.tfFecha), 2026, 12, 21);
        Labores.date(screen.findViewById(R.id.tfFecha2), 2026, 12, 26);
        Labores.pick(screen.findViewById(R.id.actvLabor), labour);
        ((EditText) screen.findViewById(R.id.cantRondas)).setText(rondas);
        // "Siguiente" checks the panel first: with no dates or labour, or with zero rounds, it
        // raises an alert instead of moving on to the lots.
        screen.findViewById(R.id.btnSiguiente).performClick();
    }

    /** Ticks the lot and taps "Fin"; the quantity field of the confirmation row. */
    private static EditText chooseLot(ListSubTipoPresupuesto screen) {
        View lote = ScheduleListsTest.laidOut(screen.findViewById(R.id.recyclerLotes)).getChildAt(0);
        // The first lot row must be LT-30, so the tick below lands on lot 30.
        assertEquals("LT-30", ((TextView) lote.findViewById(R.id.lblLote)).getText().toString());
        lote.findViewById(R.id.checkBoxLote).performClick();
        screen.findViewById(R.id.btnFin).performClick();
        // Returns the quantity field of the first confirmation row. The tests read it for the
        // proposed amount and overwrite it before "Programar".
        return ScheduleListsTest.laidOut(screen.findViewById(R.id.recyclerConfirmar)).getChildAt(0).findViewById(R.id.etxCantidad);
    }

    @Test
    public void theAdvancedScheduleOrdersTheChosenLotsForTheLabourAndDates() {
        ListSubTipoPresupuesto screen = advanced(ordersList(Launch.seed(160)));
        firstPanel(screen, "L06", "1");
        EditText cantidad = chooseLot(screen);
        // One round of L06 proposes the lot's full 500 palms.
        assertEquals("500", cantidad.getText().toString());
        screen.findViewById(R.id.programar).performClick();

        assertEquals("Se programó con exito el listado de labores", ShadowToast.getTextOfLatestToast());
        // After saving, the screen goes on to the orders list.
        assertEquals(listProgramOrdenesAgro.class.getName(), Labores.started(screen));
        List<String[]> rows = Labores.rows(ORDERS);
        assertEquals(1, rows.size());
        // Worked row: idTabla 0 and sync 0 until the upload, lot 30, labour 6, state 1, neither
        // approved nor closed, and the panel's dates. Then empId 7 (Launch.EMPRESA), quantity 500,
        // an empty observation, nothing accumulated, and supId 12 (Launch.TRABAJADOR).
        assertEquals("0|30|6|1|0|0|2026-12-21|2026-12-26|7|0|0|500||0|12", String.join("|", rows.get(0)));
    }

    @Test
    public void anOpenOrderOverlappingTheDatesHoldsTheNewOneBack() {
        SQLiteDatabase db = Launch.seed(160);
        // This open order (oreCerrada 0) has the same lot and labour and runs from 1 to 23
        // December, so it overlaps the new 21 to 26 range on three days.
        db.execSQL("INSERT INTO OrdenAgronomia(idTabla, lotId, labId, estId, oreaprobada, oreCerrada, supId, fechaInicial, fechaFinal, sync) VALUES (41, 30, 6, 1, 1, 0, 12, '2026-12-01', '2026-12-23', 1)");
        ListSubTipoPresupuesto screen = advanced(ordersList(db));
        firstPanel(screen, "L06", "1");
        chooseLot(screen);
        screen.findViewById(R.id.programar).performClick();
        assertEquals("Ya existe una programación activa para el lote LT-30 en las mismas fechas", ScheduleListsTest.alert());
        // Only order 41 remains, because the new order was not written.
        assertEquals(1, Labores.rows(ORDERS).size());
    }

    @Test
    public void roundsMultiplyTheLotsPalmsAndTheOrderIsCheckedBeforeItIsSaved() {
        ListSubTipoPresupuesto screen = advanced(ordersList(Launch.seed(160)));
        // Tapping "Siguiente" before filling anything triggers the first check.
        screen.findViewById(R.id.btnSiguiente).performClick();
        assertEquals("Debe seleccionar fechas de programacion y una labor.", ScheduleListsTest.alert());
        // Zero rounds is refused even with dates and a labour chosen.
        firstPanel(screen, "L07", "0");
        assertEquals("La cantidad de rondas debe ser mayor a cero.", ScheduleListsTest.alert());
        ((EditText) screen.findViewById(R.id.cantRondas)).setText("2");
        screen.findViewById(R.id.btnSiguiente).performClick();
        // "Fin" with no lot ticked is refused.
        screen.findViewById(R.id.btnFin).performClick();
        assertEquals("No se han seleccionado registros a programar", ScheduleListsTest.alert());

        View lote = ScheduleListsTest.laidOut(screen.findViewById(R.id.recyclerLotes)).getChildAt(0);
        lote.findViewById(R.id.checkBoxLote).performClick();
        screen.findViewById(R.id.btnFin).performClick();
        // L07 also needs a control type before the confirmation rows appear, while L06 in the
        // first test went straight through.
        assertEquals("Debe seleccionar un tipo de control.", ScheduleListsTest.alert());

        // palms less the water round's palms, times the rounds: (500 - 50) * 2
        Campo.pick(screen.findViewById(R.id.spn_tipoControlPresupuesto), 2);
        screen.findViewById(R.id.btnFin).performClick();
        EditText cantidad = ScheduleListsTest.laidOut(screen.findViewById(R.id.recyclerConfirmar)).getChildAt(0).findViewById(R.id.etxCantidad);
        // The proposed amount shows as a decimal, "900.0", unlike the "500" that L06 proposes.
        assertEquals("900.0", cantidad.getText().toString());
        // Half a palm over the 900 cap is refused with a toast, and zero is then refused with an
        // alert. Neither writes a row, as the count of 0 confirms.
        cantidad.setText("900.5");
        screen.findViewById(R.id.programar).performClick();
        assertEquals("La cantidad programada para el lote LT-30 supera la cantidad permitida.", ShadowToast.getTextOfLatestToast());
        cantidad.setText("0");
        screen.findViewById(R.id.programar).performClick();
        assertEquals("La cantidad a programar debe ser mayor a cero para el lote LT-30", ScheduleListsTest.alert());
        assertEquals(0, Labores.rows(ORDERS).size());

        // another supervisor's open order of the lot and labour in the dates, until configuration 186 allows it
        write("INSERT INTO OrdenAgronomia(idTabla, lotId, labId, estId, oreCerrada, supId, fechaInicial, fechaFinal, sync) VALUES (40, 30, 7, 1, 0, 20, '2026-12-22', '2026-12-24', 1)");
        // The valid 900 is now held back only by order 40, supervisor 20's open L07 order from 22
        // to 24 December.
        cantidad.setText("900");
        screen.findViewById(R.id.programar).performClick();
        assertEquals("Ya existe una programación para el lote LT-30, programada por Pedro Gil", ScheduleListsTest.alert());
        // Configuration 186 set to "Si" for company 7 lets the order be saved despite the other
        // supervisor's overlapping order.
        write("INSERT INTO configCosecha(empId, idVariableConfig, valor) VALUES (7, '186', 'Si')");
        screen.findViewById(R.id.programar).performClick();
        // OFFSET 1 skips order 40, the earlier row by _id, so this reads the new order, and index
        // 11 is its programmed quantity.
        assertEquals("900", Labores.rows(ORDERS + " LIMIT 1 OFFSET 1").get(0)[11]);
        // Tapping again finds the order just saved, which is open and covers the same dates, so
        // the overlap check now refuses it.
        screen.findViewById(R.id.programar).performClick();
        assertEquals("Ya existe una programación activa para el lote LT-30 en las mismas fechas", ScheduleListsTest.alert());
        assertEquals(2, Labores.rows(ORDERS).size());
    }

    /** Runs the main looper until the sync task has ended. */
    static void write(String sql) {
        // A fresh helper connection writes into the database that the open screen reads, since the
        // seeding connection was closed. It is closed again right after the statement.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

    @Test
    public void theBudgetOpensEmptyWithNoRowsAndTheMonthsBudgetListsItsRows() {
        listProgramOrdenesAgro list = ordersList(Launch.seed(160));
        // With no budget rows for the month, the list hides its budget-rows button.
        assertEquals(View.GONE, list.findViewById(R.id.btnPresupuestoR).getVisibility());
        // the order form's "Presupuesto" button, with no budget rows
        list.findViewById(R.id.btnNuevo).performClick();
        ProgramacionOrdenes orden = Launch.next(list, ProgramacionOrdenes.class);
        // "Fb" on the order form opens ListPresupuesto even with no budget rows, and that list
        // then shows zero items.
        orden.findViewById(R.id.Fb).performClick();
        ListPresupuesto empty = Launch.next(orden, ListPresupuesto.class);
        assertEquals(0, ScheduleListsTest.laidOut(empty.findViewById(R.id.rcListarPresupuesto)).getAdapter().getItemCount());

        SQLiteDatabase db = Launch.seed(160); // the same database, with the month's budget added
        // The budget row's year is the first four characters of HOY, and its month is the two
        // characters after the separator. For a HOY such as 2026-12-21 that gives anio 2026 and
        // mes "12", so the row belongs to the current month.
        Labores.insert(db, "PresupuestoLabores", "_id", 15, "fechaEjecucion", ScheduleListsTest.HOY, "cantidad", 12.0,
                "anio", Integer.parseInt(ScheduleListsTest.HOY.substring(0, 4)), "mes", ScheduleListsTest.HOY.substring(5, 7),
                "cantOper", 4, "labId", 5, "lotId", 30, "empId", Launch.EMPRESA, "estId", 1, "ecoId", 2, "supId", Launch.TRABAJADOR);
        db.close();
        // The list is opened anew so that it reads the added row.
        list = Labores.open(R.id.programacionOrdenesAgro, listProgramOrdenesAgro.class);
        list.findViewById(R.id.btnPresupuestoR).performClick();
        ListPresupuesto budget = Launch.next(list, ListPresupuesto.class);
        assertEquals(1, ScheduleListsTest.laidOut(budget.findViewById(R.id.rcListarPresupuesto)).getChildCount());
    }

    @Test
    public void theUpdateButtonHandsTheNewOrdersToTheServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(160);
            // The server address is written before any screen opens, so the upload reads it.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            ListSubTipoPresupuesto screen = advanced(ordersList(db));
            firstPanel(screen, "L06", "1");
            chooseLot(screen);
            screen.findViewById(R.id.programar).performClick();
            // "Programar" leads back to the orders list, which holds the update button.
            listProgramOrdenesAgro list = Launch.next(screen, listProgramOrdenesAgro.class);

            list.findViewById(R.id.btnAct).performClick();
            // Waits at most 60 seconds for the "Finalizo la sincronizacion." toast.
            Launch.awaitSync();
            List<Map<String, Object>> held = server.rows("OrdenAgronomia");
            assertEquals(1, held.size());
            Map<String, Object> orden = held.get(0);
            // The quantity may arrive as 500.0, so ".0" is stripped before it is compared with
            // 500.
            assertEquals("30|6|12|2026-12-21|2026-12-26|500", orden.get("lotId") + "|" + orden.get("labId") + "|" + orden.get("supId") + "|"
                    + orden.get("fechaInicial") + "|" + orden.get("fechaFinal") + "|" + String.valueOf(orden.get("oreCantidadProgramada")).replace(".0", ""));
            List<String[]> rows = Labores.rows("SELECT idTabla, sync FROM OrdenAgronomia WHERE labId = 6");
            assertEquals(1, rows.size());
            // After the upload, the local order carries the server's idTabla and sync 1.
            assertEquals(String.valueOf(orden.get("idTabla")) + "|1", String.join("|", rows.get(0)));
            // No order is left unsynced.
            assertTrue(Labores.rows("SELECT _id FROM OrdenAgronomia WHERE sync = 0").isEmpty());
        } finally {
            server.stop();
        }
    }
}
