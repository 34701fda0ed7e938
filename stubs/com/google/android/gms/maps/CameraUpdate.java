// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services can't be had here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    /** Where the camera ends up, given the camera it starts from. */
    interface Move {
        CameraPosition apply(CameraPosition from);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
