/*
 * Runs a started and bindable Android service that keeps fused location updates coming and caches
 * the latest fix in public fields, guarded by one static lock that the getters share. onCreate
 * must come first: it sets the application context that the notification builders and location
 * calls use, creates the fused client, starts updates and a logging timer, and reads the tracking
 * flag from the stored Util data. Each onStartCommand with an intent then brings the service to
 * the foreground with text chosen by that flag, posts a GPS-mode notification, and restarts
 * updates and timer. onDestroy removes updates, deletes the foreground channel, broadcasts to
 * MyStartServiceGpsTrackerReceiver and cancels the timer.
 */
package siam.sigaind.com.siiam.General;

import androidx.core.app.NotificationCompat;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.util.Timer;
import java.util.TimerTask;


import siam.sigaind.com.siiam.Services.MyStartServiceGpsTrackerReceiver;
import siam.sigaind.com.siiam.R;

public class GPSTracker extends Service{

    /**
     * Channel for the foreground notification; onDestroy deletes this channel through
     * cancelNotificacion.
     */
    private static final String ANDROID_CHANNEL_ID = "siam.sigaind.com.siiam.Services";
    private static final String ANDROID_CHANNEL_GPS = "siam.sigaind.com.siiam.GPS";

    public Context mContext;
    public Context mContextLocal;

    private NotificationCompat.Builder builderGps;
    private NotificationManager mNotificationManagerGps;

    // flag for GPS status
    public boolean canGetLocation = false;

    /**
     * Static, so every instance shares one lock; onLocationChanged writes and the getters read
     * under it, which matters because the timer task reads from the Timer's own thread.
     */
    private static Object syncGPS = new Object();

    public Location location; // location
    /**
     * Latitude and longitude stay 0.0 until the first fix arrives, so getters called earlier
     * return 0.0.
     */
    public double latitude = 0.0; // latitude
    public double longitude = 0.0; // longitude
    public double accuracy;
    public double time;
    public double bearing;
    public double altitude;
    public String provider;
    public double speed;


    private long UPDATE_INTERVAL = 5000; // 5 sec
    /**
     * Period of the logging timer, kept apart from the location interval even though both are 5000
     * ms.
     */
    private long UPDATE_INTERVAL1 = 5000; // 5 sec
    /**
     * Fastest rate at which updates are accepted, 4000 ms against the 5000 ms target set by
     * UPDATE_INTERVAL.
     */
    private long FASTEST_INTERVAL = 4000; // 4 sec

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;

    private Timer timer;
    private TimerTask timerTask;
    private Thread workerThread=null;
    /**
     * Tracking flag read in onCreate; it only chooses the text of the foreground notification.
     */
    private boolean segui=false ;

    public GPSTracker(Context context) {
        Log.e("SEGUIMIENTO HERE", "here I am! GPSTracker");
        this.mContext = context;
    }


    public GPSTracker(){

    }


    /**
     * Creating a channel whose id already exists adds no second channel, so this can run on every
     * start.
     */
    private void createNotificationChannel() {

        CharSequence name = "TRACK ACTIVO";
        String description = "TRACK DE SIGAIND";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, name, importance);

        channel.setDescription(description);

        // Register the channel with the system. You can't change the
        // importance or other notification behaviors after this.
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    private void createNotificationChannelGPS() {
        CharSequence nameGps = "GPS";
        String descriptionGps = "Tipo Conexión GPS";
        int importanceGps = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channelGps = null;

        channelGps = new NotificationChannel(ANDROID_CHANNEL_GPS, nameGps, importanceGps);
        channelGps.setDescription(descriptionGps);
        channelGps.setVibrationPattern(new long[]{100, 100, 0, 0, 100, 100});


        // Register the channel with the system. You can't change the
        // importance or other notification behaviors after this.
        NotificationManager notificationManagerGps = getSystemService(NotificationManager.class);
        notificationManagerGps.createNotificationChannel(channelGps);
    }

    /**
     * Posts the ongoing GPS-mode notification under the tag ANDROID_CHANNEL_GPS; notifications are
     * keyed by tag plus id, so it does not replace the foreground one although both use id 114567,
     * and setOnlyAlertOnce keeps re-posts from alerting again.
     */
    private void notificacionGPS(String tipoTxt) {
        createNotificationChannelGPS();
        builderGps = new NotificationCompat.Builder(mContextLocal, ANDROID_CHANNEL_GPS)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Conexión GPS")
                .setContentText(tipoTxt)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        mNotificationManagerGps = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManagerGps.notify(ANDROID_CHANNEL_GPS, 114567, builderGps.build());
    }

    /**
     * A repeated call on later starts updates the text of the same foreground notification.
     */
    private void runAsstartForeground(String texto) {
        createNotificationChannel();
        startForeground(114567, new NotificationCompat.Builder(mContextLocal, ANDROID_CHANNEL_ID)
                .setContentTitle("SIGAIND")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentText(texto)
                .build());
    }

    /**
     * Deletes the whole channel rather than a single notification; any failure is caught and only
     * its message is kept in a local.
     */
    public void cancelNotificacion(int notifyId, String CHANNEL_ID) {

        try {
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.deleteNotificationChannel(CHANNEL_ID);
        } catch (Exception err) {
            String error = err.getMessage();
        }
    }

