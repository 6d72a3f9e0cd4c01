/*
 * Runs an MQTT sign-in for an email or Facebook account. Each public entry method records the
 * account id, the AWS identity id and a State, then the helper saves session data and sends a
 * register request. A successful register, or a 409 answer, leads to a login request. A successful
 * login stores the returned user and its group data before calling the listener's onSuccess, while
 * any other error ends in onFail and clears the MqttManager. The fields are shared by the
 * asynchronous callbacks, so a second call on the same instance overwrites the listener and ids
 * that pending callbacks use, and a login 404 re-runs registration once with the identity id as
 * the account id.
 */
package com.selmetix.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.ClientSessionData;
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse;
import com.selmetix.app.model.aws_mqtt_models.user.MqttLoginResponse;
import com.selmetix.app.model.aws_mqtt_models.user.User;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;
import com.selmetix.app.utils.log.TestLog;

public class MqttAuthHelper {

    private final String TAG = getClass().getSimpleName();

    /**
     * Selects which register request and which AuthType saveClientSessionData uses; each entry
     * method sets it before startMqttAuthAction runs.
     */
    private State state;
    private String authID;
    private String identityId;
    private String clientId;

    /**
     * Receives onSuccess after login and user storage, or onFail from onFailed.
     */
    private OnActionCompleteListener authListener;

    public interface OnActionCompleteListener {
        void onSuccess();
        void onFail(Throwable throwable);
    }

    public void registerAndLogin(String authID, OnActionCompleteListener authListener) {
        this.authListener = authListener;
        this.authID = authID;
        identityId = AWSMobileClient.getInstance().getIdentityId();
        state = State.EMAIL_REGISTRATION;
        startMqttAuthAction();
    }

    /**
     * Unlike the other two entry points, the id passes through FormatterUtils.formatEmail first,
     * so the saved session data and the client id use the formatted value.
     */
    public void justLogin(String authID, OnActionCompleteListener authListener) {
        this.authListener = authListener;
        this.authID = FormatterUtils.formatEmail(authID);
        identityId = AWSMobileClient.getInstance().getIdentityId();
        state = State.EMAIL_LOGIN;
        startMqttAuthAction();
    }

    public void facebookLogin(String facebookId, OnActionCompleteListener authListener) {
        this.authListener = authListener;
        this.authID = facebookId;
        identityId = AWSMobileClient.getInstance().getIdentityId();
        state = State.FACEBOOK_LOGIN;
        startMqttAuthAction();
    }

    private void startMqttAuthAction() {
        FirebaseUtils.sendEvent("EVENT_START_MQTT_ACTION", state);
        // Session data is saved before any network request, so it is stored even when registration
        // later fails.
        saveClientSessionData();
        initMQTTManager();
    }

    /**
     * Also the re-entry point after a login 404: it repeats registration with the swapped authID
     * but does not save session data again.
     */
    private void initMQTTManager() {
        registerClient();
    }

    /**
     * Built lazily as authID plus "." plus Preferences.getClientIdRandomPart(), so authID x and
     * random part r give "x.r". Once built it is kept for this instance, so the authID swap after
     * a login 404 does not change it.
     */
    private String getClientId() {
        if (clientId == null) {
            clientId = authID + "." + Preferences.getClientIdRandomPart();
        }
        return clientId;
    }

    private void saveClientSessionData() {
        switch (state) {
            case EMAIL_REGISTRATION:
            case EMAIL_LOGIN:
                Preferences.saveClientSessionData(ClientSessionData.AuthType.EMAIL, getClientId(), authID, identityId);
                break;
            case FACEBOOK_LOGIN:
                Preferences.saveClientSessionData(ClientSessionData.AuthType.FACEBOOK, getClientId(), authID, identityId);
                break;
        }
    }

    private void registerClient() {
        FirebaseUtils.sendEvent("EVENT_REGISTER_CLIENT");
        switch (state) {
            case EMAIL_REGISTRATION:
            case EMAIL_LOGIN:
                registerEmail();
                break;
            case FACEBOOK_LOGIN:
                registerFacebook();
                break;
        }
    }

