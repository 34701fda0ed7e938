/*
 * Mutable link record that pairs one id_materia_prima with one id_criterio_evaluacion, alongside
 * two identifiers of its own and sync fields, all exposed through plain accessors and printed by
 * toString.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

public class MateriaPrimaCriterioEvaluacion {
    /**
     * _id and idTabla are independent ints: no setter derives one from the other, and both read 0
     * until set.
     */
    private int _id;
    private int idTabla;
    /**
     * The pair is stored as given, with no check that either id exists or that the pair is unique,
     * so duplicate pairs are possible at this level.
     */
    private int id_materia_prima;
    private int id_criterio_evaluacion;
    private int sync;
    private String erroSync;

    public String getErroSync() {
        return erroSync;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getId_criterio_evaluacion() {
        return id_criterio_evaluacion;
    }

    public int getId_materia_prima() {
        return id_materia_prima;
    }

    public int getSync() {
        return sync;
    }

    public int get_id() {
        return _id;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setId_criterio_evaluacion(int id_criterio_evaluacion) {
        this.id_criterio_evaluacion = id_criterio_evaluacion;
    }

    public void setId_materia_prima(int id_materia_prima) {
        this.id_materia_prima = id_materia_prima;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "MateriaPrimaCriterioEvaluacion{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", id_materia_prima=" + id_materia_prima +
                ", id_criterio_evaluacion=" + id_criterio_evaluacion +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                '}';
    }
}
