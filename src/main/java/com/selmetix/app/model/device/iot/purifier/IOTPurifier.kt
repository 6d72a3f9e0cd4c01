/*
 * Models one home purifier device: Gson fills it from JSON using the SerializedName keys, and
 * Parceler copies it as a bean through the hand-written wrapper. Its derived checks compare the
 * device state with a room's OptzSettingsHomePur. In every room comparison, a manual optimization
 * type counts as a match. Motor speed checks look up ranges and targets from MotorSpeed, keyed by
 * deviceMode.
 */
package com.selmetix.app.model.device.iot.purifier

import com.google.gson.annotations.SerializedName
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.device.MotorSpeed
import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.model.optimization.OptzSettingsHomePur
import com.selmetix.app.utils.extensions.roundToIntOrZero
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime
import java.util.UUID

/**
 * BEAN serialization needs a no-arg constructor, which the JVM gets here because every parameter
 * has a default.
 */
@Parcel(Parcel.Serialization.BEAN)
data class IOTPurifier(
    override var id: String = UUID.randomUUID().toString(),
    override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
    override var deviceType: DeviceType = DeviceType.WyndHomePurifier,
    //api
    var roomId: String? = null,
    var mac: String = "",
    var connected: Boolean? = null,
    var lastConnectedTime: LocalDateTime? = null,

    //device
    var brightness: Float? = null,
    @SerializedName("night_mode")
    var nightMode: Boolean? = null,
    @SerializedName("bell_status")
    var bellStatus: Boolean? = null,
    @SerializedName("device_mode")
    var deviceMode: HomePurifierMode? = null,
    var deviceId: String? = null,
    @SerializedName("factory_status")
    var factoryStatus: Boolean? = null,
    @SerializedName("filter_life")
    var filterLife: Long? = null,
    var hardware: String? = null,
    //mcu
    @SerializedName("mcu_version")
    var mcuVersion: String? = null,
    @SerializedName("motor_speed")
    var motorSpeed: Int? = null,
    @SerializedName("wt_wifi_version")
    var wifiVersion: String? = null,

    //app specific
    var firmwareState: FirmwareState? = null,
    @SerializedName("light_settings")
    var lightSettings: IoTLightModeType? = null
) : BaseDeviceModel {

    val isAutomode: Boolean get() {
        return deviceMode == HomePurifierMode.AUTO_MODE
    }

    /**
     * A null connection state counts as not connected.
     */
    val isPurifierConnected: Boolean get() {
        return connected == true
    }

    /**
     * Scales the raw filterLife by 10,000 before rounding, with a null value giving 0. For
     * example, 455,000 becomes 45.5 before roundToIntOrZero, and 1,250,000 becomes 125, which the
     * cap turns into 100.
     */
    fun getFilterLifePercetageUsage(): Int {
        val percentage = (filterLife?.toFloat() ?: 0.0f) / 10_000f
        //Cap it
        return percentage.roundToIntOrZero().let {
            if (it > 100) 100
            else it
        }
    }

    /**
     * An unknown device mode, or manual optimization, is always treated as matching. Otherwise
     * AUTO_MODE matches only the AUTO fan type, and every other mode matches any non-AUTO fan
     * type.
     */
    fun hasSameModeAsRoom(optzPuriferSettings: OptzSettingsHomePur): Boolean {
        val hasSameMode =
            if (deviceMode == null || optzPuriferSettings.optimizationType.isManual) true
            else {
                if (deviceMode == HomePurifierMode.AUTO_MODE) optzPuriferSettings.fanModeType == IoTHomePurFanModeType.AUTO
                else optzPuriferSettings.fanModeType != IoTHomePurFanModeType.AUTO
            }
        return hasSameMode
    }

    fun hasSameLightSettingAsRoom(optzPuriferSettings: OptzSettingsHomePur): Boolean {
        // Plain enum equality between the room's light mode and the device's lightSettings, unless
        // the room is manual.
        return optzPuriferSettings.lightModeType == lightSettings || optzPuriferSettings.optimizationType.isManual
    }

    /**
     * Because && binds tighter than ||, this reads as manual OR (same mode AND same light).
     */
    fun optzSettingsAreSameAsRoom(optzPuriferSettings: OptzSettingsHomePur): Boolean {
        return optzPuriferSettings.optimizationType.isManual ||
                hasSameModeAsRoom(optzPuriferSettings) &&
                hasSameLightSettingAsRoom(optzPuriferSettings)
    }

    /**
     * Missing mode or speed, or a mode for which MotorSpeed returns no range, all count as
     * correct, so only a known speed outside a known range fails.
     */
    fun isInCorrectModeFanSpeed(): Boolean {
        val mode = deviceMode
        val speed = motorSpeed
        return if (mode == null || speed == null) true else {
            MotorSpeed.getCorrectMotorSpeedRangeFor(mode)?.contains(speed) ?: true
        }
    }

    /**
     * Null whenever deviceMode is null.
     */
    fun getCorrectMotorFanSpeedAccordingToMode(): Int? {
        return deviceMode?.let { MotorSpeed.getCorrectMotorSpeedFor(it) }
    }
}
