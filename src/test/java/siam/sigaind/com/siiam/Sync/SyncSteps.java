package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import server.StandInServer;
import siam.sigaind.com.siiam.ActivitySinLicencia;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.DatabaseReset;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;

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

    /** The SweetAlert dialog with this title, once it shows. */
    static SweetAlertDialog dialogTitled(String title) {
        waitUntil("dialog " + title, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing() && title.equals(((SweetAlertDialog) d).getTitleText());
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** First validation on a fresh phone: the login, "Ingreso inicial", "Confirmación", then the master download until its end (the licence screen). */
    static Index firstValidation(String login, String password) {
        Index index = Launch.typeAndLogIn(login, password);
        dialogTitled("Ingreso inicial").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        dialogTitled("Confirmación").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitUntil("the licence screen", () -> {
            Intent next = shadowOf(index).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ActivitySinLicencia.class.getName());
        });
        return index;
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
