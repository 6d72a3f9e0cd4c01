package com.selmetix.app.screens.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.selmetix.app.R;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.tabs.outside.AirBubblesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import hosts.AirQualityService;

/** The outside tab: AQI bubbles of the map's visible box, and the tapped bubble's CSV shared. */
@RunWith(RobolectricTestRunner.class)
public class OutsideTest {

    @Test
    public void theMapPutsOneMarkerPerBubbleOfTheBoxAndSharesTheTappedOnesCsv() throws Exception {
        SignedIn user = new SignedIn();
        new AirQualityService().station("Mitte", 52.52, 13.40, 57).station("Potsdam", 52.40, 13.06, 42)
                .station("Paris", 48.85, 2.35, 140).serveOn(user.hosts);
        MainActivity main = user.mainScreen();
        Fragment outside = AirBubblesFragment.build();
        main.getSupportFragmentManager().beginTransaction().add(R.id.dialog_container, outside).commitNow();
        main.findViewById(R.id.aqiBtn).performClick();

        // the user moves the map over Berlin
        SupportMapFragment mapFragment = (SupportMapFragment) outside.getChildFragmentManager().findFragmentById(R.id.map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        mapFragment.getMapAsync(map::set);
        SignedIn.await(() -> map.get() != null);
        map.get().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.45, 13.25), 8));
        MapView markers = (MapView) mapFragment.getView();
        assertTrue(SignedIn.await(() -> markers.getChildCount() == 2));

        markers.getChildAt(0).performClick();
        main.findViewById(R.id.shareBtn).performClick();
        File csv = new File(main.getFilesDir(), "aqi_csv/aqi_data.csv");
        assertTrue(SignedIn.await(csv::exists));
        assertEquals("\"aqi\",\"57\"", new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8).split("\n")[1]);
    }
}
