/*
 * Turns the greeting's yes and no choices into redirect actions posted to the view. It also reads
 * the stored device set and, from app-wide storage, the rooms that hold halos and purifiers.
 */
package com.selmetix.app.screens.onboarding.hello

import android.content.Intent
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.device.DeviceSet
import com.selmetix.app.model.group.groupdata.RoomWithHalos
import com.selmetix.app.model.group.groupdata.RoomWithPurifiers
import javax.inject.Inject

class OnboardingHelloViewModel @Inject constructor() : BaseViewModel<OnboardingHelloViewModel.OnboardingHelloViewAction>() {
    constructor(intent: Intent) : this()

    interface OnboardingHelloViewAction : IBaseViewAction {
        fun redirectToShowDevicesScreen()
        fun redirectToMainView()
    }

    fun onYesClicked() {
        // The handler may be absent when the action runs, so the call is skipped then.
        postAction { it?.redirectToShowDevicesScreen() }
    }

    fun onNoClicked() {
        postAction { it?.redirectToMainView() }
    }

    fun getDeviceSet(): DeviceSet {
        return Preferences.getDeviceSet()
    }

    /**
     * Reads both room lists from the shared room repository on each call, with halo rooms first
     * and purifier rooms second.
     */
    fun getAllConnectedDevices() : Pair<List<RoomWithHalos>, List<RoomWithPurifiers>> {
        return Pair(
            App.context.mainStore.roomRepository.roomsWithHalos,
            App.context.mainStore.roomRepository.roomsWithPurifiers
        )
    }
}
