/*
 * Describes one category of an Encuesta: display data (nombre, icono, color, posicion), audit ids
 * and dates, a link up to its Encuesta and the list of Subcategoria objects under it. It is
 * Serializable and Cloneable; clone gives a shallow copy, and toString prints a compact view that
 * descends only into the first subcategory.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import java.io.Serializable;
import java.util.ArrayList;

public class Categoria implements Serializable, Cloneable {
    private String nombre, icono, color, fechaCreate, fechaUpdate;
    private int _id, posicion, usuCreate, usuUpdate, estId, empId;
    /**
     * Link up to the owning survey; Encuesta holds a categorias list, so the two objects can refer
     * to each other, and each side is set by its own setter.
     */
    private Encuesta encuesta;
    /**
     * Null until setSubcategorias runs; the setter stores the caller's list itself, so later
     * changes to that list are seen here.
     */
    private ArrayList<Subcategoria> subcategorias;

    /**
     * Object.clone copies field by field, so the copy shares the same subcategorias list and
     * Encuesta with the original: adding a Subcategoria through one shows up in the other, while a
     * new nombre or posicion set on the copy stays local. Cloneable is implemented, so super.clone
     * does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public String getColor() { return color; }

    public int getEmpId() { return empId; }

    public Encuesta getEncuesta() { return encuesta; }

    public int getEstId() { return estId; }

    public String getFechaCreate() { return fechaCreate; }

    public String getFechaUpdate() { return fechaUpdate; }

    public String getIcono() { return icono; }

    public String getNombre() { return nombre; }

    public int getPosicion() { return posicion; }

    public ArrayList<Subcategoria> getSubcategorias() { return subcategorias; }

    public int getUsuCreate() { return usuCreate; }

    public int getUsuUpdate() { return usuUpdate; }

    public int get_id() { return _id; }

    public void setColor(String color) { this.color = color; }

    public void setEmpId(int empId) { this.empId = empId; }

    public void setEncuesta(Encuesta encuesta) { this.encuesta = encuesta; }

    public void setEstId(int estId) { this.estId = estId; }

    public void setFechaCreate(String fechaCreate) { this.fechaCreate = fechaCreate; }

    public void setFechaUpdate(String fechaUpdate) { this.fechaUpdate = fechaUpdate; }

    public void setIcono(String icono) { this.icono = icono; }

    public void setNombre(String nombre) { this.nombre = nombre; }

    public void setPosicion(int posicion) { this.posicion = posicion; }

    public void setSubcategorias(ArrayList<Subcategoria> subcategorias) { this.subcategorias = subcategorias; }

    public void setUsuCreate(int usuCreate) { this.usuCreate = usuCreate; }

    public void setUsuUpdate(int usuUpdate) { this.usuUpdate = usuUpdate; }

    public void set_id(int _id) { this._id = _id; }

    /**
     * Only the first subcategory is printed; a null or empty subcategorias list prints as it is.
     * encuesta prints in Object's default form because Encuesta does not override toString.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not; for example _id 3 with nombre
        // Salud and no icono begins Categoria{_id=3, nombre='Salud', icono='null'.
        return "Categoria{" +
                "_id=" + _id +
                ", nombre='" + nombre + '\'' +
                ", icono='" + icono + '\'' +
                ", color='" + color + '\'' +
                ", posicion=" + posicion +
                ", encuesta=" + encuesta +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", subcategorias=" + (subcategorias == null || subcategorias.isEmpty() ? subcategorias : subcategorias.get(0).toString()) +
                '}';
    }
}
