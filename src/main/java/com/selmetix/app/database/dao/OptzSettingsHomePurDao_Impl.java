/*
 * Stores and reads home-purifier optimization settings through Room, one row per groupId and
 * optimizationType pair. The constructor builds three statement adapters that bind an entity's
 * fields as positional parameters: inserts replace a conflicting row, while deletes and updates
 * match on the key pair. Each write method runs its adapter inside a transaction that is committed
 * only if the adapter call returns normally. Reads turn stored text back into enums with
 * RoomEnumConverters and the stored Long back into a timestamp with LocalDateTimeConverter. The
 * keyed lookup returns null when no row matches, and the observed query runs again whenever the
 * Room, IOTPurifier or OptzSettingsHomePur tables change.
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
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.model.optimization.OptzSettingsHomePur;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO behind the abstract OptzSettingsHomePurDao. One database reference and one instance
 * of each converter are shared by every adapter and query below, so values are written and read
 * back through the same mapping.
 */
public final class OptzSettingsHomePurDao_Impl extends OptzSettingsHomePurDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<OptzSettingsHomePur> __insertionAdapterOfOptzSettingsHomePur;

  /**
   * Converts each enum to the String stored in its column and back again. The same instance serves
   * binds and reads, so a value written by insert compares equal in the WHERE clauses of the keyed
   * queries.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  private final EntityDeletionOrUpdateAdapter<OptzSettingsHomePur> __deletionAdapterOfOptzSettingsHomePur;

  private final EntityDeletionOrUpdateAdapter<OptzSettingsHomePur> __updateAdapterOfOptzSettingsHomePur;

  public OptzSettingsHomePurDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOptzSettingsHomePur = new EntityInsertionAdapter<OptzSettingsHomePur>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that conflicts with a uniqueness constraint before writing
        // the new one, so insert also acts as an upsert. The seven placeholders follow the column
        // list, and bind below must fill them in exactly this order.
        return "INSERT OR REPLACE INTO `OptzSettingsHomePur` (`groupId`,`optimizationType`,`lightModeType`,`fanModeType`,`autoMaxFanSpeed`,`id`,`recordChangeTimestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsHomePur value) {
        // Each nullable value goes through bindNull when it is null, so absent fields are stored
        // as SQL NULL rather than as text.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        final String _tmp;
        // The enum is converted first, and only the converted String is tested for null, so a
        // converter that maps a value to null also produces NULL in the column.
        _tmp = __roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomEnumConverters.getIoTLightModeType(value.getLightModeType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomEnumConverters.getIoTHomePurFanModeType(value.getFanModeType());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // autoMaxFanSpeed comes from a primitive int getter, so it is never null and is always
        // bound as a number. For example, a speed of 3 is stored as INTEGER 3.
        stmt.bindLong(5, value.getAutoMaxFanSpeed());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        final Long _tmp_3;
        // The timestamp is stored as the Long the converter returns; a null result leaves
        // recordChangeTimestamp NULL.
        _tmp_3 = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfOptzSettingsHomePur = new EntityDeletionOrUpdateAdapter<OptzSettingsHomePur>(__db) {
      @Override
      public String createQuery() {
        // Only groupId and optimizationType identify the row, and the object's other fields are
        // ignored. If either key is null, the comparison `= NULL` is never true in SQL, so no row
        // is deleted.
        return "DELETE FROM `OptzSettingsHomePur` WHERE `groupId` = ? AND `optimizationType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsHomePur value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        final String _tmp;
        _tmp = __roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfOptzSettingsHomePur = new EntityDeletionOrUpdateAdapter<OptzSettingsHomePur>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 7 are the new values, and 8 and 9 are the key used in WHERE. Both sets
        // come from the same object, so update can only change a row that already has the entity's
        // key. Changing groupId on the object and then calling update matches no row and changes
        // nothing. OR ABORT makes a constraint conflict fail the statement instead of replacing
        // rows.
        return "UPDATE OR ABORT `OptzSettingsHomePur` SET `groupId` = ?,`optimizationType` = ?,`lightModeType` = ?,`fanModeType` = ?,`autoMaxFanSpeed` = ?,`id` = ?,`recordChangeTimestamp` = ? WHERE `groupId` = ? AND `optimizationType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsHomePur value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        final String _tmp;
        _tmp = __roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomEnumConverters.getIoTLightModeType(value.getLightModeType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomEnumConverters.getIoTHomePurFanModeType(value.getFanModeType());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        stmt.bindLong(5, value.getAutoMaxFanSpeed());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        final Long _tmp_3;
        _tmp_3 = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // Parameters 8 and 9 repeat the key bound at 1 and 2 for the WHERE clause.
        if (value.getGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupId());
        }
        final String _tmp_4;
        _tmp_4 = __roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
  }

  @Override
  public void insert(final OptzSettingsHomePur obj) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    // setTransactionSuccessful is reached only when the adapter returns, so an exception skips it
    // and endTransaction rolls the write back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfOptzSettingsHomePur.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final OptzSettingsHomePur... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All varargs elements are written in one transaction, so if one row fails, the rows written
      // before it are rolled back too.
      __insertionAdapterOfOptzSettingsHomePur.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends OptzSettingsHomePur> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every list element goes through the single transaction, so the list is written completely
      // or not at all.
      __insertionAdapterOfOptzSettingsHomePur.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final OptzSettingsHomePur obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here. Deleting a row that
      // does not exist is not an error.
      __deletionAdapterOfOptzSettingsHomePur.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends OptzSettingsHomePur> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per element, all inside this one
      // transaction.
      __deletionAdapterOfOptzSettingsHomePur.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final OptzSettingsHomePur obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An update whose key matches no row changes nothing and raises no error, so callers cannot
      // tell it apart from a successful update.
      __updateAdapterOfOptzSettingsHomePur.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends OptzSettingsHomePur> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfOptzSettingsHomePur.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public OptzSettingsHomePur getHomePurifierOptimizationSetting(final String groupId,
      final OptimizationType optimizationType) {
    final String _sql = "SELECT * FROM OptzSettingsHomePur WHERE groupId = ? AND optimizationType = ?";
    // Takes a statement with two argument slots from Room's pool. The finally block releases it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    final String _tmp;
    // The enum goes through the same converter used on write, so the bound text matches the stored
    // column.
    _tmp = __roomEnumConverters.getOptimizationType(optimizationType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, so callers must stay off the main thread unless Room
    // is configured to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * must supply every column, so a missing column throws here instead of leaving a
      // field unset.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
      final int _cursorIndexOfLightModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightModeType");
      final int _cursorIndexOfFanModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "fanModeType");
      final int _cursorIndexOfAutoMaxFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "autoMaxFanSpeed");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final OptzSettingsHomePur _result;
      // Only the first row is mapped, and any further matches are ignored. When no row matches,
      // the method returns null instead of an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new OptzSettingsHomePur();
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpOptimizationType;
        _tmpOptimizationType = _cursor.getString(_cursorIndexOfOptimizationType);
        _result.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmpOptimizationType));
        final String _tmpLightModeType;
        _tmpLightModeType = _cursor.getString(_cursorIndexOfLightModeType);
        _result.setLightModeType(__roomEnumConverters.getIoTLightModeType(_tmpLightModeType));
        final String _tmpFanModeType;
        _tmpFanModeType = _cursor.getString(_cursorIndexOfFanModeType);
        _result.setFanModeType(__roomEnumConverters.getIoTHomePurFanModeType(_tmpFanModeType));
        final int _tmpAutoMaxFanSpeed;
        _tmpAutoMaxFanSpeed = _cursor.getInt(_cursorIndexOfAutoMaxFanSpeed);
        _result.setAutoMaxFanSpeed(_tmpAutoMaxFanSpeed);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp_1;
        // The null check keeps a stored NULL timestamp as null; reading it with getLong alone
        // would not give null.
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed, and both steps run
      // even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<OptzSettingsHomePur> observeModeSettingsForPurifier(final String groupId,
      final String purId) {
    // Finds the room that contains the purifier with id purId, then the settings row whose
    // optimizationType equals that room's and whose groupId equals the argument. The first
    // placeholder is the purifier id, which is why purId is bound before groupId even though it is
    // the second parameter.
    final String _sql = "SELECT optzSettings.*\n"
            + "FROM Room ro\n"
            + "JOIN IOTPurifier pur ON pur.roomId = ro.id\n"
            + "JOIN OptzSettingsHomePur optzSettings ON optzSettings.optimizationType = ro.optimizationType\n"
            + "WHERE pur.id = ? AND optzSettings.groupId = ?\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (purId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The LiveData runs the callable when it becomes active and runs it again after any write to
    // one of the three listed tables. A write to any one of them can change the join result. The
    // false flag means the query is not wrapped in a transaction. When no row matches, null is
    // emitted.
    return db.getInvalidationTracker().createLiveData(new String[] {"Room","IOTPurifier","OptzSettingsHomePur"}, false, new Callable<OptzSettingsHomePur>() {
      @Override
      public OptzSettingsHomePur call() throws Exception {
        // The same statement object is queried on every refresh, so its bound purId and groupId
        // stay fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
          final int _cursorIndexOfLightModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightModeType");
          final int _cursorIndexOfFanModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "fanModeType");
          final int _cursorIndexOfAutoMaxFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "autoMaxFanSpeed");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final OptzSettingsHomePur _result;
          // As in the keyed lookup, only the first joined row becomes the result. For example, if
          // two rooms could match, only the first one the cursor returns is used.
          if(_cursor.moveToFirst()) {
            _result = new OptzSettingsHomePur();
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _result.setGroupId(_tmpGroupId);
            final String _tmpOptimizationType;
            _tmpOptimizationType = _cursor.getString(_cursorIndexOfOptimizationType);
            _result.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmpOptimizationType));
            final String _tmpLightModeType;
            _tmpLightModeType = _cursor.getString(_cursorIndexOfLightModeType);
            _result.setLightModeType(__roomEnumConverters.getIoTLightModeType(_tmpLightModeType));
            final String _tmpFanModeType;
            _tmpFanModeType = _cursor.getString(_cursorIndexOfFanModeType);
            _result.setFanModeType(__roomEnumConverters.getIoTHomePurFanModeType(_tmpFanModeType));
            final int _tmpAutoMaxFanSpeed;
            _tmpAutoMaxFanSpeed = _cursor.getInt(_cursorIndexOfAutoMaxFanSpeed);
            _result.setAutoMaxFanSpeed(_tmpAutoMaxFanSpeed);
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
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused on every re-query, so it is only released with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Integer _result;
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
  protected OptzSettingsHomePur queryEntity(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final OptzSettingsHomePur _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComWindAppModelOptimizationOptzSettingsHomePur(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<OptzSettingsHomePur> doFindAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // The list is presized from getCount. moveToNext starts before the first row, so the loop
      // maps every row in cursor order, and an empty cursor gives an empty list rather than null.
      final List<OptzSettingsHomePur> _result = new ArrayList<OptzSettingsHomePur>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OptzSettingsHomePur _item;
        _item = __entityCursorConverter_ComWindAppModelOptimizationOptzSettingsHomePur(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Unlike the keyed queries, this uses getColumnIndex, which returns -1 for a column the query
   * did not select. Each field is set only when its column is present, so a raw query selecting
   * just groupId and fanModeType leaves the other fields at the entity's defaults.
   */
  private OptzSettingsHomePur __entityCursorConverter_ComWindAppModelOptimizationOptzSettingsHomePur(
      final Cursor cursor) {
    final OptzSettingsHomePur entity = new OptzSettingsHomePur();
    final int _indexGroupId = cursor.getColumnIndex("groupId");
    final int _indexOptimizationType = cursor.getColumnIndex("optimizationType");
    final int _indexLightModeType = cursor.getColumnIndex("lightModeType");
    final int _indexFanModeType = cursor.getColumnIndex("fanModeType");
    final int _indexAutoMaxFanSpeed = cursor.getColumnIndex("autoMaxFanSpeed");
    final int _indexId = cursor.getColumnIndex("id");
    final int _indexRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    if (_indexGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = cursor.getString(_indexGroupId);
      entity.setGroupId(_tmpGroupId);
    }
    if (_indexOptimizationType != -1) {
      final String _tmpOptimizationType;
      _tmpOptimizationType = cursor.getString(_indexOptimizationType);
      entity.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmpOptimizationType));
    }
    if (_indexLightModeType != -1) {
      final String _tmpLightModeType;
      _tmpLightModeType = cursor.getString(_indexLightModeType);
      entity.setLightModeType(__roomEnumConverters.getIoTLightModeType(_tmpLightModeType));
    }
    if (_indexFanModeType != -1) {
      final String _tmpFanModeType;
      _tmpFanModeType = cursor.getString(_indexFanModeType);
      entity.setFanModeType(__roomEnumConverters.getIoTHomePurFanModeType(_tmpFanModeType));
    }
    if (_indexAutoMaxFanSpeed != -1) {
      final int _tmpAutoMaxFanSpeed;
      _tmpAutoMaxFanSpeed = cursor.getInt(_indexAutoMaxFanSpeed);
      entity.setAutoMaxFanSpeed(_tmpAutoMaxFanSpeed);
    }
    if (_indexId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_indexId);
      entity.setId(_tmpId);
    }
    if (_indexRecordChangeTimestamp != -1) {
      final Long _tmp;
      // The NULL check keeps a missing timestamp as null before conversion, matching how the keyed
      // queries read this column.
      if (cursor.isNull(_indexRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_indexRecordChangeTimestamp);
      }
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    return entity;
  }
}
