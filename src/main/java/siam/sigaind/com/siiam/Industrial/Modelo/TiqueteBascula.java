/*
 * Holds one weighing-ticket record as a plain serializable bean in which each field has a getter
 * and setter that read or write it directly, with no checks and no derived values. There is no
 * constructor, so a new instance starts with every int at 0 and every String and Double at null
 * until callers fill it. The weights, dates and audit fields are independent: setting the entry
 * and exit weights, for example, leaves the total unchanged. toString renders every field in
 * declaration order as one string.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;

/**
 * It implements Serializable without an explicit serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field makes data serialized from the old shape fail
 * to deserialize with InvalidClassException.
 */
public class TiqueteBascula implements Serializable {

    /**
     * _id and idTabla are two separate integer identifiers that nothing here links, and both start
     * at 0.
     */
    private int _id;
    private int idTabla;
    private int bascId;
    private int tipoMovimiento;
    private String consecutivo;
    private String remision;
    private int idRemisiones;
    private int racimos;
    /**
     * The three weights are boxed Double, so unlike the int fields they can be null. Unboxing a
     * null weight into a double throws NullPointerException.
     */
    private Double pesoEntrada;
    private Double  pesoSalida;
    private int empOrigen;
    private String nombreProveedor;
    private int empDestino;
    private int conductor;
    private String nombreConductor;
    private int vehiculo;
    private  String placa;
    private  String placaVagon;
    /**
     * pesoTotal is stored, not computed. No setter updates it from pesoEntrada or pesoSalida, so
     * it changes only through setPesoTotal.
     */
    private Double pesoTotal;
    private int pesajeManual;
    /**
     * Dates are kept as plain Strings with no parsing or format check, so any ordering or
     * comparison depends on the format callers write.
     */
    private String fechaPesoEntrada;
    private String fechaPesoSalida;
    private int usuPesoEntrada;
    private int usuPesoSalida;
    private int estado;
    private int munOrigen;
    private int munDestino;
    private int vagones;
    private int idVagon;
    private String observaciones;
    private int materiaPrimaId;
    private String nombreMateriaPrima;
    private int productoTerminadoId;
    private int estId;
    private int empId;
    private String fechaCreate;
    private String fechaUpdate;
    private int usuCreate;
    private int usuUpdate;
    /**
     * sync and erroSync are separate slots: setting an error text does not change sync, and
     * setting sync does not clear the text.
     */
    private int sync;
    private String erroSync;

    /**
     * Getters return the stored field as is; the Double and String ones return null when the field
     * was never set.
     */
    public int getBascId() {
        return bascId;
    }

    public int getConductor() {
        return conductor;
    }

    public String getConsecutivo() {
        return consecutivo;
    }

    public int getEmpDestino() {
        return empDestino;
    }

    public int getEmpId() {
        return empId;
    }

    public int getEmpOrigen() {
        return empOrigen;
    }

    public String getErroSync() {
        return erroSync;
    }

    public int getEstId() {
        return estId;
    }

    public int getEstado() {
        return estado;
    }

    public String getFechaCreate() {
        return fechaCreate;
    }

    public String getFechaPesoEntrada() {
        return fechaPesoEntrada;
    }

    public String getFechaPesoSalida() {
        return fechaPesoSalida;
    }

    public String getFechaUpdate() {
        return fechaUpdate;
    }

