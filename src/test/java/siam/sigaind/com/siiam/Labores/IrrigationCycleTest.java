/*
 * Exercises the irrigation cycle screen: lots() seeds two lots, open() picks a lot by spinner
 * position and taps save, and menu() drives the list's context menu without a real long press. The
 * first test shows that a second open on the same lot is refused. The second closes one cycle,
 * deletes the other and syncs against a StandInServer, then compares the uploaded rows and the
 * phone's rows afterwards.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Ciclos.CiclosRiego;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Irrigation cycles (permission 122): one open cycle per lot, closed or deleted from the list, uploaded by the sync card. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationCycleTest {

    /**
     * Cycles store the lot's idTabla (501 or 502), not its _id, as the expected lotId values show.
     */
    static SQLiteDatabase lots() {
        SQLiteDatabase db = Launch.seed(122);
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(1, 501, 'L-01', 'Lote uno', 1)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(2, 502, 'L-02', 'Lote dos', 1)");
        return db;
    }

    /**
     * The lote argument is a spinner position: in these tests 0 yields lot 501 and 1 yields lot
     * 502.
     */
    static void open(CiclosRiego riego, int lote) {
        Campo.pick((Spinner) riego.findViewById(R.id.spin_lotes_ccos), lote);
        riego.findViewById(R.id.GuardarCicloCLick).performClick();
    }

    /** The list's context menu entry on the cycle with this _id, confirmed with "Si". */
    static void menu(CiclosRiego riego, int entrada, long id) {
        riego.onContextItemSelected(new RoboMenuItem(entrada) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // The id carries the cycle's _id; the view is null and the position is 0 whatever
                // the cycle.
                return new AdapterView.AdapterContextMenuInfo(null, 0, id);
            }
        });
        Campo.confirm();
    }

    @Test
    public void aCycleIsOpenedForTheChosenLotOnlyOnce() {
        lots().close();
        CiclosRiego riego = Campo.open(R.id.riegoLabores, CiclosRiego.class);
        // This date becomes fecha_inicio on opening and fecha_fin on closing, so the expected rows
        // are built from it.
        String fecha = ((Button) riego.findViewById(R.id.button_fecha)).getText().toString();

        open(riego, 0);
        assertEquals("501|" + fecha + "|null|null", Campo.rows("SELECT lotId, fecha_inicio, fecha_fin, eliminado FROM CicloRiego"));
        assertEquals(1, ((ListView) riego.findViewById(R.id.lstListaCompra)).getAdapter().getCount());

        // The same position again is refused by toast, and the table still holds one row.
        open(riego, 0);
        assertEquals("Este lote ya tiene un ciclo abierto", Campo.toast());
        assertEquals("1", Campo.rows("SELECT count(*) FROM CicloRiego"));
    }

    @Test
    public void closedAndDeletedCyclesLeaveThePhoneForTheStandInThroughTheSyncCard() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = lots();
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            CiclosRiego riego = Campo.open(R.id.riegoLabores, CiclosRiego.class);
            String fecha = ((Button) riego.findViewById(R.id.button_fecha)).getText().toString();
            open(riego, 0);
            open(riego, 1);

            menu(riego, R.id.menu_cerrar, 1);
            // Deleting keeps the row and sets eliminado to 1, while closing fills fecha_fin.
            menu(riego, R.id.menu_borrar, 2);
            assertEquals("501|" + fecha + "|null;502|null|1",
                    Campo.rows("SELECT lotId, fecha_fin, eliminado FROM CicloRiego ORDER BY _id"));
            assertEquals("a deleted cycle leaves the list", 1,
                    ((ListView) riego.findViewById(R.id.lstListaCompra)).getAdapter().getCount());

            PPrincipalActivity main = Launch.logIn();
            main.findViewById(R.id.cardSyncronizar).performClick();
            // Polls for up to 30 s, idling the main looper every 50 ms until the end-of-sync toast
            // appears. On timeout the loop just ends and the assertions below report the failure.
            long end = System.currentTimeMillis() + 30_000;
            while (!"Finalizo la sincronizacion.".equals(Campo.toast()) && System.currentTimeMillis() < end) {
                Campo.idle();
                Thread.sleep(50);
            }
            List<Map<String, Object>> enviados = server.rows("CicloRiego");
            // Index 0 is the closed cycle and index 1 the deleted one.
            assertEquals(2, enviados.size());
            assertEquals(fecha, String.valueOf(enviados.get(0).get("fecha_fin")));
            assertEquals("1", String.valueOf(enviados.get(1).get("eliminado")));
            // the answered rows are deleted on the phone and come back from the server's copy
            assertEquals("1|501|" + fecha + "|0;2|502|0|1", Campo.rows("SELECT idTabla, lotId, fecha_fin, eliminado FROM CicloRiego ORDER BY idTabla"));
        } finally {
            server.stop();
        }
    }
}
