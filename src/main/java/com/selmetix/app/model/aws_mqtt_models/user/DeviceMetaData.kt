/*
 * Holds a device's type and firmware state, both nullable; firmware state starts as unknown rather
 * than null.
 */
package com.selmetix.app.model.aws_mqtt_models.user

import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState

data class DeviceMetaData(var deviceType: DeviceType? = null,
                          var firmwareState: FirmwareState? = FirmwareState.FIRMWARE_STATE_UNKNOWN)
