/*
 * Shows the signed-in worker's name and code, contractor company and number of labours scheduled
 * for them today, along with the date and time at load and live GPS coordinates. onCreate reads
 * the worker ids and starts MyServicePosicion when Util reports it is not running.
 * iniciarComponentes binds the views and fills the header from three database reads through Util.
 * onCreate then builds the drawer from the permissions that call loaded and checks the GPS
 * provider. Last, initLook starts a Timer whose ticks call Distance to copy the GPSTracker
 * coordinates onto the screen until onDestroy cancels it.
 */
package siam.sigaind.com.siiam.Menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Services.MyServicePosicion;

public class MenuPrincipal extends Activity  {

	/**
	 * Worker data from Util.recuperarDatosUsuario. Element 0 is used as the worker's _id and as
	 * supId in the queries, element 1 as the contractor company's _id, and element 2 goes to the
	 * permission lookup.
	 */
	int[] idTrabajador;
	int[] permisos;

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	
	private TextView txtNombreUsuario;
	private TextView txtEmpresaUsuario;
	private TextView txtFechaHora;
	private TextView txtLaboresUsuario;
	private ImageView imgUser;
    private TextView txtLat;
    private  TextView txtLon;
    Context ctx;

	
	//Barra de progreso
	public static ProgressDialog pd;
	static String validarConexion;

    //common
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;

    //GPS
    GPSTracker gps;
    private TextView txtlote;
    LocationManager lm;
    boolean gps_enabled = false;
    /**
     * Static, so one lock is shared by every instance of this screen, and the body of Distance
     * runs for only one caller at a time.
     */
    private static Object insLock = new Object();
    /**
     * Created on initLook's short-lived thread and kept here so onDestroy can cancel it.
     */
    private Timer timer;

    
	/**
	 * Builds dd/MM/yyyy from the current Calendar; a single-digit day or month gets a leading
	 * zero, so a day of 7 becomes "07".
	 */
	public static String getDate() 
	{
        Calendar c = Calendar.getInstance();
        String year = String.valueOf(c.get(Calendar.YEAR));
        String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, so January (0) becomes "1" and is then padded to "01".
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        
        if(month.length() < 2)
        {
        	month = "0" + month;
          
        }
        
        if(day.length() < 2)
        {
        	day = "0" + day;
           
        }
        
        String date = day + "/" + month + "/" + year;
       
        return date;
    }
	
	/**
	 * Builds HH:mm on the 24-hour clock; hour 9 and minute 5 give "09:05", hour 14 and minute 30
	 * give "14:30".
	 */
	public static String getTime() 
	{
        Calendar c = Calendar.getInstance();
        String hours = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        String minutes = String.valueOf(c.get(Calendar.MINUTE));
               
        if(minutes.length() < 2)
        {
        	minutes = "0" + minutes;
        	
        }
        
        if(hours.length() < 2)
        {
        	hours = "0" + hours;
        	
        }
         
        String time = hours+ ":" + minutes;
        
        return time;
    }
    
