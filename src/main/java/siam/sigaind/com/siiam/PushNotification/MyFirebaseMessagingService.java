/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification
 * that opens Index. Token refreshes are logged and handed to sendRegistrationToServer, which
 * prints them. onMessageReceived reads the "message" and "title" keys from the data map and passes
 * them to showNotification, which sets up the channel on Android O and later, builds the pending
 * intent and posts the notification. Errors in either step are caught and logged instead of being
 * thrown back to the messaging service.
 */
package siam.sigaind.com.siiam.PushNotification;

import androidx.core.app.NotificationCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;


import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService() {

    }

    //*Se obtiene el codifo de dispositivos del dispositivo de firebase el codigo a firebase
    @Override
    public void onNewToken(String token) {
        // Firebase calls this when the registration token for this install is created or rotated.
        Log.d("TOKEN", "Refreshed token: " + token);
        //Aquí es necesario mandar el nuevo token automatico al servidor
        sendRegistrationToServer(token);

    }

    private void sendRegistrationToServer(String refreshedToken) {
        System.out.println("Token a registar: "+refreshedToken);
    }


    //*Se logra recibir el mensaje del dispositivo
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            // The text comes from the data payload, not from a notification payload; a missing key
            // gives null, and the notification is then built without that title or text.
            showNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("title"));
            Log.i("PUSH CONTENT", remoteMessage.getData().toString());
        } catch (Exception e) {
            Log.i("FAILED PUSH RECEIVED", e.getMessage());
            e.getMessage();
        }
    }

    private void showNotification(String message, String title) {

        try {
            Intent intent = new Intent(this, Index.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With request code 0 and FLAG_UPDATE_CURRENT, the same pending intent is reused for
            // every message and its extras are refreshed each time.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = "push_notifications";
            // Notification channels exist only from Android O. Creating a channel id that already
            // exists only updates its name, so doing this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager channelManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                channelManager.createNotificationChannel(new NotificationChannel(channelId, "Notificaciones", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.logonotification)
                    .setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is fixed at 0, so each new push replaces the notification still on screen
            // instead of adding another one.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            Log.i("FAILED SHOW PUSH", e.getMessage());
            e.getMessage();

        }
    }

}
