/*
 * Turns a free-text address into coordinates with the Android Geocoder. It asks for up to five
 * matches and keeps the first, and returns null when nothing matches or the lookup hits an I/O
 * error.
 */
package com.selmetix.app.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderUtils {

    public static LatLng getLocationByAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context, Locale.getDefault());
        List<Address> address;
        LatLng latLng = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address.size() > 0) {
                Double lat = address.get(0).getLatitude();
                Double lon = address.get(0).getLongitude();
                latLng = new LatLng(lat, lon);
            }
        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return latLng;
    }
}
