/*
 * Shows the one dynamic form that a route visit points to, but only if the logged user's group
 * holds an active permission for it. onCreate reads the intent extras, sets the action bar title,
 * loads the user data and then runs consultarAsignaciones. That method queries the local database,
 * builds a list of string maps and passes it to a recycler adapter, or hides the list when nothing
 * matches.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.FormDinamicos.Adapters.FormulariosAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Forms of one route visit, opened from a farm card of FincasVisitasIni. Lists the route's active
 * form (extra "idForm") when it is granted to the user's group, the same way FormDinamicosIni
 * lists forms; entering a card opens FormularioDinamico.
 */
public class FormRutasIni extends AppCompatActivity {

    /**
     * User data from Util.recuperarDatosUsuario. Index 2 is bound as the permission group id, so
     * this must be loaded before consultarAsignaciones runs.
     */
    private int[] datosUsuario;
    /**
     * Form id taken from the extras. Bundle.getInt yields 0 when the extra is absent.
     */
    private int idForm = 0;
    private String titulo = "";
    private int idTablaFica = 0;
    private int idRuta = 0;
    private FormulariosAdapterRecycler formulariosRecycler;
    private RecyclerView recyclerFormularios;
    /**
     * Each map holds id, nombre, titulo, descripcion and modulo as strings, which is the shape
     * FormulariosAdapterRecycler receives.
     */
    private List<HashMap<String, String>> formularios = new ArrayList<>();

    public void consultarAsignaciones() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerFormularios = (RecyclerView) findViewById(R.id.recyclerFormularios);
        recyclerFormularios.setLayoutManager(linearLayoutManager);
        // Recreated on each call so repeated calls do not duplicate entries.
        formularios = new ArrayList<HashMap<String, String>>();
        // The query selects only FD columns, so DISTINCT folds several matching permission rows
        // for the same form into one. Both the form (estid = 1) and the group permission (estId =
        // 1) must be active for a row to appear.
        String sql = "";
        sql += "SELECT DISTINCT FD._id as idForm, FD.nombre, FD.titulo, FD.descripcion, FD.modulo ";
        sql += " FROM tm_form_grupo_permisos GP ";
        sql += " JOIN tm_form_dinamico_enc FD ON GP.formId = FD._id ";
        sql += " WHERE FD.estid = 1 ";
        sql += " AND GP.grupoId = ? ";
        sql += " AND (GP.estId =1) ";
        sql += " AND FD._id = ? ";
        sql += " ORDER BY FD.titulo ASC";
        Log.e("SQL formularios ruta", sql);

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        // Parameters bind in placeholder order: the group id first, then idForm. The cursor closes
        // through try-with-resources, and the database is released in finally even when the query
        // throws.
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(datosUsuario[2]), String.valueOf(idForm)})) {
            while (cursor.moveToNext()) {
                HashMap<String, String> formulario = new HashMap<String, String>();
                formulario.put("id", cursor.getString(0));
                formulario.put("nombre", cursor.getString(1));
                formulario.put("titulo", cursor.getString(2));
                formulario.put("descripcion", cursor.getString(3));
                formulario.put("modulo", cursor.getString(4));
                formularios.add(formulario);
            }
        } finally {
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
        Log.e("SQL formularios ruta resultado: ", formularios.size() + "");

        // With no match the list is hidden instead of being given an empty adapter.
        if (formularios.isEmpty()) {
            recyclerFormularios.setVisibility(View.GONE);
        } else {
            formulariosRecycler = new FormulariosAdapterRecycler(this, formularios, 0);
            recyclerFormularios.setAdapter(formulariosRecycler);
            recyclerFormularios.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formularios_ini);
        // Runs before the action bar setup because the title comes from the extras. datosUsuario
        // is read after it but still before the query, which needs the group id.
        recuperarDatos();
        ActionBar actionBar = getSupportActionBar();
        // Throws a NullPointerException at once if the theme provides no action bar, rather than
        // failing later inside Util.actionBar.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, titulo, false);
        datosUsuario = Util.recuperarDatosUsuario(this);
        consultarAsignaciones();
    }

    public void recuperarDatos() {
        Bundle extras = getIntent().getExtras();
        idForm = extras.getInt("idForm");
        titulo = extras.getString("titulo", "");
        idTablaFica = extras.getInt("idTablaFica");
        idRuta = extras.getInt("idRuta");
        Log.d("APP_LOG", "Ruta: " + idRuta + " finca: " + idTablaFica);
    }
}
