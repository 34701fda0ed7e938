// Stand-in for com.google.maps.android.data.geojson.GeoJsonPolygonStyle (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.PolygonOptions;

/**
 * Only the fill colour can be set here, unlike the library's polygon style.
 */
public class GeoJsonPolygonStyle {
    private int fillColor = 0;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 10f;
    private boolean clickable = true;

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public PolygonOptions toPolygonOptions() {
        return new PolygonOptions().fillColor(fillColor).strokeColor(strokeColor)
                .strokeWidth(strokeWidth).clickable(clickable);
    }
}
