package com.selmetix.app.services.base

import java.util.UUID

/**
 * Exposes the service UUID both as text and parsed.
 */
interface BLEServiceBaseType {
    val serviceUuidString: String
    val uuid: UUID
}
