/*
 * Helpers for Android views: showing or hiding views, reading the default display's size in
 * pixels, and picking drawable resources for device, air-quality and charging states. It also adds
 * a full-width container with a generated id to a ViewGroup. Each method is static and keeps no
 * state between calls.
 */
package com.selmetix.app.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.selmetix.app.R;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;
import com.selmetix.app.screens.tabs.home.HomeViewModel;
import com.selmetix.app.services.bluetooth.ConnectionState;

public final class ViewUtils {

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    public static void setVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The varargs overloads let show and hide switch several views at once; an empty argument list
     * does nothing.
     */
    public static void setVisible(boolean isVisible, View... views) {
        for (View view : views) setVisible(view, isVisible);
    }

    public static void show(View... views) {
        setVisible(true, views);
    }

    public static void hide(View... views) {
        setVisible(false, views);
    }

    /**
     * Reads the size of the window manager's default display through the view's context, so the
     * view only needs a context and does not have to be attached or laid out.
     */
    public static int getHeightScreenInPixels(View view) {
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getWidthScreenInPixels(View view) {
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Connected devices get an icon specific to their type, while disconnected WyndPlus and
     * WyndEssential share one icon. Any other type, including null, falls through to the
     * exception, so callers must pass one of these two types. Every call is also written to the
     * BLE connection log.
     */
    public static int getEssentialDrawableByDeviceTypeAndConnectionState(DeviceType deviceType, ConnectionState connectionState) {
        ConnectionLog.bleLog("Device Type: ", "Device Type Issue: getEssentialDrawableByDeviceTypeAndConnectionState: " + deviceType);
        if (connectionState == ConnectionState.CONNECTED) {
            if (deviceType == DeviceType.WyndPlus) {
                return R.drawable.ic_wynd_plus;
            } else if (deviceType == DeviceType.WyndEssential) {
                return R.drawable.ic_wynd_essential;
            }
        } else {
            if (deviceType == DeviceType.WyndPlus) {
                return R.drawable.ic_wynd_purifier_disconnected;
            } else if (deviceType == DeviceType.WyndEssential) {
                return R.drawable.ic_wynd_purifier_disconnected;
            }
        }
        throw new IllegalStateException("There is no such device drawable that matches given device type and connection state");
    }

    /**
     * Creates a FrameLayout that fills the parent's width and wraps its content's height, and
     * gives it an id from View.generateViewId. The id is returned so the caller can find or target
     * this new container later.
     */
    public static int addContainerToViewGroup(Context context, ViewGroup viewGroup) {
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerLayoutParams);
        int containerId = View.generateViewId();
        container.setId(containerId);
        viewGroup.addView(container);
        return containerId;
    }

    /**
     * Any outside AQI status other than OK returns the no-connection gradient before the reading
     * is used. Otherwise the reading goes to airQualityType, which maps it to a quality level, and
     * that level supplies the gradient.
     */
    public static int getGradientByPM25SensorReading(float pm25SensorReading, HomeViewModel.OutsideAQIStatus outsideAQIStatus, AirQualityType airQualityType) {
        if (outsideAQIStatus != HomeViewModel.OutsideAQIStatus.OK) {
            return R.drawable.bg_tracker_no_connection_gradient;
        }

        return airQualityType.getCorrectQualityWithAlreadyAdjustedScore(pm25SensorReading).getGradientDrawableRes();
    }

    public static int getChargeDrawable(boolean isDeviceCharging) {
        return isDeviceCharging ? R.drawable.ic_power : R.drawable.ic_power_not_charging;
    }
}
