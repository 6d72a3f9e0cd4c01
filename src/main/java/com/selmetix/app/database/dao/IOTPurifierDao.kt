/*
 * Room queries over IOTPurifier rows. They skip deleted rows, except in the connection and
 * firmware checks, and the LiveData variants re-emit on table changes.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.iot.purifier.IOTPurifier

@Dao
abstract class IOTPurifierDao : BaseDao<IOTPurifier>() {

    @Query(value = "SELECT id from IOTPurifier WHERE deleted == 0")
    abstract fun observeAllIds():LiveData<List<String>>

    @Query(value = "SELECT * FROM IOTPurifier WHERE deleted == 0 AND id = :deviceId")
    abstract fun observePurifier(deviceId: String): LiveData<IOTPurifier?>

    @Query(value = "SELECT * FROM IOTPurifier WHERE deleted == 0 AND id = :purifierId")
    abstract fun get(purifierId: String): IOTPurifier

    /**
     * True only when the count of undeleted purifiers is 0.
     */
    @Query(value = "SELECT count(*) < 1 FROM IOTPurifier WHERE deleted == 0")
    abstract fun thereIsAnUnpairdedHaloAvailable():Boolean

    /**
     * The trailing AND connected makes the query return no row while the purifier is disconnected.
     * The lower-case table name still matches, because SQLite compares identifiers
     * case-insensitively.
     */
    @Query(value = "SELECT connected from iotpurifier where deviceType = 'PUR' and id = :deviceId and connected")
    abstract fun observePurifierConnected(deviceId: String):LiveData<Boolean>

    @Query(value = "SELECT count(*) > 0 FROM IOTPurifier iot WHERE iot.firmwareState = :firmwareState")
    abstract fun observeAtleastOneNeedsFirmwareUpdate(firmwareState: FirmwareState = FirmwareState.FIRMWARE_NEEDS_UPDATE):LiveData<Boolean>
}
