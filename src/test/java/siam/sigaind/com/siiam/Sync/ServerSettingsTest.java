/*
 * Opens ConfiguracionesSistema from the login screen's options menu, saves the server address, and
 * backs up and restores sigaind.db. Each document picker is answered by hand with receiveResult.
 * The first test depends on its order: the copy is made before the users are deleted, so the
 * restore can bring them back. The second test restores from a file that does not exist and checks
 * that the rows stay and an error dialog shows.
 */
package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static siam.sigaind.com.siiam.Sync.SyncSteps.count;
import static siam.sigaind.com.siiam.Sync.SyncSteps.text;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import server.StandInServer;
import siam.sigaind.com.siiam.ConfiguracionesSistema;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Server setting, back-up and restore, from the login screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // Each test starts from a seeded database; only its file is needed, so the handle is
        // closed.
        Launch.seed().close();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savesTheServerBacksUpAndRestoresTheDatabase() throws Exception {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // the login screen's menu: any item opens the settings
        index.onOptionsItemSelected(new RoboMenuItem(R.id.menu_backup));
        ConfiguracionesSistema settings = Launch.next(index, ConfiguracionesSistema.class);

        ((EditText) settings.findViewById(R.id.txt_servidor)).setText(server.baseUrl());
        // Saving writes the typed address into configuraciones row 1.
        settings.findViewById(R.id.guardarClick).performClick();
        assertEquals(server.baseUrl(), text("SELECT servidor FROM configuraciones WHERE _id = 1"));
        // the setting reaches the server: its test service answers
        assertEquals("OK\n", siam.sigaind.com.siiam.Database.tablasSincronizar.testConexion(settings));

        // back-up: the picker hands back a new document
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sigaind_copia.db");
        // the screen's own options menu (the item is told by its title)
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(settings);
        // onCreateOptionsMenu fills the MenuBuilder with the screen's items, so findItem below
        // finds them by id.
        settings.onCreateOptionsMenu(menu);
        settings.onOptionsItemSelected(menu.findItem(R.id.menu_backup));
        // The backup item starts ACTION_CREATE_DOCUMENT for result; receiveResult answers it with
        // the cache file's uri.
        Intent create = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        shadowOf(settings).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        File db = RuntimeEnvironment.getApplication().getDatabasePath("sigaind.db");
        // The copy must equal the database file byte for byte.
        assertArrayEquals(Files.readAllBytes(db.toPath()), Files.readAllBytes(copy.toPath()));

        // a change after the back-up, then restore: the picker hands back the copy
        long users = count("SELECT COUNT(*) FROM usuarios");
        // Deleting every user after the backup makes the restore visible in the count.
        try (android.database.sqlite.SQLiteDatabase writable = SyncSteps.db()) {
            writable.execSQL("DELETE FROM usuarios");
        }
        assertEquals(0, count("SELECT COUNT(*) FROM usuarios"));
        settings.onOptionsItemSelected(menu.findItem(R.id.menu_restaurar));
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        // Restore reads the copy made above and puts it in place of the database.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        // The user count is back to its value at backup time.
        assertEquals(users, count("SELECT COUNT(*) FROM usuarios"));
        assertEquals("Base de datos restaurada", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aRestoreWhoseDocumentCannotBeOpenedKeepsTheDatabase() {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        index.onOptionsItemSelected(new RoboMenuItem(R.id.menu_backup));
        ConfiguracionesSistema settings = Launch.next(index, ConfiguracionesSistema.class);
        long users = count("SELECT COUNT(*) FROM usuarios");

        // the picker hands back a document that is no longer there
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sigaind_borrada.db");
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(settings);
        settings.onCreateOptionsMenu(menu);
        settings.onOptionsItemSelected(menu.findItem(R.id.menu_restaurar));
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The file was never created, so opening the document fails.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        // A failed restore leaves the users unchanged and shows the error dialog.
        assertEquals(users, count("SELECT COUNT(*) FROM usuarios"));
        assertEquals("ERROR al restaurar la Base de datos", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
