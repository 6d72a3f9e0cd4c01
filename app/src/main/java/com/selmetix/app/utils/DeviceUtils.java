/*
 * Stateless static helpers that read the current display, Bluetooth adapter, location providers,
 * configuration and Build fields on each call. The two address methods convert between a six-byte
 * Bluetooth address written as hex pairs and a long holding the same 48 bits.
 */
package com.selmetix.app.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Facts about the phone: screen size, Bluetooth and location switches, locale, model; and the
 * conversion of Bluetooth addresses between "AA:BB:CC:DD:EE:FF" and the number the server uses.
 */
public class DeviceUtils {

    /**
     * Gives the size in physical pixels from the current display metrics, returned as a float.
     */
    public static float getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static float getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Multiplies dp by the display density; for example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * False when the phone has no Bluetooth adapter.
     */
    @SuppressWarnings("MissingPermission")
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getSystemService can return null, and location is then reported as off.
        if (locationManager == null) {
            return false;
        }
        // Either the GPS provider or the network provider being on counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static Locale getCurrentLocale(Context context) {
        // From API 24 the configuration holds a list of locales and the first is the preferred
        // one. Older versions have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Phone and system, for support mails.
     */
    public static String getDeviceInfo() {
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL +
                "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * "AA:BB:CC:DD:EE:FF" → 0xAABBCCDDEEFF; null when the text is no such address.
     */
    public static Long longAddrFromStringAddr(String address) {
        if (address == null) {
            return null;
        }
        // Colons are only stripped, not checked. Any hex text of 1 to 12 digits parses; for
        // example, "AABB" gives 0xAABB.
        String hex = address.replace(":", "");
        // Twelve hex digits are 48 bits, so the parsed value always fits in a long and stays
        // positive.
        if (hex.isEmpty() || hex.length() > 12) {
            return null;
        }
        try {
            // Non-hex characters raise NumberFormatException, which returns null.
            return Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 0xAABBCCDDEEFF → "AA:BB:CC:DD:EE:FF".
     */
    public static String stringAddrFromLongAddr(long address) {
        StringBuilder builder = new StringBuilder();
        // Walks the six bytes from highest to lowest, with shifts 40, 32, 24, 16, 8 and 0. For
        // example, 0x0A0B0C0D0E0F gives "0A:0B:0C:0D:0E:0F".
        for (int shift = 40; shift >= 0; shift -= 8) {
            // The & 0xFF keeps one byte, so bits above the lowest 48 never appear. Locale.US keeps
            // the hex digits ASCII.
            builder.append(String.format(Locale.US, "%02X", (address >> shift) & 0xFF));
            if (shift > 0) {
                builder.append(':');
            }
        }
        return builder.toString();
    }
}
