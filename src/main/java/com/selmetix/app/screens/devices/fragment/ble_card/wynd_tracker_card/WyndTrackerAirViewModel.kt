/*
 * Builds a LiveData that merges the display-mode preference with one tracker's repository stream
 * into a Pair, emitting whenever either source changes.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import androidx.lifecycle.MediatorLiveData

import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType

import javax.inject.Inject

class WyndTrackerAirViewModel @Inject constructor(
    val mainStore: MainStore
) : WyndBaseViewModel() {

    var deviceAddress: String? = null

    fun observeTrackerTelemetry(address: String): MediatorLiveData<Pair<AirQualityType, Tracker?>> {
        return MediatorLiveData<Pair<AirQualityType, Tracker?>>().apply {
            // These variables belong to a single call, so each call gets its own independent
            // mediator. The mode starts as WYND_SCORE and the tracker as null, so an early
            // emission can pair a real mode with a null tracker.
            var mode: AirQualityType = AirQualityType.WYND_SCORE
            var tracker: Tracker? = null
            addSource(Preferences.getDisplayModeLiveData()) {
                mode = it
                value = Pair(mode, tracker)
            }
            addSource(mainStore.trackerRepository.observeTracker(address)) {
                tracker = it
                value = Pair(mode, tracker)
            }
        }
    }
}
