/*
 * Runs as an Android service that manages Bluetooth links to trackers, by filling in
 * BluetoothService with TrackerTelemetry and TrackerController. Static helpers hand connect and
 * disconnect requests for this service class to Companion, optionally naming a device id. Each
 * controller gets a listener that forwards its connection events back to the service and reports
 * its errors to Crashlytics. Disconnecting everything and building the reconnect list both read
 * the controllers held by the DeviceStorage singleton.
 */
package com.selmetix.app.services.wynd_tracker;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.services.base.BaseBluetoothController;
import com.selmetix.app.services.bluetooth.BluetoothService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Service in charge of managing Bluetooth connection to the WyndTrackers.
 */
public class WyndTrackerService extends BluetoothService<TrackerTelemetry, TrackerController> implements IWyndTrackerServiceController {
    private static final String ACTION_CONNECT_WYND_TRACKER = "ACTION_CONNECT_WYND_TRACKER";
    private static final String ACTION_DICONNECT_WYND_TRACKER = "ACTION_DICONNECT_WYND_TRACKER";

    public static final String BA_TRACKER_CONNECTION_STATE_CHANGED = "BA_TRACKER_CONNECTION_STATE_CHANGED";

    @Override
    public void onCreate() {
        super.onCreate();

        Companion.bleLog("Tracker onCreate: ");
    }

    /**
     * Passing null instead of an id leaves it to Companion to decide which trackers to connect.
     */
    public static void connectWyndTracker(Context context) {
        Companion.connect(context, WyndTrackerService.class, null);
    }

    public static void disconnectWyndTracker(Context context, String id) {
        Companion.disconnect(context, WyndTrackerService.class, id);
    }

    public static void connectWyndTracker(Context context, String id) {
        Companion.connect(context, WyndTrackerService.class, id);
    }

    /**
     * Ties one controller to its device. Connection is reported with the BluetoothDevice, and
     * disconnection with only the device's address.
     */
    @Override
    protected void implementControllerListener(TrackerController deviceController, BluetoothDevice device) {
        deviceController.setListener(new BaseBluetoothController.IStateListener<TrackerTelemetry>() {
            @Override
            public void onConnected() {
                WyndTrackerService.this.onConnected(device);
            }

            @Override
            public void onDisconnected() {
                WyndTrackerService.this.onDisconnected(device.getAddress());
            }

            // Errors are only printed and recorded; the service's connection state is not changed
            // here.
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    @Override
    protected String getDeviceUUID() {
        // A fixed UUID string that the base service uses for this device type.
        return "0000EC55-0000-1000-8000-00805F9B34FB";
    }


    @Override
    protected DeviceType getDeviceType() {
        return DeviceType.WyndTracker;
    }

    /**
     * Goes through every tracker controller in DeviceStorage, not only ones this service instance
     * started.
     */
    @Override
    public void disconnectForAllDevices() {
        Collection<TrackerController> trackerControllers = DeviceStorage.Companion.getInstance().getWyndTrackerControllers();
        for(TrackerController controller: trackerControllers) {
            controller.disconnect();
        }
    }

    /**
     * Collects getTracker().getId() from each stored controller, so the list holds tracker ids and
     * has one entry per controller.
     */
    @Override
    public Collection<String> getAdressesToReconnect() {
        Collection<TrackerController> trackerControllers = DeviceStorage.Companion.getInstance().getWyndTrackerControllers();

        List<String> adresses = new ArrayList<>();
        for(TrackerController controller: trackerControllers) {
            adresses.add(controller.getTracker().getId());
        }

        return adresses;
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
