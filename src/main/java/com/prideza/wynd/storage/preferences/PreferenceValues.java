/*
 * Holds the in-memory values that correspond to the keys in PreferenceKeys, as public static
 * Strings shared across the whole process. Every field starts as null until some code assigns it.
 * Numeric-looking entries such as battery level or fan speed are still Strings, so readers must
 * parse them and handle null or non-numeric text.
 */
package com.prideza.wynd.storage.preferences;

/**
 * Holders for the values belonging to the keys in PreferenceKeys.
 *
 */

public class PreferenceValues {
    /**
     * The shown code never initializes any field, so null here means no value has been assigned
     * yet.
     */
    public static String VAL_FIRST_TIME;
    public static String VAL_WYND_ACCESS_TOKEN, VAL_WYND_EMAIL_LOGIN;

    public static String VAL_SKIP_LOGIN;
    public static String VAL_WECHAT_LOGIN;
    public static String VAL_WECHAT_NAME;
    public static String VAL_WECHAT_IMGURL;

    public static String VAL_NETWORK_CITY;
    public static String VAL_NETWORK_AQI;

    /**
     * Paired device addresses, matching KEY_SENSOR_MACADDRESS and KEY_PURIFIER_MACADDRESS.
     */
    public static String VAL_SENSOR_MACADDRESS, VAL_PURIFIER_MACADDRESS;
    public static String VAL_PURIFIER_SENSOR_PAIRED;

    public static String VAL_PURIFIER_CHARGING_STATUS;
    public static String VAL_PURIFIER_PLUGGED_STATUS;
    /**
     * These are kept as Strings even though the receivers deliver ints, so each value is converted
     * when it is stored.
     */
    public static String VAL_PURIFIER_BATTERY_LEVEL, VAL_PURIFIER_FAN_SPEED, VAL_PURIFIER_FILTER_LEVEL;
    public static String VAL_PURIFIER_NIGHT_MODE;
    public static String VAL_PURIFIER_AUTO_MODE;
    public static String VAL_PURIFIER_TRACKER_ADDRESS;
    public static String VAL_PURIFIER_CONNECTED;

    public static String VAL_SENSOR_CONNECTING;
    public static String VAL_SENSOR_CONNECTED;
    public static String VAL_SENSOR_PM25;
    public static String VAL_SENSOR_CHARGING_STATUS;
    public static String VAL_SENSOR_PLUGGED_STATUS;
    public static String VAL_SENSOR_BATTERY_LEVEL;

    public static String VAL_SENSOR_FW_AVAILABLE;
    public static String VAL_SENSOR_FW_VERSION;
    public static String VAL_SENSOR_FW_NUMBER;

    public static String VAL_PURIFIER_FW_AVAILABLE;
    public static String VAL_PURIFIER_FW_VERSION;
    public static String VAL_PURIFIER_FW_NUMBER;
    /**
     * Pairs with KEY_FW_RB and, like that key, has no device prefix.
     */
    public static String VAL_FW_RB;

}
