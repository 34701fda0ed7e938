/*
 * Robolectric tests of GPS tracking. For a user with usuarios.seguimiento set to 1, the main
 * screen starts MyServiceTrack, which appends rows built from GPSTracker's fix to
 * coordenadas12.txt in the app's files directory. Sincronizar then uploads the track to the
 * StandInServer. Each test wires bindService for GPSTracker to a controller's binder, creates the
 * tracker after logIn, and polls with idles and sleeps because the rows are written in the
 * background. The other tests check that destroying the service stops new rows, and that a user
 * without tracking starts no track service.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Services.MyServiceTrack;

@RunWith(RobolectricTestRunner.class)
public class GpsTrackTest {
    /**
     * Created before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        // The track timer is static, so it is stopped here to keep a tick from carrying over into
        // the next test.
        MyServiceTrack.stoptimertask();
        server.stop();
    }

    /** A tracked user: the main screen starts the track service, which appends the GPS fix to coordenadas12.txt; Sincronizar uploads the track. */
    @Test
    public void trackIsWrittenAndUploaded() throws Exception {
        SQLiteDatabase db = Launch.seed();
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        // Turns tracking on for worker 12. The Trabajadores row gives that worker the name the
        // uploaded GeoJSON must contain.
        db.execSQL("UPDATE usuarios SET seguimiento = 1 WHERE traId = 12");
        db.execSQL("INSERT INTO Trabajadores(_id, traNombre, traCodigo) VALUES (12, 'Ana Ruiz', 'T12')");
        db.close();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the main screen binds GPSTracker (BIND_AUTO_CREATE creates it once the user is in)
        ServiceController<GPSTracker> tracker = Robolectric.buildService(GPSTracker.class);
        // Makes the app's bindService for GPSTracker return this controller's binder; create() is
        // called only after logIn.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTracker.class), tracker.get().onBind(null));

        PPrincipalActivity main = Launch.logIn();
        tracker.create();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(4.25);
        fix.setLongitude(-73.15);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // Feeds the fix (4.25, -73.15) through the shadowed GPS provider so GPSTracker receives
        // it.
        shadowOf(lm).simulateLocation(fix);
        idle();
        Intent track = null;
        // Drains every recorded started service and keeps the MyServiceTrack intent, if one was
        // sent.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (MyServiceTrack.class.getName().equals(i.getComponent().getClassName())) track = i;
        }
        assertTrue("the main screen starts the track service", track != null);
        // Robolectric only records startService, so the service is created and started by hand
        // with the recorded intent.
        Robolectric.buildService(MyServiceTrack.class, track).create().startCommand(0, 1);
        idle();

        File archivo = new File(app.getFilesDir(), "coordenadas12.txt");
        // The file is written off the main thread, so the test alternates idling and sleeping for
        // up to 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!archivo.exists() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        MyServiceTrack.stoptimertask();
        // Reads the first line of the file. Unlike the map forms, latitude comes before longitude
        // here, and column 0 holds the worker id.
        String[] fila = new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.UTF_8).split("\n")[0].split(",");
        assertEquals("12", fila[0]);
        assertEquals(4.25, Double.parseDouble(fila[1]), 1e-9);
        assertEquals(-73.15, Double.parseDouble(fila[2]), 1e-9);
        assertEquals("7", fila[6]);
        assertEquals("1", fila[9]);

        // Clearing earlier toasts makes the failure message show a toast raised by the sync
        // itself.
        ShadowToast.reset();
        main.findViewById(R.id.cardSyncronizar).performClick();
        end = System.currentTimeMillis() + 60_000;
        while (server.files().isEmpty()) {
            if (System.currentTimeMillis() > end) fail("no track uploaded: " + ShadowToast.getTextOfLatestToast());
            idle();
            Thread.sleep(50);
        }
        Map.Entry<String, byte[]> subido = server.files().entrySet().iterator().next();
        // The upload path carries the same 7 found in column 6 of the row, followed by the worker
        // id 12.
        assertTrue(subido.getKey(), subido.getKey().startsWith("guardarArchivo/7/12/track_12_"));
        String geojson = new String(subido.getValue(), StandardCharsets.UTF_8);
        // The GeoJSON carries the fix's longitude and the worker's name taken from Trabajadores.
        assertTrue(geojson, geojson.contains("-73.15") && geojson.contains("Ana Ruiz"));
    }

    /** The track service is bound to GPSTracker and started, then destroyed: no row is written after that. */
    @Test
    public void destroyedTrackWritesNoMoreRows() throws Exception {
        SQLiteDatabase db = Launch.seed();
        db.execSQL("UPDATE usuarios SET seguimiento = 1 WHERE traId = 12");
        db.close();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ServiceController<GPSTracker> tracker = Robolectric.buildService(GPSTracker.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTracker.class), tracker.get().onBind(null));
        Launch.logIn();
        tracker.create();
        Launch.gpsFix(4.25, -73.15);
        // This time the track service is started directly with an explicit intent instead of
        // waiting for the main screen to start it.
        ServiceController<MyServiceTrack> track = Robolectric.buildService(MyServiceTrack.class, new Intent(app, MyServiceTrack.class))
                .create().startCommand(0, 1);
        File archivo = new File(app.getFilesDir(), "coordenadas12.txt");
        long end = System.currentTimeMillis() + 10_000;
        while (!archivo.exists() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("a first row", archivo.exists());

        track.destroy();
        Thread.sleep(1_000); // a tick that was already running when the service stopped ends first
        // Deleting while holding lockSensing keeps the delete from interleaving with a write in
        // progress.
        synchronized (MyServiceTrack.lockSensing) {
            assertTrue(archivo.delete());
        }
        // The wait is longer than the 10 seconds the first row was given; a file recreated in that
        // time would mean writing went on after destroy.
        Thread.sleep(11_000);
        assertFalse("a row written after onDestroy", archivo.exists());
    }

    /** A user without tracking (usuarios.seguimiento 0): the GPS service is bound but no track service starts. */
    @Test
    public void untrackedUserStartsNoTrack() {
        // The default seed leaves tracking off for the user.
        Launch.seed().close();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<GPSTracker> tracker = Robolectric.buildService(GPSTracker.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTracker.class), tracker.get().onBind(null));

        Launch.logIn();
        idle();
        boolean gps = false;
        // No recorded start may be MyServiceTrack, while GPSTracker must appear among them.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String clase = i.getComponent().getClassName();
            assertTrue(clase, !MyServiceTrack.class.getName().equals(clase));
            gps |= GPSTracker.class.getName().equals(clase);
        }
        assertTrue("the GPS service still runs", gps);
        // No track file may exist for worker 12.
        assertTrue(!new File(app.getFilesDir(), "coordenadas12.txt").exists());
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
