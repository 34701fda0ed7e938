/*
 * Exercises the fruit ticket labour screens under Robolectric. ticket seeds today's ticket 501
 * with one lot detail and two temporary labour rows tied to it. firstTicketRow picks the ticket's
 * row in the table, and editFirstLot follows its edit-labour cell to the lot list and invokes the
 * context item Editar on the single lot. The tests then check the stored bunches and sync flags
 * after an edit and upload, the labour list and its filter, the refusal for an uploaded ticket
 * without update permission, the wagon prompt, and a cancelled worker picker.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Rule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import server.StandInServer;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.EdicionLaboresDetalleTiqueteFruto;
import siam.sigaind.com.siiam.Listas.ListDetallesTiqueteFrutoEdicionLabores;
import siam.sigaind.com.siiam.Listas.ListLaboresPorTiqueteFruto;
import siam.sigaind.com.siiam.Listas.ListTiquetesFruto;
import siam.sigaind.com.siiam.R;

/** Labour per fruit ticket: the day's tickets, the labour of one, and editing one of its lots. */
@RunWith(RobolectricTestRunner.class)
public class LaboresTiqueteFrutoTest {
    /**
     * Today's date without time, shared by the ticket, its detail, the labour rows and the
     * comparisons made on them.
     */
    private static final String HOY = Util.fechaActualSinHora();

    @Rule
    public final ExternalResource spinners = Produccion.realSpinners();

    /** Today's ticket 501 (not uploaded): lot A, 10 bunches cut by T100 (4) and T101 (6). */
    private static void ticket(int... modulos) {
        SQLiteDatabase db = Launch.seed(modulos);
        Produccion.insert(db, "Vehiculos", "_id", 1, "placa", "XYZ123", "estId", 1);
        // The ticket's 10 bunches match detail row 9001 and the sum of the two labour rows, 4 plus
        // 6.
        Produccion.insert(db, "TiqueteCosecha", "_id", 1, "registro", 501, "racimos", 10, "vehId", 1, "fecha", HOY, "sync", 0,
                "clienteId", 3, "labPago", "", "conductorId", "");
        Produccion.insert(db, "Clientes", "_id", 3, "nmCliente", "Planta", "estId", 1, "activoRemision", 1);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A", "lotPPr", 20.0);
        // Detail 9001 links to ticket 501 through registro_tiquete, and the labour rows point back
        // to it through orden_cosecha_id.
        Produccion.insert(db, "Detalle_Tiquete_Fruto", "idTable", 9001, "registro_tiquete", 501, "lotId", 10,
                "racimos", 10, "vehId", 1, "fecha_corte", HOY);
        Produccion.insert(db, "Labores", "_id", 1, "labCodigo", "C1", "labNombre", "Corte", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 50, "traCodigo", "S50", "traNombre", "Sara", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "traNombre", "Tomas", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 101, "traCodigo", "T101", "traNombre", "Teo", "estId", 1);
        // The ids t - 99 give rows 1 and 2 for workers 100 and 101, and both start with sync 1.
        for (int t = 100; t <= 101; t++) {
            Produccion.insert(db, "LaboresReportadasTemporal", "_id", t - 99, "orden_cosecha_id", 9001, "labId", 1,
                    "traId", t, "lotId", 10, "supId", 50, "racimos", t == 100 ? 4.0 : 6.0, "pdmtFecha", HOY,
                    "pdmtJornales", 1.0, "sync", 1);
        }
        // Configuration 9 to 12 is given values 1 to 4; the labour filter later offers labours 1
        // and 2, which are the only labours in the table by then.
        String[][] config = {{"9", "1"}, {"10", "2"}, {"11", "3"}, {"12", "4"}};
        for (String[] c : config) {
            Produccion.insert(db, "configCosecha", "idVariableConfig", c[0], "valor", c[1], "empId", Launch.EMPRESA);
        }
        db.close();
    }

    private static TableRow firstTicketRow(ListTiquetesFruto lista) {
        TableLayout tabla = lista.findViewById(R.id.tiquete_fruto_table);
        // Index 0 is skipped as the header row, so child 1 is the first ticket.
        return (TableRow) tabla.getChildAt(1);
    }

