/*
 * Shows a non-cancelable "please wait" dialog whose title follows the firmware update state
 * observed on the host FirmwareUpdateActivity's view model. While the update runs, the close
 * button and spinner are shown and both action buttons are hidden. Once a state reports that the
 * process has ended, the spinner hides and the OK button appears. For any result other than
 * UP_TO_DATE, the buttons become try again and cancel. The host may set onTryAgainButtonClicked,
 * which runs after try again dismisses the dialog.
 */
package com.selmetix.app.screens.firmware_update

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateState
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible

class FirmwareUpdateDialog : SimpleDialogFragment() {

    override fun hasInfo() = true

    /**
     * This is null when the dialog is not hosted by a FirmwareUpdateActivity. No state is then
     * observed, and the dialog stays in its waiting layout.
     */
    val viewModel: FirmwareUpdateViewModel? get() {
        return (activity as? FirmwareUpdateActivity)?.firmwreUpdateViewModel
    }

    var onTryAgainButtonClicked: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        setOnNegativeButtonClicked {
            dismiss()
        }
        setOnCancelled {
            dismiss()
        }
        // Dismisses and finishes the host activity. The cancel button reuses this action on
        // failure.
        setOnPositiveButtonClicked {
            dismiss()
            activity?.finish()
        }
        setTitleStringRes(R.string.please_wait)
        requireView().findViewById<AppCompatImageView>(R.id.closeButton).visible()
        requireView().findViewById<ProgressBar>(R.id.loadingSpinner).visible()
        requireView().findViewById<AppCompatTextView>(R.id.okButton).gone()
        requireView().findViewById<AppCompatButton>(R.id.cancelButton).gone()
        // The OK label set here is later replaced by try again on failure.
        requireView().findViewById<AppCompatTextView>(R.id.okButton).setText(R.string.ok)

        // Tying the observer to viewLifecycleOwner stops updates once the dialog's view is
        // destroyed.
        viewModel?.firwareUpdateState?.observe(viewLifecycleOwner) { state ->

            requireView().findViewById<TextView>(R.id.dialog_title)
                .text = when (state) {
                // The view model records the device as updated and DeviceStorage.forcedRefresh is
                // set. The description is then formatted with the device name, or with an empty
                // string when the name is null.
                FirmwareUpdateState.UP_TO_DATE -> {
                    viewModel?.saveDeviceUpdated()
                    DeviceStorage.forcedRefresh = true
                    App.context.getString(state.descriptionTextStringRes, viewModel?.deviceName ?: "")
                }
                // These descriptions also take the device name, while the remaining states use
                // their resource without arguments.
                FirmwareUpdateState.RECALLED, FirmwareUpdateState.UNKNOWN -> {
                    App.context.getString(state.descriptionTextStringRes, viewModel?.deviceName ?: "")
                }
                else -> {
                    App.context.getString(state.descriptionTextStringRes)
                }
            }


            if (state.processHasEnded()) {

                requireView().findViewById<ProgressBar>(R.id.loadingSpinner).gone()
                // On failure, try again dismisses the dialog and invokes onTryAgainButtonClicked.
                // Cancel runs the positive action, which dismisses the dialog and closes the
                // activity.
                if (state != FirmwareUpdateState.UP_TO_DATE) {
                    requireView().findViewById<AppCompatTextView>(R.id.okButton).setOnClickListener {
                        dismiss()
                        onTryAgainButtonClicked?.invoke()
                    }
                    requireView().findViewById<AppCompatButton>(R.id.cancelButton).setOnClickListener {
                        onPositiveButtonClicked?.invoke()
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.okButton).setText(R.string.places_try_again)
                    requireView().findViewById<AppCompatButton>(R.id.cancelButton).setText(R.string.cancel)
                    requireView().findViewById<AppCompatButton>(R.id.cancelButton).visible()
                }
                // OK is shown in both cases. On UP_TO_DATE it keeps the OK label and no listener
                // is set here.
                requireView().findViewById<AppCompatTextView>(R.id.okButton).visible()

            }
        }
    }
}
