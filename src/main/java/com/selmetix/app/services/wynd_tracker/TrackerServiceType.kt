/*
 * Lists the tracker's GATT services, giving each one's UUID both parsed and as its raw string.
 */
package com.selmetix.app.services.wynd_tracker

import com.selmetix.app.services.base.BLEServiceBaseType
import java.util.UUID

enum class TrackerServiceType(private val serviceUuidString: String) : BLEServiceBaseType {

    SERVICE("364455ec-e89a-45e6-a049-cedc1d58114a"),
    /**
     * 0x180A is the standard Bluetooth Device Information service.
     */
    DEV_INFO("0000180A-0000-1000-8000-00805f9b34fb"),
    OAD_SERVICE("f000ffc0-0451-4000-b000-000000000000");

    override fun getUuid() = UUID.fromString(serviceUuidString)

    override fun getServiceUuidString() = serviceUuidString
}
