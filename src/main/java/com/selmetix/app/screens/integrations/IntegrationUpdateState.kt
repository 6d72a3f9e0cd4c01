/*
 * States an integration update can be in, held by IntegrationViewModel starting from NONE.
 */
package com.selmetix.app.screens.integrations

enum class IntegrationUpdateState {
    NONE,
    SENDING_INFO_TO_TOPIC,
    SUCCESS,
    ERROR,
    HONEYWELL_AUTH_ERROR,
}
