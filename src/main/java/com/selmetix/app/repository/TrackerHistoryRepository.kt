/*
 * Gives singleton access to stored tracker readings, with the generic persistence taken from
 * BaseRepository; all queries are handed to TrackerHistoryDao unchanged.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.TrackerHistoryDao
import com.selmetix.app.model.device.ble.TrackerHistory
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.LocalDateTime

@Singleton
class TrackerHistoryRepository @Inject constructor(private val trackerHistoryDao: TrackerHistoryDao) :
    BaseRepository<TrackerHistory, TrackerHistoryDao>(trackerHistoryDao) {


    fun getLatestReadingsFor(address: String) = trackerHistoryDao.getLatestReadingsFor(address)

    fun observeAll() = trackerHistoryDao.observeAll()

    /**
     * Both the start time and the tracker id reach the DAO query unchanged.
     */
    fun getTrackerHistorySince(lastTrackerDateTimeSent: LocalDateTime, trackerId: String) =
        trackerHistoryDao.getTrackerHistorySince(lastTrackerDateTimeSent, trackerId)

    fun getTrackersIdsWithHistory() = trackerHistoryDao.getTrackersIdsWithHistory()
}
