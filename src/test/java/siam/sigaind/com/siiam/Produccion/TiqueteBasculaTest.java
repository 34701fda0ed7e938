/*
 * Drives the weighbridge screens end to end. ticket() seeds harvest ticket 501 with two lot
 * details and three labour rows. editor() finds the ticket through the Tiquete_Bascula list and
 * opens Tiquete_Bascula_Editar, and save() types the scale number and weight and taps save. Each
 * test then reads rows back with Produccion.row; the first test also syncs to a StandInServer and
 * compares what it received. The only seed value that differs between tests is configuration
 * variable 15, which switches how a lot's weight is split over its workers.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Tiquete_Bascula;
import siam.sigaind.com.siiam.Tiquete_Bascula_Editar;

/** Weighbridge data: the scale's number and weight for a harvest ticket, spread over its rows. */
@RunWith(RobolectricTestRunner.class)
public class TiqueteBasculaTest {

    /** Ticket 501: lot A (ppr 20) 10 bunches, lot B (ppr 25) 20 bunches; labour 1 cut, 2 lift. */
    private static void ticket(String reparto) {
        SQLiteDatabase db = Launch.seed(107);
        Produccion.insert(db, "Vehiculos", "_id", 1, "placa", "XYZ123");
        // The ticket's 30 bunches are the sum of its two details (10 + 20). procesado is left
        // unset here, and a successful save turns it to 1.
        Produccion.insert(db, "TiqueteCosecha", "registro", 501, "racimos", 30, "vehId", 1, "fecha", "2026-12-01", "sync", 0);
        // Lot A's 20 per bunch over 10 bunches and lot B's 25 over 20 give an estimate of 200 +
        // 500 = 700 kg. The asserts match the typed 630 kg being spread in that proportion, a
        // factor of 0.9.
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A", "lotPPr", 20.0);
        Produccion.insert(db, "Lotes", "_id", 11, "idTabla", 11, "lotCodigo", "B", "lotPPr", 25.0);
        Produccion.insert(db, "Detalle_Tiquete_Fruto", "idTable", 9001, "registro_tiquete", 501, "lotId", 10, "racimos", 10, "sync", 0);
        Produccion.insert(db, "Detalle_Tiquete_Fruto", "idTable", 9002, "registro_tiquete", 501, "lotId", 11, "racimos", 20, "sync", 0);
        Produccion.insert(db, "Labores", "_id", 1, "labNombre", "Corte");
        Produccion.insert(db, "Labores", "_id", 2, "labNombre", "Alce");
        for (int t = 100; t <= 102; t++) {
            Produccion.insert(db, "Trabajadores", "_id", t, "traCodigo", "T" + t);
        }
        // All three labour rows hang off detail 9001 (lot A), so only lot A's weight reaches the
        // workers. Rows 1 and 2 share labour 1 with 4 and 6 bunches; row 3 is alone on labour 2.
        Produccion.insert(db, "LaboresReportadasTemporal", "_id", 1, "orden_cosecha_id", 9001, "labId", 1, "traId", 100, "racimos", 4.0);
        Produccion.insert(db, "LaboresReportadasTemporal", "_id", 2, "orden_cosecha_id", 9001, "labId", 1, "traId", 101, "racimos", 6.0);
        Produccion.insert(db, "LaboresReportadasTemporal", "_id", 3, "orden_cosecha_id", 9001, "labId", 2, "traId", 102, "racimos", 10.0);
        // Variables 9 to 12 are seeded the same way in every test. Variable 15 carries the split
        // mode: the empty string gives the even split and "Racimos" the per-bunch split.
        String[][] config = {{"9", "1"}, {"10", "2"}, {"11", "3"}, {"12", "4"}, {"15", reparto}};
        for (String[] c : config) {
            Produccion.insert(db, "configCosecha", "idVariableConfig", c[0], "valor", c[1], "empId", Launch.EMPRESA);
        }
        db.close();
    }

    /**
     * Shorthand for the usual path: production tab, "Tiquete Báscula" card, ticket 501.
     */
    private static Tiquete_Bascula_Editar editor() {
        return editor(Produccion.open(R.id.crv_ticket_bascula, Tiquete_Bascula.class), "501");
    }

