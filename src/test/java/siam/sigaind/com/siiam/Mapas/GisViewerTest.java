/*
 * Robolectric tests of two map views. Lots and palm positions seeded into SQLite, or a GeoJSON
 * layer of lots, must become polygons and markers on a GoogleMap, and a tap on one must open a
 * dialog showing that row's data. Maps are obtained through getMapAsync with a one-slot array, and
 * the main looper is idled so the callback fills that array. lote builds the GeoJSON features,
 * mostrarPalmas drives the palm filter dialog, and mapOf returns the map fragment's map.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/**
 * Each test seeds its own database through Launch.seed, then logs in with Launch.logIn before
 * opening a map.
 */
@RunWith(RobolectricTestRunner.class)
public class GisViewerTest {

    /** Drawer "Visor SIG": the lots' coordinates become polygons; a tap on one shows its data. */
    @Test
    public void visorDrawsLotsAndShowsTheTappedOne() {
        SQLiteDatabase db = Launch.seed();
        ContentValues lote = new ContentValues();
        lote.put("idTabla", 501);
        lote.put("lotCodigo", "L-01");
        lote.put("lotNombre", "Lote uno");
        lote.put("lotHectarea", 12.5);
        lote.put("lotPPr", 143);
        lote.put("tipocultivo", "1");
        lote.put("estId", 1);
        // Pairs are longitude then latitude. The text ends in a stray ')', yet the assertions
        // below still expect three points.
        lote.put("coordenadas", "-73.10,4.20;-73.20,4.30;-73.30,4.10)");
        db.insert("Lotes", null, lote);
        // A lot with no coordinates must not be drawn, so only one polygon is expected.
        ContentValues sinCoordenadas = new ContentValues();
        sinCoordenadas.put("idTabla", 502);
        sinCoordenadas.put("lotCodigo", "L-02");
        sinCoordenadas.put("estId", 1);
        db.insert("Lotes", null, sinCoordenadas);
        // Lot 501 has two palms, an active one (palm 7) and an inactive one (palm 8, estId 0); lot
        // 502 has one. The palm checks below depend on these rows.
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, x, y, estId) VALUES (1, 501, 3, 7, '-73.15', '4.22', 1), "
                + "(2, 501, 3, 8, '-73.16', '4.23', 0), (3, 502, 1, 1, '-73.50', '4.50', 1)");
        db.close();

        PPrincipalActivity main = Launch.logIn();
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        drawer.performIdentifierAction(R.id.menu_visorsig, 0);
        VisorSIG visor = Launch.next(main, VisorSIG.class);
        shadowOf(Looper.getMainLooper()).idle();

        // draw_new_lotes draws the lots from the table onto the viewer's map.
        visor.findViewById(R.id.draw_new_lotes).performClick();
        GoogleMap map = mapOf(visor);
        List<Polygon> poligonos = map.getPolygons();
        assertEquals(1, poligonos.size());
        assertEquals(3, poligonos.get(0).getPoints().size());
        // The first stored pair "-73.10,4.20" becomes LatLng(4.20, -73.10).
        assertEquals(4.20, poligonos.get(0).getPoints().get(0).latitude, 1e-9);
        assertEquals(-73.10, poligonos.get(0).getPoints().get(0).longitude, 1e-9);

        // Tapping the polygon opens a dialog filled from that lot's lotHectarea and lotPPr.
        map.performPolygonClick(poligonos.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("12.5", ((TextView) dialog.findViewById(R.id.tvArea)).getText().toString());
        assertEquals("143", ((TextView) dialog.findViewById(R.id.tvPPR)).getText().toString());

        // palms of the lot picked in the palm dialog: with "inactivas" both states, then only the active one
        mostrarPalmas(visor, 1);
        assertEquals(2, map.getMarkers().size());
        assertEquals(4.23, map.getMarkers().get(1).getPosition().latitude, 1e-9);
        map.performMarkerClick(map.getMarkers().get(1));
        Dialog palma = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) palma.findViewById(R.id.tvNumLinea)).getText().toString());
        assertEquals("8", ((TextView) palma.findViewById(R.id.tvNumPalma)).getText().toString());
        // Two taps turn the box back off, so only the active palm 7 is added. Earlier markers
        // stay, making three in total, and the new one sits at index 2.
        mostrarPalmas(visor, 2);
        assertEquals(3, map.getMarkers().size());
        assertEquals(-73.15, map.getMarkers().get(2).getPosition().longitude, 1e-9);
        // a marker of the earlier pick still shows its own palm
        map.performMarkerClick(map.getMarkers().get(1));
        assertEquals("8", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNumPalma)).getText().toString());
    }

    /** Opens the palm dialog, picks lot L-01, taps "inactivas" the given times and accepts. */
    private static void mostrarPalmas(VisorSIG visor, int toquesInactivas) {
        // The palm button opens the filter dialog, and the latest dialog is that one.
        visor.findViewById(R.id.new_palma_visor_sig).performClick();
        Dialog palmas = ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) palmas.findViewById(R.id.spColsechas)).setSelection(1);
        // Idling lets the spinner's selection callback run before the box is toggled.
        shadowOf(Looper.getMainLooper()).idle();
        // Each click toggles the box, so an odd count leaves it checked.
        for (int i = 0; i < toquesInactivas; i++) palmas.findViewById(R.id.cbInactivas).performClick();
        palmas.findViewById(R.id.btnAceptarMapa).performClick();
    }


    /** Agrícola's map tab: the downloaded lot layer is drawn, today's scheduled lot in green; a tap opens its data. */
    @Test
    public void agricolaMapTabDrawsLayerAndOpensLot() throws Exception {
        SQLiteDatabase db = Launch.seed(100);
        ContentValues capa = new ContentValues();
        capa.put("_id", 1);
        capa.put("nombreCapa", "Lotes");
        capa.put("empId", Launch.EMPRESA);
        // A FeatureCollection of two lots. The schedule row below makes lot 501 the one planned
        // for today.
        capa.put("jsonConfiguracion", "{\"type\":\"FeatureCollection\",\"features\":["
                + lote(501, "L-01", "143", "-73.1,4.2") + "," + lote(502, "L-02", "130", "-73.5,4.6") + "]}");
        db.insert("PoligonosLotes", null, capa);
        db.execSQL("INSERT INTO Labores(_id, labNombre) VALUES (31, 'Poda')");
        // The date is formatted as yyyy-MM-dd from the current day, so it matches "today" on
        // whatever day the test runs.
        db.execSQL("INSERT INTO ProgramacionLabores(lotId, labId, fecha, estId) VALUES (501, 31, ?, 1)",
                new Object[]{new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())});
        db.close();

        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(main, AgricolaMenu.class);
        ((ViewPager) agricola.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = agricola.findViewById(R.id.mapView);
        // A one-slot array lets the lambda hand the map back; the idle that follows runs the
        // callback.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();

        List<Polygon> poligonos = map[0].getPolygons();
        assertEquals(2, poligonos.size());
        // Polygon order is not relied upon, so the scheduled lot is picked by its first longitude,
        // -73.1.
        Polygon programado = poligonos.get(0).getPoints().get(0).longitude == -73.1 ? poligonos.get(0) : poligonos.get(1);
        Polygon otro = programado == poligonos.get(0) ? poligonos.get(1) : poligonos.get(0);
        assertEquals(Color.GREEN, programado.getFillColor());
        assertNotEquals(Color.GREEN, otro.getFillColor());

        map[0].performPolygonClick(programado);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the feature's PPR property and the name of the task scheduled for that
        // lot.
        assertEquals("143", ((TextView) dialog.findViewById(R.id.txv_ppr_lote)).getText().toString());
        assertEquals("Poda", ((TextView) dialog.findViewById(R.id.txt_programado_lote)).getText().toString());
    }

    /**
     * Builds one GeoJSON Feature with string properties and a closed ring. Starting from corner
     * "-73.1,4.2", the ring goes to about (-73.2, 4.2), then about (-73.2, 4.3), and ends back at
     * the first corner, giving three distinct points.
     */
    private static String lote(int id, String codigo, String ppr, String esquina) {
        String[] p = esquina.split(",");
        double lon = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]);
        return "{\"type\":\"Feature\",\"id\":\"lotes." + id + "\",\"properties\":{\"id\":\"" + id + "\",\"Codigo\":\"" + codigo
                + "\",\"PPR\":\"" + ppr + "\",\"Hectareas\":\"10\"},\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[["
                + "[" + lon + "," + lat + "],[" + (lon - 0.1) + "," + lat + "],[" + (lon - 0.1) + "," + (lat + 0.1) + "],[" + lon + "," + lat + "]]]}}";
    }

    /**
     * Finds the SupportMapFragment under R.id.map and idles the main looper so the async callback
     * runs. The result is null if the callback has not run by then.
     */
    static GoogleMap mapOf(androidx.fragment.app.FragmentActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }
}
