/*
 * Drives the main screen's navigation drawer item by item and checks the Intent each one starts.
 * Other checks cover the service started by Cartografía, the no-connection toast of the master
 * sync, and which module items stay visible for the numbers passed to Launch.seed. The helpers
 * choose and screen perform an item and return the first started Intent that names a component.
 * The same items are checked in AgricolaMenu's drawer and in CiclosCosecha's list drawer.
 */
package siam.sigaind.com.siiam.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.Ciclos.CiclosCosecha;
import siam.sigaind.com.siiam.Encuestas.EncuestasAsignadasActivity;
import siam.sigaind.com.siiam.FormDinamicos.RutasVisitasIni;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Industrial.RegistroIngresoActivity;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Mapas.VisorSIG;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.Plantaciones.VerRegistrosActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.Reportes.ReporteLecturaPluviometro;
import siam.sigaind.com.siiam.Services.MyServiceActualizacion;

/** The side drawer (menu_navview): each item starts its screen; module items show only with their permission. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Fails unless the item was handled. Started intents without a component are skipped, so the
     * first explicit one is returned, or null if none was started.
     */
    private static Intent choose(Activity screen, Menu drawer, int item) {
        assertTrue(drawer.performIdentifierAction(item, 0));
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() == null) { }
        return next;
    }

    /**
     * Reduces the chosen Intent to its target class name; a null Intent makes this throw.
     */
    private static String screen(Activity screen, Menu drawer, int item) {
        return choose(screen, drawer, item).getComponent().getClassName();
    }

    @Test
    public void eachItemStartsItsScreen() {
        // These seven numbers are passed to Launch.seed, and the module extras checked below are
        // three of them.
        Launch.seed(151, 147, 148, 146, 132, 181, 159).close();
        PPrincipalActivity main = Launch.logIn();
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();

        assertEquals(PPrincipalActivity.class.getName(), screen(main, drawer, R.id.menu_principal));
        assertEquals(MenuConsultas.class.getName(), screen(main, drawer, R.id.menu_consultas));
        assertEquals(EncuestasAsignadasActivity.class.getName(), screen(main, drawer, R.id.menu_encuestas));
        String[][] registros = {{"Plantaciones", "147"}, {"Lotes", "148"}, {"Proveedores", "146"}};
        int[] items = {R.id.menu_plantaciones, R.id.menu_lotes, R.id.menu_proveedores};
        for (int i = 0; i < items.length; i++) {
            Intent verRegistros = choose(main, drawer, items[i]);
            assertEquals(VerRegistrosActivity.class.getName(), verRegistros.getComponent().getClassName());
            assertEquals(registros[i][0], verRegistros.getStringExtra("opcion"));
            // Each of these items opens VerRegistrosActivity, and only the opcion and modulo
            // extras tell them apart.
            assertEquals(registros[i][1], verRegistros.getStringExtra("modulo"));
        }
        assertEquals(ReporteLecturaPluviometro.class.getName(), screen(main, drawer, R.id.menu_pluviometro));
        assertEquals(VisorSIG.class.getName(), screen(main, drawer, R.id.menu_visorsig));
        assertTrue(drawer.performIdentifierAction(R.id.menu_cartografia, 0));
        // Cartografía starts MyServiceActualizacion rather than a screen, so it is read from the
        // started services.
        assertEquals(MyServiceActualizacion.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(RutasVisitasIni.class.getName(), screen(main, drawer, R.id.menu_rutasvistias));
        assertEquals(RegistroIngresoActivity.class.getName(), screen(main, drawer, R.id.menu_ingresos));
        Intent salir = choose(main, drawer, R.id.menu_salir);
        assertEquals(Index.class.getName(), salir.getComponent().getClassName());
        // Salir returns to Index with the Salir extra set to true.
        assertTrue(salir.getBooleanExtra("Salir", false));

        // After Taps.offline() the master sync opens its "Sincronizando" dialog and then shows the
        // no-connection toast, which Taps.awaitToast waits for.
        Taps.offline();
        drawer.performIdentifierAction(R.id.menu_sincronizacion_maestra, 0);
        assertEquals("Sincronizando", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals("No tiene conexión a internet.", Taps.awaitToast());

        // the module menus carry the same drawer
        main.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(main, AgricolaMenu.class);
        Menu drawerAgricola = ((NavigationView) agricola.findViewById(R.id.nav_view)).getMenu();
        assertEquals(MenuConsultas.class.getName(), screen(agricola, drawerAgricola, R.id.menu_consultas));
    }

    @Test
    public void moduleItemsAreHiddenWithoutTheirPermission() {
        // Only 147 and 108 are seeded; of the module items checked, Plantaciones is the only one
        // left visible.
        Launch.seed(147, 108).close();
        PPrincipalActivity main = Launch.logIn();
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();

        assertTrue(drawer.findItem(R.id.menu_plantaciones).isVisible());
        int[] sinPermiso = {R.id.menu_encuestas, R.id.menu_lotes, R.id.menu_proveedores, R.id.menu_pluviometro,
                R.id.menu_rutasvistias, R.id.menu_ingresos};
        for (int item : sinPermiso) {
            assertFalse(String.valueOf(drawer.findItem(item).getTitle()), drawer.findItem(item).isVisible());
        }
        // Consultas stays visible with only these seed numbers.
        assertTrue(drawer.findItem(R.id.menu_consultas).isVisible());

        // the list drawer of the older screens (here CiclosCosecha) offers the same items
        main.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(main, AgricolaMenu.class);
        agricola.findViewById(R.id.crv_ciclo_cosecha).performClick();
        CiclosCosecha ciclos = Launch.next(agricola, CiclosCosecha.class);
        ListView lista = ciclos.findViewById(R.id.navList);
        List<String> titulos = new ArrayList<>();
        // The list drawer's entries are compared by their string form, since its adapter holds
        // them directly.
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            titulos.add(String.valueOf(lista.getAdapter().getItem(i)));
        }
        assertTrue(titulos.toString(), titulos.contains("Plantaciones"));
        assertFalse(titulos.toString(), titulos.contains("Lotes"));
        int plantaciones = titulos.indexOf("Plantaciones");
        // A click at the Plantaciones position opens VerRegistrosActivity with the same opcion as
        // the side drawer.
        lista.performItemClick(null, plantaciones, plantaciones);
        Intent verRegistros = shadowOf(ciclos).getNextStartedActivity();
        assertEquals(VerRegistrosActivity.class.getName(), verRegistros.getComponent().getClassName());
        assertEquals("Plantaciones", verRegistros.getStringExtra("opcion"));
    }
}
