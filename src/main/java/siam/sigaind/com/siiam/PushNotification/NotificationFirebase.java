/*
 * Shows a system notification for each Firebase message that carries a notification payload,
 * opening RegistrarAnimalActivity when it is tapped. onMessageReceived takes the title, body and
 * icon name from the payload and passes them to mostrarNotificacion. That method builds a one-shot
 * immutable pending intent, sets the default notification sound and posts the notification.
 * Messages with only a data payload produce no notification here. Every notification uses id 0, so
 * a new one replaces the last.
 */
package siam.sigaind.com.siiam.PushNotification;

import androidx.core.app.NotificationCompat;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;


import siam.sigaind.com.siiam.Ganaderia.RegistrarAnimalActivity;
import siam.sigaind.com.siiam.R;

public class NotificationFirebase extends FirebaseMessagingService {

    public NotificationFirebase() {
        System.out.println("Notificacion Firebase");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("Recibe mensaje");
        super.onMessageReceived(remoteMessage);
        remoteMessage.getFrom();
        // getNotification() returns null for data-only messages, so those messages are skipped.
        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String strTitulo = notification.getTitle();
            String strMensaje = notification.getBody();
            // The icon name is only printed; the small icon is always the app logo.
            String strImage =notification.getIcon();
            //Implementica metodo que muestra la notificacion
            mostrarNotificacion(strTitulo, strMensaje, strImage);
        }
    }

    private void mostrarNotificacion(String titulo, String mensaje, String image){
        System.out.println("Muestra mensaje "+titulo+" "+mensaje+" "+image);
        Intent intent = new Intent(this, RegistrarAnimalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once. FLAG_IMMUTABLE stops whoever
        // receives it from changing its intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /*request code*/, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"")
                .setContentTitle(titulo)
                .setSmallIcon(R.drawable.logoapp)
                .setContentText(mensaje)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("Pone mensaje");
        notificationManager.notify(0, notificationBuilder.build());
    }


}
