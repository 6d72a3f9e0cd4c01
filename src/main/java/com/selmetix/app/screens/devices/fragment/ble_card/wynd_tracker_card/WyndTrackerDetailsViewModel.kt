/*
 * Backs a tracker details screen. It asks the tracker service to connect, binds to the per-device
 * controller held in DeviceStorage, and wraps that controller in a TrackerOADManager that checks
 * for firmware and flashes it. OAD state and flash progress reach the UI as (state, percent) pairs
 * in oadStateWithPercentageMutable. observeTracker merges the stored tracker, the app-wide
 * Bluetooth state and the essential pairing record into one LiveData. deviceId must be set before
 * init or bindService, and the firmware, settings and unpair calls act only after bindService has
 * created the controller and manager.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.firmware_update.ble.OADInterfaceViewModel
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.bluetooth.oad.BaseOADManager
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import com.selmetix.app.services.bluetooth.oad.tracker.TrackerOADManager
import com.selmetix.app.services.wynd_essential.IDeviceOADController
import com.selmetix.app.services.wynd_tracker.TrackerController
import com.selmetix.app.services.wynd_tracker.WyndTrackerService
import com.selmetix.app.utils.tracker.TrackerViewUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WyndTrackerDetailsViewModel @Inject constructor(val mainStore: MainStore) : ViewModel(), OADInterfaceViewModel {
    val TAG = this.javaClass.simpleName
    /**
     * Plain state changes post progress 0; only flash progress posts a real percentage, always
     * under DOWNLOADING_UPDATE. It starts as null, so observers get no state until the manager
     * reports.
     */
    override var oadStateWithPercentageMutable = MutableLiveData<Pair<BaseOADManager.State, Int>?>(null)
    private var wyndTrackerServiceController: TrackerController? = null
    var trackerOADManager: TrackerOADManager? = null
    /**
     * Read by the settings handlers, startUpdating and unpairDevice but never assigned in this
     * class, so those calls skip their work while it is null.
     */
    var tracker: Tracker? = null
    override var deviceId: String? = null
    override var checkUpdateResponse: CheckUpdateResponse? = null

    fun init() {
        viewModelScope.launch(Dispatchers.Main) {
            connectToDevice()
        }
    }

    private fun setupOADManager(deviceOADController: IDeviceOADController) {
        trackerOADManager = TrackerOADManager(
            App.context, deviceId, object : BaseOADManager.OADListener {
                override fun onStateUpdated(state: BaseOADManager.State, extraMessage: String?) {
                    // postValue can be called from any thread, and every state change resets the
                    // shown progress to 0.
                    oadStateWithPercentageMutable.postValue(Pair(state, 0))
                    Log.d(TAG, "FW UPDATE: state: $state - extraMessage: $extraMessage")
                    if (state == BaseOADManager.State.ERROR) {
                        showErrorMessage(extraMessage)
                    } else if (state == BaseOADManager.State.UPDATE_AVAILABLE || state == BaseOADManager.State.FIRMWARE_UP_TO_DATE) {
                        // Saves the check result on the device's controller on the IO dispatcher:
                        // UPDATE_AVAILABLE becomes FIRMWARE_NEEDS_UPDATE, and FIRMWARE_UP_TO_DATE
                        // is kept as is.
                        viewModelScope.launch(Dispatchers.IO) {
                            deviceId?.let {
                                val trackerController = DeviceStorage.instance.getOrCreateTrackerController(it)
                                trackerController?.setFirmwareState(if (state == BaseOADManager.State.UPDATE_AVAILABLE)
                                    FirmwareState.FIRMWARE_NEEDS_UPDATE
                                else FirmwareState.FIRMWARE_UP_TO_DATE)
                            }
                            // Fills the manager's response from the view model's cached one only
                            // when the manager has none, so a response the manager fetched itself
                            // is not overwritten.
                            if (trackerOADManager?.checkUpdateResponse == null) {
                                trackerOADManager?.checkUpdateResponse = checkUpdateResponse
                            }
                        }
                    }
                }

                override fun onFlashProgressUpdated(progress: Int) {
                    oadStateWithPercentageMutable.postValue(Pair(BaseOADManager.State.DOWNLOADING_UPDATE, progress))
                }
            },
            deviceOADController
        )

        // Does the same fill-in right after construction, so a response obtained before the
        // manager existed is already there for flashing.
        if (trackerOADManager?.checkUpdateResponse == null) {
            trackerOADManager?.checkUpdateResponse = checkUpdateResponse
        }
    }

    fun checkFirmwareState() {
        // Takes the tracker from the bound controller, not the tracker field, so it does nothing
        // until bindService has run.
        wyndTrackerServiceController?.tracker?.let { tracker ->
            trackerOADManager?.checkFirmwareUpdate(tracker)
        }
    }

    private fun connectToDevice() {
        WyndTrackerService.connectWyndTracker(App.context, deviceId)
    }

    override suspend fun bindService() {
        // The controller is cast to IDeviceOADController, which throws ClassCastException if it
        // does not implement that interface. Each call builds a new TrackerOADManager.
        wyndTrackerServiceController = DeviceStorage.instance.getOrCreateTrackerController(deviceId!!)
        wyndTrackerServiceController?.let {
            val deviceOADController = it as IDeviceOADController
            setupOADManager(deviceOADController)
        }
    }

    fun onNightModeSwitchChanged(isActive: Boolean) {
        // Sends no command when the stored tracker already matches. With tracker null, null never
        // equals a Boolean, so the command is still sent.
        if (tracker?.isInNightMode == isActive) return
        wyndTrackerServiceController?.setNightMode(isActive)
    }

    override fun startUpdating() {
        tracker?.let { tracker ->
            trackerOADManager?.downloadFirmwareAndStartFlashing(tracker)
        }
    }

    fun onSensorIntervalChanged(interval: TrackerViewUtils.SenseInterval) {
        // Same guard as night mode: the interval is sent only when it differs from the stored one
        // or the tracker is unknown.
        if (tracker?.sensorInterval == interval) return
        wyndTrackerServiceController?.setSensorInterval(interval)
    }

    override fun onCleared() {
        super.onCleared()

        // The manager is cleared together with the view model.
        trackerOADManager?.onClear()
    }

    fun observeTracker(deviceId: String): MediatorLiveData<Pair<Tracker?, Boolean>> {
        val mediatorResult = MediatorLiveData<Pair<Tracker?, Boolean>>()
        // These locals are captured by update, so each source only changes its own part of the
        // combined result.
        var tracker: Tracker? = null
        var connectionState: ConnectionState? = null
        var isPairedToEssential: Boolean = false

        // Emits nothing until a tracker has arrived, then re-emits the whole pair whenever any
        // source changes.
        fun update() {
            tracker?.let {
                if (connectionState == ConnectionState.DISCONNECTED) {
                    // DISCONNECTED is shown as BLUETOOTH_DISABLED on a copy, so the repository's
                    // instance keeps its real state.
                    var notConnectedTracker = tracker?.copy()
                    notConnectedTracker?.connectionState = ConnectionState.BLUETOOTH_DISABLED
                    mediatorResult.value = Pair(notConnectedTracker, isPairedToEssential)
                } else {
                    mediatorResult.value = Pair(tracker, isPairedToEssential)
                }
            }
        }

        val trackerMediatorLiveData = mainStore.trackerRepository.observeTracker(deviceId)
        mediatorResult.addSource(trackerMediatorLiveData) {
            tracker = it
            update()
        }

        val bluetoothConnectionStateLiveData = App.context.bluetoothConnectionStateLiveData
        mediatorResult.addSource(bluetoothConnectionStateLiveData) {
            connectionState = it
            update()
        }

        val essentialTrackerPairStateLiveData = mainStore.essentialTrackerPairRepository.observePairedForTracker(deviceId)
        mediatorResult.addSource(essentialTrackerPairStateLiveData) {
            // Any non-null pairing record counts as paired.
            isPairedToEssential = it != null
            update()
        }

        return mediatorResult
    }

    private fun showErrorMessage(extraMessage: String?) {

    }

    val preUpgradeText: String get() {
        // prefix is added once, not per line: preLog ["Fix A", "Fix B"] gives "•Fix A\nFix B".
        // With no response or no log, the text is just "•".
        return getCorrectUpdateResponse()?.preLog.orEmpty().joinToString(separator = "\n", prefix = "\u2022")
    }

    override val postUpgradeText: String get() {
        return getCorrectUpdateResponse()?.postLog.orEmpty().joinToString(separator = "\n", prefix = "\u2022")
    }

    fun unpairDevice() {
        // Does nothing without a tracker. The controller is told to stop updating before it
        // disconnects, and then its registration, the stored tracker and any essential pairing
        // record are removed.
        tracker?.let {
            wyndTrackerServiceController?.stopUpdating = true
            wyndTrackerServiceController?.disconnect()
            DeviceStorage.instance.removeController(deviceId!!, DeviceType.WyndTracker)
            mainStore.trackerRepository.delete(it)
            App.context.mainStore.essentialTrackerPairRepository.getPairedForTracker(it.id)?.also {
                App.context.mainStore.delete(it, true)
            }
            val essentialControllers = DeviceStorage.instance.getWyndEssentialControllers()
            // Clears trackerAddress on every essential controller, not only the one that was
            // paired.
            essentialControllers.forEach {
                it.essential.trackerAddress = null
            }
        }
    }

    fun getTracker(deviceAddress: String): Tracker? {
        return mainStore.trackerRepository.get(deviceAddress)
    }

    fun connectToTracker() {
        WyndTrackerService.connectWyndTracker(App.context, deviceId)
    }

    /**
     * Returns null when any update response exists and otherwise the resource id of the
     * cannot-update message. It does not check whether the response offers newer firmware.
     */
    val errorsBeforeUpdate: Int? get() {
        // just check if update exist
        val updateExist = getCorrectUpdateResponse() != null
        return if (updateExist) null else R.string.oad_cannot_be_updated
    }

    /**
     * The view model's own response takes precedence over the manager's.
     */
    fun getCorrectUpdateResponse() = checkUpdateResponse ?: trackerOADManager?.checkUpdateResponse
}
