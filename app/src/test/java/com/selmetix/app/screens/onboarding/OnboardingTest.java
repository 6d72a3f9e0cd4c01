/*
 * Drives the onboarding activities under Robolectric and checks where each one leads. The tutorial
 * pager steps through its slides, and the hello screen branches to device selection or to the main
 * screen. The hello screen also lists the user's placed devices, and the no-devices screen goes on
 * to hello. Each navigation check reads the application's next started activity through next().
 */
package com.selmetix.app.screens.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.application.App;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity;
import com.selmetix.app.screens.onboarding.no_devices.OnboardingNoDevicesActivity;
import com.selmetix.app.screens.select_device.SelectDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The onboarding screens a user meets after signing in: tutorial, hello, no devices. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Runs the main looper's pending tasks first, so that a start posted by a click is recorded.
     * It then takes the application's next started intent and returns its class name; if nothing
     * was started, getNextStartedActivity gives null and the call fails.
     */
    private static String next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(App.getContext()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theTutorialPagesThroughItsSlidesToHello() {
        OnboardingTutorialActivity tutorial = Robolectric.buildActivity(OnboardingTutorialActivity.class).setup().get();
        // The pager starts on slide 0, so the first Next must land on 1 and the second on 2; Get
        // started is pressed only after that.
        for (int slide = 1; slide <= 2; slide++) {
            SignedInUser.click(tutorial.getWindow().getDecorView(), "Next");
            ShadowLooper.idleMainLooper();
            assertEquals(slide, tutorial.getBinding().viewPager.getCurrentItem());
        }
        SignedInUser.click(tutorial.getWindow().getDecorView(), "Get started");
        assertEquals(OnboardingHelloActivity.class.getName(), next());
    }

    @Test
    public void helloLeadsToPairingADeviceOrToTheMainScreen() {
        OnboardingHelloActivity hello = Robolectric.buildActivity(OnboardingHelloActivity.class).setup().get();
        SignedInUser.tap(hello.getBinding().positiveButton);
        assertEquals(SelectDeviceActivity.class.getName(), next());
        // Both taps happen on the same activity. next() consumes the recorded intents in order, so
        // the second check sees only the negative button's start.
        SignedInUser.tap(hello.getBinding().negativeButton);
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void helloListsEachDeviceWithItsRoom() {
        SignedInUser user = new SignedInUser();
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.place("Cabin", "Loft", "PUR-0007", DeviceType.WyndHomePurifier);
        // Signing in again comes after both placements, so the hello screen built next loads the
        // two devices; each row must read the device's type name with its room in brackets.
        user.signInAgain();
        RecyclerView rows = Robolectric.buildActivity(OnboardingHelloActivity.class).setup().get().getBinding().devicesRecyclerView;
        SignedInUser.until(() -> rows.getChildCount() == 2);
        assertEquals(List.of("Wynd Halo (Kitchen)", "Wynd Max Purifier (Loft)"), SignedInUser.texts(rows));
    }

    @Test
    public void noDevicesLeadsToHello() {
        Activity noDevices = Robolectric.buildActivity(OnboardingNoDevicesActivity.class).setup().get();
        // The first child of the content frame is the layout's root; its second child is the view
        // tapped.
        ViewGroup root = (ViewGroup) ((ViewGroup) noDevices.findViewById(android.R.id.content)).getChildAt(0);
        SignedInUser.tap(root.getChildAt(1));
        assertEquals(OnboardingHelloActivity.class.getName(), next());
    }
}
