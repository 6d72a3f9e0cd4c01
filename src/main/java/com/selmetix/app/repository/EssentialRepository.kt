/*
 * Keeps one stored record per Essential device id by merging each incoming snapshot into the
 * existing row instead of writing the snapshot over it. create does the lookup and save on an IO
 * coroutine. It inserts the model as given when no row exists, and otherwise copies the reported
 * fields onto the loaded row before handing that row to the base repository. The remaining methods
 * pass straight through to the DAO for lookups and observable queries.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.EssentialDao
import com.selmetix.app.model.device.ble.Essential
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class EssentialRepository @Inject constructor(private val essentialDao: EssentialDao) :
    BaseRepository<Essential, EssentialDao>(essentialDao) {

    /**
     * Returns at once whatever isAlreadyInBackground says, because the work is always launched on
     * Dispatchers.IO. It then passes true to the base create, since that call already runs off the
     * caller's thread.
     */
    override fun create(model: Essential, isAlreadyInBackground: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            essentialDao.getEssentialWithId(model.id).let {
                if (it == null) {
                    super.create(model = model, isAlreadyInBackground = true)
                } else {
                    it.apply {
                        this.recordChangeTimestamp = model.recordChangeTimestamp

                        this.fanSpeed = model.fanSpeed
                        this.purFanSpeed = model.purFanSpeed
                        this.purFanAutoMode = model.purFanAutoMode
                        // A battery level of 0 is not copied, so the stored level keeps its last
                        // nonzero value; for example, a stored 80 stays 80 when a snapshot reports
                        // 0.
                        if (model.purBatteryLevel != 0) {
                            this.purBatteryLevel = model.purBatteryLevel
                        }
                        this.purPluggedIn = model.purPluggedIn
                        this.purChargingStatus = model.purChargingStatus
                        this.purFilterLevel = model.purFilterLevel
                        this.purFilterInstalled = model.purFilterInstalled
                        this.purNightMode = model.purNightMode
                        this.purFWVersion = model.purFWVersion
                        this.purHWVersion = model.purHWVersion
                        this.purFWDate = model.purFWDate
                        this.purFWTag = model.purFWTag

                        this.trackerAddress = model.trackerAddress

                        this.connectionState = model.connectionState
                        this.purOADIdentity = model.purOADIdentity
                        this.purOADBlock = model.purOADBlock
                        this.purOADStatus = model.purOADStatus
                        this.firmwareState = model.firmwareState
                    }
                    // The loaded row is saved rather than the incoming model, so any stored fields
                    // not copied above keep their values.
                    super.create(it, true)
                }

            }
        }
    }

    /**
     * Runs the same DAO lookup that create uses, but synchronously on the caller's thread.
     */
    fun getEssentialWithAddressId(address: String) = essentialDao.getEssentialWithId(address)
    fun observeEssential(deviceId: String) = essentialDao.observeEssential(deviceId)
    fun observeAllIds() = essentialDao.observeAllIds()

    fun isAnyEssentialAvailable() = essentialDao.isAnyEssentialAvailable()
    fun getUnpairedEssentials() = essentialDao.getUnpairedEssentials()
}
