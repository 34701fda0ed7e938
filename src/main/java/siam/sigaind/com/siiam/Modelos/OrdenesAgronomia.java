/*
 * Holds one order record as a plain serializable bean with numeric ids, dates kept as text,
 * programmed and accumulated quantities, and integer flags. Each value is read and written only
 * through its own getter and setter, with no validation or conversion.
 */
package siam.sigaind.com.siiam.Modelos;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance go through Java object serialization; every
 * field is a primitive or a String, so the default mechanism covers all of them.
 */
public class OrdenesAgronomia implements Serializable {

    /**
     * All of these start at 0 until set; oreCerrada, oreaprobada and sync are plain ints, so any
     * flag meaning depends on callers comparing numbers.
     */
    private int _id,idTabla,empId,estId,labId,supId,lotId,oreCerrada,oreaprobada,sync;

    /**
     * Dates stay as raw strings: no format is checked or parsed here, and each stays null until
     * its setter is called.
     */
    private String fechaInicio,fechaFin,fechaUpdate,labNombre,lotCodigo,fecha;

    /**
     * Both quantities start at 0.0, and nothing here links the accumulated amount to the
     * programmed one.
     */
    private double cantProgramada,oreCantidadAcumulada;

    public double getCantProgramada() {
        return cantProgramada;
    }

    public int getEmpId() {
        return empId;
    }

    public int getEstId() {
        return estId;
    }

    public String getFecha() {
        return fecha;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getFechaUpdate() {
        return fechaUpdate;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getLabId() {
        return labId;
    }

    public String getLabNombre() {
        return labNombre;
    }

    public String getLotCodigo() {
        return lotCodigo;
    }

    public int getLotId() {
        return lotId;
    }

    public double getOreCantidadAcumulada() {
        return oreCantidadAcumulada;
    }

    public int getOreCerrada() {
        return oreCerrada;
    }

    public int getOreaprobada() {
        return oreaprobada;
    }

    public int getSupId() {
        return supId;
    }

    public int getSync() {
        return sync;
    }

    /**
     * _id and idTabla are separate fields with separate accessors; setting one never changes the
     * other.
     */
    public int get_id() {
        return _id;
    }

    public void setCantProgramada(double cantProgramada) {
        this.cantProgramada = cantProgramada;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEstId(int estId) {
        this.estId = estId;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setFechaUpdate(String fechaUpdate) {
        this.fechaUpdate = fechaUpdate;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setLabId(int labId) {
        this.labId = labId;
    }

    public void setLabNombre(String labNombre) {
        this.labNombre = labNombre;
    }

    public void setLotCodigo(String lotCodigo) {
        this.lotCodigo = lotCodigo;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public void setOreCantidadAcumulada(double oreCantidadAcumulada) {
        this.oreCantidadAcumulada = oreCantidadAcumulada;
    }

    public void setOreCerrada(int oreCerrada) {
        this.oreCerrada = oreCerrada;
    }

    public void setOreaprobada(int oreaprobada) {
        this.oreaprobada = oreaprobada;
    }

    public void setSupId(int supId) {
        this.supId = supId;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
