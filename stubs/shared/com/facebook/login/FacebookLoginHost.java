// Stand-in for Facebook's sign-in host: the Facebook app or login page that the served Facebook SDK
// (4.1.0) opens for LoginManager, and the Graph API's /me, served through Hosts. There is no Facebook
// here. Given the login request the SDK started, it answers as Facebook does when the user accepts: the
// result intent the SDK reads back in onActivityResult, carrying an access token for the user, and the
// user's profile; /me answers the fields asked for of the token's user (the e-mail if it was granted).
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Profile;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import hosts.Hosts;

public final class FacebookLoginHost {

    // the signed-in users' profiles, by the access tokens given to them
    private static final Map<String, Map<String, String>> USERS = new ConcurrentHashMap<>();

    private FacebookLoginHost() {
    }

    /**
     * @param loginIntent the intent the SDK started for its login request
     * @return the result intent to give back to the activity that started it
     */
    public static Intent accept(Intent loginIntent, String userId, String firstName, String lastName, String email) {
        LoginClient.Request request = loginIntent.getParcelableExtra("request");
        AccessToken token = new AccessToken("fb-" + UUID.randomUUID(), request.getApplicationId(), userId,
                request.getPermissions(), Collections.<String>emptySet(), AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000), new Date());
        Profile.setCurrentProfile(new Profile(userId, firstName, null, lastName, firstName + " " + lastName, null));
        Map<String, String> user = new HashMap<>();
        user.put("id", userId);
        user.put("first_name", firstName);
        user.put("last_name", lastName);
        user.put("name", firstName + " " + lastName);
        if (request.getPermissions().contains("email")) {
            user.put("email", email);
        }
        USERS.put(token.getToken(), user);
        Hosts.start().serve("graph.facebook.com", FacebookLoginHost::graph);

        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return new Intent().putExtras(result);
    }

    /** The Facebook user an access token was given to, as Facebook tells an identity pool; null for a token it never gave. */
    public static String userId(String token) {
        Map<String, String> user = USERS.get(token);
        return user == null ? null : user.get("id");
    }

    private static Hosts.Response graph(Hosts.Request request) {
        Map<String, String> user = USERS.get(String.valueOf(request.query.get("access_token")));
        if (user == null || !request.path.endsWith("/me")) {
            return Hosts.Response.json(400, "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}");
        }
        Map<String, String> me = new HashMap<>();
        for (String field : request.query.getOrDefault("fields", "id,name").split(",")) {
            if (user.containsKey(field.trim())) {
                me.put(field.trim(), user.get(field.trim()));
            }
        }
        return Hosts.Response.json(200, new JSONObject(me).toString());
    }
}
