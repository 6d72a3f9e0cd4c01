/*
 * Runs the app's launch path as a test and prints what a person would see. It resets process state
 * through Host, builds whichever activity the manifest names as launcher and prints its visible
 * texts. It then lets two seconds of main-looper time pass so the splash's delayed work runs, and
 * builds and prints the activity the splash started, if any. Nothing is asserted; the printed view
 * tree is the whole output.
 */
package com.prideza.wynd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The older app's start command: mvn -B -o test -pl wynd -Dtest=StartTest
 * Opens the manifest's launcher activity, lets its splash time pass, follows the screen it opens
 * and prints the texts of both screens' visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void start() throws Exception {
        Host.newProcess();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is read from the intent, so the test follows whatever the manifest
        // declares; asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcherClass, launcher).setup();
        print(splash.get());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // If the splash has started nothing within those two seconds, only the splash's texts are
        // printed.
        if (next != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            print(screen);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An INVISIBLE or GONE view is skipped together with all its children, so a hidden subtree
        // prints nothing even if its own children are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
