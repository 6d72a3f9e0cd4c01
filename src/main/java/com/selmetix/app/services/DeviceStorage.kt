/*
 * Keeps the in-memory registry of device telemetry holders and controllers for BLE devices
 * (Essential, Plus, Tracker) and MQTT devices (Halo, Home Purifier), keyed by address or device
 * id. It also turns MQTT group-topic messages into records in MainStore. When MqttManager reports
 * READY, listenGroupData subscribes to the user group topic, and each message either saves shadow
 * or metadata fields or posts live sensor data. A full group response from listenToGroupTopic or
 * getUserRequest goes through updateWithGroupData, which saves locations, rooms, devices and
 * optimization settings and deletes anything the group no longer lists. removeAllInfo tears a
 * device down in a fixed order: preferences, controller disconnect, controller, storage, then the
 * saved user.
 */
package com.selmetix.app.services

import android.bluetooth.BluetoothDevice
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.amazonaws.mobile.client.AWSMobileClient
import com.google.gson.internal.LinkedTreeMap
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.aws_mqtt_models.GetGroupRequest
import com.selmetix.app.model.aws_mqtt_models.GetGroupResponse
import com.selmetix.app.model.aws_mqtt_models.GetUserRequest
import com.selmetix.app.model.aws_mqtt_models.GetUserResponse
import com.selmetix.app.model.aws_mqtt_models.optimization.IoTDeviceSettingType
import com.selmetix.app.model.aws_mqtt_models.optimization.IoTOptzWyndKey
import com.selmetix.app.model.aws_mqtt_models.user.GroupData
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import com.selmetix.app.model.group.GroupBaseResponse
import com.selmetix.app.model.group.GroupDeviceMetadataUpdate
import com.selmetix.app.model.group.GroupHaloUpdate
import com.selmetix.app.model.group.GroupHomePurifierUpdate
import com.selmetix.app.model.group.MessageType
import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsHalo
import com.selmetix.app.model.optimization.OptzSettingsHomePur
import com.selmetix.app.model.optimization.OptzSettingsModel
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.select_room.SelectRoomUtils
import com.selmetix.app.services.base.BaseDeviceTelemetry
import com.selmetix.app.services.base.BaseRoomTelemetry
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.services.model.DeviceData
import com.selmetix.app.services.model.ListenData
import com.selmetix.app.services.model.SensorDataListener
import com.selmetix.app.services.wynd_essential.EssentialController
import com.selmetix.app.services.wynd_essential.EssentialTelemetry
import com.selmetix.app.services.wynd_halo.HaloClient
import com.selmetix.app.services.wynd_halo.HaloTelemetry
import com.selmetix.app.services.wynd_home_purifier.HomePurifierClient
import com.selmetix.app.services.wynd_home_purifier.HomePurifierTelemetry
import com.selmetix.app.services.wynd_tracker.TrackerController
import com.selmetix.app.services.wynd_tracker.TrackerTelemetry
import com.selmetix.app.utils.ConnectionLog
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "DeviceStorage"

@Singleton
class DeviceStorage @Inject constructor() {
    /**
     * Set after the first call to initGroupListenerClients; init only starts the group listener
     * clients when this flag is already true on the object.
     */
    var initGroupClientsCalledOnce = false

    companion object {

        /**
         * Shared by every instance. While true, shouldAskForGroupInfo returns true for the next
         * group message (unless updatingSmartMode is set); both message branches clear it before
         * re-requesting the group.
         */
        var forcedRefresh = false
        /**
         * Holds the id of a Halo whose full shadow is awaited; that Halo's shadow updates are
         * stored only once one carries an MCU version, which clears this field.
         */
        var waitForFullShadow: String? = null

        const val TAG = "DeviceStorage"

        /**
         * Lazily created singleton reached through getInstance and cleared by removeInstance.
         */
        private var current: DeviceStorage? = null

        /**
         * Kotlin callers' property form of getInstance().
         */
        @get:JvmName("instance")
        val instance: DeviceStorage
            get() = getInstance()

        /**
         * current is assigned before init runs, so any getInstance call reached during init
         * returns this object instead of building a second one.
         */
        private fun createInstance(): DeviceStorage {
            val deviceStorage = DeviceStorage()
            current = deviceStorage
            deviceStorage.init()
            return deviceStorage
        }

        /**
         * Not synchronized; two threads calling this while current is null can each construct an
         * instance, and the later one wins current.
         */
        fun getInstance(): DeviceStorage {
            return if (current != null) {
                current!!
            } else {
                createInstance()
            }
        }

        /**
         * If no instance exists yet, getInstance builds one first, and that new instance is then
         * torn down. Dropping the helper, the MqttManager status listener and the group topic
         * subscription before clearing current means a later getInstance starts with fresh
         * subscriptions.
         */
        fun removeInstance() {
            getInstance().let {
                it.groupMqttReqestHelper = null
                it.removeListeners()
                it.listener2 = null
            }
            current = null
        }

    }

    private val mainStore: MainStore
        get() = App.context.mainStore

    /**
     * Helper whose user group topic subscription feeds listenGroupData; replaced on every READY
     * status.
     */
    private var groupMqttReqestHelper: MQTTReqestHelper? = null
    /**
     * Commander for the current group request subscription; unsubscribeFromGroupTopic releases it
     * before any new request so at most one is held.
     */
    var subscribeToGroupTopic: MQTTCommander<BaseMqttResponse>? = null
    /**
     * Renaming the generated setter keeps it from clashing on the JVM with the explicit
     * setUpdatingSmartMode below, which has the same name and parameter type. While true,
     * shouldAskForGroupInfo always returns false.
     */
    @set:JvmName("updatingSmartMode")
    var updatingSmartMode = false

    fun setUpdatingSmartMode(updating: Boolean) {
        updatingSmartMode = updating
    }

