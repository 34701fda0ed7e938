/*
 * Robolectric tests of scheduling labour for a lot and a day. They cover the harvest schedule,
 * which is opened straight from the menu, and the maintenance schedule, which is reached through
 * its list only when configuration 21 is "Si". Each test seeds the masters, opens a screen, fills
 * the workers, task and total either through the keypad helpers or by setting text, and saves. The
 * stored ProgramacionLabores rows are then read back and compared column by column, with tipo 2
 * used for harvest rows and tipo 1 for maintenance rows.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListProgramacionMttoSanidad;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.Programacion.ProgramacionMttoSanidad;
import siam.sigaind.com.siiam.Programacion.ProgramacionCosecha;
import siam.sigaind.com.siiam.R;

/** Job 5: the harvest labour is scheduled for a lot and a day. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {

    private static ProgramacionCosecha harvestScheduling() {
        // Configuration 9 is given "5,6", and labour 5 gets risk 3, so the saved harvest row
        // carries that risk.
        SQLiteDatabase db = Launch.seed(125);
        Labores.config(db, "9", "5,6");
        ReportLabourTest.masters(db);
        db.execSQL("UPDATE Labores SET riesgo = 3 WHERE _id = 5");
        // The handle is closed before the screen opens so the activity sees the seeded rows.
        db.close();
        return Labores.open(R.id.prog_labores_cosecha, ProgramacionCosecha.class);
    }

    private static String text(ProgramacionCosecha screen, int id) {
        // Returns a TextView's content by id, which lets the tests read values the screen
        // computed.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aHarvestScheduleIsSavedWithTheComputedTask() {
        ProgramacionCosecha screen = harvestScheduling();
        String dia = text(screen, R.id.bf_fecha);

        Labores.keypad(screen, R.id.tecladoTrabCick, "4");
        // With 4 workers and a total of 10, the screen fills in the task as 10 / 4 = 2.5.
        Labores.keypad(screen, R.id.tecladoTotalCick, "10");
        // The comma is swapped for a dot because the screen's number format may use a decimal
        // comma.
        assertEquals(2.5, Double.parseDouble(text(screen, R.id.tv_tarea).replace(',', '.')), 1e-9);
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();

        assertEquals("Se inserto con exito el registro", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = Labores.rows("SELECT progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, canTotal,"
                + " estId, contratista, riesgo, sync FROM ProgramacionLabores WHERE tipo = 2");
        assertEquals(1, rows.size());
        // The harvest row is stored with oreId -1, tipo 2, task 2.5, contractor 0 and the risk 3
        // taken from labour 5.
        assertEquals("0|30|5|12|" + dia + "|-1|2|4|2.5|10|1|0|3|0", String.join("|", rows.get(0)));
    }

    @Test
    public void quantitiesAreRequiredPositiveAndNumericAndTheDayIsNotScheduledTwice() {
        ProgramacionCosecha screen = harvestScheduling();
        TextView trabajadores = screen.findViewById(R.id.tv_cantidadTelef);
        TextView tarea = screen.findViewById(R.id.tv_tarea);
        TextView total = screen.findViewById(R.id.tv_total);
        // Each case is workers, task, total and the toast expected. An empty field is caught
        // first, then a zero, then the fractional worker count 1.5, which is rejected as not a
        // number.
        String[][] cases = {
                {"", "2", "4", "La cantidad de trabajadores, tarea y total son abligatorias"},
                {"2", "0", "4", "La cantidad de trabajadores, tarea y total deben ser mayores a 0"},
                {"1.5", "2", "3", "Solo se aceptan números"},
        };
        for (String[] c : cases) {
            trabajadores.setText(c[0]);
            tarea.setText(c[1]);
            total.setText(c[2]);
            screen.findViewById(R.id.guardarProgramacionCLick).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused cases wrote a harvest row.
        assertEquals(0, Labores.rows("SELECT _id FROM ProgramacionLabores WHERE tipo = 2").size());

        // the workers first, then the task: the total follows
        Labores.keypad(screen, R.id.tecladoTrabCick, "3");
        Labores.keypad(screen, R.id.tecladoTareaCick, "2");
        // When workers and task are entered in that order, the total is derived as 3 × 2 = 6.
        assertEquals(6.0, Double.parseDouble(total.getText().toString().replace(',', '.')), 1e-9);
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        trabajadores.setText("3");
        tarea.setText("2");
        total.setText("6");
        // The first click stored the row; the same values saved again are refused as a duplicate,
        // which leaves one harvest row.
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        assertEquals("Ya existe una programación para la misma labor y lote", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Labores.rows("SELECT _id FROM ProgramacionLabores WHERE tipo = 2").size());
    }

    @Test
    public void aMaintenanceScheduleIsSavedFromTheListOnlyWhenConfiguration21IsOn() {
        SQLiteDatabase db = Launch.seed(124);
        // With configuration 21 at "No", the menu item only shows a toast and starts nothing.
        Labores.config(db, "21", "No");
        db.close();
        AgricolaMenu menu = Labores.menu();
        menu.findViewById(R.id.prog_mtto_sanidad).performClick();
        assertEquals("Esta opción no se encuentra activa.", ShadowToast.getTextOfLatestToast());
        assertNull(Labores.started(menu));

        // The database is seeded afresh with the option on, and labour L06 is added so the row can
        // be told apart from the harvest labour 5.
        db = Launch.seed(124);
        Labores.config(db, "21", "Si");
        ReportLabourTest.masters(db);
        Labores.insert(db, "Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Fumigacion", "tcoId", 1, "uniId", 1, "riesgo", 2, "estId", 1);
        db.close();
        ListProgramacionMttoSanidad list = Labores.open(R.id.prog_mtto_sanidad, ListProgramacionMttoSanidad.class);
        list.findViewById(R.id.btnNuevo).performClick();
        ProgramacionMttoSanidad screen = Launch.next(list, ProgramacionMttoSanidad.class);
        String dia = ((TextView) screen.findViewById(R.id.btnFecha)).getText().toString();
        Labores.labour(screen, R.id.txtCodigoLab_Autocomplete, "Fumigacion");
        Labores.pick(screen.findViewById(R.id.txtCodigoLote_Autocomplete), "LT-30");
        ((TextView) screen.findViewById(R.id.txtCantidadTrabajadores)).setText("2");
        ((TextView) screen.findViewById(R.id.txtCanTarea)).setText("3");
        ((TextView) screen.findViewById(R.id.txtCanTotal)).setText("6");
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Labores.idle();

        assertEquals("Se inserto con exito el registro", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = Labores.rows("SELECT progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, canTotal,"
                + " estId, sync FROM ProgramacionLabores WHERE tipo = 1 AND sync = 0");
        assertEquals(1, rows.size());
        // The maintenance row is stored with labour 6, tipo 1, oreId 0 and 2 workers × 3 task = 6
        // total.
        assertEquals("0|30|6|12|" + dia + "|0|1|2|3|6|1|0", String.join("|", rows.get(0)));
    }
}
