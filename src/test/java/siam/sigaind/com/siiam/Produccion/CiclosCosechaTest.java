/*
 * Exercises the CiclosCosecha screen. A lot is chosen in the autocomplete, and the save button
 * writes a CicloCosecha row starting on the date button's text. A second save on the same lot is
 * refused while a cycle there is open. Produccion.sincronizar then uploads the cycle to a local
 * StandInServer, after which the phone holds the server's copy. The second test shows that the
 * downloaded open cycle still blocks the lot, and that once the cycle has been edited through its
 * context menu a new cycle may be opened.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Ciclos.CiclosCosecha;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Harvest cycles: a cycle opened on a lot from the chosen date; one open cycle per lot. */
@RunWith(RobolectricTestRunner.class)
public class CiclosCosechaTest {

    @Test
    public void opensOneCycleOnTheChosenLotAndUploadsIt() throws Exception {
        SQLiteDatabase db = Launch.seed(108);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10", "lotNombre", "Lote diez");
        db.close();
        CiclosCosecha ciclos = Produccion.open(R.id.crv_ciclo_cosecha, CiclosCosecha.class);
        // the licence-gated company panel is taken out of the drawer: the stand-in grants none
        assertNull(ciclos.findViewById(R.id.navigationDrawerLayout));

        ciclos.findViewById(R.id.GuardarCicloCLick).performClick();
        assertEquals("Debe seleccionar primero un lote", ShadowToast.getTextOfLatestToast());
        // Typing A1 is expected to pick lot A10, the only seeded lot, which is why lotId reads 10
        // below.
        Produccion.pick(ciclos.findViewById(R.id.textLotes), "A1");
        // The saved fecha_inicio must match the date button's text exactly.
        String fecha = ((Button) ciclos.findViewById(R.id.pickDate)).getText().toString();
        ciclos.findViewById(R.id.GuardarCicloCLick).performClick();
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        // A new cycle has no fecha_fin and eliminado 0; usuId 12 is the seeded login's id.
        assertArrayEquals(new String[]{"10", fecha, "12", null, "0"},
                Produccion.row("SELECT lotId, fecha_inicio, usuId, fecha_fin, eliminado FROM CicloCosecha"));
        // The list is refreshed after the save and shows the one cycle.
        assertEquals(1, ((ListView) ciclos.findViewById(R.id.lstListaCicloCosecha)).getAdapter().getCount());

        // Same lot again while its cycle is still open.
        ciclos.findViewById(R.id.GuardarCicloCLick).performClick();
        assertEquals("Este lote ya tiene un ciclo abierto", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"1"}, Produccion.row("SELECT count(*) FROM CicloCosecha"));

        StandInServer server = StandInServer.start(0);
        try {
            // Runs the upload and download against the local server; what it received is read back
            // below.
            Produccion.sincronizar(server);
            List<Map<String, Object>> enviados = server.rows("CicloCosecha");
            assertEquals(1, enviados.size());
            // Lot, start date and user are joined so one assertion covers all three.
            assertEquals("10|" + fecha + "|12", enviados.get(0).get("lotId") + "|" + enviados.get(0).get("fecha_inicio") + "|"
                    + enviados.get(0).get("usuId"));
            // the answered row is deleted on the phone and the server's cycle comes back with the download
            assertArrayEquals(new String[]{"1", String.valueOf(enviados.get(0).get("idTabla")), "10"},
                    Produccion.row("SELECT count(*), idTabla, lotId FROM CicloCosecha"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUploadedOpenCycleStillBlocksTheLotAndAClosedOneLetsItOpenAnother() throws Exception {
        SQLiteDatabase db = Launch.seed(108);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10", "lotNombre", "Lote diez");
        db.close();
        CiclosCosecha ciclos = Produccion.open(R.id.crv_ciclo_cosecha, CiclosCosecha.class);
        Produccion.pick(ciclos.findViewById(R.id.textLotes), "A1");
        ciclos.findViewById(R.id.GuardarCicloCLick).performClick();
        StandInServer server = StandInServer.start(0);
        try {
            // Uploading first means the check below runs against the server's downloaded cycle,
            // not the phone's original row.
            Produccion.sincronizar(server);
        } finally {
            server.stop();
        }
        ciclos.findViewById(R.id.GuardarCicloCLick).performClick();
        assertEquals("Este lote ya tiene un ciclo abierto", ShadowToast.getTextOfLatestToast());

        // After the sync the table holds exactly one row, the downloaded cycle, so its _id is the
        // one to edit.
        long id = Long.parseLong(Produccion.row("SELECT _id FROM CicloCosecha")[0]);
        // The menu item carries the context-menu info the activity reads: no view, position 0 and
        // the cycle's _id.
        ciclos.onContextItemSelected(new RoboMenuItem(R.id.item_editar) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, id);
            }
        });
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ciclos.findViewById(R.id.GuardarCicloCLick).performClick();
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        // Two cycles on lot 10, the edited one and the new one, so after the edit the first cycle
        // no longer blocks the lot.
        assertArrayEquals(new String[]{"2"}, Produccion.row("SELECT count(*) FROM CicloCosecha WHERE lotId = 10"));
    }
}
