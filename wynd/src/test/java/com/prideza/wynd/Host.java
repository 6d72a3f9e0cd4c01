package com.prideza.wynd;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.prideza.wynd.activity.LoginActivity;
import com.prideza.wynd.activity.MainActivity;
import com.prideza.wynd.storage.preferences.PreferenceKeys;
import com.prideza.wynd.activity.SplashActivity;

import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import java.util.function.BooleanSupplier;

import hosts.Hosts;
import hosts.UserService;

import static org.junit.Assert.assertNotNull;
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
     * process would read it from storage, which Robolectric empties), static flags at their start
     * values, and the BLE service bindable.
     */
    public static void newProcess() {
        com.prideza.wynd.activity.PairingCompleted.isActive = false;
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.prideza.wynd.activity.PairingPurifierTrackerActivity.class, "count", 1);
        com.prideza.wynd.storage.preferences.PreferenceValues.VAL_NETWORK_AQI = null;
        com.prideza.wynd.storage.preferences.PreferenceValues.VAL_NETWORK_CITY = null;
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
        }
        bindBleService();
    }

    /** The phone's Bluetooth is on, and the app may scan and connect. */
    public static void bluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    public static void bindBleService() {
        Application app = RuntimeEnvironment.getApplication();
        BackgroundServiceBLE service = Robolectric.buildService(BackgroundServiceBLE.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundServiceBLE.class), service.onBind(new Intent()));
    }

    /** The phone has a GPS fix at this place, and the app may read it. */
    public static void locatedAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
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

    /** A returning e-mail user: the splash verifies the stored login and opens the main screen. */
    public static MainActivity signedInMainScreen(UserService users) throws InterruptedException {
        stored(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, "true");
        stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, users.signUpAndLogIn("ana@mail.example", "secret1"));
        stored(PreferenceKeys.KEY_FIRST_TIME, "false");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prideza.wynd");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * A Bluetooth LE device comes in range of the app's pending connection to it: the connection
     * goes through and the device offers its services.
     */
    public static BluetoothGatt inRange(String address, List<BluetoothGattService> services) throws InterruptedException {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        await(() -> newGatt(device) != null);
        BluetoothGatt gatt = newGatt(device);
        announced.add(gatt);
        for (BluetoothGattService service : services) {
            shadowOf(gatt).addDiscoverableService(service);
        }
        shadowOf(gatt).notifyConnection(address);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return gatt;
    }

    private static final java.util.Set<BluetoothGatt> announced =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<BluetoothGatt, Boolean>());

    // the app's latest connection attempt to the device that no device has answered yet
    private static BluetoothGatt newGatt(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt last = gatts.isEmpty() ? null : gatts.get(gatts.size() - 1);
        return last == null || announced.contains(last) ? null : last;
    }

    /** Stores a value as the app's Preferences would have stored it on an earlier run. */
    public static void stored(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    /** Runs the main looper (and waits for the network) until the condition holds, at most 20 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps the shown view whose text is the given one, as a finger does. */
    public static void click(android.app.Activity screen, String text) {
        View view = text(screen.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on the screen", view);
        tap(view);
    }

    /** Taps at the view's centre on its window, once the screens that hold it have scrolled it into sight. */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** Taps the window at this point; the window then draws its frames for 600 ms, as a screen does, so what the tap started runs on. */
    public static void touch(View window, float x, float y) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Canvas screen = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 6; frame++) {
            window.draw(screen);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The shown view whose text is the given one. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
