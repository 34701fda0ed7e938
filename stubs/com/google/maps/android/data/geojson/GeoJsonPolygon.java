// Stand-in for com.google.maps.android.data.geojson.GeoJsonPolygon (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import java.util.List;

/** The first ring is the outer boundary; any others are holes. */
public class GeoJsonPolygon implements Geometry<List<? extends List<LatLng>>> {
    private final List<? extends List<LatLng>> mCoordinates;

    public GeoJsonPolygon(List<? extends List<LatLng>> coordinates) {
        if (coordinates == null) {
            throw new IllegalArgumentException("Coordinates cannot be null");
        }
        mCoordinates = coordinates;
    }

    @Override
    public String getGeometryType() {
        return "Polygon";
    }

    @Override
    public List<? extends List<LatLng>> getGeometryObject() {
        return mCoordinates;
    }

    public List<? extends List<LatLng>> getCoordinates() {
        return mCoordinates;
    }
}
