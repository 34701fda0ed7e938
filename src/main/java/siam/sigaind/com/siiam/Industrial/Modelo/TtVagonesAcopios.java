/*
 * Holds one record that links an int vagon id and name to an int acopio id and name, with optional
 * coordinates. The constructor fills the audit fields from Util.recuperarDatosUsuario for the
 * given Context, using element 0 as creator and updater and element 1 as empid, so the array needs
 * at least two entries. All other members are direct getters and setters without checks.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import android.content.Context;

import siam.sigaind.com.siiam.General.Util;

public class TtVagonesAcopios {

    protected int id=0;
    protected int idTabla=0;
    /**
     * Kept from construction only; no accessor exposes it.
     */
    protected int[] trabajador;
    protected  int idvagon;
    protected  String nomVagon;
    /**
     * idacopi and nomAcopio, like idvagon and nomVagon, are set separately, and setting one does
     * not change the other.
     */
    protected int idacopi;
    protected  String nomAcopio;
    /**
     * The constructor does not set estado, so it starts at 0, and id and idTabla are 0 from their
     * initialisers.
     */
    protected int estado;
    protected int empid;
    protected int estid;
    protected int usu_create;
    protected int usu_update;
    protected String fecha_create;
    protected String fecha_update;
    protected int sync;
    protected String erroSync;
    /**
     * Coordinates are Strings stored without parsing.
     */
    protected String lat;
    protected String lon;


    /**
     * The audit fields are ready once this returns, unlike the descriptive fields. A null or short
     * array from Util makes this constructor throw.
     */
    public TtVagonesAcopios(Context context) {
        trabajador = Util.recuperarDatosUsuario(context);

        estid=1;
        empid=trabajador[1];

        usu_create=trabajador[0];
        usu_update=trabajador[0];

        // Both timestamps take the construction time, so setFecha_update must be called to record
        // a later change.
        fecha_create=Util.fechaActual();
        fecha_update=Util.fechaActual();

        sync=0;
    }

    public String getErroSync() {
        return erroSync;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public int getIdvagon() {
        return idvagon;
    }

    public void setIdvagon(int idvagon) {
        this.idvagon = idvagon;
    }

    public String getNomVagon() {
        return nomVagon;
    }

    public void setNomVagon(String nomVagon) {
        this.nomVagon = nomVagon;
    }

    public int getIdacopi() {
        return idacopi;
    }

    public void setIdacopi(int idacopi) {
        this.idacopi = idacopi;
    }

    public String getNomAcopio() {
        return nomAcopio;
    }

    public void setNomAcopio(String nomAcopio) {
        this.nomAcopio = nomAcopio;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getEmpid() {
        return empid;
    }

    public void setEmpid(int empid) {
        this.empid = empid;
    }

    public int getEstid() {
        return estid;
    }

    public void setEstid(int estid) {
        this.estid = estid;
    }
    public int getUsu_create() {
        return usu_create;
    }

    public void setUsu_create(int usu_create) {
        this.usu_create = usu_create;
    }

    public int getUsu_update() {
        return usu_update;
    }

    public void setUsu_update(int usu_update) {
        this.usu_update = usu_update;
    }

    public String getFecha_create() {
        return fecha_create;
    }

    public void setFecha_create(String fecha_create) {
        this.fecha_create = fecha_create;
    }

    public String getFecha_update() {
        return fecha_update;
    }

    public void setFecha_update(String fecha_update) {
        this.fecha_update = fecha_update;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
