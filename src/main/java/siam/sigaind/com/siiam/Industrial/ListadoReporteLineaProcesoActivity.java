/*
 * Lists the process-line reports recorded for the signed-in company on a chosen day, and lets the
 * user start new reports from the templates created today. onCreate reads the company id and wires
 * a date field, a search button and a floating button. At startup and on search,
 * consultarRegistros loads each recorded report; through consultarEquipos and consultarDetalle,
 * each report gets the template's equipment rows merged with any values captured for them. The
 * floating button calls consultarReportes, which builds unrecorded reports from today's templates
 * through consultarDetalleReporte and hands them to ListadoReporteDialog. All data comes from
 * local SQL run through Util.ejecutarSQL, whose rows are read as String arrays in SELECT order.
 */
package siam.sigaind.com.siiam.Industrial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoRegistrosReporteAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Dialogs.ListadoReporteDialog;
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProceso;
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProcesoDetalle;
import siam.sigaind.com.siiam.R;

public class ListadoReporteLineaProcesoActivity extends AppCompatActivity {


    /**
     * Its text is joined to " 00:00:00" and " 23:59:59" to form a whole-day range, so it is
     * expected to hold a date with no time part.
     */
    private EditText tfFecha;
    private TextView tvNotFound;

    /**
     * Company id, taken from the second element of Util.recuperarDatosUsuario in onCreate; both
     * report queries filter templates by it, so it must be set before either one runs.
     */
    private int empId;

    /**
     * Fills an equipment row in place with the values captured for it under one recorded report,
     * matching on the row's equipment id and the given header id. Only the first matching row is
     * used, and tieneInformacion becomes true only then. With no match, the row keeps the _id and
     * idTabla of 0 set by consultarEquipos, and its other fields are left untouched.
     */
    private void consultarDetalle(ReporteLineaProcesoDetalle detalle, int idEncabezado) {
        String sqlServicio = "SELECT D._id, D.idTabla, D.id_encabezado, D.lectura_inicial, D.lectura_final, D.tiempo_trabajo, D.velocidad, D.temperatura, D.nivel_inicial,\n" +
                "D.nivel_final, D.observacion, D.amperaje, D.presion, D.presion_vacio, D.nivel_llenado\n" +
                "FROM tt_reporte_linea_proceso_detalle D\n" +
                "WHERE D.id_equipo = "+detalle.getId_equipo()+"\n" +
                "AND D.id_encabezado = "+idEncabezado;

        // The 15 equals the number of selected columns; each row is read below as a String array
        // in that order.
        ArrayList detalles= Util.ejecutarSQL(this, sqlServicio, 15);

        if (detalles.size() > 0) {
            String[] filaDetalle = (String[]) detalles.get(0);
            // Numbers are parsed with no fallback, so a value that is not a number string throws,
            // and the exception propagates out through consultarEquipos and consultarRegistros.
            detalle.set_id(Integer.parseInt(filaDetalle[0]));
            detalle.setIdTabla(Integer.parseInt(filaDetalle[1]));
            detalle.setId_encabezado(Integer.parseInt(filaDetalle[2]));
            detalle.setLectura_inicial(Double.parseDouble(filaDetalle[3]));
            detalle.setLectura_final(Double.parseDouble(filaDetalle[4]));
            detalle.setTiempo_trabajo(Double.parseDouble(filaDetalle[5]));
            detalle.setVelocidad(Double.parseDouble(filaDetalle[6]));
            detalle.setTemperatura(Double.parseDouble(filaDetalle[7]));
            detalle.setNivel_inicial(Double.parseDouble(filaDetalle[8]));
            detalle.setNivel_final(Double.parseDouble(filaDetalle[9]));
            detalle.setObservacion(filaDetalle[10]);
            detalle.setAmperaje(Double.parseDouble(filaDetalle[11]));
            detalle.setPresion(Double.parseDouble(filaDetalle[12]));
            detalle.setPresion_vacio(Double.parseDouble(filaDetalle[13]));
            detalle.setNivel_llenado(Double.parseDouble(filaDetalle[14]));
            detalle.setTieneInformacion(true);
        }
    }

