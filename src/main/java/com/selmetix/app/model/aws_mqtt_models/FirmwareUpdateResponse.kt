/*
 * Response carrying a single firmware update state in its type field.
 */
package com.selmetix.app.model.aws_mqtt_models

data class FirmwareUpdateResponse(
    val type: FirmwareUpdateState,
) : BaseMqttResponse()
