/*
 * Runs a paged inspection checklist for one dispatch order and saves the result to the local
 * database. onCreate loads every active inspection list for the product, with its questions, and
 * shows one list per page; one extra last page holds the approve/reject choice and a general
 * observation. For each question, the answer lives on its ListaInspeccionPregunta object: pages
 * are drawn from it, falling back to any result already stored on the order, and the page's
 * widgets are read back into it before moving between pages. finalizar writes the header, one
 * detail row per answered question, and the order's planta approval, then returns to the order
 * list.
 */
package siam.sigaind.com.siiam.Industrial;

import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.codesgood.views.JustifiedTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.ListaInspeccion;
import siam.sigaind.com.siiam.Industrial.Modelo.ListaInspeccionPregunta;
import siam.sigaind.com.siiam.Industrial.Modelo.OrdenDespacho;
import siam.sigaind.com.siiam.Industrial.Modelo.ResultadoListaInspeccionDetalle;
import siam.sigaind.com.siiam.Industrial.Modelo.ResultadoListaInspeccionEncabezado;
import siam.sigaind.com.siiam.R;
import androidx.core.content.ContextCompat;

public class ReporteListaInspeccionActivity extends AppCompatActivity {
    private int id_tipo_vehiculo;
    private int idProducto, empId;
    /**
     * Never null after onCreate, because a null from buscarListaInspeccion is replaced by an empty
     * list. Its questions' answer objects persist across page changes and are what finalizar
     * saves.
     */
    private List<ListaInspeccion> inspeccionList;
    /**
     * Maps each text or numeric question on the current page to its input field. inicio replaces
     * the map, so it must be read by guardarRespuestas before any page change.
     */
    private HashMap<ListaInspeccionPregunta, EditText> respuestasEditText;
    /**
     * Holds the three option boxes for each Check question on the current page, in the order
     * Cumple, No Cumple, No Aplica. It is replaced by inicio like the text map.
     */
    private HashMap<ListaInspeccionPregunta, List<CheckBox>> respuestasCheckBox;
    private NestedScrollView scrollFormulario;
    private OrdenDespacho ordenDespacho;
    /**
     * Header values that finalizar copies into the result header under the same keys.
     * validarPrimeraPagina_1 fills it each time siguiente runs.
     */
    private HashMap<String, String> dataInicial;
    private LinearLayout layoutDataInicial, layoutDataFinal, linearLayoutPreguntas;
    private TextView pagina;
    private EditText tfLicencia, tfTelefono, tfRh, tfEps, tfAfp, tfArl, tfCapacidad, tfObservacion;
    private RadioGroup rgAprueba;
    private Button btnAnterior, btnSiguiente, btnFinalizar;
    /**
     * Only index 0 is read, as the user id written to the create and update columns.
     */
    private int[] idTrabajador;
    /**
     * contadorListados is the 1-based page shown and totalListados is the list count plus the
     * final page. indiceListadoActual points into inspeccionList and trails contadorListados by
     * one on question pages. Example: with 2 lists, totalListados is 3 and page 3 is the final
     * page.
     */
    private int indiceListadoActual = 0, totalListados, paginaActual = 1, contadorListados = 0;
    private JustifiedTextView tituloListado;

    /**
     * The maps are created here so they exist before the first page draw; inicio swaps in fresh
     * ones on each page change.
     */
    public ReporteListaInspeccionActivity() {
        this.respuestasEditText = new HashMap<>();
        this.respuestasCheckBox = new HashMap<>();
    }

    /**
     * Returns null rather than an empty list when the product has no active list for this empId.
     * Each list gets its questions loaded before it is added to the result.
     */
    private List<ListaInspeccion> buscarListaInspeccion(int idProducto) {
        List<ListaInspeccion> ajusteList = null;
        String sql = "SELECT idTabla, nombre FROM tm_lista_inspeccion " +
                "WHERE  empId = " + empId + " AND estId = 1 AND proid = " + idProducto + " ";
        System.out.println(sql);
        // The third argument matches the number of selected columns, and each row comes back as a
        // String array in SELECT order.
        ArrayList resultSet = Util.ejecutarSQL(ReporteListaInspeccionActivity.this, sql, 2);
        if (resultSet.size() > 0) {
            ajusteList = new ArrayList<>();
            for (Object obj : resultSet) {
                String[] fila = (String[]) obj;
                ListaInspeccion list = new ListaInspeccion();
                // A non-numeric id in the row throws NumberFormatException out of onCreate.
                list.setIdTabla(Integer.parseInt(fila[0]));
                list.setNombre(fila[1]);
                buscarPreguntas(list);
                System.out.println(list.toString());
                ajusteList.add(list);
            }
        }
        return ajusteList;
    }

