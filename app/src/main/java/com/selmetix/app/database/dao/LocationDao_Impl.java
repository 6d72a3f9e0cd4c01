/*
 * Writes and reads Location rows for LocationDao, plus queries that join Location with Room,
 * IOTHalo and IOTPurifier. Each write runs its adapter in its own transaction and marks it
 * successful only after the adapter returns, so an exception rolls it back in endTransaction.
 * One-shot queries acquire a RoomSQLiteQuery, bind it, read a cursor, and release both in finally.
 * The LiveData queries keep their statement until their Callable is finalized, and call() runs
 * again whenever a listed table changes. observeLocationsWithRooms collects location ids first and
 * fills each location's rooms through one batched IN query.
 */
package com.selmetix.app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.app.database.converter.LocalDateTimeConverter;
import com.selmetix.app.database.converter.LocationTypeConverter;
import com.selmetix.app.database.converter.RoomEnumConverters;
import com.selmetix.app.model.group.groupdata.Location;
import com.selmetix.app.model.group.groupdata.LocationWithRooms;
import com.selmetix.app.model.group.groupdata.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room access for Location rows, keyed by id. The location type is stored as its id text through
 * LocationTypeConverter. observeLocationsWithRooms attaches each location's rooms, matched on
 * Room.locationId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl extends LocationDao {
  private final RoomDatabase __db;

  // Used by all three insert overloads; bind fills the five placeholders in the order of the
  // column list and binds null fields as NULL.
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  // Binds only the id, for both absoluteDelete overloads.
  private final EntityDeletionOrUpdateAdapter<Location> __deletionAdapterOfLocation;

  // Binds all five columns and then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Location> __updateAdapterOfLocation;

  /**
   * One instance of each converter serves every bind and every read of this DAO.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  // Turns the record change timestamp into a Long column and back, both for locations and for the
  // rooms read by the batched fetch.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Used in both directions through getLocationType: from the model type to text when binding, and
  // from column text to the model type when reading.
  private final LocationTypeConverter __locationTypeConverter = new LocationTypeConverter();


  // Builds the three adapters once, and every write method reuses them.
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id is deleted and this one written in full.
        return "INSERT OR REPLACE INTO `Location` (`id`,`recordChangeTimestamp`,`groupId`,`locationName`,`locationType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // A null Long from the converter is stored as NULL.
        final Long _tmp;
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        final String _tmp_1;
        // The overload that takes the model type returns the text to store; a null result is bound
        // as NULL.
        _tmp_1 = __locationTypeConverter.getLocationType(value.getLocationType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; the other fields of the object are ignored.
        return "DELETE FROM `Location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The key placeholders at the end come from the same object, so a row is found by its
        // current key. An object whose key is not stored updates nothing.
        return "UPDATE OR ABORT `Location` SET `id` = ?,`recordChangeTimestamp` = ?,`groupId` = ?,`locationName` = ?,`locationType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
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
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        final String _tmp_1;
        _tmp_1 = __locationTypeConverter.getLocationType(value.getLocationType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Placeholder 6 repeats the id from the same object, so the SET id leaves the key as it
        // is.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Location obj) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // rather than proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocation.insert(obj);
      // Reached only when the adapter did not throw; without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Location... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs form writes every element inside the same transaction, so they are kept or
      // dropped together.
      __insertionAdapterOfLocation.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Location> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in one transaction: a failure part way through keeps none of them.
      __insertionAdapterOfLocation.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final Location obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by id. An object whose id is not stored deletes nothing and raises no
      // error.
      __deletionAdapterOfLocation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends Location> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds each object's id and runs the delete once per element, all within this one
      // transaction.
      __deletionAdapterOfLocation.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Location obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT: a constraint failure throws, and the unmarked transaction is then rolled
      // back in finally.
      __updateAdapterOfLocation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Location> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any element leaves none of the list's updates in place.
      __updateAdapterOfLocation.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Location getLocationIdFromRoom(final String roomId) {
    // Null when the room is missing or its locationId matches no location.
    final String _sql = "SELECT loc.* FROM Location as loc JOIN Room as room ON room.locationId = loc.id WHERE room.id = ?";
    // Acquired with one argument slot and released in finally, after the cursor is closed,
    // whatever the outcome.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null roomId binds NULL. room.id = NULL never holds in SQL, so the result is then null.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These throw when the SELECT lacks a column, unlike the raw-query converter at the end of
      // the class, which skips it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final Location _result;
      // Should several rows match, only the first one read is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Location();
        final String _tmpId;
        // getString gives null for a NULL column, so fields of the returned Location may be null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        _result.setLocationName(_tmpLocationName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLocationType);
        _result.setLocationType(__locationTypeConverter.getLocationType(_tmp_1));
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
  public LiveData<List<Location>> observeAll() {
    final String _sql = "SELECT * FROM Location";
    // The statement has no arguments, so it needs no binding and serves every run of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Observers get a new list each time the Location table changes. With false, call() runs
    // without a transaction of its own, since it reads one table with a single SELECT.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Location"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location _item;
            _item = new Location();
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
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLocationType);
            _item.setLocationType(__locationTypeConverter.getLocationType(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // call() runs again on every change and reuses the statement, so it can't be released there;
      // it is released once this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean locationHasDevices(final String locationId) {
    // Counts the rooms of the location, not the devices inside them. count() always gives one row.
    final String _sql = "SELECT count(room.id) > 0 FROM Room as room WHERE room.locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null locationId binds NULL. locationId = NULL never holds, so count is 0 and the result is
    // false.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // SQLite gives the comparison as 0 or 1. For example, a location with 3 rooms counts 3, 3
        // > 0 yields 1, and the method returns true.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Location>> observeLocations() {
    // Same SQL, tables and mapping as observeAll; each call builds its own LiveData and its own
    // statement.
    final String _sql = "SELECT * FROM Location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[]{"Location"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location _item;
            _item = new Location();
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
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLocationType);
            _item.setLocationType(__locationTypeConverter.getLocationType(_tmp_1));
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

  @Override
  public String getDeviceLocation(final String deviceId) {
    // Device to room to location, for halos and purifiers, the devices that have a roomId column
    // (Essential rows have none). Both placeholders take the same deviceId. Null when the device has no
    // room, its room has no location, or the location has no name.
    final String _sql = "SELECT loc.locationName FROM Location as loc WHERE loc.id IN (SELECT rooms.locationId FROM Room as rooms WHERE rooms.id IN (SELECT halo.roomId FROM IOTHalo as halo WHERE halo.id = ? UNION SELECT purifier.roomId FROM IOTPurifier as purifier WHERE purifier.id = ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // If the halo row and the purifier row point at rooms in different locations, several names
      // can match; only the first row read is returned.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public LiveData<List<LocationWithRooms>> observeLocationsWithRooms() {
    final String _sql = "SELECT * FROM Location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Location and Room both trigger a re-query, because the rooms are part of each item. The
    // location rows and their rooms are read in one transaction, so an item never pairs a
    // location with rooms from a later write.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room","Location"}, true, new Callable<List<LocationWithRooms>>() {
      @Override
      public List<LocationWithRooms> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is walked twice: once to collect ids and once to build items.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
            // One list per location id, filled by the batched room fetch below.
            final ArrayMap<String, ArrayList<Room>> _collectionRooms = new ArrayMap<String, ArrayList<Room>>();
            while (_cursor.moveToNext()) {
              // A row with a NULL id gets no list here and is paired with an empty list later.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<Room> _tmpRoomsCollection = _collectionRooms.get(_tmpKey);
                if (_tmpRoomsCollection == null) {
                  _tmpRoomsCollection = new ArrayList<Room>();
                  _collectionRooms.put(_tmpKey, _tmpRoomsCollection);
                }
              }
            }
            // Rewinds to before the first row, so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills every list before any item is built, so each item already holds its complete
            // rooms.
            __fetchRelationshipRoomAscomSelmetixAppModelGroupGroupdataRoom(_collectionRooms);
            final List<LocationWithRooms> _result = new ArrayList<LocationWithRooms>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LocationWithRooms _item;
              final Location _tmpLocation;
              // A Location is built unless every column is NULL; in that case the item carries a
              // null location.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRecordChangeTimestamp) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfLocationType))) {
                _tmpLocation = new Location();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpLocation.setId(_tmpId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
                }
                _tmpLocation.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _tmpLocation.setGroupId(_tmpGroupId);
                final String _tmpLocationName;
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                _tmpLocation.setLocationName(_tmpLocationName);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfLocationType);
                _tmpLocation.setLocationType(__locationTypeConverter.getLocationType(_tmp_1));
              }  else  {
                _tmpLocation = null;
              }
              ArrayList<Room> _tmpRoomsCollection_1 = null;
              // Items look up their list by id, so two rows with the same id would share one list
              // object.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_1);
              }
              // A location without rooms gets an empty list, never null.
              if (_tmpRoomsCollection_1 == null) {
                _tmpRoomsCollection_1 = new ArrayList<Room>();
              }
              _item = new LocationWithRooms();
              _item.setLocation(_tmpLocation);
              _item.setRooms(_tmpRoomsCollection_1);
              _result.add(_item);
            }
            // Marked only after both passes complete; an exception skips this, and endTransaction
            // then ends the transaction as failed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each location's room list with one IN query over the collected location ids, split into
   * batches of at most 999 bound arguments.
   */
  private void __fetchRelationshipRoomAscomSelmetixAppModelGroupGroupdataRoom(
      final ArrayMap<String, ArrayList<Room>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is nothing to look up, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound variables is 999, so a larger map is cut into chunks that
    // are each fetched by a recursive call. For example, 2100 ids give calls with 999, 999 and 102
    // keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Room>> _tmpInnerMap = new ArrayMap<String, ArrayList<Room>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // A chunk holds the same list objects as _map, so rooms added through the chunk land in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipRoomAscomSelmetixAppModelGroupGroupdataRoom(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Room>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk; it is skipped when the size is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipRoomAscomSelmetixAppModelGroupGroupdataRoom(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`recordChangeTimestamp`,`locationId`,`roomName`,`roomType`,`optimizationType` FROM `Room` WHERE `locationId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key, separated by commas; 3 ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other arguments come before the keys, so the count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a locationId column no room can be matched to a list, so nothing is filled.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "locationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the explicit column list in the SELECT above, so reordering that
      // list means changing these indexes too.
      final int _cursorIndexOfId = 0 + 0;
      final int _cursorIndexOfRecordChangeTimestamp = 0 + 1;
      final int _cursorIndexOfLocationId = 0 + 2;
      final int _cursorIndexOfRoomName = 0 + 3;
      final int _cursorIndexOfRoomType = 0 + 4;
      final int _cursorIndexOfOptimizationType = 0 + 5;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<Room> _tmpRelation = _map.get(_tmpKey);
          // Rooms whose locationId has no list in the map are skipped.
          if (_tmpRelation != null) {
            final Room _item_1;
            _item_1 = new Room();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _item_1.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            _item_1.setLocationId(_tmpLocationId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _item_1.setRoomName(_tmpRoomName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRoomType);
            // Room type and optimization type are stored as text and turned back into their model
            // values by RoomEnumConverters.
            _item_1.setRoomType(__roomEnumConverters.getRoomType(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOptimizationType);
            _item_1.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmp_2));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query with no cancellation signal; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      // Column 0 of the first row; null when there is no row or the value is NULL.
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

  @Override
  protected Location queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Location _result;
      // Only the first row is mapped; an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComSelmetixAppModelGroupGroupdataLocation(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Location> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count; no rows gives an empty list.
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Location _item;
        _item = __entityCursorConverter_ComSelmetixAppModelGroupGroupdataLocation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * For raw queries: a column the SELECT list lacks is skipped, and the field keeps the value a
   * new Location starts with.
   */
  private Location __entityCursorConverter_ComSelmetixAppModelGroupGroupdataLocation(final Cursor cursor) {
    final Location entity;
    entity = new Location();
    // getColumnIndex returns -1 for a column the query did not select, and each check below tests
    // for that.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfLocationName = cursor.getColumnIndex("locationName");
    final int _cursorIndexOfLocationType = cursor.getColumnIndex("locationType");
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      entity.setId(_tmpId);
    }
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      // A NULL column reaches the converter as a null Long.
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
      entity.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfLocationName != -1) {
      final String _tmpLocationName;
      _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
      entity.setLocationName(_tmpLocationName);
    }
    if (_cursorIndexOfLocationType != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfLocationType);
      // Column text goes back through the same converter that wrote it; a missing column leaves
      // the type a new Location starts with.
      entity.setLocationType(__locationTypeConverter.getLocationType(_tmp_1));
    }
    return entity;
  }
}
