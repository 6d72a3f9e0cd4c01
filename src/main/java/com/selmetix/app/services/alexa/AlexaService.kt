/*
 * Retrofit interface for an Alexa token endpoint and skill-enablement endpoints. Each method
 * returns an RxJava Single or Completable, and the request runs only when a caller subscribes.
 * getToken comes first, because the other calls need its access token passed into their
 * Authorization header. The default header value holds only the "Bearer " prefix. The skillId
 * defaults are read from string resources through App.context on every call that omits them, so
 * App.context must already be set.
 */
package com.selmetix.app.services.alexa

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.integrations.alexa.request.AlexaAuthRequest
import com.selmetix.app.model.integrations.alexa.request.AlexaLocationEndpoints
import com.selmetix.app.model.integrations.alexa.request.EnableSkillRequest
import com.selmetix.app.model.integrations.alexa.response.AuthResponse
import com.selmetix.app.model.integrations.alexa.response.EnableSkillResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AlexaService {

    /**
     * Content-Type defaults to JSON, and the body is serialized by the converter configured on the
     * Retrofit instance.
     */
    @POST("/auth/o2/token")
    fun getToken(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: AlexaAuthRequest
    ): Single<AuthResponse>

    /**
     * The skillId fills the {yourSkillId} path segment. The caller must pass token as "Bearer "
     * followed by the access token, since the default sends the bare prefix.
     */
    @POST("/v1/users/~current/skills/{yourSkillId}/enablement")
    fun enableSkill(
        @Path("yourSkillId") skillId: String = App.context.getString(R.string.alexa_skill_id),
        @Header("Authorization") token: String = "Bearer ",
        @Header("Content-Type") contentType: String = "application/json",
        @Body enableSkillRequest: EnableSkillRequest
    ): Single<EnableSkillResponse>

    /**
     * Uses the same enablement path with DELETE. A Completable signals only completion or an error
     * and ignores any response body.
     */
    @DELETE("/v1/users/~current/skills/{yourSkillId}/enablement")
    fun disableSkill(
        @Path("yourSkillId") skillId: String = App.context.getString(R.string.alexa_skill_id),
        @Header("Authorization") token: String = "Bearer ",
        @Header("Content-Type") contentType: String = "application/json"
    ): Completable

    /**
     * Reads the same enablement path with GET and parses the reply into the same type that
     * enableSkill returns.
     */
    @GET("/v1/users/~current/skills/{yourSkillId}/enablement")
    fun getSkillIsEnabled(
        @Path("yourSkillId") skillId: String = App.context.getString(R.string.alexa_skill_id),
        @Header("Authorization") token: String = "Bearer ",
        @Header("Content-Type") contentType: String = "application/json"
    ): Single<EnableSkillResponse>

    /**
     * Takes no skill id, but like the skill calls it needs the full Bearer token passed in.
     */
    @GET("/v1/alexaApiEndpoint")
    fun getLocation(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Authorization") token: String = "Bearer "
    ): Single<AlexaLocationEndpoints>
}
