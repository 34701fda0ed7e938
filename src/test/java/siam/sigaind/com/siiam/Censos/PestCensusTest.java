/*
 * Robolectric tests of the pest census and its report, run against the app's own local database.
 * Each test seeds masters through Sanidad, closes that connection and calls Sanidad.device before
 * any screen opens. The test then drives the screens by calling their click handlers or performing
 * clicks, and checks toasts, dialogs, rows read back with SQL, the PDF file or the rows a test
 * server received. openCensus is the shared path from the plant-health card through the start
 * screen to the census form, and InfCensoPlagasScreen reads the report table.
 */
package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 1: a pest census of a palm, with its photo. */
@RunWith(RobolectricTestRunner.class)
public class PestCensusTest {

    /**
     * Picks the first lot suggested for "LT", types the census number and returns the census
     * screen that the report button starts. Callers must already have seeded the masters and
     * called Sanidad.device, since the lot suggestions come from the database.
     */
    static CensoPlagas openCensus(String censo) {
        CensoPlagaIni ini = Sanidad.open(R.id.menu_masPlagas, CensoPlagaIni.class);
        Sanidad.pick(ini.findViewById(R.id.autoLotes), "LT");
        ((EditText) ini.findViewById(R.id.txtCenso)).setText(censo);
        ini.ReportarCensoClick(null);
        return Launch.next(ini, CensoPlagas.class);
    }

