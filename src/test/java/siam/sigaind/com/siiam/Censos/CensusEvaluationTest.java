/*
 * Runs the census rating screen EvaluacionCensos under Robolectric on a seeded database. A query
 * lists disease census records; a long press on a row opens a rating dialog, and accepting and
 * then confirming writes the rating into the record. The first test checks the stored columns and
 * how the list shrinks. The second rates negatively and follows the record through the screen's
 * own sync and the general upload to the server the test starts.
 */
package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TableLayout;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 6: a supervisor rates a disease census record. */
@RunWith(RobolectricTestRunner.class)
public class CensusEvaluationTest {

    /**
     * Adds to the shared masters one rating of criterion type 0 with one reason, and disease
     * census record 5 already at sync 1, so a rating can be seen to reset it.
     */
    static void masters(SQLiteDatabase db) {
        Sanidad.masters(db);
        Sanidad.insert(db, "tm_calificacioncensossanidad", "_id", 1, "nombre", "Bien censado", "tipoCriterio", 0, "estId", 1);
        Sanidad.insert(db, "tm_calificacioncensosmotivo", "_id", 11, "nombre", "Correcto", "calfId", 1, "estId", 1);
        Sanidad.insert(db, "CensoEnfermedad", "_id", 5, "consecutivo", 88, "cenFecha", "2026-12-15 08:00:00", "lotId", 30,
                "linea", 2, "palma", 4, "traId", Launch.TRABAJADOR, "enfId", 6, "eenId", 61, "sync", 1, "eliminado", 0);
    }

    @Test
    public void theRatingOfARecordIsSaved() {
        SQLiteDatabase db = Launch.seed(165);
        masters(db);
        // A second record, so the list still has a row once record 5 is rated.
        Sanidad.insert(db, "CensoEnfermedad", "_id", 6, "consecutivo", 89, "cenFecha", "2026-12-15 09:00:00", "lotId", 30,
                "linea", 3, "palma", 1, "traId", Launch.TRABAJADOR, "enfId", 6, "eenId", 61, "sync", 1, "eliminado", 0);
        db.close();
        Sanidad.device();
        EvaluacionCensos evaluacion = Sanidad.open(R.id.menu_masEvaluacionCensos, EvaluacionCensos.class);

        evaluacion.findViewById(R.id.ButtonConsultar).performClick();
        TableLayout tabla = evaluacion.findViewById(R.id.tableLayout);
        // Rows carry the record's _id as their view id, so 5 finds record 5's row.
        rate(tabla.findViewById(5));
        // Rating 1 with reason 11 is stored, sync falls from 1 to 0 so the change is sent again,
        // and the record stays undeleted.
        assertEquals("[1|11|0|0]", Sanidad.rows("SELECT califId, motCalId, sync, eliminado FROM CensoEnfermedad WHERE _id = 5").toString());
        // the rated record leaves the list, the other one stays; with none left the list hides
        assertEquals("null|true", tabla.findViewById(5) + "|" + (tabla.findViewById(6) != null));
        rate(tabla.findViewById(6));
        // With both records rated the table is no longer shown and the not-found text is.
        assertEquals("false|true", tabla.isShown() + "|" + evaluacion.findViewById(R.id.tvNotFound).isShown());
    }

    /** Long-presses the record's row and rates it with the first rating and reason. */
    private static void rate(android.view.View fila) {
        // The steps follow the screen's order: the long press opens the rating dialog, both
        // spinners are set, accept raises a confirmation alert, and only its positive button
        // saves.
        fila.performLongClick();
        Dialog calificar = ShadowDialog.getLatestDialog();
        Sanidad.select(calificar.findViewById(R.id.SpinnerCalificacion), 0);
        Sanidad.select(calificar.findViewById(R.id.SpinnerMotivoCalificacion), 0);
        calificar.findViewById(R.id.btnAcceptNewRegistro).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Sanidad.idle();
    }

    @Test
    public void aNegativeRatingDropsTheRecordAndTheRatingReachesTheServer() throws Exception {
        // Started first and stopped in finally, so a failing step does not leave it running.
        StandInServer server = StandInServer.start(0);
        try {
            // the general upload sends disease censuses to users with module 102
            SQLiteDatabase db = Launch.seed(165, 102);
            masters(db);
            // A second rating, of criterion type 1, with its own reason; choosing it deletes the
            // record.
            Sanidad.insert(db, "tm_calificacioncensossanidad", "_id", 2, "nombre", "Mal censado", "tipoCriterio", 1, "estId", 1);
            Sanidad.insert(db, "tm_calificacioncensosmotivo", "_id", 21, "nombre", "Palma equivocada", "calfId", 2, "estId", 1);
            // Points the app's server setting at this server before any screen reads it.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            Sanidad.device();
            EvaluacionCensos evaluacion = Sanidad.open(R.id.menu_masEvaluacionCensos, EvaluacionCensos.class);
            evaluacion.findViewById(R.id.ButtonConsultar).performClick();
            TableLayout tabla = evaluacion.findViewById(R.id.tableLayout);
            // The last row is record 5, the only record seeded here.
            tabla.getChildAt(tabla.getChildCount() - 1).performLongClick();
            Dialog calificar = ShadowDialog.getLatestDialog();
            Sanidad.select(calificar.findViewById(R.id.SpinnerCalificacion), 1);
            Sanidad.select(calificar.findViewById(R.id.SpinnerMotivoCalificacion), 0);
            calificar.findViewById(R.id.btnAcceptNewRegistro).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Sanidad.idle();
            // The negative rating stores 2 and 21, sets eliminado to 1 and leaves sync 0.
            assertEquals("[2|21|0|1]", Sanidad.rows("SELECT califId, motCalId, sync, eliminado FROM CensoEnfermedad WHERE _id = 5").toString());

            evaluacion.findViewById(R.id.ButtonSyncEvaCensos).performClick();
            Sanidad.waitUntil("the evaluation sync", () -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the first sync's toast so the next wait cannot be satisfied by it.
            ShadowToast.reset();
            Sanidad.principal.findViewById(R.id.cardSyncronizar).performClick();
            Sanidad.waitUntil("the upload", () -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()));
            java.util.Map<String, Object> fila = server.rows("CensoEnfermedad").get(0);
            // The server's row keeps the rating and the deletion mark.
            assertEquals("2|21|1", fila.get("califId") + "|" + fila.get("motCalId") + "|" + fila.get("eliminado"));
        } finally {
            server.stop();
        }
    }
}
