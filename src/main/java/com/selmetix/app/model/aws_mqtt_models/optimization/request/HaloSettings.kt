package com.selmetix.app.model.aws_mqtt_models.optimization.request

import com.selmetix.app.model.optimization.IoTLightModeType

/**
 * Data class to describe the halo settings
 */
data class HaloSettings(val lightMode : IoTLightModeType)
