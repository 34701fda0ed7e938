/*
 * Keeps a foreground service that follows the fused location provider and writes positions to a
 * per-worker text file every 10 seconds. The location callback stores only the newest fix in the
 * volatile location field. A Timer task, DisparadorOnGPS, reads that field under lockSensing and
 * appends a CSV line to "coordenadas<traId>.txt". It writes only when tracking is on, the GPS
 * provider is enabled, the fix passes latitude and accuracy checks, and the current hour is inside
 * the configured range. When GPS is off, it posts a warning notification on a separate channel and
 * writes one marker line per outage. onCreate must run first, because it loads the user data,
 * schedule and location subscription that each tick relies on.
 */
package siam.sigaind.com.siiam.Services;

import androidx.core.app.NotificationCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;



import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.General.Util;

public class MyServicePosicion extends Service {

    private static final String ANDROID_CHANNEL_ID = "siam.sigaind.com.siiam.Services";
    /**
     * Timer period of 10,000 ms. Location updates arrive every 4–5 s, so each tick sees the newest
     * of roughly two fixes.
     */
    private static final int UPDATE_INTERVAL = 10000; // 10 seconds milliseconds
    /**
     * Static lock held for the whole of each DisparadorOnGPS tick.
     */
    public static Object lockSensing = new Object();


    public static float distance = 0;
    private Timer timer;
    private TimerTask timerTask;
    ArrayList<String> array = new ArrayList<String>();

    private FusedLocationProviderClient mFusedLocationClient;//obtain the current location
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    private long UPDATE_INTERVAL_POSICION = 5000;  /* 5 secs */
    private long FASTEST_INTERVAL = 4000; /* 4 secs */
    private boolean segui = false;
    /**
     * Written by the location callback on the looper thread and read by the Timer thread. volatile
     * makes each new fix visible to the timer.
     */
    private volatile Location location;
    private boolean firstPosition = false;
    private boolean backup = false;
    private Location lastLocation;
    private boolean creoArchivo = false;
    /**
     * Set to true once a GPS-off marker line is written, so only one is written per outage. A fix
     * that passes the latitude and accuracy checks while GPS is on resets it to false.
     */
    private boolean inactivo = false;

    Context ctx;
    Context ctxLocal;

    /* Used to build and start foreground service. */
    private NotificationCompat.Builder builderGps;
    private NotificationManager mNotificationManagerGps;
    /**
     * Inclusive hour-of-day bounds read in onCreate. With horaI 6 and horaF 18, fixes from 06:00
     * through 18:59 are recorded.
     */
    private int horaI, horaF;

    /**
     * Holds {traId, empId, gusuId}. Index 0 names the file and is the first CSV field, and index 1
     * is the seventh field.
     */
    int[] dtUsuario = null;
    private static final String ANDROID_CHANNEL_GPS = "siam.sigaind.com.siiam.GPS";

    public MyServicePosicion() {


    }

