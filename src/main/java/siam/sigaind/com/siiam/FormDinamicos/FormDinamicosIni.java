/*
 * Lists the dynamic forms that the signed-in user's group may use, optionally limited to one
 * module. onCreate reads modulo from the intent and loads the user data, then
 * consultarAsignaciones joins active group permissions to active forms. It hands one map per form,
 * sorted by titulo, to the recycler adapter, and hides the list when nothing matches.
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

import siam.sigaind.com.siiam.FormDinamicos.Adapters.FormulariosAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class FormDinamicosIni  extends AppCompatActivity {

    private int[] datosUsuario;
    private int modulo=0;
    private FormulariosAdapterRecycler formulariosRecycler;
    private RecyclerView recyclerFormularios;
    private List<HashMap<String,String>> formularios= new ArrayList<>();

    /**
     * Rebuilds formularios on every call; datosUsuario must already be loaded, because its index 2
     * supplies the group id.
     */
    public void consultarAsignaciones(){

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerFormularios = (RecyclerView)findViewById(R.id.recyclerFormularios);
        recyclerFormularios.setLayoutManager(linearLayoutManager);
        formularios= new ArrayList<HashMap<String,String>>();
        String sql="";
        sql+="SELECT DISTINCT FD._id as idForm, FD.nombre, FD.titulo, FD.descripcion, FD.modulo ";
        sql+=" FROM tm_form_grupo_permisos GP ";
        sql+=" JOIN tm_form_dinamico_enc FD ON GP.formId = FD._id ";
        sql+=" WHERE FD.estid = 1 ";
        sql+=" AND GP.grupoId = "+datosUsuario[2]+" ";
        sql+=" AND (GP.estId =1) ";
        // A modulo of 0, which is the default when no extra is passed, lists forms from every
        // module.
        if(modulo>0)
        {
            sql+=" AND (FD.modulo = "+modulo+") ";
        }
        sql+=" ORDER BY FD.titulo ASC";
        Log.e("SQL formularios",sql);
        ArrayList<String[]> vec= Util.ejecutarSQL(this, sql, 5);
        Log.e("SQL formularios resultado: ",vec.size()+"");
        if(vec.size()>0){
            for (String[] data : vec) {
                HashMap<String,String> formulario= new HashMap<String,String>();
                formulario.put("id",data[0]);
                formulario.put("nombre",data[1]);
                formulario.put("titulo",data[2]);
                formulario.put("descripcion",data[3]);
                formulario.put("modulo",data[4]);
                formularios.add(formulario);
            }
        }
        //validar cuantos registros tiene el formulario para pintar en la lista de formularios
        if(formularios.isEmpty()){
            recyclerFormularios.setVisibility(View.GONE);
        }else{
            formulariosRecycler= new FormulariosAdapterRecycler(this, formularios,modulo);
            recyclerFormularios.setAdapter(formulariosRecycler);
            recyclerFormularios.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formularios_ini);
        // Reads modulo first, because consultarAsignaciones filters by it.
        recuperarDatos();
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Formularios",false);
        datosUsuario= Util.recuperarDatosUsuario(this);
        consultarAsignaciones();
    }
    public void recuperarDatos(){
        Bundle extras = getIntent().getExtras();
        // Gives 0 without extras, and getInt also returns 0 when the key is missing.
        modulo = extras != null ? extras.getInt("modulo") : 0;

    }
}
