// Stand-in for Google Maps' Projection (served play-services-maps 17.0.0, computed by the Google Play
// services app, absent here): the map's Web Mercator projection, 256 dp for the world at zoom 0, doubling
// at each zoom level, with the camera target at the middle of the map view.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, View view) {
        worldSize = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
        centerX = x(target.longitude);
        centerY = y(target.latitude);
        width = view.getWidth();
        height = view.getHeight();
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = at(0, 0);
        LatLng farRight = at(width, 0);
        LatLng nearLeft = at(0, height);
        LatLng nearRight = at(width, height);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    Point toScreenLocation(LatLng place) {
        return new Point((int) Math.round(x(place.longitude) - centerX + width / 2.0),
                (int) Math.round(y(place.latitude) - centerY + height / 2.0));
    }

    private LatLng at(int screenX, int screenY) {
        double x = (centerX + screenX - width / 2.0) / worldSize;
        double y = (centerY + screenY - height / 2.0) / worldSize;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private double x(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double y(double latitude) {
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2 * worldSize;
    }
}
