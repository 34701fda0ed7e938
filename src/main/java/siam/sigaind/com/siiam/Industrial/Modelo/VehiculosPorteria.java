/*
 * Holds one vehicle record as plain mutable state. It has eighteen private fields, each read and
 * written through a getter and setter pair with no checks, plus a toString that prints every
 * field. Dates and the waiting time are kept as Strings exactly as given, and the numeric codes as
 * ints, so any parsing or validation is left to whoever fills the object.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java computes the stream version from the
 * class shape. Adding, removing or retyping a field makes instances serialized before the change
 * unreadable.
 */
public class VehiculosPorteria implements Serializable {
    /**
     * _id and idTabla are separate ints. Both stay 0 until set, and nothing here ties one to the
     * other.
     */
    private int _id;
    private int idTabla;
    private int tipo_movimiento;
    /**
     * Kept as text with no format enforced, so any String, null included, is stored and printed as
     * it is.
     */
    private String fecha_registro;
    private String placa;
    private String conductor;
    private String cedula;
    private int estado;
    private String empresa;
    private int usu_create;
    private int usu_update;
    private String fecha_create;
    private String fecha_update;
    private int empId;
    private int estId;
    private int sync;
    private String erroSync;
    /**
     * Also a String rather than a number or duration, so a caller must parse it before doing any
     * arithmetic with it.
     */
    private String tiempoEspera;

    public String getCedula() {
        return cedula;
    }

    public String getConductor() {
        return conductor;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpresa() {
        return empresa;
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

    public String getFecha_create() {
        return fecha_create;
    }

    public String getFecha_registro() {
        return fecha_registro;
    }

    public String getFecha_update() {
        return fecha_update;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public String getPlaca() {
        return placa;
    }

    public int getSync() {
        return sync;
    }

    public String getTiempoEspera() {
        return tiempoEspera;
    }

    public int getTipo_movimiento() {
        return tipo_movimiento;
    }

    public int getUsu_create() {
        return usu_create;
    }

    public int getUsu_update() {
        return usu_update;
    }

    public int get_id() {
        return _id;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public void setConductor(String conductor) {
        this.conductor = conductor;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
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

    public void setFecha_create(String fecha_create) {
        this.fecha_create = fecha_create;
    }

    public void setFecha_registro(String fecha_registro) {
        this.fecha_registro = fecha_registro;
    }

    public void setFecha_update(String fecha_update) {
        this.fecha_update = fecha_update;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTiempoEspera(String tiempoEspera) {
        this.tiempoEspera = tiempoEspera;
    }

    public void setTipo_movimiento(int tipo_movimiento) {
        this.tipo_movimiento = tipo_movimiento;
    }

    public void setUsu_create(int usu_create) {
        this.usu_create = usu_create;
    }

    public void setUsu_update(int usu_update) {
        this.usu_update = usu_update;
    }

    /**
     * Setters overwrite without checks, so set_id(-1) or setPlaca(null) are stored unchanged.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not. An unset placa prints as
        // placa='null' and an unset sync as sync=0, so a null and the text null look the same in
        // the output.
        return "VehiculosPorteria{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", tipo_movimiento=" + tipo_movimiento +
                ", fecha_registro='" + fecha_registro + '\'' +
                ", placa='" + placa + '\'' +
                ", conductor='" + conductor + '\'' +
                ", cedula='" + cedula + '\'' +
                ", estado=" + estado +
                ", empresa='" + empresa + '\'' +
                ", usu_create=" + usu_create +
                ", usu_update=" + usu_update +
                ", fecha_create='" + fecha_create + '\'' +
                ", fecha_update='" + fecha_update + '\'' +
                ", empId=" + empId +
                ", estId=" + estId +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", tiempoEspera='" + tiempoEspera + '\'' +
                '}';
    }
}
