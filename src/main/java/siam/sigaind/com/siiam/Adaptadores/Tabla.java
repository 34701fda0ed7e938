package siam.sigaind.com.siiam.Adaptadores;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.R;

/**
 * Builds a table of text cells on a TableLayout: a header row first and then one row per
 * record. Setting a header empties the table, so row 0 is always the header and callers that
 * clear "everything but the first row" keep it.
 */
public class Tabla {
    private Activity actividad;
    private TableLayout tabla;
    private ArrayList<TableRow> filas;
    private int FILAS, COLUMNAS;

    public Tabla(Activity actividad, TableLayout tabla) {
        this.actividad = actividad;
        this.tabla = tabla;
        FILAS = COLUMNAS = 0;
        filas = new ArrayList<TableRow>();
    }

    /* Crear cabecera en la tabla propia */
    public void agregarCabecera(String[] cabecera) {
        agregarCabecera(cabecera, tabla, R.drawable.tabla_celda_cabecera);
    }

    /* Crear cabecera en la tabla indicada, con el segundo estilo de cabecera */
    public void agregarCabecera_2(String[] cabecera, TableLayout tabla) {
        agregarCabecera(cabecera, tabla, R.drawable.tabla_celda_cabecera_2);
    }

    private void agregarCabecera(String[] cabecera, TableLayout destino, int fondo) {
        // Any header and rows from an earlier listing are removed first.
        destino.removeAllViews();
        filas.clear();
        FILAS = 0;

        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

        COLUMNAS = cabecera.length;

        TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams();
        for (String titulo : cabecera) {
            TextView texto = new TextView(actividad);
            texto.setText(titulo);
            texto.setTextAppearance(actividad, R.style.estilo_celda_new_style);
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            texto.setGravity(Gravity.CENTER);
            texto.setTypeface(Typeface.SERIF, Typeface.BOLD);
            texto.setBackgroundResource(fondo);

            fila.addView(texto, layoutCelda);
        }

        destino.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    /* Agregar fila */
    public void agregarFilaTabla(ArrayList<String> elementos) {
        TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(layoutCelda);

        for (int i = 0; i < elementos.size(); i++) {
            TextView texto = new TextView(actividad);
            texto.setText(String.valueOf(elementos.get(i)));
            texto.setTextAppearance(actividad, R.style.estilo_celda);
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            texto.setGravity(Gravity.CENTER_HORIZONTAL);
            texto.setTypeface(Typeface.SERIF);
            texto.setBackgroundResource(R.drawable.tabla_celda);

            fila.addView(texto, layoutCelda);
        }

        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }
}
