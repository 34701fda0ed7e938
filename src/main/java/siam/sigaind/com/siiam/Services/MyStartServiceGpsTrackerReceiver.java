/*
 * On any broadcast it receives, this receiver starts GPSTracker as a foreground service; it does
 * not check the intent's action or extras.
 */
package siam.sigaind.com.siiam.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import siam.sigaind.com.siiam.General.GPSTracker;

public class MyStartServiceGpsTrackerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(MyStartServiceGpsTrackerReceiver.class.getSimpleName(), "Service Stops! GPSTracker");
        context.startForegroundService(new Intent(context, GPSTracker.class));
    }

}
