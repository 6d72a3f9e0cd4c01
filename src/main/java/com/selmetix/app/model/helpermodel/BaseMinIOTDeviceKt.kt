/*
 * Field-by-field equality over the shared device interface that ignores any fields an implementing
 * class adds.
 */
@file:JvmName("BaseMinIOTDeviceKt")

package com.selmetix.app.model.helpermodel

fun BaseMinIOTDevice.hasSameContent(otherBaseMinIOTDevice: BaseMinIOTDevice?): Boolean {
    if (otherBaseMinIOTDevice == null) {
        return false
    }
    // A null connected, firmwareState or roomId matches only another null.
    return id == otherBaseMinIOTDevice.id && deviceType == otherBaseMinIOTDevice.deviceType && connected == otherBaseMinIOTDevice.connected && firmwareState == otherBaseMinIOTDevice.firmwareState && roomId == otherBaseMinIOTDevice.roomId
}
