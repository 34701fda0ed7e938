/*
 * End-to-end Robolectric tests of the points-of-interest flow. The local database is seeded with
 * one type, one subtype and one required field, and positions are fed to the location service.
 * Each test walks from the main screen through the map's report dialog into the form, then checks
 * the rows in tt_puntosinteres and tt_puntosinteresdet. The first test also syncs and checks what
 * the local server received. A fresh StandInServer is started before each test and stopped after
 * it, and the static helpers share the main looper and the app's database with the screens.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.FormularioReportePuntosInteres;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReportePuntosInteres;

@RunWith(RobolectricTestRunner.class)
public class PointOfInterestTest {
    /**
     * Created per test in startServer; only the upload test points the app at it by writing its
     * base URL.
     */
    private StandInServer server;
    /**
     * Set only by the upload test; it holds the location service whose GPS provider is switched on
     * there.
     */
    private LocationManager lm;

    @Before
    public void startServer() throws Exception {
        // Started before every test, so rows and files a test uploads never appear in another
        // test's server.rows or server.files.
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** "Informes": type, subtype, its form with a photo and a recorded note, the current position marked; the point, its field and the photo are uploaded. */
    @Test
    public void pointIsReportedMarkedAndUploaded() {
        SQLiteDatabase db = pozo();
        // Sincronizar reads the server address from configuraciones row 1. Without this update the
        // upload would not reach this server, and server.rows would stay empty.
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        // Location, camera, storage and audio are granted up front so the form's photo and
        // recording steps find them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The screens bind to GPSTracker; registering this instance's binder makes every bind in
        // the test connect to the same tracker that Launch.gpsFix feeds.
        GPSTracker tracker = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GPSTracker.class), tracker.onBind(null));

        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardInformes).performClick();
        ReportePuntosInteres mapa = Launch.next(main, ReportePuntosInteres.class);
        // This first position, taken while on the map, is what ends up in the point's lat column
        // (4.25 below), not the later one.
        fix(4.25, -73.15);

        Dialog dialogo = reportDialog(mapa);
        assertEquals("Pozo de agua", ((TextView) dialogo.findViewById(R.id.tvDescripcion)).getText().toString());
        dialogo.findViewById(R.id.btnReportar).performClick();
        FormularioReportePuntosInteres form = Launch.next(mapa, FormularioReportePuntosInteres.class);

        // the required field left empty keeps the form open
        form.findViewById(R.id.btnCapturar).performClick();
        // A null next activity shows the capture button did nothing while Profundidad was empty.
        assertNull(shadowOf(form).getNextStartedActivity());
        // The form builds its fields at run time; the first input sits three containers deep
        // inside layoutFormulario, and only one field was seeded.
        EditText profundidad = (EditText) ((ViewGroup) ((ViewGroup) ((LinearLayout) form.findViewById(R.id.layoutFormulario))
                .getChildAt(0)).getChildAt(0)).getChildAt(0);
        profundidad.setText("12");
        ((EditText) form.findViewById(R.id.etComentario)).setText("Agua limpia");
        // a photo from the camera and a recorded note
        form.findViewById(R.id.fotoDemo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The chooser's item click is handled on the main looper, so it must run before the camera
        // intent can be read.
        idle();
        Intent camara = shadowOf(form).getNextStartedActivityForResult().intent;
        // The form names the photo before the camera returns. An 8x8 JPEG is written under SIAM on
        // external storage with that name, so later reads and the upload find a real image file.
        String foto = form.nombreFoto;
        File jpg = new File(new File(Environment.getExternalStorageDirectory(), "SIAM"), foto);
        jpg.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(jpg)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Answering the saved camera intent with RESULT_OK is what makes the form accept the photo
        // just written.
        shadowOf(form).receiveResult(camara, Activity.RESULT_OK, new Intent());
        form.findViewById(R.id.btBtnGrabar).performClick();
        // The recording's path is recovered from the toast, which reads "Audio en " followed by
        // the path.
        File audio = new File(ShadowToast.getTextOfLatestToast().substring("Audio en ".length()));
        // The recorder is not real under Robolectric, so a short header is written to create the
        // file at that path.
        write(audio, new byte[]{'#', '!', 'A', 'M', 'R'});
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it; here it is 1000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        form.findViewById(R.id.btnDetener).performClick();
        // With Profundidad now filled, the same button that stayed put before opens the map again
        // for marking.
        form.findViewById(R.id.btnCapturar).performClick();
        ReportePuntosInteres marcar = Launch.next(form, ReportePuntosInteres.class);
        // The second position, used by btnMarcar, becomes the stored coordinate string.
        fix(4.26, -73.16);

        AlertDialog pregunta = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question raised on return is answered with its negative button before any marking.
        pregunta.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        marcar.findViewById(R.id.btnMarcar).performClick();
        marcar.findViewById(R.id.btnFinalizar).performClick();
        idle();

        // Traced: lat keeps the first position as "4.25", while coordenada holds the marked one as
        // lon,lat followed by ";", giving "-73.16,4.26;". finalizo is 1 after btnFinalizar.
        try (Cursor c = read("SELECT idSubtipo, comentario, lat, lon, coordenada, finalizo, empId, sync, _id FROM tt_puntosinteres")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getInt(0));
            assertEquals("Agua limpia", c.getString(1));
            assertEquals("4.25", c.getString(2));
            assertEquals("-73.16,4.26;", c.getString(4));
            assertEquals(1, c.getInt(5));
            assertEquals(Launch.EMPRESA, c.getInt(6));
        }
        // MapSteps.row joins the columns with "|"; foto carries a trailing ";" after the photo
        // name.
        assertEquals(foto + ";|" + audio.getName(), MapSteps.row("SELECT foto, sonido FROM tt_puntosinteres"));
        try (Cursor c = read("SELECT idCamposubtipointeres, valor FROM tt_puntosinteresdet")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // 5 is the _id of the seeded Profundidad field, and its value keeps the text typed.
            assertEquals(5, c.getInt(0));
            assertEquals("12", c.getString(1));
        }

        // Clearing old toasts keeps a leftover "Finalizo la sincronizacion." from ending the wait
        // loop at once.
        ShadowToast.reset();
        main.findViewById(R.id.cardSyncronizar).performClick();
        // Sync runs off the main thread, so the loop drains the looper and sleeps 50 ms per turn,
        // failing after 60 seconds with the last toast shown.
        long end = System.currentTimeMillis() + 60_000;
        while (!"Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast())) {
            if (System.currentTimeMillis() > end) fail("sync did not finish: " + ShadowToast.getTextOfLatestToast());
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        List<Map<String, Object>> puntos = server.rows("tt_puntosinteres");
        assertEquals(1, puntos.size());
        assertEquals("Agua limpia", puntos.get(0).get("comentario"));
        assertEquals(audio.getName(), puntos.get(0).get("sonido"));
        // The photo upload can land after the row data, so it is awaited on its own.
        MapSteps.waitUntil("the photo", () -> !server.files().isEmpty());
        // The photo is stored under guardarImagenesPInteres, then the company id, then the photo
        // name.
        assertEquals("[guardarImagenesPInteres/" + Launch.EMPRESA + "/" + foto + "]", server.files().keySet().toString());
        List<Map<String, Object>> det = server.rows("tt_puntosinteresdet");
        assertEquals(1, det.size());
        // String.valueOf makes the check pass whether the server row holds the value as text or as
        // a number.
        assertEquals("12", String.valueOf(det.get(0).get("valor")));
    }

    /** Back from the form with its data, the map screen is recreated (the phone is turned): the point is stored once. */
    @Test
    public void recreatingTheMapAfterTheFormStoresThePointOnce() {
        // Only the seed is needed here; the connection is closed at once so the screens open their
        // own.
        pozo().close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(),
                GPSTracker.class), Robolectric.buildService(GPSTracker.class).create().get().onBind(null));
        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardInformes).performClick();
        ReportePuntosInteres mapa = Launch.next(main, ReportePuntosInteres.class);
        fix(4.25, -73.15);
        Dialog dialogo = reportDialog(mapa);
        dialogo.findViewById(R.id.btnReportar).performClick();
        FormularioReportePuntosInteres form = Launch.next(mapa, FormularioReportePuntosInteres.class);
        MapSteps.firstField(form.findViewById(R.id.layoutFormulario)).setText("12");
        form.findViewById(R.id.btnCapturar).performClick();

        // A new map is built from the intent the form started, set up, then recreated. The count
        // of 1 shows the returned data is inserted on the first create only, not again after
        // recreation.
        Robolectric.buildActivity(ReportePuntosInteres.class, shadowOf(form).getNextStartedActivity()).setup().recreate();
        assertEquals("1|4.25", MapSteps.row("SELECT COUNT(*), lat FROM tt_puntosinteres"));
    }

    /** The type "Infraestructura" and its subtype "Pozo", with one required field. */
    static SQLiteDatabase pozo() {
        // Launch.seed receives 134; the three rows below then add type 1, subtype 2 under it, and
        // field 5 under the subtype.
        SQLiteDatabase db = Launch.seed(134);
        db.execSQL("INSERT INTO tm_tipopuntosinteres(_id, nombre, descripcion, empId, estId) VALUES (1, 'Infraestructura', 'Obras', 7, 1)");
        db.execSQL("INSERT INTO tm_subtipopuntosinteres(_id, nombre, descripcion, tipocoordenada, idTipoPuntoInteres, logo, empId, estId) VALUES (2, 'Pozo', 'Pozo de agua', 'Point', 1, 'pozo', 7, 1)");
        // obligatorio = 1 with an empty valor is what makes the form refuse to go on until
        // Profundidad is typed.
        db.execSQL("INSERT INTO tm_campossubtipointeres(_id, nombre, tipo, valor, idSubtipo, obligatorio, empId, estId) VALUES (5, 'Profundidad', 'input', '', 2, 1, 7, 1)");
        return db;
    }

    /** Reportar's dialog with the first type and its first subtype chosen. */
    private static Dialog reportDialog(ReportePuntosInteres mapa) {
        mapa.findViewById(R.id.reportar).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((Spinner) dialogo.findViewById(R.id.spinnerTipoInteres)).setSelection(1);
        // The subtype spinner is filled after the type choice is handled on the looper, so idling
        // here must come before picking its position 0.
        idle();
        ((Spinner) dialogo.findViewById(R.id.spinnerSubtipoInteres)).setSelection(0);
        idle();
        return dialogo;
    }

    private void fix(double lat, double lon) {
        // Idling before and after lets pending work run first, then lets listeners handle the new
        // position.
        idle();
        Launch.gpsFix(lat, lon);
        idle();
    }

    /**
     * Creates missing parent directories first; any IOException becomes an AssertionError so the
     * test fails at that point.
     */
    private static void write(File file, byte[] bytes) {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper; callbacks posted by clicks and spinner
        // changes take effect only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Cursor read(String sql) {
        // A new helper is opened on each call; the caller closes the returned cursor, as the
        // try-with-resources blocks do.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
    }
}
