/*
 * Form that creates or edits a row in tt_registro_vehiculos_porteria; it is reached from
 * ListadoVehiculosPorteriaActivity and returns to it. onCreate takes the record and the editable
 * flag from saved state or the intent. It then sets the date and time fields to now, builds two
 * fixed spinners and, in edit mode, loads the record through ponerDatos and retitles the bar.
 * registrar checks the movement type with validar, turns the fields into one insert or update
 * statement, commits it and goes back through salir. ponerDatos and registrar map spinner
 * positions and stored numbers in opposite directions, so the two must change together.
 */
package siam.sigaind.com.siiam.Industrial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.VehiculosPorteria;

public class RegistroVehiculosPorteriaActivity extends AppCompatActivity {

    /**
     * Record being edited, or an empty one in create mode; it supplies idTabla and _id to
     * registrar.
     */
    private VehiculosPorteria vehiculosPorteria;
    /**
     * Set once in onCreate and kept across recreation; it selects insert or update and the bar
     * title.
     */
    private boolean editable = false;
    private EditText tfFecha;
    private EditText tfHora;


    private Spinner spinnerTipo;
    private Spinner spinnerEstado;
    private EditText tfPlaca;
    private EditText tfConductor;
    private EditText tfCedula;
    private EditText tfEmpresa;


    /**
     * startForegroundService needs API 26 or later, and the started service has to call
     * startForeground shortly after it starts.
     */
    private void iniciarServicio(Intent servicio){
        startForegroundService(servicio);
    } // iniciarServicio

    @SuppressLint("SetTextI18n")
    private void ponerDatos(){
        // fecha_registro is stored as the date, one space, then the time (see registrar), so part
        // 0 fills the date field and part 1 the time field. A value with no space throws
        // ArrayIndexOutOfBoundsException on the second split.
        tfFecha.setText("" + vehiculosPorteria.getFecha_registro().split(" ")[0]);
        tfHora.setText("" + vehiculosPorteria.getFecha_registro().split(" ")[1]);
        tfPlaca.setText("" + vehiculosPorteria.getPlaca());
        tfConductor.setText("" + vehiculosPorteria.getConductor());
        tfCedula.setText("" + vehiculosPorteria.getCedula());
        tfEmpresa.setText("" + vehiculosPorteria.getEmpresa());

        String tipo = "Entrada";
        // A stored 1 shows "Despacho" and anything else shows "Entrada", the reverse of the
        // mapping in registrar.
        if(vehiculosPorteria.getTipo_movimiento() == 1){
            tipo = "Despacho";
        }
        spinnerTipo.setSelection(Util.obtenerPosicionItemDefinidos(spinnerTipo, tipo));

        // El estado se guarda como la posición en el spinner (0 = En espera, 1 = Procesado)
        String estado = "En espera";
        if(vehiculosPorteria.getEstado() == 1){
            estado = "Procesado";
        }
        // Any estado other than 1 shows "En espera".
        spinnerEstado.setSelection(Util.obtenerPosicionItemDefinidos(spinnerEstado, estado));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_registro_vehiculos_porteria);

        // ActionBar
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Nuevo Registro", false);

        // Detectar parámetros enviados por otro UI (recuperar informacion)
        Bundle extras = getIntent().getExtras();
        if (savedInstanceState != null) {
            vehiculosPorteria = (VehiculosPorteria) savedInstanceState.getSerializable("vehiculosPorteria");
            editable = savedInstanceState.getBoolean("editable");
        } else {
            vehiculosPorteria = extras != null ? (VehiculosPorteria) extras.getSerializable("vehiculosPorteria") : null;
            editable = false;
            if(extras != null) editable = extras.getBoolean("editable");
        }

