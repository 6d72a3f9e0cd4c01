/*
 * Robolectric tests of pairing a Bluetooth tracker with a purifier from the tracker's details
 * screen. The first test signs in, stores a Tracker and an Essential on one background thread,
 * walks from the devices tab to the pairing screen, and reports Bluetooth state changes by
 * broadcast. The Purifier object links to the tracker while Bluetooth is off, then comes in range,
 * and the test polls the store until the purifier's record holds the tracker's address. The second
 * test opens the pairing screen directly and checks that its button still finishes the screen when
 * the user has already turned Bluetooth back on. Every test ends with Phone.processEnds.
 */
package com.selmetix.app.screens.ble_pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.selmetix.app.R;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.application.App;
import com.selmetix.app.databinding.FragmentWyndTrackerDetailsBinding;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.device.ble.Essential;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerCardFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsActivity;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsFragment;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.services.bluetooth.DeviceGattShadow;
import com.selmetix.app.services.bluetooth.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import devices.Purifier;

/**
 * A stored tracker and purifier, not yet linked (neither in range, so the app has linked neither to
 * the other on connecting); the purifier comes in range after the pairing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class PurifierTrackerPairingTest {

    /**
     * This one string is the stored Tracker's id, the address the Purifier links to, and the key
     * the final store lookup searches by, so the last check compares like with like.
     */
    private static final String TRACKER = "C4:7C:8D:00:03:01";
    private static final String PURIFIER = "C4:7C:8D:00:03:02";

    @Test
    public void pairingFromTheTrackerDetailsLinksThePurifierToTheTracker() throws Exception {
        SignedInUser user = new SignedInUser();
        // two rooms fill the devices tab above the tracker's card
        user.place("Home", "Veranda", "HAL-0001", DeviceType.WyndHalo);
        user.place("Home", "Study", "PUR-0001", DeviceType.WyndHomePurifier);
        user.signInAgain();
        App app = (App) RuntimeEnvironment.getApplication();
        Tracker storedTracker = new Tracker();
        storedTracker.setId(TRACKER);
        // The purifier is stored as an Essential under PURIFIER, the id the Purifier object below
        // also uses. Its record is the one whose tracker address is read back at the end.
        Essential storedPurifier = new Essential();
        storedPurifier.setId(PURIFIER);
        storedPurifier.setDeviceType(DeviceType.WyndEssential);
        // Every store call in this test runs on this single thread, including the lookup in
        // linkedTrackerAddress. Each get() blocks until its task ends, so the tracker exists
        // before the purifier is created.
        ExecutorService store = Executors.newSingleThreadExecutor();
        store.submit(() -> app.mainStore.create(storedTracker, true)).get();
        store.submit(() -> app.mainStore.create(storedPurifier, true)).get();
        Phone.bluetoothOn();
        // This Purifier carries the same PURIFIER id as the stored record. Its flags are OR-ed
        // into one int.
        Purifier purifier = new Purifier(PURIFIER, 80, Purifier.PLUGGED | Purifier.FILTER_INSTALLED, 30, 40, null, "2.0.1(20200101)");
        MainActivity main = SignedInUser.mainScreen();

        SignedInUser.tap(main.findViewById(R.id.bottomDevices));
        SignedInUser.tapLabelled(Phone.find(main, WyndTrackerCardFragment.class).getBinding().detailsArrow, "Details");
        // Robolectric only records the intents that taps start, so each screen that a tap opens is
        // built here from the next recorded intent, as the pairing screen is below.
        WyndTrackerDetailsActivity details = Robolectric.buildActivity(WyndTrackerDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        FragmentWyndTrackerDetailsBinding view = Phone.find(details, WyndTrackerDetailsFragment.class).getBinding();
        // The pairing option shows only after the details screen has loaded, so the test waits
        // before clicking it.
        Phone.await(() -> view.pairWithPurifierTextview.isShown());
        view.pairWithPurifierTextview.performClick();
        PurifierTrackerPairingActivity pairing = Robolectric.buildActivity(PurifierTrackerPairingActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Plug the tracker into your purifier", "Hold down the auto button", "Now it's time to pair"), List.of(
                pairing.getBinding().firstStepTv.getText().toString(), pairing.getBinding().secondStepTv.getText().toString(), pairing.getBinding().tv1.getText().toString()));

        // the screen turns Bluetooth off; the user holds the tracker to the purifier until it glows green
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // The adapter is already off at this point, and the broadcast tells the app's receivers
        // so.
        bluetoothTurns(BluetoothAdapter.STATE_OFF);
        // The link is made before the button is tapped, so the purifier already reports TRACKER
        // once the app reaches it.
        purifier.link(TRACKER);
        // The tap turns the adapter back on, as the next assertion shows. The ON broadcast that
        // follows then lets the screen finish.
        SignedInUser.tap(pairing.getBinding().workedBtn);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        bluetoothTurns(BluetoothAdapter.STATE_ON);
        Phone.await(pairing::isFinishing);

        // back on, the app connects to the purifier, which reports its tracker
        Phone.inRange(PURIFIER, purifier.services());
        // The pairing option leaves the details screen once the purifier has been reached.
        Phone.await(() -> view.pairWithPurifierTextview.getVisibility() != View.VISIBLE);
        // This polls the store until the purifier paired with TRACKER carries TRACKER as its
        // address. While no pair exists the lookup gives null and the wait goes on.
        Phone.await(() -> TRACKER.equals(linkedTrackerAddress(store, app)));
    }

    /**
     * No user, main screen or stored devices are needed here, because the pairing screen is built
     * straight from an explicit intent.
     */
    @Test
    public void withBluetoothBackOnTheGlowedGreenButtonLeavesThePairing() throws Exception {
        Phone.bluetoothOn();
        PurifierTrackerPairingActivity pairing = Robolectric.buildActivity(PurifierTrackerPairingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurifierTrackerPairingActivity.class)).setup().get();
        bluetoothTurns(BluetoothAdapter.STATE_OFF);
        // the user turns Bluetooth on again before the purifier glows green
        BluetoothAdapter.getDefaultAdapter().enable();
        bluetoothTurns(BluetoothAdapter.STATE_ON);
        // The adapter is already on when the button is tapped, and the screen must still finish.
        SignedInUser.tap(pairing.getBinding().workedBtn);
        Phone.await(pairing::isFinishing);
    }

    // the tracker address stored with the purifier the store pairs to the tracker
    private static String linkedTrackerAddress(ExecutorService store, App app) {
        try {
            // The lookup runs on the same executor as the creates, so it sees them. Failures from
            // get() become an AssertionError, so callers need no throws clause.
            Essential linked = store.submit(() -> app.mainStore.getEssentialTrackerPairRepository().getEssentialPairedWith(TRACKER)).get();
            return linked == null ? null : linked.getTrackerAddress();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only the ACTION_STATE_CHANGED broadcast, carrying the given EXTRA_STATE, is sent. The
     * adapter's own state is left as it is.
     */
    private static void bluetoothTurns(int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state));
    }

    @After
    public void processEnds() {
        Phone.processEnds();
    }
}
