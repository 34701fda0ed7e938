/*
 * Records quality evaluations of a raw material for one scale ticket (TiqueteBascula), which comes
 * from the launching intent or from saved state. At creation it queries the material's active
 * criteria and draws one form row per criterion: a numeric EditText or an option Spinner, each
 * tagged "<detail _id>-<critId>". Saving writes a header row and then one detail row per input
 * through generated SQL, inserting or updating based on idEditarRegistro and on each tag. The
 * "Registros" tab reloads saved headers and their details into a table, where a long press can
 * load a record back into the form or mark it deleted. A photo from the camera or the gallery is
 * kept in the app pictures folder, and only its name is stored in the header.
 */
package siam.sigaind.com.siiam.Industrial;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.codesgood.views.JustifiedTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.CalidadMPDet;
import siam.sigaind.com.siiam.Industrial.Modelo.CalidadMPEnc;
import siam.sigaind.com.siiam.Industrial.Modelo.CriteriosEvaluacion;
import siam.sigaind.com.siiam.Industrial.Modelo.TiqueteBascula;

public class ReporteVariasCalidadesMPActivity extends AppCompatActivity {


    /**
     * Request code passed with the camera and storage request made by PedirPermisoCamara.
     */
    private static final int PERMISO_CAMARA = 0;
    private Context context = this;

    /**
     * Photo file name written into the header's "foto" column on save. It is set by a confirmed
     * camera capture, by createTemporalFile during a gallery copy, or by ponerDatos when a record
     * is loaded, and it is reset to null after each save.
     */
    private String nombreFoto;
    /**
     * Full path of the last file made by createTemporalFile.
     */
    private String path;
    /**
     * Name made by createTemporalFileFoto before the camera starts. It becomes nombreFoto only
     * when the camera returns RESULT_OK, so a cancelled capture keeps the earlier photo name.
     */
    private String nombreAuxiliar;


    private EditText tfObservacion, tfMuestra;

    /**
     * Header _id that every detail row of the current save points to. 0 means not yet known;
     * registrarEvaluacion fills it and sets it back to 0 at the end.
     */
    private int _idMPEnc = 0;

    private TabHost tabs;
    private LinearLayout linearLayout;
    private ImageView imagenView;
    private TableLayout tabla;
    private TiqueteBascula tiqueteBascula;
    /**
     * Last result of buscarEncabezado: null when the ticket has no active headers.
     */
    ArrayList<CalidadMPEnc> calidadMPEnc;
    private Button BtnRegistrar;


    /**
     * Numeric criterion inputs. Each tag is "<detail _id>-<critId>", and a detail _id of 0 makes
     * registrarEvaluacion insert a new detail row instead of updating one.
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Option criterion spinners, tagged like editTexts. The selected position is what gets stored
     * as the detail's cantidad.
     */
    private List<Spinner> spnOption = new ArrayList<>();

    /**
     * User data from Util.recuperarDatosUsuario. Index 2 is the key for the permission lookup in
     * onCreate.
     */
    int[] idTrabajador;
    /**
     * Permission flags. In the row long-press, index 2 enables the "Editar" action and index 3
     * enables "Eliminar" on records that are already synced.
     */
    int[] permisos;


    /**
     * Criterion id from config key "95" whose input receives the remainder computed by
     * calcularValores. When it is empty, the sample field gets no watcher.
     */
    private String idRacMad = "";

    /**
     * Evaluation type id taken from the criteria query. Since every row overwrites it, the last
     * row's value is what registrarEvaluacion saves as tipoEvaMatPrima.
     */
    private int tipoEvaluacion = 0;

    private int vuelta = 0;
    private int vuelta1 = 0;
    /**
     * "0" means the form creates a new record. Any other value is the header _id being edited, set
     * by CargarRespuestas and set back to "0" after the update is saved.
     */
    private String idEditarRegistro = "0";

