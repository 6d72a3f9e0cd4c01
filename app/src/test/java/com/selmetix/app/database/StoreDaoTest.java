/*
 * Checks the store's DAO queries against an in-memory WyndDb that is rebuilt before each test and
 * closed after it. The builder runs queries and transactions inline on the calling thread, so each
 * DAO call has finished when it returns. LiveData queries are read with valueOf, which observes,
 * drains the main looper and detaches. Each test seeds a few rows and asserts both a hit and a
 * miss for the lookups.
 */
package com.selmetix.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.selmetix.app.model.device.ble.EssentialTrackerPair;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.model.device.ble.TrackerHistory;
import com.selmetix.app.model.device.iot.halo.IOTHalo;
import com.selmetix.app.model.group.groupdata.Group;
import com.selmetix.app.model.group.groupdata.Location;
import com.selmetix.app.model.group.groupdata.LocationType;
import com.selmetix.app.model.group.groupdata.LocationWithRooms;
import com.selmetix.app.model.group.groupdata.UserGroup;
import com.selmetix.app.model.optimization.IoTLightModeType;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.model.optimization.OptzSettingsHalo;
import com.selmetix.app.model.user.LoginType;
import com.selmetix.app.model.user.User;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;

/**
 * The six DAOs written for the store, each through its own queries on an in-memory WyndDb
 * (Room builds the checked-in WyndDb_Impl).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDaoTest {
    /**
     * Base time for the readings, which sit at 0, 5 and 10 minutes after it.
     */
    private static final LocalDateTime T0 = LocalDateTime.of(2024, 3, 1, 10, 0);

    private WyndDb db;

    @Before
    public void openDb() {
        // allowMainThreadQueries and the inline executors keep every query on the test thread; by
        // default Room refuses main-thread queries and runs them elsewhere.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WyndDb.class)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .setTransactionExecutor(Runnable::run)
                .build();
    }

    @After
    public void closeDb() {
        // Closing discards the in-memory database, so no rows carry over to the next test.
        db.close();
    }

    @SuppressWarnings("unchecked")
    static <T> T valueOf(LiveData<T> liveData) {
        final Object[] box = new Object[1];
        Observer<T> observer = value -> box[0] = value;
        liveData.observeForever(observer);
        // Idling runs the queued delivery of the query result to the observer.
        shadowOf(Looper.getMainLooper()).idle();
        liveData.removeObserver(observer);
        return (T) box[0];
    }

    @Test
    public void userAndGroupAndMembershipReadBack() {
        User user = new User();
        user.setId("user-1");
        user.setEmail("ann@example.org");
        user.setLoginType(LoginType.FACEBOOK);
        user.setAuthorized(true);
        // The login type and authorized flag are read back below, so they must survive storage as
        // FACEBOOK and true.
        db.userDaoDao().insert(user);

        Group group = new Group();
        group.setId("group-1");
        group.setOwner("user-1");
        db.groupDaoDao().insert(group);

        UserGroup membership = new UserGroup();
        membership.setUserId("user-1");
        membership.setGroupId("group-1");
        db.userGroupDaoDao().insert(membership);

        User read = db.userDaoDao().getEntity("user-1");
        assertEquals("ann@example.org", read.getEmail());
        assertEquals(LoginType.FACEBOOK, read.getLoginType());
        assertTrue(read.getAuthorized());
        assertEquals("user-1", db.groupDaoDao().getEntity("group-1").getOwner());
        assertEquals("group-1", db.userGroupDaoDao().findAll().get(0).getGroupId());

        // "Group" is an SQL keyword: BaseDao's reads and the delete must quote it.
        db.groupDaoDao().absoluteDelete(group);
        assertTrue(db.groupDaoDao().findAll().isEmpty());
    }

    /**
     * Two locations where only loc-1 has a room, which holds halo-1, so each query has a hit and a
     * miss.
     */
    @Test
    public void locationQueriesFollowItsRoomsAndDevices() {
        Location home = new Location();
        home.setId("loc-1");
        home.setGroupId("group-1");
        home.setLocationName("Home");
        home.setLocationType(LocationType.HOME);
        Location empty = new Location();
        empty.setId("loc-2");
        // loc-2 has only an id: no group, name or type.
        db.locationDaoDao().insert(Arrays.asList(home, empty));

        com.selmetix.app.model.group.groupdata.Room kitchen = new com.selmetix.app.model.group.groupdata.Room();
        kitchen.setId("room-1");
        kitchen.setLocationId("loc-1");
        kitchen.setRoomName("Kitchen");
        db.roomDaoDao().insert(kitchen);

        IOTHalo halo = new IOTHalo();
        halo.setId("halo-1");
        halo.setRoomId("room-1");
        db.iOTHaloDaoDao().insert(halo);

        // The lookup by room returns the owning Location itself, whose type is read here, and null
        // for an unknown room.
        assertEquals(LocationType.HOME, db.locationDaoDao().getLocationIdFromRoom("room-1").getLocationType());
        assertNull(db.locationDaoDao().getLocationIdFromRoom("no-room"));
        // Devices are reached through rooms: loc-1 holds room-1 with halo-1, and loc-2 has no
        // rooms at all.
        assertTrue(db.locationDaoDao().locationHasDevices("loc-1"));
        assertFalse(db.locationDaoDao().locationHasDevices("loc-2"));
        // Follows halo to room to location and returns the location's name; an unknown device
        // gives null.
        assertEquals("Home", db.locationDaoDao().getDeviceLocation("halo-1"));
        assertNull(db.locationDaoDao().getDeviceLocation("halo-2"));
        assertEquals(2, valueOf(db.locationDaoDao().observeAll()).size());

        List<LocationWithRooms> withRooms = valueOf(db.locationDaoDao().observeLocationsWithRooms());
        // The relation's row order is not asserted, so the two entries are told apart by id.
        LocationWithRooms first = withRooms.get(0).getLocation().getId().equals("loc-1") ? withRooms.get(0) : withRooms.get(1);
        LocationWithRooms second = first == withRooms.get(0) ? withRooms.get(1) : withRooms.get(0);
        assertEquals("Kitchen", first.getRooms().get(0).getRoomName());
        assertTrue(second.getRooms().isEmpty());
    }

    /**
     * Rows are keyed by tracker id and time. Of five inserts, the last replaces tracker-a's
     * 10-minute reading, leaving three rows for tracker-a and four in all.
     */
    @Test
    public void trackerHistoryKeepsOneReadingPerTrackerAndTime() {
        db.trackerHistoryDao().insert(Arrays.asList(
                reading("tracker-a", T0, 10),
                reading("tracker-a", T0.plusMinutes(5), 20),
                reading("tracker-a", T0.plusMinutes(10), 30),
                reading("tracker-b", T0, 40)));
        // Same tracker and time: replaces the reading instead of adding one.
        db.trackerHistoryDao().insert(reading("tracker-a", T0.plusMinutes(10), 35));

        // The latest tracker-a reading is the replaced one: 35 at 10 minutes.
        TrackerHistory latest = db.trackerHistoryDao().getLatestReadingsFor("tracker-a");
        assertEquals(35, latest.getPm25reading());
        assertEquals(T0.plusMinutes(10), latest.getTimestamp());
        assertEquals(35, valueOf(db.trackerHistoryDao().observeLatestReadingsFor("tracker-a")).getPm25reading());
        assertNull(db.trackerHistoryDao().getLatestReadingsFor("tracker-c"));
        assertEquals(3, db.trackerHistoryDao().getAllReadingsFor("tracker-a").size());
        assertEquals(4, valueOf(db.trackerHistoryDao().observeAll()).size());
        // The oldest timestamp for tracker-a is T0; a tracker with no rows gives null.
        assertEquals(T0, db.trackerHistoryDao().getOldestRecordTimestampFor("tracker-a"));
        assertNull(db.trackerHistoryDao().getOldestRecordTimestampFor("tracker-c"));

        // The reading at exactly T0 is left out: of the three at 0, 5 and 10 minutes, only the
        // later two return, newest first.
        List<TrackerHistory> since = db.trackerHistoryDao().getTrackerHistorySince(T0, "tracker-a");
        assertEquals(2, since.size());
        assertEquals(T0.plusMinutes(10), since.get(0).getTimestamp());

        // Each id appears once, though tracker-a has three rows; the order is not asserted, hence
        // the sort.
        List<String> ids = db.trackerHistoryDao().getTrackersIdsWithHistory();
        Collections.sort(ids);
        assertEquals(Arrays.asList("tracker-a", "tracker-b"), ids);
    }

    /**
     * A tracker counts as unpaired when no EssentialTrackerPair row names it: tracker-a has one,
     * tracker-b does not.
     */
    @Test
    public void unpairedTrackersAreThoseWithoutAPairRow() {
        Tracker paired = new Tracker();
        paired.setId("tracker-a");
        Tracker free = new Tracker();
        free.setId("tracker-b");
        db.trackerDaoDao().insert(Arrays.asList(paired, free));
        EssentialTrackerPair pair = new EssentialTrackerPair();
        pair.setEssentialId("essential-1");
        pair.setTrackerId("tracker-a");
        db.essentialTrackerPairDaoDao().insert(pair);

        List<Tracker> unpaired = db.trackerDaoDao().getUnpairedTrackers();
        assertEquals(1, unpaired.size());
        assertEquals("tracker-b", unpaired.get(0).getId());
    }

    /**
     * A halo setting is found either by group and type, or through the halo's room, whose
     * NIGHT_AUTO_MODE selects group-1's OFF row rather than group-2's AUTO.
     */
    @Test
    public void haloSettingIsFoundByGroupTypeAndThroughTheHalosRoom() {
        com.selmetix.app.model.group.groupdata.Room bedroom = new com.selmetix.app.model.group.groupdata.Room();
        bedroom.setId("room-1");
        bedroom.setOptimizationType(OptimizationType.NIGHT_AUTO_MODE);
        db.roomDaoDao().insert(bedroom);
        IOTHalo halo = new IOTHalo();
        halo.setId("halo-1");
        halo.setRoomId("room-1");
        db.iOTHaloDaoDao().insert(halo);
        db.optzSettingsHaloDao().insert(Arrays.asList(
                setting("group-1", OptimizationType.NIGHT_AUTO_MODE, IoTLightModeType.OFF),
                setting("group-1", OptimizationType.DAY_AUTO_MODE, IoTLightModeType.ON),
                setting("group-2", OptimizationType.NIGHT_AUTO_MODE, IoTLightModeType.AUTO)));

        assertEquals(IoTLightModeType.ON,
                db.optzSettingsHaloDao().getHaloOptimizationSetting("group-1", OptimizationType.DAY_AUTO_MODE).getLightModeType());
        // group-1 has no AWAY_MODE row, so the lookup gives null.
        assertNull(db.optzSettingsHaloDao().getHaloOptimizationSetting("group-1", OptimizationType.AWAY_MODE));
        assertEquals(IoTLightModeType.OFF,
                valueOf(db.optzSettingsHaloDao().observeModeSettingsForHalo("group-1", "halo-1")).getLightModeType());
        // halo-2 was never inserted, so there is no room to follow and valueOf yields null.
        assertNull(valueOf(db.optzSettingsHaloDao().observeModeSettingsForHalo("group-1", "halo-2")));
    }

    /**
     * Only id, time and PM2.5 are set; the id field holds the tracker's id.
     */
    private static TrackerHistory reading(String tracker, LocalDateTime time, int pm25) {
        TrackerHistory history = new TrackerHistory();
        history.setId(tracker);
        history.setTimestamp(time);
        history.setPm25reading(pm25);
        return history;
    }

    /**
     * A setting for one group and mode with the given light mode; all other fields keep their
     * defaults.
     */
    private static OptzSettingsHalo setting(String group, OptimizationType type, IoTLightModeType light) {
        OptzSettingsHalo setting = new OptzSettingsHalo();
        setting.setGroupId(group);
        setting.setOptimizationType(type);
        setting.setLightModeType(light);
        return setting;
    }
}
