/*
 * Pairs an optional Location with its Room list, which starts empty rather than null.
 */
package com.selmetix.app.model.group.groupdata

import java.util.ArrayList

class LocationWithRooms() {
    var location:Location? = null
    var rooms: List<Room> = ArrayList()
}
