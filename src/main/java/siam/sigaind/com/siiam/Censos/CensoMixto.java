/*
 * Records pest and disease census entries for one lot and census number, received as intent
 * extras, into the local SQLite tables CensoPlagas and CensoEnfermedad, and lists, edits,
 * soft-deletes and exports them as PDF. onCreate builds three tabs, reads the extras, fills
 * cascading spinners and wires the PDF button, while onStart binds a GPS service whose callback
 * copies a fix into the lat/lon fields that ObtenerPosicion and the inserts read. Save handlers
 * validate the form, reject duplicates, apply the worker's GPS rule and then build INSERT OR
 * REPLACE statements committed through BBDD. Mutable fields such as idPlaga, idEstado, hoja,
 * idEnf, estEnf, nomFoto, lat and lon carry state between spinner listeners, the camera result and
 * the inserts. recuperarValores must run before cargarListas and iniciarComponentes, because they
 * read tipocultivo.
 */
package siam.sigaind.com.siiam.Censos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreate;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class CensoMixto extends AppCompatActivity {

    /**
     * Static context handed to the Util query helpers; assigned in cargarListas and abrirRegistro
     * and then read by activarCampoCanti and findtipocultivo.
     */
    protected static Context Ctx;
    /**
     * Lock object that Distance synchronizes on while it reads the bound service's coordinates.
     */
    private static Object         insLock = new Object();
    /**
     * Absolute path of the file most recently requested from the camera; set just before the
     * capture intent starts.
     */
    public String path;
    /**
     * Selected pest and pest-state ids; spinner listeners write them, inserts and duplicate checks
     * read them, and both are null when nothing is selected.
     */
    public String idPlaga = null;
    public String idEstado = null;
    /**
     * Selected disease and disease-state ids; written by the disease spinners and read by
     * insertarRegistroEnfermedad and validarDatosRepetidosEnfermedad.
     */
    public String idEnf = null;
    public String estEnf = null;
    ItemCompraAdapter adapter;
    /**
     * Module permissions returned by Util.recuperarPermisosUsuario; used only to build the
     * navigation drawer.
     */
    int[] permisos;
    /**
     * User data from Util.recuperarDatosUsuario; index 0 is passed to OnSeguimiento and
     * findTrabajadorPorId, and index 2 is used as the user id for permission lookups.
     */
    int[] idTrabajador;
    /**
     * Backing list of the Registros tab adapter; actualizarInforme replaces it, and a confirmed
     * delete removes the entry at the clicked position.
     */
    ArrayList<ItemCompra> items = new ArrayList<>();
    /**
     * File name of the photo while the camera is open; onActivityResult moves it into nomFoto only
     * when the capture succeeds.
     */
    private String nombreAuxiliar = "";
    /**
     * Name of the confirmed photo; the next insert writes it into its row and then clears it, so a
     * photo is attached to one record only.
     */
    public String nomFoto = "";
    /**
     * Coordinates kept as text; "0" (or "0.0") means no fix, and ObtenerPosicion resets both to
     * "0" after it uses them.
     */
    public String lat = "0";
    public String lon = "0";
    /**
     * Selected leaf value as text, default "0"; the placeholder "-SELECCIONAR-" is turned into "0"
     * before it goes into SQL.
     */
    String hoja = "0";
    private Spinner spnInstar;
    private Context context = this;
    boolean gps_enabled = false;
    /**
     * Instar choices; position 0 is the placeholder, so spinner position n maps to the integer n,
     * e.g. position 3 becomes instar 3 and position 0 becomes instar 0.
     */
    private String[] datos = new String[]{"---- SELECCIONAR ----", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};
    /**
     * Disease quantity written by insertarRegistroEnfermedad; forced to "0" whenever the selected
     * disease does not require a quantity.
     */
    private String cantidad = "0";
    /**
     * True when the selected disease has censarCatidad = 1; it decides whether the quantity field
     * is shown, what quantity is inserted and whether the duplicate check also compares the state.
     */
    private  boolean reqCanti = false;
    private ListView mDrawerList;
    /**
     * Crop type of the lot read from Lotes; the value "2" switches palm labels to station wording,
     * hides the filter and keeps the palm field after a disease insert.
     */
    private String tipocultivo;
    private ImageButton btnPdf;
    /**
     * Table of the lot's pest records; verRegistros keeps child 0 and rebuilds every row below it.
     */
    private TableLayout tabla;
    /**
     * Lot name and id from the extras, passed to Util.validarExistenciaLinePalma when the
     * line/palm check is configured.
     */
    public String nomLote = "";
    private String loteId = "0";

    /**
     * Storage permissions requested by PermissionsStorage when the PDF button is used on older API
     * levels.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Bind intent built in onStart from the GPSTracker class.
     */
    Intent mServiceIntentGps;
    /**
     * Service instance delivered by the binder; Distance reads its latitude and longitude.
     */
    GPSTracker gpsDatos;
    /**
     * Instance created in onCreate only so onStart can take its class for the bind intent.
     */
    private GPSTracker gps;
    /**
     * True between onServiceConnected and onServiceDisconnected or onStop.
     */
    boolean mBound = false;

    /**
     * On connection the service reference is stored before validarGps runs, because Distance reads
     * gpsDatos; the coordinates are therefore copied once for each binding, not continuously.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSTracker.ParsingBinder binder = (GPSTracker.ParsingBinder) service;
            gpsDatos = binder.getService();
            mBound = true;
            validarGps();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };

    /**
     * Reads the storage permission, where a non-zero result means not granted (PERMISSION_GRANTED
     * is 0), and then asks for both storage permissions with request code 100.
     */
    private void PermissionsStorage() {
        int permission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if(permission != 0){
            //Mostramos popup para aceptar los permisos
            final int REQUEST_EXTERNAL_STORAGE = 100;
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    //Funcion para abrir dialogo de edicion del registro
    private void abrirRegistro(final HashMap<String, String> registro){

        // Opens an edit dialog for one CensoPlagas row, using the map built in consultarRegistros;
        // its keys supply the prefilled lot, census, line, palm and quantity.
        final Dialog confirmacionDialog = new Dialog(this);
        confirmacionDialog.setContentView(R.layout.registro);

        confirmacionDialog.setTitle("Editar Registro : " + registro.get("_id"));
        final EditText txtLote = (EditText) confirmacionDialog.findViewById(R.id.txtLote);
        txtLote.setText(registro.get("lote"));
        final EditText txtCenso = (EditText) confirmacionDialog.findViewById(R.id.txtCenso);
        txtCenso.setText(registro.get("censo"));
        final EditText txtLinea = (EditText) confirmacionDialog.findViewById(R.id.txtLinea);
        txtLinea.setText(registro.get("linea"));
        final EditText txtPalma = (EditText) confirmacionDialog.findViewById(R.id.txtPalma);
        txtPalma.setText(registro.get("palma"));
        final EditText cantidad = (EditText)confirmacionDialog.findViewById(R.id.txtCantidadPlaga);
        cantidad.setText(registro.get("cplaCantidad"));

        Ctx = this;
        // The dialog's spinners write into the same activity fields as the main form, so the
        // current pest, state and leaf are saved here and restored on dismiss; e.g. if the main
        // form holds idPlaga "4" and the dialog saves "7", idPlaga is back to "4" after closing.
        final String plagaPrincipal = idPlaga, estadoPrincipal = idEstado, hojaPrincipal = hoja;
        confirmacionDialog.setOnDismissListener(d -> {
            idPlaga = plagaPrincipal;
            idEstado = estadoPrincipal;
            hoja = hojaPrincipal;
        });
        final Spinner spinner =confirmacionDialog.findViewById(R.id.cmbCenso_Plaga);
        final Spinner cmbEstado = confirmacionDialog.findViewById(R.id.cmbEstado);

        // Pest list restricted to active rows (estId = 1) whose crop type is null or equals the
        // lot's tipocultivo, ordered by priority.
        Util.rellenarSpinnerPorSql(spinner, "SELECT _id, plaNombre AS nombre " +
                " FROM Plaga " +
                "   WHERE (estId = 1) " +
                " AND ((tipocultivo IS NULL) OR (tipocultivo = "+ tipocultivo+")) " +
                " ORDER BY prioridad asc ", Ctx);
        // The first onItemSelected comes from populating the spinner, so the quantity taken from
        // the record survives it; every later pest change clears the quantity field.
        final boolean[] cargaInicial = {true};
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor opt1 = (Cursor) parent.getItemAtPosition(position);
                idPlaga = opt1.getString(0);
                String sql2 = "SELECT _id, eplNombre AS nombre FROM EstadoPlaga   WHERE (plaId = " + idPlaga + ") AND (estId = 1) ORDER BY prioridad asc ";
                // Clearing idEstado before reloading the state spinner keeps a state of the
                // previous pest from being saved with the new pest; the state listener sets it
                // again.
                idEstado = null;
                Util.rellenarSpinnerPorSql(cmbEstado, sql2, Ctx);

                if (cargaInicial[0]) {
                    cargaInicial[0] = false;
                } else {
                    cantidad.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                idPlaga = null;
            }
        });

        cmbEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor opt1 = (Cursor) parent.getItemAtPosition(position);
                idEstado = opt1.getString(0);
            }
            public void onNothingSelected(AdapterView<?> parent) {
                idEstado = null;
            }
        });//Fin
        //Implementación despegable seleccion de hoja
        final Spinner spinnerHoja = (Spinner) confirmacionDialog.findViewById(R.id.cmb_hoja);
        // Leaf choices without a placeholder, so the edit dialog starts on "9", unlike the main
        // form list that starts with "-SELECCIONAR-".
        List<String> list = new ArrayList<String>();
        list.add("9");
        list.add("17");
        list.add("25");
        list.add("33");
        list.add("0");

        ArrayAdapter<String> arrayAdapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHoja.setAdapter(arrayAdapter);

        spinnerHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hoja = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hoja="";
            }
        });//Fin

        Button Si3 = (Button) confirmacionDialog.findViewById(R.id.btnSiRegistro);
        // Saving needs a non-empty census and lot; replace changes only keys that already exist,
        // so plaId and eplId use put because the map from consultarRegistros has no such keys.
        Si3.setOnClickListener(view -> {
            String lote = txtLote.getText().toString();
            String censo = txtCenso.getText().toString();
            String linea = txtLinea.getText().toString();
            String palma = txtPalma.getText().toString();
            String cplaCantidad = cantidad.getText().toString();

            // Lot and census are written back into the map but actualizarRegistro does not put
            // them into the UPDATE; only line, palm, pest, state, leaf and quantity change.
            if (censo.length() > 0 && !lote.equals("")){
                registro.replace("lote", lote);
                registro.replace("censo", censo);
                registro.replace("linea", linea);
                registro.replace("palma", palma);
                registro.put("plaId", idPlaga);
                registro.replace("hoja", hoja);
                registro.put("eplId",idEstado);
                registro.replace("cplaCantidad",cplaCantidad);
                actualizarRegistro(registro, confirmacionDialog);
            } else {
                Util.alert(CensoMixto.this,"Alert","Por favor ingrese lote y censo");
            }
        });

        Button No3 = (Button) confirmacionDialog.findViewById(R.id.btnNoRegistro);
        No3.setOnClickListener(view -> confirmacionDialog.dismiss());
        confirmacionDialog.show();
    }

    //Actualizar registro consultado en la BBDD
    private void actualizarRegistro(HashMap<String, String> registro, Dialog dialogo) {

        // Builds one UPDATE for the row's _id with the values unquoted as numbers, records the
        // current worker and date, and sets sync = 0 so the edited row counts as unsent again.
        ArrayList<String> queries = new ArrayList<>();
        String lote = registro.get("lote");
        String censo = registro.get("censo");
        String linea = registro.get("linea");
        String palma = registro.get("palma");
        String plaId = registro.get("plaId");
        String hoja = registro.get("hoja");
        String eplId = registro.get("eplId");
        String cplaCantidad = registro.get("cplaCantidad");

        String sql = "UPDATE CensoPlagas SET ";
        sql += "linea = " + linea + ",";
        sql += "palma = " + palma + ",";
        sql += "usuUpdate = " + Util.recuperarIdTrabajador(this) + ",";

        sql += "plaId = " + plaId + ",";
        sql += "hoja = " + hoja + ",";
        sql += "eplId = " + eplId + ",";
        sql += "cplaCantidad = " + cplaCantidad + ", ";
        sql += "sync=" + 0 + ", fechaUpdate ='" + Util.fechaActual() + "' ";

        sql += "WHERE _id = " + registro.get("_id");
        System.out.println("SQL UPDATE "+sql);
        queries.add(sql);

        // After the commit the dialog is dismissed, which restores the main form's selections
        // through the dismiss listener, and the table is then rebuilt from the database.
        BBDD.commitPoolUpdate(queries, this);
        Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();

        dialogo.dismiss();
        verRegistros();
    }

    //Agrega fila a la tabla
    private void agregarFilaTabla(final HashMap<String, String> registro) {

        // Cell order of each row; one TextView is made per field, and a key missing from the map
        // would show the text "null" through String.valueOf.
        String[] campos = new String[]{"linea", "palma", "plaNombre", "eplNombre", "eplSiglas", "hoja", "cplaFecha","sync"};

        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

        TableRow tr = new TableRow(this);
        tr.setLayoutParams(layoutFila);

        // Creamos un textView
        TextView textoFila;

        // Creamos el LayoutParams apra insertar las caraterísticas a la celda
        TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams();

        for (String campo : campos) {

            textoFila = new TextView(this);
            textoFila.setText(String.valueOf(registro.get(campo)));
            textoFila.setGravity(Gravity.CENTER_HORIZONTAL);
            textoFila.setTypeface(Typeface.SERIF);
            textoFila.setTextAppearance( this, R.style.bold_white_title);
            textoFila.setBackgroundResource(R.drawable.celda_blanca);
            textoFila.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tr.addView(textoFila, layoutCelda);
        }

        // Only rows labelled "No" by consultarRegistros get the long-press edit and delete menu,
        // so rows marked "Si" or "Error" cannot be changed from this table.
        if (registro.get("sync") == "No") {
            tr.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    opcionDialog(registro);
                    // Returning false leaves the long click unconsumed after the menu dialog
                    // opens.
                    return false;
                }
            });
        }
        tabla.addView(tr);
    }

    private void consultarRegistros() {
        // Loads the non-deleted pest rows for the lot id and census number shown in the header,
        // ordered by line and palm, and adds one table row per record.
        TextView txtLote = (TextView)findViewById(R.id.txtPlagaLote);
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);

        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplSiglas, C.cplaCantidad, C.cplaFecha, C.cplaId, C.sync, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, E.eplNombre  ";
        sql += "FROM CensoPlagas AS C  JOIN Plaga AS P ON C.plaId=P._id  JOIN EstadoPlaga AS E ON C.eplId= E._id ";
        sql += " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") AND (C.cplaConsecutivo= " + txtCenso.getText().toString() + " )";
        sql += " AND (C.eliminado=0) ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);

        // Util.ejecutarSQL returns the rows as String arrays of 12 columns, in the same order as
        // the SELECT list above.
        ArrayList<String[]> datos = Util.ejecutarSQL(CensoMixto.this, sql, 12);

        if (datos.size() > 0) { //Verifica si hay registros ó datos en la tabla
            Log.i("SEGUIMIENTO", "consulta bien");
            for (String[] fila : datos) {

                // The numeric sync flag becomes a label: 0 gives "No", 1 gives "Si" and any other
                // value gives "Error"; e.g. fila[8] = "1" shows "Si".
                String sync = Util.parseInt(fila[8],this) == 0 ? "No" : Util.parseInt(fila[8],this) == 1 ? "Si" : "Error";
                HashMap<String, String> registro = new HashMap<>();
                registro.put("_id",fila[0]);
                registro.put("linea",fila[1]);
                registro.put("palma", fila[2]);
                registro.put("plaNombre",fila[3]);
                registro.put("eplSiglas",fila[4]);
                registro.put("cplaCantidad",fila[5]);
                registro.put("cplaFecha",fila[6]);
                registro.put("cplaId",fila[7]);
                registro.put("sync",sync);
                registro.put("hoja",fila[9]);
                registro.put("nomFoto",fila[10]);
                registro.put("eplNombre",fila[11]);
                // The header's lot name, lot id and census are copied into every map so that
                // abrirRegistro can prefill them.
                registro.put("lote", txtLote.getText().toString());
                registro.put("idLote", txtLoteId.getText().toString());
                registro.put("censo", txtCenso.getText().toString());
                agregarFilaTabla(registro);
            }

        }
    }

    private ArrayList<String[]> consultarRegistrosPdfEnfermedades() {

        // Collects the lot's non-deleted disease rows for the PDF, joined with Lotes for the lot
        // code; the 15 columns are read by index in crearPdfFormEnfermedades.
        TextView txtLoteId = (TextView) findViewById(R.id.txtPlagaLoteId);
        TextView txtCenso = (TextView) findViewById(R.id.txtPlagaCenso);
        TextView txtLoteEnf = (TextView) findViewById(R.id.txtLoteEnf);


        // Column order matters: index 10 is sync, 11 the disease id and 14 the lot code, which is
        // how crearPdfFormEnfermedades reads them.
        String sql = " SELECT C._id, C.linea, C.palma, E.enfNombre, EE.eenNombre, C.cenFecha, C.cenId, COALESCE(C.nomFoto,'') AS nomFoto, ";
        sql += " C.cantidad, COALESCE(E.censarCatidad,0) AS censarCatidad ,C.sync,E._id AS enfId, EE._id AS eenId,C.cenObservacion,L.lotCodigo ";
        sql += " FROM CensoEnfermedad AS C ";
        sql += " JOIN Enfermedades AS E ON C.enfId=E._id ";
        sql += " JOIN EstadoEnfermedad AS EE ON C.eenId= EE._id ";
        sql += " JOIN Lotes AS L ON C.lotId= L.idTabla ";
        sql += " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") ";
        sql += " AND (C.consecutivo= " + txtCenso.getText().toString() + " ) ";
        sql += " AND (eliminado=0) ";
        sql += " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);

        ArrayList<String[]> datos = Util.ejecutarSQL(CensoMixto.this, sql, 15);

        return datos;
    }

    private ArrayList<String[]> consultarRegistrosPdfPlagas() {

        // Pest counterpart of the disease PDF query; of its 15 columns, index 10 is sync, 11 and
        // 12 are the pest and state ids, 13 the observation and 14 the lot code.
        TextView txtPlagaLote = (TextView)findViewById(R.id.txtPlagaLote);
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);

        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync,P._id AS plaId,E._id AS eplId,C.cplaObservacion,L.lotCodigo ";
        sql +=" FROM CensoPlagas AS C  ";
        sql += " JOIN Plaga AS P ON C.plaId=P._id  ";
        sql +=" JOIN EstadoPlaga AS E ON C.eplId= E._id ";
        sql += " JOIN Lotes AS L ON C.lotId= L.idTabla ";
        sql += " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") ";
        sql += " AND (C.cplaConsecutivo= " + txtCenso.getText().toString() + " ) ";
        sql += " AND (eliminado=0) ";
        sql += " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);

        ArrayList<String[]> datos = Util.ejecutarSQL(CensoMixto.this, sql, 15);

        return datos;
    }

    private void dialogRecomendacion(){

        // Shown when the system reports that a rationale is due; pressing Aceptar asks again for
        // storage read and camera with request code 100.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Permisos Desactivados");
        builder.setMessage("Debe activar los permisos para poder tomar una foto");
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
            }
        });
        builder.show();
    }

    //Llamamos dialogo para eliminacion
    private void eliminarRegistro(final HashMap<String, String> registro) {
        // Soft delete: the row stays but gets eliminado = 1 and sync = 0, so the deletion is sent
        // on the next sync, and the rebuilt table drops it because every query filters eliminado =
        // 0.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Está seguro de eliminar el registro  " + registro.get("_id") + "?");

        builder.setPositiveButton("Si", (dialog, which) -> {
            String fecha = Util.fechaActual();
            ArrayList<String> queriesList = new ArrayList<>();
            queriesList.add("UPDATE CensoPlagas SET eliminado = 1, sync=0, fechaUpdate ='" + fecha + "' " + "WHERE _id = " + registro.get("_id"));
            BBDD.commitPoolUpdate(queriesList, context);

            Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();

            dialog.dismiss();
            verRegistros();
        });

        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Location.distanceBetween writes the distance in meters into the first slot of the result
     * array; ObtenerPosicion compares those values to pick the nearest palm.
     */
    public static float getDistance(double latitudeFrom, double longitudeFrom, double latitudeTo, double longitudeTo){ //Gets the distance between two point
            float[] resultToFindDistance=new float[1];
            Location.distanceBetween(latitudeFrom,longitudeFrom,latitudeTo,longitudeTo,resultToFindDistance);
            Log.i("Seguimiento","Resultado calculo distancia: "+resultToFindDistance[0]);
            return resultToFindDistance[0];
    }

    /**
     * Returns a named folder under the public Pictures directory and creates it if needed; mkdirs
     * is false when the folder already exists, so exists() tells that case from a failure, and the
     * result is null when storage is not mounted or the folder cannot be made.
     */
    public static File getRuta(String estacion) {
        File file = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),estacion);
            if (!file.mkdirs() && !file.exists()) {
                return null;
            }
        }
        return file;
    }

    private void opcionDialog(final HashMap<String, String> registro) {
        // Lets the user edit or delete the record from the long-pressed row: Editar opens
        // abrirRegistro and Eliminar opens the delete confirmation.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmación");
        builder.setMessage("¿Desea editar o eliminar el registro  " + registro.get("_id") + ", en la línea " + registro.get("linea") + " y la palma " + registro.get("palma") + "?");

        builder.setPositiveButton("Editar", (dialog, which) -> abrirRegistro(registro));

        builder.setNegativeButton("Eliminar", (dialog, which) -> eliminarRegistro(registro));
        builder.show();
    }

    ///Funcion que realiza cambios en las vistas segun el tipo de cultivo
    private void nombreCampoPalma(){
        // For crop type "2" both tabs label the palm field as a station; for other types the
        // layout text stays as it is.
        TextView txtPalmaPlaga = (TextView)findViewById(R.id.txtPalma_Plaga);
        TextView txtPalmaEnfermedad = (TextView)findViewById(R.id.txtPalma_Enfermedad);

        if(tipocultivo.equals("2") ){
            txtPalmaPlaga.setText("Estación Mon");
            txtPalmaEnfermedad.setText("Estación Mon");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // For the back key this returns false without calling the superclass, so the default back
        // handling does not start from this key; other keys keep their default behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean validarPermisos() {

        // From API 33 the check covers camera and READ_MEDIA_IMAGES, and below it camera and
        // READ_EXTERNAL_STORAGE. The result is true only when both are already granted; otherwise
        // a request or the rationale dialog is started and false is returned, so the photo action
        // has to be tapped again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)) {
                return true;
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, 100);
        } else {

            if ((checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                return true;
            }

            if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) || (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                dialogRecomendacion();

            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
            }
        }
        return false;
    }

    private void verRegistros() {//Removemos las filas por completo y se agrega rows a la tabla.
        // Removes children from the end until only child 0 is left; e.g. with 5 children it
        // removes indexes 4, 3, 2 and 1, then reloads the rows from the database.
        while (tabla.getChildCount() > 1) {
            int totalColumnas = tabla.getChildCount() - 1;
            View vista = tabla.getChildAt(totalColumnas);
            tabla.removeView(vista);
        }
        consultarRegistros();
    }
    //Obtiene la latitud y longitud desde el servicio GPS
    public void Distance() {
        // A fix counts only when both latitude and longitude are non-zero; otherwise the fields
        // get "0.0", which ObtenerPosicion also parses as zero. The writes run on the UI thread,
        // so they happen after this method returns.
        synchronized (insLock) {
            if (gpsDatos.getLatitude() != 0 && gpsDatos.getLongitude() != 0) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        lat=String.valueOf(gpsDatos.getLatitude());
                        lon=String.valueOf(gpsDatos.getLongitude());

                    }
                });


            } else {
                runOnUiThread(new Runnable() {
                    public void run() { //Assigns values by default
                        lat = "0.0";
                        lon="0.0";
                    }
                }); //Use un thread para actualizar los valores con el GPS
            }
        }
    }

    ///Metodo para incrementar ó decrementar la cantidad de plagas
    @SuppressLint("SetTextI18n")
    public void ModificarValorCampo(TextView textoAModificar, int accion) {
        // Action 1 adds one; any other action subtracts one but never goes below zero. Text that
        // does not parse counts as 0, so "" with action 1 becomes "1" and "0" with action 2 stays
        // "0".
        int contador = 0;
        String textoInicial = textoAModificar.getText().toString();
        try {
            contador = Integer.parseInt(textoAModificar.getText().toString());
        } catch (NumberFormatException e) {
            //TODO reportar acá que hubo un problema con el número.
        }
        if (accion == 1) {
            contador++;
            textoAModificar.setText("" + contador);
        } else {
            if (contador == 0) {
                contador = 0;
                textoAModificar.setText("" + contador);
            } else {
                contador = contador - 1;
                textoAModificar.setText("" + contador);
            }
        }
    }

    public void ObtenerPosicion() { //Funcion para obtener la posicion
        // Needs a non-zero fix. SQL first keeps the 7 palms with the smallest sum of absolute
        // degree differences, using y against latitude and x against longitude, and the loop then
        // picks the nearest by true distance in meters.
        if(Float.parseFloat(lon)!=0 && Float.parseFloat(lat)!=0){

            TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
            TextView txtLoteNom = (TextView)findViewById(R.id.txtPlagaLote);
            EditText txtLinea = (EditText)findViewById(R.id.txtLinea);
            EditText txtPalma = (EditText)findViewById(R.id.txtPalma);

            TextView txtLoteIdEnf = (TextView)findViewById(R.id.txtLoteIdEnf);
            TextView txtLoteNombreEnf = (TextView)findViewById(R.id.txtLoteEnf);
            EditText txtLineaEnf = (EditText)findViewById(R.id.txtLineaEnf);
            EditText txtPalmaEnf = (EditText)findViewById(R.id.txtPalmaEnf);
            String sql;

            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            Log.v("Seguimiento", "Se realizara la consulta");

            sql ="SELECT  C.linea, C.palma, C.a11010601, C.x, C.y, L.idTabla, L.lotCodigo ";
            sql += "FROM CoordenadasPalmas AS C  JOIN Lotes AS L ON C.lotId=L.idTabla ";
            sql+=" ORDER BY abs(y - ("+lat+")) + abs( x - ("+lon+")) LIMIT 7 ";


            // The read runs inside a transaction that is marked successful and ended after the
            // cursor is closed.
            if (db!= null) {
                db.beginTransaction();
                Toast.makeText(getApplicationContext(),"Latitud: "+lat+" \n Longitud: "+lon,Toast.LENGTH_LONG).show();
                Log.i("Seguimiento", "Consulta SQL para buscar puntos SQL: "+sql);
                Cursor c = db.rawQuery(sql, null);
                String[] datosLinePalma = new String[4];
                if(c.moveToFirst()){
                    // The starting minimum of 100000000 meters is larger than any distance on the
                    // planet, so the first candidate always replaces it.
                    Float a,menor=100000000f;
                    do{

                        // Column 4 (y) is passed as latitude and column 3 (x) as longitude,
                        // matching the order used in the SQL ordering and in the inserts, which
                        // write lon into x and lat into y.
                        a=getDistance(Float.parseFloat(lat), Float.parseFloat(lon), Float.parseFloat(c.getString(4)), Float.parseFloat(c.getString(3)));
                        if(menor>a){ //Si la distancia actual es menor a la grabada, se cambia
                            Log.i("Seguimiento","DISTANCIA POSITIVA ");
                            datosLinePalma[0] =c.getString(6); //Obtiene codigo del lote
                            datosLinePalma[1] =c.getString(5); //Obtiene id del lote
                            datosLinePalma[2] =c.getString(0); //Obtiene numero de linea de la palma
                            datosLinePalma[3] =c.getString(1); //Obtiene numero de la palma
                            menor=a;
                        }


                    }while(c.moveToNext());
                    // The nearest palm fills lot, lot id, line and palm on both the pest and the
                    // disease tabs, so either tab can save without entering them again.
                    txtLoteNom.setText(datosLinePalma[0]); //Seteo campo lote con el codigo de lote
                    txtLoteNombreEnf.setText(datosLinePalma[0]);
                    txtLoteId.setText(datosLinePalma[1]);//Seteo campo loteID con el idTabla de lote
                    txtLoteIdEnf.setText(datosLinePalma[1]);//Seteo campo loteID con el idTabla de lote
                    txtLinea.setText(datosLinePalma[2]);//Seteo campo linea lote con el numero de linea de la palma
                    txtLineaEnf.setText(datosLinePalma[2]);//Seteo campo linea lote con el numero de linea de la palma
                    txtPalma.setText(datosLinePalma[3]);//Seteo campo palma lote con el numero de la palma
                    txtPalmaEnf.setText(datosLinePalma[3]);//Seteo campo palma lote con el numero de la palma
                    // The coordinates are reset so a later call needs a new fix from the service
                    // instead of reusing this one.
                    lat="0";
                    lon="0";


                }else{
                    Toast.makeText(getApplicationContext(),"No se encontraron puntos cerca",Toast.LENGTH_LONG).show();
                }
                c.close();
                db.setTransactionSuccessful();
                db.endTransaction();
            }

            //close the database
            BBDD.DatabaseManager.getInstance().closeDatabase();

        }else{
            Toast.makeText(getApplicationContext(),"No se han obtenido coordenadas para realizar los calculos",Toast.LENGTH_LONG).show();
        }
    }

    public void TomarFotoClick(View v) {
        // Needs line and palm before starting the camera; the file name is the census number
        // followed by the current epoch seconds, e.g. census "12" at 1000 seconds gives
        // "121000.jpg".
        EditText txtLinea = (EditText)findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalma);
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);

        String capcatastral = Util.codCatastralPalma(txtLoteId.getText().toString(),txtLinea.getText().toString(),txtPalma.getText().toString()); // Realiza una busqueda y asigna el valor si lo encuentra
        if (!(txtLinea.getText().toString().equals("")) && !(txtPalma.getText().toString().equals(""))) {

            if (validarPermisos()) {
                long numero = System.currentTimeMillis() / 1000;
                nombreAuxiliar = txtCenso.getText().toString() + numero;
                nombreAuxiliar += ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                final String ruta_fotos = getRuta("IMG_CENSOS_SIAM") + File.separator + nombreAuxiliar;
                path=ruta_fotos;
                // The camera writes to the file through the app's FileProvider authority; request
                // code 50 is handled in onActivityResult, which keeps the name only when the
                // capture succeeds.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", new File(path)));
                startActivityForResult(intent, 50);

            }
        } else{
            Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
        }
    }

    public void TomarFotoEnfClick(View v) {
        // Same capture flow as TomarFotoClick, but it checks the disease tab's line and palm while
        // taking the lot and census from the pest tab's views.
        EditText txtLinea = (EditText)findViewById(R.id.txtLineaEnf);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalmaEnf);
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);

        String capcatastral = Util.codCatastralPalma(txtLoteId.getText().toString(),txtLinea.getText().toString(),txtPalma.getText().toString());
        if (!(txtLinea.getText().toString().equals("")) && !(txtPalma.getText().toString().equals(""))) {

            if (validarPermisos()) {
                long numero = System.currentTimeMillis() / 1000;
                nombreAuxiliar = txtCenso.getText().toString() + numero;
                nombreAuxiliar += ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                final String ruta_fotos = getRuta("IMG_CENSOS_SIAM") + File.separator + nombreAuxiliar;
                path=ruta_fotos;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", new File(path)));
                startActivityForResult(intent, 50);

            }
        } else{
            Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
        }
    }

    //Funcion para activar y desactivar el campo cantidad de la enfermedad
    public void activarCampoCanti() {
        // Reads censarCatidad for the selected disease; a value of 1 shows the quantity field, and
        // otherwise the field is hidden and cantidad is set to "0". When no row comes back,
        // reqCanti keeps its previous value.
        LinearLayout layoutCantidad = (LinearLayout)findViewById(R.id.layoutEnfCanti);
        String sql = "SELECT coalesce(censarCatidad,0) AS censarCatidad FROM Enfermedades   WHERE (_id = "+idEnf+") ";

        ArrayList<String[]> arrayEstado = Util.ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);
        if (arrayEstado.size() > 0) {
            for (String[] fila : arrayEstado) {
                reqCanti = Util.parseInt(fila[0],this)==1;
            }
        }
        if (reqCanti){
            layoutCantidad.setVisibility(View.VISIBLE);

        }else {
            cantidad="0";
            layoutCantidad.setVisibility(View.GONE);
        }

    }

    ///Carga la lista de registros del informe
    public void actualizarInforme() {
        // Rebuilds the Registros list from obtenerCensos each time the tab is opened; items and
        // the adapter share the same list, so a removal followed by notifyDataSetChanged updates
        // the view.
        ListView list = (ListView) findViewById(R.id.lstInforme);
        items = obtenerCensos();
        final CensoMixto p=this;
        final ItemCompraAdapter adpInforme = new ItemCompraAdapter(this, items);
        list.setAdapter(adpInforme);
        //Eliminar item long click censoMixto
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int pos, long id) {
                final String nombre = ((ItemCompra) parent.getItemAtPosition(pos)).getNombre();
                final String identificador = ((ItemCompra) parent.getItemAtPosition(pos)).getIdentificador();
                // The table is chosen from the item's type text: for "Plaga: X- Est: Y" the part
                // before the first "-" and then before ":" is "Plaga", which gives CensoPlagas,
                // while any other prefix such as "Enfermedad" gives CensoEnfermedad.
                final String cens = ((ItemCompra) parent.getItemAtPosition(pos)).getTipo().split("-")[0].split(":")[0];


                AlertDialog.Builder builder = new AlertDialog.Builder (p);

                builder.setTitle ("Eliminar?") ;
                builder.setMessage ("¿Desea eliminar el registro?") ;
                builder.setPositiveButton ("Si", new DialogInterface.OnClickListener () {
                    public void onClick (DialogInterface dialog, int which) {

                        // Soft delete with sync = 0, as in eliminarRegistro, so the deletion is
                        // uploaded later instead of the row being removed.
                        String sql="UPDATE "+(cens.contentEquals("Plaga")?"CensoPlagas":"CensoEnfermedad")+" SET sync=0, eliminado=1 WHERE _id="+identificador;

                        Log.i("Seguimiento","SQL: "+sql);

                        BBDD.reiniciarTabla(p, sql); //Elimina registro por medio del identificador
                        Log.i("Seguimiento","Se elimino el registro");
                        // pos is the index in the adapter, which is built on this same list, so it
                        // removes the matching entry.
                        items.remove(pos); //Elimina registro del arrayList
                        adpInforme.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: ", Toast.LENGTH_LONG).show(); //Muestra mensaje de que fue eliminado
                    }
                }) ;
                builder.setNegativeButton ("No", new DialogInterface.OnClickListener () {
                    public void onClick (DialogInterface dialog, int which) {
                        Log.i("Seguimiento","Confirmación Cancelada.") ;
                        dialog.cancel () ;
                    }

                }) ;


                builder.show();
                return true;
            }
        });


    }

    public void actualizarInformeLabores_1() {
        // Rebuilds the table of pest records by calling verRegistros.
        verRegistros();
    }

    public void cancelarPlagaCLick(View view) {
        finish();
    }

    //Funcion para rellenar los spinners con los datos consultados en BBDD
    public void cargarListas() {
        // Fills the main form's spinners and wires their listeners; choosing a pest reloads its
        // states and choosing a disease reloads its states and checks whether it needs a quantity.
        Ctx = this;
        final Spinner spinner = findViewById(R.id.cmbCenso_Plaga);
        final Spinner cmbEstado = findViewById(R.id.cmbEstado);
        final Spinner spinnerEnfermedad = findViewById(R.id.cmbCenso_Enfermedades);
        final Spinner cmbEstadoEnf = findViewById(R.id.cmbEstadoEnf);
        //Implementación despegable seleccion de hoja
        final Spinner spinnerHoja = (Spinner) findViewById(R.id.cmb_hoja);
        // Leaf choices starting with the placeholder "-SELECCIONAR-", which insertarRegistro and
        // validarDatosRepetidos turn into "0".
        List<String> list = new ArrayList<String>();
        list.add("-SELECCIONAR-");
        list.add("9");
        list.add("17");
        list.add("25");
        list.add("33");
        list.add("0");

        ArrayAdapter<String> arrayAdapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHoja.setAdapter(arrayAdapter);

        spinnerHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hoja = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hoja="";
            }
        });//Fin


        // Active pests for the lot's crop type; the helper adds an empty first entry and the ORDER
        // BY suffix.
        String sql="SELECT _id, plaNombre AS nombre, prioridad  FROM Plaga  WHERE (estId = 1) " +
                " AND ((tipocultivo IS NULL) OR (tipocultivo = "+ tipocultivo+")) ";
        idEstado = null;
        Util.rellenarSpinnerPorSqlInicioVacioOrderBy(spinner,sql,Ctx," ORDER BY ordering, prioridad asc ");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor opt1 = (Cursor) parent.getItemAtPosition(position);
                // Column 0 of the selected cursor row is the pest id; selecting a pest also clears
                // idEstado and the quantity field so they cannot carry over to the new pest.
                idPlaga = opt1.getString(0); // 0 es el id de la plaga.
                String sqlPlaga= "SELECT _id, eplNombre AS nombre, prioridad FROM EstadoPlaga   WHERE (plaId = " + idPlaga + ") AND (estId = 1) ";
                idEstado = null;
                Util.rellenarSpinnerPorSqlInicioVacioOrderBy(cmbEstado,sqlPlaga,Ctx," ORDER BY ordering, prioridad asc ");

                EditText cantidadPlaga = (EditText)findViewById(R.id.txtCantidadPlaga);
                cantidadPlaga.setText("");
            }
            public void onNothingSelected(AdapterView<?> parent) {
                idPlaga = null;
            }
        });

        cmbEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor opt1 = (Cursor) parent.getItemAtPosition(position);
                idEstado = opt1.getString(0); // 0 es el id del estado.
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idEstado = null;

            }
        });

        // Active diseases for the crop type; unlike the pest list, no ORDER BY suffix is passed.
        String sqlEnf="SELECT _id, enfNombre AS nombre, 2 AS ordering  FROM Enfermedades    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = "+ tipocultivo+")) ";
        Util.rellenarSpinnerPorSqlInicioVacio(spinnerEnfermedad,sqlEnf,Ctx);
        spinnerEnfermedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor opt1 = (Cursor) parent.getItemAtPosition(position);
                // Clearing estEnf before reloading the state list prevents a state of the previous
                // disease being saved; activarCampoCanti then shows or hides the quantity field
                // for the new disease.
                idEnf = opt1.getString(0); // 0 es el id de la enfermedad.
                String sql2 = "SELECT _id, eenNombre AS nombre, 2 AS ordering FROM EstadoEnfermedad   WHERE (enfId = " + idEnf + ") AND (estId = 1) ";
                estEnf = null;
                Util.rellenarSpinnerPorSqlInicioVacio(cmbEstadoEnf,sql2,Ctx);

                activarCampoCanti();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        cmbEstadoEnf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor opt1 = (Cursor) parent.getItemAtPosition(position);
                estEnf = opt1.getString(0); // 0 es el id del estado.
            }
            public void onNothingSelected(AdapterView<?> parent) {
                estEnf = null;
            }
        });

    }

    public void crearPdfFormEnfermedades() throws FileNotFoundException {
        // Builds the disease PDF only when the lot has rows; the author name is element 1 of the
        // worker found by idTrabajador[0], and sync is labelled as in consultarRegistros.
        ArrayList<String[]> listaRegistros = consultarRegistrosPdfEnfermedades();
        String tituloPdf="CENSO DE ENFERMEDADES";
        String descripcionPdf="CREADO POR "+Util.findTrabajadorPorId(String.valueOf(idTrabajador[0]),context)[1]+", DIA Y HORA "+Util.fechaActual();
        if (listaRegistros.size()>0){
            ArrayList<HashMap<String, String>> lista = new ArrayList<>();
            for (String[] fila : listaRegistros) {

                String sync = Util.parseInt(fila[10],this)==0?"No":Util.parseInt(fila[10],this)==1?"Si":"Error";
                HashMap<String, String> registro = new HashMap<>();
                registro.put("_id",fila[0]);
                registro.put("linea",fila[1]);
                registro.put("palma", fila[2]);
                registro.put("enfNombre",fila[3]);
                registro.put("eenNombre",fila[4]);
                registro.put("cenFecha",fila[5]);
                registro.put("cenId",fila[6]);
                registro.put("nomFoto",fila[7]);
                registro.put("cantidad", fila[8]);
                registro.put("censarCatidad", fila[9]);
                registro.put("enfId", fila[11]);
                registro.put("lotCodigo", fila[14]);
                registro.put("sync",sync);
                lista.add(registro);
            }
            String nombreArchivo="PDF_SIGAIND";//*REQUERIDO
            String nombreReporte="CENSO_DE_ENFERMEDADES";//*REQUERIDO
            // Field keys and headers pair by index, so lotCodigo goes under LOTE and sync under
            // SINCRONIZADO; both arrays must keep the same length and order.
            String[] camposRegistros={"lotCodigo","linea","palma","enfNombre","eenNombre","cenFecha","sync"};
            String[] campoParaColumnas={"LOTE","LINEA","PALMA","ENFERMEDAD","ESTADO","FECHA","SINCRONIZADO"};
            pdfCreate.crearPDF(CensoMixto.this,nombreArchivo,nombreReporte,tituloPdf,descripcionPdf, lista, camposRegistros, campoParaColumnas);

        }
    }

    public void crearPdfFormPlagas() throws FileNotFoundException {
        // Nine headers match the nine keys in camposRegistros below, one to one by position.
        String[] campoParaColumnas={"LOTE","LINEA","PALMA","PLAGA","ESTADO","CANTIDAD","HOJA","FECHA","SINCRONIZADO"};
        ArrayList<String[]> listaRegistros = consultarRegistrosPdfPlagas();
        String tituloPdf="CENSO DE PLAGAS";
        // Rows are mapped like the disease PDF, with the pest columns, leaf and observation added;
        // when the query returns nothing, no PDF is created.
        String descripcionPdf="CREADO POR "+Util.findTrabajadorPorId(String.valueOf(idTrabajador[0]),context)[1]+", DIA Y HORA "+Util.fechaActual();
        if (listaRegistros.size()>0){
            ArrayList<HashMap<String, String>> lista = new ArrayList<>();
            for (String[] fila : listaRegistros) {

                String sync = Util.parseInt(fila[10],this)==0?"No":Util.parseInt(fila[10],this)==1?"Si":"Error";
                HashMap<String, String> registro = new HashMap<>();
                registro.put("_id",fila[0]);
                registro.put("linea",fila[1]);
                registro.put("palma", fila[2]);
                registro.put("plaNombre",fila[3]);
                registro.put("eplNombre",fila[4]);
                registro.put("cplaCantidad", fila[5]);
                registro.put("cplaFecha",fila[6]);
                registro.put("cplaId",fila[7]);
                registro.put("hoja", fila[8]);
                registro.put("plaId", fila[11]);
                registro.put("eplId", fila[12]);
                registro.put("sync",sync);
                registro.put("observacion", fila[13]);
                registro.put("lotCodigo", fila[14]);
                lista.add(registro);
            }
            String nombreArchivo="PDF_SIGAIND";//*REQUERIDO
            String nombreReporte="CENSO_DE_PLAGAS";//*REQUERIDO
            String[] camposRegistros={"lotCodigo","linea","palma","plaNombre","eplNombre","cplaCantidad","hoja","cplaFecha","sync"};
            pdfCreate.crearPDF(CensoMixto.this,nombreArchivo,nombreReporte,tituloPdf,descripcionPdf, lista, camposRegistros, campoParaColumnas);

        }
    }

    public void crearTabs() {
        Resources res = getResources();
        // Three tabs (pest form, disease form and records); moving to "mitab3" reloads the records
        // list so it shows the latest inserts and deletes.
        TabHost tab = (TabHost) findViewById(android.R.id.tabhost);
        tab.setup();
        TabHost.TabSpec spec = tab.newTabSpec("mitab1");
        spec.setContent(R.id.tabPlaga);
        spec.setIndicator("Plaga");
        tab.addTab(spec);
        TabHost.TabSpec spec3 = tab.newTabSpec("mitab2");
        spec3.setContent(R.id.tabEnfermedad);
        spec3.setIndicator("Enfermedad");
        tab.addTab(spec3);
        TabHost.TabSpec spec6 = tab.newTabSpec("mitab3");
        spec6.setContent(R.id.tabRegistros);
        spec6.setIndicator("Registros");
        tab.addTab(spec6);
        tab.setCurrentTab(0);
        (tab).setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId == "mitab3") {
                    actualizarInforme();//Llamamos a la vista del list view.
                }
            }
        });
    }

    public void exigirReporteEnLote() {
        //verificar si el lote exige reportes
        int idUsuario = idTrabajador[2];
        EditText txtLineaEnf = (EditText)findViewById(R.id.txtLineaEnf);
        EditText txtPalmaEnf = (EditText)findViewById(R.id.txtPalmaEnf);
        EditText txtLinea = (EditText)findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalma);
        ImageButton btnLineaP = (ImageButton)findViewById(R.id.btnMasLineaPlaga);
        ImageButton btnLineaM = (ImageButton)findViewById(R.id.btnMenosLineaPlaga);
        ImageButton btnPalmaP = (ImageButton)findViewById(R.id.btnMasPalmaPlaga);
        ImageButton btnPalmaM = (ImageButton)findViewById(R.id.btnMenosPalmaPlaga);
        ImageButton btnLineaPE = (ImageButton)findViewById(R.id.btnMasLineaEnf);
        ImageButton btnLineaME = (ImageButton)findViewById(R.id.btnMenosLineaEnf);
        ImageButton btnPalmaPE = (ImageButton)findViewById(R.id.btnMasPalmaEnf);
        ImageButton btnPalmaME = (ImageButton)findViewById(R.id.btnMenosPalmaEnf);
        if(Util.validaraPermisosUsuarioModulo(this, "130",idUsuario)!=null){
            txtLineaEnf.setEnabled(false);
            txtPalmaEnf.setEnabled(false);
            txtLinea.setEnabled(false);
            txtPalma.setEnabled(false);
            btnLineaP.setVisibility(View.GONE);
            btnPalmaP.setVisibility(View.GONE);
            btnLineaM.setVisibility(View.GONE);
            btnPalmaM.setVisibility(View.GONE);
            btnLineaPE.setVisibility(View.GONE);
            btnPalmaPE.setVisibility(View.GONE);
            btnLineaME.setVisibility(View.GONE);
            btnPalmaME.setVisibility(View.GONE);
        }
        else{
            txtLineaEnf.setEnabled(true);
            txtPalmaEnf.setEnabled(true);
            txtLinea.setEnabled(true);
            txtPalma.setEnabled(true);
            btnLineaP.setVisibility(View.VISIBLE);
            btnPalmaP.setVisibility(View.VISIBLE);
            btnLineaM.setVisibility(View.VISIBLE);
            btnPalmaM.setVisibility(View.VISIBLE);
            btnLineaPE.setVisibility(View.VISIBLE);
            btnPalmaPE.setVisibility(View.VISIBLE);
            btnLineaME.setVisibility(View.VISIBLE);
            btnPalmaME.setVisibility(View.VISIBLE);
        }
    }

    public void findtipocultivo(String idlote) {
        // Takes tipocultivo from the lot row; with several rows the last one wins, and with none
        // the field keeps its previous value.
        String sql = "SELECT tipocultivo FROM Lotes   WHERE (idTabla = "+idlote+") ";
        ArrayList<String[]> arrayEstado = Util.ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);
        if (arrayEstado.size() > 0) {
            for (String[] fila : arrayEstado) {
                tipocultivo = fila[0];

            }
        }
        Log.i("SEGUIMIENTO SIGAIND", "findtipocultivo: "+tipocultivo);
    }

    public void guardarCensoEnfermedadClick(View view) { //Realiza la validación de los datos previos al insert

        EditText txtLineaEnf = (EditText)findViewById(R.id.txtLineaEnf);
        EditText txtPalmaEnf = (EditText)findViewById(R.id.txtPalmaEnf);
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);

        // Needs a chosen state that is not "0" plus line and palm. When config "188" is "Si", the
        // line/palm check runs first. Then comes the duplicate check, then the GPS rule (required
        // only when the worker has tracking on), and finally the palm must exist.
        if (!((estEnf==null) || estEnf.equals("0")) && !(txtLineaEnf.getText().toString().equals("")) && !(txtPalmaEnf.getText().toString().equals(""))) {
            if(Util.ValorConfig(this,"188").equals("Si")){
                // When validarExistenciaLinePalma returns false, no message is shown here and
                // nothing is inserted.
                if (Util.validarExistenciaLinePalma(this,loteId,txtLineaEnf,txtPalmaEnf, nomLote )) {//Realiza la validación de la linea y palma
                    if (!(validarDatosRepetidosEnfermedad()) ){ //Realiza la validación de censo
                        boolean gpsSeguimiento=Util.OnSeguimiento(this,idTrabajador[0]);
                        boolean gpsActivado=Util.OnGPS(this);
                        if(gpsSeguimiento){
                            if(gpsActivado){
                                //Realiza verificacion y validacion de palma
                                if (Util.ValidarExistenciaPalma(this,txtLoteId.getText().toString(),txtLineaEnf.getText().toString(),txtPalmaEnf.getText().toString())) {
                                    insertarRegistroEnfermedad();
                                } else {
                                    Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Util.alert(this,"Error","No puede guardar el registro porque no tiene el permiso GPS activo");
                            }
                        } else {
                            if (Util.ValidarExistenciaPalma(this,txtLoteId.getText().toString(),txtLineaEnf.getText().toString(),txtPalmaEnf.getText().toString())) {
                                insertarRegistroEnfermedad();
                            } else {
                                Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            else {
                //Validar datos repetidos- por campos seleccionados
                if (!(validarDatosRepetidosEnfermedad()) ){ //Realiza la validación de censo
                    // Same order as the branch above, just without the line/palm check: duplicate
                    // first, then GPS, then palm existence.
                    boolean gpsSeguimiento=Util.OnSeguimiento(this,idTrabajador[0]);
                    boolean gpsActivado=Util.OnGPS(this);
                    if(gpsSeguimiento){
                        if(gpsActivado){
                            //Realiza verificacion y validacion de palma
                            if (Util.ValidarExistenciaPalma(this,txtLoteId.getText().toString(),txtLineaEnf.getText().toString(),txtPalmaEnf.getText().toString())) {
                                insertarRegistroEnfermedad();
                            } else {
                                Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Util.alert(this,"Error","No puede guardar el registro porque no tiene el permiso GPS activo");
                        }
                    } else {
                        if (Util.ValidarExistenciaPalma(this,txtLoteId.getText().toString(),txtLineaEnf.getText().toString(),txtPalmaEnf.getText().toString())) {
                            insertarRegistroEnfermedad();
                        } else {
                            Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                }
            }



        } else {
            Toast.makeText(this, "Ingrese linea y palma y estado ", Toast.LENGTH_LONG).show();
        }

    }

    public void guardarPlagasCLick(View view) {

        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalma);
        EditText txtLinea = (EditText)findViewById(R.id.txtLinea);
        EditText txtCantidad=(EditText)findViewById(R.id.txtCantidadPlaga);
        // Pest saves also need a quantity. Unlike the disease flow, the palm's existence is
        // checked before the GPS rule.
        if (!((idEstado==null) || idEstado.equals("0")) &&  !(txtLinea.getText().toString().equals("")) && !(txtPalma.getText().toString().equals("")) && !(txtCantidad.getText().toString().equals("")) ) {
            if(Util.ValorConfig(this,"188").equals("Si")){
                if (Util.validarExistenciaLinePalma(this,loteId,txtLinea,txtPalma, nomLote )) {//Realiza la validación de la linea y palma
                    // A duplicate means the same census, lot, line, palm, pest, state, leaf,
                    // instar and parasitized/dead flags among non-deleted rows, which is what the
                    // message lists.
                    if (!(validarDatosRepetidos()) ){ //Realiza la validación de censo
                        if(Util.ValidarExistenciaPalma(this,txtLoteId.getText().toString(),txtLinea.getText().toString(),txtPalma.getText().toString())){
                            boolean gpsSeguimiento=Util.OnSeguimiento(this,idTrabajador[0]);
                            boolean gpsActivado=Util.OnGPS(this);
                            if(gpsSeguimiento){
                                if(gpsActivado){
                                    insertarRegistro();

                                } else {
                                    Util.alert(this,"Error","No puede guardar el registro porque no tiene el permiso GPS activo");
                                }
                            } else {
                                insertarRegistro();
                            }
                        }else{
                            Toast.makeText(getApplicationContext(),"La palma digitada no existe o esta erradicada",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Los datos de plaga, estado, hoja, instar, parasitada y muerta ya han " +
                                "sido registrados anteriormente para esta Palma.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            else{
                //Validar datos repetidos- por campos seleccionados
                if (!(validarDatosRepetidos())  ){ //Realiza la validación de censo
                            if(Util.ValidarExistenciaPalma(this,txtLoteId.getText().toString(),txtLinea.getText().toString(),txtPalma.getText().toString())){
                                boolean gpsSeguimiento=Util.OnSeguimiento(this,idTrabajador[0]);
                                boolean gpsActivado=Util.OnGPS(this);
                                if(gpsSeguimiento){
                                    if(gpsActivado){
                                        insertarRegistro();

                                    } else {
                                        Util.alert(this,"Error","No puede guardar el registro porque no tiene el permiso GPS activo");
                                    }
                                } else {
                                    insertarRegistro();
                                }
                            }else{
                                Toast.makeText(getApplicationContext(),"La palma digitada no existe o esta erradicada",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                    Toast.makeText(getApplicationContext(), "Los datos de plaga, estado, hoja, instar, parasitada y muerta ya han " +
                            "sido registrados anteriormente para esta Palma.", Toast.LENGTH_SHORT).show();
                        }

            }

        } else {
            Toast.makeText(this, "Ingrese linea palma y cantidad y estado. ", Toast.LENGTH_LONG).show();
        }

    }

    //Menu Navigation Drawer
    public void iniciarComponentes() {
        // Needs idTrabajador, which onCreate loads first. A license other than "1" removes the
        // photo layout from the drawer, and crop type "2" hides the filter.
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        String licencia= Util.recuperarLicencia(this);
        LinearLayout liCapturaImagen = (LinearLayout)findViewById(R.id.linearImageCapture);
        //Valida si el dispositivo tiene licencia para ver el campo (farmFotografia)
        if(!licencia.equals("1")){
            DrawerLayout linearDrawerText = (DrawerLayout)findViewById(R.id.linearDrawerText);
            linearDrawerText.removeView(liCapturaImagen);
        }
        //Oculta el filtro segun el tipo de cultivo
        LinearLayout filtro = (LinearLayout) findViewById(R.id.linearFiltro);
        if(tipocultivo.equals("2") ) {
            filtro.setVisibility(View.GONE);
        }
        // Instar spinner over datos; position 0 is the placeholder and maps to instar 0 in the
        // insert and in the duplicate check.
        spnInstar = findViewById(R.id.cmbInstar_Plaga);
        ArrayAdapter<String> arrayAdapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, datos);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnInstar.setAdapter(arrayAdapter);
        nombreCampoPalma();
    }

    public void insertarRegistro() {

        CheckBox parasitada = (CheckBox) findViewById(R.id.ckParasitada);
        CheckBox muerta = (CheckBox) findViewById(R.id.ckMuerta);
        // Checkbox states are stored as 1 or 0 and match the flags compared in
        // validarDatosRepetidos.
        int intParasitada = parasitada.isChecked() ? 1 : 0;
        int intmuerta= muerta.isChecked() ? 1 : 0;

        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        EditText txtLinea = (EditText)findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalma);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);
        EditText txtCantidad=(EditText)findViewById(R.id.txtCantidadPlaga);
        EditText txtObservacion = (EditText)findViewById(R.id.txtObservacion);
        String fecha = Util.fechaActual();
        int idTrabajador = Util.recuperarIdTrabajador(this);
        String codCatastral = Util.codCatastralPalma(txtLoteId.getText().toString(),txtLinea.getText().toString(),txtPalma.getText().toString()); // Realiza una busqueda y asigna el valor si lo encuentra
        int instarItem = spnInstar.getSelectedItemPosition();
        int instar = 0;
        // The instar is taken from the spinner position, e.g. position 5 gives datos[5] = "5", so
        // instar is 5.
        if(instarItem!= 0){
            instar = Integer.parseInt(datos[instarItem]);
        }
        // Placeholders become "0" so the SQL gets a number; these lines change the shared fields
        // themselves, not copies.
        if(hoja.equals("-SELECCIONAR-")) {
            hoja = "0";
        }

        if(idPlaga.equals("-SELECCIONAR-")){
            idPlaga="0";
        }
        if(idEstado.equals("-SELECCIONAR-")){
            idEstado="0";
        }

        String sql = "";
        ArrayList<String> queries = new ArrayList<>();
        // Numeric values go in unquoted and text values quoted. The cadastral code goes into
        // a11010601, lon into x and lat into y, and sync = 0 marks the row as not yet sent.
        sql += "INSERT OR REPLACE INTO CensoPlagas(cplaConsecutivo, cplaFecha, lotId, linea, palma, traId, plaId, eplId, cplaCantidad, hoja, cplaObservacion, a11010601, nomFoto, sync, erroSync, eliminado, instar, parasitada, muerta,x,y) ";
        sql += "VALUES("+ txtCenso.getText() +",'"+fecha+"', "+txtLoteId.getText()+", " + txtLinea.getText() + ", "+txtPalma.getText()+ ", "+ idTrabajador+", "+idPlaga+", "+idEstado+", ";
        // Las comillas simples de la observacion se escapan para no romper la sentencia
        sql += txtCantidad.getText() + ", "+hoja+", '" + txtObservacion.getText().toString().replace("'", "''") + "', '"+codCatastral+"', '"+nomFoto+"', 0, '-', 0,'"+instar+"','"+intParasitada+"','"+intmuerta+"', '"+lon+"','"+lat+"')";
        queries.add(sql);

        // After the commit the quantity, observation, checkboxes and photo name are cleared, while
        // line, palm, pest and state stay for the next entry on the same palm.
        BBDD.commitPoolUpdate(queries, this);
        queries.clear();
        txtCantidad.setText("");
        txtObservacion.setText("");
        muerta.setChecked(false);
        parasitada.setChecked(false);
        nomFoto="";
        Log.i("Dialogos", "INSERCION EXITOSA DE CENSO DE PLAGA");
        Toast.makeText(getApplicationContext(),"Se insertaron los registros con exito",Toast.LENGTH_LONG).show();

    }

    public void insertarRegistroEnfermedad() {

        // Disease insert; lot and census come from the pest tab's views, and line and palm from
        // the disease tab.
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        EditText txtLinea = (EditText)findViewById(R.id.txtLineaEnf);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalmaEnf);

        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);

        EditText txtObservacion = (EditText)findViewById(R.id.txtObservacionEnf);
        String fecha = Util.fechaActual();
        int idTrabajador = Util.recuperarIdTrabajador(this);
        String codCatastral = Util.codCatastralPalma(txtLoteId.getText().toString(),txtLinea.getText().toString(),txtPalma.getText().toString());


        // The quantity field is read only when the disease requires it; otherwise 0 is inserted.
        if(reqCanti) {
            EditText txtCantidad = (EditText) findViewById(R.id.txtCantidadEnf);
            cantidad = txtCantidad.getText().toString();
        }else {
            cantidad="0";
        }


        if(idEnf.equals("-SELECCIONAR-")){
            idEnf="0";
        }
        if(estEnf.equals("-SELECCIONAR-")){
            estEnf="0";
        }

        String sql = "";
        ArrayList<String> queries = new ArrayList<>();
        // The cadastral code goes into a11010601, lon into x and lat into y, and sync = 0, as in
        // the pest insert; the quantity is inserted unquoted.
        sql += "INSERT OR REPLACE INTO CensoEnfermedad(consecutivo, cenFecha, lotId, linea, palma, traId, enfId, eenId, cenObservacion, ";
        sql +=  " a11010601, nomFoto, sync, erroSync, eliminado, cantidad,x,y) ";
        sql += " VALUES("+ txtCenso.getText() +",'"+fecha+"', "+txtLoteId.getText()+", " + txtLinea.getText() + ", ";
        sql += txtPalma.getText()+ ", "+ idTrabajador+", "+idEnf+", "+estEnf+", ";
        // Las comillas simples de la observacion se escapan para no romper la sentencia
        sql += "'" + txtObservacion.getText().toString().replace("'", "''") + "', '"+codCatastral+"', '"+nomFoto+"', 0, '-', 0, " + cantidad + ", '"+ lon+"','"+lat+"')";
        Log.i("Seguimiento", "SQL: "+sql);
        queries.add(sql);

        BBDD.commitPoolUpdate(queries, this);
        queries.clear();

        txtObservacion.setText("");
        // For crop type "2" the palm (station) stays filled for the next entry; for other types it
        // is cleared.
        if(!tipocultivo.equals("2") ) {
            txtPalma.setText("");
        }
        nomFoto="";
        Log.i("Dialogos", "INSERCION EXITOSA DE CENSO DE ENFERMEDADES");
        Toast.makeText(getApplicationContext(),"Se insertaron los registros con exito",Toast.LENGTH_LONG).show();

    }

    ///Funcion para consultar censos existentes y cargarlos al inicio al igual que mostrar si ya se han enviado en el check
    public ArrayList<ItemCompra> obtenerCensos() {
        // Builds the Registros list from two queries on one open database: pests first, then
        // diseases. The running counter numbers them in one sequence, e.g. 3 pest rows get 1 to 3
        // and the first disease row gets 4.
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);
        String separador="";

        // Label used between line and palm in each entry: " Estación: " for crop type "2",
        // otherwise " Palma: ".
        if(tipocultivo.equals("2")) {
            separador=" Estación: ";
        }else {
            separador=" Palma: ";
        }


        final ArrayList<ItemCompra> items = new ArrayList<>();

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");
        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplSiglas, C.cplaCantidad, C.cplaFecha, C.cplaId, C.sync, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto  ";
        sql += "FROM CensoPlagas AS C  JOIN Plaga AS P ON C.plaId=P._id  JOIN EstadoPlaga AS E ON C.eplId= E._id ";
        sql += " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") AND (C.cplaConsecutivo= " + txtCenso.getText().toString() + " )";
        sql += " AND (C.eliminado=0) ORDER BY C.linea, C.palma asc ";

        int contador=0;
        if (db!= null) {
            db.beginTransaction();
            Cursor c = db.rawQuery(sql, null);
            if(c.moveToFirst()){
                do{
                    String superior = "Linea: " + c.getString(1)+separador + c.getString(2) + " Hoja: " + c.getString(9);//primera fila primer subtítulo
                    // Sent rows (sync = 1) get the "drawable/insertar" resource name, and others
                    // get an empty string.
                    if(c.getInt(8)==1){
                        items.add(new ItemCompra(contador+1, superior, "Plaga: " + c.getString(3) + "- Est: " + c.getString(4) + "- Cant: "+ c.getString(5),c.getString(0),"drawable/insertar",c.getString(10)));
                    }
                    else {
                        items.add(new ItemCompra(contador+1, superior, "Plaga: " + c.getString(3) + "- Est: " + c.getString(4) + "- Cant: "+ c.getString(5),c.getString(0),"",c.getString(10)));
                    }

                    contador+=1;
                }while(c.moveToNext());

            }
            c.close();


            Log.v("Seguimiento", "Se realizara la consulta para enfermedades");
            sql ="SELECT C._id, C.linea, C.palma, E.enfNombre, EE.eenSigla, C.cenFecha, C.cenId, C.sync, COALESCE(C.nomFoto,'') AS nomFoto, C.cantidad,  ";
            sql += " coalesce(E.censarCatidad,0) AS censarCatidad ";
            // LEFT JOINs keep disease rows whose disease or state is missing, unlike the pest
            // query's inner joins, which drop such rows.
            sql += "FROM CensoEnfermedad AS C  LEFT JOIN Enfermedades AS E ON C.enfId=E._id  LEFT JOIN EstadoEnfermedad AS EE ON C.eenId= EE._id ";
            sql += " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") AND (C.consecutivo= " + txtCenso.getText().toString() + " ) ";
            sql += " AND (C.eliminado=0) ORDER BY C.linea, C.palma asc ";

            Cursor c2 = db.rawQuery(sql, null);
            if(c2.moveToFirst()){
                do{
                    String superior = "Linea: " + c2.getString(1)+separador + c2.getString(2);//primera fila primer subtítulo
                    // The quantity text is added only for diseases flagged censarCatidad = 1, e.g.
                    // " - Cant: 3".
                    boolean cantidadCen = (Util.parseInt(c2.getString(10),this) == 1);
                    String cantidadReg = cantidadCen?" - Cant: "+c2.getString(9):"";
                    if(c2.getInt(7)==1){
                        items.add(new ItemCompra(contador+1, superior, "Enfermedad: " + c2.getString(3) + "- Est: " + c2.getString(4)+cantidadReg,c2.getString(0),"drawable/insertar",c2.getString(8)));
                    }
                    else {
                        items.add(new ItemCompra(contador+1, superior, "Enfermedad: " + c2.getString(3) + "- Est: " + c2.getString(4)+cantidadReg,c2.getString(0),"",c2.getString(8)));
                    }

                    contador+=1;
                }while(c2.moveToNext());

            }
            c2.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        //close the database
        BBDD.DatabaseManager.getInstance().closeDatabase();

       return items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 comes back from the keyboards, 50 from the camera and 500 from the map
        // screen; other codes are ignored.
        switch(requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    // idCampo was put as an int view id, and the hashCode of a boxed Integer
                    // equals its value, so this gives back that view id, e.g. 2131 stays 2131.
                    int valor = data.getExtras().get("idCampo").hashCode();
                    Log.i("Dialogos", "Accion: " + valor);
                    TextView txtDinamico = (TextView) findViewById(valor);
                    txtDinamico.setText(data.getExtras().get("texto").toString());
                }
                break;
            case 50:
                if (resultCode == RESULT_OK) {
                    // The photo name is kept only when the camera reports success, so a cancelled
                    // capture leaves nomFoto unchanged.
                    nomFoto=nombreAuxiliar;
                    nombreAuxiliar="";
                    Log.i("Dialogos", "Se guardo la foto");
                    Toast.makeText(getApplicationContext(),"Se guardo la foto con exito",Toast.LENGTH_SHORT).show();
                }
                break;
            case 500:
                if (resultCode == RESULT_OK) {
                    // The line and palm chosen on the map are written into both tabs.
                    EditText txtLineaEnf = (EditText)findViewById(R.id.txtLineaEnf);
                    EditText txtPalmaEnf = (EditText)findViewById(R.id.txtPalmaEnf);
                    EditText txtLinea = (EditText)findViewById(R.id.txtLinea);
                    EditText txtPalma = (EditText)findViewById(R.id.txtPalma);

                    txtLinea.setText(data.getExtras().get("linea").toString());
                    txtPalma.setText(data.getExtras().get("palma").toString());

                    txtLineaEnf.setText(data.getExtras().get("linea").toString());
                    txtPalmaEnf.setText(data.getExtras().get("palma").toString());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: recuperarValores sets tipocultivo before cargarListas and
        // iniciarComponentes use it, and idTrabajador is loaded before iniciarComponentes and
        // exigirReporteEnLote read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_censo__plaga);
        ActionBar actualActionBar = getSupportActionBar();
        Objects.requireNonNull(actualActionBar);
        Util.actionBar(actualActionBar, "Censo Enfermedad/Plagas", false);
        crearTabs();
        recuperarValores();
        cargarListas();
        tabla = (TableLayout) findViewById(R.id.tabLayReg);
        if(gps == null) {
            gps = new GPSTracker();
        }
        idTrabajador = Util.recuperarDatosUsuario(this);
        //CONTROL DE PERMISOS
        iniciarComponentes();
        exigirReporteEnLote();
        validarPermisos();
        Util.NavigationDrawer(CensoMixto.this,mDrawerList,permisos,CensoMixto.this);

        btnPdf = (ImageButton)findViewById(R.id.btnPdf);
        btnPdf.setOnClickListener(v -> {
            // Above API 30 the PDF dialog opens without a storage check; on older levels it needs
            // READ_EXTERNAL_STORAGE first, and otherwise PermissionsStorage asks for it.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("Crear Pdf");
                    builder.setMessage("¿Desea crear el pdf?");
                    // Neutral button creates the pest PDF and negative the disease PDF; a
                    // FileNotFoundException is reported with a toast.
                    builder.setNeutralButton("Plagas", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Seguimiento", "Plagas.");

                            try {
                                crearPdfFormPlagas();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(CensoMixto.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }

                        }
                    });

                    builder.setNegativeButton("Enfermedades", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Seguimiento", "Enfermedades.");
                            try {
                                crearPdfFormEnfermedades();

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(CensoMixto.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialog.cancel();

                        }

                    });

                    builder.show();
            } else {
                // Result 0 is PERMISSION_GRANTED; this branch shows the same three-button dialog
                // as the one above.
                int permission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if(permission == 0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("Crear Pdf");
                    builder.setMessage("¿Desea crear el pdf?");
                    builder.setNeutralButton("Plagas", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Seguimiento", "Plagas.");

                            try {
                                crearPdfFormPlagas();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(CensoMixto.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }

                        }
                    });

                    builder.setNegativeButton("Enfermedades", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Seguimiento", "Enfermedades.");
                            try {
                                crearPdfFormEnfermedades();

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(CensoMixto.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Seguimiento", "Confirmación Cancelada.");
                            dialog.cancel();

                        }

                    });

                    builder.show();

                }else {
                    PermissionsStorage();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults){
        // Request code 100 is shared by every permission request here; the result is read but does
        // not trigger any further action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final int REQUEST_EXTERNAL_STORAGE = 100;
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if ((grantResults.length == 2) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                int resultadoSegundoPermiso = grantResults[1];
            }
        }
    }

    @Override
    protected void onStart() {
        // Binding here and unbinding in onStop pairs the service connection with the visible
        // lifetime; BIND_AUTO_CREATE starts the service if it is not running.
        super.onStart();
        mServiceIntentGps = new Intent(this,gps.getClass());
        bindService(mServiceIntentGps, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(connection);
        mBound = false;
    }

    public void recuperarValores() {
        // Reads lot name, lot id and census from the extras, shows them on both tabs and the GPS
        // label, then loads the crop type; with no extras the fields are set to null.
        Bundle extras = getIntent().getExtras();
        String lote = null;
        String idLote = null;
        String censo = null;
        if (extras != null) {
            lote = extras.getString("nmLote");
            this.nomLote = extras.getString("nmLote");
            this.loteId = extras.getString("idLote");
            idLote = extras.getString("idLote");
            censo = extras.getString("censo");
        }
        TextView txtLotes = (TextView) findViewById(R.id.txtPlagaLote);
        txtLotes.setText(lote);
        TextView txtLotesEnf = (TextView) findViewById(R.id.txtLoteEnf);
        txtLotesEnf.setText(lote);
        TextView txtSelect = (TextView) findViewById(R.id.txtSimboloGPSLote);
        txtSelect.setText(lote);
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        txtLoteId.setText(idLote);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);
        txtCenso.setText(censo);
        TextView txtCensoEnf = (TextView)findViewById(R.id.txtCensoEnf);
        txtCensoEnf.setText(censo);

        findtipocultivo(idLote);
    }

    public void restCantidadCick(View view) {
        //Asigna la funcion a los botones menos de linea-palma y cantidad
        TextView txtCantidad = (TextView)findViewById(R.id.txtCantidadPlaga);
        // Action 2 decrements without going below zero; every rest handler uses it for its own
        // field.
        ModificarValorCampo(txtCantidad, 2);
    }

    public void restLineaCick(View view) {
        //Asigna la funcion a los botones menos de linea-palma y cantidad
        TextView txtLinea = (TextView)findViewById(R.id.txtLinea);
        ModificarValorCampo(txtLinea, 2);
    }

    public void restLineaEnfCick(View view) {
        //Asigna la funcion a los botones menos de linea-palma y cantidad
        TextView txtLineaEnf = (TextView)findViewById(R.id.txtLineaEnf);
        ModificarValorCampo(txtLineaEnf, 2);
    }

    public void restPalmaCick(View view) {
        //Asigna la funcion a los botones menos de linea-palma y cantidad
        TextView txtPalma = (TextView)findViewById(R.id.txtPalma);
        ModificarValorCampo(txtPalma, 2);
    }

    public void restPalmaEnfCick(View view) {
        //Asigna la funcion a los botones menos de linea-palma y cantidad
        TextView txtPalmaEnf = (TextView)findViewById(R.id.txtPalmaEnf);
        ModificarValorCampo(txtPalmaEnf, 2);
    }

    public void sumCantidadCick(View view) {
        //Asigna la funcion a los botones mas de linea-palma y cantidad
        TextView txtCantidad = (TextView)findViewById(R.id.txtCantidadPlaga);
        // Action 1 increments by one; every sum handler uses it for its own field.
        ModificarValorCampo(txtCantidad, 1);
    }

    public void sumLineaCick(View view) {
        //Asigna la funcion a los botones mas de linea-palma y cantidad
        TextView txtLinea = (TextView)findViewById(R.id.txtLinea);
        ModificarValorCampo(txtLinea, 1);
    }

    public void sumLineaEnfCick(View view) {
        //Asigna la funcion a los botones mas de linea-palma y cantidad
        TextView txtLineaEnf = (TextView)findViewById(R.id.txtLineaEnf);
        ModificarValorCampo(txtLineaEnf, 1);
    }

    public void sumPalmaCick(View view) {
        //Asigna la funcion a los botones mas de linea-palma y cantidad
        TextView txtPalma = (TextView)findViewById(R.id.txtPalma);
        ModificarValorCampo(txtPalma, 1);
    }

    public void sumPalmaEnfCick(View view) {
        //Asigna la funcion a los botones mas de linea-palma y cantidad
        TextView txtPalmaEnf = (TextView)findViewById(R.id.txtPalmaEnf);
        ModificarValorCampo(txtPalmaEnf, 1);
    }

    public void tecladoCantidadCick(View view) {
        TextView txtCantidadPlaga = (TextView)findViewById(R.id.txtCantidadPlaga);
        // Opens the numeric keyboard with request code 10, passing the target view id and the
        // current text; the result is written back into that view in onActivityResult.
        Intent i = new Intent(this , TecladoNumeros.class);
        i.putExtra("idCampo",R.id.txtCantidadPlaga);
        i.putExtra("texto",txtCantidadPlaga.getText().toString());
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);
    }

    public void tecladoClick(View view) {
        // Opens the text keyboard for the pest observation, starting from the current text;
        // request code 10 returns the edited text.
        TextView txtObservacion = (TextView)findViewById(R.id.txtObservacion);
        Intent i = new Intent(this , TecladoLetras.class);
        i.putExtra("idCampo",R.id.txtObservacion);
        i.putExtra("texto",txtObservacion.getText().toString());
        startActivityForResult(i, 10);
    }

    public void tecladoLineaCick(View view) {
        TextView txtLinea = (TextView)findViewById(R.id.txtLinea);
        // Line and palm keyboards start from empty text rather than the current value; flotante
        // false is passed to the numeric keyboard.
        Intent i = new Intent(this , TecladoNumeros.class);
        i.putExtra("idCampo",R.id.txtLinea);
        i.putExtra("texto","");
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);
    }

    public void tecladoLineaEnfCick(View view) {
        Intent i = new Intent(this , TecladoNumeros.class);
        i.putExtra("idCampo",R.id.txtLineaEnf);
        i.putExtra("texto","");
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);

    }

    public void tecladoObserEnferClick(View view) {
        TextView txtObservacion = (TextView)findViewById(R.id.txtObservacionEnf);
        Intent i = new Intent(this , TecladoLetras.class);
        i.putExtra("idCampo",R.id.txtObservacionEnf);
        i.putExtra("texto",txtObservacion.getText().toString());
        startActivityForResult(i, 10);
    }

    public void tecladoPalmaCick(View view) {
        TextView txtPalma = (TextView)findViewById(R.id.txtPalma);
        Intent i = new Intent(this , TecladoNumeros.class);
        i.putExtra("idCampo",R.id.txtPalma);
        i.putExtra("texto","");
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);
    }

    public void tecladoPalmaEnfCick(View view) {
        Intent i = new Intent(this , TecladoNumeros.class);
        i.putExtra("idCampo",R.id.txtPalmaEnf);
        i.putExtra("texto","");
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);

    }

    public boolean validarDatosRepetidos(){
        // Returns Util.validarRagistros for a query over the same values insertarRegistro would
        // write; callers treat true as an existing duplicate and skip the insert.
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        EditText txtLinea = (EditText)findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalma);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);


        int instarItem = spnInstar.getSelectedItemPosition();
        int instar = 0;
        if(instarItem!= 0){
            instar = Integer.parseInt(datos[instarItem]);
        }


        CheckBox parasitada = (CheckBox) findViewById(R.id.ckParasitada);
        CheckBox muerta = (CheckBox) findViewById(R.id.ckMuerta);
        int intParasitada = parasitada.isChecked() ? 1 : 0;
        int intmuerta= muerta.isChecked() ? 1 : 0;

        // Same placeholder conversion as the insert, so the comparison uses the values that would
        // be stored; e.g. the "-SELECCIONAR-" leaf is compared as 0.
        if(hoja.equals("-SELECCIONAR-")) {
            hoja = "0";
        }

        if(idPlaga.equals("-SELECCIONAR-")){
            idPlaga="0";
        }
        if(idEstado.equals("-SELECCIONAR-")){
            idEstado="0";
        }
        String sql = " SELECT * FROM CensoPlagas";
        sql += " WHERE (cplaConsecutivo= " + txtCenso.getText() + ") AND (lotId="+txtLoteId.getText()+") ";
        sql += " AND (linea=" + txtLinea.getText() + ") AND (palma="+txtPalma.getText()+") AND (plaId="+idPlaga+") AND (eplId="+idEstado+")";
        sql += " AND (hoja="+hoja+") AND (instar="+instar+")";
        sql += " AND (eliminado=0) ";
        sql += " AND (parasitada="+intParasitada+") AND (muerta="+intmuerta+")";
        Log.i("Sql", "Select censo plagas : "+sql);
        return Util.validarRagistros(this,sql);
    }

    public boolean validarDatosRepetidosEnfermedad(){
        // Matches live rows by census, lot, line and palm without any disease filter, so any
        // disease already on that palm counts; the state must also match only when reqCanti is
        // true.
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);
        EditText txtLinea = (EditText)findViewById(R.id.txtLineaEnf);
        EditText txtPalma = (EditText)findViewById(R.id.txtPalmaEnf);
        TextView txtCenso = (TextView)findViewById(R.id.txtPlagaCenso);

        String sql = " SELECT * FROM CensoEnfermedad";
        sql += " WHERE (consecutivo= " + txtCenso.getText() + ") AND (lotId="+txtLoteId.getText()+") ";
        sql += "AND (linea=" + txtLinea.getText() + ") AND (palma="+txtPalma.getText()+") AND (eliminado=0) ";

        sql += reqCanti?" AND (eenId = "+estEnf+") ":"";

        return Util.validarRagistros(this,sql);
    }

    public void validarGps(){
        // Copies coordinates only when fine location is granted; otherwise lat and lon keep their
        // current values.
        if(androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Distance();
        }//Fin
    }

    public void verMapaPosicionamiento(View view){ //Muestra mapa de posicionamiento desde la activity Plagas
        // Opens the map for the current lot with request code 500; the chosen line and palm come
        // back through onActivityResult.
        TextView txtLote = (TextView)findViewById(R.id.txtPlagaLote);
        TextView txtLoteId = (TextView)findViewById(R.id.txtPlagaLoteId);

                    Intent i = new Intent(getApplicationContext(), Activity_Mapa.class);

                    i.putExtra("lotId",txtLoteId.getText().toString());
                    i.putExtra("lotNombre",txtLote.getText().toString());
                    i.putExtra("modulo","CensoMixto");

                    startActivityForResult(i,500);

    }
}
