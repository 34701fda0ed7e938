/*
 * Runs the harvest-ticket query reached from the consultations menu. The menu helper seeds four
 * tickets, logs in and opens MenuConsultas through the navigation drawer. That menu's ticket
 * button either opens ConsultaTiquetesCosecha or refuses with a toast, depending on the modules
 * passed to Launch.seed. Search results are read back as the ItemCompra identifiers in the result
 * list.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.ConsultaTiquetesCosecha;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.MenuConsultas;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;

/** Query harvest tickets: the logged-in supervisor's tickets of a day, or one by its number. */
@RunWith(RobolectricTestRunner.class)
public class ConsultaTiquetesCosechaTest {

    /**
     * Each module number given goes to Launch.seed; with none the ticket query is refused, as the
     * second test shows.
     */
    private static MenuConsultas menu(int... modulos) {
        SQLiteDatabase db = Launch.seed(modulos);
        Produccion.insert(db, "Vehiculos", "_id", 1, "placa", "XYZ123");
        // ana is worker 12; ticket 603 is another supervisor's, 604 was deleted
        Object[][] tiquetes = {{601, 12, "2026-11-02", null}, {602, 12, "2026-11-03", null},
                {603, 99, "2026-11-02", null}, {604, 12, "2026-11-02", 1}};
        // Every ticket uses vehicle 1 and 30 bunches, plus its own number, creator, date and
        // deleted flag.
        for (Object[] t : tiquetes) {
            Produccion.insert(db, "TiqueteCosecha", "registro", t[0], "supId_creacion", t[1], "fecha", t[2],
                    "eliminado", t[3], "vehId", 1, "racimos", 30);
        }
        db.close();
        PPrincipalActivity principal = Launch.logIn();
        ((NavigationView) principal.findViewById(R.id.my_navigation_view)).getMenu().performIdentifierAction(R.id.menu_consultas, 0);
        return Launch.next(principal, MenuConsultas.class);
    }

    private static ConsultaTiquetesCosecha consulta() {
        MenuConsultas menu = menu(112);
        menu.findViewById(R.id.ConsultaCosechaClick).performClick();
        return Launch.next(menu, ConsultaTiquetesCosecha.class);
    }

    /**
     * Presses search on every call, so the list reflects the current date and number fields.
     */
    private static String[] shown(ConsultaTiquetesCosecha consulta) {
        consulta.findViewById(R.id.BusquedaCLick).performClick();
        ListView lista = consulta.findViewById(R.id.lv_items);
        String[] out = new String[lista.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((ItemCompra) lista.getAdapter().getItem(i)).getIdentificador();
        }
        return out;
    }

    @Test
    public void listsTheSupervisorsTicketsOfTheChosenDayAndOpensOne() {
        ConsultaTiquetesCosecha consulta = consulta();
        consulta.findViewById(R.id.bt_fecha).performClick();
        DatePickerDialog fecha = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 10 selects the eleventh month, which is the day of
        // tickets 601, 603 and 604.
        fecha.updateDate(2026, 10, 2);
        fecha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Of that day's tickets, 603 belongs to worker 99 and 604 is deleted, which leaves only
        // 601.
        assertEquals("[601]", java.util.Arrays.toString(shown(consulta)));
        ListView lista = consulta.findViewById(R.id.lv_items);
        // Tapping the row starts the report with the ticket number as the tiquete extra.
        shadowOf(lista).performItemClick(0);
        Intent abierto = shadowOf(consulta).getNextStartedActivity();
        assertEquals(ReporteCosechaConTractores.class.getName(), abierto.getComponent().getClassName());
        assertEquals("601", abierto.getStringExtra("tiquete"));

        // a number typed in the search box wins over the date
        ((TextView) consulta.findViewById(R.id.txt_registro)).setText("602");
        // Ticket 602 falls on another day yet is listed alone, so the typed number replaces the
        // date filter.
        assertEquals("[602]", java.util.Arrays.toString(shown(consulta)));
    }

    @Test
    public void withoutPermission112TheQueryDoesNotOpen() {
        MenuConsultas menu = menu();
        menu.findViewById(R.id.ConsultaCosechaClick).performClick();
        assertEquals("No tiene permisos sobre esta consulta ", ShadowToast.getTextOfLatestToast());
        // peek leaves the intent queued; the check passes when nothing was started, or a
        // componentless intent, or some other screen.
        Intent ultimo = shadowOf(menu).peekNextStartedActivity();
        assertTrue(ultimo == null || ultimo.getComponent() == null
                || !ultimo.getComponent().getClassName().equals(ConsultaTiquetesCosecha.class.getName()));
    }
}
