/*
 * Models one subcategory inside a Categoria: name, icon, position, audit fields, a link up to its
 * Categoria and the list of Pregunta objects it groups. It is the level between Categoria and
 * Pregunta in the Encuesta, Categoria, Subcategoria, Pregunta tree, where each level holds a list
 * of the next and each child can point back up. clone makes a shallow copy, and toString shows the
 * parent and only the first question.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import java.io.Serializable;
import java.util.ArrayList;

public class Subcategoria implements Serializable, Cloneable
{
    private String nombre, icono, fechaCreate, fechaUpdate;
    private int _id, posicion, usuCreate, usuUpdate, estId, empId;
    /**
     * Parent link, independent of that Categoria's own subcategorias list; setting one does not
     * update the other.
     */
    private Categoria categoria;
    /**
     * Stored as given by setPreguntas, so the caller's list and this field are the same object and
     * stay null until set.
     */
    private ArrayList<Pregunta> preguntas;

    /**
     * Shallow copy from Object.clone: the copy shares the preguntas list and the Categoria, so
     * removing a question from the copy's list also removes it from the original's, while a new
     * posicion set on the copy stays local. Cloneable is implemented, so super.clone succeeds.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public Categoria getCategoria()
    {
        return categoria;
    }

    public int getEmpId()
    {
        return empId;
    }

    public int getEstId()
    {
        return estId;
    }

    public String getFechaCreate()
    {
        return fechaCreate;
    }

    public String getFechaUpdate()
    {
        return fechaUpdate;
    }

    public String getIcono()
    {
        return icono;
    }

    public String getNombre()
    {
        return nombre;
    }

    public int getPosicion()
    {
        return posicion;
    }

    public ArrayList<Pregunta> getPreguntas()
    {
        return preguntas;
    }

    public int getUsuCreate()
    {
        return usuCreate;
    }

    public int getUsuUpdate()
    {
        return usuUpdate;
    }

    public int get_id()
    {
        return _id;
    }

    public void setCategoria(Categoria categoria)
    {
        this.categoria = categoria;
    }

    public void setEmpId(int empId)
    {
        this.empId = empId;
    }

    public void setEstId(int estId)
    {
        this.estId = estId;
    }

    public void setFechaCreate(String fechaCreate)
    {
        this.fechaCreate = fechaCreate;
    }

    public void setFechaUpdate(String fechaUpdate)
    {
        this.fechaUpdate = fechaUpdate;
    }

    public void setIcono(String icono)
    {
        this.icono = icono;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public void setPosicion(int posicion)
    {
        this.posicion = posicion;
    }

    public void setPreguntas(ArrayList<Pregunta> preguntas)
    {
        this.preguntas = preguntas;
    }

    public void setUsuCreate(int usuCreate)
    {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate)
    {
        this.usuUpdate = usuUpdate;
    }

    public void set_id(int _id)
    {
        this._id = _id;
    }

    /**
     * Only the first question is printed; a missing or empty preguntas list is printed as it is.
     * categoria is printed through Categoria.toString.
     */
    @Override
    public String toString()
    {
        // For example _id 5, nombre Agua, no icono and posicion 2 begins Subcategoria{_id=5,
        // nombre='Agua', icono='null', posicion=2.
        return "Subcategoria{" +
                "_id=" + _id +
                ", nombre='" + nombre + '\'' +
                ", icono='" + icono + '\'' +
                ", posicion=" + posicion +
                ", categoria=" + categoria +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", preguntas=" + (preguntas == null || preguntas.isEmpty() ? preguntas : preguntas.get(0).toString()) +
                '}';
    }
}
