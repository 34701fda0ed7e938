// Stand-in for com.google.maps.android.data.Feature (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data;

import java.util.HashMap;
import java.util.Map;

public class Feature {
    protected String mId;
    private final Map<String, String> mProperties;
    private Geometry mGeometry;

    public Feature(Geometry featureGeometry, String id, Map<String, String> properties) {
        mGeometry = featureGeometry;
        mId = id;
        mProperties = properties == null ? new HashMap<>() : properties;
    }

    public String getProperty(String property) {
        return mProperties.get(property);
    }

    public String getId() {
        return mId;
    }

    public Geometry getGeometry() {
        return mGeometry;
    }

    public boolean hasGeometry() {
        return mGeometry != null;
    }

}
