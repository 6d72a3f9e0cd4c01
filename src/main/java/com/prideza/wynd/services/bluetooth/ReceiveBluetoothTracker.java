/*
 * Turns tracker broadcasts into TrackerCallBack calls, covering PM2.5 readings, connection,
 * charging, plugged state and battery level. It follows the same pattern as the purifier receiver:
 * initReceiver registers a receiver for this class's KEY_RESPONSE action and stores the callback,
 * and onReceive forwards each present int extra.
 */
package com.prideza.wynd.services.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiveBluetoothTracker extends BroadcastReceiver {

    /**
     * An extra missing from the intent reads as -1 and is skipped, so -1 cannot be sent as a real
     * reading.
     */
    public static final String RECEIVE_PM25 = "RECEIVE_PM25";
    public static final String RECEIVE_CONNECTION_STATE = "RECEIVE_CONNECTION_STATE";
    public static final String RECEIVE_CHARGING_STATE = "RECEIVE_CHARGING_STATE";
    public static final String RECEIVE_PLUGGED_STATE = "RECEIVE_PLUGGED_STATE";
    public static final String RECEIVE_BATTERY_PERCENT = "RECEIVE_BATTERY_PERCENT";

    private static final String TAG = "RECEIVE_BLE_TRACKER";
    public static final String KEY_RESPONSE = "com.prideza.wynd.BaseActivity.KEY_RESPONSE_TRACKER";

    private TrackerCallBack trackerCallBack;

    /**
     * Pass this same instance as receiveBluetoothTracker, since the callback is kept on this
     * object and onReceive calls it without a null check.
     */
    public void initReceiver(Context context, ReceiveBluetoothTracker receiveBluetoothTracker, TrackerCallBack trackerCallBack) {
        IntentFilter intentFilter = new IntentFilter(KEY_RESPONSE);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        context.registerReceiver(receiveBluetoothTracker, intentFilter);
        this.trackerCallBack = trackerCallBack;
    }


    /**
     * The extras are checked in a fixed order, PM2.5 first and battery last, and one call is made
     * per present extra. An intent with RECEIVE_PM25 = 35 and RECEIVE_BATTERY_PERCENT = 80 calls
     * trackerPm25ValueChange(35) and then trackerBatteryPercentageChange(80).
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        int trackerPm25Value = intent.getIntExtra(RECEIVE_PM25, -1);

        if (trackerPm25Value != -1) {
            trackerCallBack.trackerPm25ValueChange(trackerPm25Value);
        }

        int trackerConnectionState = intent.getIntExtra(RECEIVE_CONNECTION_STATE, -1);

        if (trackerConnectionState != -1) {
            trackerCallBack.trackerConnectionChange(trackerConnectionState);
        }

        int trackerChargingState = intent.getIntExtra(RECEIVE_CHARGING_STATE, -1);

        if (trackerChargingState != -1) {
            trackerCallBack.trackerChargingStateChange(trackerChargingState);
        }

        int trackerPluggedState = intent.getIntExtra(RECEIVE_PLUGGED_STATE, -1);

        if (trackerPluggedState != -1) {
            trackerCallBack.trackerPluggedStateChange(trackerPluggedState);
        }

        int trackerBatteryLevel = intent.getIntExtra(RECEIVE_BATTERY_PERCENT, -1);

        if(trackerBatteryLevel != -1){
            trackerCallBack.trackerBatteryPercentageChange(trackerBatteryLevel);
        }
    }

    /**
     * Methods receive the raw int value unchanged.
     */
    public interface TrackerCallBack {
        void trackerPm25ValueChange(int value);

        void trackerConnectionChange(int value);

        void trackerChargingStateChange(int val);

        void trackerPluggedStateChange(int val);

        void trackerBatteryPercentageChange(int val);
    }
}
