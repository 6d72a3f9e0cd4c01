/*
 * Request payload naming a location by group id and numeric location id.
 */
package com.selmetix.app.model.aws_mqtt_models.location

import com.selmetix.app.model.aws_mqtt_models.BaseMqttRequest

class DeleteLocationRequest(
    clientId : String?,
    var groupId: String,
    var locationId: Int
) : BaseMqttRequest(clientId)
