/*
 * Mutable record of one RegistroIngreso entry. It carries a tipo_ingreso int and a worker's traId,
 * nombreTrabajador, cedulaTrabajador, ecoId and empresaTrabajador. It also holds a second set of
 * person fields (cedula, nombre, telefono, empresa, a_quien_visita, placa_vehiculo), entry and
 * exit timestamps as text, a tiempo_visita int, and audit and sync fields. Callers populate it
 * through setters and read it through getters. The class never checks which set of person fields
 * is filled, and toString prints all of them.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

/**
 * This class does not implement java.io.Serializable, unlike OrdenDespacho and
 * ReporteLineaProceso, so Java object serialization of an instance fails.
 */
public class RegistroIngreso {
    private int _id;
    private int idTabla;
    /**
     * Plain int with no range check; nothing in the class branches on it or clears the other
     * person fields when it changes.
     */
    private int tipo_ingreso;
    /**
     * traId sits beside nombreTrabajador and cedulaTrabajador, and ecoId beside empresaTrabajador.
     * Updating an id does not refresh the matching Strings, so callers must set both.
     */
    private int traId;
    private String nombreTrabajador;
    private String cedulaTrabajador;
    private int ecoId;
    private String empresaTrabajador;
    /**
     * cedula and the fields after it, up to placa_vehiculo, accept null or empty text; no setter
     * trims or validates them.
     */
    private String cedula;
    private String nombre;
    private String telefono;
    private String empresa;
    private String a_quien_visita;
    private String placa_vehiculo;
    /**
     * Entry and exit times are unparsed Strings. fechaHoraSalida stays null until set, and its
     * format is whatever the caller passes.
     */
    private String fechaHoraIngreso;
    private String fechaHoraSalida;
    /**
     * tiempo_visita is independent of the two timestamps: setting fechaHoraIngreso or
     * fechaHoraSalida does not recompute it, and it stays 0 until setTiempo_visita is called.
     */
    private int tiempo_visita;
    private int estId;
    private int empId;
    /**
     * The audit fields fecha_create, fecha_update, usu_create and usu_update are stored as given;
     * no setter stamps the current time or user automatically.
     */
    private String fecha_create;
    private String fecha_update;
    private int usu_create;
    private int usu_update;
    /**
     * sync and erroSync are independent, so setting sync does not clear an earlier erroSync text.
     */
    private int sync;
    private String erroSync;

    public String getA_quien_visita() {
        return a_quien_visita;
    }

    public String getCedula() {
        return cedula;
    }

    public String getCedulaTrabajador() {
        return cedulaTrabajador;
    }

    public int getEcoId() {
        return ecoId;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpresa() {
        return empresa;
    }

    public String getEmpresaTrabajador() {
        return empresaTrabajador;
    }

    public String getErroSync() {
        return erroSync;
    }

    public int getEstId() {
        return estId;
    }

    public String getFechaHoraIngreso() {
        return fechaHoraIngreso;
    }

    public String getFechaHoraSalida() {
        return fechaHoraSalida;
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

    public String getNombreTrabajador() {
        return nombreTrabajador;
    }

    public String getPlaca_vehiculo() {
        return placa_vehiculo;
    }

    public int getSync() {
        return sync;
    }

    public String getTelefono() {
        return telefono;
    }

    public int getTiempo_visita() {
        return tiempo_visita;
    }

    public int getTipo_ingreso() {
        return tipo_ingreso;
    }

    public int getTraId() {
        return traId;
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

    public void setA_quien_visita(String a_quien_visita) {
        this.a_quien_visita = a_quien_visita;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public void setCedulaTrabajador(String cedulaTrabajador) {
        this.cedulaTrabajador = cedulaTrabajador;
    }

    public void setEcoId(int ecoId) {
        this.ecoId = ecoId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public void setEmpresaTrabajador(String empresaTrabajador) {
        this.empresaTrabajador = empresaTrabajador;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setEstId(int estId) {
        this.estId = estId;
    }

    public void setFechaHoraIngreso(String fechaHoraIngreso) {
        this.fechaHoraIngreso = fechaHoraIngreso;
    }

    public void setFechaHoraSalida(String fechaHoraSalida) {
        this.fechaHoraSalida = fechaHoraSalida;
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

    public void setNombreTrabajador(String nombreTrabajador) {
        this.nombreTrabajador = nombreTrabajador;
    }

    public void setPlaca_vehiculo(String placa_vehiculo) {
        this.placa_vehiculo = placa_vehiculo;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setTiempo_visita(int tiempo_visita) {
        this.tiempo_visita = tiempo_visita;
    }

    public void setTipo_ingreso(int tipo_ingreso) {
        this.tipo_ingreso = tipo_ingreso;
    }

    public void setTraId(int traId) {
        this.traId = traId;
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

    @Override
    public String toString() {
        // Emits every field in declaration order with Strings quoted, so an unset telefono shows
        // as telefono='null'. Ints print bare, for example tiempo_visita=0 when never set.
        return "RegistroIngreso{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", tipo_ingreso=" + tipo_ingreso +
                ", traId=" + traId +
                ", nombreTrabajadro='" + nombreTrabajador + '\'' +
                ", cedulaTrabajador='" + cedulaTrabajador + '\'' +
                ", ecoId=" + ecoId +
                ", empresaTrabajador='" + empresaTrabajador + '\'' +
                ", cedula='" + cedula + '\'' +
                ", nombre='" + nombre + '\'' +
                ", telefono='" + telefono + '\'' +
                ", empresa='" + empresa + '\'' +
                ", a_quien_visita='" + a_quien_visita + '\'' +
                ", placa_vehiculo='" + placa_vehiculo + '\'' +
                ", fechaHoraIngreso='" + fechaHoraIngreso + '\'' +
                ", fechaHoraSalida='" + fechaHoraSalida + '\'' +
                ", tiempo_visita=" + tiempo_visita +
                ", estId=" + estId +
                ", empId=" + empId +
                ", fecha_create='" + fecha_create + '\'' +
                ", fecha_update='" + fecha_update + '\'' +
                ", usu_create=" + usu_create +
                ", usu_update=" + usu_update +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                '}';
    }
}
