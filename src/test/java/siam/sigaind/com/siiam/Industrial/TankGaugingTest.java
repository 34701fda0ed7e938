/*
 * Tests the tank-gauging screens. tanks seeds two active tanks: 4 with tipo_calculo 1 and 6 with
 * tipo_calculo 2. nuevo reaches the new-gauging form from the listing through the industrial menu.
 * One test saves a gauging, checks its row and the listing, then uploads it with Planta.sync.
 * Another checks that the chosen tank's calculation type switches between the formula and manual
 * fields, and the last edits a saved gauging across a recreated activity.
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 3: a tank gauging is saved from the industrial menu and uploaded by Sincronizar. */
@RunWith(RobolectricTestRunner.class)
public class TankGaugingTest {

    private static RegistroAforoTanquesActivity nuevo() {
        ListadoAforoTanquesActivity lista = Planta.open(R.id.btnAforoTanques, ListadoAforoTanquesActivity.class);
        lista.findViewById(R.id.btnAforoTanquesListNuevo).performClick();
        return Launch.next(lista, RegistroAforoTanquesActivity.class);
    }

    private static void tanks(SQLiteDatabase db) {
        // Spinner position 1 is Tanque A (id 4) and position 2 is Tanque B (id 6), as the saved
        // tanque_id values show.
        Planta.insert(db, "tm_tanqueaceite", "idTabla", 4, "nombre", "Tanque A", "tipo_calculo", 1, "estid", 1);
        Planta.insert(db, "tm_tanqueaceite", "idTabla", 6, "nombre", "Tanque B", "tipo_calculo", 2, "estid", 1);
    }

    @Test
    public void aGaugingIsSavedListedAndUploaded() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(156);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            tanks(db);
            db.close();
            RegistroAforoTanquesActivity screen = nuevo();
            ((Spinner) screen.findViewById(R.id.spinner_tanque)).setSelection(1);
            // Selecting a tank clears the fields, so the values are typed only after the looper
            // has run.
            Planta.idle();
            ((EditText) screen.findViewById(R.id.tfAltura)).setText("3.25");
            ((EditText) screen.findViewById(R.id.tfTemperatura1)).setText("45");
            ((EditText) screen.findViewById(R.id.tfTemperatura2)).setText("47.5");
            ((EditText) screen.findViewById(R.id.tfSaldoActual)).setText("1200");
            screen.findViewById(R.id.registrarAforo).performClick();

            String hoy = Util.fechaActualSinHora();
            // Expected row: tank 4, estid 1, user 12, fecha equal to Util.fechaActualSinHora(),
            // the typed readings, and sync 0 until uploaded.
            assertEquals("4|1|12|" + hoy + "|45|47.5|3.25|1200|0",
                    Planta.rows("SELECT tanque_id, estid, usu_create, fecha, temp1, temp2, altura_aceite, saldo_actual, sync FROM tt_aforo_tanques").get(0));
            ListadoAforoTanquesActivity lista = Launch.next(screen, ListadoAforoTanquesActivity.class);
            // The not-found text is hidden, so the listing shows the new gauging.
            assertEquals(View.GONE, lista.findViewById(R.id.tvAforoTanquesListNotFound).getVisibility());

            Planta.sync();
            assertEquals(1, server.rows("tt_aforo_tanques").size());
            assertEquals("3.25", String.valueOf(server.rows("tt_aforo_tanques").get(0).get("altura_aceite")));
            // After the upload, the local row's sync flag is 1.
            assertEquals("1", Planta.rows("SELECT sync FROM tt_aforo_tanques").get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theTanksCalculationTypePicksFormulaOrManualFields() {
        SQLiteDatabase db = Launch.seed(156);
        tanks(db);
        db.close();
        RegistroAforoTanquesActivity screen = nuevo();
        Spinner tanque = screen.findViewById(R.id.spinner_tanque);
        ((EditText) screen.findViewById(R.id.tfSaldoActual)).setText("9");
        tanque.setSelection(1);
        Planta.idle();
        // Type 1 shows the formula layout with height and temperatures; type 2 below shows the
        // manual layout with the current balance.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutFormula).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layourManual).getVisibility());
        assertTrue("height and temperatures show", screen.findViewById(R.id.tfAltura).isShown() && screen.findViewById(R.id.tfTemperatura2).isShown());
        assertFalse("the current balance hides", screen.findViewById(R.id.tfSaldoActual).isShown());
        assertEquals("a new entry clears the fields", "", ((EditText) screen.findViewById(R.id.tfSaldoActual)).getText().toString());
        tanque.setSelection(2);
        Planta.idle();
        assertEquals(View.GONE, screen.findViewById(R.id.layoutFormula).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layourManual).getVisibility());
        assertTrue(screen.findViewById(R.id.tfSaldoActual).isShown());
        assertFalse(screen.findViewById(R.id.tfAltura).isShown());
    }

    @Test
    public void anEditedGaugingStaysOneRowAfterTheScreenIsRecreated() {
        SQLiteDatabase db = Launch.seed(156);
        tanks(db);
        db.close();
        RegistroAforoTanquesActivity screen = nuevo();
        ((Spinner) screen.findViewById(R.id.spinner_tanque)).setSelection(2);
        Planta.idle();
        ((EditText) screen.findViewById(R.id.tfSaldoActual)).setText("1200");
        screen.findViewById(R.id.registrarAforo).performClick();
        ListadoAforoTanquesActivity lista = Launch.next(screen, ListadoAforoTanquesActivity.class);
        RecyclerView recycler = lista.findViewById(R.id.recyclerAforoTanqueRegistros);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        // The RecyclerView is laid out first so its first view holder exists; clicking the card
        // starts the form for the saved gauging.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_cardView).performClick();

        // The edit form is built from the intent the listing started, then recreated as on a
        // configuration change before the balance is changed.
        ActivityController<RegistroAforoTanquesActivity> edit = Robolectric.buildActivity(RegistroAforoTanquesActivity.class,
                shadowOf(lista).getNextStartedActivity()).setup();
        edit.recreate();
        ((EditText) edit.get().findViewById(R.id.tfSaldoActual)).setText("1350");
        edit.get().findViewById(R.id.registrarAforo).performClick();
        // A single row holds the new balance, so saving after recreation updates the gauging
        // rather than adding a second row.
        assertEquals("[6|1350]", Planta.rows("SELECT tanque_id, saldo_actual FROM tt_aforo_tanques").toString());
    }
}
