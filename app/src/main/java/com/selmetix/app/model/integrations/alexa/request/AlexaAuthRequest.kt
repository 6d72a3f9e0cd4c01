package com.selmetix.app.model.integrations.alexa.request

/**
 * Body of the Login-with-Amazon token request: a first code exchange (authorization_code) or a
 * refresh (refresh_token). The property names are the JSON keys.
 */
data class AlexaAuthRequest(
    val grant_type: String = "authorization_code",
    val code: String,
    val refresh_token: String? = null
)