    /**
     * Controller creation runs in a GlobalScope coroutine while the status listener is registered
     * at once, so group messages can arrive before a purifier controller exists;
     * handlePurifierShadowUpdate then does nothing for that id.
     */
    fun initGroupListenerClients() {
            GlobalScope.launch {
                 App.context.mainStore.iotHaloRepository.getAll().forEach {
                     getOrCreateHaloController(it.id)
                 }
                App.context.mainStore.iotPurifierRepository.getAll().forEach {
                    getOrCreateHomePurifierController(it.id)
                }
            }
        startListeningGroupData()
        initGroupClientsCalledOnce = true
    }

    private fun init() {
        // Touching MqttManager here creates its singleton so its managerStatus can later report
        // READY to startListeningGroupData.
        MqttManager.getInstance()
        if(initGroupClientsCalledOnce) {
            initGroupListenerClients()
        }
    }

    /**
     * Listener on MqttManager.managerStatus; kept in a field so removeListeners can unsubscribe
     * the same object.
     */
    private var listener2: SensorDataListener<MqttManager.ManagerStatus>? = null

    private fun startListeningGroupData() {
        try {
            // On READY the group id is re-read from Preferences before subscribing, so
            // listenGroupData and listenToGroupTopic use the current user's group. Each READY
            // creates a new subscription helper; ERROR is only logged.
            listener2 = SensorDataListener { status: MqttManager.ManagerStatus ->
                if (status == MqttManager.ManagerStatus.READY) {
                    groupId = Preferences.getUserGroupId()
                    listenGroupData()
                } else if (status == MqttManager.ManagerStatus.ERROR) {
                    Log.d("TAG", "Some error goes here")
                }
            }
            MqttManager.managerStatus.subscribe(listener2)
        } catch (e: Exception) {
            Log.d("TAG", "Some error goes here " + e.message)
        }
    }

    /**
     * Group id used for group requests and stamped on live sensor data; null until the first READY
     * status.
     */
    private var groupId: String? = null
    private var groupRequestHelper: MQTTReqestHelper? = null

