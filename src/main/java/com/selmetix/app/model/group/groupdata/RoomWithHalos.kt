/*
 * Pairs an optional Room with a list of IOTHalo devices; both start null or empty.
 */
package com.selmetix.app.model.group.groupdata

import com.selmetix.app.model.device.iot.halo.IOTHalo

class RoomWithHalos {
  var room: Room? = null
  var halos: List<IOTHalo> = ArrayList()
}
