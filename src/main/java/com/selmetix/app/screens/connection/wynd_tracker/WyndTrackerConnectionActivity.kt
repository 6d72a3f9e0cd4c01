/*
 * Guides the user through pairing a tracker: the view model publishes a screen-state string, and
 * the activity turns each state into a title, description, progress text, buttons, layout height
 * and a looping tutorial video. Before it starts watching tracker connections, it takes a snapshot
 * of the trackers that are already connected, so only a newly appearing tracker triggers
 * onConnected. The view model drives the help and connected screens through the
 * WyndTrackerViewAction callbacks that this activity implements. When the connected screen returns
 * RESULT_OK, the activity returns the paired device address and the after-plus flag to its caller
 * and closes.
 */
package com.selmetix.app.screens.connection.wynd_tracker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.base.viewmodel.GenericViewModelFactory
import com.selmetix.app.screens.common.connection.ConnectedActivity
import com.selmetix.app.screens.common.connection.ConnectionActivity
import com.selmetix.app.screens.connection.help.HelpActivity
import com.selmetix.app.screens.connection.help.HelpActivity.HelpType
import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionViewModel.WyndTrackerViewAction
import com.selmetix.app.utils.PairingUtils
import com.selmetix.app.utils.extensions.areStringsEqual
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WyndTrackerConnectionActivity :
        ConnectionActivity<WyndTrackerViewAction, WyndTrackerConnectionViewModel>(), WyndTrackerViewAction {
    companion object {
        const val AFTER_WYND_PLUS_EXTRA = "AFTER_WYND_PLUS_EXTRA"
        /**
         * Request code used by launchForResult, so the starting activity can recognise this
         * screen's result in its own onActivityResult.
         */
        const val TRACKER_REQUEST_CODE = 10

        fun launch(context: Context, isAfterWyndPlus: Boolean) {
            val intent = Intent(context, WyndTrackerConnectionActivity::class.java)
            intent.flags = intent.flags
            intent.putExtra(AFTER_WYND_PLUS_EXTRA, isAfterWyndPlus)
            context.startActivity(intent)
        }

        /**
         * Takes an Activity rather than a Context because only an Activity can call
         * startActivityForResult.
         */
        fun launchForResult(context: Activity, isAfterWyndPlus: Boolean) {
            val intent = Intent(context, WyndTrackerConnectionActivity::class.java)
            intent.flags = intent.flags
            intent.putExtra(AFTER_WYND_PLUS_EXTRA, isAfterWyndPlus)
            context.startActivityForResult(intent, TRACKER_REQUEST_CODE)
        }
    }

    /**
     * Back is handed to the view model instead of calling super, so the view model decides whether
     * to change state or leave.
     */
    override fun onBackPressed() {
        getViewModel()!!.onBackBtnClicked()
    }

    /**
     * ViewModelProvider calls the factory only when this activity has no stored instance yet, so a
     * configuration change reuses the same view model; the launch intent is passed in when the
     * instance is first built.
     */
    override fun createViewModel(): WyndTrackerConnectionViewModel = ViewModelProvider(
            this,
            object : GenericViewModelFactory<WyndTrackerConnectionViewModel>() {
                override fun createInstance(): WyndTrackerConnectionViewModel = WyndTrackerConnectionViewModel(intent)
            }
    )[WyndTrackerConnectionViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launch {
            // The snapshot has to finish before the observer is registered, so the first emission
            // is compared against a filled baseline rather than an empty one.
            getViewModel()?.rememberCurrentlyConnectedTrackerIds()
            // The observer is registered on the main thread, which lifecycle-bound observation
            // needs.
            withContext(Dispatchers.Main) {
                getViewModel()?.observeTrackerConnections()?.observe(this@WyndTrackerConnectionActivity) { devices ->
                    val currentlyConnectedTrackers = getViewModel()?.currentlyConnectedTrackers

                    // Only a tracker that was not connected before opening this screen counts as a new connection
                    if (devices.isNotEmpty() && !devices.areStringsEqual(currentlyConnectedTrackers)) {
                        getViewModel()?.onConnected(devices)
                    }
                }
            }
        }
    }

    /**
     * The activity itself is the handler for the view model's actions.
     */
    override fun createViewActionHandler(): WyndTrackerViewAction = this

    /**
     * The flag picks which help content is shown: the variant for the after-plus flow or the plain
     * one.
     */
    override fun showHelpScreen(isAfterWyndPlus: Boolean) {
        if (isAfterWyndPlus) {
            HelpActivity.launch(this, HelpType.WYND_TRACKER_AFTER_WIND_PLUS_HELP)
        } else {
            HelpActivity.launch(this, HelpType.WYND_TRACKER_HELP)
        }
    }

    /**
     * Both variants start ConnectedActivity for a result; a RESULT_OK reply is handled in
     * onActivityResult.
     */
    override fun showConnectedScreen() {
        if (getViewModel()!!.isAfterWyndPlus) {
            ConnectedActivity.launchForResult(this, "WYND_TRACKER_AFTER_WIND_PLUS_CONNECTED", "")
        } else {
            ConnectedActivity.launchForResult(this, "WYND_TRACKER_CONNECTED", "")
        }
    }

    override fun setupObserverListener() {
        super.setupObserverListener()

        getViewModel()!!.getScreenState().observe(this) {
            onStateUpdated(it)
        }
    }

    /**
     * Every branch sets or hides the layout height, title, description, progress, Bluetooth text
     * and both buttons, so nothing is left over from the previous state; a state not listed here
     * changes only the video, if that.
     */
    private fun onStateUpdated(state: String) {
        updateVideoView(state)

        when (state) {
            "PLUS_ERROR_0_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.tracker_plug_in_purifier)
                hideDescriptionText()
                hideProgress()
                hideDisabledBluetooth()
                setNoButtonText(R.string.tracker_contact_us)
                setYesButtonText(R.string.got_it_dot)
            }
            "ERROR_0_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.tracker_plug_in)
                hideDescriptionText()
                hideProgress()
                hideDisabledBluetooth()
                setNoButtonText(R.string.tracker_contact_us)
                setYesButtonText(R.string.got_it_dot)
            }
            "BLUETOOTH_DISABLED" -> {
                // Only this state uses the Bluetooth height, and it is the only state that calls
                // hideNoButton.
                setNoBluetoothHeight()
                setTitleText(R.string.connection_screen_no_bluetooth_title)
                hideDescriptionText()
                hideProgress()
                setDisabledBluetoothText(R.string.connection_screen_no_bluetooth_description)
                hideNoButton()
                setYesButtonText(R.string.connection_screen_no_bluetooth_yes)
            }
            "TURN_ON_DEVICE_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.device_tracker_turn_on)
                hideDescriptionText()
                hideProgress()
                hideDisabledBluetooth()
                setYesButtonText(R.string.device_its_on)
                setNoButtonText(R.string.device_its_not_turning)
            }
            "PAIRING_STARTED_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.device_tracker_hold_down)
                hideDescriptionText()
                setProgressText(R.string.device_tracker_finding)
                hideDisabledBluetooth()
                hideYesButton()
                setNoButtonText(R.string.device_its_not_working_help)
            }
            "ERROR_1_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.wynd_tracker_connection_screen_error_title_0)
                setDescriptionText(R.string.wynd_tracker_connection_screen_error_description_0)
                hideProgress()
                hideDisabledBluetooth()
                setNoButtonText(R.string.wynd_tracker_connection_screen_error_no_0)
                setYesButtonText(R.string.wynd_tracker_connection_screen_error_yes_0)
            }
            "PLUS_TAKE_OUT_DEVICE_SCREEN" -> {
                setDefaultHeight()
                setTitleText(R.string.tracker_now_time_to_pair)
                hideDescriptionText()
                hideProgress()
                hideDisabledBluetooth()
                setYesButtonText(R.string.tracker_alright_out)
                setNoButtonText(R.string.tracker_contact_us)
            }
        }
    }

    /**
     * Only four states have a video; any other state, or null, returns early and leaves the video
     * view as it was. For example, ERROR_1_SCREEN keeps whatever video was already loaded.
     */
    private fun updateVideoView(state: String?) {
        val resource = when (state) {
            "PLUS_ERROR_0_SCREEN" -> R.raw.wynd_onboarding_video_plug_in_tracker
            "TURN_ON_DEVICE_SCREEN" -> R.raw.wynd_onboarding_video_turn_on_tracker
            "PAIRING_STARTED_SCREEN" -> R.raw.wynd_onboarding_video_hold_down_button_on_tracker
            "PLUS_TAKE_OUT_DEVICE_SCREEN" -> R.raw.wynd_onboarding_video_take_out_tracker
            else -> return
        }

        // Builds an android.resource URI from the package name and the raw resource id, which lets
        // VideoView play a bundled file.
        val uri = "android.resource://$packageName/$resource"
        binding!!.videoView.setVideoURI(Uri.parse(uri))
        binding!!.videoView.seekTo(1)

        // The listeners are attached once the player is prepared, because the MediaPlayer instance
        // only exists at that point.
        binding!!.videoView.setOnPreparedListener { mp ->
            // Drop the placeholder background once the first frame is rendered
            mp.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Returning true marks the info event as handled.
                    binding!!.videoView.setBackgroundColor(Color.TRANSPARENT)
                    true
                } else {
                    false
                }
            }
            mp.isLooping = true
        }

        // Playback is requested right after the URI is set; VideoView defers the actual start
        // until preparation finishes.
        binding!!.videoView.start()
    }

    override fun onStart() {
        super.onStart()

        // Reloads the video for the current state when the screen becomes visible again, for
        // example after returning from the help screen.
        updateVideoView(getViewModel()!!.getScreenState().value)
    }

    private fun setNoBluetoothHeight() = setMainLayoutHeight(noBluetoothMainLayoutHeight)

    private fun setDefaultHeight() = setMainLayoutHeight(defaultMainLayoutHeight)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK reply from the connected screen is handled; any other request code or
        // result is ignored and this screen stays open.
        if (requestCode == ConnectedActivity.CONNECTED_REQUEST_CODE && resultCode == RESULT_OK) {
            // The result carries the device address stored in the view model, plus the after-plus
            // flag, so the caller can tell which flow produced the pairing.
            val resultIntent = PairingUtils.createPairingAddressIntent(
                    getViewModel()!!.deviceAddress
            )

            resultIntent.putExtra(AFTER_WYND_PLUS_EXTRA, getViewModel()!!.isAfterWyndPlus)

            setResult(
                    RESULT_OK,
                    resultIntent
            )
            finishScreen()
        }
    }
}
