/*
 * Prints a ticket on a Bluetooth printer, optionally preceded by QR images that carry the ticket's
 * JSON data, then marks the ticket as printed in the local database. onCreate builds the label
 * text and the QR bitmaps, then lists the bonded devices. Picking a device stores its address and
 * starts discovery; when mReceiver sees that address, it starts a background thread. That thread
 * opens a BluetoothConnection, gets a ZebraPrinter, sends the QR images and the label, runs the
 * UPDATE, disconnects and returns to ListadoRemisionesActivity. connection, printer,
 * dialogProgress and PRINTER_MAC_ID are shared across these steps, and dialogProgress is only
 * created in findDeviceBluetooth, so it must exist before showStatus runs.
 */
package siam.sigaind.com.siiam.ZebraPrinter;

import comm.BluetoothConnection;
import comm.Connection;
import comm.PrinterException;

import zebra.printer.PrinterBase;
import zebra.printer.PrinterFactory;
import zebra.printer.PrinterLanguage;
import zebra.printer.PrinterLanguageException;
import zebra.printer.PrinterVariables;
import zebra.printer.ZebraPrinter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Remisiones.ListadoRemisionesActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidmads.library.qrgenearator.QRGEncoder;

/**
 * Prints out a simple label using raw, native ZPL.
 */
public class PrintActivity extends Activity {

    private static final String APP_NAME = "SIIAM";
    private static final UUID MY_UUID = UUID.fromString("0cee826c-a7aa-4cd0-b53c-6b00a292c989");

    /**
     * Opened by connect() for each print attempt and then read by getConfigLabel, sendTestLabel
     * and disconnect; it stays null until a device has been picked and connect has run.
     */
    private Connection connection;
    // android built in classes for bluetooth operations
    BluetoothAdapter myBluetoothAdapter;
    int REQUEST_ENABLE_BLUETOOTH = 1;
    /**
     * Filled in the same order as the names shown in the device list, so a clicked row position
     * indexes the matching BluetoothDevice.
     */
    BluetoothDevice[] btArray;

    /**
     * Set by doConnectionTest from connect(); null means the connection or the language detection
     * failed.
     */
    private ZebraPrinter printer;

    String tiquete;

    private Dialog dialogDispo;
    private Dialog dialogProgress;
    ListView scamView;
    /**
     * Label text built by StringParaImprimir.construirString in onCreate; its bytes are sent
     * unchanged when the printer reports ZPL.
     */
    private String texto;

    /**
     * Holds config value "241", read in onCreate; an empty value keeps the default chunk size of
     * 230 characters in crearQRs, and a non-numeric one makes parseInt throw there.
     */
    private static String varConfiCaracteresQr = "";

    //QR
    private String codigoQR;
    /**
     * One QR image per chunk, built by crearQRs; it stays null when config "94" is not "Si" or
     * when building the QRs threw.
     */
    private Bitmap[] bitmaps;

