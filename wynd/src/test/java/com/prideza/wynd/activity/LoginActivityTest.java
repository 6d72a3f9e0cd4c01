package com.prideza.wynd.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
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

import hosts.Hosts;
import hosts.UserService;
import hosts.WeChatApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private UserService users;
    private LoginActivity login;

    @Before
    public void setUp() {
        Host.newProcess();
        users = Host.userService();
        login = Host.loginScreen();
    }

    private static String nextScreen(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        Host.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    private static String stored(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    private LoginEmailActivity emailScreen(String email, String password) {
        login.findViewById(R.id.ibEmail).performClick();
        LoginEmailActivity screen = Robolectric.buildActivity(LoginEmailActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.etEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        return screen;
    }

    @Test
    public void newEmailUserSignsUpLogsInAndReachesTheMainScreen() throws Exception {
        LoginEmailActivity screen = emailScreen("ana@mail.example", "secret1");
        screen.findViewById(R.id.ibSignup).performClick();

        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        assertTrue(users.hasAccount("ana@mail.example"));
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
        assertEquals("true", stored(PreferenceKeys.KEY_WYND_EMAIL_LOGIN));
    }

    @Test
    public void wrongPasswordOffersTheResetWhichReachesTheServer() throws Exception {
        users.signUpAndLogIn("ana@mail.example", "secret1");
        LoginEmailActivity screen = emailScreen("ana@mail.example", "wrong");
        screen.findViewById(R.id.ibLogin).performClick();

        TextView display = screen.findViewById(R.id.tvDisplay);
        Host.await(() -> display.getText().length() > 0);
        assertTrue(display.getText().toString().startsWith("Wrong e-mail or password"));

        display.performClick();
        ((EditText) screen.findViewById(R.id.etEmail)).setText("ana@mail.example");
        screen.findViewById(R.id.ibSendEmail).performClick();

        assertNotNull(screen.findViewById(R.id.ibGotit));
        Host.await(() -> users.resetRequests().contains("ana@mail.example"));
    }

    @Test
    public void guestGetsAGeneratedAccountAndToken() throws Exception {
        login.findViewById(R.id.bSkip).performClick();

        assertEquals(PairingOnboardingActivity.class.getName(), nextScreen(login));
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
        assertEquals("true", stored(PreferenceKeys.KEY_SKIP_LOGIN));
    }

    @Test
    public void facebookLoginGoesThroughTheSocialAuth() throws Exception {
        login.findViewById(R.id.ibFacebook).performClick();
        Intent facebookLogin = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();

        shadowOf(login).receiveResult(facebookLogin, Activity.RESULT_OK,
                FacebookLoginHost.accept(facebookLogin, "10001", "Ana", "Silva", "ana@mail.example"));

        assertEquals(PairingOnboardingActivity.class.getName(), nextScreen(login));
        assertEquals("10001", AccessToken.getCurrentAccessToken().getUserId());
        PairingOnboardingActivity hub = Robolectric.buildActivity(PairingOnboardingActivity.class).setup().get();
        assertEquals("Hi Ana! Which device do you want to pair?", ((TextView) hub.findViewById(R.id.tvPairingHi)).getText().toString());
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
    }

    @Test
    public void weChatLoginGoesThroughTheSocialAuthAndFetchesTheProfile() throws Exception {
        new WeChatApi("Li Wei", "https://img.weixin.example/li.png").serveOn(Hosts.start());
        login.findViewById(R.id.ibWeChat).performClick();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        assertEquals(PairingOnboardingActivity.class.getName(), nextScreen(entry));
        Host.await(() -> "Li Wei".equals(stored(PreferenceKeys.KEY_WECHAT_NAME)));
        assertEquals("true", stored(PreferenceKeys.KEY_WECHAT_LOGIN));
        assertTrue(users.isToken(stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN)));
        assertTrue(login.isFinishing());
    }
}
