/*
 * Adds two extensions on device lists. One checks whether two lists hold matching devices, pairing
 * them by iotId. The other groups devices by room, building one RoomMinInfo key per distinct room
 * and wrapping each key with its devices.
 */
package com.selmetix.app.model.helpermodel

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.utils.extensions.orIfNullOrBlank

fun List<MinIotDevice>.hasSameContentsAs(otherList: List<MinIotDevice>?): Boolean {
    // For each iotId, including null, the map keeps only the last device with that id.
    val map = associateBy({ it.iotId }, { it })
    // The sizes must match first. Then every device in otherList must find a device here with the
    // same iotId and matching contents, so the order of the lists does not matter.
    return otherList != null && size == otherList.size
            && otherList.all { it1 -> map[it1.iotId]?.hasSameContentsAs(it1) == true }
}

fun List<MinIotDevice>.getRoomWithIotDevices(
    mqttConnected: Boolean? = null,
    isInEditMode: Boolean = false
): List<RoomWithIOTMinDevices> {
    val map: MutableMap<RoomMinInfo, MutableList<MinIotDevice>> = mutableMapOf()
    this.forEach {
        val locationId = it.locationId
        val roomId = it.roomId
        // A null or blank room name falls back to the localized no-room text, so such devices can
        // share one room.
        val roomName = it.roomName.orIfNullOrBlank(App.context.getString(R.string.device_no_room))
        val roomType = it.roomType
        val optimizationType = it.optimizationType
        // The connection flag is the argument if given, else the current MQTT live-data value,
        // else false. It is part of the key but is the same for every device in a call.
        val roomMinInfo = RoomMinInfo(
            locationId,
            roomId,
            roomName,
            roomType,
            optimizationType,
            mqttConnected ?: MqttManager.isMqttConnectedLiveData.value ?: false
        )
        // A device joins an existing room only when all six key fields are equal; for example, the
        // same roomId with a different optimizationType makes two rooms.
        map.getOrPut(roomMinInfo) { mutableListOf() }.add(it)
    }

    // mutableMapOf keeps insertion order, so rooms come out in the order their first device
    // appeared.
    return MutableList(map.size) { index ->
        val (room, iotList) = map.entries.elementAt(index)
        RoomWithIOTMinDevices(room, iotList, isInEditMode)
    }
}
