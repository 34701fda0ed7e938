/*
 * Tests the rain-gauge map reached from the Pluviómetro screen. With GPS off it first sends the
 * user to location settings. It then draws one polygon per lot and one marker per TrampaRhynchop
 * row, reading decimal commas and spaces as numbers. Tapping a marker and confirming returns the
 * chosen trap to the caller and saves it in preferences.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteLecturaPluviometro;

@RunWith(RobolectricTestRunner.class)
public class RainGaugeMapTest {

    /**
     * Drawer "Pluviómetro" → the map button: with GPS off the screen sends the user to the location settings;
     * the lots and the points the screen reads (TrampaRhynchop rows) are drawn, a tap on one returns it to the caller.
     */
    @Test
    public void mapShowsTheStationsAndReturnsTheTappedOne() {
        // Launch.seed receives 132; the lot and trap rows below are what the map is expected to
        // draw.
        SQLiteDatabase db = Launch.seed(132);
        // Three lon,lat pairs separated by ";" become one polygon with three points.
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, coordenadas) VALUES (10, 10, 'A10', 'Lote diez', 1, '-73.1,4.2;-73.2,4.2;-73.2,4.3')");
        // decimal commas and spaces as typed in the field are read as numbers
        db.execSQL("INSERT INTO TrampaRhynchop(_id, codTampa, lat, lon, lotId) VALUES (5, 'T5', '4,21 ', ' -73,11', 10)");
        db.close();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Turning the GPS provider off is what makes the map show the activation dialog checked
        // below.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        PPrincipalActivity main = Launch.logIn();
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu().performIdentifierAction(R.id.menu_pluviometro, 0);
        ReporteLecturaPluviometro lecturas = Launch.next(main, ReporteLecturaPluviometro.class);
        lecturas.findViewById(R.id.initMapaClick).performClick();
        MapaPluviometros mapa = Launch.next(lecturas, MapaPluviometros.class);
        MapSteps.idle();

        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Para garantizar el correcto funcionamiento de esta opcion es necesario activar el GPS", shadowOf(gps).getMessage().toString());
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapSteps.idle();
        Intent ajustes;
        // Started intents are drained until the settings action turns up; ajustes is null if none
        // was started.
        while ((ajustes = shadowOf(mapa).getNextStartedActivity()) != null
                && !Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(ajustes.getAction())) { }
        assertNotNull("the location settings are opened", ajustes);
        // the device's back key doesn't leave the map
        assertEquals(false, mapa.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // MapSteps.map fetches the GoogleMap shown in the mapPluviometrosId fragment so its shapes
        // can be counted.
        GoogleMap map = MapSteps.map(mapa, R.id.mapPluviometrosId);
        assertEquals(1, map.getPolygons().size());
        assertEquals(3, map.getPolygons().get(0).getPoints().size());
        assertEquals(1, map.getMarkers().size());
        Marker estacion = map.getMarkers().get(0);
        // "4,21 " has been trimmed and its comma read as a decimal point, giving 4.21.
        assertEquals(4.21, estacion.getPosition().latitude, 1e-9);
        assertEquals(-73.11, estacion.getPosition().longitude, 1e-9);

        // performMarkerClick returns true when the listener handled the tap.
        assertTrue(map.performMarkerClick(estacion));
        AlertDialog elegir = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Seleccionó la trampa T5", shadowOf(elegir).getMessage().toString());
        elegir.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapSteps.idle();

        assertEquals(Activity.RESULT_OK, shadowOf(mapa).getResultCode());
        Intent elegida = shadowOf(mapa).getResultIntent();
        // tramId carries the trap's _id (5) as a string, and tramNombre its codTampa.
        assertEquals("5", elegida.getStringExtra("tramId"));
        assertEquals("T5", elegida.getStringExtra("tramNombre"));
        assertTrue(mapa.isFinishing());
        // The choice is also written to the "Siam" preferences under palmaSeleccionada as JSON,
        // with the code in nombrePalma.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Siam", Context.MODE_PRIVATE)
                .getString("palmaSeleccionada", "").contains("\"nombrePalma\":\"T5\""));
    }
}
