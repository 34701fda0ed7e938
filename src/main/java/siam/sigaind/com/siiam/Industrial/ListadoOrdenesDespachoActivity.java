/*
 * Lists the dispatch orders with estId 1 for one date and the current empId, each joined with its
 * plantation, origin, client, destination, vehicle, worker, contractor and product names from the
 * local database. onCreate reads the user's empId and profile and checks permissions. It then puts
 * today's date in the date field, fills the status spinner and loads the list once if permisos[0]
 * is 1; the Consultar button repeats the load under the same check. consultarRegistros builds one
 * OrdenDespacho per result row, drops orders whose voboPlanta does not match the spinner, and
 * attaches each kept order's inspection header and answers through
 * consultarResultadoListaInspeccion and consultarRespuestas. The recycler view and the not-found
 * label swap visibility depending on whether any order was kept.
 */
package siam.sigaind.com.siiam.Industrial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoOrdenesDespachoAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Modelo.OrdenDespacho;
import siam.sigaind.com.siiam.Industrial.Modelo.ResultadoListaInspeccionDetalle;
import siam.sigaind.com.siiam.Industrial.Modelo.ResultadoListaInspeccionEncabezado;
import siam.sigaind.com.siiam.R;

public class ListadoOrdenesDespachoActivity extends AppCompatActivity {
    //ATRIBUTOS
    private Context context = this;
    /**
     * Its text is placed inside a LIKE pattern, so it matches any stored fecha that contains it,
     * not only an exact date.
     */
    private EditText tfFecha;
    private TextView tvNotFound;
    /**
     * Set in onCreate from globalVars[1]; it filters the query and is passed to the adapter.
     */
    private int empId;
    private Spinner spinnerEstado;
    /**
     * Only index 0 is read here; the value 1 allows loading the list.
     */
    private int[] permisos;
    //<editor-fold desc="METODOS PRIVADOS">
    private void consultarRegistros() {
        // Read once per call, so changing the spinner has no effect until the next query.
        int estId = spinnerEstado.getSelectedItemPosition();

        // A new layout manager is built and set on every call, before any adapter is attached.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvListadoDespacho);
        recyclerView.setLayoutManager(linearLayoutManager);
        //consulto los registros
        List<OrdenDespacho> ordenesDespacho = new ArrayList<>();

        // LEFT JOINs keep orders that have no matching plantation, place, client, vehicle, worker,
        // contractor or product. COALESCE turns missing origin, client, destination and
        // vehicle-type ids into 0, while the other joined ids and names come back as null.
        String sql = "SELECT O._id, O.idTabla, O.prodTerId, P.idTabla as planId, P.nombre as plantacion, COALESCE(ORG._id,0) as origenId, ORG.nombre as origen, " +
                "COALESCE(CL._id,0) as cliId, CL.nmCliente as cliente, COALESCE(DE._id,0) as destinoId, DE.nombre as destino, V._id as vehId, V.placa as vehiculo, " +
                "T._id as traId, T.traNombre as trabajador, EC._id as ecoId, EC.ecoNombre as empresaContratista, O.voboComercial, O.voboPlanta, O.procesado, " +
                "O.empId, O.estId, O.trailer, O.fecha, O.cantidad, O.fechaCreate, O.fechaUpdate, O.usuCreate, O.usuUpdate, O.sync, " +
                "O.erroSync, COALESCE(V.id_tipo,0) as id_tipo_vehiculo, V.tipo, PQ.proNombre " +
                "FROM ttb_ordenes_despacho_pt O " +
                "LEFT JOIN Plantacion P on P.idTabla = O.planId " +
                "LEFT JOIN Municipio ORG on ORG._id = O.origenId " +
                "LEFT JOIN Clientes CL on CL._id = O.cliId " +
                "LEFT JOIN Municipio DE on DE._id = O.destinoId " +
                "LEFT JOIN Vehiculos V on V._id = O.vehId " +
                "LEFT JOIN Trabajadores T on T._id = O.traId " +
                "LEFT JOIN EmpresaContratista EC on EC._id = O.ecoId " +
                "LEFT JOIN ProductoQuimico PQ on PQ._id = O.prodTerId " +
                "WHERE O.estId = 1 AND (O.fecha LIKE '%" + tfFecha.getText().toString().trim().replace("'", "''") + "%') AND O.empId = " + empId;
        // Logs the full statement at debug level under the tag SQL_DEBUG.
        Log.println(Log.DEBUG, "SQL_DEBUG", sql);
        // The 34 matches the number of selected columns, and each row holds them as strings in
        // SELECT order. Adding or moving a column means updating this count and every row index
        // below.
        ArrayList<String[]> result = Util.ejecutarSQL(this, sql, 34);
        if (result.size() > 0) {
            for (String[] row : result) {
                OrdenDespacho ordenDespacho = new OrdenDespacho();
                // The isInteger guard covers columns that can be null from a LEFT JOIN. For
                // example, planId when no plantation matches leaves the setter uncalled.
                if (Util.isInteger(row[0])) ordenDespacho.set_id(Integer.parseInt(row[0]));//id
                if (Util.isInteger(row[1])) ordenDespacho.setIdTabla(Integer.parseInt(row[1]));//idTabla
                if (Util.isInteger(row[2])) ordenDespacho.setProdTerId(Integer.parseInt(row[2]));//prodTerId
                if (Util.isInteger(row[3])) ordenDespacho.setPlanId(Integer.parseInt(row[3]));//planId
                ordenDespacho.setPlantacion(row[4]);//plantacion-NO ATRIBUTO
                if (Util.isInteger(row[5])) ordenDespacho.setOrigenId(Integer.parseInt(row[5]));//origenId
                ordenDespacho.setOrigen(row[6]);//origen-NO ATRIBUTO
                if (Util.isInteger(row[7])) ordenDespacho.setCliId(Integer.parseInt(row[7]));//cliId
                ordenDespacho.setCliente(row[8]);//cliente-NO ATRIBUTO
                if (Util.isInteger(row[9])) ordenDespacho.setDestinoId(Integer.parseInt(row[9]));//destinoId
                ordenDespacho.setDestino(row[10]);//destino-NO ATRIBUTO
                if (Util.isInteger(row[11])) ordenDespacho.setVehId(Integer.parseInt(row[11]));//vehId
                ordenDespacho.setVehiculo(row[12]);//vehiculo-NO ATRIBUTO
                // Concatenating with "" turns a null reference into the text "null" before
                // Util.parseInt sees it.
                ordenDespacho.setTraId(Util.parseInt(row[13] + "", context));//traId
                ordenDespacho.setTrabajador(row[14]);//trabajador - NO ATRIBUTO
                if (Util.isInteger(row[15])) ordenDespacho.setEcoId(Integer.parseInt(row[15]));//ecoId
                ordenDespacho.setEmpresaContratista(row[16]);//empresaContratista-NO ATRIBUTO
                if (Util.isInteger(row[17])) ordenDespacho.setVoboComercial(Integer.parseInt(row[17]));//voboComercial
                if (Util.isInteger(row[18])) ordenDespacho.setVoboPlanta(Integer.parseInt(row[18]));//voboPlanta
                // procesado, empId, estId, usuCreate, usuUpdate and sync are parsed without a
                // guard. Non-integer text throws NumberFormatException, which leaves
                // consultarRegistros before the recycler view is updated.
                ordenDespacho.setProcesado(Integer.parseInt(row[19]));//procesado
                ordenDespacho.setEmpId(Integer.parseInt(row[20]));//empId
                ordenDespacho.setEstId(Integer.parseInt(row[21]));//estId
                ordenDespacho.setTrailer(row[22]);//trailer
                ordenDespacho.setFecha(row[23]);//fecha
                // cantidad must be numeric text, or Double.parseDouble throws.
                ordenDespacho.setCantidad(Double.parseDouble(row[24]));//cantidad
                ordenDespacho.setFechaCreate(row[25]);//fechaCreate
                ordenDespacho.setFechaUpdate(row[26]);//fechaUpdate
                ordenDespacho.setUsuCreate(Integer.parseInt(row[27]));//usuCreate
                ordenDespacho.setUsuUpdate(Integer.parseInt(row[28]));//usuUpdate
                ordenDespacho.setSync(Integer.parseInt(row[29]));//sync
                ordenDespacho.setErroSync(row[30]);//erroSync
                // The text "null", an empty string and "0" all yield 0; any other text is parsed,
                // so "3" becomes 3.
                if (!row[31].equals("null")) {
                    if (row[31].equals("") || row[31].equals("0")) {
                        ordenDespacho.setId_tipo_vehiculo(0);
                    } else {
                        ordenDespacho.setId_tipo_vehiculo(Integer.parseInt(row[31]));
                    }
                } else {
                    ordenDespacho.setId_tipo_vehiculo(0);
                }
                //id_tipo_vehiculo
                ordenDespacho.setTipo(row[32]);//tipo NO ATRIBUTO
                // The spinner filter comes after every column is parsed but before the inspection
                // lookups, so those extra queries run only for kept orders. Position 0 skips the
                // test, and position 2 keeps only voboPlanta 1.
                ordenDespacho.setProducto(row[33]);//producto NO ATRIBUTO
                // The status spinner lists TODOS, then voboPlanta 0, 1 and 2 in that order.
                if (estId > 0 && ordenDespacho.getVoboPlanta() != estId - 1) continue;
                //consultar registro resultado lista inspeccion
                consultarResultadoListaInspeccion(ordenDespacho);
                //toString
                System.out.println(ordenDespacho.toString());

                //cargo la lista con la orden de despacho
                ordenesDespacho.add(ordenDespacho);
            }
        }

        // Reached when no row matches the date and empId, or when the spinner filter removed every
        // order.
        if (ordenesDespacho.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        } else {
            //cargo recycler con el adaptador
            ListadoOrdenesDespachoAdapterRecycler adapter = new ListadoOrdenesDespachoAdapterRecycler(this, ordenesDespacho, empId);
            // A new adapter replaces any earlier one on each query.
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
    }

    /**
     * respuestas stays an empty list when the header has no detail rows.
     */
    private void consultarRespuestas(ResultadoListaInspeccionEncabezado resultadoListaInspeccionEncabezado) {
        List<ResultadoListaInspeccionDetalle> respuestas = new ArrayList<>();
        // Detail rows link to the header's local _id, not to its idTabla.
        String sql = "SELECT D._id, D.idTabla, D.id_encabezado, D.id_lista_inspeccion, D.id_pregunta, D.respuesta,\n" +
                "D.observacion, D.sync, D.erroSync\n" +
                "FROM tti_resultado_lista_inspeccion_detalle D\n" +
                "WHERE D.id_encabezado = " + resultadoListaInspeccionEncabezado.get_id();

        // 9 is the number of selected columns.
        ArrayList<String[]> result = Util.ejecutarSQL(this, sql, 9);
        if (result.size() > 0) {
            respuestas = new ArrayList<ResultadoListaInspeccionDetalle>();
            for (String[] row : result) {
                //id, idTabla, id_encabezado, id_lista_inspeccion, id_pregunta, respuesta,observacion, sync, erroSync
                ResultadoListaInspeccionDetalle resultadoListaInspeccionDetalle = new ResultadoListaInspeccionDetalle();
                // Every column except respuesta, observacion and erroSync must hold integer text,
                // or Integer.parseInt throws.
                resultadoListaInspeccionDetalle.set_id(Integer.parseInt(row[0]));
                resultadoListaInspeccionDetalle.setIdTabla(Integer.parseInt(row[1]));
                resultadoListaInspeccionDetalle.setId_encabezado(Integer.parseInt(row[2]));
                resultadoListaInspeccionDetalle.setId_lista_inspeccion(Integer.parseInt(row[3]));
                resultadoListaInspeccionDetalle.setId_pregunta(Integer.parseInt(row[4]));
                resultadoListaInspeccionDetalle.setRespuesta(row[5]);
                resultadoListaInspeccionDetalle.setObservacion(row[6]);
                resultadoListaInspeccionDetalle.setSync(Integer.parseInt(row[7]));
                resultadoListaInspeccionDetalle.setErroSync(row[8]);

                respuestas.add(resultadoListaInspeccionDetalle);
            }
        }

        resultadoListaInspeccionEncabezado.setRespuestas(respuestas);
    }

    /**
     * Looks up the inspection header whose id_orden_despacho equals the order's idTabla, not its
     * _id. It parses the header, loads its answers and stores the result on the order, or stores
     * null when no header exists.
     */
    private void consultarResultadoListaInspeccion(OrdenDespacho ordenDespacho) {
        String sql = "SELECT E._id, E.idTabla, E.fecha, E.id_vehiculo, E.id_conductor, E.licencia_conduccion, E.telefono,\n" +
                "E.rh, E.arl, E.eps, E.afp, E.id_orden_despacho, E.capacidad, E.estId, E.empId, E.fechaCreate, E.fechaUpdate,\n" +
                "E.usuCreate, E.usuUpdate, E.sync, E.erroSync, E.id_tipo_vehiculo, E.observacion, E.proId\n" +
                "FROM tti_resultado_lista_inspeccion_encabezado E\n" +
                "WHERE E.id_orden_despacho = " + ordenDespacho.getIdTabla();

        // 24 matches the selected column count. If several headers match, only the first returned
        // row is used.
        ArrayList<String[]> result = Util.ejecutarSQL(this, sql, 24);
        if (result.size() > 0) {
            String[] row = result.get(0);
            //id, idTabla, fecha, id_vehiculo, id_conductor, licencia_conduccion, telefono,
            // rh, arl, eps, afp, id_orden_despacho, capacidad, estId, empId, fechaCreate, fechaUpdate,
            // usuCreate, usuUpdate, sync, erroSync, id_tipo_vehiculo, observacion, proId
            ResultadoListaInspeccionEncabezado resultadoListaInspeccionEncabezado = new ResultadoListaInspeccionEncabezado();
            // Every column parsed with Integer.parseInt or Double.parseDouble must hold numeric
            // text, or the call throws.
            resultadoListaInspeccionEncabezado.set_id(Integer.parseInt(row[0]));
            resultadoListaInspeccionEncabezado.setIdTabla(Integer.parseInt(row[1]));
            resultadoListaInspeccionEncabezado.setFecha(row[2]);
            resultadoListaInspeccionEncabezado.setId_vehiculo(Integer.parseInt(row[3]));
            resultadoListaInspeccionEncabezado.setId_conductor(Integer.parseInt(row[4]));
            resultadoListaInspeccionEncabezado.setLicencia_conduccion(row[5]);
            resultadoListaInspeccionEncabezado.setTelefono(row[6]);
            resultadoListaInspeccionEncabezado.setRh(row[7]);
            resultadoListaInspeccionEncabezado.setArl(row[8]);
            resultadoListaInspeccionEncabezado.setEps(row[9]);
            resultadoListaInspeccionEncabezado.setAfp(row[10]);
            resultadoListaInspeccionEncabezado.setId_orden_despacho(Integer.parseInt(row[11]));
            resultadoListaInspeccionEncabezado.setCapacidad(Double.parseDouble(row[12]));
            resultadoListaInspeccionEncabezado.setEstId(Integer.parseInt(row[13]));
            resultadoListaInspeccionEncabezado.setEmpId(Integer.parseInt(row[14]));
            resultadoListaInspeccionEncabezado.setFechaCreate(row[15]);
            resultadoListaInspeccionEncabezado.setFechaUpdate(row[16]);
            resultadoListaInspeccionEncabezado.setUsuCreate(Integer.parseInt(row[17]));
            resultadoListaInspeccionEncabezado.setUsuUpdate(Integer.parseInt(row[18]));
            resultadoListaInspeccionEncabezado.setSync(Integer.parseInt(row[19]));
            resultadoListaInspeccionEncabezado.setErroSync(row[20]);
            resultadoListaInspeccionEncabezado.setId_tipo_vehiculo(Integer.parseInt(row[21]));
            resultadoListaInspeccionEncabezado.setObservacion(row[22]);
            // The proId column is stored through setProdTerId.
            resultadoListaInspeccionEncabezado.setProdTerId(Integer.parseInt(row[23]));

            // Answers are attached to the header before the header is attached to the order.
            consultarRespuestas(resultadoListaInspeccionEncabezado);

            ordenDespacho.setResultadoListaInspeccion(resultadoListaInspeccionEncabezado);
        } else {
            // null is set explicitly, so an order without an inspection carries no header.
            ordenDespacho.setResultadoListaInspeccion(null);
        }

    }

    //</editor-fold>
    //<editor-fold desc="METODOS GENERADOS">
    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        FloatingActionButton fabAdd;
        Button btConsultar;
        String[] items;
        ArrayAdapter<String> spinnerArrayAdapter;
        SearchView searchView;

        // super.onCreate and setContentView must come before any findViewById call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listar_inspeccion_despacho);

        //recupero variables globales
        int[] globalVars = Util.recuperarDatosUsuario(this);
        // Util.recuperarDatosUsuario returns empId at index 1 and the profile id at index 2; the
        // profile id is used only for the permission lookup.
        empId = globalVars[1];
        int perId = globalVars[2];
        //valido permisos de usuario
        permisos = Util.validaraPermisosUsuarioModulo(this, "158", perId);

        //Agregar toolbar
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the activity has no support action bar, before
        // Util.actionBar uses it.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Ordenes de despacho", false);

        //instancio vistas
        tvNotFound = findViewById(R.id.tvNotFound);
        tfFecha = findViewById(R.id.tfFecha);
        // Tapping the field opens Util.obtenerFecha to write a date into it; queries use whatever
        // text the field then holds.
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, ListadoOrdenesDespachoActivity.this));
        // Today's date is filled in first, so the initial load shows today's orders.
        tfFecha.setText(Util.fechaActualSinHora());

        btConsultar = findViewById(R.id.btConsultar);
        // The permission is checked on every click, and each query uses the current date text and
        // spinner position.
        btConsultar.setOnClickListener(view -> {
            if (permisos[0] == 1) {
                consultarRegistros();
            } else {
                Util.alert(this, "Error", "No tiene permisos para consultar registros");
            }
        });

        //oculto floating add button
        fabAdd = findViewById(R.id.fab_add);
        // Hidden because this screen only lists orders.
        fabAdd.setVisibility(View.GONE);

        spinnerEstado = findViewById(R.id.spinnerEstado);
        // The order of these items defines the positions that consultarRegistros maps to
        // voboPlanta values.
        items = new String[]{"TODOS", "Pendiente", "Aprobada", "Cancelada"};
        spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstado.setAdapter(spinnerArrayAdapter);

        //consultar REGISTROS
        if (permisos[0] == 1) consultarRegistros();

        //Oculto searchview
        searchView = findViewById(R.id.svSearch);
        // Hidden; the list has no text search on this screen.
        searchView.setVisibility(View.GONE);
    }
}
