/*
 * Lists harvest tickets from the local TiqueteCosecha table whose date falls between two date
 * fields, one table row per ticket. Each row has a button that opens the ticket's labours and a
 * button that opens the edit screen. onCreate binds the views, loads the user data, fills both
 * date fields from Util.fechaActualSinHora and runs a first search. After that, the search button
 * reruns the search only when consultar accepts both dates. buscarRegistros clears the old rows,
 * queries, maps each result to a key/value record and passes it to agregarFilaTabla. The dates of
 * the last search are kept in fields and forwarded when editing.
 */
package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import androidx.core.content.ContextCompat;

public class ListTiquetesFruto extends AppCompatActivity {

    private String idLote = "0";
    private String idTrab="0";
    private EditText tfFecha;
    private EditText tfFecha2;

    private TextView tvNotFound;
    private LinearLayout linearLayoutTabla;
    private TableLayout tabla;
    private Context context = this;

    /**
     * Loaded once in onCreate from Util.recuperarDatosUsuario; element 2 is passed to the
     * permission lookup when a synchronised ticket is edited.
     */
    private int datosTrab[];

    /**
     * Trimmed date texts of the last search, set only in buscarRegistros and forwarded as "fecha"
     * and "fecha2" to the edit screen.
     */
    private String fecha;
    private String fecha2;

