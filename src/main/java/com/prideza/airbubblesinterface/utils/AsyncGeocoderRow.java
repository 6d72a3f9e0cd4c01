/*
 * Reverse-geocodes one Google Maps marker's position on a background thread and writes the place
 * name into that marker's title. doInBackground takes context, position and marker from the first
 * AsyncGeocoderObjectRow and requests a single address from the platform Geocoder. It prefers the
 * locality and falls back to the admin area when the locality is null. onPostExecute applies the
 * result as the title on the UI thread.
 */
package com.prideza.airbubblesinterface.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.prideza.airbubblesinterface.model.AsyncGeocoderObjectRow;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AsyncGeocoderRow extends AsyncTask<AsyncGeocoderObjectRow, Void, String> {
    /**
     * An IOException or an empty address list leaves this as "", and that empty string becomes the
     * marker title.
     */
    private String retCity = "";
    private Marker marker;

    @Override
    protected String doInBackground(AsyncGeocoderObjectRow... myObject) {
        Context context = myObject[0].getContext();
        LatLng latLng = myObject[0].getLatLng();
        // Stored so onPostExecute, which gets only the string, can reach the marker whose title it
        // sets.
        marker = myObject[0].getMarker();
        Geocoder coder = new Geocoder(context, Locale.getDefault());
        List<Address> address;

        try {
            address = coder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (address != null && address.size() > 0) {
                retCity = address.get(0).getLocality();
                if(retCity == null){
                    retCity = address.get(0).getAdminArea();
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return retCity;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        marker.setTitle(result);
    }
}
