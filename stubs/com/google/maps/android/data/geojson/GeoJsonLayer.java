// Stand-in for com.google.maps.android.data.geojson.GeoJsonLayer (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Geometry;
import com.google.maps.android.data.Layer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Parses a GeoJSON object (RFC 7946) and draws its features as markers, polylines and polygons. */
public class GeoJsonLayer extends Layer {
    private final GoogleMap mMap;
    /** Each feature with the map objects drawn for it (empty while the layer is off the map). */
    private final Map<GeoJsonFeature, List<Object>> mFeatures = new LinkedHashMap<>();
    private final Map<Object, GeoJsonFeature> mOwners = new IdentityHashMap<>();
    /**
     * These three defaults are used only when drawing and are not exposed, unlike the library's
     * layer with getDefaultPointStyle and its siblings.
     */
    private final GeoJsonPointStyle mDefaultPointStyle = new GeoJsonPointStyle();
    private final GeoJsonLineStringStyle mDefaultLineStringStyle = new GeoJsonLineStringStyle();
    private final GeoJsonPolygonStyle mDefaultPolygonStyle = new GeoJsonPolygonStyle();
    /**
     * This box is read from the top-level bbox but never exposed, while the library's layer
     * returns it from getBoundingBox.
     */
    private LatLngBounds mBoundingBox;
    private boolean mOnMap;

    public GeoJsonLayer(GoogleMap map, JSONObject geoJsonFile) {
        if (geoJsonFile == null) {
            throw new IllegalArgumentException("GeoJSON file cannot be null");
        }
        mMap = map;
        try {
            parse(geoJsonFile);
        } catch (JSONException e) {
            // Any JSON error, such as a missing coordinates array, aborts construction here,
            // whereas the library's parser logs a warning instead of throwing.
            throw new IllegalArgumentException("GeoJSON could not be parsed: " + e.getMessage(), e);
        }
    }

    // ---- parsing ----

    private void parse(JSONObject json) throws JSONException {
        String type = json.optString("type");
        if (json.has("bbox")) {
            mBoundingBox = parseBoundingBox(json.getJSONArray("bbox"));
        }
        if ("FeatureCollection".equals(type)) {
            JSONArray features = json.getJSONArray("features");
            for (int i = 0; i < features.length(); i++) {
                JSONObject f = features.optJSONObject(i);
                if (f != null && "Feature".equals(f.optString("type"))) {
                    GeoJsonFeature feature = parseFeature(f);
                    if (feature != null) add(feature);
                }
            }
        } else if ("Feature".equals(type)) {
            GeoJsonFeature feature = parseFeature(json);
            if (feature != null) add(feature);
        } else {
            Geometry geometry = parseGeometry(json);
            if (geometry != null) add(new GeoJsonFeature(geometry, null, new HashMap<>(), null));
        }
    }

