package siam.sigaind.com.siiam.Database;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Shows the columns and up to 330 rows of the table named in the "nombreTabla" extra, and can
 * empty that table.
 */
public class detalleTablaDataBase extends Activity {

    int[] Trabajador;
    String columnasTabla = "";
    String nombreTabla = "";
    private ListView mDrawerList;
    private int COLUMNAS, FILAS;
    private ArrayList<TableRow> filas;
    private TableLayout tabla;
    int[] permisos;         // que opciones del menu debe mostrar segun los permisos del usuario
    private Activity actividad;
    private Resources rs;

    /**
     * Measures at a fixed 36 px text size, not the 12 dip the cells use, so the result does not
     * follow screen density.
     */
    private int obtenerAnchoPixelesTexto(String texto) {
        Paint p = new Paint();
        Rect bounds = new Rect();
        p.setTextSize(36);
        p.getTextBounds(texto, 0, texto.length(), bounds);
        return bounds.width();
    }// fin metodo obtenerAnchoPixelesTexto

    //----------------------------------------------------------------------

    /**
     * Metodo para volver al menu Principal
     *
     * @param v view
     */
    public void SalirClick(View v) {
        // Goes back to the table list, which is rebuilt when it starts.
        Intent i = new Intent();
        i.setClass(detalleTablaDataBase.this, AdministracionBaseDatos.class);
        startActivity(i);
        finish();
    }//fin de SalirClick

    public void agregarCabecera(String[] texto) {
        // Clears the table first so the header is always the top row.
        tabla.removeAllViews();
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        // Column count follows the header length.
        COLUMNAS = texto.length;
        //crear columnas
        TableRow.LayoutParams layoutCelda;
        layoutCelda = new TableRow.LayoutParams();
        TextView columna = null;
        for (int i = 0; i < texto.length; i++) {
            columna = new TextView(actividad);
            columna.setText(texto[i]);
            columna.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            columna.setGravity(Gravity.CENTER);
            columna.setTypeface(Typeface.SERIF, Typeface.BOLD);
            columna.setBackgroundResource(R.drawable.estilofilas22);
            columna.setTextColor(0xFF212121);
            fila.addView(columna, layoutCelda);
        }
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    } //fin agregarCabecera

