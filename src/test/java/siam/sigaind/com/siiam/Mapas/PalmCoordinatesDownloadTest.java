/*
 * Checks the palm download behind the drawer's Cartografía item. Tapping the item starts
 * MyServiceActualizacion, which the test runs by hand through Robolectric and which reports
 * through notification 100. descargar taps the item, builds and starts the service from the
 * captured intent, then polls until that notification stops showing indeterminate progress, and
 * returns its text. palmaEnServidor adds rows to the server's CoordenadasPalmas, so each test can
 * add palms between downloads and check what reaches the local table. A new StandInServer is
 * started for every test.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static siam.sigaind.com.siiam.Mapas.MapSteps.row;
import static siam.sigaind.com.siiam.Mapas.MapSteps.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Services.MyServiceActualizacion;

@RunWith(RobolectricTestRunner.class)
public class PalmCoordinatesDownloadTest {
    private StandInServer server;
    /**
     * Set by each test after logIn. descargar reads the drawer from it, so it must be assigned
     * before the first download.
     */
    private PPrincipalActivity main;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Drawer "Cartografía" starts MyServiceActualizacion: it fetches the company's palms from the stand-in
     * into CoordenadasPalmas, later only those newer than the newest fechaUpdate; a failed answer stores nothing.
     */
    @Test
    public void cartographyDownloadsThePalmsThenOnlyNewerOnes() {
        // the seed's palms belong to company 1; these two to the user's company 7
        palmaEnServidor(7, "2026-02-01 08:00:00", 1);
        // A palm with estId 0 is stored as well; the count of 2 and the estId check below rely on
        // it.
        palmaEnServidor(8, "2026-02-01 08:00:00", 0);
        SQLiteDatabase db = Launch.seed();
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        main = Launch.logIn();

        // The first run has no newest local fechaUpdate to filter by, so both company rows come
        // down.
        assertEquals("Finalizado", descargar());
        assertEquals("2", row("SELECT COUNT(*) FROM CoordenadasPalmas"));
        // The columns appear in the order selected. h is empty locally although the server row
        // holds "310". For palma 7, x is "-73.150" followed by "07".
        assertEquals("501|3|7|L501-3-7|-73.15007|4.22003||2026-02-01 08:00:00|1|0",
                row("SELECT lotId, linea, palma, a11010601, x, y, h, fechaUpdate, estId, tipo FROM CoordenadasPalmas WHERE palma = 7"));
        assertEquals("0", row("SELECT estId FROM CoordenadasPalmas WHERE palma = 8"));

        // nothing on the server is newer than 2026-02-01 08:00:00
        assertEquals("No hay registros para guardar", descargar());
        // The second run stores nothing, and the count stays at 2.
        assertEquals("2", row("SELECT COUNT(*) FROM CoordenadasPalmas"));

        // This row has a newer fechaUpdate, so the next run fetches only it.
        palmaEnServidor(9, "2026-03-01 09:30:00", 1);
        assertEquals("Finalizado", descargar());
        assertEquals("3", row("SELECT COUNT(*) FROM CoordenadasPalmas"));
        assertEquals("2026-03-01 09:30:00", row("SELECT fechaUpdate FROM CoordenadasPalmas WHERE palma = 9"));

        palmaEnServidor(10, "2026-04-01 10:00:00", 1);
        // Requests to CoordenadasPalmasDos fail from here on, so palma 10 is never stored and the
        // notification reports no connection.
        server.setFailing("CoordenadasPalmasDos", true);
        assertEquals("Sin conexion a internet", descargar());
        assertEquals("3", row("SELECT COUNT(*) FROM CoordenadasPalmas"));
    }

    /** Cartografía tapped offline (the service is created), then again once online: the running service shows the result. */
    @Test
    public void aStartOnlineAfterAnOfflineCreationShowsTheResult() {
        palmaEnServidor(7, "2026-02-01 08:00:00", 1);
        SQLiteDatabase db = Launch.seed();
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        main = Launch.logIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo red = cm.getActiveNetworkInfo();
        // With no active network the phone counts as offline, so the first start shows the
        // connection toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        drawer.performIdentifierAction(R.id.menu_cartografia, 0);
        // The service is built from the intent that the drawer tap recorded and started once. It
        // stays in servicio for the second start.
        ServiceController<MyServiceActualizacion> servicio = Robolectric.buildService(MyServiceActualizacion.class,
                shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        assertEquals("Por favor valide su conexión a internet e intente nuevamente", ShadowToast.getTextOfLatestToast());
        // Although the phone was offline when it started, the service still stores the first palm,
        // so the row count is polled.
        waitUntil("the first download", () -> "1".equals(row("SELECT COUNT(*) FROM CoordenadasPalmas")));
        // Taking and releasing lockSensing blocks until whatever holds it lets go, so the second
        // start begins after the first has finished with it.
        synchronized (MyServiceActualizacion.lockSensing) { }

        // Restores the saved network info, so the second start sees the phone online.
        shadowOf(cm).setActiveNetworkInfo(red);
        palmaEnServidor(8, "2026-03-01 09:30:00", 1);
        drawer.performIdentifierAction(R.id.menu_cartografia, 0);
        // The same service instance gets the new intent with start id 2; no second service is
        // created.
        servicio.withIntent(shadowOf(main).getNextStartedService()).startCommand(0, 2);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 100 counts as finished once it no longer shows indeterminate progress.
        waitUntil("the result of the second download", () -> {
            Notification n = shadowOf(nm).getNotification(100);
            return n != null && !n.extras.getBoolean("android.progressIndeterminate");
        });
        assertEquals("Finalizado", String.valueOf(shadowOf(nm).getNotification(100).extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("2", row("SELECT COUNT(*) FROM CoordenadasPalmas"));
    }

    private void palmaEnServidor(int palma, String fechaUpdate, int estId) {
        Map<String, Object> fila = new LinkedHashMap<>();
        fila.put("palId", 5000 + palma);
        fila.put("lotId", 501);
        fila.put("linea", 3);
        fila.put("palma", palma);
        fila.put("a11010601", "L501-3-" + palma);
        fila.put("x", "-73.150" + String.format("%02d", palma));
        fila.put("y", "4.22003");
        fila.put("h", "310");
        fila.put("fechaUpdate", fechaUpdate);
        fila.put("estId", estId);
        fila.put("tipo", "Palma");
        fila.put("empId", Launch.EMPRESA);
        server.put("CoordenadasPalmas", fila);
    }

    /** Taps the drawer item, runs the service it starts and returns the text its notification ends with. */
    private String descargar() {
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_cartografia, 0);
        // The drawer tap only records the start request. The check confirms that the intent
        // targets MyServiceActualizacion.
        Intent servicio = shadowOf(main).getNextStartedService();
        assertEquals(MyServiceActualizacion.class.getName(), servicio.getComponent().getClassName());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric starts no services by itself, so create and startCommand run the service's
        // lifecycle by hand.
        Robolectric.buildService(MyServiceActualizacion.class, servicio).create().startCommand(0, 1);
        String[] texto = new String[1];
        waitUntil("the end of the palm download", () -> {
            Notification n = shadowOf(nm).getNotification(100);
            // The text is read on every poll, so the value returned comes from the poll that ended
            // the wait.
            texto[0] = n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            return n != null && !n.extras.getBoolean("android.progressIndeterminate");
        });
        return texto[0];
    }
}
