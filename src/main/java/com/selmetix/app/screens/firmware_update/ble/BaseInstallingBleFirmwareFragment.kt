/*
 * Runs a BLE firmware install screen. The subclass supplies the view model, and the title and hint
 * text come from the device type. An observer on the view model's state-and-percentage pair drives
 * a disabled progress bar and label. ERROR and WAITING_DEVICE_RECONNECT end observation: ERROR
 * opens an error dialog, while reconnect marks the device upgraded and opens a success dialog, or
 * first a Bluetooth reset prompt when the update response asks for one. The success and error
 * dialogs finish the activity when confirmed.
 */
package com.selmetix.app.screens.firmware_update.ble

import android.os.Bundle
import android.util.Log
import android.view.View
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentBleFirmwareUpdateBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.bluetooth.oad.BaseOADManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseInstallingBleFirmwareFragment : WyndBaseFragment<FragmentBleFirmwareUpdateBinding>() {
    override val layoutResId: Int = R.layout.fragment_ble_firmware_update
    open lateinit var viewModel : OADInterfaceViewModel
    /**
     * Must be assigned before onViewCreated runs, which reads it at once; otherwise lateinit
     * access throws.
     */
    lateinit var deviceType : DeviceType

    abstract fun initializeViewModel() : OADInterfaceViewModel
    abstract fun markAsUpgraded()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the observer and coroutine below, both of which use it.
        viewModel = initializeViewModel()

        val friendlyName = deviceType.friendlyName
        binding.titleText.text = App.context.getString(R.string.oad_transmit_msg_install_tracker, friendlyName)
        binding.subText.text = App.context.getString(
            R.string.oad_transmit_msg_keep_near_wynd,
            App.context.getString(R.string.android),
            friendlyName
        )
        binding.seekbar.isEnabled = false

        // With a null deviceId no observer is attached, yet the service is still bound and the
        // update still started below.
        viewModel.deviceId?.let {
            viewModel.oadStateWithPercentageMutable.observe(viewLifecycleOwner) { oadState ->
                val state = oadState?.first
                val percentage = oadState?.second ?: 0

                Log.d(
                    "TAG",
                    "FIRMWARE UPDATE TRACKER: ${oadState?.first} = ${oadState?.second}"
                )
                // Both of these states fill the bar regardless of the reported percentage, so
                // (FLASHING_COMPLETE, 87) shows 100.
                val value = if (state == BaseOADManager.State.WAITING_DEVICE_RECONNECT || state == BaseOADManager.State.FLASHING_COMPLETE) {
                    100F
                } else {
                    percentage.toFloat()
                }
                binding.percentageCompleted.text = if (state == BaseOADManager.State.FLASHING_COMPLETE) {
                    App.context.getString(R.string.hard_reset_tracker_4_1)
                } else if (state == BaseOADManager.State.WAITING_DEVICE_RECONNECT) {
                    App.context.getString(R.string.hard_reset_purifier_4_4)
                } else if (state == BaseOADManager.State.ERROR) {
                    App.context.getString(R.string.error)
                } else {
                    // A null or zero percentage leaves the label empty, while 42 shows "42%".
                    if (percentage > 0) "$percentage%" else ""
                }
                binding.seekbar.setProgress(value)

                // Observers are removed first so that a repeated terminal emission cannot open a
                // second dialog or call markAsUpgraded again.
                if (state == BaseOADManager.State.ERROR) {
                    viewModel.oadStateWithPercentageMutable.removeObservers(viewLifecycleOwner)
                    showErrorDialog()
                } else if (state == BaseOADManager.State.WAITING_DEVICE_RECONNECT) {
                    viewModel.oadStateWithPercentageMutable.removeObservers(viewLifecycleOwner)
                    markAsUpgraded()
                    when {
                        // Only an explicit true takes the reset path; a null response or false
                        // goes straight to success.
                        viewModel.checkUpdateResponse?.needsBleReset == true -> {
                            pleaseResetBluetooth()
                        }
                        else -> {
                            showSuccessDialog()
                        }
                    }
                }
            }
        }

        // startUpdating runs on the main dispatcher only after bindService has returned.
        launch {
            viewModel.bindService()
            withContext(Dispatchers.Main) {
                viewModel.startUpdating()
            }
        }
    }

    private fun showSuccessDialog() {
        // If the fragment has no activity, the dialog is built but never shown, because the show
        // argument returns from the method first.
        SimpleDialogFragment().apply {
            setPositiveButtonText(R.string.hard_reset_purifier_4_3)
            setTitleStringRes(R.string.hard_reset_purifier_4_1)
            var description = App.context.getString(R.string.hard_reset_tracker_4_2_new, deviceType.friendlyName)
            // Any non-blank post-upgrade text is appended after a blank line.
            viewModel.postUpgradeText.let {
                if (!it.isNullOrBlank()) {
                    description += "\n\n$it"
                }
            }
            setDescriptionTextString(description)
            isCancelable = false
            setOnPositiveButtonClicked {
                dismiss()
                this@BaseInstallingBleFirmwareFragment.activity?.finish()
            }
        }.show(activity?.supportFragmentManager ?: return, null)
    }

    /**
     * Lets the connection observer below find and dismiss the reset prompt it did not create.
     */
    private val DISABLE_BLUETOOTH_TAG = "DISABLE_BLUETOOTH"
    private fun pleaseResetBluetooth() {
        SimpleDialogFragment().apply {
            setPositiveButtonText(R.string.go_to_settings)
            setTitleStringRes(R.string.please_reset_bluetooth)
            setDescriptionText(R.string.please_reset_bluetooth_description)
            isCancelable = false
            setOnPositiveButtonClicked {
                // Dropping the connection observer here stops it from opening a second success
                // dialog after the user turns Bluetooth off in settings.
                App.context.bluetoothConnectionStateLiveData.removeObservers(this@BaseInstallingBleFirmwareFragment.viewLifecycleOwner)
                dismiss()
                App.context.tryToGoToBluetoothSettings(this@BaseInstallingBleFirmwareFragment.requireActivity())
                showSuccessDialog()
            }
        }.let { dialog ->
            activity?.let { dialog.show(it.supportFragmentManager, DISABLE_BLUETOOTH_TAG) }
        }

        // Whichever comes first, the button or a DISCONNECTED or BLUETOOTH_DISABLED state, removes
        // this observer and opens the success dialog once. LiveData delivers its current value on
        // observe, so a state that already matches closes the prompt immediately.
        App.context.bluetoothConnectionStateLiveData.observe(viewLifecycleOwner) {
            if (it == ConnectionState.DISCONNECTED || it == ConnectionState.BLUETOOTH_DISABLED) {
                App.context.bluetoothConnectionStateLiveData.removeObservers(viewLifecycleOwner)
                val dialog = activity?.supportFragmentManager?.findFragmentByTag(DISABLE_BLUETOOTH_TAG) as? SimpleDialogFragment
                dialog?.dismiss()
                showSuccessDialog()
            }
        }
    }

    /**
     * Non-cancelable, so the only way out is OK, which finishes the hosting activity.
     */
    private fun showErrorDialog() {
        SimpleDialogFragment().apply {
            setPositiveButtonText(android.R.string.ok)
            setTitleStringRes(R.string.oops_error)
            setDescriptionText(R.string.please_try_again_later)
            isCancelable = false
            setOnPositiveButtonClicked {
                dismiss()
                this@BaseInstallingBleFirmwareFragment.activity?.finish()
            }
        }.show(activity?.supportFragmentManager ?: return, null)
    }
}
