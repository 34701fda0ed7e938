package siam.sigaind.com.siiam.FormDinamicos;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.codesgood.views.JustifiedTextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Encuestas.Mapa;
import siam.sigaind.com.siiam.EscanerQR.FullScannerActivity;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.RespuestaForm;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.SelectDependiente;
import siam.sigaind.com.siiam.General.CaptureBitmapView;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreateFormDinamic;
import siam.sigaind.com.siiam.Mapas.MapaFormDinamicos;
import siam.sigaind.com.siiam.R;

/**
 * Activity that builds the dynamic question rows. The chosen answers are kept as ids in
 * valuesAutocompleteText, keyed by the field id as a string.
 *
 * Activity that builds one input row per Campo into linearLayoutPreguntas, chosen by
 * campo.getTipo(), and keeps each answer widget in the maps below.
 *
 * Activity for a form built from Campo definitions. Answers live in views: text boxes by Campo,
 * images by field id string. Dependent fields are shown or hidden through view ids derived from
 * each field's id.
 *
 * Activity that builds and fills a dynamic form: clearing fields, handling results returned
 * by other screens, and creating the spinner and radio-group inputs.
 */
public class FormularioDinamico extends AppCompatActivity {
    /**
     * Request code that PedirPermisoCamara passes to requestPermissions for the QR scanner
     * buttons; onRequestPermissionsResult only forwards to super, so after a grant the user taps
     * the QR button again to open the scanner.
     */
    private static final int PERMISO_CAMARA = 0;
    /**
     * Request code that PedirPermisoCamaraFotos uses when asking together for the camera and the
     * image-read permission that the image upload button (type 16) checks before showing its
     * gallery or camera chooser.
     */
    private static final int PERMISO_CAMARA_FOTO = 1;
    /**
     * Request code that PedirPermisoUbicacion uses when the map button of a line/palm field (type
     * 17) is pressed without fine-location access.
     */
    private static final int PERMISO_UBICACION = 2;
    // Instancia de la clase GetFomuario
    GetFormulario consultFormulario;
    /**
     * Field definitions in the order the form draws them. The same order fixes the column order of
     * the pivot queries, the report header, the report rows and the PDF, so every loop that builds
     * those must skip the same types (13) to keep positions aligned.
     */
    ArrayList<Campo> Campos;

    private NestedScrollView scrollFormulario;
    /**
     * User data array from Util.recuperarDatosUsuario: element 2 is passed to the permission
     * lookup in onCreate, and element 0 is the worker id that crearPdfForm resolves for the
     * "CREADO POR" line.
     */
    int[] idTrabajador;
    /**
     * Permission flags for module "101"; agregarFilaTabla reads positions 2 and 3, and a value of
     * 1 means granted, to decide whether a synced record may be edited and deleted.
     */
    int[] permisos;
    /**
     * Module number received in the intent or restored from saved state, kept only to be saved
     * again and sent back to FormDinamicosIni when the form is closed.
     */
    private int modulo;
    /*
    variables para el manejo y validación del
    registro
     */
    private int idForm;
    // GUARDA EL ID DEL CAMPO QUE TOMO LA FOTO
    private int idCampo;
    //CAMPOS DE FECHA DEL INFORME
    private EditText tfFecha, tfFecha2, linea;
    /**
     * Line field that a scanned lot/palm code writes into; the QR buttons of type 1 and type 17
     * rows point it at `linea` before opening the scanner, and CargarCampoFromQrLote writes
     * element 1 of the scan into it.
     */
    private EditText campoFromLinea = null;
    /**
     * Id of the field in the other form whose stored values a scanned code is searched among; set
     * from the JSON idCampo of a type 10 field with default "4" when its QR button is pressed, and
     * reset to 0 by buscarValorCampoForm after a match.
     */
    private int idEncCampoFrom;
    /**
     * Id of the worker autocomplete whose QR button opened the scanner; buscarTrabajador uses it
     * as the key in valuesAutocompleteText for the matched worker id.
     */
    private int idCampoTra;
    /**
     * Id of the field whose QR button opened the scanner; CargarCampoFromQrCampo fills the type 1
     * or type 5 text box with this id, and buscarValorCampoForm stores the matched header id under
     * it.
     */
    private int idCampoFrom;
    //componentes
    private TableLayout tabla;
    /**
     * Form title and description from the intent or saved state; the title is shown in the action
     * bar and, with spaces turned into underscores, names the PDF, and the description is shown
     * above the questions.
     */
    private String titulo, descripcionForm;
    /**
     * PDF export button; actualizarInforme enables it only when the report query returns at least
     * one record.
     */
    private ImageButton btnPdf;
    private Button btnGuardar;
    /* TABS */
    private TabHost tabs;
    /* PRUEBA POSICION LINEAR LAYOUT */
    private LinearLayout linearLayoutPreguntas;
    private LinearLayout linearLayoutTabla;
    private TextView tituloCategoria;
    private ImageButton ButuImag;
    /**
     * Scan flag: onActivityResult sets it to 1 whenever a scanner result arrives,
     * CargarTrabajadorQr and CargarCampoFromQr act only while it is 1, and a successful lookup
     * sets it back to 0.
     */
    private int contenidoCodigo = 0; //validacion codigo cargado
    /**
     * Text read from a worker QR code (request 1), matched against Trabajadores.cedula by
     * buscarTrabajador.
     */
    private String contenidoTrabajador = ""; //datos para buscar trabajador
    /**
     * Text read from the last QR code for requests 2, 3 and 4; only request 2 searches it, through
     * buscarValorCampoForm, which clears it after a match.
     */
    private String contenidoCampoForm = ""; //datos para buscar texto de campo form dinamico
    /**
     * Autocomplete that receives the result of the pending scan: campoTra for worker codes,
     * campoFrom for values of another form. Both are set by the QR button before the scanner opens
     * and set to null after a match.
     */
    private AutoCompleteTextView campoTra = null, campoFrom = null;
    /**
     * Ids of the plantation (default "9") and lot (default "1") autocomplete fields, or 0 when the
     * form has none; when both are above 0, initDibujar links them so choosing a plantation
     * filters the lot list.
     */
    private int combPlantacion = 0, combLote = 0; //id combo lote
    /**
     * vuelta lets the delayed reload pass in spinnerRespuestas and campoOtroFromRespuestas run
     * only once per record: the first runnable that sees 0 sets it to 1 and reloads every field,
     * and spinnerDependienteRespuestas applies the saved position only on that second pass.
     */
    private int vuelta = 0, vuelta1 = 0; //codigo vuelta1
    /**
     * "0" while a new record is being entered; otherwise the header _id of the record being
     * edited, set by CargarRespuestas and set back to "0" after a successful update.
     */
    private String idEditarRegistro = "0"; //id del registro que se edita
    //Modal Registros
    Context context = this;
    /**
     * cantReg1 is the column count of the report query: six fixed columns plus one per field that
     * is not type 13. For four fields of which one is type 13 it becomes 6 + 3 = 9;
     * actualizarInforme and crearPdfForm size their header arrays from it.
     */
    int cantReg = 0, cantReg1 = 6;
    /**
     * Text box of every field drawn through editText, whatever its type (numbers, dates, map
     * point, image name, line/palm, signature file name); guardarRespuestas validates and saves
     * from this map.
     */
    private HashMap<Campo, EditText> respuestasEditText = new HashMap<>();
    //ARRAY CON TODOS LOS CAMPOS EN SPINNERS DESDE 1 FORM DINAMICOS
    private HashMap<Campo, Spinner> respuestasSpinner = new HashMap<>();
    private HashMap<Campo, Spinner> respuestasSpinnerId = new HashMap<>();
    /**
     * Spinners of type 11 fields only; the same spinner objects are also in respuestasSpinner, and
     * limpiarCampos and spinnerDependienteRespuestas use this map to find them.
     */
    private HashMap<Campo, Spinner> respuestasSpinnerDepen = new HashMap<>();
    //ARRAY CON TODOS LOS CAMPOS EN CHECKBOX DESDE 1 FORM DINAMICOS
    private HashMap<Campo, List<CheckBox>> respuestasCheckBox = new HashMap<>();
    /* CAMPOS RADIO */
    private HashMap<Campo, RadioGroup> respuestasRadioButton = new HashMap<>();
    /**
     * Spinners of type 11 fields and of type 10 fields that list values from another form; the
     * same objects also sit in respuestasSpinner.
     */
    private HashMap<Campo, Spinner> respuestasSelectPreDep = new HashMap<>();
    //Arreglo que contiene todas las respuestas de las preguntas dinamicas
    private HashMap<Campo, AutoCompleteTextView> respuestasAutocompleteText = new HashMap<>();
    /**
     * Chosen id per autocomplete, keyed by the field id as a string. autocomplete() puts "0" for
     * each field, and every later change uses replace(), which does nothing when the key is
     * absent; guardarRespuestas treats "0" as no answer and saves whatever id is stored.
     */
    private HashMap<String, String> valuesAutocompleteText = new HashMap<>();
    /**
     * Signature preview image of each type 18 field, keyed by the field id as a string;
     * capturarFirma shows the new signature here and limpiarCampos and eventoCamposOcultar clear
     * or hide it.
     */
    private HashMap<String, ImageView> respuestasImageView = new HashMap<>();
    /**
     * Upload button of each type 16 field, keyed by the field id as a string; the gallery and
     * camera results put their 200 by 200 thumbnail on the button whose key equals idCampo.
     */
    private HashMap<String, ImageButton> respuestasImageButton = new HashMap<>();
    /*SELECCSPINNER DEPENDIENTE*/
    private HashMap<Integer, SelectDependiente> selectsPreDep = new HashMap<>();
    /* OBLIGATORIO ORIGINAL DE CADA CAMPO, POR ID */
    private HashMap<Integer, Integer> obligatorioOriginal = new HashMap<>();
    //VARIABLES UTILIZADAS PARA EL AUTOCOM EN LOTE EN FORMULARIOS
    private String idLote = "";
    /**
     * Palm code taken from the last lot QR scan or map pick.
     */
    private String codigoPalma = "";
    /**
     * Name of the chosen lot, kept with idLote for the map intent and for the validation messages
     * of the line/palm field.
     */
    private String nombreLote = ""; //almacena el nombre del lote seleccionado
    /**
     * Drawing view of the signature dialog that is open; a new one is created each time the dialog
     * opens, so its bitmap is read only while that dialog is showing.
     */
    private CaptureBitmapView mSig;
    // RUTA DE LA FOTO
    private String currentPhotoPath, PhotoRuta;
    /**
     * Map result in the order [lotId, lotNombre, linea, palma, estado, codPalma], which is the
     * order CargarDatosCampoTipoArbol indexes.
     */
    private String[] valueResult;
    /**
     * Id of the image view that the last signature was drawn into, set by capturarFirma.
     */
    private int imageViewId;
    /**
     * One row per calculated field (type 9): the formula text from valorDefault, the field id and
     * the number of decimals, filled by validarCampoFormula.
     */
    private String[][] arrayCalculado;
    /**
     * True when the form has at least one type 9 field; editText then attaches a text watcher to
     * every text box it builds, so it has to be set before initDibujar runs.
     */
    private boolean existenciaFormulas;
    /**
     * Logged-in user data: element 0 is written as usuCreate/usuUpdate and element 1 as empId on
     * every saved row and used in the tm_Arbol_Trabajo queries.
     */
    private int[] datosUsuario;

    /**
     * Storage permissions that PermissionsStorage requests together, with request code 100, when
     * the PDF is exported on API 30 or below.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Puts the text of a plain QR scan (request 4) into the field whose QR button was pressed. The
     * map is keyed by Campo, so every text field is checked against idCampoFrom; an empty scan
     * changes nothing.
     */
    private void CargarCampoFromQrCampo(final String contenido) {
        if (!contenido.equals("")) {
            if (respuestasEditText.size() > 0) {
                for (final Campo pregunta : respuestasEditText.keySet()) {
                    if (pregunta.getTipo() == 5 && pregunta.get_id() == idCampoFrom) {
                        EditText editText = respuestasEditText.get(pregunta);
                        editText.setText(contenido);
                    }

                    // A numeric counter field (type 1) keeps only the digits of the scan, so a
                    // scanned "L-045" becomes "045".
                    if (pregunta.getTipo() == 1 && pregunta.get_id() == idCampoFrom) {
                        EditText editText = respuestasEditText.get(pregunta);
                        editText.setText(Util.CapturarSoloNumeros(contenido));
                    }
                }
            }
        }
    }

    /**
     * Handles a lot/palm QR code (request 3). The scan is split by Util.valoresCampoCodigoPalma
     * and, going by how its parts are used, element 0 (digits only) is the lot id, element 1 the
     * line and element 2 the palm number. An empty split does nothing.
     */
    private void CargarCampoFromQrLote(final String contenido) {
        final String[] palma = Util.valoresCampoCodigoPalma(contenido);

        if (palma.length > 0) {
            // The lot's display text is looked up once from its id so every lot field below can
            // show it.
            final String descLote = Util.findLotePorId(Util.CapturarSoloNumeros(palma[0]), this);
            if (respuestasAutocompleteText.size() > 0) {
                for (final Campo pregunta : respuestasAutocompleteText.keySet()) {
                    // Only lot autocompletes (type 10 with default "1") take the scanned lot.
                    if (pregunta.getTipo() == 10 && pregunta.getValorDefault().equals("1")) {
                        AutoCompleteTextView autoComplete = respuestasAutocompleteText.get(pregunta);

                        autoComplete.setText(descLote);

                        // Replaces the stored id as well as the text, because guardarRespuestas
                        // saves the id in valuesAutocompleteText and not what the box shows;
                        // idLote and nombreLote are updated for the palm checks.
                        valuesAutocompleteText.replace(pregunta.get_id() + "", Util.CapturarSoloNumeros(palma[0]));

                        idLote = Util.CapturarSoloNumeros(palma[0]);
                        nombreLote = descLote;
                    }
                }
            }

            if (respuestasEditText.size() > 0) {
                for (final Campo pregunta : respuestasEditText.keySet()) {
                    // Line/palm fields (type 17) get the palm in their own box and the line in
                    // campoFromLinea, which the QR button pointed at `linea`; element 2 must exist
                    // or this throws.
                    if (pregunta.getTipo() == 17) {
                        EditText editText = respuestasEditText.get(pregunta);
                        editText.setText(palma[2]);

                        campoFromLinea.setText(palma[1]);

                        codigoPalma = Util.CapturarSoloNumeros(palma[0]);
                    }
                }
            }
        }
    }

