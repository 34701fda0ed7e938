/*
 * Drives the CensoProduccion screen under Robolectric. Each test seeds the phone database with one
 * lot through Launch and Produccion, opens the screen and types into its fields. It then reads the
 * outcome from toasts and from SQL on the CensoProduccion table. The first test also points the
 * configuration at a local StandInServer, runs the main screen's sync card, and checks what the
 * server received and that the phone table is empty afterwards. The second test walks the
 * validation messages in the order it meets them, ending with a refused duplicate palm.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Censos.CensoProduccion;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Production census: a palm's counts saved on the phone, then handed to the stand-in by the sync card. */
@RunWith(RobolectricTestRunner.class)
public class CensoProduccionTest {

    /**
     * Replaces the field's whole text, so a later call on the same field overwrites rather than
     * appends.
     */
    private static void type(CensoProduccion censo, int id, String texto) {
        ((EditText) censo.findViewById(id)).setText(texto);
    }

    /**
     * Checks getLatestToast first, so before any toast has been shown this yields null rather than
     * relying on getTextOfLatestToast with no toast; the sync loop puts the literal on the left of
     * equals for the same reason.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void countsOfAPalmAreSavedAndUploaded() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(123);
            // Points configuration row 1 at the local server before the database is closed, so the
            // later sync sends its rows there.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10", "lotNombre", "Lote diez");
            db.close();
            // Spinner position 0 holds no lot, as the second test's lot warning shows, so position
            // 1 is lot A10 with id 10.
            CensoProduccion censo = Produccion.open(R.id.crv_censo_produccion, CensoProduccion.class);
            ((Spinner) censo.findViewById(R.id.spinLote)).setSelection(1);
            type(censo, R.id.editLinea, "3");
            type(censo, R.id.editPalma, "7");
            type(censo, R.id.editRacPint, "2");
            type(censo, R.id.editRacVerde, "5");
            type(censo, R.id.editAborRac, "1");
            // The date button shows the default date as its text; the saved fecha must equal that
            // text exactly.
            String fecha = ((Button) censo.findViewById(R.id.pickDate)).getText().toString();
            censo.findViewById(R.id.insertarRegistroClick).performClick();

            assertEquals("Se insertaron los registros con exito", toast());
            assertArrayEquals(new String[]{"10", fecha, "12", "3", "7", "2", "5", "0", "0", "1"},
                    Produccion.row("SELECT lotId, fecha, traId, linea, palma, racimosPintones, racimosVerdes, "
                            + "inflorescencias, aborFlor, aborRacimos FROM CensoProduccion"));
            assertEquals("the line stays for the next palm", "3", ((EditText) censo.findViewById(R.id.editLinea)).getText().toString());

            PPrincipalActivity principal = Launch.logIn();
            principal.findViewById(R.id.cardSyncronizar).performClick();
            // Sync runs off the main thread and reports by toast, so the loop idles the main
            // looper to deliver posted work and sleeps between checks, giving up after 60 seconds;
            // a timeout is then caught by the assertions below.
            long fin = System.currentTimeMillis() + 60_000;
            while (!"Finalizo la sincronizacion.".equals(toast()) && System.currentTimeMillis() < fin) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            List<Map<String, Object>> enviados = server.rows("CensoProduccion");
            assertEquals(1, enviados.size());
            assertEquals("7", String.valueOf(enviados.get(0).get("palma")));
            assertEquals("5", String.valueOf(enviados.get(0).get("racimosVerdes")));
            assertArrayEquals("the answered rows are deleted on the phone", new String[]{"0"},
                    Produccion.row("SELECT count(*) FROM CensoProduccion"));
        } finally {
            // Stopped in finally, so a failed assertion still shuts the server down.
            server.stop();
        }
    }

    @Test
    public void aPalmNeedsLineNumberALotAndMayBeCountedOnce() {
        SQLiteDatabase db = Launch.seed(123);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10", "lotNombre", "Lote diez");
        db.close();
        CensoProduccion censo = Produccion.open(R.id.crv_censo_produccion, CensoProduccion.class);
        type(censo, R.id.editLinea, "3");
        censo.findViewById(R.id.insertarRegistroClick).performClick();
        // With only the line given, the line-and-palm check fires before the lot is looked at.
        assertEquals("Debe ingresar número de línea y número de palma", toast());
        type(censo, R.id.editPalma, "7");
        censo.findViewById(R.id.insertarRegistroClick).performClick();
        // Line and palm are now set but the spinner is still on position 0, so the lot check is
        // next.
        assertEquals("Seleccione primero un lote ", toast());
        ((Spinner) censo.findViewById(R.id.spinLote)).setSelection(1);
        type(censo, R.id.editRacPint, "x");
        censo.findViewById(R.id.insertarRegistroClick).performClick();
        // A letter in a count field is refused.
        assertEquals("Los campos deben ser numéricos", toast());
        type(censo, R.id.editRacPint, "");
        censo.findViewById(R.id.insertarRegistroClick).performClick();
        // An empty count is accepted; the final max(racimosPintones) of 0 shows it is stored as 0.
        assertEquals("Se insertaron los registros con exito", toast());
        // Palm 7 is typed again, so the same line and palm are submitted whatever the form kept
        // after the save.
        type(censo, R.id.editPalma, "7");
        censo.findViewById(R.id.insertarRegistroClick).performClick();
        assertEquals("Ya existe un registro para la misma palma", toast());
        // Only the first save reached the table: one row, with racimosPintones 0.
        assertArrayEquals(new String[]{"1", "0"}, Produccion.row("SELECT count(*), max(racimosPintones) FROM CensoProduccion"));
    }
}
