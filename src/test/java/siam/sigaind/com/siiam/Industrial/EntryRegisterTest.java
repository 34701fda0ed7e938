/*
 * Drives the gate entry screen RegistroIngresoActivity through the scanner, entry and exit
 * registration, and the upload done by RegistroIngresoService. scan starts the scanner from the
 * screen, feeds it a decoded text and passes the scanner's result back to the screen. The scanned
 * code is looked up among the Trabajadores that worker seeds, and registration writes
 * tt_registro_ingresos rows with sync 0. runService starts the service the screen requested, then
 * waits until the local sync column reaches the expected value, because the upload finishes after
 * the start call returns.
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.EscanerQR.FullScannerActivity;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Services.RegistroIngresoService;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 6: the gate scans a worker's code, registers the entry and the exit; the service sends them. */
@RunWith(RobolectricTestRunner.class)
public class EntryRegisterTest {

    /**
     * Seeds company 2 and worker 55, with cedula 1098 and estId 1, for the scans to find.
     */
    private static void worker(SQLiteDatabase db) {
        Planta.insert(db, "EmpresaContratista", "_id", 2, "ecoCodigo", "E2", "ecoNombre", "Palmas SA", "empId", 7);
        Planta.insert(db, "Trabajadores", "_id", 55, "cedula", "1098", "traNombre", "Marta Ruiz", "traCodigo", "T55", "ecoId", 2, "estId", 1);
    }

