package com.selmetix.app.model.aws_mqtt_models

import com.selmetix.app.model.aws_mqtt_models.user.User

/**
 * The user record, with its group data.
 */
class GetUserResponse(
    var user: User,
) : BaseMqttResponse()
