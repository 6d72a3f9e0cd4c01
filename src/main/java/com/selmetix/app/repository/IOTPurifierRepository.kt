/*
 * Merges partial purifier updates into the stored record one at a time. Each create launches an IO
 * coroutine that takes a shared mutex and loads the persisted row by id. If there is no row, it
 * inserts the model unchanged; otherwise it copies only the fields the update actually carries
 * before saving. When an update changes the mode without giving a speed, the stored motor speed is
 * realigned to that mode. The list overload fans out to the single-item path, and the rest are DAO
 * queries exposed as plain calls or LiveData.
 */
package com.selmetix.app.repository

import android.util.Log
import androidx.lifecycle.LiveData
import com.selmetix.app.database.dao.IOTPurifierDao
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class IOTPurifierRepository @Inject constructor(private val iOTPurifierDao: IOTPurifierDao) :
    BaseRepository<IOTPurifier, IOTPurifierDao>(
        iOTPurifierDao
    ) {
    /**
     * Serializes the read-merge-write in create, so two updates for the same purifier cannot each
     * load the old row and overwrite one another's fields.
     */
    private val mutex = Mutex()

    override fun create(model: IOTPurifier, isAlreadyInBackground: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { mutex.withLock {
            iOTPurifierDao.get(model.id).let { persisted ->
                // If record doesn't exist yet, just add it
                if (persisted == null) {
                    super.create(model, true)
                    // withLock is inline and unlocks in a finally block, so this early exit from
                    // the coroutine still releases the mutex.
                    return@launch
                }

                // The change timestamp is always taken from the update. Every other field below is
                // copied only when the update carries a non-null value, so a sparse update with
                // only brightness = 3 leaves everything else as stored.
                persisted.recordChangeTimestamp = model.recordChangeTimestamp
                model.roomId.takeIf { it != null }?.let { persisted.roomId = it }
                // mac is checked for blankness rather than null, so an empty or whitespace address
                // never replaces a stored one.
                model.mac.takeIf { it.isNotBlank() }?.let { persisted.mac = it }
                model.connected.takeIf { it != null }?.let { persisted.connected = it }
                model.lastConnectedTime.takeIf { it != null }
                    ?.let { persisted.lastConnectedTime = it }
                model.brightness.takeIf { it != null }?.let { persisted.brightness = it }
                model.nightMode.takeIf { it != null }?.let { persisted.nightMode = it }
                model.bellStatus.takeIf { it != null }?.let { persisted.bellStatus = it }
                model.deviceId.takeIf { it != null }?.let { persisted.deviceId = it }
                model.factoryStatus.takeIf { it != null }?.let { persisted.factoryStatus = it }
                model.filterLife.takeIf { it != null }?.let { persisted.filterLife = it }
                model.hardware.takeIf { it != null }?.let { persisted.hardware = it }
                model.mcuVersion.takeIf { it != null }?.let { persisted.mcuVersion = it }
                model.motorSpeed.takeIf { it != null }?.let { persisted.motorSpeed = it }
                model.wifiVersion.takeIf { it != null }?.let { persisted.wifiVersion = it }
                model.firmwareState.takeIf { it != null }?.let { persisted.firmwareState = it }
                model.lightSettings.takeIf { it != null }?.let { persisted.lightSettings = it }
                model.deviceMode.takeIf { it != null }?.let { persisted.deviceMode = it }

                // A mode change without an explicit speed: align the motor speed with the mode
                if (model.deviceMode != null && model.motorSpeed == null &&
                    !persisted.isInCorrectModeFanSpeed()
                ) {
                    // Only applied when the persisted record yields a speed; a null result leaves
                    // motorSpeed as it was.
                    persisted.getCorrectMotorFanSpeedAccordingToMode()?.let {
                        Log.d(
                            "MOTOR SPEED THING",
                            "MOTOR SPEED THINGY CHANGING TO : $it"
                        )
                        persisted.motorSpeed = it
                    }
                }
                super.create(persisted, true)
            }
        } }
    }

    override fun create(models: List<IOTPurifier>, isAlreadyInBackground: Boolean) {
        models.forEach {
            // Each item launches its own coroutine, and this method returns before any of them has
            // been saved.
            create(it, isAlreadyInBackground)
        }
    }

    fun observePurifier(deviceId: String): LiveData<IOTPurifier?> {
        return iOTPurifierDao.observePurifier(deviceId)
    }

    fun deletePurifier(deviceId: String) {
        // Looks up and deletes synchronously on the caller's thread; an unknown id does nothing.
        iOTPurifierDao.get(deviceId)?.run {
            delete(this)
        }
    }

    fun observeAtleastOneNeedsFirmwareUpdate(): LiveData<Boolean> {
        return iOTPurifierDao.observeAtleastOneNeedsFirmwareUpdate()
    }

    fun observeAllIds(): LiveData<List<String>> = iOTPurifierDao.observeAllIds()
    fun thereIsAnUnpairdedHaloAvailable(): Boolean {
        return iOTPurifierDao.thereIsAnUnpairdedHaloAvailable()
    }

    fun observePurifierConnected(deviceId: String?): LiveData<Boolean> {
        return iOTPurifierDao.observePurifierConnected(deviceId ?: "")
    }
}
