/*
 * Tests the rain-gauge reading screen opened from the drawer. Saving checks for a chosen gauge,
 * then for a value, then refuses a second reading for the same gauge and date. A saved row starts
 * with sync 0 and is set to 1 once Sincronizar uploads it to the local server. Editing through the
 * long-press dialog obeys the same one-per-day rule, and a changed value resets sync so it uploads
 * again. Each test gets its own server, and the static helpers share the main looper and the app's
 * database with the screen.
 */
package siam.sigaind.com.siiam.Mapas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteLecturaPluviometro;

@RunWith(RobolectricTestRunner.class)
public class RainGaugeTest {
    /**
     * Started and stopped around each test; only the upload test writes its base URL into
     * configuraciones.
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

    /** Drawer "Pluviómetro": a reading is saved for the chosen gauge and date, then Sincronizar uploads it. */
    @Test
    public void readingIsSavedAndUploaded() {
        SQLiteDatabase db = Launch.seed(132);
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        // Gauge 8 is the one the spinner selection below picks, and the saved row's pluvid must
        // match it.
        db.execSQL("INSERT INTO pluviometros(_id, pluvCodigo, pluvDescripcion, latitud, logitud, empId) VALUES (8, 'P-08', 'Norte', 4.2, -73.1, 7)");
        db.close();

        PPrincipalActivity main = Launch.logIn();
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        drawer.performIdentifierAction(R.id.menu_pluviometro, 0);
        ReporteLecturaPluviometro screen = Launch.next(main, ReporteLecturaPluviometro.class);
        EditText lectura = screen.findViewById(R.id.reporte_lectura_pluviometro_medicion);
        // The date shown on the "hoy" button is the exact text the saved row stores in fecha.
        String fecha = ((android.widget.Button) screen.findViewById(R.id.btn_reporte_lectura_pluviometro_hoy)).getText().toString();

        // no gauge chosen yet
        lectura.setText("12.5");
        screen.findViewById(R.id.guardarLectura).performClick();
        // A value is already typed, so this message shows the gauge is checked before the reading.
        assertEquals("Por favor seleccione un pluviometro.", ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.spinner_pluviometro_modal)).setSelection(1);
        idle();
        // empty reading
        lectura.setText("");
        screen.findViewById(R.id.guardarLectura).performClick();
        assertEquals("Por favor rellene el valor de la medicion.", ShadowToast.getTextOfLatestToast());
        // Both refused saves wrote nothing.
        assertEquals(0, count());

