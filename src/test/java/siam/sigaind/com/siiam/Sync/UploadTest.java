/*
 * Tests the app's upload of pending harvest tickets, their details and a harvest cycle against a
 * StandInServer created before each test and stopped after it. phoneWithTickets seeds the phone's
 * database, points its server setting at that server, adds three tickets with one detail each plus
 * one cycle row, then logs in. Each test starts a sync from the main screen and waits for the
 * closing toast before comparing the rows the server received with the phone's own tables. One
 * test follows the sync card from start to end; the other makes the ticket insert fail once and
 * checks that the pending rows go out on the next run.
 */
package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static siam.sigaind.com.siiam.Sync.SyncSteps.count;
import static siam.sigaind.com.siiam.Sync.SyncSteps.waitUntil;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.material.navigation.NavigationView;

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

/** Upload of pending harvest tickets and their details: what is sent, in what order, and what comes back. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * A new server for each test; the assertions read what it received through rows(table).
     */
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
     * Tickets 501 (sync 0), 502 (sync 3, to resend) and 503 (sync 1, already sent), one detail
     * each; and a harvest cycle (sent through TestVolley, deleted once the server has it).
     */
    private PPrincipalActivity phoneWithTickets() {
        // The seeded database has to be pointed at this test's server before login, because the
        // sync takes its address from the servidor column of configuraciones.
        SQLiteDatabase db = Launch.seed(106, 108);
        SyncSteps.pointAt(db, server);
        ContentValues cycle = new ContentValues();
        cycle.put("lotId", 1);
        cycle.put("fecha_inicio", "2026-02-01");
        cycle.put("usuId", 41);
        db.insert("CicloCosecha", null, cycle);
        // Each row is {registro, sync, idTabla}. 501 (sync 0) and 502 (sync 3) are pending, while
        // 503 (sync 1, idTabla 90) counts as sent, so the server should end with 2 tickets and 2
        // details.
        int[][] tickets = {{501, 0, 0}, {502, 3, 0}, {503, 1, 90}};
        for (int[] t : tickets) {
            ContentValues ticket = new ContentValues();
            ticket.put("registro", t[0]);
            ticket.put("sync", t[1]);
            ticket.put("idTabla", t[2]);
            ticket.put("fecha", "2026-02-10 07:00:00");
            ticket.put("fecha_creacion", "2026-02-10 07:00:00");
            ticket.put("racimos", 40);
            ticket.put("empId", Launch.EMPRESA);
            db.insert("TiqueteCosecha", null, ticket);
            ContentValues detail = new ContentValues();
            detail.put("registro_tiquete", t[0]);
            // Each detail takes its ticket's registro and sync value, so the detail of 503 is also
            // treated as already sent.
            detail.put("sync", t[1]);
            detail.put("racimos", 40);
            detail.put("lotId", 1);
            detail.put("empId", Launch.EMPRESA);
            db.insert("Detalle_Tiquete_Fruto", null, detail);
        }
        db.close();
        return Launch.logIn();
    }

    /**
     * Waits until the latest toast has exactly this text, then resets the toast record so that a
     * later call cannot match the same toast again.
     */
    private static void awaitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void theSyncCardSendsPendingTicketsThenTheirDetailsAndWritesTheIdsBack() {
        PPrincipalActivity main = phoneWithTickets();

        // The sync card ends with a toast spelt without an accent; the drawer item in the other
        // test ends with the accented spelling.
        main.findViewById(R.id.cardSyncronizar).performClick();
        awaitToast("Finalizo la sincronizacion.");

        // Two of the three tickets and details reach the server, because 503 and its detail, with
        // sync 1, are held back.
        assertEquals(2, server.rows("TiqueteCosecha").size());
        assertEquals(2, server.rows("Detalle_Tiquete_Fruto").size());
        // Every local ticket, 503 included, must end with sync 1 and a positive idTabla, and every
        // detail with sync 1 and a positive id.
        assertEquals(0, count("SELECT COUNT(*) FROM TiqueteCosecha WHERE sync <> 1 OR idTabla <= 0"));
        assertEquals(0, count("SELECT COUNT(*) FROM Detalle_Tiquete_Fruto WHERE sync <> 1 OR id <= 0"));
        assertEquals(1, server.rows("CicloCosecha").size());
        // the phone's row was deleted; the general sync then downloads the server's copy
        assertEquals(0, count("SELECT COUNT(*) FROM CicloCosecha WHERE coalesce(idTabla, 0) = 0"));
        // The cycle's idTabla is read from the server's row and must appear exactly once on the
        // phone.
        assertEquals(1, count("SELECT COUNT(*) FROM CicloCosecha WHERE idTabla = ?",
                String.valueOf(((Number) server.rows("CicloCosecha").get(0).get("idTabla")).longValue())));
        // the ids written back are the server's
        for (java.util.Map<String, Object> t : server.rows("TiqueteCosecha")) {
            // Matching on both idTabla and registro catches a server id written back onto the
            // wrong ticket.
            assertEquals(1, count("SELECT COUNT(*) FROM TiqueteCosecha WHERE idTabla = ? AND registro = ?",
                    String.valueOf(((Number) t.get("idTabla")).longValue()), String.valueOf(t.get("registro"))));
        }
    }

    @Test
    public void aFailedAnswerLeavesTicketsAndTheirDetailsPendingUntilTheNextRun() {
        PPrincipalActivity main = phoneWithTickets();
        NavigationView drawer = main.findViewById(R.id.my_navigation_view);

        // With the ticket insert failing, no ticket is accepted, and the details are not sent
        // either because they need their ticket's idTabla first.
        server.setFailing("InsertarTiqueteCosechaTresMovil", true);
        drawer.getMenu().performIdentifierAction(R.id.menu_sincronizacion_operacional, 0);
        awaitToast("Finalizo la sincronización.");
        assertEquals(0, server.rows("TiqueteCosecha").size());
        // details wait for their ticket's idTabla
        assertEquals(0, server.rows("Detalle_Tiquete_Fruto").size());
        // Only 501 and 502 are counted; 503, with sync 1, never was pending.
        assertEquals(2, count("SELECT COUNT(*) FROM TiqueteCosecha WHERE sync IN (0, 3)"));
        assertEquals(2, count("SELECT COUNT(*) FROM Detalle_Tiquete_Fruto WHERE sync IN (0, 3)"));

        // Once the failure is cleared, running the same drawer action again must send both tickets
        // and then both details.
        server.setFailing("InsertarTiqueteCosechaTresMovil", false);
        drawer.getMenu().performIdentifierAction(R.id.menu_sincronizacion_operacional, 0);
        awaitToast("Finalizo la sincronización.");
        assertEquals(2, server.rows("TiqueteCosecha").size());
        assertEquals(2, server.rows("Detalle_Tiquete_Fruto").size());
        assertTrue(count("SELECT COUNT(*) FROM Detalle_Tiquete_Fruto WHERE sync IN (0, 3)") == 0);
    }
}