    private GeoJsonFeature parseFeature(JSONObject json) throws JSONException {
        String id = json.has("id") ? json.getString("id") : null;
        LatLngBounds bbox = json.has("bbox") ? parseBoundingBox(json.getJSONArray("bbox")) : null;
        Geometry geometry = null;
        if (json.has("geometry") && !json.isNull("geometry")) {
            geometry = parseGeometry(json.getJSONObject("geometry"));
        }
        HashMap<String, String> properties = new HashMap<>();
        if (json.has("properties") && !json.isNull("properties")) {
            JSONObject props = json.getJSONObject("properties");
            Iterator<String> keys = props.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                properties.put(key, props.isNull(key) ? null : props.getString(key));
            }
        }
        return new GeoJsonFeature(geometry, id, properties, bbox);
    }

    private static LatLngBounds parseBoundingBox(JSONArray bbox) throws JSONException {
        if (bbox.length() < 4) return null;
        return new LatLngBounds(new LatLng(bbox.getDouble(1), bbox.getDouble(0)),
                new LatLng(bbox.getDouble(3), bbox.getDouble(2)));
    }

    private static Geometry parseGeometry(JSONObject json) throws JSONException {
        String type = json.getString("type");
        if ("GeometryCollection".equals(type)) {
            JSONArray geometries = json.getJSONArray("geometries");
            List<Geometry> list = new ArrayList<>();
            for (int i = 0; i < geometries.length(); i++) {
                Geometry g = parseGeometry(geometries.getJSONObject(i));
                if (g != null) list.add(g);
            }
            // Every multi type, GeometryCollection included, becomes a plain GeoJsonMultiGeometry
            // known only by its type string; the library builds GeoJsonGeometryCollection,
            // GeoJsonMultiPoint, GeoJsonMultiLineString or GeoJsonMultiPolygon, so instanceof
            // checks on those classes fail here.
            return new GeoJsonMultiGeometry(type, list);
        }
        JSONArray c = json.getJSONArray("coordinates");
        switch (type) {
            case "Point":
                return new GeoJsonPoint(toLatLng(c));
            case "LineString":
                return new GeoJsonLineString(toLatLngs(c));
            case "Polygon":
                return new GeoJsonPolygon(toRings(c));
            case "MultiPoint": {
                List<GeoJsonPoint> list = new ArrayList<>();
                for (int i = 0; i < c.length(); i++) list.add(new GeoJsonPoint(toLatLng(c.getJSONArray(i))));
                return new GeoJsonMultiGeometry(type, list);
            }
            case "MultiLineString": {
                List<GeoJsonLineString> list = new ArrayList<>();
                for (int i = 0; i < c.length(); i++) list.add(new GeoJsonLineString(toLatLngs(c.getJSONArray(i))));
                return new GeoJsonMultiGeometry(type, list);
            }
            case "MultiPolygon": {
                List<GeoJsonPolygon> list = new ArrayList<>();
                for (int i = 0; i < c.length(); i++) list.add(new GeoJsonPolygon(toRings(c.getJSONArray(i))));
                return new GeoJsonMultiGeometry(type, list);
            }
            default:
                return null;
        }
    }

    /** GeoJSON positions are [longitude, latitude(, altitude)]. */
    private static LatLng toLatLng(JSONArray position) throws JSONException {
        return new LatLng(position.getDouble(1), position.getDouble(0));
    }

    private static List<LatLng> toLatLngs(JSONArray positions) throws JSONException {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < positions.length(); i++) list.add(toLatLng(positions.getJSONArray(i)));
        return list;
    }

    private static List<List<LatLng>> toRings(JSONArray rings) throws JSONException {
        List<List<LatLng>> list = new ArrayList<>();
        for (int i = 0; i < rings.length(); i++) list.add(toLatLngs(rings.getJSONArray(i)));
        return list;
    }

    // ---- features ----

    private void add(GeoJsonFeature feature) {
        feature.mLayer = this;
        mFeatures.put(feature, new ArrayList<>());
    }

    public Iterable<GeoJsonFeature> getFeatures() {
        return new ArrayList<>(mFeatures.keySet());
    }

    public void addFeature(GeoJsonFeature feature) {
        if (feature == null) {
            throw new IllegalArgumentException("Feature cannot be null");
        }
        add(feature);
        if (mOnMap) draw(feature);
    }

    /** The feature a map object was drawn for, or null. */
    public Feature getFeature(Object mapObject) {
        return mOwners.get(mapObject);
    }

    // ---- drawing ----

    @Override
    public void addLayerToMap() {
        if (mOnMap) return;
        mOnMap = true;
        for (GeoJsonFeature feature : new ArrayList<>(mFeatures.keySet())) draw(feature);
    }

    @Override
    public void removeLayerFromMap() {
        if (!mOnMap) return;
        for (GeoJsonFeature feature : new ArrayList<>(mFeatures.keySet())) erase(feature);
        mOnMap = false;
    }

    void redraw(GeoJsonFeature feature) {
        if (mOnMap && mFeatures.containsKey(feature)) {
            erase(feature);
            draw(feature);
        }
    }

    private void draw(GeoJsonFeature feature) {
        List<Object> drawn = mFeatures.get(feature);
        if (feature.hasGeometry()) drawGeometry(feature, feature.getGeometry(), drawn);
        for (Object o : drawn) mOwners.put(o, feature);
    }

    private void erase(GeoJsonFeature feature) {
        List<Object> drawn = mFeatures.get(feature);
        for (Object o : drawn) {
            mOwners.remove(o);
            if (o instanceof Marker) ((Marker) o).remove();
            else if (o instanceof Polyline) ((Polyline) o).remove();
            else if (o instanceof Polygon) ((Polygon) o).remove();
        }
        drawn.clear();
    }

    private void drawGeometry(GeoJsonFeature feature, Geometry geometry, List<Object> drawn) {
        if (geometry instanceof GeoJsonPoint) {
            GeoJsonPointStyle style = feature.getPointStyle() != null ? feature.getPointStyle() : mDefaultPointStyle;
            MarkerOptions options = style.toMarkerOptions().position(((GeoJsonPoint) geometry).getCoordinates());
            drawn.add(mMap.addMarker(options));
        } else if (geometry instanceof GeoJsonLineString) {
            GeoJsonLineStringStyle style = feature.getLineStringStyle() != null ? feature.getLineStringStyle() : mDefaultLineStringStyle;
            PolylineOptions options = style.toPolylineOptions().addAll(((GeoJsonLineString) geometry).getCoordinates());
            drawn.add(mMap.addPolyline(options));
        } else if (geometry instanceof GeoJsonPolygon) {
            GeoJsonPolygonStyle style = feature.getPolygonStyle() != null ? feature.getPolygonStyle() : mDefaultPolygonStyle;
            PolygonOptions options = style.toPolygonOptions();
            List<? extends List<LatLng>> rings = ((GeoJsonPolygon) geometry).getCoordinates();
            for (int i = 0; i < rings.size(); i++) {
                if (i == 0) options.addAll(rings.get(i));
                else options.addHole(rings.get(i));
            }
            drawn.add(mMap.addPolygon(options));
        } else if (geometry instanceof GeoJsonMultiGeometry) {
            for (Geometry g : ((GeoJsonMultiGeometry) geometry).getGeometries()) drawGeometry(feature, g, drawn);
        }
    }

    /** Clicks on the map objects of this layer's features are handed to the listener as features. */
    @Override
    public void setOnFeatureClickListener(final OnFeatureClickListener listener) {
        mMap.setOnPolygonClickListener(polygon -> {
            Feature f = getFeature(polygon);
            if (f != null) listener.onFeatureClick(f);
        });
        mMap.setOnMarkerClickListener(marker -> {
            Feature f = getFeature(marker);
            if (f != null) listener.onFeatureClick(f);
            return false;
        });
        mMap.setOnPolylineClickListener(polyline -> {
            Feature f = getFeature(polyline);
            if (f != null) listener.onFeatureClick(f);
        });
    }
}
