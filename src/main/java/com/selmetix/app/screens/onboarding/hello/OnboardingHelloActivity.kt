/*
 * Shows the onboarding greeting screen, listing the already known halos and purifiers with their
 * rooms and offering to pair another device or go on to the main screen. The activity builds its
 * view model through a factory and handles that view model's redirect actions itself. On creation
 * it fills a list adapter from the view model's room lists and picks the description text by
 * whether that list is empty.
 */
package com.selmetix.app.screens.onboarding.hello

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.base.activity.BaseViewModelActivity
import com.selmetix.app.base.adapter.ImageTextAdapter
import com.selmetix.app.base.adapter.ImageTextAdapterItem
import com.selmetix.app.base.viewmodel.GenericViewModelFactory
import com.selmetix.app.databinding.ActivityHelloBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.screens.main.MainActivity
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloViewModel.OnboardingHelloViewAction
import com.selmetix.app.screens.select_device.SelectDeviceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingHelloActivity : BaseViewModelActivity<OnboardingHelloViewAction, OnboardingHelloViewModel, ActivityHelloBinding>(), OnboardingHelloViewAction {
    /**
     * Set in createViewModel so that onCreate can query devices; stays null until that method has
     * run.
     */
    private var onboardingHelloViewModel: OnboardingHelloViewModel? = null

    /**
     * Because super is not called, pressing back does not finish this screen.
     */
    override fun onBackPressed() {
        // back is not allowed
    }
    override fun createViewModel(): OnboardingHelloViewModel {
        // ViewModelProvider returns the instance it already holds for this activity when there is
        // one, so the factory runs only for a fresh view model.
        onboardingHelloViewModel = ViewModelProvider(this, object : GenericViewModelFactory<OnboardingHelloViewModel>() {
            override fun createInstance(): OnboardingHelloViewModel {
                return OnboardingHelloViewModel(intent)
            }
        })[OnboardingHelloViewModel::class.java]

        return onboardingHelloViewModel!!
    }

    override fun createViewActionHandler(): OnboardingHelloViewAction {
        return this
    }

    override fun redirectToShowDevicesScreen() {
        SelectDeviceActivity.launch(this, false, true)
    }

    override fun redirectToMainView() {
        MainActivity.launchClearly(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_hello
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTransitionAnimation()
        val imageTextAdapter = ImageTextAdapter()
        binding.devicesRecyclerView.adapter = imageTextAdapter
        // Devices are gathered inside a coroutine, and the adapter and text are updated below on
        // the main dispatcher.
        launch {
            val list = ArrayList<ImageTextAdapterItem>()
            if (onboardingHelloViewModel == null) {
                binding.helloDescriptionText.setText(R.string.onboarding_hello_screen_description)
            } else {
                val connectedDevicesTriple = onboardingHelloViewModel?.getAllConnectedDevices()
                if (connectedDevicesTriple != null) {
                    // Each room adds one item per halo, tagged with that room; purifier items
                    // follow after all halo items, so halos always lead the list.
                    list.addAll(connectedDevicesTriple.first.flatMap { roomWithHalos -> roomWithHalos.halos.map {
                        createImageTextAdapterItem(it.deviceType, roomWithHalos.room)
                    } })
                    list.addAll(connectedDevicesTriple.second.flatMap { roomWithPurifiers -> roomWithPurifiers.purifiers.map {
                        createImageTextAdapterItem(it.deviceType, roomWithPurifiers.room)
                    } })
                }
                withContext(Dispatchers.Main) {
                    imageTextAdapter.submitList(list)
                    // With no devices the plain onboarding description is shown; otherwise the
                    // text invites the user to pair one more device.
                    if (list.isEmpty()) {
                        binding.helloDescriptionText.setText(R.string.onboarding_hello_screen_description)
                    } else {
                        binding.helloDescriptionText.setText(R.string.current_devices_want_to_pair_another_device)
                    }
                }
            }
        }
    }

    /**
     * The label is the app name, then the device's friendly name, then the room name in
     * parentheses; String.format prints a null room as "null".
     */
    private fun createImageTextAdapterItem(deviceType: DeviceType, room: Room?): ImageTextAdapterItem {
        return ImageTextAdapterItem(
            deviceType.drawableRes,
            string = String.format("%s %s (%s)", getString(R.string.app_name), deviceType.friendlyName, room?.roomName)
        )
    }

    private fun showTransitionAnimation() {
        val fade = Fade()
        fade.duration = 400
        window.exitTransition = fade
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, OnboardingHelloActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and with CLEAR_TASK the
            // existing task is cleared, so this screen becomes its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
