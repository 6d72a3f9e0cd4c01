/*
 * Group message with a purifier's reported state; as a plain class it gets no generated equals,
 * hashCode or copy.
 */
package com.selmetix.app.model.group

import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import org.threeten.bp.LocalDateTime

class GroupHomePurifierUpdate(
    override var messageType: MessageType = MessageType.OTHER,
    override var deviceId: String = "",
    override var timestamp: LocalDateTime = LocalDateTime.now(),
    var reported: IOTPurifier? = null
) : GroupBaseInterface
