/*
 * Maps UserGroup link rows, each pairing a user id with a group id, to and from the UserGroup
 * table. The constructor prepares an insert that replaces by id, a delete by id and an update by
 * id. Every write method runs one adapter call inside its own transaction on the shared database.
 * Reads take a query from the caller and build each UserGroup through the private row converter,
 * which shares the timestamp converter with the binds.
 */
package com.selmetix.app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmetix.app.database.converter.LocalDateTimeConverter;
import com.selmetix.app.model.group.groupdata.UserGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access for UserGroup rows, each linking one user to one group, keyed by id. Only the
 * operations BaseDao declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserGroupDao_Impl extends UserGroupDao {
  // The database all adapters and reads use, supplied at construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserGroup> __insertionAdapterOfUserGroup;

  private final EntityDeletionOrUpdateAdapter<UserGroup> __deletionAdapterOfUserGroup;

  private final EntityDeletionOrUpdateAdapter<UserGroup> __updateAdapterOfUserGroup;

  /**
   * One instance of each converter serves every bind and every read of this DAO.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();


  // Only wires the adapters to the database. No SQL runs until a write method is called.
  public UserGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserGroup = new EntityInsertionAdapter<UserGroup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id is deleted and this one written in full.
        return "INSERT OR REPLACE INTO `UserGroup` (`id`,`recordChangeTimestamp`,`groupId`,`userId`) VALUES (?,?,?,?)";
      }

      // The bind order here is id, timestamp, groupId, userId, matching this table's own column
      // list rather than the User table's order.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserGroup value) {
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
        // Both link fields may be null and then bind NULL. Nothing in this adapter checks that the
        // ids refer to stored users or groups.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfUserGroup = new EntityDeletionOrUpdateAdapter<UserGroup>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; the other fields of the object are ignored.
        return "DELETE FROM `UserGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGroup value) {
        // Only the key is used. A link with a null id deletes nothing, because `id = NULL` never
        // matches.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUserGroup = new EntityDeletionOrUpdateAdapter<UserGroup>(__db) {
      @Override
      public String createQuery() {
        // The key placeholders at the end come from the same object, so a row is found by its
        // current key. An object whose key is not stored updates nothing.
        return "UPDATE OR ABORT `UserGroup` SET `id` = ?,`recordChangeTimestamp` = ?,`groupId` = ?,`userId` = ? WHERE `id` = ?";
      }

      // Five binds in all: the four SET values and then the WHERE key. Both id binds read getId(),
      // so a link's key cannot be changed through update.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserGroup value) {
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
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // Placeholder 5 selects the row. It must be the same key bound for SET id, which is why
        // getId() is read again here.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final UserGroup obj) {
    // Refuses a call from inside a suspending Room transaction, then writes in its own
    // transaction. The finally block ends it and rolls back if insert threw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGroup.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserGroup... obj) {
    // Every element is written under one transaction, so an exception on any element leaves the
    // table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGroup.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserGroup> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in one transaction: a failure part way through keeps none of them.
      __insertionAdapterOfUserGroup.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final UserGroup obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is dropped, so a missing id is silent.
      __deletionAdapterOfUserGroup.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends UserGroup> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One delete per element, with all of them committed together or none at all.
      __deletionAdapterOfUserGroup.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserGroup obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR ABORT constraint failure throws past setTransactionSuccessful, so the finally block
      // rolls the update back.
      __updateAdapterOfUserGroup.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserGroup> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserGroup.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Read directly rather than copied, and closed in finally even if a read throws.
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
  protected UserGroup queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final UserGroup _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComSelmetixAppModelGroupGroupdataUserGroup(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<UserGroup> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Capacity comes from getCount. No rows gives an empty list rather than null.
      final List<UserGroup> _result = new ArrayList<UserGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserGroup _item;
        _item = __entityCursorConverter_ComSelmetixAppModelGroupGroupdataUserGroup(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * For raw queries: a column the SELECT list lacks is skipped, and the field keeps the value a
   * new UserGroup starts with.
   */
  private UserGroup __entityCursorConverter_ComSelmetixAppModelGroupGroupdataUserGroup(final Cursor cursor) {
    final UserGroup entity;
    entity = new UserGroup();
    // Looked up by name, so the SELECT order is free. A column missing from the result returns -1
    // and its field is left untouched.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      entity.setId(_tmpId);
    }
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp;
      // A NULL timestamp stays null on its way to the converter instead of being read as a number.
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
      entity.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      entity.setUserId(_tmpUserId);
    }
    return entity;
  }
}
