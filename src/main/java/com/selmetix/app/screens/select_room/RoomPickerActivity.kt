/*
 * Hosts a room-picking flow for a device. Callers launch it through the companion, which packs
 * device id, device type name, location id and a button flag into extras. The ViewModel is built
 * from that intent, and SelectRoomFragment is the first screen. The activity is its own
 * view-action handler: the show methods push fragments with a right-to-left animation, and
 * finishScreen returns RESULT_OK to the caller.
 */
package com.selmetix.app.screens.select_room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.selmetix.app.R
import com.selmetix.app.base.activity.BaseViewModelActivity
import com.selmetix.app.base.activity.showFragmentWithRightToLeftAnimation
import com.selmetix.app.base.viewmodel.GenericViewModelFactory
import com.selmetix.app.databinding.ActivityRoomPickerBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.screens.devices.location.LocationPickFragmentBuilder
import com.selmetix.app.screens.select_room.add_room.AddRoomFragment
import com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameFragment
import com.selmetix.app.screens.select_room.select_room.SelectRoomFragment

class RoomPickerActivity :
    BaseViewModelActivity<RoomPickerViewModel.IRoomPickerViewAction, RoomPickerViewModel, ActivityRoomPickerBinding>(),
    RoomPickerViewModel.IRoomPickerViewAction {
    override fun getLayoutResId(): Int
        = R.layout.activity_room_picker

    /**
     * The factory runs only when the provider holds no RoomPickerViewModel for this activity, so
     * after recreation the instance built from the first launch intent is reused.
     */
    override fun createViewModel(): RoomPickerViewModel {
        return ViewModelProvider(this, object : GenericViewModelFactory<RoomPickerViewModel>() {
            override fun createInstance(): RoomPickerViewModel {
                return RoomPickerViewModel(intent)
            }
        })[RoomPickerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores shown fragments itself, so adding
        // SelectRoomFragment again would stack a duplicate. A missing button extra defaults to
        // true.
        if (savedInstanceState == null) {
            showFragment(
                SelectRoomFragment.build(intent.getBooleanExtra(SHOW_CHANGE_LOCATION_BUTTON, true)),
                false
            )
        }
    }

    companion object {

        /**
         * Callers match this code in onActivityResult to recognize this picker's result.
         */
        const val ROOM_SELECTED_REQUEST_CODE = 9104
        const val DEVICE_ID_EXTRA = "DEVICE_ID_EXTRA"
        const val DEVICE_TYPE_EXTRA = "DEVICE_TYPE_EXTRA"
        const val LOCATION_ID = "LOCATION_ID"
        const val SHOW_CHANGE_LOCATION_BUTTON = "SHOW_CHANGE_LOCATION_BUTTON"

        fun launchForResult(
            activity: Activity,
            deviceId: String?,
            deviceType: DeviceType,
            locationId: String? = null,
            showChangeLocationButton: Boolean = true
        ) {
            activity.startActivityForResult(
                getLaunchIntent(activity, deviceId, deviceType, locationId, showChangeLocationButton),
                ROOM_SELECTED_REQUEST_CODE
            )
        }

        fun getLaunchIntent(
            context: Context?,
            deviceId: String?,
            deviceType: DeviceType,
            locationId: String? = null,
            showChangeLocationButton: Boolean = true,
        ): Intent {
            return Intent(
                context,
                RoomPickerActivity::class.java
            ).apply {
                putExtra(DEVICE_ID_EXTRA, deviceId)
                // The type is stored by enum name, and setupTitle compares against that string.
                putExtra(DEVICE_TYPE_EXTRA, deviceType.name)
                putExtra(LOCATION_ID, locationId)
                putExtra(SHOW_CHANGE_LOCATION_BUTTON, showChangeLocationButton)
            }
        }
    }

    override fun setupObserverListener() {
        super.setupObserverListener()

        subscribeForLoading()
    }

    override fun onStart() {
        super.onStart()
        setupTitle()
    }

    private fun setupTitle() {
        // Only WyndHalo gets the halo title; any other type, or a missing extra, gets the purifier
        // title.
        if (intent.getStringExtra(DEVICE_TYPE_EXTRA) == DeviceType.WyndHalo.name) {
            binding!!.titleTv.setText(R.string.halo_connection_wynd_halo_setup)
        } else {
            binding!!.titleTv.setText(R.string.halo_connection_wynd_purifier_setup)
        }
    }

    /**
     * Returning this makes the activity itself receive the view actions.
     */
    override fun createViewActionHandler(): RoomPickerViewModel.IRoomPickerViewAction {
        return this
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun finishScreen() {
        // No data intent is attached, so the caller learns only that the result is RESULT_OK.
        setResult(RESULT_OK)

        finish()
        // Called right after finish so the closing screen slides down instead of using the default
        // exit transition.
        overridePendingTransition(R.anim.no_animation, R.anim.exit_bottom_down)
    }

    override fun forceBackPressed() {
        super.forceBackPressed()
        // Same slide-down exit as finishScreen, applied when the back press is forced.
        overridePendingTransition(R.anim.no_animation, R.anim.exit_bottom_down)
    }

    override fun showAddRoomScreen() {
        showFragmentWithRightToLeftAnimation(this, AddRoomFragment.build(), true)
    }

    override fun showChangeLocationScreen() {
        // If the ViewModel is null, the builder receives null id, type and location.
        showFragmentWithRightToLeftAnimation(
            this, LocationPickFragmentBuilder().deviceId(viewModel?.deviceId).deviceType(viewModel?.deviceType)
                .locationId(viewModel?.locationId).build(), true
        )
    }

    override fun showRoomNameScreen(roomType: SelectRoomUtils.RoomType?) {
        // A null room type falls back to OFFICE, and only the ViewModel's location id is passed
        // along.
        showFragmentWithRightToLeftAnimation(
            this,
            CustomRoomNameFragment.build(roomType ?: SelectRoomUtils.RoomType.OFFICE, null, null, viewModel?.locationId, null),
            true
        )
    }
}