    //MUESTRA EN PANTALLA LAS COORDENADAS ACTUALES DEL GPS
	public void Distance(Context ctx){
        // Runs on the Timer's thread every 4 s. Both coordinates must be non-zero to count, so a
        // reading of exactly 0 on either axis shows "--" for both.
        synchronized (insLock) {
            Log.v("Seguimiento Look", "Las coordenadas de look son. X: " + gps.longitude + "| Y: " + gps.latitude);

            //CONDICION PARA QUE SOLO EJECUTE SI TENEMOS CORDENADAS
            if (gps.latitude != 0 && gps.longitude != 0) {

                // Text views may only be changed on the UI thread, so the update is posted there
                // rather than done on the Timer thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtLat.setText("Lat: " + gps.latitude);
                        txtLon.setText("Lon: " + gps.longitude);
                    }
                });

            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtLat.setText("Lat: " + "--");
                        txtLon.setText("Lon: " + "--");
                    }
                });
            }

        }

	}
	 
	/**
	 * Takes a View so it can act as a click handler; finishing the activity leads to onDestroy,
	 * which stops the coordinate timer.
	 */
	public void SalirClick(View v){
	 
		this.finish();
	}
			
	/**
	 * Binds the header views and fills them from the database. Every step sits inside one try, so
	 * the first exception skips all later steps without any message.
	 */
	public void iniciarComponentes(){
		
		try {
			


			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			mDrawerList = (ListView) findViewById(R.id.left_drawer);
			// Loaded here because onCreate hands permisos to Util.NavigationDrawer right after
			// this method returns.
			permisos = Util.recuperarPermisosUsuario(MenuPrincipal.this, "100", idTrabajador[2]);

			txtNombreUsuario = (TextView) findViewById(R.id.txtNombreUsuario);
			txtEmpresaUsuario  = (TextView) findViewById(R.id.txtEmpresaUsuario);
			txtLaboresUsuario  = (TextView) findViewById(R.id.txtLaboresUsuario);
			txtFechaHora  = (TextView) findViewById(R.id.txtFechaHora);
			txtLat  = (TextView) findViewById(R.id.txtLat);
			txtLon  = (TextView) findViewById(R.id.txtLon);
			imgUser  = (ImageView) findViewById(R.id.imgUser);
			String date = Util.fechaActual();

			Log.e("SEGUIMIENTO LOGUEO", "Vamos a consultar datos de usuario");
			// Each query selects two columns, and the returned array is read in that order below.
			// IFNULL turns a missing name or code into an empty string instead of null.
			String[] datosTrabajador = Util.obtenerDatosUsuario("IFNULL(traNombre, ''), IFNULL(traCodigo, '')", "Trabajadores", "WHERE _id = " +idTrabajador[0], MenuPrincipal.this);
			String[] datosEmpresa = Util.obtenerDatosUsuario("IFNULL(ecoNombre, ''), IFNULL(ecoCodigo, '')", "EmpresaContratista", "WHERE _id = " +idTrabajador[1], MenuPrincipal.this);
			// Only the part of Util.fechaActual before its first space is matched against fecha.
			// COUNT(*) gives the labours for that day with this worker as supervisor, and element
			// 0 of the result holds the count that is shown.
			String[] datosLabores = Util.obtenerDatosUsuario("IFNULL(COUNT(*),0), IFNULL(fecha, '')", "ProgramacionLabores", "WHERE fecha = '" +date.split(" ")[0] +"' AND supId=" +idTrabajador[0], MenuPrincipal.this);

			txtNombreUsuario.setText(datosTrabajador[0] + " - " + datosTrabajador[1]);
			txtEmpresaUsuario.setText(datosEmpresa[0]);
			txtFechaHora.setText(getDate()+ " - " + getTime());
			txtLaboresUsuario.setText(datosLabores[0]+"");
            Log.e("SEGUIMIENTO LOGUEO", "Resultados datos de usuario");

			
		} catch (Exception e) {
			e.getMessage();
		}
		
	}



    //ACTUALIZA LAS COORDENADAS EN PANTALLA CADA 4 SEGUNDOS
    public void initLook(){
	    // This thread only schedules the Timer and then ends. Each tick runs on the Timer's own
	    // thread: the first at once, then one every 4000 ms until onDestroy cancels the Timer.
	    Thread hilo = new Thread(new Runnable() {
            @Override
            public void run() {
                // Kept in the field so onDestroy can cancel it.
                timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run()
                    {
                        Distance(ctx);
                    }
                }, 0, 4000);
            }
        });
	   hilo.start();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before iniciarComponentes looks up its views.
		setContentView(R.layout.activity_menu_principal);
        Log.e("SEGUIMIENTO LOGUEO", "Llegamos a la actividad principal");
        //recuperanos datos de trabajador logueado
        idTrabajador  = Util.recuperarDatosUsuario(this);

        //verificar si esta activo el servicio de posicion para encenderlo
        if (!Util.MyServiceRunning("MyServicePosicion", MenuPrincipal.this)) {startService(new Intent(getBaseContext(), MyServicePosicion.class));}

		// Must run before Util.NavigationDrawer and before the coordinate text is set, because it
		// assigns mDrawerList, permisos, txtLat and txtLon.
		iniciarComponentes();

		//controlar los permisos del navigatio drawer
		Util.NavigationDrawer(MenuPrincipal.this, mDrawerList, permisos, this);

        //verifica que el GPS este encendido
        validarGPS();

        //valores para revizar GPS y IDA
        ctx = this;

        //GPS
        if (gps == null) {gps = new GPSTracker();}

        txtLat.setText("Lat: " + gps.latitude);
        txtLon.setText("Lon: " + gps.longitude);

        //Start Look IDA.
        initLook();

	}
	
	@Override
	protected void onDestroy() {
		// Stops the coordinate ticks that initLook started, so none runs on the destroyed screen.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	    // Back is answered with false and never reaches the default Activity handling; every other
	    // key passes through to super.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
		{
	        return false;
	    }

	    return super.onKeyDown(keyCode, event);
	}
	 
	//Barra del menú
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {

		case android.R.id.home:
			// The action-bar home button opens the drawer from the right edge.
			mDrawerLayout.openDrawer(Gravity.RIGHT);
			return true;

		}

		return super.onOptionsItemSelected(item);
	}
	
    //LLAMA UN METODO PARA QUE EL SERVICIO SE RESETEE
    public void resetServicio() {
        // Stops the position service if Util finds it running, then starts it again; when it is
        // not running, it is only started.
        if (Util.MyServiceRunning("MyServicePosicion", ctx)) {
            stopService(new Intent(ctx, MyServicePosicion.class));
        }
        startService(new Intent(getBaseContext(), MyServicePosicion.class));
    }

    //METODO VALIDAR SI EL GPS ESTA ENCENDIDO
    @SuppressLint("NewApi")
    public void validarGPS() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // If the query throws, gps_enabled keeps its previous value, which is false on the
            // first call.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        //si el GPS esta apagado se abren los ajustes de ubicacion
        if ((Util.OnGPS(MenuPrincipal.this)) && (!gps_enabled)) {
            // Opens the system location settings only when Util.OnGPS returns true and the GPS
            // provider is off.
            Intent gpsOptionsIntent = new Intent(
                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            gpsOptionsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivityForResult(gpsOptionsIntent, 0);
        }
    }
	
	
	
	
}
