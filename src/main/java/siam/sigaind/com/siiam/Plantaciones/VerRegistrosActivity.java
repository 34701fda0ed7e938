/*
 * Lists the current company's records of one kind (plantations, lots or suppliers) and lets the
 * user filter them or open a screen to add a new one. onCreate reads opcion and modulo from saved
 * state or the launching Intent, wires the views and the search listener, then calls
 * consultarRegistros to load rows from the local database into the adapter. The search listener
 * filters the registros list that consultarRegistros builds, and the add button's visibility
 * depends on the user's permission for modulo.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class VerRegistrosActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * opcion picks the table, labels and title in consultarRegistros and the registration screen
     * in onClick; modulo goes to the adapter and to the permission check.
     */
    private String opcion, modulo;
    private RecyclerView recyclerRegistros;
    private ArrayList<String[]> res;
    private ArrayList<JSONObject> registros;
    private SearchView searchView;
    private ListadoRegistrosAdapterRecycler listRegistros;
    private TextView tvNotFound;
    private FloatingActionButton btnAdd;
    /**
     * Filled by Util.recuperarDatosUsuario: index 1 becomes empId for the where clause and index 2
     * is passed to the permission check.
     */
    int idTrabajador[];
    private int empId;

    /**
     * Builds table, columns, labels and filter from opcion, queries them, and turns each row into
     * a JSONObject with keys id and texto1 to texto5 that the adapter and the search filter read.
     */
    public void consultarRegistros() throws JSONException {
        // If opcion matches no case these stay empty or null and are still passed to
        // Util.queryDinamico.
        String tabla = "", campos[] = null, whereClause[] = null, nombresCampos[] = null;
        switch (opcion) {
            case "Plantaciones":
                Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Plantaciones", false);
                tabla = "Plantacion";
                campos = new String[]{"_id", "nombre", "dir", "h", "tipo", "publica"};
                nombresCampos = new String[]{"", "Dirección: ", "Altura: ", "Tipo: ", "Pública: "};
                whereClause = new String[]{"empId = " + empId};
                break;
            case "Lotes":
                Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Lotes", false);
                tabla = "Lotes";
                campos = new String[]{"_id", "lotCodigo", "lotNombre", "lotHectarea", "lotHectareaTotal", "tipocultivo"};
                nombresCampos = new String[]{"Código: ", "Nombre: ", "Hectarea: ", "Hectarea Total: ", "Tipo Cultivo: "};
                whereClause = new String[]{"empId = " + empId};
                break;
            case "Proveedores":
                Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Proveedores", false);
                tabla = "Proveedor";
                campos = new String[]{"_id", "proNombre", "proNit", "proRepresentante", "proCelular", "correo", "estId", "coordenadas"};
                nombresCampos = new String[]{"", "Nit: ", "Representante: ", "Celular: ", "Correo: "};
                whereClause = new String[]{"empId = " + empId};
                break;
        }

        res = Util.queryDinamico(tabla, campos, whereClause, this);
        registros = new ArrayList<>();
        JSONObject json;
        // Only the first six columns of each row are read, so for Proveedores, estId and
        // coordenadas are queried but not copied.
        for (int i = 0; i < res.size(); i++) {
            json = new JSONObject();
            json.put("id", res.get(i)[0]);
            // Columns come back as text, and a missing value arrives as the string "null": a row
            // {"3", "Finca A", "null", ...} yields texto1 "Finca A" and texto2 "".
            json.put("texto1", res.get(i)[1].equals("null") ? "" : res.get(i)[1]);
            json.put("texto2", res.get(i)[2].equals("null") ? "" : res.get(i)[2]);
            json.put("texto3", res.get(i)[3].equals("null") ? "" : res.get(i)[3]);
            json.put("texto4", res.get(i)[4].equals("null") ? "" : res.get(i)[4]);
            json.put("texto5", res.get(i)[5].equals("null") ? "" : res.get(i)[5]);
            registros.add(json);
        }

        // With no rows the empty message replaces both the list and the search box, so the search
        // listener cannot run without an adapter.
        if (registros.isEmpty()) {
            tvNotFound.setVisibility(View.VISIBLE);
            recyclerRegistros.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            // The adapter is created only here, so listRegistros stays null while the list is
            // empty.
            listRegistros = new ListadoRegistrosAdapterRecycler(this, registros, opcion, tabla, nombresCampos, modulo);
            recyclerRegistros.setAdapter(listRegistros);
            searchView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        Bundle miBundle = new Bundle();
        Intent i = null;
        switch (view.getId()) {
            case R.id.btnAdd:
                switch (opcion) {
                    case "Plantaciones":
                        i = new Intent(this, RegistrarPlantacionActivity.class);
                        break;
                    case "Lotes":
                        i = new Intent(this, RegistrarLotesActivity.class);
                        break;
                    case "Proveedores":
                        i = new Intent(this, RegistrarProveedoresActivity.class);
                        break;
                }
                // The registration screen always opens with soloLectura set to false.
                miBundle.putBoolean("soloLectura", false);
                i.putExtras(miBundle);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an instance of the target already in
                // the task, closing the activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // registro is not saved, so after recreation getBoolean returns false and the success
        // alert is not shown again.
        outState.putString("opcion", opcion);
        outState.putString("modulo", modulo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_registros);

        idTrabajador = Util.recuperarDatosUsuario(this);
        empId = idTrabajador[1];
        Bundle bundle = getIntent().getExtras();
        boolean registro;
        // Obtenemos la opción seleccionada en la pantalla anterior a través de un Intent
        if (savedInstanceState != null) {
            opcion = savedInstanceState.getString("opcion");
            modulo = savedInstanceState.getString("modulo");
            registro = savedInstanceState.getBoolean("registro");
        } else {
            // Without extras opcion becomes "", which no case matches, so no title is set and no
            // table is chosen.
            opcion = bundle != null ? bundle.getString("opcion") : "";
            modulo = bundle != null ? bundle.getString("modulo") : "";
            registro = bundle != null ? bundle.getBoolean("registro") : false;
        }

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerRegistros = (RecyclerView) findViewById(R.id.recyListadoOpc);
        recyclerRegistros.setLayoutManager(layoutManager);
        tvNotFound = (TextView) findViewById(R.id.tvNotFound);

        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A non-empty query filters the full registros list, never the previous result, so
                // deleting characters widens the matches again.
                if (!newText.equals("")) {
                    try {
                        ArrayList<JSONObject> resDinamico = Util.consultaEnRegistros(registros, newText);
                        listRegistros.setFilter(resDinamico);
                        // An empty match shows the not-found message but keeps the search box
                        // visible so the query can be edited.
                        if(resDinamico.isEmpty()) {
                            tvNotFound.setVisibility(View.VISIBLE);
                            recyclerRegistros.setVisibility(View.GONE);
                        } else {
                            tvNotFound.setVisibility(View.GONE);
                            recyclerRegistros.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Clearing the text restores every record loaded by consultarRegistros.
                    listRegistros.setFilter(registros);
                    tvNotFound.setVisibility(View.GONE);
                    recyclerRegistros.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        // Hidden until consultarRegistros finds at least one record.
        searchView.setVisibility(View.GONE);

        res = new ArrayList<>();
        try {
            consultarRegistros();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // registro comes from the launching Intent, so the alert is shown when this screen is
        // opened with registro set to true.
        if (registro == true) {
            Util.alert(VerRegistrosActivity.this, "Exito", "Proceso Realizado");
        }

        btnAdd = (FloatingActionButton) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);

        // Bloquear Botones
        int[] row = Util.validaraPermisosUsuarioModulo(VerRegistrosActivity.this, modulo, idTrabajador[2]);
        // The add button is hidden only when a permission row exists and its second value is not
        // 1; with a null row it stays visible.
        if (row != null && row[1] != 1) btnAdd.setVisibility(View.GONE);
    }
}
