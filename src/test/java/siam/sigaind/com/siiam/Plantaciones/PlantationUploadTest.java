package siam.sigaind.com.siiam.Plantaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 4, upload: a supplier and a lot registered from the drawer reach the stand-in through "Sincronizar". */
@RunWith(RobolectricTestRunner.class)
public class PlantationUploadTest {

    /** From the open main screen: drawer item → its list → "+" → the form. */
    static <T extends android.app.Activity> T nuevo(PPrincipalActivity main, int item, Class<T> form) {
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        assertTrue(drawer.performIdentifierAction(item, 0));
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) { }
        VerRegistrosActivity lista = Robolectric.buildActivity(VerRegistrosActivity.class, next).setup().get();
        lista.findViewById(R.id.btnAdd).performClick();
        return Launch.next(lista, form);
    }

    @Test
    public void supplierAndLotAreUploadedAndGetTheServersIds() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(146, 148);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.execSQL("INSERT INTO Region(_id, nombre, idPais) VALUES (52, 'Nariño', 1)");
            db.execSQL("INSERT INTO Municipio(_id, nombre, idReg) VALUES (835, 'Tumaco', 52)");
            PlantationRegistryTest.maestrosLote(db);
            db.close();
            PPrincipalActivity main = Launch.logIn();

            RegistrarProveedoresActivity proveedor = nuevo(main, R.id.menu_proveedores, RegistrarProveedoresActivity.class);
            ((EditText) proveedor.findViewById(R.id.tfProNombre)).setText("Palmas del Sur");
            ((EditText) proveedor.findViewById(R.id.tfProNIT)).setText("900123456");
            ((EditText) proveedor.findViewById(R.id.tfRepresentanteProveedor)).setText("Rosa Díaz");
            ((EditText) proveedor.findViewById(R.id.tfCorreoProveedor)).setText("rosa@palmas.co");
            PlantationRegistryTest.pick(proveedor.findViewById(R.id.spinnerRegionProveedor), 1);
            PlantationRegistryTest.pick(proveedor.findViewById(R.id.spinnerMunicipioProveedor), 1);
            proveedor.findViewById(R.id.btnAceptarProveedor).performClick();

            RegistrarLotesActivity lote = nuevo(main, R.id.menu_lotes, RegistrarLotesActivity.class);
            ((EditText) lote.findViewById(R.id.tfCodigo)).setText("L-12");
            ((EditText) lote.findViewById(R.id.tfNombre)).setText("Lote doce");
            ((EditText) lote.findViewById(R.id.tfPesoSeco)).setText("2.1");
            PlantationRegistryTest.pick(lote.findViewById(R.id.spinnerSiembra), 1);
            PlantationRegistryTest.pick(lote.findViewById(R.id.spinnerMaterial), 1);
            PlantationRegistryTest.pick(lote.findViewById(R.id.spinnerZona), 0);
            lote.findViewById(R.id.btnRegistrar).performClick();

            ShadowToast.reset();
            main.findViewById(R.id.cardSyncronizar).performClick();
            long end = System.currentTimeMillis() + 60_000;
            while (!"Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast())) {
                assertTrue("sync did not finish", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            List<String> proveedores = new ArrayList<>();
            for (Map<String, Object> p : server.rows("Proveedor")) proveedores.add(p.get("proNombre") + "/" + p.get("proNit") + "/" + num(p.get("municipio")));
            assertEquals(List.of("Palmas del Sur/900123456/835"), proveedores);
            List<String> lotes = new ArrayList<>();
            for (Map<String, Object> l : server.rows("Lotes")) {
                if ("L-12".equals(l.get("lotCodigo"))) lotes.add(l.get("lotNombre") + "/" + num(l.get("simId")) + "/" + num(l.get("matId")) + "/" + num(l.get("zonId")));
            }
            assertEquals(List.of("Lote doce/61/71/81"), lotes);
            assertNull(PlantationRegistryTest.row("SELECT _id FROM Proveedor WHERE sync <> 1 OR idTabla <= 0"));
            assertNull(PlantationRegistryTest.row("SELECT _id FROM Lotes WHERE sync <> 1 OR idTabla <= 0"));
        } finally {
            server.stop();
        }
    }

    private static String num(Object v) {
        return v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
    }
}
