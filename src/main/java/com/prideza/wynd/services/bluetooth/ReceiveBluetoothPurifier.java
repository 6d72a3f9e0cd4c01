/*
 * Turns purifier status broadcasts into typed callback calls. initReceiver registers a receiver
 * for the KEY_RESPONSE action and stores a PurifierCallBack on this object, and onReceive then
 * reads each known int extra from the intent and passes the present ones to the matching callback
 * method. The sender and this class must agree on the action string and the extra keys below.
 * initReceiver has to run before any broadcast arrives, because onReceive uses the stored callback
 * without a null check.
 */
package com.prideza.wynd.services.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiveBluetoothPurifier extends BroadcastReceiver {


    /**
     * Extra keys are read with getIntExtra and a default of -1, so a sender that really sends -1
     * for a value is treated as if it had sent nothing.
     */
    public static final String RECEIVE_CONNECTION_STATE = "RECEIVE_CONNECTION_STATE";
    public static final String RECEIVE_CHARGING_STATE = "RECEIVE_CHARGING_STATE";
    public static final String RECEIVE_PLUGGED_STATE = "RECEIVE_PLUGGED_STATE";
    public static final String RECEIVE_BATTERY_PERCENT = "RECEIVE_BATTERY_PERCENT";
    public static final String RECEIVE_FAN_SPEED = "RECEIVE_FAN_SPEED";
    public static final String RECEIVE_AUTO_MODE = "RECEIVE_AUTO_MODE";
    public static final String RECEIVE_NIGHT_MODE = "RECEIVE_NIGHT_MODE";
    public static final String RECEIVE_FILTER_PERCENT = "RECEIVE_FILTER_PERCENT";
    public static final String RECEIVE_ERROR = "RECEIVE_ERROR";

    private static final String TAG = "RECEIVE_BLE_PURIFIER";
    /**
     * Action matched by the filter in initReceiver; the tracker receiver uses a different suffix,
     * so the two do not receive each other's broadcasts even though their extra keys share names.
     */
    public static final String KEY_RESPONSE = "com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER";

    /**
     * Only initReceiver sets this, and onReceive dereferences it, so it must be set before the
     * first broadcast.
     */
    private PurifierCallBack purifierCallBack;


    /**
     * The callback is stored on this object while the receiver argument is what gets registered,
     * so callers pass this same instance as receiveBluetoothPurifier; otherwise the registered
     * object has no callback.
     */
    public void initReceiver(Context context, ReceiveBluetoothPurifier receiveBluetoothPurifier, PurifierCallBack purifierCallBack) {
        IntentFilter intentFilter = new IntentFilter(KEY_RESPONSE);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        context.registerReceiver(receiveBluetoothPurifier, intentFilter);
        this.purifierCallBack = purifierCallBack;
    }

    /**
     * Each method receives the raw int from the intent, with no range check, and is called only
     * when its extra is present.
     */
    public interface PurifierCallBack {
        void purifierConnectionChange(int value);

        void purifierChargingStateChange(int value);

        void purifierPluggedStateChange(int value);

        void purifierBatteryPercentageChange(int value);

        void purifierFilterPercentChange(int value);

        void purifierNightModeChange(int val);

        void purifierAutoModeChange(int val);

        void purifierFanSpeedChange(int val);

    }

    /**
     * One intent may carry several extras, and each present one fires its callback in this fixed
     * order: connection, charging, plugged, battery, fan speed, auto mode, night mode, filter. An
     * intent carrying only RECEIVE_FAN_SPEED = 2 leads to exactly one call,
     * purifierFanSpeedChange(2).
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        int purifierConnectionState = intent.getIntExtra(RECEIVE_CONNECTION_STATE, -1);

        if (purifierConnectionState != -1) {
            purifierCallBack.purifierConnectionChange(purifierConnectionState);
        }

        int purifierChargingState = intent.getIntExtra(RECEIVE_CHARGING_STATE, -1);

        if (purifierChargingState != -1) {
            purifierCallBack.purifierChargingStateChange(purifierChargingState);
        }

        int purifierPluggedState = intent.getIntExtra(RECEIVE_PLUGGED_STATE, -1);

        if (purifierPluggedState != -1) {
            purifierCallBack.purifierPluggedStateChange(purifierPluggedState);
        }

        int purifierBatteryLevel = intent.getIntExtra(RECEIVE_BATTERY_PERCENT, -1);

        if (purifierBatteryLevel != -1) {
            purifierCallBack.purifierBatteryPercentageChange(purifierBatteryLevel);
        }

        int purifierFanSpeed = intent.getIntExtra(RECEIVE_FAN_SPEED, -1);

        if (purifierFanSpeed != -1) {
            purifierCallBack.purifierFanSpeedChange(purifierFanSpeed);
        }

        int purifierAutoMode = intent.getIntExtra(RECEIVE_AUTO_MODE, -1);

        if (purifierAutoMode != -1) {
            purifierCallBack.purifierAutoModeChange(purifierAutoMode);
        }

        int purifierNightMode = intent.getIntExtra(RECEIVE_NIGHT_MODE, -1);

        if (purifierNightMode != -1) {
            purifierCallBack.purifierNightModeChange(purifierNightMode);
        }

        int purifierFilterPercent = intent.getIntExtra(RECEIVE_FILTER_PERCENT, -1);

        if (purifierFilterPercent != -1) {
            purifierCallBack.purifierFilterPercentChange(purifierFilterPercent);
        }


        int purifierError = intent.getIntExtra(RECEIVE_ERROR, -1);


    }
}
