/*
 * Top of the survey model: an Encuesta carries its name, description, video url, audit fields and
 * the list of Categoria objects it contains. It is Serializable, has only a no-argument
 * constructor, and gets every field through setters afterwards. resultado builds a readable
 * summary, but as a plain method rather than toString it is not used when an Encuesta is
 * concatenated into a String, as in Categoria.toString.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class Encuesta implements Serializable {

    private String nombre, descripcion, url_video, fechaCreate, fechaUpdate;
    private int _id, usuCreate, usuUpdate, estId, empId;
    /**
     * Set from outside with setCategorias, which stores the given list itself rather than a copy.
     */
    private ArrayList<Categoria> categorias;

    /**
     * The only constructor, so every field starts at null or 0 until its setter runs.
     */
    public Encuesta() {}

    public ArrayList<Categoria> getCategorias() { return categorias; }

    public String getDescripcion() { return descripcion; }

    public int getEmpId() { return empId; }

    public int getEstId() { return estId; }

    public String getFechaCreate() { return fechaCreate; }

    public String getFechaUpdate() { return fechaUpdate; }

    public String getNombre() { return nombre; }

    public String getUrl_video() { return url_video; }

    public int getUsuCreate() { return usuCreate; }

    public int getUsuUpdate() { return usuUpdate; }

    public int get_id() { return _id; }

    /**
     * Builds a one-line summary with String fields in single quotes, and for categorias uses the
     * first Categoria's toString, which in turn shows only that category's first subcategory. It
     * reads categorias.get(0), so it expects setCategorias to have been given a list with at least
     * one element.
     */
    public String resultado()
    {
        return "Encuesta{" +
                "_id=" + _id +
                ", nombre='" + nombre + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", url_video='" + url_video + '\'' +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", categorias=" + categorias.get(0).toString() +
                '}';
    }

    public void setCategorias(ArrayList<Categoria> categorias) { this.categorias = categorias; }

    public void setDescripcion(String descripcion) { this.descripcion = descripcion; }

    public void setEmpId(int empId) { this.empId = empId; }

    public void setEstId(int estId) { this.estId = estId; }

    public void setFechaCreate(String fechaCreate) { this.fechaCreate = fechaCreate; }

    public void setFechaUpdate(String fechaUpdate) { this.fechaUpdate = fechaUpdate; }

    public void setNombre(String nombre) { this.nombre = nombre; }

    public void setUrl_video(String url_video) { this.url_video = url_video; }

    public void setUsuCreate(int usuCreate) { this.usuCreate = usuCreate; }

    public void setUsuUpdate(int usuUpdate) { this.usuUpdate = usuUpdate; }

    public void set_id(int _id) { this._id = _id; }
}
