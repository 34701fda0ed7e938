/*
 * Robolectric tests of the disease census screen, reached through `open`, which picks a lot and
 * census 88 on CensoEnfermedadIni. Each test fills line, palm, disease and state, calls
 * guardarCensoClick directly, and checks the toast and the stored rows. One runs the sync card
 * against a StandInServer, one binds GPSTracker and feeds it a fix, and one walks through each
 * refusal before reading the disease report.
 */
package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 2: a disease census of a palm, uploaded by the sync card. */
@RunWith(RobolectricTestRunner.class)
public class DiseaseCensusTest {

    static CensoEnfermedad open() {
        // Every test enters census number 88, which reappears as consecutivo in the asserted rows.
        CensoEnfermedadIni ini = Sanidad.open(R.id.menu_masEnfermedades, CensoEnfermedadIni.class);
        Sanidad.pick(ini.findViewById(R.id.autoLotes), "LT");
        ((EditText) ini.findViewById(R.id.txtCensoEnfermedad)).setText("88");
        // Called with a null view, as the button handler would be. Launch.next then returns the
        // CensoEnfermedad screen it started.
        ini.ReportarCensoClick(null);
        return Launch.next(ini, CensoEnfermedad.class);
    }

    @Test
    public void aPalmWithItsDiseaseAndStateIsSavedAndTheSyncCardUploadsIt() throws Exception {
        // Port 0 lets the server take a free port. Its baseUrl is written into configuraciones row
        // 1 so the sync targets it, and finally stops it even when an assertion fails.
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(102);
            Sanidad.masters(db);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            Sanidad.device();
            CensoEnfermedad censo = open();

            ((EditText) censo.findViewById(R.id.txtlinea)).setText("2");
            ((EditText) censo.findViewById(R.id.txtpalma)).setText("4");
            Sanidad.select(censo.findViewById(R.id.cmbEnfermedades), 1);
            Sanidad.select(censo.findViewById(R.id.cmbEstado), 1);
            ((EditText) censo.findViewById(R.id.txtobservacion)).setText("hoja 'seca'");
            censo.guardarCensoClick(null);

            assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
            // The new row starts with cantidad 0 and sync 0. The quotes in the observation are
            // stored as typed.
            assertEquals("[88|30|2|4|12|6|61|hoja 'seca'|0|0|0]", Sanidad.rows("SELECT consecutivo, lotId, linea, palma, traId, enfId, eenId,"
                    + " cenObservacion, cantidad, sync, eliminado FROM CensoEnfermedad").toString());

            Sanidad.principal.findViewById(R.id.cardSyncronizar).performClick();
            // Polls until the sync's closing toast appears, since the upload finishes after the
            // click returns.
            Sanidad.waitUntil("the upload", () -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, server.rows("CensoEnfermedad").size());
            java.util.Map<String, Object> fila = server.rows("CensoEnfermedad").get(0);
            assertEquals("88|2|4|6|61|hoja 'seca'", fila.get("consecutivo") + "|" + fila.get("linea") + "|" + fila.get("palma")
                    + "|" + fila.get("enfId") + "|" + fila.get("eenId") + "|" + fila.get("cenObservacion"));
            // After upload, the local row holds the cenId the server assigned and sync becomes 1.
            assertEquals("[" + fila.get("cenId") + "|1]", Sanidad.rows("SELECT cenId, sync FROM CensoEnfermedad").toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDiseaseThatIsCountedIsSavedOnlyWithItsQuantity() {
        SQLiteDatabase db = Launch.seed(102);
        Sanidad.masters(db);
        // Marking disease 6 as counted makes the quantity field required.
        db.execSQL("UPDATE Enfermedades SET censarCatidad = 1 WHERE _id = 6");
        db.close();
        Sanidad.device();
        CensoEnfermedad censo = open();
        ((EditText) censo.findViewById(R.id.txtlinea)).setText("2");
        ((EditText) censo.findViewById(R.id.txtpalma)).setText("4");
        Sanidad.select(censo.findViewById(R.id.cmbEnfermedades), 1);
        Sanidad.select(censo.findViewById(R.id.cmbEstado), 1);
        censo.guardarCensoClick(null);
        assertEquals("Ingrese la cantidad", ShadowToast.getTextOfLatestToast());
        // The first save is refused with a toast and writes nothing.
        assertEquals(0, Sanidad.rows("SELECT _id FROM CensoEnfermedad").size());

        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("3");
        censo.guardarCensoClick(null);
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        assertEquals("[88|2|4|6|61|3]", Sanidad.rows("SELECT consecutivo, linea, palma, enfId, eenId, cantidad FROM CensoEnfermedad").toString());
    }

    @Test
    public void currentPositionFillsTheNearestPalmFromTheGpsFix() {
        SQLiteDatabase db = Launch.seed(102);
        Sanidad.masters(db);
        // The stored palm lies at x -73.15, y 4.25, the same point as the fix sent below as
        // latitude 4.25 and longitude -73.15.
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 1, "lotId", 30, "linea", 5, "palma", 7, "x", "-73.15", "y", "4.25");
        db.close();
        Sanidad.device();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the census binds the app's GPS service, which takes its fixes from the location manager
        ServiceController<GPSTracker> tracker = Robolectric.buildService(GPSTracker.class);
        // Binding to the GPSTracker component returns this controller's binder, so the census
        // screen receives the tracker built here.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, GPSTracker.class),
                tracker.get().onBind(null));
        CensoEnfermedad censo = open();
        tracker.create();
        Launch.gpsFix(4.25, -73.15);
        // Waits until the screen's own latitude field has taken the fix.
        Sanidad.waitUntil("the screen's fix", () -> "4.25".equals(censo.lat));

        censo.findViewById(R.id.PosicionActualClick).performClick();
        // The position button fills the lot, line and palm of the stored palm matching the fix.
        assertEquals("LT-30|5|7", ((TextView) censo.findViewById(R.id.txt_ynomlote)).getText() + "|"
                + ((EditText) censo.findViewById(R.id.txtlinea)).getText() + "|" + ((EditText) censo.findViewById(R.id.txtpalma)).getText());
    }

