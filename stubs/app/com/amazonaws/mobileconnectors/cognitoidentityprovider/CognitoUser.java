// Stand-in for the Cognito user pool's user (see CognitoUserPool): signs in against the pool's
// accounts, confirms sign-ups and password resets with the codes the pool mailed, changes, deletes and
// describes the account. Sessions carry JWT-shaped tokens (unsigned) with the claims the served
// session type reads. Results come back on the main thread, as the served SDK's background calls do.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.util.Base64;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

public class CognitoUser {

    private static final long HOUR = 3600;

    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void getSessionInBackground(AuthenticationHandler callback) {
        CognitoUserPool.post(() -> getSession(callback));
    }

    public void getSession(AuthenticationHandler callback) {
        // Here a user counts as signed in when the id equals one static field shared by every user
        // of every pool. The SDK instead reuses the user's cached tokens or refreshes them.
        if (userId != null && userId.equals(CognitoUserPool.signedIn)) {
            callback.onSuccess(session(), null);
        } else {
            callback.getAuthenticationDetails(new AuthenticationContinuation(this, pool.context,
                    AuthenticationContinuation.RUN_IN_CURRENT, callback), userId);
        }
    }

    // what AuthenticationContinuation.continueTask runs with the details the app set
    public Runnable initiateUserAuthentication(AuthenticationDetails details, AuthenticationHandler callback, boolean runInBackground) {
        CognitoUserPool.Account account = CognitoUserPool.ACCOUNTS.get(userId);
        if (account == null) {
            return () -> callback.onFailure(new UserNotFoundException("User does not exist."));
        }
        // Compares the plain password kept in memory. The SDK authenticates with the service
        // through SRP and never compares passwords on the device.
        if (!account.password.equals(details.getPassword())) {
            return () -> callback.onFailure(new NotAuthorizedException("Incorrect username or password."));
        }
        if (!account.confirmed) {
            return () -> callback.onFailure(new UserNotConfirmedException("User is not confirmed."));
        }
        CognitoUserPool.signedIn = userId;
        CognitoUserSession session = session();
        return () -> callback.onSuccess(session, null);
    }

    public void forgotPasswordInBackground(ForgotPasswordHandler callback) {
        CognitoUserPool.Account account = CognitoUserPool.ACCOUNTS.get(userId);
        if (account == null) {
            CognitoUserPool.post(() -> callback.onFailure(new UserNotFoundException("Username/client id combination not found.")));
            return;
        }
        CognitoUserPool.mail(userId, account);
        CognitoUserPool.post(() -> callback.getResetCode(new ForgotPasswordContinuation(this,
                new CognitoUserCodeDeliveryDetails(userId, "EMAIL", "email"),
                ForgotPasswordContinuation.RUN_IN_BACKGROUND, callback)));
    }

    public void confirmPasswordInBackground(String verificationCode, String newPassword, ForgotPasswordHandler callback) {
        confirmPasswordInBackground(verificationCode, newPassword, null, callback);
    }

    public void confirmPasswordInBackground(String verificationCode, String newPassword,
                                            Map<String, String> clientMetadata, ForgotPasswordHandler callback) {
        CognitoUserPool.post(() -> confirmPassword(verificationCode, newPassword, clientMetadata, callback));
    }

    /**
     * clientMetadata is ignored here, whereas the SDK sends it with the request.
     */
    public void confirmPassword(String verificationCode, String newPassword,
                                Map<String, String> clientMetadata, ForgotPasswordHandler callback) {
        CognitoUserPool.Account account = CognitoUserPool.ACCOUNTS.get(userId);
        if (account == null || account.code == null || !account.code.equals(verificationCode)) {
            callback.onFailure(new CodeMismatchException("Invalid verification code provided, please try again."));
            return;
        }
        account.password = newPassword;
        account.code = null;
        callback.onSuccess();
    }