    /**
     * preguntas stays empty for a list with no questions. obligatorio is parsed as 1 for required.
     */
    private void buscarPreguntas(ListaInspeccion list) {
        // Every question of the list is selected; there is no state filter here, unlike the list
        // query.
        String sql = "SELECT idTabla, nombre, explicacion, tipo_pregunta, obligatorio " +
                "FROM tm_lista_inspeccion_pregunta " +
                "WHERE id_lista_inspeccion = " + list.getIdTabla() + " ";
        ArrayList resultSet = Util.ejecutarSQL(ReporteListaInspeccionActivity.this, sql, 5);
        List<ListaInspeccionPregunta> preguntas = new ArrayList<>();
        if (resultSet.size() > 0) {
            preguntas = new ArrayList<>();
            for (Object obj : resultSet) {
                String[] fila = (String[]) obj;
                ListaInspeccionPregunta pregunta = new ListaInspeccionPregunta();
                pregunta.setIdTabla(Integer.parseInt(fila[0]));
                pregunta.setNombre(fila[1]);
                pregunta.setExplicacion(fila[2]);
                pregunta.setTipo_pregunta(fila[3]);
                // getObligatorio() == 1 is the test used by guardarRespuestas to decide whether a
                // blank answer blocks moving forward.
                pregunta.setObligatorio(Integer.parseInt(fila[4]));
                preguntas.add(pregunta);
            }
        }
        list.setPreguntas(preguntas);
    }

    /**
     * The order matters: title, then the input, then the observation box. dibujarObservacion may
     * copy the order's stored detail into the question, and the input methods have already done
     * their own fallback lookup by then.
     */
    private void dibujar(ListaInspeccionPregunta pregunta) {
        textView(pregunta, false);
        // Any other tipo_pregunta gets only its title and the observation box, so it never enters
        // either answer map.
        switch (pregunta.getTipo_pregunta()) {
            case "Texto":
            case "Numérico":
                editText(pregunta);
                break;
            case "Check":
                checkBox(pregunta);
                break;
        }
        dibujarObservacion(pregunta);
    }

    @SuppressLint("SetTextI18n")
    private void ponerDatos() {
        // Only called when the order already has a result, so lista is not null here.
        ResultadoListaInspeccionEncabezado lista = ordenDespacho.getResultadoListaInspeccion();

        // Observacion
        tfObservacion.setText("" + lista.getObservacion());
    }

    /**
     * Does nothing on the first list page. Going back from the final page lands on the last list,
     * since indiceListadoActual was not advanced past it.
     */
    public void anterior(View v) {
        if (this.indiceListadoActual == 0) {
            return;
        }
        // The answers of the page are kept without the required checks, which only siguiente makes.
        this.guardarRespuestas(false);
        // inicio must come after guardarRespuestas because it discards the maps that link
        // questions to their widgets.
        this.inicio();
        this.indiceListadoActual--;
        this.paginaActual--;
        this.updateListado(false);
    }

    /**
     * Draws the three options as independent CheckBoxes, so more than one may be checked. The
     * question's saved text is split on ";" to pre-check them.
     */
    public void checkBox(final ListaInspeccionPregunta pregunta) {
        LinearLayout linearLayoutHorizontal = new LinearLayout(this);
        linearLayoutHorizontal.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutHorizontal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        CheckBox checkBox;
        // These labels are both the on-screen text and the stored answer text, so changing one
        // changes what earlier saved answers match.
        String[] opciones = new String[]{"Cumple", "No Cumple", "No Aplica"};
        List<CheckBox> opcionesCheckBox = new ArrayList<>();

        String cadenaText = "";
        String[] respuesta = null;
        // A question that only carries an observation, for example one created by the observation
        // watcher, has a null or empty answer here and ends up with no box checked.
        if (pregunta.getRespuesta() != null) {
            if (pregunta.getRespuesta().getRespuesta() != null) {
                if (!pregunta.getRespuesta().getRespuesta().equals("")) {
                    cadenaText = pregunta.getRespuesta().getRespuesta();
                }
            }
        }
        if (!cadenaText.equals("")) {
            // A saved value like "Cumple;No Aplica;" splits into two items, because split drops
            // the trailing empty string.
            respuesta = cadenaText.split(";");
        }
        // tomamos de la orden de despacho
        if (pregunta.getRespuesta() == null) {
            // The order's stored result is consulted only when the question has no answer object
            // yet, which is the first time the page is drawn.
            if (ordenDespacho.getResultadoListaInspeccion() != null) {
                ResultadoListaInspeccionDetalle respuestaDetalle = Stream.of(ordenDespacho.getResultadoListaInspeccion().getRespuestas())
                        .filter(p -> p.getId_pregunta() == pregunta.getIdTabla()).findFirst().orElse(null);
                if (respuestaDetalle != null) {
                    respuesta = respuestaDetalle.getRespuesta().split(";");
                }
            }
        }

        for (String s : opciones) {
            checkBox = new CheckBox(this);
            checkBox.setText(s);
            checkBox.setTag(pregunta.get_id());
            linearLayoutHorizontal.addView(checkBox);
            opcionesCheckBox.add(checkBox);
            // Each option is matched by exact text, so a stored option with other spacing or case
            // stays unchecked.
            if ((respuesta != null) && new HashSet<>(Arrays.asList(respuesta)).contains(s)) {
                checkBox.setChecked(true);
            }
        }
        linearLayoutPreguntas.addView(linearLayoutHorizontal);
        // The pregunta object itself is the key, so a question redrawn on a later visit maps to
        // its new boxes.
        respuestasCheckBox.put(pregunta, opcionesCheckBox);
    }

