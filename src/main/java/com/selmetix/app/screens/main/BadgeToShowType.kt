/*
 * Maps each badge kind to an icon, background and tint colour resource; NONE keeps the defaults of
 * 0, meaning no resource at all.
 */
package com.selmetix.app.screens.main

import com.selmetix.app.R

enum class BadgeToShowType(val drawableRes: Int = 0, val backgroundDrawableRes: Int = 0, val tintColorRes: Int = 0) {
    BT_DISABLED(R.drawable.ic_bluetooth_off, R.drawable.background_blue_circle, R.color.white),
    FIRMWARE_UPDATE_NEEDED(R.drawable.ic_settings_download, R.drawable.badge_background, R.color.white),
    OPTIMIZATION_DIFF(R.drawable.ic_optz_diff, R.drawable.badge_background_primary, R.color.white),
    NONE
}
