/*
 * Lists gate vehicle records for one date and lets the user filter them in memory. onCreate reads
 * the user's module permission flags and sets up the date field, query button, add button and
 * search box, and it runs consultarRegistros at once when flag 0 is 1. consultarRegistros reads
 * rows from tt_registro_vehiculos_porteria whose fecha_registro contains the date text, builds
 * VehiculosPorteria objects with a computed wait time and hands them to a new adapter. The search
 * listener narrows that same loaded list through filtroRegistros, so a different date needs
 * another query. The add button opens RegistroVehiculosPorteriaActivity in create mode.
 */
package siam.sigaind.com.siiam.Industrial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoVehiculosPorteriaAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Modelo.VehiculosPorteria;

public class ListadoVehiculosPorteriaActivity extends AppCompatActivity {

    private RecyclerView recyclerRegistros;
    private ListadoVehiculosPorteriaAdapterRecycler listadoVehiculosPorteriaAdapterRecycler;
    /**
     * Last list loaded by consultarRegistros; the search listener filters this list and restores
     * it when the query text is cleared.
     */
    private List<VehiculosPorteria> vehiculosPorteriaList;
    private TextView tvNotFound;
    /**
     * Permission flags for this module; the code reads index 0 as the right to query and search
     * and index 1 as the right to add records.
     */
    private int[] permisos;
    private EditText tfFecha;

    /**
     * Rebuilds the list on each call. The query keeps rows whose fecha_registro contains the date
     * text and whose estId is 1, ordered by estado ascending so estado 0 comes before 1. Single
     * quotes are doubled so the typed text stays inside the SQL literal.
     */
    private void consultarRegistros(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerRegistros = (RecyclerView) findViewById(R.id.recyclerRegistros);
        recyclerRegistros.setLayoutManager(linearLayoutManager);

        // Consulta de registros
        String sql = "SELECT * FROM tt_registro_vehiculos_porteria" +
                " WHERE (fecha_registro LIKE '%" + tfFecha.getText().toString().trim().replace("'", "''") + "%')" +
                " AND estId = 1" +
                " ORDER BY estado ASC";

        // Datos del listado
        vehiculosPorteriaList = new ArrayList<>();
        VehiculosPorteria vehiculosPorteria;

        // Ejecutar SQL
        ArrayList<String[]> data = Util.ejecutarSQL(this, sql, 17);
        // ejecutarSQL is asked for 17 columns, matching indexes 0 to 16 below, so the positions
        // follow the table's column order from SELECT *. An empty result leaves the list empty and
        // leads to the not-found text.
        if(data.size() > 0){
            // Rellenar lista
            for(String[] row: data){
                vehiculosPorteria = new VehiculosPorteria();
                // Integer.parseInt throws NumberFormatException on non-numeric text in these
                // columns, and only the wait-time step below is wrapped in a try.
                vehiculosPorteria.set_id(Integer.parseInt(row[0]));
                vehiculosPorteria.setIdTabla(Integer.parseInt(row[1]));
                vehiculosPorteria.setTipo_movimiento(Integer.parseInt(row[2]));
                vehiculosPorteria.setFecha_registro(row[3]);
                vehiculosPorteria.setPlaca(row[4]);
                vehiculosPorteria.setConductor(row[5]);
                vehiculosPorteria.setCedula(row[6]);
                vehiculosPorteria.setEstado(Integer.parseInt(row[7]));
                vehiculosPorteria.setEmpresa(row[8]);
                vehiculosPorteria.setUsu_create(Integer.parseInt(row[9]));
                vehiculosPorteria.setUsu_update(Integer.parseInt(row[10]));
                vehiculosPorteria.setFecha_create(row[11]);
                vehiculosPorteria.setFecha_update(row[12]);
                vehiculosPorteria.setEmpId(Integer.parseInt(row[13]));
                vehiculosPorteria.setEstId(Integer.parseInt(row[14]));
                vehiculosPorteria.setSync(Integer.parseInt(row[15]));
                vehiculosPorteria.setErroSync(row[16]);

                // Calcular tiempo de espera
                String fecha1 = row[3];
                // The current time is passed first and the registration time second; the result is
                // read as days, hours and minutes, so {1, 3, 25} becomes "1d 3h 25m".
                String fecha2 = Util.fechaActual();
                try {
                    int[] result = Util.diferenciaFechas(fecha2, fecha1);
                    vehiculosPorteria.setTiempoEspera(result[0] + "d " + result[1] + "h " + result[2] + "m");
                } catch (Exception e) {
                    // On failure the record is still added below, only without tiempoEspera.
                    e.printStackTrace();
                }

                vehiculosPorteriaList.add(vehiculosPorteria);
            } // Rellenar lista
        }

        // Comprobar si se consultaron datos y mostrar estos o no
        if(vehiculosPorteriaList.isEmpty()){
            // No hay registros
            recyclerRegistros.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        } else {
            // Crear adapter
            listadoVehiculosPorteriaAdapterRecycler = new ListadoVehiculosPorteriaAdapterRecycler(this, vehiculosPorteriaList, permisos);
            // A new adapter is made for each query, so later setFilter calls from the search box
            // act on the adapter of the latest list.
            recyclerRegistros.setAdapter(listadoVehiculosPorteriaAdapterRecycler);
            recyclerRegistros.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
    } // consultarRegistros

    /**
     * Case-insensitive substring match over placa, conductor, cedula and empresa. For example, the
     * filter "AbC" becomes "abc" and keeps a record whose placa is "XABC12". The input list is
     * left as is and order is kept; an empty filter would keep every record, and a null field
     * throws NullPointerException.
     */
    public static List<VehiculosPorteria> filtroRegistros(List<VehiculosPorteria> vehiculosPorteriaList, String filtro) {
        List<VehiculosPorteria> vehiculosPorteriaFiltradoList = new ArrayList<>();
        filtro = filtro.toLowerCase();
        for (VehiculosPorteria dtList : vehiculosPorteriaList) {
            String placa = dtList.getPlaca().toLowerCase();
            String conductor = dtList.getConductor().toLowerCase();
            String cedula = dtList.getCedula().toLowerCase();
            String empresa = dtList.getEmpresa().toLowerCase();

            if (
                    placa.contains(filtro) ||
                            conductor.contains(filtro) ||
                            cedula.contains(filtro) ||
                            empresa.contains(filtro)) {
                vehiculosPorteriaFiltradoList.add(dtList);
            }
        }
        return vehiculosPorteriaFiltradoList;
    }

    private void nuevoRegistro(){
        // The bundle is empty, so the form reads editable as false and opens in create mode.
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the form in
        // the task.
        Intent intent =  new Intent(this, RegistroVehiculosPorteriaActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listado_vehiculos_porteria);

        // Permisos para este módulo
        int[] datosUsuario = Util.recuperarDatosUsuario(this);
        // The flags come from the module code "157" and the third value of the user data; their
        // meaning here is only what the checks below use.
        permisos = Util.validaraPermisosUsuarioModulo(this,"157", datosUsuario[2]);

        // ActionBar
        ActionBar actionBar = getSupportActionBar();
        // Throws here if the theme gives no action bar, before Util.actionBar receives it.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Vehiculos en Porteria",  false);

        // Texto sin resultados
        tvNotFound = (TextView) findViewById(R.id.tvNotFound);

        // Componentes de la pantalla
        tfFecha = (EditText) findViewById(R.id.tfFecha);
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha,ListadoVehiculosPorteriaActivity.this));
        // The date starts at today, so the automatic query in onCreate shows today's records.
        tfFecha.setText(Util.fechaActualSinHora());
        Button btnConsultar = (Button) findViewById(R.id.btnConsultar);
        btnConsultar.setOnClickListener(view -> {
            // The right is checked again on each click, and the query reruns with whatever date
            // text is in the field now.
            if (permisos[0] == 1) {
                consultarRegistros();
            } else {
                Util.alert(this, "Error", "No tiene permisos para consultar registros");
            }
        });