    /**
     * Builds the equipment rows of a template for a report not yet recorded, one detail per
     * template row, carrying the equipment id, the equipment name and the integer registro_*
     * values. The selected _id and idTabla columns are not read; both are set to 0. The list is
     * assigned only when rows exist, so a template with no equipment leaves the report's detail
     * list as it was.
     */
    private void consultarDetalleReporte(ReporteLineaProceso reporteLineaProceso) {
        List<ReporteLineaProcesoDetalle> detalles = new ArrayList<>();

        String sqlServicio = "SELECT D._id, D.idTabla, D.id_encabezado, E.idTabla, E.nombre, D.registro_horometro_inicial, D.registro_temperatura, D.registro_velocidad,\n" +
                "D.registro_nivel_inicial, D.registro_nivel_final, D.registro_horometro_final,\n" +
                "D.registro_amperaje, D.registro_presion, D.registro_presion_vacio, D.registro_nivel_llenado\n" +
                "FROM tm_reporte_linea_proceso_detalle D\n" +
                "LEFT JOIN tm_equipoindustrial E on E.idTabla = D.id_equipo\n" +
                "WHERE D.id_encabezado = "+reporteLineaProceso.getId_reporte();

        ArrayList serviciosDetalle= Util.ejecutarSQL(this, sqlServicio, 15);

        if (serviciosDetalle.size() > 0) {
            for (Object s : serviciosDetalle) {
                String[] linea = (String[]) s;
                ReporteLineaProcesoDetalle detalle = new ReporteLineaProcesoDetalle();
                detalle.set_id(0);
                detalle.setIdTabla(0);
                detalle.setId_encabezado(Integer.parseInt(linea[2]));
                // Column 3 is the equipment table's idTabla from the join, not the detail's own
                // id_equipo.
                detalle.setId_equipo(Integer.parseInt(linea[3]));
                detalle.setEquipo(linea[4]);
                detalle.setRegistro_horometro_inicial(Integer.parseInt(linea[5]));
                detalle.setRegistro_temperatura(Integer.parseInt(linea[6]));
                detalle.setRegistro_velocidad(Integer.parseInt(linea[7]));
                detalle.setRegistro_nivel_inicial(Integer.parseInt(linea[8]));
                detalle.setRegistro_nivel_final(Integer.parseInt(linea[9]));
                detalle.setRegistro_horometro_final(Integer.parseInt(linea[10]));
                detalle.setRegistro_amperaje(Integer.parseInt(linea[11]));
                detalle.setRegistro_presion(Integer.parseInt(linea[12]));
                detalle.setRegistro_presion_vacio(Integer.parseInt(linea[13]));
                detalle.setRegistro_nivel_llenado(Integer.parseInt(linea[14]));
                detalles.add(detalle);
            }
            reporteLineaProceso.setReporteLineaProcesoDetalles(detalles);
        }
    }

