/*
 * Shows the air quality index for the device's location by swapping one of six state layouts into
 * a placeholder container. onCreateView inflates the loading placeholder, builds the location
 * client, gets the network listener and calls getServerAqi. getServerAqi checks location
 * permission and then connectivity, draws the last stored reading and asks the fused provider for
 * the last known location. That location goes out as latitude and longitude strings through
 * NetworkFragmentHomeListener, which answers in AqiLocationSuccess or AqiLocationError. A success
 * also writes the reading to static stores so the next load can draw it at once. Most states
 * report to the static host listener, passing the AQI or -1 when no reading is shown.
 */
package com.prideza.wynd.fragments.fragment_home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.prideza.wynd.R;
import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.constants.ConstantNetwork;
import com.prideza.wynd.constants.Variables;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.network.NetworkFragmentHomeListener;
import com.prideza.wynd.network.NetworkRequestHandler;
import com.prideza.wynd.storage.preferences.PreferenceValues;

public class FragmentHomeServer extends BaseFragment
        implements NetworkFragmentHomeListener.AqiLocationListener {

    private static final String TAG = "FRAGMENT_HOME_SERVER";

    /**
     * Interval in milliseconds for the LocationRequest built in initLocationListener, so 5000 is
     * five seconds between updates.
     */
    private static final long POLLING_FREQ = 5000;
    private static final long FASTEST_UPDATE_FREQ = 5000;

    /**
     * Action strings sent as the first argument to the host listener: OVERLAY_AQI carries the
     * shown AQI or -1 for no reading, and CLICK_NORMAL always carries 0.
     */
    public static final String FRAGMENT_HOME_SERVER_OVERLAY_AQI = "FRAGMENT_HOME_SERVER_OVERLAY_AQI";
    public static final String FRAGMENT_HOME_SERVER_CLICK_NORMAL = "FRAGMENT_HOME_SERVER_CLICK_NORMAL";

    /**
     * State codes handled by updateUI; any other value falls to its default branch and changes
     * nothing on screen.
     */
    private static final int UI_STATE_NORMAL = 1;
    private static final int UI_STATE_GPS_PERMISSION = 2;
    private static final int UI_STATE_NO_INTERNET = 3;
    private static final int UI_STATE_NO_STATION = 4;
    private static final int UI_STATE_SERVER_ERROR = 5;
    private static final int UI_STATE_LOADING = 6;

    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Set by newInstance, and replaced by each later call or by a host that implements it in
     * onAttach. updateUI calls it for every state, so it must be set before the view is created.
     */
    private static FragmentHomeServerListener fragmentHomeServerListener;
    /**
     * Created with this fragment as its AqiLocationListener, so server replies come back through
     * AqiLocationSuccess and AqiLocationError.
     */
    private NetworkFragmentHomeListener networkFragmentHomeListener;

    /**
     * Static, so every instance shares it; set true in onCreateView and false in onDestroy, and
     * updateUI draws nothing while it is false.
     */
    private static boolean isAttached = false;

    /**
     * Kept from onCreateView so updateUI can inflate later state layouts against the same parent
     * without attaching them to it.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    private ViewGroup placeholderContainer;
    private View newView;
    private Context context;
    private Activity activity;

    /**
     * Text for the normal layout, filled either from stored values or from a server reply before
     * updateUI(UI_STATE_NORMAL) reads it.
     */
    private String aqi;
    private String status;
    private String cityName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment recreated by the system skips newInstance, so the listener is taken from the host.
        if (getParentFragment() instanceof FragmentHomeServerListener) {
            fragmentHomeServerListener = (FragmentHomeServerListener) getParentFragment();
        } else if (context instanceof FragmentHomeServerListener) {
            fragmentHomeServerListener = (FragmentHomeServerListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;

        this.context = getContext();
        this.activity = getActivity();

        // Must be true before getServerAqi below, or its first updateUI call would draw nothing.
        isAttached = true;

        // This loading layout is the view handed back to the system; each state later replaces its
        // children rather than the view itself.
        placeholderContainer = (ViewGroup) inflater.inflate(R.layout.fragment_home_server_loading, container, false);

        // The location client has to exist before getServerAqi, which may call getLocation
        // straight away.
        initLocationListener();

        // Needed before any location arrives, since processLocation sends it through this
        // listener.
        networkFragmentHomeListener = NetworkFragmentHomeListener.getInstance(this, context);

        getServerAqi();

        return placeholderContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAttached = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.d(TAG, "reqCode " + requestCode);
        // Code 1 matches the request made in getServerAqi.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On a grant the connectivity check from getServerAqi is repeated before the
                    // location is fetched.
                    if (isInternetConnected()) {
                        getLocation();
                    } else {
                        updateUI(UI_STATE_NO_INTERNET);
                    }

                    Log.d(TAG, "permission granted");
                } else {
                    // On a denial the permission layout stays; tapping it reruns getServerAqi,
                    // which asks again.
                    Log.d(TAG, "permission denied");
                }
                return;
            }
        }
    }

    /**
     * When fragment is loading
     */
    private void getServerAqi() {
        if (isLocationPermission()) {
            if (isInternetConnected()) {
                // The stored reading is drawn first so the normal layout shows while the fresh
                // location and server call are pending.
                updateNormalUIFromMemory();
                getLocation();
            } else {
                updateUI(UI_STATE_NO_INTERNET);
            }
        } else {
            updateUI(UI_STATE_GPS_PERMISSION);
            // The permission layout is shown before asking; the answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    private void updateNormalUIFromMemory() {
        // Reads the static values that AqiLocationSuccess writes as the decimal text of an int; if
        // either is null nothing is drawn and the current layout stays.
        aqi = PreferenceValues.VAL_NETWORK_AQI;
        cityName = PreferenceValues.VAL_NETWORK_CITY;

        if(aqi != null && cityName != null) {
            status = getStatus(Integer.parseInt(aqi));
            updateUI(UI_STATE_NORMAL);
        }
    }

    private void initLocationListener() {
        // High accuracy with both intervals at five seconds; the callback passes each location in
        // a result to processLocation.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(POLLING_FREQ);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_FREQ);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    processLocation(location);
                }
            }
        };
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
    }

    /**
     * Each case inflates a new layout, clears the placeholder and adds it, so only one state
     * layout is shown at a time. The permission, no-internet and server-error layouts rerun
     * getServerAqi when tapped.
     */
    private void updateUI(int action) {
        if(isAttached) {
            switch (action) {
                case UI_STATE_NORMAL:
                    newView = inflater.inflate(R.layout.fragment_home_server_normal, container, false);
                    placeholderContainer.removeAllViews();
                    placeholderContainer.addView(newView);

                    TextView tvAqi = (TextView) newView.findViewById(R.id.tvAqi);
                    TextView tvStatus = (TextView) newView.findViewById(R.id.tvStatus);
                    TextView tvLocation = (TextView) newView.findViewById(R.id.tvLocation);

                    tvAqi.setText(aqi);
                    tvStatus.setText(status);
                    // The AQI text is parsed back to an int for the host, so "87" is sent as 87
                    // with OVERLAY_AQI.
                    if(aqi != null) {
                        int aqiInt = Integer.parseInt(aqi);
                        fragmentHomeServerListener.fromFragmentHomeServerListener(FRAGMENT_HOME_SERVER_OVERLAY_AQI, aqiInt);
                    }
                    // The location line is the resource string followed directly by the city name.
                    tvLocation.setText(getResources().getString(R.string.fragment_home_7_1) + cityName);

                    RelativeLayout rlNormal = (RelativeLayout) newView.findViewById(R.id.rlServerNormal);
                    rlNormal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragmentHomeServerListener.fromFragmentHomeServerListener(FRAGMENT_HOME_SERVER_CLICK_NORMAL, 0);
                        }
                    });
                    break;

                case UI_STATE_GPS_PERMISSION:
                    newView = inflater.inflate(R.layout.fragment_home_server_gps_permission, container, false);
                    placeholderContainer.removeAllViews();
                    placeholderContainer.addView(newView);

                    // -1 tells the host there is no reading to show for this state.
                    fragmentHomeServerListener.fromFragmentHomeServerListener(FRAGMENT_HOME_SERVER_OVERLAY_AQI, -1);

                    RelativeLayout rlGpsPermission = (RelativeLayout) newView.findViewById(R.id.rlGpsPermission);
                    rlGpsPermission.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // rerun getServerAqi
                            getServerAqi();
                        }
                    });
                    break;

                case UI_STATE_LOADING:
                    newView = inflater.inflate(R.layout.fragment_home_server_loading, container, false);
                    placeholderContainer.removeAllViews();
                    placeholderContainer.addView(newView);

                    fragmentHomeServerListener.fromFragmentHomeServerListener(FRAGMENT_HOME_SERVER_OVERLAY_AQI, -1);
                    break;

                case UI_STATE_NO_STATION:
                    newView = inflater.inflate(R.layout.fragment_home_server_no_station, container, false);
                    placeholderContainer.removeAllViews();
                    placeholderContainer.addView(newView);

                    fragmentHomeServerListener.fromFragmentHomeServerListener(FRAGMENT_HOME_SERVER_OVERLAY_AQI, -1);
                    break;

                case UI_STATE_NO_INTERNET:
                    newView = inflater.inflate(R.layout.fragment_home_server_no_internet, container, false);
                    placeholderContainer.removeAllViews();
                    placeholderContainer.addView(newView);

                    fragmentHomeServerListener.fromFragmentHomeServerListener(FRAGMENT_HOME_SERVER_OVERLAY_AQI, -1);

                    RelativeLayout rlNoInternet = (RelativeLayout) newView.findViewById(R.id.rlNoInternet);
                    rlNoInternet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // rerun getServerAqi
                            getServerAqi();
                        }
                    });
                    break;

                case UI_STATE_SERVER_ERROR:
                    newView = inflater.inflate(R.layout.fragment_home_server_error, container, false);
                    placeholderContainer.removeAllViews();
                    placeholderContainer.addView(newView);

                    fragmentHomeServerListener.fromFragmentHomeServerListener(FRAGMENT_HOME_SERVER_OVERLAY_AQI, -1);

                    RelativeLayout rlServerError = (RelativeLayout) newView.findViewById(R.id.rlServerError);
                    rlServerError.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // rerun getServerAqi
                            getServerAqi();
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Both callers, getServerAqi and the granted branch of onRequestPermissionsResult, check the
     * permission before calling this.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        // The success listener is tied to the activity, so it is removed when the activity stops;
        // the last location can be null when the device has none.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        processLocation(location);
                    }
                });
    }

    private void processLocation(Location location) {
        // A null location is shown as the no-station layout rather than sent to the server.
        if(location == null) {
            updateUI(UI_STATE_NO_STATION);
        } else {
            sendNetworkRequest(location);

            // The coordinates are saved to the shared Variables fields after the request is sent.
            Variables.lastLat = location.getLatitude();
            Variables.lastLng = location.getLongitude();
        }
    }

    private boolean isLocationPermission() {
        // The context from onCreateView is cast to Activity for the check.
        int permission = ContextCompat.checkSelfPermission(
                (Activity) context, Manifest.permission.ACCESS_FINE_LOCATION);
        PackageManager m = context.getPackageManager();
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    private void sendNetworkRequest(Location location) {
        // Concatenation uses Java's double text form, so 52.52 becomes "52.52".
        String latitude = "" + location.getLatitude();
        String longitude = "" + location.getLongitude();

        networkFragmentHomeListener.getAqiLocation(latitude, longitude);
    }

    private boolean isInternetConnected() {
        WyndApplication wyndApplication = getBaseActivity().getWyndApplication();
        return wyndApplication.isConnected();
    }


    /**
     * The listener is stored in a static field before the fragment is built, so it is shared by
     * every instance and replaced by each call.
     */
    public static FragmentHomeServer newInstance(FragmentHomeServerListener fragmentHomeServerListener) {
        FragmentHomeServer.fragmentHomeServerListener = fragmentHomeServerListener;
        FragmentHomeServer fragment = new FragmentHomeServer();
        return fragment;
    }

    @Override
    public void AqiLocationSuccess(final int aqiValue, int code, final String cityName) {
        // Replies that arrive after the fragment is removed are dropped here; the error path
        // relies on isAttached inside updateUI instead.
        if (isAdded())
            if(code == NetworkRequestHandler.NO_STATION) {
                updateUI(UI_STATE_NO_STATION);
            } else {
                // The fields are set before updateUI because the normal layout reads them.
                this.aqi = "" + aqiValue;
                this.status = getStatus(aqiValue);
                this.cityName = cityName;

                updateUI(UI_STATE_NORMAL);

                // Stored so the next getServerAqi can draw this reading at once through
                // updateNormalUIFromMemory.
                PreferenceValues.VAL_NETWORK_AQI = "" + aqiValue;
                ConstantNetwork.SERVER_AQI = aqiValue;
                PreferenceValues.VAL_NETWORK_CITY = cityName;
            }
    }

    @Override
    public void AqiLocationError(int errorCode) {
        updateUI(UI_STATE_SERVER_ERROR);
    }

    /**
     * Maps the AQI to a label band: 0–50, 51–100, 101–150, 151–200, 201–300, and anything else,
     * including negatives and values above 300, gives hazardous. For example, 120 falls in the
     * 101–150 band and gives unhealthy_sen.
     */
    private String getStatus(int aqiValue) {
        String status;
        if (aqiValue >= 0 && aqiValue <= 50) {
            status = getResources().getString(R.string.good);
        } else if (aqiValue >= 51 && aqiValue <= 100) {
            status = getResources().getString(R.string.moderate);
        } else if (aqiValue >= 101 && aqiValue <= 150) {
            status = getResources().getString(R.string.unhealthy_sen);
        } else if (aqiValue >= 151 && aqiValue <= 200) {
            status = getResources().getString(R.string.unhealthy);
        } else if (aqiValue >= 201 && aqiValue <= 300) {
            status = getResources().getString(R.string.very_unhealthy);
        } else {
            status = getResources().getString(R.string.hazardous);
        }
        return status;
    }

    /**
     * The host implements this to receive one of the two action constants with its value.
     */
    public interface FragmentHomeServerListener {
        void fromFragmentHomeServerListener(String action, int aqiValue);
    }
}
