/*
 * Holds a mutable firmware state, which stays unknown until it is set.
 */
package com.selmetix.app.model.group

import com.selmetix.app.model.device.FirmwareState

data class FirmwareUpdateContainer(
    var firmwareState: FirmwareState = FirmwareState.FIRMWARE_STATE_UNKNOWN
)
