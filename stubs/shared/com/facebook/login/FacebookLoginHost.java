// Stand-in for Facebook's sign-in host: the Facebook app or login page that the served Facebook SDK
// (4.1.0) opens for LoginManager, and the Graph /me answer behind Profile. There is no Facebook here.
// Given the login request the SDK started, it answers as Facebook does when the user accepts: the
// result intent the SDK reads back in onActivityResult, carrying an access token for the user, and the
// user's profile.
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Profile;

import java.util.Collections;
import java.util.Date;
import java.util.UUID;

public final class FacebookLoginHost {

    private FacebookLoginHost() {
    }

    /**
     * @param loginIntent the intent the SDK started for its login request
     * @return the result intent to give back to the activity that started it
     */
    public static Intent accept(Intent loginIntent, String userId, String firstName, String lastName) {
        LoginClient.Request request = loginIntent.getParcelableExtra("request");
        AccessToken token = new AccessToken("fb-" + UUID.randomUUID(), request.getApplicationId(), userId,
                request.getPermissions(), Collections.<String>emptySet(), AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000), new Date());
        Profile.setCurrentProfile(new Profile(userId, firstName, null, lastName, firstName + " " + lastName, null));

        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return new Intent().putExtras(result);
    }
}
