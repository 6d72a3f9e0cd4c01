/*
 * Drives the launch screen from stored state to the screen it opens next. With nothing stored it
 * opens login, and a stored email login whose token the user service knows opens pairing. An
 * unknown token or a dropped connection falls back to login. A stored WeChat login of a returning
 * user goes straight to the main screen. Stored PM2.5 rows are read into the day and week insights
 * during launch. Each test stores its preferences or rows before calling launch, because the
 * splash reads them as it starts.
 */
package com.prideza.wynd.activity;

import android.content.Intent;
import android.widget.Button;

import com.prideza.wynd.Host;
import com.prideza.wynd.R;
import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.handler.DaoHandler;
import com.prideza.wynd.model.DataPM25;
import com.prideza.wynd.storage.insights.InsightsData;
import com.prideza.wynd.storage.preferences.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import hosts.Hosts;
import hosts.UserService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private UserService users;

    @Before
    public void setUp() {
        Host.newProcess();
        users = Host.userService();
    }

    /**
     * Builds the splash from the package's launcher intent. It then advances the main looper by
     * one second, so tasks posted with up to a one-second delay run before the test inspects what
     * was started.
     */
    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prideza.wynd");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void newUserLandsOnTheLoginScreen() {
        SplashActivity splash = launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // On this path isFinishing stays false, unlike the stored-login paths below, whose tests
        // wait for the splash to finish.
        assertFalse(splash.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("Skip", ((Button) login.findViewById(R.id.bSkip)).getText().toString());
        assertTrue(login.findViewById(R.id.ibEmail).isShown());
    }

    @Test
    public void storedEmailLoginIsVerifiedThenOpensPairing() throws Exception {
        Host.stored(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, "ana@mail.example");
        // The token comes from a real sign-up against the user service, so the check at launch
        // succeeds.
        Host.stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, users.signUpAndLogIn("ana@mail.example", "secret1"));

        SplashActivity splash = launch();
        Host.await(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PairingOnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SKIP", next.getStringExtra("SKIP"));
    }

    @Test
    public void storedLoginWithAnUnknownTokenGoesBackToLogin() throws Exception {
        Host.stored(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, "ana@mail.example");
        Host.stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, "expired-token");

        SplashActivity splash = launch();
        Host.await(splash::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLoginWithoutAConnectionOpensTheLoginScreenOnce() throws Exception {
        Host.stored(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, "ana@mail.example");
        Host.stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, users.signUpAndLogIn("ana@mail.example", "secret1"));
        for (String name : UserService.HOST_NAMES) {
            // Every user host name now throws on each request, so the token check cannot reach any
            // server.
            Hosts.start().serve(name, request -> { throw new IllegalStateException("the connection drops"); });
        }

        SplashActivity splash = launch();
        Host.await(splash::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent as it returns it, so a second read that gives
        // null proves login was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void weChatLoginOfAReturningUserOpensTheMainScreenWithoutAsking() {
        Host.stored(PreferenceKeys.KEY_WECHAT_LOGIN, "true");
        Host.stored(PreferenceKeys.KEY_FIRST_TIME, "false");

        SplashActivity splash = launch();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedPm25RowsAreReadBackIntoTheInsightsAtStart() {
        WyndApplication app = (WyndApplication) RuntimeEnvironment.getApplication();
        // Timestamps are in seconds. One row is an hour old; the other is three days (259200 s)
        // old and has no coordinates.
        long now = System.currentTimeMillis() / 1000;
        DaoHandler.getinstance().insertNewData(app.getDaoSession(), new DataPM25(null, now - 3600, 42, 38.7, -9.1));
        DaoHandler.getinstance().insertNewData(app.getDaoSession(), new DataPM25(null, now - 3 * 86400, 80, null, null));

        launch();

        List<DataPM25> day = InsightsData.getInsightsData(InsightsData.STATE_DAY);
        // Only the hour-old row falls in the day view. The week view holds both rows, including
        // the three-day-old one.
        assertEquals(1, day.size());
        assertEquals(42, day.get(0).getPM25());
        assertEquals(Double.valueOf(38.7), day.get(0).getLat());
        assertEquals(2, InsightsData.getInsightsData(InsightsData.STATE_WEEK).size());
    }
}
