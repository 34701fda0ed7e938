/*
 * Checks the drawer's master synchronisation on a seeded phone pointed at a StandInServer. The
 * first run copies the server rows of the phone's company, and a second run brings only rows whose
 * fechaUpdate is newer than what the phone holds. putRow builds a server row from alternating name
 * and value arguments. syncMasters clears the toasts, fires the drawer item and waits for the end
 * toast. Some tables arrive through Volley after that toast, which is why the labours get a wait
 * of their own.
 */
package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.assertEquals;
import static siam.sigaind.com.siiam.Sync.SyncSteps.count;
import static siam.sigaind.com.siiam.Sync.SyncSteps.text;
import static siam.sigaind.com.siiam.Sync.SyncSteps.waitUntil;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.material.navigation.NavigationView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Drawer "sincronización maestra": the master tables fill with what the server holds, then only newer rows come. */
@RunWith(RobolectricTestRunner.class)
public class MasterDownloadTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Arguments alternate name, value; an odd count throws ArrayIndexOutOfBoundsException. The
     * result of server.put is returned, and the test uses it later as the row's idTabla.
     */
    private Object putRow(String table, Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return server.put(table, row);
    }

    private static void syncMasters(PPrincipalActivity main) {
        // Without the reset, the end toast of an earlier run would end the wait at once.
        ShadowToast.reset();
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_sincronizacion_maestra, 0);
        waitUntil("the end of the download", () -> "Finalizo la sincronización.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fillsTheMastersAndThenBringsOnlyNewerRows() {
        // the company of the seeded phone (7) on the server: two lots and a labour; a lot of another company
        Object lot = putRow("Lotes", "lotCodigo", "L71", "lotNombre", "Lote 71", "empId", Launch.EMPRESA, "estId", 1, "fechaUpdate", "2026-02-01 08:00:00");
        putRow("Lotes", "lotCodigo", "L72", "lotNombre", "Lote 72", "empId", Launch.EMPRESA, "estId", 1, "fechaUpdate", "2026-02-02 08:00:00");
        putRow("Labores", "labCodigo", "C71", "labNombre", "Corte 71", "empId", Launch.EMPRESA, "estId", 1, "fechaUpdate", "2026-02-01 08:00:00");
        SQLiteDatabase db = Launch.seed(100);
        // pointAt is called on the seeded database before it is closed, with the server passed in.
        SyncSteps.pointAt(db, server);
        db.close();
        PPrincipalActivity main = Launch.logIn();

        syncMasters(main);
        waitUntil("the labours (Volley)", () -> count("SELECT COUNT(*) FROM Labores") == 1);
        assertEquals(2, count("SELECT COUNT(*) FROM Lotes"));
        // Only the two L7x lots are held; no lot coded L01 is there.
        assertEquals(0, count("SELECT COUNT(*) FROM Lotes WHERE lotCodigo = 'L01'"));
        assertEquals("Corte 71", text("SELECT labNombre FROM Labores"));
        assertEquals(server.rows("UnidadMedida").size(), count("SELECT COUNT(*) FROM UnidadMedida"));

        // a newer lot, and a change to an old one that keeps its date: only the newer row comes
        putRow("Lotes", "idTabla", lot, "lotNombre", "Renombrado");
        putRow("Lotes", "lotCodigo", "L73", "lotNombre", "Lote 73", "empId", Launch.EMPRESA, "estId", 1, "fechaUpdate", "2026-03-01 08:00:00");
        syncMasters(main);
        // Two lots from before plus L73; the renamed lot keeps "Lote 71".
        assertEquals(3, count("SELECT COUNT(*) FROM Lotes"));
        assertEquals("Lote 71", text("SELECT lotNombre FROM Lotes WHERE idTabla = ?", String.valueOf(lot)));
    }
}
