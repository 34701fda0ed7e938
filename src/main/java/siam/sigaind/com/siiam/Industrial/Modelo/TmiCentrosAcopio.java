/*
 * Holds one record whose constructor pre-fills the audit fields from the user data that
 * Util.recuperarDatosUsuario returns for a Context, leaving the descriptive fields for setters.
 * The array is read by position: element 0 becomes both creator and updater, and element 1 becomes
 * empid, so it must have at least two entries. The other members are direct getters and setters
 * with no checks.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import android.content.Context;

import siam.sigaind.com.siiam.General.Util;

public class TmiCentrosAcopio {

    protected int id=0;
    /**
     * Keeps the array returned at construction; it has no accessor and is not refreshed later.
     */
    protected int[] trabajador;
    protected int idTabla=0;
    protected String codigo;
    protected String descripcion;
    protected int planid;
    protected int estid;
    protected int empid;
    protected int usu_create;
    protected int usu_update;
    protected String fecha_create;
    protected String fecha_update;
    protected int sync;
    protected String erroSync;
    /**
     * Coordinates are kept as Strings and never parsed here, so any text passes through unchanged.
     */
    protected String lat;
    protected String lon;
    protected String nomPlanta;

    /**
     * Needs a Context because Util reads the user data through it. A null or too-short array makes
     * this constructor throw, so no instance is returned.
     */
    public TmiCentrosAcopio(Context context) {
        trabajador = Util.recuperarDatosUsuario(context);
        idTabla=0;

        // A fresh object carries estid 1, sync 0 and id 0, while planid stays 0 by Java default
        // until setters change them.
        estid=1;
        empid=trabajador[1];
        usu_create=trabajador[0];
        usu_update=trabajador[0];

        // Both timestamps come from Util.fechaActual at construction, and setting other fields
        // later does not refresh fecha_update.
        fecha_create= Util.fechaActual();
        fecha_update=Util.fechaActual();

        sync=0;
    }

    public String getNomPlanta() {
        return nomPlanta;
    }

    public void setNomPlanta(String nomPlanta) {
        this.nomPlanta = nomPlanta;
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

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getPlanid() {
        return planid;
    }

    public void setPlanid(int planid) {
        this.planid = planid;
    }

    public int getEstid() {
        return estid;
    }

    public void setEstid(int estid) {
        this.estid = estid;
    }

    public int getEmpid() {
        return empid;
    }

    public void setEmpid(int empid) {
        this.empid = empid;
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
}
