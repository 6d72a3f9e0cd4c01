/*
 * Shows outdoor air-quality readings as coloured, numbered markers on a Google map, with a sliding
 * panel of pollutant details for the selected point. onViewCreated asks for the map asynchronously
 * and registers the listeners and LiveData observers. Once onMapReady stores the map, camera-idle
 * events report the visible region to the view model after a short delay. Its marker-data updates
 * then redraw every marker. A marker click fills the panel and records the point in the view model
 * as the current point. shareInfo exports that current point to a CSV file and shares it through a
 * FileProvider URI. The map field stays null until onMapReady, and marker data that arrives before
 * then is ignored.
 */
package com.selmetix.app.screens.tabs.outside;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.ui.IconGenerator;
import com.opencsv.CSVWriter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseSharedActivity;
import com.selmetix.app.base.fragment.BaseViewModelFragment;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.FragmentAirBubblesBinding;
import com.selmetix.app.model.OutsideAQI;
import com.selmetix.app.screens.devices.fragment.AirQualityActivity;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;
import com.selmetix.app.utils.CustomTypefaceSpan;
import com.selmetix.app.utils.GeocoderUtils;
import com.selmetix.app.utils.IntentUtils;
import com.selmetix.app.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class AirBubblesFragment extends BaseViewModelFragment<
        AirBubblesViewModel.AirBubblesViewAction,
        AirBubblesViewModel,
        FragmentAirBubblesBinding>
        implements AirBubblesViewModel.AirBubblesViewAction, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * One transparent background shared by every marker icon, so the IconGenerator draws only the
     * inflated marker view.
     */
    private static final Drawable TRANSPARENT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

    /**
     * Delay in milliseconds between the camera going idle and the visible-region request; a new
     * camera move inside this window cancels the request.
     */
    private static final int REQUEST_DELAY = 200;
    /**
     * Zoom level used only when centring on the device's last known location.
     */
    private static final float ZOOM_FACTOR = 6;

    /**
     * Null until onMapReady runs; the methods that call map directly rely on it having been set.
     */
    private GoogleMap map;

    /**
     * Runs the delayed camera-idle requests on the main thread and lets onCameraMoveStarted cancel
     * them in one call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Whether the address field and done button are showing in place of the title and info button;
     * flipped on each search button press.
     */
    private boolean searchVisible = false;

    public static AirBubblesFragment build() {
        return new AirBubblesFragment();
    }

    @Override
    protected AirBubblesViewModel createViewModel() {
        // The factory runs only when this fragment has no AirBubblesViewModel yet. Later calls
        // return the existing instance, so the arguments are read only on first creation.
        return new ViewModelProvider(this, new GenericViewModelFactory<AirBubblesViewModel>() {
            @Override
            protected AirBubblesViewModel createInstance() {
                return new AirBubblesViewModel(getArguments());
            }
        }).get(AirBubblesViewModel.class);
    }

    @Override
    protected AirBubblesViewModel.AirBubblesViewAction createViewActionHandler() {
        // The fragment itself handles the view model's actions (showCurrentLocation,
        // showInfoScreen, shareInfo).
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_air_bubbles;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Map setup finishes later in onMapReady; until then map is null and onMarkerDataChanged
        // skips drawing.
        mapFragment.getMapAsync(this);

        setupListeners();
        setupObservers();
    }

    private void setupListeners() {
        getBinding().slidingLayout.setFadeOnClickListener(v -> {
            getBinding().slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });

        getBinding().locationEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's Done action geocodes the typed address; returning false for
            // other actions leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                LatLng location = GeocoderUtils.getLocationByAddress(getContext(), v.getText().toString());
                if (location != null) {
                    moveCamera(location);
                } else {
                    showMessage(R.string.outside_adress_not_found);
                }
                return true;
            }
            return false;
        });

        getBinding().searchBtn.setOnClickListener(v -> {
            // Toggles between the title view (title plus info button) and the search view (address
            // field plus done button).
            if (searchVisible) {
                getBinding().locationEt.setVisibility(View.GONE);
                getBinding().airBubblesTv.setVisibility(View.VISIBLE);
                getBinding().doneBtn.setVisibility(View.GONE);
                getBinding().infoBtn.setVisibility(View.VISIBLE);
            } else {
                getBinding().locationEt.setVisibility(View.VISIBLE);
                getBinding().airBubblesTv.setVisibility(View.GONE);
                getBinding().doneBtn.setVisibility(View.VISIBLE);
                getBinding().infoBtn.setVisibility(View.GONE);
            }
            searchVisible = !searchVisible;
        });

        // Does the same geocode-and-move as the keyboard Done action, for users who tap the button
        // instead.
        getBinding().doneBtn.setOnClickListener((v) -> {
            LatLng location = GeocoderUtils.getLocationByAddress(getContext(), getBinding().locationEt.getText().toString());
            if (location != null) {
                moveCamera(location);
            } else {
                showMessage(R.string.outside_adress_not_found);
            }
        });
    }

    private void moveCamera(LatLng latLng) {
        // Keeps the current zoom and only pans, so a search does not change how much of the map is
        // visible.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, map.getCameraPosition().zoom);
        map.animateCamera(cameraUpdate);
    }

    private void setupObservers() {
        getViewModel().getMarkerData().observe(getViewLifecycleOwner(), this::onMarkerDataChanged);
        getViewModel().getDisplayMode().observe(getViewLifecycleOwner(), this::onDisplayModeChanged);
    }

    private void onDisplayModeChanged(AirQualityType airQualityType) {
        // Clears all three buttons first so that exactly one is checked, the one that matches the
        // new mode.
        clearDisplayModeSelection();
        switch (airQualityType) {
            case WYND_SCORE:
                getBinding().wyndScoreBtn.setChecked(true);
                break;
            case AQI:
                getBinding().aqiBtn.setChecked(true);
                break;
            case PM25:
                getBinding().pm25Btn.setChecked(true);
                break;
        }
    }

    private void clearDisplayModeSelection() {
        getBinding().wyndScoreBtn.setChecked(false);
        getBinding().aqiBtn.setChecked(false);
        getBinding().pm25Btn.setChecked(false);
    }

    private void onMarkerDataChanged(ArrayList<OutsideAQI> aqiList) {
        // Data arriving before the map is ready is dropped; the next emission after onMapReady
        // will draw it.
        if (aqiList != null && map != null) {
            // Removes every existing marker and its info window before the full list is redrawn.
            map.clear();

            // One marker view and one IconGenerator are reused for every item. makeIcon renders
            // the view's current text and colour into a new bitmap, so each marker keeps its own
            // image.
            View view = getLayoutInflater().inflate(R.layout.view_map_marker, null);
            TextView markerText = view.findViewById(R.id.marker_text);
            CircleImageView markerBackground = view.findViewById(R.id.marker_bg);
            IconGenerator iconGen = new IconGenerator(getContext());
            iconGen.setContentView(view);
            iconGen.setBackground(TRANSPARENT_DRAWABLE);
            boolean currentPointAdded = false;

            for (OutsideAQI dataItem : aqiList) {
                // The mode is read for each item, and the same value colours the marker and picks
                // which reading is shown.
                AirQualityType displayMode = getViewModel().getDisplayMode().getValue();
                float outsideValue = dataItem.getDisplayByType(displayMode);
                // A reading of exactly 0 counts as missing, so no marker is placed for that point
                // in this mode.
                if (outsideValue == 0) {
                    continue;
                }

                // The label is the rounded value: for example, 37.6 is shown as "38".
                markerText.setText(String.valueOf(Math.round(outsideValue)));
                markerBackground.setImageResource(displayMode.getCorrectQualityWithAlreadyAdjustedScore(outsideValue).getColorRes());
                Marker marker = map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon()))
                        .position(new LatLng(dataItem.getLatitude(), dataItem.getLongitude())));
                marker.setTag(dataItem);

                // If the previously selected point is in the new data (same latitude and
                // longitude, compared exactly), it is selected again so the panel and info window
                // stay open after the redraw.
                if (isTheSamePoint(getViewModel().getCurrentPointAQI(), dataItem)) {
                    onMarkerClick(marker);
                    currentPointAdded = true;
                }
            }

            // The old selection is no longer on the map, so it is cleared, and shareInfo then has
            // nothing to export.
            if (!currentPointAdded) {
                getViewModel().setCurrentPointAQI(null);
            }
        }
    }

    private boolean isTheSamePoint(OutsideAQI first, OutsideAQI second) {
        return first != null && second != null
                && first.getLatitude() == second.getLatitude()
                && first.getLongitude() == second.getLongitude();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        googleMap.setOnMarkerClickListener(this);
        // Debounces camera movement. Each idle event schedules a region request REQUEST_DELAY ms
        // later, and any move that starts before then removes all pending callbacks. Only a camera
        // that stays still for 200 ms triggers onCameraIdle in the view model.
        googleMap.setOnCameraIdleListener(() -> {
            handler.postDelayed(() -> {
                VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
                getViewModel().onCameraIdle(visibleRegion);
            }, REQUEST_DELAY);
        });
        googleMap.setOnCameraMoveStartedListener(reason -> {
            handler.removeCallbacksAndMessages(null);
        });
        AQIInfoWindowAdapter adapter = new AQIInfoWindowAdapter(getContext());
        map.setInfoWindowAdapter(adapter);

        // The built-in my-location button is hidden; centring on the user goes through
        // showCurrentLocation instead.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    private void onPermissionsAccepted() {
        moveMapCameraToCurrentLocation();
        showMyLocationPointer();
    }

    @Override
    public void showCurrentLocation() {
        BaseSharedActivity activity = (BaseSharedActivity) requireActivity();
        // The callback is registered before the permission check so that a grant, whether
        // immediate or after the dialog, moves the camera and enables the location dot.
        // Unit.INSTANCE satisfies the callback's Kotlin function type.
        activity.setOnPermissionGranted(() -> {
            onPermissionsAccepted();
            return Unit.INSTANCE;
        });
        activity.checkLocationPermissions();
    }

    private void showMyLocationPointer() {
        // Only called after location permission is granted, which enabling the my-location layer
        // needs.
        if (!map.isMyLocationEnabled()) {
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        OutsideAQI tag = (OutsideAQI) marker.getTag();
        // Stores the active display mode on the tag, because AQIInfoWindowAdapter reads the mode
        // from the tag to colour and label the info window.
        tag.setCurrentMode(getViewModel().getDisplayMode().getValue());
        setupSlidingPanelData(tag);
        getViewModel().setCurrentPointAQI(tag);
        // Raises the collapsed panel to its activated height so the selected point's summary is
        // visible without expanding the panel.
        int panelHeight = getResources().getDimensionPixelSize(R.dimen.sliding_panel_activated_height);
        getBinding().slidingLayout.setPanelHeight(panelHeight);
        getBinding().slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        // Returning true suppresses the map's default click behaviour, which is centring the
        // camera and opening the info window, so the window is opened explicitly here.
        marker.showInfoWindow();
        return true;
    }

    private void setupSlidingPanelData(OutsideAQI marker) {
        // All rows are hidden first, then only pollutants with a non-zero value are shown. For
        // example, a point with aqi 42 and pm25 12.5 and every other value 0 shows just the AQI
        // and PM2.5 rows.
        hideAllSlidingPanelData();
        // The parameter is an OutsideAQI reading; the place name is looked up from its
        // coordinates.
        String city = TextUtils.getLocationNameByLatLng(getContext(), marker.getLatitude(), marker.getLongitude());
        getBinding().countryTv.setText(city);
        Spannable value;
        if (marker.getAqi() != 0) {
            value = new SpannableString(String.valueOf(marker.getAqi()));
            getBinding().aqiLayout.setVisibility(View.VISIBLE);
            getBinding().aqiTv.setText(value);
        }
        if (marker.getPm10() != 0) {
            value = getUmgText(marker.getPm10());
            getBinding().pm10Layout.setVisibility(View.VISIBLE);
            getBinding().pm10Tv.setText(value);
        }
        if (marker.getPm25() != 0) {
            value = getUmgText(marker.getPm25());
            getBinding().pm25Layout.setVisibility(View.VISIBLE);
            getBinding().pm25Tv.setText(value);
        }
        if (marker.getCo() != 0) {
            value = new SpannableString(String.format(getString(R.string.outside_screen_co_format), marker.getCo()));
            getBinding().coLayout.setVisibility(View.VISIBLE);
            getBinding().coTv.setText(value);
        }
        if (marker.getNo2() != 0) {
            value = new SpannableString(String.format(getString(R.string.outside_screen_ppb_format), marker.getNo2()));
            getBinding().no2Layout.setVisibility(View.VISIBLE);
            getBinding().no2Tv.setText(value);
        }
        if (marker.getO3() != 0) {
            value = new SpannableString(String.format(getString(R.string.outside_screen_ppm_format), marker.getO3()));
            getBinding().o3Layout.setVisibility(View.VISIBLE);
            getBinding().o3Tv.setText(value);
        }
        if (marker.getSo2() != 0) {
            value = new SpannableString(String.format(getString(R.string.outside_screen_so2_format), marker.getSo2()));
            getBinding().so2Layout.setVisibility(View.VISIBLE);
            getBinding().so2Tv.setText(value);
        }
        if (marker.getWyndScore() != 0) {
            value = new SpannableString(String.valueOf(marker.getWyndScore()));
            getBinding().wyndScoreLayout.setVisibility(View.VISIBLE);
            getBinding().wyndScoreTv.setText(value);
        }
    }

    /**
     * Formats the value with the number-space format string, appends the unit, and sets a bold
     * font span on exactly one character at index number.length(). That character is the first
     * character after the formatted number.
     */
    private Spannable getUmgText(float marker) {
        String number = String.format(getString(R.string.outside_screen_number_space_format), marker);
        String value = number + "μg/m³";
        Spannable sp = new SpannableString(value);
        sp.setSpan(new CustomTypefaceSpan("", ResourcesCompat.getFont(getContext(), R.font.avenir_bold)), number.length(), number.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private void hideAllSlidingPanelData() {
        getBinding().aqiLayout.setVisibility(View.GONE);
        getBinding().pm10Layout.setVisibility(View.GONE);
        getBinding().pm25Layout.setVisibility(View.GONE);
        getBinding().coLayout.setVisibility(View.GONE);
        getBinding().no2Layout.setVisibility(View.GONE);
        getBinding().o3Layout.setVisibility(View.GONE);
        getBinding().so2Layout.setVisibility(View.GONE);
        getBinding().wyndScoreLayout.setVisibility(View.GONE);
    }


    @Override
    public void showInfoScreen() {
        AirQualityActivity.launch(getActivity());
    }

    @Override
    public void shareInfo() {
        // Sharing works only while a point is selected, that is, after a marker click or a redraw
        // that kept the selection.
        OutsideAQI point = getViewModel().getCurrentPointAQI();
        if (point == null) {
            return;
        }
        Uri uri = prepareCsvFile(point);
        if (uri == null) {
            Toast.makeText(getContext(), "Could not create the CSV file.", Toast.LENGTH_SHORT).show();
            return;
        }
        sendShareIntent(uri);
    }

    private void sendShareIntent(Uri uri) {
        Intent shareIntent = IntentUtils.getShareCSVIntent(uri);

        // resolveActivity returns null when no installed app can take the CSV share, and then a
        // message is shown instead of starting the activity.
        if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(shareIntent);
        } else {
            showMessage(R.string.outside_no_csv_app);
        }
    }

    private void moveMapCameraToCurrentLocation() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Uses the last cached GPS fix; when there is none, the camera stays where it is.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(ZOOM_FACTOR)
                .build();

        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private Uri prepareCsvFile(OutsideAQI marker) {
        // The folder sits under the app's private files directory. Its name comes from a resource,
        // so it can match the folder the FileProvider exposes.
        File aqiFolder = new File(getContext().getFilesDir(), getString(R.string.file_provider_aqi_csv_folder));
        if (!aqiFolder.exists()) {
            aqiFolder.mkdir();
        }

        // The file name is fixed, and FileWriter truncates by default, so each share overwrites
        // the previous export.
        File aqiData = new File(aqiFolder, "aqi_data.csv");
        String city = TextUtils.getLocationNameByLatLng(getContext(), marker.getLatitude(), marker.getLongitude());

        try {
            CSVWriter writer = new CSVWriter(new FileWriter(aqiData));
            List<String[]> data = new ArrayList<>();

            // The first row pairs the localised country label with the place name. Pollutant rows
            // follow in a fixed order (aqi, pm25, pm10, so2, co, o3, no2), each written only when
            // its value is non-zero.
            data.add(new String[]{getString(R.string.air_bubbles_country), city});
            if (marker.getAqi() != 0) {
                data.add(new String[]{"aqi", String.valueOf(marker.getAqi())});
            }
            if (marker.getPm25() != 0) {
                data.add(new String[]{"pm25", String.valueOf(marker.getPm25())});
            }
            if (marker.getPm10() != 0) {
                data.add(new String[]{"pm10", String.valueOf(marker.getPm10())});
            }
            if (marker.getSo2() != 0) {
                data.add(new String[]{"so2", String.valueOf(marker.getSo2())});
            }
            if (marker.getCo() != 0) {
                data.add(new String[]{"co", String.valueOf(marker.getCo())});
            }
            if (marker.getO3() != 0) {
                data.add(new String[]{"o3", String.valueOf(marker.getO3())});
            }
            if (marker.getNo2() != 0) {
                data.add(new String[]{"no2", String.valueOf(marker.getNo2())});
            }

            writer.writeAll(data);
            writer.close();
            // Returns a content URI under the configured FileProvider authority so the receiving
            // app can read the private file.
            return FileProvider.getUriForFile(getContext(), getString(R.string.fileprovider_authority), aqiData);
        } catch (IOException e) {
            // A write failure returns null, and shareInfo reports that with a toast.
            e.printStackTrace();
        }
        return null;
    }
}
