/*
 * Runs the BLE firmware update screen. onCreate takes a view model from the subclass and copies
 * the device id and update check result into it. A coroutine then resolves the device and either
 * finishes the activity or shows the subclass's update fragment. Subclasses supply the view model,
 * the device lookup and the fragment through the three abstract methods, and they are called in
 * that order. Back presses do nothing.
 */
package com.selmetix.app.screens.firmware_update.ble

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetix.app.R
import com.selmetix.app.base.activity.BaseDataBindingActivity
import com.selmetix.app.databinding.ActivityFirwareUpdateBinding
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import com.selmetix.app.utils.view_utils.gone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BleFirmwareUpdateActivity : BaseDataBindingActivity<ActivityFirwareUpdateBinding>() {

    /**
     * This field and checkUpdateResponse must be assigned before onCreate runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String

    lateinit var deviceType: DeviceType

    lateinit var checkUpdateResponse: CheckUpdateResponse

    var currentFragment: Fragment? = null

    lateinit var viewModel: OADInterfaceViewModel

    override fun getLayoutResId(): Int = R.layout.activity_firware_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initializeViewModelDevice, because subclasses look up the device
        // through the view model it returns.
        viewModel = initializeViewModel()
        viewModel.deviceId = deviceId
        viewModel.checkUpdateResponse = checkUpdateResponse
        binding?.actionBarTitle?.setText(R.string.firmware_update)
        binding?.backButton?.gone()
        launch {
            if (viewModel.deviceId == null) {
                finish()
            } else if (initializeViewModelDevice() == null) {
                finish()
            } else {
                currentFragment = createOADFragment()
                currentFragment?.let {
                    // Fragment transactions need the main thread, so showing the fragment switches
                    // to the main dispatcher.
                    withContext(Dispatchers.Main) {
                        showFragment(it, false)
                    }
                }
            }
        }
    }

    abstract fun initializeViewModel(): OADInterfaceViewModel

    abstract fun initializeViewModelDevice(): BaseDeviceModel?

    abstract fun createOADFragment(): Fragment

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
