/*
 * Room queries over Room rows and their links to halos, purifiers and locations, plus a flattened
 * list with one MinIotDevice row per device. RoomWithHalos and RoomWithPurifiers are filled by
 * Room under @Transaction, so a parent row and its related rows come from one read. Device lookups
 * by id search IOTHalo, IOTPurifier or both, depending on the method.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.group.groupdata.RoomWithHalos
import com.selmetix.app.model.group.groupdata.RoomWithPurifiers
import com.selmetix.app.model.helpermodel.MinIotDevice

@Dao
abstract class RoomDao : BaseDao<Room>() {

    companion object {
        /**
         * The halo join picks the halo's room. The left join onto purifiers adds one row per
         * purifier in that room, so the same Room can come back several times, while no purifier
         * columns are selected.
         */
        const val QUERY_ROOM_WITH_PURIFIERS_FOR_HALO = "" + "SELECT ro.* FROM Room ro " + "JOIN IOTHalo halo ON halo.roomId = ro.id " + "LEFT JOIN IOTPurifier pur ON pur.roomId = ro.id " + "WHERE halo.id = :deviceId"

        // Union of purifiers and halos with their room and location, flagging whether their settings match the room's optimization mode
        const val QUERY_MIN_IOT_DEVICE = "" + "SELECT * FROM ( \n" + "SELECT pur.id as iotId, ro.id as roomId, ro.roomName, ro.roomType, ro.locationId, ro.optimizationType, pur.deviceType, pur.firmwareState, NULL as batterySoc, NULL as charging, pur.connected, \n" + "ro.optimizationType = 'pd-0' OR (hpOptz.lightModeType = pur.lightSettings AND ((pur.deviceMode = 2 AND hpOptz.fanModeType = 'AUTO') OR (pur.deviceMode != 2 AND hpOptz.fanModeType != 'AUTO'))) as settsEqualOptimization \n" + "FROM IOTPurifier pur \n" + "LEFT JOIN Room ro ON pur.roomId = ro.id \n" + "LEFT JOIN OptzSettingsHomePur hpOptz \n" + "ON ro.optimizationType = hpOptz.optimizationType \n" + "WHERE pur.id NOT NULL AND deviceType = 'PUR' and pur.id LIKE 'PUR%' \n" + "UNION \n" + "SELECT hal.id as iotId, ro.id as roomId, ro.roomName, ro.roomType, ro.locationId, ro.optimizationType, hal.deviceType, hal.firmwareState, hal.batterySoc, hal.charging, hal.connected, \n" + "ro.optimizationType = 'pd-0' OR haloOptz.lightModeType = hal.lightSettings as settsEqualOptimization \n" + "FROM IOTHalo hal \n" + "LEFT JOIN Room ro ON hal.roomId = ro.id \n" + "LEFT JOIN OptzSettingsHalo haloOptz \n" + "ON ro.optimizationType = haloOptz.optimizationType \n" + "WHERE hal.id NOT NULL AND deviceType = 'HAL' and hal.id LIKE 'HAL%' \n" + ") device \n" + "LEFT JOIN Location loc \n" + "ON loc.id = device.locationId"
    }

    @Query(value = "SELECT * FROM Room")
    abstract fun observeRooms():LiveData<List<Room>>

    /**
     * Returns the Room of the given device id, which is looked up in both IOTPurifier and IOTHalo.
     */
    @Query(value = "SELECT * FROM Room where id IN (SELECT roomId FROM IOTPurifier WHERE id = :deviceId UNION SELECT roomId FROM IOTHalo WHERE id = :deviceId)")
    abstract fun observePurifiersWithSameRoom(deviceId: String):LiveData<Room>

    @Query(value = "SELECT * FROM ROOM WHERE id = :roomId")
    abstract fun get(roomId: String): Room

    @Transaction
    @Query(value = "SELECT * FROM Room")
    abstract fun getRoomWithHalos():List<RoomWithHalos>

    @Transaction
    @Query(value = "SELECT * FROM Room")
    abstract fun getRoomWithPurifiers():List<RoomWithPurifiers>

    @Transaction
    @Query(value = QUERY_ROOM_WITH_PURIFIERS_FOR_HALO)
    abstract fun getRoomWithPurifiersForHalo(deviceId: String):RoomWithPurifiers

    /**
     * Only purifiers are searched, so a halo id matches nothing.
     */
    @Query(value = "SELECT r.* FROM ROOM r JOIN IOTPurifier p on r.id=p.roomId where p.id = :deviceId")
    abstract fun getRoomSelectedFor(deviceId: String?):Room

    /**
     * Only halos are searched here.
     */
    @Transaction
    @Query(value = "SELECT r.* FROM Room as r INNER JOIN IOTHalo as halo ON halo.roomId = r.id WHERE halo.id = :deviceId")
    abstract fun observeRoomForDevice(deviceId: String):LiveData<Room>

    /**
     * The subquery takes the purifier's roomId, and RoomWithHalos then attaches that room's halos.
     */
    @Transaction
    @Query(value = "SELECT * FROM ROOM WHERE id = (SELECT roomId FROM IOTPurifier WHERE id = :deviceId)")
    abstract fun observeRoomWithHalosForHomePurifier(deviceId: String): LiveData<RoomWithHalos>

    @Transaction
    @Query(value = QUERY_ROOM_WITH_PURIFIERS_FOR_HALO)
    abstract fun observeRoomWithPurifiersForHalo(deviceId: String): LiveData<RoomWithPurifiers>

    /**
     * Removes every room of the location in one statement.
     */
    @Query(value = "DELETE FROM Room WHERE locationId = :locationId")
    abstract fun deleteAllRoomsForLocation(locationId: String)

    /**
     * Sums the halos and purifiers whose roomId is this room, deleted ones included; for example,
     * 2 halos and 1 purifier give 3.
     */
    @Query(value = "SELECT (SELECT count(*) FROM IOTHalo WHERE roomId = :roomId) + (SELECT count(*) FROM IOTPurifier WHERE roomId = :roomId)")
    abstract fun getRoomDeviceCount(roomId: String): Int

    @Query(value = "SELECT * FROM room where locationId = :locationId")
    abstract fun observeRoomsFromLocation(locationId: String?): LiveData<List<Room>>

    /**
     * Example: a purifier whose room mode is not 'pd-0', with matching lightSettings, deviceMode 2
     * and fanModeType 'AUTO', gets settsEqualOptimization true, while deviceMode 3 with 'AUTO'
     * gets false. A room mode of 'pd-0' makes the flag true. The settings joins match on
     * optimizationType alone, so several settings rows give several rows per device, and UNION
     * collapses only identical ones.
     */
    @Query(QUERY_MIN_IOT_DEVICE)
    abstract fun getRoomsWithMinIotDevices(): List<MinIotDevice>

    @Query(QUERY_MIN_IOT_DEVICE)
    abstract fun observeRoomsWithMinIotDevices(): LiveData<List<MinIotDevice>>

}
