/*
 * Drives the master synchronization against a StandInServer that holds one lot with coordinates,
 * then checks what is stored in PoligonosLotes and what the map tab of AgricolaMenu draws from it.
 * Before each test a new server is started, and after it the server is stopped. The seeded
 * configuration row is pointed at the server's base URL. The download runs off the main looper, so
 * the test polls the database and the closing toast. It then opens the map tab and taps the drawn
 * polygon to read the lot's dialog.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static siam.sigaind.com.siiam.Mapas.MapSteps.row;
import static siam.sigaind.com.siiam.Mapas.MapSteps.waitUntil;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

@RunWith(RobolectricTestRunner.class)
public class LotLayerDownloadTest {
    /**
     * A new instance for each test; stopServer releases it after each one.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The master download asks the stand-in's WFS for the company's lot layer; the map tab draws it and a tap shows the lot. */
    @Test
    public void masterSyncDownloadsTheLotLayerThatTheMapTabDraws() throws Exception {
        // the seed's lots with coordinates belong to companies 1 and 2; this one to the user's company 7
        Map<String, Object> lote = new LinkedHashMap<>();
        lote.put("lotCodigo", "L71");
        lote.put("lotNombre", "Lote 71");
        lote.put("lotHectarea", 9.5);
        lote.put("lotPPr", 131);
        lote.put("empId", Launch.EMPRESA);
        lote.put("estId", 1);
        lote.put("fechaUpdate", "2026-02-01 08:00:00");
        // Three "lon,lat" corners separated by ";". The map later shows them as a closed ring of
        // four points.
        lote.put("coordenadas", "-73.10,4.20;-73.20,4.20;-73.20,4.30");
        // The id the server assigns is kept, to check at the end that it reaches the feature's
        // "id" property.
        Object id = server.put("Lotes", lote);
        SQLiteDatabase db = Launch.seed(100);
        // Row _id 1 of configuraciones holds the server the sync calls, so it is set before the
        // drawer action starts the sync.
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();

        PPrincipalActivity main = Launch.logIn();
        // Clears earlier toasts, so the wait below matches only a toast shown by this sync.
        ShadowToast.reset();
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_sincronizacion_maestra, 0);
        // The layer arrives through Volley outside the main looper, so the count is polled instead
        // of read once.
        waitUntil("the lot layer (Volley)", () -> row("SELECT COUNT(*) FROM PoligonosLotes").equals("1"));
        // The layer is stored under the name "lotes" with empId 0, not the user's company.
        assertEquals("lotes|0", row("SELECT nombreCapa, empId FROM PoligonosLotes WHERE _id = 1"));
        JSONArray features = new JSONObject(row("SELECT jsonConfiguracion FROM PoligonosLotes")).getJSONArray("features");
        assertEquals(1, features.length());
        assertEquals("L71", features.getJSONObject(0).getJSONObject("properties").getString("Codigo"));
        // Lets the whole sync finish before the screens change.
        waitUntil("the end of the download", () -> "Finalizo la sincronización.".equals(ShadowToast.getTextOfLatestToast()));

        main.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(main, AgricolaMenu.class);
        ((ViewPager) agricola.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Runs the posted map setup so that getMapAsync can deliver its map.
        MapSteps.idle();
        GoogleMap map = MapSteps.map(agricola.findViewById(R.id.mapView));
        // Only the downloaded lot is drawn, as one polygon.
        assertEquals(1, map.getPolygons().size());
        Polygon poligono = map.getPolygons().get(0);
        // the ring comes closed: the three corners and the first again
        assertEquals(4, poligono.getPoints().size());
        // Point 2 is the third corner, "-73.20,4.30", read as longitude then latitude.
        assertEquals(4.30, poligono.getPoints().get(2).latitude, 1e-9);
        assertEquals(-73.20, poligono.getPoints().get(2).longitude, 1e-9);

        // The tap opens a dialog whose fields show the lotPPr 131 and lotHectarea 9.5 put on the
        // server.
        map.performPolygonClick(poligono);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("131", ((TextView) dialog.findViewById(R.id.txv_ppr_lote)).getText().toString());
        assertEquals("9.5", ((TextView) dialog.findViewById(R.id.txv_hectareas_lote)).getText().toString());
        // The feature's "id" property is the id returned by put, as text.
        assertEquals(String.valueOf(id), features.getJSONObject(0).getJSONObject("properties").getString("id"));
    }
}
