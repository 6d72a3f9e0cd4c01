/*
 * Robolectric tests of the home tab as the app opens it for a signed-in user, with fake outside
 * air-quality stations served on the user's hosts and the phone placed with locatedAt. The first
 * test places a Halo, adds a connected tracker to the main store, then checks each device's page,
 * the outside AQI, a live reading and the pager's buttons. The second makes the station host fail,
 * then retries against a single distant station. The third covers the air quality explainer
 * screen. page() finds a device's page among the home fragment's child fragments.
 */
package com.selmetix.app.screens.main;

import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.tapLabelled;
import static com.selmetix.app.screens.SignedInUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.databinding.FragmentHomeBinding;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.devices.fragment.AirQualityActivity;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragment;
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragment;
import com.selmetix.app.screens.tabs.home.HomeFragment;
import com.selmetix.app.services.bluetooth.ConnectionState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import hosts.AirQualityService;

/** The home tab from the app's start: each device's page with its air, the outside AQI where the phone is. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsEachDevicesAirAndTheOutsideAqiOfTheClosestStationInTheChosenMode() throws Exception {
        SignedInUser user = new SignedInUser();
        // the phone at 52.50, 13.42 lies about 2.6 km from Near and hundreds of km from Far, so
        // Near's 57 is the one expected.
        new AirQualityService().station("Near", 52.52, 13.40, 57).station("Far", 48.85, 2.35, 140).serveOn(user.hosts);
        SignedInUser.locatedAt(52.50, 13.42);
        user.place("Home", "Kitchen", "HAL-0001", DeviceType.WyndHalo);
        // signing in again after place() lets the app load the newly placed Halo.
        user.signInAgain();
        Tracker tracker = new Tracker();
        tracker.setId("AA:BB:CC:00:00:01");
        tracker.setConnectionState(ConnectionState.CONNECTED);
        tracker.setSensorPm25(12);
        // stored as connected with pm2.5 12, which the test expects to show as 50 on the tracker's
        // page.
        App.getContext().mainStore.create(tracker, false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignedInUser.start()).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        FragmentHomeBinding binding = home.getBinding();
        // both the outside reading and the Halo's page must be ready before the mode button is
        // tapped, or the later checks could read a placeholder.
        SignedInUser.until(() -> binding.primaryAqiTv.getText().length() > 2 && page(home, WyndHaloAirFragment.class) != null);
        // in the chosen mode the primary reading starts with the closest station's value, 57.
        tap(binding.aqiBtn);
        SignedInUser.idle(1000);
        assertTrue(binding.primaryAqiTv.getText().toString(), binding.primaryAqiTv.getText().toString().startsWith("57"));
        assertEquals("50", page(home, WyndTrackerAirFragment.class).getBinding().aiqValueTv.getText().toString());
        // the outside reading stands on the colour of its band
        assertTrue(SignedInUser.holds(binding.gradientView, binding.primaryAqiTv));

        // a live pm2.5 of 8 for the Halo in the user's group; its page is expected to move to 33,
        // the same scale on which 12 gave 50.
        user.backend.liveSensorData(Preferences.getUserGroupId(), "HAL-0001", new JSONObject().put("pm2.5", 8));
        WyndHaloAirFragment halo = page(home, WyndHaloAirFragment.class);
        SignedInUser.until(() -> "33".equals(halo.getBinding().aiqValueTv.getText().toString()));
        // prints what home shows, for reading in the test output when a check fails.
        System.out.println("Home shows: " + SignedInUser.texts(home.requireView()));
        // the Halo's air is clean: its air id card says so
        SignedInUser.until(() -> texts(binding.airIdCard).contains(App.getContext().getString(com.selmetix.app.R.string.clean_air)));

        // the Halo's page and the tracker's: Next and Previous step between them
        int page = binding.devicePager.getCurrentItem();
        tapLabelled(binding.rightBtn, "Next");
        SignedInUser.until(() -> binding.devicePager.getCurrentItem() != page);
        // the tracker's page shows its reading
        assertTrue(texts(binding.devicePager).containsAll(List.of("50", page(home, WyndTrackerAirFragment.class).getBinding().aiqDescription.getText().toString())));
        tapLabelled(binding.leftBtn, "Previous");
        SignedInUser.until(() -> binding.devicePager.getCurrentItem() == page);

        tapLabelled(binding.helpBtn, "Help");
        // Help opens the explainer screen; only the started intent is checked, not the screen.
        assertEquals(AirQualityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOutsideCardOffersRetryOnANetworkErrorAndSaysSoWhenNoStationIsNearby() {
        SignedInUser user = new SignedInUser();
        // every request to the first station host throws, which the app sees as a failed call.
        user.hosts.serve(AirQualityService.HOST_NAMES[0], request -> {
            throw new IllegalStateException("the connection drops");
        });
        SignedInUser.locatedAt(52.50, 13.42);
        MainActivity main = SignedInUser.mainScreen();
        FragmentHomeBinding binding = ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).getBinding();
        SignedInUser.until(() -> binding.networkErrorLayout.isShown());
        // the host now answers with one station far from the phone, which the test expects not to
        // count as nearby.
        new AirQualityService().station("Far", 48.85, 2.35, 140).serveOn(user.hosts);
        tap(binding.retryBtn);
        SignedInUser.until(() -> SignedInUser.text(binding.getRoot(), "No air quality stations nearby.") != null);
        // no device, so no air id: its card shows nothing
        assertFalse(texts(binding.getRoot()).toString(), texts(binding.getRoot()).contains("Air ID"));
    }

    @Test
    public void theAirQualityExplainerOffersSubmitOnlyForAWellFormedAddressAndWritesToSupport() {
        AirQualityActivity explainer = Robolectric.buildActivity(AirQualityActivity.class).setup().get();
        explainer.getBinding().emailEt.setText("me@example");
        // without a dot after the @, the address is not taken as well formed and the submit button
        // stays hidden.
        assertEquals(View.GONE, explainer.getBinding().submitBtn.getVisibility());
        explainer.getBinding().emailEt.setText("me@example.com");
        assertEquals(View.VISIBLE, explainer.getBinding().submitBtn.getVisibility());
        tapLabelled(explainer.getBinding().emailIv, "Email");
        Intent chooser = shadowOf(explainer).getNextStartedActivity();
        // the email icon starts a chooser; the support address is the data of the intent wrapped
        // inside it.
        assertEquals(explainer.getString(com.selmetix.app.R.string.wynd_hi_email),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
        // the social links look alike: each says where it leads
        tapLabelled(explainer.getBinding().facebookIv, "Facebook");
        assertEquals(explainer.getString(com.selmetix.app.R.string.wynd_facebook), shadowOf(explainer).getNextStartedActivity().getDataString());
        tapLabelled(explainer.getBinding().twitterIv, "Twitter");
        assertEquals(explainer.getString(com.selmetix.app.R.string.wynd_twitter), shadowOf(explainer).getNextStartedActivity().getDataString());
    }

    /**
     * returns the first child fragment of the type whose view exists, so a page not yet created,
     * or whose view is gone, is skipped; null when none matches.
     */
    private static <T extends Fragment> T page(HomeFragment home, Class<T> type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }
}
