/*
 * Gives each purifier service its UUID string, which getUuid parses on every call and
 * getServiceUuidString returns unchanged.
 */
package com.selmetix.app.services.wynd_essential

import com.selmetix.app.services.base.BLEServiceBaseType
import java.util.UUID

enum class EssentialServiceType(private val serviceUuidString: String) :
    BLEServiceBaseType {

    OAD(serviceUuidString = "f000ffc0-0451-4000-b000-000000000000"),
    PUR_SERVICE(serviceUuidString = "EF3B645B-7206-4F83-854F-D03713920046"),
    UUID_PURIFIER_DEV_INFO("0000180A-0000-1000-8000-00805f9b34fb"),
    ;

    override fun getUuid(): UUID {
        return UUID.fromString(serviceUuidString)
    }

    override fun getServiceUuidString() = serviceUuidString
}
