/*
 * Thin static wrappers send email sign-in and sign-up through the shared AWSMobileClient instance,
 * which must already be initialized, and build Cognito identity-pool credentials for the fixed
 * region. Sign-in and sign-up results arrive later through the supplied callback.
 */
package com.selmetix.app.utils;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.regions.Regions;
import com.selmetix.app.application.App;

public class CognitoAuthHelperNew {

    private static String CLIENT_ID = "YOUR_COGNITO_CLIENT_ID";

    private static String USER_POOL_ID = "us-west-2_YOUR_USER_POOL_ID";

    private static String IDENTITY_POOL_ID = "us-west-2:YOUR_IDENTITY_POOL_ID";
    private static String CLIENT_SECRET;

    public static Regions REGION = Regions.US_WEST_2;


    public static void signIn(String email, String mPassword, Callback<SignInResult> signInCallback) {
        // The null is the validation-data map, so no extra data goes with the sign-in.
        AWSMobileClient.getInstance().signIn(email, mPassword, null, signInCallback);
    }

    public static void signUp(String email, String mPassword, Callback<SignUpResult> signInCallback) {
        // The two nulls leave the user attributes and the validation data empty.
        AWSMobileClient.getInstance().signUp(email, mPassword, null, null, signInCallback);
    }

    public static AWSCredentialsProvider getCredentionalsProvider() {
        // A new caching provider is built on every call and bound to the application context.
        return new CognitoCachingCredentialsProvider(
                App.getContext(),
                IDENTITY_POOL_ID,
                REGION);

    }
}
