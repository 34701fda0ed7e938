/*
 * Exercises the dynamic form's richer field kinds on form 6, which censo seeds: a lot picked from
 * its table, a palm chosen on a map near a GPS fix, a zone list that drives a sector list, a drawn
 * signature and a photo. The first test saves every answer, syncs, and checks the uploaded values
 * and two JPEG files on the local server. Other tests cover palm validation messages, a palm
 * filter written as key:value text, gallery import with its one-image limit, and a fresh phone
 * receiving the server's seed form at first login. Each test gets its own server. esperar and
 * sweet poll the main looper for up to a minute while background work finishes.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.General.CaptureBitmapView;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Mapas.MapaFormDinamicos;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 1, the other field kinds: lot table, palm from the map, dependent list, signature and photo; saved and uploaded with the images. */
@RunWith(RobolectricTestRunner.class)
public class FormFieldKindsTest {
    /**
     * Palm field default as JSON with no line filter, a line count of 0 and no group.
     * palmMapTakesAFilterWithoutGroupOrLine replaces it with the text form.
     */
    static final String PALMA = "{\"filtrosLineas\":\"\",\"lineasC\":0,\"grupoLineas\":\"\"}";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Form 6 "Censo de palma": lot (table 1), palm (required), zone (list), sector (depends on zone), signature, photo. */
    static void censo(SQLiteDatabase db) {
        Formas.form(db, 6, "Censo de palma", 1);
        // The default "1" on the lot field names table 1 as the source of its lots.
        Formas.campo(db, 61, 6, 10, "Lote", 1, "1", 0, 0, 1);
        Formas.campo(db, 62, 6, 17, "Palma", 1, PALMA, 0, 0, 2);
        Formas.campo(db, 63, 6, 6, "Zona", 0, "Norte,Sur", 0, 0, 3);
        // Sector's default maps option keys to semicolon lists. With campoDependiente C63-s, zone
        // position 1 (Sur) selects s-1, which gives three items: S1, S2 and S3.
        Formas.campo(db, 64, 6, 11, "Sector", 0, "{\"s-0\":\"N1;N2\",\"s-1\":\"S1;S2;S3\"}", 0, 0, 4);
        // The dependency is not one of Formas.campo's parameters, so it is written directly.
        db.execSQL("UPDATE tm_form_campos SET campoDependiente = 'C63-s' WHERE _id = 64");
        Formas.campo(db, 65, 6, 18, "Firma", 0, "", 0, 0, 5);
        Formas.campo(db, 66, 6, 16, "Foto", 0, "", 0, 0, 6);
        // Lot 10, code A10, is the one the "A1" prefix later picks. Its id 10 goes to the map as
        // lotId and is saved as the lot answer.
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, empId) VALUES (10, 10, 'A10', 'Lote diez', 1, 7)");
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, y, x, estId, a11010601) VALUES (1, 10, 4, 9, '4.2000', '-73.1000', 1, '10004009')");
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, y, x, estId, a11010601) VALUES (2, 10, 5, 1, '4.2000', '-73.1001', 0, '10005001')");
    }

    @Test
    public void everyFieldKindIsSavedAndUploadedWithItsImages() throws Exception {
        SQLiteDatabase db = Launch.seed();
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        censo(db);
        db.close();
        // Location, camera and media-image permissions are granted up front, so neither the map
        // nor the camera path stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The tracker service is built by hand and registered for bindService. Any bind to
        // GPSTracker then receives this instance's binder.
        GPSTracker tracker = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GPSTracker.class), tracker.onBind(null));

        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        Formas.idle();
        agricola.findViewById(R.id.reporte_dinamicos).performClick();
        FormularioDinamico form = Formas.entrar(Launch.next(agricola, FormDinamicosIni.class), 0);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);

        // lot from its table, then the palm tapped on the map near the GPS fix
        Formas.choose(Formas.views(preguntas, 61, AutoCompleteTextView.class).get(0), "A1");
        Formas.inside(preguntas, 62, Button.class).performClick();
        // The palm button starts the map for a result and passes the chosen lot's id as a string
        // extra.
        Intent aMapa = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("10", aMapa.getStringExtra("lotId"));
        MapaFormDinamicos mapa = Robolectric.buildActivity(MapaFormDinamicos.class, aMapa).setup().get();
        GoogleMap map = map(mapa);
        // With the JSON default both palms of lot 10 get a marker; the key:value filter test sees
        // only the active one.
        assertEquals(2, map.getMarkers().size());
        map.performMarkerClick(map.getMarkers().get(0));
        // Confirming the dialog opened by the marker click makes the map finish with RESULT_OK.
        // The test passes that result intent back to the form itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Formas.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(mapa).getResultCode());
        shadowOf(form).receiveResult(aMapa, Activity.RESULT_OK, shadowOf(mapa).getResultIntent());
        assertEquals("4", Formas.first(preguntas.findViewById(62), EditText.class).getText().toString());
        assertEquals("9", Formas.views(preguntas, 62, EditText.class).get(0).getText().toString());

        // the sector list follows the zone
        Spinner zona = Formas.views(preguntas, 63, Spinner.class).get(0);
        zona.setSelection(1);
        // The selection listener is called by hand with position 1 so the sector spinner is
        // rebuilt before its count is read.
        zona.getOnItemSelectedListener().onItemSelected(zona, null, 1, 1);
        Spinner sector = Formas.views(preguntas, 64, Spinner.class).get(0);
        assertEquals(3, sector.getAdapter().getCount());
        // Position 2 is S3. It is saved as " ~2~S3", with position and text joined by tildes.
        sector.setSelection(2);

        // signature drawn on the pad
        Formas.views(preguntas, 65, EditText.class).get(0).performClick();
        Dialog firma = ShadowDialog.getLatestDialog();
        CaptureBitmapView pad = Formas.first(firma.getWindow().getDecorView(), CaptureBitmapView.class);
        // The pad is laid out at 300x200 so the single stroke from (10,10) to (150,120) falls
        // inside it.
        pad.layout(0, 0, 300, 200);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 120, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 120, 0));
        ((Button) firma.findViewById(R.id.btnFirmar)).performClick();
        // Saving the signature puts an image file name ending in .jpg into the field.
        String nombreFirma = Formas.views(preguntas, 65, EditText.class).get(0).getText().toString();
        assertTrue(nombreFirma, nombreFirma.endsWith(".jpg"));

        // photo taken with the camera (a device: the picture is written where the form asked for it)
        Thread.sleep(1100);
        Formas.views(preguntas, 66, ImageButton.class).get(0).performClick();
        AlertDialog opciones = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the photo options starts the camera; abrirGaleria uses item 0 for the gallery.
        opciones.getListView().performItemClick(null, 1, 1);
        Intent camara = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        String nombreFoto = ((Uri) camara.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        // No camera app runs here, so the test writes a 40x30 green JPEG to the pictures-folder
        // file named by EXTRA_OUTPUT before reporting RESULT_OK.
        File foto = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), nombreFoto);
        try (FileOutputStream out = new FileOutputStream(foto)) {
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.GREEN);
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camara, Activity.RESULT_OK, new Intent());
        assertEquals(nombreFoto, Formas.views(preguntas, 66, EditText.class).get(0).getText().toString());

        form.findViewById(R.id.finalizar).performClick();
        List<String[]> det = Formas.rows("SELECT campoId, valor FROM tt_form_dinamico_det ORDER BY campoId");
        List<String> guardados = new ArrayList<>();
        for (String[] d : det) guardados.add(d[0] + "=" + d[1]);
        // The saved answers are lot id 10, the palm's a11010601 code, zone position 1, sector "
        // ~2~S3", and the two image file names.
        assertEquals(List.of("61=10", "62=10004009", "63=1", "64= ~2~S3", "65=" + nombreFirma, "66=" + nombreFoto), guardados);

        ShadowToast.reset();
        principal.findViewById(R.id.cardSyncronizar).performClick();
        // Sync counts as done once both images are on the server and the closing toast shows. The
        // loop idles every 50 ms and fails after a minute, reporting the last toast and the
        // received file keys.
        long end = System.currentTimeMillis() + 60_000;
        while (server.files().size() < 2 || !"Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast())) {
            if (System.currentTimeMillis() > end) fail("sync: " + ShadowToast.getTextOfLatestToast() + " " + server.files().keySet());
            Formas.idle();
            Thread.sleep(50);
        }
        List<String> subidos = new ArrayList<>();
        for (Map<String, Object> d : server.rows("tt_form_dinamico_det")) subidos.add(d.get("valor").toString());
        subidos.sort(null);
        // The server's rows come back in any order, so both lists are sorted before comparing.
        List<String> esperados = new ArrayList<>(List.of("10", "10004009", "1", " ~2~S3", nombreFirma, nombreFoto));
        esperados.sort(null);
        assertEquals(esperados, subidos);
        // The keys go through a TreeSet so upload order does not matter; exactly these two paths
        // must be present.
        assertEquals(List.of("guardarImagenesFormulariosDinamicos/7/" + nombreFirma, "guardarImagenesFormulariosDinamicos/7/" + nombreFoto),
                new ArrayList<>(new java.util.TreeSet<>(server.files().keySet())));
        // Every uploaded body starts with 0xFF, the first byte of a JPEG start-of-image marker.
        for (byte[] jpg : server.files().values()) assertEquals((byte) 0xFF, jpg[0]);
        // the server's answers mark the two image answers as sent
        esperar(() -> Formas.rows("SELECT campoId FROM tt_form_dinamico_det WHERE syncFoto = 1").size() == 2);
        assertEquals(List.of("65", "66"), List.of(Formas.rows("SELECT campoId FROM tt_form_dinamico_det WHERE syncFoto = 1 ORDER BY campoId").stream().map(r -> r[0]).toArray()));
    }

    @Test
    public void palmNeedsTheLotItsLineAndAnActivePalmAndThePhotoAsksForTheCamera() {
        SQLiteDatabase db = Launch.seed();
        censo(db);
        db.close();
        // The form opens straight from the agricultural list with no server configured; every
        // check below happens before anything is saved.
        FormularioDinamico form = Formas.entrar(Formas.listaAgricola(), 0);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        EditText linea = Formas.first(preguntas.findViewById(62), EditText.class);
        EditText palma = Formas.views(preguntas, 62, EditText.class).get(0);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Activities started during setup are drained so the next lookup sees only what the palm
        // button starts.
        while (shadowOf(form).getNextStartedActivity() != null) { }
        Formas.inside(preguntas, 62, Button.class).performClick();
        // With no lot chosen, the palm button shows a toast and starts no map.
        assertEquals("Es necesario ingresar un lote", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        palma.setText("9");
        form.findViewById(R.id.finalizar).performClick();
        // A palm with no lot fails on finish, and the error is set on the line field.
        assertEquals("Es necesario seleccionar un lote", String.valueOf(linea.getError()));

        Formas.choose(Formas.views(preguntas, 61, AutoCompleteTextView.class).get(0), "A1");
        linea.setText("7");
        form.findViewById(R.id.finalizar).performClick();
        assertEquals("La linea seleccionada no pertenece al lote - A10", String.valueOf(linea.getError()));
        linea.setText("4");
        palma.setText("8");
        form.findViewById(R.id.finalizar).performClick();
        assertEquals("El registro ( Palma ) seleccionado seleccionado no pertenece a la linea 4 del lote A10", String.valueOf(palma.getError()));
        linea.setText("5");
        palma.setText("1");
        form.findViewById(R.id.finalizar).performClick();
        assertEquals("El registro ( Palma ) seleccionado está inactivo ", String.valueOf(palma.getError()));
        // None of the rejected finishes wrote a header row.
        assertEquals(0, Formas.rows("SELECT _id FROM tt_form_dinamico_enc").size());

        // With the camera denied, the photo button asks for camera and media-image permissions
        // together in one request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        while (shadowOf(form).getNextStartedActivity() != null) { }
        Formas.views(preguntas, 66, ImageButton.class).get(0).performClick();
        Intent pedido = shadowOf(form).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", pedido.getAction());
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
                List.of(pedido.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
    }

    /** A palm default in the "estado:N,grupo:G,linea:L" form, with no group or line, maps the lot's active palms near the fix. */
    @Test
    public void palmMapTakesAFilterWithoutGroupOrLine() {
        SQLiteDatabase db = Launch.seed();
        censo(db);
        // Estado 1 with an empty group and line replaces the JSON default for the palm field.
        db.execSQL("UPDATE tm_form_campos SET valorDefault = 'estado:1,grupo:,linea:' WHERE _id = 62");
        db.close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GPSTracker tracker = Robolectric.buildService(GPSTracker.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GPSTracker.class), tracker.onBind(null));
        FormularioDinamico form = Formas.entrar(Formas.listaAgricola(), 0);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        Formas.choose(Formas.views(preguntas, 61, AutoCompleteTextView.class).get(0), "A1");
        while (shadowOf(form).getNextStartedActivity() != null) { }
        Formas.inside(preguntas, 62, Button.class).performClick();
        Intent aMapa = shadowOf(form).getNextStartedActivityForResult().intent;
        MapaFormDinamicos mapa = Robolectric.buildActivity(MapaFormDinamicos.class, aMapa).setup().get();
        GoogleMap map = map(mapa);
        // Only the active palm (estId 1) gets a marker, compared with two under the JSON default.
        assertEquals(1, map.getMarkers().size());
    }

    /** The palm map after a GPS fix near the lot. */
    private static GoogleMap map(MapaFormDinamicos mapa) {
        // The looper is idled before and after the fix so pending work on both sides of it runs.
        // The one-slot array lets the getMapAsync callback hand the map out; it stays null if the
        // callback has not run by the last idle.
        Formas.idle();
        Launch.gpsFix(4.2, -73.1);
        Formas.idle();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapa.getSupportFragmentManager().findFragmentById(R.id.map_display)).getMapAsync(m -> map[0] = m);
        Formas.idle();
        return map[0];
    }

    /** A photo from the gallery is copied into the form's pictures and named in the field; two at once are refused. */
    @Test
    public void galleryPhotoIsCopiedAndOnlyOneIsAccepted() throws Exception {
        SQLiteDatabase db = Launch.seed();
        censo(db);
        db.close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        FormularioDinamico form = Formas.entrar(Formas.listaAgricola(), 0);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        EditText campo = Formas.views(preguntas, 66, EditText.class).get(0);
        // One 40x30 blue JPEG is served for both content uris, so the copied file can be compared
        // byte for byte.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap imagen = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        imagen.eraseColor(Color.BLUE);
        imagen.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpg = out.toByteArray();
        Uri a = Uri.parse("content://media/external/images/media/1");
        Uri b = Uri.parse("content://media/external/images/media/2");
        for (Uri u : new Uri[]{a, b}) {
            shadowOf(form.getContentResolver()).registerInputStream(u, new java.io.ByteArrayInputStream(jpg));
        }

        Intent galeria = abrirGaleria(form, preguntas);
        // Two uris in the ClipData exceed the one-image limit: an alert shows and the field stays
        // empty.
        Intent dos = new Intent();
        android.content.ClipData clip = android.content.ClipData.newRawUri("", a);
        clip.addItem(new android.content.ClipData.Item(b));
        dos.setClipData(clip);
        shadowOf(form).receiveResult(galeria, Activity.RESULT_OK, dos);
        assertEquals("Puedes cargar maximo 1 imagen",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", campo.getText().toString());

        galeria = abrirGaleria(form, preguntas);
        Intent una = new Intent();
        una.setClipData(android.content.ClipData.newRawUri("", a));
        shadowOf(form).receiveResult(galeria, Activity.RESULT_OK, una);
        // With a single image the field gets a file name, and that file in the pictures folder
        // must hold exactly the served bytes.
        File copia = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), campo.getText().toString());
        assertTrue(campo.getText().toString(), copia.isFile());
        assertTrue(java.util.Arrays.equals(jpg, java.nio.file.Files.readAllBytes(copia.toPath())));
    }

    /**
     * Chooses item 0 of the photo options and returns the chooser intent started for a result;
     * receiveResult needs that intent to route the reply.
     */
    private static Intent abrirGaleria(FormularioDinamico form, LinearLayout preguntas) {
        while (shadowOf(form).getNextStartedActivity() != null) { }
        Formas.views(preguntas, 66, ImageButton.class).get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent galeria = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, galeria.getAction());
        return galeria;
    }

    /** The stand-in's seed form reaches a fresh phone with the master download and is drawn field by field. */
    @Test
    public void seedFormIsDownloadedAtFirstValidationAndDrawn() {
        // Starts from an empty database so the first login runs the initial download from the
        // server.
        siam.sigaind.com.siiam.DatabaseReset.reset();
        SQLiteDatabase db = new siam.sigaind.com.siiam.Database.DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        db.close();
        siam.sigaind.com.siiam.Index index = Launch.typeAndLogIn("demo", "demo123");
        // The first-login and confirmation dialogs are confirmed in order, then the test waits
        // until the login screen starts its next activity.
        sweet("Ingreso inicial").getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_CONFIRM).performClick();
        sweet("Confirmación").getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_CONFIRM).performClick();
        esperar(() -> shadowOf(index).peekNextStartedActivity() != null);

        // A second login with the same user now reaches the main screen.
        PPrincipalActivity principal = Launch.next(Launch.typeAndLogIn("demo", "demo123"), PPrincipalActivity.class);
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        Formas.idle();
        agricola.findViewById(R.id.reporte_dinamicos).performClick();
        FormularioDinamico form = Formas.entrar(Launch.next(agricola, FormDinamicosIni.class), 0);
        assertEquals("Censo de palma", form.getIntent().getStringExtra("titulo"));
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        // The server's seed form uses field ids 1 to 6 with the same kinds as censo: lot
        // autocomplete, palm text with its button, zone and sector spinners, a signature image and
        // a photo button.
        assertEquals(1, Formas.views(preguntas, 1, AutoCompleteTextView.class).size());
        assertEquals(1, Formas.views(preguntas, 2, EditText.class).size());
        assertTrue(Formas.inside(preguntas, 2, Button.class) != null);
        Spinner zona = Formas.views(preguntas, 3, Spinner.class).get(0);
        zona.setSelection(1);
        zona.getOnItemSelectedListener().onItemSelected(zona, null, 1, 1);
        Spinner sector = Formas.views(preguntas, 4, Spinner.class).get(0);
        // After choosing zone position 1, the sector list starts with S1 and S2.
        assertEquals("S1,S2", sector.getAdapter().getItem(0) + "," + sector.getAdapter().getItem(1));
        assertEquals(1, Formas.views(preguntas, 5, android.widget.ImageView.class).size());
        assertEquals(1, Formas.views(preguntas, 6, ImageButton.class).size());
    }

    /**
     * Waits until the latest dialog is a showing SweetAlertDialog with the given title, because
     * the login flow opens these after background work.
     */
    private static cn.pedant.SweetAlert.SweetAlertDialog sweet(String titulo) {
        esperar(() -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && titulo.equals(((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        return (cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Runs pending main-looper work and sleeps 50 ms between checks, failing after 60 seconds. An
     * interrupt cuts the sleep short and restores the flag, and polling continues.
     */
    private static void esperar(java.util.function.BooleanSupplier hecho) {
        long end = System.currentTimeMillis() + 60_000;
        while (!hecho.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Formas.idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }
}
