/*
 * Drives the login flows end to end under Robolectric and checks their results. Each test starts
 * from the login screen that Host opens after resetting process state and serving a fresh user
 * service. It then taps through e-mail, guest, Facebook or WeChat login and checks the screen
 * started next and what the user service and default SharedPreferences hold afterwards. The
 * helpers use the fields setUp fills, and nextScreen consumes the started intent it reports.
 */
package com.prideza.wynd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.FacebookLoginHost;
import com.prideza.wynd.Host;
import com.prideza.wynd.R;
import com.prideza.wynd.storage.preferences.PreferenceKeys;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import hosts.Hosts;
import hosts.UserService;
import hosts.WeChatApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private UserService users;
    private LoginActivity login;

    @Before
    public void setUp() {
        // Order matters: statics are reset and the BLE binder is registered before any activity
        // exists, and the user service is serving before the login screen can send requests.
        Host.newProcess();
        users = Host.userService();
        login = Host.loginScreen();
    }

    private static String nextScreen(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued while waiting, so the get below returns that same intent
        // and removes it from the queue.
        Host.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    private static String stored(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    private LoginEmailActivity emailScreen(String email, String password) {
        login.findViewById(R.id.ibEmail).performClick();
        // Consumes the intent the e-mail button started and builds that screen; the button's
        // started activity must be the e-mail screen for the casts below to hold.
        LoginEmailActivity screen = Robolectric.buildActivity(LoginEmailActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.etEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        return screen;
    }

    // how far apart two colours stand in lightness (WCAG's contrast ratio)
    private static double contrast(int one, int other) {
        // Adding 0.05 to each luminance keeps black (0) from dividing by zero: white against black
        // gives 1.05 / 0.05 = 21, the largest ratio, and two equal colours give 1.
        double a = luminance(one) + 0.05;
        double b = luminance(other) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        // Linearizes each sRGB channel: a channel of 128/255 ≈ 0.502 becomes ((0.502 + 0.055) /
        // 1.055)^2.4 ≈ 0.216, while a channel at or below 0.03928 is only divided by 12.92.
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    @Test
    public void newEmailUserSignsUpLogsInAndReachesTheMainScreen() throws Exception {
        LoginEmailActivity screen = emailScreen("ana@mail.example", "secret1");
        InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown for the password field first, so the assertion below proves that
        // the touch outside the form hides it.
        keyboard.showSoftInput(screen.findViewById(R.id.etPassword), 0);
        View window = screen.getWindow().getDecorView();
        Host.touch(window, window.getWidth() / 2f, window.getHeight() - 1);   // the screen's background, below the form
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        Host.click(screen, "Sign up");

        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        assertTrue(users.hasAccount("ana@mail.example"));
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
        assertEquals("true", stored(PreferenceKeys.KEY_WYND_EMAIL_LOGIN));
    }

    @Test
    public void wrongPasswordOffersTheResetWhichReachesTheServer() throws Exception {
        // The account exists with a different password, so the login below fails on the server's
        // answer rather than on a missing account.
        users.signUpAndLogIn("ana@mail.example", "secret1");
        LoginEmailActivity screen = emailScreen("ana@mail.example", "wrong");
        Host.click(screen, "Log in");

        TextView display = screen.findViewById(R.id.tvDisplay);
        Host.await(() -> display.getText().length() > 0);
        assertTrue(display.getText().toString().startsWith("Wrong e-mail or password"));
        TextView label = Host.text(screen.getWindow().getDecorView(), "Log in");   // still on its button, and readable
        int button = ((GradientDrawable) ((ImageButton) screen.findViewById(R.id.ibLogin)).getDrawable()).getColor().getDefaultColor();
        // 4.5 is the WCAG minimum contrast for normal text, compared here against the solid colour
        // of the button's GradientDrawable.
        assertTrue(contrast(label.getCurrentTextColor(), button) >= 4.5);

        // Tapping the error message leads to the reset form; its e-mail field is then filled and
        // sent.
        Host.tap(display);
        ((EditText) screen.findViewById(R.id.etEmail)).setText("ana@mail.example");
        Host.click(screen, "Send e-mail");

        assertNotNull(Host.text(screen.getWindow().getDecorView(), "Got it"));
        // The confirmation dialog appears at once, but the reset request reaches the user service
        // asynchronously, hence the await.
        Host.await(() -> users.resetRequests().contains("ana@mail.example"));
    }

    @Test
    public void backFromTheResetTheEmptyEmailFieldIsRefused() throws Exception {
        users.signUpAndLogIn("ana@mail.example", "secret1");
        LoginEmailActivity screen = emailScreen("ana@mail.example", "wrong");
        Host.click(screen, "Log in");
        TextView wrong = screen.findViewById(R.id.tvDisplay);
        Host.await(() -> wrong.getText().length() > 0);
        // Enters the reset from the error message and goes straight back; the Log in that follows
        // must then show the invalid e-mail text instead of reaching the server.
        Host.tap(wrong);
        Host.tap(screen.findViewById(R.id.ibMenuBack));

        Host.click(screen, "Log in");
        assertEquals(screen.getString(R.string.activity_login_email_invalid_email),
                ((TextView) screen.findViewById(R.id.tvDisplay)).getText().toString());
    }

    @Test
    public void guestGetsAGeneratedAccountAndToken() throws Exception {
        login.findViewById(R.id.bSkip).performClick();

        assertEquals(PairingOnboardingActivity.class.getName(), nextScreen(login));
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
        assertEquals("true", stored(PreferenceKeys.KEY_SKIP_LOGIN));
        // The progress dialog shown during the guest sign-up must be dismissed by the time the
        // next screen has started.
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void facebookLoginGoesThroughTheSocialAuth() throws Exception {
        login.findViewById(R.id.ibFacebook).performClick();
        // Starting for a result also queues the same intent among the plain started activities, so
        // the next line drops it and nextScreen later sees only the screen opened after login.
        Intent facebookLogin = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();

        shadowOf(login).receiveResult(facebookLogin, Activity.RESULT_OK,
                FacebookLoginHost.accept(facebookLogin, "10001", "Ana", "Silva", "ana@mail.example"));

        assertEquals(PairingOnboardingActivity.class.getName(), nextScreen(login));
        assertEquals("10001", AccessToken.getCurrentAccessToken().getUserId());
        // A fresh onboarding screen reads the profile that the accepted login set, so its greeting
        // carries the first name passed to accept.
        PairingOnboardingActivity hub = Robolectric.buildActivity(PairingOnboardingActivity.class).setup().get();
        assertEquals("Hi Ana! Which device do you want to pair?", ((TextView) hub.findViewById(R.id.tvPairingHi)).getText().toString());
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
    }

    @Test
    public void weChatLoginGoesThroughTheSocialAuthAndFetchesTheProfile() throws Exception {
        // The WeChat API host must be serving before the click, since the entry activity fetches
        // the profile through it.
        new WeChatApi("Li Wei", "https://img.weixin.example/li.png").serveOn(Hosts.start());
        login.findViewById(R.id.ibWeChat).performClick();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        assertEquals(PairingOnboardingActivity.class.getName(), nextScreen(entry));
        // The name is stored only once the profile fetch answers, which can happen after the next
        // screen has started.
        Host.await(() -> "Li Wei".equals(stored(PreferenceKeys.KEY_WECHAT_NAME)));
        assertEquals("true", stored(PreferenceKeys.KEY_WECHAT_LOGIN));
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
        assertTrue(login.isFinishing());
    }
}
