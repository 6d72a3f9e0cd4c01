// Stand-in for Google Maps' UiSettings (served play-services-maps 17.0.0): the map's own buttons are drawn
// by the Google Play services app, absent here, so there is no my-location button to show or hide.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
