/*
 * Exercises the local database screens reached from the main drawer's consultas menu: the lot
 * list, the table browser with its row detail and empty-table action, and the backup export. No
 * server runs here; each test seeds the app's SQLite file with Launch.seed, logs in with
 * Launch.logIn and opens MenuConsultas through consultas. Results are checked in the database
 * itself through SyncSteps.count, or on the shown views and dialogs.
 */
package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static siam.sigaind.com.siiam.Sync.SyncSteps.count;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.AdministracionBaseDatos;
import siam.sigaind.com.siiam.Database.detalleTablaDataBase;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListLotes;
import siam.sigaind.com.siiam.Menu.MenuConsultas;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** The local database browser: tables, their rows, emptying one; and the lot list. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseBrowserTest {

    /**
     * performIdentifierAction runs the item's handler as a tap would, without opening the drawer.
     */
    private static MenuConsultas consultas(PPrincipalActivity main) {
        ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_consultas, 0);
        return Launch.next(main, MenuConsultas.class);
    }

    @Test
    public void listsTablesShowsTheLotRowsAndEmptiesTheTable() {
        SQLiteDatabase db = Launch.seed(135, 164);
        ContentValues material = new ContentValues();
        material.put("idTabla", 1);
        material.put("matNombre", "Deli x Ghana");
        db.insert("Material", null, material);
        for (String code : new String[]{"L01", "L02"}) {
            ContentValues lot = new ContentValues();
            // L01 gets idTabla 1 and L02 gets idTabla 2; both point at the material inserted
            // above.
            lot.put("idTabla", code.equals("L01") ? 1 : 2);
            lot.put("lotCodigo", code);
            lot.put("lotNombre", "Lote " + code);
            lot.put("matId", 1);
            lot.put("estId", 1);
            db.insert("Lotes", null, lot);
        }
        // The seeding handle is closed before the app opens the same database file.
        db.close();
        PPrincipalActivity main = Launch.logIn();

        // the lot list
        MenuConsultas menu = consultas(main);
        menu.findViewById(R.id.listLotesClick).performClick();
        ListLotes lots = Launch.next(menu, ListLotes.class);
        lots.findViewById(R.id.btnConsultarMSL).performClick(); // the second search: each lot once, below the header
        shadowOf(Looper.getMainLooper()).idle();
        TableLayout tabla = lots.findViewById(R.id.tabla);
        // Column 1 of each row is read, the header row giving "Lote", so "Lote L01 L02 " proves
        // the header plus each lot exactly once.
        StringBuilder codigos = new StringBuilder();
        for (int i = 0; i < tabla.getChildCount(); i++) {
            codigos.append(((TextView) ((TableRow) tabla.getChildAt(i)).getChildAt(1)).getText()).append(' ');
        }
        assertEquals("Lote L01 L02 ", codigos.toString());

        // the browser: tables, the rows of Lotes, emptying it
        menu = consultas(main);
        menu.findViewById(R.id.AdministrarBaseDeDatosClick).performClick();
        AdministracionBaseDatos tables = Launch.next(menu, AdministracionBaseDatos.class);
        ListView list = tables.findViewById(R.id.ListaReporteOperario);
        // -1 stays only when no entry is named Lotes, which the assertion after the loop rejects.
        int lotes = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String name = ((ItemCompra) list.getAdapter().getItem(i)).getNombre();
            // The browser must never list usuarios or usuLogeado.
            assertTrue(!name.equals("usuarios") && !name.equals("usuLogeado"));
            if (name.equals("Lotes")) lotes = i;
        }
        assertTrue(lotes >= 0);
        shadowOf(list).performItemClick(lotes);
        detalleTablaDataBase detail = Launch.next(tables, detalleTablaDataBase.class);
        // One header row plus the two seeded lots.
        assertEquals(1 + 2, ((TableLayout) detail.findViewById(R.id.TableDataBase)).getChildCount());

        detail.findViewById(R.id.vaciarTabla).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the emptying; idling the main looper runs the work it
        // posts.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only Lotes is emptied: its material row is still there.
        assertEquals(0, count("SELECT COUNT(*) FROM Lotes"));
        assertEquals(1, count("SELECT COUNT(*) FROM Material"));
    }

    @Test
    public void listsTablesOnlyNotTheirIndexes() {
        Launch.seed(135).close();
        MenuConsultas menu = consultas(Launch.logIn());
        menu.findViewById(R.id.AdministrarBaseDeDatosClick).performClick();
        ListView list = Launch.next(menu, AdministracionBaseDatos.class).findViewById(R.id.ListaReporteOperario);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String name = ((ItemCompra) list.getAdapter().getItem(i)).getNombre();
            // Each listed name must match exactly one row of type 'table' in sqlite_master, so an
            // index, view or trigger name fails the test.
            assertEquals(name, 1, count("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", name));
        }
    }

    @Test
    public void aBackupThatCannotBeWrittenSaysSo() {
        Launch.seed().close();
        MenuConsultas menu = consultas(Launch.logIn());
        menu.findViewById(R.id.LevantamientoClick).performClick();
        // The backup item starts a document picker for result; its intent is taken to answer it.
        Intent create = shadowOf(menu).getNextStartedActivityForResult().intent;
        // the picker hands back a document in a folder that is gone
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "borrada/sigaind_copia.db");
        // receiveResult hands back a file in the folder "borrada", which does not exist, so
        // writing the copy fails.
        shadowOf(menu).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertEquals("ERROR al crear la copia de seguridad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
