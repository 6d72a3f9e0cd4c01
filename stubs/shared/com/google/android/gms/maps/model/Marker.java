// Stand-in for Google Maps' Marker (served play-services-maps 17.0.0, whose markers live in the Google
// Play services app, absent here): a marker of the stand-in GoogleMap, as its options made it, with the
// object the code tags it with; showing its info window asks the map that placed it.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String snippet;
    private final Runnable infoWindow;
    private String title;
    private Object tag;

    public Marker(MarkerOptions options, Runnable infoWindow) {
        position = options.getPosition();
        snippet = options.getSnippet();
        title = options.getTitle();
        this.infoWindow = infoWindow;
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

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindow.run();
    }
}
