/*
 * Stores Tracker objects in the Tracker table through Room and reads them back, either once or as
 * LiveData that is recomputed when that table changes. The constructor builds three statement
 * adapters: insert, delete and update. Each maps a Tracker's fields to positional SQL parameters,
 * and the converter instances turn the timestamp and enum fields into column values and back.
 * Every write method runs its adapter between beginTransaction and endTransaction, and marks the
 * transaction successful only after the adapter returns. A thrown exception therefore rolls the
 * whole call back. Reads build new Tracker objects field by field. The fixed queries require every
 * column, while the caller-supplied queries share one row mapper that skips absent columns.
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
import com.selmetix.app.model.device.ble.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All statements here target the Tracker table, except getUnpairedTrackers, which also joins
 * EssentialTrackerPair.
 */
public final class TrackerDao_Impl extends TrackerDao {
  /**
   * Database that every statement, transaction and LiveData invalidation goes through; it is set
   * once by the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Tracker into the INSERT OR REPLACE statement and serves all three insert overloads.
   */
  private final EntityInsertionAdapter<Tracker> __insertionAdapterOfTracker;

  /**
   * Deletes by id alone; every other field of the passed Tracker is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Tracker> __deletionAdapterOfTracker;

  /**
   * Rewrites every column of the stored row whose id equals the Tracker's id.
   */
  private final EntityDeletionOrUpdateAdapter<Tracker> __updateAdapterOfTracker;

