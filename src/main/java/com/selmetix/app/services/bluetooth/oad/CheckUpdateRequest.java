/*
 * Request body for an update check, carrying the OS (android by default), a fixed app version, the
 * app type "live" and the device locale's three-letter ISO language code, each readable and
 * replaceable through snake_case-named accessors.
 */
package com.selmetix.app.services.bluetooth.oad;

import android.content.Context;

import com.selmetix.app.utils.DeviceUtils;

public class CheckUpdateRequest {

    public static final String ANDROID_OS = "android";
    public static final String IOS_OS = "ios";
    private String os = ANDROID_OS;
    private String app_version;
    private String app_type;
    private String lang;

    public CheckUpdateRequest(Context context) {
        this.app_type = getAppType();
        // getISO3Language gives a three-letter code, e.g. "eng", and throws
        // MissingResourceException if the locale has none.
        lang = DeviceUtils.getCurrentLocale(context).getISO3Language();
        // A fixed string, not read from the installed package.
        app_version = "1.00.223";
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    /**
     * Always "live", the same value getLatestFirmwareVersion sends as app_type.
     */
    private String getAppType() {
        return "live";
    }
}
