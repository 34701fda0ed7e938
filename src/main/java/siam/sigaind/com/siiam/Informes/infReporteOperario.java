/*
 * Lists the current worker's operator reports: reporteOperario rows for traId that are not marked
 * eliminado, joined to lot and labor names. The rows are drawn directly into a TableLayout this
 * class manages. Filters lotId, labId, linea, palma and fecha are null when unused. fecha starts
 * as the worker's latest report date, and the FiltroReporteOperario screen returns new values
 * through onActivityResult. Long-pressing a row marks it deleted and re-lists, and tapping an
 * "Error" sync cell shows the raw sync value.
 */
package siam.sigaind.com.siiam.Informes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Filtros.FiltroReporteOperario;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class infReporteOperario extends Activity {
    /**
     * Counters updated by agregarCabecera and agregarFilaTabla. FILAS counts every row added since
     * onCreate, headers included.
     */
    private int COLUMNAS;
    private int FILAS;
    private TableLayout tabla;
    /**
     * Every row appended to the table since onCreate.
     */
    private ArrayList<TableRow> filas;
    private Activity actividad;
    private Resources rs;
    /**
     * Worker id from Util.recuperarIdTrabajador. It restricts both the latest-date query and the
     * listing.
     */
    int traId;
    /**
     * Filter values where null means no condition. Their non-null values come from the filter
     * screen's result extras.
     */
    String lotId = null,
            labId = null,
            linea = null,
            palma = null,
            fecha = null;
    // menú que se desplaza
    int Trabajador[];
    int permisos[];
    private ListView mDrawerList;

    // Devuelve el ancho de pixeles necesario para ajustar el texto pasado por parametro
    private int obtenerAnchoPixelesTexto(String palabra) {
        // Measures the tight glyph bounds at text size 36 and uses that width as the column width
        // for the label or cell. An empty string measures 0.
        int pixeles;
        Paint p = new Paint();
        Rect rect = new Rect();
        p.setTextSize(36);
        p.getTextBounds(palabra, 0, palabra.length(), rect);
        pixeles = rect.width();
        return pixeles;

    }

    /**
     * Sets fecha to the date part of the worker's latest non-deleted report, so the first listing
     * shows only that day.
     */
    public void ConsultaUltimaFecha() {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        String query = null;
        android.util.Log.i("Seguimiento", "Se realizara la consulta para la FECHA.");
        query = "SELECT MAX(C.fecha) "
                + "FROM reporteOperario AS C ";
        // MAX returns a single row, which is NULL when the worker has no reporteOperario rows; in that
        // case fecha keeps its previous value.
        query = query + "WHERE C.eliminado <> 1 AND (C.traId=" + traId + ")";
        android.util.Log.i("Seguimiento", "CONSULTA: " + query);
        cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Skips both SQL NULL and the literal text "null". Splitting on a space keeps the
                // date part, so "D T" becomes "D".
                if (cursor.getString(0) != null && !"null".equals(cursor.getString(0))) {
                    String[] partes = cursor.getString(0).split(" ");
                    fecha = partes[0];
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    public void FiltroCick(View v) {
        // Passes the current filters to the filter screen. traId is sent as an int extra, and the
        // other filters as possibly null strings.
        Intent intent = new Intent(this, FiltroReporteOperario.class);
        intent.putExtra("lote", lotId);
        intent.putExtra("trabajador", traId);
        intent.putExtra("fecha", fecha);
        intent.putExtra("labor", labId);
        intent.putExtra("camposLabores", "_id,labNombre");
        // Request code 10 is matched in onActivityResult.
        startActivityForResult(intent, 10);
    }

    /**
     * After clearing, fecha is looked up again, so the list returns to the latest date rather than
     * showing all dates.
     */
    public void LimpiarFiltroClick(View v) {
        lotId = null;
        fecha = null;
        labId = null;
        palma = null;
        linea = null;
        ConsultaUltimaFecha();
        listarLabores();

    }

    public void SalirMenuReporteOperario(View v) {
        finish();

    }

    public void agregarCabecera(String[] labels) {
        // Removing all views drops the previous rows, so each listarLabores call repaints the
        // table from scratch.
        tabla.removeAllViews();
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(params);
        // Recorrer los labels
        COLUMNAS = labels.length; // Obtener numero de columnas
        for (int i = 0; i < labels.length; i++) {
            TextView v = new TextView(actividad);
            // Each header column is sized to its own label's measured width.
            TableRow.LayoutParams param = new TableRow.LayoutParams(
                    obtenerAnchoPixelesTexto(labels[i]),
                    TableRow.LayoutParams.WRAP_CONTENT);
            v.setText(labels[i]);
            v.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            v.setTextAppearance(actividad, R.style.EstiloTexto);
            v.setBackgroundResource(R.color.AzulMarino);
            v.setLayoutParams(param);
            fila.addView(v);
        }
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    public void agregarFilaTabla(ArrayList<String> datos, String id, String estadoSincronizacion) {
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(params);

        for (int i = 0; i < datos.size(); i++) {
            TextView v = new TextView(actividad);
            // String.valueOf shows a null cell as the text "null".
            v.setText(String.valueOf(datos.get(i)));
            v.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            v.setTextAppearance(actividad, R.style.EstiloTexto);
            v.setBackgroundResource(R.color.AzulClaro);
            TableRow.LayoutParams param = new TableRow.LayoutParams(obtenerAnchoPixelesTexto(v.getText().toString()),
                    TableRow.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(param);
            // The raw sync column value, captured for the error dialog.
            final String error = estadoSincronizacion;
            // Only cells whose text is "Error" (sync values other than 0 and 1) get a tap handler.
            if (datos.get(i).contentEquals("Error")) {
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(actividad);
                        builder.setTitle("Error");
                        builder.setMessage(error);
                        builder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                        builder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.show();
                    }
                });
            }
            fila.addView(v);

        }
        // The row view's id holds reporteOperario._id, and the delete handler reads it back with
        // v.getId().
        fila.setId(Integer.parseInt(id));
        fila.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(actividad);
                builder.setTitle("¿Eliminar?");
                builder.setMessage("¿Desea eliminar el registro?");
                builder.setPositiveButton("Si",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Soft delete: the row is kept with eliminado 1, which every query
                                // here excludes, and sync 0.
                                String sql = "UPDATE reporteOperario SET sync=0, eliminado=1 WHERE _id=" + v.getId();
                                BBDD.reiniciarTabla(actividad, sql);
                                // Re-lists so the deleted row disappears from the table.
                                listarLabores();
                                Toast mensaje = Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG);
                                mensaje.show();
                            }
                        });

                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }


    public void listarLabores() {
        // Writing the header first also clears the old table.
        agregarCabecera(new String[]{"Fecha", "Lote", "Labor", "Linea",
                "Palma", "Cantidad", "Sync"});
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        String query = null;
        ArrayList<String> args = new ArrayList<String>();
        android.util.Log.i("Seguimiento", "Se realizara la consulta.");
        query = "SELECT R._id,R.fecha,L.lotCodigo,LA.labNombre,R.linea,R.palma,R.cantidad,R.sync "
                + "FROM reporteOperario AS R ";
        query = query + "INNER JOIN Lotes AS L ";
        query = query + "ON R.lotId = L.idTabla ";
        query = query + "INNER JOIN Labores as LA ";
        query = query + "ON R.labId = LA._id ";
        // Filter values are bound as parameters, in the same order as the ? placeholders, through
        // args.
        query = query + "WHERE R.eliminado <> 1 AND (R.traId=" + traId + ") ";

        // los valores del filtro se pasan como parametros de la consulta
        if (lotId != null) {
            query = query + "AND R.lotId = ? ";
            args.add(lotId);
        }
        if (palma != null) {
            query = query + "AND R.palma = ? ";
            args.add(palma);
        }
        if (linea != null) {
            query = query + "AND R.linea = ? ";
            args.add(linea);
        }
        if (labId != null) {
            query = query + "AND R.labId = ? ";
            args.add(labId);
        }

        if (fecha != null) {
            // fecha holds only a date, so the day is covered as a text range: "D" becomes "D
            // 00:00:00" to "D 23:59:59". This matches stored values of the form date plus time.
            query = query + "AND (R.fecha BETWEEN ? AND ?)";
            args.add(fecha + " 00:00:00");
            args.add(fecha + " 23:59:59");
        }
        android.util.Log.i("Seguimiento: ", "CONSULTA filtro: " + query);
        cursor = db.rawQuery(query, args.toArray(new String[0]));
        String sync;
        if (cursor.moveToFirst()) {

            do {

                // Column 7 is R.sync: 0 shows "No", 1 shows "Si", and any other value shows
                // "Error".
                if (cursor.getInt(7) == 0) sync = "No";
                else if (cursor.getInt(7) == 1) sync = "Si";
                else sync = "Error";

                ArrayList<String> datos = new ArrayList<String>();
                datos.add(cursor.getString(1));//Fecha
                datos.add(cursor.getString(2));//Lote
                datos.add(cursor.getString(3));//Labor
                datos.add(cursor.getString(4));//Linea
                datos.add(cursor.getString(5));//Palma
                datos.add(cursor.getString(6));//Cantidad
                datos.add(sync);
                // Passes the row _id for the delete handler and the raw sync text for the error
                // dialog.
                agregarFilaTabla(datos, cursor.getString(0), cursor.getString(7));

            } while (cursor.moveToNext());
        }
        android.util.Log.i("Seguimiento", "Terminamos de llenar ");
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Only an OK result replaces the filters. A missing extra reads as null, which
                // clears that filter.
                if (resultCode == Activity.RESULT_OK) {
                    lotId = data.getExtras().getString("lote");
                    fecha = data.getExtras().getString("fecha");
                    labId = data.getExtras().getString("labor");
                    linea = data.getExtras().getString("linea");
                    palma = data.getExtras().getString("palma");
                    listarLabores();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.infreporteoperador);
        tabla = (TableLayout) findViewById(R.id.tl_infLaboresEjecutadas_tabla);
        COLUMNAS = 0;
        FILAS = 0;
        filas = new ArrayList<TableRow>();
        actividad = this;
        android.util.Log.i("Seguimiento", "Llamaremos la funcion para llenar la tabla");
        // tabla, filas and actividad must be set before listing, because agregarCabecera uses
        // them. traId must be set before ConsultaUltimaFecha and listarLabores build their
        // queries.
        traId = Util.recuperarIdTrabajador(this);
        ConsultaUltimaFecha();
        listarLabores();

        // menú que se desplaza
        Trabajador = Util.recuperarDatosUsuario(this);
        // llamado de funcion desplegable
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);

    }

    // menú que se desplaza
    public void iniciarComponentes() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.lv_drawer);

        // Reads Trabajador[2], so recuperarDatosUsuario must run first. The resulting permisos
        // feed the navigation drawer.
        permisos = Util.recuperarPermisosUsuario(this, "100", Trabajador[2]);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key returns false without calling super, so the default back handling
                // does not run. SalirMenuReporteOperario is the way to leave this screen.
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
