/*
 * Formats percentages, battery levels, PM2.5 readings and location names into display strings,
 * using Android resources, the Conversion helpers and the platform Geocoder.
 */
package com.selmetix.app.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.selmetix.app.R;
import com.selmetix.app.application.App;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class TextUtils {
    public static String getPercentText(Integer percent) {
        // A null percent yields "null%" through string concatenation.
        return percent + "%";

    }

    public static String getPurifierBatteryPercent(Context context, Integer value) {
        // value is unboxed here, so null throws. The value 255 returns the charging text, read
        // through App.context rather than the passed context.
        if (value == 255) {
            return App.context.getString(R.string.battery_status_charging);
        }
        int percent = Conversion.convertBatteryPercentage(value);
        // The percent from Conversion is capped at 100 before formatting.
        return context.getString(R.string.percent_battery_life, percent > 100 ? 100 : percent);
    }

    public static String getAQIbyPM25SensorReading(float pm25SensorReading) {
        // The reading is truncated to int before conversion, so 12.9 is treated as 12; results of
        // 0 or below are shown as "1".
        int aqi = Conversion.pm2_5_to_aqi((int) pm25SensorReading);
        if (aqi > 0) {
            return String.valueOf(aqi);
        } else {
            return String.valueOf(1);
        }
    }

    public static String getOutsideAQIText(float aqiValue, Context context) {
        context.getString(R.string.home_screen_outside_aqi_format);
        throw new IllegalStateException("There is no such text for given AQI value");
    }

    public static String getLocationNameByLatLng(Context context, double latitude, double longitude) {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            // Synchronous Geocoder lookup for one result. It returns the locality, else the
            // country name, and falls back to the placeholder when no address is found or an
            // IOException is thrown.
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return context.getString(R.string.aqi_country_placeholder);
            } else {
                Address address = addresses.get(0);
                if (android.text.TextUtils.isEmpty(address.getLocality())) {
                    return address.getCountryName();
                } else {
                    return address.getLocality();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return context.getString(R.string.aqi_country_placeholder);
    }

    /**
     * Uses the same "1" floor as getAQIbyPM25SensorReading, but takes an int reading and the score
     * conversion.
     */
    public static String getWyndScoreFromPM(int pm25SensorReading) {
        int aqi = Conversion.pm2_5_to_wynd_score(pm25SensorReading);
        if (aqi > 0) {
            return String.valueOf(aqi);
        } else {
            return String.valueOf(1);
        }
    }
}
