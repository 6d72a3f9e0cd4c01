package com.selmetix.app.screens.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.screens.authorization.authorization.AuthorizationActivity;
import com.selmetix.app.screens.authorization.email_confirmation.EmailConfirmationActivity;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.screens.authorization.registration.RegistrationActivity;
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity;
import com.selmetix.app.utils.CognitoAuthHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import hosts.Hosts;
import hosts.IotBackend;

/**
 * The sign-in screens, from the pre-authorization screen on, against the Cognito and IoT stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationScreensTest {

    private final String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";

    @Before
    public void hosts() {
        IotBackend.start(Hosts.start());
    }

    @Test
    public void anEmailLoginLandsOnTheTutorialFirstAndOnTheHelloScreenAfter() {
        signUp(true);
        assertEquals(OnboardingTutorialActivity.class.getName(), next(login(email, "Secret-123")));
        assertTrue(Preferences.isUserAuthorized());
        assertEquals(email, Preferences.getAccountData().getEmail());
        assertEquals(OnboardingHelloActivity.class.getName(), next(login(email, "Secret-123")));
    }

    @Test
    public void anUnknownUserIsSentToRegistration() {
        Activity screen = login(email, "Secret-123");
        assertEquals(RegistrationActivity.class.getName(), next(screen));
        assertEquals(App.getContext().getString(R.string.user_not_found_error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnconfirmedUserIsSentToTheEmailConfirmation() {
        signUp(false);
        Intent next = shadowOf(login(email, "Secret-123")).getNextStartedActivity();
        assertEquals(EmailConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra(EmailConfirmationActivity.CONFIRM_EMAIL_EXTRA));
    }

    @Test
    public void aWrongPasswordShowsItsMessage() {
        signUp(true);
        login(email, "Wrong-1234");
        assertEquals(App.getContext().getString(R.string.authorization_screen_password_incorrect), ShadowToast.getTextOfLatestToast());
    }

    // the e-mail screen, reached from pre-authorization; the login button clicked with what was typed
    private Activity login(String email, String password) {
        PreAuthorizationActivity pre = Robolectric.buildActivity(PreAuthorizationActivity.class).setup().get();
        pre.findViewById(R.id.btnSignInWeChat).performClick();
        Activity screen = Robolectric.buildActivity(AuthorizationActivity.class, shadowOf(pre).getNextStartedActivity()).setup().get();
        ((TextView) screen.findViewById(R.id.etEmail)).setText(email);
        ((TextView) screen.findViewById(R.id.etPassword)).setText(password);
        ShadowToast.reset();
        screen.findViewById(R.id.btnLogin).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return screen;
    }

    private static String next(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    // an account made as the registration screen makes it, and confirmed with the mailed code
    private void signUp(boolean confirm) {
        Object[] done = new Object[1];
        CognitoAuthHelper cognito = new CognitoAuthHelper(App.getContext());
        cognito.registerAndLogin(email, "Secret-123", new CognitoAuthHelper.RegisterInterface() {
            public void onSuccess(String userId) {
                done[0] = userId;
            }

            public void onError(Exception exception) {
                done[0] = exception;
            }
        });
        await(() -> done[0] != null);
        if (!confirm) return;
        done[0] = null;
        cognito.confirmSignUp(email, CognitoUserPool.sentCode(email), new GenericHandler() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onFailure(Exception exception) {
                done[0] = exception;
            }
        });
        await(() -> done[0] != null);
        assertEquals(true, done[0]);
    }

    // runs the main looper (and its clock) in small steps until the condition holds
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
