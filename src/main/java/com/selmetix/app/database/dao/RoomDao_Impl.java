/*
 * Implements the RoomDao contract on a RoomDatabase: writes Room rows through three prebuilt
 * adapters and one shared delete statement, and reads rooms, rooms with their halos or purifiers,
 * and flattened device summaries through queries bound by hand. Every reader maps cursor columns
 * by name, turning timestamps and enum-like columns into model values through three converter
 * instances that all readers and writers share. Queries that attach devices walk the room cursor
 * twice: once to collect room ids into an ArrayMap, then, after a private fetch helper has filled
 * the map's lists, to build the results. Blocking methods run on the calling thread, while observe
 * methods hand a Callable to the invalidation tracker, which reruns it whenever one of its listed
 * tables changes. Every write and most reads sit inside a transaction that commits only after
 * setTransactionSuccessful is reached.
 */
package com.selmetix.app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.app.database.converter.LocalDateTimeConverter;
import com.selmetix.app.database.converter.LocationTypeConverter;
import com.selmetix.app.database.converter.RoomEnumConverters;
import com.selmetix.app.model.device.iot.halo.IOTHalo;
import com.selmetix.app.model.device.iot.purifier.IOTPurifier;
import com.selmetix.app.model.group.groupdata.Room;
import com.selmetix.app.model.group.groupdata.RoomWithHalos;
import com.selmetix.app.model.group.groupdata.RoomWithPurifiers;
import com.selmetix.app.model.helpermodel.MinIotDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every field is final and set at construction, and no method keeps per-call state in fields: each
 * call's statement, cursor and result stay local to that call.
 */
public final class RoomDao_Impl extends RoomDao {
  /**
   * Database every statement runs against; its begin, success and end calls bracket each write and
   * most reads, and its invalidation tracker reruns the observe queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes a Room with INSERT OR REPLACE, so inserting a row whose key conflicts with a stored row
   * replaces that row instead of failing the transaction.
   */
  private final EntityInsertionAdapter<Room> __insertionAdapterOfRoom;

  /**
   * Converts between the model's timestamp values and the Long stored in the database, for the
   * room timestamp here and for the device timestamps in the fetch helpers; on reads a NULL column
   * reaches getModelValue as a null Long.
   */
  private final LocalDateTimeConverter localDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Converts room type, optimization type, device type, firmware state, light mode, purifier mode
   * and air id between model values and the String or Integer stored in each column; the same
   * instance serves writes and reads, so both directions stay paired.
   */
  private final RoomEnumConverters roomEnumConverters = new RoomEnumConverters();

  /**
   * Used only when reading the locationType column in the two device-summary queries.
   */
  private final LocationTypeConverter locationTypeConverter = new LocationTypeConverter();

  /**
   * Deletes by id alone; the other fields of the passed Room are never bound, so a Room carrying
   * only the right id is enough to remove its row.
   */
  private final EntityDeletionOrUpdateAdapter<Room> __deletionAdapterOfRoom;

