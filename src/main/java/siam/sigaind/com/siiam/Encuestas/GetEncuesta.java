/*
 * Loads one survey from the local tables into an object tree: the Encuesta, its active categories,
 * their subcategories, their questions and the stored answer for each question under the given
 * registro. The constructor loads the survey first and then the categories. Each level queries the
 * next one down through Util.ejecutarSQL before being attached to its parent. While answers are
 * read, flags record whether any answer was found and which answered question is of type
 * enrutamiento. Callers read the result through the getters once the constructor has returned.
 */
package siam.sigaind.com.siiam.Encuestas;

import android.content.Context;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Encuestas.Modelos.Categoria;
import siam.sigaind.com.siiam.Encuestas.Modelos.Encuesta;
import siam.sigaind.com.siiam.Encuestas.Modelos.Pregunta;
import siam.sigaind.com.siiam.Encuestas.Modelos.Respuesta;
import siam.sigaind.com.siiam.Encuestas.Modelos.Subcategoria;
import siam.sigaind.com.siiam.General.Util;

class GetEncuesta
{

    private Encuesta encuesta;
    /**
     * Set only by consultaRespuesta; both stay false when no stored answer matches registro.
     */
    private boolean contieneEnrutamiento = false, hayRespuestas = false;
    /**
     * The last answered question of type enrutamiento in load order (category, subcategory and
     * question posicion), or null when there is none.
     */
    private Pregunta preguntaEnrutamiento = null;
    private int idAsignacion;
    /**
     * Matched against the registro column of tt_respuestas_encuesta. A null value becomes an SQL
     * NULL, and then no answer can match because an equality with NULL is never true.
     */
    private String registro;

