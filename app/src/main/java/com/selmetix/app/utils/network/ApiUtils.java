/*
 * Turns a failed call's throwable into text for the user by checking cases in order. An HTTP error
 * that has a response defers to its JSON error body, and an I/O failure gives the check-internet
 * text. Anything else gives the throwable's own message, or the unknown-error text when that is
 * null or empty.
 */
package com.selmetix.app.utils.network;

import android.content.Context;

import com.selmetix.app.R;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The text to show for a failed API call.
 */
public class ApiUtils {

    public static String getApiErrorMessage(Context context, Throwable throwable) {
        // When response() is null, the HTTP error falls through to the message checks below.
        if (throwable instanceof HttpException && ((HttpException) throwable).response() != null) {
            return getApiErrorMessage(context, ((HttpException) throwable).response().errorBody());
        }
        if (throwable instanceof IOException) {
            return context.getString(R.string.authorization_screen_check_internet);
        }
        String message = throwable == null ? null : throwable.getMessage();
        return message == null || message.isEmpty() ? context.getString(R.string.unknown_error) : message;
    }

    /**
     * The "message" (else "error") of the JSON error body the server sent.
     */
    public static String getApiErrorMessage(Context context, ResponseBody errorBody) {
        try {
            // string() consumes the body, so it can be read only once.
            JSONObject error = new JSONObject(errorBody.string());
            // optString returns its fallback for a missing key. The order is "message" first, then
            // "error", and empty when neither is present.
            String message = error.optString("message", error.optString("error"));
            if (!message.isEmpty()) return message;
        } catch (Exception ignored) {
            // not a JSON error body
        }
        return context.getString(R.string.unknown_error);
    }
}
