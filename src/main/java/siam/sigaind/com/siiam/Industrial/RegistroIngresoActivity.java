/*
 * Runs a gate check-in screen with three tabs: workers identified by a scanned code, visitors
 * typed in by hand, and a searchable list of past entries. A scanned string reaches
 * buscarTrabajador from handleResult or onActivityResult. That method first asks
 * validarIngresoAnterior for an entry with no exit and offers to close it; otherwise it loads the
 * worker, and cargarVehiculoVinculado with validarDocumentosVehiculo preselects a transport
 * option. registrarTrabajador and registrarVisitante insert rows into tt_registro_ingresos with an
 * empty exit time, registrarSalida fills in that time and the minutes spent, and each write
 * restarts RegistroIngresoService. The fields dataTrabajador, dataIngresoAnterior, tipoEntrada and
 * vehiculoId carry state between these steps, and vacearCampos resets them.
 */
package siam.sigaind.com.siiam.Industrial;

import androidx.core.view.MenuItemCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import androidx.fragment.app.DialogFragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ListRegistroIngresoAdapter;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.EscanerQR.CameraSelectorDialogFragment;
import siam.sigaind.com.siiam.EscanerQR.FormatSelectorDialogFragment;
import siam.sigaind.com.siiam.EscanerQR.FullScannerActivity;
import siam.sigaind.com.siiam.EscanerQR.MessageDialogFragment;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.RegistroIngreso;
import siam.sigaind.com.siiam.Industrial.Services.RegistroIngresoService;

/**
 * Acts as its own ZXingScannerView result handler and as the listener for the message, format and
 * camera dialogs, so scan results and dialog choices all return to methods of this activity.
 */
