// Stand-in for com.google.maps.android.data.geojson.GeoJsonPolygonStyle (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.PolygonOptions;

public class GeoJsonPolygonStyle {
    private int fillColor = 0;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 10f;
    private boolean clickable = true;

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public PolygonOptions toPolygonOptions() {
        return new PolygonOptions().fillColor(fillColor).strokeColor(strokeColor)
                .strokeWidth(strokeWidth).clickable(clickable);
    }
}
