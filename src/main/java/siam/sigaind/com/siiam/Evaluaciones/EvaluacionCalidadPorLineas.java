/*
 * Records quality-evaluation values for pairs of lines in a lot, for one evaluation read from the
 * intent extras. Setup reads the extras first, then builds the three tabs, then loads the
 * evaluation's criteria and draws one labelled numeric field per criterion, with the criterion's
 * settings packed into the field's tag. Saving checks the header fields and each criterion's
 * mandatory flag and min/max range, then inserts one EvaluacionCalidad row per selected worker for
 * each filled criterion, skipping rows that already exist. The Registros and Totales tabs query
 * the active rows for the lot, date and evaluation, optionally filtered by a worker spinner, and
 * rebuild TableLayouts from them. A long press on a record row opens an edit dialog or a delete
 * dialog, and helper activities return their results through onActivityResult by request code.
 */
package siam.sigaind.com.siiam.Evaluaciones;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;
import androidx.core.content.ContextCompat;

/**
 * Keeps the form state in the instance fields below, which the save, table and dialog methods all
 * read, so their values depend on what the user picked last.
 */
public class EvaluacionCalidadPorLineas extends AppCompatActivity {
    /**
     * Static, so it points at the most recently created instance; the Util helpers and the
     * permission alerts use it as their context.
     */
    static Context Ctx;

    private EditText tfFecha;

    /**
     * Defaults to "0" and is replaced either by the intent extra or by a pick in the lot
     * autocomplete; it is concatenated unquoted into every query and insert.
     */
    public String lotId ="0";
    /**
     * Written only by the lot autocomplete's item click; guardarEvaluacionCLick refuses to save
     * while it is empty, and the tabs and the edit dialog display it.
     */
    public String nomLote ="";
    /**
     * Worker id picked in the edit dialog's autocomplete; it keeps its value between dialogs, and
     * a value of "0" makes actualizarRegistro leave the stored worker unchanged.
     */
    public String traId ="0";
    /**
     * Criterion id from the edit dialog's spinner; actualizarRegistro writes it to critId.
     */
    public String idCriterio ="0";
    public String nomtrabajador ="";

    SharedPreferences mPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Worker filter for the Registros and Totales queries; null or "0" means no filter, and each
     * tab change resets it to null.
     */
    String traIdFil = null;

    /**
     * Both come from the intent extras; evaId selects the criteria and restricts every record
     * query, so recuperarValores must run before anything queries.
     */
    public String nmEvaluacion =null;
    public String evaId =null;
    Palma palmaSeleccionada = null;



    /**
     * User data array from Util.recuperarDatosUsuario; index 0 goes to the tracking check and
     * index 2 to the permission lookup.
     */
    int[] idTrabajador;
    /**
     * One field per drawn criterion, in critPosicion order; each tag reads
     * "0-critId-numLabor-obligatorio-valormax-valormin" and the save loop parses it by position.
     */
    private List<EditText> editTexts = new ArrayList<>();


    private LinearLayout linearLayout;
    /**
     * Collects every header and data row appended by agregarCabecera and the two row helpers.
     */
    private ArrayList<TableRow> filas;
    /**
     * Assigned only when the Totales tab opens (to TablaDatos); actualizarInformeEvaluacionCalidad
     * passes it on, and listarLabores looks up its own table, so the value is not used there.
     */
    private TableLayout tabla;
    /**
     * COLUMNAS holds the header width of the last table drawn; FILAS counts every row appended by
     * the table helpers.
     */
    private int COLUMNAS;
    private int FILAS;
    private Activity actividad;
    Gson gson;
    private Resources rs;

    private ListView mDrawerList;
    /**
     * Permission flags for module "100"; editing a synced record needs both index 2 and index 3 to
     * equal 1.
     */
    int[] permisos;

    public EvaluacionCalidadPorLineas() {
    }

