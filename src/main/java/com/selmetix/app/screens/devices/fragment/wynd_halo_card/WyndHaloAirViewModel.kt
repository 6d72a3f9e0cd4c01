/*
 * Merges a halo's repository state, its latest history entity and the MQTT connection flag into
 * one LiveData triple, re-emitting whenever any source or the display mode changes. When MQTT and
 * the device are both connected after a change in either, it schedules a delayed real-time data
 * refresh.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.iot.MqttManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WyndHaloAirViewModel @Inject constructor(val mainStore: MainStore) : WyndBaseViewModel() {

    var deviceId: String? = null

    fun observeIncomingDataFrom(deviceId: String): MediatorLiveData<Triple<IOTHalo?, IOTHaloHistory?, Boolean>> {
        var haloEntity: IOTHaloHistory? = null
        var mqttConnected: Boolean? = null

        var iotHalo: IOTHalo? = null

        val data = MediatorLiveData<Triple<IOTHalo?, IOTHaloHistory?, Boolean>>()

        // Nothing is emitted until the MQTT flag has arrived once; the halo and history in the
        // triple may still be null.
        fun update() {
            mqttConnected?.let {
                // Old connection states are read before data.value is overwritten, so the check
                // below compares old against new.
                val wasConnected = data.value?.third
                val oldConnect = data.value?.first?.connected

                data.value = Triple(iotHalo, haloEntity, it)

                val halo = iotHalo
                // Example: MQTT stays true and halo.connected goes from false to true, so
                // oldConnect differs and a refresh is scheduled; a repeat emission with the same
                // states schedules nothing.
                if (halo != null && (wasConnected != it || oldConnect != halo.connected)) {
                    // Refresh real-time data shortly after both MQTT and the device report connected
                    if (it && halo.connected == true) {
                        viewModelScope.launch(Dispatchers.IO) {
                            delay(2000)

                            App.context.mainStore.iotHaloRepository.updateRealTimeDataStateIfNeeded(
                                halo, true)
                        }
                    }
                }
            }
        }

        data.addSource(mainStore.iotHaloRepository.observeHalo(deviceId)) {
            iotHalo = it

            update()
        }

        data.addSource(DeviceStorage.instance.haloEntityListener) {
            // Null entities and those for other devices are ignored, keeping the last matching
            // one.
            if (it != null && it.deviceId == deviceId) {
                haloEntity = it

                update()
            }
        }

        data.addSource(MqttManager.isMqttConnectedLiveData) { value ->
            if (mqttConnected != value) {
                mqttConnected = value
                update()
            }
        }

        // Display mode changes carry no value here; they only re-emit the current triple.
        data.addSource(displayMode) {
            update()
        }

        return data
    }

    /**
     * A getter, so each access calls Preferences.
     */
    val displayMode: MutableLiveData<AirQualityType> get() = Preferences.getDisplayModeLiveData()

}
