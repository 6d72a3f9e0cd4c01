/*
 * Backs a devices screen by merging several repository streams, the MQTT connection state and the
 * edit-mode flag into LiveData values, each of which waits until its required sources have
 * reported. The other methods wrap callback-based MQTT requests (room mode update, room deletion,
 * location deletion) in RxJava Single or Completable and write the results to mainStore on
 * success. matchSettingsToRoomOptimizationFor picks a per-device-type Completable that pushes a
 * room's optimization settings to a Halo or home purifier controller and then saves the device.
 * isInEditMode is shared state: observeIotDevices reacts to it, and updateRoomMode reads it when
 * rebuilding the room list.
 */
package com.selmetix.app.screens.devices

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.aws_mqtt_models.UpdateRoomResponse
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode
import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.model.group.groupdata.LocationWithRooms
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.helpermodel.MinIotDevice
import com.selmetix.app.model.helpermodel.RoomMinInfo
import com.selmetix.app.model.helpermodel.RoomWithIOTMinDevices
import com.selmetix.app.model.helpermodel.getRoomWithIotDevices
import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.select_room.SelectRoomUtils
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.extensions.areStringsEqual

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DevicesViewModel @Inject constructor(val mainStore: MainStore) : WyndBaseViewModel() {

    var devices: Map<DeviceType, List<String>>? = null

    // Keep current list of iot devices
    var iotDevices: List<RoomWithIOTMinDevices>? = null

    /**
     * Starts as false. observeIotDevices observes it as a source, and updateRoomMode reads its
     * current value and treats null as false.
     */
    var isInEditMode = MutableLiveData(false)

    /**
     * Each call builds a new MediatorLiveData whose cached id lists are local to that call, so two
     * calls give two independent streams.
     */
    fun observeDevices(): MediatorLiveData<Map<DeviceType, List<String>>> {
        var _bluetoothPurifiers: List<String>? = null
        var _bluetoothTracker: List<String>? = null

        val result = MediatorLiveData<Map<DeviceType, List<String>>>().apply {
            // Emits only after both the purifier id list and the tracker id list have arrived;
            // until then the early returns keep the value unset. The emitted map always has
            // exactly the two keys WyndPlus and WyndTracker.
            fun update() {
                val bleP = _bluetoothPurifiers ?: return
                val bleT = _bluetoothTracker ?: return
                value = hashMapOf(
                    DeviceType.WyndPlus to bleP,
                    DeviceType.WyndTracker to bleT
                )
            }
            addSource(mainStore.essentialRepository.observeAllIds()) {
                // A new id list is stored and emitted only when areStringsEqual reports that it
                // differs from the cached one, so a repeated identical list from the repository
                // causes no new emission.
                if (!it.areStringsEqual(_bluetoothPurifiers)) {
                    _bluetoothPurifiers = it
                    update()
                }
            }

            addSource(mainStore.trackerRepository.observeAllIds()) {
                if (!it.areStringsEqual(_bluetoothTracker)) {
                    _bluetoothTracker = it
                    update()
                }
            }
        }

        return result
    }

    /**
     * The emitted Triple holds the locations, the rooms built from the flat device list, and the
     * edit flag that was used to build those rooms.
     */
    fun observeIotDevices(): MediatorLiveData<Triple<List<LocationWithRooms>, List<RoomWithIOTMinDevices>, Boolean>> {
        var _iotDevices: List<MinIotDevice>? = null
        var _locations: List<LocationWithRooms>? = null
        var _isInEditMode: Boolean? = null
        // Keep mqtt info
        var mqttIsConnected = false

        val result = MediatorLiveData<Triple<List<LocationWithRooms>, List<RoomWithIOTMinDevices>, Boolean>>().apply {
            fun update() {
                val devices = _iotDevices ?: return
                val locations = _locations ?: return
                // Devices and locations are both required, but the edit flag is not; until
                // isInEditMode has delivered, rooms are built as if not editing.
                val isInEditingMode = _isInEditMode ?: false
                // Rooms are rebuilt from the whole device list on every trigger, using the latest
                // MQTT state and edit flag.
                val rooms = devices.getRoomWithIotDevices(mqttIsConnected, isInEditMode = isInEditingMode)
                value = Triple(locations, rooms, isInEditingMode)
            }
            addSource(mainStore.roomRepository.observeRoomsWithMinIotDevices()) {
                _iotDevices = it
                update()
            }
            addSource(mainStore.locationRepository.observeLocationsWithRooms()) {
                _locations = it
                update()
            }

            addSource(isInEditMode) { isEditing ->
                val isu = _isInEditMode != null
                // isu is captured before this assignment, so it tells whether an earlier value had
                // already been received.
                _isInEditMode = isEditing
                if (!isu) return@addSource // Don't update if it's first time
                update()
            }

            // mqttIsConnected is non-null and starts false, so update can emit before this source
            // reports; each later change rebuilds the rooms with the new connection state.
            addSource(MqttManager.isMqttConnectedLiveData) { isConnected ->
                mqttIsConnected = isConnected
                update()
            }
        }

        return result
    }

    /**
     * Sends the mode change over MQTT. On success it copies room.optimizationType onto the stored
     * room, saves it, and emits the full room list reloaded from the repository. A missing stored
     * room and a failed request both fail with the same localized message.
     */
    fun updateRoomMode(room: RoomMinInfo) = Single.create<List<RoomWithIOTMinDevices>> { emitter ->
        MQTTReqestHelper().updateRoomMode(room, object : MQTTReqestHelper.Callback<UpdateRoomResponse> {

            override fun onSuccess(result: UpdateRoomResponse, commander: MQTTCommander<*>?) {
                log("createRoom. onSuccess: ${result.roomId}")
                // The response's roomId is converted to a String to match the repository key.
                val roomModel = App.context.mainStore.roomRepository.get(result.roomId.toString())
                if (roomModel == null) {
                    // The callback can arrive after the subscriber has disposed, so the emitter is
                    // checked before any signal is sent.
                    if (emitter.isDisposed)
                        return
                    emitter.onError(Throwable(App.context.getString(R.string.could_not_update_mode_for_room)))
                    return
                }
                roomModel.optimizationType = room.optimizationType
                App.context.mainStore.create(roomModel, true)

                // Get the other rooms so the list can be updated with new optimization type
                val locations = App.context.mainStore.roomRepository.getRoomsWithMinIotDevices()
                if (emitter.isDisposed)
                    return
                // The list is built with the current edit flag. No MQTT-connection argument is
                // passed here, unlike in observeIotDevices.
                val rooms = locations.getRoomWithIotDevices(isInEditMode = isInEditMode.value ?: false)
                emitter.onSuccess(rooms)
            }
            override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                if (emitter.isDisposed)
                    return
                emitter.onError(Throwable(App.context.getString(R.string.could_not_update_mode_for_room)))
            }
        })
    }

    /**
     * Returns null for any device type other than WyndHalo or WyndHomePurifier, and also when the
     * device's iotId is null, so callers must handle a null Completable.
     */
    fun matchSettingsToRoomOptimizationFor(device: MinIotDevice, optimizationType: OptimizationType): Completable? {
        return when (device.deviceType) {
            DeviceType.WyndHalo -> revertHaloOptimization(optimizationType, device)
            DeviceType.WyndHomePurifier -> revertHomePurifierOptimization(optimizationType, device)
            else -> null
        }
    }

    /**
     * The work runs in a viewModelScope coroutine on Dispatchers.IO, and the Completable finishes
     * when that coroutine calls onComplete. The controller is obtained through
     * getOrCreateHomePurifierController.
     */
    private fun revertHaloOptimization(optimizationType: OptimizationType, device: MinIotDevice): Completable? {
        return device.iotId?.let { iotId ->
            Completable.create {
                viewModelScope.launch(Dispatchers.IO) {
                    val setting = mainStore.optzSettingsHaloRepository.getHaloOptimizationSetting(optimizationType)
                    val controller = DeviceStorage.instance.getOrCreateHomePurifierController(iotId)
                    // Update halo settings
                    setting?.let {
                        val haloFound = mainStore.iOTHaloRepository.get(iotId)?.apply {
                            this.lightSettings = it.lightModeType
                            controller?.updateLightSetting(it.lightModeType)
                        }

                        // Save the halo to ensure it has the correct settings
                        haloFound?.let {
                            // The halo, with its lightSettings already updated in memory, is saved
                            // only after a 2-second pause.
                            delay(2000)
                            mainStore.create(it,true)
                        }
                    }
                    // Completes whether or not a setting or a stored halo was found.
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Runs in two phases. The first runs on the subscribing thread and switches auto mode if the
     * purifier's mode differs from the room's. The second is chained with andThen, runs on IO
     * after a 1-second delay, re-reads the setting and purifier, applies the light setting,
     * records the mode and saves.
     */
    private fun revertHomePurifierOptimization(optimizationType: OptimizationType, device: MinIotDevice): Completable? {
        return device.iotId?.let { iotId ->
            Completable.create {
                val setting = mainStore.optzSettingsHomePurRepository.getHomePurifierOptimizationSetting(optimizationType)

                // Change the mode
                val controller = DeviceStorage.instance.getOrCreateHomePurifierController(iotId)
                setting?.let {
                    val mPurifier = mainStore.iOTPurifierRepository.get(iotId)

                    if (mPurifier != null && !mPurifier.hasSameModeAsRoom(it)) {
                        // Passes true only when the room's fan mode is AUTO; any other fan mode
                        // turns auto mode off.
                        controller?.updateAutoMode(it.fanModeType == IoTHomePurFanModeType.AUTO)
                    }
                }

                // Completes even when no setting or purifier was found, so the second phase always
                // runs.
                it.onComplete()

            }

                // Apply the light setting after a short delay, reading the purifier again
                .andThen(CompletableSource { observer ->
                    viewModelScope.launch(Dispatchers.IO) {
                        // The setting, controller and purifier are fetched again after the pause
                        // rather than reused from the first phase.
                        delay(1000)
                        val setting = mainStore.optzSettingsHomePurRepository.getHomePurifierOptimizationSetting(optimizationType)

                        val controller = DeviceStorage.instance.getOrCreateHomePurifierController(iotId)

                        setting?.let {
                            val mPurifier = mainStore.iOTPurifierRepository.get(iotId)

                            mPurifier?.let { p ->
                                // Change brightness
                                if (!p.hasSameLightSettingAsRoom(setting)) {
                                    p.lightSettings = it.lightModeType
                                    controller?.updateLightSetting(it.lightModeType)
                                }

                                // Just confirm that it's in the same mode
                                if (!p.hasSameModeAsRoom(setting)) {
                                    // deviceMode becomes AUTO_MODE only for an AUTO fan mode; for
                                    // other fan modes it keeps its current value.
                                    p.deviceMode = if (it.fanModeType == IoTHomePurFanModeType.AUTO) HomePurifierMode.AUTO_MODE else p.deviceMode
                                }
                                // The purifier is saved even when neither check changed it.
                                mainStore.create(p,true)
                            }
                        }
                        observer.onComplete()

                    }
                })
        }
    }

    /**
     * Non-numeric ids become 0 before the request is sent. For example, roomId "abc" is sent as
     * room 0.
     */
    fun deleteRoom(roomId: String, locationId: String) = Completable.create { emitter ->
        MQTTReqestHelper().deleteRoom(locationId.toIntOrNull()?:0, roomId.toIntOrNull()?:0, object : MQTTReqestHelper.Callback<BaseMqttResponse> {
            override fun onSuccess(result: BaseMqttResponse?, commander: MQTTCommander<*>?) {
                log("deleteRoom. onSuccess: ${result?.msg}")
                // The local delete happens before the disposal check, so the room is removed even
                // when no one is still subscribed.
                App.context.mainStore.roomRepository.delete(Room(roomId))

                if (emitter.isDisposed)
                    return
                emitter.onComplete()
            }

            override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                SelectRoomUtils.logRoomUpdateError("onDeleteRoom", error)
                if (emitter.isDisposed)
                    return
                // Unlike updateRoomMode, this error carries the MQTT error's own message.
                emitter.onError(Throwable(error.message))
            }
        })
    }

    /**
     * On success, all rooms of the location are removed locally first, and then the location
     * itself is removed.
     */
    fun deleteLocation(locationId: String): Completable {
        return Completable.create { emitter ->
            val helper = MQTTReqestHelper()
            helper.deleteLocation(locationId.toIntOrNull()?:0, object : MQTTReqestHelper.Callback<BaseMqttResponse> {
                override fun onSuccess(result: BaseMqttResponse?, commander: MQTTCommander<*>?) {
                    log("deleteRoom. onSuccess: ${result?.msg}")
                    App.context.mainStore.roomRepository.deleteAllRoomsForLocation(locationId)
                    // If the location is not stored, a Location built from the id alone is passed
                    // to delete.
                    val location = App.context.mainStore.locationRepository.get(locationId) ?: Location(locationId)
                    App.context.mainStore.delete(location)
                    if (emitter.isDisposed)
                        return
                    emitter.onComplete()
                }

                override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                    SelectRoomUtils.logRoomUpdateError("onDeleteRoom", error)

                    // A 404 error also clears the local rooms and location, but the subscriber
                    // still receives onError. For example, an error with errorCode 404 removes
                    // local data and fails the Completable, while errorCode 500 only fails it.
                    if (error.errorCode == 404L) {
                        App.context.mainStore.roomRepository.deleteAllRoomsForLocation(locationId)
                        val location = App.context.mainStore.locationRepository.get(locationId) ?: Location(locationId)
                        App.context.mainStore.delete(location)
                    }

                    if (emitter.isDisposed)
                        return
                    emitter.onError(Throwable(error.message))
                }
            })
        }
    }

    /**
     * Delegates directly to the location repository with the same id.
     */
    fun locationHasDevices(id: String) = mainStore.locationRepository.locationHasDevices(id)
}
