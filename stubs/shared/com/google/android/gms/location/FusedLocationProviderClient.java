// Stand-in for the fused location provider of Google Play services (the client class of the served
// play-services-location 16.0.0 and 17.0.0, for both apps): the served client asks the Google Play services app, which this device
// does not have, so its tasks never complete. This one answers getLastLocation from Android's own
// LocationManager: the newest last known fix of the enabled providers, or null when there is none (as the
// fused provider answers without a fix). The served LocationServices builds it; LocationRequest,
// LocationCallback, LocationResult and the tasks library stay served.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                last = fix;
            }
        }
        return Tasks.forResult(last);
    }
}
