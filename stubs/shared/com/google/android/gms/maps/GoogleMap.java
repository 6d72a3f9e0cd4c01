// Stand-in for Google Maps' GoogleMap (served play-services-maps 17.0.0, whose map lives in the Google Play
// services app, absent here): a map with a camera (target and zoom) on its MapView. Markers added to it are
// drawn as their icons on the view, their anchor on their place; a tap on one opens the info window the
// adapter makes, unless the marker-click listener took the tap. Each camera move tells the move-started
// listener first and the camera-idle listener after, as the served map does when a move starts and ends. The phone's place and its button are drawn by the services app: here they are not drawn.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleMap {

    private final MapView view;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, View> markers = new LinkedHashMap<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    GoogleMap(MapView view) {
        this.view = view;
    }

    void post(Runnable task) {
        mainThread.post(task);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * Only stored here; the library throws SecurityException when no location permission is
     * granted.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom, 0, 0);
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The camera jumps at once here; the library moves it over an animation and calls the idle
     * listener when that ends.
     */
    public final void animateCamera(CameraUpdate update) {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        target = update.target;
        zoom = update.zoom;
        view.removeView(infoWindow);
        for (Map.Entry<Marker, View> marker : markers.entrySet()) {
            place(marker.getKey(), marker.getValue());
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public final Projection getProjection() {
        return new Projection(target, zoom, view);
    }

    public final void clear() {
        markers.clear();
        view.removeAllViews();
    }

    public final Marker addMarker(MarkerOptions options) {
        final ImageView icon = new ImageView(view.getContext());
        final Marker[] placed = new Marker[1];
        final Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                showInfoWindow(placed[0], icon);
            }
        });
        placed[0] = marker;
        icon.setTag(options);
        // Without an icon nothing is drawn here; the library shows its default marker.
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().getBitmap());
        }
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untaken tap opens the info window here without moving the camera; the library
                // also centres the camera on the marker.
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker, v);
                }
            }
        });
        view.addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markers.put(marker, icon);
        place(marker, icon);
        return marker;
    }

    private void place(Marker marker, View icon) {
        Point at = getProjection().toScreenLocation(marker.getPosition());
        MarkerOptions options = (MarkerOptions) icon.getTag();
        int width = options.getIcon() == null ? 0 : options.getIcon().getBitmap().getWidth();
        int height = options.getIcon() == null ? 0 : options.getIcon().getBitmap().getHeight();
        icon.setTranslationX(at.x - width * options.getAnchorU());
        icon.setTranslationY(at.y - height * options.getAnchorV());
    }

    // the adapter's whole window, else its contents; above the marker's icon
    private void showInfoWindow(Marker marker, View icon) {
        view.removeView(infoWindow);
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow == null && infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.getInfoContents(marker);
        }
        // With no adapter, or null from both its methods, no window shows here; the library shows
        // its default window with the marker's title and snippet.
        if (infoWindow != null) {
            view.addView(infoWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            infoWindow.setTranslationX(icon.getTranslationX());
            infoWindow.setTranslationY(icon.getTranslationY() - icon.getHeight());
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
