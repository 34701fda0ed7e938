/*
 * Records a quality evaluation for the material and ticket held in tiqueteBascula and stores it
 * locally as one header row with one detail row per criterion. onCreate draws one block per
 * criterion group, reads any active stored header with its details, then draws one input row per
 * criterion inside its group and fills those inputs from the stored details. Each input carries a
 * tag "detailId-criterionId", where 0 means no stored detail yet, and that tag decides between
 * insert and update when saving. A photo can be picked from the gallery or taken with the camera
 * into the app's pictures folder. registrarEvaluacion then writes the header and details, restarts
 * a background service and closes the screen.
 */
package siam.sigaind.com.siiam.Industrial;

import com.annimon.stream.Stream;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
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

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.CalidadMPDet;
import siam.sigaind.com.siiam.Industrial.Modelo.CalidadMPEnc;
import siam.sigaind.com.siiam.Industrial.Modelo.CriteriosEvaluacion;
import siam.sigaind.com.siiam.Industrial.Modelo.TiqueteBascula;
import siam.sigaind.com.siiam.Industrial.Services.RegistroEvaluacionService;
import siam.sigaind.com.siiam.R;

public class ReporteCalidadMPActivity extends AppCompatActivity {

    /**
     * Kept as a field so lambdas and dynamically built views can use this activity as their
     * Context.
     */
    private Context context = this;
    private EditText tfObservacion, tfMuestra;
    private Button BtnRegistrar;
    /**
     * Supplies the material id and ticket id that filter every query and fill the header insert;
     * it is read from saved state first, then from the intent extras.
     */
    private TiqueteBascula tiqueteBascula;
    /**
     * Local _id of the stored header. It is 0 until buscarEncabezado finds a header or
     * registrarEvaluacion inserts one, and registrarEvaluacion uses 0 to choose insert over
     * update.
     */
    private int _idMPEnc = 0;
    /**
     * Evaluation type id from the last criteria row whose value was not empty; rows with an empty
     * value keep the previous one.
     */
    private int tipoEvaluacion = 0;
    private ImageView imagenView;
    /**
     * File name only, not a full path, of the photo saved with the header. It is set by
     * createTemporalFile for gallery picks, from nombreAuxiliar after a successful camera shot, or
     * from the stored header.
     */
    private String nombreFoto;
    /**
     * Name of the camera file that is waiting for a result. It is copied into nombreFoto only when
     * the camera returns RESULT_OK, so a cancelled shot keeps the previous photo name.
     */
    private String nombreAuxiliar;
    /**
     * Absolute path handed to the camera in tomarFoto and read back in onActivityResult under
     * request code 50.
     */
    private String currentPhotoPath;
    private String path;
    /**
     * Request code for PedirPermisoCamara; the other permission requests in this class use 100.
     */
    private static final int PERMISO_CAMARA = 0;
    /**
     * Main container (R.id.layView) that receives one block per criterion group.
     */
    private LinearLayout linearLayout;
    /**
     * Numeric inputs, one for each tipoCampo 1 criterion that found its group block.
     * obtenerCriterios replaces this list whenever criteria exist.
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Spinners for tipoCampo 3 criteria. This stays null when the criteria query returns no rows,
     * which is why registrarEvaluacion checks it for null.
     */
    private List<Spinner> spnOption;
    /**
     * Value of config "95": the criterion id whose field calcularValores fills. When it is empty,
     * onCreate adds no recalculation to the sample field.
     */
    private String idRacMad = "";
    /**
     * Group blocks, each with the group id as its view id. The list is created only when the group
     * query returns rows.
     */
    private List<LinearLayout> listLinearLayout;

