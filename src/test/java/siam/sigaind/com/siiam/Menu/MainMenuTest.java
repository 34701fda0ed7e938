/*
 * Drives the logged-in main screen under Robolectric and checks what it shows, writes and starts.
 * Each test seeds the database through Launch, logs in to get a PPrincipalActivity, then taps
 * cards and reads back the started intents, dialogs, toasts and the user data file. Taps supplies
 * the worker row, the offline network and the waits on background tasks. The sync checks run
 * offline, so the upload reports that there is no connection.
 */
package siam.sigaind.com.siiam.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.GanaderiaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.IndustrialMenu;
import siam.sigaind.com.siiam.Reportes.ReportePuntosInteres;

/** The main screen: its cards, the drawer header, the user data file and the GPS prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void cardsOpenTheModulesAndTheHeaderNamesTheUser() throws Exception {
        // Seeding with 172 lets the Ganaderia card open its menu; the second test seeds no modules
        // and is refused.
        SQLiteDatabase db = Launch.seed(172);
        Taps.worker(db);
        // Company 7 is the empId written to the data file below, so its name fills the header's
        // second line.
        db.execSQL("INSERT INTO Empresas (empId, empNombre, licencia, licpec, licind) VALUES (7, 'Palmas del Sur', 0, 0, 0)");
        db.close();
        PPrincipalActivity main = Launch.logIn();

        View header = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getHeaderView(0);
        // The header joins the worker's name and code from the row Taps.worker inserted, with " -
        // " between them.
        assertEquals("Ana Rojas - T-12", ((TextView) header.findViewById(R.id.usuario)).getText().toString());
        assertEquals("Palmas del Sur", ((TextView) header.findViewById(R.id.empresa)).getText().toString());
        // the user data file the screen wrote: traId, empId, gusuId, tracking off, track hours
        File datos = new File(main.getFilesDir(), "datosUsuario.txt");
        // 12 is the worker row's id and 7 the company inserted above; the whole file content
        // compares as one string with no trailing newline.
        assertEquals("12,7,3,false,0,23", new String(Files.readAllBytes(datos.toPath()), StandardCharsets.UTF_8));

        main.findViewById(R.id.cardProyectos).performClick();
        Launch.next(main, AgricolaMenu.class);
        main.findViewById(R.id.cardGanaderia).performClick();
        Launch.next(main, GanaderiaMenu.class);
        main.findViewById(R.id.cardIndustrial).performClick();
        Launch.next(main, IndustrialMenu.class);
        // Informes is checked only by the class name Taps.tap returns; the report screen is not
        // built.
        assertEquals(ReportePuntosInteres.class.getName(), Taps.tap(main, R.id.cardInformes));

        main.findViewById(R.id.cardSalir).performClick();
        Intent salir = shadowOf(main).getNextStartedActivity();
        assertEquals(Index.class.getName(), salir.getComponent().getClassName());
        // Leaving goes back to Index with the "Salir" extra set to true; the false default makes a
        // missing extra fail.
        assertTrue(salir.getBooleanExtra("Salir", false));
    }

    @Test
    public void ganaderiaNeedsPermission172AndSincronizarStartsTheUpload() {
        Launch.seed().close();
        PPrincipalActivity main = Launch.logIn();

        // With no module permissions seeded, the tap starts nothing and the screen answers with an
        // alert instead.
        assertNull(Taps.tap(main, R.id.cardGanaderia));
        assertEquals("No tiene permisos para este modulo",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // offline, so the upload task stops at its first check and says why
        Taps.offline();
        main.findViewById(R.id.cardSyncronizar).performClick();
        // The progress dialog titled "Sincronizando" is up before the task reports the missing
        // network.
        assertEquals("Sincronizando", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals("No tiene conexión a internet.", Taps.awaitToast());
    }

    @Test
    public void theOlderProductionMenusSyncOfflineSaysWhyAndClosesItsDialog() {
        Launch.seed().close();
        PPrincipalActivity main = Launch.logIn();
        Taps.offline();
        // Earlier toasts are cleared so awaitToast waits for this task's own toast.
        ShadowToast.reset();
        // The task runs against the main screen directly, without a card tap; its progress dialog
        // is the static MenuPrincipal.pd.
        new produccionFragmentMenuFree.MyLongTask(main).execute();
        assertEquals("No tiene conexión a internet.", Taps.awaitToast());
        // On the offline path the task must dismiss the shared dialog, not leave it showing.
        assertFalse(MenuPrincipal.pd.isShowing());
    }

    @Test
    public void aTrackedUserWithTheGpsOffIsSentToTheLocationSettings() {
        SQLiteDatabase db = Launch.seed();
        // Turns on tracking and the GPS flag for the usuarios row with _id 41, which makes the
        // login check the location state.
        db.execSQL("UPDATE usuarios SET seguimiento = 1, activoGPS = 1 WHERE _id = 41");
        db.close();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Location mode 0 turns location off in settings as well as for the GPS provider, so both
        // checks see it disabled.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, 0);

        PPrincipalActivity main = Launch.logIn();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS deshabilitado, para poder capturar los datos de posicionamiento debe habilitarlo.",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button click posted before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> actions = new java.util.ArrayList<>();
        // Every started intent is drained, because the settings intent and others can be queued in
        // any order; the collected actions become the failure message.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            actions.add(i.getAction());
        }
        assertTrue(actions.toString(), actions.contains(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // The screen also asks for fine location, as the first permission of its last request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
