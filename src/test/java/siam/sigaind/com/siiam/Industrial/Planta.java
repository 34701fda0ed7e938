package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.IndustrialMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Test helper: the industrial menu of the main screen, and rows of the local database. */
final class Planta {
    private Planta() {}

    /** Logs in, opens the "Industrial" card, taps {@code entry} and builds the screen it starts. */
    static <T extends Activity> T open(int entry, Class<T> expected) {
        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardIndustrial).performClick();
        IndustrialMenu menu = Launch.next(main, IndustrialMenu.class);
        menu.findViewById(entry).performClick();
        return Launch.next(menu, expected);
    }

    /** Without its permission row the entry starts nothing and says why. */
    static void assertRefused(int entry) {
        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardIndustrial).performClick();
        IndustrialMenu menu = Launch.next(main, IndustrialMenu.class);
        menu.findViewById(entry).performClick();
        assertNull(started(menu));
        assertEquals("No tiene permisos para este modulo", alert());
    }

    /** The screen the activity started last, skipping permission requests; null when none. */
    static String started(Activity screen) {
        for (android.content.Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) return i.getComponent().getClassName();
        }
        return null;
    }

    static void insert(SQLiteDatabase db, String table, Object... pairs) {
        Launch.insert(db, table, pairs);
    }

    /** Each row of the query joined with "|". */
    static List<String> rows(String sql) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<String> out = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : "|").append(c.getString(i));
                out.add(b.toString());
            }
        } finally {
            helper.close();
        }
        return out;
    }

    /** Taps "Sincronizar" on a new main screen and waits (60 s at most) for the end of the upload. */
    static void sync() throws InterruptedException {
        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardSyncronizar).performClick();
        Launch.awaitSync();
    }

    static String alert() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
