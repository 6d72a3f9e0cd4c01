/*
 * Account deletion request; cliId is also passed to the base request.
 */
package com.selmetix.app.model.aws_mqtt_models

data class DeleteAccountRequest(
    val userName: String,
    val groupId: String,
    val cliId: String,
) : BaseMqttRequest(cliId) {
}
