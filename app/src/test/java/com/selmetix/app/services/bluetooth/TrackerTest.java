/*
 * Checks a paired tracker end to end: readings it notifies show on its card and air page, interval
 * and night mode are written from its details, and both recalibration flows run to their last
 * step. Before each test, aPairedTrackerComesInRange stores the pairing, turns Bluetooth on, opens
 * the main screen and brings the tracker in range. It then waits for the app's subscription to the
 * AQI characteristic, filling the fields the tests share. details() opens the details screen from
 * the card and records it, and calibrationScreen() starts recalibration from that screen, so it
 * must come after. Answers arrive late on DeviceGattShadow's thread, so checks wait with
 * Phone.await.
 */
package com.selmetix.app.services.bluetooth;

import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.SeekBar;

import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.databinding.FragmentWyndTrackerDetailsBinding;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsActivity;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment;
import com.selmetix.app.R;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.TrackerCalibrationActivity;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.BaseCalibrationFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerBringOutsideFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerFactoryResetSuccess;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerReadyFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerSuccessFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerInvitationFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerResetFragment;
import com.selmetix.app.screens.main.MainActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;
import java.util.concurrent.Executors;

import hosts.AirQualityService;
import hosts.Hosts;

/** A tracker paired earlier, in range of the phone when the signed-in user opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class TrackerTest {

    // each test its own tracker: work an earlier test's screens left running reaches none of it
    private static int trackers;
    /**
     * JUnit builds a new instance for each test, so the static counter gives each test its own
     * address: the first gets C4:7C:8D:00:01:01, the tenth C4:7C:8D:00:01:0A, in two hex digits.
     */
    private final String mac = String.format("C4:7C:8D:00:01:%02X", ++trackers);

    private devices.Tracker tracker;
    private MainActivity main;
    private BluetoothGatt gatt;
    private WyndTrackerDetailsActivity details;

    @Before
    public void aPairedTrackerComesInRange() throws Exception {
        new SignedInUser();
        App app = (App) RuntimeEnvironment.getApplication();
        Tracker paired = new Tracker();
        paired.setId(mac);
        // Stored on a worker thread and awaited, so the pairing exists before Bluetooth comes on
        // and the main screen loads it.
        Executors.newSingleThreadExecutor().submit(() -> app.mainStore.create(paired, true)).get();
        Phone.bluetoothOn();
        Preferences.markOptimizationTutorialDone();
        tracker = new devices.Tracker(mac, 80, 0, "1.0.3(20190415)");
        main = SignedInUser.mainScreen();
        // Waits for the app's connection to this tracker's address and offers the tracker's
        // services on it.
        gatt = Phone.inRange(mac, tracker.services());
        Phone.setUp(gatt.getService(devices.Tracker.SERVICE).getCharacteristic(devices.Tracker.AQI));
    }

    @Test
    public void itsReadingsShowOnItsCardAndAirPage() throws Exception {
        // The tracker notifies a measurement on the Bluetooth thread; Phone.notifies then runs the
        // main looper so the screens can take it.
        Phone.notifies(gatt, tracker.measure(20, 35));

        WyndTrackerAirFragment air = Phone.find(main, WyndTrackerAirFragment.class);
        // The expected score text and description come from the app's own AirQualityType for 35,
        // so the check follows its formatting.
        String score = AirQualityType.WYND_SCORE.getDisplayNumber(35);
        Phone.await(() -> score.equals(air.getBinding().aiqValueTv.getText().toString()));
        assertEquals(AirQualityType.WYND_SCORE.getCorrectQuality(35).getTitleName(), air.getBinding().aiqDescription.getText().toString());
        WyndTrackerCardFragment card = Phone.find(main, WyndTrackerCardFragment.class);
        // Waits for the card's battery text, taken from the tracker.
        Phone.await(() -> "88% battery".equals(card.getBinding().batteryTv.getText().toString()));
    }

    @Test
    public void itsIntervalAndNightModeSetOnItsDetailsAreWrittenToIt() throws Exception {
        // Opens the details from the card and waits until they show the tracker connected.
        FragmentWyndTrackerDetailsBinding view = details();
        // its firmware needs no update: no update block
        List<String> shown = texts(view.getRoot());
        assertFalse(shown.toString(), shown.contains(App.context.getString(R.string.firmware_update)));
        assertFalse(shown.toString(), shown.contains(App.context.getString(R.string.v2_iot_fw_troubleshoot_20_do_update_update_button)));

        // the user drags the interval to 10 minutes and lets go
        view.timer.setProgress(48);
        // Robolectric's seek bar shadow hands over the registered listener; calling its
        // stop-tracking method is what writes the interval, and progress 48 must give 600 s.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(view.timer).getOnSeekBarChangeListener();
        drag.onStopTrackingTouch(view.timer);
        Phone.await(() -> tracker.intervalSeconds() == 600);
        // the tracker's night mode is rewritten in the encoding for intervals above a second
        Phone.await(() -> tracker.nightMode() == 0x06 && view.timer.getProgress() == 48);

        tap(view.nightModeSwitch);
        // Turning the switch on flips only the lowest bit of the tracker's night mode value, from
        // 0x06 to 0x07.
        Phone.await(() -> tracker.nightMode() == 0x07);

        // with Bluetooth off the tracker can't be set: its night mode and battery saver go
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Bluetooth is switched off and the app is told through the state-change broadcast.
        App.getContext().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // Waits for the night mode label to go, then checks that the battery saver and interval
        // sections have gone too.
        Phone.await(() -> !texts(view.getRoot()).contains(App.context.getString(R.string.night_mode)));
        for (int section : new int[]{R.string.battery_saver, R.string.tracker_sense_interval, R.string.sense_interval_30_min}) {
            assertFalse(texts(view.getRoot()).toString(), texts(view.getRoot()).contains(App.context.getString(section)));
        }
    }

    @Test
    public void itsRecalibrationToFactoryRunsToTheEnd() throws Exception {
        // Factory recalibration takes the invitation's secondary button, then the reset step's
        // action button.
        TrackerCalibrationActivity screen = calibrationScreen();
        step(screen, TrackerInvitationFragment.class, R.id.secondary_action_button);
        step(screen, TrackerResetFragment.class, R.id.action_button);
        // The reset writes a calibration ratio of exactly 1.0 to the tracker before the success
        // step is tapped.
        Phone.await(() -> tracker.calibrationRatio() == 1.0f);
        step(screen, TrackerFactoryResetSuccess.class, R.id.action_button);
        // Tapping the success step ends the calibration activity.
        Phone.await(screen::isFinishing);
    }

    @Test
    public void itsRecalibrationOutsideAgainstTheNearestStationRunsToTheEnd() throws Exception {
        // A station 0.02 degrees off in both latitude and longitude from the phone's location
        // below is served as the only one, so it is the nearest.
        new AirQualityService().station("Near", 52.52, 13.40, 57, 30f).serveOn(Hosts.start());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.50);
        here.setLongitude(13.42);
        here.setTime(System.currentTimeMillis());
        // Enables the GPS provider and gives it that last known location, so a position is there
        // for the app.
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        TrackerCalibrationActivity screen = calibrationScreen();
        // The outside flow takes the invitation's main button, where the factory reset took its
        // secondary one.
        step(screen, TrackerInvitationFragment.class, R.id.action_button);
        step(screen, TrackerBringOutsideFragment.class, R.id.action_button);
        step(screen, TrackerReadyFragment.class, R.id.action_button);
        // outside, the tracker measures a PM2.5 of 20 each second until the app has its readings
        Phone.await(() -> {
            // The measurement is notified inside the condition, so a new one goes out on every
            // poll until the success step shows.
            Phone.notifies(gatt, tracker.measure(5, 20));
            return Phone.find(screen, TrackerSuccessFragment.class) != null;
        });
        // The outside calibration ends with a ratio of 1.5 written to the tracker.
        Phone.await(() -> tracker.calibrationRatio() == 1.5f);
        step(screen, TrackerSuccessFragment.class, R.id.action_button);
        Phone.await(screen::isFinishing);
    }

    // the tracker's card on the devices tab, tapped: its details, once they show the tracker connected
    private FragmentWyndTrackerDetailsBinding details() throws Exception {
        tap(main.findViewById(R.id.bottomDevices));
        tap(Phone.find(main, WyndTrackerCardFragment.class).getBinding().haloCardContainer);
        // The card's tap only records the started intent; the details activity is built from it
        // and kept in the field for calibrationScreen.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("the card opens its details", WyndTrackerDetailsActivity.class.getName(),
                opened == null || opened.getComponent() == null ? String.valueOf(opened) : opened.getComponent().getClassName());
        details = Robolectric.buildActivity(WyndTrackerDetailsActivity.class, opened).setup().get();
        FragmentWyndTrackerDetailsBinding view = Phone.find(details, WyndTrackerDetailsFragment.class).getBinding();
        // The night mode switch showing marks the details as connected.
        Phone.await(() -> view.nightModeSwitch.isShown());
        return view;
    }

    // from the card, its details, then "recalibrate"
    private TrackerCalibrationActivity calibrationScreen() throws Exception {
        FragmentWyndTrackerDetailsBinding view = details();
        tap(view.calibrateTrackerTextView);
        // The recalibrate tap records an intent on the details activity, and the calibration
        // screen is built from that intent.
        return Robolectric.buildActivity(TrackerCalibrationActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    // once the step is shown, the user taps the card's button
    private static void step(TrackerCalibrationActivity screen, Class<? extends BaseCalibrationFragment> step, int button) throws Exception {
        Phone.await(() -> {
            BaseCalibrationFragment shown = Phone.find(screen, step);
            // A step counts as shown only once its fragment exists, has a view and the button is
            // visible; clicking earlier could hit a step not yet on screen.
            return shown != null && shown.getView() != null && shown.getView().findViewById(button).isShown();
        });
        // performClick runs the button's listener directly, without touch events.
        Phone.find(screen, step).getView().findViewById(button).performClick();
    }

    @After
    public void processEnds() {
        Phone.processEnds();
    }
}
