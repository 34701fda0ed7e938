// Stand-in for com.google.maps.android.data.geojson.GeoJsonPointStyle (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;

public class GeoJsonPointStyle {
    private BitmapDescriptor icon;
    private String title;
    private String snippet;

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public MarkerOptions toMarkerOptions() {
        MarkerOptions options = new MarkerOptions().title(title).snippet(snippet);
        if (icon != null) {
            options.icon(icon);
        }
        return options;
    }
}
