/*
 * Runs the entry/exit sync in the background: each start goes to the foreground, then a new thread
 * calls initSincronizacion, which passes the application context saved in onCreate to
 * tablasOperacionalesSinc.SincronizarRegistroIngresos. The thread's finally then stops the service
 * for that start id. Clients that bind get the service instance back through ParsingBinder.
 */
package siam.sigaind.com.siiam.Industrial.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import siam.sigaind.com.siiam.Database.tablasOperacionalesSinc;

/**
 * Started service that sends the pending entry/exit records (tt_registro_ingresos with sync 0 or 3)
 * to the server off the main thread. RegistroIngresoActivity starts it after every new record.
 */
public class RegistroIngresoService extends Service {

    private static final String CHANNEL_ID = "siiam_registro_ingresos";
    private static final int NOTIFICATION_ID = 114570;

    private final ParsingBinder binder = new ParsingBinder();
    public Context mContextLocal;

    public RegistroIngresoService(){

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Log.v("SIGAIND", "SE ACTIVO LA CLASE RegistroIngresoService --------------");
        // onCreate always runs before onStartCommand, so the worker threads never see this field
        // unset.
        mContextLocal = getApplicationContext();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The activity starts this service with startForegroundService, so it must go to the
        // foreground at once.
        runAsForeground();
        // A null intent skips the sync, but the service has already gone to the foreground and
        // still stops for this start id.
        if (intent == null) {
            stopSelf(startId);
            return Service.START_NOT_STICKY;
        }
        Thread newThread = new Thread(() -> {
            try {
                initSincronizacion();
            } finally {
                // stopSelf(startId) only stops the service if no newer start has arrived, so
                // overlapping runs keep it alive until the latest thread ends.
                stopSelf(startId);
            }
        });
        newThread.start();
        // The system does not recreate this service after killing it.
        return Service.START_NOT_STICKY;
    }

    public class ParsingBinder extends Binder {
        public RegistroIngresoService getService() {
            return RegistroIngresoService.this;
        }
    }

    public void initSincronizacion(){
        tablasOperacionalesSinc.SincronizarRegistroIngresos(mContextLocal);
    }

    private void runAsForeground() {
        // Notification channels exist only from API 26; creating an existing channel again changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Registro de ingresos", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle("Registro de ingresos")
                .setContentText("Enviando registros de ingreso/salida");
        // The fixed id makes repeated starts reuse one notification.
        startForeground(NOTIFICATION_ID, builder.build());
    }

}
