/*
 * Holds one question of an inspection list as a mutable, serializable bean whose fields are set
 * and read through plain accessors. It can carry an optional attached answer object, and its
 * toString dumps every field for logging or debugging.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;

/**
 * Every setter stores its argument unchanged, with no validation, so ints keep any value including
 * negatives and Strings may be null. An int that was never set reads as 0, and an unset String or
 * respuesta reads as null.
 */
public class ListaInspeccionPregunta implements Serializable {

    private int _id;
    private int idTabla;
    private String nombre;
    private String explicacion;
    private String tipo_pregunta;
    private int obligatorio;
    private int id_lista_inspeccion;
    private int sync;
    private String erroSync;

    /**
     * The linked answer object stays null until setRespuesta is called. Java serialization of this
     * question succeeds only while the object held here is null or is itself serializable.
     */
    private ResultadoListaInspeccionDetalle respuesta;

    public String getErroSync() {
        return erroSync;
    }

    public String getExplicacion() {
        return explicacion;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getId_lista_inspeccion() {
        return id_lista_inspeccion;
    }

    public String getNombre() {
        return nombre;
    }

    public int getObligatorio() {
        return obligatorio;
    }

    public ResultadoListaInspeccionDetalle getRespuesta() {
        return respuesta;
    }

    public int getSync() {
        return sync;
    }

    public String getTipo_pregunta() {
        return tipo_pregunta;
    }

    public int get_id() {
        return _id;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setExplicacion(String explicacion) {
        this.explicacion = explicacion;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setId_lista_inspeccion(int id_lista_inspeccion) {
        this.id_lista_inspeccion = id_lista_inspeccion;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setObligatorio(int obligatorio) {
        this.obligatorio = obligatorio;
    }

    public void setRespuesta(ResultadoListaInspeccionDetalle respuesta) {
        this.respuesta = respuesta;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTipo_pregunta(String tipo_pregunta) {
        this.tipo_pregunta = tipo_pregunta;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order. A null String prints as the text null inside its
        // quotes, as in nombre='null', and respuesta is rendered through its own toString.
        return "ListaInspeccionPregunta{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", nombre='" + nombre + '\'' +
                ", explicacion='" + explicacion + '\'' +
                ", tipo_pregunta='" + tipo_pregunta + '\'' +
                ", obligatorio=" + obligatorio +
                ", id_lista_inspeccion=" + id_lista_inspeccion +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", respuesta=" + respuesta +
                '}';
    }
}
