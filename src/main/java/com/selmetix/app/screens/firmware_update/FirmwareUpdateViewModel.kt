/*
 * Drives a device firmware update by sending an MQTT update-attempt request and publishing each
 * resulting state through LiveData. attemptFirmwareUpdateProcess calls itself again from its own
 * callbacks until a final state arrives. Between those calls, lastTimeRecalled and
 * lastInitialFirmwareUpdateStart decide whether a recall or time-out ends the process or is
 * retried. deviceId must be set first, because both the attempt and the save methods return at
 * once without it. saveDeviceUpdated writes the device back to the main store marked as up to
 * date.
 */
package com.selmetix.app.screens.firmware_update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateAttemptRequest
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateResponse
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateState
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import com.selmetix.app.utils.ConnectionLog
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import java.util.UUID
import javax.inject.Inject
import org.threeten.bp.LocalDateTime

class FirmwareUpdateViewModel @Inject constructor() : ViewModel() {

    var deviceId: String? = null

    /**
     * Built from the app name string plus the friendly name of the type resolved below.
     */
    val deviceName: String
        get() = App.context.getString(R.string.app_name) + " " + deviceType.friendlyName

    /**
     * A null or unrecognised deviceId falls back to WyndHalo.
     */
    val deviceType: DeviceType
        get() = DeviceType.getdeviceTypeFromString(deviceId) ?: DeviceType.WyndHalo

    /**
     * Starts as UNKNOWN so observers get a value before any response arrives.
     */
    val firwareUpdateState = MutableLiveData<FirmwareUpdateState>().apply { value = FirmwareUpdateState.UNKNOWN }

    var step = 0

    /**
     * Generated once per ViewModel and reused by every recursive attempt, so all retries carry the
     * same request id.
     */
    var requestId = UUID.randomUUID().toString()
    var lastInitialFirmwareUpdateStart: LocalDateTime? = null
    var lastTimeRecalled: LocalDateTime? = null