    /**
     * Searches the list for one ticket number and opens the first hit. Passing in an already open
     * list lets a test reach several tickets without logging in again.
     */
    private static Tiquete_Bascula_Editar editor(Tiquete_Bascula lista, String registro) {
        ((TextView) lista.findViewById(R.id.txtBusqueda)).setText(registro);
        lista.findViewById(R.id.BusquedaCLick).performClick();
        ListView tiquetes = lista.findViewById(R.id.listaItems);
        // Robolectric builds no list rows until populateItems runs; without it there would be no
        // row 0 to click.
        shadowOf(tiquetes).populateItems();
        shadowOf(tiquetes).performItemClick(0);
        return Launch.next(lista, Tiquete_Bascula_Editar.class);
    }

    private static void save(Tiquete_Bascula_Editar editar, String numero, String peso) {
        ((EditText) editar.findViewById(R.id.txtNumBascula)).setText(numero);
        ((EditText) editar.findViewById(R.id.txtpeso)).setText(peso);
        editar.findViewById(R.id.GuardarCLick).performClick();
    }

    /**
     * Even split, then the full sync. Every figure asserted below is derived in the comments on
     * ticket().
     */
    @Test
    public void savesNumberAndWeightSpreadsItOverDetailsAndLabourAndUploadsThem() throws Exception {
        ticket("");
        save(editor(), "B-77", "630");

        // ppr_viaje is the trip's weight per bunch: 630 / 30 = 21. procesado = 1 marks the ticket
        // as weighed.
        assertArrayEquals(new String[]{"B-77", "630.0", "21.0", "1"},
                Produccion.row("SELECT tiquete_bascula, printf('%.1f', peso), printf('%.1f', ppr_viaje), procesado FROM TiqueteCosecha WHERE registro = 501"));
        // 200 × 0.9 = 180 kg for lot A, and 180 / 10 bunches gives 18 per bunch.
        assertArrayEquals(new String[]{"180.0", "18.0"},
                Produccion.row("SELECT printf('%.1f', peso_neto), printf('%.1f', ppr_viaje) FROM Detalle_Tiquete_Fruto WHERE idTable = 9001"));
        // 500 × 0.9 = 450 kg for lot B, and 450 / 20 bunches gives 22.5 per bunch.
        assertArrayEquals(new String[]{"450.0", "22.5"},
                Produccion.row("SELECT printf('%.1f', peso_neto), printf('%.1f', ppr_viaje) FROM Detalle_Tiquete_Fruto WHERE idTable = 9002"));
        // even split: the lot's 180 kg and 10 bunches over each labour's workers
        assertArrayEquals(new String[]{"90.0", "5.0", "0"},
                Produccion.row("SELECT printf('%.1f', pdmtCantidad), printf('%.1f', racimos), sync FROM LaboresReportadasTemporal WHERE _id = 1"));
        // Worker 102 is the only one on labour 2, so he takes all of lot A's 180 kg and 10
        // bunches. His seeded 10 bunches happen to match.
        assertArrayEquals(new String[]{"180.0", "10.0"},
                Produccion.row("SELECT printf('%.1f', pdmtCantidad), printf('%.1f', racimos) FROM LaboresReportadasTemporal WHERE _id = 3"));
        StandInServer server = StandInServer.start(0);
        try {
            // Runs the app's own sync against the StandInServer and blocks until it ends.
            Produccion.sincronizar(server);
            List<Map<String, Object>> tiquetes = server.rows("TiqueteCosecha");
            assertEquals(1, tiquetes.size());
            Map<String, Object> tiquete = tiquetes.get(0);
            // num() drops the ".0" the server may keep, so 630.0 and 630 compare the same.
            assertEquals("501|B-77|630|21", tiquete.get("registro") + "|" + tiquete.get("tiquete_bascula") + "|"
                    + num(tiquete.get("peso")) + "|" + num(tiquete.get("ppr_viaje")));
            List<String> detalles = new ArrayList<>();
            for (Map<String, Object> d : server.rows("Detalle_Tiquete_Fruto")) {
                detalles.add(d.get("idTable") + "|" + num(d.get("peso_neto")) + "|" + num(d.get("ppr_viaje")));
            }
            // Sorting makes the comparison independent of the order in which rows reach the
            // server.
            Collections.sort(detalles);
            assertEquals(Arrays.asList("9001|180|18", "9002|450|22.5"), detalles);
            List<String> labores = new ArrayList<>();
            for (Map<String, Object> l : server.rows("LaboresReportadasTemporal")) {
                labores.add(l.get("traId") + "|" + num(l.get("pdmtCantidad")) + "|" + num(l.get("racimos")));
            }
            Collections.sort(labores);
            assertEquals(Arrays.asList("100|90|5", "101|90|5", "102|180|10"), labores);
            // After upload the local ticket carries the server's idTabla and sync = 1.
            assertArrayEquals(new String[]{String.valueOf(tiquete.get("idTabla")), "1"},
                    Produccion.row("SELECT idTabla, sync FROM TiqueteCosecha WHERE registro = 501"));
            // min() over the whole table proves that every detail row is both synced and holds a
            // positive server id.
            assertArrayEquals(new String[]{"2", "1", "1"}, Produccion.row("SELECT count(*), min(sync), min(id > 0) FROM Detalle_Tiquete_Fruto"));
            assertArrayEquals(new String[]{"3", "1", "1"},
                    Produccion.row("SELECT count(*), min(sync), min(pdmtId > 0) FROM LaboresReportadasTemporal"));
        } finally {
            server.stop();
        }
    }

