/*
 * Shows one purifier as a card, mirroring its live state from WyndPurifierDetailsViewModel and
 * letting the user toggle auto and night mode, fix Bluetooth, start a firmware update or open the
 * detail screen. On view creation it builds the view model, hands it the deviceId, binds the
 * service and connects, asking for Bluetooth permissions first when they are missing. An observer
 * of observeEssential then redraws the badge, switches, images, texts and battery from each
 * emitted pair: the first value is the essential and the second a tracker-connection flag. The
 * click handlers act on the essential that this observer caches on the view model.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWyndHaloCardNewBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.screens.devices.BatteryLifeState
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.utils.ViewUtils
import com.selmetix.app.utils.view_utils.bluetoothPermissionsAreOk
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible
import com.selmetix.app.utils.view_utils.visibleIf
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WyndPurifierCardFragment :
    WyndBaseFragment<FragmentWyndHaloCardNewBinding>() {

    /**
     * Must be assigned before onViewCreated runs, since it is copied into the view model there and
     * an unset lateinit would throw.
     */
    lateinit var deviceId: String

    lateinit var viewModel: WyndPurifierDetailsViewModel

    override val layoutResId = R.layout.fragment_wynd_halo_card_new

    /**
     * Stays true for the life of this fragment instance, so checkFirmwareState runs once, on the
     * first emission that reports CONNECTED, and not again on later reconnects.
     */
    var checkedFirmwareState = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(
            WyndPurifierDetailsViewModel::class.java
        )
        viewModel.deviceId = deviceId
        // The switch listeners are attached before the observer sets isChecked, so each emission
        // that changes a switch state also reaches onNightModeSwitchChanged or
        // onAutoModeSwitchChanged.
        setupListeners()

        val context = requireActivity()
        // The permission check runs once, here on the main thread, and its result is captured for
        // the coroutine below.
        val permissionsAreOk = context.bluetoothPermissionsAreOk()

        launch {
            // bindService is awaited before either connect path, so connecting is only attempted
            // after binding returns.
            viewModel.bindService()
            if (permissionsAreOk) {
                viewModel.connectToPurifier()
            } else {
                // The request and the callback assignment run in one Main block, so the callback
                // is stored before any permission result can be dispatched on the main thread; the
                // connection is then deferred until permission is granted.
                withContext(Dispatchers.Main) {
                    askRequiredBluetoothPermissions()
                    onBlePermissionSuccess = { viewModel.connectToPurifier() }
                }
            }
        }

        // Shown up front; the observer hides it again while the purifier is not connected.
        binding.autoModeSwitch.visible()
        binding.disconnectedTv.text = getStringFromRes(R.string.wynd_purifier_to_connect_instructions)

        viewModel.observeEssential(deviceId).observe(viewLifecycleOwner, Observer {
            viewModel.essential = it.first
            viewModel.connectionState = it?.first?.connectionState
            // With no essential yet, deviceType falls back to WyndPlus, which gotoDetail and the
            // update intent then use.
            viewModel.deviceType = viewModel.essential?.deviceType ?: DeviceType.WyndPlus

            // A pair with a null essential leaves every view as it was.
            it?.first?.let { essential ->
                if (essential.connectionState == ConnectionState.BLUETOOTH_DISABLED) {
                    binding.menuBadge.setImageResource(com.selmetix.app.R.drawable.ic_bluetooth_off)
                    binding.menuBadge.imageTintList =
                        ColorStateList.valueOf(getColor(com.selmetix.app.R.color.white))
                    binding.menuBadge.background =
                        getDrawable(com.selmetix.app.R.drawable.background_blue_circle)
                    binding.menuBadge.visible()
                } else {
                    binding.menuBadge.gone()
                }

                binding.autoModeSwitch.isChecked = essential.isInAutoMode
                binding.nightModeSwitch.isChecked = essential.isInNightMode()
                binding.nightModeSwitch.visibleIf(essential.isConnected())
                binding.autoModeSwitch.visibleIf(essential.isConnected())
                binding.disconnectedTv.visibleIf(!essential.isConnected())

                // The second value of the pair alone picks the connected or not-connected icon.
                binding.connectedImage.setImageDrawable(getDrawable(if (it.second) com.selmetix.app.R.drawable.ic_bt_connected else com.selmetix.app.R.drawable.ic_not_connected))
                binding.deviceImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.context,
                        ViewUtils.getEssentialDrawableByDeviceTypeAndConnectionState(
                            viewModel.essential?.deviceType ?: viewModel.deviceType,
                            viewModel.connectionState
                        )
                    )
                )

                binding.deviceTitle.text = viewModel.deviceType.friendlyName
                binding.roomTv.gone()
                // Connected with the tracker flag true gives the connected-to-tracker text,
                // connected with it false gives the not-connected text, and otherwise the
                // disconnected text.
                binding.deviceNameTv.text =
                    if (essential.isConnected()) {
                        if (it.second) getString(R.string.pairing_connected_to_tracker) else getString(R.string.pairing_not_connected_to_tracker)
                    } else {
                        App.context.getString(R.string.connection_state_disconnected)
                    }
                // This colour is replaced below by subtitleColor, which depends only on the
                // tracker flag.
                binding.deviceNameTv.setTextColor(getColor(if (essential.isConnected()) com.selmetix.app.R.color.dark_greeny else com.selmetix.app.R.color.blue_grey))

                // Despite the name, this resolves to blue_grey whenever the purifier is
                // disconnected.
                val tealish = ContextCompat.getColor(
                    App.context,
                    if (essential.isConnected()) com.selmetix.app.R.color.tealish else com.selmetix.app.R.color.blue_grey
                )

                val textColor = getColor(if (essential.isConnected()) com.selmetix.app.R.color.dark_greeny else com.selmetix.app.R.color.blue_grey)
                val subtitleColor = getColor(if (!it.second) com.selmetix.app.R.color.blue_grey else com.selmetix.app.R.color.dark_greeny)
                binding.batteryView.setColorInt(tealish)
                binding.batteryTv.setTextColor(textColor)
                binding.deviceNameTv.setTextColor(subtitleColor)

                // A level of 0 is treated as unknown and hides the battery. For example, level 45
                // while CONNECTED maps to a BatteryLifeState, shows the layout unless that state
                // is LEVEL_NOT_SET, and fills the text and gauge with 45.
                if (essential.connectionState == ConnectionState.CONNECTED && essential.purBatteryLevel != 0) {
                    val state = BatteryLifeState.getCorrectBatteryLifeState(
                        essential.purBatteryLevel, essential.isCharging()
                    )
                    binding.batteryLayout.visibleIf(state != BatteryLifeState.LEVEL_NOT_SET)
                    binding.batteryTv.setTextColor(tealish)
                    binding.batteryTv.text = App.context.getString(com.selmetix.app.R.string.percent_battery_life, essential.purBatteryLevel)
                    binding.batteryView.updatePercentage(state, essential.purBatteryLevel)
                } else {
                    binding.batteryLayout.gone()
                }
                // The flag is set before the call, so later emissions skip the check even while it
                // is still running.
                if (!checkedFirmwareState && essential.connectionState == ConnectionState.CONNECTED) {
                    checkedFirmwareState = true
                    viewModel.checkFirmwareState()
                }
            }
        })

        setOnClicks()
    }

    private fun setOnClicks() {
        // The badge is visible only while Bluetooth is disabled, but the handler also covers the
        // firmware case from the cached essential.
        binding.menuBadge.setOnClickListener { view ->
            //must have an essential to perform any of the following actions
            viewModel.essential?.let { essential ->
                when {
                    //if they have bluetooth disabled, take them to settings to fix that
                    essential.connectionState == ConnectionState.BLUETOOTH_DISABLED -> App.context.tryToGoToBluetoothSettings(activity)
                    //if the purifier needs an update, display a dialog that directs them to the firmware update activity
                    essential.firmwareState == FirmwareState.FIRMWARE_NEEDS_UPDATE -> {
                        // Holds a string resource id describing what blocks the update, or null
                        // when nothing does.
                        @StringRes val errorsBeforeUpdate = viewModel.getErrorsBeforeUpdate()
                        //only allow update if there are no errors which needs to be resolved first
                        if (errorsBeforeUpdate == null) {
                            val simpleDialog = SimpleDialogFragment().apply {
                                cancelButtonText = com.selmetix.app.R.string.button_maybe_later
                                setOnCancelButtonClicked { dismiss() }
                                setPositiveButtonText(com.selmetix.app.R.string.oad_prompt_lets_go_button)
                                setTitleStringRes(com.selmetix.app.R.string.oad_dialog_upgrade_purifier_new)

                                val description = App.context.getString(com.selmetix.app.R.string.settings_going_to)
                                val preUpgradeText = viewModel.getPreUpgradeText()

                                // A blank pre-upgrade text leaves just the description; otherwise
                                // the two are joined by a blank line.
                                descriptionTextString = if (!preUpgradeText.isBlank()) "$description\n\n$preUpgradeText" else description

                                setOnPositiveButtonClicked {
                                    dismiss()
                                    // The essential and its id are read at click time, not when
                                    // the dialog was built, so no intent is started if the id is
                                    // gone by then.
                                    viewModel.essential?.id?.let { deviceId ->
                                        val intent = Henson.with(this@WyndPurifierCardFragment.activity)
                                            .gotoPurifierFirmwareUpdateActivity()
                                            .checkUpdateResponse(viewModel.getCorrectUpdateResponse())
                                            .deviceId(deviceId)
                                            .deviceType(viewModel.deviceType)
                                            .build()
                                        this@WyndPurifierCardFragment.activity?.startActivity(intent)
                                    }
                                }
                            }
                            // The dialog is shown only while the fragment is attached to an
                            // activity.
                            activity?.supportFragmentManager?.let {
                                simpleDialog.show(it, null)
                            }
                        } else {
                            // The blocking reason is shown instead of the dialog.
                            showToast(errorsBeforeUpdate)
                        }
                    }
                }
            }
        }

        // The arrow and the whole card both open the detail screen.
        binding.detailsArrow.setOnClickListener { gotoDetail() }
        binding.haloCardContainer.setOnClickListener { gotoDetail() }
    }

    private fun setupListeners() {
        binding.nightModeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onNightModeSwitchChanged(isChecked)
        }
        binding.autoModeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onAutoModeSwitchChanged(isChecked)
        }
    }

    /**
     * Uses the deviceId and deviceType held by the view model, so it relies on onViewCreated
     * having initialised the view model first.
     */
    fun gotoDetail() {
        val intent = Henson.with(activity)
            .gotoWyndBlePurifierDetailActivity()
            .deviceId(viewModel.deviceId)
            .deviceType(viewModel.deviceType)
            .build()
        activity?.startActivity(intent)
    }
}
