/*
 * Form screen that creates, edits or shows read-only one row of the local Proveedor table for the
 * logged-in worker. onCreate reads the editar, response and soloLectura flags from saved state or
 * intent extras. In edit mode it fills the form from the passed JSON. Otherwise it searches for
 * this worker's row with finalizo = 0 and, if found, fills the form and reopens MapaDialog.
 * Opening the map saves the form through guardarTemporal, which stores the row's _id in idRegistro
 * so later saves become updates of that same row. registrarProveedor validates the fields, writes
 * the row with finalizo = 1 and returns to VerRegistrosActivity.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

public class RegistrarProveedoresActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept so the spinner listeners, which are anonymous classes, can pass the activity as a
     * Context.
     */
    private Context context = this;

    private EditText tfNombre;
    private EditText tfNIT;
    private EditText tfRepresentante;
    private EditText tfTelefono;
    private EditText tfCorreo;
    private Spinner spinnerEstado;
    private FloatingActionButton btnUbicacion;
    private Button btnRegistrar;
    private EditText tfUbicacion;
    private Spinner spinnerRegion;
    private Spinner spinnerMunicipio;
    /**
     * Hold column 0 (the _id) of the selected region and municipio cursor rows as strings.
     * idMunicipio stays null until the municipio spinner fires a selection.
     */
    private String idRegion;
    private String idMunicipio;

    // Recuperar información cuando el activity se destruye
    private boolean editar = false;
    /**
     * JSON text of the record being edited. It is stored in onSaveInstanceState, so edit mode
     * survives activity recreation.
     */
    private String responseJSON;
    /**
     * Filled by Util.recuperarDatosUsuario; only index 1 is used here, always as the empId value.
     */
    private int[] idTrabajador;
    // Crear Variables para registros sin terminar
    private int idRegistro = 0; // Contendrá el id del registro creado
    /**
     * Passed to MapaDialog on the first map-button press only; onClick sets it to false right
     * after.
     */
    private boolean finalizo = true; // Estado que se asigna a los registros
    /**
     * Record shared by ponerDatos, guardarTemporal and registrarProveedor. When editing, the
     * loaded object is reused, so columns the form does not set keep their loaded values.
     */
    private JSONObject proveedor = null; // Si encuentra registros sin terminar, mostrará los datos
    /**
     * When true, the register button is hidden and opening the map does not save the form first.
     */
    private boolean soloLectura = false;

    // Método para buscar proveedor sin finalizar del trabajador actual
    public JSONObject consultarProveedorSinTerminar() throws JSONException {

        // The worker id is appended directly after "empId =", giving for example "finalizo = 0 AND
        // empId =15".
        String where = "finalizo = " + 0 + " AND empId =";
        String valor = "" + idTrabajador[1];
        JSONObject proveedor = null;
        // The manager is initialized with a new helper on every call. closeDatabase below runs
        // even when openDatabase returned null.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        if (database != null) {
            database.beginTransaction();
            Cursor cursor = database.rawQuery("SELECT * FROM Proveedor WHERE " + where + valor + ";", null);
                // Each matching row replaces the previous object, so with several unfinished rows
                // the last one returned wins. With no rows, null is returned.
                if (cursor.moveToFirst()) {
                    do {
                        proveedor = new JSONObject();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            // Every column is read with getString, so numeric columns such as _id
                            // and municipio arrive as strings.
                            proveedor.put(cursor.getColumnName(i), cursor.getString(i));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                database.setTransactionSuccessful();
                database.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return proveedor;
    }

    /**
     * Saves the current form without any validation, so a partly filled record exists before the
     * map dialog opens.
     */
    public void guardarTemporal() throws JSONException {
        // obtenemos los textos
        String tempProNombre = tfNombre.getText().toString().trim();
        String tempNit = tfNIT.getText().toString().trim();
        String tempRepresentante = tfRepresentante.getText().toString().trim();
        String tempTelefono = tfTelefono.getText().toString().trim();
        String tempCorreo = tfCorreo.getText().toString().trim();
        String tempEmpId = "" + idTrabajador[1];
        // Maps the spinner text to estId: "Activo" gives 1, and anything else gives 0.
        String tempEstId = (spinnerEstado.getSelectedItem().toString().equals("Activo")) ? "1" : "0";
        String tempUbicacion = tfUbicacion.getText().toString().trim();

        // Starts a fresh object with idTabla 0 for a new record. When editing a known row, it
        // reuses the loaded object instead.
        if(!editar || idRegistro == 0) {
            proveedor = new JSONObject();
            proveedor.put("idTabla", 0);
            Log.e("Nuevo regis 2", "OK");
        }

        proveedor.put("proNombre", tempProNombre);
        proveedor.put("proNit", tempNit);
        proveedor.put("proRepresentante", tempRepresentante);
        proveedor.put("proCelular", tempTelefono);
        proveedor.put("correo", tempCorreo);
        proveedor.put("empId", tempEmpId);
        proveedor.put("estId", tempEstId);
        proveedor.put("coordenadas", tempUbicacion);
        proveedor.put("municipio", idMunicipio);
        // Every save resets sync to 0 and erroSync to an empty string.
        proveedor.put("sync", 0);
        proveedor.put("erroSync", "");

        // finalizo is set only outside edit mode. An edited record keeps whatever finalizo value
        // it was loaded with.
        if(!editar) {
            proveedor.put("finalizo", 1);
        }

        String sentencia = null;
        // Example: the first map press on a new record has idRegistro 0, so an INSERT is built.
        // findIdRegistro then returns, say, 7, and the next press issues an UPDATE for _id 7.
        if(editar || idRegistro != 0){
            proveedor.put("_id", idRegistro);
            sentencia = Util.CrearCadenaUpdate(proveedor,"Proveedor","_id", 0);
            Log.e("Actualiza", "OK");
        }else{
            Log.e("Crea","OK");
            sentencia = Util.CrearCadenaInsert(proveedor, "Proveedor", null);
        }

        // Almacenar proveedor sin finalizar
        ArrayList<String> pool = new ArrayList<>();
        pool.add(sentencia);
        BBDD.commitPoolUpdate(pool, this);

        // Obtener ID que se le asignó
        String[] campos = {
                "proNombre", "proNit", "proRepresentante", "proCelular", "correo", "empId"
        };
        String[] datos = {
                tempProNombre, tempNit, tempRepresentante, tempTelefono, tempCorreo, tempEmpId +""
        };
        // Re-reads the row id by matching the six values just written, because the insert
        // statement does not return it.
        idRegistro = Util.findIdRegistro("Proveedor", campos, datos, this);
        Log.e("idRegistro", "" + idRegistro);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id.
        switch (v.getId()){
            case R.id.btnMapaProveedor:
                // A JSONException is only printed, and the map dialog still opens after it.
                try {
                    if(!soloLectura) {
                        guardarTemporal();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The current finalizo value is passed, and then it is cleared, so only the first
                // map open in this activity instance receives true.
                new MapaDialog(RegistrarProveedoresActivity.this, tfUbicacion, "punto", tfUbicacion.getText().toString().trim(), "Proveedor", finalizo, idRegistro, soloLectura);
                finalizo = false;
                break;
            case R.id.btnAceptarProveedor:
                try {
                    registrarProveedor();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrar_proveedores);

        Bundle extras = getIntent().getExtras();

        // Saved state takes priority over intent extras. Without extras, the defaults are editar
        // false, response "" and soloLectura false.
        if(savedInstanceState != null){
            editar = savedInstanceState.getBoolean("editar");
            responseJSON = savedInstanceState.getString("response");
            soloLectura = savedInstanceState.getBoolean("soloLectura");
        }else{
            editar = (extras != null) ? extras.getBoolean("editar") : false; // Verifica si se esta editando
            responseJSON = (extras != null) ? extras.getString("response") : ""; // Si se esta editando, obtiene los datos del proveedor que se va a editar
            soloLectura = (extras != null) ? extras.getBoolean("soloLectura") : false; // Verifica si es solo lectura
        }

        // Obtiene los datos del trabajador que inicio sesión
        idTrabajador = Util.recuperarDatosUsuario(RegistrarProveedoresActivity.this);

        tfNombre = (EditText) findViewById(R.id.tfProNombre);
        tfNIT = (EditText) findViewById(R.id.tfProNIT);
        tfRepresentante = (EditText) findViewById(R.id.tfRepresentanteProveedor);
        tfTelefono = (EditText) findViewById(R.id.tfTelefonoProveedor);
        tfCorreo = (EditText) findViewById(R.id.tfCorreoProveedor);
        spinnerRegion = (Spinner) findViewById(R.id.spinnerRegionProveedor);
        spinnerMunicipio = (Spinner) findViewById(R.id.spinnerMunicipioProveedor);
        tfUbicacion = (EditText) findViewById(R.id.tfUbicacionProveedor);
        spinnerEstado = (Spinner) findViewById(R.id.spinnerEstadoProveedor);
        btnUbicacion = (FloatingActionButton) findViewById(R.id.btnMapaProveedor);
        btnRegistrar = (Button) findViewById(R.id.btnAceptarProveedor);

        // Rellena el spinner de los estados
        String[] estados = {
                "Activo",
                "Inactivo"
        };
        // Estado order is fixed as index 0 "Activo" and index 1 "Inactivo". ponerDatos selects by
        // these texts.
        ArrayAdapter adapterEstado = new ArrayAdapter(RegistrarProveedoresActivity.this, android.R.layout.simple_spinner_item, estados);
        adapterEstado.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstado.setAdapter(adapterEstado);

        // The region list starts with a "-Selección-" entry ahead of the Region rows.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerRegion, "Region", "_id", "nombre", this, null, null, null, "-Selección-");
        spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter items are Cursor rows, and column 0 holds the _id.
                Cursor item = (Cursor) adapterView.getItemAtPosition(i);
                String regionAnterior = idRegion;
                idRegion = item.getString(0);
                Log.e("Id Región", idRegion);

                // Outside edit mode, every region selection reloads the municipios for that
                // region. In edit mode they reload only when a previous region existed and
                // differs. This keeps the list that ponerDatos filled from being wiped by the
                // first selection event.
                if(!editar || (regionAnterior != null && !regionAnterior.equals(idRegion)))
                    Util.rellenarSpinnerInicioVacioConNombre(spinnerMunicipio, "Municipio", "_id", "nombre", context, idRegion, "idReg", null, "-Selección-");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerMunicipio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Cursor item = (Cursor) adapterView.getItemAtPosition(i);
                // Stores the chosen municipio id. A "0" or null value here fails the check in
                // registrarProveedor.
                idMunicipio = item.getString(0);
                Log.e("Id Municipio", idMunicipio);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnUbicacion.setOnClickListener(this);
        btnRegistrar.setOnClickListener(this);

        // In edit mode, idRegistro comes from the passed JSON. The "" + concatenation accepts _id
        // given as either a number or a string.
        if(editar) {
            try {
                proveedor = new JSONObject(responseJSON);
                idRegistro = Integer.parseInt("" + proveedor.get("_id"));
                ponerDatos();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Buscar si hay un registro sin terminar
            try {
                // Outside edit mode, an unfinished row found for this worker is loaded and the map
                // reopens at once, with false as the finalizo argument.
                proveedor = consultarProveedorSinTerminar();

                // Si el proveedor existe, abrir el mapa
                if (proveedor != null) {
                    idRegistro = Integer.parseInt("" + proveedor.get("_id"));
                    Log.e("idRegistro", "" + idRegistro);
                    ponerDatos();
                    new MapaDialog(RegistrarProveedoresActivity.this, tfUbicacion, "punto", tfUbicacion.getText().toString(), "Proveedor", false, idRegistro, soloLectura);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //Si se muestra en modo solo lectura se deben ocultar los botones
        if(soloLectura){
            // Read-only mode hides only the register button. The map button stays visible and
            // opens the dialog with soloLectura set.
            btnRegistrar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these three values are kept. idRegistro is rebuilt in onCreate from responseJSON or
        // from the unfinished-row query.
        outState.putBoolean("editar", editar);
        outState.putString("response", responseJSON);
        outState.putBoolean("soloLectura", soloLectura);
    }

    /**
     * Copies proveedor into the form controls and the region and municipio spinners.
     */
    public void ponerDatos() throws JSONException {
        // Concatenating with "" turns a JSON null into the text "null", which is then replaced by
        // an empty string.
        String nombre = "" + proveedor.get("proNombre");
        nombre = (nombre.equals("null")) ? "" : nombre;

        String nit = "" + proveedor.get("proNit");
        nit = (nit.equals("null")) ? "" : nit;

        String representante = "" + proveedor.get("proRepresentante");
        representante = (representante.equals("null")) ? "" : representante;

        String celular = "" + proveedor.get("proCelular");
        celular = (celular.equals("null")) ? "" : celular;

        String correo = "" + proveedor.get("correo");
        correo = (correo.equals("null")) ? "" : correo;

        String coordenadas = "" + proveedor.get("coordenadas");
        coordenadas = (coordenadas.equals("null")) ? "" : coordenadas;

        // A null estId becomes -1, which selects the text "". 0 maps to "Inactivo" and 1 maps to
        // "Activo".
        String idEstado = "" + proveedor.get("estId");
        idEstado = (idEstado.equals("null")) ? "-1" : idEstado;
        int idEstadoA = -1;
        idEstadoA = (idEstado.equals("-1")) ? -1 : Integer.parseInt(idEstado);
        String estado = (idEstadoA == 0) ? "Inactivo" : (idEstadoA == 1) ? "Activo" : "";

        tfNombre.setText(nombre);
        tfNIT.setText(nit);
        tfRepresentante.setText(representante);
        tfTelefono.setText(celular);
        tfCorreo.setText(correo);
        tfUbicacion.setText(coordenadas);
        spinnerEstado.setSelection(Util.obtenerPosicionItemDefinidos(spinnerEstado, estado));

        // "municipio" must parse as an integer. The value 0 skips both the municipio and region
        // lookups, so the spinners are left as they are.
        int idMunicipio = Integer.parseInt("" + proveedor.get("municipio"));
        int idRegion = 0;
        String nombre_municipio = "";
        ArrayList<String[]> registros;

        if(idMunicipio != 0) {
            String[] camposM = {"nombre", "idReg"};
            String[] datosM = {"_id = " + proveedor.get("municipio")};
            // Reads the municipio's name and idReg. The code takes the first result row directly,
            // so a missing row fails here.
            registros = Util.queryDinamico("Municipio", camposM, datosM, this);
            idRegion = Integer.parseInt(registros.get(0)[1]);
            nombre_municipio = registros.get(0)[0];
        }

        // Example: municipio 12 belonging to region 3 selects the Region whose _id is 3 by its
        // name, loads the municipios with idReg = 3, and then selects "nombre" of municipio 12 by
        // text.
        if(idRegion != 0){
            String[] camposR = {"nombre"};
            String[] datosR = {"_id = " + idRegion};
            registros = Util.queryDinamico("Region", camposR, datosR, this);
            spinnerRegion.setSelection(Util.obtenerPosicionItem(spinnerRegion, registros.get(0)[0]));

            Util.rellenarSpinnerInicioVacioConNombre(spinnerMunicipio, "Municipio", "_id", "nombre", context, "" + idRegion, "idReg", null, "-Selección-");
            spinnerMunicipio.setSelection(Util.obtenerPosicionItem(spinnerMunicipio, nombre_municipio));
        }
    }

    public void registrarProveedor() throws JSONException {
        boolean validoNombre = false;
        boolean validoNit = false;
        boolean validoCorreo = false;
        boolean validoRepresentante = false;
        boolean validoMunicipio = false;

        // The checks are nested, so checking stops at the first blank field and only that field is
        // reported. The municipio check runs only after all four text fields pass.
        validoNombre = Util.validateBlank(tfNombre, context);
        if (validoNombre) {
            validoNit = Util.validateBlank(tfNIT, context);
            if (validoNit) {
                validoRepresentante = Util.validateBlank(tfRepresentante, context);
                if(validoRepresentante) {
                    // Se valida que el correo no esté vacío
                    validoCorreo = Util.validateBlank(tfCorreo, context);
                    if (validoCorreo) {
                        // A null id means no municipio was selected, and "0" is also rejected.
                        validoMunicipio = idMunicipio != null && !idMunicipio.equals("0");
                        if (!validoMunicipio) {
                            Util.alert(this, "Error", "Selecciona un municipio");
                        }
                    }
                }

            }
        }

        // obtenemos los textos
        String tempProNombre = tfNombre.getText().toString().trim();
        String tempNit = tfNIT.getText().toString().trim();
        String tempRepresentante = tfRepresentante.getText().toString().trim();
        String tempTelefono = tfTelefono.getText().toString().trim();
        String tempCorreo = tfCorreo.getText().toString().trim();
        String tempEmpId = "" + idTrabajador[1];
        String tempEstId = (spinnerEstado.getSelectedItem().toString().equals("Activo")) ? "1" : "0";
        String tempUbicacion = tfUbicacion.getText().toString().trim();

        if (validoNombre && validoNit && validoCorreo && validoRepresentante && validoMunicipio) {

            // Same insert-or-reuse rule as guardarTemporal. A row already created through the map
            // is updated rather than inserted again.
            if(!editar || idRegistro == 0) {
                proveedor = new JSONObject();
                proveedor.put("idTabla", 0);
                Log.e("Nuevo regis", "OK");
            }

            proveedor.put("proNombre", tempProNombre);
            proveedor.put("proNit", tempNit);
            proveedor.put("proRepresentante", tempRepresentante);
            proveedor.put("proCelular", tempTelefono);
            proveedor.put("correo", tempCorreo);
            proveedor.put("empId", tempEmpId);
            proveedor.put("estId", tempEstId);
            proveedor.put("coordenadas", tempUbicacion);
            proveedor.put("municipio", idMunicipio);
            proveedor.put("sync", 0);
            proveedor.put("erroSync","");
            // Unlike guardarTemporal, this always marks the record as finished, including in edit
            // mode.
            proveedor.put("finalizo", 1);

            // Guarda o actualiza el proveedor
            String sentencia = null;
            // idRegistro is nonzero either in edit mode or after guardarTemporal found the row,
            // and in both cases this becomes an UPDATE on _id.
            if(editar || idRegistro != 0){
                proveedor.put("_id", idRegistro);
                sentencia = Util.CrearCadenaUpdate(proveedor, "Proveedor", "_id", 0);
                Log.e("Crear NUEVO", "OK");
            }else{
                sentencia = Util.CrearCadenaInsert(proveedor, "Proveedor", null);
            }

            ArrayList<String> pool = new ArrayList<>();
            pool.add(sentencia);
            BBDD.commitPoolUpdate(pool, this);

            // Regresar a ver registros
            Intent i = new Intent(RegistrarProveedoresActivity.this, VerRegistrosActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("opcion", "Proveedores");
            bundle.putBoolean("registro", true);
            bundle.putString("modulo", "146");
            i.putExtras(bundle);
            // Returns to an existing VerRegistrosActivity instance, if one is in the task, by
            // clearing the activities above it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
}
