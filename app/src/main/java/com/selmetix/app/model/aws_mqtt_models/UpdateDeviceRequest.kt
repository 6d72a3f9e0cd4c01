package com.selmetix.app.model.aws_mqtt_models

/**
 * Adds the device to the group, or moves it, into the room roomId of the location locationId.
 * deviceType is the type's identifier.
 */
class UpdateDeviceRequest(
    var groupId: String?,
    var deviceId: String?,
    var locationId: Int,
    clientId: String?,
    var roomId: Int,
    var deviceType: String?,
) : BaseMqttRequest(clientId)
