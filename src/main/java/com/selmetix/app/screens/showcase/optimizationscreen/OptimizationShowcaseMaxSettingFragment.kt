/*
 * Builds a tutorial page for a max purifier that has two chip pickers, one for lights and one for
 * fan mode. setupView inflates the layout into tutorialViews, then each helper sets up one picker.
 * It sets the title, sets the items from that enum's validValues, applies the normal title style
 * and preselects an entry by display name.
 */
package com.selmetix.app.screens.showcase.optimizationscreen

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selmetix.app.R
import com.selmetix.app.model.optimization.IoTHomePurFanModeType
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.screens.showcase.OptimizationShowcaseSingleFragment
import com.selmetix.app.screens.view.ChipSelectionPicker
import com.selmetix.app.screens.view.ChipSelectionPickerItem

class OptimizationShowcaseMaxSettingFragment : OptimizationShowcaseSingleFragment(){

    override fun setupView() {
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_optimization_tutorial_max_purifier,
                requireView().findViewById<LinearLayout>(R.id.tutorialViews)
            )

        // Both helpers find their pickers inside the layout inflated above, so they must run after
        // inflation. They do not depend on each other.
        setupLightMode()
        setupFanMode()
    }

    private fun setupLightMode() {
        // Init light mode picker
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector)
            .setTitle(getStringFromRes(R.string.lights))
        // The light chips carry IoTLightModeType ordinals as their values.
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector)
            .setItems(IoTLightModeType.validValues().map { option ->
                ChipSelectionPickerItem(option.displayNameString, option.ordinal)
            })
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector).setNormalTitleStyle()
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierLightsSelector)
            .selectItem(IoTLightModeType.AUTO.displayNameString)
    }

    private fun setupFanMode() {
        // Init fan mode picker
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector)
            .setTitle(getStringFromRes(R.string.fan_mode))
        // The fan chips carry IoTHomePurFanModeType ordinals. These can equal the ordinals used in
        // the light picker, so a value has meaning only within its own picker.
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector)
            .setItems(IoTHomePurFanModeType.validValues().map { option ->
                ChipSelectionPickerItem(option.displayNameString, option.ordinal)
            })
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector).setNormalTitleStyle()
        requireView().findViewById<ChipSelectionPicker>(R.id.homePurifierFanModeSelector)
            .selectItem(IoTLightModeType.AUTO.displayNameString)

    }
}
