package com.selmetix.app.model.aws_mqtt_models.optimization.request

import com.selmetix.app.model.aws_mqtt_models.BaseMqttRequest
import com.selmetix.app.model.optimization.OptimizationType

/**
 * Class that contains the optimization request.
 */
class OptimizationRequest(clientId: String?,
                          val groupId: String,
                          val homePurifierSettings: HomePurifierOptimizationRequest?,
                          val haloSettings : HaloSettings?,
                          val optimizationMode: OptimizationType,
                          val reset : Boolean? = null) : BaseMqttRequest(clientId)
