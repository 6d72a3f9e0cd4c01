/*
 * Inflates the individual-difference tutorial layout into tutorialViews and binds nothing else, so
 * everything on this page comes from the layout itself.
 */
package com.selmetix.app.screens.showcase.optimizationscreen

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selmetix.app.R
import com.selmetix.app.screens.showcase.OptimizationShowcaseSingleFragment

class OptimizationShowcaseIndividualChangeFrament : OptimizationShowcaseSingleFragment(){

    override fun setupView() {
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_optimization_tutorial_individual_diff,
                requireView().findViewById<LinearLayout>(R.id.tutorialViews)
            )
    }
}
