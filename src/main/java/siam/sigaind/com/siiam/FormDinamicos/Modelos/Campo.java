/*
 * Plain mutable holder for the settings of one form field, with an optional link to a
 * RespuestaForm. Every getter returns its field directly, and every setter assigns its argument
 * with no validation, so any int, null string or null BigInteger is accepted. Unset ints read as 0
 * and unset references as null. The link to RespuestaForm is kept in two separate fields,
 * respuesta here and campo there, and no setter updates the other side.
 */
package siam.sigaind.com.siiam.FormDinamicos.Modelos;

import java.io.Serializable;
import java.math.BigInteger;

public class Campo implements Serializable {

    /**
     * Stored as a plain int with no range check; like every int field in this class, it reads as 0
     * until a setter runs.
     */
    private int borrarAlGuardar;
    /**
     * Holds a string reference to another field, and nothing in this class resolves or checks it;
     * it stays null until set.
     */
    private String campoDependiente;

    public int getBorrarAlGuardar() {
        return borrarAlGuardar;
    }

    public String getCampoDependiente() {
        return campoDependiente;
    }

    public int getCantDecimales() {
        return cantDecimales;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public int getEmpId() {
        return empId;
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

    public int getFormId() {
        return formId;
    }

    public String getLabel() {
        return label;
    }

    public BigInteger getMax() {
        return max;
    }

    public BigInteger getMin() {
        return min;
    }

    public int getObligatorio() {
        return obligatorio;
    }

    public int getPosicion() {
        return posicion;
    }

    public RespuestaForm getRespuesta() {
        return respuesta;
    }

    public String getTablaForanea() {
        return tablaForanea;
    }

    public int getTipo() {
        return tipo;
    }

    public int getUsuCreate() {
        return usuCreate;
    }

    public int getUsuUpdate() {
        return usuUpdate;
    }

    public String getValorDefault() {
        return valorDefault;
    }

    public int getVisibleMovil() {
        return visibleMovil;
    }

    public int get_id() {
        return _id;
    }

    public void setBorrarAlGuardar(int borrarAlGuardar) {
        this.borrarAlGuardar = borrarAlGuardar;
    }

    public void setCampoDependiente(String campoDependiente) {
        this.campoDependiente = campoDependiente;
    }

    public void setCantDecimales(int cantDecimales) {
        this.cantDecimales = cantDecimales;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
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

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMax(BigInteger max) {
        this.max = max;
    }

    public void setMin(BigInteger min) {
        this.min = min;
    }

    public void setObligatorio(int obligatorio) {
        this.obligatorio = obligatorio;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    public void setRespuesta(RespuestaForm respuesta) {
        this.respuesta = respuesta;
    }

    public void setTablaForanea(String tablaForanea) {
        this.tablaForanea = tablaForanea;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setUsuCreate(int usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate) {
        this.usuUpdate = usuUpdate;
    }

    public void setValorDefault(String valorDefault) {
        this.valorDefault = valorDefault;
    }

    public void setVisibleMovil(int visibleMovil) {
        this.visibleMovil = visibleMovil;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    private int _id;
    private String label;
    private String codigo;
    private String descripcion;
    private int obligatorio;
    private String valorDefault;
    private int tipo;
    /**
     * The bounds are BigInteger, so they are not limited to int or long range. Both are null until
     * set, and nothing here compares min with max.
     */
    private BigInteger min;
    private BigInteger max;
    private int posicion;
    private int visibleMovil;
    private int cantDecimales;
    private String tablaForanea;
    private int formId;
    private int usuCreate;
    private int usuUpdate;
    /**
     * Timestamps are kept as raw strings and never parsed here, so their format is whatever the
     * caller stores.
     */
    private String fechaCreate;
    private String fechaUpdate;
    private int estId;
    private int empId;
    /**
     * setRespuesta changes only this reference; for the answer to point back, the caller must also
     * call setCampo on that RespuestaForm.
     */
    private RespuestaForm respuesta;

    @Override
    public String toString() {
        // Builds a one-line dump that starts with the literal prefix Pregunta and leaves out
        // respuesta, so printing never walks into the linked answer. Unset strings print as null,
        // so a new instance begins Pregunta{_id=0, label='null'. The ints tipo and borrarAlGuardar
        // are wrapped in quotes, while the strings campoDependiente and tablaForanea are not.
        return "Pregunta{" +
                "_id=" + _id +
                ", label='" + label + '\'' +
                ", codigo='" + codigo + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", obligatorio=" + obligatorio +
                ", valorDefault='" + valorDefault + '\'' +
                ", tipo='" + tipo + '\'' +
                ", borrarAlGuardar='" + borrarAlGuardar + '\'' +
                ", min=" + min +
                ", max=" + max +
                ", posicion=" + posicion +
                ", campoDependiente=" + campoDependiente +
                ", visibleMovil=" + visibleMovil +
                ", cantDecimales=" + cantDecimales +
                ", tablaForanea=" + tablaForanea +
                ", formId=" + formId +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                '}';
    }


}
