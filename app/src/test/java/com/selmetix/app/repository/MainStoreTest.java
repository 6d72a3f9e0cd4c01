package com.selmetix.app.repository;

import static org.junit.Assert.assertEquals;

import com.selmetix.app.application.App;
import com.selmetix.app.model.device.ble.TrackerHistory;
import com.selmetix.app.model.device.iot.halo.IOTHalo;
import com.selmetix.app.model.group.groupdata.Group;
import com.selmetix.app.model.group.groupdata.Location;
import com.selmetix.app.model.optimization.IoTLightModeType;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.model.optimization.OptzSettingsHalo;
import com.selmetix.app.model.user.User;

import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;

/**
 * The store as the screens use it: MainStore picks each model's repository by the model's class,
 * and the repositories read back through their DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStoreTest {

    @Test
    public void modelsGoToTheirOwnRepositoriesAndReadBack() throws Exception {
        // The store the app's own component injected into App, on the database file it opened
        MainStore store = ((App) RuntimeEnvironment.getApplication()).mainStore;
        // Room refuses the main thread, as on a phone: the screens reach the store from the background
        Executors.newSingleThreadExecutor().submit(() -> {
            writeAndReadBack(store);
            return null;
        }).get();
    }

    private void writeAndReadBack(MainStore store) throws InterruptedException {
        User user = new User();
        user.setId("user-1");
        user.setGroupId("group-1");
        Group group = new Group();
        group.setId("group-1");
        Location location = new Location();
        location.setId("loc-1");
        location.setGroupId("group-1");
        location.setLocationName("Home");
        com.selmetix.app.model.group.groupdata.Room room = new com.selmetix.app.model.group.groupdata.Room();
        room.setId("room-1");
        room.setLocationId("loc-1");
        IOTHalo halo = new IOTHalo();
        halo.setId("halo-1");
        halo.setRoomId("room-1");
        TrackerHistory reading = new TrackerHistory();
        reading.setId("tracker-a");
        reading.setTimestamp(LocalDateTime.of(2024, 1, 2, 3, 4));
        reading.setPm25reading(17);
        OptzSettingsHalo setting = new OptzSettingsHalo();
        setting.setGroupId("group-1");
        setting.setOptimizationType(OptimizationType.AWAY_MODE);
        setting.setLightModeType(IoTLightModeType.OFF);

        for (com.selmetix.app.model.BaseModel model : Arrays.asList(user, group, location, room, halo, reading, setting)) {
            store.create(model, true);
        }
        // Each repository launches its write on the IO dispatcher (the store passes no background flag on), and the
        // halo store merges with the stored halo first, so the rows land later, in any order.
        for (long deadline = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            try {
                readBack(store);
                return;
            } catch (AssertionError | NullPointerException notYet) {
                if (System.currentTimeMillis() > deadline) {
                    throw notYet;
                }
            }
        }
    }

    private void readBack(MainStore store) {
        assertEquals("group-1", store.getUserRepository().get("user-1").getGroupId());
        assertEquals("group-1", store.getGroupRepository().get("group-1").getId());
        assertEquals("Home", store.getLocationRepository().getDeviceLocation("halo-1"));
        assertEquals("loc-1", store.getRoomRepository().get("room-1").getLocationId());
        assertEquals("room-1", store.getIotHaloRepository().get("halo-1").getRoomId());
        assertEquals(17, store.getTrackerHistoryRepository().getLatestReadingsFor("tracker-a").getPm25reading());
        assertEquals(IoTLightModeType.OFF, store.getWyndDb().optzSettingsHaloDao()
                .getHaloOptimizationSetting("group-1", OptimizationType.AWAY_MODE).getLightModeType());
    }
}
