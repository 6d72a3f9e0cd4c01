// Stand-in for Google Maps' CameraUpdate (served play-services-maps 17.0.0, made by the Google Play
// services app, absent here): where the camera is to go, for the stand-in GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
