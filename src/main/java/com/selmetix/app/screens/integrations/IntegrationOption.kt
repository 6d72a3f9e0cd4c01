/*
 * Lists the integrations on offer, each with resource ids for title, logo, auth link and
 * description. The getters resolve those ids against App.context on every call, and the entry
 * order is the order the integrations list shows.
 */
package com.selmetix.app.screens.integrations

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selmetix.app.R
import com.selmetix.app.application.App

enum class IntegrationOption(
    @StringRes val titleStringRes: Int,
    @DrawableRes val drawableRes: Int,
    @StringRes val loginLink: Int,
    @StringRes val descriptionText: Int,
) {
    ALEXA(
        R.string.v2_link_with_alexa_nav_bar_title,
        R.drawable.ic_amazon_small,
        R.string.alexa_auth_link,
        R.string.v2_link_with_alexa_10_start_page_header_subtitle,
    ),
    HONEYWELL(
        R.string.v2_link_with_honeywell_home_nav_bar_title,
        R.drawable.ic_honeywell_home_logo,
        R.string.honeywell_auth_link,
        R.string.v2_link_with_honeywell_home_10_start_page_header_subtitle,
    ),
    /**
     * The semicolon ends the entry list so members can follow.
     */
    ;

    fun getTitle(): String {
        return App.context.getString(titleStringRes)
    }

    /**
     * Loaded again on each access; ContextCompat.getDrawable returns a nullable Drawable, so
     * callers get null if the resource cannot be loaded.
     */
    val drawable: Drawable?
        get() = ContextCompat.getDrawable(App.context, drawableRes)

    val authLink: String
        get() = App.context.getString(loginLink)
}
