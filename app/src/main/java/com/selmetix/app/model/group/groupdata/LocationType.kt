package com.selmetix.app.model.group.groupdata

import com.selmetix.app.R

/**
 * The kind of place a Location is. id is the text stored in the Location table and sent to the
 * cloud; drawableRes is the icon the location lists show, null where the type has none.
 */
enum class LocationType(val id: String, @get:JvmName("drawableResId") val drawableRes: Int?) {
    HOME("home", R.drawable.ic_location_home),
    UNKNOWN("unknown", null);

    /**
     * The function shape of drawableRes that the location type picker calls.
     */
    fun getDrawableRes(): Int? = drawableRes

    companion object {
        /**
         * Null or an id no constant has gives UNKNOWN.
         */
        @JvmStatic
        fun getLocationTypeById(id: String?): LocationType = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
