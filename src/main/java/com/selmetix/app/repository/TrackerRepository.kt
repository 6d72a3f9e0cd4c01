/*
 * Keeps one stored record per tracker id by merging each incoming sensor snapshot into the
 * existing row. create launches an IO coroutine that loads the entity by id and inserts the model
 * as given when none exists. Otherwise it overwrites the stored readings, firmware and OAD fields
 * from the snapshot and saves the loaded row. The other methods hand DAO queries and observable
 * streams straight to callers.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.TrackerDao
import com.selmetix.app.model.device.ble.Tracker
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class TrackerRepository @Inject constructor(private val trackerDao: TrackerDao) :
    BaseRepository<Tracker, TrackerDao>(trackerDao) {

    /**
     * Always returns before the save happens, since the coroutine is launched regardless of
     * isAlreadyInBackground.
     */
    override fun create(model: Tracker, isAlreadyInBackground: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            trackerDao.getEntity(model.id).let {
                if (it == null) {
                    super.create(model = model, isAlreadyInBackground = true)
                } else {
                    it.apply {
                        this.recordChangeTimestamp = model.recordChangeTimestamp

                        this.connectionState = model.connectionState
                        // A reported battery level of 0 does not overwrite the stored one, so a
                        // tracker at 45 stays at 45 when a snapshot reads 0; every other field
                        // below is copied unconditionally.
                        if (model.sensorBatteryLevel != 0) {
                            this.sensorBatteryLevel = model.sensorBatteryLevel
                        }
                        this.sensorNightMode = model.sensorNightMode
                        this.sensorHardwareStatus = model.sensorHardwareStatus
                        this.sensorPm25 = model.sensorPm25
                        this.sensorChargingStatus = model.sensorChargingStatus
                        this.sensorPluggedStatus = model.sensorPluggedStatus
                        this.calibrationRatio = model.calibrationRatio
                        this.sensorFWVersion = model.sensorFWVersion
                        this.sensorFWDate = model.sensorFWDate
                        this.sensorFWTag = model.sensorFWTag
                        this.sensorHwVersion = model.sensorHwVersion
                        this.sensorOADIdentity = model.sensorOADIdentity
                        this.sensorOADBlock = model.sensorOADBlock
                        this.sensorOADStatus = model.sensorOADStatus
                        this.sensorInterval = model.sensorInterval
                        this.connectionState = model.connectionState
                        this.firmwareState = model.firmwareState
                    }

                    // The loaded entity is saved rather than the incoming model, so stored fields
                    // not copied above keep their values.
                    super.create(model = it, isAlreadyInBackground = true)
                }
            }
        }
    }

    fun isAnyTrackerAvailable() = trackerDao.isAnyTrackerAvailable()
    fun observeOneTracker() = trackerDao.observeOneTracker()
    fun observeTrackers() = trackerDao.observeTrackers()

    fun getUnpairedTrackers() = trackerDao.getUnpairedTrackers()
    fun observeTracker(deviceId: String) = trackerDao.observeTracker(deviceId)
    fun observeAllIds() = trackerDao.observeAllIds()
}
