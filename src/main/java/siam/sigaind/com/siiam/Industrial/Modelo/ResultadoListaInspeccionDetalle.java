/*
 * Stores one answer row of an inspection list: its own ids, the header number, list and question
 * numbers, the answer and observation text, and sync status. It is a plain mutable bean with no
 * checks. ResultadoListaInspeccionEncabezado holds instances of it in its respuestas list.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;

/**
 * Serializable but not Cloneable, so copies must be built field by field through the setters.
 */
public class ResultadoListaInspeccionDetalle implements Serializable {

    private int _id;


    private int idTabla;
    /**
     * Holds only a number, and nothing here keeps it equal to the _id or idTabla of the header
     * whose list contains this row.
     */
    private int id_encabezado;
    private int id_lista_inspeccion;
    private int id_pregunta;
    /**
     * The answer is free text with no format check, and it is null until set.
     */
    private String respuesta;
    private String observacion;
    private int sync;
    private String erroSync;

    public String getErroSync() {
        return erroSync;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getId_encabezado() {
        return id_encabezado;
    }

    public int getId_lista_inspeccion() {
        return id_lista_inspeccion;
    }

    public int getId_pregunta() {
        return id_pregunta;
    }

    public String getObservacion() {
        return observacion;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public int getSync() {
        return sync;
    }

    public int get_id() {
        return _id;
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

    public void setId_lista_inspeccion(int id_lista_inspeccion) {
        this.id_lista_inspeccion = id_lista_inspeccion;
    }

    public void setId_pregunta(int id_pregunta) {
        this.id_pregunta = id_pregunta;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


    @Override
    public String toString() {
        // The three String fields are quoted and print as 'null' when unset. The header's toString
        // calls this for each entry in its list.
        return "ResultadoListaInspeccionDetalle{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", id_encabezado=" + id_encabezado +
                ", id_lista_inspeccion=" + id_lista_inspeccion +
                ", id_pregunta=" + id_pregunta +
                ", respuesta='" + respuesta + '\'' +
                ", observacion='" + observacion + '\'' +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                '}';
    }
}
