package com.selmetix.app.model.aws_mqtt_models

/**
 * Carries the id of the location created or updated.
 */
class UpdateLocationResponse(
    var locationId: Int?,
) : BaseMqttResponse()
