/*
 * Declares the mutable message type, device id and timestamp that every group message shares.
 */
package com.selmetix.app.model.group

import org.threeten.bp.LocalDateTime

interface GroupBaseInterface {
    var messageType: MessageType
    var deviceId: String
    var timestamp: LocalDateTime
}
