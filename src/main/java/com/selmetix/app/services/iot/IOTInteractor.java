/*
 * Provisions a Halo or a home purifier over Wi-Fi and reports progress as app broadcasts.
 * startConnecting registers a connectivity receiver that passes each change to an
 * IOTDeviceConnector, builds a new connector with the home network details and has it join the
 * device's own network. The connector's callback sends every status as ACTION_HALO_STATUS_CHANGED
 * together with the thing name. On SETUP_COMPLETED it also saves the device, creates its
 * controller and unregisters the receiver. stopConnecting undoes the registration and stops the
 * connector.
 */
package com.selmetix.app.services.iot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.device.DeviceDetails;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.utils.log.TestLog;
import com.selmetix.app.utils.wifi.IOTDeviceConnector;

public class IOTInteractor {

    private final String TAG = getClass().getSimpleName();
    public static final String ACTION_HALO_STATUS_CHANGED = "ACTION_HALO_STATUS_CHANGED";
    public static final String EXTRA_STATUS = "EXTRA_STATUS";
    public static final String EXTRA_ERROR_STATUS = "EXTRA_ERROR_STATUS";
    public static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";

    protected IOTDeviceConnector deviceConnector;
    /**
     * This dereferences deviceConnector, so it relies on initIOTConnector having assigned one
     * before the broadcast is delivered.
     */
    protected BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            deviceConnector.onWifiStateUpdated(intent);
        }
    };
    /**
     * This is fixed when constructed and is used only by prepareDeviceController; saving and the
     * connector use the type passed to startConnecting.
     */
    private final DeviceType deviceType;

    public IOTInteractor(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public IOTDeviceConnector startConnecting(DeviceType deviceType, String homeSsid, String homeSecurity, String homePwd, String deviceSsid) {
        // The receiver is registered before connect so that the network changes caused by joining
        // the device's network reach the connector.
        App.getContext().registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initIOTConnector(deviceType, homeSsid, homeSecurity, homePwd);
        deviceConnector.connect(deviceSsid);
        return deviceConnector;
    }

    private void initIOTConnector(DeviceType deviceType, String homeSsid, String homeSecurity, String homePwd) {

        // A repeated startConnecting stops the earlier connector first, so only one is ever driven
        // by the shared receiver.
        if (deviceConnector != null) {
            deviceConnector.stop();
        }

        this.deviceConnector = new IOTDeviceConnector(
                homeSsid,
                homeSecurity,
                homePwd,
                (status, state) -> {
                    // The thing name is read at callback time, so each broadcast carries the
                    // connector's current value, which can be null before the device has reported
                    // it.
                    String deviceId = deviceConnector.getThingName();
                    switch (status) {
                        case SETUP_COMPLETED:
                            saveDeviceToPreferences(deviceType, deviceId);
                            prepareDeviceController(deviceId);
                            log("setup completed for: " + deviceId);
                            // After setup completes no more Wi-Fi updates are forwarded; the
                            // status broadcast below is still sent for this final status.
                            App.getContext().unregisterReceiver(wifiReceiver);
                            break;
                        default:
                            break;
                    }
                    sendUpdateStatusBroadcast(status, state, deviceId);
                }, deviceType);
    }

    protected void sendUpdateStatusBroadcast(IOTDeviceConnector.Status status, IOTDeviceConnector.DeviceErrorState deviceErrorState, String deviceId) {
        Intent intent = new Intent(ACTION_HALO_STATUS_CHANGED);
        intent.putExtra(EXTRA_ERROR_STATUS, deviceErrorState);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        App.getContext().sendBroadcast(intent);
    }

    /**
     * Types other than WyndHalo and WyndHomePurifier are not saved.
     */
    protected void saveDeviceToPreferences(DeviceType deviceType, String deviceId) {
        if (deviceType.equals(DeviceType.WyndHalo)) {
            DeviceDetails details = new DeviceDetails(DeviceType.WyndHalo, deviceId);
            Preferences.saveDeviceData(details);
        } else if (deviceType.equals(DeviceType.WyndHomePurifier)) {
            DeviceDetails details = new DeviceDetails(DeviceType.WyndHomePurifier, deviceId);
            Preferences.saveDeviceData(details);
        }
    }

    protected void prepareDeviceController(String deviceId) {
        if (deviceType.equals(DeviceType.WyndHalo)) {
            DeviceStorage.Companion.getInstance().getOrCreateHaloController(deviceId);
        } else if (deviceType.equals(DeviceType.WyndHomePurifier)) {
            DeviceStorage.Companion.getInstance().getOrCreateHomePurifierController(deviceId);
        }
    }

    public void stopConnecting() {
        // The receiver may already have been unregistered after setup completed, or never
        // registered at all; Android then throws IllegalArgumentException, which is caught so the
        // connector is still stopped.
        try {
            App.getContext().unregisterReceiver(wifiReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceConnector != null) {
            deviceConnector.stop();
        }
    }

    private void log(String message) {
        Log.d(TAG, message);
        TestLog.write(TAG + " " + message, true);
    }

    private void logError(String message) {
        Log.e(TAG, message);
        TestLog.write(TAG + " ERROR: " + message, true);
    }

}
