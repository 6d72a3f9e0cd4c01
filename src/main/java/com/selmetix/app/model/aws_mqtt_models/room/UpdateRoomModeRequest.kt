/*
 * Holds the data of an MQTT request that sets one room's optimization mode, and passes the client
 * id up to BaseMqttRequest.
 */
package com.selmetix.app.model.aws_mqtt_models.room

import com.selmetix.app.model.aws_mqtt_models.BaseMqttRequest
import com.selmetix.app.model.optimization.OptimizationType

class UpdateRoomModeRequest(clientId: String?, val groupId: String?,
                            val locationId: Int?, val roomId: Int,
                            val optimizationMode: OptimizationType) : BaseMqttRequest(clientId)
