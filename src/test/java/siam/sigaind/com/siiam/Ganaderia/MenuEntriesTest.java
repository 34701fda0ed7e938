/*
 * Checks two buttons of the livestock menu: the map button must start MapaGanaderiaActivity, and
 * the dynamic forms button must start FormDinamicosIni carrying module 3. The seeding handle is
 * closed before Hato.menu() opens the screen.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siam.sigaind.com.siiam.FormDinamicos.FormDinamicosIni;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.GanaderiaMenu;
import siam.sigaind.com.siiam.R;

/** The map entry opens for any user; the dynamic forms entry (173) opens the forms screen for module 3. */
@RunWith(RobolectricTestRunner.class)
public class MenuEntriesTest {

    @Test
    public void theMapAndTheModuleThreeFormsOpenFromTheMenu() {
        SQLiteDatabase db = Hato.masters(173);
        Hato.canela(db);
        db.close();
        GanaderiaMenu menu = Hato.menu();
        menu.findViewById(R.id.btnMapaGanaderia).performClick();
        assertNotNull(Launch.next(menu, MapaGanaderiaActivity.class));
        menu.findViewById(R.id.btnReporteFormDinamicos).performClick();
        FormDinamicosIni formas = Launch.next(menu, FormDinamicosIni.class);
        // A default of 0 means a missing "modulo" extra fails the check instead of matching 3.
        assertEquals(3, formas.getIntent().getIntExtra("modulo", 0));
    }
}
