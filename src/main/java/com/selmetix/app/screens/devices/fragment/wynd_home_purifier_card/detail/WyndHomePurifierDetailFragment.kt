/*
 * Shows one home purifier's state and sends the user's changes for it. Whoever creates it must set
 * deviceId before the view is created, because onViewCreated hands it to the view model before
 * observing. A LiveData of purifier, room with halos and room optimization settings then redraws
 * the screen on each emission. Seek bar, auto switch, light chips, revert and unpair actions all
 * go through the view model, and other buttons open further activities.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWyndHomePurifierDetailsBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.group.groupdata.RoomWithHalos
import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity
import com.selmetix.app.screens.select_room.RoomPickerActivity
import com.selmetix.app.screens.view.ChipSelectionPicker
import com.selmetix.app.screens.view.ChipSelectionPickerItem
import com.selmetix.app.utils.IntentUtils
import com.selmetix.app.utils.view_utils.visibleIf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.tankery.lib.circularseekbar.CircularSeekBar
import kotlin.math.max
import kotlin.math.roundToInt

class WyndHomePurifierDetailFragment : WyndBaseFragment<FragmentWyndHomePurifierDetailsBinding>() {
    override val layoutResId = R.layout.fragment_wynd_home_purifier_details
    override var title: String? = App.context.getString(R.string.home_purifier)

    /**
     * Assigned in onViewCreated, so any use before the view exists throws.
     */
    lateinit var viewModel: WyndHomePurifierDetailViewModel
    lateinit var deviceId: String
    /**
     * Together with hasHalos, this builds a placeholder room that the view model receives before
     * real data arrives.
     */
    var initialRoom: Room? = null

    var hasHalos: Boolean = false
    var scrollToFilterLife = false

    /**
     * Holds the latest non-null deviceMode from the observed data; an emission with a null mode
     * keeps the previous value.
     */
    private var lastModeRegistered: HomePurifierMode?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[WyndHomePurifierDetailViewModel::class.java]
        viewModel.deviceId = deviceId
        viewModel.init()

        setupLightModeSelector()

        binding.upgradeFirmwareDescription.text = App.context.getString(R.string.firmware_update_needed_description, DeviceType.WyndHomePurifier.friendlyName)

        viewModel.initialRoomWithHalos = initialRoom?.let { initial ->
            RoomWithHalos().apply {
                room = initial
                // A single default IOTHalo only makes the list non-empty, standing in for "this
                // room has halos".
                halos = if (hasHalos) arrayListOf(IOTHalo()) else emptyList()
            }
        }
        val initialData = viewModel.observeHomePurifierWithRoomHalos(deviceId)
        // The third component of the emitted data is ignored. Observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        initialData.observe(viewLifecycleOwner) { (purifier, roomWithHalos, _, purifierGlobal) ->
            viewModel.purifier = purifier
            viewModel.roomOptzSettingsHomePur = purifierGlobal
            val room = roomWithHalos?.room
            val hasConnectedHalo = roomWithHalos?.halos?.isNotEmpty() == true
            Log.d("HPUR TEST", "HPUR TEST : " + App.context.gson.toJson(purifier))

            // Chips are matched by display name, so this relies on the same displayNameString used
            // when the chips were built in setupLightModeSelector.
            purifier.lightSettings?.let { lightModeType ->
                view!!.findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).selectItem(lightModeType.displayNameString)
            }
            // A null or blank version leaves the firmware text as it was.
            purifier.mcuVersion?.let { mcuVersion ->
                if (mcuVersion.isNotBlank()) {
                    binding.firmwareVersion.text = App.context.getString(R.string.v2_devices_detail_firmware_version, mcuVersion)
                }
            }

            // Without a room, the card falls back to the OFFICE room type's default name and icon.
            binding.locationCard.                setItem(
                room?.roomName ?: RoomType.OFFICE.defaultName,
                room?.roomType?.iconResId ?: RoomType.OFFICE.iconResId,
                false,
            )
            binding.connectedImage.setImageDrawable(getDrawable(if (hasConnectedHalo) R.drawable.ic_bt_connected else R.drawable.ic_not_connected))

            // A null connected flag counts as disconnected, which also shows the reconnect button.
            val isConnected = purifier.connected ?: false
            binding.deviceImage.setImageDrawable(getDrawable(if (isConnected) R.drawable.ic_home_purifier else R.drawable.ic_home_purifier_disconnected))
            binding.reconnectBtn.visibleIf(!isConnected)

            val roomNameString = room?.roomName ?: App.context.getString(R.string.device_no_room)
            val deviceNameString = if (hasConnectedHalo) {
                App.context.getString(R.string.connected_with_halo_format, roomNameString)
            } else {
                App.context.getString(R.string.not_connected_to_halo)
            }

            binding.deviceNameTv.text = deviceNameString
            binding.deviceNameTv.setTextColor(getColor(if (isConnected) R.color.dark_greeny else R.color.blue_grey))
            // Both calls set the same color property, so the color that ends up shown follows
            // hasConnectedHalo.
            binding.deviceNameTv.setTextColor(getColor(if (hasConnectedHalo) R.color.dark_greeny else R.color.blue_grey))

            // For a room named Kitchen this gives the home purifier string followed by "
            // (Kitchen)".
            val titleString = App.context.getString(R.string.home_purifier_home_purifier) + " ($roomNameString)"

            // Setting isChecked can fire the switch listener. viewModel.purifier was assigned just
            // above, so the guard in setupListeners sees equal values and sends no command back.
            binding.autoModeSwitch.isChecked = purifier.isAutomode
            binding.autoModeSwitch.isEnabled = purifier.isPurifierConnected

            binding.nightModeLayout.visibleIf(purifier.isPurifierConnected)
            binding.nightModeDescTv.text =
                purifier.lightSettings?.getDeviceDescription(DeviceType.WyndHomePurifier)

            // Manual speed control is possible only when auto mode is off and the purifier is
            // connected.
            binding.purificationSeek.enableSeekBar(!purifier.isAutomode && purifier.isPurifierConnected)
            purifier.motorSpeed?.let { binding.purificationSeek.progress = it.toFloat() }
            purifier.deviceMode?.let { lastModeRegistered = it }

            // When filterLife is null, the filter text and progress keep their earlier values.
            if (purifier.filterLife != null) {
                val filterLifeUsage = purifier.getFilterLifePercetageUsage()
                binding.filterLifeTv.text = App.context.getString(R.string.number_percent, filterLifeUsage)
                binding.filterLifeProgress.setProgress(filterLifeUsage)
            }

            binding.firmwareUpdateNeededLayout.visibleIf(purifier.firmwareState == FirmwareState.FIRMWARE_NEEDS_UPDATE)

            (activity as? WyndBaseActivity)?.setTitleDynamically(titleString)

            // Each revert control appears only for a connected purifier whose setting differs from
            // the room's optimization settings.
            binding.autoModeSettingRevert.visibleIf(purifier.isPurifierConnected && !purifier.hasSameModeAsRoom(purifierGlobal))
            binding.lightModeSettingRevert.visibleIf(purifier.isPurifierConnected && !purifier.hasSameLightSettingAsRoom(purifierGlobal))
            binding.optimizationModifiedLayout.visibleIf(purifier.isPurifierConnected && !purifier.optzSettingsAreSameAsRoom(purifierGlobal))
        }

        setupListeners()
        setupClicks()
        if (scrollToFilterLife) {
            // Posting waits for layout, so the target view has a real position on screen when it
            // is measured.
            binding.filterLifeLayout.post {
                scrollToView(binding.nestedScrollView, binding.filterLifeLayout)
            }
        }
    }

    /**
     * Scrolls to the target's on-screen y, floored at 0, minus 50 px over 2000 ms. For example, a
     * target at y 1200 gives a scroll to 1150.
     */
    fun scrollToView(nestedScrollView: NestedScrollView, viewToScrollTo: View) {
        val location = IntArray(2)
        viewToScrollTo.getLocationOnScreen(location)
        val scrollToY = max(location[1], 0) - 50

        nestedScrollView.smoothScrollTo(0, scrollToY, 2000)
    }

    private fun setupClicks() {
        binding.locationCard.setOnClickListener {
            openRoomPickerScreen()
        }
        binding.prideZaLinkContainer.setOnClickListener {
            openLink(getString(R.string.max_purifier_filter_url))
        }
        binding.pairAnotherHomePurifier.setOnClickListener {
            pairAnotherHomePurifier()
        }
        // Unpairing runs on the io scheduler and reports on the main thread. Success closes the
        // loading dialog and goes back; an error closes it and shows the error message in a toast.
        binding.unpairTextView.setOnClickListener {
            (activity as? WyndBaseActivity)?.showLoadingDialog()
            val disposable = viewModel.tryUnpairHomePurifier()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Skips the UI work if the fragment was detached while the request was
                        // running.
                        if (isAdded) {
                            (activity as? WyndBaseActivity)?.hideLoadingDialog()
                            activity?.onBackPressed()
                        }
                    },
                    {
                        (activity as? WyndBaseActivity)?.hideLoadingDialog()
                        Toast.makeText(App.context, it.message.orEmpty(), Toast.LENGTH_LONG).show()
                    }
                )
            // Registering the subscription lets the base fragment's composite manage it along with
            // the others.
            addDisposableToComposition(disposable)
        }
        binding.helpTextView.setOnClickListener {
            openLink(getString(R.string.link_zendesk))
        }
        binding.changedFilterBtn.setOnClickListener {
            viewModel.onIChangedFilterClicked()
        }
        binding.reconnectBtn.setOnClickListener {
            viewModel.onReconnectClicked()
        }
        binding.updateFirmwreButton.setOnClickListener {
            val intent = Henson.with(activity).gotoFirmwareUpdateActivity().deviceId(deviceId).build()
            activity?.startActivity(intent)
        }
        binding.revertToOptimizationButton.setOnClickListener {
            val deviceType = DeviceType.getDeviceTypeFromId(deviceId)
            // An id that maps to no device type gives an empty product name in the dialog text.
            val deviceManufacturerProductName = deviceType?.friendlyName.orEmpty()

            val descriptionString = App.context.getString(R.string.revert_setting_description, deviceManufacturerProductName, viewModel.roomOptzSettingsHomePur?.optimizationType?.title.orEmpty())
            showSureToRevert(descriptionString) {
                (activity as? WyndBaseActivity)?.showLoadingDialog(App.context.getString(R.string.update_in_progress))

                // Reverting everything sends the auto-mode change first and the light mode one
                // second later. The loading dialog is then hidden on the main thread.
                revertAutoModeState()

                launch {
                    delay(1000L)

                    revertLightMode()
                    withContext(Dispatchers.Main) {
                        (activity as? WyndBaseActivity)?.hideLoadingDialog()
                    }
                }
            }
        }
        binding.autoModeSettingRevert.setOnClickListener {
            val descriptionString = App.context.getString(R.string.revert_single_setting_description, viewModel.roomOptzSettingsHomePur?.optimizationType?.title.orEmpty())
            showSureToRevert(descriptionString) {
                revertAutoModeState()
            }
        }
        binding.lightModeSettingRevert.setOnClickListener {
            val descriptionString = App.context.getString(R.string.revert_single_setting_description, viewModel.roomOptzSettingsHomePur?.optimizationType?.title.orEmpty())
            showSureToRevert(descriptionString) {
                revertLightMode()
            }
        }
    }

    /**
     * Each chip carries a valid light mode's display name and ordinal. A click maps the display
     * name back to the mode type.
     */
    private fun setupLightModeSelector() {
        view!!.findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).setTitle(getStringFromRes(R.string.lights))
        view!!.findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).items = (IoTLightModeType.validValues().map { ChipSelectionPickerItem(it.displayNameString, it.ordinal) })
        view!!.findViewById<ChipSelectionPicker>(R.id.lightSelectionPickerContainer).onItemClicked = {
            viewModel.onLightModeChanged(IoTLightModeType.getByDisplayName(it.displayName))
        }
    }

    internal fun revertLightMode() {
        // With no room settings loaded, lights revert to AUTO.
        val roomsModeType = viewModel.roomOptzSettingsHomePur?.lightModeType ?: IoTLightModeType.AUTO
        viewModel.onLightModeChanged(roomsModeType)
    }

    internal fun revertAutoModeState() {
        // Auto mode is turned on only when the room's fan mode is AUTO. Missing room settings give
        // false, which means manual mode.
        viewModel.onAutoModeStateChanged(viewModel.roomOptzSettingsHomePur?.fanModeType == IoTHomePurFanModeType.AUTO)
    }

    /**
     * The cancel and negative buttons only dismiss the dialog. The positive button runs the revert
     * action before dismissing.
     */
    private fun showSureToRevert(descriptionString: String, onRevertClicked: () -> Unit) {
        val dialog = SimpleDialogFragment().apply {
            setTitleStringRes(R.string.optimization_modified)
            setDescriptionTextString(descriptionString)
            setPositiveButtonText(R.string.reset_setting)
            setCancelButtonText(R.string.cancel)
        }
        dialog.setOnCancelButtonClicked {
            dialog.dismiss()
        }
        dialog.setOnPositiveButtonClicked {
            onRevertClicked()
            dialog.dismiss()
        }
        dialog.setOnNegativeButtonClicked {
            dialog.dismiss()
        }
        dialog.show(parentFragmentManager, null)
    }

    private fun setupListeners() {
        binding.purificationSeek.setOnSeekbarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
                // Only the final position is sent, once the touch ends. For example, 37.6 rounds
                // to 38 and the seek bar snaps to that value before the view model is told.
                val progress = seekBar.progress.roundToInt()
                binding.purificationSeek.progress = progress.toFloat()

                viewModel.onPurificationSeekbarChanged(progress)
                Log.d(TAG, "Max Purifier motorSpeed from seekTouch: $progress")
            }

            override fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar) {
            }
        })
        binding.autoModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (viewModel.purifier?.isAutomode != isChecked) {
                viewModel.onAutoModeStateChanged(isChecked)
            }
        }
    }

    fun openLink(url: String) {
        IntentUtils.startOpenLinkIntent(activity, url)
    }

    fun pairAnotherHomePurifier() {
        WyndIotConnectionActivity.launchNoHistory(activity, DeviceType.WyndHomePurifier)
    }

    fun openRoomPickerScreen() {
        // The location id lookup runs in a coroutine. Starting the activity is switched to the
        // main thread.
        launch {
            val collectionId = viewModel.getLocationIdFor(deviceId)
            withContext(Dispatchers.Main) {
                startActivity(
                    RoomPickerActivity.getLaunchIntent(
                        activity,
                        deviceId,
                        DeviceType.WyndHomePurifier,
                        collectionId
                    )
                )
            }
        }
    }


}
