/*
 * Holds one assignment record that links an Encuesta to a set of dates, a state and audit data,
 * and turns its scalar fields into an org.json object through getJSONAsignacion. Every field
 * starts at the Java default (0 or null) and changes only through its setter; nothing here checks
 * ranges, ids or date formats. The nested Encuesta and the _id field are kept in memory but are
 * not written to the JSON, so a receiver of that object sees idTabla and idEncuesta but no _id.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import org.json.JSONException;
import org.json.JSONObject;

public class Asignacion
{
    /**
     * All dates are Strings in whatever format the caller sets; nothing here parses or compares
     * them, so a change of format has to be made where they are written and read.
     */
    private String comentario, erroSync, fecha_fin_encu, fecha_fin_real, fecha_ini_encu, fecha_ini_real, fechaCreate, fechaUpdate, registro;
    /**
     * Unset ints read 0, so an unset estado or idEncuesta cannot be told apart from an explicit 0;
     * _id and idTabla are separate values, and only idTabla goes into the JSON.
     */
    private int _id, empId, estado, estId, idEncuesta, idTabla, sync, traId, usuCreate, usuUpdate;
    /**
     * Kept only in memory; getJSONAsignacion carries the survey as the idEncuesta number, not as
     * this object.
     */
    private Encuesta encuesta;

    public String getComentario ()
    {
        return comentario;
    }

    public int getEmpId ()
    {
        return empId;
    }

    public Encuesta getEncuesta ()
    {
        return encuesta;
    }

    public String getErroSync ()
    {
        return erroSync;
    }

    public int getEstId ()
    {
        return estId;
    }

    public int getEstado ()
    {
        return estado;
    }

    public String getFechaCreate ()
    {
        return fechaCreate;
    }

    public String getFechaUpdate ()
    {
        return fechaUpdate;
    }

    public String getFecha_fin_encu ()
    {
        return fecha_fin_encu;
    }

    public String getFecha_fin_real ()
    {
        return fecha_fin_real;
    }

    public String getFecha_ini_encu ()
    {
        return fecha_ini_encu;
    }

    public String getFecha_ini_real ()
    {
        return fecha_ini_real;
    }

    public int getIdEncuesta ()
    {
        return idEncuesta;
    }

    public int getIdTabla ()
    {
        return idTabla;
    }

    /**
     * Builds a new JSONObject on each call with 18 keys spelled like the fields, ints as JSON
     * numbers and Strings as JSON strings. With org.json, putting a null value removes the key, so
     * a record whose comentario was never set yields an object with no comentario entry rather
     * than a JSON null. Changing a key string here changes the JSON every caller receives.
     */
    public JSONObject getJSONAsignacion() throws JSONException
    {
        JSONObject jsonAsignacion=new JSONObject();

        jsonAsignacion.put("idTabla",idTabla);
        jsonAsignacion.put("traId",traId);
        jsonAsignacion.put("idEncuesta",idEncuesta);
        jsonAsignacion.put("fecha_ini_encu",fecha_ini_encu);
        jsonAsignacion.put("fecha_fin_encu",fecha_fin_encu);
        jsonAsignacion.put("fecha_ini_real",fecha_ini_real);
        jsonAsignacion.put("fecha_fin_real",fecha_fin_real);
        jsonAsignacion.put("estado",estado);
        jsonAsignacion.put("comentario",comentario);
        jsonAsignacion.put("usuCreate",usuCreate);
        jsonAsignacion.put("usuUpdate",usuUpdate);
        jsonAsignacion.put("fechaCreate",fechaCreate);
        jsonAsignacion.put("fechaUpdate",fechaUpdate);
        jsonAsignacion.put("estId",estId);
        jsonAsignacion.put("empId",empId);
        // sync and erroSync travel with the record, so a sync state set on this object reaches
        // whoever reads the JSON.
        jsonAsignacion.put("sync",sync);
        jsonAsignacion.put("erroSync",erroSync);
        jsonAsignacion.put("registro",registro);

        return jsonAsignacion;
    }

    public String getRegistro ()
    {
        return registro;
    }

    public int getSync ()
    {
        return sync;
    }

    public int getTraId ()
    {
        return traId;
    }

    public int getUsuCreate ()
    {
        return usuCreate;
    }

    public int getUsuUpdate ()
    {
        return usuUpdate;
    }

    public int get_id ()
    {
        return _id;
    }

    public void setComentario (String comentario)
    {
        this.comentario = comentario;
    }

    public void setEmpId (int empId)
    {
        this.empId = empId;
    }

    public void setEncuesta (Encuesta encuesta)
    {
        this.encuesta = encuesta;
    }

    public void setErroSync (String erroSync)
    {
        this.erroSync = erroSync;
    }

    public void setEstId (int estId)
    {
        this.estId = estId;
    }

    public void setEstado (int estado)
    {
        this.estado = estado;
    }

    public void setFechaCreate (String fechaCreate)
    {
        this.fechaCreate = fechaCreate;
    }

    public void setFechaUpdate (String fechaUpdate)
    {
        this.fechaUpdate = fechaUpdate;
    }

    public void setFecha_fin_encu (String fecha_fin_encu)
    {
        this.fecha_fin_encu = fecha_fin_encu;
    }

    public void setFecha_fin_real (String fecha_fin_real)
    {
        this.fecha_fin_real = fecha_fin_real;
    }

    public void setFecha_ini_encu (String fecha_ini_encu)
    {
        this.fecha_ini_encu = fecha_ini_encu;
    }

    public void setFecha_ini_real (String fecha_ini_real)
    {
        this.fecha_ini_real = fecha_ini_real;
    }

    public void setIdEncuesta (int idEncuesta)
    {
        this.idEncuesta = idEncuesta;
    }

    public void setIdTabla (int idTabla)
    {
        this.idTabla = idTabla;
    }

    public void setRegistro (String registro)
    {
        this.registro = registro;
    }

    public void setSync (int sync)
    {
        this.sync = sync;
    }

    public void setTraId (int traId)
    {
        this.traId = traId;
    }

    public void setUsuCreate (int usuCreate)
    {
        this.usuCreate = usuCreate;
    }

    public void setUsuUpdate (int usuUpdate)
    {
        this.usuUpdate = usuUpdate;
    }

    public void set_id (int _id)
    {
        this._id = _id;
    }
}
