// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services can't be had here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The drawable resource id this icon was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
