/*
 * Maps User objects to and from the User table through Room. The constructor builds three
 * statement adapters (an insert that replaces by id, a delete by id and an update by id), and each
 * write method wraps one adapter call in its own transaction on the shared database. Reads run a
 * query supplied by the caller and pass each cursor row to the private row converter, which fills
 * a new User column by column. Writes and reads use the same two converter instances, one for the
 * timestamp and one for the login type.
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
import com.selmetix.app.database.converter.RoomEnumConverters;
import com.selmetix.app.model.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access for User rows, keyed by id. The login type is stored as its oldSupportType text and
 * authorized as 0 or 1. Only the operations BaseDao declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // The database every adapter and every read of this DAO runs against. It is handed in by whoever
  // builds the DAO.
  private final RoomDatabase __db;

  // Backs all three insert overloads. The statement is bound once per row, so a list or array
  // reuses it for each element.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Shared by both update methods. Only the key binds at the end decide which row is written.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * One instance of each converter serves every bind and every read of this DAO.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  // Turns the record change timestamp into a Long for the column, and turns a column value back
  // into a model value. A NULL column reaches it as null.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();


  // Only builds the adapters here. Room prepares each statement from createQuery when the adapter
  // is first used, not at construction.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id is deleted and this one written in full.
        return "INSERT OR REPLACE INTO `User` (`recordChangeTimestamp`,`id`,`loginType`,`email`,`firstName`,`lastName`,`userName`,`groupId`,`uid`,`profilePictureUrl`,`authorized`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery. A column added or moved there
      // must be bound here at the same position, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        final Long _tmp;
        // Column 1 gets the converted timestamp. A null result binds NULL rather than a number.
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp_1;
        // The login type is stored as the text the converter returns. A null result from the
        // converter binds NULL.
        _tmp_1 = __roomEnumConverters.getLoginType(value.getLoginType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUid());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfilePictureUrl());
        }
        final int _tmp_2;
        // Booleans are stored as integers: true binds 1 and false binds 0. This adapter never
        // binds NULL for the column.
        _tmp_2 = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; the other fields of the object are ignored.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null id binds NULL. Since `id = NULL` is never true in SQL, such a delete removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The key placeholders at the end come from the same object, so a row is found by its
        // current key. An object whose key is not stored updates nothing.
        return "UPDATE OR ABORT `User` SET `recordChangeTimestamp` = ?,`id` = ?,`loginType` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`userName` = ?,`groupId` = ?,`uid` = ?,`profilePictureUrl` = ?,`authorized` = ? WHERE `id` = ?";
      }

      // SET id and WHERE id both take getId(), so this update always writes a row's key back to
      // itself and can never change it.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        final Long _tmp;
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp_1;
        _tmp_1 = __roomEnumConverters.getLoginType(value.getLoginType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUid());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfilePictureUrl());
        }
        final int _tmp_2;
        _tmp_2 = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // Placeholder 12 is the WHERE key. With a null id the clause matches nothing, as with
        // delete.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final User obj) {
    // Rejects a call made from inside a suspending Room transaction. It then writes the row in its
    // own transaction; the finally block ends that transaction and rolls back if insert threw
    // before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final User... obj) {
    // Binds and executes each element in turn under one transaction. An empty array writes nothing
    // and still commits.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends User> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in one transaction: a failure part way through keeps none of them.
      __insertionAdapterOfUser.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final User obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is dropped here. The caller
      // cannot tell whether the id existed.
      __deletionAdapterOfUser.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void absoluteDelete(final List<? extends User> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element, all inside this one transaction. A failure on any
      // element rolls back the earlier deletes of the list too.
      __deletionAdapterOfUser.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a constraint violation throws. The exception skips
      // setTransactionSuccessful, so the finally block rolls the update back.
      __updateAdapterOfUser.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends User> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own id. A failure on one element undoes the whole list.
      __updateAdapterOfUser.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and the finally block closes it on every
    // path, including when reading throws.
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
  protected User queryEntity(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ComSelmetixAppModelUserUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<User> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from getCount so it does not grow while filling. An empty result gives
      // an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = __entityCursorConverter_ComSelmetixAppModelUserUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * For raw queries: a column the SELECT list lacks is skipped, and the field keeps the value a
   * new User starts with.
   */
  private User __entityCursorConverter_ComSelmetixAppModelUserUser(final Cursor cursor) {
    final User entity;
    entity = new User();
    // Columns are looked up by name on every call, so their order in the SELECT list does not
    // matter. A column selected under an alias is not found and is skipped.
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfLoginType = cursor.getColumnIndex("loginType");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfFirstName = cursor.getColumnIndex("firstName");
    final int _cursorIndexOfLastName = cursor.getColumnIndex("lastName");
    final int _cursorIndexOfUserName = cursor.getColumnIndex("userName");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int _cursorIndexOfProfilePictureUrl = cursor.getColumnIndex("profilePictureUrl");
    final int _cursorIndexOfAuthorized = cursor.getColumnIndex("authorized");
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp;
      // The isNull check hands a NULL timestamp to the converter as null instead of reading it as
      // a number.
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      entity.setId(_tmpId);
    }
    if (_cursorIndexOfLoginType != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfLoginType);
      // The stored text goes back through the same converter instance used when binding.
      entity.setLoginType(__roomEnumConverters.getLoginType(_tmp_1));
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfFirstName != -1) {
      final String _tmpFirstName;
      _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
      entity.setFirstName(_tmpFirstName);
    }
    if (_cursorIndexOfLastName != -1) {
      final String _tmpLastName;
      _tmpLastName = cursor.getString(_cursorIndexOfLastName);
      entity.setLastName(_tmpLastName);
    }
    if (_cursorIndexOfUserName != -1) {
      final String _tmpUserName;
      _tmpUserName = cursor.getString(_cursorIndexOfUserName);
      entity.setUserName(_tmpUserName);
    }
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
      entity.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfUid != -1) {
      final String _tmpUid;
      _tmpUid = cursor.getString(_cursorIndexOfUid);
      entity.setUid(_tmpUid);
    }
    if (_cursorIndexOfProfilePictureUrl != -1) {
      final String _tmpProfilePictureUrl;
      _tmpProfilePictureUrl = cursor.getString(_cursorIndexOfProfilePictureUrl);
      entity.setProfilePictureUrl(_tmpProfilePictureUrl);
    }
    if (_cursorIndexOfAuthorized != -1) {
      final boolean _tmpAuthorized;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfAuthorized);
      // Any nonzero integer reads as true: 1 gives true, 0 gives false, and a stored 2 would also
      // give true.
      _tmpAuthorized = _tmp_2 != 0;
      entity.setAuthorized(_tmpAuthorized);
    }
    return entity;
  }
}
