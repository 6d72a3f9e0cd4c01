/*
 * Shows a Google map that clears every marker whenever the camera stops moving, asks NetworkRow
 * for the AQI points of the visible region, and draws each returned point through MapsUtilRow.
 * onCreateView builds the MapView and NetworkRow and requests the map asynchronously. onMapReady
 * then stores the map, registers the camera-idle listener, creates MapsUtilRow and starts the
 * location-permission path. Once permission is granted, that path centres the camera on the best
 * cached fix. The lifecycle overrides pass each event on to the MapView, which needs them to run
 * its own lifecycle.
 */
package com.prideza.airbubblesinterface.maps.row;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.prideza.airbubblesinterface.R;
import com.prideza.airbubblesinterface.data.local.MarkerList;
import com.prideza.airbubblesinterface.data.network.NetworkRow;
import com.prideza.airbubblesinterface.model.MarkerAqi;
import com.prideza.airbubblesinterface.utils.MapsUtilRow;
import com.prideza.airbubblesinterface.views.InfoDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Maps screen (rest of the world) that reloads AQI markers for the visible region each time
 * the camera stops moving, as MapsFragmentCn does on AMap.
 */
public class MapsFragmentRow
        extends Fragment
        implements View.OnClickListener,
                   NetworkRow.NetworkResponse,
                   OnMapReadyCallback,
                   GoogleMap.OnCameraIdleListener {

    private View view;
    private Context context;

    private MapView mMapView;
    /**
     * Null until onMapReady, so the click and permission handlers check it before they touch
     * location.
     */
    private GoogleMap googleMap;
    private MapsUtilRow mapsUtilRow;

    private NetworkRow networkRow;
    private InfoDialog infoDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_maps_row, container, false);
        context = getContext();

        mMapView = (MapView) view.findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before getMapAsync and before the
        // lifecycle calls passed on below.
        mMapView.onCreate(savedInstanceState);

        networkRow = new NetworkRow(context, this);
        infoDialog = new InfoDialog(context);

        ImageButton ibInfo = (ImageButton) view.findViewById(R.id.ibInfo);
        ibInfo.setOnClickListener(this);
        ImageButton ibGps = (ImageButton) view.findViewById(R.id.ibGps);
        ibGps.setOnClickListener(this);

        // The map arrives later through onMapReady; until then googleMap and mapsUtilRow are null.
        mMapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setOnCameraIdleListener(this);
        mapsUtilRow = new MapsUtilRow(context, googleMap);
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // If permission is already granted, the location layer is turned on and the camera moves.
        // Otherwise the system dialog opens with request code 1, which onRequestPermissionsResult
        // matches.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            enableMyLocation();
            findMyLocation();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        googleMap.setMyLocationEnabled(true);
    }

    // Moves the camera to the most precise cached fix, if any
    @SuppressLint("MissingPermission")
    private void findMyLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location myLocation = null;
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the smallest accuracy radius. Providers with no cached fix return
            // null and are skipped. For example, a fix accurate to 8 m beats one accurate to 40 m.
            if (l != null && (myLocation == null || l.getAccuracy() < myLocation.getAccuracy())) {
                myLocation = l;
            }
        }
        if (myLocation != null) {
            LatLng myLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 10));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibInfo) {
            infoDialog.show();
        } else if (id == R.id.ibGps && googleMap != null) {
            requestLocationPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && googleMap != null) {
            // Running the check again now takes the granted branch, so the location is enabled and
            // found. A denial does nothing.
            requestLocationPermission();
        }
    }

    // Camera finished moving: clear the map and ask for the bubbles of the visible region
    @Override
    public void onCameraIdle() {
        // This drops every marker before the new request, so markers reappear only when
        // onNetworkResponse runs.
        googleMap.clear();
        networkRow.sendJSONArrayRequest(googleMap.getProjection().getVisibleRegion());
    }

    @Override
    public void onNetworkResponse(JSONArray response) {
        MarkerList markerList = new MarkerList();
        // An element with a missing or mistyped aqi, latitude or longitude is logged and skipped;
        // the other elements are still drawn.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject markerJSONObj = response.getJSONObject(i);
                markerList.append(new MarkerAqi(markerJSONObj.getInt("aqi"),
                        markerJSONObj.getDouble("latitude"), markerJSONObj.getDouble("longitude")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // mapsUtilRow is set in onMapReady before the idle listener that starts requests is
        // registered, so it exists here.
        for (MarkerAqi markerAqi : markerList.getList()) {
            mapsUtilRow.addMarker(markerAqi);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }
}
