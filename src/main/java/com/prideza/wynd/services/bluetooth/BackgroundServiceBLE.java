/*
 * Bound Android service that scans for two kinds of BLE device, a purifier and a tracker, connects
 * to them and sends them commands through static methods that callers use without holding the
 * instance. onCreate gets the adapter, creates the list of seen devices and builds the two GATT
 * callback helpers on background threads. The static methods dereference those static fields, so
 * they work only after the service is created and those threads have finished. Pairing starts an
 * LE scan whose callback connects to each newly seen match through the helper's connectGatt.
 * Purifier commands each run on a fresh thread, while firmware-update writes run on the caller's
 * thread.
 */
package com.prideza.wynd.services.bluetooth;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BackgroundServiceBLE extends IntentService {
    // Service binder
    private final IBinder mBinder = new LocalBinder();

    /**
     * Lets a client bound in the same process reach this instance directly.
     */
    public class LocalBinder extends Binder {
        public BackgroundServiceBLE getService() {
            return BackgroundServiceBLE.this;
        }
    }


    private static String TAG = "BackgroundServiceBLE";

    // Bluetooth BLE
    private static BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    Context context;

    private static BluetoothGatt bluetoothGattPurifier;
    private static BluetoothGatt bluetoothGattTracker;

    /**
     * Reassigned by each purifier command, so it refers only to the most recently started thread.
     */
    static Thread threadPurifier;
    static Thread threadTracker;
    static int value;

    // Temp variable to store bt device during pairing
    private static List<BluetoothDevice> tmpBtChecker;

    /**
     * Written on the worker threads started in onCreate and read by the static methods. volatile
     * makes a written reference visible to other threads, but a call made before its thread
     * finishes still sees null.
     */
    private static volatile BluetoothGattCallbackTracker objBLEgattCallbackTracker;
    private static volatile BluetoothGattCallbackPurifier objBLEgattCallbackPurifier;

    private static volatile BluetoothGattCallback bluetoothGattCallbackPurifier;
    private static volatile BluetoothGattCallback bluetoothGattCallbackTracker;

    /**
     * tmpBtChecker makes each device count once per scan. On Lollipop and newer, every reported
     * device is connected, relying on the UUID filter passed to startLeScan. Older versions scan
     * without a filter, so this callback also tests fixed advertisement bytes.
     */
    private static BluetoothAdapter.LeScanCallback mLeScanCallbackPurifier = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (!tmpBtChecker.contains(device)) {
                tmpBtChecker.add(device);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //   Lollipop
                    Log.d(TAG, "scan callback >= Lollipop");
                    Log.d(TAG, "Purifier Found " + device.getAddress());
                    connectPurifier(device);

                } else { // < Lollipop
                    Log.d(TAG, "scan callback < Lollipop");
                    // Accepts the device when either of two fixed offset pairs holds the expected
                    // bytes.
                    if (((scanRecord[5] == 100 && scanRecord[6] == 91) || (scanRecord[7] == 100 && scanRecord[8] == 91))) {
                        Log.d(TAG, "scan record: 7 " + (int) scanRecord[7]+",8:  "+(int) scanRecord[8]);
                        Log.d(TAG, "Purifier Found " + device.getAddress());
                        connectPurifier(device);
                    }
                }
            }
        }
    };

    private static BluetoothAdapter.LeScanCallback mLeScanCallbackTracker = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Uses the same tmpBtChecker list as the purifier scan, so a device already seen by
            // one scan is skipped by the other until a pairing call clears the list.
            if (!tmpBtChecker.contains(device)) {
                tmpBtChecker.add(device);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //   Lollipop
                    Log.d(TAG, "scan callback >= Lollipop");
                    Log.d(TAG, "Tracker Found " + device.getAddress());
                    connectTracker(device);

                } else { // < Lollipop
                    Log.d(TAG, "scan callback < Lollipop");
                    // Only offsets 5 and 6 are checked for the tracker.
                    if ((scanRecord[5] == 85 && scanRecord[6] == -20)) {
                        Log.d(TAG, "Tracker Found " + device.getAddress());
                        connectTracker(device);
                    }
                }
            }
        }
    };


    public BackgroundServiceBLE() {
        super("BackgroundServiceBLE");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Kept for the helper constructors, which run on other threads.
        context = this;
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        tmpBtChecker = new ArrayList<BluetoothDevice>();

        // The helpers are built off the calling thread, and onCreate returns without waiting for
        // them.
        threadTracker = new Thread() {
            public void run() {
                super.run();

                objBLEgattCallbackTracker = new BluetoothGattCallbackTracker(context, (WyndApplication) getApplication());
                bluetoothGattCallbackTracker = objBLEgattCallbackTracker.getCallback();
            }
        };
        threadTracker.start();

        threadPurifier = new Thread() {
            public void run() {
                super.run();
                objBLEgattCallbackPurifier = new BluetoothGattCallbackPurifier(context);
                bluetoothGattCallbackPurifier = objBLEgattCallbackPurifier.getCallback();

            }
        };
        threadPurifier.start();

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        final IntentFilter btFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mReceiver, btFilter);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Intents sent to this IntentService are ignored. Work arrives through the static methods and
     * the binder.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Each adapter state change is only logged, and no scan or connection is changed here.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {

                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "Bluetooth Adapter Off");
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.i(TAG, "Turning Bluetooth off...");
                        break;

                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG, "Bluetooth on");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.i(TAG, "Turning Bluetooth on...");
                        break;
                }
            }
        }
    };

    // BLE Pairing with LE scanner
    public static void start_pairing_purifier() {
        // If classic discovery is running, it is only cancelled and no scan starts, so a second
        // call is needed to begin scanning. Otherwise, Lollipop and newer scan filtered by this
        // service UUID, and older versions scan for everything and leave the match to the
        // callback.
        UUID[] UUIDstoSearch = new UUID[]{UUID.fromString("00005B64-0000-1000-8000-00805F9B34FB")};
        tmpBtChecker.clear();

        try {

            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            } else {
                tmpBtChecker.clear();


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //   Lollipop
                    Log.d(TAG, "pairing >= Lollipop");
                    bluetoothAdapter.startLeScan(UUIDstoSearch, mLeScanCallbackPurifier);
                } else { // < lollipop
                    Log.d(TAG, "pairing < Lollipop");
                    bluetoothAdapter.startLeScan(mLeScanCallbackPurifier);
                }
            }

        } catch (Exception e) {
            // Exceptions from the adapter calls are only logged, so the caller gets no signal that
            // no scan started.
            Log.e(TAG, e.toString());
        }

    }

    public static void start_pairing_tracker() {
        // Same flow as start_pairing_purifier, with the tracker UUID and tracker callback.
        UUID[] UUIDstoSearch = new UUID[]{UUID.fromString("0000EC55-0000-1000-8000-00805F9B34FB")};
        tmpBtChecker.clear();

        try {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            } else {
                tmpBtChecker.clear();


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //   Lollipop
                    Log.d(TAG, "pairing >= Lollipop");
                    bluetoothAdapter.startLeScan(UUIDstoSearch, mLeScanCallbackTracker);
                } else { // < lollipop
                    Log.d(TAG, "pairing < Lollipop");
                    bluetoothAdapter.startLeScan(mLeScanCallbackTracker);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }


    /**
     * Connect to a device object
     *
     * @param device Bluetooth device
     */
    public static void connectPurifier(BluetoothDevice device) {
        // The handle returned by the helper replaces any handle stored earlier.
        bluetoothGattPurifier = objBLEgattCallbackPurifier.connectGatt(device);
    }

    public static void connectTracker(BluetoothDevice device) {
        bluetoothGattTracker = objBLEgattCallbackTracker.connectGatt(device);
    }

    /**
     * Connect to a device by its mac address
     *
     * @param macAddress Bluetooth mac address
     */
    public static void connectPurifierMacAddress(String macAddress) {
        // Stops the purifier scan first so its callback does not start a second connection.
        // getRemoteDevice throws for a malformed address.
        bluetoothAdapter.stopLeScan(mLeScanCallbackPurifier);
        connectPurifier(bluetoothAdapter.getRemoteDevice(macAddress));
    }

    public static void connectTrackerMacAddress(String macAddress) {
        bluetoothAdapter.stopLeScan(mLeScanCallbackTracker);
        connectTracker(bluetoothAdapter.getRemoteDevice(macAddress));
    }

    /**
     * Disconnect bluetooth Gatt
     */
    public static void disconnectPurifier() {
        // Any exception from the helper, including one thrown because the helper is still null, is
        // printed and swallowed.
        try {
            objBLEgattCallbackPurifier.disconnectGatt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void disconnectTracker() {
        try {
            objBLEgattCallbackTracker.disconnectGatt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unpairPurifier() {
        disconnectPurifier();
        // disconnectPurifier swallows its errors, so the stored address is cleared and persisted
        // as null even when the disconnect failed.
        PreferenceValues.VAL_PURIFIER_MACADDRESS = null;
        Preferences.writeToMemory("PURIFIER_PAIRED", PreferenceValues.VAL_PURIFIER_MACADDRESS);
    }

    public static void unpairTracker() {
        disconnectTracker();
        PreferenceValues.VAL_SENSOR_MACADDRESS = null;
        // The tracker's address is kept in the SENSOR value and key.
        Preferences.writeToMemory("SENSOR_PAIRED", PreferenceValues.VAL_SENSOR_MACADDRESS);
    }


    /**
     * Stop scanning
     */
    public static void stopPairing() {
        // Both callbacks are stopped because either scan may be active. tmpBtChecker keeps its
        // entries until the next pairing call clears it.
        bluetoothAdapter.stopLeScan(mLeScanCallbackPurifier);
        bluetoothAdapter.stopLeScan(mLeScanCallbackTracker);
    }

    /**
     * Set purifier fan speed
     */
    public static void setPurifierFanSpeed(int fanSpeed) {
        // Each command starts a new thread and overwrites threadPurifier, so commands sent in
        // quick succession can reach the helper concurrently and in any order.
        threadPurifier = new Thread() {
            public void run() {
                super.run();
                objBLEgattCallbackPurifier.setPurifierFanSpeed(fanSpeed);
            }
        };
        threadPurifier.start();
    }

    public static void setPurifierFanSpeedAQI(int aqi) {
        threadPurifier = new Thread() {
            public void run() {
                super.run();
                objBLEgattCallbackPurifier.setPurifierFanSpeedAQI(aqi);
            }
        };
        threadPurifier.start();
    }


    /**
     * Set purifier auto mode ON/OFF
     */
    public static void setPurifierAutoMode(boolean autoMode) {
        threadPurifier = new Thread() {
            public void run() {
                super.run();
                objBLEgattCallbackPurifier.setPurifierAutoMode(autoMode);
            }
        };
        threadPurifier.start();
    }

    /**
     * Set purifier night
     */
    public static void setPurifierNightMode(boolean nightMode) {
        threadPurifier = new Thread() {
            public void run() {
                super.run();
                objBLEgattCallbackPurifier.setPurifierNightMode(nightMode);
            }
        };
        threadPurifier.start();
    }

    /**
     * Reset purifier filter
     */
    public static void setResetFilter() {
        threadPurifier = new Thread() {
            public void run() {
                super.run();
                objBLEgattCallbackPurifier.setResetFilter();
            }
        };
        threadPurifier.start();
    }

    /**
     * Firmware-update writes run synchronously on the caller's thread, unlike the purifier
     * commands above, so the caller sets their order.
     */
    public static void oadPurifierWriteIdentityByte(byte[] buffer) {
        objBLEgattCallbackPurifier.oadWriteIdentity(buffer);
    }

    public static void oadPurifierWriteBlockByte(byte[] buffer) {
        objBLEgattCallbackPurifier.oadWriteBlock(buffer);
    }

    public static void oadTrackerWriteIdentityByte(byte[] buffer) {
        objBLEgattCallbackTracker.oadWriteIdentity(buffer);
    }

    public static void oadTrackerWriteBlockByte(byte[] buffer) {
        objBLEgattCallbackTracker.oadWriteBlock(buffer);
    }




}
