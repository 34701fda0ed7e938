/*
 * Collects per-equipment readings for one process-line report and saves them as SQL rows through
 * BBDD. A spinner picks an equipment, and dibujar rebuilds the form with one numeric field for
 * each reading whose registro flag is 1, filled from any entry already saved for that equipment.
 * The add button runs guardarRespuestas, which copies the fields into that equipment's entry in
 * registros, adding an entry if there is none. The second tab lists registros, and a long press on
 * a row reopens its form. Finishing asks for confirmation, writes the header and then every
 * detail, and returns to the report list.
 */
package siam.sigaind.com.siiam.Industrial;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.codesgood.views.JustifiedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Adaptadores.ListReporteLineaProcesoAdapter;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.SpinnerObject;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProceso;
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProcesoDetalle;
import siam.sigaind.com.siiam.R;

/**
 * Shared state: reporteLineaProcesoDetalle is the equipment chosen in the spinner, editTexts holds
 * the fields dibujar built for it, and registros holds the entries that insertarRegistrosEnBD will
 * write.
 */
public class ReporteLineaProcesoActivity extends AppCompatActivity {

    private NestedScrollView scrollFormulario;
    private LinearLayout layoutDatos;
    private TabHost tabs;

    private Spinner spinnerEquipos;
    private EditText tfObservacion;
    private TextView lblObservacion;

    /**
     * Report header, from the intent extras or the saved instance state; onCreate requires it to
     * be non-null.
     */
    private ReporteLineaProceso reporteLineaProceso;
    /**
     * Equipment whose form is on screen; null until the spinner reports its first selection.
     */
    private ReporteLineaProcesoDetalle reporteLineaProcesoDetalle;
    /**
     * Entries that will be written, at most one per id_equipo because guardarRespuestas reuses an
     * entry it finds rather than adding another.
     */
    private List<ReporteLineaProcesoDetalle> registros;
    private List<ReporteLineaProcesoDetalle> listaEquipos;
    /**
     * Stays null until the first dibujar, so pressing the add button before any equipment is drawn
     * does nothing.
     */
    private List<EditText> editTexts;

