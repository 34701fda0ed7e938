package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Test helper for the field-work screens: the harvest tab's cards, pickers as a user taps them, rows. */
final class Campo {
    private Campo() {}

    /** Launcher → log in → "Agrícola" (first tab: harvest menu) → tap the card; the screen it starts. */
    static <T extends Activity> T open(int card, Class<T> expected) {
        AgricolaMenu agricola = agricola();
        View tarjeta = agricola.findViewById(card);
        assertNotNull(tarjeta);
        tarjeta.performClick();
        return Launch.next(agricola, expected);
    }

    static AgricolaMenu agricola() {
        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        idle();
        return agricola;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void config(SQLiteDatabase db, String id, String valor) {
        db.execSQL("INSERT INTO configCosecha(empId, idVariableConfig, valor) VALUES (?, ?, ?)",
                new Object[]{Launch.EMPRESA, id, valor});
    }

    /** Selects an item of a list or spinner as a tap does (the screen's listener gets it). */
    static void pick(AdapterView<?> lista, int pos) {
        AdapterView.OnItemSelectedListener oyente = lista.getOnItemSelectedListener();
        lista.setOnItemSelectedListener(null); // Robolectric's setSelection calls it without a view
        lista.setSelection(pos);
        idle();
        lista.setOnItemSelectedListener(oyente);
        oyente.onItemSelected(lista, new View(lista.getContext()), pos, lista.getItemIdAtPosition(pos));
    }

    /** Types {@code texto} in an autocomplete and taps its first suggestion. */
    static void choose(AutoCompleteTextView auto, String texto) {
        CursorAdapter a = (CursorAdapter) auto.getAdapter();
        Cursor c = a.runQueryOnBackgroundThread(texto);
        a.changeCursor(c);
        if (!c.moveToFirst()) throw new AssertionError("no suggestion for " + texto);
        auto.setText(a.convertToString(c), false);
        ListView lista = new ListView(auto.getContext());
        lista.setAdapter(a);
        auto.getOnItemClickListener().onItemClick(lista, a.getView(0, null, lista), 0, a.getItemId(0));
    }

    /** Taps the positive button of the latest alert and lets its listener run. */
    static void confirm() {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** The rows of a query: columns joined by "|", rows by ";". */
    static String rows(String sql, String... args) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                out.append(out.length() == 0 ? "" : ";");
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
            }
        }
        return out.toString();
    }
}
