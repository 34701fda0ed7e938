/*
 * Plain mutable holder for one answer value linked to a Campo, with sync status, audit users,
 * timestamps and numeric ids. Every accessor reads or writes its field directly with no checks, so
 * ints start at 0 and references at null. There is no toString override, so printing an instance
 * gives only the default Object form.
 */
package siam.sigaind.com.siiam.FormDinamicos.Modelos;

import java.io.Serializable;

public class RespuestaForm implements Serializable {

    public Campo getCampo() {
        return campo;
    }

    public int getEmpId() {
        return empId;
    }

    public int getEncId() {
        return encId;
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

    public int getSync() {
        return sync;
    }

    public int getUsuCreate() {
        return usuCreate;
    }

    public int getUsuUpdate() {
        return usuUpdate;
    }

    public String getValor() {
        return valor;
    }

    public int get_id() {
        return _id;
    }

    /**
     * Sets only this side of the link; for campo.getRespuesta() to return this object,
     * setRespuesta must also be called on that Campo.
     */
    public void setCampo(Campo campo) {
        this.campo = campo;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEncId(int encId) {
        this.encId = encId;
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

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setUsuCreate(int usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate) {
        this.usuUpdate = usuUpdate;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    private int _id;
    private Campo campo;
    private int encId;
    private int idTabla;
    /**
     * The answer is always held as a String, whatever the linked field's tipo, so callers must
     * convert numeric or date values themselves.
     */
    private String valor;
    private int sync;
    /**
     * Set independently of sync; nothing here clears the error text when sync changes.
     */
    private String erroSync;
    private int usuCreate;
    private int usuUpdate;
    private String fechaCreate;
    private String fechaUpdate;
    private int estId;
    private int empId;

}
