/*
 * Records sanitary control visits on single palms, each identified by lot, line and palm, into the
 * local SQLite table tt_controlessanitario together with the products applied, and lists today's
 * records for the chosen lot on a second tab. onCreate wires the views and spinners, and each
 * spinner selection stores its id in a field that validarPagina checks and insertarRegistro
 * writes. Choosing a control type runs consultarTipoControl, which parses that type's product list
 * into productosControl and hands the same list to the recycler adapter; insertarRegistro later
 * reads an "aplica" key on those same JSON objects. A single query in onCreate for active
 * control-state rows sets permitirEstadoCSanitario. That flag decides which state spinner is
 * shown, how many columns the table has and whether ctrolEstId is saved.
 */
package siam.sigaind.com.siiam.Censos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ProductosControlAdapterRecycler;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;

public class ControlSanitario extends AppCompatActivity {
    /**
     * Holds this activity; agregarCabecera builds its header views with it.
     */
    private Activity actividad;
    /**
     * Receives only the header rows that agregarCabecera adds, not the data rows drawn by
     * agregarFilaTabla.
     */
    private ArrayList<TableRow> filas;
    /**
     * COLUMNAS is set to the header length and FILAS is incremented once per header built.
     */
    private int COLUMNAS, FILAS;
    /**
     * Filled by Util.recuperarDatosUsuario. Index 0 is written as both traId and usuario, index 1
     * as empId and in the company filter, and index 2 is passed to the module permission check.
     */
    private int[] idTrabajador;
    private Context context = this;
    /**
     * "0" means no lot chosen: validarPagina and verMapaPosicionamiento both test for it, and only
     * picking an autocomplete suggestion replaces it.
     */
    private String nombreLote, idLote = "0";
    private TableLayout tabla;
    private Spinner spinnerLote;
    private Spinner spinnerEnfermedad;
    private Spinner spinnerEstado;
    private Spinner spinnerTipoControl;
    private Spinner spinnerControlEstado;
    /**
     * Ids arrive as strings read from spinner cursors. validarPagina runs Integer.parseInt on all
     * of them except idControlEstado, so they must hold integers.
     */
    private String idEnfermedad, idEstado, idTipoControlSanitario, idControlEstado;
    /**
     * Both validators and insertarRegistro re-read these from the text fields before using them,
     * so their values always match the last form read.
     */
    private String linea = "0", palma = "0";
    private EditText tfLinea, tfPalma, tfObservaciones;
    ArrayList<String> controlesRealizados;
    /**
     * Reset to true at the start of each guardarRegistro call.
     */
    private boolean permitirGuardar = true;
    /**
     * True when the company has at least one active row in tm_controles_sanitarios_estados. It
     * then enables the control-state spinner, the extra Estado column and the ctrolEstId value.
     */
    private boolean permitirEstadoCSanitario = false;
    /**
     * Set together with permitirEstadoCSanitario. When true, validarPagina skips the disease-state
     * check, because that spinner's layout is hidden.
     */
    private boolean solicitarEstadoEnfermedad = false;
    private LinearLayout layoutEstadoControlSanitario;
    private LinearLayout layoutEstadoEnfermedad;

