// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services can't be had here).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Hands location requests on to Android's LocationManager (GPS and network providers). */
public class FusedLocationProviderClient {
    /**
     * Location fixes come only from these two LocationManager providers, unlike the real fused
     * provider, which gets them through Play services.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    /** Shared by every client, as the real fused provider is, so any client can remove a callback. */
    private static final Map<LocationCallback, LocationListener> LISTENERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the request's interval reaches LocationManager, with a minimum distance of 0. The
     * request's priority and its other settings are ignored here, unlike the fused provider, which
     * uses them.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        LocationManager lm = manager();
        if (lm == null) {
            return Tasks.forException(new IllegalStateException("No LocationManager"));
        }
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                List<Location> list = new ArrayList<>();
                list.add(location);
                callback.onLocationResult(LocationResult.create(list));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            boolean any = false;
            for (String provider : PROVIDERS) {
                if (lm.getAllProviders().contains(provider)) {
                    lm.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
                    any = true;
                }
            }
            if (!any) {
                return Tasks.forException(new IllegalStateException("No location provider"));
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        LISTENERS.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = callback == null ? null : LISTENERS.remove(callback);
        LocationManager lm = manager();
        if (listener != null && lm != null) {
            lm.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

}
