/*
 * Group lookup request with an optional group id and a nullable client id.
 */
package com.selmetix.app.model.aws_mqtt_models

class GetGroupRequest(
    clientId: String?,
    var groupId: String? = null,
) : BaseMqttRequest(clientId)
