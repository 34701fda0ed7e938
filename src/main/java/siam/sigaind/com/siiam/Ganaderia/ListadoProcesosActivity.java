/*
 * Shows a searchable list of livestock records of one kind: milk production, animal inputs or
 * weight history. The kind is chosen by the "operacion" string the activity receives. onCreate
 * reads operacion, registro, modulo and mensaje from saved state or from the launching intent,
 * then calls the matching query method. Each query method gathers the Plantacion ids, runs a
 * joined SQL query limited to animals in those plantations, and appends one JSONObject per row to
 * the shared registros list. That list backs the recycler adapter and is what the search box
 * filters. The add button passes the same operacion on to the registration screen and is hidden
 * when the user's module permissions say so.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Ganaderia.Adapters.ListadoProcesosAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Acts as its own click listener, so onClick receives the add button's clicks.
 */
public class ListadoProcesosActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerProcesos;
    private ListadoProcesosAdapterRecycler listadoProcesosAdapterRecycler;
    private FloatingActionButton btnAdd;
    /**
     * Shared result list. onCreate creates it before any query runs, and the query methods only
     * append to it. The search listener filters from it and restores it.
     */
    ArrayList<JSONObject> registros;
    /**
     * Filled from the stored user session; its element at index 2 is passed to the module
     * permission check.
     */
    int idTrabajador[];
    private TextView tvNotFound;
    private TextView textoCambio;
    private Context context = this;
    private SearchView searchView;
    /**
     * operacion selects which query runs and is forwarded by the add button. modulo goes to the
     * adapter and the permission check. mensaje is shown after a registration when it is not
     * empty.
     */
    private String operacion, modulo, mensaje;

    /**
     * Loads input-application records joined with animal data and product name. The LEFT JOINs are
     * filtered by AN.idPlantacion in the WHERE clause, so a row whose animal has no match gets a
     * NULL plantation and is left out.
     */
    public void consultarInsumosAnimal() throws JSONException {
        //listamos los id de las plantaciones
        ArrayList<String[]> listPlantacion = Util.queryDinamico("Plantacion", new String[]{"idTabla"}, new String[]{"idTabla > 0"}, this);

        //creamos un ciclo para recorrer el listado de plantaciones
        String idPlantacion = "";
        // Builds a comma-separated id list for the SQL IN clause. For example, ids 3 and 7 give
        // "3,7,", and the trim below turns that into "3,7".
        for (int i = 0; i < listPlantacion.size(); i++) {
            //añadimos cada uno de los id de las plantaciones al string de forma dinamica
            idPlantacion += listPlantacion.get(i)[0] + ",";
        }
        //con el substring eliminamos el ultimo caracter que es una coma
        if (!idPlantacion.isEmpty()) idPlantacion = idPlantacion.substring(0, idPlantacion.length() - 1);

        //abrimos la base de datos
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // The helper instance is initialized right before this call, so the shared manager is set
        // up even when this is the first database access.
        android.database.sqlite.SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        //consultamos los insumos de los animales que pertenecen a las plantaciones listadas
        Log.e("QUERY","SELECT P._id, P.idAnimal, P.idProductos, B.proNombre, P.descripcion, P.fecha, AN.foto, AN.nombre, AN.marca\n" +
                "FROM ttg_insumos_animal as P\n" +
                "LEFT JOIN tmg_animales as AN on P.idAnimal = AN.idTabla\n" +
                "LEFT JOIN ProductoQuimico as B on B._id=P.idProductos WHERE AN.idPlantacion IN (" + idPlantacion + ")");
        // The select-list order fixes the cursor indices 0 to 8 read below, so reordering or
        // adding columns means updating every getString index.
        Cursor cursor = db.rawQuery("SELECT P._id, P.idAnimal, P.idProductos, B.proNombre, P.descripcion, P.fecha, AN.foto, AN.nombre, AN.marca\n" +
                "FROM ttg_insumos_animal as P\n" +
                "LEFT JOIN tmg_animales as AN on P.idAnimal = AN.idTabla\n" +
                "LEFT JOIN ProductoQuimico as B on B._id=P.idProductos WHERE AN.idPlantacion IN (" + idPlantacion + ")", null);

        // moveToFirst is false on an empty result, so nothing is added and registros stays as it
        // was.
        if (cursor.moveToFirst()) {
            do {
                JSONObject fila = new JSONObject();
                // A NULL column gives a null from getString, and org.json's put with a null value
                // leaves that key absent rather than storing null.
                fila.put("id", cursor.getString(0));
                fila.put("idAnimal", cursor.getString(1));
                fila.put("idProductos", cursor.getString(2));
                fila.put("proNombre", cursor.getString(3));
                fila.put("descripcion", cursor.getString(4));
                fila.put("fecha", cursor.getString(5));
                fila.put("foto", cursor.getString(6));
                fila.put("nombreAnimal", cursor.getString(7));
                fila.put("marca", cursor.getString(8));
                // Each row is tagged with the same operacion string that selected this query, so
                // mixed lists can still tell the record kinds apart.
                fila.put("operacion", "reporteInsumo");
                registros.add(fila);
            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    /**
     * Loads weight-history records joined with animal photo, name and mark, limited to animals in
     * the listed plantations. It builds the id list the same way as the input query.
     */
    public void consultarPesoHistorico() throws JSONException {
        //listamos los id de las plantaciones
        ArrayList<String[]> listPlantacion = Util.queryDinamico("Plantacion", new String[]{"idTabla"}, new String[]{"idTabla > 0"}, this);

        //creamos un ciclo para recorrer el listado de plantaciones
        String idPlantacion = "";
        for (int i = 0; i < listPlantacion.size(); i++) {
            //añadimos cada uno de los id de las plantaciones al string de forma dinamica
            idPlantacion += listPlantacion.get(i)[0] + ",";
        }
        //con el substring eliminamos el ultimo caracter que es una coma
        if (!idPlantacion.isEmpty()) idPlantacion = idPlantacion.substring(0, idPlantacion.length() - 1);

        //abrimos la base de datos
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        android.database.sqlite.SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        //consultamos el historico de peso de los animales que pertenecen a las plantaciones listadas
        Log.e("QUERY","SELECT P._id, P.idAnimal, P.peso, P.fecha, AN.foto, AN.nombre, AN.marca\n" +
                "FROM ttg_peso_historico_ganado as P\n" +
                "LEFT JOIN tmg_animales as AN on P.idAnimal = AN.idTabla WHERE AN.idPlantacion IN (" + idPlantacion + ")");
        // Cursor indices 0 to 6 follow this select list: id, animal, weight, date, photo, name,
        // mark.
        Cursor cursor = db.rawQuery("SELECT P._id, P.idAnimal, P.peso, P.fecha, AN.foto, AN.nombre, AN.marca\n" +
                "FROM ttg_peso_historico_ganado as P\n" +
                "LEFT JOIN tmg_animales as AN on P.idAnimal = AN.idTabla WHERE AN.idPlantacion IN (" + idPlantacion + ")", null);

        if (cursor.moveToFirst()) {
            do {
                JSONObject fila = new JSONObject();
                fila.put("id", cursor.getString(0));
                fila.put("idAnimal", cursor.getString(1));
                fila.put("peso", cursor.getString(2));
                fila.put("fecha", cursor.getString(3));
                fila.put("foto", cursor.getString(4));
                fila.put("nombreAnimal", cursor.getString(5));
                fila.put("marca", cursor.getString(6));
                // The tag matches the operacion value that onCreate uses to pick this query.
                fila.put("operacion", "reportePeso");
                registros.add(fila);
            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    /**
     * Loads milk-production records, following the same plantation-filter and row-to-JSON steps as
     * the other two queries.
     */
    public void consultarProduccionLeche() throws JSONException {
        //listamos los id de las plantaciones
        ArrayList<String[]> listPlantacion = Util.queryDinamico("Plantacion", new String[]{"idTabla"}, new String[]{"idTabla > 0"}, this);

        //creamos un ciclo para recorrer el listado de plantaciones
        String idPlantacion = "";
        for (int i = 0; i < listPlantacion.size(); i++) {
            //añadimos cada uno de los id de las plantaciones al string de forma dinamica
            idPlantacion += listPlantacion.get(i)[0] + ",";
        }
        //con el substring eliminamos el ultimo caracter que es una coma
        if (!idPlantacion.isEmpty()) idPlantacion = idPlantacion.substring(0, idPlantacion.length() - 1);

        //abrimos la base de datos
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        android.database.sqlite.SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        //consultamos la produccion de leche de los animales que pertenecen a las plantaciones listadas
        Log.e("QUERY","SELECT P._id, P.idAnimal, P.produccionLeche, P.fecha, AN.foto, AN.nombre, AN.marca\n" +
                "FROM ttg_produccion_leche as P\n" +
                "LEFT JOIN tmg_animales as AN on P.idAnimal = AN.idTabla WHERE AN.idPlantacion IN (" + idPlantacion + ")");
        // Cursor indices 0 to 6 follow this select list, with produccionLeche at index 2.
        Cursor cursor = db.rawQuery("SELECT P._id, P.idAnimal, P.produccionLeche, P.fecha, AN.foto, AN.nombre, AN.marca\n" +
                "FROM ttg_produccion_leche as P\n" +
                "LEFT JOIN tmg_animales as AN on P.idAnimal = AN.idTabla WHERE AN.idPlantacion IN (" + idPlantacion + ")", null);

        if (cursor.moveToFirst()) {
            do {
                JSONObject fila = new JSONObject();
                fila.put("id", cursor.getString(0));
                fila.put("idAnimal", cursor.getString(1));
                fila.put("produccionLeche", cursor.getString(2));
                fila.put("fecha", cursor.getString(3));
                fila.put("foto", cursor.getString(4));
                fila.put("nombreAnimal", cursor.getString(5));
                fila.put("marca", cursor.getString(6));
                fila.put("operacion", "reporteLeche");
                registros.add(fila);
            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    /**
     * Only the add button is handled. Any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAdd) {
            Intent i = new Intent(ListadoProcesosActivity.this, RegistrarProcesoGeneralActivity.class);
            // Se agregan datos
            Bundle b = new Bundle();
            // The registration screen receives the current operacion so it knows which kind of
            // record to create.
            b.putString("operacion", operacion);
            i.putExtras(b);
            // CLEAR_TOP removes the activities above the target when an instance of it is already
            // in the task, instead of stacking another copy.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * The order matters: the layout must be set before findViewById, and the parameters must be
     * read before the query, adapter and permission check that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_procesos);
        //recuperamos los datos de sesion del usuario
        idTrabajador = Util.recuperarDatosUsuario(this);

        boolean registro;
        Bundle bundle = getIntent().getExtras();

        // Restored state is used only when it contains operacion; then all four values come from
        // it. Otherwise they come from the intent extras, and with no extras the strings default
        // to "" and registro to false.
        if (savedInstanceState != null && savedInstanceState.containsKey("operacion")) {
            operacion = savedInstanceState.getString("operacion");
            registro = savedInstanceState.getBoolean("registro");
            modulo = savedInstanceState.getString("modulo");
            mensaje = savedInstanceState.getString("mensaje");

        } else {
            operacion = bundle != null ? bundle.getString("operacion") : "";
            registro = bundle != null ? bundle.getBoolean("registro") : false;
            modulo = bundle != null ? bundle.getString("modulo") : "";
            mensaje = bundle != null ? bundle.getString("mensaje") : "";
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerProcesos = (RecyclerView) findViewById(R.id.recyclerProcesos);
        recyclerProcesos.setLayoutManager(mLayoutManager);
        tvNotFound = (TextView) findViewById(R.id.tvNotFound);
        textoCambio = (TextView) findViewById(R.id.txtTitleProc);
        searchView = findViewById(R.id.searchView);
        // The filter works on the in-memory registros list and does not query the database again.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text puts the full registros list back in the adapter and hides the
                // not-found message.
                if (newText.equals(""))  {
                    listadoProcesosAdapterRecycler.setFilter(registros);
                    tvNotFound.setVisibility(View.GONE);
                    recyclerProcesos.setVisibility(View.VISIBLE);
                } else {
                    try {
                        // Builds the subset of registros that Util.consultaAnimalesPorNombre
                        // selects for the typed text, then swaps it into the adapter.
                        ArrayList<JSONObject> listadoAnimales = Util.consultaAnimalesPorNombre(registros, newText);
                        listadoProcesosAdapterRecycler.setFilter(listadoAnimales);
                        if (listadoAnimales.isEmpty()) {
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerProcesos.setVisibility(View.GONE);
                            searchView.setVisibility(View.VISIBLE);

                        } else {
                            tvNotFound.setVisibility(View.GONE);
                            recyclerProcesos.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });
        // The search box stays hidden until the data load below finds rows.
        searchView.setVisibility(View.GONE);
        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);
        try {
            // A new list is created on each onCreate, so the query appends into an empty list.
            registros = new ArrayList<>();
            // The three accepted values match the tags the query methods write. Any other value
            // runs no query, so registros stays empty and the not-found message is shown.
            if (operacion.equals("reporteLeche")) {
                textoCambio.setText("Leche");
                consultarProduccionLeche();
                Util.actionBar(getSupportActionBar(), "Procesos Leche", false);
            } else if (operacion.equals("reporteInsumo")) {
                textoCambio.setText("Insumo");
                Util.actionBar(getSupportActionBar(), "Procesos Insumo", false);
                consultarInsumosAnimal();
            } else if (operacion.equals("reportePeso")) {
                Util.actionBar(getSupportActionBar(), "Procesos Pesaje", false);
                textoCambio.setText("Peso");
                consultarPesoHistorico();
            }

            // With no rows, no adapter is created and the search box stays hidden.
            if (registros.isEmpty()) {//el arreglo esta vacio
                //mostramos el textview no data
                tvNotFound.setVisibility(View.VISIBLE);
                recyclerProcesos.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);

            } else {
                // The adapter receives registros itself and modulo; later filtering replaces its
                // contents through setFilter.
                listadoProcesosAdapterRecycler = new ListadoProcesosAdapterRecycler(this, registros, modulo);
                recyclerProcesos.setAdapter(listadoProcesosAdapterRecycler);

                tvNotFound.setVisibility(View.GONE);
                recyclerProcesos.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        // registro is set when this screen is reached after a registration. A non-empty mensaje is
        // shown as a notice; otherwise a generic success alert appears.
        if (registro) {
            if (!mensaje.equals("")) {
                Util.alert(this, "Aviso", mensaje);
            } else {
                Util.alert(this, "Exito", "Proceso registrado satisfactoriamente");
            }
        }
        //validar los permisos del usuario para el modulo
        int[] permisos = Util.validaraPermisosUsuarioModulo(this, modulo, idTrabajador[2]);
        // A null permission array leaves the add button visible. It is hidden only when the array
        // exists and its element at index 1 is not 1.
        if (permisos != null && permisos[1] != 1) {
            btnAdd.setVisibility(View.GONE);
        }
    }
}
