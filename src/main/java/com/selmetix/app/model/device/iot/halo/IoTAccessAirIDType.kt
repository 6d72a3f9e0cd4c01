/*
 * Maps the numeric air-identification codes to a display string resource and an icon drawable, so
 * a raw code can be turned into text and an image for the UI.
 */
package com.selmetix.app.model.device.iot.halo

import com.selmetix.app.R
import com.selmetix.app.application.App

enum class IoTAccessAirIDType(val identifier: Int, val nameStringRes: Int, val icon: Int) {
    CLEAN_AIR(0, R.string.clean_air, R.drawable.ic_air_id_clean_air),
    PARTICULATES(1, R.string.particulates, R.drawable.ic_air_id_particulates),
    POSSIBLY_POLLEN(2, R.string.possibly_pollen, R.drawable.ic_air_id_pollen),
    DANDER(3, R.string.dander, R.drawable.ic_air_id_dander),
    SMOKE(4, R.string.smoke, R.drawable.ic_air_id_smoke),
    OUTDOOR_POLLUTION(5, R.string.outdoor_pollution, R.drawable.ic_air_id_outside_pollution),
    INSIDE_POLLUTANTS(6, R.string.inside_pollutants, R.drawable.ic_air_id_indoor_pollution),
    FINE_DUST(7, R.string.fine_dust, R.drawable.ic_air_id_fine_dust),
    POOR_VENTILATION(8, R.string.poor_ventilation, R.drawable.ic_air_id_poor_ventilation);

    companion object {
        /**
         * This is a linear search over values(). Any identifier with no match, such as 9 or -1,
         * returns CLEAN_AIR rather than null or an exception.
         */
        fun getAirIdTypeById(identifier: Int) : IoTAccessAirIDType {
            return IoTAccessAirIDType.values().find { airIdType ->
                airIdType.identifier == identifier
            } ?: CLEAN_AIR
        }
    }

    /**
     * The string is looked up through App.context on every access and is not cached.
     */
    val nameString: String get() = App.context.getString(nameStringRes)
}
