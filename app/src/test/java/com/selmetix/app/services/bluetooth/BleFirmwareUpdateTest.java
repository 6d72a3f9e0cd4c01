/*
 * Drives the app's firmware update screens under Robolectric against a local firmware server and
 * simulated devices. It checks that the served image reaches the device byte for byte and which
 * dialog or texts the screen ends on. Each purifier or tracker test stores a paired device, turns
 * Bluetooth on and opens the main screen. It then brings the device in range and waits until the
 * app has subscribed to it, and only then starts the update activity with a CheckUpdateResponse
 * naming the version. OadGatt stands in for BluetoothGatt, so each write gets the device's answers
 * on the single binder thread, after the write itself.
 */
package com.selmetix.app.services.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.TextView;

import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.base.fragment.SimpleDialogFragment;
import com.selmetix.app.di.Henson;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.device.ble.Essential;
import com.selmetix.app.screens.firmware_update.ble.PurifierFirmwareUpdateActivity;
import com.selmetix.app.screens.firmware_update.ble.TrackerFirmwareUpdateActivity;
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;
import java.util.concurrent.Executors;

import devices.Oad;
import devices.Purifier;
import hosts.FirmwareUpdates;
import hosts.Hosts;

/** The app's Bluetooth firmware update (OAD): the image from the firmware server written to the device. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BleFirmwareUpdateTest.OadGatt.class)
public class BleFirmwareUpdateTest {

    /**
     * Purifier address that updateScreen pairs and brings in range; PurifierTest uses a different
     * one.
     */
    private static final String MAC = "C4:7C:8D:00:00:03";

    @Test
    public void thePurifiersUpdateScreenWritesTheDownloadedImageBlockByBlockAndShowsSuccess() throws Exception {
        // 320 bytes filled with i * 7 cut to a byte, so neighbouring bytes always differ by 7
        // modulo 256; i = 40 gives 280, stored as 24.
        byte[] image = new byte[16 * 20];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        // After the fill, byte 6 is set to a quarter of the length (320 / 4 = 80) and byte 7 to 0,
        // replacing the pattern there; the assertion below compares against this edited array.
        image[6] = (byte) (image.length / 4);
        image[7] = 0;
        // Serves the image for the purifier at version 2.1.0 on a freshly started host;
        // updateScreen asks for the same 2.1.0.
        new FirmwareUpdates().image("purifier", "1.0", "2.1.0", image).serveOn(Hosts.start());
        Purifier purifier = new Purifier(MAC, 80, Purifier.PLUGGED | Purifier.FILTER_INSTALLED, 30, 40, null, "2.0.1(20200101)");
        PurifierFirmwareUpdateActivity screen = updateScreen(purifier, "2.1.0");

        // The whole served array, edits included, must be what the simulated purifier received
        // through OadGatt's writes.
        assertArrayEquals(image, purifier.oad.image());
        assertEquals(app().getString(R.string.hard_reset_purifier_4_1), dialogTitle(screen));
        // the screen shows its title in its action bar, what it installs and where it stands, no more
        String name = DeviceType.WyndEssential.getFriendlyName();
        // The decor view's texts must be exactly these, in this order; the install and keep-near
        // messages are formatted with the device type's friendly name.
        assertTrue(SignedInUser.holds(screen.findViewById(R.id.action_bar_layout), screen.findViewById(R.id.actionBarTitle)));
        assertEquals(List.of(app().getString(R.string.firmware_update), app().getString(R.string.oad_transmit_msg_install_tracker, name),
                app().getString(R.string.hard_reset_purifier_4_4), app().getString(R.string.oad_transmit_msg_keep_near_wynd, app().getString(R.string.android), name)),
                SignedInUser.texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void theWifiDevicesUpdateFirstAsksToPowerCycleIt() {
        // Unlike the other tests here, this one sets up no Bluetooth device and no firmware
        // server, only a signed-in user.
        new SignedInUser();
        // Builds the update activity from the Henson intent for device id HAL-0001 and takes it
        // through setup.
        androidx.fragment.app.FragmentActivity update = Robolectric.buildActivity(com.selmetix.app.screens.firmware_update.FirmwareUpdateActivity.class,
                Henson.with(app()).gotoFirmwareUpdateActivity().deviceId("HAL-0001").build()).setup().get();
        // Lets pending work run before the texts are read.
        SignedInUser.idle(500);
        // the power cycle step: the update's own description isn't there yet
        assertTrue(SignedInUser.holds(update.findViewById(R.id.action_bar_layout), update.findViewById(R.id.actionBarTitle)));
        assertEquals(List.of("Back", app().getString(R.string.firmware_update), app().getString(R.string.v2_iot_fw_troubleshoot_10_power_cycle_page_subtitle_halo),
                "I restarted my Wynd Halo", app().getString(R.string.cancel)),
                SignedInUser.texts(update.getWindow().getDecorView()));
        // Tapping the labelled back button must finish the activity.
        SignedInUser.tapLabelled(update.findViewById(R.id.backButton), "Back");
        assertTrue(update.isFinishing());
    }


    @Test
    public void anImageTheServerDoesNotHoldShowsTheErrorScreenAndNothingIsWritten() throws Exception {
        // The server holds no image at all, so any version the screen asks for, here 9.9.9, is
        // missing.
        new FirmwareUpdates().serveOn(Hosts.start());
        Purifier purifier = new Purifier(MAC, 80, Purifier.PLUGGED | Purifier.FILTER_INSTALLED, 30, 40, null, "2.0.1(20200101)");
        PurifierFirmwareUpdateActivity screen = updateScreen(purifier, "9.9.9");

        assertEquals(app().getString(R.string.oops_error), dialogTitle(screen));
        // Zero bytes reached the purifier: the failed download ends the update before any image
        // write.
        assertEquals(0, purifier.oad.image().length);
    }

    @Test
    public void theTrackersUpdateScreenWritesTheDownloadedImageToTheTracker() throws Exception {
        // 128 zero bytes, except byte 6, which holds a quarter of the length (128 / 4 = 32), and
        // byte 9, set to 42.
        byte[] image = new byte[16 * 8];
        image[6] = (byte) (image.length / 4);
        image[9] = 42;
        // Served for the tracker at version 130, the version the CheckUpdateResponse below names.
        new FirmwareUpdates().image("tracker", "1.0", "130", image).serveOn(Hosts.start());
        new SignedInUser();
        String mac = "C4:7C:8D:00:02:01";
        com.selmetix.app.model.device.ble.Tracker paired = new com.selmetix.app.model.device.ble.Tracker();
        paired.setId(mac);
        // Stores the paired tracker on a worker thread and blocks until done, so it exists before
        // Bluetooth comes on and the main screen loads.
        Executors.newSingleThreadExecutor().submit(() -> app().mainStore.create(paired, true)).get();
        Phone.bluetoothOn();
        devices.Tracker tracker = new devices.Tracker(mac, 80, 0, "1.0.3(20190415)");
        SignedInUser.mainScreen();
        // Waits for the app's connection to this address, offers the tracker's services on it and
        // returns that connection.
        BluetoothGatt gatt = Phone.inRange(mac, tracker.services());
        // Setup is done once the app has enabled notifications on the tracker's AQI
        // characteristic.
        Phone.setUp(gatt.getService(devices.Tracker.SERVICE).getCharacteristic(devices.Tracker.AQI));

        CheckUpdateResponse newer = new CheckUpdateResponse();
        newer.setTracker("130");
        // The update activity starts directly from the response and device id, not through the
        // tracker's card.
        TrackerFirmwareUpdateActivity screen = Robolectric.buildActivity(TrackerFirmwareUpdateActivity.class,
                Henson.with(app()).gotoTrackerFirmwareUpdateActivity().checkUpdateResponse(newer).deviceId(mac)
                        .deviceType(DeviceType.WyndTracker).build()).setup().get();
        // The update ends in a dialog, success or error; its appearance is the sign that the
        // writes are over.
        Phone.await(() -> Phone.find(screen, SimpleDialogFragment.class) != null);

        assertArrayEquals(image, tracker.oad.image());
        assertEquals(app().getString(R.string.hard_reset_purifier_4_1), dialogTitle(screen));
    }

    /** The paired purifier in range; the update screen the card opens for the version the server offers. */
    private static PurifierFirmwareUpdateActivity updateScreen(Purifier purifier, String version) throws Exception {
        // Same order as the tracker test: user, stored pairing, Bluetooth on, main screen, device
        // in range, then the wait for the subscription to the characteristic fanRunsAt(30)
        // returns.
        new SignedInUser();
        Essential paired = new Essential();
        paired.setId(MAC);
        paired.setDeviceType(DeviceType.WyndEssential);
        Executors.newSingleThreadExecutor().submit(() -> app().mainStore.create(paired, true)).get();
        Phone.bluetoothOn();
        SignedInUser.mainScreen();
        Phone.inRange(MAC, purifier.services());
        Phone.setUp(purifier.fanRunsAt(30));

        CheckUpdateResponse newer = new CheckUpdateResponse();
        // Only the purifier version is set; a version the server lacks leads to the error dialog.
        newer.setPurifierVersion(version);
        PurifierFirmwareUpdateActivity screen = Robolectric.buildActivity(PurifierFirmwareUpdateActivity.class,
                Henson.with(app()).gotoPurifierFirmwareUpdateActivity().checkUpdateResponse(newer).deviceId(MAC)
                        .deviceType(DeviceType.WyndEssential).build()).setup().get();
        // Returns only once a SimpleDialogFragment shows, so callers can read its title right
        // away.
        Phone.await(() -> Phone.find(screen, SimpleDialogFragment.class) != null);
        return screen;
    }

    private static String dialogTitle(androidx.fragment.app.FragmentActivity screen) {
        // Phone.find searches nested fragment managers for the first SimpleDialogFragment;
        // requireView throws if that fragment has no view.
        TextView title = Phone.find(screen, SimpleDialogFragment.class).requireView().findViewById(R.id.dialog_title);
        return title.getText().toString();
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void processEnds() {
        Phone.processEnds();
    }

    /** The phone's Bluetooth, with the device answering the app's image writes (Oad) on the air. */
    @Implements(BluetoothGatt.class)
    public static class OadGatt extends DeviceGattShadow {
        /**
         * The shadowed BluetoothGatt itself, passed to the app's callback with each device answer.
         */
        @RealObject
        private BluetoothGatt gatt;

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            // Both answers are taken from the characteristic before super queues the write, while
            // its value is still the one being written.
            BluetoothGattCharacteristic status = Oad.written(characteristic);
            BluetoothGattCharacteristic asked = Oad.nextBlock(characteristic);
            // Queues the write on binder, which is single-threaded, so the write runs there before
            // either answer queued below.
            boolean written = super.writeCharacteristic(characteristic);
            // A request for the next block reaches the app as a notification right after the
            // write.
            if (asked != null) {
                binder.execute(() -> getGattCallback().onCharacteristicChanged(gatt, asked));
            }
            // The status comes 500 ms after the write, and the sleep holds the binder thread, so
            // nothing else queued there runs meanwhile.
            if (status != null) {
                // the device checks the whole image before it reports
                binder.execute(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // If interrupted while waiting, the status is dropped and never reported.
                        return;
                    }
                    getGattCallback().onCharacteristicChanged(gatt, status);
                });
            }
            // The result of queuing, which DeviceGattShadow always gives as true, not the device's
            // answer.
            return written;
        }
    }
}
