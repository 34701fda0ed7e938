/*
 * Stores one record with an id, a nombreCapa, an empId, an update date and a configuration kept as
 * a raw JSON String that this class never parses or checks.
 */
package siam.sigaind.com.siiam.Clases;

public class PoligonosLotes {
    private int id;
    private String nombreCapa;
    private String jsonConfiguracion;
    private String fechaUpdate;
    private int empId;

    /**
     * Leaves id and empId at 0 and the three Strings null until setters run.
     */
    public PoligonosLotes() {
    }

    /**
     * Arguments follow field declaration order; fechaUpdate is stored as text with no date
     * parsing.
     */
    public PoligonosLotes(int id, String nombreCapa, String jsonConfiguracion, String fechaUpdate, int empId) {
        this.id = id;
        this.nombreCapa = nombreCapa;
        this.jsonConfiguracion = jsonConfiguracion;
        this.fechaUpdate = fechaUpdate;
        this.empId = empId;
    }

    public int getEmpId() {
        return empId;
    }

    public String getFechaUpdate() {
        return fechaUpdate;
    }

    public int getId() {
        return id;
    }

    public String getJsonConfiguracion() {
        return jsonConfiguracion;
    }

    public String getNombreCapa() {
        return nombreCapa;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setFechaUpdate(String fechaUpdate) {
        this.fechaUpdate = fechaUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Any String is accepted, including malformed JSON or null.
     */
    public void setJsonConfiguracion(String jsonConfiguracion) {
        this.jsonConfiguracion = jsonConfiguracion;
    }

    public void setNombreCapa(String nombreCapa) {
        this.nombreCapa = nombreCapa;
    }
}
