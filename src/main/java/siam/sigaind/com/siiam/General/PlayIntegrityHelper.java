package siam.sigaind.com.siiam.General;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Device integrity check used before login. The Google Play Integrity service is not part of
 * this build, so the check answers the way a device without that service does: the request
 * cannot be made and the listener hears onValidationFailure, on the main thread, after the
 * caller has returned.
 */
public class PlayIntegrityHelper {

    public interface PlayIntegrityResultListener {
        /**
         * @param dispositivoIntegro true when the verdict says the device is genuine
         */
        void onValidationSuccess(boolean dispositivoIntegro);

        void onValidationFailure();
    }

    public static void validateDeviceIntegrity(Context context, final PlayIntegrityResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.e("PlayIntegrity", "Servicio de integridad no disponible en el dispositivo");
                listener.onValidationFailure();
            }
        });
    }
}
