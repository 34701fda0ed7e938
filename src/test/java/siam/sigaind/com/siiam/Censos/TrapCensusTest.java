package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import server.StandInServer;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Mapas.MapaTrampas;
import siam.sigaind.com.siiam.R;

/** Job 4: a Rhynchophorus trap census, the trap picked on the trap map, uploaded by the sync card. */
@RunWith(RobolectricTestRunner.class)
public class TrapCensusTest {

    @Test
    public void theTrapPickedOnTheMapGetsItsCountAndTheSyncCardUploadsIt() throws Exception {
        // The server starts before seeding so that its base URL can be written into
        // configuraciones row 1, which is where the upload below has to be sent.
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(104);
            Sanidad.masters(db);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            Sanidad.insert(db, "TrampaRhynchop", "_id", 51, "codTampa", "TR1", "lat", "4.1", "lon", "-73.6", "lotId", 30);
            // This second trap stores its latitude with a decimal comma and a trailing space, yet
            // its marker must still sit at 4.2.
            Sanidad.insert(db, "TrampaRhynchop", "_id", 52, "codTampa", "TR2", "lat", "4,2 ", "lon", "-73.5", "lotId", 30);
            db.close();
            // The database is closed before any screen opens, so the screens read the seeded rows
            // rather than a connection held open by the test.
            CensoRhynchop censo = census();

            // the trap map shows the traps as markers; a tap on the second and "Aceptar" hand it back
            censo.initMapaClick(null);
            // Opening the map must start MapaTrampas; Launch.next gives back that started activity
            // so the test can work on it.
            MapaTrampas mapa = Launch.next(censo, MapaTrampas.class);
            GoogleMap map = map(mapa);
            assertEquals(2, map.getMarkers().size());
            // Markers follow the order the traps were read, so index 1 is TR2 (_id 52).
            Marker trampa = map.getMarkers().get(1);
            assertEquals(4.2, trampa.getPosition().latitude, 1e-9);
            map.performMarkerClick(trampa);
            AlertDialog elegir = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Seleccionó la trampa TR2", shadowOf(elegir).getMessage().toString());
            // Pressing the positive button of the confirmation that names TR2 is what makes the
            // map finish with a result.
            elegir.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Sanidad.idle();
            assertEquals(Activity.RESULT_OK, shadowOf(mapa).getResultCode());
            // Robolectric does not pass a finished activity's result to its caller by itself, so
            // the map's result code and intent are handed to the census by hand.
            shadowOf(censo).receiveResult(mapa.getIntent(), shadowOf(mapa).getResultCode(), shadowOf(mapa).getResultIntent());
            Sanidad.idle();
            ((EditText) censo.findViewById(R.id.txtNumeroMachos)).setText("3");
            ((EditText) censo.findViewById(R.id.txtNumeroHembras)).setText("5");
            // Clicking the checkbox turns crhyCambioFeromona into 1; the two maintenance columns
            // are never touched and stay 0 in the saved row.
            censo.findViewById(R.id.chkCambioFeromona).performClick();
            censo.guardarCensoCLick(null);

            assertEquals("Se inserto el registros con exito", ShadowToast.getTextOfLatestToast());
            // 99 is the census number typed in census(), 52 is the trap picked on the map, and 3
            // and 5 are the typed counts.
            assertEquals("[99|12|52|3|5|0|0|1|1]", Sanidad.rows("SELECT crhyConsecutivo, traId, idTrampaRhyncho, crhyNumeroMachos,"
                    + " crhyNumeroHembras, crhyMttoCebo, crhyMttoTrampa, crhyCambioFeromona, ronda FROM CensoRhynchophorus").toString());

            Sanidad.principal.findViewById(R.id.cardSyncronizar).performClick();
            // The sync's end toast is polled because the upload does not finish within the click
            // itself.
            Sanidad.waitUntil("the upload", () -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, server.rows("CensoRhynchophorus").size());
            java.util.Map<String, Object> fila = server.rows("CensoRhynchophorus").get(0);
            // The uploaded row carries the same consecutivo, trap, counts and pheromone flag as
            // the local one.
            assertEquals("99|52|3|5|1", fila.get("crhyConsecutivo") + "|" + fila.get("idTrampaRhyncho") + "|" + fila.get("crhyNumeroMachos")
                    + "|" + fila.get("crhyNumeroHembras") + "|" + fila.get("crhyCambioFeromona"));
            // After the upload the only local row holds the crhyId that the server stored, so both
            // sides end up with one shared id.
            assertEquals("[" + fila.get("crhyId") + "]", Sanidad.rows("SELECT crhyId FROM CensoRhynchophorus").toString());
        } finally {
            // The server is stopped in finally so a failed assertion does not leave it running.
            server.stop();
        }
    }

    /** A trap saved without coordinates is left off the trap map; the traps read after it are still shown. */
    @Test
    public void trapsAfterOneWithoutCoordinatesStillShowOnTheMap() {
        SQLiteDatabase db = Launch.seed(104);
        Sanidad.masters(db);
        // TR0 has no lat or lon and is read first, so a trap without coordinates comes before one
        // that has them.
        Sanidad.insert(db, "TrampaRhynchop", "_id", 50, "codTampa", "TR0", "lotId", 30);
        Sanidad.insert(db, "TrampaRhynchop", "_id", 51, "codTampa", "TR1", "lat", "4.1", "lon", "-73.6", "lotId", 30);
        db.close();
        CensoRhynchop censo = census();
        censo.initMapaClick(null);
        GoogleMap map = map(Launch.next(censo, MapaTrampas.class));
        // Only TR1 becomes a marker; TR0 is left out without hiding the trap read after it.
        assertEquals(1, map.getMarkers().size());
        assertEquals(4.1, map.getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    /** Census 99 opened from the menu. */
    private static CensoRhynchop census() {
        Sanidad.device();
        // The census entry screen is opened through the menu item, in the same way a user reaches
        // it.
        CensoRhynchopIni ini = Sanidad.open(R.id.menu_masRhyn, CensoRhynchopIni.class);
        ((EditText) ini.findViewById(R.id.NumCenso)).setText("99");
        // With "99" in NumCenso, the report button opens CensoRhynchop, which the next line picks
        // up.
        ini.ReportarCensoClick(null);
        return Launch.next(ini, CensoRhynchop.class);
    }

    private static GoogleMap map(MapaTrampas mapa) {
        // A one-slot array holds the map because the lambda cannot assign to a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapa.getSupportFragmentManager().findFragmentById(R.id.fragment)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers its callback through the main looper; idling runs it so map[0] is
        // set before it is returned.
        Sanidad.idle();
        return map[0];
    }

    @Test
    public void countsAreRequiredAndALotNarrowsTheTraps() {
        SQLiteDatabase db = Launch.seed(104);
        Sanidad.masters(db);
        // Lot 31 is added next to the seeded masters so that a second lot can narrow the trap
        // list.
        Sanidad.insert(db, "Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1, "tipocultivo", "1");
        Sanidad.insert(db, "TrampaRhynchop", "_id", 51, "codTampa", "TR-1", "lotId", 30);
        Sanidad.insert(db, "TrampaRhynchop", "_id", 53, "codTampa", "TR-3", "lotId", 31);
        db.close();
        Sanidad.device();
        CensoRhynchopIni ini = Sanidad.open(R.id.menu_masRhyn, CensoRhynchopIni.class);
        ((EditText) ini.findViewById(R.id.NumCenso)).setText("");
        ini.ReportarCensoClick(null);
        // A blank census number is refused with a toast, and the census screen is not opened.
        assertEquals("Ingrese primero un numero de censo ", ShadowToast.getTextOfLatestToast());
        ((EditText) ini.findViewById(R.id.NumCenso)).setText("99");
        ini.ReportarCensoClick(null);
        CensoRhynchop censo = Launch.next(ini, CensoRhynchop.class);

        android.widget.Spinner trampas = censo.findViewById(R.id.cmbTrampa);
        // Before any lot is picked, both traps are listed (TR-1 on lot 30, TR-3 on lot 31).
        assertEquals(2, trampas.getCount());
        Sanidad.pick(censo.findViewById(R.id.cmblot), "31");
        // Picking lot 31 leaves only TR-3 in the trap spinner.
        assertEquals(1, trampas.getCount());
        Sanidad.select(trampas, 0);
        ((EditText) censo.findViewById(R.id.txtNumeroMachos)).setText("1");
        // Only males are filled in here, so the save is refused with the toast asking for the trap
        // and both counts.
        censo.guardarCensoCLick(null);
        assertEquals("Ingrese numero de trampa y cantidad de machos y hembras ", ShadowToast.getTextOfLatestToast());
        ((EditText) censo.findViewById(R.id.txtNumeroHembras)).setText("0");
        // A female count of 0 counts as filled, so this save goes through and stores trap 53 with
        // 1 and 0.
        censo.guardarCensoCLick(null);
        assertEquals("[53|1|0]", Sanidad.rows("SELECT idTrampaRhyncho, crhyNumeroMachos, crhyNumeroHembras FROM CensoRhynchophorus").toString());
    }
}
