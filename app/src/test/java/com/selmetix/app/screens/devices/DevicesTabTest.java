package com.selmetix.app.screens.devices;

import static com.selmetix.app.screens.SignedInUser.texts;
import static com.selmetix.app.screens.SignedInUser.until;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's devices tab, for a signed-in user whose group the backend stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTabTest {

    private SignedInUser user;

    @Before
    public void signIn() {
        user = new SignedInUser();
        Preferences.markOptimizationTutorialDone();
    }

    private DevicesFragment devicesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DevicesFragment) return (DevicesFragment) fragment;
        }
        throw new AssertionError("no devices tab");
    }

    @Test
    public void theTabListsTheLocationsRoomsAndDevicesFromTheStore() {
        user.place("Holiday flat", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        user.signInAgain();
        DevicesFragment tab = devicesTab();
        until(() -> texts(tab.binding.iotDevicesRecycler).contains("Kitchen"));
        System.out.println("devices tab shows: " + texts(tab.binding.iotDevicesRecycler));
        assertTrue(texts(tab.binding.iotDevicesRecycler).contains("Holiday flat"));
        assertTrue(texts(tab.binding.iotDevicesRecycler).contains("Wynd Halo"));
    }
}
