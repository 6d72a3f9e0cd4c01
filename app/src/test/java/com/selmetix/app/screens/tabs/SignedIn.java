package com.selmetix.app.screens.tabs;

import static org.junit.Assert.assertTrue;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.selmetix.app.application.App;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.entity.LoginResponse;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import hosts.Hosts;
import hosts.IotBackend;

/** A user signed up and signed in through the app's own repository (as CloudLinkTest does), on the main screen. */
final class SignedIn {

    final Hosts hosts = Hosts.start();
    final IotBackend backend = IotBackend.start(hosts);

    SignedIn() {
        String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        AuthorizationRepository authorization = new AuthorizationRepository();
        answer(done -> authorization.sendUserSignUpRequest(email, "Secret-123", listener(done)));
        answer(done -> new CognitoAuthHelper(App.getContext()).confirmSignUp(email, CognitoUserPool.sentCode(email), new GenericHandler() {
            public void onSuccess() {
                done.set(true);
            }

            public void onFailure(Exception exception) {
                done.set(exception);
            }
        }));
        assertTrue(answer(done -> authorization.loginUser(email, "Secret-123", true, listener(done))) instanceof LoginResponse);
    }

    MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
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

    private static Object answer(Consumer<AtomicReference<Object>> request) {
        AtomicReference<Object> done = new AtomicReference<>();
        request.accept(done);
        await(() -> done.get() != null);
        return done.get();
    }

    // runs the main looper (and its clock) in small steps until the condition holds (60 s at most)
    static boolean await(BooleanSupplier condition) {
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
