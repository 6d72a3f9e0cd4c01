/*
 * Two bottom-sheet modes, each carrying its own icon, the icon of the opposite mode and a
 * back-label string.
 */
package com.selmetix.app.screens.devices.optimization

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetix.app.R

enum class OptimizationBottomSheetState(
    @DrawableRes val drawableRes: Int, @DrawableRes val oppositeIcon: Int, @StringRes val backStringRes: Int,
) {
    SELECT(0, R.drawable.ic_baseline_edit_24, R.string.edit_optimizations),
    EDIT(R.drawable.ic_baseline_edit_24, R.drawable.ic_baseline_arrow_back_24, R.string.back_to_mode_selection),
    ;

    /**
     * SELECT gives EDIT and EDIT gives SELECT, so two calls return the starting state.
     */
    val followingState
        get() = when (this) {
            SELECT -> EDIT
            else -> SELECT
        }
}
