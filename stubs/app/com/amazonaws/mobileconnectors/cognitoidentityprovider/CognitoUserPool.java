// Stand-in for the Cognito user pool, a sign-in service the app can't reach from here (its SDK entry
// class, shadowing the served one; the SDK's handler, continuation, session and token types stay the
// served ones). The pool keeps its accounts in this process: e-mail, password, confirmation, the
// user's sub and attributes, and the codes it "mails" (sign-up confirmation, password reset), which
// are kept in an outbox a reader can open (sentCode). One user at a time is signed in on the phone.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CognitoUserPool {

    static final class Account {
        String password;
        boolean confirmed;
        String code;
        final String sub = UUID.randomUUID().toString();
        final Map<String, String> attributes = new ConcurrentHashMap<>();
    }

    static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    static volatile String signedIn;

    final Context context;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        this.context = context;
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, signedIn);
    }

    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, SignUpHandler callback) {
        Account account = new Account();
        account.password = password;
        account.attributes.putAll(userAttributes.getAttributes());
        if (ACCOUNTS.putIfAbsent(userId, account) != null) {
            post(() -> callback.onFailure(new UsernameExistsException("User already exists")));
            return;
        }
        mail(userId, account);
        SignUpResult result = new SignUpResult().withUserConfirmed(false).withUserSub(account.sub);
        post(() -> callback.onSuccess(getUser(userId), result));
    }

    /** The last code the pool sent to this address. */
    public static String sentCode(String userId) {
        return OUTBOX.get(userId);
    }

    static void mail(String userId, Account account) {
        account.code = String.format("%06d", RANDOM.nextInt(1000000));
        OUTBOX.put(userId, account.code);
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