        // Incluir registro
        FloatingActionButton fabNuevoRegistro = (FloatingActionButton) findViewById(R.id.fabNuevoTanque);
        fabNuevoRegistro.setOnClickListener(view -> nuevoRegistro());

        // Verificar si tiene el permiso para incluir registros, caso contrario ocultar
        if(permisos[1] == 0) fabNuevoRegistro.setVisibility(View.GONE);

        // Permisos
        if (permisos[0] == 1) {
            // Without the query right, no list is loaded and the search box is hidden below, so
            // its listener never meets an unloaded list.
            consultarRegistros();
        }

        // Buscador
        SearchView searchView = (SearchView) findViewById(R.id.searchview);
        if (permisos[0] == 1) {
            searchView.setQueryHint("Filtrar por placa, conductor, cedula o empresa");
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // An empty query shows the whole loaded list again instead of filtering it.
                    if (newText.equals("")) {
                        // No se está filtrando
                        if(vehiculosPorteriaList.isEmpty()) {
                            // No hay registros
                            recyclerRegistros.setVisibility(View.GONE);
                            tvNotFound.setVisibility(View.VISIBLE);
                        }
                        else {
                            // Actualizar
                            listadoVehiculosPorteriaAdapterRecycler.setFilter(vehiculosPorteriaList);
                            tvNotFound.setVisibility(View.GONE);
                            recyclerRegistros.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Se está filtrando
                        List<VehiculosPorteria> diarioTrabajoListFiltrado = filtroRegistros(vehiculosPorteriaList, newText);

                        // With no match the list is hidden but the adapter keeps its previous
                        // contents until the next setFilter.
                        if(diarioTrabajoListFiltrado.isEmpty()) {
                            // No hay coincidencias
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerRegistros.setVisibility(View.GONE);
                        }
                        else{
                            // Actualizar
                            listadoVehiculosPorteriaAdapterRecycler.setFilter(diarioTrabajoListFiltrado);
                            tvNotFound.setVisibility(View.GONE);
                            recyclerRegistros.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning true marks the text change as handled by this listener.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filtering already happens on every keystroke; returning false lets
                    // SearchView apply its default submit action.
                    return false;
                }
            });
        } else {
            searchView.setVisibility(View.GONE);
        }
    } // onCreate

} // ListadoVehiculosPorteriaActivity
