/*
 * Holds token data from a JSON response and is parcelled through its wrapper.
 */
package com.selmetix.app.model.integrations.alexa.response

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

/**
 * Gson maps the three snake_case keys to these properties, and expiresIn matches by its own name.
 * The all-default parameters give the no-argument constructor that bean serialization needs.
 */
@Parcel(Parcel.Serialization.BEAN)
data class AuthResponse(@SerializedName("access_token")
                        var accessToken: String = "",
                        @SerializedName("refresh_token")
                        var refreshToken: String = "",
                        @SerializedName("token_type")
                        var tokenType: String = "",
                        var expiresIn: Int = 0)
