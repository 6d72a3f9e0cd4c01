package com.selmetix.app.model.aws_mqtt_models.optimization.request

import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.IoTLightModeType

/**
 * Data class to describe the optimization settings
 */
data class HomePurifierOptimizationRequest(val lightMode: IoTLightModeType, val fanMode: IoTHomePurFanModeType,
                                           val autoMaxFanSpeed : Int)
