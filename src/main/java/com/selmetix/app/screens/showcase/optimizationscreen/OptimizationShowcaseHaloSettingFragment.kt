/*
 * Builds a tutorial page for a halo device's light setting. It inflates the halo layout into
 * tutorialViews, then sets up a single ChipSelectionPicker with a title, its items and a normal
 * title style, and preselects AUTO.
 */
package com.selmetix.app.screens.showcase.optimizationscreen

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selmetix.app.R
import com.selmetix.app.model.optimization.IoTLightModeType
import com.selmetix.app.screens.showcase.OptimizationShowcaseSingleFragment
import com.selmetix.app.screens.view.ChipSelectionPicker
import com.selmetix.app.screens.view.ChipSelectionPickerItem

class OptimizationShowcaseHaloSettingFragment : OptimizationShowcaseSingleFragment(){

    override fun setupView() {
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_optimization_tutorial_halo,
                requireView().findViewById<LinearLayout>(R.id.tutorialViews)
            )

        // Init Light Mode Picker
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector)
            .setTitle(getStringFromRes(R.string.lights))
        // Each chip pairs the display name with the enum ordinal, and only the entries that
        // validValues returns are listed.
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector)
            .setItems(IoTLightModeType.validValues().map { option ->
                ChipSelectionPickerItem(option.displayNameString, option.ordinal)
            })
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector).setNormalTitleStyle()
        // The preselection matches by display name, so it relies on AUTO's name being among the
        // items set above.
        requireView().findViewById<ChipSelectionPicker>(R.id.haloLightModeSelector)
            .selectItem(IoTLightModeType.AUTO.displayNameString)
    }
}
