package siam.sigaind.com.siiam.Clases;

/**
 * Clase que se utiliza para el manejo del item de detalle de una actividad reportada
 */
public class ItemDetalle {
    protected String id;
    protected String rutaImagen;
    protected String horaInicial;
    protected String horaFinal;
    protected String nombre;

    /**
     * Argument order is id, rutaImagen, horaInicial, horaFinal, nombre. Every value is kept as
     * the given text.
     */
    public ItemDetalle(String id, String rutaImagen, String horaInicial, String horaFinal, String nombre) {
        this.id = id;
        this.rutaImagen = rutaImagen;
        this.horaInicial = horaInicial;
        this.horaFinal = horaFinal;
        this.nombre = nombre;
    }

    public String getId() {
        return id;
    }

    public String getHoraInicial() {
        return horaInicial;
    }

    public String getHoraFinal() {
        return horaFinal;
    }

    public String getNombre() {
        return nombre;
    }
}
