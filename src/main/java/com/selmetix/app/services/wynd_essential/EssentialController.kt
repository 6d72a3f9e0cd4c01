/*
 * EssentialController maps a Bluetooth air purifier's GATT characteristics onto the shared
 * Essential model and saves that model to the main store. Incoming reads and notifications are
 * decoded by characteristic type into fields of essential. Most setters go through the base
 * class's write queue, copy the value into essential on success and persist it through
 * updateEssential. On connect, and when auto mode is switched on, a coroutine holding
 * TrackerController.trackerMutex either pairs the purifier with a stored tracker or falls back to
 * the app's outside AQI to drive the fan speed. The stopUpdating flag gates every save.
 */
package com.selmetix.app.services.wynd_essential

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.selmetix.app.application.App
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.model.device.ble.EssentialTrackerPair
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.base.BLECharacteristicBaseType
import com.selmetix.app.services.base.BaseBluetoothController
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.wynd_tracker.TrackerController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class EssentialController(essential: Essential) :
    BaseBluetoothController<EssentialTelemetry>(essential.id) {
    /**
     * Every decoder and setter writes into this object, and updateEssential replaces its id with
     * deviceAddress before saving it.
     */
    var essential = essential

    /**
     * While true, updateEssential returns early, so field changes stay in memory and nothing
     * reaches the store.
     */
    var stopUpdating = false

    override val descriptorUuid: UUID get() {
        return UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    override fun getCharacteristicTypeByUuid(uuid: UUID?): BLECharacteristicBaseType? {
        return EssentialCharacteristicType.getCharacteristicTypeByUuid(uuid)
    }

    override fun getCharasteristicsToSubscribeNotify(gatt: BluetoothGatt): ConcurrentHashMap<BLECharacteristicBaseType, BluetoothGattCharacteristic> {
        return EssentialCharacteristicType.getCharacteristicHash(gatt);
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
    }

    override fun onDisconnected() {
        essential.connectionState = ConnectionState.DISCONNECTED
        updateEssential()
    }

    /**
     * Pairing is launched asynchronously before the state is set, so the coroutine may run before
     * or after CONNECTED is saved.
     */
    override fun onConnected() {
        refreshTrackerPairing()
        essential.connectionState = ConnectionState.CONNECTED
        updateEssential()
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
    }

    /**
     * An unknown UUID returns before anything is saved. needToSave only controls the final
     * updateEssential call, because the tracker branch writes or deletes pairs itself regardless
     * of it.
     */
    override fun handleCharacteristicReadOrChanged(
        characteristic: BluetoothGattCharacteristic,
        needToSave: Boolean
    ) {
        val characteristicType: BLECharacteristicBaseType =
            getCharacteristicTypeByUuid(characteristic.uuid) ?: return
        if (characteristicType == EssentialCharacteristicType.CURRENT_SPEED) {
            essential.purFanSpeed =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            bleLog("ESSENTIAL CHARACTERISTIC read: Purifier Fan Speed: " + essential.purFanSpeed)
        } else if (characteristicType == EssentialCharacteristicType.AUTO_MODE) {
            essential.purFanAutoMode =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            bleLog("ESSENTIAL CHARACTERISTIC read: Purifier Auto mode: " + essential.purFanAutoMode)
        } else if (characteristicType == EssentialCharacteristicType.BATTERY_LEVEL) {
            val status =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            essential.purBatteryLevel = status

            bleLog("ESSENTIAL CHARACTERISTIC read: Changed purBatteryLevel: " + essential.purBatteryLevel)
        } else if (characteristicType == EssentialCharacteristicType.HARDWARE_STATUS) {
            val statusCode =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            // Each flag is one bit, masked and divided down to 0 or 1. For example, statusCode 5
            // (binary 101) gives plugged 1, charging 1 and filter 0.
            essential.purPluggedIn = statusCode.and(1).div(1) // Plugged
            essential.purChargingStatus = statusCode.and(4).div(4) // Charging
            essential.purFilterInstalled = statusCode.and(2).div(2) // Filter installed // 1: Installed, 0: Not
            bleLog("Purifier Charging Status: " + essential.purChargingStatus)
            bleLog("Purifier Filter installed: " + essential.purFilterInstalled)
            bleLog("Purifier Plugged status: " + essential.purPluggedIn)
        } else if (characteristicType == EssentialCharacteristicType.FILTER_LEVEL) {
            // getIntValue reads four little-endian bytes from offset 0.
            essential.purFilterLevel =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0)
            bleLog("ESSENTIAL CHARACTERISTIC read: Purifier Filter Level: " + essential.purFilterLevel)
        } else if (characteristicType == EssentialCharacteristicType.TRACKER_ADDRESS) {
            val bytes = characteristic.value
            val sb = StringBuilder()
            // Address bytes arrive in reverse order
            for (i in bytes.size - 1 downTo 0) {
                val hex = String.format("%02X", bytes[i])
                sb.append(hex)
                if (i != 0) {
                    sb.append(":")
                }
            }
            val trackerAddress = sb.toString()
            // This blocks the calling callback thread until the repository calls finish. A known
            // tracker is recorded and paired. An unknown one clears trackerAddress and deletes any
            // existing pair for this purifier.
            runBlocking {
                val pairedTracker = App.context.mainStore.trackerRepository.get(trackerAddress)

                if (pairedTracker != null) {
                    essential.trackerAddress = trackerAddress
                    App.context.mainStore.create(
                        EssentialTrackerPair(
                            essentialId = essential.id,
                            trackerId = trackerAddress
                        )
                    )
                } else {
                    essential.trackerAddress = null
                    val pair =
                        App.context.mainStore.essentialTrackerPairRepository.getPairedForEssential(essential.id)
                    if (pair != null) {
                        App.context.mainStore.delete(pair)
                    }
                }
            }
            bleLog("ESSENTIAL CHARACTERISTIC read: trackerAddress: $trackerAddress")
            // The address is reported even when no stored tracker matched it. Every other
            // telemetry field keeps its default.
            listener?.onTelemetry(EssentialTelemetry().also { it.trackerAddress = trackerAddress })
        } else if (characteristicType == EssentialCharacteristicType.NIGHT_MODE) {
            essential.purNightMode =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            bleLog("Purifier Night mode: " + essential.purNightMode)
        } else if (characteristicType == EssentialCharacteristicType.FIRMWARE_VERSION) {
            val value = characteristic.value
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            val cPurifierFwValue = String(value)
            essential.purFWVersion = cPurifierFwValue
            bleLog("ESSENTIAL CHARACTERISTIC read: Purifier FW: $cPurifierFwValue")
        } else if (characteristicType == EssentialCharacteristicType.HARDWARE_VERSION) {
            val value = characteristic.value
            val cPurifierHwVersion = String(value)
            Log.d(TAG, "ESSENTIAL CHARACTERISTIC read: Purifier HW: $cPurifierHwVersion")
            essential.purHWVersion = cPurifierHwVersion
            bleLog("cPurifierHwVersion: $cPurifierHwVersion")
        } else if (characteristicType == EssentialCharacteristicType.OAD_IDENTIFY) {
            val identity =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            essential.purOADIdentity = identity
            bleLog("BaseOAD: Purifier OAD Identity: " + essential.purOADIdentity)
        } else if (characteristicType == EssentialCharacteristicType.OAD_BLOCK) {
            val block =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)
            essential.purOADBlock = block
            bleLog("BaseOAD: Purifier OAD Block: " + essential.purOADBlock)
            // The block index read from the device is passed straight on, so progress is reported
            // per notification.
            sendOADBlockUpdateBroadcast(block)
        } else if (characteristicType == EssentialCharacteristicType.OAD_STATUS) {
            val status =
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            essential.purOADStatus = status
            bleLog("BaseOAD: Purifier OAD status: " + essential.purOADStatus)

            sendOADStatusUpdateBroadcast(status)
        }

        if (needToSave) {
            updateEssential()
        }
    }

    /**
     * This is fire-and-forget on GlobalScope. Sharing TrackerController's mutex keeps this pairing
     * pass from interleaving with other code holding the same lock.
     */
    private fun refreshTrackerPairing() {
        GlobalScope.launch {
            TrackerController.trackerMutex.withLock {
                sendOutsideAqiIfNeeded()
            }
        }
    }

    /**
     * Three outcomes are possible. If there is no pair and no unpaired tracker, the outside AQI is
     * sent. If there is no pair but an unpaired tracker exists, the first such tracker is paired
     * and nothing is sent. If a pair exists, the outcome depends on that tracker's state.
     */
    private suspend fun sendOutsideAqiIfNeeded() {
        val storedPair =
            App.context.mainStore.essentialTrackerPairRepository.getPairedForEssential(essential.id)

        if (storedPair == null) {
            val unpairedTracker =
                App.context.mainStore.trackerRepository.getUnpairedTrackers().firstOrNull()

            if (unpairedTracker == null) {
                withContext(Dispatchers.Main) {
                    sendOutsideAqiToSetFanSpeed()
                }
                return
            }

            App.context.mainStore.create(
                EssentialTrackerPair(
                    essentialId = essential.id,
                    trackerId = unpairedTracker.id
                ), true
            )

        } else {
            val tracker =
                App.context.mainStore.trackerRepository.get(storedPair.trackerId)

            withContext(Dispatchers.Main) {
                // A missing tracker with a known trackerAddress matches no branch, so nothing is
                // sent. A tracker that is present but disconnected falls back to the outside AQI.
                if (tracker == null && essential.trackerAddress == null) {
                    sendOutsideAqiToSetFanSpeed()
                } else if (tracker != null && !tracker.isConnected) {
                    sendOutsideAqiToSetFanSpeed()
                } else if (tracker != null && tracker.isConnected) {
                    Log.d(
                        "TAG",
                        "SENDING DATA TO ESSENTIAL: ${tracker?.sensorPm25}"
                    )
                    // A connected tracker's own PM2.5 reading takes priority over the outside AQI.
                    DeviceStorage.instance.sendAqiDataToEssential(
                        essential,
                        tracker.sensorPm25,
                        tracker.id
                    )
                }
            }
        }
    }

    /**
     * Nothing is sent when the outside AQI is absent, non-finite or zero, or when the purifier is
     * not in auto mode. Otherwise the value is truncated and sent after 1000 ms on the main
     * looper, so 12.7 is sent as 12.
     */
    fun sendOutsideAqiToSetFanSpeed() {
        val outsideAQI = App.context.outsideAQIInfo.value
        if (outsideAQI != null) {
            val outsideAQIValue = outsideAQI.pm25
            if ((outsideAQIValue.isInfinite() || outsideAQIValue.isNaN() || outsideAQIValue == 0f)
                || (!essential.isInAutoMode)
            ) {
                return
            }
            Handler(Looper.getMainLooper()).postDelayed({ setPurifierFanSpeedPm25(outsideAQIValue.toInt()) }, 1000)
        }
    }

    fun setPurifierFanSpeed(value: Int): Boolean {
        val writeData = ByteArray(1)
        // Only the low 8 bits survive the byte conversion, so 300 is written as 44.
        writeData[0] = (value shr 0).toByte()
        val isValid = writeQueueCharacteristic(
            EssentialCharacteristicType.SET_FAN_SPEED,
            writeData[0]
        )
        // The stored speed follows the request as soon as the queue accepts it, before any device
        // notification confirms it.
        if (isValid) {
            essential.purFanSpeed = value
            updateEssential()
        }
        return isValid
    }

    fun setPurifierFanSpeedPm25(pm25: Int): Boolean {
        // Two big-endian 16-bit halves, low half first
        val writeData = ByteArray(4)
        // For example, 70000 (0x00011170) becomes the bytes 11 70 00 01. Unlike the other setters,
        // this one writes directly rather than through the queue, and it stores nothing locally.
        writeData[2] = (pm25 shr 24).toByte()
        writeData[3] = (pm25 shr 16).toByte()
        writeData[0] = (pm25 shr 8).toByte()
        writeData[1] = (pm25 shr 0).toByte()
        return writeCharacteristic(
            EssentialCharacteristicType.SET_FAN_SPEED_PM25,
            writeData
        )
    }

    fun setPurifierAutoMode(autoMode: Boolean): Boolean {
        val writeData = ByteArray(1)
        writeData[0] = (if (autoMode) 1 else 0).toByte()
        val isValid = writeQueueCharacteristic(
            EssentialCharacteristicType.AUTO_MODE,
            writeData[0]
        )
        if (isValid) {
            // This logs the mode held before this write, because the assignment comes after it.
            bleLog("Purifier Auto mode WRITE!: " + essential.purFanAutoMode)
            essential.purFanAutoMode = if (autoMode) 1 else 0
            updateEssential()

            // Turning auto mode on reruns the same tracker or outside-AQI pass as a fresh
            // connection, under the same mutex. Turning it off triggers nothing.
            if (autoMode) {
                GlobalScope.launch {
                    TrackerController.trackerMutex.withLock {
                        sendOutsideAqiIfNeeded()
                    }
                }
            }
        }
        return isValid
    }

    fun setPurifierNightMode(nightMode: Boolean): Boolean {
        val writeData = ByteArray(1)
        writeData[0] = (if (nightMode) 1 else 0).toByte()
        val isValid = writeQueueCharacteristic(
            EssentialCharacteristicType.NIGHT_MODE,
            writeData[0]
        )
        if (isValid) {
            essential.purNightMode = if (nightMode) 1 else 0
            updateEssential()
        }
        return isValid
    }


    fun setResetFilter(): Boolean {
        val writeData = ByteArray(1)
        writeData[0] = 0x01
        val isValid = writeQueueCharacteristic(
            EssentialCharacteristicType.SET_RESET_FILTER,
            writeData[0]
        )
        if (isValid) {
            // The filter level is zeroed locally at once instead of waiting for the next
            // FILTER_LEVEL read.
            essential.purFilterLevel = 0
            updateEssential()
        }
        return isValid
    }


    override fun updateDevice() {
        updateEssential()
    }

    /**
     * The id is always reset from deviceAddress before saving. A blank id skips the store write,
     * but the id field is still overwritten.
     */
    private fun updateEssential() {
        if (stopUpdating) return

        essential.id = deviceAddress
        if (essential.id.isNotBlank())
            App.context.mainStore.create(essential)
    }

    /**
     * The state is saved through updateDevice, so stopUpdating suppresses this save as well.
     */
    fun setFirmwareState(firmeareState: FirmwareState) {
        essential.firmwareState = firmeareState
        updateDevice()
    }
}
