/*
 * Wraps AWS Mobile Client setup and session recovery behind a lazily created single instance.
 * initializeMobileClient initializes AWSMobileClient from the app context. It then builds an
 * IdentityManager with Facebook sign-in, sets it as the default and installs a user-state listener
 * before handing the result to the caller. The listener logs in again with stored credentials when
 * user-pool tokens become invalid, and redoes Facebook federation when federated tokens become
 * invalid; both paths first clear the MQTT manager. getIdentityManager and
 * getCachingCredentialProvider reuse the default IdentityManager when it already has a credentials
 * provider, and otherwise run the full initialization first.
 */
package com.selmetix.app.aws;

import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.auth.facebook.FacebookSignInProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.UserStateListener;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.FirebaseUtils;
import com.selmetix.app.utils.entity.LoginResponse;
import com.selmetix.app.utils.log.TestLog;

public class AWSWyndManager {

    /**
     * Created on the first getInstance call and never reset in this class.
     */
    private static AWSWyndManager INSTANCE = null;
    private static final String TAG = "AWSWyndManager";

    /**
     * Listener currently registered with AWSMobileClient, kept so handleExpiredToken can remove it
     * before adding its replacement.
     */
    private UserStateListener userStateListener;

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static AWSWyndManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AWSWyndManager();
            return INSTANCE;
        }
        return INSTANCE;
    }

    public void initializeMobileClient(Callback<UserStateDetails> callback) {
        log("initializeMobileClient");

        // One configuration object feeds both AWSMobileClient and the IdentityManager built in
        // onResult, so both read the same settings.
        final AWSConfiguration awsConfiguration = new AWSConfiguration(App.getContext());
        AWSMobileClient.getInstance().initialize(App.getContext(), awsConfiguration, new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails result) {
                log("initializeMobileClient onResult: " + result);
                FirebaseUtils.sendEvent("EVENT_AWS_INITIALIZED");

                // Initialize the Identity Manager
                IdentityManager identityManager = new IdentityManager(App.getContext(), awsConfiguration);

                // add Facebook permissions
                final String[] PERMISSIONS = {"public_profile", "email"};
                FacebookSignInProvider.setPermissions(PERMISSIONS);
                identityManager.addSignInProvider(FacebookSignInProvider.class);

                // Associated the identity manager to the default reference
                IdentityManager.setDefaultIdentityManager(identityManager);

                // The listener is installed before the caller's callback runs, so token expiry is
                // watched from the moment the caller sees success.
                handleExpiredToken();
                // call the passed callback on success
                callback.onResult(result);
            }

            @Override
            public void onError(Exception e) {
                // On failure no IdentityManager is built or set as default; the error goes to
                // analytics and then to the caller.
                FirebaseUtils.sendEvent("EVENT_AWS_INITIALIZE_ERROR", e.toString());
                log("initializeMobileClient onError: " + e);
                callback.onError(e);
            }
        });
    }


    /**
     * Removes the previously stored listener before adding a new one, so calling this after each
     * initialization leaves one listener from this class active.
     */
    public void handleExpiredToken() {
        AWSMobileClient.getInstance().removeUserStateListener(userStateListener);
        userStateListener = userStateDetails -> {

            if (userStateDetails == null) {
                Log.d(TAG, "USER AUTH ISSUE!! = userStateDetails is NULL");
            }
            else if (userStateDetails.getUserState() == null) {
                Log.d(TAG,"USER AUTH ISSUE!! = userStateDetails.getUserState() is NULL");
            }
            else {
                Log.d(TAG,"USER AUTH ISSUE!! = " + userStateDetails.getUserState().toString());
            }

            // Only the three sign-out states below get handling; any other state, including signed
            // in, reaches only the default log line.
            if (userStateDetails != null) {
                switch (userStateDetails.getUserState()) {
                    // Expired user-pool tokens lead to a fresh email and password login using the
                    // values saved in Preferences.
                    case SIGNED_OUT_USER_POOLS_TOKENS_INVALID://need to login again.
                        Log.i("userState", "need to login again.");
                        reLoginEmailProcess();
                        break;
                    // Expired federated tokens lead to a sign out followed by a new Facebook
                    // federation.
                    case SIGNED_OUT_FEDERATED_TOKENS_INVALID:

                        // Logged in again
                        facebookLoginAgain();

                        Log.d(TAG, "USER AUTH ISSUE!! = userStateDetails.getUserState() is SIGNED_OUT_FEDERATED_TOKENS_INVALID!");
                        break;
                    case SIGNED_OUT:
                        Log.i("userState", "user signed out");
                        break;
                    default:
                        //can't handle this state for now.
                        Log.d(TAG, "USER AUTH ISSUE!! = userStateDetails.getUserState() is UNSUPPORTED!");
                        break;
                }
            }

        };

        AWSMobileClient.getInstance().addUserStateListener(userStateListener);
    }


    /**
     * Clears the MQTT manager, then logs in with the saved login and password. The outcome is only
     * logged, so callers of this method learn nothing of success or failure.
     */
    public void reLoginEmailProcess() {
        // clearing stale sensor and iot objects
        MqttManager.getInstance().clearMQTTManager();

        String email = Preferences.getLogin();
        String password = Preferences.getPassword();

        AWSMobileClient.getInstance();

        new AuthorizationRepository().loginUser(email, password, false, new BaseApiRepository.CompleteListener<LoginResponse>() {
            @Override
            public void onCompleted(LoginResponse response) {
                log("Logged in again successful");
            }
            @Override
            public void onError(Throwable throwable) {
                log("Error in logging in again");
            }
        });
    }

    /**
     * Clears the MQTT manager, signs out through CognitoAuthHelper and federates with Facebook
     * again. The MQTT client is restarted only on success; on error it stays cleared.
     */
    public void facebookLoginAgain() {

        // clearing stale sensor and iot objects
        MqttManager.getInstance().clearMQTTManager();

        CognitoAuthHelper cognitoAuthHelper = new CognitoAuthHelper(App.getContext());
        cognitoAuthHelper.signOut();
        cognitoAuthHelper.federateWithFacebook(App.getContext(), new BaseApiRepository.CompleteListener<UserStateDetails>() {
            @Override
            public void onCompleted(UserStateDetails userStateDetails) {
                // restart sensor and iot objects
                MqttManager.getInstance().restartClient();
                log("Logged in again successful");
            }

            @Override
            public void onError(Throwable throwable) {
                log("Error in logging in again");
            }
        });
    }


    /**
     * Same as the two-argument form with reinit false, so an existing default manager is reused.
     */
    public void getIdentityManager(final BaseApiRepository.CompleteListener<IdentityManager> listener) {
        getIdentityManager(false, listener);
    }

    /**
     * Hands back the default IdentityManager at once when reinit is false and it has a credentials
     * provider. Otherwise it runs initializeMobileClient and hands back the default that
     * initialization set. With reInitIdentityManager true it always re-initializes, even when a
     * manager exists.
     */
    public void getIdentityManager(final boolean reInitIdentityManager, final BaseApiRepository.CompleteListener<IdentityManager> listener) {
        if (!reInitIdentityManager && IdentityManager.getDefaultIdentityManager() != null && IdentityManager.getDefaultIdentityManager().getCredentialsProvider() != null) {
            log("getIdentityManager(). getIdentityManager != null. Return IdentityManager");
            listener.onCompleted(IdentityManager.getDefaultIdentityManager());

        } else {
            initializeMobileClient(new Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails result) {
                    log("getIdentityManager(). getIdentityManager == null. Initialize. onResult: " + result);
                    listener.onCompleted(IdentityManager.getDefaultIdentityManager());
                }

                @Override
                public void onError(Exception e) {
                    log("getIdentityManager(). getIdentityManager == null. Initialize. onError: " + e);
                    listener.onError(e);
                }
            });
        }
    }

    public void getCachingCredentialProvider(final BaseApiRepository.CompleteListener<CognitoCachingCredentialsProvider> listener) {
        getCachingCredentialProvider(false, listener);
    }

    /**
     * Resolves the identity manager first, then passes on its underlying Cognito caching
     * credentials provider; initialization errors are forwarded unchanged.
     */
    public void getCachingCredentialProvider(final boolean reInitIdentityManager, final BaseApiRepository.CompleteListener<CognitoCachingCredentialsProvider> listener) {
        getIdentityManager(reInitIdentityManager, new BaseApiRepository.CompleteListener<IdentityManager>() {
            @Override
            public void onCompleted(IdentityManager identityManager) {
                listener.onCompleted(identityManager.getUnderlyingProvider());
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }


    /**
     * Sends the message to logcat under TAG and writes a prefixed copy to TestLog.
     */
    private static void log(String msg) {
        String text = "AWSWyndManager: " + msg;
        Log.d(TAG, msg);
        TestLog.write(text);
    }
}
