/*
 * Holds one MQTT response page of tracker history points and turns them into TrackerHistory
 * records, dropping points whose timestamp does not parse.
 */
package com.selmetix.app.model.aws_mqtt_models.tracker

import android.util.Log
import com.selmetix.app.application.App
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.device.ble.TrackerHistory
import com.selmetix.app.utils.DeviceUtils

data class TrackerHistoryResponse(val deviceId: String?, val groupId: String,
                                  var totalNum: Int = 0, val messageNum: Int = 0,
                                  val data: List<TrackerHistoryDataPoint>) : BaseMqttResponse() {

    fun toTrackerHistory(deviceAddress: String) : MutableList<TrackerHistory> {
        val result = mutableListOf<TrackerHistory>()
        data.forEach {
            // A numeric deviceId becomes an address string through DeviceUtils, and any other
            // deviceId is used as it is. The deviceAddress argument, which this name shadows, is
            // used only when deviceId is null.
            val deviceAddress = deviceId?.toLongOrNull()?.let {  longDeviceAddr ->
                    DeviceUtils.stringAddrFromLongAddr(longDeviceAddr)
            } ?: deviceId ?: deviceAddress
            val hist = it.toTrackerHistory(deviceAddress)
            Log.d("TAG", "TrackerQualityAirGottenFor QualityAirGottenFor ${App.context.gson.toJson(hist)}")
            hist?.let { result.add(it) }
        }
        return result
    }
}
