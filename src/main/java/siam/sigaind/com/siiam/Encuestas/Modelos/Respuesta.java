/*
 * Holds one answer: its value as text, the Asignacion it belongs to, the Pregunta it answers, plus
 * sync status, error text and audit fields. Because valor is a String whatever the question type,
 * numeric or choice answers are held as text. sync and erroSync mirror the same pair on
 * Asignacion, so each answer carries its own sync state apart from its assignment.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import java.io.Serializable;

public class Respuesta implements Serializable
{
    /**
     * valor reads null, not an empty String, when never set.
     */
    private String erroSync, fechaCreate, fechaUpdate, valor, registro;
    /**
     * _id and idTabla are separate ints, both 0 until set.
     */
    private int _id, idTabla, usuCreate, usuUpdate, sync, estId, empId;
    private Asignacion asignacion;
    /**
     * Pregunta.respuesta may point back at this object; each side is set by its own setter.
     */
    private Pregunta pregunta;

    public Asignacion getAsignacion()
    {
        return asignacion;
    }

    public int getEmpId()
    {
        return empId;
    }

    public String getErroSync ()
    {
        return erroSync;
    }

    public int getEstId()
    {
        return estId;
    }

    public String getFechaCreate()
    {
        return fechaCreate;
    }

    public String getFechaUpdate ()
    {
        return fechaUpdate;
    }

    public int getIdTabla()
    {
        return idTabla;
    }

    public Pregunta getPregunta()
    {
        return pregunta;
    }

    public String getRegistro ()
    {
        return registro;
    }

    public int getSync()
    {
        return sync;
    }

    public int getUsuCreate()
    {
        return usuCreate;
    }

    public int getUsuUpdate()
    {
        return usuUpdate;
    }

    public String getValor()
    {
        return valor;
    }

    public int get_id()
    {
        return _id;
    }

    public void setAsignacion(Asignacion asignacion)
    {
        this.asignacion = asignacion;
    }

    public void setEmpId(int empId)
    {
        this.empId = empId;
    }

    public void setErroSync(String erroSync)
    {
        this.erroSync = erroSync;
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

    public void setIdTabla(int idTabla)
    {
        this.idTabla = idTabla;
    }

    public void setPregunta(Pregunta pregunta)
    {
        this.pregunta = pregunta;
    }

    public void setRegistro(String registro)
    {
        this.registro = registro;
    }

    public void setSync(int sync)
    {
        this.sync = sync;
    }

    public void setUsuCreate(int usuCreate)
    {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate(int usuUpdate)
    {
        this.usuUpdate = usuUpdate;
    }

    public void setValor(String valor)
    {
        this.valor = valor;
    }

    public void set_id(int _id)
    {
        this._id = _id;
    }

    /**
     * Output begins with RespuestasEncuesta{, not Respuesta, and leaves out pregunta, so it never
     * descends into the question. asignacion prints in Object's default form, the class name
     * followed by @ and a hash, because Asignacion does not override toString.
     */
    @Override
    public String toString()
    {
        return "RespuestasEncuesta{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", asignacion=" + asignacion +
                ", valor='" + valor + '\'' +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                ", registro='" + registro + '\'' +
                '}';
    }
}
