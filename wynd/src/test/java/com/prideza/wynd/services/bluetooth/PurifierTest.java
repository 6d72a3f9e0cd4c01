/*
 * Exercises the devices tab against a fake purifier. It checks the battery and filter read-outs,
 * then the night mode, fan dial and auto mode controls, each by waiting for the value the device
 * received. It also checks the help path when no purifier is in range. The first test loads an
 * outdoor AQI on the home screen before the purifier connects, so leaving auto mode can be checked
 * against that reading.
 */
package com.prideza.wynd.services.bluetooth;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prideza.wynd.DeviceGattShadow;
import com.prideza.wynd.Host;
import com.prideza.wynd.R;
import com.prideza.wynd.activity.HelpActivity;
import com.prideza.wynd.activity.MainActivity;
import com.prideza.wynd.storage.preferences.PreferenceKeys;
import com.prideza.wynd.utils.Conversion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import devices.Purifier;
import hosts.AirQualityService;
import hosts.Hosts;
import hosts.UserService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class PurifierTest {

    private static final String MAC = "C4:7C:8D:00:00:02";

    private UserService users;

    @Before
    public void setUp() {
        Host.bluetoothOn();
        Host.newProcess();
        users = Host.userService();
    }

    /**
     * A tap-length gesture: DOWN and UP at the same point, 100 ms apart. It is sent to the
     * window's decor view, so the touch is routed by its position in the window.
     */
    private static void drag(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void devicesTabShowsThePurifierAndItsControlsReachIt() throws Exception {
        Host.stored(PreferenceKeys.KEY_PURIFIER_MACADDRESS, MAC);
        Purifier purifier = new Purifier(MAC, 80, Purifier.FILTER_INSTALLED, 25, 45, null, "2.1.0(20190301)");
        new AirQualityService().station("Nairobi", -1.29, 36.82, 57).serveOn(Hosts.start());
        Host.locatedAt(-1.28, 36.81);
        MainActivity main = Host.signedInMainScreen(users);
        // The home screen must show the Nairobi station's 57 before the test goes on, because the
        // last step expects the purifier to receive that same value.
        Host.await(() -> main.findViewById(R.id.tvAqi) != null
                && "57".equals(((TextView) main.findViewById(R.id.tvAqi)).getText().toString()));
        Host.inRange(MAC, purifier.services());

        main.findViewById(R.id.tab_devices).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // The expected text goes through the app's own conversion, so the test does not depend on
        // how 80 becomes a shown percentage.
        assertEquals(Conversion.convertBatteryPercentage(80) + "%", ((TextView) main.findViewById(R.id.tvBattPercent)).getText().toString());
        assertEquals("45%", ((TextView) main.findViewById(R.id.tvFilterUse1)).getText().toString());

        Host.click(main, "Night mode");   // switched on: the purifier gets 1
        Host.await(() -> purifier.nightMode() == 1);

        View seekBar = main.findViewById(R.id.circularSeekBar);
        // Bringing the bottom 20 px of the dial into view first keeps the touch point below inside
        // the window.
        seekBar.requestRectangleOnScreen(new Rect(0, seekBar.getHeight() - 20, seekBar.getWidth(), seekBar.getHeight()), true);   // the tab scrolls to the dial's bottom
        int[] at = new int[2];
        seekBar.getLocationInWindow(at);
        drag(main.getWindow().getDecorView(), at[0] + seekBar.getWidth() / 2f, at[1] + seekBar.getHeight() * 0.95f);   // 6 o'clock on the ring: half the dial
        // A touch at mid-width and 95% of the height lands on the ring's lowest point, for which
        // the purifier is expected to receive 50.
        Host.await(() -> purifier.fanSpeedSet() == 50);

        Host.click(main, "Auto mode");
        Host.await(() -> purifier.autoMode() == 1);
        Host.click(main, "Auto mode");   // left: the fan follows the outdoor AQI of the home screen
        Host.await(() -> purifier.fanSpeedAqi() == 57);
    }

    @Test
    public void helpOpensFromAnOutOfRangePurifierAndOffersTheContactMail() throws Exception {
        Host.stored(PreferenceKeys.KEY_PURIFIER_MACADDRESS, MAC);
        // No device is put in range in this test.
        MainActivity main = Host.signedInMainScreen(users);

        main.findViewById(R.id.tab_devices).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bHelp).performClick();

        android.content.Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity screen = org.robolectric.Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        screen.findViewById(R.id.bContactUs).performClick();
        // Contact us opens a chooser rather than a mail app directly.
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