    public int getIdRemisiones() {
        return idRemisiones;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getIdVagon() {
        return idVagon;
    }

    public int getMateriaPrimaId() {
        return materiaPrimaId;
    }

    public int getMunDestino() {
        return munDestino;
    }

    public int getMunOrigen() {
        return munOrigen;
    }

    public String getNombreConductor() {
        return nombreConductor;
    }

    public String getNombreMateriaPrima() {
        return nombreMateriaPrima;
    }

    public String getNombreProveedor() {
        return nombreProveedor;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public int getPesajeManual() {
        return pesajeManual;
    }

    /**
     * Returns the boxed value unchanged, or null when it was never set.
     */
    public Double getPesoEntrada() {
        return pesoEntrada;
    }

    public Double getPesoSalida() {
        return pesoSalida;
    }

    public Double getPesoTotal() {
        return pesoTotal;
    }

    public String getPlaca() {
        return placa;
    }

    public String getPlacaVagon() {
        return placaVagon;
    }

    public int getProductoTerminadoId() {
        return productoTerminadoId;
    }

    public int getRacimos() {
        return racimos;
    }

    public String getRemision() {
        return remision;
    }

    public int getSync() {
        return sync;
    }

    /**
     * tipoMovimiento and estado are raw ints, and nothing here restricts them to known codes.
     */
    public int getTipoMovimiento() {
        return tipoMovimiento;
    }

    public int getUsuCreate() {
        return usuCreate;
    }

    public int getUsuPesoEntrada() {
        return usuPesoEntrada;
    }

    public int getUsuPesoSalida() {
        return usuPesoSalida;
    }

    public int getUsuUpdate() {
        return usuUpdate;
    }

    public int getVagones() {
        return vagones;
    }

    public int getVehiculo() {
        return vehiculo;
    }

    public int get_id() {
        return _id;
    }

    public void setBascId(int basc_id) {
        this.bascId = basc_id;
    }

    public void setConductor(int conductor) {
        this.conductor = conductor;
    }

    public void setConsecutivo(String consecutivo) {
        this.consecutivo = consecutivo;
    }

    public void setEmpDestino(int empDestino) {
        this.empDestino = empDestino;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpOrigen(int empOrigen) {
        this.empOrigen = empOrigen;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setEstId(int estId) {
        this.estId = estId;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setFechaCreate(String fechaCreate) {
        this.fechaCreate = fechaCreate;
    }

    /**
     * Stores the string as given and does not compare it with fechaPesoSalida, so an exit date
     * earlier than the entry date is accepted.
     */
    public void setFechaPesoEntrada(String fechaPesoEntrada) {
        this.fechaPesoEntrada = fechaPesoEntrada;
    }

    public void setFechaPesoSalida(String fechaPesoSalida) {
        this.fechaPesoSalida = fechaPesoSalida;
    }

    public void setFechaUpdate(String fechaUpdate) {
        this.fechaUpdate = fechaUpdate;
    }

    public void setIdRemisiones(int idRemisiones) {
        this.idRemisiones = idRemisiones;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setIdVagon(int idVagon) {
        this.idVagon = idVagon;
    }

    public void setMateriaPrimaId(int materiaPrimaId) {
        this.materiaPrimaId = materiaPrimaId;
    }

    public void setMunDestino(int munDestino) {
        this.munDestino = munDestino;
    }

    public void setMunOrigen(int munOrigen) {
        this.munOrigen = munOrigen;
    }

    public void setNombreConductor(String nombreConductor) {
        this.nombreConductor = nombreConductor;
    }

    public void setNombreMateriaPrima(String nombreMateriaPrima) {
        this.nombreMateriaPrima = nombreMateriaPrima;
    }

    public void setNombreProveedor(String nombreProveedor) {
        this.nombreProveedor = nombreProveedor;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public void setPesajeManual(int pesajeManual) {
        this.pesajeManual = pesajeManual;
    }

    /**
     * Accepts null, which clears the weight, and performs no range or sign check.
     */
    public void setPesoEntrada(Double pesoEntrada) {
        this.pesoEntrada = pesoEntrada;
    }

    /**
     * No order is enforced between the weight setters: pesoSalida can be set before pesoEntrada,
     * or without it.
     */
    public void setPesoSalida(Double pesoSalida) {
        this.pesoSalida = pesoSalida;
    }

    public void setPesoTotal(Double pesoTotal) {
        this.pesoTotal = pesoTotal;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public void setPlacaVagon(String placaVagon) {
        this.placaVagon = placaVagon;
    }

    public void setProductoTerminadoId(int productoTerminadoId) {
        this.productoTerminadoId = productoTerminadoId;
    }

    public void setRacimos(int racimos) {
        this.racimos = racimos;
    }

    public void setRemision(String remision) {
        this.remision = remision;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTipoMovimiento(int tipoMovimiento) {
        this.tipoMovimiento = tipoMovimiento;
    }

    public void setUsuCreate(int usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setUsuPesoEntrada(int usuPesoEntrada) {
        this.usuPesoEntrada = usuPesoEntrada;
    }

    public void setUsuPesoSalida(int usuPesoSalida) {
        this.usuPesoSalida = usuPesoSalida;
    }

    public void setUsuUpdate(int usuUpdate) {
        this.usuUpdate = usuUpdate;
    }

    public void setVagones(int vagones) {
        this.vagones = vagones;
    }

    public void setVehiculo(int vehiculo) {
        this.vehiculo = vehiculo;
    }

    /**
     * set_id and get_id keep the underscore of the field name, unlike the other camel-case
     * accessors.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Builds the text by concatenation in declaration order and wraps String fields in single
     * quotes. A null String therefore prints as consecutivo='null', while a null Double prints
     * bare, as pesoEntrada=null.
     */
    @Override
    public String toString() {
        return "TiqueteBascula{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", bascId=" + bascId +
                ", tipoMovimiento=" + tipoMovimiento +
                ", consecutivo='" + consecutivo + '\'' +
                ", remision='" + remision + '\'' +
                ", idRemisiones=" + idRemisiones +
                ", racimos=" + racimos +
                ", pesoEntrada=" + pesoEntrada +
                ", pesoSalida=" + pesoSalida +
                ", empOrigen=" + empOrigen +
                ", nombreProveedor='" + nombreProveedor + '\'' +
                ", empDestino=" + empDestino +
                ", conductor=" + conductor +
                ", nombreConductor='" + nombreConductor + '\'' +
                ", vehiculo=" + vehiculo +
                ", placa='" + placa + '\'' +
                ", placaVagon='" + placaVagon + '\'' +
                ", pesoTotal=" + pesoTotal +
                ", pesajeManual=" + pesajeManual +
                ", fechaPesoEntrada='" + fechaPesoEntrada + '\'' +
                ", fechaPesoSalida='" + fechaPesoSalida + '\'' +
                ", usuPesoEntrada=" + usuPesoEntrada +
                ", usuPesoSalida=" + usuPesoSalida +
                ", estado=" + estado +
                ", munOrigen=" + munOrigen +
                ", munDestino=" + munDestino +
                ", vagones=" + vagones +
                ", idVagon=" + idVagon +
                ", observaciones='" + observaciones + '\'' +
                ", materiaPrimaId=" + materiaPrimaId +
                ", nombreMateriaPrima='" + nombreMateriaPrima + '\'' +
                ", productoTerminadoId=" + productoTerminadoId +
                ", estId=" + estId +
                ", empId=" + empId +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                '}';
    }
}
