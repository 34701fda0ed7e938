/*
 * Describes one dispatch order as a mutable, serializable bean. For each related record it keeps
 * an int id beside a String label, such as prodTerId with producto or cliId with cliente, together
 * with further status ints, a quantity, audit fields, sync status and an optional attached
 * ResultadoListaInspeccionEncabezado. Callers fill it field by field through setters and read it
 * back through getters. Nothing in the class ties the fields together, and toString dumps every
 * field in declaration order.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization, which works only while
 * resultadoListaInspeccion is null or refers to a serializable object.
 */
public class OrdenDespacho implements Serializable {

    /**
     * _id and idTabla are two separate identifiers with no link enforced here; both default to 0.
     */
    private int _id;
    private int idTabla;
    /**
     * Each id field is paired with a label field: prodTerId/producto, planId/plantacion,
     * origenId/origen, cliId/cliente, destinoId/destino, vehId/vehiculo, traId/trabajador and
     * ecoId/empresaContratista. The setters are independent, so changing an id does not refresh
     * its label, and callers must set both to keep them matching.
     */
    private int prodTerId;
    private String producto;
    private int planId;
    private String plantacion;
    private int origenId;
    private String origen;
    private int cliId;
    private String cliente;
    private int destinoId;
    private String destino;
    private int vehId;
    private String vehiculo;
    private int traId;
    private String trabajador;
    private int ecoId;
    private String empresaContratista;
    /**
     * voboComercial, voboPlanta and procesado are plain ints stored without range checks; the
     * class gives no meaning to any particular value.
     */
    private int voboComercial;
    private int voboPlanta;
    private int procesado;
    private int empId;
    private int estId;
    private String trailer;
    /**
     * fecha, fechaCreate and fechaUpdate are kept as unparsed Strings, so their format is set
     * entirely by whoever calls the setters.
     */
    private String fecha;
    /**
     * The quantity is stored as a double, so whole values print with a decimal part: after
     * setCantidad(12), toString shows cantidad=12.0. Fractional values are subject to binary
     * floating-point rounding.
     */
    private double cantidad;
    private String fechaCreate;
    private String fechaUpdate;
    private int usuCreate;
    private int usuUpdate;
    /**
     * sync and erroSync are stored as given; setting one never clears or changes the other.
     */
    private int sync;
    private String erroSync;
    /**
     * id_tipo_vehiculo and tipo are separate from vehId and vehiculo and are not updated when
     * those change.
     */
    private int id_tipo_vehiculo;
    private String tipo;

    /**
     * The attached inspection-result header stays null until setResultadoListaInspeccion is
     * called. The getter hands back this same object, so changes made through it are seen by this
     * order.
     */
    private ResultadoListaInspeccionEncabezado resultadoListaInspeccion;

    public double getCantidad() {
        return cantidad;
    }

    public int getCliId() {
        return cliId;
    }

    public String getCliente() {
        return cliente;
    }

    public String getDestino() {
        return destino;
    }

    public int getDestinoId() {
        return destinoId;
    }

    public int getEcoId() {
        return ecoId;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpresaContratista() {
        return empresaContratista;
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

    public int getId_tipo_vehiculo() {
        return id_tipo_vehiculo;
    }

    public String getOrigen() {
        return origen;
    }

    public int getOrigenId() {
        return origenId;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlantacion() {
        return plantacion;
    }

    public int getProcesado() {
        return procesado;
    }

    public int getProdTerId() {
        return prodTerId;
    }

    public String getProducto() {
        return producto;
    }

    public ResultadoListaInspeccionEncabezado getResultadoListaInspeccion() {
        return resultadoListaInspeccion;
    }

    public int getSync() {
        return sync;
    }

    public String getTipo() {
        return tipo;
    }

    public int getTraId() {
        return traId;
    }

    public String getTrabajador() {
        return trabajador;
    }

    public String getTrailer() {
        return trailer;
    }

    public int getUsuCreate() {
        return usuCreate;
    }

    public int getUsuUpdate() {
        return usuUpdate;
    }

    public int getVehId() {
        return vehId;
    }

    public String getVehiculo() {
        return vehiculo;
    }

    public int getVoboComercial() {
        return voboComercial;
    }

    public int getVoboPlanta() {
        return voboPlanta;
    }

    public int get_id() {
        return _id;
    }

    /**
     * Accepts any double, including negatives, zero, NaN or infinity, with no validation.
     */
    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public void setCliId(int cliId) {
        this.cliId = cliId;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public void setDestinoId(int destinoId) {
        this.destinoId = destinoId;
    }

    public void setEcoId(int ecoId) {
        this.ecoId = ecoId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpresaContratista(String empresaContratista) {
        this.empresaContratista = empresaContratista;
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

    public void setId_tipo_vehiculo(int id_tipo_vehiculo) {
        this.id_tipo_vehiculo = id_tipo_vehiculo;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public void setOrigenId(int origenId) {
        this.origenId = origenId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlantacion(String plantacion) {
        this.plantacion = plantacion;
    }

    public void setProcesado(int procesado) {
        this.procesado = procesado;
    }

    public void setProdTerId(int prodTerId) {
        this.prodTerId = prodTerId;
    }

    public void setProducto(String producto) {
        this.producto = producto;
    }

    /**
     * Replaces any earlier header reference without touching the old object; passing null detaches
     * the header.
     */
    public void setResultadoListaInspeccion(ResultadoListaInspeccionEncabezado resultadoListaInspeccion) {
        this.resultadoListaInspeccion = resultadoListaInspeccion;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTraId(int traId) {
        this.traId = traId;
    }

    public void setTrabajador(String trabajador) {
        this.trabajador = trabajador;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setUsuCreate(int usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate) {
        this.usuUpdate = usuUpdate;
    }

    public void setVehId(int vehId) {
        this.vehId = vehId;
    }

    public void setVehiculo(String vehiculo) {
        this.vehiculo = vehiculo;
    }

    public void setVoboComercial(int voboComercial) {
        this.voboComercial = voboComercial;
    }

    public void setVoboPlanta(int voboPlanta) {
        this.voboPlanta = voboPlanta;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Builds one long line in declaration order. String fields are quoted, so an unset cliente
        // appears as cliente='null', and the nested header is rendered through its own toString,
        // or as null when absent.
        return "OrdenDespacho{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", prodTerId=" + prodTerId +
                ", producto='" + producto + '\'' +
                ", planId=" + planId +
                ", plantacion='" + plantacion + '\'' +
                ", origenId=" + origenId +
                ", origen='" + origen + '\'' +
                ", cliId=" + cliId +
                ", cliente='" + cliente + '\'' +
                ", destinoId=" + destinoId +
                ", destino='" + destino + '\'' +
                ", vehId=" + vehId +
                ", vehiculo='" + vehiculo + '\'' +
                ", traId=" + traId +
                ", trabajador='" + trabajador + '\'' +
                ", ecoId=" + ecoId +
                ", empresaContratista='" + empresaContratista + '\'' +
                ", voboComercial=" + voboComercial +
                ", voboPlanta=" + voboPlanta +
                ", procesado=" + procesado +
                ", empId=" + empId +
                ", estId=" + estId +
                ", trailer='" + trailer + '\'' +
                ", fecha='" + fecha + '\'' +
                ", cantidad=" + cantidad +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", id_tipo_vehiculo=" + id_tipo_vehiculo +
                ", tipo='" + tipo + '\'' +
                ", resultadoListaInspeccion=" + resultadoListaInspeccion +
                '}';
    }
}
