/*
 * Checks the worker-novelty screen: saving a novelty for a picked worker on the shown day, the
 * refusals, and the upload. Each scenario reseeds module 133 and reopens the screen after changing
 * configuration, so each screen starts with the setting under test. A successful save ends in a
 * toast, and a refusal ends in an alert, which is read through alert.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.novedadTrabajador;

/** Job 4: an absence (novelty) of a worker on a day. */
@RunWith(RobolectricTestRunner.class)
public class WorkerAbsenceTest {

    /**
     * Reads the latest alert's message and dismisses it, so the next alert that is read is a new
     * dialog.
     */
    private static String alert() {
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        String text = message.getText().toString();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return text;
    }

    @Test
    public void anAbsenceIsSavedForThePickedWorkerAndDay() {
        SQLiteDatabase db = Launch.seed(133);
        // Setting 69 holds the novelty code, and its value 4 ends up as novId in the saved row.
        Labores.config(db, "69", "4");
        ReportLabourTest.masters(db);
        db.close();
        novedadTrabajador screen = Labores.open(R.id.novedad_trabajador, novedadTrabajador.class);
        // The date button's text is the day the novelty is saved for, as both start and end.
        String dia = ((Button) screen.findViewById(R.id.pickDate)).getText().toString();

        Labores.pick(screen.findViewById(R.id.cbmCosechador), "T-21");
        screen.findViewById(R.id.guardarNovedad).performClick();

        assertEquals("Novedad creada exitosamente. ", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = Labores.rows("SELECT idTabla, fechaIni, fechaFin, estId, novId, traId, sync, usuCreate FROM novedadTrabajador");
        assertEquals(1, rows.size());
        // Worked row: idTabla 0, start and end on the shown day, state 1, novId 4 from setting 69,
        // worker 21 from T-21, sync 0, and usuCreate 12.
        assertEquals("0|" + dia + "|" + dia + "|1|4|21|0|12", String.join("|", rows.get(0)));
    }

    @Test
    public void missingSettingWorkerOrFieldsAndRepeatsAreRefused() {
        SQLiteDatabase db = Launch.seed(133);
        ReportLabourTest.masters(db);
        db.close();
        novedadTrabajador screen = Labores.open(R.id.novedad_trabajador, novedadTrabajador.class);
        // Without setting 69 the save is refused for the missing setting, even though no worker is
        // picked either.
        screen.findViewById(R.id.guardarNovedad).performClick();
        assertEquals("No se encuentra parametrizado el código de la novedad. Consulte con el administrador del sistema.", alert());

        db = Launch.seed(133);
        Labores.config(db, "69", "4");
        db.close();
        screen = Labores.open(R.id.novedad_trabajador, novedadTrabajador.class);
        screen.findViewById(R.id.guardarNovedad).performClick();
        assertEquals("Por favor ingrese un trabajador.", alert());
        ((AutoCompleteTextView) screen.findViewById(R.id.cbmCosechador)).setText("T-20", false);
        screen.findViewById(R.id.guardarNovedad).performClick();
        assertEquals("typed but not picked", "Por favor ingrese un trabajador.", alert());

        Labores.pick(screen.findViewById(R.id.cbmCosechador), "T-20");
        // The first save of T-20 succeeds. The second, on the same day, is refused as a repeat
        // naming the date, and only one row exists.
        screen.findViewById(R.id.guardarNovedad).performClick();
        Labores.pick(screen.findViewById(R.id.cbmCosechador), "T-20");
        screen.findViewById(R.id.guardarNovedad).performClick();
        assertEquals("Ya existe una novedad para el trabajador en la fecha "
                + ((Button) screen.findViewById(R.id.pickDate)).getText(), alert());
        assertEquals(1, Labores.rows("SELECT _id FROM novedadTrabajador").size());

        // configuration 249 asks for labour, lot and hours as well
        db = Launch.seed(133);
        // Setting 249 lists three layouts, labour, lot and hours, which then become required.
        Labores.config(db, "249", "{\"campos\":[{\"linearLayoutLabor\":\"\"},{\"linearLayoutLote\":\"\"},{\"linearLayoutHoras\":\"\"}]}");
        db.close();
        screen = Labores.open(R.id.novedad_trabajador, novedadTrabajador.class);
        Labores.pick(screen.findViewById(R.id.cbmCosechador), "T-21");
        screen.findViewById(R.id.guardarNovedad).performClick();
        assertEquals("Por favor ingrese labor,lote y horas.", alert());
        Labores.pick(screen.findViewById(R.id.cbmLabores), "Plateo");
        Labores.pick(screen.findViewById(R.id.cbmLote), "LT-30");
        ((TextView) screen.findViewById(R.id.EtHoras)).setText("3");
        screen.findViewById(R.id.guardarNovedad).performClick();
        // The labour Plateo is saved as laborId 5, the lot LT-30 as loteId 30, and the hours as 3.
        assertEquals("21|5|30|3", String.join("|", Labores.rows("SELECT traId, laborId, loteId, horas FROM novedadTrabajador WHERE traId = 21").get(0)));
    }

    @Test
    public void theSyncCardHandsTheAbsenceToTheServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(133);
            // The server address is written into configuraciones before the screen opens and the
            // sync runs.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            Labores.config(db, "69", "4");
            ReportLabourTest.masters(db);
            db.close();
            novedadTrabajador screen = Labores.open(R.id.novedad_trabajador, novedadTrabajador.class);
            Labores.pick(screen.findViewById(R.id.cbmCosechador), "T-21");
            screen.findViewById(R.id.guardarNovedad).performClick();

            // Logging in opens the main screen, whose sync card uploads the pending novelty.
            PPrincipalActivity main = Launch.logIn();
            main.findViewById(R.id.cardSyncronizar).performClick();
            Launch.awaitSync();
            assertEquals(1, server.rows("novedadTrabajador").size());
            assertEquals("21", String.valueOf(server.rows("novedadTrabajador").get(0).get("traId")));
            assertEquals("4", String.valueOf(server.rows("novedadTrabajador").get(0).get("novId")));
            // After the upload, no novelty is left with sync 0.
            assertEquals(0, Labores.rows("SELECT _id FROM novedadTrabajador WHERE sync = 0").size());
        } finally {
            server.stop();
        }
    }
}
