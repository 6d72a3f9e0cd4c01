/*
 * Writes, deletes, updates and reads OptzSettingsHalo rows in SQLite through the RoomDatabase
 * handed to the constructor. The constructor builds three statement adapters, for
 * insert-or-replace, delete by key and update by key, and each one binds fields in the placeholder
 * order of its SQL. The two enums become strings and the timestamp becomes a long through the
 * shared converter instances, and entity reads turn them back through the matching converter
 * calls. Every write method runs its adapter inside its own transaction.
 * observeModeSettingsForHalo returns LiveData that re-runs its join whenever Room, IOTHalo or
 * OptzSettingsHalo changes, and the three protected helpers run any SupportSQLiteQuery they are
 * given.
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
import com.selmetix.app.model.optimization.OptzSettingsHalo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for OptzSettingsHalo rows, a group's light setting for one optimization type. Rows are
 * keyed by (groupId, optimizationType); enums are stored as their identifiers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptzSettingsHaloDao_Impl extends OptzSettingsHaloDao {
  // Every adapter, transaction, query and the invalidation tracker go through this one database,
  // so all methods share its transaction state.
  private final RoomDatabase __db;

  // One adapter serves all three insert overloads, which differ only in how many objects they
  // pass.
  private final EntityInsertionAdapter<OptzSettingsHalo> __insertionAdapterOfOptzSettingsHalo;

  private final EntityDeletionOrUpdateAdapter<OptzSettingsHalo> __deletionAdapterOfOptzSettingsHalo;

  private final EntityDeletionOrUpdateAdapter<OptzSettingsHalo> __updateAdapterOfOptzSettingsHalo;

  /**
   * One instance of each converter serves every bind and every read of this DAO.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();


  // In each adapter, bind indexes must stay in step with the column list in its createQuery
  // string; reordering columns without rebinding would store values in the wrong columns.
  public OptzSettingsHaloDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptzSettingsHalo = new EntityInsertionAdapter<OptzSettingsHalo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same groupId and optimizationType is deleted and this one written in full.
        return "INSERT OR REPLACE INTO `OptzSettingsHalo` (`groupId`,`optimizationType`,`lightModeType`,`id`,`recordChangeTimestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsHalo value) {
        // A null field is bound as SQL NULL instead of calling bindString, which does not accept
        // null.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        final String _tmp;
        // The key column holds the converter's string for the enum, so every lookup of
        // optimizationType must convert its argument the same way, as the read methods here do.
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
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        final Long _tmp_2;
        // The timestamp is stored as the converter's Long; a null result is bound as NULL so that
        // reads can turn it back into null.
        _tmp_2 = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          // _tmp_2 is unboxed here, and the null check above is what keeps this from throwing
          // NullPointerException.
          stmt.bindLong(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfOptzSettingsHalo = new EntityDeletionOrUpdateAdapter<OptzSettingsHalo>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; the other fields of the object are ignored.
        return "DELETE FROM `OptzSettingsHalo` WHERE `groupId` = ? AND `optimizationType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsHalo value) {
        // Only placeholders 1 and 2 exist in the DELETE. A NULL here never matches, because NULL =
        // NULL is not true in SQL, so such an object deletes nothing.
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
    this.__updateAdapterOfOptzSettingsHalo = new EntityDeletionOrUpdateAdapter<OptzSettingsHalo>(__db) {
      @Override
      public String createQuery() {
        // The key placeholders at the end come from the same object, so a row is found by its
        // current key. An object whose key is not stored updates nothing.
        return "UPDATE OR ABORT `OptzSettingsHalo` SET `groupId` = ?,`optimizationType` = ?,`lightModeType` = ?,`id` = ?,`recordChangeTimestamp` = ? WHERE `groupId` = ? AND `optimizationType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsHalo value) {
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
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        final Long _tmp_2;
        _tmp_2 = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // Placeholders 6 and 7 repeat 1 and 2, so SET can never move a row to a new key. For
        // example, an object whose groupId was changed from g1 to g2 updates only an existing (g2,
        // type) row and leaves the g1 row untouched.
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupId());
        }
        final String _tmp_3;
        _tmp_3 = __roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
  }

  @Override
  public void insert(final OptzSettingsHalo obj) {
    // This throws if the call is made from inside a suspending transaction, where a blocking
    // transaction here could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE this never fails on a duplicate key; the older row is replaced in full, id
      // and timestamp included.
      __insertionAdapterOfOptzSettingsHalo.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      // When insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back; the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OptzSettingsHalo... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty array writes nothing and commits an empty transaction.
      __insertionAdapterOfOptzSettingsHalo.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends OptzSettingsHalo> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in one transaction: a failure part way through keeps none of them.
      __insertionAdapterOfOptzSettingsHalo.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final OptzSettingsHalo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped, so a key that is not stored
      // deletes nothing and raises no error.
      __deletionAdapterOfOptzSettingsHalo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends OptzSettingsHalo> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction: a failure on any item keeps none of the deletions.
      __deletionAdapterOfOptzSettingsHalo.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OptzSettingsHalo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a constraint violation throw; the finally block then rolls back and the
      // caller gets the exception.
      __updateAdapterOfOptzSettingsHalo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends OptzSettingsHalo> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on one object also undoes the updates already applied to earlier objects in the
      // list.
      __updateAdapterOfOptzSettingsHalo.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OptzSettingsHalo getHaloOptimizationSetting(final String groupId,
      final OptimizationType optimizationType) {
    // At most one row per (groupId, optimizationType), the table key; null when the group has none.
    final String _sql = "SELECT * FROM OptzSettingsHalo WHERE groupId = ? AND optimizationType = ?";
    // The two-argument statement comes from a shared pool and must be released; the finally block
    // below does this after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    final String _tmp;
    // The argument is converted exactly as the adapters convert it on write, so the string
    // compared equals the stored one.
    _tmp = __roomEnumConverters.getOptimizationType(optimizationType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is absent, which is safe here because SELECT *
      // returns every column; the raw-query mapper at the end of the class tolerates missing
      // columns instead.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
      final int _cursorIndexOfLightModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightModeType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final OptzSettingsHalo _result;
      if(_cursor.moveToFirst()) {
        _result = new OptzSettingsHalo();
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOptimizationType);
        _result.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLightModeType);
        _result.setLightModeType(__roomEnumConverters.getIoTLightModeType(_tmp_2));
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp_3;
        // getLong returns 0 for a NULL column, so without this check a missing timestamp would
        // reach the converter as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp_3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both run even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<OptzSettingsHalo> observeModeSettingsForHalo(final String groupId, final String halId) {
    // As for the home purifier: the halo's room gives the optimization type, and the group's row for
    // that type is emitted; null for a halo with no room or a type with no row. halId fills the first
    // placeholder because the SQL filters hal.id first.
    final String _sql = "SELECT optzSettings.* FROM Room ro JOIN IOTHalo hal ON hal.roomId = ro.id JOIN OptzSettingsHalo optzSettings ON optzSettings.optimizationType = ro.optimizationType WHERE hal.id = ? AND optzSettings.groupId = ?";
    // This statement lives as long as the LiveData, because every refresh re-runs it, so it is not
    // released after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (halId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, halId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The three tables listed are the ones the join reads; a write to any of them triggers a new
    // query, and the result is delivered to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Room","IOTHalo","OptzSettingsHalo"}, false, new Callable<OptzSettingsHalo>() {
      @Override
      public OptzSettingsHalo call() throws Exception {
        // Each refresh reuses the arguments bound above, so the LiveData always follows the same
        // halId and groupId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
          final int _cursorIndexOfLightModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightModeType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final OptzSettingsHalo _result;
          // Only the first row of the join is used; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = new OptzSettingsHalo();
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _result.setGroupId(_tmpGroupId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOptimizationType);
            _result.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLightModeType);
            _result.setLightModeType(__roomEnumConverters.getIoTLightModeType(_tmp_1));
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmp_2;
            // NULL is checked before getLong for the same reason as in getHaloOptimizationSetting:
            // getLong would turn NULL into 0.
            if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
            }
            _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected, which is
      // why no finally block releases it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Integer _result;
      // Column 0 of the first row; null when there is no row or the value is NULL.
      if (_cursor.moveToFirst()) {
        // A NULL in column 0 is checked first because getInt would report it as 0, and a count or
        // flag of 0 could not then be told apart from no value.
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

  // Returns the first row mapped by the lenient converter below, or null when the query returns no
  // rows; any further rows are ignored.
  @Override
  protected OptzSettingsHalo queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final OptzSettingsHalo _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComSelmetixAppModelOptimizationOptzSettingsHalo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // An empty result gives an empty list, never null; rows keep the cursor's order.
  @Override
  protected List<OptzSettingsHalo> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount presizes the list so it does not grow while rows are added.
      final List<OptzSettingsHalo> _result = new ArrayList<OptzSettingsHalo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first one
      // included.
      while(_cursor.moveToNext()) {
        final OptzSettingsHalo _item;
        _item = __entityCursorConverter_ComSelmetixAppModelOptimizationOptzSettingsHalo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * For raw queries: a column the SELECT list lacks is skipped, and the field keeps the value a
   * new OptzSettingsHalo starts with.
   */
  private OptzSettingsHalo __entityCursorConverter_ComSelmetixAppModelOptimizationOptzSettingsHalo(final Cursor cursor) {
    final OptzSettingsHalo entity;
    entity = new OptzSettingsHalo();
    // getColumnIndex returns -1 instead of throwing when a column is absent, and each block below
    // checks for -1 before reading.
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfOptimizationType = cursor.getColumnIndex("optimizationType");
    final int _cursorIndexOfLightModeType = cursor.getColumnIndex("lightModeType");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
      entity.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfOptimizationType != -1) {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfOptimizationType);
      entity.setOptimizationType(__roomEnumConverters.getOptimizationType(_tmp));
    }
    if (_cursorIndexOfLightModeType != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfLightModeType);
      entity.setLightModeType(__roomEnumConverters.getIoTLightModeType(_tmp_1));
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      entity.setId(_tmpId);
    }
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp_2;
      // As in the other readers, NULL is checked before getLong so that a missing timestamp stays
      // null instead of becoming 0.
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
    }
    // A cursor holding none of the five columns still yields a new, non-null OptzSettingsHalo with
    // every field at its starting value.
    return entity;
  }
}
