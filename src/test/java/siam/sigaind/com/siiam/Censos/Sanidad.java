package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Test helper: the plant-health tab of the agricultural menu, master rows and rows of the local database. */
final class Sanidad {
    private Sanidad() {}

    /** The main screen of the last {@link #menu()}. */
    static PPrincipalActivity principal;

    /** Logs in, opens "Agrícola" and its plant-health tab. */
    static AgricolaMenu menu() {
        principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        ((ViewPager) agricola.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        return agricola;
    }

    /** Taps a card of the plant-health tab and builds the screen it starts. */
    static <T extends Activity> T open(int card, Class<T> expected) {
        AgricolaMenu agricola = menu();
        agricola.findViewById(card).performClick();
        return Launch.next(agricola, expected);
    }

    /** A lot, a pest with a state, a disease with a state and the worker row of the seeded user. */
    static void masters(SQLiteDatabase db) {
        insert(db, "Lotes", "_id", 30, "idTabla", 30, "lotCodigo", "LT-30", "lotNombre", "Lote 30", "estId", 1, "tipocultivo", "1");
        insert(db, "Plaga", "_id", 4, "plaNombre", "Sagalassa", "plaSigla", "SAG", "estId", 1, "prioridad", 2);
        insert(db, "EstadoPlaga", "_id", 41, "plaId", 4, "eplNombre", "Larva", "eplSiglas", "L", "estId", 1, "prioridad", 2);
        insert(db, "Enfermedades", "_id", 6, "enfCodigo", "PC", "enfNombre", "Pudricion", "estId", 1, "prioridad", 2, "censarCatidad", 0);
        insert(db, "EstadoEnfermedad", "_id", 61, "enfId", 6, "eenNombre", "Grado 1", "eenSigla", "G1", "estId", 1, "prioridad", 2);
        insert(db, "Trabajadores", "_id", Launch.TRABAJADOR, "traNombre", "Ana Rojas", "traCodigo", "T-12", "estId", 1);
    }

    /** The picture the camera app writes where the screen asked it to. */
    static void photo(String path) throws java.io.IOException {
        new java.io.File(path).getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The screen the activity started last, permission requests skipped; null if none. */
    static String started(Activity screen) {
        android.content.Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return next.getComponent().getClassName();
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the sync runs in an AsyncTask and threads). */
    static void waitUntil(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void config(SQLiteDatabase db, String id, String valor) {
        db.execSQL("DELETE FROM configCosecha WHERE idVariableConfig = ?", new Object[]{id});
        db.execSQL("INSERT INTO configCosecha(empId, idVariableConfig, valor) VALUES (?, ?, ?)", new Object[]{Launch.EMPRESA, id, valor});
    }

    /** A device as the screens expect it: permissions granted, storage mounted, the GPS service at hand. */
    static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // as on a device, the public picture folder lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // the screens bind the app's GPS service; Robolectric hands them this one's binder
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, GPSTracker.class),
                new GPSTracker().onBind(null));
    }

    /** Types into an autocomplete field and picks the first suggestion, as a user taps it. */
    static void pick(AutoCompleteTextView field, String typed) {
        field.requestFocus();
        field.setText(typed);
        long end = System.currentTimeMillis() + 10_000;
        while (field.getAdapter() == null || field.getAdapter().getCount() == 0) {
            idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("no suggestion for " + typed);
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        // the tap on the first suggestion of the drop-down list
        android.widget.ListView lista = new android.widget.ListView(field.getContext());
        lista.setAdapter((android.widget.ListAdapter) field.getAdapter());
        field.setText(((android.widget.CursorAdapter) field.getAdapter()).convertToString((Cursor) field.getAdapter().getItem(0)));
        field.getOnItemClickListener().onItemClick(lista, null, 0, 0);
        idle();
    }

    static void select(Spinner spinner, int position) {
        assertNotNull(spinner);
        spinner.setSelection(position);
        idle();
    }

    static void insert(SQLiteDatabase db, String table, Object... pairs) {
        Launch.insert(db, table, pairs);
    }

    static void execute(String sql, Object... args) {
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(sql, args);
    }

    /** The rows of a query, each row its columns joined with "|". */
    static List<String> rows(String sql, String... args) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] r = new String[c.getColumnCount()];
                for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
                out.add(String.join("|", r));
            }
        }
        return out;
    }
}
