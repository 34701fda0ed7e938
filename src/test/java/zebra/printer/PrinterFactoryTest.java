package zebra.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import comm.BluetoothConnection;
import comm.PrinterException;
import graphics.Image;

/**
 * The printer API against a printer played by Robolectric's Bluetooth shadows: what the printer
 * answers is fed into the socket's input stream, and what the app sent is read back from its
 * output stream.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterFactoryTest {

    private static final String MAC = "00:22:58:3C:1A:7F";
    private static final String READY = status("0", "0", "0");

    private BluetoothSocket socket;

    /** A printer in range, with a fresh socket for the next connection. */
    @Before
    public void aPrinterInRange() throws IOException {
        ShadowBluetoothDevice.reset();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(device).setName("ZQ520-Cosecha");
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** The printer's host status as a getvar answer: the paper out, paused and head open flags. */
    private static String status(String paperOut, String paused, String headOpen) {
        return "\"\u0002030," + paperOut + "," + paused + ",0208,000,0,0,0,000,0,0,0\u0003\r\n"
                + "\u0002001,0," + headOpen + ",0,1,2,6,0,00000000,1,000\u0003\r\n\u00021234,0\u0003\r\n\"";
    }

    private void answer(String reply) throws IOException {
        shadowOf(socket).getInputStreamFeeder().write(reply.getBytes(StandardCharsets.ISO_8859_1));
    }

    private String sent() throws IOException {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    private static Image halfBlack() {
        Bitmap bitmap = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 2; y++) {
                bitmap.setPixel(x, y, x < 8 ? Color.BLACK : Color.WHITE);
            }
        }
        return new Image(bitmap);
    }

    @Test
    public void connectReadStatusAndPrintOnAZplPrinter() throws Exception {
        BluetoothConnection connection = new BluetoothConnection(MAC);
        connection.open();
        answer("\"hybrid_xml_zpl\"\r\n");
        ZebraPrinter printer = PrinterFactory.connectPrinter(connection);
        assertEquals(PrinterLanguage.ZPL, printer.getLanguage());
        assertEquals("! U1 getvar \"device.languages\"\r\n", sent());

        answer(READY);
        PrinterBase status = PrinterFactory.createPrinter(printer).getCurrentStatus();
        assertTrue(status.ready);
        assertEquals("! U1 getvar \"device.host_status\"\r\n", sent());

        PrinterVariables.setVar("device.languages", "zpl", connection);
        printer.send("^XA^LL400^XZ");
        printer.printImage(halfBlack(), 10, 20, 0, 0, false);
        assertEquals("! U1 setvar \"device.languages\" \"zpl\"\r\n^XA^LL400^XZ^XA^FO10,20^GFA,4,4,2,FF00FF00^FS^XZ", sent());

        answer("\"Bodega norte\"");
        assertEquals("Bodega norte", PrinterVariables.getVar("device.friendly_name", connection));
        assertEquals("ZQ520-Cosecha", connection.getFriendlyName());
        connection.close();
        assertFalse(connection.isConnected());
    }

    @Test
    public void eachStatusFlagKeepsThePrinterFromBeingReady() throws Exception {
        BluetoothConnection connection = new BluetoothConnection(MAC);
        connection.open();
        answer("\"zpl\"");
        ZebraPrinter printer = PrinterFactory.connectPrinter(connection);

        String[][] flags = {{"1", "0", "0"}, {"0", "1", "0"}, {"0", "0", "1"}};
        for (String[] set : flags) {
            answer(status(set[0], set[1], set[2]));
            PrinterBase status = printer.getCurrentStatus();
            assertFalse(status.ready);
            assertEquals(set[0].equals("1"), status.paperOut);
            assertEquals(set[1].equals("1"), status.paused);
            assertEquals(set[2].equals("1"), status.headOpen);
        }

        answer("\"030,0,0\"");
        try {
            printer.getCurrentStatus();
            fail("a cut host status was read");
        } catch (PrinterException expected) {
            assertTrue(expected.getMessage().startsWith("Unexpected host status"));
        }
        sent();
        assertEquals("", PrinterVariables.getVarWithTimeout("device.host_status", connection, 50, 10));
    }

    @Test
    public void theLanguageThePrinterNamesDecidesHowImagesAreSent() throws Exception {
        String[] answers = {"\"cpcl\"", "\"line_print\"", "\"epl\"", "\"\""};
        PrinterLanguage[] expected = {PrinterLanguage.CPCL, PrinterLanguage.LINE_PRINT, null, null};
        for (int i = 0; i < answers.length; i++) {
            aPrinterInRange();
            BluetoothConnection connection = new BluetoothConnection(MAC);
            connection.open();
            answer(answers[i]);
            try {
                ZebraPrinter printer = PrinterFactory.connectPrinter(connection);
                assertEquals(expected[i], printer.getLanguage());
                sent();
                printer.printImage(halfBlack(), 0, 5, 0, 0, i == 1);
                assertEquals(i == 1 ? "EG 2 2 0 5 FF00FF00\r\n" : "! 0 200 200 7 1\r\nEG 2 2 0 5 FF00FF00\r\nPRINT\r\n", sent());
            } catch (PrinterLanguageException e) {
                assertEquals(null, expected[i]);
                assertTrue(e.getMessage().endsWith("is not a valid Zebra printer language"));
            }
        }
    }

    @Test
    public void aPrinterThatCannotBeReachedIsReportedAndNothingIsSent() throws Exception {
        BluetoothConnection closed = new BluetoothConnection(MAC);
        String[] refused = new String[4];
        try {
            PrinterFactory.connectPrinter(closed);
        } catch (PrinterException e) {
            refused[0] = e.getMessage();
        }
        try {
            PrinterVariables.setVar("device.languages", "zpl", closed);
        } catch (PrinterException e) {
            refused[1] = e.getMessage();
        }
        socket.close();
        shadowOf(socket).setConnectException(new IOException("page timeout"));
        try {
            closed.open();
        } catch (PrinterException e) {
            refused[2] = e.getMessage();
        }
        try {
            new BluetoothConnection("impresora").open();
        } catch (PrinterException e) {
            refused[3] = e.getMessage();
        }
        assertEquals("The connection is not open", refused[0]);
        assertEquals("The connection is not open", refused[1]);
        assertEquals("Could not connect to " + MAC + ": page timeout", refused[2]);
        assertEquals("Invalid Bluetooth address: impresora", refused[3]);
        assertFalse(closed.isConnected());
        assertEquals("", sent());
    }
}
