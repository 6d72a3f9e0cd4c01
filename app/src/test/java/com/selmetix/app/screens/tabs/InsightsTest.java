/*
 * Seeds a tracker and its readings into the app's store, plus readings the test backend serves. It
 * then opens the insights tab and reads the values of the line chart's first data set. The checks
 * cover range and measurement choice, an empty range, a Halo's backend history and a user with no
 * devices. Store writes go through one single-thread executor and are awaited, so the data is in
 * place before the main screen is built.
 */
package com.selmetix.app.screens.tabs;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.tapLabelled;
import static com.selmetix.app.screens.SignedInUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.model.device.ble.TrackerHistory;
import com.selmetix.app.model.device.iot.halo.IOTHalo;
import com.selmetix.app.repository.MainStore;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The insights tab charts a tracker's history, from the store and from the backend over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class InsightsTest {

    /**
     * The same address is the id of the tracker and of every stored reading, so all readings
     * belong to that tracker.
     */
    private static final String TRACKER = "A0:B1:C2:D3:E4:F5";
    /**
     * One background thread for store work; store() waits on each task it submits.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Test
    public void theChartShowsTheChosenRangeAndMeasurementOfTheTrackersHistory() throws Exception {
        SignedInUser user = new SignedInUser();
        LocalDateTime now = LocalDateTime.now();
        // Readings 3 days, 2 hours and 1 hour old. Together with the backend's half-hour-old 20,
        // the week's points in time order are 55, 12, 35 and 20.
        store(reading(now.minusDays(3), 55), reading(now.minusHours(2), 12), reading(now.minusHours(1), 35));
        // The backend keys tracker readings by the address turned into a number. 30 × 60_000 ms
        // puts this reading half an hour ago.
        user.backend.reading(String.valueOf(DeviceUtils.longAddrFromStringAddr(TRACKER)),
                String.valueOf(System.currentTimeMillis() - 30 * 60_000), new JSONObject().put("pm25", 20));
        MainActivity main = SignedInUser.mainScreen();
        tap(main.findViewById(R.id.bottomInsights));
        LineChart chart = main.findViewById(R.id.chart);

        // Three points are expected before Week is chosen; after it, all four show.
        SignedInUser.until(() -> points(chart).size() == 3);
        View insights = main.findViewById(R.id.swipeToRefreshLayout);
        assertTrue(texts(main.findViewById(R.id.device_layout)).contains("Wynd Tracker"));
        click(insights, "Week");
        click(insights, "AQI");
        // The measurement list is waited for before a row is tapped, because row() looks only at
        // children already laid out.
        SignedInUser.until(() -> main.findViewById(R.id.chartModeRv) != null && ((RecyclerView) main.findViewById(R.id.chartModeRv)).getChildCount() > 0);
        tap(row(main.findViewById(R.id.chartModeRv), "PM2.5"));

        // Week reaches back past the 3-day-old 55, so all four values show, oldest first.
        SignedInUser.until(() -> Arrays.asList(55f, 12f, 35f, 20f).equals(points(chart)));
        assertEquals("PM2.5", ((TextView) main.findViewById(R.id.measurement_tv)).getText().toString());

        // a Halo joins the tracker: Next and Previous step between their pages
        IOTHalo halo = new IOTHalo();
        halo.setId("HAL-0043");
        // Stored without waiting; the pager's adapter count reaching 2 is the sign that the screen
        // picked it up.
        App.context.mainStore.getIotHaloRepository().create(halo, false);
        ViewPager pager = main.findViewById(R.id.device_layout).findViewById(R.id.device_pager);
        SignedInUser.until(() -> pager.getAdapter().getCount() == 2);
        tapLabelled(main.findViewById(R.id.forward_arrow), "Next");
        SignedInUser.until(() -> pager.getCurrentItem() == 1);
        tapLabelled(main.findViewById(R.id.back_arrow), "Previous");
        SignedInUser.until(() -> pager.getCurrentItem() == 0);
    }

    @Test
    public void aRangeWithoutReadingsShowsTheNoDataText() throws Exception {
        new SignedInUser();
        // Both readings are 9 and 10 days old: inside the month range, outside the day range.
        store(reading(LocalDateTime.now().minusDays(10), 30), reading(LocalDateTime.now().minusDays(9), 40));
        MainActivity main = SignedInUser.mainScreen();
        tap(main.findViewById(R.id.bottomInsights));
        LineChart chart = main.findViewById(R.id.chart);
        click(main.findViewById(R.id.swipeToRefreshLayout), "Month");
        SignedInUser.until(() -> points(chart).size() == 2);

        click(main.findViewById(R.id.swipeToRefreshLayout), "Day");
        // With no reading in the last day, the chart's data must be null rather than an empty set.
        SignedInUser.until(() -> chart.getData() == null);
    }

    @Test
    public void aHalosHistoryComesFromTheBackendOverMqtt() throws Exception {
        SignedInUser user = new SignedInUser();
        long now = System.currentTimeMillis();
        // Two hourly averages. The chart must plot the score values 80 and 70, oldest first, not
        // the PM2.5 values 9 and 14.
        user.backend.reading("HAL-0042", String.valueOf(now - 2 * 3600_000), new JSONObject().put("avg_wynd_score", 80).put("avg_pm2.5", 9))
                .reading("HAL-0042", String.valueOf(now - 3600_000), new JSONObject().put("avg_wynd_score", 70).put("avg_pm2.5", 14));
        IOTHalo halo = new IOTHalo();
        halo.setId("HAL-0042");
        // The Halo's id matches the backend's readings, so the history request finds them.
        App.context.mainStore.getIotHaloRepository().create(halo, false);
        MainActivity main = SignedInUser.mainScreen();
        LineChart chart = main.findViewById(R.id.chart);

        SignedInUser.until(() -> Arrays.asList(80f, 70f).equals(points(chart)));
    }

    @Test
    public void withoutDevicesTheTabShowsNoDevicePagerAndNoPlaceholders() {
        new SignedInUser();
        MainActivity main = SignedInUser.mainScreen();
        tap(main.findViewById(R.id.bottomInsights));
        // the store answers with no tracker and no Halo: the device row, its arrows and pager hide
        SignedInUser.until(() -> !main.findViewById(R.id.device_layout).isShown());
        assertFalse(main.findViewById(R.id.forward_arrow).isShown());
        assertFalse(main.findViewById(R.id.back_arrow).isShown());
        // The exact list shows that no placeholder text appears beside the range and measurement
        // labels.
        assertEquals(Arrays.asList("Insights", "Day", "Week", "Month", "Year", "Wynd Score"), texts(main.findViewById(R.id.swipeToRefreshLayout)));
    }

    /**
     * Reads the y values of the first data set in entry order, or returns an empty list when the
     * chart has no data.
     */
    private static List<Float> points(LineChart chart) {
        List<Float> values = new ArrayList<>();
        if (chart.getData() != null) {
            for (int i = 0; i < chart.getData().getDataSets().get(0).getEntryCount(); i++) {
                Entry entry = chart.getData().getDataSets().get(0).getEntryForIndex(i);
                values.add(entry.getY());
            }
        }
        return values;
    }

    /**
     * Finds the laid-out row whose typeTv text equals name and returns its panelLayout as the view
     * to tap. It fails the test when no row matches.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView type = list.getChildAt(i).findViewById(R.id.typeTv);
            if (name.contentEquals(type.getText())) return list.getChildAt(i).findViewById(R.id.panelLayout);
        }
        throw new AssertionError("no row " + name);
    }

    private static TrackerHistory reading(LocalDateTime time, int pm25) {
        TrackerHistory reading = new TrackerHistory();
        reading.setId(TRACKER);
        reading.setTimestamp(time);
        reading.setPm25reading(pm25);
        return reading;
    }

    // the tracker and its readings, in the store before the screen opens
    private void store(TrackerHistory... readings) throws Exception {
        MainStore store = App.context.mainStore;
        Tracker tracker = new Tracker();
        tracker.setId(TRACKER);
        io.submit(() -> store.getTrackerHistoryRepository().create(Arrays.asList(readings), true)).get();
        store.getTrackerRepository().create(tracker, false);
        // The tracker is created without awaiting, so the test waits until the io thread can read
        // it back. A failed lookup becomes an IllegalStateException and ends the wait.
        SignedInUser.until(() -> {
            try {
                return io.submit(() -> store.getTrackerRepository().get(TRACKER) != null).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
