/*
 * Maps Essential model objects to and from rows of the Essential SQLite table through Room. Writes
 * go through three statement adapters built once in the constructor: insert-or-replace, delete by
 * id and update by id. Each public write wraps its adapter call in its own transaction. Reads
 * build an Essential from a cursor either with strict column lookups or, for caller-supplied
 * queries, with a lenient converter that skips absent columns. Observable reads return LiveData
 * that re-runs its query whenever Room's invalidation tracker reports that the Essential table
 * changed, and the two converter fields are shared by every write and read, so both directions use
 * the same mapping.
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
import com.selmetix.app.model.device.ble.Essential;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of the abstract EssentialDao. Every method runs against the single
 * RoomDatabase passed to the constructor, and the only fields are the prepared adapters and
 * converters, none of which hold per-call results.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EssentialDao_Impl extends EssentialDao {
  // Database that all statements and queries run on. It also owns the transactions and the
  // invalidation tracker used by the LiveData methods.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement. All three insert overloads share it.
  private final EntityInsertionAdapter<Essential> __insertionAdapterOfEssential;

  // Turns recordChangeTimestamp into a Long column value on write and back into the model type on
  // read. One instance serves every adapter and reader in this class.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Turns deviceType and connectionState into text and firmwareState into an integer column value,
  // and reverses each on read.
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  // Deletes a row by id. Only the id of the passed object is bound, so its other field values have
  // no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<Essential> __deletionAdapterOfEssential;

  // Rewrites every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<Essential> __updateAdapterOfEssential;

  // The adapters are created eagerly, so their SQL text and binding logic are fixed for the DAO's
  // lifetime; Room's shared-statement machinery compiles and reuses each statement on demand.
  public EssentialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEssential = new EntityInsertionAdapter<Essential>(__db) {
      @Override
      public String createQuery() {
        // The column order here defines placeholder positions 1 to 22 used by bind, so reordering
        // a column without reordering bind would store values in the wrong columns. OR REPLACE
        // means inserting an object whose id already has a row removes the old row and writes the
        // new one instead of failing.
        return "INSERT OR REPLACE INTO `Essential` (`id`,`recordChangeTimestamp`,`deviceType`,`purFanSpeed`,`purFanAutoMode`,`purBatteryLevel`,`purPluggedIn`,`purChargingStatus`,`purFilterLevel`,`purFilterInstalled`,`purNightMode`,`purFWVersion`,`purHWVersion`,`purFWDate`,`purFWTag`,`trackerAddress`,`connectionState`,`purOADIdentity`,`purOADBlock`,`purOADStatus`,`fanSpeed`,`firmwareState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the adapter. Positions are 1-based and follow the INSERT column
      // list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, Essential value) {
        // Nullable reference fields bind SQL NULL explicitly rather than passing null to
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // The timestamp goes through the converter first, and whenever the converter returns null
        // the column is stored as NULL.
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1;
        // Enum fields are stored in the converter's string form; the readers pass this text to the
        // reverse method getDeviceType.
        _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Primitive int fields cannot be null, so they are bound directly with no NULL branch;
        // readers get them back with getInt.
        stmt.bindLong(4, value.getPurFanSpeed());
        stmt.bindLong(5, value.getPurFanAutoMode());
        stmt.bindLong(6, value.getPurBatteryLevel());
        stmt.bindLong(7, value.getPurPluggedIn());
        stmt.bindLong(8, value.getPurChargingStatus());
        stmt.bindLong(9, value.getPurFilterLevel());
        stmt.bindLong(10, value.getPurFilterInstalled());
        stmt.bindLong(11, value.getPurNightMode());
        if (value.getPurFWVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPurFWVersion());
        }
        if (value.getPurHWVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPurHWVersion());
        }
        if (value.getPurFWDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPurFWDate());
        }
        if (value.getPurFWTag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPurFWTag());
        }
        if (value.getTrackerAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrackerAddress());
        }
        final String _tmp_2;
        // The connection-state converter is overloaded on argument type: enum to string here,
        // string back to the model value in the readers.
        _tmp_2 = __roomEnumConverters.getConnectionState(value.getConnectionState());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        stmt.bindLong(18, value.getPurOADIdentity());
        stmt.bindLong(19, value.getPurOADBlock());
        stmt.bindLong(20, value.getPurOADStatus());
        // fanSpeed is a float widened to double for binding, and readers use getFloat, so a value
        // such as 2.5f round-trips unchanged.
        stmt.bindDouble(21, value.getFanSpeed());
        final Integer _tmp_3;
        // Firmware state becomes a nullable Integer. Null is stored as NULL, and readers check
        // isNull before getInt so that NULL maps back through the converter as null rather than 0.
        _tmp_3 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfEssential = new EntityDeletionOrUpdateAdapter<Essential>(__db) {
      @Override
      public String createQuery() {
        // Room keys deletes on the entity's primary key, so id is that key. Deleting an id that
        // has no row changes nothing and raises no error.
        return "DELETE FROM `Essential` WHERE `id` = ?";
      }

      // Only position 1 is bound. An object with a null id binds NULL, and because `id = NULL` is
      // never true in SQL, no row is deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, Essential value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEssential = new EntityDeletionOrUpdateAdapter<Essential>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 22 columns, and the WHERE clause adds a 23rd placeholder for the id. OR
        // ABORT makes a constraint violation abort the statement and throw, which leaves the
        // caller's transaction unmarked so it is rolled back.
        return "UPDATE OR ABORT `Essential` SET `id` = ?,`recordChangeTimestamp` = ?,`deviceType` = ?,`purFanSpeed` = ?,`purFanAutoMode` = ?,`purBatteryLevel` = ?,`purPluggedIn` = ?,`purChargingStatus` = ?,`purFilterLevel` = ?,`purFilterInstalled` = ?,`purNightMode` = ?,`purFWVersion` = ?,`purHWVersion` = ?,`purFWDate` = ?,`purFWTag` = ?,`trackerAddress` = ?,`connectionState` = ?,`purOADIdentity` = ?,`purOADBlock` = ?,`purOADStatus` = ?,`fanSpeed` = ?,`firmwareState` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Essential value) {
        // Positions 1 to 22 mirror the insert binding exactly, so keep the two in step when a
        // column is added or moved.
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
        stmt.bindLong(4, value.getPurFanSpeed());
        stmt.bindLong(5, value.getPurFanAutoMode());
        stmt.bindLong(6, value.getPurBatteryLevel());
        stmt.bindLong(7, value.getPurPluggedIn());
        stmt.bindLong(8, value.getPurChargingStatus());
        stmt.bindLong(9, value.getPurFilterLevel());
        stmt.bindLong(10, value.getPurFilterInstalled());
        stmt.bindLong(11, value.getPurNightMode());
        if (value.getPurFWVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPurFWVersion());
        }
        if (value.getPurHWVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPurHWVersion());
        }
        if (value.getPurFWDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPurFWDate());
        }
        if (value.getPurFWTag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPurFWTag());
        }
        if (value.getTrackerAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrackerAddress());
        }
        final String _tmp_2;
        _tmp_2 = __roomEnumConverters.getConnectionState(value.getConnectionState());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        stmt.bindLong(18, value.getPurOADIdentity());
        stmt.bindLong(19, value.getPurOADBlock());
        stmt.bindLong(20, value.getPurOADStatus());
        stmt.bindDouble(21, value.getFanSpeed());
        final Integer _tmp_3;
        _tmp_3 = __roomEnumConverters.getFirmwareState(value.getFirmwareState());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        // The id is bound a second time for the WHERE clause. For an object with id "A", positions
        // 1 and 23 both carry "A", so the matched row keeps its id, and an object whose id has no
        // row updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
  }

  // Every write method follows the same order: assert, begin a transaction, run the adapter, mark
  // success, then end the transaction in finally. An exception from the adapter therefore skips
  // the success mark and rolls everything back.
  @Override
  public void insert(final Essential obj) {
    // Throws if the calling thread is running a suspending (coroutine) transaction, where these
    // blocking transaction calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEssential.insert(obj);
      // Reached only if the insert did not throw; without this call, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, and commits only when the transaction was marked successful; otherwise it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Essential... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs objects go in one transaction, so if the tenth insert throws, the first nine
      // are rolled back as well.
      __insertionAdapterOfEssential.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Essential> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list executes no statement and commits an empty transaction.
      __insertionAdapterOfEssential.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final Essential obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is dropped here, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfEssential.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends Essential> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each object by its id within the single transaction, so a failure partway through
      // undoes the deletions already done.
      __deletionAdapterOfEssential.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Essential obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating an object that has no
      // matching id fails silently.
      __updateAdapterOfEssential.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Essential> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is updated by its own id inside one transaction. With OR ABORT, a constraint
      // failure on any item rolls back the whole list.
      __updateAdapterOfEssential.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData holding the row with the given id, or null while no such row exists. Room
  // runs the query off the main thread on first observation and again each time the Essential
  // table is invalidated by a write.
  @Override
  public LiveData<Essential> observeEssential(final String deviceId) {
    final String _sql = "SELECT * FROM Essential WHERE id = ?";
    // The statement is taken from Room's shared pool and bound only once. Every re-run of the
    // callable reuses this same bound statement, so it must not be released until the LiveData is
    // discarded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId binds NULL, and because `id = NULL` never matches, the LiveData then emits
    // null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Only the Essential table is watched, so any write touching Essential, through this DAO or
    // another, triggers a re-query. The false argument means the callable is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Essential"}, false, new Callable<Essential>() {
      @Override
      public Essential call() throws Exception {
        // Each run opens a fresh cursor, which is closed in finally so that repeated invalidations
        // do not leak cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Strict lookups throw IllegalArgumentException if a named column is missing from the
          // result set, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfPurFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "purFanSpeed");
          final int _cursorIndexOfPurFanAutoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "purFanAutoMode");
          final int _cursorIndexOfPurBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "purBatteryLevel");
          final int _cursorIndexOfPurPluggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "purPluggedIn");
          final int _cursorIndexOfPurChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purChargingStatus");
          final int _cursorIndexOfPurFilterLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "purFilterLevel");
          final int _cursorIndexOfPurFilterInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "purFilterInstalled");
          final int _cursorIndexOfPurNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "purNightMode");
          final int _cursorIndexOfPurFWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWVersion");
          final int _cursorIndexOfPurHWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "purHWVersion");
          final int _cursorIndexOfPurFWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWDate");
          final int _cursorIndexOfPurFWTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWTag");
          final int _cursorIndexOfTrackerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerAddress");
          final int _cursorIndexOfConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionState");
          final int _cursorIndexOfPurOADIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADIdentity");
          final int _cursorIndexOfPurOADBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADBlock");
          final int _cursorIndexOfPurOADStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADStatus");
          final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "fanSpeed");
          final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
          final Essential _result;
          // Only the first row is read; because id is the primary key, at most one row can match.
          if(_cursor.moveToFirst()) {
            _result = new Essential();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmp;
            // The timestamp is read as a nullable Long through isNull, so NULL reaches the
            // converter as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            // The deviceType text is passed to the converter as read, including null when the
            // column is NULL.
            _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            final int _tmpPurFanSpeed;
            // Android's getInt returns 0 for a NULL column, so a NULL in any of these int columns
            // arrives in the model as 0.
            _tmpPurFanSpeed = _cursor.getInt(_cursorIndexOfPurFanSpeed);
            _result.setPurFanSpeed(_tmpPurFanSpeed);
            final int _tmpPurFanAutoMode;
            _tmpPurFanAutoMode = _cursor.getInt(_cursorIndexOfPurFanAutoMode);
            _result.setPurFanAutoMode(_tmpPurFanAutoMode);
            final int _tmpPurBatteryLevel;
            _tmpPurBatteryLevel = _cursor.getInt(_cursorIndexOfPurBatteryLevel);
            _result.setPurBatteryLevel(_tmpPurBatteryLevel);
            final int _tmpPurPluggedIn;
            _tmpPurPluggedIn = _cursor.getInt(_cursorIndexOfPurPluggedIn);
            _result.setPurPluggedIn(_tmpPurPluggedIn);
            final int _tmpPurChargingStatus;
            _tmpPurChargingStatus = _cursor.getInt(_cursorIndexOfPurChargingStatus);
            _result.setPurChargingStatus(_tmpPurChargingStatus);
            final int _tmpPurFilterLevel;
            _tmpPurFilterLevel = _cursor.getInt(_cursorIndexOfPurFilterLevel);
            _result.setPurFilterLevel(_tmpPurFilterLevel);
            final int _tmpPurFilterInstalled;
            _tmpPurFilterInstalled = _cursor.getInt(_cursorIndexOfPurFilterInstalled);
            _result.setPurFilterInstalled(_tmpPurFilterInstalled);
            final int _tmpPurNightMode;
            _tmpPurNightMode = _cursor.getInt(_cursorIndexOfPurNightMode);
            _result.setPurNightMode(_tmpPurNightMode);
            final String _tmpPurFWVersion;
            _tmpPurFWVersion = _cursor.getString(_cursorIndexOfPurFWVersion);
            _result.setPurFWVersion(_tmpPurFWVersion);
            final String _tmpPurHWVersion;
            _tmpPurHWVersion = _cursor.getString(_cursorIndexOfPurHWVersion);
            _result.setPurHWVersion(_tmpPurHWVersion);
            final String _tmpPurFWDate;
            _tmpPurFWDate = _cursor.getString(_cursorIndexOfPurFWDate);
            _result.setPurFWDate(_tmpPurFWDate);
            final String _tmpPurFWTag;
            _tmpPurFWTag = _cursor.getString(_cursorIndexOfPurFWTag);
            _result.setPurFWTag(_tmpPurFWTag);
            final String _tmpTrackerAddress;
            _tmpTrackerAddress = _cursor.getString(_cursorIndexOfTrackerAddress);
            _result.setTrackerAddress(_tmpTrackerAddress);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfConnectionState);
            // The text goes through the String overload of the converter, reversing the write
            // path.
            _result.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_2));
            final int _tmpPurOADIdentity;
            _tmpPurOADIdentity = _cursor.getInt(_cursorIndexOfPurOADIdentity);
            _result.setPurOADIdentity(_tmpPurOADIdentity);
            final int _tmpPurOADBlock;
            _tmpPurOADBlock = _cursor.getInt(_cursorIndexOfPurOADBlock);
            _result.setPurOADBlock(_tmpPurOADBlock);
            final int _tmpPurOADStatus;
            _tmpPurOADStatus = _cursor.getInt(_cursorIndexOfPurOADStatus);
            _result.setPurOADStatus(_tmpPurOADStatus);
            final float _tmpFanSpeed;
            _tmpFanSpeed = _cursor.getFloat(_cursorIndexOfFanSpeed);
            _result.setFanSpeed(_tmpFanSpeed);
            final Integer _tmp_3;
            // firmwareState is the only int-type column checked for NULL, matching its nullable
            // Integer binding on write.
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            _result.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_3));
          } else {
            // When no row matches, the result is null rather than an empty Essential.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage collected, which can only happen
      // after the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot counterpart of observeEssential. It runs the same query and mapping on the
  // calling thread and returns null when no row has the given address as its id.
  @Override
  public Essential getEssentialWithId(final String address) {
    final String _sql = "SELECT * FROM Essential WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    // Throws before any cursor is opened if called from a thread running a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously; Room rejects the call on the main thread unless the database was
    // configured to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column resolution is strict, as in observeEssential. If a column is missing, the exception
      // still passes through the finally block, which closes the cursor and releases the
      // statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfPurFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "purFanSpeed");
      final int _cursorIndexOfPurFanAutoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "purFanAutoMode");
      final int _cursorIndexOfPurBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "purBatteryLevel");
      final int _cursorIndexOfPurPluggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "purPluggedIn");
      final int _cursorIndexOfPurChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purChargingStatus");
      final int _cursorIndexOfPurFilterLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "purFilterLevel");
      final int _cursorIndexOfPurFilterInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "purFilterInstalled");
      final int _cursorIndexOfPurNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "purNightMode");
      final int _cursorIndexOfPurFWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWVersion");
      final int _cursorIndexOfPurHWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "purHWVersion");
      final int _cursorIndexOfPurFWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWDate");
      final int _cursorIndexOfPurFWTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWTag");
      final int _cursorIndexOfTrackerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerAddress");
      final int _cursorIndexOfConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionState");
      final int _cursorIndexOfPurOADIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADIdentity");
      final int _cursorIndexOfPurOADBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADBlock");
      final int _cursorIndexOfPurOADStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADStatus");
      final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "fanSpeed");
      final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
      final Essential _result;
      if(_cursor.moveToFirst()) {
        _result = new Essential();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
        _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
        final int _tmpPurFanSpeed;
        _tmpPurFanSpeed = _cursor.getInt(_cursorIndexOfPurFanSpeed);
        _result.setPurFanSpeed(_tmpPurFanSpeed);
        final int _tmpPurFanAutoMode;
        _tmpPurFanAutoMode = _cursor.getInt(_cursorIndexOfPurFanAutoMode);
        _result.setPurFanAutoMode(_tmpPurFanAutoMode);
        final int _tmpPurBatteryLevel;
        _tmpPurBatteryLevel = _cursor.getInt(_cursorIndexOfPurBatteryLevel);
        _result.setPurBatteryLevel(_tmpPurBatteryLevel);
        final int _tmpPurPluggedIn;
        _tmpPurPluggedIn = _cursor.getInt(_cursorIndexOfPurPluggedIn);
        _result.setPurPluggedIn(_tmpPurPluggedIn);
        final int _tmpPurChargingStatus;
        _tmpPurChargingStatus = _cursor.getInt(_cursorIndexOfPurChargingStatus);
        _result.setPurChargingStatus(_tmpPurChargingStatus);
        final int _tmpPurFilterLevel;
        _tmpPurFilterLevel = _cursor.getInt(_cursorIndexOfPurFilterLevel);
        _result.setPurFilterLevel(_tmpPurFilterLevel);
        final int _tmpPurFilterInstalled;
        _tmpPurFilterInstalled = _cursor.getInt(_cursorIndexOfPurFilterInstalled);
        _result.setPurFilterInstalled(_tmpPurFilterInstalled);
        final int _tmpPurNightMode;
        _tmpPurNightMode = _cursor.getInt(_cursorIndexOfPurNightMode);
        _result.setPurNightMode(_tmpPurNightMode);
        final String _tmpPurFWVersion;
        _tmpPurFWVersion = _cursor.getString(_cursorIndexOfPurFWVersion);
        _result.setPurFWVersion(_tmpPurFWVersion);
        final String _tmpPurHWVersion;
        _tmpPurHWVersion = _cursor.getString(_cursorIndexOfPurHWVersion);
        _result.setPurHWVersion(_tmpPurHWVersion);
        final String _tmpPurFWDate;
        _tmpPurFWDate = _cursor.getString(_cursorIndexOfPurFWDate);
        _result.setPurFWDate(_tmpPurFWDate);
        final String _tmpPurFWTag;
        _tmpPurFWTag = _cursor.getString(_cursorIndexOfPurFWTag);
        _result.setPurFWTag(_tmpPurFWTag);
        final String _tmpTrackerAddress;
        _tmpTrackerAddress = _cursor.getString(_cursorIndexOfTrackerAddress);
        _result.setTrackerAddress(_tmpTrackerAddress);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfConnectionState);
        _result.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_2));
        final int _tmpPurOADIdentity;
        _tmpPurOADIdentity = _cursor.getInt(_cursorIndexOfPurOADIdentity);
        _result.setPurOADIdentity(_tmpPurOADIdentity);
        final int _tmpPurOADBlock;
        _tmpPurOADBlock = _cursor.getInt(_cursorIndexOfPurOADBlock);
        _result.setPurOADBlock(_tmpPurOADBlock);
        final int _tmpPurOADStatus;
        _tmpPurOADStatus = _cursor.getInt(_cursorIndexOfPurOADStatus);
        _result.setPurOADStatus(_tmpPurOADStatus);
        final float _tmpFanSpeed;
        _tmpFanSpeed = _cursor.getFloat(_cursorIndexOfFanSpeed);
        _result.setFanSpeed(_tmpFanSpeed);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFirmwareState);
        }
        _result.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether the method
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits all ids in whatever order SQLite returns them; there is no ORDER BY, so callers should
  // not rely on sort order. An empty table emits an empty list, never null.
  @Override
  public LiveData<List<String>> observeAllIds() {
    final String _sql = "SELECT DISTINCT id FROM Essential";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Essential"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Each invalidation re-runs the whole SELECT DISTINCT and builds a new list instead of
        // changing the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity is preset to the row count so the list never has to grow while rows are
          // added.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column; a NULL id would be added to the list as null.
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

  // Emits true when the table has at least one row with a non-null id and false otherwise,
  // re-evaluated after each change to Essential.
  @Override
  public LiveData<Boolean> isAnyEssentialAvailable() {
    // COUNT(id) ignores NULL ids, and an aggregate query always returns exactly one row, so the
    // value is 0 or 1. Three rows give 1 and therefore true; an empty table gives 0 and therefore
    // false.
    final String _sql = "SELECT COUNT(id) > 0 FROM Essential";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Essential"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The 0 or 1 integer becomes a Boolean by comparison with zero; a NULL value would
            // give a null Boolean.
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

  // Returns every Essential whose id appears as no essentialId in EssentialTrackerPair. For
  // Essentials A, B and C with one pair row for B, the result is A and C; an empty table gives an
  // empty list.
  @Override
  public List<Essential> getUnpairedEssentials() {
    // The subquery's join yields the ids of paired Essentials. Its equality condition cannot match
    // a NULL id, so the NOT IN test is never made unknown by a NULL from the subquery.
    final String _sql = "SELECT * FROM Essential ess WHERE ess.id NOT IN(SELECT ess.id FROM Essential ess JOIN EssentialTrackerPair etp ON ess.id = etp.essentialId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the whole cursor walk, so rows fetched later come from the same
    // database state as the first ones. Nothing is written, so commit and rollback leave the data
    // the same.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfPurFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "purFanSpeed");
        final int _cursorIndexOfPurFanAutoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "purFanAutoMode");
        final int _cursorIndexOfPurBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "purBatteryLevel");
        final int _cursorIndexOfPurPluggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "purPluggedIn");
        final int _cursorIndexOfPurChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purChargingStatus");
        final int _cursorIndexOfPurFilterLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "purFilterLevel");
        final int _cursorIndexOfPurFilterInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "purFilterInstalled");
        final int _cursorIndexOfPurNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "purNightMode");
        final int _cursorIndexOfPurFWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWVersion");
        final int _cursorIndexOfPurHWVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "purHWVersion");
        final int _cursorIndexOfPurFWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWDate");
        final int _cursorIndexOfPurFWTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purFWTag");
        final int _cursorIndexOfTrackerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerAddress");
        final int _cursorIndexOfConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionState");
        final int _cursorIndexOfPurOADIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADIdentity");
        final int _cursorIndexOfPurOADBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADBlock");
        final int _cursorIndexOfPurOADStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purOADStatus");
        final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "fanSpeed");
        final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
        // Applies the same field mapping as the single-row readers to every row.
        final List<Essential> _result = new ArrayList<Essential>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Essential _item;
          _item = new Essential();
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
          }
          _item.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
          _item.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
          final int _tmpPurFanSpeed;
          _tmpPurFanSpeed = _cursor.getInt(_cursorIndexOfPurFanSpeed);
          _item.setPurFanSpeed(_tmpPurFanSpeed);
          final int _tmpPurFanAutoMode;
          _tmpPurFanAutoMode = _cursor.getInt(_cursorIndexOfPurFanAutoMode);
          _item.setPurFanAutoMode(_tmpPurFanAutoMode);
          final int _tmpPurBatteryLevel;
          _tmpPurBatteryLevel = _cursor.getInt(_cursorIndexOfPurBatteryLevel);
          _item.setPurBatteryLevel(_tmpPurBatteryLevel);
          final int _tmpPurPluggedIn;
          _tmpPurPluggedIn = _cursor.getInt(_cursorIndexOfPurPluggedIn);
          _item.setPurPluggedIn(_tmpPurPluggedIn);
          final int _tmpPurChargingStatus;
          _tmpPurChargingStatus = _cursor.getInt(_cursorIndexOfPurChargingStatus);
          _item.setPurChargingStatus(_tmpPurChargingStatus);
          final int _tmpPurFilterLevel;
          _tmpPurFilterLevel = _cursor.getInt(_cursorIndexOfPurFilterLevel);
          _item.setPurFilterLevel(_tmpPurFilterLevel);
          final int _tmpPurFilterInstalled;
          _tmpPurFilterInstalled = _cursor.getInt(_cursorIndexOfPurFilterInstalled);
          _item.setPurFilterInstalled(_tmpPurFilterInstalled);
          final int _tmpPurNightMode;
          _tmpPurNightMode = _cursor.getInt(_cursorIndexOfPurNightMode);
          _item.setPurNightMode(_tmpPurNightMode);
          final String _tmpPurFWVersion;
          _tmpPurFWVersion = _cursor.getString(_cursorIndexOfPurFWVersion);
          _item.setPurFWVersion(_tmpPurFWVersion);
          final String _tmpPurHWVersion;
          _tmpPurHWVersion = _cursor.getString(_cursorIndexOfPurHWVersion);
          _item.setPurHWVersion(_tmpPurHWVersion);
          final String _tmpPurFWDate;
          _tmpPurFWDate = _cursor.getString(_cursorIndexOfPurFWDate);
          _item.setPurFWDate(_tmpPurFWDate);
          final String _tmpPurFWTag;
          _tmpPurFWTag = _cursor.getString(_cursorIndexOfPurFWTag);
          _item.setPurFWTag(_tmpPurFWTag);
          final String _tmpTrackerAddress;
          _tmpTrackerAddress = _cursor.getString(_cursorIndexOfTrackerAddress);
          _item.setTrackerAddress(_tmpTrackerAddress);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfConnectionState);
          _item.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_2));
          final int _tmpPurOADIdentity;
          _tmpPurOADIdentity = _cursor.getInt(_cursorIndexOfPurOADIdentity);
          _item.setPurOADIdentity(_tmpPurOADIdentity);
          final int _tmpPurOADBlock;
          _tmpPurOADBlock = _cursor.getInt(_cursorIndexOfPurOADBlock);
          _item.setPurOADBlock(_tmpPurOADBlock);
          final int _tmpPurOADStatus;
          _tmpPurOADStatus = _cursor.getInt(_cursorIndexOfPurOADStatus);
          _item.setPurOADStatus(_tmpPurOADStatus);
          final float _tmpFanSpeed;
          _tmpFanSpeed = _cursor.getFloat(_cursorIndexOfFanSpeed);
          _item.setFanSpeed(_tmpFanSpeed);
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfFirmwareState);
          }
          _item.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_3));
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped. The statement is released in the
        // inner finally, before the transaction ends in the outer one.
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

  // Runs any caller-built query and returns the first column of the first row as an Integer, or
  // null when there are no rows or that value is NULL. For example, SELECT COUNT(*) over 5 rows
  // returns 5.
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      // The && short-circuits, so isNull is checked only after moveToFirst has found a row.
      if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs a caller-built query and maps only its first row with the lenient converter, so a query
  // that selects a subset of columns still succeeds. A result with no rows gives null.
  @Override
  protected Essential queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Essential _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWindAppModelDeviceBleEssential(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps every row of a caller-built query with the lenient converter. An empty result gives an
  // empty list, never null.
  @Override
  protected List<Essential> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Essential> _result = new ArrayList<Essential>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Essential _item;
        _item = __entityCursorConverter_comWindAppModelDeviceBleEssential(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds an Essential from the cursor's current row, setting only fields whose column exists;
  // getColumnIndex returns -1 for an absent column instead of throwing. For a query selecting only
  // id and fanSpeed, just those two setters run, and every other field keeps what new Essential()
  // gives it. The cursor must already be on a row, because this method never moves it.
  private Essential __entityCursorConverter_comWindAppModelDeviceBleEssential(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfDeviceType = cursor.getColumnIndex("deviceType");
    final int _cursorIndexOfPurFanSpeed = cursor.getColumnIndex("purFanSpeed");
    final int _cursorIndexOfPurFanAutoMode = cursor.getColumnIndex("purFanAutoMode");
    final int _cursorIndexOfPurBatteryLevel = cursor.getColumnIndex("purBatteryLevel");
    final int _cursorIndexOfPurPluggedIn = cursor.getColumnIndex("purPluggedIn");
    final int _cursorIndexOfPurChargingStatus = cursor.getColumnIndex("purChargingStatus");
    final int _cursorIndexOfPurFilterLevel = cursor.getColumnIndex("purFilterLevel");
    final int _cursorIndexOfPurFilterInstalled = cursor.getColumnIndex("purFilterInstalled");
    final int _cursorIndexOfPurNightMode = cursor.getColumnIndex("purNightMode");
    final int _cursorIndexOfPurFWVersion = cursor.getColumnIndex("purFWVersion");
    final int _cursorIndexOfPurHWVersion = cursor.getColumnIndex("purHWVersion");
    final int _cursorIndexOfPurFWDate = cursor.getColumnIndex("purFWDate");
    final int _cursorIndexOfPurFWTag = cursor.getColumnIndex("purFWTag");
    final int _cursorIndexOfTrackerAddress = cursor.getColumnIndex("trackerAddress");
    final int _cursorIndexOfConnectionState = cursor.getColumnIndex("connectionState");
    final int _cursorIndexOfPurOADIdentity = cursor.getColumnIndex("purOADIdentity");
    final int _cursorIndexOfPurOADBlock = cursor.getColumnIndex("purOADBlock");
    final int _cursorIndexOfPurOADStatus = cursor.getColumnIndex("purOADStatus");
    final int _cursorIndexOfFanSpeed = cursor.getColumnIndex("fanSpeed");
    final int _cursorIndexOfFirmwareState = cursor.getColumnIndex("firmwareState");
    final Essential _item;
    _item = new Essential();
    final String _tmpId;
    // Every field is guarded the same way. A present column that holds NULL is still read and
    // passed on, so only a missing column skips a setter.
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.getString(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    final Long _tmp;
    // The timestamp and firmwareState keep their isNull checks inside the presence guard, so NULL
    // reaches their converters as null.
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      _item.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    final String _tmp_1;
    if (_cursorIndexOfDeviceType != -1) {
      _tmp_1 = cursor.getString(_cursorIndexOfDeviceType);
      _item.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
    }
    // A present NULL int column still reads as 0 here, as in the strict readers.
    final int _tmpPurFanSpeed;
    if (_cursorIndexOfPurFanSpeed != -1) {
      _tmpPurFanSpeed = cursor.getInt(_cursorIndexOfPurFanSpeed);
      _item.setPurFanSpeed(_tmpPurFanSpeed);
    }
    final int _tmpPurFanAutoMode;
    if (_cursorIndexOfPurFanAutoMode != -1) {
      _tmpPurFanAutoMode = cursor.getInt(_cursorIndexOfPurFanAutoMode);
      _item.setPurFanAutoMode(_tmpPurFanAutoMode);
    }
    final int _tmpPurBatteryLevel;
    if (_cursorIndexOfPurBatteryLevel != -1) {
      _tmpPurBatteryLevel = cursor.getInt(_cursorIndexOfPurBatteryLevel);
      _item.setPurBatteryLevel(_tmpPurBatteryLevel);
    }
    final int _tmpPurPluggedIn;
    if (_cursorIndexOfPurPluggedIn != -1) {
      _tmpPurPluggedIn = cursor.getInt(_cursorIndexOfPurPluggedIn);
      _item.setPurPluggedIn(_tmpPurPluggedIn);
    }
    final int _tmpPurChargingStatus;
    if (_cursorIndexOfPurChargingStatus != -1) {
      _tmpPurChargingStatus = cursor.getInt(_cursorIndexOfPurChargingStatus);
      _item.setPurChargingStatus(_tmpPurChargingStatus);
    }
    final int _tmpPurFilterLevel;
    if (_cursorIndexOfPurFilterLevel != -1) {
      _tmpPurFilterLevel = cursor.getInt(_cursorIndexOfPurFilterLevel);
      _item.setPurFilterLevel(_tmpPurFilterLevel);
    }
    final int _tmpPurFilterInstalled;
    if (_cursorIndexOfPurFilterInstalled != -1) {
      _tmpPurFilterInstalled = cursor.getInt(_cursorIndexOfPurFilterInstalled);
      _item.setPurFilterInstalled(_tmpPurFilterInstalled);
    }
    final int _tmpPurNightMode;
    if (_cursorIndexOfPurNightMode != -1) {
      _tmpPurNightMode = cursor.getInt(_cursorIndexOfPurNightMode);
      _item.setPurNightMode(_tmpPurNightMode);
    }
    final String _tmpPurFWVersion;
    if (_cursorIndexOfPurFWVersion != -1) {
      _tmpPurFWVersion = cursor.getString(_cursorIndexOfPurFWVersion);
      _item.setPurFWVersion(_tmpPurFWVersion);
    }
    final String _tmpPurHWVersion;
    if (_cursorIndexOfPurHWVersion != -1) {
      _tmpPurHWVersion = cursor.getString(_cursorIndexOfPurHWVersion);
      _item.setPurHWVersion(_tmpPurHWVersion);
    }
    final String _tmpPurFWDate;
    if (_cursorIndexOfPurFWDate != -1) {
      _tmpPurFWDate = cursor.getString(_cursorIndexOfPurFWDate);
      _item.setPurFWDate(_tmpPurFWDate);
    }
    final String _tmpPurFWTag;
    if (_cursorIndexOfPurFWTag != -1) {
      _tmpPurFWTag = cursor.getString(_cursorIndexOfPurFWTag);
      _item.setPurFWTag(_tmpPurFWTag);
    }
    final String _tmpTrackerAddress;
    if (_cursorIndexOfTrackerAddress != -1) {
      _tmpTrackerAddress = cursor.getString(_cursorIndexOfTrackerAddress);
      _item.setTrackerAddress(_tmpTrackerAddress);
    }
    final String _tmp_2;
    if (_cursorIndexOfConnectionState != -1) {
      _tmp_2 = cursor.getString(_cursorIndexOfConnectionState);
      _item.setConnectionState(__roomEnumConverters.getConnectionState(_tmp_2));
    }
    final int _tmpPurOADIdentity;
    if (_cursorIndexOfPurOADIdentity != -1) {
      _tmpPurOADIdentity = cursor.getInt(_cursorIndexOfPurOADIdentity);
      _item.setPurOADIdentity(_tmpPurOADIdentity);
    }
    final int _tmpPurOADBlock;
    if (_cursorIndexOfPurOADBlock != -1) {
      _tmpPurOADBlock = cursor.getInt(_cursorIndexOfPurOADBlock);
      _item.setPurOADBlock(_tmpPurOADBlock);
    }
    final int _tmpPurOADStatus;
    if (_cursorIndexOfPurOADStatus != -1) {
      _tmpPurOADStatus = cursor.getInt(_cursorIndexOfPurOADStatus);
      _item.setPurOADStatus(_tmpPurOADStatus);
    }
    final float _tmpFanSpeed;
    if (_cursorIndexOfFanSpeed != -1) {
      _tmpFanSpeed = cursor.getFloat(_cursorIndexOfFanSpeed);
      _item.setFanSpeed(_tmpFanSpeed);
    }
    final Integer _tmp_3;
    // A present NULL column passes null to the converter, while an absent column skips
    // setFirmwareState entirely and keeps whatever new Essential() set.
    if (_cursorIndexOfFirmwareState != -1) {
      if (cursor.isNull(_cursorIndexOfFirmwareState)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfFirmwareState);
      }
      _item.setFirmwareState(__roomEnumConverters.getFirmwareState(_tmp_3));
    }
    // Returned without closing or advancing the cursor; the caller owns both.
    return _item;
  }
}
