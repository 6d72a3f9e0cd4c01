/*
 * Purifier model that holds only the shared device fields and defaults to the WyndHomePurifier
 * type.
 */
package com.selmetix.app.model.helpermodel

import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import java.util.UUID

/**
 * Without an explicit id, each instance gets a random UUID string.
 */
data class IOTPurifierMin(
    override var id: String = UUID.randomUUID().toString(),
    override var deviceType: DeviceType = DeviceType.WyndHomePurifier,
    override var connected: Boolean? = null,
    override var firmwareState: FirmwareState? = null,
    override var roomId: String? = null

) : BaseMinIOTDevice
