/*
 * Shows a non-cancelable dialog that follows a device power cycle in two phases using the view
 * model's connectivity LiveData. It first waits for an offline (false) value and then changes its
 * title. After that it waits for an online (true) value, calls the positive callback and dismisses
 * itself. The OK button is hidden and the close button and spinner are shown, so the only user
 * exit is the negative action, which just dismisses.
 */
package com.selmetix.app.screens.firmware_update

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.SimpleDialogFragment
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible

class FirmwareUpdatePowercycleDialog: SimpleDialogFragment() {

    //region variables
    override fun hasInfo(): Boolean = true
    /**
     * Starts true and becomes false at the first offline value. It is never set back to true, so
     * each dialog instance runs the disconnect-then-reconnect sequence only once.
     */
    var isDisconnectstep = true
    //endregion

    //region view logic
    val viewModel: FirmwareUpdateViewModel?
        get() {
            return (activity as? FirmwareUpdateActivity)?.firmwreUpdateViewModel
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops back presses and outside taps from closing the dialog while it waits on the
        // device.
        isCancelable = false
        this.setOnNegativeButtonClicked { dismiss() }
        this.requireView().findViewById<TextView>(R.id.dialog_title).apply {
            text = App.context.getString(R.string.v2_iot_fw_troubleshoot_10_power_cycle_waiting_for_disconnect, viewModel?.deviceName ?: "")
        }
        this.requireView().findViewById<AppCompatImageView>(R.id.closeButton).apply {
            visible()
        }
        this.requireView().findViewById<ProgressBar>(R.id.loadingSpinner).apply {
            visible()
        }

        this.requireView().findViewById<AppCompatTextView>(R.id.okButton).apply {
            gone()
        }

        // first wait for the device to drop off, then for it to come back online
        viewModel?.connectivityObservable?.observe(viewLifecycleOwner) {
            // Online values are ignored during the disconnect phase. For example, an initial true
            // that LiveData delivers on observe does not complete the dialog.
            if (isDisconnectstep && !it) {
                isDisconnectstep = false
                this.requireView().findViewById<TextView>(R.id.dialog_title).apply {
                    text = App.context.getString(R.string.v2_iot_fw_troubleshoot_10_power_cycle_waiting_for_reconnect, viewModel?.deviceName ?: "")
                }
            } else if (!isDisconnectstep) {
                if (it) {
                    // The callback is nullable, so with none set the dialog still dismisses but
                    // nothing else happens.
                    onPositiveButtonClicked?.invoke()
                    dismiss()
                }
            }
        }

    }
}
