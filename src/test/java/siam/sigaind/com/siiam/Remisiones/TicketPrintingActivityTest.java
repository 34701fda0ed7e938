/*
 * Robolectric tests that drive PritingActivity from a seeded database to the bytes that reach a
 * paired printer. Each test seeds tickets and settings through the HarvestTicketTest and
 * TicketPrintTest helpers and pairs a printer before opening the screen. The screen is reached
 * either by saving a new ticket and accepting the print prompt, or directly with a numTiquete
 * extra. The test then picks the printer in the device dialog and broadcasts ACTION_FOUND for it.
 * socketOf waits for the socket the worker thread opens, and printed collects the socket's output
 * until the ticket's impreso column turns "1".
 */
package siam.sigaind.com.siiam.Remisiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PritingActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteCosecha;

/** Printing a new harvest ticket through PritingActivity, the printer screen the ticket's save offers. */
@RunWith(RobolectricTestRunner.class)
public class TicketPrintingActivityTest {

    /** The socket the screen opened on its worker thread. */
    static BluetoothSocket socketOf(PritingActivity screen) throws Exception {
        // getDeclaredField finds the field whatever its access, and setAccessible lets get read
        // it.
        Field campo = PritingActivity.class.getDeclaredField("mBTSocket");
        campo.setAccessible(true);
        // The worker thread assigns the socket later, so this polls every 20 ms for up to 20
        // seconds and returns null if it never appears.
        long hasta = System.currentTimeMillis() + 20000;
        while (campo.get(screen) == null && System.currentTimeMillis() < hasta) Thread.sleep(20);
        return (BluetoothSocket) campo.get(screen);
    }

