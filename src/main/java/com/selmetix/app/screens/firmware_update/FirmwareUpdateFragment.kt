/*
 * Shows the screen that starts a firmware update for one device. It fills the shared
 * firmware-update layout with text that uses the device name from the activity's view model. On
 * submit, it shows FirmwareUpdateDialog, resets the view model's timing fields, assigns a fresh
 * request id and then asks the view model to run the update. Cancel finishes the host activity.
 */
package com.selmetix.app.screens.firmware_update

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.selmetix.app.R
import com.selmetix.app.base.fragment.BaseDataBindingFragment
import com.selmetix.app.databinding.FragmentFirmwareUpdateBinding
import com.selmetix.app.utils.view_utils.visible
import java.util.UUID
import org.threeten.bp.LocalDateTime

@FragmentWithArgs
class FirmwareUpdateFragment: BaseDataBindingFragment<FragmentFirmwareUpdateBinding>() {

    // region variables
    @Arg lateinit var deviceId: String

    override fun getLayoutResId(): Int {
        return R.layout.fragment_firmware_update
    }
    // endregion
    // region view logic
    val viewModel: FirmwareUpdateViewModel?
        get() {
            // Returns null outside FirmwareUpdateActivity, so every `viewModel?.` access in this
            // fragment then does nothing.
            return (activity as? FirmwareUpdateActivity)?.firmwreUpdateViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after recreation, so the shared view model always
        // records step 1 while this screen is shown.
        viewModel?.step = 1
        binding?.apply {
            descriptionText.text = getString(R.string.v2_iot_fw_troubleshoot_20_do_update_header_title, viewModel?.deviceName )
            submitButton.text = getString(R.string.v2_iot_fw_troubleshoot_20_do_update_update_button)
            submitButton.setOnClickListener {
                attemptFirmwareUpdate()
            }
            descriptionContainer.visible()
            smallDescriptionText.text = getString(R.string.v2_iot_fw_troubleshoot_20_do_update_header_subtitle, viewModel?.deviceName )
            cancelBtn.setOnClickListener {
                activity?.finish()
            }
        }
    }
    // endregion

    // region update logic
    private fun attemptFirmwareUpdate() {
        // The dialog is shown before the update process is kicked off, so it is already on screen
        // when the view model starts working.
        createShowDialog()
        this.viewModel?.lastInitialFirmwareUpdateStart = LocalDateTime.now()
        // Each attempt clears the previous recall time and gets a new random UUID, so a retry
        // never reuses the earlier attempt's id or timing.
        this.viewModel?.lastTimeRecalled = null
        this.viewModel?.requestId = UUID.randomUUID().toString()
        this.viewModel?.attemptFirmwareUpdateProcess()

    }

    fun createShowDialog() {
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            val newFragment = FirmwareUpdateDialog().apply {
                // Try again goes through the activity's back handling instead of calling
                // attemptFirmwareUpdate directly.
                onTryAgainButtonClicked = {
                    this@FirmwareUpdateFragment.activity?.onBackPressed()
                }
            }
            newFragment.show(fragmentManager, "Firmware Update")
        }
    }
    // endregion
}
