package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

/** Test helper: the harvest tab of the agricultural menu, and rows of the local database. */
final class Labores {
    private Labores() {}

    /** Logs in and opens "Agrícola" on the main screen (its first tab is the harvest menu). */
    static AgricolaMenu menu() {
        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        idle();
        return agricola;
    }

    /** Taps a card of the harvest tab and builds the screen it starts. */
    static <T extends Activity> T open(int card, Class<T> expected) {
        AgricolaMenu agricola = menu();
        View tarjeta = agricola.findViewById(card);
        assertNotNull(tarjeta);
        while (shadowOf(agricola).getNextStartedActivity() != null) {
            // requests made while the menu opened (runtime permissions)
        }
        tarjeta.performClick();
        return Launch.next(agricola, expected);
    }

    /** The class name of the next screen that the activity started (runtime permission requests skipped), or null. */
    static String started(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return next.getComponent().getClassName();
        }
        return null;
    }

    /** Taps a field's keypad button, types the number on the keypad screen and accepts it. */
    static void keypad(Activity screen, int button, String number) {
        screen.findViewById(button).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        TecladoNumeros keypad = Robolectric.buildActivity(TecladoNumeros.class, started).setup().get();
        ((TextView) keypad.findViewById(R.id.editTextosalida2)).setText(number);
        keypad.findViewById(R.id.teclaAceptar).performClick();
        shadowOf(screen).receiveResult(started, shadowOf(keypad).getResultCode(), shadowOf(keypad).getResultIntent());
        idle();
    }

    /** Taps a date field and picks the day on the calendar dialog it opens. */
    static void date(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a labour field and picks the labour by name in the labour list dialog it opens. */
    static void labour(Activity screen, int field, String nombre) {
        screen.findViewById(field).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView recycler = dialog.findViewById(R.id.recyclerLabores);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView labor = recycler.getChildAt(i).findViewById(R.id.lblL);
            if (labor.getText().toString().contains(nombre)) {
                recycler.getChildAt(i).findViewById(R.id.filaDato).performClick();
                return;
            }
        }
        throw new AssertionError("no labour " + nombre + " in the list");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants the upload's permissions, points the app at the stand-in, logs in again and taps "Sincronizar" until it ends. */
    static void sync(server.StandInServer server, int... modulos) throws InterruptedException {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        for (int modulo : modulos) {
            db.execSQL("INSERT INTO permisos(gusuId, modId, lectura, escritura, actualizar, eliminar) VALUES (?, ?, 1, 1, 1, 1)", new Object[]{Launch.GRUPO, modulo});
        }
        db.close();
        Launch.logIn().findViewById(R.id.cardSyncronizar).performClick();
        Launch.awaitSync();
    }

    static void config(SQLiteDatabase db, String id, String valor) {
        db.execSQL("DELETE FROM configCosecha WHERE idVariableConfig = ?", new Object[]{id});
        db.execSQL("INSERT INTO configCosecha(empId, idVariableConfig, valor) VALUES (?, ?, ?)", new Object[]{Launch.EMPRESA, id, valor});
    }

    /** Types into an autocomplete field and picks the first suggestion, as a user taps it. */
    static void pick(AutoCompleteTextView field, String typed) {
        field.requestFocus();
        field.setText(typed);
        long end = System.currentTimeMillis() + 10_000;
        while (field.getAdapter() == null || field.getAdapter().getCount() == 0) {
            idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("no suggestion for " + typed);
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        // the tap on the first row of the suggestion list
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        long id = field.getAdapter().getItemId(0);
        field.setText(((Filterable) field.getAdapter()).getFilter().convertResultToString(field.getAdapter().getItem(0)), false);
        field.getOnItemClickListener().onItemClick(list, null, 0, id);
        idle();
    }

    /** Selects a spinner position and runs the listener it fires. */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    static void insert(SQLiteDatabase db, String table, Object... pairs) {
        Launch.insert(db, table, pairs);
    }

    /** The rows of a query, each column as text. */
    static List<String[]> rows(String sql, String... args) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String[]> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] r = new String[c.getColumnCount()];
                for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
                out.add(r);
            }
        }
        return out;
    }
}