    /** Opens the labour of the first ticket and "Editar" on its only lot. */
    private static EdicionLaboresDetalleTiqueteFruto editFirstLot(ListTiquetesFruto lista) {
        // Cell 8 of a ticket row opens the ticket's lots for labour editing; cell 7 opens its
        // labour list, and cell 6 shows whether it was uploaded.
        firstTicketRow(lista).getChildAt(8).performClick();
        ListDetallesTiqueteFrutoEdicionLabores detalles = Launch.next(lista, ListDetallesTiqueteFrutoEdicionLabores.class);
        // Runs work queued on the main looper so the lot list's adapter is filled before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        ListView lotes = detalles.findViewById(R.id.listaPrueba);
        assertEquals(1, lotes.getAdapter().getCount());
        // The context info carries position 0 and the adapter's id for that row, with no view; the
        // anonymous RoboMenuItem returns it from getMenuInfo so onContextItemSelected can tell
        // which lot Editar applies to.
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, 0, lotes.getAdapter().getItemId(0));
        detalles.onContextItemSelected(new RoboMenuItem(R.id.opcEditar) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        return Launch.next(detalles, EdicionLaboresDetalleTiqueteFruto.class);
    }

    @Test
    public void editsTheBunchesOfALotOfTheTicketSavesItsLabourAndUploadsIt() throws Exception {
        ticket(106);
        ListTiquetesFruto lista = Produccion.open(R.id.crv_reportetiquete_fruto, ListTiquetesFruto.class);
        EdicionLaboresDetalleTiqueteFruto edicion = editFirstLot(lista);
        ((EditText) edicion.findViewById(R.id.txtRacimos)).setText("12");
        edicion.findViewById(R.id.guardarTiqueteMarcacionCLick).performClick();

        // Saving closes the edit screen.
        assertTrue(edicion.isFinishing());
        // The 12 bunches land on the detail and, because the ticket has a single lot, on the
        // ticket total too; both rows drop back to sync 0.
        assertArrayEquals(new String[]{"12", "0", "10"},
                Produccion.row("SELECT racimos, sync, lotId FROM Detalle_Tiquete_Fruto WHERE idTable = 9001"));
        assertArrayEquals(new String[]{"12", "0"}, Produccion.row("SELECT racimos, sync FROM TiqueteCosecha WHERE registro = 501"));
        // Both labour rows survive, marked actualizado 1 and sync 0 so they are sent again, and
        // keep supervisor 50.
        assertArrayEquals(new String[]{"2", "1", "0", "50"},
                Produccion.row("SELECT count(*), min(actualizado), max(sync), min(supId) FROM LaboresReportadasTemporal WHERE orden_cosecha_id = 9001"));
        StandInServer server = StandInServer.start(0);
        try {
            Produccion.sincronizar(server);
            // On the server, the detail arrives with 12 while the labour rows keep their own 4 and
            // 6 bunches; sorting the joined strings makes the check independent of order.
            assertEquals("12", String.valueOf(server.rows("Detalle_Tiquete_Fruto").get(0).get("racimos")));
            List<String> labores = new ArrayList<>();
            for (Map<String, Object> l : server.rows("LaboresReportadasTemporal")) {
                labores.add(l.get("traId") + "|" + l.get("orden_cosecha_id") + "|" + l.get("lotId") + "|" + l.get("supId") + "|"
                        + l.get("racimos"));
            }
            Collections.sort(labores);
            assertEquals(Arrays.asList("100|9001|10|50|4", "101|9001|10|50|6"), labores);
            // After the upload every labour row has sync 1 and a positive pdmtId, and actualizado
            // is cleared to 0.
            assertArrayEquals(new String[]{"2", "1", "1", "0"},
                    Produccion.row("SELECT count(*), min(sync), min(pdmtId > 0), max(actualizado) FROM LaboresReportadasTemporal"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void listsTheTicketsLabourFilteredByTheConfiguredLabourAndGuardsUploadedTickets() {
        ticket();
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        Produccion.insert(db, "Labores", "_id", 2, "labCodigo", "A2", "labNombre", "Alce", "estId", 1);
        Produccion.insert(db, "LaboresReportadasTemporal", "_id", 3, "orden_cosecha_id", 9001, "labId", 2,
                "traId", 101, "lotId", 10, "supId", 50, "racimos", 10.0, "pdmtFecha", HOY, "pdmtJornales", 1.0, "sync", 0);
        // the ticket is already uploaded, and the user may not update tickets (module 105)
        db.execSQL("UPDATE TiqueteCosecha SET sync = 1");
        // This permission row for module 105 grants read and write but not update, which is what
        // blocks the edit cell on a synced ticket.
        Produccion.insert(db, "permisos", "gusuId", Launch.GRUPO, "modId", 105, "lectura", 1, "escritura", 1, "actualizar", 0, "eliminar", 0);
        ListTiquetesFruto lista = Produccion.open(R.id.crv_reportetiquete_fruto, ListTiquetesFruto.class);
        TableRow fila = firstTicketRow(lista);
        // Cell 6 reads Si once TiqueteCosecha.sync is 1.
        assertEquals("Si", ((TextView) fila.getChildAt(6)).getText().toString());

        fila.getChildAt(8).performClick();
        assertEquals("No tiene permisos para editar el registro", ShadowToast.getTextOfLatestToast());
        Intent ultimo = shadowOf(lista).peekNextStartedActivity();
        // Passes when nothing was started or when the started intent targets another screen, so
        // the lots editor must not have opened.
        assertTrue(ultimo == null || ultimo.getComponent() == null
                || !ultimo.getComponent().getClassName().equals(ListDetallesTiqueteFrutoEdicionLabores.class.getName()));

        // The labour list still opens for this user despite the missing update right.
        fila.getChildAt(7).performClick();
        ListLaboresPorTiqueteFruto labores = Launch.next(lista, ListLaboresPorTiqueteFruto.class);
        TableLayout tabla = labores.findViewById(R.id.tableMantenedor);
        assertEquals("header and the three labour rows", 4, tabla.getChildCount());
        // the labour filter offers the configured harvest labours (cut 1, lift 2), by name
        Spinner labor = labores.findViewById(R.id.lab);
        assertEquals(2, labor.getCount());
        // Selection 0 is Alce, so after consulting, the table keeps the header and the single lift
        // row, whose code cell is A2.
        labor.setSelection(0);
        labores.findViewById(R.id.btnConsult).performClick();
        assertEquals(2, tabla.getChildCount());
        assertEquals("A2", ((TextView) ((TableRow) tabla.getChildAt(1)).getChildAt(1)).getText().toString());
    }

    @Test
    public void inWagonModeALotWithNoWagonOpensAndAsksForOne() {
        ticket(106);
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Configuration 197 valued Si turns on wagon mode, and clearing vehId leaves the lot with
        // no wagon.
        Produccion.insert(db, "configCosecha", "idVariableConfig", "197", "valor", "Si", "empId", Launch.EMPRESA);
        db.execSQL("UPDATE Detalle_Tiquete_Fruto SET vehId = NULL");
        ListTiquetesFruto lista = Produccion.open(R.id.crv_reportetiquete_fruto, ListTiquetesFruto.class);
        firstTicketRow(lista).getChildAt(8).performClick();
        ListDetallesTiqueteFrutoEdicionLabores detalles = Launch.next(lista, ListDetallesTiqueteFrutoEdicionLabores.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ListView) detalles.findViewById(R.id.listaPrueba)).getAdapter().getCount());

        // The lot still appears in the list, but tapping the harvest detail first asks for a
        // wagon.
        detalles.findViewById(R.id.DetalleCosechaCLick).performClick();
        assertEquals("Seleccione una caja/vagon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backingOutOfTheWorkerListLeavesTheLotsEditingOpen() {
        ticket(106);
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Configuration 15, valued Promedio, is set in this test alone.
        Produccion.insert(db, "configCosecha", "idVariableConfig", "15", "valor", "Promedio", "empId", Launch.EMPRESA);
        ListTiquetesFruto lista = Produccion.open(R.id.crv_reportetiquete_fruto, ListTiquetesFruto.class);
        EdicionLaboresDetalleTiqueteFruto edicion = editFirstLot(lista);

        edicion.findViewById(R.id.TrabajadoresCosechaCLick).performClick();
        Intent pedido = shadowOf(edicion).getNextStartedActivityForResult().intent;
        // the back key on the worker list answers with no data
        shadowOf(edicion).receiveResult(pedido, Activity.RESULT_CANCELED, null);
        assertFalse(edicion.isFinishing());
    }
}
