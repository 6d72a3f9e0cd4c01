/*
 * Holds a Context, an AMap 2D coordinate and the marker placed there. All three are set once in
 * the constructor, with no setters, so they travel together as one argument.
 */
package com.prideza.airbubblesinterface.model;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

/**
 * What AsyncGeocoderCn needs to name a marker after the place it stands on.
 */
public class AsyncGeocoderObjectCn {

    private Context context;
    private LatLng latLng;
    private Marker marker;

    public AsyncGeocoderObjectCn(Context context, LatLng latLng, Marker marker) {
        this.context = context;
        this.latLng = latLng;
        this.marker = marker;
    }

    public Context getContext() {
        return context;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Marker getMarker() {
        return marker;
    }
}
