package com.selmetix.app.base.repository;

import com.selmetix.app.utils.network.ApiClient;

/**
 * Base of the repositories that call REST services.
 */
public abstract class BaseApiRepository {

    /**
     * The result of an asynchronous call.
     */
    public interface CompleteListener<T> {
        void onCompleted(T result);

        void onError(Throwable throwable);
    }

    private final ApiClient apiClient = new ApiClient();

    /**
     * Releases what the repository holds (pending requests).
     */
    public abstract void clear();

    protected <S> S createApiService(Class<S> serviceClass) {
        return apiClient.createService(serviceClass);
    }

    protected <S> S createApiService(Class<S> serviceClass, String baseUrl) {
        return apiClient.createService(serviceClass, baseUrl);
    }
}