    /**
     * Every message is first parsed as GroupBaseResponse to get its type and device id, and then
     * parsed again into the model for that type. A device id that DeviceType cannot classify makes
     * the message return early, so it is ignored. Message types without a branch are dropped.
     */
    fun listenGroupData() {
        groupMqttReqestHelper = MQTTReqestHelper()
        groupMqttReqestHelper?.subscribeToUserGroupTopic { payload: String? ->
            val (type, deviceId, timestamp, iotOptimizationSetting) = App.context.gson.fromJson(payload, GroupBaseResponse::class.java)
            when (type) {
                MessageType.DEVICE_METADATA_UPDATE -> {
                    // The metadata payload only updates firmwareState; the record written has just
                    // the id and firmware state set.
                    val groupUpdate =  App.context.gson.fromJson(payload, GroupDeviceMetadataUpdate::class.java)
                    log("Group Message DEVICE_METADATA_UPDATE: "+type+" - "+App.context.gson.toJson(groupUpdate))
                    val deviceType = DeviceType.getDeviceTypeFromId(deviceId) ?: return@subscribeToUserGroupTopic
                    when (deviceType) {
                        DeviceType.WyndHalo -> {
                            mainStore.create(IOTHalo(id=deviceId,firmwareState = groupUpdate.values.firmwareState))
                        }

                        DeviceType.WyndHomePurifier -> {
                            mainStore.create(IOTPurifier(id=deviceId,firmwareState = groupUpdate.values.firmwareState))
                        }

                        else -> {}
                    }
                        deviceType ?: return@subscribeToUserGroupTopic
                        // Requests the full group again when the device has no saved room (up to
                        // the retry limit in shouldAskForGroupInfo) or a refresh was forced.
                        // forcedRefresh is cleared first so one forced refresh does not repeat on
                        // every later message.
                        if(shouldAskForGroupInfo(deviceId, deviceIdAskedForRoom[deviceId])) {
                            forcedRefresh = false
                            listenToGroupTopic()
                            log("Group Message Arrived: asking for group topic")
                        }
                    when (deviceType) {
                        DeviceType.WyndHalo -> {
                            // The same metadata payload is also read as a Halo shadow update; its
                            // reported part is stored only when present.
                            val groupHaloUpdate =  App.context.gson.fromJson(payload, GroupHaloUpdate::class.java)
                            val halo = groupHaloUpdate.reported
                            halo?.let {
                                halo.id = deviceId
                                Log.d("HALO TEST", "HALO TEST handleUpdate: ${App.context.gson.toJson(it)}")
                                mainStore.create(halo)
                            }
                        }
                        DeviceType.WyndHomePurifier -> {
                            val groupHomePurifierUpdate =  App.context.gson.fromJson(payload, GroupHomePurifierUpdate::class.java)
                            val reported = groupHomePurifierUpdate.reported
                            reported?.let {
                                // Unlike the other branches, this takes the id from the parsed
                                // purifier update rather than from the base message.
                                it.id = groupHomePurifierUpdate.deviceId
                                Log.d("HALO TEST", "WyndHomePurifier handleUpdate: ${App.context.gson.toJson(it)}")
                                mainStore.create(it)
                                // Forwards the reported state to the purifier controller, if one
                                // exists, after the store has been updated.
                                handlePurifierShadowUpdate(it, deviceId)
                            }
                        }
                        else -> {}
                    }
                }
                // Connection changes, partial shadows and full shadows are handled the same way:
                // an optional group re-request, then the reported state is stored for the device
                // type.
                MessageType.CONNECTION_STATE, MessageType.UPDATE_SHADOW, MessageType.FULL_SHADOW -> {
                    log("Group Message Arrived: "+type)
                    val deviceType = DeviceType.getDeviceTypeFromId(deviceId) ?: return@subscribeToUserGroupTopic
                    if(shouldAskForGroupInfo(deviceId, deviceIdAskedForRoom[deviceId])) {
                        forcedRefresh = false
                        listenToGroupTopic()
                        log("Group Message Arrived: asking for group topic")
                    }
                    when (deviceType) {
                        DeviceType.WyndHalo -> {
                            val groupHaloUpdate =  App.context.gson.fromJson(payload, GroupHaloUpdate::class.java)
                            val halo = groupHaloUpdate.reported
                            if(type == MessageType.FULL_SHADOW) log("Halo Full shadow: ${App.context.gson.toJson(halo)}") else Log.d("Updated shadow:", "Updated shadow: ${type} - ${App.context.gson.toJson(halo)}")
                            // While waiting for this device's full shadow, only a shadow carrying the MCU version is stored
                            if(halo != null && waitForFullShadow != deviceId) {
                                halo.id = deviceId
                                mainStore.create(halo)
                            } else if(halo != null && waitForFullShadow == deviceId && halo.mcuVersion != null) {
                                halo.id = deviceId
                                mainStore.create(halo)
                                waitForFullShadow = null
                            }
                        }

                        DeviceType.WyndHomePurifier -> {
                            val groupHomePurifierUpdate =  App.context.gson.fromJson(payload, GroupHomePurifierUpdate::class.java)
                            Log.d("Update Or Full came:", "Update Or Full came: ${type} - ${payload}")
                            val reported = groupHomePurifierUpdate.reported
                            reported?.let {
                                // The reported state has no id of its own, so the message's device
                                // id is set before saving.
                                it.id = deviceId
                                Log.d("Update Or Full came:", "Update Or Full parsed: ${type} - ${App.context.gson.toJson(it)}")
                                mainStore.create(it)
                                handlePurifierShadowUpdate(it, deviceId)
                            }
                        }
                        else -> {}
                    }
                }
                // Live sensor data is not stored; it is tagged with the group id and the message
                // timestamp and posted to haloEntityListener. postValue hands the value to the
                // main thread, so this can run on the MQTT callback thread.
                MessageType.LIVE_SENSOR_DATA -> {
                    groupId?.let { iotOptimizationSetting?.groupId = it }
                    iotOptimizationSetting?.timestamp = timestamp
                    haloEntityListener.postValue(iotOptimizationSetting)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Always false while updatingSmartMode is set. Otherwise true if forcedRefresh is set, or if
     * Preferences has no room for the device and it has been asked for fewer than four times.
     * Example: a count of 3 gives true, 4 gives false, and no entry (null) gives true. Creating a
     * Halo or purifier controller removes the device's entry, resetting the count.
     */
    private fun shouldAskForGroupInfo(deviceId: String?, timesAskedForRoom: Int?) = !updatingSmartMode && (forcedRefresh || (Preferences.getRoom(deviceId) == null && (timesAskedForRoom == null || timesAskedForRoom < 4)))

    /**
     * Saves a record carrying only the id and connected flag; ids that DeviceType cannot classify
     * are ignored.
     */
    fun handleConnectionStateChange(connected: Boolean, deviceId: String) {
        val deviceType = DeviceType.getDeviceTypeFromId(deviceId) ?: return
        when(deviceType) {
            DeviceType.WyndHalo -> {
                mainStore.create(
                    IOTHalo().apply {
                        id = deviceId
                        connected?.let {
                            this.connected = it
                        }
                    }
                )
            }
            DeviceType.WyndHomePurifier -> {
                val purifier = IOTPurifier().apply {
                    id = deviceId
                    this.connected = connected
                }
                mainStore.create(purifier)
                // The purifier controller also receives the connection-only record as its reported
                // state.
                handlePurifierShadowUpdate(purifierReport = purifier,  deviceId = deviceId)
            }

            else -> {}
        }
    }

    /**
     * Does nothing when no controller has been created for deviceId, so shadows for devices
     * without a controller only reach the store.
     */
    fun handlePurifierShadowUpdate(purifierReport: IOTPurifier?, deviceId: String) {
        wyndPurifierControllers[deviceId]?.let {
            log("CHECKING SHADOW RECEIVED: GROUP TOPIC UPDATED: $deviceId ${App.context.gson.toJson(purifierReport)}")
            it.updateReportedState(purifierReport)
        }
    }

    /**
     * The previous group subscription is dropped first so responses from an older request are not
     * handled as well. groupId may still be null here if READY has not yet been seen.
     */
    fun listenToGroupTopic() {
        unsubscribeFromGroupTopic()
        val request = GetGroupRequest(Preferences.getCurrentClientId(), groupId)
        groupRequestHelper = MQTTReqestHelper()
        subscribeToGroupTopic = groupRequestHelper?.subscribeToGroupTopic(request, object : MQTTReqestHelper.Callback<GetGroupResponse?> {
            override fun onSuccess(result: GetGroupResponse?, commander: MQTTCommander<*>?) {
                handleGroupResponse(result)
            }

            override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                SelectRoomUtils.logRoomUpdateError("updateUserModel", error)
            }
        })
    }

    /**
     * Only looks up an existing controller and never creates one; null or empty ids give null.
     */
    fun getPurifierController(deviceId: String?): HomePurifierClient? {
        return if (deviceId.isNullOrEmpty()) null else wyndPurifierControllers[deviceId]
    }

    fun getHaloController(deviceId: String?): HaloClient? {
        return if (deviceId.isNullOrEmpty()) null else wyndHaloControllers[deviceId]
    }

    /**
     * Asks for the user record with the current client id and the Cognito identity id; a null
     * result is ignored and errors are only logged.
     */
    fun getUserRequest() {
        val request = GetUserRequest(Preferences.getCurrentClientId(), AWSMobileClient.getInstance().getIdentityId())
        val helper = MQTTReqestHelper()
        helper.getUser(request, object : MQTTReqestHelper.Callback<GetUserResponse?> {
            override fun onSuccess(result: GetUserResponse?, commander: MQTTCommander<*>?) {
                result?.let {
                    handleUserResponse(result)
                }
            }

            override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                SelectRoomUtils.logRoomUpdateError("updateUserModel", error)
            }
        })
    }

    /**
     * Group data is applied only when a user is already saved in Preferences and the response
     * carries a user; the new user object itself is not saved here.
     */
    private fun handleUserResponse(result: GetUserResponse) {
        log("updateUserModel. onSuccess.")
        val previousUser = Preferences.getUser()
        result.user?.let { newUser ->
            val newGroupData = newUser.groupData
            previousUser?.let {
                updateWithGroupData(newGroupData)
            }
        }
    }

    fun handleGroupResponse(result: GetGroupResponse?) {
        result?.let {
            updateWithGroupData(result.group)
        }
    }

    /**
     * Makes the store match the given group. It saves every location, room and device listed,
     * deletes stored rooms, Halos, purifiers and locations that the group no longer lists, and
     * tears down each deleted device. Runs on the caller's thread when alreadyInBackground is
     * true, otherwise in a GlobalScope coroutine.
     */
    fun  updateWithGroupData(newGroupData: GroupData, alreadyInBackground: Boolean = false) {
        val loopBody: () -> Unit = {
            val halosToSave = arrayListOf<IOTHalo>()
            val purifiersToSave = arrayListOf<IOTPurifier>()
            val roomsTOSave = arrayListOf<Room>()
            newGroupData.locationList.forEach { location ->
                val locationId = location.locationId.toString()
                // Locations are saved one at a time inside the loop, while rooms and devices are
                // collected and saved in batches afterwards.
                mainStore.create(Location(
                    id = locationId,
                    groupId = Preferences.getUserGroupId().orEmpty(),
                    locationName = location.locationName,
                    locationType = location.locationType
                ))
                // A location with a null room list contributes no rooms. A room without an
                // optimization mode defaults to SMART_AUTO_MODE.
                location.roomList.orEmpty().forEach { room ->
                    val roomId = room.roomId.toString()
                    roomsTOSave.add(
                        Room(
                        id = roomId,
                        locationId = locationId,
                        roomName = room.roomName,
                        roomType = RoomType.getFromRepresentation(room.roomType),
                        optimizationType = room.optimizationMode
                        ?: OptimizationType.SMART_AUTO_MODE,
                    ))
                    // Each Halo listed in a room gets the room id and, when deviceMetadata has an
                    // entry for its id, that entry's firmware state.
                    room.deviceList?.HAL?.let { halIds ->
                        halosToSave += halIds.map { deviceId ->
                            IOTHalo(
                                id = deviceId.deviceId,
                                roomId = roomId,
                                firmwareState = newGroupData.deviceMetadata?.get(deviceId.deviceId)?.firmwareState
                            )
                        }
                    }
                    room.deviceList?.PUR?.let { purifierIds ->
                        purifiersToSave += purifierIds.map { deviceId ->
                            IOTPurifier(
                                id = deviceId.deviceId,
                                roomId = roomId,
                                firmwareState = newGroupData.deviceMetadata?.get(deviceId.deviceId)?.firmwareState
                            )
                        }
                    }
                }
            }
            newGroupData.nonRoomBasedDeviceList.HAL?.forEach {
                // Devices that are not in a room get a record with only their id, so no room id or
                // firmware state.
                halosToSave += IOTHalo(id = it)
            }
            newGroupData.nonRoomBasedDeviceList.PUR?.forEach {
                purifiersToSave += IOTPurifier(id = it)
            }

            mainStore.create(roomsTOSave)
            mainStore.create(halosToSave)
            mainStore.create(purifiersToSave)

            val groupHalosIds = roomsTOSave.map { it.id }.toHashSet()
            val groupDevicesIds = halosToSave.map { it.id }.toHashSet()
            val groupPurifiersIds = purifiersToSave.map { it.id }.toHashSet()
            val haloIdsToClear = mainStore.roomRepository.getAll().filter { !groupHalosIds.contains(it.id) }
            val deviceIdsToClear = mainStore.iotHaloRepository.getAll().filter { !groupDevicesIds.contains(it.id) }
            val purifierIdsToClear = mainStore.iotPurifierRepository.getAll().filter { !groupPurifiersIds.contains(it.id) }
            mainStore.delete(haloIdsToClear)
            mainStore.delete(deviceIdsToClear)
            mainStore.delete(purifierIdsToClear)
            deviceIdsToClear.map { it.id }.forEach { deviceId ->
                removeAllInfo(deviceId, DeviceType.WyndHalo)
            }
            purifierIdsToClear.map { it.id }.forEach { deviceId ->
                removeAllInfo(deviceId, DeviceType.WyndHomePurifier)
            }

            val locationIdsFromGroup = newGroupData.locationIds.map { it.toString() }.toSet()
            val locationIdsToClear = mainStore.locationRepository.getAll().filter { !locationIdsFromGroup.contains(it.id) }
            mainStore.delete(locationIdsToClear)

            handleOptimizationModes(newGroupData)
        }

        // Example of the pruning inside loopBody: if the Halo repository holds A and B and the
        // group lists only A, B is deleted from the store and removeAllInfo(B, WyndHalo)
        // disconnects and forgets it.
        if(alreadyInBackground) loopBody() else GlobalScope.launch {
            loopBody()
        }
    }

    /**
     * Builds one Halo and one Home Purifier settings object per OptimizationType other than
     * UNKNOWN, overlays the values from the group's settings JSON, and saves them with one
     * OptzSettingsModel per mode. If no group id is saved, each mapNotNull drops every entry, so
     * empty lists are saved.
     */
    private fun handleOptimizationModes(optimizationModeSettings: GroupData) {
        val groupId = Preferences.getUserGroupId()
        val haloSettings = OptimizationType.values().filter { it != OptimizationType.UNKNOWN }.mapNotNull { modeType ->
            Pair(modeType, OptzSettingsHalo(groupId ?: return@mapNotNull null, modeType))
        }.toMap().toMutableMap()
        val homePurifierSettings = OptimizationType.values().filter { it != OptimizationType.UNKNOWN }.mapNotNull { modeType ->
            Pair(modeType, OptzSettingsHomePur(groupId ?: return@mapNotNull null, modeType))
        }.toMap().toMutableMap()

        // The Halo settings JSON is read as a map whose light-mode entry maps optimization-type
        // identifiers to light-mode identifiers. Keys that match no prepared mode are skipped.
        // Values that are not strings throw ClassCastException.
        optimizationModeSettings.getOptimizationSetting(IoTDeviceSettingType.HALO_SETTINGS)?.let {
            App.context.gson.fromJson(it, LinkedTreeMap::class.java).get(IoTOptzWyndKey.LIGHT_MODE.identifier)?.let { lightMode ->
                (lightMode as Map<*, *>).forEach {
                    haloSettings[OptimizationType.getByIdentifier(it.key as String)]?.apply {
                        this.lightModeType = IoTLightModeType.getByIdentifier(it.value as String)
                    }
                }
            }
        }

        optimizationModeSettings.getOptimizationSetting(IoTDeviceSettingType.HOME_PURIFIER_SETTINGS)?.let {
            App.context.gson.fromJson(it, LinkedTreeMap::class.java).get(IoTOptzWyndKey.LIGHT_MODE.identifier)?.let { lightMode ->
                (lightMode as Map<*, *>).forEach {
                    homePurifierSettings[OptimizationType.getByIdentifier(it.key as String)]?.apply {
                        this.lightModeType = IoTLightModeType.getByIdentifier(it.value as String)
                    }
                }
            }
            // The same settings JSON is parsed again for each key. Despite the lambda name, this
            // block reads fan modes.
            App.context.gson.fromJson(it, LinkedTreeMap::class.java).get(IoTOptzWyndKey.FAN_MODE.identifier)?.let { lightMode ->
                (lightMode as Map<*, *>).forEach {
                    homePurifierSettings[OptimizationType.getByIdentifier(it.key as String)]?.apply {
                        this.fanModeType = IoTHomePurFanModeType.getByIdentifier(it.value as String)
                    }
                }
            }
            App.context.gson.fromJson(it, LinkedTreeMap::class.java).get(IoTOptzWyndKey.AUTO_MODE_MAX_FAN_SPEED.identifier)?.let { lightMode ->
                (lightMode as Map<*, *>).forEach {
                    homePurifierSettings[OptimizationType.getByIdentifier(it.key as String)]?.apply {
                        // Gson reads untyped JSON numbers into a LinkedTreeMap as Double, so they
                        // are cast to Double and truncated. Example: 75.0 becomes 75, and a null
                        // value becomes 100.
                        this.autoMaxFanSpeed = (it.value as Double?)?.toInt() ?: 100
                    }
                }
            }
        }
        // Default settings map optimization-type identifiers to Booleans. A missing default
        // setting gives an empty map, which leaves every non-manual mode enabled below.
        val shutdownSettings = optimizationModeSettings.getOptimizationSetting(IoTDeviceSettingType.DEFAULT)?.let {
            App.context.gson.fromJson(it, LinkedTreeMap::class.java)?.map {
                Pair(OptimizationType.getByIdentifier(it.key as String), (it.value as Boolean?))
            }
        }.orEmpty().toMap()

        OptimizationType.values().filter { it != OptimizationType.UNKNOWN }.mapNotNull { modeType ->
            val enabled = if (modeType == OptimizationType.MANUAL) false else (shutdownSettings[modeType] ?: true)
            Log.d("TAG", "Optimization type: ${modeType.identifier} - ${modeType.title} - $enabled")
            // The model names active, default and shutDown as canEdit, isPredefined and isDefault.
            OptzSettingsModel(
                groupId = groupId ?: return@mapNotNull null,
                canEdit = modeType != OptimizationType.MANUAL,
                isPredefined = modeType == OptimizationType.MANUAL,
                optimizationType = modeType,
                isDefault = enabled
            )
        }.let {
            mainStore.create(it)
        }
        mainStore.create(haloSettings.values.toList())
        mainStore.create(homePurifierSettings.values.toList())
    }

    /**
     * Telemetry holders per device, keyed by BLE address or MQTT device id. They are created on
     * demand by the getOrCreate*DeviceData methods and dropped by removeStorage.
     */
    private val essentialStorage = hashMapOf<String, ListenData<DeviceData<EssentialTelemetry>>>()
    private val trackerStorage = hashMapOf<String, ListenData<DeviceData<TrackerTelemetry>>>()
    private val haloStorage = hashMapOf<String, ListenData<DeviceData<HaloTelemetry>>>()
    private val purifierStorage = hashMapOf<String, ListenData<DeviceData<HomePurifierTelemetry>>>()

    /**
     * Controllers per device under the same keys. disconnectController only acts on entries
     * present here.
     */
    private val wyndEssentialControllers = hashMapOf<String, EssentialController>()
    private val wyndTrackerControllers = hashMapOf<String, TrackerController>()
    private val wyndHaloControllers = hashMapOf<String, HaloClient>()
    private val wyndPurifierControllers = hashMapOf<String, HomePurifierClient>()
    /**
     * Receives live sensor data from group messages; observers get the latest value on the main
     * thread.
     */
    var haloEntityListener = MutableLiveData<IOTHaloHistory>()

    /**
     * Count of room requests per device, read by shouldAskForGroupInfo; controller creation
     * removes a device's entry.
     */
    var deviceIdAskedForRoom = HashMap<String, Int>()

    /**
     * Returns the same holder for an address on every call. A new one starts DISCONNECTED with
     * empty telemetry. The map is not synchronized, so concurrent first calls can each create a
     * holder.
     */
    fun getOrCreateEssentialDeviceData(address: String) : ListenData<DeviceData<EssentialTelemetry>> {
        if (!essentialStorage.containsKey(address)) {
            log("create essential device data: $address")
            ListenData(DeviceData<EssentialTelemetry>(address)).apply {
                value.connectionState = ConnectionState.DISCONNECTED
                value.setDeviceInfo(EssentialTelemetry(), false)
            }.also {
                essentialStorage[address] = it
            }
        }
        return essentialStorage[address]!!
    }

    fun getOrCreateTrackerDeviceData(address: String) : ListenData<DeviceData<TrackerTelemetry>> {
        if (!trackerStorage.containsKey(address)) {
            log("create tracker device data: $address")
            ListenData(DeviceData<TrackerTelemetry>(address)).apply {
                value.connectionState = ConnectionState.DISCONNECTED
                value.setDeviceInfo(TrackerTelemetry(), false)
            }.also {
                trackerStorage[address] = it
            }
        }
        return trackerStorage[address]!!
    }

    fun getOrCreateHaloDeviceData(address: String) : ListenData<DeviceData<HaloTelemetry>> {
        if (!haloStorage.containsKey(address)) {
            log("create halo device data: $address")
            // The Halo must already be saved in Preferences; otherwise the !! throws
            // NullPointerException. The telemetry's room-pairing flag is computed once here and
            // refreshed by tryUpdateRoomPairing.
            val deviceDetails = Preferences.getDeviceById(address) !!
            ListenData(DeviceData<HaloTelemetry>(address)).apply {
                value.connectionState = ConnectionState.DISCONNECTED
                value.setDeviceInfo(HaloTelemetry(deviceDetails, deviceDetails.iotRoom.isPairedWithSmth()), false)
            }.also {
                haloStorage[address] = it
            }
        }
        return haloStorage[address]!!
    }

    fun getOrCreateHomePurifierDeviceData(address: String) : ListenData<DeviceData<HomePurifierTelemetry>> {
        if (!purifierStorage.containsKey(address)) {
            log("create Max Purifier device data: $address")
            // As for Halo, a purifier missing from Preferences makes the !! throw.
            val deviceDetails = Preferences.getDeviceById(address) !!
            ListenData(DeviceData<HomePurifierTelemetry>(address)).apply {
                value.connectionState = ConnectionState.DISCONNECTED
                value.setDeviceInfo(HomePurifierTelemetry(deviceDetails, deviceDetails.iotRoom.isPairedWithSmth()), false)
            }.also {
                purifierStorage[address] = it
            }
        }
        return purifierStorage[address]!!
    }

    /**
     * True when Preferences lists more than one device in the room, meaning this device shares it
     * with another. Example: two devices in the room gives 2 > 1, true; only itself gives false. A
     * null room counts as 0, false. A non-null room must have a non-null roomId, or the !! throws.
     */
    private fun GroupData.IOTRoom?.isPairedWithSmth(): Boolean {
        return (this?.let { Preferences.getDevicesInSameRoom(it.roomId!!.toInt()).size } ?: 0) > 1
    }

    /**
     * Types without their own map, such as WyndUnknown, throw IllegalStateException; the same
     * holds for removeController.
     */
    fun removeStorage(address: String, deviceType: DeviceType) {
        log("removeStorage: $address DT: $deviceType")
        when (deviceType) {
            DeviceType.WyndEssential,
            DeviceType.WyndPlus -> essentialStorage.remove(address)
            DeviceType.WyndTracker -> trackerStorage.remove(address)
            DeviceType.WyndHalo -> haloStorage.remove(address)
            DeviceType.WyndHomePurifier -> purifierStorage.remove(address)
            else -> throw IllegalStateException("Unexpected value: $deviceType")
        }
    }

    /**
     * Returns early when no controller exists, so the getOrCreate calls below only fetch existing
     * controllers and never build one just to disconnect it. BLE controllers are disconnected,
     * MQTT clients are closed.
     */
    private suspend fun disconnectController(address: String, deviceType: DeviceType) {
        if (!isControllerExist(deviceType, address)) return

        when (deviceType) {
            DeviceType.WyndEssential,
            DeviceType.WyndPlus -> getOrCreateBlePurifierController(address, deviceType)?.disconnect()
            DeviceType.WyndTracker -> getOrCreateTrackerController(address)!!.disconnect()
            DeviceType.WyndHalo -> getOrCreateHaloController(address)!!.close()
            DeviceType.WyndHomePurifier -> getOrCreateHomePurifierController(address)!!.close()
            else -> {}
        }
    }

    fun removeController(address: String, deviceType: DeviceType) {
        log("removeController: $address DT: $deviceType")
        when (deviceType) {
            DeviceType.WyndEssential,
            DeviceType.WyndPlus -> wyndEssentialControllers.remove(address)
            DeviceType.WyndTracker -> wyndTrackerControllers.remove(address)
            DeviceType.WyndHalo -> wyndHaloControllers.remove(address)
            DeviceType.WyndHomePurifier -> wyndPurifierControllers.remove(address)
            else -> throw IllegalStateException("Unexpected value: $deviceType")
        }
    }

    /**
     * Keys are copied into a set before iterating, because removeAllInfo removes map entries from
     * coroutines while the loop runs. Essential keys are passed as both WyndEssential and
     * WyndPlus, which share the same maps.
     */
    fun removeAllDevices() {
        val set = HashSet<String>()

        set.clear()
        set.addAll(wyndEssentialControllers.keys)
        set.forEach {
            removeAllInfo(it, DeviceType.WyndEssential)
            removeAllInfo(it, DeviceType.WyndPlus)
        }

        set.clear()
        set.addAll(wyndTrackerControllers.keys)
        set.forEach {
            removeAllInfo(it, DeviceType.WyndTracker)
        }

        set.clear()
        set.addAll(wyndHaloControllers.keys)
        set.forEach {
            removeAllInfo(it, DeviceType.WyndHalo)
        }

        set.clear()
        set.addAll(wyndPurifierControllers.keys)
        set.forEach {
            removeAllInfo(it, DeviceType.WyndHomePurifier)
        }
    }

    /**
     * Runs in a GlobalScope coroutine, so the caller returns before teardown is done. The
     * controller is disconnected before removeController, because disconnectController finds
     * nothing to close once the entry is gone.
     */
    fun removeAllInfo(address: String, deviceType: DeviceType) {
        GlobalScope.launch {
            log("Group Message remove all info for $address DeviceType: $deviceType")
            Preferences.removeDeviceData(address)
            disconnectController(address, deviceType)
            removeController(address, deviceType)
            removeStorage(address, deviceType)
            removeDeviceFromUser(address, deviceType)
        }
    }

    /**
     * The device is removed from the saved user only for MQTT device types and when a user exists;
     * the user is saved afterwards in every case.
     */
    private fun removeDeviceFromUser(address: String, deviceType: DeviceType) {
        val user = Preferences.getUser()
        if (user != null && deviceType.isMQTTDevice()) {
            Log.d(TAG, "USER AFTER: ${App.context.gson.toJson(user)}")
            user.removeDevice(address)
            Log.d(TAG, "USER BEFORE: ${App.context.gson.toJson(user)}")
        }
        Preferences.saveUser(user)
    }

    /**
     * Synchronized on this instance so concurrent callers share one controller per address. The
     * Essential comes from the repository when one exists for the address, otherwise a new one
     * with the given type is made. It is stored under essential.id and read back by address, so
     * those must match for the new controller to be returned.
     */
    suspend fun getOrCreateBlePurifierController(address: String, deviceType: DeviceType = DeviceType.WyndEssential): EssentialController? {
        synchronized(this) {
        if (!wyndEssentialControllers.containsKey(address)) {
            log("create essential controller $address")
            val essential = mainStore.essentialRepository.getEssentialWithAddressId(address) ?: Essential(id = address, deviceType = deviceType)
            wyndEssentialControllers[essential.id] = EssentialController(essential)
        }
        return wyndEssentialControllers[address]
        }
    }

    /**
     * Like the Essential case, but keyed only by address. A Tracker missing from the repository is
     * created with just its address.
     */
    suspend fun getOrCreateTrackerController(address: String): TrackerController? {
        synchronized(this) {
        if (!wyndTrackerControllers.containsKey(address)) {
            log("create tracker controller $address")
            val tracker = (mainStore.trackerRepository.get(address) ?: Tracker(address))
            wyndTrackerControllers[address] = TrackerController(tracker)
        }
        return wyndTrackerControllers[address]
        }
    }

    /**
     * Returns the address of the first Essential holder whose telemetry trackerAddress equals the
     * given one, or null. Every holder must have telemetry set, or the !! throws.
     */
    private fun getOrCreateWyndPlusControllerWithTrackerAddress(trackerAddress: String?): String? {
        return getEssentialStorage()
            .firstOrNull { trackerAddress == it.value.deviceInfo!!.trackerAddress }
            ?.value?.address
    }

    /**
     * Not synchronized. On first creation it resets the device's room-request count, so
     * shouldAskForGroupInfo may ask again, and saves a Halo record with only its id before
     * building the client.
     */
    fun getOrCreateHaloController(address: String): HaloClient? {
        if (!wyndHaloControllers.containsKey(address)) {
            log("create halo controller $address")
            deviceIdAskedForRoom.remove(address)
            val halo = IOTHalo().apply { id = address }
            Log.d("HALO TEST", "HALO TEST getOrCreateHaloController: ${App.context.gson.toJson(halo)}")
            App.context.mainStore.create(halo)
            wyndHaloControllers[address] = HaloClient(address)
        }
        return wyndHaloControllers[address]
    }

    /**
     * Resets the room-request count just as the Halo path does, but saves no purifier record.
     */
    fun getOrCreateHomePurifierController(address: String): HomePurifierClient? {
        if (!wyndPurifierControllers.containsKey(address)) {
            deviceIdAskedForRoom.remove(address)
            log("create Max Purifier controller $address")
            wyndPurifierControllers[address] = HomePurifierClient(address)
        }
        return wyndPurifierControllers[address]
    }

    /**
     * These getters return live views of the maps' values, so later additions and removals show
     * through them.
     */
    fun getEssentialStorage() = essentialStorage.values

    fun getTrackerStorage() = trackerStorage.values

    fun getHaloStorage() = haloStorage.values

    fun getPurifierStorage() = purifierStorage.values

    fun getWyndEssentialControllers() = wyndEssentialControllers.values
    fun getWyndTrackerControllers() = wyndTrackerControllers.values
    fun getWyndHaloControllers() = wyndHaloControllers.values
    fun getWyndPurifierControllers() = wyndPurifierControllers.values

    /**
     * Replaces any controller already registered for the address without disconnecting it.
     */
    fun addDeviceController(address: String, controller: EssentialController) {
        wyndEssentialControllers[address] = controller
    }

    fun addDeviceController(address: String, controller: TrackerController) {
        wyndTrackerControllers[address] = controller
    }

    /**
     * Creates the device's telemetry holder if it is missing; the Halo and purifier paths
     * therefore need the device in Preferences.
     */
    fun getOrCreateConnectionState(deviceAddress: String, deviceType: DeviceType): ListenData<ConnectionState> {
        return when (deviceType) {
            DeviceType.WyndEssential,
            DeviceType.WyndPlus -> getOrCreateEssentialDeviceData(deviceAddress).value.connectionStateListenData
            DeviceType.WyndTracker -> getOrCreateTrackerDeviceData(deviceAddress).value.connectionStateListenData
            DeviceType.WyndHalo -> getOrCreateHaloDeviceData(deviceAddress).value.connectionStateListenData
            DeviceType.WyndHomePurifier -> getOrCreateHomePurifierDeviceData(deviceAddress).value.connectionStateListenData
            else -> throw IllegalStateException("Unexpected value: $deviceType")
        }
    }

    /**
     * The result is cast unchecked, so the caller must choose a DI that matches deviceType. A
     * mismatch only fails later, where a value is used.
     */
    fun<DI : BaseDeviceTelemetry> getOrCreateDeviceInfo(deviceAddress: String, deviceType: DeviceType): ListenData<DI> {
        return when (deviceType) {
            DeviceType.WyndHalo -> getOrCreateHaloTelemetry(deviceAddress)
            DeviceType.WyndHomePurifier -> getOrCreateHomePurifierTelemetry(deviceAddress)
            DeviceType.WyndTracker -> getOrCreateTrackerTelemetry(deviceAddress)
            DeviceType.WyndEssential, DeviceType.WyndPlus -> getOrCreateEssentialTelemetry(deviceAddress)
            else -> throw IllegalStateException("Unexpected value: $deviceType")
        } as ListenData<DI>
    }

    fun getOrCreateEssentialTelemetry(deviceAddress: String): ListenData<EssentialTelemetry> {
        return getOrCreateEssentialDeviceData(deviceAddress).value.deviceInfoListenData
    }

    fun getOrCreateTrackerTelemetry(deviceAddress: String): ListenData<TrackerTelemetry> {
        return getOrCreateTrackerDeviceData(deviceAddress).value.deviceInfoListenData
    }

    fun getOrCreateHaloTelemetry(deviceAddress: String): ListenData<HaloTelemetry> {
        return getOrCreateHaloDeviceData(deviceAddress).value.deviceInfoListenData
    }

    fun getOrCreateHomePurifierTelemetry(deviceAddress: String): ListenData<HomePurifierTelemetry> {
        return getOrCreateHomePurifierDeviceData(deviceAddress).value.deviceInfoListenData
    }

    /**
     * Sends in a GlobalScope coroutine, passing this storage so sendTrackerData can reach
     * controllers and telemetry.
     */
    fun sendTrackerDataToPlus(device: BluetoothDevice, sensorPm25: Int) {
        GlobalScope.launch {
            sendTrackerData(device, storage = this@DeviceStorage, sensorPm25 = sensorPm25)
        }
    }

    suspend fun sendAqiDataToEssential(essentialPaired: Essential, sensorPm25: Int, trackerAddress: String?) {
        // The controller is fetched or created before the connection check, so it exists even when
        // the device is disconnected or not in auto mode and the method returns early.
        val controller = getOrCreateBlePurifierController(essentialPaired.id, essentialPaired.deviceType)
        if (!essentialPaired.isConnected() || !essentialPaired.isInAutoMode) return
        // The logging call runs on the main dispatcher; this suspends until it finishes.
        withContext(Dispatchers.Main) {
            logAqiDataToEssential(controller, sensorPm25, trackerAddress.orEmpty(), essentialPaired)
        }
    }

    protected fun log(message: String) {
        ConnectionLog.log(this::class.java, message)
    }

    /**
     * The when has no else branch, so it covers every DeviceType entry and must be extended when
     * one is added. Unknown devices never have storage.
     */
    fun isStorageExist(deviceType: DeviceType, deviceAddress: String): Boolean {
        return when (deviceType) {
            DeviceType.WyndEssential,
            DeviceType.WyndPlus -> essentialStorage.containsKey(deviceAddress)
            DeviceType.WyndTracker -> trackerStorage.containsKey(deviceAddress)
            DeviceType.WyndHalo -> haloStorage.containsKey(deviceAddress)
            DeviceType.WyndHomePurifier -> purifierStorage.containsKey(deviceAddress)
            DeviceType.WyndUnknown -> false
        }
    }

    /**
     * Unlike isStorageExist, an unknown type throws here instead of returning false.
     */
    fun isControllerExist(deviceType: DeviceType, deviceAddress: String): Boolean {
        return when (deviceType) {
            DeviceType.WyndEssential,
            DeviceType.WyndPlus -> wyndEssentialControllers.containsKey(deviceAddress)
            DeviceType.WyndTracker -> wyndTrackerControllers.containsKey(deviceAddress)
            DeviceType.WyndHalo -> wyndHaloControllers.containsKey(deviceAddress)
            DeviceType.WyndHomePurifier -> wyndPurifierControllers.containsKey(deviceAddress)
            else -> throw IllegalStateException("Unexpected value: $deviceType")
        }
    }

    /**
     * Recomputes whether each Halo and purifier shares its room, then notifies each holder's
     * listeners so observers see the new flag.
     */
    fun tryUpdateRoomPairing() {
        getPurifierStorage().forEach {
            it.value?.updatePairiginStatus()
            it.notifyListeners()
        }
        getHaloStorage().forEach {
            it.value?.updatePairiginStatus()
            it.notifyListeners()
        }
    }

    /**
     * A null holder is skipped; a holder without telemetry makes the !! throw.
     */
    private fun DeviceData<out BaseRoomTelemetry>?.updatePairiginStatus() {
        this?.let {
            it.deviceInfo!!.isPairedWithSameRoom = it.deviceInfo!!.room.isPairedWithSmth()
        }
    }

    /**
     * Pairs with startListeningGroupData and listenToGroupTopic; removeInstance calls it so a
     * dropped instance stops receiving status changes and group responses.
     */
    private fun removeListeners() {
        MqttManager.managerStatus.unSubscribe(listener2)
        unsubscribeFromGroupTopic()
    }

    private fun unsubscribeFromGroupTopic() {
        subscribeToGroupTopic?.unSubscribeFromUserGroup()
        subscribeToGroupTopic = null
    }

}
