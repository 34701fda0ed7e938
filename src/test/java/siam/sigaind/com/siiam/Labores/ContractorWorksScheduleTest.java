/*
 * Tests scheduling a contractor's work for a labour, lot and day. It covers saving it, listing it
 * on the report tab and uploading it through Sincronizar, and it checks that the card needs module
 * 126. A day cannot be scheduled twice, even after its schedule is deleted with a reason. screen()
 * seeds the masters, opens the card and picks all the choices, and ROWS reads back the contractor
 * rows.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.StandInServer;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.Programacion.ProgramacionObrasContra;
import siam.sigaind.com.siiam.R;

/** Job 5: a contractor's work is scheduled for a labour, lot and day, listed on the second tab and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ContractorWorksScheduleTest {

    /**
     * tipo = 3 limits the query to contractor works; the columns are listed in the order the
     * expected strings use.
     */
    private static final String ROWS = "SELECT progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, canTotal,"
            + " estId, contratista, riesgo, sync, motivoRechazo FROM ProgramacionLabores WHERE tipo = 3";

    /** Labour L05 (risk 4), lot LT-30 (120 palms, 8.5 ha), contractor 2, the supervisor 12; opens the new card, picks them and 2027-01-14. */
    private static ProgramacionObrasContra screen(String servidor) {
        // Modules 126 and 124 are seeded together. The labour's risk 4 and the lot's 120 palms and
        // 8.5 ha reappear in the assertions.
        SQLiteDatabase db = Launch.seed(126, 124);
        Labores.config(db, "21", "Si"); // with 124, what lets Sincronizar upload the schedule
        Labores.insert(db, "Labores", "_id", 5, "labCodigo", "L05", "labNombre", "Plateo", "estId", 1, "riesgo", 4);
        Labores.insert(db, "Lotes", "_id", 30, "idTabla", 30, "lotCodigo", "LT-30", "lotNumeroPalmas", 120, "lotHectarea", 8.5, "estId", 1);
        Labores.insert(db, "EmpresaContratista", "_id", 2, "ecoNombre", "Contratos SA", "empId", Launch.EMPRESA);
        Labores.insert(db, "Trabajadores", "_id", Launch.TRABAJADOR, "cedula", "1012", "traCodigo", "T-12", "traNombre", "Ana Ruiz", "estId", 1);
        if (servidor != null) db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{servidor});
        db.close();
        ProgramacionObrasContra screen = Labores.open(R.id.prog_obras_contratistas, ProgramacionObrasContra.class);
        // The choices are made by position; contractor position 1 is the one saved as contractor
        // 2.
        Labores.select(screen.findViewById(R.id.spnLabor), 0);
        Labores.select(screen.findViewById(R.id.spnLotes), 0);
        Labores.select(screen.findViewById(R.id.spnContratista), 1);
        Labores.date(screen.findViewById(R.id.dtPickerFecha), 2027, 1, 14);
        return screen;
    }

    /** Switches to the report tab and returns its list. */
    private static ListView report(ProgramacionObrasContra screen) {
        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        return screen.findViewById(R.id.listInforme);
    }

    @Test
    public void aContractorWorkIsSavedListedAndUploadedBySincronizar() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            ProgramacionObrasContra screen = screen(server.baseUrl());
            // Picking the lot fills its palm count and hectares, 120 and 8.5.
            assertEquals("120|8.5", ((TextView) screen.findViewById(R.id.lblPalmas)).getText() + "|"
                    + ((TextView) screen.findViewById(R.id.lblHectareas)).getText());
            assertEquals("2027-01-14", ((TextView) screen.findViewById(R.id.dtPickerFecha)).getText().toString());
            screen.findViewById(R.id.guardarProgramacionCLick).performClick();

            assertEquals("Se inserto con exito el registro", ShadowToast.getTextOfLatestToast());
            List<String[]> rows = Labores.rows(ROWS);
            assertEquals(1, rows.size());
            // The expected row is progId 0 (not yet uploaded), lot 30, labour 5, supervisor 12,
            // the date, oreId -1, tipo 3, three zero counts, estId 1, contractor 2, risk 4 copied
            // from the labour, sync 0 and motivoRechazo "-".
            assertEquals("0|30|5|12|2027-01-14|-1|3|0|0|0|1|2|4|0|-", String.join("|", rows.get(0)));
            ListView list = report(screen);
            assertEquals(1, list.getAdapter().getCount());
            android.view.View fila = list.getAdapter().getView(0, null, list);
            // The report row shows the labour name, the lot code and the contractor's name.
            assertEquals("Plateo · Lote: LT-30 | Contratista: Contratos SA",
                    ((TextView) fila.findViewById(R.id.resNombre)).getText() + " · " + ((TextView) fila.findViewById(R.id.resIdentificador)).getText());

            // The upload is started from the main screen's sync card, and awaitSync waits for it
            // to finish.
            PPrincipalActivity main = Launch.logIn();
            main.findViewById(R.id.cardSyncronizar).performClick();
            Launch.awaitSync();
            List<Map<String, Object>> held = server.rows("ProgramacionLabores");
            assertEquals(1, held.size());
            Map<String, Object> p = held.get(0);
            assertEquals("30|5|12|2027-01-14|3|2|4|1", p.get("lotId") + "|" + p.get("labId") + "|" + p.get("supId") + "|" + p.get("fecha")
                    + "|" + p.get("tipo") + "|" + p.get("contratista") + "|" + p.get("riesgo") + "|" + p.get("estId"));
            // After the upload the local row takes the server's progId and sync 1.
            assertEquals(p.get("progId") + "|1", String.join("|", Labores.rows("SELECT progId, sync FROM ProgramacionLabores WHERE tipo = 3").get(0)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCardNeedsPermission126AndADayIsNotScheduledTwiceEvenAfterItsDeletion() {
        // Module 100 alone does not include 126, so the card shows a toast and starts nothing.
        Launch.seed(100).close();
        AgricolaMenu menu = Labores.menu();
        // The empty loop drains what the menu started on opening, so the null check reflects only
        // the card.
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // the location-permission request of the menu screen
        }
        menu.findViewById(R.id.prog_obras_contratistas).performClick();
        assertEquals("No tiene permisos sobre este modulo ", ShadowToast.getTextOfLatestToast());
        assertNull(Labores.started(menu));

        ProgramacionObrasContra screen = screen(null);
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        // The second save of the same labour, lot and day is refused, and one row remains.
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        assertEquals("Ya existe una programación para la misma labor y lote", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Labores.rows(ROWS).size());

        // a long press on the report row deletes it with the reason typed
        ListView list = report(screen);
        // The long-press listener is called directly with a view built for row 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("lluvia 'fuerte'");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Labores.idle();
        assertEquals("Se elimino con exito el registro: ", ShadowToast.getTextOfLatestToast());
        // Deleting sets estId 0, keeps the reason and sets sync 0; the row itself stays in the
        // table.
        assertEquals("0|lluvia 'fuerte'|0", String.join("|", Labores.rows("SELECT estId, motivoRechazo, sync FROM ProgramacionLabores WHERE tipo = 3").get(0)));
        // A deleted schedule is no longer listed.
        assertEquals(0, report(screen).getAdapter().getCount());

        ((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        // The deleted row still counts as a schedule for that day, so saving again is refused and
        // no second row appears.
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        assertEquals("Ya existe una programación para la misma labor y lote", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Labores.rows(ROWS).size());
    }
}
