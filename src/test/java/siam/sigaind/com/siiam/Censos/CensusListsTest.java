/*
 * Drives the list variants of the pest census (CensoPlagasLista) and the mixed pest and disease
 * census (CensoMixtoListas) under Robolectric, with configuration 115 set to Lista. Each test
 * seeds the database through Launch and Sanidad, opens the entry screen from the menu, picks lot
 * LT, types a census number and moves on to the list screen. There it fills line, palm, pest or
 * disease and state counts and calls the save handlers directly. It then checks toasts, alerts and
 * the rows written, along with the records tab, the PDF, the photo upload and the GPS rule.
 */
package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Jobs 1 and 3 with configuration 115 = "Lista": the list variants of the pest and mixed censuses. */
@RunWith(RobolectricTestRunner.class)
public class CensusListsTest {

    /** The count field that the screen drew for a state of the picked pest or disease. */
    static EditText count(Activity screen, int layout, String estado) {
        // State count fields are tagged "0-" followed by the state id inside the given layout, so
        // "41" finds the count of state 41.
        return screen.findViewById(layout).findViewWithTag("0-" + estado);
    }

    /** Of the views given, those that lie in the content the screen gave the tab. */
    static String inTab(Activity screen, String tag, int... views) {
        // Finds the tab by its tag, takes the content view its spec names, and lists, in the order
        // given, the resource names of the views found inside it.
        android.widget.TabHost tabs = screen.findViewById(android.R.id.tabhost);
        android.view.View content = screen.findViewById(shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentViewId());
        java.util.List<String> found = new java.util.ArrayList<>();
        for (int view : views) {
            if (content.findViewById(view) != null) found.add(screen.getResources().getResourceEntryName(view));
        }
        return found.toString();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Opens the pest census entry screen, picks the lot, types the census number and reports, then
     * takes the list screen that was started.
     */
    static CensoPlagasLista openPestList(String censo) {
        CensoPlagaIni ini = Sanidad.open(R.id.menu_masPlagas, CensoPlagaIni.class);
        Sanidad.pick(ini.findViewById(R.id.autoLotes), "LT");
        type(ini, R.id.txtCenso, censo);
        ini.ReportarCensoClick(null);
        return Launch.next(ini, CensoPlagasLista.class);
    }

    /**
     * The same steps from the mixed census entry screen, ending on CensoMixtoListas.
     */
    static CensoMixtoListas openMixedList(String censo) {
        CensoMixtoIni ini = Sanidad.open(R.id.menu_masPlagasEnfermedades, CensoMixtoIni.class);
        Sanidad.pick(ini.findViewById(R.id.autoLotes), "LT");
        type(ini, R.id.txtCenso, censo);
        ini.ReportarCensoClick(null);
        return Launch.next(ini, CensoMixtoListas.class);
    }

    @Test
    public void aPalmCountedOnThePestListIsSavedAndItsPhotoReachesTheServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(101);
            Sanidad.masters(db);
            // Selects the list variant of the census screens.
            Sanidad.config(db, "115", "Lista");
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            Sanidad.device();
            CensoPlagasLista censo = openPestList("77");
            // the palm picked on the lot's map
            censo.verMapaPosicionamiento(null);
            // The map screen is asked for the lot through the extra lotId, 30 for lot LT.
            Intent mapa = shadowOf(censo).getNextStartedActivityForResult().intent;
            assertEquals(Activity_Mapa.class.getName() + "|30", mapa.getComponent().getClassName() + "|" + mapa.getStringExtra("lotId"));
            shadowOf(censo).receiveResult(mapa, Activity.RESULT_OK, new Intent().putExtra("linea", "5").putExtra("palma", "9"));
            Sanidad.select(censo.findViewById(R.id.spnPlaga), 0);
            // Counts 3 for state 41 of the pest at index 0.
            count(censo, R.id.linearLayout, "41").setText("3");
            censo.TomarFotoClick(null);
            Intent camara = shadowOf(censo).getNextStartedActivityForResult().intent;
            // Writes a photo at the path the screen chose before the camera result arrives.
            Sanidad.photo(censo.path);
            shadowOf(censo).receiveResult(camara, Activity.RESULT_OK, new Intent());
            censo.guardarPlagasCLick(null);

            assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
            String foto = censo.path.substring(censo.path.lastIndexOf('/') + 1);
            // The row keeps census number 77 and only the file name of the photo path, and sync
            // and eliminado start at 0.
            assertEquals("[77|30|5|9|12|4|41|3|9|" + foto + "|0|0]", Sanidad.rows("SELECT cplaConsecutivo, lotId, linea, palma, traId,"
                    + " plaId, eplId, cplaCantidad, hoja, nomFoto, sync, eliminado FROM CensoPlagas").toString());

            // Sincronizar sends the photo from the folder the camera wrote it to, then the row
            Sanidad.principal.findViewById(R.id.cardSyncronizar).performClick();
            Sanidad.waitUntil("the upload", () -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()));
            // The photo can reach the server after the upload toast, so it is waited for
            // separately.
            Sanidad.waitUntil("the photo", () -> !server.files().isEmpty());
            // The file lands under guardarImagenesSanidad, then the company id, then its own name,
            // and is not empty.
            assertEquals("[guardarImagenesSanidad/" + Launch.EMPRESA + "/" + foto + "]", server.files().keySet().toString());
            assertTrue(server.files().values().iterator().next().length > 0);
            // The uploaded row names the same photo file.
            assertEquals(foto, server.rows("CensoPlagas").get(0).get("nomFoto"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePestListRefusesAnEmptyPalmNoCountARepeatAndAnUnknownPalm() {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        Sanidad.config(db, "115", "Lista");
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 1, "lotId", 30, "linea", 5, "palma", 9, "estId", 1);
        db.close();
        Sanidad.device();
        CensoPlagasLista censo = openPestList("77");
        type(censo, R.id.txtLinea, "5");
        Sanidad.select(censo.findViewById(R.id.spnPlaga), 0);
        censo.guardarPlagasCLick(null);
        // With a line but no palm, the save is refused with this toast.
        assertEquals("Ingrese linea y palma", ShadowToast.getTextOfLatestToast());
        type(censo, R.id.txtPalma, "9");
        censo.guardarPlagasCLick(null);
        // Line and palm alone, with no state counted, save nothing.
        assertEquals("No hay datos para guardar.", ShadowToast.getTextOfLatestToast());
        count(censo, R.id.linearLayout, "41").setText("2");
        censo.guardarPlagasCLick(null);
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        // After the palm and count are typed again, the same pest, state and palm is refused as a
        // repeat and no second row appears.
        type(censo, R.id.txtPalma, "9");
        count(censo, R.id.linearLayout, "41").setText("2");
        censo.guardarPlagasCLick(null);
        assertTrue(ShadowToast.showedToast("Los datos de plaga y estado  ya han sido registrados anteriormente para esta Palma."));
        assertEquals(1, Sanidad.rows("SELECT _id FROM CensoPlagas").size());

        // configuration 188: only palms of the lot's georeferenced lines
        Sanidad.execute("INSERT INTO configCosecha(empId, idVariableConfig, valor) VALUES (?, '188', 'Si')", Launch.EMPRESA);
        type(censo, R.id.txtPalma, "12");
        censo.guardarPlagasCLick(null);
        assertEquals("La palma 12 de la línea 5 no existe en el lote LT-30",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, Sanidad.rows("SELECT _id FROM CensoPlagas").size());
    }

    @Test
    public void thePestListsTableEditsAnUnsentRecordDeletesItAndKeepsASentOneWithoutTheRights() {
        // Seeds module 100 beside 101, for the records table and its rights.
        SQLiteDatabase db = Launch.seed(101, 100);
        // module 100 (the records) without the right to delete
        db.execSQL("UPDATE permisos SET eliminar = 0 WHERE modId = 100");
        Sanidad.masters(db);
        Sanidad.config(db, "115", "Lista");
        // Record 1 is unsent (sync 0) and record 2 sent (sync 1), on palms 9 and 10.
        for (int i = 1; i <= 2; i++) {
            Sanidad.insert(db, "CensoPlagas", "_id", i, "cplaConsecutivo", 77, "cplaFecha", "2026-12-16 09:00:00", "lotId", 30, "linea", 5,
                    "palma", 8 + i, "traId", Launch.TRABAJADOR, "plaId", 4, "eplId", 41, "cplaCantidad", 2, "hoja", "9",
                    "cplaObservacion", "", "sync", i - 1, "eliminado", 0, "instar", 0, "parasitada", 0, "muerta", 0);
        }
        db.close();
        Sanidad.device();
        CensoPlagasLista censo = openPestList("77");
        ((android.widget.TabHost) censo.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        android.widget.TableLayout tabla = censo.findViewById(R.id.tabla);
        // Three children for two records; the checks below show child 1 is record 1 and child 2 is
        // record 2.
        assertEquals(3, tabla.getChildCount());

        tabla.getChildAt(1).performLongClick();
        // The positive button of the long-press alert leads to the edit dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Sanidad.idle();
        android.app.Dialog editar = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) editar.findViewById(R.id.txtCantidadIns)).setText("6");
        ((EditText) editar.findViewById(R.id.txtObservacioDD)).setText("hojas amarillas");
        editar.findViewById(R.id.btnEditarRegistroD).performClick();
        // Editing keeps the record unsent, stores the new count and observation, and writes the
        // worker id to usuUpdate.
        assertEquals("Se modificó el registro con éxito.", ShadowToast.getTextOfLatestToast());
        assertEquals("[5|9|4|41|6|9|hojas amarillas|0|12]", Sanidad.rows("SELECT linea, palma, plaId, eplId, cplaCantidad, hoja,"
                + " cplaObservacion, sync, usuUpdate FROM CensoPlagas WHERE _id = 1").toString());

        // a sent record needs the rights to update and delete of module 100
        tabla.getChildAt(2).performLongClick();
        // Long pressing the sent record gives only this refusal.
        assertEquals("No tienes permisos para modificar el registro", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tabla.getChildAt(1).performLongClick();
        // The negative button of the same alert leads to deletion, which is then confirmed with
        // the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Sanidad.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Sanidad.idle();
        // Record 1 is marked eliminado 1 and left unsent while record 2 is untouched, so deletion
        // marks rows rather than removing them.
        assertEquals("[1|1|0, 2|0|1]", Sanidad.rows("SELECT _id, eliminado, sync FROM CensoPlagas ORDER BY _id").toString());
        // The deleted record's row leaves the table.
        assertEquals(2, tabla.getChildCount());
    }

    @Test
    public void aPestAndADiseaseAreSavedOnTheMixedLists() {
        // Module 102 is seeded beside 101 for the disease part.
        SQLiteDatabase db = Launch.seed(101, 102);
        Sanidad.masters(db);
        Sanidad.config(db, "115", "Lista");
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 1, "lotId", 30, "linea", 5, "palma", 10, "estId", 1);
        db.close();
        Sanidad.device();
        CensoMixtoListas censo = openMixedList("66");

        // the palm picked on the map fills the pest's and the disease's line and palm
        censo.verMapaPosicionamiento(null);
        Intent mapa = shadowOf(censo).getNextStartedActivityForResult().intent;
        assertEquals(Activity_Mapa.class.getName() + "|30", mapa.getComponent().getClassName() + "|" + mapa.getStringExtra("lotId"));
        shadowOf(censo).receiveResult(mapa, Activity.RESULT_OK, new Intent().putExtra("linea", "5").putExtra("palma", "10"));
        // each tab the screen builds holds the fields of its own part
        int[] campos = {R.id.Rcmxtplg, R.id.guardarPlagasCLick, R.id.Rcmxtenfr, R.id.guardarCensoEnfermedadClick, R.id.imgbtn_pdf, R.id.listaInforme};
        // Each tab holds only its own views: the pest fields, the disease fields, then the PDF
        // button and the records list.
        assertEquals("[Rcmxtplg, guardarPlagasCLick] [Rcmxtenfr, guardarCensoEnfermedadClick] [imgbtn_pdf, listaInforme]",
                inTab(censo, "mitab1", campos) + " " + inTab(censo, "mitab2", campos) + " " + inTab(censo, "mitab3", campos));
        Sanidad.select(censo.findViewById(R.id.Rcmxtplg), 1);
        // Counts 4 for state 41 of the pest at index 1.
        count(censo, R.id.linearLayout, "41").setText("4");
        censo.guardarPlagasCLick(null);
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());

