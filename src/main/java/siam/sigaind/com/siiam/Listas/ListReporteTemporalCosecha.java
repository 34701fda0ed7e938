/*
 * Lists harvest records from the DetalleTemporalCosecha table for a date range, optionally
 * narrowed by vehicle, worker, lot and labor, draws them as rows of a TableLayout with a racimos
 * total, and lets unprocessed rows be edited or soft-deleted through dialogs. The filter ids
 * (idVagon, idTrab, idLote, idLabor) are written by the selection listeners set up in
 * inicializarSpinners and read by every query that builds the same WHERE clause. Records are also
 * exchanged between two devices over Bluetooth RFCOMM: one side listens with ServerClass, the
 * other connects with ClientClass, and either way a SendRceive thread reads bytes and posts them
 * to the main-thread handler. The sender's JSON ends with "_SGD"; the receiver inserts the records
 * that are not duplicates, picks the sender from its paired devices and sends back a text ending
 * in "_RES", on which the sender marks its filtered records as transmitted.
 */
package siam.sigaind.com.siiam.Listas;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.SpinnerObject;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteTemporalCosecha;
import siam.sigaind.com.siiam.Reportes.ReporteTemporalCosechaVariosTrabajadores;

public class ListReporteTemporalCosecha extends AppCompatActivity {

    /**
     * Kept as a field so listeners, anonymous classes and the Bluetooth callbacks can reach the
     * activity without qualifying this.
     */
    private final Context context = this;

    /**
     * Start of the date range; onCreate fills it with today's date and the text is spliced as-is
     * into the BETWEEN bound of each query, so its format must match how fecha is stored.
     */
    private EditText tfFecha;
    /**
     * End of the date range, filled and used the same way as tfFecha.
     */
    private EditText tfFecha2;

    //Variables objetos View
    private TableLayout tabla;
    /**
     * Container of the results table; shown when a search returns rows, while tvNotFound is shown
     * instead when it returns none.
     */
    private LinearLayout linearLayoutTabla;
    private TextView tvNotFound;

    /**
     * Sum of the racimos column of the rows currently drawn; buscarRegistros resets it to 0 before
     * summing and agregarFilaTotal prints it.
     */
    private float totalRacimos;

    /**
     * Vehicle and tractor chosen in the edit dialog: abrirRegistro seeds them from the row, the
     * dialog spinners overwrite them on selection, and actualizarRegistro binds them into the
     * UPDATE.
     */
    private String vagonId;
    private String tractorId;
    private String labIdReg;

    /**
     * Filter ids read by buscarRegistros, ActualizarDespuesdeCompartir and enviarTextoBluetooth;
     * "" or "0" means the filter is not applied.
     */
    private String idLote = "";
    private String idTrab = "";
    private String idLabor = "";
    /**
     * Has no initial value: it is set by the vehicle spinner listener in inicializarSpinners, and
     * every filtered query calls equals on it. Only "0" skips the vehicle filter.
     */
    private String idVagon;

    private Trabajador trabajador;
    /**
     * Worker picked through the edit dialog's autocomplete; empty means the row's own worker is
     * kept on save, which is why abrirRegistro resets it each time the dialog opens.
     */
    private String traIdAut = "";
    /**
     * The picked worker's nombre split on "-", read as the code at index 0 and the name at index 1
     * when the edit is saved.
     */
    private String[] traNombreAut;

    /**
     * Value of config "232"; "Si" makes nuevoReporte open the several-worker report screen instead
     * of the single-worker one.
     */
    private String varSysLayoutReportar;


