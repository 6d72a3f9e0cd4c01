/*
 * Room queries over Tracker rows, using the same constant layout as EssentialDao but joining
 * EssentialTrackerPair on trackerId, so each row carries its tracker's pairing.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.device.ble.Tracker

@Dao
abstract class TrackerDao : BaseDao<Tracker>() {
    companion object {
        // Prefixes of the annotation queries below; each ends in a WHERE clause for the AND
        // conditions appended to it.
        const val FROM_BLE = "FROM Tracker ble WHERE 1 "
        const val LEFT_JOIN_PAIR = "LEFT JOIN EssentialTrackerPair pair ON pair.trackerId = ble.id WHERE 1 "
        /**
         * The left join keeps every tracker, repeated once for each pair row that names it.
         */
        const val QUERIES_EXCLUDE_DELETED = "SELECT ble.* FROM Tracker ble " + LEFT_JOIN_PAIR
    }


    @Query(value = QUERIES_EXCLUDE_DELETED + "AND ble.address = :deviceId")
    abstract fun observeTracker(deviceId: String): LiveData<Tracker>

    /**
     * Returns the addresses of all TRC rows, read without the pair join.
     */
    @Query(value = "SELECT ble.address $FROM_BLE " + "AND ble.deviceType = 'TRC'")
    abstract fun observeAllIds(): LiveData<List<String>>

    /**
     * True when some TRC row has no pair row naming it.
     */
    @Query(value = "SELECT count(*) > 0 " + "FROM Tracker ble " + LEFT_JOIN_PAIR + "AND ble.deviceType = 'TRC' " + "AND pair.trackerId IS NULL")
    abstract fun isAnyTrackerAvailable(): LiveData<Boolean>

    @Query(value = "SELECT * FROM Tracker ble " + LEFT_JOIN_PAIR + "AND ble.deviceType = 'TRC' " + "AND pair.trackerId IS NULL")
    abstract fun getUnpairedTrackers(): List<Tracker>

    @Query(value = QUERIES_EXCLUDE_DELETED + "AND ble.deviceType = 'TRC'")
    abstract fun observeTrackers(): LiveData<List<Tracker>>

    /**
     * LIMIT 1 without ORDER BY leaves the choice of tracker to SQLite.
     */
    @Query(value = QUERIES_EXCLUDE_DELETED + "AND ble.deviceType = 'TRC' limit 1")
    abstract fun observeOneTracker(): LiveData<Tracker>
}
