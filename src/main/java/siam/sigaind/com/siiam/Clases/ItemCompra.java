/*
 * Holds the values of one list row for the adapters: an id, nombre, tipo, identificador and image
 * path, plus optional worked hours, production unit, table id, photo path and a line range. The
 * constructors each fill a different subset. Fields a constructor skips keep Java defaults, null
 * or 0, although several of the shorter forms set rutaImagen to "" and idTable to 0 explicitly.
 * CiclosRiego uses the five-value form with a drawable path as rutaImagen.
 */
package siam.sigaind.com.siiam.Clases;

/**
 * Clase simple para detallar el elemento de la lista, especificamente el formarto en tablas
 */
public class ItemCompra {
    /**
     * Row id; the three-value constructor leaves it at 0.
     */
    protected long id;
    protected String rutaImagen;
    protected String nombre;
    protected String tipo;
    protected String identificador;
    protected String horasTrabajadas;
    protected String unidadProduccion;
    /**
     * Set only by the constructors taking idtable or idToble and by setIdtable; read through
     * getIdtable.
     */
    protected int idTable;
    /**
     * Set only by the six-value constructor ending in rutaFoto and by setRutaFoto; null otherwise.
     */
    private String rutaFoto;
    /**
     * lineaInicial and lineaFinal stay 0 unless a constructor taking both or their setters fill
     * them.
     */
    private int lineaInicial;
    private int lineaFinal;

    /**
     * Leaves id at 0 and horasTrabajadas, unidadProduccion and rutaFoto null.
     */
    public ItemCompra(String nombre, String tipo, String identificador){
        this.nombre = nombre;
        this.tipo = tipo;
        this.identificador = identificador;
        this.rutaImagen="";
        this.idTable=0;
    }

    public ItemCompra(long id, String nombre, String tipo, String identificador){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen="";
        this.idTable=0;
    }

    public ItemCompra(long id, String nombre, String tipo, String identificador, String rutaImagen ){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen=rutaImagen;
        this.idTable=0;
    }

    public ItemCompra(long id, String nombre, String tipo, String identificador, String rutaImagen, String rutaFoto ){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen=rutaImagen;
        this.idTable=0;
        this.rutaFoto = rutaFoto;
    }

    /**
     * Unlike the shorter forms, does not touch idTable, which stays at its default 0; rutaImagen
     * comes from the caller instead of "".
     */
    public ItemCompra(long id, String nombre, String tipo, String identificador,String rutaImagen, String horasTrabajadas, String unidadProduccion){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen=rutaImagen;
        this.horasTrabajadas=horasTrabajadas;
        this.unidadProduccion= unidadProduccion;
    }

    public ItemCompra(long id, String nombre, String tipo, String identificador,String rutaImagen, String horasTrabajadas, String unidadProduccion, int lineaInicial, int lineaFinal){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen=rutaImagen;
        this.horasTrabajadas=horasTrabajadas;
        this.unidadProduccion= unidadProduccion;
        this.lineaInicial= lineaInicial;
        this.lineaFinal=lineaFinal;
    }

    /**
     * idToble is stored as idTable.
     */
    public ItemCompra(long id, String nombre, String tipo, String identificador,String rutaImagen, String horasTrabajadas, String unidadProduccion, int idToble){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen=rutaImagen;
        this.horasTrabajadas=horasTrabajadas;
        this.unidadProduccion= unidadProduccion;
        this.idTable=idToble;
    }

    public ItemCompra(long id, String nombre, String tipo, String identificador,String rutaImagen, String horasTrabajadas, String unidadProduccion, int idToble, int lineaInicial, int lineaFinal){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen=rutaImagen;
        this.horasTrabajadas=horasTrabajadas;
        this.unidadProduccion= unidadProduccion;
        this.idTable=idToble;
        this.lineaInicial= lineaInicial;
        this.lineaFinal=lineaFinal;
    }

    /**
     * Same fields as the five-value form, but with the table id stored instead of 0.
     */
    public ItemCompra(long id, String nombre, String tipo, String identificador, String rutaImagen, int idtable){
        this.id=id;
        this.nombre=nombre;
        this.tipo=tipo;
        this.identificador=identificador;
        this.rutaImagen=rutaImagen;
        this.idTable=idtable;

    }

    public String getHorasTrabajadas() {
        return horasTrabajadas;
    }

    public long getId() {
        return id;
    }

    public String getIdentificador() {
        return identificador;
    }

    public int getIdtable() {
        return idTable;
    }

    public int getLineaFinal() {
        return lineaFinal;
    }

    public int getLineaInicial() {
        return lineaInicial;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public String getRutaImagen() {
        return rutaImagen;
    }

    public String getTipo() {
        return tipo;
    }

    public String getUnidadProduccion() {
        return unidadProduccion;
    }

    public void setHorasTrabajadas(String horasTrabajadas) {
        this.horasTrabajadas = horasTrabajadas;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public void setIdtable(int idTable) {
        this.idTable = idTable;
    }

    public void setLineaFinal(int lineaFinal) {
        this.lineaFinal = lineaFinal;
    }

    public void setLineaInicial(int lineaInicial) {
        this.lineaInicial = lineaInicial;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }

    public void setRutaImagen(String rutaImagen) {
        this.rutaImagen = rutaImagen;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setUnidadProduccion(String unidadProduccion) {
        this.unidadProduccion = unidadProduccion;
    }

    /**
     * Lists every field, with unset strings shown as null and unset numbers as 0.
     */
    @Override
    public String toString() {
        return "ItemCompra{" +
                "id=" + id +
                ", rutaImagen='" + rutaImagen + '\'' +
                ", nombre='" + nombre + '\'' +
                ", tipo='" + tipo + '\'' +
                ", identificador='" + identificador + '\'' +
                ", horasTrabajadas='" + horasTrabajadas + '\'' +
                ", unidadProduccion='" + unidadProduccion + '\'' +
                ", idTable=" + idTable +
                ", lineaInicial=" + lineaInicial +
                ", lineaFinal=" + lineaFinal +
                ", rutaFoto='" + rutaFoto + '\'' +
                '}';
    }
}
