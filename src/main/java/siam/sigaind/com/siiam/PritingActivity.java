/*
 * Prints a harvest dispatch ticket on a Bluetooth printer chosen from the paired devices. onCreate
 * reads the ticket number and the QR chunk-size setting, then lists the bonded devices; picking
 * one stores its address and calls inicio. inicio builds the printable text from the local SQLite
 * tables, builds JSON and QR bitmaps when setting "94" is "Si", and starts discovery. When
 * mReceiver sees the chosen address, printBillToDevice connects on a worker thread and writes the
 * text and the QR images. After a successful write, the handler marks the ticket printed, closes
 * the socket and opens the remittance list.
 */
package siam.sigaind.com.siiam;

import androidmads.library.qrgenearator.QRGEncoder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.PrintPic;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Printer.PrinterCommands;
import siam.sigaind.com.siiam.Printer.Utils;
import siam.sigaind.com.siiam.Remisiones.ListadoRemisionesActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Work runs across dialogs, a broadcast receiver, a worker thread and a delayed handler message.
 * The fields below carry data between these steps, so each must be filled before the step that
 * reads it.
 */
public class PritingActivity extends Activity {

    /**
     * Holds setting "241", copied in onCreate. When it is empty, crearQRs uses 230 characters per
     * QR. Being static, it keeps the last value read until the next onCreate overwrites it.
     */
    private static String varConfiCaracteresQr = "";

    BluetoothAdapter myBluetoothAdapter;
    /**
     * Filled in the same loop and with the same index as the names shown in the device list, so a
     * list position maps straight to its device.
     */
    BluetoothDevice[] btArray;
    /**
     * Assigned and connected on the worker thread in printBillToDevice. It is closed either in
     * that thread's error path or later in handleMessage.
     */
    BluetoothSocket mBTSocket = null;
    int versionSDK;
    /**
     * BILL holds the text from ContruirStringParaImprimir and PRINTER_MAC_ID the address picked in
     * the list. tiquete is the "numTiquete" intent extra, used as the query parameter and in the
     * UPDATE.
     */
    String BILL, TRANS_ID, PRINTER_MAC_ID,tiquete;
    /**
     * Filled by crearQRs only when setting "94" is "Si"; printBillToDevice walks it under the same
     * condition.
     */
    Bitmap[] bitmaps;
    Bitmap bitmap;

