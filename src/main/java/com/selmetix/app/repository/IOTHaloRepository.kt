/*
 * Merges incoming halo records into the stored copy and saves the result through the base
 * repository; it also forwards the halo queries to the DAO. Each create call starts a coroutine on
 * the IO dispatcher that runs updateHalo while holding one shared mutex. updateHalo reads the
 * stored halo, copies the non-null incoming values onto it, writes it back, and may then turn on
 * real-time data through the device's controller. The list overload only repeats the single
 * create.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.IOTHaloDao
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.services.DeviceStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class IOTHaloRepository @Inject constructor(private val iOTHaloDao: IOTHaloDao) :
    BaseRepository<IOTHalo, IOTHaloDao>(iOTHaloDao) {

    /**
     * Shared by every create call, so the read, merge and write runs that create launches never
     * overlap; a direct call to updateHalo does not take it.
     */
    val mutex = Mutex()

    /**
     * isAlreadyInBackground is ignored here, because the work always runs on Dispatchers.IO, and
     * the call returns before the merge is done.
     */
    override fun create(model: IOTHalo, isAlreadyInBackground: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            mutex.withLock { updateHalo(model) }
        }
    }


    /**
     * Reads the stored halo by id. With none stored, the incoming model is saved as it is;
     * otherwise each incoming value overwrites the stored one only when present, so a partial
     * update keeps the rest. For example, incoming brightness null with stored 50 leaves 50.
     */
    suspend fun updateHalo(model: IOTHalo) {
        val dbHalo = iOTHaloDao.get(model.id)
        // Real-time data has to be enabled when the incoming model needs it but the stored one did not
        val oldNewCheck =
            model.shouldGetRealTimeDataUpdates() && dbHalo?.shouldGetRealTimeDataUpdates() != true
        // oldNewCheck was taken before the merge below changes dbHalo. With incoming true and
        // stored false, or no stored halo (null != true), it is true; with both true it is false.
        if (dbHalo == null) {
            super.create(model, true)
        } else {
            model.roomId?.let {
                dbHalo.roomId = it
            }
            // mac is not nullable, so a blank incoming value is what keeps the stored mac.
            if (model.mac.isNotBlank()) {
                dbHalo.mac = model.mac
            }
            // Copied with no presence check, unlike most fields here, so the incoming value always
            // replaces the stored one.
            dbHalo.recordChangeTimestamp = model.recordChangeTimestamp
            model.connected?.let {
                dbHalo.connected = it
            }
            model.lastConnectedTime?.let {
                dbHalo.lastConnectedTime = it
            }
            model.nightMode?.let {
                dbHalo.nightMode = it
            }
            model.brightness?.let {
                dbHalo.brightness = it
            }
            model.hwVersion?.let {
                dbHalo.hwVersion = it
            }
            model.wifiVersion?.let {
                dbHalo.wifiVersion = it
            }
            model.pmVersion?.let {
                dbHalo.pmVersion = it
            }
            model.mcuVersion?.let {
                dbHalo.mcuVersion = it
            }
            model.wifiUpdateUrl?.let {
                dbHalo.wifiUpdateUrl = it
            }
            model.mcuUpdateUrl?.let {
                dbHalo.mcuUpdateUrl = it
            }
            model.factoryStatus?.let {
                dbHalo.factoryStatus = it
            }
            model.reset?.let {
                dbHalo.reset = it
            }
            model.batterySoc?.let {
                dbHalo.batterySoc = it
            }
            model.batteryVoltage?.let {
                dbHalo.batteryVoltage = it
            }
            model.charging?.let {
                dbHalo.charging = it
            }
            model.product?.let {
                dbHalo.product = it
            }
            model.wtWifiHardware?.let {
                dbHalo.wtWifiHardware = it
            }
            model.mcuHardware?.let {
                dbHalo.mcuHardware = it
            }
            model.wtWifiVersion?.let {
                dbHalo.wtWifiVersion = it
            }
            model.wtWifiUpdateUrl?.let {
                dbHalo.wtWifiUpdateUrl = it
            }
            model.bootVersion?.let {
                dbHalo.bootVersion = it
            }
            model.debug?.let {
                dbHalo.debug = it
            }
            model.firmwareState?.let {
                dbHalo.firmwareState = it
            }
            model.lightSettings?.let {
                dbHalo.lightSettings = it
            }
            // Also copied unconditionally, like recordChangeTimestamp.
            dbHalo.lastAirQualityRequestTime = model.lastAirQualityRequestTime
            model.airId?.let {
                dbHalo.airId = it
            }

            // Saves the merged stored object, not the incoming model.
            super.create(dbHalo, true)
        }
        if (oldNewCheck) {
            // A new halo has no stored copy, so the incoming model itself is passed.
            updateRealTimeDataStateIfNeeded(dbHalo ?: model, true)
        }
    }

    /**
     * Each item launches its own coroutine through the single-model create, so this returns before
     * any item is merged.
     */
    override fun create(models: List<IOTHalo>, isAlreadyInBackground: Boolean) {
        models.forEach {
            create(it, isAlreadyInBackground)
        }
    }

    /**
     * Does nothing when no halo with this id is stored; it does not take the mutex.
     */
    fun deleteHalo(deviceId: String) {
        val halo = iOTHaloDao.get(deviceId)
        if (halo != null) {
            delete(halo)
        }
    }


    fun observeHalo(deviceId: String) = iOTHaloDao.observeHalo(deviceId)

    fun observeNullableHalo(deviceId: String) = iOTHaloDao.observeNullableHalo(deviceId)

    fun observeAtleastOneNeedsFirmwareUpdate() =
        iOTHaloDao.observeAtleastOneNeedsFirmwareUpdate()

    fun observeAllIds() = iOTHaloDao.observeAllIds()

    suspend fun getAssociatedRoom(id: String): Room? = iOTHaloDao.getAssociatedRoom(id)

    fun observeHalos() = iOTHaloDao.observeHalos()

    fun observeAirIdFor(deviceId: String?) = iOTHaloDao.observeAirIdFor(deviceId)

    /**
     * Acts only when the halo reports needing real-time data, and does nothing if no controller is
     * returned.
     */
    fun updateRealTimeDataStateIfNeeded(it: IOTHalo, enable: Boolean) {
        if (it.shouldGetRealTimeDataUpdates()) {
            DeviceStorage.getInstance().getOrCreateHaloController(it.id)
                ?.updateEnableRealTimeData(enable)
        }
    }

    /**
     * A null deviceId reaches the query as an empty string, while observeAirIdFor passes null
     * through.
     */
    fun observeHaloConnected(deviceId: String?) = iOTHaloDao.observeHaloConnected(deviceId ?: "")

}
