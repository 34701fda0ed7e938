/*
 * Models a single palm as fourteen String fields, filled through one of five constructors that
 * each set a different subset and changed afterwards by setters. Fields the chosen constructor
 * skips stay null. latitud, longitud and the rest are kept as raw text and never parsed. toString
 * returns only linea, so that is what shows wherever the object becomes text.
 */
package siam.sigaind.com.siiam.Clases;

public class Palma {

    /**
     * Fields have package access, so other classes in this package can read or write them directly
     * without the getters.
     */
    String lote;
    String  latitud;
    String longitud;
    String linea;
    String nombrePalma;
    String nombreLote;
    String censo;
    String enfermedad;
    String nombreEnfermedad;
    String estado;
    String codPalma;
    String censado;
    String vacio;
    String observacion;


    /**
     * Leaves every field null, including linea, so toString returns null until setLinea is called.
     */
    public Palma(){}
    /**
     * Sets only the six fields shared by every argument constructor; the remaining eight stay
     * null.
     */
    public Palma(String lote, String latitud, String longitud, String linea, String nombrePalma, String nombreLote) {
        this.lote = lote;
        this.latitud = latitud;
        this.longitud = longitud;
        this.linea = linea;
        this.nombrePalma = nombrePalma;
        this.nombreLote = nombreLote;

    }
    /**
     * Same six fields plus censo; seven remain null.
     */
    public Palma(String lote, String latitud, String longitud, String linea, String nombrePalma, String nombreLote, String censo) {
        this.lote = lote;
        this.latitud = latitud;
        this.longitud = longitud;
        this.linea = linea;
        this.nombrePalma = nombrePalma;
        this.nombreLote = nombreLote;
        this.censo = censo;

    }
    /**
     * Adds censo, enfermedad and nombreEnfermedad to the six shared fields; the five set only by
     * the longest constructor stay null.
     */
    public Palma(String lote, String latitud, String longitud, String linea, String nombrePalma, String nombreLote, String censo, String enfermedad, String nombreEnfermedad) {
        this.lote = lote;
        this.latitud = latitud;
        this.longitud = longitud;
        this.linea = linea;
        this.nombrePalma = nombrePalma;
        this.nombreLote = nombreLote;
        this.censo = censo;
        this.enfermedad = enfermedad;
        this.nombreEnfermedad = nombreEnfermedad;
    }

    /**
     * Takes eleven arguments but skips censo, enfermedad and nombreEnfermedad; since no
     * constructor sets all fourteen fields, those three need setters here.
     */
    public Palma(String lote, String latitud, String longitud, String linea, String nombrePalma, String nombreLote,
                 String estado,
                 String codPalma, String censado, String vacio, String observacion)
    {
        this.lote = lote;
        this.latitud = latitud;
        this.longitud = longitud;
        this.linea = linea;
        this.nombrePalma = nombrePalma;
        this.nombreLote = nombreLote;

        this.estado = estado;
        this.codPalma = codPalma;
        this.censado = censado;
        this.vacio = vacio;
        this.observacion = observacion;
    }


    public String getCensado() {
        return censado;
    }

    public String getCenso() {
        return censo;
    }

    public String getCodPalma() {
        return codPalma;
    }

    public String getEnfermedad() {
        return enfermedad;
    }

    public String getEstado() {
        return estado;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLinea() {
        return linea;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getLote() {
        return lote;
    }

    public String getNombreEnfermedad() {
        return nombreEnfermedad;
    }

    public String getNombreLote() {
        return nombreLote;
    }

    public String getNombrePalma() {
        return nombrePalma;
    }

    public String getObservacion() {
        return observacion;
    }

    public String getVacio() {
        return vacio;
    }

    public void setCensado(String censado) {
        this.censado = censado;
    }

    public void setCenso(String censo) {
        this.censo = censo;
    }

    public void setCodPalma(String codPalma) {
        this.codPalma = codPalma;
    }

    public void setEnfermedad(String enfermedad) {
        this.enfermedad = enfermedad;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public void setNombreEnfermedad(String nombreEnfermedad) {
        this.nombreEnfermedad = nombreEnfermedad;
    }

    public void setNombreLote(String nombreLote) {
        this.nombreLote = nombreLote;
    }

    public void setNombrePalma(String nombrePalma) {
        this.nombrePalma = nombrePalma;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setVacio(String vacio) {
        this.vacio = vacio;
    }

    /**
     * Returns linea alone, so two palms with the same linea but different coordinates print
     * identically, e.g. both as "12" when linea is "12".
     */
    @Override
    public String toString() {
        return linea;
    }
}
