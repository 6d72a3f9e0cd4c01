/*
 * Pairs an optional Room with a list of IOTPurifier devices; both start null or empty.
 */
package com.selmetix.app.model.group.groupdata

import com.selmetix.app.model.device.iot.purifier.IOTPurifier

class RoomWithPurifiers {
  var room: Room? = null
  var purifiers: List<IOTPurifier> = ArrayList()
}
