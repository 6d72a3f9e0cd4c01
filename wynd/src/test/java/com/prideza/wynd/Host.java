package com.prideza.wynd;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
