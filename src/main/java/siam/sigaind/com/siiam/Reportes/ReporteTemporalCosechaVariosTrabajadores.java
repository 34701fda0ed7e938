/*
 * Records harvest work for several workers at once in the local DetalleTemporalCosecha table, and
 * lets the user review, edit or soft-delete the rows for one lot and date. On the Registro tab the
 * user picks a lot, date, leader, wagon and up to four labor lanes, and adds workers to each lane
 * through dialogs that fill listAllTrabajadores. registrar then validates the lines and racimos,
 * and guardarData turns every pending worker into an INSERT and commits them in one batch. The
 * Consulta tab calls verRegistros, which rebuilds the table from a filtered query. A long press on
 * an unsynced row goes through opcionDialog to abrirRegistro and actualizarRegistro, or to
 * eliminarRegistro. Fields such as idLote, supIdC, vehId, the lane labor ids and the GPS lat/lon
 * carry choices made in listeners into the SQL built later.
 */
package siam.sigaind.com.siiam.Reportes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Activity holding the whole register-and-query flow. Its fields are the state shared between view
 * listeners, dialogs and the SQL builders, so most methods read values that an earlier spinner,
 * autocomplete or location callback stored.
 */
@SuppressLint({"UseSwitchCompatOrMaterialCode", "InflateParams", "NonConstantResourceId"})
public class ReporteTemporalCosechaVariosTrabajadores extends AppCompatActivity {

    // Comma-separated labor id lists read from configuration keys 9 to 12 in iniUi. An empty list
    // hides that lane, and abrirRegistro splits the lists to find which lane an existing row's
    // labId belongs to.
    private String Labor1, Labor2, Labor3, Labor4;
    // Filled in onCreate from Util.recuperarDatosUsuario.
    private int[] idTrabajador;
    // vehId is the wagon picked on the main form and goes into the vagon column of every INSERT.
    // traIdAut and traNombreAut hold the last worker picked in any worker autocomplete;
    // traNombreAut is that suggestion's nombre split on '-'. laborUno to laborCuatro are the _id
    // values of the four lane spinners. vehTracId is the tractor from the lane-4 dialog. tractorId
    // and vagonId are set by the edit dialog and read by actualizarRegistro.
    private String nombreLote, nombreVagon, vehId, vehTracId, traNombreAut[], horas = "", unidad = "", traIdAut = "", laborUno = "", laborDos = "", laborTres = "", laborCuatro = "", tractorId, vagonId;
    // nomVehiculo is the plate of the tractor picked in the lane-4 dialog; it is stored with the
    // entry and shown in the lane-4 field.
    private String traId, nomVehiculo;
    // tfFecha is the report date read by every query, validation and INSERT. The lane fields show
    // the codes of the workers already added to each lane.
    private EditText tfFecha, tfTrabajadorUno, tfTrabajadorDos, tfTrabajadorTres, tfTrabaLaborDosDos, tfTrabaLaborTresDos, tfTrabajadorUnoDos, tfTrabajadorCuatro;
    // Filled by consultarTrabajadores with every active worker.
    private ArrayList<Trabajador> trabajadores;

    // Lane delete buttons; onCreate binds the odd-numbered ones, one per lane, to
    // eliminarRegistroListaTrab.
    private ImageButton imageButtonEliminarTra1, imageButtonEliminarTra2, imageButtonEliminarTra3, imageButtonEliminarTra4, imageButtonEliminarTra5, imageButtonEliminarTra6, imageButtonEliminarTra7;
    // Workers waiting for the next save, one map per worker and lane. Keys are traId, horas,
    // labId, traCodigo, traNombre, vehiculo, campoLabor, vehId and vehTracId, and campoLabor ("1"
    // to "4") ties the entry to its lane. A given traId and campoLabor pair appears at most once,
    // because both add paths go through addRegistroListaTrab before appending.
    private List<HashMap<String, String>> listAllTrabajadores = new ArrayList<>();

    private HashMap<String, String> trabLabUno = new HashMap<>();
    private HashMap<String, String> trabLabDos = new HashMap<>();
    private HashMap<String, String> trabLabTres = new HashMap<>();
    private HashMap<String, String> trabLabCuatro = new HashMap<>();

    // Result table of the Consulta tab. Child 0 is kept as the header: every reload removes
    // children from the end until only one remains.
    private TableLayout tabla;

    // Leader id from the supervisor spinner, written as supId in each INSERT. The value 0 means
    // none chosen, and registrar then refuses to save.
    private int supIdC = 0;

    // Latest GPS coordinates as text, updated by MyLocationListener and written unquoted into the
    // x (lon) and y (lat) columns of new rows. They stay "0" until a fix arrives.
    private String lat = "0", lon = "0";

    private TextView labelLineas, labelDescontar;
    // textoLineas is the config 193 word used in the line labels. varSysLineas equal to "Si"
    // selects single-line mode, where the final line is always the initial one.
    private String textoLineas, varSysLineas = "";

    // Rows built by actualizarlistaTrabajadores, each a 7-string array;
    // ValidarExistenciaTrabajador looks at index 1.
    private ArrayList<String[]> itemTra = new ArrayList<>();
    private ArrayList<String[]> lista = new ArrayList<>();

    // Static, so they are shared by every instance of this activity: onCreate replaces them and
    // onDestroy unregisters the listener.
    public static LocationManager lm;
    public static MyLocationListener mlocListener;

    // Reference to this activity, used inside the delete dialog's lambda for the commit and the
    // toast.
    private Context context = this;

    // "0" means no lot is chosen yet; dialogoTrabajador and every table reload test for it.
    private String idLote = "0";

    private String racimos = "";

    boolean gps_enabled = false;

    // Builds the screen in a fixed order. Tabs come first, then iniUi, which reads configuration
    // and binds every form listener, then the line and lane labels, the lane delete buttons, and
    // finally GPS updates if permission is already granted.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_temporal_cosecha_ext);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Reporte Cosecha Temporal", false);

        tabla = findViewById(R.id.tableLayoutTraAlt);

        crearTabs();

        iniUi();

        idTrabajador = Util.recuperarDatosUsuario(this);

        labelLineas = findViewById(R.id.labelLineas);
        labelDescontar = findViewById(R.id.labelDescontar);

        EditText tfLineaInicial = findViewById(R.id.tflineainicial);
        EditText tfLineaFinal = findViewById(R.id.tfLineaFinalVNone);
        TextView lblSeparadorLineas = findViewById(R.id.textViewLineaTocho);

        // Config 193 renames the word used for lines in both labels, e.g. "Surcos" gives "Surcos:
        // " and "Descontar Surcos: "; empty falls back to "Lineas".
        textoLineas = Util.ValorConfig(this, "193");
        if (!textoLineas.equals("")) {
            labelLineas.setText(textoLineas + ": ");
            labelDescontar.setText("Descontar " + textoLineas + ": ");
        } else {
            labelLineas.setText("Lineas: ");
            labelDescontar.setText("Descontar Lineas: ");
        }

        varSysLineas = Util.ValorConfig(this, "233");
        String aux;

        // In single-line mode the final-line input and its separator are hidden but keep their
        // space (INVISIBLE). registrar and abrirRegistro then reuse the initial line as the final
        // one.
        if (varSysLineas.equals("Si")) {
            lblSeparadorLineas.setVisibility(View.INVISIBLE);
            tfLineaFinal.setVisibility(View.INVISIBLE);
            tfLineaInicial.setHint("");
        } else {
            lblSeparadorLineas.setVisibility(View.VISIBLE);
            tfLineaFinal.setVisibility(View.VISIBLE);
        }

        // Lane titles come from config keys 105 to 108, with fixed defaults when a key is empty;
        // iniUi applies the same keys again, without defaults.
        aux = Util.ValorConfig(this, "105");
        String aux2 = Util.ValorConfig(this, "106");
        String aux3 = Util.ValorConfig(this, "107");
        String aux4 = Util.ValorConfig(this, "108");

        TextView textView1 = findViewById(R.id.textViewLbl1);
        if (!aux.equals("")) {
            textView1.setText(aux);
        } else {
            textView1.setText("Labor Cosecha Uno");
        }

        TextView textView2 = findViewById(R.id.textViewLbl2);
        if (!aux2.equals("")) {
            textView2.setText(aux2);
        } else {
            textView2.setText("Labor Cosecha Dos");
        }

        TextView textView3 = findViewById(R.id.TextViewLbl3);
        if (!aux3.equals("")) {
            textView3.setText(aux3);
        } else {
            textView3.setText("Labor Cosecha Tres");
        }

        TextView textView4 = findViewById(R.id.TextViewLbl4);
        if (!aux4.equals("")) {
            textView4.setText(aux4);
        } else {
            textView4.setText("Labor Tractorista");
        }

        imageButtonEliminarTra1 = findViewById(R.id.imageButtonBorrarTra1);
        imageButtonEliminarTra3 = findViewById(R.id.imageButtonBorrarTra3);
        imageButtonEliminarTra5 = findViewById(R.id.imageButtonBorrarTra5);
        imageButtonEliminarTra7 = findViewById(R.id.imageButtonBorrarTra7);

