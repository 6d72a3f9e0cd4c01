package com.selmetix.app.model.aws_mqtt_models.user

import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse

/**
 * The reply to a login: the user record with its group data.
 */
class MqttLoginResponse(
    var user: User,
) : BaseMqttResponse()
