/*
 * Mirrors the static fields of PreferenceValues to and from the default SharedPreferences, one
 * string per key of PreferenceKeys. readFromMemory copies every stored string into the fields, and
 * the one-argument-less writeToMemory copies every field back in one batch. The two-argument
 * writeToMemory stores a single key and leaves the fields untouched. A caller that uses it must
 * also set the matching PreferenceValues field if other code should see the new value before the
 * next readFromMemory. Every call looks the preferences up again through the static
 * SplashActivity.context, which must already be set or the lookup throws NullPointerException.
 */
package com.prideza.wynd.storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prideza.wynd.activity.SplashActivity;

/**
 * Persists the values of PreferenceValues under the keys of PreferenceKeys in the app's shared
 * preferences. The context is the one SplashActivity keeps, set before its first readFromMemory.
 * A null value removes its key.
 */
public class Preferences {

    /**
     * Uses the application context so the lookup does not depend on which Activity
     * SplashActivity.context points to. The default file is the same one for every call, so reads
     * and writes of all three methods meet in one place.
     */
    private static SharedPreferences getSharedPreferences() {
        Context context = SplashActivity.context.getApplicationContext();
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Loads every stored value into PreferenceValues; a key never stored gives null.
     */
    public static void readFromMemory() {
        // Here null is what a key never written gives, and also what a key removed by writing null
        // gives, so callers cannot tell the two cases apart. Every key in this class is written
        // only as a String, which matters because getString on a key of another type throws
        // ClassCastException.
        SharedPreferences sp = getSharedPreferences();
        // Each line is paired with one line of writeToMemory. A new preference needs a field, a
        // key and a line in both methods: without the write line it is never saved, and without
        // the read line it is never reloaded.
        PreferenceValues.VAL_FIRST_TIME = sp.getString(PreferenceKeys.KEY_FIRST_TIME, null);
        PreferenceValues.VAL_SKIP_LOGIN = sp.getString(PreferenceKeys.KEY_SKIP_LOGIN, null);
        PreferenceValues.VAL_WYND_EMAIL_LOGIN = sp.getString(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, null);
        PreferenceValues.VAL_WYND_ACCESS_TOKEN = sp.getString(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, null);
        PreferenceValues.VAL_WECHAT_LOGIN = sp.getString(PreferenceKeys.KEY_WECHAT_LOGIN, null);
        PreferenceValues.VAL_WECHAT_NAME = sp.getString(PreferenceKeys.KEY_WECHAT_NAME, null);
        PreferenceValues.VAL_WECHAT_IMGURL = sp.getString(PreferenceKeys.KEY_WECHAT_IMGURL, null);
        PreferenceValues.VAL_NETWORK_CITY = sp.getString(PreferenceKeys.KEY_NETWORK_CITY, null);
        PreferenceValues.VAL_NETWORK_AQI = sp.getString(PreferenceKeys.KEY_NETWORK_AQI, null);
        PreferenceValues.VAL_SENSOR_MACADDRESS = sp.getString(PreferenceKeys.KEY_SENSOR_MACADDRESS, null);
        PreferenceValues.VAL_PURIFIER_MACADDRESS = sp.getString(PreferenceKeys.KEY_PURIFIER_MACADDRESS, null);
        PreferenceValues.VAL_PURIFIER_SENSOR_PAIRED = sp.getString(PreferenceKeys.KEY_PURIFIER_SENSOR_PAIRED, null);
        PreferenceValues.VAL_PURIFIER_CHARGING_STATUS = sp.getString(PreferenceKeys.KEY_PURIFIER_CHARGING_STATUS, null);
        PreferenceValues.VAL_PURIFIER_PLUGGED_STATUS = sp.getString(PreferenceKeys.KEY_PURIFIER_PLUGGED_STATUS, null);
        PreferenceValues.VAL_PURIFIER_BATTERY_LEVEL = sp.getString(PreferenceKeys.KEY_PURIFIER_BATTERY_LEVEL, null);
        PreferenceValues.VAL_PURIFIER_FAN_SPEED = sp.getString(PreferenceKeys.KEY_PURIFIER_FAN_SPEED, null);
        PreferenceValues.VAL_PURIFIER_FILTER_LEVEL = sp.getString(PreferenceKeys.KEY_PURIFIER_FILTER_LEVEL, null);
        PreferenceValues.VAL_PURIFIER_NIGHT_MODE = sp.getString(PreferenceKeys.KEY_PURIFIER_NIGHT_MODE, null);
        PreferenceValues.VAL_PURIFIER_AUTO_MODE = sp.getString(PreferenceKeys.KEY_PURIFIER_AUTO_MODE, null);
        PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS = sp.getString(PreferenceKeys.KEY_PURIFIER_TRACKER_ADDRESS, null);
        PreferenceValues.VAL_PURIFIER_CONNECTED = sp.getString(PreferenceKeys.KEY_PURIFIER_CONNECTED, null);
        PreferenceValues.VAL_SENSOR_CONNECTING = sp.getString(PreferenceKeys.KEY_SENSOR_CONNECTING, null);
        PreferenceValues.VAL_SENSOR_CONNECTED = sp.getString(PreferenceKeys.KEY_SENSOR_CONNECTED, null);
        PreferenceValues.VAL_SENSOR_PM25 = sp.getString(PreferenceKeys.KEY_SENSOR_PM25, null);
        PreferenceValues.VAL_SENSOR_CHARGING_STATUS = sp.getString(PreferenceKeys.KEY_SENSOR_CHARGING_STATUS, null);
        PreferenceValues.VAL_SENSOR_PLUGGED_STATUS = sp.getString(PreferenceKeys.KEY_SENSOR_PLUGGED_STATUS, null);
        PreferenceValues.VAL_SENSOR_BATTERY_LEVEL = sp.getString(PreferenceKeys.KEY_SENSOR_BATTERY_LEVEL, null);
        PreferenceValues.VAL_SENSOR_FW_AVAILABLE = sp.getString(PreferenceKeys.KEY_SENSOR_FW_AVAILABLE, null);
        PreferenceValues.VAL_SENSOR_FW_VERSION = sp.getString(PreferenceKeys.KEY_SENSOR_FW_VERSION, null);
        PreferenceValues.VAL_SENSOR_FW_NUMBER = sp.getString(PreferenceKeys.KEY_SENSOR_FW_NUMBER, null);
        PreferenceValues.VAL_PURIFIER_FW_AVAILABLE = sp.getString(PreferenceKeys.KEY_PURIFIER_FW_AVAILABLE, null);
        PreferenceValues.VAL_PURIFIER_FW_VERSION = sp.getString(PreferenceKeys.KEY_PURIFIER_FW_VERSION, null);
        PreferenceValues.VAL_PURIFIER_FW_NUMBER = sp.getString(PreferenceKeys.KEY_PURIFIER_FW_NUMBER, null);
        // Example of why the pair matters: if this line were missing, VAL_FW_RB would keep
        // whatever value it had in memory and ignore the stored one.
        PreferenceValues.VAL_FW_RB = sp.getString(PreferenceKeys.KEY_FW_RB, null);
    }

    /**
     * Stores every value of PreferenceValues.
     */
    public static void writeToMemory() {
        // One editor collects all the puts, so they are applied together. Putting a null field
        // removes that key instead of storing a null string, which matches the null readFromMemory
        // gives back.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(PreferenceKeys.KEY_FIRST_TIME, PreferenceValues.VAL_FIRST_TIME);
        editor.putString(PreferenceKeys.KEY_SKIP_LOGIN, PreferenceValues.VAL_SKIP_LOGIN);
        editor.putString(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, PreferenceValues.VAL_WYND_EMAIL_LOGIN);
        editor.putString(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, PreferenceValues.VAL_WYND_ACCESS_TOKEN);
        editor.putString(PreferenceKeys.KEY_WECHAT_LOGIN, PreferenceValues.VAL_WECHAT_LOGIN);
        editor.putString(PreferenceKeys.KEY_WECHAT_NAME, PreferenceValues.VAL_WECHAT_NAME);
        editor.putString(PreferenceKeys.KEY_WECHAT_IMGURL, PreferenceValues.VAL_WECHAT_IMGURL);
        editor.putString(PreferenceKeys.KEY_NETWORK_CITY, PreferenceValues.VAL_NETWORK_CITY);
        editor.putString(PreferenceKeys.KEY_NETWORK_AQI, PreferenceValues.VAL_NETWORK_AQI);
        editor.putString(PreferenceKeys.KEY_SENSOR_MACADDRESS, PreferenceValues.VAL_SENSOR_MACADDRESS);
        editor.putString(PreferenceKeys.KEY_PURIFIER_MACADDRESS, PreferenceValues.VAL_PURIFIER_MACADDRESS);
        editor.putString(PreferenceKeys.KEY_PURIFIER_SENSOR_PAIRED, PreferenceValues.VAL_PURIFIER_SENSOR_PAIRED);
        editor.putString(PreferenceKeys.KEY_PURIFIER_CHARGING_STATUS, PreferenceValues.VAL_PURIFIER_CHARGING_STATUS);
        editor.putString(PreferenceKeys.KEY_PURIFIER_PLUGGED_STATUS, PreferenceValues.VAL_PURIFIER_PLUGGED_STATUS);
        editor.putString(PreferenceKeys.KEY_PURIFIER_BATTERY_LEVEL, PreferenceValues.VAL_PURIFIER_BATTERY_LEVEL);
        editor.putString(PreferenceKeys.KEY_PURIFIER_FAN_SPEED, PreferenceValues.VAL_PURIFIER_FAN_SPEED);
        editor.putString(PreferenceKeys.KEY_PURIFIER_FILTER_LEVEL, PreferenceValues.VAL_PURIFIER_FILTER_LEVEL);
        editor.putString(PreferenceKeys.KEY_PURIFIER_NIGHT_MODE, PreferenceValues.VAL_PURIFIER_NIGHT_MODE);
        editor.putString(PreferenceKeys.KEY_PURIFIER_AUTO_MODE, PreferenceValues.VAL_PURIFIER_AUTO_MODE);
        editor.putString(PreferenceKeys.KEY_PURIFIER_TRACKER_ADDRESS, PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS);
        editor.putString(PreferenceKeys.KEY_PURIFIER_CONNECTED, PreferenceValues.VAL_PURIFIER_CONNECTED);
        editor.putString(PreferenceKeys.KEY_SENSOR_CONNECTING, PreferenceValues.VAL_SENSOR_CONNECTING);
        editor.putString(PreferenceKeys.KEY_SENSOR_CONNECTED, PreferenceValues.VAL_SENSOR_CONNECTED);
        editor.putString(PreferenceKeys.KEY_SENSOR_PM25, PreferenceValues.VAL_SENSOR_PM25);
        editor.putString(PreferenceKeys.KEY_SENSOR_CHARGING_STATUS, PreferenceValues.VAL_SENSOR_CHARGING_STATUS);
        editor.putString(PreferenceKeys.KEY_SENSOR_PLUGGED_STATUS, PreferenceValues.VAL_SENSOR_PLUGGED_STATUS);
        editor.putString(PreferenceKeys.KEY_SENSOR_BATTERY_LEVEL, PreferenceValues.VAL_SENSOR_BATTERY_LEVEL);
        editor.putString(PreferenceKeys.KEY_SENSOR_FW_AVAILABLE, PreferenceValues.VAL_SENSOR_FW_AVAILABLE);
        editor.putString(PreferenceKeys.KEY_SENSOR_FW_VERSION, PreferenceValues.VAL_SENSOR_FW_VERSION);
        editor.putString(PreferenceKeys.KEY_SENSOR_FW_NUMBER, PreferenceValues.VAL_SENSOR_FW_NUMBER);
        editor.putString(PreferenceKeys.KEY_PURIFIER_FW_AVAILABLE, PreferenceValues.VAL_PURIFIER_FW_AVAILABLE);
        editor.putString(PreferenceKeys.KEY_PURIFIER_FW_VERSION, PreferenceValues.VAL_PURIFIER_FW_VERSION);
        editor.putString(PreferenceKeys.KEY_PURIFIER_FW_NUMBER, PreferenceValues.VAL_PURIFIER_FW_NUMBER);
        editor.putString(PreferenceKeys.KEY_FW_RB, PreferenceValues.VAL_FW_RB);
        // apply updates the in-memory map at once and writes the file in the background without
        // reporting failure. A readFromMemory right after this already sees the new values.
        editor.apply();
    }

    /**
     * Stores one value under its key (one of the strings of PreferenceKeys).
     */
    public static void writeToMemory(String key, String value) {
        // A key that is not in PreferenceKeys is stored too, but readFromMemory never loads it,
        // and a null value removes the key. Example: writeToMemory(KEY_PURIFIER_FW_AVAILABLE,
        // "ok") saves "ok" to disk. NetworkPurifierOAD still sends the old
        // VAL_PURIFIER_FW_AVAILABLE until that field is set or readFromMemory runs.
        getSharedPreferences().edit().putString(key, value).apply();
    }
}
