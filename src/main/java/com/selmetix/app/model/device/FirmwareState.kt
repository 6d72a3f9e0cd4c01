/*
 * Maps firmware status codes 1, 0 and -1 to enum values; getFirmwareState scans them in order and
 * returns unknown for any other code, such as 5.
 */
package com.selmetix.app.model.device

enum class FirmwareState(val firmwareState: Int) {
    FIRMWARE_NEEDS_UPDATE(1),
    FIRMWARE_UP_TO_DATE(0),
    FIRMWARE_STATE_UNKNOWN(-1);

    companion object {
        fun getFirmwareState(state: Int): FirmwareState {
            FirmwareState.values().forEach {
                if (it.firmwareState == state) return it
            }
            return FIRMWARE_STATE_UNKNOWN
        }
    }
}
