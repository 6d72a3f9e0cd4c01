package com.selmetix.app.screens.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.selmetix.app.R;
import com.selmetix.app.screens.SignedInUser;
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
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import hosts.AirQualityService;

/** The outside tab: AQI bubbles of the map's visible box, a place searched for, the tapped bubble's CSV shared. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class OutsideTest {

    @Test
    public void theMapPutsOneMarkerPerBubbleOfTheBoxAndSharesTheTappedOnesCsv() throws Exception {
        SignedInUser user = new SignedInUser();
        new AirQualityService().station("Mitte", 52.52, 13.40, 57, 21f).measures("pm10", 30).measures("so2", 2)
                .measures("co", 0.4).measures("o3", 0.03).measures("no2", 18).measures("wyndScore", 64)
                .station("Potsdam", 52.40, 13.06, 42).station("Paris", 48.85, 2.35, 140).serveOn(user.hosts);
        MainActivity main = SignedInUser.mainScreen();
        main.findViewById(R.id.bottomOutside).performClick();
        Fragment outside = main.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof AirBubblesFragment).findFirst().get();
        outside.requireView().findViewById(R.id.aqiBtn).performClick();

        // the user moves the map over Paris, then looks for Berlin
        SupportMapFragment mapFragment = (SupportMapFragment) outside.getChildFragmentManager().findFragmentById(R.id.map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        mapFragment.getMapAsync(map::set);
        SignedInUser.until(() -> map.get() != null);
        map.get().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.9, 2.4), 8));
        MapView markers = (MapView) mapFragment.getView();
        SignedInUser.until(() -> markers.getChildCount() == 1);
        GeocoderShadow.place("Berlin", 52.45, 13.25);
        outside.requireView().findViewById(R.id.search_btn).performClick();
        ((EditText) outside.requireView().findViewById(R.id.location_et)).setText("Berlin");
        outside.requireView().findViewById(R.id.done_btn).performClick();
        SignedInUser.until(() -> markers.getChildCount() == 2);
        // only Mitte measures PM2.5 and has a Wynd Score
        outside.requireView().findViewById(R.id.pm25Btn).performClick();
        SignedInUser.until(() -> markers.getChildCount() == 1);
        outside.requireView().findViewById(R.id.wyndScoreBtn).performClick();
        SignedInUser.idle(300);
        assertEquals(1, markers.getChildCount());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.example";
        mailApp.activityInfo.name = "mail.example.Send";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/csv"), mailApp);
        markers.getChildAt(0).performClick();
        outside.requireView().findViewById(R.id.shareBtn).performClick();
        SignedInUser.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("content://com.prideza.wynd.fileprovider/aqi_csv/aqi_data.csv",
                String.valueOf(shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM)));
        File csv = new File(main.getFilesDir(), "aqi_csv/aqi_data.csv");
        assertEquals("\"Country\",\"Berlin\"\n\"aqi\",\"57\"\n\"pm25\",\"21.0\"\n\"pm10\",\"30.0\"\n\"so2\",\"2.0\"\n\"co\",\"0.4\"\n"
                + "\"o3\",\"0.03\"\n\"no2\",\"18.0\"\n", new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8));
        List<String> panel = SignedInUser.texts(outside.requireView().findViewById(R.id.slidingLayout));
        assertTrue(panel.toString(), panel.containsAll(Arrays.asList("21.0 μg/m³", "30.0 μg/m³", "2.0 ppb", "0.4 ppm", "0.03 ppm", "18.0 ppb", "64.0")));

        // the phone is in Paris, the map over Berlin: my location moves the camera to the phone
        SignedInUser.locatedAt(48.85, 2.35);
        outside.requireView().findViewById(R.id.locationBtn).performClick();
        SignedInUser.until(() -> map.get().getCameraPosition().target.latitude == 48.85);
        assertTrue(map.get().isMyLocationEnabled());
    }
}
