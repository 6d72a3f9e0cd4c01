/*
 * Adds nothing to BaseRoomTelemetry; the constructor forwards the device details and the same-room
 * flag unchanged.
 */
package com.selmetix.app.services.wynd_home_purifier;

import com.selmetix.app.model.device.DeviceDetails;
import com.selmetix.app.services.base.BaseRoomTelemetry;

public class HomePurifierTelemetry extends BaseRoomTelemetry {

    public HomePurifierTelemetry(DeviceDetails deviceDetails, boolean sameRoomDevice) {
        super(deviceDetails, sameRoomDevice);
    }
}
