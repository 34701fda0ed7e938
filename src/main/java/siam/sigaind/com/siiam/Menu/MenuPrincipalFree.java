/*
 * Main menu with three tabbed pages and no navigation drawer; it also handles a hydration
 * reminder. onCreate starts MyServicePosicion with startService when it is not running, and
 * onDestroy stops it. If the launching intent has extras, the notification they name is cancelled,
 * fused location updates begin, and a dialog asks whether the user drank. Answering yes inserts a
 * registroHidratacion row that pairs the reminder coordinates with the latest position.
 * onSaveInstanceState keeps the notification id and the reminder coordinates for a recreated
 * activity.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;


import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Services.MyServicePosicion;

public class MenuPrincipalFree extends AppCompatActivity implements
                            cosechaFragmentMenuFree.OnFragmentInteractionListener,
                            produccionFragmentMenuFree.OnFragmentInteractionListener,
                            sanidadFragmentMenuFree.OnFragmentInteractionListener,
                            mapaMenuFragment.OnFragmentInteractionListener {

    //permisos
    int[] permisos;
    /**
     * Worker data from Util.recuperarDatosUsuario; the hydration row takes element 1 as empId and
     * element 0 as both usuCreate and usuUpdate.
     */
    private int[] idTrabajador;

    //Para serivicios
    Context ctx;
    /**
     * Used only for its class, which names the service in the intent and in the running check.
     */
    private MyServicePosicion mServicePosicion;
    Intent mServiceIntent;

    //Notificacion
    private String idNotificacion;

    /**
     * Coordinates of the reminder, from the extras or the saved state; they are stored as given in
     * latAviso and lonAviso.
     */
    private String latAviso;
    private String lonAviso;

    //Registro hidr
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Milliseconds: an update is requested every 5 s, and none arrives sooner than 4 s after the
     * last.
     */
    private long UPDATE_INTERVAL_POSICION = 5 * 1000;
    private long FASTEST_INTERVAL = 4 * 1000;
    /**
     * Most recent position from the location callback; null until the first update, and read by
     * the yes handler.
     */
    private Location location;

    private LocationCallback mLocationCallback;

    private String latRegistro;
    private String lonRegistro;

    //Activacion del GPS
    boolean gps_enabled = false;

    //Verifica si el servicio esta en ejecucion

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Walks the running services the ActivityManager lists and returns true on the first one
        // whose class name matches.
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

        AdaptadorMenuPrincipalFree adaptador = new AdaptadorMenuPrincipalFree(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adaptador);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // Three icons for three pages; the adapter must provide at least that many tabs, or
        // getTabAt returns null and setIcon throws.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_cosecha);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_production);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_agricultura);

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

                // Without a position, both values are null, and concatenating them puts the text
                // null into the row.
                latRegistro = (location == null) ? null : location.getLatitude() +"";
                lonRegistro = (location == null) ? null : location.getLongitude() +"";
                System.out.println("LATITUD REGISTRO " + latRegistro);
                System.out.println("LONGITUD REGISTRO " + lonRegistro);

                //se escapan las comillas para no romper la sentencia SQL
                String latAvisoSeguro = String.valueOf(latAviso).replace("'", "''");
                String lonAvisoSeguro = String.valueOf(lonAviso).replace("'", "''");
                // Fixed values: idTabla 0, sync 0, empty erroSync and estId 1; fechaCreate and
                // fechaUpdate both take Util.fechaActual when yes is pressed.
                SQLScripts.add("INSERT INTO registroHidratacion (idTabla, latAviso, lonAviso, latRegistro, lonRegistro, empId, usuCreate, usuUpdate, fechaCreate, fechaUpdate, sync, erroSync, estId) VALUES (0,'" +latAvisoSeguro+ "','" +lonAvisoSeguro+ "','" +latRegistro+ "','" +lonRegistro+ "'," +idTrabajador[1]+ "," +idTrabajador[0]+ "," +idTrabajador[0]+ ",'" +Util.fechaActual()+ "','" +Util.fechaActual()+ "', 0, '', 1)");

                BBDD.commitPoolUpdate(SQLScripts, ctx);


            }
        });
        alerta.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                // Answering no only logs and writes nothing.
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
            // Fetches the worker data anew and loads permisos with element 2 and "100"; an
            // exception is dropped and leaves permisos unset.
            int idActual[] = Util.recuperarDatosUsuario(MenuPrincipalFree.this);

            permisos = Util.recuperarPermisosUsuario(MenuPrincipalFree.this, "100", idActual[2]);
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
        setContentView(R.layout.activity_menu_principal_free);

        // Assigned first, because both the worker lookup and getCtx below rely on it.
        ctx = this;

        //Obtenemos datos de usuario logueado.
        idTrabajador  = Util.recuperarDatosUsuario(ctx);


        mServicePosicion = new MyServicePosicion(getCtx());
        mServiceIntent = new Intent(getCtx(), mServicePosicion.getClass());
        if (!isMyServiceRunning(mServicePosicion.getClass()))
        {
            // This screen uses a plain startService call; the intent is kept so onDestroy can stop
            // the service.
            startService(mServiceIntent);
        }



        Bundle extras = getIntent().getExtras();
        // Restored state wins when present; otherwise the values come from the extras, or stay
        // null without them.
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

        // Runs whenever the intent has extras, restored state or not. "notificacion" has to be a
        // decimal integer string, or parseInt throws.
        if (extras != null)
        {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MenuPrincipalFree.this);
            // Updates begin before the question is shown, so positions reported while it is open
            // are available to the yes handler.
            startLocationUpdates();

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(Integer.parseInt(idNotificacion));

            confirmAlert();
        }


        // Only the permissions are loaded; this screen builds no drawer from them.
        iniciarComponentes();

        validarGPS();

        cargarTabs();




    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the three reminder values, which onCreate prefers over the extras after
        // recreation.
        outState.putString("notificacion", idNotificacion);
        outState.putString("latAviso", latAviso);
        outState.putString("lonAviso", lonAviso);
    }

    @Override
    protected void onDestroy() {
        stopService(mServiceIntent);
        // Updates were requested only in the reminder branch, so both fields are checked before
        // they are removed.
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

        // Back returns false and is not handed to super; all other keys are.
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
        // onCreate is the caller, so Looper.myLooper() is the main looper and location is written
        // on the UI thread that the dialog also uses.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,mLocationCallback, Looper.myLooper());
    }

    @SuppressLint("NewApi")
    public void validarGPS()
    {

        LocationManager lm = (LocationManager)MenuPrincipalFree.this.getSystemService(Context.LOCATION_SERVICE);

        // A thrown query leaves gps_enabled as it was, false on the first call.
        try{ gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER); } catch(Exception ex){}

        // The location settings screen opens only when Util.OnGPS returns true and the GPS
        // provider is off.
        if ((Util.OnGPS(MenuPrincipalFree.this)) && (!gps_enabled))
        {
            Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            gpsOptionsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivityForResult(gpsOptionsIntent, 0);
        } }

}
