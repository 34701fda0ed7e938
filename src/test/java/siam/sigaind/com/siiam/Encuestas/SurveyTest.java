package siam.sigaind.com.siiam.Encuestas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 3: a survey assigned to the user, answered from the drawer's "Encuestas" list. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /** Survey 3 with one page: a required text question (41) and a number question (42); assignment 1 to ana. */
    static EncuestaActivity abrir() {
        // Without a server URL the seeded configuration is left as it is, so this survey is
        // answered and saved only on the device.
        return abrir(null);
    }

    /**
     * This holds the main screen from the last asignadas call; sincronizar taps its sync card.
     */
    static PPrincipalActivity main;

    static EncuestaActivity abrir(String servidor) {
        // An empty consumer adds no questions beyond 41 and 42.
        return abrir(servidor, db -> { });
    }

    /** Logs in and opens the assigned surveys from the side drawer. */
    static EncuestasAsignadasActivity asignadas() {
        main = Launch.logIn();
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        // Firing the drawer item's action has the same effect as tapping Encuestas.
        drawer.performIdentifierAction(R.id.menu_encuestas, 0);
        Intent next;
        // Started intents that have no component are skipped, until the explicit one for the
        // assigned list comes up.
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) { }
        // That intent is used to build the list screen, because Robolectric only records the start
        // and does not launch the activity.
        return Robolectric.buildActivity(EncuestasAsignadasActivity.class, next).setup().get();
    }

    /** As abrir(servidor), with more questions written by {@code mas} on the same page. */
    static EncuestaActivity abrir(String servidor, java.util.function.Consumer<SQLiteDatabase> mas) {
        // The server URL is written only when one is given, so tests without a server keep the
        // seeded address.
        SQLiteDatabase db = Launch.seed(151);
        if (servidor != null) db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{servidor});
        // The survey hangs together by id: category 31 belongs to survey 3, subcategory 32 belongs
        // to 31, and pregunta always puts its questions in subcategory 32.
        db.execSQL("INSERT INTO tm_encuesta(_id, nombre, descripcion, url_video, estId, empId) VALUES (3, 'Clima laboral', 'Preguntas al trabajador', '', 1, 7)");
        db.execSQL("INSERT INTO tm_categoria_encuesta(_id, nombre, icono, color, posicion, idEncuesta, estId, empId) VALUES (31, 'General', '', '', 1, 3, 1, 7)");
        db.execSQL("INSERT INTO tm_subcategoria_encuesta(_id, nombre, icono, posicion, idCategoria, estId, empId) VALUES (32, 'Datos', '', 1, 31, 1, 7)");
        // Question 41 is required (obligatorio 1) and comes first; 42 is optional and comes
        // second.
        pregunta(db, 41, "¿Qué mejoraría?", "textfield", 1, 1);
        pregunta(db, 42, "Años en la finca", "number", 0, 2);
        // The assignment starts with estado 0 and sync 1; the tests expect saving to change these
        // (finishing gives estado 2 and sync 0).
        ContentValues a = new ContentValues();
        a.put("_id", 1);
        a.put("idTabla", 900);
        a.put("traId", Launch.TRABAJADOR);
        a.put("idEncuesta", 3);
        a.put("estado", 0);
        a.put("comentario", "Ronda de diciembre");
        a.put("fechaCreate", Util.fechaActual());
        a.put("estId", 1);
        a.put("empId", Launch.EMPRESA);
        a.put("sync", 1);
        a.put("registro", 1);
        db.insert("tt_encuesta_trabajador", null, a);
        // mas writes its rows into the same open database, before it is closed and before the list
        // reads it.
        mas.accept(db);
        db.close();

        EncuestasAsignadasActivity lista = asignadas();
        RecyclerView rv = lista.findViewById(R.id.ea_recyler_view);
        // A RecyclerView builds no view holders until it is measured and laid out, so a fixed
        // 1080x1920 area is laid out before the first row is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Pressing Entrar on the only assignment opens EncuestaActivity for it.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEntrar).performClick();
        EncuestaActivity encuesta = Launch.next(lista, EncuestaActivity.class);
        // One press of Siguiente moves to the first page of questions, where 41 and 42 can be
        // found by id.
        encuesta.findViewById(R.id.btn_siguiente).performClick();
        return encuesta;
    }

    private static void pregunta(SQLiteDatabase db, int id, String texto, String tipo, int obligatorio, int posicion) {
        // Questions that are not matrices take empty columns and an empty note.
        pregunta(db, id, texto, tipo, obligatorio, posicion, "", "");
    }

    /** A matrix question takes its columns from {@code columnas} and its rows from {@code nota} (';'-separated). */
    private static void pregunta(SQLiteDatabase db, int id, String texto, String tipo, int obligatorio, int posicion, String columnas, String nota) {
        // Every question goes into subcategory 32 with empId 7, estId 1, empty defaults and a 0..0
        // min/max; only the listed values change.
        db.execSQL("INSERT INTO tm_preguntas_encuesta(_id, pregunta, explicacion, tipoCampo, obligatorio, valores_default, columnas, nota, agrupacion, valor_min, valor_max, posicion, idSubcategoria, estId, empId) "
                + "VALUES (?, ?, '', ?, ?, '', ?, ?, '', 0, 0, ?, 32, 1, 7)", new Object[]{id, texto, tipo, obligatorio, columnas, nota, posicion});
    }

    /** Taps the main screen's Sincronizar card and waits for its end toast and until {@code listo}. */
    static void sincronizar(java.util.function.BooleanSupplier listo) throws InterruptedException {
        // Old toasts are cleared so that an earlier end-of-sync toast cannot satisfy the wait.
        ShadowToast.reset();
        main.findViewById(R.id.cardSyncronizar).performClick();
        // The wait ends only when the sync has posted its end toast and the caller's extra
        // condition is also true.
        esperar(() -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()) && listo.getAsBoolean());
    }

    static void esperar(java.util.function.BooleanSupplier listo) throws InterruptedException {
        // Each wait gets at most 60 seconds, then fails with "sync did not finish".
        long end = System.currentTimeMillis() + 60_000;
        while (!listo.getAsBoolean()) {
            assertTrue("sync did not finish", System.currentTimeMillis() < end);
            // Idling the main looper runs work posted back by the sync, and the sleep gives its
            // other threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static List<String> rows(String sql) {
        // A fresh helper reads the database the screens wrote.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder r = new StringBuilder();
                // Each row becomes its columns joined by '|'; a NULL column comes out as the text
                // null, because getString returns null and StringBuilder appends it that way.
                for (int i = 0; i < c.getColumnCount(); i++) r.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(r.toString());
            }
        }
        return out;
    }

    @Test
    public void answeredSurveyIsSavedFinishedWithOneAnswerPerQuestion() {
        EncuestaActivity encuesta = abrir();
        ((EditText) encuesta.findViewById(41)).setText("Más sombra");
        ((EditText) encuesta.findViewById(42)).setText("6");
        encuesta.findViewById(R.id.btn_finalizar).performClick();

        // Finishing sets estado to 2 and sync to 0, and records the user 12 in usuUpdate.
        assertEquals(List.of("1|2|12|0|1"), rows("SELECT _id, estado, usuUpdate, sync, registro FROM tt_encuesta_trabajador"));
        // Both questions get one answer each, linked to assignment 1 through enc_tra_id with empId
        // 7 and sync 0; the optional 42 is saved too.
        assertEquals(List.of("41|Más sombra|1|1|7|12|0", "42|6|1|1|7|12|0"),
                rows("SELECT idPregunta, valor, enc_tra_id, registro, empId, usuCreate, sync FROM tt_respuestas_encuesta ORDER BY idPregunta"));
        // After finishing, the screen goes back to the assigned list.
        assertEquals(EncuestasAsignadasActivity.class.getName(), shadowOf(encuesta).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requiredAnswerIsRefusedEmptyAndSavingTheSessionLeavesItOpen() {
        EncuestaActivity encuesta = abrir();
        encuesta.findViewById(R.id.btn_finalizar).performClick();
        // With 41 empty, Finalizar puts "Obligatorio" on its field and writes nothing: estado
        // stays 0, sync stays 1, and no answers are stored.
        assertEquals("Obligatorio", String.valueOf(((EditText) encuesta.findViewById(41)).getError()));
        assertEquals(List.of("0|1"), rows("SELECT estado, sync FROM tt_encuesta_trabajador"));
        assertEquals(0, rows("SELECT _id FROM tt_respuestas_encuesta").size());

        ((EditText) encuesta.findViewById(41)).setText("Nada");
        // Guardar sesión skips the required check. It sets estado to 1 and sync to 0 and stores
        // both answers, with 42 as an empty string.
        encuesta.findViewById(R.id.btn_guardar_sesion).performClick();
        assertEquals(List.of("1|0"), rows("SELECT estado, sync FROM tt_encuesta_trabajador"));
        assertEquals(List.of("41|Nada", "42|"), rows("SELECT idPregunta, valor FROM tt_respuestas_encuesta ORDER BY idPregunta"));
    }

    @Test
    public void finishedSurveyAndItsAnswersAreUploadedBySync() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            EncuestaActivity encuesta = abrir(server.baseUrl());
            ((EditText) encuesta.findViewById(41)).setText("Más sombra");
            encuesta.findViewById(R.id.btn_finalizar).performClick();

            // Only the end toast is waited for here; the answers are checked as soon as it
            // appears.
            sincronizar(() -> true);
            List<String> subidas = new ArrayList<>();
            for (Map<String, Object> r : server.rows("tt_respuestas_encuesta")) {
                // idPregunta is read through BigDecimal so the check works whether the server
                // gives it back as a whole number or with a decimal part, as in 41 or 41.0.
                subidas.add(new java.math.BigDecimal(String.valueOf(r.get("idPregunta"))).intValue() + "=" + r.get("valor"));
            }
            // Rows are sorted because the order the server holds them in is not the order the test
            // lists them.
            subidas.sort(null);
            assertEquals(List.of("41=Más sombra", "42="), subidas);
            assertEquals(1, server.rows("tt_encuesta_trabajador").size());
            // After the sync every local answer is marked with sync 1.
            assertEquals(0, rows("SELECT _id FROM tt_respuestas_encuesta WHERE sync <> 1").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void mapMatrixAndPhotoAnswersAreSavedAndUploadedWithThePhoto() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            EncuestaActivity encuesta = abrir(server.baseUrl(), db -> {
                // Questions 43 to 45 are added to the same page after 41 and 42, at positions 3 to
                // 5.
                pregunta(db, 43, "Lote visitado", "coordenadas", 0, 3);
                // The matrix has columns Bueno and Malo and takes its rows, Agua and Luz, from the
                // note.
                pregunta(db, 44, "Servicios", "matrizElegir", 0, 4, "Bueno;Malo", "Agua;Luz");
                pregunta(db, 45, "Foto del puesto", "adjuntarDocumento", 0, 5);
            });
            // Location, camera and image permissions are granted up front so none of the three
            // questions stops to ask for them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
            ((EditText) encuesta.findViewById(41)).setText("Más sombra");

            // map question: two points tapped on Encuestas/Mapa
            encuesta.findViewById(43).performClick();
            // Tapping the map question opens a dialog whose MapView is then read the same way as a
            // fragment's map.
            Dialog mapa = ShadowDialog.getLatestDialog();
            GoogleMap[] map = new GoogleMap[1];
            ((MapView) mapa.findViewById(R.id.mapa)).getMapAsync(m -> map[0] = m);
            // Idling runs the getMapAsync callback so map[0] is set before the taps.
            shadowOf(Looper.getMainLooper()).idle();
            map[0].performMapClick(new LatLng(4.6, -74.08));
            // The two taps are saved as longitude,latitude pairs, each ending in ';', which gives
            // "-74.08,4.6;-74.09,4.7;".
            map[0].performMapClick(new LatLng(4.7, -74.09));
            mapa.findViewById(R.id.btnFinalizar).performClick();

            // matrix question: row Agua -> Bueno, row Luz -> Malo
            RecyclerView matriz = encuesta.findViewById(44);
            matriz.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            matriz.layout(0, 0, 1080, 1920);
            for (int fila = 0; fila < 2; fila++) {
                // The first child of each row's layout holds one control per column.
                ViewGroup opciones = (ViewGroup) ((ViewGroup) matriz.findViewHolderForAdapterPosition(fila).itemView.findViewById(R.id.layout)).getChildAt(0);
                // Row 0 clicks column 0 (Bueno) and row 1 clicks column 1 (Malo). They are stored
                // as "Row: Column\true\44-r-c;" with 1-based row and column, which gives 44-1-1
                // and 44-2-2.
                opciones.getChildAt(fila).performClick();
            }

            // photo question: the camera writes the picture where the screen asked for it
            View foto = encuesta.findViewById(45);
            ((ViewGroup) ((ViewGroup) foto.getParent().getParent()).getChildAt(1)).getChildAt(0).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            // Choosing the second item in the source dialog starts an image capture for a result.
            Intent camara = shadowOf(encuesta).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
            // The photo's file name is the last segment of the EXTRA_OUTPUT Uri the screen chose.
            String nombreFoto = ((Uri) camara.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
            // A small green JPEG is written to the app's Pictures folder under that name, in place
            // of the camera, so the screen finds a real file when the result comes back.
            try (FileOutputStream out = new FileOutputStream(new File(encuesta.getExternalFilesDir(Environment.DIRECTORY_PICTURES), nombreFoto))) {
                Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
                b.eraseColor(Color.GREEN);
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The result intent is empty because the picture was already written to EXTRA_OUTPUT.
            shadowOf(encuesta).receiveResult(camara, Activity.RESULT_OK, new Intent());

            encuesta.findViewById(R.id.btn_finalizar).performClick();
            // The photo question's answer is only the file name.
            List<String> esperadas = List.of("41=Más sombra", "42=", "43=-74.08,4.6;-74.09,4.7;",
                    "44=Agua: Bueno\\true\\44-1-1;Luz: Malo\\true\\44-2-2;", "45=" + nombreFoto);
            assertEquals(esperadas, rows("SELECT idPregunta || '=' || valor FROM tt_respuestas_encuesta ORDER BY idPregunta"));

            // The wait lasts until the server has also received the picture's bytes, not only the
            // end toast.
            sincronizar(() -> !server.files().isEmpty());
            List<String> subidas = new ArrayList<>();
            for (Map<String, Object> r : server.rows("tt_respuestas_encuesta")) {
                subidas.add(new java.math.BigDecimal(String.valueOf(r.get("idPregunta"))).intValue() + "=" + r.get("valor"));
            }
            subidas.sort(null);
            assertEquals(esperadas, subidas);
            // The picture is uploaded once, under guardarImagenesEncuestas, then empId 7, then its
            // file name.
            assertEquals(List.of("guardarImagenesEncuestas/7/" + nombreFoto), new ArrayList<>(server.files().keySet()));
            // JPEG data starts with the byte 0xFF, so this shows that the stored file is the
            // compressed picture.
            assertEquals((byte) 0xFF, server.files().values().iterator().next()[0]);
            // Every answer is marked synced and holds a positive idTabla after the upload.
            assertEquals(0, rows("SELECT _id FROM tt_respuestas_encuesta WHERE sync <> 1 OR NOT idTabla > 0").size());
            // the server's answer to the photo marks the photo answer as sent
            esperar(() -> rows("SELECT idPregunta FROM tt_respuestas_encuesta WHERE syncFoto = 1").equals(List.of("45")));
        } finally {
            server.stop();
        }
    }
    /** Lays out the matrix question's list and returns row {@code fila}'s control layout. */
    private static ViewGroup filaMatriz(EncuestaActivity encuesta, int id, int fila) {
        RecyclerView matriz = encuesta.findViewById(id);
        matriz.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        matriz.layout(0, 0, 1080, 1920);
        // The returned layout holds the controls of row fila.
        return matriz.findViewHolderForAdapterPosition(fila).itemView.findViewById(R.id.layout);
    }

    @Test
    public void selectCheckAndOpenMatrixAnswersAreSavedAsTheirRowsTagThem() {
        EncuestaActivity encuesta = abrir(null, db -> {
            // The select matrix's columns are Techo and Piso, its single row is Casa, and the next
            // line gives it the default options Bueno;Malo.
            pregunta(db, 44, "Estado", "matrizSeleccion", 0, 3, "Techo;Piso", "Casa");
            db.execSQL("UPDATE tm_preguntas_encuesta SET valores_default = ? WHERE _id = 44", new Object[]{"Bueno;Malo"});
            pregunta(db, 45, "Cortes", "matrizMarcar", 0, 4, "Lunes;Martes", "Agua;Luz");
            pregunta(db, 46, "Jefe", "matrizAbiertas", 0, 5, "Nombre;Edad", "Jefe");
        });
        ((EditText) encuesta.findViewById(41)).setText("Más sombra");

        // select matrix: one spinner per column, each with the default list; Piso -> Malo
        ViewGroup casa = filaMatriz(encuesta, 44, 0);
        ((android.widget.Spinner) ((ViewGroup) casa.getChildAt(1)).getChildAt(1)).setSelection(1);
        // The spinner's selection listener is posted to the main looper, so idling is needed for
        // the choice to register.
        shadowOf(Looper.getMainLooper()).idle();
        // check matrix: Agua -> Lunes and Martes, Luz -> Martes
        ViewGroup agua = filaMatriz(encuesta, 45, 0);
        // In the check matrix, row Agua's first two children are its Lunes and Martes checkboxes.
        agua.getChildAt(0).performClick();
        agua.getChildAt(1).performClick();
        // For row Luz only Martes (child 1) is checked, so Luz: Lunes is missing from the stored
        // answer.
        filaMatriz(encuesta, 45, 1).getChildAt(1).performClick();
        // open matrix: Nombre typed, Edad left empty
        ((EditText) ((ViewGroup) filaMatriz(encuesta, 46, 0).getChildAt(0)).getChildAt(1)).setText("Rosa");

        encuesta.findViewById(R.id.btn_finalizar).performClick();
        // The untouched Techo spinner keeps its first option, Bueno. Checked cells are stored with
        // row and column tags. The empty Edad cell is still saved as "\46-1-2;".
        assertEquals(List.of("41=Más sombra", "42=",
                        "44=Bueno\\44-1-1;Malo\\44-1-2;",
                        "45=Agua: Lunes\\true\\45-1-1;Agua: Martes\\true\\45-1-2;Luz: Martes\\true\\45-2-2;",
                        "46=Rosa\\46-1-1;\\46-1-2;"),
                rows("SELECT idPregunta || '=' || valor FROM tt_respuestas_encuesta ORDER BY idPregunta"));
        // These answers finish the survey just as text answers do: estado 2.
        assertEquals(List.of("2"), rows("SELECT estado FROM tt_encuesta_trabajador"));
    }

    @Test
    public void withNoAssignmentSearchingTheListShowsThatNoneWasFound() {
        // Only the base data is seeded, with no survey and no assignment.
        Launch.seed(151).close();
        EncuestasAsignadasActivity lista = asignadas();
        assertEquals(View.VISIBLE, lista.findViewById(R.id.ea_tv_not_found).getVisibility());

        ((android.widget.SearchView) lista.findViewById(R.id.ea_search_asignacion)).setQuery("Clima", false);
        // Searching an empty list keeps the not-found text visible and the list hidden.
        assertEquals(View.VISIBLE, lista.findViewById(R.id.ea_tv_not_found).getVisibility());
        assertEquals(View.GONE, lista.findViewById(R.id.ea_recyler_view).getVisibility());
    }

    @Test
    public void aRouteChosenOnTheSecondPageLeadsToItsPage() {
        EncuestaActivity encuesta = abrir(null, db -> {
            db.execSQL("INSERT INTO tm_subcategoria_encuesta(_id, nombre, icono, posicion, idCategoria, estId, empId) VALUES (33, 'Ruta', '', 2, 31, 1, 7)");
            db.execSQL("INSERT INTO tm_categoria_encuesta(_id, nombre, icono, color, posicion, idEncuesta, estId, empId) VALUES (34, 'Vivienda', '', '', 2, 3, 1, 7)");
            db.execSQL("INSERT INTO tm_subcategoria_encuesta(_id, nombre, icono, posicion, idCategoria, estId, empId) VALUES (35, 'Casa', '', 1, 34, 1, 7)");
            // Question 50 is a routing spinner with Sí and No; columns and note pair each option
            // with category 34 and subcategory 35.
            db.execSQL("INSERT INTO tm_preguntas_encuesta(_id, pregunta, explicacion, tipoCampo, obligatorio, valores_default, columnas, nota, agrupacion, valor_min, valor_max, posicion, idSubcategoria, estId, empId) "
                    + "VALUES (50, '¿Vive en la finca?', '', 'enrutamiento', 0, 'Sí;No', '34;34', '35;35', '', 0, 0, 1, 33, 1, 7)");
            db.execSQL("INSERT INTO tm_preguntas_encuesta(_id, pregunta, explicacion, tipoCampo, obligatorio, valores_default, columnas, nota, agrupacion, valor_min, valor_max, posicion, idSubcategoria, estId, empId) "
                    + "VALUES (51, 'Material de la casa', '', 'textfield', 0, '', '', '', '', 0, 0, 1, 35, 1, 7)");
        });
        ((EditText) encuesta.findViewById(41)).setText("Más sombra");
        // The page with question 50 comes after question 41 is filled and Siguiente is pressed.
        encuesta.findViewById(R.id.btn_siguiente).performClick();
        android.widget.Spinner ruta = encuesta.findViewById(50);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is called directly with position 0 (Sí), so the route to subcategory 35 is
        // chosen.
        ruta.getOnItemSelectedListener().onItemSelected(ruta, null, 0, 0);

        encuesta.findViewById(R.id.btn_siguiente).performClick();
        ((EditText) encuesta.findViewById(51)).setText("Ladrillo");
        // The routed page is the last one, so Finalizar is shown there and saves answer 51.
        assertEquals(View.VISIBLE, encuesta.findViewById(R.id.btn_finalizar).getVisibility());
        encuesta.findViewById(R.id.btn_finalizar).performClick();
        assertTrue(rows("SELECT idPregunta || '=' || valor FROM tt_respuestas_encuesta").contains("51=Ladrillo"));
    }
}
