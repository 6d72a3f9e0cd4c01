/*
 * Holds three notification opt-in flags, each true by default.
 */
package com.selmetix.app.model.aws_mqtt_models

data class WantsNotifications(
    var filterLife: Boolean = true,
    var airQuality: Boolean = true,
    var promotion: Boolean = true
)
