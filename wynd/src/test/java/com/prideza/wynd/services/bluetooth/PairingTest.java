/*
 * Walks the pairing screens with fake devices. It covers a purifier or tracker paired alone, a
 * purifier pairing that times out after the user leaves and comes back, and the step that links a
 * tracker to the paired purifier. The next helper pops the intent a screen started, checks its
 * class and builds that screen from it, so each step feeds the next. advertise and scanRunning
 * play the part of a device being found by the app's LE scan. Results are read from the deviceType
 * extra of PairingCompleted, from the stored MAC address and from the linked screens that get
 * started.
 */
package com.prideza.wynd.services.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.prideza.wynd.DeviceGattShadow;
import com.prideza.wynd.Host;
import com.prideza.wynd.R;
import com.prideza.wynd.activity.MainActivity;
import com.prideza.wynd.activity.PairingCompleted;
import com.prideza.wynd.activity.PairingOnPurifierActivity;
import com.prideza.wynd.activity.PairingOnTrackerActivity;
import com.prideza.wynd.activity.PairingPurifierTrackerActivity;
import com.prideza.wynd.activity.PairingPurifierTrackerCompletedActivity;
import com.prideza.wynd.activity.PairingOnboardingActivity;
import com.prideza.wynd.storage.preferences.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import devices.Purifier;
import devices.Tracker;
import hosts.UserService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class PairingTest {

    private static final String TRACKER = "C4:7C:8D:00:00:03";
    private static final String PURIFIER = "C4:7C:8D:00:00:04";

    private UserService users;

    @Before
    public void setUp() {
        Host.bluetoothOn();
        Host.newProcess();
        users = Host.userService();
    }

    /**
     * Fails the test if the next started intent names another class. Building from that intent
     * passes its extras on, and the final idle runs whatever the new screen posts as it starts.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The device advertises; the app's running LE scan sees it. */
    private static void advertise(String address) {
        // Every registered callback is called, with null slots skipped, each receiving RSSI -60
        // and a blank 31-byte scan record.
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            if (scan != null) {
                scan.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), -60, new byte[31]);
            }
        }
    }

    private static void scanRunning() throws InterruptedException {
        // Advertising before any callback is registered would reach nothing, so the tests first
        // wait until a non-null callback exists.
        Host.await(() -> shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().stream().anyMatch(c -> c != null));
    }

    @Test
    public void purifierPairsThroughItsFlowFromTheDevicesTab() throws Exception {
        Purifier purifier = new Purifier(PURIFIER, 70, Purifier.FILTER_INSTALLED, 30, 90, null, "2.1.0(20190301)");
        // No purifier address is stored here, so the devices tab offers setup.
        MainActivity main = Host.signedInMainScreen(users);

        main.findViewById(R.id.tab_devices).performClick();
        ShadowLooper.idleMainLooper();
        Host.click(main, "Set up your purifier");
        PairingOnboardingActivity hub = next(main, PairingOnboardingActivity.class);
        hub.findViewById(R.id.bPairingOnPur).performClick();
        PairingOnPurifierActivity pairing = next(hub, PairingOnPurifierActivity.class);
        pairing.findViewById(R.id.bItsOn).performClick();
        ShadowLooper.idleMainLooper();
        pairing.findViewById(R.id.bItsBlinking).performClick();
        ShadowLooper.idleMainLooper();

        scanRunning();
        advertise(PURIFIER);
        // The purifier comes in range only after the scan has seen it. By then the pairing screen
        // is expected to have started PairingCompleted with the success type.
        Host.inRange(PURIFIER, purifier.services());

        Intent completed = shadowOf(pairing).getNextStartedActivity();
        assertEquals(PairingCompleted.class.getName(), completed.getComponent().getClassName());
        assertEquals("wynd-success", completed.getStringExtra("deviceType"));
        assertEquals(PURIFIER, android.preference.PreferenceManager.getDefaultSharedPreferences(main)
                .getString(PreferenceKeys.KEY_PURIFIER_MACADDRESS, null));
    }

    @Test
    public void purifierPairingLeftAndReturnedToStillExpires() throws Exception {
        // No device exists in this test, so the scan finds nothing and the pairing can end only by
        // timing out.
        MainActivity main = Host.signedInMainScreen(users);

        main.findViewById(R.id.tab_devices).performClick();
        ShadowLooper.idleMainLooper();
        Host.click(main, "Set up your purifier");
        PairingOnboardingActivity hub = next(main, PairingOnboardingActivity.class);
        hub.findViewById(R.id.bPairingOnPur).performClick();
        ActivityController<PairingOnPurifierActivity> screen =
                Robolectric.buildActivity(PairingOnPurifierActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        PairingOnPurifierActivity pairing = screen.get();
        pairing.findViewById(R.id.bItsOn).performClick();
        ShadowLooper.idleMainLooper();
        pairing.findViewById(R.id.bItsBlinking).performClick();
        ShadowLooper.idleMainLooper();

        screen.pause().stop();   // the user leaves the app
        screen.restart().start().resume();   // and comes back to the pairing screen
        // The test expects the timeout to still fire within 61 seconds of main-looper time, even
        // though the screen was stopped and resumed.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);

        Intent completed = shadowOf(pairing).getNextStartedActivity();
        // The null check turns a missing intent into an assertion failure rather than a
        // NullPointerException. "wynd" without the success suffix is the failed result.
        assertEquals(PairingCompleted.class.getName(), completed == null ? null : completed.getComponent().getClassName());
        assertEquals("wynd", completed.getStringExtra("deviceType"));
    }

    @Test
    public void trackerPairsThroughItsFlowFromTheHomeCard() throws Exception {
        Tracker tracker = new Tracker(TRACKER, 90, 0, "1.0.3(20190415)");
        MainActivity main = Host.signedInMainScreen(users);

        Host.click(main, "Set up tracker");
        PairingOnboardingActivity hub = next(main, PairingOnboardingActivity.class);
        hub.findViewById(R.id.bPairingOnTracker).performClick();
        PairingOnTrackerActivity pairing = next(hub, PairingOnTrackerActivity.class);
        pairing.findViewById(R.id.bItsOn).performClick();
        ShadowLooper.idleMainLooper();
        pairing.findViewById(R.id.bItsBlinking).performClick();
        ShadowLooper.idleMainLooper();

        scanRunning();
        advertise(TRACKER);
        Host.inRange(TRACKER, tracker.services());

        Intent completed = shadowOf(pairing).getNextStartedActivity();
        assertEquals(PairingCompleted.class.getName(), completed.getComponent().getClassName());
        assertEquals("tracker-success", completed.getStringExtra("deviceType"));
        assertEquals(TRACKER, android.preference.PreferenceManager.getDefaultSharedPreferences(main)
                .getString(PreferenceKeys.KEY_SENSOR_MACADDRESS, null));
    }

    @Test
    public void newTrackerLinkedToThePairedPurifierEndsOnTheLinkedScreen() throws Exception {
        Host.stored(PreferenceKeys.KEY_PURIFIER_MACADDRESS, PURIFIER);
        Purifier purifier = new Purifier(PURIFIER, 70, Purifier.FILTER_INSTALLED, 30, 90, null, "2.1.0(20190301)");
        purifier.link(TRACKER);   // the user held the new tracker against the purifier
        Tracker tracker = new Tracker(TRACKER, 90, 0, "1.0.3(20190415)");
        MainActivity main = Host.signedInMainScreen(users);
        Host.inRange(PURIFIER, purifier.services());

        Host.click(main, "Set up tracker");
        PairingOnboardingActivity hub = next(main, PairingOnboardingActivity.class);
        hub.findViewById(R.id.bPairingOnTracker).performClick();
        PairingOnTrackerActivity pairing = next(hub, PairingOnTrackerActivity.class);
        pairing.findViewById(R.id.bItsOn).performClick();
        ShadowLooper.idleMainLooper();
        pairing.findViewById(R.id.bItsBlinking).performClick();
        ShadowLooper.idleMainLooper();
        scanRunning();
        advertise(TRACKER);
        Host.inRange(TRACKER, tracker.services());

        PairingCompleted completed = next(pairing, PairingCompleted.class);
        // Two idle seconds let the completed screen go on by itself to the linked screen. For this
        // tracker-first path the linked screen carries PAIRING_CONTEXT SENSOR.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent linked = shadowOf(completed).getNextStartedActivity();
        assertEquals(PairingPurifierTrackerCompletedActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("SENSOR", linked.getStringExtra("PAIRING_CONTEXT"));
    }

    @Test
    public void trackerAndPurifierBackWithTheLinkedAddressOpenTheLinkedScreenOnce() throws Exception {
        Host.stored(PreferenceKeys.KEY_PURIFIER_MACADDRESS, PURIFIER);
        Host.stored(PreferenceKeys.KEY_SENSOR_MACADDRESS, TRACKER);
        Purifier purifier = new Purifier(PURIFIER, 70, Purifier.FILTER_INSTALLED, 30, 90, null, "2.1.0(20190301)");
        purifier.link(TRACKER);
        Tracker tracker = new Tracker(TRACKER, 90, 0, "1.0.3(20190415)");
        Host.signedInMainScreen(users);
        // Opened directly with both addresses already stored, so this screen is reached without
        // going through either device's pairing flow.
        PairingPurifierTrackerActivity pairing = Robolectric.buildActivity(PairingPurifierTrackerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        pairing.findViewById(R.id.bGlowedGreen).performClick();
        ShadowLooper.idleMainLooper();
        Host.inRange(PURIFIER, purifier.services());
        Host.inRange(TRACKER, tracker.services());
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        int linked = 0;
        // Drains the whole queue of started intents and counts only those for the linked screen.
        // Exactly one is expected, even though both devices come in range.
        for (Intent started; (started = shadowOf(pairing).getNextStartedActivity()) != null; ) {
            if (PairingPurifierTrackerCompletedActivity.class.getName().equals(started.getComponent().getClassName())) {
                linked++;
            }
        }
        assertEquals(1, linked);
    }

    @Test
    public void trackerAndPurifierLinkedElsewhereShowTheHelpStepAfterARotation() throws Exception {
        Host.stored(PreferenceKeys.KEY_PURIFIER_MACADDRESS, PURIFIER);
        Host.stored(PreferenceKeys.KEY_SENSOR_MACADDRESS, TRACKER);
        Purifier purifier = new Purifier(PURIFIER, 70, Purifier.FILTER_INSTALLED, 30, 90, null, "2.1.0(20190301)");
        // The purifier is linked to a third address, not to the stored tracker, so the check is
        // expected to fail.
        purifier.link("C4:7C:8D:00:00:09");
        Host.signedInMainScreen(users);
        ActivityController<PairingPurifierTrackerActivity> screen = Robolectric.buildActivity(PairingPurifierTrackerActivity.class).setup();
        ShadowLooper.idleMainLooper();
        screen.get().findViewById(R.id.bGlowedGreen).performClick();
        ShadowLooper.idleMainLooper();
        // Only the tracker is in range before the rotation; the purifier joins after it.
        Host.inRange(TRACKER, new Tracker(TRACKER, 90, 0, "1.0.3(20190415)").services());

        PairingPurifierTrackerActivity pairing = screen.recreate().get();   // the phone turns
        ShadowLooper.idleMainLooper();
        // The glow button is pressed on the new instance. Only then does the purifier come in
        // range, and ten seconds are allowed for the check.
        pairing.findViewById(R.id.bGlowedGreen).performClick();
        ShadowLooper.idleMainLooper();
        Host.inRange(PURIFIER, purifier.services());
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        assertNotNull(pairing.findViewById(R.id.bTryAgain));   // step 3: the tracker isn't this purifier's
    }

    @Test
    public void failedTrackerPairingScreenSurvivesARotation() {
        // A hand-made intent for a failed tracker pairing: deviceType "tracker" with no success
        // suffix, and PAIRING_CONTEXT SENSOR.
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PairingCompleted.class)
                .putExtra("deviceType", "tracker").putExtra("PAIRING_CONTEXT", "SENSOR");
        // Calling recreate right after setup rebuilds the screen from the same intent, as a
        // rotation would, before the retry button is pressed.
        PairingCompleted screen = Robolectric.buildActivity(PairingCompleted.class, failed).setup().recreate().get();

        screen.findViewById(R.id.bPairAgain).performClick();
        assertEquals(PairingOnTrackerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
