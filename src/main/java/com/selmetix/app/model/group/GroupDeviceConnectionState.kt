/*
 * A group message that reports whether a device is connected. By default it is disconnected, with
 * type OTHER and the creation time.
 */
package com.selmetix.app.model.group

import org.threeten.bp.LocalDateTime

data class GroupDeviceConnectionState(
    override var messageType: MessageType = MessageType.OTHER,
    override var deviceId: String = "",
    override var timestamp: LocalDateTime = LocalDateTime.now(),
    var connected: Boolean = false
) : GroupBaseInterface
