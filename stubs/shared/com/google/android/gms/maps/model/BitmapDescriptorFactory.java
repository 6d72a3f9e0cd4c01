// Stand-in for Google Maps' BitmapDescriptorFactory (served play-services-maps 17.0.0, which hands its
// images to the Google Play services app, absent here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
