/*
 * Holds one evaluation criterion: name, description, the int codes tipo and tipoCampo, two option
 * strings, a criterion-type id, audit users and dates, state and company ids, and sync fields.
 * Each field has a getter and setter pair that copies the value unchanged, with no checks and no
 * derived values. It does not implement Serializable, so it cannot be passed with putSerializable.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

public class CriteriosEvaluacion {

    /**
     * _id and idTabla are kept apart, and nothing here keeps them in step.
     */
    private int _id;
    private int idTabla;
    private int usu_create;
    private int usu_update;
    private String nombre;
    private String descripcion;
    /**
     * tipo and tipoCampo are bare ints. No constants or range checks are defined here, so any int
     * is accepted.
     */
    private int tipo;
    private int tipoCampo;
    /**
     * opcTipoCampo and vlrOpAvanzadas are free strings, and no format is parsed or checked here.
     */
    private String opcTipoCampo;
    private String vlrOpAvanzadas;
    /**
     * tipoCriterioId is an int key, not an object, and reads 0 when unset.
     */
    private int tipoCriterioId;
    private String fecha_create;
    private String fecha_update;
    /**
     * estId and empId are ints that read 0 when unset.
     */
    private int estId;
    private int empId;
    /**
     * sync is an int and erroSync is a String; both are only stored and returned here.
     */
    private int sync;
    private String erroSync;

    public String getDescripcion() {
        return descripcion;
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

    public String getFecha_create() {
        return fecha_create;
    }

    public String getFecha_update() {
        return fecha_update;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public String getNombre() {
        return nombre;
    }

    public String getOpcTipoCampo() {
        return opcTipoCampo;
    }

    public int getSync() {
        return sync;
    }

    public int getTipo() {
        return tipo;
    }

    public int getTipoCampo() {
        return tipoCampo;
    }

    public int getTipoCriterioId() {
        return tipoCriterioId;
    }

    public int getUsu_create() {
        return usu_create;
    }

    public int getUsu_update() {
        return usu_update;
    }

    public String getVlrOpAvanzadas() {
        return vlrOpAvanzadas;
    }

    public int get_id() {
        return _id;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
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

    public void setFecha_create(String fecha_create) {
        this.fecha_create = fecha_create;
    }

    public void setFecha_update(String fecha_update) {
        this.fecha_update = fecha_update;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setOpcTipoCampo(String opcTipoCampo) {
        this.opcTipoCampo = opcTipoCampo;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setTipoCampo(int tipoCampo) {
        this.tipoCampo = tipoCampo;
    }

    public void setTipoCriterioId(int tipoCriterioId) {
        this.tipoCriterioId = tipoCriterioId;
    }

    public void setUsu_create(int usu_create) {
        this.usu_create = usu_create;
    }

    public void setUsu_update(int usu_update) {
        this.usu_update = usu_update;
    }

    /**
     * Either option string may be set to null, and toString then prints null.
     */
    public void setVlrOpAvanzadas(String vlrOpAvanzadas) {
        this.vlrOpAvanzadas = vlrOpAvanzadas;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * opcTipoCampo and vlrOpAvanzadas are printed without quotes, unlike the other String fields,
     * so their text runs straight into the surrounding output.
     */
    @Override
    public String toString() {
        return "CriteriosEvaluacion{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", usu_create=" + usu_create +
                ", usu_update=" + usu_update +
                ", nombre='" + nombre + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", tipo=" + tipo +
                ", tipoCampo=" + tipoCampo +
                ", opcTipoCampo=" + opcTipoCampo +
                ", vlrOpAvanzadas=" + vlrOpAvanzadas +
                ", tipoCriterioId=" + tipoCriterioId +
                ", fecha_create='" + fecha_create + '\'' +
                ", fecha_update='" + fecha_update + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                '}';
    }
}
