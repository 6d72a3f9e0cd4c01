package com.selmetix.app.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.selmetix.app.application.App;
import com.selmetix.app.databinding.FragmentHomeBinding;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.screens.devices.fragment.AirQualityActivity;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment;
import com.selmetix.app.screens.tabs.home.HomeFragment;
import com.selmetix.app.services.bluetooth.ConnectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hosts.AirQualityService;

/** The home tab from the app's start: each device's page with its air, the outside AQI where the phone is. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheTrackersAirAndTheOutsideAqiOfTheClosestStationInTheChosenMode() {
        SignedIn user = new SignedIn();
        new AirQualityService().station("Near", 52.52, 13.40, 57).station("Far", 48.85, 2.35, 140).serveOn(user.hosts);
        SignedIn.locatedAt(52.50, 13.42);
        Tracker tracker = new Tracker();
        tracker.setId("AA:BB:CC:00:00:01");
        tracker.setConnectionState(ConnectionState.CONNECTED);
        tracker.setSensorPm25(12);
        App.getContext().mainStore.create(tracker, false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignedIn.start()).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        FragmentHomeBinding binding = home.getBinding();
        assertTrue(SignedIn.until(() -> binding.primaryAqiTv.getText().length() > 0));
        binding.aqiBtn.performClick();
        SignedIn.settle();
        assertTrue(binding.primaryAqiTv.getText().toString(), binding.primaryAqiTv.getText().toString().startsWith("57"));
        WyndTrackerAirFragment page = null;
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof WyndTrackerAirFragment) page = (WyndTrackerAirFragment) fragment;
        }
        assertEquals("50", page.getBinding().aiqValueTv.getText().toString());
        System.out.println("Home shows: " + SignedIn.texts(home.requireView()));

        binding.helpBtn.performClick();
        assertEquals(AirQualityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
