/*
 * Shows a form for creating or editing a livestock animal record kept in the local "tmg_animales"
 * table. onCreate fills the lookup spinners and the father and mother autocompletes through Util,
 * and their listeners copy the chosen ids into fields. In edit mode the animal JSON (from the
 * intent, or from the saved state after a restart) is parsed and ponerDatos puts it into the
 * widgets. registrarAnimal validates the form, builds the JSON and either updates the row (adding
 * category-change and weight-history rows when those changed) or inserts a new one after a
 * duplicate check, then moves on to another screen. The photo methods write images under the
 * "SIAM" folder of external storage and leave the file name in nombreFoto, which registrarAnimal
 * stores.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class RegistrarAnimalActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept so the anonymous listeners below can pass the activity, because inside them "this" is
     * the listener object.
     */
    private Context context = this;
    /**
     * Absolute path of the last photo file prepared by tomarFoto or createTemporalFile.
     */
    public String path;
    /**
     * File name (not path) of the photo chosen in this session. When it is set, registrarAnimal
     * stores it in place of the record's previous photo.
     */
    public String nombreFoto;
    /**
     * Collects the name of every photo taken with the camera (added in onActivityResult) or copied
     * from the gallery (added in createTemporalFile).
     */
    public ArrayList<String> fotos;
    private ImageView fotoAnimal;
    private RadioGroup opcionesSexo;
    private RadioButton radio_macho, radio_hembra;
    private EditText tfSerialAnimal, tfNombreAnimal, tfMarcaAnimal, tfDescripcionAnimal, tfFechaNacimientoAnimal, tfFechaUltimoPesaje, tfPesoAnimal, tfPesoInicial;
    private EditText tfFechaMuerteAnimal, tfDescripcionMuerteAnimal;
    private Spinner spinnerPlantacionAnimal, spinnerCategoriaAnimal, spinnerRazaAnimal , spinnerLoteAnimal,spinnerDestinoProduccion;
    private AutoCompleteTextView tfPadreAnimal, tfMadreAnimal;

    /**
     * Section holding the death date and description. ponerDatos makes it visible, so it only
     * shows when editing.
     */
    private LinearLayout layoutDatosFin;

    /**
     * Ids kept as strings, taken from column 0 of the selected spinner cursor or from the edited
     * JSON. registrarAnimal treats the value "0" as nothing selected.
     */
    private String idPlantacion, idCategoriasAnimales, idRazas, nombreFinca, idDestinoProduccion,lotId;
    /**
     * Default to empty strings, so a record saved without choosing a parent stores "" for that
     * parent.
     */
    private String idMadre = "", idPadre = "";
    private String usuCreate, empId;
    /**
     * Index 0 is used as the acting user id (usuCreate, usuUpdate, trabId) and index 1 as empId,
     * which filters the breed, category and destination lookups.
     */
    public int []idTrabajador;
    /**
     * Values loaded from the record being edited. registrarAnimal compares auxIdCategoria and
     * auxPeso with the new values to decide whether to write history rows, and fotoAux is the
     * photo name to keep when no new photo was taken.
     */
    private String auxIdCategoria, fotoAux, auxPeso;
    /**
     * In edit mode this is the loaded record, overwritten in place on save so keys the form never
     * touches (idTabla, fechaCreate, usuCreate) carry over. In create mode registrarAnimal
     * replaces it with a new object.
     */
    private JSONObject animal;
    private Boolean editar;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrar_animal);
        ActionBar actionBar = getSupportActionBar();
        Util.actionBar(Objects.requireNonNull(actionBar),"Registrar Animal", false);

        // The saved state takes priority over the intent extras, so after a configuration change
        // the edited JSON written by onSaveInstanceState is used rather than the original extras.
        // Without extras this becomes create mode with empty data.
        String animalData = "";
        Bundle bundle = getIntent().getExtras();
        if (savedInstanceState != null) {
            animalData = savedInstanceState.getString("animal");
            editar = savedInstanceState.getBoolean("editar");
        } else {
            animalData = bundle != null ? bundle.getString("animal") : "";
            editar = bundle != null ? bundle.getBoolean("editar") : false;
        }

        // The user and company ids must be read before the spinners are filled, because empId is
        // passed as their filter.
        idTrabajador = Util.recuperarDatosUsuario(this);
        empId = idTrabajador[1] + "";
        usuCreate = idTrabajador[0] + "";

        int usuCreateAux = idTrabajador[0];
        fotos = new ArrayList<>();

        fotoAnimal = (ImageView) findViewById(R.id.imgFotoAnimal);
        opcionesSexo = (RadioGroup) findViewById(R.id.opcionesSexo);
        radio_macho = (RadioButton) findViewById(R.id.macho);
        radio_hembra = (RadioButton) findViewById(R.id.hembra);

        tfNombreAnimal = (EditText) findViewById(R.id.tfNombreAnimal);

        spinnerPlantacionAnimal = (Spinner) findViewById(R.id.spinnerPlantacionAnimal);
        spinnerLoteAnimal = (Spinner) findViewById(R.id.spinnerLotAnimal);

        tfSerialAnimal = (EditText) findViewById(R.id.tfSerialAnimal);
        tfMarcaAnimal = (EditText) findViewById(R.id.tfMarcaAnimal);

        spinnerRazaAnimal = (Spinner) findViewById(R.id.spinnerRazaAnimal);
        spinnerCategoriaAnimal = (Spinner) findViewById(R.id.spinnerCategoriaAnimal);
        spinnerDestinoProduccion = (Spinner) findViewById(R.id.spinnerDestinoProduccion);

        tfDescripcionAnimal = (EditText) findViewById(R.id.tfDescripcionAnimal);
        tfFechaNacimientoAnimal = (EditText) findViewById(R.id.tfFechaNacimientoAnimal);
        tfFechaUltimoPesaje = (EditText) findViewById(R.id.tfFechaUltimoPesaje);

        tfPadreAnimal = (AutoCompleteTextView) findViewById(R.id.tfPadreAnimal);
        tfMadreAnimal = (AutoCompleteTextView) findViewById(R.id.tfMadreAnimal);

        layoutDatosFin = (LinearLayout) findViewById(R.id.layoutDatosFin);
        tfFechaMuerteAnimal = (EditText) findViewById(R.id.tfFechaMuerteAnimal);
        tfDescripcionMuerteAnimal = (EditText) findViewById(R.id.tfDescripcionMuerteAnimal);

        tfPesoAnimal = (EditText) findViewById(R.id.tfPesoAnimal);
        tfPesoInicial = (EditText) findViewById(R.id.tfPesoInicial);

        TextView btnRegistrar = (TextView) findViewById(R.id.textRegistrarAnimal);

        // Fills the farm spinner with a leading "-Selección-" entry. Its listener takes column 0
        // as the id and column 1 as the farm name, which is later shown in the duplicate-brand
        // alert.
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerPlantacionAnimal,"Plantacion","idTabla","nombre",this,"idTabla > 0 ",null,"-Selección-");
        spinnerPlantacionAnimal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                idPlantacion = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                nombreFinca = ((Cursor) adapterView.getItemAtPosition(i)).getString(1);

                Log.e("Id Plantacion Destino", idPlantacion);
                // Only in create mode is the lot spinner reloaded with the lots of the chosen farm
                // whose tipocultivo is 4, e.g. farm 7 gives "idTabla > 0 AND plantacion = 7 AND
                // tipocultivo = 4". In edit mode it is skipped, so the full lot list and the
                // selection set by ponerDatos are not replaced when setSelection on the farm
                // spinner fires this listener.
                if(!editar) {
                    Util.rellenarSpinnerInicioVacioConNombre2(spinnerLoteAnimal, "Lotes", "idTabla","lotCodigo", context, "idTabla > 0 AND plantacion = " + idPlantacion + " AND tipocultivo = 4", null, "-Selección-");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerLoteAnimal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the selected lot id. registrarAnimal reports "0" as a missing potrero.
                lotId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                Log.e("Id Lote Destino", lotId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The breed, category and destination spinners are each filtered by the user's empId. Each
        // listener keeps the id from column 0 of the selected row.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerRazaAnimal, "tmg_razas", "_id", "nombre", this, empId, "empId", null, "Raza Animal");
        spinnerRazaAnimal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                idRazas = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                Log.e("Id Plantacion Destino", idRazas);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Util.rellenarSpinnerInicioVacioConNombre(spinnerCategoriaAnimal,"tmg_categorias_animales","_id","nombre",this,empId,"empId",null,"Categoria Animal");
        spinnerCategoriaAnimal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                idCategoriasAnimales = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                Log.e("Id Plantacion Destino", idCategoriasAnimales);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Util.rellenarSpinnerInicioVacioConNombre(spinnerDestinoProduccion, "tmg_destino_produccion", "_id", "nombre", this, empId, "empId", null, "Destino Produccion");
        spinnerDestinoProduccion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                idDestinoProduccion = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                Log.e("Id Destino Produccion", idDestinoProduccion);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //AUTO COMPLETE VARIOS CAMPOS
        String[] columnas = new String[]{BaseColumns._ID, "nombre", "marca", "idTabla"};
        // Condiciones de consulta
        String[] condQuery = {"sexo='Macho'", "idTabla > 0"};
        String[] camposMostrar = {"nombre", "marca"};

        String[] columnasModifican = new String[]{"marca", "nombre"};
        Util.autoCompVariosCampos2(tfPadreAnimal, "tmg_animales", columnas, camposMostrar, condQuery, context, columnasModifican);
        // Procesamiento del evento click sobre el autocompletado
        tfPadreAnimal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


                // Ocultamos el teclado
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tfPadreAnimal.getWindowToken(), 0);
                // The id is read from the picked suggestion row. Typing a name without choosing a
                // suggestion leaves idPadre at its previous value, and the same applies to idMadre
                // below.
                Cursor cursor = (Cursor) arg0.getItemAtPosition(arg2);

                String nombreAux = cursor.getString(cursor.getColumnIndexOrThrow("idTabla"));
                idPadre = nombreAux;
                Log.e("Padre", idPadre);

            }
        });
        // Condiciones de consulta
        String[] condQuery2 = {"sexo='Hembra'", "idTabla > 0"};

        String[] columnasModifican2 = new String[]{"marca", "nombre"};
        Util.autoCompVariosCampos2(tfMadreAnimal, "tmg_animales", columnas, camposMostrar, condQuery2, context, columnasModifican2);

        // Procesamiento del evento click sobre el autocompletado
        tfMadreAnimal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


                // Ocultamos el teclado
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tfMadreAnimal.getWindowToken(), 0);
                Cursor cursor = (Cursor) arg0.getItemAtPosition(arg2);

                String nombreAux = cursor.getString(cursor.getColumnIndexOrThrow("idTabla"));
                idMadre = nombreAux;
                Log.e("Madre", idMadre);
            }
        });

        // The three date fields open a date picker through onClick, and the text button triggers
        // the save.
        tfFechaMuerteAnimal.setOnClickListener(this);
        tfFechaNacimientoAnimal.setOnClickListener(this);
        tfFechaUltimoPesaje.setOnClickListener(this);
        btnRegistrar.setOnClickListener(this);

        if (editar) {
            try {
                // Each id is turned into a string with + "" so numeric JSON values compare with
                // "0" in registrarAnimal. A missing key makes get throw JSONException, which skips
                // ponerDatos and leaves the form empty.
                animal = new JSONObject(animalData);

                idPlantacion = animal.get("idPlantacion") + "";
                lotId = animal.get("lotId") + "";
                idRazas = animal.get("idRazas") + "";
                idCategoriasAnimales = animal.get("idCategoriasAnimales") + "";
                idDestinoProduccion = animal.get("idDestinoProduccion") + "";

                // Snapshots of the category and weight as loaded, later compared on save to detect
                // changes.
                auxIdCategoria = animal.get("idCategoriasAnimales") + "";
                idPadre = animal.get("idPadre") + "";
                idMadre = animal.get("idMadre") + "";

                fotoAux = animal.get("foto") + "";
                auxPeso = animal.get("peso") +"";

                btnRegistrar.setText("MODIFICAR");
                ponerDatos();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // editar is a Boolean object, so a null value is saved as false. The animal JSON is only
        // saved when one exists, so restoring a create screen gives a null animalData.
        outState.putBoolean("editar", editar != null && editar);
        if (animal != null)
            outState.putString("animal", animal.toString());
    }

    @SuppressLint("SetTextI18n")
    public void ponerDatos() throws JSONException {

        ActionBar actionBar = getSupportActionBar();
        // In edit mode the action bar title becomes the animal's name.
        Util.actionBar(Objects.requireNonNull(actionBar),animal.get("nombre") + "", false);
        // The photo is looked up as SIAM/<foto> under external storage. An empty name or a missing
        // file both fall back to the default drawable.
        if (!animal.get("foto").equals("")) {
            String pathImagen = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + animal.get("foto");
            boolean exists = new File(pathImagen).exists();
            if (exists) {
                Bitmap bitmap = BitmapFactory.decodeFile(pathImagen);
                fotoAnimal.setImageBitmap(bitmap);
            } else {
                fotoAnimal.setBackground(getResources().getDrawable(R.drawable.pordefectolista));
            }
        } else {
            fotoAnimal.setBackground(getResources().getDrawable(R.drawable.pordefectolista));
        }

        // Any sexo other than "Macho", including an empty one, selects the female radio button.
        if (animal.get("sexo").equals("Macho")) {
            radio_macho.setChecked(true);
            radio_hembra.setChecked(false);
        } else {
            radio_macho.setChecked(false);
            radio_hembra.setChecked(true);
        }

        tfNombreAnimal.setText(animal.get("nombre") + "");
        tfSerialAnimal.setText(animal.get("serial") + "");
        tfMarcaAnimal.setText(animal.get("marca") + "");
        tfDescripcionAnimal.setText(animal.get("descripcion") + "");
        tfFechaNacimientoAnimal.setText(animal.get("fechaNacimiento") + "");
        // A date or description holding the text "null" is shown as an empty field.
        tfFechaUltimoPesaje.setText(!animal.get("fechaActual").equals("null") ? (animal.get("fechaActual") + "") : "");

        layoutDatosFin.setVisibility(View.VISIBLE);
        tfFechaMuerteAnimal.setText(!animal.get("fechaMuerte").equals("null") ? (animal.get("fechaMuerte") + "") : "");
        tfDescripcionMuerteAnimal.setText(!animal.get("descripcionMuerte").equals("null") ? (animal.get("descripcionMuerte") + "") : "");

        tfPesoAnimal.setText(animal.get("peso")+ "");
        tfPesoInicial.setText(animal.get("pesoInicial")+"");

        // Parent ids become ints, with 0 when the key is absent or the value is empty. A value
        // that is not a number makes parseInt throw NumberFormatException.
        int idmadre = animal.has("idMadre") && !(animal.get("idMadre") + "").isEmpty() ? Integer.parseInt(animal.get("idMadre") + "") : 0;
        int idPadre = animal.has("idPadre") && !(animal.get("idPadre") + "").isEmpty() ? Integer.parseInt(animal.get("idPadre") + "") : 0;

        // Both lookups run when either parent is set. The query on idMadre fills the mother field
        // and the query on idPadre fills the father field, each only when its own id is non-zero,
        // using column 0 (nombre) of the first row.
        if (idmadre != 0 || idPadre != 0) {

            String columnas[] = new String[]{"nombre", "marca"};
            ArrayList<String[]> datosPadre = Util.queryDinamico("tmg_animales", columnas, new String[]{"idTabla = " + animal.get("idMadre")}, this);
            ArrayList<String[]> datosMadre = null;

            if (idmadre != 0)
                tfMadreAnimal.setText(datosPadre.get(0)[0]);
            datosMadre = Util.queryDinamico("tmg_animales", columnas, new String[]{"idTabla = " + animal.get("idPadre")}, this);
            if (idPadre != 0)
                tfPadreAnimal.setText(datosMadre.get(0)[0]);
        }

        // Spinners are positioned by display text: the stored id is turned into a name with a
        // query, and Util.obtenerPosicionItem finds that name in the spinner. The same pattern is
        // used for lot, category, breed and destination.
        if (animal.has("idPlantacion") && !(Integer.parseInt(animal.get("idPlantacion") + "") == 0)) {
            ArrayList<String[]> plantacion = Util.queryDinamico("Plantacion", new String[]{"nombre"}, new String[]{"idTabla = " + animal.get("idPlantacion") + ""}, this);
            spinnerPlantacionAnimal.setSelection(Util.obtenerPosicionItem(spinnerPlantacionAnimal, plantacion.get(0)[0]));
        }

        // The lot list is reloaded without a farm filter so the stored lot can be found whatever
        // farm it belongs to. The create-mode filter in the farm listener does not run in edit
        // mode, so this list stays.
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerLoteAnimal, "Lotes", "idTabla","lotCodigo", this, "idTabla > 0 ", null, "-Selección-");
        if (animal.has("lotId") && !(Integer.parseInt(animal.get("lotId") + "") == 0)) {
            ArrayList<String[]> lotes = Util.queryDinamico("Lotes", new String[]{"lotCodigo"}, new String[]{"idTabla = " + animal.get("lotId") + ""}, this);
            spinnerLoteAnimal.setSelection(Util.obtenerPosicionItem(spinnerLoteAnimal, lotes.get(0)[0]));
        }

        // Category, breed and destination tables are looked up by _id, while farms, lots and
        // animals use idTabla.
        if (animal.has("idCategoriasAnimales") && !(Integer.parseInt(animal.get("idCategoriasAnimales") + "") == 0)) {
            ArrayList<String[]> categoria = Util.queryDinamico("tmg_categorias_animales", new String[]{"nombre"}, new String[]{"_id = " + animal.get("idCategoriasAnimales") + ""}, this);
            spinnerCategoriaAnimal.setSelection(Util.obtenerPosicionItem(spinnerCategoriaAnimal, categoria.get(0)[0]));
        }

        if (animal.has("idRazas") && !(Integer.parseInt(animal.get("idRazas") + "") == 0)) {
            ArrayList<String[]> razas = Util.queryDinamico("tmg_razas", new String[]{"nombre"}, new String[]{"_id = " + animal.get("idRazas") + ""}, this);
            spinnerRazaAnimal.setSelection(Util.obtenerPosicionItem(spinnerRazaAnimal, razas.get(0)[0]));
        }

        if (animal.has("idDestinoProduccion") && !(Integer.parseInt(animal.get("idDestinoProduccion") + "") == 0)) {
            ArrayList<String[]> destino = Util.queryDinamico("tmg_destino_produccion", new String[]{"nombre"}, new String[]{"_id = " + animal.get("idDestinoProduccion") + ""}, this);
            spinnerDestinoProduccion.setSelection(Util.obtenerPosicionItem(spinnerDestinoProduccion, destino.get(0)[0]));
        }
    }

    @Override
    public void onClick(View v) {
        // JSONExceptions from the save are only printed, so a failed save leaves the user on the
        // form with no message.
        switch (v.getId()) {
            case R.id.textRegistrarAnimal:
                try {
                    registrarAnimal();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tfFechaNacimientoAnimal:
                Util.obtenerFecha(tfFechaNacimientoAnimal, this);
                break;
            case R.id.tfFechaUltimoPesaje:
                Util.obtenerFecha(tfFechaUltimoPesaje, this);
                break;
            case R.id.tfFechaMuerteAnimal:
                Util.obtenerFecha(tfFechaMuerteAnimal, this);
                break;
        }
    }

    public void registrarAnimal() throws JSONException {
        // The ten checks are all computed before any alert, so every problem found is reported at
        // once.
        boolean marca = Util.validateBlank(tfMarcaAnimal, this);
        boolean fechaNac = Util.validateBlank(tfFechaNacimientoAnimal, this);

        // "0" marks a spinner left without a real selection. In edit mode these ids come from the
        // JSON until the user picks something else.
        boolean validarLote = lotId.equals("0") ? false : true;
        boolean validarPlantacion = idPlantacion.equals("0") ? false : true;
        boolean validarCategoria = idCategoriasAnimales.equals("0") ? false : true;
        boolean validarRaza = idRazas.equals("0") ? false : true;
        boolean validarDestinoProduccion = idDestinoProduccion.equals("0") ? false : true;

        boolean validarPeso = Util.validateBlank(tfPesoAnimal,RegistrarAnimalActivity.this);
        boolean validarFechaUltimoPesoje = Util.validateBlank(tfFechaUltimoPesaje,RegistrarAnimalActivity.this);
        boolean validarPesoInicial = Util.validateBlank(tfPesoInicial,RegistrarAnimalActivity.this);

        // Each missing selection opens its own alert, so several can stack on screen.
        if(!validarLote)
            Util.alert(this, "Error", "Debe seleccionar un potrero");
        if(!validarPlantacion)
            Util.alert(this, "Error", "Debe seleccionar una finca");
        if(!validarCategoria)
            Util.alert(this, "Error", "Debe seleccionar una categoria");
        if(!validarRaza)
            Util.alert(this, "Error", "Debe seleccionar una raza");
        if(!validarDestinoProduccion)
            Util.alert(this, "Error", "Debe seleccionar un destino de produccion");

        // Nothing is written unless all ten checks pass.
        if (marca && fechaNac && validarLote && validarPlantacion && validarCategoria && validarRaza
        && validarDestinoProduccion && validarPeso && validarFechaUltimoPesoje && validarPesoInicial) {
            String fecha = Util.fechaActual();
            String nombre= tfNombreAnimal.getText().toString().trim();
            String serial = tfSerialAnimal.getText().toString().trim();
            String marcaAnimal =  tfMarcaAnimal.getText().toString().trim();

            String sexo;
            // Sex is saved as "" when neither radio button is checked.
            if(opcionesSexo.getCheckedRadioButtonId() == R.id.macho)
                sexo = "Macho";
            else if (opcionesSexo.getCheckedRadioButtonId() == R.id.hembra)
                sexo = "Hembra";
            else
                sexo ="";

            String fechaNac2 = tfFechaNacimientoAnimal.getText().toString().trim();
            String fechaUltimoPesaje = tfFechaUltimoPesaje.getText().toString().trim();
            String peso = tfPesoAnimal.getText().toString().trim();
            // An empty weight is saved as "0".
            peso = peso.equals("") ? "0": peso;
            String pesoInicial = tfPesoInicial.getText().toString().trim();
            String descripcion = tfDescripcionAnimal.getText().toString().trim();

            String fechaMuerte = tfFechaMuerteAnimal.getText().toString().trim();
            String descripcionMuerte = tfDescripcionMuerteAnimal.getText().toString().trim();

            // A photo taken or copied in this session wins, then the record's previous photo, then
            // "". In create mode fotoAux is null, so a record without a photo stores "".
            String foto = nombreFoto == null ? fotoAux : nombreFoto;
            foto = foto == null ? "" : foto;

            ArrayList<String> pool = new ArrayList<>();

            // In edit mode the loaded object is reused, so the keys set below overwrite old values
            // and all other keys are kept.
            if(!editar)
                animal = new JSONObject();
            animal.put("nombre", nombre);
            animal.put("serial", serial);
            animal.put("marca", marcaAnimal);
            animal.put("sexo", sexo);
            animal.put("fechaNacimiento", fechaNac2);
            animal.put("fechaActual", fechaUltimoPesaje);
            animal.put("peso", peso);
            animal.put("pesoInicial", pesoInicial);
            animal.put("descripcion", descripcion);
            animal.put("fechaMuerte", fechaMuerte);
            animal.put("descripcionMuerte", descripcionMuerte);
            animal.put("foto", foto);
            animal.put("idMadre", idMadre);
            animal.put("idPadre", idPadre);
            animal.put("lotId", lotId);
            animal.put("idPlantacion", idPlantacion);
            animal.put("idCategoriasAnimales", idCategoriasAnimales);
            animal.put("idRazas", idRazas);
            animal.put("idDestinoProduccion", idDestinoProduccion);

            System.out.println(animal.toString());

            if (editar) {

                // The history rows are committed before the animal update. Weight is compared as
                // text against the loaded value, so "250" versus "250.0" counts as a change and
                // writes a weight-history row.
                if (!auxIdCategoria.equals(idCategoriasAnimales)) {
                    registroCambioCategoria();
                }

                if(!auxPeso.equals(peso)){
                    registroCambioPeso(peso,fechaUltimoPesaje);
                }

                // idTabla, fechaCreate and usuCreate are copied back from the loaded record as
                // strings. Only the update audit fields get the current date and user.
                animal.put("idTabla", animal.get("idTabla") + "");
                animal.put("fechaCreate", animal.get("fechaCreate") + "");
                animal.put("fechaUpdate", fecha);
                animal.put("usuCreate", "" + animal.get("usuCreate"));
                animal.put("usuUpdate", usuCreate);
                // Each save sets sync to 0 and clears erroSync.
                animal.put("sync", 0);
                animal.put("erroSync", "");

                // Any non-empty death date sets estId to 0, and otherwise it is 1.
                if (fechaMuerte.equals(""))
                    animal.put("estId", 1);
                else
                    animal.put("estId", 0);

                // An update statement keyed on idTabla is built from the JSON and committed
                // through BBDD.
                pool.add(Util.CrearCadenaUpdate(animal, "tmg_animales", "idTabla", 0));
                BBDD.commitPoolUpdate(pool, this);

                // Opens the details screen with the updated JSON. CLEAR_TOP removes the activities
                // above an existing details instance instead of stacking a new one on them.
                Intent intent = new Intent(context, DetallesAnimalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("animal", animal.toString());
                bundle.putBoolean("crea", true);

                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {

                // A new animal is inserted only when no row with the same marca in the same farm
                // exists. findIdRegistro returning 0 is taken as no match. Edits skip this check.
                if (validarExistenciaAnimal(marcaAnimal, idPlantacion) == 0) {
                    // idTabla 0 marks a local record that has no server id yet. Here estId is the
                    // string "1", while the edit path writes an int.
                    animal.put("idTabla", 0);
                    animal.put("fechaCreate", fecha);
                    animal.put("fechaUpdate", fecha);
                    animal.put("usuCreate", usuCreate);
                    animal.put("usuUpdate", usuCreate);
                    animal.put("sync", 0);
                    animal.put("erroSync", "");
                    animal.put("estId", "1");
                    pool.add(Util.CrearCadenaInsert(animal, "tmg_animales", null));
                    BBDD.commitPoolUpdate(pool, this);

                    // Returns to the list with the registro flag. CLEAR_TOP drops this form from
                    // the back stack when the list is already below it.
                    Intent intent = new Intent(RegistrarAnimalActivity.this, ListadoAnimalesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("registro", true);

                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // nombreFinca comes from the farm listener, so the alert names the farm
                    // currently selected.
                    Util.alert(RegistrarAnimalActivity.this, "Error", "Ya existe un animal registrado con la misma marca en la Finca "+nombreFinca);
                }
            }
        }
    }

    /**
     * Inserts one row into ttg_cambio_categoria linking the animal's idTabla to the new category.
     * Its own pool is committed separately from the animal update, so this row is written even if
     * that update later fails.
     */
    public void registroCambioCategoria() throws JSONException {
        String fecha = Util.fechaActual();
        String userCreate = idTrabajador[0] + "";

        ArrayList<String> pool = new ArrayList<>();

        JSONObject registro = new JSONObject();
        registro.put("idAnimal", animal.get("idTabla"));
        registro.put("idTabla", 0);
        registro.put("idCategoriasAnimales", idCategoriasAnimales);
        registro.put("fecha", fecha);
        registro.put("idPlantacion", idPlantacion);
        registro.put("estId", 1);
        registro.put("empId", empId);
        registro.put("fechaCreate", fecha);
        registro.put("fechaUpdate", fecha);
        registro.put("usuCreate", userCreate);
        registro.put("usuUpdate", userCreate);
        registro.put("sync", 0);
        registro.put("erroSync", "");
        pool.add(Util.CrearCadenaInsert(registro, "ttg_cambio_categoria", null));
        BBDD.commitPoolUpdate(pool, this);
    }

    /**
     * fecha is the weigh date the user typed, while fechaCreate and fechaUpdate are the current
     * date. trabId records the acting user.
     */
    public void registroCambioPeso( String peso, String fechaActual) throws JSONException {
        String fecha = Util.fechaActual();
        String userCreate = idTrabajador[0] + "";
        String userCambioPeso = idTrabajador[0] + "";

        ArrayList<String> pool = new ArrayList<>();

        JSONObject registro = new JSONObject();
        registro.put("idAnimal", animal.get("idTabla"));
        registro.put("idTabla", 0);
        registro.put("peso", peso);
        registro.put("fecha",fechaActual);
        registro.put("trabId",userCambioPeso);
        registro.put("idPlantacion", idPlantacion);
        registro.put("estId", 1);
        registro.put("empId", empId);
        registro.put("fechaCreate", fecha);
        registro.put("fechaUpdate", fecha);
        registro.put("usuCreate", userCreate);
        registro.put("usuUpdate", userCreate);
        registro.put("sync", 0);
        registro.put("erroSync", "");
        pool.add(Util.CrearCadenaInsert(registro, "ttg_peso_historico_ganado", null));
        BBDD.commitPoolUpdate(pool, this);
    }

    /**
     * Returns what Util.findIdRegistro finds for this marca and farm pair. registrarAnimal treats
     * 0 as no existing animal.
     */
    private int validarExistenciaAnimal(String marca, String idPlantacion) {
        String nombreTabla = "tmg_animales";
        String nombreColIdenti[] = new String[]{"marca", "idPlantacion"};
        String parColIdenti[] = new String[]{marca, idPlantacion};

        return Util.findIdRegistro(nombreTabla, nombreColIdenti, parColIdenti, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) { super.onActivityResult(requestCode, resultCode, data);
        // Code 10 is the gallery chooser and code 50 the camera. Both are ignored unless
        // RESULT_OK, which also keeps a null data intent from a cancelled pick away from getData.
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    // The picked image is previewed from its content URI, then copied into the
                    // SIAM folder. The copy sets nombreFoto, which is what a later save stores.
                    Uri imagenSeleccionada = data.getData();

                    fotoAnimal.setImageURI(imagenSeleccionada);
                    getImagePathFromInputStreamUri(imagenSeleccionada);
                    Log.i("Dialogos", "Se cargo la foto");
                }
                break;
            // nombreFoto was set by tomarFoto before the camera opened, so it names the file the
            // camera was asked to write.
            case 50:
                if (resultCode == RESULT_OK) {
                    Log.i("Dialogos", "Se guardo la foto");
                    fotos.add(nombreFoto);
                    String pathImagen = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + nombreFoto;
                    boolean exists = new File(pathImagen).exists();
                    // The saved file is decoded when it exists. Otherwise the name is tried as a
                    // URI, and if that yields no drawable the default image is shown.
                    if (exists) {
                        Bitmap bitmap = BitmapFactory.decodeFile(pathImagen);
                        fotoAnimal.setImageBitmap(bitmap);
                    } else {
                        fotoAnimal.setImageURI(Uri.parse(nombreFoto));
                        if (fotoAnimal.getDrawable() == null) {
                            fotoAnimal.setImageResource(R.drawable.pordefectolista);
                        }
                    }

                }
                break;
        }
    }

    /* ----------------------------------------
     * PERMISOS APP
     * ----------------------------------------*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 100 with both results present is considered, and nothing further happens
        // here. The photo is not taken automatically after a grant; calling tomarFoto again
        // re-runs validarPermisos.
        if (requestCode == 100 && grantResults.length == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int permisoAlmacenamiento = grantResults[1];
            }
        }

    }

    /**
     * Shown when Android asks for a rationale. Accepting requests the same two permissions with
     * code 100 again.
     */
    private void dialogRecomendacion() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("Permisos Desactivados");
        alertDialog.setMessage("Debe activar los permisos para poder tomar una foto");

        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, 100);
            }
        });
        alertDialog.show();
    }

    /**
     * Returns true only when both camera and storage permissions are granted. Otherwise it asks
     * for them and returns false, so tomarFoto stops without opening the camera.
     */
    private boolean validarPermisos() {
        if (checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Permissions are requested directly when neither needs a rationale. If either one
            // does, the explanatory dialog comes first.
            if ((!shouldShowRequestPermissionRationale(CAMERA)) && (!shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE))) {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, 100);
            } else {
                dialogRecomendacion();
            }
        }
        return false;
    }

    /* ----------------------------------------
     * TOMAR FOTO
     * ----------------------------------------*/
    public void agregarImagen(View v) {
        // In edit mode tapping the image only enlarges the stored photo through
        // Util.ampliarImagen, so the photo cannot be replaced while editing. In create mode a
        // choice menu appears.
        if (editar) {
            try {
                Log.e("FotoE", animal.get("foto") + "");
                Util.ampliarImagen(animal.get("foto") + "", this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            System.gc();
            final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};
            AlertDialog.Builder alertOpciones = new AlertDialog.Builder(this);
            alertOpciones.setTitle("Elige una opción");
            alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The choice is matched by label text, so the strings compared here must stay
                    // identical to those in opciones.
                    if (opciones[which].equals("Tomar foto")) {
                        tomarFoto();
                    } else if (opciones[which].equals("Elegir foto de la galería")) {
                        agregarImagenGaleria();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            alertOpciones.create().show();
        }
    }

    /**
     * The camera path only runs once permissions are held. The file is named from epoch seconds,
     * so two photos taken within the same second get the same name.
     */
    public void tomarFoto() {
        if (validarPermisos()) {
            nombreFoto = "ttAnimal_" + (System.currentTimeMillis() / 1000 ) + ".jpg";

            Intent camara = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Creates the SIAM folder if it does not exist, so the camera has somewhere to write
            // the file.
            File imagenAux = new File(Environment.getExternalStorageDirectory(), "SIAM");
            imagenAux.mkdirs();

            String pathM = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + nombreFoto;

            path = pathM;
            File imagen = new File(pathM);

            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // the authority "provider" is declared and covers this path.
            Uri output = FileProvider.getUriForFile(this, "provider", imagen);
            camara.putExtra(MediaStore.EXTRA_OUTPUT, output);

            // The result arrives in onActivityResult with code 50.
            startActivityForResult(camara, 50);
        }
    }

    /**
     * Copies the content behind the URI into a new file in the SIAM folder and returns its path.
     * It returns null when the URI has no authority or the copy fails.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;
        // createTemporalFile overwrites nombreFoto before copying, so the previous name is kept
        // here and restored on failure, so a save does not point at a file that was never written.
        String nombreAnterior = nombreFoto;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri);
                File photoFile = createTemporalFileFrom(inputStream);

                filePath = photoFile.getPath();

            } catch (FileNotFoundException e) {
                nombreFoto = nombreAnterior;
                Log.e("Foto", "No se pudo copiar la imagen", e);
                Util.alert(this, "Error", "No se pudo guardar la foto");
            } catch (IOException e) {
                nombreFoto = nombreAnterior;
                Log.e("Foto", "No se pudo copiar la imagen", e);
                Util.alert(this, "Error", "No se pudo guardar la foto");
            } finally {
                // The input stream is closed whether the copy succeeded or not.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }

    /**
     * Streams the input into a new file in 8 KB chunks until read returns -1. A 20,000-byte image
     * is read as 8192, 8192 and 3616 bytes, then -1. A null stream creates no file and returns
     * null.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException {
        File targetFile = null;
        if (inputStream != null) {
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(targetFile);

            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Buffered bytes are flushed before closing. A failed close is only printed, and the
            // file is still returned.
            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return targetFile;
    }

    /**
     * Prepares a target file for a gallery copy. Its side effects are that nombreFoto, path and
     * fotos all point at this new name.
     */
    private File createTemporalFile() {
        Random generator = new Random();

        int n = 10000;
        // A random offset from 0 to 9999 is added to the epoch seconds to lower the chance of a
        // name clash. For example, seconds 1000 with n = 42 gives ttAnimal_1042.jpg.
        n = generator.nextInt(n);

        nombreFoto = "ttAnimal_" + ((System.currentTimeMillis() / 1000) + n) + ".jpg";
        // Creates the SIAM folder if needed, so FileOutputStream can create the file inside it.
        new File(Environment.getExternalStorageDirectory(), "SIAM").mkdirs();

        String pathM = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + nombreFoto;

        path = pathM;
        File imagen = new File(pathM);

        fotos.add(nombreFoto);
        return imagen;
    }

    /**
     * Lets the user pick an image from external storage through a chooser. The result returns to
     * onActivityResult with code 10.
     */
    private void agregarImagenGaleria() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        startActivityForResult(Intent.createChooser(i, "Selecciona la Aplicación"), 10);
    }
}
