package com.selmetix.app.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationResponse;
import com.selmetix.app.model.aws_mqtt_models.UpdateRoomResponse;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.screens.onboarding.splash.SplashActivity;
import com.selmetix.app.utils.CognitoAuthHelper;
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

/** A user signed up and signed in through the app's own repository, against the cloud stand-ins. */
final class SignedIn {

    final Hosts hosts = Hosts.start();
    final IotBackend backend = IotBackend.start(hosts);
    final String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";

    SignedIn() {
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
        signIn();
    }

    /** Signs in (again), which brings the user's group from the cloud into the store. */
    void signIn() {
        assertTrue(await(done -> new AuthorizationRepository().loginUser(email, "Secret-123", true, listener(done))) instanceof LoginResponse);
    }

    /** The app's start: the launcher routes the signed-in user; the screen it opens. */
    static Intent start() {
        App app = App.getContext();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The phone has a GPS fix at this place, and the app may read it. */
    static void locatedAt(double latitude, double longitude) {
        App app = App.getContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The texts the view shows, in the order of its tree. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** One MQTT request through the app's helper; its answer (a response or an MQTTRequestError). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object mqtt(Consumer<MQTTReqestHelper.Callback> request) {
        return await(done -> request.accept(new MQTTReqestHelper.Callback<Object>() {
            public void onSuccess(Object value, MQTTCommander commander) {
                done.set(value);
            }

            public void onError(MQTTRequestError error, MQTTCommander commander) {
                done.set(error);
            }
        }));
    }

    /** A Halo of the user's group, in a room of a location, as the add-a-device flow leaves it in the cloud. */
    void haloInTheGroup(String deviceId) {
        MQTTReqestHelper helper = new MQTTReqestHelper();
        UpdateLocationRequest location = new UpdateLocationRequest(null, Preferences.getCurrentClientId(), Preferences.getUserGroupId());
        location.setLocationName("Home");
        int locationId = ((UpdateLocationResponse) mqtt(callback -> helper.updateLocation(location, callback))).getLocationId();
        int roomId = ((UpdateRoomResponse) mqtt(callback -> helper.updateRoom(null, locationId, "Kitchen", "kitchen", callback))).getRoomId();
        mqtt(callback -> helper.updateDeviceInfo(deviceId, locationId, roomId, DeviceType.WyndHalo, callback));
        signIn();
    }

    private static <T> BaseApiRepository.CompleteListener<T> listener(AtomicReference<Object> done) {
        return new BaseApiRepository.CompleteListener<T>() {
            public void onCompleted(T result) {
                done.set(result);
            }

            public void onError(Throwable throwable) {
                done.set(throwable);
            }
        };
    }

    static Object await(Consumer<AtomicReference<Object>> request) {
        AtomicReference<Object> done = new AtomicReference<>();
        request.accept(done);
        until(() -> done.get() != null);
        return done.get();
    }

    /** Lets a second of the main looper's clock pass, in small steps. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper (and its clock) in small steps until the condition holds, or 60 s of it. */
    static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return condition.getAsBoolean();
    }
}