    /**
     * Adds the per-question observation box and keeps the question's answer object in step with
     * its text.
     */
    @SuppressLint("SetTextI18n")
    public void dibujarObservacion(final ListaInspeccionPregunta pregunta) {
        TextView txtObs = new TextView(ReporteListaInspeccionActivity.this);
        txtObs.setText("Observaciónes:");
        txtObs.setTextAppearance(this, android.R.style.TextAppearance_Small);
        txtObs.setTypeface(txtObs.getTypeface(), Typeface.BOLD_ITALIC);
        linearLayoutPreguntas.addView(txtObs);
        EditText editText = new EditText(ReporteListaInspeccionActivity.this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_style_3));
        // The tag is the question id plus "-Observacion", e.g. "12-Observacion".
        editText.setTag(pregunta.getIdTabla() + "-Observacion");
        editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        editText.setMaxLines(3);
        editText.setMinLines(3);
        // Si tiene respuesta almacenada en el objeto pedido colocamos la observacion
        if (pregunta.getRespuesta() != null) {
            // When the question has an answer object, its observation is shown even if it is null,
            // and the order's stored result is not read.
            editText.setText(pregunta.getRespuesta().getObservacion());
        } else {
            // On a first draw of a previously saved checklist, the stored detail is copied into
            // the question with its _id and idTabla. finalizar then updates that row instead of
            // inserting a new one.
            if (ordenDespacho.getResultadoListaInspeccion() != null) {
                ResultadoListaInspeccionDetalle intermedio = Stream.of(ordenDespacho.getResultadoListaInspeccion().getRespuestas())
                        .filter(p -> p.getId_pregunta() == pregunta.getIdTabla()).findFirst().orElse(null);
                if (intermedio != null) {
                    editText.setText(intermedio.getObservacion());
                    // sincronizamos los objetos
                    ResultadoListaInspeccionDetalle nuevoDetalle = new ResultadoListaInspeccionDetalle();
                    // The copy does not carry id_pregunta; finalizar takes the question id from
                    // the pregunta itself.
                    nuevoDetalle.setObservacion(intermedio.getObservacion());
                    nuevoDetalle.setRespuesta(intermedio.getRespuesta());
                    nuevoDetalle.set_id(intermedio.get_id());
                    nuevoDetalle.setIdTabla(intermedio.getIdTabla());
                    pregunta.setRespuesta(nuevoDetalle);
                }
            }
        }

        // Setting the text above happens before this watcher is added, so restoring a value does
        // not trigger it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable textCtrl) {
                // Runs on every keystroke and stores the trimmed text.
                String cadena = textCtrl.toString().trim();

