/*
 * Shows, in a table, the labor reports tied to one fruit harvest ticket, whose registro arrives in
 * the intent, filtered by a date range and optionally by lot, labor and worker. onCreate reads the
 * extras, fills the filter widgets, presets both dates and runs a first search; the Consult button
 * searches again once both dates are filled. Selection listeners store the chosen lot, labor and
 * worker ids in fields that buscarRegistros reads when it builds the SQL. Each result row becomes
 * a TableRow appended below the table's first row. On rotation the filter panel becomes
 * collapsible in landscape and stays open in portrait.
 */
package siam.sigaind.com.siiam.Listas;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListLaboresPorTiqueteFruto extends AppCompatActivity {

    private TextView tvNotFound;
    private LinearLayout linearLayoutTabla;
    private TableLayout tabla;
    private LinearLayout layoutMostrarFiltros, layoutFiltros;
    private ImageView ic_expandir, ic_ocultar;
    private TextView txtFiltros;

    /**
     * Date passed in the intent; when non-empty, onCreate uses it to prefill both date fields
     * instead of today's date.
     */
    private String fecha="";
    /**
     * Lot id picked in the lot autocomplete; buscarRegistros applies it only while the lot text
     * box is also non-empty.
     */
    private String lote="";
    /**
     * Labor id from the spinner; "" or "0" means no labor filter.
     */
    private String laborId ="";
    private String nomLabor ="";
    /**
     * Worker id picked in the worker autocomplete; like lote, it is applied only while the worker
     * text box is non-empty.
     */
    private String traId="";
    private String traCod = "";
    private String traNombreMod = "";

    /**
     * registro is the ticket number every query is restricted to.
     */
    private String idTiquete, registro;
    private AutoCompleteTextView txtLote, txtTrabajador;
    private EditText tfFecha, tfFecha2;

    /**
     * Builds one row of ten TextView cells, one for each key in atributos, and appends it to
     * tabla; a key missing from dev shows as the text "null", because String.valueOf of a null
     * object returns that.
     */
    private void agregarFilaTabla(HashMap<String, String> dev) {
        // This array sets the column order of every row, so labNombre is shown last even though
        // the query returns it earlier.
        final String atributos[] = {
                "pdmtFecha",
                "labCodigo",
                "traCodigo",
                "traNombre",
                "lotCodigo",
                "racimos",
                "pdmtCantidad",
                "sync",
                "erroSync",
                "labNombre"
        };

        TableRow.LayoutParams lp = new TableRow.LayoutParams
                (
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                );
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(lp);
        // One default params object is reused for every cell of the row.
        TableRow.LayoutParams params = new TableRow.LayoutParams();


        for (String atributo : atributos) {
            TextView texto = new TextView(this);
            texto.setText(String.valueOf(dev.get(atributo)));
            texto.setGravity(Gravity.CENTER_HORIZONTAL);
            texto.setTypeface(Typeface.SERIF);
            texto.setTextAppearance(this, R.style.TextTable);
            texto.setBackgroundResource(R.drawable.table_cel);
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tableRow.addView(texto, params);
        }

        // The row's view id is the record's local _id; a missing or non-integer "id" throws here
        // before the row is added.
        int id = Integer.parseInt(Objects.requireNonNull(dev.get("id")));
        tableRow.setId(id);

        tabla.addView(tableRow);
    }

    /**
     * Queries the reported labors for the current ticket and filters, then rebuilds the table body
     * or shows the not-found message when nothing matches.
     */
    public void buscarRegistros(){
        // Single quotes are doubled so that typed text cannot close the SQL string literal.
        String fecha1 = tfFecha.getText().toString().trim().replace("'", "''");
        String fecha2 = tfFecha2.getText().toString().trim().replace("'", "''");
        String lot = txtLote.getText().toString();
        String trab = txtTrabajador.getText().toString();

        // The twelve selected columns are read by index below, so their order must match fila[0]
        // to fila[11]. The WHERE on TF.registro keeps only reports that reach this ticket through
        // Detalle_Tiquete_Fruto.
        String sql = "SELECT LRT._id, LRT.pdmtId, L.labCodigo,LRT.pdmtFecha,TR.traCodigo, TR.traNombre, L.labNombre, LO.lotCodigo, " +
                "LRT.racimos, LRT.pdmtCantidad,  LRT.sync, LRT.erroSync  FROM LaboresReportadasTemporal LRT  " +
                "LEFT JOIN Labores L ON L._id = LRT.labId " +
                "LEFT JOIN Detalle_Tiquete_Fruto DTF ON DTF.idTable = LRT.orden_cosecha_id " +
                "LEFT JOIN TiqueteCosecha TF ON TF.registro = DTF.registro_tiquete " +
                "LEFT JOIN Lotes LO ON LO.idTabla = LRT.lotId " +
                "LEFT JOIN Trabajadores TR ON TR._id = LRT.traId " +
                "WHERE TF.registro  = "+literalNumerico(registro)+" ";

        //filtrar por fecha
        if(!fecha1.equals("") && !fecha2.equals("")){
            // BETWEEN includes both ends, so a single day is searched by putting the same date in
            // both fields, as onCreate does by default.
            sql +=" AND (LRT.pdmtFecha BETWEEN  '"+fecha1+"' AND '"+fecha2+"') ";
        }
        //filtrar por lote
        if(!lot.equals("") && !lote.equals("")){
            sql +=" AND (LRT.lotId = '"+lote.replace("'", "''")+"') ";
        }
        //filtrar por labor
        if(!laborId.equals("") && !laborId.equals("0")){
            sql +=" AND (LRT.labId = '"+laborId.replace("'", "''")+"') ";
        }
        //filtrar por trabajador
        if(!trab.equals("") && !traId.equals("")){
            sql +=" AND (LRT.traId = '"+traId.replace("'", "''")+"') ";
        }
        // Rows marked as deleted are left out, and a NULL in eliminado counts as not deleted.
        sql +=" AND (LRT.eliminado = 0 OR LRT.eliminado IS NULL)";

        Log.i("Sql",sql);

        // The 12 is the column count of the SELECT above.
        ArrayList<String[]> filas = Util.ejecutarSQL (this, sql,12);
        // Removes children from the end until only the first one is left, so the first row
        // survives each new search.
        while(tabla.getChildCount() > 1){
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }


        if(filas.size() > 0){
            for (String[] fila: filas) {
                // Maps the sync column to a label: " " or "0" gives "No", "3" gives "Error", and
                // any other value, for example "1", gives "Si".
                String sync = fila[10].equals(" ") ? "No" : (fila[10].equals("0") ? "No" : (fila[10].equals("3")? "Error" : "Si"));
                HashMap<String, String> dev = new HashMap<>();
                dev.put("id", fila[0]);
                // pdmtId is kept under idTabla but is not one of the displayed columns.
                dev.put("idTabla", fila[1]);
                dev.put("labCodigo", fila[2]);
                dev.put("pdmtFecha", fila[3]);
                dev.put("traCodigo", fila[4]);
                dev.put("traNombre", fila[5]);
                dev.put("labNombre", fila[6]);
                dev.put("lotCodigo", fila[7]);
                dev.put("racimos", fila[8]);
                dev.put("pdmtCantidad", fila[9]);
                dev.put("sync", sync);
                dev.put("erroSync", fila[11]);

                agregarFilaTabla(dev);
            }
            tvNotFound.setVisibility(View.GONE);
            linearLayoutTabla.setVisibility(View.VISIBLE);
        }else{
            tvNotFound.setVisibility(View.VISIBLE);
            linearLayoutTabla.setVisibility(View.GONE);
        }
    }

    /**
     * Turns registro into a numeric SQL literal: BigDecimal parses the trimmed text and
     * toPlainString writes it without an exponent, so " 1.5E2 " becomes "150". Null or unparsable
     * input gives NULL, and "= NULL" matches no row in SQL, so the search returns nothing.
     */
    private static String literalNumerico(String valor) {
        if (valor == null) {
            return "NULL";
        }
        try {
            return new java.math.BigDecimal(valor.trim()).toPlainString();
        } catch (NumberFormatException e) {
            return "NULL";
        }
    }

    //Esto mantiene los autocompletes los cuales se encuentran en los filtros.
    public void cargarListas(){
        AutoCompleteTextView txtProvider = (AutoCompleteTextView ) findViewById(R.id.autoLot);
        Util.autocomp(txtProvider, "Lotes", "idTabla", "lotCodigo",this );
        txtProvider.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor c = (Cursor) parent.getItemAtPosition(position);
                // The picked lot's _id from the suggestion cursor becomes the lot filter.
                lote = c.getString(c.getColumnIndexOrThrow("_id"));
                ocultarTeclado();
            }
        });

        //Labores
        //Se juntan en un string las labores de las claves de configuración que tienen valor.
        String corte = Util.ValorConfig(this, "9");
        // Each non-empty configuration value joins the list, so if only the first two are set the
        // joined ids read like "5,7".
        String cargue = Util.ValorConfig(this, "10");
        String descargue = Util.ValorConfig(this, "11");
        String tractoristas = Util.ValorConfig(this, "12");

        List<String> laboresId = new ArrayList<>();

        if (!corte.equals(""))laboresId.add(corte);

        if (!cargue.equals(""))laboresId.add(cargue);

        if (!descargue.equals(""))laboresId.add(descargue);

        if (!tractoristas.equals(""))laboresId.add(tractoristas);

        // With no configured labors the spinner is neither filled nor given a listener, so laborId
        // stays "" and no labor filter applies.
        if(laboresId.size() > 0){
            String ids = String.join(",", laboresId);
            System.out.println(ids);

            Spinner txtLabor = findViewById(R.id.lab);
            Util.rellenarSpinnerLabores(txtLabor, this, ids);
            txtLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Column 0 of the spinner cursor holds the labor id and column 1 its name.
                    laborId = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                    nomLabor = ((Cursor) parent.getItemAtPosition(position)).getString(1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Clearing laborId removes the labor filter when the spinner has no selection.
                    laborId = "";
                }
            });
        }

        // This local variable hides the field of the same name; onCreate assigns the field to the
        // same view afterwards.
        AutoCompleteTextView txtTrabajador = findViewById(R.id.autoTra);
        Util.autocompTrabajador(txtTrabajador, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        txtTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor c = (Cursor) parent.getItemAtPosition(position);
                traId = c.getString(c.getColumnIndexOrThrow("_id"));
                // The cursor's "nombre" is split on "-": the first part is taken as the code and
                // the second as the name, so "105-Ana" gives "105" and "Ana". The value needs at
                // least one "-", and anything after a second "-" is dropped.
                traCod = (c.getString(c.getColumnIndexOrThrow("nombre"))).split("-")[0];
                traNombreMod = (c.getString(c.getColumnIndexOrThrow("nombre"))).split("-")[1];
                ocultarTeclado();
            }
        });

    }

    /**
     * Returns false and sets an error on the first empty date field, checking tfFecha before
     * tfFecha2; returns true only when both are filled.
     */
    public boolean consultar(){
        String fecha1 = tfFecha.getText().toString().trim();
        String fecha2 = tfFecha2.getText().toString().trim();

        if(fecha1.equals("")){
            tfFecha.setError(getResources().getString(R.string.mensaje_campo_obligatorio));
            return false;
        }
        if(fecha2.equals("")) {
            tfFecha2.setError(getResources().getString(R.string.mensaje_campo_obligatorio));
            return false;
        }

        return true;
    }

    /**
     * Does nothing when no view has focus, since the keyboard is hidden through the focused view's
     * window token.
     */
    public void ocultarTeclado(){
        View vista = this.getCurrentFocus();
        if(vista != null){
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vista.getWindowToken(),0);

        }
    }

    /**
     * In landscape the filters start collapsed behind a show/hide toggle; the click listeners are
     * set again on each change, replacing the earlier ones. In portrait the toggle bar is hidden
     * and the filters are always shown.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int currentOrientation = newConfig.orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) { //Horizontal
            layoutMostrarFiltros.setVisibility(View.VISIBLE);
            txtFiltros.setText("Mostrar Filtros");
            ic_expandir.setVisibility(View.VISIBLE);
            ic_ocultar.setVisibility(View.GONE);
            layoutFiltros.setVisibility(View.GONE);


            ic_expandir.setOnClickListener(view -> {
                txtFiltros.setText("Ocultar Filtros");
                ic_expandir.setVisibility(View.GONE);
                layoutFiltros.setVisibility(View.VISIBLE);
                ic_ocultar.setVisibility(View.VISIBLE);
            });

            ic_ocultar.setOnClickListener(view -> {
                txtFiltros.setText("Mostrar Filtros");
                ic_ocultar.setVisibility(View.GONE);
                layoutFiltros.setVisibility(View.GONE);
                ic_expandir.setVisibility(View.VISIBLE);
            });

        }
        else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) { //Vertical
            layoutMostrarFiltros.setVisibility(View.GONE);
            layoutFiltros.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fields must be assigned in this order: recuperarValores fills fecha and registro before the
     * date fields read fecha, and every view buscarRegistros uses is assigned before the first
     * search at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_labores_por_tiquete_fruto);

        tvNotFound = (TextView) findViewById(R.id.tvNotFound);
        linearLayoutTabla = (LinearLayout) findViewById(R.id.linearLayout3);
        tabla = (TableLayout)findViewById(R.id.tableMantenedor);

        //Obtenemos los layouts de los filtros
        layoutMostrarFiltros = (LinearLayout)findViewById(R.id.linearlayout_mostrar_filtros);
        layoutFiltros = (LinearLayout)findViewById(R.id.linearFiltros);

        //Obtenemos los iconos.
        ic_expandir = (ImageView)findViewById(R.id.ic_expandir);
        ic_ocultar = (ImageView)findViewById(R.id.ic_ocultar);

        //Obtenemos el textview
        txtFiltros = (TextView)findViewById(R.id.tvFiltro);

        // Valores recibidos en el intent
        recuperarValores();

        /* ---------------- Variable de las listas ----------------- */
        //Se llama a funcion de listas para cargarle informacion.
        cargarListas();

        //Se obtiene el botón consultar
        Button btnConsult = (Button) findViewById(R.id.btnConsult);
        // The listener is attached before tfFecha and tfFecha2 are assigned, but it only runs on a
        // later click, after onCreate has finished.
        btnConsult.setOnClickListener(view -> {
            //Se llama a la función que validará que los EditText de los filtros
            //se encuentran completos.
            if(consultar()){
                //se llama a la función que buscará los registros.
                buscarRegistros();
            }
        });


        //AUTOCOMPLETES
        //Autocomplete - Lote
        txtLote = (AutoCompleteTextView) findViewById(R.id.autoLot);

        //Autocomplete - Trabajador
        txtTrabajador = (AutoCompleteTextView) findViewById(R.id.autoTra);

        //Se capturan los EditText de filtros.
        tfFecha = (EditText) findViewById(R.id.tfFecha);
        // With no date in the intent, both fields start at today's date, so the first search
        // covers a single day.
        if(!fecha.equals("")){
            tfFecha.setText(fecha);
        }else{
            tfFecha.setText(Util.fechaActualSinHora());
        }
        tfFecha.setOnClickListener(view -> {
            //Se abre un DatePickerDialog para seleccionar una fecha.
            Util.obtenerFecha(tfFecha, this);
        });

        tfFecha2 = (EditText) findViewById(R.id.tfFecha2);
        if(!fecha.equals("")){
            tfFecha2.setText(fecha);
        }else{
            tfFecha2.setText(Util.fechaActualSinHora());
        }
        tfFecha2.setOnClickListener(view -> {
            //Se abre un DatePickerDialog para seleccionar una fecha.
            Util.obtenerFecha(tfFecha2, this);
        });

        // This first search runs without the consultar check, since both dates have just been
        // filled.
        buscarRegistros();
    }

    /**
     * Any extra that is absent leaves its field null; a null registro becomes NULL in the query,
     * so no rows are listed.
     */
    public void recuperarValores(){

        Bundle intent = this.getIntent().getExtras();
        Log.i("Seguimiento","Vamos a recuperar los valores");
        if(intent != null){
            idTiquete = intent.getString("_idTiquete");
            registro = intent.getString("registro");
            fecha = intent.getString("fecha");
        }
    }
}
