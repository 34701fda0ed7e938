/*
 * Registers plantations, lots and suppliers through the forms reached from the main screen's
 * drawer and checks the stored rows, the validation messages and the upload of a plantation. The
 * nuevo helpers walk from a drawer item through the list screen's add button to a form; pick sets
 * spinners so the form's listener runs; row reads the first row of any query as strings. Each
 * saved form writes a row with finalizo 1 and sync 0 and then opens the list again. The last test
 * runs Sincronizar against a local server and expects the row to carry the server's id.
 */
package siam.sigaind.com.siiam.Plantaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 4: plantations, lots and suppliers registered from the drawer's "Ver registros" screens. */
@RunWith(RobolectricTestRunner.class)
public class PlantationRegistryTest {

    /** Launcher → log in → drawer item → VerRegistrosActivity (with its "opcion") → "+" → the form. */
    static <T extends Activity> T nuevo(int item, Class<T> form) {
        // Logs in first, then follows the same path as the overload below.
        return nuevo(Launch.logIn(), item, form);
    }

    /** From the open main screen: drawer item → its list → "+" → the form. */
    static <T extends Activity> T nuevo(PPrincipalActivity main, int item, Class<T> form) {
        // The drawer menu is driven by item id, as a tap on the item would do.
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        // performIdentifierAction returns true only when an item with that id exists and was
        // handled.
        assertTrue(drawer.performIdentifierAction(item, 0));
        Intent next;
        // Skips started intents without a component, such as permission requests; next ends as the
        // first one naming an activity, or null.
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) { }
        // Robolectric records started activities without creating them, so the list screen is
        // built here from the intent, keeping its "opcion" extra.
        VerRegistrosActivity lista = Robolectric.buildActivity(VerRegistrosActivity.class, next).setup().get();
        lista.findViewById(R.id.btnAdd).performClick();
        return Launch.next(lista, form);
    }

    /**
     * Reads the first result row with every column as a string, or returns null when the query
     * matches nothing; try-with-resources closes the cursor on both paths.
     */
    static String[] row(String sql) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, null)) {
            if (!c.moveToFirst()) return null;
            String[] r = new String[c.getColumnCount()];
            for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
            return r;
        }
    }

    @Test
    public void newPlantationIsSavedFinishedAndTheListShowsIt() {
        Launch.seed(147).close();
        RegistrarPlantacionActivity form = nuevo(R.id.menu_plantaciones, RegistrarPlantacionActivity.class);
        ((EditText) form.findViewById(R.id.tfNombre)).setText("La Esperanza");
        ((EditText) form.findViewById(R.id.tfDireccion)).setText("Km 4 vía Tumaco");
        ((Spinner) form.findViewById(R.id.spinnerTipo)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinnerPublica)).setSelection(1);
        form.findViewById(R.id.btnRegistrar).performClick();

        // Expected: spinner position 1 stores tipo 1 and publica 0; empId 7 and usuId 12 come from
        // the logged-in user; finalizo 1, sync 0 and idTabla 0 mark a finished row not yet
        // uploaded.
        String[] p = row("SELECT nombre, dir, tipo, publica, empId, usuId, finalizo, sync, idTabla FROM Plantacion");
        assertEquals("La Esperanza|Km 4 vía Tumaco|1|0|7|12|1|0|0", String.join("|", p));
        // After saving, the form opens the list screen again, which now holds the new plantation.
        VerRegistrosActivity lista = Launch.next(form, VerRegistrosActivity.class);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) lista.findViewById(R.id.recyListadoOpc)).getAdapter().getItemCount());
    }

    /** Selects an item of a spinner as a tap does (the screen's listener gets it). */
    static void pick(Spinner lista, int pos) {
        // Sets the selection and also calls the listener directly, so the form's handler runs now,
        // with a new View passed as the tapped item.
        lista.setSelection(pos);
        lista.getOnItemSelectedListener().onItemSelected(lista, new View(lista.getContext()), pos, lista.getItemIdAtPosition(pos));
    }

    static String mensaje() {
        // The message of the latest alert, where the forms list their validation problems.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void plantationWithoutNameIsRefused() {
        Launch.seed(147).close();
        RegistrarPlantacionActivity form = nuevo(R.id.menu_plantaciones, RegistrarPlantacionActivity.class);
        ((EditText) form.findViewById(R.id.tfDireccion)).setText("Km 4");
        form.findViewById(R.id.btnRegistrar).performClick();
        // A blank name sets the required error on the field and stops the save.
        assertEquals(form.getString(R.string.required), String.valueOf(((EditText) form.findViewById(R.id.tfNombre)).getError()));
        // Nothing reaches the table, not even an unfinished row.
        assertNull(row("SELECT _id FROM Plantacion"));
        Intent next;
        // Drains permission requests; no screen may have started, so next must end null.
        while ((next = shadowOf(form).getNextStartedActivity()) != null && next.getComponent() == null) { }
        assertNull(next);
    }

    /** Masters of the lot form as the download writes them: a sowing, a material, a zone of plantation 4. */
    static void maestrosLote(SQLiteDatabase db) {
        // idTabla 61, 71 and 81 are the server ids the lot row must store, not the local _id 1.
        db.execSQL("INSERT INTO SiembraPrograma(_id, idTabla, simNombre, estId, empId) VALUES (1, 61, 'Siembra 2019', 1, 7)");
        db.execSQL("INSERT INTO Material(_id, idTabla, matCodigo, matNombre, estId, empId) VALUES (1, 71, 'M1', 'Híbrido OxG', 1, 7)");
        // The zone belongs to plantation 4, which the lot takes as its plantation.
        db.execSQL("INSERT INTO ZonaPlantacion(_id, idTabla, zonCodigo, zonNombre, estId, empId, planId) VALUES (1, 81, 'Z1', 'Zona norte', 1, 7, 4)");
    }

    @Test
    public void newLotIsSavedWithItsSowingMaterialZoneAndThePlantationOfTheZone() {
        SQLiteDatabase db = Launch.seed(148);
        maestrosLote(db);
        db.close();
        RegistrarLotesActivity form = nuevo(R.id.menu_lotes, RegistrarLotesActivity.class);
        ((EditText) form.findViewById(R.id.tfCodigo)).setText("L-12");
        ((EditText) form.findViewById(R.id.tfNombre)).setText("Lote doce");
        ((EditText) form.findViewById(R.id.tfHectareasP)).setText("8.5");
        ((EditText) form.findViewById(R.id.tfPalmasA)).setText("1220");
        ((EditText) form.findViewById(R.id.tfPesoSeco)).setText("2.1");
        ((Spinner) form.findViewById(R.id.spinnerTipoCultivo)).setSelection(1);
        // Position 0 of the sowing and material spinners is a prompt, as the validation test
        // shows, so the first real row is position 1.
        pick(form.findViewById(R.id.spinnerSiembra), 1);
        pick(form.findViewById(R.id.spinnerMaterial), 1);
        // The zone spinner has no prompt: position 0 is already the first zone.
        pick(form.findViewById(R.id.spinnerZona), 0);
        form.findViewById(R.id.btnRegistrar).performClick();

        String[] lote = row("SELECT lotCodigo, lotNombre, lotHectarea, lotNumeroPalmas, pesoSecoFoliar, tipocultivo, simId, matId, zonId, plantacion, estId, empId, usuUpdate, finalizo, sync FROM Lotes");
        // Worked values: tipocultivo 2 comes from spinner position 1; simId 61, matId 71 and zonId
        // 81 are the masters' idTabla; plantacion 4 is the zone's planId; empId 7 and usuUpdate 12
        // come from the login.
        assertEquals("L-12|Lote doce|8.5|1220|2.1|2|61|71|81|4|1|7|12|1|0", String.join("|", lote));
        // Saving returns to the list screen.
        Launch.next(form, VerRegistrosActivity.class);
    }

    @Test
    public void lotFormZoneSpinnerShowsTheZoneNamesNotTheirIds() {
        SQLiteDatabase db = Launch.seed(148);
        maestrosLote(db);
        db.execSQL("INSERT INTO ZonaPlantacion(_id, idTabla, zonCodigo, zonNombre, estId, empId, planId) VALUES (2, 82, 'Z2', 'Zona sur', 1, 7, 4)");
        db.close();
        RegistrarLotesActivity form = nuevo(R.id.menu_lotes, RegistrarLotesActivity.class);
        Spinner zonas = form.findViewById(R.id.spinnerZona);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < zonas.getCount(); i++) {
            // Each item view is built by the adapter and its text1 read, which is the text a user
            // sees.
            View item = zonas.getAdapter().getView(i, null, zonas);
            shown.append(((TextView) item.findViewById(android.R.id.text1)).getText()).append('|');
        }
        // Both zones of plantation 4 are listed by name, with no prompt entry.
        assertEquals("Zona norte|Zona sur|", shown.toString());
    }

    @Test
    public void lotNeedsCodeNameDryWeightSowingAndMaterial() {
        SQLiteDatabase db = Launch.seed(148);
        maestrosLote(db);
        db.close();
        RegistrarLotesActivity form = nuevo(R.id.menu_lotes, RegistrarLotesActivity.class);
        // Leaves sowing and material on their prompt positions so that both messages appear.
        pick(form.findViewById(R.id.spinnerSiembra), 0);
        pick(form.findViewById(R.id.spinnerMaterial), 0);
        pick(form.findViewById(R.id.spinnerZona), 0);
        ((EditText) form.findViewById(R.id.tfCodigo)).setText("L-12");
        ((EditText) form.findViewById(R.id.tfNombre)).setText("Lote doce");
        form.findViewById(R.id.btnRegistrar).performClick();
        // Dry weight left empty gets the required error on its own field.
        assertEquals(form.getString(R.string.required), String.valueOf(((EditText) form.findViewById(R.id.tfPesoSeco)).getError()));
        // The spinner problems follow a heading, one per line, each line ending in a newline.
        assertEquals("Se presentaron los siguientes problemas:\nDebe seleccionar alguna siembra\nDebe seleccionar algún material\n", mensaje());
        // The check looks only at finished lots.
        assertNull(row("SELECT _id FROM Lotes WHERE finalizo = 1"));
    }

    @Test
    public void newSupplierIsSavedWithItsMunicipalityAndIsRefusedWithoutOne() {
        SQLiteDatabase db = Launch.seed(146);
        db.execSQL("INSERT INTO Region(_id, nombre, idPais) VALUES (52, 'Nariño', 1)");
        db.execSQL("INSERT INTO Municipio(_id, nombre, idReg) VALUES (835, 'Tumaco', 52)");
        db.close();
        RegistrarProveedoresActivity form = nuevo(R.id.menu_proveedores, RegistrarProveedoresActivity.class);
        ((EditText) form.findViewById(R.id.tfProNombre)).setText("Palmas del Sur");
        ((EditText) form.findViewById(R.id.tfProNIT)).setText("900123456");
        ((EditText) form.findViewById(R.id.tfRepresentanteProveedor)).setText("Rosa Díaz");
        ((EditText) form.findViewById(R.id.tfTelefonoProveedor)).setText("3001234567");
        ((EditText) form.findViewById(R.id.tfCorreoProveedor)).setText("rosa@palmas.co");
        // Position 1 selects a region so the municipality spinner fills; position 0 of the
        // municipality spinner is refused below.
        pick(form.findViewById(R.id.spinnerRegionProveedor), 1);
        pick(form.findViewById(R.id.spinnerMunicipioProveedor), 0);
        form.findViewById(R.id.btnAceptarProveedor).performClick();
        // Position 0 of the municipality spinner counts as no municipality, and the save is
        // refused with this alert.
        assertEquals("Selecciona un municipio", mensaje());
        assertNull(row("SELECT _id FROM Proveedor WHERE finalizo = 1"));

        // Position 1 is Tumaco, stored in municipio by its _id 835.
        pick(form.findViewById(R.id.spinnerMunicipioProveedor), 1);
        form.findViewById(R.id.btnAceptarProveedor).performClick();
        String[] p = row("SELECT proNombre, proNit, proRepresentante, proCelular, correo, municipio, estId, empId, finalizo, sync FROM Proveedor");
        // The telephone goes to proCelular; estId 1 and empId 7 are set by the form, and finalizo
        // 1 with sync 0 await the upload.
        assertEquals("Palmas del Sur|900123456|Rosa Díaz|3001234567|rosa@palmas.co|835|1|7|1|0", String.join("|", p));
        Launch.next(form, VerRegistrosActivity.class);
    }

    @Test
    public void registeredPlantationIsUploadedBySyncAndGetsTheServersId() throws Exception {
        // Port 0 lets the server take any free port; baseUrl gives its address.
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(147);
            // Points the app's server setting at the local server, so Sincronizar sends there.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            PPrincipalActivity main = Launch.logIn();
            Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
            drawer.performIdentifierAction(R.id.menu_plantaciones, 0);
            Intent next;
            // The same walk as nuevo, written out inline.
            while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) { }
            VerRegistrosActivity lista = Robolectric.buildActivity(VerRegistrosActivity.class, next).setup().get();
            lista.findViewById(R.id.btnAdd).performClick();
            RegistrarPlantacionActivity form = Launch.next(lista, RegistrarPlantacionActivity.class);
            ((EditText) form.findViewById(R.id.tfNombre)).setText("Mi Plantación");
            form.findViewById(R.id.btnRegistrar).performClick();

            // Clears earlier toasts before the sync starts.
            ShadowToast.reset();
            main.findViewById(R.id.cardSyncronizar).performClick();
            Launch.awaitSync();
            int recibidas = 0;
            // Counts uploads of the plantation by name; a count above one would mean it was sent
            // twice.
            for (java.util.Map<String, Object> p : server.rows("Plantacion")) {
                if ("Mi Plantación".equals(p.get("nombre"))) recibidas++;
            }
            assertEquals(1, recibidas);
            // After the sync, no plantation may be unsynced or lack a positive server id.
            assertNull(row("SELECT _id FROM Plantacion WHERE sync <> 1 OR idTabla <= 0"));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
