/*
 * Runs the pairing flow for a Wynd Plus or Wynd Essential device as a small state machine, with
 * screens named by string constants held in screenState. Yes, No and Back clicks move between
 * screens. A Yes on a start or retry screen checks Bluetooth, then starts the connection service
 * that matches deviceType. Before the new device is reported,
 * rememberCurrentlyConnectedPlusOrEssentialIds must take a snapshot of the known ids, so that
 * onConnected(list) can pick out the new one.
 */
package com.selmetix.app.screens.connection.wynd_plus

import android.content.Intent

import androidx.lifecycle.LiveData

import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.screens.common.connection.ConnectionViewModel
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.wynd_essential.WyndEssentialService
import com.selmetix.app.services.wynd_essential.WyndPurifierService
import com.selmetix.app.utils.DeviceUtils

class WyndPlusConnectionViewModel(intent: Intent) : ConnectionViewModel<WyndPlusConnectionViewModel.WyndPlusConnectionViewAction>() {

    companion object {
        const val TURN_ON_DEVICE_SCREEN = "TURN_ON_DEVICE_SCREEN"
        const val PAIRING_STARTED_SCREEN = "PAIRING_STARTED_SCREEN"
        const val BLUETOOTH_DISABLED = "BLUETOOTH_DISABLED"
        const val ERROR_0_SCREEN = "ERROR_0_SCREEN"
        const val ERROR_1_SCREEN = "ERROR_1_SCREEN"
        const val ERROR_2_SCREEN = "ERROR_2_SCREEN"
    }

    /**
     * Taken from the intent extra and defaulted to WyndPlus in init. It selects the service in
     * startConnection and is passed to the help screen.
     */
    var deviceType: DeviceType? = null
    /**
     * Reading this before rememberCurrentlyConnectedPlusOrEssentialIds has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentlyConnectedPlusOrEssentialIds: List<String>

    init {
        Preferences.setPurifierTrackerAddress(null)
        // The `as?` gives null when the extra is missing or is not a DeviceType, and the fallback
        // below handles that case.
        deviceType = intent.getSerializableExtra(WyndPlusConnectionActivity.CONNECT_TO_DEVICE_TYPE_EXTRA) as? DeviceType

        if (deviceType == null) {
            deviceType = DeviceType.WyndPlus
        }

        setupStartView()
    }

    private fun onConnectionStateChanged(state: ConnectionState) {
        when (state) {
            ConnectionState.CONNECTED -> onConnected()
            ConnectionState.SEARCHING -> onSearchingStarted()
            ConnectionState.CONNECTING -> onConnectingStarted()
            ConnectionState.BLUETOOTH_DISABLED -> onBluetoothDisabled()
            ConnectionState.BLUETOOTH_NOT_SUPPORTED -> onBluetoothNotSupported()
            else -> null
        }
    }

    private fun setupStartView() {
        screenState.value = TURN_ON_DEVICE_SCREEN
    }

    override fun onYesClicked() {
        when (screenState.value) {
            // These three screens retry pairing, but only when Bluetooth is on. Otherwise the flow
            // moves to the Bluetooth-disabled screen.
            BLUETOOTH_DISABLED, TURN_ON_DEVICE_SCREEN, ERROR_1_SCREEN -> {
                if (DeviceUtils.isBluetoothEnabled()) {
                    screenState.postValue(PAIRING_STARTED_SCREEN)
                    startConnection()
                } else {
                    screenState.postValue(BLUETOOTH_DISABLED)
                }
            }
            ERROR_0_SCREEN -> {
                screenState.postValue(TURN_ON_DEVICE_SCREEN)
            }
        }
    }

    /**
     * Screens that are not listed here ignore the No click.
     */
    override fun onNoClicked() {
        when (screenState.value) {
            TURN_ON_DEVICE_SCREEN -> {
                screenState.postValue(ERROR_0_SCREEN)
            }
            PAIRING_STARTED_SCREEN, ERROR_1_SCREEN -> {
                postAction { it?.showHelpScreen(deviceType) }
            }
            ERROR_0_SCREEN -> {
                postAction { it?.startContactUs() }
            }
        }
    }

    private fun startConnection() {
        // Only these two types start a connection. Any other deviceType leaves the pairing screen
        // shown with nothing started.
        if (deviceType === DeviceType.WyndPlus) {
            WyndPurifierService.connectWyndPlus(context)
        } else if (deviceType === DeviceType.WyndEssential) {
            WyndEssentialService.connectWyndEssential(context)
        }
    }


    override fun onCleared() {
        super.onCleared()
        val address = deviceAddress
    }

    override fun onBackBtnClicked() {
        when (screenState.value) {
            // Every in-flow screen returns to the start screen. Both device types go through the
            // same WyndPlus disconnect call with the current deviceAddress.
            ERROR_0_SCREEN, BLUETOOTH_DISABLED, PAIRING_STARTED_SCREEN, ERROR_1_SCREEN -> {
                screenState.postValue(TURN_ON_DEVICE_SCREEN)
                WyndPurifierService.disconnectWyndPlus(context, deviceAddress)
            }
            TURN_ON_DEVICE_SCREEN -> {
                // Only the start screen hands Back to the base class. ERROR_2_SCREEN matches no
                // branch here.
                super.onBackBtnClicked()
            }
        }
    }

    fun rememberCurrentlyConnectedPlusOrEssentialIds() {
        val store = App.context.mainStore
        currentlyConnectedPlusOrEssentialIds = store.essentialRepository.getAll().map { it.id }
    }

    /**
     * Takes the first id that was not in the snapshot. For example, with snapshot [a, b] and
     * connectedIds [a, b, c], deviceAddress becomes c. If no id is new, it becomes null.
     */
    fun onConnected(connectedIds: List<String>) {
        deviceAddress = connectedIds.firstOrNull { it !in currentlyConnectedPlusOrEssentialIds }
        onConnected()
    }

    fun observePlusOrEssentialConnections(): LiveData<List<String>> {
        val store = App.context.mainStore
        return store.essentialRepository.observeAllIds()
    }

    interface WyndPlusConnectionViewAction : ConnectionViewModel.ConnectionViewAction {
        fun showHelpScreen(deviceType: DeviceType?)
    }
}
