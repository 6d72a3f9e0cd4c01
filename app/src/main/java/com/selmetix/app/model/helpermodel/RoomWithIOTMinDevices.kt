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

    // The room as this row was made with: choosing a mode changes the row's own RoomMinInfo before the request
    // (SmartOptionSelectHandler), and the row must still differ from the list that brings the new mode.
    private val shownRoom = roomMinInfo?.copy()

    /**
     * Same room content, same edit mode and the same devices (by iotId, in any order).
     */
    fun hasSameContentsAs(other: RoomWithIOTMinDevices?): Boolean {
        other ?: return false
        val sameRoom = shownRoom?.hasSameContentAs(other.shownRoom) ?: (other.shownRoom == null)
        return sameRoom && isEditMode == other.isEditMode && iotDevices.hasSameContentsAs(other.iotDevices)
    }
}
