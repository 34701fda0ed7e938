/*
 * Lets a supervisor narrow down scheduled labors through three chained spinners and then open the
 * detail report for one of them. The date spinner lists the supervisor's synced, type-1 rows of
 * ProgramacionLabores whose agronomy order is open, approved and in state 1. Picking a date
 * refills the labor spinner, and picking a labor refills the lot spinner; each of these queries
 * repeats the same order filters. The selection listeners store names and ids in public fields,
 * and ReportarTrabajadoresClick reads those fields to look up the order id and start
 * ReporteLaboresProgramacion.
 */
package siam.sigaind.com.siiam.Reportes;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ReporteLaboresProgramadas extends AppCompatActivity {
    int[] Trabajador, permisos;
    /**
     * Context passed to every spinner-filling call. It is set in cargarListas and cleared in
     * onDestroy, but only by the instance that still owns it.
     */
    protected static Context Ctx = null;
    /**
     * Current spinner selections, each null until its spinner reports one. Ids come from column 0
     * and names from column 1 of the selected cursor row.
     */
    public String nomLabor=null, nomLote=null, idLabor=null, idLote=null, fecha = null;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_labores_programadas);
        // Must run before iniciarComponentesDrawer, which reads Trabajador[2] to load permisos.
        // permisos must in turn exist before NavigationDrawer uses it.
        Trabajador= Util.recuperarDatosUsuario(ReporteLaboresProgramadas.this);
        cargarListas();
        iniciarComponentesDrawer();
        Util.NavigationDrawer(ReporteLaboresProgramadas.this, mDrawerList,permisos,this);
        Util.actionBar(getSupportActionBar(), "Reporte Labores Programadas", false);
    }

    public void cargarListas(){
        // Variables locales
        String sql ="";
        int supId= Util.recuperarIdTrabajador(ReporteLaboresProgramadas.this);
        Log.i("Seguimiento","Ingresamos a la funcion de cargarListas()");
        // Both columns are the date, so the date serves as the row id and the listener reads
        // column 1. GROUP BY leaves one row per date, and the newest dates come first.
        sql = "SELECT P.fecha _id, P.fecha AS nombre " +
                " FROM ProgramacionLabores AS P " +
                " INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id " +
                "  WHERE P.sync = 1 " +
                " AND P.tipo = 1 " +
                " AND O.oreCerrada = 0 " +
                " AND O.oreaprobada = 1 " +
                " AND O.estId = 1 " +
                " AND P.supId = " + supId + " " +
                " GROUP BY P.fecha " +
                " ORDER BY P.fecha desc ";

        Ctx =ReporteLaboresProgramadas.this;

        Spinner spFechas = (Spinner) findViewById(R.id.cmbFecha);
        Spinner spLabores = (Spinner) findViewById(R.id.cmbLabores);
        Spinner spLotes = (Spinner) findViewById(R.id.cmbLotes);

        Log.i("Seguimiento", "Vamos a rellenar el spiner de la fecha SQL: " + sql );
        Util.rellenarSpinnerPorSql(spFechas,sql,Ctx);

        // Selecting a date rebuilds the labor list for that date and supervisor. Each labor
        // appears once, labelled with its code and name joined by ' - '.
        spFechas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View arg1, int pos, long arg3) {

                Cursor row = (Cursor) parent.getItemAtPosition(pos);
                fecha = row.getString(1);
                String sql2 ="SELECT P.labId AS _id, LB.labCodigo||' - '||LB.labNombre AS nombre " +
                        "FROM ProgramacionLabores AS P   " +
                        "INNER JOIN Labores AS LB ON P.labId = LB._id  " +
                        "INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id   " +
                        "WHERE P.fecha = '"+ fecha + "'  "+
                        "AND P.tipo = 1  " +
                        "AND O.oreCerrada = 0  " +
                        "AND O.oreaprobada = 1  " +
                        "AND O.estId = 1  " +
                        "AND P.supId = " + supId +"  "+
                        "GROUP BY P.labId, LB.labNombre  " +
                        "ORDER BY LB.labNombre asc ";
                Log.i("Seguimiento","SQL: " + sql2);
                Util.rellenarSpinnerPorSql(spLabores,sql2,Ctx);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // fecha keeps its last value here; only the labor selection is cleared.
                nomLabor = null;
                idLabor = null;
            }
        });

        spLabores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View arg1, int pos, long arg3) {
                // Column 0 is P.labId and column 1 is the display text. idLabor is inserted
                // without quotes into the lot query that follows.
                nomLabor = ((Cursor) parent.getItemAtPosition(pos)).getString(1);
                idLabor = ((Cursor) parent.getItemAtPosition(pos)).getString(0);
                // Unlike the date query, this one does not filter on P.sync. It is limited by
                // type, date, supervisor and the chosen labor.
                String sql2 ="SELECT P.lotId AS _id, L.lotCodigo AS nombre "+
                        "FROM ProgramacionLabores AS P    "+
                        "INNER JOIN Labores AS LB ON P.labId = LB._id   "+
                        "INNER  JOIN Lotes AS L ON P.lotId = L.idTabla "+
                        "INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id   "+
                        "WHERE P.fecha = '"+ fecha + "' "+
                        " AND P.supId = " + supId +" "+
                        " AND (LB._id = " + idLabor + ") "+
                        "AND P.tipo = 1  " +
                        "AND O.oreCerrada = 0  " +
                        "AND O.oreaprobada = 1  " +
                        "AND O.estId = 1  " +
                        "GROUP BY P.lotId, L.lotCodigo  " +
                        "ORDER BY L.lotCodigo asc ";
                Log.i("Seguimiento","SQL: " + sql2);
                Util.rellenarSpinnerPorSql(spLotes,sql2,Ctx);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                nomLabor = null;
                idLabor = null;
            }
        });

        // Last step of the chain: it only stores the chosen lot and runs no further query.
        spLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View arg1, int pos, long arg3) {
                nomLote = ((Cursor) parent.getItemAtPosition(pos)).getString(1);
                idLote = ((Cursor) parent.getItemAtPosition(pos)).getString(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                nomLote = null;
                idLote = null;
            }
        });

    }


    public void cancelarCLick(View v){
        finish();
    }

    /**
     * Requires a labor and then a lot. fecha is not checked because the labor spinner is only
     * filled from the date listener, which sets fecha first.
     */
    public void ReportarTrabajadoresClick(View v){
        String oreId="";
        int supId= Util.recuperarIdTrabajador(ReporteLaboresProgramadas.this);

        if (nomLabor==null){
            Toast.makeText(this, "Seleccione primero una labor ", Toast.LENGTH_LONG).show();
        }else  if (nomLote==null){
            Toast.makeText(this, "Seleccione primero un lote ", Toast.LENGTH_LONG).show();
        }else {
            // The order is looked up by labor, lot, date and this supervisor's id. Only a value
            // above zero opens ReporteLaboresProgramacion with all six selections as extras;
            // anything else shows a toast.
            oreId = Util.obtenerOrdenDeProgramacionFiltroSupervisor(this, idLabor, idLote, fecha,supId);
            Log.i("Seguimiento", "La orden que se utilizara es: " + oreId);
            if (Integer.parseInt(oreId) > 0) {
                Intent intento = new Intent();
                intento.setClass(this, ReporteLaboresProgramacion.class);
                intento.putExtra("nmLabor", nomLabor);
                intento.putExtra("idLabor", idLabor);
                intento.putExtra("nmLote", nomLote);
                intento.putExtra("idLote", idLote);
                intento.putExtra("oreId", oreId);
                intento.putExtra("fecha", fecha);
                startActivity(intento);
            } else {
                Toast.makeText(this, "No se encontro la orden de agronimia para esta labor y lote ", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void iniciarComponentesDrawer(){
        // Menu permissions for code "100" are fetched using the third element of the user data.
        permisos=Util.recuperarPermisosUsuario(ReporteLaboresProgramadas.this, "100", Trabajador[2]);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.navList);

        String apIndicadores = Util.recuperarLicencia(ReporteLaboresProgramadas.this);
        // Unless the licence value is exactly "1", the indicators panel is removed from the outer
        // drawer layout, so it never shows.
        if(!apIndicadores.equals("1")) {
            LinearLayout drawer = (LinearLayout) findViewById(R.id.drawerIndicadores);
            DrawerLayout lay = (DrawerLayout) findViewById(R.id.preubaLayoutGrande);
            lay.removeView(drawer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a finishing instance from clearing a Ctx that a newer instance
        // of this screen has already set.
        if (Ctx == this) {
            Ctx = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Consulto si el código de la tecla pulsada es BACK
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Returning without calling super skips the default back handling, so the back key
            // does not close this screen; cancelarCLick calls finish instead.
            return false;//ignoramos el evento
        }
        return super.onKeyDown(keyCode, event);
    }
}
