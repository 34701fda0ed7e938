/*
 * Checks that the module menus reached from the main screen start the right screen for each entry,
 * refuse entries without a readable permission row, and let configCosecha values choose between
 * screens. Each test seeds module permissions through Launch.seed, writes configuration with
 * Taps.config, logs in and opens the Agrícola, Ganadería or Industrial menu from its card.
 * Taps.tap returns the class name of the started activity, or null when the tap started none.
 */
package siam.sigaind.com.siiam.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Censos.CensoPlagaIni;
import siam.sigaind.com.siiam.Censos.ControlSanitario;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadCosechaLista;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadPostCosecha;
import siam.sigaind.com.siiam.Ganaderia.ListadoProcesosActivity;
import siam.sigaind.com.siiam.Industrial.ListadoAforoTanquesActivity;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListProgramacionMttoSanidad;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.GanaderiaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.IndustrialMenu;
import siam.sigaind.com.siiam.Reportes.ReporteLabores;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresFiltro;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramadas;

/** The module menus: each entry starts its screen only with its permission row; configCosecha picks the screen. */
@RunWith(RobolectricTestRunner.class)
public class ModuleMenusTest {

    /**
     * Opens the Agrícola menu from its card on the main screen and returns the built menu
     * activity.
     */
    private static AgricolaMenu agricola(PPrincipalActivity main) {
        main.findViewById(R.id.cardProyectos).performClick();
        return Launch.next(main, AgricolaMenu.class);
    }

