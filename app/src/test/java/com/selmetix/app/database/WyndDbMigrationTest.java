/*
 * Opens the database through the app's own store, once on an empty install and once over a file
 * written by hand at version 12. For the upgrade, the test creates the old Location,
 * TrackerHistory and IOTHaloHistory tables and copies the current CREATE text for the other tables
 * from a scratch database that Room builds. It seeds one row in each of the three, then after
 * opening checks which rows the migrations kept. Every database call runs on the single io
 * executor.
 */
package com.selmetix.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.selmetix.app.application.App;
import com.selmetix.app.di.WyndDbModule;
import com.selmetix.app.model.device.ble.TrackerHistory;
import com.selmetix.app.model.group.groupdata.Location;
import com.selmetix.app.model.user.User;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database the app's own component provides (WyndDbModule): on a fresh install, and over a file
 * left by an older version, which the module's migrations bring to version 15 without losing its rows.
 * Room opens the file on first use, after the test has laid it down.
 */
@RunWith(RobolectricTestRunner.class)
public class WyndDbMigrationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // The module's database is not opened for main-thread queries, as in the app.
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Taken from the app's store by each test, and closed afterwards if the test got that far.
     */
    private WyndDb db;

    @After
    public void close() {
        if (db != null) db.close();
        io.shutdown();
    }

    /**
     * Runs the work on the io thread and blocks for its result; a failure surfaces as
     * ExecutionException.
     */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    @Test
    public void freshInstallCreatesEveryTable() throws Exception {
        // With no file present, Room creates the schema directly at the current version.
        db = ((App) app).mainStore.getWyndDb();
        User user = new User();
        user.setId("user-1");
        onIo(() -> { db.userDaoDao().insert(user); return null; });
        assertEquals("user-1", onIo(() -> db.userDaoDao().findAll()).get(0).getId());
        // The open helper reports the schema version the store built, 15.
        assertEquals(15, onIo(() -> db.getOpenHelper().getReadableDatabase().getVersion()).intValue());
    }

    @Test
    public void versionTwelveFileIsMigratedKeepingItsRows() throws Exception {
        // The file is written where the store will look for DB_NAME, before anything opens the
        // store's database.
        File file = app.getDatabasePath(WyndDbModule.DB_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 12: Location has no name or type yet, TrackerHistory no coordinates.
        old.execSQL("CREATE TABLE `Location` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `TrackerHistory` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pm25reading` INTEGER NOT NULL, PRIMARY KEY(`id`, `timestamp`))");
        old.execSQL("CREATE TABLE `IOTHaloHistory` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT, `co2` REAL, `db` REAL, `lux` REAL, `pm1` REAL, `pm10` REAL, `pm25` REAL, `pm4` REAL, `rh` REAL, `tempValue` REAL, `score` REAL, `groupId` TEXT, `voc` REAL, PRIMARY KEY(`id`, `timestamp`))");
        // These thirteen tables get their version-15 CREATE text, since the helper below treats
        // them as unchanged since version 12.
        for (String table : new String[]{"Essential", "EssentialTrackerPair", "Group", "IOTHalo", "IOTPurifier", "OptzSettingsHalo",
                "OptzSettingsHomePur", "OptzSettingsHoneywellHome", "OptzSettingsModel", "Room", "Tracker", "User", "UserGroup"}) {
            old.execSQL(createStatementAtVersion15(table));
        }
        old.execSQL("INSERT INTO `Location` VALUES ('loc-1', 0, 'group-1')");
        old.execSQL("INSERT INTO `TrackerHistory` VALUES ('tracker-a', 0, '0000EC55-0000-1000-8000-00805F9B34FB', 1000, 12)");
        // Only the NOT NULL columns get values; every reading column stays null.
        old.execSQL("INSERT INTO `IOTHaloHistory` (`id`, `recordChangeTimestamp`, `deviceType`, `timestamp`) VALUES ('halo-1', 0, 'HAL', 1000)");
        // Stamping version 12 makes Room run the migrations from 12 up to 15 when it opens the
        // file.
        old.setVersion(12);
        old.close();

        db = ((App) app).mainStore.getWyndDb();

        Location location = onIo(() -> db.locationDaoDao().getEntity("loc-1"));
        assertEquals("group-1", location.getGroupId());
        // The name column added by the migration is null for the old row.
        assertNull(location.getLocationName());
        List<TrackerHistory> readings = onIo(() -> db.trackerHistoryDao().getAllReadingsFor("tracker-a"));
        assertEquals(12, readings.get(0).getPm25reading());
        // Likewise, the latitude column added to TrackerHistory is null for the migrated reading.
        assertNull(readings.get(0).getLat());
        // Step 13 to 14 empties the halo history.
        assertTrue(onIo(() -> db.iotHaloHistoryDao().findAll()).isEmpty());
    }

    /** The CREATE statement WyndDb_Impl runs for a table that did not change after version 12. */
    private String createStatementAtVersion15(String table) throws Exception {
        // Built once and reused by later calls while the cache file exists, then opened read-only
        // for each lookup.
        File scratch = new File(app.getCacheDir(), "schema-15.db");
        if (!scratch.exists()) {
            WyndDb fresh = androidx.room.Room.databaseBuilder(app, WyndDb.class, scratch.getAbsolutePath()).allowMainThreadQueries().build();
            // Opening a writable connection makes Room create every table before the database is
            // closed.
            fresh.getOpenHelper().getWritableDatabase();
            fresh.close();
        }
        SQLiteDatabase schema = SQLiteDatabase.openDatabase(scratch.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        // The table name is bound as an argument, so a keyword name such as Group needs no quoting
        // here.
        try (android.database.Cursor c = schema.rawQuery("SELECT sql FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            schema.close();
        }
    }
}
