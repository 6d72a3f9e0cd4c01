/*
 * Checks what the app does with a paired tracker. A notified measurement is stored as a PM2.5 row,
 * added to the in-memory air quality list, and shown as an AQI on the home card. The tracker's
 * firmware string also becomes a stored build number. The devices tab shows the tracker's battery.
 * Both tests store the tracker's address before sign-in and put the tracker in range afterwards.
 */
package com.prideza.wynd.services.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.widget.TextView;

import com.prideza.wynd.DeviceGattShadow;
import com.prideza.wynd.Host;
import com.prideza.wynd.R;
import com.prideza.wynd.activity.MainActivity;
import com.prideza.wynd.activity.PairingOnboardingActivity;
import com.prideza.wynd.activity.SplashActivity;
import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.handler.DaoHandler;
import com.prideza.wynd.model.DataPM25;
import com.prideza.wynd.storage.preferences.PreferenceKeys;
import com.prideza.wynd.utils.Conversion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import devices.Tracker;
import hosts.UserService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGattShadow.class)
public class TrackerTest {

    private static final String MAC = "C4:7C:8D:00:00:01";

    private UserService users;

    @Before
    public void setUp() {
        Host.bluetoothOn();
        Host.newProcess();
        users = Host.userService();
    }

    @Test
    public void trackerReadingsArriveAreStoredAndShowOnTheHomeCard() throws Exception {
        Host.stored(PreferenceKeys.KEY_SENSOR_MACADDRESS, MAC);
        Tracker tracker = new Tracker(MAC, 80, 0, "1.0.3(20190415)");
        MainActivity main = Host.signedInMainScreen(users);

        BluetoothGatt gatt = Host.inRange(MAC, tracker.services());

        // it measures and notifies
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tracker.measure(20, 35));
        // Idling lets the app handle the notification before the database and views are read.
        ShadowLooper.idleMainLooper();

        WyndApplication app = (WyndApplication) RuntimeEnvironment.getApplication();
        List<DataPM25> stored = DaoHandler.getinstance().getDataPM25(app.getDaoSession());
        // Exactly one row is expected, since a single notification yields one stored reading.
        assertEquals(1, stored.size());
        assertEquals(35, stored.get(0).getPM25());
        assertEquals(20, app.getDataAirQualityHandler().getDataAirQuality().get(0).getPM1());
        // The stored build number is the part of 1.0.3(20190415) inside the parentheses.
        assertEquals("20190415", android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString(PreferenceKeys.KEY_SENSOR_FW_NUMBER, null));
        TextView aqi = main.findViewById(R.id.tvBleAqi);
        // The card shows the AQI converted from PM2.5 35, not the raw reading, and the expectation
        // uses the app's own conversion.
        assertEquals(String.valueOf(Conversion.pm2_5_to_aqi(35)), aqi.getText().toString());
    }

    @Test
    public void devicesTabShowsTheTrackersBattery() throws Exception {
        Host.stored(PreferenceKeys.KEY_SENSOR_MACADDRESS, MAC);
        Tracker tracker = new Tracker(MAC, 60, 0, "1.0.3(20190415)");
        MainActivity main = Host.signedInMainScreen(users);
        Host.inRange(MAC, tracker.services());

        main.findViewById(R.id.tab_devices).performClick();
        ShadowLooper.idleMainLooper();
        Host.click(main, "No purifier paired");   // its tab offers the pairing
        // With no purifier address stored, the purifier page offers pairing instead of controls.
        assertEquals(PairingOnboardingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // After the switch to the second page, one idle second lets its fragment build its views
        // before they are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The tracker page is a child fragment of the fragment in fragment_container, found by its
        // type; get fails the test if none exists.
        android.support.v4.app.Fragment trackerTab = main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.prideza.wynd.fragments.fragment_device.FragmentDeviceTracker)
                .findFirst().get();
        TextView battery = trackerTab.getView().findViewById(R.id.tvBattPercent);
        // The expectation is computed by the same app conversion as the purifier tab's battery
        // read-out, here given 60.
        assertEquals(Conversion.convertBatteryPercentage(60) + "%", battery.getText().toString());
    }
}
