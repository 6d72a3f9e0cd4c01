/*
 * Backs a purifier detail screen: each user control first writes the change into the cached
 * IOTPurifier and saves it through MainStore, then forwards it to the HomePurifierClient obtained
 * from DeviceStorage. deviceId must be set and init() called before the other methods, since the
 * controller and the connection-state listener are created there and several methods dereference
 * them with !!. Unpairing wraps an MQTT remove request in a Completable with bounded retries.
 * observeHomePurifierWithRoomHalos merges purifier, room, optimization settings and MQTT
 * connection state into one LiveData.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.aws_mqtt_models.GetGroupResponse
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import com.selmetix.app.model.group.groupdata.RoomWithHalos
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.model.optimization.OptzSettingsHomePur
import com.selmetix.app.repository.MainStore
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.base.BaseDeviceClient.ConnectionState
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.services.model.SensorDataListener
import com.selmetix.app.services.wynd_home_purifier.HomePurifierClient
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.entity.Cuadruple
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import javax.inject.Inject

class WyndHomePurifierDetailViewModel @Inject constructor(val mainStore: MainStore) :
    WyndBaseViewModel() {

    /**
     * Set by bindService and null until init() runs.
     */
    private var newHomePurifierController: HomePurifierClient? = null
    lateinit var deviceId: String
    private var connectionStateListener: SensorDataListener<ConnectionState>? = null
    var purifier: IOTPurifier? = null
    var initialRoomWithHalos: RoomWithHalos? = null
    var roomOptzSettingsHomePur: OptzSettingsHomePur? = null
    /**
     * Retry count for the current unpair run; reset to 0 on every terminal outcome and again in
     * tryUnpairHomePurifier.
     */
    var unPairAttempts: Int = 0

    companion object {
        /**
         * Counts retries after the first attempt, so up to four remove requests go out in total.
         */
        const val MAX_UNPAIR_ATTEMPTS = 3
    }

    override fun onCleared() {
        super.onCleared()
        // Throws if init() was never called, because the listener is only created in initListener.
        connectionStateListener!!.unsubscribe()
    }

    fun init() {
        // The listener has to exist before bindService subscribes it to the controller's
        // connection state.
        initListener()
        bindService()
    }

    private fun initListener() {
        // The empty lambda does nothing with each value; the listener is used for its liveData,
        // which getConnectionState exposes.
        connectionStateListener = SensorDataListener<ConnectionState> { }
    }

    private fun bindService() {
        // Returns the controller DeviceStorage already holds for this deviceId, or creates one.
        newHomePurifierController = DeviceStorage.getInstance()
            .getOrCreateHomePurifierController(deviceId)
        connectionStateListener!!.subscribeFor(newHomePurifierController!!.connectionState)
    }

    /**
     * When purifier is null the store is left untouched and only the device command is sent; the
     * !! on the controller throws if init() was not called.
     */
    fun onPurificationSeekbarChanged(value: Int) {
        purifier?.apply {
            motorSpeed = value
            mainStore.create(this)
        }
        newHomePurifierController!!.updateMotorSpeed(value)
    }

    fun onNightModeSwitchChanged(isChecked: Boolean) {
        purifier?.apply {
            nightMode = isChecked
            mainStore.create(this)
        }
        newHomePurifierController?.updateNightMode(isChecked)
    }

    fun onLightModeChanged(ioTLightModeType: IoTLightModeType) {
        purifier?.apply {
            lightSettings = ioTLightModeType
            mainStore.create(this)
        }
        newHomePurifierController?.updateLightSetting(ioTLightModeType)
    }

    fun onAutoModeStateChanged(isChecked: Boolean) {
        purifier?.apply {
            // Turning auto off sets LOW_FAN_SPEED rather than any earlier mode.
            deviceMode =
                if (isChecked) HomePurifierMode.AUTO_MODE else HomePurifierMode.LOW_FAN_SPEED
            mainStore.create(this)
        }
        newHomePurifierController?.updateAutoMode(isChecked)
    }

    fun tryUnpairHomePurifier(): Completable {
        unPairAttempts = 0
        // The request only starts when the Completable is subscribed, and each subscription runs
        // its own retry sequence on the same emitter.
        return Completable.create { emitter ->
            executeUnpairRequest(emitter)
        }
    }

    private fun executeUnpairRequest(emitter: CompletableEmitter) {
        // Each retry calls this method again with the same emitter, so the subscriber gets a
        // single terminal signal however many attempts are made.
        MQTTReqestHelper().removeDevice(deviceId, DeviceType.WyndHomePurifier,
            object : MQTTReqestHelper.Callback<GetGroupResponse> {
                override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                    logError("Remove device error: $error")
                    // A 404 is handled like a completed removal: local records are deleted and the
                    // Completable completes without retrying.
                    if (error.errorCode == 404L) {
                        unPairAttempts = 0
                        removePurifier()
                        if (!emitter.isDisposed) emitter.onComplete()
                        return
                    }
                    // Example: the counter goes 0→1, 1→2 and 2→3 on three failures, each followed
                    // by a retry; the fourth failure finds 3, which is not below 3, so the error
                    // is emitted.
                    if (unPairAttempts < MAX_UNPAIR_ATTEMPTS) {
                        unPairAttempts++
                        executeUnpairRequest(emitter)
                    } else {
                        unPairAttempts = 0
                        // The isDisposed checks keep a late callback from signalling a subscriber
                        // that has already disposed.
                        if (!emitter.isDisposed) emitter.onError(Throwable((App.getContext().getString(R.string.could_not_remove_device))))
                    }
                }

                override fun onSuccess(result: GetGroupResponse?, commander: MQTTCommander<*>?) {
                    unPairAttempts = 0
                    // The returned group response goes to DeviceStorage; removePurifier is not
                    // called on this path.
                    DeviceStorage.getInstance().handleGroupResponse(result)
                    if (!emitter.isDisposed) emitter.onComplete()
                }
            })
    }

    private fun removePurifier() {
        // Clears both the DeviceStorage entries and the repository record for this device.
        DeviceStorage.getInstance().removeAllInfo(deviceId, DeviceType.WyndHomePurifier)
        mainStore.iOTPurifierRepository.deletePurifier(deviceId)
    }

    fun onIChangedFilterClicked() {
        newHomePurifierController?.resetFilterStatus()
    }

    fun onReconnectClicked() {
        newHomePurifierController!!.restartClient()
    }

    fun getConnectionState(): MutableLiveData<ConnectionState> {
        // Throws if init() was not called.
        return connectionStateListener!!.liveData
    }

    /**
     * Each source callback stores its latest value in a local var and calls
     * updateHomePurifierData, so any later change re-emits the full Cuadruple with the other three
     * values unchanged.
     */
    fun observeHomePurifierWithRoomHalos(deviceId: String): MediatorLiveData<Cuadruple<IOTPurifier, RoomWithHalos?, Boolean, OptzSettingsHomePur>> {
        val observerLiveData = MediatorLiveData<Cuadruple<IOTPurifier, RoomWithHalos?, Boolean, OptzSettingsHomePur>>()

        var iotPurifierData: IOTPurifier? = null
        // Seeded from initialRoomWithHalos, so a room that is already known can appear in the
        // first emission before the room query returns.
        var roomWithHalosData: RoomWithHalos? = initialRoomWithHalos
        var isMqttConnectedData: Boolean? = null
        var optzSettingsHomePurData: OptzSettingsHomePur? = null


        // Emits only once settings, purifier and MQTT state are all known; the room may be missing
        fun updateHomePurifierData() {
            optzSettingsHomePurData?.let { optzSettingsHomePur ->
                iotPurifierData?.let { iotPurifier ->
                    isMqttConnectedData?.let { isMqttConnected ->
                        observerLiveData.setValue(
                            Cuadruple(
                                iotPurifier, roomWithHalosData,
                                isMqttConnected,
                                optzSettingsHomePur
                            )
                        )
                    }
                }
            }
        }

        val purifierLiveData = mainStore.iOTPurifierRepository.observePurifier(deviceId)
        observerLiveData.addSource(purifierLiveData) { newIOTPurifierData -> iotPurifierData = newIOTPurifierData; updateHomePurifierData() }

        val roomLiveData = mainStore.roomRepository.observeRoomWithHalosForHomePurifier(deviceId)
        observerLiveData.addSource(roomLiveData) { newRoomWithHalosData ->
            newRoomWithHalosData?.let {
                roomWithHalosData = it; updateHomePurifierData()
            }
        }

        val optzSettingsHomePurLiveData =
            mainStore.optzSettingsHomePurRepository.observeModeSettingsForPurifier(deviceId)
        observerLiveData.addSource(optzSettingsHomePurLiveData) { newOptzSettingsHomePurData ->
            optzSettingsHomePurData = newOptzSettingsHomePurData
                ?: OptzSettingsHomePur(Preferences.getUserGroupId())
            updateHomePurifierData()
        }

        // As a MediatorLiveData source, this shared LiveData is only observed while the returned
        // LiveData has active observers.
        observerLiveData.addSource(MqttManager.isMqttConnectedLiveData) { newIsMqttConnectedData ->
            isMqttConnectedData = newIsMqttConnectedData
            updateHomePurifierData()
        }

        return observerLiveData
    }

    fun getLocationIdFor(deviceId: String): String? {
        // May return null when the repository has no location for the device.
        return mainStore.locationRepository.getDeviceLocation(deviceId)
    }
}