    /** VARIABLES DEL LOS INICIOS DE CONFIGURACIÓN DE PERMISOS POR APP */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_PRIVILEGED
    };

    /**
     * Requested by checkPermissions only once WRITE_EXTERNAL_STORAGE is granted but BLUETOOTH_SCAN
     * is not.
     */
    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_PRIVILEGED
    };

    /**
     * Service name given to the listening socket's service record.
     */
    private static final String APP_NAME = "SIIAM";
    /**
     * Both devices must use this same UUID: ServerClass registers it when listening and
     * ClientClass asks for it when connecting, so a peer using another value will not find the
     * service.
     */
    private static final UUID MY_UUID = UUID.fromString("0cee826c-a7aa-4cd0-b53c-6b00a292c989");

    ListView scamView; // list en el que se agregan los dispositivos
    /**
     * Filled in the same order as the names shown in the device list, so a tapped position indexes
     * straight into it.
     */
    BluetoothDevice[] btArray; //array que llenaremos con los dispositivos
    /**
     * Current outgoing connection attempt; its socket is cancelled and the object replaced
     * whenever another device is picked.
     */
    ClientClass clientClass;
    private Dialog dialogDispo;

    /**
     * Live connection used for writing; created by whichever of ServerClass or ClientClass
     * connects last, and null until then.
     */
    SendRceive sendRceive;
    /**
     * Collects the chunks of one message across several reads until its end marker arrives;
     * touched only from the handler, on the main thread.
     */
    private final ByteArrayOutputStream bytesMsgBt = new ByteArrayOutputStream();

    TextView TxtVistaDatos;
    TextView TxtEstado;

    /**
     * Message codes posted by the Bluetooth threads; handler acts only on STATE_MESSAGE_RECEIVED,
     * and the other codes pass through its switch without effect.
     */
    static final int STATE_LISTENING = 1;
    static final int STATE_CONNECTING = 2;
    static final int STATE_CONNECTED = 3;
    static final int STATE_CONNECTION_FAILED = 4;
    static final int STATE_MESSAGE_RECEIVED = 5;

    BluetoothAdapter myBluetoothAdapter; // khai báo bluetooth adapter

    /**
     * Request code shared by startActivityForResult in ValidarConexionBluetooth and the check in
     * onActivityResult.
     */
    int REQUEST_ENABLE_BLUETOOTH = 1;

    /**
     * Built in a field initializer, so it binds to the looper of the thread creating the activity,
     * the main thread; the reader threads' chunks are therefore handled where the toasts, dialogs
     * and table updates below may run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data;
            switch (msg.what) {
                case STATE_MESSAGE_RECEIVED:
                    byte[] readBuff = (byte[]) msg.obj;
                    // arg1 holds the byte count from the read, so only the bytes actually received
                    // are appended.
                    bytesMsgBt.write(readBuff, 0, msg.arg1);
                    // The whole buffer is decoded on every chunk, so a multi-byte character split
                    // between two reads is rebuilt once both halves are in.
                    data = bytesMsgBt.toString(); //convertira el array de bytes en una cadena
                    // A message counts as complete only when its marker has arrived; for example a
                    // payload arriving as 2048, 2048 and 904 bytes is handled once, after the
                    // third chunk brings the "_SGD" ending.
                    if (data.contains("_SGD") || data.contains("_RES")) {
                        // Cleared before processing so the next message starts from an empty
                        // buffer whatever the processing does.
                        bytesMsgBt.reset();
                        insertDataBlueThooth(data);
                    }
                    break;
            }
            // Returning true marks the message as handled by this callback.
            return true;
        }
    });

    /**
     * Runs when the peer's "_RES" reply arrives: it repeats the list query with the current dates
     * and filters and marks each row found as transmitted, so the rows marked are the ones the
     * filters select at reply time, which should still be the ones sent.
     */
    public void ActualizarDespuesdeCompartir() {
        final AutoCompleteTextView AVlote = (AutoCompleteTextView) findViewById(R.id.item_lote);
        final AutoCompleteTextView AVTrabajador = (AutoCompleteTextView) findViewById(R.id.item_trabajador);

        String fechaInicio = tfFecha.getText().toString().trim();
        String fechaFin = tfFecha2.getText().toString().trim();

        ArrayList<String> SqlDetalle = new ArrayList<>();
        // Same columns and joins as the list query minus tractorPlaca, giving 21 columns with
        // D._id at index 12. The end bound has a space inside its quotes, so as text a stored
        // fecha equal to fechaFin sorts below the bound and is still included.
        String sql = "" +
                "SELECT D.fecha, L._id as labId, L.labNombre, " +
                "LT.idTabla as lotId, LT.lotcodigo, T._id as traId, T.traNombre, T.traCodigo,  " +
                "D.racimos, VA._id as idVagon, coalesce(VA.placa,'-') AS vagonPlaca, " +
                "SU.traNombre as supervisor, D._id,  D.lineaInicial, D.lineaFinal, " +
                "D.tiqDetalleID, D.sync, D.erroSync, D.horas, D.cantidad," +
                "TR._id AS tractorId " +
                " FROM DetalleTemporalCosecha D " +
                " LEFT JOIN Trabajadores T ON T._id = D.traId " +
                " LEFT JOIN Labores L ON L._id = D.labId " +
                " LEFT JOIN Vehiculos VA ON VA._id = D.vagon " +
                " LEFT JOIN Vehiculos TR ON TR._id = D.tractorId " +
                " LEFT JOIN Lotes LT ON D.lotId = LT.idTabla " +
                " LEFT JOIN Trabajadores SU ON SU._id = D.supId " +
                " WHERE D.fecha BETWEEN '" + fechaInicio + "' AND '" + fechaFin + " ' " +
                " AND (D.estId = 1 OR D.estId IS NULL)";

        if (!idVagon.equals("0"))
            sql += " AND VA._id = " + idVagon;

        // The worker filter needs both an id and text in the autocomplete, so clearing the field
        // turns the filter off even though idTrab keeps the last picked id.
        if (!idTrab.equals("0") && !idTrab.equals("") && !AVTrabajador.getText().toString().equals(""))
            sql += " AND D.traId = " + idTrab;

        // Same rule as the worker filter, applied with the lot autocomplete.
        if (!idLote.equals("0") && !idLote.equals("") && !AVlote.getText().toString().equals(""))
            sql += " AND D.lotId = " + idLote;

        if (!idLabor.equals("0") && !idLabor.equals(""))
            sql += " AND L._id = " + idLabor;

        Log.i("Sql", sql);

        //Se llama a la función ejecutar sql que funciona como select
        ArrayList<String[]> result = Util.ejecutarSQL(this, sql, 21);

        if (result.size() > 0) {
            for (String[] line : result) {

                HashMap<String, String> item = new HashMap<>();
                item.put("id", line[12]);

                //Marca el registro como transmitido
                String sqlPand = "UPDATE DetalleTemporalCosecha SET transmitido = 1 WHERE _id = '" + item.get("id") + "' ";
                // SqlDetalle grows by one statement per row and the whole list is passed on every
                // pass: with three rows the calls receive one, two and three statements; each only
                // sets transmitted = 1, so repeating one leaves the same end state.
                SqlDetalle.add(sqlPand);

                //Ejecuta las actualizaciones acumuladas
                BBDD.commitPoolUpdate(SqlDetalle, this);
                Log.v("Seguimiento", "SQL: " + sqlPand);

            }
        }
    }

    /**
     * Receives the records sent by the peer and inserts each object unless a record with the same
     * worker, labor, lot, date and first and last line already exists. Statements are collected
     * and handed to BBDD.commitPoolUpdate in one call after the loop; synchronized so two batches
     * cannot interleave inside the method. Returns false when any object lacks a field or has a
     * non-numeric one, but the other objects are still processed and committed. Null input returns
     * true without touching the database.
     */
    public synchronized Boolean InsertAndUpdateTablasOperacionales(JSONArray rs) {

        Boolean resultado = true;
        if (rs != null) {
            ArrayList<String> SQLDetalleTemporal = new ArrayList<>();

            String sqlValidarRegistro = " SELECT idTabla FROM DetalleTemporalCosecha LIMIT 1 ";
            Util.validarRagistros(context, sqlValidarRegistro);

            for (int i = 0; i < rs.length(); i++) {
                String sqlDetalle = "";
                try {
                    JSONObject jsonObjec = rs.getJSONObject(i);
                    sqlValidarRegistro = " SELECT idTabla FROM DetalleTemporalCosecha WHERE traId=" + jsonObjec.getInt("traId") + "  ";
                    sqlValidarRegistro += " AND labId= " + jsonObjec.getInt("labId") + "  AND lotId=" + jsonObjec.getInt("lotId");
                    // getInt accepts a number or a numeric string and throws JSONException
                    // otherwise; fecha is text, so it is quoted with sqlEscapeString. Because
                    // ContrucJSONToSQL leaves out columns whose value is NULL, a sent record
                    // missing one of these fields fails here.
                    sqlValidarRegistro += " AND fecha= " + DatabaseUtils.sqlEscapeString(jsonObjec.getString("fecha")) + " AND lineaInicial=" + jsonObjec.getInt("lineaInicial") + " AND lineaFinal = " + jsonObjec.getInt("lineaFinal") + " ";
                    Log.i("Seguimiento","DetalleTemporalCosecha |" +sqlValidarRegistro);
                    if (Util.validarRagistros(context, sqlValidarRegistro)) {
                        // A duplicate contributes an empty string rather than being skipped, so
                        // for two received records where the second already exists the list holds
                        // one INSERT and one "".
                        sqlDetalle = "";
                    } else {
                        sqlDetalle = Util.CrearCadenaInsert(jsonObjec, "DetalleTemporalCosecha", "idTabla");
                    }

                    SQLDetalleTemporal.add(sqlDetalle);
                    Log.v("Seguimiento", "InsertAndUpdateTablasOperacionales SQL: " + sqlDetalle);

                } catch (JSONException e) {
                    Log.e("Seguimiento ERROR", "ERROR AL INSERTAR SQL: " + sqlDetalle);
                    e.printStackTrace();
                    // One failed object flags the result but does not stop the loop.
                    resultado = false;
                }

            }

            BBDD.commitPoolUpdate(SQLDetalleTemporal, context);
            SQLDetalleTemporal.clear();

        } else {
            Log.v("Seguimiento", "Volley Datos  vacios para la tabla: " + tabla);
        }

        return resultado;

    }

    // Dialogo para editar o eliminar
    private void opcionDialog(final HashMap<String, String> item) {

        // Both buttons act on the same row map taken from the table, so the edit dialog starts
        // from the values drawn in that row.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmación");
        alertDialogBuilder.setMessage("¿Desea editar o eliminar el registro del trabajador "
                + item.get("traNombre") + ", en las las líneas " + item.get("l1") + " y " + item.get("l2") + "?");
        alertDialogBuilder.setPositiveButton("Editar", (dialog, which) -> abrirRegistro(item));
        alertDialogBuilder.setNegativeButton("Eliminar", (dialog, which) -> eliminarRegistro(item));
        alertDialogBuilder.show();
    }

    // Dialogo para editar
    @SuppressLint("SetTextI18n")
    private void abrirRegistro(final HashMap<String, String> item) {
        // One-element array so the spinner listeners, which may only capture effectively final
        // locals, can store the chosen labor; "" means keep the row's labId on save.
        final String[] labSeleccionada = {""};
        // A row without a date falls back to the start of the search range.
        String fecha = item.get("fecha") != null ? item.get("fecha") : tfFecha.getText().toString().trim();
        // Seeded from the row so the UPDATE keeps the same vehicle and tractor unless a spinner
        // reports another choice.
        vagonId = item.get("idVagon");
        tractorId = item.get("idTractor");
        labIdReg = item.get("labId");

        // Config "236" equal to "Si" means a record covers a single line: only the first field is
        // shown and, on save, l2 is copied from l1. Config "193" optionally renames that field.
        String CBoxLineaFinal = Util.ValorConfig(this, "236");
        String ComboLineas = Util.ValorConfig(this, "193");

        // Configs "9" to "12" each hold a comma-separated list of labor ids; the group containing
        // the row's labor decides which list Util.rellenarSpinnerCosecha loads into the labor
        // spinner.
        String LaborRepollo = Util.ValorConfig(this, "9");
        String LaborFlor = Util.ValorConfig(this, "10");
        String LaborPomponFruto = Util.ValorConfig(this, "11");
        String LaborCorimbos = Util.ValorConfig(this, "12");

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.reporte_dialog_update);
        dialog.setTitle("Editar Registro Trabajador: " + item.get("traNombre"));

        TextView tLinea1 = dialog.findViewById(R.id.item_tlinea1);
        LinearLayout LLlinea2 = dialog.findViewById(R.id.item_llinea2);
        TextView TxtLinea2 = dialog.findViewById(R.id.item_tlinea2);

        if (CBoxLineaFinal.equals("Si")) {
            if (!ComboLineas.equals("")) {
                tLinea1.setText(ComboLineas + ": ");
                tLinea1.setHint(ComboLineas);
            } else {
                tLinea1.setText("Linea Inicial: ");
                tLinea1.setHint("Linea Inicial");
            }
            LLlinea2.setVisibility(View.GONE);

        } else {
            tLinea1.setText("Linea Inicial: ");
            tLinea1.setHint("Linea Inicial");
            TxtLinea2.setText("Linea Final: ");
            TxtLinea2.setHint("Linea Final");
            LLlinea2.setVisibility(View.VISIBLE);

        }

        final EditText line1 = dialog.findViewById(R.id.item_line1_input);
        line1.setText(item.get("l1"));
        final EditText line2 = dialog.findViewById(R.id.item_line2_input);
        line2.setText(item.get("l2"));
        final EditText date = dialog.findViewById(R.id.item_date_input);
        date.setText(fecha);
        date.setOnClickListener(view -> Util.obtenerFecha(date, this));

        // The tractor picker is shown only for rows that have a tractor; idTractor comes from a
        // LEFT JOIN, so it is null when the record's tractor matches no vehicle.
        if (!Objects.equals(item.get("idTractor"), null)) { // si tiene tractor
            //Tractores
            LinearLayout ll_tractor = dialog.findViewById(R.id.item_ll_tractor);
            ll_tractor.setVisibility(View.VISIBLE);
            Spinner spin_tractor = dialog.findViewById(R.id.item_spinnerTractor);
            String Tractores = Util.ValorConfig(this, "110");
            // Config "110" restricts the list to the vehicle type ids it holds, spliced as-is into
            // IN(...); an empty value lists every active vehicle.
            String sqlTractor = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";
            if (!Tractores.equals("")) {
                sqlTractor += " AND (id_tipo IN(" + Tractores + ")) ";
            }
            Util.rellenarSpinnerPorSqlInicioVacio(spin_tractor, sqlTractor, this);
            spin_tractor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                    // Column 0 of the spinner cursor is the vehicle _id.
                    tractorId = head.getString(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    tractorId = "0";
                }

            });
            // Used only to move the spinner to the row's current tractor.
            String sqlRegis = "SELECT T.tractorId, V.placa FROM DetalleTemporalCosecha T " +
                    "LEFT JOIN Vehiculos AS V ON T.tractorId= V._id " +
                    "WHERE V._id =" + item.get("idTractor");
            Util.PosicionDefaultSppiner(spin_tractor, this, sqlRegis);
        }


        String myLotLabor = item.get("labId");

        // split always returns at least one element, so the length checks below always pass; an
        // empty config gives a single "" entry, which matches only an empty labId. For example,
        // with config "9" = "5,7" and labId "7", the group 9 list is loaded and labor 7
        // preselected.
        String[] labElegidas9 = LaborRepollo.split(",");
        String[] labElegidas10 = LaborFlor.split(",");
        String[] labElegidas11 = LaborPomponFruto.split(",");
        String[] labElegidas12 = LaborCorimbos.split(",");
        boolean laborEncontrada = false;

        // Groups are tried in the order 9, 10, 11, 12, and laborEncontrada stops later groups once
        // one matches; a labor in no group leaves the spinner unfilled and labSeleccionada at "",
        // so the original labId is kept.
        if (labElegidas9.length > 0) {
            for (int i = 0; i < labElegidas9.length; i++) {
                if (myLotLabor.equals(labElegidas9[i])) {
                    Spinner spLabor = dialog.findViewById(R.id.item_spin_labor);
                    Util.rellenarSpinnerCosecha(spLabor, this, "9");

                    spLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                            labSeleccionada[0] = head.getString(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                            labSeleccionada[0] = "";
                        }

                    });
                    // Moves the labor spinner to the row's current labor.
                    String sql9 = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labElegidas9[i] + " AND (estId = 1)";
                    Util.PosicionDefaultSppiner(spLabor, this, sql9);
                    laborEncontrada = true;
                }
            }
        }
        if (!laborEncontrada) {
            if (labElegidas10.length > 0) {
                for (int i = 0; i < labElegidas10.length; i++) {
                    if (myLotLabor.equals(labElegidas10[i])) {
                        Spinner spLabor = dialog.findViewById(R.id.item_spin_labor);
                        Util.rellenarSpinnerCosecha(spLabor, this, "10");
                        spLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                                labSeleccionada[0] = head.getString(0);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                                labSeleccionada[0] = "";
                            }

                        });
                        String sql9 = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labElegidas10[i] + " AND (estId = 1)";
                        Util.PosicionDefaultSppiner(spLabor, this, sql9);
                        laborEncontrada = true;
                    }
                }
            }
        }

        if (!laborEncontrada) {
            if (labElegidas11.length > 0) {
                for (int i = 0; i < labElegidas11.length; i++) {
                    if (myLotLabor.equals(labElegidas11[i])) {
                        Spinner spLabor = dialog.findViewById(R.id.item_spin_labor);
                        Util.rellenarSpinnerCosecha(spLabor, this, "11");
                        spLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                                labSeleccionada[0] = head.getString(0);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                                labSeleccionada[0] = "";
                            }

                        });
                        String sql9 = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labElegidas11[i] + " AND (estId = 1)";
                        Util.PosicionDefaultSppiner(spLabor, this, sql9);
                        laborEncontrada = true;
                    }
                }
            }
        }

        if (!laborEncontrada) {
            if (labElegidas12.length > 0) {
                for (int i = 0; i < labElegidas12.length; i++) {
                    if (myLotLabor.equals(labElegidas12[i])) {
                        Spinner spLabor = dialog.findViewById(R.id.item_spin_labor);
                        Util.rellenarSpinnerCosecha(spLabor, this, "12");
                        spLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                                labSeleccionada[0] = head.getString(0);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                                labSeleccionada[0] = "";
                            }

                        });
                        String sql9 = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labElegidas12[i] + " AND (estId = 1)";
                        Util.PosicionDefaultSppiner(spLabor, this, sql9);
                    }
                }
            }
        }


        //Seccion para edicion de vagon en el registro
        Spinner spn = dialog.findViewById(R.id.item_spin_vagon);

        // Config "109" restricts the wagon list by vehicle type in the same way config "110" does
        // for tractors.
        String Vagones = Util.ValorConfig(this, "109");
        String sqlVagon = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";

        if (!Vagones.equals("")) {
            sqlVagon += " AND (id_tipo IN(" + Vagones + ")) ";
        }
        Util.rellenarSpinnerPorSqlInicioVacio(spn, sqlVagon, this);

        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                vagonId = head.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                vagonId = "0";
            }
        });

        //Posiciona el spinner del vagon por defecto
        String sqlRegis = "SELECT T.vagon, V.placa FROM DetalleTemporalCosecha T " +
                "LEFT JOIN Vehiculos AS V ON T.vagon= V._id " +
                "WHERE V._id =" + item.get("idVagon");
        Util.PosicionDefaultSppiner(spn, this, sqlRegis);

        traIdAut = ""; // reinicia la variable que esta buscando con autocomplete, esto es necesario debido a la forma de como se compara el cambio de valor en el set text.
        AutoCompleteTextView autocomp = dialog.findViewById(R.id.autocomp);
        Util.autocompTrabajador(autocomp, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        autocomp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor head = (Cursor) parent.getItemAtPosition(position);
                // Stores the picked worker; if the shown text has the form "code - name",
                // splitting on "-" gives the code at index 0 and the name at index 1, each keeping
                // the space next to the dash.
                traIdAut = head.getString(head.getColumnIndexOrThrow("_id"));
                traNombreAut = head.getString(head.getColumnIndexOrThrow("nombre")).split("-");
            }
        });

        // Prefills the field in the same "code - name" form used for the list entries.
        autocomp.setText(item.get("traCodigo") + " - " + item.get("traNombre"));
        final EditText rac = dialog.findViewById(R.id.item_rac_input);
        // Concatenating with "" turns a null racimos into the text "null".
        rac.setText("" + item.get("racimos"));

        final EditText tfHours = dialog.findViewById(R.id.item_hour_spinner);
        tfHours.setText("" + item.get("horas"));

        final Dialog diaE = dialog;
        Button button = dialog.findViewById(R.id.item_btn_sv);
        button.setText("Modificar");
        // Uses the new worker or labor only when one was chosen in this dialog, otherwise the
        // row's own values. Racimos must be non-empty and a worker code must exist before the row
        // map is changed and handed to actualizarRegistro.
        button.setOnClickListener(view -> {
            String traId, traCod, traNom, labId, racimos, fechaEdit;
            traId = !traIdAut.equals("") ? traIdAut : item.get("traId");
            traCod = !traIdAut.equals("") ? traNombreAut[0] : item.get("traCodigo");
            traNom = !traIdAut.equals("") ? traNombreAut[1] : item.get("traNombre");
            labId = !labSeleccionada[0].equals("") ? labSeleccionada[0] : item.get("labId");
            racimos = rac.getText().toString().trim();
            fechaEdit = date.getText().toString();

            if (racimos.length() > 0 && traCod != null) {

                String horas = tfHours.getText().toString().trim();
                // The map is changed before the overlap check, so a rejected edit still leaves
                // these values in it; buscarRegistros then rebuilds the table from the database
                // anyway. HashMap.replace only changes keys already present, and buscarRegistros
                // puts every key replaced here.
                item.replace("labId", labId);
                item.replace("traId", traId);
                item.replace("traCodigo", traCod);
                item.replace("traNombre", traNom);
                item.replace("racimos", racimos);
                item.replace("fecha", fechaEdit);
                item.replace("horas", horas);
                item.replace("l1", line1.getText().toString());
                if (CBoxLineaFinal.equals("Si")) {
                    item.replace("l2", line1.getText().toString());
                } else {
                    item.replace("l2", line2.getText().toString());
                }

                actualizarRegistro(item, diaE);

            } else {
                Util.alert(this, "Alert", "Por favor ingrese trabajador, racimos y unidad.");
            }
        });

        Button cancelB = dialog.findViewById(R.id.item_btn_cn);
        cancelB.setOnClickListener(view -> diaE.dismiss());
        diaE.show();
    }

    // Para actualizar los registros con los datos del dialogo
    @SuppressLint("SetTextI18n")
    private void actualizarRegistro(HashMap<String, String> item, Dialog diaE) {
        Util.recuperarIdTrabajador(this);
        // This user id is written as usuUpdate.
        int idUs = Util.recuperarIdTrabajador(this);
        String sql1, idReg, idTrab, labId, racimos, fec, l1, l2, uni;
        idReg = item.get("id");
        idTrab = item.get("traId");
        labId = item.get("labId");
        racimos = item.get("racimos");
        fec = item.get("fecha");
        l1 = item.get("l1");
        l2 = item.get("l2");
        uni = item.get("horas");
        String fechaActual = Util.fechaActual();
        //validar si ya existe un registro con el mismo trabajador, lote y labor para la misma fecha
        if (validarRegRepetido(item)) {
            Util.alert(this, "Alerta", "Este trabajador ya esta agregado para la misma fecha y labor.");
            buscarRegistros();
        } else {
            // Resets sync to 0, which the list then shows as "No"; lotId is not among the fields
            // this edit can change.
            sql1 = "UPDATE DetalleTemporalCosecha SET fecha=?, traId=?, lineaInicial=?, lineaFinal=?, usuUpdate = ?, fechaUpdate =?, ";
            sql1 += "racimos=?, horas=?,  sync=0, vagon=?,tractorId = ?, labId = ? WHERE _id=?";
            // The order must follow the twelve placeholders; a null tractorId, from a row with no
            // tractor, is bound as SQL NULL.
            Object[] args = {fec, idTrab, l1, l2, idUs, fechaActual, racimos, uni, vagonId, tractorId, labId, idReg};
            System.out.println("SQL UPDATE " + sql1);

            // Each open is paired with closeDatabase in finally, so the connection is released
            // even when the update fails.
            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            try {
                db.execSQL(sql1, args);
            } catch (SQLException e) {
                Log.e("Seguimiento ERROR", "ERROR AL ACTUALIZAR SQL: " + sql1, e);
                Toast.makeText(this, "ERROR al modificar el registro.", Toast.LENGTH_LONG).show();
                // On failure the dialog stays open so the user can retry; the finally block still
                // closes the database.
                return;
            } finally {
                BBDD.DatabaseManager.getInstance().closeDatabase();
            }

            Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
            diaE.dismiss();
            buscarRegistros();
        }
    }

    // Para eliminar el registro seleccionado
    private void eliminarRegistro(final HashMap<String, String> item) {
        // Deletion is soft: estId is set to 0, which every list and send query here excludes, and
        // sync is reset to 0. The id is spliced into the statement text.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmacion");
        alertDialogBuilder.setMessage("¿Está seguro de eliminar el registro del trabajador " + item.get("traNombre") + "?");
        alertDialogBuilder.setPositiveButton("Si", (dialog, which) -> {
            int idUs = Util.recuperarIdTrabajador(this);
            String fechaActual = Util.fechaActual();
            ArrayList<String> SQLDetalleTemporal = new ArrayList<>();
            String sql = "UPDATE DetalleTemporalCosecha SET estId = 0, sync=0, usuUpdate = " + idUs + ", fechaUpdate ='" + fechaActual + "' ";
            sql += "WHERE _id = " + item.get("id");
            SQLDetalleTemporal.add(sql);
            BBDD.commitPoolUpdate(SQLDetalleTemporal, context);
            Toast.makeText(this, "Registro eliminado", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            buscarRegistros();
        });
        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    // Construye un JSON con el resultado de la consulta para enviarlo por Bluetooth
    public static JSONObject ContrucJSONToSQL(String sql, Context context) {


        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));

        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        JSONObject jsonObjectR = new JSONObject();

        //consulta
        Log.i("Seguimiento", "ContrucJSONToSQL consulta para crear JSON: " + sql.toString());
        Cursor cursor = db.rawQuery(sql, null);
        //lista de objetos para enviar por Bluethooth
        try {
            if (cursor.moveToFirst()) {
                int cant = 0;

                do {
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        jsonObject.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    jsonObjectR.put(cant + "", jsonObject);
                    cant++;
                } while (cursor.moveToNext());

            } else {
                Log.i("Seguimiento BBDD", "ContrucJSONToSQL NO SE CONTRUYO NINGUN JSON PORQUE NO HAY DATOS EN LA BBDD: " + sql);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();

        Log.i("Seguimiento BBDD", "ContrucJSONToSQL. El JSON contruido es: " + jsonObjectR.toString());

        return jsonObjectR;
    }

    /**
     * Dispatches one complete message from the handler: a "_SGD" payload is parsed and inserted,
     * then the list is refreshed and a device picker opens to send the confirmation back; a "_RES"
     * message marks this device's current result rows as transmitted. An empty string does
     * nothing.
     */
    public void insertDataBlueThooth(String data) {
        if (!data.equals("")) {
            if (data.contains("_SGD")) {
                // The handler hands over whole messages, collected up to their _SGD mark.
                String DatosUnidos = data.replace("}_SGD", "}");
                JSONArray rs = Util.CrearJsonDeString(DatosUnidos);

                // A null parse result ends the exchange with no toast and no reply.
                if (rs != null) {
                    if (this.InsertAndUpdateTablasOperacionales(rs)) {
                        final String info = " Se inserto la información con exito desde Volley en la tabla: " +
                                "" + " | Campo: ";
                        Log.i("Seguimiento Volley", info);
                        Toast.makeText(context, "Se inserto con éxito los registros transmitidos por bluethooth", Toast.LENGTH_LONG).show();
                        buscarRegistros();
                        buscarBluetoothParaRespuesta(); // se envia la respuesta, como terminó de transmitir los datos
                    } else {
                        final String info = "Se presentaron errores al actulizar los datos en la tabla: " + " | Campo: ";
                        Toast.makeText(context, "ERROR al insertar los registros transmitidos por bluethooth", Toast.LENGTH_LONG).show();
                        Log.i("Seguimiento Volley", info);
                    }
                }

            } else if (data.contains("_RES")) {
                // The content of the reply is not read; only its marker matters.
                ActualizarDespuesdeCompartir();
                Toast.makeText(context, "Comprobación exitosa", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the records matching the current dates and filters: ContrucJSONToSQL turns them into
     * JSON, "_SGD" marks the end for the peer's handler, and a new ServerClass is started so the
     * peer can connect back with its "_RES" reply. Needs sendRceive from an earlier Buscar or
     * Conectar.
     */
    public void enviarTextoBluetooth() {
        if (ValidarConexionBluetooth()) {
            final AutoCompleteTextView AVlote = (AutoCompleteTextView) findViewById(R.id.item_lote);
            final AutoCompleteTextView AVTrabajador = (AutoCompleteTextView) findViewById(R.id.item_trabajador);
            String fechaInicio = tfFecha.getText().toString().trim();
            String fechaFin = tfFecha2.getText().toString().trim();

            // coalesce turns NULL ids and coordinates into 0 so those keys stay in the JSON; the
            // columns the receiver's duplicate check reads (traId, labId, lotId, fecha,
            // lineaInicial, lineaFinal) must be non-null in each row.
            String sql = "SELECT D._id, coalesce(D.idTabla,0) AS idTabla, D.fecha, D.traId, D.lotId, D.labId, D.lineaInicial, D.lineaFinal, D.supId, D.cantidad, " +
                    " D.horas, D.racimos, coalesce(D.vagon,0) AS vagon, coalesce(D.tiqDetalleID,0) AS tiqDetalleID, " +
                    "coalesce(D.x,0) AS x, coalesce(D.y,0) AS y, coalesce(D.tractorId,0) AS tractorId, " +
                    "D.estId, D.sync, D.erroSync, D.usuCreate,  D.usuUpdate, " +
                    "D.fechaCreate, D.fechaUpdate  " +
                    "FROM DetalleTemporalCosecha D  " +
                    " WHERE D.fecha BETWEEN '" + fechaInicio + "' AND '" + fechaFin + " '  AND (D.estId = 1 OR D.estId IS NULL)";

            // Filters on the record's own columns instead of the joined ones; whenever the vehicle
            // and labor exist this selects the same rows the list shows.
            if (!idVagon.equals("0"))
                sql += " AND D.vagon = " + idVagon;

            if (!idTrab.equals("0") && !idTrab.equals("") && !AVTrabajador.getText().toString().equals(""))
                sql += " AND D.traId = " + idTrab;

            if (!idLote.equals("0") && !idLote.equals("") && !AVlote.getText().toString().equals(""))
                sql += " AND D.lotId = " + idLote;

            if (!idLabor.equals("0") && !idLabor.equals(""))
                sql += " AND D.labId = " + idLabor;


            JSONObject jsonData = ContrucJSONToSQL(sql, context);
            // getBytes uses the platform default charset, UTF-8 on Android, which is also what the
            // receiving handler decodes with through ByteArrayOutputStream.toString.
            String data = jsonData.toString() + "_SGD";

            if (sendRceive != null) {
                sendRceive.write(data.getBytes());
                conectarBluetooth();
            } else {
                Toast.makeText(context, "ERROR. No se puede transmitir datos.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void enviarConfirmacionBluetooth() {
        if (ValidarConexionBluetooth()) {
            // The text only needs to end in "_RES": the receiver checks for the marker and runs
            // its own query; it does not execute this statement.
            String confirmar = "UPDATE DetalleTemporalCosecha SET transmitido = 1 WHERE _id =" + "_RES";
            if (sendRceive != null) {
                sendRceive.write(confirmar.getBytes());
            } else {
                Toast.makeText(context, "ERROR. No se puede transmitir datos.", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Verifica que el dispositivo tenga Bluetooth y solicita activarlo si esta apagado
    @SuppressLint("MissingPermission")
    public boolean ValidarConexionBluetooth() {

        Intent turnOnIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        Boolean validoConexion = false;
        if (myBluetoothAdapter == null) {
            Toast.makeText(this, "Dispositivo No Compatible Con Bluetooth", Toast.LENGTH_LONG).show();
        } else {
            if (!myBluetoothAdapter.isEnabled()) {
                startActivityForResult(turnOnIntent, REQUEST_ENABLE_BLUETOOTH);
                validoConexion = false;
            } else {
                validoConexion = true;
            }
        }

        return validoConexion;
    }

    @SuppressLint("MissingPermission")
    public void buscarBluetooth() {
        if (ValidarConexionBluetooth()) {

            dialogDispo = new Dialog(this);
            dialogDispo.setContentView(R.layout.layout_bluetooth);
            dialogDispo.setTitle("Listado equipos");

            scamView = dialogDispo.findViewById(R.id.scannListView);

            scamView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (clientClass != null) {
                        clientClass.cancel();
                        clientClass = new ClientClass(btArray[position]);
                    } else {
                        clientClass = new ClientClass(btArray[position]);
                    }
                    clientClass.start();

                    Toast.makeText(context, "Se conecto con éxito con el equipo.", Toast.LENGTH_LONG).show();
                    dialogDispo.hide();
                }
            });

            dialogDispo.show();
            // The list is filled after the dialog is shown; with no paired devices the dialog is
            // hidden again and a toast explains why.
            Set<BluetoothDevice> bt = myBluetoothAdapter.getBondedDevices();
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
                Toast.makeText(this, "No se encontraron dispositivos vinculados por Bluetooth", Toast.LENGTH_LONG).show();
            }

        }
    }

    @SuppressLint("MissingPermission")
    public void buscarBluetoothParaRespuesta() {
        if (ValidarConexionBluetooth()) {

            dialogDispo = new Dialog(this);
            dialogDispo.setContentView(R.layout.layout_bluetooth);
            dialogDispo.setTitle("Confirmar equipo");

            scamView = dialogDispo.findViewById(R.id.scannListView);

            scamView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (clientClass != null) {
                        clientClass.cancel();
                        clientClass = new ClientClass(btArray[position]);
                    } else {
                        clientClass = new ClientClass(btArray[position]);
                    }
                    clientClass.start();

                    Toast.makeText(context, "Se conecto con éxito con el equipo para validación.", Toast.LENGTH_LONG).show();
                    enviarConfirmacionBluetooth();
                    dialogDispo.hide();
                }
            });

            dialogDispo.show();
            Set<BluetoothDevice> bt = myBluetoothAdapter.getBondedDevices();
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
                Toast.makeText(this, "No se encontraron dispositivos vinculados por Bluetooth", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Each call makes a new listening socket; its thread accepts one connection and then closes
     * the listener.
     */
    public void conectarBluetooth() {
        ServerClass serverClass = new ServerClass();
        serverClass.start();
        Toast.makeText(this, "Se activo transmisión BlueTooth", Toast.LENGTH_LONG).show();
    }

    /**
     * One device must listen (Conectar) and the other connect to it (Buscar) before Enviar can use
     * the shared sendRceive.
     */
    public void ejecutarBlueTooth(View view) {
        final CharSequence[] items = {"Buscar", "Conectar", "Enviar"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Elige una opción");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Buscar")) {
                buscarBluetooth();
            } else if (items[item].equals("Conectar")) {
                conectarBluetooth();
            } else if (items[item].equals("Enviar")) {
                enviarTextoBluetooth();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only reports the outcome of the enable request; the user starts the Bluetooth action again
     * afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Bluetooth activado con exito", Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "No fue posible habilitar Bluetooth", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Clase para vincular dos dispositivos por bluetoth
    private class ServerClass extends Thread {
        /**
         * Listener created in the constructor; it stays null if creation fails, which run reports
         * as STATE_CONNECTION_FAILED.
         */
        private BluetoothServerSocket serverSocket;

        @SuppressLint("MissingPermission")
        public ServerClass() {
            try {
                serverSocket = myBluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord(APP_NAME, MY_UUID);
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        /**
         * accept blocks this thread until a peer connects; a failed accept is reported and the
         * loop tries again. On success the listener is closed so it serves one connection, any
         * previous SendRceive is closed, and a new one takes over the socket.
         */
        public void run() {
            BluetoothSocket socket = null;

            if (serverSocket == null) {
                Message message = Message.obtain();
                message.what = STATE_CONNECTION_FAILED;
                handler.sendMessage(message);
                return;
            }

            while (socket == null) {
                try {
                    Message message = Message.obtain();
                    message.what = STATE_CONNECTING;
                    handler.sendMessage(message);
                    socket = serverSocket.accept();
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = STATE_CONNECTION_FAILED;
                    handler.sendMessage(message);
                }

                if (socket != null) {
                    Message message = Message.obtain();
                    message.what = STATE_CONNECTED;
                    handler.sendMessage(message);

                    try {
                        serverSocket.close();
                    } catch (IOException e) {
                        Log.e("SIGAIND", "Could not close the server socket", e);
                    }
                    if (sendRceive != null) {
                        sendRceive.cancel();
                    }
                    sendRceive = new SendRceive(socket);
                    sendRceive.start();

                    break;
                }
            }
        }

    }

    /**
     * Client side of a connection to one paired device; the socket is created in the constructor
     * and connected in run, off the main thread, because connect blocks.
     */
    private class ClientClass extends Thread {
        private BluetoothDevice device;
        private BluetoothSocket socket;

        @SuppressLint("MissingPermission")
        public ClientClass(BluetoothDevice device1) {
            device = device1;

            try {
                socket = device.createInsecureRfcommSocketToServiceRecord(MY_UUID);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("MissingPermission")
        public void run() {
            try {
                // Blocks until connected or failed; a failure is posted as STATE_CONNECTION_FAILED
                // and no SendRceive is created.
                socket.connect();
                Message message = Message.obtain();
                message.what = STATE_CONNECTED;
                handler.sendMessage(message);

                sendRceive = new SendRceive(socket);
                sendRceive.start();

            } catch (IOException e) {
                e.printStackTrace();
                Message message = Message.obtain();
                message.what = STATE_CONNECTION_FAILED;
                handler.sendMessage(message);
            }
        }

        // Cierra el socket de la conexion
        public void cancel() {
            try {
                // Closing the socket from another thread makes a blocking connect fail, which ends
                // run.
                socket.close();
            } catch (IOException e) {
                Log.e("SIGAIND", "Could not close the connect socket", e);
            }
        }
    }

    /**
     * Owns one connected socket: run loops reading chunks into the handler, write sends bytes from
     * the calling thread, and cancel closes the socket, which makes the blocking read throw and
     * ends the loop.
     */
    private class SendRceive extends Thread {
        private final BluetoothSocket bluetoothSocket;
        private final InputStream inputStream;
        private final OutputStream outputStream;

        public SendRceive(BluetoothSocket socket) {
            bluetoothSocket = socket;
            // Temporaries let the final fields be assigned exactly once even when getting a stream
            // fails, in which case that field stays null.
            InputStream tempIn = null;
            OutputStream tempOut = null;

            try {
                tempIn = bluetoothSocket.getInputStream();
                tempOut = bluetoothSocket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }

            inputStream = tempIn;
            outputStream = tempOut;
        }

        public void cancel() {
            try {
                bluetoothSocket.close();
            } catch (IOException e) {
                Log.e("SIGAIND", "Could not close the connect socket", e);
            }
        }

        public void run() {
            // Up to 2048 bytes per read; longer messages arrive in several chunks that the handler
            // joins.
            byte[] buffer = new byte[2048];
            int bytes;

            while (true) {
                try {
                    bytes = inputStream.read(buffer);
                    // Copies the bytes read because the same buffer is refilled by the next read
                    // while the handler may not yet have processed this one.
                    handler.obtainMessage(STATE_MESSAGE_RECEIVED, bytes, -1, Arrays.copyOf(buffer, bytes)).sendToTarget();


                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        /**
         * Runs on the caller's thread, the main thread for the sends here, and may block until the
         * bytes are handed to the socket; errors are only printed.
         */
        public void write(byte[] bytes) {
            try {

                outputStream.write(bytes);
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Valida que las fechas de la consulta no esten vacias
    public boolean consultar() {

        // Returns false and marks the first empty date field with the required-field error; both
        // must be filled before buscarRegistros runs.
        String date = tfFecha.getText().toString().trim();
        String date2 = tfFecha2.getText().toString().trim();

        if (date.equals("")) {
            tfFecha.setError(getResources().getString(R.string.required));
            return false;
        } else if (date2.equals("")) {
            tfFecha2.setError(getResources().getString(R.string.required));
            return false;
        }
        return true;
    }

    // Lotes que tienen registros activos de cosecha temporal
    public List<SpinnerObject> consultarLotes() {
        // Only lots with at least one active record are listed, each once.
        String sqlLotes = "SELECT DISTINCT L.idTabla, L.lotCodigo, L.lotPPr " +
                " FROM DetalleTemporalCosecha D " +
                " LEFT JOIN Lotes L ON D.lotId = L.idTabla " +
                " WHERE (D.estId = 1) ";
        return Util.rellenarSpinnerObjects(null, null, null, null, this, sqlLotes, false);
    }

    //Para llenar los spinner
    private void inicializarSpinners() {

        // Wires the filter widgets to idLote, idTrab, idVagon and idLabor; each listener only
        // stores the chosen id, and the next search applies it.
        final AutoCompleteTextView AVlote = (AutoCompleteTextView) findViewById(R.id.item_lote);
        Util.autocomp(AVlote, "Lotes", "idTabla", "lotCodigo", this);
        AVlote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor head = (Cursor) parent.getItemAtPosition(position);
                idLote = head.getString(head.getColumnIndexOrThrow("_id"));
            }
        });

        final AutoCompleteTextView AVTrabajador = (AutoCompleteTextView) findViewById(R.id.item_trabajador);
        Util.autocompTrabajador(AVTrabajador, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        AVTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor head = (Cursor) parent.getItemAtPosition(position);
                idTrab = head.getString(head.getColumnIndexOrThrow("_id"));
            }
        });

        //SPINNER del vagon
        Spinner spnVehic = (Spinner) findViewById(R.id.item_spin_vagon);
        Util.rellenarSpinnerInicioVacioConNombre2(spnVehic, "Vehiculos", "_id", "placa", this, "estId = 1", null, "--- Seleccionar ---");
        spnVehic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                idVagon = head.getString(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                idVagon = "";
            }
        });


        //Se almacenan los codigos de las labores que se configuraron.
        String labCorte = Util.ValorConfig(this, "9");
        String labCargue = Util.ValorConfig(this, "10");
        String labs = labCorte + (labCargue.equals("") ? "" : "," + labCargue);
        String labDescargue = Util.ValorConfig(this, "11");
        labs += labDescargue.equals("") ? "" : "," + labDescargue;
        String labTractoristas = Util.ValorConfig(this, "12");
        labs += labTractoristas.equals("") ? "" : "," + labTractoristas;

        // The UNION adds a "------" row with id 0 and ordering 1, so it sorts first and choosing
        // it means no labor filter; real labors get ordering 2 and are sorted by name.
        String sqlLabores = "SELECT DISTINCT L._id _id, L.labNombre AS nombre, 2 AS ordering " +
                " FROM Labores L " +
                " WHERE L._id in (" + labs + ") GROUP BY L.labNombre " +
                " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering " +
                "ORDER BY ordering, L.labNombre ASC ";

        Spinner spinnerLabor = (Spinner) findViewById(R.id.item_spin_labor);
        Util.rellenarSpinnerPorSql(spinnerLabor, sqlLabores, context);

        spinnerLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Cursor head = (Cursor) arg0.getItemAtPosition(arg2);
                idLabor = head.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                idLabor = "";
            }

        });

    }

    // Verifica si ya existe otro registro con los mismos datos y lineas cruzadas
    private boolean validarRegRepetido(HashMap<String, String> item) {

        // Looks for another active record of the same worker, labor, date and lot whose line range
        // overlaps l1 to l2, excluding the record being edited. Against an existing 10 to 20, an
        // edit to 15 to 25 matches because 20 lies in 15 to 25, and an edit to 12 to 18 matches
        // through the third test, 10 <= 12 and 20 >= 18.
        String lab = item.get("labId");
        String fec = item.get("fecha");
        String tra = item.get("traId");
        String idReg = item.get("id");
        String lotid = item.get("lotId");
        String l1 = item.get("l1");
        String l2 = item.get("l2");

        String sql = "SELECT _id, idTabla FROM DetalleTemporalCosecha " +
                "WHERE traId = ? AND labId = ? " +
                "AND fecha = ? AND lotId = ?  AND " +
                "(estId = 1 OR estId IS NULL) AND " +
                "((lineaInicial BETWEEN ? AND ?) OR " +
                "(lineaFinal BETWEEN ? AND ?) OR " +
                "(lineaInicial <= ? AND lineaFinal >= ?))" +
                " AND _id <> ?";
        // All eleven values are bound as text in placeholder order; l1 and l2 are each used three
        // times.
        String[] args = {String.valueOf(tra), String.valueOf(lab), String.valueOf(fec), String.valueOf(lotid),
                String.valueOf(l1), String.valueOf(l2), String.valueOf(l1), String.valueOf(l2),
                String.valueOf(l1), String.valueOf(l2), String.valueOf(idReg)};

        boolean existe = false;
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            existe = cursor.getCount() > 0;
        } catch (SQLException e) {
            // A failed query counts as no duplicate, so the update goes ahead.
            Log.e("Seguimiento ERROR", "ERROR AL CONSULTAR SQL: " + sql, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }

        return existe;
    }

    // consultar registros
    public void buscarRegistros() {

        // Runs the list query with the current dates and filters, replaces every table row after
        // the first with one row per record, recomputes totalRacimos and appends the total row.
        // With no results the old rows stay in the table, but the table is hidden and the
        // not-found text shown.
        final AutoCompleteTextView AVlote = (AutoCompleteTextView) findViewById(R.id.item_lote);
        final AutoCompleteTextView AVTrabajador = (AutoCompleteTextView) findViewById(R.id.item_trabajador);


        String sql = "" +
            "SELECT D.fecha, L._id as labId, L.labNombre, " +
            "LT.idTabla as lotId, LT.lotcodigo, T._id as traId, T.traNombre, T.traCodigo,  " +
            "D.racimos, VA._id as idVagon, coalesce(VA.placa, '-') AS vagonPlaca, " +
            "SU.traNombre as supervisor, D._id,  D.lineaInicial, D.lineaFinal, " +
            "D.tiqDetalleID, D.sync, D.erroSync, D.horas, D.cantidad, " +
            "TR._id as idTractor,coalesce(TR.placa, '-') As tractorPlaca " +

            " FROM DetalleTemporalCosecha D " +
            " LEFT JOIN Trabajadores T ON T._id = D.traId " +
            " LEFT JOIN Labores L ON L._id = D.labId " +
            " LEFT JOIN Vehiculos VA ON VA._id = D.vagon " +
            " LEFT JOIN Vehiculos TR ON TR._id = D.tractorId " +
            " LEFT JOIN Lotes LT ON D.lotId = LT.idTabla " +
            " LEFT JOIN Trabajadores SU ON SU._id = D.supId " +

            " WHERE D.fecha BETWEEN '" + tfFecha.getText().toString().trim() + "' AND '" + tfFecha2.getText().toString().trim() + " '  AND (D.estId = 1 OR D.estId IS NULL)";

        if (!idVagon.equals("0"))
            sql += " AND VA._id = " + idVagon;

        if (!idTrab.equals("0") && !idTrab.equals("") && !AVTrabajador.getText().toString().equals(""))
            sql += " AND D.traId = " + idTrab;

        if (!idLote.equals("0") && !idLote.equals("") && !AVlote.getText().toString().equals(""))
            sql += " AND D.lotId = " + idLote;

        if (!idLabor.equals("0") && !idLabor.equals(""))
            sql += " AND L._id = " + idLabor;

        Log.i("Sql", sql);


        //Se llama a la función ejecutar sql que funciona como select
        ArrayList<String[]> result = Util.ejecutarSQL(this, sql, 22);

        if (result.size() > 0) {
            //Crea una lista
            List<HashMap<String, String>> listItems = new ArrayList<>();

            //borrar datos que tenga la tabla en la busqueda anterior
            while (tabla.getChildCount() > 1) {
                tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
            }

            totalRacimos = 0;

            for (String[] line : result) {
                if (line[12] != null) {
                    // tiqDetalleID longer than one character counts as processed: "0" gives "No",
                    // "15" gives "Si".
                    String procesado = line[15].length() > 1 ? "Si" : "No";
                    String sync = "Si";
                    // sync 0 shows "No", 1 shows "Si" and any other value "Error", whose text from
                    // erroSync (column 17) is passed along with the row.
                    if(Util.parseInt(line[16], this) == 0)
                        sync = "No";
                    else if (Util.parseInt(line[16], this) != 1)
                        sync = "Error";

                    HashMap<String, String> item = new HashMap<>();
                    item.put("id", line[12]);
                    item.put("fecha", line[0]);
                    item.put("labId", line[1]);
                    item.put("labNombre", line[2]);
                    item.put("lotId", line[3]);
                    item.put("lotcodigo", line[4]);
                    item.put("traId", line[5]);
                    item.put("traNombre", line[6]);
                    item.put("traCodigo", line[7]);
                    item.put("racimos", line[8]);
                    item.put("idVagon", line[9]);
                    item.put("idTractor", line[20]);
                    item.put("vagonPlaca", line[10]);
                    item.put("tractorPlaca", line[21]);
                    item.put("supervisor", line[11]);
                    item.put("l1", line[13]);
                    item.put("l2", line[14]);
                    item.put("procesado", procesado);
                    item.put("sync", sync);
                    item.put("horas", line[18]);
                    item.put("unidProduccion", line[19]);
                    listItems.add(item);
                    agregarFilaTabla(item,line[17]);
                    // For racimos "3" and "4.5" the total becomes 7.5; a non-numeric value throws
                    // NumberFormatException.
                    totalRacimos += Float.parseFloat(item.get("racimos"));

                }
            }
            agregarFilaTotal();
            tvNotFound.setVisibility(View.GONE);
            linearLayoutTabla.setVisibility(View.VISIBLE);
        } else {
            tvNotFound.setVisibility(View.VISIBLE);
            linearLayoutTabla.setVisibility(View.GONE);
        }
    }


    //Para acciones del boton nuevo reporte
    public void nuevoReporte(View view) {
        //esto son metodos para borrar datos de la tabla
        linearLayoutTabla.setVisibility(View.GONE);
        // Clears the list and opens the report screen chosen by config "232";
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that screen in the task and
        // finishes the activities above it.
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }
        Intent intent;
        if (varSysLayoutReportar.equals("Si")) {
            intent = new Intent(this, ReporteTemporalCosechaVariosTrabajadores.class);
        } else {
            intent = new Intent(this, ReporteTemporalCosecha.class);

        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Funcionalidad para agregar una fila a la tabla
    private void agregarFilaTabla(final HashMap<String, String> item, final String error) {
        //Tabla Inicio
        final String[] keys = {"traCodigo", "traNombre", "racimos", "l1", "l2",
                "fecha", "lotcodigo", "labNombre", "vagonPlaca","tractorPlaca", "supervisor",
                "procesado", "sync"};
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(this);
        row.setLayoutParams(lp);
        TableRow.LayoutParams llp = new TableRow.LayoutParams();
        for (String key : keys) {
            TextView textView = new TextView(this);
            textView.setText(String.valueOf(item.get(key)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(this, R.style.text_caption);
            textView.setBackgroundResource(R.drawable.table_bg_border_color3);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            // La celda de sincronizacion con error muestra el detalle al tocarla
            if(key.equals("sync") && item.get(key).contentEquals("Error")){
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Error");
                        builder.setMessage(error);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                        // create dialog box
                        AlertDialog alert = builder.create();
                        // show alert dialog
                        alert.show();
                    }
                });
            }
            row.addView(textView, llp);
        }
        // The view id is the record's _id, so a non-numeric id throws here.
        row.setId(Integer.parseInt(Objects.requireNonNull(item.get("id"))));
        if (item.get("procesado").equals("No"))
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    opcionDialog(item);
                    return false;
                }
            });
        tabla.addView(row);
    }

    // Agrega una fila con el total a la tabla
    @SuppressLint("SetTextI18n")
    private void agregarFilaTotal() {
        // The label spans the two worker columns so the total falls under racimos, the third
        // column, and a blank cell spans the two line columns. String.valueOf of a float shows 7
        // as "7.0".
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(this);
        row.setLayoutParams(lp);

        //Tabla llena con info
        TableRow.LayoutParams llp = new TableRow.LayoutParams();
        llp.span = 2;

        TextView textViewX = new TextView(this);
        textViewX.setGravity(Gravity.CENTER_HORIZONTAL);
        Typeface mTypeface = Typeface.SERIF;
        textViewX.setTypeface(mTypeface);
        textViewX.setText("Total Racimos");
        textViewX.setTextAppearance(this, R.style.text_caption);
        textViewX.setBackgroundResource(R.drawable.table_bg_border_color3);
        textViewX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        row.addView(textViewX, llp);

        llp = new TableRow.LayoutParams();
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(totalRacimos));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTypeface(mTypeface);
        textView.setTextAppearance(this, R.style.text_caption);
        textView.setBackgroundResource(R.drawable.table_bg_border_color3);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        row.addView(textView, llp);

        llp = new TableRow.LayoutParams();
        llp.span = 2;

        textViewX = new TextView(this);
        textViewX.setGravity(Gravity.CENTER_HORIZONTAL);
        mTypeface = Typeface.SERIF;
        textViewX.setTypeface(mTypeface);
        textViewX.setTextAppearance(this, R.style.text_caption);
        textViewX.setBackgroundResource(R.drawable.table_bg_border_color3);
        textViewX.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        row.addView(textViewX, llp);

        tabla.addView(row);
    }

    //Para pedir permisos al usuario
    private void checkPermissions() {
        // Only the first missing group is requested: storage first, and the Bluetooth and location
        // list only when storage is already granted.
        int permission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionLocation = PermissionChecker.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);
        int permissionBluetooth = PermissionChecker.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // request permission if not already granted
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        } else if (permissionLocation != PermissionChecker.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 1);

        }
    }

    // Override the user pressing the back.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back key from closing the screen; salir
        // is the way out.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;
        else
            return super.onKeyDown(keyCode, event);
    }

    // When the app starts up, it will add values to the spinner.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_reporte_temporal_cosecha);

        ActionBar actionbar = getSupportActionBar();

        Objects.requireNonNull(actionbar);
        String title = "Listado Reporte Cosecha Temporal";
        Util.actionBar(actionbar, title, false);

        tvNotFound = findViewById(R.id.tv_not_found);
        linearLayoutTabla = findViewById(R.id.item_ll_tabla);
        tabla = findViewById(R.id.item_tabla);

        // traemos el variable del system config layout de reportar
        varSysLayoutReportar = Util.ValorConfig(this, "232");

        Button button = findViewById(R.id.item_btn_consultar);
        // The search runs only when both date fields are filled.
        button.setOnClickListener(view -> {
            if (consultar()) {
                buscarRegistros();
            }
        });

        // Para definir los campo de las fechas
        tfFecha = (EditText) findViewById(R.id.tf_date);
        // Both dates start at today, so a first search lists today's records.
        tfFecha.setText(Util.fechaActualSinHora());
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, this));

        tfFecha2 = (EditText) findViewById(R.id.tf_date2);
        tfFecha2.setText(Util.fechaActualSinHora());
        tfFecha2.setOnClickListener(view -> Util.obtenerFecha(tfFecha2, this));

        checkPermissions();

        // Null on devices without Bluetooth, which ValidarConexionBluetooth checks before any
        // Bluetooth action.
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // lay duoc dien thoai co bluetooth

        // Filter listeners are attached last; until the vehicle spinner reports a selection,
        // idVagon has no value.
        inicializarSpinners();


    }

    // Cierra la actividad
    public void salir(View view) {
        // Ends the screen; this is the exit, as the back key is ignored.
        this.finish();
    }

}