    private int id_reporte;
    /**
     * Date part of the header's fechaCreate; insertarRegistrosEnBD adds the current time to it.
     */
    private String fechaReporte;
    /**
     * When true, saved entries are loaded into registros and the saved header observation fills
     * the confirm dialog.
     */
    private boolean editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_linea_proceso);

        Bundle extras = getIntent().getExtras();
        // A saved instance state takes precedence over the intent, so a recreated activity reads
        // the values it saved rather than the launch extras.
        if (savedInstanceState != null) {
            reporteLineaProceso = (ReporteLineaProceso) savedInstanceState.getSerializable("reporteLineaProceso");
            editable = savedInstanceState.getBoolean("editable");
        } else {
            reporteLineaProceso = (ReporteLineaProceso) (extras != null ? extras.getSerializable("reporteLineaProceso") : null);
            editable = (extras != null && extras.getBoolean("editable"));
        }

        registros = new ArrayList<>();

        // Throws if no report was passed, because every later step reads from it.
        id_reporte = Objects.requireNonNull(reporteLineaProceso).getId_reporte();
        // Keeps the text before the first space, so a stamp of the form "date time" yields only
        // its date.
        fechaReporte = reporteLineaProceso.getFechaCreate().split(" ")[0];

        scrollFormulario = findViewById(R.id.scroll_formulario_reporte);
        layoutDatos = findViewById(R.id.layoutDatos);
        tfObservacion = findViewById(R.id.obsReporte);
        lblObservacion = findViewById(R.id.lblObservaciones);
        Button btnAgregar = findViewById(R.id.btnAgregarListado);
        btnAgregar.setOnClickListener(v ->
        {
            try {
                guardarRespuestas();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        });

        // The spinner and each redraw read from this list, so spinner item i always maps to
        // listaEquipos index i.
        listaEquipos = reporteLineaProceso.getReporteLineaProcesoDetalles();

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Util.actionBar(Objects.requireNonNull(actionBar), reporteLineaProceso.getNombre(), false);

        spinnerEquipos = findViewById(R.id.spinnerEquipos);
        // Only when editing are the details flagged as having information preloaded, so they are
        // updated instead of inserted again; a new report starts with an empty registros.
        if (editable) {
            registros = Stream.of(reporteLineaProceso.getReporteLineaProcesoDetalles())
                    .filter(d -> d.isTieneInformacion() == Boolean.TRUE)
                    .collect(Collectors.toList());
        }

        // The spinner must be filled before the tabs are set up; Android reports the first spinner
        // item as selected after layout, and that callback draws the first form.
        llenarSpinner();
        crearTabs();
    }


    /**
     * Returns false for the back key without calling the superclass, so the default back handling
     * is skipped; the user leaves through salir or the finish dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finalizar(View view) {
        dialogoConfirmacion();
    }

    /**
     * Returns to the report list; CLEAR_TOP finishes any activities stacked above an existing list
     * instance. The view argument is not read, which is why insertarRegistrosEnBD can pass null.
     */
    public void salir(View view) {
        Intent i = new Intent(this, ListadoReporteLineaProcesoActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @SuppressLint("InflateParams")
    private void dialogoConfirmacion() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        dialogo.setTitle("¿Esta seguro de realizar el reporte?");
        View viewInflated = getLayoutInflater().inflate(R.layout.alertdialog, null);
        EditText tfObservaciones = viewInflated.findViewById(R.id.tfObservacion);
        // When editing, the dialog shows the saved header observation so confirming keeps it
        // unless the user changes it.
        if (editable) {
            tfObservaciones.setText(reporteLineaProceso.getObservacion());
        }
        dialogo.setView(viewInflated)
                .setPositiveButton(R.string.si, (dialog, id) -> {
                    EditText input = viewInflated.findViewById(R.id.tfObservacion);
                    try {
                        insertarRegistrosEnBD(input.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, id) -> {
                });
        dialogo.create().show();
    }

    /**
     * Copies the current form into registros and clears it. A field matches a column through its
     * tag, and a tag with no case leaves the entry unchanged.
     */
    private void guardarRespuestas() throws CloneNotSupportedException {
        if (editTexts != null) {
            // false cuando el equipo aún no tiene registro y debe agregarse a la lista
            boolean nuevoRegistro = true;
            int id_equipo = reporteLineaProcesoDetalle.getId_equipo();
            // Looks up the entry for the equipment on screen. A clone is added only when none
            // exists, so saving twice for one equipment overwrites the same entry.
            ReporteLineaProcesoDetalle lineaProcesoDetalle = Stream.of(registros)
                    .filter(d -> d.getId_equipo() == id_equipo)
                    .findFirst()
                    .orElse(null);

            if (lineaProcesoDetalle == null) {
                lineaProcesoDetalle = (ReporteLineaProcesoDetalle) reporteLineaProcesoDetalle.clone();
                nuevoRegistro = false;
            }

            String observacion = tfObservacion.getText().toString().trim();

            // Empty or unparseable text stores 0.0. For example, "12.5" gives 12.5, while "" or
            // "abc" gives 0.0, so a field cannot be told apart from one typed as 0.
            for (EditText editText : editTexts) {
                String tag = editText.getText().toString().trim();
                double val = 0.0;
                String tagName = editText.getTag().toString().trim();
                if (!tag.equals("")) {
                    try {
                        val = Double.parseDouble(tag);
                    } catch (NumberFormatException e) {
                        val = 0.0;
                    }
                }
                switch (tagName) {
                    case "horometro_inicial":
                        lineaProcesoDetalle.setLectura_inicial(val);
                        break;
                    case "horometro_final":
                        lineaProcesoDetalle.setLectura_final(val);
                        break;
                    case "temperatura":
                        lineaProcesoDetalle.setTemperatura(val);
                        break;
                    case "velocidad":
                        lineaProcesoDetalle.setVelocidad(val);
                        break;
                    case "nivel_inicial":
                        lineaProcesoDetalle.setNivel_inicial(val);
                        break;
                    case "nivel_final":
                        lineaProcesoDetalle.setNivel_final(val);
                        break;
                    case "amperaje":
                        lineaProcesoDetalle.setAmperaje(val);
                        break;
                    case "presion":
                        lineaProcesoDetalle.setPresion(val);
                        break;
                    case "presion_vacio":
                        lineaProcesoDetalle.setPresion_vacio(val);
                        break;
                    case "nivel_llenado":
                        lineaProcesoDetalle.setNivel_llenado(val);
                        break;
                }

                // Fields are emptied after reading, so the form shows blanks until dibujar runs
                // again for an equipment.
                editText.setText("");
            }

            lineaProcesoDetalle.setObservacion(observacion);

            tfObservacion.setText("");

            // Working time is final minus initial, counted only when the final reading is above 0.
            // For example, 120.5 and 128 give 7.5, while a final reading of 0 gives 0 whatever the
            // initial reading is.
            double li = lineaProcesoDetalle.getLectura_inicial(),
                    lf = lineaProcesoDetalle.getLectura_final(),
                    t = (lf > 0) ? lf - li : 0.0;
            lineaProcesoDetalle.setTiempo_trabajo(t);


            // A new entry is added only after all its values are set, so the list never holds a
            // half-filled clone.
            if (!nuevoRegistro) {
                registros.add(lineaProcesoDetalle);
            }
        }
    }

    /**
     * Writes the header first in its own commit, then all details in a second commit, then returns
     * to the list. The details of a new report need the header row to exist before its id is read.
     */
    private void insertarRegistrosEnBD(String observaciones) throws JSONException {

        String fechaUpdate = Util.fechaActual(),
                sql,
                hora = Util.horaActual();

        // Index 0 is the user id and index 1 the company id, matching the assignments below.
        int[] usuarioActual = Util.recuperarDatosUsuario(this);
        int idEmpresa = usuarioActual[1], idUsuario = usuarioActual[0], ultimoIdRegistro = 0;

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("idTabla", reporteLineaProceso.getIdTabla());
        jsonObject.put("id_reporte", id_reporte);
        jsonObject.put("fecha", fechaReporte + " " + hora);
        jsonObject.put("id_operario", idUsuario);
        jsonObject.put("observaciones", observaciones);
        jsonObject.put("estId", 1);
        jsonObject.put("empId", idEmpresa);
        jsonObject.put("fechaUpdate", fechaUpdate);
        jsonObject.put("usuUpdate", idUsuario);
        jsonObject.put("sync", 0);

        // A header whose _id is 0 has never been stored, so it is inserted with creator fields.
        // Otherwise it is updated by _id, and its creation fields are left as they were.
        if (reporteLineaProceso.get_id() == 0) {
            jsonObject.put("usuCreate", idUsuario);
            jsonObject.put("fechaCreate", fechaUpdate);
            sql = Util.CrearCadenaInsert(jsonObject, "tt_reporte_linea_proceso", null);
        } else {
            jsonObject.put("_id", reporteLineaProceso.get_id());
            sql = Util.CrearCadenaUpdate(jsonObject, "tt_reporte_linea_proceso", "_id", 0);
        }

        ArrayList<String> sqlArray = new ArrayList<>();
        sqlArray.add(sql);
        BBDD.commitPoolUpdate(sqlArray, this);

        sqlArray = new ArrayList<>();
        // This is read only after the header commit above, so for a new header it is the value
        // returned for the row just written. For an existing header it stays 0.
        if (reporteLineaProceso.get_id() == 0) {
            ultimoIdRegistro = Util.ultimoIdRegistro("tt_reporte_linea_proceso", "_id", this);
        }
        // Every entry in registros is written, including preloaded ones the user never changed;
        // equipment never saved with the add button is not written.
        for (ReporteLineaProcesoDetalle rlpd : registros) {
            jsonObject = new JSONObject();

            jsonObject.put("idTabla", rlpd.getIdTabla());
            // A value of 0 means the header already existed, so each detail keeps its own
            // id_encabezado. Otherwise each detail points to the new header.
            jsonObject.put("id_encabezado", ultimoIdRegistro == 0 ? rlpd.getId_encabezado() : ultimoIdRegistro);
            jsonObject.put("id_equipo", rlpd.getId_equipo());
            jsonObject.put("lectura_inicial", rlpd.getLectura_inicial());
            jsonObject.put("lectura_final", rlpd.getLectura_final());
            jsonObject.put("tiempo_trabajo", rlpd.getTiempo_trabajo());
            jsonObject.put("velocidad", rlpd.getVelocidad());
            jsonObject.put("temperatura", rlpd.getTemperatura());
            jsonObject.put("nivel_inicial", rlpd.getNivel_inicial());
            jsonObject.put("nivel_final", rlpd.getNivel_final());
            jsonObject.put("amperaje", rlpd.getAmperaje());
            jsonObject.put("presion", rlpd.getPresion());
            jsonObject.put("presion_vacio", rlpd.getPresion_vacio());
            jsonObject.put("nivel_llenado", rlpd.getNivel_llenado());
            jsonObject.put("observacion", rlpd.getObservacion());
            jsonObject.put("sync", 0);

            // As with the header, _id 0 marks an entry never stored, such as a clone made in
            // guardarRespuestas, and it is inserted; others are updated by _id.
            if (rlpd.get_id() == 0) {
                sql = Util.CrearCadenaInsert(jsonObject, "tt_reporte_linea_proceso_detalle", null);
            } else {
                jsonObject.put("_id", rlpd.get_id());
                sql = Util.CrearCadenaUpdate(jsonObject, "tt_reporte_linea_proceso_detalle", "_id", 0);
            }

            sqlArray.add(sql);
        }

        BBDD.commitPoolUpdate(sqlArray, this);
        salir(null);
    }

    /**
     * Rebuilds the form for reporteLineaProcesoDetalle, which must already be set by the spinner.
     * The values come from that equipment's registros entry, or are 0 when it has none.
     */
    public void dibujar() {
        // Clears the previous equipment's views first, so editTexts and the layout only hold the
        // fields built below.
        inicio();
        ReporteLineaProcesoDetalle rlpd = null;
        int id_equipo = reporteLineaProcesoDetalle.getId_equipo();

        rlpd = Stream.of(registros)
                .filter(d -> d.getId_equipo() == id_equipo)
                .findFirst()
                .orElse(null);

        double li = 0, lf = 0, temperatura = 0, velocidad = 0, ni = 0, nf = 0, amperaje = 0, presion = 0, presion_vacio = 0, nivel_llenado = 0;

        if (rlpd != null) {
            li = rlpd.getLectura_inicial();
            lf = rlpd.getLectura_final();
            temperatura = rlpd.getTemperatura();
            velocidad = rlpd.getVelocidad();
            ni = rlpd.getNivel_inicial();
            nf = rlpd.getNivel_final();
            amperaje = rlpd.getAmperaje();
            presion = rlpd.getPresion();
            presion_vacio = rlpd.getPresion_vacio();
            nivel_llenado = rlpd.getNivel_llenado();
            // This runs after the spinner handler clears the observation, so an equipment with a
            // saved entry shows its own observation and others show an empty one.
            tfObservacion.setText(rlpd.getObservacion());
        }

        // A fresh list, because guardarRespuestas reads every field in it and old fields are no
        // longer on screen.
        editTexts = new ArrayList<>();

        int registro_horometro_inicial = reporteLineaProcesoDetalle.getRegistro_horometro_inicial(),
                registro_horometro_final = reporteLineaProcesoDetalle.getRegistro_horometro_final(),
                registro_temperatura = reporteLineaProcesoDetalle.getRegistro_temperatura(),
                registro_velocidad = reporteLineaProcesoDetalle.getRegistro_velocidad(),
                registro_nivel_inicial = reporteLineaProcesoDetalle.getRegistro_nivel_inicial(),
                registro_nivel_final = reporteLineaProcesoDetalle.getRegistro_nivel_final(),
                registro_amperaje = reporteLineaProcesoDetalle.getRegistro_amperaje(),
                registro_presion = reporteLineaProcesoDetalle.getRegistro_presion(),
                registro_presion_vacio = reporteLineaProcesoDetalle.getRegistro_presion_vacio(),
                registro_nivel_llenado = reporteLineaProcesoDetalle.getRegistro_nivel_llenado();

        // Each flag equal to 1 adds one field, in the fixed order below; any other value leaves
        // that reading out of the form and keeps its stored value on save.
        if (registro_horometro_inicial == 1) {
            dibujarEquipos("Horometro Inicial", "horometro_inicial", li);
        }

        if (registro_horometro_final == 1) {
            dibujarEquipos("Horometro Final", "horometro_final", lf);
        }

        if (registro_temperatura == 1) {
            dibujarEquipos("Temperatura", "temperatura", temperatura);
        }

        if (registro_velocidad == 1) {
            dibujarEquipos("Velocidad", "velocidad", velocidad);
        }

        if (registro_nivel_inicial == 1) {
            dibujarEquipos("Nivel Inicial", "nivel_inicial", ni);
        }

        if (registro_nivel_final == 1) {
            dibujarEquipos("Nivel Final", "nivel_final", nf);
        }

        if (registro_amperaje == 1) {
            dibujarEquipos("Amperaje", "amperaje", amperaje);
        }

        if (registro_presion == 1) {
            dibujarEquipos("Presión", "presion", presion);
        }

        if (registro_presion_vacio == 1) {
            dibujarEquipos("Presión Vacío", "presion_vacio", presion_vacio);
        }

        if (registro_nivel_llenado == 1) {
            dibujarEquipos("Nivel Llenado", "nivel_llenado", nivel_llenado);
        }
    }

    /**
     * Adds one label and input row to layoutDatos and registers the input in editTexts. The tag is
     * the key guardarRespuestas switches on, so it must match one of its cases.
     */
    public void dibujarEquipos(String label, String variable, double valor) {
        LinearLayout linearLayoutLinea = new LinearLayout(this);
        linearLayoutLinea.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutLinea.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Bottom margin of 25 pixels separates consecutive rows.
        marginLayoutParams.setMargins(0, 0, 0, 25);

        linearLayoutLinea.setLayoutParams(marginLayoutParams);

        JustifiedTextView textViewLabel = new JustifiedTextView(this);
        textViewLabel.setText(label);
        textViewLabel.setTypeface(textViewLabel.getTypeface(), Typeface.BOLD);
        textViewLabel.setTextAppearance(this, android.R.style.TextAppearance_Medium);

        EditText etRespuesta = new EditText(this);
        etRespuesta.setBackground(ContextCompat.getDrawable(this, R.drawable.login_input));
        etRespuesta.setTag(variable);
        // A 0.0 value shows as empty so the hint area stays blank; for example, 12.5 shows as
        // "12.5" and 0.0 shows as "".
        etRespuesta.setText(valor != 0.0 ? valor + "" : "");
        // Sets the keyboard type only, so text that cannot be parsed is stored as 0.0 by
        // guardarRespuestas.
        etRespuesta.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        labelParams.setMargins(0, 0, 10, 0);

        // Weight 1 lets the input take the row width left over after the label, whose weight is 0.
        LinearLayout.LayoutParams textBoxParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        textViewLabel.setLayoutParams(labelParams);
        etRespuesta.setLayoutParams(textBoxParams);

        editTexts.add(etRespuesta);

        linearLayoutLinea.addView(textViewLabel);
        linearLayoutLinea.addView(etRespuesta);
        layoutDatos.addView(linearLayoutLinea);
    }

    /**
     * Builds one spinner item per equipment, storing its list index as text so the selection
     * handler can map back to listaEquipos.
     */
    private void llenarSpinner() {
        List<SpinnerObject> lista = new ArrayList<>();
        int i, id = 0;
        ReporteLineaProcesoDetalle rlpd;
        for (i = 0; i < listaEquipos.size(); i++) {
            rlpd = listaEquipos.get(i);
            id = rlpd.getId_equipo();
            // For example, the third equipment gets the extra "2", which the handler parses back
            // to index 2.
            lista.add(new SpinnerObject(id, rlpd.getEquipo(), i + ""));
        }

        ArrayAdapter<SpinnerObject> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lista);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEquipos.setAdapter(dataAdapter);
        spinnerEquipos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                SpinnerObject so = (SpinnerObject) arg0.getItemAtPosition(position);
                // The position is rebuilt from the stored index rather than used as given; both
                // are the same here because items are added in list order.
                position = Integer.parseInt(so.getValueExtra());
                reporteLineaProcesoDetalle = listaEquipos.get(position);
                // The observation is cleared before dibujar, which fills it again only when a
                // saved entry exists.
                tfObservacion.setText("");
                lblObservacion.setText("Observaciones para " + so.getValue());
                dibujar();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Shows registros in the second tab. A long press selects that row's equipment in the spinner,
     * which redraws its form, and then switches back to the first tab.
     */
    private void verRegistros() {
        ListView lv;
        lv = findViewById(R.id.lstRegistrosReporte);
        // A new adapter on each visit to the tab, so rows added since the last visit appear.
        lv.setAdapter(new ListReporteLineaProcesoAdapter(this, registros));
        lv.setOnItemLongClickListener((parent, view, position, id) -> {
            int idEquipo = registros.get(position).getId_equipo();

            for (int i = 0; i < spinnerEquipos.getCount(); i++) {
                if (((SpinnerObject) spinnerEquipos.getItemAtPosition(i)).getId() == idEquipo) {
                    // Selecting the equipment fires onItemSelected, which redraws the form with
                    // its saved values before the first tab is shown. The item already selected
                    // fires no callback, so it is redrawn directly.
                    if (i == spinnerEquipos.getSelectedItemPosition()) {
                        dibujar();
                    } else {
                        spinnerEquipos.setSelection(i);
                    }
                    break;
                }
            }

            tabs.setCurrentTab(0);

            // The long press is not consumed; no plain click listener is set on this list.
            return false;
        });
    }

    /**
     * Two tabs: "mitab1" holds the entry form and "mitab2" the saved entries list.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void crearTabs() {

        Resources res = getResources();
        tabs = findViewById(android.R.id.tabhost);
        // setup is required before adding tabs to a TabHost found in the layout rather than hosted
        // by a TabActivity.
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.layoutNuevoReporte);
        spec.setIndicator("Reporte", res.getDrawable(R.drawable.ic_supervisor_account_blue_24dp));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.layoutVerReportes);
        spec.setIndicator("Registros", res.getDrawable(R.drawable.ic_chat_bubble_blue_24dp));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        // The list is only loaded when the user switches to "mitab2", so it reflects registros as
        // it is at that moment.
        tabs.setOnTabChangedListener(tabId -> {
            if (tabId.equals("mitab2")) {
                verRegistros();
            }
        });
    }

    /**
     * Called at the start of every redraw: it removes the old rows, scrolls the form back to the
     * top and plays the entry animation on the new content.
     */
    public void inicio() {
        layoutDatos.removeAllViews();
        scrollFormulario.fullScroll(NestedScrollView.FOCUS_UP);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_in);
        layoutDatos.startAnimation(animation);
    }
}
