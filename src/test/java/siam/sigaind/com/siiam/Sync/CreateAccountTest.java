/*
 * Drives the CrearCuentaActivity wizard against a StandInServer, then checks what the server
 * stored and that the new user can validate and log in. Each test starts a server and readies a
 * fresh phone for it with SyncSteps.freshPhone; stopServer shuts the server down after each test.
 * type fills a field and next presses a button and waits for the next step's layout. Server
 * answers come in asynchronously, so each step that depends on them is followed by a waitUntil on
 * its visible result, not by an immediate assertion.
 */
package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static siam.sigaind.com.siiam.Sync.SyncSteps.count;
import static siam.sigaind.com.siiam.Sync.SyncSteps.waitUntil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mindrot.jbcrypt.BCrypt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Registro.CrearCuentaActivity;

/** A new account: the server stores the company and its user, who then validates and logs in. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {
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

    /**
     * setText only fills the field; the wizard's checks run when a button is pressed.
     */
    private static void type(CrearCuentaActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The click alone does not prove the step changed; waiting for the target layout to become
     * visible keeps pace with the asynchronous work and names the step that never showed.
     */
    private static void next(CrearCuentaActivity screen, int button, int expectedStep) {
        screen.findViewById(button).performClick();
        waitUntil("step " + expectedStep, () -> screen.findViewById(expectedStep).getVisibility() == View.VISIBLE);
    }

    @Test
    public void createsTheAccountThenItsUserValidatesAndLogsIn() {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        index.findViewById(R.id.create_here).performClick();
        CrearCuentaActivity screen = Launch.next(index, CrearCuentaActivity.class);
        // countries come from the server; the first one (Colombia) is chosen
        waitUntil("the countries", () -> screen.findViewById(R.id.txtPais) != null
                && ((Spinner) screen.findViewById(R.id.txtPais)).getAdapter() != null
                && ((Spinner) screen.findViewById(R.id.txtPais)).getAdapter().getCount() == 2);
        // Going to step two loads the chosen country's regions; the next assertion requires the
        // local Region count to equal the server's rows with idPais 1, neither more nor fewer.
        next(screen, R.id.btnSiguiente, R.id.LDOS);
        assertEquals(server.rows("Region").stream().filter(r -> ((Number) r.get("idPais")).intValue() == 1).count(),
                count("SELECT COUNT(*) FROM Region WHERE idPais = 1"));
        assertTrue(count("SELECT COUNT(*) FROM Municipio WHERE idPais = 1") > 0);

        // an empty field stops the step with its message
        screen.findViewById(R.id.btnSiguiente).performClick();
        // Pressing "Siguiente" with the name empty keeps the wizard on its step and sets the error
        // "Requerido" on that field.
        assertEquals("Requerido", String.valueOf(((EditText) screen.findViewById(R.id.txtNombrePersona)).getError()));
        type(screen, R.id.txtNombrePersona, "Rosa Nueva");
        type(screen, R.id.txtTelefono, "3001112233");
        type(screen, R.id.txtCorreo, "rosa@example.com");
        type(screen, R.id.txtNombreEmpresa, "Palmas Nuevas");
        type(screen, R.id.txtNit, "901000111-2");
        next(screen, R.id.btnSiguiente, R.id.LTRES);
        next(screen, R.id.btnSiguiente, R.id.LCUATRO);
        type(screen, R.id.txtUsuario, "rosa");
        type(screen, R.id.txtContraUno, "rosa123");
        // A confirmation that differs from the password must block registration with an error on
        // the second field.
        type(screen, R.id.txtContraDos, "otra");
        screen.findViewById(R.id.btnRegistrar).performClick();
        assertEquals("Las contraseñas no coinciden", String.valueOf(((EditText) screen.findViewById(R.id.txtContraDos)).getError()));
        type(screen, R.id.txtContraDos, "rosa123");
        screen.findViewById(R.id.btnRegistrar).performClick();

        // Success shows as an AlertDialog titled "Registro Exitoso"; the wait polls the latest
        // dialog until that title appears.
        waitUntil("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Registro Exitoso".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        Map<String, Object> user = server.rows("usuarios").stream()
                .filter(u -> "rosa".equals(u.get("updaLogin"))).findFirst().get();
        // The server keeps a bcrypt hash, so the typed password is checked with BCrypt.checkpw,
        // not by comparing strings.
        assertTrue(BCrypt.checkpw("rosa123", (String) user.get("usrPasword")));
        Object empId = user.get("empId");
        // The user's empId must point to a company row holding the NIT and name typed in the
        // wizard.
        assertTrue(server.rows("Empresas").stream().anyMatch(e -> e.get("empId").equals(empId)
                && "901000111-2".equals(e.get("empNit")) && "Palmas Nuevas".equals(e.get("empNombre"))));
        assertEquals("El id de su empresa es: " + empId, shadowOf(done).getMessage().toString());

        // Accepting the dialog starts the user's validation, and a SweetAlertDialog titled
        // "Confirmación" marks its end.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the validation", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && "Confirmación".equals(((SweetAlertDialog) d).getTitleText());
        });
        // count is used here to read the single value, so the phone's configuraciones row 1 must
        // hold the new company's id.
        assertEquals(((Number) empId).longValue(), count("SELECT empId FROM configuraciones WHERE _id = 1"));

        // With the user validated, the same credentials must lead straight to PPrincipalActivity.
        Index login = Launch.typeAndLogIn("rosa", "rosa123");
        assertEquals(PPrincipalActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A country with no regions on the server: "Siguiente" downloads them once and step one stays on screen. */
    @Test
    public void aCountryWithoutRegionsIsDownloadedOnceAndStepOneStays() {
        // A third country with no regions, so the spinner below must list three entries.
        server.put("Pais", Map.of("nombre", "Perú", "x", "-77.04", "y", "-12.05"));
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        index.findViewById(R.id.create_here).performClick();
        CrearCuentaActivity screen = Launch.next(index, CrearCuentaActivity.class);
        waitUntil("the countries", () -> screen.findViewById(R.id.txtPais) != null
                && ((Spinner) screen.findViewById(R.id.txtPais)).getAdapter() != null
                && ((Spinner) screen.findViewById(R.id.txtPais)).getAdapter().getCount() == 3);
        ((Spinner) screen.findViewById(R.id.txtPais)).setSelection(2);
        // The selection event is posted to the main looper; idling runs it so the activity knows
        // the new country before the click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSiguiente).performClick();
        // progressDialog is static on the activity; its closing marks the end of the region
        // download.
        waitUntil("the download", () -> !CrearCuentaActivity.progressDialog.isShowing());
        // Step one, LUNO, must still be the visible step after that download.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LUNO).getVisibility());
    }
}
