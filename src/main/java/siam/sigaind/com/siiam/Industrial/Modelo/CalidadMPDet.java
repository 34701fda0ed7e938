/*
 * Holds one detail row: a quantity for criterion critId under the header identified by
 * calidadMPEnc, along with two ids and sync fields. Getters and setters copy values without
 * checks. Unlike AforoTanque, it is not Serializable, so it cannot be passed with putSerializable.
 */
package siam.sigaind.com.siiam.Industrial.Modelo;

public class CalidadMPDet {

    private int _id;
    private int idTabla;
    /**
     * A double, so fractional quantities are kept; it reads 0.0 when unset.
     */
    private double cantidad;
    /**
     * This is an int key, not a CalidadMPEnc object, so the link is kept by id only.
     */
    private int calidadMPEnc;
    private int critId;
    private int sync;
    private String erroSync;

    public int getCalidadMPEnc() {
        return calidadMPEnc;
    }

    public double getCantidad() {
        return cantidad;
    }

    public int getCritId() {
        return critId;
    }

    public String getErroSync() {
        return erroSync;
    }

    public int getIdTabla() {
        return idTabla;
    }

    public int getSync() {
        return sync;
    }

    public int get_id() {
        return _id;
    }

    public void setCalidadMPEnc(int calidadMPEnc) {
        this.calidadMPEnc = calidadMPEnc;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public void setCritId(int critId) {
        this.critId = critId;
    }

    public void setErroSync(String erroSync) {
        this.erroSync = erroSync;
    }

    public void setIdTabla(int idTabla) {
        this.idTabla = idTabla;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Every field is printed, and erroSync is the only one in quotes.
     */
    @Override
    public String toString() {
        return "CalidadMPDet{" +
                "_id=" + _id +
                ", idTabla=" + idTabla +
                ", cantidad=" + cantidad +
                ", calidadMPEnc=" + calidadMPEnc +
                ", critId=" + critId +
                ", sync=" + sync +
                ", erroSync='" + erroSync + '\'' +
                '}';
    }
}
