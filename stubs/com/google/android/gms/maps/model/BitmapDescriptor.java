// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services can't be had here).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource id this icon was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
