/*
 * Shows disease census records from CensoEnfermedad in a table built by hand, leaving out rows
 * marked deleted. The lote, date and census filters live in fields, and FiltroCensos returns them
 * through request code 10. Any change to the filters rebuilds the whole table with listarLabores.
 * On first open, and again after the filters are cleared, the date filter is set to the day of the
 * newest record. Each row reports its database id: a long press marks that record deleted, and
 * tapping an "Error" cell shows its sync error.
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
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Filtros.FiltroCensos;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class InfCensoEnfermedad extends Activity {

    private TableLayout tabla;
    /**
     * Number of header columns, set on each header rebuild.
     */
    private int COLUMNAS;
    private int FILAS;
    /**
     * FILAS and filas are only reset in onCreate. Rebuilds clear tabla itself, but these two keep
     * counting every header and row added since then.
     */
    private ArrayList<TableRow> filas;

    private ListView mDrawerList;

    int[] permisos;
    int[] Trabajador;

    private Activity actividad;
    private Resources rs;

    /**
     * Current filters; null means no filter. lotId is matched against the lot code, not against a
     * lot id column.
     */
    String lotId = null, censo = null;
    /**
     * Only forwarded to the filter screen and logged; the listing query does not use it.
     */
    int traId = 0;
    String fecha = null;

    /* Calcula el ancho en pixeles de una cadena de texto */
    private int obtenerAnchoPixelesTexto(String cadena) {
        // A fixed text size of 36 is used for the measurement, whatever size the cells actually
        // use.
        Paint p = new Paint();
        Rect bounds = new Rect();
        p.setTextSize(36);
        p.getTextBounds(cadena, 0, cadena.length(), bounds);
        int anchoCadena = bounds.width();
        return anchoCadena;
    }

    /**
     * Sets fecha to the day part of the newest non-deleted cenFecha. If there are no rows, MAX
     * returns null and fecha keeps its current value.
     */
    public void ConsultaUltimaFecha() {
        DatabaseHelper Handler = new DatabaseHelper(this);
        DatabaseManager.initializeInstance(Handler);
        SQLiteDatabase bd = DatabaseManager.getInstance().openDatabase();

        Log.i("Seguimiento", "Se realizara la consulta para la FECHA.");
        String sql = "SELECT MAX(C.cenFecha) ";
        sql += "FROM CensoEnfermedad AS C ";
        sql += "WHERE C.eliminado <> 1 ";

        Log.i("Seguimiento", "CONSULTA: " + sql);
        Cursor consulta = bd.rawQuery(sql, null);

        if (consulta.moveToFirst()) {
            do {
                if (consulta.getString(0) != null && consulta.getString(0) != "null") {
                    // Keeps only the text before the first space, which drops the time, so
                    // listarLabores can add its own start and end of day.
                    String[] commands = consulta.getString(0).split(" ");
                    fecha = commands[0];
                }
            } while (consulta.moveToNext());

        }
        consulta.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Sends the current filters, plus the table and census field names, to FiltroCensos. The
     * answer comes back in onActivityResult under request code 10.
     */
    public void FiltroCick(View v) {
        Intent intMain = new Intent(this, FiltroCensos.class);
        intMain.putExtra("lote", lotId);
        intMain.putExtra("trabajador", traId);
        intMain.putExtra("censo", censo);
        intMain.putExtra("fecha", fecha);
        intMain.putExtra("tabla", "CensoEnfermedad");
        intMain.putExtra("CampoCenso", "consecutivo");
        startActivityForResult(intMain, 10);
    }

    public void LimpiarFiltroClick(View v) {
        lotId = null;
        fecha = null;
        censo = null;
        // fecha is cleared and then filled again with the newest date, so whenever any record
        // exists, clearing still leaves a filter on that latest day.
        ConsultaUltimaFecha();
        listarLabores();
    }

    public void SalirMenuLaboresClick(View v) {
        finish();
    }

    public void agregarCabecera(String[] cabecera) {

        // ****Codigo para agregar la cabecera ****/
        tabla.removeAllViews();
        LayoutParams layoutFila = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this.actividad);
        fila.setLayoutParams(layoutFila);
        COLUMNAS = cabecera.length;
        LayoutParams params = new LayoutParams();

        for (int i = 0; i < cabecera.length; i++) {

            TextView cel = new TextView(this.actividad);
            cel.setText(cabecera[i]);
            cel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            cel.setGravity(Gravity.CENTER);
            cel.setTypeface(Typeface.SERIF, Typeface.BOLD);
            cel.setBackgroundResource(R.drawable.table_cabecera);
            cel.setTextColor(android.graphics.Color.WHITE);
            fila.addView(cel, params);
        }
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    /**
     * idRegistro must be an integer string, because it becomes the row's view id and later the _id
     * in the delete statement; anything else makes parseInt throw. error is the text shown when an
     * "Error" cell is tapped.
     */
    public void agregarFilaTabla(ArrayList<String> listaRegistro, final String idRegistro, final String error) {
        LayoutParams layoutCelda = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this.actividad);

        fila.setLayoutParams(layoutCelda);

        // ITERAMOS LA LISTA QUE SERA LA FILA DE LA TABLA
        for (int i = 0; i < listaRegistro.size(); i++) {
            TextView cel = new TextView(actividad);
            // A null value becomes the text "null" here, so empty columns such as the observation
            // show that word.
            cel.setText(String.valueOf(listaRegistro.get(i)));
            cel.setGravity(Gravity.CENTER_HORIZONTAL);
            cel.setTypeface(Typeface.SERIF);
            cel.setTextAppearance(actividad, R.style.Widget_AppCompat_Button_Small);
            cel.setBackgroundResource(R.drawable.table_contenido);
            cel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            // Only cells whose text is exactly "Error" can be tapped. listarLabores writes that
            // text into the sync column when sync is neither 0 nor 1. Both dialog buttons just
            // close it.
            if (listaRegistro.get(i) != null && listaRegistro.get(i).contentEquals("Error")) {

                cel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(actividad);

                        // set title
                        alertDialogBuilder.setTitle("Error");

                        // set dialog message
                        alertDialogBuilder.setMessage(error);

                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, close
                            }
                        });

                        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing

                            }
                        });
                        // create alert dialog
                        AlertDialog alertDialog = alertDialogBuilder.create();

                        // show it
                        alertDialog.show();

                    }
                });
            }

            fila.addView(cel);
        }

        // Storing the record _id as the view id is how the long-click handler knows which record
        // to delete.
        fila.setId(Integer.parseInt(idRegistro));
        final View vista = fila;

        fila.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(actividad);

                // set title
                alertDialogBuilder.setTitle("¿Eliminar?");

                // set dialog message
                alertDialogBuilder.setMessage("¿Desea eliminar el registro?");

                alertDialogBuilder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // marca el registro como eliminado y pendiente de sincronizar
                        String sql = "UPDATE CensoEnfermedad SET sync=0, eliminado=1 WHERE _id=" + vista.getId();
                        BBDD.reiniciarTabla(actividad, sql);
                        // Rebuilds the table so the deleted row disappears at once.
                        listarLabores();
                        Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();
                    }

                });

                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing

                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                // Returning false reports the long click as not consumed.
                return false;
            }
        });

        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    public void iniciarComponentes() {
        // Trabajador must already be loaded, which onCreate does before calling this, because
        // element 2 selects the permissions for module "100".
        permisos = Util.recuperarPermisosUsuario(this, "100", Trabajador[2]);
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);

        String nomLic = Util.recuperarLicencia(this);

        // With any license value other than "1", the navigation bar is taken out of the layout.
        if (!nomLic.equals("1")) {
            DrawerLayout contenedorMenuPrincipal = findViewById(R.id.contenedorLayoutPrincipal);

            contenedorMenuPrincipal.removeView((LinearLayout) findViewById(R.id.mynavbar));
        }

    }

    public void listarLabores() {
        // The nine headers line up with the nine values each row adds below; changing one side
        // requires changing the other.
        agregarCabecera(new String[]{"Fecha", "Censo", "Lote", "Linea", "Palma", "Enfermedad", "Estado", "Sinc", "Observaci"
                + "\u00f3n"});

        DatabaseHelper Handler = new DatabaseHelper(this);
        DatabaseManager.initializeInstance(Handler);
        SQLiteDatabase bd = DatabaseManager.getInstance().openDatabase();

        Log.i("Seguimiento", "Se realizara la consulta.");
        // Column indexes used below: 0 sync, 1 _id, 2 date, 3 census, 4 lot code, 5 line, 6 palm,
        // 7 disease name, 10 state name, 11 observation, 12 sync error. Columns 8 and 9 are
        // selected but not shown.
        String sql = "SELECT C.sync, C._id, C.cenFecha, C.consecutivo, LT.lotCodigo, C.linea, C.palma, E.enfNombre, E.enfCodigo, ";
        sql += "coalesce(EF.eenSigla,'-'), EF.eenNombre, C.cenObservacion, C.erroSync ";
        sql += "FROM CensoEnfermedad AS C ";
        sql += "LEFT JOIN Lotes AS LT ON C.lotId=LT.idTabla  ";
        sql += "LEFT JOIN Enfermedades AS E ON C.enfId=E._id  ";
        sql += "LEFT JOIN EstadoEnfermedad AS EF ON C.eenId=EF._id  ";

        sql += "WHERE (C.eliminado <> 1) ";

        // valores de los filtros, enlazados como parametros de la consulta
        ArrayList<String> parametros = new ArrayList<String>();

        // Each filter adds its condition and its value in the same order, so the ? placeholders
        // and parametros stay matched.
        if (lotId != null) {
            sql += "AND LT.lotCodigo = ? ";
            parametros.add(lotId);
        }

        if (fecha != null) {
            // A whole day is covered: a fecha of D gives D 00:00:00 up to D 23:59:59.
            sql += "AND (C.cenFecha BETWEEN ? AND ?)";
            parametros.add(fecha + " 00:00:00");
            parametros.add(fecha + " 23:59:59");
        }

        if (censo != null) {
            sql += "AND C.consecutivo = ? ";
            parametros.add(censo);
        }

        sql += " ORDER BY LT.lotCodigo, C.linea, C.palma asc ";

        Log.i("Seguimiento", "CONSULTA: " + sql);
        Cursor consulta = bd.rawQuery(sql, parametros.toArray(new String[0]));
        Log.i("Seguimiento", "SE EJECUTO LA CONSULTA Y VAMOS A RELLENAR ");
        if (consulta.moveToFirst()) {

            do {
                String sync = "";

                // A sync value of 0 shows "No" and 1 shows "Si". Any other value, for example 2,
                // shows "Error", which makes the cell tappable in agregarFilaTabla.
                if (consulta.getInt(0) == 0) {
                    sync = "No";
                } else if (consulta.getInt(0) == 1) {
                    sync = "Si";
                } else {
                    sync = "Error";
                }

                ArrayList<String> listaRegistros = new ArrayList<String>();
                Log.i("Seguimiento", "FECHA: " + consulta.getString(2));

                // The stored date text is cut at the first space, so the Fecha column shows the
                // day without the time.
                String[] commands = consulta.getString(2).split(" ");
                listaRegistros.add(commands[0]);
                listaRegistros.add(consulta.getString(3));
                listaRegistros.add(consulta.getString(4));
                listaRegistros.add(consulta.getString(5));
                listaRegistros.add(consulta.getString(6));
                listaRegistros.add(consulta.getString(7));
                // The Estado column shows the full state name from index 10, not the abbreviation
                // at index 9.
                listaRegistros.add(consulta.getString(10));
                listaRegistros.add(sync);
                listaRegistros.add(consulta.getString(11));

                Log.i("Seguimiento", "VAMOS A ENVIAR LOS DATOS PARA RELLENAR LA TABLA: " + listaRegistros.toString());
                // _id (index 1) becomes the row id, and erroSync (index 12) becomes the message
                // for a tapped "Error" cell.
                agregarFilaTabla(listaRegistros, consulta.getString(1), consulta.getString(12));
            } while (consulta.moveToNext());
        }

        Log.i("Seguimiento", "Terminamos de llenar ");

        consulta.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recuperamos los parametros

        super.onActivityResult(requestCode, resultCode, data);

        // Para la ventana Filtrar
        if ((requestCode == 10) && (resultCode == Activity.RESULT_OK)) {
            Bundle datos = null;

            datos = data.getExtras();
            // A key missing from the result gives null, which turns that filter off in
            // listarLabores.
            lotId = datos.getString("lote");
            fecha = datos.getString("fecha");
            censo = datos.getString("censo");
            Log.i("Seguimiento", "Realizaremos de nuevo la consulta| lotId: " + lotId + " | traId: " + traId + " | fecha: " + fecha);
            listarLabores();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infcensoenfermedad);

        tabla = findViewById(R.id.TablaCensoEnfer);

        COLUMNAS = 0;
        FILAS = 0;
        filas = new ArrayList<TableRow>();

        actividad = this;
        Log.i("Seguimiento", "Llamaremos la funcion para llenar la tabla");

        traId = Util.recuperarIdTrabajador(this);

        // Obtenemos la ultima fecha
        ConsultaUltimaFecha();

        listarLabores();
        // Loaded after the first listing but before iniciarComponentes, which reads element 2 of
        // it.
        Trabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        // Depends on permisos and mDrawerList, which iniciarComponentes has just set.
        Util.NavigationDrawer(this, mDrawerList, permisos, this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is kept from reaching the default Activity handling, so the screen is left
        // through SalirMenuLaboresClick.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        } else return super.onKeyDown(keyCode, event);
    }

}
