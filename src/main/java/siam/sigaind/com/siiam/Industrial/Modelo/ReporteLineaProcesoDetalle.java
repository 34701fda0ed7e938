/*
 * Holds one detail row of a process line report as a mutable bean: identifiers, an equipment name,
 * a set of int registro_* values, double readings, sync status, an observation and a
 * tieneInformacion flag. Callers fill it through the setters and read it back through the getters.
 * No method reads or changes any field other than its own, so nothing is derived or checked here.
 * clone produces a field-by-field copy, and toString renders every field into one string.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;

/**
 * Implementing Cloneable is what lets the inherited Object.clone copy instances. Because no
 * serialVersionUID is declared, the runtime derives the stream version from the class structure,
 * so adding, removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class ReporteLineaProcesoDetalle implements Serializable, Cloneable {

    /**
     * _id and idTabla are kept independently. Setting one never touches the other, and both stay 0
     * until set.
     */
    private int _id;

    private int idTabla;

    /**
     * Only the number is kept, not an object, so matching this row to anything else by this value
     * is up to the caller.
     */
    private int id_encabezado;

    /**
     * id_equipo and equipo are stored separately and never kept in step, so changing one leaves
     * the other as it was.
     */
    private int id_equipo;
    private String equipo;

    /**
     * Unlike the readings below, these are int. The class gives their values no meaning and never
     * relates them to the double fields, and each one defaults to 0.
     */
    private int registro_horometro_inicial;
    private int registro_horometro_final;
    private int registro_temperatura;
    private int registro_velocidad;
    private int registro_nivel_inicial;
    private int registro_nivel_final;
    private int registro_amperaje;
    private int registro_presion;
    private int registro_presion_vacio;
    private int registro_nivel_llenado;

    /**
     * sync starts at 0 and erroSync at null. The two are set independently, so clearing one does
     * not clear the other.
     */
    private int sync;
    private String erroSync;

    /**
     * Readings default to 0.0. tiempo_trabajo is stored as given and is not computed from
     * lectura_inicial and lectura_final, so changing either reading leaves it unchanged.
     */
    private double lectura_inicial;
    private double lectura_final;
    private double tiempo_trabajo;
    private double velocidad;
    private double temperatura;
    private double nivel_inicial;
    private double nivel_final;
    private double amperaje;
    private double presion;
    private double presion_vacio;
    private double nivel_llenado;
    private String observacion;

    /**
     * Defaults to false and is not derived from the other fields. Filling in readings or an
     * observation does not set it.
     */
    private boolean tieneInformacion;


    /**
     * Sets nothing, so every int starts at 0, every double at 0.0, the boolean at false and every
     * String at null.
     */
    public ReporteLineaProcesoDetalle() {


    }








    /**
     * Gives a shallow copy: primitives are duplicated and the String references are shared.
     * Because Strings are immutable, setting a String field on one copy does not affect the other.
     * The result is typed Object, so callers must cast it. Since the class implements Cloneable,
     * the declared CloneNotSupportedException does not occur here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public double getAmperaje() {
        return amperaje;
    }

    public String getEquipo() {
        return equipo;
    }

    public String getErroSync() {
        return erroSync;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getId_encabezado() {
        return id_encabezado;
    }

    public int getId_equipo() {
        return id_equipo;
    }

    public double getLectura_final() {
        return lectura_final;
    }

    public double getLectura_inicial() {
        return lectura_inicial;
    }

    public double getNivel_final() {
        return nivel_final;
    }

    public double getNivel_inicial() {
        return nivel_inicial;
    }

    public double getNivel_llenado() {
        return nivel_llenado;
    }

    public String getObservacion() {
        return observacion;
    }

    public double getPresion() {
        return presion;
    }

    public double getPresion_vacio() {
        return presion_vacio;
    }

    public int getRegistro_amperaje() {
        return registro_amperaje;
    }

    public int getRegistro_horometro_final() {
        return registro_horometro_final;
    }

    public int getRegistro_horometro_inicial() {
        return registro_horometro_inicial;
    }

    public int getRegistro_nivel_final() {
        return registro_nivel_final;
    }

    public int getRegistro_nivel_inicial() {
        return registro_nivel_inicial;
    }

    public int getRegistro_nivel_llenado() {
        return registro_nivel_llenado;
    }

    public int getRegistro_presion() {
        return registro_presion;
    }

    public int getRegistro_presion_vacio() {
        return registro_presion_vacio;
    }

    public int getRegistro_temperatura() {
        return registro_temperatura;
    }

    public int getRegistro_velocidad() {
        return registro_velocidad;
    }

    public int getSync() {
        return sync;
    }

    public double getTemperatura() {
        return temperatura;
    }

    public double getTiempo_trabajo() {
        return tiempo_trabajo;
    }

    public double getVelocidad() {
        return velocidad;
    }

    public int get_id() {
        return _id;
    }

    public boolean isTieneInformacion() {
        return tieneInformacion;
    }

    public void setAmperaje(double amperaje) {
        this.amperaje = amperaje;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setId_encabezado(int id_encabezado) {
        this.id_encabezado = id_encabezado;
    }

    public void setId_equipo(int id_equipo) {
        this.id_equipo = id_equipo;
    }

    public void setLectura_final(double lectura_final) {
        this.lectura_final = lectura_final;
    }

    public void setLectura_inicial(double lectura_inicial) {
        this.lectura_inicial = lectura_inicial;
    }

    public void setNivel_final(double nivel_final) {
        this.nivel_final = nivel_final;
    }

    public void setNivel_inicial(double nivel_inicial) {
        this.nivel_inicial = nivel_inicial;
    }

    public void setNivel_llenado(double nivel_llenado) {
        this.nivel_llenado = nivel_llenado;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setPresion(double presion) {
        this.presion = presion;
    }

    public void setPresion_vacio(double presion_vacio) {
        this.presion_vacio = presion_vacio;
    }

    public void setRegistro_amperaje(int registro_amperaje) {
        this.registro_amperaje = registro_amperaje;
    }

    public void setRegistro_horometro_final(int registro_horometro_final) {
        this.registro_horometro_final = registro_horometro_final;
    }

    public void setRegistro_horometro_inicial(int registro_horometro_inicial) {
        this.registro_horometro_inicial = registro_horometro_inicial;
    }

    public void setRegistro_nivel_final(int registro_nivel_final) {
        this.registro_nivel_final = registro_nivel_final;
    }

    public void setRegistro_nivel_inicial(int registro_nivel_inicial) {
        this.registro_nivel_inicial = registro_nivel_inicial;
    }

    public void setRegistro_nivel_llenado(int registro_nivel_llenado) {
        this.registro_nivel_llenado = registro_nivel_llenado;
    }

    public void setRegistro_presion(int registro_presion) {
        this.registro_presion = registro_presion;
    }

    public void setRegistro_presion_vacio(int registro_presion_vacio) {
        this.registro_presion_vacio = registro_presion_vacio;
    }

    public void setRegistro_temperatura(int registro_temperatura) {
        this.registro_temperatura = registro_temperatura;
    }

    public void setRegistro_velocidad(int registro_velocidad) {
        this.registro_velocidad = registro_velocidad;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTemperatura(double temperatura) {
        this.temperatura = temperatura;
    }

    /**
     * Stores the value with no range check, so negative or NaN values are kept as given.
     */
    public void setTiempo_trabajo(double tiempo_trabajo) {
        this.tiempo_trabajo = tiempo_trabajo;
    }

    public void setTieneInformacion(boolean tieneInformacion) {
        this.tieneInformacion = tieneInformacion;
    }

    public void setVelocidad(double velocidad) {
        this.velocidad = velocidad;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null prints as 'null'. Doubles use
        // Double.toString, so a fresh instance shows equipo='null', lectura_inicial=0.0 and
        // tieneInformacion=false, while a reading of 15000000 shows as 1.5E7.
        return "ReporteLineaProcesoDetalle{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", id_encabezado=" + id_encabezado +
                ", id_equipo=" + id_equipo +
                ", equipo='" + equipo + '\'' +
                ", registro_horometro_inicial=" + registro_horometro_inicial +
                ", registro_horometro_final=" + registro_horometro_final +
                ", registro_temperatura=" + registro_temperatura +
                ", registro_velocidad=" + registro_velocidad +
                ", registro_nivel_inicial=" + registro_nivel_inicial +
                ", registro_nivel_final=" + registro_nivel_final +
                ", registro_amperaje=" + registro_amperaje +
                ", registro_presion=" + registro_presion +
                ", registro_presion_vacio=" + registro_presion_vacio +
                ", registro_nivel_llenado=" + registro_nivel_llenado +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", lectura_inicial=" + lectura_inicial +
                ", lectura_final=" + lectura_final +
                ", tiempo_trabajo=" + tiempo_trabajo +
                ", velocidad=" + velocidad +
                ", temperatura=" + temperatura +
                ", nivel_inicial=" + nivel_inicial +
                ", nivel_final=" + nivel_final +
                ", amperaje=" + amperaje +
                ", presion=" + presion +
                ", presion_vacio=" + presion_vacio +
                ", nivel_llenado=" + nivel_llenado +
                ", observacion='" + observacion + '\'' +
                ", tieneInformacion=" + tieneInformacion +
                '}';
    }
}
