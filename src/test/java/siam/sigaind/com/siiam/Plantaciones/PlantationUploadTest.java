/*
 * Registers records through the forms and checks what a Sincronizar tap uploads to a local server
 * and which ids come back. The first test saves a supplier and a lot on existing masters and
 * uploads them together. The second creates a sowing, a material and a zone in the lot form's
 * dialogs, uploads them, and then uploads a lot that uses them. Both reuse nuevo, pick, row and
 * maestrosLote from PlantationRegistryTest and compare server rows through the helpers id and num.
 */
package siam.sigaind.com.siiam.Plantaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import android.app.Dialog;
import android.widget.EditText;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 4, upload: a supplier and a lot registered from the drawer reach the stand-in through "Sincronizar". */
@RunWith(RobolectricTestRunner.class)
public class PlantationUploadTest {

    @Test
    public void supplierAndLotAreUploadedAndGetTheServersIds() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            // Seeds the supplier and lot modules together so both forms open in one session.
            SQLiteDatabase db = Launch.seed(146, 148);
            // Sends the sync to the local server started above.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.execSQL("INSERT INTO Region(_id, nombre, idPais) VALUES (52, 'Nariño', 1)");
            db.execSQL("INSERT INTO Municipio(_id, nombre, idReg) VALUES (835, 'Tumaco', 52)");
            PlantationRegistryTest.maestrosLote(db);
            db.close();
            PPrincipalActivity main = Launch.logIn();

            RegistrarProveedoresActivity proveedor = PlantationRegistryTest.nuevo(main, R.id.menu_proveedores, RegistrarProveedoresActivity.class);
            ((EditText) proveedor.findViewById(R.id.tfProNombre)).setText("Palmas del Sur");
            ((EditText) proveedor.findViewById(R.id.tfProNIT)).setText("900123456");
            ((EditText) proveedor.findViewById(R.id.tfRepresentanteProveedor)).setText("Rosa Díaz");
            ((EditText) proveedor.findViewById(R.id.tfCorreoProveedor)).setText("rosa@palmas.co");
            PlantationRegistryTest.pick(proveedor.findViewById(R.id.spinnerRegionProveedor), 1);
            // Region and municipality both at position 1, which stores municipio 835.
            PlantationRegistryTest.pick(proveedor.findViewById(R.id.spinnerMunicipioProveedor), 1);
            proveedor.findViewById(R.id.btnAceptarProveedor).performClick();

            // Saves lot L-12 on the first sowing, material and zone, with 2.1 as dry weight.
            newLot(main, "L-12", "Lote doce", "2.1");

            ShadowToast.reset();
            main.findViewById(R.id.cardSyncronizar).performClick();
            Launch.awaitSync();

