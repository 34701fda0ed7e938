/*
 * Plain holder of ten string values for one record keyed by _id: palId, lotId, estId, linea,
 * palma, a11010601, the x and y coordinates, and fechaUpdate. They are set all at once through the
 * full constructor or one by one through setters.
 */
package siam.sigaind.com.siiam.Clases;

public class CoordenadasPalmas {
    private String _id;
    private String palId;
    private String lotId;
    private String linea;
    private String palma;
    private String a11010601;
    private String x;
    private String y;
    private String fechaUpdate;
    private String estId;

    /**
     * Leaves every field null until the setters run.
     */
    public CoordenadasPalmas(){

    }

    public CoordenadasPalmas(String _id, String palId, String lotId, String linea, String palma, String a11010601, String x, String y, String fechaUpdate, String estId){
        this._id=_id;
        this.palId=palId;
        this.lotId=lotId;
        this.linea=linea;
        this.palma=palma;
        this.a11010601=a11010601;
        this.x=x;
        this.y=y;
        this.fechaUpdate=fechaUpdate;
        this.estId=estId;
    }

    public String getA11010601() {
        return a11010601;
    }

    public String getEstId() {
        return estId;
    }

    public String getFechaUpdate() {
        return fechaUpdate;
    }

    public String getLinea() {
        return linea;
    }

    public String getLotId() {
        return lotId;
    }

    public String getPalId() {
        return palId;
    }

    public String getPalma() {
        return palma;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String get_id() {
        return _id;
    }

    public void setA11010601(String a11010601) {
        this.a11010601 = a11010601;
    }

    public void setEstId(String estId) {
        this.estId = estId;
    }

    public void setFechaUpdate(String fechaUpdate) {
        this.fechaUpdate = fechaUpdate;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public void setPalId(String palId) {
        this.palId = palId;
    }

    public void setPalma(String palma) {
        this.palma = palma;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns only palma, so a list or spinner that shows objects through toString displays the
     * palma value, and null for an object built with the empty constructor.
     */
    @Override
    public String toString() {
        return this.palma;

    }
}
