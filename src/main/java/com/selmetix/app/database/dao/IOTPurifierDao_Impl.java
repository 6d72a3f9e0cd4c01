/*
 * Stores IOTPurifier records in the IOTPurifier SQLite table and reads them back through the
 * RoomDatabase given at construction. The constructor builds three statement adapters once: an
 * insert-or-replace, a delete keyed by id, and an update keyed by id. Each public write method
 * runs its adapter inside a transaction of its own. The read paths map cursor columns to
 * IOTPurifier setters, turning 0/1 integers into Booleans and stored longs, integers and strings
 * into model values through the two converter instances the write side also uses. The observe
 * methods return LiveData that reruns its query whenever the IOTPurifier table is invalidated;
 * get, thereIsAnUnpairdedHaloAvailable and the protected raw-query helpers run once on the calling
 * thread.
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
import com.selmetix.app.model.device.iot.purifier.IOTPurifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract IOTPurifierDao against one RoomDatabase. All SQL column names and bind
 * positions here must stay in step with the IOTPurifier table: insert and update bind twenty
 * columns in the same fixed order, and the readers look columns up by name.
 */
@SuppressWarnings("unchecked")
public final class IOTPurifierDao_Impl extends IOTPurifierDao {
  /**
   * Every statement, cursor and transaction in this class goes through this database. Each adapter
   * below is also bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE. A row whose id already exists is replaced as a whole instead of
   * causing a constraint failure, so inserting is also a way to overwrite.
   */
  private final EntityInsertionAdapter<IOTPurifier> __insertionAdapterOfIOTPurifier;

  /**
   * Deletes rows by matching only the id column. The other fields of the passed object are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<IOTPurifier> __deletionAdapterOfIOTPurifier;

  /**
   * Rewrites every column of the row whose id matches the object's id. It uses UPDATE OR ABORT, so
   * a constraint conflict throws instead of replacing another row.
   */
  private final EntityDeletionOrUpdateAdapter<IOTPurifier> __updateAdapterOfIOTPurifier;

