/*
 * Loads the active animals of all plantations from the local tables, derives two fields for each
 * animal, and shows them in a RecyclerView with a name search and a filter dialog.
 * consultarAnimales first reads every plantation id and builds an IN list from them. It then
 * queries the animals, turns each row into a JSONObject, adds "cambioCategoria" and "ganancia"
 * through the two helpers, and switches between the list and the not-found text. The search
 * listener filters the in-memory animales list through the adapter. sendInput, called back by
 * ModalFiltros, replaces animales and rebuilds the adapter, so later searches work inside the
 * filtered set.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Ganaderia.Adapters.ListadoAnimalAdapterRecycler;
import siam.sigaind.com.siiam.Ganaderia.Dialogs.ModalFiltros;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListadoAnimalesActivity extends AppCompatActivity implements View.OnClickListener, ModalFiltros.OnInputListener {

    private ListadoAnimalAdapterRecycler listadoAnimalAdapterRecycler;
    private FloatingActionButton btnAdd;
    private RecyclerView recyclerViewAnimales;
    private TextView tvNotFound;
    /**
     * Current full list shown on screen; the search listener filters from it and resets the
     * adapter to it when the query is cleared.
     */
    private ArrayList<JSONObject> animales;
    private SearchView searchView;
    /**
     * Raw query rows, one String[] per row in the order of the requested columns; reused by both
     * queries in consultarAnimales.
     */
    private ArrayList<String[]> res;
    private Context context = this;
    /**
     * Index 2 is passed to the module permission check in onCreate.
     */
    int[] idTrabajador;

    /**
     * Sets "cambioCategoria" to true when the animal's weight falls outside its category's
     * [pesoMinimo, pesoMaximo] range. An idCategoria equal to the text "null" counts as no
     * category and gives false.
     */
    private void consultarCambioCategoria(JSONObject animal) throws JSONException {
        if (!animal.get("idCategoria").equals("null")) {
            // Only the first returned row is read, looked up by the category's _id.
            ArrayList<String[]> resToUseCategorias = Util.queryDinamico("tmg_categorias_animales", new String[]{"pesoMinimo", "pesoMaximo"}, new String[]{"_id = " + animal.get("idCategoria")}, this);
            double pesoActual = Double.parseDouble(animal.get("peso") + "");
            double pesoMinimo = Double.parseDouble(resToUseCategorias.get(0)[0]);
            double pesoMaximo = Double.parseDouble(resToUseCategorias.get(0)[1]);
            // Both bounds are inclusive. For a range of 100–200, a weight of 200 gives false and a
            // weight of 201 gives true.
            if (pesoMaximo >= pesoActual && pesoActual >= pesoMinimo) {
                animal.put("cambioCategoria", false);
            } else {
                animal.put("cambioCategoria", true);
            }
        } else {
            animal.put("cambioCategoria", false);
        }
    }

    /**
     * Stores in "ganancia" the average weight gained per day since birth, rounded to two decimals.
     * It stores the string "0" when pesoInicial or fechaActual is the text "null", or when both
     * dates are equal, and a double otherwise.
     */
    private void consultarGanancia(JSONObject animal) throws ParseException, JSONException {
        if (animal.get("pesoInicial").equals("null") || animal.get("fechaActual").equals("null")) {
            animal.put("ganancia", "0");
        } else {
            String pesoInicial = animal.get("pesoInicial").toString();
            String fechaNacimiento = animal.get("fechaNacimiento").toString();

            String pesoActual = animal.get("peso").toString();
            String fechaActual = animal.get("fechaActual").toString();
            // Identical date strings give "0" without calling Util.diferenciaFechas.
            if (Objects.equals(fechaNacimiento, fechaActual)) {
                animal.put("ganancia", "0");
            } else {
                // The first element of the returned array is used as the number of days between
                // the two dates.
                int[] diferencia = Util.diferenciaFechas(fechaActual, fechaNacimiento);
                double ganancia = 0;
                double numDiasDesdeNacimiento = diferencia[0];
                double diferenciaPeso = Double.parseDouble(pesoActual) - Double.parseDouble(pesoInicial);
                // A day count of zero or less skips the division and leaves ganancia at 0.
                if (numDiasDesdeNacimiento > 0) {
                    diferenciaPeso = diferenciaPeso / numDiasDesdeNacimiento;
                    // Multiplying by 100, rounding and dividing by 100 keeps two decimals. For
                    // example, 30 to 91 kg over 120 days gives 61/120 = 0.50833, then 50.83, then
                    // 51, then 0.51.
                    ganancia = (int) Math.round(diferenciaPeso * 100);
                    ganancia = ganancia / 100;
                }
                animal.put("ganancia", ganancia);
            }
        }
    }

    public void consultarAnimales() throws ParseException, JSONException {
        res = Util.queryDinamico("Plantacion", new String[]{"idTabla"}, new String[]{"idTabla > 0"}, this);
        StringBuilder plantacionesUsuario = new StringBuilder();
        // Builds a list such as "4,7,9," with a trailing comma, which the next step removes.
        for (int i = 0; i < res.size(); i++) {
            plantacionesUsuario.append(res.get(i)[0]).append(",");
        }
        String[] arrayColumnas = new String[]{"_id", "idTabla", "nombre", "descripcion", "idPlantacion", "serial", "foto", "marca", "idCategoriasAnimales", "peso", "fechaNacimiento", "pesoInicial", "fechaActual"};
        // Drops the trailing comma. With no plantation rows the builder is empty, and substring(0,
        // -1) throws StringIndexOutOfBoundsException, which the catch in onCreate absorbs.
        StringBuilder idsPlantacion = new StringBuilder(plantacionesUsuario.substring(0, plantacionesUsuario.length() - 1));
        res = Util.queryDinamico("tmg_animales", arrayColumnas, new String[]{"estId = 1", "idTabla > 0", "idPlantacion IN (" + idsPlantacion.toString() + ")"}, this);
        animales = new ArrayList<>();
        JSONObject animal;
        for (int i = 0; i < res.size(); i++) {
            animal = new JSONObject();
            // The indexes follow arrayColumnas. idCategoriasAnimales is stored as "idCategoria"
            // and descripcion as "descripcionAnimal", the keys the helpers and the adapter read.
            animal.put("id", res.get(i)[0]);
            animal.put("idTabla", res.get(i)[1]);
            animal.put("nombre", res.get(i)[2]);
            animal.put("descripcionAnimal", res.get(i)[3]);
            animal.put("idPlantacion", res.get(i)[4]);
            animal.put("serial", res.get(i)[5]);
            String urlFoto = "";
            // A null photo column becomes an empty string.
            if (res.get(i)[6] != null) {
                urlFoto = res.get(i)[6];
            }
            animal.put("foto", urlFoto);
            animal.put("marca", res.get(i)[7]);
            animal.put("idCategoria", res.get(i)[8]);
            animal.put("peso", res.get(i)[9]);
            animal.put("fechaNacimiento", res.get(i)[10]);
            animal.put("pesoInicial", res.get(i)[11]);
            animal.put("fechaActual", res.get(i)[12]);
            // Both helpers must run after all fields are put, because they read peso, idCategoria,
            // pesoInicial and the two dates.
            consultarCambioCategoria(animal);
            consultarGanancia(animal);
            animales.add(animal);
        }
        // The search view is hidden as well, so its listener, which calls the adapter, cannot fire
        // when no adapter was built here.
        if (animales.isEmpty()) {
            tvNotFound.setVisibility(View.VISIBLE);
            recyclerViewAnimales.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            listadoAnimalAdapterRecycler = new ListadoAnimalAdapterRecycler(this, animales, 2);
            recyclerViewAnimales.setAdapter(listadoAnimalAdapterRecycler);
            searchView.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
            recyclerViewAnimales.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled; it opens the registration screen.
        int id = v.getId();
        if (id == R.id.btnAdd) {
            Intent intent = new Intent(this, RegistrarAnimalActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found before consultarAnimales runs, because it sets their visibility.
        setContentView(R.layout.content_listados_animales);
        idTrabajador = Util.recuperarDatosUsuario(this);
        boolean alert = false;
        Bundle dataBundle = getIntent().getExtras();
        // A "registro" flag in saved state takes precedence over the intent extras.
        if (savedInstanceState != null) {
            alert = savedInstanceState.getBoolean("registro");
        } else if (dataBundle != null) {
            alert = dataBundle.getBoolean("registro");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewAnimales = findViewById(R.id.rvListadoAnimales);
        recyclerViewAnimales.setLayoutManager(layoutManager);
        tvNotFound = findViewById(R.id.tvNotFound);
        searchView = findViewById(R.id.svAnimales);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full list.
                if (newText.equals("")) {
                    listadoAnimalAdapterRecycler.setFilter(animales);
                    tvNotFound.setVisibility(View.GONE);
                    recyclerViewAnimales.setVisibility(View.VISIBLE);
                } else {
                    try {
                        ArrayList<JSONObject> filteredListAnimales = Util.consultaAnimalesPorNombre(animales, newText);
                        listadoAnimalAdapterRecycler.setFilter(filteredListAnimales);
                        // With no match, the list is hidden and the search view stays visible.
                        if (filteredListAnimales.isEmpty()) {
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerViewAnimales.setVisibility(View.GONE);
                            searchView.setVisibility(View.VISIBLE);
                        } else {
                            tvNotFound.setVisibility(View.GONE);
                            recyclerViewAnimales.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        // The search view stays hidden until consultarAnimales finds at least one animal.
        searchView.setVisibility(View.GONE);
        res = new ArrayList<>();
        // Any exception is only printed, and the screen keeps the search view hidden.
        try {
            consultarAnimales();
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);
        ActionBar actionBar = getSupportActionBar();
        // Throws if the activity's theme provides no action bar.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Animales", false);

        if (alert) {
            Util.alert(this, "Exito", "Animal registrado satisfactoriamente, recuerda sincronizar para ver los cambios");
        }

        // Permissions for module "136". A value other than 1 at index 1 hides the add button, and
        // a null result leaves it visible.
        int[] permisos = Util.validaraPermisosUsuarioModulo(this, "136", idTrabajador[2]);
        if (permisos != null) {
            if (permisos[1] != 1) {
                btnAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_animales, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog reports its choices back through sendInput.
        if (item.getItemId() == R.id.itemFiltros) {
            ModalFiltros modalFiltros = new ModalFiltros();
            modalFiltros.show(getSupportFragmentManager(), "MyCustomDialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces animales with the rows from Util.queryFiltrosAnimales and then runs the same
     * enrichment and visibility switch as consultarAnimales. Any exception is printed, and the
     * adapter is not rebuilt.
     */
    @Override
    public void sendInput(String textNombreAnimal, String textCategoriaAnimal, String textSexoAnimal, String textFechaInicioAnimal,
                          String textFechaFinAnimal, String textEstadoAnimal, String textSedeAnimal) {
        try {
            animales = Util.queryFiltrosAnimales(textNombreAnimal, textCategoriaAnimal, textSexoAnimal, textFechaInicioAnimal,
                    textFechaFinAnimal, textEstadoAnimal, textSedeAnimal, context);
            if (animales.isEmpty()) {
                tvNotFound.setVisibility(View.VISIBLE);
                recyclerViewAnimales.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);
            } else {
                for (JSONObject animal : animales) {
                    consultarCambioCategoria(animal);
                    consultarGanancia(animal);
                }
                listadoAnimalAdapterRecycler = new ListadoAnimalAdapterRecycler(this, animales, 2);
                recyclerViewAnimales.setAdapter(listadoAnimalAdapterRecycler);
                tvNotFound.setVisibility(View.GONE);
                recyclerViewAnimales.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
