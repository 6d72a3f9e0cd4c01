package com.selmetix.app.screens.onboarding.no_devices

import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import javax.inject.Inject

/**
 * The back image closes the screen (the inherited onBackBtnClicked); the hello text leads on to
 * the hello screen, where a device can be paired.
 */
class OnboardingNoDevicesViewModel @Inject constructor() : BaseViewModel<OnboardingNoDevicesViewModel.OnboardingNoDevicesViewAction>() {

    interface OnboardingNoDevicesViewAction : IBaseViewAction {
        fun redirectToHelloScreen()
    }

    fun onHelloClicked() {
        postAction { it?.redirectToHelloScreen() }
    }
}
