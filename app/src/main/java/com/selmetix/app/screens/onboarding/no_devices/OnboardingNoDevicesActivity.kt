/*
 * Onboarding screen for a user with no devices. The activity gets its view model from the factory
 * and registers itself as the handler of that view model's actions. When onHelloClicked posts
 * redirectToHelloScreen, this activity opens the hello screen.
 */
package com.selmetix.app.screens.onboarding.no_devices

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.base.activity.BaseViewModelActivity
import com.selmetix.app.databinding.ActivityOnboardingNoDevicesBinding
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity
import com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesViewModel.OnboardingNoDevicesViewAction

class OnboardingNoDevicesActivity : BaseViewModelActivity<OnboardingNoDevicesViewAction, OnboardingNoDevicesViewModel, ActivityOnboardingNoDevicesBinding>(), OnboardingNoDevicesViewAction {

    override fun getLayoutResId(): Int {
        return R.layout.activity_onboarding_no_devices
    }

    override fun createViewModel(): OnboardingNoDevicesViewModel {
        // The factory from the base activity supplies the injected view model, and
        // ViewModelProvider keeps the same instance for this activity across configuration
        // changes.
        return ViewModelProvider(this, viewModelFactory)[OnboardingNoDevicesViewModel::class.java]
    }

    override fun createViewActionHandler(): OnboardingNoDevicesViewAction {
        return this
    }

    override fun redirectToHelloScreen() {
        OnboardingHelloActivity.launch(this)
    }

    companion object {
        /**
         * Starts the screen in the caller's task with no extras and no flags.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, OnboardingNoDevicesActivity::class.java))
        }
    }
}
