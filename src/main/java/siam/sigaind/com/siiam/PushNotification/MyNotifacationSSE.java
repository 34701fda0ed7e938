/*
 * Runs a foreground service that keeps a server-sent-events subscription open to a fixed topic URL
 * and logs whatever the stream delivers. Each start command puts the service in the foreground
 * with an ongoing notification, closes any earlier stream held in sse, and opens a new one through
 * OkSse with the shared listener. The listener logs open, close, message and comment events. It
 * returns true from both retry callbacks and reuses the original request on each reconnect. On
 * destroy the service deletes its channel, closes the stream and sends a broadcast to
 * MyStartServiceSseReceiver. Bound clients get a ParsingBinder that returns this instance.
 */
package siam.sigaind.com.siiam.PushNotification;

import androidx.core.app.NotificationCompat;
import com.here.oksse.OkSse;
import com.here.oksse.ServerSentEvent;

import okhttp3.Request;
import okhttp3.Response;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;


import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Services.MyStartServiceSseReceiver;

public class MyNotifacationSSE extends Service {

    /**
     * The application context is set in onCreate and used to build the foreground notification and
     * the stop intent, so those calls depend on onCreate having run first.
     */
    Context ctx;
    boolean mBound = false;
    private static final String TAG = "SEGUIMIENTO SSE";
    /**
     * The same binder instance is returned from every onBind call.
     */
    private final IBinder binder = new ParsingBinder();
    /**
     * This channel id is shared by the foreground notification and by onDestroy, which deletes the
     * channel.
     */
    private static final String ANDROID_CHANNEL_ID = "siam.sigaind.com.siiam.Services";
    Context ctxLocal;
    /**
     * The current stream. It is null before the first start command and after onDestroy, and it is
     * replaced on each start so only one connection is open at a time.
     */
    private ServerSentEvent sse;

    public MyNotifacationSSE() {

    }

    /**
     * The system creates services with the no-argument constructor, so ctxLocal stays null in that
     * case.
     */
    public MyNotifacationSSE(Context ctxLocal) {
        this.ctxLocal = ctxLocal;
        Log.e(SEGUIMIENTO_SSE, "MyNotifacationSSE. Vamos a suscribirnos al canal");
    }


    public class ParsingBinder extends Binder {
        public MyNotifacationSSE getService() {
            return MyNotifacationSSE.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this.getApplicationContext();
        Log.v("SEGUIMIENTO GPS", "SE ACTIVO LA CLASE MyNotificationSSE --------------");
        // The channel must exist before startForeground posts a notification on it.
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        {
            CharSequence name = "NOTIFICACIONES ACTIVAS";
            String description = "NOTIFICATION";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    private void runAsstartForeground(String text) {

        // This runs again before each foreground call; creating a channel that already exists only
        // updates its name and description.
        createNotificationChannel();
        Notification notification = new NotificationCompat.Builder(ctx, ANDROID_CHANNEL_ID).setContentTitle("ACME").setSmallIcon(R.drawable.logoapp).setContentText(text).build();
        startForeground(11456789, notification);
    }

    /**
     * Deleting the channel also removes any notifications posted on it. Any exception is caught
     * and ignored.
     */
    public void cancelNotificacion(int id, String ANDROID_CHANNEL_ID) {

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.deleteNotificationChannel(ANDROID_CHANNEL_ID);

        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelNotificacion(11456789, ANDROID_CHANNEL_ID);
        if (sse != null) {
            sse.close();
            sse = null;
        }
        Log.i("SEGUIMIENTO EXIT", "ondestroy!");
        Intent intent = new Intent(this, MyStartServiceSseReceiver.class);
        sendBroadcast(intent);
        try {
            stopService(new Intent(ctx, MyNotifacationSSE.class));
        } catch (Exception e) {
            Log.e("ACME", "Service manager can't stop service: " + e);
        }
    }

    public void onPause() {
        Log.i(SEGUIMIENTO_SSE, "onPause()");
    }

    public void onStop() {

        Log.i(SEGUIMIENTO_SSE, "onStop()");
    }

    public void onLowMemory() {

        Log.i(SEGUIMIENTO_SSE, "onLowMemory()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent arrives when the system recreates this sticky service after killing it;
        // returning START_NOT_STICKY here skips going foreground and opening a stream.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        runAsstartForeground("NOTIFICACIONES ACTIVAS");
        // The request asks for text/event-stream, adds a lower-weighted JSON Accept value, and
        // repeats the topic in a header as well as in the query string.
        Request request = new Request.Builder()
                .url("https://sse-server.example/sse/.well-known/mercure?topic=https://example.com/gestionCajas/21")
                .header("Accept", "application/json; q=0.5")
                .addHeader("Accept", "text/event-stream")
                .addHeader("topic", "https://example.com/gestionCajas/21")
                .build();
        // Every start command builds its own client and request. The connection made by an
        // earlier start is closed first.
        OkSse client = new OkSse();
        Log.d(SEGUIMIENTO_SSE, "Hemos creado conexión a Mercure: ");
        if (sse != null) {
            sse.close();
        }
        sse = client.newServerSentEvent(request, listener);


        // START_STICKY asks the system to recreate the service if it is killed, and that
        // recreation reaches the null-intent branch above.
        return START_STICKY;
    }

    private static final String SEGUIMIENTO_SSE = "SEGUIMIENTO SSE";
    /**
     * One listener instance is shared by every stream this service opens.
     */
    ServerSentEvent.Listener listener = new ServerSentEvent.Listener() {
        @Override
        public void onOpen(ServerSentEvent eventSource, Response response) {
            Log.d(SEGUIMIENTO_SSE, "onOpen: " + response.message());
        }

        @Override
        public void onClosed(ServerSentEvent eventSource) {
            Log.d(SEGUIMIENTO_SSE, "onClosed: " + eventSource.request().url().toString());

        }

        @Override
        public void onMessage(ServerSentEvent eventSource, String id, String type, String data) {

            // Event data is only logged; the id and type are not read.
            Log.d(SEGUIMIENTO_SSE, "onMessage Caja/Vagon: " + data);

        }


        @Override
        public void onComment(ServerSentEvent eventSource, String comment) {

            Log.d(SEGUIMIENTO_SSE, "onComment Caja/Vagon 1: " + comment);

        }

        // Returning true from this hook and from onRetryError lets OkSse retry, both after the
        // server's retry time and after errors.
        @Override
        public boolean onRetryTime(ServerSentEvent eventSource, long reconnectTimeMillis) {
            return true;
        }

        @Override
        public boolean onRetryError(ServerSentEvent eventSource, Throwable throwable, Response response) {
            return true;
        }

        // Each reconnect reuses the original request unchanged, so the same URL and headers are
        // sent again.
        @Override
        public Request onPreRetry(ServerSentEvent eventSource, Request originalRequest) {
            Log.d(SEGUIMIENTO_SSE, "onComment Caja/Vagon 2: ");
            return originalRequest;
        }
    };


    public IBinder onUnBind(Intent intent) {
        Log.i(SEGUIMIENTO_SSE, "onUnBind()");
        return null;
    }
}
