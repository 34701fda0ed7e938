// Stand-in for com.google.maps.android.data.geojson.GeoJsonMultiGeometry (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.maps.android.data.Geometry;

import java.util.List;

/** MultiPoint, MultiLineString, MultiPolygon and GeometryCollection: a list of simpler geometries. */
public class GeoJsonMultiGeometry implements Geometry<List<? extends Geometry>> {
    private final String mType;
    private final List<? extends Geometry> mGeometries;

    public GeoJsonMultiGeometry(String type, List<? extends Geometry> geometries) {
        if (geometries == null) {
            throw new IllegalArgumentException("Geometries cannot be null");
        }
        mType = type;
        mGeometries = geometries;
    }

    @Override
    public String getGeometryType() {
        return mType;
    }

    @Override
    public List<? extends Geometry> getGeometryObject() {
        return mGeometries;
    }

    public List<? extends Geometry> getGeometries() {
        return mGeometries;
    }
}
