/*
 * Tests the receiving side of the Bluetooth transfer in ListReporteTemporalCosecha, using
 * Robolectric's Bluetooth shadows. Both phones share the one test database. The first test records
 * what phone A writes to its socket, clears the table to act as phone B, and feeds those bytes
 * into B's accepted socket. The helpers reach into the screen's private fields and its listening
 * thread by reflection. Each wait polls with a ten-second limit because the screen reads the
 * socket on its own threads and posts results to the main looper. The second test feeds one
 * message in two pieces and then a confirmation.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListReporteTemporalCosecha;
import siam.sigaind.com.siiam.R;

/** The receiving half of the phone-to-phone transfer of temporary harvest rows. */
@RunWith(RobolectricTestRunner.class)
public class CosechaTemporalRecepcionTest {

    /**
     * Today's date in the app's own format, shared by the fixtures and the expected values.
     */
    private static final String HOY = Util.fechaActualSinHora();

    /** A row of today on the phone's database, as the report screens write it. */
    private static void fila(int id, int traId, int l1, int l2, int racimos) {
        // Opens the database through DatabaseHelper rather than Launch.seed, so masters seeded
        // earlier stay in place; try-with-resources closes it before the screen reads.
        try (SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()) {
            Produccion.insert(db, "DetalleTemporalCosecha", "_id", id, "fecha", HOY, "traId", traId, "labId", 1, "lotId", 10,
                    "lineaInicial", l1, "lineaFinal", l2, "supId", 12, "racimos", racimos, "horas", 8, "tiqDetalleID", 0, "estId", 1, "sync", 0);
        }
    }

