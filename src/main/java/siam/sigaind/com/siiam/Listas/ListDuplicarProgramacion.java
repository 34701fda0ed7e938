/*
 * Lets the user pick programming rows from one day and copy them to another date. onCreate reads
 * the source date from the intent, wires the date field, the buttons and the select-all box, then
 * calls actualizarLista. That method loads the whole month through consultarListadoProgramacion,
 * keeps only the source day's rows and feeds them to the adapter and the search box. The save
 * button gathers rows whose elegido is "Si" and passes them to duplicarProgramacion, which inserts
 * only those not already present on the target date. The row maps are shared between reportes,
 * finalFiltro and the adapter, so marks set on one show in the others.
 */
package siam.sigaind.com.siiam.Listas;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListDuplicarProgramacion extends AppCompatActivity {

    /**
     * Rows for the source month, rebuilt on each query; null when the query returns nothing.
     */
    private List<HashMap<String,String>> reportes;
    /**
     * Source-day rows that a cleared search restores and that filtros searches in.
     */
    private List<HashMap<String, String>> finalFiltro;
    private EditText tfFecha;
    private String fecha;
    private String fechaFiltro;
    private String month;
    private String anio;
    /**
     * Rows marked elegido "Si" at the moment the save button is pressed.
     */
    private List<HashMap<String,String>> allReportes;

    private ListProgramacionSelectAdapter listProgramacionSelectAdapter;
    /**
     * Source date split on "-"; index 0 gives anio and index 1 gives month.
     */
    private String[] fechaOriginal;

    /**
     * Reloads from the database, then rebuilds the list view and search listener, so each call
     * replaces the adapter.
     */
    public void actualizarLista() {
        consultarListadoProgramacion();
        List<HashMap<String, String>> listaNotificacionesFiltradas = null;

        // The query spans the whole month, so this keeps only rows whose fecha equals fechaFiltro
        // exactly; with no rows the adapter gets null.
        if (reportes != null && reportes.size() > 0) {
            listaNotificacionesFiltradas = Stream.of(reportes)
                    .filter((sample) -> Objects.equals(sample.get("fecha"), fechaFiltro))
                    .collect(Collectors.toList());
        }

        LinearLayoutManager layout = new LinearLayoutManager(ListDuplicarProgramacion.this);
        RecyclerView rv = findViewById(R.id.tReportes);
        rv.setLayoutManager(layout);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        listProgramacionSelectAdapter = new ListProgramacionSelectAdapter(ListDuplicarProgramacion.this, listaNotificacionesFiltradas);
        rv.setAdapter(listProgramacionSelectAdapter);

        SearchView buscar = findViewById(R.id.etFiltroProgramacion);

        // Filtering works against these same map objects, so filtros and the save button see the
        // adapter's marks on them.
        finalFiltro = listaNotificacionesFiltradas;
        buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query shows the full source-day list again instead of running filtros.
                if(newText.equals("")){
                    listProgramacionSelectAdapter.setReportes(finalFiltro);
                    CheckBox cbMarcarTodo =  findViewById(R.id.cbMarcarTodo);
                }else{
                    String filtro = "labor";
                    List<HashMap<String, String>> nuevaLista = filtros(filtro, newText);
                    listProgramacionSelectAdapter.setReportes(nuevaLista);
                }

                return true;
            }
        });
    }

    /**
     * Doubles single quotes so the value fits inside a quoted SQL literal, for example O'Neil
     * becomes O''Neil; null passes through.
     */
    private static String escaparLiteral(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Builds the month range from anio and month, so onCreate must set them first; without extras
     * both are null.
     */
    public void consultarListadoProgramacion() {
        int[] datosUsuario = Util.recuperarDatosUsuario(this);
        String anioSql = escaparLiteral(anio);
        String monthSql = escaparLiteral(month);
        // The date range is a string comparison from day 01 to day 31 of that month, limited to
        // the current user's supId, tipo 1 and estId 1.
        String consulta = "SELECT P.fecha, L._id as labId, L.labNombre, LT.idTabla as lotId, LT.lotcodigo, P.cantTrabajadores, T.traNombre,\n" +
                "LT.lotNumeroPalmas, LT.lotHectarea, P.oreId, O.oreaprobada, O.oreCerrada, P.sync, P.supId, P.canTarea, P.contratista, P.riesgo,\n" +
                "P.tplId, P.canTotal, P.observacion, LT.tipocultivo, L.labCodigo \n" +
                "FROM ProgramacionLabores P\n" +
                "LEFT JOIN Lotes LT ON P.lotId = LT.idTabla\n" +
                "LEFT JOIN Labores L ON P.labId = L._id\n" +
                "LEFT JOIN Trabajadores T ON P.supId = T._id\n" +
                "LEFT JOIN OrdenAgronomia O ON P.oreId = O._id\n" +
                "WHERE P.fecha BETWEEN '" + anioSql + "-" + monthSql + "-01' AND '" + anioSql + "-" + monthSql + "-31'\n" +
                "AND P.supId=" + datosUsuario[0] + "\n" +
                "AND P.tipo = 1\n" +
                "AND P.estId = 1";

        // 22 matches the number of columns in the SELECT list, which the loop reads as data[0] to
        // data[21] in the same order.
        ArrayList<String[]> array = Util.ejecutarSQL(this, consulta, 22);
        Log.i("SQL reportes", consulta);

        if (array.size() > 0) {
            reportes = new ArrayList<HashMap<String,String>>();
            for (String[] data : array) {
                HashMap<String,String> reporte = new HashMap<>();
                reporte.put("fecha",data[0]);
                reporte.put("labId",data[1]);
                reporte.put("labNombre",data[2]);
                reporte.put("lotId",data[3]);
                reporte.put("lotcodigo",data[4]);
                reporte.put("cantTrabajadores",data[5]);
                reporte.put("traNombre",data[6]);
                reporte.put("lotNumeroPalmas",data[7]);
                reporte.put("lotHectarea",data[8]);
                reporte.put("oreId",data[9]);
                reporte.put("oreaprobada",data[10]);
                reporte.put("oreCerrada",data[11]);
                reporte.put("sync",data[12]);
                reporte.put("supId",data[13]);
                reporte.put("canTarea",data[14]);
                reporte.put("contratista",data[15]);
                reporte.put("riesgo",data[16]);
                reporte.put("tplId",data[17]);
                reporte.put("canTotal",data[18]);
                reporte.put("observacion",data[19]);
                reporte.put("tipocultivo",data[20]);
                reporte.put("labCodigo",data[21]);
                // Every row starts unselected and unfiltered; the adapter, select-all box and
                // filtros change these two keys later.
                reporte.put("elegido", "");
                reporte.put("filtrado", "0");

                reportes.add(reporte);
            }
            System.out.println("Registros totales: " + reportes.size());
        } else {
            reportes = null;
        }
    }

    /**
     * Copies each given row to fecha, skipping any that already exist there, and commits all
     * inserts in one call so nothing is written until every statement is built.
     */
    public void duplicarProgramacion(List<HashMap<String, String>> reportes, String fecha) {
        try {
            String cadena;
            String fechaSql = escaparLiteral(fecha);
            ArrayList<String> sentencia = new ArrayList<String>();
            // Rows are handled one by one; a row already on the target date is dropped silently
            // while the others still get inserted.
            for (int i = 0; i < reportes.size(); i++) {

                HashMap<String, String> singleReporte = reportes.get(i);

                String lotId = singleReporte.get("lotId");
                String labId = singleReporte.get("labId");
                String supId = singleReporte.get("supId");
                String cantTrabajadores = singleReporte.get("cantTrabajadores");
                String canTarea = singleReporte.get("canTarea");
                String canTotal = singleReporte.get("canTotal");
                String contratista = singleReporte.get("contratista");
                String riesgo = singleReporte.get("riesgo");
                String tplId = singleReporte.get("tplId");
                String oreId = singleReporte.get("oreId");
                String observacion = singleReporte.get("observacion");
                // Escape quotes so free text cannot break the SQL literal
                String observacionSql = observacion == null ? null : observacion.replace("'", "''");

                // A row counts as a duplicate when the target date already has the same lot, labor
                // and supervisor with estId 1.
                String query = "SELECT _id FROM ProgramacionLabores WHERE lotId=" + lotId +
                        " AND labId=" + labId + " AND fecha='" + fechaSql  + "'" +
                        " AND (estId=1) AND (supId= " + supId + ") ";
                boolean validarExistencia = Util.validarRagistros(this, query);
                if (!validarExistencia) {
                    cadena = "INSERT OR REPLACE INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores,"
                            +
                            " canTarea, canTotal, estId, contratista, riesgo, sync, motivoRechazo, tplId, observacion) VALUES  ";
                    // The copy resets its links and state: progId 0, oreId '0', tipo 1, estId 1,
                    // sync 0 and motivoRechazo '-', while the work amounts, contractor, risk,
                    // tplId and observation come from the source row.
                    cadena += "(0," + lotId + ", " + labId + ", " + supId + ", '" + fechaSql
                            + "', '0', 1," + cantTrabajadores + ", " +
                            canTarea + ", " + canTotal + ", 1, " + contratista + ", " + riesgo + ", 0, '-',"
                            + tplId + "," + (observacionSql == null ? "NULL" : "'" + observacionSql + "'") + ")";
                    sentencia.add(cadena);
                }
            }

            // If at least one insert was built, the data is committed and the programming list
            // opens with CLEAR_TOP; if every row already existed, only a message is shown.
            if (sentencia.size() > 0) {
                BBDD.commitPoolUpdate(sentencia, this);
                Toast.makeText(getApplicationContext(), "Se duplicó con exito el listado de prorgramación del dia " + fechaFiltro + " a la fecha " + fecha, Toast.LENGTH_LONG).show();
                sentencia.clear();
                Intent intent = new Intent();
                intent.setClass(ListDuplicarProgramacion.this, ListProgramacionMttoSanidad.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Ya existen programaciones con el mismo lote, labor y fecha ", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure while building or committing shows the exception text in a toast, and
            // the user stays on this screen.
            Toast.makeText(getApplicationContext(), "Error al guardar datos " + e, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Returns the rows of finalFiltro whose labCodigo contains query, ignoring case. It marks each
     * row's filtrado as "1" or "0". A null finalFiltro gives an empty list.
     */
    public List<HashMap<String, String>> filtros(String filtro, String query) {
        List<HashMap<String, String>> listaFiltrada = new ArrayList();
        // The query is lowercased once and each labCodigo is lowercased before comparison, so "AB"
        // matches "xab1".
        String busqueda = query.toLowerCase();
        if (finalFiltro == null) {
            return listaFiltrada;
        }
        for (int i = 0; i < finalFiltro.size(); i++) {
            HashMap<String, String> registro = finalFiltro.get(i);
            String filtroListado;

            // The only caller in this class passes "labor", so matching runs on labCodigo.
            if (filtro.equals("labor")) {
                filtroListado = registro.get("labCodigo");
            } else {
                filtroListado = registro.get("");
            }
            if (filtroListado.toLowerCase().contains(busqueda)) {
                listaFiltrada.add(finalFiltro.get(i));
                finalFiltro.get(i).replace("filtrado", "1");
            } else {
                finalFiltro.get(i).replace("filtrado", "0");
            }
        }
        return listaFiltrada;
    }

    /**
     * Hides the soft keyboard only when some view has focus; with no focused view it does nothing.
     */
    public void ocultarTeclado() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siam_form_program_labor_duplicate);
        tfFecha= (EditText) findViewById(R.id.tfFecha);
        // The source date comes from the "fecha" extra in year-month-day order, and the target
        // date defaults to today.
        tfFecha = (EditText) findViewById(R.id.tfFecha);
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, this));
        tfFecha.setText(Util.fechaActualSinHora());
        Bundle extras = getIntent().getExtras();

        // This must run before actualizarLista, because the month query and the day filter read
        // anio, month and fechaFiltro.
        if (extras != null) {
            fechaFiltro = extras.getString("fecha");
            fechaOriginal = fechaFiltro.split("-");
            anio = fechaOriginal[0];
            month = fechaOriginal[1];
        }

        Button btnGuardar = (Button) findViewById(R.id.btnGuardar);
        btnGuardar.setOnClickListener(v -> {
            fecha = tfFecha.getText().toString();

            // Selection is read from the maps in reportes, which are the same objects the adapter
            // marks; a null reportes gives an empty selection and the alert.
            allReportes = Stream.of(reportes == null ? new ArrayList<HashMap<String, String>>() : reportes)
                    .filter((sample) -> Objects.equals(sample.get("elegido"), "Si"))
                    .collect(Collectors.toList());

            if (allReportes.size() > 0) {
                ocultarTeclado();
                duplicarProgramacion(allReportes, fecha);
            } else {
                Util.alert(this, "Error", "No se han seleccionado registros a programar");
            }
        });

        Button btnCancelar = findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(v -> {
            ocultarTeclado();
            finish();
        });

        CheckBox cbMarcarTodo = (CheckBox) findViewById(R.id.cbMarcarTodo);
        // Marks or unmarks every row in the list the adapter reports at that moment, which can be
        // a search subset, then hands it back so the view redraws.
        cbMarcarTodo.setOnClickListener(v -> {
            boolean checked = ((CheckBox) v).isChecked();
            if (checked) {
                List<HashMap<String, String>> nuevoListado = listProgramacionSelectAdapter.getListReportes();
                for (int i = 0; i < nuevoListado.size(); i++) {
                    nuevoListado.get(i).replace("elegido", "Si");
                }
                listProgramacionSelectAdapter.setReportes(nuevoListado);
            } else {
                List<HashMap<String, String>> nuevoListado = listProgramacionSelectAdapter.getListReportes();
                for (int i = 0; i < nuevoListado.size(); i++) {
                    nuevoListado.get(i).replace("elegido", "No");
                }
                listProgramacionSelectAdapter.setReportes(nuevoListado);
            }
        });
        // Called last so the listeners and extras are in place before the list loads.
        actualizarLista();
    }

}
