/*
 * Lists the routes that have active scheduling, each with a count of its active rows in
 * tm_rutas_fincas. onCreate sets the layout and action bar and loads user data, then
 * consultarAsignaciones runs one query for the routes and one count query per route. It turns each
 * row into a map for RutasAdapterRecycler, and if nothing comes back it hides the list.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.FormDinamicos.Adapters.RutasAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class RutasVisitasIni extends AppCompatActivity{

    private List<HashMap<String, String>> rutas= new ArrayList<>();
    private RecyclerView recyclerFormularios;
    private RutasAdapterRecycler formulariosRecycler;

    private int datosUsuario[];

    /**
     * Returns how many rows the query yields for this route with estId = 1, or 0 when there are
     * none. idRuta is inserted into the SQL text exactly as given.
     */
    private int cantidadFincas(String idRuta)
    {
        String SQL="";
        SQL=SQL+"SELECT DISTINCT RF._id as idRuta ";
        SQL=SQL+" FROM tm_rutas_fincas RF ";
        SQL=SQL+" WHERE RF.estId = 1 ";
        SQL=SQL+" AND RF.idRuta =  "+idRuta;

        Log.e("SQL Rutas", ""+SQL);

        ArrayList<String[]> formularios= Util.ejecutarSQL(this, SQL, 1);
        Log.e("SQL formularios resultado: ", ""+formularios.size());

        return  formularios.size();
    }


    public void recuperarDatos() {

        Bundle bundle =  getIntent().getExtras();
    }

    public void consultarAsignaciones() {

        // Rellenar arreglo
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Works only after setContentView, which onCreate runs first.
        recyclerFormularios = (RecyclerView) findViewById(R.id.recyclerFormularios);
        recyclerFormularios.setLayoutManager(linearLayoutManager);

        // A fresh list on each call keeps repeated calls from adding duplicates to earlier
        // results.
        rutas = new ArrayList<>();
        //Busqueda
        String SQL="";
        // The column order idRuta, codRuta, descripcion, sede is what formu[0] to formu[3] below
        // depend on.
        SQL=SQL+"SELECT DISTINCT RT._id as idRuta, RT.codRuta, RT.descripcion, RT.sede ";
        SQL=SQL+" FROM tm_programacion_rutas PR ";
        // Joining the scheduling table keeps only routes with at least one active scheduling row.
        // DISTINCT folds a route with several such rows into one card.
        SQL=SQL+" JOIN tm_rutas RT ON(PR.rutaId=RT._id) ";
        SQL=SQL+" WHERE RT.estId = 1 ";
        SQL=SQL+" AND PR.estId = 1 ";
        SQL=SQL+" ORDER BY RT.codRuta ASC";

        Log.e("SQL Rutas", ""+SQL);

        ArrayList<String[]> formularios= Util.ejecutarSQL(this, SQL, 4);
        Log.e("SQL formularios resultado: ", ""+formularios.size());

        if(formularios.size()>0)
            for(String[] formu: formularios) {

                // Runs a separate query for each route, so the cost grows with the number of
                // routes.
                int cantFincas = cantidadFincas(formu[0]);

                HashMap<String, String> map = new HashMap<>();
                map.put("id",formu[0]);
                map.put("titulo", formu[1]);
                map.put("descripcion",formu[2]);
                // For example, sede "Norte" with 3 matching rows shows "Norte | # Fincas: 3".
                map.put("nombre",formu[3]+" | # Fincas: "+cantFincas);
                // Neither modulo nor cantidad is read by RutasAdapterRecycler; both are left
                // empty.
                map.put("modulo","");
                map.put("cantidad","");

                rutas.add(map);
            }

        // With no routes the list is hidden and no adapter is attached.
        if(rutas.isEmpty()){
            recyclerFormularios.setVisibility(View.GONE);
        }else {

            //__Iniciar adaptador
            formulariosRecycler = new RutasAdapterRecycler(this, rutas);
            recyclerFormularios.setAdapter(formulariosRecycler);
            recyclerFormularios.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before consultarAsignaciones, which looks up the recycler in this layout.
        setContentView(R.layout.activity_visitas_ini);

        recuperarDatos();

        ActionBar actionBar = getSupportActionBar();
        // Fails at once with NullPointerException if the theme gives no action bar, rather than
        // inside Util.actionBar.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Rutas",false);

        datosUsuario = Util.recuperarDatosUsuario(this);

        // Runs last, once the layout, action bar and user data are in place.
        consultarAsignaciones();
    }


}
