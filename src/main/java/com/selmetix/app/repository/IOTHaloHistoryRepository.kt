/*
 * Reads halo sensor history through IOTHaloHistoryDao, with the generic writes inherited from
 * BaseRepository. Single readings and the sorted list return synchronously on the calling thread.
 * The observe methods hand back LiveData streams, and the measurement-mode overload picks one
 * per-metric DAO query returning IOTMinHistory rows.
 */
package com.selmetix.app.repository

import androidx.lifecycle.LiveData
import com.selmetix.app.database.dao.IOTHaloHistoryDao
import com.selmetix.app.model.IOTMinHistory
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.screens.tabs.insights.select_chart_mode.MeasurementMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IOTHaloHistoryRepository @Inject constructor(
    private val iOTHaloHistoryDao: IOTHaloHistoryDao,
) : BaseRepository<IOTHaloHistory, IOTHaloHistoryDao>(iOTHaloHistoryDao) {

    fun getLatestReadingsFor(
        address: String,
    ): IOTHaloHistory? {
        return iOTHaloHistoryDao.getLatestReadingsFor(address)
    }

    fun observeAll(): LiveData<List<IOTHaloHistory>> {
        return iOTHaloHistoryDao.observeAll()
    }

    fun observeOneYearHistory(): LiveData<List<IOTHaloHistory>> {
        return iOTHaloHistoryDao.observeOneYearHistory()
    }

    /**
     * The when is an expression with no else branch, so it must cover every MeasurementMode. A
     * newly added mode will not compile until it is mapped here.
     */
    fun observeAll(measurementMode: MeasurementMode): LiveData<List<IOTMinHistory>> {
        return when (measurementMode) {
            MeasurementMode.PM1 -> iOTHaloHistoryDao.observeAllPm1()
            // AQI, WYND_SCORE and PM25 all call the same observeAllPm25 query. For example,
            // switching the mode from PM25 to AQI yields the same PM2.5 rows.
            MeasurementMode.AQI, MeasurementMode.WYND_SCORE, MeasurementMode.PM25 -> iOTHaloHistoryDao.observeAllPm25()
            MeasurementMode.PM10 -> iOTHaloHistoryDao.observeAllPm10()
            MeasurementMode.PM4 -> iOTHaloHistoryDao.observeAllPm4()
            MeasurementMode.VOCS -> iOTHaloHistoryDao.observeAllVoc()
            MeasurementMode.CO2 -> iOTHaloHistoryDao.observeAllco2()
            MeasurementMode.HUMIDITY -> iOTHaloHistoryDao.observeAllHumidity()
            MeasurementMode.TEMPERATURE -> iOTHaloHistoryDao.observeAllTemp()
            MeasurementMode.LUX -> iOTHaloHistoryDao.observeAllLux()
        }
    }

    fun getAllSortedByDeviceDate(): List<IOTHaloHistory> {
        return iOTHaloHistoryDao.getAllSortedByDeviceDate()
    }
}
