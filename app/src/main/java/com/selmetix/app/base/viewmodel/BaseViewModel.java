package com.selmetix.app.base.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selmetix.app.application.App;
import com.selmetix.app.utils.log.TestLog;
import com.selmetix.app.widget.dialog.LoadingAlertDialog;

/**
 * View model of the screens built on BaseViewModelActivity and BaseViewModelFragment: it sends
 * its view actions and the loading state, which the screen observes.
 */
public abstract class BaseViewModel<ActionT extends IBaseViewAction> extends ViewModel {

    /**
     * Loading state: shown with an optional text and close listener, or hidden (null).
     */
    public static class Loading {
        public final String text;
        public final LoadingAlertDialog.CloseDialogListener closeListener;

        Loading(String text, LoadingAlertDialog.CloseDialogListener closeListener) {
            this.text = text;
            this.closeListener = closeListener;
        }
    }

    protected final String TAG = getClass().getSimpleName();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Action<ActionT>> actions = new MutableLiveData<>();
    private final MutableLiveData<Loading> loading = new MutableLiveData<>();

    public LiveData<Action<ActionT>> getActions() {
        return actions;
    }

    /**
     * Called once the view has handled the action, so that it is not handled again.
     */
    public void onActionHandled() {
        actions.setValue(null);
    }

    /**
     * Called each time the screen starts; subclasses load what it shows.
     */
    public void onStart() {
    }

    public LiveData<Loading> getLoading() {
        return loading;
    }

    // Each value is set on the main thread in order, so no action or loading change is lost.
    private <T> void setOnMainThread(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value);
        else mainHandler.post(() -> liveData.setValue(value));
    }

    protected void postAction(Action<ActionT> action) {
        setOnMainThread(actions, action);
    }

    protected void showLoading() {
        showLoading(null);
    }

    protected void showLoading(String text) {
        showLoading(text, null);
    }

    protected void showLoading(String text, LoadingAlertDialog.CloseDialogListener closeListener) {
        setOnMainThread(loading, new Loading(text, closeListener));
    }

    protected void setLoadingText(String text) {
        Loading current = loading.getValue();
        showLoading(text, current == null ? null : current.closeListener);
    }

    protected void hideLoading() {
        setOnMainThread(loading, null);
    }

    protected void showMessage(String message) {
        postAction(action -> action.showMessage(message));
    }

    protected void showMessage(@StringRes int messageRes) {
        postAction(action -> action.showMessage(messageRes));
    }

    protected void showUnknownError() {
        postAction(IBaseViewAction::showUnknownError);
    }

    protected void finishScreen() {
        postAction(IBaseViewAction::finishScreen);
    }

    public void onBackBtnClicked() {
        finishScreen();
    }

    protected Context getContext() {
        return App.context;
    }

    protected String getString(@StringRes int stringRes) {
        return getContext().getString(stringRes);
    }

    protected void log(String message) {
        Log.d(TAG, message);
        TestLog.write(TAG + ": " + message);
    }

    protected void logError(String message) {
        Log.e(TAG, message);
        TestLog.write(TAG + " error: " + message);
    }
}
