/*
 * Describes one bottom-sheet row: label, start icon, selection flag and colour, plus an arbitrary
 * item tag that click handlers match on.
 */
package com.selmetix.app.screens.devices.update_room

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetix.app.R

data class SimpleBottomSheetItem(
        val text: String,
        @DrawableRes
        val startIcon: Int,
        val isSelected: Boolean = false,
        val item: Any,
        @ColorRes
        val itemColorRes: Int = R.color.colorPrimary
)
