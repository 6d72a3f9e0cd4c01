/*
 * Response wrapping the group data returned for a group request.
 */
package com.selmetix.app.model.aws_mqtt_models

import com.selmetix.app.model.aws_mqtt_models.user.GroupData

class GetGroupResponse(
    var group: GroupData,
) : BaseMqttResponse()