    /** Reads what reaches the printer while the main looper's clock runs on, until the ticket is marked printed. */
    static String printed(InputStream sink) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        long hasta = System.currentTimeMillis() + 30000;
        // The loop ends once impreso reads "1" or after 30 seconds, whichever comes first.
        while (!"1".equals(HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha")) && System.currentTimeMillis() < hasta) {
            while (sink.available() > 0) out.write(buf, 0, sink.read(buf));
            synchronized (sink) {
                // PipedInputStream's writer waits on the stream object when the pipe is full, so
                // this wakes it without waiting out its own timeout.
                sink.notifyAll(); // wakes a writer waiting for room in the pipe
            }
            Thread.sleep(20);
            // Advancing the main looper's clock by 200 ms lets delayed tasks posted by the screen
            // run between reads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        while (sink.available() > 0) out.write(buf, 0, sink.read(buf));
        // ISO-8859-1 maps each byte to one char, so control bytes such as the GS of a raster
        // command survive for the contains checks.
        return out.toString("ISO-8859-1");
    }

    @Test
    public void savingANewTicketAndAnsweringYesPrintsItsTextAndQrOnThePickedPrinterAndMarksItPrinted() throws Exception {
        SQLiteDatabase db = HarvestTicketTest.masters(106);
        // Setting 94 to "Si" is what makes the printout carry the QR raster asserted below; the
        // other tests leave it out and find no raster.
        HarvestTicketTest.config(db, 94, "Si");
        // the lot's zone, whose certification the ticket prints
        db.execSQL("INSERT INTO ZonaPlantacion(_id, idTabla, zonCodigo, certificacion, estId) VALUES(1, 40, 'Z1', '1,0', 1)");
        // Every lot points at zone 40, the idTabla of the zone just inserted, so the ticket's lot
        // picks up its certification '1,0', which prints as "RSPO: Si".
        db.execSQL("UPDATE Lotes SET zonId = 40");
        db.close();
        BluetoothDevice printer = TicketPrintTest.pairedPrinter();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();
        ReporteCosecha reporte = HarvestTicketTest.newTicket(lista);
        // The new ticket's number is read before saving, so the text and the impreso row can be
        // matched to it later.
        String numero = ((TextView) reporte.findViewById(R.id.txtNumTiquete)).getText().toString();
        HarvestTicketTest.detail(reporte, "12", "C01");
        reporte.findViewById(R.id.GuardarCLick).performClick();
        AlertDialog imprimir = ShadowAlertDialog.getLatestAlertDialog();
        // Saving asks whether to print, and the positive button accepts.
        imprimir.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PritingActivity impresion = Launch.next(reporte, PritingActivity.class);
        ListView equipos = ShadowDialog.getLatestDialog().findViewById(R.id.listProducts);
        // The first entry is the name given to the printer in pairedPrinter.
        assertEquals("Impresora", equipos.getAdapter().getItem(0));
        equipos.performItemClick(null, 0, 0);
        // the picked printer is seen by the discovery the screen started
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();

        String text = printed(shadowOf(socketOf(impresion)).getOutputStreamSink());
        assertTrue(text, text.contains("REMISION No: " + numero));
        assertTrue(text, text.contains("Vehiculo: ABC123"));
        assertTrue(text, text.contains("Cant Racimos: 12."));
        assertTrue(text, text.contains("RSPO: Si"));
        assertTrue(text, text.contains("FIRMA CONDUCTOR"));
        // GS v 0 raster of the QR part
        assertTrue(text, text.contains("\u001Dv0"));
        // The WHERE clause selects the newly saved ticket by its number.
        assertEquals("1", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha WHERE registro = " + numero));
        // then back to the ticket list
        assertEquals(ListadoRemisionesActivity.class.getName(),
                shadowOf(impresion).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The numTiquete extra points the screen at the ticket saved by savedTicket; setup runs the
     * screen's start-up, so its refusal toasts are already shown when open returns.
     */
    static PritingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PritingActivity.class).putExtra("numTiquete", TicketPrintTest.TIQUETE);
        return org.robolectric.Robolectric.buildActivity(PritingActivity.class, intent).setup().get();
    }

    /**
     * The three refusals come in order: permission denied, adapter off, then no bonded devices.
     * Each refusal is checked through the latest toast, and the ticket stays unprinted. With the
     * bond restored, setting 159's comma-separated names replace the default signature line,
     * certification '0,1' prints as "ISCC: Si", and without setting 94 no raster is sent.
     */
    @Test
    public void withoutPermissionBluetoothOrAPairedPrinterNothingIsPrintedAndConfigurations94And159ShapeTheText() throws Exception {
        SQLiteDatabase db = TicketPrintTest.savedTicket(106);
        db.execSQL("INSERT INTO ZonaPlantacion(_id, idTabla, zonCodigo, certificacion, estId) VALUES(1, 40, 'Z1', '0,1', 1)");
        db.execSQL("UPDATE Lotes SET zonId = 40");
        HarvestTicketTest.config(db, 159, "FIRMA A,FIRMA B");
        db.close();
        BluetoothDevice printer = TicketPrintTest.pairedPrinter();
        // pairedPrinter granted BLUETOOTH_CONNECT, so it is denied again here for the first case.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        open();
        assertEquals("Necesita otorgar el permiso para dispositivos cercanos.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        open();
        assertEquals("El Bluetooth esta desactivado, es necesario activarlo para imprimir.", ShadowToast.getTextOfLatestToast());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.emptySet());
        open();
        assertEquals("No se encontraron dispositivos vinculados por Bluetooth", ShadowToast.getTextOfLatestToast());
        // impreso still reads "null", so none of the three attempts marked the ticket printed.
        assertEquals("null", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha"));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(printer));
        // The bond is restored so the same printer is offered again in the device dialog.
        PritingActivity impresion = open();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listProducts)).performItemClick(null, 0, 0);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();
        String text = printed(shadowOf(socketOf(impresion)).getOutputStreamSink());
        assertTrue(text, text.contains("REMISION No: " + TicketPrintTest.TIQUETE));
        assertTrue(text, text.contains("ISCC: Si"));
        assertTrue(text, text.contains("FIRMA A") && text.contains("FIRMA B") && !text.contains("FIRMA CONDUCTOR"));
        // With no setting 94 in this database, no GS v 0 raster appears.
        assertTrue(text, !text.contains("\u001Dv0"));
        assertEquals("1", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha"));
    }
    /**
     * Without a zone the printout has none of the RSPO, ISCC or GEI lines, but it still carries
     * the default "FIRMA CONDUCTOR" signature.
     */
    @Test
    public void aTicketWhoseLotHasNoZonePrintsWithoutACertificationLine() throws Exception {
        // the ticket's lot came down with no zone (zonId null)
        TicketPrintTest.savedTicket(106).close();
        BluetoothDevice printer = TicketPrintTest.pairedPrinter();
        PritingActivity impresion = open();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listProducts)).performItemClick(null, 0, 0);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();
        String text = printed(shadowOf(socketOf(impresion)).getOutputStreamSink());
        assertTrue(text, text.contains("REMISION No: " + TicketPrintTest.TIQUETE) && text.contains("FIRMA CONDUCTOR"));
        assertTrue(text, !text.contains("RSPO") && !text.contains("ISCC") && !text.contains("GEI"));
        assertEquals("1", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha"));
    }
}
