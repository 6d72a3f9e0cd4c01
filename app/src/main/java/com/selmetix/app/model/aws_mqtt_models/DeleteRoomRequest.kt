package com.selmetix.app.model.aws_mqtt_models

/**
 * Removes the room roomId of the location locationId from the group.
 */
class DeleteRoomRequest(
    clientId: String?,
    var groupId: String?,
    var locationId: Int,
    var roomId: Int,
) : BaseMqttRequest(clientId)
