/*
 * Stores the header of an inspection-list result: date strings, vehicle, driver and order numbers,
 * driver detail strings, capacity, audit fields, sync status and the list of
 * ResultadoListaInspeccionDetalle answers. The header and its answers are tied only by the
 * respuestas reference held here. Nothing in this class copies that list or sets id_encabezado on
 * its entries, so callers keep the two sides consistent. toString includes the nested list, which
 * renders each answer through its own toString.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a header also writes the list in respuestas. That succeeds only when the List
 * implementation passed in is itself serializable, as ArrayList is, since the answer class is
 * Serializable.
 */
public class ResultadoListaInspeccionEncabezado implements Serializable {

    private int _id;

    private int idTabla;

    /**
     * fecha, fechaCreate and fechaUpdate are plain Strings with no parsing or format check, so any
     * comparison of them is textual, not chronological.
     */
    private String fecha;
    private int id_vehiculo;
    private int id_tipo_vehiculo;
    private int prodTerId;
    private int id_conductor;
    private String licencia_conduccion;
    private String telefono;
    private String rh;
    private String arl;
    private String eps;
    private String afp;
    private String observacion;
    private int id_orden_despacho;
    /**
     * Stored as given with no range check. It defaults to 0.0.
     */
    private double capacidad;
    private int estId;
    private int empId;
    /**
     * These audit fields are never filled automatically. They stay null or 0 until their setters
     * are called.
     */
    private String fechaCreate;
    private String fechaUpdate;
    private int usuCreate;
    private int usuUpdate;
    private int sync;
    private String erroSync;

    /**
     * Null on a new instance, because the constructor creates no list, so callers must check
     * getRespuestas for null before iterating.
     */
    private List<ResultadoListaInspeccionDetalle> respuestas;

    /**
     * Sets nothing. Strings and respuestas start as null, ints as 0 and capacidad as 0.0.
     */
    public ResultadoListaInspeccionEncabezado() {
    }

    public String getAfp() {
        return afp;
    }

    public String getArl() {
        return arl;
    }

    public double getCapacidad() {
        return capacidad;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEps() {
        return eps;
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

    public int getId_conductor() {
        return id_conductor;
    }

    public int getId_orden_despacho() {
        return id_orden_despacho;
    }

    public int getId_tipo_vehiculo() {
        return id_tipo_vehiculo;
    }

    public int getId_vehiculo() {
        return id_vehiculo;
    }

    public String getLicencia_conduccion() {
        return licencia_conduccion;
    }

    public String getObservacion() {
        return observacion;
    }

    public int getProdTerId() {
        return prodTerId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * header's answers.
     */
    public List<ResultadoListaInspeccionDetalle> getRespuestas() {
        return respuestas;
    }

    public String getRh() {
        return rh;
    }

    public int getSync() {
        return sync;
    }

    public String getTelefono() {
        return telefono;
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

    public void setAfp(String afp) {
        this.afp = afp;
    }

    public void setArl(String arl) {
        this.arl = arl;
    }

    public void setCapacidad(double capacidad) {
        this.capacidad = capacidad;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEps(String eps) {
        this.eps = eps;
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

    public void setId_conductor(int id_conductor) {
        this.id_conductor = id_conductor;
    }

    public void setId_orden_despacho(int id_orden_despacho) {
        this.id_orden_despacho = id_orden_despacho;
    }

    public void setId_tipo_vehiculo(int id_tipo_vehiculo) {
        this.id_tipo_vehiculo = id_tipo_vehiculo;
    }

    public void setId_vehiculo(int id_vehiculo) {
        this.id_vehiculo = id_vehiculo;
    }

    public void setLicencia_conduccion(String licencia_conduccion) {
        this.licencia_conduccion = licencia_conduccion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setProdTerId(int prodTerId) {
        this.prodTerId = prodTerId;
    }

    /**
     * Keeps the caller's reference as given, so later changes the caller makes to that list show
     * up here as well.
     */
    public void setRespuestas(List<ResultadoListaInspeccionDetalle> respuestas) {
        this.respuestas = respuestas;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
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
        // The prodTerId value is printed under the label proId, so searching the output for
        // prodTerId finds nothing. A null list prints as respuestas=null, and an ArrayList with
        // two answers prints as respuestas=[ResultadoListaInspeccionDetalle{...},
        // ResultadoListaInspeccionDetalle{...}].
        return "ResultadoListaInspeccionEncabezado{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", fecha='" + fecha + '\'' +
                ", id_vehiculo=" + id_vehiculo +
                ", id_tipo_vehiculo=" + id_tipo_vehiculo +
                ", proId=" + prodTerId +
                ", id_conductor=" + id_conductor +
                ", licencia_conduccion='" + licencia_conduccion + '\'' +
                ", telefono='" + telefono + '\'' +
                ", rh='" + rh + '\'' +
                ", arl='" + arl + '\'' +
                ", eps='" + eps + '\'' +
                ", afp='" + afp + '\'' +
                ", observacion='" + observacion + '\'' +
                ", id_orden_despacho=" + id_orden_despacho +
                ", capacidad=" + capacidad +
                ", estId=" + estId +
                ", empId=" + empId +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", respuestas=" + respuestas +
                '}';
    }
}