    /**
     * Uses the same template query and mapping as consultarDetalleReporte, but for a report
     * already recorded. After building each equipment row, it calls consultarDetalle, so rows with
     * captured values carry them and the rest stay empty.
     */
    private void consultarEquipos(ReporteLineaProceso reporteLineaProceso) {
        List<ReporteLineaProcesoDetalle> detalles = new ArrayList<>();

        String sqlServicio = "SELECT D._id, D.idTabla, D.id_encabezado, E.idTabla, E.nombre, D.registro_horometro_inicial, D.registro_temperatura, D.registro_velocidad,\n" +
                "D.registro_nivel_inicial, D.registro_nivel_final, D.registro_horometro_final, \n" +
                "D.registro_amperaje, D.registro_presion, D.registro_presion_vacio, D.registro_nivel_llenado\n" +
                "FROM tm_reporte_linea_proceso_detalle D\n" +
                "LEFT JOIN tm_equipoindustrial E on E.idTabla = D.id_equipo\n" +
                "WHERE D.id_encabezado = "+reporteLineaProceso.getId_reporte();

        ArrayList serviciosDetalle= Util.ejecutarSQL(this, sqlServicio, 15);

        if (serviciosDetalle.size() > 0) {
            for (Object s : serviciosDetalle) {
                String[] linea = (String[]) s;
                ReporteLineaProcesoDetalle detalle = new ReporteLineaProcesoDetalle();
                detalle.set_id(0);
                detalle.setIdTabla(0);
                detalle.setId_encabezado(Integer.parseInt(linea[2]));
                detalle.setId_equipo(Integer.parseInt(linea[3]));
                detalle.setEquipo(linea[4]);
                detalle.setRegistro_horometro_inicial(Integer.parseInt(linea[5]));
                detalle.setRegistro_temperatura(Integer.parseInt(linea[6]));
                detalle.setRegistro_velocidad(Integer.parseInt(linea[7]));
                detalle.setRegistro_nivel_inicial(Integer.parseInt(linea[8]));
                detalle.setRegistro_nivel_final(Integer.parseInt(linea[9]));
                detalle.setRegistro_horometro_final(Integer.parseInt(linea[10]));
                detalle.setRegistro_amperaje(Integer.parseInt(linea[11]));
                detalle.setRegistro_presion(Integer.parseInt(linea[12]));
                detalle.setRegistro_presion_vacio(Integer.parseInt(linea[13]));
                detalle.setRegistro_nivel_llenado(Integer.parseInt(linea[14]));

                // The header id passed here is the recorded report's _id, while the template query
                // above used its id_reporte; swapping them would pick up values captured under a
                // different report.
                consultarDetalle(detalle, reporteLineaProceso.get_id());

                detalles.add(detalle);
            }
            reporteLineaProceso.setReporteLineaProcesoDetalles(detalles);
        }
    }


    /**
     * Loads the recorded reports for the date in tfFecha and shows them, or shows the not-found
     * text when there are none. Each report gets its equipment rows before the adapter is built,
     * so the method runs one query per report plus one per equipment row.
     */
    private void consultarRegistros() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerRegistros = (RecyclerView) findViewById(R.id.recycler_registros);
        recyclerRegistros.setLayoutManager(mLayoutManager);

        List<ReporteLineaProceso> reporteLineaProcesos =  new ArrayList<>();

        String fechaBusqueda = tfFecha.getText().toString().trim();

        // For a date D, the range runs from D 00:00:00 to D 23:59:59, both ends included. The
        // company filter tests the joined template's column, so recorded reports with no matching
        // template are left out despite the LEFT JOIN.
        String sqlReportes = "SELECT R._id, R.idTabla, R.id_reporte, R.fecha, R.observaciones, E.nombre as encabezado\n" +
                "FROM tt_reporte_linea_proceso R\n" +
                "LEFT JOIN tm_reporte_linea_proceso E ON E.idTabla = R.id_reporte\n" +
                "WHERE E.empId = "+empId +"\n"+
                "AND (R.fecha BETWEEN '"+fechaBusqueda+" 00:00:00' AND '"+fechaBusqueda+" 23:59:59')";

        ArrayList registros= Util.ejecutarSQL(this, sqlReportes, 6);

        if (registros.size() > 0) {
            for (Object r : registros) {
                String[] linea = (String[]) r;
                ReporteLineaProceso reporteLineaProceso = new ReporteLineaProceso();
                reporteLineaProceso.set_id(Integer.parseInt(linea[0]));
                reporteLineaProceso.setIdTabla(Integer.parseInt(linea[1]));
                reporteLineaProceso.setId_reporte(Integer.parseInt(linea[2]));
                reporteLineaProceso.setFecha(linea[3]);
                reporteLineaProceso.setObservacion(linea[4]);
                reporteLineaProceso.setNombre(linea[5]);
                // The recorded report's date doubles as fechaCreate, which consultarReportes
                // instead fills from the template.
                reporteLineaProceso.setFechaCreate(linea[3]);

                consultarEquipos(reporteLineaProceso);

                reporteLineaProcesos.add(reporteLineaProceso);
            }
        }


