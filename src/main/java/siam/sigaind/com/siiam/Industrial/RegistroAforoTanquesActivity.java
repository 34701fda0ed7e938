/*
 * Form that creates or edits a row in tt_aforo_tanques for a tank chosen from a spinner. onCreate
 * takes the record and the editable flag from saved state or from the launching intent, fills the
 * tank spinner and, in edit mode, copies the record into the fields through ponerDatos. Choosing a
 * tank runs consultarTanque, which reads that tank's tipo_calculo and shows either the height and
 * temperature inputs or the balance input, clearing the inputs only in create mode. registrarAforo
 * turns the fields into one insert or update statement, commits it and returns to
 * ListadoAforoTanquesActivity through salir.
 */
package siam.sigaind.com.siiam.Industrial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import siam.sigaind.com.siiam.Industrial.Modelo.AforoTanque;

public class RegistroAforoTanquesActivity extends AppCompatActivity {

    /**
     * Record being edited, or a fresh one in create mode; its idTabla and _id go into the saved
     * JSON.
     */
    private AforoTanque aforoTanque;
    /**
     * Set once in onCreate and kept across recreation; it decides insert versus update and whether
     * consultarTanque clears the inputs.
     */
    private boolean editable = false;
    private LinearLayout layourFormula;
    private EditText tfAltura;
    private EditText tfTemperaturaUno;
    private EditText tfTemperaturaDos;
    private LinearLayout layoutManual;
    private EditText tfSaldo;
    private EditText tfFecha;
    private Spinner spinnerTanque;
    /**
     * Selected tank id as text, set by the spinner listener; it is placed straight into the WHERE
     * clause of consultarTanque and sent as tanque_id.
     */
    private String idTanque = "0";

    private void consultarTanque(){
        // Ejecutar consulta
        String sql = "SELECT TA.idTabla, TA.codigo, TA.nombre, TA.uso, TA.capacidad, TA.sumar_en_saldo, TA.altura, TA.diametro, TA.volumen_cono, TA.constante_cilindro,\n" +
                " TA.formula_peso, TA.tipo_calculo\n" +
                " FROM tm_tanqueaceite TA\n" +
                " WHERE TA.idTabla = " + idTanque;
        // Twelve columns are requested to match the SELECT list, but only index 11, tipo_calculo,
        // is used: 1 shows the formula layout and any other value shows the manual one. With no
        // matching row, the layouts and inputs stay as they were.
        ArrayList<String[]> data = Util.ejecutarSQL(this, sql, 12);
        if(data.size() > 0){
            int tipoCalculo = Integer.parseInt(data.get(0)[11]);
            if(tipoCalculo == 1){
                layourFormula.setVisibility(View.VISIBLE);
                layoutManual.setVisibility(View.GONE);
            }
            else{
                layourFormula.setVisibility(View.GONE);
                layoutManual.setVisibility(View.VISIBLE);
            }

            // Limpiar campos
            if(!editable) {
                // Setting the spinner fires the listener; in edit mode that happens after
                // ponerDatos, so clearing only in create mode keeps the loaded values. In create
                // mode each tank change starts with empty inputs.
                limpiarCampos();
            }
        }
    } // Consultar tanque

    /**
     * The date field is not cleared, so the chosen date survives a tank change.
     */
    private void limpiarCampos(){
        tfAltura.setText("");
        tfTemperaturaUno.setText("");
        tfTemperaturaDos.setText("");
        tfSaldo.setText("");
    }

