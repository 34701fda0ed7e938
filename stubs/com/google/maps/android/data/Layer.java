// Stand-in for com.google.maps.android.data.Layer (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data;

public abstract class Layer {
    public interface OnFeatureClickListener {
        void onFeatureClick(Feature feature);
    }

    public abstract void addLayerToMap();

    public abstract void removeLayerFromMap();

    public abstract void setOnFeatureClickListener(OnFeatureClickListener listener);
}
