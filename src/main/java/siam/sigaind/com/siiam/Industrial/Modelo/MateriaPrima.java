/*
 * Plain mutable record for a MateriaPrima entry: a name and description, creation and update dates
 * kept as Strings, the users who created and updated it, and the estId and empid ints, each read
 * and written through a getter and setter pair.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

/**
 * Unlike the Serializable models beside it, this class does not implement java.io.Serializable, so
 * writing an instance with an ObjectOutputStream fails.
 */
public class MateriaPrima {
    private int _id;
    private String nombre;
    private String descripcion;
    /**
     * Dates are held as raw text and never parsed, so their format is whatever the caller
     * supplies; setting fecha_update leaves fecha_create untouched.
     */
    private String fecha_create;
    private String fecha_update;
    private int usu_create;
    private int usu_update;
    private int estId;
    private int empid;

    public String getDescripcion() {
        return descripcion;
    }

    public int getEmpid() {
        return empid;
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

    public String getNombre() {
        return nombre;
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

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEmpid(int empid) {
        this.empid = empid;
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

    public void setNombre(String nombre) {
        this.nombre = nombre;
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
        // Each String field is quoted, so an unset descripcion shows as descripcion='null', while
        // int fields print bare, for example estId=0 when never set.
        return "MateriaPrima{" +
                "_id=" + _id +
                ", nombre='" + nombre + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", fecha_create='" + fecha_create + '\'' +
                ", fecha_update='" + fecha_update + '\'' +
                ", usu_create=" + usu_create +
                ", usu_update=" + usu_update +
                ", estId=" + estId +
                ", empid=" + empid +
                '}';
    }
}
