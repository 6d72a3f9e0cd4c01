/*
 * Defines the Room database that maps sixteen entity classes to tables, exposes fifteen generated
 * DAO accessors, and registers three type converters for column values. It also holds one
 * Migration object for each step from schema version 1 to 15. When the builder receives these
 * migrations, Room runs the matching steps in ascending order from the stored version up to 15, so
 * each step works on the schema the previous one left. After migrating, Room checks the resulting
 * tables against the entity definitions and refuses to open the database if a column, type,
 * nullability or primary key differs.
 */
package com.selmetix.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.selmetix.app.database.dao.EssentialDao
import com.selmetix.app.database.dao.EssentialTrackerPairDao
import com.selmetix.app.database.dao.GroupDao
import com.selmetix.app.database.dao.IOTHaloDao
import com.selmetix.app.database.dao.IOTHaloHistoryDao
import com.selmetix.app.database.dao.IOTPurifierDao
import com.selmetix.app.database.dao.LocationDao
import com.selmetix.app.database.dao.OptzSettingsHaloDao
import com.selmetix.app.database.dao.OptzSettingsHomePurDao
import com.selmetix.app.database.dao.OptzSettingsModelDao
import com.selmetix.app.database.dao.RoomDao
import com.selmetix.app.database.dao.TrackerDao
import com.selmetix.app.database.dao.TrackerHistoryDao
import com.selmetix.app.database.dao.UserDao
import com.selmetix.app.database.dao.UserGroupDao
import com.selmetix.app.database.converter.LocalDateTimeConverter
import com.selmetix.app.database.converter.LocationTypeConverter
import com.selmetix.app.database.converter.RoomEnumConverters
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.model.device.ble.EssentialTrackerPair
import com.selmetix.app.model.device.ble.Tracker
import com.selmetix.app.model.device.ble.TrackerHistory
import com.selmetix.app.model.device.iot.halo.IOTHalo
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory
import com.selmetix.app.model.device.iot.purifier.IOTPurifier
import com.selmetix.app.model.group.groupdata.Group
import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.model.group.groupdata.UserGroup
import com.selmetix.app.model.optimization.OptzSettingsHalo
import com.selmetix.app.model.optimization.OptzSettingsHomePur
import com.selmetix.app.model.optimization.OptzSettingsModel
import com.selmetix.app.model.optimization.honeywell.OptzSettingsHoneywellHome
import com.selmetix.app.model.user.User

/**
 * The version here has to match the end of the last migration. Raising it without adding a
 * Migration that starts at 15 leaves upgraded installs with no path, and Room then fails to open
 * unless the builder allows destructive fallback. Every class listed must also have its table
 * created by some migration, or a fresh-install schema will differ from an upgraded one.
 */
@Database(
    version = 15, entities =
    [
        Essential::class,
        EssentialTrackerPair::class,
        IOTHalo::class,
        IOTPurifier::class,
        Location::class,
        Room::class,
        Tracker::class,
        User::class,
        UserGroup::class,
        Group::class,
        OptzSettingsModel::class,
        OptzSettingsHalo::class,
        OptzSettingsHomePur::class,
        OptzSettingsHoneywellHome::class,
        IOTHaloHistory::class,
        TrackerHistory::class,
    ],
)
/**
 * These converters are declared at database level, so they apply to every entity and DAO of this
 * database, not to a single class.
 */
@TypeConverters(RoomEnumConverters::class, LocalDateTimeConverter::class, LocationTypeConverter::class)

/**
 * WyndDB is the data source for wynd
 */
abstract class WyndDb : RoomDatabase() {
    /**
     * Each abstract accessor is implemented by Room-generated code and returns the DAO bound to
     * one entity table. OptzSettingsHoneywellHome is listed as an entity but has no accessor here,
     * so its table is reachable only through other DAOs or raw SQL.
     */
    abstract fun essentialDaoDao(): EssentialDao
    abstract fun essentialTrackerPairDaoDao(): EssentialTrackerPairDao
    abstract fun iOTHaloDaoDao(): IOTHaloDao
    abstract fun iOTPurifierDaoDao(): IOTPurifierDao
    abstract fun locationDaoDao(): LocationDao
    abstract fun roomDaoDao(): RoomDao
    abstract fun trackerDaoDao(): TrackerDao
    abstract fun userDaoDao(): UserDao
    abstract fun userGroupDaoDao(): UserGroupDao
    abstract fun groupDaoDao(): GroupDao
    abstract fun optzSettingsModelDao(): OptzSettingsModelDao
    abstract fun optzSettingsHaloDao(): OptzSettingsHaloDao
    abstract fun optzSettingsHomePurDao(): OptzSettingsHomePurDao
    abstract fun iotHaloHistoryDao(): IOTHaloHistoryDao
    abstract fun trackerHistoryDao(): TrackerHistoryDao

