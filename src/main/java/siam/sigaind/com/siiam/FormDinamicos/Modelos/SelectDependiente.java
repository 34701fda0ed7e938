/*
 * Groups a Campo, two Android Spinner references and a table name string; it only stores these
 * references and attaches no listeners or data.
 */
package siam.sigaind.com.siiam.FormDinamicos.Modelos;

import android.widget.Spinner;

/**
 * Unlike Campo, this class does not implement Serializable.
 */
public class SelectDependiente {

    private Campo pregunta;
    private Spinner spinner;
    private Spinner spinnerDependiente;
    private String tabla;

    /**
     * Leaves all four fields null, so each getter returns null until its setter is called.
     */
    public SelectDependiente() {
    }

    public SelectDependiente(Campo pregunta, Spinner spinner, Spinner spinnerDependiente, String tabla) {
        this.pregunta = pregunta;
        this.spinner = spinner;
        this.spinnerDependiente = spinnerDependiente;
        this.tabla = tabla;
    }

    public Campo getPregunta() {
        return pregunta;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public Spinner getSpinnerDependiente() {
        return spinnerDependiente;
    }

    public String getTabla() {
        return tabla;
    }

    public void setPregunta(Campo pregunta) {
        this.pregunta = pregunta;
    }

    public void setSpinner(Spinner spinner) {
        this.spinner = spinner;
    }

    public void setSpinnerDependiente(Spinner spinnerDependiente) {
        this.spinnerDependiente = spinnerDependiente;
    }

    public void setTabla(String tabla) {
        this.tabla = tabla;
    }


}