    private TextView txtEstadoControlSani;
    private LinearLayout layoutProductos;
    /**
     * One JSONObject per product of the selected control type, with keys idProducto,
     * nombreProducto, dosis, idUnidad and nombreUnidad. The same list instance is given to the
     * adapter and read back by insertarRegistro.
     */
    private ArrayList<JSONObject> productosControl;
    /**
     * Holds the columns of the selected TipoControlesSanitario row, keyed by name, or stays empty
     * when no row matched.
     */
    private JSONObject tipoControl;
    private RecyclerView recyclerProductos;
    private ProductosControlAdapterRecycler pcad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_sanitario);
        actividad = this;
        COLUMNAS = 0;
        FILAS = 0;
        filas = new ArrayList<TableRow>();


        // Builds the Control and Registros tabs; moving to Registros reloads the table through
        // actualizarInforme.
        crearTabs();

        tabla = (TableLayout) findViewById(R.id.lyTablaCSanitario);


        // Must be loaded before the states query below, which filters on idTrabajador[1], and
        // before exigirReporteEnLote, which uses idTrabajador[2].
        idTrabajador = Util.recuperarDatosUsuario(this);
        RecyclerView.LayoutManager lManager = new LinearLayoutManager(ControlSanitario.this);
        recyclerProductos = findViewById(R.id.recyclerProductosControl);
        recyclerProductos.setLayoutManager(lManager);
        //VIEWS
        tfLinea = (EditText) findViewById(R.id.txtControlLinea);
        tfPalma = (EditText) findViewById(R.id.txtControlPalma);
        tfObservaciones = (EditText) findViewById(R.id.txtControlObservaciones);
        txtEstadoControlSani = (TextView) findViewById(R.id.txtEstadoControlSani);
        spinnerEnfermedad = (Spinner) findViewById(R.id.spinnerENfermedadControl);
        spinnerEstado = (Spinner) findViewById(R.id.spinnerEstadoControl);
        spinnerTipoControl = (Spinner) findViewById(R.id.spinnerTipoControl);
        spinnerControlEstado = (Spinner) findViewById(R.id.spinnerControlEstadoControl);
        layoutEstadoControlSanitario = findViewById(R.id.layoutEstadocontrolsanitario);
        layoutEstadoEnfermedad = findViewById(R.id.layoutEstadoenfermedad);
        layoutProductos = findViewById(R.id.layoutProductosControlSanitario);
        // The products panel stays hidden until cargarProductos finds at least one product for the
        // chosen control type.
        layoutProductos.setVisibility(View.GONE);
        ActionBar supportActionBar = getSupportActionBar();
        // Fails immediately if the activity's theme provides no action bar, rather than failing
        // inside Util.actionBar.
        Objects.requireNonNull(supportActionBar);
        Util.actionBar(supportActionBar, "Control Sanitario", false);

        //VERIFICAR LA EXISTENCIA DE ESTADOS DE CONTROL SANITARIO
        String qEstadosControlSanitario = "SELECT _id,idTabla,nombre,descripcion,ctrolId,estId,empId   FROM " + " tm_controles_sanitarios_estados ";
        // Only rows for the user's company at index 1 and with estId 1 count. The 7 passed below
        // equals the number of selected columns.
        qEstadosControlSanitario += " WHERE empId = '" + idTrabajador[1] + "' ";
        qEstadosControlSanitario += " AND (estId = 1) ";
        Log.i("Seguimiento", "CONSULTA ESTADOS: " + qEstadosControlSanitario);
        ArrayList<String[]> estadosCS = Util.ejecutarSQL(ControlSanitario.this, qEstadosControlSanitario, 7);
        //Se deben mostrar o se ocultan
        if (estadosCS.size() > 0) {
            //LOS ESTADOS DE CONTROL SANITARIO DEBEN MOSTRARSE
            layoutEstadoControlSanitario.setVisibility(View.VISIBLE);
            permitirEstadoCSanitario = true;
            //LOS ESTADOS DE ENFERMEDAD DEBEN OCULTARSE
            txtEstadoControlSani.setVisibility(View.VISIBLE);
            solicitarEstadoEnfermedad = true;
            layoutEstadoEnfermedad.setVisibility(View.GONE);
        } else {
            //LOS ESTADOS DE CONTROL SANITARIO DEBEN OCULTARSE
            layoutEstadoControlSanitario.setVisibility(View.GONE);
            txtEstadoControlSani.setVisibility(View.GONE);
            //LOS ESTADOS DE ENFERMEDAD DEBEN MOSTRARSE
            layoutEstadoEnfermedad.setVisibility(View.VISIBLE);
        }
        // The header row that actualizarInforme keeps, with the columns of agregarFilaTabla.
        agregarCabecera(permitirEstadoCSanitario
                ? new String[]{"Fecha", "Lote", "Línea", "Palma", "Control", "Estado", "Enfermedad", "Observaciones", "Sincronizado"}
                : new String[]{"Fecha", "Lote", "Línea", "Palma", "Control", "Enfermedad", "Observaciones", "Sincronizado"}, tabla);

        //AUTOCOMPLETE LOTES
        final AutoCompleteTextView actxtLotes = (AutoCompleteTextView) findViewById(R.id.actxtControlLotes);
        Util.autocomp(actxtLotes, "Lotes", "idTabla", "lotCodigo", this);

        //ACTION
        actxtLotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                Cursor cursor = (Cursor) l.getItemAtPosition(position);

                // The _id and nombre columns come from the cursor that Util.autocomp binds to the
                // field. Typing a lot without picking a suggestion leaves idLote unchanged.
                idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                nombreLote = cursor.getString(cursor.getColumnIndexOrThrow("nombre"));
            }
        });

        //RELLENAR SPINNERS
        Util.rellenarSpinnerInicioVacioConNombre(spinnerEnfermedad, "Enfermedades", "_id", "enfNombre", this, null, "null", null, "Seleccionar:");
        //Generamos el evento on selecte de spinner enfermdades
        spinnerEnfermedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                idEnfermedad = cursor.getString(0);
                Log.e("Id Enfermedad", idEnfermedad);
                //Rellenaremos el spinner de estados
                Util.rellenarSpinnerInicioVacioConNombre(spinnerEstado, "EstadoEnfermedad", "_id", "eenNombre", context, idEnfermedad, "enfId", null, "Seleccionar:");
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                idEstado = cursor.getString(0);
                Log.e("Id Estado", idEstado);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                // "0" is the value validarPagina rejects as "no state chosen".
                idEstado = "0";
            }
        });
        //TIPO DE CONTROL SANITARIO
        Util.rellenarSpinnerInicioVacioConNombre(spinnerTipoControl, "TipoControlesSanitario", "_id", "nombre", this, null, "null", null, "Seleccionar:");
        spinnerTipoControl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                idTipoControlSanitario = cursor.getString(0);
                Log.e("Id Tipo Control", idTipoControlSanitario);
                //VERIFICAR RELLENAR SPINNER CONTROL ESTADO
                if (permitirEstadoCSanitario) {
                    //VERIFICAR SI HAY ESTADOS
                    Util.rellenarSpinnerInicioVacioConNombre(spinnerControlEstado, "tm_controles_sanitarios_estados", "_id", "nombre", context, idTipoControlSanitario, "ctrolId", null, "Seleccionar:");
                }
                try {
                    // Runs on every type selection, including the placeholder, and rebuilds
                    // productosControl each time. A JSONException is only printed.
                    consultarTipoControl();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                idTipoControlSanitario = "0";
            }
        });

        // This listener is attached only when states are enabled; otherwise idControlEstado is
        // never set and insertarRegistro does not write it.
        if (permitirEstadoCSanitario) {
            //GENERAR EL EVENTO ON SELECTE DE CONTROL ESTADO
            spinnerControlEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                    idControlEstado = cursor.getString(0);
                    Log.e("Id Control Estado", idControlEstado);
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                    idControlEstado = "0";
                }
            });
        }

        // Runs last because it needs idTrabajador, which is loaded earlier in onCreate.
        exigirReporteEnLote();
    }

    public void guardarRegistro(View v) throws JSONException {
        Log.e("Hola", "Guarda");
        // Uses &= rather than && so all three checks run and the blank line and palm fields get
        // their own error even when validarPagina already failed.
        permitirGuardar = true;
        //PRIMERO VALIDAMOS
        boolean continuar = validarPagina();
        continuar &= Util.validateBlank(tfLinea, this);
        continuar &= Util.validateBlank(tfPalma, this);

        //SI CONTINUAMOS
        if (continuar) {
            //VALIDAMOS QUE NO EXISTA UNA ERRADICACION
            boolean continuarXErradicacion = validarPalmaErradicada();
            if (continuarXErradicacion) {
                Util.alert(this, "Error", "No se puede guardar el registro, este tipo de control para erradicar ya se ha realizado para la palma");
            } else {
                //VERIFICAMOS SI EXISTE UN REGISTRO PARA LA MISMA PALMA EN EL DIA
                boolean continuarXRegistroRepetido = validarRegistroRepetido();
                if (continuarXRegistroRepetido) {
                    Util.alert(this, "Error", "Ya se encuentra un registro para la misma palma.");
                } else {
                    // When tracking is on for the worker, the save requires GPS to be on. When
                    // tracking is off, the record is saved regardless of GPS.
                    boolean seguiOn = Util.OnSeguimiento(this, idTrabajador[0]);
                    boolean gpsOn = Util.OnGPS(this);
                    if (seguiOn) {
                        if (gpsOn) {
                            //GUARDAMOS EL REGISTRO
                            insertarRegistro();
                        } else {
                            Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                        }
                    } else {
                        insertarRegistro();
                    }
                }
            }
        }
    }


    public void insertarRegistro() throws JSONException {
        //Recuperar datos básicos
        String fecha = Util.fechaActual();
        // traId and usuId both come from idTrabajador[0]; empId comes from idTrabajador[1].
        String traId = idTrabajador[0] + "";
        String empId = idTrabajador[1] + "";
        String usuId = "" + idTrabajador[0];
        //DATOS DEL FORMULARIO
        String observaciones = tfObservaciones.getText().toString().trim();
        linea = tfLinea.getText().toString().trim();
        palma = tfPalma.getText().toString().trim();
        //CODIGO PARA LA PALMA
        String a11010601 = Util.codCatastralPalma(idLote, linea, palma);

        //CREAR OBJETO EN JSON
        JSONObject rcs = new JSONObject();
        // idTabla 0 and sync 0 mark the row as created locally and not yet sent; actualizarInforme
        // shows sync 0 as "No".
        rcs.put("idTabla", 0);
        rcs.put("fecha", fecha);
        rcs.put("idEnfermedad", idEnfermedad);
        rcs.put("idEstadoEnfermedad", idEstado);
        rcs.put("traId", traId);
        rcs.put("observaciones", observaciones);
        rcs.put("idTipoControl", idTipoControlSanitario);
        // ctrolEstId is put only when states are enabled; otherwise the insert leaves that column
        // to its table default.
        if (permitirEstadoCSanitario) {
            rcs.put("ctrolEstId", idControlEstado);
        }

        rcs.put("lotId", idLote);
        rcs.put("linea", linea);
        rcs.put("palma", palma);
        rcs.put("a11010601", a11010601);
        rcs.put("estId", 1);
        rcs.put("empId", empId);

        rcs.put("fechaCreate", fecha);
        rcs.put("fechaUpdate", fecha);
        rcs.put("usuCreate", usuId);
        rcs.put("usuUpdate", usuId);
        rcs.put("sync", 0);
        rcs.put("erroSync", "");

        String qExitCriterio = Util.CrearCadenaInsert(rcs, "tt_controlessanitario", null);
        //INSERTAR EL CONTROL SANITARIO
        ArrayList<String> q = new ArrayList<>();
        q.add(qExitCriterio);
        // The control row is committed before the product inserts are built, because
        // idControlSanitarioFind must read its generated _id.
        BBDD.commitPoolUpdate(q, this);

        //GUARDAMOS LOS PRODUCTOS ASOCIADOS AL CONTROL SANITARIO
        ArrayList<String> qInsertsProductos = new ArrayList<>();
        // Matches on the palm code and the exact timestamp just saved. If several rows match, the
        // last one the cursor returns wins, and "0" is returned when none match.
        String idControl = idControlSanitarioFind(a11010601, fecha);
        // productosControl must already be built, which happens when consultarTipoControl runs on
        // a type selection.
        for (int i = 0; i < productosControl.size(); i++) {
            if (productosControl.get(i).has("aplica")) {
                // The value is parsed from its string form, so both Boolean true and the text
                // "true" count. Entries without "aplica" or with any other value are not inserted.
                if (Boolean.parseBoolean(productosControl.get(i).get("aplica") + "")) {
                    JSONObject pc = new JSONObject();
                    pc.put("idTabla", 0);
                    pc.put("idProducto", productosControl.get(i).get("idProducto"));
                    pc.put("dosis", productosControl.get(i).get("dosis"));
                    pc.put("idControl", idControl);
                    pc.put("estId", 1);
                    pc.put("empId", empId);

                    pc.put("fechaCreate", fecha);
                    pc.put("fechaUpdate", fecha);
                    pc.put("usuCreate", usuId);
                    pc.put("usuUpdate", usuId);
                    pc.put("sync", 0);
                    pc.put("erroSync", "");

                    qInsertsProductos.add(Util.CrearCadenaInsert(pc, "tt_productoscontroles", null));
                }
            }
        }
        //ejecutar las inserciones de los productos
        BBDD.commitPoolUpdate(qInsertsProductos, this);

        //MENSAJE DE CONFIMACIÓN
        Util.alert(this, "Exito", "Registro guardado con éxito.");
        // The products list is hidden after a save until the next type selection shows it again.
        recyclerProductos.setVisibility(View.GONE);
        //Limpiar la pagina
        tfObservaciones.setText("");
        idTipoControlSanitario = "0";
        idEnfermedad = "0";
        idEstado = "0";
        controlesRealizados = new ArrayList<>();

        spinnerEnfermedad.setSelection(0);
        spinnerEstado.setSelection(0);
        spinnerTipoControl.setSelection(0);
        // Lot and line are left as entered; only the palm field and the selections are cleared.
        tfPalma.setText("");
        if (permitirEstadoCSanitario) {
            spinnerControlEstado.setSelection(0);
        }
    }

    /**
     * Regresa el id de un control sanitario
     */
    public String idControlSanitarioFind(String codigoCatastral, String fecha) {
        // Re-initialises the manager with a new helper on each call, as every lookup method here
        // does, then opens and closes the database around one query.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        //armamos el query sql
        String qIdHistorial = "SELECT _id FROM tt_controlessanitario WHERE a11010601 = ? ";
        qIdHistorial = qIdHistorial + " AND fecha = ? ";//fecha
        System.out.println(qIdHistorial);

        String id = "0";
        if (db != null) {
            db.beginTransaction();
            // Both values are bound to the ? placeholders in order: the palm code, then the
            // timestamp.
            Cursor cursor = db.rawQuery(qIdHistorial, new String[]{codigoCatastral, fecha});
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        DatabaseManager.getInstance().closeDatabase();

        return id;
    }

    public void consultarTipoControl() throws JSONException {
        // Both are reset first, so a type without a row or without products leaves an empty list
        // and cargarProductos hides the panel.
        tipoControl = new JSONObject();
        productosControl = new ArrayList<>();

        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The id is placed directly into the SQL. The placeholder selection finds no matching row,
        // which leaves tipoControl empty.
        String queryTipoControl = "SELECT * FROM TipoControlesSanitario WHERE _id=" + idTipoControlSanitario;
        if (db != null) {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(queryTipoControl, null);
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position: 0 _id, 1 nombre, 2 erradicacion, 3 productos.
                    // This depends on the table's column order because of SELECT *.
                    tipoControl.put("_id", cursor.getInt(0));
                    tipoControl.put("nombre", cursor.getString(1));
                    tipoControl.put("erradicacion", cursor.getString(2));
                    tipoControl.put("productos", cursor.getString(3));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        DatabaseManager.getInstance().closeDatabase();

        System.out.println("Query " + queryTipoControl);

        // Parsing happens only when a row was found and its productos text is not empty. For
        // example, "5-2.5-3;8-1-3" yields two products: id 5, dose 2.5, unit 3, and id 8, dose 1,
        // unit 3.
        if (tipoControl.has("nombre") && !tipoControl.get("productos").equals("")) {
            System.out.println("Productos " + tipoControl.get("productos"));
            // Formato: idProducto-dosis-idUnidad separados por ';'
            String[] productos = ("" + tipoControl.get("productos")).split(";");
            System.out.println("Tam " + productos.length);
            for (String producto : productos) {
                JSONObject productoJsonObject = new JSONObject();
                // Each entry must split on '-' into at least three parts. Indexes 0, 1 and 2 are
                // read without a check.
                String[] strProducto = producto.split("-");
                productoJsonObject.put("idProducto", strProducto[0]);
                // Each product opens the database twice, once for its name and once for its unit
                // name.
                productoJsonObject.put("nombreProducto", consultarProducto(strProducto[0]));
                productoJsonObject.put("dosis", strProducto[1]);
                productoJsonObject.put("idUnidad", strProducto[2]);
                productoJsonObject.put("nombreUnidad", consultarUnidad(strProducto[2]));
                productosControl.add(productoJsonObject);
            }
            System.out.println("LOS DATOS PARA DIBUJAR (PRODUCTOS) SON: " + tipoControl.toString());
            for (int i = 0; i < productosControl.size(); i++)
                System.out.println("#" + i + ": " + productosControl.get(i).toString());

        }
        // Always called, so the panel is hidden again when the new type has no products.
        cargarProductos();


    }


    public void cargarProductos() {
        if (productosControl.isEmpty()) {
            recyclerProductos.setVisibility(View.GONE);
            layoutProductos.setVisibility(View.GONE);
        } else {
            // A new adapter is built on the same list instance that insertarRegistro reads, so
            // flags the adapter sets on these objects reach the save.
            pcad = new ProductosControlAdapterRecycler(ControlSanitario.this, productosControl);
            recyclerProductos.setAdapter(pcad);

            layoutProductos.setVisibility(View.VISIBLE);
            recyclerProductos.setVisibility(View.VISIBLE);
        }
    }


    public String consultarProducto(String idProducto) {
        DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Returns "" when no ProductoQuimico row has this _id; with several matches the last name
        // read wins.
        String queryProductos = "SELECT proNombre FROM ProductoQuimico WHERE _id=" + idProducto;
        String nombre = "";
        Cursor cursor = db.rawQuery(queryProductos, null);
        if (cursor.moveToFirst()) {
            do {
                nombre = cursor.getString(0);

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return nombre;
    }


    public String consultarUnidad(String idUnidad) {
        DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // Returns "" when no UnidadMedida row matches. Unlike consultarProducto, the query runs
        // inside a transaction.
        String queryUnidad = "SELECT uniNombre FROM UnidadMedida WHERE _id=" + idUnidad;
        String nombre = "";
        if (db != null) {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(queryUnidad, null);
            if (cursor.moveToFirst()) {
                do {
                    nombre = cursor.getString(0);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        DatabaseManager.getInstance().closeDatabase();

        return nombre;
    }


    public boolean validarPagina() {
        boolean respuesta = false;
        String mensaje = "";
        boolean valida = true;

        // Checks run in the order lot, disease, disease state and control type, and stop at the
        // first failure. For example, with idLote "0" the alert shows only "Debe seleccionar un
        // lote".
        int valLote = Integer.parseInt(idLote);
        if (valLote == 0) {
            mensaje += "Debe seleccionar un lote\n";
            valida = false;
        }

        if (valida) {
            int valEnfermedad = Integer.parseInt(idEnfermedad);
            if (valEnfermedad == 0) {
                mensaje += "Debe seleccionar una enfermedad\n";
                valida = false;
            }
        }

        // The disease-state check runs only when its layout is visible, which is when the company
        // has no control states. idControlEstado is never checked here.
        if (!solicitarEstadoEnfermedad) {
            if (valida) {
                int valEstado = Integer.parseInt(idEstado);
                if (valEstado == 0) {
                    mensaje += "Debe seleccionar un estado\n";
                    valida = false;
                }
            }
        }

        if (valida) {
            int valTipoControl = Integer.parseInt(idTipoControlSanitario);
            if (valTipoControl == 0) {
                mensaje += "Debe seleccionar un tipo de control sanitario\n";
                valida = false;
            }
        }

        if (valida) {
            respuesta = true;
        } else {
            Util.alert(this, "Error", mensaje);
        }

        return respuesta;
    }

    public boolean validarPalmaErradicada() {
        boolean respuesta = false;

        linea = tfLinea.getText().toString().trim();
        palma = tfPalma.getText().toString().trim();

        // The base query matches active records (estId 1) of the same line, palm and lot, joined
        // to their control type.
        String qHistorialesEstados = " SELECT C._id FROM tt_controlessanitario C ";
        qHistorialesEstados += " LEFT JOIN TipoControlesSanitario AS TC ON C.idTipoControl=TC._id  ";
        qHistorialesEstados = qHistorialesEstados + " WHERE (C.estId = 1) ";
        qHistorialesEstados = qHistorialesEstados + " AND (linea = ?) ";
        qHistorialesEstados = qHistorialesEstados + " AND (palma = ?) ";
        qHistorialesEstados = qHistorialesEstados + " AND (lotId = ?) ";

        //Busar palmas erradicadas
        String qErradicacion = qHistorialesEstados + " AND (TC.erradicacion=1)";
        // The argument order matches the placeholders: linea, palma, then lotId.
        respuesta = existenRegistros(qErradicacion, new String[]{linea, palma, idLote});

        return respuesta;
    }

    public boolean validarRegistroRepetido() {
        boolean respuesta = false;
        // The day comes without a time so it can be widened to the text range from 00:00:00 to
        // 23:59:59. This relies on fecha being stored as "date time" text in the same format.
        String fecha = Util.fechaActualSinHora();
        //SI EXISTE UN REGISTRO PARA LA MISMA PALMA EN EL MISMO DIA
        linea = tfLinea.getText().toString().trim();
        palma = tfPalma.getText().toString().trim();

        String qHistorialesEstados = " SELECT C._id FROM tt_controlessanitario C ";
        qHistorialesEstados += " LEFT JOIN TipoControlesSanitario AS TC ON C.idTipoControl=TC._id  ";
        qHistorialesEstados = qHistorialesEstados + " WHERE (C.estId = 1) ";
        qHistorialesEstados = qHistorialesEstados + " AND (linea = ?) ";
        qHistorialesEstados = qHistorialesEstados + " AND (palma = ?) ";
        qHistorialesEstados = qHistorialesEstados + " AND (lotId = ?) ";
        // Compared as text: with day D, the bounds are "D 00:00:00" and "D 23:59:59", so any
        // timestamp written during D falls between them.
        String qRegistroRepetido = qHistorialesEstados + " AND (C.fecha >= '" + fecha + " 00:00:00' AND  C.fecha <= '" + fecha + " 23:59:59')";
        respuesta = existenRegistros(qRegistroRepetido, new String[]{linea, palma, idLote});

        return respuesta;
    }

    private boolean existenRegistros(String query, String[] args) {
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        boolean existe = false;
        if (db != null) {
            Cursor cursor = db.rawQuery(query, args);
            // moveToFirst is true only when the query returned at least one row, which is enough
            // to answer whether records exist.
            existe = cursor.moveToFirst();
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        return existe;
    }


    //CREAR TABS
    public void crearTabs() {
        Resources res = this.getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);

        // A TabHost looked up by id needs setup() before tabs can be added.
        tabs.setup();


        TabHost.TabSpec spec1 = tabs.newTabSpec("mitab1");
        spec1.setContent(R.id.lytTab1);
        spec1.setIndicator("Control", res.getDrawable(R.drawable.informe));
        tabs.addTab(spec1);

        TabHost.TabSpec spec2 = tabs.newTabSpec("mitab2");
        spec2.setContent(R.id.lytTab2);
        spec2.setIndicator("Registros", res.getDrawable(R.drawable.tab_bbdd));
        tabs.addTab(spec2);

        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Only the Registros tab, tagged mitab2, reloads the table.
                if (tabId == "mitab2") {
                    actualizarInforme();
                }
            }
        });
    }

    public void actualizarInforme() {
        Log.i("Seguimiento", "Iniciamos actualizarInforme.");
        TextView txtNombreAHeader = (TextView) findViewById(R.id.txtcsanitarioLote);
        // Shows whatever nombreLote holds; it is set only when a lot suggestion is picked.
        txtNombreAHeader.setText("Lote: " + nombreLote);
        String diaLocal = Util.fechaActualSinHora();

        //Borrar registros de tabla
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        Log.i("Seguimiento", "Se realizara la consulta.");

        //Dibujar consulta
        String qCensoLocal = "SELECT C._id, C.fecha, E.enfNombre, C.lotId, LT.lotCodigo, C.linea, C.palma ,C.a11010601, Z.zonNombre, ";
        qCensoLocal = qCensoLocal + " TC.nombre AS control, C.sync, C.observaciones, ECS.nombre ";
        qCensoLocal = qCensoLocal + " FROM tt_controlessanitario AS C ";
        qCensoLocal = qCensoLocal + " LEFT JOIN Lotes AS LT ON C.lotId=LT.idTabla  ";
        qCensoLocal = qCensoLocal + " LEFT JOIN Enfermedades AS E ON C.idEnfermedad=E._id  ";
        qCensoLocal = qCensoLocal + " LEFT JOIN TipoControlesSanitario AS TC ON C.idTipoControl=TC._id  ";
        qCensoLocal = qCensoLocal + " LEFT JOIN tm_controles_sanitarios_estados AS ECS ON C.ctrolEstId=ECS._id  ";
        qCensoLocal = qCensoLocal + " LEFT JOIN ZonaPlantacion Z ON Z.idTabla = LT.zonId ";
        qCensoLocal = qCensoLocal + " WHERE (C.estId = 1) ";
        // Limited to the chosen lot, today's date range and active rows, so records soft-deleted
        // by eliminarRegistro drop out on the next refresh.
        qCensoLocal = qCensoLocal + " AND (LT.idTabla = " + idLote + ") ";
        qCensoLocal = qCensoLocal + " AND (C.fecha >= '" + diaLocal + " 00:00:00' AND  C.fecha <= '" + diaLocal + " 23:59:59')";
        qCensoLocal = qCensoLocal + " ORDER BY C.linea, C.palma asc ";

        Log.i("Seguimiento", "CONSULTA EVALUACION CENSO: " + qCensoLocal);
        ArrayList<String[]> registrosLocales = Util.ejecutarSQL(this, qCensoLocal, 13);


        //REGISTROS LOCALES
        List<HashMap<String, String>> listaRegistroLocal = new ArrayList<HashMap<String, String>>();
        if (registrosLocales.size() > 0) {
            for (String[] row : registrosLocales) {
                //ESTADO DE SINCRONIZACION
                String enviado = "No";
                if (row[10].equals("0")) {
                    enviado = "No";
                } else if (row[10].equals("3")) {
                    enviado = "Error";
                } else {
                    enviado = "Si";
                }
                HashMap<String, String> mapRegistroLocal = new HashMap<String, String>();
                mapRegistroLocal.put("id", row[0]);
                mapRegistroLocal.put("fecha", row[1]);
                mapRegistroLocal.put("enfermedad", row[2]);
                mapRegistroLocal.put("lotId", row[3]);
                mapRegistroLocal.put("lotCodigo", row[4]);
                mapRegistroLocal.put("linea", row[5]);
                mapRegistroLocal.put("palma", row[6]);
                mapRegistroLocal.put("zonNombre", row[8]);
                mapRegistroLocal.put("control", row[9]);
                mapRegistroLocal.put("sync", enviado);
                mapRegistroLocal.put("observaciones", row[11]);
                mapRegistroLocal.put("nombreEstado", row[12]);

                listaRegistroLocal.add(mapRegistroLocal);
                agregarFilaTabla(mapRegistroLocal);
            }
        }
        Log.v("Seguimiento", "Terminamos de llenar ");
    }

    /**
     * Para tablas con información en hashMap<String, String> se
     * agrega un registro a la tabla
     *
     * @param map datos del registro
     */
    private void agregarFilaTabla(final HashMap<String, String> map) {
        // These keys must follow the header order in onCreate. A key missing from the map shows as
        // the text null, because String.valueOf receives null.
        String[] campos = new String[]{"fecha", "lotCodigo", "linea", "palma", "control", "enfermedad", "observaciones", "sync"};
        if (permitirEstadoCSanitario) {
            campos = new String[]{"fecha", "lotCodigo", "linea", "palma", "control", "nombreEstado", "enfermedad", "observaciones", "sync"};
        }

        TableRow.LayoutParams rowParams = new TableRow.LayoutParams
                (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

        TableRow row = new TableRow(this);
        row.setLayoutParams(rowParams);
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        /* Creamos un TextView para cada campo y lo añadimos a la fila.*/
        for (String campo : campos) {
            TextView lblCampo = new TextView(this);
            lblCampo.setText(String.valueOf(map.get(campo)));
            lblCampo.setGravity(Gravity.CENTER_HORIZONTAL);
            lblCampo.setTypeface(Typeface.SERIF);
            lblCampo.setTextAppearance(this, R.style.fuenteDrescripción);
            lblCampo.setBackgroundResource(R.drawable.alternate_cell_shape);
            lblCampo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            row.addView(lblCampo, params);
        }

        // The row id is the record's _id. requireNonNull throws if the map has no "id", and
        // parseInt requires it to be an integer.
        row.setId(Integer.parseInt(Objects.requireNonNull(map.get("id"))));
        /* Una pulsación larga sobre la fila permite eliminar el registro. */
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                eliminarRegistro(map);
                // Returning false leaves the long click unconsumed; the confirmation dialog is
                // already shown by then.
                return false;
            }
        });
        tabla.addView(row);
    }

    /**
     * Coloca la cabecera de la tabla
     */
    public void agregarCabecera(String[] cabecera, TableLayout tabla) {
        // Clears the whole table, so the header is always child 0, which actualizarInforme relies
        // on when it removes data rows.
        tabla.removeAllViews();

        TableRow.LayoutParams rowParams = new TableRow.LayoutParams
                (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(actividad);
        row.setLayoutParams(rowParams);
        // COLUMNAS takes the header length, for example 9 when states are enabled and 8 otherwise.
        COLUMNAS = cabecera.length;

        TableRow.LayoutParams params = new TableRow.LayoutParams();

        for (int col = 0; col < cabecera.length; col++) {
            TextView tvCabecera = new TextView(actividad);
            tvCabecera.setText(cabecera[col]);
            tvCabecera.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvCabecera.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tvCabecera.setTypeface(Typeface.SERIF, Typeface.BOLD);
            tvCabecera.setBackgroundResource(R.drawable.alternate_contentheader);
            tvCabecera.setTextColor(Color.WHITE);
            row.addView(tvCabecera, params);
        }

        tabla.addView(row);

        filas.add(row);
        FILAS++;
    }

    private void eliminarRegistro(final HashMap<String, String> map) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Confirmacion");
        alertDialogBuilder
                .setMessage("¿Está seguro de eliminar el registro de la palma " + map.get("palma") + " de la línea " + map.get("linea") + "?")
                .setPositiveButton("Si",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                int trabId = Util.recuperarIdTrabajador(ControlSanitario.this);
                                String fecha = Util.fechaActual();
                                ArrayList<String> queries = new ArrayList<String>();
                                String query;
                                query = "UPDATE tt_controlessanitario SET ";
                                // A soft delete: estId 0 hides the row from every query here, and
                                // sync 0 marks the change as not yet sent. usuUpdate and
                                // fechaUpdate record who changed it and when.
                                query = query + " estId = 0, sync=0, usuUpdate = " + trabId + ", fechaUpdate ='" + fecha + "' ";
                                query = query + "WHERE _id = " + map.get("id");
                                queries.add(query);
                                BBDD.commitPoolUpdate(queries, context);
                                Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                                // Reloads the table so the deleted row disappears at once.
                                actualizarInforme();
                            }
                        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void cancelarCLick(View v) {
        this.finish();
    }

    public void exigirReporteEnLote() {
        EditText linea = (EditText) findViewById(R.id.txtControlLinea);
        EditText palma = (EditText) findViewById(R.id.txtControlPalma);

        // A non-null result for module "130" and idTrabajador[2] disables manual line and palm
        // entry, so those values can then only be filled from the map result in onActivityResult.
        int[] lote_modulo = Util.validaraPermisosUsuarioModulo(this, "130", idTrabajador[2]);

        if (lote_modulo != null) {
            linea.setEnabled(false);
            palma.setEnabled(false);
        } else {
            linea.setEnabled(true);
            palma.setEnabled(true);
        }
    }

    public void verMapaPosicionamiento(View v) {
        Intent i = new Intent(getApplicationContext(), Activity_Mapa.class);

        // The intent is built before the lot check but started only when a lot has been chosen.
        // Request code 500 is the value onActivityResult matches.
        i.putExtra("lotId", idLote);
        i.putExtra("lotNombre", nombreLote);
        i.putExtra("modulo", "ControlSanitario");


        if (idLote.equals("0")) {
            Util.alert(this, "Error", "Debe seleccionar un lote");
        } else {
            startActivityForResult(i, 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500 && resultCode == RESULT_OK) {
            //CAPTURAMOS LA LINEA Y PALMA OBTENIDA
            EditText txtLineaOK = (EditText) findViewById(R.id.txtControlLinea);
            EditText txtPalmaOK = (EditText) findViewById(R.id.txtControlPalma);

            // The map activity must return "linea" and "palma" extras; they are written into the
            // fields even when those fields are disabled.
            txtLineaOK.setText(data.getExtras().get("linea").toString());
            txtPalmaOK.setText(data.getExtras().get("palma").toString());
        }
    }


}
