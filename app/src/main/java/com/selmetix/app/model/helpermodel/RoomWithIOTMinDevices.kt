package com.selmetix.app.model.helpermodel

import com.selmetix.app.R
import com.selmetix.app.screens.devices.DevicesItem

/**
 * One row of the devices list: a room and the devices in it, drawn with item_smart.
 */
data class RoomWithIOTMinDevices(
    val roomMinInfo: RoomMinInfo?,
    val iotDevices: List<MinIotDevice>,
    val isEditMode: Boolean = false
) : DevicesItem(R.layout.item_smart) {

    /**
     * Same room content, same edit mode and the same devices (by iotId, in any order).
     */
    fun hasSameContentsAs(other: RoomWithIOTMinDevices?): Boolean {
        other ?: return false
        val sameRoom = roomMinInfo?.hasSameContentAs(other.roomMinInfo) ?: (other.roomMinInfo == null)
        return sameRoom && isEditMode == other.isEditMode && iotDevices.hasSameContentsAs(other.iotDevices)
    }
}
