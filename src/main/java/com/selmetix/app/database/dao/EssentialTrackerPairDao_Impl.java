/*
 * Provides the Room-backed storage for EssentialTrackerPair rows, which link an essentialId to a
 * trackerId, and looks up the Essential row a tracker is paired with. The constructor builds three
 * reusable statement adapters for insert, delete and update; each public write method wraps one
 * adapter call in its own transaction. Lookups by trackerId or essentialId map the first matching
 * row onto a model object through the shared LocalDateTimeConverter, and the joined Essential
 * lookup also uses RoomEnumConverters. The two observe methods return LiveData that reruns its
 * query whenever the EssentialTrackerPair table changes. The protected helpers run caller-built
 * queries and map rows tolerantly, accepting cursors that hold only some of the table's columns.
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
import com.selmetix.app.model.device.ble.EssentialTrackerPair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The blocking methods call assertNotSuspendingTransaction before touching the database and run on
 * the calling thread, so callers must keep them off the main thread unless the database allows
 * main-thread queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EssentialTrackerPairDao_Impl extends EssentialTrackerPairDao {
  // The one database handle that every adapter, transaction and LiveData query in this class goes
  // through.
  private final RoomDatabase __db;

  // Shared by all three insert overloads; the adapter compiles its statement once and rebinds it
  // for each entity.
  private final EntityInsertionAdapter<EssentialTrackerPair> __insertionAdapterOfEssentialTrackerPair;

  // Deletes by the essentialId and trackerId pair rather than by id.
  private final EntityDeletionOrUpdateAdapter<EssentialTrackerPair> __deletionAdapterOfEssentialTrackerPair;

  // Used by both update overloads; locates the row to change by the same essentialId and trackerId
  // pair as the delete adapter.
  private final EntityDeletionOrUpdateAdapter<EssentialTrackerPair> __updateAdapterOfEssentialTrackerPair;

  // One converter instance serves the adapters and every mapping path; it turns
  // recordChangeTimestamp into a nullable Long column value and back.
  private final LocalDateTimeConverter localDateTimeConverter = new LocalDateTimeConverter();

  // Turns the deviceType and connectionState text columns and the firmwareState integer column of
  // a joined Essential row into model values.
  private final RoomEnumConverters roomEnumConverters = new RoomEnumConverters();

  public EssentialTrackerPairDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEssentialTrackerPair = new EntityInsertionAdapter<EssentialTrackerPair>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that hits a uniqueness conflict with an existing row replaces it
        // instead of throwing, so inserting the same pair twice leaves one row holding the newer
        // values.
        return "INSERT OR REPLACE INTO `EssentialTrackerPair` (`id`,`recordChangeTimestamp`,`essentialId`,`trackerId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EssentialTrackerPair value) {
        // Each nullable field is checked so that a null is stored as SQL NULL through bindNull
        // rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // The timestamp is converted before binding; if the converter returns null the column is
        // written as NULL, otherwise as a long.
        _tmp = localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getEssentialId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEssentialId());
        }
        if (value.getTrackerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackerId());
        }
      }
    };
    this.__deletionAdapterOfEssentialTrackerPair = new EntityDeletionOrUpdateAdapter<EssentialTrackerPair>(__db) {
      @Override
      public String createQuery() {
        // In SQL, comparing against NULL with = is never true, so an entity whose essentialId or
        // trackerId is null deletes nothing; a stored pair that matches removes every row holding
        // it, whatever their ids.
        return "DELETE FROM `EssentialTrackerPair` WHERE `essentialId` = ? AND `trackerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EssentialTrackerPair value) {
        if (value.getEssentialId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEssentialId());
        }
        if (value.getTrackerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrackerId());
        }
      }
    };
    this.__updateAdapterOfEssentialTrackerPair = new EntityDeletionOrUpdateAdapter<EssentialTrackerPair>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 carry the new values and 5 and 6 select the row. OR ABORT makes a
        // constraint violation throw, which leaves the surrounding transaction unmarked so it
        // rolls back.
        return "UPDATE OR ABORT `EssentialTrackerPair` SET `id` = ?,`recordChangeTimestamp` = ?,`essentialId` = ?,`trackerId` = ? WHERE `essentialId` = ? AND `trackerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EssentialTrackerPair value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        _tmp = localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getEssentialId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEssentialId());
        }
        if (value.getTrackerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackerId());
        }
        // The WHERE values come from the same getters as placeholders 3 and 4. An update therefore
        // rewrites the pair columns with their own values and cannot move a row to a new pair: an
        // object whose pair is not stored matches no row, and nothing changes.
        if (value.getEssentialId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEssentialId());
        }
        if (value.getTrackerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrackerId());
        }
      }
    };
  }

  @Override
  public void insert(final EssentialTrackerPair obj) {
    // Room throws here if the thread is inside a suspending transaction, where a blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // The write pattern is begin, run, mark successful, then end in finally. If the adapter
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEssentialTrackerPair.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EssentialTrackerPair... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one statement inside one transaction, so a failure on, say, the
      // third of five rows also undoes the first two.
      __insertionAdapterOfEssentialTrackerPair.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends EssentialTrackerPair> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the varargs overload; an empty list opens and commits an empty
      // transaction.
      __insertionAdapterOfEssentialTrackerPair.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final EssentialTrackerPair obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but this method discards it, so callers cannot
      // tell whether anything matched.
      __deletionAdapterOfEssentialTrackerPair.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends EssentialTrackerPair> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element inside this single transaction; elements
      // that match no row are passed over.
      __deletionAdapterOfEssentialTrackerPair.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EssentialTrackerPair obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped; an update that matches no row finishes
      // without error.
      __updateAdapterOfEssentialTrackerPair.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends EssentialTrackerPair> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated inside the one transaction, so a constraint failure on any
      // element rolls back the whole list.
      __updateAdapterOfEssentialTrackerPair.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EssentialTrackerPair getPairedForTracker(final String trackerAddress) {
    // LIMIT 1 without ORDER BY: if several rows share a trackerId, the query does not fix which
    // one is returned.
    final String _sql = "SELECT * FROM EssentialTrackerPair WHERE trackerId = ? LIMIT 1";
    // The statement comes from Room's shared pool with room for one argument and must be released
    // exactly once, which the finally block at the end does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, which no trackerId = ? comparison matches, so the method then
    // returns null.
    if (trackerAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackerAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name because SELECT * does not fix their order; a missing
      // column throws instead of silently reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfEssentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "essentialId");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
      final EssentialTrackerPair _result;
      // An empty result leaves moveToFirst false, and the method returns null rather than an empty
      // object.
      if (_cursor.moveToFirst()) {
        _result = new EssentialTrackerPair();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmpRecordChangeTimestamp;
        // The isNull check keeps a NULL timestamp as null for the converter, since getLong would
        // report it as 0.
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmpRecordChangeTimestamp = null;
        } else {
          _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
        final String _tmpEssentialId;
        _tmpEssentialId = _cursor.getString(_cursorIndexOfEssentialId);
        _result.setEssentialId(_tmpEssentialId);
        final String _tmpTrackerId;
        _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
        _result.setTrackerId(_tmpTrackerId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both happen in finally,
      // so they run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Essential getEssentialPairedWith(final String trackerAddress) {
    // The inner join drops pairs whose essentialId has no Essential row. For such a tracker the
    // method returns null even though getPairedForTracker would find the pair.
    final String _sql = "SELECT ess.* FROM EssentialTrackerPair etp JOIN Essential ess ON ess.id = etp.essentialId WHERE etp.trackerId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (trackerAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackerAddress);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other single-row reads, this one runs inside a transaction. The nested finally
    // blocks close the cursor and release the statement before endTransaction runs.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indexes are resolved by name from the ess.* columns; the Essential table must hold every
        // column listed here or the lookup throws.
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
        if (_cursor.moveToFirst()) {
          _result = new Essential();
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Long _tmpRecordChangeTimestamp;
          if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
            _tmpRecordChangeTimestamp = null;
          } else {
            _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
          }
          _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
          final String _tmp;
          // deviceType is stored as text and turned into its model value by the shared enum
          // converter.
          _tmp = _cursor.getString(_cursorIndexOfDeviceType);
          _result.setDeviceType(roomEnumConverters.getDeviceType(_tmp));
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
          final String _tmp_1;
          // connectionState is also stored as text and converted the same way as deviceType.
          _tmp_1 = _cursor.getString(_cursorIndexOfConnectionState);
          _result.setConnectionState(roomEnumConverters.getConnectionState(_tmp_1));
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
          // fanSpeed is the only floating-point column and is read with getFloat.
          _tmpFanSpeed = _cursor.getFloat(_cursorIndexOfFanSpeed);
          _result.setFanSpeed(_tmpFanSpeed);
          final Integer _tmpFirmwareState;
          // firmwareState is read as a nullable Integer, so a NULL column reaches the converter as
          // null rather than 0.
          if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
            _tmpFirmwareState = null;
          } else {
            _tmpFirmwareState = _cursor.getInt(_cursorIndexOfFirmwareState);
          }
          _result.setFirmwareState(roomEnumConverters.getFirmwareState(_tmpFirmwareState));
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the row, or the null result, has been
        // fully built; a mapping exception ends it without that mark.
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

  @Override
  public LiveData<EssentialTrackerPair> observePairedForTracker(final String trackerAddress) {
    // The argument is bound once here, so the LiveData keeps watching the address given at call
    // time for its whole life.
    final String _sql = "SELECT * FROM EssentialTrackerPair WHERE trackerId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (trackerAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackerAddress);
    }
    // Only writes to EssentialTrackerPair invalidate this LiveData. The false flag means the query
    // does not run inside a transaction; the callable runs again on every invalidation while the
    // LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EssentialTrackerPair"}, false, new Callable<EssentialTrackerPair>() {
      @Override
      public EssentialTrackerPair call() throws Exception {
        // The statement is reused on every rerun, so only the cursor is closed here; each run
        // emits either the first matching pair or null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfEssentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "essentialId");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
          final EssentialTrackerPair _result;
          if (_cursor.moveToFirst()) {
            _result = new EssentialTrackerPair();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmpRecordChangeTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmpRecordChangeTimestamp = null;
            } else {
              _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
            final String _tmpEssentialId;
            _tmpEssentialId = _cursor.getString(_cursorIndexOfEssentialId);
            _result.setEssentialId(_tmpEssentialId);
            final String _tmpTrackerId;
            _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            _result.setTrackerId(_tmpTrackerId);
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
        // The pooled statement goes back to the pool only when this callable is garbage-collected,
        // since nothing else here knows when the LiveData is finished with it.
        _statement.release();
      }
    });
  }

  @Override
  public EssentialTrackerPair getPairedForEssential(final String essentialAddress) {
    // Mirrors getPairedForTracker but filters on essentialId; a null argument likewise matches
    // nothing and yields null.
    final String _sql = "SELECT * FROM EssentialTrackerPair WHERE essentialId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (essentialAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, essentialAddress);
    }
    __db.assertNotSuspendingTransaction();
    // Same mapping and cleanup order as getPairedForTracker: indexes resolved by name, first row
    // only, then cursor closed and statement released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfEssentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "essentialId");
      final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
      final EssentialTrackerPair _result;
      if (_cursor.moveToFirst()) {
        _result = new EssentialTrackerPair();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmpRecordChangeTimestamp;
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmpRecordChangeTimestamp = null;
        } else {
          _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
        final String _tmpEssentialId;
        _tmpEssentialId = _cursor.getString(_cursorIndexOfEssentialId);
        _result.setEssentialId(_tmpEssentialId);
        final String _tmpTrackerId;
        _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
        _result.setTrackerId(_tmpTrackerId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<EssentialTrackerPair> observePairedForEssential(final String essentialAddress) {
    // Mirrors observePairedForTracker keyed on essentialId, with the same single binding and the
    // same table watched for invalidation.
    final String _sql = "SELECT * FROM EssentialTrackerPair WHERE essentialId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (essentialAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, essentialAddress);
    }
    // Only writes to EssentialTrackerPair rerun this query; changes to other tables do not refresh
    // it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EssentialTrackerPair"}, false, new Callable<EssentialTrackerPair>() {
      @Override
      public EssentialTrackerPair call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfEssentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "essentialId");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
          final EssentialTrackerPair _result;
          if (_cursor.moveToFirst()) {
            _result = new EssentialTrackerPair();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmpRecordChangeTimestamp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmpRecordChangeTimestamp = null;
            } else {
              _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
            final String _tmpEssentialId;
            _tmpEssentialId = _cursor.getString(_cursorIndexOfEssentialId);
            _result.setEssentialId(_tmpEssentialId);
            final String _tmpTrackerId;
            _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            _result.setTrackerId(_tmpTrackerId);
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
        // The statement is released at garbage collection for the same reason as in
        // observePairedForTracker.
        _statement.release();
      }
    });
  }

  // Runs a caller-built query and reads column 0 of the first row as an Integer. For example, a
  // query that yields one row with value 3 returns 3, and a query that yields no rows returns
  // null. The query object belongs to the caller and is not released here.
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // An aggregate such as MAX over no rows still yields one row holding NULL; this check
        // returns null for it instead of the 0 that getInt would give.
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

  // Runs a caller-built query and maps only its first row through entityFromCursor; an empty
  // result gives null.
  @Override
  protected EssentialTrackerPair queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final EssentialTrackerPair _result;
      if (_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<EssentialTrackerPair> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from getCount up front. moveToNext starts before the first row and
      // visits every row, so an empty result gives an empty list rather than null.
      final List<EssentialTrackerPair> _result = new ArrayList<EssentialTrackerPair>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps the cursor's current row without requiring every column. getColumnIndex returns -1 for an
  // absent column, and that field is then skipped. For example, a query selecting only trackerId
  // yields an entity with only trackerId set and every other field left at its constructor
  // default.
  private EssentialTrackerPair entityFromCursor(final Cursor _cursor) {
    // The four index lookups run again for every row, because doFindAll calls this method once per
    // row.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = _cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfEssentialId = _cursor.getColumnIndex("essentialId");
    final int _cursorIndexOfTrackerId = _cursor.getColumnIndex("trackerId");
    final EssentialTrackerPair _item = new EssentialTrackerPair();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmpRecordChangeTimestamp;
      if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmpRecordChangeTimestamp = null;
      } else {
        _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      // The timestamp follows the same null-preserving path as the other mappers, but only when
      // the column is present.
      _item.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
    }
    if (_cursorIndexOfEssentialId != -1) {
      final String _tmpEssentialId;
      _tmpEssentialId = _cursor.getString(_cursorIndexOfEssentialId);
      _item.setEssentialId(_tmpEssentialId);
    }
    if (_cursorIndexOfTrackerId != -1) {
      final String _tmpTrackerId;
      _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
      _item.setTrackerId(_tmpTrackerId);
    }
    return _item;
  }
}
