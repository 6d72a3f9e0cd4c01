/*
 * Writes and reads Group rows for GroupDao through Room's statement adapters and cursors. Each
 * write method runs in its own transaction: begin, adapter call, mark successful, and end in
 * finally, so an exception leaves the transaction unmarked and endTransaction rolls it back. The
 * three adapters share one LocalDateTimeConverter, which turns the record change timestamp into a
 * Long column and back, while the other fields are bound as text or NULL. Reads take a query built
 * by the caller and map the cursor through one converter that tolerates missing columns.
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
import com.selmetix.app.model.group.groupdata.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access for Group rows, keyed by id. Group is an SQL keyword, so every statement quotes the
 * table name in backticks. Only the operations BaseDao declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl extends GroupDao {
  private final RoomDatabase __db;

  // Shared by the three insert overloads; bind fills the three placeholders in column order and
  // binds each null field as NULL.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Binds only the id; used by both absoluteDelete overloads.
  private final EntityDeletionOrUpdateAdapter<Group> __deletionAdapterOfGroup;

  // Binds the three columns and then the id a second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup;

  /**
   * One instance of each converter serves every bind and every read of this DAO.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();


  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id is deleted and this one written in full.
        return "INSERT OR REPLACE INTO `Group` (`id`,`recordChangeTimestamp`,`owner`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp;
        // The converter maps the model timestamp to the Long that is stored; a null Long is stored
        // as NULL.
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getOwner() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwner());
        }
      }
    };
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; the other fields of the object are ignored.
        return "DELETE FROM `Group` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // The key placeholders at the end come from the same object, so a row is found by its
        // current key. An object whose key is not stored updates nothing.
        return "UPDATE OR ABORT `Group` SET `id` = ?,`recordChangeTimestamp` = ?,`owner` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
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
        if (value.getOwner() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwner());
        }
        // Placeholder 4 takes the id from the same object as placeholder 1, so the SET id never
        // moves a row to a new key.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Group obj) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(obj);
      // Reached only when the adapter did not throw. endTransaction then commits; otherwise it
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Group... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the array is written in this one transaction, so they are kept or dropped
      // together.
      __insertionAdapterOfGroup.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Group> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in one transaction: a failure part way through keeps none of them.
      __insertionAdapterOfGroup.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final Group obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id. An id that is not stored deletes nothing and raises no error.
      __deletionAdapterOfGroup.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends Group> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds each object's id and deletes once per element, all inside this one transaction.
      __deletionAdapterOfGroup.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Group obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT: a constraint failure throws, and the unmarked transaction is then rolled
      // back.
      __updateAdapterOfGroup.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Group> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element in turn inside this one transaction, so a failure on one keeps none
      // of the updates.
      __updateAdapterOfGroup.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query with no cancellation signal; the cursor is closed in finally
    // whatever happens.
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
  protected Group queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Group _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComSelmetixAppModelGroupGroupdataGroup(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Group> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count; no rows gives an empty list, not null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = __entityCursorConverter_ComSelmetixAppModelGroupGroupdataGroup(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * For raw queries: a column the SELECT list lacks is skipped, and the field keeps the value a
   * new Group starts with.
   */
  private Group __entityCursorConverter_ComSelmetixAppModelGroupGroupdataGroup(final Cursor cursor) {
    final Group entity;
    entity = new Group();
    // getColumnIndex returns -1 for a column the query did not select, and each check below tests
    // for that.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfOwner = cursor.getColumnIndex("owner");
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // getString gives null for a NULL column, so the id may be null.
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
      // A NULL column reaches the converter as a null Long, so the converter decides what a
      // missing timestamp becomes.
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    if (_cursorIndexOfOwner != -1) {
      final String _tmpOwner;
      _tmpOwner = cursor.getString(_cursorIndexOfOwner);
      entity.setOwner(_tmpOwner);
    }
    return entity;
  }
}
