// Stand-in for Google Maps' MapView (the served play-services-maps 17.0.0 draws its map in the Google Play
// services app, which this device does not have, so its map never gets ready): a view that holds its map,
// hands it over when asked, and shows the map's markers as its child views (no tiles: they too come from
// that app). The lifecycle calls the screens forward have nothing to start or stop here.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    // the map is handed over on the main thread, after this call returns, as the served view does
    public void getMapAsync(final OnMapReadyCallback callback) {
        map.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
