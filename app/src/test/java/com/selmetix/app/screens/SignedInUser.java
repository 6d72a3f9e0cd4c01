package com.selmetix.app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationResponse;
import com.selmetix.app.model.aws_mqtt_models.UpdateRoomResponse;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.onboarding.splash.SplashActivity;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;
import com.selmetix.app.utils.entity.LoginResponse;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import hosts.Hosts;
import hosts.IotBackend;

/** A user signed up and signed in through the app's AuthorizationRepository, against the stand-ins. */
public final class SignedInUser {

    public final Hosts hosts = Hosts.start();
    public final IotBackend backend = IotBackend.start(hosts);
    private final String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";

    public SignedInUser() {
        AuthorizationRepository authorization = new AuthorizationRepository();
        await(done -> authorization.sendUserSignUpRequest(email, "Secret-123", listener(done)));
        assertEquals(true, await(done -> new CognitoAuthHelper(App.getContext()).confirmSignUp(email,
                CognitoUserPool.sentCode(email), new GenericHandler() {
                    public void onSuccess() {
                        done.set(true);
                    }

                    public void onFailure(Exception exception) {
                        done.set(exception);
                    }
                })));
        assertTrue(await(done -> authorization.loginUser(email, "Secret-123", true, listener(done))) instanceof LoginResponse);
        Preferences.setUserAuthorized(true);
        // the login's group goes to the store in the background; its last step keeps the optimisation settings
        until(() -> !store(() -> App.context.mainStore.getOptzSettingsHaloRepository().getAll()).isEmpty());
    }

    private static final java.util.concurrent.ExecutorService STORE = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Reads the store off the main thread, as the app does. */
    public static <T> T store(java.util.concurrent.Callable<T> read) {
        try {
            return STORE.submit(read).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A location (with a room, and a device in it, where given) kept by the backend; returns {locationId, roomId}. */
    public int[] place(String location, String room, String deviceId, DeviceType type) {
        MQTTReqestHelper mqtt = new MQTTReqestHelper();
        UpdateLocationRequest request = new UpdateLocationRequest(null, Preferences.getCurrentClientId(), Preferences.getUserGroupId());
        request.setLocationName(location);
        request.setLocationType("home");
        int locationId = ((UpdateLocationResponse) call(callback -> mqtt.updateLocation(request, callback))).getLocationId();
        if (room == null) return new int[]{locationId};
        int roomId = ((UpdateRoomResponse) call(callback -> mqtt.updateRoom(null, locationId, room, "kitchen", callback))).getRoomId();
        if (deviceId != null) {
            call(callback -> mqtt.updateDeviceInfo(deviceId, locationId, roomId, type, callback));
        }
        return new int[]{locationId, roomId};
    }

    /** Signs in again: the login brings the backend's group into the store. */
    public void signInAgain() {
        assertTrue(await(done -> new AuthorizationRepository().loginUser(email, "Secret-123", false, listener(done))) instanceof LoginResponse);
        int locations = backend.group(Preferences.getUserGroupId()).optJSONArray("locationList").length();
        until(() -> store(() -> App.context.mainStore.getLocationRepository().getAll()).size() == locations);
    }

    /** What the device last reported, in the shadow the backend keeps of it. */
    public org.json.JSONObject reported(String deviceId) {
        try {
            return backend.shadow(deviceId).getJSONObject("state").getJSONObject("reported");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend's group as text. */
    public String group() {
        return backend.group(Preferences.getUserGroupId()).toString();
    }

    /** The signed-in user is on the main screen. */
    public static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The app's start: the launcher routes the signed-in user; the screen it opens. */
    public static Intent start() {
        App app = App.getContext();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The phone has a GPS fix at this place, and the app may read it. */
    public static void locatedAt(double latitude, double longitude) {
        App app = App.getContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** One MQTT request that must succeed; its reply. */
    public static Object call(Consumer<MQTTReqestHelper.Callback> request) {
        Object reply = mqtt(request);
        assertTrue(String.valueOf(reply), reply instanceof BaseMqttResponse);
        return reply;
    }

    /** One MQTT request through the app's helper; its answer (a response or an MQTTRequestError). */
    public static Object mqtt(Consumer<MQTTReqestHelper.Callback> request) {
        return await(done -> request.accept(callback(done)));
    }

    public static MQTTReqestHelper.Callback callback(AtomicReference<Object> done) {
        return new MQTTReqestHelper.Callback<Object>() {
            public void onSuccess(Object value, MQTTCommander commander) {
                done.set(value);
            }

            public void onError(MQTTRequestError error, MQTTCommander commander) {
                done.set(error);
            }
        };
    }

    public static <T> BaseApiRepository.CompleteListener<T> listener(AtomicReference<Object> done) {
        return new BaseApiRepository.CompleteListener<T>() {
            public void onCompleted(T result) {
                done.set(result);
            }

            public void onError(Throwable throwable) {
                done.set(throwable);
            }
        };
    }

    public static Object await(Consumer<AtomicReference<Object>> request) {
        AtomicReference<Object> done = new AtomicReference<>();
        request.accept(done);
        until(() -> done.get() != null);
        return done.get();
    }

    /** Runs the main looper (and its clock) in small steps until the condition holds, at most a minute. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue("waited a minute", condition.getAsBoolean());
    }

    public static void idle(long millis) {
        for (long step = 0; step < millis; step += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the screen the activity (or, for null, the app) started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends android.app.Activity> A next(android.app.Activity from) {
        idle(300);
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(App.getContext()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started from " + from);
        try {
            Class<A> screen = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static View content(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the view showing the text, as a finger does: the window hands the touch to what lies there. */
    public static void click(View root, String text) {
        View view = text(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        tap(view);
    }

    /** Taps at the view's centre on its window, once the screens that hold it have scrolled it into sight. */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(window);
    }

    /** Slides a finger up from the view's top edge to the window's top, as a user pulls a panel up. */
    public static void slideUp(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, at[1] + 1, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, at[1] + 1 - step * at[1] / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 1, 0));
        frames(window);
    }

    // the window draws its frames meanwhile, as a screen does: the scrolls a touch starts run on in them
    private static void frames(View window) {
        Canvas screen = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 6; frame++) {
            window.draw(screen);
            idle(100);
        }
    }

    /** Taps the control, as tap does, once it shows the word: a shown text that lies on it. */
    public static void tapLabelled(View control, String word) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        TextView label = text((View) control.getParent(), word);
        assertTrue(word + " on the control", label != null && holds(control, label));
        tap(control);
    }

    /** Whether the part covers the view on screen. */
    public static boolean holds(View part, View view) {
        Rect outer = new Rect();
        Rect inner = new Rect();
        return part.getGlobalVisibleRect(outer) && view.getGlobalVisibleRect(inner) && outer.contains(inner);
    }

    /** The view whose text is the given one, shown where part of it is visible on the window. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown() && seen(view)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a view shows on the window, its children's included. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && seen(view)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // part of it lies on the window, inside every container that holds it, once the screens that hold it have scrolled it into sight
    private static boolean seen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view.getGlobalVisibleRect(new Rect());
    }
}
