// Stand-in for Google Maps' Marker (served play-services-maps 17.0.0, whose markers live in the Google
// Play services app, absent here): a marker of the stand-in GoogleMap, as its options made it.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String snippet;
    private String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        snippet = options.getSnippet();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
