/*
 * Builds Retrofit service proxies that parse JSON with Gson and return RxJava 2 types. Each proxy
 * runs on its own OkHttp client, which has a RequestInterceptor and 30-second read and connect
 * timeouts.
 */
package com.selmetix.app.utils.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final long TIME_OUT_IN_SECONDS = 30;

    /**
     * Creates the service against the default API base url.
     *
     * @param serviceClass service to return
     * @param <S>          generic type
     * @return service
     */
    public <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, "https://service-api.example/v1/");
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit instance, so nothing is shared between
     * services. Retrofit rejects a base URL whose path does not end with a slash.
     */
    public <S> S createService(Class<S> serviceClass, String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(new RequestInterceptor());
        httpClientBuilder.readTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS);
        retrofitBuilder.client(httpClientBuilder.build());
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(serviceClass);
    }
}
