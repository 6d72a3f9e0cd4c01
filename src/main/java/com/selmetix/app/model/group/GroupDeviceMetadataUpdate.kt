/*
 * Group message for a device metadata update: the shared type, device and time fields, plus an
 * operation and firmware-update values that must be given.
 */
package com.selmetix.app.model.group

import com.selmetix.app.model.aws_mqtt_models.OperationType
import org.threeten.bp.LocalDateTime

data class GroupDeviceMetadataUpdate(
    override var messageType: MessageType = MessageType.OTHER,
    override var deviceId: String = "",
    override var timestamp: LocalDateTime = LocalDateTime.now(),
    var operation: OperationType = OperationType.UNKNOWN,
    var values: FirmwareUpdateContainer
) : GroupBaseInterface
