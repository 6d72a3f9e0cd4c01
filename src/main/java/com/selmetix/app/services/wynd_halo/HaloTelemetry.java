/*
 * Adds nothing to BaseRoomTelemetry; the constructor passes the device details and the same-room
 * flag straight to it.
 */
package com.selmetix.app.services.wynd_halo;

import com.selmetix.app.model.device.DeviceDetails;
import com.selmetix.app.services.base.BaseRoomTelemetry;

public class HaloTelemetry extends BaseRoomTelemetry {

    public HaloTelemetry(DeviceDetails deviceDetails, boolean sameRoomDevice) {
        super(deviceDetails, sameRoomDevice);
    }

}
