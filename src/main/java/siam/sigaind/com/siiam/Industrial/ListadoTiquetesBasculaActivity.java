/*
 * Lists the weighbridge tickets with estId 1 created between two chosen dates, and filters the
 * loaded list by ticket number as the user types. consultarTiquetes runs the query, rebuilds the
 * shared tiquetesBascula list and a new adapter, and switches between the recycler and the
 * not-found text. It runs at startup and on each search-button press. The search listener only
 * re-filters that in-memory list through filtroTiquetes and the adapter's setFilter, without
 * querying again.
 */
package siam.sigaind.com.siiam.Industrial;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoTiquetesBasculaAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Modelo.TiqueteBascula;
import siam.sigaind.com.siiam.R;

public class ListadoTiquetesBasculaActivity extends AppCompatActivity {

    private RecyclerView recyclerTiquetes;
    private ListadoTiquetesBasculaAdapterRecycler listadoTiquetesBasculaAdapterRecycler;
    private TextView tvNotFound;
    /**
     * Holds the full result of the last query; the search listener filters from it and never
     * changes it, so clearing the search restores the whole list.
     */
    private List<TiqueteBascula> tiquetesBascula;

    /**
     * Their text is joined to " 00:00:00" and " 23:59:59", so both fields are expected to hold a
     * date with no time part.
     */
    private EditText tfFecha, tfFecha2;


    /**
     * @param listaTiquetes Lista completa de los tiquetes traidos de la base de datos interna
     * @param stringBuscar  El String con el cual se filtrará la lista dependiendo de la busqueda
     * @return una Lista Filtrada con los tiquetes relacionados a la busqueda
     */
    public static List<TiqueteBascula> filtroTiquetes(List<TiqueteBascula> listaTiquetes, String stringBuscar) {
        // Matching is a case-insensitive substring test on consecutivo only; for example,
        // searching "a1" keeps a ticket "TA12". An empty search keeps every ticket, since every
        // string contains the empty string. A ticket with a null consecutivo throws a
        // NullPointerException.
        List<TiqueteBascula> items_filtrados = new ArrayList<>();

        String string_min = stringBuscar.toLowerCase();

        for (TiqueteBascula tiqueteBascula : listaTiquetes) {
            String tiqueteConsecutivo = tiqueteBascula.getConsecutivo().toLowerCase();

            if (tiqueteConsecutivo.contains(string_min))
                items_filtrados.add(tiqueteBascula);
        }
        return items_filtrados;
    }

