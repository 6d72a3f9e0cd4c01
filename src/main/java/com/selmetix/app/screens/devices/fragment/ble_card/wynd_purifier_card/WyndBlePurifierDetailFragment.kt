/*
 * Shows a Bluetooth air purifier's live state and lets the user control it. onViewCreated binds
 * the view model to its service, then observes a LiveData pair of the device's Essential and a
 * tracker-connected flag; each emission refreshes images, switches, filter life, battery, firmware
 * and fan speed, and shows or hides the controls by connection. Switches, the circular seek bar
 * and buttons forward user actions to WyndPurifierDetailsViewModel. Other screens are opened as
 * activities, and their results are passed back to the view model.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWyndPurifierDetailsBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingActivity
import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionActivity
import com.selmetix.app.screens.devices.BatteryLifeState
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import com.selmetix.app.utils.IntentUtils
import com.selmetix.app.utils.ViewUtils
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.tankery.lib.circularseekbar.CircularSeekBar

class WyndBlePurifierDetailFragment : WyndBaseFragment<FragmentWyndPurifierDetailsBinding>() {

    private val layoutRes = R.layout.fragment_wynd_purifier_details

    override val layoutResId: Int get() {
        return layoutRes
    }

    /**
     * Starts from the WyndPlus name; onViewCreated replaces it with the name of the deviceType
     * that was passed in.
     */
    override var title: String? = DeviceType.WyndPlus.friendlyName

    /**
     * deviceType and deviceId must be assigned before onViewCreated runs; reading either one unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceType: DeviceType
    lateinit var deviceId: String
    lateinit var viewModel: WyndPurifierDetailsViewModel
    /**
     * Holds the LiveData from viewModel.observeEssential. It is null until onViewCreated assigns
     * it.
     */
    var observeEssential: LiveData<Pair<Essential?, Boolean>>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created before the title and the observers, because both read and
        // write its state.
        viewModel = ViewModelProvider(this, viewModelFactory)[WyndPurifierDetailsViewModel::class.java]
        title = deviceType.friendlyName
        (activity as? WyndBaseActivity)?.setTitleDynamically(deviceType.friendlyName)
        // The id must be on the view model before bindService starts in the coroutine and before
        // observeEssential is called below.
        viewModel.deviceId = deviceId
        launch {
            viewModel.bindService()
        }

        binding.bluetoothBadge.setOnClickListener {
            App.context.tryToGoToBluetoothSettings(activity)
        }

        observeEssential = viewModel.observeEssential(deviceId)
        // Each emission is observed with viewLifecycleOwner. The first value is the purifier
        // state, and the second is whether it is linked to a tracker. A null pair or a null
        // Essential leaves the screen as it is.
        observeEssential?.observe(viewLifecycleOwner, { data ->
            if (data != null) {
                val essential = data.first
                if (essential != null) {
                    // The view model's essential, connection state and type are updated first,
                    // because the device image chosen below reads them back.
                    viewModel.essential = essential
                    viewModel.connectionState = essential.connectionState
                    viewModel.deviceType = essential.deviceType
                    val isConnected = essential.isConnected()
                    binding.connectedImage.setImageDrawable(
                        getDrawable(
                            if (isConnected) R.drawable.ic_bt_connected else R.drawable.ic_not_connected
                        )
                    )
                    // The listeners from setupListeners are registered after this observer. Once
                    // they exist, a change of isChecked here also calls them, so the device's
                    // state is passed back into the view model.
                    binding.autoModeSwitch.isChecked = essential.isInAutoMode
                    binding.nightModeSwitch.isChecked = essential.isInNightMode()
                    val filterLifePercetage = essential.getFilterLifePercetageUsage()
                    binding.filterLifeTv.text = App.context.getString(R.string.number_percent, filterLifePercetage)
                    binding.progressBar.setPercentUsed(filterLifePercetage)
                    // Examples: disconnected gives the "disconnected" label; connected with second
                    // == true gives "connected to tracker"; connected with false gives "not
                    // connected to tracker".
                    binding.deviceNameTv.text = when {
                        !isConnected -> App.context.getString(R.string.connection_state_disconnected)
                        data.second -> getString(R.string.pairing_connected_to_tracker)
                        else -> App.context.getString(R.string.pairing_not_connected_to_tracker)
                    }
                    val stateColor = ContextCompat.getColor(
                        App.context,
                        if (isConnected) R.color.tealish else R.color.blue_grey
                    )
                    // Prefers the type of the Essential just stored, and falls back to the view
                    // model's own type.
                    val deviceType = viewModel.essential?.deviceType ?: viewModel.deviceType
                    val essentialDrawableRes = ViewUtils.getEssentialDrawableByDeviceTypeAndConnectionState(
                        deviceType,
                        viewModel.connectionState
                    )
                    binding.deviceImage.setImageResource(essentialDrawableRes)
                    // The pair button appears only when the purifier is connected and not yet
                    // linked to a tracker.
                    binding.pairWithTrackerBtn.visibleIf(data.second.not() && essential.isConnected())
                    binding.filterLifeLayout.visibleIf(essential.isConnected())
                    binding.autoModeLayout.visibleIf(essential.isConnected())
                    binding.nightModeLayout.visibleIf(essential.isConnected())
                    binding.purificationRateLayout.visibleIf(essential.isConnected())
                    binding.bluetoothBadge.visibleIf(essential.connectionState == ConnectionState.BLUETOOTH_DISABLED)
                    // Battery, firmware and fan details are filled in only when the state is
                    // CONNECTED and the battery level is nonzero. Otherwise, the else branch hides
                    // only the battery views, and the firmware text and seek bar keep their
                    // earlier values.
                    if (essential.connectionState == ConnectionState.CONNECTED && essential.purBatteryLevel != 0) {
                        val batteryState = BatteryLifeState.getCorrectBatteryLifeState(
                            essential.purBatteryLevel, essential.isCharging()
                        )
                        with(binding.batteryImage) {
                            visibleIf(batteryState != BatteryLifeState.LEVEL_NOT_SET)
                            setColorInt(stateColor)
                        }
                        with(binding.batteryLevelTv) {
                            setTextColor(stateColor)
                            visibleIf(batteryState != BatteryLifeState.LEVEL_NOT_SET)
                            text = App.context.getString(
                                R.string.percent_battery_life,
                                essential.purBatteryLevel
                            )
                        }

                        binding.batteryImage.updatePercentage(
                            batteryState,
                            essential.purBatteryLevel
                        )

                        binding.firmwareVersion.text = essential.purFWVersion

                        // A fan speed of 0 leaves the seek bar where it was, so a zero reading
                        // does not reset the user's setting.
                        if (essential.purFanSpeed != 0) {
                            binding.purificationSeek.progress = essential.purFanSpeed.toFloat()
                        }
                        // In auto mode the seek bar is disabled, so fan speed can be set by hand
                        // only when auto mode is off.
                        binding.purificationSeek.enableSeekBar(essential.isInAutoMode.not())
                    } else {
                        binding.batteryImage.gone()
                        binding.batteryLevelTv.gone()
                    }
                }
            }
        })

        setOnClicks()
        setupListeners()
    }

    private fun setOnClicks() {
        binding.updateBtn.setOnClickListener {
            val upgradeDialog = SimpleDialogFragment().apply {
                setCancelButtonText(R.string.button_maybe_later)
                setOnCancelButtonClicked { dismiss() }
                setPositiveButtonText(R.string.oad_prompt_lets_go_button)
                setTitleStringRes(R.string.oad_dialog_upgrade_tracker_new)
                val goingTo = App.context.getString(R.string.settings_going_to)
                val mainText = viewModel.getPreUpgradeText()
                // If the view model returns blank pre-upgrade text, the dialog shows only the
                // "going to" line and no blank paragraph.
                val description = if (mainText.isNotBlank()) {
                    goingTo + "\n\n" + mainText
                } else {
                    goingTo
                }
                setDescriptionTextString(description)
                setOnPositiveButtonClicked {
                    viewModel.onUpdateClicked()
                }
            }
            // The dialog is shown only while the fragment is attached to an activity.
            activity?.let {
                upgradeDialog.show(it.supportFragmentManager, null)
            }
        }
        binding.changedFilterBtn.setOnClickListener {
            viewModel.onIChangedFilterClicked()
        }

        binding.wyndLinkButton.setOnClickListener {
            openLink(getStringFromRes(R.string.shop_filter_url))
        }

        binding.unpairAndPairAnotherDeviceBtn.setOnClickListener {
            // Waits for the unpair call to finish, then closes the activity on the main
            // dispatcher.
            launch {
                viewModel.onUnpairAndPairAnotherDeviceClicked()
                withContext(Dispatchers.Main) {
                    activity?.finish()
                }
            }
        }

        binding.pairWithTrackerBtn.setOnClickListener {
            showConnectTrackerScreen()
        }

        binding.helpButton.setOnClickListener {
            openLink(getStringFromRes(R.string.link_zendesk))
        }
    }

    private fun setupListeners() {
        binding.nightModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onNightModeSwitchChanged(isChecked)
        }

        binding.autoModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAutoModeSwitchChanged(isChecked)
        }

        binding.purificationSeek.setOnSeekbarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener{
            // Changes while dragging are only logged; the view model gets a value only when the
            // touch ends.
            override fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean) {
                Log.d(TAG, "onProgressChanged: $progress")
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
                // Math.round snaps the float to a whole step. For example, a release at 2.6 moves
                // the bar to 3 and sends 3 to the view model.
                val value = Math.round(seekBar.progress)
                binding.purificationSeek.progress = value.toFloat()
                viewModel.onPurificationSeekbarChanged(value)
                Log.d(TAG, "Max Purifier motorSpeed from seekTouch: $value")
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar) {}
        })
    }

    fun openLink(url: String) {
        IntentUtils.startOpenLinkIntent(activity, url)
    }

    fun showConnectTrackerScreen() {
        // The false argument is passed through to the launcher as is. The result comes back
        // through onActivityResult.
        activity?.let { WyndTrackerConnectionActivity.launchForResult(it, false) }
    }

    fun showFlashCompletedMessage() {
        setUpdateBlockVisible(false)
    }

    fun showPuriferTrackerPairingScreen() {
        PurifierTrackerPairingActivity.launch(activity, false)
    }

    fun showFirmwareUpdateAvailable(firmwareDetails: CheckUpdateResponse?) {
        val sb = StringBuilder()
        // A null response or a null preLog gives an empty description.
        firmwareDetails?.preLog?.forEach { logItem ->
            sb.append(logItem)
            sb.append("\n")
        }

        // Removes leading and trailing characters up to and including the space character, which
        // drops the final newline. For example, preLog ["a", "b"] builds "a\nb\n" and becomes
        // "a\nb".
        val desc = sb.toString().trim { it <= ' ' }

        binding.updateDescTv.text = desc
        setUpdateBlockVisible(true)
    }

    // The update block is hidden whatever value is passed.
    private fun setUpdateBlockVisible(value: Boolean) {
        binding.firmwareUpdateLayout.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results, such as the one from the tracker connection screen, are handled by the view
        // model and not by this fragment.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

}
