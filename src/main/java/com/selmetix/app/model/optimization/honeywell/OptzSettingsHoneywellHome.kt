package com.selmetix.app.model.optimization.honeywell

import com.selmetix.app.model.optimization.OptzSettings
import org.parceler.Parcel

/**
 * Every parameter has a default, so a no-arg constructor exists, which read() in the Parcelable
 * wrapper calls.
 */
@Parcel(Parcel.Serialization.BEAN)
data class OptzSettingsHoneywellHome(
    var groupId: String = "",
    var tempMode: IoTHoneywellHomeTempMode = IoTHoneywellHomeTempMode.UNKNOWN,
    var autoLowTemp: Int = -13371337,
    var autoHighTemp: Int = -13371337,
    var heatTemp: Int = -13371337,
    var coolTemp: Int = -13371337,
    var fanMode: IoTHoneywellHomeFanMode = IoTHoneywellHomeFanMode.UNKNOWN
) : OptzSettings()