    //Doc
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_PRIVILEGED };

    //Bluetoothadapter
    private BluetoothAdapter mBTAdapter;
    private String PRINTER_MAC_ID;
    String savePath = Environment.getExternalStorageDirectory().getPath() + "SIAM";
    static final int STATE_LISTENING = 1;
    static final int STATE_CONNECTING = 2;
    static final int STATE_CONNECTED = 3;
    static final int STATE_CONNECTION_FAILED = 4;
    static final int STATE_MESSAGE_RECEIVED = 5;

    /**
     * Requests the whole PERMISSIONS_LOCATION set with request code 1 when BLUETOOTH_SCAN is
     * missing, and again when BLUETOOTH_CONNECT is missing, so both checks can fire a request.
     */
    private void checkPermissions() {
        @SuppressLint("InlinedApi")
        String permissionStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int greStoragent = ContextCompat.checkSelfPermission(this, permissionStorage);
        String permissionScan = Manifest.permission.BLUETOOTH_SCAN;
        int greBlu = ContextCompat.checkSelfPermission(this, permissionScan);
        String permissionConnect = Manifest.permission.BLUETOOTH_CONNECT;
        int greBluCon = ContextCompat.checkSelfPermission(this, permissionConnect);

        if (greBlu != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions( this, PERMISSIONS_LOCATION, 1 );

        }

        if (greBluCon != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions( this, PERMISSIONS_LOCATION, 1 );
        }
    }

    /*Crear QRs con la informacion del tiquete */
    private void crearQRs(JSONObject jsonTiquete) throws IOException, JSONException {

        //Obtener las dimensiones de la pantalla del Dispositivo
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        //Cantidad maxima de caracteres por objeto "Boton" para creacion de los QR
        int charactes_field = 230;
        int free_bytes = 230;
        int currentChar = 0;

        //Crear objeto JSON de 'envoltura' y control de variable 'next'
        JSONObject jsonObject_kQRDatos = new JSONObject();

        //Cadena Codificada de jsonTiquete
        String jsonTiqueteString = jsonTiquete.toString();
        jsonTiqueteString = Util.compress(jsonTiqueteString);
        jsonTiqueteString = Util.encryptBASE64(jsonTiqueteString);
        Log.i("SEGUIMIENTO", "jsonTiquete Codificado: " + jsonTiqueteString);
        //Validar cuantos QR se necesitan
        int qr_amount = jsonTiqueteString.length();

        // When config "241" is set, it replaces both the end index of the first chunk and the step
        // between chunks.
        if (!varConfiCaracteresQr.equals(""))
        {
            charactes_field = Integer.parseInt(varConfiCaracteresQr);
            free_bytes = Integer.parseInt(varConfiCaracteresQr);
        }
        // A string of exactly the chunk size still fits in one QR; only a longer one is split.
        if (qr_amount > charactes_field)
        {
            // Example with 500 characters and a chunk size of 230: ceil(500/230) = 3 QRs, holding
            // characters 0–230, 230–460 and 460–500.
            int num_qrs =(int) Math.ceil((double) qr_amount / free_bytes);
            bitmaps = new Bitmap[num_qrs];
            for (int i = 0; i< num_qrs; i++)
            {
                String jsonTiqueteLabelField;
                if (i != num_qrs -1)
                {
                    // charactes_field acts as the exclusive end index of the current chunk; after
                    // each slice it moves forward by free_bytes and currentChar takes its old
                    // value.
                    jsonTiqueteLabelField = jsonTiqueteString.trim().substring(currentChar, charactes_field);
                    // The same wrapper object is reused, so each put overwrites "next" and "data".
                    // Each QR then encodes {"next":…,"data":…}, and "next" is true on every chunk
                    // except the last, which lets a reader know more chunks follow.
                    jsonObject_kQRDatos.put("next",true);
                    currentChar = charactes_field;
                    charactes_field += free_bytes;
                }else
                {
                    // The last chunk takes everything left from currentChar, so its length can be
                    // anywhere from 1 up to the full chunk size.
                    jsonTiqueteLabelField = jsonTiqueteString.trim().substring(currentChar);
                    jsonObject_kQRDatos.put("next", false);
                }

                jsonObject_kQRDatos.put("data", jsonTiqueteLabelField);

                Log.i("SEGUIMIENTO", "jsonTiquete: " + jsonTiquete);
                Log.i("SEGUIMIENTO", "Dato Codificado: " + jsonObject_kQRDatos);
                String qrInputData = jsonObject_kQRDatos.toString();
                System.out.println(qrInputData);
                // QRGEncoder builds a text-type QR with dimension 330 from the serialized wrapper
                // JSON.
                QRGEncoder qrEncoder = new QRGEncoder(qrInputData, null, "TEXT_TYPE",330);
                Bitmap qrImage = qrEncoder.getBitmap();
                bitmaps[i] = qrImage;

            }
        }else
       {
        // Single-QR case: the whole encoded string goes in one wrapper with "next" false, and the
        // array has length 1.
        jsonObject_kQRDatos.put("next", false);
        jsonObject_kQRDatos.put("data", jsonTiqueteString);

        Log.i("SEGUIMIENTO", "jsonTiquete: " + jsonTiquete);
        Log.i("SEGUIMIENTO", "Dato Codificado: " + jsonObject_kQRDatos);
        String qrInputData = jsonObject_kQRDatos.toString();
        System.out.println(qrInputData);
        bitmaps = new Bitmap[1];
        QRGEncoder qrEncoder = new QRGEncoder(qrInputData, null, "TEXT_TYPE",330);
        Bitmap qrImage = qrEncoder.getBitmap();

        bitmaps[0] = qrImage;

       }

    }

    /**
     * This function performs the following:
     * 1. Connect to a printer.
     * 2. Create a label.
     * 3. Print the label.
     * 4. Disconnect.
     */
    private void doConnectionTest() {
        // Runs on a worker thread because connect, sendTestLabel and showStatus block; dialog
        // changes are posted back with runOnUiThread.
        new Thread(() -> {
            runOnUiThread(() -> {
                dialogProgress
                        .setTitle("Conectando...");
                dialogProgress.show();
            });
            // Discovery is stopped again before opening the socket, since the receiver may already
            // have cancelled it.
            myBluetoothAdapter.cancelDiscovery();
            printer = connect();
            if (printer != null) {
                // sendTestLabel always disconnects and starts ListadoRemisionesActivity in its
                // finally block; on failure only disconnect runs here.
                sendTestLabel();
            } else {
                disconnect("109");
            }
            runOnUiThread(() -> {
                try {
                    dialogProgress.dismiss();
                    // finish() closes this screen after either path, so each print attempt ends
                    // the activity.
                    finish();
                } catch (Exception e) {
                    Log.e("SEGUIMIENTO ", "My Exe ", e);
                }
            });
        }).start();
    }

    private byte[] getConfigLabel() {
        byte[] configLabel = null;
        try {
            PrinterLanguage printerLanguage = printer.getLanguage();
            // The printer's language is read before "device.languages" is set to "zpl", so the
            // branch below follows the value obtained first.
            PrinterVariables.setVar("device.languages", "zpl", connection);
            if (printerLanguage == PrinterLanguage.ZPL) {
                configLabel = texto.getBytes();
            } else if (printerLanguage == PrinterLanguage.CPCL) {
                // A fixed CPCL test label with a box and the text "TEST"; the ticket text is not
                // used for CPCL printers.
                String cpclConfigLabel = "! 0 200 200 406 1\r\n"
                        + "ON-FEED IGNORE\r\n"
                        + "BOX 20 20 380 380 8\r\n"
                        + "T 0 6 137 177 TEST\r\n"
                        + "PRINT\r\n";
                configLabel = cpclConfigLabel.getBytes();
            }
        } catch (PrinterException e) {
            e.printStackTrace();
        }
        // Null when the language is neither ZPL nor CPCL or a PrinterException occurred;
        // sendTestLabel then skips both the write and the database update.
        return configLabel;
    }

    private void sendTestLabel() {
        try {
            // If createPrinter returns null, status is read from the plain printer instead.
            ZebraPrinter linkOsPrinter = PrinterFactory.createPrinter(printer);

            PrinterBase printerStatus = (linkOsPrinter == null ? printer : linkOsPrinter).getCurrentStatus();

            // Checks are ordered ready, head open, paused, paper out; only the first matching
            // state is reported, and a not-ready printer matching none of them gets no message.
            if (printerStatus.ready) {
                  showStatus("Enviando datos");
                 // Each QR is printed as its own 400x400 image, preceded by a ZPL format that sets
                 // the label length to 400 dots.
                 if (codigoQR.equals("Si") && bitmaps != null) {
                    for (Bitmap bitmap : bitmaps) {
                        printer.send("^XA^LL400^XZ");
                        graphics.Image image = new graphics.Image(bitmap);
                        printer.printImage(image, 0, 0, 400, 400, false);
                    }
                }
                byte[] configLabel = getConfigLabel();
                if (configLabel != null) {
                    // The ticket is marked printed only after the label bytes have been written
                    // without an exception.
                    connection.write(configLabel);
                    updateTiquete();
                }
            } else if (printerStatus.headOpen) {
                // Printer may have an open cartridge cover. Give helpful message as to why the label is not printing.
                showStatus("Cabezal de impresora abierto");
            } else if (printerStatus.paused) {
                // Printer may be paused to wait for the label to be removed. Give helpful message as to why the label is not printing.
                showStatus("La impresora está en pausa");
            } else if (printerStatus.paperOut) {
                // Printer may be out of paper. Give helpful message as to why the label is not printing.
                showStatus("Salida de papel de impresora");
            }
            if (connection instanceof BluetoothConnection) {
                String friendlyName = ((BluetoothConnection) connection).getFriendlyName();
                showStatus(friendlyName);
                DemoSleeper.sleep(500);
            }
        } catch (PrinterException e) {
            showStatus(e.getMessage());
        } finally {
            // Runs even when a PrinterException was thrown, so the connection is closed and the
            // listing screen opened on every path out of this method.
            disconnect("292");
            Intent intent = new Intent(PrintActivity.this, ListadoRemisionesActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing ListadoRemisionesActivity forward and
            // clears the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Posts the title change to the UI thread, then calls DemoSleeper.sleep(1000) on the caller's
     * thread. Every caller in this class runs on the doConnectionTest worker thread, and
     * dialogProgress must already exist.
     */
    private void showStatus(final String message) {
        runOnUiThread(() -> {
            dialogProgress
                    .setTitle(message);
            dialogProgress.show();
        });

        DemoSleeper.sleep(1000);
    }

    private void updateTiquete() {
        ArrayList<String> sentencias = new ArrayList<String>();
        // sqlEscapeString wraps the ticket number in single quotes and escapes quotes inside it
        // before it is joined into the statement.
        sentencias.add("UPDATE TiqueteCosecha SET impreso = 1 WHERE registro =" + DatabaseUtils.sqlEscapeString(tiquete));
        BBDD.commitPoolUpdate(sentencias, this);

    }

    /**
     * Returns true only when an adapter exists, it is enabled and, on API levels above R,
     * BLUETOOTH_CONNECT is granted; every failing case shows its own toast and returns false.
     */
    public boolean ValidarConexionBluetooth() {
        if(myBluetoothAdapter == null){
            Toast.makeText(this, "Dispositivo No Compatible Con Bluetooth", Toast.LENGTH_LONG).show();
        }else if (!(myBluetoothAdapter.isEnabled())) {
            Toast.makeText(this, "El Bluetooth esta desactivado, es necesario activarlo para imprimir.", Toast.LENGTH_LONG).show();
        }else if (myBluetoothAdapter.isEnabled())
        {   if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "Necesita otorgar el permiso para dispositivos cercanos.", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Lists only bonded (paired) devices, not discovered ones. Discovery later serves only to
     * confirm that the chosen address is in range.
     */
    public void buscarBluetooth(){
        if (ValidarConexionBluetooth()) {
            dialogDispo = new Dialog(this);
            dialogDispo.setContentView(R.layout.bluetooch_list_disp);
            dialogDispo.setTitle("Listado equipos");
            scamView = (ListView) dialogDispo.findViewById(R.id.lstSearch);
            scamView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only a non-empty address starts the search in findDeviceBluetooth, which is
                    // where dialogProgress and the receiver get set up.
                    PRINTER_MAC_ID = btArray[position].getAddress();
                    if(!PRINTER_MAC_ID.equals("")){
                        findDeviceBluetooth();
                    }

                    Toast.makeText(PrintActivity.this, "Se conecto con éxito con el equipo.", Toast.LENGTH_LONG).show();
                    dialogDispo.hide();
                }
            });
            dialogDispo.show();

            Set<BluetoothDevice> bt = myBluetoothAdapter.getBondedDevices();
            String[] strings = new String[bt.size()];
            btArray = new BluetoothDevice[bt.size()];

            int index = 0;
            // With no bonded devices the dialog is hidden at once and no item can be clicked, so
            // the flow stops here.
            if (bt.size() > 0) {
                for (BluetoothDevice device : bt) {
                    btArray[index] = device;
                    strings[index] = device.getName();
                    index++;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, strings);
                scamView.setAdapter(arrayAdapter);
            }else {
                dialogDispo.hide();
                Toast.makeText(this, "No se encontraron dispositivos vinculados por Bluetooth", Toast.LENGTH_LONG).show();
            }
        }
    }

    public ZebraPrinter connect() {
        showStatus("Conectando...");
        showStatus("MAC: " + PRINTER_MAC_ID);
        ZebraPrinter printer = null;

        // Each call replaces the shared connection, so disconnect and getConfigLabel always act on
        // the latest attempt.
        connection = null;
        connection = new BluetoothConnection(PRINTER_MAC_ID);
        // The chosen address is stored through SettingsHelper before the open is attempted, so it
        // is saved even if opening fails.
        SettingsHelper.saveBluetoothAddress(this, PRINTER_MAC_ID);

        try {
            connection.open();
            showStatus("Conectado a Impresora");
        } catch (PrinterException e) {
            showStatus("Comm Error! Desconectando");
            e.printStackTrace();

            DemoSleeper.sleep(1000);
            disconnect("150");

        }

        // Language detection is attempted only on an open connection; any failure leaves printer
        // null, which doConnectionTest treats as a failed connection.
        if (connection.isConnected()) {
            try {
                printer = PrinterFactory.connectPrinter(connection);
            } catch (PrinterException | PrinterLanguageException e) {
                showStatus("Lenguaje Desconocido");
                DemoSleeper.sleep(1000);
                disconnect("165");
            }
        }
        return printer;
    }

    /**
     * Closes the shared connection if one exists; close errors are reported as a status rather
     * than thrown, so callers in finally blocks continue.
     */
    public void disconnect(String id) {
        try {
            showStatus("Desconectando: ");
            if (connection != null) {
                connection.close();
            }
            showStatus("No conectado");
        } catch (PrinterException e) {
            showStatus("COMM Error! Desconectado");
        }

    }

    public void findDeviceBluetooth() {
        try {
            // A new progress dialog is created on every device pick; showStatus and
            // doConnectionTest use this instance.
            dialogProgress = new Dialog(this);
            try {
            if (myBluetoothAdapter.isDiscovering()) {
                myBluetoothAdapter.cancelDiscovery();
            }
            // Any running discovery is cancelled before restarting, so the search starts from the
            // beginning; errors here are only logged.
            myBluetoothAdapter.startDiscovery();
        } catch (Exception ex) {
            Log.e("Class ", "My Exe ", ex);
        }
            System.out.println("BT Searching status :" + myBluetoothAdapter.isDiscovering());


            if (myBluetoothAdapter == null) {
                Toast.makeText(this, "El dispositivo no tiene capacidad bluetooth", Toast.LENGTH_LONG).show();
                finish();
            } else {
                if (!myBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Asks the user to turn Bluetooth on with request code 0; the rest of the
                    // setup continues without waiting for the answer.
                    startActivityForResult(enableBtIntent, 0);
                }
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                // Registered for ACTION_FOUND only; onDestroy unregisters it.
                registerReceiver(mReceiver, filter);
                dialogProgress
                        .setTitle("Buscando Impresora...");
                dialogProgress.setOnDismissListener(i -> {
                    i.dismiss();
                    // Any dismissal, including the one done by mReceiver on a match, marks the
                    // result as cancelled.
                    setResult(RESULT_CANCELED);
                });
                dialogProgress.show();

            }
        } catch (Exception e) {
            Log.e("Class ", "My Exe ", e);
        }

    }

    /**
     * Reacts to each discovered device; the first whose address matches the stored one stops
     * discovery and starts the print thread.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressLint({"MissingPermission", "LongLogTag"})
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {


                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    System.out.println("***" + device.getName() + " : "
                            + device.getAddress());
                    // PRINTER_MAC_ID holds the picked device's getAddress(). The comparison ignores
                    // case.
                    if (device.getAddress().equalsIgnoreCase(PRINTER_MAC_ID)) {
                        myBluetoothAdapter.cancelDiscovery();

                        // Dismissing also fires the listener set in findDeviceBluetooth before
                        // doConnectionTest reopens the same dialog.
                        dialogProgress.dismiss();
                        doConnectionTest();
                    }
                }

            } catch (Exception ex) {
                Log.e("Class  ", "My Exe ", ex);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_label_data);

        // Config values are read by key: "241" sets the QR chunk size and "94" switches QR
        // printing on when it equals "Si".
        varConfiCaracteresQr = Util.ValorConfig(this, "241");

        // The ticket number comes from the "numTiquete" intent extra and is used both to build the
        // label and in the UPDATE run after printing.
        tiquete = getIntent().getStringExtra("numTiquete");

       StringParaImprimir stringParaImprimir = new StringParaImprimir(this,tiquete);
       texto = stringParaImprimir.construirString();

       codigoQR = Util.ValorConfig(this,"94");

       if (codigoQR.equals("Si"))
        {try {
            JSONObject jsonObject =stringParaImprimir.crearJsonTiquete();
            // Any failure here, including a bad chunk-size config, is only printed, leaving
            // bitmaps null so printing continues without QR codes.
            crearQRs(jsonObject);

        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }}

       myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
       // Shows the device list right away; nothing is printed until the user picks a device and
       // discovery finds it.
       buscarBluetooth();

    }

    @Override
    protected void onDestroy() {
        Log.i("Dest ", "Checking Ddest");
        super.onDestroy();
        try {

            if (dialogProgress != null) {
                dialogProgress.dismiss();
            }
            if(myBluetoothAdapter != null){
                myBluetoothAdapter.cancelDiscovery();
            }

            // Throws IllegalArgumentException when no device was ever picked and the receiver was
            // never registered; the catch below only logs it.
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            Log.e("Class ", "My Exe ", e);
        }
    }



}
