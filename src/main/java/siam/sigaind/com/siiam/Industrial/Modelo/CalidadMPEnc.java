/*
 * Holds a header record: audit users and dates, a photo string, an observation, empId, estId,
 * tiqBascId, id_materia_prima, a muestra value, sync fields and the list of CalidadMPDet detail
 * rows. Accessors copy values straight through with no checks. The detail list is stored by
 * reference, so the caller that sets it and any caller that gets it share the same list. It does
 * not implement Serializable.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

import java.util.List;

public class CalidadMPEnc {

    private int _id;
    private int idTabla;
    private int usu_create;
    private int usu_update;
    private String fecha;
    /**
     * foto is kept as a String, and no format is checked here.
     */
    private String foto;
    private String observacion;
    private String fecha_create;
    private String fecha_update;
    private int empId;
    private int estId;
    /**
     * tiqBascId and id_materia_prima are plain int keys, and an unset one reads as 0.
     */
    private int tiqBascId;

    private int id_materia_prima;
    private int sync;
    private String erroSync;
    /**
     * Null until setCalidadMPDetList runs, so callers must check it before iterating.
     */
    private List<CalidadMPDet> calidadMPDetList;

    /**
     * muestra is an int, so it holds whole numbers only and reads 0 when unset.
     */
    private int muestra;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * what the header holds.
     */
    public List<CalidadMPDet> getCalidadMPDetList() {
        return calidadMPDetList;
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

    public String getFecha() {
        return fecha;
    }

    public String getFecha_create() {
        return fecha_create;
    }

    public String getFecha_update() {
        return fecha_update;
    }

    public String getFoto() {
        return foto;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getId_materia_prima() {
        return id_materia_prima;
    }

    public int getMuestra() {
        return muestra;
    }

    public String getObservacion() {
        return observacion;
    }

    public int getSync() {
        return sync;
    }

    public int getTiqBascId() {
        return tiqBascId;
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
     * Stores the given list without copying it, so later changes made by the caller show up in
     * this header.
     */
    public void setCalidadMPDetList(List<CalidadMPDet> calidadMPDetList) {
        this.calidadMPDetList = calidadMPDetList;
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

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFecha_create(String fecha_create) {
        this.fecha_create = fecha_create;
    }

    public void setFecha_update(String fecha_update) {
        this.fecha_update = fecha_update;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setId_materia_prima(int id_materia_prima) {
        this.id_materia_prima = id_materia_prima;
    }

    public void setMuestra(int muestra) {
        this.muestra = muestra;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTiqBascId(int tiqBascId) {
        this.tiqBascId = tiqBascId;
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
     * calidadMPDetList is printed through each CalidadMPDet.toString, so the output grows with the
     * number of rows; a null list prints as null.
     */
    @Override
    public String toString() {
        return "CalidadMPEnc{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", usu_create=" + usu_create +
                ", usu_update=" + usu_update +
                ", fecha='" + fecha + '\'' +
                ", foto='" + foto + '\'' +
                ", observacion='" + observacion + '\'' +
                ", fecha_create='" + fecha_create + '\'' +
                ", fecha_update='" + fecha_update + '\'' +
                ", empId=" + empId +
                ", estId=" + estId +
                ", tiqBascId=" + tiqBascId +
                ", id_materia_prima=" + id_materia_prima +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", calidadMPDetList=" + calidadMPDetList +
                ", muestra=" + muestra +
                '}';
    }
}
