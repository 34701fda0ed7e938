/*
 * Tests the licence gate and licensed screen parts. After login, Index.menu sends a company
 * without an Empresas row, or with a row whose licence columns are all 0, to ActivitySinLicencia.
 * That screen shows the list and weather fragments and a no-licence message. A second test checks
 * that SolicitudProductosAlmacen and CiclosCosecha keep their drawer layouts but drop the views
 * named in the assertions.
 */
package siam.sigaind.com.siiam.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siam.sigaind.com.siiam.ActivitySinLicencia;
import siam.sigaind.com.siiam.Ciclos.CiclosCosecha;
import siam.sigaind.com.siiam.Fragments.FragmentListView;
import siam.sigaind.com.siiam.Fragments.FragmentMeteorologico;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.SolicitudProductosAlmacen;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;

/** The licence check stays in force: without a licence the gate leads to ActivitySinLicencia and the gated parts are removed. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Test
    public void withoutALicenceTheGateLeadsToTheNoLicenceScreen() {
        // Launch.seed with no numbers: the company gets no Empresas row, so there is no licence.
        Launch.seed().close();
        // no Empresas row for the company: no licence
        Index index = Launch.typeAndLogIn("ana", "clave-ana");
        // Login still reaches the main screen; the gate acts only when index.menu() is called.
        Launch.next(index, PPrincipalActivity.class);
        index.menu();
        ActivitySinLicencia sinLicencia = Launch.next(index, ActivitySinLicencia.class);
        assertTrue(sinLicencia.getSupportFragmentManager().findFragmentById(R.id.fragment_ListView) instanceof FragmentListView);
        assertTrue(sinLicencia.getSupportFragmentManager().findFragmentById(R.id.fmeteorologico) instanceof FragmentMeteorologico);
        assertEquals("Sin licencia", sinLicencia.getSupportActionBar().getTitle().toString());
        android.view.ViewGroup lista = (android.view.ViewGroup) sinLicencia.getSupportFragmentManager().findFragmentById(R.id.fragment_ListView).getView();
        // The message is the first child view of the list fragment's root.
        assertEquals("La empresa no tiene una licencia activa.", ((android.widget.TextView) lista.getChildAt(0)).getText().toString());

        // a company row whose three licences are off leads there too
        SQLiteDatabase db = new siam.sigaind.com.siiam.Database.DatabaseHelper(index).getWritableDatabase();
        // licencia, licpec and licind all 0 count as no licence, so the gate leads to the same
        // screen.
        db.execSQL("INSERT INTO Empresas (empId, empNombre, licencia, licpec, licind) VALUES (7, 'Palmas del Sur', 0, 0, 0)");
        db.close();
        index.menu();
        Launch.next(index, ActivitySinLicencia.class);
    }

    @Test
    public void unlicensedScreensLoseTheirLicensedParts() {
        // Seeded with 100, 108 and 149; the two screens below open with their licensed views
        // removed.
        Launch.seed(100, 108, 149).close();
        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu menu = Launch.next(main, AgricolaMenu.class);

        menu.findViewById(R.id.sol_producto_almacen).performClick();
        SolicitudProductosAlmacen solicitud = Launch.next(menu, SolicitudProductosAlmacen.class);
        assertNotNull(solicitud.findViewById(R.id.linearDrawerLayout));
        // The drawer layout is kept, but linearGeneralCompras is no longer in the view tree.
        assertNull(solicitud.findViewById(R.id.linearGeneralCompras));

        menu.findViewById(R.id.crv_ciclo_cosecha).performClick();
        CiclosCosecha ciclos = Launch.next(menu, CiclosCosecha.class);
        assertNotNull(ciclos.findViewById(R.id.preubaLayoutGrande));
        // CiclosCosecha keeps preubaLayoutGrande and loses navigationDrawerLayout.
        assertNull(ciclos.findViewById(R.id.navigationDrawerLayout));
    }
}
