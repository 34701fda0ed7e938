/*
 * Lists the survey assignments of the signed-in worker that were created between two chosen dates,
 * and narrows that list locally by a search text. onCreate sets both date fields to today, wires
 * both fields to Util.obtenerFecha, and wires the filter button and the search box. It then runs
 * consultarAsignaciones once, which builds the SQL, maps each returned row into an Asignacion
 * holding its Encuesta and binds the result to the RecyclerView. The search listener reuses the
 * asignaciones field and the adapter left by the last query. It passes either the full list or the
 * output of filtroAsignaciones to the adapter's setFilter.
 */
package siam.sigaind.com.siiam.Encuestas;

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
import java.util.Objects;

import siam.sigaind.com.siiam.Encuestas.Adapters.AsignacionesAdapterRecycler;
import siam.sigaind.com.siiam.Encuestas.Modelos.Asignacion;
import siam.sigaind.com.siiam.Encuestas.Modelos.Encuesta;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class EncuestasAsignadasActivity extends AppCompatActivity {

    private EditText tfFecha, tfFecha2;
    private ArrayList<Asignacion> asignaciones;
    /**
     * User data from Util.recuperarDatosUsuario; index 0 is used as the worker id (traId) in the
     * assignment query.
     */
    private int[] datosUsuario;
    private RecyclerView recyclerAsignaciones;
    private AsignacionesAdapterRecycler asignacionesRecycler;
    private TextView tvNotFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.encuestas_asignadas_activity);
        // barra superior
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Asignaciones", false);
        // seteando el campo fecha inicial
        this.tfFecha = (EditText) findViewById(R.id.ea_tv_fecha_ini);
        this.tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, this));
        // With both fields holding the same day D, the first query covers 'D 00:00:00' to 'D
        // 23:59:59', so the screen opens on assignments created that day.
        this.tfFecha.setText( Util.fechaActualSinHora() );
        // seteando el campo fecha final
        this.tfFecha2 = (EditText) findViewById(R.id.ea_tv_fecha_fin);
        this.tfFecha2.setOnClickListener(view -> Util.obtenerFecha(tfFecha2, this));
        this.tfFecha2.setText( Util.fechaActualSinHora() );
        // Botón para consultar asginaciones
        Button btnFiltrar = (Button) findViewById(R.id.ea_btn_filtrar);
        btnFiltrar.setOnClickListener(view -> consultarAsignaciones() );
        // recuperando los datos del usuario
        datosUsuario = Util.recuperarDatosUsuario(this);
        tvNotFound = (TextView) findViewById(R.id.ea_tv_not_found);

        SearchView searchAsig = (SearchView) findViewById(R.id.ea_search_asignacion);
        searchAsig.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                // An empty query restores the full result of the last consultarAsignaciones call.
                // The listener relies on that call having already created the adapter.
                if (s.equals(""))
                {
                    asignacionesRecycler.setFilter( asignaciones );
                    tvNotFound.setVisibility(View.GONE);
                    recyclerAsignaciones.setVisibility(View.VISIBLE);

                } else {

                    ArrayList<Asignacion> asignacionesFiltradas = filtroAsignaciones(asignaciones, s);
                    asignacionesRecycler.setFilter( asignacionesFiltradas );

                    if( asignacionesFiltradas.isEmpty() ){
                        tvNotFound.setVisibility(View.VISIBLE);
                        recyclerAsignaciones.setVisibility(View.GONE);
                    }else{
                        tvNotFound.setVisibility(View.GONE);
                        recyclerAsignaciones.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
        // consultando las asginaciones
        consultarAsignaciones();
    }
    // consultando las asinaciones
    public void consultarAsignaciones()
    {
        LinearLayoutManager lManager = new LinearLayoutManager(this);
        // The layout manager is created and attached again on every query.
        recyclerAsignaciones = (RecyclerView) findViewById(R.id.ea_recyler_view);
        recyclerAsignaciones.setLayoutManager(lManager);

        // las comillas simples se escapan para usarlas dentro del literal SQL
        String fechaIni = tfFecha.getText().toString().trim().replace("'", "''");
        String fechaFin = tfFecha2.getText().toString().trim().replace("'", "''");
        asignaciones = new ArrayList<Asignacion>();
        // consulta de las asignaciones
        String stmt = "SELECT E._id as idEncuesta, E.nombre, A.comentario, A.idTabla, A.fecha_ini_encu, "+
                      "A.fecha_fin_encu, A.estado, A._id, A.registro  FROM tt_encuesta_trabajador A  LEFT JOIN tm_encuesta E ON A.idEncuesta = E._id  "+
                      "WHERE A.estid = 1  AND A.traId = "+ datosUsuario[0] +"  AND (A.fechaCreate BETWEEN  '"+fechaIni+" 00:00:00' AND '"+fechaFin+" 23:59:59') "+
                      " ORDER BY A.fechaCreate DESC" ;
        Log.e("SQL encuestas", stmt);
        // Expects 9 values per row in SELECT order: 0 idEncuesta, 1 nombre, 2 comentario, 3
        // idTabla, 4 and 5 the survey dates, 6 estado, 7 the assignment _id, 8 registro.
        ArrayList<String[]> listado = Util.ejecutarSQL(this, stmt, 9 );

        if(listado.size() > 0 )
        {
            for(int a = 0; a < listado.size(); a++)
            {
                Encuesta encuesta = new Encuesta();
                // seteando la asignación
                Asignacion asignacion = new Asignacion();
                asignacion.setComentario( listado.get(a)[2] );
                // Integer.parseInt throws NumberFormatException on any text that is not an
                // integer, and nothing in this method catches it.
                asignacion.setIdTabla( Integer.parseInt( listado.get(a)[3] ) );
                asignacion.setFecha_ini_encu( listado.get(a)[4] );
                asignacion.setFecha_fin_encu( listado.get(a)[5] );
                asignacion.setEstado( Integer.parseInt( listado.get(a)[6] ) );
                asignacion.set_id( Integer.parseInt( listado.get(a)[7] ) );
                asignacion.setRegistro( listado.get(a)[8] );
                // seteando la encuesta
                encuesta.set_id( Integer.parseInt( listado.get(a)[0] ) );
                encuesta.setNombre( listado.get(a)[1] );
                asignacion.setEncuesta(encuesta);
                // agregando la asignación al arraylist
                asignaciones.add(asignacion);
            }
        }
        // Si no se encontraron asignaciones mostrar mensaje
        if ( asignaciones.isEmpty())
        {
            // On an empty result an existing adapter is left unchanged and only hidden, so the
            // search listener always has an adapter to call.
            if ( asignacionesRecycler == null )
            {
                asignacionesRecycler = new AsignacionesAdapterRecycler( this, asignaciones );
                recyclerAsignaciones.setAdapter( asignacionesRecycler );
            }
            recyclerAsignaciones.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }else{
            // creando el adaptador
            asignacionesRecycler = new AsignacionesAdapterRecycler( this, asignaciones );
            recyclerAsignaciones.setAdapter( asignacionesRecycler );
            recyclerAsignaciones.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            
        }

    }
    // filtra las asignaciones deacuerdo a un string
    public static ArrayList<Asignacion> filtroAsignaciones( ArrayList<Asignacion> asginaciones, String filter)
    {
        // Builds a new list, keeping the input order and leaving the input untouched. The match
        // ignores case because both sides are lowercased: filter "ab" keeps an assignment whose
        // name is "LAB" or whose comment contains "Ab". Both the survey name and the comment must
        // be non-null here.
        ArrayList<Asignacion> filtroAsignaciones = new ArrayList<>();
        filter = filter.toLowerCase();
        // recorriendo las asignaciones
        for ( Asignacion asignacion: asginaciones)
        {
            String nombre = asignacion.getEncuesta().getNombre().toLowerCase();
            String comentario = asignacion.getComentario();
            if ( nombre.contains(filter) || comentario.toLowerCase().contains( filter ) ){
                filtroAsignaciones.add(asignacion);
            }
        }
        return filtroAsignaciones;
    }
}
