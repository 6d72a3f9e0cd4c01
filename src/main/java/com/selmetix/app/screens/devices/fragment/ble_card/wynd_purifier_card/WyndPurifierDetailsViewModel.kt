/*
 * Backs a Bluetooth purifier details screen: it takes a per-device controller from DeviceStorage
 * and builds an EssentialOADManager around it for firmware checks and flashing. It forwards night
 * mode, auto mode, fan speed and filter-reset commands to that controller and merges repository,
 * Bluetooth and tracker-pairing LiveData into one stream. deviceId and deviceType must be set
 * before bindService runs. Until bindService finishes, the controller and OAD manager stay null
 * and the device and firmware calls quietly do nothing. Firmware progress reaches the UI through
 * oadStateWithPercentageMutable as state and percentage pairs.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.util.Log

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.repository.EssentialRepository
import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionActivity
import com.selmetix.app.screens.firmware_update.ble.OADInterfaceViewModel
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.bluetooth.oad.BaseOADManager
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import com.selmetix.app.services.bluetooth.oad.essential.EssentialOADManager
import com.selmetix.app.services.wynd_essential.EssentialController
import com.selmetix.app.services.wynd_essential.IDeviceOADController
import com.selmetix.app.services.wynd_essential.WyndEssentialService
import com.selmetix.app.services.wynd_essential.WyndPurifierService
import com.selmetix.app.utils.PairingUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WyndPurifierDetailsViewModel @Inject constructor(private val essentialRepository: EssentialRepository) :
    WyndBaseViewModel(), OADInterfaceViewModel {
    /**
     * While null, bindService and onUnpairAndPairAnotherDeviceClicked do nothing.
     */
    override var deviceId: String? = null
    override var checkUpdateResponse: CheckUpdateResponse? = null
    private var wyndEssentialServiceController: EssentialController? = null
    var essential: Essential? = null
    var connectionState: ConnectionState? = null
    /**
     * Chooses the controller kind in bindService and the connect service in connectToPurifier.
     */
    var deviceType: DeviceType = DeviceType.WyndPlus
    private var essentialOadManager: EssentialOADManager? = null

    /**
     * Holds the latest OAD state with a percentage; plain state changes carry 0, and only flash
     * progress carries a real value.
     */
    override var oadStateWithPercentageMutable: MutableLiveData<Pair<BaseOADManager.State, Int>?> =
        MutableLiveData(null)

    /**
     * The controller is fetched on the caller's context, but the OAD manager is built on the main
     * dispatcher.
     */
    override suspend fun bindService() {
        deviceId?.let {
            val controller = DeviceStorage.getInstance().getOrCreateBlePurifierController(
                it, deviceType
            )
            wyndEssentialServiceController = controller
            withContext(Dispatchers.Main) {
                wyndEssentialServiceController?.let { contr ->
                    setupOADManager(contr)
                }
            }
        }
    }

    override fun startUpdating() {
        essential?.let { essentialOadManager?.downloadFirmwareAndStartFlashing(it) }
    }

    override val postUpgradeText: String get() {
        return getCorrectUpdateResponse()?.postLog.orEmpty()
            .joinToString(prefix = "•", separator = "\n")
    }

    private fun setupOADManager(iDeviceOADController: IDeviceOADController) {
        essentialOadManager = EssentialOADManager(
            App.getContext(),
            deviceId,
            object : BaseOADManager.OADListener {
                // Posts each state with 0 percent. When a check ends in UPDATE_AVAILABLE or
                // FIRMWARE_UP_TO_DATE, it writes the matching FirmwareState to the controller on
                // the IO dispatcher.
                override fun onStateUpdated(state: BaseOADManager.State, extraMessage: String?) {
                    oadStateWithPercentageMutable.postValue(Pair(state, 0))
                    Log.d(TAG, "FW UPDATE: state: $state - extraMessage: $extraMessage")
                    if (state == BaseOADManager.State.ERROR) {
                        showErrorMessage(extraMessage)
                    } else if (state == BaseOADManager.State.UPDATE_AVAILABLE || state == BaseOADManager.State.FIRMWARE_UP_TO_DATE) {
                        viewModelScope.launch(Dispatchers.IO) {
                            deviceId?.let {
                                DeviceStorage.getInstance().getOrCreateBlePurifierController(
                                    it, deviceType
                                )?.apply {
                                    setFirmwareState(if (state == BaseOADManager.State.UPDATE_AVAILABLE) {
                                        FirmwareState.FIRMWARE_NEEDS_UPDATE
                                    } else {
                                        FirmwareState.FIRMWARE_UP_TO_DATE
                                    })
                                }

                            }
                        }
                    }
                }

                // Progress is always reported as DOWNLOADING_UPDATE, so a flash at 40 percent
                // posts (DOWNLOADING_UPDATE, 40).
                override fun onFlashProgressUpdated(flashProgress: Int) {
                    oadStateWithPercentageMutable.postValue(
                        Pair(
                            BaseOADManager.State.DOWNLOADING_UPDATE, flashProgress
                        )
                    )
                    Log.d(TAG, "FW UPDATE: flashProgress: $flashProgress")
                }
            },
            iDeviceOADController
        )
        // Keeps any response the new manager already has and otherwise seeds it with this view
        // model's checkUpdateResponse.
        essentialOadManager?.let {
           if (it.checkUpdateResponse == null){
               it.checkUpdateResponse = checkUpdateResponse
           }
        }
    }

    /**
     * Reads the essential from the controller rather than the essential field.
     */
    fun checkFirmwareState() {
        wyndEssentialServiceController?.essential?.let {
            essentialOadManager?.checkFirmwareUpdate(it)
        }

    }

    fun onNightModeSwitchChanged(isActive: Boolean) {
        // Sends a command only when the wanted mode differs from the cached one; with no cached
        // essential, null differs from either Boolean, so the command is always sent.
        if (essential?.isInNightMode() != isActive) {
            wyndEssentialServiceController?.setPurifierNightMode(isActive)
        }
    }

    fun onAutoModeSwitchChanged(isActive: Boolean) {
        if (essential?.isInAutoMode != isActive) {
            wyndEssentialServiceController?.setPurifierAutoMode(isActive)
        }
    }

    /**
     * Updates and saves the local copy before sending the speed to the device; with no essential,
     * only the device command goes out.
     */
    fun onPurificationSeekbarChanged(value: Int) {
        essential?.purFanSpeed = value
        essential?.let {
            App.getContext().mainStore.essentialRepository.create(it)
        }
        wyndEssentialServiceController?.setPurifierFanSpeed(value)
    }

    suspend fun onUnpairAndPairAnotherDeviceClicked() {
        deviceId?.let {
            wyndEssentialServiceController?.stopUpdating = true
            wyndEssentialServiceController?.disconnect()
            DeviceStorage.getInstance().removeAllInfo(it, DeviceType.WyndEssential)
            // With no cached essential, a new Essential built from the id is passed so the stored
            // record can still be deleted.
            App.getContext().mainStore.delete(essential ?: Essential(it), true)
            // Also deletes the tracker pairing stored for this purifier, if there is one.
            App.getContext().mainStore.essentialTrackerPairRepository.getPairedForEssential(it)
                ?.let { pair ->
                    App.getContext().mainStore.delete(pair, true)
                }
        }
    }

    fun onIChangedFilterClicked() {
        wyndEssentialServiceController?.setResetFilter()
    }

    private fun showErrorMessage(extraMessage: String?) {

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == WyndTrackerConnectionActivity.TRACKER_REQUEST_CODE && resultCode == RESULT_OK) {
            Preferences.getLastConnectedTrackerAddress()
            Log.d(TAG, "onActivityResult: devices paired")
            PairingUtils.extractDeviceAddressExtra(data)
        }
    }

    /**
     * Each of the three sources stores its latest value in a local variable and calls update, so
     * every emission combines the newest essential, Bluetooth state and pairing flag. Until the
     * repository emits, the essential in the pair is null.
     */
    fun observeEssential(deviceId: String): MediatorLiveData<Pair<Essential?, Boolean>> {
        var bluetoothConnectionStateLiveData = MediatorLiveData<Pair<Essential?, Boolean>>()
        var essential: Essential? = null
        var bluetoothConnectionState: ConnectionState? = null
        var isConnectedToTracker = false

        fun update() {
            // On DISCONNECTED it emits a copy marked BLUETOOTH_DISABLED, so the object from the
            // repository is not changed.
            if (bluetoothConnectionState == ConnectionState.DISCONNECTED) {
                val stateResetEss = essential?.copy()
                stateResetEss?.apply {
                    connectionState = ConnectionState.BLUETOOTH_DISABLED
                }
                bluetoothConnectionStateLiveData.value = Pair(stateResetEss, isConnectedToTracker)
            } else {
                bluetoothConnectionStateLiveData.value = Pair(essential, isConnectedToTracker)
            }
        }

        val essentialLiveData = App.getContext().mainStore.essentialRepository
            .observeEssential(deviceId)

        bluetoothConnectionStateLiveData.addSource(essentialLiveData) {
            essential = it
            update()
        }

        val bluetoothLiveData = App.getContext().bluetoothConnectionStateLiveData
        bluetoothConnectionStateLiveData.addSource(bluetoothLiveData) {
            bluetoothConnectionState = it
            update()
        }

        val connectedToTrackerLiveData = App.getContext().mainStore.essentialTrackerPairRepository
            .observePairedForEssential(deviceId)

        bluetoothConnectionStateLiveData.addSource(connectedToTrackerLiveData) {
            // Counts as connected whenever a pairing record exists, whatever its contents.
            isConnectedToTracker = it != null
            update()
        }
        return bluetoothConnectionStateLiveData
    }

    /**
     * Device types other than WyndPlus and WyndEssential start no connection.
     */
    fun connectToPurifier() {
        when (deviceType) {
            DeviceType.WyndPlus -> {
                WyndPurifierService.connectWyndPlus(App.getContext(), deviceId)
            }
            DeviceType.WyndEssential -> {
                WyndEssentialService.connectWyndEssential(App.getContext(), deviceId)
            }
            else -> {
                //not process others devices
            }
        }
    }

    /**
     * joinToString applies the prefix once to the whole string, so preLog ["a", "b"] gives "•a"
     * then "b" on the next line; an empty or missing log gives "•".
     */
    fun getPreUpgradeText(): String {
        return getCorrectUpdateResponse()?.preLog.orEmpty()
            .joinToString(prefix = "•", separator = "\n")
    }

    /**
     * The manager's response wins, and the field is the fallback. If the manager has not been set
     * up, the result is null even when the field holds a response.
     */
    fun getCorrectUpdateResponse(): CheckUpdateResponse? = essentialOadManager?.let {
        it.checkUpdateResponse?.let { response ->
            return@getCorrectUpdateResponse response
        }
        return@getCorrectUpdateResponse checkUpdateResponse
    }

    /**
     * Returns a string resource id, or null when the update may go ahead. Charging is checked
     * first: a missing essential counts as unplugged and gives the plug error. A charging purifier
     * whose manager has no response gives the cannot-be-updated error.
     */
    fun getErrorsBeforeUpdate(): Int? {
        val plugged =
            wyndEssentialServiceController?.essential?.isCharging() ?: false

        var error: Int? = null
        if (!plugged) {
            error = R.string.oad_error_plug_purifier
        } else if (essentialOadManager?.checkUpdateResponse == null) {
            error = R.string.oad_cannot_be_updated
        }

        return error
    }

    /**
     * Does the same as startUpdating and needs both the essential field and a bound OAD manager.
     */
    fun onUpdateClicked() {
        essential?.let {
            essentialOadManager?.downloadFirmwareAndStartFlashing(it)
        }
    }

    fun isConnectedToTracker(): Boolean {
        // Reads the pairing from Preferences, while observeEssential reads it from the pair
        // repository.
        return Preferences.getDevicePairedToGiven(deviceId) != null
    }

    fun getEssential(deviceId: String): Essential? {
        // Looks the record up through the injected repository rather than the app's main store.
        return essentialRepository.getEssentialWithAddressId(deviceId)
    }

}
