/*
 * Models one survey question: its text and help, field type, options and defaults, numeric bounds,
 * position and audit data, plus a link up to its Subcategoria and to the Respuesta given to it.
 * Text such as columnas, valores_default and idSubpregunta is stored unparsed; any splitting or
 * lookup happens in the code that reads it. valor_min is a primitive that reads 0 when unset,
 * while valor_max is an Integer that may be null, so a missing maximum stays distinct from a
 * maximum of 0. Pregunta and Respuesta can point at each other, this side through respuesta and
 * the other through pregunta.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import java.io.Serializable;

public class Pregunta implements Serializable
{
    /**
     * All these Strings default to null; idSubpregunta is text, unlike the int _id, and nothing
     * here checks that it matches any other question's id.
     */
    private String pregunta, explicacion, tipoCampo, columnas, valores_default, nota, agrupacion, fechaCreate, fechaUpdate, idSubpregunta, registro;
    /**
     * obligatorio is an int, not a boolean, so this class puts no limit on its values; posicion
     * likewise is stored without any ordering check.
     */
    private int _id, usuCreate, usuUpdate, obligatorio, estId, empId, posicion, valor_min;
    private Integer valor_max;
    private Subcategoria subcategoria;
    /**
     * Null until setRespuesta runs; the link back from Respuesta.pregunta is set separately, so
     * the two can disagree unless the caller sets both.
     */
    private Respuesta respuesta;

    public String getAgrupacion ()
    {
        return agrupacion;
    }

    public String getColumnas ()
    {
        return columnas;
    }

    public int getEmpId ()
    {
        return empId;
    }

    public int getEstId ()
    {
        return estId;
    }

    public String getExplicacion ()
    {
        return explicacion;
    }

    public String getFechaCreate ()
    {
        return fechaCreate;
    }

    public String getFechaUpdate ()
    {
        return fechaUpdate;
    }

    public String getIdSubpregunta()
    {
        return idSubpregunta;
    }

    public String getNota ()
    {
        return nota;
    }

    public int getObligatorio ()
    {
        return obligatorio;
    }

    public int getPosicion ()
    {
        return posicion;
    }

    public String getPregunta ()
    {
        return pregunta;
    }

    public String getRegistro ()
    {
        return registro;
    }

    public Respuesta getRespuesta()
    {
        return respuesta;
    }

    public Subcategoria getSubcategoria ()
    {
        return subcategoria;
    }

    public String getTipoCampo ()
    {
        return tipoCampo;
    }

    public int getUsuCreate ()
    {
        return usuCreate;
    }

    public int getUsuUpdate ()
    {
        return usuUpdate;
    }

    /**
     * Returns null when no maximum was set.
     */
    public Integer getValor_max ()
    {
        return valor_max;
    }

    public int getValor_min ()
    {
        return valor_min;
    }

    public String getValores_default ()
    {
        return valores_default;
    }

    public int get_id ()
    {
        return _id;
    }

    public void setAgrupacion (String agrupacion)
    {
        this.agrupacion = agrupacion;
    }

    public void setColumnas (String columnas)
    {
        this.columnas = columnas;
    }

    public void setEmpId (int empId)
    {
        this.empId = empId;
    }

    public void setEstId (int estId)
    {
        this.estId = estId;
    }

    public void setExplicacion (String explicacion)
    {
        this.explicacion = explicacion;
    }

    public void setFechaCreate (String fechaCreate)
    {
        this.fechaCreate = fechaCreate;
    }

    public void setFechaUpdate (String fechaUpdate)
    {
        this.fechaUpdate = fechaUpdate;
    }

    public void setIdSubpregunta(String idSubpregunta)
    {
        this.idSubpregunta = idSubpregunta;
    }

    public void setNota (String nota)
    {
        this.nota = nota;
    }

    public void setObligatorio (int obligatorio)
    {
        this.obligatorio = obligatorio;
    }

    public void setPosicion (int posicion)
    {
        this.posicion = posicion;
    }

    public void setPregunta (String pregunta)
    {
        this.pregunta = pregunta;
    }

    public void setRegistro (String registro)
    {
        this.registro = registro;
    }

    public void setRespuesta(Respuesta respuesta)
    {
        this.respuesta = respuesta;
    }

    public void setSubcategoria (Subcategoria subcategoria)
    {
        this.subcategoria = subcategoria;
    }

    public void setTipoCampo (String tipoCampo)
    {
        this.tipoCampo = tipoCampo;
    }

    public void setUsuCreate (int usuCreate)
    {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate (int usuUpdate)
    {
        this.usuUpdate = usuUpdate;
    }

    /**
     * Accepts null, which getValor_max returns as it is.
     */
    public void setValor_max (Integer valor_max)
    {
        this.valor_max = valor_max;
    }

    public void setValor_min (int valor_min)
    {
        this.valor_min = valor_min;
    }

    public void setValores_default (String valores_default)
    {
        this.valores_default = valores_default;
    }

    public void set_id (int _id)
    {
        this._id = _id;
    }

    /**
     * Prints every field except respuesta and idSubpregunta. An unset valor_max prints as
     * valor_max=null, and registro, unlike the other Strings, has no quotes, so registro abc shows
     * as registro=abc. subcategoria is printed through Subcategoria.toString, which prints its own
     * first question.
     */
    @Override
    public String toString()
    {
        return "Pregunta{" +
                "_id=" + _id +
                ", pregunta='" + pregunta + '\'' +
                ", explicacion='" + explicacion + '\'' +
                ", tipoCampo='" + tipoCampo + '\'' +
                ", obligatorio=" + obligatorio +
                ", valores_default='" + valores_default + '\'' +
                ", columnas='" + columnas + '\'' +
                ", nota='" + nota + '\'' +
                ", agrupacion='" + agrupacion + '\'' +
                ", valor_min=" + valor_min +
                ", valor_max=" + valor_max +
                ", posicion=" + posicion +
                ", subcategoria=" + subcategoria +
                ", usuCreate=" + usuCreate +
                ", usuUpdate=" + usuUpdate +
                ", fechaCreate='" + fechaCreate + '\'' +
                ", fechaUpdate='" + fechaUpdate + '\'' +
                ", estId=" + estId +
                ", empId=" + empId +
                ", registro=" + registro +
                '}';
    }
}
