/*
 * Retrofit declarations for firmware version checks. Both checkVersion overloads POST to the same
 * path, and the compiler picks one by the request's type: purifier or tracker. BASE_URL holds the
 * host for this interface.
 */
package com.selmetix.app.base.interfaces.api;

import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse;
import com.selmetix.app.services.bluetooth.oad.essential.PurifierCheckUpdateRequest;
import com.selmetix.app.services.bluetooth.oad.tracker.TrackerCheckUpdateRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OADService {
    String BASE_URL = "https://firmware.updates.example:8000";

    /**
     * The leading slash makes the path absolute, so Retrofit resolves it against the host and
     * drops any path in the base URL.
     */
    @POST("/api/checkVersion")
    Single<CheckUpdateResponse> checkVersion(@Body PurifierCheckUpdateRequest request);

    @POST("/api/checkVersion")
    Single<CheckUpdateResponse> checkVersion(@Body TrackerCheckUpdateRequest request);
}
