/*
 * Holds a Context, a Google Maps coordinate and the marker placed there. All three are set once in
 * the constructor, with no setters, so they travel together as one argument to the geocoding step.
 */
package com.prideza.airbubblesinterface.model;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * What AsyncGeocoderRow needs to name a marker after the place it stands on.
 */
public class AsyncGeocoderObjectRow {

    private Context context;
    private LatLng latLng;
    private Marker marker;

    public AsyncGeocoderObjectRow(Context context, LatLng latLng, Marker marker) {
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