    public void consultarTiquetes () {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerTiquetes = (RecyclerView) findViewById(R.id.recycler_tiquetes);
        recyclerTiquetes.setLayoutManager(mLayoutManager);

        String fecha = tfFecha.getText().toString().trim();
        String fecha2 = tfFecha2.getText().toString().trim();

        // Each call starts from an empty list, so the previous result and any filter applied to it
        // are discarded.
        tiquetesBascula = new ArrayList<>();

        // The range runs from the start of the first date to the end of the second, both ends
        // included; if the first date falls after the second, no row matches. The vehicle table is
        // joined twice, once for the truck and once for the wagon, hence the aliases.
        String tiquetes_sql = "SELECT TB._id, TB.idTabla, TB.consecutivo, V.placa, T.traNombre, P.proNombre, M._id as materiaPrimaId, M.proNombre, TB.fechaPesoEntrada, CV._id as idVagon, CV.placa as placaVagon\n" +
                "FROM TiqueteBascula TB\n" +
                "LEFT JOIN Vehiculos V ON TB.vehiculo = V._id\n" +
                "LEFT JOIN Vehiculos CV ON TB.idVagon = CV._id\n" +
                "LEFT JOIN Trabajadores T ON TB.conductor = T._id \n" +
                "LEFT JOIN Proveedor P ON TB.empOrigen = P.idTabla\n" +
                "LEFT JOIN ProductoQuimico M ON TB.pQuimicoId = M._id\n" +
                "WHERE TB.estId = 1\n" +
                "AND (TB.fechaCreate >= '" + fecha +
                " 00:00:00' AND  TB.fechaCreate <= '" + fecha2 +
                " 23:59:59')";
        // Sorts by estado ascending, then by consecutivo descending within each estado.
        tiquetes_sql = tiquetes_sql + " ORDER BY TB.estado ASC, TB.consecutivo desc ";
        Log.i("SQL tiquetes","SQL tiquetes: "+tiquetes_sql);

        // The 11 equals the number of selected columns; rows come back as String arrays in SELECT
        // order.
        ArrayList tiquetes = Util.ejecutarSQL(this, tiquetes_sql, 11);
        if (tiquetes.size() > 0) {

            for (Object t : tiquetes) {
                String[] tiq = (String[]) t;
                TiqueteBascula tiqueteBascula = new TiqueteBascula();
                tiqueteBascula.set_id(Integer.parseInt(tiq[0]));
                tiqueteBascula.setIdTabla(Integer.parseInt(tiq[1]));
                tiqueteBascula.setConsecutivo(tiq[2]);
                tiqueteBascula.setPlaca(tiq[3]);
                tiqueteBascula.setNombreConductor(tiq[4]);
                tiqueteBascula.setNombreProveedor(tiq[5]);
                // This id and the wagon id come from LEFT JOINs, so a ticket without materia prima
                // or wagon has no value here; both are read with Util.parseInt instead of
                // Integer.parseInt.
                tiqueteBascula.setMateriaPrimaId(Util.parseInt(tiq[6], this));
                tiqueteBascula.setNombreMateriaPrima(tiq[7]);
                tiqueteBascula.setFechaPesoEntrada(tiq[8]);
                tiqueteBascula.setIdVagon(Util.parseInt(tiq[9], this));
                tiqueteBascula.setPlacaVagon(tiq[10]);

                tiquetesBascula.add(tiqueteBascula);
            }

        }

        // A new adapter is made only when tickets were found; an empty result leaves any earlier
        // adapter attached but hidden.
        if (tiquetesBascula.isEmpty()) {
            recyclerTiquetes.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        } else {
            listadoTiquetesBasculaAdapterRecycler = new ListadoTiquetesBasculaAdapterRecycler(this, tiquetesBascula);
            recyclerTiquetes.setAdapter(listadoTiquetesBasculaAdapterRecycler);
            recyclerTiquetes.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
    }

    /**
     * consultarTiquetes reads both date fields and tvNotFound, so its first call comes only after
     * all of them are assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_tiquetes_bascula);

        final ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        Util.actionBar(ab, "Tiquetes Bascula", false);

        String fechaActual = Util.fechaActualSinHora();

        tfFecha = (EditText) findViewById(R.id.tf_fecha);
        tfFecha.setText(fechaActual);
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, this));  //Dialogo para obtener fecha

        tfFecha2 = (EditText) findViewById(R.id.tf_fecha2);
        tfFecha2.setText(fechaActual);
        tfFecha2.setOnClickListener(v -> Util.obtenerFecha(tfFecha2, this));  //Dialogo para obtener fecha

        tvNotFound = (TextView) findViewById(R.id.tv_not_found);

        SearchView searchViewTiquetes = (SearchView) findViewById(R.id.searchView_tiquetes);

        consultarTiquetes();

        searchViewTiquetes.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView; filtering happens as
                // the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Because of this guard, setFilter is reached only after consultarTiquetes has
                // created an adapter for the current non-empty list.
                if (!tiquetesBascula.isEmpty()) {
                    // An empty query shows the full list again rather than running the filter.
                    if (s.equals("")) {
                        listadoTiquetesBasculaAdapterRecycler.setFilter(tiquetesBascula);
                        tvNotFound.setVisibility(View.GONE);
                        recyclerTiquetes.setVisibility(View.VISIBLE);
                    } else {
                        List<TiqueteBascula> tiquetesFiltrados = filtroTiquetes(tiquetesBascula, s);
                        listadoTiquetesBasculaAdapterRecycler.setFilter(tiquetesFiltrados);
                        if (tiquetesFiltrados.isEmpty()) {
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerTiquetes.setVisibility(View.GONE);
                        } else {
                            tvNotFound.setVisibility(View.GONE);
                            recyclerTiquetes.setVisibility(View.VISIBLE);
                        }
                    }

                }

                return true;
            }
        });

        Button buttonBuscar = (Button) findViewById(R.id.button_buscar);
        buttonBuscar.setOnClickListener(view -> {
            consultarTiquetes();
        });

    }
}
