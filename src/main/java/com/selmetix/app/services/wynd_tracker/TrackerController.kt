/*
 * Decodes a BLE air-quality tracker's GATT reads and notifications into one shared Tracker object,
 * and writes calibration, interval and night mode back through the base controller's write queue.
 * handleCharacteristicReadOrChanged sets Tracker fields for each characteristic type, sends AQI
 * readings to saveTelemetry, and on request persists the result through updateTracker.
 * saveTelemetry posts LiveData, forwards PM2.5 to DeviceStorage and stores history on an IO thread
 * at most once a minute. The connect and disconnect callbacks set the connection state; a connect
 * also pairs the tracker with a free essential under a mutex shared by every controller. Writing
 * the interval triggers a night-mode rewrite, because the night-mode byte depends on the interval.
 */
package com.selmetix.app.services.wynd_tracker

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.ble.EssentialTrackerPair
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.model.device.ble.TrackerHistory
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.base.BaseBluetoothController
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.wynd_essential.IDeviceOADController
import com.selmetix.app.utils.Conversion
import com.selmetix.app.utils.tracker.TrackerViewUtils
import com.selmetix.app.utils.tracker.TrackerViewUtils.SenseInterval
import com.selmetix.app.utils.tracker.TrackerViewUtils.SenseInterval.VAL_10_MIN
import com.selmetix.app.utils.tracker.TrackerViewUtils.SenseInterval.VAL_15_MIN
import com.selmetix.app.utils.tracker.TrackerViewUtils.SenseInterval.VAL_5_MIN
import com.selmetix.app.utils.tracker.TrackerViewUtils.SenseInterval.VAL_SEC
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.LocalDateTime

/**
 * The base controller is keyed by the tracker's id; updateTracker later overwrites that id with
 * deviceAddress.
 */
class TrackerController(tracker: Tracker) : BaseBluetoothController<TrackerTelemetry>(tracker.id), IDeviceOADController {

    /**
     * When true, updateTracker stops persisting, but decoded values still change the in-memory
     * tracker.
     */
    var stopUpdating = false

    public var tracker: Tracker = tracker
    /**
     * Gets the tracker after each AQI reading through postValue, which works from the BLE callback
     * thread; observers receive the same mutable object.
     */
    public val latestReading = MutableLiveData<Tracker>()

    /**
     * TrackerCharacteristicType.getCharacteristicHash supplies the characteristics to subscribe to
     * for notifications.
     */
    override fun getCharasteristicsToSubscribeNotify(gatt: BluetoothGatt) = TrackerCharacteristicType.getCharacteristicHash(gatt)

    /**
     * This is the standard Bluetooth Client Characteristic Configuration descriptor, the one that
     * switches notifications on.
     */
    override val descriptorUuid: UUID get() = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * Called only from the AQI branch, after PM2.5 has been clamped, so every consumer sees values
     * of 500 or less.
     */
    private fun saveTelemetry(trackerTelemetry: Tracker) {
        // Inside this lambda, tracker is the base class's device and not trackerTelemetry; the
        // PM2.5 value still comes from the argument.
        device?.let { tracker ->
            DeviceStorage.instance.sendTrackerDataToPlus(tracker, trackerTelemetry.sensorPm25)
        }
        latestReading.postValue(trackerTelemetry)

        // The history check and the repository write run on the io scheduler, so preference and
        // database work stays off the caller's thread.
        Observable.just(trackerTelemetry)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { tracker ->
                val lastTrackerSavedHistory = Preferences.getLastTrackerSavedHistoryFor(tracker.id)

                // only save history every minute
                val oneMinuteInSeconds = lastTrackerSavedHistory?.plusMinutes(1)
                // A reading is skipped while last save plus one minute is not before now. With a
                // last save at 12:00:30, a reading at 12:01:10 is dropped and one at 12:01:31 is
                // stored. With no earlier save, it always stores.
                if (lastTrackerSavedHistory != null && oneMinuteInSeconds != null && !oneMinuteInSeconds.isBefore(LocalDateTime.now())) {
                    return@subscribe
                }
                // This logs the previous save's time, not the record about to be created.
                Log.d("TAG", "SAVING TRACKER HISTORY: " + App.context.gson.toJson(lastTrackerSavedHistory))

                // otherwise save
                val location = App.context.lastKnownLocation
                // Latitude and longitude are null when no location is known yet.
                val historyToSave = TrackerHistory(
                    tracker.id,
                    pm25reading = tracker.sensorPm25,
                    lat = location?.latitude,
                    longitude = location?.longitude)
                // The timestamp is stored before the create call, so the next reading's one-minute
                // check already sees this save.
                Preferences.setLastTrackerSavedHistoryFor(tracker.id, historyToSave.timestamp)
                App.context.mainStore.trackerHistoryRepository.create(historyToSave)
            }
    }

