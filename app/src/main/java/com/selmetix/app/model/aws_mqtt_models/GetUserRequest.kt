package com.selmetix.app.model.aws_mqtt_models

/**
 * Asks for the user record of the identity uid (the Cognito identity id).
 */
class GetUserRequest(
    clientId: String?,
    val uid: String?,
) : BaseMqttRequest(clientId)