    /**
     * Loads the survey before the categories because consultaCategoriasEncuesta stores its list on
     * this.encuesta. If the survey row is missing, encuesta stays null, and any category rows
     * found then cause a NullPointerException.
     */
    GetEncuesta(int idEncuesta, int idAsignacion, Context context, String registro ) {
        this.idAsignacion = idAsignacion;
        this.registro = registro;

        // seteando la encuesta
        consultaEncuestaId(idEncuesta, context);
        // seteando las categorias y subcategorías
        consultaCategoriasEncuesta( idEncuesta, context );
    }
    private void consultaCategoriasEncuesta(int idEncuesta, Context context)
    {
        ArrayList<Categoria> categorias = new ArrayList<>();
        String stmt = " SELECT A._id, A.nombre, A.icono, A.color, A.posicion FROM tm_categoria_encuesta A "+
         " WHERE A.idEncuesta = "+idEncuesta+" AND A.estId = 1 "+
         " ORDER BY A.posicion ";
        ArrayList<String[]> listado = Util.ejecutarSQL(context, stmt, 5);
        if ( listado.size() > 0 )
        {
            for ( String[] i : listado){
                Categoria categoria = new Categoria();
                categoria.set_id( Integer.parseInt( i[0] ) );
                categoria.setNombre( i[1] );
                categoria.setIcono( i[2] );
                categoria.setColor( i[3] );
                categoria.setPosicion( Integer.parseInt( i[4] ) );
                // consultando las subcategorias
                consultaSubcategoria(categoria, context);
                // agregando la categoría si tiene subcategorías
                if ( categoria.getSubcategorias() != null )
                    categorias.add( categoria );
            }
            // agregando la categoria a la encuesta
            this.encuesta.setCategorias(categorias);
        }
    }
    private void consultaEncuestaId(int idEncuesta, Context context)
    {
        String stmt = " SELECT A._id, A.nombre, A.descripcion, A.url_video, A.estId FROM tm_encuesta A "+
                " WHERE A._id = "+idEncuesta;
        ArrayList<String[]> listado = Util.ejecutarSQL(context, stmt, 5);
        if ( listado.size() > 0 )
        {
            for ( String[] i : listado)
            {
                // Each row builds a fresh Encuesta, so if the query returned several rows the last
                // one would be kept.
                encuesta = new Encuesta();
                encuesta.set_id( Integer.parseInt( i[0] ) );
                encuesta.setNombre( i[1] );
                encuesta.setDescripcion( i[2] );
                encuesta.setUrl_video( i[3] );
                encuesta.setEstId( Integer.parseInt( i[4] ) );
            }
        }
    }
    private void consultaPreguntas(Subcategoria subcategoria, Context context)
    {
        ArrayList<Pregunta> preguntas = new ArrayList<>();
        String stmt = " SELECT A._id, A.pregunta, A.explicacion, A.tipoCampo, A.obligatorio, A.valores_default,"+
                " A.columnas,  A.nota, A.agrupacion, A.valor_min, A.valor_max, A.posicion "+
                " FROM tm_preguntas_encuesta A "+
                " WHERE A.idSubcategoria = "+subcategoria.get_id()+" AND A.estId = 1 "+
                " ORDER BY A.posicion ";
        ArrayList<String[]> listado = Util.ejecutarSQL(context, stmt, 12);
        if ( listado.size() > 0 ){
            for ( String[] i : listado ){
                Pregunta pregunta = new Pregunta();
                // Every numeric column goes through Integer.parseInt or Integer.valueOf, so any
                // text that is not an integer throws NumberFormatException out of the constructor.
                pregunta.set_id( Integer.parseInt( i[0] ) );
                pregunta.setPregunta( i[1] );
                pregunta.setExplicacion( i[2] );
                pregunta.setTipoCampo( i[3] );
                pregunta.setObligatorio( Integer.parseInt( i[4] ) );
                pregunta.setValores_default( i[5] );
                pregunta.setColumnas( i[6] );
                pregunta.setNota( i[7] );
                pregunta.setAgrupacion( i[8] );
                // valor_min is parsed as an int and valor_max as an Integer.
                pregunta.setValor_min( Integer.parseInt( i[9] ) );
                pregunta.setValor_max( Integer.valueOf( i[10] ) );
                pregunta.setPosicion( Integer.parseInt( i[11] ) );
                // consultando al respuesta
                consultaRespuesta( pregunta, context );
                // agregando la pregunta al arraylist
                preguntas.add(pregunta);
            }
            // agregando las preguntas a la subcategoría
            subcategoria.setPreguntas( preguntas );
        }

    }
    private void consultaRespuesta( Pregunta pregunta, Context context )
    {
        // The question id is an int and registro goes through literalSql, so both reach the WHERE
        // clause as SQL literals.
        String stmt=  " SELECT A._id, A.idTabla, A.valor, P._id as idPregunta, P.tipoCampo, P.obligatorio, P.nota, "+
                      "TR.tranombre, A.registro  FROM tt_respuestas_encuesta A  LEFT JOIN tm_preguntas_encuesta P on A.idPregunta = P._id "+
                      " LEFT JOIN tt_encuesta_trabajador T on A.enc_tra_id = T._id  LEFT JOIN Trabajadores TR on T.traId = TR._id "+
                      " WHERE A.idPregunta = "+pregunta.get_id()+" AND A.registro = "+literalSql(registro)+" AND A.estId = 1";
        ArrayList<String[]> respuestas = Util.ejecutarSQL(context, stmt, 9);
        if ( respuestas.size() > 0 ){
            this.hayRespuestas = true;
            for ( String[] j : respuestas )
            {
                // Only columns 0, 1, 2 and 8 are mapped into the Respuesta; setRespuesta is called
                // once per matching row, in query order.
                Respuesta respuesta = new Respuesta();
                respuesta.set_id( Integer.parseInt( j[0] ) );
                respuesta.setIdTabla( Integer.parseInt( j[1] ) );
                respuesta.setValor( j[2] );
                respuesta.setRegistro( j[8] );
                // agregando la respuesta de la pregunta
                pregunta.setRespuesta(respuesta);
                // validando que sea de tipo enrutamiento
                if ( pregunta.getTipoCampo().equals("enrutamiento") ){
                    this.contieneEnrutamiento = true;
                    this.preguntaEnrutamiento = pregunta;
                }
            }
        }
    }
    private void consultaSubcategoria(Categoria categoria, Context context)
    {
        ArrayList<Subcategoria> subcategorias =  new ArrayList<>();
        // The fixed list of subcategory ids is left out of every survey, together with inactive
        // rows.
        String stmt = " SELECT A._id, A.nombre, A.icono, A.posicion FROM tm_subcategoria_encuesta A "+
        " WHERE A.idCategoria = "+categoria.get_id()+" AND A._id NOT IN (5, 6, 7, 91) "+
        " AND A.estId = 1  ORDER BY A.posicion ";
        ArrayList<String[]> listado = Util.ejecutarSQL(context, stmt, 4);
        if ( listado.size() > 0) {
            for ( String[] s : listado )
            {
                Subcategoria subcategoria = new Subcategoria();
                subcategoria.set_id( Integer.parseInt( s[0] ) );
                subcategoria.setNombre( s[1] );
                subcategoria.setIcono( s[2] );
                subcategoria.setPosicion( Integer.parseInt( s[3] ) );
                // consultando las preguntas
                consultaPreguntas(subcategoria, context);
                // agregando la subcategoria al arraylist
                subcategorias.add(subcategoria);
            }
            // agregando las subcategorias a la categoría
            categoria.setSubcategorias(subcategorias);
        }
    }
    // literal SQL de texto con las comillas simples escapadas
    private static String literalSql(String valor) {
        // Example: a'b becomes 'a''b', and null becomes the bare keyword NULL, without quotes.
        if (valor == null) return "NULL";
        return "'" + valor.replace("'", "''") + "'";
    }
    // GETTERS
    Encuesta getEncuesta(){
        // Null when no survey row matched idEncuesta and no category rows were found.
        return encuesta;
    }
    Pregunta getPreguntaEnrutamiento(){
        return preguntaEnrutamiento;
    }
    boolean isContieneEnrutamiento(){
        return contieneEnrutamiento;
    }
    public boolean isHayRespuestas() {return hayRespuestas;}
}