    /**
     * The migrations are kept as companion values so they can be handed to the database builder
     * without creating an instance of this class first.
     */
    companion object {
        /**
         * Builds the full starting set of tables in one step. CREATE TABLE IF NOT EXISTS lets the
         * step run without error when a table is already present.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `Essential` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `fanSpeed` REAL NOT NULL, `purFanSpeed` INTEGER NOT NULL, `purFanAutoMode` INTEGER NOT NULL, `purBatteryLevel` INTEGER NOT NULL, `purPluggedIn` INTEGER NOT NULL, `purChargingStatus` INTEGER NOT NULL, `purFilterLevel` INTEGER NOT NULL, `purFilterInstalled` INTEGER NOT NULL, `purNightMode` INTEGER NOT NULL, `purFWVersion` TEXT, `purHWVersion` TEXT, `purFWDate` TEXT, `purFWTag` TEXT, `trackerAddress` TEXT, `purOADIdentity` INTEGER NOT NULL, `purOADBlock` INTEGER NOT NULL, `purOADStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceDiagnosticRoutineStart` (`recordName` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `routine` TEXT NOT NULL, `start` INTEGER NOT NULL, `time` INTEGER NOT NULL, `transferTime` INTEGER NOT NULL, PRIMARY KEY(`recordName`))")
                // The primary key is the pair of essentialId and trackerId, not id. With BaseDao's
                // REPLACE insert, a second row for the same pair overwrites the first even if its
                // id differs.
                database.execSQL("CREATE TABLE IF NOT EXISTS `EssentialTrackerPair` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `essentialId` TEXT NOT NULL, `trackerId` TEXT NOT NULL, PRIMARY KEY(`essentialId`, `trackerId`))")
                // Columns without NOT NULL must map to nullable entity properties. Room's
                // post-migration check compares nullability, so changing an entity field's
                // nullability needs a matching migration.
                database.execSQL("CREATE TABLE IF NOT EXISTS `IOTHalo` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `roomId` TEXT, `mac` TEXT NOT NULL, `connected` INTEGER, `lastConnectedTime` INTEGER, `nightMode` INTEGER, `brightness` INTEGER, `hwVersion` TEXT, `wifiVersion` TEXT, `pmVersion` TEXT, `mcuVersion` TEXT, `wifiUpdateUrl` TEXT, `mcuUpdateUrl` TEXT, `factoryStatus` INTEGER, `reset` TEXT, `batterySoc` REAL, `batteryVoltage` REAL, `charging` INTEGER, `product` TEXT, `wtWifiHardware` TEXT, `mcuHardware` TEXT, `wtWifiVersion` TEXT, `wtWifiUpdateUrl` TEXT, `bootVersion` TEXT, `debug` INTEGER, `lastAirQualityRequestTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `IOTPurifier` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `roomId` TEXT, `mac` TEXT NOT NULL, `connected` INTEGER, `lastConnectedTime` INTEGER, `brightness` REAL, `nightMode` INTEGER, `bellStatus` INTEGER, `deviceMode` INTEGER, `deviceId` TEXT, `factoryStatus` INTEGER, `filterLife` INTEGER, `hardware` TEXT, `mcuVersion` TEXT, `motorSpeed` INTEGER, `wifiVersion` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `roomName` TEXT NOT NULL, `roomType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Tracker` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `sensorBatteryLevel` INTEGER NOT NULL, `sensorNightMode` INTEGER NOT NULL, `sensorHardwareStatus` INTEGER NOT NULL, `sensorPm25` INTEGER NOT NULL, `sensorChargingStatus` INTEGER NOT NULL, `sensorPluggedStatus` INTEGER NOT NULL, `calibrationRatio` REAL NOT NULL, `sensorFWVersion` TEXT, `sensorFWDate` TEXT, `sensorFWTag` TEXT, `sensorHwVersion` TEXT, `sensorOADIdentity` INTEGER NOT NULL, `sensorOADBlock` INTEGER NOT NULL, `sensorOADStatus` INTEGER NOT NULL, `sensorInterval` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `User` (`recordChangeTimestamp` INTEGER NOT NULL, `id` TEXT NOT NULL, `loginType` TEXT NOT NULL, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `userName` TEXT, `groupId` TEXT, `uid` TEXT, `profilePictureUrl` TEXT, `authorized` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `UserGroup` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Group is an SQL keyword, so the name is backtick-quoted here, just as BaseDao
                // wraps table names in double quotes in its raw queries.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `owner` TEXT, PRIMARY KEY(`id`))")
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ADD COLUMN with no default leaves every existing IOTHalo and IOTPurifier row
                // with NULL in firmwareState until the app writes a value.
                database.execSQL("ALTER TABLE `IOTHalo` ADD COLUMN `firmwareState` INTEGER")
                database.execSQL("ALTER TABLE `IOTPurifier` ADD COLUMN `firmwareState` INTEGER")
            }
        }

        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing Essential rows get NULL for connectionState. Only new writes fill it.
                database.execSQL("ALTER TABLE `Essential` ADD COLUMN `connectionState` TEXT")
            }
        }

        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same change as the previous step, applied to Tracker, and kept as its own
                // version.
                database.execSQL("ALTER TABLE `Tracker` ADD COLUMN `connectionState` TEXT")
            }
        }

        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both history tables use id together with timestamp as the key. A device
                // therefore holds one row per timestamp, and rewriting the same reading replaces
                // it instead of adding a duplicate.
                database.execSQL("CREATE TABLE IF NOT EXISTS `IOTHaloHistory` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT, `co2` REAL, `db` REAL, `lux` REAL, `pm1` REAL, `pm10` REAL, `pm25` REAL, `pm4` REAL, `rh` REAL, `tempValue` REAL, `score` REAL, `groupId` TEXT, `voc` REAL, PRIMARY KEY(`id`, `timestamp`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `TrackerHistory` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pm25reading` INTEGER NOT NULL, PRIMARY KEY(`id`, `timestamp`))")
            }
        }

        /**
         * The body is empty, yet the object is still needed. Without a 6 to 7 step, Room has no
         * continuous path and cannot upgrade a version 6 database.
         */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // this migration does nothing
            }
        }

        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            // The DEFAULT -1 clause means existing Essential and Tracker rows read -1 for
            // firmwareState rather than NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add firmware state column, defaulting to -1
                database.execSQL("ALTER TABLE `Essential` ADD COLUMN `firmwareState` INTEGER DEFAULT -1")
                // The next statement drops Shadow without IF EXISTS, so this step fails if that
                // table is absent at version 7.
                database.execSQL("ALTER TABLE `Tracker` ADD COLUMN `firmwareState` INTEGER DEFAULT -1")
                // Drop the Shadow table
                database.execSQL("DROP TABLE `Shadow`")
            }
        }

        /**
         * Another empty version step, kept so the chain from 8 to 9 stays unbroken.
         */
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // this migration does nothing
            }
        }

        /**
         * Creates the four optimization-settings tables. Three are keyed by groupId with
         * optimizationType, and the Honeywell one by groupId alone, so each group holds at most
         * one Honeywell row. The step also adds a non-null optimizationType column to Room. Its
         * fixed string default fills every existing room row, since NOT NULL without a default
         * would be rejected on a non-empty table.
         */
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create OptzSettingsModel table
                database.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsModel` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `isPredefined` INTEGER NOT NULL, `optimizationType` TEXT NOT NULL,`isDefault` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`groupId`, `optimizationType`))")

                // Create OptzSettingsHalo table
                database.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsHalo` (`groupId` TEXT NOT NULL, `optimizationType` TEXT NOT NULL, `lightModeType` TEXT NOT NULL, `id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `optimizationType`))")

                // Create OptzSettingsHomePur table
                database.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsHomePur` (`groupId` TEXT NOT NULL, `optimizationType` TEXT NOT NULL, `lightModeType` TEXT NOT NULL, `fanModeType` TEXT NOT NULL, `autoMaxFanSpeed` INTEGER NOT NULL, `id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `optimizationType`))")

                // Create OptzSettingsHoneywellHome table
                database.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsHoneywellHome` (`groupId` TEXT NOT NULL, `tempMode` TEXT NOT NULL, `autoLowTemp` INTEGER NOT NULL, `autoHighTemp` INTEGER NOT NULL, `heatTemp` INTEGER NOT NULL, `coolTemp` INTEGER NOT NULL, `fanMode` TEXT NOT NULL, `id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`))")

                // Adding optimizationType to Room table
                database.execSQL("ALTER TABLE `Room` ADD COLUMN `optimizationType` TEXT NOT NULL DEFAULT 'pd-3'")
            }
        }

        /**
         * Adds a nullable lightSettings column to both device tables, so rows from before the
         * upgrade read NULL.
         */
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `IOTPurifier` ADD COLUMN `lightSettings` TEXT")
                database.execSQL("ALTER TABLE `IOTHalo` ADD COLUMN `lightSettings` TEXT")
            }
        }

        /**
         * Here the NULL default is written out explicitly. It behaves the same as leaving the
         * default off.
         */
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing IOTHalo rows end up with no airId.
                database.execSQL("ALTER TABLE `IOTHalo` ADD COLUMN `airId` INTEGER DEFAULT NULL")
            }
        }

        /**
         * Only TrackerHistory gains coordinates. Rows recorded before this version keep NULL for
         * both lat and longitude.
         */
        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `TrackerHistory` ADD COLUMN `longitude` REAL DEFAULT NULL")
                database.execSQL("ALTER TABLE `TrackerHistory` ADD COLUMN `lat` REAL DEFAULT NULL")
            }
        }

        /**
         * This is a data-only step: the schema stays the same and every IOTHaloHistory row is
         * deleted. Because it is tied to the 13 to 14 transition, the deletion happens once per
         * install, at upgrade time. A fresh install never runs it.
         */
        val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Clear all halo history
                database.execSQL("DELETE FROM `IOTHaloHistory`")
            }
        }

        /**
         * Adds two nullable text columns to Location. Existing locations read NULL for both until
         * they are rewritten.
         */
        val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adding locationName and locationType to Location table
                database.execSQL("ALTER TABLE `Location` ADD COLUMN `locationName` TEXT DEFAULT NULL")
                // The second column is stored as plain TEXT. Any conversion to a richer type is
                // left to the converters registered on this database.
                database.execSQL("ALTER TABLE `Location` ADD COLUMN `locationType` TEXT DEFAULT NULL")
            }
        }

    }
}
