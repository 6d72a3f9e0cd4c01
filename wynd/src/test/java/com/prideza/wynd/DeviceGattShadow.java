package com.prideza.wynd;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Robolectric's BluetoothGatt, answering as a device over the air does: one read or descriptor
 * write at a time (another one meanwhile is refused), its answer arriving later on the main looper.
 * Robolectric's own shadow answers inside the call. A characteristic write reaches the device first
 * (its firmware-update service may answer with a notification, sent over the air).
 */
@Implements(BluetoothGatt.class)
public class DeviceGattShadow extends ShadowBluetoothGatt {

    private final Handler air = new Handler(Looper.getMainLooper());
    private boolean busy;

    @RealObject
    private BluetoothGatt gatt;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGattCharacteristic notice = devices.Oad.written(characteristic);
        boolean written = super.writeCharacteristic(characteristic);
        if (notice != null) {
            air.post(() -> getGattCallback().onCharacteristicChanged(gatt, notice));
        }
        return written;
    }

    @Implementation
    @Override
    protected boolean writeDescriptor(final BluetoothGattDescriptor descriptor) {
        if (busy) {
            return false;
        }
        busy = true;
        air.post(() -> {
            busy = false;
            DeviceGattShadow.super.writeDescriptor(descriptor);
        });
        return true;
    }

    @Implementation
    @Override
    protected boolean readCharacteristic(final BluetoothGattCharacteristic characteristic) {
        if (busy) {
            return false;
        }
        busy = true;
        air.post(() -> {
            busy = false;
            DeviceGattShadow.super.readCharacteristic(characteristic);
        });
        return true;
    }
}
