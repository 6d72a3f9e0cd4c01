/*
 * Returns true when both lists have the same size and every id in the other list also occurs in
 * this one, ignoring order.
 */
@file:JvmName("TrackerKt")

package com.selmetix.app.model.device.ble

fun List<Tracker>.areTrackersTheSame(otherTrackerList: List<Tracker>): Boolean {
    val trackerIds = map { it.id }.toHashSet()
    return size == otherTrackerList.size && otherTrackerList.all { trackerIds.contains(it.id) }
}
