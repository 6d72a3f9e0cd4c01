package com.selmetix.app.model.aws_mqtt_models

/**
 * Carries the id of the room created or updated.
 */
class UpdateRoomResponse(
    var roomId: Int?,
) : BaseMqttResponse()
