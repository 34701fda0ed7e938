/*
 * Shows the pest census records stored in the local SQLite table CensoPlagas as an on-screen
 * table, one row per record, with lot, plague and plague-state names filled in by joins. On start
 * it reads the current worker id, finds that worker's most recent record date with
 * ConsultaUltimaFecha, and then calls listarLabores. listarLabores shows only that day, or today
 * when no date is known. The fields lotId, fecha and censo hold the active filters. They are set
 * by the FiltroCensos screen through onActivityResult, cleared by LimpiarFiltroClick, and read on
 * every reload. A long press on a row marks that record as deleted and unsynced, then rebuilds the
 * table.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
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

/**
 * Activity behind the census listing screen; onCreate must run first because it sets tabla, filas
 * and actividad, which the table-building methods use.
 */
public class InfCensoPlagas extends Activity{

    private Resources rs;
    private TableLayout tabla;
    /**
     * Set by agregarCabecera to the number of header cells.
     */
    private int COLUMNAS;
    /**
     * Incremented once for every header row and data row added to the table.
     */
    private int FILAS;
    private ArrayList<TableRow> filas;
    private Activity actividad;

    /**
     * Lot filter; it is compared with LT.lotCodigo, not with a lot id column.
     */
    String lotId = null;
    String censo = null;
    /**
     * Worker id from Util.recuperarIdTrabajador; only ConsultaUltimaFecha uses it in a query, so
     * it chooses the default day but does not restrict the listing itself.
     */
    int traId = 0;
    /**
     * Date part only (text before the first space); listarLabores widens it to a whole-day range.
     */
    String fecha = null;

    //Para el menu de opciones
    int[] permisos;
    /**
     * User data from Util.recuperarDatosUsuario; element 2 is passed to the permission lookup in
     * iniciarComponentes.
     */
    int[] Trabajador;
    private ListView mDrawerList;


