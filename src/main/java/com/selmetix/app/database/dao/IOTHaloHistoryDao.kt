/*
 * Reads stored halo sensor history, either as full IOTHaloHistory rows or as per-metric (id,
 * timestamp, value) projections mapped to IOTMinHistory. Time windows are LocalDateTime lower
 * bounds whose defaults are computed from YearMonth.now() on each call that omits the argument.
 * Per-device reads match on deviceId and sort by timestamp. Bulk reads either return every row or
 * sort by device and then by time. LiveData methods re-emit whenever the history table changes.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.IOTMinHistory
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

@Dao
abstract class IOTHaloHistoryDao : BaseDao<IOTHaloHistory>() {
    companion object {
        /**
         * The inner join drops history rows whose deviceId matches no IOTHalo row; the halo's
         * deleted flag is not checked.
         */
        const val OBSERVE_ONE_YEAR_HISTORY = "SELECT IOTHaloHistory.* FROM IOTHaloHistory " + "JOIN IOTHalo iotHalo ON iotHalo.id == IOTHaloHistory.deviceId " + "WHERE timestamp >= :firstDayOfYear"

        // One metric of every halo as (id, timestamp, value) rows.
        const val OBSERVE_ALL_TEMPERATURE = "SELECT hist.id, hist.timestamp, hist.tempValue as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        /**
         * The constants differ only in which column is aliased as value, so the single
         * IOTMinHistory type can be mapped by column name from every one of them.
         */
        const val OBSERVE_ALL_HUMIDITY = "SELECT hist.id, hist.timestamp, hist.rh as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        const val OBSERVE_ALL_PM1 = "SELECT hist.id, hist.timestamp, hist.pm1 as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        const val OBSERVE_ALL_PM25 = "SELECT hist.id, hist.timestamp, hist.pm25 as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        const val OBSERVE_ALL_PM4 = "SELECT hist.id, hist.timestamp, hist.pm4 as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        const val OBSERVE_ALL_PM10 = "SELECT hist.id, hist.timestamp, hist.pm10 as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        const val OBSERVE_ALL_CO2 = "SELECT hist.id, hist.timestamp, hist.co2 as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        const val OBSERVE_ALL_VOC = "SELECT hist.id, hist.timestamp, hist.voc as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
        const val OBSERVE_ALL_LUX = "SELECT hist.id, hist.timestamp, hist.lux as value " + "FROM IOTHaloHistory hist WHERE hist.timestamp >= :firstDayOfYear"
    }


    /**
     * The default start is midnight on the first day of the current month one year earlier, so the
     * window spans the last 12 full months plus the current one.
     */
    @Query(value = OBSERVE_ONE_YEAR_HISTORY)
    abstract fun observeOneYearHistory(firstDayOfYear: LocalDateTime = YearMonth.now().minusYears(1).atDay(1).atStartOfDay()): LiveData<List<IOTHaloHistory>>

    /**
     * Returns every stored reading of all devices, with no time bound.
     */
    @Query(value = "SELECT * FROM IOTHaloHistory")
    abstract fun observeAll(): LiveData<List<IOTHaloHistory>>

    /**
     * The default start is midnight on the first day of January of the current year, unlike the
     * rolling window of observeOneYearHistory. Rows of all halos come back mixed and unordered.
     */
    @Query(value = OBSERVE_ALL_TEMPERATURE)
    abstract fun observeAllTemp(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_HUMIDITY)
    abstract fun observeAllHumidity(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_PM1)
    abstract fun observeAllPm1(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_PM25)
    abstract fun observeAllPm25(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_PM4)
    abstract fun observeAllPm4(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_PM10)
    abstract fun observeAllPm10(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_CO2)
    abstract fun observeAllco2(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_VOC)
    abstract fun observeAllVoc(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    @Query(value = OBSERVE_ALL_LUX)
    abstract fun observeAllLux(firstDayOfYear: LocalDateTime = YearMonth.now().withMonth(1).atDay(1).atStartOfDay()): LiveData<List<IOTMinHistory>>

    /**
     * Newest by timestamp; null when the device has no readings.
     */
    @Query(value = "SELECT * " + "FROM IOTHaloHistory " + "WHERE deviceId = :address " + "ORDER BY timestamp DESC " + "LIMIT 1")
    abstract fun getLatestReadingsFor(address: String): IOTHaloHistory?

    @Query(value = "SELECT * " + "FROM IOTHaloHistory " + "WHERE deviceId = :address " + "ORDER BY timestamp DESC")
    abstract fun getAllReadingsFor(address: String): List<IOTHaloHistory>

    /**
     * Each device's readings form one contiguous block, oldest first within the block.
     */
    @Query(value = "SELECT * " + "FROM IOTHaloHistory " + "ORDER BY deviceId ASC, timestamp ASC")
    abstract fun getAllSortedByDeviceDate(): List<IOTHaloHistory>
}
