// Stand-in for com.google.maps.android.data.Geometry (android-maps-utils needs Google Play services, which can't be had here).
package com.google.maps.android.data;

public interface Geometry<T> {
    String getGeometryType();

    T getGeometryObject();
}
