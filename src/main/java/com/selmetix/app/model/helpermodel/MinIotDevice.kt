/*
 * Holds a mutable, minimal snapshot of one IoT device: its location, room, connection, firmware,
 * battery and optimization state. It also offers a field-by-field check of whether another
 * snapshot carries the same contents.
 */
package com.selmetix.app.model.helpermodel

import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.group.groupdata.LocationType
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.optimization.OptimizationType

/**
 * Defaults are deviceType WyndUnknown, roomType OTHER, optimizationType UNKNOWN, and connected and
 * settsEqualOptimization false; every other field starts null.
 */
data class MinIotDevice(
    var locationId: String? = null,
    var locationName: String? = null,
    var locationType: LocationType? = null,
    var iotId: String? = null,
    var deviceType: DeviceType = DeviceType.WyndUnknown,
    var connected: Boolean? = false,
    var firmwareState: FirmwareState? = null,
    var roomId: String? = null,
    var roomName: String? = null,
    var roomType: RoomType = RoomType.OTHER,
    var batterySoc: Double? = null,
    var optimizationType: OptimizationType = OptimizationType.UNKNOWN,
    var charging: Boolean? = null,
    var settsEqualOptimization: Boolean? = false
) {
    /**
     * Returns false for a null argument. Otherwise it compares ten fields and leaves out
     * locationName, locationType, roomType and optimizationType, so two devices that differ only
     * there count as the same here, although the data-class equals would say they differ.
     */
    fun hasSameContentsAs(otherIotDevice: MinIotDevice?): Boolean {
        otherIotDevice ?: return false
        return locationId == otherIotDevice.locationId
                && iotId == otherIotDevice.iotId
                && deviceType == otherIotDevice.deviceType
                && connected == otherIotDevice.connected
                && firmwareState == otherIotDevice.firmwareState
                && roomId == otherIotDevice.roomId
                && roomName == otherIotDevice.roomName
                && batterySoc == otherIotDevice.batterySoc
                && charging == otherIotDevice.charging
                && settsEqualOptimization == otherIotDevice.settsEqualOptimization
    }
}