    /**
     * Absolute path of the file handed to the camera, read back when result 50 arrives.
     */
    private String currentPhotoPath;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reporte_calidadmp);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Evaluación Calidad Materia Prima", false);

        final Bundle extras = getIntent().getExtras();
        // Publishes the pictures folder to Util's global before any photo work starts.
        recuperarRutaCarpetaPicture();
        // Asks for missing permissions at start. The result is not used here because tomarFoto
        // checks again before each capture.
        validarPermisos();

        // A recreated activity takes the ticket from saved state first. With neither saved state
        // nor extras, tiqueteBascula stays null, which the two labels below allow for.
        if (savedInstanceState != null) {
            tiqueteBascula = (TiqueteBascula) savedInstanceState.getSerializable("tiqueteBascula");
        } else {
            tiqueteBascula = (TiqueteBascula) (extras != null ? extras.getSerializable("tiqueteBascula") : null);
        }

        idTrabajador = Util.recuperarDatosUsuario(this);

        // Permission flags looked up with key "154" for the user value at idTrabajador[2].
        permisos = Util.recuperarPermisosUsuario(this, "154", idTrabajador[2]);

        tabla = findViewById(R.id.tableX);
        tabs = findViewById(android.R.id.tabhost);
        // tabs must be assigned before crearTabs calls setup on it.
        crearTabs();

        // Config "95" names the criterion that holds the computed remainder; see calcularValores.
        idRacMad = Util.ValorConfig(this, "95");

        linearLayout = findViewById(R.id.lyCriteriosEvaluacionX);


        TextView txtMaterial = findViewById(R.id.txtReporteMaterial);
        TextView txtTicket = findViewById(R.id.txtReporteTiquete);

        txtMaterial.setText("Materia Prima: " + (tiqueteBascula != null ? tiqueteBascula.getNombreMateriaPrima() : ""));
        txtTicket.setText("Tiquete Bascula: " + (tiqueteBascula != null ? tiqueteBascula.getConsecutivo() : ""));


        tfObservacion = findViewById(R.id.editTextObservaciones);
        tfMuestra = findViewById(R.id.tfMuestra);
        BtnRegistrar = findViewById(R.id.btnRegistrar);

        imagenView = findViewById(R.id.imageCalidad);
        imagenView.setOnClickListener(view -> {
            agregarTomarFoto();
        });

        // Runs after linearLayout is found because dibujarEvaluacion adds every criterion row to
        // it.
        obtenerCriterios();


        // The remainder depends on the sample size, so each sample edit recomputes it when a
        // remainder criterion is configured.
        if (!idRacMad.equals("")) {
            tfMuestra.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    calcularValores();
                }
            });
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the ticket across recreation, and onCreate reads it back first.
        outState.putSerializable("tiqueteBascula", tiqueteBascula);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 50 is the camera capture from tomarFoto, and request 10 is the gallery pick from
        // agregarImagenGaleria.
        switch (requestCode) {
            case 50:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The capture is confirmed, so the pending name becomes the photo that the next
                // save will store.
                nombreFoto = nombreAuxiliar;
                nombreAuxiliar="";

                // The camera wrote into the file passed as EXTRA_OUTPUT. After showing it, a tap
                // offers enlarge or change instead of starting a new capture.
                File file = new File(currentPhotoPath);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);
                    imagenView.setImageBitmap(bitmap);
                    imagenView.setOnClickListener(v -> opcionImagen(currentPhotoPath));
                }
                break;
            case 10: //Imagen por URI
                if (resultCode == RESULT_OK) {
                    Uri imageUri = data.getData();
                    Objects.requireNonNull(imageUri);
                    // getImagePathFromInputStreamUri copies the picked image through
                    // createTemporalFile, which overwrites nombreFoto. The old name is kept so a
                    // failed copy can put it back.
                    String nombreAnterior = nombreFoto;
                    String absoluteImagePath = getImagePathFromInputStreamUri(imageUri);
                    if (absoluteImagePath == null) {
                        nombreFoto = nombreAnterior;
                        Toast.makeText(context, "No se pudo cargar la imagen", Toast.LENGTH_LONG).show();
                        break;
                    }
                    File fileURI = new File(absoluteImagePath);
                    if (fileURI.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(absoluteImagePath);
                        imagenView.setImageBitmap(bitmap);
                        imagenView.setOnClickListener(v -> Util.ampliarImagen(absoluteImagePath, context));
                    } else {
                        // Falls back to reading nombreFoto as a URI, and shows the camera icon
                        // when that loads nothing.
                        imagenView.setImageURI(Uri.parse(nombreFoto));
                        if (imagenView.getDrawable() == null)
                            imagenView.setImageResource(R.drawable.ic_baseline_camera_alt_24);
                    }

                }
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for the back key without calling super, so Activity's default back
        // handling is skipped here. salir is the way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void iniciarServicio(Intent intent) {
        startForegroundService(intent);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Shows the rationale dialog first when Android says one is due, then requests camera and
     * storage access with PERMISO_CAMARA.
     */
    private void PedirPermisoCamara() {
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA)) {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
            builder.setPositiveButton("Continuar", (dialog, which) -> {
                androidx.core.app.ActivityCompat.requestPermissions(ReporteVariasCalidadesMPActivity.this,
                        new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISO_CAMARA);
            });
            builder.create().show();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISO_CAMARA);
        }
    }

    /**
     * Tags are reset to "0-<critId>" before loading, so a criterion the record has no detail for
     * is inserted as a new detail row on save. It does not update a detail id left from an earlier
     * record.
     */
    private void abrirRegistro(HashMap<String, String> registro) {
        limpiarCamposEdit();
        SeleccionarTab(registro);
    }

    /**
     * Dialog for a photo that is already shown: "Ampliar" enlarges the image at rutaImagen, and
     * any other choice starts a new selection.
     */
    public void opcionImagen(String rutaImagen) {
        final CharSequence[] opciones = {"Ampliar", "Cambiar"};
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Elige una opción");
        builder.setItems(opciones, (dialog, which) -> {
            if (opciones[which].equals("Ampliar")) {
                Util.ampliarImagen(rutaImagen, context);
            } else {
                agregarTomarFoto();
            }

        });
        builder.create().show();
    }

    /**
     * Lets the user choose the gallery (result 10) or the camera (result 50). "Cancelar" only
     * dismisses the dialog.
     */
    public void agregarTomarFoto() {
        System.gc();
        final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Elige una opción");
        builder.setItems(opciones, (dialog, which) -> {
            if (opciones[which].equals("Elegir foto de la galería")) {
                agregarImagenGaleria();
            } else if (opciones[which].equals("Tomar foto")) {
                tomarFoto();
            } else {
                dialog.dismiss();
            }

        });
        builder.create().show();
    }

    @SuppressLint("SetTextI18n")
    public void calcularValores() {
        int cantidadMuestra = 0;
        String valorMuestra = tfMuestra.getText().toString().trim();
        if (!valorMuestra.equals("")) {
            // The field takes digits only; a value above Integer.MAX_VALUE still throws.
            cantidadMuestra = Integer.parseInt(valorMuestra);
        }

        // Config "96" is a comma-separated list of criterion ids, for example "3,5". When it is
        // empty, nothing is computed.
        String listaCriterios = Util.ValorConfig(ReporteVariasCalidadesMPActivity.this, "96");

        if (!listaCriterios.equals("")) {
            String[] _listaCriterios = listaCriterios.split(",");

            int sumaCriterios = 0;
            for (int i = 0; i < _listaCriterios.length; i++) {

                String valor = "0";
                int indiceCriterio = i;
                // Takes the first EditText whose tag ends with "-<criterion id>". A missing
                // criterion counts as 0.
                EditText editTextValor = Stream.of(editTexts).filter(s -> s.getTag().toString().endsWith("-" + _listaCriterios[indiceCriterio])).findFirst().orElse(null);
                if (editTextValor != null) {
                    valor = editTextValor.getText().toString().trim();
                }

                double vlr = 0;
                if (!valor.equals("")) {
                    vlr = Double.parseDouble(valor);
                }

                // sumaCriterios is an int, and the compound assignment casts each step back to
                // int. A value like 2.7 adds only 2 to the running sum.
                sumaCriterios += vlr;

            }

            // When no input carries the idRacMad criterion, nothing is written and the button
            // keeps its state.
            EditText primertfValor = Stream.of(editTexts).filter(s -> s.getTag().toString().endsWith("-" + idRacMad)).findFirst().orElse(null);

            if (primertfValor != null) {
                int calculo = cantidadMuestra - sumaCriterios;
                if (calculo < 0) {
                    primertfValor.setText("0");
                    primertfValor.setError("el calculo es inferior al valor admitido. valor:(" + calculo + ")");
                    BtnRegistrar.setEnabled(false);
                } else {
                    primertfValor.setText("" + calculo);
                    BtnRegistrar.setEnabled(true);
                }
            }


        }
    }

    /**
     * Takes a View so the layout can bind it as a click handler, and it simply finishes the
     * activity.
     */
    public void salir(View v) {
        finish();
    }

    public void tomarFoto() {

        // If permission is missing, validarPermisos only starts a request, and the user must tap
        // again after granting it.
        if (validarPermisos()) {
            Intent nuevoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fotoFile = createTemporalFileFoto();
            currentPhotoPath = fotoFile.getAbsolutePath();
            // The camera app receives a content URI through this authority, so it can write into
            // the app's private pictures folder.
            nuevoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", fotoFile));
            startActivityForResult(nuevoIntent, 50);
        }

    }
    /**
     * Builds the camera target path from a timestamp to the second, and stores the name in
     * nombreAuxiliar until the capture is confirmed. The file itself is created by the camera app,
     * not here.
     */
    public File createTemporalFileFoto(){

        String fechaActual = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String nombrefoto = "calidadMP_"+fechaActual+"_"+".jpg";

        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ File.separator+nombrefoto;
        nombreAuxiliar = nombrefoto;
        System.out.println(nombrefoto);
        return new File(path);
    }
    private void agregarImagenGaleria() {
        // Picks from the shared image store. onActivityResult handles request 10 by copying the
        // picked image into app storage.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(i, "Selecciona la Aplicación"), 10);
    }

    /**
     * Adds one table row with a cell per entry of nombreColumnas, skipping "id". The row's view id
     * is set to the header _id. A long press picks the dialog actions: unsynced rows always offer
     * edit and delete, and synced ("Si") rows offer only what permisos[2] (edit) and permisos[3]
     * (delete) allow.
     */
    private void agregarFilaTabla(final HashMap<String, String> registro, String[] nombreColumnas) {
        TableRow.LayoutParams layoutFilaP = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow filaEncabezado = new TableRow(this);
        filaEncabezado.setLayoutParams(layoutFilaP);

        TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams();

        for (String nombreColumna : nombreColumnas) {
            if (!nombreColumna.equals("id")) {
                TextView textView = new TextView(this);
                // String.valueOf prints a null map value, such as a missing photo or observation,
                // as the text "null".
                textView.setText(String.valueOf(registro.get(nombreColumna)));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTypeface(Typeface.SERIF);
                textView.setTextAppearance(this, R.style.FuenteTabla);
                textView.setBackgroundResource(R.drawable.celda);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                filaEncabezado.addView(textView, layoutCelda);
            }
        }

        String id = registro.get("id");
        filaEncabezado.setId(Integer.parseInt(Objects.requireNonNull(id)));


        filaEncabezado.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String estado = registro.get("sync");
                if (estado.equals("Si")) {

                    if (permisos[2] == 1 && permisos[3] == 1) {
                        opcionDialog(registro, "2");

                    } else if (permisos[2] == 1) {
                        opcionDialog(registro, "1");

                    } else if (permisos[3] == 1) {
                        opcionDialog(registro, "0");
                    } else {
                        Util.alert(ReporteVariasCalidadesMPActivity.this, "Alert", "No tienes permisos para modificar el registro");
                    }
                } else {
                    opcionDialog(registro, "");
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        tabla.addView(filaEncabezado);
    }

    /**
     * accion "2" offers edit and delete, and "1" offers edit only. "0" offers delete only. Any
     * other value, including "", offers both.
     */
    private void opcionDialog(HashMap<String, String> registro, String accion) {
        final AlertDialog.Builder eliminarCalendario = new AlertDialog.Builder(this);
        eliminarCalendario.setTitle("Confirmación");
        eliminarCalendario.setMessage("¿Desea editar el registro?");


        // Every variant keeps "Cancelar". The buttons added below depend on accion as described
        // above.
        eliminarCalendario.setNegativeButton("Cancelar", (dialogInterface, i) -> dialogInterface.dismiss());

        if (accion.equals("2")) {
            eliminarCalendario.setPositiveButton("Editar", (dialogInterface, i) -> abrirRegistro(registro));
            eliminarCalendario.setNeutralButton("Eliminar", (dialogInterface, i) -> eliminarRegistro(registro));
        } else if (accion.equals("1")) {
            eliminarCalendario.setPositiveButton("Editar", (dialogInterface, i) -> abrirRegistro(registro));

        } else if (accion.equals("0")) {
            eliminarCalendario.setNeutralButton("Eliminar", (dialogInterface, i) -> eliminarRegistro(registro));
        } else {
            eliminarCalendario.setPositiveButton("Editar", (dialogInterface, i) -> abrirRegistro(registro));
            eliminarCalendario.setNeutralButton("Eliminar", (dialogInterface, i) -> eliminarRegistro(registro));
        }


        eliminarCalendario.show();
    }

    /**
     * Asks for confirmation, then sets estId to 0 on the header only. Because buscarEncabezado
     * keeps only estId = 1, the record drops out of the table after the refresh.
     */
    private void eliminarRegistro(HashMap<String, String> registro) {
        AlertDialog.Builder eliminarCalendario = new AlertDialog.Builder(this);
        eliminarCalendario.setTitle("Confirmacion");
        eliminarCalendario.setMessage("¿Está seguro de eliminar el registro?");

        eliminarCalendario.setPositiveButton("Si", (dialogInterface, i) -> {
            Util.recuperarIdTrabajador(ReporteVariasCalidadesMPActivity.this);
            Util.fechaActual();

            ArrayList<String> listaUpdate = new ArrayList<>();

            String sqlUpdateEnc = "UPDATE tt_calidad_materia_prima_enc SET estId = 0 WHERE _id = " + registro.get("id") + " ";
            listaUpdate.add(sqlUpdateEnc);

            BBDD.commitPoolUpdate(listaUpdate, context);

            Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();
            buscarRegistros();
            dialogInterface.dismiss();
        });

        eliminarCalendario.setNegativeButton("No", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        eliminarCalendario.show();
    }

    /**
     * Moves to the form tab (index 0) and loads the record into it. On the tab listener, that tab
     * has no case.
     */
    public void SeleccionarTab(HashMap<String, String> registro) {
        Resources res = getResources();

        TabHost host = findViewById(android.R.id.tabhost);
        host.setup();

        host.setCurrentTab(0);

        CargarRespuestas(registro);

    }

    /**
     * idEditarRegistro is set before loading, so the next registrarEvaluacion updates this header
     * instead of inserting one.
     */
    public void CargarRespuestas(HashMap<String, String> registro) {

        idEditarRegistro = registro.get("id");


        CalidadMPEnc encRegistro = buscarEncabezadoEdit(registro.get("id"));

        ponerDatos(encRegistro);

    }

    @SuppressLint("SetTextI18n")
    public void ponerDatos(CalidadMPEnc encRegistro) {

        tfObservacion.setText(encRegistro.getObservacion());
        // Setting the sample text fires its watcher, when one is registered, so calcularValores
        // recomputes the remainder field.
        tfMuestra.setText(""+encRegistro.getMuestra());

        nombreFoto = encRegistro.getFoto();

        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + nombreFoto;

        File file = new File(path);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            imagenView.setImageBitmap(bitmap);
            imagenView.setOnClickListener(v -> opcionImagen(path));
        }


        List<CalidadMPDet> calidadMPDetList = encRegistro.getCalidadMPDetList();

        if(calidadMPDetList != null){
            for (CalidadMPDet mp : calidadMPDetList){
                for (EditText input : editTexts){
                    String[] _tag = input.getTag().toString().split("-");
                    int id = Integer.parseInt(_tag[1]);

                    if(id == mp.getCritId()){
                        input.setTag(mp.get_id() + "-" + id);
                        input.setText(""+mp.getCantidad());
                    }
                }

                for (Spinner spinner : spnOption) {
                    String[] _tag = spinner.getTag().toString().split("-");
                    int id = Integer.parseInt(_tag[1]);

                    if(id == mp.getCritId()){
                        spinner.setTag(mp.get_id() + "-" + id);
                        // The stored cantidad is used as the option position, for example 2.0
                        // selects the third option. Selecting fires the spinner listener, which
                        // can hide, show or reset other criterion fields through
                        // eventoCamposOcultar.
                        spinner.setSelection((int) mp.getCantidad(),true);
                    }

                }
            }
        }



    }

    /**
     * Stores the pictures folder path in Util.varGlobalRutaCarpetas for the rest of the app.
     */
    public void recuperarRutaCarpetaPicture() {
        String rutaImagenes = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
        Util.varGlobalRutaCarpetas.imagenes = rutaImagenes;

    }

    /**
     * Names a copy target from epoch seconds plus a random 0–9999, for example 1000 s and 42 give
     * "calidadMP_1042.jpg". As a side effect it sets both nombreFoto and path.
     */
    private File createTemporalFile() {

        int numero = new Random().nextInt(10000);
        long id = System.currentTimeMillis() / 1000 + numero;
        nombreFoto = "calidadMP_" + id + ".jpg";


        path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + nombreFoto;

        return new File(path);
    }

    /**
     * Copies the stream into a new file in 8 KiB chunks. A null stream creates no file name and
     * returns null, and the output stream is closed even when a read fails.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(targetFile);
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return targetFile;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * Returns true only when the camera and the image-read permission are both granted. Otherwise
     * it starts a request with code 100, or on older versions may show dialogRecomendacion first,
     * and returns false, so the caller must try again later.
     */
    private boolean validarPermisos() {
        int version = Build.VERSION.SDK_INT;
        // READ_MEDIA_IMAGES only exists from Android 13 on
        if (version >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            requestPermissions(new String[]{CAMERA, READ_MEDIA_IMAGES}, 100);
            return false;
        } else {
            if (checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            if (shouldShowRequestPermissionRationale(CAMERA) ||
                    shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                dialogRecomendacion();

            } else {
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, CAMERA}, 100);
            }
            return false;
        }
    }

    /**
     * Explains why the permissions are needed, and "Aceptar" requests WRITE_EXTERNAL_STORAGE and
     * CAMERA again with code 100.
     */
    private void dialogRecomendacion() {
        androidx.appcompat.app.AlertDialog.Builder dialogo = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe activar los permisos para poder tomar una foto");


        dialogo.setPositiveButton("Aceptar", (dialog, which) -> {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, 100);
        });
        dialogo.create().show();
    }

    /**
     * Opens the URI through the content resolver and copies it into app storage, returning the
     * copy's path. The result is null when the URI has no authority, when the stream is null, or
     * when copying throws an IOException.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri); // context needed

                File photoFile = createTemporalFileFrom(inputStream);

                if (photoFile != null) {
                    filePath = photoFile.getPath();
                }

            } catch (IOException e) {

            } finally {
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
     * Sets up the "Muestra" tab (mitab1, the form) and the "Registros" tab (mitab2, the table).
     * Only switching to mitab2 does anything: it reloads the saved records each time.
     */
    public void crearTabs() {
        Resources res = getResources();

        tabs.setup();

        TabHost.TabSpec spec;

        spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tabCR01);
        spec.setIndicator("Muestra",
                res.getDrawable(R.drawable.lista40));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tabCR02);
        spec.setIndicator("Registros",
                res.getDrawable(R.drawable.historial));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                switch (tabId) {
                    case "mitab2":


                        Util.fechaActualSinHora();

                        buscarRegistros();


                        break;
                }
            }
        });
    }

    /**
     * buscarEncabezado returns null rather than an empty list when nothing matches, and in that
     * case the table rows are cleared.
     */
    public void buscarRegistros() {
        calidadMPEnc = buscarEncabezado();

        if (calidadMPEnc != null) {
            // The header row is rebuilt from the current criteria before the data rows, which
            // consultarDatos adds after it.
            initEncabezado(obtenerCriteriosParaRegistros());
            consultarDatos(calidadMPEnc);
        } else {
            // An empty list makes consultarDatos clear every data row and keep only the header
            // row.
            consultarDatos(new ArrayList<>());
        }
    }

    /**
     * Loads the ticket's active headers (estId = 1), each filled with its details by
     * buscarDetalle. It returns null when none are found.
     */
    public ArrayList<CalidadMPEnc> buscarEncabezado() {
        ArrayList<CalidadMPEnc> encabezado = null;

        // coalesce turns a null muestra into 0, so the Integer.parseInt below always gets a
        // number.
        String sql = "SELECT _id, idTabla, fecha, foto, observacion, coalesce(muestra,0) as muestra,sync\n" +
                "FROM tt_calidad_materia_prima_enc\n" +
                "WHERE id_materia_prima = " + tiqueteBascula.getMateriaPrimaId() + "\n" +
                "AND (tiqBascId = " + tiqueteBascula.getIdTabla() + ")\n" +
                "AND (estId = 1)";

        // The 7 is the column count of the SELECT list. Results come back as string arrays in that
        // column order.
        ArrayList<String[]> encabezadoConsulta = Util.ejecutarSQL(this, sql, 7);
        Log.i("SQL encabezado", sql);
        if (encabezadoConsulta.size() > 0) {
            encabezado = new ArrayList<>();

            for (String[] enc : encabezadoConsulta) {
                int _id_enc = Integer.parseInt(enc[0]);

                CalidadMPEnc _enc = new CalidadMPEnc();
                _enc.set_id(_id_enc);
                _enc.setIdTabla(Integer.parseInt(enc[1]));
                _enc.setFecha(enc[2]);
                _enc.setFoto(enc[3]);
                _enc.setObservacion(enc[4]);
                _enc.setMuestra(Integer.parseInt(enc[5]));
                _enc.setSync(Integer.parseInt(enc[6]));

                System.out.println("Encabezado: " + _enc.toString());

                buscarDetalle(_id_enc, _enc);


                System.out.println("Detalle:");
                if (_enc.getCalidadMPDetList() != null) {
                    for (int i = 0; i < _enc.getCalidadMPDetList().size(); i++) {
                        System.out.println(_enc.getCalidadMPDetList().get(i).toString());
                    }
                }

                encabezado.add(_enc);
            }
        }

        return encabezado;
    }

    /**
     * Like buscarEncabezado but for one _id, without the sync column, so the column count is 6. It
     * returns null when the header is missing, inactive or belongs to another ticket, and the last
     * row wins if several match.
     */
    public CalidadMPEnc buscarEncabezadoEdit(String id) {
        CalidadMPEnc encabezado = null;

        String sql = "SELECT _id, idTabla, fecha, foto, observacion, coalesce(muestra,0) as muestra\n" +
                "FROM tt_calidad_materia_prima_enc\n" +
                "WHERE _id = " + id + "\n" +
                "AND id_materia_prima = " + tiqueteBascula.getMateriaPrimaId() + "\n" +
                "AND tiqBascId = " + tiqueteBascula.getIdTabla() + "\n" +
                "AND estId = 1";

        ArrayList<String[]> encabezadoConsulta = Util.ejecutarSQL(this, sql, 6);
        Log.i("SQL encabezado", sql);
        if (encabezadoConsulta.size() > 0) {

            for (String[] enc : encabezadoConsulta) {
                int _id_enc = Integer.parseInt(enc[0]);

                encabezado= new CalidadMPEnc();
                encabezado.set_id(_id_enc);
                encabezado.setIdTabla(Integer.parseInt(enc[1]));
                encabezado.setFecha(enc[2]);
                encabezado.setFoto(enc[3]);
                encabezado.setObservacion(enc[4]);
                encabezado.setMuestra(Integer.parseInt(enc[5]));

                System.out.println("Encabezado: " + encabezado.toString());

                buscarDetalle(_id_enc, encabezado);


                System.out.println("Detalle:");
                if (encabezado.getCalidadMPDetList() != null) {
                    for (int i = 0; i < encabezado.getCalidadMPDetList().size(); i++) {
                        System.out.println(encabezado.getCalidadMPDetList().get(i).toString());
                    }
                }

            }
        }

        return encabezado;
    }

    /**
     * Loads details in ascending critId order. The list is set on info only when at least one row
     * exists, so a header without details keeps its earlier list.
     */
    public void buscarDetalle(final int id_mp_enc, CalidadMPEnc info) {
        List<CalidadMPDet> detalleCalidad = new ArrayList<>();

        String sql = "SELECT _id, idTabla, cantidad, calidadMPEnc, critId\n" +
                "FROM tt_calidad_materia_prima_det\n" +
                "WHERE calidadMPEnc = " + id_mp_enc + "\n" +
                "ORDER BY critId ASC";

        ArrayList<String[]> detalleConsulta = Util.ejecutarSQL(this, sql, 5);
        Log.i("SQL detalle", sql);
        if (detalleConsulta.size() > 0) {
            for (String[] det : detalleConsulta) {
                CalidadMPDet calidadMP = new CalidadMPDet();
                calidadMP.set_id(Integer.parseInt(det[0]));
                calidadMP.setIdTabla(Integer.parseInt(det[1]));
                calidadMP.setCantidad(Double.parseDouble(det[2]));
                calidadMP.setCalidadMPEnc(Integer.parseInt(det[3]));
                calidadMP.setCritId(Integer.parseInt(det[4]));


                detalleCalidad.add(calidadMP);
            }

            info.setCalidadMPDetList(detalleCalidad);
        }
    }

    /**
     * Saves the form. The header is committed first, because a new header's _id must exist before
     * the detail rows can point to it. Then each input becomes a detail insert (tag _id 0) or
     * update (tag _id above 0), all committed together. Last, the form and photo state are reset
     * for a new record.
     */
    public void registrarEvaluacion(View view) throws JSONException {
        ArrayList<String> listaEnviados = new ArrayList<>();

        // Saves only when tfMuestra passes Util.validateBlank and parses above zero. For example
        // "0" shows the error alert instead.
        if (Util.validateBlank(tfMuestra, this) && Integer.valueOf(tfMuestra.getText().toString()) > 0) {

            int[] _datosUsaurio = Util.recuperarDatosUsuario(this);
            int idUsuario = _datosUsaurio[0];
            int idEmpresa = _datosUsaurio[1];

            String fechaActual = Util.fechaActual();

            String fechaEntradaPeso = tiqueteBascula.getFechaPesoEntrada();
            String _observacion = tfObservacion.getText().toString().trim();
            String _muestra = tfMuestra.getText().toString().trim();


            JSONObject encabezado = new JSONObject();


            encabezado.put("usu_update", idUsuario);
            // The header's "fecha" is the ticket's entry-weight date, and the save time goes into
            // fecha_update and fecha_create.
            encabezado.put("fecha", fechaEntradaPeso);
            encabezado.put("foto", nombreFoto);
            encabezado.put("observacion", _observacion);
            encabezado.put("muestra", _muestra);
            encabezado.put("tipoEvaMatPrima", tipoEvaluacion);
            encabezado.put("fecha_update", fechaActual);
            encabezado.put("empId", idEmpresa);
            encabezado.put("estId", 1);
            encabezado.put("tiqBascId", tiqueteBascula.getIdTabla());
            encabezado.put("id_materia_prima", tiqueteBascula.getMateriaPrimaId());
            // sync 0 with an empty erroSync marks the row as pending; consultarDatos shows it as
            // "No".
            encabezado.put("sync", 0);
            encabezado.put("erroSync", "");

            String sqlEnc;

            if (idEditarRegistro.equals("0")){
                encabezado.put("usu_create", idUsuario);
                encabezado.put("fecha_create", fechaActual);
                encabezado.put("idTabla", 0);
                sqlEnc = Util.CrearCadenaInsert(encabezado, "tt_calidad_materia_prima_enc", null);
            }else{
                encabezado.put("_id",idEditarRegistro);

                // When editing, _id identifies the row to update, and creation fields and idTabla
                // are left unchanged.
                sqlEnc = Util.CrearCadenaUpdate(encabezado, "tt_calidad_materia_prima_enc",  "_id",0);
            }

            listaEnviados.add(sqlEnc);

            BBDD.commitPoolUpdate(listaEnviados, this);

            ArrayList<String> listaEnviadosDet = new ArrayList<>();


            if(idEditarRegistro.equals("0")){
                if (_idMPEnc == 0){
                    // Util.ultimoIdRegistro is asked for the header table's _id after the insert
                    // commit, and that value links every detail row below.
                    _idMPEnc = Util.ultimoIdRegistro("tt_calidad_materia_prima_enc","_id", this);
                }
            }else{
                _idMPEnc = Integer.parseInt(idEditarRegistro);
            }

            for (EditText input : editTexts) {
                String[] _tag = input.getTag().toString().split("-");
                int _id = Integer.parseInt(_tag[0]);
                int critId = Integer.parseInt(_tag[1]);

                double valor = 0;


                String _valor = input.getText().toString().trim();
                if (!_valor.equals("")) {
                    // A blank input is saved as cantidad 0.
                    valor = Double.parseDouble(input.getText().toString().trim());
                }

                JSONObject detalle = new JSONObject();
                detalle.put("cantidad", valor);
                detalle.put("calidadMPEnc", _idMPEnc);
                detalle.put("critId", critId);
                detalle.put("sync", 0);
                detalle.put("erroSync", "");

                String sqlDet;

                if(_id == 0) {
                    detalle.put("idTabla", 0);
                    sqlDet = Util.CrearCadenaInsert(detalle, "tt_calidad_materia_prima_det", null);
                }else {
                    detalle.put("_id", _id);
                    sqlDet = Util.CrearCadenaUpdate(detalle, "tt_calidad_materia_prima_det",  "_id",0);
                }

                listaEnviadosDet.add(sqlDet);

            }

            if (spnOption != null) {
                for (Spinner sp : spnOption) {
                    String[] _tag = sp.getTag().toString().split("-");
                    int _id = Integer.parseInt(_tag[0]);
                    int critId = Integer.parseInt(_tag[1]);

                    int valor = 0;

                    // With nothing selected the position is negative, so the stored value stays 0.
                    if (sp.getSelectedItemPosition() >= 0) {
                        valor = sp.getSelectedItemPosition();
                    }

                    JSONObject detalle = new JSONObject();
                    detalle.put("cantidad", valor);
                    detalle.put("calidadMPEnc", _idMPEnc);
                    detalle.put("critId", critId);
                    detalle.put("sync", 0);
                    detalle.put("erroSync", "");

                    String sqlDet;

                    if(_id == 0) {
                        detalle.put("idTabla", 0);
                        sqlDet = Util.CrearCadenaInsert(detalle, "tt_calidad_materia_prima_det", null);
                    }else {
                        detalle.put("_id", _id);
                        sqlDet = Util.CrearCadenaUpdate(detalle, "tt_calidad_materia_prima_det",  "_id",0);
                    }

                    listaEnviadosDet.add(sqlDet);
                }
            }

            BBDD.commitPoolUpdate(listaEnviadosDet, this);

            if (idEditarRegistro.equals("0")){
                Toast.makeText(getApplicationContext(), "SE INSERTO CON ÉXITO EL REGISTRO.", Toast.LENGTH_LONG).show();

                limpiarCampos();
            }else{
                Toast.makeText(getApplicationContext(), "SE ACTUALIZO CON ÉXITO EL REGISTRO.", Toast.LENGTH_LONG).show();

                limpiarCampos();

                idEditarRegistro = "0";
            }
            // Clears the link, the photo name, the camera path and the preview, so the next save
            // starts a new record without a photo.
            _idMPEnc = 0;

            nombreFoto = null;
            currentPhotoPath = null;
            imagenView.setImageBitmap(null);
            imagenView.setBackground(getDrawable(R.drawable.agregar));
            imagenView.setOnClickListener(view1 -> agregarTomarFoto());

        } else {
            Util.alert(ReporteVariasCalidadesMPActivity.this, "Error", "Debe digitar el número de muestra mayor a cero");
        }


    }

    /**
     * Applies the show and hide rules of an option criterion for the chosen position.
     * vlrOpAvanzadas holds one group per position separated by ";", each a comma list of
     * "accion-critId". Example: "1-12,1-13;2-12" with position 0 hides criteria 12 and 13 and sets
     * their inputs to "0", while position 1 shows 12 again and clears it. A position with no group
     * changes nothing.
     */
    public void eventoCamposOcultar(CriteriosEvaluacion criterio, int posicion) {
        if(!criterio.getVlrOpAvanzadas().equals("")){
            String[] data = criterio.getVlrOpAvanzadas().split(";");
            if(data.length>0) {
                if (data.length > posicion) {
                    String[] acciones = data[posicion].split(",");
                    if (acciones.length > 0) {

                        for (int i = 0; i < acciones.length; i++) {
                            String tipo = criterio.getTipoCampo() + "";
                            String[] accione = acciones[i].split("-");

                            String accion = accione[0];
                            String criterioId = accione[1];

                            for (EditText input : editTexts) {
                                String[] _tag = input.getTag().toString().split("-");
                                int _id = Integer.parseInt(_tag[0]);
                                int critId = Integer.parseInt(_tag[1]);

                                if (String.valueOf(critId).equals(criterioId)) {

                                    if (accion.equals("1")) {
                                        input.setText("0");
                                        // The row LinearLayout and its input share the criterion
                                        // id, and findViewById checks a parent before its
                                        // children, so this returns the row and hides the whole
                                        // row.
                                        LinearLayout ll = findViewById(input.getId());
                                        ll.setVisibility(View.GONE);

                                    } else if (accion.equals("2")) {
                                        input.setText("");
                                        LinearLayout ll = findViewById(input.getId());
                                        ll.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                            for (Spinner spinner : spnOption) {
                                String[] _tag = spinner.getTag().toString().split("-");
                                int _id = Integer.parseInt(_tag[0]);
                                int critId = Integer.parseInt(_tag[1]);

                                if (String.valueOf(critId).equals(criterioId)) {

                                    if (accion.equals("1")) {
                                        LinearLayout ll = findViewById(spinner.getId());
                                        ll.setVisibility(View.GONE);

                                    } else if (accion.equals("2")) {
                                        LinearLayout ll = findViewById(spinner.getId());
                                        ll.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }


                    }
                }
            }
        }
    }

    /**
     * Empties the form after a save. Tags go back to "0-<critId>", so the next save inserts new
     * detail rows.
     */
    public void limpiarCampos() {
        tfObservacion.setText("");
        // Clearing the sample fires its watcher, when one is registered, and the remainder is
        // recomputed with a sample of 0.
        tfMuestra.setText("");

        for (EditText input : editTexts) {
            String[] _tag = input.getTag().toString().split("-");
            int _id = Integer.parseInt(_tag[0]);
            int critId = Integer.parseInt(_tag[1]);
            input.setTag("0-" + critId);
            input.setText("");
        }

        for (Spinner spinner : spnOption) {
            String[] _tag = spinner.getTag().toString().split("-");
            int _id = Integer.parseInt(_tag[0]);
            int critId = Integer.parseInt(_tag[1]);
            spinner.setTag("0-" + critId);
            // Resetting to position 0 fires the spinner listener, so position 0's show and hide
            // rules apply again.
            spinner.setSelection(0,true);
        }

    }

    /**
     * Used before loading a record for editing. Like limpiarCampos, it resets the tags to
     * "0-<critId>".
     */
    public void limpiarCamposEdit() {

        tfObservacion.setText("");
        tfMuestra.setText("");

        for (EditText input : editTexts) {
            input.setTag("0-" + input.getTag().toString().split("-")[1]);
            input.setText("");
        }

        for (Spinner spinner : spnOption) {
            spinner.setTag("0-" + spinner.getTag().toString().split("-")[1]);
            spinner.setSelection(0,true);
        }

    }

    /**
     * Rebuilds the records table. Row 0, the header, is kept, and each header record becomes one
     * row: id (not shown), muestra, one cell per detail, foto, observacion and sync. Example with
     * 3 details: [id, muestra, d1, d2, d3, foto, observacion, sync], 8 columns.
     */
    public void consultarDatos(ArrayList<CalidadMPEnc> encabezado) {

        // Se remueven las nuevas celdas generadas
        while (tabla.getChildCount() > 1) {
            View child = tabla.getChildAt(tabla.getChildCount() - 1);
            tabla.removeView(child);
        }

        if (encabezado.size() > 0) {
            String valor = "";
            for (CalidadMPEnc enc : encabezado) {

                List<CalidadMPDet> detalle = enc.getCalidadMPDetList();
                if (detalle == null) {
                    detalle = new ArrayList<>();
                }

                int numColumn = detalle.size();
                String estadoSinc = "No";

                // sync 1 shows "Si" and 3 shows "Error". Any other value shows "No", and only "Si"
                // rows are limited by permissions on long press.
                if (enc.getSync() == 1) {
                    estadoSinc = "Si";
                } else if (enc.getSync() == 3) {
                    estadoSinc = "Error";
                }
                String[] nombreColumnas = new String[numColumn + 5];
                nombreColumnas[0] = "id";
                nombreColumnas[1] = "muestra";
                nombreColumnas[numColumn + 2] = "foto";
                nombreColumnas[numColumn + 3] = "observacion";
                nombreColumnas[numColumn + 4] = "sync";

                HashMap<String, String> fila = new HashMap<>();
                fila.put("id", "" + enc.get_id());
                fila.put("muestra", "" + enc.getMuestra());
                fila.put("foto", enc.getFoto());
                fila.put("observacion", enc.getObservacion());
                fila.put("sync", estadoSinc);

                int columna = 2;
                // The criteria query runs again for every header record.
                ArrayList<CriteriosEvaluacion> rowCriterios = obtenerCriteriosParaRegistros();


                for (CalidadMPDet det : detalle) {
                    valor = "";
                    if (rowCriterios != null) {
                        for (CriteriosEvaluacion cri : rowCriterios) {
                            if (det.getCritId() == cri.getIdTabla()) {
                                // Option criteria show the option text at the stored position.
                                // Example: options "A,B,C" with cantidad 1.0 show "B". A detail
                                // whose criterion is not in the list shows an empty cell.
                                if (cri.getTipoCampo() == 3) {
                                    String[] _opciones = cri.getOpcTipoCampo().split(",");
                                    valor = _opciones[(int) Double.parseDouble(det.getCantidad() + "")];
                                } else {
                                    valor = det.getCantidad() + "";
                                }
                            }
                        }
                    }
                    // Detail cells use the detail _id as both column name and map key, so each
                    // value lands in its own cell.
                    nombreColumnas[columna] = det.get_id() + "";
                    fila.put(det.get_id() + "", valor);
                    columna++;
                }
                agregarFilaTabla(fila, nombreColumnas);
            }
        }
    }

    /**
     * Builds one form row per active criterion of the ticket's material. editTexts and spnOption
     * are recreated only when at least one criterion exists, and stay empty otherwise.
     */
    public void obtenerCriterios() {

        //Se listan todos los criterios de la materia prima
        String sql = "SELECT DISTINCT(CEMP.idTabla), CEMP.nombre, CEMP.descripcion, CEMP.tipoCampo, CEMP.opcTipoCampo, TE._id,CEMP.vlrOpAvanzadas\n" +
                "FROM tm_materia_prima_criterio_evaluacion MPCE\n" +
                "LEFT JOIN ProductoQuimico MP ON MPCE.id_materia_prima = MP._id\n" +
                "JOIN tm_tipo_evaluaciones_materia_prima TE ON TE._id = MPCE.idTipoEva\n" +
                "JOIN tm_criterios_evaluaciones_materia_prima CEMP ON TE._id = CEMP.tipoEvaMatPrima\n" +
                "WHERE MP._id = " + tiqueteBascula.getMateriaPrimaId() + "\n" +
                "AND (CEMP.estId = 1) \n" +
                "ORDER BY CEMP.idTabla ASC";


        // Column 5 is the evaluation type id and column 6 is the show and hide rules text; see
        // eventoCamposOcultar.
        ArrayList<String[]> criteriosConsulta = Util.ejecutarSQL(this, sql, 7);

        Log.i("SQL criterios", "CONSULTA CRITERIOS: " + sql);

        if (criteriosConsulta.size() > 0) {
            editTexts = new ArrayList<>();
            spnOption = new ArrayList<>();
            for (String[] crit : criteriosConsulta) {

                if (crit[5] != null && !crit[5].equals("")) {
                    // Each row overwrites tipoEvaluacion, so the last criterion's type is the one
                    // saved.
                    tipoEvaluacion = Integer.parseInt(crit[5]);

                }

                int intId = 0;
                // An empty or null id becomes 0.
                if (crit[0] != null && !crit[0].equals("")) {
                    intId = Integer.parseInt(crit[0]);

                }

                String nombre = crit[1];
                String descripcion = crit[2];
                String tipoCampo = crit[3];
                int intTipoCampo = 0;
                if (tipoCampo != null && !tipoCampo.equals("")) {
                    intTipoCampo = Integer.parseInt(crit[3]);
                }

                String opcTipoCampo = crit[4];
                if (opcTipoCampo == null || opcTipoCampo.equals("")) {
                    opcTipoCampo = "";
                } else {
                    opcTipoCampo = crit[4];
                }

                String vlrOpAvanzadas = crit[6];
                if (vlrOpAvanzadas == null || vlrOpAvanzadas.equals("")) {
                    vlrOpAvanzadas = "";
                } else {
                    vlrOpAvanzadas = crit[6];
                }


                CriteriosEvaluacion obj = new CriteriosEvaluacion();
                // _id and idTabla get the same value, so the row LinearLayout and its input share
                // an id, which eventoCamposOcultar relies on.
                obj.set_id(intId);
                obj.setIdTabla(intId);
                obj.setNombre(nombre);
                obj.setDescripcion(descripcion);
                obj.setTipoCampo(intTipoCampo);
                obj.setOpcTipoCampo(opcTipoCampo);
                obj.setVlrOpAvanzadas(vlrOpAvanzadas);

                dibujarEvaluacion(obj);
            }
        }


    }

    /**
     * Same criteria query as obtenerCriterios without the type and rules columns, used only to
     * show records. It returns null when no criterion is active, and only idTabla, name,
     * description, field type and options are set.
     */
    public ArrayList<CriteriosEvaluacion> obtenerCriteriosParaRegistros() {
        ArrayList<CriteriosEvaluacion> listaCriterios = null;

        //Se listan todos los criterios de la materia prima
        String sql = "SELECT DISTINCT(CEMP.idTabla), CEMP.nombre, CEMP.descripcion, CEMP.tipoCampo, CEMP.opcTipoCampo\n" +
                "FROM tm_materia_prima_criterio_evaluacion MPCE\n" +
                "LEFT JOIN ProductoQuimico MP ON MPCE.id_materia_prima = MP._id\n" +
                "JOIN tm_tipo_evaluaciones_materia_prima TE ON TE._id = MPCE.idTipoEva\n" +
                "JOIN tm_criterios_evaluaciones_materia_prima CEMP ON TE._id = CEMP.tipoEvaMatPrima\n" +
                "WHERE MP._id = " + tiqueteBascula.getMateriaPrimaId() + "\n" +
                "AND CEMP.estId = 1 \n" +
                "ORDER BY CEMP.idTabla ASC";



        ArrayList<String[]> criteriosConsulta = Util.ejecutarSQL(this, sql, 5);

        Log.i("SQL criterios", "CONSULTA CRITERIOS: " + sql);

        if (criteriosConsulta.size() > 0) {
            listaCriterios = new ArrayList<>();
            for (String[] crit : criteriosConsulta) {

                int intId = 0;
                if (crit[0] != null && !crit[0].equals("")) {
                    intId = Integer.parseInt(crit[0]);

                }

                String nombre = crit[1];
                String descripcion = crit[2];
                String tipoCampo = crit[3];
                int intTipoCampo = 0;
                if (tipoCampo != null && !tipoCampo.equals("")) {
                    intTipoCampo = Integer.parseInt(crit[3]);
                }

                String opcTipoCampo = crit[4];
                if (opcTipoCampo == null || opcTipoCampo.equals("")) {
                    opcTipoCampo = "";
                } else {
                    opcTipoCampo = crit[4];
                }

                CriteriosEvaluacion obj = new CriteriosEvaluacion();
                obj.setIdTabla(intId);
                obj.setNombre(nombre);
                obj.setDescripcion(descripcion);
                obj.setTipoCampo(intTipoCampo);
                obj.setOpcTipoCampo(opcTipoCampo);

                listaCriterios.add(obj);
            }
        }

        return listaCriterios;
    }

    /**
     * Rebuilds the header row from scratch: "Muestra", one cell per criterion name, then "Foto",
     * "Observación" and "Sincronizado". Criteria come ordered by id, the same order buscarDetalle
     * gives the data cells. An empty list leaves the header row empty.
     */
    public void initEncabezado(ArrayList<CriteriosEvaluacion> listaCriterios) {
        TableRow tr = findViewById(R.id.header);
        TableRow.LayoutParams layoutFilaP = new TableRow.LayoutParams();

        // Se remueven las nuevas celdas generadas
        while (tr.getChildCount() > 0) {

            View child = tr.getChildAt(tr.getChildCount() - 1);
            tr.removeView(child);

        }

        if (listaCriterios.size() > 0) {

            TextView textView = new TextView(this);
            textView.setText("Muestra");
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(getResources().getColor(R.color.colorBlanco));
            textView.setPadding(8, 55, 10, 15);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            tr.addView(textView, layoutFilaP);

            for (CriteriosEvaluacion cri : listaCriterios) {
                TextView textViewC = new TextView(this);
                textViewC.setText(cri.getNombre());
                textViewC.setGravity(Gravity.CENTER_HORIZONTAL);
                textViewC.setTextColor(getResources().getColor(R.color.colorBlanco));
                textViewC.setPadding(8, 55, 10, 15);
                textViewC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                tr.addView(textViewC, layoutFilaP);
            }


            TextView textViewF = new TextView(this);
            textViewF.setText("Foto");
            textViewF.setGravity(Gravity.CENTER_HORIZONTAL);
            textViewF.setTextColor(getResources().getColor(R.color.colorBlanco));
            textViewF.setPadding(8, 55, 10, 15);
            textViewF.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            tr.addView(textViewF, layoutFilaP);

            TextView textViewO = new TextView(this);
            textViewO.setText("Observación");
            textViewO.setGravity(Gravity.CENTER_HORIZONTAL);
            textViewO.setTextColor(getResources().getColor(R.color.colorBlanco));
            textViewO.setPadding(8, 55, 10, 15);
            textViewO.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            tr.addView(textViewO, layoutFilaP);


            TextView textViewS = new TextView(this);
            textViewS.setText("Sincronizado");
            textViewS.setGravity(Gravity.CENTER_HORIZONTAL);
            textViewS.setTextColor(getResources().getColor(R.color.colorBlanco));
            textViewS.setPadding(8, 55, 10, 15);
            textViewS.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            tr.addView(textViewS, layoutFilaP);

        }

    }

    /**
     * Adds one horizontal row for a criterion: a bold label at 35% width and an input at 65%.
     * Field type 1 gives a numeric EditText and type 3 a Spinner of the comma-separated options;
     * any other type adds nothing to the form. The new input goes into editTexts or spnOption with
     * tag "0-<idTabla>".
     */
    public void dibujarEvaluacion(final CriteriosEvaluacion crit) {
        LinearLayout.LayoutParams parametros;

        LinearLayout linearLayoutNew = new LinearLayout(context);
        linearLayoutNew.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutNew.setGravity(Gravity.CENTER_VERTICAL);
        parametros = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parametros.setMargins(0, 0, 0, 25);
        linearLayoutNew.setLayoutParams(parametros);
        // The row id equals the criterion id, which eventoCamposOcultar uses to find and hide the
        // row.
        linearLayoutNew.setId(crit.get_id());

        JustifiedTextView tv = new JustifiedTextView(this);
        tv.setText(crit.getNombre());
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        tv.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        // The label id is the criterion id times 1000, for example 12 gives 12000, which keeps it
        // apart from the row and input ids.
        tv.setId(crit.get_id() * 1000);

        // Criteria listed in config "96" feed the remainder. Their inputs get a watcher below so
        // every edit recomputes it.
        final String valorConfig = Util.ValorConfig(this, "96");


        switch (crit.getTipoCampo()) {
            case 1:
                EditText input = new EditText(this);
                input.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.input));
                input.setTag("0-" + crit.getIdTabla());
                input.setId(crit.getIdTabla());
                input.setInputType(InputType.TYPE_CLASS_NUMBER);

                tv.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.35f));

                input.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.65f));

                editTexts.add(input);

                linearLayoutNew.addView(tv);
                linearLayoutNew.addView(input);

                linearLayout.addView(linearLayoutNew);

                if (!valorConfig.equals("")) {
                    List<String> criteriosIds = Arrays.asList(valorConfig.split(","));

                    if (criteriosIds.contains(crit.getIdTabla() + "")) {
                        input.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                calcularValores();
                            }
                        });
                    }
                }


                break;
            case 3:
                // Options come from a comma list, for example "A,B,C" gives positions 0 to 2, and
                // that position is what gets saved as cantidad.
                String[] opciones = crit.getOpcTipoCampo().split(",");

                ArrayList<String> array = new ArrayList<>();
                Collections.addAll(array, opciones);

                Spinner spinner = new Spinner(this, Spinner.MODE_DIALOG);
                spinner.setTag("0-" + crit.getIdTabla());
                spinner.setId(crit.getIdTabla());

                ArrayAdapter<String> container = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, array);
                container.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(container);
                spinner.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.spinner));

                tv.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.35f));

                spinner.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.65f));

                spnOption.add(spinner);

                linearLayoutNew.addView(tv);
                linearLayoutNew.addView(spinner);

                linearLayout.addView(linearLayoutNew);
                // Android also reports the initial selection, position 0, once the spinner is laid
                // out, so position 0's rules apply without any user choice.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        eventoCamposOcultar(crit, i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


                break;
        }
    }

}
