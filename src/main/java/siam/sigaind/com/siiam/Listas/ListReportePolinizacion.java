/*
 * Shows pollination records as a table, filtered by a date range, lot, worker and line numbers.
 * The configuration value "235", read in onCreate, picks the mode: exactly "PALMA" runs a per-palm
 * query over reporteOperario, and any other value runs a grouped query over FloresPolinizadasLinea
 * and adds a totals row. The consult button first checks the dates with consultar and then calls
 * the search for the current mode. Each search clears the old rows, rebuilds the header with
 * crearCabecera and adds one row per result through agregarFilaTabla. The autocomplete listeners
 * write idLote and idTrab, and both searches read them.
 */
package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.FormularioPosicionamientoPolinizacion;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListReportePolinizacion extends AppCompatActivity {

    /**
     * tfFecha and tfFecha2 are the start and end dates, and onCreate fills both with today's date.
     * tfLinea1 and tfLinea2 are the line filters, and tfLinea2 is hidden in PALMA mode.
     */
    private EditText tfFecha, tfFecha2, tfLinea1, tfLinea2;
    private TextView tvNotFound, guion;
    private LinearLayout linearLayoutTabla;
    private String lotId = "", traId = "";
    private TableLayout tabla;
    /**
     * These hold the "_id" of the last lot and worker picked in the autocompletes, and "0" means
     * nothing was picked. The searches also skip a filter when its text box is empty, so clearing
     * the text drops the filter even though the old id stays here.
     */
    private String idLote = "0", idTrab = "0";
    /**
     * Captured at field initialisation, so it is the activity itself; the totals cells are built
     * with it.
     */
    private Context context = this;
    /**
     * Wraps the same TableLayout as tabla and is only used to add the header row.
     */
    private Tabla Cabtabla;

    /**
     * Holds configuration "235". Only the exact text "PALMA" selects the per-palm mode; any other
     * value, including "", selects the grouped mode with totals.
     */
    private String varReportePorPalma = "";
    /**
     * Holds configuration "236": JSON text whose "campos" array can override the PALMA header
     * labels. An empty string keeps the default labels.
     */
    private String varConfigParametrizacion = "";

    /**
     * Builds one TableRow with one TextView per key in the current mode's key list, in that order,
     * and appends it to tabla. Keys that the search put in the map but that are not in the list,
     * such as supervisor or traCodigo, are not shown.
     */
    private void agregarFilaTabla(HashMap<String, String> item) {
        String[] cabeceras;
       // Each key list must match the header array in crearCabecera in count and order, or the
       // cells fall under the wrong headers: 13 keys in PALMA mode, 11 otherwise.
       if(varReportePorPalma.equals("PALMA")){
           cabeceras = new String[]{"fecha", "lote", "linea","palma","inflorescencias","f1","estadoFlor", "f2", "f3", "traNombre", "labCodigo", "labNombre", "sincronizado"};

       }else{
           cabeceras = new String[]{"fecha", "lote", "ha", "fb", "fa", "fd", "l1", "l2", "traNombre", "labCodigo", "labNombre"};
       }


        TableRow rowInfo;
        TableRow.LayoutParams layoutRow = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        rowInfo = new TableRow(this);
        rowInfo.setLayoutParams(layoutRow);

        // One LayoutParams instance is shared by every cell in the row.
        TableRow.LayoutParams layoutCeldas = new TableRow.LayoutParams();
        for (String nomCabecera : cabeceras) {
            TextView CeldaInfo = new TextView(this);
            // A key missing from the map gives null, which String.valueOf turns into the visible
            // text "null".
            CeldaInfo.setText(String.valueOf(item.get(nomCabecera)));
            CeldaInfo.setGravity(Gravity.CENTER_HORIZONTAL);
            CeldaInfo.setTypeface(Typeface.SERIF);
            CeldaInfo.setTextAppearance(ListReportePolinizacion.this, R.style.campofromsize);
            CeldaInfo.setBackgroundResource(R.drawable.cell_shape);
            CeldaInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            rowInfo.addView(CeldaInfo, layoutCeldas);
        }
        tabla.addView(rowInfo);

    }

    /**
     * Appends a totals row that lines up with the grouped-mode columns. The label spans fecha and
     * lote, then come hectares, fb, fa and fd, and an empty cell spans the two line columns.
     * Worker and labor columns get no cell. Floats print with a decimal point, so a total of 12
     * shows as "12.0".
     */
    @SuppressLint("SetTextI18n")
    private void agregarFilaTotal(float fb, float fa, float fd, float hectareas) {

        TableRow rowInfo1;
        TableRow.LayoutParams layoutRow1 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        rowInfo1 = new TableRow(this);
        rowInfo1.setLayoutParams(layoutRow1);

        TableRow.LayoutParams layoutCeldas1 = new TableRow.LayoutParams();
        // A span of 2 puts the label under the fecha and lote columns, so the next cell lands
        // under the area column.
        layoutCeldas1.span = 2;
        TextView CeldaInfo1 = new TextView(this);
        CeldaInfo1.setGravity(Gravity.CENTER_HORIZONTAL);
        CeldaInfo1.setTypeface(Typeface.SERIF);
        CeldaInfo1.setText("TOTALES: ");
        CeldaInfo1.setTextAppearance(ListReportePolinizacion.this, R.style.campofromsize);
        CeldaInfo1.setBackgroundResource(R.drawable.cell_shape);
        CeldaInfo1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rowInfo1.addView(CeldaInfo1, layoutCeldas1);
        TableRow.LayoutParams layoutCeldas2 = new TableRow.LayoutParams();


        TextView CeldaInfo2 = new TextView(context);
        CeldaInfo2.setText(String.valueOf(hectareas));
        CeldaInfo2.setGravity(Gravity.CENTER_HORIZONTAL);
        CeldaInfo2.setTypeface(Typeface.SERIF);
        CeldaInfo2.setTextAppearance(ListReportePolinizacion.this, R.style.campofromsize);
        CeldaInfo2.setBackgroundResource(R.drawable.cell_shape);
        CeldaInfo2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rowInfo1.addView(CeldaInfo2, layoutCeldas2);

        TableRow.LayoutParams layoutCeldas3 = new TableRow.LayoutParams();

        TextView CeldaInfo3 = new TextView(context);
        CeldaInfo3.setText(String.valueOf(fb));
        CeldaInfo3.setGravity(Gravity.CENTER_HORIZONTAL);
        CeldaInfo3.setTypeface(Typeface.SERIF);
        CeldaInfo3.setTextAppearance(ListReportePolinizacion.this, R.style.campofromsize);
        CeldaInfo3.setBackgroundResource(R.drawable.cell_shape);
        CeldaInfo3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rowInfo1.addView(CeldaInfo3, layoutCeldas3);

        TableRow.LayoutParams layoutCeldas4 = new TableRow.LayoutParams();

        TextView CeldaInfo4 = new TextView(context);
        CeldaInfo4.setText(String.valueOf(fa));
        CeldaInfo4.setGravity(Gravity.CENTER_HORIZONTAL);
        CeldaInfo4.setTypeface(Typeface.SERIF);
        CeldaInfo4.setTextAppearance(ListReportePolinizacion.this, R.style.campofromsize);
        CeldaInfo4.setBackgroundResource(R.drawable.cell_shape);
        CeldaInfo4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rowInfo1.addView(CeldaInfo4, layoutCeldas4);

        TableRow.LayoutParams layoutCeldas5 = new TableRow.LayoutParams();

        TextView CeldaInfo5 = new TextView(context);
        CeldaInfo5.setText(String.valueOf(fd));
        CeldaInfo5.setGravity(Gravity.CENTER_HORIZONTAL);
        CeldaInfo5.setTypeface(Typeface.SERIF);
        CeldaInfo5.setTextAppearance(ListReportePolinizacion.this, R.style.campofromsize);
        CeldaInfo5.setBackgroundResource(R.drawable.cell_shape);
        CeldaInfo5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rowInfo1.addView(CeldaInfo5, layoutCeldas5);

        TableRow.LayoutParams layoutCeldas6 = new TableRow.LayoutParams();
        // This empty cell spans the l1 and l2 columns, so the row ends where the line columns end.
        layoutCeldas6.span = 2;
        TextView CeldaInfo6 = new TextView(context);
        CeldaInfo6.setGravity(Gravity.CENTER_HORIZONTAL);
        CeldaInfo6.setTypeface(Typeface.SERIF);
        CeldaInfo6.setTextAppearance(ListReportePolinizacion.this, R.style.campofromsize);
        CeldaInfo6.setBackgroundResource(R.drawable.cell_shape);
        CeldaInfo6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rowInfo1.addView(CeldaInfo6, layoutCeldas6);

        tabla.addView(rowInfo1);

    }

    /**
     * Binds the lot and worker autocompletes through Util. When an entry is picked, the listener
     * stores that row's "_id" in idLote or idTrab for the next search.
     */
    private void inicializarSpinners() {

        AutoCompleteTextView autoCompleteTextView = findViewById(R.id.spnLote1);
        Util.autocomp(autoCompleteTextView, "Lotes","idTabla","lotCodigo", ListReportePolinizacion.this);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is a Cursor positioned on the picked row; getColumnIndexOrThrow
                // throws IllegalArgumentException if the row has no "_id" column.
                Cursor selectedItem = (Cursor) parent.getItemAtPosition(position);
                idLote = selectedItem.getString(selectedItem.getColumnIndexOrThrow("_id"));
            }
        });

        AutoCompleteTextView autoCompleteTextView1 = findViewById(R.id.spnTrabajador);
        Util.autocompTrabajador(autoCompleteTextView1, "Trabajadores","_id","traCodigo", getApplicationContext(), "traNombre");
        autoCompleteTextView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor selectedItem = (Cursor) parent.getItemAtPosition(position);
                idTrab = selectedItem.getString(selectedItem.getColumnIndexOrThrow("_id"));
            }
        });
    }

    /**
     * Runs the grouped query for non-PALMA mode, fills the table and adds a totals row. The date
     * texts are extended to day bounds, 00:00:00 on the start day and 23:59:59 on the end day, so
     * all of the end day is included. Optional filters are appended before the GROUP BY.
     */
    public void buscarRegistros() throws JSONException {
        AutoCompleteTextView spnLote1 = findViewById(R.id.spnLote1);
        AutoCompleteTextView spnTrabajador = findViewById(R.id.spnTrabajador);
        String fechadesde = tfFecha.getText().toString().trim();
        String fechahasta = tfFecha2.getText().toString().trim();
        String linea1 =tfLinea1.getText().toString().trim();
        String linea2 =tfLinea2.getText().toString().trim();

        // The aggregates are grouped by date, lot, worker and labor, so each group gives one row.
        // When nothing matches, no row comes back and the size check below shows the not-found
        // message.
        String sql = "SELECT F.fecha, L._id as labId, L.labNombre, LT.idTabla as lotId, LT.lotcodigo, T._id as traId, T.traNombre, T.traCodigo, "+
                " MIN(F.linea) AS l1, MAX(F.linea2) AS l2, SUM(F.fb) AS fb, SUM(F.fa) AS fa, SUM(F.fd) AS fd, SUM(F.ha) AS ha, "+
                "  SU.traNombre as supervisor, L.labCodigo "+
                " FROM FloresPolinizadasLinea F "+
                " LEFT JOIN Trabajadores T ON T._id = F.traId "+
                " LEFT JOIN Labores L ON L._id = F.labId "+
                " LEFT JOIN Lotes LT ON F.lotId = LT.idTabla "+
                " LEFT JOIN Trabajadores SU ON SU._id = F.supId "+
                " WHERE F.fecha BETWEEN " + DatabaseUtils.sqlEscapeString(fechadesde + " 00:00:00") + " AND " + DatabaseUtils.sqlEscapeString(fechahasta + " 23:59:59") + " "+
                " AND (F.estId = 1 OR F.estId IS NULL)";

        // The worker filter is added only when an id was picked and the worker text box still has
        // text.
        if (!idTrab.equals("0") && !idTrab.equals("") && !spnTrabajador.getText().toString().equals("")) {
            sql += " AND (F.traId = " + idTrab + " )";
        }

        if (!idLote.equals("0") && !idLote.equals("") && !spnLote1.getText().toString().equals("")) {
            sql += " AND (LT.idTabla = " + idLote + ")";
        }
        // The line range applies only when both bounds are filled; if only one is typed, it is
        // ignored. The minimum of F.linea must be at least linea1 and linea2 must be at most the
        // second bound.
        if(!linea1.equals("") && !linea2.equals("")){
            sql += " AND (F.linea >= " + DatabaseUtils.sqlEscapeString(linea1) + ") AND (F.linea2 <= "+ DatabaseUtils.sqlEscapeString(linea2) +" )";
        }
        sql += " GROUP BY F.fecha, F.lotId, F.traId, F.labId";

        Log.i("Sql",sql);

        // 16 is the number of SELECT columns, so each String[] has indexes 0 to 15 in SELECT
        // order: 0 fecha, 4 lotcodigo, 8–13 l1, l2, fb, fa, fd and ha, 14 supervisor, 15
        // labCodigo.
        ArrayList<String[]> Lista = Util.ejecutarSQL(this,sql,16);
        if(Lista.size() > 0)
        {
            String[] cabecera = Lista.get(0);
            // A null fecha in the first row is treated as no record matched, even though the
            // result list is not empty.
            if(cabecera[0] != null){
                List<HashMap<String,String>> datos = new ArrayList<>();
                // Removes children from the end until one is left, so only the first child of the
                // table survives before the header is added again.
                while (tabla.getChildCount()>1) {
                    tabla.removeView(tabla.getChildAt(tabla.getChildCount()-1));
                }
                crearCabecera();
                // These sums feed agregarFilaTotal once every row has been added.
                float totalFb = 0;
                float totalFa = 0;
                float totalFd = 0;
                float totalHa = 0;
                for (String[] item : Lista) {

                    if (item[0] != null) {
                        HashMap<String, String> datosinfo = new HashMap<>();
                        datosinfo.put("fecha", item[0]);
                        datosinfo.put("lote", item[4]);
                        datosinfo.put("ha", item[13]);
                        datosinfo.put("l1",item[8]);
                        datosinfo.put("l2",item[9]);
                        datosinfo.put("fb", item[10]);
                        datosinfo.put("fa",item[11]);
                        datosinfo.put("fd",item[12]);
                        datosinfo.put("labCodigo",item[15]);
                        datosinfo.put("labNombre",item[2]);
                        datosinfo.put("supervisor",item[14]);
                        datosinfo.put("traNombre",item[6]);
                        datosinfo.put("traCodigo",item[7]);
                        datosinfo.put("traId",item[5]);

                        datos.add(datosinfo);
                        agregarFilaTabla(datosinfo);
                        // The fb, fa and fd sums must arrive as integer text such as "7". A null
                        // sum makes requireNonNull throw, and text like "7.5" makes parseInt throw
                        // NumberFormatException; this method catches neither.
                        totalFb = totalFb + (float)Integer.parseInt(Objects.requireNonNull(datosinfo.get("fb")));
                        totalFa = totalFa + (float)Integer.parseInt(Objects.requireNonNull(datosinfo.get("fa")));
                        totalFd = totalFd + (float)Integer.parseInt(Objects.requireNonNull(datosinfo.get("fd")));

                        // The area goes through Util.parseFloat, so fractions are kept: rows with
                        // 1.5 and 2.25 give a total of 3.75.
                        totalHa = totalHa + Util.parseFloat(datosinfo.get("ha"), context);
                    }
                }
                // Added after the loop, so the totals row is always the last row of the table.
                agregarFilaTotal(totalFb, totalFa, totalFd, totalHa);
                tvNotFound.setVisibility(View.GONE);
                linearLayoutTabla.setVisibility(View.VISIBLE);
            }
            else{
                tvNotFound.setVisibility(View.VISIBLE);
                linearLayoutTabla.setVisibility(View.GONE);
            }
        }
        else{
            tvNotFound.setVisibility(View.VISIBLE);
            linearLayoutTabla.setVisibility(View.GONE);
        }

    }

    /**
     * Runs the PALMA-mode query, with one table row per reporteOperario record and no grouping and
     * no totals. Only the first line box is read, and it matches one line exactly. Deleted
     * records, where eliminado is anything other than 0 or NULL, are excluded.
     */
    public void buscarRegistrosReporteOperario() throws JSONException {
        AutoCompleteTextView spnLote1 = findViewById(R.id.spnLote1);
        AutoCompleteTextView spnTrabajador = findViewById(R.id.spnTrabajador);
        String fechadesde = tfFecha.getText().toString().trim();
        String fechahasta = tfFecha2.getText().toString().trim();
        String linea1 =tfLinea1.getText().toString().trim();

        String sql = "SELECT RO.fecha, L._id as labId, L.labNombre, LT.idTabla as lotId, LT.lotcodigo, T._id as traId, T.traNombre, T.traCodigo, "+
                " RO.linea AS linea, RO.palma AS palma, RO.inflorescencias AS inflorescencias, RO.f1 AS f1, RO.f2 AS f2, RO.f3 AS f3, RO.estadoFlor AS estadoFlor, "+
                "  L.labCodigo,RO.sync "+
                " FROM reporteOperario RO "+
                " LEFT JOIN Trabajadores T ON T._id = RO.traId "+
                " LEFT JOIN Labores L ON L._id = RO.labId "+
                " LEFT JOIN Lotes LT ON RO.lotId = LT.idTabla "+
                " WHERE RO.fecha BETWEEN " + DatabaseUtils.sqlEscapeString(fechadesde + " 00:00:00") + " AND " + DatabaseUtils.sqlEscapeString(fechahasta + " 23:59:59") + " "+
                " AND (RO.eliminado = 0 OR RO.eliminado IS NULL)";

        if (!idTrab.equals("0") && !idTrab.equals("") && !spnTrabajador.getText().toString().equals("")) {
            sql += " AND (RO.traId = " + idTrab + " )";
        }

        // As in the grouped search, the lot filter needs both a picked id and text still in the
        // lot box.
        if (!idLote.equals("0") && !idLote.equals("") && !spnLote1.getText().toString().equals("")) {
            sql += " AND (LT.idTabla = " + idLote + ")";
        }
        if(!linea1.equals("")){
            sql += " AND (RO.linea = " + DatabaseUtils.sqlEscapeString(linea1) + ") ";
        }

        Log.i("Sql",sql);

        // 17 matches the SELECT columns: 8 linea, 9 palma, 10 inflorescencias, 11–13 f1 to f3, 14
        // estadoFlor, 15 labCodigo and 16 sync.
        ArrayList<String[]> Lista = Util.ejecutarSQL(this,sql,17);
        if(Lista.size() > 0)
        {
            String[] cabecera = Lista.get(0);
            if(cabecera[0] != null){
                List<HashMap<String,String>> datos = new ArrayList<>();
                while (tabla.getChildCount()>1) {
                    tabla.removeView(tabla.getChildAt(tabla.getChildCount()-1));
                }
                crearCabecera();
                for (String[] item : Lista) {

                    String labelSinc = "";
                    if (item[0] != null) {
                        // A sync value of "1" shows "Si" and any other text shows "No". A null
                        // sync column makes equals throw NullPointerException here.
                        if(item[16].equals("1")){
                            labelSinc = "Si";
                        }else{
                            labelSinc = "No";
                        }

                        HashMap<String, String> datosinfo = new HashMap<>();
                        datosinfo.put("fecha", item[0]);
                        datosinfo.put("labNombre", item[2]);
                        datosinfo.put("lote", item[4]);
                        datosinfo.put("traId", item[5]);
                        datosinfo.put("traNombre", item[6]);
                        datosinfo.put("traCodigo", item[7]);
                        datosinfo.put("linea",item[8]);
                        datosinfo.put("palma",item[9]);
                        datosinfo.put("inflorescencias", item[10]);
                        datosinfo.put("f1", item[11]);
                        datosinfo.put("f2",item[12]);
                        datosinfo.put("f3",item[13]);
                        datosinfo.put("estadoFlor",item[14]);
                        datosinfo.put("labCodigo",item[15]);
                        datosinfo.put("sincronizado",labelSinc);

                        datos.add(datosinfo);
                        agregarFilaTabla(datosinfo);
                        // Las fases deben ser números enteros; el resultado no se usa
                        try {
                            // The row was already added above, so a phase that is not an integer
                            // still appears in the table and is only logged.
                            Integer.parseInt(Objects.requireNonNull(datosinfo.get("f1")));
                            Integer.parseInt(Objects.requireNonNull(datosinfo.get("f2")));
                            Integer.parseInt(Objects.requireNonNull(datosinfo.get("f3")));
                        } catch (NumberFormatException | NullPointerException e) {
                            Log.println(Log.ERROR, "Fase no entera", "valor de fase no entero. " + e);
                        }

                    }
                }
                // The result counts as found even if every row after the first had a null fecha
                // and was skipped.
                tvNotFound.setVisibility(View.GONE);
                linearLayoutTabla.setVisibility(View.VISIBLE);
            }
            else{
                tvNotFound.setVisibility(View.VISIBLE);
                linearLayoutTabla.setVisibility(View.GONE);
            }
        }
        else{
            tvNotFound.setVisibility(View.VISIBLE);
            linearLayoutTabla.setVisibility(View.GONE);
        }

    }

    /**
     * Checks that both dates are filled after trimming. It marks only the first empty field and
     * returns false, so an empty end date is flagged only once the start date is filled. It does
     * not check the order of the dates; a start after the end simply matches nothing and shows the
     * not-found message.
     */
    public boolean consultar(){
        String fechadesde = tfFecha.getText().toString().trim();
        String fechahasta = tfFecha2.getText().toString().trim();
        if (fechadesde.equals("")) {
            tfFecha.setError(getResources().getString(R.string.campo_vacio));
            return false;
        }
        if (fechahasta.equals("")) {
            tfFecha2.setError(getResources().getString(R.string.campo_vacio));
            return false;
        }
        return true;
    }

    /**
     * Chooses the header labels for the mode and hands them to Tabla. In PALMA mode seven labels
     * start with defaults, and each element of the "campos" array can replace them. Elements are
     * read in order, so a later element that sets the same key wins.
     */
    public void crearCabecera() throws JSONException {
        String[] cabeceras;

        if(varReportePorPalma.equals("PALMA")){
            String valorInputLinea = "Linea";
            String valorInputPalma = "Palma";
            String valorInputFlor = "Flor #";
            String valorInputFase1 = "Fase 1";
            String valorInputEstadoFlor = "Est. Fenológico";
            String valorInputFase2 = "Fase 2";
            String valorInputFase3 = "Fase 3";

            if(!varConfigParametrizacion.equals("")){
                JSONObject jsonObj;
                try {
                    // Configuration text that is not valid JSON becomes a RuntimeException, so the
                    // search fails instead of falling back to the defaults.
                    jsonObj = new JSONObject(varConfigParametrizacion);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // getString throws JSONException if "campos" is absent, and that escapes
                // crearCabecera to the click handler. getJSONArray also throws if "campos" holds
                // something other than an array.
                String jsonCampos = jsonObj.getString("campos");
                if(!jsonCampos.equals(""))
                {
                    JSONArray array = jsonObj.getJSONArray("campos");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        try {
                            // If the key is missing, get throws and the catch logs it, keeping the
                            // current label. An empty-string value also keeps the current label.
                            // The same pattern repeats for each of the seven keys.
                            if(obj.get("textViewLinea") != null && !"".equals(obj.get("textViewLinea")))
                            {
                                valorInputLinea = obj.get("textViewLinea").toString();
                            }
                            else{
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException e) {
                            Log.println(Log.ERROR, "Sin clave", "no existe la clave. " + e);
                        }
                        try {
                            if(obj.get("textViewPalma") != null && !"".equals(obj.get("textViewPalma")))
                            {
                                valorInputPalma = obj.get("textViewPalma").toString();
                            }
                            else{
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException e) {
                            Log.println(Log.ERROR, "Sin clave", "no existe la clave. " + e);
                        }
                        try {
                            if(obj.get("textViewFlor") != null && !"".equals(obj.get("textViewFlor")))
                            {
                                valorInputFlor = obj.get("textViewFlor").toString();
                            }
                            else{
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException e) {
                            Log.println(Log.ERROR, "Sin clave", "no existe la clave. " + e);
                        }
                        try {
                            if(obj.get("textViewFase1") != null && !"".equals(obj.get("textViewFase1")))
                            {
                                valorInputFase1 = obj.get("textViewFase1").toString();
                            }
                            else{
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException e) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + e);
                        }
                        try {
                            if(obj.get("textViewSpnEstado") != null && !"".equals(obj.get("textViewSpnEstado")))
                            {
                                valorInputEstadoFlor = obj.get("textViewSpnEstado").toString();
                            }
                            else{
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException e) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + e);
                        }
                        try {
                            if(obj.get("textViewFase2") != null && !"".equals(obj.get("textViewFase2")))
                            {
                                valorInputFase2 = obj.get("textViewFase2").toString();
                            }
                            else{
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException e) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + e);
                        }
                        try {
                            if(obj.get("textViewFase3") != null && !"".equals(obj.get("textViewFase3")))
                            {
                                valorInputFase3 = obj.get("textViewFase3").toString();
                            }
                            else{
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException e) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + e);
                        }
                    }
                }
            }

            // This order must match the PALMA key list in agregarFilaTabla: Linea, Palma, Flor,
            // Fase 1, state, Fase 2, Fase 3, and then the fixed columns.
            cabeceras = new String[]{"Fecha", "Lote", valorInputLinea ,valorInputPalma,valorInputFlor,valorInputFase1,valorInputEstadoFlor, valorInputFase2, valorInputFase3, "Trabajador","Cod. Labor", "Nom. Labor", "Sincronizado"};
        }else{
            // These eleven labels line up with the grouped key list in agregarFilaTabla, area
            // first after lot, then the three flower totals and the two lines.
            cabeceras = new String[]{"FECHA", "LOTE", "ÁREA RECORRIDA", "TOTAL FP", "TOTAL FA", "TOTAL FDP","LÍNEA INICIAL","LÍNEA FINAL", "OPERARIO", "COD LABOR", "LABOR"};
        }


        Cabtabla.agregarCabecera_2(cabeceras, tabla);
    }

    /**
     * Hides and empties the result table, then opens the positioning form. FLAG_ACTIVITY_CLEAR_TOP
     * finishes the activities above that form if it is already in the back stack.
     */
    public void nuevoReporte(View v) {
        linearLayoutTabla.setVisibility(View.GONE);
        while (tabla.getChildCount()>1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount()-1));
        }
        Intent intent = new Intent(this, FormularioPosicionamientoPolinizacion.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * The order matters here. tabla and Cabtabla must exist before any search, and both
     * configuration values are read before the line inputs are shown or hidden and before the
     * button handler picks a search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_reporte_polinizacion);

        tvNotFound = findViewById(R.id.tvNotFound);
        linearLayoutTabla = findViewById(R.id.linearLayoutTabla);
        tabla = findViewById(R.id.resultado);
        Cabtabla = new Tabla(this, (TableLayout) findViewById(R.id.resultado));
        varReportePorPalma = valorConfiguracion("235");
        varConfigParametrizacion = valorConfiguracion("236");
        inicializarSpinners();


        tfFecha = findViewById(R.id.dpFechaLista1);
        // Because both dates start as today, consultar passes at once and the first search covers
        // just today.
        tfFecha.setText(Util.fechaActualSinHora());
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, ListReportePolinizacion.this));

        tfFecha2 = findViewById(R.id.dpFechaLista2);
        tfFecha2.setText(Util.fechaActualSinHora());
        tfFecha2.setOnClickListener(view -> Util.obtenerFecha(tfFecha2, ListReportePolinizacion.this));

        tfLinea1 = findViewById(R.id.txtLinea1);
        tfLinea2 = findViewById(R.id.txtLinea2);
        guion = findViewById(R.id.guion);

        // PALMA mode filters by one exact line, so the second line box and its dash are hidden.
        if(varReportePorPalma.equals("PALMA")){
            guion.setVisibility(View.GONE);
            tfLinea2.setVisibility(View.GONE);
        }else{
            guion.setVisibility(View.VISIBLE);
            tfLinea2.setVisibility(View.VISIBLE);
        }

        Button btnConsultar = findViewById(R.id.btnConsultar1);
        // consultar must return true before any search runs. JSONException from crearCabecera is
        // rethrown as RuntimeException, so a bad "campos" configuration stops the activity instead
        // of being silently ignored.
        btnConsultar.setOnClickListener( view -> {
            if (consultar()) {
                if(varReportePorPalma.equals("PALMA")){
                    try {
                        buscarRegistrosReporteOperario();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else{
                    try {
                        buscarRegistros();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });
    }

    public void salir(View v) {
        finish();
    }

    /**
     * Delegates to Util.ValorConfig with the application context. Here it is called with the ids
     * "235" and "236".
     */
    public String valorConfiguracion(String Id) {
        return Util.ValorConfig(getApplicationContext(), Id);
    }
}
