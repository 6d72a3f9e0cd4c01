/*
 * A group message that may carry halo history. By default its type is OTHER, its device id is
 * empty and its timestamp is the creation time.
 */
package com.selmetix.app.model.group

import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import org.threeten.bp.LocalDateTime

data class GroupBaseResponse(
    override var messageType: MessageType = MessageType.OTHER,
    override var deviceId: String = "",
    override var timestamp: LocalDateTime = LocalDateTime.now(),
    var haloData: IOTHaloHistory? = null
) : GroupBaseInterface