  /**
   * Converts recordChangeTimestamp to a Long column value when writing and back when reading; one
   * instance per DAO serves both directions.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Converts the four enum-like fields. The binds show deviceType and connectionState stored as
   * text, and sensorInterval and firmwareState stored as integers.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  /**
   * Builds the adapters once against the given database, so this DAO is tied to that one database
   * instance for its whole life.
   */
  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTracker = new EntityInsertionAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose id collides with a stored row replace that row instead
        // of failing, so insert also serves as an upsert. The bind positions below must follow
        // this column order exactly.
        return "INSERT OR REPLACE INTO `Tracker` (`id`,`recordChangeTimestamp`,`deviceType`,`sensorBatteryLevel`,`sensorNightMode`,`sensorHardwareStatus`,`sensorPm25`,`sensorChargingStatus`,`sensorPluggedStatus`,`calibrationRatio`,`sensorFWVersion`,`sensorFWDate`,`sensorFWTag`,`sensorHwVersion`,`sensorOADIdentity`,`sensorOADBlock`,`sensorOADStatus`,`sensorInterval`,`connectionState`,`firmwareState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        // Parameters are 1-based and follow the column list above. Each nullable value is checked
        // first so that SQL NULL is bound rather than a typed bind being called with null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The timestamp is converted before the null check, so a null model value and a converter
        // result of null both store NULL.
        final Long _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Device type is stored as the text the converter produces; a null result stores NULL.
        final String _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Primitive int getters are bound directly, so these columns always receive a number and
        // are never NULL from this path.
        stmt.bindLong(4, value.getSensorBatteryLevel());
        stmt.bindLong(5, value.getSensorNightMode());
        stmt.bindLong(6, value.getSensorHardwareStatus());
        stmt.bindLong(7, value.getSensorPm25());
        // Booleans are stored as 1 or 0. Every read path treats any non-zero value as true, so a
        // stored 2 would also read back as true.
        final int _tmp_2 = value.getSensorChargingStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getSensorPluggedStatus() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // Bound with double precision, but every read path uses getFloat, so the value comes back
        // narrowed to float.
        stmt.bindDouble(10, value.getCalibrationRatio());
        if (value.getSensorFWVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSensorFWVersion());
        }
        if (value.getSensorFWDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSensorFWDate());
        }
        if (value.getSensorFWTag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSensorFWTag());
        }
        if (value.getSensorHwVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSensorHwVersion());
        }
        stmt.bindLong(15, value.getSensorOADIdentity());
        stmt.bindLong(16, value.getSensorOADBlock());
        stmt.bindLong(17, value.getSensorOADStatus());
        // The sensor interval goes through the converter as an Integer. A null result stores NULL,
        // which the read paths check with isNull before converting back.
        final Integer _tmp_4 = __roomEnumConverters.getSenseInterval(value.getSensorInterval());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        // Connection state is stored as text; the read paths pass the raw string, NULL included,
        // straight back to the converter.
        final String _tmp_5 = __roomEnumConverters.getConnectionState(value.getConnectionState());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        // Firmware state is stored as an Integer from the converter, or NULL when the converter
        // returns null.
        final Integer _tmp_6 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // If the Tracker's id is null, NULL is bound, and id = NULL is never true in SQL. Deleting
        // a Tracker with a null id therefore removes nothing.
        return "DELETE FROM `Tracker` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because the calling
        // method holds a transaction that is then not marked successful, a failure inside a list
        // update undoes every earlier row of that list too.
        return "UPDATE OR ABORT `Tracker` SET `id` = ?,`recordChangeTimestamp` = ?,`deviceType` = ?,`sensorBatteryLevel` = ?,`sensorNightMode` = ?,`sensorHardwareStatus` = ?,`sensorPm25` = ?,`sensorChargingStatus` = ?,`sensorPluggedStatus` = ?,`calibrationRatio` = ?,`sensorFWVersion` = ?,`sensorFWDate` = ?,`sensorFWTag` = ?,`sensorHwVersion` = ?,`sensorOADIdentity` = ?,`sensorOADBlock` = ?,`sensorOADStatus` = ?,`sensorInterval` = ?,`connectionState` = ?,`firmwareState` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        // Position 1 sets id to the same value that position 21 uses to find the row, so an update
        // never re-keys a row. A Tracker with no matching stored row changes nothing and raises no
        // error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Positions 2 to 20 mirror the insert binding one for one; a column change must be applied
        // to both bind methods and both query strings.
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
        stmt.bindLong(4, value.getSensorBatteryLevel());
        stmt.bindLong(5, value.getSensorNightMode());
        stmt.bindLong(6, value.getSensorHardwareStatus());
        stmt.bindLong(7, value.getSensorPm25());
        final int _tmp_2 = value.getSensorChargingStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getSensorPluggedStatus() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        stmt.bindDouble(10, value.getCalibrationRatio());
        if (value.getSensorFWVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSensorFWVersion());
        }
        if (value.getSensorFWDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSensorFWDate());
        }
        if (value.getSensorFWTag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSensorFWTag());
        }
        if (value.getSensorHwVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSensorHwVersion());
        }
        stmt.bindLong(15, value.getSensorOADIdentity());
        stmt.bindLong(16, value.getSensorOADBlock());
        stmt.bindLong(17, value.getSensorOADStatus());
        final Integer _tmp_4 = __roomEnumConverters.getSenseInterval(value.getSensorInterval());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final String _tmp_5 = __roomEnumConverters.getConnectionState(value.getConnectionState());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final Integer _tmp_6 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        // WHERE parameter; it must come from the same getId() as position 1, or the update would
        // target one row and write another id into it.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
  }

  /**
   * Inserts or replaces a single Tracker inside its own transaction.
   */
  @Override
  public void insert(final Tracker tracker) {
    // Room's guard that throws when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTracker.insert(tracker);
      // Reached only if the insert did not throw. endTransaction then commits; otherwise it rolls
      // back and the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every given Tracker is written in one transaction, so a failure partway through leaves none of
   * them stored. An empty array commits an empty transaction.
   */
  @Override
  public void insert(final Tracker... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTracker.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch as the varargs overload, taking any List of Tracker or its subtypes.
   */
  @Override
  public void insert(final List<? extends Tracker> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTracker.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the Tracker's id; a Tracker whose id is not stored leaves the table
   * unchanged.
   */
  @Override
  public void absoluteDelete(final Tracker tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTracker.handle(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends Tracker> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element deletes by its own id inside the single transaction. Ids that are not present
      // are skipped without error, and duplicates just delete nothing the second time.
      __deletionAdapterOfTracker.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has this Tracker's id. The count of changed rows is not
   * returned, so a caller cannot tell a missing row from a successful update.
   */
  @Override
  public void update(final Tracker tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTracker.handle(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Tracker> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies each element's update in turn. An OR ABORT failure on any element rolls back the
      // updates already applied in this call.
      __updateAdapterOfTracker.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData holding the Tracker with the given id, or null when no such row exists.
   * deviceId is bound once here, and the same statement is reused for every refresh.
   */
  @Override
  public LiveData<Tracker> observeTracker(final String deviceId) {
    final String _sql = "SELECT * FROM Tracker WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId binds NULL. Since id = NULL is never true in SQL, the LiveData then always
    // holds null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The callable runs while the LiveData has active observers and again whenever Room reports a
    // change to the Tracker table. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tracker"}, false, new Callable<Tracker>() {
      @Override
      public Tracker call() throws Exception {
        // The cursor is read in place, without a copy or a cancellation signal, and is closed in
        // the finally block on every path, including when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if the result lacks any named column. Here that would mean the
          // table and this mapping no longer agree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfSensorBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorBatteryLevel");
          final int _cursorIndexOfSensorNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNightMode");
          final int _cursorIndexOfSensorHardwareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHardwareStatus");
          final int _cursorIndexOfSensorPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPm25");
          final int _cursorIndexOfSensorChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorChargingStatus");
          final int _cursorIndexOfSensorPluggedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPluggedStatus");
          final int _cursorIndexOfCalibrationRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "calibrationRatio");
          final int _cursorIndexOfSensorFWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWVersion");
          final int _cursorIndexOfSensorFWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWDate");
          final int _cursorIndexOfSensorFWTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWTag");
          final int _cursorIndexOfSensorHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHwVersion");
          final int _cursorIndexOfSensorOADIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADIdentity");
          final int _cursorIndexOfSensorOADBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADBlock");
          final int _cursorIndexOfSensorOADStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADStatus");
          final int _cursorIndexOfSensorInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorInterval");
          final int _cursorIndexOfConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionState");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final Tracker _result;
          // Only the first row is mapped; an empty result sets the LiveData value to null rather
          // than to an empty Tracker.
          if(_cursor.moveToFirst()) {
            _result = new Tracker();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            final Long _tmp;
            // isNull is checked before getLong, so a NULL timestamp reaches the converter as null
            // rather than as a number.
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            // getString yields null for a NULL column, and that null goes straight to the
            // converter.
            final String _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            _result.setSensorBatteryLevel(_cursor.getInt(_cursorIndexOfSensorBatteryLevel));
            _result.setSensorNightMode(_cursor.getInt(_cursorIndexOfSensorNightMode));
            _result.setSensorHardwareStatus(_cursor.getInt(_cursorIndexOfSensorHardwareStatus));
            _result.setSensorPm25(_cursor.getInt(_cursorIndexOfSensorPm25));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSensorChargingStatus);
            _result.setSensorChargingStatus(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSensorPluggedStatus);
            _result.setSensorPluggedStatus(_tmp_3 != 0);
            _result.setCalibrationRatio(_cursor.getFloat(_cursorIndexOfCalibrationRatio));
            _result.setSensorFWVersion(_cursor.getString(_cursorIndexOfSensorFWVersion));
            _result.setSensorFWDate(_cursor.getString(_cursorIndexOfSensorFWDate));
            _result.setSensorFWTag(_cursor.getString(_cursorIndexOfSensorFWTag));
            _result.setSensorHwVersion(_cursor.getString(_cursorIndexOfSensorHwVersion));
            _result.setSensorOADIdentity(_cursor.getInt(_cursorIndexOfSensorOADIdentity));
            _result.setSensorOADBlock(_cursor.getInt(_cursorIndexOfSensorOADBlock));
            _result.setSensorOADStatus(_cursor.getInt(_cursorIndexOfSensorOADStatus));
            final Integer _tmp_4;
            // Like the timestamp, interval and firmware state keep NULL distinct from a stored 0
            // before conversion.
            if (_cursor.isNull(_cursorIndexOfSensorInterval)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSensorInterval);
            }
            _result.setSensorInterval(__roomEnumConverters.getSenseInterval(_tmp_4));
            final String _tmp_5 = _cursor.getString(_cursorIndexOfConnectionState);
            _result.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_5));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            _result.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_6));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement must stay valid across every refresh. It is therefore returned to
      // Room's pool only when this callable is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits each distinct id in the table. With no ORDER BY, the list order is whatever SQLite
   * returns, and a stored NULL id appears once as a null entry.
   */
  @Override
  public LiveData<List<String>> observeAllIds() {
    final String _sql = "SELECT DISTINCT id FROM Tracker";
    // Zero arguments, so nothing is bound and the statement is identical on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tracker"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized from the cursor's row count, so it never grows during the loop.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
   * Emits whether the table holds at least one row with a non-null id. COUNT(id) skips NULL ids,
   * so a table whose only row has a null id reports false.
   */
  @Override
  public LiveData<Boolean> isAnyTrackerAvailable() {
    // Example: three rows give COUNT 3, and 3 > 0 evaluates to 1, read back as true. An empty
    // table gives 0 > 0, which is 0, read back as false.
    final String _sql = "SELECT COUNT(id) > 0 FROM Tracker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tracker"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // An aggregate with no GROUP BY returns one row even on an empty table, so the result is
          // 1 or 0. The null branches map an absent row or a NULL value to a null LiveData value.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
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
   * Emits the Tracker with the lowest id in text order, or null on an empty table. SQLite sorts
   * NULL first in ascending order, so a row with a null id would be chosen ahead of all others.
   */
  @Override
  public LiveData<Tracker> observeOneTracker() {
    final String _sql = "SELECT * FROM Tracker ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tracker"}, false, new Callable<Tracker>() {
      @Override
      public Tracker call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfSensorBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorBatteryLevel");
          final int _cursorIndexOfSensorNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNightMode");
          final int _cursorIndexOfSensorHardwareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHardwareStatus");
          final int _cursorIndexOfSensorPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPm25");
          final int _cursorIndexOfSensorChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorChargingStatus");
          final int _cursorIndexOfSensorPluggedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPluggedStatus");
          final int _cursorIndexOfCalibrationRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "calibrationRatio");
          final int _cursorIndexOfSensorFWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWVersion");
          final int _cursorIndexOfSensorFWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWDate");
          final int _cursorIndexOfSensorFWTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWTag");
          final int _cursorIndexOfSensorHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHwVersion");
          final int _cursorIndexOfSensorOADIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADIdentity");
          final int _cursorIndexOfSensorOADBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADBlock");
          final int _cursorIndexOfSensorOADStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADStatus");
          final int _cursorIndexOfSensorInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorInterval");
          final int _cursorIndexOfConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionState");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final Tracker _result;
          // LIMIT 1 leaves at most one row, so moveToFirst alone decides between a mapped Tracker
          // and null.
          if(_cursor.moveToFirst()) {
            _result = new Tracker();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            final String _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            _result.setSensorBatteryLevel(_cursor.getInt(_cursorIndexOfSensorBatteryLevel));
            _result.setSensorNightMode(_cursor.getInt(_cursorIndexOfSensorNightMode));
            _result.setSensorHardwareStatus(_cursor.getInt(_cursorIndexOfSensorHardwareStatus));
            _result.setSensorPm25(_cursor.getInt(_cursorIndexOfSensorPm25));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSensorChargingStatus);
            _result.setSensorChargingStatus(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSensorPluggedStatus);
            _result.setSensorPluggedStatus(_tmp_3 != 0);
            _result.setCalibrationRatio(_cursor.getFloat(_cursorIndexOfCalibrationRatio));
            _result.setSensorFWVersion(_cursor.getString(_cursorIndexOfSensorFWVersion));
            _result.setSensorFWDate(_cursor.getString(_cursorIndexOfSensorFWDate));
            _result.setSensorFWTag(_cursor.getString(_cursorIndexOfSensorFWTag));
            _result.setSensorHwVersion(_cursor.getString(_cursorIndexOfSensorHwVersion));
            _result.setSensorOADIdentity(_cursor.getInt(_cursorIndexOfSensorOADIdentity));
            _result.setSensorOADBlock(_cursor.getInt(_cursorIndexOfSensorOADBlock));
            _result.setSensorOADStatus(_cursor.getInt(_cursorIndexOfSensorOADStatus));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSensorInterval)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSensorInterval);
            }
            _result.setSensorInterval(__roomEnumConverters.getSenseInterval(_tmp_4));
            final String _tmp_5 = _cursor.getString(_cursorIndexOfConnectionState);
            _result.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_5));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            _result.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_6));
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
   * Emits every Tracker sorted by id, rebuilt in full after each table change. An empty table
   * yields an empty list, never null.
   */
  @Override
  public LiveData<List<Tracker>> observeTrackers() {
    final String _sql = "SELECT * FROM Tracker ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tracker"}, false, new Callable<List<Tracker>>() {
      @Override
      public List<Tracker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfSensorBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorBatteryLevel");
          final int _cursorIndexOfSensorNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNightMode");
          final int _cursorIndexOfSensorHardwareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHardwareStatus");
          final int _cursorIndexOfSensorPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPm25");
          final int _cursorIndexOfSensorChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorChargingStatus");
          final int _cursorIndexOfSensorPluggedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPluggedStatus");
          final int _cursorIndexOfCalibrationRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "calibrationRatio");
          final int _cursorIndexOfSensorFWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWVersion");
          final int _cursorIndexOfSensorFWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWDate");
          final int _cursorIndexOfSensorFWTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWTag");
          final int _cursorIndexOfSensorHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHwVersion");
          final int _cursorIndexOfSensorOADIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADIdentity");
          final int _cursorIndexOfSensorOADBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADBlock");
          final int _cursorIndexOfSensorOADStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADStatus");
          final int _cursorIndexOfSensorInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorInterval");
          final int _cursorIndexOfConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionState");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and skips the
          // body entirely for an empty result.
          while(_cursor.moveToNext()) {
            final Tracker _item;
            _item = new Tracker();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _item.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            final String _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            _item.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            _item.setSensorBatteryLevel(_cursor.getInt(_cursorIndexOfSensorBatteryLevel));
            _item.setSensorNightMode(_cursor.getInt(_cursorIndexOfSensorNightMode));
            _item.setSensorHardwareStatus(_cursor.getInt(_cursorIndexOfSensorHardwareStatus));
            _item.setSensorPm25(_cursor.getInt(_cursorIndexOfSensorPm25));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSensorChargingStatus);
            _item.setSensorChargingStatus(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSensorPluggedStatus);
            _item.setSensorPluggedStatus(_tmp_3 != 0);
            _item.setCalibrationRatio(_cursor.getFloat(_cursorIndexOfCalibrationRatio));
            _item.setSensorFWVersion(_cursor.getString(_cursorIndexOfSensorFWVersion));
            _item.setSensorFWDate(_cursor.getString(_cursorIndexOfSensorFWDate));
            _item.setSensorFWTag(_cursor.getString(_cursorIndexOfSensorFWTag));
            _item.setSensorHwVersion(_cursor.getString(_cursorIndexOfSensorHwVersion));
            _item.setSensorOADIdentity(_cursor.getInt(_cursorIndexOfSensorOADIdentity));
            _item.setSensorOADBlock(_cursor.getInt(_cursorIndexOfSensorOADBlock));
            _item.setSensorOADStatus(_cursor.getInt(_cursorIndexOfSensorOADStatus));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSensorInterval)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSensorInterval);
            }
            _item.setSensorInterval(__roomEnumConverters.getSenseInterval(_tmp_4));
            final String _tmp_5 = _cursor.getString(_cursorIndexOfConnectionState);
            _item.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_5));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            _item.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_6));
            // Each row gets a fresh Tracker, so the objects in one emitted list are not reused by
            // the next refresh.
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
   * Synchronously returns the Trackers whose id appears in no EssentialTrackerPair trackerId. The
   * query runs on the calling thread, and the result is not observed for changes.
   */
  @Override
  public List<Tracker> getUnpairedTrackers() {
    // The inner join collects the ids that have a pair, and NOT IN drops those rows. Example:
    // trackers A, B and C with a pair for A only yields B and C. A NULL tracker id is never
    // matched by the join, but NULL NOT IN a non-empty set evaluates to NULL, so that row is
    // excluded unless no pairs exist at all.
    final String _sql = "SELECT * FROM Tracker tracker WHERE tracker.id NOT IN(SELECT track.id FROM Tracker track JOIN EssentialTrackerPair etp ON track.id = etp.trackerId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read spans two tables. Holding a transaction while the rows are read and mapped keeps
    // both tables in one state for the whole pass.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfSensorBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorBatteryLevel");
        final int _cursorIndexOfSensorNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNightMode");
        final int _cursorIndexOfSensorHardwareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHardwareStatus");
        final int _cursorIndexOfSensorPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPm25");
        final int _cursorIndexOfSensorChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorChargingStatus");
        final int _cursorIndexOfSensorPluggedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPluggedStatus");
        final int _cursorIndexOfCalibrationRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "calibrationRatio");
        final int _cursorIndexOfSensorFWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWVersion");
        final int _cursorIndexOfSensorFWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWDate");
        final int _cursorIndexOfSensorFWTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorFWTag");
        final int _cursorIndexOfSensorHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorHwVersion");
        final int _cursorIndexOfSensorOADIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADIdentity");
        final int _cursorIndexOfSensorOADBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADBlock");
        final int _cursorIndexOfSensorOADStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorOADStatus");
        final int _cursorIndexOfSensorInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorInterval");
        final int _cursorIndexOfConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionState");
        final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
        final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Tracker _item;
          _item = new Tracker();
          _item.setId(_cursor.getString(_cursorIndexOfId));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
          }
          _item.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
          final String _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
          _item.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
          _item.setSensorBatteryLevel(_cursor.getInt(_cursorIndexOfSensorBatteryLevel));
          _item.setSensorNightMode(_cursor.getInt(_cursorIndexOfSensorNightMode));
          _item.setSensorHardwareStatus(_cursor.getInt(_cursorIndexOfSensorHardwareStatus));
          _item.setSensorPm25(_cursor.getInt(_cursorIndexOfSensorPm25));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSensorChargingStatus);
          _item.setSensorChargingStatus(_tmp_2 != 0);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSensorPluggedStatus);
          _item.setSensorPluggedStatus(_tmp_3 != 0);
          _item.setCalibrationRatio(_cursor.getFloat(_cursorIndexOfCalibrationRatio));
          _item.setSensorFWVersion(_cursor.getString(_cursorIndexOfSensorFWVersion));
          _item.setSensorFWDate(_cursor.getString(_cursorIndexOfSensorFWDate));
          _item.setSensorFWTag(_cursor.getString(_cursorIndexOfSensorFWTag));
          _item.setSensorHwVersion(_cursor.getString(_cursorIndexOfSensorHwVersion));
          _item.setSensorOADIdentity(_cursor.getInt(_cursorIndexOfSensorOADIdentity));
          _item.setSensorOADBlock(_cursor.getInt(_cursorIndexOfSensorOADBlock));
          _item.setSensorOADStatus(_cursor.getInt(_cursorIndexOfSensorOADStatus));
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSensorInterval)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfSensorInterval);
          }
          _item.setSensorInterval(__roomEnumConverters.getSenseInterval(_tmp_4));
          final String _tmp_5 = _cursor.getString(_cursorIndexOfConnectionState);
          _item.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_5));
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfFirmwareState);
          }
          _item.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_6));
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped. Nothing is written, so commit
        // and rollback leave the data the same.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the LiveData methods, this statement serves a single query, so it goes back to
        // the pool as soon as the cursor closes.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and returns column 0 of the first row as an Integer, or null when
   * there is no row or the value is NULL. The caller keeps the query; it is not released here, and
   * no transaction is opened.
   */
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      // Example: a query for SELECT COUNT(*) FROM Tracker over two rows returns 2. Only the first
      // row is ever read.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the first row of a caller-built query to a Tracker, or returns null when the result is
   * empty. Columns the query does not select keep Tracker's defaults.
   */
  @Override
  protected Tracker queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Tracker _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWindAppModelDeviceBleTracker(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps every row of a caller-built query in cursor order; an empty result gives an empty list.
   * Unlike getUnpairedTrackers, no transaction is opened.
   */
  @Override
  protected List<Tracker> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tracker _item;
        _item = __entityCursorConverter_comWindAppModelDeviceBleTracker(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a new Tracker from the cursor's current row without moving the cursor. Each column is
   * looked up by name, and getColumnIndex returns -1 for an absent column, in which case that
   * setter is skipped. Example: SELECT id, sensorPm25 FROM Tracker sets only those two fields.
   */
  private Tracker __entityCursorConverter_comWindAppModelDeviceBleTracker(
      Cursor cursor) {
    final int cursorIndexOfId = cursor.getColumnIndex("id");
    final int cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int cursorIndexOfDeviceType = cursor.getColumnIndex("deviceType");
    final int cursorIndexOfSensorBatteryLevel = cursor.getColumnIndex("sensorBatteryLevel");
    final int cursorIndexOfSensorNightMode = cursor.getColumnIndex("sensorNightMode");
    final int cursorIndexOfSensorHardwareStatus = cursor.getColumnIndex("sensorHardwareStatus");
    final int cursorIndexOfSensorPm25 = cursor.getColumnIndex("sensorPm25");
    final int cursorIndexOfSensorChargingStatus = cursor.getColumnIndex("sensorChargingStatus");
    final int cursorIndexOfSensorPluggedStatus = cursor.getColumnIndex("sensorPluggedStatus");
    final int cursorIndexOfCalibrationRatio = cursor.getColumnIndex("calibrationRatio");
    final int cursorIndexOfSensorFWVersion = cursor.getColumnIndex("sensorFWVersion");
    final int cursorIndexOfSensorFWDate = cursor.getColumnIndex("sensorFWDate");
    final int cursorIndexOfSensorFWTag = cursor.getColumnIndex("sensorFWTag");
    final int cursorIndexOfSensorHwVersion = cursor.getColumnIndex("sensorHwVersion");
    final int cursorIndexOfSensorOADIdentity = cursor.getColumnIndex("sensorOADIdentity");
    final int cursorIndexOfSensorOADBlock = cursor.getColumnIndex("sensorOADBlock");
    final int cursorIndexOfSensorOADStatus = cursor.getColumnIndex("sensorOADStatus");
    final int cursorIndexOfSensorInterval = cursor.getColumnIndex("sensorInterval");
    final int cursorIndexOfConnectionState = cursor.getColumnIndex("connectionState");
    final int cursorIndexOfFirmwareState = cursor.getColumnIndex("firmwareState");
    // The object is created before any column check, so even a query with none of these columns
    // yields a Tracker, not null.
    final Tracker _result = new com.selmetix.app.model.device.ble.Tracker();
    if (cursorIndexOfId != -1) {
      _result.setId(cursor.getString(cursorIndexOfId));
    }
    // Within each present column, NULL handling matches the fixed queries: timestamp, interval and
    // firmware state pass null to their converters, and the string columns pass whatever getString
    // returns.
    if (cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp;
      if (cursor.isNull(cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(cursorIndexOfRecordChangeTimestamp);
      }
      _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    if (cursorIndexOfDeviceType != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(cursorIndexOfDeviceType);
      _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
    }
    if (cursorIndexOfSensorBatteryLevel != -1) {
      _result.setSensorBatteryLevel(cursor.getInt(cursorIndexOfSensorBatteryLevel));
    }
    if (cursorIndexOfSensorNightMode != -1) {
      _result.setSensorNightMode(cursor.getInt(cursorIndexOfSensorNightMode));
    }
    if (cursorIndexOfSensorHardwareStatus != -1) {
      _result.setSensorHardwareStatus(cursor.getInt(cursorIndexOfSensorHardwareStatus));
    }
    if (cursorIndexOfSensorPm25 != -1) {
      _result.setSensorPm25(cursor.getInt(cursorIndexOfSensorPm25));
    }
    // Present boolean columns use the same non-zero test as the other read paths.
    if (cursorIndexOfSensorChargingStatus != -1) {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(cursorIndexOfSensorChargingStatus);
      _result.setSensorChargingStatus(_tmp_2 != 0);
    }
    if (cursorIndexOfSensorPluggedStatus != -1) {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(cursorIndexOfSensorPluggedStatus);
      _result.setSensorPluggedStatus(_tmp_3 != 0);
    }
    if (cursorIndexOfCalibrationRatio != -1) {
      // Read with getFloat, consistent with the other read paths for this column.
      _result.setCalibrationRatio(cursor.getFloat(cursorIndexOfCalibrationRatio));
    }
    if (cursorIndexOfSensorFWVersion != -1) {
      _result.setSensorFWVersion(cursor.getString(cursorIndexOfSensorFWVersion));
    }
    if (cursorIndexOfSensorFWDate != -1) {
      _result.setSensorFWDate(cursor.getString(cursorIndexOfSensorFWDate));
    }
    if (cursorIndexOfSensorFWTag != -1) {
      _result.setSensorFWTag(cursor.getString(cursorIndexOfSensorFWTag));
    }
    if (cursorIndexOfSensorHwVersion != -1) {
      _result.setSensorHwVersion(cursor.getString(cursorIndexOfSensorHwVersion));
    }
    if (cursorIndexOfSensorOADIdentity != -1) {
      _result.setSensorOADIdentity(cursor.getInt(cursorIndexOfSensorOADIdentity));
    }
    if (cursorIndexOfSensorOADBlock != -1) {
      _result.setSensorOADBlock(cursor.getInt(cursorIndexOfSensorOADBlock));
    }
    if (cursorIndexOfSensorOADStatus != -1) {
      _result.setSensorOADStatus(cursor.getInt(cursorIndexOfSensorOADStatus));
    }
    if (cursorIndexOfSensorInterval != -1) {
      final Integer _tmp_4;
      if (cursor.isNull(cursorIndexOfSensorInterval)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(cursorIndexOfSensorInterval);
      }
      _result.setSensorInterval(__roomEnumConverters.getSenseInterval(_tmp_4));
    }
    if (cursorIndexOfConnectionState != -1) {
      final String _tmp_5;
      _tmp_5 = cursor.getString(cursorIndexOfConnectionState);
      _result.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_5));
    }
    if (cursorIndexOfFirmwareState != -1) {
      final Integer _tmp_6;
      if (cursor.isNull(cursorIndexOfFirmwareState)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getInt(cursorIndexOfFirmwareState);
      }
      _result.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_6));
    }
    // The caller owns the cursor and must close it; this method only reads the current row.
    return _result;
  }
}
