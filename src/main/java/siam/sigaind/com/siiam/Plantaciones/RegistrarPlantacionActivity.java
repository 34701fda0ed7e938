/*
 * Lets the user create, resume, edit or view a plantation record stored in the local Plantacion
 * table. onCreate loads one of two things into the form through ponerDatos: the JSON passed in for
 * editing, or the latest unfinished row, in which case it also reopens the map dialog. Pressing
 * the map button first saves the form as a draft row with finalizo 0 through guardarTemporal. It
 * then looks the row up again, so later saves update that row instead of inserting a new one. The
 * register button writes the same fields with finalizo 1 and moves to the records list, with
 * idRegistro and plantacion shared by all these steps.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class RegistrarPlantacionActivity extends AppCompatActivity implements View.OnClickListener {
    private FloatingActionButton btnCoordenadas;
    private EditText tfNombre, tfDireccion, tfCoordenadas;
    private Spinner spinnerTipo, spinnerPublica;
    private Button btnRegistrar;
    /**
     * editar chooses update over insert on every save. soloLectura hides the register button and
     * stops the map button from saving a draft.
     */
    private boolean editar, soloLectura;
    /**
     * When editing a known id, both save methods reuse this object, so keys the form does not set
     * stay in the object handed to the update builder.
     */
    private JSONObject plantacion = null;
    private String responseJSON;
    /**
     * The _id of the row being worked on. 0 means no row is known yet, which makes a save of a new
     * record an insert.
     */
    private int idRegistro = 0;
    /**
     * Index 0 is written as usuId and index 1 as empId.
     */
    private int[] idTrabajador;
    /**
     * True until the map button is first pressed: it is passed to MapaDialog on that first opening
     * only. The dialog opened for a resumed draft in onCreate always gets false.
     */
    private boolean finalizo = true;

    /**
     * Returns the unfinished plantation as JSON, with every column read as a string, or null if
     * there is none or the database did not open. If several rows are unfinished, each pass
     * replaces res, so the last row the cursor returns wins.
     */
    public JSONObject consultarPlantacionSinTerminar() throws JSONException {
        // The manager is initialised for this context before getInstance, and closeDatabase runs
        // through it even when db was null.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        JSONObject res = null;
        if (db != null) {
            db.beginTransaction();
            Cursor c = db.rawQuery("SELECT * FROM Plantacion WHERE finalizo = 0;", null);
            int numero_columnas, i;
            if (c.moveToFirst()) {
                do {
                    res = new JSONObject();
                    numero_columnas = c.getColumnCount();
                    // Column names become the JSON keys that ponerDatos and the save methods use.
                    // Values are strings, which is why callers turn _id into text and parse it.
                    for (i = 0; i < numero_columnas; i++)
                        res.put(c.getColumnName(i), c.getString(i));
                } while (c.moveToNext());
            }
            c.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return res;
    }

    /**
     * Saves the form as a draft before the map dialog opens, so the dialog gets a row id. Unlike
     * registrarPlantacion, it does not validate the name.
     */
    public void guardarTemporal() throws JSONException {
        // Assign
        String fechaBuscar = Util.fechaActual();
        String nombre = tfNombre.getText().toString().trim();
        String direccion = tfDireccion.getText().toString().trim();
        String coordenadas = tfCoordenadas.getText().toString().trim();
        String empId = "" + idTrabajador[1];
        String usuId = "" + idTrabajador[0];
        // Spinner labels become stored codes: Cultivo gives "0", Extractora "1", Sede
        // Administrativa "2", and any other label, such as Servicios/Consultoría, gives "3".
        String tipo = spinnerTipo.getSelectedItem().toString();
        if (tipo.equals("Cultivo")) {
            tipo = "0";
        } else if (tipo.equals("Extractora")) {
            tipo = "1";
        } else if (tipo.equals("Sede Administrativa")) {
            tipo = "2";
        } else {
            tipo = "3";
        }
        String publica = spinnerPublica.getSelectedItem().toString();
        // Only the exact label "Si" stores "1". Everything else stores "0".
        if (publica.equals("Si")) {
            publica = "1";
        } else {
            publica = "0";
        }
        // A fresh object is built for a new record, or when editing without an id. Otherwise the
        // loaded or earlier object is reused and its fields are overwritten.
        if (!editar || idRegistro == 0) {
            plantacion = new JSONObject();
            plantacion.put("idTabla", 0);
            Log.e("Nuevo regis 2", "OK");
        }
        plantacion.put("nombre", nombre);
        plantacion.put("dir", direccion);
        // lat, lon and h are always stored as 0 and the photo name as empty. The shape entered on
        // the map is kept only in the coordenadas text.
        plantacion.put("lat", 0);
        plantacion.put("lon", 0);
        plantacion.put("coordenadas", coordenadas);
        plantacion.put("h", 0);
        plantacion.put("nmFotoAerea", "");

        plantacion.put("fechaUpdate", fechaBuscar);
        plantacion.put("empId", empId);
        plantacion.put("usuId", usuId);
        plantacion.put("tipo", tipo);
        plantacion.put("publica", publica);
        plantacion.put("sync", 0);
        plantacion.put("erroSync", "");
        //Guardar como temporal
        if (!editar) {
            plantacion.put("finalizo", 0);
        }
        String sql;
        // Editing, or a known id, updates the row by _id. Only a new record with idRegistro 0 is
        // inserted.
        if (editar) {
            plantacion.put("_id", idRegistro);
            sql = Util.CrearCadenaUpdate(plantacion, "Plantacion", "_id", 0);
            Log.e("Actualiza", "OK");
        } else if (idRegistro != 0) {
            plantacion.put("_id", idRegistro);
            sql = Util.CrearCadenaUpdate(plantacion, "Plantacion", "_id", 0);
            Log.e("Actualiza", "OK");
        } else {
            Log.e("Crea", "OK");
            sql = Util.CrearCadenaInsert(plantacion, "Plantacion", null);
        }

        ArrayList<String> array = new ArrayList<>();
        array.add(sql);
        BBDD.commitPoolUpdate(array, this);
        // After the write, the row is looked up by these six stored values and the result replaces
        // idRegistro. If that returns the inserted row's id, a second map press takes the update
        // branch instead of inserting again.
        String[] camposRegistro = {"nombre", "dir", "fechaUpdate", "empId", "tipo", "publica"};
        String[] valores = {nombre, direccion, fechaBuscar, empId, tipo, publica};

        int id = Util.findIdRegistro("Plantacion", camposRegistro, valores, this);
        idRegistro = id;
        Log.e("idRegistro", "" + idRegistro);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMapa:
                try {
                    if (!soloLectura) {
                        guardarTemporal();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new MapaDialog(RegistrarPlantacionActivity.this, tfCoordenadas,
                        "poligono", tfCoordenadas.getText().toString().trim(),
                        "Plantacion", finalizo, idRegistro, soloLectura);
                // From here on the flag stays false for the rest of this activity's life.
                finalizo = false;
                break;
            case R.id.btnRegistrar:
                try {
                    registrarPlantacion();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrar_plantacion);
        Bundle extras = getIntent().getExtras();
        if (savedInstanceState == null) {
            editar = (extras != null) ? extras.getBoolean("editar") : false;
            // Defaults to "" without extras. It is parsed only when editar is true.
            responseJSON = (extras != null) ? extras.getString("response") : "";
            soloLectura = (extras != null) ? extras.getBoolean("soloLectura") : false;
        } else {
            editar = savedInstanceState.getBoolean("editar");
            responseJSON = savedInstanceState.getString("response");
            soloLectura = savedInstanceState.getBoolean("soloLectura");
        }
        // Recuperar datos usuario
        idTrabajador = Util.recuperarDatosUsuario(this);
        // Referenciar componentes
        tfNombre = findViewById(R.id.tfNombre);
        tfDireccion = findViewById(R.id.tfDireccion);
        spinnerTipo = findViewById(R.id.spinnerTipo);
        spinnerPublica = findViewById(R.id.spinnerPublica);
        tfCoordenadas = findViewById(R.id.tfCoordenadas);
        btnCoordenadas = findViewById(R.id.btnMapa);
        btnRegistrar = findViewById(R.id.btnRegistrar);
        // Configurar opciones Combos
        String[] tiposPlantacion = {"Cultivo", "Extractora", "Sede Administrativa", "Servicios/Consultoría"};
        ArrayAdapter<String> arrayTipos = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tiposPlantacion);
        arrayTipos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipo.setAdapter(arrayTipos);

        String[] tableroPublica = {"Si", "No"};
        ArrayAdapter<String> arrayPublica = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tableroPublica);
        arrayPublica.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPublica.setAdapter(arrayPublica);

        // Asignar escuchadores
        btnCoordenadas.setOnClickListener(this);
        btnRegistrar.setOnClickListener(this);
        // Edit mode loads the row passed by the caller. _id may be a number or a string, so it is
        // made into text before parsing.
        if (editar) {
            try {
                plantacion = new JSONObject(responseJSON);
                idRegistro = Integer.parseInt("" + plantacion.get("_id"));
                ponerDatos();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise an unfinished draft, if one exists, is resumed: its fields are shown and
            // the map dialog reopens with its id, so the next save updates that row.
            try {
                plantacion = consultarPlantacionSinTerminar();
                if (plantacion != null) {
                    idRegistro = Integer.parseInt("" + plantacion.get("_id"));
                    Log.e("idRegistro", "" + idRegistro);
                    ponerDatos();
                    new MapaDialog(RegistrarPlantacionActivity.this, tfCoordenadas,
                            "poligono", tfCoordenadas.getText().toString().trim(),
                            "Plantacion", false, idRegistro, soloLectura);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Only the register button is hidden. The map button still opens the dialog, just without
        // saving.
        if (soloLectura) {
            btnRegistrar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("editar", editar);
        outState.putString("response", responseJSON);
        outState.putBoolean("soloLectura", soloLectura);
    }

    /**
     * Fills the form from plantacion. A JSON null prints as "null" and becomes empty text or code
     * -1, and a key missing from the object throws JSONException.
     */
    public void ponerDatos() throws JSONException {
        String nombre = "" + plantacion.get("nombre");
        nombre = (nombre.equals("null")) ? "" : nombre;
        String direccion = "" + plantacion.get("dir");
        direccion = (direccion.equals("null")) ? "" : direccion;
        String coordenadas = "" + plantacion.get("coordenadas");
        coordenadas = (coordenadas.equals("null")) ? "" : coordenadas;
        String codTipo = "" + plantacion.get("tipo");
        codTipo = (codTipo.equals("null")) ? "-1" : codTipo;
        // Example: tipo "2" gives 2 and the label Sede Administrativa. Null gives -1 and an empty
        // label, as does any code outside 0 to 3.
        int tipo = (codTipo.equals("-1")) ? -1 : Integer.parseInt(codTipo);
        String datoTipo = (tipo == 0) ? "Cultivo" : ((tipo == 1) ? "Extractora" : ((tipo == 2) ? "Sede Administrativa" : ((tipo == 3) ? "Servicios/Consultoría" : "")));

        String codPublica = "" + plantacion.get("publica");
        codPublica = (codPublica.equals("null")) ? "-1" : codPublica;

        int publica = (codPublica.equals("-1")) ? -1 : Integer.parseInt(codPublica);
        // 1 maps to Si and 0 to No. Anything else gives an empty label.
        String datoPublica = (publica == 0) ? "No" : ((publica == 1) ? "Si" : "");


        //Sacar datos
        tfNombre.setText(nombre);
        tfDireccion.setText(direccion);
        tfCoordenadas.setText(coordenadas);
        // The label, not the code, is what the Util helper uses to pick the spinner position.
        spinnerTipo.setSelection(Util.obtenerPosicionItemDefinidos(spinnerTipo, datoTipo));
        spinnerPublica.setSelection(Util.obtenerPosicionItemDefinidos(spinnerPublica, datoPublica));

    }

    /**
     * Final save. Fields are read and converted even when validation fails, but nothing is written
     * and no screen opens unless the name passes Util.validateBlank.
     */
    public void registrarPlantacion() throws JSONException {
        // Validar campos vacios
        boolean valido = Util.validateBlank(tfNombre, this);
        // Assign
        String fechaBuscar = Util.fechaActual();
        String nombre = tfNombre.getText().toString().trim();
        String direccion = tfDireccion.getText().toString().trim();
        String coordenadas = tfCoordenadas.getText().toString().trim();
        String empId = "" + idTrabajador[1];
        String usuId = "" + idTrabajador[0];
        String tipo = spinnerTipo.getSelectedItem().toString();
        if (tipo.equals("Cultivo")) {
            tipo = "0";
        } else if (tipo.equals("Extractora")) {
            tipo = "1";
        } else if (tipo.equals("Sede Administrativa")) {
            tipo = "2";
        } else {
            tipo = "3";
        }
        String publica = spinnerPublica.getSelectedItem().toString();
        if (publica.equals("Si")) {
            publica = "1";
        } else {
            publica = "0";
        }
        if (valido) {
            if (!editar || idRegistro == 0) {
                plantacion = new JSONObject();
                plantacion.put("idTabla", 0);
                Log.e("Nuevo regis", "OK");
            }
            plantacion.put("nombre", nombre);
            plantacion.put("dir", direccion);
            plantacion.put("lat", 0);
            plantacion.put("lon", 0);
            plantacion.put("coordenadas", coordenadas);
            plantacion.put("h", 0);
            plantacion.put("nmFotoAerea", "");
            plantacion.put("fechaUpdate", fechaBuscar);
            plantacion.put("empId", empId);
            plantacion.put("usuId", usuId);
            plantacion.put("tipo", tipo);
            plantacion.put("publica", publica);
            plantacion.put("sync", 0);
            plantacion.put("erroSync", "");
            // Marcar como finalizado
            plantacion.put("finalizo", 1);
            String sql;
            // Same branch rule as guardarTemporal, so a draft already saved from the map button is
            // updated here rather than inserted a second time.
            if (editar) {
                Log.e("Crear NUEVO", "OK");
                plantacion.put("_id", idRegistro);
                sql = Util.CrearCadenaUpdate(plantacion, "Plantacion", "_id", 0);
            } else if (idRegistro != 0) {
                Log.e("Crear NUEVO", "OK");
                plantacion.put("_id", idRegistro);
                sql = Util.CrearCadenaUpdate(plantacion, "Plantacion", "_id", 0);
            } else {
                Log.e("ACTUALIZA", "OK");
                sql = Util.CrearCadenaInsert(plantacion, "Plantacion", null);
            }
            ArrayList<String> array = new ArrayList<>();
            array.add(sql);
            BBDD.commitPoolUpdate(array, this);
            // Mover a pantalla lista registros
            Intent i = new Intent(this, VerRegistrosActivity.class);
            Bundle b = new Bundle();
            b.putString("opcion", "Plantaciones");
            b.putBoolean("registro", true);
            b.putString("modulo", "147");
            i.putExtras(b);
            // If the list screen is already in the task, the activities above it, this one
            // included, are closed.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);


        }
    }
}
