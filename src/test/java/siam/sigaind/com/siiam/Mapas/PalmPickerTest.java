/*
 * Covers choosing a palm from the map during a production census. CensoProduccion opens
 * Activity_Mapa for the selected lot; the map draws that lot's palms near the GPS fix and returns
 * the tapped palm as its result. Both tests seed the database, grant fine location and register a
 * created GPSTracker's binder for the bind the main screen makes. They then walk from the main
 * screen through AgricolaMenu to the census. The first test feeds a fix through the shadow
 * LocationManager and hands the map's result back to the census. The second covers having no lot,
 * GPS turned off, and leaving by home.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Censos.CensoProduccion;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

@RunWith(RobolectricTestRunner.class)
public class PalmPickerTest {

    /** The production census opens the palm map for its lot; the palm tapped near the GPS fix fills line and palm. */
    @Test
    public void palmChosenOnTheMapReturnsToTheCensus() {
        SQLiteDatabase db = Launch.seed(123);
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES (10, 10, 'A10', 'Lote diez', 1)");
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, y, x, estId) VALUES (1, 10, 4, 9, '4.2000', '-73.1000', 1)");
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, y, x, estId) VALUES (2, 10, 4, 10, '4.2001', '-73.1000', 1)");
        // far from the fix: not offered
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, y, x, estId) VALUES (3, 10, 30, 1, '4.3000', '-73.1000', 1)");
        db.close();
        // Fine location is granted and GPS enabled, so the map can receive the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the main screen binds the tracking service once location is allowed
        GPSTracker tracker = Robolectric.buildService(GPSTracker.class).create().get();
        // Any bind to GPSTracker is answered with this instance's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GPSTracker.class), tracker.onBind(null));

        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(main, AgricolaMenu.class);
        ((ViewPager) agricola.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        agricola.findViewById(R.id.crv_censo_produccion).performClick();
        CensoProduccion censo = Launch.next(agricola, CensoProduccion.class);
        ((Spinner) censo.findViewById(R.id.spinLote)).setSelection(1);
        idle();
        censo.findViewById(R.id.verMapaPosicionamiento).performClick();
        // Kept so the result can be handed back to the census under the same request.
        Intent aMapa = shadowOf(censo).peekNextStartedActivityForResult().intent;
        Activity_Mapa mapa = Launch.next(censo, Activity_Mapa.class);
        idle();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(4.20005);
        fix.setLongitude(-73.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        idle();
        GoogleMap map = GisViewerTest.mapOf(mapa);
        List<Marker> palmas = map.getMarkers();
        // Only the two near palms become markers.
        assertEquals(2, palmas.size());
        map.performMarkerClick(palmas.get(1));
        AlertDialog confirmar = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirmar);
        confirmar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The map closes with RESULT_OK and a lotId extra that holds "10" as a string.
        assertEquals(Activity.RESULT_OK, shadowOf(mapa).getResultCode());
        Intent elegida = shadowOf(mapa).getResultIntent();
        assertEquals("10", elegida.getStringExtra("lotId"));
        // Robolectric does not pass results between activities by itself, so the result intent is
        // given to the census by hand.
        shadowOf(censo).receiveResult(aMapa, Activity.RESULT_OK, elegida);
        assertEquals("4", ((EditText) censo.findViewById(R.id.editLinea)).getText().toString());
        assertEquals("10", ((EditText) censo.findViewById(R.id.editPalma)).getText().toString());
    }

    /** Without a lot the map isn't opened; with GPS off the map warns and "Posición" waits for a fix; leaving by "home" cancels the pick. */
    @Test
    public void refusalsAndCancel() {
        SQLiteDatabase db = Launch.seed(123);
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES (10, 10, 'A10', 'Lote diez', 1)");
        db.close();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider disabled, opening the map should show a warning toast.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        GPSTracker tracker = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GPSTracker.class), tracker.onBind(null));

        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(main, AgricolaMenu.class);
        ((ViewPager) agricola.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        agricola.findViewById(R.id.crv_censo_produccion).performClick();
        CensoProduccion censo = Launch.next(agricola, CensoProduccion.class);
        // No lot is selected yet. Every recorded start is drained, and none of them may target
        // Activity_Mapa.
        censo.findViewById(R.id.verMapaPosicionamiento).performClick();
        for (Intent i; (i = shadowOf(censo).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !Activity_Mapa.class.getName().equals(i.getComponent().getClassName()));
        }

        ((Spinner) censo.findViewById(R.id.spinLote)).setSelection(1);
        idle();
        censo.findViewById(R.id.verMapaPosicionamiento).performClick();
        Activity_Mapa mapa = Launch.next(censo, Activity_Mapa.class);
        idle();
        assertEquals("No tiene el GPS activo", ShadowToast.getTextOfLatestToast());
        // With no fix yet, Posición must leave the map open.
        mapa.findViewById(R.id.btnPosicion).performClick();
        idle();
        assertFalse("Posición before any fix keeps the map open", mapa.isFinishing());
        // Home, the up arrow, ends the map with RESULT_CANCELED, so the census gets no palm.
        shadowOf(mapa).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mapa).getResultCode());
        assertTrue(mapa.isFinishing());
    }

    /**
     * Runs the work posted to the main looper, which spinner selections and clicks leave pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
