/*
 * Defines the app's local SQLite schema and its single access point: sixteen tables that are
 * created, dropped, validated, observed and cleared through five separate table lists, plus DAO
 * instances built on first use. Room calls createOpenHelper with its configuration. The
 * RoomOpenHelper delegate built there creates tables in a new file, checks the stored identity
 * hash on each open, and validates every table after a migration. onOpen stores the opened
 * connection in the inherited mDatabase field and starts the invalidation tracker that
 * createInvalidationTracker set up with the same table names. Adding, renaming or reshaping a
 * table means editing all five lists together, or validation, observation or clearing will
 * disagree with the real file.
 */
package com.selmetix.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selmetix.app.database.dao.EssentialDao;
import com.selmetix.app.database.dao.EssentialDao_Impl;
import com.selmetix.app.database.dao.EssentialTrackerPairDao;
import com.selmetix.app.database.dao.EssentialTrackerPairDao_Impl;
import com.selmetix.app.database.dao.GroupDao;
import com.selmetix.app.database.dao.GroupDao_Impl;
import com.selmetix.app.database.dao.IOTHaloDao;
import com.selmetix.app.database.dao.IOTHaloDao_Impl;
import com.selmetix.app.database.dao.IOTHaloHistoryDao;
import com.selmetix.app.database.dao.IOTHaloHistoryDao_Impl;
import com.selmetix.app.database.dao.IOTPurifierDao;
import com.selmetix.app.database.dao.IOTPurifierDao_Impl;
import com.selmetix.app.database.dao.LocationDao;
import com.selmetix.app.database.dao.LocationDao_Impl;
import com.selmetix.app.database.dao.OptzSettingsHaloDao;
import com.selmetix.app.database.dao.OptzSettingsHaloDao_Impl;
import com.selmetix.app.database.dao.OptzSettingsHomePurDao;
import com.selmetix.app.database.dao.OptzSettingsHomePurDao_Impl;
import com.selmetix.app.database.dao.OptzSettingsModelDao;
import com.selmetix.app.database.dao.OptzSettingsModelDao_Impl;
import com.selmetix.app.database.dao.RoomDao;
import com.selmetix.app.database.dao.RoomDao_Impl;
import com.selmetix.app.database.dao.TrackerDao;
import com.selmetix.app.database.dao.TrackerDao_Impl;
import com.selmetix.app.database.dao.TrackerHistoryDao;
import com.selmetix.app.database.dao.TrackerHistoryDao_Impl;
import com.selmetix.app.database.dao.UserDao;
import com.selmetix.app.database.dao.UserDao_Impl;
import com.selmetix.app.database.dao.UserGroupDao;
import com.selmetix.app.database.dao.UserGroupDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each DAO getter returns one cached instance per database object. Every DAO is constructed with
 * this database, so all of them share its open helper, its transactions and its invalidation
 * tracker.
 */
public final class WyndDb_Impl extends WyndDb {
  /**
   * Holds the DAO once it has been built. It is volatile so the unlocked null check in the getter
   * sees a fully constructed instance published by another thread, which double-checked locking
   * needs to work. Every DAO field below follows the same rule.
   */
  private volatile TrackerHistoryDao _trackerHistoryDao;

  private volatile TrackerDao _trackerDao;

  private volatile GroupDao _groupDao;

  private volatile OptzSettingsHaloDao _optzSettingsHaloDao;

  private volatile OptzSettingsHomePurDao _optzSettingsHomePurDao;

  private volatile OptzSettingsModelDao _optzSettingsModelDao;

  private volatile IOTPurifierDao _iOTPurifierDao;

  private volatile IOTHaloDao _iOTHaloDao;

  private volatile UserGroupDao _userGroupDao;

  private volatile EssentialTrackerPairDao _essentialTrackerPairDao;

  private volatile LocationDao _locationDao;

  private volatile UserDao _userDao;

  private volatile RoomDao _roomDao;

  private volatile EssentialDao _essentialDao;

  private volatile IOTHaloHistoryDao _iOTHaloHistoryDao;

