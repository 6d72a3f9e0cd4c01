/*
 * Common mutable fields of the lightweight device models, compared one by one in hasSameContent.
 */
package com.selmetix.app.model.helpermodel

import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState

interface BaseMinIOTDevice {
    var id: String
    var deviceType: DeviceType
    var connected: Boolean?
    var firmwareState: FirmwareState?
    var roomId: String?
}
