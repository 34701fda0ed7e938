/*
 * Shows the full list of one process history for an animal, as sent by VerProcesosAnimalActivity.
 * The records arrive as JSON strings together with an op code and a module string. onCreate reads
 * them from the saved state or the intent, parses each record, and sets the header and column
 * title for the op. It then hands everything to the same adapter type used for the previews.
 * onSaveInstanceState stores the raw strings, so a recreated activity rebuilds the same list.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Ganaderia.Adapters.DetallesProcesosAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;

public class VerProcesosAnimalDetalleActivity extends AppCompatActivity {

    private ArrayList<JSONObject> registros;

    private TextView textoEncabezado;
    private TextView textoColumna;
    private RecyclerView recyclerDatos;

    /**
     * Raw strings as received. They are kept beside the parsed list so they can be saved back
     * unchanged.
     */
    private ArrayList<String> registrosRecibidos;
    private String animalJSON;
    private String modulo;
    private int op;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_procesos_animal_detalle);
        Util.actionBar(getSupportActionBar(), "Procesos Detalle", false);
        Bundle extras = getIntent().getExtras();

        // State saved by onSaveInstanceState takes precedence over the intent extras; both use the
        // same four keys.
        if (savedInstanceState != null)
        {
            animalJSON = savedInstanceState.getString("animal");
            registrosRecibidos = savedInstanceState.getStringArrayList("registro");
            op = savedInstanceState.getInt("op");
            modulo = savedInstanceState.getString("modulo");
        }
        else
        {
            animalJSON = (extras != null) ? extras.getString("animal") : "";
            registrosRecibidos = (extras != null) ? extras.getStringArrayList("registro") : null;
            op = (extras != null) ? extras.getInt("op") : 0;
            modulo = (extras != null) ? extras.getString("modulo") : "";
        }

        this.textoEncabezado = findViewById(R.id.texto_encabezado);
        this.textoColumna = findViewById(R.id.texto_columna);
        this.recyclerDatos = findViewById(R.id.recycler_datos);

        registros = new ArrayList<>();
        // si un registro no se puede leer se vuelve a agregar el anterior
        JSONObject registro = null;
        for (int i=0; i<registrosRecibidos.size(); i++){
            try {
                registro = new JSONObject(registrosRecibidos.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            registros.add(registro);
        }

        // Op values follow the sender: 1 milk, 2 weight, 3 category, 4 products. Any other value
        // leaves both titles as the layout defines them.
        switch (op){
            case 1:
                this.textoEncabezado.setText("DATOS PRODUCCION LECHE");
                this.textoColumna.setText("Leche (Lts)");
                break;
            case 2:
                this.textoEncabezado.setText("DATOS PESAJE");
                this.textoColumna.setText("Peso (Kg)");
                break;
            case 3:
                this.textoEncabezado.setText("DATOS CAMBIO CATEGORIA");
                this.textoColumna.setText("Categoria");
                break;
            case 4:
                this.textoEncabezado.setText("DATOS INSUMO");
                this.textoColumna.setText("Producto");
            default:
                break;
        }
        // The adapter gets the parsed records with the same op and module the preview used, so
        // rows are drawn the same way.
        DetallesProcesosAdapterRecycler adapterRecycler = new DetallesProcesosAdapterRecycler(this, registros, op, animalJSON, modulo);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerDatos.setLayoutManager(mLayoutManager);
        recyclerDatos.setAdapter(adapterRecycler);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("animal", animalJSON);
        // The raw strings are saved rather than the parsed objects, since a Bundle can store a
        // string list directly.
        outState.putStringArrayList("registro", registrosRecibidos);
        outState.putInt("op", op);
        outState.putString("modulo", modulo);
    }


}
