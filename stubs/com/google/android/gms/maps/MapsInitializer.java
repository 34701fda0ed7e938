// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Play services can't be had here).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0 (ConnectionResult.SUCCESS): the stand-in map needs nothing set up. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