    private void registerFacebook() {
        new MQTTReqestHelper().registerFacebook(authID, identityId, getClientId(), new MQTTReqestHelper.Callback<BaseMqttResponse>() {
            @Override
            public void onSuccess(BaseMqttResponse response, MQTTCommander commander) {
                FirebaseUtils.sendEvent("EVENT_REGISTER_CLIENT_SUCCESS");
                loginClient();
            }

            @Override
            public void onError(MQTTRequestError error, MQTTCommander commander) {
                // A 409 answer is handled like success and goes straight to login, so an account
                // that is already registered can still sign in.
                if (error.getErrorCode() == 409L) {
                    loginClient();
                } else {
                    FirebaseUtils.sendEvent("EVENT_REGISTER_CLIENT_FAILED", "Registration failed with code: " + error.getErrorCode());
                    onFailed(new Throwable("Registration Facebook failed with code: " + error.getErrorCode()));
                }
            }
        });
    }

    private void registerEmail() {
        new MQTTReqestHelper().registerEmail(authID, identityId, getClientId(), new MQTTReqestHelper.Callback<BaseMqttResponse>() {
            @Override
            public void onSuccess(BaseMqttResponse response, MQTTCommander commander) {
                FirebaseUtils.sendEvent("EVENT_REGISTER_CLIENT_SUCCESS");
                loginClient();
            }

            @Override
            public void onError(MQTTRequestError error, MQTTCommander commander) {
                if (error.getErrorCode() == 409L) {
                    loginClient();
                } else {
                    FirebaseUtils.sendEvent("EVENT_REGISTER_CLIENT_FAILED", "Registration failed with code: " + error.getErrorCode());
                    onFailed(new Throwable("Registration Email failed with code: " + error.getErrorCode()));
                }
            }
        });
    }

    private void loginClient() {
        log("login client");
        FirebaseUtils.sendEvent("EVENT_LOGIN_CLIENT");
        // The login request carries the identity id, the client id and the app's notification
        // token; authID itself is not sent here.
        new MQTTReqestHelper().login(identityId, getClientId(), App.Companion.getContext().getNotificationToken(), new MQTTReqestHelper.Callback<MqttLoginResponse>() {
            @Override
            public void onSuccess(MqttLoginResponse response, MQTTCommander commander) {
                log("login success");
                FirebaseUtils.sendEvent("EVENT_LOGIN_CLIENT_SUCCESS");

                Preferences.setNotificationsEnabledForFirstTime(true);

                // The user and its group data are written before onSuccess is called.
                fillInUserData(response.getUser());
                authListener.onSuccess();
            }

            @Override
            public void onError(MQTTRequestError error, MQTTCommander commander) {
                FirebaseUtils.sendEvent("EVENT_LOGIN_CLIENT_FAILED", "Failed to login with code " + error.getErrorCode() + ". Message: " + error.getMessage());
                // On a 404 where authID differs from identityId, authID becomes identityId and
                // registration runs again. On that retry the two are equal, so a second 404 falls
                // through to onFailed, which limits this path to one retry.
                if (error.getErrorCode() == 404L && !TextUtils.equals(authID, identityId)) { // client not found
                    log("Try switch authID and identityId. AuthId: " + authID + " identityId: " + identityId);
                    authID = identityId;
                    initMQTTManager();
                } else {
                    onFailed(new Throwable("Failed to login with code " + error.getErrorCode() + ". Message: " + error.getMessage()));
                }
            }
        });
    }

    private void fillInUserData(User user) {
        Preferences.saveUser(user);
        DeviceStorage.Companion.getInstance().updateWithGroupData(user.getGroupData(), false);
    }

    /**
     * The listener is notified before the MqttManager is cleared.
     */
    private void onFailed(Throwable throwable) {
        log("Authorization failed: " + throwable.getLocalizedMessage() + "\nClientId: " + getClientId() + " authId: " + authID + " identityId: " + identityId);
        authListener.onFail(throwable);
        MqttManager.getInstance().clearMQTTManager();
    }

    /**
     * Both email states share the same register request and session handling; they differ only in
     * which entry method sets them.
     */
    public enum State {
        EMAIL_REGISTRATION,
        EMAIL_LOGIN,
        FACEBOOK_LOGIN
    }

    /**
     * Writes to logcat at debug level and to TestLog with an AUTHORIZATION marker.
     */
    private void log(String message) {
        Log.d(TAG, message);
        TestLog.write(TAG +" AUTHORIZATION " + message);
    }

    private void logError(String message) {
        Log.e(TAG, message);
        TestLog.write(TAG + " ERROR: " + message, true);
    }

}
