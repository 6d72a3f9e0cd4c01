/*
 * Describes a BLE service by its UUID, given both as a string and as a UUID object.
 */
package com.selmetix.app.services.base

import java.util.UUID

interface BLEServiceBaseType {
    fun getServiceUuidString(): String
    fun getUuid(): UUID
}
