/*
 * Drives the outside tab's map under Robolectric with a local air quality service and places held
 * by GeocoderShadow. It checks which station bubbles show for the camera's box and the chosen
 * measurement, the searched place, the tapped station's panel, the CSV share and the my-location
 * button. It also checks the AQI scale screen that the info button opens. Markers are counted as
 * children of the MapView, and the panel's texts are read in view order.
 */
package com.selmetix.app.screens.tabs;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.tapLabelled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.selmetix.app.R;
import com.selmetix.app.databinding.ActivityAirQualityBinding;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.devices.fragment.AirQualityActivity;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.tabs.outside.AirBubblesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import hosts.AirQualityService;

/** The outside tab: AQI bubbles of the map's visible box, a place searched for, the tapped bubble's readings and CSV shared. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class OutsideTest {

    @Test
    public void theMapPutsOneMarkerPerBubbleOfTheBoxAndSharesTheTappedOnesCsv() throws Exception {
        SignedInUser user = new SignedInUser();
        // Three stations. Mitte has an AQI of 57, a PM2.5 of 21 and the other measures; Potsdam
        // has only an AQI of 42; Paris has an AQI of 140 and lies far from the other two.
        new AirQualityService().station("Mitte", 52.52, 13.40, 57, 21f).measures("pm10", 30).measures("so2", 2)
                .measures("co", 0.4).measures("o3", 0.03).measures("no2", 18).measures("wyndScore", 64)
                .station("Potsdam", 52.40, 13.06, 42).station("Paris", 48.85, 2.35, 140).serveOn(user.hosts);
        MainActivity main = SignedInUser.mainScreen();
        tap(main.findViewById(R.id.bottomOutside));
        // The tab's fragment is found by type among the activity's fragments; get() fails if none
        // is attached.
        Fragment outside = main.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof AirBubblesFragment).findFirst().get();
        View tab = outside.requireView();
        click(tab, "AQI");

        // the user moves the map over Paris, then looks for Berlin
        SupportMapFragment mapFragment = (SupportMapFragment) outside.getChildFragmentManager().findFragmentById(R.id.map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // The map arrives through a callback, so it is held in an AtomicReference and waited for.
        mapFragment.getMapAsync(map::set);
        SignedInUser.until(() -> map.get() != null);
        map.get().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.9, 2.4), 8));
        MapView markers = (MapView) mapFragment.getView();
        // Over Paris at zoom 8, only the Paris station falls in the visible box, giving one
        // marker.
        SignedInUser.until(() -> markers.getChildCount() == 1);
        // Mitte and Potsdam both lie well inside the shadow's 50 km limit of this point, and
        // Berlin is the only placed name, so the place name for both reads Berlin.
        GeocoderShadow.place("Berlin", 52.45, 13.25);
        tapLabelled(tab.findViewById(R.id.search_btn), "Search");
        ((EditText) tab.findViewById(R.id.location_et)).setText("Berlin");
        tapLabelled(tab.findViewById(R.id.done_btn), "Done");
        // Centred on the searched point, the box holds Mitte and Potsdam.
        SignedInUser.until(() -> markers.getChildCount() == 2);
        // only Mitte measures PM2.5 and has a Wynd Score
        click(tab, "PM2.5");
        SignedInUser.until(() -> markers.getChildCount() == 1);
        click(tab, "Wynd Score");
        // No count change is awaited here, so the test idles for a fixed time and then checks that
        // Mitte's marker is still the only one.
        SignedInUser.idle(300);
        assertEquals(1, markers.getChildCount());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.example";
        mailApp.activityInfo.name = "mail.example.Send";
        // A mail app that resolves ACTION_SEND for text/csv lets the share go through.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/csv"), mailApp);
        tap(markers.getChildAt(0));
        tapLabelled(tab.findViewById(R.id.shareBtn), "Share");
        SignedInUser.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The shared URI must point at aqi_data.csv in the aqi_csv folder, the file read back
        // below.
        assertEquals("content://com.prideza.wynd.fileprovider/aqi_csv/aqi_data.csv",
                String.valueOf(shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM)));
        File csv = new File(main.getFilesDir(), "aqi_csv/aqi_data.csv");
        // Each row is a quoted name and value ending in a newline. The first row carries the place
        // name, and the score is not among the rows.
        assertEquals("\"Country\",\"Berlin\"\n\"aqi\",\"57\"\n\"pm25\",\"21.0\"\n\"pm10\",\"30.0\"\n\"so2\",\"2.0\"\n\"co\",\"0.4\"\n"
                + "\"o3\",\"0.03\"\n\"no2\",\"18.0\"\n", new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8));
        // the station panel: each reading beside its name
        View panel = ((ViewGroup) tab.findViewById(R.id.slidingLayout)).getChildAt(1);
        // Once the panel is slid up, its texts pair each measure with its unit, and the score
        // comes last.
        SignedInUser.slideUp(panel);
        assertEquals(Arrays.asList("Berlin", "AQI", "57", "PM2.5", "21.0 μg/m³", "PM10", "30.0 μg/m³", "CO", "0.4 ppm", "NO2", "18.0 ppb",
                "O3", "0.03 ppm", "SO2", "2.0 ppb", "Wynd Score", "64.0"), SignedInUser.texts(panel));
        // Potsdam measures only the AQI: its panel shows none of Mitte's other rows
        click(tab, "AQI"); // the first tap lands on the dimmed map and lowers the panel
        click(tab, "AQI");
        // The comparison with 3 shows that Potsdam's bubble is back once AQI is chosen again.
        SignedInUser.until(() -> markers.getChildCount() == 3); // two bubbles and Mitte's info window
        // Potsdam lies west of Mitte, so the bubble with the smallest x is Potsdam's; its panel
        // must hold only the place name and its AQI.
        tap(westernBubble(markers));
        assertEquals(Arrays.asList("Berlin", "AQI", "42"), SignedInUser.texts(panel));

        // the phone is in Paris, the map over Berlin: my location moves the camera to the phone
        SignedInUser.locatedAt(48.85, 2.35);
        // locatedAt sets the phone's position; My location must move the camera target to latitude
        // 48.85 and turn on the my-location layer.
        tapLabelled(tab.findViewById(R.id.locationBtn), "My location");
        SignedInUser.until(() -> map.get().getCameraPosition().target.latitude == 48.85);
        assertTrue(map.get().isMyLocationEnabled());
    }

    @Test
    public void theInfoButtonOpensTheAqiScaleEachBandsRangeBesideItsName() {
        new SignedInUser();
        MainActivity main = SignedInUser.mainScreen();
        tap(main.findViewById(R.id.bottomOutside));
        Fragment outside = main.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof AirBubblesFragment).findFirst().get();
        tapLabelled(outside.requireView().findViewById(R.id.infoBtn), "Help");
        AirQualityActivity explainer = SignedInUser.next(main);
        ActivityAirQualityBinding scale = explainer.getBinding();
        // Submit must stay hidden while the address field is empty.
        assertFalse("Submit shows before an address is typed", scale.submitBtn.isShown());
        // Each band's frame holds its range and then its name, in view order.
        assertEquals(Arrays.asList("0–50", "Good"), SignedInUser.texts(scale.frameLayout2));
        assertEquals(Arrays.asList("51–100", "Moderate"), SignedInUser.texts(scale.moderateFl));
        assertEquals(Arrays.asList("101–150", "Unhealthy for sensitive groups"), SignedInUser.texts(scale.unhealthyGroupsFl));
        assertEquals(Arrays.asList("151–200", "Unhealthy"), SignedInUser.texts(scale.unhealthyFl));
        assertEquals(Arrays.asList("201–300", "Very unhealthy"), SignedInUser.texts(scale.veryUnhealthyFl));
        assertEquals(Arrays.asList("301–500", "Hazardous"), SignedInUser.texts(scale.hazardousFl));
        assertTrue(SignedInUser.texts(SignedInUser.content(explainer)).contains(
                "The AQI (air quality index) turns the amount of fine particles (PM2.5) in the air into one number: the higher it is, the worse the air."));
        tapLabelled(scale.toolbarBack, "Back");
        // Back must finish the scale screen.
        assertTrue(explainer.isFinishing());
    }

    /**
     * Scans the map's direct children for the ImageView with the smallest x, skipping any child
     * that is not an ImageView; it returns null when there is none.
     */
    private static View westernBubble(ViewGroup map) {
        View west = null;
        for (int i = 0; i < map.getChildCount(); i++) {
            View child = map.getChildAt(i);
            if (child instanceof ImageView && (west == null || child.getX() < west.getX())) west = child;
        }
        return west;
    }
}
