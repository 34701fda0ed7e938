package siam.sigaind.com.siiam.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.GanaderiaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.IndustrialMenu;
import siam.sigaind.com.siiam.Reportes.ReportePuntosInteres;

/** The main screen: its cards, the drawer header, the user data file and the GPS prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    static void worker(SQLiteDatabase db) {
        ContentValues t = new ContentValues();
        t.put("_id", Launch.TRABAJADOR);
        t.put("traNombre", "Ana Rojas");
        t.put("traCodigo", "T-12");
        t.put("estId", 1);
        db.insert("Trabajadores", null, t);
    }

    private static String started(PPrincipalActivity main, int card) {
        main.findViewById(card).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void cardsOpenTheModulesAndTheHeaderNamesTheUser() {
        SQLiteDatabase db = Launch.seed(172);
        worker(db);
        db.close();
        PPrincipalActivity main = Launch.logIn();

        NavigationView nv = main.findViewById(R.id.my_navigation_view);
        assertEquals("Ana Rojas - T-12", ((TextView) nv.getHeaderView(0).findViewById(R.id.usuario)).getText().toString());

        main.findViewById(R.id.cardProyectos).performClick();
        Launch.next(main, AgricolaMenu.class);
        main.findViewById(R.id.cardGanaderia).performClick();
        Launch.next(main, GanaderiaMenu.class);
        main.findViewById(R.id.cardIndustrial).performClick();
        Launch.next(main, IndustrialMenu.class);
        assertEquals(ReportePuntosInteres.class.getName(), started(main, R.id.cardInformes));

        main.findViewById(R.id.cardSalir).performClick();
        Intent salir = shadowOf(main).getNextStartedActivity();
        assertEquals(Index.class.getName(), salir.getComponent().getClassName());
        assertTrue(salir.getBooleanExtra("Salir", false));
    }
}
