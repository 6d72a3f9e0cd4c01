/*
 * Room queries for Essential rows, most of them left-joined to EssentialTrackerPair on essentialId
 * so callers can tell paired devices from unpaired ones. The companion constants are joined into
 * the annotation SQL. LiveData methods re-emit when the queried tables change; the others return
 * one synchronous result.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.device.ble.Essential

@Dao
abstract class EssentialDao : BaseDao<Essential>() {
    companion object {
        // Prefixes of the annotation queries below; each ends in a WHERE clause for the AND
        // conditions appended to it.
        const val FROM_BLE = "FROM Essential ble WHERE 1 "
        const val LEFT_JOIN_PAIR = "LEFT JOIN EssentialTrackerPair pair ON pair.essentialId = ble.id WHERE 1 "
        /**
         * The left join keeps every Essential, and an Essential with several pair rows appears
         * once per pair row.
         */
        const val QUERIES_EXCLUDE_DELETED = "SELECT ble.* FROM Essential ble " + LEFT_JOIN_PAIR
    }


    @Query(value = QUERIES_EXCLUDE_DELETED + "AND ble.address = :address")
    abstract fun getEssentialWithId(address: String): Essential

    @Query(value = QUERIES_EXCLUDE_DELETED + "AND ble.address = :deviceId")
    abstract fun observeEssential(deviceId: String): LiveData<Essential>

    @Query(value = "SELECT ble.address $FROM_BLE " + "AND ble.deviceType = 'ESS'")
    abstract fun observeAllIds(): LiveData<List<String>>

    /**
     * True when some ESS row has no pair row at all.
     */
    @Query(value = "SELECT count(*) > 0 " + "FROM Essential ble " + LEFT_JOIN_PAIR + "AND ble.deviceType = 'ESS' " + "AND pair.essentialId IS NULL")
    abstract fun isAnyEssentialAvailable(): LiveData<Boolean>

    /**
     * Also returns ESS rows whose pair row exists but has a null trackerId.
     */
    @Query(value = "SELECT * FROM Essential ble " + LEFT_JOIN_PAIR + "AND ble.deviceType = 'ESS' " + "AND pair.trackerId IS NULL")
    abstract fun getUnpairedEssentials(): List<Essential>
}
