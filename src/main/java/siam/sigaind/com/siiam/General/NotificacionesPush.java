/*
 * Posts a Notification carried by a broadcast in the extra "notificacion", with id
 * "notificacionId" (0 if absent). When the "valActiva" extra is true it posts only if
 * Util.appActiva reports false; otherwise it always posts. Any exception is printed and the
 * broadcast is dropped.
 */
package siam.sigaind.com.siiam.General;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificacionesPush extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = intent.getParcelableExtra("notificacion");
            int notificationId = intent.getIntExtra("notificacionId", 0);

            //Validar la visibilidad de la aplicacion para emitir notificacion al sistema si no esta view es la actividad de siiam
            boolean valActiva = intent.getBooleanExtra("valActiva", false);
            if(valActiva){
                if (!Util.appActiva(context)) {
                    nm.notify(notificationId, notification);
                }
            }else{
                nm.notify(notificationId, notification);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
