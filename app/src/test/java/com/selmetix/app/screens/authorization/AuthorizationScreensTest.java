/*
 * Drives the sign-in screens under Robolectric: each test builds activities from the intents the
 * previous screen started, types into their fields, taps buttons, then checks which activity
 * starts next, what toast shows and what Preferences holds. The static helpers chain together:
 * preAuthorization builds the entry screen, open taps a view and builds the activity it started,
 * login and facebookLogin go through those and wait for an outcome, and next pops and names the
 * next started activity. signUp and confirm create and confirm accounts directly through
 * CognitoAuthHelper, so a test can begin with a registered, confirmed or unconfirmed user.
 */
package com.selmetix.app.screens.authorization;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.tapLabelled;
import static com.selmetix.app.screens.SignedInUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.facebook.AccessToken;
import com.facebook.login.FacebookLoginHost;
import com.google.android.material.textfield.TextInputLayout;
import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.screens.authorization.authorization.AuthorizationActivity;
import com.selmetix.app.screens.authorization.email_confirmation.EmailConfirmationActivity;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.screens.authorization.registration.RegistrationActivity;
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity;
import com.selmetix.app.screens.terms_and_conditions.TermsAndConditionsActivity;
import com.selmetix.app.utils.CognitoAuthHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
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

    /**
     * JUnit builds a new instance for each test, so each test gets its own random address.
     */
    private final String email = newEmail();

    @Before
    public void hosts() {
        // Starts the hosts and the IoT backend on them before every test, ahead of any screen
        // being built.
        IotBackend.start(Hosts.start());
    }

    @Test
    public void anEmailLoginLandsOnTheTutorialFirstAndOnTheHelloScreenAfter() {
        // Confirmed up front, so the login succeeds instead of going to the e-mail confirmation
        // screen.
        signUp(email, true);
        // The first successful login for the account leads to the tutorial, while the same
        // credentials entered a second time lead to the hello screen, so the app tells a first
        // login from a repeat one.
        assertEquals(OnboardingTutorialActivity.class.getName(), next(login(email, "Secret-123")));
        assertTrue(Preferences.isUserAuthorized());
        assertEquals(email, Preferences.getAccountData().getEmail());
        assertEquals(OnboardingHelloActivity.class.getName(), next(login(email, "Secret-123")));
    }

    @Test
    public void anUnknownUserIsSentToRegistration() {
        // No signUp here, so the account does not exist; the screen shows a toast, finishes itself
        // and hands over to registration.
        Activity screen = login(email, "Secret-123");
        assertEquals(RegistrationActivity.class.getName(), next(screen));
        assertEquals(App.getContext().getString(R.string.user_not_found_error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnconfirmedUserIsSentToTheEmailConfirmation() {
        signUp(email, false);
        // getNextStartedActivity pops the intent, so it is read once and then checked for both the
        // target class and the e-mail extra the confirmation screen needs.
        Intent next = shadowOf(login(email, "Secret-123")).getNextStartedActivity();
        assertEquals(EmailConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra(EmailConfirmationActivity.CONFIRM_EMAIL_EXTRA));
    }

    @Test
    public void aWrongPasswordShowsItsMessage() {
        signUp(email, true);
        AuthorizationActivity screen = login(email, "Wrong-1234");
        // login returns as soon as the toast appears; idling the looper again lets anything still
        // queued on it run before the field error and the dialog are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.authorization_screen_password_incorrect), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.oops_the_password_you_entered_is_incorrect),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.textInputLayoutPassword)).getError()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyOrMalformedEmailShowsItsMessage() {
        // On pre-authorization, btnSignInWeChat is the view that opens the e-mail sign-in screen,
        // as open asserts the started class.
        AuthorizationActivity screen = open(AuthorizationActivity.class, preAuthorization(), R.id.btnSignInWeChat);
        TextInputLayout emailField = screen.findViewById(R.id.textInputLayoutEmail);
        // Empty field first, which must give the "not entered" error.
        tap(screen.findViewById(R.id.btnLogin));
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.oops_the_email_not_entered), String.valueOf(emailField.getError()));

        ((TextView) screen.findViewById(R.id.etEmail)).setText("user@example");
        // An address with no top-level domain must fail the format check and give the "incorrect"
        // error instead.
        tap(screen.findViewById(R.id.btnLogin));
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.oops_the_email_you_entered_is_incorrect), String.valueOf(emailField.getError()));
        // Neither rejected attempt starts another screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aNewUserRegistersConfirmsByMailAndLogsInToTheTutorial() {
        // On pre-authorization, termsTv is the view that opens registration.
        RegistrationActivity registration = open(RegistrationActivity.class, preAuthorization(), R.id.termsTv);
        ((TextView) registration.findViewById(R.id.etEmail)).setText(email);
        ((TextView) registration.findViewById(R.id.etPassword)).setText("Secret-123");
        tap(registration.findViewById(R.id.btnRegister));
        // Registration completes asynchronously, so the looper is run until the next screen is
        // started.
        await(() -> shadowOf(registration).peekNextStartedActivity() != null);
        Intent next = shadowOf(registration).getNextStartedActivity();
        // This extra tells the sign-in screen to open a mail app when it starts, which the
        // selector's CATEGORY_APP_EMAIL check on the built screen confirms.
        assertTrue(next.getBooleanExtra(AuthorizationActivity.SHOULD_OPEN_EMAIL_CLIENT_EXTRA, false));

        AuthorizationActivity screen = Robolectric.buildActivity(AuthorizationActivity.class, next).setup().get();
        assertTrue(shadowOf(screen).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));
        assertEquals(screen.getString(R.string.authorization_screen_please_verify_email), ShadowToast.getTextOfLatestToast());
        // Confirms the account with the mailed code before logging in with the same credentials.
        confirm(email);
        ((TextView) screen.findViewById(R.id.etEmail)).setText(email);
        ((TextView) screen.findViewById(R.id.etPassword)).setText("Secret-123");
        tap(screen.findViewById(R.id.btnLogin));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(OnboardingTutorialActivity.class.getName(), next(screen));
    }

    @Test
    public void theEmailConfirmationScreenMailsANewCode() {
        signUp(email, false);
        // The code mailed at sign-up, kept to compare with the one mailed after the resend.
        String firstCode = CognitoUserPool.sentCode(email);
        EmailConfirmationActivity screen = Robolectric.buildActivity(EmailConfirmationActivity.class,
                shadowOf(login(email, "Secret-123")).getNextStartedActivity()).setup().get();
        // Cleared so the wait below ends on the toast of the resend, not one left from the login.
        ShadowToast.reset();
        click(screen.getWindow().getDecorView(), screen.getString(R.string.email_confirmation_try_again));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.email_confirmation_check_email_after_sent), ShadowToast.getTextOfLatestToast());
        // A resend must mail a different code.
        assertNotEquals(firstCode, CognitoUserPool.sentCode(email));
    }

    @Test
    public void theTermsOpenFromPreAuthorization() {
        // On pre-authorization, skipTv is the view that opens the terms.
        TermsAndConditionsActivity terms = open(TermsAndConditionsActivity.class, preAuthorization(), R.id.skipTv);
        // the way back, the title, then the terms
        assertEquals(Arrays.asList("Back", terms.getString(R.string.terms_and_conditions_title), terms.getString(R.string.terms_and_conditions_text)),
                texts(terms.getWindow().getDecorView()));
        tapLabelled(terms.findViewById(R.id.toolbar_back), "Back");
        assertTrue(terms.isFinishing());
    }

    @Test
    public void theEmailSignInAndRegistrationScreensOpenTheTermsByName() {
        // Both screens are built fresh from pre-authorization, and each must start the terms when
        // the text "Terms and Conditions" is clicked.
        for (Activity screen : new Activity[]{open(AuthorizationActivity.class, preAuthorization(), R.id.btnSignInWeChat),
                open(RegistrationActivity.class, preAuthorization(), R.id.termsTv)}) {
            click(screen.getWindow().getDecorView(), "Terms and Conditions");
            assertEquals(TermsAndConditionsActivity.class.getName(), next(screen));
        }
    }

    @Test
    public void aFacebookLoginLandsOnTheTutorialAndAReturningUserInTheirGroup() {
        assertEquals(OnboardingTutorialActivity.class.getName(), facebookLogin("10001", "Ana", "Silva"));
        assertEquals("10001", AccessToken.getCurrentAccessToken().getUserId());
        assertEquals("Ana", Preferences.getAccountData().getFirstName());
        assertEquals("ana@mail.example", Preferences.getAccountData().getEmail());
        assertEquals("AUTH_FACEBOOK_TYPE", Preferences.getAccountData().getAuthType());
        assertTrue(Preferences.isUserAuthorized());
        // The group id is kept to show that a repeat login by the same Facebook user keeps it,
        // while a different user gets another.
        String group = Preferences.getUserGroupId();
        facebookLogin("10001", "Ana", "Silva");
        assertEquals(group, Preferences.getUserGroupId());
        facebookLogin("10002", "Rui", "Costa");
        assertEquals("Rui", Preferences.getAccountData().getFirstName());
        assertNotEquals(group, Preferences.getUserGroupId());
    }

    // a Facebook sign-in from pre-authorization, the user accepting on Facebook's page; the screen it lands on
    static String facebookLogin(String userId, String firstName, String lastName) {
        // The Facebook button starts the login for a result, and that intent is taken from the
        // for-result queue.
        PreAuthorizationActivity pre = preAuthorization();
        tap(pre.findViewById(R.id.btnSignInFacebook));
        Intent facebook = shadowOf(pre).getNextStartedActivityForResult().intent;
        // The same launch is also queued as an ordinary started activity; popping it here means
        // next() afterwards returns the screen reached after login.
        shadowOf(pre).getNextStartedActivity();
        // The result data is built for the given user, with the e-mail formed from the lower-cased
        // first name.
        shadowOf(pre).receiveResult(facebook, Activity.RESULT_OK,
                FacebookLoginHost.accept(facebook, userId, firstName, lastName, firstName.toLowerCase() + "@mail.example"));
        // Waits until the app, having handled the result, starts its next screen, then returns
        // that screen's class name.
        await(() -> shadowOf(pre).peekNextStartedActivity() != null);
        return next(pre);
    }

    // the e-mail screen, reached from pre-authorization; the login button clicked with what was typed
    static AuthorizationActivity login(String email, String password) {
        // The e-mail screen is reached through btnSignInWeChat, as in the tests.
        AuthorizationActivity screen = open(AuthorizationActivity.class, preAuthorization(), R.id.btnSignInWeChat);
        ((TextView) screen.findViewById(R.id.etEmail)).setText(email);
        ((TextView) screen.findViewById(R.id.etPassword)).setText(password);
        // Cleared so a toast left from before does not end the wait at once.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.btnLogin));
        // Returns on whichever comes first, a new screen or a toast, without popping anything, so
        // callers decide which outcome to check and next() still finds the intent.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return screen;
    }

    static PreAuthorizationActivity preAuthorization() {
        return Robolectric.buildActivity(PreAuthorizationActivity.class).setup().get();
    }

    // the screen a click on a view of another screen opens
    static <T extends Activity> T open(Class<T> screen, Activity from, int viewId) {
        // The tap's started intent is popped; the assertion fails the test if a different screen
        // was started, and the target activity is then built and set up from that same intent so
        // its extras reach it.
        tap(from.findViewById(viewId));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String newEmail() {
        return "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    static String next(Activity screen) {
        // Pops the next started intent, so a second call on the same screen returns a later launch
        // or fails the assertion on null.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    // an account made as the registration screen makes it, and confirmed with the mailed code
    static void signUp(String email, boolean confirm) {
        // One-slot array so the anonymous callback can store its outcome; either the user id or an
        // exception ends the wait, and a failure is not raised here.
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
        // Without confirmation the account stays unconfirmed, which the confirmation-screen tests
        // need.
        if (confirm) confirm(email);
    }

    // what the link in the confirmation mail does: confirms the sign-up with the code the pool mailed
    static void confirm(String email) {
        Object[] done = new Object[1];
        // Uses the latest code the pool sent to this address.
        new CognitoAuthHelper(App.getContext()).confirmSignUp(email, CognitoUserPool.sentCode(email), new GenericHandler() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onFailure(Exception exception) {
                done[0] = exception;
            }
        });
        await(() -> done[0] != null);
        // Only onSuccess stores true, so a failure stores the exception and fails this assertion.
        assertEquals(true, done[0]);
    }

    // runs the main looper (and its clock) in small steps until the condition holds
    static void await(BooleanSupplier condition) {
        // At most 600 rounds, each advancing the main looper's clock by 100 ms and sleeping 10 ms
        // of real time for work done off the main thread: up to 60 s of looper time and about 6 s
        // of real time.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more after the loop, so a condition met on the last round passes and
        // otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
