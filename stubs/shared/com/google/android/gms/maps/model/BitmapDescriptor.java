// Stand-in for Google Maps' BitmapDescriptor (served play-services-maps 17.0.0, a handle on an image held
// by the Google Play services app, absent here): the image itself, which the stand-in GoogleMap draws.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
