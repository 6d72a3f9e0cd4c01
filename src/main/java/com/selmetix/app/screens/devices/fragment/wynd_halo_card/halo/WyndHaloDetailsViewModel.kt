/*
 * Backs a detail screen for one halo device. It writes night-mode and light changes to both the
 * local store and the device controller, runs a retrying removal request over MQTT, and merges
 * four observed sources into one combined value. deviceId must be set before initialize(), because
 * bindService dereferences it with !!. initialize() must run before getConnectionState(),
 * restartClient() or onCleared(), which dereference the listener or controller with !!. The retry
 * counter unPairAttempts is shared by all recursive removal attempts and is reset to zero on every
 * final outcome.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.aws_mqtt_models.GetGroupResponse
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.group.groupdata.RoomWithPurifiers
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.model.optimization.OptzSettingsHalo
import com.selmetix.app.repository.MainStore
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.base.BaseDeviceClient
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.services.model.SensorDataListener
import com.selmetix.app.services.wynd_halo.HaloClient
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.entity.Cuadruple
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import javax.inject.Inject

class WyndHaloDetailsViewModel @Inject constructor(val mainStore: MainStore) :
    WyndBaseViewModel() {

    var halo: IOTHalo? = null
    var room: Room? = null
    var initialRoomWithPurifiers: RoomWithPurifiers? = null

    var roomOptzSettingsHalo: OptzSettingsHalo? = null
    private var connectionStateListener: SensorDataListener<BaseDeviceClient.ConnectionState>? = null

    private var newHaloController: HaloClient? = null

    var deviceId: String? = null
    /**
     * Counts retries after the first failed removal request. With MAX_UNPAIR_ATTEMPTS of 3,
     * non-404 failures go 0→1→2→3 and then give up, so at most four requests are sent.
     */
    var unPairAttempts: Int = 0

    fun initialize() {
        initListener()
        bindService()
    }

    private fun initListener() {
        // The lambda body is empty; the listener is kept only for its liveData once it is
        // subscribed to the controller's connection state.
        connectionStateListener = SensorDataListener<BaseDeviceClient.ConnectionState> { }
    }

    private fun bindService() {
        newHaloController = DeviceStorage.getInstance().getOrCreateHaloController(deviceId!!)

        // The listener's liveData, returned by getConnectionState(), only receives states after
        // this subscription.
        connectionStateListener!!.subscribeFor(newHaloController!!.connectionState)
    }

    fun onNightModeSwitchChanged(isChecked: Boolean) {
        // The stored halo is updated first, then the command goes to the controller. If halo is
        // null, only the controller update is sent.
        halo?.let {
            it.nightMode = isChecked
            mainStore.create(it)
        }

        newHaloController?.updateNightMode(isChecked)
    }

    fun onLightModeChanged(ioTLightModeType: IoTLightModeType) {
        halo?.let {
            it.lightSettings = ioTLightModeType
            mainStore.create(it)
        }

        newHaloController?.updateLightSetting(ioTLightModeType)
    }

    fun tryToUnpair(): Completable {
        unPairAttempts = 0

        // The counter is reset when the Completable is built, not when it is subscribed. No
        // request is sent until something subscribes.
        return Completable.create { executeUnpairRequest(it) }
    }

    // Retries the removal request until it succeeds, the device is unknown (404) or the attempts run out
    private fun executeUnpairRequest(emitter: CompletableEmitter) {
        MQTTReqestHelper().removeDevice(
            deviceId,
            DeviceType.WyndHalo,
            object : MQTTReqestHelper.Callback<GetGroupResponse> {
                override fun onSuccess(
                    result: GetGroupResponse?,
                    commander: MQTTCommander<*>?
                ) {
                    unPairAttempts = 0
                    DeviceStorage.getInstance().handleGroupResponse(result)
                    // Every terminal signal is guarded so nothing is emitted to a subscriber that
                    // has already disposed.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }

                override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                    logError("Remove device error: $error")
                    // A 404 is treated as already removed. Local data for the device is cleared
                    // and the Completable still completes normally.
                    if (error.errorCode == 404L) {
                        unPairAttempts = 0
                        deviceId?.let { removeHalo(it) }
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    } else if (unPairAttempts < MAX_UNPAIR_ATTEMPTS) {
                        // The retry reuses the same emitter, so the subscriber sees only the final
                        // success or error.
                        unPairAttempts++
                        executeUnpairRequest(emitter)
                    } else {
                        // Reset before failing so a later attempt on this instance starts from
                        // zero.
                        unPairAttempts = 0
                        if (!emitter.isDisposed) {
                            emitter.onError(
                                Throwable(App.context.getString(R.string.could_not_remove_device))
                            )
                        }
                    }
                }
            })
    }

    fun removeHalo(deviceId: String) {
        // Clears the device's entries in DeviceStorage and then deletes its row from the halo
        // repository.
        DeviceStorage.getInstance().removeAllInfo(deviceId, DeviceType.WyndHalo)
        mainStore.iotHaloRepository.deleteHalo(deviceId)
    }

    fun restartClient() {
        newHaloController!!.restartClient()
    }

    fun getConnectionState(): MutableLiveData<BaseDeviceClient.ConnectionState> {
        return connectionStateListener!!.liveData
    }

    override fun onCleared() {
        super.onCleared()
        connectionStateListener!!.unsubscribe()
    }

    fun observeHaloWithRoomPurifiers(deviceId: String): MediatorLiveData<Cuadruple<IOTHalo, RoomWithPurifiers?, Boolean, OptzSettingsHalo>> {
        val ld = MediatorLiveData<Cuadruple<IOTHalo, RoomWithPurifiers?, Boolean, OptzSettingsHalo>>()
        var encapsulatedHalo: IOTHalo? = null
        // Seeded from the last known room so a combined value can carry a room before the room
        // source has emitted.
        var encapsulatedRoomPurifier: RoomWithPurifiers? = initialRoomWithPurifiers
        var encapsulatedHaloOptzSettings: OptzSettingsHalo? = null
        var encapsulatedIsMqttConnected: Boolean? = null

        fun update() {
            // The room is deliberately not required. For example, if the halo and settings have
            // arrived and MQTT reports false, a value is emitted with a null room. Until the MQTT
            // flag emits, nothing is emitted.
            if (encapsulatedHaloOptzSettings != null && encapsulatedHalo != null && encapsulatedIsMqttConnected != null) {
                ld.value = Cuadruple(
                    encapsulatedHalo!!,
                    encapsulatedRoomPurifier,
                    encapsulatedIsMqttConnected!!,
                    encapsulatedHaloOptzSettings!!
                )
            }
        }

        ld.addSource(mainStore.iotHaloRepository.observeHalo(deviceId)) {
            Log.d("HALO TEST2", "HALO TEST2: GOT DEVICE")
            encapsulatedHalo = it
            update()
        }
        ld.addSource(
            mainStore.roomRepository.observeRoomWithPurifiersForHalo(
                deviceId
            )
        ) {
            Log.d("HALO TEST2", "HALO TEST2: GOT ROOM WITH PURIFIRERS")
            // Storing the room on the view model lets a later call to this method seed its room
            // from it. A null room still overwrites this property.
            initialRoomWithPurifiers = it
            // A null room neither replaces the captured room nor triggers an update, so the last
            // non-null room stays in later emissions.
            it?.let { encapsulatedRoomPurifier = it; update() }
        }
        ld.addSource(mainStore.optzSettingsHaloRepository.observeModeSettingsForHalo(deviceId)) {
            Log.d("HALO TEST2", "HALO TEST2: GOT OPTZ SETTINGS")
            encapsulatedHaloOptzSettings = it
            update()
        }
        ld.addSource(MqttManager.isMqttConnectedLiveData) {
            encapsulatedIsMqttConnected = it
            update()
        }

        return ld
    }

    fun getLocationIdFor(deviceId: String): String? {
        // Read straight from the repository, not observed, so the result does not follow later
        // location changes.
        return mainStore.locationRepository.getDeviceLocation(deviceId)
    }

    companion object {
        const val NO_LEVEL_SET = 250
        const val MAX_UNPAIR_ATTEMPTS = 3
    }
}
