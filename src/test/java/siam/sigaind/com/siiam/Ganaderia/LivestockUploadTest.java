/*
 * Checks that the main screen's "Sincronizar" sends livestock rows written on the phone to the
 * server and stores the ids the server returns. Each test starts an HTTP server on a free port and
 * writes its address into configuraciones. It seeds an edited animal, a new animal, one row in
 * each of four animal process tables, and a transfer guide with its detail and photo file. It then
 * taps sync and polls until the closing toast appears. sent reads what the server received and
 * Hato.rows what the phone kept; the second test makes the guide endpoint fail.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** The main screen's "Sincronizar" hands the livestock rows written on the phone to the company server. */
@RunWith(RobolectricTestRunner.class)
public class LivestockUploadTest {

    /**
     * Joins the chosen columns of each server row with "|" and rows with ";". A Double without a
     * fraction prints as a whole number, so 210.0 becomes "210" and the strings compare with the
     * phone's values.
     */
    private static String sent(StandInServer server, String tabla, String... columnas) {
        StringBuilder out = new StringBuilder();
        for (Map<String, Object> fila : server.rows(tabla)) {
            out.append(out.length() == 0 ? "" : ";");
            for (int i = 0; i < columnas.length; i++) {
                Object v = fila.get(columnas[i]);
                out.append(i == 0 ? "" : "|").append(v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v);
            }
        }
        return out.toString();
    }

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl then carries it.
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Rows as the screens write them: an edited animal, a new one, its processes, a transfer guide with its photo. */
    private void phoneWithPendingRows() throws Exception {
        SQLiteDatabase db = Hato.masters(136, 137, 138, 140, 141, 142);
        // Points the app at this server.
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        Hato.canela(db);
        // Canela becomes an edited animal: new weight, marked pending with sync 0.
        db.execSQL("UPDATE tmg_animales SET peso = 210, sync = 0");
        // Lucero is new: idTabla 0 means it has no server id yet.
        db.execSQL("INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, foto, lotId, idPlantacion,"
                + " idCategoriasAnimales, idDestinoProduccion, idRazas, estId, sync, fechaActual, pesoInicial, usuCreate)"
                + " VALUES(0, 'Lucero', 'S-100', 'M-7', 'Macho', '2026-01-10', 150, '', 901, 801, 31, 41, 21, 1, 0, '2026-03-01', 90, 12)");
        // Columns shared by the four process tables; idTabla 0 and sync 0 mark each row as
        // pending.
        String comunes = "idTabla, idAnimal, fecha, idPlantacion, estId, empId, usuCreate, sync";
        String valores = "0, 5001, '2026-04-10', 801, 1, 7, 12, 0";
        db.execSQL("INSERT INTO ttg_peso_historico_ganado(" + comunes + ", peso, trabId) VALUES(" + valores + ", 210, 12)");
        db.execSQL("INSERT INTO ttg_produccion_leche(" + comunes + ", produccionLeche, trabId) VALUES(" + valores + ", 12, 12)");
        db.execSQL("INSERT INTO ttg_insumos_animal(" + comunes + ", idProductos, descripcion, trabId) VALUES(" + valores + ", 61, '5 ml', 12)");
        db.execSQL("INSERT INTO ttg_cambio_categoria(" + comunes + ", idCategoriasAnimales) VALUES(" + valores + ", 32)");
        // The guide's local _id 1 is what the detail's idGuia refers to.
        db.execSQL("INSERT INTO ttg_guias(_id, idTabla, foto, compra, fecha, consecutivo, idOrigen, idDestino, noRemision, condicionSanitaria,"
                + " trabId, estId, empId, usuCreate, sync, vereda) VALUES(1, 0, 'ttGuia_1.jpg', 0, '2026-04-15', 'G-001', 801, 802, 'R-9', 'ZLSV', 12, 1, 7, 12, 0, '')");
        db.execSQL("INSERT INTO ttg_guiasdet(idTabla, idAnimal, idGuia, idPlantacion, estId, empId, usuCreate, sync) VALUES(0, 5001, 1, 801, 1, 7, 12, 0)");
        db.close();
        Map<String, Object> canela = new java.util.HashMap<>(); // the server's copy of the downloaded animal
        canela.put("idTabla", 5001);
        canela.put("nombre", "Canela");
        canela.put("peso", 180);
        canela.put("idPlantacion", 801);
        canela.put("estId", 1);
        // The server already holds Canela at 180 kg, so the sync has to update that copy to 210.
        server.put("tmg_animales", canela);
        File siam = new File(Environment.getExternalStorageDirectory(), "SIAM");
        siam.mkdirs();
        // Writes the guide's photo under the name stored in its foto column, inside the SIAM
        // folder of external storage.
        try (FileOutputStream out = new FileOutputStream(new File(siam, "ttGuia_1.jpg"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps "Sincronizar" on the main screen and waits for its end (and, with {@code fotos}, for the photo). */
    private void sync(PPrincipalActivity main, boolean fotos) throws InterruptedException {
        // Clears earlier toasts so that only this sync's closing toast ends the wait.
        ShadowToast.reset();
        main.findViewById(R.id.cardSyncronizar).performClick();
        long end = System.currentTimeMillis() + 60_000;
        // the photo goes apart (Volley), so the wait ends when it has arrived too
        while (!"Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()) || (fotos && server.files().isEmpty())) {
            // Fails the test if the sync exceeds 60 seconds.
            assertTrue("sync did not finish", System.currentTimeMillis() < end);
            // Runs the posted callbacks on the main looper, then gives background work time to
            // progress.
            Hato.idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void pendingAnimalsProcessesAndGuidesReachTheStandInAndTakeItsIds() throws Exception {
        phoneWithPendingRows();
        sync(Launch.logIn(), true);

        // Canela was updated in place and Lucero added as a second row.
        assertEquals("Canela|210;Lucero|150", sent(server, "tmg_animales", "nombre", "peso"));
        assertEquals("5001|210|2026-04-10|12", sent(server, "ttg_peso_historico_ganado", "idAnimal", "peso", "fecha", "trabId"));
        assertEquals("5001|12", sent(server, "ttg_produccion_leche", "idAnimal", "produccionLeche"));
        assertEquals("5001|61|5 ml", sent(server, "ttg_insumos_animal", "idAnimal", "idProductos", "descripcion"));
        assertEquals("5001|32", sent(server, "ttg_cambio_categoria", "idAnimal", "idCategoriasAnimales"));
        assertEquals("G-001|801|802", sent(server, "ttg_guias", "consecutivo", "idOrigen", "idDestino"));
        // the detail goes after its guide, naming the guide's server id
        assertEquals("5001|" + sent(server, "ttg_guias", "idTabla"), sent(server, "ttg_guiasdet", "idAnimal", "idTablaGui"));
        // The photo arrived under its file name.
        assertTrue(server.files().keySet().toString(), server.files().keySet().stream().anyMatch(k -> k.endsWith("/ttGuia_1.jpg")));

        // every row is marked sent and keeps the id the server gave it (no copy comes back from the download)
        for (String tabla : new String[]{"tmg_animales", "ttg_peso_historico_ganado", "ttg_produccion_leche", "ttg_insumos_animal",
                "ttg_cambio_categoria", "ttg_guias", "ttg_guiasdet"}) {
            // No row is left unsent or without a positive server id.
            assertEquals(tabla, "", Hato.rows("SELECT _id FROM " + tabla + " WHERE sync <> 1 OR idTabla <= 0"));
        }
        // Lucero now holds the id of the server's second animal row.
        assertEquals("5001|Canela;" + sent(server, "tmg_animales", "idTabla").split(";")[1] + "|Lucero",
                Hato.rows("SELECT idTabla, nombre FROM tmg_animales ORDER BY _id"));
        // Still one weight row: the sync left no duplicate behind.
        assertEquals("1", Hato.rows("SELECT count(*) FROM ttg_peso_historico_ganado"));
    }

    @Test
    public void aGuideTheServerRefusesKeepsItsDetailOnThePhoneUntilTheNextSync() throws Exception {
        phoneWithPendingRows();
        PPrincipalActivity main = Launch.logIn();
        // Makes only the guide endpoint fail.
        server.setFailing("InsertarGuiasDesdeMovil", true);
        sync(main, false);
        assertEquals("", sent(server, "ttg_guias", "idTabla"));
        assertEquals("the detail waits for its guide's server id", "", sent(server, "ttg_guiasdet", "idTabla"));
        // Both the guide and its detail stay unsent with idTabla 0.
        assertEquals("0|0;0|0", Hato.rows("SELECT idTabla, sync FROM ttg_guias UNION ALL SELECT idTabla, sync FROM ttg_guiasdet"));
        // The other tables were uploaded despite the guide's failure.
        assertEquals("the rest went", "5001|210", sent(server, "ttg_peso_historico_ganado", "idAnimal", "peso"));

        server.setFailing("InsertarGuiasDesdeMovil", false);
        sync(main, false);
        // On the next sync the guide goes up first, and its detail follows with the guide's new
        // server id.
        assertEquals("5001|" + sent(server, "ttg_guias", "idTabla"), sent(server, "ttg_guiasdet", "idAnimal", "idTablaGui"));
        assertEquals("1;1", Hato.rows("SELECT sync FROM ttg_guias UNION ALL SELECT sync FROM ttg_guiasdet"));
    }
}
