/*
 * Runs the Bluetooth service for WyndPlus purifiers on top of the generic BluetoothService, typed
 * with EssentialTelemetry and EssentialController. On creation it broadcasts a request for
 * connection states. For each device it hooks a listener onto the controller that reports connects
 * after a delay, forwards disconnects, records errors and keeps the first tracker address that
 * telemetry brings after a connect. Disconnecting all devices and listing addresses to reconnect
 * both work on every WyndEssential controller held by DeviceStorage.
 */
package com.selmetix.app.services.wynd_essential;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.services.base.BaseBluetoothController;
import com.selmetix.app.services.bluetooth.BluetoothService;
import com.selmetix.app.utils.HandlerManager;
import com.selmetix.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WyndPurifierService extends BluetoothService<EssentialTelemetry, EssentialController> implements IWyndPurifierServiceController {

    public static final String REQUEST_STATES_ACTION = "REQUEST_STATES_ACTION";
    public static final String BA_PLUS_CONNECTION_STATE_CHANGED = "BA_PLUS_CONNECTION_STATE_CHANGED";

    public static final String DEBUG_TAG = "BLE_INTER";

    /**
     * Set on each connect and cleared once a non-null tracker address has been saved, so only the
     * first such address per connect reaches Preferences; it is one flag shared by all devices of
     * this service.
     */
    private boolean isWaitingForTrackerAddress = false;

    @Override
    protected DeviceType getDeviceType() {
        return DeviceType.WyndPlus;
    }

    public static void connectWyndPlus(Context context) {
        BluetoothService.Companion.connect(context, WyndPurifierService.class, null);
    }

    public static void disconnectWyndPlus(Context context, String address) {
        BluetoothService.Companion.disconnect(context, WyndPurifierService.class, address);
    }

    public static void connectWyndPlus(Context context, String deviceId) {
        BluetoothService.Companion.connect(context, WyndPurifierService.class, deviceId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(DEBUG_TAG, "Purifier onCreate: ");
        // Sent once per service creation, after the base service has set itself up.
        sendConnectionStateRequestBroadcast();
    }

    private void sendConnectionStateRequestBroadcast() {
        Log.e(DEBUG_TAG, "purifier service send states request ");
        Intent intent = new Intent(REQUEST_STATES_ACTION);
        sendBroadcast(intent);
    }

    @Override
    protected void implementControllerListener(EssentialController controller, BluetoothDevice device) {
        controller.setListener(new BaseBluetoothController.IStateListener<EssentialTelemetry>() {
            @Override
            public void onConnected() {
                // Arming the flag before the delay lets telemetry arriving during the 1500 ms wait
                // already supply the tracker address.
                isWaitingForTrackerAddress = true;
                // Delay the connected callback to give the device time to settle
                HandlerManager handlerManager = new HandlerManager();
                handlerManager.setRunnable(() -> WyndPurifierService.this.onConnected(device));
                handlerManager.startDelayed(1500);
            }

            @Override
            public void onDisconnected() {
                WyndPurifierService.this.onDisconnected(device.getAddress());
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                // Errors are only logged and reported to Crashlytics; nothing here disconnects or
                // retries.
                FirebaseCrashlytics.getInstance().recordException(exception);
            }

            @Override
            public void onTelemetry(EssentialTelemetry telemetry) {
                savePurifierTrackerAddress(telemetry);
            }
        });
    }

    private void checkForPairedTracker(String purifierAddress, String paired) {
        boolean pairingInProgress = paired != null && trackerExists(paired) && !arePaired(purifierAddress, paired);

        if (pairingInProgress) {
            Preferences.saveTrackerPurifierPairing(paired, purifierAddress);
        }
    }
    
    private boolean arePaired(String purifierAddress, String purifierReportedTracker) {
        String purifierTracker = Preferences.getDevicePairedToGiven(purifierAddress);
        String trackerTracker = Preferences.getDevicePairedToGiven(purifierReportedTracker);

        if(purifierTracker== null || trackerTracker == null){
            return false;
        }

        return ObjectUtils.equals(purifierTracker, trackerTracker);
    }

    private boolean trackerExists(String trackerAddress) {
        return Preferences.getDeviceById(trackerAddress) != null;
    }

    private void savePurifierTrackerAddress(EssentialTelemetry telemetryData){
        // Telemetry without a tracker address leaves the flag armed, so a later message can still
        // supply it.
        if(isWaitingForTrackerAddress && telemetryData.trackerAddress != null){
            Preferences.setPurifierTrackerAddress(telemetryData.trackerAddress);
            isWaitingForTrackerAddress = false;
        }
    }

    @Override
    public void disconnectForAllDevices() {
        // The list comes from the DeviceStorage singleton and holds WyndEssential controllers, so
        // this service and WyndEssentialService act on the same set.
        Collection<EssentialController> list = DeviceStorage.Companion.getInstance().getWyndEssentialControllers();
        for (EssentialController essentialController : list) {
            essentialController.disconnect();
        }
    }

    @Override
    public Collection<String> getAdressesToReconnect() {
        Collection<EssentialController> list = DeviceStorage.Companion.getInstance().getWyndEssentialControllers();

        List<String> addresses = new ArrayList<>();

        for (EssentialController essentialController : list) {
            // Each address is the id of the controller's essential device, in the collection's
            // iteration order.
            addresses.add(essentialController.getEssential().getId());
        }

        return addresses;
    }

    @Override
    protected String getDeviceUUID() {
        // A 16-bit UUID written out in full on the standard Bluetooth base UUID.
        return "00005B64-0000-1000-8000-00805F9B34FB";
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request, so clients cannot bind to this service.
        return null;
    }

}
