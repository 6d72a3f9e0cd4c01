/*
 * Walks a signed-in user from the devices tab into a paired purifier's details and checks that
 * settings changed there reach the simulated purifier. It also checks that the purifier's
 * notifications update the screen. Through Phone, the purifier is stored, Bluetooth turned on, the
 * main screen opened and the device brought in range, and the test waits for the app's
 * subscription before any tap. DeviceGattShadow answers every read and write later on its binder
 * thread, so each check waits with Phone.await instead of asserting at once. Turning Bluetooth off
 * at the end must hide the controls that need it.
 */
package com.selmetix.app.services.bluetooth;

import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import com.selmetix.app.R;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.databinding.FragmentWyndPurifierDetailsBinding;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.device.ble.Essential;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailActivity;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndPurifierCardFragment;
import com.selmetix.app.screens.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;

import devices.Purifier;
import me.tankery.lib.circularseekbar.CircularSeekBar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class PurifierTest {

    /**
     * Differs from the address the firmware update test pairs.
     */
    private static final String MAC = "C4:7C:8D:00:00:02";

    @Test
    public void fanSpeedAutoAndNightModeSetOnItsScreenReachThePurifierAndItsRepliesShow() throws Exception {
        // Set before the user signs in and the main screen opens.
        Preferences.markOptimizationTutorialDone();
        new SignedInUser();
        App app = (App) RuntimeEnvironment.getApplication();
        Essential paired = new Essential();
        paired.setId(MAC);
        paired.setDeviceType(DeviceType.WyndEssential);
        // Stored on a worker thread and awaited, so the pairing exists before Phone.bluetoothOn
        // and the main screen.
        Executors.newSingleThreadExecutor().submit(() -> app.mainStore.create(paired, true)).get();
        Phone.bluetoothOn();
        Purifier purifier = new Purifier(MAC, 80, Purifier.PLUGGED | Purifier.FILTER_INSTALLED, 30, 40, null, "2.0.1(20200101)");
        MainActivity main = SignedInUser.mainScreen();
        BluetoothGatt gatt = Phone.inRange(MAC, purifier.services());
        Phone.setUp(purifier.fanRunsAt(30));

        // on the devices tab, the user taps the purifier's card
        tap(main.findViewById(R.id.bottomDevices));
        tap(Phone.find(main, WyndPurifierCardFragment.class).getBinding().haloCardContainer);
        // Robolectric records the started activity instead of showing it; the test takes that
        // intent and builds the details screen from it.
        Intent opened = shadowOf(main).getNextStartedActivity();
        // If the start is wrong or missing, the message shows the intent itself instead of failing
        // on a null component.
        assertEquals("the card opens its details", WyndBlePurifierDetailActivity.class.getName(),
                opened == null || opened.getComponent() == null ? String.valueOf(opened) : opened.getComponent().getClassName());
        WyndBlePurifierDetailActivity screen = Robolectric.buildActivity(WyndBlePurifierDetailActivity.class, opened).setup().get();
        FragmentWyndPurifierDetailsBinding view = Phone.find(screen, WyndBlePurifierDetailFragment.class).getBinding();
        // Waits until the details show the auto mode switch and a filter life of 40%, the state
        // read from the purifier.
        Phone.await(() -> view.autoModeSwitch.isShown() && "40%".equals(view.filterLifeTv.getText().toString()));
        // its firmware needs no update: no update banner, no update button
        List<String> shown = texts(view.getRoot());
        assertFalse(shown.toString(), shown.contains(App.context.getString(R.string.firmware_update)));
        assertFalse(shown.toString(), shown.contains(App.context.getString(R.string.v2_iot_fw_troubleshoot_20_do_update_update_button)));

        // the user turns the purification rate to 60 and lets go
        CircularSeekBar seek = view.purificationSeek.findViewById(com.selmetix.app.R.id.seekbar);
        seek.setProgress(60);
        // setProgress alone calls no stop-tracking callback, so the private listener is read by
        // reflection and told the user let go, which is what sends the rate.
        Field listener = CircularSeekBar.class.getDeclaredField("mOnCircularSeekBarChangeListener");
        listener.setAccessible(true);
        ((CircularSeekBar.OnCircularSeekBarChangeListener) listener.get(seek)).onStopTrackingTouch(seek);
        // The purifier must record the fan speed 60 set from the dial.
        Phone.await(() -> purifier.fanSpeedSet() == 60);

        // in auto mode the purifier picks its own speed and reports it
        tap(view.autoModeSwitch);
        Phone.await(() -> purifier.autoMode() == 1);
        // The purifier reports running at 25 on its own, and the dial must follow, compared as a
        // float.
        Phone.notifies(gatt, purifier.fanRunsAt(25));
        Phone.await(() -> view.purificationSeek.getProgress() == 25f);
        tap(view.nightModeSwitch);
        Phone.await(() -> purifier.nightMode() == 1);
        // Both switches stay on once the purifier has taken the modes.
        Phone.await(() -> view.autoModeSwitch.isChecked() && view.nightModeSwitch.isChecked());

        // with Bluetooth off the purifier can't be set: its settings' sections go
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // The adapter is switched off and the app is told through the state-change broadcast, as
        // Phone.bluetoothOn does for on.
        App.getContext().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // Waits for the auto mode label to go, then checks that the other sections have gone too.
        Phone.await(() -> !texts(view.getRoot()).contains(App.context.getString(R.string.auto_mode)));
        for (int section : new int[]{R.string.purification_rate, R.string.night_mode, R.string.filter_life, R.string.i_changed_the_filter}) {
            assertFalse(texts(view.getRoot()).toString(), texts(view.getRoot()).contains(App.context.getString(section)));
        }
    }

    @After
    public void processEnds() {
        Phone.processEnds();
    }
}
