/*
 * Robolectric tests that drive the tractor variant of the harvest ticket through its screens and
 * then check the rows written to SQLite. Each test seeds the masters with tractorMasters or a
 * saved ticket from TicketPrintTest, closes that handle, and only then opens the list. It then
 * creates, edits or deletes a ticket through clicks, with pick, fill, cutter, driver and
 * fromTemporary standing in for the user on each screen. Expected strings from
 * HarvestTicketTest.one join columns with | and rows with ;. The upload test also points the app
 * at a StandInServer and waits for the rows to reach it.
 */
package siam.sigaind.com.siiam.Remisiones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import server.StandInServer;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.Listas.ListTrabajdoresTractores;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaDesdeTemporal;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaDetalleConTractores;

/** The tractor variant of the harvest ticket (configuration 8): detail with cutters and tractor drivers. */
@RunWith(RobolectricTestRunner.class)
public class TractorTicketTest {

    /** The masters of HarvestTicketTest, the supervisor's worker row, a tractor driver and configuration 8 / 12 / 15. */
    static SQLiteDatabase tractorMasters() {
        // Worker 12 is the row the supervisor spinner yields (supId 12 in the temporary rows),
        // worker 203 is the driver found by code T03, and labour 34 is the one configuration 12
        // names, so driver rows are saved with labId 34. Vehicle 6 is the one the drivers' dialog
        // ends up recording in RegistroTractores.
        SQLiteDatabase db = HarvestTicketTest.masters(106);
        db.execSQL("INSERT INTO Trabajadores(_id, traCodigo, traNombre, ecoId, estId) VALUES(12, 'S12', 'Ana Supervisora', 9, 1)");
        db.execSQL("INSERT INTO Trabajadores(_id, traCodigo, traNombre, ecoId, estId) VALUES(203, 'T03', 'Tomas Tractor', 9, 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(34, 'TRA', 'Tractoristas', 1)");
        db.execSQL("INSERT INTO Vehiculos(_id, placa, estId) VALUES(6, 'TRC900', 1)");
        HarvestTicketTest.config(db, 8, "Tractores");
        HarvestTicketTest.config(db, 12, "34");
        HarvestTicketTest.config(db, 15, "Promedio");
        return db;
    }

    /**
     * Chooses the first suggestion of an AutoCompleteTextView without waiting for asynchronous
     * filtering. It runs the adapter's filter query directly on the typed text and installs the
     * resulting cursor. It then fires the field's own item-click listener for position 0 with that
     * row's id, as a tap on the dropdown would.
     */
    static void pick(AutoCompleteTextView campo, String texto) {
        campo.setText(texto);
        CursorAdapter sugerencias = (CursorAdapter) campo.getAdapter();
        // CursorAdapter.changeCursor closes the previous cursor, so repeated picks do not leave
        // cursors open.
        sugerencias.changeCursor(sugerencias.runQueryOnBackgroundThread(texto));
        // The listener expects an AdapterView holding the suggestions, so a throwaway ListView
        // wraps the adapter; the clicked view itself is passed as null.
        ListView lista = new ListView(campo.getContext());
        lista.setAdapter(sugerencias);
        campo.getOnItemClickListener().onItemClick(lista, null, 0, sugerencias.getItemId(0));
    }

