package com.selmetix.app.model.aws_mqtt_models

/**
 * Creates a location (no locationId) or renames one. deviceId, when given, is the device being
 * placed; locationType is the type's id.
 */
class UpdateLocationRequest(
    var deviceId: String?,
    clientId: String?,
    var groupId: String?,
) : BaseMqttRequest(clientId) {
    var locationId: Long? = null
    var locationName: String? = null
    var locationType: String? = null
}
