/*
 * Covers the temporary harvest screens. ListReporteTemporalCosecha lists today's
 * DetalleTemporalCosecha rows and opens ReporteTemporalCosecha to add one, which the sync then
 * uploads to a local StandInServer. Other tests send the rows to a paired phone through the
 * Bluetooth option list, repeat a search to check that rows are not listed twice, and edit a row's
 * lines into a range another row of the same worker already holds. Each test seeds its own masters
 * through Launch.seed and Produccion.insert before opening a screen.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.widget.ListView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StandInServer;

import org.json.JSONObject;
import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListReporteTemporalCosecha;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteTemporalCosecha;

/** Temporary harvest per worker: the bunches a worker cut on a lot's lines, kept until a ticket takes them. */
@RunWith(RobolectricTestRunner.class)
public class CosechaTemporalTest {

    private static void type(android.app.Activity screen, int id, String texto) {
        ((EditText) screen.findViewById(id)).setText(texto);
    }

    @Test
    public void savesTheCuttersBunchesOnTheLotLinesAndUploadsThem() throws Exception {
        SQLiteDatabase db = Launch.seed(161);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        Produccion.insert(db, "Labores", "_id", 1, "labCodigo", "C1", "labNombre", "Corte", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 12, "traCodigo", "S12", "traNombre", "Ana", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "traNombre", "Tomas", "estId", 1);
        Produccion.insert(db, "Vehiculos", "_id", 1, "placa", "V1", "estId", 1);
        Produccion.insert(db, "configCosecha", "idVariableConfig", 9, "valor", "1", "empId", Launch.EMPRESA);
        db.close();
        // the phone's GPS service answers the report's bind
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GPSTracker.class), new GPSTracker().onBind(null));
        ListReporteTemporalCosecha lista = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);
        // Called directly with a null view; the new report screen is then taken from the started
        // activities.
        lista.nuevoReporte(null);
        ReporteTemporalCosecha reporte = Launch.next(lista, ReporteTemporalCosecha.class);

        // A1 is expected to pick lot A10; the expected row shows these spinner choices give
        // supervisor 12, labour 1 and vagon 1.
        Produccion.pick(reporte.findViewById(R.id.autocompletet_text), "A1");
        ((Spinner) reporte.findViewById(R.id.spinnersup)).setSelection(0);
        ((Spinner) reporte.findViewById(R.id.laborUno)).setSelection(0);
        ((Spinner) reporte.findViewById(R.id.spinnerVagon)).setSelection(1);
        // tfLT_uno opens the worker dialog, where T100 and 8 hours are entered and accepted.
        reporte.findViewById(R.id.tfLT_uno).performClick();
        Dialog trabajador = ShadowDialog.getLatestDialog();
        Produccion.pick(trabajador.findViewById(R.id.spinner_trab), "T100");
        ((EditText) trabajador.findViewById(R.id.tfHoras)).setText("8");
        trabajador.findViewById(R.id.btnAceptar_dialog_registrar).performClick();

        type(reporte, R.id.totalRacimos, "20");
        type(reporte, R.id.tfLineaInicial, "1");
        type(reporte, R.id.tfLineaFinal, "5");
        reporte.findViewById(R.id.btnRegistrar).performClick();

        assertArrayEquals(new String[]{Util.fechaActualSinHora(), "100", "1", "10", "1", "5", "12", "20", "8", "1", "0", "1"},
                Produccion.row("SELECT fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, "
                        + "tiqDetalleID, estId FROM DetalleTemporalCosecha"));

        StandInServer server = StandInServer.start(0);
        try {
            Produccion.sincronizar(server);
            List<Map<String, Object>> enviados = server.rows("DetalleTemporalCosecha");
            assertEquals(1, enviados.size());
            Map<String, Object> fila = enviados.get(0);
            assertEquals("100|10|1|5|20", fila.get("traId") + "|" + fila.get("lotId") + "|" + fila.get("lineaInicial") + "|"
                    + fila.get("lineaFinal") + "|" + fila.get("racimos"));
            // Unlike the census upload, which deletes answered rows, this row stays on the phone
            // with the server's idTabla and sync set to 1.
            assertArrayEquals(new String[]{String.valueOf(fila.get("idTabla")), "1"},
                    Produccion.row("SELECT idTabla, sync FROM DetalleTemporalCosecha"));
        } finally {
            server.stop();
        }
    }

    /** Taps an option of the "Elige una opción" list that the Bluetooth button shows. */
    private static void opcionBluetooth(ListReporteTemporalCosecha lista, int opcion) {
        lista.findViewById(R.id.ejecutarBlueTooth).performClick();
        androidx.appcompat.app.AlertDialog opciones = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Options are the dialog list's positions; idling runs whatever the choice posts.
        shadowOf(opciones.getListView()).performItemClick(opcion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object campo(Object de, String nombre) throws ReflectiveOperationException {
        // Reads a private field declared on the object's own class; inherited fields are not
        // found.
        Field campo = de.getClass().getDeclaredField(nombre);
        campo.setAccessible(true);
        return campo.get(de);
    }

    @Test
    public void sendsTheDaysRowsToAPairedPhoneOverBluetooth() throws Exception {
        SQLiteDatabase db = Launch.seed(161);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "traNombre", "Tomas", "estId", 1);
        // Dated today so the screen includes it when sending.
        Produccion.insert(db, "DetalleTemporalCosecha", "fecha", Util.fechaActualSinHora(), "traId", 100, "labId", 1,
                "lotId", 10, "lineaInicial", 1, "lineaFinal", 5, "supId", 12, "racimos", 20, "horas", 8, "estId", 1);
        db.close();
        BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adaptador).setEnabled(true);
        BluetoothDevice otro = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(otro).setName("Telefono B");
        shadowOf(adaptador).setBondedDevices(Collections.singleton(otro));
        ListReporteTemporalCosecha lista = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);

        opcionBluetooth(lista, 0);
        ListView equipos = ShadowDialog.getLatestDialog().findViewById(R.id.scannListView);
        // The bonded phone's name is the first entry in the scan list.
        assertEquals("Telefono B", equipos.getAdapter().getItem(0));
        shadowOf(equipos).performItemClick(0);
        long fin = System.currentTimeMillis() + 10_000;
        // sendRceive is set once the connection to the chosen phone is made; the loop waits up to
        // ten seconds.
        while (campo(lista, "sendRceive") == null && System.currentTimeMillis() < fin) {
            Thread.sleep(20);
        }
        // Option 2 sends; the bytes land in the socket's output sink.
        opcionBluetooth(lista, 2);

        BluetoothSocket socket = (BluetoothSocket) campo(campo(lista, "sendRceive"), "bluetoothSocket");
        InputStream recibido = shadowOf(socket).getOutputStreamSink();
        byte[] buffer = new byte[8192];
        // One read of at most 8192 bytes is taken as the whole payload.
        String datos = new String(buffer, 0, recibido.read(buffer), StandardCharsets.UTF_8);
        assertTrue(datos, datos.endsWith("}_SGD"));
        // Dropping the four characters of _SGD leaves the JSON: a payload ending in }_SGD is cut
        // just after the closing brace, and key 0 is the first row.
        JSONObject fila = new JSONObject(datos.substring(0, datos.length() - 4)).getJSONObject("0");
        assertEquals("100", fila.getString("traId"));
        assertEquals("20", fila.getString("racimos"));
        assertEquals("5", fila.getString("lineaFinal"));
    }

    @Test
    public void aSecondSearchListsEachRowOnceUnderTheHeader() {
        SQLiteDatabase db = Launch.seed(161);
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "traNombre", "Tomas", "estId", 1);
        Produccion.insert(db, "DetalleTemporalCosecha", "fecha", Util.fechaActualSinHora(), "traId", 100, "labId", 1,
                "lotId", 10, "racimos", 20, "estId", 1, "tiqDetalleID", 0, "sync", 0);
        db.close();
        ListReporteTemporalCosecha lista = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);
        // Searching twice checks that the second search does not add the first search's rows
        // again.
        lista.findViewById(R.id.item_btn_consultar).performClick();
        lista.findViewById(R.id.item_btn_consultar).performClick();

        TableLayout tabla = lista.findViewById(R.id.item_tabla);
        int filasT100 = 0;
        for (int i = 0; i < tabla.getChildCount(); i++) {
            // Each table child is read as a TableRow whose first cell is a TextView; only rows
            // whose first cell reads T100 are counted.
            if ("T100".equals(((TextView) ((TableRow) tabla.getChildAt(i)).getChildAt(0)).getText().toString())) filasT100++;
        }
        assertEquals(1, filasT100);
    }

    @Test
    public void editingLinesToFallInsideAnotherRowOfTheWorkerIsRefused() {
        SQLiteDatabase db = Launch.seed(161);
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "traNombre", "Tomas", "estId", 1);
        Produccion.insert(db, "Labores", "_id", 1, "labCodigo", "C1", "labNombre", "Corte", "estId", 1);
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        for (int[] lineas : new int[][]{{1, 1, 10}, {2, 20, 25}}) {
            Produccion.insert(db, "DetalleTemporalCosecha", "_id", lineas[0], "fecha", Util.fechaActualSinHora(), "traId", 100,
                    "labId", 1, "lotId", 10, "lineaInicial", lineas[1], "lineaFinal", lineas[2], "racimos", 20, "estId", 1,
                    "tiqDetalleID", 0, "sync", 0);
        }
        db.close();
        ListReporteTemporalCosecha lista = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);
        lista.findViewById(R.id.item_btn_consultar).performClick();
        // Long-clicks the view with id 2, taken here to be row 2's table row, and confirms the
        // alert to open the edit dialog.
        lista.findViewById(2).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edicion = ShadowDialog.getLatestDialog();
        ((EditText) edicion.findViewById(R.id.item_line1_input)).setText("3");
        ((EditText) edicion.findViewById(R.id.item_line2_input)).setText("5");
        edicion.findViewById(R.id.item_btn_sv).performClick();

        assertEquals("Este trabajador ya esta agregado para la misma fecha y labor.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertArrayEquals(new String[]{"20", "25"}, Produccion.row("SELECT lineaInicial, lineaFinal FROM DetalleTemporalCosecha WHERE _id = 2"));
    }
}
