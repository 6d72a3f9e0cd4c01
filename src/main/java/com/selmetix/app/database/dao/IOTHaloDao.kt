/*
 * Room queries over IOTHalo devices, most of which skip rows whose deleted flag is set, plus
 * lookups of a halo's room, connection state, air id and firmware state. Where a single halo is
 * chosen, rows are ordered by powerOn descending, so the highest powerOn value wins. Blocking
 * getters serve one-off reads, and the LiveData variants re-emit whenever the IOTHalo table
 * changes.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.halo.IoTAccessAirIDType
import com.selmetix.app.model.group.groupdata.Room

@Dao
abstract class IOTHaloDao : BaseDao<IOTHalo>() {

    @Query(value = "SELECT * FROM IOTHalo " + "WHERE deleted == 0 " + "AND id = :deviceId")
    abstract fun get(deviceId: String): IOTHalo

    /**
     * Because this is an inner join, the result is null when the halo is deleted or its roomId
     * matches no Room.
     */
    @Query(value = "SELECT r.* FROM Room r JOIN IOTHalo i ON i.roomId = r.id " + "WHERE i.deleted == 0 " + "AND i.id = :id")
    abstract fun getAssociatedRoom(id: String): Room?

    @Query(value = "SELECT * FROM IOTHalo WHERE deleted == 0 ORDER BY powerOn DESC LIMIT 1")
    abstract fun getOneHalo(): IOTHalo?

    @Query(value = "SELECT * FROM IOTHalo " + "WHERE deleted == 0 " + "AND id = :deviceId")
    abstract fun observeHalo(deviceId: String): LiveData<IOTHalo>

    @Query(value = "SELECT * FROM IOTHalo " + "WHERE deleted == 0 " + "ORDER BY powerOn DESC LIMIT 1")
    abstract fun observeOneHalo(): LiveData<IOTHalo?>

    /**
     * True only when the count of undeleted halos is 0.
     */
    @Query(value = "SELECT count(*) < 1 FROM IOTHalo WHERE deleted == 0")
    abstract fun thereIsAnUnpairdedHaloAvailable(): Boolean

    @Query(value = "SELECT * FROM IOTHalo WHERE deleted == 0")
    abstract fun observeHalos(): LiveData<List<IOTHalo>>

    /**
     * The trailing AND connected makes the query return no row while the halo is disconnected.
     */
    @Query(value = "SELECT connected from IOTHalo iot WHERE deviceType = 'HAL' AND id = :deviceId AND connected")
    abstract fun observeHaloConnected(deviceId: String): LiveData<Boolean>

    @Query(value = "SELECT * FROM IOTHalo WHERE deviceType = 'HAL' AND deleted == 0 and id = :deviceId")
    abstract fun observeNullableHalo(deviceId: String): LiveData<IOTHalo?>

    /**
     * Unlike most queries here, this one does not filter on deleted.
     */
    @Query(value = "SELECT IoTAccessAirId from IOTHalo WHERE deviceType = 'HAL' AND id = :deviceId")
    abstract fun observeAirIdFor(deviceId: String?): LiveData<IoTAccessAirIDType?>

    @Query(value = "SELECT id from IOTHalo " + "WHERE deleted == 0 " + "ORDER BY powerOn DESC")
    abstract fun observeAllIds(): LiveData<List<String>>

    /**
     * Deleted halos are counted too, and the default argument checks for FIRMWARE_NEEDS_UPDATE.
     */
    @Query(value = "SELECT count(*) > 0 FROM IOTHalo iot WHERE iot.firmwareState = :firmwareState")
    abstract fun observeAtleastOneNeedsFirmwareUpdate(firmwareState: FirmwareState = FirmwareState.FIRMWARE_NEEDS_UPDATE): LiveData<Boolean>
}
