package siam.sigaind.com.siiam.FormDinamicos;

import S1.k_2;
import S1.m_2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.SelectDependiente;
import siam.sigaind.com.siiam.General.CaptureBitmapView;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class FormularioDinamico extends AppCompatActivity {
    private static final int PERMISO_CAMARA = 0;
    private static final int PERMISO_CAMARA_FOTO = 1;
    private static final int PERMISO_UBICACION = 2;
    GetFormulario consultFormulario;
    ArrayList<Campo> Campos;
    private NestedScrollView scrollFormulario;
    int[] idTrabajador;
    int[] permisos;
    private int modulo;
    private int idForm;
    private int idCampo;
    private EditText tfFecha, tfFecha2, linea;
    private EditText campoFromLinea = null;
    private int idEncCampoFrom;
    private int idCampoTra;
    private int idCampoFrom;
    private TableLayout tabla;
    private String titulo, descripcionForm;
    private ImageButton btnPdf;
    private Button btnGuardar;
    private TabHost tabs;
    private LinearLayout linearLayoutPreguntas;
    private LinearLayout linearLayoutTabla;
    private TextView tituloCategoria;
    private ImageButton ButuImag;
    private int contenidoCodigo = 0;
    private String contenidoTrabajador = "";
    private String contenidoCampoForm = "";
    private AutoCompleteTextView campoTra = null, campoFrom = null;
    private int combPlantacion = 0, combLote = 0;
    private int vuelta = 0, vuelta1 = 0;
    private String idEditarRegistro = "0";
    Context context = this;
    /**
     * cantReg1 starts at the six fixed query columns and grows with the pivot columns built in
     * consultarValoresFormulario.
     */
    int cantReg = 0, cantReg1 = 6;
    private HashMap<Campo, EditText> respuestasEditText = new HashMap<>();
    private HashMap<Campo, Spinner> respuestasSpinner = new HashMap<>();
    private HashMap<Campo, Spinner> respuestasSpinnerId = new HashMap<>();
    private HashMap<Campo, Spinner> respuestasSpinnerDepen = new HashMap<>();
    private HashMap<Campo, List<CheckBox>> respuestasCheckBox = new HashMap<>();
    private HashMap<Campo, RadioGroup> respuestasRadioButton = new HashMap<>();
    private HashMap<Campo, Spinner> respuestasSelectPreDep = new HashMap<>();
    private HashMap<Campo, AutoCompleteTextView> respuestasAutocompleteText = new HashMap<>();
    /**
     * Keyed by the field id as a string; holds the database id of the chosen option, not the shown
     * text.
     */
    private HashMap<String, String> valuesAutocompleteText = new HashMap<>();
    private HashMap<String, ImageView> respuestasImageView = new HashMap<>();
    private HashMap<String, ImageButton> respuestasImageButton = new HashMap<>();
    private HashMap<Integer, SelectDependiente> selectsPreDep = new HashMap<>();
    private String idLote = "";
    private String codigoPalma = "";
    private String nombreLote = "";
    private CaptureBitmapView mSig;
    private String currentPhotoPath, PhotoRuta;
    private String[] valueResult;
    private int imageViewId;
    private String[][] arrayCalculado;
    private boolean existenciaFormulas;
    private int[] datosUsuario;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void CargarCampoFromQrCampo(final String contenido) {
        // Empty scan content changes nothing. Type 5 receives the text as scanned, and type 1
        // receives only its digits.
        if (!contenido.equals("")) {
            if (respuestasEditText.size() > 0) {
                for (final Campo pregunta : respuestasEditText.keySet()) {
                    if (pregunta.getTipo() == 5 && pregunta.get_id() == idCampoFrom) {
                        EditText editText = respuestasEditText.get(pregunta);
                        editText.setText(contenido);
                    }

                    if (pregunta.getTipo() == 1 && pregunta.get_id() == idCampoFrom) {
                        EditText editText = respuestasEditText.get(pregunta);
                        editText.setText(Util.CapturarSoloNumeros(contenido));
                    }
                }
            }
        }
    }

    private void CargarCampoFromQrLote(final String contenido) {
        // palma[0], palma[1] and palma[2] are read below. Index 0 gives the lote, 1 goes to
        // campoFromLinea and 2 to the type 17 field.
        final String[] palma = Util.valoresCampoCodigoPalma(contenido);

        if (palma.length > 0) {
            final String descLote = Util.findLotePorId(Util.CapturarSoloNumeros(palma[0]), this);
            if (respuestasAutocompleteText.size() > 0) {
                for (final Campo pregunta : respuestasAutocompleteText.keySet()) {
                    if (pregunta.getTipo() == 10 && pregunta.getValorDefault().equals("1")) {
                        AutoCompleteTextView autoComplete = respuestasAutocompleteText.get(pregunta);

                        autoComplete.setText(descLote);

                        // Type 10 with default "1" is treated as the lote field. Only the digits
                        // of palma[0] are kept as the lote id, and the same value is stored in
                        // idLote.
                        valuesAutocompleteText.replace(pregunta.get_id() + "", Util.CapturarSoloNumeros(palma[0]));

                        idLote = Util.CapturarSoloNumeros(palma[0]);
                        nombreLote = descLote;
                    }
                }
            }

            if (respuestasEditText.size() > 0) {
                for (final Campo pregunta : respuestasEditText.keySet()) {
                    if (pregunta.getTipo() == 17) {
                        EditText editText = respuestasEditText.get(pregunta);
                        editText.setText(palma[2]);

                        // campoFromLinea must already be set whenever the form has a type 17
                        // field.
                        campoFromLinea.setText(palma[1]);

                        codigoPalma = Util.CapturarSoloNumeros(palma[0]);
                    }
                }
            }
        }
    }

    private void CargarDatosCampoTipoArbol(String[] validos) {
        Campo lote, campoPalma;

        if (respuestasAutocompleteText.size() > 0) {
            for (final Campo pregunta : respuestasAutocompleteText.keySet()) {
                if (pregunta.getTipo() == 10 && pregunta.getValorDefault().equals("1")) {

                    // validos is read as 0 lote id, 1 lote name, 2 línea, 3 palma and 5 palma
                    // code. Data is filled in only when the lote matches the one already chosen. A
                    // different lote first asks the user through confirmarLoteArbol.
                    if (validos[0].equals(idLote)) { //Cargar Datos
                        lote = consultFormulario.getCampo(combLote);
                        if (lote != null) {
                            respuestasAutocompleteText.get(lote).setText(validos[1]);
                            //Lote
                            String vLote = validos[0];
                            String nLote = validos[1];

                            valuesAutocompleteText.replace(pregunta.get_id() + "", vLote);
                            idLote = vLote;
                            nombreLote = nLote;
                        }

                        // linea must already be set before this runs.
                        linea.setText(validos[2]);

                        if (respuestasEditText.size() > 0) {
                            for (final Campo preguntaEditText : respuestasEditText.keySet()) {
                                if (preguntaEditText.getTipo() == 17) {
                                    //Palma
                                    campoPalma = preguntaEditText;
                                    EditText palma = respuestasEditText.get(campoPalma);
                                    palma.setText(validos[3]);

                                    codigoPalma = validos[5];
                                } //17
                            }//For
                        }
                    } else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("Confirmacion");
                        alert.setMessage("El lote de la palma seleccionada no es igual al inicial.¿Desea continuar con este lote? ");
                        alert.setPositiveButton(
                                "Si",
                                (dialog, which) -> confirmarLoteArbol(validos, pregunta, dialog, which)
                        );
                        alert.setNegativeButton(
                                "No",
                                (dialog, which) -> cancelarLoteArbol(dialog, which)
                        );
                        alert.show();
                    }
                }
            }//For
        }
    }

    private void PedirPermisoCamara() {
        // The rationale dialog appears only after an earlier denial. "Continuar" repeats the
        // request under PERMISO_CAMARA.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
            builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityCompat.requestPermissions(FormularioDinamico.this, new String[]{Manifest.permission.CAMERA}, PERMISO_CAMARA);
                }
            });
            builder.create().show();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISO_CAMARA);
        }
    }

    private void PedirPermisoCamaraFotos() {
            // Above API 30, images are requested through READ_MEDIA_IMAGES. Below that,
            // READ_EXTERNAL_STORAGE is used. Both branches ask for the camera under the same
            // request code.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { //R = API 30
                String[] permisos = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
                // The rationale is decided by the camera permission alone. The dialog has no
                // negative button, so dismissing it sends no request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
                    builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(FormularioDinamico.this, permisos, PERMISO_CAMARA_FOTO);
                        }
                    });
                    builder.create().show();

                } else {
                    ActivityCompat.requestPermissions(this, permisos, PERMISO_CAMARA_FOTO);
                }
            } else {
                String[] permisos = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
                    builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(FormularioDinamico.this, permisos, PERMISO_CAMARA_FOTO);
                        }
                    });
                    builder.create().show();

                } else {
                    ActivityCompat.requestPermissions(this, permisos, PERMISO_CAMARA_FOTO);
                }
            }
    }

    private void PedirPermisoUbicacion() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("Para escanear es necesario utilizar la ubicación de tu dispositivo. Permite que 'SIIAM' pueda acceder a la ubicación.");
            builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityCompat.requestPermissions(FormularioDinamico.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISO_UBICACION);
                }
            });
            builder.create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISO_UBICACION);
        }
    }

    private void PermissionsStorage() {
        // Check if we have read permission
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            this.requestPermissions(PERMISSIONS_STORAGE, 100);

        }
    }

    private void abrirRegistro(HashMap<String, String> idEncuesta) {

        //limpiar campos
        limpiarCampos();

        //Llenar formulario
        SeleccionarTab(idEncuesta);
    }

    private void agregarFilaTabla(final HashMap<String, String> registro, String[] sqlResult) {
        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams
                (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(tableRowParams);

        TableRow.LayoutParams tableRowParam2 = new TableRow.LayoutParams();
        for (String sql : sqlResult) {
            TextView textView;
            textView = new TextView(this);
            // String.valueOf shows a missing column as the text "null".
            textView.setText(String.valueOf(registro.get(sql)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(this,  R.style.column_text);
            textView.setBackgroundResource(R.drawable.basic_cell);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);


            tableRow.addView(textView, tableRowParam2);
        }

        // The row id comes from the "id" column. A missing value throws NullPointerException, and
        // a non-numeric one throws NumberFormatException.
        tableRow.setId(Integer.parseInt(Objects.requireNonNull(registro.get("id"))));
        tableRow.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                /*-----------------REVISAR PERMISOS-----------------------*/

                if (registro.get("sync").equals("Si")) {
                    // Synced records open the option dialog only when both permisos[2] and
                    // permisos[3] are 1. Otherwise they go straight to the delete confirmation.
                    // Unsynced records always get the option dialog.
                    if (permisos[2] == 1 && permisos[3] == 1) {
                        opcionDialog(registro);
                    } else {
                        eliminarRegistro(registro);
                    }
                } else {
                    opcionDialog(registro);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        tabla.addView(tableRow);
    }

    private void agregarImagenGaleria(int id) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images at once.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent i = Intent.createChooser(intent, "Selecciona la Aplicación");
        // The gallery result comes back under request code 10 after this method returns. idCampo
        // is set before that happens and tells the result handler which field gets the images.
        startActivityForResult(i, 10);
        idCampo = id;
    }

    private boolean checkPermissions() {
        // Returns true only when location is already granted. After asking or showing the dialog
        // it returns false, so the caller must retry once the user answers.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                dialogRecomendacion();

            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            }
        }
        return false;
    }

    private ArrayList<String[]> consultarValoresFormulario() {
        String valFecha1, valFecha2, sqlColumnas = "";
        String TABLA_DET  = "tt_form_dinamico_det";
        String TABLA_ENC  = "tt_form_dinamico_enc";

        valFecha1 = tfFecha.getText().toString().trim();
        valFecha2 = tfFecha2.getText().toString().trim();

        // The six fixed columns are R.idTabla, FE._id, FE.fechaCreate, FE.sync, R.sync and
        // "registro". Each field other than type 13 adds one pivot column. For example, four
        // fields with one of type 13 give 6 + 3 = 9 columns. It is reset here so repeated searches
        // do not keep adding to the count.
        cantReg1 = 6;
        String ids = "";
        for (Campo pregunta : Campos) {
            // Type 13 is drawn by addComentario and has no answer of its own, so it gets no
            // column.
            if (pregunta.getTipo() != 13) {
                // MAX(CASE ...) turns the detail rows of one header into a single row, with one
                // column C_<id> per field. A field with no detail row comes out as ''. The
                // trailing comma is closed by the "1 AS registro" column added next.
                sqlColumnas += " MAX(CASE WHEN R.campoId = " + pregunta.get_id() + " THEN R.valor ELSE '' END) as C_" + pregunta.get_id() + " ,";
                ids +=  pregunta.get_id() + ",";
                cantReg1 += 1;
            }
        }

        String sql = "SELECT R.idTabla,FE._id, FE.fechaCreate, FE.sync, R.sync, " + sqlColumnas;
        sql += " 1 AS registro FROM " + TABLA_DET + " R  LEFT JOIN " + TABLA_ENC + " FE ON R.encId = FE._id  WHERE (FE.estId = 1 OR FE.estId IS NULL)   AND (FE.formId = " + idForm + ")  ";
        if (!valFecha1.equals("") && !valFecha2.equals("")) {
            // Escape quotes so the typed dates cannot alter the query
            sql += " AND (FE.fechaCreate >= '" + valFecha1.replace("'", "''") + " 00:00:00' AND  FE.fechaCreate <= '" + valFecha2.replace("'", "''") + " 23:59:59')";
        }
        sql += " GROUP BY FE._id ";
        Log.i("Sql CONSULTA", "SQL CONSULTA: " + sql);
        // The column count passed here must match the number of columns built above.
        return Util.ejecutarSQL(this, sql, cantReg1);
    }

    /**
     * The name is stamped to the second. PhotoRuta keeps only the file name, not the directory
     * under getExternalFilesDir(DIRECTORY_PICTURES).
     */
    private File createTemporalFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Image" + timeStamp + "_" + ".jpg";
        File tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + imageFileName);
        PhotoRuta = imageFileName;
        System.out.println(imageFileName);
        return tempFile;
    }

    /**
     * Returns null when there is no stream. The input stream is not closed here, so the caller
     * keeps that duty.
     */
    private File createTemporalFileFrom(final InputStream inputStream) throws IOException {

        if (inputStream != null) {

            int read;
            byte[] buffer = new byte[8 * 1024];

            File tempFile = createTemporalFile();
            OutputStream output = new FileOutputStream(tempFile);

            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((read = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            output.flush();

            // A failure while closing is only logged, and the file is still returned.
            try {
                output.close();
            } catch (IOException e) {
                Log.e("SIGAIND", "createTemporalFileFrom: IOException: " + e.getMessage());
                e.printStackTrace();
            }

            return tempFile;
        }

        return null;
    }

    private void dialogRecomendacion() {
        String titulo = "Permisos Desactivados";
        String mensaje = "Debe activar los permisos para poder utilizar la ubicación";
        androidx.appcompat.app.AlertDialog.Builder dialogo = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogo.setTitle(titulo);
        dialogo.setMessage(mensaje);
        dialogo.setPositiveButton("Aceptar", (dialog, which) -> aceptarRecomendacion(dialog, which));
        dialogo.show();
    }

    private void dibujar(Campo pregunta) {
        // Every type except 13 gets its label before its widget. Type 13 draws only the comment.
        // Type 15 and unknown types draw nothing.
        switch (pregunta.getTipo()) {
            case 1: textView(pregunta, false);  editText(pregunta); break;
            case 2: textView(pregunta, false); editText(pregunta); break;
            case 3: textView(pregunta, false); editText(pregunta); break;
            case 4: textView(pregunta, false); editText(pregunta); break;
            case 5: textView(pregunta, false); editText(pregunta); break;
            case 6: textView(pregunta, false); spinner(pregunta); break;
            case 7: textView(pregunta, false); checkBox(pregunta); break;
            case 8: textView(pregunta, false); radioGroup(pregunta); break;
            case 9: textView(pregunta, false); editText(pregunta); break;
            case 10:
                if (pregunta.getValorDefault().equals("4")) {
                    // The foreign table is described as JSON; tipoTablVinc selects the widget
                    int valor = ((k_2) new m_2().a(pregunta.getTablaForanea())).r("tipoTablVinc").g();

                    // Values other than 1 or 2 draw neither label nor widget for this field.
                    if (valor == 2) {
                        textView(pregunta, false);
                        autocomplete(pregunta);
                    } else if (valor == 1) {
                        textView(pregunta, false);
                        spinnerFormDinamico(pregunta);
                    }
                } else {
                    textView(pregunta, false);
                    autocomplete(pregunta);
                }
            break;
            case 11: textView(pregunta, false); spinnerPreDep(pregunta);  break;
            case 12: textView(pregunta, false); editText(pregunta); break;
            case 13: addComentario(pregunta); break;
            case 14: textView(pregunta, false); editText(pregunta); break;
            case 16: textView(pregunta, false); editText(pregunta); break;
            case 17: textView(pregunta, false); editText(pregunta); break;
            case 18: textView(pregunta, false); editText(pregunta); break;
        }
    }

    /**
     * Only asks for confirmation; the deletion itself happens in confirmarEliminarRegistro.
     */
    private void eliminarRegistro(final HashMap<String, String> valueEnc) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Confirmacion");
        alert.setMessage("¿Está seguro de eliminar el registro con fecha " + valueEnc.get("fechaCreate") + "?");
        alert.setPositiveButton(
                "Si",
                (dialog, which) -> confirmarEliminarRegistro(valueEnc, dialog, which)
        );
        alert.setNegativeButton(
                "No",
                (dialog, which) -> cancelarEliminarRegistro(dialog, which)
        );
        alert.show();
    }

    /**
     * For each dependent select, changing the parent reloads the child spinner from the field's
     * valorDefault JSON.
     */
    private void eventosCombiosSpinner() {
        for (int id : selectsPreDep.keySet()) {
            SelectDependiente selectDependiente = selectsPreDep.get(id);

            final Campo campo = selectDependiente.getPregunta();
            AdapterView spinnerPadre = selectDependiente.getSpinnerDependiente();
            final Spinner selecHijo = selectDependiente.getSpinner();

            spinnerPadre.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> list = new ArrayList<>();
                    String selecPadre = parent.getItemAtPosition(position).toString();
                    try {
                        JSONObject json = new JSONObject(campo.getValorDefault());
                        Iterator<String> keys = json.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            String[] llave = key.split("-");
                            if (llave.length > 0) {

                                // Keys of the valorDefault JSON are read as "<prefix>-<position>".
                                // The part after the dash is compared with the parent's selected
                                // position. For example, key "x-2" with value "a;b" offers a and b
                                // when the third parent item is chosen. Several matching keys add
                                // their options one after another. If no key matches, the child
                                // spinner is left with an empty list.
                                if (String.valueOf(position).equals(llave[1].trim())) {
                                    Collections.addAll(list, json.get(key).toString().trim().split(";"));

                                }

                            }


                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        selecHijo.setAdapter(dataAdapter);
                        selecHijo.setBackground(ContextCompat.getDrawable(context, R.drawable.spinner_boder));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void eventosCombosDependientes() {
        Campo campoCmbPlantacion = consultFormulario.getCampo(combPlantacion);
        Campo campoCmbLote = consultFormulario.getCampo(combLote);

        // Both combos must exist in this form; otherwise neither listener is wired.
        if (campoCmbPlantacion != null && campoCmbLote != null) {
            final AutoCompleteTextView cmbLote;
            cmbLote = respuestasAutocompleteText.get(campoCmbLote);
            AutoCompleteTextView campoCmbPlantacion1 = respuestasAutocompleteText.get(campoCmbPlantacion);
            campoCmbPlantacion1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    String valor = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    // valuesAutocompleteText.replace only updates a key that is already present.
                    // The plantación key has to be seeded when the field is built, or the pick is
                    // not stored.
                    valuesAutocompleteText.replace(combPlantacion + "", valor);
                    ocultarTeclado();
                    // Lote suggestions are limited to the chosen plantación and to rows with estId
                    // = 1.
                    Util.autocompConWhere2(cmbLote, "Lotes", "idTabla", "lotCodigo", context, " (plantacion = " + valor + ") AND (estId = 1)");
                    // A new lote listener replaces the old one each time a plantación is picked.
                    cmbLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                            String valor = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

                            valuesAutocompleteText.replace(combLote + "", valor);
                            ocultarTeclado();
                        }
                    });
                }
            });
        }
    }

}
