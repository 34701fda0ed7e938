package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Test helper: the production tab of the agricultural menu, and rows of the local database. */
final class Produccion {
    private Produccion() {}

    /**
     * Spinners that fire onItemSelected as a device does (on a change, after layout), not on every
     * setSelection call: screens that select in their own listener would otherwise never return.
     */
    static ExternalResource realSpinners() {
        return new ExternalResource() {
            @Override
            protected void before() {
                System.setProperty("robolectric.useRealSpinnerSelection", "true");
            }

            @Override
            protected void after() {
                System.clearProperty("robolectric.useRealSpinnerSelection");
            }
        };
    }

    /** Logs in, opens "Agrícola" on the main screen and shows its "Producción" tab. */
    static AgricolaMenu menu() {
        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        ((ViewPager) agricola.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return agricola;
    }

    /** Taps a card of the production tab and builds the screen it starts. */
    static <T extends Activity> T open(int card, Class<T> expected) {
        AgricolaMenu agricola = menu();
        View tarjeta = agricola.findViewById(card);
        assertNotNull(tarjeta);
        tarjeta.performClick();
        return Launch.next(agricola, expected);
    }

    /** Types into an autocomplete field and picks its first suggestion, as from the drop-down. */
    static void pick(AutoCompleteTextView campo, String texto) {
        campo.setText(texto);
        CursorAdapter sugerencias = (CursorAdapter) campo.getAdapter();
        sugerencias.changeCursor(sugerencias.runQueryOnBackgroundThread(texto));
        ListView lista = new ListView(campo.getContext());
        lista.setAdapter(sugerencias);
        campo.getOnItemClickListener().onItemClick(lista, null, 0, sugerencias.getItemId(0));
    }

    /** Points the app at the stand-in, logs in again, taps "Sincronizar" on the main screen and waits for its end. */
    static void sincronizar(server.StandInServer server) throws InterruptedException {
        Launch.sincronizar(server);
    }

    static void insert(SQLiteDatabase db, String table, Object... pairs) {
        Launch.insert(db, table, pairs);
    }

    /** The first row of a query, each column as text. */
    static String[] row(String sql, String... args) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, args)) {
            if (!c.moveToFirst()) return null;
            String[] out = new String[c.getColumnCount()];
            for (int i = 0; i < out.length; i++) out[i] = c.getString(i);
            return out;
        }
    }
}