    /**
     * Idling the main looper after the page change lets the pager attach that page's fragment, so
     * its views can be found by id.
     */
    private static void tab(AgricolaMenu menu, int page) {
        ((ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyTabAndModuleMenuStartsItsScreensWithTheirPermissions() {
        Launch.seed(172, 100, 127, 101, 152, 137, 156).close();
        // Value "Si" for 21 switches on the maintenance programme entry; without it the entry
        // answers "not active", as the last test shows.
        Taps.config("21", "Si");
        // "Lista" for 121 sends the quality card to the harvest-quality list; with no value the
        // last test gets the post-harvest screen.
        Taps.config("121", "Lista");
        PPrincipalActivity main = Launch.logIn();

        AgricolaMenu menu = agricola(main);
        // The Agrícola pager holds four pages, walked below as reports, quality, pests and the
        // map.
        assertEquals(4, ((ViewPager) menu.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(ReporteLaboresProgramadas.class.getName(), Taps.tap(menu, R.id.rep_labores));
        tab(menu, 1);
        assertEquals(EvaluacionCalidadCosechaLista.class.getName(), Taps.tap(menu, R.id.crv_calidad));
        tab(menu, 2);
        assertEquals(CensoPlagaIni.class.getName(), Taps.tap(menu, R.id.menu_masPlagas));
        assertEquals(ControlSanitario.class.getName(), Taps.tap(menu, R.id.menu_masControlSanitario));
        tab(menu, 3);
        // The fourth page starts no screen, so it is checked only for a map fragment whose view
        // has been created.
        assertNotNull(menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof mapaMenuFragment && f.getView() != null).findFirst().orElse(null));

        main.findViewById(R.id.cardGanaderia).performClick();
        GanaderiaMenu ganaderia = Launch.next(main, GanaderiaMenu.class);
        ganaderia.findViewById(R.id.btnPesaje).performClick();
        Intent pesaje = shadowOf(ganaderia).getNextStartedActivity();
        assertEquals(ListadoProcesosActivity.class.getName(), pesaje.getComponent().getClassName());
        // Pesaje opens the process list with "reportePeso" as its operation.
        assertEquals("reportePeso", pesaje.getStringExtra("operacion"));

        main.findViewById(R.id.cardIndustrial).performClick();
        IndustrialMenu industrial = Launch.next(main, IndustrialMenu.class);
        assertEquals(ListadoAforoTanquesActivity.class.getName(), Taps.tap(industrial, R.id.btnAforoTanques));
    }

    @Test
    public void everyCardOfTheHarvestTabOpensAScreen() {
        // Seeds every module the harvest tab's cards check, so each card has a permission row.
        Launch.seed(172, 100, 122, 124, 125, 126, 129, 131, 133, 149, 160, 163, 167, 169, 170).close();
        Taps.config("21", "Si");
        AgricolaMenu menu = agricola(Launch.logIn());
        List<CardView> cards = new ArrayList<>();
        // Collects the card views of the harvest fragment, found among the menu's fragments on the
        // first page.
        cards(menu.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof cosechaFragmentMenu)
                .findFirst().get().getView(), cards);
        for (CardView card : cards) {
            card.performClick();
            // The assert message is the text of the card's first child, so a failing card is
            // named.
            assertNotNull(((TextView) card.getChildAt(0)).getText().toString(), Taps.started(menu));
        }
        // The count guards the loop: without it a card missing from the layout would pass
        // unnoticed.
        assertEquals(16, cards.size()); // the cards the fragment wires
    }

    /**
     * Depth-first walk: a CardView is collected and not entered, any other ViewGroup is searched
     * child by child, and plain views are ignored.
     */
    private static void cards(View v, List<CardView> out) {
        if (v instanceof CardView) {
            out.add((CardView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                cards(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void withoutItsPermissionRowAnEntryIsRefused() {
        SQLiteDatabase db = Launch.seed(172, 137);
        // Keeps the row for 137 but clears its read flag, so the entries depending on it refuse.
        db.execSQL("UPDATE permisos SET lectura = 0 WHERE modId = 137");
        db.close();
        PPrincipalActivity main = Launch.logIn();

        AgricolaMenu menu = agricola(main);
        assertNull(Taps.tap(menu, R.id.rep_labores));
        // The refusal toast ends with a space, and the text must match exactly.
        assertEquals("No tiene permisos sobre este modulo ", ShadowToast.getTextOfLatestToast());
        tab(menu, 2);
        assertNull(Taps.tap(menu, R.id.menu_masControlSanitario));

        main.findViewById(R.id.cardGanaderia).performClick();
        GanaderiaMenu ganaderia = Launch.next(main, GanaderiaMenu.class);
        // Clears the Agrícola toast so the next assertion sees only the Ganadería one.
        ShadowToast.reset();
        // a row without read permission refuses too
        assertNull(Taps.tap(ganaderia, R.id.btnPesaje));
        assertEquals("No tiene permisos sobre este modulo ", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.cardIndustrial).performClick();
        IndustrialMenu industrial = Launch.next(main, IndustrialMenu.class);
        assertNull(Taps.tap(industrial, R.id.btnAforoTanques));
        // The Industrial menu refuses with an alert dialog instead of a toast.
        assertEquals("No tiene permisos para este modulo",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void configurationSwitchesPickTheScreen() {
        Launch.seed(100, 124, 127).close();
        PPrincipalActivity main = Launch.logIn();
        AgricolaMenu menu = agricola(main);

        // The value is read at tap time: it changes between two taps of the same open menu and the
        // started screen follows it, "No" giving the plain report and "Si" the filtered one.
        Taps.config("248", "No");
        assertEquals(ReporteLabores.class.getName(), Taps.tap(menu, R.id.rep_labores));
        Taps.config("248", "Si");
        assertEquals(ReporteLaboresFiltro.class.getName(), Taps.tap(menu, R.id.rep_labores));

        assertNull(Taps.tap(menu, R.id.prog_mtto_sanidad));
        // Without value 21 the entry starts nothing and says the option is not active.
        assertEquals("Esta opción no se encuentra activa.", ShadowToast.getTextOfLatestToast());
        Taps.config("21", "Si");
        assertEquals(ListProgramacionMttoSanidad.class.getName(), Taps.tap(menu, R.id.prog_mtto_sanidad));

        tab(menu, 1);
        // With no 121 value the quality card opens the post-harvest evaluation.
        assertEquals(EvaluacionCalidadPostCosecha.class.getName(), Taps.tap(menu, R.id.crv_calidad));
    }
}
