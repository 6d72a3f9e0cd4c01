/*
 * Gives singleton access to rooms, with the generic persistence taken from BaseRepository. Every
 * member forwards its arguments unchanged to RoomDao, including the lookups that pair rooms with
 * their halos or purifiers, per device or per location.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.RoomDao
import com.selmetix.app.model.group.groupdata.Room
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoomRepository @Inject constructor(private val roomDao: RoomDao) :
    BaseRepository<Room, RoomDao>(roomDao) {

    fun observeRoomWithPurifiersForHalo(deviceId: String) =
        roomDao.observeRoomWithPurifiersForHalo(deviceId)

    fun getRoomWithPurifiersForHalo(deviceId: String) =
        roomDao.getRoomWithPurifiersForHalo(deviceId)

    fun observeRoomForDevice(deviceId: String) = roomDao.observeRoomForDevice(deviceId)

    fun observeRoomWithHalosForHomePurifier(deviceId: String) =
        roomDao.observeRoomWithHalosForHomePurifier(deviceId)

    fun observeRooms() = roomDao.observeRooms()

    /**
     * A null deviceId is passed to the DAO as is.
     */
    fun getRoomSelectedFor(deviceId: String?) = roomDao.getRoomSelectedFor(deviceId)


    fun getRoomDeviceCount(roomId: String) = roomDao.getRoomDeviceCount(roomId)

    /**
     * This is a getter, not a stored value, so each read runs the DAO query again; the same holds
     * for roomsWithPurifiers.
     */
    val roomsWithHalos get() = roomDao.getRoomWithHalos()

    val roomsWithPurifiers get() = roomDao.getRoomWithPurifiers()

    fun observeRoomsWithMinIotDevices() = roomDao.observeRoomsWithMinIotDevices()

    fun getRoomsWithMinIotDevices() = roomDao.getRoomsWithMinIotDevices()

    fun observeRoomsFromLocation(locationId: String?) = roomDao.observeRoomsFromLocation(locationId)

    /**
     * Deletes through the DAO by location id only; the location itself is left to
     * LocationRepository.
     */
    fun deleteAllRoomsForLocation(locationId: String) = roomDao.deleteAllRoomsForLocation(locationId)
}
