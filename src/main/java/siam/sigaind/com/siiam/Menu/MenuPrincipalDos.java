/*
 * Main menu with four tabbed pages and a navigation drawer filled from the user's permissions; it
 * also handles a hydration reminder. onCreate starts MyServicePosicion as a foreground service
 * when it is not already running, and onDestroy stops it. When the launching intent carries
 * extras, the reminder branch cancels that notification, starts fused location updates and asks
 * whether the user drank. A yes answer stores the reminder's coordinates next to the latest
 * position in registroHidratacion. The notification id and the reminder coordinates survive
 * recreation through onSaveInstanceState.
 */
package siam.sigaind.com.siiam.Menu;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;


import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Services.MyServicePosicion;

public class MenuPrincipalDos extends AppCompatActivity implements
                            cosechaFragmentMenu.OnFragmentInteractionListener,
                            produccionFragmentMenu.OnFragmentInteractionListener,
                            sanidadFragmentMenu.OnFragmentInteractionListener,
                            mapaMenuFragment.OnFragmentInteractionListener {

    //permisos
    int[] permisos;
    /**
     * Worker data from Util.recuperarDatosUsuario; element 0 is written as usuCreate and usuUpdate
     * and element 1 as empId in the hydration row.
     */
    private int[] idTrabajador;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;

    //Para serivicios
    Context ctx;
    /**
     * Built only so its class can name the service in mServiceIntent and in the running check.
     */
    private MyServicePosicion mServicePosicion;
    Intent mServiceIntent;

    //Notificacion
    private String idNotificacion;

    /**
     * Reminder coordinates, taken from the intent extras or the saved state and written to the
     * latAviso and lonAviso columns.
     */
    private String latAviso;
    private String lonAviso;

    //Registro hidr
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Milliseconds: updates are requested every 5 s and are not delivered more often than every 4
     * s.
     */
    private long UPDATE_INTERVAL_POSICION = 5 * 1000;
    private long FASTEST_INTERVAL = 4 * 1000;
    /**
     * Latest position, replaced on each location callback and read when the user answers yes; it
     * stays null until the first update arrives.
     */
    private Location location;

    private LocationCallback mLocationCallback;

    private String latRegistro;
    private String lonRegistro;





    //Activacion del GPS
    boolean gps_enabled=false;

    //Verifica si el servicio esta en ejecucion

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Compares the given class name with that of each running service the ActivityManager
        // lists; the first match returns true.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i ("isMyServiceRunning?", true+"");
                return true;
            }
        }
        Log.i ("isMyServiceRunning?", false+"");
        return false;
    }



    //Metodo que carga los tabs dentro del Menu
    public void cargarTabs()
    {

        AdaptadorMenuPrincipalDos adaptador = new AdaptadorMenuPrincipalDos(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adaptador);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // Expects the adapter to supply at least four pages; with fewer, getTabAt returns null for
        // a missing index and setIcon throws.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_cosecha);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_production);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_agricultura);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_home);
    }


    public void confirmAlert()
    {

        AlertDialog.Builder alerta = new AlertDialog.Builder(this);
        alerta.setTitle("Confirmar");
        alerta.setMessage("\u00bfTe hidrataste?");
        alerta.setPositiveButton("Si", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialogo, int id)
            {

                ArrayList<String> SQLScripts = new ArrayList<String>();

                // With no position yet, both values stay null, and the string concatenation below
                // writes the text null into those columns.
                latRegistro = (location == null) ? null : location.getLatitude() +"";
                lonRegistro = (location == null) ? null : location.getLongitude() +"";
                System.out.println("LATITUD REGISTRO " + latRegistro);
                System.out.println("LONGITUD REGISTRO " + lonRegistro);

                //se escapan las comillas para no romper la sentencia SQL
                String latAvisoSeguro = String.valueOf(latAviso).replace("'", "''");
                String lonAvisoSeguro = String.valueOf(lonAviso).replace("'", "''");
                // idTabla is 0, sync is 0, erroSync is empty and estId is 1; both timestamps come
                // from Util.fechaActual at the moment of the answer.
                SQLScripts.add("INSERT INTO registroHidratacion (idTabla, latAviso, lonAviso, latRegistro, lonRegistro, empId, usuCreate, usuUpdate, fechaCreate, fechaUpdate, sync, erroSync, estId) VALUES (0,'" +latAvisoSeguro+ "','" +lonAvisoSeguro+ "','" +latRegistro+ "','" +lonRegistro+ "'," +idTrabajador[1]+ "," +idTrabajador[0]+ "," +idTrabajador[0]+ ",'" +Util.fechaActual()+ "','" +Util.fechaActual()+ "', 0, '', 1)");

                BBDD.commitPoolUpdate(SQLScripts, ctx);


            }
        });
        alerta.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                // A no answer only logs; nothing is stored.
                System.out.println("NOO SE HIDRATO");

            }
        });

        alerta.create().show();
    }





    public Context getCtx() {


        return ctx;
    }



    public void iniciarComponentes()
    {
        try
        {
            // Reads the worker data again instead of using idTrabajador. Element 2 and "100"
            // select the permissions for the drawer, and any exception leaves permisos unset.
            int idActual[] = Util.recuperarDatosUsuario(MenuPrincipalDos.this);

            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mDrawerList = (ListView) findViewById(R.id.left_drawer);
            permisos = Util.recuperarPermisosUsuario(MenuPrincipalDos.this, "100", idActual[2]);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal_dos);

        //Obtenemos datos de usuario logueado.
        idTrabajador  = Util.recuperarDatosUsuario(MenuPrincipalDos.this);


        ctx = this;
        // getCtx returns ctx, so ctx has to be assigned first.
        mServicePosicion = new MyServicePosicion(getCtx());
        mServiceIntent = new Intent(getCtx(), mServicePosicion.getClass());
        if (!isMyServiceRunning(mServicePosicion.getClass()))
        {
            // The intent stays in mServiceIntent because onDestroy stops the service with it.
            startForegroundService(mServiceIntent);
        }



        Bundle extras = getIntent().getExtras();
        // Restored state, when present, supplies the three values; otherwise they come from the
        // extras, or stay null when there are none.
        if (savedInstanceState == null)
        {

            idNotificacion = (extras == null) ? null : extras.getString("notificacion");

            latAviso = (extras == null) ? null : extras.getString("latAviso");
            lonAviso = (extras == null) ? null : extras.getString("lonAviso");

        }
        else
        {
            idNotificacion = savedInstanceState.getString("notificacion");

            latAviso = savedInstanceState.getString("latAviso");
            lonAviso = savedInstanceState.getString("lonAviso");
        }

        // Whether this branch runs depends only on the intent having extras, whether or not state
        // was restored. "notificacion" must hold a decimal integer, since parseInt throws on null
        // or any other text.
        if (extras != null)
        {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MenuPrincipalDos.this);
            // Started before the dialog, so updates that arrive while it is open fill location for
            // a yes answer.
            startLocationUpdates();

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.parseInt(idNotificacion));

            confirmAlert();
        }


        // Must run before Util.NavigationDrawer, which receives the mDrawerList and permisos set
        // here.
        iniciarComponentes();
        Util.NavigationDrawer(MenuPrincipalDos.this, mDrawerList, permisos, this);

        validarGPS();

        cargarTabs();




    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the three reminder values so that a recreated activity reads them back in onCreate
        // instead of from the extras.
        super.onSaveInstanceState(outState);
        outState.putString("notificacion", idNotificacion);
        outState.putString("latAviso", latAviso);
        outState.putString("lonAviso", lonAviso);
    }

    @Override
    protected void onDestroy() {
        stopService(mServiceIntent);
        // Location updates exist only if the reminder branch ran, which is why both fields are
        // checked before removing them.
        if (mFusedLocationClient != null && mLocationCallback != null)
        {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        Log.i("MAINACT", "onDestroy!");
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Back is answered with false and never reaches the default handling; other keys go on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates()
    {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL_POSICION);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest mLocationSettingsRequest = builder.build();
        // Check whether location settings are satisfied
        LocationServices.getSettingsClient(this).checkLocationSettings(mLocationSettingsRequest);
        //noinspection MissingPermission
        mLocationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                location = locationResult.getLastLocation();




            }

        };
        // Called from onCreate, so Looper.myLooper() is the main looper, and the callback runs on
        // the UI thread, as does the dialog handler that reads location.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,mLocationCallback, Looper.myLooper());
    }

    @SuppressLint("NewApi")
    public void validarGPS()
    {

        LocationManager lm = (LocationManager)MenuPrincipalDos.this.getSystemService(Context.LOCATION_SERVICE);

        // On an exception, gps_enabled keeps its last value, which is false the first time.
        try{ gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER); } catch(Exception ex){}

        // Sends the user to the location settings only when Util.OnGPS returns true and the GPS
        // provider is disabled.
        if ((Util.OnGPS(MenuPrincipalDos.this)) && (!gps_enabled))
        {
            Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            gpsOptionsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivityForResult(gpsOptionsIntent, 0);
        } }

}
