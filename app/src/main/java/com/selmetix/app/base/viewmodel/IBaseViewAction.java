package com.selmetix.app.base.viewmodel;

import okhttp3.ResponseBody;

/**
 * What every screen can be asked to do by its view model.
 */
public interface IBaseViewAction {
    void showAPIError(Throwable throwable);

    void showAPIError(ResponseBody responseBody);

    void showMessage(String message);

    void showMessage(int messageRes);

    void showReAuthorizationScreen();

    void showUnknownError();

    void finishScreen();
}