    /**
     * Returns the width in pixels of the text's bounding box, measured with a fresh Paint whose
     * text size is 36.
     */
    private int obtenerAnchoPixelesTexto(String text){
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTextSize(36);
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    /**
     * Sets fecha to the latest cplaFecha among this worker's non-deleted records. When there are
     * none, MAX yields a single NULL row, so fecha keeps its previous value, which may be null.
     */
    public void ConsultaUltimaFecha(){
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Log.i("Seguimiento", "Se realizara la consulta para la FECHA.");
        String query = "";

        query += "SELECT MAX(C.cplaFecha) ";
        query += "FROM CensoPlagas AS C ";
        // traId is an int concatenated into the SQL, so only digits reach the query.
        query += "WHERE C.eliminado <> 1 AND (C.traId="+traId+")";
        Log.i("Seguimiento","CONSULTA: "+query);


        Cursor cursorConsulta = db.rawQuery(query, null);
        if (cursorConsulta.moveToFirst()){
            do {
                if (cursorConsulta.getString(0) != null && cursorConsulta.getString(0) != "null") {
                    // Keeps only the date part: a value "D T" becomes "D", matching the format
                    // listarLabores appends times to.
                    fecha = cursorConsulta.getString(0).split(" ")[0];

                }
            } while(cursorConsulta.moveToNext());

        }
        cursorConsulta.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Opens the filter screen with the current filters as defaults, plus the table and census
     * column it should use. Request code 10 is the one onActivityResult checks.
     */
    public void FiltroCick( View view ){
            Intent intent = new Intent(InfCensoPlagas.this,FiltroCensos.class);
            intent.putExtra("lote",lotId);
            intent.putExtra("trabajador",traId);
            intent.putExtra("censo",censo);
            intent.putExtra("fecha",fecha);
            intent.putExtra("tabla","CensoPlagas");
            intent.putExtra("CampoCenso","cplaConsecutivo");
            startActivityForResult( intent, 10 );
    }

    /**
     * Clears all filters, then recomputes the worker's latest date, so the table falls back to
     * that day instead of showing nothing. Today is used only if the worker has no records.
     */
    public void LimpiarFiltroClick( View view ){
        this.lotId = null;
        this.fecha = null;
        this.censo = null;
        ConsultaUltimaFecha();
        listarLabores();
    }

    public void SalirMenuLaboresClick( View viwe ){
        finish();
    }

    /**
     * Clears the whole table first, so every call to listarLabores starts from an empty table with
     * just this header.
     */
    public void agregarCabecera(String [] columnas){
        tabla.removeAllViews();
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        // Inicio de agregar celdas a la tabla
        COLUMNAS = columnas.length;
        // Celdas
        TextView tv = null;
        // A single LayoutParams instance is shared by every header cell.
        TableRow.LayoutParams tlp = new TableRow.LayoutParams();
        for (int i=0; i < columnas.length; i++){
            tv = new TextView(actividad);
            tv.setText(columnas[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setTypeface(Typeface.SERIF,Typeface.BOLD);
            tv.setBackgroundResource(R.drawable.modelo_tabla);
            tv.setTextColor(android.graphics.Color.WHITE);
            fila.addView(tv, tlp);
        }
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }


    /**
     * Adds one data row with one cell per value in datos. The id is parsed as an integer and
     * becomes the row's view id, which the long-press handler reads back to build its UPDATE. A
     * non-numeric id throws NumberFormatException.
     */
    public void agregarFilaTabla(final ArrayList<String> datos, String id, final String error){
        TableRow.LayoutParams tlp = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);

        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(tlp);

        for (int i=0; i < datos.size(); i++){
            TextView tv = new TextView(actividad);
            tv.setText(String.valueOf(datos.get(i)));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTypeface(Typeface.SERIF);

            tv.setTextAppearance(actividad, R.style.Truncado);

            tv.setBackgroundResource(R.drawable.modeloenvivo_tabla);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            if (datos.get(i) != null) {
                // Only a cell whose text is exactly "Error" becomes clickable. In practice this is
                // the Sinc cell when sync is neither 0 nor 1, and clicking it shows the record's
                // erroSync text.
                if (datos.get(i).equals("Error")) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(actividad);
                            alertDialog.setTitle("Error");
                            alertDialog.setMessage(error);
                            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            alertDialog.show();
                        }
                    });
                }
            }

            fila.addView(tv);
        }
        // Row ids come from C._id, so view.getId() below identifies the database record.
        fila.setId(Integer.parseInt(id));
        fila.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(actividad);
                alertDialog.setTitle("¿Eliminar?");
                alertDialog.setMessage("¿Desea eliminar el registro?");
                alertDialog.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Soft delete: eliminado=1 hides the record from both queries in this
                        // class, and sync=0 would make it show as "No" in the Sinc column.
                        String sqlFinal = "UPDATE CensoPlagas SET sync=0, eliminado=1 WHERE _id="+view.getId();
                        BBDD.reiniciarTabla(actividad,sqlFinal);
                        // Reload right after the update so the deleted row disappears from the
                        // table.
                        listarLabores();
                        Toast.makeText(InfCensoPlagas.this.getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();

                    }
                });
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();


                return false;
            }
        });
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    /**
     * Needs Trabajador to be loaded already, because it reads element 2; onCreate therefore calls
     * Util.recuperarDatosUsuario first.
     */
    public void iniciarComponentes(){

        //Para el menu
        this.permisos = Util.recuperarPermisosUsuario(this,"100",Trabajador[2]);


        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layoutLabores);
        mDrawerList = (ListView) findViewById(R.id.left_drawerCensoPlagas);
        String licencia = Util.recuperarLicencia(InfCensoPlagas.this);
        // When the stored licence value is anything other than "1", the linearLicencia view is
        // removed from its drawer layout.
        if( !licencia.equals( "1" ) ){

            DrawerLayout mDrawerLayoutLicencia = (DrawerLayout) findViewById(R.id.preubaLayoutGrande);
            mDrawerLayoutLicencia.removeView((LinearLayout) findViewById(R.id.linearLicencia));

        }
        //Para el menu
    }

    /**
     * Rebuilds the whole table: it writes the header, then adds one row per matching non-deleted
     * record, ordered by lot code, line and palm.
     */
    public void listarLabores(){
        agregarCabecera(new String[] {"Fecha","Censo","Lote", "Linea","Palma", "Plaga", "Estado", "Cantidad","Hoja", "Observación","Sinc"});
        String hoy = Util.fechaActualSinHora();
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Log.i("Seguimiento", "Se realizara la consulta.");
        String query = "";
        ArrayList<String> argumentos = new ArrayList<>();

        query += "SELECT C.sync, C._id, C.cplaFecha, C.cplaConsecutivo, LT.lotCodigo, C.linea, C.palma, P.plaNombre, P.plaSigla, ";
        query += "EP.eplSiglas, EP.eplNombre, C.cplaCantidad, C.cplaObservacion, C.sync, C.erroSync, C.hoja ";
        query += "FROM CensoPlagas AS C ";
        // LEFT JOINs keep records whose lot, plague or state has no match; those columns then come
        // back null.
        query += "LEFT JOIN Lotes AS LT ON C.lotId=LT.idTabla  ";
        query += "LEFT JOIN Plaga AS P ON C.plaId=P._id  ";
        query += "LEFT JOIN EstadoPlaga AS EP ON C.eplId=EP._id  ";
        query += "WHERE C.eliminado <> 1 ";

        if (this.lotId != null) {
            query += "AND LT.lotCodigo = ? ";
            argumentos.add(this.lotId);
        }

        // The date condition is always applied. For example, fecha "D" gives the range "D
        // 00:00:00" to "D 23:59:59"; when fecha is null, today's date from Util.fechaActualSinHora
        // is used instead.
        if (this.fecha != null){
            query += "AND (C.cplaFecha BETWEEN ? AND ?)";
            argumentos.add(fecha+" 00:00:00");
            argumentos.add(fecha+" 23:59:59");
        }else{
            query += "AND (C.cplaFecha BETWEEN ? AND ?)";
            argumentos.add(hoy+" 00:00:00");
            argumentos.add(hoy+" 23:59:59");
        }

        if (this.censo != null) {
            query += "AND C.cplaConsecutivo = ? ";
            argumentos.add(this.censo);
        }
        query += " ORDER BY LT.lotCodigo, C.linea, C.palma asc ";

        Log.i("Seguimiento","CONSULTA: "+query);


        // Arguments are bound in the order their placeholders were appended: the lot code if set,
        // the two date bounds, then the census number if set.
        Cursor cursorConsulta = db.rawQuery(query, argumentos.toArray(new String[0]));
        if (cursorConsulta.moveToFirst()){
            do {
                String estado = "";
                // Column 0 is sync: 0 shows "No", 1 shows "Si", and any other value, for example
                // 2, shows "Error".
                if (cursorConsulta.getInt(0) == 0){
                    estado = "No";
                }else if(cursorConsulta.getInt(0) == 1){
                    estado = "Si";
                }else{
                    estado = "Error";
                }

                String hoja = cursorConsulta.getString(15) != null ? cursorConsulta.getString(15) : "";

                ArrayList<String> lista = new ArrayList<>();
                // cplaFecha is dereferenced, so a null in it throws NullPointerException; hoja,
                // eplNombre and cplaObservacion are defaulted to "".
                lista.add(cursorConsulta.getString(2).split(" ")[0]);
                // The values are added in the same order as the header: census number, lot code,
                // line, palm, plague name, state name, quantity, leaf, observation, sync state.
                lista.add(cursorConsulta.getString(3));
                lista.add(cursorConsulta.getString(4));
                lista.add(cursorConsulta.getString(5));
                lista.add(cursorConsulta.getString(6));
                lista.add(cursorConsulta.getString(7));
                lista.add(cursorConsulta.getString(10) != null ? cursorConsulta.getString(10) : "");
                lista.add(cursorConsulta.getString(11));
                lista.add(hoja);
                lista.add(cursorConsulta.getString(12) != null ? cursorConsulta.getString(12) : "");
                lista.add(estado);

                // Column 1 (_id) becomes the row id, and column 14 (erroSync) is the message shown
                // when the "Error" cell is clicked.
                agregarFilaTabla(lista, cursorConsulta.getString(1) , cursorConsulta.getString(14));

            } while(cursorConsulta.moveToNext());

        }
        Log.i("Seguimiento", "Terminamos de llenar ");

        cursorConsulta.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    @Override
    public void  onActivityResult(final int requestCode, final int resultCode , final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Filters change only when the filter screen finishes with RESULT_OK; cancelling leaves
        // the current filters and table as they are.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            this.lotId = data.getExtras().getString("lote");
            this.fecha = data.getExtras().getString("fecha");
            this.censo = data.getExtras().getString("censo");
            Log.i("Seguimiento","Realizaremos de nuevo la consulta| lotId: "+this.lotId+" | traId: "+this.traId+" | fecha: "+this.fecha);
            listarLabores();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabla);
        tabla = (TableLayout) findViewById(R.id.tabla);
        this.COLUMNAS = 0;
        this.FILAS = 0;
        this.filas = new ArrayList();
        this.actividad = this;

        Log.i("Seguimiento","Llamaremos la funcion para llenar la tabla");
        // The order matters: traId must be set before ConsultaUltimaFecha, and fecha must be set
        // before the first listarLabores call.
        this.traId = Util.recuperarIdTrabajador(this);
        ConsultaUltimaFecha();
        listarLabores();

        /**INICIO CARGA DE VALORES DEL MENU**/
        this.Trabajador = Util.recuperarDatosUsuario(this);
        // Must run before Util.NavigationDrawer, because it assigns mDrawerList and permisos,
        // which that call receives.
        iniciarComponentes();
        Util.NavigationDrawer(this,mDrawerList,this.permisos,this);
        /**FIN CARGA DE VALORES DEL MENU**/

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Returning false without calling super skips Activity's own back-key handling;
        // SalirMenuLaboresClick calls finish() to close the screen.
        if  ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



}
