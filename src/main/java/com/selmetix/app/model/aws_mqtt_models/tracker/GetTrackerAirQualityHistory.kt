/*
 * Describes a query for a tracker's air-quality history between two time strings, and hands the
 * device and client ids to BaseDeviceMqttRequest.
 */
package com.selmetix.app.model.aws_mqtt_models.tracker

import com.selmetix.app.model.aws_mqtt_models.BaseDeviceMqttRequest

class GetTrackerAirQualityHistory(
    val groupId: String,
    val startTime: String,
    val endTime: String,
    deviceId: String,
    clientId: String
) : BaseDeviceMqttRequest(deviceId, clientId)
