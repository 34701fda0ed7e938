// Stand-in for com.google.maps.android.data.geojson.GeoJsonLineString (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import java.util.List;

/**
 * No altitudes are kept, unlike the library's line string, which can store them.
 */
public class GeoJsonLineString implements Geometry<List<LatLng>> {
    private final List<LatLng> mCoordinates;

    public GeoJsonLineString(List<LatLng> coordinates) {
        if (coordinates == null) {
            throw new IllegalArgumentException("Coordinates cannot be null");
        }
        mCoordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "LineString";
    }

    @Override
    public List<LatLng> getGeometryObject() {
        return mCoordinates;
    }

    public List<LatLng> getCoordinates() {
        return mCoordinates;
    }
}
