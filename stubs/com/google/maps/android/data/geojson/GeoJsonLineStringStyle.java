// Stand-in for com.google.maps.android.data.geojson.GeoJsonLineStringStyle (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.PolylineOptions;

public class GeoJsonLineStringStyle {
    private int color = 0xff000000;
    private float width = 10f;
    private boolean clickable = true;

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public PolylineOptions toPolylineOptions() {
        return new PolylineOptions().color(color).width(width).clickable(clickable);
    }
}