    final String ERROR_MESSAGE = "Se ha producido un error en la impresion.";
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Requested as a single group with request code 1 whenever the scan or the connect permission
     * is missing.
     */
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_PRIVILEGED};

    /**
     * The storage permission is read, but only the scan and connect results decide whether to
     * request. Both checks ask for the same array, so when both are missing the request is made
     * twice.
     */
    private void checkPermissions() {
        int storagePermissions = ContextCompat.checkSelfPermission(PritingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationPermissions = ContextCompat.checkSelfPermission(PritingActivity.this, Manifest.permission.BLUETOOTH_SCAN);
        int locationPermissionsC = ContextCompat.checkSelfPermission(PritingActivity.this, Manifest.permission.BLUETOOTH_CONNECT);
        if (locationPermissions != PackageManager.PERMISSION_GRANTED) {
            //No has concedido permiso y la app lo necesita. Lo solicitamos
            ActivityCompat.requestPermissions(PritingActivity.this, PERMISSIONS_LOCATION, 1);
        }
        if (locationPermissionsC != PackageManager.PERMISSION_GRANTED) {
            //No has concedido permiso y la app lo necesita. Lo solicitamos
            ActivityCompat.requestPermissions(PritingActivity.this, PERMISSIONS_LOCATION, 1);
        }
    }

    private Context ctx;
    private Dialog dialogDispo;
    ListView scamView;

    /**
     * Runs on the looper of the thread that builds the activity, when the delayed empty message
     * from printBillToDevice arrives. The message's contents are not read.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println(BILL);
            // The ticket is marked printed before the socket is closed, so the database update
            // does not depend on the close succeeding.
            updateTiquete();
            try {
                mBTSocket.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // With FLAG_ACTIVITY_CLEAR_TOP, if the list activity is already in the back stack,
            // every activity above it is removed, including this one. RESULT_OK replaces the
            // RESULT_CANCELED set earlier by the dialog's dismiss listener.
            setResult(RESULT_OK);
            Intent i = new Intent(PritingActivity.this.ctx, ListadoRemisionesActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    };
    Dialog dialogProgress;
    BluetoothAdapter mBTAdapter;

    /*
     *  Receiver triggers on receiving each bluetooth device details
     *  Receiver fires once for each single device
     */

    QRGEncoder qrgEncoder;

    /**
     * Registered in inicio for ACTION_FOUND and called once for each device that discovery
     * reports. Only a device whose address matches PRINTER_MAC_ID, compared without case, starts
     * printing. Any exception shows ERROR_MESSAGE.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {

                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    System.out.println("***" + device.getName() + " : " + device.getAddress());
                    // Find Required devices By its MacId
                    if (device.getAddress().equalsIgnoreCase(PRINTER_MAC_ID)) {
                        // Discovery is stopped so no more devices are reported and the scan is not
                        // running while the socket connects.
                        myBluetoothAdapter.cancelDiscovery();
                        // This dismissal fires the listener set in inicio, which sets
                        // RESULT_CANCELED. printBillToDevice then shows the same dialog again with
                        // the title "Conectando...".
                        dialogProgress.dismiss();
                        Toast.makeText(PritingActivity.this, device.getName() + " Printing data", Toast.LENGTH_LONG).show();
                        printBillToDevice(PRINTER_MAC_ID);
                        Toast.makeText(PritingActivity.this, device.getName() + " ..", Toast.LENGTH_LONG).show();
                    }
                }

            } catch (Exception e) {
                Log.e("Class  ", "My Exe ", e);
                Toast.makeText(PritingActivity.this, ERROR_MESSAGE, Toast.LENGTH_SHORT).show();
            }
        }


    };
    private List<HashMap<String, String>> detallesLabores;
    HashMap<String, String> encabezado;
    List<HashMap<String, String>> detalles;

    /**
     * Must run after ContruirStringParaImprimir, because it reads the encabezado and detalles that
     * method fills. For each detail row it looks up the reported labors and collects them. Both
     * lists are then stored as objects keyed by index strings, not as arrays. For example, two
     * detail rows give N = {"0":{...},"1":{...}}.
     */
    private JSONObject crearJsonTiquete() throws JSONException {

        // Reset on each call, so labors from an earlier print do not pile up.
        detallesLabores = new ArrayList<HashMap<String, String>>();
        JSONObject jsonTiquete = new JSONObject();
        /********************** JSON DETALLE TIQUETE *********************/
        List<JSONObject> detallesTiquete = new ArrayList<JSONObject>();
        for (int i = 0; i < detalles.size(); i++) {
            HashMap<String, String> detalle = detalles.get(i);

            JSONObject jsonDetalleTiquete = new JSONObject();

            // Single-letter keys keep the serialized JSON short, which lowers the number of QR
            // chunks crearQRs makes.
            jsonDetalleTiquete.put("A", detalle.get("idTabla"));                                              // Identificador interno
            jsonDetalleTiquete.put("O", detalle.get("registro_tiquete"));                              // Orden Cosecha
            jsonDetalleTiquete.put("P", detalle.get("lotId"));                                        // Lote interno
            jsonDetalleTiquete.put("Q", detalle.get("lotCodigo"));                                        // Codigo Lote
            jsonDetalleTiquete.put("D", detalle.get("racimos"));                                       // Numero racimos

            jsonDetalleTiquete.put("R", detalle.get("fecha_corte"));                            // Fecha cosecha
            jsonDetalleTiquete.put("U", detalle.get("idVagon"));                                // idVagon o Tiquete

            detallesTiquete.add(jsonDetalleTiquete);

            // The eliminado test keeps every value except 1, and also keeps NULL. For example, 0,
            // 2 and NULL are kept and 1 is dropped. The registro_tiquete value is placed straight
            // into the SQL text.
            String sql = " SELECT L.TraId, L.labId, L.lotId, L.ecoId, L.pdmtId, L.pdmtFecha, L.lineaInicial, L.lineaFinal,  L.supId, L.racimos, L.orden_cosecha_id, L.usuCreate,L.pdmtJornales  FROM LaboresReportadasTemporal AS L  WHERE orden_cosecha_id = " + detalle.get("registro_tiquete") + " AND (L.eliminado != 1 OR L.eliminado = 0 OR L.eliminado is null) ";
            Log.v("sql labores reportadas", sql);
            // The 13 matches the thirteen selected columns, read below as indexes 0 to 12 in
            // select order.
            ArrayList<String[]> labores = Util.ejecutarSQL(PritingActivity.this, sql, 13);
            // Labors from all detail rows go into one list. If two detail rows share a
            // registro_tiquete, the same labors are added once for each of them.
            if (labores.size() > 0) {
                for (String[] labor : labores) {

                    HashMap<String, String> fila = new HashMap<String, String>();

                    fila.put("TraId", labor[0]);
                    fila.put("labId", labor[1]);
                    fila.put("lotId", labor[2]);
                    fila.put("ecoId", labor[3]);
                    fila.put("pdmtId", labor[4]);
                    fila.put("pdmtFecha", labor[5]);
                    fila.put("lineaInicial", labor[6]);
                    fila.put("lineaFinal", labor[7]);
                    fila.put("supId", labor[8]);
                    fila.put("racimos", labor[9]);
                    fila.put("orden_cosecha_id", labor[10]);
                    fila.put("usuCreate", labor[11]);
                    fila.put("pdmtJornales", labor[12]);

                    detallesLabores.add(fila);

                }
            }
        }
        /********************** FIN JSON DETALLE TIQUETE *****************/


        /********************** JSON REGISTROS LABORES *******************/
        List<JSONObject> jsonlabores = new ArrayList<>();
        for (int i = 0; i < detallesLabores.size(); i++) {
            HashMap<String, String> detalle = detallesLabores.get(i);

            JSONObject jsonLabores = new JSONObject();

            jsonLabores.put("A", detalle.get("TraId"));                          // Trabajador
            jsonLabores.put("B", detalle.get("labId"));                          // Labor
            jsonLabores.put("C", detalle.get("lotId"));                          // LoteId
            jsonLabores.put("D", detalle.get("ecoId"));                          // Empresa Contratista
            jsonLabores.put("F", detalle.get("pdmtId"));
            jsonLabores.put("G", detalle.get("pdmtFecha"));                      // Fecha reporte
            jsonLabores.put("H", detalle.get("lineaInicial"));                   //Linea Inicial
            jsonLabores.put("I", detalle.get("lineaFinal"));                     // Linea Final
            jsonLabores.put("J", detalle.get("supId"));                          // Supervisor
            jsonLabores.put("K", detalle.get("racimos"));                        // Numero Racimos
            jsonLabores.put("M", detalle.get("orden_cosecha_id"));               // Tiquete
            jsonLabores.put("N", detalle.get("usuCreate"));                      //Usuario Crea
            jsonLabores.put("O", detalle.get("pdmtJornales"));                   // Jornales

            jsonlabores.add(jsonLabores);
        }
        /********************** FIN JSON REGISTROS LABORES ****************/


        JSONObject jsonDtTiquete = new JSONObject();
        for (int i = 0; i < detallesTiquete.size(); i++) {
            jsonDtTiquete.put("" + i, detallesTiquete.get(i));
        }

        JSONObject jsonleb = new JSONObject();
        for (int i = 0; i < jsonlabores.size(); i++) {
            jsonleb.put("" + i, jsonlabores.get(i));
        }

        /********************** JSON ENCABEZADO *****************************/
        jsonTiquete.put("A", encabezado.get("idTabla"));                         // Identificador interno
        jsonTiquete.put("B", encabezado.get("registro"));                        // Orden de cosecha
        jsonTiquete.put("C", encabezado.get("fecha"));                           // Fecha de remision
        jsonTiquete.put("T", encabezado.get("numero_racimos"));                  // Numero racimos
        jsonTiquete.put("E", encabezado.get("fecha_creacion"));                  // Fecha de creacion
        jsonTiquete.put("F", encabezado.get("fecha_update"));                    // Fecha de actualizacion
        jsonTiquete.put("G", encabezado.get("empId"));                           // Empresa
        jsonTiquete.put("H", encabezado.get("vehId"));                           // Id del Vehiculo
        jsonTiquete.put("I", encabezado.get("placa"));                           // Placa
        jsonTiquete.put("J", encabezado.get("usu_inicio_proceso"));              // Supervisor
        jsonTiquete.put("K", encabezado.get("id_materia_prima"));                // Materia prima
        jsonTiquete.put("L", encabezado.get("clieId"));                          // CLiente Destino
        jsonTiquete.put("M", encabezado.get("sync"));                            // Sincroniza
        jsonTiquete.put("X", encabezado.get("conductorId"));                     // Conductor
        /********************** FIN JSON ENCABEZADO ***********************/

        jsonTiquete.put("N", jsonDtTiquete);                                     // Registro Lotes encabezados
        // The labors go under the two-letter key "OO", separate from the single-letter detail key
        // "O" used inside each N entry.
        jsonTiquete.put("OO", jsonleb);                                          // Especificacion de labores de los lotes
        return jsonTiquete;

    }


    /**
     * Turns the ticket JSON into one or more 330×330 QR bitmaps in bitmaps. The text is compressed
     * and Base64-encoded, cut into chunks, and each chunk is wrapped as
     * {"next":bool,"data":chunk}, with next false only on the last one.
     */
    private void crearQRs(JSONObject jsonTiquete) throws IOException, JSONException, WriterException {


        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        String init = jsonTiquete.toString();
        Log.i("SIGAIND", "crearQRs JSON QR-: " + init);

        JSONObject json = new JSONObject();
        // These starting values are always replaced below: by setting "241" when it is set,
        // otherwise by 230.
        int caracteresPorQr = 350;
        int caracterreCortar = 330;

        // The chunks are slices of the encoded text. Getting the JSON back means joining every
        // data field in order, then undoing the Base64 and the compression.
        init = Util.encryptBASE64(Util.compress(init));
        Log.i("SEGUIMIENTO", "jsonTiquete Codificado: " + init);
        int longitudinit = init.length();
        int caracteresIniciar = 0;
        int caracteresQr = 0;

        if (!varConfiCaracteresQr.equals(""))
        {
            // A setting that is not a number throws NumberFormatException. It reaches the catch in
            // inicio, which only logs it, so discovery never starts.
            caracteresPorQr = Integer.parseInt(varConfiCaracteresQr);
            caracterreCortar = Integer.parseInt(varConfiCaracteresQr);
        }
        else
        {
            caracteresPorQr = 230;
            caracterreCortar = 230;
        }

        // A length equal to the chunk size still goes to the single-QR branch below.
        if (longitudinit > caracteresPorQr) {
            //Validaciones para cortar el aux (Barcode)
            double longitudCadena = Double.parseDouble(String.valueOf(longitudinit));

            double longitudParte = Double.parseDouble(String.valueOf(caracterreCortar));

            // For example, 500 encoded characters with a chunk size of 230 give ceil(2.17) = 3
            // parts: [0,230), [230,460) and [460,500).
            double cantidadPartes = Math.ceil(longitudCadena / longitudParte);

            String dato = "";
            bitmaps = new Bitmap[(int) cantidadPartes];
            caracteresIniciar = 0;
            // Both sizes come from the same setting, so the window width matches the part length
            // used for the count.
            caracteresQr = caracteresPorQr;


            for (int i = 0; i < cantidadPartes; i++) {

                // Every part but the last takes [start, end) and moves both bounds forward by its
                // length. The last part takes whatever is left.
                if (i != cantidadPartes - 1) {

                    dato = init.trim().substring(caracteresIniciar, caracteresQr);
                    int posicion = init.trim().substring(caracteresIniciar, caracteresQr).length();
                    caracteresIniciar = caracteresQr;
                    caracteresQr += posicion;

                    // The same json object is reused, and each put overwrites next and data, so
                    // every QR holds only its own chunk.
                    json.put("next", true);
                } else {
                    dato = init.trim().substring(caracteresIniciar);

                    json.put("next", false);
                }
                json.put("data", dato);
                Log.i("SEGUIMIENTO", "jsonTiquete: " + jsonTiquete);
                Log.i("SEGUIMIENTO", "Dato Codificado: " + json);

                String qrCode = json.toString();

                System.out.println(qrCode);

                BarcodeEncoder encoder = new BarcodeEncoder();
                // The image size is fixed at 330×330 pixels, whatever the chunk length.
                Bitmap bitmap = encoder.encodeBitmap(qrCode, BarcodeFormat.QR_CODE, 330, 330); // Generar QR

                bitmaps[i] = bitmap;
            }

        } else {
            json.put("next", false);
            json.put("data", init);

            Log.i("SEGUIMIENTO", "jsonTiquete: " + jsonTiquete);
            Log.i("SEGUIMIENTO", "Dato Codificado: " + json);


            String qrCode = json.toString();

            System.out.println(qrCode);

            bitmaps = new Bitmap[1];
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap bitmap = encoder.encodeBitmap(qrCode, BarcodeFormat.QR_CODE, 330, 330); // Generar QR

            bitmaps[0] = bitmap;
        }
    }

    /**
     * Converts the bitmap to printer bytes with Utils.decodeBitmap and sends ESC_ENTER after it. A
     * null bitmap or a failed write is only logged.
     */
    private void printPhoto(OutputStream os, Bitmap bmp) {
        try {
            Log.v("SIGAIND Photo error", "Vamos a imprimir el QR---");
            if (bmp != null) {
                byte[] command = Utils.decodeBitmap(bmp);
                os.write(command);
                os.write(PrinterCommands.ESC_ENTER);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * The ticket number goes through sqlEscapeString, which turns it into a quoted SQL literal.
     * The single statement is handed to BBDD.commitPoolUpdate as a list.
     */
    private void updateTiquete() {

        ArrayList<String> lsitaConsultas = new ArrayList<String>();
        lsitaConsultas.add("UPDATE TiqueteCosecha SET impreso = 1 WHERE registro =" + DatabaseUtils.sqlEscapeString(tiquete));
        BBDD.commitPoolUpdate(lsitaConsultas, PritingActivity.this);

    }

    /**
     * Builds the receipt text. It also refills encabezado and detalles for crearJsonTiquete. It
     * reads the header, the zone's certifications and GEI, and each detail lot with its contractor
     * companies, all in one read transaction. It then adds signature lines set by setting "159".
     */
    public String ContruirStringParaImprimir() {

        String string = "";
        //Finding company
        encabezado = new HashMap<String, String>();
        detalles = new ArrayList<HashMap<String, String>>();

        String[] companyArray = Util.findEmpresaUsuario(PritingActivity.this);
        String fechaImpresion = Util.fechaActual();

        // labId is pasted into the IN list of the company query, so the setting must hold a
        // comma-separated list of labor ids.
        String labId = Util.ValorConfig(PritingActivity.this, "9");
        String labId2 = Util.ValorConfig(PritingActivity.this, "10");
        String labId3 = Util.ValorConfig(PritingActivity.this, "11");
        String labId4 = Util.ValorConfig(PritingActivity.this, "12");
        //Initialize manager used in db
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(PritingActivity.this));

        // abro la base de datos
        SQLiteDatabase dtsigaind = BBDD.DatabaseManager.getInstance().openDatabase();

        //Encabezado
        String query = "SELECT R.registro, R.fecha, R.racimos, coalesce(T.traNombre,'Usuario Del Sistema'), coalesce(V.placa,'-'), coalesce(C._id,'1'), coalesce(C.nmCliente,'-'), coalesce(CO.traNombre,''), coalesce(R.idTabla, 0) as idTabla, R.fecha_creacion, R.fecha_update, R.empId, R.vehId, R.supId_creacion, R.id_materia_prima, R.sync, CO._id FROM TiqueteCosecha R LEFT OUTER JOIN Vehiculos AS V ON R.vehId= V._id LEFT OUTER JOIN Trabajadores AS T ON R.supId_creacion= T._id LEFT OUTER JOIN Clientes AS C ON R.clienteId= C._id LEFT OUTER JOIN Trabajadores AS CO ON R.conductorId= CO._id  WHERE (registro= ? ) ";

        Log.v("Seguimiento", query);
        try {
        // With a null database the whole block is skipped, so the text holds only the signature
        // section, and encabezado and detalles stay empty.
        if (dtsigaind != null) {
            // Only reads happen in this transaction. If a query throws, the finally block ends it
            // without the success mark.
            dtsigaind.beginTransaction();
            // A null tiquete, for example when the intent lacks "numTiquete", makes the bind
            // throw. After the finally block runs, that exception is caught and logged in inicio.
            Cursor cursor = dtsigaind.rawQuery(query, new String[]{tiquete});

            String placa = "";
            String destino = "";
            String chofer = "";
            String fecha = "";
            String creadoPor = "";
            String dra = "";
            int empId = 1;

            // If several rows match, each pass overwrites the values, so the last row wins.
            if (cursor.moveToFirst()) {
                Log.v("Seguimiento", "Se encontraron datos en el tiquete");
                do {
                    placa = cursor.getString(4);
                    fecha = cursor.getString(1);
                    creadoPor = cursor.getString(3);
                    dra = cursor.getString(2);
                    empId = cursor.getInt(5);
                    destino = cursor.getString(6);
                    chofer = cursor.getString(7);

                    encabezado.put("idTabla", cursor.getString(8));                     // Identificador interno
                    encabezado.put("registro", cursor.getString(0));                    // Orden de cosecha
                    encabezado.put("fecha", cursor.getString(1));                       // Fecha de remision
                    encabezado.put("numero_racimos", cursor.getString(2));                 // Numero racimos
                    encabezado.put("fecha_creacion", cursor.getString(9));               // Fecha de creacion
                    encabezado.put("fecha_update", cursor.getString(10));                  // Fecha de actualizacion
                    encabezado.put("empId", cursor.getString(11));                         // Empresa
                    encabezado.put("vehId", cursor.getString(12));                        // Id del Vehiculo
                    encabezado.put("placa", cursor.getString(4));                          // Placa
                    encabezado.put("usu_inicio_proceso", cursor.getString(13));             // Supervisor
                    encabezado.put("id_materia_prima", cursor.getString(14));               // Materia prima
                    // Column 5 is the client id, which falls back to '1' when no client is joined.
                    encabezado.put("clieId", cursor.getString(5));                      // CLiente Destino
                    encabezado.put("sync", cursor.getString(15));                         // Sincroniza
                    encabezado.put("conductorId", cursor.getString(16));                 // Conductor

                } while (cursor.moveToNext());
            } else {
                // The header lines are still printed, with empty values.
                placa = "";
                destino = "";
                chofer = "";
                fecha = "";
                creadoPor = "";
                dra = "";
            }

            cursor.close();

            // companyArray needs at least two entries: index 1 is printed as the company name and
            // index 0 as the NIT.
            string += " " + companyArray[1] + " " + "\n";      // nombre de la empresa
            string += "  NIT. " + companyArray[0] + "\n";         // numero del nit

            string += "\n" + " \n";
            string += "REMISION No: " + tiquete + " \n";
            string += " \n"; //linea en blanco

            string += "Fecha Impr.: " + fechaImpresion + "\n";
            string += "Fecha Remision: " + fecha + "\n";
            string += "Destino:" + destino + "\n";

            string += "Responsable: " + creadoPor + "\n";
            string += "Vehiculo: " + placa + "\n";
            string += "Conductor: " + chofer + "\n";

            string += "Racimos Totales: " + dra + "\n";

            // The zone comes from the last detail row ordered by lotCodigo, which is the lot with
            // the highest code. With no detail rows, or when that lot has no zone, it is "" and no
            // RSPO, ISCC or GEI line is printed.
            String idZona = validarZonaId(tiquete, dtsigaind);

            String certificaciones = validarZonaCert(idZona, dtsigaind);

            String gei = validarZonaGei(idZona, dtsigaind);

            // For example, "1,0" gives RSPO Si and ISCC No, so only "RSPO: Si" is printed. An
            // empty string splits into one empty entry, so both stay No and no line is printed.
            String certificaciones_n[] = certificaciones.split(",");

            String RSPO = "No";
            String ISCC = "No";

            if(certificaciones_n.length > 0)
            {
                RSPO = certificaciones_n[0].equals("1") ? "Si" : "No";
                if(certificaciones_n.length > 1)
                {
                    ISCC = certificaciones_n[1].equals("1") ? "Si" : "No";
                }
            }
            // RSPO and ISCC can only be "Si" or "No", so each test here just asks whether the
            // value is "Si".
            if(!RSPO.equals("") && !RSPO.equals("No") && !ISCC.equals("") && !ISCC.equals("No"))
            {
                string += "RSPO: " + RSPO + "  /  ISCC: " + ISCC + " \n";
            }
            else  if(!RSPO.equals("") && !RSPO.equals("No"))
            {
                string += "RSPO: " + RSPO + " \n";
            }
            else if(!ISCC.equals("") && !ISCC.equals("No"))
            {
                string += "ISCC: " + ISCC + " \n";
            }
            // The GEI value is printed as stored, from the last matching row.
            if(!gei.equals(""))
            {
                string += "GEI: " + gei + " \n";
            }

            string += " \n"; //linea en blanco

            string += "****** DETALLE DEL VIAJE *******\n";

            //Ejecutamos query de cosechas a reportadas
            String query1 = "SELECT DT.fecha_corte, DT.racimos, DT.ppr_lote, L.lotCodigo, DT._id, DT.idTable,   L.simId, L.matId, L.plantacion, S.simNombre, M.matNombre, P.nombre,  coalesce(VE.placa,''), DT.id, coalesce(L.idTabla,0) as idTabla,VE._id,Z.idTabla  FROM Detalle_Tiquete_Fruto AS DT  JOIN Lotes AS L ON DT.lotId= L.idTabla  LEFT JOIN Material AS M ON M.idTabla = L.matId  LEFT JOIN SiembraPrograma AS S ON S.idTabla = L.simId  LEFT JOIN Plantacion AS P ON P.idTabla = L.plantacion  LEFT JOIN ZonaPlantacion AS Z ON Z.idTabla = L.zonId  LEFT JOIN Vehiculos AS VE ON VE._id = DT.vehId  WHERE (DT.registro_tiquete= ? )   AND (DT.eliminado != 1 OR DT.eliminado = 0 OR DT.eliminado is null) ORDER BY L.lotCodigo asc ";
            Log.v("Seguimiento", query1);
            // Uses the same deletion filter as validarZonaId, ordered by lot code. Each row adds a
            // lot block to the text and one entry to detalles.
            Cursor cursorDetalle = dtsigaind.rawQuery(query1, new String[]{tiquete});

            if (cursorDetalle.moveToFirst()) {
                do {

                    // GROUP_CONCAT DISTINCT joins names with ",", and replace turns every comma
                    // into ", ", including any comma inside a name. The aggregate returns one row,
                    // which is NULL when no labor matches.
                    String query2 = "SELECT replace(GROUP_CONCAT(DISTINCT E.ecoNombre),',',', ') AS empresas\n" +
                            "FROM LaboresReportadasTemporal L\n" +
                            "LEFT JOIN Trabajadores T ON L.traId = T._id\n" +
                            "LEFT JOIN EmpresaContratista E ON T.ecoId = E._id\n" +
                            "WHERE L.labId IN (" + labId + ")\n" +
                            "AND orden_cosecha_id = ?";

                    Log.v("sql empresas", query2);

                    String empresa = "";

                    // Column 5 is DT.idTable, matched against orden_cosecha_id. The same value is
                    // stored below as registro_tiquete.
                    Cursor cursorEmpresa = dtsigaind.rawQuery(query2, new String[]{cursorDetalle.getString(5)});

                    if (cursorEmpresa.moveToFirst()) {
                        do {

                            empresa = cursorEmpresa.isNull(0) ? "" : cursorEmpresa.getString(0);

                        } while (cursorEmpresa.moveToNext());
                    }

                    cursorEmpresa.close();


                    // Html.fromHtml returns a Spanned, and joining it to a String keeps only its
                    // text. The receipt therefore shows "Lote: " with no bold.
                    string += Html.fromHtml("<b>Lote: </b>") + cursorDetalle.getString(3) + " - " + cursorDetalle.getString(11) + "\n";             // Nombre Lote
                    string += "Siembra: " + cursorDetalle.getString(9) + ". Mat.: " + cursorDetalle.getString(10) + "\n";              // Nombre Siembra y Material
                    string += "Cant Racimos: " + cursorDetalle.getString(1) + ".\nF. Corte: " + cursorDetalle.getString(0) + "\n";    // Cantidad Racimos y fecha corte
                    string += "Vagon: " + cursorDetalle.getString(12) + "\n";
                    string += "Empresa: " + empresa + "\n";
                    string += " \n"; //linea en blanco

                    HashMap<String, String> fila = new HashMap<String, String>();

                    fila.put("tiquete", tiquete);
                    // These keys are the ones crearJsonTiquete reads. idTabla is DT.id, lotId is
                    // the lot's idTabla with 0 as fallback, and idVagon is the vehicle _id.
                    fila.put("idTabla", cursorDetalle.getString(13));                                 // Identificador interno
                    fila.put("registro_tiquete", cursorDetalle.getString(5));                         // Orden Cosecha
                    fila.put("lotId", cursorDetalle.getString(14));                                     // Lote interno
                    fila.put("lotCodigo", cursorDetalle.getString(3));                                    // Codigo Lote
                    fila.put("racimos", cursorDetalle.getString(1));                                   // Numero racimos
                    fila.put("fecha_corte", cursorDetalle.getString(0));                        // Fecha cosecha
                    fila.put("idVagon", cursorDetalle.getString(15));                            // idVagon o Tiquete

                    detalles.add(fila);

                } while (cursorDetalle.moveToNext());
            }
            cursorDetalle.close();

            // The success mark is set only after every cursor above has been read and closed.
            dtsigaind.setTransactionSuccessful();
        }
        } finally {
            // inTransaction is checked so endTransaction is skipped when beginTransaction was
            // never reached.
            if (dtsigaind != null && dtsigaind.inTransaction()) {
                dtsigaind.endTransaction();
            }
            BBDD.DatabaseManager.getInstance().closeDatabase(); // cierro la base de datos
        }


        //Firmas
        List<String> firmas = new ArrayList<String>();
        // Default labels, used only when setting "159" is empty.
        firmas.add(0, "FIRMA BASCULA");
        firmas.add(1, "FIRMA CONDUCTOR");
        firmas.add(2, "FIRMA DESPACHADOR");
        firmas.add(3, "OBSERVACIONES");

        string += "********************************\n";

        String vConfigFirmas = Util.ValorConfig(PritingActivity.this, "159");

        // Setting "159" rules the signatures: empty prints these four, "0" prints none, and any
        // other value is split on commas. For example, "CONDUCTOR,BASCULA" prints two. Each
        // signature is three blank lines, a 32-character rule and the label.
        if(vConfigFirmas.equals(""))
        {
            for (int i = 0; i < firmas.size(); i++) {
                string += " \n \n \n________________________________\n";
                string += "        " + firmas.get(i) + "      \n";
            }
        }
        else
        {
            if(!vConfigFirmas.equals("0"))
            {
                List<String> firmasConfiguradas = new ArrayList<String>();
                String valores[] = vConfigFirmas.split(",");

                for(int i = 0; i < valores.length; i++)
                {
                    firmasConfiguradas.add(i,valores[i]);
                }

                for (int i = 0; i < firmasConfiguradas.size(); i++) {
                    string += " \n \n \n________________________________\n";
                    string += "        " + firmasConfiguradas.get(i) + "      \n";
                }
            }
        }


        string += " \n"; //linea en blanco
        string += " \n"; //linea en blanco

        Log.v("seguimiento", "Finalizamos la contruccion de la cadena: " + string);

        return string;
    }

    /**
     * Returns true only when an adapter exists and is enabled and, on the newer API levels,
     * BLUETOOTH_CONNECT is granted. Each failure shows its own toast and returns false.
     */
    public boolean ValidarConexionBluetooth() {
        boolean validacion = false;
        if (myBluetoothAdapter == null) {
            Toast.makeText(PritingActivity.this, "Dispositivo No Compatible Con Bluetooth", Toast.LENGTH_LONG).show();
        } else {
            if (!myBluetoothAdapter.isEnabled()) {
                Toast.makeText(PritingActivity.this, "El Bluetooth esta desactivado, es necesario activarlo para imprimir.", Toast.LENGTH_LONG).show();
            } else {
                if (myBluetoothAdapter.isEnabled()) {
                    // SDK_INT above R means API 31 or later, where BLUETOOTH_CONNECT is a runtime
                    // permission.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        if (ContextCompat.checkSelfPermission(PritingActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                            validacion = true;
                        } else {
                            Toast.makeText(PritingActivity.this, "Necesita otorgar el permiso para dispositivos cercanos.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        validacion = true;
                    }
                }
            }
        }
        return validacion;
    }

    /**
     * Shows only bonded devices, with no scan. Picking one stores its address and runs inicio.
     * With no bonded devices the dialog is hidden and a toast is shown.
     */
    public void buscarBluetooth() {
        if (ValidarConexionBluetooth()) {
            dialogDispo = new Dialog(PritingActivity.this);
            dialogDispo.setContentView(R.layout.activity_selectprinted);
            dialogDispo.setTitle("Listado equipos");

            scamView = (ListView) dialogDispo.findViewById(R.id.listProducts);
            scamView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View view, int location, long arg3) {
                    // The selected device's address becomes the target that discovery matches in
                    // mReceiver.
                    PRINTER_MAC_ID = btArray[location].getAddress();
                    if (!PRINTER_MAC_ID.equals("")) {
                        inicio();
                    }
                    dialogDispo.hide();
                }
            });
            dialogDispo.show();
            // The set is walked once, and the arrays are sized from it, so names and devices share
            // indexes.
            @SuppressLint("MissingPermission") Set<BluetoothDevice> bt = myBluetoothAdapter.getBondedDevices();
            String[] strings = new String[bt.size()];
            btArray = new BluetoothDevice[bt.size()];
            int index = 0;
            if (bt.size() > 0) {
                for (BluetoothDevice device : bt) {
                    btArray[index] = device;
                    strings[index] = device.getName();
                    index++;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, strings);
                scamView.setAdapter(arrayAdapter);
            } else {
                dialogDispo.hide();
                Toast.makeText(PritingActivity.this, "No se encontraron dispositivos vinculados por Bluetooth", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks the system to turn Bluetooth on. The result comes back to the given activity under
     * REQUEST_ENABLE_BLUETOOTH.
     */
    public void enableBluetooth(Activity activity, int REQUEST_ENABLE_BLUETOOTH) {
        Intent activityRequestEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(activityRequestEnable, REQUEST_ENABLE_BLUETOOTH);
    }

    int REQUEST_ENABLE_BLUETOOTH = 1;

    /**
     * The order matters: the text is built first because it fills encabezado and detalles, then
     * the QR data, and then discovery starts. Printing happens later, from mReceiver. Any
     * exception here is logged, and printing does not start.
     */
    public void inicio() {
        try {
            BILL = "";
            BILL = ContruirStringParaImprimir();

            String vConfig = Util.ValorConfig(PritingActivity.this, "94");
            // Only the exact value "Si" turns on the QR codes. printBillToDevice reads the same
            // setting again before walking bitmaps.
            if (vConfig.equals("Si")) {
                JSONObject jsonTiquete = crearJsonTiquete();
                crearQRs(jsonTiquete);
            }
            // A new dialog on each call. mReceiver dismisses it and printBillToDevice shows it
            // again.
            dialogProgress = new Dialog(PritingActivity.this);

            try {
                // When discovery is already running, it is stopped and started again.
                if (myBluetoothAdapter.isDiscovering()) {
                    myBluetoothAdapter.cancelDiscovery();
                }
                myBluetoothAdapter.startDiscovery();
            } catch (Exception e) {
                Log.e("Class ", "My Exe ", e);
            }
            System.out.println("BT Searching status :" + myBluetoothAdapter.isDiscovering());

            if (myBluetoothAdapter == null) {
                Toast.makeText(PritingActivity.this, "Device has no bluetooth capability", Toast.LENGTH_LONG).show();
                finish();
            } else {
                // Enabling is only requested here; discovery was already started above.
                if (!myBluetoothAdapter.isEnabled()) {
                    Intent turnBTon = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(turnBTon, 0);
                }
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                registerReceiver(mReceiver, filter);
                dialogProgress.setTitle("Buscando Impresora...");
                // The listener runs on every dismissal, including the one in mReceiver after the
                // printer is found. A later successful print replaces the result with RESULT_OK in
                // handleMessage.
                dialogProgress.setOnDismissListener((DialogInterface.OnDismissListener) di -> {
                    di.dismiss();
                    setResult(RESULT_CANCELED);
                });
                dialogProgress.show();
            }
        } catch (Exception e) {
            Log.e("Class ", "My Exe ", e);
        }
    }

    /**
     * Stops discovery and unregisters the receiver. Before any device is picked the receiver is
     * not registered, and the exception that unregisterReceiver throws is caught and logged.
     */
    @Override
    public void onBackPressed() {
        try {
            if (myBluetoothAdapter != null) {
                myBluetoothAdapter.cancelDiscovery();
            }
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            Log.e("Class ", "My Exe ", e);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * getDefaultAdapter returns null on devices without Bluetooth. The device list opens right
     * away, with no user action.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pritingacitivity);

        String config = Util.ValorConfig(PritingActivity.this, "241");
        varConfiCaracteresQr = config;

        tiquete = getIntent().getStringExtra("numTiquete");
        ctx = PritingActivity.this;
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        versionSDK = Build.VERSION.SDK_INT;
        buscarBluetooth();

    }

    /**
     * Runs the same cleanup as onBackPressed. If that already unregistered the receiver, the
     * second unregister throws, and the exception is caught and logged.
     */
    @Override
    protected void onDestroy() {
        Log.i("Dest ", "Checking Ddest");
        super.onDestroy();
        try {
            if (dialogProgress != null) {
                dialogProgress.dismiss();
            }
            if (myBluetoothAdapter != null) {
                myBluetoothAdapter.cancelDiscovery();
            }
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            Log.e("Class ", "My Exe ", e);
        }
    }

    /**
     * The connection uses the PRINTER_MAC_ID field; the shown caller passes that same field.
     * Dialog changes go through runOnUiThread because the work runs on a new thread. On any
     * failure the socket is closed, the result is RESULT_CANCELED and the activity finishes.
     */
    public void printBillToDevice(String macIdPrinter) {
        new Thread() {
            public void run() {
                runOnUiThread(() -> {
                    dialogProgress.setTitle("Conectando...");
                    dialogProgress.show();
                });
                myBluetoothAdapter.cancelDiscovery();
                try {
                    System.out.println("*****************************Conectando");
                    BluetoothDevice mBtDevice = myBluetoothAdapter.getRemoteDevice(PRINTER_MAC_ID);
                    // Calling createRfcommSocket by reflection connects straight to RFCOMM channel
                    // 1 instead of finding the channel by service UUID.
                    Method m = mBtDevice.getClass().getMethod("createRfcommSocket", int.class);


                    mBTSocket = (BluetoothSocket) m.invoke(mBtDevice, 1);
                    mBTSocket.connect();

                    OutputStream mmOutStream = mBTSocket.getOutputStream();
                    // getBytes uses the platform default charset, UTF-8 on Android, so accented
                    // letters are sent as more than one byte.
                    mmOutStream.write(BILL.getBytes());
                    String vconfig = Util.ValorConfig(PritingActivity.this, "94");
                    if (vconfig.equals("Si"))
                    {
                        // The chunks print in order, so they can be scanned in the same order
                        // their next flags expect.
                        for(Bitmap bitmap : bitmaps)
                        {
                            printQrCode(bitmap, mmOutStream);
                        }

                        mmOutStream.write("\n".getBytes());
                        mmOutStream.write("\n".getBytes());
                    }
                } catch (Exception e) {
                    Log.e("Class ", "My Exe ", e);
                    e.printStackTrace();
                    try { if (mBTSocket != null) mBTSocket.close(); } catch (IOException ignored) { }
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                runOnUiThread(() -> {
                    try {
                        dialogProgress.dismiss();
                    } catch (Exception e) {
                        Log.e("Class ", "My Exe ", e);
                    }
                });
                // This is posted only after the writes succeed. The 4 s delay separates the last write from
                // the socket close and the navigation done in handleMessage.
                handler.sendEmptyMessageDelayed(0, 4000);
            }
        }.start();
    }
    /**
     * Uses the shared PrintPic instance: init loads the bitmap and printDraw returns its printer
     * bytes. The calls here run one after another on the worker thread. An exception is only
     * printed, so a failed QR is skipped and printing goes on.
     */
    public void printQrCode( Bitmap mBitmap, OutputStream outputStream) {

        try {

            PrintPic pg = PrintPic.getInstance();
            pg.init(mBitmap);
            byte[] bitmapdata = pg.printDraw();
            outputStream.write(bitmapdata);


        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    /**
     * Returns the zone's certificacion text, or "" when the zone id is empty, no row is found or
     * the value is NULL. If several rows match, the last one wins.
     */
    public String validarZonaCert(String zonaId, SQLiteDatabase dtsigaind) {
        String certificaciones = "";
        if (!zonaId.equals("")) {
            String query = "SELECT certificacion FROM ZonaPlantacion WHERE idTabla = ? ";
            Log.v("Seguimiento", query);
            Cursor cursor = dtsigaind.rawQuery(query, new String[]{zonaId});
            if (cursor.moveToFirst()) {
                Log.v("Seguimiento", "Se encontraron datos para certificacion");
                do {
                    certificaciones = cursor.isNull(0) ? "" : cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return certificaciones;
    }
    /**
     * Reads emisiones for the zone from FormDinamico_Proveedores. It returns "" for an empty zone
     * id, no row or NULL, and the last row when several match.
     */
    public String validarZonaGei(String zonaId, SQLiteDatabase dtsigaind) {
        String gei = "";
        if (!zonaId.equals("")) {
            String query = "SELECT emisiones FROM FormDinamico_Proveedores WHERE idZona = ? ";
            Log.v("Seguimiento", query);
            Cursor cursor = dtsigaind.rawQuery(query, new String[]{zonaId});
            if (cursor.moveToFirst()) {
                Log.v("Seguimiento", "Se encontraron datos para certificacion");
                do {
                    gei = cursor.isNull(0) ? "" : cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return gei;
    }

    /**
     * Uses the caller's open database, so it runs inside the caller's transaction and must be
     * called before closeDatabase.
     */
    public String validarZonaId(String tiquete, SQLiteDatabase dtsigaind) {
        String zonaId = "";
        String query = "SELECT Z.idTabla  FROM Detalle_Tiquete_Fruto AS DT  JOIN Lotes AS L ON DT.lotId= L.idTabla  LEFT JOIN Plantacion AS P ON P.idTabla = L.plantacion  LEFT JOIN ZonaPlantacion AS Z ON Z.idTabla = L.zonId  WHERE (DT.registro_tiquete= ? )   AND (DT.eliminado != 1 OR DT.eliminado = 0 OR DT.eliminado is null) ORDER BY L.lotCodigo asc ";
        Log.v("Seguimiento", query);
        Cursor cursorZona = dtsigaind.rawQuery(query, new String[]{tiquete});

        if (cursorZona.moveToFirst()) {
            do {
                // The loop runs to the end, so the value kept is the one from the final row in
                // lot-code order.
                zonaId = cursorZona.isNull(0) ? "" : cursorZona.getString(0);
            } while (cursorZona.moveToNext());
        }
        cursorZona.close();
        return zonaId;
    }

}
