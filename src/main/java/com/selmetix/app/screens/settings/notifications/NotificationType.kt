/*
 * Maps each notification type to a string resource. displayName resolves that resource on every
 * access through the application context.
 */
package com.selmetix.app.screens.settings.notifications

import com.selmetix.app.R
import com.selmetix.app.application.App

enum class NotificationType(val displayNameStringRes: Int) {
    FILTER_LIFE(R.string.filter_life),
    AIR_QUALITY(R.string.air_quality),
    PROMOTION(R.string.promotion);

    val displayName: String
        get() = App.context.getString(displayNameStringRes)
}
