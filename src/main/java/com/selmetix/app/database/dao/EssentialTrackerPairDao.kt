/*
 * Reads EssentialTrackerPair rows, which link an Essential to a tracker, looked up from either
 * side, and also the Essential on the essential side of a tracker's pair. Each pair lookup keeps
 * at most one row through LIMIT 1. The blocking and LiveData variants share the same SQL.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.model.device.ble.EssentialTrackerPair

@Dao
abstract class EssentialTrackerPairDao : BaseDao<EssentialTrackerPair>() {

    companion object {
        /**
         * A null address binds as NULL, which never satisfies '=', so no pair row is found.
         */
        const val QUERY_PAIRED_FOR_ESSENTIAL = "SELECT * FROM EssentialTrackerPair " + "WHERE essentialId = :essentialAddress LIMIT 1"
        const val QUERY_PAIRED_FOR_TRACKER = "SELECT * FROM EssentialTrackerPair " + "WHERE trackerId = :trackerAddress LIMIT 1"
        /**
         * This is an inner join, unlike the left join in EssentialDao, so only Essentials that
         * have a pair row survive.
         */
        const val QUERIES_EXCLUDE_DELETED = "SELECT ble.* FROM Essential ble " + "JOIN EssentialTrackerPair pair ON pair.essentialId = ble.id WHERE 1 "
    }

    @Query(value = QUERY_PAIRED_FOR_ESSENTIAL)
    abstract fun getPairedForEssential(essentialAddress: String?): EssentialTrackerPair

    @Query(value = QUERY_PAIRED_FOR_TRACKER)
    abstract fun getPairedForTracker(trackerAddress: String?): EssentialTrackerPair

    @Query(value = QUERY_PAIRED_FOR_ESSENTIAL)
    abstract fun observePairedForEssential(essentialAddress: String?): LiveData<EssentialTrackerPair>

    @Query(value = QUERY_PAIRED_FOR_TRACKER)
    abstract fun observePairedForTracker(trackerAddress: String?): LiveData<EssentialTrackerPair>

    /**
     * The pair row is matched by trackerId, and the Essential must also have deviceType 'ESS'.
     */
    @Query(value = QUERIES_EXCLUDE_DELETED + "AND ble.deviceType = 'ESS' " + "AND pair.trackerId = :trackerAddress")
    abstract fun getEssentialPairedWith(trackerAddress: String?): Essential
}
