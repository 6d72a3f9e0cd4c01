/*
 * Stores TrackerHistory objects in the TrackerHistory table of a RoomDatabase and reads them back.
 * Writes go through three statement adapters built once in the constructor; each public write
 * method wraps one adapter call in its own transaction. Reads bind the tracker id, and in one case
 * a time, into a pooled RoomSQLiteQuery, then walk the cursor and rebuild each row. Times and
 * device types go through the same two converter instances on both the way in and the way out. Two
 * methods return LiveData that re-run when the table changes; the others run at once and refuse to
 * run inside a suspending transaction.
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
import com.selmetix.app.model.device.ble.TrackerHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

/**
 * Room access for TrackerHistory rows, one per tracker reading, keyed by (id, timestamp): a second
 * reading at the same time for the same tracker replaces the first. Both times are stored as epoch
 * milliseconds through LocalDateTimeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackerHistoryDao_Impl extends TrackerHistoryDao {
  // Database that every statement, cursor and transaction of this DAO runs against; the adapters
  // and the LiveData invalidation tracker are taken from it too.
  private final RoomDatabase __db;

  // Writes all seven columns, in the order given in its createQuery; bind must fill the
  // placeholders in exactly that order.
  private final EntityInsertionAdapter<TrackerHistory> __insertionAdapterOfTrackerHistory;

  // Matches rows by id and timestamp alone, so the other fields of the object passed in have no
  // effect on what is deleted.
  private final EntityDeletionOrUpdateAdapter<TrackerHistory> __deletionAdapterOfTrackerHistory;

  // Rewrites every column of the row matched by the object's id and timestamp.
  private final EntityDeletionOrUpdateAdapter<TrackerHistory> __updateAdapterOfTrackerHistory;

  /**
   * One instance of each converter serves every bind and every read of this DAO.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();


  // Only builds the three adapters; no statement runs until a write method is called. The
  // converter fields are set by their initializers before this body runs, and bind reads them each
  // time it is called.
  public TrackerHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackerHistory = new EntityInsertionAdapter<TrackerHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id and timestamp is deleted and this one written in full.
        return "INSERT OR REPLACE INTO `TrackerHistory` (`id`,`recordChangeTimestamp`,`deviceType`,`timestamp`,`pm25reading`,`lat`,`longitude`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholder n is the nth column in the INSERT list; for example, position 5 is pm25reading
      // and position 7 is longitude. Moving a column in the SQL without moving its bind would
      // store values under the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // A null result from the converter becomes SQL NULL; otherwise the stored value is the
        // converter's Long.
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1;
        // The device type is stored as the converter's string form, and it is read back through
        // getDeviceType on the same converter instance.
        _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __localDateTimeConverter.getDBValue(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // pm25reading is bound directly with no null check, so this column never receives NULL
        // from this adapter.
        stmt.bindLong(5, value.getPm25reading());
        // lat and longitude are boxed Doubles, so a missing coordinate is stored as NULL rather
        // than as 0.
        if (value.getLat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLat());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLongitude());
        }
      }
    };
    // Deletion binds only the two key columns.
    this.__deletionAdapterOfTrackerHistory = new EntityDeletionOrUpdateAdapter<TrackerHistory>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; the other fields of the object are ignored.
        return "DELETE FROM `TrackerHistory` WHERE `id` = ? AND `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerHistory value) {
        // In SQL, id = NULL is never true. An object with a null id, or with a timestamp the
        // converter maps to null, therefore deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        _tmp = __localDateTimeConverter.getDBValue(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    // The update binds nine values: the seven SET columns and then the two WHERE key columns.
    this.__updateAdapterOfTrackerHistory = new EntityDeletionOrUpdateAdapter<TrackerHistory>(__db) {
      @Override
      public String createQuery() {
        // The key placeholders at the end come from the same object, so a row is found by its
        // current key. An object whose key is not stored updates nothing.
        return "UPDATE OR ABORT `TrackerHistory` SET `id` = ?,`recordChangeTimestamp` = ?,`deviceType` = ?,`timestamp` = ?,`pm25reading` = ?,`lat` = ?,`longitude` = ? WHERE `id` = ? AND `timestamp` = ?";
      }

      // Positions 1 to 7 mirror the insertion bind; positions 8 and 9 repeat the key.
      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerHistory value) {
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
        final Long _tmp_2;
        _tmp_2 = __localDateTimeConverter.getDBValue(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        stmt.bindLong(5, value.getPm25reading());
        if (value.getLat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLat());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLongitude());
        }
        // Positions 8 and 9 come from the same getters as positions 1 and 4, so the SET key always
        // equals the WHERE key. This update cannot move a row to a new id or timestamp; that takes
        // a delete followed by an insert.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        final Long _tmp_3;
        _tmp_3 = __localDateTimeConverter.getDBValue(value.getTimestamp());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
      }
    };
  }

  // Every write method uses the same sequence: assert, begin, run the adapter, mark success, and
  // end in finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
  // rolls the work back.
  @Override
  public void insert(final TrackerHistory obj) {
    // Throws when called from inside a suspending Room transaction. There, this blocking call
    // could run on a different connection from the one holding the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackerHistory.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All vararg objects are inserted inside one transaction. If two objects share an id and
  // timestamp, the later one replaces the earlier.
  @Override
  public void insert(final TrackerHistory... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackerHistory.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the vararg form but takes a List; an empty list runs no insert and commits an empty
  // transaction.
  @Override
  public void insert(final List<? extends TrackerHistory> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in one transaction: a failure part way through keeps none of them.
      __insertionAdapterOfTrackerHistory.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of affected rows from handle is discarded, so deleting a row that does not exist is
  // not reported as an error.
  @Override
  public void absoluteDelete(final TrackerHistory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrackerHistory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each object is bound and executed in turn inside the one transaction; if one execution fails,
  // earlier deletions in the batch are rolled back.
  @Override
  public void absoluteDelete(final List<? extends TrackerHistory> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrackerHistory.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An object whose id and timestamp match no row changes nothing and raises no error; the
  // affected count is dropped.
  @Override
  public void update(final TrackerHistory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrackerHistory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each object in the list updates its own row, all within a single transaction.
  @Override
  public void update(final List<? extends TrackerHistory> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrackerHistory.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits every reading of every tracker. There is no ORDER BY, so callers must not rely on the
  // order of the list.
  @Override
  public LiveData<List<TrackerHistory>> observeAll() {
    final String _sql = "SELECT * FROM TrackerHistory";
    // The statement is acquired once for the life of the LiveData, not per run, because call()
    // re-runs it on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Invalidation is by table name, so any committed write to TrackerHistory triggers a new
    // query. The false argument runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrackerHistory"}, false, new Callable<List<TrackerHistory>>() {
      @Override
      public List<TrackerHistory> call() throws Exception {
        // Each run opens a new cursor and closes it in the finally below, whether mapping succeeds
        // or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow fails fast
          // if SELECT * lacks an expected column, which means the table and this mapping disagree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPm25reading = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25reading");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Sized from the row count, so an empty table yields an empty list, never null.
          final List<TrackerHistory> _result = new ArrayList<TrackerHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackerHistory _item;
            _item = new TrackerHistory();
            final String _tmpId;
            // getString returns null for a NULL id, and that null is set on the item as is.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp;
            // The isNull check keeps a NULL time as null, so it never reaches the converter as 0.
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _item.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            final String _tmp_1;
            // The raw string is passed to the converter even when it is null; how a null maps to a
            // device type is left to getDeviceType.
            _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            _item.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
            final int _tmpPm25reading;
            // Read with getInt, with no NULL check, matching the unconditional bindLong on write.
            _tmpPm25reading = _cursor.getInt(_cursorIndexOfPm25reading);
            _item.setPm25reading(_tmpPm25reading);
            final Double _tmpLat;
            // A NULL coordinate is read back as a null Double, not 0.0, which mirrors the bind
            // side.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is finalized. Releasing
      // it inside call() would break the next re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same SQL as observeLatestReadingsFor but runs once, synchronously. For readings of
  // one id at 10:00 and 10:05, the 10:05 row is returned, because the DESC sort is on the stored
  // timestamp value.
  @Override
  public TrackerHistory getLatestReadingsFor(final String address) {
    // Newest reading of one tracker; null when it has none.
    final String _sql = "SELECT * FROM TrackerHistory WHERE id = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, and id = NULL matches no row, so the result is null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPm25reading = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25reading");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final TrackerHistory _result;
      // moveToFirst is false on an empty result, which leads to the null return. With LIMIT 1
      // there is never a second row to consider.
      if(_cursor.moveToFirst()) {
        _result = new TrackerHistory();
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
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
        final int _tmpPm25reading;
        _tmpPm25reading = _cursor.getInt(_cursorIndexOfPm25reading);
        _result.setPm25reading(_tmpPm25reading);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _result.setLat(_tmpLat);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping
      // throws.
      _cursor.close();
      // Returns the statement to Room's shared pool, so it must not be touched after this point.
      _statement.release();
    }
  }

  // The address is bound once, when the LiveData is created; to observe a different tracker, ask
  // for a new LiveData.
  @Override
  public LiveData<TrackerHistory> observeLatestReadingsFor(final String address) {
    // Re-runs on every committed write to TrackerHistory and emits null while the tracker has no reading.
    final String _sql = "SELECT * FROM TrackerHistory WHERE id = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    // Writes for any tracker re-run this query, not only writes for the bound address, so an
    // observer may receive the same row again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrackerHistory"}, false, new Callable<TrackerHistory>() {
      @Override
      public TrackerHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPm25reading = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25reading");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final TrackerHistory _result;
          // An observer receives null whenever the tracker has no rows, including after its last
          // row is deleted.
          if(_cursor.moveToFirst()) {
            _result = new TrackerHistory();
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
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
            final int _tmpPm25reading;
            _tmpPm25reading = _cursor.getInt(_cursorIndexOfPm25reading);
            _result.setPm25reading(_tmpPm25reading);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            _result.setLat(_tmpLat);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in observeAll, the statement lives as long as this Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every reading of one tracker in no guaranteed order. The list is empty, not null, when
  // there are none.
  @Override
  public List<TrackerHistory> getAllReadingsFor(final String address) {
    final String _sql = "SELECT * FROM TrackerHistory WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address matches nothing and yields an empty list.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPm25reading = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25reading");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<TrackerHistory> _result = new ArrayList<TrackerHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackerHistory _item;
        _item = new TrackerHistory();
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
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
        final int _tmpPm25reading;
        _tmpPm25reading = _cursor.getInt(_cursorIndexOfPm25reading);
        _item.setPm25reading(_tmpPm25reading);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the smallest stored timestamp for the tracker, the counterpart of getLatestReadingsFor
  // on the time column alone.
  @Override
  public LocalDateTime getOldestRecordTimestampFor(final String address) {
    // Only the timestamp column is read; null when the tracker has no reading.
    final String _sql = "SELECT timestamp FROM TrackerHistory WHERE id = ? ORDER BY timestamp ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocalDateTime _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp_1;
        // Index 0 is safe here because the SELECT names a single column.
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(0);
        }
        // The raw Long, or null, goes through the same converter that wrote it, so the caller gets
        // a LocalDateTime rather than the stored number.
        _result = __localDateTimeConverter.getModelValue(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For readings at 10:00, 10:05 and 10:10 with a given time of 10:05, the result is [10:10]. The
  // 10:05 reading is excluded because the test is strict.
  @Override
  public List<TrackerHistory> getTrackerHistorySince(final LocalDateTime lastTrackerDateTimeSent,
      final String trackerId) {
    // Strictly later than the given time, newest first. The time is bound through the same converter
    // that wrote the column, so the comparison is between stored integers.
    final String _sql = "SELECT * FROM TrackerHistory WHERE timestamp > ? AND id = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    // A null time, or a time the converter maps to null, binds NULL. timestamp > NULL is never
    // true in SQL, so the result is then an empty list.
    _tmp = __localDateTimeConverter.getDBValue(lastTrackerDateTimeSent);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Argument positions follow the order of the ? marks in the SQL: the time first, then the
    // tracker id.
    _argIndex = 2;
    if (trackerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPm25reading = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25reading");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<TrackerHistory> _result = new ArrayList<TrackerHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackerHistory _item;
        _item = new TrackerHistory();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        // Local names are shifted by one compared with the other readers, because _tmp is already
        // used for the bound argument above.
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _item.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_3));
        final int _tmpPm25reading;
        _tmpPm25reading = _cursor.getInt(_cursorIndexOfPm25reading);
        _item.setPm25reading(_tmpPm25reading);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One entry per distinct stored id, in no guaranteed order. A row with a NULL id would add one
  // null entry.
  @Override
  public List<String> getTrackersIdsWithHistory() {
    final String _sql = "SELECT DISTINCT id FROM TrackerHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The single selected column is read by position 0.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and reads an Integer from it. The query belongs to the caller, so
  // only the cursor is closed here.
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      // Column 0 of the first row; null when there is no row or the value is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Only the first row is read; any further rows are ignored.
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

  // Maps only the first row through the tolerant row mapper below and ignores the rest; the result
  // is null when there are no rows.
  @Override
  protected TrackerHistory queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final TrackerHistory _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComSelmetixAppModelDeviceBleTrackerHistory(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps every row with the tolerant mapper. The list is empty, not null, when the query matches
  // nothing.
  @Override
  protected List<TrackerHistory> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Capacity comes from getCount, which makes the cursor count its rows before iteration
      // starts.
      final List<TrackerHistory> _result = new ArrayList<TrackerHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackerHistory _item;
        _item = __entityCursorConverter_ComSelmetixAppModelDeviceBleTrackerHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * For raw queries: a column the SELECT list lacks is skipped, and the field keeps the value a
   * new TrackerHistory starts with.
   */
  private TrackerHistory __entityCursorConverter_ComSelmetixAppModelDeviceBleTrackerHistory(final Cursor cursor) {
    // A new entity is created for each call, so results never share state between rows.
    final TrackerHistory entity;
    entity = new TrackerHistory();
    // Unlike getColumnIndexOrThrow, getColumnIndex returns -1 for a missing column, and each field
    // below is guarded on that value.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfDeviceType = cursor.getColumnIndex("deviceType");
    final int _cursorIndexOfTimestamp = cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfPm25reading = cursor.getColumnIndex("pm25reading");
    final int _cursorIndexOfLat = cursor.getColumnIndex("lat");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      entity.setId(_tmpId);
    }
    // When the column is present but NULL, the field is set to the converter's result for null,
    // which can differ from the field's starting value.
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    if (_cursorIndexOfDeviceType != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfDeviceType);
      entity.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
    }
    if (_cursorIndexOfTimestamp != -1) {
      final Long _tmp_2;
      if (cursor.isNull(_cursorIndexOfTimestamp)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfTimestamp);
      }
      entity.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
    }
    // When this column is present, its value is read with getInt and set with no NULL check, as in
    // the other readers.
    if (_cursorIndexOfPm25reading != -1) {
      final int _tmpPm25reading;
      _tmpPm25reading = cursor.getInt(_cursorIndexOfPm25reading);
      entity.setPm25reading(_tmpPm25reading);
    }
    if (_cursorIndexOfLat != -1) {
      final Double _tmpLat;
      if (cursor.isNull(_cursorIndexOfLat)) {
        _tmpLat = null;
      } else {
        _tmpLat = cursor.getDouble(_cursorIndexOfLat);
      }
      entity.setLat(_tmpLat);
    }
    if (_cursorIndexOfLongitude != -1) {
      final Double _tmpLongitude;
      if (cursor.isNull(_cursorIndexOfLongitude)) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
      }
      entity.setLongitude(_tmpLongitude);
    }
    return entity;
  }
}