    @Test
    public void aPalmWithItsPestStateCountAndPhotoIsSaved() throws Exception {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        db.close();
        Sanidad.device();
        CensoPlagas censo = openCensus("77");

        ((EditText) censo.findViewById(R.id.txtLinea)).setText("5");
        ((EditText) censo.findViewById(R.id.txtPalma)).setText("9");
        Sanidad.select(censo.findViewById(R.id.cmbPlaga), 1);
        Sanidad.select(censo.findViewById(R.id.cmbEstadoPlaga), 1);
        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("3");
        // The photo button starts the camera for a result; the intent is checked to be an image
        // capture.
        censo.TomarFotoClick(null);
        Intent camara = shadowOf(censo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        // The test writes an 8×8 JPEG at censo.path, the file the screen asked the camera for, and
        // then returns RESULT_OK as the camera app would.
        Sanidad.photo(censo.path);
        shadowOf(censo).receiveResult(camara, Activity.RESULT_OK, new Intent());
        censo.guardarPlagasCLick(null);

        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        assertEquals("[77|30|5|9|12|4|41|3|0|0]", Sanidad.rows("SELECT cplaConsecutivo, lotId, linea, palma, traId, plaId, eplId,"
                + " cplaCantidad, sync, eliminado FROM CensoPlagas").toString());
        String foto = Sanidad.rows("SELECT nomFoto FROM CensoPlagas").get(0);
        // nomFoto keeps only the file name; joined to the IMG_CENSOS_SIAM folder from getRuta, it
        // must give back the exact path the camera was told to write.
        assertEquals(censo.path, CensoPlagas.getRuta("IMG_CENSOS_SIAM") + "/" + foto);

        // the census's PDF, written with OpenPDF in Documents/PDF_SIGAIND
        censo.findViewById(R.id.btnPdfLish).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper work of the dialog's positive button so that its toast is
        // shown before it is read.
        Sanidad.idle();
        assertEquals("Se creo el pdf correctamente", ShadowToast.getTextOfLatestToast());
        java.io.File[] pdfs = siam.sigaind.com.siiam.General.pdfCreate.getRuta("PDF_SIGAIND").listFiles();
        // One file in PDF_SIGAIND: reading four bytes as ISO-8859-1 maps each byte to one
        // character, so the check compares the raw PDF signature.
        assertEquals(1, pdfs.length);
        byte[] bytes = java.nio.file.Files.readAllBytes(pdfs[0].toPath());
        assertEquals("%PDF", new String(bytes, 0, 4, "ISO-8859-1"));
        assertTrue(pdfs[0].getName().startsWith("CENSO_DE_PLAGAS_"));
    }

    @Test
    public void anEditOfThePestKeepsThePalmAndTheNextRecordTakesThePestTheFormShows() {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        // A second pest, Strategus, and its state Adulto give the edit dialog a different pest to
        // pick.
        Sanidad.insert(db, "Plaga", "_id", 5, "plaNombre", "Strategus", "plaSigla", "STR", "estId", 1, "prioridad", 3);
        Sanidad.insert(db, "EstadoPlaga", "_id", 51, "plaId", 5, "eplNombre", "Adulto", "eplSiglas", "A", "estId", 1, "prioridad", 2);
        db.close();
        Sanidad.device();
        CensoPlagas censo = openCensus("77");
        ((EditText) censo.findViewById(R.id.txtLinea)).setText("5");
        ((EditText) censo.findViewById(R.id.txtPalma)).setText("9");
        Sanidad.select(censo.findViewById(R.id.cmbPlaga), 1);
        Sanidad.select(censo.findViewById(R.id.cmbEstadoPlaga), 1);
        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("3");
        // Saves palm 9 with pest 4 and state 41 as the record to be edited.
        censo.guardarPlagasCLick(null);

        // the records tab: only the pest of the saved palm is changed
        ((android.widget.TabHost) censo.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ((android.widget.TableLayout) censo.findViewById(R.id.tablaCPlagas)).getChildAt(1).performLongClick();
        // The long click on the table row at index 1 raises an alert; its positive button leads,
        // once the looper idles, to the edit dialog read next.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Sanidad.idle();
        android.app.Dialog editar = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Sanidad.select(editar.findViewById(R.id.cmbPlaga), 1);
        editar.findViewById(R.id.btnActualizar).performClick();
        Sanidad.idle();
        assertEquals("Se modificó el registro con éxito.", ShadowToast.getTextOfLatestToast());
        // After the edit, the row has pest 5 and state 51, while census, lot, line, palm and count
        // are unchanged.
        assertEquals("[77|30|5|9|5|51|3]", Sanidad.rows("SELECT cplaConsecutivo, lotId, linea, palma, plaId, eplId, cplaCantidad"
                + " FROM CensoPlagas").toString());

        // the census form still shows its own pest and state
        ((android.widget.TabHost) censo.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        ((EditText) censo.findViewById(R.id.txtPalma)).setText("10");
        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("2");
        censo.guardarPlagasCLick(null);
        // Palm 10 is saved with pest 4 and state 41, so the pick in the edit dialog did not change
        // the form's own spinners.
        assertEquals("[10|4|41|2]", Sanidad.rows("SELECT palma, plaId, eplId, cplaCantidad FROM CensoPlagas WHERE palma = 10").toString());
    }

    @Test
    public void theSyncCardHandsTheSavedCensusToTheServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(101);
            Sanidad.masters(db);
            // Row 1 of configuraciones is pointed at the test server's base URL before any screen
            // reads it.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            Sanidad.device();
            CensoPlagas censo = openCensus("77");
            ((EditText) censo.findViewById(R.id.txtLinea)).setText("5");
            ((EditText) censo.findViewById(R.id.txtPalma)).setText("9");
            Sanidad.select(censo.findViewById(R.id.cmbPlaga), 1);
            Sanidad.select(censo.findViewById(R.id.cmbEstadoPlaga), 1);
            ((EditText) censo.findViewById(R.id.txtCantidad)).setText("3");
            censo.guardarPlagasCLick(null);

            Sanidad.principal.findViewById(R.id.cardSyncronizar).performClick();
            // The sync runs off the main thread, so the helper idles the looper and polls the
            // toast for up to 60 seconds.
            Sanidad.waitUntil("the upload", () -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, server.rows("CensoPlagas").size());
            java.util.Map<String, Object> fila = server.rows("CensoPlagas").get(0);
            assertEquals("77|5|9|4|41", fila.get("cplaConsecutivo") + "|" + fila.get("linea") + "|" + fila.get("palma")
                    + "|" + fila.get("plaId") + "|" + fila.get("eplId"));
            // Once uploaded, the local row is marked sync 1.
            assertEquals("[1]", Sanidad.rows("SELECT sync FROM CensoPlagas").toString());
        } finally {
            // Stopped in finally so that the server is shut down even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void theCensusChecksItsEntriesBeforeSaving() {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 1, "lotId", 30, "linea", 5, "palma", 9, "estId", 1);
        db.close();
        Sanidad.device();
        CensoPlagaIni ini = Sanidad.open(R.id.menu_masPlagas, CensoPlagaIni.class);
        ((EditText) ini.findViewById(R.id.txtCenso)).setText("");
        ini.ReportarCensoClick(null);
        assertEquals("Ingrese primero un numero de censo ", ShadowToast.getTextOfLatestToast());
        ((EditText) ini.findViewById(R.id.txtCenso)).setText("77");
        ini.ReportarCensoClick(null);
        assertEquals("Seleccione primero un lote ", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts the census screen.
        assertNull(shadowOf(ini).getNextStartedActivity());

        CensoPlagas censo = openCensus("77");
        // The camera is refused until both line and palm are typed.
        censo.TomarFotoClick(null);
        assertEquals("Ingrese número de linea y palma ", ShadowToast.getTextOfLatestToast());
        ((EditText) censo.findViewById(R.id.txtLinea)).setText("5");
        ((EditText) censo.findViewById(R.id.txtPalma)).setText("9");
        Sanidad.select(censo.findViewById(R.id.cmbPlaga), 1);
        censo.guardarPlagasCLick(null);
        // A pest alone is not enough; the state and the count are also needed before saving.
        assertEquals("Ingrese linea palma, cantidad y estado", ShadowToast.getTextOfLatestToast());
        Sanidad.select(censo.findViewById(R.id.cmbEstadoPlaga), 1);
        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("2");
        // The first save with count 2 is stored; the same palm, pest and state entered again are
        // refused as a duplicate, leaving one row.
        censo.guardarPlagasCLick(null);
        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("2");
        censo.guardarPlagasCLick(null);
        assertEquals("Los datos de plaga, estado, hoja, instar, parasitada y muerta ya han sido registrados anteriormente para esta Palma.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, Sanidad.rows("SELECT _id FROM CensoPlagas").size());

        // tracking on: no save without the user's GPS switched on
        db = new siam.sigaind.com.siiam.Database.DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The tracking flags are changed through a new connection, and the next save, for palm 10,
        // picks them up: with seguimiento 1 and activoGPS 0, an alert refuses it and no row is
        // added.
        db.execSQL("UPDATE usuarios SET seguimiento = 1, activoGPS = 0 WHERE traId = ?", new Object[]{Launch.TRABAJADOR});
        ((EditText) censo.findViewById(R.id.txtPalma)).setText("10");
        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("2");
        censo.guardarPlagasCLick(null);
        assertEquals("No puede guardar el registro porque no tiene el GPS activo",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, Sanidad.rows("SELECT _id FROM CensoPlagas").size());
    }

    @Test
    public void listsAsConfiguredAndRefusedWithoutItsPermission() {
        // Seeded with 102 instead of 101, and with configuration variable 115 set to Lista.
        SQLiteDatabase db = Launch.seed(102);
        Sanidad.masters(db);
        Sanidad.config(db, "115", "Lista");
        db.close();
        siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu menu = Sanidad.menu();
        menu.findViewById(R.id.menu_masPlagas).performClick();
        // Sanidad.started skips intents without a component, so null means no screen was opened
        // for the pest card, only the permission toast.
        assertNull(Sanidad.started(menu));
        assertEquals("No tiene permisos sobre este modulo ", ShadowToast.getTextOfLatestToast());
        // the mixed census takes either permission
        menu.findViewById(R.id.menu_masPlagasEnfermedades).performClick();
        CensoMixtoIni mixto = Launch.next(menu, CensoMixtoIni.class);
        Sanidad.pick(mixto.findViewById(R.id.autoLotes), "LT");
        mixto.ReportarCensoClick(null);
        // The mixed census accepts this permission, and with 115 set to Lista its report button
        // opens CensoMixtoListas.
        assertEquals(CensoMixtoListas.class.getName(), shadowOf(mixto).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReportListsTheDaysRecordsAndFiltersByCensus() {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        String hoy = siam.sigaind.com.siiam.General.Util.fechaActualSinHora();
        // Three records dated today: palms 9 and 10 in census 77 and palm 11 in census 78, with
        // only the first marked as synced.
        for (int i = 0; i < 3; i++) {
            Sanidad.insert(db, "CensoPlagas", "cplaConsecutivo", i < 2 ? 77 : 78, "cplaFecha", hoy + " 09:00:00", "lotId", 30, "linea", 5,
                    "palma", 9 + i, "traId", Launch.TRABAJADOR, "plaId", 4, "eplId", 41, "cplaCantidad", 2, "hoja", "0",
                    "cplaObservacion", "", "sync", i == 0 ? 1 : 0, "eliminado", 0);
        }
        db.close();
        InfCensoPlagasScreen informe = new InfCensoPlagasScreen(Sanidad.open(R.id.menu_masInformePlagas, siam.sigaind.com.siiam.Informes.InfCensoPlagas.class));
        // The table has one more row than the records it lists, so 4 rows for 3 records; row 1
        // shows palm 9, with Si for its sync.
        assertEquals(4, informe.rows());
        assertEquals(hoy + "|77|LT-30|5|9|Sagalassa|Larva|2|0||Si", informe.row(1));

        informe.screen.findViewById(R.id.FiltroCick).performClick();
        siam.sigaind.com.siiam.Filtros.FiltroCensos filtro = Launch.next(informe.screen, siam.sigaind.com.siiam.Filtros.FiltroCensos.class);
        Sanidad.select(filtro.findViewById(R.id.spCenso), 1);
        Sanidad.select(filtro.findViewById(R.id.spLote), 1);
        filtro.findViewById(R.id.aceptarCLick).performClick();
        Intent pedido = shadowOf(informe.screen).getNextStartedActivityForResult().intent;
        // The filter's result code and intent are handed to the report by hand, since the shadow
        // does not deliver them itself.
        shadowOf(informe.screen).receiveResult(pedido, shadowOf(filtro).getResultCode(), shadowOf(filtro).getResultIntent());
        assertEquals(2, informe.rows());
        // Census 78 at spinner position 1 and the lot leave only palm 11, shown with No since it
        // was never synced.
        assertEquals(hoy + "|78|LT-30|5|11|Sagalassa|Larva|2|0||No", informe.row(1));
    }

    /** The table of the report, read cell by cell. */
    static final class InfCensoPlagasScreen {
        final Activity screen;
        InfCensoPlagasScreen(Activity screen) { this.screen = screen; }
        android.widget.TableLayout table() { return screen.findViewById(R.id.tabla); }
        int rows() { return table().getChildCount(); }
        /**
         * Joins the texts of every cell in table row i with "|", with no separator before the
         * first cell; i counts the same children as rows().
         */
        String row(int i) {
            android.widget.TableRow fila = (android.widget.TableRow) table().getChildAt(i);
            StringBuilder out = new StringBuilder();
            for (int c = 0; c < fila.getChildCount(); c++) {
                out.append(c == 0 ? "" : "|").append(((android.widget.TextView) fila.getChildAt(c)).getText());
            }
            return out.toString();
        }
    }
}
