/*
 * Runs the tracker recalibration screen flow by turning user taps and RecalibrationManager status
 * updates into postAction calls that tell the view which screen to show or when to close.
 * setupTrackerManager must run first: it creates the manager and wires its status listener. The
 * location, reset, calibrate and counter methods reach the manager through !! and throw
 * NullPointerException if it was never created. The main path is checking screen, location
 * permission, last known location sent to the manager, READY_TO_CALIBRATE, bring-outside screen,
 * progress screen, then startCalibrating. observeTracker separately merges stored tracker data
 * with the Bluetooth connection state.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationServices
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.wynd_tracker.RecalibrationManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackerCalibrationViewModel @Inject constructor() : BaseViewModel<TrackerCalibrationViewModel.ITrackerCalibrationViewAction>() {

    interface ITrackerCalibrationViewAction : IBaseViewAction {
        fun showReadyToResetScreen()
        fun showLocationPermissionDeniedScreen()
        fun showReadyToRecalibrateScreen()
        fun showCheckingScreen()
        fun showCalibrationProgressScreen()
        fun showCalibrationSuccessScreen()
        fun showFactoryResetSuccessScreen()
        fun closeScreen()
        fun closeScreenWithMessage(message: String)
        fun showBringOutsideScreen()
        fun showNoStationsNearbyScreen()
        fun openSettingsClosingScreen()
    }

    internal var recalibrationManager: RecalibrationManager? = null

    var trackerAddress: String? = null

    /**
     * If the intent has no DEVICE_ADDRESS_EXTRA, trackerAddress stays null and setupTrackerManager
     * later returns without creating a manager.
     */
    constructor(intent: Intent) : this() {
        trackerAddress = intent.getStringExtra("DEVICE_ADDRESS_EXTRA")
    }

    suspend fun setupTrackerManager(lifecycleOwner: LifecycleOwner) {
        // With a null address, recalibrationManager stays null, so every later !! access throws.
        val address = trackerAddress ?: return
        val tracker = DeviceStorage.instance.getOrCreateTrackerController(address)
        // The tracker controller is fetched on the caller's dispatcher, but the manager is built
        // and assigned on the main thread, and the controller is attached to it only after
        // construction.
        withContext(Dispatchers.Main) {
            recalibrationManager = RecalibrationManager(address, viewModelScope, lifecycleOwner, object : RecalibrationManager.OnRecalibrationStatusChanged {
                override fun onChanged(value: RecalibrationManager.RecalibrationStatus) {
                    Log.d(TAG, "listener got value: $value")
                    // IDLE, COLLECTING_DATA and GETTING_SERVER_VALUE leave the current screen as
                    // it is. The two error statuses close the screen with a string message, and
                    // NO_STATIONS_ERROR shows its own screen.
                    when (value) {
                        RecalibrationManager.RecalibrationStatus.IDLE -> Unit
                        RecalibrationManager.RecalibrationStatus.COLLECTING_DATA -> Unit
                        RecalibrationManager.RecalibrationStatus.READY_TO_CALIBRATE -> onReadyToCalibrate()
                        RecalibrationManager.RecalibrationStatus.RECALIBRATION_SUCCESS -> postAction { it?.showCalibrationSuccessScreen() }
                        RecalibrationManager.RecalibrationStatus.FACTORY_SUCCESS -> postAction { it?.showFactoryResetSuccessScreen() }
                        RecalibrationManager.RecalibrationStatus.SERVER_ERROR -> {
                            val message = getString(R.string.calibration_failed_to_get)
                            closeScreenWithMessage(message)
                        }
                        RecalibrationManager.RecalibrationStatus.GETTING_SERVER_VALUE -> Unit
                        RecalibrationManager.RecalibrationStatus.NO_STATIONS_ERROR -> postAction { it?.showNoStationsNearbyScreen() }
                        RecalibrationManager.RecalibrationStatus.CONNECTION_ERROR -> closeScreenWithMessage(getString(R.string.calibration_lost_connection))
                        // A null status throws IllegalStateException rather than being ignored.
                        null -> throw IllegalStateException("No switch branch for case: $value")
                    }
                }
            })
            recalibrationManager?.trackerController = tracker
        }
    }

    fun onRecalibrateClicked() {
        postAction { it?.showCheckingScreen() }
    }

    fun onFactoryRecalibrateClicked() {
        postAction { it?.showReadyToResetScreen() }
    }

    fun onLocationPermissionDenied() {
        postAction { it?.showLocationPermissionDeniedScreen() }
    }

    fun onLocationPermissionGranted() {
        requestUserLocation()
    }

    @SuppressLint("MissingPermission") //we are checking this permission before
    private fun requestUserLocation() {
        // If the client or the task is null, the method returns silently and no screen change is
        // posted.
        val client = LocationServices.getFusedLocationProviderClient(App.context) ?: return
        val task = client.lastLocation ?: return
        task.addOnSuccessListener {
            // lastLocation can succeed with a null value, so a missing location closes the screen
            // with the same message as a failed task.
            if (it == null) {
                Log.e(TAG, "last known location is null!")
                postAction { it?.closeScreenWithMessage(getString(R.string.calibration_no_location)) }
                return@addOnSuccessListener
            }
            val lat = it.latitude
            val lng = it.longitude
            onLocationReceived(lat, lng)
        }?.addOnFailureListener {
            postAction { it?.closeScreenWithMessage(getString(R.string.calibration_no_location)) }
        }
    }

    private fun onLocationReceived(lat: Double, lng: Double) {
        // Throws if setupTrackerManager has not created the manager.
        recalibrationManager!!.getServerCalibrationValue(lat, lng)
    }

    fun onConfirmFactoryResetClicked() {
        recalibrationManager!!.resetFactoryDefaults()
    }

    internal fun onReadyToCalibrate() {
        postAction { it?.showBringOutsideScreen() }
    }

    fun onImOutsideClicked() {
        postAction { it?.showReadyToRecalibrateScreen() }
    }

    fun onStartRecalibrationClicked() {
        postAction { it?.showCalibrationProgressScreen() }
    }

    /**
     * Calibration starts only when the progress fragment reports that it is ready, not when the
     * start button is tapped.
     */
    fun onProgressFragmentReady() {
        recalibrationManager!!.startCalibrating()
    }

    fun onOkayClicked() {
        closeScreen()
    }

    fun onCancelClicked() {
        closeScreen()
    }

    fun goToSettingsClicked() {
        postAction { it?.openSettingsClosingScreen() }
    }

    private fun closeScreen() {
        postAction { it?.closeScreen() }
    }

    internal fun closeScreenWithMessage(message: String) {
        postAction { it?.closeScreenWithMessage(message) }
    }

    /**
     * Unlike the other manager accessors, this one returns false instead of throwing when no
     * manager exists.
     */
    fun isFactoryCalibrated(): Boolean {
        val manager = recalibrationManager
        return manager != null && manager.isFactoryCalibrated()
    }

    fun getPointsCounter(): LiveData<Int> {
        // Throws if called before setupTrackerManager has finished.
        return recalibrationManager!!.pointsCounterLiveData
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the manager release its resources when the ViewModel is destroyed, and does nothing
        // if the manager was never created.
        recalibrationManager?.onClear()
    }

    /**
     * Both sources write into local variables, and each update calls publish with the latest pair.
     * Nothing is emitted until the repository has delivered a tracker.
     */
    fun observeTracker(deviceId: String): MediatorLiveData<Tracker> {
        val mediator = MediatorLiveData<Tracker>()
        var currentTracker: Tracker? = null
        var currentBleConnectionState: ConnectionState? = null

        fun publish() {
            when (currentTracker) {
                null -> {
                    // do nothing
                }
                else -> when (currentBleConnectionState) {
                    // When Bluetooth reports DISCONNECTED, BLUETOOTH_DISABLED is set on the result
                    // of copy() rather than on the repository's instance. For example, a stored
                    // tracker marked CONNECTED is emitted as BLUETOOTH_DISABLED while the adapter
                    // is disconnected. Any other Bluetooth state, including null, passes the
                    // tracker through unchanged.
                    ConnectionState.DISCONNECTED -> {
                        mediator.value = currentTracker?.copy()?.apply { connectionState = ConnectionState.BLUETOOTH_DISABLED }
                    }
                    else -> mediator.value = currentTracker
                }
            }
        }
        // MediatorLiveData observes these sources only while it has active observers, so publish
        // runs only during that time.
        mediator.addSource(App.context.mainStore.trackerRepository.observeTracker(deviceId)) { tracker ->
            currentTracker = tracker
            publish()
        }
        mediator.addSource(App.context.bluetoothConnectionStateLiveData) { connectionState ->
            currentBleConnectionState = connectionState
            publish()
        }
        return mediator
    }
}
