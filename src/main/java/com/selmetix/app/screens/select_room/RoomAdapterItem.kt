/*
 * Pairs a room with whether its row shows as selected.
 */
package com.selmetix.app.screens.select_room

import com.selmetix.app.model.group.groupdata.Room

class RoomAdapterItem(
    val room: Room,
    val isSelected: Boolean = false
)
