/*
 * Handles permission requests through two activity-result launchers registered in onCreate and
 * reports results to the onPermissionGranted and onPermissionDenied callbacks.
 * checkLocationPermissions picks the permission list for the SDK level. If all of those
 * permissions are already held, it calls the granted callback; otherwise it launches the system
 * request. The denial dialog sends the user to the app's settings page. On return,
 * bluetoothPermissionsAreOk is checked again, which either calls the granted callback or shows the
 * dialog again. The callbacks must be set before these calls start.
 */
package com.selmetix.app.base.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.utils.extensions.bluetoothPermissionsAreOk

//base activity that handles the permission requests shared by activity subclasses
abstract class BaseSharedActivity : AppCompatActivity() {
    lateinit var requestBlePermissions: ActivityResultLauncher<Array<String>>
    private var comingBackFromBeingSentToSettingsToEnableRequirements: ActivityResultLauncher<Intent>? = null
    lateinit var requestLocationPermissions: ActivityResultLauncher<Array<String>>
    /**
     * Shared by the location request and by the return from settings; while null, the matching
     * outcome does nothing.
     */
    var onPermissionGranted: (() -> Unit)? = null
    var onPermissionDenied: (() -> Unit)? = null

    
    override fun onCreate(savedInstanceState: Bundle?) {
        
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the activity is started, which is why
        // both launchers are created here.
        comingBackFromBeingSentToSettingsToEnableRequirements = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored and the outcome depends only on checking the permissions
            // again; on failure the dialog reappears, and onPermissionDenied is not called on this
            // path.
            if(this@BaseSharedActivity.bluetoothPermissionsAreOk()) {
                onPermissionGranted?.invoke()
            }
            else informUserOfRequirementForBleAfterDenial()
        }

        requestLocationPermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissionsList: Map<String, Boolean> ->

            if(permissionsList.values.isNotEmpty() && permissionsList.values.all { isGranted -> isGranted })
                onPermissionGranted?.invoke()
            else onPermissionDenied?.invoke()

        }
    }


    fun checkLocationPermissions() {
        //here we use the lists of the corresponding permissions depending on the sdk version
        var permissions = App.PRE_Q_LOCATION_PERMISSIONS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //api level 29 - Q
            permissions = App.POST_Q_LOCATION_PERMISSIONS
        }
        if (App.context.hasPermissionsGranted(permissions))
            onPermissionGranted?.invoke()
        else
            requestLocationPermissions.launch(permissions.toTypedArray())
    }



    open fun informUserOfRequirementForBleAfterDenial() {
        val titleRes: Int
        val msgRes:Int
        // API 31 (Android 12) and later use the nearby-devices wording, while earlier versions use
        // the location wording.
        if (Build.VERSION.SDK_INT >= 31) {
            titleRes = R.string.alert_title_prompt_nearby_devices_permission
            msgRes = R.string.nearby_devices_permission_msg
        }
        else{
            titleRes = R.string.title_permission_location
            msgRes = R.string.location_permission_msg
        }

        AlertDialog.Builder(this).setTitle(titleRes)
            .setMessage(msgRes)
            .setNegativeButton(R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .setPositiveButton(R.string.okay) { _, _ ->
                //send to device settings to grant permission manually
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package scheme with this app's package name opens this app's details
                    // page in settings.
                    data = Uri.fromParts("package", App.context.packageName, null)
                }
                comingBackFromBeingSentToSettingsToEnableRequirements?.launch(intent)
            }
            .show()
    }



}
