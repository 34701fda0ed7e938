/*
 * Shows, for one animal passed in as JSON, the first three stored records of each of four process
 * histories: weigh-ins, milk production, products applied and category changes. onCreate parses
 * the animal and runs one query method per history. Each method reads the rows with estId 1 for
 * the animal's idTabla from the local SQLite database, ordered by date. It keeps every row in its
 * own list field, then binds a three-row preview to that section's RecyclerView, or hides the
 * section when nothing is found. Milk history is queried only for animals whose sexo is Hembra.
 * Each ver_mas button passes the full list of its history to the detail activity.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Ganaderia.Adapters.DetallesProcesosAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;

/**
 * The activity is the click listener for its own four ver_mas buttons. onCreate fills the list
 * fields before any of those buttons can be pressed.
 */
public class VerProcesosAnimalActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parsed from animalJSON in onCreate. Its idTabla is bound into every query, and its nombre
     * and marca are copied into every record.
     */
    private JSONObject animal;

    private Button ver_mas_pesaje;
    private Button ver_mas_produccion_leche;
    private Button ver_mas_insumos;
    private Button ver_mas_cambios_categoria;

    private RecyclerView recyclerPesaje;
    private RecyclerView recyclerProduccionLeche;
    private RecyclerView recyclerInsumos;
    private RecyclerView recyclerCategorias;

    private LinearLayout layoutTodo, layoutPesaje, layoutProduccionLeche, layoutInsumos, layoutCambioCategoria;

    /**
     * Full result lists, one per history. The previews show at most three entries, while onClick
     * sends the whole list. produccion_leche is created only for a Hembra and stays null
     * otherwise.
     */
    private ArrayList<JSONObject> peso_historico;
    private ArrayList<JSONObject> produccion_leche;
    private ArrayList<JSONObject> cambio_categoria;
    private ArrayList<JSONObject> reporte_insumos;

    /**
     * Raw animal string as received. It is kept so onSaveInstanceState can store it and the
     * adapters receive it unchanged.
     */
    private String animalJSON;
    /**
     * Every query method reassigns this field. Each RecyclerView keeps the adapter it was given,
     * so the field only refers to the last adapter built.
     */
    private DetallesProcesosAdapterRecycler adapterProduccion;

    int[] idTrabajador;

    //query para obtener los datos de cambio_categoria
    public void consultaCambioCategoria() throws JSONException {
        int i;
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        // Joins each category change to the category table to get the category's name. It keeps
        // only rows with estId 1 for this animal, oldest date first.
        String query = "SELECT A._id, B._id, B.nombre, A.fecha\n" +
                "FROM ttg_cambio_categoria as A\n" +
                "INNER JOIN tmg_categorias_animales as B on B._id=A.idCategoriasAnimales\n" +
                "WHERE A.idAnimal=? AND A.estId=1 ORDER BY A.fecha";
        Log.e("QUERY", query);

        // The animal's idTabla is bound as the single ? parameter rather than being concatenated
        // into the SQL.
        Cursor dato = db.rawQuery(query, new String[]{String.valueOf(animal.get("idTabla"))});
        if(dato.moveToFirst()) {
            do {
                JSONObject newObject = new JSONObject();
                newObject.put("id", dato.getString(0));
                newObject.put("idCategoria", dato.getString(1));
                newObject.put("nombre", dato.getString(2));
                newObject.put("fecha", dato.getString(3));

                // The animal's name and marca are copied into every row, so each record is
                // self-contained once onClick turns it into a string.
                newObject.put("nombreAnimal", animal.get("nombre"));
                newObject.put("marca", animal.get("marca"));


                cambio_categoria.add(newObject);
            } while(dato.moveToNext());
        }
        dato.close();
        // The preview keeps the first three rows in query order, which are the three oldest. With
        // 5 rows, indices 0, 1 and 2 are copied and the loop stops at i == 3. With fewer than
        // three rows, all of them are copied.
        if(!cambio_categoria.isEmpty()) {
            ArrayList<JSONObject> vistaPrevia = new ArrayList<>();
            for (i=0; i<cambio_categoria.size() ; i++){
                if(i==3){
                    break;
                }
                vistaPrevia.add(cambio_categoria.get(i));
            }
            // Op 3 and module "141" are the same pair onClick sends for the category button, so
            // preview and detail rows go through the adapter with identical settings.
            adapterProduccion = new DetallesProcesosAdapterRecycler(this, vistaPrevia, 3,
                    animalJSON, "141");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerCategorias.setLayoutManager(mLayoutManager);
            recyclerCategorias.setAdapter(adapterProduccion);
        } else {
            // No category rows for this animal, so its whole section is hidden instead of showing
            // an empty list.
            layoutCambioCategoria.setVisibility(View.GONE);
        }
    }

    //query para obtener los datos de peso_historico
    public void consultaPesoHistorico() throws JSONException {
        int i;
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        // The weight history needs no join. It reads rows with estId 1 for this animal, oldest
        // first.
        String query = "SELECT A._id, A.peso, A.fecha " +
                "FROM ttg_peso_historico_ganado as A " +
                "WHERE A.idAnimal=? AND A.estId=1 " +
                "ORDER BY A.fecha";
        Log.e("QUERY", query);

        Cursor dato = db.rawQuery(query, new String[]{String.valueOf(animal.get("idTabla"))});
        if(dato.moveToFirst()) {
            do {
                JSONObject newObject = new JSONObject();
                newObject.put("id", dato.getString(0));
                newObject.put("peso", dato.getString(1));
                newObject.put("fecha", dato.getString(2));

                newObject.put("nombreAnimal", animal.get("nombre"));
                newObject.put("marca", animal.get("marca"));

                peso_historico.add(newObject);
            } while(dato.moveToNext());
        }
        dato.close();
        if(!peso_historico.isEmpty()) {
            ArrayList<JSONObject> vistaPrevia = new ArrayList<>();
            for (i=0; i<peso_historico.size() ; i++){
                if(i==3){
                    break;
                }
                vistaPrevia.add(peso_historico.get(i));
            }
            // Op 2 and module "137" match what onClick sends for the weight button.
            adapterProduccion = new DetallesProcesosAdapterRecycler(this, vistaPrevia, 2,
                    animalJSON, "137");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerPesaje.setLayoutManager(mLayoutManager);
            recyclerPesaje.setAdapter(adapterProduccion);
        } else {
            // No weight rows, so the weight section is hidden.
            layoutPesaje.setVisibility(View.GONE);
        }
    }

    //query para obtener los datos de produccion_leche
    public void consultaProduccionLeche() throws JSONException {
        int i;
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        // Milk production rows with estId 1 for this animal, oldest first. The method is only
        // called for a Hembra, after produccion_leche has been created.
        String query = "SELECT A._id, A.produccionLeche, A.fecha " +
                "FROM ttg_produccion_leche as A " +
                "WHERE A.idAnimal=? AND A.estId=1 " +
                "ORDER BY A.fecha";
        Log.e("QUERY", query);

        Cursor dato = db.rawQuery(query, new String[]{String.valueOf(animal.get("idTabla"))});
        if(dato.moveToFirst()) {
            do {
                JSONObject newObject = new JSONObject();
                newObject.put("id", dato.getString(0));
                newObject.put("produccionLeche", dato.getString(1));
                newObject.put("fecha", dato.getString(2));

                newObject.put("nombreAnimal", animal.get("nombre"));
                newObject.put("marca", animal.get("marca"));

                produccion_leche.add(newObject);
            } while(dato.moveToNext());
        }
        dato.close();
        if(!produccion_leche.isEmpty()) {
            ArrayList<JSONObject> vistaPrevia = new ArrayList<>();
            for (i=0; i<produccion_leche.size() ; i++){
                if(i==3){
                    break;
                }
                vistaPrevia.add(produccion_leche.get(i));
            }
            // Op 1 and module "138" match what onClick sends for the milk button.
            adapterProduccion = new DetallesProcesosAdapterRecycler(this, vistaPrevia, 1,
                    animalJSON, "138");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerProduccionLeche.setLayoutManager(mLayoutManager);
            recyclerProduccionLeche.setAdapter(adapterProduccion);
        } else {
            // The milk section is also hidden in onCreate for any animal whose sexo is not Hembra.
            layoutProduccionLeche.setVisibility(View.GONE);
        }
    }

    /**
     * Loads products applied to the animal, joining ProductoQuimico for the product name and
     * keeping the free-text descripcion. It follows the same preview and hiding rules as the other
     * three query methods.
     */
    public void consultaReporteInsumos() throws JSONException {
        int i;
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String query = "SELECT A._id, A.idProductos, B.proNombre, A.fecha, A.descripcion\n" +
                "FROM ttg_insumos_animal as A\n" +
                "INNER JOIN ProductoQuimico as B on B._id=A.idProductos\n" +
                "WHERE A.idAnimal=? AND A.estId=1 ORDER BY A.fecha";
        Log.e("QUERY", query);

        Cursor dato = db.rawQuery(query, new String[]{String.valueOf(animal.get("idTabla"))});
        if(dato.moveToFirst()) {
            do {
                JSONObject newObject = new JSONObject();
                newObject.put("id", dato.getString(0));
                newObject.put("idProductos", dato.getString(1));
                newObject.put("proNombre", dato.getString(2));
                newObject.put("fecha", dato.getString(3));
                newObject.put("descripcion", dato.getString(4));

                newObject.put("nombreAnimal", animal.get("nombre"));
                newObject.put("marca", animal.get("marca"));


                reporte_insumos.add(newObject);
            } while(dato.moveToNext());
        }
        dato.close();
        if(!reporte_insumos.isEmpty()) {
            ArrayList<JSONObject> vistaPrevia = new ArrayList<>();
            for (i=0; i<reporte_insumos.size() ; i++){
                if(i==3){
                    break;
                }
                vistaPrevia.add(reporte_insumos.get(i));
            }
            // Op 4 and module "140" match what onClick sends for the products button.
            adapterProduccion = new DetallesProcesosAdapterRecycler(this, vistaPrevia, 4,
                    animalJSON, "140");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerInsumos.setLayoutManager(mLayoutManager);
            recyclerInsumos.setAdapter(adapterProduccion);
        } else {
            layoutInsumos.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click builds an intent that carries the animal JSON. The matching case then adds
        // the pressed section's full history, plus the op and module that tell the detail screen
        // and its adapter what kind of record it holds.
        Intent detalle = new Intent(this, VerProcesosAnimalDetalleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("animal", animal.toString());
        ArrayList<String> registros = new ArrayList<>();
        switch (v.getId()){
            case R.id.ver_mas_pesaje:
                // Records are sent as strings because a Bundle cannot hold a JSONObject; the
                // detail activity parses them back one by one.
                for (int i=0; i<peso_historico.size(); i++){
                    registros.add(peso_historico.get(i).toString());
                }
                bundle.putStringArrayList("registro", registros);
                bundle.putString("modulo", "137");
                bundle.putInt("op", 2);
                break;
            case R.id.ver_mas_produccion_leche:
                for (int i=0; i<produccion_leche.size(); i++){
                    registros.add(produccion_leche.get(i).toString());
                }
                bundle.putStringArrayList("registro", registros);
                bundle.putString("modulo", "138");
                bundle.putInt("op", 1);
                break;
            case R.id.ver_mas_insumos:
                for (int i=0; i<reporte_insumos.size(); i++){
                    registros.add(reporte_insumos.get(i).toString());
                }
                bundle.putStringArrayList("registro", registros);
                bundle.putInt("op", 4);
                bundle.putString("modulo", "140");
                break;
            case R.id.ver_mas_cambios_categoria:
                for (int i=0; i<cambio_categoria.size(); i++){
                    registros.add(cambio_categoria.get(i).toString());
                }
                bundle.putStringArrayList("registro", registros);
                bundle.putInt("op", 3);
                bundle.putString("modulo", "141");
                break;
            default:
                break;
        }
        detalle.putExtras(bundle);
        // If a detail activity is already in the task, the activities above it are closed rather
        // than another copy being stacked on top.
        detalle.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(detalle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_procesos_animal);
        idTrabajador = Util.recuperarDatosUsuario(this);
        Bundle extras = getIntent().getExtras();

        // A saved state takes precedence over the launching intent. Without extras, animalJSON
        // becomes a string that is not valid JSON, so parsing below throws and the whole layout is
        // hidden.
        if (savedInstanceState != null)
            animalJSON = savedInstanceState.getString("animal");
        else
            animalJSON = (extras != null) ? extras.getString("animal") : "";

        this.layoutTodo = findViewById(R.id.layout_todo);
        this.layoutPesaje = findViewById(R.id.layout_pesaje);
        this.layoutProduccionLeche = findViewById(R.id.layout_leche);
        this.layoutInsumos = findViewById(R.id.layout_insumos);
        this.layoutCambioCategoria = findViewById(R.id.layout_categoria);

        this.ver_mas_pesaje = findViewById(R.id.ver_mas_pesaje);
        this.ver_mas_pesaje.setOnClickListener(this);
        this.ver_mas_produccion_leche = findViewById(R.id.ver_mas_produccion_leche);
        this.ver_mas_produccion_leche.setOnClickListener(this);
        this.ver_mas_insumos = findViewById(R.id.ver_mas_insumos);
        this.ver_mas_insumos.setOnClickListener(this);
        this.ver_mas_cambios_categoria = findViewById(R.id.ver_mas_cambios_categoria);
        this.ver_mas_cambios_categoria.setOnClickListener(this);

        this.recyclerPesaje = findViewById(R.id.recycler_pesaje);
        this.recyclerProduccionLeche = findViewById(R.id.recycler_leche);
        this.recyclerInsumos = findViewById(R.id.recycler_insumos);
        this.recyclerCategorias = findViewById(R.id.recycler_categoria);

        // Each list is created just before the query that fills it. Any exception from parsing, a
        // missing key or a query lands in the catch and hides layoutTodo.
        if(animalJSON!=null){
            try {
                animal = new JSONObject(animalJSON);
                this.peso_historico = new ArrayList<>();
                this.cambio_categoria = new ArrayList<>();
                this.reporte_insumos = new ArrayList<>();
                consultaPesoHistorico();
                consultaCambioCategoria();
                consultaReporteInsumos();
                // Only a Hembra gets the milk query. For any other animal produccion_leche stays
                // null and its section is hidden.
                if(animal.get("sexo").equals("Hembra")){
                    this.produccion_leche = new ArrayList<>();
                    consultaProduccionLeche();
                } else {
                    layoutProduccionLeche.setVisibility(View.GONE);
                }
            } catch (Exception ex){
                Log.e("VerProcesosAnimal", "Error al cargar los procesos del animal", ex);
                layoutTodo.setVisibility(View.GONE);
            }
        }
        Util.actionBar(getSupportActionBar(), "Procesos", false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the animal string is saved. The lists are rebuilt by running the queries again in
        // onCreate.
        outState.putString("animal", animalJSON);
    }


}