    /** A phone with the masters (lot A10, labour C1, workers T100 and T101) and Bluetooth paired with the other phone. */
    private static BluetoothDevice phone() {
        SQLiteDatabase db = Launch.seed(161);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        Produccion.insert(db, "Labores", "_id", 1, "labCodigo", "C1", "labNombre", "Corte", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "traNombre", "Tomas", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 101, "traCodigo", "T101", "traNombre", "Rosa", "estId", 1);
        db.close();
        // Enabling the adapter and bonding one device makes it the only phone the screen can list
        // or accept.
        BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adaptador).setEnabled(true);
        BluetoothDevice otro = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(otro).setName("Telefono");
        shadowOf(adaptador).setBondedDevices(Collections.singleton(otro));
        return otro;
    }

    /** "Conectar" on the screen, the other phone connects, and the screen reads from the socket it returns. */
    private static BluetoothSocket connected(ListReporteTemporalCosecha pantalla, BluetoothDevice otro) throws Exception {
        // Option 1 is Conectar, which starts the screen's listening thread.
        opcion(pantalla, 1);
        // deviceConnected hands the screen's server socket an incoming connection from the other
        // phone and returns the socket the test writes into to play that phone.
        BluetoothSocket entrada = ((ShadowBluetoothServerSocket) Shadow.extract(listening(pantalla))).deviceConnected(otro);
        long fin = System.currentTimeMillis() + 10_000;
        while (campo(pantalla, "sendRceive") == null && System.currentTimeMillis() < fin) Thread.sleep(20);
        return entrada;
    }

    private static Object campo(Object de, String nombre) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not inherited.
        Field campo = de.getClass().getDeclaredField(nombre);
        campo.setAccessible(true);
        return campo.get(de);
    }

    private static void opcion(ListReporteTemporalCosecha lista, int opcion) {
        lista.findViewById(R.id.ejecutarBlueTooth).performClick();
        androidx.appcompat.app.AlertDialog opciones = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Options are the list's item positions; idling runs whatever the choice posts.
        shadowOf(opciones.getListView()).performItemClick(opcion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The socket on which the thread that "Conectar" started on {@code pantalla} listens for the other phone. */
    private static BluetoothServerSocket listening(ListReporteTemporalCosecha pantalla) throws Exception {
        long fin = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < fin) {
            // The listening thread is not exposed by the screen, so the test finds it among all
            // live threads by class name.
            for (Thread hilo : Thread.getAllStackTraces().keySet()) {
                // this$0 is the inner thread's link to its screen; matching it keeps a thread from
                // another screen instance, such as the sender in the first test, from being taken.
                if (hilo.getClass().getName().endsWith("ListReporteTemporalCosecha$ServerClass") && campo(hilo, "this$0") == pantalla) {
                    return (BluetoothServerSocket) campo(hilo, "serverSocket");
                }
            }
            Thread.sleep(20);
        }
        // Thrown after ten seconds if no such thread appears.
        throw new AssertionError("nothing listens");
    }

    @Test
    public void theReceivingPhoneSavesTheSentRowsAndSkipsOneItAlreadyHolds() throws Exception {
        // phone A: two workers' rows of today
        BluetoothDevice otro = phone();
        fila(5, 100, 1, 5, 20);
        fila(6, 101, 6, 9, 15);
        ListReporteTemporalCosecha emisor = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);
        // Option 0 lists the bonded phones; tapping the first connects to it as the sender.
        opcion(emisor, 0);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.scannListView)).performItemClick(0);
        long fin = System.currentTimeMillis() + 10_000;
        while (campo(emisor, "sendRceive") == null && System.currentTimeMillis() < fin) Thread.sleep(20);
        // Option 2 sends today's rows; what the screen writes lands in the socket's output sink.
        opcion(emisor, 2);
        BluetoothSocket salida = (BluetoothSocket) campo(campo(emisor, "sendRceive"), "bluetoothSocket");
        InputStream enviado = shadowOf(salida).getOutputStreamSink();
        byte[] buffer = new byte[8192];
        // A single read of up to 8192 bytes; n is the length of what was sent, which is replayed
        // to phone B below.
        int n = enviado.read(buffer);

        // phone B: same masters, and its own row of Tomas's lines 1-5
        try (SQLiteDatabase b = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()) {
            // Same database, so clearing the table turns this phone into B, and fila then adds B's
            // own row.
            b.execSQL("DELETE FROM DetalleTemporalCosecha");
        }
        fila(1, 100, 1, 5, 20);
        ListReporteTemporalCosecha receptor = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);
        BluetoothSocket entrada = connected(receptor, otro);
        // Writing the recorded bytes plays phone A's transfer into B's accepted socket.
        shadowOf(entrada).getInputStreamFeeder().write(buffer, 0, n);
        // Waits for Rosa's row, the one B did not hold.
        waitFor("SELECT _id FROM DetalleTemporalCosecha WHERE traId = 101");

        assertEquals("Se inserto con éxito los registros transmitidos por bluethooth", ShadowToast.getTextOfLatestToast());
        // Two rows: B's own Tomas row and Rosa's; the duplicate Tomas row was not added.
        assertEquals("2", Produccion.row("SELECT COUNT(*) FROM DetalleTemporalCosecha")[0]);
        String[] recibida = Produccion.row("SELECT _id, fecha, labId, lotId, lineaInicial, lineaFinal, racimos, horas, supId, sync "
                + "FROM DetalleTemporalCosecha WHERE traId = 101");
        assertNotNull(recibida);
        // The received row keeps the sender's _id 6 and all its values.
        assertEquals(String.join("|", "6", HOY, "1", "10", "6", "9", "15", "8", "12", "0"), String.join("|", recibida));
        // the receiver then asks which phone gets the confirmation
        assertEquals("Confirmar equipo", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }

    /**
     * Idles the main looper between polls so posted saves and toasts run; on timeout it just
     * returns, and the following assertions then fail.
     */
    private static void waitFor(String sql) throws InterruptedException {
        long fin = System.currentTimeMillis() + 10_000;
        while (Produccion.row(sql) == null && System.currentTimeMillis() < fin) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTransferThatArrivesInPiecesIsJoinedAndTheOtherPhonesConfirmationMarksTheRowsTransmitted() throws Exception {
        BluetoothDevice otro = phone();
        fila(1, 100, 1, 5, 20);
        ListReporteTemporalCosecha pantalla = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);
        BluetoothSocket entrada = connected(pantalla, otro);

        // A JSON object keyed by position holding one row, followed by the _SGD marker that also
        // ends what the sender writes in the other file's test.
        String enviado = "{\"0\":{\"_id\":\"7\",\"idTabla\":\"0\",\"fecha\":\"" + HOY + "\",\"traId\":\"101\",\"lotId\":\"10\","
                + "\"labId\":\"1\",\"lineaInicial\":\"6\",\"lineaFinal\":\"9\",\"supId\":\"12\",\"racimos\":\"15\",\"horas\":\"8\","
                + "\"tiqDetalleID\":\"0\",\"estId\":\"1\",\"sync\":\"0\"}}_SGD";
        // Splitting at labId leaves the first piece as unfinished JSON.
        int mitad = enviado.indexOf("\"labId\"");
        shadowOf(entrada).getInputStreamFeeder().write(enviado.substring(0, mitad).getBytes("UTF-8"));
        long fin = System.currentTimeMillis() + 10_000;
        // A non-empty bytesMsgBt shows the screen has read and buffered the first piece.
        while (((java.io.ByteArrayOutputStream) campo(pantalla, "bytesMsgBt")).size() == 0 && System.currentTimeMillis() < fin) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Nothing is saved while the message is incomplete.
        assertEquals(null, Produccion.row("SELECT _id FROM DetalleTemporalCosecha WHERE traId = 101"));
        shadowOf(entrada).getInputStreamFeeder().write(enviado.substring(mitad).getBytes("UTF-8"));
        waitFor("SELECT _id FROM DetalleTemporalCosecha WHERE traId = 101");
        assertEquals("7|6|9|15", String.join("|", Produccion.row("SELECT _id, lineaInicial, lineaFinal, racimos FROM DetalleTemporalCosecha WHERE traId = 101")));

        // the phone that sent rows gets the confirmation and marks the listed rows transmitted
        shadowOf(entrada).getInputStreamFeeder().write("UPDATE DetalleTemporalCosecha SET transmitido = 1 WHERE _id =_RES".getBytes("UTF-8"));
        // Waits until this phone's own row 1 has been marked.
        waitFor("SELECT _id FROM DetalleTemporalCosecha WHERE transmitido = 1 AND _id = 1");
        assertEquals("Comprobación exitosa", ShadowToast.getTextOfLatestToast());
        // Both rows now on this phone, its own row 1 and the received row 7, are marked
        // transmitted.
        assertEquals("2", Produccion.row("SELECT COUNT(*) FROM DetalleTemporalCosecha WHERE transmitido = 1")[0]);
    }
}
