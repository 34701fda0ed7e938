// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services can't be had here).
package com.google.android.gms.location;

/** What SettingsClient found switched on. */
public final class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }
}
