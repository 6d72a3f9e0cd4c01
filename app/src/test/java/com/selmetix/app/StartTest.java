/*
 * Starts the app as the launcher does under Robolectric: SplashActivity is built from the
 * manifest's launch intent, the main looper is idled so it can route, and the next activity it
 * started is read back. A new user should reach PreAuthorizationActivity, whose visible texts are
 * gathered and printed. An authorized user should reach MainActivity.
 */
package com.selmetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.screens.authorization.pre_authorization.PreAuthorizationActivity;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.onboarding.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as on a phone: the launcher of the manifest opens and routes. Run alone
 * (mvn -B test -pl app -Dtest=StartTest) it prints the texts of the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Expects the splash to finish after one drain of the main looper; getNextStartedActivity then
     * returns the intent it fired, or null if it started none.
     */
    private Intent launchFromSplash() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs work the splash queued on the main looper, so its routing happens before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNewUserLandsOnTheSignInChoices() {
        Intent next = launchFromSplash();
        assertEquals(PreAuthorizationActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(PreAuthorizationActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println(screen.getClass().getSimpleName() + " shows: " + texts);
        assertFalse(texts.isEmpty());
    }

    @Test
    public void aSignedInUserGoesToTheMainScreen() {
        // Set before the splash is built, since the route is chosen during launch.
        Preferences.setUserAuthorized(true);
        assertEquals(MainActivity.class.getName(), launchFromSplash().getComponent().getClassName());
    }

    /**
     * Depth-first walk that skips a hidden or gone view together with its whole subtree, and adds
     * only non-empty texts, in child order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
