package siam.sigaind.com.siiam.Plantaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 4: plantations, lots and suppliers registered from the drawer's "Ver registros" screens. */
@RunWith(RobolectricTestRunner.class)
public class PlantationRegistryTest {

    /** Launcher → log in → drawer item → VerRegistrosActivity (with its "opcion") → "+" → the form. */
    static <T extends Activity> T nuevo(int item, Class<T> form) {
        PPrincipalActivity main = Launch.logIn();
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        assertTrue(drawer.performIdentifierAction(item, 0));
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) { }
        VerRegistrosActivity lista = Robolectric.buildActivity(VerRegistrosActivity.class, next).setup().get();
        lista.findViewById(R.id.btnAdd).performClick();
        return Launch.next(lista, form);
    }

    static String[] row(String sql) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, null)) {
            if (!c.moveToFirst()) return null;
            String[] r = new String[c.getColumnCount()];
            for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
            return r;
        }
    }

    @Test
    public void newPlantationIsSavedFinishedAndTheListShowsIt() {
        Launch.seed(147).close();
        RegistrarPlantacionActivity form = nuevo(R.id.menu_plantaciones, RegistrarPlantacionActivity.class);
        ((EditText) form.findViewById(R.id.tfNombre)).setText("La Esperanza");
        ((EditText) form.findViewById(R.id.tfDireccion)).setText("Km 4 vía Tumaco");
        ((Spinner) form.findViewById(R.id.spinnerTipo)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinnerPublica)).setSelection(1);
        form.findViewById(R.id.btnRegistrar).performClick();

        String[] p = row("SELECT nombre, dir, tipo, publica, empId, usuId, finalizo, sync, idTabla FROM Plantacion");
        assertEquals("La Esperanza|Km 4 vía Tumaco|1|0|7|12|1|0|0", String.join("|", p));
        VerRegistrosActivity lista = Launch.next(form, VerRegistrosActivity.class);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) lista.findViewById(R.id.recyListadoOpc)).getAdapter().getItemCount());
    }
}
