package siam.sigaind.com.siiam.Menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;

/** Helpers of the menu tests: master rows, configuration values and what a tap started. */
final class Taps {
    private Taps() {}

    /** The worker row of the seeded user (traId 12). */
    static void worker(SQLiteDatabase db) {
        ContentValues t = new ContentValues();
        t.put("_id", Launch.TRABAJADOR);
        t.put("traNombre", "Ana Rojas");
        t.put("traCodigo", "T-12");
        t.put("estId", 1);
        db.insert("Trabajadores", null, t);
    }

    /** Sets configCosecha value {@code id} for the company (null removes it). */
    static void config(String id, String valor) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.delete("configCosecha", "idVariableConfig = ?", new String[]{id});
        if (valor != null) {
            ContentValues c = new ContentValues();
            c.put("empId", Launch.EMPRESA);
            c.put("idVariableConfig", Integer.parseInt(id));
            c.put("valor", valor);
            db.insert("configCosecha", null, c);
        }
    }

    /** No network: a sync the menus start stops at its first check instead of calling a server. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until a background task has shown its toast (5 s at most). */
    static String awaitToast() {
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and returns the class name of the activity the screen started, or null. */
    static String tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        return started(screen);
    }

    /** The screen the activity started last; permission requests (no component) are skipped. */
    static String started(Activity screen) {
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }
}