    /** Taps "Escanear"; the scanner screen reads {@code text} (what its camera would decode) and the result goes back. */
    private static void scan(RegistroIngresoActivity screen, String text) {
        screen.findViewById(R.id.escanearCodigo).performClick();
        Intent request;
        // Escanear can start more than one intent, so intents without a component are skipped
        // until the explicit one addressed to an activity.
        do {
            request = shadowOf(screen).getNextStartedActivity();
        } while (request.getComponent() == null);
        assertEquals(FullScannerActivity.class.getName(), request.getComponent().getClassName());
        // The scanner is built from the same intent the screen sent, so it sees that intent's
        // extras.
        FullScannerActivity scanner = Robolectric.buildActivity(FullScannerActivity.class, request).setup().get();
        // handleResult receives the text as if its camera had decoded a QR code; the scanner must
        // finish itself afterwards.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are handed to the screen as an activity result,
        // which is how the scanned code reaches it.
        shadowOf(screen).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /**
     * Checks that the started intent is aimed at RegistroIngresoService, then creates the service
     * and sends one start command.
     */
    private static void runService(Intent started, StandInServer server, String until) throws InterruptedException {
        assertEquals(RegistroIngresoService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(RegistroIngresoService.class, started).create().startCommand(0, 1);
        // Polls every 50 ms for up to 30 s until the sync column, printed as a list, equals until,
        // for example "[1]" for one uploaded row. On timeout it returns quietly, and the server
        // assertions that follow report the failure.
        long end = System.currentTimeMillis() + 30_000;
        while (!until.equals(Planta.rows("SELECT sync FROM tt_registro_ingresos").toString()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void aScannedWorkerEntersAndLeavesAndBothAreSent() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(159);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            worker(db);
            db.close();
            RegistroIngresoActivity screen = Planta.open(R.id.btnIngresoSalida, RegistroIngresoActivity.class);
            scan(screen, "1098");
            // Scanning cedula 1098 fills the name field v2 from the Trabajadores row.
            assertEquals("Marta Ruiz", ((EditText) screen.findViewById(R.id.v2)).getText().toString());
            screen.findViewById(R.id.registrarTrabajador).performClick();
            assertEquals("Ingreso registrado", ShadowToast.getTextOfLatestToast());
            // A worker entry is stored with tipo_ingreso 0 (the visitor test expects 1), along
            // with the worker's id, company name, company 7, user 12 and sync 0.
            assertEquals("0|55|1098|Marta Ruiz|Palmas SA|2|7|12|0",
                    Planta.rows("SELECT tipo_ingreso, traId, cedula, nombre, empresa, tipoEntrada, empId, usu_create, sync"
                            + " FROM tt_registro_ingresos").get(0));
            runService(shadowOf(screen).getNextStartedService(), server, "[1]");
            assertEquals(1, server.rows("tt_registro_ingresos").size());
            assertEquals("Marta Ruiz", server.rows("tt_registro_ingresos").get(0).get("nombre"));

            // the same code again: the open entry is offered for its exit
            scan(screen, "1098");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(Planta.alert(), Planta.alert().startsWith("El trabajador Marta Ruiz - 1098 registra un ingreso sin fecha de salida"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Planta.idle();
            assertEquals("Salida registrada", ShadowToast.getTextOfLatestToast());
            String salida = Planta.rows("SELECT fechaHoraSalida FROM tt_registro_ingresos").get(0);
            // The exit time is today's date, built when the test runs.
            assertTrue(salida, salida.startsWith(Util.fechaActualSinHora()));
            runService(shadowOf(screen).getNextStartedService(), server, "[1]");
            assertEquals(1, server.rows("tt_registro_ingresos").size());
            // The server still has one row, now carrying the exit time, so the exit updates the
            // uploaded entry instead of adding a new one.
            assertEquals(salida, server.rows("tt_registro_ingresos").get(0).get("fechaHoraSalida"));
        } finally {
            server.stop();
        }
    }

    /** A worker's vehicle with an expired document loses the own-transport choice; with all in force it keeps it. */
    @Test
    public void anExpiredVehicleDocumentRefusesOwnTransport() throws Exception {
        SQLiteDatabase db = Launch.seed(159);
        worker(db);
        Planta.insert(db, "Trabajadores", "_id", 56, "cedula", "2044", "traNombre", "Juan Paz", "ecoId", 2, "estId", 1);
        // Dates are computed from today so that ayer is always past and luego always in force.
        // Worker 55's vehicle fails only on its license date.
        String ayer = java.time.LocalDate.now().minusDays(1) + " 00:00:00";
        String luego = java.time.LocalDate.now().plusDays(30) + " 00:00:00";
        Planta.insert(db, "tm_trabajadores_vehiculos", "_id", 8, "placa", "MOT12", "traId", 55, "estId", 1,
                "fVencSeguro", luego, "fVencTarjProp", luego, "fVencLicencia", ayer, "fVencTecno", luego);
        Planta.insert(db, "tm_trabajadores_vehiculos", "_id", 9, "placa", "CAR34", "traId", 56, "estId", 1,
                "fVencSeguro", luego, "fVencTarjProp", luego, "fVencLicencia", luego, "fVencTecno", luego);
        db.close();
        RegistroIngresoActivity screen = Planta.open(R.id.btnIngresoSalida, RegistroIngresoActivity.class);

        scan(screen, "1098");
        // One expired document refuses the transport subsidy, disables TransPropia and checks
        // TransAmigo instead.
        assertEquals("No cumple con los requisitos para aplicar al subsidio de transporte.", Planta.alert());
        assertFalse(screen.findViewById(R.id.TransPropia).isEnabled());
        assertTrue(((CheckBox) screen.findViewById(R.id.TransAmigo)).isChecked());
        screen.findViewById(R.id.registrarTrabajador).performClick();

        // The reset keeps the dialog from the first scan from being read as one raised by the
        // second.
        ShadowAlertDialog.reset();
        // "EMP-56" finds worker _id 56, whose vehicle has every date in force, so no dialog
        // appears and own transport is checked.
        scan(screen, "EMP-56");
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(((CheckBox) screen.findViewById(R.id.TransPropia)).isChecked());
        screen.findViewById(R.id.registrarTrabajador).performClick();
        // The first entry is stored with tipoEntrada 3 and the second with 1.
        assertEquals("[1098|3, 2044|1]", Planta.rows("SELECT cedula, tipoEntrada FROM tt_registro_ingresos ORDER BY _id").toString());
    }

    @Test
    public void anUnknownCodeOrAMissingVisitorFieldRegistersNothing() {
        SQLiteDatabase db = Launch.seed(159);
        worker(db);
        db.close();
        RegistroIngresoActivity screen = Planta.open(R.id.btnIngresoSalida, RegistroIngresoActivity.class);
        scan(screen, "7777");
        // An unknown code alerts and names the scanned text.
        assertEquals("No se encontró ningún trabajador al escanear el código (7777)", Planta.alert());
        screen.findViewById(R.id.registrarTrabajador).performClick();
        // Registering with no worker found is refused with an alert.
        assertEquals("No hay trabajador a registrar", Planta.alert());

        View visitante = screen.findViewById(R.id.tabVisitante);
        // The visitor fields must sit inside the Visitante tab, and the worker field v1 must not.
        assertTrue("the visitor form is the Visitante tab", visitante.findViewById(R.id.v4) != null
                && visitante.findViewById(R.id.registrarVisitante) != null && visitante.findViewById(R.id.v1) == null);
        ((EditText) screen.findViewById(R.id.v4)).setText("3011");
        ((EditText) screen.findViewById(R.id.v5)).setText("Luz Mar");
        ((EditText) screen.findViewById(R.id.v6)).setText("Agro Sur");
        ((EditText) screen.findViewById(R.id.v7)).setText("3100000");
        screen.findViewById(R.id.registrarVisitante).performClick();
        // Without v10, the person visited, the visitor form saves nothing.
        assertEquals(0, Planta.rows("SELECT _id FROM tt_registro_ingresos").size());
        ((EditText) screen.findViewById(R.id.v10)).setText("Jefe de planta");
        screen.findViewById(R.id.registrarVisitante).performClick();
        // With v10 filled the visitor is saved with tipo_ingreso 1.
        assertEquals("[1|3011|Luz Mar|Jefe de planta]", Planta.rows("SELECT tipo_ingreso, cedula, nombre, a_quien_visita FROM tt_registro_ingresos").toString());
    }
}
