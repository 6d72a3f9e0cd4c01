/*
 * Checks the signed-in main screen. Each test resets process state, serves a fresh user service
 * and, when needed, serves air-quality or firmware hosts or stores preferences or PM2.5 rows. It
 * then reaches the main screen through the splash, as a returning e-mail user does. Anything the
 * app reads at start, such as stored rows, a location or served hosts, must be in place before
 * signedInMainScreen. The tests tap tabs, drawer rows or home-card texts and assert the fragment
 * in the container, the started intent, the card's texts or the downloaded image.
 */
package com.prideza.wynd.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.prideza.wynd.Host;
import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.handler.DaoHandler;
import com.prideza.wynd.model.DataPM25;
import com.prideza.wynd.network.NetworkSensorOAD;
import com.prideza.wynd.utils.Conversion;
import com.prideza.wynd.R;
import com.prideza.wynd.storage.preferences.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hosts.AirQualityService;
import hosts.FirmwareService;
import hosts.Hosts;
import hosts.UserService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private UserService users;

    @Before
    public void setUp() {
        Host.newProcess();
        users = Host.userService();
    }

    /** A returning e-mail user: the splash verifies the stored login and opens the main screen. */
    private MainActivity signedInMainScreen() throws Exception {
        // The stored token comes from the user service, so the splash's verification over the
        // network succeeds and the splash takes the path asserted below.
        Host.stored(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, "true");
        Host.stored(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, users.signUpAndLogIn("ana@mail.example", "secret1"));
        Host.stored(PreferenceKeys.KEY_FIRST_TIME, "false");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prideza.wynd");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // One second of looper time lets the splash's delayed step run; the await then covers the
        // network round trip until the splash finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Host.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void tapDrawerRow(MainActivity main, int position) {
        RecyclerView drawer = main.findViewById(R.id.RecyclerView);
        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out, so
        // the row at this position must be on screen.
        View row = drawer.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the RecyclerView, so the centre is in the
        // drawer's own coordinates and the events go to the drawer itself; unlike Host.touch, no
        // frames are drawn afterwards.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void logOutFromTheDrawerReturnsToLoginWithTheStoredLoginCleared() throws Exception {
        MainActivity main = signedInMainScreen();
        RecyclerView drawer = main.findViewById(R.id.RecyclerView);
        // Checks that position 3 is the Log out row, so the tap below hits that item.
        assertEquals("Log out", ((TextView) drawer.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rowText)).getText().toString());

        tapDrawerRow(main, 3);

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        assertNull(prefs.getString(PreferenceKeys.KEY_WYND_EMAIL_LOGIN, null));
        assertNull(prefs.getString(PreferenceKeys.KEY_WYND_ACCESS_TOKEN, null));
    }

    @Test
    public void insightsChartTheStoredPm25RowsOfTheChosenRange() throws Exception {
        WyndApplication app = (WyndApplication) RuntimeEnvironment.getApplication();
        // Times are in seconds: one row is three days old with PM2.5 80, one is an hour old with
        // 35, and both are inserted before sign-in so the screen finds them.
        long now = System.currentTimeMillis() / 1000;
        DaoHandler.getinstance().insertNewData(app.getDaoSession(), new DataPM25(null, now - 3 * 86400, 80, null, null));
        DaoHandler.getinstance().insertNewData(app.getDaoSession(), new DataPM25(null, now - 3600, 35, null, null));
        MainActivity main = signedInMainScreen();

        main.findViewById(R.id.tab_insights).performClick();
        ShadowLooper.idleMainLooper();
        LineChart chart = main.findViewById(R.id.chart);
        // The default range takes in only the hour-old row, so the chart has one entry and its
        // highest point is the AQI of 35.
        assertEquals(1, chart.getData().getEntryCount());
        assertEquals(Conversion.pm2_5_to_aqi(35), (int) chart.getData().getYMax());

        // The week range also takes in the three-day-old row, so there are two entries and the
        // maximum becomes the AQI of 80.
        main.findViewById(R.id.bWeek).performClick();
        assertEquals(2, chart.getData().getEntryCount());
        assertEquals(Conversion.pm2_5_to_aqi(80), (int) chart.getData().getYMax());
    }

    @Test
    public void tabBarSwitchesToDevicesAndTheMap() throws Exception {
        MainActivity main = signedInMainScreen();

        main.findViewById(R.id.tab_devices).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.prideza.wynd.fragments.fragment_device.FragmentDevice);

        main.findViewById(R.id.tab_air_around_me).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.prideza.airbubblesinterface.maps.row.MapsFragmentRow);
    }

    @Test
    public void drawerOpensTheInfoScreenAndTheContactMail() throws Exception {
        MainActivity main = signedInMainScreen();
        // Host.click finds the shown TextView whose text is Open menu and taps its centre, which
        // must open the drawer from the start edge.
        Host.click(main, "Open menu");
        assertTrue(((DrawerLayout) main.findViewById(R.id.DrawerLayout)).isDrawerOpen(GravityCompat.START));

        tapDrawerRow(main, 1);
        assertEquals(InfoScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tapDrawerRow(main, 2);
        // Row 2 starts a chooser; the intent it wraps under EXTRA_INTENT is the ACTION_SEND one.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void homeShowsTheOutdoorAqiOfTheStationNearThePhone() throws Exception {
        // The phone at 48.85, 2.30 is about 4 km from the first station and about 390 km from the
        // second, so the card must pick the first station's reading.
        new AirQualityService().station("Paris", 48.86, 2.35, 42).station("Lyon", 45.76, 4.84, 120)
                .serveOn(Hosts.start());
        Host.locatedAt(48.85, 2.30);

        MainActivity main = signedInMainScreen();

        // The card's reading views appear only after the station reply arrives, so the test waits
        // for tvAqi to exist.
        Host.await(() -> main.findViewById(R.id.tvAqi) != null);
        assertEquals("42", ((TextView) main.findViewById(R.id.tvAqi)).getText().toString());
        assertEquals(main.getString(R.string.good), ((TextView) main.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Outdoor air in Paris", ((TextView) main.findViewById(R.id.tvLocation)).getText().toString());

        Host.click(main, "42");   // the reading opens the map around the phone
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.prideza.airbubblesinterface.maps.row.MapsFragmentRow);
    }

    @Test
    public void homeAsksForTheReadingAgainWhenItsMessageIsTapped() throws Exception {
        new AirQualityService().station("Paris", 48.86, 2.35, 42).serveOn(Hosts.start());
        // No location is granted before sign-in here, so the home card shows the
        // location-permission message instead of a reading.
        MainActivity main = signedInMainScreen();
        String allow = main.getString(R.string.title_fragment_home_server_gps_permission);
        Host.await(() -> Host.text(main.getWindow().getDecorView(), allow) != null);

        Host.locatedAt(48.85, 2.30);   // the user allows location, then taps the message
        Host.click(main, allow);

        Host.await(() -> main.findViewById(R.id.tvAqi) != null);
        assertEquals("42", ((TextView) main.findViewById(R.id.tvAqi)).getText().toString());
    }

    @Test
    public void homeSaysSoWhenNoStationIsNearThePhone() throws Exception {
        new AirQualityService().station("Lyon", 45.76, 4.84, 120).serveOn(Hosts.start());
        Host.locatedAt(48.85, 2.30);

        MainActivity main = signedInMainScreen();

        ViewGroup card = main.findViewById(R.id.fragment_container_home_server);
        String noStation = main.getString(R.string.title_fragment_home_server_no_station);
        // The only station is about 390 km from the phone, which the card must treat as no station
        // near; innerText gathers all the card's texts.
        Host.await(() -> shadowOf(card).innerText().contains(noStation));
    }

    @Test
    public void firmwareCheckAtStartDownloadsTheNewerTrackerImage() throws Exception {
        byte[] image = {0x54, 0x52, 0x4b, 0x05, 0x00, 0x01, 0x02, 0x03};
        new FirmwareService().release("tracker", "1.0.5", image).serveOn(Hosts.start());
        // Statics can outlive a test, so the buffer is cleared and the await below passes only on
        // this test's download.
        NetworkSensorOAD.mByteArrayBuffer = null;
        // The stored firmware number is older than the released one, which is what makes the
        // start-up check download the image.
        Host.stored(PreferenceKeys.KEY_SENSOR_FW_NUMBER, "1.0.3");

        signedInMainScreen();

        Host.await(() -> NetworkSensorOAD.mByteArrayBuffer != null);
        assertArrayEquals(image, NetworkSensorOAD.mByteArrayBuffer);
        assertEquals("1.0.5", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(PreferenceKeys.KEY_SENSOR_FW_AVAILABLE, null));
    }
}
