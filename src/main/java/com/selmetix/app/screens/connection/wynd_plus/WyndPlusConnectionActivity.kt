/*
 * Runs the pairing screen for Wynd Plus and Wynd Essential devices on top of ConnectionActivity,
 * and also serves as the view action handler for WyndPlusConnectionViewModel. The view model's
 * screenState string drives the texts, buttons, layout heights and a looping instruction video.
 * Pairing is detected by comparing the set of connected device ids with the ids remembered at
 * start-up. When the connected screen returns RESULT_OK, the device's pairing address goes back to
 * this activity's caller and the screen closes.
 */
package com.selmetix.app.screens.connection.wynd_plus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.base.viewmodel.GenericViewModelFactory
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.screens.common.connection.ConnectedActivity
import com.selmetix.app.screens.common.connection.ConnectionActivity
import com.selmetix.app.screens.connection.help.HelpActivity
import com.selmetix.app.screens.connection.wynd_plus.WyndPlusConnectionViewModel.WyndPlusConnectionViewAction
import com.selmetix.app.screens.select_device.SelectDeviceActivity
import com.selmetix.app.utils.PairingUtils
import com.selmetix.app.utils.extensions.areStringsEqual
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WyndPlusConnectionActivity : ConnectionActivity<WyndPlusConnectionViewAction,
        WyndPlusConnectionViewModel>(), WyndPlusConnectionViewAction {

    /**
     * The factory hands the launch intent to the view model, which reads the device type from it;
     * ViewModelProvider calls createInstance only when it holds no instance for this activity yet.
     */
    override fun createViewModel() = ViewModelProvider(this,
        object : GenericViewModelFactory<WyndPlusConnectionViewModel>() {
            override fun createInstance() = WyndPlusConnectionViewModel(intent)
        })[WyndPlusConnectionViewModel::class.java]

    override fun createViewActionHandler() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch {
            // The ids that are already connected are recorded first, so a device paired earlier is
            // not taken for the new one once observation starts.
            viewModel?.rememberCurrentlyConnectedPlusOrEssentialIds()

            // LiveData must be observed on the main thread, so the coroutine switches there after
            // taking the snapshot.
            withContext(Dispatchers.Main) {
                // A new, non-empty set of connected ids means the device has just been paired
                viewModel?.observePlusOrEssentialConnections()?.observe(this@WyndPlusConnectionActivity) {
                    val currentlyConnectedIds = viewModel?.currentlyConnectedPlusOrEssentialIds
                    if (it.isNotEmpty() && !areStringsEqual(it, currentlyConnectedIds)) {
                        viewModel?.onConnected(it)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is handed entirely to the view model; super is not called, so the activity does not
        // finish by itself here.
        viewModel!!.onBackBtnClicked()
    }

    override fun setupObserverListener() {
        super.setupObserverListener()
        // States that arrive while deviceType is still null are dropped, because the update runs
        // only inside deviceType?.let.
        viewModel!!.screenState.observe(this, {
            viewModel?.apply {
                deviceType?.let { type ->
                    onStateUpdated(it, type)
                }
            }
        })
    }

    /**
     * Each known state sets the heights, title, description, progress and buttons. An unrecognised
     * state changes nothing, and the video ignores it too. BLUETOOTH_DISABLED, for example, hides
     * the No button but leaves the last video in place.
     */
    private fun onStateUpdated(state: String, deviceType: DeviceType) {
        updateVideoView(state)
        when (state) {
            "ERROR_0_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.purifier_plug_charger)
                // Only Wynd Plus gets a description here; for Wynd Essential the description keeps
                // whatever text or visibility it had before.
                if (viewModel?.deviceType == DeviceType.WyndPlus)
                    setDescriptionText(R.string.purifier_plug_doesnt_work)
                hideProgress()
                hideDisabledBluetooth()
                setNoButtonText(R.string.purifier_contact_us)
                setYesButtonText(R.string.got_it_dot)
            }
            "TURN_ON_DEVICE_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.purifier_turn_on)
                hideDescriptionText()
                hideProgress()
                hideDisabledBluetooth()
                setYesButtonText(R.string.device_its_on)
                setNoButtonText(R.string.device_its_not_turning)
            }
            "PAIRING_STARTED_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.purifier_hold_down)
                hideDescriptionText()
                setProgressText(R.string.device_finding_wynd)
                hideDisabledBluetooth()
                hideYesButton()
                setNoButtonText(R.string.device_its_not_working_help)
            }
            "BLUETOOTH_DISABLED" -> {
                setNoBluetoothHeight()
                setTitleText(R.string.connection_screen_no_bluetooth_title)
                hideDescriptionText()
                hideProgress()
                setDisabledBluetoothText(R.string.connection_screen_no_bluetooth_description)
                hideNoButton()
                setYesButtonText(R.string.connection_screen_no_bluetooth_yes)
            }
        }
    }

    private fun updateVideoView(state: String?) {
        when (state) {
            "ERROR_0_SCREEN" -> {
                val autoButtonVideo =  "android.resource://" + packageName + "/" + R.raw.wynd_onboarding_video_plug_in_purifier
                this.binding!!.videoView.setVideoURI(Uri.parse(autoButtonVideo))
            }
            "TURN_ON_DEVICE_SCREEN" -> {
                val autoButtonVideo =  "android.resource://" + packageName + "/" + R.raw.wynd_onboarding_video_press_power_button_purifier
                this.binding!!.videoView.setVideoURI(Uri.parse(autoButtonVideo))
            }
            "PAIRING_STARTED_SCREEN" -> {
                val holdDownButtonVideo =  "android.resource://" + packageName + "/" + R.raw.wynd_onboarding_video_hold_down_auto_button_purifier
                this.binding!!.videoView.setVideoURI(Uri.parse(holdDownButtonVideo))
            }
            else -> {
                return
            }
        }

        // Moves playback to 1 ms, so the clip begins at its opening frame.
        this.binding!!.videoView.seekTo(1)
        // This listener runs once the player is prepared, so looping and the info callback are set
        // on the MediaPlayer that is actually playing this URI.
        this.binding!!.videoView.setOnPreparedListener { mp ->
            mp.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                override fun onInfo(player: MediaPlayer?, arg: Int, extra: Int): Boolean {
                    // Drop the placeholder background once the first frame is rendered
                    if (arg == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding!!.videoView.setBackgroundColor(0x00000000)
                        return true
                    }
                    return false
                }
            })
            mp.isLooping = true
        }
        this.binding!!.videoView.start()
    }

    private fun setNoBluetoothHeight() {
        setVideoHeight()
        setMainLayoutHeight(noBluetoothMainLayoutHeight)
    }

    private fun setDefaultHeight() {
        setVideoHeight()
        setMainLayoutHeight(defaultMainLayoutHeight)
    }

    fun setVideoHeight() {
        val params = binding!!.videoLayout.layoutParams as ConstraintLayout.LayoutParams
        params.height = videoHeight.toInt()
        // Assigning layoutParams back is what makes the view take the new height; changing the
        // object alone requests no layout.
        binding?.videoLayout?.layoutParams = params
    }

    /**
     * Any other device type, including null, opens no help screen.
     */
    override fun showHelpScreen(deviceType: DeviceType?) {
        if (deviceType == DeviceType.WyndPlus) {
            HelpActivity.launch(this, HelpActivity.HelpType.WYND_PLUS_HELP)
        } else if (deviceType == DeviceType.WyndEssential) {
            HelpActivity.launch(this, HelpActivity.HelpType.WYND_ESSENTIAL_HELP)
        }
    }

    override fun showConnectedScreen() {
        if (viewModel?.deviceType == DeviceType.WyndPlus) {
            // Started for a result, so the outcome comes back through onActivityResult below.
            ConnectedActivity.launchForResult(this, "WYND_PLUS_CONNECTED", "")
        } else if (viewModel?.deviceType == DeviceType.WyndEssential) {
            ConnectedActivity.launchForResult(this, "WYND_ESSENTIAL_CONNECTED", "")
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the video for the current state again each time the screen becomes visible, so
        // playback restarts after the activity comes back from the background; a null state does
        // nothing.
        updateVideoView(viewModel!!.screenState.value)
    }

    override fun showMainScreen() {
        SelectDeviceActivity.launchClearly(this@WyndPlusConnectionActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from ConnectedActivity returns the pairing address to the caller
        // and closes this screen.
        if (requestCode == ConnectedActivity.CONNECTED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, PairingUtils.createPairingAddressIntent(viewModel!!.deviceAddress))
            finishScreen()
        }
    }

    companion object {

        /**
         * The two request codes let the caller tell a Wynd Essential result from a Wynd Plus one
         * in its own onActivityResult.
         */
        const val ESSENTIAL_REQUEST_CODE = 32
        const val PLUS_REQUEST_CODE = 11
        var CONNECT_TO_DEVICE_TYPE_EXTRA: String = "CONNECT_TO_DEVICE_TYPE_EXTRA"

        /**
         * Starts without asking for a result and passes the type as a String;
         * FLAG_ACTIVITY_NO_HISTORY keeps the activity off the back stack once the user leaves it.
         */
        fun launch(context: Context, type: String?) {
            val intent = Intent(context, WyndPlusConnectionActivity::class.java)
            intent.putExtra(CONNECT_TO_DEVICE_TYPE_EXTRA, type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            context.startActivity(intent)
        }

        /**
         * Stores the DeviceType value itself under the same key that launch fills with a String,
         * and chooses the request code from it; any other type starts no activity.
         */
        fun launchForResult(context: Activity, type: DeviceType) {
            val intent = Intent(context, WyndPlusConnectionActivity::class.java)
            intent.putExtra(CONNECT_TO_DEVICE_TYPE_EXTRA, type)
            intent.flags = intent.flags

            if (type == DeviceType.WyndPlus) {
                context.startActivityForResult(intent, PLUS_REQUEST_CODE)
            } else if (type == DeviceType.WyndEssential) {
                context.startActivityForResult(intent, ESSENTIAL_REQUEST_CODE)
            }
        }
    }
}