        // The adapter is replaced only when results exist; on an empty result, the earlier adapter
        // stays attached but hidden.
        if (reporteLineaProcesos.isEmpty()) {
           recyclerRegistros.setVisibility(View.GONE);
           tvNotFound.setVisibility(View.VISIBLE);
        } else {
            recyclerRegistros.setAdapter(new ListadoRegistrosReporteAdapterRecycler(this, reporteLineaProcesos));
            recyclerRegistros.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
    }


    /**
     * Builds new, unrecorded reports from the templates this company created on the current date
     * (not the date in tfFecha), then offers them in ListadoReporteDialog, or alerts when there
     * are none. It sets the recycler's layout manager but does not fill the recycler.
     */
    private void consultarReportes() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerReportes = (RecyclerView) findViewById(R.id.recycler_registros);
        recyclerReportes.setLayoutManager(mLayoutManager);
        List<ReporteLineaProceso> reporteLineaProcesos =  new ArrayList<>();
        String fechaActual = Util.fechaActualSinHora();

        String sqlReportes = "SELECT R._id, R.idTabla, R.nombre, R.descripcion, P.idTabla as planId, P.nombre as plantacion, R.fechaCreate\n" +
                "FROM tm_reporte_linea_proceso R\n" +
                "LEFT JOIN Plantacion P on R.planid = P.idTabla\n" +
                "WHERE R.empid = "+empId +"\n"+
                "AND (R.fechaCreate BETWEEN '"+fechaActual+" 00:00:00' AND '"+fechaActual+" 23:59:59')";

        ArrayList reportes= Util.ejecutarSQL(this, sqlReportes, 7);

        if (reportes.size() > 0) {
            for (Object r : reportes) {
                String[] linea = (String[]) r;
                ReporteLineaProceso reporteLineaProceso = new ReporteLineaProceso();
                // An _id of 0 marks the report as not yet recorded; the template's idTabla goes to
                // id_reporte, the key consultarDetalleReporte uses to find the template's
                // equipment rows.
                reporteLineaProceso.set_id(0);
                reporteLineaProceso.setId_reporte(Integer.parseInt(linea[1]));
                reporteLineaProceso.setNombre(linea[2]);
                reporteLineaProceso.setDescripcion(linea[3]);
                reporteLineaProceso.setPlanId(Integer.parseInt(linea[4]));
                reporteLineaProceso.setPlantacion(linea[5]);
                reporteLineaProceso.setFechaCreate(linea[6]);

                consultarDetalleReporte(reporteLineaProceso);

                reporteLineaProcesos.add(reporteLineaProceso);
            }
        }

        if (reporteLineaProcesos.size() > 0) {
            new ListadoReporteDialog(this, reporteLineaProcesos).crearDialogo();
        } else {
            Util.alert(this, "Error", "No se encuentran reportes programadas para la fecha actual: " + fechaActual);
        }

    }

    /**
     * consultarRegistros reads empId, tfFecha and tvNotFound, so its first call comes only after
     * all three are assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_registros);

        final ActionBar ab = getSupportActionBar();
        // Without a support action bar, setup fails here with a NullPointerException instead of
        // inside Util.actionBar.
        Objects.requireNonNull(ab);
        Util.actionBar(ab, "Reporte Linea Proceso", false);

        empId = Util.recuperarDatosUsuario(this)[1];

        tfFecha = (EditText) findViewById(R.id.tf_fecha);
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, this));  //Dialogo para obtener fecha
        // Defaults the search date to today, so the first consultarRegistros call lists today's
        // reports.
        tfFecha.setText(Util.fechaActualSinHora());

        tvNotFound = (TextView) findViewById(R.id.tv_not_found);

        Button buttonVerReporte = (Button) findViewById(R.id.button_buscar);
        buttonVerReporte.setOnClickListener(view -> {
            consultarRegistros();
        });

        consultarRegistros();


        FloatingActionButton floatButtonReporte = (FloatingActionButton) findViewById(R.id.floatButtonCrear);
        floatButtonReporte.setOnClickListener(view -> consultarReportes());

    }
}
