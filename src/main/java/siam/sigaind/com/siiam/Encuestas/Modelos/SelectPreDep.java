/*
 * Bundles a Pregunta with the Spinner showing it, a second Spinner stored as spinnerDependiente,
 * and a tabla name, so the four can be passed around as one object. It is filled either by the
 * four-argument constructor or by the empty constructor plus setters, and no argument is checked.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import android.widget.Spinner;

public class SelectPreDep {

    private Pregunta pregunta;
    private Spinner spinner;
    private Spinner spinnerDependiente;
    /**
     * A plain String; it is not validated or resolved here.
     */
    private String tabla;

    public SelectPreDep() {}

    public SelectPreDep(Pregunta pregunta, Spinner spinner, Spinner spinnerDependiente, String tabla) {
        this.pregunta = pregunta;
        this.spinner = spinner;
        this.spinnerDependiente = spinnerDependiente;
        this.tabla = tabla;
    }

    public Pregunta getPregunta() {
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

    public void setPregunta(Pregunta pregunta) {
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
