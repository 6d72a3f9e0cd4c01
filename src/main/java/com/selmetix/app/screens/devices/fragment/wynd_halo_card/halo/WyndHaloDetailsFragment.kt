/*
 * Shows one Halo device's details screen and changes its settings. The view model is wired first,
 * and then one observed four-part value drives the screen: the halo, its room with purifiers, a
 * connection flag and the room's optimization settings. The observer keeps those settings in the
 * view model, where the revert button, the revert dialog and revertLightMode read them. Light mode
 * choices, reconnecting, room picking and unpairing all go through the view model, using deviceId,
 * which must be set before the view is created.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentHaloDetailsBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.group.groupdata.RoomWithPurifiers
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity
import com.selmetix.app.screens.devices.BatteryLifeState
import com.selmetix.app.screens.select_room.RoomPickerActivity
import com.selmetix.app.screens.view.ChipSelectionPicker
import com.selmetix.app.screens.view.ChipSelectionPickerItem
import com.selmetix.app.utils.IntentUtils
import com.selmetix.app.utils.extensions.roundToIntOrZero
import com.selmetix.app.utils.view_utils.visibleIf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WyndHaloDetailsFragment : WyndBaseFragment<FragmentHaloDetailsBinding>() {

    lateinit var viewModel: WyndHaloDetailsViewModel

    override val layoutResId = R.layout.fragment_halo_details
    override var title: String? = App.context.getString(R.string.halo)
    /**
     * This must be assigned before onViewCreated runs, because that method reads it at once and an
     * unset lateinit property throws.
     */
    lateinit var deviceId: String
    var initialRoom: Room? = null
    /**
     * This only decides whether the seeded room gets one empty IOTPurifier placeholder or no
     * purifiers at all.
     */
    var hasPurifiers: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(WyndHaloDetailsViewModel::class.java)
        // The id is handed over before initialize is called, so it is already set when initialize
        // runs.
        viewModel.deviceId = deviceId
        binding.viewModel = viewModel
        viewModel.initialize()

        // This comes after the view model is assigned, because the chip click handler it installs
        // calls into the view model.
        setupLightModeSelector()

        binding.upgradeFirmwareDescription.setText(
            App.context.getString(
                R.string.firmware_update_needed_description,
                DeviceType.WyndHalo.friendlyName
            )
        )

        // Placeholder purifier marks the initial room as having purifiers
        viewModel.initialRoomWithPurifiers = initialRoom?.let { initial ->
            RoomWithPurifiers().apply {
                room = initial
                purifiers = if (hasPurifiers) arrayListOf(IOTPurifier()) else emptyList()
            }
        }

        setOnClicks()

        // The observed value is a four-part tuple: first the halo, second its room with purifiers,
        // third a flag that must also be true for the halo to count as connected, and fourth the
        // room optimization settings that revert compares against.
        viewModel
            .observeHaloWithRoomPurifiers(deviceId).observe(viewLifecycleOwner) { halo ->

                viewModel.halo = halo.first
                // These settings are stored on every update, so the revert dialog text and
                // revertLightMode always use the latest room settings.
                viewModel.roomOptzSettingsHalo = halo.fourth
                updateRoomWithPurifiersData(halo.second)
                Log.d("HALO TEST", "HALO TEST : ${App.context.gson.toJson(halo.first)}")

                halo.first.lightSettings?.let {
                    // This keeps the chip picker in step with the device's stored light setting
                    // each time data arrives.
                    requireView().findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).selectItem(it.displayNameString)
                }

                halo.first.mcuVersion?.let {
                    if (it.isNotBlank()) {
                        binding.firmwareVersion.setText(App.context.getString(R.string.v2_devices_detail_firmware_version, it))
                    }
                }

                // Both the device's own connected flag and the third tuple value must be true; a
                // null connected flag counts as false.
                val isConnected = halo.first.connected == true && halo.third

                binding.nightModeLayout.visibleIf(isConnected)

                binding.nightModeDescTv.text = halo.first.lightSettings?.getDeviceDescription(DeviceType.WyndHalo)

                //Preview Stuff
                binding.deviceImage.setImageDrawable(
                    getDrawable(
                        if (isConnected)
                            R.drawable.ic_wynd_halo
                        else
                            R.drawable.ic_wynd_halo_disconnected
                    )
                )
                // Unlike the other views, this button checks only the device flag, so it stays
                // hidden while the device reports connected even if the third value is false.
                binding.reconnectBtn.visibleIf(halo.first.connected != true)

                // Connected devices get the teal and green colors; otherwise the icon and both
                // texts share blue_grey.
                val activeColor = ContextCompat.getColor(App.context, if (isConnected) R.color.tealish else R.color.blue_grey)
                val inActiveColor = getColor(if (isConnected) R.color.dark_greeny else R.color.blue_grey)

                binding.batteryImage.setColorInt(activeColor)
                binding.batteryTv.setTextColor(inActiveColor)
                binding.deviceNameTv.setTextColor(inActiveColor)

                //Battery Stuff
                val batteryLevel = halo.first.batterySoc?.roundToIntOrZero() ?: 250
                val batteryLevelState = BatteryLifeState.getCorrectBatteryLifeState(batteryLevel, halo.first.charging ?: false)
                binding.batteryImage.updatePercentage(batteryLevelState, batteryLevel)
                // The battery row shows only while connected and when the level and charging flag
                // give a state other than LEVEL_NOT_SET.
                binding.batteryLayout.visibleIf(
                    isConnected && batteryLevelState != BatteryLifeState.LEVEL_NOT_SET
                )
                binding.batteryTv.text = App.context.getString(R.string.percent_battery_life, batteryLevel)

                binding.firmwareUpdateNeededLayout.visibleIf(halo.first.firmwareState == FirmwareState.FIRMWARE_NEEDS_UPDATE)
                // Revert is offered only when the halo's light setting differs from the room
                // settings in the fourth tuple value.
                binding.lightModeSettingRevert.visibleIf(halo.first.hasSameLightSettingAsRoom(halo.fourth).not())
            }

        // If no room settings have been loaded yet, the dialog description gets an empty
        // optimization title.
        binding.lightModeSettingRevert.setOnClickListener {
            showSureToRevert(
                App.context
                    .getString(
                        R.string.revert_single_setting_description,
                        viewModel.roomOptzSettingsHalo?.optimizationType?.title ?: ""
                    )
            ) {
                revertLightMode()
            }
        }
    }

    /**
     * A null argument, or a room with a null or empty purifier list, counts as not connected. A
     * missing room falls back to the office room type's default name and icon on the location
     * card, and to the no-room text in the label and the activity title.
     */
    private fun updateRoomWithPurifiersData(roomPurifiers: RoomWithPurifiers?) {
        val room = roomPurifiers?.room
        val isRoomConnectedToPurifiers = roomPurifiers?.purifiers.isNullOrEmpty().not()

        binding.connectedImage.setImageDrawable(
            getDrawable(if (isRoomConnectedToPurifiers) R.drawable.ic_bt_connected else R.drawable.ic_not_connected)
        )

        //Room
        binding.locationCard.setItem(
            room?.roomName ?: RoomType.OFFICE.defaultName,
            room?.roomType?.iconResId ?: RoomType.OFFICE.iconResId,
            false
        )

        binding.deviceNameTv.text = if (isRoomConnectedToPurifiers) {
            App.context.getString(R.string.connected_with_purifier_format, room?.roomName ?: App.context.getString(R.string.device_no_room))
        } else {
            App.context.getString(R.string.not_connected_to_purifier)
        }

        //Title
        val title = App.context.getString(R.string.wynd_halo_room_format, room?.roomName ?: App.context.getString(R.string.device_no_room))

        (activity as? WyndBaseActivity)?.setTitleDynamically(title)
    }

    /**
     * Chips come from IoTLightModeType.validValues, sorted by enum ordinal. A click maps the chip
     * back to its type through its display name, so each chip's display name is what links it to
     * its mode.
     */
    private fun setupLightModeSelector() {
        requireView().findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).setTitle(getStringFromRes(R.string.lights))
        requireView().findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).items = (IoTLightModeType.validValues().map {
            ChipSelectionPickerItem(
                displayName = it.displayNameString,
                sortOrder = it.ordinal
            )
        })

        requireView().findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).onItemClicked = {
            viewModel.onLightModeChanged(IoTLightModeType.getByDisplayName(it.displayName))
        }
    }

    /**
     * This applies the room's light mode; when no room settings are loaded, it falls back to AUTO.
     */
    private fun revertLightMode() {
        viewModel.onLightModeChanged(viewModel.roomOptzSettingsHalo?.lightModeType ?: IoTLightModeType.AUTO)
    }

    /**
     * The cancel, negative and positive buttons all dismiss the dialog; only the positive button
     * runs onRevertClicked, before dismissing.
     */
    private fun showSureToRevert(description: String, onRevertClicked: () -> Unit) {
        val dlg = SimpleDialogFragment().apply {
            setTitleStringRes(R.string.optimization_modified)
            setDescriptionTextString(description)
            setPositiveButtonText(R.string.reset_setting)
            setCancelButtonText(R.string.cancel)

            setOnCancelButtonClicked {
                dismiss()
            }

            setOnPositiveButtonClicked {
                onRevertClicked()
                dismiss()
            }

            setOnNegativeButtonClicked {
                dismiss()
            }
        }

        dlg.show(parentFragmentManager, null)
    }

    /**
     * This is called once from onViewCreated, after the view model is ready, since several
     * handlers call into it.
     */
    fun setOnClicks() {
        binding.unpairHalo.setOnClickListener {
            unpairHalo()
        }

        binding.pairAnotherHalo.setOnClickListener {
            WyndIotConnectionActivity.launchNoHistory(activity, DeviceType.WyndHalo)
        }

        binding.onHelpClicked.setOnClickListener {
            IntentUtils.startOpenLinkIntent(App.context, getString(R.string.link_zendesk))
        }

        binding.locationCard.setOnClickListener {
            // The location id is fetched inside the fragment's coroutine scope, then the room
            // picker is started after switching to the main dispatcher.
            launch {
                val locationId = viewModel.getLocationIdFor(deviceId)

                withContext(Dispatchers.Main) {
                    startActivity(RoomPickerActivity.getLaunchIntent(activity, deviceId, DeviceType.WyndHalo, locationId))
                }
            }
        }

        binding.reconnectBtn.setOnClickListener { viewModel.restartClient() }

        // The firmware update screen gets the same deviceId this fragment shows.
        binding.updateFirmwreButton.setOnClickListener {
            startActivity(
                Henson.with(activity)
                    .gotoFirmwareUpdateActivity()
                    .deviceId(deviceId)
                    .build()
            )
        }
    }

    /**
     * This shows the loading dialog, runs the unpair call on the io scheduler and handles the
     * result on the main thread. On success the dialog is hidden and the screen backs out, but
     * only while the fragment is still added. On error the dialog is hidden and the message, or an
     * empty string, is toasted. The subscription is added to the base fragment's disposable
     * composition.
     */
    private fun unpairHalo() {
        (activity as? WyndBaseActivity)?.showLoadingDialog()

        val subscribe = viewModel.tryToUnpair()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isAdded) {
                    (activity as? WyndBaseActivity)?.hideLoadingDialog()
                    activity?.onBackPressed()
                }
            }, {
                (activity as? WyndBaseActivity)?.hideLoadingDialog()
                Toast.makeText(App.context, it.message ?: "", Toast.LENGTH_LONG).show()
            })
        addDisposableToComposition(subscribe)
    }
}
