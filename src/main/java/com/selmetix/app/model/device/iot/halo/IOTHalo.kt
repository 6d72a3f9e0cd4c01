/*
 * Models a Halo device as a mutable bean. Gson annotations map its JSON keys, and Parceler
 * serializes it through its properties. Beyond holding device state, it decides whether its light
 * mode already agrees with a room's optimization settings. It also decides whether the MCU
 * firmware revision, parsed from mcuVersion, is new enough for real-time status updates. A list
 * extension compares two halo lists by id and room.
 */
package com.selmetix.app.model.device.iot.halo

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.model.optimization.OptzSettingsHalo
import java.util.UUID
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

/**
 * Every default is evaluated per instance, so a halo built without arguments gets a fresh random
 * id and the current time in both non-null timestamp fields. The parcel reader builds halos
 * through this no-argument form and then overwrites them.
 */
@Parcel(Parcel.Serialization.BEAN)
data class IOTHalo(
    override var id: String = UUID.randomUUID().toString(),
    override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
    override var deviceType: DeviceType = DeviceType.WyndHalo,
    var roomId: String? = null,
    var mac: String = "",
    var connected: Boolean? = null,
    var lastConnectedTime: LocalDateTime? = null,

    @SerializedName("night_mode") var nightMode: Boolean? = null,
    var brightness: Int? = null,

    @SerializedName("hw_version") var hwVersion: String? = null,
    @SerializedName("wifi_version") var wifiVersion: String? = null,
    @SerializedName("pm_version") var pmVersion: String? = null,
    @SerializedName("mcu_version") var mcuVersion: String? = null,
    @SerializedName("wifi_update_url") var wifiUpdateUrl: String? = null,
    @SerializedName("mcu_update_url") var mcuUpdateUrl: String? = null,

    @SerializedName("factory_status") var factoryStatus: Boolean? = null,
    var reset: String? = null,

    @SerializedName("battery_soc") var batterySoc: Double? = null,
    @SerializedName("battery_voltage") var batteryVoltage: Double? = null,
    var charging: Boolean? = null,

    var product : String? = null,

    @SerializedName("wt_wifi_hardware") var wtWifiHardware: String? = null,
    @SerializedName("mcu_hardware") var mcuHardware: String? = null,

    @SerializedName("wt_wifi_version") var wtWifiVersion: String? = null,
    @SerializedName("wt_wifi_update_url") var wtWifiUpdateUrl: String? = null,
    @SerializedName("boot_version") var bootVersion: String? = null,
    var debug: Boolean? = null,

    var lastAirQualityRequestTime : LocalDateTime = LocalDateTime.now(),

    var firmwareState : FirmwareState? = null,

    @SerializedName("light_settings") var lightSettings: IoTLightModeType? = null,
    @SerializedName("airid") var airId: IoTAccessAirIDType? = null,

): BaseDeviceModel {

    // True when the halo's light mode equals the settings' light mode. It is also true whenever
    // the optimization type is manual, in which case the light modes are not compared at all.
    fun hasSameLightSettingAsRoom(optzPuriferSettings: OptzSettingsHalo) : Boolean {
        return optzPuriferSettings.lightModeType == this.lightSettings || optzPuriferSettings.optimizationType.isManual
    }

    fun shouldGetRealTimeDataUpdates() : Boolean {
        val mcuRevision = getMcuRevision()

        Log.d("TAG", "UPDATING REAL TIME DATA FIRMWARE REVISION: $mcuRevision -- $mcuVersion")

        // A revision of exactly 301 already qualifies. A version without a numeric suffix yields 0
        // and never does.
        return mcuRevision >= SEND_REAL_TIME_STATUS_FIRMWARE
    }

    // The revision is the numeric part after the last "_" of the MCU version, or 0 if there is none
    fun getMcuRevision() : Int {
        val split = mcuVersion?.split("_")
        // Elvis binds tighter than the comparison, so this reads as (size ?: 0) > 1. For example,
        // "x_301" splits to ["x", "301"] and gives 301, "301" alone has one part and gives 0, and
        // "x_abc" fails toIntOrNull and gives 0.
        return if (split?.size ?: 0 > 1) split?.lastOrNull()?.toIntOrNull() ?: 0 else 0
    }

    companion object {
        const val SEND_REAL_TIME_STATUS_FIRMWARE = 301
    }

}

fun List<IOTHalo>.areHalosTheSameAlsoInSameRoom(otherHaloList: List<IOTHalo>): Boolean {
    var result = true
    val haloMap = this.associateBy { halo -> halo.id }
    // After the size check, the result is true only if every id in the other list is found here
    // with the same roomId, regardless of order. For example, [A in r1, B in r2] matches [B in r2,
    // A in r1].
    if (size != otherHaloList.size) return false
    otherHaloList.forEach { halo ->
        result = result && haloMap.containsKey(halo.id) && haloMap[halo.id]?.roomId == halo.roomId
    }
    return result
}
