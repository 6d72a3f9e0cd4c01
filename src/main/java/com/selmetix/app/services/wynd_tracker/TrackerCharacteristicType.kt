/*
 * Lists the tracker's GATT characteristics, each with its UUID string, owning service, and whether
 * it is read and whether its notifications are listened to. After service discovery,
 * getCharacteristicHash resolves every entry against the connected BluetoothGatt.
 * getCharacteristicTypeByUuid maps an incoming characteristic UUID back to its entry.
 */
package com.selmetix.app.services.wynd_tracker

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.selmetix.app.services.base.BLECharacteristicBaseType
import com.selmetix.app.services.base.BLEServiceBaseType
import com.selmetix.app.utils.extensions.equalsIgnoreCase

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Defaults are not read, owned by TrackerServiceType.SERVICE, and no notifications; entries
 * override them by position or by name.
 */
enum class TrackerCharacteristicType(
        override val characteristicUuidString: String,
        override val isToBeRead: Boolean = false,
        override val service: BLEServiceBaseType = TrackerServiceType.SERVICE,
        override val listenNotifications: Boolean = false
) : BLECharacteristicBaseType {

    BATTERY_LEVEL("3644806b-e89a-45e6-a049-cedc1d58114a", true, listenNotifications = true),
    HARDWARE_STATUS("364480c2-e89a-45e6-a049-cedc1d58114a", true, listenNotifications = true),
    PUR_NIGHT_MODE("3644954F-E89A-45E6-A049-CEDC1D58114A", true, listenNotifications = true),
    /**
     * The third positional argument is the service, so FW_VERSION and HW_VERSION belong to
     * DEV_INFO and keep notifications off.
     */
    FW_VERSION("00002A26-0000-1000-8000-00805f9b34fb", true, TrackerServiceType.DEV_INFO),
    HW_VERSION("00002A27-0000-1000-8000-00805f9b34fb", true, TrackerServiceType.DEV_INFO),
    AQI("36440800-e89a-45e6-a049-cedc1d58114a", true, listenNotifications = true),
    RECALIBRATION("36448fe0-e89a-45e6-a049-cedc1d58114a", true),
    INTERVAL("3644a5ee-e89a-45e6-a049-cedc1d58114a", true),

    // OAD
    OAD_IMAGE_NOTIFY_CHAR("f000ffc1-0451-4000-b000-000000000000", service = TrackerServiceType.OAD_SERVICE, listenNotifications = true),
    /**
     * OAD entries are not read, but their notifications are listened to.
     */
    OAD_BLOCK_REQUEST_CHAR("f000ffc2-0451-4000-b000-000000000000", service = TrackerServiceType.OAD_SERVICE, listenNotifications = true),
    OAD_IMAGE_STATUS_CHAR("f000ffc4-0451-4000-b000-000000000000", service = TrackerServiceType.OAD_SERVICE, listenNotifications = true);


    /**
     * Parsed again on every access; a malformed string makes UUID.fromString throw
     * IllegalArgumentException.
     */
    val characteristicUuid: UUID
        get() = UUID.fromString(characteristicUuidString)

    companion object {

        // Entries whose service or characteristic the gatt lacks are dropped, so the map holds
        // only those the device exposes.
        fun getCharacteristicHash(gatt: BluetoothGatt): ConcurrentHashMap<BLECharacteristicBaseType, BluetoothGattCharacteristic> =
                TrackerCharacteristicType.values()
                        .mapNotNull { type ->
                            gatt.getService(type.service.getUuid())
                                    ?.getCharacteristic(type.characteristicUuid)?.let { type to it }
                        }.toMap().let {
                            ConcurrentHashMap<BLECharacteristicBaseType, BluetoothGattCharacteristic>(it)
                        }

        fun getCharacteristicTypeByUuid(uuid: UUID?): BLECharacteristicBaseType? {
            if (uuid == null) return null

            val uuidString = uuid.toString()
            for (type in values()) {
                // Comparison ignores case because toString yields lowercase, while PUR_NIGHT_MODE
                // is stored in uppercase and would otherwise never match.
                if (uuidString equalsIgnoreCase type.characteristicUuidString) {
                    return type
                }
            }
            // An unlisted characteristic UUID yields null here.
            return null
        }
    }
}
