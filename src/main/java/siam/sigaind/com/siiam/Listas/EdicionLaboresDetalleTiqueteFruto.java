/*
 * Lets a user create or edit one Detalle_Tiquete_Fruto row and the worker labor rows tied to it,
 * all kept in a local SQLite database. On start the activity reads the ticket ids from its intent,
 * loads any saved detail plus four in-memory worker lists (the labor groups read through config
 * keys 9, 10 and 11, and the tractor rows) and draws each list into its own TableLayout. Dialogs,
 * picker activities and spinner listeners then change those lists and the shared fields for lote,
 * vehicle, supervisor and labor ids. Saving turns everything into SQL strings committed through
 * BBDD.commitPoolUpdate in a fixed order, refreshes the ticket total and finishes with RESULT_OK.
 */
package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

/**
 * Working state is split between the four registrosLab lists, which mirror rows of
 * LaboresReportadasTemporal (and RegistroTractores for list 4), and the plain fields holding the
 * current lote, vehicle, supervisor and labor choices; the save code reads both. The unchecked
 * suppression covers the casts of Util.ejecutarSQL results to ArrayList<String[]>.
 */
@SuppressWarnings("unchecked")
public class EdicionLaboresDetalleTiqueteFruto extends AppCompatActivity {
    /**
     * Set to this at the start of onCreate; dialogs, toasts and Util calls use it as their
     * Context.
     */
    Context ctx;
    /**
     * tabla1 to tabla4 show lists 1 to 4; updateTablaLabores and vaciarListas1 keep each table's
     * first child and rebuild or drop the rest.
     */
    private TableLayout tabla1, tabla2, tabla3, tabla4;
    private LinearLayout layoutVagon;
    /**
     * Filled by Util.recuperarDatosUsuario in onCreate; index 0 is written as usuCreate and
     * usuUpdate, index 1 as empId of the detail, and index 2 is passed when reading permissions.
     */
    int[] idTrabajador;
    Button btnAcepLot, btnCancelLot;
    Dialog dialog;
    /**
     * Static so that the static cantRegistros can read numTiquete. A detTiquete above zero means
     * an existing Detalle_Tiquete_Fruto.idTable is being edited; zero means a new detail whose id
     * is built at save time, and insertarCosechaBD sets it back to "0" after saving.
     */
    static String numTiquete, detTiquete, codLote;
    /**
     * Last line range accepted in dialogLineasIF. New entries copy it into their l1 and l2 keys,
     * and the dialogs' cancel buttons reset it to 0 so a later entry does not inherit it.
     */
    private int lineaInicial = 0, lineaFinal = 0;
    /**
     * labCosecha, labAlce, labDescargue and labTractoristas hold column 0 of the selected spinner
     * rows and nomLab1 to nomLab4 column 1; a spinner with nothing selected sets its id back to
     * null. traId, traCod and traNombreMod are written by the worker autocompletes in the dialogs,
     * with traCod null meaning no worker picked yet. varGlobalHoras and varGlobalUnidad come from
     * mostrarModalHoraUnidad and feed obtenerOperarioRepetir.
     */
    String labCosecha, labAlce, labDescargue, labTractoristas, nomLab1, nomLab2, nomLab3, nomLab4, traCod, traId, traNombreMod, varGlobalHoras, varGlobalUnidad, lote;
    /**
     * Config 197. When it is "Si", vagonId comes from the launching intent, the box block is
     * hidden and picking a vehicle no longer changes vagonId.
     */
    String validarVagon;
    /**
     * Both come from intent extras as text and are parsed in guardarLaborCosechaConductor; a value
     * that does not parse to a positive int skips that step.
     */
    String laborPago = "";
    String conductor = "";
    /**
     * vehId is the last vehicle picked in the main autocomplete; vagonId is what gets stored as
     * the detail's vehId and must be non-empty to save; vehIdModTrac is the vehicle picked inside
     * a tractor dialog, with "" meaning none.
     */
    public String vehId = "";
    public String vagonId = "";
    public String vehIdModTrac="";
    /**
     * The lote as it was when the detail was loaded, so updateLaborCosecha can find labor rows
     * still pointing at it after the user picks another lote.
     */
    String oldLote="0";
    /**
     * Consecutive computed in insertarCosechaBD as cantRegistros plus one.
     */
    int id=0;
    boolean resp = false;
    /**
     * Config 15. "Promedio" splits the cut total evenly over each list and sends worker selection
     * through picker activities; "Racimos" lets each worker carry a typed count and keeps
     * txtRacimos equal to the sum of list 1.
     */
    String tipLiquidacion = "";
    private EditText tfFecha, tfFechaModLab;
    /**
     * Static copy of the "editable" extra; tecladoRacimosCick opens the keypad only when it is 0.
     */
    static int editable;
    /**
     * Each entry is a map of strings: "pos" identifies it inside its list, "id" and "idTabla" hold
     * the LaboresReportadasTemporal _id ("0" for an unsaved entry), and the other keys carry
     * worker, labor, lote, date, racimos, hours, unit and sync data. List 4 entries add vehId,
     * placa, idRegTrac and idTablaRegTrac.
     */
    List<HashMap<String, String>> registrosLab1 = new ArrayList<>();
    List<HashMap<String, String>> registrosLab2 = new ArrayList<>();
    List<HashMap<String, String>> registrosLab3 = new ArrayList<>();
    List<HashMap<String, String>> registrosLab4 = new ArrayList<>();
    /**
     * Permissions read for code "100" in iniciarComponentes and handed to the navigation drawer.
     */
    int[] permisos;
    /**
     * Supervisor id from the supervisor spinner or from posicionListas; 0 makes
     * guardarTiqueteMarcacionCLick refuse to save.
     */
    int supId;
    TabHost tabs;

    private ListView mDrawerList;
    /**
     * posicion is set by ValidarExistenciaTrabajadorFecha to the matched entry's "id" and is read
     * only in log messages.
     */
    private int posicion;
    private String[] nomAux;
    /**
     * Field copies of three spinners, assigned in onCreate before cargarListas so that
     * filterComboLab2 and filterComboLab3_2, called from the selection listeners, can refill them.
     */
    Spinner cmbLabCosecha = null;
    Spinner cmbLabAlce = null;
    Spinner cmbLabDescargue = null;



    /**
     * Reads the launching intent's extras and, for an existing detail, loads the detail row, its
     * four worker lists and the saved spinner choices. It reads validarVagon, tfFecha and the
     * tables, so onCreate calls it only after those are set; a new detail keeps the defaults set
     * in onCreate.
     */
    public void recuperarDatos() {
        layoutVagon = findViewById(R.id.DATOS_CAJA);
        numTiquete = getIntent().getExtras().getString("numTiquete");
        detTiquete = getIntent().getExtras().getString("detTiquete");
        codLote = getIntent().getExtras().getString("codLote");
        editable = getIntent().getExtras().getInt("editable");
        laborPago = getIntent().getExtras().getString("laborConductor");
        conductor = getIntent().getExtras().getString("conductor");

        // With config 197 at "Si" the box comes from the caller, so the vehicle block is hidden
        // and the vehicle listener in cargarListas leaves vagonId alone.
        if(validarVagon.equals("Si")){
            vagonId = getIntent().getExtras().getString("vagonId");
            layoutVagon.setVisibility(View.GONE);
        }

        Log.e("RECUPERARDATOS", "Vamos a validar si el tiquete trae algo: " + numTiquete + " " + detTiquete + " "  + editable + laborPago + conductor);
        // Only an existing detail (id above zero) is read back; everything below depends on it.
        if (Long.parseLong(detTiquete) > 0) {
            TextView txtRacimos = findViewById(R.id.txtRacimos);
            TextView txtLote = findViewById(R.id.LOTE);
            TextView txtVehiculo = findViewById(R.id.VEHICULO);

            // The helper is initialised before openDatabase, and closeDatabase below runs whether
            // or not db came back null.
            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            if (db != null) {
                db.beginTransaction();
                // LEFT JOINs keep the detail row even when its vehicle or lote has no match; the
                // filter is on idTable alone, not on the eliminado flag.
                String sql = "SELECT TF.idTable, TF.fecha_corte, TF.racimos, TF.lotId, TF.vehId, V.placa, LT.lotCodigo " +
                        "FROM Detalle_Tiquete_Fruto TF " +
                        "LEFT JOIN VEHICULOS AS V ON TF.vehId = V._id " +
                        "LEFT JOIN Lotes AS LT ON TF.lotId = LT.idTabla " +
                        "WHERE TF.idTable=" + detTiquete + " ";
                Log.e("Seguimiento", "SQL en recuperarDatos " + sql);
                Cursor cursor = db.rawQuery(sql, null);
                // If several rows share the idTable, the last one read sets the fields.
                if (cursor.moveToFirst()) {
                    do {
                        txtRacimos.setText(cursor.getString(2));
                        // Copied into oldLote so updateLaborCosecha can later move labor rows off
                        // this lote if the user changes it.
                        lote = cursor.getInt(3) + "";
                        oldLote = lote;
                        txtLote.setText(cursor.getString(6));
                        // Replaces the today's value that initCamposFechaCorte put in tfFecha with
                        // the stored cut date.
                        tfFecha.setText(cursor.getString(1));

                        // Both the text "null" and an empty value mean no box, leaving vagonId as
                        // it was.
                        if (!cursor.getString(4).equals("null") && !cursor.getString(4).equals("")) {
                            txtVehiculo.setText(cursor.getString(5));
                            vagonId = cursor.getString(4);
                            System.out.println("Valor para el vehiculo: |" + vagonId + "|");
                        }


                    } while (cursor.moveToNext());
                }
                // The transaction only wraps this read; it is marked successful and ended before
                // the cursor is closed.
                db.setTransactionSuccessful();
                db.endTransaction();
                cursor.close();
            }
            BBDD.DatabaseManager.getInstance().closeDatabase();

            // Lists 1 to 3 come from the labor groups of config 9, 10 and 11 and list 4 from the
            // tractor query; each call redraws its own table.
            cargueTrabajadoresListas(1);
            cargueTrabajadoresListas(2);
            cargueTrabajadoresListas(3);
            cargueTrabajadoresListas(4);
            // CalcularRacimos rebuilds txtRacimos from list 1, so in "Racimos" mode the stored
            // count is replaced by the sum of the loaded entries.
            if (tipLiquidacion.contentEquals("Racimos")) {
                CalcularRacimos();
            }
            Log.v("Seguimiento", "Vamos a llamar a la funcion: posicionListas()");
            // Sets supId and the four labor ids from the rows already saved for this detail.
            posicionListas();
        }
    }




