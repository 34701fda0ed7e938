/*
 * Groups what a matrix-style question needs: a tipo string, two String arrays opciones and
 * valores, and the list of Pregunta rows under it. The accessors store and hand back the same
 * array and list references without copying, so a change through one holder is seen by every
 * other. Nothing ties the lengths of opciones and valores together.
 */
package siam.sigaind.com.siiam.Encuestas.Modelos;

import java.util.List;

public class PreguntaMatriz
{
    private String tipo;
    private String[] opciones;
    private String[] valores;
    private List<Pregunta> listSubPreguntas;

    public List<Pregunta> getListSubPreguntas() { return listSubPreguntas; }

    public String[] getOpciones ()
    {
        return opciones;
    }

    public String getTipo ()
    {
        return tipo;
    }

    public String[] getValores ()
    {
        return valores;
    }

    public void setListSubPreguntas(List<Pregunta> listSubPreguntas) { this.listSubPreguntas = listSubPreguntas; }

    public void setOpciones (String[] opciones)
    {
        this.opciones = opciones;
    }

    public void setTipo (String tipo)
    {
        this.tipo = tipo;
    }

    public void setValores (String[] valores)
    {
        this.valores = valores;
    }

}
