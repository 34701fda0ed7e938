package siam.sigaind.com.siiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.mindrot.jbcrypt.BCrypt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Database.DatabaseHelper;

/**
 * Test helper: starts the program as a user does. {@link #seed} writes a validated company with
 * its users and permissions; {@link #logIn} types them on the launcher activity; {@link #next}
 * builds the screen that an activity started.
 */
public final class Launch {
    public static final int EMPRESA = 7;
    public static final int GRUPO = 3;
    public static final int TRABAJADOR = 12;

    private Launch() {}

    /** A validated company (empId 7); user ana / clave-ana (active), luis / clave-luis (disabled). */
    public static SQLiteDatabase seed(int... modulosPermitidos) {
        DatabaseReset.reset();
        // the host starts no manifest provider; Android starts Firebase's before the app runs
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "siam.sigaind.com.siiam.firebaseinitprovider");
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE configuraciones SET empId = " + EMPRESA + " WHERE _id = 1");
        db.insert("usuarios", null, user(41, "ana", "clave-ana", 1, TRABAJADOR));
        db.insert("usuarios", null, user(42, "luis", "clave-luis", 0, 13));
        for (int modulo : modulosPermitidos) {
            ContentValues permiso = new ContentValues();
            permiso.put("gusuId", GRUPO);
            permiso.put("modId", modulo);
            permiso.put("lectura", 1);
            permiso.put("escritura", 1);
            permiso.put("actualizar", 1);
            permiso.put("eliminar", 1);
            db.insert("permisos", null, permiso);
        }
        return db;
    }

    private static ContentValues user(int id, String login, String password, int estado, int traId) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("updaLogin", login);
        // the server's hashes carry the $2y prefix; the app reads them as $2a
        row.put("usrPasword", BCrypt.hashpw(password, BCrypt.gensalt(4)).replaceFirst("^\\$2a", "\\$2y"));
        row.put("empId", EMPRESA);
        row.put("traId", traId);
        row.put("gusuId", GRUPO);
        row.put("estId", estado);
        return row;
    }

    /** Writes a master row as the download would: column, value, column, value, ... */
    public static void insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v == null) row.putNull((String) pairs[i]);
            else if (v instanceof Integer) row.put((String) pairs[i], (Integer) v);
            else if (v instanceof Double) row.put((String) pairs[i], (Double) v);
            else row.put((String) pairs[i], v.toString());
        }
        if (db.insertOrThrow(table, null, row) < 0) throw new AssertionError("insert into " + table);
    }

    /** The GPS gives a fix at lat, lon (through the application's location manager, which the app's GPS code reads). */
    public static void gpsFix(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Starts the launcher activity and types the user and password, then taps "Ingresar". */
    public static Index typeAndLogIn(String login, String password) {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        ((EditText) index.findViewById(R.id.caja_usuario)).setText(login);
        ((EditText) index.findViewById(R.id.caja_contrasenia)).setText(password);
        index.findViewById(R.id.btnIniciarLogueo).performClick();
        return index;
    }

    /** Logs ana in from the launcher and returns the main screen it opens. */
    public static PPrincipalActivity logIn() {
        return next(typeAndLogIn("ana", "clave-ana"), PPrincipalActivity.class);
    }

    /** Builds and shows the activity that {@code from} started last, with the intent it used. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started by " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Points the app at the stand-in, logs ana in again, taps "Sincronizar" and waits (60 s at most) for its end. */
    public static void sincronizar(server.StandInServer server) throws InterruptedException {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        logIn().findViewById(R.id.cardSyncronizar).performClick();
        awaitSync();
    }

    /** Waits (60 s at most) for the toast that ends "Sincronizar". */
    public static void awaitSync() throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!"Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Finalizo la sincronizacion.", ShadowToast.getTextOfLatestToast());
    }
}