            List<String> proveedores = new ArrayList<>();
            // num turns any Number the server row holds into its long digits, so 835 compares the
            // same whatever numeric type it was read as.
            for (Map<String, Object> p : server.rows("Proveedor")) proveedores.add(p.get("proNombre") + "/" + p.get("proNit") + "/" + num(p.get("municipio")));
            // Exactly one supplier reached the server.
            assertEquals(List.of("Palmas del Sur/900123456/835"), proveedores);
            List<String> lotes = new ArrayList<>();
            for (Map<String, Object> l : server.rows("Lotes")) {
                // Lots are filtered by code; simId, matId and zonId must be the masters' idTabla
                // 61, 71 and 81.
                if ("L-12".equals(l.get("lotCodigo"))) lotes.add(l.get("lotNombre") + "/" + num(l.get("simId")) + "/" + num(l.get("matId")) + "/" + num(l.get("zonId")));
            }
            assertEquals(List.of("Lote doce/61/71/81"), lotes);
            // Both local rows must be marked synced and hold a positive server id.
            assertNull(PlantationRegistryTest.row("SELECT _id FROM Proveedor WHERE sync <> 1 OR idTabla <= 0"));
            assertNull(PlantationRegistryTest.row("SELECT _id FROM Lotes WHERE sync <> 1 OR idTabla <= 0"));
        } finally {
            server.stop();
        }
    }

    /** A sowing, a material and a zone made in the lot form's dialogs go up on "Sincronizar"; a lot made with them then does. */
    @Test
    public void sowingMaterialAndZoneMadeInTheDialogsAreUploadedAndThenALotWithThem() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(148);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            // A plantation already synced, with local _id 4 and server id 9, for the zone dialog's
            // spinner to offer.
            db.execSQL("INSERT INTO Plantacion(_id, idTabla, nombre, empId, sync, finalizo) VALUES (4, 9, 'Finca La Esperanza', 7, 1, 1)");
            db.close();
            PPrincipalActivity main = Launch.logIn();
            RegistrarLotesActivity form = PlantationRegistryTest.nuevo(main, R.id.menu_lotes, RegistrarLotesActivity.class);
            // Each dialog is taken as the latest one shown after its button tap.
            form.findViewById(R.id.btnNuevaSiembra).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.tfSiembraDialog)).setText("Siembra 2024");
            d.findViewById(R.id.btnAceptarDialogSiembra).performClick();
            form.findViewById(R.id.btnNuevoMaterial).performClick();
            d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.tfCodigo)).setText("M9");
            ((EditText) d.findViewById(R.id.tfNombre)).setText("Híbrido Coari");
            d.findViewById(R.id.btnAceptar).performClick();
            form.findViewById(R.id.btnNuevaZona).performClick();
            d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.tfCodigoZonaPlan)).setText("Z9");
            ((EditText) d.findViewById(R.id.tfNombreZonaPlan)).setText("Zona sur");
            // Position 1 picks the plantation inserted above.
            PlantationRegistryTest.pick(d.findViewById(R.id.spinnerPlantacionZonaPlan), 1);
            d.findViewById(R.id.btnAceptarZonaPlan).performClick();

            // The first sync runs before any lot is saved, so it carries the three dialog-made
            // masters.
            main.findViewById(R.id.cardSyncronizar).performClick();
            Launch.awaitSync();
            String sim = id(server, "SiembraPrograma", "simNombre", "Siembra 2024");
            String mat = id(server, "Material", "matNombre", "Híbrido Coari");
            String zon = id(server, "ZonaPlantacion", "zonNombre", "Zona sur");
            // The cross join yields a row only when each table has a synced row, and its idTabla
            // values must equal the ids the server assigned.
            assertEquals(sim + "|" + mat + "|" + zon, String.join("|", PlantationRegistryTest.row(
                    "SELECT S.idTabla, M.idTabla, Z.idTabla FROM SiembraPrograma S, Material M, ZonaPlantacion Z WHERE S.sync = 1 AND M.sync = 1 AND Z.sync = 1")));

            // The lot takes position 1 of sowing and material and position 0 of zone, expected to
            // be the rows made in the dialogs.
            newLot(main, "L-20", "Lote veinte", "2.4");
            ShadowToast.reset();
            main.findViewById(R.id.cardSyncronizar).performClick();
            Launch.awaitSync();
            // The lot must carry the server ids of its three masters, joined as sim/mat/zon.
            assertEquals(sim + "/" + mat + "/" + zon, id(server, "Lotes", "lotCodigo", "L-20"));
        } finally {
            server.stop();
        }
    }

    /** The server's id of the one row whose column holds the value (for Lotes: its simId/matId/zonId). */
    private static String id(StandInServer server, String tabla, String col, String valor) {
        // For each row whose column equals the value, records its idTabla, or for Lotes its simId,
        // matId and zonId joined by "/".
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> r : server.rows(tabla)) {
            if (valor.equals(r.get(col))) ids.add(tabla.equals("Lotes") ? num(r.get("simId")) + "/" + num(r.get("matId")) + "/" + num(r.get("zonId")) : num(r.get("idTabla")));
        }
        // Fails unless exactly one row matched; the message names the table and the ids found.
        assertEquals(tabla + " " + ids, 1, ids.size());
        return ids.get(0);
    }

    private static String num(Object v) {
        // Any Number becomes its long value as text, so 61.0 and 61 both give "61"; anything else
        // goes through String.valueOf, so null gives "null".
        return v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
    }

    /** Fills the lot form with the first sowing, material and zone and saves it. */
    private static void newLot(PPrincipalActivity main, String codigo, String nombre, String pesoSeco) {
        // Opens a new lot form from the drawer on every call.
        RegistrarLotesActivity lote = PlantationRegistryTest.nuevo(main, R.id.menu_lotes, RegistrarLotesActivity.class);
        ((EditText) lote.findViewById(R.id.tfCodigo)).setText(codigo);
        ((EditText) lote.findViewById(R.id.tfNombre)).setText(nombre);
        ((EditText) lote.findViewById(R.id.tfPesoSeco)).setText(pesoSeco);
        // Positions as in the registry test: sowing and material start at 1 after their prompt,
        // zone at 0.
        PlantationRegistryTest.pick(lote.findViewById(R.id.spinnerSiembra), 1);
        PlantationRegistryTest.pick(lote.findViewById(R.id.spinnerMaterial), 1);
        PlantationRegistryTest.pick(lote.findViewById(R.id.spinnerZona), 0);
        lote.findViewById(R.id.btnRegistrar).performClick();
    }
}
