package siam.sigaind.com.siiam.FormDinamicos;

import records.RecordQuery;
import records.RecordQueryFactory;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.RespuestaForm;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.SelectDependiente;
import siam.sigaind.com.siiam.General.Util;

public class FormularioDinamico extends AppCompatActivity {

    ArrayList<Campo> Campos;
    GetFormulario consultFormulario;
    private int idForm;
    private EditText linea;
    private int combPlantacion = 0;
    private int combLote = 0;
    private String idEditarRegistro = "0";
    private int[] datosUsuario;

    Context context = this;

    /* CAMPOS EDITTEXT */
    private HashMap<Campo, EditText> respuestasEditText = new HashMap<>();

    /* CAMPOS SPINNER */
    private HashMap<Campo, Spinner> respuestasSpinner = new HashMap<>();

    /* CAMPOS CHEKBOXES*/
    private HashMap<Campo, List<CheckBox>> respuestasCheckBox = new HashMap<>();

    /* CAMPOS RADIO */
    private HashMap<Campo, RadioGroup> respuestasRadioButton = new HashMap<>();

    /* AUTOCOMPLETE */
    private HashMap<Campo, AutoCompleteTextView> respuestasAutocompleteText = new HashMap<>();
    private HashMap<String, String> valuesAutocompleteText = new HashMap<>();

    /*SELECCSPINNER DEPENDIENTE*/
    private HashMap<Integer, SelectDependiente> selectsPreDep = new HashMap<>();

    private String idLote = "";
    private String nombreLote = "";