    /**
     * The order of setup matters: recuperarValores sets evaId before cargarListas queries the
     * criteria, and idTrabajador is loaded before iniciarComponentes reads idTrabajador[2].
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_evaluacion_de_calidad_por_lineas);
        Ctx = this;
        ActionBar actionBar = getSupportActionBar();
        // Throws before the try block if the theme gives no action bar, so that failure is not
        // caught below.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Evaluaciones De Calidad",false);

        try{

            mPrefs = getSharedPreferences("Siam", MODE_PRIVATE);
            prefsEditor = mPrefs.edit();
            gson = new Gson();

            recuperarValores();
            crearTabs();
            tfFecha = (EditText) findViewById(R.id.etMFechaEAC);

            // When configuration entry 172 equals "Si", the date field is prefilled with today's
            // date; otherwise it starts empty and ValidarCampos will demand one.
            if(Util.ValorConfig(EvaluacionCalidadPorLineas.this,"172").equals("Si")){
                tfFecha.setText(Util.fechaActualSinHora());
            }
            // Tapping the date field opens the picker through Util.obtenerFecha, which writes the
            // chosen date back into tfFecha.
            tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, EvaluacionCalidadPorLineas.this));

            linearLayout = (LinearLayout) findViewById(R.id.dynamicLayout);
            cargarListas();

            // Counters and the row list start fresh for this instance before any tab can draw a
            // table.
            COLUMNAS=0;
            FILAS=0;
            filas = new ArrayList<>();
            actividad = EvaluacionCalidadPorLineas.this;
            // Must come before iniciarComponentes, which indexes this array for the permission
            // lookup.
            idTrabajador = Util.recuperarDatosUsuario(Ctx);

            iniciarComponentes();
            Util.NavigationDrawer(EvaluacionCalidadPorLineas.this,mDrawerList,permisos,this);


            // Both worker-ID fields end setup empty; insertarEvaluacion later reads them as
            // comma-terminated id lists filled by acomodarLista.
            TextView tvLabor1        = (TextView) findViewById(R.id.etIDTrabajadores);
            TextView tvLabor2        = (TextView) findViewById(R.id.etIDTrabajadoresLab2);
            tvLabor1.setText("");
            tvLabor2.setText("");

        }catch (Exception e){
            String mensaje = e.getMessage();
        }

    }

    /**
     * Looks up the drawer list and loads the permission flags that the navigation drawer and the
     * row long-press handlers use.
     */
    public void iniciarComponentes() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.navList);
        permisos = Util.recuperarPermisosUsuario(Ctx,"100",idTrabajador[2]);

    }

    /**
     * Copies lot, worker, evaluation name and evaId from the launching intent; without extras the
     * fields keep their defaults and the evaluation label is set to null.
     */
    public void recuperarValores(){
        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            if(extras.getString("lotId") != ""){
                lotId = extras.getString("lotId");

                // Trabajadores
                TextView tvTrabajadorLab1 = (TextView) findViewById(R.id.etSTrabajadores);
                TextView tvLabor1        = (TextView) findViewById(R.id.etIDTrabajadores);

                // The worker code and id get a trailing comma so they match the comma-terminated
                // lists that acomodarLista builds.
                if(extras.getString("traCodigo") != "null" && extras.getString("traCodigo") != null ){
                    tvTrabajadorLab1.setText(extras.getString("traCodigo")+",");
                }
                tvLabor1.setText(extras.getString("traId")+",");
            }

            nmEvaluacion =  extras.getString("nomEvaluacion");
            evaId        =  extras.getString("evaId");

        }

        TextView tvEvaluacion = (TextView) findViewById(R.id.etEtqueNEvaC);
        tvEvaluacion.setText(nmEvaluacion);
    }


    /**
     * Wires the lot autocomplete, then draws the criteria; a pick stores the cursor's _id and
     * nombre columns as the current lot.
     */
    public void cargarListas(){
        AutoCompleteTextView etMlote = (AutoCompleteTextView) findViewById(R.id.etMloteEAC);
        Util.autocomp(etMlote,"Lotes","idTabla","lotCodigo",this);
        etMlote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                lotId =cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                nomLote =cursor.getString(cursor.getColumnIndexOrThrow("nombre"));
            }
        });

        // Draws the criterion fields, so it needs evaId already set by recuperarValores.
        obtenerCriterios();
    }

    /**
     * Creates the tabs tagged mitab1, mitab2 and mitab3 over the three content views and opens the
     * first; the change listener fills the other two each time they are shown.
     */
    public void crearTabs(){
        getResources();
        TabHost tabs=findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tabEvaluacion);
        spec.setIndicator("Evaluación");
        tabs.addTab(spec);

        spec=tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tabRegistros);
        spec.setIndicator("Registros");
        tabs.addTab(spec);

        spec=tabs.newTabSpec("mitab3");
        spec.setContent(R.id.tabTotales);
        spec.setIndicator("Totales");
        tabs.addTab(spec);

        tabs.setCurrentTab(0);
        //Eventos Clic Cambio de Tabs
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                Spinner sipWorkers0;

                // Opening Registros first copies the form's date and lot name into that tab's
                // header fields, because cargarTrabaTot and listarLabores read the date from
                // et2SFechaE rather than from the form.
                if(tabId == "mitab2"){
                    TextView tvFechaTotal = (TextView)findViewById(R.id.et2SFechaE);
                    tvFechaTotal.setText(tfFecha.getText().toString());
                    TextView tvNombreLoteTotal = (TextView)findViewById(R.id.et2SNombreLote);
                    tvNombreLoteTotal.setText(nomLote);
                    sipWorkers0 =(Spinner) findViewById(R.id.sipWorkers);
                    // Filling the spinner also installs its listener, which refreshes both tables
                    // whenever a worker is chosen.
                    cargarTrabaTot(sipWorkers0);
                    traIdFil = null;
                    listarLabores(tabla);
                }else if(tabId == "mitab3"){
                    TextView tvFechaTotal = (TextView)findViewById(R.id.et3SFechaET);
                    tvFechaTotal.setText(tfFecha.getText().toString());
                    TextView tvNombreLoteTotal = (TextView)findViewById(R.id.et3SNombreLoteTotal);
                    tvNombreLoteTotal.setText(nomLote);
                    sipWorkers0 =(Spinner) findViewById(R.id.sipWorkers0);
                    cargarTrabaTot(sipWorkers0);
                    traIdFil = null;
                    tabla = (TableLayout) findViewById(R.id.TablaDatos);
                    Totalizar(tabla);
                }
            }
        });

    }

    /**
     * Save runs a chain of checks, each failure showing its own message: header fields, both lines
     * non-zero, lot picked, at least one criterion filled, mandatory criteria filled, values in
     * range; only then does it insert, once per filled criterion.
     */
    public void guardarEvaluacionCLick(View view){
        // Tracking and GPS state are read once; when tracking is on and GPS is off, each filled
        // criterion shows the GPS alert instead of being inserted.
        boolean seguimiento = Util.OnSeguimiento(EvaluacionCalidadPorLineas.this,idTrabajador[0]);
        boolean GPS = Util.OnGPS(EvaluacionCalidadPorLineas.this);
        List<String> arr = new ArrayList<>();

        TextView tvLinea1 = (TextView) findViewById(R.id.etMLineaEAC);
        TextView tvLinea2 = (TextView) findViewById(R.id.etMLineaEAC2);

        AutoCompleteTextView etMlote = (AutoCompleteTextView) findViewById(R.id.etMloteEAC);

        if (ValidarCampos()== true){
            int linea1 =0;
            int linea2 =0;
            // If either line fails to parse, the check below sees linea1 as 0; for example "3" and
            // "x" ends with linea1 = 0 and the "mayor a 0" message.
            try{
                linea1 = Integer.parseInt(tvLinea1.getText().toString());
                linea2 = Integer.parseInt(tvLinea2.getText().toString());
            }catch (NumberFormatException e){
                linea1 = 0;
            }

            if(linea1 != 0 && linea2 != 0){
                // Requires a lot picked from the autocomplete list, because only that pick sets
                // nomLote.
                if(lotId!=null && !nomLote.equals("") && !etMlote.getText().equals(""))
                {

                    // Marks each criterion field "1" when empty and "0" when filled, in editTexts
                    // order.
                    int contador =0;
                    for (EditText et : editTexts) {

                        if(et.getText().toString().trim().equals("")){
                            arr.add(contador,"1");
                        }else{
                            arr.add(contador,"0");
                        }
                        contador++;
                    }

                    // Counts the empty fields; saving continues only if that count is below the
                    // number of fields, for example 2 empty out of 3 passes while 3 of 3 does not.
                    int contador1 = 0;
                    for(int i=0;i<arr.size();i++) {
                        if (arr.get(i).equals("1")) {
                            contador1 = contador1 + 1;
                        }
                    }

                    if(contador1 != arr.size()){
                        // Tag field 3 is the mandatory flag; every missing mandatory field gets an
                        // error before the result is reported, so the user sees all of them at
                        // once.
                        int band = 1;
                        for (EditText et : editTexts) {
                            String[] texts = et.getTag().toString().split("-");
                            int Obligatorio = Integer.parseInt(texts[3]);

                            if(Obligatorio == 1) {
                                if(et.getText().toString().trim().equals("")){
                                    et.setError("Campo obligatorio");
                                    band = 0;
                                }
                            }


                        }

                        if(band == 1){
                        int band2 = 0;
                        for (EditText et : editTexts) {
                            int valormenor= 0, valormaximo=0;
                            // Tag fields 4 and 5 are the max and min, which the query coalesces to
                            // 0; with min 0 and max 10, an entry of 12 is flagged with "menor o
                            // igual a 10", and when no max is configured it stays 0, so any
                            // positive entry is flagged.
                            String[] texts = et.getTag().toString().split("-");
                            valormaximo   = Integer.parseInt(texts[4]);
                            valormenor    = Integer.parseInt(texts[5]);

                            if(!et.getText().toString().trim().equals("")){

                                if(Integer.parseInt(et.getText().toString()) < valormenor){
                                    et.setError("El valor debe ser superior o igual a " + valormenor);
                                    Toast.makeText(getApplicationContext(), "Valor no valido", Toast.LENGTH_LONG).show();
                                    band2 = 1;
                                }else if(Integer.parseInt(et.getText().toString()) > valormaximo){
                                    et.setError("El valor debe ser menor o igual a " + valormaximo);
                                    Toast.makeText(getApplicationContext(), "Valor no valido", Toast.LENGTH_LONG).show();
                                    band2 = 1;
                                }

                            }
                        }

                        //Recorre cada editext del formulario para guardarlo (dynamico)
                        if (band2 == 0) {
                            for (EditText et : editTexts) {
                                // Tag field 1 is the criterion id and field 2 the labor number,
                                // which picks the worker-ID field to save under; field 0 is always
                                // "0".
                                String[] texts = et.getTag().toString().split("-");
                                Integer criterioId = Integer.parseInt(texts[0]);
                                int criterio = Integer.parseInt(texts[1]);
                                int numeroLabor = Integer.parseInt(texts[2]);

                                if(!et.getText().toString().trim().equals("")) {
                                    double cantidad = (et.getText().toString().trim().equals("")) ? 0 : Double.parseDouble(et.getText().toString().trim());

                                    // Labor 1 saves under the main workers field and labor 2 under
                                    // the second-labor field; any other labor number only shows a
                                    // toast and that criterion is not saved.
                                    switch (numeroLabor) {
                                        case 1:
                                            TextView textWokers = (TextView) findViewById(R.id.etIDTrabajadores);
                                            if (seguimiento == true) {
                                                if (GPS == true) {
                                                    insertarEvaluacion(linea1, linea2, cantidad, textWokers, "Trabajador Labor Principal", criterio,et);
                                                } else {
                                                    Util.alert(EvaluacionCalidadPorLineas.this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                                }
                                            } else {
                                                insertarEvaluacion(linea1, linea2, cantidad, textWokers, "Trabajador Labor Principal", criterio,et);
                                            }
                                            break;

                                        case 2:
                                            textWokers = (TextView) findViewById(R.id.etIDTrabajadoresLab2);
                                            if (seguimiento == true) {
                                                if (GPS == true) {
                                                    insertarEvaluacion(linea1, linea2, cantidad, textWokers, "Trabajador labor 2", criterio,et);
                                                } else {
                                                    Util.alert(EvaluacionCalidadPorLineas.this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                                }
                                            } else {
                                                insertarEvaluacion(linea1, linea2, cantidad, textWokers, "Trabajador labor 2", criterio,et);
                                            }
                                            break;

                                        default:
                                            Toast.makeText(getApplicationContext(), "El criterio no tiene difinida una labor", Toast.LENGTH_LONG).show();
                                            break;
                                    }
                                }

                            }
                            // The line fields are cleared after the loop whatever each insert did;
                            // each criterion field is cleared inside insertarEvaluacion only when
                            // rows were queued for it.
                            tvLinea1.setText("");
                            tvLinea2.setText("");
                        }



                    }else {
                            Toast.makeText(getApplicationContext(), "Falta dar valor a criterio obligatorio", Toast.LENGTH_LONG).show();
                        }

                    }else{
                        Toast.makeText(getApplicationContext(),"Debe dar valor como minimo a un criterio", Toast.LENGTH_LONG).show();
                    }


                }else{
                    Toast.makeText(getApplicationContext(), "Debe seleccionar un lote.", Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(getApplicationContext(),"Las lineas deben ser mayor a 0",Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Checks all four header fields without stopping at the first empty one, so every empty field
     * gets its error in one pass; it tests only emptiness, not content.
     */
    public boolean ValidarCampos(){
        boolean retorno=true;

        //Elementos de Validación
        EditText etLinea1 = (EditText) findViewById(R.id.etMLineaEAC);
        EditText etLinea2 = (EditText) findViewById(R.id.etMLineaEAC2);
        AutoCompleteTextView etLote = (AutoCompleteTextView) findViewById(R.id.etMloteEAC);
        EditText etFecha = (EditText) findViewById(R.id.etMFechaEAC);

        // Validamos Líneas
        if (etLinea1.getText().length() == 0) {
            etLinea1.setError("Campo necesario para guardar");
            retorno = false;
        }

        if (etLinea2.getText().length() == 0) {
            etLinea2.setError("Campo necesario para guardar");
            retorno = false;
        }

        // Validamos Lote
        if (etLote.getText().length() == 0) {
            etLote.setError("Campo necesario para guardar");
            retorno = false;
        }

        //Validamos Fecha
        if(etFecha.getText().length() == 0){
            etFecha.setError("Campo necesario para guardar");
            Toast.makeText(this,"Debe seleccionar una fecha", Toast.LENGTH_SHORT).show();
            retorno = false;
        }
        return retorno;
    }

    /**
     * Draws one criterion as a horizontal row, with the label on 45% of the width and the numeric
     * field on 55%, and appends that row to the dynamic layout.
     */
    public void dibujarEvaluacion(HashMap<String, String> map) {

        //Creación de layout contenedor
        LinearLayout linearH = new LinearLayout(this);
        linearH.setOrientation(LinearLayout.HORIZONTAL);
        linearH.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 25);
        linearH.setLayoutParams(params);

        //Etiqueta del criterio

        TextView tvNCriterio = new TextView(this);
        tvNCriterio.setText(map.get("nombre"));
        tvNCriterio.setTypeface(tvNCriterio.getTypeface(), Typeface.BOLD);
        tvNCriterio.setTextAppearance(this, android.R.style.TextAppearance_Medium);

        //EditText Dinamico para el criterio

        EditText etCantidad = new EditText(this);
        etCantidad.setBackground(ContextCompat.getDrawable(this, R.drawable.fondo_criterio));
        // The save loop splits this tag on "-" and reads it by position, so none of these values
        // may contain "-", and the field order must match the indexes used there.
        etCantidad.setTag("0"+"-"+map.get("critId")+"-"+map.get("numLabor")+"-"+map.get("obligatorio")+"-"+map.get("valormax")+"-"+map.get("valormin"));
        etCantidad.setRawInputType(InputType.TYPE_CLASS_NUMBER);


        LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.45f);
        LinearLayout.LayoutParams paramsET = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.55f);

        tvNCriterio.setLayoutParams(paramsLabel);
        etCantidad.setLayoutParams(paramsET);

        // Registers the field so the save loop visits it; the list keeps the query's order.
        editTexts.add(etCantidad);

        linearH.addView(tvNCriterio);
        linearH.addView(etCantidad);

        //Agregar layout contenedor al layout principal donde se dibuja la etiqueta y el editText
        linearLayout.addView(linearH);

    }

    /**
     * Loads the visible, active criteria of the evaluation in critPosicion order and draws a field
     * for each; editTexts is replaced only when at least one criterion comes back.
     */
    public void obtenerCriterios(){

        String sql = "SELECT _id, critNombre AS nombre, numLabor, coalesce(obligatorio,0) As obligatorio, coalesce(valormax,0) As valormax, coalesce(valormin,0) As valormin FROM CriteriosEvaluacionesCalidad  " +
                " WHERE (evaId = "+ evaId + ") AND (estId = 1) AND (ocultoformulario = 0 OR ocultoformulario IS NULL) ORDER BY critPosicion asc ";
        // The 6 passed to Util.ejecutarSQL matches the six selected columns, which are read back
        // below by index.
        ArrayList registros = Util.ejecutarSQL(Ctx,sql,6);

        Log.i("SQL criterios",sql);

        if(registros.size()>0) {
            editTexts = new ArrayList<EditText>();
            for (Object object : registros) {
                String[] elemento = (String[]) object;
                String id         = elemento[0];
                String nombre     = elemento[1];
                String Labor      = elemento[2];
                String obligatorio = elemento[3];
                String valormax    = elemento[4];
                String valormin    = elemento[5];

                // Missing mandatory, max and min values become "0" so the Integer.parseInt calls
                // on the tag during save get a number.
                if(obligatorio.equals("null")){
                    obligatorio = "0";
                }

                if(valormax.equals("null")){
                    valormax = "0";
                }

                if(valormin.equals("null")){
                    valormin = "0";
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("critId", String.valueOf(id));
                map.put("nombre", nombre);
                map.put("numLabor", Labor);
                map.put("obligatorio", obligatorio);
                map.put("valormax", valormax);
                map.put("valormin", valormin);
                dibujarEvaluacion(map);

            }
        }
    }

    //Funcionar del Spinner
    public void cargarTrabaTot(Spinner Spinner){
        // The date comes from whichever tab owns the spinner: et3SFechaET for sipWorkers0 and
        // et2SFechaE otherwise.
        TextView tvFecha = (TextView) findViewById(Spinner.getId() == R.id.sipWorkers0 ? R.id.et3SFechaET : R.id.et2SFechaE);
        // Lists each worker with active rows for this lot, date and evaluation; the union adds a
        // "------" entry with id 0 and ordering 1, so it sorts first and means no filter.
        String Sql = "SELECT T._id AS '_id' , T.traCodigo AS nombre, 2 AS ordering ";
        Sql += " FROM EvaluacionCalidad AS C ";
        Sql += " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId= CT._id  "; //JOIN CriteriosEvaluacionesCalidad
        Sql += " JOIN EvaluacionesCalidad AS EV ON CT.evaId= EV._id  " ;//JOIN EvaluacionesCalidad
        Sql += " JOIN Trabajadores AS T ON C.traId= T._id  " ;//JOIN Trabajadores
        Sql += " WHERE (C.lotId= " + lotId + ") AND (C.evaFecha= '" + tvFecha.getText().toString() + "' ) " ;
        Sql += " AND EV._id= " + evaId;//evaluación
        Sql += " AND C.estId=1 ";
        Sql += " GROUP BY T._id, T.traCodigo ";
        Sql += " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering ";
        Sql += " ORDER BY ordering, T.traCodigo asc ";

        Util.rellenarSpinnerPorSql(Spinner,Sql,this);

        // Choosing a worker stores its id as the filter and redraws both the totals and the
        // records tables, whichever tab is showing.
        Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                traIdFil = cursor.getString(0);
                TableLayout tablaDatos = (TableLayout) findViewById(R.id.TablaDatos);
                Totalizar(tablaDatos);

                TableLayout tableRegistros = (TableLayout) findViewById(R.id.TablaRegistros);
                listarLabores(tableRegistros);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                traIdFil=null;
            }

        });

    }

    /**
     * Builds one INSERT per worker in the given ID field and commits them together; a worker whose
     * row already exists is skipped with a toast while the others are still saved.
     */
    public void insertarEvaluacion(int linea1, int linea2, double cantidad, TextView tView, String labor, int criterio, EditText etCriterio){
        EditText etLinea = (EditText) findViewById(R.id.etMLineaEAC);


        EditText etLinea2 = (EditText) findViewById(R.id.etMLineaEAC2);


        // An empty worker field means no worker was chosen for this labor, so nothing is saved for
        // this criterion.
        if(tView.getText().length() == 0){
            tView.setError("Campo necesario para guardar");
            Toast.makeText(getApplicationContext(),"Debe seleccionar un "+labor, Toast.LENGTH_LONG).show();
        }else{

            // Drops the trailing comma before splitting, for example "12,15," becomes "12,15" and
            // then ["12", "15"].
            String idlista =tView.getText().toString().substring(0,tView.getText().toString().length()-1);
            String [] trabajadores = idlista.split(",");

            ArrayList<String> arr = new ArrayList<>();
            String sql ="";
            int [] datosUsuario = Util.recuperarDatosUsuario(EvaluacionCalidadPorLineas.this);
            EditText etObservacion = (EditText) findViewById(R.id.etMcomenriosE);

            for (String trabajador : trabajadores) {
                if(validarDatosRepetidos(trabajador,criterio) == false){
                    // The evaId column is written as the literal 0, palma as 0, estId as 1
                    // (active) and sync as 0 (pending); datosUsuario[0] goes into evaluador and
                    // datosUsuario[1] into empId.
                    sql = "INSERT OR REPLACE INTO EvaluacionCalidad(evaId, evaFecha, evaluador, traId, critId, ";
                    sql += "cantidad, lotId, linea, palma, empId, fechaUpdate, estId, sync, evaObservacion, linea2)  ";
                    sql += "VALUES(0, '"+ tfFecha.getText().toString()+"',"+datosUsuario[0]+", "+trabajador+", " + criterio+"," + cantidad ;
                    // Comillas simples escapadas para el literal SQL
                    sql += ","+lotId+",  "+ linea1 +", 0, "+ datosUsuario[1] + ", '" + Util.fechaActual()+"', 1, 0, '"+ etObservacion.getText().toString().replace("'", "''") + "', "+ linea2 +")";

                    arr.add(sql);
                }else{
                    Toast.makeText(getApplicationContext(),"Ya existe un registro con los mismas caracteristicas.", Toast.LENGTH_LONG).show();
                }
            }

            // The success toast and the clearing of the criterion and comment fields happen only
            // when at least one statement was queued.
            if(arr.size() > 0){
                Log.i("Seguimiento","LLamaremos la funcion para insertar: "+arr.toString());
                BBDD.commitPoolUpdate(arr, EvaluacionCalidadPorLineas.this);
                arr.clear();
                Toast.makeText(getApplicationContext(),"INSERCIÓN EXITOSA", Toast.LENGTH_LONG).show();
                Log.i("Seguimiento","INSERCION EXITOSA");
                etCriterio.setText("");
                etObservacion.setText("");
            }



        }


    }

    /**
     * Looks for an active row with the same worker, lot, both lines, date and criterion;
     * insertarEvaluacion treats a true result as an existing match and skips that worker.
     */
    public boolean validarDatosRepetidos(String trabajador, int criterio){
        boolean retorno=false;
        String sql =" SELECT * FROM EvaluacionCalidad";
        TextView tvLinea1 = (TextView) findViewById(R.id.etMLineaEAC);
        TextView tvLinea2 = (TextView) findViewById(R.id.etMLineaEAC2);

        sql += " WHERE (traId= "+trabajador+") AND (lotId="+lotId+") ";
        // The lines are taken raw from the form fields rather than as the parsed integers the
        // insert uses.
        sql += "AND (linea="+ tvLinea1.getText() +") AND (linea2="+ tvLinea2.getText() +") AND (evaFecha='"+ tfFecha.getText().toString() +"') ";
        sql += "AND (critId="+ criterio +") AND estId=1 ";

        retorno = Util.validarRagistros(EvaluacionCalidadPorLineas.this,sql);

        return retorno;
    }

    /**
     * Rebuilds the Registros table; it always draws into TablaRegistros and reads the date from
     * et2SFechaE, whatever table is passed in.
     */
    public void listarLabores(TableLayout tableRegistros){

        TableLayout tabla = (TableLayout) findViewById(R.id.TablaRegistros);
        TextView tvFecha = (TextView)findViewById(R.id.et2SFechaE);
        String[] cabecera = {"Trabajador","Línea 1","Línea 2","Criterio","Cantidad","Sinc"};
        agregarCabecera(cabecera,tabla);

        // Opens the shared database through BBDD.DatabaseManager and closes it after the cursor
        // below.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.i("Seguimiento","Se realizara la consulta.");
        String Sql = "SELECT C._id, C.linea, C.linea2, T.traCodigo, CT.critNombre, CT.critSigla, C.cantidad, C.sync, T.traNombre, C.evaObservacion, CT._id ";
        Sql += " FROM EvaluacionCalidad AS C ";
        Sql += " JOIN Trabajadores AS T ON C.traId=T._id  " ; //JOIN Trabajadores
        Sql += " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId= CT._id  "; //JOIN CriteriosEvaluacionesCalidad
        Sql += " JOIN EvaluacionesCalidad AS EV ON CT.evaId= EV._id  " ;//JOIN EvaluacionesCalidad
        Sql += " WHERE (C.lotId= " + lotId+") AND (C.evaFecha= '" + tvFecha.getText().toString() + "' ) " ;
        Sql += " AND EV._id= " + evaId;//evaluación
        Sql += " AND C.estId=1 ";
        // A filter of "0" (the "------" entry) adds no worker condition.
        if(traIdFil != null){
            if(Integer.parseInt(traIdFil) > 0){
                Sql += " AND T._id= "+ traIdFil;
            }
 
        }

        Sql +=" ORDER BY C.linea, C.palma asc ";

        Log.i("Seguimiento","CONSULTA: "+Sql);
        Cursor cursor = database.rawQuery(Sql,null);
        String syn="";

        if (cursor.moveToFirst()) {

            do {
                // Sync column 0 shows "No", 1 shows "Si" and any other value shows "Error".
                if(cursor.getInt(7) == 0){
                    syn = "No";
                }else if(cursor.getInt(7) == 1){
                    syn ="Si";
                }else{
                    syn="Error";
                }
                ArrayList<String> fila =new ArrayList<String>();
                fila.add(cursor.getString(3));
                fila.add(cursor.getString(1));
                fila.add(cursor.getString(2));
                fila.add(cursor.getString(4));
                fila.add(cursor.getString(6));
                fila.add(syn);
                fila.add(cursor.getString(8));
                fila.add(cursor.getString(9));
                fila.add(cursor.getString(10));
                // The record's _id becomes the row's view id, which the edit and delete dialogs
                // read back.
                agregarFilaTabla(fila,cursor.getString(0),tabla,false);
            } while(cursor.moveToNext());

        }
        Log.v("Seguimiento","Terminamos de llenar ");
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

    }

    //Calculo totales
    public void Totalizar(TableLayout tabla){

        // Sums the quantity per criterion name for the lot, date and evaluation, with the same
        // worker filter as the records list; criteria that share a name are summed together.
        TextView tvFecha = (TextView)findViewById(R.id.et3SFechaET);
        String[] cabecera = {"CRITERIO","TOTAL CRITERIO"};
        agregarCabecera(cabecera,tabla);

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.i("Seguimiento","Se realizara la consulta.");
        String Sql = "SELECT CT.critNombre, SUM( C.cantidad) ";
        Sql += " FROM EvaluacionCalidad AS C ";
        Sql += " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId= CT._id  "; //JOIN CriteriosEvaluacionesCalidad
        Sql += " JOIN EvaluacionesCalidad AS EV ON CT.evaId= EV._id  " ;//JOIN EvaluacionesCalidad
        Sql += " JOIN Trabajadores AS T ON C.traId= T._id  " ;//JOIN Trabajadores
        Sql += " WHERE (C.lotId= " + lotId+") AND (C.evaFecha= '" + tvFecha.getText().toString() + "' ) " ;
        Sql += " AND EV._id= " + evaId;//evaluación
        Sql += " AND C.estId=1 ";
        if(traIdFil != null){
            if(Integer.parseInt(traIdFil) > 0){
                Sql += " AND T._id= "+ traIdFil;
            }

        }
        Sql += " GROUP BY CT.critNombre ";
        Sql += " ORDER BY CT.critNombre asc ";
        Log.i("Seguimiento","CONSULTA: "+Sql);
        Cursor cursor = database.rawQuery(Sql,null);

        if (cursor.moveToFirst()) {
            do {
                ArrayList<String> fila =new ArrayList<String>();
                fila.add(cursor.getString(0));
                fila.add(cursor.getString(1));
                // Passes header as true, so agregarFilaTablaTotales skips its long-press block,
                // which reads element 5; these rows have only two elements.
                agregarFilaTablaTotales(fila,cursor.getString(0),tabla,true);
            } while(cursor.moveToNext());

        }
        Log.v("Seguimiento","Terminamos de llenar ");
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Empties the table before adding the header, so every refresh rebuilds the table from
     * scratch, and records the header width in COLUMNAS.
     */
    public void agregarCabecera(String[] Cabeceras,TableLayout tabla){
        tabla.removeAllViews();
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
        //Conteo de las columnas para la tabla.
        COLUMNAS = Cabeceras.length;
        TableRow.LayoutParams celda = new TableRow.LayoutParams();
        for(int i=0;i<Cabeceras.length;i++){
            TextView textView = new TextView(actividad);
            textView.setText(Cabeceras[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            textView.setGravity(Gravity.CENTER);
            textView.setTextAppearance(actividad, R.style.TableRowRegistrosHead);
            textView.setBackgroundResource(R.drawable.rectangulo_header);
            fila.addView(textView,celda);
        }
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    /**
     * Draws all but the last three elements, which stay hidden but travel with the row to the edit
     * dialog.
     */
    public void agregarFilaTabla(final ArrayList<String> elementos, String posician,TableLayout tablefilas, Boolean header){
        // LLENAMOS TODAS LAS FILAS //
        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
        TableRow tabla = new TableRow(actividad);
        tabla.setLayoutParams(layoutFila);
        TableRow.LayoutParams celda = new TableRow.LayoutParams();

        for(int i=0;i<elementos.size()-3;i++){
            TextView textView = new TextView(actividad);
            textView.setText(String.valueOf(elementos.get(i)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(actividad, R.style.TableRowRegistros);
            textView.setBackgroundResource(R.drawable.rectangulo_tabla);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            tabla.addView(textView,celda);

        }


        if(header == false) {
            // Rows still pending sync ("No") open the options on long press for anyone; synced or
            // error rows need permisos[2] and permisos[3] both equal to 1. The == check holds
            // because both sides are the same interned string literal.
            if(elementos.get(5)=="No"){
                tabla.setId(Integer.parseInt(posician));
                tabla.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        opcionDialog(elementos,tablefilas,view);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }else{
                tabla.setId(Integer.parseInt(posician));
                tabla.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        if(permisos[2]==1 && permisos[3]==1)
                        {
                            opcionDialog(elementos,tablefilas,view);
                        }else{
                            Util.alert(Ctx, "Alert","No tienes permisos para modificar el registro" );
                        }
                        return false;
                    }
                });
            }
        }

        tablefilas.addView(tabla);
        filas.add(tabla);
        //Conteo de filas de la tabla
        FILAS++;
    }

    /**
     * Same as agregarFilaTabla, but draws every element; its long-press block runs only when
     * header is false, and the single caller passes true.
     */
    public void agregarFilaTablaTotales(final ArrayList<String> elementos, String posician,TableLayout tablefilas, Boolean header){
        // LLENAMOS TODAS LAS FILAS //
        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
        TableRow tabla = new TableRow(actividad);
        tabla.setLayoutParams(layoutFila);
        TableRow.LayoutParams celda = new TableRow.LayoutParams();

        for(int i=0;i<elementos.size();i++){
            TextView textView = new TextView(actividad);
            textView.setText(String.valueOf(elementos.get(i)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(actividad, R.style.TableRowRegistros);
            textView.setBackgroundResource(R.drawable.rectangulo_tabla);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            tabla.addView(textView,celda);

        }


        if(header == false) {
            if(elementos.get(5)=="No"){
                tabla.setId(Integer.parseInt(posician));
                tabla.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        opcionDialog(elementos,tablefilas,view);
                        return false;
                    }
                });
            }else{
                tabla.setId(Integer.parseInt(posician));
                tabla.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        if(permisos[2]==1 && permisos[3]==1)
                        {
                            opcionDialog(elementos,tablefilas,view);
                        }else{
                            Util.alert(Ctx, "Alert","No tienes permisos para modificar el registro" );
                        }
                        return false;
                    }
                });
            }
        }

        tablefilas.addView(tabla);
        filas.add(tabla);
        //Conteo de filas de la tabla
        FILAS++;
    }

    /**
     * Offers edit, which opens the edit dialog, or delete, which asks for a second confirmation;
     * the row view carries the record id.
     */
    private void opcionDialog(ArrayList<String> elementos,TableLayout tablefilas,View view){



        AlertDialog.Builder alert = new AlertDialog.Builder(EvaluacionCalidadPorLineas.this);
        alert.setTitle("Confirmación");
        alert.setMessage("¿Desea editar o eliminar el registro ?");
        alert.setPositiveButton("Editar", (dialog, which) -> abrirRegistro(elementos, view));
        alert.setNegativeButton("Eliminar",(dialog, which) -> {
            opcionEliminar(tablefilas,view);
        });
        alert.show();

    }

    /**
     * Fills the edit dialog from the hidden row data: lines from elements 1 and 2, quantity from
     * 4, observation from 7, worker name from 6, and the criterion preset from element 8.
     */
    private void abrirRegistro(ArrayList<String> elementos, View view){

        Dialog dialog = new Dialog(EvaluacionCalidadPorLineas.this);
        dialog.setContentView(R.layout.dialog_edit_regist_eva_calidad);
        String textoDialog = "Editar Registro : ";
        dialog.setTitle(textoDialog +view.getId());

        Spinner spCriterios = (Spinner) dialog.findViewById(R.id.spCriterios);
        EditText etLinea_1  = (EditText) dialog.findViewById(R.id.etVLinea1Ac);
        etLinea_1.setText(elementos.get(1));

        EditText etLinea_2  = (EditText) dialog.findViewById(R.id.etVLinea2AC);
        etLinea_2.setText(elementos.get(2));

        EditText etCantidad = (EditText) dialog.findViewById(R.id.etCantidad);
        etCantidad.setText(elementos.get(4));

        EditText etComentario  = (EditText) dialog.findViewById(R.id.etComentario);
        etComentario.setText(elementos.get(7));

        AutoCompleteTextView etlote = (AutoCompleteTextView) dialog.findViewById(R.id.etLote);
        Util.autocomp(etlote,"Lotes","idTabla","lotCodigo",EvaluacionCalidadPorLineas.this);
        // A one-element array so the listener can replace the lot id; it starts as the current lot
        // and keeps that value unless another lot is picked.
        final String[] loteDialogo = {lotId};
        etlote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                loteDialogo[0] =cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
        etlote.setText(nomLote);

        AutoCompleteTextView etTrabajador =(AutoCompleteTextView) dialog.findViewById(R.id.etTrabajador);
        Util.autocomp(etTrabajador,"Trabajadores","_id","traNombre",EvaluacionCalidadPorLineas.this);
        // Picking a worker overwrites the traId field; without a pick the update uses whatever
        // traId already holds, which is "0" until some pick sets it.
        etTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                traId         = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
        Log.v("Seguimiento",""+elementos);
        etTrabajador.setText(elementos.get(6));
        String sql = "SELECT _id, critNombre AS nombre FROM CriteriosEvaluacionesCalidad  " +
                " WHERE (evaId = "+ evaId + ") AND (estId = 1) AND (ocultoformulario = 0 OR ocultoformulario IS NULL) ORDER BY critPosicion asc ";
        Util.rellenarSpinnerPorSql(spCriterios,sql,EvaluacionCalidadPorLineas.this);
        // Positions the criterion spinner on the record's current criterion; the selection
        // listener then keeps idCriterio in step with the spinner.
        String SqlPredeterminado = "SELECT _id, critNombre AS nombre  FROM CriteriosEvaluacionesCalidad  WHERE _id = "+ elementos.get(8);// IDCritetios
        Util.PosicionDefaultSppiner(spCriterios,EvaluacionCalidadPorLineas.this,SqlPredeterminado);


        spCriterios.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(pos);
                idCriterio = cursor.getString(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0){

            }
        });

        Button btnGuardar = (Button) dialog.findViewById(R.id.btnActualizar);
        btnGuardar.setOnClickListener(v -> {
            // The row's view id is the record _id set in agregarFilaTabla.
            int id = view.getId();
            String idUpdate       = String.valueOf(id);
            String lote           = loteDialogo[0];
            String trabajador    = traId;
            String criterio       = idCriterio;
            String linea1         = etLinea_1.getText().toString();
            String linea2         = etLinea_2.getText().toString();
            String cantidad       = etCantidad.getText().toString();
            String comentario     = etComentario.getText().toString();



            if(lote.equals("") || trabajador.equals("")){
                Util.alert(EvaluacionCalidadPorLineas.this,"Alert","Por favor ingrese lote y trabajador");
            }else{
                HashMap<String, String> map = new HashMap<>();

                map.put("_id", idUpdate);
                map.put("lote", lote);
                map.put("Trabajador", trabajador);
                map.put("linea1", linea1);
                map.put("linea2", linea2);
                map.put("Cantidad", cantidad);
                map.put("Observacion", comentario);
                map.put("Criterio", criterio);
                actualizarRegistro(map, dialog);
            }
        });

        Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    /**
     * Builds one UPDATE for the record; a lote or trabajador value of "0" leaves that column
     * unchanged, for example lote "5" with trabajador "0" sets lotId = 5 and keeps traId.
     */
    private void actualizarRegistro(HashMap<String, String> map, Dialog dialog) {

        ArrayList<String> update = new ArrayList<>();
        String sql="";
        int id             = Integer.parseInt(map.get("_id"));
        String lote        = map.get("lote");
        String trabajador = map.get("Trabajador");
        String linea1      = map.get("linea1");
        String linea2      = map.get("linea2");
        String cantidad    = map.get("Cantidad");
        // Comillas simples escapadas para el literal SQL
        String observacion = map.get("Observacion").replace("'", "''");
        String criterio    = map.get("Criterio");

        Util.recuperarIdTrabajador(EvaluacionCalidadPorLineas.this);
        String fechaModifiacion = Util.fechaActual();

        // Lines and quantity are required and are inserted unquoted, so an empty value is refused
        // here before any SQL is built.
        if(linea1.trim().isEmpty() || linea2.trim().isEmpty() || cantidad.trim().isEmpty()){
            Util.alert(EvaluacionCalidadPorLineas.this,"Alert","Por favor ingrese línea, línea 2 y cantidad");
            return;
        }

        if(!lote.equals("0") && !trabajador.equals("0")){
            sql = "UPDATE EvaluacionCalidad SET linea = "+linea1+",linea2 = "+ linea2 +","+
                    "traId = "+trabajador+",cantidad = "+cantidad+","+
                    "lotId = "+lote+",critId = "+criterio+","+
                    "evaObservacion = '"+observacion+"', sync=0, fechaUpdate ='"+fechaModifiacion+"' ";
            sql+="WHERE _id = " + id;
        }else if(lote.equals("0") && !trabajador.equals("0")){
            sql = "UPDATE EvaluacionCalidad SET linea = "+linea1+",linea2 = "+ linea2 +","+
                    "traId = "+trabajador+",cantidad = "+cantidad+","+
                    "critId = "+criterio+","+
                    "evaObservacion = '"+observacion+"', sync=0, fechaUpdate ='"+fechaModifiacion+"' ";
            sql+="WHERE _id = " + id;
        }else if(trabajador.equals("0") && !lote.equals("0")){
            sql = "UPDATE EvaluacionCalidad SET linea = "+linea1+",linea2 = "+ linea2 +","+
                    "cantidad = "+cantidad+","+
                    "lotId = "+lote+",critId = "+criterio+","+
                    "evaObservacion = '"+observacion+"', sync=0, fechaUpdate ='"+fechaModifiacion+"' ";
            sql+="WHERE _id = " + id;
        }else{
            sql = "UPDATE EvaluacionCalidad SET linea = "+linea1+",linea2 = "+ linea2 +","+
                    "cantidad = "+cantidad+","+
                    "critId = "+criterio+","+
                    "evaObservacion = '"+observacion+"', sync=0, fechaUpdate ='"+fechaModifiacion+"' ";
            sql+="WHERE _id = " + id;
        }

        System.out.println("SQL UPDATE "+sql);
        update.add(sql);

        // After the commit, the records table is redrawn so the edit shows at once.
        BBDD.commitPoolUpdate(update, EvaluacionCalidadPorLineas.this);
        actualizarInformeEvaluacionCalidad();

        Toast.makeText(EvaluacionCalidadPorLineas.this, "Se modificó el registro con éxito.",Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }

    /**
     * listarLabores draws into TablaRegistros whatever is passed, so this always refreshes the
     * Registros tab.
     */
    public void actualizarInformeEvaluacionCalidad(){
        listarLabores(tabla);
    }

    /**
     * Deletes softly: the row gets estId=0 and sync=0, and since every query here keeps only
     * estId=1, it drops out of the list after the refresh.
     */
    private void opcionEliminar(TableLayout tablefilas,View view){
        final AlertDialog.Builder aviso = new AlertDialog.Builder(actividad);
        aviso.setTitle("¿Eliminar?");
        aviso.setMessage("¿Desea eliminar el registro?");
        aviso.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int id = view.getId();

                String sql = "UPDATE EvaluacionCalidad SET sync=0, estId=0 WHERE _id="+id;
                BBDD.reiniciarTabla(actividad,sql);
                listarLabores(tablefilas);
                Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();
            }
        } );

        aviso.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
        aviso.show();
    }

    /**
     * Opens the letter keyboard with request code 10 and the field id; case 10 of onActivityResult
     * writes the returned text into the view with that id.
     */
    public void tecladoClick(View view){
        EditText editText = (EditText) findViewById(R.id.etMcomenriosE);
        Intent i = new Intent(this, TecladoLetras.class);
        i.putExtra("idCampo",R.id.etMcomenriosE);
        i.putExtra("texto",editText.getText().toString());
        startActivityForResult(i, 10);
    }

    /**
     * The numeric keyboard starts empty and without decimals; its result is routed back through
     * request code 10, like the comment keyboard.
     */
    public void tecladoLineaCick(View view){
        TextView editText = (TextView) findViewById(R.id.etLinea);
        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo",R.id.etLinea);
        i.putExtra("texto","");
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);
    }
    public void tecladoPalmaCick(View view){
        TextView editText = (TextView) findViewById(R.id.etPalma);
        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo",R.id.etPalma);
        i.putExtra("texto","");
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);
    }
    public void tecladoCantidadCick(View view){
        TextView editText = (TextView) findViewById(R.id.etCantidadEAC);
        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo",R.id.etCantidadEAC);
        i.putExtra("texto","");
        i.putExtra("flotante",false);
        startActivityForResult(i, 10);
    }

    /**
     * These buttons step a field up (modificador 1) or down (any other value) through
     * ModificarValorCampo.
     */
    public void sumLineaCick(View view){
        ModificarValorCampo((TextView) findViewById(R.id.etLinea),1);
    }
    public void restLineaCick(View view){
        ModificarValorCampo((TextView) findViewById(R.id.etLinea),2);
    }
    public void sumPalmaCick(View view){
        ModificarValorCampo((TextView) findViewById(R.id.etPalma),1);
    }
    public void restPalmaCick(View view){
        ModificarValorCampo((TextView) findViewById(R.id.etPalma),2);
    }
    public void sumCantidadCick(View view){
        ModificarValorCampo((TextView) findViewById(R.id.etCantidadEAC),1);
    }
    public void restCantidadCick(View view){
        ModificarValorCampo((TextView) findViewById(R.id.etCantidadEAC),2);
    }

    /**
     * Text that is not a number counts as 0, for example "abc" goes to "1" on increment;
     * decrementing stops at 0, so "0" stays "0" and "5" becomes "4".
     */
    public void ModificarValorCampo(TextView textView,int modificador){
        String valorCampo = textView.getText().toString();
        int valorNuevo = 0;
        try{
            valorNuevo = Integer.parseInt(textView.getText().toString());
        }catch (NumberFormatException e){

        }

        if(modificador==1){
            valorNuevo++;
            textView.setText(Integer.toString(valorNuevo));
        }else{
            if(valorNuevo ==0){
                textView.setText(Integer.toString(valorNuevo));
            }else{
                valorNuevo--;
                textView.setText(Integer.toString(valorNuevo));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){

            // Request codes 1 and 2 come from the two worker selectors and fill the main-labor and
            // second-labor worker fields.
            case 1: //Resultado selector de Trabajadores Corte.
                if(resultCode == RESULT_OK){
                    TextView tvTrabajadorLab1 = (TextView) findViewById(R.id.etSTrabajadores);
                    TextView tvLabor1        = (TextView) findViewById(R.id.etIDTrabajadores);
                    Bundle extras1 = data.getExtras();
                    ArrayList<?> trabajadores = (ArrayList<?>) extras1.get("seleccion");
                    acomodarLista(trabajadores,tvTrabajadorLab1,tvLabor1);
                }
                break;

            case 2://Resultado selector de Trabajadores Laborle.
                if(resultCode == RESULT_OK){

                    TextView tvTrabajadorLab2  = (TextView) findViewById(R.id.etSTrabajadoresLab2);
                    TextView tvLabor2        = (TextView) findViewById(R.id.etIDTrabajadoresLab2);
                    Bundle extras1 = data.getExtras();
                    ArrayList<?> trabajadores = (ArrayList<?>) extras1.get("seleccion");
                    acomodarLista(trabajadores,tvTrabajadorLab2,tvLabor2);
                }
                break;

            case 10: // Teclado
                if(resultCode == Activity.RESULT_OK){
                    Bundle extras = data.getExtras();
                    // For an Integer extra, hashCode returns its int value, so this recovers the
                    // view id sent as idCampo.
                    int idActividad = extras.get("idCampo").hashCode();
                    Log.i("Dialogos","Accion: "+ idActividad);
                    TextView editText = (TextView) findViewById(idActividad);
                    String texto = extras.get("texto").toString();
                    editText.setText(texto);
                }
                break;


            case 50:
                if(resultCode == Activity.RESULT_OK){
                    Log.i("Dialogos","Se guardo la foto");
                    Toast.makeText(getApplicationContext(),"Se guardo la foto con exito",Toast.LENGTH_SHORT).show();
                }
                break;


            // The map screen returns the chosen line and palm, which are written into etLinea and
            // etPalma.
            case 500: // Mapa posicionamiento
                if(resultCode == Activity.RESULT_OK){
                    EditText campoLinea =(EditText) findViewById(R.id.etLinea);
                    EditText campoPalma =(EditText) findViewById(R.id.etPalma);
                    campoLinea.setText(data.getExtras().get("linea").toString());
                    campoPalma.setText(data.getExtras().get("palma").toString());

                }
                break;
        }
    }

    /**
     * Each entry is a String[] with the id at index 0 and the display text at index 2; both lists
     * end with a trailing comma, which insertarEvaluacion strips before splitting; a null or empty
     * selection clears both fields.
     */
    public void acomodarLista(ArrayList<?> SelectorTrabajadoresActivity,TextView Trabajadores,TextView  TrabajadoresID){
        String trabajadoresNombres= "";
        String trabajadoesIDS = "";

        // Organización de datos recuperados del selector.
        if(SelectorTrabajadoresActivity != null){
            if(SelectorTrabajadoresActivity.size()>0){
                for (int i=0; i<SelectorTrabajadoresActivity.size(); i++) {
                    String[] solo_datos_trabajador = (String[]) SelectorTrabajadoresActivity.get(i);
                    trabajadoresNombres = trabajadoresNombres + solo_datos_trabajador[2]+",";
                    trabajadoesIDS   = trabajadoesIDS + solo_datos_trabajador[0]+",";
                }
            }
        }
        Log.i("Seguimiento","Trabajadores IDs: " + trabajadoesIDS.toString());
        Trabajadores.setText(trabajadoresNombres);
        TrabajadoresID.setText(trabajadoesIDS);
    }

    /**
     * Request code 1 sends the selection to the main-labor fields and code 2 to the second-labor
     * fields.
     */
    public void TrabajadoresCortCLick(View view){
        Intent i = new Intent(this, ListTrabajadores.class);
        startActivityForResult(i, 1);
    }

    public void Trabajadoreslab2CLick(View view){
        Intent i = new Intent(this, ListTrabajadores.class);
        startActivityForResult(i, 2);
    }

    public void CancelarEvaluacionCLick(View view){
        finish();
    }

    /**
     * The back key returns false without reaching super.onKeyDown, so the default back handling
     * does not start from it, and the screen is left through CancelarEvaluacionCLick.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { return false; }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the current lot to the map with request code 500; the result fills the line and palm
     * fields.
     */
    public void verMapaPosicionamiento(View v){
        Intent i = new Intent(getApplicationContext(),Activity_Mapa.class);
        i.putExtra("lotId",lotId);
        i.putExtra("lotNombre",nomLote);
        i.putExtra("modulo","Evaluaciones");
        startActivityForResult(i,500);
    }
}
