/*
 * These settings add a fan mode and an autoMaxFanSpeed to the light mode. The defaults supply the
 * no-arg constructor the read side calls. Validity checks lightModeType alone and ignores
 * fanModeType.
 */
package com.selmetix.app.model.optimization

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
data class OptzSettingsHomePur(var groupId: String = "",
                               var optimizationType: OptimizationType = OptimizationType.MANUAL,
                               var lightModeType: IoTLightModeType = IoTLightModeType.UNKNOWN,
                               var fanModeType: IoTHomePurFanModeType = IoTHomePurFanModeType.UNKNOWN,
                               var autoMaxFanSpeed: Int = G_Default_Optz_Value_Int,
) : OptzSettings() {
    fun areSettingsValid(): Boolean {
        return lightModeType != IoTLightModeType.UNKNOWN
    }
}
