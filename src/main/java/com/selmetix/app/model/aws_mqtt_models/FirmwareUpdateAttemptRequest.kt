/*
 * Firmware update request for one device, passing clientId to its base.
 */
package com.selmetix.app.model.aws_mqtt_models

class FirmwareUpdateAttemptRequest(
    val deviceId: String,
    clientId: String,
) : BaseMqttRequest(clientId)