        Sanidad.select(censo.findViewById(R.id.Rcmxtenfr), 1);
        Sanidad.select(censo.findViewById(R.id.Rcmxtet), 1);
        // This disease is saved without a count, so cantidad is 0.
        censo.guardarCensoEnfermedadClick(null);
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());

        assertEquals("[66|30|5|10|12|4|41|4|0|0]", Sanidad.rows("SELECT cplaConsecutivo, lotId, linea, palma, traId, plaId, eplId,"
                + " cplaCantidad, hoja, sync FROM CensoPlagas").toString());
        assertEquals("[66|30|5|10|12|6|61|0|0]", Sanidad.rows("SELECT consecutivo, lotId, linea, palma, traId, enfId, eenId,"
                + " cantidad, sync FROM CensoEnfermedad").toString());

        // the disease census's PDF
        censo.findViewById(R.id.imgbtn_pdf).performClick();
        // The negative button of the PDF alert writes the file, which is checked by name prefix
        // and non-zero size in the PDF_SIGAIND folder.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Sanidad.idle();
        java.io.File[] pdfs = siam.sigaind.com.siiam.General.pdfCreate.getRuta("PDF_SIGAIND").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().startsWith("CENSO_DE_ENFERMEDADES_") && pdfs[0].length() > 0);

        // the records tab lists both; a long press deletes the disease record from its own table
        ((android.widget.TabHost) censo.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        android.widget.ListView registros = censo.findViewById(R.id.listaInforme);
        assertEquals(2, registros.getAdapter().getCount());
        // Calls the long-press listener directly for position 1, which the checks show to be the
        // disease record.
        registros.getOnItemLongClickListener().onItemLongClick(registros, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Sanidad.idle();
        // The disease record is marked deleted with sync 0 while the pest record stays.
        assertEquals("[1|0]", Sanidad.rows("SELECT eliminado, sync FROM CensoEnfermedad").toString());
        assertEquals("[0]", Sanidad.rows("SELECT eliminado FROM CensoPlagas").toString());
    }

    @Test
    public void theMixedListsCheckStateAndPalmCountDiseaseStatesAndNeedTheDeviceGps() {
        SQLiteDatabase db = Launch.seed(101, 102);
        Sanidad.masters(db);
        Sanidad.config(db, "115", "Lista");
        // Disease 8 has censarCatidad 1 and two states, 81 and 82, so each of its states gets a
        // count field.
        Sanidad.insert(db, "Enfermedades", "_id", 8, "enfCodigo", "AR", "enfNombre", "Anillo rojo", "estId", 1, "prioridad", 1, "censarCatidad", 1);
        Sanidad.insert(db, "EstadoEnfermedad", "_id", 81, "enfId", 8, "eenNombre", "Leve", "eenSigla", "LV", "estId", 1, "prioridad", 1);
        Sanidad.insert(db, "EstadoEnfermedad", "_id", 82, "enfId", 8, "eenNombre", "Severo", "eenSigla", "SV", "estId", 1, "prioridad", 2);
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 1, "lotId", 30, "linea", 5, "palma", 10, "estId", 1);
        db.close();
        Sanidad.device();
        CensoMixtoListas censo = openMixedList("66");

        // a disease counted by state: no state chosen, a palm not in the lot, then one row a state counted
        type(censo, R.id.Rcmxtlne2, "5");
        type(censo, R.id.Rcmxtpme2, "10");
        Sanidad.select(censo.findViewById(R.id.Rcmxtenfr), 2);
        censo.guardarCensoEnfermedadClick(null);
        // Without a state, the disease save stops at this toast.
        assertEquals("Ingrese linea, palma, enfermedad y estado ", ShadowToast.getTextOfLatestToast());
        Sanidad.select(censo.findViewById(R.id.Rcmxtet), 1);
        type(censo, R.id.Rcmxtpme2, "11");
        censo.guardarCensoEnfermedadClick(null);
        // Palm 11 is not among the lot's palms, so the disease is refused.
        assertEquals("La palma digitada no existe o esta erradicada", ShadowToast.getTextOfLatestToast());
        Sanidad.select(censo.findViewById(R.id.Rcmxtenfr), 1);
        type(censo, R.id.Rcmxtpme2, "10");
        // Counts 3 for state 82 only; the single row written holds disease 8, state 82 and that
        // count.
        count(censo, R.id.linearLayoutEstado, "82").setText("3");
        censo.guardarCensoEnfermedadClick(null);
        assertEquals("[8|82|3]", Sanidad.rows("SELECT enfId, eenId, cantidad FROM CensoEnfermedad").toString());

        // the user works with GPS and the device's GPS is off: no pest saved
        Sanidad.execute("UPDATE usuarios SET activoGPS = 1 WHERE traId = ?", Launch.TRABAJADOR);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow location manager reports the GPS provider as off.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        type(censo, R.id.Rcmxtlne, "5");
        type(censo, R.id.Rcmxtpme, "9");
        Sanidad.select(censo.findViewById(R.id.Rcmxtplg), 1);
        count(censo, R.id.linearLayout, "41").setText("4");
        censo.guardarPlagasCLick(null);
        // With the user's activoGPS set and the device GPS off, the pest save is refused and no
        // row is written.
        assertEquals("Para guardar debe habilidar el gps del equipo.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Sanidad.rows("SELECT _id FROM CensoPlagas").size());
    }
}
