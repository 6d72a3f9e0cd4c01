/*
 * Extends the common record fields with a mutable device type.
 */
package com.selmetix.app.model

import com.selmetix.app.model.device.DeviceType

interface BaseDeviceModel : BaseModel {
    var deviceType: DeviceType
}