  /**
   * Rewrites all six columns of the row whose id matches; under OR ABORT a constraint conflict
   * aborts the statement, the exception leaves update() before success is marked, and its
   * transaction rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<Room> __updateAdapterOfRoom;

  /**
   * Reusable compiled delete, acquired before each use and released afterwards so later calls can
   * take the same statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRoomsForLocation;

  /**
   * Builds each adapter once against the given database; each adapter's bind fills positional
   * parameters in the exact column order written in its SQL text, so changing the SQL or the bind
   * order alone would store values in the wrong columns.
   */
  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoom = new EntityInsertionAdapter<Room>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders match the six Room columns in order, and bind below fills positions 1
        // to 6 in that same order.
        return "INSERT OR REPLACE INTO `Room` (`id`,`recordChangeTimestamp`,`locationId`,`roomName`,`roomType`,`optimizationType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Room value) {
        // bindString rejects a null value, so each nullable field is tested first and written as
        // SQL NULL through bindNull instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // The timestamp is stored as whatever Long the converter returns; a null result is written
        // as NULL, and the read paths turn it back through getModelValue.
        _tmp = localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomName());
        }
        final String _tmp_1;
        // Room type is stored as the converter's String form, and the readers turn that String
        // back through the getRoomType overload taking a String, so the two overloads must stay
        // inverse to each other.
        _tmp_1 = roomEnumConverters.getRoomType(value.getRoomType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // Optimization type follows the same String round trip through the paired
        // getOptimizationType overloads; a null result stores NULL.
        _tmp_2 = roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfRoom = new EntityDeletionOrUpdateAdapter<Room>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; a Room with a null id binds NULL, and because id = NULL is never
        // true in SQL, such a call deletes nothing.
        return "DELETE FROM `Room` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Room value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRoom = new EntityDeletionOrUpdateAdapter<Room>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE, and bind writes the same id to positions 1 and
        // 7, so an update rewrites a row in place and cannot move it to another id.
        return "UPDATE OR ABORT `Room` SET `id` = ?,`recordChangeTimestamp` = ?,`locationId` = ?,`roomName` = ?,`roomType` = ?,`optimizationType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Room value) {
        // Positions 1 to 6 mirror the insert adapter's bind exactly; only the extra seventh
        // parameter differs.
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
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomName());
        }
        final String _tmp_1;
        _tmp_1 = roomEnumConverters.getRoomType(value.getRoomType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Position 7 is the WHERE id parameter; a Room with a null id binds NULL here, matches no
        // row, and the update changes nothing without error.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllRoomsForLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One parameter, bound per call in deleteAllRoomsForLocation; a null location binds NULL,
        // which this equality never matches, so nothing is deleted.
        final String _query = "DELETE FROM Room WHERE locationId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Room room) {
    // Asserts the caller is not inside a suspending transaction before this method opens a
    // blocking one on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoom.insert(room);
      // Reaching this line is what makes endTransaction commit; if the insert throws, the line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Room... rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one transaction, so a failure on any element undoes the rows already
      // written by this call; an empty array writes nothing and commits.
      __insertionAdapterOfRoom.insert(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Room> rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the array overload, applied to the list's elements in
      // iteration order.
      __insertionAdapterOfRoom.insert(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final Room room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is discarded; deleting a Room that is not
      // stored simply removes zero rows and raises nothing.
      __deletionAdapterOfRoom.handle(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends Room> rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element inside the single transaction; a Room listed twice
      // deletes its row the first time and zero rows the second.
      __deletionAdapterOfRoom.handleMultiple(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Room room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating a Room whose id is not stored changes zero rows and raises nothing, so this call
      // never creates a row; use insert for that.
      __updateAdapterOfRoom.handle(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Room> rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict on any element aborts that statement and, through the skipped
      // success mark, rolls back every earlier update in the same list.
      __updateAdapterOfRoom.handleMultiple(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRoomsForLocation(final String locationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and must be handed back in the finally below,
    // otherwise later calls could not reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRoomsForLocation.acquire();
    int _argIndex = 1;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    __db.beginTransaction();
    try {
      // Removes every Room whose locationId equals the bound value; the count of removed rows is
      // returned by executeUpdateDelete but discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction on both the success and the failure path, so a throwing
      // delete still returns the statement for reuse.
      __preparedStmtOfDeleteAllRoomsForLocation.release(_stmt);
    }
  }

  /**
   * Emits the room holding the halo with deviceId, paired with that room's purifiers, or null when
   * no halo has that id; a null deviceId binds NULL, matches nothing and always emits null.
   */
  @Override
  public LiveData<RoomWithPurifiers> observeRoomWithPurifiersForHalo(final String deviceId) {
    // The LEFT JOIN to IOTPurifier repeats the room row once per purifier, but only the first row
    // builds the result, and the purifier list comes from the separate fetch. Example: a room with
    // three purifiers yields three identical room rows here and one wrapper holding three
    // purifiers.
    final String _sql = "SELECT ro.* FROM Room ro JOIN IOTHalo halo ON halo.roomId = ro.id LEFT JOIN IOTPurifier pur ON pur.roomId = ro.id WHERE halo.id = ?";
    // Acquired once and reused by every rerun of the Callable below, so it is released in finalize
    // rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Reruns when IOTPurifier, Room or IOTHalo changes; the true flag has the tracker run the
    // Callable on the database's transaction executor, matching the transaction the Callable opens
    // itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTPurifier","Room","IOTHalo"}, true, new Callable<RoomWithPurifiers>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public RoomWithPurifiers call() throws Exception {
        // The transaction makes the room query and the purifier fetch read one database state, so
        // the purifiers cannot come from a later write than the room.
        __db.beginTransaction();
        try {
          // Passing true lets DBUtil hand back a copied cursor where needed, since this cursor is
          // walked twice below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
            final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
            // Keyed by room id; each value is the list the fetch helper fills, and that same list
            // object later becomes the wrapper's purifiers, so no copying happens between the two
            // passes.
            final ArrayMap<String, ArrayList<IOTPurifier>> _collectionPurifiers = new ArrayMap<String, ArrayList<IOTPurifier>>();
            // First pass only collects distinct non-null room ids; a repeated id finds the list
            // already present and adds nothing, so three identical rows give one key.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<IOTPurifier> _tmpPurifiersCollection = _collectionPurifiers.get(_tmpKey);
                if (_tmpPurifiersCollection == null) {
                  _tmpPurifiersCollection = new ArrayList<IOTPurifier>();
                  _collectionPurifiers.put(_tmpKey, _tmpPurifiersCollection);
                }
              }
            }
            // Resets the cursor to before its first row once the key pass has run it to the end.
            _cursor.moveToPosition(-1);
            // Fills each list in the map with the purifiers whose roomId equals its key; a room
            // with no purifiers keeps the empty list created in the first pass.
            __fetchRelationshipIOTPurifierAscomWindAppModelDeviceIotPurifierIOTPurifier(_collectionPurifiers);
            final RoomWithPurifiers _result;
            if (_cursor.moveToFirst()) {
              final Room _tmpRoom;
              // A Room object is built unless all six columns are NULL; a row with any non-null
              // column produces a Room, and only a row that is NULL throughout leaves room null
              // inside a still non-null wrapper.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRecordChangeTimestamp) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomType) && _cursor.isNull(_cursorIndexOfOptimizationType))) {
                _tmpRoom = new Room();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpRoom.setId(_tmpId);
                final Long _tmp;
                // The timestamp needs an isNull test because getLong turns NULL into 0, which
                // would reach the converter as a real value instead of null.
                if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
                }
                _tmpRoom.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
                final String _tmpLocationId;
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                _tmpRoom.setLocationId(_tmpLocationId);
                final String _tmpRoomName;
                _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                _tmpRoom.setRoomName(_tmpRoomName);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
                _tmpRoom.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
                _tmpRoom.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
              }  else  {
                _tmpRoom = null;
              }
              // The list is looked up by the row's id; a NULL id or an id absent from the map
              // falls back to a fresh empty list, so the wrapper's purifiers are never null.
              ArrayList<IOTPurifier> _tmpPurifiersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpPurifiersCollection_1 = _collectionPurifiers.get(_tmpKey_1);
              }
              if (_tmpPurifiersCollection_1 == null) {
                _tmpPurifiersCollection_1 = new ArrayList<IOTPurifier>();
              }
              _result = new RoomWithPurifiers();
              _result.setRoom(_tmpRoom);
              _result.setPurifiers(_tmpPurifiersCollection_1);
            }  else  {
              // No matching halo means an empty cursor, and the LiveData emits null rather than a
              // wrapper with a null room.
              _result = null;
            }
            // Marks the read transaction successful before returning, so endTransaction in the
            // outer finally commits instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking form of observeRoomWithPurifiersForHalo with the same SQL and mapping; it runs once
   * on the calling thread and returns null when the halo id matches nothing.
   */
  @Override
  public RoomWithPurifiers getRoomWithPurifiersForHalo(final String deviceId) {
    final String _sql = "SELECT ro.* FROM Room ro JOIN IOTHalo halo ON halo.roomId = ro.id LEFT JOIN IOTPurifier pur ON pur.roomId = ro.id WHERE halo.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The assertion comes after binding but before the transaction, so a call from inside a
    // suspending transaction throws before any database work starts.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
        final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
        final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
        // Same two-pass scheme as the observe form: ids gathered first, lists filled by the
        // purifier fetch, wrapper built from the first row.
        final ArrayMap<String, ArrayList<IOTPurifier>> _collectionPurifiers = new ArrayMap<String, ArrayList<IOTPurifier>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<IOTPurifier> _tmpPurifiersCollection = _collectionPurifiers.get(_tmpKey);
            if (_tmpPurifiersCollection == null) {
              _tmpPurifiersCollection = new ArrayList<IOTPurifier>();
              _collectionPurifiers.put(_tmpKey, _tmpPurifiersCollection);
            }
          }
        }
        // Rewinds after the key pass; moveToFirst below would also reposition the cursor, but the
        // rewind leaves the cursor in the state the list-building readers rely on.
        _cursor.moveToPosition(-1);
        __fetchRelationshipIOTPurifierAscomWindAppModelDeviceIotPurifierIOTPurifier(_collectionPurifiers);
        final RoomWithPurifiers _result;
        if (_cursor.moveToFirst()) {
          final Room _tmpRoom;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRecordChangeTimestamp) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomType) && _cursor.isNull(_cursorIndexOfOptimizationType))) {
            _tmpRoom = new Room();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _tmpRoom.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _tmpRoom.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            _tmpRoom.setLocationId(_tmpLocationId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _tmpRoom.setRoomName(_tmpRoomName);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
            _tmpRoom.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
            _tmpRoom.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
          }  else  {
            _tmpRoom = null;
          }
          ArrayList<IOTPurifier> _tmpPurifiersCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            // If the first row's id was collected in the key pass, the filled list is found here
            // under the same id string.
            _tmpPurifiersCollection_1 = _collectionPurifiers.get(_tmpKey_1);
          }
          if (_tmpPurifiersCollection_1 == null) {
            _tmpPurifiersCollection_1 = new ArrayList<IOTPurifier>();
          }
          _result = new RoomWithPurifiers();
          _result.setRoom(_tmpRoom);
          _result.setPurifiers(_tmpPurifiersCollection_1);
        }  else  {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released right after its single use, unlike the observe form, which keeps its statement
        // alive for reruns.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the room holding the halo with deviceId, or null; only IOTHalo is consulted, so a
   * purifier's id matches no row and emits null.
   */
  @Override
  public LiveData<Room> observeRoomForDevice(final String deviceId) {
    final String _sql = "SELECT ro.* FROM Room ro JOIN IOTHalo halo ON halo.roomId = ro.id WHERE halo.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Only Room and IOTHalo are listed, because IOTPurifier plays no part in this query; purifier
    // changes do not rerun it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room","IOTHalo"}, true, new Callable<Room>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Room call() throws Exception {
        __db.beginTransaction();
        try {
          // Nothing else is queried inside this transaction, and the cursor is read forward once
          // up to its first row.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
            final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
            final Room _result;
            // Only the first row is mapped; if several rows matched, the rest are ignored.
            if(_cursor.moveToFirst()) {
              _result = new Room();
              final String _tmpId;
              // getString returns null for a NULL text column, so id, locationId and roomName need
              // no isNull test; only the numeric timestamp does, since getLong would return 0 for
              // NULL.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _result.setId(_tmpId);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
              }
              _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
              final String _tmpLocationId;
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              _result.setLocationId(_tmpLocationId);
              final String _tmpRoomName;
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
              _result.setRoomName(_tmpRoomName);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
              _result.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
              _result.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
            } else {
              _result = null;
            }
            // Marks the transaction successful so endTransaction commits; a thrown mapping error
            // skips this and rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the Room of the halo with deviceId, not a list of purifiers; the SQL equals
   * observeRoomForDevice, but the false flag and the absent begin and end calls mean each rerun
   * reads without a wrapping transaction.
   */
  @Override
  public LiveData<Room> observePurifiersWithSameRoom(final String deviceId) {
    final String _sql = "SELECT ro.* FROM Room ro JOIN IOTHalo halo ON halo.roomId = ro.id WHERE halo.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // With the false flag the tracker runs the Callable on the query executor rather than the
    // transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room","IOTHalo"}, false, new Callable<Room>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Room call() throws Exception {
        // The cursor is read directly; a change made between reruns is picked up when the tracker
        // next reports Room or IOTHalo as invalidated.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
          final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
          final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
          final Room _result;
          if(_cursor.moveToFirst()) {
            _result = new Room();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            _result.setLocationId(_tmpLocationId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _result.setRoomName(_tmpRoomName);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
            _result.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
            _result.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
          } else {
            _result = null;
          }
          // Returned without a transaction to commit; the finally only closes the cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits the room holding the purifier with deviceId plus every halo whose roomId equals that
   * room's id, or null when no purifier has that id; a null id binds NULL and emits null.
   */
  @Override
  public LiveData<RoomWithHalos> observeRoomWithHalosForHomePurifier(final String deviceId) {
    // The halo join compares with pur.roomId rather than ro.id; under the inner join the two are
    // equal, so room rows repeat once per halo and only the first builds the result.
    final String _sql = "SELECT ro.* FROM Room ro JOIN IOTPurifier pur ON pur.roomId = ro.id LEFT JOIN IOTHalo hal ON hal.roomId = pur.roomId WHERE pur.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // IOTHalo, Room and IOTPurifier are all listed, so moving a halo into or out of the room also
    // refreshes the emitted list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTHalo","Room","IOTPurifier"}, true, new Callable<RoomWithHalos>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public RoomWithHalos call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
            final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
            // Keyed by room id; the halo fetch helper appends into these lists, which then become
            // the wrapper's halos without copying.
            final ArrayMap<String, ArrayList<IOTHalo>> _collectionHalos = new ArrayMap<String, ArrayList<IOTHalo>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<IOTHalo> _tmpHalosCollection = _collectionHalos.get(_tmpKey);
                if (_tmpHalosCollection == null) {
                  _tmpHalosCollection = new ArrayList<IOTHalo>();
                  _collectionHalos.put(_tmpKey, _tmpHalosCollection);
                }
              }
            }
            // Resets the cursor to before its first row after the key pass has run it to the end.
            _cursor.moveToPosition(-1);
            // After this call each list holds the halos whose roomId matched its key; rows with
            // another roomId are skipped by the helper.
            __fetchRelationshipIOTHaloAscomWindAppModelDeviceIotHaloIOTHalo(_collectionHalos);
            final RoomWithHalos _result;
            if (_cursor.moveToFirst()) {
              final Room _tmpRoom;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRecordChangeTimestamp) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomType) && _cursor.isNull(_cursorIndexOfOptimizationType))) {
                _tmpRoom = new Room();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpRoom.setId(_tmpId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
                }
                // The same converter instance used on writes turns the stored Long back into the
                // model timestamp, null when the column was NULL.
                _tmpRoom.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
                final String _tmpLocationId;
                _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                _tmpRoom.setLocationId(_tmpLocationId);
                final String _tmpRoomName;
                _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                _tmpRoom.setRoomName(_tmpRoomName);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
                _tmpRoom.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
                _tmpRoom.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
              }  else  {
                _tmpRoom = null;
              }
              ArrayList<IOTHalo> _tmpHalosCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpHalosCollection_1 = _collectionHalos.get(_tmpKey_1);
              }
              // A room with no halos still gets an empty list, so callers can iterate the halos
              // without a null test.
              if (_tmpHalosCollection_1 == null) {
                _tmpHalosCollection_1 = new ArrayList<IOTHalo>();
              }
              _result = new RoomWithHalos();
              _result.setRoom(_tmpRoom);
              _result.setHalos(_tmpHalosCollection_1);
            }  else  {
              // No purifier with that id gives an empty cursor and an emitted null.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns every room paired with its purifiers, one entry per Room row; an empty Room table
   * gives an empty list, and the fetch returns at once because its key set is empty.
   */
  @Override
  public List<RoomWithPurifiers> getRoomWithPurifiers() {
    final String _sql = "SELECT ro.* FROM Room ro";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rooms are read in one transaction together with the purifier fetch, so the lists match
      // the rooms read here.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
        final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
        final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
        final ArrayMap<String, ArrayList<IOTPurifier>> _collectionPurifiers = new ArrayMap<String, ArrayList<IOTPurifier>>();
        // Collects each distinct non-null room id; with no WHERE clause this is every Room row
        // that has an id.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<IOTPurifier> _tmpPurifiersCollection = _collectionPurifiers.get(_tmpKey);
            if (_tmpPurifiersCollection == null) {
              _tmpPurifiersCollection = new ArrayList<IOTPurifier>();
              _collectionPurifiers.put(_tmpKey, _tmpPurifiersCollection);
            }
          }
        }
        // Rewinds to position -1 so the building loop's first moveToNext lands on row 0; without
        // it the loop would start past the last row and return an empty list.
        _cursor.moveToPosition(-1);
        // One IN query, or several batches of 999 for more rooms, loads the purifiers of all rooms
        // at once instead of one query per room.
        __fetchRelationshipIOTPurifierAscomWindAppModelDeviceIotPurifierIOTPurifier(_collectionPurifiers);
        // Sized by the row count, as each Room row yields exactly one entry.
        final List<RoomWithPurifiers> _result = new ArrayList<RoomWithPurifiers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RoomWithPurifiers _item;
          final Room _tmpRoom;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRecordChangeTimestamp) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomType) && _cursor.isNull(_cursorIndexOfOptimizationType))) {
            _tmpRoom = new Room();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _tmpRoom.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _tmpRoom.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            _tmpRoom.setLocationId(_tmpLocationId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _tmpRoom.setRoomName(_tmpRoomName);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
            _tmpRoom.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
            _tmpRoom.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
          }  else  {
            _tmpRoom = null;
          }
          // Example: rooms A and B, purifiers A1 and A2 in A and none in B, give two entries: A
          // with A1 and A2, B with an empty list.
          ArrayList<IOTPurifier> _tmpPurifiersCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpPurifiersCollection_1 = _collectionPurifiers.get(_tmpKey_1);
          }
          if (_tmpPurifiersCollection_1 == null) {
            _tmpPurifiersCollection_1 = new ArrayList<IOTPurifier>();
          }
          _item = new RoomWithPurifiers();
          _item.setRoom(_tmpRoom);
          _item.setPurifiers(_tmpPurifiersCollection_1);
          _result.add(_item);
        }
        // Marks success after the whole list is built, so a mapping error on any row rolls back
        // and nothing partial is returned.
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
   * Emits one summary per purifier and per halo, flattening device, room and location fields into
   * MinIotDevice; every join is a LEFT JOIN, so a device with no room or location still appears
   * with those fields null.
   */
  @Override
  public LiveData<List<MinIotDevice>> observeRoomsWithMinIotDevices() {
    // The purifier branch fills batterySoc and charging with NULL so both branches yield the same
    // twelve columns for the UNION; UNION also drops rows identical in every column, and the outer
    // query adds the joined Location columns to each device row.
    final String _sql = "SELECT * FROM ( \n" + 
        "SELECT pur.id as iotId, ro.id as roomId, ro.roomName, ro.roomType, ro.locationId, ro.optimizationType, pur.deviceType, pur.firmwareState, NULL as batterySoc, NULL as charging, pur.connected, \n" + 
        "ro.optimizationType = 'pd-0' OR (hpOptz.lightModeType = pur.lightSettings AND ((pur.deviceMode = 2 AND hpOptz.fanModeType = 'AUTO') OR (pur.deviceMode != 2 AND hpOptz.fanModeType != 'AUTO'))) as settsEqualOptimization \n" + 
        "FROM IOTPurifier pur \n" + 
        "LEFT JOIN Room ro ON pur.roomId = ro.id \n" + 
        "LEFT JOIN OptzSettingsHomePur hpOptz \n" + 
        "ON ro.optimizationType = hpOptz.optimizationType \n" + 
        "WHERE pur.id NOT NULL AND deviceType = 'PUR' and pur.id LIKE 'PUR%' \n" + 
        "UNION \n" + 
        "SELECT hal.id as iotId, ro.id as roomId, ro.roomName, ro.roomType, ro.locationId, ro.optimizationType, hal.deviceType, hal.firmwareState, hal.batterySoc, hal.charging, hal.connected, \n" + 
        "ro.optimizationType = 'pd-0' OR haloOptz.lightModeType = hal.lightSettings as settsEqualOptimization \n" + 
        "FROM IOTHalo hal \n" + 
        "LEFT JOIN Room ro ON hal.roomId = ro.id \n" + 
        "LEFT JOIN OptzSettingsHalo haloOptz \n" + 
        "ON ro.optimizationType = haloOptz.optimizationType \n" + 
        "WHERE hal.id NOT NULL AND deviceType = 'HAL' and hal.id LIKE 'HAL%' \n" + 
        ") device \n" + 
        "LEFT JOIN Location loc \n" + 
        "ON loc.id = device.locationId";
    // No parameters are bound, so the statement is acquired with zero arguments and reused
    // unchanged by every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Six tables feed the query, and a change to any of them reruns it, including settings and
    // Location rows that only alter the flag or the location fields.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IOTPurifier","Room","OptzSettingsHomePur","IOTHalo","OptzSettingsHalo","Location"}, true, new Callable<List<MinIotDevice>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<MinIotDevice> call() throws Exception {
        // The Callable opens its own transaction, matching the true flag passed to createLiveData.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
            final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
            final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
            final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
            final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
            final int _cursorIndexOfSettsEqualOptimization = CursorUtil.getColumnIndexOrThrow(_cursor, "settsEqualOptimization");
            // locationName and locationType are not produced by the device subquery, so they can
            // only come from the joined Location columns; getColumnIndexOrThrow throws on every
            // run if either name is absent from the result.
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
            // Sized by the row count, as each cursor row becomes exactly one summary.
            final List<MinIotDevice> _result = new ArrayList<MinIotDevice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MinIotDevice _item;
              _item = new MinIotDevice();
              final String _tmpIotId;
              _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
              _item.setIotId(_tmpIotId);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              _item.setRoomId(_tmpRoomId);
              final String _tmpRoomName;
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
              _item.setRoomName(_tmpRoomName);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfRoomType);
              _item.setRoomType(roomEnumConverters.getRoomType(_tmp));
              final String _tmpLocationId;
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              _item.setLocationId(_tmpLocationId);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfOptimizationType);
              _item.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_2));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfDeviceType);
              // Device type is stored as text and turned into the model value through
              // getDeviceType, the same converter the fetch helpers use for devices.
              _item.setDeviceType(roomEnumConverters.getDeviceType(_tmp_4));
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
                _tmp_6 = null;
              } else {
                // firmwareState is read as an Integer after an isNull test, so NULL reaches the
                // converter as null instead of 0.
                _tmp_6 = _cursor.getInt(_cursorIndexOfFirmwareState);
              }
              _item.setFirmwareState(roomEnumConverters.getFirmwareState(_tmp_6));
              final Double _tmpBatterySoc;
              if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
                _tmpBatterySoc = null;
              } else {
                _tmpBatterySoc = _cursor.getDouble(_cursorIndexOfBatterySoc);
              }
              // Purifier rows always carry NULL here from the query, so their batterySoc and
              // charging end up null; only halo rows have values.
              _item.setBatterySoc(_tmpBatterySoc);
              final Boolean _tmpCharging;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCharging)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfCharging);
              }
              if (_tmp_8 == null) {
                _tmpCharging = null;
              } else {
                // Stored integers become Booleans by a non-zero test: 1 gives true, 0 gives false,
                // NULL gives null.
                _tmpCharging = _tmp_8 != 0;
              }
              _item.setCharging(_tmpCharging);
              final Boolean _tmpConnected;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfConnected)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfConnected);
              }
              if (_tmp_9 == null) {
                _tmpConnected = null;
              } else {
                _tmpConnected = _tmp_9 != 0;
              }
              _item.setConnected(_tmpConnected);
              // For a purifier the flag is 1 when the room's optimizationType is the literal
              // 'pd-0', or when the settings row for that optimization has lightModeType equal to
              // the purifier's lightSettings and either deviceMode is 2 with fanModeType 'AUTO' or
              // deviceMode is not 2 with fanModeType other than 'AUTO'. Example: deviceMode 2,
              // matching light, fanModeType not 'AUTO' gives 0.
              final Boolean _tmpSettsEqualOptimization;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfSettsEqualOptimization)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfSettsEqualOptimization);
              }
              if (_tmp_10 == null) {
                _tmpSettsEqualOptimization = null;
              } else {
                _tmpSettsEqualOptimization = _tmp_10 != 0;
              }
              _item.setSettsEqualOptimization(_tmpSettsEqualOptimization);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              _item.setLocationName(_tmpLocationName);
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfLocationType);
              // locationType is read as text and converted by the location converter; a NULL
              // column reaches it as null.
              _item.setLocationType(locationTypeConverter.getLocationType(_tmp_11));
              _result.add(_item);
            }
            // Marks the read successful after the whole list is built, so endTransaction commits;
            // an empty result is an empty list, never null.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking one-shot form of observeRoomsWithMinIotDevices with identical SQL and row mapping,
   * run in a transaction on the calling thread; its statement is released after the single read.
   */
  @Override
  public List<MinIotDevice> getRoomsWithMinIotDevices() {
    // Each branch keeps only rows whose deviceType equals the branch literal and whose id starts
    // with the same letters, since LIKE with a trailing % is a prefix match; SQLite's LIKE ignores
    // ASCII case by default, so an id starting in lower case also passes.
    final String _sql = "SELECT * FROM ( \n" + 
        "SELECT pur.id as iotId, ro.id as roomId, ro.roomName, ro.roomType, ro.locationId, ro.optimizationType, pur.deviceType, pur.firmwareState, NULL as batterySoc, NULL as charging, pur.connected, \n" + 
        "ro.optimizationType = 'pd-0' OR (hpOptz.lightModeType = pur.lightSettings AND ((pur.deviceMode = 2 AND hpOptz.fanModeType = 'AUTO') OR (pur.deviceMode != 2 AND hpOptz.fanModeType != 'AUTO'))) as settsEqualOptimization \n" + 
        "FROM IOTPurifier pur \n" + 
        "LEFT JOIN Room ro ON pur.roomId = ro.id \n" + 
        "LEFT JOIN OptzSettingsHomePur hpOptz \n" + 
        "ON ro.optimizationType = hpOptz.optimizationType \n" + 
        "WHERE pur.id NOT NULL AND deviceType = 'PUR' and pur.id LIKE 'PUR%' \n" + 
        "UNION \n" + 
        "SELECT hal.id as iotId, ro.id as roomId, ro.roomName, ro.roomType, ro.locationId, ro.optimizationType, hal.deviceType, hal.firmwareState, hal.batterySoc, hal.charging, hal.connected, \n" + 
        "ro.optimizationType = 'pd-0' OR haloOptz.lightModeType = hal.lightSettings as settsEqualOptimization \n" + 
        "FROM IOTHalo hal \n" + 
        "LEFT JOIN Room ro ON hal.roomId = ro.id \n" + 
        "LEFT JOIN OptzSettingsHalo haloOptz \n" + 
        "ON ro.optimizationType = haloOptz.optimizationType \n" + 
        "WHERE hal.id NOT NULL AND deviceType = 'HAL' and hal.id LIKE 'HAL%' \n" + 
        ") device \n" + 
        "LEFT JOIN Location loc \n" + 
        "ON loc.id = device.locationId";
    // Zero parameters; the whole statement is fixed text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The query reads six tables in one statement, so the transaction here adds no second read
      // to keep consistent with it.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
        final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
        final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
        final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfFirmwareState = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareState");
        final int _cursorIndexOfBatterySoc = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySoc");
        final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
        final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
        final int _cursorIndexOfSettsEqualOptimization = CursorUtil.getColumnIndexOrThrow(_cursor, "settsEqualOptimization");
        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
        final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
        final List<MinIotDevice> _result = new ArrayList<MinIotDevice>(_cursor.getCount());
        // One summary is built per row, and rows are added in cursor order, which is not fixed
        // without an ORDER BY.
        while(_cursor.moveToNext()) {
          final MinIotDevice _item;
          _item = new MinIotDevice();
          final String _tmpIotId;
          _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
          _item.setIotId(_tmpIotId);
          final String _tmpRoomId;
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
          _item.setRoomId(_tmpRoomId);
          final String _tmpRoomName;
          _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
          _item.setRoomName(_tmpRoomName);
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfRoomType);
          _item.setRoomType(roomEnumConverters.getRoomType(_tmp));
          final String _tmpLocationId;
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          _item.setLocationId(_tmpLocationId);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfOptimizationType);
          _item.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_2));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfDeviceType);
          _item.setDeviceType(roomEnumConverters.getDeviceType(_tmp_4));
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfFirmwareState);
          }
          _item.setFirmwareState(roomEnumConverters.getFirmwareState(_tmp_6));
          final Double _tmpBatterySoc;
          if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
            _tmpBatterySoc = null;
          } else {
            _tmpBatterySoc = _cursor.getDouble(_cursorIndexOfBatterySoc);
          }
          // A halo's batterySoc is read as Double after an isNull test; getDouble would otherwise
          // turn NULL into 0.0.
          _item.setBatterySoc(_tmpBatterySoc);
          final Boolean _tmpCharging;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCharging)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCharging);
          }
          if (_tmp_8 == null) {
            _tmpCharging = null;
          } else {
            _tmpCharging = _tmp_8 != 0;
          }
          _item.setCharging(_tmpCharging);
          final Boolean _tmpConnected;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfConnected)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfConnected);
          }
          if (_tmp_9 == null) {
            _tmpConnected = null;
          } else {
            _tmpConnected = _tmp_9 != 0;
          }
          _item.setConnected(_tmpConnected);
          // For a halo the flag is 1 when optimizationType is 'pd-0' or the halo settings'
          // lightModeType equals the halo's lightSettings. A device with no room makes each
          // comparison NULL, NULL OR NULL is NULL, the isNull test below catches it and the
          // Boolean stays null.
          final Boolean _tmpSettsEqualOptimization;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfSettsEqualOptimization)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfSettsEqualOptimization);
          }
          if (_tmp_10 == null) {
            _tmpSettsEqualOptimization = null;
          } else {
            _tmpSettsEqualOptimization = _tmp_10 != 0;
          }
          _item.setSettsEqualOptimization(_tmpSettsEqualOptimization);
          final String _tmpLocationName;
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
          _item.setLocationName(_tmpLocationName);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfLocationType);
          // The same location converter used by the observe form keeps both forms returning equal
          // values for equal rows.
          _item.setLocationType(locationTypeConverter.getLocationType(_tmp_11));
          _result.add(_item);
        }
        // Committing only after the loop means a failed conversion on any row returns nothing at
        // all.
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
   * Returns every room with the halos whose roomId equals its id, mirroring getRoomWithPurifiers
   * but filled by the halo fetch helper; an empty Room table gives an empty list.
   */
  @Override
  public List<RoomWithHalos> getRoomWithHalos() {
    final String _sql = "SELECT ro.* FROM Room ro";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
        final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
        final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
        final ArrayMap<String, ArrayList<IOTHalo>> _collectionHalos = new ArrayMap<String, ArrayList<IOTHalo>>();
        // Gathers one key per distinct non-null room id; a NULL id adds no key, and such a row's
        // entry gets an empty list later.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<IOTHalo> _tmpHalosCollection = _collectionHalos.get(_tmpKey);
            if (_tmpHalosCollection == null) {
              _tmpHalosCollection = new ArrayList<IOTHalo>();
              _collectionHalos.put(_tmpKey, _tmpHalosCollection);
            }
          }
        }
        // Rewinds to position -1 so the following moveToNext loop starts again at row 0 instead of
        // past the end.
        _cursor.moveToPosition(-1);
        // Loads the halos of all collected rooms at once, in batches of 999 room ids when there
        // are more.
        __fetchRelationshipIOTHaloAscomWindAppModelDeviceIotHaloIOTHalo(_collectionHalos);
        final List<RoomWithHalos> _result = new ArrayList<RoomWithHalos>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RoomWithHalos _item;
          final Room _tmpRoom;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRecordChangeTimestamp) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomType) && _cursor.isNull(_cursorIndexOfOptimizationType))) {
            _tmpRoom = new Room();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _tmpRoom.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _tmpRoom.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            _tmpRoom.setLocationId(_tmpLocationId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _tmpRoom.setRoomName(_tmpRoomName);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
            _tmpRoom.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
            _tmpRoom.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
          }  else  {
            _tmpRoom = null;
          }
          ArrayList<IOTHalo> _tmpHalosCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            // The lookup returns the list the helper just filled; a room without halos finds the
            // empty list from the key pass.
            _tmpHalosCollection_1 = _collectionHalos.get(_tmpKey_1);
          }
          if (_tmpHalosCollection_1 == null) {
            _tmpHalosCollection_1 = new ArrayList<IOTHalo>();
          }
          _item = new RoomWithHalos();
          _item.setRoom(_tmpRoom);
          _item.setHalos(_tmpHalosCollection_1);
          _result.add(_item);
        }
        // Success is marked only after every entry is built, so the transaction commits one
        // complete list.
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
   * Looks up one room by id without a transaction; a missing id, or a null id bound as NULL,
   * returns null.
   */
  @Override
  public Room get(final String roomId) {
    final String _sql = "SELECT * FROM Room WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    this.__db.assertNotSuspendingTransaction();
    // A single SELECT runs here with no begin and end pair; the cursor and statement are still
    // closed and released in the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
      final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
      final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
      final Room _result;
      // With LIMIT 1 the cursor holds at most one row, so moveToFirst decides between a mapped
      // Room and null.
      if(_cursor.moveToFirst()) {
        _result = new Room();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final String _tmpRoomName;
        _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        _result.setRoomName(_tmpRoomName);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
        _result.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
        _result.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the whole Room table as a list, rerun on any Room change; an empty table emits an empty
   * list, never null.
   */
  @Override
  public LiveData<List<Room>> observeRooms() {
    final String _sql = "SELECT * FROM Room";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only Room is listed, so device changes never rerun this query; the false flag uses the query
    // executor and no transaction is opened.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room"}, false, new Callable<List<Room>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Room> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
          final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
          final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
          // Sized by the row count; every row becomes one Room, including rows whose columns are
          // all NULL, since no all-null test is made here.
          final List<Room> _result = new ArrayList<Room>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Room _item;
            _item = new Room();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _item.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            _item.setLocationId(_tmpLocationId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _item.setRoomName(_tmpRoomName);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
            _item.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
            _item.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Finds the room that holds the device with deviceId, checking halos and purifiers alike; a null
   * id binds NULL to both checks and returns null.
   */
  @Override
  public Room getRoomSelectedFor(final String deviceId) {
    // DISTINCT subqueries give room id sets; without an ORDER BY, if halo and purifier rows with
    // this id point to different rooms, LIMIT 1 keeps whichever matching row SQLite returns first.
    final String _sql = "SELECT ro.* FROM Room ro WHERE ro.id IN (SELECT DISTINCT hal.roomId FROM IOTHalo hal WHERE hal.id = ?) OR ro.id IN (SELECT DISTINCT pur.roomId FROM IOTPurifier pur WHERE pur.id = ?) LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The second placeholder takes the same device id for the purifier subquery; both must be
    // bound, or the second one stays unbound.
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
        final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
        final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
        final Room _result;
        if(_cursor.moveToFirst()) {
          _result = new Room();
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
          }
          _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
          final String _tmpLocationId;
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          _result.setLocationId(_tmpLocationId);
          final String _tmpRoomName;
          _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
          _result.setRoomName(_tmpRoomName);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
          _result.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
          _result.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
        } else {
          // No halo or purifier with that id, or one whose roomId names no stored room, gives an
          // empty cursor and null.
          _result = null;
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

  /**
   * Counts Room rows whose id equals roomId and appears as the roomId of at least one halo or
   * purifier; DISTINCT collapses repeats, so three halos in one room add that id to the set once.
   */
  @Override
  public int getRoomDeviceCount(final String roomId) {
    // The two subqueries each filter on the same bound roomId, which is why the id is bound twice
    // below.
    final String _sql = "SELECT COUNT(ro.id) FROM Room ro WHERE ro.id IN (SELECT DISTINCT hal.roomId FROM IOTHalo hal WHERE hal.roomId = ?) OR ro.id IN (SELECT DISTINCT pur.roomId FROM IOTPurifier pur WHERE pur.roomId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Second binding of the same roomId for the purifier subquery.
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if(_cursor.moveToFirst()) {
          // COUNT yields one row holding the count in column 0, read here as an int.
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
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

  /**
   * Emits the rooms whose locationId equals the bound value, rerun on any Room change; a null
   * locationId binds NULL and emits an empty list.
   */
  @Override
  public LiveData<List<Room>> observeRoomsFromLocation(final String locationId) {
    final String _sql = "SELECT * FROM Room ro WHERE ro.locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Only Room is listed, and the false flag means no transaction wraps each rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room"}, false, new Callable<List<Room>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Room> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
          final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
          final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
          // Sized by the row count, one Room per row, in cursor order.
          final List<Room> _result = new ArrayList<Room>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Room _item;
            _item = new Room();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _item.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            _item.setLocationId(_tmpLocationId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _item.setRoomName(_tmpRoomName);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoomType);
            _item.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOptimizationType);
            _item.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs a caller-supplied query and reads column 0 of the first row as an Integer; it returns
   * null both when no row comes back and when that value is NULL, so callers cannot tell those two
   * cases apart.
   */
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery sql) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // The isNull test comes first because getInt would turn NULL into 0.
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
   * Maps only the first row of a caller-supplied query through entityToRoom, so the query may
   * select any subset of Room's columns; no row gives null.
   */
  @Override
  protected Room queryEntity(final SupportSQLiteQuery sql) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Room _result;
      if(_cursor.moveToFirst()) {
        _result = entityToRoom(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps every row of a caller-supplied query through entityToRoom, in cursor order; no rows give
   * an empty list, never null.
   */
  @Override
  protected List<Room> doFindAll(final SupportSQLiteQuery sql) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<Room> _result = new ArrayList<Room>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Room _item;
        // Column indexes are looked up again for each row inside entityToRoom, since the query's
        // shape comes from the caller.
        _item = entityToRoom(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map the purifiers whose roomId equals its key, using one IN query
   * over twenty IOTPurifier columns; it returns nothing, and callers read the filled lists
   * afterwards.
   */
  private void __fetchRelationshipIOTPurifierAscomWindAppModelDeviceIotPurifierIOTPurifier(
      final ArrayMap<String, ArrayList<IOTPurifier>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no rooms to fill; returning here avoids building an IN clause with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of at most 999 bound arguments.
    if (_map.size() > 999) {
      // The inner map holds the same list objects as _map, so rows appended during each recursive
      // call land in the caller's lists. Example: 2500 keys run as batches of 999, 999 and 502.
      ArrayMap<String, ArrayList<IOTPurifier>> _tmpInnerMap = new ArrayMap<String, ArrayList<IOTPurifier>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched, then replaced by a fresh map; the recursive call sees at most
        // 999 keys and so takes the direct path below.
        if (_tmpIndex == 999) {
          __fetchRelationshipIOTPurifierAscomWindAppModelDeviceIotPurifierIOTPurifier(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<IOTPurifier>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the partial last batch; when the key count is an exact multiple of 999 the counter
      // is 0 here and nothing more runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipIOTPurifierAscomWindAppModelDeviceIotPurifierIOTPurifier(_tmpInnerMap);
      }
      // Returning keeps the direct query below from running with more than 999 placeholders.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`recordChangeTimestamp`,`deviceType`,`roomId`,`mac`,`connected`,`lastConnectedTime`,`brightness`,`nightMode`,`bellStatus`,`deviceMode`,`deviceId`,`factoryStatus`,`filterLife`,`hardware`,`mcuVersion`,`motorSpeed`,`wifiVersion`,`firmwareState`,`lightSettings` FROM `IOTPurifier` WHERE `roomId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, comma separated: three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count because the IN list is the query's only parameter
    // source.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in key-set order, which IN does not depend on; a null key would bind NULL, which
    // IN never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs without its own transaction; each caller has already opened one around both this query
    // and its room query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up with getColumnIndex, which returns -1 rather than throwing; with no roomId
      // column rows cannot be matched to lists, so the helper returns and leaves every list as it
      // was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "roomId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while(_cursor.moveToNext()) {
        // A row with a NULL roomId, or a roomId absent from this batch's map, is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<IOTPurifier> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final IOTPurifier _item_1;
            // A fresh purifier is built for every matching row, so two rooms never share a
            // purifier object.
            _item_1 = new IOTPurifier();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _item_1.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDeviceType);
            _item_1.setDeviceType(roomEnumConverters.getDeviceType(_tmp_2));
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            _item_1.setRoomId(_tmpRoomId);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            _item_1.setMac(_tmpMac);
            final Boolean _tmpConnected;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfConnected);
            }
            if (_tmp_4 == null) {
              _tmpConnected = null;
            } else {
              // connected, nightMode, bellStatus and factoryStatus all follow the same rule:
              // non-zero is true, 0 is false, NULL is null.
              _tmpConnected = _tmp_4 != 0;
            }
            _item_1.setConnected(_tmpConnected);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            }
            // lastConnectedTime goes through the same timestamp converter as
            // recordChangeTimestamp, with NULL passed as null.
            _item_1.setLastConnectedTime(localDateTimeConverter.getModelValue(_tmp_5));
            final Float _tmpBrightness;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              // Purifier brightness is read as a Float, while the halo helper reads its brightness
              // column as an Integer.
              _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
            }
            _item_1.setBrightness(_tmpBrightness);
            final Boolean _tmpNightMode;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNightMode)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfNightMode);
            }
            if (_tmp_7 == null) {
              _tmpNightMode = null;
            } else {
              _tmpNightMode = _tmp_7 != 0;
            }
            _item_1.setNightMode(_tmpNightMode);
            final Boolean _tmpBellStatus;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBellStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfBellStatus);
            }
            if (_tmp_8 == null) {
              _tmpBellStatus = null;
            } else {
              _tmpBellStatus = _tmp_8 != 0;
            }
            _item_1.setBellStatus(_tmpBellStatus);
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfDeviceMode);
            }
            // deviceMode stays an Integer until getHomePurifierMode converts it; NULL reaches the
            // converter as null rather than 0.
            _item_1.setDeviceMode(roomEnumConverters.getHomePurifierMode(_tmp_9));
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _item_1.setDeviceId(_tmpDeviceId);
            final Boolean _tmpFactoryStatus;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfFactoryStatus);
            }
            if (_tmp_11 == null) {
              _tmpFactoryStatus = null;
            } else {
              _tmpFactoryStatus = _tmp_11 != 0;
            }
            _item_1.setFactoryStatus(_tmpFactoryStatus);
            final Long _tmpFilterLife;
            if (_cursor.isNull(_cursorIndexOfFilterLife)) {
              _tmpFilterLife = null;
            } else {
              // filterLife is read as a Long after an isNull test, so NULL stays null instead of
              // becoming 0.
              _tmpFilterLife = _cursor.getLong(_cursorIndexOfFilterLife);
            }
            _item_1.setFilterLife(_tmpFilterLife);
            final String _tmpHardware;
            _tmpHardware = _cursor.getString(_cursorIndexOfHardware);
            _item_1.setHardware(_tmpHardware);
            final String _tmpMcuVersion;
            _tmpMcuVersion = _cursor.getString(_cursorIndexOfMcuVersion);
            _item_1.setMcuVersion(_tmpMcuVersion);
            final Integer _tmpMotorSpeed;
            if (_cursor.isNull(_cursorIndexOfMotorSpeed)) {
              _tmpMotorSpeed = null;
            } else {
              _tmpMotorSpeed = _cursor.getInt(_cursorIndexOfMotorSpeed);
            }
            _item_1.setMotorSpeed(_tmpMotorSpeed);
            final String _tmpWifiVersion;
            _tmpWifiVersion = _cursor.getString(_cursorIndexOfWifiVersion);
            _item_1.setWifiVersion(_tmpWifiVersion);
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            _item_1.setFirmwareState(roomEnumConverters.getFirmwareState(_tmp_12));
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfLightSettings);
            // lightSettings is text converted by getIoTLightModeType, the same converter the halo
            // helper uses for its light column.
            _item_1.setLightSettings(roomEnumConverters.getIoTLightModeType(_tmp_14));
            // Appending to the shared list is the helper's only output; the caller reads the list
            // through the same map entry.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Halo counterpart of the purifier helper, with the same empty check, 999-key batching,
   * placeholder building and key matching, selecting thirty-one IOTHalo columns and appending each
   * matched halo to its room's list.
   */
  private void __fetchRelationshipIOTHaloAscomWindAppModelDeviceIotHaloIOTHalo(
      final ArrayMap<String, ArrayList<IOTHalo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of at most 999 bound arguments.
    if (_map.size() > 999) {
      // Holds the same list objects as _map, so halos appended during each recursive batch reach
      // the caller's lists.
      ArrayMap<String, ArrayList<IOTHalo>> _tmpInnerMap = new ArrayMap<String, ArrayList<IOTHalo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A batch of exactly 999 keys is fetched and a fresh map started; the recursive call takes
        // the direct path.
        if (_tmpIndex == 999) {
          __fetchRelationshipIOTHaloAscomWindAppModelDeviceIotHaloIOTHalo(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<IOTHalo>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the remainder, for example the last 2 keys when there are 2000.
      if (_tmpIndex > 0) {
        __fetchRelationshipIOTHaloAscomWindAppModelDeviceIotHaloIOTHalo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`recordChangeTimestamp`,`deviceType`,`roomId`,`mac`,`connected`,`lastConnectedTime`,`nightMode`,`brightness`,`hwVersion`,`wifiVersion`,`pmVersion`,`mcuVersion`,`wifiUpdateUrl`,`mcuUpdateUrl`,`factoryStatus`,`reset`,`batterySoc`,`batteryVoltage`,`charging`,`product`,`wtWifiHardware`,`mcuHardware`,`wtWifiVersion`,`wtWifiUpdateUrl`,`bootVersion`,`debug`,`lastAirQualityRequestTime`,`firmwareState`,`lightSettings`,`airId` FROM `IOTHalo` WHERE `roomId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, as in the purifier helper.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding order follows the key set; a null key would bind NULL and match nothing.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the caller's transaction; this helper opens none of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "roomId");
      // With no roomId column the rows cannot be matched, so the helper returns and every list
      // stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while(_cursor.moveToNext()) {
        // A row with a NULL roomId, or one absent from this batch's map, is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<IOTHalo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final IOTHalo _item_1;
            // Each matching row builds a new halo, so halo objects are never shared between rooms.
            _item_1 = new IOTHalo();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _item_1.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDeviceType);
            _item_1.setDeviceType(roomEnumConverters.getDeviceType(_tmp_2));
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            _item_1.setRoomId(_tmpRoomId);
            final String _tmpMac;
            _tmpMac = _cursor.getString(_cursorIndexOfMac);
            _item_1.setMac(_tmpMac);
            final Boolean _tmpConnected;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfConnected);
            }
            if (_tmp_4 == null) {
              _tmpConnected = null;
            } else {
              _tmpConnected = _tmp_4 != 0;
            }
            _item_1.setConnected(_tmpConnected);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastConnectedTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastConnectedTime);
            }
            _item_1.setLastConnectedTime(localDateTimeConverter.getModelValue(_tmp_5));
            final Boolean _tmpNightMode;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNightMode)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfNightMode);
            }
            if (_tmp_7 == null) {
              _tmpNightMode = null;
            } else {
              _tmpNightMode = _tmp_7 != 0;
            }
            _item_1.setNightMode(_tmpNightMode);
            final Integer _tmpBrightness;
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            }
            // Halo brightness is an Integer, unlike the purifier's Float; an isNull test keeps
            // NULL from becoming 0.
            _item_1.setBrightness(_tmpBrightness);
            final String _tmpHwVersion;
            _tmpHwVersion = _cursor.getString(_cursorIndexOfHwVersion);
            _item_1.setHwVersion(_tmpHwVersion);
            final String _tmpWifiVersion;
            _tmpWifiVersion = _cursor.getString(_cursorIndexOfWifiVersion);
            _item_1.setWifiVersion(_tmpWifiVersion);
            final String _tmpPmVersion;
            _tmpPmVersion = _cursor.getString(_cursorIndexOfPmVersion);
            _item_1.setPmVersion(_tmpPmVersion);
            final String _tmpMcuVersion;
            _tmpMcuVersion = _cursor.getString(_cursorIndexOfMcuVersion);
            _item_1.setMcuVersion(_tmpMcuVersion);
            final String _tmpWifiUpdateUrl;
            _tmpWifiUpdateUrl = _cursor.getString(_cursorIndexOfWifiUpdateUrl);
            _item_1.setWifiUpdateUrl(_tmpWifiUpdateUrl);
            final String _tmpMcuUpdateUrl;
            _tmpMcuUpdateUrl = _cursor.getString(_cursorIndexOfMcuUpdateUrl);
            _item_1.setMcuUpdateUrl(_tmpMcuUpdateUrl);
            final Boolean _tmpFactoryStatus;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFactoryStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfFactoryStatus);
            }
            if (_tmp_8 == null) {
              _tmpFactoryStatus = null;
            } else {
              _tmpFactoryStatus = _tmp_8 != 0;
            }
            _item_1.setFactoryStatus(_tmpFactoryStatus);
            // reset is a text column copied as a String without conversion.
            final String _tmpReset;
            _tmpReset = _cursor.getString(_cursorIndexOfReset);
            _item_1.setReset(_tmpReset);
            final Double _tmpBatterySoc;
            if (_cursor.isNull(_cursorIndexOfBatterySoc)) {
              _tmpBatterySoc = null;
            } else {
              _tmpBatterySoc = _cursor.getDouble(_cursorIndexOfBatterySoc);
            }
            _item_1.setBatterySoc(_tmpBatterySoc);
            final Double _tmpBatteryVoltage;
            if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
              _tmpBatteryVoltage = null;
            } else {
              _tmpBatteryVoltage = _cursor.getDouble(_cursorIndexOfBatteryVoltage);
            }
            // batteryVoltage is a Double after an isNull test, so NULL stays null instead of 0.0.
            _item_1.setBatteryVoltage(_tmpBatteryVoltage);
            final Boolean _tmpCharging;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfCharging);
            }
            if (_tmp_9 == null) {
              _tmpCharging = null;
            } else {
              _tmpCharging = _tmp_9 != 0;
            }
            _item_1.setCharging(_tmpCharging);
            final String _tmpProduct;
            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            _item_1.setProduct(_tmpProduct);
            final String _tmpWtWifiHardware;
            _tmpWtWifiHardware = _cursor.getString(_cursorIndexOfWtWifiHardware);
            _item_1.setWtWifiHardware(_tmpWtWifiHardware);
            final String _tmpMcuHardware;
            _tmpMcuHardware = _cursor.getString(_cursorIndexOfMcuHardware);
            _item_1.setMcuHardware(_tmpMcuHardware);
            final String _tmpWtWifiVersion;
            _tmpWtWifiVersion = _cursor.getString(_cursorIndexOfWtWifiVersion);
            _item_1.setWtWifiVersion(_tmpWtWifiVersion);
            final String _tmpWtWifiUpdateUrl;
            _tmpWtWifiUpdateUrl = _cursor.getString(_cursorIndexOfWtWifiUpdateUrl);
            _item_1.setWtWifiUpdateUrl(_tmpWtWifiUpdateUrl);
            final String _tmpBootVersion;
            _tmpBootVersion = _cursor.getString(_cursorIndexOfBootVersion);
            _item_1.setBootVersion(_tmpBootVersion);
            final Boolean _tmpDebug;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDebug)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDebug);
            }
            if (_tmp_10 == null) {
              _tmpDebug = null;
            } else {
              _tmpDebug = _tmp_10 != 0;
            }
            // debug follows the non-zero rule: 1 gives true, 0 false, NULL null.
            _item_1.setDebug(_tmpDebug);
            final Long _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLastAirQualityRequestTime)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastAirQualityRequestTime);
            }
            // lastAirQualityRequestTime goes through the same timestamp converter as the other
            // time columns.
            _item_1.setLastAirQualityRequestTime(localDateTimeConverter.getModelValue(_tmp_11));
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfFirmwareState)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfFirmwareState);
            }
            _item_1.setFirmwareState(roomEnumConverters.getFirmwareState(_tmp_13));
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfLightSettings);
            _item_1.setLightSettings(roomEnumConverters.getIoTLightModeType(_tmp_15));
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfAirId)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfAirId);
            }
            // airId is read as an Integer after an isNull test and converted by getAirIdType, with
            // NULL passed as null.
            _item_1.setAirId(roomEnumConverters.getAirIdType(_tmp_17));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds a Room from whatever columns the current cursor row has, looking indexes up by name on
   * each call; an absent column gives -1 and its field is left unset. Example: a query selecting
   * only id and roomName yields a Room with just those two fields set.
   */
  private Room entityToRoom(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfLocationId = cursor.getColumnIndex("locationId");
    final int _cursorIndexOfRoomName = cursor.getColumnIndex("roomName");
    final int _cursorIndexOfRoomType = cursor.getColumnIndex("roomType");
    final int _cursorIndexOfOptimizationType = cursor.getColumnIndex("optimizationType");
    final Room _item;
    _item = new Room();
    // Each field is guarded separately, so a missing column never throws, unlike the
    // getColumnIndexOrThrow lookups in the fixed queries.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    // Within a present timestamp column, a NULL value still needs the isNull test, because getLong
    // would return 0.
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      _item.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmp));
    }
    if (_cursorIndexOfLocationId != -1) {
      final String _tmpLocationId;
      _tmpLocationId = cursor.getString(_cursorIndexOfLocationId);
      _item.setLocationId(_tmpLocationId);
    }
    if (_cursorIndexOfRoomName != -1) {
      final String _tmpRoomName;
      _tmpRoomName = cursor.getString(_cursorIndexOfRoomName);
      _item.setRoomName(_tmpRoomName);
    }
    // Room type is converted only when the column exists; a NULL text value reaches the converter
    // as null.
    if (_cursorIndexOfRoomType != -1) {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfRoomType);
      _item.setRoomType(roomEnumConverters.getRoomType(_tmp_2));
    }
    if (_cursorIndexOfOptimizationType != -1) {
      final String _tmp_4;
      _tmp_4 = cursor.getString(_cursorIndexOfOptimizationType);
      _item.setOptimizationType(roomEnumConverters.getOptimizationType(_tmp_4));
    }
    // Always returns a new Room, even when the query selected none of these six columns.
    return _item;
  }
}
