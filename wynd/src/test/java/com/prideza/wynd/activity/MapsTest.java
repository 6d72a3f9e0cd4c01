/*
 * Checks the map on the air-around-me tab under two default time zones. With Asia/Shanghai the map
 * view yields an AMap; with Europe/Paris the same view id is read as a Google Maps view. setUp
 * serves six fixed stations to each test, and each test expects markers only for the stations
 * inside the area shown. Both tests change the JVM-wide default time zone, so tearDown restores
 * the zone that was captured when the instance was created.
 */
package com.prideza.wynd.activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.prideza.wynd.Host;
import com.prideza.wynd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

import hosts.AirQualityService;
import hosts.Hosts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        Host.newProcess();
        new AirQualityService()
                .station("Dongcheng", 39.93, 116.42, 152)
                .station("Haidian", 39.96, 116.30, 88)
                .station("Shanghai", 31.23, 121.47, 60)
                .station("Louvre", 48.86, 2.34, 45)
                .station("Montreuil", 48.86, 2.44, 70)
                .station("Lyon", 45.76, 4.84, 120)
                .serveOn(Hosts.start());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void chinaMapPlacesOneMarkerPerBubbleOfTheVisibleBox() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        MainActivity main = Host.signedInMainScreen(Host.userService());

        main.findViewById(R.id.tab_air_around_me).performClick();
        ShadowLooper.idleMainLooper();
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        // Centred at 39.94, 116.36 at zoom 10, the view covers Dongcheng (39.93, 116.42) and
        // Haidian (39.96, 116.30) but not Shanghai, about 8 degrees further south, so two markers
        // are expected.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.94, 116.36), 10));

        Host.await(() -> map.getMapScreenMarkers().size() == 2);
        // The extra idle runs anything the marker updates queued on the main thread before the
        // count is asserted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, map.getMapScreenMarkers().size());
    }

    @Test
    public void worldMapPlacesOneMarkerPerBubbleOfTheBoxAroundThePhone() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        // The phone sits beside the Louvre and Montreuil stations, while Lyon is about 3 degrees
        // of latitude away, so two map children are expected.
        Host.locatedAt(48.86, 2.35);
        MainActivity main = Host.signedInMainScreen(Host.userService());

        main.findViewById(R.id.tab_air_around_me).performClick();
        ShadowLooper.idleMainLooper();
        com.google.android.gms.maps.MapView map = main.findViewById(R.id.map);

        Host.await(() -> map.getChildCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, map.getChildCount());

        Host.click(main, "What the colours mean");
        // The title is compared with the app's own string resource, so the check holds in any
        // locale.
        assertEquals(main.getString(R.string.map_info_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
