/*
 * Retrofit declarations for account calls. Sign-up, login and password reset each POST a
 * UserRequest body to a path relative to the client's base URL, and each emits a single response
 * through an RxJava Single.
 */
package com.selmetix.app.base.interfaces.api;

import com.selmetix.app.model.dto.UserRequest;
import com.selmetix.app.utils.entity.DefaultApiResponse;
import com.selmetix.app.utils.entity.LoginResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthorizationService {
    @POST("registry")
    Single<DefaultApiResponse> signUpUser(@Body UserRequest userRequest);

    @POST("login")
    Single<LoginResponse> loginUser(@Body UserRequest userRequest);

    @POST("password")
    Single<DefaultApiResponse> resetPasswordUser(@Body UserRequest userRequest);
}