public class RegistroIngresoActivity extends AppCompatActivity implements MessageDialogFragment.MessageDialogListener,
        ZXingScannerView.ResultHandler,
        FormatSelectorDialogFragment.FormatSelectorDialogListener,CameraSelectorDialogFragment.CameraSelectorDialogListener{

    /**
     * Fields ending in T show the scanned worker and fields ending in V hold visitor input.
     * tfFecha and tfCedulaC filter the records tab. All are bound in onCreate before any handler
     * uses them.
     */
    private EditText tfCedulaT,tfNombreT,tfEmpresaT,tfCedulaV,tfNombreV,tfEmpresaV,tfTelefonoV,tfPlacaV,tfVisitaV,tfFecha,tfCedulaC,tfEpsV,tfArlV,tfContactoV,tfTelContactoV;
    /**
     * buscarTrabajador fills dataTrabajador, and null means no worker is ready to register.
     * dataIngresoAnterior holds the open entry found by validarIngresoAnterior and is null when
     * none matched; dialogoRegistrarSalida reads it.
     */
    private HashMap<String, String> dataTrabajador = null,dataIngresoAnterior =null;
    /**
     * pest is 0 on the worker tab and 1 on the visitor tab, and only 0 lets a scan look up a
     * worker. tipoEntrada is 0 when no transport box is marked, then 1, 2 or 3 for the own,
     * company and friend boxes. mCameraId stays -1 until a camera is picked.
     */
    private int pest = 0,tipoEntrada= 0,mCameraId = -1;
    /**
     * contenidoCodigo is the last scanned text. vehiculoId is the id chosen in the vehicle
     * spinner, or empty when none is chosen. varSysValidarVehiculo is the configuration value read
     * in onCreate.
     */
    private String contenidoCodigo,vehiculoId="",varSysValidarVehiculo;
    /**
     * Each validarDocumentosVehiculo call overwrites these with the expiry dates of the last
     * vehicle row it read. An empty string means no date, and that date is then not checked.
     */
    private String fechaVenSeguro = "",fechaVenTargeta = "",fechaVenLicencia = "",fechaVenTecno = "";
    private ZXingScannerView mScannerView;
    /**
     * As used here, index 0 is the user id written to usu_create and usu_update, and index 1 is
     * the empId stored on each new row.
     */
    private int[] idTrabajador;
    private Spinner spinnerTipo,spnVehiculo;
    private CheckBox ckeckTransPropio,ckeckTransEmpresa,ckeckTransAmigo;
    /**
     * Backs the records list adapter. The long-click handler indexes it by position, so it must
     * stay the same list given to the adapter.
     */
    private List<RegistroIngreso> registros;
    private boolean mFlash,mAutoFocus;
    /**
     * Indices into ZXingScannerView.ALL_FORMATS. null or empty makes setupFormats select every
     * format.
     */
    private ArrayList<Integer> mSelectedIndices;
    /**
     * Keys under which onSaveInstanceState stores the scanner settings.
     */
    private static final String FLASH_STATE = "FLASH_STATE";
    private static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";
    private static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    private static final String CAMERA_ID = "CAMERA_ID";

    /**
     * Request code that onRequestPermissionsResult matches to know the camera answer belongs to
     * this request.
     */
    private static final int PERMISO_CAMARA = 0;

    /**
     * The user's answer arrives asynchronously in onRequestPermissionsResult, which retries
     * validarPermisosCamara if the permission was granted.
     */
    private void PedirPermisoCamara() {
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISO_CAMARA);
    }

    /**
     * Turns contenidoCodigo into a worker lookup. A code with one dash is read as
     * "prefix-workerId", any other shape is read by the digits of its first part as an ID number,
     * and an open entry short-circuits to the exit dialog.
     */
    private void buscarTrabajador(){

        // For example "ABC-45" splits into two parts and is looked up by worker id 45, while
        // "CC1032" stays one part and is looked up by cédula 1032.
        String[] partes = contenidoCodigo.split("-");
        int cantidad = partes.length;
        Pattern patron = Pattern.compile("[0-9]+");
        // Must run before the lookup: when it finds an entry without an exit it also fills
        // dataIngresoAnterior, which the exit dialog reads.
        boolean validar = validarIngresoAnterior(1,partes);
        if(validar) //Validar ingreso anterior
            dialogoRegistrarSalida(1);
        else{
            String cedula = "0";
            String sql = "";
            if(cantidad == 2) { //Código con el id del trabajador
                String codigo = "0";
                // matches() accepts a part made only of digits. Otherwise find() takes the first
                // run of digits, so "A45B7" gives 45. With no digits, codigo stays "0" and finds
                // no active worker.
                Matcher extraceNumero = patron.matcher(partes[1]);
                if (extraceNumero.matches()) {
                    codigo = extraceNumero.group(0);
                } else if (extraceNumero.find()) {
                    codigo = extraceNumero.group(0);
                }
                sql = "SELECT T._id, T.cedula, T.traNombre, T.traCodigo, E.ecoCodigo, E.ecoNombre\n" +
                        "FROM Trabajadores T\n" +
                        "LEFT JOIN EmpresaContratista E ON T.ecoId = E._id\n" +
                        "WHERE estId = 1  AND T._id = "+codigo+"";
            }
            else { //Código con la cédula del trabajador
                Matcher extraceNumero = patron.matcher(partes[0]);
                if (extraceNumero.matches()) {
                    cedula = extraceNumero.group(0);
                } else if (extraceNumero.find()) {
                    cedula = extraceNumero.group(0);
                }
                sql = "SELECT T._id, T.cedula, T.traNombre, T.traCodigo, E.ecoCodigo, E.ecoNombre\n" +
                        "FROM Trabajadores T\n" +
                        "LEFT JOIN EmpresaContratista E ON T.ecoId = E._id\n" +
                        "WHERE estId = 1  AND T.cedula = '" + cedula + "'";
            }
            Log.i("SQL",sql);

            // The last argument matches the six selected columns, and only the first row returned
            // is used. estId = 1 limits the search to active workers.
            ArrayList<String[]> resultado = Util.ejecutarSQL(this, sql, 6);
            if (resultado.size() > 0) {
                String[] rs = resultado.get(0);
                String traId = rs[0];
                // Called before dataTrabajador is set. It fills the vehicle spinner and decides
                // which transport checkbox starts checked for this worker.
                cargarVehiculoVinculado(traId);

                // Keys read later by registrarTrabajador. rs[5] is the contractor company name,
                // which may be empty because of the LEFT JOIN.
                dataTrabajador = new HashMap<String, String>();
                dataTrabajador.put("cedula", rs[1]);
                dataTrabajador.put("nombre", rs[2]);
                dataTrabajador.put("empresa", rs[5]);
                dataTrabajador.put("traId", rs[0]);

                tfCedulaT.setText(rs[1]);
                tfNombreT.setText(rs[2]);
                tfEmpresaT.setText(rs[5]);
            } else {
                // In the worker-id branch cedula is never reassigned, so the message shows the
                // value the variable was initialized with.
                Util.alert(RegistroIngresoActivity.this, "Error", "No se encontró ningún trabajador al escanear el código ("+cedula+")");
                // Clears any worker loaded by an earlier scan so registrarTrabajador cannot save
                // stale data.
                vacearCampos();
            }
        }
    }

    /**
     * Runs only when the configuration value in onCreate is "Si". It shows the motorcycle and
     * bicycle sections and makes the three transport boxes act as one choice.
     */
    private void cargarCategoriaVehiculo(){
        LinearLayout catAuto = (LinearLayout) findViewById(R.id.categoriaAuto);
        LinearLayout catMoto = (LinearLayout) findViewById(R.id.categoriaMoto);
        LinearLayout catBicicleta = (LinearLayout) findViewById(R.id.categoriaBicicleta);

        catMoto.setVisibility(View.VISIBLE);
        catBicicleta.setVisibility(View.VISIBLE);

        // Checking one box sets tipoEntrada and unchecks the other two. Unchecking a box leaves
        // tipoEntrada at its last value, so after checking then unchecking "own" it is still 1.
        ckeckTransPropio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox)view).isChecked()) {
                    tipoEntrada = 1 ;
                    if(ckeckTransEmpresa.isChecked())
                        ckeckTransEmpresa.setChecked(false);
                    if(ckeckTransAmigo.isChecked())
                        ckeckTransAmigo.setChecked(false);
                }
            }
        });

        ckeckTransEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox)view).isChecked()) {
                    tipoEntrada = 2 ;
                    if(ckeckTransPropio.isChecked())
                        ckeckTransPropio.setChecked(false);
                    if(ckeckTransAmigo.isChecked())
                        ckeckTransAmigo.setChecked(false);
                }
            }
        });

        ckeckTransAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox)view).isChecked()) {
                    tipoEntrada = 3 ;
                    if(ckeckTransEmpresa.isChecked())
                        ckeckTransEmpresa.setChecked(false);
                    if(ckeckTransPropio.isChecked())
                        ckeckTransPropio.setChecked(false);
                }
            }
        });

    }

    /**
     * Sets the transport choice from the worker's active vehicles. With no vehicle it is the
     * company box (2) and "own" is disabled. With a vehicle whose documents pass it is "own" (1);
     * if they fail it is "friend" (3) and "own" is disabled.
     */
    private void cargarVehiculoVinculado(String traId){
        String consultar = "SELECT T._id " +
                "FROM tm_trabajadores_vehiculos T\n" +
                " WHERE T.traId = "+traId+"  AND (T.estId = 1) ";
        ArrayList<String[]> vcVerifica = Util.ejecutarSQL(RegistroIngresoActivity.this, consultar,1);
        if(vcVerifica.size() >0){
            // Aliasing placa as nombre and selecting _id first fits the shape the spinner filler
            // takes; the listener below reads column 0 of the selected cursor row as the vehicle
            // id.
            String sqlVehiculos = "SELECT T._id , placa as nombre FROM tm_trabajadores_vehiculos T\n" +
                    " WHERE T.traId = "+traId+"  AND (T.estId = 1) ";
            Util.rellenarSpinnerPorSql(spnVehiculo,sqlVehiculos,RegistroIngresoActivity.this);

            // Keeps vehiculoId in step with the spinner. onNothingSelected resets it to empty, so
            // the next check falls back to the worker's first active vehicle.
            spnVehiculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Obtener la opción seleccionada del Spinner
                    Cursor selectedOption = (Cursor) parentView.getItemAtPosition(position);
                    vehiculoId = selectedOption.getString(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    vehiculoId = "";
                }
            });
            spnVehiculo.setSelection(0);

            // vehiculoId is read right after setSelection(0). If the listener has not yet fired
            // for this worker, the else branch runs and the worker's first active vehicle is
            // validated by traId instead.
            boolean vehiValida = true;
            if(!vehiculoId.equals("")) { //Tiene vehiculo seleccionado
                vehiValida = validarDocumentosVehiculo(vehiculoId, 1);
                if (!vehiValida) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirmar");
                    builder.setMessage("No cumple con los requisitos para aplicar al subsidio de transporte.");
                    // The dialog only informs the user. The decision is made below from
                    // vehiValida, not from the button.
                    builder.setNeutralButton("Ok", (dialog, which) -> {
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }else{ //No tiene vehiculo seleccionado
                    vehiValida = validarDocumentosVehiculo(traId,2);

                    if(!vehiValida){
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Confirmar");
                        builder.setMessage("No cumple con los requisitos para aplicar al subsidio de transporte.");
                        builder.setNeutralButton("Ok", (dialog, which) -> {
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
            }

            // Enabling is not restored in the passing branch. vacearCampos is what re-enables the
            // "own" box before the next worker is loaded.
            if(vehiValida){
                tipoEntrada = 1;
                ckeckTransPropio.setChecked(true);
                ckeckTransEmpresa.setChecked(false);
                ckeckTransAmigo.setChecked(false);
            }else{
                tipoEntrada = 3 ;
                ckeckTransPropio.setEnabled(false);//Se deshabilita la posibilidad de marcar que sea propio dado que no cumple con los documentos requeridos
                ckeckTransEmpresa.setChecked(false);
                ckeckTransAmigo.setChecked(true);
            }

        } else{
            tipoEntrada = 2 ;
            ckeckTransEmpresa.setChecked(true);
            ckeckTransPropio.setEnabled(false);//Se deshabilita la posibilidad de marcar que sea propio dado que no tiene vehiculo asociado
            ckeckTransAmigo.setChecked(false);
        }
    }

    /**
     * Asks whether to close the open entry found by validarIngresoAnterior. opcion 2 reads the
     * visitor columns and any other value reads the worker columns. dataIngresoAnterior must be
     * non-null when this runs.
     */
    private void dialogoRegistrarSalida(int opcion){

        // Values are read into locals now, so the "Si" lambda keeps them even if a later scan
        // replaces dataIngresoAnterior before the user answers.
        String fechaIngreso = dataIngresoAnterior.get("fechaIngreso");
        String idRegistro = dataIngresoAnterior.get("_id");
        String nombre="";
        String cedula = "";
        String quien = "";

        if(opcion == 2 ){
            nombre = dataIngresoAnterior.get("nombreVisitante");
            cedula  = dataIngresoAnterior.get("cedulaVisitante");
            quien = "visitante";
        }
        else{
            nombre = dataIngresoAnterior.get("nombreTrabajador");
            cedula  = dataIngresoAnterior.get("cedulaTrabajador");
            quien = "trabajador";
        }

        String mensaje = "El "+quien+" "+nombre+" - "+cedula+" registra un ingreso sin fecha de salida (Fecha de ingreso: "+fechaIngreso+"), ¿Desea registrar la salida del "+quien+"?";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmar");
        builder.setMessage(mensaje);
        builder.setPositiveButton("Si", (dialog, which) -> {
            // No list item is passed, so registrarSalida only updates the database row and does
            // not touch any RegistroIngreso object.
            registrarSalida(fechaIngreso,idRegistro,null);
        });

        builder.setNegativeButton("No", (dialog, which) -> {

        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * startForegroundService exists only from Android API 26 on.
     */
    private void iniciarServicio(Intent intent) {
        startForegroundService(intent);
    }

    /**
     * Sets the exit time and visit length on row idRegistro, then clears the worker form. When ri
     * is given, the list item is updated in place so the adapter can redraw it without querying
     * again.
     */
    private void registrarSalida(String fechaIngreso,String idRegistro, RegistroIngreso ri){
        String salida = Util.fechaActual();
        try {
            int userId = idTrabajador[0];

            int tiempoVisita = 0;
            // The code reads tiempo as days, hours, minutes and seconds, in indices 0 to 3,
            // between now and fechaIngreso.
            int[] tiempo = Util.diferenciaFechas(salida,fechaIngreso);
            int dias = tiempo[0];
            int min_d = 0;
            // Days, hours and any leftover second are counted only when positive. Minutes are
            // added as returned.
            if(dias > 0)
                min_d = (dias*24)*60;

            int horas = tiempo[1];
            int min_h = 0;
            if(horas > 0)
                min_h = horas*60;

            int minutos = tiempo[2];
            int segundos = tiempo[3];
            int min_s = 0;
            if(segundos > 0)
                min_s = 1;

            // Example: 1 day, 2 hours, 5 minutes and 30 seconds gives 1440 + 120 + 5 + 1 = 1566
            // minutes. Any remaining seconds round up to a whole minute.
            tiempoVisita = min_d + min_h + minutos + min_s;

            ArrayList<String> sq = new ArrayList();

            JSONObject jsonDataObjeto = new JSONObject();
            jsonDataObjeto.put("_id", idRegistro);
            jsonDataObjeto.put("fechaHoraSalida", salida);
            jsonDataObjeto.put("tiempo_visita", tiempoVisita);

            jsonDataObjeto.put("fecha_update", salida);
            jsonDataObjeto.put("usu_update", userId);
            // sync 0 marks the row as changed locally, and SyncAutomatico below restarts the
            // service after the write.
            jsonDataObjeto.put("sync", 0);
            jsonDataObjeto.put("erroSync", 1);

            // Builds an UPDATE of tt_registro_ingresos keyed on _id from the JSON fields, so only
            // the listed columns change.
            String sql = Util.CrearCadenaUpdate(jsonDataObjeto, "tt_registro_ingresos", "_id", 0);
            sq.add(sql);
            BBDD.commitPoolUpdate(sq, this);

            vacearCampos();
            Toast.makeText(this, "Salida registrada", Toast.LENGTH_LONG).show();

            if(ri != null) {
                ri.setFechaHoraSalida(salida);
                ri.setTiempo_visita(tiempoVisita);
            }

            SyncAutomatico();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the worker tab and the transport state. The visitor text fields are not cleared.
     * Removing the spinner adapter empties the vehicle list until the next worker is loaded.
     */
    private void vacearCampos(){
        dataTrabajador = null;
        tfCedulaT.setText("");
        tfNombreT.setText("");
        tfEmpresaT.setText("");
        tipoEntrada= 0;
        vehiculoId = "";
        ckeckTransPropio.setChecked(false);
        ckeckTransPropio.setEnabled(true); // Se habilita nuevamente
        ckeckTransEmpresa.setChecked(false);
        ckeckTransAmigo.setChecked(false);
        spnVehiculo.setAdapter(null);
    }

    /**
     * Returns false as soon as any non-empty expiry date fails the check below. It returns true
     * when all present dates pass or when no vehicle row is found. opcion 1 looks up one vehicle
     * by id, and opcion 2 looks up the worker's first active vehicle.
     */
    private boolean validarDocumentosVehiculo(String param, int opcion){
        boolean valida = true;

        String sql = "SELECT T._id,T.fVencSeguro,T.fVencTarjProp,T.fVencLicencia,T.fVencTecno FROM tm_trabajadores_vehiculos T\n";
        if(opcion == 1) {
            sql += " WHERE T._id = " + param + "  AND (T.estId = 1) ";
        }else if(opcion == 2)
        {
            sql += " WHERE T.traId = " + param + "  AND (T.estId = 1) LIMIT 1";
        }

        ArrayList<String[]> resultado = Util.ejecutarSQL(this, sql, 5);
        if (resultado.size() > 0) {
            // Only the last row's dates remain in the fields. With opcion 2 and LIMIT 1 there is
            // at most one row.
            for (String[] rs : resultado) {
                String vencSeguro = rs[1];
                String vencTarjeta = rs[2];
                String vencLicencia = rs[3];
                String vencTecno = rs[4];

                fechaVenSeguro = vencSeguro;
                fechaVenTargeta = vencTarjeta;
                fechaVenLicencia = vencLicencia;
                fechaVenTecno = vencTecno;
            }

            // Each date is checked on its own, so an empty date is skipped rather than treated as
            // failing.
            if(!fechaVenSeguro.equals("")) {
                int[] tiempo = new int[0];
                try {
                    tiempo = Util.diferenciaFechas(Util.fechaActual(), fechaVenSeguro);
                } catch (Exception e) {
                    // A date that Util cannot parse is rethrown unchecked. It is not caught here
                    // or by the caller.
                    throw new RuntimeException(e);
                }
                // Index 3 of the difference is the value compared. Zero or more counts as expired
                // and stops the checks.
                int dias = tiempo[3];
                if (dias >= 0) // Vencida
                    return false;
            }

            if(!fechaVenTargeta.equals("")) {
                int[] tiempo = new int[0];
                try {
                    tiempo = Util.diferenciaFechas(Util.fechaActual(), fechaVenTargeta);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                int dias = tiempo[3];
                if (dias >= 0) // Vencida
                    return false;
            }

            if(!fechaVenLicencia.equals("")) {
                int[] tiempo = new int[0];
                try {
                    tiempo = Util.diferenciaFechas(Util.fechaActual(), fechaVenLicencia);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                int dias = tiempo[3];
                if (dias >= 0) // Vencida
                    return false;
            }

            if(!fechaVenTecno.equals("")) {
                int[] tiempo = new int[0];
                try {
                    tiempo = Util.diferenciaFechas(Util.fechaActual(), fechaVenTecno);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                int dias = tiempo[3];
                if (dias >= 0) // Vencida
                    return false;
            }

        }

        return valida;
    }

    /**
     * Looks for a row in tt_registro_ingresos with an empty or null exit time. opcion 1 finds a
     * worker by id (two code parts) or by cédula (one part), and opcion 2 finds a visitor by the
     * digits of the typed cédula. It returns true and fills dataIngresoAnterior on the first
     * match.
     */
    private boolean validarIngresoAnterior(int opcion, String[] data){
        boolean valida = false;
        int cantidadArrayData = data.length;
        Pattern patron = Pattern.compile("[0-9]+");
        String fecha = Util.fechaActualSinHora();

        // Base query with no person filter. For opcion 1 with a code of three or more dash parts,
        // no branch replaces it, so any open entry matches.
        String sql = "SELECT R._id, T.cedula, T.traNombre, R.cedula, R.nombre, R.fechaHoraIngreso\n" +
                "FROM tt_registro_ingresos R\n" +
                "LEFT JOIN Trabajadores T ON T._id = R.traId\n" +
                "WHERE (R.fechaHoraSalida = '' OR R.fechaHoraSalida IS NULL)\n";

        String codigo = "0";
        if(opcion == 1){
            // Uses the same digit extraction as buscarTrabajador, so both methods resolve a given
            // code to the same worker id or cédula.
            if(cantidadArrayData == 2){ //Se debe validar por codigo del trabajador
                Matcher extraceNumero = patron.matcher(data[1]);
                if (extraceNumero.matches()) {
                    codigo = extraceNumero.group(0);
                } else if (extraceNumero.find()) {
                    codigo = extraceNumero.group(0);
                }

                sql = "SELECT R._id, T.cedula, T.traNombre, R.cedula, R.nombre, R.fechaHoraIngreso\n" +
                        "FROM tt_registro_ingresos R\n" +
                        "LEFT JOIN Trabajadores T ON T._id = R.traId\n" +
                        "WHERE (R.fechaHoraSalida = '' OR R.fechaHoraSalida IS NULL)\n " +
                        "AND T._id = "+codigo+"";
            }else if(cantidadArrayData == 1){ //Se debe validar por cedula del trabajador
                // A single-part code is compared as text against the worker's cédula, so "CC1032"
                // is searched as '1032'.
                Matcher extraceNumero = patron.matcher(data[0]);
                if (extraceNumero.matches()) {
                    codigo = extraceNumero.group(0);
                } else if (extraceNumero.find()) {
                    codigo = extraceNumero.group(0);
                }

                sql = "SELECT R._id, T.cedula, T.traNombre, R.cedula, R.nombre, R.fechaHoraIngreso\n" +
                        "FROM tt_registro_ingresos R\n" +
                        "LEFT JOIN Trabajadores T ON T._id = R.traId\n" +
                        "WHERE (R.fechaHoraSalida = '' OR R.fechaHoraSalida IS NULL)\n " +
                        "AND T.cedula = '"+codigo+"'";
            }
        }

        // Visitors have no worker row, so the match uses the cédula stored on the entry itself.
        if(opcion == 2){ //Se debe validar por cedula del visitante
            Matcher extraceNumero = patron.matcher(data[0]);
            if (extraceNumero.matches()) {
                codigo = extraceNumero.group(0);
            } else if (extraceNumero.find()) {
                codigo = extraceNumero.group(0);
            }

            sql = "SELECT R._id, T.cedula, T.traNombre, R.cedula, R.nombre, R.fechaHoraIngreso\n" +
                    "FROM tt_registro_ingresos R\n" +
                    "LEFT JOIN Trabajadores T ON T._id = R.traId\n" +
                    "WHERE (R.fechaHoraSalida = '' OR R.fechaHoraSalida IS NULL)\n" +
                    "AND R.cedula = '"+codigo+"'";
        }

        ArrayList<String[]> resultado = Util.ejecutarSQL(this, sql, 6);
        if (resultado.size() > 0) {

            valida = true;
            // rs[1] and rs[2] come from the joined worker and are empty for visitor rows. rs[3]
            // and rs[4] hold the cédula and name stored on the entry.
            String[] rs = resultado.get(0);

            dataIngresoAnterior = new HashMap<String, String>();
            dataIngresoAnterior.put("_id", rs[0]);
            dataIngresoAnterior.put("cedulaTrabajador", rs[1]);
            dataIngresoAnterior.put("nombreTrabajador", rs[2]);
            dataIngresoAnterior.put("cedulaVisitante", rs[3]);
            dataIngresoAnterior.put("nombreVisitante", rs[4]);
            dataIngresoAnterior.put("fechaIngreso", rs[5]);

        }else{
            // Cleared on a miss so a previous match cannot feed a later exit dialog.
            dataIngresoAnterior = null;
        }

        return valida;
    }

    /**
     * Adds the scanner view to content_frame only when the camera permission is already granted.
     * Otherwise it asks for it, and onRequestPermissionsResult calls back here on approval.
     */
    private void validarPermisosCamara() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
            ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
            contentFrame.addView(mScannerView);
        } else {
            PedirPermisoCamara();
        }
    }

    /**
     * Stops a running RegistroIngresoService before starting it again, so each write triggers a
     * new foreground start of the service.
     */
    public void SyncAutomatico(){
        RegistroIngresoService RIS = new RegistroIngresoService();
        Intent serviceIntent = new Intent(this, RIS.getClass());

        if (Util.MyServiceRunning("RegistroIngresoService", this)) {
            stopService(serviceIntent);
        }

        iniciarServicio(serviceIntent);
    }

    /**
     * Fills the records tab from tt_registro_ingresos, filtered by date text, entry type and
     * cédula. Long-pressing an entry with no recorded time offers to close it. The view argument
     * is unused, which lets crearTabs pass null.
     */
    public void buscarRegistros(View v){

        final ListView lvRegistros = (ListView)findViewById(R.id.registros);

        registros = null;
        int tipo = (spinnerTipo.getSelectedItemPosition()) - 1;
        // Doubling single quotes keeps a typed apostrophe from ending the SQL string literal. The
        // date matches with LIKE, so any part of the stored date-time can be searched.
        String fecha =  tfFecha.getText().toString().trim().replace("'", "''");
        String cedula = tfCedulaC.getText().toString().trim().replace("'", "''");

        String sql = "SELECT R._id, R.tipo_ingreso, T.cedula, T.traNombre, R.cedula, R.nombre, R.fechaHoraIngreso, R.fechaHoraSalida,\n" +
                "R.empresa, E.ecoNombre, COALESCE(R.tiempo_visita,0) as tiempo_visita\n" +
                "FROM tt_registro_ingresos R\n" +
                "LEFT JOIN Trabajadores T ON T._id = R.traId\n" +
                "LEFT JOIN EmpresaContratista E ON E._id = T.ecoId\n" +
                "WHERE (R.fechaHoraIngreso LIKE '%"+fecha+"%')\n";
        if(tipo >= 0) {sql += " AND R.tipo_ingreso = " + tipo;}
        // Matches the text against both the worker's cédula and the cédula stored on visitor rows.
        if(!cedula.equals("")) {sql += " AND (T.cedula LIKE '%" + cedula + "%' OR R.cedula LIKE '%" + cedula + "%') ";}

        // Rows whose tiempo_visita is '' (still open) sort after closed ones, each group by entry
        // time ascending. After the reverse below, open entries come first, newest first, then
        // closed ones newest first.
        sql += " ORDER BY case R.tiempo_visita WHEN '' THEN 1 ELSE 0 END ASC, R.fechaHoraIngreso";

        ArrayList<String[]> resultado = Util.ejecutarSQL(this, sql, 11);
        if (resultado.size() > 0) {
            registros = new ArrayList();

            Collections.reverse(resultado);
            for (String[] rs : resultado) {
                RegistroIngreso ri = new RegistroIngreso();
                int _id = Integer.parseInt(rs[0]);

                ri.set_id(_id);
                ri.setTipo_ingreso(Integer.parseInt(rs[1]));
                ri.setCedulaTrabajador(rs[2]);
                ri.setNombreTrabajador(rs[3]);
                ri.setCedula(rs[4]);
                ri.setNombre(rs[5]);
                ri.setFechaHoraIngreso(rs[6]);
                ri.setFechaHoraSalida(rs[7]);
                ri.setEmpresa(rs[8]);
                ri.setEmpresaTrabajador(rs[9]);
                int tiempo = 0;
                // An empty time is kept as 0. The long-click handler treats 0 as "no exit
                // recorded".
                if(!rs[10].equals("")) {
                    tiempo = Integer.parseInt(rs[10]);
                }
                ri.setTiempo_visita(tiempo);
                registros.add(ri);
            }
        }

        // registros stays null when the query returns no rows, and the list is then cleared
        // instead of showing old results.
        if (registros != null) {
            ListRegistroIngresoAdapter listRegistroIngresoAdapter = new ListRegistroIngresoAdapter(this,registros);
            lvRegistros.setAdapter(listRegistroIngresoAdapter);
            // The lambda reads registros by position, which matches the adapter because both use
            // the same list.
            lvRegistros.setOnItemLongClickListener((parent, itemView, position, id) -> {
                RegistroIngreso registro_i = registros.get(position);
                int tiempo = registro_i.getTiempo_visita();
                if(tiempo == 0){ //No se ha registrado salida
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirmar");
                    builder.setMessage("¿Desea registrar la salida?");
                    builder.setPositiveButton("Si", (dialog, which) -> {
                        String idRegistro =  ""+ registro_i.get_id();
                        String fecha_ingreso = registro_i.getFechaHoraIngreso();
                        registrarSalida(fecha_ingreso,idRegistro,registro_i);
                        // registrarSalida has already set the exit time and minutes on registro_i,
                        // so redrawing shows the change without querying again.
                        listRegistroIngresoAdapter.notifyDataSetChanged();
                     });

                    builder.setNegativeButton("No", (dialog, which) -> {

                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

                // Returning false leaves the long press unconsumed.
                return false;
            });
        }else
            lvRegistros.setAdapter(null);

    }

    /**
     * Dismisses the dialog fragment shown under this tag if one is attached, and does nothing
     * otherwise.
     */
    public void closeDialog(String fragmentTag) {
        DialogFragment fragment = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag(fragmentTag);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    public void closeFormatsDialog() {
        closeDialog("format_selector");
    }

    public void closeMessageDialog() {
        closeDialog("scan_results");
    }

    /**
     * Builds the three tabs on the layout's TabHost. The tab ids here are the strings the change
     * listener compares.
     */
    public void crearTabs(){
        TabHost host = findViewById(android.R.id.tabhost);
        host.setup();

        //Tab 1
        TabHost.TabSpec spec = host.newTabSpec("tabTrabajador");
        spec.setContent(R.id.tabTrabajador);
        spec.setIndicator("TRABAJADOR");
        host.addTab(spec);

        //Tab 2
        spec = host.newTabSpec("tabVisitante");
        spec.setContent(R.id.tabVisitante);
        spec.setIndicator("VISITANTE");
        host.addTab(spec);

        //Tab 3
        spec = host.newTabSpec("tabRegistros");
        spec.setContent(R.id.tabRegistros);
        spec.setIndicator("REGISTROS");
        host.addTab(spec);

        host.setCurrentTab(0);

        // Switching to the records tab leaves pest at its previous value and runs a fresh search
        // each time that tab is opened.
        host.setOnTabChangedListener(tabId -> {
            if(tabId.equals("tabTrabajador")){
                pest = 0;
            }

            if(tabId.equals("tabVisitante")){
                pest = 1;
            }

            if(tabId.equals("tabRegistros")){
                buscarRegistros(null);

            }
        });
    }

    /**
     * Opens the full-screen scanner with request code 1. onActivityResult matches that code to
     * read the scanned text.
     */
    public void escanearCodigo(View v) {
        startActivityForResult(new Intent(this, FullScannerActivity.class), 1);
    }

    /**
     * Called by the embedded scanner view. It plays the default notification sound, then acts on
     * the code only while pest is 0.
     */
    @Override
    public void handleResult(Result rawResult) {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        contenidoCodigo = rawResult.getText();
        if(pest == 0){
            buscarTrabajador();
        }

        // The scanner delivers one result and waits. resumeCameraPreview two seconds later lets it
        // read again and keeps the same code from being handled twice right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(RegistroIngresoActivity.this);
            }
        }, 2000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner activity returns its text under the "contenido" extra. As with the embedded
        // scanner, only the worker tab uses it.
        if (requestCode == 1 && resultCode == RESULT_OK){
            contenidoCodigo =  data.getExtras().getString("contenido");
            if(pest == 0){
                buscarTrabajador();
            }
        }
    }

    /**
     * The camera was stopped before the selector dialog opened. It restarts here on the chosen
     * camera, and flash and autofocus are applied again.
     */
    @Override
    public void onCameraSelected(int cameraId) {
        mCameraId = cameraId;
        mScannerView.startCamera(mCameraId);
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(mAutoFocus);
    }

    /**
     * Binds the views, fills the type filter and tabs, creates the scanner view and checks the
     * camera permission, then reads configuration "231" to decide whether the transport boxes get
     * their listeners. The checkboxes and spinner are bound before any scan can reach
     * cargarVehiculoVinculado.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registro_ingreso);

        // Read once here. registrarSalida and both register methods index this array for the user
        // and empId.
        idTrabajador = Util.recuperarDatosUsuario(this);
        Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Reportar Ingreso/Salida", false);
        tfCedulaT = (EditText)findViewById(R.id.v1);
        tfNombreT = (EditText)findViewById(R.id.v2);
        tfEmpresaT = (EditText)findViewById(R.id.v3);

        tfCedulaV = (EditText)findViewById(R.id.v4);
        tfNombreV = (EditText)findViewById(R.id.v5);
        tfEmpresaV = (EditText)findViewById(R.id.v6);
        tfTelefonoV = (EditText)findViewById(R.id.v7);
        tfPlacaV = (EditText)findViewById(R.id.v9);
        tfVisitaV = (EditText)findViewById(R.id.v10);
        tfFecha = (EditText)findViewById(R.id.tfFecha);
        // Tapping the date field opens Util's date picker. The field starts at today's date
        // without time, so the first search lists today's entries.
        tfFecha.setOnClickListener(v->Util.obtenerFecha(tfFecha,this));
        tfFecha.setText(Util.fechaActualSinHora());

        spinnerTipo = findViewById(R.id.tipo);
        tfCedulaC = (EditText)findViewById(R.id.v12);
        tfEpsV = (EditText)findViewById(R.id.v13);
        tfArlV = (EditText)findViewById(R.id.v14);
        tfContactoV = (EditText)findViewById(R.id.v15);
        tfTelContactoV = (EditText)findViewById(R.id.v16);

        // Order matters: buscarRegistros subtracts 1 from the selected position to get
        // tipo_ingreso.
        String[] opciones = {"TODOS","Trabajador","Visitante"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, opciones);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipo.setAdapter(adapter);

        crearTabs();

        // The scanner view must exist before validarPermisosCamara adds it to the layout and
        // before onResume starts its camera.
        mScannerView = new ZXingScannerView(this);
        validarPermisosCamara();

        varSysValidarVehiculo = Util.ValorConfig(this, "231");
        spnVehiculo = (Spinner) findViewById(R.id.v11);
        ckeckTransPropio = (CheckBox) findViewById(R.id.TransPropia);
        ckeckTransEmpresa = (CheckBox) findViewById(R.id.TransEmpresa);
        ckeckTransAmigo = (CheckBox) findViewById(R.id.TransAmigo);

        // When the value is not "Si", the boxes get no listeners, and only cargarVehiculoVinculado
        // and vacearCampos change them.
        if (varSysValidarVehiculo.equals("Si")) {
            cargarCategoriaVehiculo();
        }
    }

    /**
     * Adds the flash, autofocus, format and camera items to the overflow menu. The flash and
     * autofocus titles reflect the current state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem;

        if(mFlash) {
            menuItem = menu.add(Menu.NONE, R.id.menu_flash, 0, R.string.flash_on);
        } else {
            menuItem = menu.add(Menu.NONE, R.id.menu_flash, 0, R.string.flash_off);
        }
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_NEVER);

        if(mAutoFocus) {
            menuItem = menu.add(Menu.NONE, R.id.menu_auto_focus, 0, R.string.auto_focus_on);
        } else {
            menuItem = menu.add(Menu.NONE, R.id.menu_auto_focus, 0, R.string.auto_focus_off);
        }
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_NEVER);

        menuItem = menu.add(Menu.NONE, R.id.menu_formats, 0, R.string.formats);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_NEVER);

        menuItem = menu.add(Menu.NONE, R.id.menu_camera_selection, 0, R.string.select_camera);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_NEVER);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Resume the camera
        mScannerView.resumeCameraPreview(this);
    }


    @Override
    public void onFormatsSaved(ArrayList<Integer> selectedIndices) {
        mSelectedIndices = selectedIndices;
        setupFormats();
    }

    /**
     * Flash and autofocus toggle their flag, update the item title and apply the flag to the
     * scanner. The formats item opens the selector seeded with the current indices, whose answer
     * arrives in onFormatsSaved.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_auto_focus:
                mAutoFocus = !mAutoFocus;
                if(mAutoFocus) {
                    item.setTitle(R.string.auto_focus_on);
                } else {
                    item.setTitle(R.string.auto_focus_off);
                }
                mScannerView.setAutoFocus(mAutoFocus);
                return true;
            case R.id.menu_flash:
                mFlash = !mFlash;
                if(mFlash) {
                    item.setTitle(R.string.flash_on);
                } else {
                    item.setTitle(R.string.flash_off);
                }
                mScannerView.setFlash(mFlash);
                return true;
            case R.id.menu_formats:
                DialogFragment fragment = FormatSelectorDialogFragment.newInstance(this, mSelectedIndices);
                fragment.show(getSupportFragmentManager(), "format_selector");
                return true;
            case R.id.menu_camera_selection:
                // The camera is stopped before the selector opens and is restarted in
                // onCameraSelected.
                mScannerView.stopCamera();
                DialogFragment cFragment = CameraSelectorDialogFragment.newInstance(this, mCameraId);
                cFragment.show(getSupportFragmentManager(), "camera_selector");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the camera and closes scanner dialogs while the screen is hidden. onResume reopens
     * the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
        closeMessageDialog();
        closeFormatsDialog();
    }

    /**
     * Does nothing on denial, so the scanner view is not added until permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISO_CAMARA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    validarPermisosCamara();
                }
            }
        }
    }

    /**
     * The result handler is set before the camera starts, so the first decoded frame reaches
     * handleResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera(mCameraId);
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(mAutoFocus);
    }

    /**
     * Saves the scanner settings under the keys declared at the top of the class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FLASH_STATE, mFlash);
        outState.putBoolean(AUTO_FOCUS_STATE, mAutoFocus);
        outState.putIntegerArrayList(SELECTED_FORMATS, mSelectedIndices);
        outState.putInt(CAMERA_ID, mCameraId);
    }

    /**
     * Inserts an open entry for the worker loaded by buscarTrabajador, with tipo_ingreso 0 and the
     * current transport choice. It then clears the form and restarts the sync service. It only
     * alerts when no worker has been loaded.
     */
    public void registrarTrabajador(View v) throws JSONException {
        if(dataTrabajador != null) {
            String fecha = Util.fechaActual();
            int userId = idTrabajador[0];
            int empId = idTrabajador[1];

            JSONObject jsonDataObjeto = new JSONObject();
            jsonDataObjeto.put("idTabla", 0);
            jsonDataObjeto.put("tipo_ingreso", 0);
            jsonDataObjeto.put("traId", dataTrabajador.get("traId"));
            jsonDataObjeto.put("cedula", dataTrabajador.get("cedula"));
            jsonDataObjeto.put("nombre", dataTrabajador.get("nombre"));
            jsonDataObjeto.put("telefono", "");
            jsonDataObjeto.put("empresa", dataTrabajador.get("empresa"));
            jsonDataObjeto.put("a_quien_visita", "");
            jsonDataObjeto.put("eps", "");
            jsonDataObjeto.put("arl", "");
            jsonDataObjeto.put("nom_contacto", "");
            jsonDataObjeto.put("tel_contacto", "");
            jsonDataObjeto.put("placa_vehiculo", "");
            jsonDataObjeto.put("fechaHoraIngreso", fecha);
            jsonDataObjeto.put("fechaHoraSalida", "");
            // An empty exit time and tiempo_visita mark the row as open. validarIngresoAnterior
            // and the records sort rely on exactly that.
            jsonDataObjeto.put("tiempo_visita", "");
            // Whatever box is checked at save time is stored: 0 none, 1 own, 2 company, 3 friend.
            jsonDataObjeto.put("tipoEntrada", tipoEntrada);
            jsonDataObjeto.put("estId", 1);
            jsonDataObjeto.put("empId", empId);
            jsonDataObjeto.put("fecha_create", fecha);
            jsonDataObjeto.put("fecha_update", fecha);
            jsonDataObjeto.put("usu_create", userId);
            jsonDataObjeto.put("usu_update", userId);
            jsonDataObjeto.put("sync", 0);
            jsonDataObjeto.put("erroSync", "");

            ArrayList<String> sq = new ArrayList();
            String sql = Util.CrearCadenaInsert(jsonDataObjeto, "tt_registro_ingresos", null);
            sq.add(sql);
            Log.println(Log.WARN,"SQL",sql);
            BBDD.commitPoolUpdate(sq, this);
            vacearCampos();
            Toast.makeText(this, "Ingreso registrado", Toast.LENGTH_LONG).show();
            SyncAutomatico();

        }else {
            Util.alert(this, "Error", "No hay trabajador a registrar");
        }
    }

    /**
     * Checks the required visitor fields, then either offers to close the visitor's open entry or
     * inserts a new one with tipo_ingreso 1 and traId 0. The record is stamped with the time read
     * at the start of the method.
     */
    public void registrarVisitante(View v) throws JSONException {
        String fecha = Util.fechaActual();
        int userId = idTrabajador[0];
        int empId = idTrabajador[1];
        if(validarDatos()){
            String cedula = tfCedulaV.getText().toString().trim();
            String nombre = tfNombreV.getText().toString().trim();
            String empresa = tfEmpresaV.getText().toString().trim();
            String telefono = tfTelefonoV.getText().toString().trim();
            String placa = tfPlacaV.getText().toString().trim();
            String aQuienVisita = tfVisitaV.getText().toString().trim();
            String eps = tfEpsV.getText().toString().trim();
            String arl = tfArlV.getText().toString().trim();
            String nomcontacto = tfContactoV.getText().toString().trim();
            String telcontacto = tfTelContactoV.getText().toString().trim();

            // Passes the typed cédula as a one-element array, which validarIngresoAnterior reads
            // with opcion 2.
            String[] data = new String[1];
            data[0]= cedula;
            boolean validar = validarIngresoAnterior(2,data);
            // When an open entry exists, no new row is inserted. The user may close the old one
            // from the dialog and must press register again.
            if(validar){ //Validar ingreso anterior
                dialogoRegistrarSalida(2);
            }else {
                JSONObject jsonDataObjeto = new JSONObject();
                jsonDataObjeto.put("idTabla", 0);
                jsonDataObjeto.put("tipo_ingreso", 1);
                jsonDataObjeto.put("traId", 0);
                jsonDataObjeto.put("cedula", cedula);
                jsonDataObjeto.put("nombre", nombre);
                jsonDataObjeto.put("telefono", telefono);
                jsonDataObjeto.put("empresa", empresa);
                jsonDataObjeto.put("a_quien_visita", aQuienVisita);
                jsonDataObjeto.put("placa_vehiculo", placa);
                jsonDataObjeto.put("eps", eps);
                jsonDataObjeto.put("arl", arl);
                jsonDataObjeto.put("nom_contacto", nomcontacto);
                jsonDataObjeto.put("tel_contacto", telcontacto);
                jsonDataObjeto.put("fechaHoraIngreso", fecha);
                jsonDataObjeto.put("fechaHoraSalida", "");
                jsonDataObjeto.put("tiempo_visita", "");
                jsonDataObjeto.put("tipoEntrada", tipoEntrada);
                jsonDataObjeto.put("estId", 1);
                jsonDataObjeto.put("empId", empId);
                jsonDataObjeto.put("fecha_create", fecha);
                jsonDataObjeto.put("fecha_update", fecha);
                jsonDataObjeto.put("usu_create", userId);
                jsonDataObjeto.put("usu_update", userId);
                jsonDataObjeto.put("sync", 0);
                jsonDataObjeto.put("erroSync", "");

                ArrayList<String> sq = new ArrayList();
                sq.add(Util.CrearCadenaInsert(jsonDataObjeto, "tt_registro_ingresos", null));
                BBDD.commitPoolUpdate(sq, this);
                // vacearCampos resets only the worker fields and transport state, so the typed
                // visitor data stays on screen.
                vacearCampos();
                Toast.makeText(this, "Ingreso registrado", Toast.LENGTH_LONG).show();
                SyncAutomatico();
            }

        }
    }

    public void salir(View v) {finish();}

    /**
     * Turns mSelectedIndices into BarcodeFormat values for the scanner. For example, indices [0,
     * 2] select the first and third entries of ALL_FORMATS.
     */
    public void setupFormats() {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        // No selection means every format: the list is refilled with 0 to ALL_FORMATS.size()-1 and
        // kept for later calls.
        if (mSelectedIndices == null || mSelectedIndices.isEmpty()) {
            mSelectedIndices =  new ArrayList<Integer>();
            for (int i = 0; i < ZXingScannerView.ALL_FORMATS.size(); i++) {
                mSelectedIndices.add(i);
            }
        }

        for (int index : mSelectedIndices) {
            formats.add(ZXingScannerView.ALL_FORMATS.get(index));
        }
        if(mScannerView != null) {
            mScannerView.setFormats(formats);
        }
    }

    /**
     * Stops at the first blank field among cédula, name, company, phone and the person visited,
     * each checked by Util.validateBlank. Plate, EPS, ARL and contact fields are optional.
     */
    public boolean validarDatos(){

        if(!Util.validateBlank(tfCedulaV, this))
            return false;

        if(!Util.validateBlank(tfNombreV, this))
            return false;

        if(!Util.validateBlank(tfEmpresaV, this))
            return false;

        if(!Util.validateBlank(tfTelefonoV, this))
            return false;

        if(!Util.validateBlank(tfVisitaV, this))
            return false;

        return true;
    }

}
