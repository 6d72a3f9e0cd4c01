/*
 * Drives the Wynd tracker pairing screens as a small state machine of string screen ids held in
 * the inherited screenState, moving between them on Yes, No and Back clicks. Yes on a turn-on or
 * error screen checks Bluetooth and, if it is on, shows the pairing screen and asks
 * WyndTrackerService to connect. Finding the new tracker needs a fixed order:
 * rememberCurrentlyConnectedTrackerIds first snapshots the known ids, then
 * onConnected(connectedIds) takes the first id not in that snapshot as the device address and
 * saves it in Preferences.
 */
package com.selmetix.app.screens.connection.wynd_tracker

import android.content.Intent

import androidx.lifecycle.LiveData

import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.screens.common.connection.ConnectionViewModel
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.wynd_essential.WyndPurifierService
import com.selmetix.app.services.wynd_tracker.WyndTrackerService
import com.selmetix.app.utils.DeviceUtils

class WyndTrackerConnectionViewModel(
    intent: Intent
) : ConnectionViewModel<WyndTrackerConnectionViewModel.WyndTrackerViewAction>() {

    /**
     * Read by onConnected(connectedIds), so rememberCurrentlyConnectedTrackerIds must run first or
     * the lateinit access throws.
     */
    lateinit var currentlyConnectedTrackers: List<String>
    /**
     * Taken from the intent; when true the flow starts on, and falls back to, the PLUS_ screens.
     */
    var isAfterWyndPlus = false
        private set

    /**
     * Clearing the saved address first means only an address picked during this flow is stored;
     * parseIntent must precede setupStartView, which reads isAfterWyndPlus.
     */
    init {
        Preferences.setLastConnectedTrackerAddress(null)
        parseIntent(intent)
        setupStartView()
        setupObservers()
    }

    private fun setupObservers() {
        // Only with a known address does DeviceStorage get a WyndTracker connection state entry.
        deviceAddress?.let { bluetoothAddress ->
            DeviceStorage.getInstance().getOrCreateConnectionState(bluetoothAddress, DeviceType.WyndTracker)
        }
    }

    private fun parseIntent(intent: Intent) {
        isAfterWyndPlus = intent.getBooleanExtra("AFTER_WYND_PLUS_EXTRA", false)
    }

    private fun onConnectionStateChanged(connectionState: ConnectionState) {
        // Any state not listed here is ignored.
        when (connectionState) {
            ConnectionState.CONNECTED -> onConnected()
            ConnectionState.SEARCHING -> onSearchingStarted()
            ConnectionState.CONNECTING -> onConnectingStarted()
            ConnectionState.BLUETOOTH_DISABLED -> onBluetoothDisabled()
            ConnectionState.BLUETOOTH_NOT_SUPPORTED -> onBluetoothNotSupported()
            else -> {
            }
        }
    }

    override fun onYesClicked() {
        when (screenState.value) {
            TURN_ON_DEVICE_SCREEN, ERROR_0_SCREEN, ERROR_1_SCREEN, BLUETOOTH_DISABLED -> {
                // Bluetooth is checked again on each click, so a disabled adapter keeps the user
                // on BLUETOOTH_DISABLED.
                if (DeviceUtils.isBluetoothEnabled()) {
                    screenState.postValue(PAIRING_STARTED_SCREEN)
                    startConnection()
                } else {
                    screenState.postValue(BLUETOOTH_DISABLED)
                }
            }
            PLUS_TAKE_OUT_DEVICE_SCREEN, PLUS_ERROR_0_SCREEN -> screenState.postValue(TURN_ON_DEVICE_SCREEN)
        }
    }

    override fun onNoClicked() {
        // Clicks on screens not listed, such as BLUETOOTH_DISABLED, do nothing.
        when (screenState.value) {
            TURN_ON_DEVICE_SCREEN -> {
                if (isAfterWyndPlus) {
                    screenState.postValue(PLUS_ERROR_0_SCREEN)
                } else {
                    screenState.postValue(ERROR_0_SCREEN)
                }
            }
            PAIRING_STARTED_SCREEN, ERROR_1_SCREEN -> postAction { it?.showHelpScreen(isAfterWyndPlus) }
            PLUS_TAKE_OUT_DEVICE_SCREEN, PLUS_ERROR_0_SCREEN, ERROR_0_SCREEN -> postAction { it?.startContactUs() }
        }
    }

    override fun onBackBtnClicked() {
        when (screenState.value) {
            // Leaving pairing or an error screen returns to TURN_ON_DEVICE_SCREEN and disconnects
            // the current device address.
            PAIRING_STARTED_SCREEN, ERROR_1_SCREEN, ERROR_0_SCREEN, PLUS_ERROR_0_SCREEN -> {
                screenState.postValue(TURN_ON_DEVICE_SCREEN)
                WyndPurifierService.disconnectWyndPlus(context, deviceAddress)
            }
            PLUS_TAKE_OUT_DEVICE_SCREEN -> super.onBackBtnClicked()
            TURN_ON_DEVICE_SCREEN -> {
                // In the PLUS flow, Back from the turn-on screen steps back to the take-out screen
                // rather than leaving.
                if (isAfterWyndPlus) screenState.postValue(PLUS_TAKE_OUT_DEVICE_SCREEN)
                else super.onBackBtnClicked()
            }
            BLUETOOTH_DISABLED -> screenState.postValue(TURN_ON_DEVICE_SCREEN)
        }
    }

    private fun setupStartView() {
        val state = if (isAfterWyndPlus) PLUS_TAKE_OUT_DEVICE_SCREEN else TURN_ON_DEVICE_SCREEN
        // Assigning value sets the start screen at once during init, while the click handlers use
        // postValue.
        screenState.value = state
    }

    private fun startConnection() {
        WyndTrackerService.connectWyndTracker(context)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Stores the ids of all trackers currently known to the tracker repository.
     */
    fun rememberCurrentlyConnectedTrackerIds() {
        // Snapshot of the repository ids before pairing, used to tell the newly paired tracker
        // apart.
        currentlyConnectedTrackers = App.context
            .mainStore
            .trackerRepository
            .getAll()
            .map {
                it.id
            }
    }

    fun onConnected(connectedIds: List<String>) {
        // Example: snapshot [A], connectedIds [A, B] gives B; if every id is already known, the
        // address becomes null and null is saved.
        deviceAddress = connectedIds.firstOrNull { it !in currentlyConnectedTrackers }
        Preferences.setLastConnectedTrackerAddress(deviceAddress)
        onConnected()
    }

    fun observeTrackerConnections(): LiveData<List<String>> {
        // Returns the repository's live id list for the view to observe.
        return App.context
            .mainStore
            .trackerRepository
            .observeAllIds()
    }

    interface WyndTrackerViewAction : ConnectionViewModel.ConnectionViewAction {
        fun showHelpScreen(isAfterWyndPlus: Boolean)
    }

    companion object {
        const val TURN_ON_DEVICE_SCREEN = "TURN_ON_DEVICE_SCREEN"
        const val ERROR_0_SCREEN = "ERROR_0_SCREEN"
        const val ERROR_1_SCREEN = "ERROR_1_SCREEN"
        const val ERROR_2_SCREEN = "ERROR_2_SCREEN"
        const val BLUETOOTH_DISABLED = "BLUETOOTH_DISABLED"
        const val PAIRING_STARTED_SCREEN = "PAIRING_STARTED_SCREEN"
        const val PLUS_TAKE_OUT_DEVICE_SCREEN = "PLUS_TAKE_OUT_DEVICE_SCREEN"
        const val PLUS_ERROR_0_SCREEN = "PLUS_ERROR_0_SCREEN"
    }
}
