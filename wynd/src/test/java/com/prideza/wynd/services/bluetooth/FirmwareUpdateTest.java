/*
 * Tests over-the-air firmware updates of the purifier and the tracker against fake devices reached
 * through the GATT shadow. Each update test releases an image under a newer build number than the
 * one stored for the device. It waits for the app to download that image into the static buffer of
 * the matching OAD network class, then puts the device in range and checks that every byte reached
 * it. What happens next depends on reconnection: a purifier that comes back leads to the main
 * screen, while a tracker that stays away leads to its hard reset guide.
 */
package com.prideza.wynd.services.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import com.prideza.wynd.DeviceGattShadow;
import com.prideza.wynd.Host;
import com.prideza.wynd.R;
import com.prideza.wynd.activity.HardResetPurifierActivity;
import com.prideza.wynd.activity.HardResetTrackerActivity;
import com.prideza.wynd.activity.MainActivity;
import com.prideza.wynd.activity.OADPurifierActivity;
import com.prideza.wynd.activity.OADTrackerActivity;
import com.prideza.wynd.network.NetworkPurifierOAD;
import com.prideza.wynd.network.NetworkSensorOAD;
import com.prideza.wynd.storage.preferences.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import devices.Purifier;
import devices.Tracker;
import hosts.FirmwareService;
import hosts.Hosts;
import hosts.UserService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class FirmwareUpdateTest {

    private static final String PURIFIER = "C4:7C:8D:00:00:05";
    private static final String TRACKER = "C4:7C:8D:00:00:06";

    private UserService users;

    @Before
    public void setUp() {
        Host.bluetoothOn();
        Host.newProcess();
        users = Host.userService();
        // Both buffers are static and outlive a single test, so they are cleared here. Otherwise
        // the await on them could pass on an image left by an earlier test.
        NetworkPurifierOAD.mByteArrayBuffer = null;
        NetworkSensorOAD.mByteArrayBuffer = null;
    }

    /** A firmware image: its 16-byte header gives its length (bytes 6-7, in 4-byte words). */
    private static byte[] image(int length) {
        byte[] image = new byte[length];
        for (int i = 0; i < length; i++) {
            // Filler only: i * 7 is cast to a byte, so the values wrap modulo 256.
            image[i] = (byte) (i * 7);
        }
        // Bytes 6 and 7 are written after the filler, low byte first. For 320 bytes that is 80
        // words, so byte 6 is 80 and byte 7 is 0. For 1024 bytes it would be 256 words, so byte 6
        // is 0 and byte 7 is 1.
        image[6] = (byte) (length / 4);
        image[7] = (byte) (length / 4 >> 8);
        return image;
    }

    /** The device restarts (on its new firmware, or after a reset) and the app reconnects to it. */
    private static void restart(BluetoothGatt gatt, String address) {
        shadowOf(gatt).notifyDisconnection(address);
        shadowOf(gatt).notifyConnection(address);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void purifierUpdateFromTheDevicesTabWritesTheImageToItsEnd() throws Exception {
        byte[] image = image(320);
        new FirmwareService().release("purifier", "20190501", image).serveOn(Hosts.start());
        Host.stored(PreferenceKeys.KEY_PURIFIER_MACADDRESS, PURIFIER);
        // 20190301 matches the purifier's own firmware string and is older than the released
        // 20190501, which is what makes the install link visible.
        Host.stored(PreferenceKeys.KEY_PURIFIER_FW_NUMBER, "20190301");
        Purifier purifier = new Purifier(PURIFIER, 80, Purifier.PLUGGED | Purifier.FILTER_INSTALLED, 25, 45, null, "2.1.0(20190301)");
        MainActivity main = Host.signedInMainScreen(users);
        Host.await(() -> NetworkPurifierOAD.mByteArrayBuffer != null);
        BluetoothGatt gatt = Host.inRange(PURIFIER, purifier.services());

        main.findViewById(R.id.tab_devices).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.view.View install = main.findViewById(R.id.tvPurifierOADInstall);
        assertEquals(android.view.View.VISIBLE, install.getVisibility());   // the server holds a newer firmware
        install.performClick();
        OADPurifierActivity update = Robolectric.buildActivity(OADPurifierActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // The wait ends once the fake purifier's OAD record is as long as the image; the array
        // comparison then checks every byte.
        Host.await(() -> purifier.oad.image().length == image.length);
        assertArrayEquals(image, purifier.oad.image());
        ShadowLooper.idleMainLooper();
        restart(gatt, PURIFIER);   // back on the new firmware: the update ends on the main screen
        assertEquals(MainActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trackerUpdateWritesTheImageAndWithoutReconnectionOpensTheHardResetGuide() throws Exception {
        byte[] image = image(256);
        new FirmwareService().release("tracker", "20190601", image).serveOn(Hosts.start());
        Host.stored(PreferenceKeys.KEY_SENSOR_MACADDRESS, TRACKER);
        Host.stored(PreferenceKeys.KEY_SENSOR_FW_NUMBER, "20190415");
        Tracker tracker = new Tracker(TRACKER, 90, Tracker.PLUGGED, "1.0.3(20190415)");
        Host.signedInMainScreen(users);
        Host.await(() -> NetworkSensorOAD.mByteArrayBuffer != null);
        Host.inRange(TRACKER, tracker.services());

        // Here the update screen is opened directly, not through the devices tab.
        OADTrackerActivity update = Robolectric.buildActivity(OADTrackerActivity.class).setup().get();

        Host.await(() -> tracker.oad.image().length == image.length);
        assertArrayEquals(image, tracker.oad.image());
        // No restart follows the write, so 40 seconds of main-looper time pass without a
        // reconnection.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(HardResetTrackerActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hardResetGuideAdvancesWhenThePurifierReconnects() throws Exception {
        Host.stored(PreferenceKeys.KEY_PURIFIER_MACADDRESS, PURIFIER);
        Purifier purifier = new Purifier(PURIFIER, 80, Purifier.FILTER_INSTALLED, 25, 45, null, "2.1.0(20190301)");
        Host.signedInMainScreen(users);
        BluetoothGatt gatt = Host.inRange(PURIFIER, purifier.services());
        HardResetPurifierActivity guide = Robolectric.buildActivity(HardResetPurifierActivity.class).setup().get();

        // This purifier lacks the PLUGGED flag that the update test sets. After reset is pressed
        // and the device restarts, the guide is expected to reach the step that has the got-it
        // button.
        guide.findViewById(R.id.bReset).performClick();
        ShadowLooper.idleMainLooper();
        restart(gatt, PURIFIER);

        assertNotNull(guide.findViewById(R.id.bGotIt));
    }
}
