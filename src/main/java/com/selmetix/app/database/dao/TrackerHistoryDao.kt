/*
 * Reads tracker readings from TrackerHistory, where the id column is matched against a tracker
 * address. The reads return the latest reading, the oldest timestamp, a full list, readings newer
 * than a given time, or the distinct trackers that have history.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.device.ble.TrackerHistory
import org.threeten.bp.LocalDateTime

@Dao
abstract class TrackerHistoryDao : BaseDao<TrackerHistory>() {

    companion object {
        /**
         * Returns the newest reading by timestamp, or null when the tracker has no readings.
         */
        const val QUERY_LATEST_READING = "SELECT * FROM TrackerHistory " + "WHERE id = :address " + "ORDER BY timestamp DESC LIMIT 1"
    }

    @Query(value = "SELECT * FROM TrackerHistory")
    abstract fun observeAll(): LiveData<List<TrackerHistory>>

    @Query(value = QUERY_LATEST_READING)
    abstract fun getLatestReadingsFor(address: String): TrackerHistory?

    @Query(value = QUERY_LATEST_READING)
    abstract fun observeLatestReadingsFor(address: String): LiveData<TrackerHistory?>

    /**
     * Unordered, unlike the IOTHalo variant, which sorts newest first.
     */
    @Query(value = "SELECT * " + "FROM TrackerHistory " + "WHERE id = :address")
    abstract fun getAllReadingsFor(address: String): List<TrackerHistory>

    /**
     * Reads only the timestamp column; null when the tracker has no history.
     */
    @Query(value = "SELECT timestamp " + "FROM TrackerHistory " + "WHERE id = :address " + "ORDER BY timestamp ASC LIMIT 1")
    abstract fun getOldestRecordTimestampFor(address: String): LocalDateTime?

    @Query(value = "SELECT * " + "FROM TrackerHistory " + "WHERE timestamp > :lastTrackerDateTimeSent AND id = :trackerId " + "ORDER BY timestamp DESC")
    abstract fun getTrackerHistorySince(lastTrackerDateTimeSent: LocalDateTime, trackerId: String): List<TrackerHistory>

    /**
     * Returns each tracker id once, for trackers with at least one reading.
     */
    @Query(value = "SELECT DISTINCT id FROM TrackerHistory")
    abstract fun getTrackersIdsWithHistory(): List<String>
}
