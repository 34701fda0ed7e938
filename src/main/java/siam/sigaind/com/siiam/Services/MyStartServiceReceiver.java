/*
 * On any broadcast it receives, this receiver starts MyServicePosicion as a foreground service; it
 * does not examine the incoming intent.
 */
package siam.sigaind.com.siiam.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyStartServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(MyStartServiceReceiver.class.getSimpleName(), "Service Stops! Oooooooooooooppppssssss!!!!");
        context.startForegroundService(new Intent(context, MyServicePosicion.class));
    }

}