                // A detail created here has only an observation. guardarRespuestas later fills in
                // its answer text on the same object.
                if (pregunta.getRespuesta() != null) {
                    pregunta.getRespuesta().setObservacion(cadena);
                } else {
                    ResultadoListaInspeccionDetalle nuevoDetalle = new ResultadoListaInspeccionDetalle();
                    nuevoDetalle.setObservacion(cadena);
                    pregunta.setRespuesta(nuevoDetalle);
                }

            }
        });
        linearLayoutPreguntas.addView(editText);
    }

    /**
     * Numeric questions get a number keyboard that allows decimals; text questions use the default
     * input type.
     */
    public void editText(ListaInspeccionPregunta pregunta) {
        EditText editText = new EditText(ReporteListaInspeccionActivity.this);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_style_3));
        if ("Numérico".equals(pregunta.getTipo_pregunta())) {
            editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        linearLayoutPreguntas.addView(editText);
        // Si tiene respuesta se la ponemos
        if (pregunta.getRespuesta() != null) {
            // A null stored answer leaves the field empty.
            editText.setText(pregunta.getRespuesta().getRespuesta());
        } else {
            if (ordenDespacho.getResultadoListaInspeccion() != null) {
                ResultadoListaInspeccionDetalle respuesta = Stream.of(ordenDespacho.getResultadoListaInspeccion().getRespuestas())
                        .filter(p -> p.getId_pregunta() == pregunta.getIdTabla()).findFirst().orElse(null);
                if (respuesta != null) {
                    editText.setText(respuesta.getRespuesta());
                }
            }
        }
        // Registered for guardarRespuestas, which copies the trimmed text back into the question
        // on every page change.
        respuestasEditText.put(pregunta, editText);
    }

    /**
     * Shows the 1-based page from contadorListados, e.g. "Pagina 2 de 3".
     */
    public void ennumeracion() {
        pagina.setText("Pagina " + contadorListados + " de " + totalListados);
    }

    /**
     * Nothing is written unless one of the two radio buttons is checked. Header, details and order
     * status each go in their own commitPoolUpdate call.
     */
    public void finalizar(View v) throws JSONException {
        // Verificamos que se haya definido si se aprueba o no la orden de despacho
        if ((rgAprueba.getCheckedRadioButtonId() != R.id.rbAprueba) &&
                (rgAprueba.getCheckedRadioButtonId() != R.id.rbNoAprueba)) {
            // The user stays on the final page with all answers kept in memory.
            Util.alert(ReporteListaInspeccionActivity.this,
                    "Error", "Debe definir si aprueba o no aprueba la orden de despacho");
            return;
        }
        JSONObject jsonObject;
        ArrayList<String> cadena;
        // Guardamos la informacion del encabezado
        int idTabla = 0, _id = 0, encabezadoSec = 0;
        // The same timestamp is used for the header, its update columns and the order status
        // update.
        String fecha = Util.fechaActual();
        int usuario = idTrabajador[0];
        // En caso de que sea una edicion tomamos las ids
        if (ordenDespacho.getResultadoListaInspeccion() != null) {
            // When the order already has a result, its idTabla and local _id are reused so the
            // header row is updated in place.
            ResultadoListaInspeccionEncabezado lista = ordenDespacho.getResultadoListaInspeccion();
            idTabla = lista.getIdTabla();
            _id = lista.get_id();
        }
        jsonObject = new JSONObject();
        jsonObject.put("idTabla", idTabla);
        jsonObject.put("fecha", fecha);
        jsonObject.put("id_vehiculo", ordenDespacho.getVehId());
        jsonObject.put("id_tipo_vehiculo", id_tipo_vehiculo);
        jsonObject.put("proId", idProducto);
        jsonObject.put("id_conductor", ordenDespacho.getTraId());
        jsonObject.put("licencia_conduccion", dataInicial.get("licencia_conduccion"));
        jsonObject.put("telefono", dataInicial.get("telefono"));
        jsonObject.put("rh", dataInicial.get("rh"));
        jsonObject.put("arl", dataInicial.get("arl"));
        jsonObject.put("eps", dataInicial.get("eps"));
        jsonObject.put("afp", dataInicial.get("afp"));
        jsonObject.put("observacion", tfObservacion.getText().toString().trim());
        jsonObject.put("id_orden_despacho", ordenDespacho.getIdTabla());
        jsonObject.put("capacidad", dataInicial.get("capacidad"));
        jsonObject.put("estId", 1);
        jsonObject.put("empId", empId);
        jsonObject.put("fechaUpdate", fecha);
        jsonObject.put("usuUpdate", usuario);
        jsonObject.put("sync", 0);
        jsonObject.put("erroSync", "");
        if (rgAprueba.getCheckedRadioButtonId() == R.id.rbAprueba) {
            jsonObject.put("aprobado", 1);
        } else if (rgAprueba.getCheckedRadioButtonId() == R.id.rbNoAprueba) {
            jsonObject.put("aprobado", 0);
        }
        cadena = new ArrayList<>();
        // _id is the local key, and an update with it keeps the header's creation fields
        // untouched.
        if (_id > 0) { // En caso de que sea una edicion
            jsonObject.put("_id", _id);
            cadena.add(Util.CrearCadenaUpdate(jsonObject, "tti_resultado_lista_inspeccion_encabezado", "_id", 0));
            BBDD.commitPoolUpdate(cadena, ReporteListaInspeccionActivity.this);
            encabezadoSec = _id;
        } else { // En caso de que sea una insercion
            jsonObject.put("fechaCreate", fecha);
            jsonObject.put("usuCreate", usuario);
            cadena.add(Util.CrearCadenaInsert(jsonObject, "tti_resultado_lista_inspeccion_encabezado", null));
            // The insert is committed before ultimoIdRegistro reads the newest _id, which becomes
            // id_encabezado for every detail row below.
            BBDD.commitPoolUpdate(cadena, ReporteListaInspeccionActivity.this);
            // Identificamos el ultimo registro
            encabezadoSec = Util.ultimoIdRegistro("tti_resultado_lista_inspeccion_encabezado", "_id",
                    ReporteListaInspeccionActivity.this);
        }

        // Guardamos la informacion de los detalles
        int idLista, idPregunta, idDetalle;
        ArrayList<String> cadenaDetalle = new ArrayList<>();
        ResultadoListaInspeccionDetalle respuesta;
        // Every list is walked, not just the pages visited. Questions with no answer object, never
        // shown and with no stored result, produce no detail row.
        for (ListaInspeccion inspeccion : inspeccionList) {
            idLista = inspeccion.getIdTabla();
            for (ListaInspeccionPregunta pregunta : inspeccion.getPreguntas()) {
                idPregunta = pregunta.getIdTabla();
                respuesta = pregunta.getRespuesta();
                if (respuesta != null) {
                    _id = respuesta.get_id();
                    idDetalle = respuesta.getIdTabla();

                    jsonObject = new JSONObject();
                    jsonObject.put("idTabla", idDetalle);
                    jsonObject.put("id_encabezado", encabezadoSec);
                    jsonObject.put("id_lista_inspeccion", idLista);
                    jsonObject.put("id_pregunta", idPregunta);
                    jsonObject.put("respuesta", respuesta.getRespuesta());
                    jsonObject.put("observacion", respuesta.getObservacion());
                    jsonObject.put("sync", 0);
                    jsonObject.put("erroSync", "");

                    // Details copied from the order's stored result carry their _id and are
                    // updated. Details created during this session are inserted.
                    if (_id > 0) { // Edicion
                        jsonObject.put("_id", _id);
                        cadenaDetalle.add(Util.CrearCadenaUpdate(jsonObject, "tti_resultado_lista_inspeccion_detalle", "_id", 0));
                    } else { // Insercion
                        cadenaDetalle.add(Util.CrearCadenaInsert(jsonObject, "tti_resultado_lista_inspeccion_detalle", null));
                    }

                }
            }
        }
        // All detail statements go in one commitPoolUpdate call; when no question has an answer,
        // the list passed is empty.
        BBDD.commitPoolUpdate(cadenaDetalle, ReporteListaInspeccionActivity.this);

        ArrayList<String> cadenaOrdenDespacho = new ArrayList<>();
        // Actualizamos el estado de la orden de despacho
        jsonObject = new JSONObject();
        jsonObject.put("idTabla", ordenDespacho.getIdTabla());
        jsonObject.put("sync", 0);
        jsonObject.put("fechaUpdate", fecha);
        jsonObject.put("usuUpdate", usuario);
        // voboPlanta 1 means approved and 2 means not approved, the same codes onCreate reads to
        // pre-check the radio group.
        if (rgAprueba.getCheckedRadioButtonId() == R.id.rbAprueba) {
            jsonObject.put("voboPlanta", 1);
            // actualizamos
            cadenaOrdenDespacho.add(Util.CrearCadenaUpdate(jsonObject, "ttb_ordenes_despacho_pt", "idTabla", 0));
            BBDD.commitPoolUpdate(cadenaOrdenDespacho, ReporteListaInspeccionActivity.this);
        } else if (rgAprueba.getCheckedRadioButtonId() == R.id.rbNoAprueba) {
            jsonObject.put("voboPlanta", 2);
            cadenaOrdenDespacho.add(Util.CrearCadenaUpdate(jsonObject, "ttb_ordenes_despacho_pt", "idTabla", 0));
            BBDD.commitPoolUpdate(cadenaOrdenDespacho, ReporteListaInspeccionActivity.this);
        }

        // Leaves through salir, which reopens the order list with FLAG_ACTIVITY_CLEAR_TOP.
        salir(null);
    }

    /**
     * Copies the current page's widgets into each question's answer object and returns false on
     * the first required question left blank when validar is true. HashMap order decides which
     * question is checked first, and questions visited before the failure keep their copied
     * values.
     */
    public boolean guardarRespuestas(boolean validar) {
        if (respuestasEditText.size() > 0) {
            //Guardamos TextBox
            for (ListaInspeccionPregunta p : respuestasEditText.keySet()) {
                // Blank means empty after trimming, so a field holding only spaces counts as
                // unanswered.
                if (validar && p.getObligatorio() == 1) {
                    if (respuestasEditText.get(p).getText().toString().trim().equals("")) {
                        respuestasEditText.get(p).setError(getResources().getString(R.string.error_field_required));
                        respuestasEditText.get(p).requestFocus();
                        return false;
                    }
                }

                // Text questions always get an answer object, even when blank. Their empty text is
                // then saved by finalizar as an empty answer.
                if (p.getRespuesta() != null) {
                    p.getRespuesta().setRespuesta(respuestasEditText.get(p).getText().toString().trim());
                } else {
                    ResultadoListaInspeccionDetalle detalle = new ResultadoListaInspeccionDetalle();
                    detalle.setRespuesta(respuestasEditText.get(p).getText().toString().trim());
                    p.setRespuesta(detalle);
                }

            }
        }

        if (respuestasCheckBox.size() > 0) {
            // Guardamos CheckBox
            for (ListaInspeccionPregunta p : respuestasCheckBox.keySet()) {
                // Builds the answer from the checked boxes in option order, each followed by ";".
                // Example: Cumple and No Aplica checked gives "Cumple;No Aplica;".
                StringBuilder respuestas = new StringBuilder();
                for (int i = 0; i < Objects.requireNonNull(respuestasCheckBox.get(p)).size(); i++) {
                    CheckBox checkBox = Objects.requireNonNull(respuestasCheckBox.get(p)).get(i);
                    // Errors from an earlier failed check are cleared first so a now-valid
                    // question shows none.
                    checkBox.setError(null);
                    if (checkBox.isChecked()) {
                        respuestas.append(checkBox.getText().toString()).append(";");
                    }
                }
                // A required Check question with no box ticked marks all three boxes, shows a
                // dialog and stops the save at this question.
                if (validar && respuestas.toString().equals("") && p.getObligatorio() == 1) {
                    for (int i = 0; i < Objects.requireNonNull(respuestasCheckBox.get(p)).size(); i++) {
                        CheckBox checkBox = Objects.requireNonNull(respuestasCheckBox.get(p)).get(i);
                        checkBox.setError(getResources().getString(R.string.error_field_required));
                        checkBox.requestFocus();
                    }
                    Util.alert(ReporteListaInspeccionActivity.this, "Error", "Algunas preguntas de selección no han sido respondidas");
                    return false;
                }
                // An existing answer object, possibly created by the observation watcher, is
                // overwritten even with "". A new one is created only when at least one box is
                // checked.
                if (p.getRespuesta() != null) {
                    p.getRespuesta().setRespuesta(respuestas.toString());
                } else if (!respuestas.toString().equals("")) {
                    ResultadoListaInspeccionDetalle nuevaRespuesta = new ResultadoListaInspeccionDetalle();
                    nuevaRespuesta.setRespuesta(respuestas.toString());
                    p.setRespuesta(nuevaRespuesta);
                }
            }
        }

        return true;
    }

    /**
     * Prints every question of every list to standard output, with a "--" line between lists.
     */
    public void imprimir(View v) {
        for (int i = 0; i < inspeccionList.size(); i++) {
            List<ListaInspeccionPregunta> preguntas = inspeccionList.get(i).getPreguntas();
            for (int x = 0; x < preguntas.size(); x++) {
                System.out.println(preguntas.get(x).toString());
            }
            System.out.println("--\n");
        }
    }

    /**
     * Fresh maps drop the links to the previous page's widgets.
     */
    public void inicializarHashMap() {
        respuestasEditText = new HashMap<>();
        respuestasCheckBox = new HashMap<>();
    }

    /**
     * Clears the page before a new list is drawn. Callers must save answers before calling it.
     */
    public void inicio() {
        inicializarHashMap();
        // Removing the views does not touch the answers, which stay on the pregunta objects.
        linearLayoutPreguntas.removeAllViews();
        scrollFormulario.fullScroll(View.FOCUS_UP);
        Animation aniSlide = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        linearLayoutPreguntas.startAnimation(aniSlide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_reporte_lista_inspeccion);

        // idTrabajador[0] is later written as the creating and updating user.
        idTrabajador = Util.recuperarDatosUsuario(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // A recreated activity reads the same four keys from its saved state. Otherwise they come
        // from the launching intent, with 0 and null when it has no extras.
        if (savedInstanceState != null) {
            id_tipo_vehiculo = savedInstanceState.getInt("id_tipo_vehiculo");
            idProducto = savedInstanceState.getInt("producto");
            empId = savedInstanceState.getInt("empId");
            ordenDespacho = (OrdenDespacho) savedInstanceState.getSerializable("ordenDespacho");
        } else {
            // ordenDespacho is used right after without a check, so the launching intent must
            // supply it.
            id_tipo_vehiculo = (bundle != null) ? bundle.getInt("id_tipo_vehiculo") : 0;
            idProducto = (bundle != null) ? bundle.getInt("producto") : 0;
            empId = (bundle != null) ? bundle.getInt("empId") : 0;
            ordenDespacho = (bundle != null) ? (OrdenDespacho) bundle.getSerializable("ordenDespacho") : null;
        }

        // obtenemos los objetos de la actividad
        pagina = (TextView) this.findViewById(R.id.pagina);
        scrollFormulario = this.findViewById(R.id.scrollFormulario);
        ((TextView)this.findViewById(R.id.trabajador)).setText(ordenDespacho.getTrabajador());
        ((TextView)this.findViewById(R.id.vehiculo)).setText(ordenDespacho.getVehiculo());

        layoutDataInicial = this.findViewById(R.id.layoutDataInicial);
        layoutDataInicial.setVisibility(View.GONE);
        tituloListado = this.findViewById(R.id.tituloListado);
        tituloListado.setVisibility(View.GONE);
        linearLayoutPreguntas = this.findViewById(R.id.linearLayoutPreguntas);
        layoutDataFinal = this.findViewById(R.id.layoutDataFinal);
        layoutDataFinal.setVisibility(View.GONE);
        rgAprueba = this.findViewById(R.id.rgAprueba);

        btnAnterior = this.findViewById(R.id.btnAnterior);
        btnSiguiente = this.findViewById(R.id.btnSiguiente);
        btnFinalizar = this.findViewById(R.id.btnFinalizar);

        tfLicencia = this.findViewById(R.id.tfLicencia);
        tfTelefono = this.findViewById(R.id.tfTelefono);
        tfRh = this.findViewById(R.id.tfRh);
        tfArl = this.findViewById(R.id.tfArl);
        tfEps = this.findViewById(R.id.tfEps);
        tfAfp = this.findViewById(R.id.tfAfp);
        tfCapacidad = this.findViewById(R.id.tfCapacidad);
        tfObservacion = this.findViewById(R.id.tfObservacion);

        dataInicial = new HashMap<>();

        // Each list loaded here also runs one query for its questions.
        inspeccionList = buscarListaInspeccion(idProducto);
        if (inspeccionList == null) {
            inspeccionList = new ArrayList<>();
        }
        // The extra page is the final approval page. With no lists, totalListados is 1 and the
        // first page is already the final one.
        totalListados = inspeccionList.size() + 1;

        // Shows "Pagina 0 de N" until updateListado below raises the counter to 1.
        ennumeracion();

        // Si tiene aprobado o no lo marcamos
        switch (ordenDespacho.getVoboPlanta()) {
            // Any other voboPlanta leaves both radio buttons unchecked, so finalizar will ask for
            // a choice.
            case 1:
                rgAprueba.check(R.id.rbAprueba);
                break;
            case 2:
                rgAprueba.check(R.id.rbNoAprueba);
                break;
        }

        // En caso de que ya tenga lista de inspeccion debemos ponerle los datos
        if (ordenDespacho.getResultadoListaInspeccion() != null) {
            ponerDatos();
        }

        // Draws page 1: the first list's questions, or the final page when there are no lists.
        updateListado(true);

        // ActionBar
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Listado de Inspección", false);
    }

    /**
     * Returning false without calling super keeps the back key from the activity's default
     * handling; all other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No permitir el retroceso del boton regresar del telefono
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void salir(View v) {
        Intent intent = new Intent(ReporteListaInspeccionActivity.this, ListadoOrdenesDespachoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing order-list instance and removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Advances only when guardarRespuestas(true) passes. On failure the page, counters and maps
     * stay as they were, so the user can correct it.
     */
    public void siguiente(View v) {
        if (this.paginaActual != 0) {
            // Refreshes dataInicial with fixed defaults on every forward step; its result is not
            // checked.
            validarPrimeraPagina_1();
            if (guardarRespuestas(true)) {
                // Called only after the answers are saved, because it replaces the widget maps.
                this.inicio();
                this.indiceListadoActual++;
                this.paginaActual++;
                this.updateListado(true);

            }
        }
    }

    /**
     * Adds the question title in bold, medium size and with a top margin. When the question has a
     * non-empty explicacion, it adds that text below in bold italic.
     */
    public void textView(ListaInspeccionPregunta pregunta, boolean esDetalle) {
        JustifiedTextView textView = new JustifiedTextView(ReporteListaInspeccionActivity.this);
        textView.setText((esDetalle) ? pregunta.getExplicacion() : pregunta.getNombre());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (esDetalle) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
        } else {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
            params.setMargins(0, 20, 0, 0);
        }
        textView.setLayoutParams(params);
        linearLayoutPreguntas.addView(textView);
        // The recursive call passes esDetalle true, so it stops after one level and adds at most
        // two text views per question.
        if (!pregunta.getExplicacion().equals("") && !esDetalle) {
            textView(pregunta, true);
        }
    }

    /**
     * acumulado true moves the page counter forward and false moves it back. The page is then
     * redrawn from indiceListadoActual, which callers must already have moved.
     */
    public void updateListado(boolean acumulado) {
        if (acumulado) {
            this.contadorListados++;
        } else {
            this.contadorListados--;
        }
        this.ennumeracion();
        // On the final page the questions area stays empty, because inicio has cleared it and
        // nothing is drawn.
        if (this.contadorListados == this.totalListados) {
            btnSiguiente.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.VISIBLE);
            tituloListado.setText("");
            layoutDataFinal.setVisibility(View.VISIBLE);
        } else {
            layoutDataFinal.setVisibility(View.GONE);
            btnSiguiente.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.GONE);
            // Lists are indexed from 0 while contadorListados counts from 1, so page k shows
            // inspeccionList.get(k - 1).
            ListaInspeccion list = this.inspeccionList.get(this.indiceListadoActual);
            for (ListaInspeccionPregunta pregunta : list.getPreguntas()) {
                this.dibujar(pregunta);
            }
            tituloListado.setText(list.getNombre());
        }
    }

    /**
     * Checks the seven header fields in turn with Util.validateBlank and stores each trimmed
     * value. It returns false at the first field that fails, leaving the later keys unchanged.
     */
    public boolean validarPrimeraPagina() {
        // Licencia conduccion
        if (Util.validateBlank(tfLicencia, ReporteListaInspeccionActivity.this)) {
            dataInicial.put("licencia_conduccion", tfLicencia.getText().toString().trim());
        } else {
            return false;
        }
        // Telefono
        if (Util.validateBlank(tfTelefono, ReporteListaInspeccionActivity.this)) {
            dataInicial.put("telefono", tfTelefono.getText().toString().trim());
        } else {
            return false;
        }
        // RH
        if (Util.validateBlank(tfRh, ReporteListaInspeccionActivity.this)) {
            dataInicial.put("rh", tfRh.getText().toString().trim());
        } else {
            return false;
        }
        // ARL
        if (Util.validateBlank(tfArl, ReporteListaInspeccionActivity.this)) {
            dataInicial.put("arl", tfArl.getText().toString().trim());
        } else {
            return false;
        }
        // EPS
        if (Util.validateBlank(tfEps, ReporteListaInspeccionActivity.this)) {
            dataInicial.put("eps", tfEps.getText().toString().trim());
        } else {
            return false;
        }
        // AFP
        if (Util.validateBlank(tfAfp, ReporteListaInspeccionActivity.this)) {
            dataInicial.put("afp", tfAfp.getText().toString().trim());
        } else {
            return false;
        }
        // Capacidad
        if (Util.validateBlank(tfCapacidad, ReporteListaInspeccionActivity.this)) {
            dataInicial.put("capacidad", tfCapacidad.getText().toString().trim());
        } else {
            return false;
        }
        return true;
    }

    /**
     * Fills dataInicial with fixed values, "0" for license, phone and capacity and "" for the
     * rest, without reading the form fields, and always returns true.
     */
    public boolean validarPrimeraPagina_1() {
        // Licencia conduccion
        dataInicial.put("licencia_conduccion", "0");
        // Telefono
        dataInicial.put("telefono", "0");
        // RH
        dataInicial.put("rh", "");
        // ARL
        dataInicial.put("arl", "");
        // EPS
        dataInicial.put("eps", "");
        // AFP
        dataInicial.put("afp", "");
        // Capacidad
        dataInicial.put("capacidad", "0");
        return true;
    }

}
