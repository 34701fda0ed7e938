/*
 * Robolectric tests that drive the map dialogs of three screens: the account location, the lot
 * polygon and the plantation polygon. Each test uses simulated map taps and button clicks, then
 * checks where the points end up: the form's text field, the local SQLite row, or the
 * StandInServer. Points are stored as "lon,lat;" pairs, each ending in a semicolon, so a tap at
 * LatLng(4.2, -73.1) reads "-73.1,4.2;". setUp starts a fresh server and turns on the GPS provider
 * before every test, and stopServer shuts the server down afterwards.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static siam.sigaind.com.siiam.Mapas.MapSteps.row;
import static siam.sigaind.com.siiam.Mapas.MapSteps.waitUntil;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.DatabaseReset;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.Plantaciones.RegistrarLotesActivity;
import siam.sigaind.com.siiam.Plantaciones.RegistrarPlantacionActivity;
import siam.sigaind.com.siiam.Plantaciones.VerRegistrosActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Registro.CrearCuentaActivity;

/** The map dialogs of the forms: the points drawn come back to the form's field (and the row). */
@RunWith(RobolectricTestRunner.class)
public class DrawnPointsTest {
    /**
     * Started anew in setUp and stopped in stopServer, so each test sees only the rows and uploads
     * it caused itself.
     */
    private StandInServer server;
    /**
     * Shadowed location manager whose GPS provider setUp marks as enabled.
     */
    private LocationManager lm;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Marks the GPS provider as enabled for every test, including the plantation test, which
        // grants no location permission.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Takes latitude first, while the stored text puts longitude first. MapSteps.idle runs the
     * queued main-thread work that the fix triggers, so the next click sees it.
     */
    private void fix(double lat, double lon) {
        Launch.gpsFix(lat, lon);
        MapSteps.idle();
    }

    /** New account, step 3: the company's place is tapped on the map (one point only), undone, marked at the GPS fix; the server gets it. */
    @Test
    public void accountLocationIsPickedOnTheMapAndSent() {
        // Grants fine location so the map dialog's "mark" button can place a point at the GPS fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DatabaseReset.reset();
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Points the app's configuration row _id 1 at this test's server, so the registration
        // request lands where server.rows can read it.
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        index.findViewById(R.id.create_here).performClick();
        CrearCuentaActivity screen = Launch.next(index, CrearCuentaActivity.class);
        // The country spinner fills asynchronously; moving on before it holds exactly two entries
        // would leave step one incomplete.
        waitUntil("the countries", () -> ((Spinner) screen.findViewById(R.id.txtPais)).getAdapter() != null
                && ((Spinner) screen.findViewById(R.id.txtPais)).getAdapter().getCount() == 2);
        next(screen, R.id.LDOS);
        type(screen, R.id.txtNombrePersona, "Rosa Nueva");
        type(screen, R.id.txtTelefono, "3001112233");
        type(screen, R.id.txtCorreo, "rosa@example.com");
        type(screen, R.id.txtNombreEmpresa, "Palmas del Mapa");
        type(screen, R.id.txtNit, "901000222-3");
        next(screen, R.id.LTRES);

        // btnMapa opens the map dialog directly, with no notice dialog first, and its map sits
        // under R.id.map rather than R.id.mapa.
        screen.findViewById(R.id.btnMapa).performClick();
        Dialog mapa = ShadowDialog.getLatestDialog();
        GoogleMap map = MapSteps.map((MapView) mapa.findViewById(R.id.map));
        map.performMapClick(new LatLng(4.6, -74.08));
        // A second tap must not add a marker: the location keeps a single point, so the count
        // stays 1.
        map.performMapClick(new LatLng(5.0, -75.0));
        assertEquals(1, map.getMarkers().size());
        // Discard removes the tapped point, leaving no marker.
        mapa.findViewById(R.id.btn_discard).performClick();
        assertEquals(0, map.getMarkers().size());
        // Sends the fix (4.61, -74.07); btn_mark then places the single marker there.
        fix(4.61, -74.07);
        mapa.findViewById(R.id.btn_mark).performClick();
        assertEquals(1, map.getMarkers().size());
        mapa.findViewById(R.id.btn_finish).performClick();
        assertFalse(mapa.isShowing());
        // Finish closes the dialog and writes the fix as "-74.07,4.61;", with longitude first and
        // a trailing semicolon.
        assertEquals("-74.07,4.61;", ((EditText) screen.findViewById(R.id.txtUbicacion)).getText().toString());

        next(screen, R.id.LCUATRO);
        type(screen, R.id.txtUsuario, "rosa");
        type(screen, R.id.txtContraUno, "rosa123");
        type(screen, R.id.txtContraDos, "rosa123");
        // Both password fields hold the same text; registration then runs in the background, hence
        // the wait below.
        screen.findViewById(R.id.btnRegistrar).performClick();
        waitUntil("the company on the server", () -> server.rows("Empresas").stream()
                .anyMatch(e -> "901000222-3".equals(e.get("empNit"))));
        Map<String, Object> empresa = server.rows("Empresas").stream()
                .filter(e -> "901000222-3".equals(e.get("empNit"))).findFirst().get();
        // The server keeps the location text exactly as the form held it.
        assertEquals("-74.07,4.61;", empresa.get("ubicacion"));
    }

