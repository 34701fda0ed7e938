package siam.sigaind.com.siiam.Remisiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.ZebraPrinter.PrintActivity;

/** Printing a saved harvest ticket over Bluetooth and saving it as PDF, from the ticket list. */
@RunWith(RobolectricTestRunner.class)
public class TicketPrintTest {

    static final String TIQUETE = "12261217080000";

    /** The masters of HarvestTicketTest plus one saved ticket (12 bunches of lot L-01, cutter C01). */
    static SQLiteDatabase savedTicket(int... modulos) {
        SQLiteDatabase db = HarvestTicketTest.masters(modulos);
        db.execSQL("INSERT INTO TiqueteCosecha(registro, fecha, racimos, ppr_viaje, fecha_creacion, fecha_update, supId_creacion, vehId, empId, id_materia_prima, clienteId, sync, erroSync, eliminado)"
                + " VALUES(" + TIQUETE + ", '2026-12-17', 12, 0, '2026-12-17 08:00:00', '2026-12-17 08:00:00', 12, 5, 7, 1, 1, 0, '-', 0)");
        db.execSQL("INSERT INTO Detalle_Tiquete_Fruto(idTable, fecha_corte, racimos, ppr_lote, lotId, registro_tiquete, sync, empId)"
                + " VALUES(" + TIQUETE + "1, '2026-12-17', 12, 22.5, 501, " + TIQUETE + ", 0, 7)");
        db.execSQL("INSERT INTO LaboresReportadasTemporal(orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, sync)"
                + " VALUES(" + TIQUETE + "1, 9, '2026-12-17', 201, 31, 501, 12, 0)");
        return db;
    }

