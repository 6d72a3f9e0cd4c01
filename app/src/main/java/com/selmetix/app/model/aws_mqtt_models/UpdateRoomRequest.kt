package com.selmetix.app.model.aws_mqtt_models

import com.selmetix.app.model.optimization.OptimizationType

/**
 * Creates a room (roomId null) or updates one in the location locationId. roomIcon is the room
 * type's representation.
 */
class UpdateRoomRequest(
    var roomId: Int?,
    clientId: String?,
    var groupId: String?,
    var locationId: Int,
    var roomName: String?,
    var roomIcon: String?,
    var optimizationMode: OptimizationType?,
) : BaseMqttRequest(clientId)