        // Each delete button empties its lane. When the lane field has text, every pending entry
        // with that lane's campoLabor is dropped and the field is cleared.
        imageButtonEliminarTra1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (!tfTrabajadorUno.getText().toString().equals("")){
                    String[] nombres = tfTrabajadorUno.getText().toString().split(",");
                    eliminarRegistroListaTrab(nombres,tfTrabajadorUno,"1");
                }

            }
        });

        imageButtonEliminarTra3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!tfTrabajadorDos.getText().toString().equals("")){
                    String[] nombres = tfTrabajadorDos.getText().toString().split(",");
                    eliminarRegistroListaTrab(nombres,tfTrabajadorDos,"2");
                }
            }
        });

        imageButtonEliminarTra5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!tfTrabajadorTres.getText().toString().equals("")){
                    String[] nombres = tfTrabajadorTres.getText().toString().split(",");
                    eliminarRegistroListaTrab(nombres,tfTrabajadorTres,"3");
                }
            }
        });

        imageButtonEliminarTra7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String[] nombres;
                if (!tfTrabajadorCuatro.getText().toString().equals("")){
                    nombres = tfTrabajadorCuatro.getText().toString().split(",");
                    eliminarRegistroListaTrab(nombres,tfTrabajadorCuatro,"4");
                }
            }
        });

        // Location updates are requested only when validarPermisosGPS reports fine location
        // granted. Otherwise that call has already shown the permission dialog, and lat/lon stay
        // at their last values for this instance.
        if (validarPermisosGPS()) {
            lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new MyLocationListener();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Zero minimum time and distance ask the GPS provider for every fix, and each fix
            // overwrites lat and lon.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mlocListener);
        }

    }

    // Returns true when no row of itemTra carries id_tra at index 1, and false as soon as one does
    // (the loop still scans every row). An empty itemTra yields true.
    private boolean ValidarExistenciaTrabajador(String id_tra) {
        boolean val = true;
        for (int i = 0; i < itemTra.size(); i++) {
            if (itemTra.get(i)[1].toString().contentEquals(id_tra)) {
                val = false;
            }
        }
        return val;
    }

    // Sets up two tabs: Registro (tablaHoras) and Consulta (tablaJoranal). Each switch to the tab
    // tagged "mitab2" reruns verRegistros, so the table reflects the lot and date chosen at that
    // moment.
    @SuppressLint("UseCompatLoadingForDrawables")
    public void crearTabs() {

        Resources resources = getResources();
        TabHost tabs = findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec1 = tabs.newTabSpec("mitab1");
        spec1.setContent(R.id.tablaHoras);
        spec1.setIndicator("Registro", resources.getDrawable(R.drawable.iconaplus));
        tabs.addTab(spec1);

        TabHost.TabSpec spec6 = tabs.newTabSpec("mitab2");
        spec6.setContent(R.id.tablaJoranal);
        spec6.setIndicator("Consulta", resources.getDrawable(R.drawable.iconoconsultar));
        tabs.addTab(spec6);

        tabs.setCurrentTab(0);
        tabs.setOnTabChangedListener(tabId -> {
            if (tabId.equals("mitab2")) {
                verRegistros();
            }
        });
    }

    // Returns true only when fine location is already granted. Otherwise it shows a rationale
    // dialog whose Yes button requests fine and background location with request code 100. It
    // returns false at once, without waiting for the user's answer. Both branches build the same
    // dialog.
    private boolean validarPermisosGPS() {
        // verificamos si se aprobo el permiso de gps y sino lo solicitamos
        if (ContextCompat.checkSelfPermission(ReporteTemporalCosechaVariosTrabajadores.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(ReporteTemporalCosechaVariosTrabajadores.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReporteTemporalCosechaVariosTrabajadores.this);
                builder.setCancelable(true);
                builder.setTitle("Alerta uso datos de ubicación");
                builder.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");

                ReporteTemporalCosechaVariosTrabajadores activity = ReporteTemporalCosechaVariosTrabajadores.this;
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 100);
                    }
                });
                AlertDialog dialog2 = builder.create();
                dialog2.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReporteTemporalCosechaVariosTrabajadores.this);
                builder.setCancelable(true);
                builder.setTitle("Alerta uso datos de ubicación");
                builder.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");

                ReporteTemporalCosechaVariosTrabajadores activity = ReporteTemporalCosechaVariosTrabajadores.this;
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 100);
                    }
                });
                AlertDialog dialog2 = builder.create();
                dialog2.show();
            }
            return false;
        }
        return true;
    }

    // Adds one worker to a lane through a dialog, with an extra tractor spinner when campoLabor is
    // 4. It prefills the worker and hours from the lane's last pending entry via
    // findRegistroListaLabor. On Agregar it builds an entry, checks it with addRegistroListaTrab
    // and appends it to listAllTrabajadores. The dialog appears only once a date and a lot are
    // chosen.
    @SuppressLint("SetTextI18n")
    public void dialogoTrabajador(EditText editText, int campoLabor, String labor) {
        traIdAut = "";

        final Dialog dialog = new Dialog(ReporteTemporalCosechaVariosTrabajadores.this);
        dialog.setContentView(R.layout.dialog_trabajador);
        // The layout's own spinner and accept/cancel buttons are hidden; this dialog works with
        // btnAgregarTra and btnCancelarTra instead.
        for (int id : new int[]{R.id.spinner_trab, R.id.btnAceptar_dialog_registrar, R.id.btnCancelar_dialog_registrar}) dialog.findViewById(id).setVisibility(View.GONE);
        dialog.setTitle("Agregar Trabajador");

        HashMap<String, String> hashMapAux = findRegistroListaLabor(campoLabor);

        // Lane 4 shows a tractor spinner limited to active vehicles (estId = 1) of the type ids
        // listed in config 110, or all active vehicles when the key is empty. The selection goes
        // to vehTracId and nomVehiculo, and both become empty when nothing is selected.
        if (campoLabor == 4) {
            LinearLayout linearLy = dialog.findViewById(R.id.linearLayout3Add);
            linearLy.setVisibility(View.VISIBLE);

            Spinner spinnerVehiculo = dialog.findViewById(R.id.spVehiculo);

            String vehiculos = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "110");
            String sqlVehiculos = "";
            if (!vehiculos.equals("")) {
                sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = " + 1 + "  AND (id_tipo IN(" + vehiculos + ")) ";
            } else {
                sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = " + 1 + " ";
            }
            Util.rellenarSpinnerPorSqlInicioVacio(spinnerVehiculo, sqlVehiculos, ReporteTemporalCosechaVariosTrabajadores.this);

            spinnerVehiculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Columns 0 and 1 of the spinner cursor are _id and placa (aliased nombre)
                    // from the query above.
                    vehTracId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                    nomVehiculo = ((Cursor) adapterView.getItemAtPosition(i)).getString(1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    vehTracId = "";
                    nomVehiculo = "";
                }
            });
        }

        String whereTrab = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "141");

        final AutoCompleteTextView tfTrabajador = dialog.findViewById(R.id.tfTrabajador);
        // Worker suggestions are restricted by the extra condition stored in config 141.
        Util.autocompConWhereConcat(tfTrabajador, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", whereTrab);
        tfTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int itemPosition, long arg3) {
                Cursor itemClicked = (Cursor) parent.getItemAtPosition(itemPosition);

                traIdAut = itemClicked.getString(itemClicked.getColumnIndexOrThrow("_id"));

                String datos = itemClicked.getString(itemClicked.getColumnIndexOrThrow("nombre"));

                // Index 0 is stored as traCodigo and index 1 as traNombre, so the chosen
                // suggestion's nombre must contain a '-' for Agregar to build the entry.
                traNombreAut = datos.split("-");
            }
        });

        // With an existing lane entry the worker field shows its code and the hours field its
        // stored hours. With none, the hours field shows the current value of the horas field.
        if (hashMapAux.size() > 0) {
            tfTrabajador.setText(hashMapAux.get("traCodigo"));
        }

        final EditText tfHoras = dialog.findViewById(R.id.tfHoras);
        if (hashMapAux.size() > 0) {
            tfHoras.setText(hashMapAux.get("horas"));
        } else {
            tfHoras.setText("" + horas);
        }

        Button btnAgregar = dialog.findViewById(R.id.btnAgregarTra);
        // For lane 1 the typed hours are copied to the horas field, with blank turned into "1",
        // and that field prefills later dialogs. The local horas declared next shadows the field
        // for the checks and the map.
        btnAgregar.setOnClickListener(v -> {
            if (campoLabor == 1) {
                horas = tfHoras.getText().toString().trim();
            }
            if (campoLabor == 1) {
                horas = horas.equals("") ? "1" : horas;
            }
            String horas = tfHoras.getText().toString().trim();
            // An entry needs hours text and a worker chosen from the suggestions. Typing a name
            // without choosing a suggestion leaves traIdAut empty and puts an error on the field.
            if (horas.length() > 0 && !traIdAut.equals("")) {
                HashMap<String, String> trabData = new HashMap<>();
                trabData.put("traId", traIdAut);
                trabData.put("horas", horas);
                trabData.put("labId", labor);
                trabData.put("traCodigo", traNombreAut[0]);
                trabData.put("traNombre", traNombreAut[1]);
                trabData.put("vehiculo", nomVehiculo);
                trabData.put("campoLabor", campoLabor + "");
                // vehId and vehTracId are copied as they are when the worker is added, not when
                // the report is saved.
                trabData.put("vehId", vehId);
                trabData.put("vehTracId", vehTracId);

                // A worker already pending in the same lane is silently ignored, but the dialog
                // still closes.
                if (addRegistroListaTrab(trabData)) {
                    if (campoLabor == 4) {
                        // Lane 4 shows one worker: the field is overwritten with code, name and
                        // tractor plate. Lanes 1 to 3 append the new code after a comma, so a
                        // field holding "A1" plus a worker coded "B2" becomes "A1,B2".
                        editText.setText(traNombreAut[0] + " - " + traNombreAut[1] + " - Tractor"+": "+ nomVehiculo);
                        tfTrabajador.setText("");
                    } else {
                        if (!editText.getText().toString().equals("")) {
                            editText.setText(editText.getText().toString() + "," + traNombreAut[0]);
                            tfTrabajador.setText("");
                        } else {
                            editText.setText(traNombreAut[0]);
                            tfTrabajador.setText("");
                        }
                    }
                    //iniciar lista para guardar data de trabajadores
                    listAllTrabajadores.add(trabData);
                }

                dialog.dismiss();
            } else {
                if (traIdAut.equals("")) {
                    tfTrabajador.setError(getResources().getString(R.string.ingresar_trab));
                }
                if (horas.length() == 0) {
                    tfHoras.setError(getResources().getString(R.string.ingresar_trab));
                }
            }
        });

        Button btnCancelar = dialog.findViewById(R.id.btnCancelarTra);
        btnCancelar.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The check runs after the dialog is built but before it is shown. With no date or no lot
        // only the alert is displayed.
        String fecha = tfFecha.getText().toString().trim();
        if (fecha.equals("") || idLote.equals("0") || idLote.equals("")) {
            Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "Debe seleccionar una fecha y un lote");
        } else {
            dialog.show();
        }
    }

    // Returns the last pending entry whose campoLabor equals the lane number, or a new empty map
    // when none matches; callers use size() to tell the two apart. A match is the list's own map
    // object, so changes to it change the pending entry.
    public HashMap<String, String> findRegistroListaLabor(int campoLabor) {
        HashMap<String, String> retornar = new HashMap<>();
        for (HashMap<String, String> hashMap : listAllTrabajadores) {
            if (hashMap.get("campoLabor").equals(String.valueOf(campoLabor))) {
                retornar = hashMap;
            }
        }
        return retornar;
    }

    // Only checks and never adds. It returns false when an entry with the same traId and
    // campoLabor is already pending, and true otherwise, leaving the append to the caller. Because
    // the lane is part of the key, one worker may sit in several lanes.
    private boolean addRegistroListaTrab(HashMap<String, String> datos) {
        boolean retornar = false;
        // si en la lista ya se encuentra el trabajador con la misma labor
        // no adiciona a la lista
        for (int i = 0; i < listAllTrabajadores.size(); i++) {
            HashMap<String, String> hashMapATraer = listAllTrabajadores.get(i);
            if (hashMapATraer.get("traId").equals(datos.get("traId")) && hashMapATraer.get("campoLabor").equals(datos.get("campoLabor"))) {
                return retornar;
            }
        }
        retornar = true;
        return retornar;
    }

    // Parses both values with Util.parseInt and returns true when the first is less than or equal
    // to the second; equal values pass, so 5..5 is a valid one-line range. registrar swaps the
    // arguments when the discount switch is on, which turns the rule into initial >= final.
    private boolean validarLineas(String lineaInicial, String lineaFinal) {
        int inicio = Util.parseInt(lineaInicial, ReporteTemporalCosechaVariosTrabajadores.this);
        int fin = Util.parseInt(lineaFinal, ReporteTemporalCosechaVariosTrabajadores.this);

        boolean retornar = false;
        if (inicio <= fin) {
            retornar = true;
        }
        return retornar;
    }

    // Overlap check for an edit. It looks for another row of the same worker, labor, date and
    // current lot that is active (estId 1 or null) and whose line range touches
    // lineaInicial..lineaFinal. The edited row itself is excluded by its _id. The date comes from
    // the map when it has one, otherwise from the main date field.
    @SuppressLint("SetTextI18n")
    private boolean validarRegRepetidoId(HashMap<String, String> datos, String lineaInicial, String lineaFinal) {
        // Iniciar variables con valor por defecto
        boolean retornar = false;

        // Obtener datos necesarios, este caso traer los datos del registro
        String labId = datos.get("labId");
        String fecha = datos.get("fecha") != null ? datos.get("fecha").trim() : tfFecha.getText().toString().trim();
        String traId = datos.get("traId");
        String id = datos.get("id");

        // Se construye el sql directamente en la variable sql para posteriormente ejecutarse
        String sql = "SELECT _id, idTabla FROM DetalleTemporalCosecha WHERE traId = " + traId + " AND labId = " + labId + " AND fecha = '" + fecha + "' AND lotId = '" + idLote + "' " + " " + "" + "AND (estId = 1 OR estId IS NULL) AND ((lineaInicial BETWEEN " + lineaInicial + " AND " + lineaFinal + ") OR (lineaFinal BETWEEN " + lineaInicial + " AND " + lineaFinal + ") OR (lineaInicial <= " + lineaInicial + " AND lineaFinal >= " + lineaFinal + "))" + " " + "" + " AND _id <> " + id;

        // Verificar si existe un registro repetido en la BBDD, si arroja un número mayor a cero
        // significa que existe al menos un registro con esos datos, enviar un mensaje
        int encontrados = Util.ejecutarSQL(ReporteTemporalCosechaVariosTrabajadores.this, sql, 2).size();
        // Any returned row counts as a clash. A stored row matches when its start or end lies
        // inside the new range or when it spans the whole range. Example: a new 5..8 matches a
        // stored 3..6, because 6 lies between 5 and 8, but not a stored 9..12.
        if (encontrados > 0) {
            retornar = true;
        }
        return retornar;
    }

    // Same overlap test as validarRegRepetidoId, for a new row. The date always comes from the
    // main form and no row is excluded. guardarData calls it once per pending worker before
    // building that worker's INSERT.
    @SuppressLint("SetTextI18n")
    private boolean validarRegRepetido(HashMap<String, String> datos, String lineaInicial, String lineaFinal) {
        // Iniciar variables con valor por defecto
        boolean retornar = false;

        // Obtener datos necesarios, este caso traer los datos del registro
        String labId = datos.get("labId");
        String fecha = tfFecha.getText().toString().trim();
        String traId = datos.get("traId");

        // Se construye el sql directamente en la variable sql para posteriormente ejecutarse
        String sql = "SELECT _id, idTabla FROM DetalleTemporalCosecha WHERE traId = " + traId + " AND labId = " + labId + " AND fecha = '" + fecha + "' AND lotId = '" + idLote + "' " + " " + "" + "AND (estId = 1 OR estId IS NULL) AND ((lineaInicial BETWEEN " + lineaInicial + " AND " + lineaFinal + ") OR (lineaFinal BETWEEN " + lineaInicial + " AND " + lineaFinal + ") OR (lineaInicial <= " + lineaInicial + " AND lineaFinal >= " + lineaFinal + ")) " + "";

        // Labor ids listed in config 112 carry no lines. For them the query is replaced by one
        // with no line-range condition that matches the same worker, labor, date and lot with
        // estId = 10.
        String labConSinLineas = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "112");
        if (!labConSinLineas.equals("")) {
            String[] listaLabres = labConSinLineas.split(",");
            // verificar si el id pasado hace parte de la lista de labores sin líneas
            for (int i = 0; i < listaLabres.length; i++) {
                if (listaLabres[i].equals(labId)) {
                    // construir nuevo sql para labores que no llevan líneas
                    sql = "SELECT _id, idTabla FROM DetalleTemporalCosecha WHERE traId = " + traId + " AND labId = " + labId + " AND fecha = '" + fecha + "' AND lotId = '" + idLote + "' " + "" + "AND (estId = 10) ";
                }
            }
        }

        // Verificar si existe un registro repetido en la BBDD, si arroja un número mayor a cero
        // significa que existe al menos un registro con esos datos, enviar un mensaje
        int encontrados = Util.ejecutarSQL(ReporteTemporalCosechaVariosTrabajadores.this, sql, 2).size();
        if (encontrados > 0) {
            retornar = true;
        }
        return retornar;
    }

    // Edit dialog for one stored row, fed by the map built in consultarRegistros (id, traId,
    // labId, l1, l2, racimos, horas, fecha, tractorId, vagonId and more). It preselects the
    // worker, labor, wagon and, when the row has one, the tractor. On Modificar it writes the
    // edits back into the same map before actualizarRegistro validates and updates the row.
    @SuppressLint("SetTextI18n")
    private void abrirRegistro(HashMap<String, String> hashMapAux) {
        traIdAut = "";

        // One-element array so the anonymous labor-spinner listeners can store the chosen labor
        // id; an empty value on Modificar keeps the row's original labId.
        final String[] labId2 = new String[1];

        String fecha = "";
        if (hashMapAux.get("fecha") != null) {
            fecha = hashMapAux.get("fecha");
        } else {
            fecha = tfFecha.getText().toString().trim();
        }

        final Dialog dialog = new Dialog(ReporteTemporalCosechaVariosTrabajadores.this);
        dialog.setContentView(R.layout.activity_dialog_editar_reporte);
        dialog.setTitle("Editar Registro Trabajador: " + hashMapAux.get("traNombre"));

        TextView labelLineaInicial = dialog.findViewById(R.id.labelLineaEDiRe);
        LinearLayout labelLinea2 = dialog.findViewById(R.id.LinearLayoutComentarioDialog);
        TextView labelLinea2Final = dialog.findViewById(R.id.tvLineaFinal);

        // In single-line mode only the initial-line input is shown, labelled with the config 193
        // word when it is set.
        if (varSysLineas.equals("Si")) {
            if (!textoLineas.equals("")) {
                labelLineaInicial.setText(textoLineas + ": ");
                labelLineaInicial.setHint(textoLineas);
            } else {
                labelLineaInicial.setText("Linea Inicial: ");
                labelLineaInicial.setHint("Linea Inicial");
            }
            labelLinea2.setVisibility(View.GONE);
        } else {
            labelLineaInicial.setText("Linea Inicial: ");
            labelLineaInicial.setHint("Linea Inicial");

            labelLinea2Final.setText("Linea Final: ");
            labelLinea2Final.setHint("Linea Final");
            labelLinea2.setVisibility(View.VISIBLE);
        }

        final EditText tfLineaInicial = dialog.findViewById(R.id.editTextLineaIniDialog);
        tfLineaInicial.setText(hashMapAux.get("l1"));

        final EditText tfLineaFinal = dialog.findViewById(R.id.editTextLineaFinalDialog);
        tfLineaFinal.setText(hashMapAux.get("l2"));

        final EditText tfFechaRegistro = dialog.findViewById(R.id.edtFechaReporTCProducDialog);
        tfFechaRegistro.setText(fecha);
        tfFechaRegistro.setOnClickListener(view -> Util.obtenerFecha(tfFechaRegistro, ReporteTemporalCosechaVariosTrabajadores.this));

        // Starts as the row's tractor id, or "" when the key is missing or null. The tractor
        // spinner then overwrites it on each selection, and with "0" when nothing is selected;
        // actualizarRegistro saves whatever it holds.
        tractorId = Objects.toString(hashMapAux.get("tractorId"), "");
        // The tractor section is shown only when the map's tractorId value is non-null.
        if (!Objects.equals(hashMapAux.get("tractorId"), null)) {
            LinearLayout linearLyTractor = dialog.findViewById(R.id.linearLayoutAddDialog);
            linearLyTractor.setVisibility(View.VISIBLE);

            Spinner spinnerVehiculo = dialog.findViewById(R.id.spVehiculo);

            String vehiculos = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "110");
            String sqlVehiculos = "";
            if (!vehiculos.equals("")) {
                sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = " + 1 + "  AND (id_tipo IN(" + vehiculos + ")) ";
            } else {
                sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = " + 1 + " ";
            }
            Util.rellenarSpinnerPorSqlInicioVacio(spinnerVehiculo, sqlVehiculos, ReporteTemporalCosechaVariosTrabajadores.this);

            spinnerVehiculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    tractorId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    tractorId = "0";
                }
            });

            //seleccionar ddl tractor
            String sqlTractorId = "SELECT T.tractorId, V.placa FROM DetalleTemporalCosecha T " + "LEFT JOIN Vehiculos AS V ON T.tractorId= V._id " + "WHERE V._id =" + hashMapAux.get("tractorId");

            // Preselects the row's current tractor using a query that returns that tractor's id
            // and plate.
            Util.PosicionDefaultSppiner(spinnerVehiculo, ReporteTemporalCosechaVariosTrabajadores.this, sqlTractorId);
        }

        // The row's labId decides which lane's labor list fills the spinner. It is searched in
        // Labor1, then Labor2, Labor3 and Labor4 (config 9 to 12), and the first list containing
        // it wins. Example: with Labor1 "5,6" and Labor2 "7", labId "7" fills the spinner from key
        // 10. If no list contains it, the spinner stays unfilled.
        String labId = hashMapAux.get("labId");
        String[] labores1 = Labor1.split(",");
        String[] labores2 = Labor2.split(",");
        String[] labores3 = Labor3.split(",");
        String[] labores4 = Labor4.split(",");
        boolean encontrado = false;

        if (labores1.length > 0) {
            for (int i = 0; i < labores1.length; i++) {
                if (labId.equals(labores1[i])) {
                    Spinner spinnerLabor = dialog.findViewById(R.id.viaje1p);
                    Util.rellenarSpinnerCosecha(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, "9");

                    spinnerLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            labId2[0] = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            labId2[0] = "";
                        }
                    });

                    // Preselects the row's own labor as "code - name", taken from the active
                    // labors.
                    String sqlLabor = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labId + " AND (estId = 1)";

                    Util.PosicionDefaultSppiner(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, sqlLabor);

                    encontrado = true;
                }
            }
        }

        if (!encontrado && labores2.length > 0) {
            for (int i = 0; i < labores2.length; i++) {
                if (labId.equals(labores2[i])) {
                    Spinner spinnerLabor = dialog.findViewById(R.id.viaje1p);
                    Util.rellenarSpinnerCosecha(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, "10");

                    spinnerLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            labId2[0] = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            labId2[0] = "";
                        }
                    });

                    String sqlLabor = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labId + " AND (estId = 1)";

                    Util.PosicionDefaultSppiner(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, sqlLabor);

                    encontrado = true;
                }
            }
        }

        if (!encontrado && labores3.length > 0) {
            for (int i = 0; i < labores3.length; i++) {
                if (labId.equals(labores3[i])) {
                    Spinner spinnerLabor = dialog.findViewById(R.id.viaje1p);
                    Util.rellenarSpinnerCosecha(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, "11");

                    spinnerLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            labId2[0] = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            labId2[0] = "";
                        }
                    });

                    String sqlLabor = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labId + " AND (estId = 1)";

                    Util.PosicionDefaultSppiner(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, sqlLabor);

                    encontrado = true;
                }
            }
        }

        if (!encontrado && labores4.length > 0) {
            for (int i = 0; i < labores4.length; i++) {
                if (labId.equals(labores4[i])) {
                    Spinner spinnerLabor = dialog.findViewById(R.id.viaje1p);
                    Util.rellenarSpinnerCosecha(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, "12");

                    spinnerLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            labId2[0] = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            labId2[0] = "";
                        }
                    });

                    String sqlLabor = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores  WHERE _id = " + labId + " AND (estId = 1)";

                    Util.PosicionDefaultSppiner(spinnerLabor, ReporteTemporalCosechaVariosTrabajadores.this, sqlLabor);

                }
            }
        }

        // The wagon spinner uses the vehicle types in config 109, the same key as the main form's
        // wagon spinner. It sets vagonId, or "0" when nothing is selected.
        String vehiculos = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "109");
        String sqlVehiculos = "";
        if (!vehiculos.equals("")) {
            sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = " + 1 + "  AND (id_tipo IN(" + vehiculos + ")) ";
        } else {
            sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = " + 1 + " ";
        }

        Spinner spinnerVagon = dialog.findViewById(R.id.id_selectVehiculo);
        Util.rellenarSpinnerPorSqlInicioVacio(spinnerVagon, sqlVehiculos, ReporteTemporalCosechaVariosTrabajadores.this);

        spinnerVagon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                vagonId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                vagonId = "0";
            }
        });

        //seleccionar ddl vagon
        String sqlVagonId = "SELECT T.vagon, V.placa FROM DetalleTemporalCosecha T " + "LEFT JOIN Vehiculos AS V ON T.vagon= V._id " + "WHERE V._id =" + hashMapAux.get("vagonId");

        // Preselects the row's current wagon through its vagonId.
        Util.PosicionDefaultSppiner(spinnerVagon, ReporteTemporalCosechaVariosTrabajadores.this, sqlVagonId);

        traIdAut = "";
        final AutoCompleteTextView tfTrabajador = dialog.findViewById(R.id.tfTrabajador);
        // Unlike the add dialogs, this autocomplete uses Util.autocompTrabajador without the
        // config 141 filter. Picking a suggestion replaces the worker; leaving the prefilled text
        // untouched keeps the original traId, code and name.
        Util.autocompTrabajador(tfTrabajador, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        tfTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int itemPosition, long arg3) {
                Cursor itemClicked = (Cursor) parent.getItemAtPosition(itemPosition);

                traIdAut = itemClicked.getString(itemClicked.getColumnIndexOrThrow("_id"));

                String datos = itemClicked.getString(itemClicked.getColumnIndexOrThrow("nombre"));

                traNombreAut = datos.split("-");
            }
        });

        tfTrabajador.setText(hashMapAux.get("traCodigo") + " - " + hashMapAux.get("traNombre"));

        final EditText tfRacimos = dialog.findViewById(R.id.tfHistoricoCampo);
        tfRacimos.setText(hashMapAux.get("racimos") + "");

        final EditText tfHoras = dialog.findViewById(R.id.tfHoras);
        tfHoras.setText(hashMapAux.get("horas") + "");

        Button btnModificarTra = dialog.findViewById(R.id.btnAgregarTra);
        btnModificarTra.setText("Modificar");

        // Modificar requires racimos text and a worker. The edits are copied into hashMapAux with
        // HashMap.replace, which changes only keys already present, and in single-line mode l2
        // also receives the initial line.
        btnModificarTra.setOnClickListener(v -> {

            String traId = traIdAut.equals("") ? hashMapAux.get("traId") : traIdAut;
            String traCodigo = traIdAut.equals("") ? hashMapAux.get("traCodigo") : traNombreAut[0];
            String traNombre = traIdAut.equals("") ? hashMapAux.get("traNombre") : traNombreAut[1];

            labId2[0] = labId2[0].equals("") ? hashMapAux.get("labId") : labId2[0];

            String racimos = tfRacimos.getText().toString().trim();
            String fecha2 = tfFechaRegistro.getText().toString();
            String horas = tfHoras.getText().toString().trim();
            if (racimos.length() > 0 && !traId.equals("")) {
                hashMapAux.replace("labId", labId2[0]);
                hashMapAux.replace("traId", traId);
                hashMapAux.replace("traCodigo", traCodigo);
                hashMapAux.replace("traNombre", traNombre);
                hashMapAux.replace("racimos", racimos);
                hashMapAux.replace("fecha", fecha2);
                hashMapAux.replace("horas", horas);
                hashMapAux.replace("l1", tfLineaInicial.getText().toString());

                if (varSysLineas.equals("Si")) {
                    hashMapAux.replace("l2", tfLineaInicial.getText().toString());
                } else {
                    hashMapAux.replace("l2", tfLineaFinal.getText().toString());
                }
                actualizarRegistro(hashMapAux, dialog);
            } else {
                Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Alert", "Por favor ingrese trabajador, racimos y unidad.");
            }
        });

        Button btnCancelarModTra = dialog.findViewById(R.id.btnCancelarTra);
        btnCancelarModTra.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    // Rejects the edit with an alert and a table reload when validarRegRepetidoId finds an
    // overlapping row. Otherwise it issues one UPDATE of the row by _id: sync goes back to 0,
    // usuUpdate and fechaUpdate are stamped, and vagon and tractorId come from the fields set by
    // the edit dialog. The dialog closes and the table reloads only after a successful commit, so
    // on failure the user can retry.
    @SuppressLint("SetTextI18n")
    private void actualizarRegistro(HashMap<String, String> data, final Dialog dialog) {
        // Variable que almacena las sentencias sql
        ArrayList<String> sqls = new ArrayList<>();

        Util.recuperarIdTrabajador(this);

        // Obtener datos necesarios, este caso traer los datos del registro
        String id = data.get("id");
        String traId = data.get("traId");
        String labId = data.get("labId");
        String racimos = data.get("racimos");
        String fecha = data.get("fecha");
        String lineaInicial = data.get("l1");
        String lineaFinal = data.get("l2");
        String horas = data.get("horas");

        // Id of the editing user, saved as usuUpdate.
        int usuId = Util.recuperarIdTrabajador(this);

        String fechaUpdate = Util.fechaActual();

        if (validarRegRepetidoId(data, lineaInicial, lineaFinal)) {
            // si hay un error se envía un mensaje
            Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Alerta", "Este trabajador ya esta agregado para la misma fecha y labor.");
            verRegistros();
        } else {
            // Si no hay errores se guarda el registro
            // Construir la sentencia SQL UPDATE
            String sql = "UPDATE DetalleTemporalCosecha SET " + "fecha='" + fecha + "', " + "traId='" + traId + "', " + "lineaInicial=" + lineaInicial + ", " + "lineaFinal=" + lineaFinal + ", " + "usuUpdate = " + usuId + ", " + "fechaUpdate ='" + fechaUpdate + "', ";
            // lineaInicial, lineaFinal and labId are inserted without quotes, so they must be
            // non-empty numeric text for the statement to be valid.
            sql += "racimos='" + racimos + "', " + "horas='" + horas + "', " + " sync=0, " + "vagon ='" + vagonId + "',tractorId ='" + tractorId + "', labId = " + labId + " " + "WHERE _id=" + id;

            System.out.println("SQL UPDATE " + sql);

            // Adicionar sentencia a la lista de SQL para ejecutar en BBDD
            sqls.add(sql);
            // Commit a la BBDD
            if (BBDD.commitPoolUpdate(sqls,  ReporteTemporalCosechaVariosTrabajadores.this)) {
                Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                verRegistros();
            } else {
                Toast.makeText(this, "ERROR. Se presento error al guardar los datos.", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Runs when an unsynced table row is long-pressed. Editar opens abrirRegistro, Eliminar asks
    // for confirmation in eliminarRegistro, and both receive the row's map.
    private void opcionDialog(HashMap<String, String> datos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReporteTemporalCosechaVariosTrabajadores.this);
        builder.setTitle("Confirmación");

        String msj = "¿Desea editar o eliminar el registro del trabajador " + datos.get("traNombre") + ", en las líneas " + datos.get("l1") + " y " + datos.get("l2") + "?";
        builder.setMessage(msj);

        builder.setPositiveButton("Editar", (dialog, which) -> {
            abrirRegistro(datos);
        });

        builder.setNegativeButton("Eliminar", (dialog, which) -> {
            eliminarRegistro(datos);
        });
        builder.show();
    }

    // Soft delete. After a Si confirmation the row gets estId = 0 and sync = 0, which drops it
    // from every query here, since they keep only estId 1 or null. The table then reloads.
    private void eliminarRegistro(HashMap<String, String> datos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReporteTemporalCosechaVariosTrabajadores.this);
        builder.setTitle("Confirmacion");

        String msj = "¿Está seguro de eliminar el registro del trabajador " + datos.get("traNombre") + "?";
        builder.setMessage(msj);

        builder.setPositiveButton("Si", (dialog, which) -> {

            // Obtener idusuario
            int usuId = Util.recuperarIdTrabajador(ReporteTemporalCosechaVariosTrabajadores.this);
            // Obtener fecha acual
            String fechaUpdate = Util.fechaActual();

            // Variable que almacena las sentencias sql
            ArrayList<String> sqls = new ArrayList<>();
            // Sentencia SQL que marca el registro como eliminado
            String sql = "UPDATE DetalleTemporalCosecha SET " + "estId = 0, " + " sync=0, " + "usuUpdate = " + usuId + ", " + "fechaUpdate ='" + fechaUpdate + "' ";
            sql += "WHERE _id = " + datos.get("id");
            sqls.add(sql);
            // Ejecutar en bloque las listas de commits
            BBDD.commitPoolUpdate(sqls, context);

            Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            verRegistros();
        });

        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    // Appends one table row with ten cells in a fixed order: code, name, racimos, lines l1 and l2,
    // labor, wagon plate, tractor plate, date and sync state. A missing key shows as "null",
    // because String.valueOf is applied to the map value.
    private void agregarFilaTabla(HashMap<String, String> data) {
        // Notar que se hace hashMap porque a este punto sería solo la data
        String[] datos = new String[]{"traCodigo", "traNombre", "racimos", "l1", "l2", "labNombre", "vagonPlaca", "tractorPlaca", "fecha", "sync"};

        // 1.LayoutParams
        TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 2. tableRow
        TableRow tableRow = new TableRow(ReporteTemporalCosechaVariosTrabajadores.this);
        tableRow.setLayoutParams(params);

        // 3.TextView
        TableRow.LayoutParams t2LayoutParams = new TableRow.LayoutParams();

        for (int i = 0; i < datos.length; i++) {
            String nombre = datos[i];

            TextView textView = new TextView(ReporteTemporalCosechaVariosTrabajadores.this);
            textView.setText(String.valueOf(data.get(nombre)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(ReporteTemporalCosechaVariosTrabajadores.this, R.style.RevisarDatoTable);
            textView.setBackgroundResource(R.drawable.cellshapehorizontal);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tableRow.addView(textView, t2LayoutParams);
        }
        // The row's view id is the record _id. A missing id throws in requireNonNull, and a
        // non-numeric one throws in parseInt.
        String id = data.get("id");
        Objects.requireNonNull(id);
        tableRow.setId(Integer.parseInt(id));

        // Only rows whose sync state is "No" get a long-press handler, so rows marked "Si" or
        // "Error" cannot be edited or deleted from here.
        String sync = data.get("sync");
        if (Objects.equals(sync, "No")) {
            tableRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    opcionDialog(data);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

        }
        tabla.addView(tableRow);
    }

    // Loads the active, unticketed rows (estId 1 or null, tiqDetalleID 0 or null) for the current
    // lot and date, optionally narrowed to one worker and/or one labor, and appends one table row
    // per record. It also writes the record count and the racimos total to the two labels. Callers
    // remove old rows first; this method only appends.
    private void consultarRegistros(String traId, String labId) {
        String fecha = tfFecha.getText().toString().trim();

        String sql = "SELECT D._id, D.idTabla, D.fecha, T._id as traId, T.traNombre, L._id as labId, L.labNombre, D.lotId, " + "COALESCE(D.racimos,0) as racimos, " + " D.sync,TR._id as tractorId, COALESCE(VA.placa,'-') AS vagonPlaca , " + "COALESCE(VA._id, 0) as vagonId, T.traCodigo, SUP.traNombre as supervisor, " + " D.lineaInicial, D.lineaFinal, D.horas, " + "COALESCE(TR.placa,'-') AS tractorPlaca " + " FROM DetalleTemporalCosecha D " + " JOIN Trabajadores T ON T._id = D.traId " + " JOIN Labores L ON L._id = D.labId " + " LEFT JOIN Vehiculos TR ON TR._id = D.tractorId " + " LEFT JOIN Vehiculos VA ON VA._id = D.vagon " + " LEFT JOIN Trabajadores SUP ON SUP._id = D.supId " + " WHERE D.lotId = " + idLote + " AND fecha = '" + fecha + "' " + " AND (D.estId = 1 OR D.estId IS NULL) " + " AND (D.tiqDetalleID =0 OR D.tiqDetalleID IS NULL) ";

        if (!traId.equals("")) {
            sql += " AND (T._id = " + traId + ")";
        }

        if (!labId.equals("")) {
            sql += " AND (L._id = " + labId + ")";
        }

        // Reads 19 columns in select order: 0 _id, 1 idTabla, 2 fecha, 3 traId, 4 traNombre, 5
        // labId, 6 labNombre, 7 lotId, 8 racimos, 9 sync, 10 tractorId, 11 vagonPlaca, 12 vagonId,
        // 13 traCodigo, 14 supervisor, 15 lineaInicial, 16 lineaFinal, 17 horas, 18 tractorPlaca.
        ArrayList<String[]> ds = Util.ejecutarSQL(ReporteTemporalCosechaVariosTrabajadores.this, sql, 19);

        float totalRacimos = 0;
        if (ds.size() > 0) {
            for (String[] d : ds) {
                String sync = "";
                // A sync value of 0 shows as "No" and 1 as "Si"; any other value shows as "Error".
                if (Util.parseInt(d[9], ReporteTemporalCosechaVariosTrabajadores.this) == 0) {
                    sync = "No";
                } else if (Util.parseInt(d[9], ReporteTemporalCosechaVariosTrabajadores.this) == 1) {
                    sync = "Si";
                } else {
                    sync = "Error";
                }

                String vagonPlaca = d[11];

                // Agregar rows de TC
                HashMap<String, String> data = new HashMap<>();
                data.put("labId", d[5]);
                data.put("lotId", d[7]);
                data.put("traId", d[3]);
                data.put("traCodigo", d[13]);
                data.put("traNombre", d[4]);
                data.put("racimos", d[8]);
                data.put("l1", d[15]);
                data.put("l2", d[16]);
                data.put("horas", d[17]);
                data.put("labNombre", d[6]);
                data.put("vagonPlaca", d[11]);
                data.put("tractorPlaca", d[18]);
                data.put("tractorId", d[10]);
                data.put("vagonId", d[12]);
                data.put("lider", d[14]);
                data.put("fecha", d[2]);

                // Racimos are summed as floats, so rows with 12 and 7.5 give 19.5.
                totalRacimos += Util.parseFloat(d[8], ReporteTemporalCosechaVariosTrabajadores.this);

                data.put("sync", sync);
                data.put("id", d[0]);
                agregarFilaTabla(data);
            }
        }

        // Labels
        TextView tvCantRegistros = findViewById(R.id.labelCantidadRegstReportCT);
        TextView tvTotalRegistros = findViewById(R.id.labelTotalRacimosReportCT);

        // With no rows both labels still update, to "0" and "0.0".
        tvCantRegistros.setText(ds.size() + "");
        tvTotalRegistros.setText(totalRacimos + "");
    }

    // Sets up the Consulta filters and reloads the table. The worker and labor autocompletes offer
    // only values found in active rows of the current lot and date. Picking one narrows the query,
    // and clearing either field resets that filter and reloads. Nothing is queried while no lot is
    // chosen (idLote "0").
    private void verRegistros() {
        String fecha = tfFecha.getText().toString().trim();

        // One-element arrays hold the current worker and labor filters, so every listener below
        // reads and updates the same values.
        final String[] idTrab = {""};

        final String[] idLab = {""};

        final TextView tfLote = findViewById(R.id.tfLoteJornal);

        AutoCompleteTextView tfTrabajador = findViewById(R.id.tfTrabajadorTC);
        String sqlTrabajador = "SELECT T._id as _id, T.traCodigo || ' - ' || T.traNombre as nombre " + " FROM DetalleTemporalCosecha D " + "  JOIN Trabajadores T ON T._id = D.traId " + " WHERE D.lotId = " + idLote + " AND fecha = '" + fecha + "' " + " AND (D.estId = 1 OR D.estId IS NULL) " + " AND (D.tiqDetalleID =0 OR D.tiqDetalleID IS NULL) ";
        Util.autocompConSql(tfTrabajador, sqlTrabajador, this, "T.traNombre", "T.traCodigo", "T.traNombre");
        tfTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Cursor item = (Cursor) a.getItemAtPosition(position);

                idTrab[0] = item.getString(item.getColumnIndexOrThrow("_id"));

                if (!idLote.equals("0")) {
                    tfLote.setText(nombreLote);
                    // Removes rows from the end until only child 0, the header, remains, then
                    // requeries with both current filters.
                    while (tabla.getChildCount() > 1) {
                        tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
                    }
                    consultarRegistros(idTrab[0], idLab[0]);
                }
            }
        });

        tfTrabajador.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field resets the filter; a partial edit keeps the last chosen
                // id.
                if (tfTrabajador.getText().length() == 0) {
                    idTrab[0] = "";
                    if (!idLote.equals("0")) {
                        tfLote.setText(nombreLote);

                        while (tabla.getChildCount() > 1) {
                            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
                        }
                        consultarRegistros(idTrab[0], idLab[0]);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AutoCompleteTextView tfLabor = findViewById(R.id.tfLaborTC);
        String sqlLabor = "SELECT L._id as _id, L.labCodigo || ' - ' || L.labNombre as nombre " + " FROM DetalleTemporalCosecha D " + " JOIN Labores L ON L._id = D.labId " + " WHERE D.lotId = " + idLote + " AND fecha = '" + fecha + "' " + " AND (D.estId = 1 OR D.estId IS NULL) " + " AND (D.tiqDetalleID =0 OR D.tiqDetalleID IS NULL) ";
        Util.autocompConSql(tfLabor, sqlLabor, this, "L.labNombre", "L.labCodigo", "L.labNombre");
        tfLabor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Cursor item = (Cursor) a.getItemAtPosition(position);

                idLab[0] = item.getString(item.getColumnIndexOrThrow("_id"));

                if (!idLote.equals("0")) {
                    tfLote.setText(nombreLote);

                    while (tabla.getChildCount() > 1) {
                        tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
                    }
                    consultarRegistros(idTrab[0], idLab[0]);
                }
            }
        });

        tfLabor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tfLabor.getText().length() == 0) {
                    idLab[0] = "";
                    if (!idLote.equals("0")) {
                        tfLote.setText(nombreLote);

                        while (tabla.getChildCount() > 1) {
                            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
                        }
                        consultarRegistros(idTrab[0], idLab[0]);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // First load of the table each time the tab opens.
        if (!idLote.equals("0")) {
            tfLote.setText(nombreLote);

            while (tabla.getChildCount() > 1) {
                tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
            }
            consultarRegistros(idTrab[0], idLab[0]);
        }
    }

    // Checks the device location switch on every return to the screen.
    @Override
    public void onResume() {
        super.onResume();
        chekIfGPSIsEnable();
    }

    // Unregisters the GPS listener and clears the static reference when the activity is destroyed;
    // lm itself is left set.
    @Override
    protected void onDestroy() {
        if (lm != null && mlocListener != null) {
            lm.removeUpdates(mlocListener);
            mlocListener = null;
        }
        super.onDestroy();
    }

    // Intercepts the back key and returns false without passing it to the superclass; the layout's
    // salir handler finishes the screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Builds one INSERT per pending worker and commits them all together. Entries are grouped by
    // lane: campoLabor "1"/"11", "2"/"22", "3"/"33" and "4". In lanes 1 to 3 the racimos are
    // shared equally among the lane's workers, with the last worker taking the remainder. Each
    // lane-4 worker is credited with the full total. A worker whose lines overlap a saved row is
    // skipped with an alert, and the other workers in the batch are still saved.
    private void guardarData(String racimos, String lineaInicial, String lineaFinal) {
        int id_trab = Util.recuperarIdTrabajador(this);
        // Racimos are parsed as an integer, so the total being split is always a whole number.
        int totalRacimos = Util.parseInt(racimos, ReporteTemporalCosechaVariosTrabajadores.this);
        EditText tiempoTrabUno = findViewById(R.id.etCantidadProducExtlinea);
        EditText tiempoTrabDos = findViewById(R.id.etCantidadProducExtline2);
        EditText tiempoTrabTres = findViewById(R.id.etCantidadProducExtline3);
        ArrayList<String> sqlList = new ArrayList<>();

        List<HashMap<String, String>> trabPorLabor1 = new ArrayList<>();
        List<HashMap<String, String>> trabPorLabor2 = new ArrayList<>();
        List<HashMap<String, String>> trabPorLabor3 = new ArrayList<>();
        List<HashMap<String, String>> trabPorLabor4 = new ArrayList<>();

        // recorrer la lista para sacar la info de los trabajadores y despues vaciar los datos con el insert to
        for (int i = 0; i < listAllTrabajadores.size(); i++) {
            HashMap<String, String> data = listAllTrabajadores.get(i);
            if (data.get("campoLabor").equals("1") || data.get("campoLabor").equals("11")) {
                trabPorLabor1.add(data);
            }
            if (data.get("campoLabor").equals("2") || data.get("campoLabor").equals("22")) {
                trabPorLabor2.add(data);
            }
            if (data.get("campoLabor").equals("3") || data.get("campoLabor").equals("33")) {
                trabPorLabor3.add(data);
            }
            if (data.get("campoLabor").equals("4")) {
                trabPorLabor4.add(data);
            }
        }

        // labor 1
        int size = trabPorLabor1.size();
        for (int i = 0; i < size; i++) {
            // Share as a float: with 10 racimos and 3 workers each gets 10/3, about 3.333. The
            // last worker instead gets 10 minus twice that share, so the three values add back to
            // 10 despite float rounding. A single worker gets the full total.
            float cantRacis = (Float.parseFloat(String.valueOf(totalRacimos)) / size);

            HashMap<String, String> data = trabPorLabor1.get(i);
            boolean registroRepetido = validarRegRepetido(data, lineaInicial, lineaFinal);
            if (!registroRepetido) {
                String fecha = tfFecha.getText().toString().trim();
                String fecha2 = fecha;
                String traId = data.get("traId");
                String labId = data.get("labId");

                // Si el trabajador es el último resto
                if (size > 1) {
                    if ((i + 1) == size) {
                        cantRacis = totalRacimos - (cantRacis * (size - 1));
                    }
                }

                // Hours for every worker in lane 1 come from the lane's hours field, defaulting to
                // "1" when it is blank; the hours stored in each worker's entry are not used for
                // this lane.
                String horas = "1";
                if (tiempoTrabUno.getText().length() > 0) {
                    horas = tiempoTrabUno.getText().toString();
                }

                // Only the date is quoted. lineaInicial, lineaFinal, racimos, horas, vehId, lon
                // (column x) and lat (column y) are inserted as raw text and must be numeric, and
                // tractorId is stored as an empty string for lanes 1 to 3. Each row starts with
                // idTabla 0, sync 0 and estId 1, and the logged-in user goes into usuCreate and
                // usuUpdate.
                String sql = "INSERT INTO DetalleTemporalCosecha" + "(idTabla, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, sync, erroSync, usuCreate, usuUpdate, estId) " + "VALUES(" + 0 + "," + "'" + fecha2 + "'," + traId + "," + labId + "," + idLote + "," + lineaInicial + "," + lineaFinal + "," + supIdC + "," + cantRacis + "," + horas + "," + vehId + ",''," + 0 + ", " + lon + "," + lat + ", 0, '', " + id_trab + "," + id_trab + ", " + 1 + ")";

                sqlList.add(sql);
            } else {
                Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "El trabajador " + data.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // labor 2
        size = trabPorLabor2.size();
        for (int i = 0; i < size; i++) {
            float cantRacis = (Float.parseFloat(String.valueOf(totalRacimos)) / size);

            HashMap<String, String> data = trabPorLabor2.get(i);
            boolean registroRepetido = validarRegRepetido(data, lineaInicial, lineaFinal);
            if (!registroRepetido) {
                String fecha = tfFecha.getText().toString().trim();
                String fecha2 = fecha;
                String traId = data.get("traId");
                String labId = data.get("labId");

                // Si el trabajador es el último resto
                if (size > 1) {
                    if ((i + 1) == size) {
                        cantRacis = totalRacimos - (cantRacis * (size - 1));
                    }
                }

                String horas = "1";
                if (tiempoTrabDos.getText().length() > 0) {
                    horas = tiempoTrabDos.getText().toString();
                }

                String sql = "INSERT INTO DetalleTemporalCosecha" + "(idTabla, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, sync, erroSync, usuCreate, usuUpdate, estId) " + "VALUES(" + 0 + "," + "'" + fecha2 + "'," + traId + "," + labId + "," + idLote + "," + lineaInicial + "," + lineaFinal + "," + supIdC + "," + cantRacis + "," + horas + "," + vehId + ",''," + 0 + ", " + lon + "," + lat + ", 0, '', " + id_trab + "," + id_trab + ", " + 1 + ")";

                sqlList.add(sql);
            } else {
                Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "El trabajador " + data.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // labor 3
        size = trabPorLabor3.size();
        for (int i = 0; i < size; i++) {
            float cantRacis = (Float.parseFloat(String.valueOf(totalRacimos)) / size);

            HashMap<String, String> data = trabPorLabor3.get(i);
            boolean registroRepetido = validarRegRepetido(data, lineaInicial, lineaFinal);
            if (!registroRepetido) {
                String fecha = tfFecha.getText().toString().trim();
                String fecha2 = fecha;
                String traId = data.get("traId");
                String labId = data.get("labId");

                // Si el trabajador es el último resto
                if (size > 1) {
                    if ((i + 1) == size) {
                        cantRacis = totalRacimos - (cantRacis * (size - 1));
                    }
                }

                String horas = "1";
                if (tiempoTrabTres.getText().length() > 0) {
                    horas = tiempoTrabTres.getText().toString();
                }

                String sql = "INSERT INTO DetalleTemporalCosecha" + "(idTabla, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, sync, erroSync, usuCreate, usuUpdate, estId) " + "VALUES(" + 0 + "," + "'" + fecha2 + "'," + traId + "," + labId + "," + idLote + "," + lineaInicial + "," + lineaFinal + "," + supIdC + "," + cantRacis + "," + horas + "," + vehId + ",''," + 0 + ", " + lon + "," + lat + ",0, '', " + id_trab + "," + id_trab + "," + 1 + ")";

                sqlList.add(sql);
            } else {
                Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "El trabajador " + data.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // labor 4
        for (int i = 0; i < trabPorLabor4.size(); i++) {
            HashMap<String, String> data = trabPorLabor4.get(i);
            boolean registroRepetido = validarRegRepetido(data, lineaInicial, lineaFinal);
            if (!registroRepetido) {
                String fecha = tfFecha.getText().toString().trim();
                String fecha2 = fecha;
                String traId = data.get("traId");
                String labId = data.get("labId");
                String vehTracId = data.get("vehTracId");
                // Lane 4 credits each tractor driver with the full racimos total rather than a
                // share. It takes the hours typed in that worker's dialog and stores the dialog's
                // tractor as tractorId.
                float cantRacis = totalRacimos;

                // Obtener horas trabajador
                String horas = data.get("horas");
                String horasValor = "1";
                // The entry must have a horas key; blank hours fall back to "1".
                if (horas.length() > 0) {
                    horasValor = data.get("horas");
                }

                String sql = "INSERT INTO DetalleTemporalCosecha" + "(idTabla, fecha, traId, labId, lotId, lineaInicial, lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, sync, erroSync, usuCreate, usuUpdate, estId) " + "VALUES('" + 0 + "','" + fecha2 + "'," + traId + "," + labId + "," + idLote + "," + lineaInicial + "," + lineaFinal + "," + supIdC + "," + cantRacis + "," + horasValor + "," + vehId + "," + vehTracId + "," + 0 + ", " + lon + "," + lat + ",0,'', " + id_trab + "," + id_trab + "," + 1 + ")";

                sqlList.add(sql);
            } else {
                Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "El trabajador " + data.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // Nothing is committed when every worker was a duplicate. After a successful batch,
        // EliminarLabores drops the pending workers of lanes whose sw_labor switch is off, and
        // LimpiarCampos advances the lines for the next report.
        if (sqlList.size() > 0) {
            if (BBDD.commitPoolUpdate(sqlList, this)) {
                Toast.makeText(ReporteTemporalCosechaVariosTrabajadores.this, "Se Guardó con éxito los registros.", Toast.LENGTH_LONG).show();
                EliminarLabores();
                LimpiarCampos();
            } else {
                Toast.makeText(ReporteTemporalCosechaVariosTrabajadores.this, "ERROR. Se presento error al guardar los datos.", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Save button handler wired from the layout. Checks run in order: a leader must be chosen; at
    // least one worker must be pending (otherwise nothing happens and no message appears); racimos
    // and both lines must be non-empty; then the line order is checked. In two-line mode the
    // initial line may not exceed the final line, or, with the discount switch on, may not be
    // below it. Single-line mode skips the order check.
    public void registrar(View v) {
        EditText tfLineaInicial = findViewById(R.id.tflineainicial);
        EditText tfLineaFinal = findViewById(R.id.tfLineaFinalVNone);
        EditText tfRacimosTC = findViewById(R.id.tfhistoricocampo);
        Switch switchDescontarCheckTC = findViewById(R.id.switchDescTC);

        String racimos = tfRacimosTC.getText().toString();
        String lineaInicial = tfLineaInicial.getText().toString();
        // In single-line mode the final line is the initial line, so a value of 12 gives the range
        // 12..12.
        String lineaFinal = (varSysLineas.equals("Si")) ? tfLineaInicial.getText().toString() : tfLineaFinal.getText().toString();

        String labConSinLineas = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "112");
        if (!labConSinLineas.equals("")) {
            // When lane 1's chosen labor is listed in config 112, both lines are forced to "0".
            // That range passes either order check, since 0 <= 0.
            if (Arrays.asList(labConSinLineas.split(",")).contains(laborUno)) {
                lineaInicial = "0";
                lineaFinal = "0";
            }
        }

        // Validar los supervisores
        if (supIdC != 0) {
            // Validar lista de trabajadores tenga al menos uno
            if (listAllTrabajadores.size() > 0) {
                // Validar que los campos sean obligatorios
                if (!racimos.equals("") && !lineaInicial.equals("") && !lineaFinal.equals("")) {
                    if (!varSysLineas.equals("Si")) {
                        if (!switchDescontarCheckTC.isChecked()) {
                            // Validar si la línea inicial es menor o igual que la línea final
                            if (validarLineas(lineaInicial, lineaFinal)) {
                                // Build Y save data
                                guardarData(racimos, lineaInicial, lineaFinal);
                            } else {
                                Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "La línea inicial no puede ser mayor a la línea final.");
                            }
                        } else {
                            // Validar si la línea inicial es mayor línea final, es valido un descuento
                            if (validarLineas(lineaFinal, lineaInicial)) {
                                // Build Y save data
                                guardarData(racimos, lineaInicial, lineaFinal);
                            } else {
                                Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "La línea inicial no puede ser menor a la línea final.");
                            }
                        }
                    } else {
                        // Build Y save data
                        guardarData(racimos, lineaInicial, lineaFinal);
                    }
                } else {
                    Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "Los campos Líneas y racimos son obligatorios.");
                }
            }
        } else {
            Util.alert(ReporteTemporalCosechaVariosTrabajadores.this, "Error", "Debe seleccionar un líder.");
        }
    }

    // Reads every active worker (estId = 1) into a new trabajadores list, replacing any previous
    // one; column 3 becomes each Trabajador's ecoId.
    public void consultarTrabajadores() {
        ArrayList<String[]> ds = Util.ejecutarSQL(ReporteTemporalCosechaVariosTrabajadores.this, "SELECT _id, traCodigo, traNombre, ecoId FROM Trabajadores WHERE estId = 1", 4);
        trabajadores = new ArrayList<Trabajador>();
        for (int i = 0; i < ds.size(); i++) {

            Trabajador trabajador = new Trabajador(ds.get(i)[0], ds.get(i)[1], ds.get(i)[2]);
            trabajador.setEcoId(ds.get(i)[3]);

            trabajadores.add(trabajador);
        }
    }

    // Actualiza la lista de trabajadores con los elementos seleccionados
    public void actualizarlistaTrabajadores(ArrayList<?> lista, EditText tfTraba, int vhiTrab, String idLab) {
        int indice = 0;
        if (lista.size() > 0) {
            int val = 0;
            for (int i = 0; i < lista.size(); i++) {
                String[] strings = new String[7];
                String[] traba = (String[]) lista.get(i);
                indice = lista.size();
                strings[0] = itemTra.size() + "";
                strings[1] = traba[1].toString();
                strings[2] = traba[2].toString();
                strings[3] = traba[0].toString();
                strings[4] = traba[3];
                strings[5] = vhiTrab + "";
                strings[6] = idLab;
                if (itemTra.size() > 0) {
                    for (int j = 0; j < itemTra.size(); j++) {
                        if (itemTra.get(j)[3].equals(traba[0])) {
                            System.out.print("trabajador repetido, no agregar");
                            val = 1;
                        }
                    }
                    if (val == 0) {
                        itemTra.add(strings);
                    }
                } else {
                    itemTra.add(strings);
                }
            }
            System.out.print(itemTra.size());
        }
    }

    // Delegates straight to actualizarlistaTrabajadores with the same arguments.
    private void verRegistrosTra(ArrayList<?> lista, EditText tfTraba, int vhiTrab, String idLab) {
        // actualiza la lista con los trabajadores seleccionados
        actualizarlistaTrabajadores(lista, tfTraba, vhiTrab, idLab);
    }

    // Drops every pending entry whose campoLabor equals the given lane and clears the lane's text
    // field, so the whole lane empties whichever names the field showed.
    private void eliminarRegistroListaTrab(String[] nombTrabYeli, EditText tfTraba, String campoLabor) {
        for (int j = 0; j < listAllTrabajadores.size(); j++) {
            if (Objects.equals(listAllTrabajadores.get(j).get("campoLabor"), campoLabor)) {
                listAllTrabajadores.remove(j);
                // Stepping j back after a removal keeps the entry that shifted into position j
                // from being skipped.
                j--;
            }
        }
        tfTraba.setText("");
    }

    // After a save, removes from listAllTrabajadores the entries of every lane whose sw_labor
    // switch is off, so lanes with the switch on keep their workers for the next report. Each call
    // tags the matching entries with their current index under "identificador", removes the first
    // one and calls itself again, so indices are recomputed after every removal. The recursion
    // ends once no entry of a switched-off lane remains.
    public void EliminarLabores() {
        List<HashMap<String, String>> mlistaEliminar = new ArrayList<>();
        HashMap<String, String> dato = new HashMap();
        HashMap<String, String> dato2 = new HashMap();
        HashMap<String, String> dato3 = new HashMap();

        Switch swLabor1 = findViewById(R.id.sw_labor1);
        Switch swLabor2 = findViewById(R.id.sw_labor2);
        Switch swLabor3 = findViewById(R.id.sw_labor3);
        Switch swLabor4 = findViewById(R.id.sw_labor4);

        boolean valorChecklabor1 = swLabor1.isChecked();
        boolean valorChecklabor2 = swLabor2.isChecked();
        boolean valorChecklabor3 = swLabor3.isChecked();
        boolean valorChecklabor4 = swLabor4.isChecked();

        for (int x = 0; x < listAllTrabajadores.size(); x++) {
            // campoLabor must be integer text for Integer.parseInt; only the values 1 to 4 are
            // matched against the switches.
            int campoLabor = Integer.parseInt(listAllTrabajadores.get(x).get("campoLabor"));
            System.out.print(campoLabor);

            if (!valorChecklabor1 && campoLabor == 1) {
                HashMap<String, String> dato1 = listAllTrabajadores.get(x);
                dato1.put("identificador", "" + x);
                mlistaEliminar.add(dato1);
            }
            if (!valorChecklabor2 && campoLabor == 2) {
                HashMap<String, String> dato1 = listAllTrabajadores.get(x);
                dato1.put("identificador", "" + x);
                mlistaEliminar.add(dato1);
            }
            if (!valorChecklabor3 && campoLabor == 3) {
                HashMap<String, String> dato1 = listAllTrabajadores.get(x);
                dato1.put("identificador", "" + x);
                mlistaEliminar.add(dato1);
            }
            if (!valorChecklabor4 && campoLabor == 4) {
                HashMap<String, String> dato1 = listAllTrabajadores.get(x);
                dato1.put("identificador", "" + x);
                mlistaEliminar.add(dato1);
            }
        }

        // Either branch removes just the first collected entry; the recursive call collects the
        // rest again from the shortened list.
        if (mlistaEliminar.size() > 1) {
            HashMap<String, String> dato4 = mlistaEliminar.get(0);
            String campoLabor = dato4.get("campoLabor");
            switch (campoLabor) {
                case "1":
                    if (mlistaEliminar.size() > 1) {
                        listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                        EliminarLabores();
                        break;
                    }
                case "2":
                    if (mlistaEliminar.size() > 1) {
                        listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                        EliminarLabores();
                        break;
                    }
                case "3":
                    if (mlistaEliminar.size() > 1) {
                        listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                        EliminarLabores();
                        break;
                    }
                case "4":
                    if (mlistaEliminar.size() > 1) {
                        listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                        EliminarLabores();
                        break;
                    }
                default:
                    System.out.print("No hay registro para eliminar");
                    mlistaEliminar.clear();
                    break;
            }
        } else if (mlistaEliminar.size() == 1) {
            HashMap<String, String> dato4 = mlistaEliminar.get(0);
            String campoLabor = dato4.get("campoLabor");
            switch (campoLabor) {
                case "1":
                    listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                    mlistaEliminar.clear();
                    EliminarLabores();
                    break;
                case "2":
                    listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                    mlistaEliminar.clear();
                    EliminarLabores();
                    break;
                case "3":
                    listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                    mlistaEliminar.clear();
                    EliminarLabores();
                    break;
                case "4":
                    listAllTrabajadores.remove(Integer.parseInt(dato4.get("identificador")));
                    mlistaEliminar.clear();
                    EliminarLabores();
                    break;
                default:
                    System.out.print("No hay registro para eliminar");
                    mlistaEliminar.clear();
                    EliminarLabores();
                    break;
            }
        }

    }

    // Prepares the form for the next report after a save. It clears racimos, empties the worker
    // and hours fields of lanes whose switch is off, and moves the line numbers. In two-line mode
    // without the discount switch, config 184 "Si" shifts both lines up by one (5..8 becomes
    // 6..9). Otherwise the new range starts after the old final line and spans two lines (5..8
    // becomes 9..10).
    public void LimpiarCampos() {
        EditText changeTopTv1 = findViewById(R.id.etCantidadProducExtlinea);
        EditText changeTopTv2 = findViewById(R.id.etCantidadProducExtline2);
        EditText changeTopTv3 = findViewById(R.id.etCantidadProducExtline3);
        Switch swLabor1 = findViewById(R.id.sw_labor1);
        Switch swLabor2 = findViewById(R.id.sw_labor2);
        Switch swLabor3 = findViewById(R.id.sw_labor3);
        Switch swLabor4 = findViewById(R.id.sw_labor4);
        EditText tfLineaInicial = findViewById(R.id.tflineainicial);
        EditText tfLineaFinal = findViewById(R.id.tfLineaFinalVNone);
        String linInicial = tfLineaInicial.getText().toString();
        String linFinal = tfLineaFinal.getText().toString();
        EditText tfRacimos = findViewById(R.id.tfhistoricocampo);
        Switch switchDescontarCheckTC = findViewById(R.id.switchDescTC);
        String varSysDescuentoLineas = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "184");

        if (!varSysLineas.equals("Si")) {
            // With the discount switch on the lines move down. With config 184 "Si" they move by
            // one (8..5 becomes 7..4) unless the initial line is "1"; otherwise by two (8..5
            // becomes 6..3) unless it is "1" or "2".
            if (switchDescontarCheckTC.isChecked()) {
                if (varSysDescuentoLineas.equals("Si")) {
                    if (!linInicial.equals("1")) {
                        tfLineaInicial.setText((Util.parseInt(linInicial, this) - 1) + "");
                        tfLineaFinal.setText((Util.parseInt(linFinal, this) - 1) + "");
                    }
                } else {
                    if (!linInicial.equals("2") && !linInicial.equals("1")) {
                        tfLineaInicial.setText((Util.parseInt(linInicial, this) - 2) + "");
                        tfLineaFinal.setText((Util.parseInt(linFinal, this) - 2) + "");
                    }
                }
            } else {
                if (varSysDescuentoLineas.equals("Si")) {
                    tfLineaInicial.setText((Util.parseInt(linInicial, this) + 1) + "");
                    tfLineaFinal.setText((Util.parseInt(linFinal, this) + 1) + "");
                } else {
                    tfLineaInicial.setText((Util.parseInt(linFinal, this) + 1) + "");
                    tfLineaFinal.setText((Util.parseInt(tfLineaInicial.getText().toString(), this) + 1) + "");
                }
            }
        } else {
            // In single-line mode only the initial line moves, by one: down when discounting, but
            // never below "1", and up otherwise.
            if (switchDescontarCheckTC.isChecked()) {
                if (!linInicial.equals("1")) {
                    tfLineaInicial.setText((Util.parseInt(linInicial, this) - 1) + "");
                }
            } else {
                tfLineaInicial.setText((Util.parseInt(linInicial, this) + 1) + "");
            }
        }

        tfRacimos.setText("");

        // Lanes whose switch is on keep their displayed workers and hours, matching the entries
        // EliminarLabores keeps.
        if (!swLabor1.isChecked()) {
            tfTrabajadorUno.setText("");
            changeTopTv1.setText("");
        }
        if (!swLabor2.isChecked()) {
            tfTrabajadorDos.setText("");
            changeTopTv2.setText("");
        }
        if (!swLabor3.isChecked()) {
            tfTrabajadorTres.setText("");
            changeTopTv3.setText("");
        }
        if (!swLabor4.isChecked()) {
            tfTrabajadorCuatro.setText("");
        }
    }

    // Returns the id, cedula, name and contractor company name of the active worker with the given
    // id, taking the last row when several match. With no match it returns an empty array, so
    // callers must check the length before indexing.
    public String[] datosTrabajador(String idTrab) {
        String[] datos = new String[0];
        String sqlBase = "SELECT T._id, T.cedula, T.traNombre,EC.ecoNombre " + " FROM Trabajadores AS T " + " LEFT JOIN EmpresaContratista AS EC ON EC._id = T.ecoId ";
        String where = " WHERE (T._id = " + idTrab + ") ";
        String where2 = sqlBase + where;
        String sql = where2 + " AND estId = 1 ";
        Log.i("SQL CargarTrabajador", sql);
        ArrayList<String[]> ds = Util.ejecutarSQL(ReporteTemporalCosechaVariosTrabajadores.this, sql, 4);

        if (ds.size() > 0) {
            for (int i = 0; i < ds.size(); i++) {
                datos = new String[4];

                String[] d = ds.get(i);
                datos[0] = d[0];
                datos[1] = d[1];
                datos[2] = d[2];
                datos[3] = d[3];
            }
        }
        return datos;
    }

    // Binds the Registro form and must run before any dialog or registrar, since it sets tfFecha,
    // Labor1 to Labor4 and the lane, wagon and leader values those rely on.
    public void iniUi() {
        tfFecha = findViewById(R.id.tfFecha);
        // Defaults the report date to today, without time; tapping the field opens the date
        // picker.
        tfFecha.setText(Util.fechaActualSinHora());
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, ReporteTemporalCosechaVariosTrabajadores.this));

        Labor1 = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "9");
        Labor2 = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "10");
        Labor3 = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "11");
        Labor4 = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "12");
        // A lane whose labor list is empty is hidden entirely.
        if (Labor1.equals("")) {
            LinearLayout layout = findViewById(R.id.linearLayoutLabore1);
            layout.setVisibility(View.GONE);
        }

        if (Labor2.equals("")) {
            LinearLayout layout = findViewById(R.id.linearLayoutLabore2);
            layout.setVisibility(View.GONE);
        }

        if (Labor3.equals("")) {
            LinearLayout layout = findViewById(R.id.linearLayoutLabore3);
            layout.setVisibility(View.GONE);
        }

        if (Labor4.equals("")) {
            LinearLayout layout = findViewById(R.id.linearLayoutLabore4);
            layout.setVisibility(View.GONE);
        }

        AutoCompleteTextView autocomplete = findViewById(R.id.actvLoteCBT);
        Util.autocomp(autocomplete, "Lotes", "idTabla", "lotCodigo", this);
        autocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int itemPosition, long arg3) {
                Cursor itemClicked = (Cursor) parent.getItemAtPosition(itemPosition);

                // Choosing a lot sets idLote from the suggestion's _id column and nombreLote from
                // its nombre column; both feed every query and INSERT.
                idLote = itemClicked.getString(itemClicked.getColumnIndexOrThrow("_id"));

                nombreLote = itemClicked.getString(itemClicked.getColumnIndexOrThrow("nombre"));
            }
        });

        String vehiculos = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "109");
        String where = "";
        if (!vehiculos.equals("")) {
            where = " AND id_tipo IN(" + vehiculos + ") ";
        }

        Spinner spVehiculo = findViewById(R.id.id_selectVehiculo);
        // Wagon spinner limited to active vehicles of the config 109 types. It sets vehId and
        // nombreVagon, and both become empty when nothing is selected.
        Util.rellenarSpinnerInicioVacioConNombre2(spVehiculo, "Vehiculos", "_id", "placa", this, "estId = " + 1 + " " + where, null, "--- Seleccionar ---");

        spVehiculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                vehId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                nombreVagon = ((Cursor) adapterView.getItemAtPosition(i)).getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                vehId = "";
                nombreVagon = "";
            }
        });

        Spinner spinnerLabor1 = findViewById(R.id.id_selectVehiculoLabUno);
        // Each lane spinner is filled by Util.rellenarSpinnerCosecha from the same config key as
        // that lane's labor list, and stores its _id in laborUno to laborCuatro.
        Util.rellenarSpinnerCosecha(spinnerLabor1, ReporteTemporalCosechaVariosTrabajadores.this, "9");

        spinnerLabor1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                laborUno = ((Cursor) parent.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                laborUno = "";
            }
        });

        Spinner spinnerLabor2 = findViewById(R.id.selectVehiculoLabDos);
        Util.rellenarSpinnerCosecha(spinnerLabor2, ReporteTemporalCosechaVariosTrabajadores.this, "10");

        spinnerLabor2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                laborDos = ((Cursor) parent.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                laborDos = "";
            }
        });

        Spinner spinnerLabor3 = findViewById(R.id.selectVehiculoLabTres);
        Util.rellenarSpinnerCosecha(spinnerLabor3, ReporteTemporalCosechaVariosTrabajadores.this, "11");

        spinnerLabor3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                laborTres = ((Cursor) parent.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                laborTres = "";
            }
        });

        Spinner spinnervgon = findViewById(R.id.selectvgon);
        Util.rellenarSpinnerCosecha(spinnervgon, ReporteTemporalCosechaVariosTrabajadores.this, "12");

        spinnervgon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                laborCuatro = ((Cursor) parent.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterview) {
                laborCuatro = "";
            }
        });

        tfTrabajadorUno = findViewById(R.id.tfTrabajadorLabUno);
        // Lanes 1 to 3 open seleccionarTrabajdor, which stays open so several workers can be
        // added; lane 4 opens dialogoTrabajador with hours and a tractor. The labor id passed is
        // the lane spinner's value at click time, and it is stored with every worker added in that
        // dialog.
        tfTrabajadorUno.setOnClickListener(v -> seleccionarTrabajdor(tfTrabajadorUno, 1, laborUno));

        tfTrabajadorDos = findViewById(R.id.tfTrabajaLaborDosDos);
        tfTrabajadorDos.setOnClickListener(v -> seleccionarTrabajdor(tfTrabajadorDos, 2, laborDos));

        tfTrabajadorTres = findViewById(R.id.tfTrabajaLaborTresDos);
        tfTrabajadorTres.setOnClickListener(v -> seleccionarTrabajdor(tfTrabajadorTres, 3, laborTres));

        tfTrabajadorCuatro = findViewById(R.id.etTrabajadoresvgon);
        tfTrabajadorCuatro.setOnClickListener(v -> dialogoTrabajador(tfTrabajadorCuatro, 4, laborCuatro));

        Spinner superv = (Spinner) findViewById(R.id.selectSupervisor);
        Util.rellenarSpinnerSupervisores(superv, ReporteTemporalCosechaVariosTrabajadores.this);

        superv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                Cursor mItemSelected = (Cursor) parent.getItemAtPosition(pos);
                // Column 0 of the supervisor cursor becomes supIdC.
                supIdC = mItemSelected.getInt(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                supIdC = 0;
            }
        });

        String aux = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "105");
        if (!aux.equals("")) {
            TextView tv = findViewById(R.id.textViewLbl1);
            tv.setText(aux);
        }

        String aux2 = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "106");
        if (!aux2.equals("")) {
            TextView tv = findViewById(R.id.textViewLbl2);
            tv.setText(aux2);
        }

        String aux3 = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "107");
        if (!aux3.equals("")) {
            TextView tv = findViewById(R.id.TextViewLbl3);
            tv.setText(aux3);
        }

        String aux4 = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "108");
        if (!aux4.equals("")) {
            TextView tv = findViewById(R.id.TextViewLbl4);
            tv.setText(aux4);
        }

        initOnLongCamposTrab();
    }

    private void initOnLongCamposTrab() {

    }

    // Worker picker for lanes 1 to 3. Each Agregar with a chosen suggestion adds an entry with
    // empty hours and the current labor, wagon and tractor values, appends the code to the lane
    // field and clears the autocomplete. The dialog stays open for further workers until Cancelar.
    // Unlike dialogoTrabajador, it does not require a date or lot first.
    private void seleccionarTrabajdor(EditText editText, int campoLabor, String labor) {
        traIdAut = "";
        final Dialog dialog = new Dialog(ReporteTemporalCosechaVariosTrabajadores.this);
        dialog.setContentView(R.layout.dialog_trabajador_cosecha);
        dialog.setTitle("Seleccionar Trabajador");

        String whereTrab = Util.ValorConfig(ReporteTemporalCosechaVariosTrabajadores.this, "141");

        final AutoCompleteTextView tfTrabajador = dialog.findViewById(R.id.tfTrabajador);
        Util.autocompConWhereConcat(tfTrabajador, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", whereTrab);
        tfTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int itemPosition, long arg3) {
                Cursor itemClicked = (Cursor) parent.getItemAtPosition(itemPosition);

                traIdAut = itemClicked.getString(itemClicked.getColumnIndexOrThrow("_id"));

                String datos = itemClicked.getString(itemClicked.getColumnIndexOrThrow("nombre"));

                traNombreAut = datos.split("-");
            }
        });

        Button btnAceptar = dialog.findViewById(R.id.btnAgregarTra);
        btnAceptar.setOnClickListener(v -> {
            // traIdAut is reset when the dialog opens and set only by picking a suggestion, so
            // free text gets an error. After an add it keeps the last worker, so pressing Agregar
            // again resubmits that worker, and addRegistroListaTrab rejects the duplicate.
            if (!traIdAut.equals("")) {
                HashMap<String, String> trabData = new HashMap<>();
                trabData.put("traId", traIdAut);
                trabData.put("horas", "");
                trabData.put("labId", labor);
                trabData.put("traCodigo", traNombreAut[0]);
                trabData.put("traNombre", traNombreAut[1]);
                trabData.put("vehiculo", nomVehiculo);
                trabData.put("campoLabor", campoLabor + "");
                trabData.put("vehId", vehId);
                trabData.put("vehTracId", vehTracId);
                // verificar que no este repetido en la lista
                if (addRegistroListaTrab(trabData)) {
                    if (campoLabor == 4) {
                        editText.setText(traNombreAut[0] + " - " + traNombreAut[1] + " - Tractor"+": "+ nomVehiculo);
                        tfTrabajador.setText("");
                    } else {
                        if (!editText.getText().toString().equals("")) {
                            editText.setText(editText.getText().toString() + "," + traNombreAut[0]);
                            tfTrabajador.setText("");
                        } else {
                            editText.setText(traNombreAut[0]);
                            tfTrabajador.setText("");
                        }
                    }
                    //iniciar lista para guardar data de trabajadores
                    listAllTrabajadores.add(trabData);
                }
            } else {
                if (traIdAut.equals("")) {
                    tfTrabajador.setError(getResources().getString(R.string.ingresar_trab));
                }
            }
        });

        Button btnCancelarTrabaTractoristaAdd = dialog.findViewById(R.id.btnCancelarTra);
        btnCancelarTrabaTractoristaAdd.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    // Layout button handler that finishes the activity.
    public void salir(View view) {
        finish();
    }

    // A LOCATION_MODE of 0 means location is off, and the system location settings screen opens.
    // Because this runs on each onResume, coming back with location still off opens the settings
    // again.
    private void chekIfGPSIsEnable() {
        try {
            int off = 0;
            off = Settings.Secure.getInt(getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (off == 0) {
                Intent onGPS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(onGPS);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Keeps the latest GPS fix in the activity's lat and lon strings, which guardarData writes
    // into the y and x columns; provider on/off changes only show a toast.
    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location loc) {
            Log.i("SEGUIMIENTO", "onLocationChanged: REPORTE TEMPORAL COSECHA ENTRAMOA A TOMAR COORDENADAS: " + Double.toString(loc.getLatitude()));

            String Text = "" + loc.getLatitude();

            lat = Text;

            String longitude = "" + loc.getLongitude();

            lon = longitude;
        }

        @Override
        public void onProviderDisabled(String provider) {
            Toast.makeText(getApplicationContext(), "GPS Desactivado.", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProviderEnabled(String provider) {
            Toast.makeText(getApplicationContext(), "GPS Activado.", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }
}
