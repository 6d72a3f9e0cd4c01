/*
 * Shows an AMap map of air-quality markers for whatever area is on screen. Each time the camera
 * stops moving, the map is cleared and NetworkCn is asked for readings inside the visible bounds.
 * The JSON reply comes back through onNetworkResponse, MapsCnPresenter turns it into MarkerAqi
 * objects, and MapsUtilCn draws them. The location button, the permission result and search
 * results all just move the camera, and that camera move is what triggers the next marker reload.
 */
package com.prideza.airbubblesinterface.maps.cn;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.prideza.airbubblesinterface.R;
import com.prideza.airbubblesinterface.data.local.MarkerList;
import com.prideza.airbubblesinterface.data.network.NetworkCn;
import com.prideza.airbubblesinterface.model.MarkerAqi;
import com.prideza.airbubblesinterface.utils.MapSearchCn;
import com.prideza.airbubblesinterface.utils.MapsUtilCn;
import com.prideza.airbubblesinterface.views.InfoDialog;

import org.json.JSONArray;

/**
 * Acts as its own click, network, location-source, camera and search callback, so every event
 * feeds back into the one map held here.
 */
public class MapsFragmentCn
        extends Fragment
        implements View.OnClickListener,
                   NetworkCn.NetworkResponse,
                   LocationSource,
                   AMap.OnCameraChangeListener,
                   MapSearchCn.AMapSearchUpdate {

    // Debug
    private static final String TAG = "MapsFragmentCn";

    // Static view
    private View view;
    private Context context;

    // Maps objects
    private MapView mMapView;
    /**
     * Null until init() fetches the map from the view, and reset to null in onDestroyView so a
     * recreated view gets a freshly configured map.
     */
    private AMap aMap;
    /**
     * Created in mapInit(), so it only exists once a map is available.
     */
    private MapsUtilCn mapsUtilCn;

    // Class objects
    private MapsCnPresenter mapsCnPresenter;
    private NetworkCn networkCn;
    private InfoDialog infoDialog;
    private MapSearchCn mapSearchCn;


    // ============================================================================= On Creation ===

    // Fragment creation
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment view
        view = inflater.inflate(R.layout.fragment_maps_cn, container, false);
        context = getContext();

        // Maps view
        mMapView = (MapView) view.findViewById(R.id.map);
        // The MapView must receive each lifecycle call (create, resume, pause, destroy) from the
        // fragment, which is why the following overrides pass them on.
        mMapView.onCreate(savedInstanceState);

        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        // The next view brings a new map, which init() then sets up.
        aMap = null;
        super.onDestroyView();
    }

    // Initialisation
    private void init() {

        // Initiate Class objects
        mapsCnPresenter = new MapsCnPresenter();
        networkCn = new NetworkCn(context, MapsFragmentCn.this);
        infoDialog = new InfoDialog(context);
        mapSearchCn = new MapSearchCn(context, this);

        // Set button click listeners
        ImageButton ibInfo = (ImageButton) view.findViewById(R.id.ibInfo);
        ibInfo.setOnClickListener(this);

        ImageButton ibGPS = (ImageButton) view.findViewById(R.id.ibGps);
        ibGPS.setOnClickListener(this);

        ImageButton ibShare = (ImageButton) view.findViewById(R.id.ibShare);
        ibShare.setOnClickListener(this);
        // The share button stays hidden, and its click case below does nothing.
        ibShare.setVisibility(View.GONE);

        ImageButton ibSearch = (ImageButton) view.findViewById(R.id.ibSearch);
        ibSearch.setOnClickListener(this);

        // Get Maps object
        if (aMap == null) {
            aMap = mMapView.getMap();
            // mapInit() must run before the permission request, because findMyLocation() and later
            // camera callbacks rely on the listeners and MapsUtilCn that it sets up.
            mapInit();
            // GPS call
            marshmallowRequestLocationPermission();
        }


    }

    // Request location permission
    private void marshmallowRequestLocationPermission() {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            aMap.setMyLocationEnabled(true);
            // Runs only with permission already granted; otherwise the system prompt answers in
            // onRequestPermissionsResult.
            findMyLocation();

        } else {
            // Don't have permission - request
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    // Find my current location
    private void findMyLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Location myLocation = null;

        // Passing true lists only enabled providers; each provider's cached fix is checked without
        // waiting for a new one.
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Accuracy is a radius in metres, so smaller is better: a GPS fix at 12 m beats a
            // network fix at 40 m.
            if (myLocation == null || l.getAccuracy() < myLocation.getAccuracy()) {
                // Found your location!
                myLocation = l;
            }
        }

        // With no cached fix from any provider the camera is left where it is.
        if (myLocation != null) {
            LatLng myLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 10));
        }
    }

    // Maps initialisation
    private void mapInit() {

        // Location source, camera listener, hides defaults, zoom buttons
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        UiSettings mUiSettings = aMap.getUiSettings();
        // The built-in buttons are hidden because the layout's own GPS button and gestures take
        // their place.
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);

        // Get location
        aMap.setMyLocationEnabled(true);

        // Customise location
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeWidth(5);
        aMap.setMyLocationStyle(myLocationStyle);

        // MapsUtil class object
        mapsUtilCn = new MapsUtilCn(context, aMap);
    }

    // On click listener
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibInfo:
                infoDialog.show();
                break;
            case R.id.ibSearch:
                mapSearchCn.show();
                break;
            case R.id.ibShare:
                break;
            case R.id.ibGps:
                marshmallowRequestLocationPermission();
                break;
        }

    }

    // Location permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in marshmallowRequestLocationPermission(); calling that
        // method again now takes its granted branch and centres the map.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            marshmallowRequestLocationPermission();
        }
    }

    // Location source
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    // Location source
    @Override
    public void deactivate() {
    }

    // Camera change (called too many times)
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    // Camera finished changing
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // Clear map
        aMap.clear();

        // Do network request here!
        networkCn.sendJSONArrayRequest(mapsCnPresenter.getVisibleRegion(aMap));
    }

    // ============================================================================== NETWORK CN ===

    // Response from CN
    @Override
    public void onNetworkResponse(JSONArray response) {

        // Array entries missing aqi, latitude or longitude are dropped inside formMarkerList, so
        // the list can be shorter than the response.
        MarkerList markerList =  mapsCnPresenter.formMarkerList(response);

        // Update markers
        for (MarkerAqi markerAqi: markerList.getList()) {
            // Markers are only added here; removing the old ones relies on aMap.clear() in
            // onCameraChangeFinish before each request.
            mapsUtilCn.addMarker(markerAqi);
        }
    }

    // ============================================================================== SEARCH CN ====

    @Override
    public void aMapSearchUpdate(double latitude, double longitude) {
        Log.d(TAG, "Search - lat: " + latitude + " lng: " + longitude);
        // Moves to the search result at zoom 10, and when the move finishes the camera listener
        // fetches markers for the new area.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),10));
    }
}
