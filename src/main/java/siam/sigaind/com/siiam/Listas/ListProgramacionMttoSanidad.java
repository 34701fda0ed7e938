package siam.sigaind.com.siiam.Listas;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Adaptadores.ListProgramacionMttoAdapter;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.DrawableUtils;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Programacion.ProgramacionMttoSanidad;
import siam.sigaind.com.siiam.R;

/**
 * Lists the active programaciones (tipo 1, estId 1) of the logged-in supervisor for the month
 * shown in the calendar, and marks the days that have any.
 */
public class ListProgramacionMttoSanidad extends AppCompatActivity {

    private String month = ""; //Se mantiene actualizado al dar clic sobre un día en el calendario, guarda el mes de la fecha seleccionada
    private int anio = 0; //Se mantiene actualizado al dar clic sobre un día en el calendario, guarda el año de la fecha seleccionada
    private String fecha; //Se mantiene actualizado al dar clic sobre un día en el calendario, guarda la fecha de la fecha seleccionada
    private List<String> fechas; //Lista de dias que tienen eventos en el calendario
    private List<HashMap<String, String>> reportes; //Lista de todas las programaciones del mes seleccionado

    private EditText tfFecha;
    private Button btnDuplicar;
    private Button btnCancelar;

    private LinearLayout layoutMostrarFecha;
    private LinearLayout layoutFecha;
    private TextView txtFecha;
    private ImageView ic_expandir;
    private ImageView ic_ocultar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_programacion_mtto_sanidad);

        //Configurar action bar
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Programación Mtto. Sanidad", false);

        // Runs before the calendar listeners are set. The calendar starts expanded.
        ocultarTeclado();
        ocultarCuadroFecha();

        //CALENDARIO
        final CalendarView calendarView = findViewById(R.id.calendarView);

        //AL PRESOINAR SOBRE UN DIA
        calendarView.setOnDayClickListener(eventDay -> {
            // A day click only changes fecha. The month data (fechas, reportes, presupuesto) is
            // not queried again.
            formatearFecha(eventDay.getCalendar());
            actualizarLista();
            updateFechaLaborLote();
        });

        //AL PASAR AL MES ANTERIOR
        calendarView.setOnPreviousPageChangeListener(() -> {
            // All later queries read month, anio and fecha, so formatearFecha must run first. The
            // selected date becomes the date of the new page.
            formatearFecha(calendarView.getCurrentPageDate());
            consultarPresupuesto();
            consultarDiasProgramacion();
            ponerEventos(calendarView);
            actualizarLista();
            updateFechaLaborLote();
        });

        //AL PASAR AL MES SIGUIENTE
        calendarView.setOnForwardPageChangeListener(() -> {
            formatearFecha(calendarView.getCurrentPageDate());
            consultarPresupuesto();
            consultarDiasProgramacion();
            ponerEventos(calendarView);
            actualizarLista();
            updateFechaLaborLote();
        });

        // Loads the current day the same way a page change does, so the screen has data before any
        // click.
        informacionDiaActual(calendarView);

        //BOTONES
        botones();
    }

    /**
     * Función que muestra los datos por defecto de la fecha actual
     *
     * @param calendarView: Calendario
     */

    public void informacionDiaActual(CalendarView calendarView) {

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        formatearFecha(calendar);

        consultarPresupuesto();
        consultarDiasProgramacion();

        ponerEventos(calendarView);

        actualizarLista();
        updateFechaLaborLote();
    }

    /**
     * Esta función se encarga de dar formato a la fecha
     */

    public void formatearFecha(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1. The month is padded to two digits because
        // the month-range queries and the PresupuestoLabores filter compare it as text, e.g. MONTH
        // 8 gives "09".
        month = (((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" : "") + (calendar.get(Calendar.MONTH) + 1)); //Formateamos el mes a DOS digítos
        String day = (((calendar.get(Calendar.DAY_OF_MONTH)) < 10 ? "0" : "") + (calendar.get(Calendar.DAY_OF_MONTH))); //Formateamos el día a DOS digítos
        anio = calendar.get(Calendar.YEAR); //Obtenemos el año
        // fecha must match the stored P.fecha text exactly, since the day queries use '=' and
        // actualizarLista compares with Objects.equals.
        fecha = (anio + "-" + month + "-" + day); //Guardamos la fecha formateada
        System.out.println("Fecha: " + fecha);
    }

    /**
     * Esta función consulta todos los dias que tienen programacion en el mes seleccionado
     */

    public void consultarDiasProgramacion() {

        // datos[0] is used as the supId filter in every query of this screen.
        int[] datos = Util.recuperarDatosUsuario(this);

        String query = "SELECT DISTINCT(P.fecha)\n" +
                "FROM ProgramacionLabores P\n" +
                "WHERE P.fecha BETWEEN '" + anio + "-" + month + "-01' AND '" + anio + "-" + month + "-31'\n" +
                "AND P.supId=" + datos[0] + "\n" +
                "AND P.tipo = 1 AND P.estId = 1";

        ArrayList resultado = Util.ejecutarSQL(this, query, 1);
        Log.i("SQL reportes", query);
        System.out.println("BETWEEN '" + anio + "-" + month + "-01' AND '" + anio + "-" + month + "-31'");

        //Si hay registros
        if (resultado.size() > 0) {
            // DISTINCT gives one entry per day even when a day has several programaciones.
            fechas = new ArrayList<>();
            for (Object object : resultado) {
                String[] row = (String[]) object;
                fechas.add(row[0]);
            }
        } else {
            // An empty month leaves fechas null rather than empty, and callers check for null.
            fechas = null;
        }

    }

    /**
     * Esta función ingresa a la base de datos y toma todos los datos de las programaciones necesarios
     */

    public void consultarListadoProgramacion() {

        int[] datos = Util.recuperarDatosUsuario(this);

        // The LEFT JOINs keep programaciones whose lote, labor, supervisor or orden is missing.
        // Those columns arrive as null in the map.
        String query = "SELECT P.fecha, L._id as labId, L.labCodigo ||' - '|| L.labNombre , LT.idTabla as lotId, LT.lotcodigo, P.cantTrabajadores, T.traNombre,\n" +
                "LT.lotNumeroPalmas, LT.lotHectarea, P.oreId, O.oreaprobada, O.oreCerrada, P.sync, P.supId, P.canTarea, P.contratista, P.riesgo,\n" +
                "P.tplId, P.canTotal, P.observacion, LT.tipocultivo\n" +
                "FROM ProgramacionLabores P\n" +
                "LEFT JOIN Lotes LT ON P.lotId = LT.idTabla\n" +
                "LEFT JOIN Labores L ON P.labId = L._id\n" +
                "LEFT JOIN Trabajadores T ON P.supId = T._id\n" +
                "LEFT JOIN OrdenAgronomia O ON P.oreId = O._id\n" +
                "WHERE P.fecha BETWEEN '" + anio + "-" + month + "-01' AND '" + anio + "-" + month + "-31'\n" +
                "AND P.supId=" + datos[0] + "\n" +
                "AND P.tipo = 1\n" +
                "AND P.estId = 1";

        // 21 matches the 21 columns in the SELECT list, which are read below as row[0] to row[20].
        ArrayList resultados = Util.ejecutarSQL(this, query, 21);
        Log.i("SQL reportes", query);

        //Si hay registros
        if (resultados.size() > 0) {

            reportes = new ArrayList<>();

            for (Object object : resultados) {
                String[] row = (String[]) object;
                HashMap<String, String> datos_tabla = new HashMap<>();

                datos_tabla.put("fecha", row[0]);
                datos_tabla.put("labId", row[1]);
                datos_tabla.put("labNombre", row[2]);
                datos_tabla.put("lotId", row[3]);
                datos_tabla.put("lotcodigo", row[4]);
                datos_tabla.put("cantTrabajadores", row[5]);
                datos_tabla.put("traNombre", row[6]);
                datos_tabla.put("lotNumeroPalmas", row[7]);
                datos_tabla.put("lotHectarea", row[8]);
                datos_tabla.put("oreId", row[9]);
                datos_tabla.put("oreaprobada", row[10]);
                datos_tabla.put("oreCerrada", row[11]);
                datos_tabla.put("sync", row[12]);
                datos_tabla.put("supId", row[13]);
                datos_tabla.put("canTarea", row[14]);
                datos_tabla.put("contratista", row[15]);
                datos_tabla.put("riesgo", row[16]);
                datos_tabla.put("tplId", row[17]);
                datos_tabla.put("canTotal", row[18]);
                datos_tabla.put("observacion", row[19]);
                datos_tabla.put("tipocultivo", row[20]);

                reportes.add(datos_tabla);
            }

            System.out.println("Registros totales: " + reportes.size());

        } else {
            // As with fechas, no rows leaves reportes null.
            reportes = null;
        }

    }

    /**
     * Esta función consulta y actualiza la información del presupuesto
     */

    public void consultarPresupuesto() {

        //Si hay un presupuesto registrado
        int existePresupuesto = Util.obtenerCantRegistrosTabla(this, "PresupuestoLabores", "mes = '" + month + "' and anio = " + anio);

        Button btnPresupuesto = findViewById(R.id.btnPresupuesto);

        //Encendemos o apagamos el botón
        //Si existe
        if (existePresupuesto > 0) {

            // The listener reads fecha, month and anio when it is clicked, not when it is set.
            // Each call replaces the previous listener.
            btnPresupuesto.setOnClickListener(view -> {
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putString("fecha", fecha);
                extras.putString("mes", month);
                extras.putInt("anio", anio);
                intent.setClass(this, ListPresupuesto.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(extras);
                startActivity(intent);
            });
            btnPresupuesto.setVisibility(View.VISIBLE);
        }
        //Si no existe
        else
            btnPresupuesto.setVisibility(View.GONE);

    }

    /**
     * Esta función coloca los datos de fecha y total de labores del día
     */

    @SuppressLint("SetTextI18n")
    public void consultarTotalLabores() {

        int[] datos = Util.recuperarDatosUsuario(this);

        //Encontrar las views
        TextView txtLabores = findViewById(R.id.txtLabores);
        // This local view is lblFecha, not the txtFecha field that holds the show/hide calendar
        // label.
        TextView txtFecha = findViewById(R.id.lblFecha);

        //SQL queries
        String query = "SELECT COUNT(DISTINCT L._id)\n" +
                "FROM ProgramacionLabores P\n" +
                "LEFT JOIN Lotes LT ON P.lotId = LT.idTabla\n" +
                "LEFT JOIN Labores L ON P.labId = L._id\n" +
                "LEFT JOIN Trabajadores T ON P.supId = T._id\n" +
                "WHERE P.fecha = '" + fecha + "'\n" +
                "AND P.supId=" + datos[0] + "\n" +
                "AND P.tipo = 1\n" +
                "AND P.estId = 1";

        //Ejecutar consulta
        ArrayList resultado = Util.ejecutarSQL(this, query, 1);
        Log.i("SQL reportes", query);

        //Si hay resultados
        if (resultado.size() > 0) {
            // COUNT always returns one row, and its value arrives as text in column 0.
            txtLabores.setText("Labores: " + ((String[]) resultado.get(0))[0]);
        } else {
            txtLabores.setText("Labores: 0");
        }

        txtFecha.setText("Fecha: " + fecha);

    }

    /**
     * Esta función coloca el total de lotes del día
     */

    @SuppressLint("SetTextI18n")
    public void consultarTotalLotes() {

        int[] datos = Util.recuperarDatosUsuario(this);

        //Encontrar las views
        TextView txtCantLotes = findViewById(R.id.txtCantLotes);

        //SQL queries
        String query = "SELECT COUNT(DISTINCT LT.idTabla)\n" +
                "FROM ProgramacionLabores P\n" +
                "LEFT JOIN Lotes LT ON P.lotId = LT.idTabla\n" +
                "LEFT JOIN Labores L ON P.labId = L._id\n" +
                "LEFT JOIN Trabajadores T ON P.supId = T._id\n" +
                "WHERE P.fecha = '" + fecha + "'\n" +
                "AND P.supId=" + datos[0] + "\n" +
                "AND P.tipo = 1\n" +
                "AND P.estId = 1";

        //Ejecutar consulta
        ArrayList resultado = Util.ejecutarSQL(this, query, 1);
        Log.i("SQL reportes", query);

        //Si hay resultados
        if (resultado.size() > 0) {
            txtCantLotes.setText("Lotes: " + ((String[]) resultado.get(0))[0]);
        } else {
            txtCantLotes.setText("Lotes: 0");
        }

    }

    /**
     * Esta función marca en el calendario los días que tienen programación
     * y luego recarga el listado de programación del mes
     */

    public void ponerEventos(CalendarView calendarView) {

        //List of EventDay
        List<EventDay> events = new ArrayList<>();

        // Obtenemos los días que tienen un evento en la días consultados
        if (fechas != null && fechas.size() > 0) {

            for (int i = 0; i < fechas.size(); i++) {

                // Each entry must be 'yyyy-MM-dd' with three dash-separated parts, or this throws.
                // The month is reduced by one because Calendar months are zero-based. This local
                // anio hides the field of the same name.
                String dia = ((fechas.get(i)).split("-"))[2];
                String mes = ((fechas.get(i)).split("-"))[1];
                String anio = ((fechas.get(i)).split("-"))[0];
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(anio), Integer.parseInt(mes) - 1, Integer.parseInt(dia));

                events.add(new EventDay(calendar, DrawableUtils.getCircleDrawableWithText(this, "")));
            }

            // Markers and reportes are only replaced when the month has dates. With fechas null,
            // both keep the values from the month shown before.
            calendarView.setEvents(events);

            // reportes is loaded only here, so consultarDiasProgramacion must run before
            // ponerEventos, and ponerEventos before actualizarLista.
            consultarListadoProgramacion();
            updateFechaLaborLote();
        }

    }

    /**
     * Esta función actualiza la lista de programación de este día
     */

    public void actualizarLista() {

        //Obtener los datos del día
        List<HashMap<String, String>> lista = null;

        // Only rows whose fecha text equals the selected date are shown, so rows left over from
        // another month never match.
        if (reportes != null && reportes.size() > 0) {
            lista = Stream.of(reportes).filter(objetos -> {
                String fechaMap = objetos.get("fecha");
                return Objects.equals(fechaMap, fecha);
            }).collect(Collectors.toList());
        }

        TextView txtNoRegis = findViewById(R.id.txtNoRegis);
        ListView listView = findViewById(R.id.list_reportes);

        //Llenar la lista con los datos del día
        //Si hay datos
        if (lista != null && lista.size() > 0) {
            txtNoRegis.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            ListProgramacionMttoAdapter adapter = new ListProgramacionMttoAdapter(this, lista);
            listView.setAdapter(adapter);
        }
        //Si NO hay datos
        else {
            listView.setVisibility(View.GONE);
            txtNoRegis.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Esta función actualiza la información el campo de lote y labor por día
     */

    public void updateFechaLaborLote() {
        consultarTotalLabores();
        consultarTotalLotes();
    }

    /**
     * Función que maneja los eventos más simples como el de un boton para iniciar una actividad
     */

    public void botones() {

        //Boton de ir a la ventana de crear programacion
        Button btnNuevo = findViewById(R.id.btnNuevo);
        btnNuevo.setOnClickListener(view -> {
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putString("fecha", fecha);
            intent.setClass(this, ProgramacionMttoSanidad.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(extras);
            startActivity(intent);
        });

        //Boton de cancelar
        Button btnCancelar = findViewById(R.id.btnSalir);
        btnCancelar.setOnClickListener(view -> finish());

        //Boton de ir a la ventana de Masivo
        Button btnMasivo = findViewById(R.id.btnMasivo);
        btnMasivo.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, list_programacion_diaria_masiva.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        Button btnDuplicarProgramacion = findViewById(R.id.btnDuplicar);
        btnDuplicarProgramacion.setOnClickListener(v -> {

            //Obtener los datos del día
            List<HashMap<String, String>> lista = null;

            // Only the existence of rows for fecha is checked here; just the date is passed to the
            // next screen.
            if (reportes != null && reportes.size() > 0) {
                lista = Stream.of(reportes).filter(objetos -> {
                    String fechaMap = objetos.get("fecha");
                    return Objects.equals(fechaMap, fecha);
                }).collect(Collectors.toList());
            }
            if (lista != null && lista.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("fecha", fecha);
                Intent intent = new Intent();
                intent.setClass(ListProgramacionMttoSanidad.this, ListDuplicarProgramacion.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Util.alert(ListProgramacionMttoSanidad.this, "Error", "No existe programación para la fecha " + fecha);
            }
        });
    }

    /**
     * Funcion que sirve para mostrar el modal de la duplicación
     * de la programación
     */

    public void modalDuplicar() {

        List<HashMap<String, String>> lista = null;

        if (reportes != null && reportes.size() > 0) {
            lista = Stream.of(reportes)
                    .filter(objetos -> Objects.equals(objetos.get("fecha"), fecha))
                    .collect(Collectors.toList());
        }

        // The dialog opens only when the selected date has rows; otherwise an error alert names
        // the date.
        if (lista != null && lista.size() > 0) {
            View mView = LayoutInflater.from(ListProgramacionMttoSanidad.this).inflate(R.layout.modal_duplicar_programacion, null);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(ListProgramacionMttoSanidad.this);
            mBuilder.setView(mView);
            mBuilder.setTitle("Duplicar Programación");

            tfFecha = mView.findViewById(R.id.tfFecha);
            tfFecha.setText(Util.fechaActualSinHora());
            tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, mBuilder.getContext()));

            final String fechaDuplicar = tfFecha.getText().toString();
            // Holds the rows of the selected date that are passed to duplicarProgramacion.
            final List<HashMap<String, String>> programacion = lista;

            btnDuplicar = mView.findViewById(R.id.btnDuplicar);
            btnDuplicar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    duplicarProgramacion(programacion, tfFecha.getText().toString());
                }
            });

            final AlertDialog alerta = mBuilder.create();
            alerta.show();

            btnCancelar = mView.findViewById(R.id.btnCancelar);
            btnCancelar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alerta.dismiss();
                }
            });

        } else {
            Util.alert(ListProgramacionMttoSanidad.this, "Error", "No existe programación para la fecha " + fecha);
        }

    }

    /**
     * Esta función se encarga de duplicar la programación actual del día
     * con el mismo personal y labores.
     */

    public void duplicarProgramacion(List<HashMap<String, String>> programacion, String fechaDuplicar) {

        final ArrayList<String> sentencias = new ArrayList<>();

        for (int i = 0; i < programacion.size(); i++) {

            // Values are concatenated as text. A missing key becomes a bare null in the numeric
            // columns and the text 'null' in observacion.
            HashMap<String, String> registro = programacion.get(i);
            final String lotID = registro.get("lotId");
            final String labID = registro.get("labId");
            final String supervisorID = registro.get("supId");
            final String registroTrabajadores = registro.get("cantTrabajadores");
            final String cantidadTarea = registro.get("canTarea");
            final String total = registro.get("canTotal");
            final String conactista = registro.get("contratista");
            final String riesgo = registro.get("riesgo");
            final String tplId = registro.get("tplId");
            final String oreId = registro.get("oreId");
            final String observacion = registro.get("observacion");

            // A row with the same lote, labor, supervisor and target date that is still active is
            // skipped, so running the duplication twice inserts nothing new.
            String queryExist = "SELECT _id FROM ProgramacionLabores WHERE " +
                    "lotId=" + lotID +
                    " AND labId=" + labID +
                    " AND fecha='" + fechaDuplicar +
                    "' AND (estId=1) AND (supId= " + supervisorID + ") ";

            //Si no existe el dato
            if (!Util.validarRagistros(this, queryExist)) {

                //Las comillas simples de la observación se escapan para no romper la sentencia
                String query = "INSERT OR REPLACE INTO ProgramacionLabores" +
                        "(progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, canTotal, estId, contratista, riesgo, sync, motivoRechazo, tplId, observacion) VALUES " +
                        " (0," + lotID + ", " + labID + ", " + supervisorID + ", '" + fechaDuplicar + "', '" + oreId + "', 1," + registroTrabajadores + ", "
                        + cantidadTarea + ", " + total + ", 1, " + conactista + ", " + riesgo + ", 0, '-'," + tplId + ",'" + String.valueOf(observacion).replace("'", "''") + "')";

                sentencias.add(query);
            }

        }

        // All inserts go in one call. The list is empty when every row already exists, and the
        // success message is shown anyway.
        BBDD.commitPoolUpdate(sentencias, this);
        Toast.makeText(getApplicationContext(), "Se duplicó con exito el listado de prorgramación del dia " + fecha + " a la fecha " + fechaDuplicar, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super keeps Activity's default back handling from starting, so the back key
        // does not close the screen; btnSalir calls finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Esta función oculta el teclado al cargar la ventana,
     * por si el foco se queda sobre una view de tipo EditText.
     */

    public void ocultarTeclado() {

        // Nothing has focus yet during onCreate in most cases; the keyboard is hidden only when
        // some view holds focus.
        View view = this.getCurrentFocus();

        if (view != null) {
            //Ocultar teclado
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Shows the calendar on start and wires the two icons so that exactly one of them is visible
     * at a time.
     */
    public void ocultarCuadroFecha() {

        layoutMostrarFecha = findViewById(R.id.layoutMostrarFecha);
        layoutFecha = findViewById(R.id.layoutFecha);
        ic_expandir = findViewById(R.id.ic_expandir);
        ic_ocultar = findViewById(R.id.ic_ocultar);
        txtFecha = findViewById(R.id.txtFecha);

        txtFecha.setText("Ocultar Calendario");
        ic_expandir.setVisibility(View.GONE);

        layoutFecha.setVisibility(View.VISIBLE);
        ic_ocultar.setVisibility(View.VISIBLE);


        ic_expandir.setOnClickListener(view -> {
            txtFecha.setText("Ocultar Calendario");
            ic_expandir.setVisibility(View.GONE);
            layoutFecha.setVisibility(View.VISIBLE);
            ic_ocultar.setVisibility(View.VISIBLE);
        });

        ic_ocultar.setOnClickListener(view -> {
            txtFecha.setText("Mostrar Calendario");
            ic_ocultar.setVisibility(View.GONE);
            layoutFecha.setVisibility(View.GONE);
            ic_expandir.setVisibility(View.VISIBLE);
        });

    }

}
