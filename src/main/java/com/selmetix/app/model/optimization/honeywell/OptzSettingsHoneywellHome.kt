/*
 * Holds one set of Honeywell Home settings. Unset ints start at G_Default_Optz_Value_Int and unset
 * enums start at UNKNOWN.
 */
package com.selmetix.app.model.optimization.honeywell

import com.selmetix.app.model.optimization.G_Default_Optz_Value_Int
import com.selmetix.app.model.optimization.OptzSettings
import org.parceler.Parcel

/**
 * BEAN serialization goes through getters and setters, so every field stays a var with a default,
 * which allows a no-argument constructor.
 */
@Parcel(Parcel.Serialization.BEAN)
data class OptzSettingsHoneywellHome(
    var groupId: String = "",
    var tempMode: IoTHoneywellHomeTempMode = IoTHoneywellHomeTempMode.UNKNOWN,
    var autoLowTemp: Int = G_Default_Optz_Value_Int,
    var autoHighTemp: Int = G_Default_Optz_Value_Int,
    var heatTemp: Int = G_Default_Optz_Value_Int,
    var coolTemp: Int = G_Default_Optz_Value_Int,
    var fanMode: IoTHoneywellHomeFanMode = IoTHoneywellHomeFanMode.UNKNOWN
) : OptzSettings()
