/*
 * Turns Bluetooth adapter state broadcasts and airplane mode changes into calls on a
 * BLEListenerCallback. Each instance keeps its own callback. The two-argument constructor sets it
 * from its argument; the no-argument constructor copies the static pendingCallback, which the
 * two-argument constructor sets last. If the two-argument constructor has never run, a receiver
 * made without arguments ignores every broadcast.
 */
package com.prideza.wynd.handler;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the Bluetooth adapter state (and airplane mode) changes. A screen first calls
 * new BluetoothHandler(context, callback), then registers a new BluetoothHandler(): the registered
 * receiver reports to the callback given just before it was made.
 */
public class BluetoothHandler extends BroadcastReceiver {

    public interface BLEListenerCallback {
        void bluetoothIsOn();
        void bluetoothTurningOn();
        void bluetoothTurningOff();
        void bluetoothIsOff();
    }

    /**
     * Shared by all instances, and each run of the two-argument constructor overwrites it. A
     * no-argument instance copies the value present when it is built, so later changes do not
     * reach it.
     */
    private static BLEListenerCallback pendingCallback;

    private BLEListenerCallback callback;

    public BluetoothHandler() {
        this.callback = pendingCallback;
    }

    public BluetoothHandler(Context context, BLEListenerCallback callback) {
        pendingCallback = callback;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null || intent == null) {
            return;
        }
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing state extra yields ERROR, which falls to the default case and is ignored.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                case BluetoothAdapter.STATE_ON:
                    callback.bluetoothIsOn();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    callback.bluetoothTurningOn();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    callback.bluetoothTurningOff();
                    break;
                case BluetoothAdapter.STATE_OFF:
                    callback.bluetoothIsOff();
                    break;
                default:
                    break;
            }
        } else if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
            // For airplane mode, the current state is read from the adapter itself; a device with
            // no adapter is reported as off.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                callback.bluetoothIsOn();
            } else {
                callback.bluetoothIsOff();
            }
        }
    }
}