    @SuppressLint("SetTextI18n")
    private void ponerDatos(){
        // Concatenating with "" turns the stored values into text for the fields.
        tfAltura.setText("" + aforoTanque.getAltura_aceite());
        tfTemperaturaUno.setText("" + aforoTanque.getTemp1());
        tfTemperaturaDos.setText("" + aforoTanque.getTemp2());
        tfSaldo.setText("" + aforoTanque.getSaldo_actual());
        tfFecha.setText("" + aforoTanque.getFecha());

        // Cargar tanque
        for (int i = 0; i < spinnerTanque.getCount(); i++) {
            // Spinner rows are cursor rows whose column 0 holds the tank id. The first row
            // matching the record's tanque_id is selected; with no match the selection is
            // unchanged. The local idTanque hides the field, which only the listener updates.
            Cursor cursor = (Cursor) spinnerTanque.getItemAtPosition(i);
            int idTanque = Integer.parseInt(cursor.getString(0));
            if (idTanque == aforoTanque.getTanque_id()) {
                spinnerTanque.setSelection(i);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_registro_aforo_tanque);

        // ActionBar
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Nuevo Registro", false);

        // Detectar parámetros enviados por otro UI (recuperar informacion)
        Bundle extras = getIntent().getExtras();
        // Saved state takes priority over the intent so a recreated screen keeps its mode; without
        // extras the form is in create mode with no record.
        if (savedInstanceState != null) {
            aforoTanque = (AforoTanque) savedInstanceState.getSerializable("aforoTanque");
            editable = savedInstanceState.getBoolean("editable");
        } else {
            aforoTanque = extras != null ? (AforoTanque) extras.getSerializable("aforoTanque") : null;
            editable = false;
            if(extras != null) editable = extras.getBoolean("editable");
        }

        // Componentes de la pantalla
        layourFormula = (LinearLayout) findViewById(R.id.layoutFormula);
        tfAltura = (EditText) findViewById(R.id.tfAltura);
        tfTemperaturaUno = (EditText) findViewById(R.id.tfTemperatura1);
        tfTemperaturaDos = (EditText) findViewById(R.id.tfTemperatura2);
        layoutManual = (LinearLayout) findViewById(R.id.layourManual);
        tfSaldo = (EditText) findViewById(R.id.tfSaldoActual);
        tfFecha = (EditText) findViewById(R.id.tfFecha);
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha,RegistroAforoTanquesActivity.this));
        // Today's date is the default; ponerDatos overwrites it in edit mode.
        tfFecha.setText(Util.fechaActualSinHora());

        //region Sección del spinner de los tanques
        spinnerTanque = (Spinner) findViewById(R.id.spinner_tanque);
        // The spinner is filled before ponerDatos runs, so its matching loop has rows to search.
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerTanque, "tm_tanqueaceite", "idTabla", "nombre", this, "idTabla > 0 AND estId <> 0" ,null, "--- Seleccionar ---");
        spinnerTanque.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                idTanque = cursor.getString(0);
                consultarTanque();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the last idTanque, initially "0", is queried again.
                consultarTanque();
            }
        });
        //endregion

        if (!editable) {
            // Create mode replaces any passed record with an empty one, so the insert gets a fresh
            // object's idTabla.
            aforoTanque = new AforoTanque();
        } else {
            ponerDatos();
        }

    } // onCreate

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("aforoTanque", aforoTanque);
        outState.putBoolean("editable", editable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super for the back key means the key is not tracked, so the default back action
        // is not started from here; the form is left through salir.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The inputs are saved as typed, empty ones as empty strings. Every save, insert or update,
     * writes estid 1, sync 0 and an empty erroSync.
     */
    public void registrarAforo(View view) throws JSONException {
        String fecha = tfFecha.getText().toString().trim();
        String fechaActual = Util.fechaActual();
        int idUsuario = Util.recuperarDatosUsuario(this)[0];

        // Campos
        String altura = tfAltura.getText().toString().trim();
        String temp1 = tfTemperaturaUno.getText().toString().trim();
        String temp2 = tfTemperaturaDos.getText().toString().trim();
        String saldo = tfSaldo.getText().toString().trim();

        // Lista de operaciones pool
        ArrayList<String> poolUpdate = new ArrayList<>();

        JSONObject jsonParam = new JSONObject();
        jsonParam.put("idTabla", aforoTanque.getIdTabla());
        jsonParam.put("tanque_id", idTanque);
        jsonParam.put("estid", 1);

        // Registro o actualización
        jsonParam.put("usu_update", idUsuario);
        jsonParam.put("fecha", fecha);
        jsonParam.put("temp1", temp1);
        jsonParam.put("temp2", temp2);
        jsonParam.put("altura_aceite", altura);
        jsonParam.put("fecha_update", fechaActual);
        jsonParam.put("saldo_actual", saldo);
        jsonParam.put("sync", 0);
        jsonParam.put("erroSync", "");

        String pool;
        // Only an insert gets usu_create and fecha_create; an update adds _id and passes "_id" as
        // the key column so the statement targets that row.
        if (!editable) {
            jsonParam.put("usu_create", idUsuario);
            jsonParam.put("fecha_create", fechaActual);
            pool = Util.CrearCadenaInsert(jsonParam, "tt_aforo_tanques", null);
        } else {
            jsonParam.put("_id", aforoTanque.get_id());
            pool = Util.CrearCadenaUpdate(jsonParam, "tt_aforo_tanques", "_id", 0);
        }
        // The statement goes into a list that BBDD.commitPoolUpdate commits before the form is
        // left.
        poolUpdate.add(pool);

        // Commit
        BBDD.commitPoolUpdate(poolUpdate, this);

        // Regresar
        salir(null);
    } // registrarAforo

    public void salir(View view) {
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing listing in the task,
        // this form included, instead of stacking a new listing on top.
        Intent intent = new Intent(this, ListadoAforoTanquesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    } // salir

} // RegistroAforoTanquesActivity
