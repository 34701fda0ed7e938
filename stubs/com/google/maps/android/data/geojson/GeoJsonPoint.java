// Stand-in for com.google.maps.android.data.geojson.GeoJsonPoint (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

/**
 * No altitude is kept, unlike the library's point, which can store one.
 */
public class GeoJsonPoint implements Geometry<LatLng> {
    private final LatLng mCoordinates;

    public GeoJsonPoint(LatLng coordinates) {
        if (coordinates == null) {
            throw new IllegalArgumentException("Coordinates cannot be null");
        }
        mCoordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "Point";
    }

    @Override
    public LatLng getGeometryObject() {
        return mCoordinates;
    }

    public LatLng getCoordinates() {
        return mCoordinates;
    }
}
