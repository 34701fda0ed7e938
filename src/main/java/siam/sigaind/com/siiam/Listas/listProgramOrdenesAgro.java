/*
 * Shows a screen that lists agronomy work orders from the local SQLite database, filtered by a
 * date range, an optional lot, an optional labor and, for users without the extra module flag, the
 * signed-in supervisor. `onCreate` loads the user data and permission arrays, wires the buttons,
 * sets the default month range and the autocompletes, then runs a capped first query. The filter
 * ids (`lotId`, `labId`) are written by autocomplete callbacks and read by every query builder.
 * The query methods and the PDF export share one SELECT and map its columns by position, so a
 * column change must be copied to all of them. A long press on a row can open an edit dialog that
 * writes an UPDATE and flags the row for upload with `sync=0`.
 */
package siam.sigaind.com.siiam.Listas;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.BaseColumns;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import siam.sigaind.com.siiam.Adaptadores.listProgOrdenesAgroAdapterRecycler;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreate;
import siam.sigaind.com.siiam.Programacion.ProgramacionOrdenes;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Sync.SyncPersonalizado;

/**
 * Activity holding the list screen; most methods read or write the shared fields below, so their
 * call order matters.
 */
public class listProgramOrdenesAgro extends AppCompatActivity {

    /**
     * Container around the results table; it is looked up in `onCreate` but the query code only
     * touches `tabla`.
     */
    private LinearLayout linearLayoutTabla;
    /**
     * Results table; child 0 is kept as the header row and every later child is one data row added
     * by `agregarFilaTabla`.
     */
    private TableLayout tabla;
    /**
     * Static, so it is read once when the class loads; `mes` and `anioActual` below are taken from
     * it at that moment.
     */
    private static Calendar calendar = Calendar.getInstance();
    private String month = "";
    private int anio = 0;
    /**
     * `Calendar.MONTH` is zero-based, so one is added; a March calendar gives MONTH 2 and `mes` 3.
     */
    private static int mes = calendar.get(Calendar.MONTH) + 1;
    private static int anioActual = calendar.get(Calendar.YEAR);
    /**
     * Array returned by `Util.recuperarDatosUsuario`; index 0 is used as the worker id in the
     * supervisor filter and the PDF author lookup, and index 2 is passed to the permission checks.
     */
    int[] idTrabajador;
    /**
     * Permission flags for the module checked in `onCreate`: `[0]` must be 1 to query, `[1]` to
     * create, and both `[2]` and `[3]` to edit a synced, unapproved row.
     */
    private int[] permisos;
    private List<HashMap<String, String>> ordenesAgronomia;
    /**
     * Lot and labor filter ids set by the main screen autocompletes; "0" means nothing has been
     * picked, and both query builders skip a filter on "0" or "".
     */
    private String lotId = "0";
    private String labId = "0";
    /**
     * Lot and labor ids chosen inside the edit dialog; `abrirRegistro` seeds them from the record
     * so an untouched dropdown keeps the current values.
     */
    private String laborId = "0";
    private String loteId = "0";
    private EditText tfFecha, tfFecha2;
    private TextView tvNotFound;

    private RecyclerView recyclerRegistros;
    private listProgOrdenesAgroAdapterRecycler listProgOrdenesAgro;

    /**
     * Flags for a second module; when `[0]` is 1, the supervisor restriction is dropped from the
     * queries and the user sees every supervisor's orders.
     */
    private int[] allSupervisores;
    private EditText txtFecha;
    private EditText txtFecha2;
    private ImageButton btnPdf;

    /**
     * Both storage permissions are requested together with request code 100 by
     * `PermissionsStorage`.
     */
    private  static  String[] PERMISSIONS_STORAGE =   {READ_EXTERNAL_STORAGE,  WRITE_EXTERNAL_STORAGE } ;;


    /**
     * Asks for storage access only when read access is missing; the result of the request is not
     * awaited here, so the caller carries on at once.
     */
    private void PermissionsStorage(){
        // Only `READ_EXTERNAL_STORAGE` is tested, although both permissions in
        // `PERMISSIONS_STORAGE` are requested.
        int permission = androidx.core.content.ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        if(permission != PackageManager.PERMISSION_GRANTED){
            requestPermissions(PERMISSIONS_STORAGE, 100);
        }

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listar_programarordenes_agro);
        this.idTrabajador = Util.recuperarDatosUsuario(this);
        // The permission arrays must be loaded before `botones` and `informacionActual` run,
        // because their handlers and the initial query index into them.
        permisos = Util.validaraPermisosUsuarioModulo(this, "160", idTrabajador[2]);
        allSupervisores = Util.validaraPermisosUsuarioModulo(this, "178", idTrabajador[2]);
        this.linearLayoutTabla = findViewById(R.id.ll_tabla);
        this.tabla = findViewById(R.id.dynamic_table);
        this.idTrabajador = Util.recuperarDatosUsuario(this);
        this.btnPdf = findViewById(R.id.imgPdf);

        // Wires the search, new, back and budget buttons; their listeners only read `permisos`
        // when tapped.
        botones();
        // Must run before `informacionActual`, because it creates `tfFecha`/`tfFecha2` and sets
        // `month`/`anio`, which the queries and `consultarPresupuesto` read.
        iniciarComponentes();

        // Sincronización con el servidor
        Button btnUpdate = findViewById(R.id.btnAct);
        // Manual sync with the server; the catch only sees exceptions raised on this thread while
        // the task is built or `execute` is called.
        btnUpdate.setOnClickListener(view -> {
            try {
                new SyncPersonalizado.MyLongTask(this, 2, this).execute("");
            } catch (Exception e) {
                Toast.makeText(this, "No se pudo sincronizar por un error de conexion con el servidor ", Toast.LENGTH_LONG).show();
            }
        });

