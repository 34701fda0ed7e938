package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.DatabaseReset;

/** Helpers of the sync tests: the app's server setting, waiting for background work, counting rows. */
final class SyncSteps {
    private SyncSteps() {}

    /** A fresh database (empId 0, as installed) whose server setting points at the stand-in. */
    static void freshPhone(StandInServer server) {
        DatabaseReset.reset();
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        pointAt(db, server);
        db.close();
    }

    static void pointAt(SQLiteDatabase db, StandInServer server) {
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
    }

    /** Runs the main looper until the condition holds (AsyncTasks, threads and Volley run apart). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** A connection of its own (close it after use). */
    static SQLiteDatabase db() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static long count(String sql, String... args) {
        String value = text(sql, args);
        return value == null ? -1 : Long.parseLong(value);
    }

    static String text(String sql, String... args) {
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
