/*
 * Plain holder of an id and five string values: lote, racimos, fecha, cosecheros and cargadores.
 */
package siam.sigaind.com.siiam.Clases;

public class ItemCosecha {

    protected long id;
    protected String lote;
    protected String racimos;
    protected String fecha;
    protected String cosecheros;
    protected String cargadores;


    /**
     * Sets lote, racimos and fecha to empty strings but leaves cosecheros and cargadores null and
     * id 0, unlike the four-value constructor, which sets both to "".
     */
    public ItemCosecha(){
        this.lote="";
        this.racimos="";
        this.fecha="";
    }
    public ItemCosecha(long id, String lote, String racimos, String fecha){

        this.id=id;
        this.lote=lote;
        this.racimos=racimos;
        this.fecha=fecha;
        this.cosecheros= "";
        this.cargadores= "";

    }

    public ItemCosecha(long id, String lote, String racimos, String fecha, String cosecheros, String cargadores){

        this.id=id;
        this.lote=lote;
        this.racimos=racimos;
        this.fecha=fecha;
        this.cosecheros= cosecheros;
        this.cargadores= cargadores;

    }

    public String getCargadores() {
        return cargadores;
    }

    public String getCosecheros() {
        return cosecheros;
    }

    public String getFecha() {
        return fecha;
    }

    public long getId() {
        return id;
    }

    public String getLote() {
        return lote;
    }

    public String getRacimos() {
        return racimos;
    }

    public void setCargadores(String cargadores) {
        this.cargadores = cargadores;
    }

    public void setCosecheros(String cosecheros) {
        this.cosecheros = cosecheros;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public void setRacimos(String racimos) {
        this.racimos = racimos;
    }

    /**
     * Despite its name, writes fecha; it is the only setter for that field.
     */
    public void setTipo(String fecha) {
        this.fecha = fecha;
    }

}
