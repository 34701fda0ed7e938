package siam.sigaind.com.siiam.Ganaderia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.RuntimeEnvironment;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.GanaderiaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Test helper for the livestock screens: master rows as the download writes them, the menu, pickers, rows. */
final class Hato {
    private Hato() {}

    /** Permissions 172 + the given ones; a farm, a pasture lot, breed, two categories, a production destination. */
    static SQLiteDatabase masters(int... modulos) {
        int[] todos = new int[modulos.length + 1];
        todos[0] = 172;
        System.arraycopy(modulos, 0, todos, 1, modulos.length);
        SQLiteDatabase db = Launch.seed(todos);
        db.execSQL("INSERT INTO Plantacion(_id, idTabla, nombre, empId) VALUES(1, 801, 'Finca La Esperanza', 7)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, plantacion, tipocultivo) VALUES(1, 901, 'P-01', 'Potrero uno', 1, '801', '4')");
        db.execSQL("INSERT INTO tmg_razas(_id, nombre, codigo, estId, empId) VALUES(21, 'Brahman', 'BRA', 1, 7)");
        db.execSQL("INSERT INTO tmg_categorias_animales(_id, nombre, codigo, pesoMinimo, pesoMaximo, valorKg, estId, empId) VALUES(31, 'Ternero', 'TER', 0, 200, 9000, 1, 7)");
        db.execSQL("INSERT INTO tmg_categorias_animales(_id, nombre, codigo, pesoMinimo, pesoMaximo, valorKg, estId, empId) VALUES(32, 'Novillo', 'NOV', 200, 450, 8000, 1, 7)");
        db.execSQL("INSERT INTO tmg_destino_produccion(_id, nombre, codigo, estId, empId) VALUES(41, 'Ceba', 'CEB', 1, 7)");
        return db;
    }

    /** Launcher → log in → Ganadería card → the livestock menu. */
    static GanaderiaMenu menu() {
        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardGanaderia).performClick();
        GanaderiaMenu menu = Launch.next(principal, GanaderiaMenu.class);
        idle();
        return menu;
    }

    static <T extends Activity> T open(int entrada, Class<T> expected) {
        GanaderiaMenu menu = menu();
        menu.findViewById(entrada).performClick();
        return Launch.next(menu, expected);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects an item of a spinner as a tap does (the screen's listener gets it). */
    static void pick(AdapterView<?> lista, int pos) {
        AdapterView.OnItemSelectedListener oyente = lista.getOnItemSelectedListener();
        lista.setOnItemSelectedListener(null);
        lista.setSelection(pos);
        idle();
        lista.setOnItemSelectedListener(oyente);
        oyente.onItemSelected(lista, new View(lista.getContext()), pos, lista.getItemIdAtPosition(pos));
    }

    /** The rows of a query: columns joined by "|", rows by ";". */
    static String rows(String sql, String... args) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                out.append(out.length() == 0 ? "" : ";");
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
            }
        }
        return out.toString();
    }

    /** A downloaded animal (idTabla 5001, Ternero, 180 kg) of the farm; the download writes JSON nulls as 'null'. */
    static void canela(SQLiteDatabase db) {
        db.execSQL("INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, descripcion, fechaMuerte, descripcionMuerte,"
                + " foto, idMadre, idPadre, lotId, idPlantacion, idCategoriasAnimales, idDestinoProduccion, idRazas, estId, usuCreate, usuUpdate, sync, fechaActual, pesoInicial)"
                + " VALUES(5001, 'Canela', 'S-1', 'M-1', 'Hembra', '2025-06-01', 180, 'mansa', 'null', 'null', '', 0, 0, 901, 801, 31, 41, 21, 1, 3, 3, 1, '2026-02-01', 80)");
    }

    /** Menu → animals → tap the first animal of the list: its details screen. */
    static DetallesAnimalActivity detalles() {
        ListadoAnimalesActivity listado = open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        androidx.recyclerview.widget.RecyclerView lista = listado.findViewById(R.id.rvListadoAnimales);
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);
        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.animal).performClick();
        return Launch.next(listado, DetallesAnimalActivity.class);
    }

    /** Types {@code texto} in an autocomplete and taps its first suggestion. */
    static void choose(android.widget.AutoCompleteTextView auto, String texto) {
        android.widget.CursorAdapter a = (android.widget.CursorAdapter) auto.getAdapter();
        Cursor c = a.runQueryOnBackgroundThread(texto);
        a.changeCursor(c);
        if (!c.moveToFirst()) throw new AssertionError("no suggestion for " + texto);
        auto.setText(a.convertToString(c), false);
        android.widget.ListView lista = new android.widget.ListView(auto.getContext());
        lista.setAdapter(a);
        auto.getOnItemClickListener().onItemClick(lista, a.getView(0, null, lista), 0, a.getItemId(0));
    }

    /**
     * Grants the camera and storage permissions. FileProvider caches its roots in a static map, which
     * outlives a test's temporary storage folder; it is emptied so the provider reads this test's.
     */
    static void camera() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
