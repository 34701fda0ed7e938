/*
 * Records a new process entry for an animal, or edits an existing one. The entry is an input
 * applied, a weighing, a milk production figure or a category change. onCreate reads the animal,
 * the operation, an optional existing record and the module from saved state or intent extras; a
 * non-null record switches the screen to edit mode. dibujar adapts labels and shows the numeric
 * field, the product spinner or the category spinner, and ponerDatos fills an existing record into
 * them. The save button calls guardarRegistro or modificarRegistro, which build SQL strings,
 * commit them together through BBDD.commitPoolUpdate and reopen the detail or process list
 * screens.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class RegistrarProcesoAnimalActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView textFecha, textProceso;
    private EditText tfFechaReporte, tfRegistroReporte, tfDescripcionInsumo;
    private TextInputLayout layoutRegistroReporte;
    private LinearLayout layoutInsumos, layoutCatego;
    /**
     * operacion selects the form and the target table, and animalJSON and registroJSON are the raw
     * extras; a non-null registroJSON means edit mode.
     */
    private String operacion, animalJSON, registroJSON;
    /**
     * animal is parsed only in create mode and registro only in edit mode, so each stays null in
     * the other mode.
     */
    private JSONObject animal, registro;
    private Spinner spinnerInsumoAnimal, spinnerCategoriaAnimal;
    /**
     * Filled by Util.recuperarDatosUsuario: index 0 is used as the worker and as the creating or
     * updating user, index 1 as the company, and index 2 goes to the permission check.
     */
    public int[] idTrabajador;
    /**
     * Set only by the spinner listeners from the selected cursor row, so they stay null until a
     * selection event fires.
     */
    private String idInsumo, idCategoria,nombreCategoria;

    @SuppressLint("SetTextI18n")
    public void dibujar() {
        // An operacion that matches no case leaves the layout as inflated. The listeners are
        // attached here, before ponerDatos sets a selection, so the chosen row's id is captured in
        // both modes.
        switch (operacion) {
            case "reporteInsumo":
                textFecha.setText("Fecha de Aplicación:");
                textProceso.setText("Producto:");
                layoutRegistroReporte.setVisibility(View.GONE);
                layoutInsumos.setVisibility(View.VISIBLE);
                Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Registrar Insumo", false);
                Util.rellenarSpinnerInicioVacioConNombre(spinnerInsumoAnimal, "ProductoQuimico", "_id", "proNombre", this, null, "null", null, "Seleccionar");
                spinnerInsumoAnimal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Column 0 of the selected cursor row is the _id requested in the fill
                        // call above.
                        idInsumo = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                break;
            // Weight and milk reuse the same numeric text field, so only the labels and the title
            // change.
            case "reportePeso":
                textFecha.setText("Fecha de Pesaje:");
                textProceso.setText("Peso (Kg):");
                Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Registrar Peso", false);
                break;
            case "reporteLeche":
                textFecha.setText("Fecha de Producción:");
                textProceso.setText("Leche (Litros):");
                Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Registrar Produccion Leche", false);
                break;
            case "reporteCategoria":
                textFecha.setText("Fecha de Cambio:");
                textProceso.setText("Nueva Categoria:");
                Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Cambio Categoria", false);
                layoutRegistroReporte.setVisibility(View.GONE);
                layoutCatego.setVisibility(View.VISIBLE);

                String cadena;
                try {
                    // In edit mode animal is never parsed, so every category is offered. When
                    // creating, only categories whose weight range contains the animal's weight
                    // are listed; for example, a weight of 250 keeps a row with pesoMinimo 200 and
                    // pesoMaximo 300.
                    if (registroJSON != null)
                        cadena = "SELECT _id, nombre FROM tmg_categorias_animales";
                    else
                        cadena = "SELECT _id, nombre " +
                                "FROM tmg_categorias_animales " +
                                "WHERE pesoMaximo>=" + animal.getDouble("peso") + " " +
                                "AND pesoMinimo<=" + animal.getDouble("peso");

                    Util.rellenarSpinnerPorSql(spinnerCategoriaAnimal, cadena, this);
                    spinnerCategoriaAnimal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            idCategoria = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                            // Column 1 is nombre, following the column order of the SELECT above.
                            nombreCategoria = ((Cursor) parent.getItemAtPosition(position)).getString(1);
                            Log.e("IdCategoria","ALGO "+ idCategoria);
                            Log.e("nombreCategoria","ALGO "+ nombreCategoria);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } catch (JSONException e) {
                    // A missing or non-numeric peso in the animal JSON ends up here, and the
                    // category spinner is left unfilled.
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Builds one insert for the operation's table and, for weighing and category changes, an
     * update of tmg_animales, then commits the list in one call. The local registro flag shadows
     * the JSONObject field and turns false only when a weighing for the same day already exists.
     */
    public void guardarRegistro() throws JSONException {
        // Example: with idTrabajador {7, 3, ...}, trabId, usuCreate and usuUpdate become "7" and
        // empId becomes "3".
        String id_trabajador = idTrabajador[0] + "";
        String id_empresa = idTrabajador[1] + "";
        String datoCreacion = idTrabajador[0] + "";
        String fechaCreacion = Util.fechaActual();
        int estado = 1;
        String descripcionInsumo = tfDescripcionInsumo.getText().toString().trim();
        String registroReporte = tfRegistroReporte.getText().toString().trim();
        String fechaReporte = tfFechaReporte.getText().toString().trim();
        boolean registro = true;
        ArrayList<String> sentencias = new ArrayList<>();
        String tabla = "";
        JSONObject valores = new JSONObject();
        // The animal's idTabla is the link that every process table stores back to tmg_animales.
        valores.put("idAnimal", animal.get("idTabla"));


        switch (operacion) {
            case "reporteInsumo":
                tabla = "ttg_insumos_animal";
                valores.put("idProductos", idInsumo);
                valores.put("descripcion", descripcionInsumo);
                break;
            case "reportePeso":
                tabla = "ttg_peso_historico_ganado";
                valores.put("peso", registroReporte);

                String columnasPeso2[] = {"_id"};
                // The date is compared both bare and with a midnight time part, because stored
                // fechas may have either form; sqlEscapeString quotes each literal.
                String condicionPeso2[] = {"idAnimal = " + animal.getLong("idTabla"), "(fecha = " + DatabaseUtils.sqlEscapeString(fechaReporte + " 00:00:00") + " OR fecha = " + DatabaseUtils.sqlEscapeString(fechaReporte) + ")"};

                if (Util.queryDinamico(tabla, columnasPeso2, condicionPeso2, this).size() != 0) {
                    // A weight already exists for this date: nothing is inserted
                    registro = false;
                } else {
                    String columnasPeso3[] = {"fecha"};
                    // Uses the same two date forms as the check above, but matches only strictly
                    // later dates.
                    String condicionPeso3[] = {"idAnimal = " + animal.getLong("idTabla"), "(fecha > " + DatabaseUtils.sqlEscapeString(fechaReporte + " 00:00:00") + " OR fecha > " + DatabaseUtils.sqlEscapeString(fechaReporte) + ")"};
                    // Only update the animal's current weight when no later weighing exists
                    if (Util.queryDinamico(tabla, columnasPeso3, condicionPeso3, this).size() == 0) {
                        JSONObject valoresAnimal = new JSONObject();
                        valoresAnimal.put("peso", registroReporte);
                        valoresAnimal.put("fechaActual", fechaReporte);
                        valoresAnimal.put("idTabla", animal.get("idTabla"));
                        // sync is reset to 0 and erroSync cleared, as on every row this screen
                        // writes.
                        valoresAnimal.put("sync", 0);
                        valoresAnimal.put("erroSync", "");

                        // The in-memory animal also gets the new weight because it is passed back
                        // to DetallesAnimalActivity below.
                        animal.put("peso", registroReporte);
                        String cadenaPeso = Util.CrearCadenaUpdate(valoresAnimal, "tmg_animales", "idTabla", 0);
                        sentencias.add(cadenaPeso);
                    }
                }
                break;
            case "reporteCategoria":
                tabla = "ttg_cambio_categoria";
                // A category change always inserts a history row and rewrites the animal's current
                // category; unlike weighing, it does no date check.
                valores.put("idCategoriasAnimales", idCategoria);

                JSONObject valoresAnimal = new JSONObject();
                valoresAnimal.put("idCategoriasAnimales", idCategoria);
                valoresAnimal.put("idTabla", animal.get("idTabla"));
                valoresAnimal.put("sync", 0);
                valoresAnimal.put("erroSync", "");

                animal.put("idCategoriasAnimales",idCategoria);
                String cadenaCategoria = Util.CrearCadenaUpdate(valoresAnimal, "tmg_animales", "idTabla", 0);
                sentencias.add(cadenaCategoria);
                break;
            case "reporteLeche":
                tabla = "ttg_produccion_leche";
                valores.put("produccionLeche", registroReporte);
                break;
        }


        valores.put("fecha", fechaReporte);
        // Category change rows are written without a trabId column.
        if(!operacion.equals("reporteCategoria")) {
            valores.put("trabId", id_trabajador);
        }
        // Every row inserted here gets idTabla 0, while the update statements are keyed on _id or
        // on the animal's idTabla.
        valores.put("idTabla", 0);
        valores.put("idPlantacion", animal.get("idPlantacion"));
        valores.put("estId", estado);
        valores.put("empId", id_empresa);
        valores.put("fechaCreate", fechaCreacion);
        valores.put("fechaUpdate", fechaCreacion);
        valores.put("usuCreate", datoCreacion);
        valores.put("usuUpdate", datoCreacion);
        valores.put("sync", 0);
        valores.put("erroSync", "");

        // For a duplicate weighing, no animal update was added either, so the list stays empty and
        // the commit below writes nothing.
        if (registro) {
            String cadena = Util.CrearCadenaInsert(valores, tabla, null);
            sentencias.add(cadena);
        }


        // Only the date is validated. When it is empty, the statements built above are dropped and
        // an alert is shown instead.
        if (!fechaReporte.equals("")) {
            BBDD.commitPoolUpdate(sentencias, this);
            Intent intent = new Intent(this, DetallesAnimalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("animal", animal.toString());
            // crea tells the detail screen whether a row was actually inserted.
            bundle.putBoolean("crea", registro);
            intent.putExtras(bundle);
            // CLEAR_TOP brings an existing detail screen in the task back to the front and
            // finishes the activities above it, this one included.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Util.alert(this, "Eror", "Faltan campos por llenar");
        }


    }

    /**
     * Updates the stored record, keyed by the local _id taken from registro's id, with the edited
     * fields. Unlike guardarRegistro, it does not change tmg_animales and does not look for other
     * weighings on the same date.
     */
    public void modificarRegistro() throws JSONException {
        String id_trabajador = idTrabajador[0] + "";
        String id_empresa = idTrabajador[1] + "";
        String datoModificacion = idTrabajador[0] + "";
        String fechaModificacion = Util.fechaActual();
        String descripcionInsumo = tfDescripcionInsumo.getText().toString().trim();
        String registroReporte = tfRegistroReporte.getText().toString().trim();
        String fechaReporte = tfFechaReporte.getText().toString().trim();
        String tabla = "";

        ArrayList<String> sentencias = new ArrayList<>();
        JSONObject valores = new JSONObject();

        switch (operacion) {
            case "reporteInsumo":
                tabla = "ttg_insumos_animal";
                valores.put("idProductos", idInsumo);
                valores.put("fecha", fechaReporte);
                valores.put("descripcion", descripcionInsumo);
                valores.put("_id", registro.get("id"));
                break;
            case "reportePeso":
                tabla = "ttg_peso_historico_ganado";
                valores.put("peso", registroReporte);
                valores.put("fecha", fechaReporte);
                valores.put("_id", registro.get("id"));
                break;
            case "reporteCategoria":
                tabla = "ttg_cambio_categoria";
                valores.put("idCategoriasAnimales", idCategoria);
                valores.put("fecha", fechaReporte);
                valores.put("_id", registro.get("id"));
                break;
            case "reporteLeche":
                tabla = "ttg_produccion_leche";
                valores.put("produccionLeche", registroReporte);
                valores.put("fecha", fechaReporte);
                valores.put("_id", registro.get("id"));
                break;
        }
        // Creation fields are left as stored; only the update audit fields and the sync flags
        // change.
        valores.put("fechaUpdate", fechaModificacion);
        valores.put("usuUpdate", datoModificacion);
        valores.put("sync", 0);
        valores.put("erroSync", "");

        String cadena = Util.CrearCadenaUpdate(valores, tabla, "_id", 0);
        sentencias.add(cadena);

        if (!fechaReporte.equals("")) {
            BBDD.commitPoolUpdate(sentencias, this);
            // When registro has a bandera key, the process list for the record's operation is
            // reopened; otherwise VerProcesosAnimalActivity receives animalJSON back.
            if (registro.has("bandera")) {
                Intent intent = new Intent(this, ListadoProcesosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("operacion", registro.get("operacion") + "");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, VerProcesosAnimalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("animal", animalJSON);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            Util.alert(this, "Eror", "Faltan campos por llenar");
        }

    }

    @Override
    public void onClick(View view) {
        // A non-null registroJSON selects editing over creating. JSON errors are only printed, and
        // the user stays on this screen.
        switch (view.getId()) {
            case R.id.registrar_registro_peso:
                try {
                    if (registroJSON != null)
                        modificarRegistro();
                    else
                        guardarRegistro();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tf_fecha_reporte_peso:
                // Tapping the date field hands it to Util.obtenerFecha, which fills it in.
                Util.obtenerFecha(tfFechaReporte, this);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrar_peso_animal);
        // The user data must be loaded here, before the permission check below reads index 2.
        idTrabajador = Util.recuperarDatosUsuario(this);

        Bundle extras = getIntent().getExtras();
        String modulo;
        // Saved state takes priority over the extras, so a recreated activity keeps its mode.
        // Without extras, every value becomes an empty string.
        if (savedInstanceState != null) {
            animalJSON = savedInstanceState.getString("animal");
            operacion = savedInstanceState.getString("operacion");
            registroJSON = savedInstanceState.getString("registro");
            modulo = savedInstanceState.getString("modulo");
        } else {
            animalJSON = extras == null ? "" : extras.getString("animal");
            operacion = extras == null ? "" : extras.getString("operacion");
            registroJSON = extras == null ? "" : extras.getString("registro");
            modulo = extras == null ? "" : extras.getString("modulo");
        }

        TextView textoAnimal = findViewById(R.id.texto_animal_registrar_peso);
        textFecha = findViewById(R.id.texto_fecha_peso);
        textProceso = findViewById(R.id.texto_reporte_peso);
        tfFechaReporte = findViewById(R.id.tf_fecha_reporte_peso);
        tfFechaReporte.setOnClickListener(this);
        layoutRegistroReporte = findViewById(R.id.layout_registro_reporte);
        tfRegistroReporte = findViewById(R.id.tf_registro_reporte);
        layoutInsumos = findViewById(R.id.layout_nombre_insumo);
        spinnerInsumoAnimal = findViewById(R.id.nombre_insumo_animal);
        tfDescripcionInsumo = findViewById(R.id.tf_incisumo_reporte);
        layoutCatego = findViewById(R.id.layout_categoria);
        spinnerCategoriaAnimal = findViewById(R.id.categoria_animal);

        Button botonGuardar = findViewById(R.id.registrar_registro_peso);
        botonGuardar.setOnClickListener(this);

        // acciones may be null, and in that case the save button stays visible in both modes.
        int[] acciones = Util.validaraPermisosUsuarioModulo(this, modulo, idTrabajador[2]);

        if (registroJSON == null) {
            try {
                animal = new JSONObject(animalJSON);
                textoAnimal.setText(animal.get("nombre") + "\nMarca: " + animal.get("marca"));
                // dibujar runs only after animal is parsed, because the category query reads the
                // animal's weight.
                dibujar();
                // In create mode the button is hidden unless acciones[1] is 1.
                if (acciones != null)
                    if (acciones[1] != 1)
                        botonGuardar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (registroJSON != null) {
            try {
                registro = new JSONObject(registroJSON);
                // The record's own operacion replaces the one from the extras before dibujar runs.
                // ponerDatos comes after dibujar so the spinners are filled before items are
                // selected in them.
                operacion = registro.get("operacion") + "";
                textoAnimal.setText(registro.get("nombreAnimal") + "\nMarca: " + registro.get("marca"));
                dibujar();
                ponerDatos();
                // In edit mode the button is hidden unless acciones[2] is 1.
                if (acciones != null)
                    if (acciones[2] != 1)
                        botonGuardar.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle extras = getIntent().getExtras();
        outState.putString("animal", animalJSON);
        outState.putString("operacion", operacion);
        outState.putString("registro", registroJSON);
        // modulo is re-read from the intent rather than from a field, because onCreate keeps it
        // only as a local variable.
        outState.putString("modulo", extras == null ? "" : extras.getString("modulo"));
    }

    @SuppressLint("SetTextI18n")
    public void ponerDatos() throws JSONException {
        // Switches on the record's operacion, which is the same value onCreate stored in
        // operacion.
        switch (registro.get("operacion") + "") {
            case "reporteInsumo":
                tfDescripcionInsumo.setText(registro.get("descripcion") + "");
                // Spinner items are matched by their displayed name, proNombre here and nombre for
                // categories, through Util.obtenerPosicionItem.
                spinnerInsumoAnimal.setSelection(Util.obtenerPosicionItem(spinnerInsumoAnimal, registro.get("proNombre") + ""));
                break;
            case "reportePeso":
                tfRegistroReporte.setText(registro.get("peso") + "");
                break;
            case "reporteCategoria":
                spinnerCategoriaAnimal.setSelection(Util.obtenerPosicionItem(spinnerCategoriaAnimal, registro.get("nombre") + ""));
                break;
            case "reporteLeche":
                tfRegistroReporte.setText(registro.get("produccionLeche") + "");
                break;
        }

        // The date is filled for every operation, so modificarRegistro passes its non-empty check
        // unless the user clears the field.
        tfFechaReporte.setText(registro.get("fecha") + "");

    }
}
