/*
 * On any broadcast it receives, this receiver starts MyNotifacationSSE as a foreground service; it
 * does not check the incoming intent's content.
 */
package siam.sigaind.com.siiam.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import siam.sigaind.com.siiam.PushNotification.MyNotifacationSSE;

public class MyStartServiceSseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(MyStartServiceReceiver.class.getSimpleName(), "Service Notifiaciones SSE Stops!!!!!");
        context.startForegroundService(new Intent(context, MyNotifacationSSE.class));
    }

}