  /**
   * Converts the two timestamp fields to and from the Long stored in SQLite. The same instance
   * serves both the bind code and the cursor readers.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Converts deviceType and lightSettings to and from strings, and deviceMode and firmwareState to
   * and from integers, on both the write and the read paths.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  /**
   * Builds the three adapters eagerly, so their SQL text and binders are fixed for the life of
   * this DAO; only the entities passed in later change.
   */
  public IOTPurifierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIOTPurifier = new EntityInsertionAdapter<IOTPurifier>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders, numbered 1 to 20 in the listed column order. The bind method below
        // must fill exactly these positions, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `IOTPurifier` (`id`,`recordChangeTimestamp`,`deviceType`,`roomId`,`mac`,`connected`,`lastConnectedTime`,`brightness`,`nightMode`,`bellStatus`,`deviceMode`,`deviceId`,`factoryStatus`,`filterLife`,`hardware`,`mcuVersion`,`motorSpeed`,`wifiVersion`,`firmwareState`,`lightSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTPurifier value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // The timestamp goes through the converter first, and only the converter's result is
        // null-checked. A null Long here is stored as NULL rather than 0.
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1;
        // The device type is stored as text, and the reader turns it back with getDeviceType.
        // Changing the string form would orphan rows that are already stored.
        _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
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
        // Boolean fields are stored as integers with three states: TRUE gives 1, FALSE gives 0,
        // and null stays NULL. The readers map any nonzero value back to true, so 1 round-trips to
        // TRUE.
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
        final Long _tmp_3;
        _tmp_3 = __localDateTimeConverter.getDBValue(value.getLastConnectedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // Brightness is a Float widened to double for bindDouble. The readers fetch it with
        // getFloat, so the stored value narrows back to float.
        if (value.getBrightness() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBrightness());
        }
        final Integer _tmp_4;
        if (value.getNightMode() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNightMode() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getBellStatus() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getBellStatus() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        final Integer _tmp_6;
        // deviceMode is stored as an integer code produced by getHomePurifierMode. The readers
        // call the overload of the same name that takes an Integer to turn the code back.
        _tmp_6 = __roomEnumConverters.getHomePurifierMode(value.getDeviceMode());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceId());
        }
        final Integer _tmp_7;
        if (value.getFactoryStatus() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getFactoryStatus() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        // filterLife is bound as a long and read back with getLong. motorSpeed, below, is also
        // bound as a long but read back with getInt.
        if (value.getFilterLife() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getFilterLife());
        }
        if (value.getHardware() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHardware());
        }
        if (value.getMcuVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMcuVersion());
        }
        if (value.getMotorSpeed() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getMotorSpeed());
        }
        if (value.getWifiVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWifiVersion());
        }
        final Integer _tmp_8;
        // firmwareState is stored as an integer code. observeAtleastOneNeedsFirmwareUpdate
        // compares against this same encoding, so both places must use the same converter.
        _tmp_8 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        final String _tmp_9;
        // lightSettings is stored as a string produced by getIoTLightModeType; the readers pass
        // the stored string back to the String overload.
        _tmp_9 = __roomEnumConverters.getIoTLightModeType(value.getLightSettings());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfIOTPurifier = new EntityDeletionOrUpdateAdapter<IOTPurifier>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary id only. If no row has that id, nothing is removed and no error is
        // raised.
        return "DELETE FROM `IOTPurifier` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTPurifier value) {
        // A null id is bound as NULL. In SQL, `id = NULL` is never true, so deleting a purifier
        // with a null id removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIOTPurifier = new EntityDeletionOrUpdateAdapter<IOTPurifier>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 20 set every column, including id; parameter 21 is the WHERE key. A row
        // that does not exist is not created, because UPDATE affects zero rows rather than
        // inserting one.
        return "UPDATE OR ABORT `IOTPurifier` SET `id` = ?,`recordChangeTimestamp` = ?,`deviceType` = ?,`roomId` = ?,`mac` = ?,`connected` = ?,`lastConnectedTime` = ?,`brightness` = ?,`nightMode` = ?,`bellStatus` = ?,`deviceMode` = ?,`deviceId` = ?,`factoryStatus` = ?,`filterLife` = ?,`hardware` = ?,`mcuVersion` = ?,`motorSpeed` = ?,`wifiVersion` = ?,`firmwareState` = ?,`lightSettings` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTPurifier value) {
        // Positions 1 to 20 are bound exactly as in the insert binder. Keep the two binders
        // identical whenever a column is added or reordered.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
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
        final Long _tmp_3;
        _tmp_3 = __localDateTimeConverter.getDBValue(value.getLastConnectedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        if (value.getBrightness() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBrightness());
        }
        final Integer _tmp_4;
        if (value.getNightMode() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNightMode() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getBellStatus() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getBellStatus() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        final Integer _tmp_6;
        _tmp_6 = __roomEnumConverters.getHomePurifierMode(value.getDeviceMode());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceId());
        }
        final Integer _tmp_7;
        if (value.getFactoryStatus() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getFactoryStatus() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        if (value.getFilterLife() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getFilterLife());
        }
        if (value.getHardware() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHardware());
        }
        if (value.getMcuVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMcuVersion());
        }
        if (value.getMotorSpeed() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getMotorSpeed());
        }
        if (value.getWifiVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWifiVersion());
        }
        final Integer _tmp_8;
        _tmp_8 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __roomEnumConverters.getIoTLightModeType(value.getLightSettings());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        // The WHERE key is bound from the same getId() as position 1, so an update can only
        // rewrite the row that already has this id; it cannot move a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
  }

  /**
   * Inserts or replaces one purifier in its own transaction. endTransaction in the finally block
   * commits only if setTransactionSuccessful was reached, so an exception from the adapter rolls
   * the write back.
   */
  @Override
  public void insert(final IOTPurifier purifier) {
    // Room's guard that this blocking call is not made while a suspending transaction is open.
    // Each blocking method here calls it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIOTPurifier.insert(purifier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all given purifiers inside one transaction. If any single insert throws, none of them
   * are kept. An empty array begins and commits a transaction with no writes.
   */
  @Override
  public void insert(final IOTPurifier... purifiers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIOTPurifier.insert(purifiers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the array form, for a list. Rows are written in iteration order, so a later duplicate
   * id replaces an earlier one from the same list.
   */
  @Override
  public void insert(final List<? extends IOTPurifier> purifiers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIOTPurifier.insert(purifiers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches the purifier's id. The adapter's row count is not returned to
   * the caller.
   */
  @Override
  public void absoluteDelete(final IOTPurifier purifier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIOTPurifier.handle(purifier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every listed purifier by id within a single transaction. A failure partway through
   * rolls back the deletes already made in this call.
   */
  @Override
  public void absoluteDelete(final List<? extends IOTPurifier> purifiers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIOTPurifier.handleMultiple(purifiers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the matching row in its own transaction. A constraint conflict raised by OR ABORT
   * propagates, and endTransaction then rolls back.
   */
  @Override
  public void update(final IOTPurifier purifier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIOTPurifier.handle(purifier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates all listed purifiers atomically. One conflicting element aborts and rolls back the
   * whole batch, not just that element.
   */
  @Override
  public void update(final List<? extends IOTPurifier> purifiers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIOTPurifier.handleMultiple(purifiers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads one purifier by primary id on the calling thread and returns null when no row matches. A
   * null purifierId is bound as NULL, which matches nothing, so it also yields null.
   */
  @Override
  public IOTPurifier get(final String purifierId) {
    final String _sql = "SELECT * FROM IOTPurifier WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (purifierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purifierId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, and the whole mapping runs inside try so that the cursor and
    // the pooled statement are freed even if a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name once, before the row is read. getColumnIndexOrThrow
      // fails fast if the table lacks a column that SELECT * is expected to return.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
      final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
      final int _cursorIndexOfBellStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bellStatus");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
      final int _cursorIndexOfFilterLife = CursorUtil.getColumnIndexOrThrow(_cursor, "filterLife");
      final int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
      final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
      final int _cursorIndexOfMotorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "motorSpeed");
      final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
      final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
      final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
      final IOTPurifier _result;
      // LIMIT 1 leaves at most one row; moveToFirst returns false on an empty result, which is the
      // null-return case.
      if (_cursor.moveToFirst()) {
        _result = new IOTPurifier();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmpRecordChangeTimestamp;
        // The isNull check comes before getLong because a NULL cell would otherwise be read as 0.
        // That would turn a missing timestamp into a real value for the converter.
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmpRecordChangeTimestamp = null;
        } else {
          _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmpDeviceType));
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        _result.setMac(_tmpMac);
        final Boolean _tmpConnected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfConnected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfConnected);
        }
        // Any nonzero integer becomes true. For example, a stored 1 or 2 gives true, 0 gives
        // false, and NULL gives null.
        _tmpConnected = _tmp == null ? null : _tmp != 0;
        _result.setConnected(_tmpConnected);
        final Long _tmpLastConnectedTime;
        if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
          _tmpLastConnectedTime = null;
        } else {
          _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
        }
        _result.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmpLastConnectedTime));
        final Float _tmpBrightness;
        if (_cursor.isNull(_cursorIndexOfBrightness)) {
          _tmpBrightness = null;
        } else {
          // Read as float to match the Float field; values written with bindDouble lose any
          // precision beyond float here.
          _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
        }
        _result.setBrightness(_tmpBrightness);
        final Boolean _tmpNightMode;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNightMode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNightMode);
        }
        _tmpNightMode = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setNightMode(_tmpNightMode);
        final Boolean _tmpBellStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBellStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBellStatus);
        }
        _tmpBellStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setBellStatus(_tmpBellStatus);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeviceMode);
        }
        // NULL is passed to the converter as a null Integer, so the converter decides what a
        // missing mode becomes.
        _result.setDeviceMode(__roomEnumConverters.getHomePurifierMode(_tmp_3));
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final Boolean _tmpFactoryStatus;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfFactoryStatus);
        }
        _tmpFactoryStatus = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setFactoryStatus(_tmpFactoryStatus);
        final Long _tmpFilterLife;
        if (_cursor.isNull(_cursorIndexOfFilterLife)) {
          _tmpFilterLife = null;
        } else {
          _tmpFilterLife = _cursor.getLong(_cursorIndexOfFilterLife);
        }
        _result.setFilterLife(_tmpFilterLife);
        final String _tmpHardware;
        _tmpHardware = _cursor.getString(_cursorIndexOfHardware);
        _result.setHardware(_tmpHardware);
        final String _tmpMcuVersion;
        _tmpMcuVersion = _cursor.getString(_cursorIndexOfMcuVersion);
        _result.setMcuVersion(_tmpMcuVersion);
        final Integer _tmpMotorSpeed;
        if (_cursor.isNull(_cursorIndexOfMotorSpeed)) {
          _tmpMotorSpeed = null;
        } else {
          // motorSpeed was bound with bindLong, but it is read with getInt; the value comes back
          // as an Integer.
          _tmpMotorSpeed = _cursor.getInt(_cursorIndexOfMotorSpeed);
        }
        _result.setMotorSpeed(_tmpMotorSpeed);
        final String _tmpWifiVersion;
        _tmpWifiVersion = _cursor.getString(_cursorIndexOfWifiVersion);
        _result.setWifiVersion(_tmpWifiVersion);
        final FirmwareState _tmpFirmwareState;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfFirmwareState);
        }
        // As with deviceMode, a NULL cell reaches the converter as null and the converter chooses
        // the result.
        _tmpFirmwareState = __roomEnumConverters.getFirmwareState(_tmp_5);
        _result.setFirmwareState(_tmpFirmwareState);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLightSettings);
        _result.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmp_6));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first. Releasing the statement then returns it to Room's query pool,
      // so _statement must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData for one purifier that is re-queried each time the IOTPurifier table changes.
   * The argument is compared with the id column, not the deviceId column. It is bound once here,
   * so every rerun uses the same key.
   */
  @Override
  public LiveData<IOTPurifier> observePurifier(final String deviceId) {
    final String _sql = "SELECT * FROM IOTPurifier WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Invalidation is tracked on the IOTPurifier table only. The false flag means the query is not
    // wrapped in a transaction when it reruns.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTPurifier"}, false, new Callable<IOTPurifier>() {
      @Override
      public IOTPurifier call() throws Exception {
        // Runs on each refresh, with the same mapping as get. Unlike get, it closes only the
        // cursor, because the bound statement has to survive for the next refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectedTime");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "nightMode");
          final int _cursorIndexOfBellStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bellStatus");
          final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfFactoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryStatus");
          final int _cursorIndexOfFilterLife = CursorUtil.getColumnIndexOrThrow(_cursor, "filterLife");
          final int _cursorIndexOfHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware");
          final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcuVersion");
          final int _cursorIndexOfMotorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "motorSpeed");
          final int _cursorIndexOfWifiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiVersion");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final int _cursorIndexOfLightSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettings");
          final IOTPurifier _result;
          // An empty result emits null, so observers see null both before the purifier is inserted
          // and after it is deleted.
          if (_cursor.moveToFirst()) {
            _result = new IOTPurifier();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmpRecordChangeTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmpRecordChangeTimestamp = null;
            } else {
              _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmpDeviceType));
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            _result.setRoomId(_tmpRoomId);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            _result.setMac(_tmpMac);
            final Boolean _tmpConnected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfConnected);
            }
            _tmpConnected = _tmp == null ? null : _tmp != 0;
            _result.setConnected(_tmpConnected);
            final Long _tmpLastConnectedTime;
            if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
              _tmpLastConnectedTime = null;
            } else {
              _tmpLastConnectedTime = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            }
            _result.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmpLastConnectedTime));
            final Float _tmpBrightness;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
            }
            _result.setBrightness(_tmpBrightness);
            final Boolean _tmpNightMode;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNightMode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNightMode);
            }
            _tmpNightMode = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setNightMode(_tmpNightMode);
            final Boolean _tmpBellStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBellStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBellStatus);
            }
            _tmpBellStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setBellStatus(_tmpBellStatus);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeviceMode);
            }
            _result.setDeviceMode(__roomEnumConverters.getHomePurifierMode(_tmp_3));
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _result.setDeviceId(_tmpDeviceId);
            final Boolean _tmpFactoryStatus;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfFactoryStatus);
            }
            _tmpFactoryStatus = _tmp_4 == null ? null : _tmp_4 != 0;
            _result.setFactoryStatus(_tmpFactoryStatus);
            final Long _tmpFilterLife;
            if (_cursor.isNull(_cursorIndexOfFilterLife)) {
              _tmpFilterLife = null;
            } else {
              _tmpFilterLife = _cursor.getLong(_cursorIndexOfFilterLife);
            }
            _result.setFilterLife(_tmpFilterLife);
            final String _tmpHardware;
            _tmpHardware = _cursor.getString(_cursorIndexOfHardware);
            _result.setHardware(_tmpHardware);
            final String _tmpMcuVersion;
            _tmpMcuVersion = _cursor.getString(_cursorIndexOfMcuVersion);
            _result.setMcuVersion(_tmpMcuVersion);
            final Integer _tmpMotorSpeed;
            if (_cursor.isNull(_cursorIndexOfMotorSpeed)) {
              _tmpMotorSpeed = null;
            } else {
              _tmpMotorSpeed = _cursor.getInt(_cursorIndexOfMotorSpeed);
            }
            _result.setMotorSpeed(_tmpMotorSpeed);
            final String _tmpWifiVersion;
            _tmpWifiVersion = _cursor.getString(_cursorIndexOfWifiVersion);
            _result.setWifiVersion(_tmpWifiVersion);
            final FirmwareState _tmpFirmwareState;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            _tmpFirmwareState = __roomEnumConverters.getFirmwareState(_tmp_5);
            _result.setFirmwareState(_tmpFirmwareState);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfLightSettings);
            _result.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmp_6));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound for later invalidations.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is finalized. That is the point
      // at which the LiveData can no longer rerun the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits whether at least one purifier is stored with the given firmware state, and recomputes on
   * every IOTPurifier change. The state is encoded with the same converter the writers use. If it
   * encodes to null, the NULL comparison matches nothing, so the result is false.
   */
  @Override
  public LiveData<Boolean> observeAtleastOneNeedsFirmwareUpdate(final FirmwareState firmwareState) {
    // COUNT(*) > 0 always produces exactly one row holding 0 or 1, even when the table is empty.
    // For example, three matching rows give 3 > 0, which is 1 and maps to true.
    final String _sql = "SELECT COUNT(*) > 0 FROM IOTPurifier WHERE firmwareState = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = __roomEnumConverters.getFirmwareState(firmwareState);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTPurifier"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // Because the aggregate always returns a row, in practice this branch runs every time
          // and the value is never NULL. The null paths only mirror the general mapping.
          if (_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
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

  /**
   * Emits the sorted, de-duplicated ids of all stored purifiers and refreshes on any change to the
   * table. An empty table emits an empty list, not null.
   */
  @Override
  public LiveData<List<String>> observeAllIds() {
    final String _sql = "SELECT DISTINCT id FROM IOTPurifier ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTPurifier"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list, and moveToNext walks every row in ORDER BY id order. For
          // example, rows b, a, a give [a, b].
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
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

  /**
   * Returns true when at least one purifier does not share a roomId with any IOTHalo row. For
   * example, with purifiers P1 in room r1 and P2 in r2 and one halo in r1, the subquery yields
   * {P1}, P2 is left over, and the count of 1 gives true. A purifier with a NULL roomId never
   * joins, so it always counts as left over.
   */
  @Override
  public boolean thereIsAnUnpairdedHaloAvailable() {
    final String _sql = "SELECT COUNT(iotPur.id) > 0 FROM IOTPurifier iotPur WHERE iotPur.id NOT IN (SELECT pur.id FROM IOTHalo hal JOIN IOTPurifier pur ON hal.roomId = pur.roomId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so that IOTHalo and IOTPurifier are read together. It is
    // committed after the result is computed, with no writes in it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final boolean _result;
        if (_cursor.moveToFirst()) {
          final int _tmp;
          // There is no isNull check here because the comparison over COUNT always yields 0 or 1.
          // A primitive boolean is returned, with false for the empty-cursor case.
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        // The transaction is marked successful before the return; the inner finally frees the
        // cursor and statement, and the outer finally then ends the transaction.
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

  /**
   * Emits just the connected flag of the purifier whose id matches, refreshing on table changes. A
   * missing row and a NULL connected value both emit null, so observers cannot tell them apart.
   */
  @Override
  public LiveData<Boolean> observePurifierConnected(final String deviceId) {
    final String _sql = "SELECT connected FROM IOTPurifier WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTPurifier"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The stored 1 and 0 map to true and false; any other nonzero value also maps to true.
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

  /**
   * Runs a caller-built query and returns the first column of the first row as an Integer, or null
   * if there is no row or the cell is NULL. The query object belongs to the caller and is not
   * released here.
   */
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Runs a caller-built query and maps only its first row, using the lenient converter below so
   * that the query may select any subset of columns. It returns null when the query yields no
   * rows.
   */
  @Override
  protected IOTPurifier queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final IOTPurifier _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWindAppModelDeviceIotPurifierIOTPurifier(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps every row of a caller-built query into a new list in cursor order. A query with no rows
   * yields an empty list.
   */
  @Override
  protected List<IOTPurifier> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<IOTPurifier> _result = new ArrayList<IOTPurifier>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IOTPurifier _item;
        _item = __entityCursorConverter_comWindAppModelDeviceIotPurifierIOTPurifier(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds an IOTPurifier from the cursor's current row without moving the cursor. Unlike get, it
   * uses getColumnIndex, which returns -1 for an absent column, so each setter runs only for
   * columns the query actually selected.
   */
  private IOTPurifier __entityCursorConverter_comWindAppModelDeviceIotPurifierIOTPurifier(
      Cursor cursor) {
    // Fields whose columns are missing are never set, so they keep whatever value a freshly
    // constructed IOTPurifier has. For example, a query of `SELECT id, mac` fills only id and mac.
    final IOTPurifier entity = new IOTPurifier();
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfDeviceType = cursor.getColumnIndex("deviceType");
    final int _cursorIndexOfRoomId = cursor.getColumnIndex("roomId");
    final int _cursorIndexOfMac = cursor.getColumnIndex("mac");
    final int _cursorIndexOfConnected = cursor.getColumnIndex("connected");
    final int _cursorIndexOfLastConnectedTime = cursor.getColumnIndex("lastConnectedTime");
    final int _cursorIndexOfBrightness = cursor.getColumnIndex("brightness");
    final int _cursorIndexOfNightMode = cursor.getColumnIndex("nightMode");
    final int _cursorIndexOfBellStatus = cursor.getColumnIndex("bellStatus");
    final int _cursorIndexOfDeviceMode = cursor.getColumnIndex("deviceMode");
    final int _cursorIndexOfDeviceId = cursor.getColumnIndex("deviceId");
    final int _cursorIndexOfFactoryStatus = cursor.getColumnIndex("factoryStatus");
    final int _cursorIndexOfFilterLife = cursor.getColumnIndex("filterLife");
    final int _cursorIndexOfHardware = cursor.getColumnIndex("hardware");
    final int _cursorIndexOfMcuVersion = cursor.getColumnIndex("mcuVersion");
    final int _cursorIndexOfMotorSpeed = cursor.getColumnIndex("motorSpeed");
    final int _cursorIndexOfWifiVersion = cursor.getColumnIndex("wifiVersion");
    final int _cursorIndexOfFirmwareState = cursor.getColumnIndex("firmwareState");
    final int _cursorIndexOfLightSettings = cursor.getColumnIndex("lightSettings");
    // The -1 guard is what allows partial projections; without it, reading a missing column index
    // would throw.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      entity.setId(_tmpId);
    }
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmpRecordChangeTimestamp;
      // The isNull check comes before getLong for the same reason as in get: it keeps a NULL
      // timestamp as null instead of 0.
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmpRecordChangeTimestamp = null;
      } else {
        _tmpRecordChangeTimestamp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
    }
    if (_cursorIndexOfDeviceType != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfDeviceType);
      entity.setDeviceType(__roomEnumConverters.getDeviceType(_tmp));
    }
    if (_cursorIndexOfRoomId != -1) {
      final String _tmpRoomId;
      _tmpRoomId = cursor.getString(_cursorIndexOfRoomId);
      entity.setRoomId(_tmpRoomId);
    }
    if (_cursorIndexOfMac != -1) {
      final String _tmpMac;
      _tmpMac = cursor.getString(_cursorIndexOfMac);
      entity.setMac(_tmpMac);
    }
    if (_cursorIndexOfConnected != -1) {
      final Boolean _tmpConnected;
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfConnected)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfConnected);
      }
      // This uses the same tri-state mapping as the other readers: NULL gives null and any nonzero
      // value gives true.
      _tmpConnected = _tmp_1 == null ? null : _tmp_1 != 0;
      entity.setConnected(_tmpConnected);
    }
    if (_cursorIndexOfLastConnectedTime != -1) {
      final Long _tmpLastConnectedTime;
      if (cursor.isNull(_cursorIndexOfLastConnectedTime)) {
        _tmpLastConnectedTime = null;
      } else {
        _tmpLastConnectedTime = cursor.getLong(_cursorIndexOfLastConnectedTime);
      }
      entity.setLastConnectedTime(__localDateTimeConverter.getModelValue(_tmpLastConnectedTime));
    }
    if (_cursorIndexOfBrightness != -1) {
      final Float _tmpBrightness;
      if (cursor.isNull(_cursorIndexOfBrightness)) {
        _tmpBrightness = null;
      } else {
        _tmpBrightness = cursor.getFloat(_cursorIndexOfBrightness);
      }
      entity.setBrightness(_tmpBrightness);
    }
    if (_cursorIndexOfNightMode != -1) {
      final Boolean _tmpNightMode;
      final Integer _tmp_2;
      if (cursor.isNull(_cursorIndexOfNightMode)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_cursorIndexOfNightMode);
      }
      _tmpNightMode = _tmp_2 == null ? null : _tmp_2 != 0;
      entity.setNightMode(_tmpNightMode);
    }
    if (_cursorIndexOfBellStatus != -1) {
      final Boolean _tmpBellStatus;
      final Integer _tmp_3;
      if (cursor.isNull(_cursorIndexOfBellStatus)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfBellStatus);
      }
      _tmpBellStatus = _tmp_3 == null ? null : _tmp_3 != 0;
      entity.setBellStatus(_tmpBellStatus);
    }
    if (_cursorIndexOfDeviceMode != -1) {
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfDeviceMode)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfDeviceMode);
      }
      entity.setDeviceMode(__roomEnumConverters.getHomePurifierMode(_tmp_4));
    }
    if (_cursorIndexOfDeviceId != -1) {
      final String _tmpDeviceId;
      _tmpDeviceId = cursor.getString(_cursorIndexOfDeviceId);
      entity.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfFactoryStatus != -1) {
      final Boolean _tmpFactoryStatus;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfFactoryStatus)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfFactoryStatus);
      }
      _tmpFactoryStatus = _tmp_5 == null ? null : _tmp_5 != 0;
      entity.setFactoryStatus(_tmpFactoryStatus);
    }
    if (_cursorIndexOfFilterLife != -1) {
      final Long _tmpFilterLife;
      if (cursor.isNull(_cursorIndexOfFilterLife)) {
        _tmpFilterLife = null;
      } else {
        _tmpFilterLife = cursor.getLong(_cursorIndexOfFilterLife);
      }
      entity.setFilterLife(_tmpFilterLife);
    }
    if (_cursorIndexOfHardware != -1) {
      final String _tmpHardware;
      _tmpHardware = cursor.getString(_cursorIndexOfHardware);
      entity.setHardware(_tmpHardware);
    }
    if (_cursorIndexOfMcuVersion != -1) {
      final String _tmpMcuVersion;
      _tmpMcuVersion = cursor.getString(_cursorIndexOfMcuVersion);
      entity.setMcuVersion(_tmpMcuVersion);
    }
    if (_cursorIndexOfMotorSpeed != -1) {
      final Integer _tmpMotorSpeed;
      if (cursor.isNull(_cursorIndexOfMotorSpeed)) {
        _tmpMotorSpeed = null;
      } else {
        _tmpMotorSpeed = cursor.getInt(_cursorIndexOfMotorSpeed);
      }
      entity.setMotorSpeed(_tmpMotorSpeed);
    }
    if (_cursorIndexOfWifiVersion != -1) {
      final String _tmpWifiVersion;
      _tmpWifiVersion = cursor.getString(_cursorIndexOfWifiVersion);
      entity.setWifiVersion(_tmpWifiVersion);
    }
    if (_cursorIndexOfFirmwareState != -1) {
      final FirmwareState _tmpFirmwareState;
      final Integer _tmp_6;
      if (cursor.isNull(_cursorIndexOfFirmwareState)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getInt(_cursorIndexOfFirmwareState);
      }
      // A NULL firmwareState reaches the converter as a null Integer; the converter alone decides
      // the resulting FirmwareState.
      _tmpFirmwareState = __roomEnumConverters.getFirmwareState(_tmp_6);
      entity.setFirmwareState(_tmpFirmwareState);
    }
    if (_cursorIndexOfLightSettings != -1) {
      final String _tmp_7;
      _tmp_7 = cursor.getString(_cursorIndexOfLightSettings);
      entity.setLightSettings(__roomEnumConverters.getIoTLightModeType(_tmp_7));
    }
    // The entity returned is a new object on each call, so the list built by doFindAll never
    // shares instances between rows.
    return entity;
  }
}
