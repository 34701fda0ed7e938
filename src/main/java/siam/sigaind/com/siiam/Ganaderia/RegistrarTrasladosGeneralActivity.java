/*
 * Moves a chosen set of animals to a destination farm and lot, in two steps on one screen. The
 * filter dialog calls sendInput, which loads "animales" into a searchable list where each animal
 * can carry a "traslado" flag, set per row or by updateSeleccion. "Siguiente" goes to the spinner
 * step only when at least one animal is flagged. There the farm spinner fills the lot spinner, and
 * both write the fields plantacion and lote. Saving turns each flagged animal into an UPDATE of
 * tmg_animales, commits them in one batch and shows a success alert.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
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
import siam.sigaind.com.siiam.Ganaderia.Adapters.RegistrarTrasladosAdapterRecycler;
import siam.sigaind.com.siiam.Ganaderia.Dialogs.ModalFiltros;
import siam.sigaind.com.siiam.General.Util;

public class RegistrarTrasladosGeneralActivity extends AppCompatActivity implements View.OnClickListener, ModalFiltros.OnInputListener {

    private TextView btnRegistrar;
    private TextView tvNotFound;
    public int[] idTrabajador;
    /**
     * Null until the first sendInput. The same list object goes to the adapter, and the "traslado"
     * flags live inside these objects, so counting and saving both read them here.
     */
    ArrayList<JSONObject> animales;

    private Context context = this;

    private RecyclerView recyclerTrasladoAnimales;
    private RegistrarTrasladosAdapterRecycler registrarTrasladosAdapterRecycler;

    private SearchView searchView;

    /**
     * Loaded when moving forward to the spinners and reused when moving back to the list.
     */
    private Animation animation;

    private LinearLayout layoutSpinners;
    private LinearLayout layoutSelects;
    private Spinner spinnerLoteAnimal;

    /**
     * Finca y potrero destino del traslado
     **/
    String plantacion;
    /**
     * Both fields are set from column 0 of the selected spinner row. guardarRegistros treats "0"
     * as no choice.
     */
    String lote;


    /**
     * Uses opt(), so an animal without a "traslado" key counts as unmarked. A Boolean true or the
     * text "true" counts; anything else does not.
     */
    public int cantidadElegidos() throws JSONException {
        int c = 0;
        for (int i = 0; i < animales.size(); i++) {
            if (Boolean.parseBoolean("" + animales.get(i).opt("traslado"))) {
                c++;
            }
        }
        return c;
    }

    /**
     * A missing farm or lot shows an error and writes nothing. Otherwise each animal whose
     * "traslado" is true or "true" gets an UPDATE of idPlantacion, lotId, the update stamp and the
     * sync flags. For example, three animals of which two are flagged give two statements in one
     * commit.
     */
    public void guardarRegistros() throws JSONException {

        if (lote.equals("0") || plantacion.equals("0")) {
            Util.alert(this, "Error", "Debe seleccionarse una Finca y Potrero destino");
        } else {
            ArrayList<String> listaquerys = new ArrayList<>();


            String user = "" + idTrabajador[0];
            String fechaact = Util.fechaActual();

            for (int i = 0; i < animales.size(); i++) {
                // has() comes first because get() throws on a missing key. This gives the same
                // result as the opt() check in cantidadElegidos.
                if (animales.get(i).has("traslado")) {
                    if (Boolean.parseBoolean("" + animales.get(i).get("traslado"))) {
                        JSONObject fila = new JSONObject();
                        fila.put("idPlantacion", plantacion);
                        fila.put("sync", 0);
                        fila.put("erroSync", "");
                        fila.put("lotId", lote);
                        fila.put("fechaUpdate",fechaact);
                        fila.put("usuUpdate",user);
                        fila.put("idTabla", animales.get(i).get("idTabla"));
                        // Resets sync to 0 and clears erroSync along with the new location, as the
                        // weight update in the process screen does.
                        String cadena = Util.CrearCadenaUpdate(fila, "tmg_animales", "idTabla", 0);
                        listaquerys.add(cadena);
                    }
                }

            }

            BBDD.commitPoolUpdate(listaquerys, this);

            // Shown once the batch has been committed, however many statements it held.
            Util.alert(this, "Exito", "Operacion exitosa");

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGuardarClasificacion:
                try {
                    guardarRegistros();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnRegistrar:
                // The button text stands for the current step. "Siguiente" moves forward to the
                // spinners and any other text moves back to the list.
                if (btnRegistrar.getText().toString().equals("Siguiente")) {
                    boolean sinTrasladado = false;

                    try {
                        // A JSON error while counting is treated like an empty selection and
                        // triggers the same alert.
                        if (cantidadElegidos() > 0) {
                            sinTrasladado = false;
                            animation = AnimationUtils.loadAnimation(this, R.anim.blink);
                            recyclerTrasladoAnimales.setVisibility(View.GONE);
                            searchView.setVisibility(View.GONE);
                            layoutSelects.setVisibility(View.GONE);
                            layoutSpinners.setVisibility(View.VISIBLE);
                            layoutSpinners.startAnimation(animation);
                            btnRegistrar.setText("Anterior");
                        } else {
                            sinTrasladado = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        sinTrasladado = true;
                    }


                    if (sinTrasladado) {
                        Util.alert(this, "Error", "No se ha seleccionado ningun animal a trasladar");
                    }

                } else {
                    // Going back restores the list, search box and selection buttons, and reuses
                    // the animation loaded on the way forward.
                    layoutSpinners.setVisibility(View.GONE);
                    recyclerTrasladoAnimales.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    recyclerTrasladoAnimales.startAnimation(animation);
                    layoutSelects.setVisibility(View.VISIBLE);
                    btnRegistrar.setText("Siguiente");
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrar_traslados_general);


        idTrabajador = Util.recuperarDatosUsuario(this);

        //Iniciar views
        btnRegistrar = (TextView) findViewById(R.id.btnRegistrar);
        btnRegistrar.setOnClickListener(this);

        tvNotFound = (TextView) findViewById(R.id.tvNot);

        layoutSpinners = findViewById(R.id.layoutNuevoClasificacion);
        Spinner spinnerFinca = (Spinner) findViewById(R.id.spinnerFincaDestino);
        spinnerLoteAnimal = (Spinner) findViewById(R.id.spinnerPoteroDestinoTraslado);
        Button btnguardar = (Button) findViewById(R.id.btnGuardarClasificacion);
        btnguardar.setOnClickListener(this);
        layoutSelects = findViewById(R.id.layoutParaCategYLotesCatIndividual);

        // The mark and unmark buttons stay hidden until sendInput has loaded animals.
        layoutSelects.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerTrasladoAnimales = (RecyclerView) findViewById(R.id.rvTrasladoAgregar);
        recyclerTrasladoAnimales.setLayoutManager(linearLayoutManager);

        btnRegistrar.setVisibility(View.GONE);

        String titulo = "Traslado Ganado";
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, titulo, false);

        tvNotFound.setVisibility(View.VISIBLE);
        recyclerTrasladoAnimales.setVisibility(View.GONE);
        btnRegistrar.setVisibility(View.GONE);

        searchView = (SearchView) findViewById(R.id.sv);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    registrarTrasladosAdapterRecycler.setFilter(animales); //rellenar con animales iniciales
                    tvNotFound.setVisibility(View.GONE);
                    recyclerTrasladoAnimales.setVisibility(View.VISIBLE);
                    layoutSelects.setVisibility(View.VISIBLE);
                } else {

                    try {
                        ArrayList<JSONObject> listaAnimal = Util.consultaAnimalesPorNombre(animales, newText);
                        registrarTrasladosAdapterRecycler.setFilter(listaAnimal);

                        if (listaAnimal.isEmpty()) {
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerTrasladoAnimales.setVisibility(View.GONE);
                            layoutSelects.setVisibility(View.GONE);
                        } else {
                            tvNotFound.setVisibility(View.GONE);
                            recyclerTrasladoAnimales.setVisibility(View.VISIBLE);
                            layoutSelects.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }
        });

        searchView.setVisibility(View.GONE);

        // Fills the farm spinner from the Plantacion table. Each farm selection refills the lot
        // spinner with that farm's lots where idTabla > 0 and tipocultivo = 4.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerFinca, "Plantacion", "idTabla", "nombre", this, null,
                "null", null, "Finca");
        spinnerFinca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Column 0 of the selected cursor row is taken as the farm id and concatenated
                // straight into the lot query.
                Cursor cursor = ((Cursor) parent.getItemAtPosition(position));
                String valor = cursor.getString(0);
                plantacion = valor;
                Log.e("Plantacion filtro", plantacion);
                Util.rellenarSpinnerInicioVacioConNombre2(spinnerLoteAnimal, "Lotes",
                        "idTabla", "lotCodigo", context, "idTabla > 0 AND plantacion = " + plantacion + " AND tipocultivo = 4", null, "-Selección-");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerLoteAnimal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = ((Cursor) parent.getItemAtPosition(position));
                String valor = cursor.getString(0);
                // Every lot selection overwrites lote, so the value saved is the last lot picked.
                lote = valor;
                Log.e("Lotefiltro", lote);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_general_modal, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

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
                recyclerTrasladoAnimales.setVisibility(View.GONE);
                btnRegistrar.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);
                layoutSelects.setVisibility(View.GONE);

            } else {
                registrarTrasladosAdapterRecycler = new RegistrarTrasladosAdapterRecycler(this, animales);
                recyclerTrasladoAnimales.setAdapter(registrarTrasladosAdapterRecycler);
                btnRegistrar.setVisibility(View.VISIBLE);
                tvNotFound.setVisibility(View.GONE);
                recyclerTrasladoAnimales.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
                layoutSelects.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "Mark all" sets the flag to true on every animal. "Unmark all" clears it only where it is
     * currently true. Either way the adapter is given the full list again, which also drops any
     * search filter being shown.
     */
    public void updateSeleccion(View view) throws JSONException {

        if (view.getId() == R.id.btnMarcarTodos) {
            for (int i = 0; i < animales.size(); i++) {
                animales.get(i).put("traslado", true);
            }
        } else {
            if (view.getId() == R.id.btnDesmarcarTodos) {
                for (int i = 0; i < animales.size(); i++) {
                    // Unmarking uses opt(), so an animal without the key is left as it is.
                    if (Boolean.parseBoolean("" + animales.get(i).opt("traslado"))) {
                        animales.get(i).put("traslado", false);
                    }
                }
            }
        }

        registrarTrasladosAdapterRecycler.setFilter(animales);
    }
}
