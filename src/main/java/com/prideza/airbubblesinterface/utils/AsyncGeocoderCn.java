/*
 * Reverse-geocodes one AMap marker's position off the UI thread and puts the place name in that
 * marker's title. doInBackground reads context, position and marker from the first
 * AsyncGeocoderObjectCn and asks the platform Geocoder for at most one address. It takes that
 * address's locality, or its admin area when the locality is null. onPostExecute then sets the
 * title on the UI thread.
 */
package com.prideza.airbubblesinterface.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.prideza.airbubblesinterface.model.AsyncGeocoderObjectCn;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AsyncGeocoderCn extends AsyncTask<AsyncGeocoderObjectCn, Void, String> {
    /**
     * Stays the empty string when the lookup throws or returns no address, so the marker title is
     * then set to "".
     */
    private String retCity = "";
    private Marker marker;

    @Override
    protected String doInBackground(AsyncGeocoderObjectCn... myObject) {
        Context context = myObject[0].getContext();
        LatLng latLng = myObject[0].getLatLng();
        // Kept in a field because onPostExecute receives only the string result and still needs
        // the marker to update.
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
