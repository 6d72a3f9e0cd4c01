/*
 * Walks password recovery end to end: a confirmed account enters a wrong password, picks recovery
 * from the trouble dialog, and moves through the recovery screen's steps, each reached by waiting
 * for one of its views to appear. It reuses the sign-in test's helpers for accounts, login,
 * waiting and reading the next screen, and reads the verification code straight from the pool.
 */
package com.selmetix.app.screens.authorization;

import static com.selmetix.app.screens.authorization.AuthorizationScreensTest.await;
import static com.selmetix.app.screens.authorization.AuthorizationScreensTest.login;
import static com.selmetix.app.screens.authorization.AuthorizationScreensTest.newEmail;
import static com.selmetix.app.screens.authorization.AuthorizationScreensTest.next;
import static com.selmetix.app.screens.authorization.AuthorizationScreensTest.signUp;
import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.selmetix.app.R;
import com.selmetix.app.screens.authorization.authorization.AuthorizationActivity;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity;
import com.selmetix.app.screens.onboarding.splash.SplashActivity;
import com.selmetix.app.screens.recover_password.RecoverPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import hosts.Hosts;
import hosts.IotBackend;

/**
 * Password recovery: e-mail, mail sent, code, new password, through the Cognito stand-in's mailbox.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordScreensTest {

    /**
     * A fresh address per test, from the shared helper.
     */
    private final String email = newEmail();

    @Before
    public void hosts() {
        IotBackend.start(Hosts.start());
    }

    @Test
    public void aForgottenPasswordIsResetInFourStepsAndTheNewOneLogsIn() {
        signUp(email, true);
        // a wrong password offers the recovery in the trouble dialog
        AuthorizationActivity login = login(email, "Wrong-1234");
        // The recovery button lives in the dialog that the wrong password brought up.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnRecover));
        ShadowLooper.idleMainLooper();
        Intent recovery = shadowOf(login).getNextStartedActivity();
        assertEquals(RecoverPasswordActivity.class.getName(), recovery.getComponent().getClassName());
        RecoverPasswordActivity screen = Robolectric.buildActivity(RecoverPasswordActivity.class, recovery).setup().get();

        // The e-mail field is the first child of the viewEditEmail container, and its hint
        // confirms which field it is.
        TextView emailField = (TextView) ((ViewGroup) screen.findViewById(R.id.viewEditEmail)).getChildAt(0);
        assertEquals("Email", String.valueOf(emailField.getHint()));
        emailField.setText(email);
        tap(screen.findViewById(R.id.btnSendVerification));
        // Each step shows new content, so the wait is for a view of the next step to exist:
        // actionBtn after sending, the code field after "Got it", the password field after the
        // code.
        await(() -> screen.findViewById(R.id.actionBtn) != null);
        click(screen.getWindow().getDecorView(), screen.getString(R.string.got_it));
        await(() -> screen.findViewById(R.id.codeEtInvisible) != null);
        ((TextView) screen.findViewById(R.id.codeEtInvisible)).setText(CognitoUserPool.sentCode(email));
        tap(screen.findViewById(R.id.nextBtn));
        await(() -> screen.findViewById(R.id.enterPasswordEt) != null);
        ((TextView) screen.findViewById(R.id.enterPasswordEt)).setText("Better-456");
        tap(screen.findViewById(R.id.confirmPasswordBtn));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Saving the new password leads to the splash screen, and a login with the new password
        // then reaches the tutorial.
        assertEquals(SplashActivity.class.getName(), next(screen));
        assertEquals(OnboardingTutorialActivity.class.getName(), next(login(email, "Better-456")));
    }
}
