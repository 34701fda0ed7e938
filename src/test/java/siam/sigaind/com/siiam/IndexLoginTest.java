/*
 * Logs in through the Index screen with the users that Launch.seed writes before each test. The
 * tests check where a right password leads, what is kept of the user, and which message each wrong
 * entry gets. A last test checks that the main screen's Firebase token request ends without an
 * uncaught exception.
 */
package siam.sigaind.com.siiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import siam.sigaind.com.siiam.Database.DatabaseHelper;

/** The login job: the launcher activity checks the typed password against the local user. */
@RunWith(RobolectricTestRunner.class)
public class IndexLoginTest {

    @Before
    public void usersOfAValidatedCompany() {
        // Only the seeded rows are needed, so the returned handle is closed at once.
        Launch.seed().close();
    }

    @Test
    public void rightPasswordOpensTheMainScreenAndRemembersTheUser() {
        Index index = Launch.typeAndLogIn("ana", "clave-ana");

        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(PPrincipalActivity.class.getName(), next.getComponent().getClassName());
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // A successful login leaves a usuLogeado row with the user's id 41, login, company 7,
        // worker 12 and group 3, which the other tests see as the logged user's values.
        try (Cursor c = db.rawQuery("SELECT updaId, updaLogin, empId, traId, gusuId FROM usuLogeado", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(41, c.getInt(0));
            assertEquals("ana", c.getString(1));
            assertEquals(7, c.getInt(2));
            assertEquals(12, c.getInt(3));
            assertEquals(3, c.getInt(4));
        }
    }

    @Test
    public void theBuiltInAccountLogsInWithItsPassword() {
        Index index = Launch.typeAndLogIn("siam", "s123");

        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(PPrincipalActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachWrongEntryGetsItsMessageAndStaysOnTheLoginScreen() {
        // Each case gives a user, a password and the expected message; the luis case shows that a
        // disabled user is refused even with its right password.
        String[][] cases = {
                {"", "x", "Ingrese su Usuario"},
                {"ana", "", "Ingrese su Contraseña"},
                {"", "", "Ingrese Usuario y Contraseña"},
                {"pedro", "x", "Nombre de usuario incorrecto"},
                {"luis", "clave-luis", "Usuario deshabilitado"},
                {"ana", "otra", "Contraseña incorrecta"},
        };
        for (String[] entry : cases) {
            Index index = Launch.typeAndLogIn(entry[0], entry[1]);
            SweetAlertDialog shown = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(entry[2], shown.getContentText());
            // The expected message doubles as the failure text, so it names the case that moved on
            // to another screen.
            assertNull(entry[2], shadowOf(index).getNextStartedActivity());
            // Closes the alert so the next case starts with no dialog showing.
            shown.dismiss();
        }
    }

    @Test
    public void theMainScreenAsksFirebaseForItsTokenWithoutAnUncaughtException() throws Exception {
        java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The handler can be called from any thread, hence the thread-safe list; an empty list
        // prints as "[]".
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        ShadowLog.clear();
        Launch.logIn();

        // Polls for up to 20 seconds, idling the main looper every 100 ms so callbacks posted by
        // the Firebase work can run.
        long end = System.currentTimeMillis() + 20000;
        while (!logged("getInstanceId failed") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[]", uncaught.toString());
        assertTrue(logged("getInstanceId failed"));
        // Either outcome of the Play services check is accepted.
        assertTrue(logged("Google play services updated") || logged("Error"));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Firebase")) {
            // Only INFO and above count, so verbose or debug entries with the same text are
            // ignored.
            if (item.type >= Log.INFO && message.equals(item.msg)) return true;
        }
        return false;
    }
}
