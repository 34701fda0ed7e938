// Stand-in for com.google.maps.android.data.geojson.GeoJsonFeature (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Geometry;

import java.util.HashMap;

/**
 * The bounding box is stored here but has no getter, unlike the library's feature, which returns
 * it from getBoundingBox.
 */
public class GeoJsonFeature extends Feature {
    private final LatLngBounds mBoundingBox;
    private GeoJsonPointStyle mPointStyle;
    private GeoJsonLineStringStyle mLineStringStyle;
    private GeoJsonPolygonStyle mPolygonStyle;
    /** The layer showing this feature, told when a style changes so it draws the feature again. */
    GeoJsonLayer mLayer;

    public GeoJsonFeature(Geometry geometry, String id, HashMap<String, String> properties, LatLngBounds boundingBox) {
        super(geometry, id, properties);
        mBoundingBox = boundingBox;
    }

    public GeoJsonPointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setPointStyle(GeoJsonPointStyle pointStyle) {
        if (pointStyle == null) {
            throw new IllegalArgumentException("Point style cannot be null");
        }
        mPointStyle = pointStyle;
        changed();
    }

    public GeoJsonLineStringStyle getLineStringStyle() {
        return mLineStringStyle;
    }

    public void setLineStringStyle(GeoJsonLineStringStyle lineStringStyle) {
        if (lineStringStyle == null) {
            throw new IllegalArgumentException("Line string style cannot be null");
        }
        mLineStringStyle = lineStringStyle;
        changed();
    }

    public GeoJsonPolygonStyle getPolygonStyle() {
        return mPolygonStyle;
    }

    public void setPolygonStyle(GeoJsonPolygonStyle polygonStyle) {
        if (polygonStyle == null) {
            throw new IllegalArgumentException("Polygon style cannot be null");
        }
        mPolygonStyle = polygonStyle;
        changed();
    }

    private void changed() {
        if (mLayer != null) {
            mLayer.redraw(this);
        }
    }
}