    /**
     * Builds one row: seven text cells in the fixed key order below, then the labours button, then
     * the edit button, and appends it to tabla. A key missing from registro shows as "null"
     * through String.valueOf. The row and both buttons use the record's id as their view id, so
     * "id" must parse as an int.
     */
    private void agregarFilaTabla(final HashMap<String, String> registro) {
        String[] claves = new String[]{"fecha", "tiquete_bascula", "caja", "racimos", "peso", "registro", "sync"};

        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow trTitulos = new TableRow(this);
        trTitulos.setLayoutParams(lp);
        trTitulos.setGravity(Gravity.CENTER);

        TableRow.LayoutParams lp2 = new TableRow.LayoutParams();

        // The bound 7 matches the length of claves; adding a column means changing both.
        for (int i=0; i<7; i++){
            TextView tv = new TextView(this);
            String clave = claves[i];
            tv.setText(String.valueOf(registro.get(clave)));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTypeface(Typeface.SERIF);
            tv.setTextAppearance(this,R.style.CellStyle);
            tv.setBackgroundResource(R.drawable.cell_shape);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            trTitulos.addView(tv, lp2);
        }

        ImageButton btnBuscar = new ImageButton(this);
        btnBuscar.setBackground(ContextCompat.getDrawable(this.context, R.drawable.add));
        btnBuscar.setId(Integer.parseInt(registro.get("id")));

        btnBuscar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ListTiquetesFruto.this, ListLaboresPorTiqueteFruto.class);
                // The labours screen gets this row's own id, registro and fecha, not the search
                // range.
                intent.putExtra("_idTiquete", registro.get("id"));
                intent.putExtra("registro", registro.get("registro"));
                intent.putExtra("fecha", registro.get("fecha"));
                startActivity(intent);
            }
        });

        trTitulos.addView(btnBuscar);

        ImageButton btnBuscar2 = new ImageButton(this);
        btnBuscar2.setBackground(ContextCompat.getDrawable(this.context, R.drawable.editar_lab));
        btnBuscar2.setId(Integer.parseInt(registro.get("id")));
        btnBuscar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ticket with status "No" (sync column "0") can be edited directly. "Si" and
                // "Error" tickets open the editor only when element 2 of the permissions for "105"
                // and datosTrab[2] is above zero. Otherwise a toast is shown.
                if(registro.get("sync").equals("No")){
                    Intent i = new Intent(context, ListDetallesTiqueteFrutoEdicionLabores.class);;
                    i.putExtra("tiquete", registro.get("registro"));
                    i.putExtra("fecha",fecha);
                    i.putExtra("fecha2", fecha2);
                    context.startActivity(i);
                } else {
                    int[] permisos = Util.recuperarPermisosUsuario(context, "105", datosTrab[2]);
                    if(permisos[2] > 0){
                        Intent i = new Intent(context, ListDetallesTiqueteFrutoEdicionLabores.class);;
                        i.putExtra("tiquete", registro.get("registro"));
                        i.putExtra("fecha",fecha);
                        i.putExtra("fecha2", fecha2);
                        context.startActivity(i);
                    } else {
                        Toast.makeText(context, "No tiene permisos para editar el registro", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        trTitulos.addView(btnBuscar2);

        int idTiquete = Integer.parseInt(Objects.requireNonNull(registro.get("id")));
        trTitulos.setId(idTiquete);

        tabla.addView(trTitulos);
    }

    /**
     * Appends a totals row: a label spanning two columns, the four totals in the order caja,
     * racimos, peso, registro, and an empty cell spanning two columns. With the two-column label,
     * the totals line up under the caja to registro columns of the data rows. Floats print through
     * String.valueOf, so 12 shows as "12.0".
     */
    @SuppressLint("SetTextI18n")
    private void agregarFilaTotal(float totalRacimos, float totalPeso, float totalRegistro, float totalCaja){
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow trTitulos = new TableRow(this);
        trTitulos.setLayoutParams(lp);

        TableRow.LayoutParams lp2 = new TableRow.LayoutParams();
        lp2.span=2;
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("TOTALES: ");
        tv.setTextAppearance(this,R.style.CellStyle);
        tv.setBackgroundResource(R.drawable.cell_shape);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        trTitulos.addView(tv, lp2);

        TableRow.LayoutParams lp3 = new TableRow.LayoutParams();
        TextView tv3 = new TextView(this.context);
        tv3.setText(String.valueOf(totalCaja));
        tv3.setGravity(Gravity.CENTER_HORIZONTAL);
        tv3.setTypeface(Typeface.SERIF);
        tv3.setTextAppearance(this,R.style.CellStyle);
        tv3.setBackgroundResource(R.drawable.cell_shape);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        trTitulos.addView(tv3, lp3);

        TableRow.LayoutParams lp4 = new TableRow.LayoutParams();
        TextView tv4 = new TextView(this.context);
        tv4.setText(String.valueOf(totalRacimos));
        tv4.setGravity(Gravity.CENTER_HORIZONTAL);
        tv4.setTypeface(Typeface.SERIF);
        tv4.setTextAppearance(this,R.style.CellStyle);
        tv4.setBackgroundResource(R.drawable.cell_shape);
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        trTitulos.addView(tv4, lp4);

        TableRow.LayoutParams lp5 = new TableRow.LayoutParams();
        TextView tv5 = new TextView(this.context);
        tv5.setText(String.valueOf(totalPeso));
        tv5.setGravity(Gravity.CENTER_HORIZONTAL);
        tv5.setTypeface(Typeface.SERIF);
        tv5.setTextAppearance(this,R.style.CellStyle);
        tv5.setBackgroundResource(R.drawable.cell_shape);
        tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        trTitulos.addView(tv5, lp5);

        TableRow.LayoutParams lp6 = new TableRow.LayoutParams();
        TextView tv6 = new TextView(this.context);
        tv6.setText(String.valueOf(totalRegistro));
        tv6.setGravity(Gravity.CENTER_HORIZONTAL);
        tv6.setTypeface(Typeface.SERIF);
        tv6.setTextAppearance(this,R.style.CellStyle);
        tv6.setBackgroundResource(R.drawable.cell_shape);
        tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        trTitulos.addView(tv6, lp6);

        TableRow.LayoutParams lp7 = new TableRow.LayoutParams();
        lp7.span = 2;
        TextView tv7 = new TextView(this.context);
        tv7.setGravity(Gravity.CENTER_HORIZONTAL);
        tv7.setTypeface(Typeface.SERIF);
        tv7.setTextAppearance(this,R.style.CellStyle);
        tv7.setBackgroundResource(R.drawable.cell_shape);
        tv7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        trTitulos.addView(tv7, lp7);

        tabla.addView(trTitulos);
    }

    private void inicializarSpinners(){
        // Nothing
    }

    /**
     * Rebuilds the table for the date range in the two fields, saving the trimmed dates in fecha
     * and fecha2 first. The edit buttons of the rows built here read those fields.
     */
    public void buscarRegistros() {
        fecha = tfFecha.getText().toString().trim();
        fecha2 = tfFecha2.getText().toString().trim();
        // Escape quotes so typed dates cannot break the SQL literal
        String fechaSql = fecha.replace("'", "''");
        String fecha2Sql = fecha2.replace("'", "''");
        // "caja" is the comma-joined plates of vehicles linked through the ticket's non-deleted
        // Detalle_Tiquete_Fruto rows. BETWEEN includes both bounds and compares text by character
        // order, so it acts as a date range only if stored and typed dates use a format that sorts
        // that way.
        String sqlTemp = "SELECT TF._id, TF.idTabla, TF.registro, TF.fecha, TF.racimos, " +
                            "TF.ppr_viaje, TF.peso,  TF.tiquete_bascula, TF.fecha_bascula, " +
                            "TF.sync,  (SELECT group_concat(V.placa)  FROM Detalle_Tiquete_Fruto DT  " +
                            "LEFT JOIN Vehiculos V ON V._id = DT.vehId  " +
                            "WHERE DT.registro_tiquete = TF.registro  " +
                            "AND (DT.eliminado = 0 OR DT.eliminado IS NULL)) AS caja " +
                            "FROM TiqueteCosecha TF  " +
                            "WHERE TF.fecha BETWEEN '" + fechaSql + "' AND '" + fecha2Sql + "'  " +
                            "AND (TF.eliminado = 0 OR TF.eliminado IS NULL)";

        Log.i("Sql", sqlTemp);

        // 11 is the number of selected columns and must match the indexes lt[0] to lt[10] read
        // below.
        ArrayList<String[]> lstTemp = Util.ejecutarSQL(this, sqlTemp, 11);
        // Removes rows from the end until only the first child of tabla remains, so repeated
        // searches do not pile up rows.
        while (tabla.getChildCount() > 1)
        {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        if (lstTemp.size() > 0) {
            List<Map<String,String>> data = new ArrayList<>();
            for (String[] lt : lstTemp) {
                String sync;
                // Maps the numeric sync column to the text the row and the edit check use. For
                // example, "0" becomes "No" and "3" becomes "Error". Any other value, such as "1",
                // becomes "Si".
                if (lt[9].equals("0")) {
                    sync = "No";
                } else if ( lt[9].equals("3")) {
                    sync = "Error";
                } else {
                    sync = "Si";
                }

                HashMap<String, String> item = new HashMap<>();
                item.put("id", lt[0]);
                item.put("idTabla", lt[1]);
                item.put("registro", lt[2]);
                item.put("fecha", lt[3]);
                item.put("racimos", lt[4]);
                item.put("ppr_viaje", lt[5]);
                item.put("peso", lt[6]);
                item.put("tiquete_bascula", lt[7]);
                item.put("fecha_bascula", lt[8]);
                item.put("sync", sync);
                item.put("caja",lt[10]);

                data.add(item);
                agregarFilaTabla(item);
            }
            // With at least one result the table is shown and the not-found text hidden; with none
            // the reverse.
            tvNotFound.setVisibility(View.GONE);
            linearLayoutTabla.setVisibility(View.VISIBLE);
        } else {
            tvNotFound.setVisibility(View.VISIBLE);
            linearLayoutTabla.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false and puts the error text on the first empty field only: the start date is
     * checked first, so the end field is flagged only when the start is filled. Whitespace-only
     * input counts as empty because of trim.
     */
    public boolean consultar(){

        String fechaInicio = this.tfFecha.getText().toString().trim();
        String fechaFin = this.tfFecha2.getText().toString().trim();

        if (fechaInicio.equals("")){
            this.tfFecha.setError(getResources().getString(R.string.error_fecha));
            return false;
        } else if (fechaFin.equals(""))  {
            this.tfFecha2.setError(getResources().getString(R.string.error_fecha));
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tiquetes_fruto);

        tvNotFound = findViewById(R.id.tv_notFound);
        linearLayoutTabla = findViewById(R.id.linear_layout_tabla);
        tabla = findViewById(R.id.tiquete_fruto_table);

        this.inicializarSpinners();

        datosTrab = Util.recuperarDatosUsuario(this.context);

        Button btnBuscar = findViewById(R.id.btn_buscar);
        btnBuscar.setOnClickListener(view -> {
            // Manual searches run only after validation; the first search in onCreate skips
            // consultar because both fields were just filled.
            if (consultar()) {
                buscarRegistros();
            }
        });

        tfFecha = findViewById(R.id.tf_fecha);
        tfFecha.setText(Util.fechaActualSinHora());
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, ListTiquetesFruto.this));

        tfFecha2 = findViewById(R.id.tf_fecha2);
        tfFecha2.setText(Util.fechaActualSinHora());
        tfFecha2.setOnClickListener(view -> Util.obtenerFecha(tfFecha2, ListTiquetesFruto.this));

        buscarRegistros();
    }

    public void salir(View view){
        finish();
    }

}
