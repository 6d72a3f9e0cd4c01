/*
 * Temperature units, each with a sort order and two string resources.
 */
package com.selmetix.app.model

import com.selmetix.app.R
import com.selmetix.app.application.App

enum class TemperatureUnit(
    val sortOrder: Int,
    val descriptionStringRes: Int,
    val shortStringRes: Int,
) {
    CELSIUS(
        0,
        R.string.settings_item_units_choice_celsius,
        R.string.short_celcius,
    ),
    FARENHEIT(
        1,
        R.string.settings_item_units_choice_fahrenheit,
        R.string.short_fahrenheit,
    ),
    ;

    /**
     * Resolved through App.context on every read.
     */
    val shortUnit: String
        get() = App.context.getString(shortStringRes)

    companion object {

        // Maps a stored sort order back to a unit; 1 gives FARENHEIT, and any unmatched value
        // falls back to CELSIUS.
        fun getTemperatureUnitFromSortOrder(sortOrder: Int): TemperatureUnit {
            return values()
                .firstOrNull { it.sortOrder == sortOrder }
                ?: CELSIUS
        }
    }
}
