/*
 * Base view model that funnels Rx subscriptions into one composite, which onCleared disposes
 * together with any subscriptions still running. Errors and messages go to Logcat and the TestLog
 * writer, and server responses and exceptions also go to Crashlytics. Resource helpers read from
 * App.context.
 */
package com.selmetix.app.base.viewmodel

import android.graphics.drawable.Drawable
import android.util.Log

import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selmetix.app.application.App
import com.selmetix.app.utils.log.TestLog
import com.selmetix.app.utils.network.ApiUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import retrofit2.Response

open class WyndBaseViewModel @Inject constructor() : ViewModel() {

    val TAG = javaClass.simpleName

    private var compositeDisposable = CompositeDisposable()

    /**
     * Prints server errors in Logcat and submits it to Firebase
     */
    protected fun logError(result: Response<Void>) {
        // ApiUtils turns the response's error body into text, which is sent to Crashlytics as a
        // log line prefixed with TAG rather than recorded as an exception.
        val error = "Response body error: ${ApiUtils.getApiErrorMessage(App.context, result.errorBody())}"
        Log.w(TAG, error)
        FirebaseCrashlytics.getInstance().log("$TAG $error")
    }

    /**
     * Prints Throwable exceptions and submits them to Firebase
     */
    protected fun logError(e: Throwable) {
        // Recorded as a non-fatal exception report, unlike the response overload, which only adds
        // a log line.
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        TestLog.write("ERROR ${e.message}")
    }

    protected open fun logError(message: String) {
        TestLog.write("$TAG ERROR: $message", true)
        Log.e(TAG, message)
    }

    open fun log(message: String) {
        // No separator follows TAG, so TAG "LoginViewModel" with message "ok" writes
        // "LoginViewModelok".
        TestLog.write("$TAG$message", true)
        Log.v(TAG, message)
    }

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(App.context, drawableRes)
    }

    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(App.context, colorRes)
    }

    fun getString(@StringRes stringRes: Int): String {
        return App.context.getString(stringRes)
    }

    fun getDimen(@DimenRes dimenRes: Int): Int {
        return App.context.resources.getDimensionPixelSize(dimenRes)
    }

    protected open fun addDisposableToComposition(disposable: Disposable): Boolean {
        return if (!compositeDisposable.isDisposed && !disposable.isDisposed) {
            compositeDisposable.add(disposable)
        } else {
            if (compositeDisposable.isDisposed) {
                Log.w(
                    "BasePresenter",
                    "Attempted to add a disposable to this mPresenter but the composite disposable handled by it was previosuly disposed"
                )
            } else {
                Log.w(
                    "BasePresenter",
                    "Attempted to add a disposable to this mPresenter but the disposable itself was already disposed"
                )
            }
            false
        }
    }

    protected open fun disposeSubscriptions() {
        if (!compositeDisposable.isDisposed) {
            // Dispose, unlike the fragment's clear, is final: any later addDisposableToComposition
            // call sees a disposed composite, logs a warning and returns false.
            compositeDisposable.dispose()
        }
    }

    /**
     * Subclasses overriding onCleared must call super, or this class will not dispose their
     * subscriptions.
     */
    @CallSuper
    override fun onCleared() {
        disposeSubscriptions()
        super.onCleared()
    }
}
