package com.selmetix.app.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.selmetix.app.application.App;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.entity.LoginResponse;

import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import hosts.Hosts;
import hosts.IotBackend;

/** A user signed up and signed in through the app's own repository, as CloudLinkTest does; screen helpers. */
public final class SignedIn {

    public final String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    public final Hosts hosts = Hosts.start();
    public final IotBackend backend = IotBackend.start(hosts);

    public SignedIn() {
        AuthorizationRepository authorization = new AuthorizationRepository();
        await(done -> authorization.sendUserSignUpRequest(email, "Secret-123", listener(done)));
        await(done -> new CognitoAuthHelper(App.getContext()).confirmSignUp(email, CognitoUserPool.sentCode(email),
                new GenericHandler() {
                    public void onSuccess() {
                        done.set(true);
                    }

                    public void onFailure(Exception exception) {
                        done.set(exception);
                    }
                }));
        assertTrue(await(done -> authorization.loginUser(email, "Secret-123", true, listener(done))) instanceof LoginResponse);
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

    /** Runs the main looper (and its clock) until the request's answer came. */
    public static Object await(Consumer<AtomicReference<Object>> request) {
        AtomicReference<Object> done = new AtomicReference<>();
        request.accept(done);
        until(() -> done.get() != null);
        return done.get();
    }

    /** Runs the main looper in small steps, with short real sleeps for the hosts' threads, until the condition holds. */
    public static void until(Supplier<Boolean> condition) {
        for (int i = 0; i < 600 && !condition.get(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("waited in vain", condition.get());
    }

    /** The shown view whose text is the given one. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TextView view = text(root, text);
        assertEquals(text, String.valueOf(view == null ? null : view.getText()));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
