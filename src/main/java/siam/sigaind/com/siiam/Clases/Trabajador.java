/*
 * Holds a worker-like record of seven string fields and lets it pass through an Android Parcel.
 * Only _id, traCodigo and traNombre are written and read back, so after a parcel round trip ecoId,
 * fechaUpdate, estId and carId come back null. toString returns just traCodigo.
 */
package siam.sigaind.com.siiam.Clases;

import android.os.Parcel;
import android.os.Parcelable;

public class Trabajador implements Parcelable {

    private String _id;

    private String traCodigo; //cc

    private String traNombre; // nombres

    private String ecoId;

    private String fechaUpdate;

    private String estId;

    private String carId;

    public Trabajador() {
        super();
    }

    /**
     * Reads the three strings in exactly the order writeToParcel writes them; changing one order
     * without the other would swap fields.
     */
    public Trabajador(Parcel in) {
        this._id = in.readString();
        this.traCodigo = in.readString();
        this.traNombre = in.readString();
    }

    /**
     * Leaves ecoId, fechaUpdate, estId and carId null.
     */
    public Trabajador(String id, String traCodigo, String traNombre) {
        super();
        this._id = id;
        this.traCodigo = traCodigo;
        this.traNombre = traNombre;
    }

    /**
     * The parameter order differs from the field order: ecoId comes second and traNombre last, so
     * the call sites must match this order.
     */
    public Trabajador(String id, String ecoId, String traCodigo, String fechaUpdate, String estId, String carId, String traNombre) {
        super();
        this._id = id;
        this.ecoId = ecoId;
        this.traCodigo = traCodigo;
        this.fechaUpdate = fechaUpdate;
        this.estId = estId;
        this.carId = carId;
        this.traNombre = traNombre;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCarId() {
        return carId;
    }

    public String getEcoId() {
        return ecoId;
    }

    public String getEstId() {
        return estId;
    }

    public String getFechaUpdate() {
        return fechaUpdate;
    }

    public String getTraCodigo() {
        return traCodigo;
    }

    public String getTraNombre() {
        return traNombre;
    }

    public String get_id() {
        return _id;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setEcoId(String ecoId) {
        this.ecoId = ecoId;
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }

    public void setFechaUpdate(String fechaUpdate) {
        this.fechaUpdate = fechaUpdate;
    }

    public void setTraCodigo(String traCodigo) {
        this.traCodigo = traCodigo;
    }

    public void setTraNombre(String traNombre) {
        this.traNombre = traNombre;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Returns only the code, which is null if it was never set.
        return this.traCodigo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeString(this._id);
        dest.writeString(this.traCodigo);
        dest.writeString(this.traNombre);
    }

    /**
     * Android reads this public static CREATOR field to rebuild instances. createFromParcel goes
     * through the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public Trabajador createFromParcel(Parcel source) {
            return new Trabajador(source);
        }

        @Override
        public Trabajador[] newArray(int size) {
            return new Trabajador[size];
        }
    };

}
