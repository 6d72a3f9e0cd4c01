/*
 * Drives a screen that assigns one device to a room or deletes a room. It reads the device id,
 * location id and device type from the launching intent, then sends MQTT requests through
 * MQTTReqestHelper. On success it updates local state (the room repository or DeviceStorage), asks
 * for the device's full shadow and closes the screen. On failure it hides loading and shows an
 * error. Navigation and back clicks reach the view through postAction, and room-assignment retries
 * share the assignRoomAttempts counter.
 */
package com.selmetix.app.screens.select_room

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.BaseViewModel
import com.selmetix.app.base.viewmodel.IBaseViewAction
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.aws_mqtt_models.GetGroupResponse
import com.selmetix.app.model.aws_mqtt_models.GetUserRequest
import com.selmetix.app.model.aws_mqtt_models.GetUserResponse
import com.selmetix.app.model.aws_mqtt_models.user.User
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.repository.BaseStoreInterface
import com.selmetix.app.screens.connection.wynd_halo.RoomItem
import com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.services.base.BaseRoomTelemetry
import com.selmetix.app.services.iot.IOTConstants
import com.selmetix.app.services.iot.MqttManager
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper.Callback
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RoomPickerViewModel @Inject constructor() : BaseViewModel<RoomPickerViewModel.IRoomPickerViewAction>() {
    var deviceId: String? = null
        private set
    var locationId: String? = null
    var items = MutableLiveData<List<RoomItem>>()
        protected set
    /**
     * Counts consecutive failed assignment requests for the current selection; it is reset to zero
     * on success and when retrying stops.
     */
    var assignRoomAttempts = 0
    var deviceType: DeviceType? = null

    /**
     * Any missing extra leaves its field null. A type string that matches no DeviceType constant
     * makes valueOf throw IllegalArgumentException.
     */
    constructor(intent: Intent) : this() {
        deviceId = intent.getStringExtra("DEVICE_ID_EXTRA")
        locationId = intent.getStringExtra("LOCATION_ID")
        val deviceTypeString = intent.getStringExtra("DEVICE_TYPE_EXTRA")
        deviceType = deviceTypeString?.let { DeviceType.valueOf(it) }
    }

    fun showAddRoomScreen() {
        postAction { action: IRoomPickerViewAction? ->
            action?.showAddRoomScreen()
        }
    }

    fun showChangeLocationScreen() {
        postAction { action: IRoomPickerViewAction? -> action?.showChangeLocationScreen() }
    }

    fun showRoomNameScreen(roomType: RoomType?) {
        postAction { action: IRoomPickerViewAction? -> action?.showRoomNameScreen(roomType) }
    }

    /**
     * The room is deleted on the server first. The local repository is changed only in onSuccess,
     * so a failed request leaves local data as it was.
     */
    fun onRoomDeleteAccepted(roomId: Int, locationId: Int) {
        showLoading()
        log("onRoomDeleteAccepted: $locationId $roomId")
        MQTTReqestHelper().deleteRoom(locationId, roomId, object : Callback<BaseMqttResponse>{
            override fun onSuccess(result: BaseMqttResponse?, commander: MQTTCommander<*>?) {
                log("deleteRoom. onSuccess: " + result?.msg)
                hideLoading()
                val store = App.context.mainStore
                // Shadows the Int parameter because Room is built from a string id, for example 12
                // becomes "12".
                val roomId = roomId.toString()
                (store.roomRepository as BaseStoreInterface<Room>).delete(Room(roomId))
            }

            override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                hideLoading()
                showUnknownError()

                SelectRoomUtils.logRoomUpdateError("onDeleteRoom", error)
            }

        })

    }

    /**
     * When deviceId is null nothing happens: no loading indicator, no request and no error.
     */
    fun onRoomSelected(roomId: Int, locationId: Int) {
        if (deviceId != null) {
            showLoading()
            log("onRoomSelected: $locationId $roomId")
            MQTTReqestHelper().updateDeviceInfo(deviceId, locationId, roomId, deviceType, object :
                Callback<GetGroupResponse> {
                override fun onSuccess(result: GetGroupResponse?, commander: MQTTCommander<*>?) {
                    assignRoomAttempts = 0
                    log("updateDeviceInfo. onSuccess: " + result?.msg)
                    hideLoading()

                    // Local device storage is updated from the server response before the shadow
                    // request and before the screen closes.
                    DeviceStorage.getInstance().handleGroupResponse(result)

                    requestFullShadow()
                    finishScreen()
                }

                override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                    hideLoading()
                    // Worked example while connected: the first failure gives 1 and retries, the
                    // second gives 2 and retries, the third gives 3 and stops. That is at most
                    // three requests per selection, sent back to back with no delay. If the
                    // connection is down, the first failure ends retrying.
                    assignRoomAttempts++

                    SelectRoomUtils.logRoomUpdateError(
                        "onRoomSelected retry: $assignRoomAttempts",
                        error
                    )
                    // Retry up to 3 times while the MQTT connection is up
                    if (assignRoomAttempts < 3 && MqttManager.isMqttConnectedLiveData.value == true) {
                        onRoomSelected(roomId, locationId)
                    } else {
                        showUnknownError()
                        assignRoomAttempts = 0
                    }
                }

            })
        }
    }

    /**
     * Publishes an empty payload to the device's full-shadow request topic and only logs the
     * delivery status. For WyndHalo the device id is stored in DeviceStorage.waitForFullShadow
     * before publishing, so it is set before any reply can arrive.
     */
    private fun requestFullShadow() {
        val requestShadowPath = IOTConstants.requestFullShadowPath(deviceId)
        when (deviceType) {
            DeviceType.WyndHalo -> {
                DeviceStorage.waitForFullShadow = deviceId
            }
            else -> {}
        }

        MqttManager.getInstance().publishData(ByteArray(0), requestShadowPath, { status, userData ->
            if (status == AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail)
                Log.d("TAG", "FULL SHADOW REQUEST: " + "FAIL")
            else {
                Log.d("TAG", "FULL SHADOW REQUEST: " + "SUCCESS")
            }
        }, null)
    }


    /**
     * Fetches the user record using the current client id and the AWSMobileClient identity id.
     */
    private fun updateUserModel(isRoomWasAdded: Boolean) {
        log("updateUserModel")
        showLoading()
        val request = GetUserRequest(
            Preferences.getCurrentClientId(),
            AWSMobileClient.getInstance().identityId
        )
        MQTTReqestHelper().getUser(request, object : Callback<GetUserResponse> {
            override fun onSuccess(result: GetUserResponse?, commander: MQTTCommander<*>?) {
                log("updateUserModel. onSuccess.")
                hideLoading()
                // Group data is applied in a GlobalScope coroutine, so finishScreen runs without
                // waiting for the storage update. A null result skips the update but still closes
                // the screen.
                GlobalScope.launch {
                    result?.let {
                        val groupData = result.user.groupData
                        DeviceStorage.getInstance().updateWithGroupData(groupData)
                    }
                }
                finishScreen()
            }

            override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                hideLoading()
                showUnknownError()
                SelectRoomUtils.logRoomUpdateError("updateUserModel", error)
            }

        })
    }

    /**
     * Looks up the room the user record holds for this device. If one exists, it saves the room in
     * Preferences and sets it on the Halo or home-purifier telemetry, depending on deviceType. It
     * then notifies listeners and calls tryUpdateRoomPairing. The screen closes whether or not a
     * room was found. The non-null assertions throw if deviceId is null when a room exists.
     */
    private fun updateRoomAndExit(user: User) {
        log("updateRoomAndExit")
        val room = user.getRoom(deviceId)
        room?.let {
            log("room is not null. Update device")
            Preferences.updateDeviceRoom(deviceId, room)
            var data = if (deviceType == DeviceType.WyndHalo) {
                DeviceStorage.getInstance().getOrCreateHaloTelemetry(deviceId!!)
            } else {
                DeviceStorage.getInstance().getOrCreateHomePurifierTelemetry(deviceId!!)
            }
            (data.value as BaseRoomTelemetry).room = room
            data.notifyListeners()
            DeviceStorage.getInstance().tryUpdateRoomPairing()
        }
        Log.d(TAG, "onNewRoomSelected: ")
        finishScreen()
    }

    /**
     * The view implements these navigation callbacks. The view model only calls them through
     * postAction, which passes a nullable action, so each call is guarded with ?.
     */
    interface IRoomPickerViewAction : IBaseViewAction {
        fun showAddRoomScreen()
        fun showChangeLocationScreen()
        fun showRoomNameScreen(roomType: RoomType?)
        fun onBackClicked()
    }

    /**
     * The base class handling runs first, then the view is told to handle the back navigation.
     */
    override fun onBackBtnClicked() {
        super.onBackBtnClicked()
        postAction { action ->
            action?.onBackClicked()
        }
    }
}