    public MyServicePosicion(Context ctx) {
        Log.e("SEGUIMIENTO HERE", "here I am!");
        this.ctx = ctx;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ctxLocal = this;
        // Enters the foreground with notification 114567 before any other setup.
        runAsstartForeground("TRACK SIGAIND");
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(ctxLocal);
        // requestLocationUpdates gets Looper.myLooper() here, so the callback runs on the looper
        // of the thread running onCreate.
        startLocationUpdates();

        String[] datosUsuario = Util.textoDatosYSeguimiento(this);
        int traId, empId, gusuId;
        // If the data file is missing, Util writes it and it is read again. The parsing below
        // expects at least six entries.
        if (datosUsuario == null) {
            Util.escribirArchivoDatosUsuario(this);
            datosUsuario = Util.textoDatosYSeguimiento(this);
        }
        // parseInt throws NumberFormatException on non-numeric text, which aborts onCreate.
        traId = Integer.parseInt(datosUsuario[0]);
        empId = Integer.parseInt(datosUsuario[1]);
        gusuId = Integer.parseInt(datosUsuario[2]);

        dtUsuario = new int[]{traId, empId, gusuId};
        // parseBoolean gives true only for "true" in any letter case. Any other value turns
        // tracking off.
        segui=Boolean.parseBoolean(datosUsuario[3]);
        horaI=Integer.parseInt(datosUsuario[4]);
        horaF=Integer.parseInt(datosUsuario[5]);

        Log.e("traId",""+traId);
        Log.e("empId",""+empId);
        Log.e("gusuId",""+gusuId);
        Log.e("segui",""+segui);
        Log.e("horaI",""+horaI);
        Log.e("horaF",""+horaF);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFusedLocationClient != null) {
            // Stops the callback from writing to location after the service is gone.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        // Deletes the foreground channel, which uses the same id 114567 as startForeground.
        cancelNotificacion(114567, ANDROID_CHANNEL_ID);
        Log.i("SEGUIMIENTO EXIT", "ondestroy!");
        // Sent on every destroy, including one caused by stopService.
        Intent broadcastIntent = new Intent(this, MyStartServiceReceiver.class);
        sendBroadcast(broadcastIntent);
        // Cancels the timer so no tick runs after destroy.
        stoptimertask();
        try {
            stopService(new Intent(ctxLocal, MyServicePosicion.class));
        } catch (Exception e) {
            Log.e("SIGAIND", "Service manager can't stop service: " + e);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent arrives when the system recreates the service after its process was
        // killed, since START_STICKY is returned below. In that case no timer is started, so no positions
        // are written until a new start request.
        if (intent == null) {
            return Service.START_NOT_STICKY;
        } else {

            // segui was loaded in onCreate. startForeground again with the same id replaces the
            // text of the existing notification.
            if(segui){
                runAsstartForeground("EL TRACK ESTÁ ACTIVO");
            }else{
                runAsstartForeground("EL TRACK NO ESTÁ ACTIVO");
            }

            // Only rebuilds the GPS builder, labelled with the current location mode. Nothing is
            // posted until DisparadorOnGPS finds GPS off.
            notificacionGPS(tipoConexionGPS()[1]);
            // startTimer cancels any earlier timer, so repeated starts do not stack timers.
            startTimer();
            return Service.START_STICKY;
        }
    }

    /**
     * Check if the GPS provider is enabled
     * @return true if the GPS provider is enabled, false otherwise.
     */
    private boolean checkIfLocationOpened(){
        // An exception from the provider check counts as GPS disabled.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try{
            if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){ //if gps is enabled
                System.out.println("Provider contains=> gps retorna true");
                return true;
            }
        }catch (Exception e){}
        System.out.println("Provider contains=> gps retorna false");
        return false;
    }

    /**
     * One timer tick. It writes a CSV line ending in 1 for a fix accepted within hours, or one
     * line ending in 0 when GPS has just turned off. In every other case it writes nothing.
     */
    private void DisparadorOnGPS() {
        synchronized ( lockSensing ) {
            // Read the latest fix once so the whole tick works on a single fix.
            Location location = this.location;
            // Assumes a "date time" format with the hour before the first colon. A time part of
            // 07:15:00 gives horaActual 7.
            String fecha = Util.fechaActual();
            String hora = fecha.split(" ")[1];

            if (segui) {
                if (location !=null) {
                    Log.e("Seguimiento Servicio", "GPS Coordenadas Lat: " + location.getLatitude() + " | Lon: " + location.getLongitude() + " | Fecha: " + fecha);

                    if (checkIfLocationOpened()) {
                    // Accepts only positive latitudes with accuracy under 40 m. A fix that fails
                    // is skipped without logging, and inactivo keeps its value.
                    if ((location.getLatitude() > 0) && (location.getAccuracy() < 40)) {
                        if (dtUsuario != null) {
                            String salida;
                            int horaActual = Integer.parseInt(fecha.split(" ")[1].split(":")[0]);
                            FileOutputStream outputStream;
                            if(horaActual>=horaI && horaActual<=horaF) {
                                //Dentro del horario se quita la notificacion del GPS
                                cancelNotificacion(1996, ANDROID_CHANNEL_GPS);
                                // Fields: traId, latitude, longitude, altitude, speed, fecha,
                                // empId, then the constants 0, -1 and 1. The GPS-off line has the
                                // same layout with 0 as the last field.
                                salida = (dtUsuario[0] + "," + location.getLatitude() + "," + location.getLongitude() + "," + location.getAltitude() + "," + location.getSpeed() + "," + fecha + "," + dtUsuario[1] + ",0,-1,1\n");
                                try {
                                    // MODE_APPEND adds to the app-private file, creating it if
                                    // needed. Each traId gets its own file.
                                    outputStream = openFileOutput("coordenadas" + dtUsuario[0] + ".txt", Context.MODE_APPEND);
                                    try {
                                        outputStream.write(salida.getBytes());
                                    } finally {
                                        outputStream.close();
                                    }
                                    Log.e("Seguimiento Servicio", "Guardo registro en archivo");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                creoArchivo = true;
                            }
                            else {
                                Log.e("Seguimiento servicio", "No captura track, tiemp ini " + horaI + " | hora: " + horaActual );
                            }
                            // Reset even outside the schedule, so the next GPS outage writes a new
                            // marker line.
                            inactivo = false;
                        }
                    }
                }else {
                        // notificacionGPS creates builderGps and mNotificationManagerGps, and the
                        // next line needs both before it can post id 1996.
                        notificacionGPS("GPS desactivado, el track dejará de capturarse");
                        mNotificationManagerGps.notify(1996, builderGps.build());
                        Log.e("Seguimiento Servicio", "No guardo registro, gps desactivado");
                        if(!inactivo){
                            // Uses the last fix received, even if it would fail the accuracy
                            // check, because that check is skipped while GPS is off.
                            String salida = (dtUsuario[0] + "," + location.getLatitude() + "," + location.getLongitude() + "," + location.getAltitude() + "," + location.getSpeed() + "," + fecha + "," + dtUsuario[1] + ",0,-1,0\n");
                            try {
                                FileOutputStream outputStream = openFileOutput("coordenadas" + dtUsuario[0] + ".txt", Context.MODE_APPEND);
                                try {
                                    outputStream.write(salida.getBytes());
                                } finally {
                                    outputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            inactivo = true;
                        }
                    }
                }
            }
            else
            {
                Log.v("Seguimiento GPS", "El usuario no tiene seguimiento activo");
                creoArchivo = true;
            }



        }
    }


    /**
     * CÓDIGO PARA ACTIVAR EL GPS
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {

        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        // High accuracy, 5 s normal interval, 4 s fastest interval.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL_POSICION);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        LocationServices.getSettingsClient(ctxLocal).checkLocationSettings(locationSettingsRequest);


        /* if the user does not enable gps, location will be null*/
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Keeps only the last location of each batch. Earlier fixes in the same result are
                // dropped.
                location = locationResult.getLastLocation();

            }
        };

        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Crea un canal de notificacion para generar el foreground
     */
    private void createNotificationChannel() {
        CharSequence name = "TRACK ACTIVO";
        String description = "TRACK DE SIGAIND";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);


    }

    /**
     * Inicia un proceso tipo foreground para que se ejecute en segundo plano
     */
    private void runAsstartForeground(String mensaje) {
        createNotificationChannel();
        NotificationCompat.Builder builder_notification = new NotificationCompat.Builder(ctxLocal, ANDROID_CHANNEL_ID)
                .setContentTitle("SIGAIND")
                .setSmallIcon(R.drawable.ic_tipo_gsp)
                .setContentText(mensaje);
        Notification customNotification = builder_notification.build();
        // Same id that onDestroy passes to cancelNotificacion.
        startForeground(114567, customNotification);
    }

    private void createNotificationChannelGPS() {
        CharSequence name = "GPS";
        String description = "Tipo Conexión GPS";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_GPS, name, importance);

        channel.setDescription(description);
        // Vibration pattern in milliseconds, alternating off and on times, for GPS warnings.
        channel.setVibrationPattern(new long[]{100L, 100L, 0L, 0L, 100L, 100L});
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

    }

    private void notificacionGPS(String mensaje) {
        createNotificationChannelGPS();
        // Stored but not posted. The caller posts it with id 1996.
        builderGps = new NotificationCompat.Builder(ctxLocal, ANDROID_CHANNEL_GPS)
                .setSmallIcon(R.drawable.ic_tipo_gsp)
                .setContentTitle("Conexión GPS")
                .setContentText(mensaje)
                .setOngoing(true)
                .setOnlyAlertOnce(true);

        mNotificationManagerGps = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);



    }

    /**
     * CÓDIGO PARA MOSTRAR TIPO DE CONEXIÓN
     */
    private String[] tipoConexionGPS() {
        String[] tipoyModo = new String[2];
        String tipoConexionMode = "", modo = "";
        try {
            // If the setting is missing, the catch runs and element 1 stays null. A mode not
            // listed below leaves it as "".
            int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            modo=modo+locationMode;
            tipoyModo[0]=modo;
            switch (locationMode) {
                case Settings.Secure.LOCATION_MODE_OFF:
                    tipoConexionMode = "LOCATION MODE OFF";
                    break;
                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                    tipoConexionMode = "Solo dispositivo";
                    break;
                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                    tipoConexionMode = "Ahorro de bateria";
                    break;
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                    tipoConexionMode = "Alta precision";
                    break;
            }

            tipoyModo[1]=tipoConexionMode;
            return tipoyModo;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return tipoyModo;
    }

    /**
     * Starts the timer that periodically records the position.
     */
    public void startTimer() {
        // Cancels any running timer first, so only one timer ever calls DisparadorOnGPS.
        stoptimertask();
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, the TimerTask runs immediately and then every 10000ms
        timer.schedule(timerTask, 0, UPDATE_INTERVAL);
    }

    /**
     * CÓDIGO PARA ACTIVAR EL GPS
     */
    public void initializeTimerTask() {
        // A new TimerTask is needed on each start, because a TimerTask cannot be scheduled twice.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                DisparadorOnGPS();
            }
        };
    }

    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            // cancel drops pending runs, and a tick already running finishes first.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Deletes the whole channel named by ident. notificacionGPS and runAsstartForeground recreate
     * their channels before building a notification.
     */
    public void cancelNotificacion(int id, String ident) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.deleteNotificationChannel(ident);
        } catch (Exception e) {
            e.getMessage();
        }
    }


}
