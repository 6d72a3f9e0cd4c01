// Stand-in for the AWS mobile client, the entry to Cognito sign-in (a sign-in service the app can't
// reach from here; shadows the served class, whose other types stay). It signs in against the
// user-pool stand-in (CognitoUserPool/CognitoUser) or federates a Facebook token (the Facebook stand-in
// tells whose it is), gives each signed-in user a lasting Cognito identity id (a Facebook user one,
// whatever their token) and session credentials for that identity, and tells its listeners when the
// user signs out. Results come back on the main thread.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.facebook.login.FacebookLoginHost;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AWSMobileClient implements AWSCredentialsProvider {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();
    private static final Map<String, String> IDENTITIES = new ConcurrentHashMap<>();

    private final List<UserStateListener> listeners = new CopyOnWriteArrayList<>();
    private CognitoUserPool userPool;
    private volatile String username;
    private volatile String identityId;

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, AWSConfiguration configuration, Callback<UserStateDetails> callback) {
        // The configuration is ignored here. The SDK reads the user pool and identity pool
        // settings from it, while this stub builds a pool with no ids in a fixed region.
        userPool = new CognitoUserPool(context.getApplicationContext(), null, null, null, Regions.US_WEST_2);
        callback.onResult(state());
    }

    public void addUserStateListener(UserStateListener listener) {
        listeners.add(listener);
    }

    public boolean removeUserStateListener(UserStateListener listener) {
        return listeners.remove(listener);
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getUsername() {
        return username;
    }

    public void signIn(String user, String password, Map<String, String> validationData, Callback<SignInResult> callback) {
        userPool.getUser(user).getSession(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                signedIn(user, user);
                callback.onResult(SignInResult.DONE);
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId) {
                continuation.setAuthenticationDetails(new AuthenticationDetails(user, password, validationData));
                continuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onError(exception);
            }
        });
    }

    public void signUp(String user, String password, Map<String, String> userAttributes, Map<String, String> validationData,
                       Callback<SignUpResult> callback) {
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        for (Map.Entry<String, String> attribute : (userAttributes == null ? Collections.<String, String>emptyMap() : userAttributes).entrySet()) {
            attributes.addAttribute(attribute.getKey(), attribute.getValue());
        }
        userPool.signUpInBackground(user, password, attributes, validationData, new SignUpHandler() {
            @Override
            public void onSuccess(CognitoUser cognitoUser, com.amazonaws.services.cognitoidentityprovider.model.SignUpResult result) {
                // The stub always reports the user as unconfirmed, with the code sent by e-mail to
                // the username. The SDK takes both from the service's answer.
                callback.onResult(new SignUpResult(false, new UserCodeDeliveryDetails(user, "EMAIL", "email"), result.getUserSub()));
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onError(exception);
            }
        });
    }

    public void federatedSignIn(String providerType, String token, Callback<UserStateDetails> callback) {
        // Only tokens that the Facebook stub maps to a user are accepted, whatever providerType
        // says. The SDK passes the token to Cognito Identity for the named provider.
        if (token == null || FacebookLoginHost.userId(token) == null) {
            callback.onError(new AmazonClientException("Invalid login token"));
            return;
        }
        signedIn(null, providerType + ":" + FacebookLoginHost.userId(token));
        callback.onResult(state());
    }

    public void signOut() {
        if (userPool != null && username != null) {
            userPool.getUser(username).signOut();
        }
        username = null;
        identityId = null;
        UserStateDetails details = state();
        for (UserStateListener listener : listeners) {
            listener.onUserStateChanged(details);
        }
    }

    @Override
    public AWSCredentials getCredentials() {
        String identity = identityId;
        if (identity == null) {
            throw new AmazonClientException("Cognito Identity not configured or user not signed in");
        }
        // These are fixed strings derived from the identity id and they never expire. The SDK
        // fetches temporary credentials from Cognito Identity.
        return new BasicSessionCredentials("ASIA" + identity.hashCode(), identity, "session-" + identity);
    }

    @Override
    public void refresh() {
    }

    private void signedIn(String user, String login) {
        username = user;
        identityId = IDENTITIES.computeIfAbsent(login, key -> Regions.US_WEST_2.getName() + ":" + UUID.randomUUID());
    }

    private UserStateDetails state() {
        return new UserStateDetails(identityId != null ? UserState.SIGNED_IN : UserState.SIGNED_OUT, Collections.<String, String>emptyMap());
    }
}
