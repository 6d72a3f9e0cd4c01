/*
 * Describes one room, used as the key when devices are grouped. It can be compared with another
 * room description and turned into a full Room.
 */
package com.selmetix.app.model.helpermodel

import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.optimization.OptimizationType

import java.util.UUID

data class RoomMinInfo(
    var locationId: String? = null,
    var roomId: String? = null,
    var roomName: String = "",
    var roomType: RoomType = RoomType.OTHER,
    var optimizationType: OptimizationType = OptimizationType.UNKNOWN,
    var mqttIsConnected: Boolean = false
) {
    /**
     * Returns false for null. Unlike the data-class equals, it ignores locationId.
     */
    fun hasSameContentAs(otherRoomMinInfo: RoomMinInfo?): Boolean {
        otherRoomMinInfo ?: return false
        return roomId == otherRoomMinInfo.roomId
                && roomName == otherRoomMinInfo.roomName
                && optimizationType == otherRoomMinInfo.optimizationType
                && roomType == otherRoomMinInfo.roomType
                && mqttIsConnected == otherRoomMinInfo.mqttIsConnected
    }

    /**
     * A missing roomId or locationId gets a fresh random UUID on each call, so two calls on the
     * same instance return Rooms with different ids.
     */
    fun toRoom() = Room(
        id = roomId ?: UUID.randomUUID().toString(),
        locationId = locationId ?: UUID.randomUUID().toString(),
        roomName = roomName,
        roomType = roomType,
        optimizationType = optimizationType
    )
}