    //PEDIMOS PERMISO PARA USAR LA CAMARA
    private void PedirPermisoCamara() {
        // If the system says a rationale should be shown, the request waits behind an explanatory
        // dialog's Continue button. Otherwise camera and both storage permissions are requested at
        // once under PERMISO_CAMARA.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
            builder.setPositiveButton("Continuar", (dialog, which) -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISO_CAMARA));
            builder.create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISO_CAMARA);
        }
    }

    private void agregarImagenGaleria() {
        // Opens a chooser over apps that can pick from the shared image store; the pick comes back
        // to onActivityResult with request code 10.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        String titulo = "Selecciona la Aplicación";
        Intent chooser = Intent.createChooser(intent, titulo);
        startActivityForResult(chooser, 10);
    }

    /**
     * The name is built from the current time in seconds plus a random 0 to 9999, so two calls in
     * the same second usually differ: 1000 seconds plus 42 gives calidadMP_1042.jpg. As side
     * effects it stores the name in nombreFoto and the full path in path. No file exists on disk
     * until something writes to it.
     */
    private File createTemporalFile() {
        Random random = new Random();
        int toAdd = random.nextInt(10000);
        nombreFoto = "calidadMP_" + ((System.currentTimeMillis() / 1000) + toAdd) + ".jpg";
        path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + nombreFoto;
        return new File(path);
    }

    /**
     * Copies the stream in 8 KiB chunks into a new file named by createTemporalFile and returns
     * that file. A null stream returns null and leaves nombreFoto untouched.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException {
        OutputStream outputStream = null;
        if (inputStream != null) {
            byte[] buffer = new byte[8 * 1024];
            int bytesRead;
            File file = createTemporalFile();

            // write the inputStream to a FileOutputStream
            outputStream = new FileOutputStream(file);

            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
            } catch (IOException e) {
                // On a read or write failure the output is closed before rethrowing, so its handle
                // is released; the caller's finally block closes the input.
                outputStream.close();
                throw e;
            }

            // close the stream
            try {
                // A failure while closing after a complete copy is only logged, and the file is
                // still returned.
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return file;
        }
        return null;
    }

    private void dialogRecomendacion() {
        // Shown by validarPermisos when a rationale is due. Accept requests storage write and
        // camera under code 100, whose result arrives in onRequestPermissionsResult.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Permisos Desactivados");
        dialog.setMessage("Debe activar los permisos para poder tomar una foto");
        dialog.setPositiveButton("Aceptar", (dialog1, which) -> {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        });
        dialog.create().show();
    }

    private void iniciarServicio(Intent intent) {
        // Starts the service with startForegroundService, the platform call for starting a service
        // that will run in the foreground.
        startForegroundService(intent);
    }

    /**
     * Returns true only when camera and image-read access are both already granted. Otherwise it
     * requests them, or shows dialogRecomendacion, and returns false, so tomarFoto does nothing on
     * that tap and the user must tap again after granting.
     */
    private boolean validarPermisos() {
        // From API 33, image access is checked with READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, 100);
            return false;
        }

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // Below API 33, when the user has already refused once, the explanation dialog appears
        // instead of a direct request.
        if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) || (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            dialogRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }

        return false;
    }

    public void agregarTomarFoto() {
        // Asks the runtime for a garbage collection before another bitmap may be decoded; the
        // runtime is free to ignore the request.
        System.gc();
        final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ReporteCalidadMPActivity.this);

        builder.setTitle("Elige una opción");
        builder.setItems(opciones, (dialog, which) -> {

            // Choices are matched by their label text, so a changed label in opciones needs the
            // same change in these comparisons. Any other choice, here Cancelar, only closes the
            // dialog.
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

    /**
     * Loads every detail row of header _id, ordered by criterion, and attaches them to
     * calidadMPEnc. With no rows, the header's list is left as it was, which ponerDatos allows for
     * by checking null.
     */
    public void buscarDetalle(int _id, CalidadMPEnc calidadMPEnc) {
        List<CalidadMPDet> partidas = new ArrayList<>();

        String sql = "SELECT _id, idTabla, cantidad, calidadMPEnc, critId\n" +
                "FROM tt_calidad_materia_prima_det\n" +
                "WHERE calidadMPEnc = " + _id + "\n" +
                "ORDER BY critId ASC";
        ArrayList<String[]> arrayList = Util.ejecutarSQL(this, sql, 5);

        Log.i("SQL detalle", sql);

        if (arrayList.size() > 0) {
            //llenamos el objeto depsues que se hace el query
            String[] bddr;
            CalidadMPDet partida;
            for (int i = 0; i < arrayList.size(); i++) {
                bddr = arrayList.get(i);
                partida = new CalidadMPDet();
                // Columns arrive as strings and are parsed in SELECT order; a non-numeric value
                // throws NumberFormatException.
                partida.set_id(Integer.parseInt(bddr[0]));
                partida.setIdTabla(Integer.parseInt((bddr[1])));
                // For numeric fields this is the typed value; for spinners it is the selected
                // position, as registrarEvaluacion writes it.
                partida.setCantidad(Double.parseDouble(bddr[2]));
                partida.setCalidadMPEnc(Integer.parseInt(bddr[3]));
                partida.setCritId(Integer.parseInt(bddr[4]));
                partidas.add(partida);
            }
            calidadMPEnc.setCalidadMPDetList(partidas);
        }
    }

    /**
     * Finds the active (estId 1) header for this ticket and material, and uses only the first row.
     * Besides returning the header with its details, it sets _idMPEnc, so a later save updates
     * this header instead of inserting another. With no match it returns null and leaves _idMPEnc
     * at 0.
     */
    public CalidadMPEnc buscarEncabezado() {
        //RETORNA EL ENCABEZADO POR RECEPCIÓN
        String sql = "SELECT _id, idTabla, fecha, foto, observacion, coalesce(muestra,0) as muestra\n" +
                "FROM tt_calidad_materia_prima_enc\n" +
                "WHERE id_materia_prima = " + tiqueteBascula.getMateriaPrimaId() + "\n" +
                "AND tiqBascId = " + tiqueteBascula.getIdTabla() + "\n" +
                "AND estId = 1";
        ArrayList<String[]> arrayList = Util.ejecutarSQL(this, sql, 6);

        Log.i("SQL encabezado", sql);
        CalidadMPEnc calidadMPEnc = null;

        if (arrayList.size() > 0) {
            int _id = Integer.parseInt(arrayList.get(0)[0]);
            _idMPEnc = Integer.parseInt(arrayList.get(0)[0]);
            calidadMPEnc = new CalidadMPEnc();
            calidadMPEnc.set_id(_id);
            calidadMPEnc.setIdTabla(Integer.parseInt(arrayList.get(0)[1]));
            calidadMPEnc.setFecha(arrayList.get(0)[2]);
            calidadMPEnc.setFoto(arrayList.get(0)[3]);
            calidadMPEnc.setObservacion(arrayList.get(0)[4]);
            // The query's coalesce turns a null muestra into 0, so this parse always receives a
            // number from the database.
            calidadMPEnc.setMuestra(Integer.parseInt(arrayList.get(0)[5]));
            System.out.println("Encabezado: " + calidadMPEnc.toString());
            buscarDetalle(_id, calidadMPEnc);
            System.out.println("Detalle:");
            if (calidadMPEnc.getCalidadMPDetList() != null)
                for (int i = 0; i < calidadMPEnc.getCalidadMPDetList().size(); i++) {
                    System.out.println(calidadMPEnc.getCalidadMPDetList().get(i).toString());
                }
        }

        return calidadMPEnc;
    }

    /**
     * Sets criterion idRacMad's field to the sample count minus the sum of the fields listed in
     * config "96". For sample 100 with listed fields 30 and 25.7, valCampo is (int)(0+30)=30, then
     * (int)(30+25.7)=55, and the target shows 45. If the listed fields sum to 120, the difference
     * -20 becomes 0, the field shows an error, and the register button stays disabled until a
     * recalculation is non-negative.
     */
    @SuppressLint("SetTextI18n")
    public void calcularValores() {
        int valor = 0;
        String sValor = tfMuestra.getText().toString().trim();
        // An empty sample field counts as 0.
        valor = !sValor.equals("") ? Integer.parseInt(sValor) : 0;

        String campos = Util.ValorConfig(this, "96");

        // With no configured list nothing is computed, and both the target field and the button
        // keep their current state.
        if(!campos.equals("")) {
            String[] lista = campos.split(",");
            int valCampo = 0;
            for (int i = 0; i < lista.length; i++) {
                String finalId = campos.split(",")[i];
                // A field is found by the criterion id after the dash in its tag. This works both
                // for unsaved tags (0-id) and for tags that ponerDatos rewrote to detailId-id. A
                // listed criterion with no drawn field counts as 0.
                EditText busqueda = Stream.of(editTexts).filter(tag -> tag.getTag().toString().endsWith("-" + finalId)).findFirst().orElse(null);
                String sVal = "0";
                if (busqueda != null) {
                    sVal = busqueda.getText().toString().trim();
                }
                double val = !sVal.equals("") ? Double.parseDouble(sVal) : 0;
                // la suma se trunca a entero en cada paso
                valCampo = (int) (valCampo + val);
            }

            String finalId = idRacMad;
            EditText edtBuscado = null;
            edtBuscado = Stream.of(editTexts).filter(tag -> tag.getTag().toString().endsWith("-" + finalId)).findFirst().orElse(null);
            // If the target criterion was not drawn, no field changes and the button state is left
            // as it was.
            if (edtBuscado != null) {
                int v = valor - valCampo;
                if(v<0) {
                    edtBuscado.setText("0");
                    edtBuscado.setError("el calculo es inferior al valor admitido. valor:("+v+")");
                    BtnRegistrar.setEnabled(false);
                } else {
                    edtBuscado.setText(v + "");
                    BtnRegistrar.setEnabled(true);
                }
            }
        }
    }

    /**
     * Names the camera file by local time to the second, as calidadMP_yyyyMMdd_HHmmss_.jpg with
     * digits filled in, inside the app's external pictures folder. The name goes to
     * nombreAuxiliar, not nombreFoto, until the shot succeeds. Two shots in the same second get
     * the same name.
     */
    public File createTemporalFileFoto() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fotoRecepcion = "calidadMP_" + timeStamp + "_" + ".jpg";

        //OBTENGO RUTA COMPLETA DE LA CARPETA A LA QUE SE QUIERE AGREGAR LA FOTO
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fotoRecepcion;
        nombreAuxiliar = fotoRecepcion;
        System.out.println(fotoRecepcion);
        return new File(path);
    }

    /**
     * Draws one criterion row inside a horizontal layout whose id is the criterion id: a bold
     * label, whose id is that id times 1000, takes 35% of the width and the input takes 65%.
     * tipoCampo 1 gives a numeric EditText and 3 gives a dialog Spinner; other types draw nothing.
     * The row is attached, and its input tracked, only inside the group block whose id equals
     * tipoCriterioId, so obtenerGruposCriterios must run first.
     */
    public void dibujarEvaluacion(CriteriosEvaluacion criteriosEvaluacion) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsx.setMargins(0, 0, 0, 25);
        linearLayout.setLayoutParams(paramsx);
        linearLayout.setId(criteriosEvaluacion.get_id());

        JustifiedTextView texto = new JustifiedTextView(this);
        texto.setText(criteriosEvaluacion.getNombre());
        texto.setTypeface(texto.getTypeface(), Typeface.BOLD);
        texto.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        texto.setId(criteriosEvaluacion.get_id() * 1000);

        String campos = Util.ValorConfig(this, "96");

        switch (criteriosEvaluacion.getTipoCampo()) {
            case 1:

                EditText editText = new EditText(this);
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.campo));
                // The tag 0-criterionId marks a field with no stored detail yet; ponerDatos,
                // calcularValores, eventoCamposOcultar and registrarEvaluacion all split or match
                // on this dash.
                editText.setTag("0-" + criteriosEvaluacion.getIdTabla());
                editText.setId(criteriosEvaluacion.getIdTabla());
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                LinearLayout.LayoutParams paramsEditText1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.35f);
                texto.setLayoutParams(paramsEditText1);

                LinearLayout.LayoutParams paramsEditText = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.65f);
                editText.setLayoutParams(paramsEditText);

                if (listLinearLayout.size() > 0) {
                    for (LinearLayout item : listLinearLayout) {
                        if (item.getId() == criteriosEvaluacion.getTipoCriterioId()) {

                            editTexts.add(editText);

                            linearLayout.addView(texto);
                            linearLayout.addView(editText);
                            item.addView(linearLayout);

                            // Only fields listed in config "96" recalculate on every edit, because
                            // only those fields feed the sum in calcularValores.
                            if (!campos.equals("")) {
                                List<String> listCamposCalcular = Arrays.asList(campos.split(","));
                                if (listCamposCalcular.contains(criteriosEvaluacion.getIdTabla() + "")) {
                                    editText.addTextChangedListener(new TextWatcher() {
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
                        }
                    }
                }
                break;
            case 3:
                // Options are shown as the raw comma-separated strings. The value saved is the
                // selected position, not the text, so a stored position maps back to whichever
                // option currently sits at that index.
                String strIds = criteriosEvaluacion.getOpcTipoCampo();
                String[] valuesIds = strIds.split(",");
                List<String> idsList = new ArrayList<>();
                Collections.addAll(idsList, valuesIds);

                Spinner spinner = new Spinner(this, Spinner.MODE_DIALOG);
                spinner.setTag("0-" + criteriosEvaluacion.getIdTabla());
                spinner.setId(criteriosEvaluacion.getIdTabla());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, idsList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.spinner));

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.35f);
                texto.setLayoutParams(params1);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.65f);
                spinner.setLayoutParams(params);

                if (listLinearLayout.size() > 0) {
                    for (LinearLayout item : listLinearLayout) {
                        if (item.getId() == criteriosEvaluacion.getTipoCriterioId()) {

                            spnOption.add(spinner);

                            linearLayout.addView(texto);
                            linearLayout.addView(spinner);
                            item.addView(linearLayout);

                            // Every selection change, including one made by ponerDatos when
                            // restoring, applies that position's show and hide rules.
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    eventoCamposOcultar(criteriosEvaluacion, position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }
                    }
                }

                break;
        }

    }

    /**
     * Adds a vertical block to the main container, with the group id as its view id and a centered
     * "name :" title whose id is the group id times 1000. It also records the block in
     * listLinearLayout so dibujarEvaluacion can place criteria inside it.
     */
    public void dibujarGruposEvaluacion(HashMap<String, String> grupoCriterio) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsx.setMargins(0, 0, 0, 0);
        linearLayout.setLayoutParams(paramsx);
        linearLayout.setId(Integer.parseInt(grupoCriterio.get("id")));

        LinearLayout layoutTituloGrupo = new LinearLayout(context);
        layoutTituloGrupo.setOrientation(LinearLayout.HORIZONTAL);
        layoutTituloGrupo.setGravity(Gravity.CENTER);
        layoutTituloGrupo.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        LinearLayout.LayoutParams paramsz = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsz.setMargins(0, 0, 0, 25);
        layoutTituloGrupo.setLayoutParams(paramsz);

        JustifiedTextView texto = new JustifiedTextView(this);
        texto.setText(grupoCriterio.get("nombre") + " :");
        texto.setTypeface(texto.getTypeface(), Typeface.BOLD);
        texto.setTextAppearance(this, android.R.style.TextAppearance_Small);
        texto.setId(Integer.parseInt(grupoCriterio.get("id")) * 1000);
        LinearLayout.LayoutParams paramsy = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        texto.setLayoutParams(paramsy);

        EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(context, R.drawable.campo));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        editText.setLayoutParams(paramsx2);

        layoutTituloGrupo.addView(texto);
        linearLayout.addView(layoutTituloGrupo);
        this.linearLayout.addView(linearLayout);

        listLinearLayout.add(linearLayout);
    }

    /**
     * vlrOpAvanzadas holds one rule group per spinner position, separated by ';'; each group is a
     * comma list of ACTION-criterionId pairs. Take '1-12,2-15;2-12' as an example. Position 0
     * hides criterion 12 and shows 15, position 1 shows 12, and position 2 or higher has no group
     * and changes nothing. Empty rules do nothing.
     */
    public void eventoCamposOcultar(CriteriosEvaluacion criteriosEvaluacion, int position) {
        if (!criteriosEvaluacion.getVlrOpAvanzadas().equals("")) {
            String[] listGroup = criteriosEvaluacion.getVlrOpAvanzadas().split(";");
            if (listGroup.length > 0) {
                if (listGroup.length > position) {
                    String[] options = listGroup[position].split(",");
                    if (options.length > 0) {
                        for (int i = 0; i < options.length; i++) {
                            criteriosEvaluacion.getTipoCampo();

                            // Each pair is split on its dash; a pair with no dash has no index 1
                            // and throws ArrayIndexOutOfBoundsException.
                            String[] typeActionId = options[i].split("-");
                            String ACTION = typeActionId[0];
                            String idToFind = typeActionId[1];

                            // ACTION 1 oculta la fila del campo, ACTION 2 la muestra
                            for (EditText item : editTexts) {
                                String[] validation = item.getTag().toString().split("-");
                                int idCriticaEvaluacion = Integer.parseInt(validation[0]);
                                int idTabla = Integer.parseInt(validation[1]);

                                if (String.valueOf(idTabla).equals(idToFind)) {
                                    if (ACTION.equals("1")) {
                                        // The row layout carries the same criterion id as the
                                        // input, and is looked up by that id and cast to
                                        // LinearLayout so that label and input change visibility
                                        // together.
                                        LinearLayout layoutFila = findViewById(item.getId());
                                        layoutFila.setVisibility(View.GONE);
                                    } else if (ACTION.equals("2")) {
                                        LinearLayout layoutFila = findViewById(item.getId());
                                        layoutFila.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // The same matching and hide or show step is repeated for spinner
                            // rows, so rules can target either kind of field.
                            for (Spinner item : spnOption) {
                                String[] validation = item.getTag().toString().split("-");
                                int idCriticaEvaluacion = Integer.parseInt(validation[0]);
                                int idTabla = Integer.parseInt(validation[1]);

                                if (String.valueOf(idTabla).equals(idToFind)) {
                                    if (ACTION.equals("1")) {
                                        LinearLayout layoutFila = findViewById(item.getId());
                                        layoutFila.setVisibility(View.GONE);
                                    } else if (ACTION.equals("2")) {
                                        LinearLayout layoutFila = findViewById(item.getId());
                                        layoutFila.setVisibility(View.VISIBLE);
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
     * Copies the picked content into the app's pictures folder through createTemporalFileFrom and
     * returns the copy's path. It returns null when the URI has no authority or the copy fails
     * with IOException, and it closes the input stream in every case.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                // create a file for the image
                inputStream = getContentResolver().openInputStream(uri);

                filePath = createTemporalFileFrom(inputStream).getPath();
            } catch (IOException e) {
                // se devuelve la ruta obtenida hasta el momento
            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }

    /**
     * Reads the material's active criteria joined with their evaluation type and group, ordered by
     * criterion id, and draws each one. SELECT positions 0 to 7 are id, name, description, field
     * type, options, type id, advanced values and group id. Empty ids and types become 0 and empty
     * texts become "", while position 7 is parsed without that check.
     */
    public void obtenerCriterios() {
        //OBTIENE Y DIBUJA LOS CRITERIOS SEGÚN LA MATERIA PRIMA
        String sql = "SELECT DISTINCT(CEMP.idTabla), CEMP.nombre, CEMP.descripcion, CEMP.tipoCampo, CEMP.opcTipoCampo, TE._id,CEMP.vlrOpAvanzadas,TC._id\n" +
                "FROM tm_materia_prima_criterio_evaluacion MPCE\n" +
                "LEFT JOIN ProductoQuimico MP ON MPCE.id_materia_prima = MP._id\n" +
                "JOIN tm_tipo_evaluaciones_materia_prima TE ON TE._id = MPCE.idTipoEva\n" +
                "JOIN tm_criterios_evaluaciones_materia_prima CEMP ON TE._id = CEMP.tipoEvaMatPrima\n" +
                "JOIN tm_tipo_criterio_evaluacion_calidad TC ON CEMP.tipoCriterioId = TC._id\n" +
                "WHERE MP._id = " + tiqueteBascula.getMateriaPrimaId() + "\n" +
                "AND (CEMP.estId = 1) \n" +
                "ORDER BY CEMP.idTabla ASC";
        ArrayList<String[]> arrayList = Util.ejecutarSQL(this, sql, 8);
        Log.i("SQL criterios", "CONSULTA CRITERIOS: " + sql);
        String[] bddr;
        int tipoCampo = 0, IdTabla = 0;
        String nombre = "", descripcion, opcTipoCampo = "", vlrOpAvanzadas = "";
        CriteriosEvaluacion criterios;

        if (arrayList.size() > 0) {
            // Both lists are replaced here, so any inputs tracked earlier are dropped. With no
            // rows, spnOption stays null.
            editTexts = new ArrayList<>();
            spnOption = new ArrayList<>();

            for (int i = 0; i < arrayList.size(); i++) {
                bddr = arrayList.get(i);
                tipoEvaluacion = bddr[5] != null && !bddr[5].equals("") ? Integer.parseInt(bddr[5]) : tipoEvaluacion;
                IdTabla = bddr[0] != null && !bddr[0].equals("") ? Integer.parseInt(bddr[0]) : 0;
                nombre = bddr[1];
                descripcion = bddr[2];
                tipoCampo = bddr[3] != null && !bddr[3].equals("") ? Integer.parseInt(bddr[3]) : 0;
                opcTipoCampo = bddr[4] != null && !bddr[4].equals("") ? bddr[4] : "";
                vlrOpAvanzadas = bddr[6] != null && !bddr[6].equals("") ? bddr[6] : "";

                criterios = new CriteriosEvaluacion();
                // The row's view id and the stored criterion id are the same value, which
                // eventoCamposOcultar relies on when it looks rows up.
                criterios.set_id(IdTabla);
                criterios.setIdTabla(IdTabla);
                criterios.setNombre(nombre);
                criterios.setDescripcion(descripcion);
                criterios.setTipoCampo(tipoCampo);
                criterios.setOpcTipoCampo(opcTipoCampo);
                criterios.setVlrOpAvanzadas(vlrOpAvanzadas);
                criterios.setTipoCriterioId(Integer.parseInt(bddr[7]));
                dibujarEvaluacion(criterios);
            }
        }
    }

    /**
     * Reads one row per criterion group used by the material's active criteria and draws a block
     * for each. It must run before obtenerCriterios, and with no rows it never creates
     * listLinearLayout.
     */
    public void obtenerGruposCriterios() {
        //OBTIENE Y DIBUJA LOS GRUPOS DE CRITERIOS SEGÚN LA MATERIA PRIMA
        String sql = "SELECT TC._id , TC.nombre\n" +
                "FROM tm_materia_prima_criterio_evaluacion MPCE\n" +
                "LEFT JOIN ProductoQuimico MP ON MPCE.id_materia_prima = MP._id\n" +
                "JOIN tm_tipo_evaluaciones_materia_prima TE ON TE._id = MPCE.idTipoEva\n" +
                "JOIN tm_tipo_criterio_evaluacion_calidad TC ON CEMP.tipoCriterioId = TC._id\n" +
                "JOIN tm_criterios_evaluaciones_materia_prima CEMP ON TE._id = CEMP.tipoEvaMatPrima\n" +
                "WHERE MP._id = " + tiqueteBascula.getMateriaPrimaId() + "\n" +
                "AND (CEMP.estId = 1) \n" +
                "GROUP BY TC._id \n" +
                "ORDER BY CEMP.idTabla ASC";
        ArrayList<String[]> arrayList = Util.ejecutarSQL(this, sql, 2);
        Log.i("SQL criterios", "CONSULTA CRITERIOS: " + sql);
        String[] bddr;
        HashMap<String, String> grupoCriterios;

        if (arrayList.size() > 0) {
            // One map is reused for every row; that works because dibujarGruposEvaluacion reads
            // both values at once and keeps no reference to the map.
            grupoCriterios = new HashMap<>();
            listLinearLayout = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                bddr = arrayList.get(i);

                grupoCriterios.put("id", bddr[0]);
                grupoCriterios.put("nombre", bddr[1]);


                dibujarGruposEvaluacion(grupoCriterios);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    //CARGAR IMAGEN DE LA GALERÍA
                    Uri imageUri = data.getData();

                    //OBTENER LA RUTA DE LA IMAGEN SELECCIONADA
                    String ImagePath = getImagePathFromInputStreamUri(imageUri);
                    // A null path, from a missing authority or a failed copy, goes to the fallback
                    // branch.
                    File file = ImagePath != null ? new File(ImagePath) : null;

                    //EXPONEMOS LA IMÁGEN AL USUARIO
                    if (file != null && file.exists()) {
                        Bitmap bmp = BitmapFactory.decodeFile(ImagePath);
                        imagenView.setImageBitmap(bmp);
                        imagenView.setOnClickListener(view -> Util.ampliarImagen(ImagePath, context));
                    } else {
                        // Falls back to loading the current nombreFoto; if that yields no
                        // drawable, the not-found image is shown.
                        imagenView.setImageURI(Uri.parse(nombreFoto));
                        if (imagenView.getDrawable() == null)
                            imagenView.setImageResource(R.drawable.img_notfound);
                    }
                }
                break;
            case 50:
                if (resultCode != Activity.RESULT_OK) break;
                // The name is promoted only after the RESULT_OK check above, so a cancelled camera
                // keeps the earlier photo name.
                nombreFoto=nombreAuxiliar;
                nombreAuxiliar="";
                File fotoRecepcion = new File(currentPhotoPath);
                if (fotoRecepcion.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(currentPhotoPath);
                    imagenView.setImageBitmap(bmp);
                    imagenView.setOnClickListener(view -> opcionImagen(currentPhotoPath));
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Groups are drawn before criteria because criteria are placed inside
        // group blocks. The header is read before the criteria but applied after them, because
        // ponerDatos fills the inputs that obtenerCriterios creates.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reporte_calidad_mp);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Evaluación Calidad Materia Prima", false);

        Bundle b = getIntent().getExtras();

        recuperarRutaCarpetaPicture();
        // The result is not used here; the call only starts the permission request early, and
        // tomarFoto checks again later.
        validarPermisos();

        // Saved state is checked first, then the intent extras; with neither, the header labels
        // show empty text.
        if (savedInstanceState != null) {
            tiqueteBascula = (TiqueteBascula) savedInstanceState.getSerializable("tiqueteBascula");
        }
        if (tiqueteBascula == null) {
            tiqueteBascula = b != null ? (TiqueteBascula) b.getSerializable("tiqueteBascula") : null;
        }

        // Config "95" names the field that calcularValores fills; it is read before any criteria
        // are drawn.
        idRacMad = Util.ValorConfig(this, "95");

        linearLayout = findViewById(R.id.layView);

        TextView tvHeaderMateriaPrima = findViewById(R.id.tv_header_materiaPrima);
        TextView tvHeaderTiqueteBascula = findViewById(R.id.tv_header_tiquete_bascula);

        tvHeaderMateriaPrima.setText("Materia Prima: " + (tiqueteBascula != null ? tiqueteBascula.getNombreMateriaPrima() : ""));
        tvHeaderTiqueteBascula.setText("Tiquete Bascula: " + (tiqueteBascula != null ? tiqueteBascula.getConsecutivo() : ""));
        tfObservacion = findViewById(R.id.textFcomentarios);
        tfMuestra = findViewById(R.id.textFmuestra);
        BtnRegistrar = findViewById(R.id.btnRegistrar);
        imagenView = findViewById(R.id.ImgAgregarImagen);
        imagenView.setOnClickListener(v -> agregarTomarFoto());

        obtenerGruposCriterios();

        CalidadMPEnc calidadMPEnc = buscarEncabezado();

        obtenerCriterios();

        if (calidadMPEnc != null)
            ponerDatos(calidadMPEnc);

        // Without a configured target criterion, editing the sample count triggers no
        // recalculation.
        if(!idRacMad.equals("")) {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses return false without calling the superclass, which skips its default
        // back handling for key events. The screen is left through salir or a successful
        // registrarEvaluacion.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {

            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    public void opcionImagen(String rutaImagen) {
        // Shown when the user taps an existing photo: "Ampliar" enlarges the image at rutaImagen,
        // and any other choice reopens the gallery or camera chooser.
        final CharSequence[] opciones = {"Ampliar", "Cambiar"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ReporteCalidadMPActivity.this);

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
     * Copies a stored header into the screen: observation, sample count, and the photo if its file
     * still exists in the pictures folder. For each detail row, the input whose tag holds the same
     * criterion id gets the stored value. Its tag is rewritten to detailId-criterionId, so a later
     * save updates that row instead of inserting a new one.
     */
    @SuppressLint("SetTextI18n")
    public void ponerDatos(CalidadMPEnc calidadMPEnc) {
        tfObservacion.setText(calidadMPEnc.getObservacion());
        // Setting this text runs no recalculation, because onCreate adds the sample field's
        // watcher only after ponerDatos.
        tfMuestra.setText(calidadMPEnc.getMuestra() + "");

        nombreFoto = calidadMPEnc.getFoto();
        String imgPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + nombreFoto;
        File imgFile = new File(imgPath);
        if (imgFile.exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            imagenView.setImageBitmap(bmp);
            imagenView.setOnClickListener(v -> opcionImagen(imgPath));
        }
        List<CalidadMPDet> partidas = calidadMPEnc.getCalidadMPDetList();

        if (partidas != null) {
            int idTag;
            for (CalidadMPDet partida : partidas) {
                for (EditText editText : editTexts) {
                    Object objTag = editText.getTag();
                    String[] splitting = objTag.toString().split("-");
                    idTag = Integer.parseInt(splitting[1]);

                    if (idTag == partida.getCritId()) {
                        editText.setTag(partida.get_id() + "-" + idTag);
                        // A double is shown with its decimal part, so 5 appears as 5.0;
                        // Double.parseDouble reads it back on save.
                        editText.setText(partida.getCantidad() + "");
                    }
                }
                for (Spinner spinner : spnOption) {
                    Object objTag = spinner.getTag();
                    String[] splitting = objTag.toString().split("-");
                    idTag = Integer.parseInt(splitting[1]);

                    if (idTag == partida.getCritId()) {
                        spinner.setTag(partida.get_id() + "-" + idTag);
                        // The stored quantity is cast back to a position. A change of selection
                        // fires the listener, which reapplies that option's show and hide rules.
                        spinner.setSelection((int) partida.getCantidad(), true);
                    }
                }
            }
        }
    }

    /**
     * Stores the app's external pictures folder in the shared Util.varGlobalRutaCarpetas.imagenes
     * for use elsewhere.
     */
    public void recuperarRutaCarpetaPicture() {
        //OBTENGO RUTA COMPLETA DE LA CARPETA A LA QUE SE QUIERE ACCEDER
        Util.varGlobalRutaCarpetas.imagenes = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
    }

    /**
     * Requires a non-blank sample count above zero; otherwise it shows the same error in both
     * branches. The header is written alone first, so that a new header's local id can be looked
     * up before the details reference it. One detail statement per tracked input then goes in a
     * second batch, after which the service is restarted and the screen closes.
     */
    public void registrarEvaluacion(View view) throws JSONException {
        ArrayList<String> sqls = new ArrayList<>();
        String sql;
        boolean esNuevo = false;
        if (Util.validateBlank(tfMuestra, this)) {
            // Integer.valueOf throws NumberFormatException if the text is not an integer.
            if (Integer.valueOf(tfMuestra.getText().toString()) > 0) {
                //REGISTRAMOS LOS DATOS EN EL ENCABEZADO Y DETALLE
                int[] userInfo = Util.recuperarDatosUsuario(this);
                int usuario = userInfo[0], empId = userInfo[1], detId;
                String fechaActual = Util.fechaActual(),
                        fechaPesoEntrada = tiqueteBascula.getFechaPesoEntrada(),
                        observacion = tfObservacion.getText().toString().trim(),
                        muestra = tfMuestra.getText().toString().trim();

                //CREAMOS EL JSON PARA PASARLO POR EL METODO CREARCADENAINSERT O CREARCADENAUPDATE
                JSONObject object = new JSONObject();
                // Every save, insert or update, resets sync to 0 and clears erroSync, along with
                // the update user and time.
                object.put("usu_update", usuario);
                object.put("fecha", fechaPesoEntrada);
                object.put("foto", nombreFoto);
                object.put("observacion", observacion);
                object.put("muestra", muestra);
                object.put("fecha_update", fechaActual);
                object.put("empId", empId);
                object.put("estId", 1);
                object.put("tiqBascId", tiqueteBascula.getIdTabla());
                object.put("id_materia_prima", tiqueteBascula.getMateriaPrimaId());
                object.put("sync", 0);
                object.put("erroSync", "");

                // With no stored header, creation fields are added and an insert is built;
                // otherwise the existing _id is the key of the update.
                if (_idMPEnc == 0) {
                    object.put("usu_create", usuario);
                    object.put("fecha_create", fechaActual);
                    object.put("idTabla", 0);
                    esNuevo = true;
                    sql = Util.CrearCadenaInsert(object, "tt_calidad_materia_prima_enc", null);


                } else {
                    object.put("_id", _idMPEnc);
                    sql = Util.CrearCadenaUpdate(object, "tt_calidad_materia_prima_enc", "_id", 0);

                }

                sqls.add(sql);
                //GUARDAMOS LOS DATOS DEL ENCABEZADO Y RETORNAMOS EL ID
                BBDD.commitPoolUpdate(sqls, this);
                sqls = new ArrayList<>();

                if (esNuevo) {
                    // Looks up the new header's _id by the six values just written, because the
                    // insert above is built as a SQL string and gives no id back here.
                    String[] llaves = {"fecha", "observacion", "fecha_create", "fecha_update", "tiqBascId", "id_materia_prima"};

                    String[] valores = new String[6];
                    valores[0] = fechaPesoEntrada;
                    valores[1] = observacion;
                    valores[2] = fechaActual;
                    valores[3] = fechaActual;
                    valores[4] = tiqueteBascula.getIdTabla() + "";
                    valores[5] = tiqueteBascula.getMateriaPrimaId() + "";

                    _idMPEnc = Util.findIdRegistro("tt_calidad_materia_prima_enc", llaves, valores, this);
                }

                int idFindCriteria;

                for (EditText editText : editTexts) {

                    Object objTag = editText.getTag();
                    String[] splitting = objTag.toString().split("-");

                    // detId 0 means the input has no stored row yet and gets an insert; any other
                    // value updates that row.
                    detId = Integer.parseInt(splitting[0]);
                    idFindCriteria = Integer.parseInt(splitting[1]);

                    // An empty numeric field is saved as 0.
                    double valor = editText.getText().toString().trim().equals("") ? 0 : Double.parseDouble(editText.getText().toString().trim());
                    object = new JSONObject();
                    object.put("cantidad", valor);
                    object.put("calidadMPEnc", _idMPEnc);
                    object.put("critId", idFindCriteria);
                    object.put("sync", 0);
                    object.put("erroSync", "");

                    if (detId == 0) {
                        object.put("idTabla", 0);
                        sql = Util.CrearCadenaInsert(object, "tt_calidad_materia_prima_det", null);
                    } else {
                        object.put("_id", detId);
                        sql = Util.CrearCadenaUpdate(object, "tt_calidad_materia_prima_det", "_id", 0);

                    }

                    sqls.add(sql);

                }

                // spnOption is null when no criteria were loaded, so the spinner pass is skipped.
                if (spnOption != null)
                    for (Spinner spinner : spnOption) {

                        Object objTag = spinner.getTag();
                        String[] splitting = objTag.toString().split("-");

                        detId = Integer.parseInt(splitting[0]);
                        idFindCriteria = Integer.parseInt(splitting[1]);

                        // No selection (position -1) is saved as 0, the same as the first option.
                        int valor = spinner.getSelectedItemPosition()<0?0:spinner.getSelectedItemPosition();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cantidad", valor);
                        jsonObject.put("calidadMPEnc", _idMPEnc);
                        jsonObject.put("critId", idFindCriteria);
                        jsonObject.put("sync", 0);
                        jsonObject.put("erroSync", "");

                        if (detId == 0) {
                            jsonObject.put("idTabla", 0);
                            sql = Util.CrearCadenaInsert(jsonObject, "tt_calidad_materia_prima_det", null);
                        } else {
                            jsonObject.put("_id", detId);
                            sql = Util.CrearCadenaUpdate(jsonObject, "tt_calidad_materia_prima_det", "_id", 0);

                        }
                        sqls.add(sql);
                    }
                // All detail statements are committed together as a second batch, after the
                // header.
                BBDD.commitPoolUpdate(sqls, this);

                //Lanzamos el servicio
                RegistroEvaluacionService registro = new RegistroEvaluacionService();
                //START SERVICE
                Intent intent = new Intent(this, RegistroEvaluacionService.class);
                // A running instance is stopped first, so the start below begins a fresh instance
                // of the service.
                if (Util.MyServiceRunning("RegistroEvaluacionService", this))
                    stopService(intent);
                iniciarServicio(intent);
                // The screen closes only after both batches were handed to BBDD and the service
                // was started.
                finish();
            } else {
                Util.alert(this, "Error", "Debe digitar el número de muestra mayor a cero");
            }
        } else {
            Util.alert(this, "Error", "Debe digitar el número de muestra mayor a cero");
        }
    }

    public void salir(View view) {
        finish();
    }

    public void tomarFoto() {
        // Runs only when permissions are already granted. It creates the target file, remembers
        // its absolute path, and passes a FileProvider content URI as EXTRA_OUTPUT so the camera
        // app writes the full image there. The result arrives with request code 50.
        if (validarPermisos()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fotoRecepcion = createTemporalFileFoto();
            currentPhotoPath = fotoRecepcion.getAbsolutePath();
            // The authority string must match the FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri photoUri = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", fotoRecepcion);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 50);
        }
    }
}
