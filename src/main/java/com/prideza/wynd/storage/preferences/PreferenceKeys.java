/*
 * Names the string keys under which app preferences are stored: first-run and login flags, account
 * and WeChat profile data, network city and AQI, the paired sensor and purifier addresses, live
 * purifier and sensor status, and firmware details. Each key has a VAL_ field with the matching
 * name in PreferenceValues. Several constant names differ from their stored strings, so changing a
 * string value would leave data saved under the old string unreadable through the new key.
 */
package com.prideza.wynd.storage.preferences;

/**
 * Keys used for the stored preferences.
 *
 */

public class PreferenceKeys {

    /**
     * Onboarding flags; these values carry no KEY_ prefix, unlike the account keys below.
     */
    public static final String KEY_FIRST_TIME = "FIRST_TIME";
    public static final String KEY_SKIP_LOGIN = "SKIP_LOGIN";

    /**
     * These two stored strings keep the KEY_ prefix, unlike most other values in this class.
     */
    public static final String KEY_WYND_EMAIL_LOGIN = "KEY_WYND_EMAIL_LOGIN";
    public static final String KEY_WYND_ACCESS_TOKEN = "KEY_WYND_ACCESS_TOKEN";

    /**
     * The image key is stored as "WECHAT_IMG_URL", which is spelled differently from the constant
     * name.
     */
    public static final String KEY_WECHAT_LOGIN = "WECHAT_LOGIN";
    public static final String KEY_WECHAT_NAME = "WECHAT_NAME";
    public static final String KEY_WECHAT_IMGURL = "WECHAT_IMG_URL";

    public static final String KEY_NETWORK_CITY = "NETWORK_CITY";
    public static final String KEY_NETWORK_AQI = "NETWORK_AQI";

    /**
     * The address keys are stored under "_PAIRED" strings rather than names containing MACADDRESS.
     */
    public static final String KEY_SENSOR_MACADDRESS = "SENSOR_PAIRED";
    public static final String KEY_PURIFIER_MACADDRESS = "PURIFIER_PAIRED";
    public static final String KEY_PURIFIER_SENSOR_PAIRED = "PURIFIER_SENSOR_PAIRED_STATUS";
    public static final String KEY_PURIFIER_CHARGING_STATUS = "PURIFIER_CHARGING_STATUS";
    public static final String KEY_PURIFIER_PLUGGED_STATUS = "PURIFIER_PLUGGED_STATUS";
    public static final String KEY_PURIFIER_BATTERY_LEVEL = "PURIFIER_BATTERY_LEVEL";
    public static final String KEY_PURIFIER_FAN_SPEED = "PURIFIER_FAN_SPEED";
    public static final String KEY_PURIFIER_FILTER_LEVEL = "PURIFIER_FILTER_LEVEL";
    public static final String KEY_PURIFIER_NIGHT_MODE = "PURIFIER_NIGHT_MODE";
    /**
     * The stored string includes "FAN", which the constant name leaves out.
     */
    public static final String KEY_PURIFIER_AUTO_MODE = "PURIFIER_FAN_AUTO_MODE";
    public static final String KEY_PURIFIER_TRACKER_ADDRESS = "PURIFIER_TRACKER_ADDRESS";
    public static final String KEY_PURIFIER_CONNECTED = "PURIFIER_CONNECTED";

    /**
     * Sensor status keys mirror the purifier ones above, apart from the added connecting flag and
     * the PM2.5 reading.
     */
    public static final String KEY_SENSOR_CONNECTING = "SENSOR_CONNECTING";
    public static final String KEY_SENSOR_CONNECTED = "SENSOR_CONNECTED";
    public static final String KEY_SENSOR_PM25 = "SENSOR_PM25";
    public static final String KEY_SENSOR_CHARGING_STATUS = "SENSOR_CHARGING_STATUS";
    public static final String KEY_SENSOR_PLUGGED_STATUS = "SENSOR_PLUGGED_STATUS";
    public static final String KEY_SENSOR_BATTERY_LEVEL = "SENSOR_BATTERY_LEVEL";

    /**
     * Firmware keys come in the same three-part set for the sensor and for the purifier.
     */
    public static final String KEY_SENSOR_FW_AVAILABLE = "SENSOR_FW_AVAILABLE";
    public static final String KEY_SENSOR_FW_VERSION = "SENSOR_FW_VERSION";
    public static final String KEY_SENSOR_FW_NUMBER = "SENSOR_FW_NUMBER";

    public static final String KEY_PURIFIER_FW_AVAILABLE = "PURIFIER_FW_AVAILABLE";
    public static final String KEY_PURIFIER_FW_VERSION = "PURIFIER_FW_VERSION";
    public static final String KEY_PURIFIER_FW_NUMBER = "PURIFIER_FW_NUMBER";
    /**
     * Unlike the firmware keys above, this one has no device prefix.
     */
    public static final String KEY_FW_RB = "FW_RB";




}
