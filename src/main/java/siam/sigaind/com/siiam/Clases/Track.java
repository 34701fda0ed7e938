/*
 * Holds either one position sample (coordinates, altitude, speed, date and time text, empId and
 * state) or a grouping of a list of date strings with a list of Track samples. The constructor
 * used decides which fields are filled; the rest keep defaults of 0 or null. Lists are stored and
 * returned by reference, so changes a caller makes to a list show up in the Track as well.
 */
package siam.sigaind.com.siiam.Clases;

import java.util.ArrayList;

public class Track {

    private int traId;

    private double latitud;

    private double longitud;

    private double altitud;

    private double velocidad;

    private String fecha;

    private String hora;

    private int empId;

    private String estado;

    private ArrayList<String> fechas;

    private ArrayList<Track> datosTrack;

    /**
     * Numbers stay 0 and strings and lists stay null.
     */
    public Track() {
    }

    /**
     * Stores the given lists themselves, not copies. No check ties fechas to datosTrack, so their
     * sizes may differ.
     */
    public Track(ArrayList<String> fechas, ArrayList<Track> datosTrack) {
        this.fechas = fechas;
        this.datosTrack = datosTrack;
    }

    /**
     * The short parameter names map onto the full fields, and codigo is stored as empId.
     */
    public Track(int id, double lat, double lon, double alt, double vel, String fecha, String hora, int codigo, String estado) {
        this.traId = id;
        this.latitud = lat;
        this.longitud = lon;
        this.altitud = alt;
        this.velocidad = vel;
        this.fecha = fecha;
        this.hora = hora;
        this.empId = codigo;
        this.estado = estado;
    }

    public double getAltitud() {
        return altitud;
    }

    public ArrayList<Track> getDatosTrack() {
        return datosTrack;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEstado() {
        return estado;
    }

    public String getFecha() {
        return fecha;
    }

    public ArrayList<String> getFechas() {
        return fechas;
    }

    public String getHora() {
        return hora;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public int getTraId() {
        return traId;
    }

    public double getVelocidad() {
        return velocidad;
    }

    public void setAltitud(double altitud) {
        this.altitud = altitud;
    }

    public void setDatosTrack(ArrayList<Track> datosTrack) {
        this.datosTrack = datosTrack;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFechas(ArrayList<String> fechas) {
        this.fechas = fechas;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public void setTraId(int traId) {
        this.traId = traId;
    }

    public void setVelocidad(double velocidad) {
        this.velocidad = velocidad;
    }

}
