/*
 * Holds one record as plain mutable fields: integer ids, two double quantities, text notes, period
 * numbers and date strings, each with a getter and a setter. Nothing is validated, parsed or
 * derived, so any agreement between fields, such as mes with trimestre and semestre, is left to
 * whatever code fills the object. toString is the only method that reads several fields at once.
 */
package siam.sigaind.com.siiam.Clases;

public class Presupuesto {

    /**
     * Defaults to 0 until set_id is called, so a stored id of 0 cannot be told apart from one
     * never set.
     */
    private int _id;

    /**
     * Kept as raw text; no date parsing happens here, so its format is whatever the caller stores.
     */
    private String fechaEjecucion;

    private int tipoPlanilla;

    private int censoTipo;

    private int censoNumero;

    /**
     * cantidad and valorUnidad are stored separately; no total is computed from them in this
     * class.
     */
    private double cantidad;

    private double valorUnidad;

    private String observaciones;

    private String comentarios;

    private int versionNumero;

    /**
     * anio, mes, trimestre and semestre are independent: setMes(7) leaves trimestre and semestre
     * at their previous values, which start at 0.
     */
    private int anio;

    private int mes;

    private int trimestre;

    private int semestre;

    /**
     * Neither fechaCreate nor fechaUpdate is stamped automatically by any setter; callers must set
     * both explicitly.
     */
    private String fechaCreate;

    private String fechaUpdate;

    private int aprob;

    private int cantOper;

    private double rendim;

    /**
     * Like the other int ids below, this starts at 0 and takes any int value with no range check.
     */
    private int gpId;

    private int labId;

    private int lotId;

    private int empId;

    private int estId;

    private int ecoId;

    private int supId;

    /**
     * usuCreate and usuUpdate are plain ints, set only through their setters.
     */
    private int usuCreate;

    private int usuUpdate;

    public int getAnio() {
        return anio;
    }

    public int getAprob() {
        return aprob;
    }

    public int getCantOper() {
        return cantOper;
    }

    public double getCantidad() {
        return cantidad;
    }

    public int getCensoNumero() {
        return censoNumero;
    }

    public int getCensoTipo() {
        return censoTipo;
    }

    public String getComentarios() {
        return comentarios;
    }

    public int getEcoId() {
        return ecoId;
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

    public String getFechaEjecucion() {
        return fechaEjecucion;
    }

    public String getFechaUpdate() {
        return fechaUpdate;
    }

    public int getGpId() {
        return gpId;
    }

    public int getLabId() {
        return labId;
    }

    public int getLotId() {
        return lotId;
    }

    public int getMes() {
        return mes;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public double getRendim() {
        return rendim;
    }

    public int getSemestre() {
        return semestre;
    }

    public int getSupId() {
        return supId;
    }

    public int getTipoPlanilla() {
        return tipoPlanilla;
    }

    public int getTrimestre() {
        return trimestre;
    }

    public int getUsuCreate() {
        return usuCreate;
    }

    public int getUsuUpdate() {
        return usuUpdate;
    }

    public double getValorUnidad() {
        return valorUnidad;
    }

    public int getVersionNumero() {
        return versionNumero;
    }

    /**
     * The getter and setter keep the underscore of the field name, so callers use get_id and
     * set_id.
     */
    public int get_id() {
        return _id;
    }

    public void setAnio(int anio) {
        this.anio = anio;
    }

    public void setAprob(int aprob) {
        this.aprob = aprob;
    }

    public void setCantOper(int cantOper) {
        this.cantOper = cantOper;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public void setCensoNumero(int censoNumero) {
        this.censoNumero = censoNumero;
    }

    public void setCensoTipo(int censoTipo) {
        this.censoTipo = censoTipo;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public void setEcoId(int ecoId) {
        this.ecoId = ecoId;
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

    public void setFechaEjecucion(String fechaEjecucion) {
        this.fechaEjecucion = fechaEjecucion;
    }

    public void setFechaUpdate(String fechaUpdate) {
        this.fechaUpdate = fechaUpdate;
    }

    public void setGpId(int gpId) {
        this.gpId = gpId;
    }

    public void setLabId(int labId) {
        this.labId = labId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public void setRendim(double rendim) {
        this.rendim = rendim;
    }

    public void setSemestre(int semestre) {
        this.semestre = semestre;
    }

    public void setSupId(int supId) {
        this.supId = supId;
    }

    public void setTipoPlanilla(int tipoPlanilla) {
        this.tipoPlanilla = tipoPlanilla;
    }

    public void setTrimestre(int trimestre) {
        this.trimestre = trimestre;
    }

    public void setUsuCreate(int usuCreate) {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate) {
        this.usuUpdate = usuUpdate;
    }

    public void setValorUnidad(double valorUnidad) {
        this.valorUnidad = valorUnidad;
    }

    public void setVersionNumero(int versionNumero) {
        this.versionNumero = versionNumero;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order. String fields are wrapped in single quotes, and
        // a null one prints as 'null' without failing. For example, a new object with only
        // set_id(5) prints "Presupuesto{_id=5, fechaEjecucion='null', tipoPlanilla=0, ...,
        // cantidad=0.0, ...}".
        return "Presupuesto{" +
                "_id=" + _id +
                ", fechaEjecucion='" + fechaEjecucion + '\'' +
                ", tipoPlanilla=" + tipoPlanilla +
                ", censoTipo=" + censoTipo +
                ", censoNumero=" + censoNumero +
                ", cantidad=" + cantidad +
                ", valorUnidad=" + valorUnidad +
                ", observaciones='" + observaciones + '\'' +
                ", comentarios='" + comentarios + '\'' +
                ", versionNumero=" + versionNumero +
                ", anio=" + anio +
                ", mes=" + mes +
                ", trimestre=" + trimestre +
                ", semestre=" + semestre +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", aprob=" + aprob +
                ", cantOper=" + cantOper +
                ", rendim=" + rendim +
                ", gpId=" + gpId +
                ", labId=" + labId +
                ", lotId=" + lotId +
                ", empId=" + empId +
                ", estId=" + estId +
                ", ecoId=" + ecoId +
                ", supId=" + supId +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                '}';
    }
}
