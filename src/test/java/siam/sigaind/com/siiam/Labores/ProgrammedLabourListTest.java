/*
 * Seeds four labour programmes, opens the programmed-labour query from the Consultas menu of the
 * main screen, and checks its table on opening, after filtering on one lot, and after cancelling
 * the filter. rows flattens the table into one pipe-joined string per row, so a whole listing is
 * compared in a single assertion. On opening, only the two estId 1 programmes of today are listed.
 * The lot filter then lists both estId 1 programmes of lot 30, whatever their day.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfLaboresProgramadas;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.MenuConsultas;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 2: the programmed labour query of "Consultas", today's rows first, then filtered. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammedLabourListTest {

    /**
     * Reads the report table after its child 0. Each later child must be a TableRow whose cells
     * are all TextViews, or a ClassCastException is thrown. A table with no other children gives
     * an empty list.
     */
    static List<String> rows(InfLaboresProgramadas screen) {
        TableLayout tabla = screen.findViewById(R.id.tl_infLaboresEjecutadas_tabla);
        List<String> out = new ArrayList<>();
        for (int i = 1; i < tabla.getChildCount(); i++) {
            TableRow fila = (TableRow) tabla.getChildAt(i);
            StringBuilder celdas = new StringBuilder();
            for (int c = 0; c < fila.getChildCount(); c++) {
                // The separator goes before every cell but the first, so an empty cell shows as
                // two adjacent pipes, as in the empty contractor cell of the Poda row.
                celdas.append(c == 0 ? "" : "|").append(((TextView) fila.getChildAt(c)).getText());
            }
            out.add(celdas.toString());
        }
        return out;
    }

    @Test
    public void todaysProgrammedLabourIsListedAndTheFilterPicksALotOnAnyDay() {
        // Read before seeding, so the seeded programmes and the expected rows use the same day
        // string.
        String hoy = Util.fechaActualSinHora();
        SQLiteDatabase db = Launch.seed();
        ReportLabourTest.masters(db);
        // Drops the programme inserted by masters, leaving only the four below.
        db.execSQL("DELETE FROM ProgramacionLabores");
        // The programmes keep lotId 30 and still show LT-30, so the query matches a programme's
        // lotId against the lot's idTabla, not its _id.
        db.execSQL("UPDATE Lotes SET _id = 3 WHERE idTabla = 30"); // the local id differs from the server's
        Labores.insert(db, "Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Poda", "tcoId", 1, "uniId", 1, "estId", 1);
        Labores.insert(db, "Lotes", "_id", 1, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1);
        Labores.insert(db, "Trabajadores", "_id", Launch.TRABAJADOR, "cedula", "900", "traCodigo", "T-12", "traNombre", "Ana Rojas", "ecoId", 2, "estId", 1);
        // Each entry is lotId, labId, date, contratista, oreId, sync, estId. The last entry
        // differs from the first only in having no contractor or order and estId 0.
        Object[][] programas = {
                {30, 5, hoy, 2, 9, 1, 1}, {31, 6, hoy, null, null, 0, 1}, {30, 6, "2026-01-05", null, null, 1, 1}, {30, 5, hoy, null, null, 1, 0}};
        for (Object[] p : programas) {
            Labores.insert(db, "ProgramacionLabores", "lotId", p[0], "labId", p[1], "supId", Launch.TRABAJADOR, "fecha", p[2],
                    "contratista", p[3], "oreId", p[4], "sync", p[5], "estId", p[6], "tipo", 1);
        }
        // Closed before logIn, so the app opens the seeded file with no handle still held by the
        // test.
        db.close();
        PPrincipalActivity main = Launch.logIn();
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu().performIdentifierAction(R.id.menu_consultas, 0);
        MenuConsultas consultas = Launch.next(main, MenuConsultas.class);
        consultas.findViewById(R.id.LaboresProgramadasClick).performClick();
        InfLaboresProgramadas screen = Launch.next(consultas, InfLaboresProgramadas.class);

        // Cells run labour, lot, worker, contractor, sync as Si or No, then the order's cells,
        // which stay empty when oreId is null, and finally the date. The estId 0 programme is not
        // listed.
        assertEquals(List.of("Poda|LT-31|Ana Rojas||No||||" + hoy, "Plateo|LT-30|Ana Rojas|Contratos SA|Si|9|Abierta|Si|" + hoy), rows(screen));

        screen.findViewById(R.id.FiltroCick).performClick();
        Dialog filtro = ShadowDialog.getLatestDialog();
        Spinner lotes = filtro.findViewById(R.id.spr_filtro_LabProgramada_Lotes);
        // The lot spinner is backed by a Cursor whose column 1 holds the lot code, so position 1
        // is lot 30.
        assertEquals("LT-30", ((android.database.Cursor) lotes.getItemAtPosition(1)).getString(1));
        Campo.pick(lotes, 1);
        filtro.findViewById(R.id.btn_filtro_LabProg_aceptar).performClick();
        // The other-day programme of lot 30 now appears, so the filter no longer limits rows to
        // today, while the estId 0 row still stays out.
        assertEquals(List.of("Poda|LT-30|Ana Rojas||Si||||2026-01-05", "Plateo|LT-30|Ana Rojas|Contratos SA|Si|9|Abierta|Si|" + hoy), rows(screen));

        screen.findViewById(R.id.CancelFiltroCick).performClick();
        // Cancelling leaves two rows and puts today back on the date button.
        assertEquals(2, rows(screen).size());
        assertEquals(hoy, ((TextView) screen.findViewById(R.id.bt_LaboresProg_FechaActual)).getText().toString());
    }
}
