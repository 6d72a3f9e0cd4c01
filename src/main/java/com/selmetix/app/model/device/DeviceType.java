/*
 * Lists the supported device kinds, each with an icon, a disconnected icon, a name string, an
 * identifier prefix and two separate sort keys. Static lookups map an address or JSON string to a
 * kind by a case-insensitive prefix match against the identifiers in declaration order, and map a
 * sort key back to a kind. Instance helpers split the kinds into MQTT and Bluetooth groups and
 * load the name and icons through App's context, so those calls need that context to be available.
 */
package com.selmetix.app.model.device;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selmetix.app.R;
import com.selmetix.app.application.App;

public enum DeviceType {

    /**
     * Constructor arguments in order: sort order, icon, name string, identifier prefix, display
     * sort order, disconnected icon.
     */
    WyndPlus(3, R.drawable.ic_wynd_plus,R.string.devices_screen_wynd_plus,"DEVICE_PLUS_TYPE", 2, R.drawable.ic_wynd_purifier_disconnected),
    WyndTracker(5, R.drawable.ic_wynd_tracker,R.string.devices_screen_wynd_tracker,"0000EC55-0000-1000-8000-00805F9B34FB", 3,R.drawable.ic_wynd_tracker_disconnected),
    WyndEssential(2, R.drawable.ic_wynd_essential,R.string.essential,"DEVICE_ESSENTIAL_TYPE",4,R.drawable.ic_wynd_purifier_disconnected),
    WyndHalo(1, R.drawable.ic_wynd_halo,R.string.halo_card_wynd_halo,"HAL",1,R.drawable.ic_wynd_halo_disconnected),
    WyndHomePurifier(4, R.drawable.ic_home_purifier,R.string.home_purifier,"PUR",0,R.drawable.ic_home_purifier_disconnected),
    /**
     * Returned by getDeviceTypeFromSortOrder when no other sort order matches.
     */
    WyndUnknown(-1, R.drawable.ic_logo_symbol,R.string.app_name,"UNKNOWN",-1,R.drawable.ic_logo_symbol)
    ;

    private int drawableRes;
    private int nameStringRes;
    /**
     * Independent of sortOrder: WyndHomePurifier has 0 here but 4 there.
     */
    private int deviceDisplayViewSortOrder;
    private int disconnectedDrawableRes;

    private String identifier;
    private int sortOrder;

    /**
     * The last parameter is stored as the disconnected icon.
     */
    DeviceType(int sortIntOrder , int drawableRes , int nameStringRes , String identifier ,int deviceDisplayViewSortOrderInt,int connectedDrawableRes ) {
        this.deviceDisplayViewSortOrder = deviceDisplayViewSortOrderInt;
        this.sortOrder = sortIntOrder;
        this.drawableRes = drawableRes;
        this.nameStringRes = nameStringRes;
        this.identifier = identifier;
        this.disconnectedDrawableRes = connectedDrawableRes;
    }

    /**
     * Returns null when the input is null or when neither the prefixes nor the extra identifier
     * match.
     */
    public static DeviceType getDeviceType(String deviceIdOrFromJson){
        DeviceType deviceType = getDeviceTypeFromId(deviceIdOrFromJson);
        if (deviceType == null)
            deviceType = getdeviceTypeFromString(deviceIdOrFromJson);
        return deviceType;
    }

    public static DeviceType getDeviceTypeFromId(String deviceId){
        if (deviceId == null) return null;

        // The first match in declaration order wins, for example "hal-1234" matches the "HAL"
        // prefix of WyndHalo; no identifier is a prefix of another, so the order does not change
        // the result for these constants.
        for (DeviceType deviceType: values()){
            if (deviceId.toLowerCase().startsWith(deviceType.identifier.toLowerCase()))
                return deviceType;
        }

        // Checked only after no prefix matched, and compared exactly, case included.
        if (deviceId.equals("00005B64-0000-1000-8000-00805F9B34FB"))
            return WyndPlus;
        return null;
    }

    public static DeviceType getdeviceTypeFromString(String fromJson){
        if (fromJson == null) return null;

        for (DeviceType deviceType: values()){
            if (fromJson.toLowerCase().startsWith(deviceType.identifier.toLowerCase()))
                return deviceType;
        }
        return null;
    }

    /**
     * Matches sortOrder, not the display sort order: 4 gives WyndHomePurifier, while an unmatched
     * value such as 0 gives WyndUnknown, never null.
     */
    public static DeviceType getDeviceTypeFromSortOrder(int deviceSortOrder){
        for (DeviceType deviceType: values()){
            if (deviceType.sortOrder == deviceSortOrder)
                return deviceType;
        }
        return WyndUnknown;
    }



    /**
     * WyndUnknown is in neither group, so both checks return false for it.
     */
    public boolean isMQTTDevice() {
        return this.equals(WyndHomePurifier) || this.equals(WyndHalo);
    }

    public boolean isBluetoothDevice() {
        return this.equals(WyndPlus) || this.equals(WyndTracker) || this.equals(WyndEssential);
    }

    public String getFriendlyName() {
        // Looks the string up on each call, so the result follows the current resource
        // configuration.
        return App.getContext().getString(nameStringRes);
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getNameStringRes() {
        return nameStringRes;
    }

    public void setNameStringRes(int nameStringRes) {
        this.nameStringRes = nameStringRes;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getDeviceDisplayViewSortOrder() {
        return deviceDisplayViewSortOrder;
    }

    public void setDeviceDisplayViewSortOrder(int deviceDisplayViewSortOrder) {
        this.deviceDisplayViewSortOrder = deviceDisplayViewSortOrder;
    }

    public Drawable getConnectedDisconnectedIcon(boolean isConnected){
        // WyndUnknown uses the same logo for both states.
        int drawableId = isConnected ? drawableRes : disconnectedDrawableRes;
        return ContextCompat.getDrawable(App.getContext(),drawableId);
    }

    public String getDeviceTypeWifiContainedName() {
        // Only the two MQTT kinds get a suffix; every other kind falls through to the empty
        // string.
        switch (this){
            case WyndHalo:
                return "+ Halo";
            case WyndHomePurifier:
                return "+ HomePurifier";
        }
        return "";
    }
}
