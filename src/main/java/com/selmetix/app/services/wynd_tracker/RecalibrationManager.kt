/*
 * Recalibrates a tracker's PM2.5 sensor against a server reading. getServerCalibrationValue stores
 * a nearby outdoor PM2.5 value, and startCalibrating raises the tracker's sensing rate and
 * observes its live readings. After AMOUNT_TO_COLLECT readings, the ratio of the server value to
 * their average is written to the tracker. Progress goes to statusListener, and
 * pointsCounterLiveData counts down the readings still needed. trackerController must be set
 * before resetFactoryDefaults or startCalibrating, and a server value must arrive before
 * collection ends, because both are dereferenced with !!.
 */
package com.selmetix.app.services.wynd_tracker

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmetix.app.application.App
import com.selmetix.app.base.repository.BaseApiRepository
import com.selmetix.app.model.OutsideAQI
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.repository.AQIRepository
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.utils.HandlerManager
import com.selmetix.app.utils.tracker.TrackerViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecalibrationManager(
    private val trackerAddress: String,
    private val coroutineScope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val statusListener: OnRecalibrationStatusChanged
) {

    companion object {
        const val PM25_STATIONS_ONLY: Boolean = true
        const val MAX_STATION_DISTANCE: Int = 160
        const val AMOUNT_TO_COLLECT: Int = 150
        const val FACTORY_CALIBRATION_RATIO: Float = 1.0F
        const val BLE_DELAY: Long = 1000 //ms
        /**
         * This lives in the companion object, so a value fetched by one manager is seen by every
         * instance; only the server response sets it.
         */
        private var serverPm25: Float? = null
    }

    private val TAG = javaClass.simpleName
    private val aqiRepository = AQIRepository()
    var trackerController: TrackerController? = null

    fun isFactoryCalibrated(): Boolean {
        val telemetry =
            DeviceStorage.instance.getOrCreateTrackerTelemetry(trackerAddress).value as TrackerTelemetry
        Log.d(TAG, "calibration telemetry: $telemetry")
        // Exact float comparison against the factory ratio.
        return telemetry.calibrationRatio == FACTORY_CALIBRATION_RATIO
    }

    /**
     * The call runs asynchronously: the status becomes GETTING_SERVER_VALUE at once, and later
     * SERVER_ERROR, NO_STATIONS_ERROR or READY_TO_CALIBRATE from the callback.
     */
    fun getServerCalibrationValue(lat: Double, lng: Double) {
        setStatus(RecalibrationStatus.GETTING_SERVER_VALUE)
        aqiRepository.getOutsideAQIEncrypted(lat, lng, MAX_STATION_DISTANCE, PM25_STATIONS_ONLY,
            object : BaseApiRepository.CompleteListener<OutsideAQI> {
                override fun onCompleted(result: OutsideAQI?) {
                    // A null result is reported as a server error.
                    if (result == null) setStatus(RecalibrationStatus.SERVER_ERROR)
                    else result.onServerValueReceived()
                }

                override fun onError(throwable: Throwable) {
                    Log.e(TAG, "onError: ", throwable)
                    setStatus(RecalibrationStatus.SERVER_ERROR)
                }
            })
    }

    private fun OutsideAQI.onServerValueReceived() {
        serverPm25 = pm25
        // Exactly 0 is taken as no station in range; serverPm25 keeps the 0 in either case.
        if (pm25 == 0f) {
            setStatus(RecalibrationStatus.NO_STATIONS_ERROR)
            Log.d(TAG, "no stations nearby")
        } else {
            Log.d(TAG, "got server pm25: $serverPm25")
            setStatus(RecalibrationStatus.READY_TO_CALIBRATE)
        }
    }

    /**
     * Writes ratio 1.0 directly, with no readings or server value needed; a false return is
     * reported as CONNECTION_ERROR.
     */
    fun resetFactoryDefaults() {
        val tc = trackerController!!
        val success = tc.setTrackerCalibration(FACTORY_CALIBRATION_RATIO)
        Log.d(TAG, "resetFactoryDefaults: $success")
        setStatus(if (success) RecalibrationStatus.FACTORY_SUCCESS else RecalibrationStatus.CONNECTION_ERROR)
    }

    fun startCalibrating() {
        collectedValues.clear()
        setStatus(RecalibrationStatus.COLLECTING_DATA)

        // The interval write and delay run on Dispatchers.IO, while registering the observer
        // switches to Main because LiveData.observe must be called on the main thread.
        coroutineScope.launch(Dispatchers.IO) {
            // Despite its name, this holds the tracker's stored sensor interval, or null if the
            // repository has no such tracker.
            val tracker = App.context.mainStore.trackerRepository.get(trackerAddress)?.sensorInterval
            setMinimumTrackerSenseInterval(tracker)
            delay(BLE_DELAY)

            withContext(Dispatchers.Main) {
                latestReadingLiveData = trackerController?.latestReading
                // LiveData delivers its current value on subscription, so an already held reading
                // counts as the first point; null emissions are skipped.
                latestReadingLiveData?.observe(lifecycleOwner) {
                    it?.let { tracker ->
                        collectDataPoint(tracker.sensorPm25)
                    }
                }
            }
        }
    }

    private var previousSenseInterval: TrackerViewUtils.SenseInterval? = null

    /**
     * Only a non-null interval overwrites previousSenseInterval, so a null keeps any value saved
     * by an earlier run; the tracker is switched to VAL_SEC in every case.
     */
    private fun setMinimumTrackerSenseInterval(senseInterval: TrackerViewUtils.SenseInterval?) {
        if (senseInterval != null) {
            previousSenseInterval = senseInterval
            Log.d(TAG, "store sensor interval: $previousSenseInterval")
        }
        trackerController!!.run {
            val b = setSensorInterval(TrackerViewUtils.SenseInterval.VAL_SEC);
            Log.d(TAG, "setting min sensor interval: $b")
        }
    }

    /**
     * Does nothing if no interval was ever saved, leaving the tracker at VAL_SEC.
     */
    private fun restoreSensingInterval() {
        previousSenseInterval?.let { interval ->
            val success = trackerController!!.setSensorInterval(interval)
            Log.d(TAG, "restore sensor interval to $previousSenseInterval success:$success")
        }
    }

    /**
     * Only detaches the reading observer; the sensing interval is not restored here.
     */
    fun onClear() {
        latestReadingLiveData?.removeObservers(lifecycleOwner)
    }


    private var latestReadingLiveData: LiveData<Tracker>? = null
    /**
     * Starts at AMOUNT_TO_COLLECT and counts down as readings arrive.
     */
    val pointsCounterLiveData: MutableLiveData<Int> = MutableLiveData(AMOUNT_TO_COLLECT)
    private val collectedValues: ArrayList<Float> = arrayListOf()

    /**
     * Example: after 40 readings the counter posts 150 - 40 = 110; the 150th reading posts 0 and
     * triggers onDataCollected.
     */
    private fun collectDataPoint(pm25reading: Int) {
        collectedValues.add(pm25reading.toFloat())
        Log.d(TAG, "add value $pm25reading total: ${collectedValues.size}")
        pointsCounterLiveData.postValue(AMOUNT_TO_COLLECT - collectedValues.size)
        if (collectedValues.size >= AMOUNT_TO_COLLECT) {
            onDataCollected()
        }
    }

    private fun onDataCollected() {
        Log.d(TAG, "onDataCollected: attempt to remove observer")
        // Observers are removed before the ratio is computed, so later emissions neither add
        // points nor call onDataCollected again.
        latestReadingLiveData?.removeObservers(lifecycleOwner)

        val ratio = calculateCalibrationRatio()

        val success = trackerController!!.setTrackerCalibration(ratio)
        Log.d(TAG, "success with new calibration ratio: $success")
        // After 1000 ms, the previous sense interval is restored and the result is reported.
        HandlerManager {
            restoreSensingInterval()
            setStatus(if (success) RecalibrationStatus.RECALIBRATION_SUCCESS else RecalibrationStatus.CONNECTION_ERROR)
        }.startDelayed(1000)
    }

    /**
     * Divides the server value by the mean of the collected readings: a server value of 30 and
     * readings averaging 20 give 1.5. An average of 0 makes the float division return Infinity.
     */
    private fun calculateCalibrationRatio(): Float {
        val pm25get = collectedValues.average().toFloat()
        Log.d(TAG, "average pm25: $pm25get")
        val pm25fromServer = serverPm25!!
        val rat: Float = pm25fromServer / pm25get
        Log.d(TAG, "got calibration ratio: $rat")
        return rat
    }

    private fun setStatus(status: RecalibrationStatus) {
        statusListener.onChanged(status)
    }

    interface OnRecalibrationStatusChanged {
        fun onChanged(recalibrationStatus: RecalibrationStatus)
    }

    enum class RecalibrationStatus {
        IDLE,
        GETTING_SERVER_VALUE,
        READY_TO_CALIBRATE,
        COLLECTING_DATA,
        FACTORY_SUCCESS,
        RECALIBRATION_SUCCESS,
        SERVER_ERROR,
        CONNECTION_ERROR,
        NO_STATIONS_ERROR
    }
}
