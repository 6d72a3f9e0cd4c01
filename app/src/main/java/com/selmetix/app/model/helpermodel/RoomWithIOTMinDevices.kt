package com.selmetix.app.model.helpermodel

import com.selmetix.app.R
import com.selmetix.app.screens.devices.DevicesItem

/**
 * One room row of the devices list: the room and the devices in it.
 */
data class RoomWithIOTMinDevices(
    val roomMinInfo: RoomMinInfo? = null,
    val iotDevices: List<MinIotDevice> = emptyList(),
    val isEditMode: Boolean = false
) : DevicesItem(R.layout.item_smart) {

    /**
     * Same room content, same devices (by content, in any order) and same edit mode.
     */
    fun hasSameContentsAs(other: RoomWithIOTMinDevices?): Boolean {
        other ?: return false
        return roomMinInfo?.hasSameContentAs(other.roomMinInfo) ?: (other.roomMinInfo == null)
                && iotDevices.hasSameContentsAs(other.iotDevices)
                && isEditMode == other.isEditMode
    }
}
