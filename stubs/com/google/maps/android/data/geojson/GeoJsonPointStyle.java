// Stand-in for com.google.maps.android.data.geojson.GeoJsonPointStyle (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;

public class GeoJsonPointStyle {
    private BitmapDescriptor icon;
    private String title;

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only the title and icon are copied here, unlike the library's style, which copies more.
     */
    public MarkerOptions toMarkerOptions() {
        MarkerOptions options = new MarkerOptions().title(title);
        if (icon != null) {
            options.icon(icon);
        }
        return options;
    }
}
