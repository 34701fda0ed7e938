/*
 * Finds scheduled labors from the device position instead of starting from a date list. A tap on
 * the register button reads the current GPS coordinates, shows them, and asks
 * Util.findPalmaCercana for a nearby palm. When the result carries a lot id, it builds a chain of
 * spinners: the matching lot, then the supervisor's synced dates for that lot, then the labors for
 * that date and lot. Selection listeners store names and ids in public fields, which
 * ReportarTrabajadoresClick turns into an order id before opening ReporteLaboresProgramacion.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ReporteLaboresProgramadasPosicionamiento extends Activity {
    /**
     * Bound in cargarListas, so they stay null until a lot has been found.
     */
    Spinner spLabores,spLotes,spFechas;
    /**
     * Current selections, each null until its spinner reports one. Ids come from column 0 and
     * names from column 1 of the selected cursor row.
     */
    public String nomLabor=null, nomLote=null, idLabor=null, idLote=null, fecha = null;
    int[] Trabajador, permisos;
    /**
     * Created in onCreate only if still null. Distance reads its longitude and latitude fields
     * directly.
     */
    GPSTracker gps;
    /**
     * Context handed to the spinner-filling calls; it is reassigned each time cargarListas runs.
     */
    Context ctx=null;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    EditText longitud, latitud;
    ImageButton btnRegistrarValores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_labores_programadas_posicionamiento);

        // Loaded first because iniciarComponentesDrawer reads Trabajador[2]. The widgets are bound
        // next, before the button listener below is attached.
        Trabajador= Util.recuperarDatosUsuario(ReporteLaboresProgramadasPosicionamiento.this);
        iniciarComponentesDrawer();
        iniciarComponentesActivity();
        Util.NavigationDrawer(ReporteLaboresProgramadasPosicionamiento.this, mDrawerList,permisos,this);
        if (gps == null) {
            gps = new GPSTracker();
        }

        // Each tap recomputes the position and, when a lot is found, rebuilds all three spinners.
        btnRegistrarValores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Distance();

            }
        });

    }

    public void Distance(){
        float x;
        float y;
        // The float casts narrow the coordinates before they are passed on, while the text fields
        // and the log still show the full double values.
        x = (float) gps.longitude;
        y = (float) gps.latitude;
        Log.v("Seguimiento Look","Las coordenadas de look son. X: " + gps.longitude +"| Y: " + gps.latitude);
        latitud.setText(""+gps.latitude);
        longitud.setText(""+gps.longitude);
        // A coordinate of exactly zero on either axis counts as no fix, so the lookup is skipped
        // and a toast is shown.
        if(gps.longitude!=0 && gps.latitude!=0){
            float distance=8;
            // Latitude is passed before longitude, with 8 as the distance argument. The code below
            // treats index 5 of the returned array as the nearby lot's id.
            String[]listaPalmas=Util.findPalmaCercana(ReporteLaboresProgramadasPosicionamiento.this, y, x, distance);
            Log.v("Seguimiento","Ya devolvio la palma mas cercana");
            // A null or empty index 5 means no lot was found near the position.
            if(listaPalmas[5]!=null && !listaPalmas[5].equals("")){
                Log.i("INFO", "COORDENADAS LOTE "+listaPalmas[5].toString());
                cargarListas(listaPalmas[5].toString());
            }
            else{
                Toast.makeText(getApplicationContext(), "No se encontraron lotes cerca", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(), "No se han obtenido coordenadas para realizar los calculos", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the lot id found by Distance and uses it to restrict all three queries.
     */
    public void cargarListas(final String lotId){
        // Variables locales
        String sql ="";
        final int supId= Util.recuperarIdTrabajador(ReporteLaboresProgramadasPosicionamiento.this);
        Log.i("Seguimiento","Ingresamos a la funcion de cargarListas()");

        // Only rows whose idTabla equals lotId are returned. Column 0 is idTabla and column 1 is
        // the lot code.
        sql = "SELECT L.idTabla ,L.lotCodigo as nombre " +
              " FROM Lotes as L "+
              " WHERE L.idTabla = " + lotId;

        ctx =ReporteLaboresProgramadasPosicionamiento.this;

        spLabores = (Spinner) findViewById(R.id.cmbLabores);
        spLotes = (Spinner) findViewById(R.id.cmbLotes);
        // setOnItemSelectedListener replaces any listener set by an earlier call, so repeated taps
        // do not stack handlers.
        spFechas = (Spinner) findViewById(R.id.cmbFechas);

        Log.i("Seguimiento", "Vamos a rellenar el spiner de la fecha SQL: " + sql );
        Util.rellenarSpinnerPorSql(spLotes,sql,ctx);

        // Choosing the lot fills the date spinner with the supervisor's synced type-1 dates for
        // that lot, newest first. Each date serves as both id and label.
        spLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View arg1, int pos, long arg3) {
                nomLote = ((Cursor) parent.getItemAtPosition(pos)).getString(1);
                idLote = ((Cursor) parent.getItemAtPosition(pos)).getString(0);
                String sql2 ="SELECT P.fecha _id, P.fecha AS nombre " +
                        " FROM ProgramacionLabores AS P  " +
                        " INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id  " +
                        " INNER JOIN Lotes AS L ON P.lotId = L.idTabla " +
                        " WHERE P.sync = 1 " +
                        " AND P.tipo = 1 " +
                        " AND O.oreCerrada = 0 " +
                        " AND O.oreaprobada = 1 " +
                        " AND O.estId = 1 " +
                        " AND P.supId = " + supId +
                        "  AND L.idTabla = " + lotId +
                        "  GROUP BY P.fecha " +
                        " ORDER BY P.fecha desc ";
                Log.i("Seguimiento", "SQL: " + sql2);
                Util.rellenarSpinnerPorSql(spFechas,sql2,ctx);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                nomLote = null;
                idLote = null;
            }
        });

        // Choosing a date lists each labor once for that date, supervisor and lot. Labels carry
        // the labor name only.
        spFechas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View arg1, int pos, long arg3) {

                Cursor row = (Cursor) parent.getItemAtPosition(pos);
                fecha = row.getString(1);

                String sql2 ="SELECT P.labId AS _id, LB.labNombre AS nombre " +
                        " FROM ProgramacionLabores AS P   " +
                        " INNER JOIN Labores AS LB ON P.labId = LB._id  " +
                        " INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id  " +
                        " INNER  JOIN Lotes AS L ON P.lotId = L.idTabla "+
                        " WHERE P.fecha = '"+ fecha + "' "+
                        " AND P.tipo = 1 "+
                        " AND O.oreCerrada = 0 "+
                        " AND O.oreaprobada = 1 "+
                        " AND O.estId = 1 "+
                        " AND P.supId = " + "'"+ supId +"' "+
                        " AND L.idTabla = " + "'"+ lotId +"' "+
                        " GROUP BY P.labId, LB.labNombre " +
                        " ORDER BY LB.labNombre asc ";
                Log.i("Seguimiento","SQL: " + sql2);
                Util.rellenarSpinnerPorSql(spLabores,sql2,ctx);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing fecha makes ReportarTrabajadoresClick stop at its date check.
                fecha = null;
            }
        });

        // Last link of the chain; it only stores the chosen labor.
        spLabores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View arg1, int pos, long arg3) {
                nomLabor = ((Cursor) parent.getItemAtPosition(pos)).getString(1);
                idLabor = ((Cursor) parent.getItemAtPosition(pos)).getString(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                nomLabor = null;
                idLabor = null;
            }
        });

    }


    public void cancelarClick(View v){
        finish();
    }

    public void ReportarTrabajadoresClick(View v){
        String oreId="";

        // Checks for a lot and then a date before looking up the order.
        if (nomLote==null){
            Toast.makeText(this, "Seleccione primero un lote ", Toast.LENGTH_LONG).show();
        }else if (fecha==null){
            Toast.makeText(this, "Seleccione primero una fecha ", Toast.LENGTH_LONG).show();
        }else {
            // The lookup takes labor, lot and date but no supervisor id. Only a result above zero
            // opens ReporteLaboresProgramacion with the six selections as extras; anything else
            // shows a toast.
            oreId = Util.obtenerOrdenDeProgramacion(this, idLabor, idLote, fecha);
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

    public void iniciarComponentesActivity(){
        btnRegistrarValores = (ImageButton)findViewById(R.id.ibtnRegistrarCoordenadas);
        latitud = (EditText) findViewById(R.id.etxtLatitud);
        longitud = (EditText) findViewById(R.id.etxtLongitud);

        // Disabled so the fields only display what Distance writes into them.
        latitud.setEnabled(false);
        longitud.setEnabled(false);
    }

    public void iniciarComponentesDrawer(){
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.navList);
        // Reads Trabajador[2], so onCreate must load Trabajador first. The resulting permisos is
        // then used by NavigationDrawer.
        permisos=Util.recuperarPermisosUsuario(ReporteLaboresProgramadasPosicionamiento.this, "100", Trabajador[2]);
    }

}