    /** On the detail: types the bunches, lot and vehicle, the supervisor and labours. */
    static void fill(ReporteCosechaDetalleConTractores detalle, String racimos) {
        ((EditText) detalle.findViewById(R.id.tf_Racimos)).setText(racimos);
        // "L-0" and "ABC" are typed prefixes whose first matches become lot 501 and vehicle 5 in
        // the saved detail. The vehId field is the caja/vagon the save check asks for.
        pick(detalle.findViewById(R.id.tf_Lote), "L-0");
        pick(detalle.findViewById(R.id.vehId), "ABC");
        ((Spinner) detalle.findViewById(R.id.cmbSupervisor)).setSelection(0);
        ((Spinner) detalle.findViewById(R.id.cmbLabCosecha)).setSelection(0);
        ((Spinner) detalle.findViewById(R.id.cmbLabTractoristas)).setSelection(0);
        // Spinner selections reach their listeners through the main looper, so it is idled before
        // anything reads the chosen supervisor and labours.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cutters' list: code typed, worker tapped, hours asked on accept. */
    static void cutter(ReporteCosechaDetalleConTractores detalle, String codigo, String horas) {
        // The click starts the cutters' list for a result; the intent is only peeked so it stays
        // available to returnTo, which hands the list's result back to the detail.
        detalle.findViewById(R.id.TrabajadoresCosechaCLick).performClick();
        Intent aLista = shadowOf(detalle).peekNextStartedActivityForResult().intent;
        ListTrabajadores trabajadores = Launch.next(detalle, ListTrabajadores.class);
        ((EditText) trabajadores.findViewById(R.id.editTextView)).setText(codigo);
        ((ListView) trabajadores.findViewById(R.id.lstTrabajadores)).performItemClick(null, 0, 0);
        trabajadores.findViewById(R.id.buttonAceptar).performClick();
        // Accepting the list opens the hours dialog, which is the latest dialog at this point; the
        // hours typed here are saved as pdmtJornales.
        android.app.Dialog horasDialog = ShadowDialog.getLatestDialog();
        ((EditText) horasDialog.findViewById(R.id.tf_horas_trabajadas)).setText(horas);
        horasDialog.findViewById(R.id.btn_ok).performClick();
        HarvestTicketTest.returnTo(detalle, aLista, trabajadores);
    }

    /** The tractor drivers' list: code typed, driver tapped, hours and units in its dialog, accept. */
    static void driver(ReporteCosechaDetalleConTractores detalle, String codigo, String horas, String unidad) {
        // Same peek-then-return pattern as cutter, but for the tractor drivers' list.
        detalle.findViewById(R.id.TrabajadoresTractoresCLick).performClick();
        Intent aLista = shadowOf(detalle).peekNextStartedActivityForResult().intent;
        ListTrabajdoresTractores tractores = Launch.next(detalle, ListTrabajdoresTractores.class);
        ((EditText) tractores.findViewById(R.id.etxt_filtro_trabajador)).setText(codigo);
        ((ListView) tractores.findViewById(R.id.list_txt)).performItemClick(null, 0, 0);
        // Tapping a driver opens an AlertDialog asking for vehicle, hours and units before the
        // driver is added.
        AlertDialog datos = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) datos.findViewById(R.id.spinner_vehiculo)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) datos.findViewById(R.id.horas_mi_inf)).setText(horas);
        ((EditText) datos.findViewById(R.id.unidad_mi_inf)).setText(unidad);
        // The positive button adds the driver, and the idle lets its confirmation run. Only then
        // does aceptarCLick close the list with the driver in it.
        datos.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tractores.findViewById(R.id.aceptarCLick).performClick();
        HarvestTicketTest.returnTo(detalle, aLista, tractores);
    }

    @Test
    public void aTractorTicketSavesItsDetailCuttersAndTractorDriverAndIsUploaded() throws Exception {
        SQLiteDatabase db = tractorMasters();
        StandInServer server = StandInServer.start(0);
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        PPrincipalActivity principal = Launch.logIn();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList(principal);
        lista.findViewById(R.id.btnCrearReporte).performClick();
        ReporteCosechaConTractores ticket = Launch.next(lista, ReporteCosechaConTractores.class);
        // txtFecha shows the ticket number, which is saved as registro and also prefixes every
        // detail id.
        String numero = ((TextView) ticket.findViewById(R.id.txtFecha)).getText().toString();
        ((Spinner) ticket.findViewById(R.id.spDestino)).setSelection(1);
        ((Spinner) ticket.findViewById(R.id.spVehiculo)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Peeked for the same reason as in cutter: returnTo at the end needs the intent the ticket
        // used to open its detail.
        ticket.findViewById(R.id.DetalleCosechaCLick).performClick();
        Intent aDetalle = shadowOf(ticket).peekNextStartedActivityForResult().intent;
        ReporteCosechaDetalleConTractores detalle = Launch.next(ticket, ReporteCosechaDetalleConTractores.class);
        fill(detalle, "12");
        cutter(detalle, "C01", "8");
        driver(detalle, "T03", "6", "3");
        // The detail is saved first, and Cancelar then closes it. After returnTo hands the result
        // back to the ticket, the ticket itself is saved.
        detalle.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();
        detalle.findViewById(R.id.CancelarCLick).performClick();
        HarvestTicketTest.returnTo(ticket, aDetalle, detalle);
        ticket.findViewById(R.id.GuardarCLick).performClick();

        // The first detail of a ticket is numbered with the ticket number followed by 1. For
        // example, ticket 5008 gives detail 50081, the value every child row below points to.
        String det = numero + "1";
        // Destination position 1 is saved as clienteId 1 and vehicle position 1 as vehId 5, with
        // sync 0 on the new ticket.
        assertEquals(numero + "|12|5|1|0", HarvestTicketTest.one("SELECT registro, racimos, vehId, clienteId, sync FROM TiqueteCosecha"));
        assertEquals(det + "|12|22.5|501|5|0", HarvestTicketTest.one("SELECT idTable, racimos, ppr_lote, lotId, vehId, sync FROM Detalle_Tiquete_Fruto"));
        // One labour row per worker, ordered by traId. Cutter 201 has labour 31 and 8 hours, while
        // driver 203 has labour 34 and 6 hours. Both rows carry the detail's 12 bunches.
        assertEquals(det + "|201|31|12|8;" + det + "|203|34|12|6",
                HarvestTicketTest.one("SELECT orden_cosecha_id, traId, labId, racimos, pdmtJornales FROM LaboresReportadasTemporal ORDER BY traId"));
        // The tractor record takes vehicle 6 from the driver's dialog, driver 203, the detail's 12
        // bunches and lot 501, and points at the detail id through tiquete.
        assertEquals("6|203|12|501|" + det + "|0", HarvestTicketTest.one("SELECT vehId, traId, racimos, lotId, tiquete, sync FROM RegistroTractores"));

        try {
            principal.findViewById(R.id.cardSyncronizar).performClick();
            long hasta = System.currentTimeMillis() + 60000;
            // Only RegistroTractores is waited on, for at most 60 seconds, with the main looper
            // idled every 50 ms so posted callbacks can run. The other tables are checked straight
            // after, so they are expected to have arrived by then.
            while (server.rows("RegistroTractores").isEmpty() && System.currentTimeMillis() < hasta) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, server.rows("TiqueteCosecha").size());
            assertEquals(1, server.rows("Detalle_Tiquete_Fruto").size());
            // Two labour rows arrive, one for the cutter and one for the driver.
            assertEquals(2, server.rows("LaboresReportadasTemporal").size());
            assertEquals(1, server.rows("RegistroTractores").size());
            assertEquals("203", String.valueOf(server.rows("RegistroTractores").get(0).get("traId")));
            assertEquals("6", String.valueOf(server.rows("RegistroTractores").get(0).get("vehId")));
            // The serial executor runs tasks one at a time in order. Once this empty task
            // completes, every task queued ahead of it has finished, and the idle then runs the
            // results they posted.
            FutureTask<Void> despues = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(despues);
            despues.get(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }

    @Test
    public void deletingATractorTicketFromTheListAlsoDeletesItsTractorRecord() {
        savedTicketWithItsTractorRecord();
        // The "Eliminar" choice is picked from the long-press menu of the saved ticket's card,
        // then confirmed in the alert that follows.
        TicketPrintTest.choose(HarvestTicketTest.openList(), "Eliminar");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deletion only marks rows with eliminado 1 and resets sync to 0. The tractor record was
        // inserted with sync 1, so its 0 shows it was updated along with the ticket.
        assertEquals("1|0", HarvestTicketTest.one("SELECT eliminado, sync FROM TiqueteCosecha"));
        assertEquals("1", HarvestTicketTest.one("SELECT eliminado FROM Detalle_Tiquete_Fruto"));
        assertEquals("1|0", HarvestTicketTest.one("SELECT eliminado, sync FROM RegistroTractores"));
    }

    /** The saved ticket on the tractor screen, with a tractor record for its detail. */
    private static void savedTicketWithItsTractorRecord() {
        // TicketPrintTest.savedTicket returns the handle with a ticket already saved, and
        // configuration 8 makes the list open it on the tractor screen.
        SQLiteDatabase db = TicketPrintTest.savedTicket(106);
        HarvestTicketTest.config(db, 8, "Tractores");
        // The tractor record's tiquete is the saved ticket number with 1 appended, the id of that
        // ticket's first detail, so the delete reaches it through the detail.
        db.execSQL("INSERT INTO RegistroTractores(vehId, traId, racimos, fecha, peso, lotId, tiquete, eliminado, sync)"
                + " VALUES(6, 203, 12, '2026-12-17', 0, 501, " + TicketPrintTest.TIQUETE + "1, 0, 1)");
        db.close();
    }

    /** Long-presses the saved ticket's card in the list and picks "Editar". */
    private static ReporteCosechaConTractores edit(ListadoRemisionesActivity lista) {
        // The list was opened from the saved ticket, so the screen started by "Editar" is the
        // tractor ticket loaded with it.
        TicketPrintTest.choose(lista, "Editar");
        return Launch.next(lista, ReporteCosechaConTractores.class);
    }

    @Test
    public void aTicketSavedWithoutPayLabourOpensAndDeletingItOnItsScreenAlsoDeletesItsTractorRecord() {
        savedTicketWithItsTractorRecord();
        ReporteCosechaConTractores ticket = edit(HarvestTicketTest.openList());
        // Here the delete comes from the ticket screen's own Eliminar button, confirmed in an
        // alert, and it must still reach the tractor record.
        ticket.findViewById(R.id.EliminarCLick).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", HarvestTicketTest.one("SELECT eliminado FROM TiqueteCosecha"));
        assertEquals("1|0", HarvestTicketTest.one("SELECT eliminado, sync FROM RegistroTractores"));
    }

    @Test
    public void aSavedTicketWithoutDetailsOpensWhenTheTicketTakesAWagon() {
        SQLiteDatabase db = TicketPrintTest.savedTicket(106);
        HarvestTicketTest.config(db, 8, "Tractores");
        // Configuration 197 "Si" makes a ticket require a wagon. With every detail row deleted,
        // the ticket must still open from the list.
        HarvestTicketTest.config(db, 197, "Si");
        db.execSQL("DELETE FROM Detalle_Tiquete_Fruto");
        db.close();
        ReporteCosechaConTractores ticket = edit(HarvestTicketTest.openList());

        // The number is loaded from the saved ticket while the plate stays empty, since there is
        // no detail to take it from.
        assertEquals(TicketPrintTest.TIQUETE, ((TextView) ticket.findViewById(R.id.txtFecha)).getText().toString());
        assertEquals("", ((TextView) ticket.findViewById(R.id.txtPlaca)).getText().toString());
    }

    @Test
    public void aDetailBuiltFromTheTemporaryHarvestTakesTheCheckedRowsOfTheLotAndMarksThemTaken() {
        SQLiteDatabase db = tractorMasters();
        // The temporary rows are dated today, and fecha_corte of the detail built from them is
        // asserted against this same value.
        String hoy = Util.fechaActualSinHora();
        // the cutter's bunches and the tractor driver's trip, kept per worker until a ticket takes them
        db.execSQL("INSERT INTO DetalleTemporalCosecha(_id, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tiqDetalleID, estId)"
                + " VALUES(1, ?, 201, 31, 501, 1, 5, 12, 12, 8, 5, 0, 1)", new Object[]{hoy});
        // tiqDetalleID 0 marks a temporary row as not yet taken by a ticket. This second row is
        // the driver's, and its tractorId 6 becomes the vehId of the tractor record.
        db.execSQL("INSERT INTO DetalleTemporalCosecha(_id, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, estId)"
                + " VALUES(2, ?, 203, 34, 501, 1, 5, 12, 12, 6, 5, 6, 0, 1)", new Object[]{hoy});
        db.close();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();
        lista.findViewById(R.id.btnCrearReporte).performClick();
        ReporteCosechaConTractores ticket = Launch.next(lista, ReporteCosechaConTractores.class);
        String numero = ((TextView) ticket.findViewById(R.id.txtFecha)).getText().toString();
        ticket.findViewById(R.id.DetalleCosechaTemporalCLick).performClick();
        // Building from the temporary harvest is refused with a toast until a destination is
        // chosen.
        assertEquals("Debe seleccionar un Destino", ShadowToast.getTextOfLatestToast());
        ((Spinner) ticket.findViewById(R.id.spDestino)).setSelection(1);
        ((Spinner) ticket.findViewById(R.id.spVehiculo)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        ticket.findViewById(R.id.DetalleCosechaTemporalCLick).performClick();
        Intent aTemporal = shadowOf(ticket).peekNextStartedActivityForResult().intent;
        ReporteCosechaDesdeTemporal temporal = Launch.next(ticket, ReporteCosechaDesdeTemporal.class);
        // The labour, the second selector and the lot are each set to their first entry. The
        // looper is idled after every selection so each listener finishes before the next one.
        for (int id : new int[]{R.id.spCosehaUno, R.id.spCosechaCuatro, R.id.cmbOrdenCosechaLote}) {
            ((Spinner) temporal.findViewById(id)).setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only one line is listed for the chosen labour, and its bunches total 12.0.
        assertEquals(1, ((ListView) temporal.findViewById(R.id.lvCosechaUno)).getAdapter().getCount());
        assertEquals("12.0", ((TextView) temporal.findViewById(R.id.tvRacUno)).getText().toString());
        temporal.findViewById(R.id.guardarDetalle).performClick();
        HarvestTicketTest.returnTo(ticket, aTemporal, temporal);
        ticket.findViewById(R.id.GuardarCLick).performClick();

        String det = numero + "1";
        assertEquals(numero + "|12|5|1", HarvestTicketTest.one("SELECT registro, racimos, vehId, clienteId FROM TiqueteCosecha"));
        // fecha_corte is copied from the temporary rows' date, here today.
        assertEquals(det + "|" + hoy + "|12|22.5|501|5|0", HarvestTicketTest.one("SELECT idTable, fecha_corte, racimos, ppr_lote, lotId, vehId, sync FROM Detalle_Tiquete_Fruto"));
        assertEquals(det + "|201|31|12|8;" + det + "|203|34|12|6",
                HarvestTicketTest.one("SELECT orden_cosecha_id, traId, labId, racimos, pdmtJornales FROM LaboresReportadasTemporal ORDER BY traId"));
        assertEquals("6|203|12|501|" + det, HarvestTicketTest.one("SELECT vehId, traId, racimos, lotId, tiquete FROM RegistroTractores"));
        // Both temporary rows now point at the new detail with sync 0, which keeps them out of any
        // later detail.
        assertEquals(det + "|0;" + det + "|0", HarvestTicketTest.one("SELECT tiqDetalleID, sync FROM DetalleTemporalCosecha ORDER BY _id"));

        // taken rows are offered no more: a second detail finds no lot and saves nothing
        ticket.findViewById(R.id.DetalleCosechaTemporalCLick).performClick();
        ReporteCosechaDesdeTemporal otra = Launch.next(ticket, ReporteCosechaDesdeTemporal.class);
        // With every row taken, the lot spinner offers nothing, and saving this empty detail
        // leaves the count of details at 1.
        assertEquals(0, ((Spinner) otra.findViewById(R.id.cmbOrdenCosechaLote)).getCount());
        otra.findViewById(R.id.guardarDetalle).performClick();
        assertEquals("1", HarvestTicketTest.one("SELECT COUNT(*) FROM Detalle_Tiquete_Fruto"));
    }

    @Test
    public void everyTemporaryRowStartsTickedAndOneUntickedStaysOutOfTheDetail() {
        SQLiteDatabase db = tractorMasters();
        String hoy = Util.fechaActualSinHora();
        // Two different cutters, 201 with 12 bunches and 202 with 8, in the same labour and lot.
        for (int[] fila : new int[][]{{1, 201, 12}, {2, 202, 8}}) {
            db.execSQL("INSERT INTO DetalleTemporalCosecha(_id, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tiqDetalleID, estId)"
                    + " VALUES(?, ?, ?, 31, 501, 1, 5, 12, ?, 8, 5, 0, 1)", new Object[]{fila[0], hoy, fila[1], fila[2]});
        }
        db.close();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();
        lista.findViewById(R.id.btnCrearReporte).performClick();
        ReporteCosechaConTractores ticket = Launch.next(lista, ReporteCosechaConTractores.class);
        ReporteCosechaDesdeTemporal temporal = fromTemporary(ticket);
        ListView filas = temporal.findViewById(R.id.lvCosechaUno);
        // Without a measure and layout the ListView creates no child views, so the checkboxes
        // could not be read or clicked.
        filas.measure(0, 0);
        filas.layout(0, 0, 1080, 1920);
        assertEquals(2, filas.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(true, ((android.widget.CheckBox) filas.getChildAt(i).findViewById(R.id.checkBox)).isChecked());
        }
        // With both rows ticked, the total is 12 + 8 = 20.0.
        assertEquals("20.0", ((TextView) temporal.findViewById(R.id.tvRacUno)).getText().toString());

        // Unticking the second row removes its 8 bunches, leaving 12.0, and the saved detail takes
        // only worker 201.
        filas.getChildAt(1).findViewById(R.id.checkBox).performClick();
        assertEquals("12.0", ((TextView) temporal.findViewById(R.id.tvRacUno)).getText().toString());
        temporal.findViewById(R.id.guardarDetalle).performClick();

        String det = ((TextView) ticket.findViewById(R.id.txtFecha)).getText().toString() + "1";
        assertEquals(det + "|201", HarvestTicketTest.one("SELECT orden_cosecha_id, traId FROM LaboresReportadasTemporal"));
        // Only the ticked row 1 is marked with the detail id. Row 2 keeps 0 and stays available
        // for a later ticket.
        assertEquals("1|" + det + ";2|0", HarvestTicketTest.one("SELECT _id, tiqDetalleID FROM DetalleTemporalCosecha ORDER BY _id"));
    }

    @Test
    public void aListedLineTakesEveryTemporaryRowThatItSums() {
        SQLiteDatabase db = tractorMasters();
        // Two rows for the same worker 201 in the same labour and lot, with 12 and 8 bunches.
        for (int[] fila : new int[][]{{1, 12}, {2, 8}}) {
            db.execSQL("INSERT INTO DetalleTemporalCosecha(_id, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tiqDetalleID, estId)"
                    + " VALUES(?, ?, 201, 31, 501, 1, 5, 12, ?, 8, 5, 0, 1)", new Object[]{fila[0], Util.fechaActualSinHora(), fila[1]});
        }
        db.close();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();
        lista.findViewById(R.id.btnCrearReporte).performClick();
        ReporteCosechaConTractores ticket = Launch.next(lista, ReporteCosechaConTractores.class);
        ReporteCosechaDesdeTemporal temporal = fromTemporary(ticket);
        // The two rows are summed into one listed line of 20.0.
        assertEquals(1, ((ListView) temporal.findViewById(R.id.lvCosechaUno)).getAdapter().getCount());
        assertEquals("20.0", ((TextView) temporal.findViewById(R.id.tvRacUno)).getText().toString());
        temporal.findViewById(R.id.guardarDetalle).performClick();

        String det = ((TextView) ticket.findViewById(R.id.txtFecha)).getText().toString() + "1";
        // The single labour row carries the summed 20 bunches, and both temporary rows it sums are
        // marked with the detail id.
        assertEquals(det + "|201|20", HarvestTicketTest.one("SELECT orden_cosecha_id, traId, racimos FROM LaboresReportadasTemporal"));
        assertEquals("1|" + det + ";2|" + det, HarvestTicketTest.one("SELECT _id, tiqDetalleID FROM DetalleTemporalCosecha ORDER BY _id"));
    }

    /** The ticket's destination and vehicle, then a detail from the temporary harvest with the first labour and lot. */
    private static ReporteCosechaDesdeTemporal fromTemporary(ReporteCosechaConTractores ticket) {
        ((Spinner) ticket.findViewById(R.id.spDestino)).setSelection(1);
        ((Spinner) ticket.findViewById(R.id.spVehiculo)).setSelection(1);
        // Unlike the upload test, only the labour and lot spinners are set on the temporary
        // screen, each followed by an idle so its listener runs.
        shadowOf(Looper.getMainLooper()).idle();
        ticket.findViewById(R.id.DetalleCosechaTemporalCLick).performClick();
        ReporteCosechaDesdeTemporal temporal = Launch.next(ticket, ReporteCosechaDesdeTemporal.class);
        for (int id : new int[]{R.id.spCosehaUno, R.id.cmbOrdenCosechaLote}) {
            ((Spinner) temporal.findViewById(id)).setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return temporal;
    }

    /**
     * Message of the latest AlertDialog as a string; String.valueOf turns a missing message into
     * "null" rather than throwing.
     */
    static String alerta() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void theTractorDetailAndTheDriversListRefuseWhatIsMissing() {
        SQLiteDatabase db = tractorMasters();
        // Configuration 197 "Si" applies only to the first ticket and is removed through
        // HarvestTicketTest.write before the second one.
        HarvestTicketTest.config(db, 197, "Si");
        db.close();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();
        // configuration 197: a detail needs the ticket's wagon first
        lista.findViewById(R.id.btnCrearReporte).performClick();
        ReporteCosechaConTractores conVagon = Launch.next(lista, ReporteCosechaConTractores.class);
        ((Spinner) conVagon.findViewById(R.id.spDestino)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        conVagon.findViewById(R.id.DetalleCosechaCLick).performClick();
        // With a wagon required and none chosen on the ticket, opening a detail is refused with
        // this toast.
        assertEquals("Seleccione una caja/vagon", ShadowToast.getTextOfLatestToast());
        HarvestTicketTest.write("DELETE FROM configCosecha WHERE idVariableConfig = 197");

        lista.findViewById(R.id.btnCrearReporte).performClick();
        ReporteCosechaConTractores ticket = Launch.next(lista, ReporteCosechaConTractores.class);
        ((Spinner) ticket.findViewById(R.id.spDestino)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ticket.findViewById(R.id.DetalleCosechaCLick).performClick();
        ReporteCosechaDetalleConTractores detalle = Launch.next(ticket, ReporteCosechaDetalleConTractores.class);
        ((Spinner) detalle.findViewById(R.id.cmbLabTractoristas)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // averaged pay (configuration 15): no drivers before the bunches
        detalle.findViewById(R.id.TrabajadoresTractoresCLick).performClick();
        assertEquals("Diligencia primero una cantidad de racimos", alerta());
        // Every activity started so far is drained. An explicit component on any of them would
        // mean the drivers' list opened anyway.
        for (Intent i; (i = shadowOf(detalle).getNextStartedActivity()) != null; ) {
            assertEquals(null, i.getComponent());
        }

        ((EditText) detalle.findViewById(R.id.tf_Racimos)).setText("12");
        pick(detalle.findViewById(R.id.tf_Lote), "L-0");
        ((Spinner) detalle.findViewById(R.id.cmbSupervisor)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // With bunches, lot and supervisor filled but no wagon picked, saving is refused with the
        // supervisor and wagon message.
        detalle.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();
        assertEquals("Seleccione un supervisor y una caja/vagon.", alerta());
        pick(detalle.findViewById(R.id.vehId), "ABC");
        detalle.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();
        assertEquals("Seleccione los trabajadores para la cosecha", alerta());
        ((EditText) detalle.findViewById(R.id.tf_Racimos)).setText("");
        // With empty bunches and still no workers, the bunch message is shown, so bunches are
        // checked before workers.
        detalle.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();
        assertEquals("Digite la cantidad de racimos.", alerta());

        ((EditText) detalle.findViewById(R.id.tf_Racimos)).setText("12");
        detalle.findViewById(R.id.TrabajadoresTractoresCLick).performClick();
        ListTrabajdoresTractores conductores = Launch.next(detalle, ListTrabajdoresTractores.class);
        // Searching with an empty filter is refused with a toast.
        conductores.findViewById(R.id.buscarTrabajador).performClick();
        assertEquals("Ingrese primero un caracter", ShadowToast.getTextOfLatestToast());
        ((EditText) conductores.findViewById(R.id.etxt_filtro_trabajador)).setText("T03");
        ListView encontrados = conductores.findViewById(R.id.list_txt);
        encontrados.performItemClick(null, 0, 0);
        AlertDialog datos = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) datos.findViewById(R.id.unidad_mi_inf)).setText("3");
        // Accepting the driver's dialog with units but no hours is refused with an alert, and
        // nothing is added.
        datos.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Debe digitar primero un número de horas", alerta());
        // Tapping the same driver again opens a fresh dialog, so the latest one is fetched again
        // before it is filled.
        encontrados.performItemClick(null, 0, 0);
        datos = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) datos.findViewById(R.id.horas_mi_inf)).setText("6");
        ((EditText) datos.findViewById(R.id.unidad_mi_inf)).setText("3");
        datos.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Se agregó el código : T03 Correctamente", ShadowToast.getTextOfLatestToast());
        // A third tap on a driver already in the list is refused as a duplicate.
        encontrados.performItemClick(null, 0, 0);
        assertEquals("No Se agregó el trabajador : T03, porque ya existe en la lista", alerta());
        // HarvestTicketTest.one gives an empty string when a query finds no row, so the joined
        // result shows that neither a detail nor a tractor record was saved.
        assertEquals("", HarvestTicketTest.one("SELECT idTable FROM Detalle_Tiquete_Fruto") + HarvestTicketTest.one("SELECT _id FROM RegistroTractores"));
    }
}
