package siam.sigaind.com.siiam.ZebraPrinter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the printer settings in the app's shared preferences.
 */
public class SettingsHelper {

    private static final String PREFS_NAME = "ZebraPrinterSettings";
    private static final String BLUETOOTH_ADDRESS_KEY = "bluetoothAddress";

    private SettingsHelper() {
    }

    /**
     * Stores the address of the last printer a connection was tried with.
     */
    public static void saveBluetoothAddress(Context context, String address) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(BLUETOOTH_ADDRESS_KEY, address).apply();
    }
}
