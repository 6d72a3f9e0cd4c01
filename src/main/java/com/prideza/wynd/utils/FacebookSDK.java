/*
 * Thin wrapper over the Facebook login SDK: initialize starts the SDK, and profile and token are
 * read from the SDK's current session rather than kept in this object.
 */
package com.prideza.wynd.utils;

import android.app.Activity;
import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;

import java.util.Arrays;

public class FacebookSDK {

    private Profile profile;

    public void initialize(Context context) {
        FacebookSdk.sdkInitialize(context);
    }

    public Profile getProfile() {
        return Profile.getCurrentProfile();
    }

    public AccessToken getAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }

    public void loginWithFacebook(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
        // Starting a Facebook login clears VAL_WECHAT_LOGIN and persists preferences at once,
        // before the asynchronous login result arrives.
        PreferenceValues.VAL_WECHAT_LOGIN = "";
        Preferences.writeToMemory();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }
}
