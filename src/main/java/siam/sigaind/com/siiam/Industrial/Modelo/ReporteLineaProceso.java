/*
 * Mutable, serializable header record that owns a list of ReporteLineaProcesoDetalle rows. It also
 * holds descriptive text, planId with its plantacion label, audit and sync fields, id_reporte, a
 * fecha and an observacion. Accessors read and write each field directly, and toString prints the
 * header followed by the list's own toString output.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;
import java.util.List;

/**
 * Because of Serializable, a whole report including its detail list can be written with Java
 * serialization, provided the list and every ReporteLineaProcesoDetalle in it are themselves
 * serializable.
 */
public class ReporteLineaProceso implements Serializable {
    private int _id;
    private int idTabla;
    private String nombre;
    private String descripcion;
    /**
     * planId and plantacion are set independently; changing the id does not refresh the label.
     */
    private int planId;
    private String plantacion;
    private int estId;
    private int empId;
    private String fechaCreate;
    private String fechaUpdate;
    private int usuCreate;
    private int usuUpdate;
    private int sync;
    private String erroSync;
    /**
     * id_reporte is a separate int from _id and idTabla, and the class never fills it from either
     * of them.
     */
    private int id_reporte;
    /**
     * fecha is stored as raw text alongside fechaCreate and fechaUpdate, and it is never parsed or
     * compared with them.
     */
    private String fecha;
    private String observacion;

    /**
     * The list stays null until setReporteLineaProcesoDetalles is called. An empty list and a null
     * list are both accepted and kept as given.
     */
    private List<ReporteLineaProcesoDetalle> reporteLineaProcesoDetalles;

    public String getDescripcion() {
        return descripcion;
    }

    public int getEmpId() {
        return empId;
    }

    public String getErroSync() {
        return erroSync;
    }

    public int getEstId() {
        return estId;
    }

    public String getFecha() {
        return fecha;
    }

    public String getFechaCreate() {
        return fechaCreate;
    }

    public String getFechaUpdate() {
        return fechaUpdate;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getId_reporte() {
        return id_reporte;
    }

    public String getNombre() {
        return nombre;
    }

    public String getObservacion() {
        return observacion;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlantacion() {
        return plantacion;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing rows through the result
     * changes this report's details.
     */
    public List<ReporteLineaProcesoDetalle> getReporteLineaProcesoDetalles() {
        return reporteLineaProcesoDetalles;
    }

    public int getSync() {
        return sync;
    }

    public int getUsuCreate() {
        return usuCreate;
    }

    public int getUsuUpdate() {
        return usuUpdate;
    }

    public int get_id() {
        return _id;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setEstId(int estId) {
        this.estId = estId;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFechaCreate(String fechaCreate) {
        this.fechaCreate = fechaCreate;
    }

    public void setFechaUpdate(String fechaUpdate) {
        this.fechaUpdate = fechaUpdate;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setId_reporte(int id_reporte) {
        this.id_reporte = id_reporte;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlantacion(String plantacion) {
        this.plantacion = plantacion;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; no null check or copying is done.
     */
    public void setReporteLineaProcesoDetalles(List<ReporteLineaProcesoDetalle> reporteLineaProcesoDetalles) {
        this.reporteLineaProcesoDetalles = reporteLineaProcesoDetalles;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setUsuCreate(int usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate) {
        this.usuUpdate = usuUpdate;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // With a null list the output ends in reporteLineaProcesoDetalles=null. Otherwise the
        // list's own toString output is appended, which can make the line long for large reports.
        return "ReporteLineaProceso{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", nombre='" + nombre + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", planId=" + planId +
                ", plantacion='" + plantacion + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", id_reporte=" + id_reporte +
                ", fecha='" + fecha + '\'' +
                ", observacion='" + observacion + '\'' +
                ", reporteLineaProcesoDetalles=" + reporteLineaProcesoDetalles +
                '}';
    }
}
