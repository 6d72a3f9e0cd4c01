/*
 * Runs the firmware update flow for the device named by the deviceId extra, starting on the
 * power-cycle fragment. onCreate gets the FirmwareUpdateViewModel, gives it the device id and then
 * shows the first fragment. The fragments and FirmwareUpdateDialog reach this same view model
 * through firmwreUpdateViewModel. onBackPressed reads the view model's step to choose between
 * returning to the first fragment and leaving the screen.
 */
package com.selmetix.app.screens.firmware_update

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.f2prateek.dart.InjectExtra
import com.selmetix.app.R
import com.selmetix.app.base.activity.BaseDataBindingActivity
import com.selmetix.app.databinding.ActivityFirwareUpdateBinding

class FirmwareUpdateActivity : BaseDataBindingActivity<ActivityFirwareUpdateBinding>() {
    private val layoutResId = R.layout.activity_firware_update

    @InjectExtra
    lateinit var deviceId: String

    lateinit var firmwreUpdateViewModel: FirmwareUpdateViewModel


    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firmwreUpdateViewModel =
            ViewModelProvider(this, viewModelFactory).get(FirmwareUpdateViewModel::class.java)
        // The id is stored on the view model before any fragment is shown.
        firmwreUpdateViewModel.deviceId = deviceId

        binding?.run {
            actionBarTitle.setText(R.string.firmware_update)
            backButton.setOnClickListener {
                onBackPressed()
            }
        }

        val firmwareUpdatePowercycleFragment =

            FirmwareUpdatePowercycleFragmentBuilder(deviceId).build()
        showFragment(firmwareUpdatePowercycleFragment,false)




    }

    override fun onBackPressed() {

        // For example, at step 2 back resets step to 0 and rebuilds the power-cycle fragment with
        // a left-to-right animation. At step 0 the activity closes.
        if (firmwreUpdateViewModel.step > 0) {
            firmwreUpdateViewModel.step = 0
            showFragmentWithLeftToRightAnimation(FirmwareUpdatePowercycleFragmentBuilder(deviceId).build(),
                false)
        }
        else
            super.onBackPressed()


    }
}
