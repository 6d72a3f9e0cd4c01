/*
 * Maps each air-quality level to a name string, a color, a tracker icon and a background gradient
 * resource, declared in order from GOOD to HAZARDOUS. The titleName, color and gradient accessors
 * look up their resources through the application-wide App.context on every access, so the enum
 * never holds a Context of its own.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.selmetix.app.R
import com.selmetix.app.application.App

enum class AirQuality(
    val nameStringResource: Int,
    val colorRes: Int,
    val trackerDrawable: Int,
    val gradientDrawableRes: Int
) {
    GOOD(R.string.wynd_tracker_good, R.color.tealish, R.drawable.ic_wynd_tracker_blue_light,
        R.drawable.bg_tracker_good_gradient),
    FAIR(R.string.wynd_tracker_fair, R.color.light_mustard, R.drawable.ic_wynd_tracker_yellow_light,
        R.drawable.bg_tracker_moderate_gradient),
    MODERATE(R.string.wynd_tracker_moderate, R.color.orangeish, R.drawable.ic_wynd_tracker_orange_light,
        R.drawable.bg_tracker_unhealthy_for_groups_gradient),
    UNHEALTHY(R.string.wynd_tracker_unhealthy, R.color.salmon, R.drawable.ic_wynd_tracker_red_light,
        R.drawable.bg_tracker_unhealthy_gradient),
    VERY_UNHEALTHY(R.string.wynd_tracker_very_unhealthy, R.color.rosy_pink, R.drawable.ic_wynd_tracker_dark_red_light,
        R.drawable.bg_tracker_very_unhealthy_gradient),
    HAZARDOUS(R.string.wynd_tracker_hazardous, R.color.pig_pink, R.drawable.ic_wynd_tracker_purple_light,
        R.drawable.bg_tracker_hazardous_gradient);

    /**
     * Looked up on every read and never cached, so the text comes from whatever resources
     * App.context has at that moment.
     */
    val titleName: String
        get() = App.context.getString(nameStringResource)

    val color: Int
        get() = ContextCompat.getColor(App.context, colorRes)

    /**
     * The return type is nullable because ContextCompat.getDrawable may return null.
     */
    fun getGradientDrawable(): Drawable? {
        return ContextCompat.getDrawable(App.context, gradientDrawableRes)
    }
}
