package com.selmetix.app.model.device.iot.halo

/**
 * True only when both lists are the same size and share ids with matching roomId.
 */
fun List<IOTHalo>.areHalosTheSameAlsoInSameRoom(otherHaloList: List<IOTHalo>): Boolean {
    var result = true
    val haloMap = this.associateBy { halo -> halo.id }
    if (size != otherHaloList.size) return false
    otherHaloList.forEach { halo ->
        result = result && haloMap.containsKey(halo.id) && haloMap[halo.id]?.roomId == halo.roomId
    }
    return result
}
