/*
 * Stores OptzSettingsModel rows in a Room SQLite database and reads them back. The constructor
 * builds three statement adapters that share the two converter fields. Inserts write all seven
 * columns, while deletes and updates find their rows by the pair of groupId and optimizationType.
 * Each public write runs its adapter inside its own transaction. Reads map cursor rows to new
 * model objects, either by fixed column lookup in getOptimizationSettingModel or through the
 * private converter, which tolerates missing columns, for the raw-query helpers.
 */
package com.selmetix.app.database.dao;

import android.database.Cursor;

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
import com.selmetix.app.model.optimization.OptzSettingsModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptzSettingsModelDao_Impl extends OptzSettingsModelDao {
  // Shared by every adapter and query; each write brackets its adapter call with this database's
  // transaction methods.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<OptzSettingsModel> __insertionAdapterOfOptzSettingsModel;

  private final EntityDeletionOrUpdateAdapter<OptzSettingsModel> __deletionAdapterOfOptzSettingsModel;

  private final EntityDeletionOrUpdateAdapter<OptzSettingsModel> __updateAdapterOfOptzSettingsModel;

  // The same instance converts timestamps in both directions: getDBValue when binding,
  // getModelValue when reading.
  private final LocalDateTimeConverter localDateTimeConverter = new LocalDateTimeConverter();

  // Overloaded getOptimizationType turns the enum into text for binding and turns text back into
  // the enum when reading.
  private final RoomEnumConverters roomEnumConverters = new RoomEnumConverters();

  public OptzSettingsModelDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOptzSettingsModel = new EntityInsertionAdapter<OptzSettingsModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that collides with an existing row on a unique or primary key
        // remove that row and write this one, so insert also acts as an upsert; the column list
        // order fixes the bind indexes 1 to 7 below.
        return "INSERT OR REPLACE INTO `OptzSettingsModel` (`id`,`recordChangeTimestamp`,`groupId`,`canEdit`,`isPredefined`,`optimizationType`,`isDefault`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // A null timestamp, or one the converter maps to null, is stored as SQL NULL instead of a
        // number.
        final Long _tmp = localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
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
        // Booleans are stored as 1 or 0 and read back as value != 0, so true is bound as 1 and
        // read back as true.
        final int _tmp_1 = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isPredefined() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // The enum is stored as the converter's text; a null result binds NULL.
        final String _tmp_3 = roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final int _tmp_4 = value.isDefault() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    this.__deletionAdapterOfOptzSettingsModel = new EntityDeletionOrUpdateAdapter<OptzSettingsModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on groupId and optimizationType rather than id, so every row sharing that pair
        // is removed, and an entity whose groupId or type is null removes nothing because NULL =
        // NULL is not true in SQL.
        return "DELETE FROM `OptzSettingsModel` WHERE `groupId` = ? AND `optimizationType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsModel value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        final String _tmp = roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfOptzSettingsModel = new EntityDeletionOrUpdateAdapter<OptzSettingsModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception, which then
        // rolls back the transaction opened in update.
        return "UPDATE OR ABORT `OptzSettingsModel` SET `id` = ?,`recordChangeTimestamp` = ?,`groupId` = ?,`canEdit` = ?,`isPredefined` = ?,`optimizationType` = ?,`isDefault` = ? WHERE `groupId` = ? AND `optimizationType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptzSettingsModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp = localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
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
        final int _tmp_1 = value.getCanEdit() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isPredefined() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final String _tmp_3 = roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final int _tmp_4 = value.isDefault() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        // Indexes 8 and 9 repeat the values bound at 3 and 6 from the same object, so an update
        // can rewrite id and the flags but cannot move a row to another groupId or
        // optimizationType.
        if (value.getGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupId());
        }
        final String _tmp_5 = roomEnumConverters.getOptimizationType(value.getOptimizationType());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
      }
    };
  }

  @Override
  public void insert(final OptzSettingsModel entity) {
    // Room's check that no suspending transaction is open before this blocking write runs.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfOptzSettingsModel.insert(entity);
      // Reached only if the adapter did not throw; otherwise endTransaction in the finally block
      // rolls the insert back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final OptzSettingsModel... entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All entities go through one transaction, so a failure on any of them also undoes the rows
      // written earlier in the same call.
      __insertionAdapterOfOptzSettingsModel.insert(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends OptzSettingsModel> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same all-or-nothing behaviour as the varargs form, driven by the list's iteration order.
      __insertionAdapterOfOptzSettingsModel.insert(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final OptzSettingsModel entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds the entity's groupId and type into the DELETE; its other fields are ignored.
      __deletionAdapterOfOptzSettingsModel.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends OptzSettingsModel> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the DELETE once per entity in one transaction; one failure rolls back every deletion
      // in the call.
      __deletionAdapterOfOptzSettingsModel.handleMultiple(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final OptzSettingsModel entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Locates the row by the entity's own groupId and type; if no row matches, nothing changes
      // and no error is raised.
      __updateAdapterOfOptzSettingsModel.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends OptzSettingsModel> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each entity is updated in turn inside a single transaction, so a failure on a later one
      // rolls back earlier updates.
      __updateAdapterOfOptzSettingsModel.handleMultiple(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public OptzSettingsModel getOptimizationSettingModel(final OptimizationType optimizationType,
      final String groupId) {
    final String _sql = "SELECT * FROM OptzSettingsModel WHERE optimizationType = ? AND groupId = ?";
    // Takes a pooled statement with two argument slots; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in the order of the placeholders: optimizationType at 1, groupId at 2.
    int _argIndex = 1;
    final String _tmp = roomEnumConverters.getOptimizationType(optimizationType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null groupId binds NULL, which no row can equal, so the method then returns null.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Because the query is SELECT *, a missing column means the table does not match this code,
      // and the lookup throws instead of skipping the field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
      final int _cursorIndexOfIsPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredefined");
      final int _cursorIndexOfOptimizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizationType");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final OptzSettingsModel _result;
      // Only the first row is used; extra rows with the same pair are ignored, and no row yields
      // null.
      if(_cursor.moveToFirst()) {
        _result = new OptzSettingsModel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmpRecordChangeTimestamp;
        // Checked first because getLong on a NULL field yields 0, which would turn into a real
        // timestamp instead of null.
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmpRecordChangeTimestamp = null;
        } else {
          _tmpRecordChangeTimestamp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        _result.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final boolean _tmpCanEdit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanEdit);
        _tmpCanEdit = _tmp_1 != 0;
        _result.setCanEdit(_tmpCanEdit);
        final boolean _tmpIsPredefined;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPredefined);
        _tmpIsPredefined = _tmp_2 != 0;
        _result.setPredefined(_tmpIsPredefined);
        final OptimizationType _tmpOptimizationType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOptimizationType);
        _tmpOptimizationType = roomEnumConverters.getOptimizationType(_tmp_3);
        _result.setOptimizationType(_tmpOptimizationType);
        final boolean _tmpIsDefault;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_4 != 0;
        _result.setDefault(_tmpIsDefault);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even when mapping throws, so the cursor is closed and the statement goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    // Reads column 0 of the first row only, so a query such as SELECT COUNT(*) with three matching
    // rows returns 3; an empty result or a NULL value returns null.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // The NULL check keeps a NULL value from becoming 0, which getInt would return.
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
  protected OptzSettingsModel queryEntity(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // Runs the caller's raw query as given; any arguments must already be bound in it.
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final OptzSettingsModel _result;
      if(_cursor.moveToFirst()) {
        // Maps only the first row through the lenient converter, so a query that selects a subset
        // of columns still produces a partly filled model.
        _result = __entityCursorConverter_comWindAppModelOptimizationOptzSettingsModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<OptzSettingsModel> doFindAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // The list is sized from the row count, and moveToNext from the initial position visits each
      // row once; an empty result gives an empty list, never null.
      final List<OptzSettingsModel> _result = new ArrayList<OptzSettingsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OptzSettingsModel _item;
        _item = __entityCursorConverter_comWindAppModelOptimizationOptzSettingsModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps the cursor's current row without moving it. getColumnIndex returns -1 for an absent
  // column, and each field below is set only when its column exists, so fields missing from a raw
  // query keep the values a new OptzSettingsModel starts with.
  private OptzSettingsModel __entityCursorConverter_comWindAppModelOptimizationOptzSettingsModel(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfCanEdit = cursor.getColumnIndex("canEdit");
    final int _cursorIndexOfIsPredefined = cursor.getColumnIndex("isPredefined");
    final int _cursorIndexOfOptimizationType = cursor.getColumnIndex("optimizationType");
    final int _cursorIndexOfIsDefault = cursor.getColumnIndex("isDefault");
    final OptzSettingsModel _item;
    _item = new OptzSettingsModel();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    // Same null handling as in the fixed query, so a stored NULL timestamp is passed to the
    // converter as null rather than as 0.
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmpRecordChangeTimestamp;
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmpRecordChangeTimestamp = null;
      } else {
        _tmpRecordChangeTimestamp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      _item.setRecordChangeTimestamp(localDateTimeConverter.getModelValue(_tmpRecordChangeTimestamp));
    }
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
      _item.setGroupId(_tmpGroupId);
    }
    // Any non-zero integer counts as true, for example a stored 1 or 2 both give canEdit true.
    if (_cursorIndexOfCanEdit != -1) {
      final boolean _tmpCanEdit;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfCanEdit);
      _tmpCanEdit = _tmp != 0;
      _item.setCanEdit(_tmpCanEdit);
    }
    if (_cursorIndexOfIsPredefined != -1) {
      final boolean _tmpIsPredefined;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsPredefined);
      _tmpIsPredefined = _tmp_1 != 0;
      _item.setPredefined(_tmpIsPredefined);
    }
    // The stored text goes back through the same converter instance used for binding, so types
    // round-trip as the converter defines.
    if (_cursorIndexOfOptimizationType != -1) {
      final OptimizationType _tmpOptimizationType;
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfOptimizationType);
      _tmpOptimizationType = roomEnumConverters.getOptimizationType(_tmp_2);
      _item.setOptimizationType(_tmpOptimizationType);
    }
    if (_cursorIndexOfIsDefault != -1) {
      final boolean _tmpIsDefault;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsDefault);
      _tmpIsDefault = _tmp_3 != 0;
      _item.setDefault(_tmpIsDefault);
    }
    // Returned on every path, even when none of the expected columns were present, in which case
    // every field holds its initial value.
    return _item;
  }
}
