/*
 * Logs named events to Firebase Analytics through three static overloads: one with no parameters,
 * one with a string under DATA, and one with an auth state name under AUTH_TYPE. The constants are
 * the bundle keys and the event names for the Cognito, client, AWS, Facebook and MQTT steps. Each
 * call fetches the analytics instance from the application context, so no state is held here.
 */
package com.selmetix.app.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selmetix.app.application.App;

public class FirebaseUtils {

    /**
     * These are bundle parameter keys, and each value equals its constant name. Changing the text
     * changes the key recorded in analytics.
     */
    public static final String DATA = "DATA";
    public static final String USER_ID = "USER_ID";
    public static final String AUTH_TYPE = "AUTH_TYPE";
    public static final String CLIENT_ID = "CLIENT_ID";
    public static final String UID = "UID";

    /**
     * Event names reach Firebase exactly as written, so renaming a constant is harmless but
     * editing its string starts a separate event in reports.
     */
    public static final String EVENT_COGNITO_REGISTER_EMAIL = "EVENT_COGNITO_REGISTER_EMAIL";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_1 = "EVENT_COGNITO_LOGIN_EMAIL_1";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_2 = "EVENT_COGNITO_LOGIN_EMAIL_2";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_3 = "EVENT_COGNITO_LOGIN_EMAIL_3";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_3_ERROR = "EVENT_COGNITO_LOGIN_EMAIL_3_ERROR";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_3_SUCCESS = "EVENT_COGNITO_LOGIN_EMAIL_3_SUCCESS";

    public static final String EVENT_LOGIN_CLIENT = "EVENT_LOGIN_CLIENT";

    public static final String EVENT_LOGIN_CLIENT_SUCCESS = "EVENT_LOGIN_CLIENT_SUCCESS";

    public static final String EVENT_LOGIN_CLIENT_FAILED = "EVENT_LOGIN_CLIENT_FAILED";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_2_ERROR = "EVENT_COGNITO_LOGIN_EMAIL_2_ERROR";

    /**
     * These events name specific causes of a failed email login.
     */
    public static final String EVENT_COGNITO_LOGIN_EMAIL_PASSWORD_WRONG = "EVENT_COGNITO_LOGIN_EMAIL_PASSWORD_WRONG";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_USER_NOT_CONFIRMED = "EVENT_COGNITO_LOGIN_EMAIL_USER_NOT_CONFIRMED";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_USER_NOT_FOUND = "EVENT_COGNITO_LOGIN_EMAIL_USER_NOT_FOUND";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_AMAZON_NOT_DEFINED_ERROR = "EVENT_COGNITO_LOGIN_EMAIL_AMAZON_NOT_DEFINED_ERROR";

    public static final String EVENT_COGNITO_LOGIN_EMAIL_AMAZON_CLIENT_ERROR = "EVENT_COGNITO_LOGIN_EMAIL_AMAZON_CLIENT_ERROR";

    public static final String EVENT_COGNITO_REGISTER_EMAIL_FAILED = "EVENT_COGNITO_REGISTER_EMAIL_FAILED";

    public static final String EVENT_COGNITO_REGISTER_EMAIL_SUCCEESS = "EVENT_COGNITO_REGISTER_EMAIL_SUCCEESS";


    public static final String EVENT_REGISTER_CLIENT = "EVENT_REGISTER_CLIENT";

    public static final String EVENT_LOGIN_SUCCESS = "EVENT_LOGIN_SUCCESS";

    public static final String EVENT_REGISTER_CLIENT_SUCCESS = "EVENT_REGISTER_CLIENT_SUCCESS";

    public static final String EVENT_REGISTER_CLIENT_FAILED = "EVENT_REGISTER_CLIENT_FAILED";

    public static final String EVENT_AWS_INITIALIZED = "EVENT_AWS_INITIALIZED";

    public static final String EVENT_AWS_INITIALIZE_ERROR = "EVENT_AWS_INITIALIZE_ERROR";

    public static final String EVENT_FACEBOOK_SIGNED_IN = "EVENT_FACEBOOK_SIGNED_IN";

    public static final String EVENT_FACEBOOK_SIGN_IN_ERROR = "EVENT_FACEBOOK_SIGN_IN_ERROR";

    public static final String EVENT_FACEBOOK_SIGN_IN_CANCELED = "EVENT_FACEBOOK_SIGN_IN_CANCELED";

    public static final String EVENT_IDENTITY_MANAGER_SIGNED_IN_FB = "EVENT_IDENTITY_MANAGER_SIGNED_IN_FB";

    public static final String EVENT_IDENTITY_MANAGER_SIGN_IN_FB_ERROR = "EVENT_IDENTITY_MANAGER_SIGN_IN_FB_ERROR";

    /**
     * These events cover starting MQTT and the outcome of its connection attempt.
     */
    public static final String EVENT_START_MQTT_ACTION = "EVENT_START_MQTT_ACTION";

    public static final String EVENT_MQTT_MANAGER_CONNECTED = "EVENT_MQTT_MANAGER_CONNECTED";

    public static final String EVENT_MQTT_MANAGER_CONNECT_ERROR = "EVENT_MQTT_MANAGER_CONNECT_ERROR";

    public static void sendEvent(String name) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
        // A null bundle logs the event with no custom parameters.
        Bundle params = null;
        mFirebaseAnalytics.logEvent(name, params);
    }

    public static void sendEvent(String name, String data) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
        Bundle params = new Bundle();
        // A null data value is stored under DATA as null.
        params.putString(DATA, data);
        mFirebaseAnalytics.logEvent(name, params);
    }

    public static void sendEvent(String name, MqttAuthHelper.State type) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
        Bundle params = new Bundle();
        // name() gives the enum constant's declared name. A null type throws before anything is
        // logged.
        params.putString(FirebaseUtils.AUTH_TYPE, type.name());
        mFirebaseAnalytics.logEvent(name, params);
    }


}
