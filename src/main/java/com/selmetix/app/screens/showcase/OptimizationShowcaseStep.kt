/*
 * Lists the tutorial steps in page order. Each step pairs a title string resource with a
 * description string resource, and both are resolved through the app context.
 */
package com.selmetix.app.screens.showcase

import androidx.annotation.StringRes
import com.selmetix.app.R
import com.selmetix.app.application.App

/**
 * The order values run from 0 to 4 in declaration order and serve as pager positions.
 */
enum class OptimizationShowcaseStep(val order: Int,
                                    @StringRes val titleRes: Int,
                                    @StringRes val descriptionRes: Int) {
    INTRODUCTION(0, R.string.introducing_optimizations, R.string.optimizations_main_description),
    DEVICES_TAB(1, R.string.introducing_optimizations, R.string.optimizations_change_or_select),
    EDIT_SMART_MODE_HALO(2, R.string.optimization_mode_edition, R.string.optimization_edit_halo_description),
    EDIT_SMART_MODE_PURIFIER(3,
            R.string.optimization_mode_edition, R.string.optimization_edit_purifier_description),
    CHANGE_INDIVIDUAL_PROPERTY(4, R.string.individual_device_setting, R.string.individual_changes);

    fun getTitle(): String {
        return App.context.getString(titleRes)
    }

    fun getDescription(): String {
        return App.context.getString(descriptionRes)
    }

    companion object {
        /**
         * Scans the steps for a matching order. Any order outside 0..4, for example -1 or 5, falls
         * back to INTRODUCTION.
         */
        fun getAtOrder(order: Int): OptimizationShowcaseStep {
            values().forEach {
                if (order == it.order) return it
            }

            return INTRODUCTION
        }
    }
}
