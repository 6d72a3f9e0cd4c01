/*
 * Holds the home tab's state: which device page is shown, an air-quality indicator for the
 * selected device, and the tracker and halo id lists. Posting an id to deviceAiridObserver drives
 * both switchMap streams, which feed observeAirId's mediator together with the MQTT connection
 * state. observeTrackersHalos merges the two repository id lists into one map, but only after both
 * lists have arrived. The remaining methods forward display-mode and location actions to
 * Preferences and App.
 */
package com.selmetix.app.screens.tabs.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.model.device.iot.halo.IoTAccessAirIDType
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.AirQuality
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.utils.extensions.areStringsEqual
import com.selmetix.app.utils.view_utils.nextPage
import com.selmetix.app.utils.view_utils.previousPage
import javax.inject.Inject

class HomeViewModel @Inject constructor(val mainStore: MainStore) : WyndBaseViewModel() {

    val currentPage = MutableLiveData<Int>().apply {
        value = 0
    }
    val deviceAiridObserver = MutableLiveData<String?>(null)

    /**
     * Each new id replaces the repository source, so observers only follow the most recently
     * selected device.
     */
    val airIdObserver: LiveData<IoTAccessAirIDType?> = deviceAiridObserver.switchMap {
        mainStore.iotHaloRepository.observeAirIdFor(it)
    }

    /**
     * Forwards the shared halo entity stream, emitting null for any entry whose deviceId differs
     * from the selected id.
     */
    val deviceAirHistoryLiveObserver: LiveData<IOTHaloHistory?> = deviceAiridObserver.switchMap {
        val id = it
        DeviceStorage.instance.haloEntityListener.map { item ->
            item?.takeIf { item -> item.deviceId == id }
        }
    }

    fun observeAirId(): MediatorLiveData<IoTAccessAirIDType?> {

        val mediator = MediatorLiveData<IoTAccessAirIDType?>()

        var mqttConnected = false
        var wyndScoreIsGood : Boolean? = null
        var airIdType: IoTAccessAirIDType? = null

        // Precedence: a disconnected MQTT state yields null whatever the other inputs are, a good
        // score forces CLEAN_AIR, and otherwise the latest air ID type is shown.
        fun update() {
            val value = if (mqttConnected.not()) {
                null
            } else if (wyndScoreIsGood == true) {
                IoTAccessAirIDType.CLEAN_AIR
            } else {
                airIdType
            }

            mediator.value = value
        }

        // Items with neither pm25 nor score are ignored, so the previous wyndScoreIsGood stays in
        // effect.
        mediator.addSource(deviceAirHistoryLiveObserver) { item: IOTHaloHistory? ->
            if (item != null && (item.pm25 != null || item.score != null)) {
                val score = item.score
                // A positive score wins; a null or zero score falls back to pm25 rounded to an
                // integer, e.g. 12.6 becomes 13.
                val quality : AirQuality? = if (score != null && score > 0.0f) {
                    AirQualityType.WYND_SCORE.getQualityFromWyndScore(score)
                } else {
                    val aq: AirQuality? = item.pm25?.let { pm25 ->
                        AirQualityType.WYND_SCORE.getCorrectQuality(Math.round(pm25))
                    }
                    aq
                }
                Log.d("TAG", "AIR QUALITY: $quality")
                wyndScoreIsGood = quality == AirQuality.GOOD

                update()
            }
        }

        mediator.addSource(airIdObserver) {
            airIdType = it
            update()
        }

        // Only real changes in connection state are handled; on disconnect the score flag is
        // cleared so a stale good reading cannot force CLEAN_AIR after reconnecting until new
        // history arrives.
        mediator.addSource(MqttManager.isMqttConnectedLiveData) {
            if (mqttConnected != it) {

                mqttConnected = it

                if (mqttConnected.not()) {
                    wyndScoreIsGood = null
                }
                update()
            }
        }

        return mediator
    }

    /**
     * Page count passed to nextPage and previousPage when stepping through devices.
     */
    var maxItems = 2

    fun observeTrackersHalos(): MediatorLiveData<HashMap<DeviceType, List<String>>> {
        val mediator = MediatorLiveData<HashMap<DeviceType, List<String>>>()

        var trackers: List<String>? = null
        var halos: List<String>? = null

        fun update() {
            // Nothing is emitted until both repositories have reported once, so every emitted map
            // holds both keys.
            if (trackers != null && halos != null) {
                mediator.value = hashMapOf(
                        DeviceType.WyndTracker to trackers!!,
                        DeviceType.WyndHalo to halos!!)
            }
        }

        val trackerIds = mainStore.trackerRepository.observeAllIds()
        mediator.addSource(trackerIds) {
            // Skips lists that areStringsEqual judges unchanged, avoiding redundant map emissions.
            if (!areStringsEqual(it, trackers)) {
                trackers = it
                update()
            }
        }

        val haloIds = mainStore.iotHaloRepository.observeAllIds()
        mediator.addSource(haloIds) {
            if (!areStringsEqual(it, halos)) {
                halos = it
                update()
            }
        }

        return mediator
    }

    suspend fun getRoomNameFor(id: String?): String {
        // A null id, or a halo with no associated room, gives an empty string.
        if (id == null) return ""

        return mainStore.iotHaloRepository.getAssociatedRoom(id)?.roomName ?: ""
    }

    /**
     * A getter, so every access asks Preferences again instead of caching the LiveData.
     */
    val outsideDisplayMode: MutableLiveData<AirQualityType> get() {
        return Preferences.getDisplayModeLiveData()
    }

    fun onPermissionGranted() {
        App.context.requestUserLocation()
    }

    fun onPermissionDenied() {
        App.context.outsideAQIStatus.postValue(OutsideAQIStatus.PERMISSION_DENIED)
    }

    fun onDisplayModeChanged(mode: AirQualityType) {
        // Saves only when the mode differs from the value currently held.
        if (Preferences.getDisplayModeLiveData().value != mode) {
            Preferences.saveDisplayMode(mode)
        }
    }

    fun onRetryClicked() {
        App.context.requestUserLocation()
    }

    fun onNextDeviceClicked() {
        // currentPage starts at 0, so value is set; postValue applies later on the main thread, so
        // two quick clicks may both step from the same value.
        currentPage.postValue(nextPage(currentPage.value!!, maxItems))
    }

    fun onPrevDeviceClicked() {
        currentPage.postValue(previousPage(currentPage.value!!, maxItems))
    }

    fun onPageSelected(position: Int) {
        currentPage.postValue(position)
    }

    /**
     * Values posted to App.context.outsideAQIStatus; PERMISSION_DENIED is posted here when
     * location permission is refused.
     */
    enum class OutsideAQIStatus {
        NETWORK_ERROR, SERVER_ERROR, NO_STATIONS_NEARBY, PERMISSION_DENIED, LOADING, OK
    }
}
