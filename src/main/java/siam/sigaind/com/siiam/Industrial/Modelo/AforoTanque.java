/*
 * Holds one tank record: tank id and name, two temperatures, oil height, current balance, date
 * strings, audit user ids and sync fields. Every field is private and reached through a getter and
 * setter pair that copies the value with no check or conversion. It is Serializable so it can
 * travel in a Bundle, and since every field is a primitive or a String, nothing extra is needed
 * for that.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes it, and copies serialized earlier will then fail to read back.
 */
public class AforoTanque implements Serializable {

    /**
     * _id and idTabla are separate ids. No code here links them, so each has to be set on its own.
     */
    private int _id;
    private int idTabla;
    private int tanque_id;
    private String tanque;
    private int estid;
    private int usu_create;
    private int usu_update;
    /**
     * Dates are plain strings, and no format is checked here.
     */
    private String fecha;
    /**
     * Unset numeric fields read as 0 or 0.0, which cannot be told apart from a real zero reading.
     */
    private double temp1;
    private double temp2;
    private double altura_aceite;
    private String fecha_create;
    private String fecha_update;
    private double saldo_actual;
    private int sync;
    /**
     * Null until it is set; toString then prints it as 'null' inside quotes.
     */
    private String erroSync;

    public double getAltura_aceite() {
        return altura_aceite;
    }

    public String getErroSync() {
        return erroSync;
    }

    public int getEstid() {
        return estid;
    }

    public String getFecha() {
        return fecha;
    }

    public String getFecha_create() {
        return fecha_create;
    }

    public String getFecha_update() {
        return fecha_update;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public double getSaldo_actual() {
        return saldo_actual;
    }

    public int getSync() {
        return sync;
    }

    public String getTanque() {
        return tanque;
    }

    public int getTanque_id() {
        return tanque_id;
    }

    public double getTemp1() {
        return temp1;
    }

    public double getTemp2() {
        return temp2;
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

    /**
     * Setters accept any value, including negative numbers or NaN.
     */
    public void setAltura_aceite(double altura_aceite) {
        this.altura_aceite = altura_aceite;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setEstid(int estid) {
        this.estid = estid;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFecha_create(String fecha_create) {
        this.fecha_create = fecha_create;
    }

    public void setFecha_update(String fecha_update) {
        this.fecha_update = fecha_update;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setSaldo_actual(double saldo_actual) {
        this.saldo_actual = saldo_actual;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTanque(String tanque) {
        this.tanque = tanque;
    }

    public void setTanque_id(int tanque_id) {
        this.tanque_id = tanque_id;
    }

    public void setTemp1(double temp1) {
        this.temp1 = temp1;
    }

    public void setTemp2(double temp2) {
        this.temp2 = temp2;
    }

    public void setUsu_create(int usu_create) {
        this.usu_create = usu_create;
    }

    public void setUsu_update(int usu_update) {
        this.usu_update = usu_update;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Prints every field, with String values in quotes.
     */
    @Override
    public String toString() {
        return "AforoTanque{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", tanque_id=" + tanque_id +
                ", tanque='" + tanque + '\'' +
                ", estid=" + estid +
                ", usu_create=" + usu_create +
                ", usu_update=" + usu_update +
                ", fecha='" + fecha + '\'' +
                ", temp1=" + temp1 +
                ", temp2=" + temp2 +
                ", altura_aceite=" + altura_aceite +
                ", fecha_create='" + fecha_create + '\'' +
                ", fecha_update='" + fecha_update + '\'' +
                ", saldo_actual=" + saldo_actual +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                '}';
    }

}
