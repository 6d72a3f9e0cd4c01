/*
 * Lists the purifier's BLE characteristics with their UUID strings, owning service, and whether
 * each is to be read and its notifications listened to. Its companion resolves every entry against
 * a connected BluetoothGatt, or maps a UUID back to an entry.
 */
package com.selmetix.app.services.wynd_essential

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.selmetix.app.services.base.BLECharacteristicBaseType
import com.selmetix.app.services.base.BLEServiceBaseType
import com.selmetix.app.utils.extensions.equalsIgnoreCase
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Unset arguments default to no read, no notifications and PUR_SERVICE.
 */
enum class EssentialCharacteristicType(
    override val characteristicUuidString:String,
    override val isToBeRead: Boolean = false,
    override val service: BLEServiceBaseType = EssentialServiceType.PUR_SERVICE,
    override val listenNotifications: Boolean = false
) : BLECharacteristicBaseType {

    CURRENT_SPEED("EF3B1C27-7206-4F83-854F-D03713920046", isToBeRead = true, listenNotifications = true),
    /**
     * This string is lower case, unlike its neighbours; lookup ignores case, so it still matches.
     */
    AUTO_MODE("ef3b28aa-7206-4f83-854f-d03713920046", isToBeRead = true, listenNotifications = true),
    BATTERY_LEVEL("EF3BBA5F-7206-4F83-854F-D03713920046", isToBeRead = true, listenNotifications = true),
    HARDWARE_STATUS("EF3BBDD4-7206-4F83-854F-D03713920046", isToBeRead = true, listenNotifications = true),
    FILTER_LEVEL("EF3BEF58-7206-4F83-854F-D03713920046", isToBeRead = true, listenNotifications = false),
    TRACKER_ADDRESS("EF3BADE1-7206-4F83-854F-D03713920046", isToBeRead = true, listenNotifications = false),
    NIGHT_MODE("EF3BD901-7206-4F83-854F-D03713920046", isToBeRead = true, listenNotifications = true),
    FIRMWARE_VERSION("00002A26-0000-1000-8000-00805f9b34fb", isToBeRead = true, service = EssentialServiceType.UUID_PURIFIER_DEV_INFO),
    HARDWARE_VERSION("00002A27-0000-1000-8000-00805f9b34fb", isToBeRead = true, service = EssentialServiceType.UUID_PURIFIER_DEV_INFO),


    /**
     * These keep the defaults, so they are neither read nor listened to.
     */
    SET_RESET_FILTER("EF3BA206-7206-4F83-854F-D03713920046",service = EssentialServiceType.PUR_SERVICE),
    SET_FAN_SPEED("EF3B3025-7206-4F83-854F-D03713920046",service = EssentialServiceType.PUR_SERVICE),
    SET_FAN_SPEED_PM25("EF3B02B7-7206-4F83-854F-D03713920046",service = EssentialServiceType.PUR_SERVICE),


    // OAD
    OAD_IDENTIFY("f000ffc1-0451-4000-b000-000000000000", service = EssentialServiceType.OAD, listenNotifications = true),
    OAD_BLOCK("f000ffc2-0451-4000-b000-000000000000", service = EssentialServiceType.OAD, listenNotifications = true),
    OAD_STATUS("f000ffc4-0451-4000-b000-000000000000", service = EssentialServiceType.OAD, listenNotifications = true),

    ;


    /**
     * The string is parsed on every access; an invalid string makes UUID.fromString throw
     * IllegalArgumentException.
     */
    val characteristicUuid: UUID
        get() = UUID.fromString(characteristicUuidString)

    companion object {
        // Maps every entry to its characteristic, so each entry's service must already be
        // discovered on gatt: the getService result is dereferenced directly, and
        // ConcurrentHashMap rejects null values.
        fun getCharacteristicHash(gatt: BluetoothGatt): ConcurrentHashMap<BLECharacteristicBaseType, BluetoothGattCharacteristic> {
            return ConcurrentHashMap(values().map {
                Pair(
                    it,
                    gatt.getService(it.service.getUuid())
                        .getCharacteristic(it.characteristicUuid)
                )
            }.toMap())
        }

        // UUID.toString yields lower case, hence the case-insensitive compare; returns the first
        // matching entry, or null for a null or unknown uuid.
        fun getCharacteristicTypeByUuid(uuid: UUID?): BLECharacteristicBaseType? {
            if (uuid == null) return null

            return values().find {
                uuid.toString() equalsIgnoreCase it.characteristicUuidString
            }
        }

    }


}
