/*
 * Holds one BLE tracker's sensor readings, firmware strings, OAD counters and connection state as
 * mutable properties, each with a default, so an instance can be built empty and filled in
 * afterwards. The Parceler BEAN mode relies on that: the parcel reader constructs a default
 * Tracker and then assigns every property. The helper methods only read or write the stored
 * values, parsing the firmware string or mapping the integer night-mode flag to a boolean.
 */
package com.selmetix.app.model.device.ble

import com.selmetix.app.model.BaseDeviceModel
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import com.selmetix.app.services.bluetooth.ConnectionState
import com.selmetix.app.utils.tracker.TrackerViewUtils
import java.util.UUID
import org.apache.commons.lang3.StringUtils
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

@Parcel(Parcel.Serialization.BEAN)
data class Tracker(
		override var id: String = UUID.randomUUID().toString(),
		override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
		override var deviceType: DeviceType = DeviceType.WyndTracker,
		var sensorBatteryLevel: Int = 0,
		var sensorNightMode: Int = 0,
		var sensorHardwareStatus: Int = 0,
		var sensorPm25: Int = 0,
		var sensorChargingStatus: Boolean = false,
		var sensorPluggedStatus: Boolean = false,
		var calibrationRatio: Float = 0.0F,
		var sensorFWVersion: String? = null,
		var sensorFWDate: String? = null,
		var sensorFWTag: String? = null,
		var sensorHwVersion: String? = null,
		var sensorOADIdentity: Int = 0,
		var sensorOADBlock: Int = 0,
		var sensorOADStatus: Int = 0,
		var sensorInterval: TrackerViewUtils.SenseInterval? = null,
		var connectionState: ConnectionState? = null,
		var firmwareState: FirmwareState? = null
) : BaseDeviceModel {

		/**
		 * Takes the text between the first "(" and the next ")" of sensorFWVersion, so "2.1 (210)
		 * [rc1]" gives "210". It returns null for a null or blank version, and also when no
		 * parenthesised part exists.
		 */
		fun getCorrectShortFirmwareVersion(): String? {
				return if (sensorFWVersion == null || (sensorFWVersion as String).isBlank()) null else StringUtils.substringBetween(sensorFWVersion, "(", ")")
		}

		/**
		 * A null version or a missing bracket pair makes substringBetween return null, which maps
		 * to "none" here. For example, "2.1 (210) [rc1]" gives "rc1".
		 */
		fun getCorrectTagFromFullFwVersion(): String? {
				val tag = StringUtils.substringBetween(sensorFWVersion, "[", "]")
				return if (tag == null || tag.isBlank()) "none" else tag
		}

		/**
		 * Only the exact value 1 means on, so any other stored number, such as 2, reads as off.
		 */
		fun isNightModeEnabled() = sensorNightMode == 1

		fun isCharging() = sensorChargingStatus

		fun isPluggedIn() = sensorPluggedStatus

		val isConnected get() = connectionState == ConnectionState.CONNECTED

		val isInNightMode get() = sensorNightMode == 1

		/**
		 * Writes only 1 or 0, which keeps isNightModeEnabled and isInNightMode in agreement.
		 */
		fun setNightModeOn(nightModeOn: Boolean) {
				sensorNightMode = if (nightModeOn) 1 else 0
		}

		companion object {
				private const val ETHER_ADDR_LEN = 6
		}
}
