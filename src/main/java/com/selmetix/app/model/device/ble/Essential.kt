/*
 * Holds the state of one device as mutable properties, all with defaults, so a no-argument
 * instance can be built and then filled in field by field, as the companion Parcelable reader
 * does. The flag fields are stored as Int and read as booleans by comparing them with 1. A
 * separate helper turns the raw filter level into a capped percentage.
 */
package com.selmetix.app.model.device.ble

import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.services.bluetooth.ConnectionState
import java.util.UUID
import kotlin.math.roundToInt
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

/**
 * BEAN serialization builds the object through the no-argument constructor and then sets each var,
 * so every constructor parameter must keep a default and stay mutable.
 */
@Parcel(Parcel.Serialization.BEAN)
data class Essential(
        override var id: String = UUID.randomUUID().toString(),
        override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
        override var deviceType: DeviceType = DeviceType.WyndEssential,

        var purFanSpeed: Int = 0,
        var purFanAutoMode: Int = 0,
        var purBatteryLevel: Int = 0,
        var purPluggedIn: Int = 0,
        var purChargingStatus: Int = 0,
        var purFilterLevel: Int = 0,
        var purFilterInstalled: Int = 0,
        var purNightMode: Int = 0,
        var purFWVersion: String? = null,
        var purHWVersion: String? = null,
        var purFWDate: String? = null,
        var purFWTag: String? = null,
        var trackerAddress: String? = null,
        var connectionState: ConnectionState? = null,
        var purOADIdentity: Int = 0,
        var purOADBlock: Int = 0,
        var purOADStatus: Int = 0,
        var fanSpeed: Float = 0f,
        var firmwareState: FirmwareState? = null
) : BaseDeviceModel {

    /**
     * Only the value 1 counts as charging; 0, 2 or any negative value all read as false.
     */
    fun isCharging(): Boolean {
        return this.purChargingStatus == 1
    }

    /**
     * Like the other flags, any value other than exactly 1 means auto mode is off.
     */
    val isInAutoMode: Boolean get() {
        return this.purFanAutoMode == 1
    }

    /**
     * A null connectionState counts as not connected.
     */
    fun isConnected(): Boolean {
        return this.connectionState == ConnectionState.CONNECTED
    }


    /**
     * Night mode is on only when purNightMode is exactly 1.
     */
    fun isInNightMode(): Boolean {
        return this.purNightMode == 1
    }

    // Filter level scaled down to a percentage, capped at 100
    fun getFilterLifePercetageUsage(): Int {
        // For example, a level of 755000 gives 75.5, which rounds to 76, while 1500000 gives 150
        // and is cut to 100; there is no lower bound, so -20000 comes out as -2.
        val percentage: Int = ((this.purFilterLevel.toDouble() / (10000f)).roundToInt())
        return if (percentage > 100) {
            100
        } else {
            percentage
        }
    }
}