    /**
     * Each call sends one request. A retry is a fresh call made from a callback as soon as a
     * non-final answer arrives.
     */
    fun attemptFirmwareUpdateProcess() {
        val deviceId = this.deviceId ?: return
        val currentClientId = Preferences.getCurrentClientId()
        val request = FirmwareUpdateAttemptRequest(deviceId, currentClientId)
        request.requestId = requestId
        val mqttReqestHelper = MQTTReqestHelper()
        mqttReqestHelper.attemptFirmwareUpdate(request, object : MQTTReqestHelper.Callback<FirmwareUpdateResponse> {
            override fun onSuccess(result: FirmwareUpdateResponse?, commander: MQTTCommander<*>?) {
                ConnectionLog.log("onMessageArrived Firmware Needs update?: result?.type: ${result?.type}")
                var processHasEnded = (result?.type ?: FirmwareUpdateState.UNKNOWN).processHasEnded()
                var type: FirmwareUpdateState = result?.type ?: FirmwareUpdateState.UNKNOWN
                // Only the first RECALLED response sets the time, so repeated recalls keep the
                // original timestamp.
                if (result?.type == FirmwareUpdateState.RECALLED && lastTimeRecalled == null) {
                    lastTimeRecalled = LocalDateTime.now()
                }
                // True only within 2 minutes of that first recall. For example, with a recall at
                // 10:00, a response at 10:01 gives true and one at 10:03 gives false.
                val waitTimeForRynBestikTroubleShootMessage = lastTimeRecalled?.plusMinutes(2)?.isAfter(LocalDateTime.now()) ?: false
                // Inside the window, RECALLED or TIME_OUT is shown as UNKNOWN and retried. Any
                // other result, or an expired window, clears the recall time so a later recall
                // opens a new window.
                if (waitTimeForRynBestikTroubleShootMessage && (result?.type == FirmwareUpdateState.RECALLED || result?.type == FirmwareUpdateState.TIME_OUT)) {
                    processHasEnded = false
                    type = FirmwareUpdateState.UNKNOWN
                } else {
                    lastTimeRecalled = null
                }
                // postValue lets this run from a callback thread that is not the main thread.
                firwareUpdateState.postValue(type)
                if (processHasEnded) {
                    ConnectionLog.log("onMessageArrived Firmware Needs update?: Process success: ${App.context.gson.toJson(result)}")
                } else {
                    ConnectionLog.log("onMessageArrived Firmware Needs update?: ReattemptingRequest: ${App.context.gson.toJson(result)}")
                    attemptFirmwareUpdateProcess()
                }
            }

            override fun onError(error: MQTTRequestError?, commander: MQTTCommander<*>?) {
                ConnectionLog.log("onMessageArrived Firmware Needs update?: error ${error?.message}")
                // Only TIME_OUT_ERROR can lead to a retry, and every other error ends in
                // SERVER_ERROR.
                if (error?.errorType == MQTTRequestError.ErrorType.TIME_OUT_ERROR) {
                    // Time-outs are retried only within 7 minutes of the initial update start
                    val waitTimeForFirmwareCheckExpired = lastInitialFirmwareUpdateStart?.plusMinutes(7)?.isAfter(LocalDateTime.now()) ?: false
                    // True means the 7-minute window is still open. A null start time gives false,
                    // so time-outs then go straight to SERVER_ERROR.
                    if (waitTimeForFirmwareCheckExpired) {
                        val waitTimeForRynBestikTroubleShootMessage = lastTimeRecalled?.plusMinutes(2)?.isAfter(LocalDateTime.now()) ?: false
                        if (waitTimeForRynBestikTroubleShootMessage) {
                            firwareUpdateState.postValue(FirmwareUpdateState.UNKNOWN)
                            attemptFirmwareUpdateProcess()
                        } else {
                            // A recall older than 2 minutes is reported as recalled
                            val processHasEnded = lastTimeRecalled?.plusMinutes(2)?.let {
                                !it.isAfter(LocalDateTime.now())
                            } ?: false
                            // With no recall recorded, this is false and the time-out is simply
                            // retried.
                            if (processHasEnded) {
                                firwareUpdateState.postValue(FirmwareUpdateState.RECALLED)
                            } else {
                                attemptFirmwareUpdateProcess()
                            }
                        }
                    } else {
                        firwareUpdateState.postValue(FirmwareUpdateState.SERVER_ERROR)
                    }
                } else {
                    firwareUpdateState.postValue(FirmwareUpdateState.SERVER_ERROR)
                }
            }
        })
    }

    /**
     * Any type other than WyndHalo, including an unrecognised id, observes the purifier
     * repository.
     */
    val connectivityObservable: LiveData<Boolean>
        get() = if (DeviceType.getdeviceTypeFromString(deviceId) == DeviceType.WyndHalo) {
            App.context.mainStore.iotHaloRepository.observeHaloConnected(deviceId)
        } else {
            App.context.mainStore.iotPurifierRepository.observePurifierConnected(deviceId)
        }

    /**
     * Creates a record holding only the id and FIRMWARE_UP_TO_DATE. Device types other than the
     * two handled here are ignored.
     */
    fun saveDeviceUpdated() {
        val deviceId = this.deviceId ?: return
        when (DeviceType.getdeviceTypeFromString(deviceId)) {
            DeviceType.WyndHalo -> {
                val iotHalo = IOTHalo(
                    id = deviceId,
                    firmwareState = FirmwareState.FIRMWARE_UP_TO_DATE
                )
                App.context.mainStore.create(iotHalo)
            }
            DeviceType.WyndHomePurifier -> {
                val iotPurifier = IOTPurifier(
                    id = deviceId,
                    firmwareState = FirmwareState.FIRMWARE_UP_TO_DATE
                )
                App.context.mainStore.create(iotPurifier)
            }
            else -> Unit
        }
    }
}
