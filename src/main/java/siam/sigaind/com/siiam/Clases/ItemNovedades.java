/*
 * Keeps one entry with an id, a name and a start and an end date, all as unparsed Strings set by
 * the constructor and replaceable through setters.
 */
package siam.sigaind.com.siiam.Clases;

/**
 * Clase que se utiliza con end fin de tener un ItemNovedades
 */
public class ItemNovedades {
    protected String id;
    protected String fechaIni;
    protected String fechaFin;
    protected String novNombre;

    /**
     * Nothing checks that fechaIni comes before fechaFin or that either is a valid date; both are
     * stored exactly as given.
     */
    public ItemNovedades(String id, String fechaIni, String fechaFin, String novNombre) {
        this.id = id;
        this.fechaIni = fechaIni;
        this.fechaFin = fechaFin;
        this.novNombre = novNombre;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaIni() {
        return fechaIni;
    }

    public String getId() {
        return id;
    }

    public String getNovNombre() {
        return novNombre;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaIni(String fechaIni) {
        this.fechaIni = fechaIni;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNovNombre(String novNombre) {
        this.novNombre = novNombre;
    }
}
