/*
 * Lets the user choose the temperature unit from two buttons. A click saves the choice to
 * Preferences at once and marks the chosen button with a text colour. A button's position matches
 * a unit's sort order, and the saved preference's sort order decides which button is highlighted
 * when the view is created.
 */
package com.selmetix.app.screens.settings.units

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentRecyclerBinding
import com.selmetix.app.model.TemperatureUnit

class UnitsFragment : WyndBaseFragment<FragmentRecyclerBinding>() {
    override var titleStringRes: Int = R.string.settings_item_units
    override val layoutResId = R.layout.fragment_units
    /**
     * Both colours are resolved once from the application context when the fragment object is
     * constructed.
     */
    var unselectedColor = ContextCompat.getColor(App.context, R.color.cool_grey)
    var selectedColor = ContextCompat.getColor(App.context, R.color.dark_greeny)

    var unitTextviews: ArrayList<AppCompatButton> = arrayListOf()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        unitTextviews = arrayListOf(
            requireView().findViewById(R.id.firstOptionTemperature),
            requireView().findViewById(R.id.secondOptionTemperature)
        )

        // Index i gets the unit whose sort order is i, so the first button shows sort order 0 and
        // the second shows sort order 1.
        unitTextviews.forEachIndexed { index, item ->
            val unit = TemperatureUnit.getTemperatureUnitFromSortOrder(index)
            item.setText(unit.descriptionStringRes)
            item.setOnClickListener {
                Preferences.setTemperatureUnitPreference(unit)
                // Resets every button before highlighting this one; in the reverse order the
                // clicked button would end up grey too.
                unselectAll(unitTextviews)
                item.setTextColor(selectedColor)
            }
        }

        val temperatureUnitPreference = Preferences.getTemperatureUnitPreference()
        unselectAll(unitTextviews)
        // Fall back to the first option when the saved unit has no button
        val sortOrder = if (temperatureUnitPreference.sortOrder < unitTextviews.size) temperatureUnitPreference.sortOrder else 0
        // Example: a saved sortOrder of 1 highlights the second button, while a sortOrder of 2 is
        // not below the size 2, so the first button is used.
        unitTextviews[sortOrder].setTextColor(selectedColor)
    }

    private fun unselectAll(unitTextviews: List<AppCompatButton>) {
        unitTextviews.forEach {
            it.setTextColor(unselectedColor)
        }
    }
}
