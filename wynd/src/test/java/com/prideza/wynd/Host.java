package com.prideza.wynd;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.prideza.wynd.activity.LoginActivity;
import com.prideza.wynd.activity.SplashActivity;

import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import java.util.function.BooleanSupplier;

import hosts.Hosts;
import hosts.UserService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android and the network do for the older app under Robolectric: a bindService on the BLE
 * service gets that service's own binder (Robolectric alone answers with a null binder), the REST
 * hosts are the stand-ins of stubs/wynd/hosts, and waiting lets Volley's answers arrive.
 */
public final class Host {

    private Host() {
    }

    /**
     * A new process of the app: no Facebook session left in memory by an earlier test (a new
     * process would read it from storage, which Robolectric empties), and the BLE service bindable.
     */
    public static void newProcess() {
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
        }
        bindBleService();
    }

    public static void bindBleService() {
        Application app = RuntimeEnvironment.getApplication();
        BackgroundServiceBLE service = Robolectric.buildService(BackgroundServiceBLE.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundServiceBLE.class), service.onBind(new Intent()));
    }

    /** A fresh user service behind the app's user host names. */
    public static UserService userService() {
        Application app = RuntimeEnvironment.getApplication();
        return new UserService(app.getString(R.string.wynd_basic_auth)).serveOn(Hosts.start());
    }

    /** A new user's way in: the launcher's splash, then the login screen it opens. */
    public static LoginActivity loginScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prideza.wynd");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent login = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /** Stores a value as the app's Preferences would have stored it on an earlier run. */
    public static void stored(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    /** Runs the main looper (and waits for the network) until the condition holds, at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
