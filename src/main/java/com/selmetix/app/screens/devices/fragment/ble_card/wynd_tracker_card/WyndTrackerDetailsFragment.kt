/*
 * Shows and edits one tracker, chosen by deviceId, which must be set before the view is created.
 * On view creation the fragment gets its view model, binds the service in a coroutine, and wires
 * the buttons, the interval seek bar and the night mode switch. It then observes a LiveData of a
 * tracker paired with a Boolean flag and redraws every view on each emission. Dragging the seek
 * bar only previews the battery estimate; the interval goes to the view model when the touch is
 * released. The first emission with a connected tracker starts a single firmware check.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWyndTrackerDetailsBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingActivity
import com.selmetix.app.screens.connection.wynd_plus.WyndPlusConnectionActivity
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.TrackerCalibrationActivity
import com.selmetix.app.utils.IntentUtils
import com.selmetix.app.utils.tracker.TrackerViewUtils
import com.selmetix.app.utils.tracker.TrackerViewUtils.SenseInterval
import com.selmetix.app.utils.view_utils.visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WyndTrackerDetailsFragment : WyndBaseFragment<FragmentWyndTrackerDetailsBinding>() {

    override val layoutResId: Int = R.layout.fragment_wynd_tracker_details
    override var title: String? = DeviceType.WyndTracker.friendlyName
    /**
     * Must be assigned before onViewCreated, or the lateinit read there throws; it is copied into
     * the view model and used to observe the tracker.
     */
    lateinit var deviceId: String

    lateinit var viewModel: WyndTrackerDetailsViewModel

    /**
     * Kept in a field so the unpair handler can remove its observers and stop redraws for a
     * tracker that is being removed.
     */
    var trackerObserver: LiveData<Pair<Tracker?, Boolean>>? = null
    /**
     * Stays true for the life of this instance, even if the view is recreated, so
     * checkFirmwareState runs at most once per instance.
     */
    var checkedFirmwareState: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(WyndTrackerDetailsViewModel::class.java)
        viewModel.deviceId = deviceId

        // Binding runs in a launched coroutine, so the listener and observer setup below does not
        // wait for it.
        launch {
            viewModel.bindService()
        }

        setupListeners()

        binding.calibrateTrackerTextView.setOnClickListener {
            showRecalibrationScreen()
        }
        binding.pairWithPurifierTextview.setOnClickListener {
            showPuriferTrackerPairingScreen()
        }
        binding.helpTextView.setOnClickListener {
            openHelpLink()
        }
        binding.unpairDeviceTextView.setOnClickListener {
            // The observer is detached before unpairing so emissions during removal do not touch
            // the views; navigation back is switched to Main because the coroutine may not run
            // there.
            trackerObserver?.removeObservers(viewLifecycleOwner)
            trackerObserver = null
            launch {
                viewModel.unpairDevice()
                withContext(Dispatchers.Main) {
                    activity?.onBackPressed()
                }
            }
        }
        binding.updateBtn.setOnClickListener {
            // A null value means nothing blocks the update and the confirmation dialog is shown;
            // any other value is passed to showToast and no dialog appears.
            val errorsBeforeUpdate: Int? = viewModel.errorsBeforeUpdate
            if (errorsBeforeUpdate == null) {
                val dialogFragment = SimpleDialogFragment()
                dialogFragment.setCancelButtonText(R.string.button_maybe_later)
                dialogFragment.setOnCancelButtonClicked {dialogFragment.dismiss()}
                dialogFragment.setPositiveButtonText(R.string.oad_prompt_lets_go_button)
                dialogFragment.setTitleStringRes(R.string.oad_dialog_upgrade_tracker_new)
                // The description is the base string, followed by preUpgradeText after a blank
                // line only when that text is not blank.
                var description = App.context.getString(R.string.settings_going_to)
                val text = viewModel.preUpgradeText
                if (text.isNotBlank()) {
                    description += "\n\n" + text
                }
                dialogFragment.setDescriptionTextString(description)
                dialogFragment.setOnPositiveButtonClicked {
                    dialogFragment.dismiss()
                    // The update screen gets the view model's chosen check response, its deviceId
                    // and the WyndTracker type.
                    val intent: Intent = Henson.with(activity)
                        .gotoTrackerFirmwareUpdateActivity()
                        .checkUpdateResponse(viewModel.getCorrectUpdateResponse())
                        .deviceId(viewModel.deviceId)
                        .deviceType(DeviceType.WyndTracker)
                        .build()
                        activity?.startActivity(intent)
                }
                // The dialog is shown only while the fragment is attached to an activity.
                activity?.let { activity ->
                    dialogFragment.show(activity.supportFragmentManager, null)
                }
            } else {
                showToast(errorsBeforeUpdate)
            }
        }

        trackerObserver = viewModel.observeTracker(deviceId)
        trackerObserver?.observe(viewLifecycleOwner) { trackerState ->
            trackerState?.let { pair ->
                pair.first?.let { tracker ->
                    viewModel.tracker = tracker
                    // Setting isChecked fires the switch listener from setupListeners when the
                    // value changes, so a new night mode state from the tracker is sent back to
                    // onNightModeSwitchChanged.
                    binding.nightModeSwitch.isChecked = tracker.isInNightMode

                    binding.deviceImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.context,
                            if (tracker.isConnected) R.drawable.ic_wynd_tracker_blue
                            else R.drawable.ic_wynd_tracker_disconnected
                        )
                    )

                    // When connected, the image follows the PM2.5 reading: AQI quality is looked
                    // up from sensorPm25 and its trackerDrawable is used.
                    binding.deviceImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.context,
                            if (tracker.isConnected)
                                AirQualityType.AQI.getCorrectQuality(tracker.sensorPm25).trackerDrawable
                            else R.drawable.ic_wynd_tracker_disconnected
                        )
                    )

                    // A null interval is shown as VAL_SEC at progress 0. Setting progress from
                    // code reports fromUser false, so onProgressChanged neither snaps it nor
                    // changes the battery text.
                    binding.timer.progress = convertSenseIntervalToProgress(tracker.sensorInterval ?: SenseInterval.VAL_SEC)
                    binding.timer.thumb = ContextCompat.getDrawable(
                        App.context,
                        if (tracker.isConnected) R.drawable.bg_purification_thumb else R.drawable.bg_purification_thumb_disconnected
                    )
                    binding.connectedImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.context,
                            if (tracker.isConnected) R.drawable.ic_bt_connected else R.drawable.ic_not_connected
                        )
                    )

                    binding.batterySaverLayout.visibleIf(tracker.isConnected)
                    binding.nightModeLayout.visibleIf(tracker.isConnected)

                    // The Boolean in the pair hides the purifier pairing button when true.
                    binding.pairWithPurifierTextview.visibleIf(!pair.second)

                    binding.batteryLifeTv.text = TrackerViewUtils.getBatteryLifeEstimation(
                        App.context, tracker.sensorInterval ?: SenseInterval.VAL_SEC
                    )

                    // Disconnected wins over the pairing state; only a connected tracker shows the
                    // connected or not-connected-to-purifier label.
                    binding.deviceNameTv.text = if (tracker.isConnected.not()) {
                        App.context.getString(R.string.connection_state_disconnected)
                    } else {
                        if (pair.second) {
                            getString(R.string.pairing_connected_to_purifier)
                        } else {
                            App.context.getString(R.string.pairing_not_connected_to_purifier)
                        }
                    }

                    binding.batteryLevelTv.setTextColor(
                        getColor(
                            if (tracker.isConnected) R.color.dark_greeny else R.color.blue_grey
                        )
                    )

                    TrackerViewUtils.setupBatteryView(
                        App.context,
                        tracker,
                        binding.batteryImageContainer,
                        binding.batteryLevelTv
                    )

                    // The version row is hidden when sensorFWVersion is null or blank.
                    binding.firmwareVersion.visibleIf(!tracker.sensorFWVersion.isNullOrBlank())
                    tracker.sensorFWVersion?.let { fwVersion ->
                        binding.firmwareVersion.text = App.context.getString(
                            R.string.v2_devices_detail_firmware_version, fwVersion
                        )
                    }
                    // The update row needs all three: the firmware state asks for an update, the
                    // tracker is connected, and the view model has non-blank pre-upgrade text.
                    val displayUpdateFW = tracker.firmwareState == FirmwareState.FIRMWARE_NEEDS_UPDATE && tracker.isConnected &&
                        viewModel.preUpgradeText.isNotBlank()

                    if (displayUpdateFW) {
                        binding.updateDescTv.text = viewModel.preUpgradeText
                    }

                    binding.firmwareUpdateLayout.visibleIf(displayUpdateFW)

                    // The check waits for a connected tracker, so emissions while disconnected do
                    // not use up the single check.
                    if (checkedFirmwareState.not() && tracker.isConnected) {
                        checkedFirmwareState = true
                        viewModel.checkFirmwareState()
                    }
                }
            }
        }
    }

    fun showUpdateFinishedAndHideLoading() {

    }

    /**
     * Used only while dragging, to preview the battery life for the interval under the thumb
     * before it is committed.
     */
    private fun setBatteryEstimationView(sensorInterval: SenseInterval) {
        val batteryLifeRes: String = TrackerViewUtils.getBatteryLifeEstimation(App.context, sensorInterval)
        binding.batteryLifeTv.text = batteryLifeRes
    }

    private fun setupListeners() {

        // Dragging snaps the thumb to the nearest step and updates the estimate; nothing is sent
        // to the view model until release.
        binding.timer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // For example, a drag to 30 falls in the ≤38 band and snaps to 25 with
                    // VAL_5_MIN. The snap sets progress from code, which reports fromUser false,
                    // so it does not run this branch again.
                    val (val1, val2) = getClosestProgress(progress)
                    val newSenseInterval = val2
                    val newProgress = val1
                    binding.timer.progress = newProgress
                    setBatteryEstimationView(newSenseInterval)
                    Log.d(TAG, "onProgressChanged: old: $progress new: $newProgress")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress has already been snapped, so this maps back to the same step; release
                // is the only place the interval is committed.
                val newSenseInterval = getClosestProgress(seekBar.progress).second
                viewModel.onSensorIntervalChanged(newSenseInterval)
                Log.d(TAG, "onStopTrackingTouch: ")
            }
        })

        // Every change is forwarded, including the ones caused by the observer setting isChecked.
        binding.nightModeSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.onNightModeSwitchChanged(checked)
        }

    }

    fun openHelpLink() {
        activity?.let {
            // The help URL comes from a string resource, opened through IntentUtils with the host
            // activity.
            IntentUtils.startOpenLinkIntent(it, getString(R.string.link_zendesk))
        }
    }

    fun showConnectPurifierScreen() {
        activity?.let {
            // Starts the purifier connection flow for a result, with the WyndPlus device type.
            WyndPlusConnectionActivity.launchForResult(it, DeviceType.WyndPlus)
        }
    }

    fun showPuriferTrackerPairingScreen() {
        activity?.let {
            // The second argument is passed as false; the tracker's deviceId is not passed.
            PurifierTrackerPairingActivity.launch(it, false)
        }
    }

    fun showRecalibrationScreen() {
        activity?.let {
            // Uses the view model's deviceId, which onViewCreated copied from this fragment.
            TrackerCalibrationActivity.launch(it, viewModel.deviceId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Adds no handling of its own; results go only to the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Snaps the seek bar progress to the nearest supported sensing interval step.
    private fun getClosestProgress(progress: Int): Pair<Int, SenseInterval> =
        when {
            // Bands map any raw progress to one of five steps: 0..13 gives 0, 14..38 gives 25,
            // 39..63 gives 48, 64..83 gives 73, and anything higher gives 100. For example, 64
            // gives 73 with VAL_15_MIN.
            progress <= 13 -> 0 to SenseInterval.VAL_SEC
            progress <= 38 -> 25 to SenseInterval.VAL_5_MIN
            progress <= 63 -> 48 to SenseInterval.VAL_10_MIN
            progress <= 83 -> 73 to SenseInterval.VAL_15_MIN
            else -> 100 to SenseInterval.VAL_30_MIN
        }

    private fun convertSenseIntervalToProgress(senseInterval: SenseInterval): Int {
        // The when has no else, so it must cover every SenseInterval case. Each result is exactly
        // a snap position from getClosestProgress, so converting an interval and snapping it gives
        // back the same interval.
        return when (senseInterval) {
            SenseInterval.VAL_SEC -> 0
            SenseInterval.VAL_5_MIN -> 25
            SenseInterval.VAL_10_MIN -> 48
            SenseInterval.VAL_15_MIN -> 73
            SenseInterval.VAL_30_MIN -> 100
        }
    }
}