    /**
     * forcedAliasCreation is ignored here, whereas the SDK sends it to the service.
     */
    public void confirmSignUpInBackground(String confirmationCode, boolean forcedAliasCreation, GenericHandler callback) {
        CognitoUserPool.Account account = CognitoUserPool.ACCOUNTS.get(userId);
        if (account == null || account.code == null || !account.code.equals(confirmationCode)) {
            CognitoUserPool.post(() -> callback.onFailure(new CodeMismatchException("Invalid verification code provided, please try again.")));
            return;
        }
        account.confirmed = true;
        account.code = null;
        CognitoUserPool.post(callback::onSuccess);
    }

    public void resendConfirmationCodeInBackground(VerificationHandler callback) {
        CognitoUserPool.Account account = CognitoUserPool.ACCOUNTS.get(userId);
        if (account == null) {
            CognitoUserPool.post(() -> callback.onFailure(new UserNotFoundException("Username/client id combination not found.")));
            return;
        }
        CognitoUserPool.mail(userId, account);
        CognitoUserPool.post(() -> callback.onSuccess(new CognitoUserCodeDeliveryDetails(userId, "EMAIL", "email")));
    }

    /**
     * Only the shared signed-in marker is cleared. No tokens are stored that would need removing,
     * unlike the SDK, which clears the user's cached tokens.
     */
    public void signOut() {
        if (userId != null && userId.equals(CognitoUserPool.signedIn)) {
            CognitoUserPool.signedIn = null;
        }
    }

    public void changePasswordInBackground(String oldUserPassword, String newUserPassword, GenericHandler callback) {
        CognitoUserPool.Account account = signedInAccount();
        if (account == null || !account.password.equals(oldUserPassword)) {
            CognitoUserPool.post(() -> callback.onFailure(new NotAuthorizedException("Incorrect username or password.")));
            return;
        }
        account.password = newUserPassword;
        CognitoUserPool.post(callback::onSuccess);
    }

    public void deleteUserInBackground(GenericHandler callback) {
        if (signedInAccount() == null) {
            CognitoUserPool.post(() -> callback.onFailure(new NotAuthorizedException("User is not authenticated")));
            return;
        }
        CognitoUserPool.ACCOUNTS.remove(userId);
        CognitoUserPool.post(callback::onSuccess);
    }

    public void getDetailsInBackground(GetDetailsHandler callback) {
        CognitoUserPool.Account account = signedInAccount();
        if (account == null) {
            CognitoUserPool.post(() -> callback.onFailure(new NotAuthorizedException("User is not authenticated")));
            return;
        }
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        for (Map.Entry<String, String> attribute : account.attributes.entrySet()) {
            attributes.addAttribute(attribute.getKey(), attribute.getValue());
        }
        CognitoUserPool.post(() -> callback.onSuccess(new CognitoUserDetails(attributes, new CognitoUserSettings())));
    }

    public void updateAttributesInBackground(CognitoUserAttributes attributes, UpdateAttributesHandler callback) {
        CognitoUserPool.Account account = signedInAccount();
        if (account == null) {
            CognitoUserPool.post(() -> callback.onFailure(new NotAuthorizedException("User is not authenticated")));
            return;
        }
        // The changes are merged into the account at once, and onSuccess always gets an empty
        // list. The SDK lists a code delivery for each changed attribute that needs verifying.
        account.attributes.putAll(attributes.getAttributes());
        CognitoUserPool.post(() -> callback.onSuccess(new ArrayList<>()));
    }

    private CognitoUserPool.Account signedInAccount() {
        return userId != null && userId.equals(CognitoUserPool.signedIn) ? CognitoUserPool.ACCOUNTS.get(userId) : null;
    }

    private CognitoUserSession session() {
        CognitoUserPool.Account account = CognitoUserPool.ACCOUNTS.get(userId);
        String sub = account == null ? userId : account.sub;
        return new CognitoUserSession(new CognitoIdToken(token(sub, "id")),
                new CognitoAccessToken(token(sub, "access")), new CognitoRefreshToken(sub));
    }

    private String token(String sub, String use) {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject claims = new JSONObject().put("sub", sub).put("username", userId).put("email", userId)
                    .put("token_use", use).put("iat", now).put("exp", now + HOUR);
            // three parts, as the SDK's JWT parser checks (a split drops an empty signature)
            return part("{\"alg\":\"none\"}") + "." + part(claims.toString()) + "." + part("unsigned");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
