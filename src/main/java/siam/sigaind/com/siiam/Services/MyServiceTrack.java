/*
 * Logs the worker's GPS track while tracking is on: every 10 seconds a timer tick reads the
 * position from a bound GPSTracker and appends a comma-separated row to the app-private file
 * "coordenadas<workerId>.txt". A row is written only when tracking is on, the GPS provider is
 * enabled, the fix passes latitude and accuracy checks, and the current time lies inside the
 * configured start and end hours. If the GPS provider is off, the service posts an ongoing
 * notification and writes one row marked with a final 0 until a fix is accepted again. onCreate
 * binds GPSTracker and loads the worker data. onStartCommand puts the service in the foreground
 * and starts the timer, and the binding callback restarts the timer once the tracker is available.
 * onDestroy broadcasts to MyStartServiceTrackReceiver, which starts the service again.
 */
package siam.sigaind.com.siiam.Services;

import androidx.core.app.NotificationCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Timer;
import java.util.TimerTask;


import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class MyServiceTrack extends Service {

    /**
     * Held for a whole tick, so a tick still running on a replaced timer cannot interleave its file
     * writes with the new timer's.
     */
    public static Object lockSensing = new Object();
    Context ctx1 ;

    Context ctxLocal;

    /**
     * Intent for binding GPSTracker; it is built from the class of the locally created gps object.
     */
    Intent mServiceIntentGps;
    private Location lastLocation;
    private static final String ANDROID_CHANNEL_ID = "siam.sigaind.com.siiam.Services";
    private static final String ANDROID_CHANNEL_GPS = "siam.sigaind.com.siiam.GPS";
    /**
     * Static, so there is one schedule per process; startTimer and stoptimertask from any instance
     * replace or end it.
     */
    private static Timer timer;
    private TimerTask timerTask;
    public static float distance;

    /**
     * Tick period in milliseconds, so 10000 means a tick every 10 seconds, and the first tick runs
     * at once.
     */
    private static final int UPDATE_INTERVAL = 10000;
    private NotificationCompat.Builder builderGps;
    private NotificationManager mNotificationManagerGps;
    private GPSTracker gps;
    GPSTracker gpsDatos;
    Context ctx;
    /**
     * Holds worker id, company id and user id, in that order, from dataTrabajador. It is null
     * until that method finishes. Index 0 names the file and fills the first column; index 1 fills
     * the seventh.
     */
    int[] dtUsuario = null;
    /**
     * Re-read only by dataTrabajador, which runs in onCreate and on each accepted fix, so a tick
     * with segui false cannot refresh it.
     */
    private boolean segui = false;
    private String horaI,horaF;
    private boolean firstPosition = false, backup = false, creoArchivo = false, inactivo = false;
    /**
     * Set true on connect and false on disconnect.
     */
    boolean mBound = false;


    /**
     * Ticks that fire before binding completes do nothing, because gpsDatos is still null.
     * Connecting restarts the timer.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires GPSTracker's onBind to return a ParsingBinder.
            GPSTracker.ParsingBinder binder = (GPSTracker.ParsingBinder) service;
            gpsDatos = binder.getService();
            mBound = true;
            // Restarting here gives an immediate tick that can already use gpsDatos; ticks
            // scheduled by onStartCommand before this point skipped the GPS work.
            startTimer();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // gpsDatos is not cleared, so later ticks keep reading the instance that was last
            // bound.
            mBound = false;
        }
    };



    /**
     * The system creates services through the no-argument constructor, so this one takes effect
     * only when code calls it directly.
     */
    public MyServiceTrack(Context ctx) {
        Log.e("SEGUIMIENTO HERE", "here I am! MyServiceTrack" );
        ctx1 = ctx;
    }
    public MyServiceTrack() {
    }

    /**
     * Runs on the Timer thread for every tick under lockSensing, and each step below narrows when
     * a row is written. It needs segui true and gpsDatos bound. The provider check then picks
     * between the normal row (final field 1) and the one-time GPS-off row (final field 0).
     */
    private void DisparadorOnGPS(){

        //Verificara la fecha actual

        synchronized (lockSensing) {

            // The string must have a time after its first space that LocalTime.parse accepts, such
            // as HH:mm:ss. An exception here leaves run and ends the Timer's thread, so no further
            // ticks run until startTimer is called again.
            String curDate = Util.fechaActual();
            String[] lstFecha = {};
            String HoraAc = curDate.split(" ")[1];
            if (segui){
                if (gpsDatos!=null) {

                        Log.e("Seguimiento Servicio", "GPS Coordenadas Lat: " + gpsDatos.getLatitude()
                                + " | Lon: " + gpsDatos.getLongitude() + " | Fecha: " + curDate);

                        if (checkIfLocationOpened()) {

                            // Rejects fixes with latitude 0 or below or with accuracy of 40 or
                            // more, and waits until dtUsuario is loaded.
                            if (gpsDatos.getLatitude() > 0 && gpsDatos.getAccuracy() < 40 && dtUsuario != null) {


                                    // Reloads ids, segui and hours on every accepted fix, so
                                    // changes to the hours apply on the next line.
                                    dataTrabajador();

                                //Time

                                lstFecha = curDate.split(" ");

                                int horaActual = Integer.parseInt(lstFecha[1].split(":")[0]);

                                LocalTime horaIni = LocalTime.parse(horaI);
                                LocalTime horaFin = LocalTime.parse(horaF);

                                LocalTime horaAct = LocalTime.parse(lstFecha[1]);

                                // Minutes are truncated. With horaI 07:00 and horaF 17:00, a time
                                // of 12:30:00 gives dInicio 330 and dFinal -270, so a row is
                                // written; 17:00:45 gives dFinal 0 and is still written. A start
                                // later than the end matches no time. A written row also deletes
                                // the GPS channel, which dismisses the GPS-off notification.
                                int dInicio = (int) ChronoUnit.MINUTES.between(horaIni, horaAct);
                                int dFinal = (int) ChronoUnit.MINUTES.between(horaFin, horaAct);

                                if(dInicio >= 0 && dFinal <= 0 ) {

                                    // En caso que la hora actual se encuentre entre la hora inicial y final registra el registro en el docuemento.

                                    cancelNotificacion(1996, ANDROID_CHANNEL_GPS);

                                    // Columns are worker id, latitude, longitude, altitude, speed,
                                    // date-time and company id, followed by the constants 0 and
                                    // -1. The final 1 marks GPS on, while the row at the GPS-off
                                    // branch ends in 0.
                                    String row = dtUsuario[0] + "," + gpsDatos.getLatitude() + "," + gpsDatos.getLongitude() +
                                            "," + gpsDatos.getAltitude() + "," + gpsDatos.getSpeed() + "," + curDate + "," + dtUsuario[1] + "," +
                                            0 + "," + -1 + "," + 1 + "\n";

                                    FileOutputStream outputStream;

                                    try {
                                        // MODE_APPEND creates the file on the first write and adds
                                        // to it after that; the stream is opened and closed for
                                        // each row.
                                        outputStream = openFileOutput("coordenadas" + dtUsuario[0] + ".txt", Context.MODE_APPEND);
                                        outputStream.write(row.getBytes());
                                        outputStream.close();
                                        Log.e("Seguimiento Servicio", "Guardo registro en archivo");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    creoArchivo = true;
                                }else{

                                    Log.e("Seguimiento servicio", "No captura track, tiemp ini " + horaI + " | hora: " + horaActual);
                                }

                                inactivo = false;
                            }
                        }else{

                            // Must run before the notify call, because builderGps and
                            // mNotificationManagerGps stay null until this method sets them.
                            notificacionGPS("GPS desactivado, el track dejará de capturarse");

                            // Reposted on every tick while GPS stays off, and setOnlyAlertOnce
                            // keeps the repeats silent.
                            mNotificationManagerGps.notify(1996, builderGps.build());
                            Log.e("Seguimiento Servicio", "No guardo registro, gps desactivado");

                            // Only the first tick of a GPS-off period writes, using the last
                            // coordinates gpsDatos holds. The flag is reset when a fix is accepted
                            // again.
                            if (!inactivo){

                                String row = dtUsuario[0] + "," + gpsDatos.getLatitude() + "," + gpsDatos.getLongitude() +
                                        "," + gpsDatos.getAltitude() + "," + gpsDatos.getSpeed() + "," + curDate + "," + dtUsuario[1] + "," +
                                        0 + "," + -1 + "," + 0 + "\n";
                                FileOutputStream outputStream;

                                try {
                                    outputStream = openFileOutput("coordenadas"+dtUsuario[0]+".txt", Context.MODE_APPEND);
                                    outputStream.write(row.getBytes());
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                inactivo = true;
                            }
                        }
                    }
                }
                else {
                    Log.v("Seguimiento GPS", "El usuario no tiene seguimiento activo");
                    // Reached when the loaded tracking flag is false; no row is written.
                    creoArchivo = true;
                }
            }
        }

    /**
     * Returns true only when the GPS provider is enabled, and treats any exception from the query
     * as disabled.
     */
    private boolean checkIfLocationOpened() {

        LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        boolean enabled = false;

        try {
            enabled = manager.isProviderEnabled (LocationManager.GPS_PROVIDER);
        } catch(Exception ignored) { }

        if (!enabled)
        {
            System.out.println("Provider contains=> gps retorna false");return false;}else{
            System.out.println("Provider contains=> gps retorna true");return true;}

    }

    /**
     * Returns null, so the service cannot be bound and runs only as a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        ctx = this;
        Log.v("SEGUIMIENTO GPS", "SE ACTIVO LA CLASE MyServiceTrack --------------");

        // This object is only used for its class; the running tracker instance arrives through the
        // binder as gpsDatos.
        if (gps==null){
            gps = new GPSTracker();
        }

        mServiceIntentGps = new Intent(this, gps.getClass());

        // BIND_AUTO_CREATE creates GPSTracker if needed. onServiceConnected runs later on the main
        // thread, not inside this call.
        bindService(mServiceIntentGps, connection, Context.BIND_AUTO_CREATE);

        // onCreate runs before onStartCommand, so segui is already loaded when the foreground text
        // is chosen.
        dataTrabajador();
    }

    private void createNotificationChannel(){
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, "TRACK ACTIVO", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("TRACK DE FIELDTRACK");
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
    private void createNotificationChannelGPS(){
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_GPS, "GPS", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Tipo Conexión GPS");
        // The array alternates wait and vibrate durations in milliseconds, starting with a wait.
        channel.setVibrationPattern(new long[]{ 100, 100, 0, 0, 100, 100});
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    private void notificacionGPS(String mensaje){

        createNotificationChannelGPS();

        // setOngoing keeps the user from swiping the notice away while GPS stays off.
        builderGps = new NotificationCompat.Builder(ctx, ANDROID_CHANNEL_GPS)
                .setSmallIcon(R.drawable.icon1)
                .setContentTitle("Conexión GPS")
                .setContentText(mensaje)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        mNotificationManagerGps =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The receivers start this service with startForegroundService, which requires this
     * startForeground call soon afterwards.
     */
    private void runAsstartForeground(String mensajeNoti)
    {
        createNotificationChannel();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, ANDROID_CHANNEL_ID)
                .setContentTitle("FIELDTRACK")
                .setSmallIcon(R.drawable.icon1)
                .setContentText(mensajeNoti);

        startForeground(114567, builder.build());
    }

    /**
     * Reads an array in which indices 0–2 are integer ids, index 3 is the tracking flag (true only
     * for "true", ignoring case) and indices 4–5 are hours that use '-' as the separator. Hours
     * with one or two characters are padded: "7" becomes "07:00" and "14" becomes "14:00". Longer
     * values are kept as they are after '-' is replaced with ':'. A non-numeric id throws
     * NumberFormatException to the caller.
     */
    public void dataTrabajador() {

        String[] resDatos;

        //LLama la primera vez, se vuelve a llamar en caso que ya se niegue el seguimiento
        Util.escribirArchivoDatosUsuarioNew(this);
        resDatos = Util.textoDatosYSeguimiento(this);

        //Array para enviar los datos del trabajador
        int[] datos = new int[3];

        //id_Trabajador
        datos[0] = Integer.parseInt(resDatos[0]);

        //id Empresa
        datos[1] = Integer.parseInt(resDatos[1]);

        //id gusuario
        datos[2] = Integer.parseInt(resDatos[2]);

        // From here on, dtUsuario is non-null and passes the tick filter.
        dtUsuario = datos;

        //Validación para en caso aun no se ha inicial seguimiento del trabajador
        segui = Boolean.parseBoolean(resDatos[3]);
        horaI = resDatos[4].replace("-",":");
        horaF= resDatos[5].replace("-",":");

        if (horaI.length()<3){
            if (horaI.length()<2) {
                horaI = "0"+ horaI + ":00";
            }else{
                horaI += ":00";
            }
        }

        if (horaF.length()<3){
            if (horaF.length()<2) {
                horaF = "0"+ horaF+ ":00" ;
            }else{
                horaF += ":00";
            }
        }

        Log.e("traId", dtUsuario[0] + "");
        Log.e("empId", dtUsuario[1] + "");
        Log.e("gusuId", dtUsuario[2] + "");
        Log.e("segui", segui + "");
        Log.e("horaI", horaI + "");
        Log.e("horaF", horaF + "");
    }

    /**
     * Deletes the whole channel named by tipo to remove its notifications, and swallows any
     * exception.
     */
    public void cancelNotificacion(int id, String tipo){
        try {
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            nMgr.deleteNotificationChannel(tipo);
        }catch (Exception e){
            e.getMessage();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelNotificacion(114567, ANDROID_CHANNEL_ID);

        Log.i("SEGUIMIENTO EXIT", "ondestroy!");
        // MyStartServiceTrackReceiver starts this class again in the foreground, so destroying the
        // service relaunches it.
        Intent broadcastIntent = new Intent(this, MyStartServiceTrackReceiver.class);
        sendBroadcast(broadcastIntent);

        // Stops future ticks; a tick that is already running finishes while holding lockSensing.
        stoptimertask();
        // Disable service start
        try {
            Context context = ctx;
            Intent myIntent = new Intent(context, MyServiceTrack.class);
            stopService(myIntent);
        } catch (Exception e) {
            Log.e("FIELDTRACK", "Service manager can't stop service: " + e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        // When the system recreates a START_STICKY service it passes a null intent. This path then
        // skips the foreground call and the timer and asks not to be restarted.
        if(intent==null)
        {
            return Service.START_NOT_STICKY;
        }
        if (gps==null){
            gps = new GPSTracker();
        }

        if (segui) {
            runAsstartForeground("EL TRACK ESTÁ ACTIVO");
        }else{
            runAsstartForeground("EL TRACK NO ESTÁ ACTIVO");
        }
        // The binding callback also calls this; whichever call runs last owns the single schedule.
        startTimer();

        return Service.START_STICKY;
    }
    /**
     * Needs a new TimerTask each time, because a TimerTask can be scheduled only once and a
     * cancelled one cannot be reused.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {
                DisparadorOnGPS();
            }
        };
    }

    public void startTimer() {
        //cancel the previous Timer, then set a new one
        stoptimertask();
        // Each Timer runs its ticks on its own background thread, separate from the main thread.
        timer = new Timer();
        //initialize the TimerTask's job
        initializeTimerTask();
        //schedule the timer, starting immediately and repeating every UPDATE_INTERVAL ms
        timer.schedule(timerTask, 0,
                UPDATE_INTERVAL);
    }

    /**
     * Static, so it also cancels a timer that another instance of the service started.
     */
    public static void stoptimertask() {
        //stop the timer, if it's not already null

        if (timer != null) {
            // cancel does not interrupt a tick that is already running; it only stops the ticks
            // that follow.
            timer.cancel();
            timer = null;
        }
    }




}
