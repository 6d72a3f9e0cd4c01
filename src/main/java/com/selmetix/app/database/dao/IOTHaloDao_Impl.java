/*
 * Stores IOTHalo objects as rows of the IOTHalo table and reads them back as blocking calls or as
 * LiveData that Room re-queries after each write to that table. Writes go through three adapters
 * built in the constructor: INSERT OR REPLACE, DELETE by id and UPDATE OR ABORT by id. Each write
 * call runs in its own transaction, so a list is written all or nothing. Readers map each row to a
 * new IOTHalo by column name, using the two shared converter instances for timestamps and enums
 * and 0/1 integers for nullable Booleans. One query joins the Room table, one joins the
 * IOTPurifier table, and three protected methods map caller-supplied raw queries.
 */
package com.selmetix.app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.app.database.converter.LocalDateTimeConverter;
import com.selmetix.app.database.converter.RoomEnumConverters;
import com.selmetix.app.model.device.FirmwareState;
import com.selmetix.app.model.device.iot.halo.IOTHalo;
import com.selmetix.app.model.device.iot.halo.IoTAccessAirIDType;
import com.selmetix.app.model.group.groupdata.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete IOTHaloDao in which every method but the private cursor converter overrides a member of
 * that class. All work goes through the one RoomDatabase passed to the constructor. Blocking
 * methods run on the caller's thread. The observe methods return LiveData whose queries Room runs
 * later.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IOTHaloDao_Impl extends IOTHaloDao {
  // The database that every method uses for transactions, one-off queries and, in the observe
  // methods, the invalidation tracker that decides when a LiveData re-runs its query. The adapters
  // are built on it too, so their statements run inside the transactions the write methods open on
  // it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE. When the new row clashes with a stored one on a
  // unique or primary key, SQLite deletes the old row and inserts the new one. An insert of an id
  // already stored therefore overwrites all 31 columns instead of failing. The other two adapters
  // identify rows by id.
  private final EntityInsertionAdapter<IOTHalo> __insertionAdapterOfIOTHalo;

  // Deletes by id alone. Only getId() of the passed entity is bound, so the other 30 fields of the
  // object play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<IOTHalo> __deletionAdapterOfIOTHalo;

  // Rewrites all 31 columns of the row whose id matches. Unlike the insertion adapter, an UPDATE
  // never creates a row. Under OR ABORT, a broken constraint aborts the statement with an
  // exception instead of replacing anything.
  private final EntityDeletionOrUpdateAdapter<IOTHalo> __updateAdapterOfIOTHalo;

  // One converter instance shared by every bind and read in this class. It turns the three
  // timestamp fields recordChangeTimestamp, lastConnectedTime and lastAirQualityRequestTime into
  // the Long stored in the column, and back again. getAssociatedRoom reuses it for the Room
  // entity's own recordChangeTimestamp.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Shared enum converter. deviceType and lightSettings travel as TEXT, firmwareState and airId as
  // INTEGER, and getAssociatedRoom uses it to decode roomType and optimizationType. Reads decode
  // with the same instance that encoded the stored values, so the encodings must stay stable for
  // existing rows to read back.
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  // Builds the three write adapters once per DAO instance. Each anonymous adapter pairs a fixed
  // SQL string with a bind method that fills its placeholders by position. The numbering inside
  // each bind must therefore match the column order written in its SQL.
  public IOTHaloDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIOTHalo = new EntityInsertionAdapter<IOTHalo>(__db) {
      @Override
      public String createQuery() {
        // The 31 column names and 31 placeholders are positional: bind fills index 1 with id, 2
        // with recordChangeTimestamp, and so on through 31 with airId. Adding a column means
        // adding it here with one more placeholder and one more bind index. Every typed reader and
        // the entity cursor converter further down must change as well.
        return "INSERT OR REPLACE INTO `IOTHalo` (`id`,`recordChangeTimestamp`,`deviceType`,`roomId`,`mac`,`connected`,`lastConnectedTime`,`nightMode`,`brightness`,`hwVersion`,`wifiVersion`,`pmVersion`,`mcuVersion`,`wifiUpdateUrl`,`mcuUpdateUrl`,`factoryStatus`,`reset`,`batterySoc`,`batteryVoltage`,`charging`,`product`,`wtWifiHardware`,`mcuHardware`,`wtWifiVersion`,`wtWifiUpdateUrl`,`bootVersion`,`debug`,`lastAirQualityRequestTime`,`firmwareState`,`lightSettings`,`airId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTHalo value) {
        // Every field is treated as nullable. A null getter result binds SQL NULL rather than a
        // default value, and the same null-or-value test repeats for each of the 31 positions
        // below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The timestamp passes through the shared converter first, and the null test is made on
        // the converter's Long result. Whenever the converter returns null, the column gets NULL.
        final Long _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // deviceType is stored as the String the converter returns, so this column holds text. The
        // readers hand that text to getDeviceType to rebuild the value.
        final String _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        if (value.getMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMac());
        }
        // Nullable Booleans pass through an Integer temporary: true binds 1, false binds 0 and
        // null binds NULL, so the column keeps all three states. For a halo with connected =
        // false, position 6 gets 0, and the readers turn it back into false with != 0.
        final Integer _tmp_2;
        if (value.getConnected() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getConnected() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = __localDateTimeConverter.getDBValue(value.getLastConnectedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getNightMode() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNightMode() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        // brightness is an Integer bound through bindLong, which widens it without loss. The
        // readers fetch it back with getInt after an isNull check, so a null brightness stays
        // null.
        if (value.getBrightness() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBrightness());
        }
        if (value.getHwVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHwVersion());
        }
        if (value.getWifiVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWifiVersion());
        }
        if (value.getPmVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPmVersion());
        }
        if (value.getMcuVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMcuVersion());
        }
        if (value.getWifiUpdateUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWifiUpdateUrl());
        }
        if (value.getMcuUpdateUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMcuUpdateUrl());
        }
        final Integer _tmp_5;
        if (value.getFactoryStatus() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getFactoryStatus() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        if (value.getReset() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReset());
        }
        // The battery values are bound as doubles, batterySoc at 18 and batteryVoltage at 19. They
        // come back through getDouble, so fractional values are kept.
        if (value.getBatterySoc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getBatterySoc());
        }
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getBatteryVoltage());
        }
        final Integer _tmp_6;
        if (value.getCharging() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getCharging() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        if (value.getProduct() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProduct());
        }
        if (value.getWtWifiHardware() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWtWifiHardware());
        }
        if (value.getMcuHardware() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMcuHardware());
        }
        if (value.getWtWifiVersion() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWtWifiVersion());
        }
        if (value.getWtWifiUpdateUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWtWifiUpdateUrl());
        }
        if (value.getBootVersion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBootVersion());
        }
        final Integer _tmp_7;
        if (value.getDebug() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDebug() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_7);
        }
        final Long _tmp_8 = __localDateTimeConverter.getDBValue(value.getLastAirQualityRequestTime());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        // firmwareState is stored as the Integer code the converter returns.
        // observeAtleastOneNeedsFirmwareUpdate binds its argument through the same conversion, so
        // its WHERE clause compares codes produced the same way.
        final Integer _tmp_9 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_9);
        }
        // lightSettings goes through getIoTLightModeType and is stored as text. Readers call the
        // overload of the same name with that String to rebuild the value.
        final String _tmp_10 = __roomEnumConverters.getIoTLightModeType(value.getLightSettings());
        if (_tmp_10 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_10);
        }
        // airId fills the last placeholder, 31, as an Integer code. observeAirIdFor and the other
        // readers turn it back through getAirIdType.
        final Integer _tmp_11 = __roomEnumConverters.getAirIdType(value.getAirId());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_11);
        }
      }
    };
    this.__deletionAdapterOfIOTHalo = new EntityDeletionOrUpdateAdapter<IOTHalo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IOTHalo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTHalo value) {
        // A null id binds NULL, and `id = NULL` is not true for any row in SQL. Deleting an entity
        // without an id therefore removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIOTHalo = new EntityDeletionOrUpdateAdapter<IOTHalo>(__db) {
      @Override
      public String createQuery() {
        // Sets all 31 columns, id included, then matches the row through the 32nd placeholder. If
        // no row has that id, SQLite updates zero rows and no exception follows. OR ABORT only
        // matters when a constraint such as a unique key would be broken; then the statement is
        // undone and an exception reaches the caller.
        return "UPDATE OR ABORT `IOTHalo` SET `id` = ?,`recordChangeTimestamp` = ?,`deviceType` = ?,`roomId` = ?,`mac` = ?,`connected` = ?,`lastConnectedTime` = ?,`nightMode` = ?,`brightness` = ?,`hwVersion` = ?,`wifiVersion` = ?,`pmVersion` = ?,`mcuVersion` = ?,`wifiUpdateUrl` = ?,`mcuUpdateUrl` = ?,`factoryStatus` = ?,`reset` = ?,`batterySoc` = ?,`batteryVoltage` = ?,`charging` = ?,`product` = ?,`wtWifiHardware` = ?,`mcuHardware` = ?,`wtWifiVersion` = ?,`wtWifiUpdateUrl` = ?,`bootVersion` = ?,`debug` = ?,`lastAirQualityRequestTime` = ?,`firmwareState` = ?,`lightSettings` = ?,`airId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTHalo value) {
        // Positions 1 to 31 follow the insertion adapter's order and conversions exactly. When a
        // column changes, the two bind methods have to be changed together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        if (value.getMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMac());
        }
        final Integer _tmp_2;
        if (value.getConnected() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getConnected() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = __localDateTimeConverter.getDBValue(value.getLastConnectedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getNightMode() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNightMode() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        if (value.getBrightness() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBrightness());
        }
        if (value.getHwVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHwVersion());
        }
        if (value.getWifiVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWifiVersion());
        }
        if (value.getPmVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPmVersion());
        }
        if (value.getMcuVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMcuVersion());
        }
        if (value.getWifiUpdateUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWifiUpdateUrl());
        }
        if (value.getMcuUpdateUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMcuUpdateUrl());
        }
        final Integer _tmp_5;
        if (value.getFactoryStatus() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getFactoryStatus() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        if (value.getReset() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReset());
        }
        if (value.getBatterySoc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getBatterySoc());
        }
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getBatteryVoltage());
        }
        final Integer _tmp_6;
        if (value.getCharging() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getCharging() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        if (value.getProduct() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProduct());
        }
        if (value.getWtWifiHardware() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWtWifiHardware());
        }
        if (value.getMcuHardware() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMcuHardware());
        }
        if (value.getWtWifiVersion() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWtWifiVersion());
        }
        if (value.getWtWifiUpdateUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWtWifiUpdateUrl());
        }
        if (value.getBootVersion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBootVersion());
        }
        final Integer _tmp_7;
        if (value.getDebug() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDebug() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_7);
        }
        final Long _tmp_8 = __localDateTimeConverter.getDBValue(value.getLastAirQualityRequestTime());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        final Integer _tmp_9 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_9);
        }
        final String _tmp_10 = __roomEnumConverters.getIoTLightModeType(value.getLightSettings());
        if (_tmp_10 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_10);
        }
        final Integer _tmp_11 = __roomEnumConverters.getAirIdType(value.getAirId());
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_11);
        }
        // Position 32 is the WHERE id. The same getId() fills both 1 and 32, so an entity with id
        // "h1" rewrites row "h1" and leaves its key unchanged. This adapter cannot move a row to a
        // new id.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getId());
        }
      }
    };
  }

  // Single-entity insert in its own transaction: begin, run the adapter, mark success, and end in
  // finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
  // the write back.
  @Override
  public void insert(final IOTHalo obj) {
    // Room check that fails fast with an exception when called from within a suspending
    // (coroutine) transaction, which this blocking call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIOTHalo.insert(obj);
      // Reached only after the adapter returned normally. It is the one step that makes
      // endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Array form: every element is written in one transaction. If the third of five entities fails,
  // the first two are rolled back too. An empty array opens and commits a transaction that writes
  // nothing.
  @Override
  public void insert(final IOTHalo... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIOTHalo.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form with the same all-or-nothing rule. Because the SQL is INSERT OR REPLACE, a list
  // holding two entities with the same id leaves only the later one in list order stored.
  @Override
  public void insert(final List<? extends IOTHalo> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIOTHalo.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with obj's id. handle reports how many rows it deleted, but that count is
  // discarded, so deleting an id that is not stored finishes silently.
  @Override
  public void absoluteDelete(final IOTHalo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIOTHalo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once per element inside this one transaction. A failure part
  // way through rolls back the deletes already made in the same call.
  @Override
  public void absoluteDelete(final List<? extends IOTHalo> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIOTHalo.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has obj's id. The affected-row count from handle is dropped, so
  // updating an absent id changes nothing and reports nothing; rows are only created by insert.
  @Override
  public void update(final IOTHalo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIOTHalo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each element in order inside one transaction. If an element breaks a constraint, OR
  // ABORT throws, setTransactionSuccessful is skipped, and the updates already made in this call
  // are rolled back.
  @Override
  public void update(final List<? extends IOTHalo> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIOTHalo.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // LiveData of the single halo with the given id, or null when no row has it. While observed,
  // Room re-runs the query after writes to the IOTHalo table, including writes from other DAOs.
  // The value therefore follows inserts, updates and deletes of that halo.
  @Override
  public LiveData<IOTHalo> observeHalo(final String deviceId) {
    final String _sql = "SELECT * FROM IOTHalo WHERE id = ?";
    // The statement is acquired and bound once here, outside the Callable. Every re-run reuses the
    // deviceId captured now, so observing a different id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId binds NULL. `id = NULL` matches no row, so such a LiveData only ever carries
    // null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Only the IOTHalo table is watched, and inTransaction false means a run is not wrapped in a
    // transaction. A write to any row of the table, not just this id, triggers a fresh query and a
    // fresh IOTHalo object.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<IOTHalo>() {
      @Override
      public IOTHalo call() throws Exception {
        // Runs on the thread Room gives the LiveData, not on the thread that called observeHalo.
        // The false flag asks DBUtil not to copy the cursor, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // the SELECT * result lacks one of these 31 names, so the list must follow the table
          // schema.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
          final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
          final int _cursorIndexOfPmVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pmVersion");
          final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
          final int _cursorIndexOfWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateUrl");
          final int _cursorIndexOfMcuUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuUpdateUrl");
          final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
          final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "reset");
          final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
          final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfWtWifiHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiHardware");
          final int _cursorIndexOfMcuHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuHardware");
          final int _cursorIndexOfWtWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiVersion");
          final int _cursorIndexOfWtWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiUpdateUrl");
          final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
          final int _cursorIndexOfDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "debug");
          final int _cursorIndexOfLastAirQualityRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAirQualityRequestTime");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
          final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
          final IOTHalo _result;
          // moveToFirst is false on an empty result, which is how a missing id becomes a null
          // value for observers. When it is true, only the first row is read.
          if(_cursor.moveToFirst()) {
            final String _tmpModelValue;
            // Text columns are read straight through getString. The numeric and Boolean columns
            // below test isNull first, because getInt, getLong and getDouble return primitives and
            // cannot express null.
            _tmpModelValue = _cursor.getString(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            final String _tmp_1;
            // deviceType is kept as raw text here and decoded only inside the setDeviceType call
            // below, where getDeviceType reverses getDeviceTypeString.
            _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            final String _tmpModelValue_3;
            _tmpModelValue_3 = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpModelValue_4;
            _tmpModelValue_4 = _cursor.getString(_cursorIndexOfMac);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmpModelValue_5;
            // Decodes the stored integer: NULL gives null, 0 gives false, and any other value
            // gives true. A stored 1 and a stored 2 both read as true.
            _tmpModelValue_5 = _tmp_2 == null ? null : _tmp_2 != 0;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNightMode)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfNightMode);
            }
            final Boolean _tmpModelValue_7;
            _tmpModelValue_7 = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpModelValue_8;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpModelValue_8 = null;
            } else {
              _tmpModelValue_8 = _cursor.getInt(_cursorIndexOfBrightness);
            }
            final String _tmpModelValue_9;
            _tmpModelValue_9 = _cursor.getString(_cursorIndexOfHwVersion);
            final String _tmpModelValue_10;
            _tmpModelValue_10 = _cursor.getString(_cursorIndexOfWifiVersion);
            final String _tmpModelValue_11;
            _tmpModelValue_11 = _cursor.getString(_cursorIndexOfPmVersion);
            final String _tmpModelValue_12;
            _tmpModelValue_12 = _cursor.getString(_cursorIndexOfMcuVersion);
            final String _tmpModelValue_13;
            _tmpModelValue_13 = _cursor.getString(_cursorIndexOfWifiUpdateUrl);
            final String _tmpModelValue_14;
            _tmpModelValue_14 = _cursor.getString(_cursorIndexOfMcuUpdateUrl);
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfFactoryStatus);
            }
            final Boolean _tmpModelValue_15;
            _tmpModelValue_15 = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpModelValue_16;
            _tmpModelValue_16 = _cursor.getString(_cursorIndexOfReset);
            final Double _tmpModelValue_17;
            if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
              _tmpModelValue_17 = null;
            } else {
              // After the isNull test a missing battery reading stays null instead of turning into
              // 0.0. A stored 3.7 comes back as the Double 3.7.
              _tmpModelValue_17 = _cursor.getDouble(_cursorIndexOfBatterySoc);
            }
            final Double _tmpModelValue_18;
            if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
              _tmpModelValue_18 = null;
            } else {
              _tmpModelValue_18 = _cursor.getDouble(_cursorIndexOfBatteryVoltage);
            }
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCharging);
            }
            final Boolean _tmpModelValue_19;
            _tmpModelValue_19 = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpModelValue_20;
            _tmpModelValue_20 = _cursor.getString(_cursorIndexOfProduct);
            final String _tmpModelValue_21;
            _tmpModelValue_21 = _cursor.getString(_cursorIndexOfWtWifiHardware);
            final String _tmpModelValue_22;
            _tmpModelValue_22 = _cursor.getString(_cursorIndexOfMcuHardware);
            final String _tmpModelValue_23;
            _tmpModelValue_23 = _cursor.getString(_cursorIndexOfWtWifiVersion);
            final String _tmpModelValue_24;
            _tmpModelValue_24 = _cursor.getString(_cursorIndexOfWtWifiUpdateUrl);
            final String _tmpModelValue_25;
            _tmpModelValue_25 = _cursor.getString(_cursorIndexOfBootVersion);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDebug)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDebug);
            }
            final Boolean _tmpModelValue_26;
            _tmpModelValue_26 = _tmp_7 == null ? null : _tmp_7 != 0;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastAirQualityRequestTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfLastAirQualityRequestTime);
            }
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            final FirmwareState _tmpModelValue_28;
            // firmwareState and airId are converted from their nullable Integers while the row is
            // read. The three timestamps, deviceType and lightSettings are converted later, inside
            // the setter calls.
            _tmpModelValue_28 = __roomEnumConverters.getFirmwareState(_tmp_9);
            final String _tmpModelValue_29;
            _tmpModelValue_29 = _cursor.getString(_cursorIndexOfLightSettings);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfAirId);
            }
            final IoTAccessAirIDType _tmpModelValue_31;
            _tmpModelValue_31 = __roomEnumConverters.getAirIdType(_tmp_10);
            // The entity is built with its no-argument constructor and filled through setters.
            // Each of the 31 columns the binders read through getters has a matching setter call
            // here.
            _result = new IOTHalo();
            _result.setId(_tmpModelValue);
            // Stored Longs go back through getModelValue. A NULL column hands null to the
            // converter, and the field receives whatever the converter returns for it.
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            _result.setRoomId(_tmpModelValue_3);
            _result.setMac(_tmpModelValue_4);
            _result.setConnected(_tmpModelValue_5);
            _result.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmp_3));
            _result.setNightMode(_tmpModelValue_7);
            _result.setBrightness(_tmpModelValue_8);
            _result.setHwVersion(_tmpModelValue_9);
            _result.setWifiVersion(_tmpModelValue_10);
            _result.setPmVersion(_tmpModelValue_11);
            _result.setMcuVersion(_tmpModelValue_12);
            _result.setWifiUpdateUrl(_tmpModelValue_13);
            _result.setMcuUpdateUrl(_tmpModelValue_14);
            _result.setFactoryStatus(_tmpModelValue_15);
            _result.setReset(_tmpModelValue_16);
            _result.setBatterySoc(_tmpModelValue_17);
            _result.setBatteryVoltage(_tmpModelValue_18);
            _result.setCharging(_tmpModelValue_19);
            _result.setProduct(_tmpModelValue_20);
            _result.setWtWifiHardware(_tmpModelValue_21);
            _result.setMcuHardware(_tmpModelValue_22);
            _result.setWtWifiVersion(_tmpModelValue_23);
            _result.setWtWifiUpdateUrl(_tmpModelValue_24);
            _result.setBootVersion(_tmpModelValue_25);
            _result.setDebug(_tmpModelValue_26);
            _result.setLastAirQualityRequestTime(__localDateTimeConverter.getModelValue(_tmp_8));
            _result.setFirmwareState(_tmpModelValue_28);
            _result.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmpModelValue_29));
            _result.setAirId(_tmpModelValue_31);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays acquired because the next
          // invalidation reuses it with the same bound id.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to RoomSQLiteQuery's shared pool when the Callable is
        // garbage-collected, which can happen once nothing references the LiveData holding it.
        _statement.release();
      }
    });
  }

  // LiveData of just the connected column for one id. Like observeHalo, it re-queries after each
  // write to IOTHalo and binds the id once.
  @Override
  public LiveData<Boolean> observeHaloConnected(final String deviceId) {
    final String _sql = "SELECT connected FROM IOTHalo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only selected column. No row gives null, a NULL column gives null, 0
            // gives false and any other value gives true, so observers cannot tell a missing halo
            // from one whose connected value is unknown.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same SQL and row mapping as observeHalo. It also emits null when no row matches the
  // id, and otherwise a fully populated IOTHalo.
  @Override
  public LiveData<IOTHalo> observeNullableHalo(final String deviceId) {
    final String _sql = "SELECT * FROM IOTHalo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<IOTHalo>() {
      @Override
      public IOTHalo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
          final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
          final int _cursorIndexOfPmVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pmVersion");
          final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
          final int _cursorIndexOfWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateUrl");
          final int _cursorIndexOfMcuUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuUpdateUrl");
          final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
          final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "reset");
          final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
          final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfWtWifiHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiHardware");
          final int _cursorIndexOfMcuHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuHardware");
          final int _cursorIndexOfWtWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiVersion");
          final int _cursorIndexOfWtWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiUpdateUrl");
          final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
          final int _cursorIndexOfDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "debug");
          final int _cursorIndexOfLastAirQualityRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAirQualityRequestTime");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
          final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
          final IOTHalo _result;
          // With a bound id at most one row is expected. If the cursor is empty, the value
          // published to observers is null.
          if(_cursor.moveToFirst()) {
            final String _tmpModelValue;
            _tmpModelValue = _cursor.getString(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            final String _tmpModelValue_3;
            _tmpModelValue_3 = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpModelValue_4;
            _tmpModelValue_4 = _cursor.getString(_cursorIndexOfMac);
            final Integer _tmp_2;
            // NULL is tested before getInt so the boxed Integer can stay null. A stored 0 becomes
            // false at the next step, not null.
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmpModelValue_5;
            _tmpModelValue_5 = _tmp_2 == null ? null : _tmp_2 != 0;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNightMode)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfNightMode);
            }
            final Boolean _tmpModelValue_7;
            _tmpModelValue_7 = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpModelValue_8;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpModelValue_8 = null;
            } else {
              _tmpModelValue_8 = _cursor.getInt(_cursorIndexOfBrightness);
            }
            final String _tmpModelValue_9;
            _tmpModelValue_9 = _cursor.getString(_cursorIndexOfHwVersion);
            final String _tmpModelValue_10;
            _tmpModelValue_10 = _cursor.getString(_cursorIndexOfWifiVersion);
            final String _tmpModelValue_11;
            _tmpModelValue_11 = _cursor.getString(_cursorIndexOfPmVersion);
            final String _tmpModelValue_12;
            _tmpModelValue_12 = _cursor.getString(_cursorIndexOfMcuVersion);
            final String _tmpModelValue_13;
            _tmpModelValue_13 = _cursor.getString(_cursorIndexOfWifiUpdateUrl);
            final String _tmpModelValue_14;
            _tmpModelValue_14 = _cursor.getString(_cursorIndexOfMcuUpdateUrl);
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfFactoryStatus);
            }
            final Boolean _tmpModelValue_15;
            _tmpModelValue_15 = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpModelValue_16;
            _tmpModelValue_16 = _cursor.getString(_cursorIndexOfReset);
            final Double _tmpModelValue_17;
            if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
              _tmpModelValue_17 = null;
            } else {
              _tmpModelValue_17 = _cursor.getDouble(_cursorIndexOfBatterySoc);
            }
            final Double _tmpModelValue_18;
            if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
              _tmpModelValue_18 = null;
            } else {
              _tmpModelValue_18 = _cursor.getDouble(_cursorIndexOfBatteryVoltage);
            }
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCharging);
            }
            final Boolean _tmpModelValue_19;
            _tmpModelValue_19 = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpModelValue_20;
            _tmpModelValue_20 = _cursor.getString(_cursorIndexOfProduct);
            final String _tmpModelValue_21;
            _tmpModelValue_21 = _cursor.getString(_cursorIndexOfWtWifiHardware);
            final String _tmpModelValue_22;
            _tmpModelValue_22 = _cursor.getString(_cursorIndexOfMcuHardware);
            final String _tmpModelValue_23;
            _tmpModelValue_23 = _cursor.getString(_cursorIndexOfWtWifiVersion);
            final String _tmpModelValue_24;
            _tmpModelValue_24 = _cursor.getString(_cursorIndexOfWtWifiUpdateUrl);
            final String _tmpModelValue_25;
            _tmpModelValue_25 = _cursor.getString(_cursorIndexOfBootVersion);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDebug)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDebug);
            }
            final Boolean _tmpModelValue_26;
            _tmpModelValue_26 = _tmp_7 == null ? null : _tmp_7 != 0;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastAirQualityRequestTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfLastAirQualityRequestTime);
            }
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            final FirmwareState _tmpModelValue_28;
            // The nullable Integer, NULL included, is passed to getFirmwareState, and its result
            // goes straight into setFirmwareState.
            _tmpModelValue_28 = __roomEnumConverters.getFirmwareState(_tmp_9);
            final String _tmpModelValue_29;
            _tmpModelValue_29 = _cursor.getString(_cursorIndexOfLightSettings);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfAirId);
            }
            final IoTAccessAirIDType _tmpModelValue_31;
            _tmpModelValue_31 = __roomEnumConverters.getAirIdType(_tmp_10);
            _result = new IOTHalo();
            _result.setId(_tmpModelValue);
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            _result.setRoomId(_tmpModelValue_3);
            _result.setMac(_tmpModelValue_4);
            _result.setConnected(_tmpModelValue_5);
            _result.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmp_3));
            _result.setNightMode(_tmpModelValue_7);
            _result.setBrightness(_tmpModelValue_8);
            _result.setHwVersion(_tmpModelValue_9);
            _result.setWifiVersion(_tmpModelValue_10);
            _result.setPmVersion(_tmpModelValue_11);
            _result.setMcuVersion(_tmpModelValue_12);
            _result.setWifiUpdateUrl(_tmpModelValue_13);
            _result.setMcuUpdateUrl(_tmpModelValue_14);
            _result.setFactoryStatus(_tmpModelValue_15);
            _result.setReset(_tmpModelValue_16);
            _result.setBatterySoc(_tmpModelValue_17);
            _result.setBatteryVoltage(_tmpModelValue_18);
            _result.setCharging(_tmpModelValue_19);
            _result.setProduct(_tmpModelValue_20);
            _result.setWtWifiHardware(_tmpModelValue_21);
            _result.setMcuHardware(_tmpModelValue_22);
            _result.setWtWifiVersion(_tmpModelValue_23);
            _result.setWtWifiUpdateUrl(_tmpModelValue_24);
            _result.setBootVersion(_tmpModelValue_25);
            _result.setDebug(_tmpModelValue_26);
            _result.setLastAirQualityRequestTime(__localDateTimeConverter.getModelValue(_tmp_8));
            _result.setFirmwareState(_tmpModelValue_28);
            _result.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmpModelValue_29));
            _result.setAirId(_tmpModelValue_31);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or conversion throws. The exception
          // then travels to Room's LiveData machinery instead of producing a value.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of every stored halo, rebuilt as a whole new list after each write to IOTHalo.
  @Override
  public LiveData<List<IOTHalo>> observeHalos() {
    // ORDER BY id gives a stable order across emissions, so one id keeps its position unless rows
    // before it are added or removed.
    final String _sql = "SELECT * FROM IOTHalo ORDER BY id";
    // Zero bind arguments, so the acquired statement needs no binding before it goes to the
    // tracker.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<List<IOTHalo>>() {
      @Override
      public List<IOTHalo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
          final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
          final int _cursorIndexOfPmVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pmVersion");
          final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
          final int _cursorIndexOfWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateUrl");
          final int _cursorIndexOfMcuUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuUpdateUrl");
          final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
          final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "reset");
          final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
          final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfWtWifiHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiHardware");
          final int _cursorIndexOfMcuHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuHardware");
          final int _cursorIndexOfWtWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiVersion");
          final int _cursorIndexOfWtWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiUpdateUrl");
          final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
          final int _cursorIndexOfDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "debug");
          final int _cursorIndexOfLastAirQualityRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAirQualityRequestTime");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
          final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
          // The list is sized from the row count and starts empty. An empty table therefore yields
          // an empty list, not null.
          final List<IOTHalo> _result = new ArrayList<IOTHalo>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once in
          // the ORDER BY id sequence.
          while(_cursor.moveToNext()) {
            final IOTHalo _item;
            final String _tmpModelValue;
            _tmpModelValue = _cursor.getString(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            final String _tmpModelValue_3;
            _tmpModelValue_3 = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpModelValue_4;
            _tmpModelValue_4 = _cursor.getString(_cursorIndexOfMac);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmpModelValue_5;
            // Same decoding as the single-row readers: a row storing connected as 1 gives true, 0
            // gives false and NULL gives null.
            _tmpModelValue_5 = _tmp_2 == null ? null : _tmp_2 != 0;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNightMode)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfNightMode);
            }
            final Boolean _tmpModelValue_7;
            _tmpModelValue_7 = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpModelValue_8;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpModelValue_8 = null;
            } else {
              _tmpModelValue_8 = _cursor.getInt(_cursorIndexOfBrightness);
            }
            final String _tmpModelValue_9;
            _tmpModelValue_9 = _cursor.getString(_cursorIndexOfHwVersion);
            final String _tmpModelValue_10;
            _tmpModelValue_10 = _cursor.getString(_cursorIndexOfWifiVersion);
            final String _tmpModelValue_11;
            _tmpModelValue_11 = _cursor.getString(_cursorIndexOfPmVersion);
            final String _tmpModelValue_12;
            _tmpModelValue_12 = _cursor.getString(_cursorIndexOfMcuVersion);
            final String _tmpModelValue_13;
            _tmpModelValue_13 = _cursor.getString(_cursorIndexOfWifiUpdateUrl);
            final String _tmpModelValue_14;
            _tmpModelValue_14 = _cursor.getString(_cursorIndexOfMcuUpdateUrl);
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfFactoryStatus);
            }
            final Boolean _tmpModelValue_15;
            _tmpModelValue_15 = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpModelValue_16;
            _tmpModelValue_16 = _cursor.getString(_cursorIndexOfReset);
            final Double _tmpModelValue_17;
            if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
              _tmpModelValue_17 = null;
            } else {
              _tmpModelValue_17 = _cursor.getDouble(_cursorIndexOfBatterySoc);
            }
            final Double _tmpModelValue_18;
            if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
              _tmpModelValue_18 = null;
            } else {
              _tmpModelValue_18 = _cursor.getDouble(_cursorIndexOfBatteryVoltage);
            }
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCharging);
            }
            final Boolean _tmpModelValue_19;
            _tmpModelValue_19 = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpModelValue_20;
            _tmpModelValue_20 = _cursor.getString(_cursorIndexOfProduct);
            final String _tmpModelValue_21;
            _tmpModelValue_21 = _cursor.getString(_cursorIndexOfWtWifiHardware);
            final String _tmpModelValue_22;
            _tmpModelValue_22 = _cursor.getString(_cursorIndexOfMcuHardware);
            final String _tmpModelValue_23;
            _tmpModelValue_23 = _cursor.getString(_cursorIndexOfWtWifiVersion);
            final String _tmpModelValue_24;
            _tmpModelValue_24 = _cursor.getString(_cursorIndexOfWtWifiUpdateUrl);
            final String _tmpModelValue_25;
            _tmpModelValue_25 = _cursor.getString(_cursorIndexOfBootVersion);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDebug)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDebug);
            }
            final Boolean _tmpModelValue_26;
            _tmpModelValue_26 = _tmp_7 == null ? null : _tmp_7 != 0;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastAirQualityRequestTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfLastAirQualityRequestTime);
            }
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            final FirmwareState _tmpModelValue_28;
            _tmpModelValue_28 = __roomEnumConverters.getFirmwareState(_tmp_9);
            final String _tmpModelValue_29;
            _tmpModelValue_29 = _cursor.getString(_cursorIndexOfLightSettings);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfAirId);
            }
            final IoTAccessAirIDType _tmpModelValue_31;
            _tmpModelValue_31 = __roomEnumConverters.getAirIdType(_tmp_10);
            // A new IOTHalo is created for each row. The objects in one emitted list are distinct
            // from those in the next emission.
            _item = new IOTHalo();
            _item.setId(_tmpModelValue);
            _item.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            _item.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            _item.setRoomId(_tmpModelValue_3);
            _item.setMac(_tmpModelValue_4);
            _item.setConnected(_tmpModelValue_5);
            _item.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmp_3));
            _item.setNightMode(_tmpModelValue_7);
            _item.setBrightness(_tmpModelValue_8);
            _item.setHwVersion(_tmpModelValue_9);
            _item.setWifiVersion(_tmpModelValue_10);
            _item.setPmVersion(_tmpModelValue_11);
            _item.setMcuVersion(_tmpModelValue_12);
            _item.setWifiUpdateUrl(_tmpModelValue_13);
            _item.setMcuUpdateUrl(_tmpModelValue_14);
            _item.setFactoryStatus(_tmpModelValue_15);
            _item.setReset(_tmpModelValue_16);
            _item.setBatterySoc(_tmpModelValue_17);
            _item.setBatteryVoltage(_tmpModelValue_18);
            _item.setCharging(_tmpModelValue_19);
            _item.setProduct(_tmpModelValue_20);
            _item.setWtWifiHardware(_tmpModelValue_21);
            _item.setMcuHardware(_tmpModelValue_22);
            _item.setWtWifiVersion(_tmpModelValue_23);
            _item.setWtWifiUpdateUrl(_tmpModelValue_24);
            _item.setBootVersion(_tmpModelValue_25);
            _item.setDebug(_tmpModelValue_26);
            _item.setLastAirQualityRequestTime(__localDateTimeConverter.getModelValue(_tmp_8));
            _item.setFirmwareState(_tmpModelValue_28);
            _item.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmpModelValue_29));
            _item.setAirId(_tmpModelValue_31);
            _result.add(_item);
          }
          // The finished list is returned as one value, so observers receive complete lists, never
          // partly filled ones.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The zero-argument statement is likewise held until the Callable is collected, then goes
        // back to the pool.
        _statement.release();
      }
    });
  }

  // Blocking lookup of one halo by id on the caller's thread, returning null when no row matches.
  // Unlike the observe methods, it releases its statement as soon as the cursor is closed.
  @Override
  public IOTHalo get(final String deviceId) {
    // LIMIT 1 lets SQLite stop after the first match, so at most one row reaches the mapping
    // below.
    final String _sql = "SELECT * FROM IOTHalo WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Checked after binding but before the query; it throws when called from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
      final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
      final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
      final int _cursorIndexOfPmVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pmVersion");
      final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
      final int _cursorIndexOfWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateUrl");
      final int _cursorIndexOfMcuUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuUpdateUrl");
      final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
      final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "reset");
      final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
      final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
      final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfWtWifiHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiHardware");
      final int _cursorIndexOfMcuHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuHardware");
      final int _cursorIndexOfWtWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiVersion");
      final int _cursorIndexOfWtWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiUpdateUrl");
      final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
      final int _cursorIndexOfDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "debug");
      final int _cursorIndexOfLastAirQualityRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAirQualityRequestTime");
      final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
      final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
      final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
      final IOTHalo _result;
      // A false moveToFirst means no row had the id, or deviceId was null and matched nothing.
      if(_cursor.moveToFirst()) {
        final String _tmpModelValue;
        _tmpModelValue = _cursor.getString(_cursorIndexOfId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
        final String _tmpModelValue_3;
        _tmpModelValue_3 = _cursor.getString(_cursorIndexOfRoomId);
        final String _tmpModelValue_4;
        _tmpModelValue_4 = _cursor.getString(_cursorIndexOfMac);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfConnected)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
        }
        final Boolean _tmpModelValue_5;
        _tmpModelValue_5 = _tmp_2 == null ? null : _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
        }
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNightMode)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNightMode);
        }
        final Boolean _tmpModelValue_7;
        _tmpModelValue_7 = _tmp_4 == null ? null : _tmp_4 != 0;
        final Integer _tmpModelValue_8;
        if (_cursor.isNull(_cursorIndexOfBrightness)) {
          _tmpModelValue_8 = null;
        } else {
          _tmpModelValue_8 = _cursor.getInt(_cursorIndexOfBrightness);
        }
        final String _tmpModelValue_9;
        _tmpModelValue_9 = _cursor.getString(_cursorIndexOfHwVersion);
        final String _tmpModelValue_10;
        _tmpModelValue_10 = _cursor.getString(_cursorIndexOfWifiVersion);
        final String _tmpModelValue_11;
        _tmpModelValue_11 = _cursor.getString(_cursorIndexOfPmVersion);
        final String _tmpModelValue_12;
        _tmpModelValue_12 = _cursor.getString(_cursorIndexOfMcuVersion);
        final String _tmpModelValue_13;
        _tmpModelValue_13 = _cursor.getString(_cursorIndexOfWifiUpdateUrl);
        final String _tmpModelValue_14;
        _tmpModelValue_14 = _cursor.getString(_cursorIndexOfMcuUpdateUrl);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfFactoryStatus);
        }
        final Boolean _tmpModelValue_15;
        _tmpModelValue_15 = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpModelValue_16;
        _tmpModelValue_16 = _cursor.getString(_cursorIndexOfReset);
        final Double _tmpModelValue_17;
        if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
          _tmpModelValue_17 = null;
        } else {
          _tmpModelValue_17 = _cursor.getDouble(_cursorIndexOfBatterySoc);
        }
        final Double _tmpModelValue_18;
        if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
          _tmpModelValue_18 = null;
        } else {
          _tmpModelValue_18 = _cursor.getDouble(_cursorIndexOfBatteryVoltage);
        }
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCharging)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCharging);
        }
        final Boolean _tmpModelValue_19;
        _tmpModelValue_19 = _tmp_6 == null ? null : _tmp_6 != 0;
        final String _tmpModelValue_20;
        _tmpModelValue_20 = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpModelValue_21;
        _tmpModelValue_21 = _cursor.getString(_cursorIndexOfWtWifiHardware);
        final String _tmpModelValue_22;
        _tmpModelValue_22 = _cursor.getString(_cursorIndexOfMcuHardware);
        final String _tmpModelValue_23;
        _tmpModelValue_23 = _cursor.getString(_cursorIndexOfWtWifiVersion);
        final String _tmpModelValue_24;
        _tmpModelValue_24 = _cursor.getString(_cursorIndexOfWtWifiUpdateUrl);
        final String _tmpModelValue_25;
        _tmpModelValue_25 = _cursor.getString(_cursorIndexOfBootVersion);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDebug)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDebug);
        }
        final Boolean _tmpModelValue_26;
        _tmpModelValue_26 = _tmp_7 == null ? null : _tmp_7 != 0;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLastAirQualityRequestTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastAirQualityRequestTime);
        }
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfFirmwareState);
        }
        final FirmwareState _tmpModelValue_28;
        _tmpModelValue_28 = __roomEnumConverters.getFirmwareState(_tmp_9);
        final String _tmpModelValue_29;
        _tmpModelValue_29 = _cursor.getString(_cursorIndexOfLightSettings);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAirId)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfAirId);
        }
        final IoTAccessAirIDType _tmpModelValue_31;
        _tmpModelValue_31 = __roomEnumConverters.getAirIdType(_tmp_10);
        _result = new IOTHalo();
        _result.setId(_tmpModelValue);
        // The three timestamps, deviceType and lightSettings are converted here in the setter
        // calls, from values read above while the cursor was on the row.
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
        _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
        _result.setRoomId(_tmpModelValue_3);
        _result.setMac(_tmpModelValue_4);
        _result.setConnected(_tmpModelValue_5);
        _result.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmp_3));
        _result.setNightMode(_tmpModelValue_7);
        _result.setBrightness(_tmpModelValue_8);
        _result.setHwVersion(_tmpModelValue_9);
        _result.setWifiVersion(_tmpModelValue_10);
        _result.setPmVersion(_tmpModelValue_11);
        _result.setMcuVersion(_tmpModelValue_12);
        _result.setWifiUpdateUrl(_tmpModelValue_13);
        _result.setMcuUpdateUrl(_tmpModelValue_14);
        _result.setFactoryStatus(_tmpModelValue_15);
        _result.setReset(_tmpModelValue_16);
        _result.setBatterySoc(_tmpModelValue_17);
        _result.setBatteryVoltage(_tmpModelValue_18);
        _result.setCharging(_tmpModelValue_19);
        _result.setProduct(_tmpModelValue_20);
        _result.setWtWifiHardware(_tmpModelValue_21);
        _result.setMcuHardware(_tmpModelValue_22);
        _result.setWtWifiVersion(_tmpModelValue_23);
        _result.setWtWifiUpdateUrl(_tmpModelValue_24);
        _result.setBootVersion(_tmpModelValue_25);
        _result.setDebug(_tmpModelValue_26);
        _result.setLastAirQualityRequestTime(__localDateTimeConverter.getModelValue(_tmp_8));
        _result.setFirmwareState(_tmpModelValue_28);
        _result.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmpModelValue_29));
        _result.setAirId(_tmpModelValue_31);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen in finally, so the
      // statement returns to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData telling whether any halo's stored firmwareState equals the given state, re-evaluated
  // after every write to IOTHalo.
  @Override
  public LiveData<Boolean> observeAtleastOneNeedsFirmwareUpdate(final FirmwareState firmwareState) {
    // COUNT(*) > 0 makes SQLite return exactly one row holding 0 or 1, whether or not anything
    // matches. LIMIT 1 has no further effect on that single row.
    final String _sql = "SELECT COUNT(*) > 0 FROM IOTHalo WHERE firmwareState = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument goes through the same getFirmwareState conversion used when rows are written,
    // so it is compared with stored codes. If that conversion yields null, NULL is bound,
    // `firmwareState = NULL` matches no row, and the LiveData carries false.
    final Integer _tmp = __roomEnumConverters.getFirmwareState(firmwareState);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // The statement bound above is reused on each run, so the state being checked cannot
        // change after this method returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            // 1 becomes true and 0 becomes false. The comparison result of this query is not NULL,
            // so observers receive true or false.
            _result = _tmp_1 == null ? null : _tmp_1 != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of all halo ids in ascending order, with DISTINCT dropping any repeated id value.
  @Override
  public LiveData<List<String>> observeAllIds() {
    final String _sql = "SELECT DISTINCT id FROM IOTHalo ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list. Each invalidation builds and publishes a new list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column and is read directly as text.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of the first halo in id order, or null when the table is empty. Because it re-queries
  // after every write, the emitted halo changes when a row sorting before it is inserted or the
  // current one is deleted.
  @Override
  public LiveData<IOTHalo> observeOneHalo() {
    final String _sql = "SELECT * FROM IOTHalo ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<IOTHalo>() {
      @Override
      public IOTHalo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
          final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
          final int _cursorIndexOfPmVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pmVersion");
          final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
          final int _cursorIndexOfWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateUrl");
          final int _cursorIndexOfMcuUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuUpdateUrl");
          final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
          final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "reset");
          final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
          final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfWtWifiHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiHardware");
          final int _cursorIndexOfMcuHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuHardware");
          final int _cursorIndexOfWtWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiVersion");
          final int _cursorIndexOfWtWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiUpdateUrl");
          final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
          final int _cursorIndexOfDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "debug");
          final int _cursorIndexOfLastAirQualityRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAirQualityRequestTime");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
          final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
          final IOTHalo _result;
          // The query has no WHERE, so moveToFirst fails only when the IOTHalo table is empty.
          if(_cursor.moveToFirst()) {
            final String _tmpModelValue;
            _tmpModelValue = _cursor.getString(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            final String _tmpModelValue_3;
            _tmpModelValue_3 = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpModelValue_4;
            _tmpModelValue_4 = _cursor.getString(_cursorIndexOfMac);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmpModelValue_5;
            _tmpModelValue_5 = _tmp_2 == null ? null : _tmp_2 != 0;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNightMode)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfNightMode);
            }
            final Boolean _tmpModelValue_7;
            _tmpModelValue_7 = _tmp_4 == null ? null : _tmp_4 != 0;
            final Integer _tmpModelValue_8;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpModelValue_8 = null;
            } else {
              _tmpModelValue_8 = _cursor.getInt(_cursorIndexOfBrightness);
            }
            final String _tmpModelValue_9;
            _tmpModelValue_9 = _cursor.getString(_cursorIndexOfHwVersion);
            final String _tmpModelValue_10;
            _tmpModelValue_10 = _cursor.getString(_cursorIndexOfWifiVersion);
            final String _tmpModelValue_11;
            _tmpModelValue_11 = _cursor.getString(_cursorIndexOfPmVersion);
            final String _tmpModelValue_12;
            _tmpModelValue_12 = _cursor.getString(_cursorIndexOfMcuVersion);
            final String _tmpModelValue_13;
            _tmpModelValue_13 = _cursor.getString(_cursorIndexOfWifiUpdateUrl);
            final String _tmpModelValue_14;
            _tmpModelValue_14 = _cursor.getString(_cursorIndexOfMcuUpdateUrl);
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfFactoryStatus);
            }
            final Boolean _tmpModelValue_15;
            _tmpModelValue_15 = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpModelValue_16;
            _tmpModelValue_16 = _cursor.getString(_cursorIndexOfReset);
            final Double _tmpModelValue_17;
            if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
              _tmpModelValue_17 = null;
            } else {
              _tmpModelValue_17 = _cursor.getDouble(_cursorIndexOfBatterySoc);
            }
            final Double _tmpModelValue_18;
            if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
              _tmpModelValue_18 = null;
            } else {
              _tmpModelValue_18 = _cursor.getDouble(_cursorIndexOfBatteryVoltage);
            }
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCharging);
            }
            final Boolean _tmpModelValue_19;
            _tmpModelValue_19 = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpModelValue_20;
            _tmpModelValue_20 = _cursor.getString(_cursorIndexOfProduct);
            final String _tmpModelValue_21;
            _tmpModelValue_21 = _cursor.getString(_cursorIndexOfWtWifiHardware);
            final String _tmpModelValue_22;
            _tmpModelValue_22 = _cursor.getString(_cursorIndexOfMcuHardware);
            final String _tmpModelValue_23;
            _tmpModelValue_23 = _cursor.getString(_cursorIndexOfWtWifiVersion);
            final String _tmpModelValue_24;
            _tmpModelValue_24 = _cursor.getString(_cursorIndexOfWtWifiUpdateUrl);
            final String _tmpModelValue_25;
            _tmpModelValue_25 = _cursor.getString(_cursorIndexOfBootVersion);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDebug)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDebug);
            }
            final Boolean _tmpModelValue_26;
            _tmpModelValue_26 = _tmp_7 == null ? null : _tmp_7 != 0;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastAirQualityRequestTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfLastAirQualityRequestTime);
            }
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            final FirmwareState _tmpModelValue_28;
            _tmpModelValue_28 = __roomEnumConverters.getFirmwareState(_tmp_9);
            final String _tmpModelValue_29;
            _tmpModelValue_29 = _cursor.getString(_cursorIndexOfLightSettings);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfAirId);
            }
            final IoTAccessAirIDType _tmpModelValue_31;
            _tmpModelValue_31 = __roomEnumConverters.getAirIdType(_tmp_10);
            _result = new IOTHalo();
            _result.setId(_tmpModelValue);
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            _result.setRoomId(_tmpModelValue_3);
            _result.setMac(_tmpModelValue_4);
            _result.setConnected(_tmpModelValue_5);
            _result.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmp_3));
            _result.setNightMode(_tmpModelValue_7);
            _result.setBrightness(_tmpModelValue_8);
            _result.setHwVersion(_tmpModelValue_9);
            _result.setWifiVersion(_tmpModelValue_10);
            _result.setPmVersion(_tmpModelValue_11);
            _result.setMcuVersion(_tmpModelValue_12);
            _result.setWifiUpdateUrl(_tmpModelValue_13);
            _result.setMcuUpdateUrl(_tmpModelValue_14);
            _result.setFactoryStatus(_tmpModelValue_15);
            _result.setReset(_tmpModelValue_16);
            _result.setBatterySoc(_tmpModelValue_17);
            _result.setBatteryVoltage(_tmpModelValue_18);
            _result.setCharging(_tmpModelValue_19);
            _result.setProduct(_tmpModelValue_20);
            _result.setWtWifiHardware(_tmpModelValue_21);
            _result.setMcuHardware(_tmpModelValue_22);
            _result.setWtWifiVersion(_tmpModelValue_23);
            _result.setWtWifiUpdateUrl(_tmpModelValue_24);
            _result.setBootVersion(_tmpModelValue_25);
            _result.setDebug(_tmpModelValue_26);
            _result.setLastAirQualityRequestTime(__localDateTimeConverter.getModelValue(_tmp_8));
            _result.setFirmwareState(_tmpModelValue_28);
            _result.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmpModelValue_29));
            _result.setAirId(_tmpModelValue_31);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor ends this run's use of it. The statement stays for the next
          // invalidation until finalize releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of observeOneHalo: it returns the first halo in id order at call time, or null
  // for an empty table, and releases its statement in finally.
  @Override
  public IOTHalo getOneHalo() {
    final String _sql = "SELECT * FROM IOTHalo ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
      final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
      final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
      final int _cursorIndexOfPmVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pmVersion");
      final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
      final int _cursorIndexOfWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiUpdateUrl");
      final int _cursorIndexOfMcuUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuUpdateUrl");
      final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
      final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "reset");
      final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
      final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
      final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfWtWifiHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiHardware");
      final int _cursorIndexOfMcuHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuHardware");
      final int _cursorIndexOfWtWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiVersion");
      final int _cursorIndexOfWtWifiUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wtWifiUpdateUrl");
      final int _cursorIndexOfBootVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bootVersion");
      final int _cursorIndexOfDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "debug");
      final int _cursorIndexOfLastAirQualityRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAirQualityRequestTime");
      final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
      final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
      final int _cursorIndexOfAirId = CursorUtil.getColumnIndexOrThrow(_cursor, "airId");
      final IOTHalo _result;
      // Only the lowest id, in SQLite's ordering of the id column, is mapped. A table with rows
      // always gives a non-null result.
      if(_cursor.moveToFirst()) {
        final String _tmpModelValue;
        _tmpModelValue = _cursor.getString(_cursorIndexOfId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
        final String _tmpModelValue_3;
        _tmpModelValue_3 = _cursor.getString(_cursorIndexOfRoomId);
        final String _tmpModelValue_4;
        _tmpModelValue_4 = _cursor.getString(_cursorIndexOfMac);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfConnected)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfConnected);
        }
        final Boolean _tmpModelValue_5;
        _tmpModelValue_5 = _tmp_2 == null ? null : _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
        }
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNightMode)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNightMode);
        }
        final Boolean _tmpModelValue_7;
        _tmpModelValue_7 = _tmp_4 == null ? null : _tmp_4 != 0;
        final Integer _tmpModelValue_8;
        if (_cursor.isNull(_cursorIndexOfBrightness)) {
          _tmpModelValue_8 = null;
        } else {
          _tmpModelValue_8 = _cursor.getInt(_cursorIndexOfBrightness);
        }
        final String _tmpModelValue_9;
        _tmpModelValue_9 = _cursor.getString(_cursorIndexOfHwVersion);
        final String _tmpModelValue_10;
        _tmpModelValue_10 = _cursor.getString(_cursorIndexOfWifiVersion);
        final String _tmpModelValue_11;
        _tmpModelValue_11 = _cursor.getString(_cursorIndexOfPmVersion);
        final String _tmpModelValue_12;
        _tmpModelValue_12 = _cursor.getString(_cursorIndexOfMcuVersion);
        final String _tmpModelValue_13;
        _tmpModelValue_13 = _cursor.getString(_cursorIndexOfWifiUpdateUrl);
        final String _tmpModelValue_14;
        _tmpModelValue_14 = _cursor.getString(_cursorIndexOfMcuUpdateUrl);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfFactoryStatus);
        }
        final Boolean _tmpModelValue_15;
        _tmpModelValue_15 = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpModelValue_16;
        _tmpModelValue_16 = _cursor.getString(_cursorIndexOfReset);
        final Double _tmpModelValue_17;
        if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
          _tmpModelValue_17 = null;
        } else {
          _tmpModelValue_17 = _cursor.getDouble(_cursorIndexOfBatterySoc);
        }
        final Double _tmpModelValue_18;
        if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
          _tmpModelValue_18 = null;
        } else {
          _tmpModelValue_18 = _cursor.getDouble(_cursorIndexOfBatteryVoltage);
        }
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCharging)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCharging);
        }
        final Boolean _tmpModelValue_19;
        _tmpModelValue_19 = _tmp_6 == null ? null : _tmp_6 != 0;
        final String _tmpModelValue_20;
        _tmpModelValue_20 = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpModelValue_21;
        _tmpModelValue_21 = _cursor.getString(_cursorIndexOfWtWifiHardware);
        final String _tmpModelValue_22;
        _tmpModelValue_22 = _cursor.getString(_cursorIndexOfMcuHardware);
        final String _tmpModelValue_23;
        _tmpModelValue_23 = _cursor.getString(_cursorIndexOfWtWifiVersion);
        final String _tmpModelValue_24;
        _tmpModelValue_24 = _cursor.getString(_cursorIndexOfWtWifiUpdateUrl);
        final String _tmpModelValue_25;
        _tmpModelValue_25 = _cursor.getString(_cursorIndexOfBootVersion);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDebug)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDebug);
        }
        final Boolean _tmpModelValue_26;
        _tmpModelValue_26 = _tmp_7 == null ? null : _tmp_7 != 0;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfLastAirQualityRequestTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfLastAirQualityRequestTime);
        }
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfFirmwareState);
        }
        final FirmwareState _tmpModelValue_28;
        _tmpModelValue_28 = __roomEnumConverters.getFirmwareState(_tmp_9);
        final String _tmpModelValue_29;
        _tmpModelValue_29 = _cursor.getString(_cursorIndexOfLightSettings);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAirId)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfAirId);
        }
        final IoTAccessAirIDType _tmpModelValue_31;
        _tmpModelValue_31 = __roomEnumConverters.getAirIdType(_tmp_10);
        _result = new IOTHalo();
        _result.setId(_tmpModelValue);
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
        _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
        _result.setRoomId(_tmpModelValue_3);
        _result.setMac(_tmpModelValue_4);
        _result.setConnected(_tmpModelValue_5);
        _result.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmp_3));
        _result.setNightMode(_tmpModelValue_7);
        _result.setBrightness(_tmpModelValue_8);
        _result.setHwVersion(_tmpModelValue_9);
        _result.setWifiVersion(_tmpModelValue_10);
        _result.setPmVersion(_tmpModelValue_11);
        _result.setMcuVersion(_tmpModelValue_12);
        _result.setWifiUpdateUrl(_tmpModelValue_13);
        _result.setMcuUpdateUrl(_tmpModelValue_14);
        _result.setFactoryStatus(_tmpModelValue_15);
        _result.setReset(_tmpModelValue_16);
        _result.setBatterySoc(_tmpModelValue_17);
        _result.setBatteryVoltage(_tmpModelValue_18);
        _result.setCharging(_tmpModelValue_19);
        _result.setProduct(_tmpModelValue_20);
        _result.setWtWifiHardware(_tmpModelValue_21);
        _result.setMcuHardware(_tmpModelValue_22);
        _result.setWtWifiVersion(_tmpModelValue_23);
        _result.setWtWifiUpdateUrl(_tmpModelValue_24);
        _result.setBootVersion(_tmpModelValue_25);
        _result.setDebug(_tmpModelValue_26);
        _result.setLastAirQualityRequestTime(__localDateTimeConverter.getModelValue(_tmp_8));
        _result.setFirmwareState(_tmpModelValue_28);
        _result.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmpModelValue_29));
        _result.setAirId(_tmpModelValue_31);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed, then statement released, both in finally, so a failing conversion still
      // returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the Room row that the halo's roomId points to. It returns null when the halo does not
  // exist, its roomId is NULL, or no Room has that id.
  @Override
  public Room getAssociatedRoom(final String id) {
    // Worked case: a halo "h1" with roomId "r7" joins the Room row whose id is "r7". Only that
    // Room's columns come through r.*, so the names looked up below are Room columns, not IOTHalo
    // columns.
    final String _sql = "SELECT r.* FROM IOTHalo hal JOIN Room r ON hal.roomId = r.id WHERE hal.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // This read is wrapped in a transaction. Success is marked only after the Room object is
    // built, and endTransaction in the outer finally runs after the cursor is closed and the
    // statement released.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
        // Six Room columns are resolved by name. A missing one throws before any row is read, and
        // the transaction then ends without being marked successful.
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
        final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
        final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
        final Room _result;
        if(_cursor.moveToFirst()) {
          final String _tmpModelValue;
          _tmpModelValue = _cursor.getString(_cursorIndexOfId);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
          }
          final String _tmpModelValue_2;
          _tmpModelValue_2 = _cursor.getString(_cursorIndexOfLocationId);
          final String _tmpModelValue_3;
          _tmpModelValue_3 = _cursor.getString(_cursorIndexOfRoomName);
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfRoomType);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfOptimizationType);
          _result = new Room();
          _result.setId(_tmpModelValue);
          _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
          _result.setLocationId(_tmpModelValue_2);
          _result.setRoomName(_tmpModelValue_3);
          // roomType and optimizationType are stored as text and decoded by the shared enum
          // converter, as deviceType is for halos.
          _result.setRoomType(__roomEnumConverters.getRoomType(_tmp_1));
          _result.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmp_2));
        } else {
          _result = null;
        }
        // Reached only when mapping succeeded. If mapping throws, endTransaction ends the
        // transaction without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reports whether at least one halo does not share a roomId with any purifier, as a blocking
  // call inside its own transaction.
  @Override
  public boolean thereIsAnUnpairdedHaloAvailable() {
    // The subquery collects the ids of halos whose roomId equals some IOTPurifier roomId, and the
    // outer count keeps halos outside that set. Example: halos h1 in room r1 and h2 in r2, with a
    // purifier only in r1, give the set {h1}; h2 remains and the result is true. A halo with a
    // NULL roomId never equals anything in the join, so it counts as unpaired.
    final String _sql = "SELECT COUNT(iotHal.id) > 0 FROM IOTHalo iotHal WHERE iotHal.id NOT IN (SELECT hal.id FROM IOTHalo hal JOIN IOTPurifier pur ON hal.roomId = pur.roomId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final boolean _result;
        if(_cursor.moveToFirst()) {
          final int _tmp;
          // COUNT(...) > 0 yields 0 or 1 and not NULL, so the value is read into a primitive
          // without an isNull check.
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          // An empty cursor maps to false. An aggregate query returns one row, so the result
          // normally comes from the branch above.
          _result = false;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // LiveData of one halo's airId, but only while that halo's connected column holds 1. A
  // disconnected halo, one with NULL connected, or an unknown id all yield null.
  @Override
  public LiveData<IoTAccessAirIDType> observeAirIdFor(final String deviceId) {
    // connected = 1 matches the value the write adapters store for true, so a halo saved with
    // connected false (0) or null (NULL) is filtered out. The id is fixed by the WHERE, and LIMIT
    // 1 keeps at most one row.
    final String _sql = "SELECT airId FROM IOTHalo WHERE id = ? AND connected = 1 ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Only IOTHalo is watched, which also covers changes to connected. Updating the halo to
    // connected = true re-runs the query, and its airId then appears.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo"}, false, new Callable<IoTAccessAirIDType>() {
      @Override
      public IoTAccessAirIDType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final IoTAccessAirIDType _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A NULL airId still goes to getAirIdType as null, and the LiveData value is whatever
            // that conversion returns.
            _result = __roomEnumConverters.getAirIdType(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query and returns column 0 of the first row as an Integer. The result is
  // null for an empty result or a NULL value, and otherwise getInt of that column. The query
  // object is not released here.
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps the first row of a raw query to an IOTHalo through the tolerant converter below, so a
  // query that selects only some columns still succeeds. It returns null for an empty result.
  @Override
  protected IOTHalo queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final IOTHalo _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWindAppModelDeviceIotHaloIOTHalo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps every row of a raw query, in cursor order, into a list that is empty rather than null
  // when nothing matches.
  @Override
  protected List<IOTHalo> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<IOTHalo> _result = new ArrayList<IOTHalo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IOTHalo _item;
        // Each call of the converter resolves the column indexes afresh from the same cursor, so
        // every row is mapped through the same name lookups.
        _item = __entityCursorConverter_comWindAppModelDeviceIotHaloIOTHalo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Columns missing from a raw query result are left unset on the entity.
  private IOTHalo __entityCursorConverter_comWindAppModelDeviceIotHaloIOTHalo(
      Cursor cursor) {
    // getColumnIndex returns -1 for an absent column instead of throwing, which is what lets
    // partial raw queries map. Each index below is compared with -1 before its field is set.
    final int idIndex = cursor.getColumnIndex("id");
    final int recordChangeTimestampIndex = cursor.getColumnIndex("recordChangeTimestamp");
    final int deviceTypeIndex = cursor.getColumnIndex("deviceType");
    final int roomIdIndex = cursor.getColumnIndex("roomId");
    final int macIndex = cursor.getColumnIndex("mac");
    final int connectedIndex = cursor.getColumnIndex("connected");
    final int lastConnectedTimeIndex = cursor.getColumnIndex("lastConnectedTime");
    final int nightModeIndex = cursor.getColumnIndex("nightMode");
    final int brightnessIndex = cursor.getColumnIndex("brightness");
    final int hwVersionIndex = cursor.getColumnIndex("hwVersion");
    final int wifiVersionIndex = cursor.getColumnIndex("wifiVersion");
    final int pmVersionIndex = cursor.getColumnIndex("pmVersion");
    final int mcuVersionIndex = cursor.getColumnIndex("mcuVersion");
    final int wifiUpdateUrlIndex = cursor.getColumnIndex("wifiUpdateUrl");
    final int mcuUpdateUrlIndex = cursor.getColumnIndex("mcuUpdateUrl");
    final int factoryStatusIndex = cursor.getColumnIndex("factoryStatus");
    final int resetIndex = cursor.getColumnIndex("reset");
    final int batterySocIndex = cursor.getColumnIndex("batterySoc");
    final int batteryVoltageIndex = cursor.getColumnIndex("batteryVoltage");
    final int chargingIndex = cursor.getColumnIndex("charging");
    final int productIndex = cursor.getColumnIndex("product");
    final int wtWifiHardwareIndex = cursor.getColumnIndex("wtWifiHardware");
    final int mcuHardwareIndex = cursor.getColumnIndex("mcuHardware");
    final int wtWifiVersionIndex = cursor.getColumnIndex("wtWifiVersion");
    final int wtWifiUpdateUrlIndex = cursor.getColumnIndex("wtWifiUpdateUrl");
    final int bootVersionIndex = cursor.getColumnIndex("bootVersion");
    final int debugIndex = cursor.getColumnIndex("debug");
    final int lastAirQualityRequestTimeIndex = cursor.getColumnIndex("lastAirQualityRequestTime");
    final int firmwareStateIndex = cursor.getColumnIndex("firmwareState");
    final int lightSettingsIndex = cursor.getColumnIndex("lightSettings");
    final int airIdIndex = cursor.getColumnIndex("airId");

    // A fresh entity per call, so queryEntity and each element of doFindAll get their own
    // instance.
    final IOTHalo _entity = new IOTHalo();
    // When a raw query is SELECT * on IOTHalo, all 31 checks pass and the result matches what the
    // typed readers build.
    if (idIndex != -1) {
      final String _id = cursor.getString(idIndex);
      _entity.setId(_id);
    }
    if (recordChangeTimestampIndex != -1) {
      final Long _value_recordChangeTimestamp;
      if (cursor.isNull(recordChangeTimestampIndex)) {
        _value_recordChangeTimestamp = null;
      } else {
        _value_recordChangeTimestamp = cursor.getLong(recordChangeTimestampIndex);
      }
      // A present but NULL timestamp column gives a null Long, which is handed to getModelValue as
      // null.
      _entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_value_recordChangeTimestamp));
    }
    if (deviceTypeIndex != -1) {
      final String _value_deviceType = cursor.getString(deviceTypeIndex);
      _entity.setDeviceType(__roomEnumConverters.getDeviceType(_value_deviceType));
    }
    if (roomIdIndex != -1) {
      final String _roomId = cursor.getString(roomIdIndex);
      _entity.setRoomId(_roomId);
    }
    if (macIndex != -1) {
      final String _mac = cursor.getString(macIndex);
      _entity.setMac(_mac);
    }
    // For a present column, NULL leaves connected null, 0 sets false, and any other integer sets
    // true, so a stored 5 would read as true.
    if (connectedIndex != -1) {
      final Boolean _connected;
      final Integer _tmp_connected;
      if (cursor.isNull(connectedIndex)) {
        _tmp_connected = null;
      } else {
        _tmp_connected = cursor.getInt(connectedIndex);
      }
      if (_tmp_connected == null) {
        _connected = null;
      } else {
        _connected = _tmp_connected != 0;
      }
      _entity.setConnected(_connected);
    }
    if (lastConnectedTimeIndex != -1) {
      final Long _value_lastConnectedTime;
      if (cursor.isNull(lastConnectedTimeIndex)) {
        _value_lastConnectedTime = null;
      } else {
        _value_lastConnectedTime = cursor.getLong(lastConnectedTimeIndex);
      }
      _entity.setLastConnectedTime(__localDateTimeConverter.getModelValue(_value_lastConnectedTime));
    }
    if (nightModeIndex != -1) {
      final Boolean _nightMode;
      final Integer _tmp_nightMode;
      if (cursor.isNull(nightModeIndex)) {
        _tmp_nightMode = null;
      } else {
        _tmp_nightMode = cursor.getInt(nightModeIndex);
      }
      if (_tmp_nightMode == null) {
        _nightMode = null;
      } else {
        _nightMode = _tmp_nightMode != 0;
      }
      _entity.setNightMode(_nightMode);
    }
    // brightness stays an Integer, and NULL is kept as null rather than 0.
    if (brightnessIndex != -1) {
      final Integer _brightness;
      if (cursor.isNull(brightnessIndex)) {
        _brightness = null;
      } else {
        _brightness = cursor.getInt(brightnessIndex);
      }
      _entity.setBrightness(_brightness);
    }
    if (hwVersionIndex != -1) {
      final String _hwVersion = cursor.getString(hwVersionIndex);
      _entity.setHwVersion(_hwVersion);
    }
    if (wifiVersionIndex != -1) {
      final String _wifiVersion = cursor.getString(wifiVersionIndex);
      _entity.setWifiVersion(_wifiVersion);
    }
    if (pmVersionIndex != -1) {
      final String _pmVersion = cursor.getString(pmVersionIndex);
      _entity.setPmVersion(_pmVersion);
    }
    if (mcuVersionIndex != -1) {
      final String _mcuVersion = cursor.getString(mcuVersionIndex);
      _entity.setMcuVersion(_mcuVersion);
    }
    if (wifiUpdateUrlIndex != -1) {
      final String _wifiUpdateUrl = cursor.getString(wifiUpdateUrlIndex);
      _entity.setWifiUpdateUrl(_wifiUpdateUrl);
    }
    if (mcuUpdateUrlIndex != -1) {
      final String _mcuUpdateUrl = cursor.getString(mcuUpdateUrlIndex);
      _entity.setMcuUpdateUrl(_mcuUpdateUrl);
    }
    if (factoryStatusIndex != -1) {
      final Boolean _factoryStatus;
      final Integer _tmp_factoryStatus;
      if (cursor.isNull(factoryStatusIndex)) {
        _tmp_factoryStatus = null;
      } else {
        _tmp_factoryStatus = cursor.getInt(factoryStatusIndex);
      }
      if (_tmp_factoryStatus == null) {
        _factoryStatus = null;
      } else {
        _factoryStatus = _tmp_factoryStatus != 0;
      }
      _entity.setFactoryStatus(_factoryStatus);
    }
    if (resetIndex != -1) {
      final String _reset = cursor.getString(resetIndex);
      _entity.setReset(_reset);
    }
    // Battery values are read with getDouble, matching the bindDouble calls in the write adapters.
    if (batterySocIndex != -1) {
      final Double _batterySoc;
      if (cursor.isNull(batterySocIndex)) {
        _batterySoc = null;
      } else {
        _batterySoc = cursor.getDouble(batterySocIndex);
      }
      _entity.setBatterySoc(_batterySoc);
    }
    if (batteryVoltageIndex != -1) {
      final Double _batteryVoltage;
      if (cursor.isNull(batteryVoltageIndex)) {
        _batteryVoltage = null;
      } else {
        _batteryVoltage = cursor.getDouble(batteryVoltageIndex);
      }
      _entity.setBatteryVoltage(_batteryVoltage);
    }
    if (chargingIndex != -1) {
      final Boolean _isCharging;
      final Integer _tmp_isCharging;
      if (cursor.isNull(chargingIndex)) {
        _tmp_isCharging = null;
      } else {
        _tmp_isCharging = cursor.getInt(chargingIndex);
      }
      if (_tmp_isCharging == null) {
        _isCharging = null;
      } else {
        _isCharging = _tmp_isCharging != 0;
      }
      _entity.setCharging(_isCharging);
    }
    if (productIndex != -1) {
      final String _product = cursor.getString(productIndex);
      _entity.setProduct(_product);
    }
    if (wtWifiHardwareIndex != -1) {
      final String _wtWifiHardware = cursor.getString(wtWifiHardwareIndex);
      _entity.setWtWifiHardware(_wtWifiHardware);
    }
    if (mcuHardwareIndex != -1) {
      final String _mcuHardware = cursor.getString(mcuHardwareIndex);
      _entity.setMcuHardware(_mcuHardware);
    }
    if (wtWifiVersionIndex != -1) {
      final String _wtWifiVersion = cursor.getString(wtWifiVersionIndex);
      _entity.setWtWifiVersion(_wtWifiVersion);
    }
    if (wtWifiUpdateUrlIndex != -1) {
      final String _wtWifiUpdateUrl = cursor.getString(wtWifiUpdateUrlIndex);
      _entity.setWtWifiUpdateUrl(_wtWifiUpdateUrl);
    }
    if (bootVersionIndex != -1) {
      final String _bootVersion = cursor.getString(bootVersionIndex);
      _entity.setBootVersion(_bootVersion);
    }
    if (debugIndex != -1) {
      final Boolean _isDebug;
      final Integer _tmp_isDebug;
      if (cursor.isNull(debugIndex)) {
        _tmp_isDebug = null;
      } else {
        _tmp_isDebug = cursor.getInt(debugIndex);
      }
      if (_tmp_isDebug == null) {
        _isDebug = null;
      } else {
        _isDebug = _tmp_isDebug != 0;
      }
      _entity.setDebug(_isDebug);
    }
    if (lastAirQualityRequestTimeIndex != -1) {
      final Long _value_lastAirQualityRequestTime;
      if (cursor.isNull(lastAirQualityRequestTimeIndex)) {
        _value_lastAirQualityRequestTime = null;
      } else {
        _value_lastAirQualityRequestTime = cursor.getLong(lastAirQualityRequestTimeIndex);
      }
      _entity.setLastAirQualityRequestTime(__localDateTimeConverter.getModelValue(_value_lastAirQualityRequestTime));
    }
    // firmwareState and airId are decoded from nullable Integers by the shared enum converter, in
    // the same way as the typed readers.
    if (firmwareStateIndex != -1) {
      final FirmwareState _converted_firmwareState;
      final Integer _value_firmwareState;
      if (cursor.isNull(firmwareStateIndex)) {
        _value_firmwareState = null;
      } else {
        _value_firmwareState = cursor.getInt(firmwareStateIndex);
      }
      _converted_firmwareState = __roomEnumConverters.getFirmwareState(_value_firmwareState);
      _entity.setFirmwareState(_converted_firmwareState);
    }
    // lightSettings is read as text and rebuilt by getIoTLightModeType, as in the typed readers.
    if (lightSettingsIndex != -1) {
      final String _value_lightSettings = cursor.getString(lightSettingsIndex);
      _entity.setLightSettings(__roomEnumConverters.getIoTLightModeType(_value_lightSettings));
    }
    if (airIdIndex != -1) {
      final IoTAccessAirIDType _converted_airId;
      final Integer _value_airId;
      if (cursor.isNull(airIdIndex)) {
        _value_airId = null;
      } else {
        _value_airId = cursor.getInt(airIdIndex);
      }
      _converted_airId = __roomEnumConverters.getAirIdType(_value_airId);
      _entity.setAirId(_converted_airId);
    }
    // Returned even when no column name matched, in which case every field holds its constructor
    // value.
    return _entity;
  }
}