    /** Drawer "Lotes" → "+": the lot's polygon is drawn by taps, each point kept in the unfinished row; Finalizar hands it to the form. */
    @Test
    public void lotPolygonIsDrawnIntoTheFormAndTheRow() {
        // Seeds the database and closes the returned handle at once; logIn works from the seeded
        // rows.
        Launch.seed(148).close();
        PPrincipalActivity main = Launch.logIn();
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu().performIdentifierAction(R.id.menu_lotes, 0);
        Intent lista;
        // Skips started intents with no component and stops at the first explicit one, which is
        // the record list screen.
        while ((lista = shadowOf(main).getNextStartedActivity()) != null && lista.getComponent() == null) { }
        VerRegistrosActivity registros = Robolectric.buildActivity(VerRegistrosActivity.class, lista).setup().get();
        registros.findViewById(R.id.btnAdd).performClick();
        RegistrarLotesActivity form = Launch.next(registros, RegistrarLotesActivity.class);
        type(form, R.id.tfCodigo, "L-20");
        type(form, R.id.tfNombre, "Lote veinte");

        // btnCoordenadas first shows a notice AlertDialog. Its positive button opens the map
        // dialog, and idling lets that dialog and its map come up.
        form.findViewById(R.id.btnCoordenadas).performClick();
        AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapSteps.idle();
        Dialog mapa = ShadowDialog.getLatestDialog();
        GoogleMap map = MapSteps.map((MapView) mapa.findViewById(R.id.mapa));
        // Each tap is written to the Lotes row right away, while finalizo stays 0. row() joins the
        // columns with "|", and the doubles print without trailing zeros, so 4.20 reads "4.2".
        map.performMapClick(new LatLng(4.20, -73.10));
        map.performMapClick(new LatLng(4.20, -73.20));
        map.performMapClick(new LatLng(4.30, -73.20));
        // each point is written at once to the lot kept unfinished
        assertEquals("L-20|-73.1,4.2;-73.2,4.2;-73.2,4.3;|0", row("SELECT lotCodigo, coordenadas, finalizo FROM Lotes"));
        // The same three taps also form the map's polygon.
        assertEquals(3, map.getPolygons().get(0).getPoints().size());
        // A fourth tap followed by Deshacer removes only that last point, bringing the shape back
        // to three points.
        map.performMapClick(new LatLng(4.40, -73.40));
        mapa.findViewById(R.id.btnDeshacer).performClick();
        // Finalizar closes the dialog, copies the points into tfCoordenadas and sets finalizo to 1
        // on the same row.
        mapa.findViewById(R.id.btnFinalizar).performClick();

        assertFalse(mapa.isShowing());
        assertEquals("-73.1,4.2;-73.2,4.2;-73.2,4.3;", ((EditText) form.findViewById(R.id.tfCoordenadas)).getText().toString());
        assertEquals("-73.1,4.2;-73.2,4.2;-73.2,4.3;|1", row("SELECT coordenadas, finalizo FROM Lotes"));
        // The unfinished row was updated in place and no second row was inserted, so the count
        // stays 1.
        assertEquals("1", row("SELECT COUNT(*) FROM Lotes"));
    }

    /** Drawer "Plantaciones" → "+", without location permission: an undone point leaves the row at once; the map opened again shows the saved shape. */
    @Test
    public void undonePlantationPointLeavesTheRowAndTheSavedShapeShowsAgain() {
        // Unlike the account test, no location permission is granted here; the map still accepts
        // taps.
        Launch.seed(147).close();
        PPrincipalActivity main = Launch.logIn();
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu().performIdentifierAction(R.id.menu_plantaciones, 0);
        Intent lista;
        while ((lista = shadowOf(main).getNextStartedActivity()) != null && lista.getComponent() == null) { }
        VerRegistrosActivity registros = Robolectric.buildActivity(VerRegistrosActivity.class, lista).setup().get();
        registros.findViewById(R.id.btnAdd).performClick();
        RegistrarPlantacionActivity form = Launch.next(registros, RegistrarPlantacionActivity.class);
        type(form, R.id.tfNombre, "La Esperanza");

        GoogleMap map = abrirMapa(form);
        map.performMapClick(new LatLng(4.20, -73.10));
        map.performMapClick(new LatLng(4.30, -73.20));
        // Undo after two taps leaves only the first point, and the row reflects this at once with
        // finalizo still 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeshacer).performClick();
        assertEquals("-73.1,4.2;|0", row("SELECT coordenadas, finalizo FROM Plantacion"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinalizar).performClick();

        // Reopening the map draws the saved one-point shape, showing that the undone point was not
        // restored.
        assertEquals(1, abrirMapa(form).getPolygons().get(0).getPoints().size());
    }

    /**
     * Clicks btnMapa, accepts the notice dialog, and idles so the map dialog shows. It then
     * returns that dialog's map from R.id.mapa.
     */
    private static GoogleMap abrirMapa(android.app.Activity form) {
        form.findViewById(R.id.btnMapa).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapSteps.idle();
        return MapSteps.map((MapView) ShadowDialog.getLatestDialog().findViewById(R.id.mapa));
    }

    /**
     * Sets the text directly, without key events, so only listeners fired by setText run.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Clicks Siguiente, then waits until the layout of the given step is visible. The step id is
     * part of the wait's failure message.
     */
    private static void next(CrearCuentaActivity screen, int step) {
        screen.findViewById(R.id.btnSiguiente).performClick();
        waitUntil("step " + step, () -> screen.findViewById(step).getVisibility() == View.VISIBLE);
    }
}
