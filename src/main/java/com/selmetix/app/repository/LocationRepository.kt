/*
 * Gives singleton access to locations, with the generic persistence taken from BaseRepository;
 * each query, including lookups by room, by device and for attached devices, is handed to
 * LocationDao unchanged.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.LocationDao
import com.selmetix.app.model.group.groupdata.Location
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRepository @Inject constructor(private val locationDao: LocationDao) :
    BaseRepository<Location, LocationDao>(locationDao) {


    fun observeAll() = locationDao.observeAll()

    /**
     * Goes from a room id to its location id without loading the room.
     */
    fun getLocationIdFromRoom(roomId: String) = locationDao.getLocationIdFromRoom(roomId)

    fun getDeviceLocation(deviceId: String) = locationDao.getDeviceLocation(deviceId)

    fun locationHasDevices(locationId: String) = locationDao.locationHasDevices(locationId)

    fun observeLocationsWithRooms() = locationDao.observeLocationsWithRooms()
}
