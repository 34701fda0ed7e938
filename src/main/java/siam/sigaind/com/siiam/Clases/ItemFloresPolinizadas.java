/*
 * Plain holder of four strings, fecha, fb, fd and fa. All four are set together by the
 * constructor, and each can be replaced later through its own setter.
 */
package siam.sigaind.com.siiam.Clases;

/**
 * Clase simple para detallar el elemento de la lista, especificamente el formarto en tablas
 */
public class ItemFloresPolinizadas {
    protected String fecha;
    protected String fb;
    protected String fd;
    protected String fa;

    public ItemFloresPolinizadas(String fecha, String fb, String fd, String fa) {
        this.fecha = fecha;
        this.fb = fb;
        this.fd = fd;
        this.fa = fa;
    }



    public String getFa() {
        return fa;
    }

    public String getFb() {
        return fb;
    }

    public String getFd() {
        return fd;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    public void setFb(String fb) {
        this.fb = fb;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
