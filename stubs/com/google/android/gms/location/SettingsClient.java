// Stand-in for com.google.android.gms.location.SettingsClient (Google Play services can't be had here).
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Answers from Android's LocationManager whether a location provider is switched on. */
public final class SettingsClient {
    /** LocationSettingsStatusCodes.RESOLUTION_REQUIRED. */
    private static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Ignores the request and answers at once from the GPS and network providers; failure is a
     * plain ApiException with no resolution, unlike the library's ResolvableApiException.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            return Tasks.forException(new ApiException(new Status(RESOLUTION_REQUIRED, "Location is off")));
        }
        return Tasks.forResult(new LocationSettingsResponse(gps, network));
    }
}
