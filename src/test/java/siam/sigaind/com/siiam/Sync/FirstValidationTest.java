/*
 * Covers the first login on a fresh phone: the server validates the user, the company's master
 * tables are downloaded, and only then do the same credentials log in locally. validate types the
 * credentials and accepts the "Ingreso inicial" question. The "Confirmación" dialog marks a
 * finished validation, and confirming it starts the download, which ends on ActivitySinLicencia.
 * The first test then adds a lot on the server and checks that DescarDatos brings it. The other
 * tests check which user the session stores and the messages for an unknown user and for an
 * unreachable server.
 */
package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static siam.sigaind.com.siiam.Sync.SyncSteps.count;
import static siam.sigaind.com.siiam.Sync.SyncSteps.dialogTitled;
import static siam.sigaind.com.siiam.Sync.SyncSteps.waitUntil;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import siam.sigaind.com.siiam.ActivitySinLicencia;
import siam.sigaind.com.siiam.DescarDatos;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;

/** First validation: a fresh phone validates its user against the server, downloads the masters, then logs in. */
@RunWith(RobolectricTestRunner.class)
public class FirstValidationTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        SyncSteps.freshPhone(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Types the login on a fresh phone and accepts the "Ingreso inicial" question. */
    private static Index validate(String login, String password) {
        Index index = Launch.typeAndLogIn(login, password);
        dialogTitled("Ingreso inicial").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        return index;
    }

    @Test
    public void validatesDownloadsTheMastersAndThenLogsIn() {
        Index index = validate("demo", "demo123");
        // Confirming starts the download of the masters.
        dialogTitled("Confirmación").getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // the master download ends in the licence check, which the server never passes
        waitUntil("the licence screen", () -> {
            // peekNextStartedActivity leaves the intent queued, so polling does not consume it.
            Intent next = shadowOf(index).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ActivitySinLicencia.class.getName());
        });

        // count reads the single value here: configuraciones row 1 now holds company 1.
        assertEquals(1, count("SELECT empId FROM configuraciones WHERE _id = 1"));
        assertEquals(3, count("SELECT COUNT(*) FROM usuarios WHERE empId = 1"));
        // The local permissions of group 1 must match the server's rows for that group one for
        // one.
        assertEquals(server.rows("permisos").stream().filter(p -> ((Number) p.get("gusuId")).intValue() == 1).count(),
                count("SELECT COUNT(*) FROM permisos WHERE gusuId = 1"));
        assertEquals(12, count("SELECT COUNT(*) FROM configCosecha"));
        assertTrue(count("SELECT COUNT(*) FROM Lotes") > 0);
        assertTrue(count("SELECT COUNT(*) FROM Labores") > 0);

        // The second login works locally and opens PPrincipalActivity, which the first could not.
        Index login = Launch.typeAndLogIn("demo", "demo123");
        assertEquals(PPrincipalActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // DescarDatos (the launcher's sincronizar) downloads again: a lot the company added since
        long lots = count("SELECT COUNT(*) FROM Lotes");
        java.util.Map<String, Object> lot = new java.util.LinkedHashMap<>();
        lot.put("lotCodigo", "L09");
        lot.put("empId", 1);
        // A fechaUpdate later than the rows the phone already holds, so a download that asks only
        // for newer rows still brings this lot.
        lot.put("fechaUpdate", "2027-01-01 00:00:00");
        server.put("Lotes", lot);
        // sincronizar opens DescarDatos, whose end is the start of PPrincipalActivity.
        login.sincronizar();
        DescarDatos download = Launch.next(login, DescarDatos.class);
        waitUntil("the main screen", () -> {
            Intent next = shadowOf(download).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(PPrincipalActivity.class.getName());
        });
        // Exactly the one new lot arrives.
        assertEquals(lots + 1, count("SELECT COUNT(*) FROM Lotes"));
    }

    @Test
    public void theValidatedSessionIsTheTypedUsersEvenWhenAnotherLoginEndsWithIt() {
        // A copy of the first server user whose login "superdemo" ends with "demo"; its ids are 9.
        java.util.Map<String, Object> otro = new java.util.LinkedHashMap<>(server.rows("usuarios").get(0));
        otro.put("_id", 9);
        otro.put("updaId", 9);
        otro.put("updaLogin", "superdemo");
        otro.put("traId", 9);
        server.put("usuarios", otro);
        validate("demo", "demo123");
        // Called only to wait until the validation has finished.
        dialogTitled("Confirmación");
        // The session must hold id 1, login demo and traId 1, not the copy's 9s.
        assertEquals("1|demo|1", SyncSteps.text("SELECT updaId || '|' || updaLogin || '|' || traId FROM usuLogeado WHERE _id = 1"));
    }

    @Test
    public void anUnknownUserAndAnUnreachableServerGetTheirMessages() {
        validate("nadie", "x");
        assertEquals("El usuario no se encuentra en la base de datos.",
                dialogTitled("Error Validación").getContentText());
        // A refused user must leave the phone without a company.
        assertEquals(0, count("SELECT empId FROM configuraciones WHERE _id = 1"));

        // With the server stopped, the same valid user gets the connection message, and nothing
        // about the user or company is stored.
        server.stop();
        validate("demo", "demo123");
        assertEquals("Error al validar usuario.", dialogTitled("Error Validación").getContentText());
        assertEquals(0, count("SELECT COUNT(*) FROM usuarios WHERE updaLogin = 'demo'"));
        assertEquals(0, count("SELECT empId FROM configuraciones WHERE _id = 1"));
    }
}
