/*
 * Drives the harvest ticket screens ("remisiones") through their UI. masters() seeds a company
 * with one lot, two workers, three labours, a vehicle and a client, then tests log in and reach
 * ListadoRemisionesActivity. From there newTicket() opens ReporteCosecha, and detail() adds a lot
 * detail with bunches and cutters through ReporteCosechaDetalle and ListTrabajadores. Screens
 * started for a result receive it only through returnTo(), so each child must finish before its
 * parent goes on. one() and write() read and change the app database directly to check or prepare
 * state between taps. detailMenu() and write() are also used from other tests in the package.
 */
package siam.sigaind.com.siiam.Remisiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import server.StandInServer;
import siam.sigaind.com.siiam.Censos.CensoProduccion;
import siam.sigaind.com.siiam.Ciclos.CiclosCosecha;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadPostCosecha;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.Menu.MenuCosecha;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.Menu.produccionFragmentMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteCosecha;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaDetalleConTractores;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaDetalle;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;
import siam.sigaind.com.siiam.Tiquete_Bascula;

/** Harvest ticket ("remisión"): list, new ticket, detail with lot, workers and bunches, save. */
@RunWith(RobolectricTestRunner.class)
public class HarvestTicketTest {

    /** Company of Launch plus the master rows the harvest screens read. */
    static SQLiteDatabase masters(int... modulos) {
        // The numbers passed in are module ids handed to Launch.seed. Module 106 is the one whose
        // rights the "Remisiones" card checks in the configuration test.
        SQLiteDatabase db = Launch.seed(modulos);
        // The lot's idTabla, 501, not its _id, is what saved details and labour rows store as
        // lotId. Its 22.5 is copied into ppr_lote.
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, lotPPr, estId) VALUES(1, 501, 'L-01', 'Lote uno', 22.5, 1)");
        // ecoId 9 is copied from the worker into his labour row on save.
        db.execSQL("INSERT INTO Trabajadores(_id, traCodigo, traNombre, ecoId, estId) VALUES(201, 'C01', 'Pedro Cortes', 9, 1)");
        db.execSQL("INSERT INTO Trabajadores(_id, traCodigo, traNombre, ecoId, estId) VALUES(202, 'A02', 'Juan Alzate', 9, 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(31, 'COS', 'Corte', 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(32, 'ALC', 'Alce', 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(33, 'DES', 'Descargue', 1)");
        db.execSQL("INSERT INTO Vehiculos(_id, placa, estId) VALUES(5, 'ABC123', 1)");
        db.execSQL("INSERT INTO Clientes(_id, nmCliente, estId, activoRemision) VALUES(1, 'Extractora Norte', 1, 1)");
        // Variables 9 to 11 point at the three labour ids above. A saved cutter's labour row gets
        // labId 31.
        config(db, 9, "31");
        config(db, 10, "32");
        config(db, 11, "33");
        return db;
    }

    /**
     * Adds one harvest configuration value for Launch's company. Tests call it to switch screen
     * behaviour before the screen is opened.
     */
    static void config(SQLiteDatabase db, int variable, String valor) {
        ContentValues row = new ContentValues();
        row.put("empId", Launch.EMPRESA);
        row.put("idVariableConfig", variable);
        row.put("valor", valor);
        db.insert("configCosecha", null, row);
    }

    /** Launcher → log in → Agrícola → production tab → "Remisiones" card. */
    static ListadoRemisionesActivity openList() {
        // Logs in fresh and walks to the list; openList(principal) does the walk for a test that
        // keeps the main screen.
        return openList(Launch.logIn());
    }

    /** The list's "+" on a plain (non-tractor) company: a new ticket. */
    static ReporteCosecha newTicket(ListadoRemisionesActivity lista) {
        // Without configuration 8 set to "Tractores", the "+" button opens ReporteCosecha, not the
        // tractor report.
        lista.findViewById(R.id.btnCrearReporte).performClick();
        return Launch.next(lista, ReporteCosecha.class);
    }

    static ListadoRemisionesActivity openList(PPrincipalActivity principal) {
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        // Idling the main looper lets the ViewPager attach its fragments, so the production
        // fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        produccionFragmentMenu produccion = null;
        // Takes the last produccionFragmentMenu the fragment manager holds; the card is looked up
        // in that fragment's view.
        for (Fragment f : agricola.getSupportFragmentManager().getFragments()) {
            if (f instanceof produccionFragmentMenu) produccion = (produccionFragmentMenu) f;
        }
        produccion.getView().findViewById(R.id.crv_remisiones).performClick();
        return Launch.next(agricola, ListadoRemisionesActivity.class);
    }

    /**
     * Returns every row: columns joined by "|" and rows by ";", for example "a|1;b|2". A query
     * with no rows returns "", and a null column shows as "null".
     */
    static String one(String sql) {
        try (SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
             Cursor c = db.rawQuery(sql, null)) {
            StringBuilder out = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
                out.append(c.isLast() ? "" : ";");
            }
            return out.toString();
        }
    }

    /** Hands the result of {@code child} back to the screen that started it. */
    static void returnTo(Activity parent, Intent started, Activity child) {
        // Robolectric does not deliver activity results by itself. This passes the child's result
        // code and data to the parent's onActivityResult, matched by the intent that started the
        // child.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** On the ticket screen: opens a detail, types the bunches, picks the cutter by code, saves and goes back. */
    static ReporteCosechaDetalle detail(ReporteCosecha reporte, String racimos, String... cortadores) {
        reporte.findViewById(R.id.DetalleCosechaCLick).performClick();
        // The intent is captured before Launch.next consumes it, because returnTo needs it to
        // match the result.
        Intent aDetalle = shadowOf(reporte).peekNextStartedActivityForResult().intent;
        ReporteCosechaDetalle detalle = Launch.next(reporte, ReporteCosechaDetalle.class);
        // Lets the detail screen finish loading its lists before typing.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) detalle.findViewById(R.id.guardarPesoRacimos)).setText(racimos);
        for (String codigo : cortadores) {
            detalle.findViewById(R.id.TrabajadoresCosechaCLick).performClick();
            Intent aLista = shadowOf(detalle).peekNextStartedActivityForResult().intent;
            ListTrabajadores trabajadores = Launch.next(detalle, ListTrabajadores.class);
            ((EditText) trabajadores.findViewById(R.id.editTextView)).setText(codigo);
            ListView encontrados = trabajadores.findViewById(R.id.lstTrabajadores);
            assertEquals(1, encontrados.getAdapter().getCount());
            encontrados.performItemClick(null, 0, 0);
            trabajadores.findViewById(R.id.buttonAceptar).performClick();
            returnTo(detalle, aLista, trabajadores);
        }
        // Saving writes the detail and its labour rows; cancel then closes the screen so it has a
        // result to return.
        detalle.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();
        detalle.findViewById(R.id.CancelarCLick).performClick();
        returnTo(reporte, aDetalle, detalle);
        // Lets the ticket screen refresh its detail list after the result arrives.
        shadowOf(Looper.getMainLooper()).idle();
        return detalle;
    }

    @Test
    public void newTicketWithOneLotAndACutterIsSavedWithItsDetailAndLabourAndUploaded() throws Exception {
        SQLiteDatabase db = masters(106);
        StandInServer server = StandInServer.start(0);
        // Points the app's configured server at the StandInServer before login, so the sync card
        // uploads there.
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        PPrincipalActivity principal = Launch.logIn();
        ListadoRemisionesActivity lista = openList(principal);
        // A company with no tickets shows the "not found" label.
        assertEquals(android.view.View.VISIBLE, lista.findViewById(R.id.tvNotFound).getVisibility());

        ReporteCosecha reporte = newTicket(lista);
        String numero = ((TextView) reporte.findViewById(R.id.txtNumTiquete)).getText().toString();
        // The asserted prefix of a new ticket number is "12"; the number is kept to predict the
        // ids derived from it.
        assertTrue(numero, numero.startsWith("12"));

        detail(reporte, "12", "C01");

        reporte.findViewById(R.id.GuardarCLick).performClick();
        AlertDialog imprimir = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the print prompt saves without printing.
        imprimir.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // supId_creacion 12 is the value seeding gives the logged-in user; the ticket's bunches
        // equal its single detail's 12.
        assertEquals(numero + "|12|5|1|12|0|0", one("SELECT registro, racimos, vehId, clienteId, supId_creacion, sync, eliminado FROM TiqueteCosecha"));
        // A detail's idTable is the ticket number followed by the detail's position. For ticket
        // 1234, the first detail would be 12341.
        assertEquals(numero + "1|12|22.5|501|0", one("SELECT idTable, racimos, ppr_lote, lotId, sync FROM Detalle_Tiquete_Fruto WHERE registro_tiquete = " + numero));
        // The labour row links to the detail through orden_cosecha_id and takes labour 31, lot 501
        // and the worker's ecoId 9.
        assertEquals(numero + "1|201|31|501|9|12|0", one("SELECT orden_cosecha_id, traId, labId, lotId, ecoId, supId, sync FROM LaboresReportadasTemporal"));

        try {
            principal.findViewById(R.id.cardSyncronizar).performClick();
            // Sync runs off the main thread. The loop polls for up to 60 seconds, idling the main
            // looper each round so posted callbacks run.
            long hasta = System.currentTimeMillis() + 60000;
            while ((server.rows("TiqueteCosecha").isEmpty() || server.rows("Detalle_Tiquete_Fruto").isEmpty()
                    || server.rows("LaboresReportadasTemporal").isEmpty()) && System.currentTimeMillis() < hasta) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, server.rows("TiqueteCosecha").size());
            assertEquals(numero, String.valueOf(server.rows("TiqueteCosecha").get(0).get("registro")));
            assertEquals(1, server.rows("Detalle_Tiquete_Fruto").size());
            assertEquals("12", String.valueOf(server.rows("Detalle_Tiquete_Fruto").get(0).get("racimos")));
            assertEquals(1, server.rows("LaboresReportadasTemporal").size());
            assertEquals("201", String.valueOf(server.rows("LaboresReportadasTemporal").get(0).get("traId")));
            // lets the rest of the sync run out before the next test (the serial executor runs in order)
            FutureTask<Void> despues = new FutureTask<>(() -> null);
            // The serial executor runs tasks in submission order, so this empty task finishing
            // means every sync task queued before it has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(despues);
            despues.get(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }
    /**
     * Two refusals on the detail screen, and nothing written to either table.
     */
    @Test
    public void aDetailNeedsACutterAndItsBunches() {
        masters(106).close();
        ListadoRemisionesActivity lista = openList();
        ReporteCosecha reporte = newTicket(lista);
        reporte.findViewById(R.id.DetalleCosechaCLick).performClick();
        ReporteCosechaDetalle detalle = Launch.next(reporte, ReporteCosechaDetalle.class);
        shadowOf(Looper.getMainLooper()).idle();

        // the bunches come from the number keyboard, whose decimal key types nothing here
        detalle.findViewById(R.id.tecladoRacimosCick).performClick();
        Intent aTeclado = shadowOf(detalle).peekNextStartedActivityForResult().intent;
        TecladoNumeros teclado = Launch.next(detalle, TecladoNumeros.class);
        // The keys typed are 1, the decimal key, and 2; the field ends as "12".
        for (int tecla : new int[]{R.id.teclaUno, R.id.teclaPto, R.id.teclaDos}) teclado.findViewById(tecla).performClick();
        teclado.findViewById(R.id.teclaAceptar).performClick();
        returnTo(detalle, aTeclado, teclado);
        assertEquals("12", ((EditText) detalle.findViewById(R.id.guardarPesoRacimos)).getText().toString());
        detalle.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();
        // The first refusal: bunches are filled in but no worker has been chosen.
        assertEquals("Seleccione los trabajadores para la cosecha", ShadowToast.getTextOfLatestToast());

        detalle.findViewById(R.id.TrabajadoresCosechaCLick).performClick();
        Intent aLista = shadowOf(detalle).peekNextStartedActivityForResult().intent;
        ListTrabajadores trabajadores = Launch.next(detalle, ListTrabajadores.class);
        ((EditText) trabajadores.findViewById(R.id.editTextView)).setText("Pedro");
        ((ListView) trabajadores.findViewById(R.id.lstTrabajadores)).performItemClick(null, 0, 0);
        ((ListView) trabajadores.findViewById(R.id.lstTrabajadores)).performItemClick(null, 0, 0);
        assertEquals("No Se agrego el trabajador : C01, porque ya existe en la lista", ShadowToast.getTextOfLatestToast());
        trabajadores.findViewById(R.id.buttonAceptar).performClick();
        returnTo(detalle, aLista, trabajadores);
        ((EditText) detalle.findViewById(R.id.guardarPesoRacimos)).setText("");
        // The second refusal: a worker has been chosen but the bunches field is empty.
        detalle.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();
        assertEquals("Digite la cantidad de racimos", ShadowToast.getTextOfLatestToast());
        // Both queries return "" only when neither table has a row.
        assertEquals("", one("SELECT idTable FROM Detalle_Tiquete_Fruto") + one("SELECT _id FROM LaboresReportadasTemporal"));
    }

    /**
     * Checks run in order: vehicle, then details, then the right to update. The saved ticket's
     * bunches are the sum of its details, and a processed ticket cannot be saved again.
     */
    @Test
    public void savingTheTicketNeedsAVehicleDetailsAndTheRightAndAddsUpTheBunchesOfItsDetails() {
        SQLiteDatabase db = masters(106);
        // With no vehicle rows, the first save is refused before anything else is checked.
        db.execSQL("DELETE FROM Vehiculos");
        db.close();
        ListadoRemisionesActivity lista = openList();
        newTicket(lista).findViewById(R.id.GuardarCLick).performClick();
        assertEquals("Seleccione primero un Vehiculo ", ShadowToast.getTextOfLatestToast());

        write("INSERT INTO Vehiculos(_id, placa, estId) VALUES(5, 'ABC123', 1)");
        // A new ticket screen is opened so it reloads the vehicle list that was just restored.
        ReporteCosecha reporte = newTicket(lista);
        String numero = ((TextView) reporte.findViewById(R.id.txtNumTiquete)).getText().toString();
        reporte.findViewById(R.id.GuardarCLick).performClick();
        assertEquals("Ingrese los trabajadores de cosecha ", ShadowToast.getTextOfLatestToast());

        detail(reporte, "12", "C01");
        // The second detail has two cutters, so it produces two labour rows.
        detail(reporte, "8", "A02", "C01");
        // With the update right off, the save is refused and no ticket row is written.
        write("UPDATE permisos SET actualizar = 0");
        reporte.findViewById(R.id.GuardarCLick).performClick();
        assertEquals("No tiene permisos para insertar registros", ShadowToast.getTextOfLatestToast());
        assertEquals("", one("SELECT registro FROM TiqueteCosecha"));

        write("UPDATE permisos SET actualizar = 1");
        reporte.findViewById(R.id.GuardarCLick).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // 12 + 8 = 20 bunches over the two details.
        assertEquals("20", one("SELECT racimos FROM TiqueteCosecha WHERE registro = " + numero));
        assertEquals(numero + "1|12;" + numero + "2|8", one("SELECT idTable, racimos FROM Detalle_Tiquete_Fruto ORDER BY idTable"));
        assertEquals(numero + "1|201;" + numero + "2|201;" + numero + "2|202",
                one("SELECT orden_cosecha_id, traId FROM LaboresReportadasTemporal ORDER BY orden_cosecha_id, traId"));

        // a processed ticket opened again from the list keeps its values
        write("UPDATE TiqueteCosecha SET procesado = 1");
        // A fresh list is built so it reads the ticket that was just marked processed.
        ListadoRemisionesActivity otraVez = Robolectric.buildActivity(ListadoRemisionesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = otraVez.findViewById(R.id.rvRemisiones);
        rv.measure(0, 0);
        // Measuring and laying out the RecyclerView creates the view holder that gets
        // long-pressed.
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.c_remision).performLongClick();
        TicketPrintTest.pick("Editar");
        ReporteCosecha edicion = Launch.next(otraVez, ReporteCosecha.class);
        assertEquals(numero, ((TextView) edicion.findViewById(R.id.txtNumTiquete)).getText().toString());
        assertEquals(2, ((ListView) edicion.findViewById(R.id.listAgregados)).getAdapter().getCount());
        // Removing a detail in the database would change the ticket's total if the save went
        // through; the unchanged 20 below shows it was refused.
        write("DELETE FROM Detalle_Tiquete_Fruto WHERE idTable = " + numero + "2");
        edicion.findViewById(R.id.GuardarCLick).performClick();
        assertEquals("Este tiquete no se puede Actualizar porque ya esta procesado. ", ShadowToast.getTextOfLatestToast());
        assertEquals("20", one("SELECT racimos FROM TiqueteCosecha"));
    }

    @Test
    public void theCardNeedsTheRightAndConfiguration8PicksTheTractorReportWhereTheNumberCanChange() {
        // No module rights are seeded, so the "Remisiones" card must refuse.
        masters().close();
        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : agricola.getSupportFragmentManager().getFragments()) {
            if (f instanceof produccionFragmentMenu) f.getView().findViewById(R.id.crv_remisiones).performClick();
        }
        assertEquals("No tiene permisos sobre el módulo de remisones. ", ShadowToast.getTextOfLatestToast());
        // Drains every activity started from the menu and asserts that none of them named a
        // screen.
        for (Intent i; (i = shadowOf(agricola).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent() == null ? null : i.getComponent().getClassName(), i.getComponent());
        }

        // Grants module 106 to the user group and sets configuration 8 to "Tractores" before the
        // list is opened.
        write("INSERT INTO permisos(gusuId, modId, lectura, escritura, actualizar, eliminar) VALUES(3, 106, 1, 1, 1, 1)");
        write("INSERT INTO configCosecha(empId, idVariableConfig, valor) VALUES(7, 8, 'Tractores')");
        ListadoRemisionesActivity lista = openList();
        lista.findViewById(R.id.btnCrearReporte).performClick();
        ReporteCosechaConTractores tractores = Launch.next(lista, ReporteCosechaConTractores.class);
        // On the tractor report the ticket number is shown in the view with id txtFecha.
        TextView numero = tractores.findViewById(R.id.txtFecha);
        assertTrue(numero.getText().toString().startsWith("12"));

        tractores.findViewById(R.id.CambioNumRemisionCLick).performClick();
        Dialog cambio = ShadowDialog.getLatestDialog();
        ((EditText) cambio.findViewById(R.id.txtInsertarNum)).setText("12A");
        cambio.findViewById(R.id.btnAceptarPe).performClick();
        assertTrue(numero.getText().toString().startsWith("12"));
        ((EditText) cambio.findViewById(R.id.txtInsertarNum)).setText("4455");
        cambio.findViewById(R.id.btnAceptarPe).performClick();
        assertEquals("4455", numero.getText().toString());
        assertEquals("Se cambio con éxito el número de la remisión.", ShadowToast.getTextOfLatestToast());

        // the ticket is saved under the new number when its first detail is opened
        ((Spinner) tractores.findViewById(R.id.spDestino)).setSelection(1);
        ((Spinner) tractores.findViewById(R.id.spVehiculo)).setSelection(1);
        // Lets the spinner selections reach their listeners before the detail button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tractores.findViewById(R.id.DetalleCosechaCLick).performClick();
        // Opening the first detail stores the ticket under the changed number, with the vehicle
        // and client chosen above.
        assertEquals("4455|5|1|12|0", one("SELECT registro, vehId, clienteId, supId_creacion, sync FROM TiqueteCosecha"));
        Intent detalle = shadowOf(tractores).getNextStartedActivity();
        assertEquals(ReporteCosechaDetalleConTractores.class.getName(), detalle.getComponent().getClassName());
        assertEquals("4455", detalle.getStringExtra("numTiquete"));

        // Once a detail exists for 4455, the change-number button only shows a refusal.
        write("INSERT INTO Detalle_Tiquete_Fruto(idTable, racimos, lotId, registro_tiquete) VALUES(44551, 3, 501, 4455)");
        tractores.findViewById(R.id.CambioNumRemisionCLick).performClick();
        assertEquals("No puede cambiar el número de la remisión.", ShadowToast.getTextOfLatestToast());
        assertEquals("4455", numero.getText().toString());
    }

    @Test
    public void cancelOnANewTicketOpensTheHarvestMenuWhoseEntriesOpenTheirScreens() {
        // Rights for every module the harvest menu's entries need.
        masters(106, 107, 108, 123, 127).close();
        ListadoRemisionesActivity lista = openList();
        ReporteCosecha reporte = newTicket(lista);
        reporte.findViewById(R.id.CancelarCLick).performClick();
        MenuCosecha menu = Launch.next(reporte, MenuCosecha.class);
        int[] entradas = {R.id.CiclosCosechaClick, R.id.CiclosCensoProduccionClick, R.id.TiqueteCosechaClick,
                R.id.EvaluacionCalidadPostCosechaClick, R.id.cosechaClick};
        Class<?>[] pantallas = {CiclosCosecha.class, CensoProduccion.class, Tiquete_Bascula.class,
                EvaluacionCalidadPostCosecha.class, ReporteCosecha.class};
        // Each entry must start its own screen; Launch.next fails otherwise.
        for (int i = 0; i < entradas.length; i++) {
            menu.findViewById(entradas[i]).performClick();
            Launch.next(menu, pantallas[i].asSubclass(Activity.class));
        }
        menu.findViewById(R.id.SalirClick).performClick();
        assertTrue(menu.isFinishing());
    }

    /** Long-presses the detail at {@code posicion} of the ticket and taps the menu item titled {@code titulo}. */
    static long detailMenu(ReporteCosecha reporte, int posicion, String titulo) {
        ListView detalles = reporte.findViewById(R.id.listAgregados);
        detalles.measure(0, 0);
        detalles.layout(0, 0, 1080, 1920);
        detalles.showContextMenuForChild(detalles.getChildAt(posicion));
        ListView opciones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < opciones.getAdapter().getCount(); i++) {
            if (titulo.equals(String.valueOf(opciones.getAdapter().getItem(i)))) opciones.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return detalles.getAdapter().getItemId(posicion);
    }

    @Test
    public void theDetailMenuEditsOnEditarAndDeletesOnEliminarAndTheTicketShowsNoTractorButton() {
        masters(106).close();
        ListadoRemisionesActivity lista = openList();
        ReporteCosecha reporte = newTicket(lista);
        // On a plain ticket the temporary-detail and change-number buttons are hidden.
        assertEquals(View.GONE, reporte.findViewById(R.id.DetalleCosechaTemporalCLick).getVisibility());
        assertEquals(View.GONE, reporte.findViewById(R.id.CambioNumRemisionCLick).getVisibility());
        detail(reporte, "12", "C01");
        detail(reporte, "8", "A02");

        long editado = detailMenu(reporte, 0, "Editar");
        ReporteCosechaDetalle edicion = Launch.next(reporte, ReporteCosechaDetalle.class);
        // The edit screen receives the detail's idTable as text in "detTiquete" and shows that
        // detail's bunches.
        assertEquals(String.valueOf(editado), edicion.getIntent().getStringExtra("detTiquete"));
        assertEquals(one("SELECT racimos FROM Detalle_Tiquete_Fruto WHERE idTable = " + editado),
                ((EditText) edicion.findViewById(R.id.guardarPesoRacimos)).getText().toString());

        long borrado = detailMenu(reporte, 1, "Eliminar");
        // Confirming deletion marks the detail eliminado = 1 instead of removing the row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ordering by idTable = borrado puts the kept row (false, 0) before the deleted one (true,
        // 1).
        assertEquals(editado + "|0;" + borrado + "|1", one("SELECT idTable, ifnull(eliminado, 0) FROM Detalle_Tiquete_Fruto ORDER BY idTable = " + borrado));
        // the deleted detail leaves the list and the ticket's bunches
        assertEquals(1, ((ListView) reporte.findViewById(R.id.listAgregados)).getAdapter().getCount());
        // After the deletion, the ticket's bunches equal the remaining detail's.
        assertEquals(one("SELECT racimos FROM Detalle_Tiquete_Fruto WHERE idTable = " + editado), one("SELECT racimos FROM TiqueteCosecha"));
    }

    static void write(String sql) {
        // Each call opens its own connection and closes it when the statement ends.
        try (SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()) {
            db.execSQL(sql);
        }
    }
}
