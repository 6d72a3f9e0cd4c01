package com.selmetix.app.screens.tabs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone's geocoding service (a network service of the platform; Robolectric's own shadow answers
 * only what each test sets on one Geocoder): it knows the places it was given, finds them by name and
 * names the nearest one (within 50 km) of a position.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    private static final Map<String, double[]> PLACES = new ConcurrentHashMap<>();

    static void place(String name, double latitude, double longitude) {
        PLACES.put(name, new double[]{latitude, longitude});
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Map.Entry<String, double[]> place : PLACES.entrySet()) {
            if (place.getKey().equalsIgnoreCase(locationName.trim()) && found.size() < maxResults) {
                found.add(address(place.getKey(), place.getValue()));
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        double nearest = 50;
        for (Map.Entry<String, double[]> place : PLACES.entrySet()) {
            double km = Math.hypot(place.getValue()[0] - latitude, (place.getValue()[1] - longitude) * Math.cos(Math.toRadians(latitude))) * 111.2;
            if (km < nearest && maxResults > 0) {
                nearest = km;
                found.clear();
                found.add(address(place.getKey(), place.getValue()));
            }
        }
        return found;
    }

    private static Address address(String name, double[] at) {
        Address address = new Address(Locale.getDefault());
        address.setLocality(name);
        address.setLatitude(at[0]);
        address.setLongitude(at[1]);
        return address;
    }
}
