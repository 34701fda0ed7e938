/*
 * Handles the broadcast MyServiceTrack sends from onDestroy by starting that service again in the
 * foreground.
 */
package siam.sigaind.com.siiam.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyStartServiceTrackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(MyStartServiceTrackReceiver.class.getSimpleName(), "Service Stops! MyServiceTrack");
        context.startForegroundService(new Intent(context, MyServiceTrack.class));
    }

}
