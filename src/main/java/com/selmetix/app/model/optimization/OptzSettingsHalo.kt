/*
 * Every parameter has a default, which gives the read side its no-arg constructor. The settings
 * count as valid only when lightModeType is not UNKNOWN.
 */
package com.selmetix.app.model.optimization

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
data class OptzSettingsHalo(var groupId: String = "",
                            var optimizationType: OptimizationType = OptimizationType.UNKNOWN,
                            var lightModeType: IoTLightModeType = IoTLightModeType.UNKNOWN,
) : OptzSettings() {
    fun areSettingsValid(): Boolean {
        return lightModeType != IoTLightModeType.UNKNOWN
    }
}
