/*
 * On any broadcast it receives, this receiver starts RegistroEvaluacionService as a foreground
 * service. That service must then call startForeground soon, or the system stops it.
 */
package siam.sigaind.com.siiam.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import siam.sigaind.com.siiam.Industrial.Services.RegistroEvaluacionService;

public class MyStartServiceRegistroEvaluacionServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(MyStartServiceRegistroEvaluacionServiceReceiver.class.getSimpleName(), "Service Stops! GPSTracker");
        context.startForegroundService(new Intent(context, RegistroEvaluacionService.class));
    }

}
