/*
 * Shows one tracker's device card. It binds the view model to its service, then connects to the
 * tracker, first asking for Bluetooth permissions if they are missing. After that it redraws the
 * card from each (tracker, flag) pair the view model emits; the pair's second value picks the link
 * icon, the name text and the name colour. The menu badge either opens Bluetooth settings or
 * offers a firmware upgrade, which shows a toast for a pending error or opens the update screen.
 * `deviceId` must be assigned before the view is created, because `onViewCreated` reads it and
 * passes it to the view model.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWyndHaloCardNewBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.utils.tracker.TrackerViewUtils
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible
import com.selmetix.app.utils.view_utils.visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WyndTrackerCardFragment : WyndBaseFragment<FragmentWyndHaloCardNewBinding>() {

    override val layoutResId: Int = R.layout.fragment_wynd_halo_card_new

    lateinit var viewModel: WyndTrackerDetailsViewModel
    /**
     * Lateinit and read in onViewCreated, so it must be set before the view exists; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String

    /**
     * Lets checkFirmwareState run only once per fragment instance, on the first update where the
     * tracker is connected.
     */
    var checkedFirmwareState: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[WyndTrackerDetailsViewModel::class.java]

        viewModel.deviceId = deviceId

        // bindService runs inside the coroutine and completes first, so connecting waits on it;
        // the connection step then switches to the main dispatcher.
        launch {
            viewModel.bindService()

            withContext(Dispatchers.Main) {
                // A blank id skips connecting, but the card is still drawn and observed below.
                if (deviceId.isNotBlank()) {
                    if (App.context.areBTPermissionsOk())
                        viewModel.connectToTracker()
                    else {
                        // Stores the connect call so it runs once permissions are granted, instead
                        // of being dropped.
                        onBlePermissionSuccess = { viewModel.connectToTracker() }
                        askRequiredBluetoothPermissions()
                    }
                }
            }
        }

        binding.deviceTitle.text = DeviceType.WyndTracker.friendlyName
        binding.roomTv.gone()
        binding.autoModeSwitch.gone()
        binding.disconnectedTv.text = getStringFromRes(R.string.wynd_tracker_to_connect_instructions)

        viewModel.observeTracker(deviceId).observe(viewLifecycleOwner) { pair ->
            val tracker = pair.first

            // Cached so the click listeners in setupOnClicks read the latest tracker state, not a
            // stale one.
            viewModel.tracker = tracker

            // The Bluetooth-off badge takes precedence. The firmware badge also needs a connected
            // tracker and a non-blank preUpgradeText, so a pending update on a disconnected
            // tracker hides the badge.
            if (tracker?.connectionState == ConnectionState.BLUETOOTH_DISABLED) {
                binding.menuBadge.setImageResource(R.drawable.ic_bluetooth_off)
                binding.menuBadge.imageTintList = ColorStateList.valueOf( getColor(R.color.white))
                binding.menuBadge.background = getDrawable(R.drawable.background_blue_circle)
                // Replaces the badge listener that setupOnClicks registered, for as long as this
                // state holds.
                binding.menuBadge.setOnClickListener { App.context.tryToGoToBluetoothSettings(activity) }
                binding.menuBadge.visible()
            } else if (tracker?.firmwareState == FirmwareState.FIRMWARE_NEEDS_UPDATE && tracker.isConnected
                && viewModel.preUpgradeText.isNotBlank()) {
                binding.menuBadge.background = getDrawable(R.drawable.badge_background)
                binding.menuBadge.setImageResource(R.drawable.ic_settings_download)
                binding.menuBadge.visible()
                binding.menuBadge.setOnClickListener { onFirmwareUpgradeClicked() }
            } else {
                binding.menuBadge.gone()
            }

            if (tracker != null) {
                binding.connectedImage.setImageDrawable(
                    getDrawable(
                        if (pair.second) R.drawable.ic_bt_connected else R.drawable.ic_not_connected
                    )
                )

                binding.deviceNameTv.setTextColor(
                    getColor(
                        if (tracker.isConnected)
                            R.color.dark_greeny
                        else
                            R.color.blue_grey
                    )
                )
                // Example: a connected tracker with a false second value shows the not-connected
                // text, while a disconnected tracker shows the disconnected text whatever that
                // value is.
                binding.deviceNameTv.text = if (tracker.isConnected.not()) {
                    App.context.getString(R.string.connection_state_disconnected)
                } else {
                    if (pair.second) {
                        getString(R.string.pairing_connected_to_purifier)
                    } else {
                        App.context.getString(R.string.pairing_not_connected_to_purifier)
                    }
                }

                binding.nightModeSwitch.isChecked = tracker.isInNightMode

                binding.deviceImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.context,
                        if (tracker.isConnected)
                            AirQualityType.AQI.getCorrectQuality(tracker.sensorPm25).trackerDrawable
                        else
                            R.drawable.ic_wynd_tracker_disconnected
                    )
                )

                // Example: a connected tracker reporting battery level 0 keeps the battery row
                // hidden.
                binding.batteryLayout.visibleIf(tracker.isConnected && tracker.sensorBatteryLevel > 0)

                TrackerViewUtils.setupBatteryView(context, tracker, binding.batteryView, binding.batteryTv)

                binding.disconnectedTv.visibleIf(!tracker.isConnected)
                binding.nightModeSwitch.visibleIf(tracker.isConnected)

                val trackerBatteryColor = ContextCompat.getColor(
                    App.context,
                    if (tracker.isConnected) R.color.tealish else R.color.blue_grey
                )
                val batteryTextColor = getColor(
                    if (tracker.isConnected) R.color.dark_greeny else R.color.blue_grey
                )
                // Applied after the connection-based colour set above, so the name's final colour
                // follows the pair's second value.
                val textColor = getColor(
                    if (pair.second) R.color.dark_greeny
                    else R.color.blue_grey
                )
                binding.batteryView.setColorInt(trackerBatteryColor)
                binding.batteryTv.setTextColor(batteryTextColor)
                binding.deviceNameTv.setTextColor(textColor)

                // Check the firmware only once, on the first connected update
                if (!checkedFirmwareState && tracker.isConnected) {
                    // The flag is set before the call, so later connected updates never trigger
                    // another check.
                    checkedFirmwareState = true
                    viewModel.checkFirmwareState()
                }
            }
        }

        binding.nightModeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onNightModeSwitchChanged(isChecked)
        }

        setupOnClicks()
    }

    private fun setupOnClicks() {
        // This is the badge listener until the first observed update replaces it. Unlike that
        // update, the firmware branch here does not require the tracker to be connected.
        binding.menuBadge.setOnClickListener {
            viewModel.tracker?.let { tracker ->
                when {
                    tracker.connectionState == ConnectionState.BLUETOOTH_DISABLED ->
                        App.context.tryToGoToBluetoothSettings(activity)
                    tracker.firmwareState == FirmwareState.FIRMWARE_NEEDS_UPDATE -> onFirmwareUpgradeClicked()
                }
            }
        }

        binding.detailsArrow.setOnClickListener { gotoDetail() }
        // Tapping the arrow or the whole card opens the same details screen.
        binding.haloCardContainer.setOnClickListener { gotoDetail() }
    }

    private fun onFirmwareUpgradeClicked() {
        // A non-null string resource means the upgrade is blocked; only the toast is shown and no
        // dialog opens.
        val errorMessage: Int? = viewModel.errorsBeforeUpdate

        errorMessage?.let {
            showToast(it)
        } ?: run {

            val dialog = SimpleDialogFragment().apply {
                setCancelButtonText(R.string.button_maybe_later)
                setOnCancelButtonClicked { dismiss() }
                setPositiveButtonText(R.string.oad_prompt_lets_go_button)
                setTitleStringRes(R.string.oad_dialog_upgrade_tracker_new)
                val text = App.context.getString(R.string.settings_going_to)
                val preText = viewModel.preUpgradeText
                // Example: if preText is blank, the description is just the settings text;
                // otherwise the two parts are joined with a blank line between them.
                setDescriptionTextString(
                    if (preText.isNotBlank()) "$text\n\n$preText" else text
                )

                setOnPositiveButtonClicked {
                    dismiss()
                    // Inside apply, `this` is the dialog, so the fragment's activity has to be
                    // named explicitly.
                    val hostActivity = this@WyndTrackerCardFragment.activity
                    hostActivity?.startActivity(
                        Henson.with(hostActivity)
                            .gotoTrackerFirmwareUpdateActivity()
                            .checkUpdateResponse(viewModel.getCorrectUpdateResponse())
                            .deviceId(viewModel.deviceId)
                            .deviceType(DeviceType.WyndTracker)
                            .build()
                    )
                }
            }

            // If the fragment has no activity, the method returns without showing the dialog.
            dialog.show(activity?.supportFragmentManager ?: return, null)
        }
    }

    /**
     * Uses the id stored in the view model, which onViewCreated sets from deviceId.
     */
    fun gotoDetail() {
        startActivity(
            Henson.with(activity)
                .gotoWyndTrackerDetailsActivity()
                .deviceId(viewModel.deviceId)
                .build()
        )
    }
}
