// Stand-in for com.google.android.gms.location.LocationCallback (Google Play services can't be had here).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