    /**
     * Copies the content behind the URI into a temporary file and returns that file's path. It
     * returns null when the URI has no authority or when opening or copying fails. The stream is
     * closed in the finally block on every path.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri);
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
     * Validates and collects the answers, one widget type at a time. It stops at the first invalid
     * field, returning false and leaving that field's error shown. Answers from earlier groups may
     * already be written into their Campo by then. When it gets to the end it always returns true.
     */
    public boolean guardarRespuestas() {
        //verificamos los edittext
        Boolean respGuardar = true;

        if (respuestasEditText.size() > 0) {
            for (Campo campo : respuestasEditText.keySet()) {//se recorre por todos los campo tipo edittext
                if (campo.getObligatorio() == 1 && respuestasEditText.get(campo).getText().toString().trim().equals("")) {
                    respuestasEditText.get(campo).setError(getResources().getString(R.string.campo_obligatorio));
                    respuestasEditText.get(campo).requestFocus();
                    //SE DETIENE EL PROCESO DE GUARDADO
                    return false;
                } else if (campo.getTipo() == 2) {

                    // An empty box gives null here and counts as 0 for the range check below. The
                    // stored answer is still the trimmed text, so an empty optional numeric field
                    // is saved as "".
                    BigDecimal valorCampo = (!respuestasEditText.get(campo).getText().toString().equals("")) ? BigDecimal.valueOf(Float.parseFloat(respuestasEditText.get(campo).getText().toString())) : null;
                    BigDecimal valorMaximo = BigDecimal.valueOf(Float.parseFloat(String.valueOf(campo.getMax())));

                    BigDecimal valorMinimo = BigDecimal.valueOf(Float.parseFloat(String.valueOf(campo.getMin())));

                    // A maximum of 0 means there is no upper limit, so a very large ceiling takes
                    // its place. For example, max 0 with min 5 accepts 7 but rejects 3.
                    if(valorMaximo.compareTo(BigDecimal.valueOf(0))==0) {
                        valorMaximo = BigDecimal.valueOf(Float.parseFloat("9999999999999"));
                    }

                    if(valorMinimo.compareTo(BigDecimal.valueOf(0))==0) {
                        valorMinimo = BigDecimal.valueOf(Float.parseFloat("0"));
                    }

                    if (valorCampo == null)
                        valorCampo = BigDecimal.valueOf(0);

                    if (valorCampo != null) {

                        if(valorCampo.compareTo(valorMaximo)>0){
                            // An out-of-range value is cleared as well as flagged, so the user has
                            // to type it again.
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

                    // The palm code is built from the selected lote, the line box and the tree
                    // number. Both the mandatory and the optional branches use it.
                    String codigoPalma = Util.codCatastralPalma(idLote,linea.getText().toString(),respuestasEditText.get(campo).getText().toString().trim());

                    // A mandatory palm is checked in order: the line must belong to the lote, the
                    // tree must belong to that line, and the tree must be active. A line failure
                    // is shown on the line box, not on this field.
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
                            // An empty idLote means no lote has been chosen yet, so a different
                            // message is shown.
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
                        // An optional palm is stored without the lote, line or tree checks. An
                        // empty tree number is saved as "", not as a palm code.
                        RespuestaForm respuesta = new RespuestaForm();
                        if (respuestasEditText.get(campo).getText().toString().trim().equals("")){
                            respuesta.setValor("");
                        }else {
                            respuesta.setValor(codigoPalma);
                        }
                        campo.setRespuesta(respuesta);
                    }

                } else {
                    RespuestaForm respuesta = new RespuestaForm();
                    respuesta.setValor(respuestasEditText.get(campo).getText().toString().trim());
                    campo.setRespuesta(respuesta);
                }
            }
        }

        RespuestaForm respuesta;

        if (respuestasSpinner.size() > 0) {
            for (Campo campo : respuestasSpinner.keySet()) {

                if (campo.getTipo() == 10) {
                    // Only type-10 spinners whose default value is "4" take part. They store the
                    // id of a header record from another form, not the selected text. Any other
                    // type-10 spinner gets no answer here.
                    if (campo.getValorDefault().equals("4")) {
                        RecordQueryFactory rqF = new RecordQueryFactory();

                        RecordQuery sql = (RecordQuery) rqF.load(campo.getTablaForanea());
                        // This only applies when the linked definition has tipoTablVinc 1. For
                        // other link types the answer is left untouched.
                        if (sql.column("tipoTablVinc").asInt() == 1) {
                            // se escapan las comillas simples del valor seleccionado para el literal SQL
                            String consulta = "SELECT E.idTabla AS _id , T.valor AS nombre FROM tt_form_dinamico_det As T INNER JOIN tt_form_dinamico_enc E ON (T.encId = E._id) WHERE (T.estId=1) AND (T.campoId = "+sql.column("idCampo").asInt()+") AND (T.valor LIKE '"+respuestasSpinner.get(campo).getSelectedItem().toString().replace("'", "''")+"') GROUP BY valor  ORDER BY valor asc";

                            Log.i("Sql", "Select valor otro formulario : "+consulta);
                            ArrayList<String[]> registroSql;
                            registroSql = Util.ejecutarSQL(FormularioDinamico.this, "" + consulta, 2);
                            HashMap<String, String> arregloAsoc;

                            // GROUP BY valor yields at most one row per distinct value. If several
                            // rows come back, the last one's idTabla is stored. With no match, the
                            // field keeps whatever answer it already had.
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

                    if (campo.getRespuesta() != null) {
                        respuesta = campo.getRespuesta();

                        respuesta.setValor("" + respuestasSpinner.get(campo).getSelectedItem());
                    } else {
                        respuesta = new RespuestaForm();
                        // A new type-11 answer is stored as " ~position~text". An existing answer
                        // is overwritten with the selected text alone.
                        respuesta.setValor(" ~" + respuestasSpinner.get(campo).getSelectedItemPosition() + "~" + respuestasSpinner.get(campo).getSelectedItem().toString());

                        campo.setRespuesta(respuesta);
                    }
                } else {
                    if (campo.getRespuesta() != null) {
                        respuesta = campo.getRespuesta();

                        respuesta.setValor(respuestasSpinner.get(campo).getSelectedItem().toString());
                    } else {
                        respuesta = new RespuestaForm();
                        // Other spinners store the selected position on a new answer, and the
                        // selected text on an existing one.
                        respuesta.setValor("" + respuestasSpinner.get(campo).getSelectedItemPosition());

                        campo.setRespuesta(respuesta);
                    }
                }
            }
        }

        if (respuestasRadioButton.size() > 0) {
            for (Campo campo : respuestasRadioButton.keySet()) {
                RadioGroup radioGroup = respuestasRadioButton.get(campo);
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) radioGroup
                        .getChildAt(radioGroup.indexOfChild(radioGroup.findViewById(selectedId)));

                // The radio answer has the form "label\true\fieldId-buttonId". The "\true\"
                // written here is a backslash, "true", and another backslash.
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

        if (respuestasCheckBox.size() > 0) {

            for (Campo campo : respuestasCheckBox.keySet()) {
                StringBuilder valoresUnidos = new StringBuilder();

                for (int y = 0; y < respuestasCheckBox.get(campo).size(); y++) {
                    CheckBox checkBox = respuestasCheckBox.get(campo).get(y);

                    if (checkBox.isChecked()) {
                        // Each checked box adds "label\true\tag;". For example, checking "A"
                        // tagged 3 and "B" tagged 7 gives "A\true\3;B\true\7;".
                        valoresUnidos.append(checkBox.getText().toString());
                        valoresUnidos.append("\\true\\" + checkBox.getTag());
                        valoresUnidos.append(";");
                    }
                }

                if (campo.getRespuesta() != null) {
                    respuesta = campo.getRespuesta();

                    respuesta.setValor(valoresUnidos.toString());
                } else {
                    // A new answer is created only if at least one box is checked. An existing
                    // answer is overwritten even when nothing is checked.
                    if (!valoresUnidos.toString().equals("")) {
                        respuesta = new RespuestaForm();
                        respuesta.setValor(valoresUnidos.toString());

                        campo.setRespuesta(respuesta);
                    }
                }

            }
        }

        if (respuestasAutocompleteText.size() > 0) {
            for (Campo campo : respuestasAutocompleteText.keySet()) {
                if (campo.getObligatorio() == 1) {
                    // Autocomplete selections are kept in valuesAutocompleteText, keyed by the
                    // field id as a string. The value "0" there means nothing was picked.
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

        return respGuardar;
    }
    public void initDibujar() {
        Campos = consultFormulario.getCampos();

        for (Campo campo : Campos) {
            // Fields with visibleMovil 0 get no widget, so they never enter the answer maps.
            if (campo.getVisibleMovil() != 0) {
                dibujar(campo);
            }
        }

        // Dependent-combo events are wired only when both a plantation combo and a lote combo were
        // drawn.
        if (combLote > 0 && combPlantacion > 0) {
            eventosCombosDependientes();
        }

        if (selectsPreDep.size() > 0) {
            eventosCombiosSpinner();
        }
    }
    public void initEncabezado() {
        TableRow fila = (TableRow) findViewById(R.id.tableRow1);

        TableRow.LayoutParams lp = new TableRow.LayoutParams();

        // The header row is emptied from the last child backwards before it is rebuilt, so calling
        // this again does not duplicate columns.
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

        // Column order is the date first, then one column per field except type 13, then the sync
        // status last. Type 17 fields are titled "LINEA / PALMA" instead of their own label.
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
     * Inserts a new header row for this form and returns its _id as a string.
     */
    public String insertarRegistroEnc() {
        String idTabla = "0";
        String fecha = Util.fechaActual();
        ArrayList<String> sql = new ArrayList<>();

        String pkVinculo = "";

        // The empId column gets datosUsuario[1], and the creating and updating user columns get
        // datosUsuario[0]. The header starts with sync 0 and an empty error.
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
        // The new _id is read only after the commit, because the header row has to exist before it
        // can be looked up.
        pkVinculo = "" + Util.ultimoIdRegistro("tt_form_dinamico_enc", "_id", context);

        return pkVinculo;
    }
    public void insertarRegistrosEnBD() {
        String fecha = Util.fechaActual();
        ArrayList<String> sql = new ArrayList<>();

        String idEncabezado;
        String json = "";

        // idEditarRegistro "0" means a new record, so a header is inserted first. When editing,
        // the existing header is kept and the detail rows are updated in place.
        if (idEditarRegistro.equals("0"))
            idEncabezado = insertarRegistroEnc();
        else
            idEncabezado = "";

        // Only fields that received an answer in guardarRespuestas produce a statement.
        for (Campo campo : Campos) {
            if (campo.getRespuesta() != null) {
                RespuestaForm respuesta = campo.getRespuesta();

                try {
                    int idTabla = respuesta.getIdTabla();
                    respuesta.get_id();

                    JSONObject jsonObjDetalle = new JSONObject();
                    // idTabla is sent only on insert, so an edit never changes it.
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
                    jsonObjDetalle.put("estId", "1");
                    jsonObjDetalle.put("empId", datosUsuario[1]);
                    jsonObjDetalle.put("sync", "0");
                    jsonObjDetalle.put("syncFoto", "0");
                    jsonObjDetalle.put("erroSync", "");

                    if (idEditarRegistro.equals("0")) {
                        jsonObjDetalle.put("encId", idEncabezado);
                        json = Util.CrearCadenaInsert(jsonObjDetalle, "tt_form_dinamico_det", null);
                    } else {
                        // An edit updates the detail row matching both the edited header and this
                        // field's campoId.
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


                    sql.add(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // All detail statements are committed in a single call. The inputs are cleared only when
        // that call succeeds.
        if (BBDD.commitPoolUpdate(sql, FormularioDinamico.this)) {
            if (idEditarRegistro.equals("0")) {
                Toast.makeText(getApplicationContext(), "SE INSERTO CON ÉXITO EL REGISTRO.", Toast.LENGTH_LONG).show();
                limpiarCampos();
            } else {
                Toast.makeText(getApplicationContext(), "SE ACTUALIZO CON ÉXITO EL REGISTRO.", Toast.LENGTH_LONG).show();
                limpiarCampos();
                // After an update the activity goes back to insert mode, so the next save creates
                // a new record.
                idEditarRegistro = "0";
            }
        } else {
            Toast.makeText(getApplicationContext(), "ERROR AL INTENTAR GUARDAR LOS CAMPOS.", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