    /**
     * Applies a tree picked on the map (request 500). validos holds [lotId, lotNombre, linea,
     * palma, estado, codPalma]; when its lot equals the lot already chosen the values are written
     * at once, otherwise the user is asked first and confirmarLoteArbol writes the same values.
     */
    private void CargarDatosCampoTipoArbol(String[] validos) {
        Campo lote, campoPalma;

        if (respuestasAutocompleteText.size() > 0) {
            for (final Campo pregunta : respuestasAutocompleteText.keySet()) {
                if (pregunta.getTipo() == 10 && pregunta.getValorDefault().equals("1")) {

                    // Same lot as before, so no question: with idLote "12" and a map result for
                    // lot "12" the fields are filled directly, while a result for lot "15" opens
                    // the dialog below.
                    if (validos[0].equals(idLote)) { //Cargar Datos
                        // The lot field is found again through combLote, the id autocomplete()
                        // saved when it drew the lot field.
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

                        // Line goes into the shared `linea` box created by the type 17 row.
                        linea.setText(validos[2]);

                        if (respuestasEditText.size() > 0) {
                            for (final Campo preguntaEditText : respuestasEditText.keySet()) {
                                if (preguntaEditText.getTipo() == 17) {
                                    //Palma
                                    campoPalma = preguntaEditText;
                                    EditText palma = respuestasEditText.get(campoPalma);
                                    palma.setText(validos[3]);

                                    // The palm code stored for later is element 5 of the map
                                    // result, not the palm number shown in the box.
                                    codigoPalma = validos[5];
                                } //17
                            }//For
                        }
                    } else {
                        // Different lot: the dialog lets the user accept the new lot or keep the
                        // fields unchanged; nothing is written until "Si" is pressed.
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

    /**
     * Asks for the camera permission needed by every QR button. When the system says a rationale
     * is due (the user refused before), an explanation dialog is shown first and its button makes
     * the request; otherwise the request is made at once.
     */
    private void PedirPermisoCamara() {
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

    /**
     * Asks together for the camera and image-read permissions needed by the image upload field;
     * only the camera permission decides whether the explanation dialog is shown first.
     */
    private void PedirPermisoCamaraFotos() {
            // From API 33, images are requested through READ_MEDIA_IMAGES. Below that,
            // READ_EXTERNAL_STORAGE is used. Both branches ask for the camera under the same
            // request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //TIRAMISU = API 33
                String[] permisos = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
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

    /**
     * Asks for fine location for the map button of the line/palm field, showing the explanation
     * first when the system asks for a rationale.
     */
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

    /**
     * Used before exporting the PDF on API 30 or below: only the read permission is checked, but
     * both read and write are requested with code 100 when it is missing.
     */
    private void PermissionsStorage() {
        // Check if we have read permission
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            this.requestPermissions(PERMISSIONS_STORAGE, 100);

        }
    }

    /**
     * Opens a saved record for editing: fields flagged borrarAlGuardar are emptied first, then
     * SeleccionarTab switches to the form tab and loads the record's values.
     */
    private void abrirRegistro(HashMap<String, String> idEncuesta) {

        //limpiar campos
        limpiarCampos();

        //Llenar formulario
        SeleccionarTab(idEncuesta);
    }

    /**
     * Adds one report row. sqlResult lists the keys of registro in column order ("fechaCreate",
     * the field ids, then "sync"), so each cell shows registro.get(key); the row id is the header
     * _id and a long press offers edit and delete.
     */
    private void agregarFilaTabla(final HashMap<String, String> registro, String[] sqlResult) {
        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams
                (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(tableRowParams);

        TableRow.LayoutParams tableRowParam2 = new TableRow.LayoutParams();
        for (String sql : sqlResult) {
            TextView textView;
            textView = new TextView(this);
            // String.valueOf prints the text "null" for a key the map lacks, so a mismatch between
            // sqlResult and registro shows up as "null" cells rather than an error.
            textView.setText(String.valueOf(registro.get(sql)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(this,  R.style.column_text);
            textView.setBackgroundResource(R.drawable.basic_cell);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);


            tableRow.addView(textView, tableRowParam2);
        }

        // The header _id becomes the view id; it must be numeric or parseInt throws and the row is
        // not added.
        tableRow.setId(Integer.parseInt(Objects.requireNonNull(registro.get("id"))));
        tableRow.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                /*-----------------REVISAR PERMISOS-----------------------*/

                if (registro.get("sync").equals("Si")) {
                    // Synced records open the option dialog only when both permisos[2] and
                    // permisos[3] are 1. With only permisos[3] they go straight to the delete
                    // confirmation, and without permisos[3] the user is told they lack the permission.
                    // Unsynced records always get the option dialog.
                    if (permisos[2] == 1 && permisos[3] == 1) {
                        opcionDialog(registro);
                    } else if (permisos[3] == 1) {
                        eliminarRegistro(registro);
                    } else {
                        Util.alert(FormularioDinamico.this, "Alert", "No tienes permisos para modificar el registro");
                    }
                } else {
                    opcionDialog(registro);
                }
                // The long click is reported as not consumed.
                return false;
            }
        });

        tabla.addView(tableRow);
    }

    /**
     * Opens a chooser for picking an image from the gallery; the result comes back with request
     * code 10, where more than one picked image is refused.
     */
    private void agregarImagenGaleria(int id) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent i = Intent.createChooser(intent, "Selecciona la Aplicación");
        startActivityForResult(i, 10);
        // The field id is remembered for onActivityResult, which puts the thumbnail on the upload
        // button and the file name in the text box whose id matches it; the result arrives after
        // this method returns, so the order of these lines does not matter.
        idCampo = id;
    }

    /**
     * Location check for the map-point field (type 12): returns true only when fine location is
     * already granted. Otherwise it shows the explanation dialog or requests the permission and
     * returns false, so the click does nothing until the user taps again.
     */
    private boolean checkPermissions() {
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

    /**
     * Builds and runs the report query: one row per saved header of this form, with each field's
     * answer turned into its own column. Columns come back as 0 R.idTabla, 1 FE._id, 2
     * fechaCreate, 3 header sync, 4 detail sync, then one C_<id> column per field that is not type
     * 13, then the constant "registro".
     */
    private ArrayList<String[]> consultarValoresFormulario() {
        String valFecha1, valFecha2, sqlColumnas = "";
        String TABLA_DET  = "tt_form_dinamico_det";
        String TABLA_ENC  = "tt_form_dinamico_enc";

        valFecha1 = tfFecha.getText().toString().trim();
        valFecha2 = tfFecha2.getText().toString().trim();

        // Reset to the six fixed columns before counting, so repeated refreshes do not keep adding
        // to it.
        cantReg1 = 6;
        String ids = "";
        for (Campo pregunta : Campos) {
            // Comment blocks (type 13) store nothing and get no column; actualizarInforme,
            // crearPdfForm, encabezadoPdf and initEncabezado skip the same type so column
            // positions match.
            if (pregunta.getTipo() != 13) {
                sqlColumnas += " MAX(CASE WHEN R.campoId = " + pregunta.get_id() + " THEN R.valor ELSE '' END) as C_" + pregunta.get_id() + " ,";
                ids +=  pregunta.get_id() + ",";
                cantReg1 += 1;
            }
        }

        // MAX(CASE ...) with GROUP BY FE._id is a pivot: for a header with detail rows for fields
        // 7 and 8, C_7 takes the valor of the row with campoId 7 and '' from the others, and MAX
        // keeps the non-empty one.
        String sql = "SELECT R.idTabla,FE._id, FE.fechaCreate, FE.sync, R.sync, " + sqlColumnas;
        // Deleted headers have estId 0 and are left out; details whose header is missing also pass
        // through the IS NULL branch of the LEFT JOIN before the formId test.
        sql += " 1 AS registro FROM " + TABLA_DET + " R  LEFT JOIN " + TABLA_ENC + " FE ON R.encId = FE._id  WHERE (FE.estId = 1 OR FE.estId IS NULL)   AND (FE.formId = " + idForm + ")  ";
        // The date range is applied only when both boxes are filled; the start date is taken from
        // its first second and the end date up to its last second.
        if (!valFecha1.equals("") && !valFecha2.equals("")) {
            // Escape quotes so the typed dates cannot alter the query
            sql += " AND (FE.fechaCreate >= '" + valFecha1.replace("'", "''") + " 00:00:00' AND  FE.fechaCreate <= '" + valFecha2.replace("'", "''") + " 23:59:59')";
        }
        sql += " GROUP BY FE._id ";
        Log.i("Sql CONSULTA", "SQL CONSULTA: " + sql);
        // The third argument equals the number of selected columns: six fixed columns plus one per
        // counted field, which is cantReg1.
        return Util.ejecutarSQL(this, sql, cantReg1);
    }

    /**
     * Returns a File in the app's external pictures folder named "Image" plus a timestamp to the
     * second; the file is not created here, and two calls within the same second give the same
     * name.
     */
    private File createTemporalFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Image" + timeStamp + "_" + ".jpg";
        File tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + imageFileName);
        // Only the bare file name is kept in PhotoRuta, and that is what the image and signature
        // text boxes show and save.
        PhotoRuta = imageFileName;
        System.out.println(imageFileName);
        return tempFile;
    }

    /**
     * Copies a stream into a new temporary picture file in 8 KiB chunks and returns the file;
     * returns null when no stream is given. Read or write failures leave through the IOException.
     */
    private File createTemporalFileFrom(final InputStream inputStream) throws IOException {

        if (inputStream != null) {

            int read;
            byte[] buffer = new byte[8 * 1024];

            File tempFile = createTemporalFile();
            OutputStream output = new FileOutputStream(tempFile);

            while ((read = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            output.flush();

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

    /**
     * Explains why location is needed when the user refused it before; "Aceptar" requests it again
     * with code 100.
     */
    private void dialogRecomendacion() {
        String titulo = "Permisos Desactivados";
        String mensaje = "Debe activar los permisos para poder utilizar la ubicación";
        androidx.appcompat.app.AlertDialog.Builder dialogo = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogo.setTitle(titulo);
        dialogo.setMessage(mensaje);
        dialogo.setPositiveButton("Aceptar", (dialog, which) -> aceptarRecomendacion(dialog, which));
        dialogo.show();
    }

    /**
     * Draws one field by its type: most types get a label block (textView) and then their input.
     * Type 13 draws only its comment text, and types without a case, such as 15, draw nothing.
     */
    private void dibujar(Campo pregunta) {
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
                // Type 10 with default "4" lists values of another form; the JSON in
                // getTablaForanea must hold an integer tipoTablVinc, or parsing throws and drawing
                // stops for the whole form.
                if (pregunta.getValorDefault().equals("4")) {
                    // The foreign table is described as JSON; tipoTablVinc selects the widget
                    int valor = ((JsonObject) new JsonParser().parse(pregunta.getTablaForanea())).get("tipoTablVinc").getAsInt();

                    // tipoTablVinc 2 gives a searchable autocomplete and 1 a spinner of all
                    // values; any other number draws neither the label nor an input.
                    if (valor == 2) {
                        textView(pregunta, false);
                        autocomplete(pregunta);
                    } else if (valor == 1) {
                        textView(pregunta, false);
                        spinnerFormDinamico(pregunta);
                    }
                } else {
                    // Type 10 with any other default is a lookup in a local table (lots, workers,
                    // labours and so on) chosen inside autocomplete().
                    textView(pregunta, false);
                    autocomplete(pregunta);
                }
            break;
            // Type 11 is a list whose options can depend on another spinner.
            case 11: textView(pregunta, false); spinnerPreDep(pregunta);  break;
            case 12: textView(pregunta, false); editText(pregunta); break;
            // Type 13 is a comment block; it has no input and is skipped by every query and header
            // builder.
            case 13: addComentario(pregunta); break;
            case 14: textView(pregunta, false); editText(pregunta); break;
            case 16: textView(pregunta, false); editText(pregunta); break;
            case 17: textView(pregunta, false); editText(pregunta); break;
            case 18: textView(pregunta, false); editText(pregunta); break;
        }
    }

    /**
     * Only asks for confirmation; the record is marked deleted in confirmarEliminarRegistro.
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
     * Makes each dependent list (type 11) follow its parent spinner: whenever the parent selection
     * changes, the child's options are rebuilt from the child's valorDefault JSON.
     */
    private void eventosCombiosSpinner() {
        for (int id : selectsPreDep.keySet()) {
            SelectDependiente selectDependiente = selectsPreDep.get(id);

            final Campo campo = selectDependiente.getPregunta();
            // The parent spinner was found in spinnerPreDep by matching the field code written
            // before the first "-" of campoDependiente.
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
                            // Each JSON key has the form "name-position"; the part after the first
                            // "-" is the parent position it applies to.
                            String[] llave = key.split("-");
                            if (llave.length > 0) {

                                // With valorDefault {"a-0":"Uno;Dos","b-1":"Tres"}, choosing
                                // parent position 1 gives the child the single option "Tres";
                                // several keys with the same position add their options together.
                                if (String.valueOf(position).equals(llave[1].trim())) {
                                    Collections.addAll(list, json.get(key).toString().trim().split(";"));

                                }

                            }


                        }

                        // A new adapter replaces the child's options every time, so the child's
                        // earlier selection is lost.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        selecHijo.setAdapter(dataAdapter);
                        selecHijo.setBackground(ContextCompat.getDrawable(context, R.drawable.spinner_boder));

                    } catch (JSONException e) {
                        // Text that is not a JSON object leaves the child's options as they were.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Links the plantation and lot autocompletes: choosing a plantation stores its id and
     * restricts the lot suggestions to active lots of that plantation.
     */
    private void eventosCombosDependientes() {
        Campo campoCmbPlantacion = consultFormulario.getCampo(combPlantacion);
        Campo campoCmbLote = consultFormulario.getCampo(combLote);

        // Both fields must exist; initDibujar calls this only when both ids are above 0.
        if (campoCmbPlantacion != null && campoCmbLote != null) {
            final AutoCompleteTextView cmbLote;
            cmbLote = respuestasAutocompleteText.get(campoCmbLote);
            AutoCompleteTextView campoCmbPlantacion1 = respuestasAutocompleteText.get(campoCmbPlantacion);
            // Replaces the listener set in autocomplete() for the plantation field.
            campoCmbPlantacion1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    String valor = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    valuesAutocompleteText.replace(combPlantacion + "", valor);
                    ocultarTeclado();
                    // The lot suggestions are rebuilt from the Lotes table with the chosen
                    // plantation id in the where clause.
                    Util.autocompConWhere2(cmbLote, "Lotes", "idTabla", "lotCodigo", context, " (plantacion = " + valor + ") AND (estId = 1)");
                    // Installed each time a plantation is chosen and replaces the lot listener
                    // from autocomplete(), so from then on a lot choice stores only its id in
                    // valuesAutocompleteText.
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

    /**
     * "Si" in the lot-change dialog: applies the map result as in CargarDatosCampoTipoArbol,
     * writing the new lot into the lot field, idLote and nombreLote, the line into `linea` and the
     * palm into every type 17 box.
     */
    private void confirmarLoteArbol(String[] valores, Campo item, DialogInterface dialog, int which) {

        // Se recupera el campo del tipo lote
        Campo tipoCampoLote = consultFormulario.getCampo(combLote);

        // Se recupera el autocomplete del lote
        if (tipoCampoLote != null) {
            // The stored id goes under item, the lot field that opened the dialog, so the saved
            // answer changes along with the shown text.
            AutoCompleteTextView campoLote = respuestasAutocompleteText.get(tipoCampoLote);
            campoLote.setText(valores[1]);
            // Guardar el id seleccionado para el campo
            valuesAutocompleteText.replace(""+item.get_id(), valores[0]);
            idLote = valores[0];
            nombreLote = valores[1];
        }

        // Se recupera el id del edit text de la linea
        linea.setText(valores[2]);
        // Every line/palm field gets the palm number, and codigoPalma takes element 5 of the map
        // result.
        if (respuestasEditText.size() > 0) {
            for (Campo itemEditText : respuestasEditText.keySet()) {
                if(itemEditText.getTipo() == 17) {
                    EditText campoCodigoPalma = respuestasEditText.get(itemEditText);
                    campoCodigoPalma.setText(valores[3]);
                    codigoPalma = valores[5];
                }
            }
        }
    }

    /**
     * "No" in the lot-change dialog closes it and keeps the fields as they were.
     */
    private static void cancelarLoteArbol(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }

    /**
     * The location request made from the explanation dialog; request code 100 is not handled
     * further.
     */
    private void aceptarRecomendacion(DialogInterface arg0, int arg1) {
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    /**
     * Opens a date picker for the start date of the report filter.
     */
    private void onClickFecha(View view) {
        //obtener componentes fecha
        Util.obtenerFecha(tfFecha, FormularioDinamico.this);
    }

    /**
     * Marks a record deleted rather than removing it: estId 0 hides it from the report query and
     * sync 0 flags the header as changed, with the user and time of the change. The table is then
     * rebuilt.
     */
    private void confirmarEliminarRegistro(final HashMap map, DialogInterface arg0, int arg1) {
        // Recuperar el id de trabajador
        int idTrabajador = Util.recuperarIdTrabajador(this);
        // Recuperar la fecha actual
        String fechaActual = Util.fechaActual();
        // Arrglo de querys
        ArrayList<String> query = new ArrayList<>();
        // Crear el query con los datos recuperados
        String consultInsert = "UPDATE tt_form_dinamico_enc SET estId = 0, sync=0, usuUpdate = " + idTrabajador
                + ", fechaUpdate ='"+fechaActual+"' ";

        // Agregar la condicion del registro
        query.add(consultInsert + "WHERE _id = "+(String) map.get("id"));

        // The single UPDATE is committed at once; its WHERE clause targets the header _id taken
        // from the row map.
        BBDD.commitPoolUpdate(query, context);

        Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();

        // Cerrar el dialogo
        arg0.dismiss();

        // Funcion que actualiza el informe
        actualizarInforme();
    }

    private static void cancelarEliminarRegistro(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }

    /**
     * Handler of btnLimpiar: refreshes the report table for the chosen date range when consultar()
     * finds both dates filled; any exception while rebuilding is printed and the table keeps what
     * it had built.
     */
    private void onClickLimpiar(View view) {
        //validar fechas no nulas
        if (consultar()) {
            // actualizar el informe
            try {
                actualizarInforme();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for confirmation and then creates the PDF of the listed records.
     */
    private void onClickPdf(View view) {
        // Above API 30 the dialog opens with no storage check. At or below it, PERMISSION_GRANTED from
        // the permission check is needed first, otherwise storage access is requested instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            //Confirmar antes de crear el pdf.
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Crear Pdf");   //title
            alertDialogBuilder.setMessage("¿Desea crear el pdf?");  //message
            // "Si" builds the PDF from the current date filter; a FileNotFoundException from the
            // PDF writer is only printed.
            alertDialogBuilder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.i("Seguimiento", "Plagas.");
                    try {
                        //llamar al método crearPdf.
                        crearPdfForm();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });//Método al poner en SI.
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.i("Seguimiento", "Confirmación Cancelada.");
                    dialog.cancel();
                }
            });//método al poner en NO.
            alertDialogBuilder.show();
        } else {
            // On API 30 or below the dialog opens only when external storage may be read;
            // otherwise storage access is requested and the user has to press the button again.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                //Confirmar antes de crear el pdf.
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Crear Pdf");   //title
                alertDialogBuilder.setMessage("¿Desea crear el pdf?");  //message
                alertDialogBuilder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Seguimiento", "Plagas.");
                        try {
                            //llamar al método crearPdf.
                            crearPdfForm();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });//Método al poner en SI.
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialog.cancel();
                    }
                });//método al poner en NO.
                alertDialogBuilder.show();
            } else {
                //si no tiene los permisos se le requiere el permiso.
                PermissionsStorage();
            }

        }
    }

    /**
     * Opens a date picker for the end date of the report filter.
     */
    private void onClickFecha2(View view) {
        //obtener componentes fecha
        Util.obtenerFecha(tfFecha2, FormularioDinamico.this);
    }

    private static void confirmarRespuestaValida(AtomicBoolean respValida, DialogInterface arg0, int arg1) {
        respValida.set(true);
    }

    private static void rechazarRespuesta(AtomicBoolean respValida, DialogInterface arg0, int arg1) {
        respValida.set(false);
        arg0.dismiss();
    }

    /**
     * Offers edit or delete for a report row; delete opens a second confirmation before anything
     * changes.
     */
    private void opcionDialog(final HashMap<String, String> map) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmación");   //title
        alertDialogBuilder.setMessage("¿Desea editar o eliminar el registro ?");  //message
        // Editing loads the record into the form tab and keeps its id, so the next save updates
        // it.
        alertDialogBuilder.setPositiveButton("Editar", (dialog, which) -> {
            abrirRegistro(map);
        });
        alertDialogBuilder.setNegativeButton("Eliminar", (arg0, arg1) -> {
            eliminarRegistro(map);
        });
        alertDialogBuilder.show();
    }

    // Recuperar el valor del campo spinner from
    public static String recuperarValorCampoSpinnerFrom(Campo campo, String id){
        // Turns a saved spinner position back into its option text: with valorDefault "Alto,
        // Medio, Bajo" the id "1" gives "Medio". A position out of range or a non-numeric id gives
        // "Indefinido".
        String valor = "";
        String array[] = campo.getValorDefault().split(",");
        if(array != null && array.length > 0) {
            String nombre = "Indefinido";
            try {
                nombre = array[Integer.parseInt(id)].trim();
            } catch (Exception e) {

            }
            valor = nombre;
        }
        return valor;
    }

    // Transformar los datos del checkbox a un valor legible
    public static String recuperarValorCheckBox(String valor){
        // Turns a saved checkbox answer into readable text. The answer holds entries
        // "text\true\tag" ended by ";", and only the text before the first backslash is kept:
        // "Uno\true\5-0;Tres\true\5-2;" becomes "Uno,Tres".
        String valores = "";
        String[] array = valor.split(";");
        for (int i = 0; i < array.length; i++) {
            // The regex "\\\\" in source is a single literal backslash, the separator
            // guardarRespuestas writes between text, state and tag.
            String[] arrayQuery = array[i].split("\\\\");
            if (arrayQuery.length > 0) {
                if (valores.equals("")) {
                    valores += arrayQuery[0];
                } else {
                    valores += "," + arrayQuery[0];
                }
            }
        }
        return valores;
    }

// 5. Editar el record

    private void tipoRespuestas(Campo itemCampo, HashMap<String, String> itemRecord) {
        // Loads one field of a saved record into its widget by type. Calculated fields (type 9),
        // comment blocks (13) and any other type without a case keep what they show.
        int tipoCampo = itemCampo.getTipo();
        switch (tipoCampo) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 12:
                editTextRespuestas(itemCampo, itemRecord);
                break;
            case 6:
                spinnerRespuestas(itemCampo, itemRecord);
                break;
            case 7:
                checkBoxRespuestas(itemCampo, itemRecord);
                break;
            case 8:
                radioGroupRespuestas(itemCampo, itemRecord);
                break;
            // Type 10 with default "4" goes through campoOtroFromRespuestas with its tipoTablVinc
            // (2 autocomplete, 1 spinner); other type 10 fields are loaded as lookups into local
            // tables.
            case 10:
                String tipoDBase = itemCampo.getValorDefault();
                // A type 10 field with default "4" needs its foreign table text to parse as a
                // JSON object with an integer tipoTablVinc.
                if(tipoDBase.equals("4")) {
                    JsonParser queryFactory = new JsonParser();
                    JsonObject queryActual = (JsonObject) queryFactory.parse(itemCampo.getTablaForanea());
                    // tipoTablVinc decides whether the value is written into the autocomplete or
                    // selected in the spinner.
                    campoOtroFromRespuestas(itemCampo, itemRecord, queryActual.get("tipoTablVinc").getAsInt());
                } else {
                    autocompleteTextRespuestas(itemCampo, itemRecord);
                }
                break;
            case 11:
                spinnerDependienteRespuestas(itemCampo, itemRecord);
                break;
            case 16:
                editTextRespuestas(itemCampo, itemRecord);
                break;
            case 14:
            case 17:
            case 18:
                editTextRespuestas(itemCampo, itemRecord);
                break;
        }
    }

    // Recuperar el texto de la tabla vinculada al campo
    private String findTablasVinculadas(String valor, Campo campo) {
        // Turns a saved id into display text by the field's default code: "1" lot, "2" worker and
        // "3" labour as "code - name", "7" disease, "8" pest, "9" plantation, "11" supplier, "12"
        // vehicle. An empty id or another code gives "".
        String campoTablaVinculada = "";
        switch (campo.getValorDefault()) {
            case "1": // lote
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findLotePorId(valor, context);
                break;
            case "2":// trabajadores
                if(!valor.equals("")) {
                    // The worker lookup returns an array whose elements 0 and 1 are joined with "
                    // - ".
                    String[] trabajador = Util.findTrabajadorPorId(valor, context);
                    campoTablaVinculada = trabajador[0]+" - "+trabajador[1];
                }
                break;
            case "3": // labores
                if(!valor.equals("")) {
                    String[] labor = Util.findLaborPorId(valor, context);
                    campoTablaVinculada = labor[0]+" - "+labor[1];
                }
                break;
            case "7": // enfermedades
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findEnfermedadPorId(valor, context);
                break;
            case "8": // plagas
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findPlagaPorId(valor, context);
                break;
            case "9": // registro de plantacion
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findPlantacionPorId(valor, context);
                break;
            case "11": // proveedores
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findProveedorPorId(valor, context);
                break;
            case "12": // vehiculos
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findVehiculoPorId(valor, context);
                break;
        }
        return campoTablaVinculada;
    }

    /**
     * Used when editing: switches to the form tab and loads the record, whose "id" entry is the
     * header _id.
     */
    public void SeleccionarTab(HashMap<String, String> itemRecord) {
        //Get TabHost from the layout
        TabHost tabs = (TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();
        tabs.setCurrentTab(0);
        // actualizar el atributo del id del registro para edicion
        CargarRespuestas(itemRecord);
    }

    //recibir referencia de autocompletext con el código que lo buscó desde el Qr.
    public void CargarCampoFromQr(AutoCompleteTextView campoForm) {
        //validar si el datLisImap tiene datos para cargar
        //si contenidoCodigo = 1 si hay datos por cargar.
        if (contenidoCodigo == 1) {
            // Searches the scanned value only while a scan is pending; buscarValorCampoForm clears
            // the flag when it finds a match.
            buscarValorCampoForm(contenidoCampoForm, campoForm);
        }
    }

    //configuración del AutocompleteLote
    public void CargarRespuestas(HashMap<String, String> itemRecord) {
        // Setting the id here is what turns the next save into an update of this header rather
        // than a new one.
        idEditarRegistro = itemRecord.get("id");
        // Reset so the delayed second loading pass can run once for this record.
        vuelta = 0;
        vuelta1 = 0;
        // Loads every field in form order; spinner and linked-form loaders also schedule a second
        // pass a second later.
        for (Campo itemCampo : Campos) {
            tipoRespuestas(itemCampo,itemRecord);
        }
    }

    //Recibir código del Qr
    public void CargarTrabajadorQr(AutoCompleteTextView trabajador) {
        //validar si el datListral tiene datos para cargar
        //si contenidoCodigo = 1 si hay datos por cargar.
        if (contenidoCodigo == 1) {
            // Looks up the scanned worker only while a scan is pending; buscarTrabajador clears
            // the flag when it finds the worker.
            buscarTrabajador(contenidoTrabajador, trabajador);
        }
    }

    /**
     * Runs the + and − buttons of a numeric counter (type 1). Empty or non-numeric text counts as
     * 0; tipo 1 adds one and any other tipo subtracts one but not below 0: "3" with − gives "2",
     * "0" with − stays "0", and "abc" with + gives "1".
     */
    public void ModificarValorCampo(EditText edText, int tipo) {
        // capturar datos del edittext
        int valInteger = 0;
        // Text too long for an int also fails here and counts as 0.
        try {
            valInteger = Integer.parseInt(edText.getText().toString());
        } catch (NumberFormatException e) {

        }
        if(tipo == 1) {
            valInteger = valInteger + 1;
            edText.setText(""+valInteger);
        } else {
            if(valInteger == 0){
                edText.setText(""+valInteger);
            } else {
                valInteger = valInteger - 1;
                edText.setText(""+valInteger);
            }
        }
    }

    /**
     * Scanner for plain text and numeric fields; its result arrives as request 4 and is written by
     * CargarCampoFromQrCampo.
     */
    public void abrirLectorQrCampo() {
        int requestCode = 4;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    /**
     * Scanner for a value of another form; its result arrives as request 2 and is searched by
     * buscarValorCampoForm.
     */
    public void abrirLectorQrCampoFormDinamico() {
        int requestCode = 2;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    /**
     * Scanner for a lot/line/palm code; its result arrives as request 3 and is split by
     * CargarCampoFromQrLote.
     */
    public void abrirLectorQrLote() {

        int requestCode = 3;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    /**
     * Scanner for a worker's card; its result arrives as request 1 and is looked up by
     * buscarTrabajador.
     */
    public void abrirLectorQrTrabajador() {

        int requestCode = 1;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    // 7. Modal agregar valores seleccionados en GPS
    public void abrirMapaArboles(Campo campo) {
        // recuperar el valor por defecto
        String valor =  campo.getValorDefault();
        // Recuperar el valor de la linea
        String l = linea.getText().toString();

        // recuperar el id del lote
        String loID = idLote;
        // recuperar nombre lote
        String loNombre = nombreLote;
        // recuperar id del campo
        String idCampo = ""+campo.get_id();
        // id del formulario
        String idForm = ""+this.idForm;

        // The map needs a chosen lot; without one only a message is shown. The `linea` box must
        // exist, which is the case when the form has a type 17 field.
        if(loID.equals("")) {
            Toast.makeText(this, "Es necesario ingresar un lote", Toast.LENGTH_LONG).show();
        } else {
            // Dialogo de carga
            Toast.makeText(this, "Abriendo Mapa...", Toast.LENGTH_SHORT).show();

            // Se crea el intent
            Intent intent = new Intent(this, MapaFormDinamicos.class);
            // se envia los datos solicitados al mapa
            intent.putExtra("datosPorDefecto",valor);
            // The map gets the field's default configuration, the lot, the line typed so far and
            // the field and form ids; its pick comes back as request 500.
            intent.putExtra("lotId",loID);
            intent.putExtra("lotNombre",loNombre);
            intent.putExtra("linea",l);
            intent.putExtra("idCampo",idCampo);
            intent.putExtra("idFormulario",idForm);
            // Se abre el mapa de seleccion
            startActivityForResult(intent,500);
        }
    }

    // 2. actualizar informe
    public void actualizarInforme() {
        // Funcion para inicializar el encabezado
        initEncabezado();

        // Recuperar todos los valores del formulario
        ArrayList<String[]> areglo = consultarValoresFormulario();

        // quitar todas las filas menos el encabezado
        int conteoTr = 1;
        // Removes rows from the end until only the first child, the header row rebuilt just above,
        // is left.
        while (tabla.getChildCount() > conteoTr) {
            View child = tabla.getChildAt(tabla.getChildCount() - 1);
            tabla.removeView(child);
        }

        // The PDF button follows the result: enabled with records, disabled without.
        if(areglo.size() > 0) {
            // Se habilita el exportar a pdf
            btnPdf.setEnabled(true);
            // recuperar todos los valores del arreglo
            List<HashMap<String, String>> regForm = new ArrayList<HashMap<String, String>>();

            // Column keys for agregarFilaTabla: slot 0 "fechaCreate", then one field id per
            // counted field, then "sync". cantReg1 is 6 plus N fields, so the array has N + 2
            // slots.
            String campos[] = new String[cantReg1-4];
            campos[0] = "fechaCreate";

            // se recorren todos los elementos del areglo para colocarlos en la tabla
            for (String[] item: areglo) {
                // Columns 3 and 4 hold the header sync and the detail sync of the grouped row: "0"
                // reads as No, "3" as Error and anything else as Si.
                String yesNoSync = "No";

                String yesNoUpd = "No";
                if(item[3].equals("0")) {
                    yesNoSync = "No";
                } else if(item[3].equals("3")) {
                    yesNoSync = "Error";
                } else {
                    yesNoSync = "Si";
                }

                if(item[4].equals("0")) {
                    yesNoUpd = "No";
                } else if(item[4].equals("3")) {
                    yesNoUpd = "Error";
                } else {
                    yesNoUpd = "Si";
                }
                // The row shows "No" when the detail is No and the header is No or Si; every other
                // mix shows "Si", so a header "3" with a detail "0" shows "Si".
                if(yesNoSync.equals("No") && yesNoUpd.equals("No") ||
                        yesNoSync.equals("Si") && yesNoUpd.equals("No"))
                    yesNoSync = "No";
                else
                    yesNoSync = "Si";

                // The row map carries the header _id for the row's view id and for delete, the
                // creation date and the combined sync text.
                HashMap<String, String> mapValor = new HashMap<String, String>();
                mapValor.put("id", item[1]);
                mapValor.put("fechaCreate", item[2]);
                mapValor.put("sync", yesNoSync);

                // recorrer elementos guardados
                int index = 4;
                // Column 5 is the first answer column, so index starts at 4 and reads item[index +
                // 1]; type 13 fields have no column and are skipped without moving index.
                for (Campo itemCampo : Campos) {
                    if(itemCampo.getTipo() == 13){
                        continue;
                    } else { // cualquier otro tipo de campo
                        String valor = item[index + 1];
                        switch (itemCampo.getTipo()) {
                            case 6:
                                // A spinner answer made only of digits is a saved position and is
                                // shown as its option text; any other text is shown as it is.
                                if (valor != null && valor.matches("[0-9]+")) {
                                    String nombre = recuperarValorCampoSpinnerFrom(itemCampo, valor);
                                    valor = nombre;
                                }
                                break;
                            case 7:
                                valor = recuperarValorCheckBox(valor);
                                break;
                            case 8:
                                // A radio answer is "text\true\campoId-index", so the text before
                                // the first backslash is shown.
                                String[] emoji = valor.split("\\\\");
                                valor = emoji[0];
                                break;
                            case 10:
                                String tipoDBase = itemCampo.getValorDefault();
                                // Lookup answers hold ids: values from another form are resolved
                                // through that form's records, other lookups through the local
                                // tables.
                                if(tipoDBase.equals("4")) {
                                    String valorAuxiliar =  recuperarValorCampoOtroFrom(itemCampo, valor);
                                    valor = valorAuxiliar;
                                } else {
                                    String tF = findTablasVinculadas(valor, itemCampo);
                                    valor = tF;
                                }
                                break;
                            case 11:
                                // For a first save guardarRespuestas stores type 11 answers as "
                                // ~position~text"; when the split gives more than one part element
                                // 2 is shown, otherwise element 0.
                                String valores[] = Util.valoresCampoListaDependiente(valor);
                                if (valores.length > 1) {
                                    valor = valores[2];
                                } else {
                                    valor = valores[0];
                                }
                                break;
                            case 17:
                                // The stored palm code is shown as "line / palm" using elements 1
                                // and 2; an empty answer shows " / ".
                                if(!valor.equals("")){
                                    //recuperar valores ingresados
                                    String valoresC[] = Util.valoresCampoCodigoPalma(valor);
                                    valor = valoresC[1]+" / "+valoresC[2];
                                } else {
                                    valor = " / ";
                                }
                                break;
                            default:
                                break;
                        }
                        // Poner el valor en el array
                        mapValor.put(""+itemCampo.get_id(), valor);
                        // aumentar el header del array
                        campos[index - 3] = itemCampo.get_id()+"";
                        // The field id goes in slot index - 3, so with index starting at 4 the ids
                        // fill slots 1 to N and "sync" ends in slot N + 1; every record writes the
                        // same keys again.
                        index++;
                    }
                }
                // agregar el header del array
                campos[index - 3] = "sync";
                // agregar el mapa al arreglo
                regForm.add(mapValor);
                // Agregar la fila a la tabla
                agregarFilaTabla(mapValor, campos);
            }
        } else {
            // No records for the range, so export is turned off.
            btnPdf.setEnabled(false);
        }

    }

    // 2.1 Agregar comentarios
    // Funcion para agregar el componente de comentario
    public void addComentario(Campo campo) {
        // Contenedor del comentario
        LinearLayout linearPregunta = new LinearLayout(this);
        // Draws a comment block (type 13): a centred bold text with no input. The container has
        // the field id, which is what eventoCamposOcultar looks up to hide or show it.
        linearPregunta.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams paramsComentario =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearPregunta.setLayoutParams(paramsComentario);
        linearPregunta.setId(campo.get_id());

        JustifiedTextView textView = new JustifiedTextView(this);
        textView.setText(campo.getLabel());

        LinearLayout.LayoutParams paramsPregunta =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setId(campo.get_id());
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextAppearance(this, android.R.style.TextAppearance_Material_DialogWindowTitle);

        paramsPregunta.setMargins(0, 40, 0, 0);
        textView.setLayoutParams(paramsPregunta);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        linearPregunta.addView(textView);
        linearLayoutPreguntas.addView(linearPregunta);
    }

    /**
     * Lets the user attach one image to an upload field (type 16) from the gallery (request 10) or
     * the camera (request 50). Both paths key the result by the text box id, which editText set to
     * the field id.
     */
    public void addEventDatoAdjunto(EditText inputCampo, Campo itemCampo, ImageButton imBtnGaleria) {
        System.gc();
        final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Elige una opción (Máximo 1 imagen)");
        builder.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is matched by its text, so the labels in opciones and in these checks
                // must stay the same.
                if(opciones[which].equals("Elegir foto de la galería")) {
                    agregarImagenGaleria(inputCampo.getId());
                } else if(opciones[which].equals("Tomar foto")) {
                    tomarFoto(inputCampo.getId());
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    //--------------------------------------- METODOS DE LAS PREGUNTAS ------------------------------------------------------------------------------
    public void autocomplete(Campo campo) {
        //Crea el linearLayout que va a contener la pregunta
        LinearLayout tempLinear = new LinearLayout(this);
        // Draws a lookup field and sets up what it searches from the default code in valorDefault;
        // every branch stores the chosen row's _id in valuesAutocompleteText and hides the
        // keyboard.
        tempLinear.setOrientation(LinearLayout.HORIZONTAL);
        tempLinear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));//Definiendo el ancho y el alto del contenedor
        tempLinear.setId(campo.get_id());//Se asigna un id al linear layout

        // Seeds "0" (nothing chosen) so the later replace() calls have a key to change and
        // guardarRespuestas can report a required field left empty.
        valuesAutocompleteText.put(""+campo.get_id(), "0");

        //Creando el campo
        AutoCompleteTextView autoComp = new AutoCompleteTextView(this);
        //devolviendole un id
        autoComp.setId(campo.get_id());
        //Ponerle el background
        autoComp.setBackground(ContextCompat.getDrawable(context, R.drawable.input_type_text));
        //Se realiza la adaptacion del campo en base al valor por defecto del mismo
        switch (campo.getValorDefault()) {
            // Lot lookup: besides the stored id it updates idLote and nombreLote, which the
            // line/palm validation and the map button read, and records its id in combLote.
            case "1":
                Util.autocomp(autoComp, "Lotes", "idTabla","lotCodigo",this);
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        String nombre = cur.getString(cur.getColumnIndexOrThrow("nombre"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);

                        //asignar el id de lote seleccionado
                        idLote = name;
                        //asignar el nombre del lote seleccionado
                        nombreLote = nombre;

                        ocultarTeclado();
                    }
                });

                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                //guardar el id del combo del lote
                combLote = campo.get_id();
                //Realizando las configuraciones al nuevo campo para distribuirlo en el contendor
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                //Anexando el campo al contendero contenedor de la pregunta
                tempLinear.addView(autoComp);
                //Se almacena la pregunta En el layout de preguntas
                linearLayoutPreguntas.addView(tempLinear);
                break;
            // Worker lookup with a QR button beside it that reads the worker's card.
            case "2":
                Util.autocompTrabajador(autoComp,"Trabajadores","_id","traCodigo",getApplicationContext(),"traNombre");
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });

                // Pixel widths come from the screen density; they are passed with weights 1 and 5
                // to the two columns that hold the box and the button.
                float scale = getResources().getDisplayMetrics().density;
                int dpWidthInPx_0 = (int) (0 * scale + 0.5f);
                int dpWidthInPx_1 = (int) (1 * scale + 1);

                TableLayout.LayoutParams lp_1 = new TableLayout.LayoutParams(dpWidthInPx_0, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams lp_2 = new TableLayout.LayoutParams(dpWidthInPx_1, ViewGroup.LayoutParams.WRAP_CONTENT,5f);

                LinearLayout ll_1 = new LinearLayout(this);
                ll_1.setOrientation(LinearLayout.VERTICAL);
                ll_1.setLayoutParams(lp_1);

                LinearLayout ll_2 = new LinearLayout(this);
                ll_2.setOrientation(LinearLayout.VERTICAL);
                ll_2.setLayoutParams(lp_2);

                Button btnQr = new Button(this);
                btnQr.setBackground(ContextCompat.getDrawable(context, R.drawable.icono_qr_cedula));
                btnQr.setText("QR");
                btnQr.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                ll_1.addView(autoComp);
                ll_2.addView(btnQr);

                tempLinear.addView(ll_1);
                tempLinear.addView(ll_2);

                tempLinear.setGravity(Gravity.CENTER_VERTICAL);
                //Almacenando la pregunta en el layout de preguntas
                linearLayoutPreguntas.addView(tempLinear);

                final AutoCompleteTextView autoText = autoComp;
                btnQr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target box and its field id are stored before the scanner opens,
                        // because the result arrives later in onActivityResult with request 1.
                        campoTra = autoText;
                        idCampoTra = campo.get_id();
                        //Abrir camara para leer el qr
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            // Muestra camara
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrTrabajador();
                        } else {
                            PedirPermisoCamara();
                        }
                    }
                });
                break;
            // Labour lookup over the Labores table, searched by code.
            case "3":
                Util.autocompTrabajador(autoComp, "Labores", "_id", "labCodigo", getApplicationContext(),"labNombre");
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            // Lookup among values saved in another form. The field's JSON must hold idEnc,
            // idCampo, tipoTablVinc, activarQR and expresionRegular: each get below throws when
            // its key is absent, even for the values left unused.
            case "4":
                //Consultar campo
                JsonObject campoCfg = (JsonObject) new JsonParser().parse(campo.getTablaForanea());
                //Consultar valor campo
                Integer idEnc       = campoCfg.get("idEnc").getAsInt();
                // idCampo is the field of the other form whose saved values are offered.
                Integer idCampo     = campoCfg.get("idCampo").getAsInt();
                campoCfg.get("tipoTablVinc").getAsInt();
                int activarQr       = campoCfg.get("activarQR").getAsInt();
                campoCfg.get("expresionRegular").getAsString();
                // Suggestions come from tt_form_dinamico_det rows selected by the idEnc and
                // idCampo of the JSON.
                Util.autocompFormDinamico(autoComp,"tt_form_dinamico_det","idTabla", "valor", getApplicationContext(),"",idEnc.toString(),idCampo.toString());
                // Kept for the QR button, which stores it in idEncCampoFrom so
                // buscarValorCampoForm searches the right field.
                final Integer finalcampoId = idCampo;
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });

                float scale2 = getResources().getDisplayMetrics().density;
                int dpWidthInPx_01 = (int) (0 * scale2 + 0.5f);
                int dpWidthInPx_02 = (int) (1 * scale2 + 1);

                TableLayout.LayoutParams lp_01 = new TableLayout.LayoutParams(dpWidthInPx_01, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams lp_02 = new TableLayout.LayoutParams(dpWidthInPx_02, ViewGroup.LayoutParams.WRAP_CONTENT,5f);

                LinearLayout ll_01 = new LinearLayout(this);
                ll_01.setOrientation(LinearLayout.VERTICAL);
                ll_01.setLayoutParams(lp_01);

                LinearLayout ll_02 = new LinearLayout(this);
                ll_02.setOrientation(LinearLayout.VERTICAL);
                ll_02.setLayoutParams(lp_02);

                Button btnQr1 = new Button(this);
                btnQr1.setBackground(ContextCompat.getDrawable(context, R.drawable.icono_qr_cedula));
                btnQr1.setText("QR");
                btnQr1.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                ll_01.addView(autoComp);
                ll_02.addView(btnQr1);

                tempLinear.addView(ll_01);
                // The QR button is shown only when activarQR is 1; it is built either way.
                if (activarQr == 1){
                    tempLinear.addView(ll_02);
                }
                tempLinear.setGravity(Gravity.CENTER_VERTICAL);
                //Almacenando la pregunta en el layout de preguntas
                linearLayoutPreguntas.addView(tempLinear);

                final AutoCompleteTextView autoText1 = autoComp;
                btnQr1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Target box and ids are stored before opening the scanner; the result
                        // arrives with request 2.
                        campoFrom = autoText1;
                        idCampoFrom = campo.get_id();
                        idEncCampoFrom = finalcampoId;

                        //Abrir camara para leer el qr
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            // Muestra camara
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrCampoFormDinamico();
                        } else {
                            PedirPermisoCamara();
                        }
                    }
                });
                break;
            // Disease lookup, searched by name.
            case "7":
                Util.autocomp(autoComp, "Enfermedades", "_id", "enfNombre",getApplicationContext());
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            // Pest lookup, searched by name.
            case "8":
                Util.autocomp(autoComp, "Plaga", "_id", "plaNombre",getApplicationContext());
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            // Plantation lookup; its id is kept in combPlantacion so initDibujar can link it to
            // the lot field.
            case "9":
                Util.autocompConWhere2(autoComp, "Plantacion", "idTabla","nombre",this, "");
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                //guardar el id del combo de la plantacion
                combPlantacion = campo.get_id();
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            // Supplier lookup, searched by name.
            case "11":
                Util.autocomp(autoComp, "Proveedor", "idTabla", "proNombre",this);
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            // Vehicle lookup, searched by plate. The autocomplete is registered after the switch
            // even for a default code without a case, and then it is never added to the screen.
            case "12":
                Util.autocomp(autoComp, "Vehiculos", "_id", "placa",this);
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
        }
        //Almacenando la respuesta del autoComp
        respuestasAutocompleteText.put(campo, autoComp);
    }

    /**
     * Loads a saved lookup answer: reads the stored id for this field and header, writes the
     * matching display text into the box and puts the id back in valuesAutocompleteText so saving
     * again keeps it. Default "4" is handled by campoOtroFromRespuestas instead.
     */
    public void autocompleteTextRespuestas(Campo campo, HashMap<String, String> datosResp){
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id \n" +
                "WHERE FA.campoId = "+campo.get_id()+" AND (FE._id = "+datosResp.get("id")+")";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        //Procesamiento de la busqueda
        ArrayList<String[]> resultados = Util.ejecutarSQL(this, sql, 1);
        // No saved row leaves the box as it was; with several rows the last one wins.
        if(resultados.size()>0){
            for (String[] info: resultados) {
                String id = info[0];
                if (respuestasAutocompleteText.size() > 0) {
                    // Each code reads the display text from its own table; when the lookup finds
                    // nothing, the id is still stored and the box keeps its text.
                    switch (campo.getValorDefault()) {
                        case "11": //Autocomplete Proveedores.
                            String sql1 = "SELECT proNombre FROM Proveedor WHERE idTabla = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql1);
                            ArrayList<String[]> resultados1 = Util.ejecutarSQL(this, sql1, 1);
                            if (resultados1.size() > 0) {
                                String[] info1 = resultados1.get(0);
                                respuestasAutocompleteText.get(campo).setText(info1[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "9": //Autocomplete Plantacion
                            String sql3 = "SELECT nombre FROM Plantacion WHERE idTabla = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql3);
                            ArrayList<String[]> resultados3 = Util.ejecutarSQL(this, sql3, 1);
                            if (resultados3.size() > 0) {
                                String[] info3 = resultados3.get(0);
                                respuestasAutocompleteText.get(campo).setText(info3[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "12": //Autocomplete Vehiculos
                            String sql4 = "SELECT placa FROM Vehiculos WHERE _id = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql4);
                            ArrayList<String[]> resultados4 = Util.ejecutarSQL(this, sql4, 1);
                            if (resultados4.size() > 0) {
                                String[] info4 = resultados4.get(0);
                                respuestasAutocompleteText.get(campo).setText(info4[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "2": //Autocomplete trabajador
                            String sql5 = "SELECT traCodigo ||' - '|| traNombre As nombre FROM Trabajadores WHERE _id = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql5);
                            ArrayList<String[]> resultados5 = Util.ejecutarSQL(this, sql5, 1);
                            if (resultados5.size() > 0) {
                                String[] info5 = resultados5.get(0);
                                respuestasAutocompleteText.get(campo).setText(info5[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "3": //Autocomplete labor
                            String sql6 = "SELECT labCodigo ||' - '|| labNombre As nombre FROM Labores WHERE _id = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql6);
                            ArrayList<String[]> resultados6 = Util.ejecutarSQL(this, sql6, 1);
                            if (resultados6.size() > 0) {
                                String[] info6 = resultados6.get(0);
                                respuestasAutocompleteText.get(campo).setText(info6[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "7": //Autocomplete enfermedades
                        case "8": //Autocomplete plagas
                            // Disease and pest names come from the same helper the report uses.
                            respuestasAutocompleteText.get(campo).setText(findTablasVinculadas(id, campo));
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        // Lot also restores idLote and nombreLote so the line/palm checks work on
                        // the loaded record.
                        case "1": //Autocomplete lote
                            String sql7 = "SELECT lotCodigo FROM Lotes WHERE idTabla = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql7);
                            ArrayList<String[]> resultados7 = Util.ejecutarSQL(this, sql7, 1);
                            if (resultados7.size() > 0) {
                                String[] info7 = resultados7.get(0);
                                respuestasAutocompleteText.get(campo).setText(info7[0]);
                                nombreLote = info7[0];
                            }
                            idLote = id;
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Finds the active worker whose cedula equals the scanned text (quotes are doubled in the SQL)
     * and fills the worker box that launched the scan with "code - name".
     */
    public void buscarTrabajador(String cedula, final AutoCompleteTextView aCTaRegistrar){
        //BUSCAR TRABAJADOR
        //Construccion del sql para hacer la busqueda
       String sql = "SELECT T._id, T.cedula, T.traNombre, T.traCodigo " +
               "FROM Trabajadores T " +
               "WHERE T.cedula = '" + String.valueOf(cedula).replace("'", "''") + "' AND estId = 1 ";
        Log.i("Sql", "Select censo plagas : " + sql);
        //Procesamiento de la busqueda
        ArrayList<String[]> resultados = Util.ejecutarSQL(this, sql, 4);
        // Several matches leave the last one in the box; none leaves the scan flag set and shows a
        // message.
        if(resultados.size()>0){
            for (String[] trabajador: resultados) {
                HashMap<String, String> reg = new HashMap<String, String>();
                reg.put("id",       trabajador[0]);
                reg.put("cedula",   trabajador[1]);
                reg.put("nombre",   trabajador[2]);
                reg.put("codigo",   trabajador[3]);
                //Almacena el nombre del trabajador en el campo
                aCTaRegistrar.setText(reg.get("codigo") + " - " + reg.get("nombre"));
                // The worker id goes under the field that launched the scan, so saving stores the
                // id and not the shown text.
                valuesAutocompleteText.replace(idCampoTra+"", reg.get("id"));
                // Clearing the scan state stops a later call from reusing the same code.
                contenidoCodigo = 0;
                contenidoTrabajador = "";
                campoTra = null;
            }
        }
        else{
            Toast.makeText(context, "No se encontro el trabajador en la base de datos", Toast.LENGTH_LONG).show();
        }
    }

    //Lo mismo que Trabajador, solo que no asigna en el camtroTra y asigna en CampoFrom
    public void buscarValorCampoForm(String valor, final AutoCompleteTextView aCTaRegistrar){
        //Construccion del sql para hacer la busqueda
        String sql = "SELECT FD._id, FD.encId, FD.valor " +
                "FROM tt_form_dinamico_det FD " +
                "WHERE FD.valor LIKE '" + String.valueOf(valor).replace("'", "''") + "' " +
                "AND FD.campoId = " + idEncCampoFrom + " " +
                "AND FD.estId = 1  " +
                "GROUP BY FD.valor";
        // LIKE without added wildcards compares the whole value, but % or _ inside the scanned
        // text act as wildcards; GROUP BY keeps one row per distinct value.
        Log.i("Sql", "Select valor otro formulario : " + sql);
        //Procesamiento de la busqueda
        ArrayList<String[]> resultados = Util.ejecutarSQL(this, sql, 3);
        // The matched row's header id (encId) is stored as the answer; the scan state and
        // idEncCampoFrom are then cleared. No match shows a message and leaves the state as it
        // was.
        if(resultados.size()>0){
            for (String[] arr: resultados) {
                HashMap<String, String> reg = new HashMap<String, String>();
                reg.put("id",       arr[0]);
                reg.put("encId",    arr[1]);
                reg.put("valor",    arr[2]);
                //Almacena el valor encontrado en el campo
                aCTaRegistrar.setText(reg.get("valor"));
                valuesAutocompleteText.replace(idCampoFrom+"", reg.get("encId"));
                contenidoCodigo = 0;
                contenidoCampoForm = "";
                campoFrom = null;
                idEncCampoFrom = 0;
            }
        }
        else{
            Toast.makeText(context, "No se encontro el registro en la base de datos", Toast.LENGTH_LONG).show();
        }
    }

    //VALIDA CUANDO EXISTE UNA RESPUESTA DINAMICA EN TIPO 4
    public void campoOtroFromRespuestas(final Campo cAux, final HashMap<String, String> registro, int tipo){
        // Loads a saved answer of a field linked to another form. The stored value is the linked
        // record's header idTabla; recuperarValorCampoOtroFrom turns it into the text shown, in
        // the autocomplete for tipo 2 or as the selected item of the spinner for tipo 1.
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" +
                "WHERE FA.campoId = "+cAux.get_id()+" AND (FE._id = "+registro.get("id")+")";
        Log.i("SEGUIMIENTO", "consultarRegistros: "+sql);
        ArrayList<String[]> regis = Util.ejecutarSQL(this, sql, 1);
        if(regis.size() > 0){
            for(String[] reg:regis){
                String valor = reg[0];
                // Autocomplete case: the text is written only when the lookup finds it, but the
                // stored id is always put back.
                if(tipo == 2){//AUTOTEXT
                    if(respuestasAutocompleteText.size() > 0){
                        switch (cAux.getValorDefault()) {
                            case "4"://TIPO FUENTE CAMPITOS
                                String texto = recuperarValorCampoOtroFrom(cAux, valor);
                                if(!texto.equals("")){
                                    respuestasAutocompleteText.get(cAux).setText(texto);
                                }
                                valuesAutocompleteText.replace(cAux.get_id()+"", valor);
                                break;
                            default:
                                break;
                        }
                    }
                }else if(tipo == 1) {//SPINNER
                    // Spinner case: the item is chosen by matching the linked text against the
                    // spinner that spinnerFormDinamico filled.
                    if (respuestasSpinner.size() > 0) {
                        ArrayList<String> nombres = new ArrayList<String>();
                        String sqlConsulta = "";
                        sqlConsulta = "SELECT encId AS _id , valor AS nombre FROM tt_form_dinamico_det WHERE (estId=1) AND (campoId = " + ((JsonObject) new JsonParser().parse(cAux.getTablaForanea())).get("idCampo").getAsInt() + ")  GROUP BY valor  ORDER BY valor asc";
                        Log.i("Sql", "Select valor otro formulario : " + sqlConsulta);

                        ArrayList<String[]> datos = Util.ejecutarSQL(this, sqlConsulta, 2);
                        if (regis.size() > 0) {
                            for (String[] dato : datos) {
                                HashMap<String, String> campos = new HashMap<>();
                                campos.put("id", dato[0]);
                                campos.put("valor", dato[1]);
                                Collections.addAll(nombres, dato[1]);
                            }
                        }
                        Spinner spinner = new Spinner(this, Spinner.MODE_DIALOG);
                        spinner.setId(cAux.get_id());
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nombres);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);

                        spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.card_background));

                        // getPosition returns -1 for text not in the list, and then the selection
                        // is left alone.
                        ArrayAdapter<String> adapterActual = (ArrayAdapter<String>) respuestasSpinner.get(cAux).getAdapter();
                        int posicion = adapterActual.getPosition(recuperarValorCampoOtroFrom(cAux, valor));
                        if (posicion >= 0) {
                            respuestasSpinner.get(cAux).setSelection(posicion);
                        }
                    }

                    // One second later the loaders run once more for every field; vuelta makes
                    // only the first scheduled runnable do it, even when several fields scheduled
                    // one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (vuelta == 0) {
                                vuelta = 1;
                                for (Campo c : Campos) {
                                    tipoRespuestas(c, registro);
                                }
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Saves a drawn signature for a signature field (type 18): writes the bitmap as a JPEG at
     * quality 100 into a new picture file, puts the file name in the field's text box and shows a
     * preview in its image view.
     */
    public void capturarFirma(int id, Bitmap bitmap, int imageView){
        Intent tomarFotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Crear el Archivo donde debería ir la foto
        File photoFile = null;
        // If creating the file name fails, photoFile stays null and nothing else happens.
        try {
            photoFile = createTemporalFile();
            currentPhotoPath = photoFile.getAbsolutePath();
        } catch (Exception ex) {
            // Error mientras se creaba el archivo
            Log.e("Error", ex.toString());
        }

        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", photoFile);

            try {
                // A write error is only logged; the text box and preview are still updated below.
                FileOutputStream out = new FileOutputStream(currentPhotoPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
            }

            // The ids come from the dialog that was opened for this field; they select which text
            // box and image view are updated.
            this.idCampo = id;
            this.imageViewId = imageView;

            //RECORRIDO DE ARRAY CON EDIT TEXT DE CAMPOS DE FORMULARIO
            if(respuestasEditText.size() > 0){
                // Only signature fields (type 18) whose id matches get the file name.
                for (Campo c : respuestasEditText.keySet()) {
                    if (c.getTipo() == 18) {
                        if (c.get_id() == this.idCampo) {
                            respuestasEditText.get(c).setText(PhotoRuta);
                        }
                    }
                }
            }

            //RECORRIDO DE ARRAY CON IMAGEVIEW DE CAMPOS DE FORMULARIO
            if(respuestasImageView.size() > 0){
                for (String img : respuestasImageView.keySet()) {
                    if (Integer.parseInt(img) == this.imageViewId) {
                        // The preview is always 500 by 300 pixels, so the drawing is stretched to
                        // that size.
                        Bitmap scaledb = Bitmap.createScaledBitmap(bitmap, 500, 300, true);
                        respuestasImageView.get(this.imageViewId + "").setImageBitmap(scaledb);
                    }
                }
            }
        }
    }

    /**
     * Draws a multiple-choice field (type 7): one checkbox per comma-separated option of
     * valorDefault, tagged "campoId-index". Field 5 with "Uno,Dos" gets tags "5-0" and "5-1",
     * which is what is saved and matched on reload.
     */
    public void checkBox(final Campo c){
        //CONTENEDOR DE LOS CHECKBOX DEL CAMPO
        final LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body.setId(c.get_id());

        // Options are not trimmed, so "Uno, Dos" gives a second option starting with a space.
        String[] opciones = c.getValorDefault().split(",");
        List<CheckBox> lista = new ArrayList<>();

        for (int i = 0; i < opciones.length; i++) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(opciones[i]);
            checkBox.setTag(c.get_id() + "-" + i);

            body.addView(checkBox);
            lista.add(checkBox);
        }

        linearLayoutPreguntas.addView(body);
        // The list keeps screen order, which guardarRespuestas follows when joining the checked
        // options.
        respuestasCheckBox.put(c, lista);
    }

    //MARCA LOS CHECKBOX SEGUN LA RESPUESTA GUARDADA
    public void checkBoxRespuestas(final Campo cAux, final HashMap<String, String> registro){
        // Sets the checkboxes from a saved answer. Each ";" entry is "text\true\tag", and the
        // checkbox whose tag equals the entry's tag is set from the middle part; boxes without an
        // entry keep their state.
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" +
                "WHERE FA.campoId = "+cAux.get_id()+" AND (FE._id = "+registro.get("id")+")";
        Log.i("SEGUIMIENTO", "consultarRegistros: "+sql);
        ArrayList<String[]> regis = Util.ejecutarSQL(this, sql, 1);
        if(regis.size() > 0){
            for(String[] reg:regis){
                String valor = reg[0];
                if(respuestasCheckBox.size() > 0){
                    for (int i = 0; i < respuestasCheckBox.get(cAux).size(); i++) {
                        CheckBox cb = respuestasCheckBox.get(cAux).get(i);
                        String[] option = valor.split(";");
                        for (int j = 0; j < option.length; j++) {
                            String[] detOption = option[j].split("\\\\");
                            // Entries with fewer than three parts are ignored.
                            if(detOption.length > 2){
                                if(String.valueOf(cb.getTag()).equals(detOption[2])){
                                    if(detOption[1].equals("true")){
                                        cb.setChecked(true);
                                    }else{
                                        cb.setChecked(false);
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
     * Checks that both filter dates are filled; the first empty box gets the error and false is
     * returned, so the table is not rebuilt.
     */
    public boolean consultar(){
        String fecha = tfFecha.getText().toString().trim();
        String fecha2 = tfFecha2.getText().toString().trim();

        if(fecha.equals("")){
            tfFecha.setError(getResources().getString(R.string.InformeTFFechaHint1));
            return false;
        }else if(fecha2.equals("")){
            tfFecha2.setError(getResources().getString(R.string.InformeTFFechaHint1));
            return false;
        }

        return true;
    }

    /**
     * Exports the records of the chosen date range to PDF. It runs the same report query and turns
     * answers into text the same way actualizarInforme does, adding the header idTabla as an extra
     * first column.
     */
    public void crearPdfForm() throws FileNotFoundException {
        ArrayList<String> paramsEjms = encabezadoPdf();

        ArrayList<String[]> datosForm = consultarValoresFormulario();
        // The creator line uses element 1 of the worker lookup for the logged-in worker and the
        // current date and time.
        String info = "CREADO POR "+Util.findTrabajadorPorId(String.valueOf(idTrabajador[0]), context)[1]+", DIA Y HORA "+Util.fechaActual();

        // With no records nothing is written.
        if(datosForm.size() > 0){

            ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

            ArrayList<String[]> datos = datosForm;//TABLA EJEMPLO
            // Column keys for the PDF: "idTabla", "fechaCreate", one slot per counted field and
            // "sync", so N + 3 slots when cantReg1 is 6 + N.
            String[] tituloSinBonificacion = new String[cantReg1-3];

            tituloSinBonificacion[0] = "idTabla";
            tituloSinBonificacion[1] = "fechaCreate";

            for(String[] reg:datos){
                // A header whose idTabla is "0" or empty is shown as "Sin Sincronizar".
                String id = (reg[0].equals("0") || reg[0].equals("")) ? "Sin Sincronizar":reg[0];

                String syncV = "Si", syncE = "Si", sync = "Si";
                if (reg[3].equals("0") ){
                    syncV = "No";
                }else if(reg[3].equals("3")){
                    syncV = "Error";
                }
                if (reg[4].equals("0") ){
                    syncE = "No";
                }else if(reg[4].equals("3")){
                    syncE = "Error";
                }

                // Same rule as the report table: "No" when the detail is No and the header is No
                // or Si, "Si" otherwise.
                if((syncV.equals("No") && syncE.equals("No")) || (syncV.equals("Si") && syncE.equals("No"))){
                    sync = "No";
                }

                HashMap<String, String> paramsDatos = new HashMap<String, String>();
                paramsDatos.put("idTabla", ""+id);
                paramsDatos.put("id", reg[1]);
                paramsDatos.put("fechaCreate", reg[2]);
                paramsDatos.put("sync", sync);

                // Answers start at column 5, so i starts at 4 and reads reg[i + 1].
                int i = 4;//USADO PARA IDENTIFICAR LAS POSICIONES EN TABLA EN ADELANTE, YA QUE ES AGREGAR LOS FILTROS
                for(Campo c : Campos){
                    if(c.getTipo() != 13){
                        String valor = reg[i+1];
                        switch (c.getTipo()) {
                            case 6://SPINNER
                                if (valor != null && valor.matches("[0-9]+")){
                                    valor = recuperarValorCampoSpinnerFrom(c, valor);
                                }
                                break;
                            case 7://CHECKBOX
                                valor = recuperarValorCheckBox(valor);
                                break;
                            //TABLA EXTERNA SPINNERS
                            case 8:
                                valor = valor.split("\\\\")[0];
                                break;
                            case 10://TABLA EXTERNA AUTICOMPLETE
                                if(c.getValorDefault().equals("4")){
                                    valor = recuperarValorCampoOtroFrom(c, valor);
                                }else{
                                    valor = findTablasVinculadas(valor, c);
                                }
                                break;
                            //LISTA DEPENDIENTE
                            case 11:
                                String aux[] = Util.valoresCampoListaDependiente(valor);
                                if(aux.length > 1){
                                    valor = aux[2];
                                }else{
                                    valor = aux[0];
                                }
                                break;
                            case 17:
                                if(!valor.equals("")){
                                    String valores[] = Util.valoresCampoCodigoPalma(""+valor);
                                    valor = valores[1]+" / "+valores[2];
                                }else{
                                    valor = " / ";
                                }
                                break;
                        }
                        paramsDatos.put(c.get_id()+"", valor);
                        // Field ids fill slots 2 to N + 1, because i starts at 4 and the slot is i
                        // - 2; "sync" goes in the slot after them.
                        tituloSinBonificacion[i-2] = c.get_id()+"";
                        i++;
                    }
                }
                tituloSinBonificacion[i-2] = "sync";
                items.add(paramsDatos);
            }

            //GENERA EL PDF CON LOS REGISTROS DEL FORMULARIO
            pdfCreateFormDinamic.crearPDF(this,"PDF_SIGAIND", titulo.replace(" ", "_"), titulo, info, items, tituloSinBonificacion, paramsEjms);
        }
    }

    /**
     * Creates the form tab and the report tab; the report tab shows the current day's records each
     * time it is opened.
     */
    public void crearTabs(){
        Resources res = getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Formulario", res.getDrawable(R.drawable.ic_list));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Consulta", res.getDrawable(R.drawable.ic_all_out));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        // Opening the report tab resets both filter dates to today and rebuilds the table,
        // discarding any other range chosen before.
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if(tabId == "mitab2") {
                    String fecha = Util.fechaActualSinHora();
                    tfFecha.setText(fecha);
                    tfFecha2.setText(fecha);
                    actualizarInforme();
                }
            }
        });
    }

    /**
     * Draws a text-based field and registers its box in respuestasEditText for every type that
     * reaches it, including types without a case here. The layout and behaviour depend on the
     * type: counter, decimal, date, date-time, text with QR, calculated, map point, time, image
     * upload, line/palm or signature.
     */
    public void editText(Campo campo) {

        final LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(param);
        // The row gets the field id so eventoCamposOcultar can hide it; the label above it uses
        // the id times 3000.
        row.setId(campo.get_id());

        final LinearLayout contantiner2 =new LinearLayout(this);
        contantiner2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parametro2= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        contantiner2.setLayoutParams(parametro2);
        contantiner2.setId(campo.get_id());

        final EditText editText = new EditText(this);
        // The box also gets the field id, which the image and signature handlers pass on as
        // idCampo.
        editText.setId(campo.get_id());
        editText.setBackground(ContextCompat.getDrawable(context, R.drawable.backgroud_edit_text));

        // Calculated fields attach a watcher to every box; it only logs what is typed.
        if(existenciaFormulas)
        {
            editText.addTextChangedListener(new TextChangedListener<EditText>(editText)
            {
                @Override
                public void onTextChanged(EditText target, Editable s)
                {
                    Log.i("Prueba onChange","campo digitado: "+ s.toString());
                }
            });
        }

        // These two buttons become − and + for counters (type 1); for other types they are created
        // but not shown.
        Button buttonConvertirHora = new Button(this);
        Button butonConvertirFecha = new Button(this);

        switch (campo.getTipo()) {
            // Counter (type 1): digits only, between − and + buttons, or when the JSON in
            // getTablaForanea has activarQR 1 a disabled box filled by a QR scan.
            case 1:
                buttonConvertirHora.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_remove_circle_form_dinamic));
                buttonConvertirHora.setText("−");
                buttonConvertirHora.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setWidth(350);
                editText.setHeight(30);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                butonConvertirFecha.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_add_circle_form_dinamic));
                butonConvertirFecha.setText("+");
                butonConvertirFecha.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

                float scale0 = getResources().getDisplayMetrics().density;
                int pixels0 = (int) (0 * scale0 + 0.5f);
                int pixelsDivider0 = (int) (1 * scale0 + 1.0f);

                TableLayout.LayoutParams param_columna_valor=new TableLayout.LayoutParams(pixels0,LinearLayout.LayoutParams.WRAP_CONTENT,3f);
                TableLayout.LayoutParams param_columna_extra=new TableLayout.LayoutParams(pixels0,LinearLayout.LayoutParams.WRAP_CONTENT,5.1f);
                TableLayout.LayoutParams param_columna_boton_hora=new TableLayout.LayoutParams(pixelsDivider0,LinearLayout.LayoutParams.WRAP_CONTENT,5f);
                TableLayout.LayoutParams param_columna_boton_fecha=new TableLayout.LayoutParams(pixelsDivider0,LinearLayout.LayoutParams.WRAP_CONTENT,5f);
                TableLayout.LayoutParams param_columna_valor_qr=new TableLayout.LayoutParams(pixelsDivider0,LinearLayout.LayoutParams.WRAP_CONTENT,0.9f);

                LinearLayout column_valor = new LinearLayout(this);
                column_valor.setOrientation(LinearLayout.VERTICAL);
                column_valor.setLayoutParams(param_columna_valor);

                LinearLayout column_extra = new LinearLayout(this);
                column_extra.setOrientation(LinearLayout.VERTICAL);
                column_extra.setLayoutParams(param_columna_extra);

                LinearLayout column_boton_hora = new LinearLayout(this);
                column_boton_hora.setOrientation(LinearLayout.VERTICAL);
                column_boton_hora.setLayoutParams(param_columna_boton_hora);

                LinearLayout column_boton_fecha = new LinearLayout(this);
                column_boton_fecha.setOrientation(LinearLayout.VERTICAL);
                column_boton_fecha.setLayoutParams(param_columna_boton_fecha);

                LinearLayout column_valor_qr = new LinearLayout(this);
                column_valor_qr.setOrientation(LinearLayout.VERTICAL);
                column_valor_qr.setLayoutParams(param_columna_valor_qr);

                int activarQRCampo=0;
                // An empty config or text that is not JSON with activarQR leaves the QR option
                // off.
                if(!campo.getTablaForanea().equals(""))
                {
                    try {
                        JsonObject formCampo = (JsonObject) new JsonParser().parse((campo.getTablaForanea()));
                        activarQRCampo = formCampo.get("activarQR").getAsInt();
                    }catch (Exception e){

                    }
                }

                Button qr_valor = new Button(this);
                qr_valor.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_baseline_qr_code_scanner_24));
                qr_valor.setText("QR");
                qr_valor.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                qr_valor.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The QR button points the scan at this field before opening the scanner
                        // with request 4; CargarCampoFromQrCampo then keeps only digits.
                        campoFromLinea=linea;
                        idCampoFrom=campo.get_id();
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED)
                        {
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrCampo();
                        }
                        else
                            PedirPermisoCamara();
                    }
                });

                // With QR on, typing is disabled and the box is filled only by scans.
                if(activarQRCampo==1) {
                    editText.setEnabled(false);
                    column_valor_qr.addView(editText);
                    column_boton_hora.addView(qr_valor);
                    row.addView(column_valor_qr);
                    row.addView(column_boton_hora);
                } else {
                    editText.setEnabled(true);
                    column_valor.addView(editText);
                    column_boton_hora.addView(buttonConvertirHora);
                    column_boton_fecha.addView(butonConvertirFecha);
                    row.addView(column_boton_hora);
                    row.addView(column_valor);
                    row.addView(column_boton_fecha);
                }
                row.setGravity(Gravity.CENTER);
                linearLayoutPreguntas.addView(row);

                // + calls ModificarValorCampo with tipo 1 and − with tipo 2.
                butonConvertirFecha.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ModificarValorCampo(editText, 1);
                    }
                });
                buttonConvertirHora.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ModificarValorCampo(editText, 2);
                    }
                });
                break;
            // Decimal number (type 2); its range is checked against min and max in
            // guardarRespuestas.
            case 2:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            // Date (type 3): the box does not take focus, so the keyboard stays closed, and a
            // click opens the date picker.
            case 3:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setRawInputType(InputType.TYPE_CLASS_DATETIME|InputType.TYPE_DATETIME_VARIATION_TIME);
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Util.obtenerFecha(editText,context);
                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            // Date and time (type 4), picked the same way.
            case 4:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setRawInputType(InputType.TYPE_CLASS_DATETIME|InputType.TYPE_DATETIME_VARIATION_TIME);
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Util.obtenerFechaHora(editText,context);
                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            // Free text (type 5) with an optional QR button; with activarQR 1 the box is disabled
            // and only the scan fills it.
            case 5:

                float scale1 = getResources().getDisplayMetrics().density;
                int pixels = (int) (0 * scale1 + 0.5f);
                int widthDivider = 1;
                int pixelsDivider = (int) (widthDivider * scale1 + 1.0f);

                LinearLayout.LayoutParams parametroColumna_editText=new TableLayout.LayoutParams(pixels,LinearLayout.LayoutParams.WRAP_CONTENT,0.9f);
                LinearLayout.LayoutParams parametroColumna_image = new TableLayout.LayoutParams(pixelsDivider, LinearLayout.LayoutParams.WRAP_CONTENT,5f);
                LinearLayout column_text = new LinearLayout(this);
                column_text.setOrientation(LinearLayout.VERTICAL);
                column_text.setLayoutParams(parametroColumna_editText);
                LinearLayout column_qr = new LinearLayout(this);
                column_qr.setOrientation(LinearLayout.VERTICAL);
                column_qr.setLayoutParams(parametroColumna_image);

                int activarQRLote=0;
                if(!campo.getTablaForanea().equals(""))
                {
                    try {
                        JsonObject form = (JsonObject) new JsonParser().parse((campo.getTablaForanea()));
                        activarQRLote = form.get("activarQR").getAsInt();
                    }catch (Exception e){

                    }
                }

                Button qr_campo = new Button(this);
                Drawable imagen_qr_campo= ContextCompat.getDrawable(context, R.drawable.ic_baseline_qr_code_scanner_24);
                qr_campo.setBackground(imagen_qr_campo);
                qr_campo.setText("QR");
                qr_campo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                column_qr.addView(qr_campo);

                qr_campo.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Only the field id is stored; the scan result comes back as request 4 and
                        // CargarCampoFromQrCampo writes the raw text.
                        idCampoFrom=campo.get_id();
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED)
                        {
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrCampo();
                        }
                        else
                            PedirPermisoCamara();
                    }
                });

                editText.setLayoutParams(parametroColumna_editText);
                column_text.addView(editText);
                row.addView(column_text);
                if(activarQRLote==1) {
                    editText.setEnabled(false);
                    row.addView(column_qr);
                }
                row.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutPreguntas.addView(row);
                break;
            // Calculated field (type 9): decimal input that is always disabled.
            case 9:

                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setEnabled(false);

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);




                break;

            // Map point (type 12): a click opens Mapa with this box when fine location is already
            // granted; otherwise checkPermissions asks for it and nothing opens.
            case 12:

                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view) {

                        if(checkPermissions())
                        {
                             Mapa mapa= new Mapa(context, editText);
                        }

                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;

            // Time (type 14): the box does not take focus and a click opens the time picker.
            case 14:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

                editText.setRawInputType(InputType.TYPE_DATETIME_VARIATION_TIME);
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Util.obtenerHora(editText,context);
                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            // Image upload (type 16): the disabled box shows the chosen file name and the button
            // beside it opens the gallery or camera chooser.
            case 16:
                /**Imagenes Button con ID de imagen**/

                float scale3 = getResources().getDisplayMetrics().density;
                int dpAsPixels3 = (int) (0 * scale3 + 0.5f);
                int widthDivider3 = 1;
                int pixelsDivider3 = (int) (widthDivider3 * scale3 + 1.0f);

                LinearLayout.LayoutParams param_columna_texto=new TableLayout.LayoutParams(dpAsPixels3,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
                LinearLayout.LayoutParams param_columna_btnImagen = new TableLayout.LayoutParams(pixelsDivider3, LinearLayout.LayoutParams.WRAP_CONTENT,3.2f);

                LinearLayout column_texto = new LinearLayout(this);
                column_texto.setOrientation(LinearLayout.VERTICAL);
                column_texto.setLayoutParams(param_columna_texto);

                LinearLayout column_btnimage = new LinearLayout(this);
                column_btnimage.setOrientation(LinearLayout.VERTICAL);
                column_btnimage.setLayoutParams(param_columna_btnImagen);
                editText.setEnabled(false);
                // The button carries the field id and is registered under it, so the gallery and
                // camera results put the thumbnail on it.
                ImageButton ButuImag=new ImageButton(this);
                ButuImag.setId(campo.get_id());
                ButuImag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                ButuImag.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_upload));
                ButuImag.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // From API 33 the gallery check is READ_MEDIA_IMAGES, otherwise
                        // READ_EXTERNAL_STORAGE. CAMERA is required in both branches, and if
                        // either permission is missing, permission is requested instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        {
                            // The chooser opens only when both the camera and the image-read
                            // permission are granted; otherwise both are requested and the user
                            // taps again.
                            if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED&&
                                    ContextCompat.checkSelfPermission(FormularioDinamico.this, READ_MEDIA_IMAGES)== PackageManager.PERMISSION_GRANTED)
                            {
                                addEventDatoAdjunto(editText,campo,ButuImag);
                            }else {
                                PedirPermisoCamaraFotos();
                            }
                        }
                        else {
                            if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED&&
                                    ContextCompat.checkSelfPermission(FormularioDinamico.this, READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
                            {
                                addEventDatoAdjunto(editText,campo,ButuImag);
                            }else {
                                PedirPermisoCamaraFotos();
                            }
                        }
                    }
                });
                column_texto.addView(editText);
                row.addView(column_texto);

                contantiner2.addView(ButuImag);
                TextView captionFoto = new TextView(this);
                captionFoto.setText("Foto");
                contantiner2.addView(captionFoto, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                row.addView(contantiner2);

                row.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutPreguntas.addView(row);

                String key16 ="" + campo.get_id();
                respuestasImageButton.put(key16, ButuImag);
                break;
            // Line and palm (type 17): a line box, a "-" separator, the palm box, a map button and
            // a QR button in one row.
            case 17:
                /**Posicion geografica**/

                float scale = getResources().getDisplayMetrics().density;
                int dpAsPixels = (int) (0 * scale + 0.5f);
                int widthDividerpx = 1;
                int pixelsdivider = (int) (widthDividerpx* scale + 1.0f);

                TableLayout.LayoutParams parametroColumna_coorX=new TableLayout.LayoutParams(dpAsPixels,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams parametroColumna_coorY=new TableLayout.LayoutParams(dpAsPixels,LinearLayout.LayoutParams.WRAP_CONTENT,1.5f);
                TableLayout.LayoutParams parametroColumna_coorZ=new TableLayout.LayoutParams(dpAsPixels,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams parametroColumna_mapa=new TableLayout.LayoutParams(pixelsdivider, LinearLayout.LayoutParams.WRAP_CONTENT,1.3f);
                TableLayout.LayoutParams parametroColumna_qr_arbol=new TableLayout.LayoutParams(pixelsdivider, LinearLayout.LayoutParams.WRAP_CONTENT,1.3f);

                LinearLayout columna_coorX=new LinearLayout(this);
                columna_coorX.setOrientation(LinearLayout.VERTICAL);
                columna_coorX.setLayoutParams(parametroColumna_coorX);

                LinearLayout columna_coormed=new LinearLayout(this);
                columna_coormed.setOrientation(LinearLayout.VERTICAL);
                columna_coormed.setLayoutParams(parametroColumna_coorY);

                LinearLayout columna_coorY=new LinearLayout(this);
                columna_coorY.setOrientation(LinearLayout.VERTICAL);
                columna_coorY.setLayoutParams(parametroColumna_coorZ);

                LinearLayout columna_mapa=new LinearLayout(this);
                columna_mapa.setOrientation(LinearLayout.VERTICAL);
                columna_mapa.setLayoutParams(parametroColumna_mapa);

                LinearLayout columna_qr_arbol=new LinearLayout(this);
                columna_qr_arbol.setOrientation(LinearLayout.VERTICAL);
                columna_qr_arbol.setLayoutParams(parametroColumna_qr_arbol);

                Button mapa = new Button(this);

                Drawable icon_mapa= ContextCompat.getDrawable(context, R.drawable.ic_location_on);
                mapa.setBackground(icon_mapa);
                mapa.setText("Mapa");
                columna_mapa.addView(mapa);

                Button qr_arbol = new Button(this);

                Drawable icon_arbol= ContextCompat.getDrawable(context, R.drawable.ic_baseline_qr_code_scanner_24);
                qr_arbol.setBackground(icon_arbol);
                qr_arbol.setText("QR");
                qr_arbol.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                columna_qr_arbol.addView(qr_arbol);

                // The QR button points the scan at the shared line box and this field, then opens
                // the lot scanner with request 3.
                qr_arbol.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        campoFromLinea=linea;
                        idCampoFrom=campo.get_id();
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED)
                        {
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrLote();
                        }
                        else
                            PedirPermisoCamara();
                    }
                });

                // `linea` is a single field of the activity, so when a form has several type 17
                // fields all later scans, map picks and checks use the line box of the last one
                // drawn.
                linea = new EditText(this);

                TextView separador=new TextView(this);

                linea.setInputType(InputType.TYPE_CLASS_NUMBER);
                linea.setBackground(ContextCompat.getDrawable(context, R.drawable.backgroud_edit_text));

                columna_coorX.addView(linea);

                separador.setText("-");
                separador.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

                columna_coormed.addView(separador);

                // The registered box of this field is the palm number; the line lives in `linea`.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setLayoutParams(parametroColumna_coorX);
                columna_coorY.addView(editText);

                row.addView(columna_coorX);
                row.addView(columna_coormed);
                row.addView(columna_coorY);
                row.addView(columna_mapa);
                row.addView(columna_qr_arbol);
                row.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutPreguntas.addView(row);

                mapa.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The map opens only with fine location granted; otherwise it is requested
                        // and the user taps again.
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)
                        {
                            abrirMapaArboles(campo);
                        }else{
                            PedirPermisoUbicacion();
                        }
                    }
                });

                break;
            // Signature (type 18): clicking the read-only box opens a drawing dialog, and its file
            // name is stored in the box while the drawing shows in the image below.
            case 18:
                /**Firma**/
                float scale11 = getResources().getDisplayMetrics().density;
                int dpAsPixels11 = (int) (0 * scale11 + 0.5f);

                LinearLayout.LayoutParams parametro1=new TableLayout.LayoutParams(dpAsPixels11,LinearLayout.LayoutParams.WRAP_CONTENT,0.9f);
                LinearLayout.LayoutParams parametro_vertical=new TableLayout.LayoutParams(dpAsPixels11,LinearLayout.LayoutParams.WRAP_CONTENT,1f);

                LinearLayout contante_image = new LinearLayout(this);
                contante_image.setOrientation(LinearLayout.HORIZONTAL);
                contante_image.setLayoutParams(parametro1);

                LinearLayout contante_vertical = new LinearLayout(this);
                contante_vertical.setOrientation(LinearLayout.HORIZONTAL);
                contante_vertical.setLayoutParams(parametro_vertical);
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                // The box takes no keyboard input; only the dialog fills it.
                editText.setRawInputType(InputType.TYPE_NULL);

                ImageView imageView = new ImageView(this);
                imageView.setId(campo.get_id());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_pen));
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.modal_captura_firma);
                        dialog.setTitle("Agregar Firma");

                        LinearLayout linearLayout = dialog.findViewById(R.id.signLayout);
                        // A new drawing view is created each time the dialog opens, so an earlier
                        // signature is not shown again.
                        mSig = new CaptureBitmapView(context,null);
                        linearLayout.addView(mSig);

                        Button bt_aceptarFirma=(Button)dialog.findViewById(R.id.btnFirmar);
                        bt_aceptarFirma.setOnClickListener(abc->
                        {
                            Bitmap bp_firma = mSig.getBitmap();
                            // Accept writes the drawing to a file and updates this field's box and
                            // image, found through their ids, which both equal the field id.
                            capturarFirma(editText.getId(),bp_firma,imageView.getId());
                            dialog.dismiss();
                        });

                        Button bt_limpiarFirma=(Button)dialog.findViewById(R.id.imgBtnLimpiar);
                        // Clear erases the drawing and leaves the dialog open.
                        bt_limpiarFirma.setOnClickListener(abc->
                        {
                            mSig.ClearCanvas();
                        });

                        Button bt_canceFirma=(Button)dialog.findViewById(R.id.btnCancelar);
                        bt_canceFirma.setOnClickListener(abc->{
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                });
                contante_image.addView(imageView);
                contante_image.setGravity(Gravity.CENTER);
                contante_vertical.addView(editText);
                row.setOrientation(LinearLayout.VERTICAL);
                row.addView( contante_vertical);
                row.addView(contante_image);
                linearLayoutPreguntas.addView(row);

                // The image view is registered under the field id so limpiarCampos and
                // eventoCamposOcultar can reach it.
                String key = "" + campo.get_id();
                respuestasImageView.put(key, imageView);
                break;


            default:
                break;
        }

        respuestasEditText.put(campo, editText);
    }

    /**
     * Adapter for TextWatcher that tells subclasses only about finished changes: afterTextChanged
     * passes the watched view and the new text to the abstract onTextChanged, and the other two
     * callbacks do nothing.
     */
    public abstract class TextChangedListener<T> implements TextWatcher
    {
        private T target;

        public TextChangedListener(T target)
        {
            this.target = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Calls the two-argument abstract method, not the four-argument TextWatcher callback
            // of the same name.
            this.onTextChanged(target, s);
        }

        public abstract void onTextChanged(T target, Editable s);
    }


    /**
     * Loads a saved text answer into its box. For line/palm (type 17) the stored palm code is
     * split and element 1 goes into the shared line box and element 2 into the palm box; other
     * types get the stored text as it is.
     */
    public void editTextRespuestas(Campo campo,HashMap<String,String> parametros){
        String queryConsultaFiltrada = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id \n" +
                "WHERE FA.campoId = " + campo.get_id() + " AND (FE._id = "+parametros.get("id")+")";

        Log.i("SEGUIMIENTO", "consultarRegistros: " + queryConsultaFiltrada);

        ArrayList<String[]> consultaRegistros = Util.ejecutarSQL(FormularioDinamico.this, queryConsultaFiltrada, 1);

        if (consultaRegistros.size()>0){
            for (String[] jtRegistrosGuardados : consultaRegistros) {
                String valor = jtRegistrosGuardados[0];

                if(this.respuestasEditText.size()>0){
                    if(campo.getTipo()== 17) {
                        if (!valor.equals("")){
                            String[] valoresCodigo = Util.valoresCampoCodigoPalma(valor);
                            // An empty stored value leaves both boxes unchanged.
                            if(valoresCodigo.length>0){
                                linea.setText(valoresCodigo[1]);
                                respuestasEditText.get(campo).setText(valoresCodigo[2]);
                            }
                        }

                    }else{
                        respuestasEditText.get(campo).setText(valor);
                    }

                }

            }
        }
    }

    /**
     * Runs recuperarValorCampos over the calculated fields.
     */
    public void ejecutarCalculados(){
        Pattern patron = Pattern.compile("/\\[+[a-zA-Z0-9%_]+\\]/g");
        this.recuperarValorCampos();

    }

    /**
     * Column titles for the PDF in the same order as the keys crearPdfForm builds: "ID_TABLA",
     * "FECHA REGISTRO", one label per field that is not type 13 ("LINEA / PALMA" for type 17) and
     * "SYNC".
     */
    public ArrayList<String> encabezadoPdf(){

        ArrayList<String> encabezados = new ArrayList<>();
        encabezados.add("ID_TABLA");
        encabezados.add("FECHA REGISTRO");
        for (Campo campo : this.Campos) {
            if(campo.getTipo() != 13){
                if(campo.getTipo()==17){
                    encabezados.add("LINEA / PALMA");
                }
                else {
                    encabezados.add(String.valueOf(campo.getLabel()));
                }
            }
        }
        encabezados.add("SYNC");
        return encabezados;
    }

    // Cada entrada de campoDependiente tiene la forma "accion-codigo": accion 1 oculta el campo, 2 lo muestra.
    // Los contenedores se buscan por id del campo, id*3000 y id*6000 (descripcion).
    public void eventoCamposOcultar(Campo campo,int indexCampo){
        // Shows or hides other fields when a spinner choice changes. indexCampo is the chosen
        // position and selects one ";" group of campoDependiente; each comma entry of that group
        // is "action-code", matched against the codigo of every visible field. With
        // "1-A,1-B;2-A,2-B" and position 1, fields A and B are shown.
        if(!campo.getCampoDependiente().equals("")){
            String[] dataCampoDependiente = campo.getCampoDependiente().split(";");
            if(dataCampoDependiente.length>0){
                    // A position past the last group changes nothing.
                    if(dataCampoDependiente.length > indexCampo){
                        String[] camposDependientes = dataCampoDependiente[indexCampo].split(",");
                        if(camposDependientes.length>0){
                            for (int i = 0; i < camposDependientes.length; i++) {
                                for (Campo campoLista : this.Campos) {
                                    if(campoLista.getVisibleMovil() != 0){
                                        // An entry without "-" throws here, so every entry needs
                                        // both parts.
                                        String[] value = camposDependientes[i].split("-");
                                        String accion = value[0];
                                        String codigo = value[1];
                                        if(campoLista.getCodigo().equals(codigo)){
                                            // The required flag is remembered the first time a
                                            // field is touched, so hiding (which sets it to 0) and
                                            // showing again gives back the value from before the
                                            // first hide.
                                            obligatorioOriginal.putIfAbsent(campoLista.get_id(), campoLista.getObligatorio());
                                            // Showing restores the remembered flag before the
                                            // per-type branches run.
                                            if (accion.equals("2")) {
                                                campoLista.setObligatorio(obligatorioOriginal.get(campoLista.get_id()));
                                            }
                                            // Every branch finds the field's widget row by its id,
                                            // its label by id times 3000 and, when it has a
                                            // description, the description by id times 6000: field
                                            // 12 uses 12, 36000 and 72000. Types without a case,
                                            // such as 9, keep their visibility.
                                            switch (campoLista.getTipo()){
                                                case 1:
                                                    // Hiding a counter also sets it to "0" and makes it
                                                    // optional, so a hidden field cannot block saving.
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        EditText editTextCampo = this.respuestasEditText.get(campoLista);
                                                        editTextCampo.setText("0");
                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Decimal fields are set to "0" when hidden, like
                                                // counters.
                                                case 2:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        EditText editTextCampo = this.respuestasEditText.get(campoLista);
                                                        editTextCampo.setText("0");

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);


                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Date fields are hidden without touching their
                                                // text.
                                                case 3:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);

                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Date and time fields: same hide and show steps as
                                                // dates.
                                                case 4:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);


                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Text fields: same steps; the text stays as typed.
                                                case 5:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() *6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Spinners: same steps; the selection stays.
                                                case 6:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Checkbox groups: same steps; the checks stay.
                                                case 7:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Radio groups: same steps; the choice stays.
                                                case 8:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Lookups: same steps; the stored id in
                                                // valuesAutocompleteText stays.
                                                case 10:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Dependent lists: same steps.
                                                case 11:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Map point fields: same steps.
                                                case 12:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Comment blocks have no label or description
                                                // container, so only the block with the field's own
                                                // id is hidden or shown.
                                                case 13:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorSeccion = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id());
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorSeccion = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id());
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Time fields: same steps.
                                                case 14:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Image upload fields: same steps; the thumbnail
                                                // stays on its button.
                                                case 16:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // The row with the field id holds the line box too,
                                                // so both parts are hidden together.
                                                case 17: // Linea / Palma
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Signature fields also hide or show the preview
                                                // image registered under their id.
                                                case 18: // Imagen
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);

                                                        if(respuestasImageView.size()>0){
                                                            for (String key : respuestasImageView.keySet()) {
                                                                if (Integer.parseInt(key) == campoLista.get_id()) {
                                                                    ImageView imageView = respuestasImageView.get(""+campoLista.get_id());
                                                                    imageView.setVisibility(LinearLayout.GONE);
                                                                }
                                                            }
                                                        }

                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);

                                                        if(respuestasImageView.size()>0){
                                                            for (String key : respuestasImageView.keySet()) {
                                                                if (Integer.parseInt(key) == campoLista.get_id()) {
                                                                    ImageView imageView = respuestasImageView.get(""+campoLista.get_id());
                                                                    imageView.setVisibility(LinearLayout.VISIBLE);
                                                                }
                                                            }
                                                        }

                                                    }
                                                    break;

                                            }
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
     * Save button: writes to the database only when every check in guardarRespuestas passes.
     */
    public void finalizar(View v){
        if(this.guardarRespuestas()){
            this.insertarRegistrosEnBD();
        }
    }

    /**
     * Copies the content behind a picked image's Uri into a new file in the app's pictures folder
     * and returns its path. Returns null when the Uri has no authority or the copy fails; the
     * input stream is closed in every case.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri);
                // The copy is made so later code can decode the image from a file path.
                File photoFile = createTemporalFileFrom(inputStream);

                filePath = photoFile.getAbsolutePath();

            } catch (FileNotFoundException e) {
                Log.e("SIGAIND", "getImagePathFromInputStreamUri: FileNotFoundException " + e.getMessage());
            } catch (IOException e) {
                Log.e("SIGAIND", "getImagePathFromInputStreamUri: IOException " + e.getMessage());
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Log.e("SIGAIND", "getImagePathFromInputStreamUri: IOException " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }
    /**
     * Checks the form and copies every widget's value into its Campo's RespuestaForm, in the order
     * text boxes, spinners, radio groups, checkboxes and lookups. It returns false at the first
     * text box or lookup that fails, after marking and focusing it; answers already copied stay in
     * their Campo. The maps are HashMaps, so the field reported first need not be the first on
     * screen.
     */
    public boolean guardarRespuestas() {
        //verificamos los edittext
        Boolean respGuardar = true;

        if (respuestasEditText.size() > 0) {
            for (Campo campo : respuestasEditText.keySet()) {//se recorre por todos los campo tipo edittext
                // A required text box may not be empty or only spaces.
                if (campo.getObligatorio() == 1 && respuestasEditText.get(campo).getText().toString().trim().equals("")) {
                    respuestasEditText.get(campo).setError(getResources().getString(R.string.campo_obligatorio));
                    respuestasEditText.get(campo).requestFocus();
                    //SE DETIENE EL PROCESO DE GUARDADO
                    return false;
                } else if (campo.getTipo() == 2) {

                    BigDecimal valorCampo;
                    try {
                        // Decimal fields: empty text gives null, text that is not a number stops
                        // the save. The value passes through float, so "0.1" is compared as about
                        // 0.10000000149.
                        valorCampo = (!respuestasEditText.get(campo).getText().toString().equals("")) ? BigDecimal.valueOf(Float.parseFloat(respuestasEditText.get(campo).getText().toString())) : null;
                    } catch (NumberFormatException e) {
                        respuestasEditText.get(campo).setError("dato no numerico");
                        respuestasEditText.get(campo).requestFocus();
                        return false;
                    }
                    // Limits also pass through float; a maximum of 0 means no upper limit and
                    // becomes 9999999999999.
                    BigDecimal valorMaximo = BigDecimal.valueOf(Float.parseFloat(String.valueOf(campo.getMax())));

                    BigDecimal valorMinimo = BigDecimal.valueOf(Float.parseFloat(String.valueOf(campo.getMin())));

                    if(valorMaximo.compareTo(BigDecimal.valueOf(0))==0) {
                        valorMaximo = BigDecimal.valueOf(Float.parseFloat("9999999999999"));
                    }

                    if(valorMinimo.compareTo(BigDecimal.valueOf(0))==0) {
                        valorMinimo = BigDecimal.valueOf(Float.parseFloat("0"));
                    }

                    // An empty decimal is compared as 0, while the answer saved below stays the
                    // empty text.
                    if (valorCampo == null)
                        valorCampo = BigDecimal.valueOf(0);

                    if (valorCampo != null) {

                        // With min 5 and max 10, the text 12 is cleared and marked over the
                        // maximum, 3 is cleared and marked under the minimum, and 7 is saved as
                        // typed.
                        if(valorCampo.compareTo(valorMaximo)>0){
                            respuestasEditText.get(campo).setText("");
                            respuestasEditText.get(campo).setError("dato fuera del valor maximo");
                            return false;
                        }else if(valorCampo.compareTo(valorMinimo)<0){
                            respuestasEditText.get(campo).setText("");
                            respuestasEditText.get(campo).setError("dato fuera del valor minimo");
                            return false;
                        }
                        RespuestaForm respuesta = new RespuestaForm();
                        respuesta.setValor(respuestasEditText.get(campo).getText().toString().trim());
                        campo.setRespuesta(respuesta);
                    }
                } else if (campo.getTipo() == 17) {

                    // The line/palm answer saved is the code Util.codCatastralPalma builds from
                    // idLote, the line box and the palm box, not the text shown.
                    String codigoPalma = Util.codCatastralPalma(idLote,linea.getText().toString(),respuestasEditText.get(campo).getText().toString().trim());

                    // A required line/palm must pass three queries in turn: the line exists in the
                    // lot, the palm exists in that line, and the palm is active. Each failure
                    // marks the box and stops the save.
                    if (campo.getObligatorio() == 1 )
                    {
                        if(validarLineaArbol(idLote, campo))
                        {
                            if(validarArbol(idLote,campo,respuestasEditText.get(campo).getText().toString().trim(),codigoPalma)) {

                                if (validarArbolInactivo(idLote, campo, respuestasEditText.get(campo).getText().toString().trim(), codigoPalma)) {
                                    RespuestaForm respuesta = new RespuestaForm();
                                    respuesta.setValor(codigoPalma);
                                    campo.setRespuesta(respuesta);
                                } else {
                                    respuestasEditText.get(campo).setError("El registro ( " + campo.getLabel() + " ) seleccionado está inactivo ");
                                    return false;
                                }
                            }else {
                                respuestasEditText.get(campo).setError("El registro ( " + campo.getLabel() + " ) seleccionado seleccionado no pertenece a la linea "+ linea.getText().toString() +" del lote " + nombreLote);
                                return false;
                            }

                        }else{
                            // Without a chosen lot the line box asks for one; otherwise it says
                            // the line is not in the lot.
                            if (idLote.equals("")) {
                                linea.setError("Es necesario seleccionar un lote");
                            }else {
                                linea.setError("La linea seleccionada no pertenece al lote - " + nombreLote);
                            }
                            return false;
                        }
                    }
                    else
                    {
                        // An optional line/palm saves "" when the palm box is empty and the code
                        // otherwise, without the queries.
                        RespuestaForm respuesta = new RespuestaForm();
                        if (respuestasEditText.get(campo).getText().toString().trim().equals("")){
                            respuesta.setValor("");
                        }else {
                            respuesta.setValor(codigoPalma);
                        }
                        campo.setRespuesta(respuesta);
                    }

                } else {
                    // Every other text type is saved as typed after trimming.
                    RespuestaForm respuesta = new RespuestaForm();
                    respuesta.setValor(respuestasEditText.get(campo).getText().toString().trim());
                    campo.setRespuesta(respuesta);
                }
            }
        }

        RespuestaForm respuesta;

        // Spinners hold three kinds of fields: linked-form lists (type 10), dependent lists (type
        // 11) and plain lists (type 6). A Campo keeps its RespuestaForm after a save, so the first
        // save and later ones can store different forms of the same choice.
        if (respuestasSpinner.size() > 0) {
            for (Campo campo : respuestasSpinner.keySet()) {

                // A linked-form list saves the idTabla of the other form's header whose value
                // equals the chosen text; with no choice or no match the answer is left as it was.
                if (campo.getTipo() == 10) {
                    if (campo.getValorDefault().equals("4")) {
                        JsonParser rqF = new JsonParser();

                        // tablaForanea must be JSON with tipoTablVinc and idCampo.
                        JsonObject sql = (JsonObject) rqF.parse(campo.getTablaForanea());
                        // This only applies when the linked definition has tipoTablVinc 1 and an
                        // option is selected. Otherwise the answer is left untouched.
                        if (sql.get("tipoTablVinc").getAsInt() == 1 && respuestasSpinner.get(campo).getSelectedItem() != null) {
                            // se escapan las comillas simples del valor seleccionado para el literal SQL
                            String consulta = "SELECT E.idTabla AS _id , T.valor AS nombre FROM tt_form_dinamico_det As T INNER JOIN tt_form_dinamico_enc E ON (T.encId = E._id) WHERE (T.estId=1) AND (T.campoId = "+sql.get("idCampo").getAsInt()+") AND (T.valor LIKE '"+respuestasSpinner.get(campo).getSelectedItem().toString().replace("'", "''")+"') GROUP BY valor  ORDER BY valor asc";

                            Log.i("Sql", "Select valor otro formulario : "+consulta);
                            ArrayList<String[]> registroSql;
                            registroSql = Util.ejecutarSQL(FormularioDinamico.this, "" + consulta, 2);
                            HashMap<String, String> arregloAsoc;

                            // With several matching rows the last header id wins.
                            if (registroSql.size() > 0) {
                                for (String[] fila : registroSql) {
                                    arregloAsoc = new HashMap<String, String>();
                                    arregloAsoc.put("encId", fila[0]);
                                    arregloAsoc.put("valor", fila[1]);
                                    if (campo.getRespuesta() != null) {
                                        respuesta = campo.getRespuesta();
                                        respuesta.setValor(arregloAsoc.get("encId").toString());
                                    } else {
                                        respuesta = new RespuestaForm();
                                        respuesta.setValor("" + arregloAsoc.get("encId").toString());
                                        campo.setRespuesta(respuesta);
                                    }
                                }
                            }
                        }
                    }

                } else if (campo.getTipo() == 11) {

                    // A dependent list stores only the chosen text once the field already has an
                    // answer object.
                    if (campo.getRespuesta() != null) {
                        respuesta = campo.getRespuesta();

                        respuesta.setValor("" + respuestasSpinner.get(campo).getSelectedItem());
                    } else {
                        respuesta = new RespuestaForm();
                        // A first answer is stored as " ~position~text": position 2 with text
                        // "Tres" gives " ~2~Tres", the format spinnerDependienteRespuestas splits
                        // on "~".
                        respuesta.setValor(" ~" + respuestasSpinner.get(campo).getSelectedItemPosition() + "~" + respuestasSpinner.get(campo).getSelectedItem().toString());

                        campo.setRespuesta(respuesta);
                    }
                } else {
                    // A plain list stores the chosen text once an answer object exists.
                    if (campo.getRespuesta() != null) {
                        respuesta = campo.getRespuesta();

                        respuesta.setValor(respuestasSpinner.get(campo).getSelectedItem().toString());
                    } else {
                        respuesta = new RespuestaForm();
                        // A first answer is the position as text, which
                        // recuperarValorCampoSpinnerFrom turns back into the option.
                        respuesta.setValor("" + respuestasSpinner.get(campo).getSelectedItemPosition());

                        campo.setRespuesta(respuesta);
                    }
                }
            }
        }

        // A radio answer is "text\true\campoId-buttonId", and the button ids are the option
        // indexes radioGroup set, so option "Sí" at index 0 of field 8 gives "Sí\true\8-0".
        if (respuestasRadioButton.size() > 0) {
            for (Campo campo : respuestasRadioButton.keySet()) {
                RadioGroup radioGroup = respuestasRadioButton.get(campo);
                // radioGroup checks option 0 when building, so a group always has a checked id
                // here.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) radioGroup
                        .getChildAt(radioGroup.indexOfChild(radioGroup.findViewById(selectedId)));

                String valorRadio = (String) radioButton.getText() + "\\true\\" + campo.get_id() + "-" + selectedId;

                if (campo.getRespuesta() != null) {
                    respuesta = campo.getRespuesta();

                    respuesta.setValor(valorRadio);
                } else {
                    respuesta = new RespuestaForm();
                    respuesta.setValor(valorRadio);

                    campo.setRespuesta(respuesta);
                }
            }
        }

        // Checked boxes are joined as "text\true\tag;" in screen order; unchecked ones leave no
        // trace.
        if (respuestasCheckBox.size() > 0) {

            for (Campo campo : respuestasCheckBox.keySet()) {
                StringBuilder valoresUnidos = new StringBuilder();

                for (int y = 0; y < respuestasCheckBox.get(campo).size(); y++) {
                    CheckBox checkBox = respuestasCheckBox.get(campo).get(y);

                    if (checkBox.isChecked()) {
                        valoresUnidos.append(checkBox.getText().toString());
                        valoresUnidos.append("\\true\\" + checkBox.getTag());
                        valoresUnidos.append(";");
                    }
                }

                if (campo.getRespuesta() != null) {
                    respuesta = campo.getRespuesta();

                    respuesta.setValor(valoresUnidos.toString());
                } else {
                    // On a first save nothing is stored when no box is checked; once an answer
                    // object exists an empty string is stored.
                    if (!valoresUnidos.toString().equals("")) {
                        respuesta = new RespuestaForm();
                        respuesta.setValor(valoresUnidos.toString());

                        campo.setRespuesta(respuesta);
                    }
                }

            }
        }

        // Lookups save the chosen id from valuesAutocompleteText; a required lookup still at "0"
        // stops the save, whatever the box shows.
        if (respuestasAutocompleteText.size() > 0) {
            for (Campo campo : respuestasAutocompleteText.keySet()) {
                if (campo.getObligatorio() == 1) {
                    if (valuesAutocompleteText.get(campo.get_id() + "").trim().equals("0")) {
                        respuestasAutocompleteText.get(campo).setError(getResources().getString(R.string.campo_obligatorio));

                        respuestasAutocompleteText.get(campo).requestFocus();
                        return false;
                    }

                }
                if (campo.getRespuesta() != null) {
                    respuesta = campo.getRespuesta();

                    respuesta.setValor(valuesAutocompleteText.get(campo.get_id() + ""));
                } else {
                    respuesta = new RespuestaForm();
                    respuesta.setValor(valuesAutocompleteText.get(campo.get_id() + ""));

                    campo.setRespuesta(respuesta);
                }
            }
        }

        // Reaches here only when every check passed.
        return respGuardar;
    }
    /**
     * Loads the field list and draws each field that is visible on mobile; linking the plantation
     * and lot lookups and the dependent lists waits until everything is drawn, because the
     * listeners refer to widgets of other fields.
     */
    public void initDibujar() {
        // Campos is replaced by a fresh list, so answer objects set on earlier Campo instances are
        // not carried over.
        Campos = consultFormulario.getCampos();

        for (Campo campo : Campos) {
            // Hidden fields get no widget, so no map holds them and nothing is saved for them.
            if (campo.getVisibleMovil() != 0) {
                dibujar(campo);
            }
        }

        // Both ids are non-zero only when the form has a lot field and a plantation field.
        if (combLote > 0 && combPlantacion > 0) {
            eventosCombosDependientes();
        }

        if (selectsPreDep.size() > 0) {
            eventosCombiosSpinner();
        }
    }
    /**
     * Rebuilds the report header row: "FECHA REGISTRO", one label per field that is not type 13
     * ("LINEA / PALMA" for type 17) and "SYNC", the same order as the keys actualizarInforme
     * passes to agregarFilaTabla.
     */
    public void initEncabezado() {
        TableRow fila = (TableRow) findViewById(R.id.tableRow1);

        TableRow.LayoutParams lp = new TableRow.LayoutParams();

        // Earlier headers are removed first, so switching tabs or filtering again does not repeat
        // them.
        while (fila.getChildCount() > 0) {
            fila.removeView(fila.getChildAt(fila.getChildCount() - 1));
        }

        /********* FECHA *************/
        TextView Header = new TextView(this);

        Header.setText("FECHA REGISTRO");
        Header.setPadding(5, 5, 8, 5);
        Header.setGravity(Gravity.CENTER_HORIZONTAL);
        Header.setTextColor(getResources().getColor(R.color.AmarilloCLaroS));
        Header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

        fila.addView(Header, lp);

        for (Campo campo : Campos) {
            if (campo.getTipo() != 13) {
                if (campo.getTipo() == 17) {
                    Header = new TextView(this);
                    Header.setText("LINEA / PALMA");
                    Header.setGravity(Gravity.CENTER_HORIZONTAL);
                    Header.setTextColor(getResources().getColor(R.color.AmarilloCLaroS));
                    Header.setPadding(8, 5, 10, 5);
                    Header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

                    fila.addView(Header, lp);
                } else {
                    Header = new TextView(this);
                    Header.setText(campo.getLabel() + "");
                    Header.setGravity(Gravity.CENTER_HORIZONTAL);
                    Header.setTextColor(getResources().getColor(R.color.AmarilloCLaroS));
                    Header.setPadding(8, 5, 10, 5);
                    Header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

                    fila.addView(Header, lp);
                }
            }
        }

        /***** ESTADO ******/
        Header = new TextView(this);
        Header.setText("SYNC");
        Header.setGravity(Gravity.CENTER_HORIZONTAL);
        Header.setTextColor(getResources().getColor(R.color.AmarilloCLaroS));
        Header.setPadding(10, 5, 8, 5);
        Header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

        fila.addView(Header, lp);
    }
    /**
     * Inserts the header of a new submission and returns its local _id as text. The header is
     * committed on its own before any detail, so the new _id can be read back through
     * Util.ultimoIdRegistro.
     */
    public String insertarRegistroEnc() {
        // A new header starts with idTabla 0, which the PDF shows as "Sin Sincronizar".
        String idTabla = "0";
        String fecha = Util.fechaActual();
        ArrayList<String> sql = new ArrayList<>();

        String pkVinculo = "";

        // formId links the header to this form, estId 1 marks it active, datosUsuario[1] is the
        // empId and datosUsuario[0] is both the creating and the updating user; sync starts at 0.
        sql.add(
                "INSERT OR REPLACE INTO tt_form_dinamico_enc(idTabla, formId, observacion, estId, empId, fechaCreate, usuCreate, usuUpdate, sync, erroSync) VALUES("
                        + idTabla
                        + ","
                        + idForm
                        + ",'', 1, "
                        + datosUsuario[1]
                        + ", '"
                        + fecha
                        + "', "
                        + datosUsuario[0]
                        + ", "
                        + datosUsuario[0]
                        + ", 0 , '')");

        BBDD.commitPoolUpdate(sql, FormularioDinamico.this);
        sql.clear();
        Log.i("Dialogos", "INSERCION EXITOSA ENCABEZADO");
        pkVinculo = "" + Util.ultimoIdRegistro("tt_form_dinamico_enc", "_id", context);

        return pkVinculo;
    }
    // true when the edited header already holds a detail row for this field
    private boolean existeDetalle(Campo campo) {
        // encId and campoId are passed as bound arguments; the database is closed in the finally
        // block even when counting throws.
        try {
            return DatabaseUtils.queryNumEntries(BBDD.DatabaseManager.getInstance().openDatabase(), "tt_form_dinamico_det",
                    "encId = ? AND campoId = ?", new String[]{idEditarRegistro, String.valueOf(campo.get_id())}) > 0;
        } finally {
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Writes the answers collected by guardarRespuestas: one detail statement per field whose
     * Campo has an answer object, all committed together through BBDD.commitPoolUpdate. On success
     * the form is cleared and edit mode ends; on failure a message is shown and the widgets keep
     * their values.
     */
    public void insertarRegistrosEnBD() {
        String fecha = Util.fechaActual();
        ArrayList<String> sql = new ArrayList<>();

        String idEncabezado;
        String json = "";

        // idEditarRegistro "0" means a new record, so a header is inserted first. When editing,
        // the existing header is kept and the detail rows are updated in place or added.
        if (idEditarRegistro.equals("0"))
            idEncabezado = insertarRegistroEnc();
        else
            idEncabezado = "";

        // Fields without an answer object, such as hidden fields and unchecked checkbox groups on
        // a first save, write no row.
        for (Campo campo : Campos) {
            if (campo.getRespuesta() != null) {
                RespuestaForm respuesta = campo.getRespuesta();

                try {
                    // The detail's idTabla comes from the answer object.
                    int idTabla = respuesta.getIdTabla();
                    respuesta.get_id();

                    JSONObject jsonObjDetalle = new JSONObject();
                    // New rows carry idTabla and creation data; edited rows carry only update data
                    // unless they turn out to be new below.
                    if (idEditarRegistro.equals("0"))
                        jsonObjDetalle.put("idTabla", idTabla);

                    jsonObjDetalle.put("valor", respuesta.getValor());
                    jsonObjDetalle.put("campoId", campo.get_id());

                    if (idEditarRegistro.equals("0")) {
                        jsonObjDetalle.put("fechaCreate", fecha);
                        jsonObjDetalle.put("usuCreate", datosUsuario[0]);
                    } else {
                        jsonObjDetalle.put("fechaUpdate", fecha);
                        jsonObjDetalle.put("usuUpdate", datosUsuario[0]);
                    }
                    // Each written detail is active with sync, syncFoto and erroSync reset, so an
                    // edit sets the row back to "0", which the report shows as "No".
                    jsonObjDetalle.put("estId", "1");
                    jsonObjDetalle.put("empId", datosUsuario[1]);
                    jsonObjDetalle.put("sync", "0");
                    jsonObjDetalle.put("syncFoto", "0");
                    jsonObjDetalle.put("erroSync", "");

                    // New record: each detail points at the header inserted above.
                    if (idEditarRegistro.equals("0")) {
                        jsonObjDetalle.put("encId", idEncabezado);
                        json = Util.CrearCadenaInsert(jsonObjDetalle, "tt_form_dinamico_det", null);
                    } else if (!existeDetalle(campo)) {
                        // A field with no detail row for the edited header gets a new one.
                        jsonObjDetalle.put("idTabla", idTabla);
                        jsonObjDetalle.put("fechaCreate", fecha);
                        jsonObjDetalle.put("usuCreate", datosUsuario[0]);
                        jsonObjDetalle.put("encId", idEditarRegistro);
                        json = Util.CrearCadenaInsert(jsonObjDetalle, "tt_form_dinamico_det", null);
                    } else {
                        // Existing detail: the row with this campoId under the edited header is
                        // updated; the subquery returns that header's _id when it has detail rows.
                        json = Util.CrearCadenaUpdateWhere
                                (
                                        jsonObjDetalle,
                                        "tt_form_dinamico_det",
                                        "encId",
                                        "(SELECT FE._id FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id WHERE FE._id = " + idEditarRegistro + ")",
                                        "campoId",
                                        String.valueOf(campo.get_id())
                                );
                    }


                    // A JSONException for a field is printed and the other fields are still
                    // written.
                    sql.add(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // The whole batch is committed at once.
        if (BBDD.commitPoolUpdate(sql, FormularioDinamico.this)) {
            if (idEditarRegistro.equals("0")) {
                Toast.makeText(getApplicationContext(), "SE INSERTO CON ÉXITO EL REGISTRO.", Toast.LENGTH_LONG).show();
                limpiarCampos();
            } else {
                Toast.makeText(getApplicationContext(), "SE ACTUALIZO CON ÉXITO EL REGISTRO.", Toast.LENGTH_LONG).show();
                limpiarCampos();
                // Only a successful update leaves edit mode; after a failed one the next save is
                // still an update of the same record.
                idEditarRegistro = "0";
            }
        } else {
            Toast.makeText(getApplicationContext(), "ERROR AL INTENTAR GUARDAR LOS CAMPOS.", Toast.LENGTH_LONG)
                    .show();
        }
    }

	// METODO PARA LIMPIAR LOS CAMPOS DEL FORMULARIO
	public boolean limpiarCampos() {
		// Empties every field flagged borrarAlGuardar and focuses the first one emptied (by map
		// order, not screen order). Radio groups, answer objects and fields without the flag keep
		// their values; it always returns true.
		boolean primerCampo = true;
		// EDIT TEXT
		if (respuestasEditText.size() > 0) {
			Iterator<Campo> campoIteratorEditText = respuestasEditText.keySet().iterator();
			while (campoIteratorEditText.hasNext()) {
				Campo campo = campoIteratorEditText.next();
				// Clears the text of every flagged text box, including image and signature file
				// names.
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasEditText.get(campo).setText("");
					if (primerCampo) {
						respuestasEditText.get(campo).requestFocus();
						primerCampo = false;
					}
				}
				// IMAGEN
				if (campo.getTipo() == 16) {
					// Flagged image fields lose their thumbnail and get the default photo
					// background again.
					if (campo.getBorrarAlGuardar() == 1) {
						if (respuestasImageButton.size() > 0) {
							Set set = respuestasImageButton.keySet();
							Iterator iterator = set.iterator();
							while (iterator.hasNext()) {
								String key = (String) iterator.next();
								if (Integer.parseInt(key) == campo.get_id()) {
									respuestasImageButton.get("" + campo.get_id()).setImageBitmap(null);
									respuestasImageButton.get("" + campo.get_id())
											.setBackground(ContextCompat.getDrawable(context, R.drawable.photo2));
									// The rotation is reset so the next image is not shown turned.
									respuestasImageButton.get("" + campo.get_id()).setRotation(0); // SE HACE PARA QUE
									// SE VUELVA A
									// PONER BIEN LA
									// IMAGEN
								}
							}
						}
					}
				}
				// IMAGEN EN IMAGEVIEW
				if (campo.getTipo() == 18) {
					// Flagged signature fields lose their preview.
					if (campo.getBorrarAlGuardar() == 1) {
						if (respuestasImageView.size() > 0) {
							Set set = respuestasImageView.keySet();
							Iterator iterator = set.iterator();
							while (iterator.hasNext()) {
								String key = (String) iterator.next();
								if (Integer.parseInt(key) == campo.get_id()) {
									respuestasImageView.get("" + campo.get_id()).setImageBitmap(null);
									respuestasImageView.get("" + campo.get_id())
											.setBackground(ContextCompat.getDrawable(context, R.drawable.drawable_edit_text));
								}
							}
						}
					}
				}
			}
		}
		// AUTOCOMPLETE TEXT
		if (respuestasAutocompleteText.size() > 0) {
			Iterator<Campo> campoIteratorAutocompleteText = respuestasAutocompleteText.keySet().iterator();
			while (campoIteratorAutocompleteText.hasNext()) {
				Campo campo = campoIteratorAutocompleteText.next();
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasAutocompleteText.get(campo).setText("");
					// The stored id goes back to "0" so the field counts as unanswered again.
					valuesAutocompleteText.replace("" + campo.get_id(), "0");
					if (primerCampo) {
						respuestasAutocompleteText.get(campo).requestFocus();
						primerCampo = false;
					}
				}
			}
		}
		// SPINNER
		if (respuestasSpinner.size() > 0) {
			Iterator<Campo> campoIteratorSpinner = respuestasSpinner.keySet().iterator();
			while (campoIteratorSpinner.hasNext()) {
				Campo campo = campoIteratorSpinner.next();
				// Flagged spinners go back to their first option.
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasSpinner.get(campo).setSelection(0);
					if (primerCampo) {
						respuestasSpinner.get(campo).requestFocus();
						primerCampo = false;
					}
				}
			}
		}
		// SPINNER DEPENDIENTE
		if (respuestasSpinnerDepen.size() > 0) {
			Iterator<Campo> campoIteratorSpinnerDep = respuestasSpinnerDepen.keySet().iterator();
			while (campoIteratorSpinnerDep.hasNext()) {
				Campo campo = campoIteratorSpinnerDep.next();
				// Flagged dependent lists go back to their first option.
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasSpinnerDepen.get(campo).setSelection(0);
					if (primerCampo) {
						respuestasSpinnerDepen.get(campo).requestFocus();
						primerCampo = false;
					}
				}
			}
		}
		// CHECKBOX
		if (respuestasCheckBox.size() > 0) {
			Iterator<Campo> campoIteratorCheck = respuestasCheckBox.keySet().iterator();
			while (campoIteratorCheck.hasNext()) {
				Campo campo = campoIteratorCheck.next();
				// Flagged checkbox groups are all unchecked.
				if (campo.getBorrarAlGuardar() == 1) {
					for (int i = 0; i < respuestasCheckBox.get(campo).size(); i++) {
						respuestasCheckBox.get(campo).get(i).setChecked(false);
					}
				}
			}
		}
		return true;
	}

	/**
	 * Hides the soft keyboard after a suggestion is chosen; nothing happens when no view has
	 * focus.
	 */
	public void ocultarTeclado() {
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	/**
	 * Routes results by request code: 1 to 4 are scanner results carried in the extra "contenido",
	 * 10 a gallery pick, 50 a camera shot and 500 a map pick. Cancelled results change nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Worker card: the scan is searched among workers and shown in the box saved in campoTra.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento", "El valor del campo es: " + contenido);
			// Each scan sets the pending flag, which the search methods clear on a match.
			contenidoCodigo = 1;
			contenidoTrabajador = contenido;
			CargarTrabajadorQr(campoTra);
		}
		// Value of another form: searched in the field chosen when the QR button was pressed.
		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento", "El valor del campo es: " + contenido);
			contenidoCodigo = 1;
			contenidoCampoForm = contenido;
			CargarCampoFromQr(campoFrom);
		}
		// Lot/line/palm code: split and written into the lot, line and palm fields.
		if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento qr mapa", "El valor del campo es: " + contenido);
			contenidoCodigo = 1;
			contenidoCampoForm = contenido;
			CargarCampoFromQrLote(contenido);
		}
		// Plain text or number: written into the field whose id is in idCampoFrom.
		if (resultCode == Activity.RESULT_OK && requestCode == 4) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento qr mapa", "El valor del campo es: " + contenido);
			contenidoCodigo = 1;
			contenidoCampoForm = contenido;
			CargarCampoFromQrCampo(contenido);
		}
		// Resultado de recuperar una imagen del celular
		if (resultCode == Activity.RESULT_OK && requestCode == 10) {
			// Gallery pick: only one image is taken, and it is copied into the app's folder so it
			// can be decoded from a file path.
			try {
				ClipData clipData = data.getClipData();
				// Multiple selection returns its items in ClipData; a single pick may come only as
				// getData(), which counts as one image.
				int cantImages = clipData != null ? clipData.getItemCount() : 1;
				// More than one picked image is refused with a message and nothing changes.
				if (cantImages > 1) {
					Util.alert(context, "Error", "Puedes cargar maximo 1 imagen");
				} else {
					for (int i = 0; i < cantImages; i++) {
						// The file name shown later is PhotoRuta, set when the copy's file was
						// named.
						currentPhotoPath = getImagePathFromInputStreamUri(clipData != null ? clipData.getItemAt(i).getUri() : data.getData());
						Bitmap thumbImage;
						thumbImage = BitmapFactory.decodeFile(currentPhotoPath);
						// An image that cannot be decoded leaves a null thumbnail, which clears
						// the button's image.
						if (thumbImage != null) {
							thumbImage = Bitmap.createScaledBitmap(thumbImage, 200, 200, true);
						}
						// ImageButton
						if (respuestasImageButton.size() > 0) {
							Set set = respuestasImageButton.keySet();
							Iterator iterator = set.iterator();
							while (iterator.hasNext()) {
								String key = (String) iterator.next();
								// The thumbnail goes on the upload button of the field that opened
								// the chooser.
								if (Integer.parseInt(key) == idCampo) {
									respuestasImageButton.get(key).setImageBitmap(thumbImage);
								}
							}
						}
						// EditText
						if (respuestasEditText.size() > 0) {
							Iterator<Campo> campoIteratorEditText = respuestasEditText.keySet().iterator();
							while (campoIteratorEditText.hasNext()) {
								Campo campo = campoIteratorEditText.next();
								// The copied file's name is written into the image field's box,
								// which is what is saved.
								if (campo.getTipo() == 16) {
									if (campo.get_id() == idCampo) {
										respuestasEditText.get(campo).setText(PhotoRuta);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// After any failure the copy is tried once more from getData(), and its result is
				// not used.
				getImagePathFromInputStreamUri(data.getData());
			}
			Log.i("Dialogos", "Se cargo la foto");
		}
		// Resultado de la captura de una imagen por medio de la camara del celular
		if (resultCode == Activity.RESULT_OK && requestCode == 50) {
			// Camera shot: the camera wrote the picture to currentPhotoPath given in EXTRA_OUTPUT,
			// so it is read from there and shown at 200 by 200 pixels.
			Log.i("Dialogos", "Se guardo la foto");
			Bitmap thumbImage;
			thumbImage = BitmapFactory.decodeFile(currentPhotoPath);
			thumbImage = Bitmap.createScaledBitmap(thumbImage, 200, 200, true);
			// ImageButton
			if (respuestasImageButton.size() > 0) {
				Set set = respuestasImageButton.keySet();
				Iterator iterator = set.iterator();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					// Same update as for a gallery pick: thumbnail on the button and file name in
					// the box of the field whose id is in idCampo.
					if (Integer.parseInt(key) == idCampo) {
						respuestasImageButton.get(key).setImageBitmap(thumbImage);
					}
				}
			}
			// EditText
			if (respuestasEditText.size() > 0) {
				Iterator<Campo> campoIteratorEditText = respuestasEditText.keySet().iterator();
				while (campoIteratorEditText.hasNext()) {
					Campo campo = campoIteratorEditText.next();
					if (campo.getTipo() == 16) {
						if (campo.get_id() == idCampo) {
							respuestasEditText.get(campo).setText(PhotoRuta);
						}
					}
				}
			}
		}
		// Resultado con los datos del lote y la palma
		if (resultCode == Activity.RESULT_OK && requestCode == 500) {
			// Map pick: the six extras are collected in the order CargarDatosCampoTipoArbol
			// indexes.
			String lotId = (String) data.getExtras().get("lotId");
			String lotNombre = (String) data.getExtras().get("lotNombre");
			String linea = (String) data.getExtras().get("linea");
			String palma = (String) data.getExtras().get("palma");
			String estado = (String) data.getExtras().get("estado");
			String codPalma = (String) data.getExtras().get("codPalma");

			valueResult = new String[]{lotId, lotNombre, linea, palma, estado, codPalma};
			if (valueResult.length > 0) {
				CargarDatosCampoTipoArbol(valueResult);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Sets up the screen in a fixed order: form id and titles, user data and permissions, filter
	 * dates and tabs, then the field list. validarCampoFormula must run before initDibujar,
	 * because it loads Campos and sets existenciaFormulas, which editText reads.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_dinamico);
		Bundle extras = getIntent().getExtras();

		// A restored state takes precedence over the intent, so the same form is rebuilt after a
		// configuration change; typed answers are not restored.
		if (savedInstanceState != null) {
			idForm = savedInstanceState.getInt("idForm");
			titulo = savedInstanceState.getString("titulo");
			descripcionForm = savedInstanceState.getString("descripcion");
			modulo = savedInstanceState.getInt("modulo");
		} else {
			// Without extras the form id is 0 and the titles are empty.
			idForm = extras != null ? extras.getInt("idForm") : 0;
			titulo = extras != null ? extras.getString("titulo") : "";
			descripcionForm = extras != null ? extras.getString("descripcion") : "";
			modulo = extras != null ? extras.getInt("modulo") : 0;
		}
		idTrabajador = Util.recuperarDatosUsuario(this);
		// Permissions are looked up for module "101" and the user data element 2.
		permisos = Util.recuperarPermisosUsuario(this, "101", idTrabajador[2]);
		tfFecha = findViewById(R.id.tfFecha);
		tfFecha.setOnClickListener(__ -> onClickFecha(__));
		tfFecha2 = findViewById(R.id.tfFecha2);
		tfFecha2.setOnClickListener(__ -> onClickFecha2(__));

		tabla = findViewById(R.id.tableLayout);
		tabs = (TabHost) this.findViewById(android.R.id.tabhost);
		// Tabs are created before the action bar and form are set up.
		crearTabs();
		ActionBar action = getSupportActionBar();
		Objects.requireNonNull(action);
		Util.actionBar(action, titulo, false);

		tituloCategoria = findViewById(R.id.tvTituloCategoria);
		tituloCategoria.setText(descripcionForm);
		scrollFormulario = findViewById(R.id.scrollPrincipal);

		btnGuardar = findViewById(R.id.btnGuardar);
		linearLayoutPreguntas = findViewById(R.id.llPreguntas);
		datosUsuario = Util.recuperarDatosUsuario(this);
		// GetFormulario is built for idForm and is the source of every field definition and of
		// getCampo lookups by id.
		consultFormulario = new GetFormulario(idForm, this);

		Button btnLimpiar = findViewById(R.id.btnLimpiar);
		btnLimpiar.setOnClickListener(__ -> onClickLimpiar(__));

		btnPdf = findViewById(R.id.btnPdf);
		btnPdf.setOnClickListener(__ -> onClickPdf(__));
		// Must precede initDibujar, as editText reads the flag it sets.
		existenciaFormulas = validarCampoFormula(); // VALIDA EXISTENCIA DE CAMPO FORMULA
		initDibujar();
	}

	/**
	 * Only forwards to super, so after a permission answer the user taps the same button again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Saves only the form id, title, description and module, which onCreate reads back.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("idForm", idForm);
		outState.putString("titulo", titulo);
		outState.putString("descripcion", descripcionForm);
		outState.putInt("modulo", modulo);
	}

	// BOTON DE SELECCIÓN
	public void radioGroup(Campo campo) {

		// Draws a single-choice field (type 8): one radio button per comma-separated option of
		// valorDefault, inside a group that has the field id.
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.setId(campo.get_id());

		String[] valores = campo.getValorDefault().split(",");

		RadioButton[] rb = new RadioButton[valores.length];
		RadioGroup rg = new RadioGroup(this); // create the RadioGroup
		rg.setId(campo.get_id());
		rg.setOrientation(RadioGroup.VERTICAL);
		for (int i = 0; i < valores.length; i++) {
			rb[i] = new RadioButton(this);
			rb[i].setText(valores[i]);
			// Each button's id is its option index, so getCheckedRadioButtonId returns the index
			// and radioGroupRespuestas can check a button by the saved index.
			rb[i].setId(i);
			rb[i].setTag(campo.get_id() + "-" + i);

			// The first option starts checked, so a radio field always has an answer.
			if (i == 0) {
				rb[i].setChecked(true);
			}
			rg.addView(rb[i]); // the RadioButtons are added to the radioGroup instead of the layout
			if (rb[i].getTag().equals("")) {
				rb[i].setChecked(true);
			}
		}
		linearLayout.addView(rg);

		linearLayoutPreguntas.addView(linearLayout);

		// Registered by Campo for guardarRespuestas and radioGroupRespuestas.
		respuestasRadioButton.put(campo, rg);
	}

	/**
	 * Checks the saved option of a radio field: the stored "text\true\campoId-index" is split on
	 * backslashes and the number after the last "-" of the third part is checked, so "Sí\true\8-0"
	 * checks button 0.
	 */
	public void radioGroupRespuestas(Campo campo, HashMap<String, String> hashMap) {
		String queryDet = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id \n" + "WHERE FA.campoId = " + campo.get_id()
				+ " AND (FE._id = " + hashMap.get("id") + ")";
		Log.i("SEGUIMIENTO", "consultarRegistros: " + queryDet);
		ArrayList<String[]> respuesta = Util.ejecutarSQL(this, queryDet, 1);
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				String valorString = fila[0];
				if (respuestasRadioButton.size() > 0) {
					String[] partesRadio = valorString.split("\\\\");
					RadioGroup rg = respuestasRadioButton.get(campo);
					// Answers with fewer than three parts, or a field without a group, leave the
					// choice unchanged.
					if (rg != null && partesRadio.length > 2) {
						String[] valorOpcion = partesRadio[2].split("-"); // separar campo y opcion del radio
						rg.check(Integer.parseInt(valorOpcion[valorOpcion.length - 1].trim()));
					}
				}
			}
		}
	}

	/**
	 * Turns a saved link (the idTabla of a header in another form) into that record's value of the
	 * linked field. All five JSON keys must be present, because each get below throws otherwise.
	 */
	public String recuperarValorCampoOtroFrom(Campo campo, String idTabla) {
		JsonParser rqf = new JsonParser();
		JsonObject rqFormularioVinc = (JsonObject) rqf.parse(campo.getTablaForanea());
		// Campos
		rqFormularioVinc.get("idEnc").getAsInt();
		Integer idCampo = rqFormularioVinc.get("idCampo").getAsInt();
		rqFormularioVinc.get("tipoTablVinc").getAsInt();
		rqFormularioVinc.get("activarQR").getAsInt();
		rqFormularioVinc.get("expresionRegular").getAsString();
		// Only active detail rows of the linked field under the header with that idTabla count;
		// idTabla is placed in the SQL as it is, so it must be numeric.
		String query = "SELECT R.valor FROM tt_form_dinamico_det R "
				+ " INNER JOIN tt_form_dinamico_enc E ON (R.encId = E._id) "
				+ " WHERE (R.estId = 1 OR R.estId IS NULL)  "
				+ " AND (R.campoId = " + idCampo + ")  "
				+ " AND (E.idTabla = " + idTabla + ")  "
				+ " GROUP BY R.valor ";
		Log.i("Sql CONSULTA", "SQL CONSULTA: " + query);
		String valor = "";
		ArrayList<String[]> respuesta = Util.ejecutarSQL(context, query, 1);
		// The last row wins, and "" is returned when there is none.
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				valor = fila[0];
			}
		}
		return valor;
	}

	public void recuperarValorCampos() {
		String texto = "[WCAP109] - [WCAP108]";
		String regex = "^\\[+[a-zA-Z0-9%_]+\\]$";
		Pattern p = Pattern.compile(regex);
		HashMap<String, String> hashValores = new HashMap<>();

		if (respuestasEditText.size() > 0) {
			for (String[] fila : arrayCalculado) {
				Matcher m = p.matcher(texto);
				Log.i("Prueba valores", "var matcher.matches: " + m.matches());
				Log.i("Prueba valores", "var matcher.find: " + m.find());
				if (m.find()) {
					Log.i("Prueba valores", "var matcher value: " + true);
					m.group(0);
				}
			}
		}
	}

	// FUNCION PARA SALIR DEL FORMULARIO
	public void salirFormDin(View view) {
		// Realizar salida formulario dinamico
		Intent intent = new Intent(FormularioDinamico.this, FormDinamicosIni.class);
		// Returns to the form list, clearing the activities above it, and passes the module back.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("modulo", modulo);
		startActivity(intent);
	}

	// SPINNER
	public void spinner(Campo campo) {
		// Draws a plain list (type 6): options are the comma-separated parts of valorDefault, and
		// each selection runs eventoCamposOcultar with its position to show or hide dependent
		// fields.
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.setId(campo.get_id());
		String[] valores = campo.getValorDefault().split(",");
		List<String> spinnerList = new ArrayList<>();

		// recorrer la lista de spinner
		for (String s : valores) {
			spinnerList.add(s);
		}

		Spinner spinner = new Spinner(this, 0);
		spinner.setId(campo.get_id());
		// Spinner Drop down elements
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.edit_text));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position picks which ";" group of campoDependiente applies.
				eventoCamposOcultar(campo, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		linearLayout.addView(spinner);

		linearLayoutPreguntas.addView(linearLayout);
		// Registered by Campo; guardarRespuestas saves the position on the first save and the text
		// after that.
		respuestasSpinner.put(campo, spinner);
	}

	/**
	 * Reselects a saved dependent list (type 11). The saved " ~position~text" is split on "~", and
	 * the position is applied only on the delayed second pass (vuelta 1); the first pass selects
	 * position 0. " ~2~Tres" selects 2 on that pass.
	 */
	public void spinnerDependienteRespuestas(Campo campo, HashMap<String, String> hashMap) {
		Spinner spinner = respuestasSpinnerDepen.get(campo);

		String queryDet = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" + "WHERE FA.campoId = " + campo.get_id()
				+ " AND (FE._id = " + hashMap.get("id") + ")";
		Log.i("SEGUIMIENTO", "consultarRegistros: " + queryDet);
		ArrayList<String[]> respuesta = Util.ejecutarSQL(this, queryDet, 1);
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				// The split of " ~2~Tres" gives [" ", "2", "Tres"], so element 1 is the position.
				String[] valoresSpinner = fila[0].split("~");
				// SPINNER
				if (respuestasSpinnerDepen.size() > 0) {
					String[] valores = campo.getValorDefault().split(",");
					List<String> spinnerList = new ArrayList<>();
					for (String valore : valores) {
						spinnerList.add(valore);
					}
					Spinner spinnerDependiente = new Spinner(this, 0);
					spinnerDependiente.setId(campo.get_id());
					// Spinner Drop down elements
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
					dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerDependiente.setAdapter(dataAdapter);
					spinnerDependiente.setBackground(ContextCompat.getDrawable(context, R.drawable.edit_text));
					String valor = "0";
					if (vuelta == 1 && valoresSpinner.length > 1) {
						valor = valoresSpinner[1];
					}
					// A position that is not a number throws here.
					respuestasSpinnerDepen.get(campo).setSelection(Integer.parseInt(valor));
				}
			}
		}
	}

	//SPINNER FORMULARIOS DINÁMICOS
	public void spinnerFormDinamico(Campo campo) {
		// Draws a list of every distinct active value of a field in another form (type 10,
		// tipoTablVinc 1), sorted. Only the texts are kept, so guardarRespuestas searches the
		// chosen text again to find the header id it saves.
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.setId(campo.get_id());
		List<String> spinnerList = new ArrayList<>();
		JsonParser rqf = new JsonParser();
		// tablaForanea must be JSON with an integer idCampo.
		JsonObject rqFormularioVinc = (JsonObject) rqf.parse(campo.getTablaForanea());
		// Campos
		Integer idCampo = rqFormularioVinc.get("idCampo").getAsInt();
		// recorrer la lista de spinner FORMULARIOS DINÁMICOS
		String queryDet = "SELECT E.idTabla AS _id , T.valor AS nombre FROM tt_form_dinamico_det As T "
				+ "INNER JOIN tt_form_dinamico_enc E ON (T.encId = E._id) "
				+ "WHERE (T.estId=1)"
				+ " AND (T.campoId = " + idCampo + ") "
				+ "GROUP BY valor "
				+ " ORDER BY valor asc";
		Log.i("Sql", "Select valor otro formulario : " + queryDet);
		// Each row brings the linked header's idTabla and the value; only the value reaches the
		// list.
		ArrayList<String[]> respuesta = Util.ejecutarSQL(this, queryDet, 2);
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				HashMap<String, String> datos = new HashMap<>();
				datos.put("id", fila[0]);
				datos.put("valor", fila[1]);
				spinnerList.add(fila[1]);
			}
		}

		Spinner spinner = new Spinner(this, 0);
		spinner.setId(campo.get_id());
		// Spinner Drop down elements
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.edit_text));

		linearLayout.addView(spinner);
		linearLayoutPreguntas.addView(linearLayout);
		// spinner dependiente de otro formulario
		respuestasSelectPreDep.put(campo, spinner);
		// Registering in respuestasSpinner is what makes guardarRespuestas save this field through
		// its type 10 branch.
		respuestasSpinner.put(campo, spinner);
	}
    /**
     * Draws a dependent list (type 11). Its first options come from valorDefault read as a JSON
     * array whose elements are split on ";". When campoDependiente is set, the code before its
     * first "-" names the parent field whose spinner drives this list.
     */
    public void spinnerPreDep(final Campo campo) {
        LinearLayout mascara = new LinearLayout(this);
        mascara.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params_LL_Mascara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mascara.setLayoutParams(params_LL_Mascara);

        mascara.setId(campo.get_id());
        ArrayList<String> array = new ArrayList<>();
        JSONArray json;

        // EN EL VALORDEFAULT TIENE EL JSON (CONSULTA Y TIPO) PARA GENERAR LA LISTA
        json = Util.CrearJsonDeString(campo.getValorDefault());

        // valorDefault that does not give a JSON array leaves the list empty until the parent
        // changes it.
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                String valor = "";
                try {
                    valor = (json.get(i)).toString();
                    // Element "Uno;Dos" adds the options "Uno" and "Dos".
                    String[] tupla = valor.split(";");
                    Collections.addAll(array, tupla);
                } catch (JSONException e) {
                    Log.e("Seguimiento ERROR", "ERROR AL INSERTAR SQL: " + valor);
                    e.printStackTrace();
                }
            }
        }
        Spinner spinner = new Spinner(this, Spinner.MODE_DIALOG);
        spinner.setId(campo.get_id());

        ArrayAdapter adapt = new ArrayAdapter(this, android.R.layout.simple_spinner_item, array);
        adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapt);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.gradient_spinner);
        spinner.setBackground(drawable);

        mascara.addView(spinner);
        linearLayoutPreguntas.addView(mascara);

        // Registered in three maps: respuestasSpinner for saving, respuestasSpinnerDepen for
        // clearing and reloading, respuestasSelectPreDep alongside.
        respuestasSelectPreDep.put(campo,spinner);
        respuestasSpinner.put(campo,spinner);
        respuestasSpinnerDepen.put(campo,spinner);

        // Without campoDependiente the list keeps these options and is not linked.
        if(!campo.getCampoDependiente().equals("")){
            SelectDependiente selectDependiente = new SelectDependiente();
            selectDependiente.setPregunta(campo);
            selectDependiente.setSpinner(spinner);

            String [] arrs = campo.getCampoDependiente().split("-");
            // With campoDependiente "P1-x" the parent code is "P1".
            String codePadre = arrs[0];

            for(Campo campo1 :Campos){
                String codigoCampo = campo1.getCodigo();
                // The parent must already be drawn and registered in respuestasSpinner; a parent
                // that comes later in the form is not found here. When several fields share the
                // code, the last one wins.
                if(codigoCampo.equals(codePadre)){
                    selectDependiente.setSpinnerDependiente(respuestasSpinner.get(campo1));
                }
            }
            selectDependiente.setTabla(campo.getCampoDependiente());
            // Keyed by field id; initDibujar wires the parent listeners from this map after
            // drawing.
            selectsPreDep.put(campo.get_id(), selectDependiente);
        }

    }

    /**
     * Reselects a saved plain list (type 6): a number-only answer is used as the position, and any
     * other text is looked up among the options by Util.obtenerPosicionItemDefinidos_1. One second
     * later the loaders run once more for every field.
     */
    public void spinnerRespuestas(final Campo campo, final HashMap<String, String> registro) {
        //Vista que representa la dependencia Generada
        Spinner spinner = null;
        spinner  = respuestasSpinner.get(campo);
        //Consultamos la respuesta en el registro
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA " +
                "LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" +
                "WHERE FA.campoId = "+campo.get_id()+" AND (FE._id = " + registro.get("id") + ")";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 1);
        String respuesta = "";
        if (data.size() > 0) {
            for (String [] parts : data) {
                respuesta = parts[0];
                /* SI HAY SPINNERS, SE SELECCIONA EN EL DEL CAMPO LA OPCION GUARDADA EN EL REGISTRO */
                if (respuestasSpinner.size() > 0) {
                    String d = campo.getValorDefault();
                    String[] opciones = d.split(",");
                    ArrayList<String> valDef = new ArrayList<>();
                    Collections.addAll(valDef, opciones);

                    Spinner spinner_opciones = new Spinner(FormularioDinamico.this, Spinner.MODE_DIALOG);
                    spinner_opciones.setId(campo.get_id());
                    ArrayAdapter adapt = new ArrayAdapter(FormularioDinamico.this, android.R.layout.simple_spinner_item, valDef);
                    adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_opciones.setAdapter(adapt);

                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.gradient_spinner);
                    spinner_opciones.setBackground(drawable);

                    // Number-only answers come from first saves and text answers from later saves
                    // of the same Campo, so both forms are handled.
                    if (respuesta != null && respuesta.matches("[0-9]+")) {
                        respuestasSpinner.get(campo).setSelection(Integer.parseInt(respuesta));
                    } else {
                        int pos = Util.obtenerPosicionItemDefinidos_1(opciones, respuesta);
                        respuestasSpinner.get(campo).setSelection(pos);
                    }
                }
            }

            /* TRAS UN SEGUNDO SE CARGAN, UNA SOLA VEZ, LAS RESPUESTAS DE TODOS LOS CAMPOS */
            Handler handler = new Handler();
            // The second pass runs only when a saved row was found, and vuelta lets only the first
            // scheduled runnable do it.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (vuelta==0) {
                        vuelta = 1; //<- con esto le evito que entre en el ciclo dos veces
                        for(Campo campito : Campos) {
                            tipoRespuestas(campito,registro);
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * Draws a field's label, and its description when it has one, above the input. The label block
     * gets the field id times 3000 and its text times 1000; the description block gets times 6000
     * and its text times 5000. Field 7 uses 21000 and 7000, and 42000 and 35000 for its
     * description.
     */
    public void textView(Campo campo, boolean descrip){
        LinearLayout mascara = new LinearLayout(this);
        mascara.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params_LL_Mascara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mascara.setLayoutParams(params_LL_Mascara);

        // These ids are what eventoCamposOcultar looks up to hide or show the label and the
        // description.
        if(descrip)
            mascara.setId(campo.get_id()*6000);
        else
            mascara.setId(campo.get_id()*3000);

        JustifiedTextView textView = new JustifiedTextView(this);
        // Line/palm fields prefix "LINEA / " because the row shows the line box before the palm
        // box.
        if(campo.getTipo() == 17) {
            if(descrip)
                textView.setText("LINEA / "+campo.getDescripcion());
            else
                textView.setText("LINEA / "+campo.getLabel());
        } else {
            textView.setText(descrip ? campo.getDescripcion() : campo.getLabel());
        }

        LinearLayout.LayoutParams params_textView = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The description is bold italic; the label is bold, medium-sized and has a top margin.
        if(descrip){
            textView.setId(campo.get_id()*5000);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
        } else {
            textView.setId(campo.get_id()*1000);
            /*

            El setTypeface() es para agregar negrita y en el setMargins(left, top, right, bottom) dejanle
            así ("left" en 0 y el "top" en 30), para que el text view se vea
             */
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
            params_textView.setMargins(0,30,0,0);
        }

        textView.setLayoutParams(params_textView);
        mascara.addView(textView);
        linearLayoutPreguntas.addView(mascara);

        // Stops after the description, or when there is none, so it recurses at most once.
        if(campo.getDescripcion().equals("")||descrip){
            return;
        }
        textView(campo,true);
    }

    /**
     * Opens the camera to take the picture for an image field. Without the camera permission
     * nothing happens; the addEventDatoAdjunto button checks it before offering this.
     */
    public void tomarFoto(int campoId) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = null;
            try {
                photoFile = createTemporalFile();
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception ex) {
                Log.e("Error", ex.toString());
            }
            if (photoFile != null) {
                // The camera writes straight into the temporary file through the app's
                // FileProvider authority, and onActivityResult with code 50 reads it from
                // currentPhotoPath.
                Uri photoURI = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", photoFile);
                Toast.makeText(context, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 50);
                // The field id is stored for the result handler, which updates the button and box
                // of this field.
                this.idCampo = campoId;
            }
        }
    }


    // Validar Numero de Árbol requerido
    public boolean validarArbol(String lotes, Campo c, String linea, String numArbol) {
        // Checks that the palm belongs to the chosen lot and line. guardarRespuestas passes the
        // palm text as the third argument and the code built by Util.codCatastralPalma as the
        // fourth; the code is matched against a11010601 of CoordenadasPalmas or codArbol of
        // tm_Arbol_Trabajo. The query uses idLote and the `linea` box, and the first two arguments
        // serve only the empty checks.
        String palma = numArbol;
        boolean existe = false;
        String valorDefault = c.getValorDefault().toString();
        String sql = "";
        // split("") cuts the text into single characters, so the last element is the final
        // character; a JSON configuration ends with "}".
        String[] elementos = valorDefault.split("");
        String ultimoCaracter = elementos[elementos.length-1];

        if(ultimoCaracter.equals("}")){
            JsonObject record = null;
            record = (JsonObject) new JsonParser().parse(c.getValorDefault());

            record.get("filtrosLineas").getAsString();
            // JSON configuration: filtrosLineas, lineasC and grupoLineas must all exist; lineasC 1
            // searches tm_Arbol_Trabajo of the user's company, any other value CoordenadasPalmas.
            int lineasC = record.get("lineasC").getAsInt();
            record.get("grupoLineas").getAsString();

            // Without a lot or a palm text a message is shown and false is returned.
            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            } else {
                if (linea.equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    switch (lineasC) {
                        case 0:
                            sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                    + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";

                            break;
                        case 1:
                            sql = "SELECT idTabla As _id, codArbol As name FROM tm_Arbol_Trabajo " +
                                    "WHERE codArbol = " + palma +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") AND (numLinea = " + this.linea.getText().toString() + ") ";
                            break;
                        default:
                            sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                    + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";
                            break;
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    // Any returned row means the palm exists.
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        } else {
            // Comma configuration: the first entry is "name:value", and value "1" searches
            // tm_Arbol_Trabajo while anything else, or no value, searches CoordenadasPalmas. With
            // "a:1,b:0,c:" the first entry gives "1".
            String valor = c.getValorDefault().toString();
            String[] options = valor.split(",");
            String primeroFiltro = options[0];
            String[] partes = primeroFiltro.split(":");

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            }else{
                if (linea.equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    if (partes.length>1) {
                        if (partes[1].equals("1")) {
                            sql = "SELECT idTabla As _id, codArbol As name FROM tm_Arbol_Trabajo " +
                                    "WHERE codArbol = " + palma +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") AND (numLinea = " + this.linea.getText().toString() + ") ";
                        } else {
                            sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                    + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";
                        }
                    }else{
                        sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        }
        return existe;
    }

    // Validar Numero de Árbol OPCIONAL
    public boolean validarArbolInactivo(String lotes, Campo c, String linea, String numArbol) {
        // Checks that the palm is active: the query of validarArbol gets an activity filter and
        // the result is true only when it returns a row.
        String palma = numArbol;
        boolean existe = false;
        String valorDefault = c.getValorDefault().toString();
        String sql = "";

        // Same test as in validarArbol: a final "}" means a JSON configuration, anything else a
        // comma list.
        String[] elementos = valorDefault.split("");
        String ultimoCaracter = elementos[elementos.length-1];

        // Comma configuration needs at least three entries, or the reads of options[1] and
        // options[2] throw; the first entry needs a value after ":".
        if (!ultimoCaracter.equals("}")) {
            String valor = c.getValorDefault().toString();
            String[] options = valor.split(",");

            String primeroFiltro = options[0];
            String[] partes = primeroFiltro.split(":");

            String segundoFiltro = options[1];
            segundoFiltro.split(":");

            String tercerFiltro = options[2];
            String[] filtroActivas = tercerFiltro.split(":");

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
                existe = true;
            } else {
                // First value "1" searches tm_Arbol_Trabajo joined to CoordenadasPalmas on the
                // palm code; "0" or any other value searches CoordenadasPalmas alone.
                if (!partes[1].equals("0")) {
                    if (partes[1].equals("1")) {
                        sql = "SELECT AT.idTabla As _id, AT.codArbol As name FROM tm_Arbol_Trabajo As AT " +
                                "JOIN CoordenadasPalmas AS C ON C.a11010601 = AT.codArbol " +
                                "WHERE AT.codArbol = '" + palma +
                                "' AND (AT.empId = " + datosUsuario[1] + ") " +
                                "AND (AT.idLote = " + idLote + ") AND (AT.numLinea = " + this.linea.getText().toString() + ") ";
                        String esActiva = "";
                        // Third entry: with no text after ":" the filter is " AND (C.estId = 1)",
                        // otherwise that text is appended to the query as SQL.
                        if (!(filtroActivas.length>1)) {
                            esActiva = " AND (C.estId = 1)";
                            sql = sql + esActiva;
                        } else {
                            if (!filtroActivas[1].equals("")) {
                                esActiva = filtroActivas[1];
                                sql = sql +" "+esActiva;
                            }
                        }
                    } else {
                        sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                                "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                                ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                        String esActiva = "";
                        if (!(filtroActivas.length>1)) {
                            esActiva = " AND (C.estId = 1)";
                            sql = sql + esActiva;
                        } else {
                            if (!filtroActivas[1].equals("")) {
                                esActiva = filtroActivas[1];
                                sql = sql +" "+esActiva;
                            }
                        }
                    }
                } else {
                    sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                            "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                            ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                    String esActiva = "";
                    if (!(filtroActivas.length>1)) {
                        esActiva = " AND (C.estId = 1)";
                        sql = sql + esActiva;
                    } else {
                        if (!filtroActivas[1].equals("")) {
                            esActiva = filtroActivas[1];
                            sql = sql +" "+esActiva;
                        }
                    }
                }
                // Set to true here and turned back to false below when the query returns nothing.
                existe = true;
            }
        } else {
            JsonObject record = null;
            record = (JsonObject) new JsonParser().parse(c.getValorDefault());

            // JSON configuration: an empty filtrosLineas adds " AND (C.estId = 1)", otherwise its
            // text is appended as SQL; lineasC chooses the table as in validarArbol.
            String filtros = record.get("filtrosLineas").getAsString();
            int lineasC = record.get("lineasC").getAsInt();
            record.get("grupoLineas").getAsString();

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
                existe = true;
            } else {
                switch (lineasC) {
                    case 0:
                        sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                                "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                                ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                        String filtroFinal = "";
                        if (filtros.equals("")) {
                            filtroFinal = " AND (C.estId = 1)";
                            sql = sql + filtroFinal;
                            existe = true;
                        } else {
                            filtroFinal = filtros;
                            sql = sql + " " + filtroFinal;
                            existe = true;
                        }
                        break;
                    case 1:
                        sql = "SELECT AT.idTabla As _id, AT.codArbol As name FROM tm_Arbol_Trabajo As AT " +
                                "JOIN CoordenadasPalmas AS C ON C.a11010601 = AT.codArbol " +
                                "WHERE AT.codArbol = '" + palma +
                                "' AND (AT.empId = " + datosUsuario[1] + ") " +
                                "AND (AT.idLote = " + idLote + ") AND (AT.numLinea = " + this.linea.getText().toString() + ") ";
                        String filtroFinal1 = "";
                        if (filtros.equals("")) {
                            filtroFinal1 = " AND (C.estId = 1)";
                            sql = sql + filtroFinal1;
                            existe = true;
                        } else {
                            filtroFinal1 = filtros;
                            sql = sql + " " + filtroFinal1;
                            existe = true;
                        }
                        break;
                    default:
                        sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                                "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                                ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                        filtroFinal1 = "";
                        if (filtros.equals("")) {
                            filtroFinal1 = " AND (C.estId = 1)";
                            sql = sql + filtroFinal1;
                            existe = true;
                        } else {
                            filtroFinal1 = filtros;
                            sql = sql + " " + filtroFinal1;
                            existe = true;
                        }
                        break;
                }
            }
        }
        // The query is run once for whichever branch built it.
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
        // No row means the palm is not active, or not found, so false.
        if (data.size() <= 0) {
            existe = false;
        }
        return existe;
    }

    // Validar Linea Numero de linea
    public boolean validarLineaArbol(String lotes, Campo c) {
        // Checks that the line typed in `linea` exists in the chosen lot, in tm_Arbol_Trabajo of
        // the user's company or in CoordenadasPalmas, chosen the same way as in validarArbol. With
        // no lot or no line a message is shown and false is returned.
        boolean existe = false;
        String valorDefault = c.getValorDefault().toString();
        String sql = "";
        String[] elementos = valorDefault.split("");
        String ultimoCaracter = elementos[elementos.length-1];

        // A final "}" means a JSON configuration with lineasC; otherwise the first "name:value"
        // entry decides.
        if(ultimoCaracter.equals("}")){
            JsonObject record = null;
            record = (JsonObject) new JsonParser().parse(c.getValorDefault());

            record.get("filtrosLineas").getAsString();
            int lineasC = record.get("lineasC").getAsInt();
            record.get("grupoLineas").getAsString();

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            } else {
                // The line box is read directly; lotes is used only for the empty check, and the
                // query uses idLote.
                if (this.linea.getText().toString().equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    switch (lineasC) {
                        case 0:
                            sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                    + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                            break;
                        case 1:
                            sql = "SELECT idTabla As _id, numLinea As name FROM tm_Arbol_Trabajo " +
                                    "WHERE numLinea = " + this.linea.getText().toString() +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") GROUP BY(numLinea)";
                            break;
                        default:
                            sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                    + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                            break;
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    // GROUP BY reduces the rows to one per line, and any row means the line
                    // exists.
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        } else {
            String valor = c.getValorDefault().toString();
            String[] options = valor.split(",");
            String primeroFiltro = options[0];
            String[] partes = primeroFiltro.split(":");
            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            }else{
                if (this.linea.getText().toString().equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    // First value "1" searches tm_Arbol_Trabajo; "0", another value or no value
                    // searches CoordenadasPalmas.
                    if (partes.length>1) {
                        if (partes[1].equals("1")) {
                            sql = "SELECT idTabla As _id, numLinea As name FROM tm_Arbol_Trabajo " +
                                    "WHERE numLinea = " + this.linea.getText().toString() +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") GROUP BY(numLinea)";
                        } else {
                            sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                    + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                        }
                    }else{
                        sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        }
        return existe;
    }
    /**
     * Loads the field list and fills arrayCalculado with one row per calculated field (type 9):
     * formula text, field id and number of decimals. Returns true when at least one exists. For
     * fields of types 9, 1 and 9 it builds two rows.
     */
    public boolean validarCampoFormula(){
        boolean camposCalculados = false;
        int countItems = 0;
        Campos = consultFormulario.getCampos();
        // First pass counts the calculated fields so the array can be sized.
        for (Campo campo : Campos){
            if(campo.getTipo() == 9) {
                Log.i("Prueba valores", "conteo registros: " + countItems);
                countItems++;
            }
        }
        /* UNA FILA POR CAMPO CALCULADO: FORMULA, ID DEL CAMPO Y CANTIDAD DE DECIMALES */
        arrayCalculado = new String[countItems][3];
        int contador = 0;
        // Second pass fills the rows in form order.
        for (Campo campo : Campos){
            if(campo.getTipo() == 9) {
                arrayCalculado[contador][0] = campo.getValorDefault();
                arrayCalculado[contador][1] = String.valueOf(campo.get_id());
                arrayCalculado[contador][2] = String.valueOf(campo.getCantDecimales());
                Log.i("Prueba valores", "campo valor default: " + arrayCalculado[contador].length);
                contador++;
                camposCalculados=true;
            }
        }

        if(camposCalculados){
            return true;
        } else {
            return false;
        }
    }



    /**
     * Says whether the given palm text already appears in a record of this form created today:
     * runs the same pivot as the report for today only, over every field including type 13, and
     * compares every column of every row with the text exactly.
     */
    public boolean validarPalmaCensada(String palma) {

        // Today's date bounds the range from its first to its last second.
        String fechaHoy = Util.fechaActualSinHora();

        /* VAMOS A CAPTURAR LOS REGISTROS GRABADOS DE ESTA RUTINA DE HOY */
        /*
        COMENZAMOS A CAPTURAR LAS PREGUNTAS Y LAS TRANSPONEMOS UNA A UNA PARA DESPUES GENERAR COLUMNAS EN BASE A ELLAS
         */
        String sql = "",columnasPivot="",cadena = "";
        sql = "SELECT FE._id, FE.fechaCreate, FE.sync, ";
        // Columns are _id, fechaCreate, sync, one per field and the constant "registro", so the
        // count starts at 4 and grows by one per field.
        int cantidadCampos = 4;
        /* ACA VA LA PARTE PARA HACER EL PIVOT */
        for(Campo campit: Campos) {
            columnasPivot+= " MAX(CASE WHEN R.campoId = "+campit.get_id()+" THEN R.valor ELSE '' END) as C_"+campit.get_id()+" ,";
            cadena+=campit.get_id()+",";
            cantidadCampos++;
        }

        sql += columnasPivot+" 1 AS registro FROM tt_form_dinamico_det R "+
                " LEFT JOIN tt_form_dinamico_enc FE ON R.encId= FE._id  "+
                /* SOLO LOS REGISTROS NO BORRADOS */
                " WHERE (FE.estId = 1 OR FE.estId IS NULL)  "+
                /* LA LINEA DE ABAJO ES LA QUE FILTRA SEGÚN EL FORMULARIO */
                " AND (FE.formId = "+idForm+")  " +
                /* SOLO LOS DE HOY */
                " AND (FE.fechaCreate BETWEEN '"+fechaHoy+" 00:00:00' AND '"+fechaHoy+" 23:59:59')";
                sql += " GROUP BY FE._id ";

        /* YA TENEMOS EL SQL CON EL PIVOT... AHORA TODO ESO LO MANDAMOS AL EJECUTARSQL */
        Log.i("Sql CONSULTA","SQL CONSULTA: "+sql);
        // The third argument equals the number of selected columns.
        ArrayList<String[]> data = Util.ejecutarSQL(this, sql, cantidadCampos);

        boolean valida = false;
        if (data.size() > 0) {
            ArrayList<String> recuperarOpcionesActivas = new ArrayList<>();
            /* EXISTE VALORES? */
            for (String[] parts : data) {
                /* SE BUSCA LA PALMA EN CUALQUIER COLUMNA DEL REGISTRO */
                int numeroCampos = parts.length;
                // Every column is compared, including the ids and the date, so any column equal to
                // the palm text counts as a match.
                for(int g=0;g<=numeroCampos-1;g++) {
                    if((parts[g]).equals(palma)){
                        valida = true;
                    }
                }
            }
        }

        return valida;
    }

    public boolean validarrespuestaDialog(String palma, String linea){

        final AtomicBoolean valor = new AtomicBoolean(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmacion");
        builder.setMessage("Seleccionó la palma "+palma+" de la linea "+linea+" del lote "+nombreLote+". Esta palma ya tiene un registro, ¿Desea crear otro?.");
        builder.setPositiveButton("Si", (dialog, which) -> {
            valor.set(true);
        });

        builder.setNegativeButton("No", (dialog, which) -> {
            valor.set(false);
        });

        builder.show();
        return valor.get();
    }
}