    /** A number as the stand-in holds it, without a ".0". */
    private static String num(Object valor) {
        // Accepts any numeric text: "22.50" becomes "22.5" and "180.0" becomes "180". The value
        // must parse as a decimal.
        return new java.math.BigDecimal(String.valueOf(valor)).stripTrailingZeros().toPlainString();
    }

    /**
     * Each refusal shows its own toast, and none of them marks a ticket as processed.
     */
    @Test
    public void refusesToSaveWithoutNumberWeightOrDetails() {
        ticket("");
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Ticket 502 has no rows in Detail_Tiquete_Fruto, which triggers the third refusal even
        // though number and weight are filled in.
        Produccion.insert(db, "TiqueteCosecha", "registro", 502, "racimos", 0, "vehId", 1, "fecha", "2026-12-01");
        Tiquete_Bascula lista = Produccion.open(R.id.crv_ticket_bascula, Tiquete_Bascula.class);
        Tiquete_Bascula_Editar editar = editor(lista, "501");
        // Editor checks come in order: number first, then weight, then details.
        save(editar, "", "630");
        assertEquals("Digite primero el tiquete de bascula ", ShadowToast.getTextOfLatestToast());
        save(editar, "B-77", "");
        assertEquals("Digite primero el peso del viaje ", ShadowToast.getTextOfLatestToast());
        // Reuses the same list screen to search for 502 instead of starting over from login.
        save(editor(lista, "502"), "B-78", "400");
        assertEquals("Este Tiquete no tiene detalles. Por favor primero guarde los detalles del viaje ",
                ShadowToast.getTextOfLatestToast());
        // Confirms that none of the three refused saves set procesado.
        assertArrayEquals(new String[]{"0"}, Produccion.row("SELECT count(*) FROM TiqueteCosecha WHERE procesado = 1"));
    }

    @Test
    public void bunchSplitGivesEachWorkerHisBunchesTimesTheWeightPerBunchAndTheEditorShowsTheSavedData() {
        // Bunch split: each worker gets his own seeded bunches times lot A's 18 kg per bunch,
        // instead of an equal share.
        ticket("Racimos");
        Tiquete_Bascula lista = Produccion.open(R.id.crv_ticket_bascula, Tiquete_Bascula.class);
        save(editor(lista, "501"), "B-77", "630");

        // lot A weighs 180 kg over 10 bunches: 18 kg a bunch
        assertArrayEquals(new String[]{"72.0", "4.0"},
                Produccion.row("SELECT printf('%.1f', pdmtCantidad), printf('%.1f', racimos) FROM LaboresReportadasTemporal WHERE _id = 1"));
        // 6 bunches × 18 = 108 kg for worker 101. Under the even split he would get 90.
        assertArrayEquals(new String[]{"108.0"},
                Produccion.row("SELECT printf('%.1f', pdmtCantidad) FROM LaboresReportadasTemporal WHERE _id = 2"));
        // The lone worker on labour 2 gets 10 × 18 = 180 kg, the same as under the even split.
        assertArrayEquals(new String[]{"180.0"},
                Produccion.row("SELECT printf('%.1f', pdmtCantidad) FROM LaboresReportadasTemporal WHERE _id = 3"));

        // Reopening ticket 501 shows the saved number, the weight without a decimal part, and one
        // row per detail.
        Tiquete_Bascula_Editar otraVez = editor(lista, "501");
        assertEquals("B-77", ((EditText) otraVez.findViewById(R.id.txtNumBascula)).getText().toString());
        assertEquals("630", ((EditText) otraVez.findViewById(R.id.txtpeso)).getText().toString());
        assertEquals(2, ((ListView) otraVez.findViewById(R.id.ListLotes)).getAdapter().getCount());
    }
}
