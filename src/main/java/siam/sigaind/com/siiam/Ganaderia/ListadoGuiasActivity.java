/*
 * Loads every active transport guide from the local SQLite tables, together with its detail rows,
 * and lists them in a RecyclerView with an in-memory search. consultarGuias runs one joined query
 * for the guides, which adds the origin, destination and plantation names and the worker name. For
 * each guide it runs a second query for that guide's animals. Both queries run inside one
 * transaction on the database taken from the BBDD.DatabaseManager singleton, which the outer
 * finally closes. onCreate wires the views and then loads the guides. It also shows the
 * registration alert and applies the permission for the add button.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Ganaderia.Adapters.ListadoGuiasAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListadoGuiasActivity extends AppCompatActivity implements View.OnClickListener {
    private ListadoGuiasAdapterRecycler listadoGuiasAdapterRecycler;
    private FloatingActionButton btnAdd;
    private RecyclerView recyclerViewGuias;
    private TextView tvNotFound;
    /**
     * Full guide list; the search filters it through Util.consultaGuiasFiltro and restores it when
     * the query is cleared.
     */
    private ArrayList<JSONObject> guias;
    private SearchView searchView;
    int[] idTrabajador;

    public void consultarGuias() throws JSONException {
        guias = new ArrayList<>();
        // The cursor indexes below depend on this column order. A.idTabla is position 20 and
        // vereda is position 21, and the guide's "id" comes from A.idTabla, not from A._id at
        // position 0.
        String query = "SELECT DISTINCT A._id, A.foto, A.compra, A.fecha, A.consecutivo, O.idTabla as idOrigen, O.nombre as nombreOrigen, D.idTabla as idDestino, D.nombre as nombreDestino, A.noRemision, A.condicionSanitaria, T._id as trabId, T.traNombre as nombreTrabajador, P.idTabla as idPlantacion, P.nombre as nombrePlantacion,\n" +
                "A.idProveedor, A.idCiudad, A.idCliente, A.idVehiculo, A.idConductor, A.idTabla, A.vereda\n" +
                "FROM ttg_guias as A \n" +
                "LEFT JOIN Plantacion as O on A.idOrigen=O.idTabla\n" +
                "LEFT JOIN Plantacion as D on A.idDestino=D.idTabla \n" +
                "LEFT JOIN Plantacion as P on A.idPlantacion=P.idTabla\n" +
                "LEFT JOIN Trabajadores as T on A.trabId=T._id\n" +
                "WHERE A.estid <> 0 AND A.idTabla > 0";
        System.out.println(query);
        // Especifica el contexto de la base de datos
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // openDatabase here is paired with closeDatabase in the outermost finally.
        BBDD.DatabaseManager db = BBDD.DatabaseManager.getInstance();
        SQLiteDatabase database = db.openDatabase();
        try {

        // A null database skips loading, so guias stays empty and the not-found text is shown.
        if (database != null) {
            // If the loop throws, setTransactionSuccessful is skipped, and the finally blocks
            // still close the cursor, end the transaction and close the database before the
            // exception reaches onCreate.
            database.beginTransaction();
            try {
            Cursor cursor = database.rawQuery(query, null);
            try {
            // An empty result adds no guides.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    JSONObject guia = new JSONObject();
                    guia.put("id", cursor.getString(20));
                    guia.put("foto", cursor.getString(1));
                    guia.put("compra", cursor.getString(2));
                    guia.put("fecha", cursor.getString(3));
                    guia.put("consecutivo", cursor.getString(4));
                    // A missing origin becomes "0" with an empty name. Other null columns leave
                    // their keys absent, because JSONObject.put with a null value removes the
                    // mapping.
                    guia.put("idOrigen", cursor.getString(5)!=null?cursor.getString(5):"0");
                    guia.put("nombreOrigen", cursor.getString(6)!=null?cursor.getString(6):"");
                    guia.put("idDestino", cursor.getString(7));
                    guia.put("nombreDestino", cursor.getString(8));
                    guia.put("noRemision", cursor.getString(9));
                    guia.put("condicionSanitaria", cursor.getString(10));
                    guia.put("trabId", cursor.getString(11));
                    guia.put("nombreTrabajador", cursor.getString(12));
                    guia.put("idPlantacion", cursor.getString(13));
                    guia.put("nombrePlantacion", cursor.getString(14));
                    guia.put("idProveedor", cursor.getString(15));
                    guia.put("idCiudad", cursor.getString(16));
                    guia.put("idCliente", cursor.getString(17));
                    guia.put("idVehiculo", cursor.getString(18));
                    guia.put("idConductor", cursor.getString(19));
                    guia.put("vereda", cursor.getString(21));
                    ArrayList<JSONObject> idsAnimales = new ArrayList<>();
                    // The guide's id, taken from A.idTabla, is matched against
                    // ttg_guiasdet.idGuia. Each detail row's "id" is its own idTabla, at cursor
                    // index 11.
                    String queryAnimalesGuia = "SELECT DISTINCT A._id, AN.idTabla as idAnimal, AN.nombre, AN.descripcion as descripcionAnimal, AN.serial, AN.marca, P.idTabla as idPlantacion, P.nombre as nombrePlantacion, L.idTabla as idLote, L.lotCodigo as nombreLote,\n" +
                            "AN.foto, A.idTabla as id\n" +
                            "FROM ttg_guiasdet as A \n" +
                            "LEFT JOIN tmg_animales as AN on A.idAnimal=AN.idTabla\n" +
                            "LEFT JOIN Plantacion as P on A.idPlantacion=P.idTabla\n" +
                            "LEFT JOIN Lotes as L on AN.lotId=L.idTabla\n" +
                            "WHERE A.estid <> 0 AND A.idGuia = " + guia.get("id");
                    System.out.println(queryAnimalesGuia);
                    // One detail query runs per guide on the same open database, inside the outer
                    // transaction.
                    Cursor cursorAnimales = database.rawQuery(queryAnimalesGuia, null);
                    int cantidadAnimales = 0;
                    // "cantidadAnimales" and "detalleGuia" are set for every guide; a guide without
                    // detail rows gets 0 and an empty list.
                    if (cursorAnimales.moveToFirst()) {
                        do {
                            cantidadAnimales++;
                            JSONObject animalEncontrado = new JSONObject();
                            animalEncontrado.put("id", cursorAnimales.getString(11));
                            animalEncontrado.put("idAnimal", cursorAnimales.getString(1));
                            animalEncontrado.put("nombre", cursorAnimales.getString(2));
                            animalEncontrado.put("descripcionAnimal", cursorAnimales.getString(3));
                            animalEncontrado.put("serial", cursorAnimales.getString(4));
                            animalEncontrado.put("marca", cursorAnimales.getString(5));
                            animalEncontrado.put("idPlantacion", cursorAnimales.getString(6));
                            animalEncontrado.put("nombrePlantacion", cursorAnimales.getString(7));
                            animalEncontrado.put("idLote", cursorAnimales.getString(8));
                            animalEncontrado.put("nombreLote", cursorAnimales.getString(9));
                            animalEncontrado.put("foto", cursorAnimales.getString(10));
                            // Every animal loaded from a saved guide is marked with bandera =
                            // true.
                            animalEncontrado.put("bandera", true);
                            idsAnimales.add(animalEncontrado);
                        } while (cursorAnimales.moveToNext());
                    }
                    guia.put("cantidadAnimales", cantidadAnimales);
                    guia.put("detalleGuia", idsAnimales);
                    cursorAnimales.close();
                    System.out.println(guia.toString());
                    System.out.println(guia.get("detalleGuia").toString());
                    guias.add(guia);
                } while (cursor.moveToNext());
            }
            } finally {
            cursor.close();
            }
            database.setTransactionSuccessful();
            } finally {
            database.endTransaction();
            }
        }
        } finally {
        db.closeDatabase();
        }
        // With no guides the search view is hidden too, so its listener, which uses the adapter,
        // cannot fire.
        if (guias.isEmpty()) {
            tvNotFound.setVisibility(View.VISIBLE);
            recyclerViewGuias.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            listadoGuiasAdapterRecycler = new ListadoGuiasAdapterRecycler(this, guias);
            recyclerViewGuias.setAdapter(listadoGuiasAdapterRecycler);
            tvNotFound.setVisibility(View.GONE);
            recyclerViewGuias.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are found before consultarGuias runs, because it sets their visibility.
        setContentView(R.layout.content_listado_guias);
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
        recyclerViewGuias = findViewById(R.id.rvListadoGuias);
        recyclerViewGuias.setLayoutManager(layoutManager);
        tvNotFound = findViewById(R.id.tvNotFound);
        searchView = findViewById(R.id.svAnimales);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full guide list.
                if (newText.equals("")) {
                    listadoGuiasAdapterRecycler.setFilter(guias);
                    tvNotFound.setVisibility(View.GONE);
                    recyclerViewGuias.setVisibility(View.VISIBLE);
                } else {
                    try {
                        ArrayList<JSONObject> filteredListAnimales = Util.consultaGuiasFiltro(guias, newText);
                        listadoGuiasAdapterRecycler.setFilter(filteredListAnimales);
                        if (filteredListAnimales.isEmpty()) {
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerViewGuias.setVisibility(View.GONE);
                            searchView.setVisibility(View.VISIBLE);
                        } else {
                            tvNotFound.setVisibility(View.GONE);
                            recyclerViewGuias.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        // The search view stays hidden until consultarGuias finds at least one guide.
        searchView.setVisibility(View.GONE);
        // Only JSONException is caught here; any other exception from the load leaves this method.
        try {
            consultarGuias();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);
        ActionBar actionBar = getSupportActionBar();
        Util.actionBar(actionBar, "Guias", false);
        if (alert) {
            Util.alert(this, "Exito", "Guia registrada satisfactoriamente, recuerda sincronizar para ver los cambios");
        }
        // Permissions for module "142". A value other than 1 at index 1 hides the add button, and
        // a null result leaves it visible.
        int[] permisos = Util.validaraPermisosUsuarioModulo(this, "142", idTrabajador[2]);
        if (permisos != null) {
            if (permisos[1] != 1) {
                btnAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled; it opens the guide registration screen with
        // FLAG_ACTIVITY_CLEAR_TOP.
        int id = v.getId();
        if (id == R.id.btnAdd) {
            Intent intent = new Intent(this, RegistrarGuiaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

}
