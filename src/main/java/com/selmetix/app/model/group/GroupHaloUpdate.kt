/*
 * Group message with a halo's reported state; every field has a default, so reported stays null
 * until it is set.
 */
package com.selmetix.app.model.group

import com.selmetix.app.model.device.iot.halo.IOTHalo
import org.threeten.bp.LocalDateTime

data class GroupHaloUpdate(
    override var messageType: MessageType = MessageType.OTHER,
    override var deviceId: String = "",
    override var timestamp: LocalDateTime = LocalDateTime.now(),
    var reported: IOTHalo? = null
) : GroupBaseInterface
