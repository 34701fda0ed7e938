/*
 * Lets the user pick a group of animals and record one process for each of them: weight, milk
 * production or inputs, as chosen by the "operacion" extra. The filter dialog calls sendInput,
 * which loads the animals into the shared list "animales" and shows them in a searchable
 * RecyclerView. Until then the register button and the search box stay hidden. On register,
 * guardarRegistros turns each animal that has a value into SQL strings and commits them in one
 * batch. It then returns to ListadoProcesosActivity with a message naming any animals it skipped.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Ganaderia.Adapters.RegistrarProcesosAdapterRecycler;
import siam.sigaind.com.siiam.Ganaderia.Dialogs.ModalFiltros;
import siam.sigaind.com.siiam.General.Util;

public class RegistrarProcesoGeneralActivity extends AppCompatActivity implements View.OnClickListener, ModalFiltros.OnInputListener {

    private TextView btnRegistrar;
    private TextView tvNotFound;
    /**
     * One of "reportePeso", "reporteLeche" or "reporteInsumo", as handled in onCreate. It chooses
     * the title, the target table and the columns written. In guardarRegistros any value other
     * than milk or inputs falls through to the weight table.
     */
    private String operacion;
    /**
     * Filled by Util.recuperarDatosUsuario. Index 0 is written as both trabId and the
     * create/update user, and index 1 is written as empId.
     */
    public int[] idTrabajador;
    /**
     * Null until the first sendInput. The same list object is handed to the adapter, and
     * guardarRegistros later reads the keys nuevoPeso, produccionLeche and idProductos from these
     * objects.
     */
    ArrayList<JSONObject> animales;

    private Context context = this;

    private RecyclerView recyclerViewProcesosAnimales;
    private RegistrarProcesosAdapterRecycler registrarProcesosAdapterRecycler;

    private SearchView searchView;

    public String getOperacion() {
        return operacion;
    }

    /**
     * Builds one INSERT per animal that has any of the three input values. In the weight case it
     * also builds an UPDATE of the animal itself. All statements are collected in listaquerys and
     * committed together, so nothing is written until the loop has finished.
     */
    public void guardarRegistros() {


        // Never changed, so every inserted row carries idTabla 0.
        int clave=0;

        String nombrestablacorrecta;
        if (operacion.equals("reporteLeche")){
            nombrestablacorrecta="ttg_produccion_leche";
        }else if(operacion.equals("reporteInsumo")){
            nombrestablacorrecta="ttg_insumos_animal";
        }else{
            nombrestablacorrecta="ttg_peso_historico_ganado";
        }



        String fecha;
        String id;
        String emp;
        String user;
        String fechaact;
        id= ""+idTrabajador[0];
        emp= ""+idTrabajador[1];
        user= ""+idTrabajador[0];
        fechaact= Util.fechaActual();

        // Both day keys come from the same timestamp. fecha drops the last eight characters and
        // appends 00:00:00, while auxfecha drops one more character and appends nothing. If the
        // timestamp ends in an eight-character time such as 14:30:15, fecha is the day at midnight
        // and auxfecha is the bare day. Both forms are matched against stored dates.
        fecha= fechaact.substring(0, fechaact.length()-8);
        fecha = fecha+ "00:00:00";

        String auxfecha = fechaact.substring(0, fechaact.length()-9);

        Log.e("fecha",fecha);
        Log.e("fechaAux",auxfecha);

        String cadena;
        ArrayList<String> listaquerys = new ArrayList<>();

        String nombres = "";
        int cantidadAnimales = 0;


        // get() throws JSONException when a key is missing. That exception is caught inside the
        // loop, so such an animal is skipped and the rest are still processed.
        for (int i = 0; i < animales.size(); i++) {
            try {
                String[] cols;
                String[] condiciones;
                ArrayList<String[]> list;

                boolean sirve = true;

                // An animal is used only if at least one of the three fields is non-empty,
                // whatever the operation. A weight run, for example, can still pick up an animal
                // whose only value is a milk figure.
                if(!animales.get(i).get("nuevoPeso").equals("")||!animales.get(i).get("produccionLeche").equals("")||!animales.get(i).get("idProductos").equals("")){

                    JSONObject fila = new JSONObject();
                    fila.put("idTabla", clave);

                    fila.put("idAnimal",animales.get(i).get("idTabla"));
                    if (operacion.equals("reporteLeche")){
                        fila.put("produccionLeche",animales.get(i).get("produccionLeche"));
                    }else if (operacion.equals("reporteInsumo")){
                        fila.put("idProductos",animales.get(i).get("idProductos"));
                        fila.put("descripcion", animales.get(i).get("descripcion"));
                    }else{
                        fila.put("peso",animales.get(i).get("nuevoPeso"));

                        // Looks for a weighing of this animal already stored on the same day under
                        // either date form.
                        cols = new String[]{"_id"};
                        condiciones = new String[]{"idAnimal = " + animales.get(i).get("idTabla"),
                                "(fecha = '" + fecha + "' OR fecha = '" + auxfecha + "')",};
                        list = Util.queryDinamico(nombrestablacorrecta, cols, condiciones, this);

                        // No weighing exists for today, so the history row is inserted. The
                        // animal's own weight is changed only if no later weighing exists either.
                        // This keeps the animal's weight at its latest reading.
                        if (list.size() == 0) {
                            //VERIFICAR SI EXISTE UN PROXIMO PESAJE POSTERIOR
                            cols = new String[]{"fecha"};
                            condiciones = new String[]{"idAnimal = " + animales.get(i).get("idTabla"),
                                    "(fecha > '" + fecha + "' OR fecha > '" + auxfecha + "')",};
                            list = Util.queryDinamico(nombrestablacorrecta, cols, condiciones, this);

                            // Only update the animal's current weight when no later weighing exists
                            if (list.size() == 0) {
                                JSONObject filaAnimal = new JSONObject();
                                filaAnimal.put("peso", animales.get(i).get("nuevoPeso"));
                                filaAnimal.put("fechaActual", fecha);
                                filaAnimal.put("idTabla", animales.get(i).get("idTabla"));
                                filaAnimal.put("sync", 0);
                                filaAnimal.put("erroSync", "");
                                // Resets sync to 0 and clears erroSync on the animal row, along
                                // with the new weight and its date.
                                cadena = Util.CrearCadenaUpdate(filaAnimal, "tmg_animales", "idTabla", 0);
                                listaquerys.add(cadena);
                            }
                        } else {
                            // A same-day weighing already exists, so no row is inserted. The
                            // animal is listed for the message as "idTabla nombre-marca, ".
                            nombres += (animales.get(i).get("idTabla")+" "+animales.get(i).get("nombre")+"-"+animales.get(i).get("marca") + ", ");
                            cantidadAnimales++;
                            sirve = false;

                        }

                    }

                    fila.put("fecha", fecha);
                    fila.put("trabId", id);
                    fila.put("idPlantacion",animales.get(i).get("idPlantacion"));
                    fila.put("estId", 1);

                    fila.put("empId",emp);
                    fila.put("fechaCreate",fechaact);
                    fila.put("fechaUpdate",fechaact);
                    fila.put("usuCreate",user);
                    fila.put("usuUpdate",user);

                    fila.put("sync",0);
                    fila.put("erroSync","");


                    if (sirve) {
                        cadena = Util.CrearCadenaInsert(fila, nombrestablacorrecta, null);
                        listaquerys.add(cadena);
                    }


                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Trims the trailing ", " left by the loop. With two skipped animals the message ends in
        // "1 A-x, 2 B-y". With none, nombres stays empty.
        if (cantidadAnimales > 0) {
            nombres = "Algunos registros no pudieron ser registrados porque ya se ha registrado un pesaje el mismo dia: "+nombres.substring(0, nombres.length()-2);
        }


        BBDD.commitPoolUpdate(listaquerys, this);

        // CLEAR_TOP returns to an existing list screen if there is one. The extras tell it a save
        // happened and carry the operation and the skip message.
        Intent intent = new Intent(this, ListadoProcesosActivity.class);
        Bundle args = new Bundle();
        args.putBoolean("registro", true);
        args.putString("operacion", operacion);
        args.putString("mensaje", nombres);
        intent.putExtras(args);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegistrar:
                guardarRegistros();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_registrar_proceso_general);

        Bundle parametros = this.getIntent().getExtras();
        String titulo="";
        // On first creation the operation comes from the intent; after recreation it comes from
        // the saved state, or from the intent when the state does not hold it.
        if (savedInstanceState == null) {
            operacion = parametros != null ? parametros.getString("operacion") : null;
        } else {
            operacion = savedInstanceState.getString("operacion", parametros != null ? parametros.getString("operacion") : null);
        }

        idTrabajador = Util.recuperarDatosUsuario(this);

        //Iniciar views
        btnRegistrar = (TextView) findViewById(R.id.btnRegistrar);
        btnRegistrar.setOnClickListener(this);

        tvNotFound = (TextView) findViewById(R.id.tvNot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerViewProcesosAnimales = (RecyclerView) findViewById(R.id.rvProcesoAgregar);
        recyclerViewProcesosAnimales.setLayoutManager(linearLayoutManager);

        btnRegistrar.setVisibility(View.GONE);

        // An unrecognized operation leaves the title empty.
        switch (operacion) {
            case "reportePeso":
                titulo = "Reportar Peso";
                break;
            case "reporteLeche":
                titulo = "Produccion Leche";
                break;
            case "reporteInsumo":
                titulo = "Registrar Insumos";
                break;
        }
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, titulo, false);

        // The start state shows only the not-found text. sendInput reveals the list, the register
        // button and the search box once animals are loaded.
        tvNotFound.setVisibility(View.VISIBLE);
        recyclerViewProcesosAnimales.setVisibility(View.GONE);
        btnRegistrar.setVisibility(View.GONE);

        searchView= (SearchView) findViewById(R.id.sv);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text restores the full loaded list. Other text filters it with
                // Util.consultaAnimalesPorNombre, and an empty result switches to the not-found
                // text. This path relies on sendInput having created the adapter, which is the
                // only point where the search box becomes visible.
                if (newText.equals("")) {
                    registrarProcesosAdapterRecycler.setFilter(animales); //rellenar con animales iniciales
                    tvNotFound.setVisibility(View.GONE);
                    recyclerViewProcesosAnimales.setVisibility(View.VISIBLE);
                } else {

                    try {
                        ArrayList<JSONObject> listaAnimal= Util.consultaAnimalesPorNombre(animales,newText);
                        registrarProcesosAdapterRecycler.setFilter(listaAnimal);

                        if(listaAnimal.isEmpty()){
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerViewProcesosAnimales.setVisibility(View.GONE);
                        } else {
                            tvNotFound.setVisibility(View.GONE);
                            recyclerViewProcesosAnimales.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }
        });

        searchView.setVisibility(View.GONE);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_general_modal, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The filter item opens ModalFiltros, whose result comes back through sendInput.
        if (item.getItemId() == R.id.action_filter) {
            ModalFiltros modalFiltros = new ModalFiltros();
            modalFiltros.show(getSupportFragmentManager(), "MyCustomDialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void sendInput(String entidad, String plantacion, String lote, String categoria, String raza, String separables, String estado) {
        try {
            animales = Util.queryFiltrosAnimales(entidad, plantacion, lote, categoria, raza, separables, estado, this.context);
            if (animales.isEmpty()) {
                tvNotFound.setVisibility(View.VISIBLE);
                recyclerViewProcesosAnimales.setVisibility(View.GONE);
                btnRegistrar.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);
            } else {
                registrarProcesosAdapterRecycler = new RegistrarProcesosAdapterRecycler(this, animales,operacion);
                recyclerViewProcesosAnimales.setAdapter(registrarProcesosAdapterRecycler);
                btnRegistrar.setVisibility(View.VISIBLE);
                tvNotFound.setVisibility(View.GONE);
                recyclerViewProcesosAnimales.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