        lectura.setText("12.5");
        screen.findViewById(R.id.guardarLectura).performClick();
        assertEquals("Se guardo la información con éxito.", ShadowToast.getTextOfLatestToast());
        // the same gauge on the same date is refused
        lectura.setText("3");
        screen.findViewById(R.id.guardarLectura).performClick();
        // The duplicate check runs before insert, so the count stays 1 and the stored value
        // remains 12.5, not 3.
        assertEquals("Ya existe un registro para el mismo pluviometro y la misma fecha.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count());
        try (Cursor c = read("SELECT lectura, fecha, pluvid, empId, usuId, estId, sync FROM lecturasPluviometros")) {
            c.moveToFirst();
            assertEquals(12.5, c.getDouble(0), 1e-9);
            assertEquals(fecha, c.getString(1));
            assertEquals(8, c.getInt(2));
            assertEquals(Launch.EMPRESA, c.getInt(3));
            // estId 1 and sync 0 mark a live row not yet uploaded; sync turns 1 after Sincronizar.
            assertEquals(1, c.getInt(5));
            assertEquals(0, c.getInt(6));
        }

        // Cleared so an old toast cannot satisfy the wait loop below.
        ShadowToast.reset();
        main.findViewById(R.id.cardSyncronizar).performClick();
        long end = System.currentTimeMillis() + 60_000;
        // Sync runs off the main thread, so the looper is drained and the thread sleeps 50 ms per
        // turn, failing after 60 seconds.
        while (!"Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast())) {
            if (System.currentTimeMillis() > end) fail("sync did not finish: " + ShadowToast.getTextOfLatestToast());
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        List<Map<String, Object>> subidas = server.rows("lecturasPluviometros");
        assertEquals(1, subidas.size());
        // Server values are parsed through String.valueOf and Double, so they match whether held
        // as text or as numbers.
        assertEquals(12.5, Double.parseDouble(String.valueOf(subidas.get(0).get("lectura"))), 1e-9);
        assertEquals(8, (int) Double.parseDouble(String.valueOf(subidas.get(0).get("pluvid"))));
        try (Cursor c = read("SELECT sync FROM lecturasPluviometros")) {
            c.moveToFirst();
            // After a successful upload the local row is marked sent.
            assertEquals(1, c.getInt(0));
        }
    }

    /** Editing an uploaded reading: a date the gauge already has is refused; a new value is left to upload again. */
    @Test
    public void editedReadingIsUploadedAgainAndKeepsOnePerDay() {
        SQLiteDatabase db = Launch.seed(132);
        db.execSQL("INSERT INTO pluviometros(_id, pluvCodigo, pluvDescripcion, latitud, logitud, empId) VALUES (8, 'P-08', 'Norte', 4.2, -73.1, 7)");
        // Reading 1 is dated today and already uploaded (sync 1); reading 2 holds an older date
        // for the same gauge.
        db.execSQL("INSERT INTO lecturasPluviometros(_id, idTabla, lectura, fecha, empId, estId, pluvid, usuId, sync) VALUES (1, 50, 12.5, ?, 7, 1, 8, 12, 1)",
                new Object[]{LocalDate.now().toString()});
        db.execSQL("INSERT INTO lecturasPluviometros(_id, idTabla, lectura, fecha, empId, estId, pluvid, usuId, sync) VALUES (2, 51, 4, '2024-01-15', 7, 1, 8, 12, 1)");
        db.close();

        PPrincipalActivity main = Launch.logIn();
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu().performIdentifierAction(R.id.menu_pluviometro, 0);
        ReporteLecturaPluviometro screen = Launch.next(main, ReporteLecturaPluviometro.class);

        // to the date of the other reading
        Dialog edicion = modificar(screen);
        edicion.findViewById(R.id.btn_modal_reporte_lectura_pluviometro_hoy).performClick();
        DatePickerDialog calendario = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so these arguments give reading 2's date and should
        // trigger the duplicate check.
        calendario.updateDate(2024, 0, 15);
        calendario.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        edicion.findViewById(R.id.btn_guardar_lectura_modal).performClick();
        assertEquals("Ya existe un registro para el mismo pluviometro y la misma fecha.", ShadowToast.getTextOfLatestToast());
        // The refused edit leaves reading 1 on today's date.
        try (Cursor c = read("SELECT fecha FROM lecturasPluviometros WHERE _id = 1")) {
            c.moveToFirst();
            assertEquals(LocalDate.now().toString(), c.getString(0));
        }

        // a new value on its own date
        edicion = modificar(screen);
        ((EditText) edicion.findViewById(R.id.edit_medicion_modal)).setText("20");
        edicion.findViewById(R.id.btn_guardar_lectura_modal).performClick();
        try (Cursor c = read("SELECT lectura, sync FROM lecturasPluviometros WHERE _id = 1")) {
            c.moveToFirst();
            assertEquals(20, c.getDouble(0), 1e-9);
            // Changing the value resets sync to 0, so the next Sincronizar sends the row again.
            assertEquals(0, c.getInt(1));
        }
    }

    /** Long-presses the first reading in the list and picks MODIFICAR. */
    private static Dialog modificar(ReporteLecturaPluviometro screen) {
        // Queued list updates run first so the adapter holds the seeded readings.
        idle();
        RecyclerView lista = screen.findViewById(R.id.rv_listar_reporte_lectura_pluviometro);
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        lista.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The negative button of the long-press dialog is MODIFICAR; the edit dialog it opens is
        // returned after idling.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Cursor read(String sql) {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
    }

    private static int count() {
        // Counts every reading, whatever its gauge, date or sync state.
        try (Cursor c = read("SELECT COUNT(*) FROM lecturasPluviometros")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