    override fun getCharacteristicTypeByUuid(uuid: UUID?) = TrackerCharacteristicType.getCharacteristicTypeByUuid(uuid)

    /**
     * Unknown UUIDs map to null and skip decoding, but the needToSave step still runs. Any
     * exception is printed and swallowed, which also skips updateTracker for that event.
     */
    override fun handleCharacteristicReadOrChanged(
        characteristic: BluetoothGattCharacteristic,
        needToSave: Boolean
    ) {
        try {
            getCharacteristicTypeByUuid(characteristic.uuid)?.let { type ->
                when (type) {
                    TrackerCharacteristicType.BATTERY_LEVEL -> {
                        tracker.sensorBatteryLevel =
                            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        bleLog("Sensor Battery: ${tracker.sensorBatteryLevel}")
                    }
                    TrackerCharacteristicType.HARDWARE_STATUS -> {
                        tracker.sensorHardwareStatus =
                            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        // Bit 3 alone sets both flags: a status of 0x0C gives plugged and charging
                        // true, 0x04 gives both false.
                        if (tracker.sensorHardwareStatus and 0b1000 != 0) {
                            tracker.sensorPluggedStatus = true
                            tracker.sensorChargingStatus = true
                        } else {
                            tracker.sensorPluggedStatus = false
                            tracker.sensorChargingStatus = false
                        }
                        bleLog("Sensor Charging: ${tracker.sensorChargingStatus}")
                        bleLog("Sensor Plugged: ${tracker.sensorPluggedStatus}")

                        // read BLE calibration value if available, otherwise the firmware version
                        characteristicHash[TrackerCharacteristicType.RECALIBRATION]?.let {
                            readCharacteristic(it)
                        } ?: characteristicHash[TrackerCharacteristicType.FW_VERSION]?.let {
                            readCharacteristic(it)
                        }
                    }
                    TrackerCharacteristicType.PUR_NIGHT_MODE -> {
                        tracker.sensorNightMode =
                            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        bleLog("Sensor Night mode: ${tracker.sensorNightMode}")

                    }
                    TrackerCharacteristicType.FW_VERSION -> {
                        // The firmware version is the raw value decoded as UTF-8 text.
                        val firmwareVersion = characteristic.value.toString(Charsets.UTF_8)
                        bleLog("Sensor FW: $firmwareVersion")
                        tracker.sensorFWVersion = firmwareVersion
                        bleLog("Sensor FW version: ${tracker.sensorFWVersion}")
                    }
                    TrackerCharacteristicType.HW_VERSION -> {
                        val hwVersion = characteristic.value.toString(Charsets.UTF_8)
                        bleLog("Sensor HW: $hwVersion")
                        tracker.sensorHwVersion = hwVersion
                    }
                    TrackerCharacteristicType.AQI -> {
                        // PM2.5 is an unsigned 16-bit value at byte offset 2, read little-endian
                        // by getIntValue.
                        tracker.sensorPm25 =
                            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 2)
                        characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)

                        // workaround if the value sent is bigger than 500
                        if (tracker.sensorPm25 >= 500) {
                            tracker.sensorPm25 = 500
                        }

                        saveTelemetry(tracker)

                        Log.d(TAG, "Sensor PM25: ${tracker.sensorPm25}")
                    }
                    TrackerCharacteristicType.RECALIBRATION -> {
                        // Decoded with Conversion.byteArray2Float; setTrackerCalibration encodes
                        // its writes with Conversion.float2ByteArray.
                        val s = Conversion.byteArray2Float(characteristic.value)
                        bleLog("recalibration value - $s")
                        tracker.calibrationRatio = s
                    }
                    TrackerCharacteristicType.INTERVAL -> {
                        val value =
                            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)
                        // SenseInterval.getSliderValue maps the raw uint16 to the SenseInterval
                        // that getEnergySaverWriteValue encodes.
                        tracker.sensorInterval = TrackerViewUtils.SenseInterval.getSliderValue(value)
                        bleLog("Sensor Interval: ${tracker.sensorInterval}")
                    }
                    TrackerCharacteristicType.OAD_IMAGE_NOTIFY_CHAR -> {
                        tracker.sensorOADIdentity = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        bleLog("Sensor OAD Identity: ${tracker.sensorOADIdentity}")
                    }
                    TrackerCharacteristicType.OAD_BLOCK_REQUEST_CHAR -> {
                        // The requested OAD block index is stored and broadcast so the firmware
                        // upload can send that block.
                        val value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)
                        tracker.sensorOADBlock = value
                        bleLog("Sensor OAD Block: ${tracker.sensorOADBlock}")
                        sendOADBlockUpdateBroadcast(value)
                    }
                    TrackerCharacteristicType.OAD_IMAGE_STATUS_CHAR -> {
                        // The OAD status byte is stored and broadcast for the firmware-update
                        // flow.
                        val value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        tracker.sensorOADStatus = value
                        bleLog("Sensor OAD status: ${tracker.sensorOADStatus}")
                        sendOADStatusUpdateBroadcast(value)
                    }
                }
            }

            // Persistence happens once, after the field update, and only when the caller asks for
            // it.
            if (needToSave) {
                updateTracker()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This runs for every write, whatever the status. Only an INTERVAL write resends night mode,
     * because getNightModeWriteValue encodes the current interval class into the night-mode byte.
     */
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        // Interval characteristic has been written, let's make sure we keep the night mode
        if (characteristic == characteristicHash[TrackerCharacteristicType.INTERVAL]) {
            setNightMode(tracker.isInNightMode)
        }
    }

    override fun onDisconnected() {
        tracker.connectionState = ConnectionState.DISCONNECTED
        updateTracker()
    }

    override fun onConnected() {
        // Pairing runs in its own coroutine and does not hold up the CONNECTED state update.
        refreshEssentialPairing()
        tracker.connectionState = ConnectionState.CONNECTED
        updateTracker()
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
    }

    /**
     * The lock is the companion trackerMutex, shared by all controllers, so two trackers
     * connecting at once cannot both claim the same unpaired essential. A tracker that is already
     * paired, or one with no free essential, is left as it is; otherwise it takes the first free
     * one.
     */
    private fun refreshEssentialPairing() {
        GlobalScope.launch {
            trackerMutex.withLock {
                val trackerId = tracker.id
                val pair = App.context.mainStore.essentialTrackerPairRepository.getPairedForTracker(trackerId)
                if (pair == null) {
                    App.context.mainStore.essentialRepository.getUnpairedEssentials().firstOrNull()?.let {
                        App.context.mainStore.essentialTrackerPairRepository.create(EssentialTrackerPair(
                            essentialId = it.id,
                            trackerId = trackerId
                        ), true)
                    }
                }
            }
        }
    }

    /*
        * Sets the sensor calibration to the latest calibrated value
    */
    fun setTrackerCalibration(recalibrationRatio: Float): Boolean {
        // Local state changes only when the write queue accepts the write; the queue's result is
        // returned to the caller.
        val success = writeQueueCharacteristic(
            TrackerCharacteristicType.RECALIBRATION,
            values = Conversion.float2ByteArray(recalibrationRatio)
        )
        if (success) {
            tracker.calibrationRatio = recalibrationRatio
            updateTracker()
        }
        return success
    }

    /*
        * Sets the sensor interval to a selected value
    */
    fun setSensorInterval(interval: SenseInterval): Boolean {
        // After this write completes, onCharacteristicWrite resends the night-mode byte to match
        // the tracker's interval.
        val success = writeQueueCharacteristic(
            TrackerCharacteristicType.INTERVAL,
            values = getEnergySaverWriteValue(interval)
        )
        if (success) {
            tracker.sensorInterval = interval
            updateTracker()
        }
        return success
    }

    /*
        * Sets the sensor night mode
    */
    fun setNightMode(isNightModeOn: Boolean): Boolean {
        // The byte is built from the tracker's current sensorInterval, so the call order relative
        // to setSensorInterval decides which encoding is sent.
        val success = writeQueueCharacteristic(
            TrackerCharacteristicType.PUR_NIGHT_MODE,
            getNightModeWriteValue(tracker.sensorInterval, isNightModeOn)
        )

        // refresh tracker
        if (success) {
            tracker.setNightModeOn(isNightModeOn)
            updateTracker()
        } else {
            // On failure it requests only a fresh AQI read; the night-mode state is left
            // unchanged.
            refreshBluetoothCharacteristics()
        }

        return success
    }

    /**
     * Bit 0 carries night mode, and intervals other than VAL_SEC also set bits 1 and 2. VAL_5_MIN
     * with night on gives 0x07, VAL_SEC with night off gives 0x00, and a null interval is treated
     * as not VAL_SEC.
     */
    private fun getNightModeWriteValue(senseInterval: SenseInterval?, isNightModeOn: Boolean) =
        if (senseInterval == VAL_SEC) {
            if (isNightModeOn) {
                0x01.toByte()
            } else {
                0x00.toByte()
            }
        } else if (isNightModeOn) {
            0x07.toByte()
        } else {
            0x06.toByte()
        }

    // interval in seconds as little-endian uint16
    private fun getEnergySaverWriteValue(interval: SenseInterval) = when (interval) {
        VAL_SEC -> {
            byteArrayOf(0, 0)
        }
        VAL_5_MIN -> {
            // 44 + 1×256 = 300 seconds.
            byteArrayOf(44, 1)
        }
        VAL_10_MIN -> {
            // 88 + 2×256 = 600 seconds.
            byteArrayOf(88, 2)
        }
        VAL_15_MIN -> {
            // The signed byte -124 is 0x84, or 132, and 132 + 3×256 = 900 seconds.
            byteArrayOf(-124, 3)
        }
        else -> {
            // Any other SenseInterval gets 8 + 7×256 = 1800 seconds.
            byteArrayOf(8, 7)
        }
    }

    /**
     * Requests only an AQI read, and does nothing when the device did not expose that
     * characteristic.
     */
    fun refreshBluetoothCharacteristics() {
        characteristicHash[TrackerCharacteristicType.AQI]?.let {
            readCharacteristic(it)
            bleLog("Refresh characteristics")
        }
    }

    /**
     * Each caller persists through this method, so stopUpdating blocks every store write.
     */
    private fun updateTracker() {
        if (!stopUpdating) {

            // keep tracker id in sync with the device address
            tracker.id = deviceAddress
            if (tracker.id.isNotBlank()) {
                App.context.mainStore.create(tracker)
            }
        }
    }

    override fun updateDevice() {
        updateTracker()
    }

    companion object {
        const val MAX_DATAPOINTS_TO_PUSH = 900
        /**
         * This is one lock for the whole process, not one per tracker.
         */
        val trackerMutex = Mutex()
    }

    /**
     * Persists through updateDevice, so stopUpdating also blocks this write.
     */
    fun setFirmwareState(firmwareState: FirmwareState) {
        tracker.firmwareState = firmwareState
        updateDevice()
    }
}