        // Componentes de la pantalla
        tfPlaca = (EditText) findViewById(R.id.tfPlaca);
        tfPlaca.setHint("No ingresar espacios ni caracteres especiales");
        tfConductor = (EditText) findViewById(R.id.tfConductor);
        tfCedula = (EditText) findViewById(R.id.tfCedula);
        tfCedula.setHint("Ingresar solo números enteros, sin separador de miles");
        tfEmpresa = (EditText) findViewById(R.id.tfEmpresa);
        tfFecha = (EditText) findViewById(R.id.tfFecha);
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha,this));
        tfFecha.setText(Util.fechaActualSinHora());
        tfHora = (EditText) findViewById(R.id.tfHora);
        tfHora.setOnClickListener(view -> Util.obtenerHora(tfHora,this));
        // Date and time start at the current moment; in edit mode ponerDatos overwrites both.
        tfHora.setText(Util.horaActual());

        // Position 0 is a placeholder that validar rejects, which leaves 1 for Entrada and 2 for
        // Despacho in registrar.
        String[] tipoList = {"--Seleccionar--", "Entrada", "Despacho"};
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(RegistroVehiculosPorteriaActivity.this, android.R.layout.simple_spinner_item, tipoList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipo = (Spinner) findViewById(R.id.spinnerTipo);
        spinnerTipo.setAdapter(arrayAdapter);

        // There is no placeholder here: the selected position is stored directly as estado, so the
        // order of these labels is the stored value.
        String[] estadoList = {"En espera", "Procesado"};
        ArrayAdapter arrayAdapterEstado = new ArrayAdapter<String>(RegistroVehiculosPorteriaActivity.this, android.R.layout.simple_spinner_item, estadoList);
        arrayAdapterEstado.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstado = (Spinner) findViewById(R.id.spinnerEstado);
        spinnerEstado.setAdapter(arrayAdapterEstado);

        if (!editable) {
            vehiculosPorteria = new VehiculosPorteria();
        } else {
            // ponerDatos runs after both adapters are set, so the spinner lookups can find their
            // labels.
            ponerDatos();
            // ActionBar
            Util.actionBar(Objects.requireNonNull(getSupportActionBar()),"Editar Registro", false);
        }

    } // onCreate

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("vehiculosPorteria", vehiculosPorteria);
        outState.putBoolean("editable", editable);
    } // onSaveInstanceState

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super for the back key keeps the default back action from starting here; the
        // form is left through salir.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    } // onKeyDown

    public void registrar(View view) throws JSONException {
        // When validar fails, nothing is saved and the form stays open with its alert.
        if(validar()){
            // Información usuario
            String fechaActual = Util.fechaActual();
            int[] datosUsuario = Util.recuperarDatosUsuario(this);
            int idUsuario = datosUsuario[0];
            int idEmpresa = datosUsuario[1];

            // Lista de operaciones pool
            ArrayList<String> poolUpdate = new ArrayList<>();

            // Capturar información de los campos
            String fecha = tfFecha.getText().toString().trim();
            String hora = tfHora.getText().toString().trim();
            String placa = tfPlaca.getText().toString().trim();
            String conductor = tfConductor.getText().toString().trim();
            String cedula = tfCedula.getText().toString().trim();
            String empresa = tfEmpresa.getText().toString().trim();

            // Entrada = 0, Despacho = 1
            int tipo = 1;
            // Example: "Entrada" at position 1 stores 0, and "Despacho" at position 2 keeps the
            // default 1.
            if(spinnerTipo.getSelectedItemPosition() == 1){
                tipo = 0;
            }

            int estado = spinnerEstado.getSelectedItemPosition();

            // Actualizar el registro maestro
            JSONObject jsonParam = new JSONObject();

            // Registro o actualización
            jsonParam.put("idTabla", vehiculosPorteria.getIdTabla());
            jsonParam.put("tipo_movimiento", tipo);
            // Date and time are joined with one space, the shape ponerDatos splits and the
            // listing's LIKE search on the date text matches.
            jsonParam.put("fecha_registro", fecha + " " + hora);
            jsonParam.put("placa", placa);
            jsonParam.put("conductor", conductor);
            jsonParam.put("cedula", cedula);
            jsonParam.put("estado", estado);
            jsonParam.put("empresa", empresa);
            jsonParam.put("usuUpdate", idUsuario);
            jsonParam.put("fechaUpdate", fechaActual);
            jsonParam.put("empId", idEmpresa);
            jsonParam.put("estId", 1);
            jsonParam.put("sync", 0);
            jsonParam.put("erroSync", "");

            String pool;
            // Only inserts add the creator fields; updates add _id and name it as the key column
            // of the statement.
            if (!editable) {
                jsonParam.put("usuCreate", idUsuario);
                jsonParam.put("fechaCreate", fechaActual);
                pool = Util.CrearCadenaInsert(jsonParam, "tt_registro_vehiculos_porteria", null);
            } else {
                jsonParam.put("_id", vehiculosPorteria.get_id());
                pool = Util.CrearCadenaUpdate(jsonParam, "tt_registro_vehiculos_porteria", "_id", 0);
            }
            // The single statement is committed by BBDD.commitPoolUpdate before the form returns
            // to the listing.
            poolUpdate.add(pool);

            // Commit
            BBDD.commitPoolUpdate(poolUpdate, this);

            // Regresar
            salir(null);
        }
    } // Registrar

    public void salir(View view) {
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing listing in the task,
        // this form included.
        Intent intent = new Intent(this, ListadoVehiculosPorteriaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    } // salir

    public boolean validar(){
        // Only the movement type is checked; other fields may be empty, and the hints set in
        // onCreate are not enforced here.
        if(spinnerTipo.getSelectedItemPosition() == 0){
            Util.alert(this, "Error", "No se ha seleccionado un tipo de movimiento");
            return false;
        }

        return true;
    }

} // RegistroVehiculosPorteriaActivity
