/*
 * Form body for an OAuth authorization-code token exchange; Gson uses the snake_case names, and
 * the redirect URI default is read from a string resource.
 */
package com.selmetix.app.model.integrations.honeywell

import com.google.gson.annotations.SerializedName
import com.selmetix.app.R
import com.selmetix.app.application.App

data class HoneywellAuthRequest (
    val code: String,
    @SerializedName("redirect_uri")
    val redirectUri : String = "https://${App.context.getString(R.string.honeywell_redirection_link)}",
    @SerializedName("grant_type")
    val grantType : String = "authorization_code"
)
