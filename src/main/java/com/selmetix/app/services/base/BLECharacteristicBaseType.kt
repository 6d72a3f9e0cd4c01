/*
 * Describes a BLE characteristic: its UUID string, its owning service, and its read and notify
 * flags.
 */
package com.selmetix.app.services.base

interface BLECharacteristicBaseType {
    val characteristicUuidString: String
    val listenNotifications: Boolean
    val service: BLEServiceBaseType
    val isToBeRead: Boolean
}