    /** Long-presses the ticket's card and picks each of {@code opciones} in turn, one per menu. */
    static void choose(ListadoRemisionesActivity lista, String... opciones) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = lista.findViewById(R.id.rvRemisiones);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.c_remision).performLongClick();
        for (String opcion : opciones) {
            pick(opcion);
        }
    }

    static void pick(String item) {
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView opciones = menu.getListView();
        for (int i = 0; i < opciones.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(opciones.getAdapter().getItem(i)))) {
                opciones.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** A paired Bluetooth printer; Robolectric's socket stands in for it. */
    static BluetoothDevice pairedPrinter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Impresora");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        return printer;
    }

    /**
     * Reads what the app writes to the printer socket until the ticket is marked printed and the
     * stream is quiet. With {@code zebra} the test answers as a Zebra printer: the language it asks
     * for and a host status with no fault set.
     */
    static String received(BluetoothSocket socket, PipedInputStream sink, boolean zebra) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        boolean language = false, status = false;
        long hasta = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (System.currentTimeMillis() < hasta && quiet < 20) {
            if (sink.available() > 0) {
                out.write(buf, 0, sink.read(buf));
                quiet = 0;
            } else {
                synchronized (sink) {
                    sink.notifyAll(); // wakes a writer waiting for room in the pipe
                }
                Thread.sleep(25);
                quiet = "1".equals(HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha")) ? quiet + 1 : 0;
            }
            String sent = out.toString("ISO-8859-1");
            if (zebra && !language && sent.contains("getvar \"device.languages\"")) {
                shadowOf(socket).getInputStreamFeeder().write("\"zpl\"".getBytes(StandardCharsets.US_ASCII));
                language = true;
            }
            if (zebra && !status && sent.contains("getvar \"device.host_status\"")) {
                shadowOf(socket).getInputStreamFeeder().write(("\"030,0,0,1245,000,0,0,0,000,0,0,0\r\n"
                        + "000,0,0,0,0,2,4,0,00000000,1,000\r\n1234,0\"").getBytes(StandardCharsets.US_ASCII));
                status = true;
            }
        }
        return out.toString("ISO-8859-1");
    }

    @Test
    public void printingOnABluetoothPrinterSendsTheTicketTextAndItsQrRasterAndMarksItPrinted() throws Exception {
        SQLiteDatabase db = savedTicket(106);
        HarvestTicketTest.config(db, 94, "Si");
        db.close();
        pairedPrinter();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();

        choose(lista, "Imprimir", "Imprimir");
        Dialog equipos = ShadowDialog.getLatestDialog();
        ListView dispositivos = equipos.findViewById(R.id.listViewDispo);
        assertEquals("Impresora", dispositivos.getAdapter().getItem(0));
        dispositivos.performItemClick(null, 0, 0);

        long hasta = System.currentTimeMillis() + 20000;
        while (lista.printBT.mmSocket == null && System.currentTimeMillis() < hasta) Thread.sleep(20);
        String text = received(lista.printBT.mmSocket, shadowOf(lista.printBT.mmSocket).getOutputStreamSink(), false);
        assertTrue(text, text.contains("REMISION No: " + TIQUETE));
        assertTrue(text, text.contains("Vehiculo: ABC123"));
        assertTrue(text, text.contains("Lote: L-01"));
        assertTrue(text, text.contains("Cant Racimos: 12."));
        // GS v 0 raster of a 330x330 QR: 42 bytes a row, 330 rows
        assertTrue(text, text.contains("\u001Dv0\u0000\u002A\u0000\u004A\u0001"));
        assertTrue(text.endsWith("\n\n"));
        assertEquals("1", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha"));
    }

    @Test
    public void bluetoothOffPrintsNothingAndWithoutConfiguration94TheTextGoesWithoutQr() throws Exception {
        savedTicket(106).close();
        pairedPrinter();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();

        choose(lista, "Imprimir", "Imprimir");
        assertEquals("El Bluetooth esta desactivado, es necesario activarlo para imprimir.", ShadowToast.getTextOfLatestToast());
        assertEquals("null", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha"));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        choose(lista, "Imprimir", "Imprimir");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewDispo)).performItemClick(null, 0, 0);
        long hasta = System.currentTimeMillis() + 20000;
        while (lista.printBT.mmSocket == null && System.currentTimeMillis() < hasta) Thread.sleep(20);
        String text = received(lista.printBT.mmSocket, shadowOf(lista.printBT.mmSocket).getOutputStreamSink(), false);
        assertTrue(text, text.contains("REMISION No: " + TIQUETE));
        assertFalse(text, text.contains("\u001Dv0"));
        assertEquals("1", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha"));
    }

    @Test
    public void generarPdfWritesTheTicketTextAndTheQrPayloadToAPdf() throws Exception {
        SQLiteDatabase db = savedTicket(106);
        HarvestTicketTest.config(db, 94, "Si");
        db.close();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();

        choose(lista, "Imprimir", "Generar Pdf");

        File carpeta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDF_SIGAIND");
        File[] pdfs = carpeta.listFiles();
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getAbsolutePath());
        StringBuilder text = new StringBuilder();
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        for (int p = 1; p <= reader.getNumberOfPages(); p++) text.append(extractor.getTextFromPage(p)).append('\n');
        reader.close();
        String pdf = text.toString();
        assertTrue(pdf, pdf.contains("REMISION DE COSECHA"));
        assertTrue(pdf, pdf.contains("CREADO POR "));
        assertTrue(pdf, pdf.contains("REMISION No: " + TIQUETE));
        assertTrue(pdf, pdf.contains("Lote: L-01"));
        assertTrue(pdf, pdf.contains("{\"next\":false,\"data\":"));
        assertTrue(pdfs[0].getName().startsWith("REMISION DE COSECHA_"));
    }
    @Test
    public void thePdfLeavesADeletedLabourOutOfItsQrPayloadAndPrintsNoNullCompany() throws Exception {
        SQLiteDatabase db = savedTicket(106);
        HarvestTicketTest.config(db, 94, "Si");
        // a second cutter's labour on the detail, deleted; the cutters' company is not downloaded
        db.execSQL("INSERT INTO LaboresReportadasTemporal(orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, sync, eliminado)"
                + " VALUES(" + TIQUETE + "1, 9, '2026-12-17', 202, 31, 501, 12, 0, 1)");
        db.close();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        choose(HarvestTicketTest.openList(), "Imprimir", "Generar Pdf");

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDF_SIGAIND").listFiles()[0];
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) text.append(new PdfTextExtractor(reader).getTextFromPage(p));
        reader.close();
        assertTrue(text.toString(), text.toString().contains("Empresa:") && !text.toString().contains("Empresa: null"));
        // the QR parts' data, joined, is the Base64 of the gzipped ticket JSON
        java.util.regex.Matcher parte = java.util.regex.Pattern.compile("\"data\":\"([^\"]*)\"").matcher(text.toString().replaceAll("\\s", ""));
        StringBuilder datos = new StringBuilder();
        while (parte.find()) datos.append(parte.group(1).replace("\\/", "/"));
        String json = new String(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(
                java.util.Base64.getDecoder().decode(datos.toString()))).readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"A\":\"201\"") && !json.contains("\"A\":\"202\""));
    }

    @Test
    public void withAZebraPrinterTheTicketGoesAsZplWithItsQrGraphicsAndIsMarkedPrinted() throws Exception {
        SQLiteDatabase db = savedTicket(106);
        HarvestTicketTest.config(db, 94, "Si");
        HarvestTicketTest.config(db, 100, "Zebra");
        db.close();
        BluetoothDevice printer = pairedPrinter();
        ListadoRemisionesActivity lista = HarvestTicketTest.openList();

        // the app's connection gets Robolectric's one RFCOMM socket; a roomy pipe takes the ZPL
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        PipedInputStream sink = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(sink));

        choose(lista, "Imprimir", "Imprimir");
        PrintActivity zebra = Launch.next(lista, PrintActivity.class);
        ListView dispositivos = ShadowDialog.getLatestDialog().findViewById(R.id.lstSearch);
        dispositivos.performItemClick(null, 0, 0);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();

        String zpl = received(socket, sink, true);
        assertTrue(zpl, zpl.contains("^XA^LL400^XZ^XA^FO0,0^GFA,"));
        assertTrue(zpl, zpl.contains("^AC^FDREMISION No: " + TIQUETE + "^FS"));
        assertTrue(zpl, zpl.contains("^AC^FDVehiculo: ABC123^FS"));
        assertTrue(zpl, zpl.contains("^AC^FDLote: L-01"));
        assertTrue(zpl, zpl.trim().endsWith("^XZ"));
        assertEquals("1", HarvestTicketTest.one("SELECT impreso FROM TiqueteCosecha"));

        // after closing the connection the screen goes back to the ticket list and finishes
        long hasta = System.currentTimeMillis() + 20000;
        while (!zebra.isFinishing() && System.currentTimeMillis() < hasta) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(zebra.isFinishing());
        assertEquals(ListadoRemisionesActivity.class.getName(), shadowOf(zebra).getNextStartedActivity().getComponent().getClassName());
    }
}