    /**
     * Adds one data row. Integer id text becomes the row's view id; a null or non-numeric id
     * leaves the row without an id. The error text is shown when an "Error" cell
     * is tapped.
     */
    public void agregarFilaTabla(ArrayList<String> resultados, String id, String error) {
        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        //crear los elementos de la fila
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(layoutFila);
        TextView textview;
        TableRow.LayoutParams layoutCelda;
        layoutCelda = new TableRow.LayoutParams();
        for (int i = 0; i < resultados.size(); i++) {
            textview = new TextView(actividad);
            textview.setText(String.valueOf(resultados.get(i)));

            textview.setGravity(Gravity.CENTER_HORIZONTAL);
            textview.setTypeface(Typeface.SERIF);
            // Text appearance is applied before the size, so the 11 dip size wins over any size
            // the style sets.
            textview.setTextAppearance(actividad, R.style.itemForm);
            textview.setBackgroundResource(R.drawable.estilofilas21);
            textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            // Only a cell whose whole text is exactly "Error" (case-sensitive) gets a click
            // handler. The dialog shows the error argument, not the cell text.
            if (resultados.get(i).contentEquals("Error")) {
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(actividad);
                        dialog.setTitle("Error");
                        dialog.setMessage(error);
                        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        dialog.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // do nothing
                                    }
                                });
                        dialog.show();
                    }
                });
            }

            fila.addView(textview, layoutCelda);
        }
        //agregar la id interna de la tarea para futuras consultas
        try {
            fila.setId(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            fila.setId(View.NO_ID);
        }
        //agregar la fila a la tabla
        tabla.addView(fila);
        //agregar el control de la fila en la matriz de filas
        filas.add(fila);
        FILAS++;
    } // fin agregarFilaTabla

    /**
     * Metodo para iniciar los componentes de la actividad.
     */
    public void iniciarComponentes()
    {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        permisos = Util.recuperarPermisosUsuario(this, "100", Trabajador[2]);
    } // fin de iniciarComponentes

    //----------------------------------------------------------------------------------------------------------

    public void mostrarRegistrosTabla() {
        Bundle extras = getIntent().getExtras();
        nombreTabla = extras.getString("nombreTabla");
        // nombre de la tabla entre comillas para usarlo en las consultas
        String tablaSql = "\"" + nombreTabla.replace("\"", "\"\"") + "\"";

        DatabaseHelper dbHlper = new DatabaseHelper(this);
        BBDD.DatabaseManager.initializeInstance(dbHlper);
        //Iniciar la conexion a la base de datos
        SQLiteDatabase sql = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor c = null;
        Cursor c1 = null;
        boolean fila;
        ArrayList<String> resultados;
        int numcols;
        try {
        //Consulta para obtener las columnas de la tabla
        c = sql.rawQuery("PRAGMA table_info(" + tablaSql + ")", null);
        int indiceAtributo = c.getColumnIndexOrThrow("name");

        //Obtiene los nombres de las columnas y los guarda en un string
        while (c.moveToNext()) {
            columnasTabla += c.getString(indiceAtributo) + ",";
        }

        // The trailing comma adds no extra element, because split drops trailing empty strings:
        // "id,lat," gives ["id","lat"].
        String[] cabecera = columnasTabla.split(",");//convertir en un array de String

        agregarCabecera(cabecera);//llama metodo que crea las columnas;
        // Equals the header length. Each row reads exactly this many columns, matching SELECT * on
        // the same table.
        numcols = Integer.parseInt(String.valueOf(cabecera.length)); //cuenta las columnas

        //Consulta para obtener los datos de la tabla o entidad
        c1 = sql.rawQuery("SELECT * FROM " + tablaSql + " LIMIT 330;", null);
        // At most 330 rows are read, so larger tables show only their first 330.
        fila = c1.moveToFirst();

        //Recorremos el cursor hasta que no haya más registros
        if (fila) {
            do {
                resultados = new ArrayList<>();
                for (int i = 0; i < numcols; i++) {
                    // SQL NULL is displayed as the text "null".
                    if (c1.getString(i) == null)// Si el dato es null lo representaremos con la palabra 'null'
                        resultados.add("null");
                    else
                        resultados.add(c1.getString(i));
                }
                // The first column becomes the row id when it holds an integer. The second
                // column, when present, becomes the message for any "Error" cell.
                agregarFilaTabla(resultados, c1.getString(0), c1.getColumnCount() > 1 ? c1.getString(1) : "");
            } while (c1.moveToNext());
        } else  // si no hay registros en la tabla
        {
            // An empty coordenadas table falls back to the records that
            // Util.textoCoordenadasToJSON returns for Trabajador[0].
            if (nombreTabla.equals("coordenadas"))// si es la tabla coordenadas
            {
                JSONObject todosRegistros = Util.textoCoordenadasToJSON(this, Trabajador[0], false);

                for (int i = 0; i < todosRegistros.length(); i++) {
                    try {
                        // Entries are keyed "0", "1", and so on. A missing key or field throws
                        // JSONException, which skips only that entry while the loop continues. The
                        // first cell is 1-based and the row id is 0-based.
                        JSONObject obj = todosRegistros.getJSONObject("" + i);
                        resultados = new ArrayList<>();
                        resultados.add("" + (i + 1));
                        resultados.add("" + obj.get("traId"));
                        resultados.add("" + obj.get("lotId"));
                        resultados.add("" + obj.get("lat"));
                        resultados.add("" + obj.get("lon"));
                        resultados.add("" + obj.get("alt"));
                        resultados.add("" + obj.get("speed"));
                        resultados.add("" + obj.get("fecha"));
                        resultados.add("" + obj.get("sync"));
                        resultados.add("" + "");
                        resultados.add("" + obj.get("empId"));
                        agregarFilaTabla(resultados, "" + i, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }// fin for
            } else
                Toast.makeText(getApplicationContext(),
                        "La Tabla Esta Vacia", Toast.LENGTH_SHORT).show();
        }//fin else
        } finally {
        //Cerrar los cursores
        if (c != null) c.close();
        // Both cursors are closed on every path, including an empty table.
        if (c1 != null) c1.close();
        //Cerrar la base de datos
        BBDD.DatabaseManager.getInstance().closeDatabase();
        }
    }
    //------------------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detalle_tabla_database_activity);

        // Trabajador must load before iniciarComponentes, which reads its index 2.
        Trabajador = Util.recuperarDatosUsuario(this);

        iniciarComponentes();

        tabla = (TableLayout) findViewById(R.id.TableDataBase);
        // tabla, the counters, filas and actividad must all be set before mostrarRegistrosTabla,
        // which builds rows with them.
        COLUMNAS = FILAS = 0;
        filas = new ArrayList<>();
        actividad = this;

        Util.NavigationDrawer(this, mDrawerList, permisos, this);

        mostrarRegistrosTabla();
    }// fin onCreate

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// Funcion para deshabilitar el boton Atras
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Relies on nombreTabla, which mostrarRegistrosTabla sets during onCreate. The where clause
     * "1" is true for every row, so all rows are deleted. The table name is quoted the same way as
     * in the queries.
     */
    public void truncateTabla() {
        //Instnaciar la base de datos
        DatabaseHelper dbHlper = new DatabaseHelper(this);
        BBDD.DatabaseManager.initializeInstance(dbHlper);
        //Iniciar la conexion a la base de datos
        SQLiteDatabase sql = BBDD.DatabaseManager.getInstance().openDatabase();
        //Borrar todos los registros de la tabla
        sql.delete("\"" + nombreTabla.replace("\"", "\"\"") + "\"", "1", null);

        //Cerrar la base de datos
        BBDD.DatabaseManager.getInstance().closeDatabase();

        //Mensaje
        Toast.makeText(getApplicationContext(), "Registros eliminados con \u00e9xito.",
                Toast.LENGTH_SHORT).show();

    }// fin metodo truncateTabla

    //------------------------------------------------------------------------
    public void vaciarTabla(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Importante");
        alert.setMessage("\u00bfEsta seguro que desea vaciar la tabla?");

        // Not cancellable, so only the buttons close it, and only Confirmar deletes.
        alert.setCancelable(false);
        //----
        alert.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                truncateTabla();
            }// fin onClick
        });//fin setPositiveButton confirmar
        //----
        alert.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });// fin setNegativeButton cancelar

        alert.show();

    }// fin vaciarTabla
}//fin actividad
