package com.selmetix.app.base.fragment

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.selmetix.app.R
import com.selmetix.app.utils.view_utils.bluetoothPermissionsAreOk

/**
 * Base fragment that handles requesting the permissions needed by a Ble feature
 */
abstract class BaseSharedFragment : Fragment() {

    lateinit var requestBlePermissions: ActivityResultLauncher<Array<String>>
    lateinit var comingBackFromBeingSentToSettingsToEnableRequirements:ActivityResultLauncher<Intent>

    /**
     * This is the function that gets called after the check of Ble perms IS OK
     */
    var onBlePermissionSuccess: (() -> Unit)? = null

    var alreadyAskedForPermissionsOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The settings screen gives back no useful result code, so permissions are checked again
        // on return. If they are still denied, the dialog shows again, which repeats until the
        // user grants them or cancels.
        comingBackFromBeingSentToSettingsToEnableRequirements =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
                val blePermsGood = requireActivity().bluetoothPermissionsAreOk()
                if (blePermsGood) {
                    // If no callback is set, a successful check does nothing.
                    onBlePermissionSuccess?.invoke()
                } else {
                    informUserOfRequirementForBleAfterDenial()
                }
            }

        // Registration must happen in onCreate; registering after the fragment is started throws
        // an IllegalStateException. An empty result map counts as denial, because all() on an
        // empty collection is true.
        requestBlePermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions())
        { areAllGranted ->
            if (areAllGranted.values.isNotEmpty() && areAllGranted.values.all { it }) {
                onBlePermissionSuccess?.invoke()
            } else {
                informUserOfRequirementForBleAfterDenial()
            }

        }
    }

    /**
     * Asks for the permissions a Ble feature needs on this API level, only the first time it is called
     */
    fun askRequiredBluetoothPermissions(){
        if (!alreadyAskedForPermissionsOnce) {
            // The flag is set before launching, so later calls do nothing, even if the user denied
            // the request.
            alreadyAskedForPermissionsOnce = true // don't come in here again.
            //Android 12/API 31 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestBlePermissions.launch(
                    arrayOf(
                        BLUETOOTH_SCAN,
                        BLUETOOTH_CONNECT
                    )
                )
            } else {
                requestBlePermissions.launch(
                    arrayOf(
                        ACCESS_COARSE_LOCATION,
                        ACCESS_FINE_LOCATION

                    )
                )

            }
        }
    }

    /**
     * Inform the user that requirements were not met for a ble feature (nearby devices, or location on api 30 or lower).
     * Informs the user that the app will need to send them to the app's settings where they can then
     * manually enable the denied requirements
     */
    fun informUserOfRequirementForBleAfterDenial(){
        AlertDialog.Builder(requireActivity())
            .setTitle(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.alert_title_prompt_nearby_devices_permission
                else R.string.title_permission_location
            )
            .setMessage(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.nearby_devices_permission_msg
                else R.string.location_permission_msg
            )
            .setNegativeButton(R.string.cancel) { dialog, id -> }
            .setPositiveButton(R.string.ok) { dialog, id ->
                // Open the specific App Info page:
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .apply {
                            // The "package" scheme with this app's package name opens this app's
                            // own App Info page.
                            data = Uri.fromParts("package", requireActivity().packageName, null)
                        }
                comingBackFromBeingSentToSettingsToEnableRequirements.launch(intent)


            }.show()
    }
}
