/*
 * Supplies the tutorial pager with one page per step. getItemCount follows the number of steps.
 * createFragment maps each position to its step, then calls the builder for that step's page
 * fragment and passes the step along.
 */
package com.selmetix.app.screens.showcase

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseDevicesFragmentBuilder
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseEditFragmentBuilder
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseHaloSettingFragmentBuilder
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseIndividualChangeFramentBuilder
import com.selmetix.app.screens.showcase.optimizationscreen.OptimizationShowcaseMaxSettingFragmentBuilder

class OptimizationViewPagerAdapter(val fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // Gives five pages with the current steps. Adding a step adds a page, and the when below
        // must then cover the new step or it won't compile.
        return OptimizationShowcaseStep.values().size
    }

    override fun createFragment(position: Int): Fragment {

        // The position is matched against each step's order. An unmatched position falls back to
        // INTRODUCTION, the same fallback that getAtOrder uses.
        val step = OptimizationShowcaseStep.values().find { position == it.order }
            ?: OptimizationShowcaseStep.INTRODUCTION

        // The when covers every step, so it needs no else branch.
        return when (step) {
            OptimizationShowcaseStep.INTRODUCTION -> OptimizationShowcaseDevicesFragmentBuilder(
                step
            ).build()
            OptimizationShowcaseStep.DEVICES_TAB -> OptimizationShowcaseEditFragmentBuilder(
                step
            ).build()
            OptimizationShowcaseStep.EDIT_SMART_MODE_HALO -> OptimizationShowcaseHaloSettingFragmentBuilder(
                step
            ).build()
            OptimizationShowcaseStep.EDIT_SMART_MODE_PURIFIER -> OptimizationShowcaseMaxSettingFragmentBuilder(
                step
            ).build()
            OptimizationShowcaseStep.CHANGE_INDIVIDUAL_PROPERTY -> OptimizationShowcaseIndividualChangeFramentBuilder(
                step
            ).build()
        }
    }

}
