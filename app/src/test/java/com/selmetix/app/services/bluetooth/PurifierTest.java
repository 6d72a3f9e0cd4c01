package com.selmetix.app.services.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;

import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.application.App;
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
import java.util.concurrent.Executors;

import devices.Purifier;
import me.tankery.lib.circularseekbar.CircularSeekBar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class PurifierTest {

    private static final String MAC = "C4:7C:8D:00:00:02";

    @Test
    public void fanSpeedAutoAndNightModeSetOnItsScreenReachThePurifierAndItsRepliesShow() throws Exception {
        new SignedInUser();
        App app = (App) RuntimeEnvironment.getApplication();
        Essential paired = new Essential();
        paired.setId(MAC);
        paired.setDeviceType(DeviceType.WyndEssential);
        Executors.newSingleThreadExecutor().submit(() -> app.mainStore.create(paired, true)).get();
        Phone.bluetoothOn();
        Purifier purifier = new Purifier(MAC, 80, Purifier.PLUGGED | Purifier.FILTER_INSTALLED, 30, 40, null, "2.0.1(20200101)");
        MainActivity main = SignedInUser.mainScreen();
        BluetoothGatt gatt = Phone.inRange(MAC, purifier.services());
        Phone.setUp(purifier.fanRunsAt(30));

        WyndPurifierCardFragment card = Phone.find(main, WyndPurifierCardFragment.class);
        card.getBinding().detailsArrow.performClick();
        WyndBlePurifierDetailActivity screen = Robolectric.buildActivity(WyndBlePurifierDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        FragmentWyndPurifierDetailsBinding view = Phone.find(screen, WyndBlePurifierDetailFragment.class).getBinding();
        Phone.await(() -> view.autoModeSwitch.isShown() && "40%".equals(view.filterLifeTv.getText().toString()));

        // the user turns the purification rate to 60 and lets go
        CircularSeekBar seek = view.purificationSeek.findViewById(com.selmetix.app.R.id.seekbar);
        seek.setProgress(60);
        Field listener = CircularSeekBar.class.getDeclaredField("mOnCircularSeekBarChangeListener");
        listener.setAccessible(true);
        ((CircularSeekBar.OnCircularSeekBarChangeListener) listener.get(seek)).onStopTrackingTouch(seek);
        Phone.await(() -> purifier.fanSpeedSet() == 60);

        // in auto mode the purifier picks its own speed and reports it
        view.autoModeSwitch.performClick();
        Phone.await(() -> purifier.autoMode() == 1);
        Phone.notifies(gatt, purifier.fanRunsAt(25));
        Phone.await(() -> view.purificationSeek.getProgress() == 25f);
        view.nightModeSwitch.performClick();
        Phone.await(() -> purifier.nightMode() == 1);
        Phone.await(() -> view.autoModeSwitch.isChecked() && view.nightModeSwitch.isChecked());
    }

    @After
    public void processEnds() {
        Phone.processEnds();
    }
}
