/*
 * Holds one remision record as a plain mutable bean: twenty-six String fields and one int field,
 * each with a getter and a setter that read or write it directly, plus a toString that prints them
 * all. No method validates, converts or copies a value, so whatever a caller sets, null included,
 * comes back unchanged. The class declares no constructor, so a new instance starts with every
 * String null and impreso at 0 until the setters fill it in.
 */
package siam.sigaind.com.siiam.Remisiones.Modelo;

/**
 * Fields are declared in the same order that toString prints them, so keep the two lists aligned
 * when adding or removing a field.
 */
public class Remision {

    /**
     * _id and idTabla are separate fields; nothing here links them, so setting one leaves the
     * other as it was.
     */
    private String _id;
    private String idTabla;
    private String registro;
    private String fecha;
    private String racimos;
    private String ppr_viaje;
    /**
     * Identifier-like fields such as clienteId, conductorId, vehId and empId are Strings, so
     * callers comparing them must use equals rather than ==.
     */
    private String clienteId;
    private String fecha_creacion;
    private String fecha_update;
    private String tiquete_bascula;
    private String fecha_bascula;
    /**
     * peso is kept as text; a value like "1250.5" is stored as given, a non-numeric value is
     * accepted without error, and any arithmetic needs parsing by the caller.
     */
    private String peso;
    private String supId_creacion;
    private String supId_procesado;
    /**
     * procesado, cerrado, sync and eliminado are Strings with no fixed set of allowed values
     * enforced here.
     */
    private String procesado;
    private String cerrado;
    private String sync;
    private String erroSync;
    private String eliminado;
    private String conductorId;
    private String labPago;
    private String vehId;
    private String placa;
    private String empId;
    private String id_materia_prima;
    private String lotes;
    /**
     * impreso is the only primitive field, so it defaults to 0 rather than null.
     */
    private int impreso;

    public String getCerrado() {
        return cerrado;
    }

    public String getClienteId() {
        return clienteId;
    }

    public String getConductorId() {
        return conductorId;
    }

    public String getEliminado() {
        return eliminado;
    }

    public String getEmpId() {
        return empId;
    }

    public String getErroSync() {
        return erroSync;
    }

    public String getFecha() {
        return fecha;
    }

    public String getFecha_bascula() {
        return fecha_bascula;
    }

    public String getFecha_creacion() {
        return fecha_creacion;
    }

    public String getFecha_update() {
        return fecha_update;
    }

    public String getIdTabla() {
        return idTabla;
    }

    public String getId_materia_prima() {
        return id_materia_prima;
    }

    /**
     * Unlike every other getter, this one can never return null.
     */
    public int getImpreso() {
        return impreso;
    }

    public String getLabPago() {
        return labPago;
    }

    public String getLotes() {
        return lotes;
    }

    public String getPeso() {
        return peso;
    }

    public String getPlaca() {
        return placa;
    }

    public String getPpr_viaje() {
        return ppr_viaje;
    }

    public String getProcesado() {
        return procesado;
    }

    public String getRacimos() {
        return racimos;
    }

    public String getRegistro() {
        return registro;
    }

    public String getSupId_creacion() {
        return supId_creacion;
    }

    public String getSupId_procesado() {
        return supId_procesado;
    }

    public String getSync() {
        return sync;
    }

    public String getTiquete_bascula() {
        return tiquete_bascula;
    }

    public String getVehId() {
        return vehId;
    }

    public String get_id() {
        return _id;
    }

    public void setCerrado(String cerrado) {
        this.cerrado = cerrado;
    }

    public void setClienteId(String clienteId) {
        this.clienteId = clienteId;
    }

    public void setConductorId(String conductorId) {
        this.conductorId = conductorId;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFecha_bascula(String fecha_bascula) {
        this.fecha_bascula = fecha_bascula;
    }

    public void setFecha_creacion(String fecha_creacion) {
        this.fecha_creacion = fecha_creacion;
    }

    public void setFecha_update(String fecha_update) {
        this.fecha_update = fecha_update;
    }

    public void setIdTabla(String idTabla) {
        this.idTabla = idTabla;
    }

    public void setId_materia_prima(String id_materia_prima) {
        this.id_materia_prima = id_materia_prima;
    }

    /**
     * Any int is accepted, including negative values; nothing restricts the range.
     */
    public void setImpreso(int impreso) {
        this.impreso = impreso;
    }

    public void setLabPago(String labPago) {
        this.labPago = labPago;
    }

    public void setLotes(String lotes) {
        this.lotes = lotes;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public void setPpr_viaje(String ppr_viaje) {
        this.ppr_viaje = ppr_viaje;
    }

    public void setProcesado(String procesado) {
        this.procesado = procesado;
    }

    public void setRacimos(String racimos) {
        this.racimos = racimos;
    }

    public void setRegistro(String registro) {
        this.registro = registro;
    }

    public void setSupId_creacion(String supId_creacion) {
        this.supId_creacion = supId_creacion;
    }

    public void setSupId_procesado(String supId_procesado) {
        this.supId_procesado = supId_procesado;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public void setTiquete_bascula(String tiquete_bascula) {
        this.tiquete_bascula = tiquete_bascula;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Each String is wrapped in single quotes, so a null field prints as 'null' and an empty one
     * as ''; impreso is printed unquoted, giving for example impreso=0 on a fresh instance.
     */
    @Override
    public String toString() {
        return "Remision{" +
                "_id='" + _id + '\'' +
                ", idTabla='" + idTabla + '\'' +
                ", registro='" + registro + '\'' +
                ", fecha='" + fecha + '\'' +
                ", racimos='" + racimos + '\'' +
                ", ppr_viaje='" + ppr_viaje + '\'' +
                ", clienteId='" + clienteId + '\'' +
                ", fecha_creacion='" + fecha_creacion + '\'' +
                ", fecha_update='" + fecha_update + '\'' +
                ", tiquete_bascula='" + tiquete_bascula + '\'' +
                ", fecha_bascula='" + fecha_bascula + '\'' +
                ", peso='" + peso + '\'' +
                ", supId_creacion='" + supId_creacion + '\'' +
                ", supId_procesado='" + supId_procesado + '\'' +
                ", procesado='" + procesado + '\'' +
                ", cerrado='" + cerrado + '\'' +
                ", sync='" + sync + '\'' +
                ", erroSync='" + erroSync + '\'' +
                ", eliminado='" + eliminado + '\'' +
                ", conductorId='" + conductorId + '\'' +
                ", labPago='" + labPago + '\'' +
                ", vehId='" + vehId + '\'' +
                ", placa='" + placa + '\'' +
                ", empId='" + empId + '\'' +
                ", id_materia_prima='" + id_materia_prima + '\'' +
                ", lotes='" + lotes + '\'' +
                ", impreso=" + impreso +
                '}';
    }
}
