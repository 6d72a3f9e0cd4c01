package com.selmetix.app.services.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Robolectric's BluetoothGatt, answering as a device over the air does on a phone: the answer to
 * a read or write arrives later, on the Bluetooth stack's own thread (Robolectric's shadow answers
 * inside the call, on the caller's thread).
 */
@Implements(BluetoothGatt.class)
public class DeviceGattShadow extends ShadowBluetoothGatt {

    static final ExecutorService binder = Executors.newSingleThreadExecutor();

    @Implementation
    @Override
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        binder.execute(() -> DeviceGattShadow.super.readCharacteristic(characteristic));
        return true;
    }

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        binder.execute(() -> DeviceGattShadow.super.writeCharacteristic(characteristic, value, characteristic.getWriteType()));
        return true;
    }

    @Implementation
    @Override
    protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        binder.execute(() -> DeviceGattShadow.super.writeDescriptor(descriptor));
        return true;
    }
}
