/*
 * Reuses the whole purifier service behaviour and changes only the reported device type to
 * WyndEssential; its static helpers start this service through BluetoothService, either with no
 * device id or with a given one.
 */
package com.selmetix.app.services.wynd_essential;

import android.content.Context;

import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.services.bluetooth.BluetoothService;

public  class WyndEssentialService extends WyndPurifierService {

    @Override
    protected DeviceType getDeviceType() {
        return DeviceType.WyndEssential;
    }

    public static void connectWyndEssential(Context context) {
        BluetoothService.Companion.connect(context, WyndEssentialService.class, null);
    }

    public static void connectWyndEssential(Context context, String deviceId) {
        BluetoothService.Companion.connect(context, WyndEssentialService.class, deviceId);
    }
}
