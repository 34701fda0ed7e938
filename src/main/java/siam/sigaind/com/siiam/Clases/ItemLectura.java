/*
 * Holds one reading as four String fields filled by the constructor and changed by setters;
 * nothing is parsed or checked, so the date and the reading keep whatever text the caller passes,
 * including null.
 */
package siam.sigaind.com.siiam.Clases;

//Clase que se utiliza para el manejo del item de las lecturas de lluvia
public class ItemLectura {

    protected String pluviometro;
    protected String lectura;
    protected String fecha;
    protected String id;

    /**
     * Takes id first although it is declared last, so callers must follow this parameter order and
     * not the field order.
     */
    public ItemLectura(String id, String pluviometro, String lectura, String fecha) {
        this.id = id;
        this.pluviometro = pluviometro;
        this.lectura = lectura;
        this.fecha = fecha;
    }

    public String getFecha() {
        return fecha;
    }

    public String getId() {
        return id;
    }

    public String getLectura() {
        return lectura;
    }

    public String getPluviometro() {
        return pluviometro;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLectura(String lectura) {
        this.lectura = lectura;
    }

    public void setPluviometro(String pluviometro) {
        this.pluviometro = pluviometro;
    }
}