        // The PDF button is enabled or disabled by the query methods depending on whether any row
        // came back.
        btnPdf.setOnClickListener(view -> {
            int permission = androidx.core.content.ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
            // With read access granted, the user confirms first; without it, the tap only triggers
            // the permission request and no dialog is shown.
            if (permission == PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Crear Pdf");
            builder.setMessage("¿Desea crear el pdf?");
            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Log.i("Seguimiento", "Ordenes Agronomia.");
                            try {
                                // `crearPdfForm` re-runs the query without the 500-row cap, so the
                                // PDF can hold more rows than the table shows.
                                crearPdfForm();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(listProgramOrdenesAgro.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Si el usuario pulsa en No, se cancela la petición
                            Log.i("Seguimiento", "Confirmación Cancelada.");
                            dialog.cancel();
                        }
                    });

            // Se muestra el cuadro de diálogo
            builder.show();
            }else{
                // After the user grants access, the button must be tapped again to create the PDF.
                PermissionsStorage();
            }

        });

        // Runs last so that all fields it depends on are already set.
        informacionActual();
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    public Timer timerConsulta;
    public Timer timerConsultaInicial;

    /**
     * Builds the edit dialog for one table row, pre-filled from the row's map. On OK, the map
     * itself is updated in place and passed to `actualizarRegistro`, which writes it to the
     * database.
     */
    private void abrirRegistro(HashMap<String, String> registro) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.orden_agronomia_edit);
        dialog.setTitle("Editar Registro : " + registro.get("id"));

        // Seeding keeps the stored lot and labor when the user does not pick a new item from
        // either dropdown.
        loteId = registro.get("lotId");
        laborId = registro.get("labId");

        // Stored in fields, not locals, so the date-picker lambdas below can refer to them.
        txtFecha = (EditText) dialog.findViewById(R.id.txtFecha);
        txtFecha.setText(registro.get("fechaIni"));
        txtFecha.setOnClickListener(view2 -> Util.obtenerFecha(txtFecha, this));

        txtFecha2 = (EditText) dialog.findViewById(R.id.txtFecha2);
        txtFecha2.setText(registro.get("fechaFin"));
        txtFecha2.setOnClickListener(view2 -> Util.obtenerFecha(txtFecha2, this));

        final EditText cantidad = (EditText) dialog.findViewById(R.id.textCantidad);
        cantidad.setText(registro.get("cantidad"));

        final EditText observacion = (EditText) dialog.findViewById(R.id.textObservacion);
        observacion.setText(registro.get("observacion"));

        // The view held in `labor` is the lot box (`txtLote`) and is filled from `Lotes`; the one
        // held in `lote` is filled from `Labores`.
        final AutoCompleteTextView labor = (AutoCompleteTextView) dialog.findViewById(R.id.txtLote);
        final AutoCompleteTextView lote = (AutoCompleteTextView) dialog.findViewById(R.id.acLabores2);

        // The lot autocomplete uses `idTabla` as its key column, while the selection handler reads
        // `BaseColumns._ID` from the cursor.
        Util.autocomp(labor, "Lotes", "idTabla", "lotCodigo", this);
        labor.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // Obtenemos el cursor a partir del id seleccionado
                Cursor item = (Cursor) av.getItemAtPosition(position);
                // Only a pick from the dropdown changes `loteId`; typing text without picking
                // leaves the seeded id in place.
                loteId = item.getString(item.getColumnIndexOrThrow(BaseColumns._ID));

            }
        });
        // Set after the adapter is attached, so the box shows the current lot code when the dialog
        // opens.
        labor.setText(registro.get("lotCodigo"));

        // Labors are matched on `labCodigo` with `labNombre` as an extra column, mirroring the
        // main screen's labor box.
        Util.autocompTrabajador(lote, "Labores", "_id", "labCodigo", getApplicationContext(), "labNombre");
        lote.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // Obtenemos el cursor a partir del id seleccionado
                Cursor item = (Cursor) av.getItemAtPosition(position);
                laborId = item.getString(item.getColumnIndexOrThrow(BaseColumns._ID));
            }
        });
        lote.setText(registro.get("labCodigo"));

        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        // Saves only when both ids are non-empty; otherwise the tap does nothing and the dialog
        // stays open.
        btnOk.setOnClickListener(view2 -> {

            // Values are read as raw text; `actualizarRegistro` does the number check and the
            // quote escaping.
            String canti = cantidad.getText().toString();
            String desc = observacion.getText().toString();
            String fechaIni = txtFecha.getText().toString();
            String fechaFin = txtFecha2.getText().toString();

            if (!laborId.equals("") && !loteId.equals("")) { // si cumple la condicion guarda los datos en el registro
                // `replace` only changes keys that already exist; the query methods put all six
                // keys, so each one is overwritten.
                registro.replace("lotId", loteId);
                registro.replace("labId", laborId);
                registro.replace("cantidad", canti);
                registro.replace("observacion", desc);
                registro.replace("fechaIni", fechaIni);
                registro.replace("fechaFin", fechaFin);
                // The dialog is handed over so it can be closed after a successful save and left
                // open when the quantity is rejected.
                actualizarRegistro(registro, dialog);
            }
        });

        Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(view2 -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Turns an edited row map into one SQL UPDATE on `OrdenAgronomia`, runs it through
     * `BBDD.commitPoolUpdate`, then reloads the table. The set of columns written depends on
     * whether the lot id and labor id are "0".
     */
    private void actualizarRegistro(HashMap<String, String> registro, Dialog dialog) {
        ArrayList<String> actualizaciones = new ArrayList<>();

        String lotId = registro.get("lotId");
        String labId = registro.get("labId");
        String observacion = registro.get("observacion");
        // Doubling single quotes keeps user text inside the quoted SQL literal; for example,
        // `O'Neil` becomes `O''Neil`.
        if (observacion != null) {
            // Se escapan las comillas simples para no romper la sentencia SQL
            observacion = observacion.replace("'", "''");
        }
        String cantidad = registro.get("cantidad");
        try {
            // Normalises the quantity through `Double`; " 12 " trims and parses to 12.0 and is
            // written as "12.0". Empty or non-numeric text throws, shows a toast and returns
            // before any SQL is built.
            cantidad = String.valueOf(Double.parseDouble(cantidad == null ? "" : cantidad.trim()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "La cantidad ingresada no es válida.", Toast.LENGTH_LONG).show();
            // Returning here skips `dialog.dismiss()`, so the user can correct the value.
            return;
        }
        String fechaIni = registro.get("fechaIni");
        if (fechaIni != null) {
            fechaIni = fechaIni.replace("'", "''");
        }
        String fechaFin = registro.get("fechaFin");
        if (fechaFin != null) {
            fechaFin = fechaFin.replace("'", "''");
        }
        // Written into `fechaUpdate` together with `sync=0`; the list shows `sync` 0 as "No", so
        // an edited row appears as unsynced after the reload.
        String strDate = Util.fechaActual();
        String update = "";

        // With both ids set, lot and labor are written; for example, `lotId` "7" with `labId` "0"
        // falls to the next branch and keeps the stored labor.
        if( !lotId.equals("0") && !labId.equals("0") ){
          update = "UPDATE OrdenAgronomia SET labId = '" + labId + "',oreCantidadProgramada = " + cantidad + ",lotId = " + lotId + ",observacion = '" + observacion + "',fechaInicial = '" + fechaIni + "',fechaFinal = '" + fechaFin + "', sync=0, fechaUpdate ='"+strDate+"' ";
          update += "WHERE _id = " + registro.get("id");
        } else if ( !lotId.equals("0") ){
          // Lot changes and labor is left as stored.
          update = "UPDATE OrdenAgronomia SET oreCantidadProgramada = " + cantidad + ",lotId = " + lotId + ",observacion = '" + observacion + "',fechaInicial = '" + fechaIni + "',fechaFinal = '" + fechaFin + "', sync=0, fechaUpdate ='"+strDate+"' ";
          update += "WHERE _id = " + registro.get("id");
        } else if ( !labId.equals("0") ){
          // Labor changes and lot is left as stored.
          update = "UPDATE OrdenAgronomia SET labId = '" + labId + "',oreCantidadProgramada = " + cantidad + ",observacion = '" + observacion + "',fechaInicial = '" + fechaIni + "',fechaFinal = '" + fechaFin + "', sync=0, fechaUpdate ='"+strDate+"' ";
          update += "WHERE _id = " + registro.get("id");
        } else{
          // Neither id is set, so only quantity, note, dates and the sync fields change.
          update = "UPDATE OrdenAgronomia SET oreCantidadProgramada = " + cantidad + ",observacion = '" + observacion + "',fechaInicial = '" + fechaIni + "',fechaFinal = '" + fechaFin + "', sync=0, fechaUpdate ='"+strDate+"' ";
          update += "WHERE _id = " + registro.get("id");
        }

        System.out.println("SQL UPDATE " + update);

        // A one-statement batch; `commitPoolUpdate` takes a list of statements.
        actualizaciones.add(update);
        BBDD.commitPoolUpdate(actualizaciones, this);
        // The reload rebuilds every row from the database, so the table reflects the new values
        // and the new "No" sync label.
        consultarRegistros();
        Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
        // Reached only after the update and reload have returned.
        dialog.dismiss();
    }

    /**
     * Appends one `TableRow` whose cells follow the `campos` order; the same key order drives the
     * PDF columns in `crearPdfForm`. The row id is parsed from `oreId`, so a null `oreId` throws
     * from `requireNonNull` and a non-integer one throws `NumberFormatException`.
     */
    private void agregarFilaTabla(final HashMap<String, String> registro) {

        // Thirteen keys that must exist in the map built by the query methods; a key that is
        // absent shows as the text "null".
        String[] campos = {
                "oreId", "lotCodigo", "labCodigo", "labNombre", "unidadLabor", "cantidad", "cantidadAcumulada", "cantFaltante", "fechaIni", "fechaFin", "estado", "aprobada", "sync"};

        // We create the layout params that apply for each row
        TableRow.LayoutParams layoutRow = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

        // create a table row
        TableRow row = new TableRow(this);
        // One set of `WRAP_CONTENT` params is shared by the row, and one default set by all its
        // cells.
        row.setLayoutParams(layoutRow);

        // Creamos los parametros para el textview
        TableRow.LayoutParams layoutText = new TableRow.LayoutParams();

        // Hacer un recorrido dentro de la lista de campos del registro
        for (String campo : campos) {
            // Se crea un textView en Android
            TextView textView = new TextView(this);
            // `String.valueOf` on an absent key gives the text "null" rather than throwing.
            textView.setText(String.valueOf(registro.get(campo)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            // The style is applied first; the size set after it overrides the style's text size.
            textView.setTextAppearance(this, R.style.TextViewTable);
            textView.setBackgroundResource(R.drawable.table_cell_style);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            // Cells are added in `campos` order, so that order is the visible column order.
            row.addView(textView, layoutText);

        }

        // Agregar un id a la fila creada
        row.setId(Integer.parseInt(Objects.requireNonNull(registro.get("oreId"))));

        // Unsynced rows open the edit prompt on long press with no permission check. Synced,
        // unapproved rows depend on edit permissions. Approved synced rows get no long-press
        // listener.
        if(registro.get("sync") == "No"){
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Returning false leaves the long press unconsumed.
                    opcionDialog(registro);
                    return false;
                }
            });
        } else if (registro.get("aprobada") == "No"){
            // Both flags must be 1 to edit a row that is already synced but not approved.
            if(permisos[2] == 1 && permisos[3] == 1){
                row.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        opcionDialog(registro);
                        return false;
                    }
                });
            } else {
                // Without those flags, the long press only shows a refusal toast.
                row.setOnLongClickListener(v -> {
                    Toast.makeText(this, "No tienes permisos para editar este registro.", Toast.LENGTH_LONG).show();
                    return false;
                });
            }
        }


        // agregar una fila a la tabla
        tabla.addView(row);
    }

    /**
     * Confirmation step between a long press and the edit dialog; "No" just closes the prompt.
     */
    private void opcionDialog(HashMap<String, String> registro) {
        //creamos un AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //le colocamos un titulo
        builder.setTitle("Confirmación");
        //colocamos el mensaje a mostrar
        builder.setMessage("¿Desea editar el registro  " + registro.get("id") + " ?");
        //colocamos el boton de confirmación que abrira el registro, si presiona el Si
        builder.setPositiveButton("Si", (dialog1, which) -> {
             // The same map instance that built the row is passed on, so edits in the dialog
             // change it in place.
             abrirRegistro(registro);
        });
        //colocamos el boton de cancelación si escoje NO
        builder.setNegativeButton("No", (dialog1, which) -> {
        });
        //Mostramos el mensaje
        builder.show();
    }

    /**
     * Attaches click listeners; permission checks happen at tap time, not here.
     */
    public void botones() {
        Button btnBuscar = findViewById(R.id.btnBuscar);
        btnBuscar.setOnClickListener(view -> {
            // Querying needs `permisos[0]`, the same flag `informacionActual` checks for the
            // initial load.
            if(permisos[0] == 1){
                consultarRegistros();
            } else {
                Util.alert(this, "Error", "No tiene permisos para consultar registros");
            }
        });

        Button btnNuevo = (Button) findViewById(R.id.btnNuevo);
        btnNuevo.setOnClickListener(view -> {
            // `FLAG_ACTIVITY_CLEAR_TOP` brings an existing `ProgramacionOrdenes` instance to the
            // front instead of stacking a new one, if it is already in the task.
            if(permisos[1] == 1){
                Intent objIntent = new Intent();
                Bundle objBundle = new Bundle();
                objIntent.setClass(this, ProgramacionOrdenes.class);
                objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                objIntent.putExtras(objBundle);
                startActivity(objIntent);
            } else {
                Util.alert(this, "Error", "No tiene permisos para crear nuevos registros.");
            }
        });

        Button btnVolver = findViewById(R.id.btnVolver);
        // Closes this screen and returns to the previous one.
        btnVolver.setOnClickListener(view -> finish());

        Button btnPresupuesto = findViewById(R.id.btnPresupuesto);
        btnPresupuesto.setOnClickListener(view -> {
            // Gated by the create flag `permisos[1]`, the same one as the new-order button.
            if(permisos[1] == 1){
                startActivityForResult(new Intent(this, ListSubTipoPresupuesto.class), 15);
                Intent objIntent = new Intent();
                Bundle objBundle = new Bundle();
                objIntent.setClass(this, ListSubTipoPresupuesto.class);
                objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                objIntent.putExtras(objBundle);
                startActivity(objIntent);
            } else {
                Util.alert(this, "Error", "No tiene permisos para crear nuevos registros.");
            }
        });

    }

    /**
     * Shows the budget-report button only when `PresupuestoLabores` has rows for the current
     * `month` (two-digit text) and `anio`; these must already be set by `iniciarComponentes`.
     */
    public void consultarPresupuesto() {
        // `month` is quoted because it is compared as text such as "03", while `anio` is compared
        // as a number.
        int cantPresupuesto = Util.obtenerCantRegistrosTabla(this, "PresupuestoLabores", "mes = '" + this.month + "' and anio = " +  this.anio);
        final Button btnPresupuesto = findViewById(R.id.btnPresupuestoR);
        if (cantPresupuesto > 0) {
            btnPresupuesto.setOnClickListener(view -> {
                Intent objIntent = new Intent();
                Bundle objBundle = new Bundle();
                // `fecha` is passed as it is when the button is tapped.
                objBundle.putString("fecha", fecha);
                objBundle.putString("mes", month);
                objBundle.putInt("anio", anio);
                objIntent.setClass(this, ListPresupuesto.class);
                objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                objIntent.putExtras(objBundle);
                startActivity(objIntent);
            });
            // Visibility is decided once per call; the count is not re-checked until
            // `consultarPresupuesto` runs again.
            btnPresupuesto.setVisibility(View.VISIBLE);
        } else {
            btnPresupuesto.setVisibility(View.GONE);
        }
    }

    private String fecha;

    /**
     * Runs the full filtered query on the date boxes and chosen filters, clears all table rows
     * except the header, and adds one row per result. It also enables the PDF button when there
     * are results.
     */
    public void consultarRegistros() {
        // These are the main screen's filter boxes; their text only decides whether the stored ids
        // are applied.
        AutoCompleteTextView labor = (AutoCompleteTextView) findViewById(R.id.acLabores);
        AutoCompleteTextView lote = (AutoCompleteTextView) findViewById(R.id.acLotes);

        // Re-read on each call; `idTrab[0]` is the worker id used in the supervisor filter.
        int[] idTrab = Util.recuperarDatosUsuario(this);

        // Selects 25 columns, indices 0 to 24, read by position below; the 25 passed to
        // `ejecutarSQL` equals that count. Dates are compared as text, which orders correctly for
        // zero-padded `yyyy-MM-dd` values such as those `iniciarComponentes` writes.
        String sql = "SELECT O.fecha, O._id as id, O.idTabla as oreId, L.labNombre, " +
                "L._id AS labId, LT.idTabla as lotId, LT.lotcodigo, LT.lotNumeroPalmas, LT.lotHectarea, LT.tipocultivo, T._id AS supId,\n" +
                "T.traNombre AS supervisor, O.oreaprobada, O.oreCerrada, O.sync, O.estId, O.fechaUpdate, \n" +
                "O.fechaInicial, O.fechaFinal, O.oreCantidadAcumulada, O.oreCantidadProgramada, O.empId, L.labCodigo, UL.uniSigla AS unidadLabor, O.observacion \n" +
                " FROM OrdenAgronomia O \n" +
                " LEFT JOIN Lotes LT ON O.lotId = LT.idTabla\n" +
                " LEFT JOIN Labores L ON O.labId = L._id\n" +
                " LEFT JOIN Trabajadores T ON O.supId = T._id\n" +
                " LEFT JOIN UnidadMedida UL ON L.uniId = UL._id\n" +
                " WHERE (O.fechaInicial >= '" + tfFecha.getText().toString() + "' AND O.fechaFinal  <= '" + tfFecha2.getText().toString() + "') \n AND (O.estId = 1) ";

        // A null array is treated like a missing flag, so the user is limited to orders where
        // `supId` is their own id.
        if(allSupervisores != null){
            if (allSupervisores[0] != 1) {
                sql += " AND (O.supId=" + idTrab[0] + ") ";
            }
        }else{
            sql += " AND (O.supId=" + idTrab[0] + ") ";
        }

        // Si se seleccionó un lote se hace el filtro
        if (!lotId.equals("") && !lotId.equals("0") && !lotId.equals("0")) {
            // The lot id is applied only while the lot box still has text, so clearing the box
            // turns the filter off even though `lotId` keeps its last value.
            if (!lote.getText().toString().equals("")) {
                sql += " AND (LT.idTabla = " + lotId + ") ";
            }
        }
        // Same rule for labor: a stored id with an empty text box adds no condition.
        if (!labId.equals("0") && !labId.equals("")) {
            if (!labor.getText().toString().equals("")) {
                sql += " AND (L._id = " + labId + ") ";
            }
        }

        // Ordering by `idTabla` gives rows in ascending order-number order.
        sql += " ORDER BY O.idTabla ASC";
        // Rows are expected as `String[]`, cast below when iterating.
        ArrayList result = Util.ejecutarSQL(this, sql, 25);
        Log.i("SQL reportes: " + result.size(), sql);

        // Old rows are removed from the last one backwards until only the header at index 0
        // remains.
        ordenesAgronomia = new ArrayList<>();
        // Se eliminan las filas de la tabla, dejando el encabezado
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        // An empty result disables the PDF button, so the export dialog cannot be opened for an
        // empty list.
        if (result.size() > 0) {
            btnPdf.setEnabled(true);
            // Se recorre por fila
            ArrayList<HashMap<String, String>> arrlist = new ArrayList<HashMap<String, String>>();
            for (String[] row : (ArrayList<String[]>) result) {

                String aprobada = "";
                String estado = "Abierta";
                String sync = "";

                // `oreaprobada` 0 maps to "No"; any other value maps to "Si". `agregarFilaTabla`
                // reads these labels to choose the long-press behavior.
                if (row[12].equals("0")) {
                    aprobada = "No";
                }else{
                    aprobada = "Si";
                }

                // `oreCerrada` 0 is "Abierta"; anything else is "Cerrada".
                if (row[13].equals("0")) {
                    estado = "Abierta";
                }else{
                    estado = "Cerrada";
                }

                // `sync` 0 is "No" and 3 is "Error"; every other value, including 1, is "Si".
                if (row[14].equals("0")) {
                    sync = "No";
                } else if(row[14].equals("3")) {
                    sync = "Error";
                }else{
                    sync = "Si";
                }

                // Column 20 is `oreCantidadProgramada` and 19 is `oreCantidadAcumulada`, both
                // parsed through `Util.esDecimal`.
                Double cantProgramada = Util.esDecimal(row[20]);
                Double cantAcumulada = Util.esDecimal(row[19]);

                // A zero `estId` overrides the open/closed label with "Eliminada".
                if (row[15].equals("0")) {
                    estado = "Eliminada";
                }

                // Se pasan los datos a un hashmap para poder agregarlo a la tabla
                HashMap<String, String> registro = new HashMap<>();
                // `id` is the local `_id` used in the UPDATE's WHERE clause; `oreId` is `idTabla`,
                // shown as the order number and used as the row view id.
                registro.put("id", row[1]);
                registro.put("oreId", row[2]);
                registro.put("lotId", row[5]);
                registro.put("labId", row[4]);
                registro.put("labNombre", row[3]);
                registro.put("labCodigo", row[22]);
                registro.put("lotCodigo", row[6]);
                registro.put("lotPalmas", row[7]);
                registro.put("lotHa", row[8]);
                // Concatenating a `Double` gives text such as "10.0", which is what the edit
                // dialog shows and `actualizarRegistro` parses back.
                registro.put("cantidad", "" + cantProgramada);
                registro.put("unidadLabor", row[23]);
                registro.put("aprobada", aprobada);
                registro.put("estado", estado);
                // Remaining quantity is programmed minus accumulated; 10.0 and 4.5 give "5.5", and
                // over-delivery gives a negative value.
                registro.put("cantFaltante", ""+ (cantProgramada - cantAcumulada) );
                registro.put("cantidadAcumulada", ""+ cantAcumulada );
                registro.put("sync", sync);
                registro.put("observacion", row[24]);
                registro.put("fechaIni", row[17]);
                registro.put("fechaFin", row[18]);
                arrlist.add(registro);
                // Rows are drawn while iterating, so they appear in query order.
                agregarFilaTabla(registro);
            }
        } else {
            // With no results, the table is left with only its header.
            btnPdf.setEnabled(false);
            ordenesAgronomia = null;
        }
    }

    /**
     * Same query, mapping and table refill as `consultarRegistros`, used for the first load; the
     * difference is the 500-row cap added to the ORDER BY.
     */
    public void consultarRegistrosIniciales() {
        AutoCompleteTextView labor = (AutoCompleteTextView) findViewById(R.id.acLabores);
        AutoCompleteTextView lote = (AutoCompleteTextView) findViewById(R.id.acLotes);

        int[] idTrab = Util.recuperarDatosUsuario(this);

        String sql = "SELECT O.fecha, O._id as id, O.idTabla as oreId, L.labNombre, " +
                "L._id AS labId, LT.idTabla as lotId, LT.lotcodigo, LT.lotNumeroPalmas, LT.lotHectarea, LT.tipocultivo, T._id AS supId,\n" +
                "T.traNombre AS supervisor, O.oreaprobada, O.oreCerrada, O.sync, O.estId, O.fechaUpdate, \n" +
                "O.fechaInicial, O.fechaFinal, O.oreCantidadAcumulada, O.oreCantidadProgramada, O.empId, L.labCodigo, UL.uniSigla AS unidadLabor, O.observacion \n" +
                " FROM OrdenAgronomia O \n" +
                " LEFT JOIN Lotes LT ON O.lotId = LT.idTabla\n" +
                " LEFT JOIN Labores L ON O.labId = L._id\n" +
                " LEFT JOIN Trabajadores T ON O.supId = T._id\n" +
                " LEFT JOIN UnidadMedida UL ON L.uniId = UL._id\n" +
                " WHERE (O.fechaInicial >= '" + tfFecha.getText().toString() + "' AND O.fechaFinal  <= '" + tfFecha2.getText().toString() + "') \n AND (O.estId = 1) ";

        if(allSupervisores != null){
            if (allSupervisores[0] != 1) {
                sql += " AND (O.supId=" + idTrab[0] + ") ";
            }
        }else{
            sql += " AND (O.supId=" + idTrab[0] + ") ";
        }

        // Si se seleccionó un lote se hace el filtro
        if (!lotId.equals("") && !lotId.equals("0") && !lotId.equals("0")) {
            if (!lote.getText().toString().equals("")) {
                sql += " AND (LT.idTabla = " + lotId + ") ";
            }
        }
        if (!labId.equals("0") && !labId.equals("")) {
            if (!labor.getText().toString().equals("")) {
                sql += " AND (L._id = " + labId + ") ";
            }
        }

        // The cap keeps the initial table to at most 500 rows; the search button and the PDF
        // export run without it.
        sql += " ORDER BY O.idTabla ASC LIMIT 500";

        ArrayList result = Util.ejecutarSQL(this, sql, 25);
        Log.i("SQL reportes: " + result.size(), sql);

        ordenesAgronomia = new ArrayList<>();
        // Se eliminan las filas de la tabla, dejando el encabezado
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        if (result.size() > 0) {
            // Se activa el boton de exportar a pdf
            btnPdf.setEnabled(true);
            // Se recorre por fila
            ArrayList<HashMap<String, String>> arrlist = new ArrayList<HashMap<String, String>>();
            for (String[] row : (ArrayList<String[]>) result) {

                String aprobada = "";
                String estado = "Abierta";
                String sync = "";

                if (row[12].equals("0")) {
                    aprobada = "No";
                }else{
                    aprobada = "Si";
                }

                if (row[13].equals("0")) {
                    estado = "Abierta";
                }else{
                    estado = "Cerrada";
                }

                if (row[14].equals("0")) {
                    sync = "No";
                } else if(row[14].equals("3")) {
                    sync = "Error";
                }else{
                    sync = "Si";
                }

                Double cantProgramada = Util.esDecimal(row[20]);
                Double cantAcumulada = Util.esDecimal(row[19]);

                if (row[15].equals("0")) {
                    estado = "Eliminada";
                }

                // Se pasan los datos a un hashmap para poder agregarlo a la tabla
                HashMap<String, String> registro = new HashMap<>();
                registro.put("id", row[1]);
                registro.put("oreId", row[2]);
                registro.put("lotId", row[5]);
                registro.put("labId", row[4]);
                registro.put("labNombre", row[3]);
                registro.put("labCodigo", row[22]);
                registro.put("lotCodigo", row[6]);
                registro.put("lotPalmas", row[7]);
                registro.put("lotHa", row[8]);
                registro.put("cantidad", "" + cantProgramada);
                registro.put("unidadLabor", row[23]);
                registro.put("aprobada", aprobada);
                registro.put("estado", estado);
                registro.put("cantFaltante", ""+ (cantProgramada - cantAcumulada) );
                registro.put("cantidadAcumulada", ""+ cantAcumulada );
                registro.put("sync", sync);
                registro.put("observacion", row[24]);
                registro.put("fechaIni", row[17]);
                registro.put("fechaFin", row[18]);
                arrlist.add(registro);
                agregarFilaTabla(registro);
            }
        } else {
            btnPdf.setEnabled(false);
            ordenesAgronomia = null;
        }
    }

    /**
     * Builds the same filtered query as the list methods without the row cap and returns the raw
     * rows for the PDF. The supervisor rule is written inline: the condition is dropped only when
     * `allSupervisores` is non-null and its first flag is 1.
     */
    public ArrayList<String[]> consultarRegistrosPdf() {
        AutoCompleteTextView labor = (AutoCompleteTextView) findViewById(R.id.acLabores);
        AutoCompleteTextView lote = (AutoCompleteTextView) findViewById(R.id.acLotes);

        int[] idTrab = Util.recuperarDatosUsuario(this);

        // Column order must stay identical to the list queries, because `crearPdfForm` reads the
        // rows by the same indices.
        String sql = "SELECT O.fecha, O._id as id, O.idTabla as oreId, L.labNombre, " +
                "L._id AS labId, LT.idTabla as lotId, LT.lotcodigo, LT.lotNumeroPalmas, LT.lotHectarea, LT.tipocultivo, T._id AS supId,\n" +
                "T.traNombre AS supervisor, O.oreaprobada, O.oreCerrada, O.sync, O.estId, O.fechaUpdate, \n" +
                "O.fechaInicial, O.fechaFinal, O.oreCantidadAcumulada, O.oreCantidadProgramada, O.empId, L.labCodigo, UL.uniSigla AS unidadLabor, O.observacion \n" +
                " FROM OrdenAgronomia O \n" +
                " LEFT JOIN Lotes LT ON O.lotId = LT.idTabla\n" +
                " LEFT JOIN Labores L ON O.labId = L._id\n" +
                " LEFT JOIN Trabajadores T ON O.supId = T._id\n" +
                " LEFT JOIN UnidadMedida UL ON L.uniId = UL._id\n" +
                " WHERE (O.fechaInicial >= '" + tfFecha.getText().toString() + "' AND O.fechaFinal  <= '" + tfFecha2.getText().toString() + "') \n" +
                ((allSupervisores != null && allSupervisores[0] == 1) ? "" : " AND (O.supId=" + idTrab[0] + ")\n") +
                " AND (O.estId = 1)";

        // Si se seleccionó un lote se hace el filtro
        if (!lotId.equals("") && !lotId.equals("0") && !lotId.equals("0")) {
            // Same rule as the list: a stored lot id is used only while the lot box has text.
            if (!lote.getText().toString().equals("")) {
                sql += " AND (LT.idTabla = " + lotId + ")";
            }
        }
        if (!labId.equals("0") && !labId.equals("")) {
            if (!labor.getText().toString().equals("")) {
                sql += " AND (L._id = " + labId + ")";
            }
        }

        // No LIMIT, so every matching row goes into the PDF.
        sql += " ORDER BY O.idTabla ASC ";
        ArrayList result = Util.ejecutarSQL(this, sql, 25);

        // The raw list is returned untyped and assigned to `ArrayList<String[]>` by the caller.
        return result;
    }


    /**
     * Re-queries, maps each row into the same keys and labels the table uses, and hands the maps
     * to `pdfCreate.crearPDF`. With zero rows it returns without creating anything.
     * `FileNotFoundException` from the PDF writer is passed on to the dialog handler that shows
     * the toast.
     */
    public void crearPdfForm() throws FileNotFoundException {

        // Thirteen headers that line up one-to-one with `camposCond1` below; header i titles the
        // value stored under key i.
        String[] camposGond = {
                "ORDEN", "COD. LOTE", "COD. LABOR", "LABOR", "UNIDAD", "CANTIDAD PROGRAMADA", "CANTIDAD ACOMULADA", "CANTIDAD FALTANTE", "FECHA INI", "FECHA FIN", "ESTADO ORDEN", "APROBADA", "SYNC"
        };

        // Rows come from the uncapped query, not from the table on screen.
        ArrayList<String[]> result = this.consultarRegistrosPdf();

        ArrayList<HashMap<String, String>> arrlist = null;
        String fechaActual = Util.fechaActual();

        // `findTrabajadorPorId` returns an array whose element 1 is used as the author name in the
        // PDF line.
        String creador = "CREADO POR " + Util.findTrabajadorPorId(idTrabajador[0]+"", this)[1] + ", DIA Y HORA " + fechaActual;

        // When the query is empty, `arrlist` stays null and `crearPDF` is never called.
        if (result.size() > 0) {

            // Se recorre por fila
            arrlist = new ArrayList<HashMap<String, String>>();
            for (String[] row : result) {
                String aprobada = "";
                String estado = "Abierta";
                String sync = "";

                if (row[12].equals("0")) {
                    aprobada = "No";
                }else{
                    aprobada = "Si";
                }

                if (row[13].equals("0")) {
                    estado = "Abierta";
                }else{
                    estado = "Cerrada";
                }

                if (row[14].equals("0")) {
                    sync = "No";
                } else if(row[14].equals("3")) {
                    sync = "Error";
                }else{
                    sync = "Si";
                }

                Double cantProgramada = Util.esDecimal(row[20]);
                Double cantAcumulada = Util.esDecimal(row[19]);

                if (row[15].equals("0")) {
                    estado = "Eliminada";
                }

                HashMap<String, String> registro = new HashMap<>();
                registro.put("id", row[1]);
                registro.put("oreId", row[2]);
                registro.put("lotId", row[5]);
                registro.put("labId", row[4]);
                registro.put("labNombre", row[3]);
                registro.put("labCodigo", row[22]);
                registro.put("lotCodigo", row[6]);
                registro.put("lotPalmas", row[7]);
                registro.put("lotHa", row[8]);
                registro.put("cantidad", "" + cantProgramada);
                registro.put("unidadLabor", row[23]);
                registro.put("aprobada", aprobada);
                registro.put("estado", estado);
                registro.put("cantFaltante", ""+ (cantProgramada - cantAcumulada) );
                registro.put("cantidadAcumulada", ""+ cantAcumulada );
                registro.put("sync", sync);
                registro.put("observacion", row[24]);
                registro.put("fechaIni", row[17]);
                registro.put("fechaFin", row[18]);
                arrlist.add(registro);

            }
            // Same keys, in the same order, as `campos` in `agregarFilaTabla`, so the PDF columns
            // match the table columns.
            String[] camposCond1 = {
                    "oreId", "lotCodigo", "labCodigo", "labNombre", "unidadLabor", "cantidad", "cantidadAcumulada", "cantFaltante", "fechaIni", "fechaFin", "estado", "aprobada", "sync"
            };
            // The second and third arguments are fixed text values passed to `crearPDF`; the
            // fourth is the document title and the fifth is the author line built above.
            pdfCreate.crearPDF(this, "PDF_SIGAIND", "ORDENES_AGRONOMIA", "PROGRAMACION ORDENES DE AGRONOMIA", creador, arrlist, camposCond1, camposGond);
        }

    }


    /**
     * First load after `onCreate`: it refreshes the budget button, then fills the table only if
     * the user may query.
     */
    public void informacionActual() {
        consultarPresupuesto();
        // Without the query flag, the table keeps just its header and the PDF button keeps its
        // layout state.
        if(permisos[0] == 1){
            consultarRegistrosIniciales(); // Trae como máximo 500 registros
        }
    }

    /**
     * Sets the date boxes to the first and last day of the current month, saves `month` and `anio`
     * for the budget lookup, and wires the lot and labor autocompletes to the filter fields. It
     * must run before any query, since the queries read `tfFecha` and `tfFecha2`.
     */
    public void iniciarComponentes() {
        String mesPdf = "";
        // Zero-pads the month so text comparison works; 3 becomes "03", and 11 stays "11".
        if(mes<10){
            mesPdf = "0"+mes;
        }else{
            mesPdf = ""+ mes;
        }
        this.month = mesPdf; this.anio = anioActual; // read by consultarPresupuesto

        String fechaInicio = "";
        String fechaFin = "";

        // The range start is always day "01" of `mesPdf` in `anioActual`.
        fechaInicio = anioActual +"-"+ mesPdf +"-01";

        Calendar calendar1 = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // `calendar1` is the current month; setting `MONTH` to its own value leaves the date
        // unchanged.
        int month = calendar1.get(Calendar.MONTH);
        calendar1.set(Calendar.MONTH, month);
        System.out.println("Fecha del del siguiente mes:" + simpleDateFormat.format(calendar1.getTime()));
        // The last day of the month, for example 30 for a 30-day month or 29 for February in a
        // leap year.
        int totalDays = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
        System.out.println("Último día del mes " + totalDays);

        // The range end joins the same year and month with that last day, so the default range
        // covers the whole month.
        fechaFin = anioActual +"-"+ mesPdf +"-"+String.valueOf(calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));

        // Tapping a date box opens the picker from `Util.obtenerFecha`, which writes into that
        // box; the queries read whatever text is there.
        tfFecha = (EditText) findViewById(R.id.etFecha);
        tfFecha.setText(fechaInicio);
        tfFecha.setOnClickListener(view2 -> Util.obtenerFecha(tfFecha, this));

        tfFecha2 = (EditText) findViewById(R.id.etFecha2);
        tfFecha2.setText(fechaFin);
        tfFecha2.setOnClickListener(view2 -> Util.obtenerFecha(tfFecha2, this));

        final AutoCompleteTextView labor = (AutoCompleteTextView) findViewById(R.id.acLabores);
        final AutoCompleteTextView lote = (AutoCompleteTextView) findViewById(R.id.acLotes);

        // The lot autocomplete is keyed on `Lotes.idTabla`, which is also the column the lot
        // filter compares with `LT.idTabla`.
        Util.autocomp(lote, "Lotes", "idTabla", "lotCodigo", this);
        lote.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // Obtenemos el cursor a partir del id seleccionado
                Cursor item = (Cursor) av.getItemAtPosition(position);
                // Only a dropdown pick sets `lotId`; typed text that is not picked leaves the
                // previous id.
                lotId = item.getString(item.getColumnIndexOrThrow(BaseColumns._ID));
            }
        });

        // The labor autocomplete is keyed on `Labores._id`, matching the `L._id` filter in the
        // queries.
        Util.autocompTrabajador(labor, "Labores", "_id", "labCodigo", getApplicationContext(), "labNombre");
        labor.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // Obtenemos el cursor a partir del id seleccionado
                Cursor item = (Cursor) av.getItemAtPosition(position);
                // Stays set until another pick; the queries ignore it when the labor box is empty.
                labId = item.getString(item.getColumnIndexOrThrow(BaseColumns._ID));
            }
        });
    }

    /**
     * Checks whether a requested quantity of a labor fits the capacity that
     * `Util.cantProgramarLabor` derives from a lot's data. Labors whose `tcoId` is 1 or less, or
     * labors not found (type 0), always pass.
     */
    public boolean validarCantidad(String laborSeleccionada, String lote, double cantLabor) {
        // Initialises the shared database manager with a new helper, then opens the database
        // through it; it is closed again at the end.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        DecimalFormat decimales = new DecimalFormat("0.00");

        // The labor id is concatenated into the SQL, so it must be a numeric id.
        String sql = "SELECT tcoId FROM Labores WHERE _id=" + laborSeleccionada;
        Log.v("Seguimiento", sql);
        Cursor cursor = db.rawQuery(sql, null);

        int tipoLabor = 0;
        // With more than one row, the last row's `tcoId` wins; with none, `tipoLabor` stays 0.
        if (cursor.moveToFirst()) {
            do {
                tipoLabor = cursor.getInt(0);
            } while (cursor.moveToNext());
        }

        boolean validado = false;

        // Only types above 1 are measured against lot data; lower types skip the lot query.
        if (tipoLabor > 1) {
            float cantidad = 0;
            // Columns are read by index: 0 palm count, 1 hectares, 2 drainage, 3 initial palms, 4
            // total hectares.
            sql = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal FROM Lotes WHERE idTabla=" + lote;
            Log.v("Seguimiento", sql);
            cursor.close();
            cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {
                    // Arguments go in the order type, palms, hectares, initial palms, total
                    // hectares, drainage, so indices 3 and 4 come before 2; with several lot rows,
                    // the last one decides.
                    cantidad = Util.parseFloat(Util.cantProgramarLabor(tipoLabor,
                            cursor.getInt(0) + "", cursor.getDouble(1) + "", cursor.getInt(3) + "", cursor.getDouble(4) + "",
                            cursor.getDouble(2) + ""), this);
                } while (cursor.moveToNext());
            }

            // Passes when capacity covers the request; with capacity 120, a request of 100 passes
            // and one of 150 fails. A lot with no row leaves capacity at 0.
            if (cantidad >= Util.parseFloat(cantLabor + "", this)) {
                validado = true;
            }
        } else {
            // Non-measured labor types are accepted without looking at the lot.
            validado = true;
        }
        // The database is closed through the manager before the cursor.
        BBDD.DatabaseManager.getInstance().closeDatabase(); // closing database
        cursor.close();
        return validado;
    }

}
