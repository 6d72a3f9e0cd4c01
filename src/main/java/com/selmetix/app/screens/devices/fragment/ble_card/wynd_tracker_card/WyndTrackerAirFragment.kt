/*
 * Shows a tracker's air-quality card as one of four panels: setup, tracker not connected,
 * Bluetooth problem, or the AQI reading. With no address the setup panel is shown. With an
 * address, the fragment observes the view model's pair of display mode and tracker, and redraws
 * the card on every emission. Each redraw first hides every panel through hideLayouts and then
 * shows at most one. The quality circle border stays silver unless a connected tracker supplies a
 * PM2.5 reading.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWyndTrackerAirBinding
import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionActivity
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible

class WyndTrackerAirFragment : WyndBaseFragment<FragmentWyndTrackerAirBinding>() {
    lateinit var viewModel: WyndTrackerAirViewModel
    override val layoutResId: Int
        get() = R.layout.fragment_wynd_tracker_air

    /**
     * Read only once, in onViewCreated, so it must be set before the view is created; a later
     * change does not start a new subscription.
     */
    var address: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[WyndTrackerAirViewModel::class.java]
        // With Bluetooth permissions already granted, the tap opens the connection screen
        // directly. Otherwise it stores that same launch in onBlePermissionSuccess before
        // requesting the permissions that App.context reports as needed.
        binding.setupbutton.setOnClickListener {
            if (App.context.areBTPermissionsOk()) {
                showConnectTrackerScreen()
            } else {
                onBlePermissionSuccess = {
                    showConnectTrackerScreen()
                }
                requestBlePermissions.launch(App.context.getBtPermissionsToAsk().toTypedArray())
            }
        }
        hideLayouts()
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // call below.
        val address = address
        if (address == null)
            setupWyndSetupLayout()
        else {
            // Observing with viewLifecycleOwner ties the subscription to this view, so it stops
            // when the view is destroyed.
            viewModel.observeTrackerTelemetry(address).observe(viewLifecycleOwner, {
                // Resetting every panel on each emission ensures the panel chosen below is the
                // only one visible.
                hideLayouts()
                // A null tracker falls back to the setup panel; the view model emits one when the
                // display mode arrives before any tracker.
                if (it.second == null)
                    setupWyndSetupLayout()
                else {
                    it?.let { pair ->
                        pair.second?.let { tracker ->
                            when (tracker.connectionState) {
                                ConnectionState.DISCONNECTED, ConnectionState.SEARCHING, ConnectionState.CONNECTING -> {
                                    setupTrackerNotConnectedLayout()
                                }
                                ConnectionState.CONNECTED -> {
                                    setupAQIVisibleLayout()
                                }
                                ConnectionState.BLUETOOTH_DISABLED, ConnectionState.BLUETOOTH_NOT_SUPPORTED -> {
                                    setupBluetoothProblemsLayout()
                                }
                                else -> {}
                            }
                            // The panel is chosen from connectionState, but the reading is gated
                            // on isConnected; when isConnected is false the circle turns silver
                            // whichever panel is shown.
                            if (tracker.isConnected) {
                                // The display mode in pair.first decides both the quality level
                                // and the number shown for the same PM2.5 value.
                                val correctQuality = pair.first.getCorrectQuality(tracker.sensorPm25)
                                binding.aiqValueTv.text = pair.first.getDisplayNumber(tracker.sensorPm25)
                                binding.qualityCircle.setBorderColor(correctQuality.color)
                                // Only MODERATE gets a two-line description; every other level is
                                // limited to one line.
                                if (correctQuality == AirQuality.MODERATE)
                                    binding.aiqDescription.setLines(2)
                                else
                                    binding.aiqDescription.setLines(1)
                                binding.aiqDescription.text = correctQuality.titleName
                            } else {
                                binding.qualityCircle.setBorderColor(getColor(R.color.silver))
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing when the fragment has no activity attached.
     */
    fun showConnectTrackerScreen() {
        activity?.let {
            WyndTrackerConnectionActivity.launch(it, false)
        }
    }

    private fun hideLayouts() {
        binding.aiqCl.gone()
        binding.connectTrackerFl.gone()
        binding.bluetoothProblemsFl.gone()
        binding.setupWyndFl.gone()
    }

    private fun setupAQIVisibleLayout() {
        binding.aiqCl.visible()
    }

    private fun setupBluetoothProblemsLayout() {
        binding.bluetoothProblemsFl.visible()
        binding.qualityCircle.setBorderColor(getColor(R.color.silver))
    }

    private fun setupTrackerNotConnectedLayout() {
        binding.connectTrackerFl.visible()
        binding.qualityCircle.setBorderColor(getColor(R.color.silver))
    }

    private fun setupWyndSetupLayout() {
        binding.setupWyndFl.visible()
        binding.qualityCircle.setBorderColor(getColor(R.color.silver))
    }
}
