/*
 * Holds one request record whose date, time, requester and audit fields are filled in the
 * constructor from the user data that Util.recuperarDatosUsuario returns for a Context. Element 0
 * of that array becomes the requester, the creator and the updater, and element 1 becomes empid,
 * so the array needs at least two entries. Most data pairs an int id with a String label, and each
 * half of a pair is set separately. Accessors read and write fields directly, though several
 * accessor names differ from the field they touch.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import android.content.Context;

import siam.sigaind.com.siiam.General.Util;

public class TtGestionAcopioSolicitud {

    protected int id=0;
    protected int idTabla=0;
    /**
     * Holds the array as returned; it has no accessor, and only the constructor reads it.
     */
    protected int[] trabajador;
    protected int prioridad;
    /**
     * Each id/label pair, such as idvagonrecoger with vagonrecoger, is independent: setting one
     * does not look up or change the other.
     */
    protected int idvagonrecoger;
    protected String vagonrecoger;
    protected String horavagonvacio;
    protected int idvagonvacio;
    protected String vagonvacio;
    protected int idacopiocajallena;
    protected String acopiolleno;
    protected int idacopiovacio;
    protected String acopiovacio;
    /**
     * Two fields differ only by case: idvehiculo is an int and Idvehiculo is a String.
     * getIdvehiculo and setIdvehiculo work on the int field.
     */
    protected int idvehiculo;
    protected String Idvehiculo;
    protected String vehiculo;
    protected int idconductor;
    protected String conductor;
    protected String observacion;
    /**
     * idtiquetebascula is a String despite its id prefix, and it is reached through
     * getTiquetebascula and setTiquetebascula.
     */
    protected String idtiquetebascula;
    protected int ciclo;
    /**
     * Estimado is a primitive double, so it starts at 0.0 and cannot be null.
     */
    protected double Estimado;
    protected int idmaterial;
    protected String ususolicitud;
    protected int idususolicitud;
    protected int estid;
    protected int estado;
    protected int empid;
    protected int usu_create;
    protected int usu_update;
    protected String fecha_create;
    protected String fecha_update;
    protected int sync;
    protected String erroSync;
    protected String fecha;
    protected String hora;

    public TtGestionAcopioSolicitud(Context context){

        trabajador = Util.recuperarDatosUsuario(context);

        // fecha and hora come from their own Util calls, separate from the full timestamp in
        // fecha_create. Setters can therefore change the request date and time while fecha_create
        // keeps the construction moment.
        this.fecha=Util.fechaActualSinHora();
        this.hora=Util.horaActual();
        // The requester defaults to the same user as usu_create, while ususolicitud, the matching
        // label, stays null until set.
        this.idususolicitud=trabajador[0];

        // estid starts at 1 and estado at 0, while prioridad, ciclo and the id fields stay 0 by
        // Java default.
        this.estid=1;
        this.estado=0;

        this.empid=trabajador[1];
        this.usu_create=trabajador[0];
        this.usu_update=trabajador[0];

        this.fecha_create=Util.fechaActual();
        this.fecha_update=Util.fechaActual();

        this.sync=0;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(int prioridad) {
        this.prioridad = prioridad;
    }

    public int getIdvagonrecoger() {
        return idvagonrecoger;
    }

    public void setIdvagonrecoger(int idvagonrecoger) {
        this.idvagonrecoger = idvagonrecoger;
    }

    public String getVagonrecoger() {
        return vagonrecoger;
    }

    public void setVagonrecoger(String vagonrecoger) {
        this.vagonrecoger = vagonrecoger;
    }

    public String getHoravagonvacio() {
        return horavagonvacio;
    }

    public void setHoravagonvacio(String horavagonvacio) {
        this.horavagonvacio = horavagonvacio;
    }

    public int getIdvagonvacio() {
        return idvagonvacio;
    }

    public void setIdvagonvacio(int idvagonvacio) {
        this.idvagonvacio = idvagonvacio;
    }

    public String getVagonvacio() {
        return vagonvacio;
    }

    public void setVagonvacio(String vagonvacio) {
        this.vagonvacio = vagonvacio;
    }

    public int getIdacopiovacio() {
        return idacopiovacio;
    }

    public void setIdacopiovacio(int idacopiovacio) {
        this.idacopiovacio = idacopiovacio;
    }

    public String getAcopiovacio() {
        return acopiovacio;
    }

    public void setAcopiovacio(String acopiovacio) {
        this.acopiovacio = acopiovacio;
    }

    public int getIdvehiculo() {
        return idvehiculo;
    }

    public void setIdvehiculo(int idvehiculo) {
        this.idvehiculo = idvehiculo;
    }

    public String getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(String vehiculo) {
        this.vehiculo = vehiculo;
    }

    public int getIdConductor() {
        return idconductor;
    }

    public void setIdConductor(int idconductor) {
        this.idconductor = idconductor;
    }

    public String getConductor() {
        return conductor;
    }

    public void setConductor(String conductor) {
        this.conductor = conductor;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public int getCiclo() {
        return ciclo;
    }

    public void setCiclo(int ciclo) {
        this.ciclo = ciclo;
    }

    /**
     * Although named getEstimador, it returns the Estimado field that setEstimado writes.
     */
    public double getEstimador() {
        return Estimado;
    }

    public void setEstimado(double estimado) {
        Estimado = estimado;
    }

    /**
     * getMaterial and setMaterial work on idmaterial.
     */
    public int getMaterial() {
        return idmaterial;
    }

    public void setMaterial(int idmaterial) {
        this.idmaterial = idmaterial;
    }

    public int getEstid() {
        return estid;
    }

    public void setEstid(int estid) {
        this.estid = estid;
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

    public String getErroSync() {
        return erroSync;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getIdususolicitud() {
        return idususolicitud;
    }

    public void setIdususolicitud(int idususolicitud) {
        this.idususolicitud = idususolicitud;
    }

    public String getUsusolicitud() {
        return ususolicitud;
    }

    public void setUsusolicitud(String ususolicitud) {
        this.ususolicitud = ususolicitud;
    }

    public String getAcopiolleno() {
        return acopiolleno;
    }

    public void setAcopiolleno(String acopiolleno) {
        this.acopiolleno = acopiolleno;
    }

    /**
     * Maps to idacopiocajallena, and acopiolleno holds the matching label.
     */
    public int getAcopioCajaLlena() {
        return idacopiocajallena;
    }

    public void setAcopioCajaLlena(int idacopiocajallena) {
        this.idacopiocajallena = idacopiocajallena;
    }

    public String getTiquetebascula() {
        return idtiquetebascula;
    }

    public void setTiquetebascula(String idtiquetebascula) {
        this.idtiquetebascula = idtiquetebascula;
    }

}