    @Test
    public void missingStateRepeatedPalmAndUnknownPalmAreRefusedAndTheReportListsTheSaved() {
        SQLiteDatabase db = Launch.seed(102);
        Sanidad.masters(db);
        Sanidad.config(db, "188", "Si");
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 1, "lotId", 30, "linea", 2, "palma", 4, "estId", 1);
        db.close();
        Sanidad.device();
        CensoEnfermedad censo = open();
        ((EditText) censo.findViewById(R.id.txtlinea)).setText("2");
        ((EditText) censo.findViewById(R.id.txtpalma)).setText("4");
        Sanidad.select(censo.findViewById(R.id.cmbEnfermedades), 1);
        censo.guardarCensoClick(null);
        // Disease chosen but no state yet, so the save is refused.
        assertEquals("Ingrese linea, palma y estado ", ShadowToast.getTextOfLatestToast());
        Sanidad.select(censo.findViewById(R.id.cmbEstado), 1);
        ((EditText) censo.findViewById(R.id.txtpalma)).setText("5");
        censo.guardarCensoClick(null);
        assertEquals("La palma 5 de la línea 2 no existe en el lote LT-30",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) censo.findViewById(R.id.txtpalma)).setText("4");
        censo.guardarCensoClick(null);
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        ((EditText) censo.findViewById(R.id.txtpalma)).setText("4");
        censo.guardarCensoClick(null);
        // A second save of the same palm is refused, leaving one row.
        assertEquals("Ya existe un registro para esta palma.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Sanidad.rows("SELECT _id FROM CensoEnfermedad").size());

        siam.sigaind.com.siiam.Informes.InfCensoEnfermedad informe =
                Sanidad.open(R.id.menu_masInformeEnfermedades, siam.sigaind.com.siiam.Informes.InfCensoEnfermedad.class);
        android.widget.TableLayout tabla = informe.findViewById(R.id.TablaCensoEnfer);
        // Header plus the one saved record.
        assertEquals(2, tabla.getChildCount());
        android.widget.TableRow fila = (android.widget.TableRow) tabla.getChildAt(1);
        // Cells 1 to 7 are read, skipping cell 0. The last cell is "No" because the record has not
        // been uploaded.
        assertEquals("88|LT-30|2|4|Pudricion|Grado 1|No", ((android.widget.TextView) fila.getChildAt(1)).getText() + "|"
                + ((android.widget.TextView) fila.getChildAt(2)).getText() + "|" + ((android.widget.TextView) fila.getChildAt(3)).getText() + "|"
                + ((android.widget.TextView) fila.getChildAt(4)).getText() + "|" + ((android.widget.TextView) fila.getChildAt(5)).getText() + "|"
                + ((android.widget.TextView) fila.getChildAt(6)).getText() + "|" + ((android.widget.TextView) fila.getChildAt(7)).getText());
    }
}
