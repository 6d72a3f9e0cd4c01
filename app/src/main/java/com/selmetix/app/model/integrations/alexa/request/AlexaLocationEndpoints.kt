package com.selmetix.app.model.integrations.alexa.request

/**
 * The Alexa API endpoints (host names) for the user's region, preferred one first.
 */
data class AlexaLocationEndpoints(
    val endpoints: List<String>? = null
)
