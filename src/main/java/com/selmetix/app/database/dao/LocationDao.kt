/*
 * Room queries linking Location rows to their rooms and, through those rooms, to the devices
 * placed in them. LocationWithRooms results are assembled by Room under @Transaction, so a
 * location and its rooms are read as one consistent snapshot.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.model.group.groupdata.LocationWithRooms

@Dao
abstract class LocationDao : BaseDao<Location>() {

    /**
     * Null when the room id is unknown or when its locationId matches no Location.
     */
    @Query("SELECT loc.* FROM Location as loc JOIN Room as room ON room.locationId = loc.id WHERE room.id = :roomId")
    abstract fun getLocationIdFromRoom(roomId: String): Location?

    @Query("SELECT * FROM Location")
    abstract fun observeAll(): LiveData<List<Location>>

    /**
     * Counts the Room rows of the location and is true when there is at least one.
     */
    @Query("SELECT count(room.id) > 0 FROM Room as room WHERE room.locationId = :locationId")
    abstract fun locationHasDevices(locationId: String): Boolean

    @Query(value = "SELECT * FROM Location")
    abstract fun observeLocations():LiveData<List<Location?>>

    @Transaction
    @Query(value = "SELECT * FROM Location")
    abstract fun observeLocationsWithRooms():LiveData<List<LocationWithRooms>>

    /**
     * The device id is searched in all three device tables, skipping rows with deleted = 1, to
     * find its roomId and then that room's location name. The result is null when nothing matches.
     */
    @Query(value = "" +
            "SELECT loc.name FROM Location as loc WHERE loc.id IN (" +
            "    SELECT rooms.locationId FROM Room as rooms WHERE rooms.id IN (" +
            "   SELECT halo.roomId FROM IOTHalo as halo " +
            "   WHERE halo.deleted <> 1 AND halo.id = :deviceId" +
            "   UNION SELECT purifier.roomId FROM IOTPurifier as purifier " +
            "   WHERE purifier.deleted <> 1 AND purifier.id = :deviceId" +
            "   UNION SELECT ess.roomId FROM Essential as ess" +
            "   WHERE ess.deleted <> 1 AND ess.id = :deviceId)" +
            ")")
    abstract fun getDeviceLocation(deviceId: String): String?
}