    /**
     * Builds three tabs over the layout blocks INTempLabores1 to 3 and opens the first. setup must
     * run before addTab because the TabHost is found by id rather than hosted by a TabActivity.
     */
    public void crearTabs() {
        Resources res = getResources();
        tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.INTempLabores1);
        spec.setIndicator("Corte", res.getDrawable(R.drawable.i_tabs_4));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.INTempLabores2);
        spec.setIndicator("Alce y descargue", res.getDrawable(R.drawable.i_tabs_2));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.INTempLabores3);
        spec.setIndicator("Tractores", res.getDrawable(R.drawable.i_tabs_3));
        tabs.addTab(spec);


        tabs.setCurrentTab(0);
    }

    /**
     * Copies the main tfFecha into a dialog date field and makes a tap open
     * Util.obtenerFechaConLimites, bounded from now minus numDias up to today. numDias is config
     * 174 when it is non-empty, else 365; a config of 30 sets the lower bound 30 days back.
     */
    public void initCamposFecha(EditText tfFechaMod) {
        String tiempoPermitido = Util.ValorConfig(this, "174");
        int  numDias= 365;
        if(!tiempoPermitido.equals("")){numDias = Util.parseInt(tiempoPermitido, ctx);}

        // The value is rebuilt from its first three dash-separated parts, so anything after a
        // third dash is dropped.
        tfFechaMod.setText(tfFecha.getText().toString().split("-")[0] + "-" + tfFecha.getText().toString().split("-")[1] + "-" + tfFecha.getText().toString().split("-")[2]);
        DateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
        String fechaHoy = Util.fechaActualSinHora();
        try {
            // The upper bound is today parsed as yyyy-MM-dd, while the lower bound keeps the
            // current time of day from Calendar.
            Date fechaActual = formatoFecha.parse(fechaHoy);
            final Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, (numDias * -1));
            Date fechaLimiteInf = c.getTime();
            tfFechaMod.setOnClickListener(view -> Util.obtenerFechaConLimites(tfFechaMod, ctx, fechaLimiteInf.getTime(), fechaActual.getTime()));

        } catch (Exception ex) {
            // On a parse failure no click listener is set, so the field cannot open a picker.
            ex.printStackTrace();
        }
    }

    /**
     * Same bounds as initCamposFecha but starts the field at today's date; onCreate uses it for
     * tfFecha, and recuperarDatos later overwrites it for an existing detail.
     */
    public void initCamposFechaCorte(EditText tfFechaCorte) {
        String tiempoPermitido = Util.ValorConfig(this, "174");
        int  numDias= 365;
        if(!tiempoPermitido.equals("")){numDias = Util.parseInt(tiempoPermitido, ctx);}

        // Today's date is shown until a stored cut date replaces it.
        tfFechaCorte.setText(Util.fechaActualSinHora());
        DateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
        String fechaHoy = Util.fechaActualSinHora();
        try {
            Date fechaActual = formatoFecha.parse(fechaHoy);
            final Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, (numDias * -1));
            Date fechaLimiteInf = c.getTime();
            tfFechaCorte.setOnClickListener(view -> Util.obtenerFechaConLimites(tfFechaCorte, ctx, fechaLimiteInf.getTime(), fechaActual.getTime()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    //Metodo para mostrar popup con las lineas internas del emisferio
    @SuppressLint("SetTextI18n")
    public void dialogLineasIF(EditText tfUtilidadM, String codCampoEditText) {
        // Popup that asks for a start and end line and writes a computed amount into tfUtilidadM.
        // It shows infoLote indexes 1 to 3 from Util.recuperarDatosLotes for the current lote and
        // the unit looked up with codCampoEditText, which callers pass as a labor id.
        Dialog dialogIF = new Dialog(ctx);
        dialogIF.setContentView(R.layout.dialog_lineas_temporal);
        dialogIF.setTitle("Linea Inicial - Final");

        // The same Util.recuperarDatosLotes result is read in calcularDensidad, where index 3
        // becomes the divisor.
        String[] infoLote = Util.recuperarDatosLotes(ctx, lote);

        EditText tfLineaI = dialogIF.findViewById(R.id.TFCAMPO_LINEA_I);
        // Prefilled with the last accepted range, so reopening shows the previous values.
        tfLineaI.setText(lineaInicial + "");
        EditText tfLineaF = dialogIF.findViewById(R.id.TFCAMPO_LINEA_F);
        tfLineaF.setText(lineaFinal + "");

        TextView tfInterlineal = dialogIF.findViewById(R.id.TFTEXTO_INTERLINEAL);
        tfInterlineal.setText(infoLote[1]);
        TextView tfStandLote = dialogIF.findViewById(R.id.TFTEXTO_STAND_LOTE);
        tfStandLote.setText(infoLote[2]);
        TextView tfPprLote = dialogIF.findViewById(R.id.TFTEXTO_PPR_LOTE);
        tfPprLote.setText(infoLote[3]);

        TextView tvUnidad = dialogIF.findViewById(R.id.TVCAMPO_UNIDAD_UTI);

        tvUnidad.setText(Util.ConsultarUnidad(ctx, codCampoEditText));

        Button guardarLineas = dialogIF.findViewById(R.id.btn_aceptar_lineas);
        guardarLineas.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                String linI = tfLineaI.getText().toString().trim();
                String linF = tfLineaF.getText().toString().trim();
                // The tag is set before parsing, so it is set even when parsing fails.
                tfUtilidadM.setTag("valorSeteado");
                try {
                    // Parsed values go straight into the shared fields, so the next entry added
                    // from any dialog carries this range in l1 and l2.
                    lineaInicial = Integer.parseInt(linI);
                    lineaFinal = Integer.parseInt(linF);

                    // Uses the lote field as it is when the button is pressed.
                    float valorUnidad = Util.calcularCantidad(lineaInicial, lineaFinal, lote, ctx);
                    tfUtilidadM.setText("" + Util.formatDecimal(valorUnidad));

                } catch (Exception ignored) {
                    // Either line not being an integer resets both to 0 and shows "0".
                    lineaInicial = 0;
                    lineaFinal = 0;
                    tfUtilidadM.setText("0");
                }
                // The popup closes on both the success and the failure path.
                dialogIF.dismiss();
            }
        });
        dialogIF.show();
    }



    //Metodo para inicializar componentes en el layout
    public void iniciarComponentes() {
        // Looks up the four tables, reads permissions and the drawer list. It reads
        // idTrabajador[2], so onCreate must set idTrabajador first.
        tabla1 = findViewById(R.id.lisTabTrabajadores);
        tabla2 = findViewById(R.id.lisTabTrabajadores2);
        tabla3 = findViewById(R.id.lisTabTrabajadores3);
        tabla4 = findViewById(R.id.lisTabTrabajadores4);
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
        DrawerLayout mDrawerLayout = findViewById(R.id.side_men);
        mDrawerList = findViewById(R.id.left_drawer);
        String puntInfo = Util.recuperarLicencia(this);
        // A license value other than "1" removes the ERPSIAM block from the drawer layout.
        if(!puntInfo.equals("1")){
            DrawerLayout l1 = findViewById(R.id.preubaLayoutGrande);
            LinearLayout l2 = findViewById(R.id.ERPSIAM);
            l1.removeView(l2);
        }

    }

    /**
     * In "Promedio" mode workers come from the ListTrabajadores activity (request 1996, list 1),
     * and the result reaches actualizarLista through onActivityResult; it needs racimos above 0
     * because the total is split among them. Otherwise the single-worker dialog adds entries by
     * hand.
     */
    public void TrabajadoresCosechaCLick(View v) {
        if(tipLiquidacion.equals("Promedio")){
            if(cantRacimos() > 0){
                Intent intent = new Intent(this, ListTrabajadores.class);
                intent.putExtra("numLista", 1);
                startActivityForResult(intent, 1996);
            }else{
                Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
            }
        }else {
            InsertTrabadorLista(1, registrosLab1, 1);
        }
    }

    /**
     * Same flow for list 2, but the manual path uses the two-worker dialog
     * InsertTrabadorListaLab2.
     */
    public void TrabajadoresAlceCLick(View v) {
        if(tipLiquidacion.equals("Promedio")){
            if(cantRacimos() > 0){
                Intent intent = new Intent(this, ListTrabajadores.class);
                intent.putExtra("numLista", 2);
                startActivityForResult(intent, 1996);
            }else{
                Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
            }
        }else {
            InsertTrabadorListaLab2(2, registrosLab2, 2);
        }
    }

    /**
     * Same flow for list 3, again with the two-worker dialog on the manual path.
     */
    public void TrabajadoresDescargueCLick(View v) {
        if(tipLiquidacion.equals("Promedio")){
            if(cantRacimos() > 0){
                Intent intent = new Intent(this, ListTrabajadores.class);
                intent.putExtra("numLista", 3);
                startActivityForResult(intent, 1996);
            }else{
                Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
            }
        } else {
            InsertTrabadorListaLab2(3, registrosLab3, 3);
        }
    }

    /**
     * Needs a tractor labor chosen first. In "Promedio" mode it opens ListTrabajdoresTractores
     * with request 4, passing the date, mode, lote and labor; otherwise it opens the tractor
     * dialog.
     */
    public void TrabajadoresTractoresCLick(View v) {
        if(labTractoristas!=null && !labTractoristas.equals("")){
            boolean porPromedio = tipLiquidacion.equals("Promedio");
            Intent intent = new Intent(this, ListTrabajdoresTractores.class);
            intent.putExtra("fecha", tfFecha.getText().toString());
            intent.putExtra("promedio", porPromedio);
            intent.putExtra("lote", lote);
            intent.putExtra("laboI", labTractoristas);


            if(porPromedio){
                if(cantRacimos() > 0){
                    startActivityForResult(intent, 4);
                }else{
                    Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
                    // Without racimos the user is sent back to the first tab.
                    tabs.setCurrentTab(0);
                }
            } else {
                InsertTrabadorListaTractor(4, registrosLab4, 4);
            }
        }else{
            Util.alert(this, "Seleccionar Labor", "Debe seleccionar primero una labor");
        }
    }



    //Recuperamos los datos necesarios para las listas desplegables.
    public void cargarListas() {
        // Wires the lote and vehicle autocompletes and the five spinners; each selection listener
        // writes its id into a field that the save code reads later.
        AutoCompleteTextView cmbLote = findViewById(R.id.LOTE);
        Util.autocomp(cmbLote, "Lotes", "idTabla", "lotCodigo", this);
        cmbLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Cursor cur = (Cursor) a.getItemAtPosition(position);
                // lote holds the "_id" column of the picked row, which the queries compare with
                // Lotes.idTabla.
                lote = cur.getString(cur.getColumnIndexOrThrow("_id"));
            }
        });




        AutoCompleteTextView cmbVehiculo = findViewById(R.id.VEHICULO);
        String idsTipo = Util.ValorConfig(this, "109");
        String where = "";

        // Config 109 limits the vehicle list to those type ids with estId 1; an empty config
        // passes no filter.
        if(!idsTipo.equals("")){
            where = " id_tipo IN("+ idsTipo +") AND (estId = 1) ";
        }

        Util.autocompConWhere2(cmbVehiculo, "Vehiculos", "_id", "placa", this, where);
        cmbVehiculo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Cursor cur = (Cursor) a.getItemAtPosition(position);
                vehId = cur.getString(cur.getColumnIndexOrThrow("_id"));
                // vagonId follows the picked vehicle unless config 197 made the box come from the
                // intent.
                if(!validarVagon.equals("Si")){vagonId = vehId;}
                Log.e("Vehiculo", vehId);
            }
        });

        // The spinners get the codes "9" to "12", the same codes read through Util.ValorConfig
        // elsewhere to select each list's labors.
        Spinner cmbLabCos = findViewById(R.id.spinnerLabCos);
        Util.rellenarSpinnerCosecha(cmbLabCos, this, "9");

        Spinner cmbLabAlce = findViewById(R.id.spinnerLabAlce);
        Util.rellenarSpinnerCosecha(cmbLabAlce, this, "10");

        Spinner cmbLabDesc = findViewById(R.id.spinnerLabCargue);
        Util.rellenarSpinnerCosecha(cmbLabDesc, this, "11");

        Spinner cmbLabTract = findViewById(R.id.spinnerLabTract);
        Util.rellenarSpinnerCosecha(cmbLabTract, this, "12");


        Spinner cmbSupervisores = findViewById(R.id.spinner_sup);
        Util.rellenarSpinnerSupervisores(cmbSupervisores, this);
        cmbLabCos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicion, long id) {
                // Column 0 of the selected row is the labor id and column 1 its name.
                labCosecha = ((Cursor) parent.getItemAtPosition(posicion)).getString(0);
                nomLab1 = ((Cursor) parent.getItemAtPosition(posicion)).getString(1);
                // Picking a cosecha labor narrows the alce and descargue spinners through config
                // 127.
                filterComboLab2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labCosecha = null;
            }
        });

        cmbLabAlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicion, long id) {
                labAlce = ((Cursor) parent.getItemAtPosition(posicion)).getString(0);
                nomLab2 = ((Cursor) parent.getItemAtPosition(posicion)).getString(1);
                // Picking an alce labor narrows the descargue spinner for the current cosecha
                // labor.
                filterComboLab3_2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labAlce = null;
            }
        });

        cmbLabDesc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicion, long id) {
                labDescargue = ((Cursor) parent.getItemAtPosition(posicion)).getString(0);
                nomLab3 = ((Cursor) parent.getItemAtPosition(posicion)).getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labDescargue = null;
            }
        });

        cmbLabTract.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicion, long id) {
                labTractoristas = ((Cursor) parent.getItemAtPosition(posicion)).getString(0);
                nomLab4 = ((Cursor) parent.getItemAtPosition(posicion)).getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labTractoristas = null;
            }
        });

        cmbSupervisores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicion, long id) {
                // supId is read as an int; nothing selected puts it back to 0, which blocks
                // saving.
                supId = ((Cursor) parent.getItemAtPosition(posicion)).getInt(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                supId = 0;
            }
        });
    }


    /**
     * Removes from list lista the first entry whose "pos" equals pos; any other lista value does
     * nothing.
     */
    public void deleteRegListadosRegistros(int lista, int pos) {
        if(lista == 1) {
            for (int i = 0; i < registrosLab1.size(); i++) {
                if (Util.parseInt(registrosLab1.get(i).get("pos"), ctx) == pos) {
                    registrosLab1.remove(i);
                    break;
                }
            }
        } else if(lista == 2) {
            for (int i = 0; i < registrosLab2.size(); i++) {
                if (Util.parseInt(registrosLab2.get(i).get("pos"), ctx) == pos) {
                    registrosLab2.remove(i);
                    break;
                }
            }
        } else if(lista == 3) {
            for (int i = 0; i < registrosLab3.size(); i++) {
                if (Util.parseInt(registrosLab3.get(i).get("pos"), ctx) == pos) {
                    registrosLab3.remove(i);
                    break;
                }
            }
        } else if(lista == 4) {
            for (int i = 0; i < registrosLab4.size(); i++) {
                if (Util.parseInt(registrosLab4.get(i).get("pos"), ctx) == pos) {
                    registrosLab4.remove(i);
                    break;
                }
            }
        }
    }



    //Retornamos las consultas para insertar o actualizar los datos reportados.
    public ArrayList<String> cargueDatosTrabajadoresBD(List<HashMap<String, String>> registrosLab, String tiqueteRep, String codInput, ArrayList<String> querys, String labor) {

        // Turns one worker list into SQL strings appended to querys and returns the same list;
        // nothing runs here. A saved entry (idTabla above 0) becomes an UPDATE by _id when that
        // row still exists; an unsaved entry is matched against a live row with the same ticket,
        // worker, labor, date and lote, giving an UPDATE when found and an INSERT otherwise. An
        // empty list returns querys unchanged.
        if (registrosLab.size() > 0) {
            String fecha = Util.fechaActual();
            String[] fechaAux = fecha.split(" ");
            String pdmtFecha = "";
            String tipoUniMed = Util.ValorConfig(this, "15");
            String configDensidad = Util.ValorConfig(this, "205");
            Util.recuperarPPRLote(this, lote);
            // uniProduc is declared outside the loop, so with config 205 at "Si" a densidad of 0
            // keeps the value of the previous entry, starting from "0".
            String uniProduc = "0";

            for (int i = 0; i < registrosLab.size(); i++) {
                int id = Util.parseInt(registrosLab.get(i).get("idTabla"), ctx);
                String traId = registrosLab.get(i).get("traId");
                String horas = registrosLab.get(i).get("horas");

                // Empty hours are saved as "8".
                if (horas.length() == 0) {
                    horas = "8";
                }

                // calcularDensidad reads the screen fields, so it gives the same value for every
                // entry in this loop.
                if (configDensidad.equals("Si")) {
                    float calculoDen = calcularDensidad();
                    if (calculoDen != 0) {
                        uniProduc = String.valueOf(calculoDen);
                    }
                } else {
                    uniProduc = registrosLab.get(i).get("unidProduccion");
                    if (uniProduc == null || uniProduc.length() == 0) {
                        uniProduc = "0";
                    }
                }

                pdmtFecha = registrosLab.get(i).get("fecha");
                // ecoId is looked up per worker through Util.recuperarEcoIdTrabajador.
                int idTrabajador = Util.recuperarEcoIdTrabajador(traId, this);
                String racimos = registrosLab.get(i).get("racimos");
                String labor1 = registrosLab.get(i).get("labId");
                int numL1 = Util.parseInt(registrosLab.get(i).get("l1"), ctx);
                int numL2 = Util.parseInt(registrosLab.get(i).get("l2"), ctx);

                String strQuery = "";
                // Only entries loaded from the database carry a positive idTabla.
                if (id > 0) {
                    strQuery = "SELECT L._id FROM LaboresReportadasTemporal AS L WHERE (L._id=" + id + " ) ";

                    //si existe actualizamos
                    if (Util.validarRagistros(this, strQuery)) {
                        // This UPDATE sets eliminado back to 0, which restores a row that
                        // addTrabListaCos2_3 soft-deleted while merging racimos. lotId takes the
                        // current lote field, so a lote change on screen moves each saved entry.
                        strQuery = "UPDATE LaboresReportadasTemporal SET ecoId=" + idTrabajador + ",traId = " + traId + ", pdmtFecha='" + pdmtFecha + "', eliminado=0,labId=" + labor1 + ", lotId=" + lote + ", supId=" + supId + ", racimos=" + racimos + ",actualizado =1, sync=0  ,pdmtJornales=" + horas + ",uniProduc=" + uniProduc + ", fechaUpdate = '" + fecha + "',  lineaInicial=" + numL1 + ", lineaFinal=" + numL2 + ",usuUpdate = " + this.idTrabajador[0] + " WHERE (_id=" + id + " ) ";

                    }
                } else {
                    String labConfig = Util.ValorConfig(this, codInput);

                    String SELECT = "SELECT L._id FROM LaboresReportadasTemporal AS L";
                    SELECT += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    SELECT += " JOIN Labores AS LB ON L.labId= LB._id ";
                    SELECT += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
                    // Rows flagged eliminado = 1 are ignored, so a soft-deleted twin leads to a
                    // fresh INSERT.
                    SELECT += "WHERE (L.orden_cosecha_id= " + tiqueteRep + " ) AND (L.traId=" + traId + ") AND (LB._id in(" + labor1 + ")) AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    SELECT += " AND (L.pdmtFecha ='" + pdmtFecha + "') ";
                    SELECT += " AND (LT.idTabla = " + lote + ") ";

                    //si no existe ejecutamos el insert
                    if (!Util.validarRagistros(this, SELECT)) {
                        Log.v("Seguimiento", "Vamos a conseguir los racimos del trabajador");

                        // The INSERT records usuCreate from idTrabajador[0] and fechaCreate from
                        // the current timestamp.
                        strQuery = "INSERT OR REPLACE INTO LaboresReportadasTemporal( orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, racimos,pdmtJornales,uniProduc, sync, lineaInicial, lineaFinal, usuCreate, fechaCreate) VALUES(" + tiqueteRep + "," + idTrabajador + ", '" + pdmtFecha + "', " + traId + "," + labor1 + "," + lote + ", " + supId + ", " + racimos + "," + horas + "," + uniProduc + ", 0, " + numL1 + "," + numL2 + "," + this.idTrabajador[0] + ", '" + fecha + "' )";
                    } else {
                        //actualizamos campos
                        strQuery = "UPDATE LaboresReportadasTemporal SET ecoId=" + idTrabajador + ", pdmtFecha='" + pdmtFecha + "', eliminado = 0, labId=" + labor1 + ", lotId=" + lote + ", supId=" + supId + ", racimos=" + racimos + ", actualizado =1, sync=0  ,pdmtJornales=" + horas + ",uniProduc=" + uniProduc + ", lineaInicial=" + numL1 + ",lineaFinal=" + numL2 + ",usuUpdate = " + this.idTrabajador[0] + ", fechaUpdate = '" + fecha + "'   WHERE (orden_cosecha_id=" + tiqueteRep + " ) AND (traId=" + traId + ") AND (labId=" + labor1 + ")";
                    }

                }

                Log.e("Seguimiento", "COSECHA -- SQL de la labor de " + codInput + ": " + strQuery);
                // One string per entry is appended in list order, and the commit runs them in that
                // order.
                querys.add(strQuery);
            }
        }
        return querys;
    }

    /**
     * Like cargueDatosTrabajadoresBD, but a tractor entry may add two statements: one for its
     * LaboresReportadasTemporal row and one for its RegistroTractores row. Saved entries (id above
     * 0) are updated, the tractor row only when idRegTrac is above 0; new entries always get the
     * labor INSERT and get a tractor INSERT unless an identical live tractor row already exists.
     */
    public ArrayList<String> cargueDatosTractoristaBD(List<HashMap<String, String>> registrosLab, String tiqueteRep, String codInput, ArrayList<String> querys, String labor) {
        String fecha = Util.fechaActual();
        String pdmtFecha = "";
        String uniProduc = "0";
        String configDensidad = Util.ValorConfig(this, "205");

        if (registrosLab.size() > 0) {
            Log.v("Seguimiento", "Iniciaremos la insercion de los detalles de tractoristas");
            for (int i = 0; i < registrosLab.size(); i++) {
                // Here "id" picks the path while cargueDatosTrabajadoresBD reads "idTabla"; every
                // builder in this class fills both keys with the same value.
                int id = Util.parseInt(registrosLab.get(i).get("id"), ctx);
                int idReg = Util.parseInt(registrosLab.get(i).get("idRegTrac"), ctx);
                Log.e("idReg", "" + id);
                String traId = registrosLab.get(i).get("traId");
                String horas = registrosLab.get(i).get("horas");
                // Empty hours are saved as "8", as in the worker lists.
                if (horas.length() == 0) {
                    horas = "8";
                }
                // As in cargueDatosTrabajadoresBD, a zero densidad keeps the previous entry's
                // uniProduc.
                if (configDensidad.contentEquals("Si")) {
                    float calculoDen = calcularDensidad();
                    if (calculoDen != 0) {
                        uniProduc = String.valueOf(calculoDen);
                    }
                } else {
                    uniProduc = registrosLab.get(i).get("unidProduccion");
                    if (uniProduc.length() == 0)
                        uniProduc = "0";
                }

                pdmtFecha = registrosLab.get(i).get("fecha");
                int idTrabajador = Util.recuperarEcoIdTrabajador(traId, this);
                String labor1 = registrosLab.get(i).get("labId");
                int numL1 = Util.parseInt(registrosLab.get(i).get("l1"), ctx);
                int numL2 = Util.parseInt(registrosLab.get(i).get("l2"), ctx);
                String racimos = registrosLab.get(i).get("racimos");
                String vId = registrosLab.get(i).get("vehId");

                String strQuery = "";
                if (id > 0) {

                    // obtenerItemsTractoristas2 pairs the two tables on equal worker, date and
                    // racimos, so both updates here write the same racimos and date to keep the
                    // pair joinable.
                    strQuery = "UPDATE LaboresReportadasTemporal SET ecoId=" + idTrabajador + ", pdmtFecha='" + pdmtFecha + "', eliminado=0, labId=" + labor1 + ", lotId=" + lote + ", supId=" + supId + ", racimos=" + racimos + ",actualizado =1, sync=0  ,pdmtJornales=" + horas + ",uniProduc=" + uniProduc + ", fechaUpdate = '" + fecha + "', lineaInicial=" + numL1 + ", lineaFinal=" + numL2 + " WHERE (_id=" + id + " ) AND (traId=" + traId + ")";
                    querys.add(strQuery);
                    Log.e("Sql update", strQuery);


                    if (idReg > 0) {
                        // The tractor row is matched by ticket and its own _id and gets the
                        // entry's vehicle, worker, racimos, date and lote.
                        strQuery = "UPDATE RegistroTractores SET vehId=" + vId + ", traId='" + traId + "', racimos=" + racimos + ", fecha='" + pdmtFecha + "', lotId=" + lote + ", tiquete=" + tiqueteRep + ", eliminado=0, sync='0' WHERE (tiquete= " + tiqueteRep + " ) AND (_id=" + idReg + ") ";
                        querys.add(strQuery);
                        Log.e("Sql update", strQuery);
                    }
                } else {

                    // A new tractor labor row is written without usuCreate; only fechaUpdate gets
                    // the timestamp.
                    strQuery = "INSERT OR REPLACE INTO LaboresReportadasTemporal( orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, racimos,pdmtJornales,uniProduc, sync, lineaInicial, lineaFinal, fechaUpdate) VALUES(" + tiqueteRep + "," + idTrabajador + ", '" + pdmtFecha + "', " + traId + "," + labor1 + "," + lote + ", " + supId + ", " + racimos + "," + horas + "," + uniProduc + ", 0, " + numL1 + "," + numL2 + ",'" + fecha + "')";
                    Log.e("Sql insert", strQuery);
                    querys.add(strQuery);

                    String labConfig = Util.ValorConfig(this, codInput);
                    // The duplicate check compares each column as quoted text and skips rows with
                    // eliminado = 1.
                    strQuery = "SELECT L._id FROM RegistroTractores AS L WHERE (L.tiquete= " + tiqueteRep + " ) ";
                    strQuery += " AND (L.lotId ='" + lote + "') ";
                    strQuery += " AND (L.fecha ='" + pdmtFecha + "') ";
                    strQuery += " AND (L.racimos ='" + racimos + "') ";
                    strQuery += " AND (L.traId ='" + traId + "') ";
                    strQuery += " AND (L.vehId ='" + vId + "') ";
                    strQuery += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    //si no existe ejecutamos el insert
                    if (!Util.validarRagistros(this, strQuery)) {
                        Log.v("Seguimiento", "Vamos a conseguir los racimos del trabajador");
                        // New tractor rows get idTable 0 and peso 0.
                        strQuery = "INSERT OR REPLACE INTO RegistroTractores(idTable, vehId, traId, racimos, fecha, peso, lotId, tiquete, eliminado, sync) VALUES(" + 0 + "," + vId + "," + traId + ", " + racimos + ", '" + pdmtFecha + "'," + 0 + "," + lote + ", " + tiqueteRep + ", 0, 0)";
                        Log.e("Sql insert", strQuery);
                        querys.add(strQuery);
                    }


                }
                Log.e("Seguimiento", "COSECHA -- SQL TRACTORISTAS: " + strQuery);
            }
        }
        return querys;
    }


    /**
     * Replaces list numLista with the rows saved for detail detTiquete and redraws its table;
     * lists 1 to 3 use labor groups 9, 10 and 11, list 4 the tractor query.
     */
    public void cargueTrabajadoresListas(int numLista) {
        switch (numLista) {
            case 1:
                registrosLab1 = obtenerOperariosPorLabor2(detTiquete, "9");
                break;
            case 2:
                registrosLab2 = obtenerOperariosPorLabor2(detTiquete, "10");
                break;
            case 3:
                registrosLab3 = obtenerOperariosPorLabor2(detTiquete, "11");
                break;
            case 4:
                registrosLab4 = obtenerItemsTractoristas2(detTiquete);
                break;
        }
        updateTablaLabores(numLista);
    }

    /**
     * Reads config 127 as a JSON array. For each entry whose "lab1" equals labCosecha it clears
     * labAlce and labDescargue, then refills the alce spinner from "lab2" and the descargue
     * spinner from "lab3", turning an empty string into "0". An empty config or a null array
     * leaves the spinners unchanged, and a JSONException only skips that entry.
     */
    public void filterComboLab2() {
        String valConf = Util.ValorConfig(ctx, "127");
        if(!valConf.equals("")){
            JSONArray jsonArray = Util.CrearJsonDeString(valConf);

            if(jsonArray!=null) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        jsonArray.getJSONObject(i);
                        if(jsonArray.getJSONObject(i).get("lab1").equals(labCosecha)) {
                            String laboresReporte = jsonArray.getJSONObject(i).get("lab2").toString();
                            String laboubres2 = jsonArray.getJSONObject(i).get("lab3").toString();

                             // An empty restriction is passed as "0" to
                             // Util.rellenarSpinnerCosecha2.
                             if(laboresReporte.equals("")){
                                laboresReporte = "0";
                            }

                             if(laboubres2.equals("")){
                                 laboubres2 = "0";
                             }

                            //limpiar labores 2 y 3
                            this.labAlce = null;
                            this.labDescargue = null;
                            //cambiar labores 2
                            Util.rellenarSpinnerCosecha2(cmbLabAlce, this, "10", laboresReporte);
                            //cambiar labores 3
                            Util.rellenarSpinnerCosecha2(cmbLabDescargue, this, "11", laboubres2);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Narrows only the descargue spinner: inside the entry matching labCosecha, the nested
     * "lab2-3" array is searched for the "lab2" equal to labAlce, and that element's "lab3"
     * refills the spinner after labDescargue is cleared.
     */
    public void filterComboLab3_2() {
        String valConf = Util.ValorConfig(ctx, "127");
        if(!valConf.equals("")){
            JSONArray jsonArray = Util.CrearJsonDeString(valConf);

            if(jsonArray!=null) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        jsonArray.getJSONObject(i);
                        if(jsonArray.getJSONObject(i).get("lab1").equals(labCosecha)) {
                            // A missing "lab2-3" key throws JSONException, caught below, and skips
                            // that entry.
                            JSONArray labores1 = (JSONArray) jsonArray.getJSONObject(i).get("lab2-3");

                            for (int j = 0 ; j < labores1.length(); j ++) {
                                if(labores1.getJSONObject(j).get("lab2").equals(labAlce)) {
                                    //limpiar labores 3
                                    this.labDescargue = null;
                                    String laboubres2 = labores1.getJSONObject(j).get("lab3").toString();
                                    if(laboubres2.equals("")){
                                        laboubres2 = "0";
                                    }
                                    //cambiar labores 3
                                    Util.rellenarSpinnerCosecha2(cmbLabDescargue, this, "11", laboubres2);
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Replaces lists 1 to 3 with the workers saved in TrabajadoresRepetir for their labor groups;
     * in "Promedio" mode each rebuilt list then gets an even share of txtRacimos. Other numLista
     * values only redraw their table.
     */
    public void cargueTrabajRepetirListas(int numLista) {
        switch (numLista) {
            case 1:
                registrosLab1 = obtenerOperarioRepetir("9", numLista);
                if(tipLiquidacion.equals("Promedio")){
                    recalcularRacimos(numLista, registrosLab1);
                }
                break;
            case 2:
                registrosLab2 = obtenerOperarioRepetir("10", numLista);
                if(tipLiquidacion.equals("Promedio")){
                    recalcularRacimos(numLista, registrosLab2);
                }

                break;
            case 3:
                registrosLab3 = obtenerOperarioRepetir("11", numLista);
                if(tipLiquidacion.equals("Promedio")){
                    recalcularRacimos(numLista, registrosLab3);
                }

                break;
        }
        updateTablaLabores(numLista);
    }

   /**
    * Sums racimos over the live details of ticket numTiquete and writes that total, with sync
    * reset to 0, into the TiqueteCosecha row. It reads committed rows, so insertarCosechaBD calls
    * it only after its own commits.
    */
   public void updateRacimosTotalTiquete() {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String fecha = Util.fechaActual();

        int cantidadRacimos = 0;
        String sql = "SELECT SUM(racimos) FROM Detalle_Tiquete_Fruto WHERE registro_tiquete=" + numTiquete + " AND (eliminado != 1 OR eliminado IS NULL) ";
        if (db != null) {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    cantidadRacimos = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();

        // The update carries the current timestamp as fecha_update and skips a ticket flagged
        // eliminado = 1.
        String sqlUpdate = "UPDATE TiqueteCosecha SET sync=0, racimos="+ cantidadRacimos + " , fecha_update = '" + fecha + "' WHERE (registro=" + numTiquete + ") and (eliminado != 1 OR eliminado IS NULL)";
        System.out.println("SQL tiquete update racimos: "+ sqlUpdate);
        ArrayList<String> strQuery = new ArrayList<>();
        strQuery.add(sqlUpdate);
       BBDD.commitPoolUpdate(strQuery, this);
   }

    /**
     * Rebuilds TrabajadoresRepetir on every save, so it holds only the workers of the most
     * recently saved detail, each paired with the labor currently chosen for its list.
     * cargueTrabajRepetirListas and obtenerOperarioRepetir read it back.
     */
    public void guardarTrabajadoresRepetir() {
        Log.v("Seguimiento", "Iniciaremos la insercion de los trabajadores a repetir");

        ArrayList<String> querys = new ArrayList<>();

        //creacion de tabla
        querys.add("DROP TABLE IF EXISTS TrabajadoresRepetir");
        // The drop and create are committed as their own batch before the inserts are queued.
        querys.add("CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT,traId INTEGER,labId INTEGER)");
        BBDD.commitPoolUpdate(querys, this);
        querys.clear();



        //guardar primera tabla lab1
        for (int i = 0; i < registrosLab1.size(); i++) {
            // Each worker of list 1 is stored with labCosecha, not with the labId held in its
            // entry.
            String strInsert = "INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) VALUES(" + registrosLab1.get(i).get("traId") + "," + labCosecha + ")";
            querys.add(strInsert);
        }

        if (registrosLab2.size() > 0) {
            for (int i = 0; i < registrosLab2.size(); i++) {
                String strInsert = "INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) VALUES(" + registrosLab2.get(i).get("traId") + "," + labAlce + ")";
                querys.add(strInsert);
            }
        }

        if (registrosLab3.size() > 0) {
            for (int i = 0; i < registrosLab3.size(); i++) {
                String strInsert = "INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) VALUES(" + registrosLab3.get(i).get("traId") + "," + labDescargue + ")";
                querys.add(strInsert);
            }
        }

        BBDD.commitPoolUpdate(querys, this);
        querys.clear();
    }


    /**
     * Moves the conductor's labor rows onto the current data of each live detail of the ticket.
     * laborPago and conductor must both parse to positive ints, otherwise nothing happens. For
     * each detail with labor rows, a live row of that conductor and labor on that lote gets the
     * detail's lote, supervisor and racimos, pdmtJornales 1 and uniProduc 0. It runs before
     * insertarCosechaBD, so it sees details as stored before this save.
     */
    public void guardarLaborCosechaConductor() {

        System.out.println("GUARDAR LABOR COSECHA");
        int laborP;
        int conductorId = 0;

        // If laborPago fails to parse, conductor is never parsed and conductorId stays 0; if
        // conductor fails, laborP is reset to 0.
        try {
            laborP = Integer.parseInt(this.laborPago);
            conductorId = Integer.parseInt(this.conductor);
        } catch (Exception e) {
            laborP = 0;
        }

        System.out.println("Valir labor: " + laborP + " Valor conductor: " + conductorId + " |" + this.laborPago + "|" + this.conductor + "|");


        if(laborP > 0 && conductorId > 0) {
            int idTrabajado = Util.recuperarEcoIdTrabajador(this.conductor, this);
            //REALIZAMOS EL UPDATE
            String SQL_DETTIQUE_SELECT = "SELECT DISTINCT DT.lotId, DT.registro_tiquete, L.lotCodigo, DT._id, DT.idTable, LR.supId, DT.racimos " +
                    "FROM Detalle_Tiquete_Fruto AS DT " +
                    "JOIN Lotes AS L ON DT.lotId = L.idTabla " +
                    "JOIN LaboresReportadasTemporal AS LR ON DT.idTable = LR.orden_cosecha_id " +
                    "WHERE (DT.registro_tiquete= "+ numTiquete +") AND (DT.eliminado != 1 OR DT.eliminado IS NULL) ORDER BY DT.idTable asc";

            Log.e("SQL tiquete detalles", SQL_DETTIQUE_SELECT);
            // Seven columns come back per row; indexes 0, 4, 5 and 6 are read below. The join to
            // LaboresReportadasTemporal drops details that have no labor rows.
            ArrayList<?> regDtFrutoUp = Util.ejecutarSQL(this, SQL_DETTIQUE_SELECT, 7);

            if(regDtFrutoUp.size() > 0){
                ArrayList<String> querys = new ArrayList<>();
                for (int i = 0 ; i < regDtFrutoUp.size(); i++) {
                    String lotIdUp = ((String[]) regDtFrutoUp.get(i))[0];
                    String idTable = ((String[]) regDtFrutoUp.get(i))[4];
                    String supIdUp = ((String[]) regDtFrutoUp.get(i))[5];
                    String racimosUp = ((String[]) regDtFrutoUp.get(i))[6];
                    String strQuerySelect = "SELECT L._id FROM LaboresReportadasTemporal AS L";
                    strQuerySelect += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    strQuerySelect += " JOIN Labores AS LB ON L.labId= LB._id ";
                    strQuerySelect += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
                    strQuerySelect += "WHERE (L.orden_cosecha_id= "+ idTable +" ) AND (L.traId="+ conductorId +") AND (LB._id in(" + laborP + ")) AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    strQuerySelect += " AND (LT.idTabla = "+ lotIdUp +") ";

                    System.out.println("SQL Validar: " + strQuerySelect);

                        if (Util.validarRagistros(this, strQuerySelect)) {
                            String strQuery = "UPDATE LaboresReportadasTemporal SET ecoId = " + idTrabajado + ", labId = " + this.laborPago + ", lotId = " + lotIdUp + ", supId = " + supIdUp + ", racimos = " + racimosUp + ", actualizado = 1, sync = 0  ,pdmtJornales = 1,uniProduc = 0, traId = "+ this.conductor + ",usuUpdate = " + this.idTrabajador[0] + "  WHERE (orden_cosecha_id = " + idTable + " ) AND (labId = " + laborP + ") AND (traId = "+conductorId+")";
                            System.out.println("Sql update: " + strQuery);
                            querys.add(strQuery);

                            // Each matched row is committed right away and the list cleared, not
                            // batched with the others.
                            BBDD.commitPoolUpdate(querys, this);
                            querys.clear();
                        }
                }
            }
        }
    }

    /**
     * Adds at most one statement: the first live labor row of this detail whose labor is in config
     * 50 and whose lote is still oldLote gets lotId set to the current lote. An empty config 50
     * returns querysActualizacion unchanged.
     */
    public ArrayList<String> updateLaborCosecha(ArrayList<String> querysActualizacion) {
        String configValor = Util.ValorConfig(this, "50");

        if(!configValor.equals("")) {
            String strQuerySelect = "SELECT L._id FROM LaboresReportadasTemporal AS L";
            strQuerySelect += " JOIN Trabajadores AS T ON L.traId= T._id ";
            strQuerySelect += " JOIN Labores AS LB ON L.labId= LB._id ";
            strQuerySelect += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
            strQuerySelect += " WHERE (L.orden_cosecha_id= "+ detTiquete +" ) AND (LB._id in(" + configValor + ")) AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
            strQuerySelect += " AND (LT.idTabla = "+ oldLote +") ";

            if (Util.validarRagistros(this, strQuerySelect)) {
                System.out.println("SQL Validar: " + strQuerySelect);

                // Only the first row found is moved, even when several match.
                ArrayList<?> regDtFruto = Util.ejecutarSQL(this, strQuerySelect, 1);

                System.out.println("Tamaño respuesta: "+ regDtFruto.size());

                if(regDtFruto.size() > 0){
                    System.out.println("_id: "+ ((String[]) regDtFruto.get(0))[0]);
                    String idLinea = ((String[]) regDtFruto.get(0))[0];


                    String strQuery = "UPDATE LaboresReportadasTemporal SET lotId = " + this.lote + ", actualizado = 1, sync = 0 WHERE (_id = " + idLinea + " )";
                    System.out.println("Sql update: " + strQuery);
                    querysActualizacion.add(strQuery);
                }
            }

        }
        return querysActualizacion;
    }


    /**
     * Adds one statement for the Detalle_Tiquete_Fruto row with idTable = detTiquete: an INSERT
     * when no live row exists, otherwise an UPDATE. Both write tfFecha, txtRacimos, lote, vagonId,
     * the lote's ppr and ciclo, densidad and empId from idTrabajador[1].
     */
    public ArrayList<String> dmlDetalleTiqueteBD(String detTiquete, ArrayList<String> sqlDTFruto) throws ParseException {
        String configDensidad = Util.ValorConfig(this, "205");
        EditText txtRacimos = findViewById(R.id.txtRacimos);
        float densidadLote = 0;
        float densidadValor = 0;
        // ppr_lote and ciclos are looked up for the current lote each time the statement is built.
        densidadLote = Util.recuperarPPRLote(this, lote);
        int ciclo = Util.recuperarCicloLote(this, lote);
        String fechaUp = Util.fechaActual();

        // densidad is computed only when config 205 is "Si"; otherwise 0 is stored.
        if (configDensidad.contentEquals("Si")) {
            densidadValor = calcularDensidad();
        }

        String fecha = Util.fechaActual();
        String[] fechaAux = fecha.split(" ");

        String IDTABLE = "SELECT L._id FROM Detalle_Tiquete_Fruto AS L WHERE (L.idTable=" + detTiquete + ")" +
                " AND (L.eliminado IS NULL OR L.eliminado != 1) ";

        String strQuery = "";
        if (!Util.validarRagistros(this, IDTABLE)) {
            Log.v("Seguimiento", "Vamos a conseguir los racimos del trabajador");
            // registro_tiquete links the new detail to numTiquete, which
            // updateRacimosTotalTiquete, cantRegistros and guardarLaborCosechaConductor filter on.
            strQuery = "INSERT OR REPLACE INTO Detalle_Tiquete_Fruto( idTable, fecha_corte, racimos, ppr_lote, lotId, vehId, registro_tiquete, ciclos, dencidad, fechaCreate, fechaUpdate, sync,empId) " +
                    "VALUES( " + detTiquete + ",'" + tfFecha.getText().toString() + "', " + txtRacimos.getText().toString() + ", " + densidadLote + "," + lote + ",'" + vagonId + "', " + numTiquete + ", " + ciclo + ", " + densidadValor + ",'" + fechaUp + "','" + fechaUp + "',0," + this.idTrabajador[1] + ")";
        } else {
            // The UPDATE matches by idTable alone, so it also touches a row flagged eliminado.
            strQuery = "UPDATE Detalle_Tiquete_Fruto SET fecha_corte='" + tfFecha.getText() + "', " +
                    "racimos=" + txtRacimos.getText().toString() + ", ppr_lote=" + densidadLote + ", lotId=" + lote + ", sync=0, vehId='" + vagonId + "'," +
                    " ciclos=" + ciclo + ", dencidad=" + densidadValor + ", fechaUpdate ='" + fechaUp + "' , empId = " + this.idTrabajador[1];

            strQuery += " WHERE(idTable=" + detTiquete + ") ";
        }
        Log.v("Sql Dml", "Detalle Tiquete " + strQuery);
        sqlDTFruto.add(strQuery);
        return sqlDTFruto;
    }

    /**
     * Runs only when config 15 is "Racimos": sums list 1's racimos and writes the float total into
     * txtRacimos. Entries 4, 3.5 and 2 give "9.5"; an empty list gives "0.0".
     */
    public void CalcularRacimos() {
        String tipoUniMed = Util.ValorConfig(this, "15");

        if (tipoUniMed.contentEquals("Racimos")) {
            EditText racimosTotales = findViewById(R.id.txtRacimos);

            int countReg = registrosLab1.size();
            float racimos = 0;
            for (int i = 0; i < countReg; i++) {
                racimos = racimos + Float.parseFloat(registrosLab1.get(i).get("racimos"));
            }

            Log.e("Seguimiento", "el numero de racimos a insertar en el campo es: " + racimos);
            racimosTotales.setText(racimos + "");
        }
    }

    /**
     * Counts between the two lines of lote through Util.ConsultarNumPalmasCP, falls back to
     * Util.ConsultarNumPalmasDL when that gives 0, and divides by densidadVar. Reversed lines are
     * swapped first, so 12 and 5 become 5 and 12. A densidadVar that is not an int leaves the
     * divisor at 0. A count of 140 with "7" returns 20.0.
     */
    public float calcularCantidad(int lineaInicial, int lineaFinal, String lote, String tipoCuantificador, String densidadVar) {
        float print = 0;

        int densidad = 0;
        try {
            densidad = Integer.parseInt(densidadVar);
        } catch (Exception ignored) {
        }

        if (lineaInicial > lineaFinal) {
            int lineaTemporal = lineaFinal;
            lineaFinal = lineaInicial;
            lineaInicial = lineaTemporal;
        }

        float cantidad = Util.ConsultarNumPalmasCP(this, lineaInicial, lineaFinal, lote);

        if (cantidad == 0) {
            cantidad = Util.ConsultarNumPalmasDL(this, lineaInicial, lineaFinal, lote);
        }

        print = cantidad / densidad;
        return print;
    }

    /**
     * Returns txtRacimos divided by the calcularCantidad count over the lines typed in tfLinea1
     * and tfLinea2, with infoLote[3] as divisor. Either line field empty, or a count of 0 or less,
     * returns 0. With 60 in txtRacimos and a count of 20 it returns 3.0.
     */
    public float calcularDensidad() {
        EditText tfLineaInicial = findViewById(R.id.tfLinea1);
        EditText tfLineaFinal = findViewById(R.id.tfLinea2);
        EditText tfCantidad = findViewById(R.id.txtRacimos);

        lote.equals("");

        String[] infoLote = Util.recuperarDatosLotes(this, lote);

        float uM = 0;
        float cantidad;

        if (!tfLineaInicial.getText().toString().trim().equals("") && !tfLineaFinal.getText().toString().trim().equals("")) {
            int lineaIni = Util.parseInt(tfLineaInicial.getText().toString().trim(), this);
            int lineaF = Util.parseInt(tfLineaFinal.getText().toString().trim(), this);

            float cantidadFrutoCorte = Util.parseFloat(tfCantidad.getText().toString(), this);
            cantidad = calcularCantidad(lineaIni, lineaF, lote, "Palmas", infoLote[3]);
            if (cantidad > 0) {
                uM = cantidadFrutoCorte / cantidad;
            }
        }
        return uM;
    }

    /**
     * An empty txtRacimos is read as 0, so callers can require a count above 0.
     */
    public int cantRacimos() {
        String racimos = ((EditText) findViewById(R.id.txtRacimos)).getText().toString();
        return Util.parseInt(racimos.equals("") ? "0" : racimos, ctx);
    }

    /**
     * Handles three request codes: 1996 for worker picks of lists 1 to 3, 4 for tractor picks, 10
     * for the numeric keypad; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("Seguimiento", "Accion: " + (data != null ? data.getAction() : null));

        switch (requestCode) {
            case 1996:
                if (resultCode == RESULT_OK) {
                    // numLista comes back from ListTrabajadores and picks the list; the hours and
                    // unit chosen there are applied to every pick.
                    int numLista = data.getIntExtra("numLista", 0);
                    ArrayList<?> seleccion = data.getParcelableArrayListExtra("seleccion");
                    String hora = data.getStringExtra("hora");
                    String unidad = data.getStringExtra("unidad");
                    actualizarLista(numLista, seleccion, hora, unidad);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // Tractor picks go to list 4 with hours and unit "0"; actualizarLista then
                    // reads each pick's own date, hours and unit from its columns 6 to 8.
                    ArrayList<String> seleccion = data.getStringArrayListExtra("seleccion");
                    actualizarLista(4, seleccion, "0", "0");
                    if (tipLiquidacion.contentEquals("Racimos")) {
                        ValidraRacimos();
                    }
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    // hashCode of the boxed Integer extra is its int value, so this recovers the
                    // view id sent by tecladoRacimosCick.
                    int idCampo = data.getExtras().get("idCampo").hashCode();
                    Log.v("Seguimiento", "Accion: " + idCampo);
                    TextView t = findViewById(idCampo);
                    t.setText(data.getExtras().get("texto").toString());
                }
                break;
        }
    }


    /**
     * Appends picked workers to list numLista after excluirItemsRepetidos has updated and dropped
     * those already present. Each new entry gets the list's labor id and name, lote, the tfFecha
     * date (the pick's own date for list 4) and an integer share of txtRacimos, with the remainder
     * on the last pick. recalcularRacimos then replaces each share in the list with an even float
     * split.
     */
    public void actualizarLista(int numLista, ArrayList<?> trabajadores, String horas, String unidad) {

        List<HashMap<String, String>> registros;
        if (numLista == 1) {
            registros = registrosLab1;
        } else if(numLista == 2) {
            registros = registrosLab2;
        } else if(numLista == 3) {
            registros = registrosLab3;
        }  else {
            registros = registrosLab4;
        }

        trabajadores = excluirItemsRepetidos(trabajadores, registros, horas, unidad, numLista);

        String labor1;
        if (numLista == 1) {
            labor1 = nomLab1;
        } else if(numLista == 2) {
            labor1 = nomLab2;
        } else if(numLista == 3) {
            labor1 = nomLab3;
        }  else {
            labor1 = nomLab4;
        }

        String labConf;
        if (numLista == 1) {
            labConf = labCosecha;
        } else if(numLista == 2) {
            labConf = labAlce;
        } else if(numLista == 3) {
            labConf = labDescargue;
        }  else {
            labConf = labTractoristas;
        }

        String fecha = tfFecha.getText().toString();
        String racimos = ((EditText) findViewById(R.id.txtRacimos)).getText().toString();

        int conRac = Integer.parseInt(!racimos.equals("") ? racimos : "0");
        int racMinimo = 0;

        if (trabajadores.size() > 0) {
            // With 10 racimos and 3 new picks, racMinimo is 3 and residuo 1, so the picks get 3, 3
            // and 4 before recalcularRacimos runs. The split counts only the new picks, not
            // entries already in the list.
            racMinimo = Integer.parseInt(conRac / trabajadores.size() + "");
        }

        int residuo = conRac - (racMinimo * trabajadores.size());

        String hora = horas;
        String uniProduc = unidad;
        for (int i = 0; i < trabajadores.size(); i++) {
            String[] trabTemp = (String[]) trabajadores.get(i);

            HashMap<String, String> itemL = new HashMap<>();

            //el residuo de la division se suma al ultimo trabajador
            if ((residuo > 0) && (i == (trabajadores.size() - 1))) {
                racMinimo = racMinimo + residuo;
            }



            // List 4 picks carry extra columns: 4 vehId, 5 placa, 6 date, 7 hours, 8 unit.
            if(numLista == 4){
                hora = trabTemp[7];
            }

            if(numLista == 4){
                uniProduc = trabTemp[8];
            }

            if(numLista == 4){
                fecha = trabTemp[6];
            }

            // pos comes from Util.siguientePos on the target list and is how later edits and
            // deletes find this entry.
            itemL.put("pos", Util.siguientePos(registros) + "");
            itemL.put("id", "0");
            itemL.put("idTabla", "0");
            itemL.put("racimos", ((racMinimo) + ""));
            itemL.put("fecha", fecha);
            itemL.put("labId", labConf);
            itemL.put("labNombre", labor1);
            itemL.put("lotId", lote);
            itemL.put("lotcodigo", codLote);
            itemL.put("traId", trabTemp[0]);
            itemL.put("traNombre", trabTemp[2]);
            itemL.put("traCodigo", trabTemp[1]);
            itemL.put("horas", hora);
            itemL.put("unidProduccion", uniProduc);
            itemL.put("supervisor", "");
            itemL.put("l1", lineaInicial + "");
            itemL.put("l2", lineaFinal + "");
            itemL.put("sync", "No");
            itemL.put("erroSync", "");

            if(numLista == 4){
                itemL.put("vehId", trabTemp[4]);
                itemL.put("placa", trabTemp[5]);
                itemL.put("idRegTrac", "0");
                itemL.put("idTablaRegTrac", "0");
            }

            registros.add(itemL);
        }
        updateTablaLabores(numLista);
        // The even re-split runs for every mode, not only "Promedio".
        recalcularRacimos(numLista, registros);
    }

    //Quita de la seleccion los trabajadores que ya estan en la lista y les actualiza horas y unidad.
    public ArrayList<?> excluirItemsRepetidos(ArrayList<?> trabajadores, List<HashMap<String, String>> registros, String horas, String unidad, int numLista) {
        // A match needs both traId and traCodigo. Removing from the passed list shifts later items
        // down, so i steps back to recheck the same index. The caller's list is changed in place
        // and also returned.
        for (int i = 0; i < trabajadores.size(); i++) {
            String[] trabTemp = (String[]) trabajadores.get(i);
            String traId = trabTemp[0];
            String traCodigo = trabTemp[1];
            int cantRegs = registros.size();
            for (int j = 0; j < cantRegs; j++) {
                HashMap<String, String> itemL = registros.get(j);
                String idReg = itemL.get("traId");
                String codReg = itemL.get("traCodigo");
                if (traId.equals(idReg) && traCodigo.equals(codReg)) {
                    registros.get(j).replace("horas", horas);
                    registros.get(j).replace("unidProduccion", unidad);
                    trabajadores.remove(i);
                    i--;
                    break;
                }
            }
        }
        return trabajadores;
    }


    /**
     * Checks before saving: txtRacimos must be non-empty, a supervisor and a box must be set, and
     * list 1 must have an entry; with config 205 at "Si" both line fields are required too. When
     * config 15 is "Racimos", txtRacimos is first rebuilt from list 1 and lists 2 to 4 must match
     * it; the conductor update then runs before insertarCosechaBD.
     */
    public void guardarTiqueteMarcacionCLick(View v) {
        EditText txtRacimos = findViewById(R.id.txtRacimos);
        EditText tfUtilidadMateria = findViewById(R.id.tfLinea1);
        EditText tfCantidad = findViewById(R.id.tfLinea2);
        String tipoUniMed = Util.ValorConfig(this, "15");
        String configDensidad = Util.ValorConfig(this, "205");

        if (txtRacimos.getText().toString() != "" &&
                txtRacimos.getText().toString() != null &&
                txtRacimos.getText().toString().length() != 0) {
            // vagonId can come from the intent, the loaded detail or the vehicle autocomplete.
            if (supId != 0 && !"".equals(this.vagonId)) {



                if (configDensidad.equals("Si")) {
                    if (tfUtilidadMateria.getText().toString().equals("") || tfCantidad.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "Ingrese linea inicial y linea final.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (registrosLab1.size() < 1) {
                        Util.alert(this, "Alerta", "Seleccione los trabajadores para la cosecha");
                    } else {
                        Log.v("Seguimiento", "Llamaremos la funcion insertarCosechaBD");
                        if (tipoUniMed.contentEquals("Racimos")) {
                            Log.e("Si", "por aca");
                            CalcularRacimos();
                            // A mismatch stops the save; ValidraRacimos has already shown which
                            // labor differs.
                            if (ValidraRacimos()) {
                                guardarLaborCosechaConductor();
                                insertarCosechaBD();
                            }
                        } else {
                            Log.e("No", "por aca");
                            guardarLaborCosechaConductor();
                            insertarCosechaBD();
                        }
                    }
                }else {
                    if (registrosLab1.size() < 1) {
                        Util.alert(this, "Alerta", "Seleccione los trabajadores para la cosecha");
                    } else {
                        Log.v("Seguimiento", "Llamaremos la funcion insertarCosechaBD");
                        if (tipoUniMed.contentEquals("Racimos")) {
                            Log.e("Si", "por aca");
                            CalcularRacimos();
                            if (ValidraRacimos()) {
                                guardarLaborCosechaConductor();
                                insertarCosechaBD();
                            }
                        } else {
                            Log.e("No", "por aca");
                            guardarLaborCosechaConductor();
                            insertarCosechaBD();
                        }
                    }
                }

            } else {
                Util.alert(this, "Alerta", "Seleccione un supervisor y una caja/vagon.");
            }
        } else {
            Util.alert(this, "Alerta", "Digite la cantidad de racimos.");
        }
    }

    /**
     * Checks lists 2, 3 and 4 in that order against txtRacimos, stopping at the first mismatch so
     * one toast shows. List 1 is not checked here; under "Racimos" txtRacimos is itself the sum of
     * list 1. An empty field counts as 0.
     */
    public boolean ValidraRacimos() {
        EditText txtRacimos = findViewById(R.id.txtRacimos);
        float cantRacimos = 0;

        if (!txtRacimos.getText().toString().equals("")) {
            cantRacimos = Float.parseFloat(txtRacimos.getText().toString());
        }

        boolean continuar = ValidarUnitRacimosLabor(2, cantRacimos);


        if (continuar){
            continuar = ValidarUnitRacimosLabor(3, cantRacimos);
        }
        if (continuar){
            continuar = ValidarUnitRacimosLabor(4, cantRacimos);
        }
        return continuar;
    }

    /**
     * Performs the save. The detail id is detTiquete when editing, or numTiquete followed by the
     * next consecutive. The detail statement is committed as its own batch, then the labor
     * statements of lists 1 to 4 and the lote move are gathered and committed together.
     * TrabajadoresRepetir and the ticket total are refreshed afterwards, the screen is cleared and
     * the activity finishes.
     */
    public void insertarCosechaBD() {

        Log.v("Seguimiento", "Recuperaremos las variables");
        EditText txtRacimos = findViewById(R.id.txtRacimos);

        // Float.parseFloat accepts the "0.0" text CalcularRacimos writes, so a list 1 sum of zero
        // is refused here too.
        if (Float.parseFloat(txtRacimos.getText().toString()) == 0) {
            Util.alert(this, "Alerta", "Por favor ingrese la cantidad de racimos");
        } else {
            String idDetalle = "";
            id = cantRegistros(ctx) + 1;
            if (Long.parseLong(detTiquete) > 0) {
                idDetalle = detTiquete;
            } else {
                // With numTiquete "57" and a last detail "573", cantRegistros gives 3, id becomes
                // 4 and idDetalle "574"; with no details yet it becomes "571".
                idDetalle = numTiquete + "" + id;
            }

            ArrayList<String> querys = new ArrayList<>();
            Log.v("Seguimiento", "Iniciaremos la insercion del tiquete de marcacion");
            // A failure while building the detail statement is only printed; the commit below runs
            // with whatever querys holds.
            try {
                querys = dmlDetalleTiqueteBD(idDetalle, querys);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BBDD.commitPoolUpdate(querys, this);
            querys.clear();

            Log.v("Seguimiento", "COSECHA -- Iniciaremos la insercion de los detalles de cosecha");
            //guardar labores cosecha
            querys = cargueDatosTrabajadoresBD(registrosLab1, idDetalle, "9", querys, labCosecha);
            //guardar labores alce
            Log.v("Seguimiento", "COSECHA -- Se revisara si se puede ingresar las labores de alce");
            // Empty lists add nothing, since the builders only loop over existing entries.
            if (labAlce != null || registrosLab2 != null) {
                querys = cargueDatosTrabajadoresBD(registrosLab2, idDetalle, "10", querys, labAlce);
            }

            //guardar labores cargue
            Log.v("Seguimiento", "COSECHA -- Se revisara si se puede ingresar las labores de Cargue");
            if (labDescargue != null || registrosLab3 != null) {
                querys = cargueDatosTrabajadoresBD(registrosLab3, idDetalle, "11", querys, labDescargue);
            }

            //guardar tractoristas
            Log.v("Seguimiento", "Se revisara si se puede ingresar la labor de tractoristas");

            if (labTractoristas != null || registrosLab4 != null) {
                querys = cargueDatosTractoristaBD(registrosLab4, idDetalle, "12", querys, labTractoristas);
            }

            // The lote move is queued after the labor statements of this save.
            querys = updateLaborCosecha(querys);

            //datos insertar en BD
            BBDD.commitPoolUpdate(querys, this);
            querys.clear();

            //ejecutar creacion de tabla repetir
            guardarTrabajadoresRepetir();

            //guardar total de racimos del tiquete
            updateRacimosTotalTiquete();
            
            txtRacimos.setText("");
            vaciarListas();
            Log.v("Seguimiento", "INSERCION EXITOSA");
            detTiquete = "0";
            traCod = null;
            Salir();
        }
    }


    /**
     * Gives each entry of listado cantRacimos divided by its size, formatted by
     * Util.formatStringDecimal, and redraws the table. 10 racimos over 4 entries set each to the
     * formatted 2.5. An empty list is left alone and not redrawn.
     */
    public void recalcularRacimos(int numLista, List<HashMap<String, String>> listado) {
        int cantRacimos = cantRacimos();
        float division;
        if (listado.size() > 0) {
            division = (float) cantRacimos /listado.size();
            int cantRegsLab1 = listado.size();


            for (int i = 0; i < cantRegsLab1; i++) {
                HashMap<String, String> itemL = listado.get(i);
                listado.get(i).replace("racimos", Util.formatStringDecimal(division));
            }

            updateTablaLabores(numLista);
        }
    }


    /**
     * Builds and commits at once one UPDATE of the form table SET cam = value, sync = 0 WHERE
     * campo = rigen. Every caller in this class passes eliminado, 1 and _id on
     * LaboresReportadasTemporal, giving a soft delete written immediately rather than at save
     * time.
     */
    public void EliminarRegistroCosecha(String tabla, String cam, String value, String campo, String rigen) {
        Log.e("Elmina", tabla + " " + cam + " " + value + " " + campo + " " + rigen);
        ArrayList<String> strQuery = new ArrayList<>();
        Log.e("Seguimiento", "Iniciaremos la insercion del TIQUETE");
        String SQL = "UPDATE " + tabla + " SET " + cam + "=" + value + ",  sync=0 ";
        SQL += " WHERE (" + campo + "=" + rigen + ")";
        Log.e("Seguimiento", "SQL PARA ACTUALIZAR: " + SQL);
        strQuery.add(SQL);
        BBDD.commitPoolUpdate(strQuery, this);
        strQuery.clear();
        Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");
    }

    /**
     * Soft-deletes one RegistroTractores row matched by vehicle and _id and commits at once; an
     * empty vehicle skips it.
     */
    public void EliminarRegistroTractores(String veh, String idTabla, String idTablaRegTrac) {
        if(veh.length() > 0) {
            ArrayList<String> strQuery = new ArrayList<>();
            Log.e("Seguimiento", "Iniciaremos la definición del SQL de eliminacion");
            String SQL = "UPDATE RegistroTractores SET eliminado = 1, sync = 0 WHERE (vehId=" + veh + ") AND (_id=" + idTablaRegTrac + ")";
            Log.e("Seguimiento", "SQL PARA ELIMINAR: " + SQL);
            strQuery.add(SQL);
            BBDD.commitPoolUpdate(strQuery, this);
            strQuery.clear();
            Log.v("Seguimiento", "Finalizo la eliminacion con EXITO");

        }
    }

    /**
     * Asks for confirmation, then removes an entry from list listaProd. An entry already saved
     * (idTabla above 0) is soft-deleted in the database right away, with its tractor row for list
     * 4; then the entry leaves memory by pos, the table is redrawn and racimos are recomputed for
     * the current mode.
     */
    public void DeletRegistroLista(HashMap<String, String> trabajador, int listaProd) {
        List<HashMap<String, String>> registros;

        if (listaProd == 1) {
            registros = registrosLab1;
        }
        else if(listaProd == 2){
            registros = registrosLab2;
        }
        else if(listaProd == 3){
            registros = registrosLab3;
        }
        else {
            registros = registrosLab4;
        }

        String codTrabajador = trabajador.get("traCodigo");
        int cnReg = cantRegistros(ctx);
        cnReg = cnReg + 1;

        Log.e("cnReg", "cnReg " + cnReg + " nom[] " + trabajador.get("traCodigo"));

        // Same id rule as insertarCosechaBD; the result is handed to EliminarRegistroTractores.
        String idTabla = Long.parseLong(detTiquete) > 0 ? detTiquete : numTiquete + "" + cnReg;

        int idReg = Util.parseInt(trabajador.get("idTabla"),ctx);
        
        Log.e("IdReg", "" + idReg);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(EdicionLaboresDetalleTiqueteFruto.this);
        builder1.setTitle("Eliminar?");
        builder1.setMessage("¿Desea eliminar el registro?");
        final int finalIdReg = idReg;
        builder1.setPositiveButton("Si", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                Log.e("Seguimiento", "COSECHA -- Confirmacion Aceptada: " + String.valueOf("" + finalIdReg));
                // The database change happens on confirmation, even if the user later cancels the
                // screen.
                if (finalIdReg > 0) {
                    EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "_id", String.valueOf(finalIdReg));
                    if (listaProd == 4) {
                        EliminarRegistroTractores(trabajador.get("vehId"), idTabla, trabajador.get("idRegTrac"));
                    }
                }
                deleteRegListadosRegistros(listaProd, Util.parseInt(trabajador.get("pos"), ctx));
                updateTablaLabores(listaProd);
                Toast.makeText(ctx, "Se elimino con exito el registro: ", Toast.LENGTH_SHORT).show();

                // "Promedio" re-splits the remaining entries; other modes rebuild txtRacimos from
                // list 1.
                if (tipLiquidacion.equals("Promedio")) {
                    recalcularRacimos(listaProd, registros);
                } else {
                    CalcularRacimos();
                }
            }
        });
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                Log.v("Seguimiento", "Confirmacion Cancelada.");
                resp = false;
                dialog.cancel();
            }
        });
        builder1.show();
    }


    //Funcion para mostrar opciones de edicion o eliminacion de los registros
    private void opcionDialog(HashMap<String, String> registro, int index) {
        // A long press on a table row lands here: Editar opens EditarRegistroTractores for list 4
        // and EditarRegistro otherwise, Eliminar goes to DeletRegistroLista.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(EdicionLaboresDetalleTiqueteFruto.this);
        builder1.setTitle("Confirmación");
        builder1.setMessage("¿Desea editar o eliminar el registro del trabajador " + registro.get("traNombre") + ", de la fecha " + registro.get("fecha") + "?");
        builder1.setPositiveButton("Editar", (dialog, id) -> {
            if (index != 4) {
                EditarRegistro(registro, index);
            } else {
                EditarRegistroTractores(registro, index);
            }
        });
        builder1.setNegativeButton("Eliminar", (dialog, id) -> DeletRegistroLista(registro, index));
        builder1.show();
    }


    /**
     * Reloads lists 1 to 3 from TrabajadoresRepetir. In "Promedio" mode it needs racimos first and
     * then asks for hours and unit through mostrarModalHoraUnidad, which does the reload;
     * otherwise it reloads at once with hours and unit from varGlobalHoras and varGlobalUnidad or
     * "0" and rebuilds txtRacimos.
     */
    public void RecargarTrabajaCLick(View v) {
        if(tipLiquidacion.equals("Promedio")){
            if(cantRacimos() > 0){
                mostrarModalHoraUnidad();

            }else{
                Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
            }
        }else {
            vaciarListas();
            cargueTrabajRepetirListas(1);
            cargueTrabajRepetirListas(2);
            cargueTrabajRepetirListas(3);
            CalcularRacimos();
        }
    }
    
    public void CancelarCLick(View v) {
        Salir();
    }


    /**
     * Returns RESULT_OK with an empty Intent both after a save and on cancel, so the caller cannot
     * tell them apart by result code.
     */
    public void Salir() {
        Intent output = new Intent();
        setResult(RESULT_OK, output);
        // Cierra la actividad
        this.finish();
    }


    /**
     * Opens the single-worker dialog for list lista. The labor id at opening decides the unit
     * field: hidden when the labor has no production unit, otherwise hinted with its name. The
     * worker comes from the autocomplete into the shared traId, traCod and traNombreMod fields;
     * accept needs racimos and a picked worker, passes them to addTrabListaCos2_3 and keeps the
     * dialog open for more.
     */
    public void InsertTrabadorLista(int numLista, List<HashMap<String, String>> registros, int lista) {
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.dialog_new_lib_row);
        dialog.setTitle("Agregar Trabajadores");
        String labConf;
        if (lista == 1) {
            labConf = labCosecha;
        } else if(lista == 2) {
            labConf = labAlce;
        } else if(lista == 3) {
            labConf = labDescargue;
        }  else {
            labConf = labTractoristas;
        }

        String[] infoUni = cargarUnidad(labConf);
        LinearLayout uniMedida = dialog.findViewById(R.id.idUniProd);

        EditText unidadProduccion = dialog.findViewById(R.id.uniProduccion);


        if (infoUni[0].equals("")) {
            uniMedida.setVisibility(View.GONE);
        } else {
            uniMedida.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(infoUni[0].toUpperCase());
        }


        EditText tfFechaMod = dialog.findViewById(R.id.tfFechaLab1);
        // The date starts from tfFecha and is bounded by config 174.
        initCamposFecha(tfFechaMod);

        String tipoTrabject = Util.ValorConfig(this, "141");
        AutoCompleteTextView cmbTrabaja = dialog.findViewById(R.id.nomTrabajador);
        Util.autocompConWhereConcat(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", tipoTrabject);
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                Cursor cur = (Cursor) a.getItemAtPosition(position);
                traId = cur.getString(cur.getColumnIndexOrThrow("_id"));
                // The autocomplete shows code and name joined by a dash; the part before the first
                // dash becomes traCod and the part after it traNombreMod, so "C01-Name" gives
                // "C01" and "Name".
                traCod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[0];
                traNombreMod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[1];
            }
        });


        btnAcepLot = dialog.findViewById(R.id.btnaceptarLote);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText pagoRacimos = dialog.findViewById(R.id.txtNumeroRacimos);
                EditText horas = dialog.findViewById(R.id.txtHorasTrabajadas);

                String pRac = pagoRacimos.getText().toString();
                String numHor = horas.getText().toString();
                String uniProd = unidadProduccion.getText().toString();

                if (uniProd.equals("")) {
                    uniProd = "0";
                }

                // traCod null means no worker was picked since the last accept or cancel.
                if (pRac.length() > 0 && (traCod != null)) {
                    String fecha = tfFechaMod.getText().toString();

                    String nomlab = "";
                    if (lista == 1) {
                        nomlab = nomLab1;
                    } else if(lista == 2) {
                        nomlab = nomLab2;
                    } else if(lista == 3) {
                        nomlab = nomLab3;
                    } else {
                        nomlab = nomLab4;
                    }

                    Trabajador trabajador = new Trabajador(traId, traCod, traNombreMod);
                    addTrabListaCos2_3(trabajador, "" + pRac, fecha, numHor, labConf, registros, lista);


                    // Clearing traCod forces a new pick before the next accept.
                    traCod = null;
                    cmbTrabaja.setText("");
                    pagoRacimos.setText("");
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        btnCancelLot = dialog.findViewById(R.id.btncancelarLote);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "Racimos" mode closing re-checks lists 2 to 4 against the total and may show
                // a toast.
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                traCod = null;
                lineaInicial = 0;
                lineaFinal = 0;
                dialog.dismiss();
            }
        });

        Button lineasIF = dialog.findViewById(R.id.botonIF);
        lineasIF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line dialog writes its result into this dialog's unit field.
                dialogLineasIF(unidadProduccion, labConf);
            }
        });
        dialog.show();
    }

    /**
     * Opens the multi-worker dialog for lists 2 and 3: racimos is prefilled from txtRacimos and
     * each pick from either autocomplete appends a worker. Accept splits the racimos over all
     * picked workers, the last taking the rest, adds each through addTrabListaCos2_3 and closes.
     * Config 142 filters workers for list 2 and 143 for any other list.
     */
    public void InsertTrabadorListaLab2(int numLista, List<HashMap<String, String>> registros, int lista) {
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.dialog_new_lib_row2);
        dialog.setTitle("Agregar Trabajadores");

        ArrayList<Trabajador> arrTrabajadores = new ArrayList<>();
        String laborPago;
        if (lista == 1) {
            laborPago = labCosecha;
        } else if(lista == 2) {
            laborPago = labAlce;
        } else if(lista == 3) {
            laborPago = labDescargue;
        }  else {
            laborPago = labTractoristas;
        }

        tfFechaModLab = dialog.findViewById(R.id.txtFechaRAC2);
        initCamposFecha(tfFechaModLab);

        // The main txtRacimos seeds the count to be split.
        EditText lineaRac = findViewById(R.id.txtRacimos);
        EditText numeroRacimos = dialog.findViewById(R.id.txtNumeroRacimos2);
        numeroRacimos.setText(lineaRac.getText().toString());

        String configCamTrab = Util.ValorConfig(this, (lista == 2) ? "142" : "143");

        AutoCompleteTextView cmbTrabaja1 = dialog.findViewById(R.id.nomTrabajador1);
        Util.autocompConWhereConcat(cmbTrabaja1, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", configCamTrab);
        cmbTrabaja1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                Cursor cur = (Cursor) a.getItemAtPosition(position);
                String traId = cur.getString(cur.getColumnIndexOrThrow("_id"));
                String[] codNom = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-");
                Trabajador trabajador = new Trabajador(traId, codNom[0], codNom[1]);
                // Every pick appends, so picking again in the same field adds another worker
                // instead of replacing the first.
                arrTrabajadores.add(trabajador);
            }
        });


        AutoCompleteTextView cmbTrabaja2 = dialog.findViewById(R.id.nomTrabajador2);
        Util.autocompConWhereConcat(cmbTrabaja2, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", configCamTrab);
        cmbTrabaja2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                Cursor cur = (Cursor) a.getItemAtPosition(position);
                String traId = cur.getString(cur.getColumnIndexOrThrow("_id"));
                String[] codNom = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-");
                Trabajador trabajador = new Trabajador(traId, codNom[0], codNom[1]);
                arrTrabajadores.add(trabajador);
            }
        });

        btnAcepLot = dialog.findViewById(R.id.btnaceptarLote);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pRac = numeroRacimos.getText().toString();
                EditText hTrab = dialog.findViewById(R.id.txtHorasTrabajadas2);
                String horas = hTrab.getText().toString();

                if (pRac.length() > 0 && arrTrabajadores.size() > 0) {

                    if (laborPago != null) {
                        String fecha = tfFechaModLab.getText().toString();

                        String nomlab = "";
                        if (lista == 1) {
                            nomlab = nomLab1;
                        } else if(lista == 2) {
                            nomlab = nomLab2;
                        } else if(lista == 3) {
                            nomlab = nomLab3;
                        } else {
                            nomlab = nomLab4;
                        }

                        int peopleCount = arrTrabajadores.size();

                        // 10 racimos for 3 workers gives 3.3333333 to each of the first two and 10
                        // minus their sum to the third; one worker gets all 10.
                        float racimosT = Float.parseFloat(pRac) / arrTrabajadores.size();

                        for (int i = 0; i < arrTrabajadores.size(); i++) {
                            int count = i + 1;
                            //el ultimo trabajador recibe el resto de los racimos
                            if ((count == peopleCount) && (peopleCount > 1)) {
                                float totalRac = Float.parseFloat(pRac);
                                float subtotal = racimosT * (peopleCount - 1);
                                racimosT = totalRac - subtotal;
                            }
                            addTrabListaCos2_3(arrTrabajadores.get(i), "" + racimosT, fecha, horas, laborPago, registros, lista);
                        }
                        // In "Racimos" mode the new shares are checked against the total right
                        // away.
                        if (tipLiquidacion.contentEquals("Racimos")) {
                            ValidraRacimos();
                        }
                        dialog.dismiss();
                    } else {
                        Util.alert(ctx, "Alert", "Debe seleccionar una labor.");
                    }
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        Button btnCancelLot = dialog.findViewById(R.id.btncancelarLote2);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds one entry to registros unless an entry with the same code, date and labor is already
     * there; the unit is stored as "0". On a duplicate, config 70 at "Si" offers to add the new
     * racimos to the matching entries, otherwise an alert refuses it.
     */
    public void addTrabListaCos2_3(Trabajador trabajador, String racimos, String fecha, String horas, String laborPago, List<HashMap<String, String>> registros, int idLista) {
        String nomLab = "";
        if (idLista == 1) {
            nomLab = nomLab1;
        } else if(idLista == 2){
            nomLab = nomLab2;
        } else if(idLista == 3){
            nomLab = nomLab3;
        } else {
            nomLab = nomLab4;
        }
        // The duplicate check uses the worker code, not the id.
        boolean continuar = ValidarExistenciaTrabajadorFecha(trabajador.getTraCodigo(), fecha, laborPago, registros, idLista);

        if (continuar) {
            HashMap<String, String> itemL = new HashMap<>();
            itemL.put("pos", Util.siguientePos(registros) + "");
            itemL.put("id", "0");
            itemL.put("idTabla", "0");
            itemL.put("racimos", racimos);
            itemL.put("fecha", fecha);
            itemL.put("labId", laborPago);
            itemL.put("labNombre", nomLab);
            itemL.put("lotId", lote);
            itemL.put("lotcodigo", codLote);
            itemL.put("traId", trabajador.get_id());
            itemL.put("traNombre", trabajador.getTraNombre());
            itemL.put("traCodigo", trabajador.getTraCodigo());
            itemL.put("horas", horas);
            itemL.put("unidProduccion", "0");
            itemL.put("supervisor", "");
            itemL.put("l1", lineaInicial + "");
            itemL.put("l2", lineaFinal + "");
            itemL.put("sync", "No");
            itemL.put("erroSync", "");

            registros.add(itemL);
            updateTablaLabores(idLista);
            if (tipLiquidacion.contentEquals("Racimos")) {
                CalcularRacimos();
            }
            Toast.makeText(ctx, "Se agrego con éxito el trabajador.", Toast.LENGTH_LONG).show();
        } else {
            String permitirInyeccion = Util.ValorConfig(ctx, "70");

            if (permitirInyeccion.contentEquals("Si")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle("Confirmacion");
                builder.setMessage("El trabajador ya se encuentra reportado para la misma fecha. ¿Desea sumarle los racimos?");

                builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        Log.e("Seguimiento", "Confirmacion Aceptada. Posicion " + posicion);


                        // The merge matches by traId, date and labor. A matched entry already
                        // saved is soft-deleted now, but its in-memory copy keeps idTabla, so the
                        // UPDATE at save time sets eliminado back to 0 with the summed racimos. 4
                        // stored plus 3 new give "7.0".
                        for (int i = 0; i < registros.size(); i++) {
                            String traId = registros.get(i).get("traId");
                            String fechaU = registros.get(i).get("fecha");
                            String labId = registros.get(i).get("labId");

                            Log.v("Seguimiento", "Se validara si el trabajador: " + traId + ". Es igual al codigo: " + trabajador.get_id() + " | " + trabajador.getTraCodigo());

                            if (((trabajador.get_id()).trim().equals(traId.trim())) &&
                                    ((fecha).trim().equals(fechaU.trim())) &&
                                    ((laborPago).trim().equals(labId.trim()))) {

                                int idTabla = Util.parseInt(registros.get(i).get("idTabla"), ctx);
                                if (idTabla > 0) {
                                    EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "_id", "" + idTabla);
                                }

                                Float totalRacimos = Float.parseFloat(racimos) + Float.parseFloat(registros.get(i).get("racimos"));
                                registros.get(i).replace("racimos", totalRacimos + "");

                                updateTablaLabores(idLista);
                                if (tipLiquidacion.contentEquals("Racimos")) {
                                    CalcularRacimos();
                                }
                            }

                        }
                        Toast.makeText(ctx, "Se sumaron con éxito los racimos al trabajador.", Toast.LENGTH_LONG).show();

                    }
                });


                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        Log.i("Dialogos", "Confirmacion Cancelada.");
                    }
                });


                builder.show();
            } else {
                Util.alert(ctx, "Alerta", "Este trabajador ya esta agregado para la misma fecha y labor.");
            }

        }
    }

    /**
     * Opens the tractor dialog for list 4. Config 114 at "Tractor" hides the worker row and sets
     * traCod to "" so accept needs only racimos and a vehicle; otherwise a worker pick is needed
     * too. Config 110 filters vehicle types. A new entry goes straight into registrosLab4 with
     * vehicle id and name, and a duplicate by code, date and labor follows the config 70 merge.
     */
    public void InsertTrabadorListaTractor(int numLista, List<HashMap<String, String>> registros, int lista) {
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.dialog_new_lib_row_tract);
        dialog.setTitle("Agregar Tractor");

        //labor tractoristas
        String laborPago = labTractoristas;
        String[] infoUni = cargarUnidad(laborPago);
        LinearLayout uniMedida = dialog.findViewById(R.id.idUniProd);
        EditText unidadProduccion = dialog.findViewById(R.id.uniProduccion);
        if (infoUni[0].equals("")) {
            uniMedida.setVisibility(View.GONE);
        } else {
            uniMedida.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(infoUni[0].toUpperCase());
        }

        String tipoTractor = Util.ValorConfig(this, "114");
        if (tipoTractor.equals("Tractor")) {
            LinearLayout id_traId = dialog.findViewById(R.id.id_traId);
            id_traId.setVisibility(View.GONE);
            traCod = "";
        }
        String tipoVehiculo = Util.ValorConfig(this, "110");
        String where = "";
        if (!tipoVehiculo.equals("")) {
            where = " id_tipo IN(" + tipoVehiculo + ") AND (estId = 1) ";
        }
        // A one-element array lets the click listener store the vehicle name that accept reads.
        final String[] nomTracto = {""};
        AutoCompleteTextView vehiculoCpt = dialog.findViewById(R.id.vehTractor);
        Util.autocompConWhere2(vehiculoCpt, "Vehiculos", "_id", "placa", this, where);
        vehiculoCpt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Cursor cur = (Cursor) a.getItemAtPosition(position);
                vehIdModTrac = cur.getString(cur.getColumnIndexOrThrow("_id"));
                nomTracto[0] = cur.getString(cur.getColumnIndexOrThrow("nombre"));
                Log.e("Vehiculo", vehIdModTrac);

            }
        });


        EditText tfFechaMod = dialog.findViewById(R.id.txtFechaRACTU);
        // The date starts from tfFecha's first three dash parts and opens Util.obtenerFecha with
        // no date bounds passed.
        tfFechaMod.setText(tfFecha.getText().toString().split("-")[0] + "-" + tfFecha.getText().toString().split("-")[1] + "-" + tfFecha.getText().toString().split("-")[2]);
        tfFechaMod.setOnClickListener(view -> Util.obtenerFecha(tfFechaMod, this));

        ArrayList<?> arrayTraba = Util.ejecutarSQL(this, "SELECT _id, traCodigo, traNombre FROM Trabajadores WHERE estId = 1", 3);
        ArrayList<Trabajador> arrTrabajadores = new ArrayList<>();

        for (int z = 0; z < arrayTraba.size(); z++) {
            Trabajador item = new Trabajador(((String[]) arrayTraba.get(z))[0], ((String[]) arrayTraba.get(z))[1], ((String[]) arrayTraba.get(z))[2]);
            arrTrabajadores.add(item);
        }

        AutoCompleteTextView cmbTrabaja = dialog.findViewById(R.id.nomTrabajador);
        Util.autocompTrabajador(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                Cursor cur = (Cursor) a.getItemAtPosition(position);
                traId = cur.getString(cur.getColumnIndexOrThrow("_id"));
                traCod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[0];
                traNombreMod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[1];
            }
        });

        btnAcepLot = dialog.findViewById(R.id.btnaceptarLote);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText pagoRacimos = dialog.findViewById(R.id.txtNumeroRacimos);
                EditText horas = dialog.findViewById(R.id.txtHorasTrabajadas);

                String pRac = pagoRacimos.getText().toString();
                String numHor = horas.getText().toString();
                String uniProd = unidadProduccion.getText().toString();

                if (uniProd.equals("")) {
                    uniProd = "0";
                }

                // vehIdModTrac empty means no vehicle was picked in this dialog.
                if (pRac.length() > 0 && traCod != null && !vehIdModTrac.equals("")) {
                    String fecha = tfFechaMod.getText().toString();

                    String nomlab = "";
                    if (lista == 1) {
                        nomlab = nomLab1;
                    } else if(lista == 2) {
                        nomlab = nomLab2;
                    } else if(lista == 3){
                        nomlab = nomLab3;
                    } else {
                        nomlab = nomLab4;
                    }

                    boolean continuar = ValidarExistenciaTrabajadorFecha(traCod, fecha, laborPago, registros, lista);

                    if (continuar) {
                        HashMap<String, String> itemL = new HashMap<>();
                        // pos is taken from registrosLab4 directly; this dialog is only opened for
                        // list 4.
                        itemL.put("pos", Util.siguientePos(registrosLab4) + "");
                        itemL.put("id", "0");
                        itemL.put("idTabla", "0");
                        itemL.put("racimos", pRac);
                        itemL.put("fecha", fecha);
                        itemL.put("labId", laborPago);
                        itemL.put("labNombre", nomlab);
                        itemL.put("lotId", lote);
                        itemL.put("lotcodigo", codLote);
                        itemL.put("traId", traId);
                        itemL.put("traNombre", traNombreMod);
                        itemL.put("traCodigo", traCod);
                        itemL.put("horas", numHor);
                        itemL.put("unidProduccion", uniProd);
                        itemL.put("supervisor", "");
                        itemL.put("l1", lineaInicial + "");
                        itemL.put("l2", lineaFinal + "");
                        itemL.put("sync", "No");
                        itemL.put("erroSync", "");

                        itemL.put("vehId", vehIdModTrac);
                        itemL.put("placa", nomTracto[0]);

                        itemL.put("idRegTrac", "0");
                        itemL.put("idTablaRegTrac", "0");
                        registrosLab4.add(itemL);

                        updateTablaLabores(lista);
                        Toast.makeText(ctx, "Se agrego con éxito el trabajador.", Toast.LENGTH_LONG).show();

                        traCod = null;
                        vehIdModTrac = "";
                        cmbTrabaja.setText("");
                        vehiculoCpt.setText("");
                        pagoRacimos.setText("");
                        // Rebuilds txtRacimos from list 1 when config 15 is "Racimos".
                        CalcularRacimos();

                    } else {
                        String permitirInyeccion = Util.ValorConfig(ctx, "70");

                        if (permitirInyeccion.contentEquals("Si")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                            builder.setTitle("Confirmacion");
                            builder.setMessage("El trabajador ya se encuentra reportado para la misma fecha. ¿Desea sumarle los racimos?");

                            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {

                                    Log.e("Seguimiento", "Confirmacion Aceptada. Posicion " + posicion);

                                    for (int i = 0; i < registrosLab4.size(); i++) {
                                        String traIdT = registrosLab4.get(i).get("traId");
                                        String fechaT = registrosLab4.get(i).get("fecha");
                                        String labId = registrosLab4.get(i).get("labId");

                                        Log.v("Seguimiento", "Se validara si el trabajador: " + traIdT + ". Es igual al codigo: " + traId + " | " + traCod);

                                        if (((traId).trim().equals(traIdT.trim())) &&
                                                ((fecha).trim().equals(fechaT.trim())) &&
                                                ((laborPago).trim().equals(labId.trim()))) {

                                            // idTable is built the same way as in
                                            // insertarCosechaBD and passed on for the tractor soft
                                            // delete.
                                            int cnReg = cantRegistros(ctx) + 1;
                                            String idTable = "";
                                            if (Long.parseLong(detTiquete) > 0) {
                                                idTable = detTiquete;
                                            } else {
                                                idTable = numTiquete + "" + cnReg;
                                            }
                                            int idTabla = Util.parseInt(registrosLab4.get(i).get("idTabla"), ctx);

                                            if (idTabla > 0) {
                                                EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "_id", "" + idTabla);
                                                EliminarRegistroTractores(registrosLab4.get(i).get("vehId"), idTable, registrosLab4.get(i).get("idRegTrac"));
                                            }

                                            // The summed racimos are kept in memory; a saved entry
                                            // is written back with them at save time.
                                            Float totalRacimos = Float.parseFloat(pRac) + Float.parseFloat(registrosLab4.get(i).get("racimos"));
                                            registrosLab4.get(i).replace("racimos", totalRacimos + "");

                                            updateTablaLabores(lista);
                                        }

                                    }
                                    Toast.makeText(ctx, "Se sumaron con éxito los racimos al trabajador.", Toast.LENGTH_LONG).show();

                                }
                            });


                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {
                                    Log.i("Dialogos", "Confirmacion Cancelada.");
                                }
                            });


                            builder.show();
                        } else {
                            Toast.makeText(ctx, "Este trabajador ya esta agregado para la misma fecha y labor.", Toast.LENGTH_LONG).show();
                        }

                    }

                } else {
                    Toast.makeText(ctx, "Por favor ingrese tractor, trabajador y racimos.", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnCancelLot = dialog.findViewById(R.id.btncancelarLote);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                // Cancel clears the picks and the line range so the next dialog starts empty.
                traCod = null;
                lineaInicial = 0;
                lineaFinal = 0;
                vehIdModTrac = "";
                nomTracto[0] = "";
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Returns false for the first entry whose traCodigo, fecha and labId equal the given values
     * after trimming, recording that entry's "id" in posicion and nomAux; returns true when none
     * match, including for an empty list.
     */
    private boolean ValidarExistenciaTrabajadorFecha(String codigo, String fecha, String labor, List<HashMap<String, String>> registros, int numLista) {
        boolean continuar = true;
        posicion = 0;
        int len = registros.size();
        for (int i = 0; i < len; i++) {
            String traCod = registros.get(i).get("traCodigo");
            String fechaT = registros.get(i).get("fecha");
            String labId = registros.get(i).get("labId");
            Log.v("Seguimiento", "Se validara si el trabajador: " + traCod + ". Es igual al codigo: " + codigo);
            if ((codigo.trim()).equals((traCod.trim())) &&
                    (fecha.trim()).equals(fechaT.trim()) &&
                    (labor.trim()).equals(labId.trim())) {
                Log.v("Seguimiento", "SI HAY UN TRABAJADOR IGUAL: " + traCod + ". Es igual al codigo: " + codigo);
                continuar = false;
                posicion = Util.parseInt(registros.get(i).get("id"),ctx);
                String cadenaTrab = registros.get(i).get("id");
                nomAux = cadenaTrab.split("-");
                break;
            }
        }

        return continuar;
    }


    //Logica para permitir editar los operarios en las listas y formularios de ingreso.
    @SuppressLint("SetTextI18n")
    private void EditarRegistro(HashMap<String, String> trabajador, int idTrap) {
        // Edits one entry of lists 1 to 4 in place, matched by pos. The dialog is prefilled from
        // the entry and its date picker is bounded to the last six days up to today. If no new
        // worker is picked the entry keeps its worker. Accept needs racimos above 0, then
        // recomputes racimos for the current mode and redraws.
        List<HashMap<String, String>> registros = null;
        if (idTrap == 1)
            registros = registrosLab1;
        else if(idTrap == 2){
            registros = registrosLab2;
        }
        else{
            if(idTrap == 3) {
                registros = registrosLab3;
            } else {
                registros = registrosLab4;
            }
        }

        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.dialog_new_lib_row);
        dialog.setTitle("Actualizar Registro");

        String laborId = "";
        if (idTrap == 1) {
            laborId = labCosecha;
        } else if(idTrap == 2) {
            laborId = labAlce;
        } else if(idTrap == 3) {
            laborId = labDescargue;
        } else {
            laborId = labTractoristas;
        }


        String[] infoUni = cargarUnidad(laborId);
        LinearLayout uniMedida = dialog.findViewById(R.id.idUniProd);

        EditText unidadProduccion = dialog.findViewById(R.id.uniProduccion);
        if (infoUni[0].equals("")) {
            uniMedida.setVisibility(View.GONE);
        } else {
            uniMedida.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(infoUni[0].toUpperCase());
            // The current unit is shown only when the labor has a production unit.
            unidadProduccion.setText(trabajador.get("unidProduccion"));
        }

        EditText txtFecha = dialog.findViewById(R.id.tfFechaLab1);
        txtFecha.setText(trabajador.get("fecha"));


        DateFormat formateador = new SimpleDateFormat("yyyy-MM-dd");
        String fechaHoy = Util.fechaActualSinHora();
        try {
            Date fechaMaxima = formateador.parse(fechaHoy);

            final Calendar c = Calendar.getInstance();
            // The lower bound is six days before now, fixed here rather than read from config 174.
            c.add(Calendar.DATE, -6);
            Date fechaLimiteInf = c.getTime();
            txtFecha.setOnClickListener(view -> Util.obtenerFechaConLimites(txtFecha, ctx, fechaLimiteInf.getTime(), fechaMaxima.getTime()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ArrayList<?> arrayTraba = Util.ejecutarSQL(this, "SELECT _id, traCodigo, traNombre FROM Trabajadores WHERE estId = 1", 3);
        ArrayList<Trabajador> arrTrabajadores = new ArrayList<>();

        for (int z = 0; z < arrayTraba.size(); z++) {
            Trabajador item = new Trabajador(((String[]) arrayTraba.get(z))[0], ((String[]) arrayTraba.get(z))[1], ((String[]) arrayTraba.get(z))[2]);
            arrTrabajadores.add(item);
        }

        // Cleared so accept can tell whether a new worker was picked in this dialog.
        traId = "";
        traCod = "";
        traNombreMod = "";
        AutoCompleteTextView cmbTrabaja = dialog.findViewById(R.id.nomTrabajador);
        Util.autocompTrabajador(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                Cursor cur = (Cursor) a.getItemAtPosition(position);
                traId = cur.getString(cur.getColumnIndexOrThrow("_id"));
                traCod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[0];
                traNombreMod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[1];

            }
        });
        cmbTrabaja.setText(trabajador.get("traCodigo") + "-" + trabajador.get("traNombre"));

        EditText racimos = dialog.findViewById(R.id.txtNumeroRacimos);
        racimos.setText(trabajador.get("racimos"));

        EditText tfHorsasTrab = dialog.findViewById(R.id.txtHorasTrabajadas);
        tfHorsasTrab.setText(trabajador.get("horas"));

        final List<HashMap<String, String>> finalRegistros = registros;
        final int finalIdTrap = idTrap;
        btnAcepLot = dialog.findViewById(R.id.btnaceptarLote);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // traId still "" means no new pick, so the entry's own worker fields are kept.
                String traIdAux = !traId.equals("") ? traId : trabajador.get("traId");
                String traCodAux = !traId.equals("") ? traCod : trabajador.get("traCodigo");
                String traNombreModAux = !traId.equals("") ? traNombreMod : trabajador.get("traNombre");


                String pRac = racimos.getText().toString().trim();

                String fecha = txtFecha.getText().toString();
                String uniPro = unidadProduccion.getText().toString();
                if (uniPro.equals("")) {
                    uniPro = "0";
                }

                // traCod is "" rather than null unless a pick set it, so the prefilled worker
                // passes this check.
                if (!pRac.equals("") && Float.parseFloat(pRac) > 0 && traCod != null) {

                    for (int i = 0; i < finalRegistros.size(); i++) {
                        // pos identifies the entry, so only that entry changes even if another
                        // shares the worker.
                        if (finalRegistros.get(i).get("pos").equals(trabajador.get("pos"))) {
                            String nomLab = "";
                            if (finalIdTrap == 1) {
                                nomLab = nomLab1;
                            } else if(finalIdTrap == 2){
                                nomLab = nomLab2;
                            } else if(finalIdTrap == 3){
                                nomLab = nomLab3;
                            } else {
                                nomLab = nomLab4;
                            }

                            finalRegistros.get(i).replace("traId", traIdAux);
                            finalRegistros.get(i).replace("traCodigo", traCodAux);
                            finalRegistros.get(i).replace("traNombre", traNombreModAux);
                            finalRegistros.get(i).replace("racimos", pRac);
                            finalRegistros.get(i).replace("fecha", fecha);
                            finalRegistros.get(i).replace("horas", tfHorsasTrab.getText().toString());
                            finalRegistros.get(i).replace("unidProduccion", uniPro);

                        }
                    }

                    // "Promedio" re-splits the list and overrides the typed racimos.
                    if(tipLiquidacion.equals("Promedio")){
                        recalcularRacimos(idTrap, finalRegistros);
                    }else {
                        CalcularRacimos();
                    }
                    updateTablaLabores(idTrap);
                    Toast.makeText(ctx, "Se actualizo con éxito el registro.", Toast.LENGTH_LONG).show();
                    traCod = null;
                    cmbTrabaja.setText("");
                    racimos.setText("");
                    CalcularRacimos();
                    dialog.dismiss();
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        btnCancelLot = dialog.findViewById(R.id.btncancelarLote);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                traCod = null;
                lineaInicial = 0;
                lineaFinal = 0;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Logica para permitir editar los registros de tractores.
    @SuppressLint("SetTextI18n")
    private void EditarRegistroTractores(HashMap<String, String> trabajador, int idTrap) {
        // Tractor version of EditarRegistro, always on registrosLab4. A new vehicle pick replaces
        // vehId, otherwise the old one stays; placa is taken from the autocomplete text. The date
        // picker has no bounds, and accept needs racimos above 0.
        List<HashMap<String, String>> registros = registrosLab4;

        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.dialog_new_lib_row_tract);
        dialog.setTitle("Editar Tractor");

        String[] infoUni = cargarUnidad(labTractoristas);
        LinearLayout uniMedida = dialog.findViewById(R.id.idUniProd);
        EditText unidadProduccion = dialog.findViewById(R.id.uniProduccion);
        if (infoUni[0].equals("")) {
            uniMedida.setVisibility(View.GONE);
        } else {
            uniMedida.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(infoUni[0].toUpperCase());
        }

        if (Util.ValorConfig(this, "114").equals("Tractor")) {
            LinearLayout id_traId = dialog.findViewById(R.id.id_traId);
            id_traId.setVisibility(View.GONE);
            traCod = "";
        }
        String tipoVehiculo = Util.ValorConfig(this, "110");
        String where = "";
        if (!tipoVehiculo.equals("")) {
            where = " id_tipo IN(" + tipoVehiculo + ") AND (estId = 1) ";
        }
        final String[] nomTracto = {""};
        // Reset so accept can tell whether a vehicle was picked in this dialog.
        vehIdModTrac = "";
        AutoCompleteTextView vehiculoCpt = dialog.findViewById(R.id.vehTractor);
        Util.autocompConWhere2(vehiculoCpt, "Vehiculos", "_id", "placa", this, where);
        vehiculoCpt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Cursor cur = (Cursor) a.getItemAtPosition(position);
                vehIdModTrac = cur.getString(cur.getColumnIndexOrThrow("_id"));
                nomTracto[0] = cur.getString(cur.getColumnIndexOrThrow("nombre"));
                Log.e("Vehiculo", vehIdModTrac);
            }
        });
        vehiculoCpt.setText(trabajador.get("placa"));

        traId = "";
        traCod = "";
        traNombreMod = "";
        AutoCompleteTextView cmbTrabaja = dialog.findViewById(R.id.nomTrabajador);
        Util.autocompTrabajador(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                Cursor cur = (Cursor) a.getItemAtPosition(position);
                traId = cur.getString(cur.getColumnIndexOrThrow("_id"));
                traCod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[0];
                traNombreMod = cur.getString(cur.getColumnIndexOrThrow("nombre")).split("-")[1];
            }
        });
        cmbTrabaja.setText(trabajador.get("traCodigo") + "-" + trabajador.get("traNombre"));

        EditText txtFecha = dialog.findViewById(R.id.txtFechaRACTU);
        txtFecha.setText(trabajador.get("fecha"));
        txtFecha.setOnClickListener(view -> Util.obtenerFecha(txtFecha, this));

        EditText racimos = dialog.findViewById(R.id.txtNumeroRacimos);
        racimos.setText(trabajador.get("racimos"));

        EditText tfHorsasTrab = dialog.findViewById(R.id.txtHorasTrabajadas);
        tfHorsasTrab.setText(trabajador.get("horas"));

        btnAcepLot = dialog.findViewById(R.id.btnaceptarLote);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String traIdAux = !traId.equals("") ? traId : trabajador.get("traId");
                String traCodAux = !traId.equals("") ? traCod : trabajador.get("traCodigo");
                String traNombreModAux = !traId.equals("") ? traNombreMod : trabajador.get("traNombre");

                String pRac = racimos.getText().toString().trim();
                String fecha = txtFecha.getText().toString();
                String uniPro = unidadProduccion.getText().toString();
                if (uniPro.equals("")) {
                    uniPro = "0";
                }
                // No new pick keeps the entry's vehicle.
                String vehIdAux = !vehIdModTrac.equals("") ? vehIdModTrac : trabajador.get("vehId");

                if (!pRac.equals("") && Float.parseFloat(pRac) > 0 && traIdAux != null) {

                    for (int i = 0; i < registros.size(); i++) {
                        if (registros.get(i).get("pos").equals(trabajador.get("pos"))) {
                            registros.get(i).replace("traId", traIdAux);
                            registros.get(i).replace("traCodigo", traCodAux);
                            registros.get(i).replace("traNombre", traNombreModAux);
                            registros.get(i).replace("racimos", pRac);
                            registros.get(i).replace("fecha", fecha);
                            registros.get(i).replace("horas", tfHorsasTrab.getText().toString());
                            registros.get(i).replace("unidProduccion", uniPro);
                            // put rather than replace, so vehId and placa are created on an entry
                            // that lacked them.
                            registros.get(i).put("vehId", vehIdAux);
                            registros.get(i).put("placa", vehiculoCpt.getText().toString());
                        }
                    }

                    if(tipLiquidacion.equals("Promedio")){
                        recalcularRacimos(idTrap, registros);
                    }else {
                        CalcularRacimos();
                    }
                    updateTablaLabores(idTrap);
                    Toast.makeText(ctx, "Se actualizo con éxito el registro.", Toast.LENGTH_LONG).show();
                    traCod = null;
                    cmbTrabaja.setText("");
                    racimos.setText("");
                    vehiculoCpt.setText("");
                    vehIdModTrac = "";
                    CalcularRacimos();
                    dialog.dismiss();
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        btnCancelLot = dialog.findViewById(R.id.btncancelarLote);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                traCod = null;
                lineaInicial = 0;
                lineaFinal = 0;
                vehiculoCpt.setText("");
                vehIdModTrac = "";
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for hours and unit before reloading the repeat lists in "Promedio" mode. Empty fields
     * become "0"; hours must parse as an int above 0 or the dialog stays open with a toast. The
     * values are kept in varGlobalHoras and varGlobalUnidad, which obtenerOperarioRepetir copies
     * into each entry.
     */
    public void mostrarModalHoraUnidad() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_horas_trabajadas);

        EditText tfHorasTrabajadas = dialog.findViewById(R.id.HORAS_TRABAJADAS);
        EditText tfUnidadProduccion = dialog.findViewById(R.id.UNIDAD_PRODUCCION);
        Button btnAceptar = dialog.findViewById(R.id.btn_aceptar_lineas);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                varGlobalHoras = tfHorasTrabajadas.getText().toString();
                varGlobalUnidad = tfUnidadProduccion.getText().toString();
                varGlobalHoras = varGlobalHoras.equals("") ? "0" : varGlobalHoras;
                varGlobalUnidad = varGlobalUnidad.equals("") ? "0" : varGlobalUnidad;

                if (Integer.parseInt(varGlobalHoras) <= 0) {
                    Toast.makeText(ctx, "El valor Horas Trabajadas es obligatorio.", Toast.LENGTH_LONG).show();
                } else {
                    vaciarListas();
                    cargueTrabajRepetirListas(1);
                    cargueTrabajRepetirListas(2);
                    cargueTrabajRepetirListas(3);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Looks up a labor's production unit name (index 0) and unit name (index 1) through
     * UnidadMedida. An empty labor is queried as "0", and a missing row or NULL name gives "".
     * Callers use index 0 to show or hide the unit field.
     */
    public String[] cargarUnidad(String labor) {
        DatabaseHelper databaseHelper;
        String[] respuesta = new String[2];
        respuesta[0] = "";
        respuesta[1] = "";
        String idlabor = labor;

        if (idlabor.equals("")) {
            idlabor = "0";
        }
        databaseHelper = new DatabaseHelper(this);
        BBDD.DatabaseManager.initializeInstance(databaseHelper);
        SQLiteDatabase database_;
        database_ = BBDD.DatabaseManager.getInstance().openDatabase();
        String query = "SELECT UP.uniNombre as uniProd, U.uniNombre " +
                " FROM Labores AS L   " +
                " LEFT JOIN UnidadMedida AS UP ON L.uniIdp = UP._id  " +
                " LEFT JOIN UnidadMedida AS U ON L.uniId = U._id  " +
                " WHERE L._id = "+ idlabor + " GROUP BY UP.uniNombre ";
        Cursor cur = database_.rawQuery(query, null);
        if (cur.moveToFirst()) {
            respuesta[0] = cur.getString(0);
            respuesta[1] = cur.getString(1);
        }
        cur.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

        respuesta[0] = respuesta[0] == null ? "" : respuesta[0];
        respuesta[1] = respuesta[1] != null ? respuesta[1] : "";

        return respuesta;
    }

    /**
     * Returns the consecutive of the ticket's latest detail, that is, the digits after numTiquete
     * in the first idTable of the descending order. numTiquete "57" with top idTable "5712" gives
     * 12; with no details it returns 0.
     */
    public static int cantRegistros(Context ctx) {
        DatabaseHelper databaseHelper = new DatabaseHelper(ctx);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String SQL = "SELECT idTable FROM Detalle_Tiquete_Fruto WHERE registro_tiquete = " + numTiquete + " ORDER BY idTable DESC";
        Log.v("Seguimiento", SQL);
        int cantReg = 0, cantReg1 = 0;
        String identificador = "";
        if (db != null) {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(SQL, null);
            if (cursor.moveToFirst()) {
                cantReg = cursor.getCount();
                identificador = cursor.getString(0);
            }

            //el consecutivo es lo que sigue al numero del tiquete en el ultimo idTable
            if (!identificador.equals("")) {
                cantReg1 = Integer.parseInt(identificador.substring(numTiquete.length()));
            } else {
                cantReg1 = cantReg;
            }

            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        return cantReg1;
    }

    /**
     * Compares the racimos sum of list index with cantRacimos. An empty list passes; a different
     * sum shows a toast naming the labor from config 105 to 108 and returns false. Entries 5 and 4
     * against 10 fail.
     */
    private boolean ValidarUnitRacimosLabor(int index, float cantRacimos) {
        boolean respuesta = true;
        List<HashMap<String, String>> registros =  null;
        if (index == 1)
            registros = registrosLab1;
        else if(index == 2){
            registros = registrosLab2;
        }
        else {
            if(index == 3) {
                registros = registrosLab3;
            } else {
                registros = registrosLab4;
            }
        }

        String idCL = "";
        if (index == 1) {
            idCL = "105";
        } else if(index == 2) {
            idCL = "106";
        } else if(index == 3) {
            idCL = "107";
        } else {
            idCL = "108";
        }

        String labId = Util.ValorConfig(this, idCL);

        // The fallback labels only change the toast text.
        if (labId.equals("")) {

            if(idCL.equals("105")){
                labId = "1";
            }else if(idCL.equals("106")){
                labId = "2";
            }else if(idCL.equals("107")){
                labId = "4";
            }else{
                labId = "tractorista";
            }

        }

        if (registros.size() > 0) {
            float sumaRegistros = 0;
            int counRegistros = registros.size();
            for (int i = 0; i < counRegistros; i++) {
                sumaRegistros = sumaRegistros + Float.parseFloat(registros.get(i).get("racimos"));
            }

            if (sumaRegistros != cantRacimos) {
                Toast.makeText(getApplicationContext(),"El numero de racimos de la labor " + labId + " no coinciden con el corte, por favor validar. ", Toast.LENGTH_SHORT).show();
                Log.v("Seguimiento", "El numero de racimos de la labor 2 de cosecha no coinciden con el corte, por favor validar. Racimos: " + cantRacimos);
                respuesta = false;
            }
        }

        return respuesta;
    }

    /**
     * Adds one TableRow for trabajador to the table of posLista. Tractor rows start with placa;
     * other lists start with the worker code. A sync cell reading "Error" opens a dialog with
     * erroSync. The row's view id is the entry's "id", and a long press opens opcionDialog.
     */
    private void agregarFilaTablaLabNor(HashMap<String, String> trabajador, int posLista) {
        String[] celdas;
        if (posLista == 4) {
            celdas = new String[]{"placa", "racimos", "fecha", "traCodigo", "traNombre", "labNombre", "horas", "sync"};
        } else {
            celdas = new String[]{"traCodigo", "traNombre", "racimos", "fecha", "labNombre", "horas", "sync"};
        }

        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this);
        fila.setLayoutParams(layoutFila);
        TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams();


        for (String celda : celdas) {
            TextView labelCelda = new TextView(this);
            labelCelda.setText(String.valueOf(trabajador.get(celda)));
            labelCelda.setGravity(Gravity.CENTER_HORIZONTAL);
            labelCelda.setTypeface(Typeface.SERIF);
            labelCelda.setTextAppearance(this, R.style.estilo_celda);
            labelCelda.setBackgroundResource(R.drawable.cell_shape);
            labelCelda.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            // Only "Error" cells get a click listener; "No" and "Si" stay plain text.
            if (celda.equals("sync") && trabajador.get(celda).contentEquals("Error")) {
                labelCelda.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                        builder.setTitle("Error");
                        builder.setMessage(trabajador.get("erroSync"));
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        builder.show();
                    }
                });
            }

            fila.addView(labelCelda, layoutCelda);
        }

        String idFila = trabajador.get("id");
        // requireNonNull fails fast on an entry with no "id"; every builder in this class fills
        // it, with "0" for unsaved ones.
        Objects.requireNonNull(idFila);
        fila.setId(Integer.parseInt(idFila));
        fila.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                opcionDialog(trabajador, posLista);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });


        if(posLista == 1){
            tabla1.addView(fila);
        }else if(posLista == 2){
            tabla2.addView(fila);
        }else if(posLista == 3){
            tabla3.addView(fila);
        }else if(posLista == 4){
            tabla4.addView(fila);
        }
    }


    /**
     * Redraws a table from its list: each child after the first is removed from the end backwards,
     * then one row is added per entry in list order. Any posLista other than 1 to 3 uses list 4.
     */
    private void updateTablaLabores(int posLista) {
        List<HashMap<String, String>> registros = null;

        if(posLista == 1){
            registros = registrosLab1;
        }else if(posLista == 2){
            registros = registrosLab2;
        }else if(posLista == 3){
            registros = registrosLab3;
        }else {
            registros = registrosLab4;
        }

        TableLayout tableLayout = null;
        if(posLista == 1){
            tableLayout = tabla1;
        }else if(posLista == 2){
            tableLayout = tabla2;
        }else if(posLista == 3){
            tableLayout = tabla3;
        }else {
            tableLayout = tabla4;
        }


        int cantChilds = tableLayout.getChildCount();

        // Counting down keeps the indexes valid while children are removed.
        for(int j = cantChilds;j>1;j--){
            tableLayout.removeView(tableLayout.getChildAt(j-1));
        }

        cantChilds = registros.size();
        for(int j = 0; j < cantChilds ; j++){
            agregarFilaTablaLabNor(registros.get(j), posLista);
        }
    }


    //Metodo para vaciar las tablas y las listas de registros.
    public void vaciarListas() {
        // Clears all four tables and lists; used before reloading repeat workers and after a save.
        vaciarListas1(1);
        vaciarListas1(2);
        vaciarListas1(3);
        vaciarListas1(4);
    }

    /**
     * Clears one table down to its first child and empties the matching list. The list objects are
     * cleared rather than replaced, so references already handed to open dialogs stay the same
     * lists.
     */
    public void vaciarListas1(int numLista) {
        TableLayout tableNom;

        if(numLista == 1){
            tableNom = tabla1;
        }else if(numLista == 2){
            tableNom = tabla2;
        }else if(numLista == 3){
            tableNom = tabla3;
        }  else {
            tableNom = tabla4;
        }


        int childCount = tableNom.getChildCount();

        for (int i = childCount; i > 1; i--) {
            tableNom.removeView(tableNom.getChildAt(i - 1));
        }


        if(numLista == 1){
            registrosLab1.clear();
        }else if(numLista == 2){
            registrosLab2.clear();
        }else if(numLista == 3){
            registrosLab3.clear();
        }  else if(numLista == 4){
            registrosLab4.clear();
        }
    }


    /**
     * Setup order matters: tipLiquidacion is read first because the racimos field's behaviour
     * depends on it, and recuperarDatos runs near the end because it needs tfFecha, validarVagon,
     * idTrabajador and the tables.
     */
    @Override
    protected void onCreate(Bundle savedInuntanceState) {
        super.onCreate(savedInuntanceState);
        setContentView(R.layout.activity_edicion_lab_det_tiquete_fruto);
        ctx = this;
        tipLiquidacion = Util.ValorConfig(this, "15");
        Log.e("TipLiquidacion", tipLiquidacion);

        //racimos
        EditText racimos = findViewById(R.id.txtRacimos);
        // Starts at "0"; recuperarDatos or CalcularRacimos may replace it.
        racimos.setText("0");
        traId = "";
        traCod = "";
        traNombreMod = "";

        // These field copies must be set before cargarListas wires the listeners that refill them.
        this.cmbLabCosecha = findViewById(R.id.spinnerLabCos);
        this.cmbLabAlce = findViewById(R.id.spinnerLabAlce);
        this.cmbLabDescargue = findViewById(R.id.spinnerLabCargue);


        // Only in "Promedio" mode does typing in txtRacimos re-split all four lists, on every
        // keystroke.
        if (tipLiquidacion.equals("Promedio")) {
            racimos.setFocusable(true);
            racimos.setFocusableInTouchMode(true);
            racimos.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    recalcularRacimos(1, registrosLab1);
                    recalcularRacimos(2, registrosLab2);
                    recalcularRacimos(3, registrosLab3);
                    recalcularRacimos(4, registrosLab4);
                }
            });
        }

        crearTabs();
        // The spinner listeners set up here may fire before recuperarDatos, which later sets the
        // ids from saved rows.
        cargarListas();

        tfFecha = findViewById(R.id.tfFecha);
        // tfFecha must be set before recuperarDatos writes the stored date into it.
        initCamposFechaCorte(tfFecha);

        // validarVagon must be set before recuperarDatos compares it.
        validarVagon = Util.ValorConfig(this, "197");

        idTrabajador = Util.recuperarDatosUsuario(this);

        iniciarComponentes();
        recuperarDatos();
        // The drawer is built last, once permisos has been read in iniciarComponentes.
        Util.NavigationDrawer(this, mDrawerList, permisos, EdicionLaboresDetalleTiqueteFruto.this);
    }


    //Metodo para posicionar los spinners segun las labores ya registradas.
    public void posicionListas() {
        // Selects the spinners from this detail's saved rows through Util.PosicionDefaultSppiner
        // and keeps the ids it returns: the supervisor from the supId of the live rows, and each
        // labor from the rows whose labId is in config 9, 10, 11 or 12.
        Spinner spinner1 = findViewById(R.id.spinnerLabCos);
        Spinner spinner2 = findViewById(R.id.spinnerLabAlce);
        Spinner spinner3 = findViewById(R.id.spinnerLabCargue);
        Spinner spinner4 = findViewById(R.id.spinner_sup);
        Spinner spinner5 = findViewById(R.id.spinnerLabTract);

        String SQL_DataBase =  "SELECT D.supId, T.traNombre FROM LaboresReportadasTemporal D ";
        SQL_DataBase += " JOIN Trabajadores AS T ON D.supId= T._id ";
        SQL_DataBase += "WHERE (D.orden_cosecha_id="+ detTiquete +") AND (D.eliminado != 1 OR D.eliminado IS NULL) ";
        SQL_DataBase += " GROUP BY D.supId, T.traNombre ";

        // The returned value is parsed to an int for supId.
        supId = Util.parseInt(Util.PosicionDefaultSppiner(spinner4, this, SQL_DataBase),ctx);


        String codLabores = Util.ValorConfig(this, "9");

        SQL_DataBase = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        SQL_DataBase += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";

        SQL_DataBase += "WHERE (L.orden_cosecha_id= "+ detTiquete +" ) AND (LB._id in("+ codLabores +"))  AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
        SQL_DataBase += "GROUP BY L.labId, LB.labNombre ";

        labCosecha = Util.PosicionDefaultSppiner(spinner1, this, SQL_DataBase);

        codLabores = Util.ValorConfig(this, "10");

        SQL_DataBase = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        SQL_DataBase += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";

        SQL_DataBase += "WHERE (L.orden_cosecha_id= "+ detTiquete +" ) AND (LB._id in("+ codLabores +"))  AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
        SQL_DataBase += "GROUP BY L.labId, LB.labNombre ";

        labAlce = Util.PosicionDefaultSppiner(spinner2, this, SQL_DataBase);

        codLabores = Util.ValorConfig(this, "11");

        SQL_DataBase = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        SQL_DataBase += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";
        SQL_DataBase += "WHERE (L.orden_cosecha_id= "+ detTiquete +" ) AND (LB._id in("+ codLabores +")) ";
        SQL_DataBase += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
        SQL_DataBase += "GROUP BY L.labId, LB.labNombre ";

        labDescargue = Util.PosicionDefaultSppiner(spinner3, this, SQL_DataBase);

        codLabores = Util.ValorConfig(this, "12");

        SQL_DataBase = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        SQL_DataBase += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";

        SQL_DataBase += "WHERE (L.orden_cosecha_id= "+ detTiquete +" ) AND (LB._id in("+ codLabores +")) ";
        SQL_DataBase += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
        SQL_DataBase += "GROUP BY L.labId, LB.labNombre ";

        labTractoristas = Util.PosicionDefaultSppiner(spinner5, this, SQL_DataBase);

    }

    //tractoristas
    private List<HashMap<String, String>> obtenerItemsTractoristas2(String tiquete) {
        // Loads list 4 for a detail: live labor rows whose labor is in config 12 and whose lote
        // code is codLote, each joined to a RegistroTractores row of the same ticket, worker, date
        // and racimos and to its vehicle. Rows without such a tractor row are left out. sync 0, 1
        // and other values become "No", "Si" and "Error".
        List<HashMap<String, String>> items = new ArrayList<>();

        String codLaboresTractoresConfig = Util.ValorConfig(this, "12");
        // An empty config 12 becomes "0" so the IN list still has a value.
        String codLaboresTractores = codLaboresTractoresConfig.equals("") ? "0" : codLaboresTractoresConfig;
        String SQL_SELECT = "SELECT T.traCodigo, T.traNombre, T._id, L._id, coalesce(L.racimos,'0') AS racimos, L.pdmtFecha, ";
        SQL_SELECT += " LB._id AS labId, LB.labNombre, L.pdmtJornales, L.uniProduc, coalesce(L.lineaInicial,'0') AS lineaInicial, coalesce(L.lineaFinal,'0') AS lineaFinal, ";
        SQL_SELECT += " L.sync, L.erroSync, LT.idTabla as lotId, LT.lotcodigo, L.supId, V.placa, V._id, RT._id AS idRegTrac, RT.idTable AS idTablaRegTrac ";
        SQL_SELECT += " FROM LaboresReportadasTemporal AS L ";
        SQL_SELECT += " JOIN Trabajadores AS T ON L.traId= T._id ";
        SQL_SELECT += " JOIN Labores AS LB ON L.labId= LB._id ";
        SQL_SELECT += " JOIN Lotes AS LT ON L.lotid= LT.idTabla ";
        // racimos is part of the join, so a tractor row whose racimos differs from its labor row
        // does not load.
        SQL_SELECT += " JOIN RegistroTractores AS RT ON ((RT.tiquete="+ tiquete +") AND (RT.traId=T._id) AND (RT.fecha=L.pdmtFecha)  ";
        SQL_SELECT += " AND (RT.eliminado != 1) AND (RT.racimos= L.racimos ) ) ";
        SQL_SELECT += " JOIN Vehiculos AS V ON RT.vehId= V._id ";
        SQL_SELECT += " WHERE (L.orden_cosecha_id= "+ tiquete +" ) AND (LB._id in(" + codLaboresTractores + ")) AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
        SQL_SELECT += " AND LT.lotCodigo = '" + codLote + "' ";

        SQL_SELECT += " GROUP BY T.traCodigo, T.traNombre, T._id, L._id, L.racimos, L.pdmtFecha, LB._id, LB.labNombre, L.pdmtJornales, L.uniProduc, LT.idTabla, LT.lotcodigo, L.supId, V.placa, V._id ";

        SQL_SELECT += " ORDER BY T.traCodigo asc";

        Log.i("SIGAIND SQL: ", SQL_SELECT);
        ArrayList<?> lista = Util.ejecutarSQL(this, SQL_SELECT, 21);
        if (lista.size() > 0) {
            List<HashMap<String, String>> listado = new ArrayList<>();
            for (String[] datosTrabajador : (ArrayList<String[]>) lista) {
                String sincronizado;
                int sinc = Util.parseInt(datosTrabajador[12],this);
                if (sinc == 0)
                    sincronizado = "No";
                else if (sinc == 1)
                    sincronizado = "Si";
                else
                    sincronizado = "Error";

                HashMap<String, String> itemL = new HashMap<>();
                // pos numbers entries 1, 2, 3 in query order.
                itemL.put("pos", (items.size()+1)+"");
                itemL.put("id", datosTrabajador[3]);
                itemL.put("idTabla", datosTrabajador[3]);
                itemL.put("racimos", datosTrabajador[4]);
                itemL.put("fecha", datosTrabajador[5]);

                itemL.put("labId", datosTrabajador[6]);
                itemL.put("labNombre", datosTrabajador[7]);

                itemL.put("lotId", datosTrabajador[14]);
                itemL.put("lotcodigo", datosTrabajador[15]);

                itemL.put("traId", datosTrabajador[2]);
                itemL.put("traNombre", datosTrabajador[1]);
                itemL.put("traCodigo", datosTrabajador[0]);
                itemL.put("horas", datosTrabajador[8]);
                itemL.put("unidProduccion", datosTrabajador[9]);
                itemL.put("supervisor", datosTrabajador[16]);
                itemL.put("l1", datosTrabajador[10]);
                itemL.put("l2", datosTrabajador[11]);
                itemL.put("sync", sincronizado);
                itemL.put("erroSync", datosTrabajador[13]);
                itemL.put("vehId", datosTrabajador[18]);
                itemL.put("placa", datosTrabajador[17]);
                itemL.put("idRegTrac", datosTrabajador[19]);
                itemL.put("idTablaRegTrac", datosTrabajador[20]);

                items.add(itemL);
            }
        }
        return items;
    }




    /**
     * Builds unsaved entries (id "0", racimos "0") from TrabajadoresRepetir for the labors of
     * config key operacionColocar, using tfFecha, the current lote and the hours and unit from
     * mostrarModalHoraUnidad, or "0" when they were never set.
     */
    private List<HashMap<String, String>> obtenerOperarioRepetir(String operacionColocar, int numLista) {
        List<HashMap<String, String>> items = new ArrayList<>();

        String codLabores = Util.ValorConfig(this, operacionColocar);

        String SQL_SELECT = "SELECT T.traCodigo, T.traNombre, T._id, L._id, LB._id AS labId, LB.labNombre ";
        SQL_SELECT += " FROM TrabajadoresRepetir AS L ";
        SQL_SELECT += " JOIN Trabajadores AS T ON L.traId= T._id ";
        SQL_SELECT += " JOIN Labores AS LB ON L.labId= LB._id ";
        SQL_SELECT += " WHERE (LB._id in(" + codLabores + ")) ";

        SQL_SELECT += " ORDER BY T.traCodigo asc";

        Log.i("SIGAIND SQL: ", SQL_SELECT);
        ArrayList<?> lista = Util.ejecutarSQL(this, SQL_SELECT, 6);
        if (lista.size() > 0) {
            List<HashMap<String, String>> listado = new ArrayList<>();
            for (String[] datosTrabajador : (ArrayList<String[]>) lista) {
                HashMap<String, String> itemL = new HashMap<>();
                itemL.put("pos", (items.size()+1)+"");
                itemL.put("id", "0");
                itemL.put("idTabla", "0");
                itemL.put("racimos", "0");
                itemL.put("fecha",  tfFecha.getText().toString());

                itemL.put("labId", datosTrabajador[4]);
                itemL.put("labNombre", datosTrabajador[5]);

                itemL.put("lotId", lote);
                itemL.put("lotcodigo", codLote);

                itemL.put("traId", datosTrabajador[2]);
                itemL.put("traNombre", datosTrabajador[1]);
                itemL.put("traCodigo", datosTrabajador[0]);
                itemL.put("horas", varGlobalHoras != null ? varGlobalHoras : "0");
                itemL.put("unidProduccion", varGlobalUnidad != null ? varGlobalUnidad : "0");
                itemL.put("supervisor", "");
                itemL.put("l1", "0");
                itemL.put("l2", "0");
                itemL.put("sync", "No");
                itemL.put("erroSync", "");
                items.add(itemL);
            }
        }
        return items;
    }




    //Metodo para obtener los operarios de la base de datos por labor.
    private List<HashMap<String, String>> obtenerOperariosPorLabor2(String tiquete, String laborConfig) {
        // Loads one of lists 1 to 3: live LaboresReportadasTemporal rows of detail tiquete whose
        // labor is in config laborConfig and whose lote code equals codLote, ordered by worker
        // code. Seventeen columns map into the entry keys, with "id" and "idTabla" both set to the
        // row _id.
        List<HashMap<String, String>> items = new ArrayList<>();

        String codLabores = Util.ValorConfig(this, laborConfig);

        String SQL_SELECT = "SELECT T.traCodigo, T.traNombre, T._id, L._id, coalesce(L.racimos,'0') AS racimos, L.pdmtFecha, ";
        SQL_SELECT += " LB._id AS labId, LB.labNombre, L.pdmtJornales, L.uniProduc, coalesce(L.lineaInicial,'0') AS lineaInicial, coalesce(L.lineaFinal,'0') AS lineaFinal,  ";
        SQL_SELECT += " L.sync, L.erroSync, LT.idTabla as lotId, LT.lotcodigo, L.supId ";
        SQL_SELECT += " FROM LaboresReportadasTemporal AS L ";
        SQL_SELECT += " JOIN Trabajadores AS T ON L.traId= T._id ";
        SQL_SELECT += " JOIN Labores AS LB ON L.labId= LB._id ";
        SQL_SELECT += " JOIN Lotes AS LT ON L.lotid= LT.idTabla ";
        SQL_SELECT += "WHERE (L.orden_cosecha_id= "+ tiquete +" ) AND (LB._id in("+ codLabores +")) AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
        SQL_SELECT += " AND LT.lotCodigo = '"+ codLote +"' ";
        SQL_SELECT += "ORDER BY T.traCodigo asc";

        Log.i("SIGAIND SQL: ", SQL_SELECT);
        ArrayList<?> lista = Util.ejecutarSQL(this, SQL_SELECT, 17);
        if (lista.size() > 0) {
            List<HashMap<String, String>> listado = new ArrayList<>();
            for (String[] datosTrabajador : (ArrayList<String[]>) lista) {
                String sincronizado;
                // sync 0 shows "No", 1 shows "Si", and any other value "Error", which
                // agregarFilaTablaLabNor makes clickable.
                int sinc = Util.parseInt(datosTrabajador[12],this);
                if (sinc == 0)
                    sincronizado = "No";
                else if (sinc == 1)
                    sincronizado = "Si";
                else
                    sincronizado = "Error";

                HashMap<String, String> itemL = new HashMap<>();
                itemL.put("pos", (items.size()+1)+"");
                itemL.put("id", datosTrabajador[3]);
                itemL.put("idTabla", datosTrabajador[3]);
                itemL.put("racimos", datosTrabajador[4]);
                itemL.put("fecha", datosTrabajador[5]);

                itemL.put("labId", datosTrabajador[6]);
                itemL.put("labNombre", datosTrabajador[7]);

                itemL.put("lotId", datosTrabajador[14]);
                itemL.put("lotcodigo", datosTrabajador[15]);

                itemL.put("traId", datosTrabajador[2]);
                itemL.put("traNombre", datosTrabajador[1]);
                itemL.put("traCodigo", datosTrabajador[0]);
                itemL.put("horas", datosTrabajador[8]);
                itemL.put("unidProduccion", datosTrabajador[9]);
                itemL.put("supervisor", datosTrabajador[16]);
                itemL.put("l1", datosTrabajador[10]);
                itemL.put("l2", datosTrabajador[11]);
                itemL.put("sync", sincronizado);
                itemL.put("erroSync", datosTrabajador[13]);
                items.add(itemL);
            }

        }
        return items;
    }


    /**
     * The back key returns before super.onKeyDown; the screen is left through Salir from
     * CancelarCLick or after a save.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens TecladoNumeros with request 10 for txtRacimos only when editable is 0 and the mode is
     * "Promedio"; the returned text is written back in onActivityResult.
     */
    public void tecladoRacimosCick(View v) {
        if(editable == 0 && tipLiquidacion.contentEquals("Promedio")){
            TextView racimos = findViewById(R.id.txtRacimos);
            Intent intent = new Intent(this, TecladoNumeros.class);
            intent.putExtra("idCampo", R.id.txtRacimos);
            intent.putExtra("texto", racimos.getText().toString());
            intent.putExtra("flotante", false);
            startActivityForResult(intent, 10);

        }

    }

}
