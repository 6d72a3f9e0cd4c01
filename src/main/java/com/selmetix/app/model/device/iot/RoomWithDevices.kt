/*
 * Holds a room, which may be null, alongside lists of halo and purifier devices that both start
 * empty.
 */
package com.selmetix.app.model.device.iot

import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import com.selmetix.app.model.group.groupdata.Room

class RoomWithDevices {
    var room: Room? = null
    var halos: List<IOTHalo> = ArrayList()
    var homePurifiers: List<IOTPurifier> = ArrayList()
}
