/*
 * Holds one inspection list: name, vehicle type id and name, state and company ids, audit users
 * and dates, an eliminado flag, sync fields and its list of ListaInspeccionPregunta questions.
 * Accessors copy values straight through, and the questions list is held by reference. Several
 * field names match columns that TipoVehiculosDialog reads from tm_lista_inspeccion:
 * id_tipo_vehiculo, tipo_vehiculo, eliminado, estId and empId.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is only enough if the list in preguntas, and every question in it, can also be
 * serialized; otherwise writing the object throws NotSerializableException. No serialVersionUID is
 * declared, so changing the fields changes the computed one.
 */
public class ListaInspeccion implements Serializable {

    private int _id;
    private int idTabla;
    private String nombre;
    private int id_tipo_vehiculo;
    private String tipo_vehiculo;
    private int estId;
    private int empId;
    /**
     * Dates are raw strings, and no format is checked here.
     */
    private String fechaCreate;
    private String fechaUpdate;
    private int usuCreate;
    private int usuUpdate;
    /**
     * An int cannot hold a database NULL, so an unset eliminado reads 0, the same value the query
     * in TipoVehiculosDialog treats as not deleted.
     */
    private int eliminado;
    private int sync;
    private String erroSync;

    /**
     * Null until setPreguntas runs. getPreguntas returns this same list, so edits made through it
     * change the object.
     */
    private List<ListaInspeccionPregunta> preguntas;

    public int getEliminado() {
        return eliminado;
    }

    public int getEmpId() {
        return empId;
    }

    public String getErroSync() {
        return erroSync;
    }

    public int getEstId() {
        return estId;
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

    public String getNombre() {
        return nombre;
    }

    public List<ListaInspeccionPregunta> getPreguntas() {
        return preguntas;
    }

    public int getSync() {
        return sync;
    }

    public String getTipo_vehiculo() {
        return tipo_vehiculo;
    }

    public int getUsuCreate() {
        return usuCreate;
    }

    public int getUsuUpdate() {
        return usuUpdate;
    }

    public int get_id() {
        return _id;
    }

    public void setEliminado(int eliminado) {
        this.eliminado = eliminado;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setEstId(int estId) {
        this.estId = estId;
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

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPreguntas(List<ListaInspeccionPregunta> preguntas) {
        this.preguntas = preguntas;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTipo_vehiculo(String tipo_vehiculo) {
        this.tipo_vehiculo = tipo_vehiculo;
    }

    public void setUsuCreate(int usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate) {
        this.usuUpdate = usuUpdate;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * preguntas is printed through each question's toString, so the output length grows with the
     * number of questions.
     */
    @Override
    public String toString() {
        return "ListaInspeccion{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", nombre='" + nombre + '\'' +
                ", id_tipo_vehiculo=" + id_tipo_vehiculo +
                ", tipo_vehiculo='" + tipo_vehiculo + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", eliminado=" + eliminado +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", preguntas=" + preguntas +
                '}';
    }
}
