/*
 * Retrofit declaration of a token request that sends an Authorization header and a request body,
 * and returns a Call that runs only when executed or enqueued.
 */
package com.selmetix.app.services

import com.selmetix.app.model.integrations.alexa.response.AuthResponse
import com.selmetix.app.model.integrations.honeywell.HoneywellAuthRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface HoneyWellService {
    /**
     * The path begins with a slash, so Retrofit resolves it against the base URL's host root.
     */
    @POST("/oauth2/token")
    fun getToken(
        @Header("Authorization") authorization: String,
        @Body honeywellAuthRequest: HoneywellAuthRequest
    ): Call<AuthResponse>
}