    @Override
    public IBinder onBind(final Intent intent){
        return binder;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        Log.v("SEGUIMIENTO GPS", "SE ACTIVO LA CLASE GPSTracker " + "--------------");
        mContextLocal = getApplicationContext();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContextLocal);
        startLocationUpdates();
        startTimer();
        // If the stored data is missing it is written once and then read again before the flag is
        // taken from it.
        String [] datos=Util.textoDatosYSeguimiento(this);
        if (datos==null){
            Util.escribirArchivoDatosUsuario(this);
            datos=Util.textoDatosYSeguimiento(this);
        }

        // Boolean.parseBoolean yields true only for the text true in any letter case, so any other
        // value, including null, leaves tracking off.
        segui=Boolean.parseBoolean(datos[3]);

    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent arrives when the system recreates a sticky service; this path skips the
        // notifications and the restart of updates and asks not to be recreated again.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        if (segui){
            runAsstartForeground("EL TRACK ESTÁ ACTIVO");
        }else {
            runAsstartForeground("EL TRACK NO ESTÁ ACTIVO");
        }



        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContextLocal);

        // Index 1 is the readable mode label, which is null when the setting is not found.
        notificacionGPS(tipoConexionGPS()[1]);




        startLocationUpdates();
        startTimer();


        // START_STICKY asks the system to recreate the service after it is killed, which leads to
        // the null-intent branch above.
        return START_STICKY;
    }

    /**
     * All fields are written in one locked block, so each getter sees a value from before or after
     * a full update, never a half-written one.
     */
    public void onLocationChanged(Location location) {
        synchronized (syncGPS) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            accuracy = location.getAccuracy();
            time= location.getTime();
            bearing = location.getBearing();
            altitude =  location.getAltitude();
            provider = location.getProvider();
            speed = location.getSpeed();
        }
        Log.d("prueba", "Coordenadas Actualizadas");
        // you can now create a LatLng Object for use with maps

    }


    /**
     * Bound clients cast the returned IBinder to ParsingBinder and call getService to reach the
     * getters directly.
     */
    private final IBinder binder = new ParsingBinder();

    public class ParsingBinder extends Binder {
        public GPSTracker getService() {
            return GPSTracker.this;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // The client is null if onCreate did not get that far; removing the callback stops results
        // reaching a destroyed service.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        cancelNotificacion(114567, ANDROID_CHANNEL_ID);
        Log.i("SEGUIMIENTO EXIT", "ondestroy!");
        Intent broadcastIntent =new Intent(this, MyStartServiceGpsTrackerReceiver.class);
        sendBroadcast(broadcastIntent);
        stoptimertask();


        try {
            stopService(new Intent(mContextLocal, GPSTracker.class));
        } catch (Exception ex) {
            Log.e("SIGAIND", "Service manager can't stop service: " + ex);
        }


    }

    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        SettingsClient settingsClient = LocationServices.getSettingsClient(mContextLocal);
        settingsClient.checkLocationSettings(locationSettingsRequest);
        // drop the previous registration so only one callback stays active
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        // Each result hands its most recent location to onLocationChanged.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                onLocationChanged(locationResult.getLastLocation());

            }
        };
        Log.d("prueba", "Inicio Toma Coordenadas");
        // onCreate and onStartCommand run on the main thread, so Looper.myLooper() is the main
        // looper and callbacks arrive there.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                Looper.myLooper());
    }

    /**
     * Removes the callback without stopping the timer or the service; a later onStartCommand
     * registers again.
     */
    public void stopUsingGPS(){
        synchronized (syncGPS) {
            if (mFusedLocationClient != null) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        }
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    public double getLatitude() {
        synchronized (syncGPS) {
            return latitude;
        }

    }
    public double getSpeed() {
        synchronized (syncGPS) {
            return speed;
        }

    }
    public double getLongitude() {
        synchronized (syncGPS) {
            return longitude;
        }

    }
    public double getAltitude() {
        synchronized (syncGPS) {
            return altitude;
        }

    }

    public double getAccuracy() {
        synchronized (syncGPS) {
            return accuracy;
        }

    }

    /**
     * Reads the system LOCATION_MODE setting: index 0 holds the raw number as text and index 1 the
     * label from the switch. A value outside 0 to 3 leaves the label empty, and a missing setting
     * leaves both entries null.
     */
    public String[] tipoConexionGPS() {
        String[] info = new String[2];
        int locationMode = 0;
        String tipoTxt = "";
        try {

                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                info[0] = "" + locationMode;

                switch (locationMode) {
                    case 0:
                        tipoTxt = "LOCATION MODE OFF";
                        break;
                    case 1:
                        tipoTxt = "Solo dispositivo";
                        break;

                    case 2:
                        tipoTxt = "Ahorro de bateria";
                        break;

                    case 3:
                        tipoTxt = "Alta precision";
                        break;
                }
                info[1] = tipoTxt;

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }


        return info;
    }



    /**
     * Cancelling first leaves only one timer after repeated starts; the task then runs at once and
     * every 5000 ms on the Timer's thread, at 0, 5 and 10 seconds and so on.
     */
    public void startTimer() {
        // stop a timer left from a previous start
        stoptimertask();

        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer: the TimerTask runs at once and then every UPDATE_INTERVAL1 ms
        timer.schedule(timerTask, 0,  UPDATE_INTERVAL1); //

    }

    /**
     * Only logs the cached position; the getters take the shared lock, so these reads do not race
     * the location callback's writes.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {

                Log.e("Seguimiento Servicio", "Servicio gps activo");
                Log.e("Seguimiento Servicio", String.valueOf(getLongitude()));
                Log.e("Seguimiento Servicio", String.valueOf(getLatitude()));

            }
        };
    }

    /**
     * A cancelled Timer cannot schedule again, which is why startTimer always builds a new one
     * after this.
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