  /**
   * Builds the helper Room uses for every connection. No file is opened here: the callback runs
   * later, on the first writable or readable database request, and decides then whether to create,
   * migrate or just validate the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 15 is compared with the user version stored in the file. A new file goes to
    // createAllTables, and a lower version goes through migrations or the destructive fallback.
    // The first hash string after the delegate must equal the literal written into
    // room_master_table below. RoomOpenHelper compares the stored value with it and with the
    // second string, and throws IllegalStateException when neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs for a brand-new file and again right after dropAllTables during a destructive
      // migration. IF NOT EXISTS keeps a repeated run from failing on tables that already exist.
      // Every column declared here must match the TableInfo built for it in onValidateSchema, or
      // the first validation after a migration fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Flags and counters are stored as INTEGER and fractional values as REAL. Any NOT NULL
        // column rejects a row that leaves it null, so SQLite raises a constraint error instead of
        // storing a partial Essential.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Essential` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `purFanSpeed` INTEGER NOT NULL, `purFanAutoMode` INTEGER NOT NULL, `purBatteryLevel` INTEGER NOT NULL, `purPluggedIn` INTEGER NOT NULL, `purChargingStatus` INTEGER NOT NULL, `purFilterLevel` INTEGER NOT NULL, `purFilterInstalled` INTEGER NOT NULL, `purNightMode` INTEGER NOT NULL, `purFWVersion` TEXT, `purHWVersion` TEXT, `purFWDate` TEXT, `purFWTag` TEXT, `trackerAddress` TEXT, `connectionState` TEXT, `purOADIdentity` INTEGER NOT NULL, `purOADBlock` INTEGER NOT NULL, `purOADStatus` INTEGER NOT NULL, `fanSpeed` REAL NOT NULL, `firmwareState` INTEGER, PRIMARY KEY(`id`))");
        // The primary key is the pair (essentialId, trackerId), not id. Each essential–tracker
        // pair can be stored once, while id values are not checked for uniqueness. A second insert
        // of an existing pair conflicts, and the DAO's conflict strategy decides what happens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EssentialTrackerPair` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `essentialId` TEXT NOT NULL, `trackerId` TEXT NOT NULL, PRIMARY KEY(`essentialId`, `trackerId`))");
        // Group is an SQL keyword, which is why every statement in this class wraps table names in
        // backticks. Without them this CREATE, the matching DROP and the DELETE in clearAllTables
        // would fail to parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `owner` TEXT, PRIMARY KEY(`id`))");
        // brightness is INTEGER in this table but REAL in IOTPurifier. A migration must give each
        // table its own type, because validation compares the declared types column by column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IOTHalo` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `roomId` TEXT, `mac` TEXT NOT NULL, `connected` INTEGER, `lastConnectedTime` INTEGER, `nightMode` INTEGER, `brightness` INTEGER, `hwVersion` TEXT, `wifiVersion` TEXT, `pmVersion` TEXT, `mcuVersion` TEXT, `wifiUpdateUrl` TEXT, `mcuUpdateUrl` TEXT, `factoryStatus` INTEGER, `reset` TEXT, `batterySoc` REAL, `batteryVoltage` REAL, `charging` INTEGER, `product` TEXT, `wtWifiHardware` TEXT, `mcuHardware` TEXT, `wtWifiVersion` TEXT, `wtWifiUpdateUrl` TEXT, `bootVersion` TEXT, `debug` INTEGER, `lastAirQualityRequestTime` INTEGER NOT NULL, `firmwareState` INTEGER, `lightSettings` TEXT, `airId` INTEGER, PRIMARY KEY(`id`))");
        // Keyed on (id, timestamp), so one id holds a series of readings, one per timestamp. For
        // example, id A at timestamps 1000 and 2000 gives two rows. A second write of A at 1000
        // hits the key instead of adding a third row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IOTHaloHistory` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT, `co2` REAL, `db` REAL, `lux` REAL, `pm1` REAL, `pm10` REAL, `pm25` REAL, `pm4` REAL, `rh` REAL, `tempValue` REAL, `score` REAL, `groupId` TEXT, `voc` REAL, PRIMARY KEY(`id`, `timestamp`))");
        // Only id, recordChangeTimestamp, deviceType and mac are NOT NULL. Every status field may
        // be absent, so a purifier row can be stored before any status has been read.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IOTPurifier` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `roomId` TEXT, `mac` TEXT NOT NULL, `connected` INTEGER, `lastConnectedTime` INTEGER, `brightness` REAL, `nightMode` INTEGER, `bellStatus` INTEGER, `deviceMode` INTEGER, `deviceId` TEXT, `factoryStatus` INTEGER, `filterLife` INTEGER, `hardware` TEXT, `mcuVersion` TEXT, `motorSpeed` INTEGER, `wifiVersion` TEXT, `firmwareState` INTEGER, `lightSettings` TEXT, PRIMARY KEY(`id`))");
        // groupId is NOT NULL but no foreign key is declared. SQLite therefore does not check that
        // the group exists, and deleting a group leaves its locations in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `locationName` TEXT, `locationType` TEXT, PRIMARY KEY(`id`))");
        // Keyed on (groupId, optimizationType), so a group has at most one row per optimization
        // type. id is NOT NULL but not part of the key, so duplicate id values are not rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsHalo` (`groupId` TEXT NOT NULL, `optimizationType` TEXT NOT NULL, `lightModeType` TEXT NOT NULL, `id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `optimizationType`))");
        // Uses the same composite key as the table above, and adds fanModeType and autoMaxFanSpeed
        // as required columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsHomePur` (`groupId` TEXT NOT NULL, `optimizationType` TEXT NOT NULL, `lightModeType` TEXT NOT NULL, `fanModeType` TEXT NOT NULL, `autoMaxFanSpeed` INTEGER NOT NULL, `id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `optimizationType`))");
        // Keyed on groupId alone, so each group has at most one row in this table, whatever its
        // other values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsHoneywellHome` (`groupId` TEXT NOT NULL, `tempMode` TEXT NOT NULL, `autoLowTemp` INTEGER NOT NULL, `autoHighTemp` INTEGER NOT NULL, `heatTemp` INTEGER NOT NULL, `coolTemp` INTEGER NOT NULL, `fanMode` TEXT NOT NULL, `id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // id is listed first, yet the key is (groupId, optimizationType). The PRIMARY KEY clause
        // decides key membership; the position of a column in the statement does not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OptzSettingsModel` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `canEdit` INTEGER NOT NULL, `isPredefined` INTEGER NOT NULL, `optimizationType` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `optimizationType`))");
        // Every column in this table is NOT NULL. locationId links a row to Location only by
        // value, with no declared foreign key, so removing a location does not cascade to its rows
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `roomName` TEXT NOT NULL, `roomType` TEXT NOT NULL, `optimizationType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // calibrationRatio is REAL NOT NULL, while sensorInterval, connectionState and
        // firmwareState may be null, unlike the other sensor fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tracker` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `sensorBatteryLevel` INTEGER NOT NULL, `sensorNightMode` INTEGER NOT NULL, `sensorHardwareStatus` INTEGER NOT NULL, `sensorPm25` INTEGER NOT NULL, `sensorChargingStatus` INTEGER NOT NULL, `sensorPluggedStatus` INTEGER NOT NULL, `calibrationRatio` REAL NOT NULL, `sensorFWVersion` TEXT, `sensorFWDate` TEXT, `sensorFWTag` TEXT, `sensorHwVersion` TEXT, `sensorOADIdentity` INTEGER NOT NULL, `sensorOADBlock` INTEGER NOT NULL, `sensorOADStatus` INTEGER NOT NULL, `sensorInterval` INTEGER, `connectionState` TEXT, `firmwareState` INTEGER, PRIMARY KEY(`id`))");
        // Uses the same (id, timestamp) history key as IOTHaloHistory. lat and longitude may be
        // null, but pm25reading may not, so a reading can be stored without a position.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackerHistory` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `deviceType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pm25reading` INTEGER NOT NULL, `lat` REAL, `longitude` REAL, PRIMARY KEY(`id`, `timestamp`))");
        // recordChangeTimestamp comes first here, unlike in the other tables. The order is
        // harmless, because validation looks columns up by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`recordChangeTimestamp` INTEGER NOT NULL, `id` TEXT NOT NULL, `loginType` TEXT NOT NULL, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `userName` TEXT, `groupId` TEXT, `uid` TEXT, `profilePictureUrl` TEXT, `authorized` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id is the key. The same (groupId, userId) pair can therefore appear in several rows
        // if they carry different ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserGroup` (`id` TEXT NOT NULL, `recordChangeTimestamp` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table read by RoomOpenHelper on every open to compare the stored identity
        // hash with the one passed to its constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so rerunning this after a
        // destructive migration overwrites the hash instead of adding a row. This literal and the
        // first hash argument of the RoomOpenHelper constructor must stay identical, or every open
        // fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20e8fb016e14587c3339878ae70b444e')");
      }

      // Used for destructive migration when no migration path reaches version 15 and the builder
      // allowed the fallback; RoomOpenHelper then calls createAllTables. room_master_table is not
      // dropped; the create step that follows overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Essential`");
        db.execSQL("DROP TABLE IF EXISTS `EssentialTrackerPair`");
        db.execSQL("DROP TABLE IF EXISTS `Group`");
        db.execSQL("DROP TABLE IF EXISTS `IOTHalo`");
        db.execSQL("DROP TABLE IF EXISTS `IOTHaloHistory`");
        db.execSQL("DROP TABLE IF EXISTS `IOTPurifier`");
        db.execSQL("DROP TABLE IF EXISTS `Location`");
        db.execSQL("DROP TABLE IF EXISTS `OptzSettingsHalo`");
        db.execSQL("DROP TABLE IF EXISTS `OptzSettingsHomePur`");
        db.execSQL("DROP TABLE IF EXISTS `OptzSettingsHoneywellHome`");
        db.execSQL("DROP TABLE IF EXISTS `OptzSettingsModel`");
        db.execSQL("DROP TABLE IF EXISTS `Room`");
        db.execSQL("DROP TABLE IF EXISTS `Tracker`");
        db.execSQL("DROP TABLE IF EXISTS `TrackerHistory`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `UserGroup`");
        // mCallbacks stays null when the builder registered no callbacks, hence the check. Each
        // registered callback gets onDestructiveMigration after all sixteen tables are gone and
        // before they are recreated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only after createAllTables has built a new file, so callbacks can seed rows into
      // tables that are known to be empty.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection in the inherited mDatabase field first, so the tracker set up next
        // and the callbacks below work against a database the base class already holds.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection before user callbacks run, so it is
        // ready for any work those callbacks start.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before any migration step. It drops triggers named as Room's full-text-search
      // content-sync triggers, so altering or copying tables during a migration does not fire
      // them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Rebuilds the expected shape of each table and compares it with what SQLite reports.
      // RoomOpenHelper runs this after migrations and throws IllegalStateException with the
      // returned message when the result is not valid. Tables are checked in a fixed order and the
      // method returns at the first mismatch, so one failure message names only one table.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each map is sized to the table's column count, here 22, and keyed by column name, so
        // column order does not affect the comparison. The Column arguments are name, declared
        // type, not-null flag, position in the primary key (0 when not in it), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsEssential = new HashMap<String, TableInfo.Column>(22);
        // id has key position 1 because it is the only primary-key column of Essential.
        _columnsEssential.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purFanSpeed", new TableInfo.Column("purFanSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purFanAutoMode", new TableInfo.Column("purFanAutoMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purBatteryLevel", new TableInfo.Column("purBatteryLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purPluggedIn", new TableInfo.Column("purPluggedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purChargingStatus", new TableInfo.Column("purChargingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purFilterLevel", new TableInfo.Column("purFilterLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purFilterInstalled", new TableInfo.Column("purFilterInstalled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purNightMode", new TableInfo.Column("purNightMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purFWVersion", new TableInfo.Column("purFWVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purHWVersion", new TableInfo.Column("purHWVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purFWDate", new TableInfo.Column("purFWDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purFWTag", new TableInfo.Column("purFWTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("trackerAddress", new TableInfo.Column("trackerAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("connectionState", new TableInfo.Column("connectionState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purOADIdentity", new TableInfo.Column("purOADIdentity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purOADBlock", new TableInfo.Column("purOADBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("purOADStatus", new TableInfo.Column("purOADStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fanSpeed is the only REAL column in Essential and is required. A migration that declares
        // it INTEGER or nullable fails here.
        _columnsEssential.put("fanSpeed", new TableInfo.Column("fanSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssential.put("firmwareState", new TableInfo.Column("firmwareState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table is expected to have foreign keys or indices. TableInfo equality includes both
        // sets, so a migration that adds an index or foreign key to any table also fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssential = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssential = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssential = new TableInfo("Essential", _columnsEssential, _foreignKeysEssential, _indicesEssential);
        // TableInfo.read collects the named table's columns, foreign keys and indices from SQLite.
        // A table that does not exist reads back with no columns and so fails the comparison.
        final TableInfo _existingEssential = TableInfo.read(db, "Essential");
        if (!_infoEssential.equals(_existingEssential)) {
          // The message names the table and the entity it maps, then prints both descriptions, so
          // a failed migration shows exactly what was expected and what it produced.
          return new RoomOpenHelper.ValidationResult(false, "Essential(com.selmetix.app.model.device.ble.Essential).\n"
                  + " Expected:\n" + _infoEssential + "\n"
                  + " Found:\n" + _existingEssential);
        }
        // id is NOT NULL but has position 0, while essentialId is 1 and trackerId is 2, mirroring
        // PRIMARY KEY(`essentialId`, `trackerId`). Swapping the order in only one place makes the
        // positions disagree and the check fail.
        final HashMap<String, TableInfo.Column> _columnsEssentialTrackerPair = new HashMap<String, TableInfo.Column>(4);
        _columnsEssentialTrackerPair.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssentialTrackerPair.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssentialTrackerPair.put("essentialId", new TableInfo.Column("essentialId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEssentialTrackerPair.put("trackerId", new TableInfo.Column("trackerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentialTrackerPair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentialTrackerPair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentialTrackerPair = new TableInfo("EssentialTrackerPair", _columnsEssentialTrackerPair, _foreignKeysEssentialTrackerPair, _indicesEssentialTrackerPair);
        final TableInfo _existingEssentialTrackerPair = TableInfo.read(db, "EssentialTrackerPair");
        if (!_infoEssentialTrackerPair.equals(_existingEssentialTrackerPair)) {
          return new RoomOpenHelper.ValidationResult(false, "EssentialTrackerPair(com.selmetix.app.model.device.ble.EssentialTrackerPair).\n"
                  + " Expected:\n" + _infoEssentialTrackerPair + "\n"
                  + " Found:\n" + _existingEssentialTrackerPair);
        }
        // Three columns, of which owner is the only one allowed to be null.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(db, "Group");
        if (!_infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "Group(com.selmetix.app.model.group.groupdata.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // The widest table, with 31 columns. Only id, recordChangeTimestamp, deviceType, mac and
        // lastAirQualityRequestTime are expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsIOTHalo = new HashMap<String, TableInfo.Column>(31);
        _columnsIOTHalo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("connected", new TableInfo.Column("connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("lastConnectedTime", new TableInfo.Column("lastConnectedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("nightMode", new TableInfo.Column("nightMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as INTEGER here, matching the CREATE statement for this table, even though
        // IOTPurifier declares its brightness column REAL.
        _columnsIOTHalo.put("brightness", new TableInfo.Column("brightness", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("hwVersion", new TableInfo.Column("hwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("wifiVersion", new TableInfo.Column("wifiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("pmVersion", new TableInfo.Column("pmVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("mcuVersion", new TableInfo.Column("mcuVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("wifiUpdateUrl", new TableInfo.Column("wifiUpdateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("mcuUpdateUrl", new TableInfo.Column("mcuUpdateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("factoryStatus", new TableInfo.Column("factoryStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("reset", new TableInfo.Column("reset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("batterySoc", new TableInfo.Column("batterySoc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("batteryVoltage", new TableInfo.Column("batteryVoltage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("charging", new TableInfo.Column("charging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("wtWifiHardware", new TableInfo.Column("wtWifiHardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("mcuHardware", new TableInfo.Column("mcuHardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("wtWifiVersion", new TableInfo.Column("wtWifiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("wtWifiUpdateUrl", new TableInfo.Column("wtWifiUpdateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("bootVersion", new TableInfo.Column("bootVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("debug", new TableInfo.Column("debug", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("lastAirQualityRequestTime", new TableInfo.Column("lastAirQualityRequestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("firmwareState", new TableInfo.Column("firmwareState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHalo.put("lightSettings", new TableInfo.Column("lightSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // airId is the last column and may be null. A migration that adds it must declare it
        // INTEGER without NOT NULL to pass.
        _columnsIOTHalo.put("airId", new TableInfo.Column("airId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIOTHalo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIOTHalo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIOTHalo = new TableInfo("IOTHalo", _columnsIOTHalo, _foreignKeysIOTHalo, _indicesIOTHalo);
        final TableInfo _existingIOTHalo = TableInfo.read(db, "IOTHalo");
        if (!_infoIOTHalo.equals(_existingIOTHalo)) {
          return new RoomOpenHelper.ValidationResult(false, "IOTHalo(com.selmetix.app.model.device.iot.halo.IOTHalo).\n"
                  + " Expected:\n" + _infoIOTHalo + "\n"
                  + " Found:\n" + _existingIOTHalo);
        }
        // Seventeen columns. id at key position 1 and timestamp at position 2 reproduce the (id,
        // timestamp) key of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsIOTHaloHistory = new HashMap<String, TableInfo.Column>(17);
        _columnsIOTHaloHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A key position above 0 marks timestamp as part of the key, which is what allows several
        // rows per id.
        _columnsIOTHaloHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("co2", new TableInfo.Column("co2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("db", new TableInfo.Column("db", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("lux", new TableInfo.Column("lux", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("pm1", new TableInfo.Column("pm1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("pm10", new TableInfo.Column("pm10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("pm25", new TableInfo.Column("pm25", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("pm4", new TableInfo.Column("pm4", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("rh", new TableInfo.Column("rh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("tempValue", new TableInfo.Column("tempValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("score", new TableInfo.Column("score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTHaloHistory.put("voc", new TableInfo.Column("voc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIOTHaloHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIOTHaloHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIOTHaloHistory = new TableInfo("IOTHaloHistory", _columnsIOTHaloHistory, _foreignKeysIOTHaloHistory, _indicesIOTHaloHistory);
        final TableInfo _existingIOTHaloHistory = TableInfo.read(db, "IOTHaloHistory");
        if (!_infoIOTHaloHistory.equals(_existingIOTHaloHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "IOTHaloHistory(com.selmetix.app.model.device.iot.halo.IOTHaloHistory).\n"
                  + " Expected:\n" + _infoIOTHaloHistory + "\n"
                  + " Found:\n" + _existingIOTHaloHistory);
        }
        // Twenty columns, with the same required quartet of id, recordChangeTimestamp, deviceType
        // and mac as IOTHalo.
        final HashMap<String, TableInfo.Column> _columnsIOTPurifier = new HashMap<String, TableInfo.Column>(20);
        _columnsIOTPurifier.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("connected", new TableInfo.Column("connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("lastConnectedTime", new TableInfo.Column("lastConnectedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as REAL, so a migration sharing code with IOTHalo must not declare this column
        // INTEGER.
        _columnsIOTPurifier.put("brightness", new TableInfo.Column("brightness", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("nightMode", new TableInfo.Column("nightMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("bellStatus", new TableInfo.Column("bellStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("deviceMode", new TableInfo.Column("deviceMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("factoryStatus", new TableInfo.Column("factoryStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("filterLife", new TableInfo.Column("filterLife", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("hardware", new TableInfo.Column("hardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("mcuVersion", new TableInfo.Column("mcuVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("motorSpeed", new TableInfo.Column("motorSpeed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("wifiVersion", new TableInfo.Column("wifiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("firmwareState", new TableInfo.Column("firmwareState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIOTPurifier.put("lightSettings", new TableInfo.Column("lightSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIOTPurifier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIOTPurifier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIOTPurifier = new TableInfo("IOTPurifier", _columnsIOTPurifier, _foreignKeysIOTPurifier, _indicesIOTPurifier);
        final TableInfo _existingIOTPurifier = TableInfo.read(db, "IOTPurifier");
        if (!_infoIOTPurifier.equals(_existingIOTPurifier)) {
          return new RoomOpenHelper.ValidationResult(false, "IOTPurifier(com.selmetix.app.model.device.iot.purifier.IOTPurifier).\n"
                  + " Expected:\n" + _infoIOTPurifier + "\n"
                  + " Found:\n" + _existingIOTPurifier);
        }
        // groupId is required, while the name and type are nullable.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(db, "Location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.selmetix.app.model.group.groupdata.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // groupId at position 1 and optimizationType at position 2 form the composite key. id and
        // recordChangeTimestamp are required but sit outside the key.
        final HashMap<String, TableInfo.Column> _columnsOptzSettingsHalo = new HashMap<String, TableInfo.Column>(5);
        _columnsOptzSettingsHalo.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHalo.put("optimizationType", new TableInfo.Column("optimizationType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHalo.put("lightModeType", new TableInfo.Column("lightModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHalo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHalo.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptzSettingsHalo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptzSettingsHalo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptzSettingsHalo = new TableInfo("OptzSettingsHalo", _columnsOptzSettingsHalo, _foreignKeysOptzSettingsHalo, _indicesOptzSettingsHalo);
        final TableInfo _existingOptzSettingsHalo = TableInfo.read(db, "OptzSettingsHalo");
        if (!_infoOptzSettingsHalo.equals(_existingOptzSettingsHalo)) {
          return new RoomOpenHelper.ValidationResult(false, "OptzSettingsHalo(com.selmetix.app.model.optimization.OptzSettingsHalo).\n"
                  + " Expected:\n" + _infoOptzSettingsHalo + "\n"
                  + " Found:\n" + _existingOptzSettingsHalo);
        }
        // Same key layout as OptzSettingsHalo. All seven columns are NOT NULL, including
        // autoMaxFanSpeed stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOptzSettingsHomePur = new HashMap<String, TableInfo.Column>(7);
        _columnsOptzSettingsHomePur.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHomePur.put("optimizationType", new TableInfo.Column("optimizationType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHomePur.put("lightModeType", new TableInfo.Column("lightModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHomePur.put("fanModeType", new TableInfo.Column("fanModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHomePur.put("autoMaxFanSpeed", new TableInfo.Column("autoMaxFanSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHomePur.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHomePur.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptzSettingsHomePur = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptzSettingsHomePur = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptzSettingsHomePur = new TableInfo("OptzSettingsHomePur", _columnsOptzSettingsHomePur, _foreignKeysOptzSettingsHomePur, _indicesOptzSettingsHomePur);
        final TableInfo _existingOptzSettingsHomePur = TableInfo.read(db, "OptzSettingsHomePur");
        if (!_infoOptzSettingsHomePur.equals(_existingOptzSettingsHomePur)) {
          return new RoomOpenHelper.ValidationResult(false, "OptzSettingsHomePur(com.selmetix.app.model.optimization.OptzSettingsHomePur).\n"
                  + " Expected:\n" + _infoOptzSettingsHomePur + "\n"
                  + " Found:\n" + _existingOptzSettingsHomePur);
        }
        // Nine columns, with groupId alone at key position 1. Every column, including the four
        // temperature values, is expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOptzSettingsHoneywellHome = new HashMap<String, TableInfo.Column>(9);
        _columnsOptzSettingsHoneywellHome.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("tempMode", new TableInfo.Column("tempMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("autoLowTemp", new TableInfo.Column("autoLowTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("autoHighTemp", new TableInfo.Column("autoHighTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("heatTemp", new TableInfo.Column("heatTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("coolTemp", new TableInfo.Column("coolTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("fanMode", new TableInfo.Column("fanMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsHoneywellHome.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptzSettingsHoneywellHome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptzSettingsHoneywellHome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptzSettingsHoneywellHome = new TableInfo("OptzSettingsHoneywellHome", _columnsOptzSettingsHoneywellHome, _foreignKeysOptzSettingsHoneywellHome, _indicesOptzSettingsHoneywellHome);
        final TableInfo _existingOptzSettingsHoneywellHome = TableInfo.read(db, "OptzSettingsHoneywellHome");
        if (!_infoOptzSettingsHoneywellHome.equals(_existingOptzSettingsHoneywellHome)) {
          return new RoomOpenHelper.ValidationResult(false, "OptzSettingsHoneywellHome(com.selmetix.app.model.optimization.honeywell.OptzSettingsHoneywellHome).\n"
                  + " Expected:\n" + _infoOptzSettingsHoneywellHome + "\n"
                  + " Found:\n" + _existingOptzSettingsHoneywellHome);
        }
        // id is declared first but has position 0. The key positions go to groupId (1) and
        // optimizationType (2), as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOptzSettingsModel = new HashMap<String, TableInfo.Column>(7);
        _columnsOptzSettingsModel.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsModel.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsModel.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsModel.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsModel.put("isPredefined", new TableInfo.Column("isPredefined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsModel.put("optimizationType", new TableInfo.Column("optimizationType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptzSettingsModel.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptzSettingsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptzSettingsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptzSettingsModel = new TableInfo("OptzSettingsModel", _columnsOptzSettingsModel, _foreignKeysOptzSettingsModel, _indicesOptzSettingsModel);
        final TableInfo _existingOptzSettingsModel = TableInfo.read(db, "OptzSettingsModel");
        if (!_infoOptzSettingsModel.equals(_existingOptzSettingsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "OptzSettingsModel(com.selmetix.app.model.optimization.OptzSettingsModel).\n"
                  + " Expected:\n" + _infoOptzSettingsModel + "\n"
                  + " Found:\n" + _existingOptzSettingsModel);
        }
        // All six columns are NOT NULL and only id is in the key.
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(6);
        _columnsRoom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("roomName", new TableInfo.Column("roomName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("roomType", new TableInfo.Column("roomType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("optimizationType", new TableInfo.Column("optimizationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoom = new TableInfo("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final TableInfo _existingRoom = TableInfo.read(db, "Room");
        if (!_infoRoom.equals(_existingRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "Room(com.selmetix.app.model.group.groupdata.Room).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        // Twenty columns. Most sensor fields are required; sensorInterval, connectionState,
        // firmwareState and the four firmware or hardware text fields may be null.
        final HashMap<String, TableInfo.Column> _columnsTracker = new HashMap<String, TableInfo.Column>(20);
        _columnsTracker.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorBatteryLevel", new TableInfo.Column("sensorBatteryLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorNightMode", new TableInfo.Column("sensorNightMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorHardwareStatus", new TableInfo.Column("sensorHardwareStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorPm25", new TableInfo.Column("sensorPm25", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorChargingStatus", new TableInfo.Column("sensorChargingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorPluggedStatus", new TableInfo.Column("sensorPluggedStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("calibrationRatio", new TableInfo.Column("calibrationRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorFWVersion", new TableInfo.Column("sensorFWVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorFWDate", new TableInfo.Column("sensorFWDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorFWTag", new TableInfo.Column("sensorFWTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorHwVersion", new TableInfo.Column("sensorHwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorOADIdentity", new TableInfo.Column("sensorOADIdentity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorOADBlock", new TableInfo.Column("sensorOADBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorOADStatus", new TableInfo.Column("sensorOADStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("sensorInterval", new TableInfo.Column("sensorInterval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("connectionState", new TableInfo.Column("connectionState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracker.put("firmwareState", new TableInfo.Column("firmwareState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracker = new TableInfo("Tracker", _columnsTracker, _foreignKeysTracker, _indicesTracker);
        final TableInfo _existingTracker = TableInfo.read(db, "Tracker");
        if (!_infoTracker.equals(_existingTracker)) {
          return new RoomOpenHelper.ValidationResult(false, "Tracker(com.selmetix.app.model.device.ble.Tracker).\n"
                  + " Expected:\n" + _infoTracker + "\n"
                  + " Found:\n" + _existingTracker);
        }
        // Seven columns, with id and timestamp again forming a two-column key at positions 1 and
        // 2.
        final HashMap<String, TableInfo.Column> _columnsTrackerHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsTrackerHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerHistory.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerHistory.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerHistory.put("pm25reading", new TableInfo.Column("pm25reading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerHistory.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerHistory.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerHistory = new TableInfo("TrackerHistory", _columnsTrackerHistory, _foreignKeysTrackerHistory, _indicesTrackerHistory);
        final TableInfo _existingTrackerHistory = TableInfo.read(db, "TrackerHistory");
        if (!_infoTrackerHistory.equals(_existingTrackerHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackerHistory(com.selmetix.app.model.device.ble.TrackerHistory).\n"
                  + " Expected:\n" + _infoTrackerHistory + "\n"
                  + " Found:\n" + _existingTrackerHistory);
        }
        // Eleven columns. The lookup is by name, so recordChangeTimestamp being first here and in
        // the CREATE statement has no effect on the match.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        _columnsUser.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("loginType", new TableInfo.Column("loginType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // authorized is a required INTEGER, so a User row can never leave it null.
        _columnsUser.put("authorized", new TableInfo.Column("authorized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.selmetix.app.model.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Only id is in the key. groupId and userId are required but not unique, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsUserGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGroup.put("recordChangeTimestamp", new TableInfo.Column("recordChangeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGroup.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGroup.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserGroup = new TableInfo("UserGroup", _columnsUserGroup, _foreignKeysUserGroup, _indicesUserGroup);
        final TableInfo _existingUserGroup = TableInfo.read(db, "UserGroup");
        if (!_infoUserGroup.equals(_existingUserGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "UserGroup(com.selmetix.app.model.group.groupdata.UserGroup).\n"
                  + " Expected:\n" + _infoUserGroup + "\n"
                  + " Found:\n" + _existingUserGroup);
        }
        // Reached only when all sixteen tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty: this schema defines no step to run after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "20e8fb016e14587c3339878ae70b444e", "b5dcf60325010d2aa7af63d0bcd28b55");
    // The name comes from the builder's configuration; a null name gives an in-memory database.
    // The callback built above is what receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration creates the helper. It is the framework-backed
    // default unless the builder supplied another.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches exactly the listed tables. A query observing a table that is missing from
   * this list would never be told about changes to it. The shadow-table and view maps are empty
   * because this schema has no full-text-search tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Essential","EssentialTrackerPair","Group","IOTHalo","IOTHaloHistory","IOTPurifier","Location","OptzSettingsHalo","OptzSettingsHomePur","OptzSettingsHoneywellHome","OptzSettingsModel","Room","Tracker","TrackerHistory","User","UserGroup");
  }

  /**
   * Deletes every row from all sixteen tables in one transaction, then compacts the file. Table
   * definitions and room_master_table are kept, so the schema needs no re-creation afterwards.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may itself run creation, migration and validation through the
    // callback above, before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super.beginTransaction rather than _db lets the base class sync the
      // invalidation tracker before the deletes. The matching super.endTransaction lets it refresh
      // observers of the cleared tables.
      super.beginTransaction();
      // Deletion order does not matter, because no table declares a foreign key.
      _db.execSQL("DELETE FROM `Essential`");
      _db.execSQL("DELETE FROM `EssentialTrackerPair`");
      _db.execSQL("DELETE FROM `Group`");
      _db.execSQL("DELETE FROM `IOTHalo`");
      _db.execSQL("DELETE FROM `IOTHaloHistory`");
      _db.execSQL("DELETE FROM `IOTPurifier`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `OptzSettingsHalo`");
      _db.execSQL("DELETE FROM `OptzSettingsHomePur`");
      _db.execSQL("DELETE FROM `OptzSettingsHoneywellHome`");
      _db.execSQL("DELETE FROM `OptzSettingsModel`");
      _db.execSQL("DELETE FROM `Room`");
      _db.execSQL("DELETE FROM `Tracker`");
      _db.execSQL("DELETE FROM `TrackerHistory`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `UserGroup`");
      // Reached only when every DELETE succeeded. If any statement throws, endTransaction rolls
      // all of them back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or failed, so the transaction is never left open.
      super.endTransaction();
      // After the commit, a FULL checkpoint copies the write-ahead log into the main file. The
      // returned cursor is closed at once because only the side effect is wanted. This runs after
      // a rollback too.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller wrapped
      // clearAllTables in its own still-open transaction. Otherwise it rebuilds the file to give
      // back the space the deleted rows held.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The fast path returns the cached instance without locking. On a miss, the lock on this
   * database is taken and the field is checked again, so two threads racing on the first call
   * still create only one TrackerHistoryDao_Impl.
   */
  @Override
  public TrackerHistoryDao trackerHistoryDao() {
    if (_trackerHistoryDao != null) {
      return _trackerHistoryDao;
    } else {
      synchronized(this) {
        if(_trackerHistoryDao == null) {
          _trackerHistoryDao = new TrackerHistoryDao_Impl(this);
        }
        return _trackerHistoryDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching into _trackerDao. All getters lock the same database monitor, so
   * first calls to different DAOs briefly wait on one another, while later calls never lock.
   */
  @Override
  public TrackerDao trackerDaoDao() {
    if (_trackerDao != null) {
      return _trackerDao;
    } else {
      synchronized(this) {
        if(_trackerDao == null) {
          _trackerDao = new TrackerDao_Impl(this);
        }
        return _trackerDao;
      }
    }
  }

  /**
   * The return inside the synchronized block reads the field after the recheck and any assignment,
   * so this getter never returns null.
   */
  @Override
  public GroupDao groupDaoDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * The instance lives as long as this database object. clearAllTables removes rows only and does
   * not replace it.
   */
  @Override
  public OptzSettingsHaloDao optzSettingsHaloDao() {
    if (_optzSettingsHaloDao != null) {
      return _optzSettingsHaloDao;
    } else {
      synchronized(this) {
        if(_optzSettingsHaloDao == null) {
          _optzSettingsHaloDao = new OptzSettingsHaloDao_Impl(this);
        }
        return _optzSettingsHaloDao;
      }
    }
  }

  /**
   * The field is assigned only while the lock is held, and the volatile write makes the new
   * instance visible to later unlocked reads on other threads.
   */
  @Override
  public OptzSettingsHomePurDao optzSettingsHomePurDao() {
    if (_optzSettingsHomePurDao != null) {
      return _optzSettingsHomePurDao;
    } else {
      synchronized(this) {
        if(_optzSettingsHomePurDao == null) {
          _optzSettingsHomePurDao = new OptzSettingsHomePurDao_Impl(this);
        }
        return _optzSettingsHomePurDao;
      }
    }
  }

  /**
   * Without the second null check inside the block, two threads that both saw null on the fast
   * path would each build an instance, and one caller would keep a copy the field no longer holds.
   */
  @Override
  public OptzSettingsModelDao optzSettingsModelDao() {
    if (_optzSettingsModelDao != null) {
      return _optzSettingsModelDao;
    } else {
      synchronized(this) {
        if(_optzSettingsModelDao == null) {
          _optzSettingsModelDao = new OptzSettingsModelDao_Impl(this);
        }
        return _optzSettingsModelDao;
      }
    }
  }

  /**
   * Getters are independent, so calling this one creates only the purifier DAO and no other.
   */
  @Override
  public IOTPurifierDao iOTPurifierDaoDao() {
    if (_iOTPurifierDao != null) {
      return _iOTPurifierDao;
    } else {
      synchronized(this) {
        if(_iOTPurifierDao == null) {
          _iOTPurifierDao = new IOTPurifierDao_Impl(this);
        }
        return _iOTPurifierDao;
      }
    }
  }

  /**
   * Same pattern; the instance receives this database and therefore uses the helper built by
   * createOpenHelper.
   */
  @Override
  public IOTHaloDao iOTHaloDaoDao() {
    if (_iOTHaloDao != null) {
      return _iOTHaloDao;
    } else {
      synchronized(this) {
        if(_iOTHaloDao == null) {
          _iOTHaloDao = new IOTHaloDao_Impl(this);
        }
        return _iOTHaloDao;
      }
    }
  }

  /**
   * First use builds UserGroupDao_Impl under the shared lock; every later call returns that same
   * object.
   */
  @Override
  public UserGroupDao userGroupDaoDao() {
    if (_userGroupDao != null) {
      return _userGroupDao;
    } else {
      synchronized(this) {
        if(_userGroupDao == null) {
          _userGroupDao = new UserGroupDao_Impl(this);
        }
        return _userGroupDao;
      }
    }
  }

  /**
   * Returns the single EssentialTrackerPairDao_Impl tied to this database, creating it at most
   * once even when several threads ask at once.
   */
  @Override
  public EssentialTrackerPairDao essentialTrackerPairDaoDao() {
    if (_essentialTrackerPairDao != null) {
      return _essentialTrackerPairDao;
    } else {
      synchronized(this) {
        if(_essentialTrackerPairDao == null) {
          _essentialTrackerPairDao = new EssentialTrackerPairDao_Impl(this);
        }
        return _essentialTrackerPairDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction, cached in _locationDao.
   */
  @Override
  public LocationDao locationDaoDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * The first caller pays for construction inside the lock; concurrent callers wait there and then
   * receive the instance it stored.
   */
  @Override
  public UserDao userDaoDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Returns the cached RoomDao_Impl. The field name refers to the DAO type and is unrelated to the
   * `Room` table's quoting rules above.
   */
  @Override
  public RoomDao roomDaoDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * Same double-checked pattern; the instance is built from this database exactly once.
   */
  @Override
  public EssentialDao essentialDaoDao() {
    if (_essentialDao != null) {
      return _essentialDao;
    } else {
      synchronized(this) {
        if(_essentialDao == null) {
          _essentialDao = new EssentialDao_Impl(this);
        }
        return _essentialDao;
      }
    }
  }

  /**
   * Caches into _iOTHaloHistoryDao. This getter follows the same locking and rechecking rule as
   * all the getters above.
   */
  @Override
  public IOTHaloHistoryDao iotHaloHistoryDao() {
    if (_iOTHaloHistoryDao != null) {
      return _iOTHaloHistoryDao;
    } else {
      synchronized(this) {
        if(_iOTHaloHistoryDao == null) {
          _iOTHaloHistoryDao = new IOTHaloHistoryDao_Impl(this);
        }
        return _iOTHaloHistoryDao;
      }
    }
  }
}
