/*
 * Stores IOTHaloHistory rows in the SQLite table of the same name and reads them back through
 * Room. Writes go through three statement adapters built once in the constructor. Each adapter
 * binds the entity's fields in a fixed column order, and every write method wraps its adapter call
 * in its own transaction. Reads bind their arguments into pooled RoomSQLiteQuery statements, walk
 * the cursor and rebuild objects column by column, turning stored longs and strings back into
 * LocalDateTime and device-type values through the two shared converters. The observe methods hand
 * that cursor walk to a callable that the invalidation tracker reruns whenever a watched table
 * changes, so their statements live as long as the returned LiveData.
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
import com.selmetix.app.model.IOTMinHistory;
import com.selmetix.app.model.device.iot.halo.IOTHaloHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

public final class IOTHaloHistoryDao_Impl extends IOTHaloHistoryDao {
  /**
   * The database passed to the constructor; every statement, transaction and invalidation tracker
   * used below is taken from it, so all methods share its connection and threading rules.
   */
  private final RoomDatabase __db;

  /**
   * Writes entities with the INSERT OR REPLACE statement from its createQuery, calling bind for
   * each entity before executing it, so single, varargs and list inserts all share one binding
   * routine.
   */
  private final EntityInsertionAdapter<IOTHaloHistory> __insertionAdapterOfIOTHaloHistory;

  /**
   * Deletes entities by the pair of id and timestamp; handle deletes one entity and handleMultiple
   * deletes a list.
   */
  private final EntityDeletionOrUpdateAdapter<IOTHaloHistory> __deletionAdapterOfIOTHaloHistory;

  /**
   * Rewrites all 17 columns of the row matched by id and timestamp; the single and list update
   * methods both use it.
   */
  private final EntityDeletionOrUpdateAdapter<IOTHaloHistory> __updateAdapterOfIOTHaloHistory;

  /**
   * One converter instance shared by all adapters and queries, turning LocalDateTime into the long
   * stored in recordChangeTimestamp and timestamp and back again. Query bounds of type
   * LocalDateTime go through it too, so stored values and filter arguments always use the same
   * encoding and can be compared directly in SQL.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  /**
   * Shared by every path that writes or reads the deviceType column, turning the device type into
   * its stored string and back; both directions must use this one instance's pair of methods to
   * stay symmetric.
   */
  private final RoomEnumConverters __roomEnumConverters = new RoomEnumConverters();

  /**
   * Builds the three write adapters against the given database. They capture the converter fields,
   * which are already set because Java runs field initialisers before the constructor body; moving
   * those initialisers into the body after the adapters would still work, but the adapters must
   * never run before them.
   */
  public IOTHaloHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL is positional, so bind must fill the placeholders in exactly the order the column
    // list names them; adding or reordering a column means changing both together.
    this.__insertionAdapterOfIOTHaloHistory = new EntityInsertionAdapter<IOTHaloHistory>(__db) {
      // With INSERT OR REPLACE, a row that collides with an existing row on a uniqueness
      // constraint deletes that row and takes its place instead of failing. Re-inserting an entity
      // with a key that is already stored therefore overwrites every column, including columns the
      // new entity leaves null.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IOTHaloHistory` (`id`,`recordChangeTimestamp`,`deviceType`,`timestamp`,`deviceId`,`co2`,`db`,`lux`,`pm1`,`pm10`,`pm25`,`pm4`,`rh`,`tempValue`,`score`,`groupId`,`voc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 17 in column order: 1 id, 2 recordChangeTimestamp, 3 deviceType, 4
      // timestamp, 5 deviceId, 6 co2, 7 db, 8 lux, 9 pm1, 10 pm10, 11 pm25, 12 pm4, 13 rh, 14
      // tempValue, 15 score, 16 groupId and 17 voc. pm4 comes after pm25 here, so the indexes do
      // not follow the numeric order of the names. Each nullable value is checked first, because
      // unboxing a null Float for bindDouble would throw rather than store NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, IOTHaloHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The time is converted first and only the converter's result decides between NULL and a
        // long, so if the converter maps a given date to null, NULL is what gets stored.
        final Long _tmp;
        _tmp = __localDateTimeConverter.getDBValue(value.getRecordChangeTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1;
        // The device type is stored as the string getDeviceTypeString returns; the read paths pass
        // that same string to getDeviceType, so a change to one side of the converter must be
        // matched on the other.
        _tmp_1 = __roomEnumConverters.getDeviceTypeString(value.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The reading time uses the same converter as recordChangeTimestamp. Because the delete
        // and update statements match on this column, the encoding here must equal the one they
        // bind.
        final Long _tmp_2;
        _tmp_2 = __localDateTimeConverter.getDBValue(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        // Each Float measurement is widened to double for binding and read back with getFloat.
        // Widening a float to double is exact, so a value comes back as the same Float it was
        // written from.
        if (value.getCo2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCo2());
        }
        if (value.getDb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDb());
        }
        if (value.getLux() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLux());
        }
        if (value.getPm1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPm1());
        }
        if (value.getPm10() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPm10());
        }
        if (value.getPm25() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPm25());
        }
        if (value.getPm4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getPm4());
        }
        if (value.getRh() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getRh());
        }
        if (value.getTempValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getTempValue());
        }
        if (value.getScore() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getScore());
        }
        // groupId is the only text column after deviceId and is bound as a string; a null is
        // stored as NULL.
        if (value.getGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupId());
        }
        // voc is bound last, at 17, because it is the last name in the INSERT column list; its
        // place follows that list and not any grouping with the other measurements.
        if (value.getVoc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getVoc());
        }
      }
    };
    // Binds only the two key fields of the passed entity; all of its other fields are ignored, so
    // an entity carrying just the right id and timestamp is enough to delete the row.
    this.__deletionAdapterOfIOTHaloHistory = new EntityDeletionOrUpdateAdapter<IOTHaloHistory>(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both id and timestamp match. SQL equality with NULL is never
        // true, so an entity with a null id or a timestamp that converts to null deletes nothing.
        return "DELETE FROM `IOTHaloHistory` WHERE `id` = ? AND `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTHaloHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The timestamp goes through the same converter as on insert, so the bound long equals the
        // stored one; a different encoding here would match no row.
        final Long _tmp;
        _tmp = __localDateTimeConverter.getDBValue(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    // Binds 19 placeholders: the 17 SET values in insert order, then the id and timestamp again
    // for the WHERE clause.
    this.__updateAdapterOfIOTHaloHistory = new EntityDeletionOrUpdateAdapter<IOTHaloHistory>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT raises an error and backs out this statement's change if a constraint
        // fails. The WHERE clause uses the same id and timestamp that the SET clause writes, so an
        // update can change any measurement but cannot move a row to a new id or timestamp. An
        // entity whose key is not stored changes nothing.
        return "UPDATE OR ABORT `IOTHaloHistory` SET `id` = ?,`recordChangeTimestamp` = ?,`deviceType` = ?,`timestamp` = ?,`deviceId` = ?,`co2` = ?,`db` = ?,`lux` = ?,`pm1` = ?,`pm10` = ?,`pm25` = ?,`pm4` = ?,`rh` = ?,`tempValue` = ?,`score` = ?,`groupId` = ?,`voc` = ? WHERE `id` = ? AND `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOTHaloHistory value) {
        // Positions 1 to 17 mirror the insert binding exactly; when a column is added, both lists
        // and the SET clause must grow in step.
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
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getCo2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCo2());
        }
        if (value.getDb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDb());
        }
        if (value.getLux() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLux());
        }
        if (value.getPm1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPm1());
        }
        if (value.getPm10() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPm10());
        }
        if (value.getPm25() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPm25());
        }
        if (value.getPm4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getPm4());
        }
        if (value.getRh() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getRh());
        }
        if (value.getTempValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getTempValue());
        }
        if (value.getScore() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getScore());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupId());
        }
        if (value.getVoc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getVoc());
        }
        // Position 18 repeats the id for the WHERE clause, so the row is found by the entity's own
        // current id.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
        // Position 19 converts the timestamp again into its own variable instead of reusing the
        // value bound at 4; both calls must yield the same long for the row to be found.
        final Long _tmp_3;
        _tmp_3 = __localDateTimeConverter.getDBValue(value.getTimestamp());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
      }
    };
  }

  /**
   * Inserts or replaces one row inside its own transaction, so the single write is committed or
   * rolled back as a unit.
   */
  @Override
  public void insert(final IOTHaloHistory history) {
    // Throws if the current thread is inside a suspending coroutine transaction, where this
    // blocking call is not allowed, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Converts and binds the entity, then executes the INSERT OR REPLACE statement; an exception
      // here skips the success mark below.
      __insertionAdapterOfIOTHaloHistory.insert(history);
      // The transaction is marked for commit only after the insert has run without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed; it commits if it was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Writes all the given entities in one transaction, so if any one fails none of them stay
   * written. An empty array writes nothing and commits an empty transaction.
   */
  @Override
  public void insert(final IOTHaloHistory... histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array in order, so of two entities that collide on a uniqueness
      // constraint, the later one stays stored.
      __insertionAdapterOfIOTHaloHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form with the same all-or-nothing behaviour as the varargs insert; the wildcard type
   * accepts lists of any IOTHaloHistory subtype.
   */
  @Override
  public void insert(final List<? extends IOTHaloHistory> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are written in list order inside the transaction opened above; a colliding later
      // entity replaces an earlier one from the same list.
      __insertionAdapterOfIOTHaloHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the entity's id and timestamp. Finding no row is not an error: the
   * affected count that handle returns is dropped.
   */
  @Override
  public void absoluteDelete(final IOTHaloHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the two key values and executes the delete once.
      __deletionAdapterOfIOTHaloHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity inside one transaction; a failure part-way rolls back the deletes
   * already done, and entities that match no row are skipped silently.
   */
  @Override
  public void absoluteDelete(final List<? extends IOTHaloHistory> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses the one delete statement for every entity in list order.
      __deletionAdapterOfIOTHaloHistory.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row matching the entity's id and timestamp with all of its current field
   * values, nulls included, so a partly filled entity clears every column it leaves null.
   */
  @Override
  public void update(final IOTHaloHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the UPDATE OR ABORT once; a constraint failure throws past the success mark, so
      // the transaction rolls back.
      __updateAdapterOfIOTHaloHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each listed entity in one transaction. Entities with no matching row change nothing,
   * while one aborting constraint failure rolls back the updates already done for the whole list.
   */
  @Override
  public void update(final List<? extends IOTHaloHistory> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the update statement to each entity in list order and drops the
      // total count of rows changed.
      __updateAdapterOfIOTHaloHistory.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the newest row whose id column equals the argument, or null when none matches. The
   * argument is compared with id, not with deviceId.
   */
  @Override
  public IOTHaloHistory getLatestReadingsFor(final String address) {
    // Descending order plus LIMIT 1 keeps only the row with the largest stored timestamp: for rows
    // under one id stored at 100 and 200, the row at 200 is returned.
    final String _sql = "SELECT * FROM IOTHaloHistory WHERE id = ? ORDER BY timestamp DESC LIMIT 1";
    // Takes a statement with room for one argument from the shared pool; it is handed back by
    // release in the finally block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because id = NULL is never true, the cursor is then
    // empty and the method returns null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    // Same guard as in the write methods: this read blocks, so it must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor (the false flag) and without a cancellation
    // signal; the cursor is read in place and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read; a column missing from
      // the result throws here instead of reading a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "co2");
      final int _cursorIndexOfDb = CursorUtil.getColumnIndexOrThrow(_cursor, "db");
      final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
      final int _cursorIndexOfPm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm1");
      final int _cursorIndexOfPm10 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25");
      final int _cursorIndexOfPm4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm4");
      final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVoc = CursorUtil.getColumnIndexOrThrow(_cursor, "voc");
      final IOTHaloHistory _result;
      // LIMIT 1 allows at most one row, so only the first row is mapped, and an empty cursor leads
      // to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new IOTHaloHistory();
        final String _tmpId;
        // String columns are read directly and handed to the setters; only the numeric columns
        // need an isNull check, because the cursor's numeric getters return primitives that cannot
        // carry NULL.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp;
        // The stored long is taken only when the column is not NULL, so the converter receives
        // null for a missing time rather than a primitive default.
        if (_cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
        }
        // getModelValue turns the stored long back into LocalDateTime, undoing getDBValue from the
        // adapters.
        _result.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
        // The string goes back through the enum converter, the inverse of getDeviceTypeString in
        // the bind methods.
        _result.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final Float _tmpCo2;
        // The isNull check keeps an absent measurement as null. getFloat alone returns a primitive
        // float, which could not tell "no reading" apart from a number.
        if (_cursor.isNull(_cursorIndexOfCo2)) {
          _tmpCo2 = null;
        } else {
          _tmpCo2 = _cursor.getFloat(_cursorIndexOfCo2);
        }
        _result.setCo2(_tmpCo2);
        final Float _tmpDb;
        if (_cursor.isNull(_cursorIndexOfDb)) {
          _tmpDb = null;
        } else {
          _tmpDb = _cursor.getFloat(_cursorIndexOfDb);
        }
        _result.setDb(_tmpDb);
        final Float _tmpLux;
        if (_cursor.isNull(_cursorIndexOfLux)) {
          _tmpLux = null;
        } else {
          _tmpLux = _cursor.getFloat(_cursorIndexOfLux);
        }
        _result.setLux(_tmpLux);
        final Float _tmpPm1;
        if (_cursor.isNull(_cursorIndexOfPm1)) {
          _tmpPm1 = null;
        } else {
          _tmpPm1 = _cursor.getFloat(_cursorIndexOfPm1);
        }
        _result.setPm1(_tmpPm1);
        final Float _tmpPm10;
        if (_cursor.isNull(_cursorIndexOfPm10)) {
          _tmpPm10 = null;
        } else {
          _tmpPm10 = _cursor.getFloat(_cursorIndexOfPm10);
        }
        _result.setPm10(_tmpPm10);
        final Float _tmpPm25;
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _tmpPm25 = null;
        } else {
          _tmpPm25 = _cursor.getFloat(_cursorIndexOfPm25);
        }
        _result.setPm25(_tmpPm25);
        final Float _tmpPm4;
        if (_cursor.isNull(_cursorIndexOfPm4)) {
          _tmpPm4 = null;
        } else {
          _tmpPm4 = _cursor.getFloat(_cursorIndexOfPm4);
        }
        _result.setPm4(_tmpPm4);
        final Float _tmpRh;
        if (_cursor.isNull(_cursorIndexOfRh)) {
          _tmpRh = null;
        } else {
          _tmpRh = _cursor.getFloat(_cursorIndexOfRh);
        }
        _result.setRh(_tmpRh);
        final Float _tmpTempValue;
        if (_cursor.isNull(_cursorIndexOfTempValue)) {
          _tmpTempValue = null;
        } else {
          _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
        }
        _result.setTempValue(_tmpTempValue);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final String _tmpGroupId;
        // groupId is copied as text with no conversion, the same as id and deviceId.
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final Float _tmpVoc;
        if (_cursor.isNull(_cursorIndexOfVoc)) {
          _tmpVoc = null;
        } else {
          _tmpVoc = _cursor.getFloat(_cursorIndexOfVoc);
        }
        _result.setVoc(_tmpVoc);
      } else {
        // With no matching row, null is returned rather than an empty entity, so callers must
        // check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally keeps both from leaking even
      // when mapping throws; after release the statement belongs to the pool again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for the given id with the oldest stored timestamp first. No match, including
   * a null argument (since id = NULL never holds), gives an empty list rather than null.
   */
  @Override
  public List<IOTHaloHistory> getAllReadingsFor(final String address) {
    // Unlike getLatestReadingsFor there is no LIMIT, so the whole history for that id is loaded
    // into memory at once.
    final String _sql = "SELECT * FROM IOTHaloHistory WHERE id = ? ORDER BY timestamp ASC";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "co2");
      final int _cursorIndexOfDb = CursorUtil.getColumnIndexOrThrow(_cursor, "db");
      final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
      final int _cursorIndexOfPm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm1");
      final int _cursorIndexOfPm10 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25");
      final int _cursorIndexOfPm4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm4");
      final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVoc = CursorUtil.getColumnIndexOrThrow(_cursor, "voc");
      // The list's capacity is preset from the row count, so it does not grow while being filled.
      final List<IOTHaloHistory> _result = new ArrayList<IOTHaloHistory>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last; each row is mapped exactly as in getLatestReadingsFor.
      while(_cursor.moveToNext()) {
        final IOTHaloHistory _item;
        _item = new IOTHaloHistory();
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
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final Float _tmpCo2;
        if (_cursor.isNull(_cursorIndexOfCo2)) {
          _tmpCo2 = null;
        } else {
          _tmpCo2 = _cursor.getFloat(_cursorIndexOfCo2);
        }
        _item.setCo2(_tmpCo2);
        final Float _tmpDb;
        if (_cursor.isNull(_cursorIndexOfDb)) {
          _tmpDb = null;
        } else {
          _tmpDb = _cursor.getFloat(_cursorIndexOfDb);
        }
        _item.setDb(_tmpDb);
        final Float _tmpLux;
        if (_cursor.isNull(_cursorIndexOfLux)) {
          _tmpLux = null;
        } else {
          _tmpLux = _cursor.getFloat(_cursorIndexOfLux);
        }
        _item.setLux(_tmpLux);
        final Float _tmpPm1;
        if (_cursor.isNull(_cursorIndexOfPm1)) {
          _tmpPm1 = null;
        } else {
          _tmpPm1 = _cursor.getFloat(_cursorIndexOfPm1);
        }
        _item.setPm1(_tmpPm1);
        final Float _tmpPm10;
        if (_cursor.isNull(_cursorIndexOfPm10)) {
          _tmpPm10 = null;
        } else {
          _tmpPm10 = _cursor.getFloat(_cursorIndexOfPm10);
        }
        _item.setPm10(_tmpPm10);
        final Float _tmpPm25;
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _tmpPm25 = null;
        } else {
          _tmpPm25 = _cursor.getFloat(_cursorIndexOfPm25);
        }
        _item.setPm25(_tmpPm25);
        final Float _tmpPm4;
        if (_cursor.isNull(_cursorIndexOfPm4)) {
          _tmpPm4 = null;
        } else {
          _tmpPm4 = _cursor.getFloat(_cursorIndexOfPm4);
        }
        _item.setPm4(_tmpPm4);
        final Float _tmpRh;
        if (_cursor.isNull(_cursorIndexOfRh)) {
          _tmpRh = null;
        } else {
          _tmpRh = _cursor.getFloat(_cursorIndexOfRh);
        }
        _item.setRh(_tmpRh);
        final Float _tmpTempValue;
        if (_cursor.isNull(_cursorIndexOfTempValue)) {
          _tmpTempValue = null;
        } else {
          _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
        }
        _item.setTempValue(_tmpTempValue);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final Float _tmpVoc;
        if (_cursor.isNull(_cursorIndexOfVoc)) {
          _tmpVoc = null;
        } else {
          _tmpVoc = _cursor.getFloat(_cursorIndexOfVoc);
        }
        _item.setVoc(_tmpVoc);
        // A new entity is built per row, so the returned objects share no state with each other or
        // with the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData over every row in the table. The query reruns whenever the table changes
   * while the LiveData is active, and each run delivers a fresh list.
   */
  @Override
  public LiveData<List<IOTHaloHistory>> observeAll() {
    // ASC applies to timestamp only, and id sorts ascending by default: rows with (id, timestamp)
    // of (b,1), (a,2) and (a,1) come out as (a,1), (a,2), (b,1).
    final String _sql = "SELECT * FROM IOTHaloHistory ORDER BY id, timestamp ASC";
    // The statement takes no arguments. It is kept for the whole life of the LiveData instead of
    // being released after one run, because every rerun executes it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches only IOTHaloHistory and calls call on each change; the
    // false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTHaloHistory>>() {
      @Override
      public List<IOTHaloHistory> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because call runs when the LiveData
        // computes its value, not on the thread that called observeAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "co2");
          final int _cursorIndexOfDb = CursorUtil.getColumnIndexOrThrow(_cursor, "db");
          final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
          final int _cursorIndexOfPm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm1");
          final int _cursorIndexOfPm10 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm10");
          final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25");
          final int _cursorIndexOfPm4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm4");
          final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
          final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfVoc = CursorUtil.getColumnIndexOrThrow(_cursor, "voc");
          // Each rerun builds a new list with capacity set from that run's row count; lists from
          // earlier runs are not reused.
          final List<IOTHaloHistory> _result = new ArrayList<IOTHaloHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTHaloHistory _item;
            _item = new IOTHaloHistory();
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
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDeviceId(_tmpDeviceId);
            final Float _tmpCo2;
            if (_cursor.isNull(_cursorIndexOfCo2)) {
              _tmpCo2 = null;
            } else {
              _tmpCo2 = _cursor.getFloat(_cursorIndexOfCo2);
            }
            _item.setCo2(_tmpCo2);
            final Float _tmpDb;
            if (_cursor.isNull(_cursorIndexOfDb)) {
              _tmpDb = null;
            } else {
              _tmpDb = _cursor.getFloat(_cursorIndexOfDb);
            }
            _item.setDb(_tmpDb);
            final Float _tmpLux;
            if (_cursor.isNull(_cursorIndexOfLux)) {
              _tmpLux = null;
            } else {
              _tmpLux = _cursor.getFloat(_cursorIndexOfLux);
            }
            _item.setLux(_tmpLux);
            final Float _tmpPm1;
            if (_cursor.isNull(_cursorIndexOfPm1)) {
              _tmpPm1 = null;
            } else {
              _tmpPm1 = _cursor.getFloat(_cursorIndexOfPm1);
            }
            _item.setPm1(_tmpPm1);
            final Float _tmpPm10;
            if (_cursor.isNull(_cursorIndexOfPm10)) {
              _tmpPm10 = null;
            } else {
              _tmpPm10 = _cursor.getFloat(_cursorIndexOfPm10);
            }
            _item.setPm10(_tmpPm10);
            final Float _tmpPm25;
            if (_cursor.isNull(_cursorIndexOfPm25)) {
              _tmpPm25 = null;
            } else {
              _tmpPm25 = _cursor.getFloat(_cursorIndexOfPm25);
            }
            _item.setPm25(_tmpPm25);
            final Float _tmpPm4;
            if (_cursor.isNull(_cursorIndexOfPm4)) {
              _tmpPm4 = null;
            } else {
              _tmpPm4 = _cursor.getFloat(_cursorIndexOfPm4);
            }
            _item.setPm4(_tmpPm4);
            final Float _tmpRh;
            if (_cursor.isNull(_cursorIndexOfRh)) {
              _tmpRh = null;
            } else {
              _tmpRh = _cursor.getFloat(_cursorIndexOfRh);
            }
            _item.setRh(_tmpRh);
            final Float _tmpTempValue;
            if (_cursor.isNull(_cursorIndexOfTempValue)) {
              _tmpTempValue = null;
            } else {
              _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
            }
            _item.setTempValue(_tmpTempValue);
            final Float _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final Float _tmpVoc;
            if (_cursor.isNull(_cursorIndexOfVoc)) {
              _tmpVoc = null;
            } else {
              _tmpVoc = _cursor.getFloat(_cursorIndexOfVoc);
            }
            _item.setVoc(_tmpVoc);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement outlives it for the next
          // rerun.
          _cursor.close();
        }
      }

      // Gives the shared statement back to the pool only once this callable, held by the LiveData,
      // becomes unreachable and is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous read of every row, grouped by ascending id with the newest first inside each id:
   * rows (a,1), (a,2), (b,1) come out as (a,2), (a,1), (b,1), because DESC applies to timestamp
   * only.
   */
  @Override
  public List<IOTHaloHistory> getAllSortedByDeviceDate() {
    final String _sql = "SELECT * FROM IOTHaloHistory ORDER BY id, timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "co2");
      final int _cursorIndexOfDb = CursorUtil.getColumnIndexOrThrow(_cursor, "db");
      final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
      final int _cursorIndexOfPm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm1");
      final int _cursorIndexOfPm10 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm10");
      final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25");
      final int _cursorIndexOfPm4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm4");
      final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
      final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVoc = CursorUtil.getColumnIndexOrThrow(_cursor, "voc");
      // Mapping is the same as in getAllReadingsFor; only the row order differs, and an empty
      // table gives an empty list.
      final List<IOTHaloHistory> _result = new ArrayList<IOTHaloHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IOTHaloHistory _item;
        _item = new IOTHaloHistory();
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
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final Float _tmpCo2;
        if (_cursor.isNull(_cursorIndexOfCo2)) {
          _tmpCo2 = null;
        } else {
          _tmpCo2 = _cursor.getFloat(_cursorIndexOfCo2);
        }
        _item.setCo2(_tmpCo2);
        final Float _tmpDb;
        if (_cursor.isNull(_cursorIndexOfDb)) {
          _tmpDb = null;
        } else {
          _tmpDb = _cursor.getFloat(_cursorIndexOfDb);
        }
        _item.setDb(_tmpDb);
        final Float _tmpLux;
        if (_cursor.isNull(_cursorIndexOfLux)) {
          _tmpLux = null;
        } else {
          _tmpLux = _cursor.getFloat(_cursorIndexOfLux);
        }
        _item.setLux(_tmpLux);
        final Float _tmpPm1;
        if (_cursor.isNull(_cursorIndexOfPm1)) {
          _tmpPm1 = null;
        } else {
          _tmpPm1 = _cursor.getFloat(_cursorIndexOfPm1);
        }
        _item.setPm1(_tmpPm1);
        final Float _tmpPm10;
        if (_cursor.isNull(_cursorIndexOfPm10)) {
          _tmpPm10 = null;
        } else {
          _tmpPm10 = _cursor.getFloat(_cursorIndexOfPm10);
        }
        _item.setPm10(_tmpPm10);
        final Float _tmpPm25;
        if (_cursor.isNull(_cursorIndexOfPm25)) {
          _tmpPm25 = null;
        } else {
          _tmpPm25 = _cursor.getFloat(_cursorIndexOfPm25);
        }
        _item.setPm25(_tmpPm25);
        final Float _tmpPm4;
        if (_cursor.isNull(_cursorIndexOfPm4)) {
          _tmpPm4 = null;
        } else {
          _tmpPm4 = _cursor.getFloat(_cursorIndexOfPm4);
        }
        _item.setPm4(_tmpPm4);
        final Float _tmpRh;
        if (_cursor.isNull(_cursorIndexOfRh)) {
          _tmpRh = null;
        } else {
          _tmpRh = _cursor.getFloat(_cursorIndexOfRh);
        }
        _item.setRh(_tmpRh);
        final Float _tmpTempValue;
        if (_cursor.isNull(_cursorIndexOfTempValue)) {
          _tmpTempValue = null;
        } else {
          _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
        }
        _item.setTempValue(_tmpTempValue);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final Float _tmpVoc;
        if (_cursor.isNull(_cursorIndexOfVoc)) {
          _tmpVoc = null;
        } else {
          _tmpVoc = _cursor.getFloat(_cursorIndexOfVoc);
        }
        _item.setVoc(_tmpVoc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of readings at or after the given time whose deviceId has a matching IOTHalo row. The
   * inner join drops every reading whose deviceId matches no IOTHalo id, so a reading stored for
   * an unknown device never appears here.
   */
  @Override
  public LiveData<List<IOTHaloHistory>> observeOneYearHistory(final LocalDateTime firstDayOfYear) {
    // IOTHaloHistory.* limits the result to this table's columns, so the cursor mapping finds
    // exactly the 17 history columns even though IOTHalo is joined. There is no ORDER BY, so rows
    // arrive in whatever order SQLite produces.
    final String _sql = "SELECT IOTHaloHistory.* FROM IOTHaloHistory JOIN IOTHalo iotHalo ON iotHalo.id == IOTHaloHistory.deviceId WHERE timestamp >= ?";
    // This statement is kept for the life of the LiveData, like the one in observeAll, and is
    // given back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // The bound goes through the same converter as stored timestamps, so >= compares longs encoded
    // the same way. If the converter returns null, the comparison with NULL matches nothing and
    // every run yields an empty list.
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Both tables are watched, so a change to IOTHalo alone also reruns the query. The true flag
    // makes the callable run its read inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory",
        "IOTHalo"}, true, new Callable<List<IOTHaloHistory>>() {
      @Override
      public List<IOTHaloHistory> call() throws Exception {
        // Because of that flag, the read opens its own transaction, so the join sees one
        // consistent state of both tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Names are looked up without a table prefix; since only IOTHaloHistory columns are
            // selected, id here is the history row's id, not the joined IOTHalo id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordChangeTimestamp");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfCo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "co2");
            final int _cursorIndexOfDb = CursorUtil.getColumnIndexOrThrow(_cursor, "db");
            final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
            final int _cursorIndexOfPm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm1");
            final int _cursorIndexOfPm10 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm10");
            final int _cursorIndexOfPm25 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm25");
            final int _cursorIndexOfPm4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pm4");
            final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
            final int _cursorIndexOfTempValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tempValue");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfVoc = CursorUtil.getColumnIndexOrThrow(_cursor, "voc");
            final List<IOTHaloHistory> _result = new ArrayList<IOTHaloHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final IOTHaloHistory _item;
              _item = new IOTHaloHistory();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              // Temporaries are numbered from _tmp_1 because _tmp already holds the bound argument
              // in the enclosing method; the mapping itself matches the other full-row reads.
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
              final String _tmpDeviceId;
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              _item.setDeviceId(_tmpDeviceId);
              final Float _tmpCo2;
              if (_cursor.isNull(_cursorIndexOfCo2)) {
                _tmpCo2 = null;
              } else {
                _tmpCo2 = _cursor.getFloat(_cursorIndexOfCo2);
              }
              _item.setCo2(_tmpCo2);
              final Float _tmpDb;
              if (_cursor.isNull(_cursorIndexOfDb)) {
                _tmpDb = null;
              } else {
                _tmpDb = _cursor.getFloat(_cursorIndexOfDb);
              }
              _item.setDb(_tmpDb);
              final Float _tmpLux;
              if (_cursor.isNull(_cursorIndexOfLux)) {
                _tmpLux = null;
              } else {
                _tmpLux = _cursor.getFloat(_cursorIndexOfLux);
              }
              _item.setLux(_tmpLux);
              final Float _tmpPm1;
              if (_cursor.isNull(_cursorIndexOfPm1)) {
                _tmpPm1 = null;
              } else {
                _tmpPm1 = _cursor.getFloat(_cursorIndexOfPm1);
              }
              _item.setPm1(_tmpPm1);
              final Float _tmpPm10;
              if (_cursor.isNull(_cursorIndexOfPm10)) {
                _tmpPm10 = null;
              } else {
                _tmpPm10 = _cursor.getFloat(_cursorIndexOfPm10);
              }
              _item.setPm10(_tmpPm10);
              final Float _tmpPm25;
              if (_cursor.isNull(_cursorIndexOfPm25)) {
                _tmpPm25 = null;
              } else {
                _tmpPm25 = _cursor.getFloat(_cursorIndexOfPm25);
              }
              _item.setPm25(_tmpPm25);
              final Float _tmpPm4;
              if (_cursor.isNull(_cursorIndexOfPm4)) {
                _tmpPm4 = null;
              } else {
                _tmpPm4 = _cursor.getFloat(_cursorIndexOfPm4);
              }
              _item.setPm4(_tmpPm4);
              final Float _tmpRh;
              if (_cursor.isNull(_cursorIndexOfRh)) {
                _tmpRh = null;
              } else {
                _tmpRh = _cursor.getFloat(_cursorIndexOfRh);
              }
              _item.setRh(_tmpRh);
              final Float _tmpTempValue;
              if (_cursor.isNull(_cursorIndexOfTempValue)) {
                _tmpTempValue = null;
              } else {
                _tmpTempValue = _cursor.getFloat(_cursorIndexOfTempValue);
              }
              _item.setTempValue(_tmpTempValue);
              final Float _tmpScore;
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null;
              } else {
                _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
              }
              _item.setScore(_tmpScore);
              final String _tmpGroupId;
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
              _item.setGroupId(_tmpGroupId);
              final Float _tmpVoc;
              if (_cursor.isNull(_cursorIndexOfVoc)) {
                _tmpVoc = null;
              } else {
                _tmpVoc = _cursor.getFloat(_cursorIndexOfVoc);
              }
              _item.setVoc(_tmpVoc);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped; an
            // exception during mapping skips this, and ending without the mark leaves nothing
            // changed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction after the cursor is closed, on both the success and the failure
          // path.
          __db.endTransaction();
        }
      }

      // Releases the one statement shared by every rerun once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of id, timestamp and pm1 for rows at or after the given time, each packed into an
   * IOTMinHistory with pm1 as its value. Unlike observeOneYearHistory there is no join, so
   * readings for any deviceId are included, and with no ORDER BY the row order is whatever SQLite
   * returns.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllPm1(final LocalDateTime firstDayOfYear) {
    // Aliasing pm1 as value lets the mapping look up one fixed column name; each sibling method
    // below swaps in a different source column under the same alias and is otherwise the same.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.pm1 as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // A row stored exactly at the bound is included, because the test is >= on the converted long;
    // a null conversion binds NULL and the list stays empty.
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Only IOTHaloHistory is watched, and the false flag runs the read without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Looking up value rather than pm1 is what ties this mapping to the SQL alias; renaming
          // the alias without changing this name makes the lookup throw on the first run.
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            // IOTMinHistory carries only id, timestamp and one value, so nothing else from the row
            // is read.
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            // A NULL pm1 stays null in the value field instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the statement back to the pool once the callable is collected, as in the other
      // observe methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same shape as observeAllPm1, but the value is taken from pm25; rows at or after the given time
   * are included with no join and no ordering.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllPm25(final LocalDateTime firstDayOfYear) {
    // pm25 is aliased as value, so the shared mapping below works unchanged.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.pm25 as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Same shape as observeAllPm1, with pm10 as the value; a row whose pm10 is NULL still appears,
   * with a null value.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllPm10(final LocalDateTime firstDayOfYear) {
    // Only the source column differs from the other observeAll queries; the filter and the alias
    // are the same.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.pm10 as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Same shape as observeAllPm1, with pm4 as the value, filtered on timestamp at or after the
   * given time.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllPm4(final LocalDateTime firstDayOfYear) {
    // The alias value hides which column was read, so callers receive the same IOTMinHistory type
    // as from every sibling query.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.pm4 as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Same shape as observeAllPm1, with voc as the value; readings of every deviceId are included
   * because there is no join.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllVoc(final LocalDateTime firstDayOfYear) {
    // voc is aliased as value; a row that has a timestamp but no voc reading still comes back,
    // with a null value.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.voc as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Same shape as observeAllPm1, with co2 as the value. For stored timestamps 99, 100 and 101 and
   * a bound converting to 100, the rows at 100 and 101 are returned.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllco2(final LocalDateTime firstDayOfYear) {
    // co2 is aliased as value; the watched table and the row mapping match the sibling methods.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.co2 as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Same shape as observeAllPm1, but the value comes from the rh column; the method name and the
   * column name differ, and the SQL decides which column is read.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllHumidity(final LocalDateTime firstDayOfYear) {
    // rh is aliased as value, so a change to the source column only needs this string edited.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.rh as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Same shape as observeAllPm1, with the value taken from the tempValue column, filtered on
   * timestamp at or after the given time.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllTemp(final LocalDateTime firstDayOfYear) {
    // tempValue is aliased as value; its REAL contents come back through getFloat like every other
    // measurement.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.tempValue as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Same shape as observeAllPm1, with lux as the value; each table change reruns the query and
   * delivers a fresh list.
   */
  @Override
  public LiveData<List<IOTMinHistory>> observeAllLux(final LocalDateTime firstDayOfYear) {
    // lux is aliased as value, the last of the single-column projections sharing this mapping.
    final String _sql = "SELECT hist.id, hist.timestamp, hist.lux as value FROM IOTHaloHistory hist WHERE hist.timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __localDateTimeConverter.getDBValue(firstDayOfYear);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IOTHaloHistory"}, false, new Callable<List<IOTMinHistory>>() {
      @Override
      public List<IOTMinHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IOTMinHistory> _result = new ArrayList<IOTMinHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IOTMinHistory _item;
            _item = new IOTMinHistory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_1));
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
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

  /**
   * Runs a caller-built query and returns the first column of its first row as an Integer, for
   * example a COUNT or MAX. An empty result or a NULL in that column gives null. Nothing here
   * releases the query object, so its lifetime stays with the caller.
   */
  @Override
  protected Integer queryIntReturn(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // The caller's query is run as given; its SQL and arguments were bound before it reached this
    // method.
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final Integer _result;
      // Only the first row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is read by position because the name of a raw query's column is not known. The
        // isNull check keeps MAX over no matching rows, which is NULL, as null, while COUNT over
        // no rows still returns 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        // An empty cursor gives null, not 0, so callers must handle both null cases.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the first row of a caller-built query to an entity, or returns null when the query
   * returns no rows; any further rows are ignored.
   */
  @Override
  protected IOTHaloHistory queryEntity(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final IOTHaloHistory _result;
      if(_cursor.moveToFirst()) {
        // Uses the lenient converter, because a raw query may select only some of the columns.
        _result = __entityCursorConverter_comWindAppModelDeviceIotHaloIOTHaloHistory(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps every row of a caller-built query in cursor order; an empty result gives an empty list,
   * not null.
   */
  @Override
  protected List<IOTHaloHistory> doFindAll(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final List<IOTHaloHistory> _result = new ArrayList<IOTHaloHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IOTHaloHistory _item;
        // The converter looks up the column indexes again for each row; they do not change between
        // rows, so this repeats work but gives the same result.
        _item = __entityCursorConverter_comWindAppModelDeviceIotHaloIOTHaloHistory(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one entity from the cursor's current row, filling only fields whose column the query
   * returned. getColumnIndex returns -1 for a missing column, so a projection such as SELECT id,
   * co2 yields an entity with only id and co2 set and every other field left as IOTHaloHistory's
   * constructor set it.
   */
  private IOTHaloHistory __entityCursorConverter_comWindAppModelDeviceIotHaloIOTHaloHistory(
      final Cursor cursor) {
    // getColumnIndex is used instead of getColumnIndexOrThrow so that partial projections do not
    // throw, unlike the fixed queries above.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRecordChangeTimestamp = cursor.getColumnIndex("recordChangeTimestamp");
    final int _cursorIndexOfDeviceType = cursor.getColumnIndex("deviceType");
    final int _cursorIndexOfTimestamp = cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfDeviceId = cursor.getColumnIndex("deviceId");
    final int _cursorIndexOfCo2 = cursor.getColumnIndex("co2");
    final int _cursorIndexOfDb = cursor.getColumnIndex("db");
    final int _cursorIndexOfLux = cursor.getColumnIndex("lux");
    final int _cursorIndexOfPm1 = cursor.getColumnIndex("pm1");
    final int _cursorIndexOfPm10 = cursor.getColumnIndex("pm10");
    final int _cursorIndexOfPm25 = cursor.getColumnIndex("pm25");
    final int _cursorIndexOfPm4 = cursor.getColumnIndex("pm4");
    final int _cursorIndexOfRh = cursor.getColumnIndex("rh");
    final int _cursorIndexOfTempValue = cursor.getColumnIndex("tempValue");
    final int _cursorIndexOfScore = cursor.getColumnIndex("score");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfVoc = cursor.getColumnIndex("voc");
    // The entity is created before any column is read, so absent columns leave their fields
    // untouched.
    final IOTHaloHistory _entity = new IOTHaloHistory();
    // Each column is guarded separately, so any subset of the 17 columns is accepted without
    // error.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    // When the column is present, NULL still maps to null, as it does in the fixed queries.
    if (_cursorIndexOfRecordChangeTimestamp != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfRecordChangeTimestamp)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfRecordChangeTimestamp);
      }
      _entity.setRecordChangeTimestamp(__localDateTimeConverter.getModelValue(_tmp));
    }
    // deviceType is converted only when the column exists; otherwise the enum converter is never
    // called for this row.
    if (_cursorIndexOfDeviceType != -1) {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfDeviceType);
      _entity.setDeviceType(__roomEnumConverters.getDeviceType(_tmp_1));
    }
    if (_cursorIndexOfTimestamp != -1) {
      final Long _tmp_2;
      if (cursor.isNull(_cursorIndexOfTimestamp)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfTimestamp);
      }
      _entity.setTimestamp(__localDateTimeConverter.getModelValue(_tmp_2));
    }
    if (_cursorIndexOfDeviceId != -1) {
      final String _tmpDeviceId;
      _tmpDeviceId = cursor.getString(_cursorIndexOfDeviceId);
      _entity.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfCo2 != -1) {
      final Float _tmpCo2;
      if (cursor.isNull(_cursorIndexOfCo2)) {
        _tmpCo2 = null;
      } else {
        _tmpCo2 = cursor.getFloat(_cursorIndexOfCo2);
      }
      _entity.setCo2(_tmpCo2);
    }
    if (_cursorIndexOfDb != -1) {
      final Float _tmpDb;
      if (cursor.isNull(_cursorIndexOfDb)) {
        _tmpDb = null;
      } else {
        _tmpDb = cursor.getFloat(_cursorIndexOfDb);
      }
      _entity.setDb(_tmpDb);
    }
    if (_cursorIndexOfLux != -1) {
      final Float _tmpLux;
      if (cursor.isNull(_cursorIndexOfLux)) {
        _tmpLux = null;
      } else {
        _tmpLux = cursor.getFloat(_cursorIndexOfLux);
      }
      _entity.setLux(_tmpLux);
    }
    if (_cursorIndexOfPm1 != -1) {
      final Float _tmpPm1;
      if (cursor.isNull(_cursorIndexOfPm1)) {
        _tmpPm1 = null;
      } else {
        _tmpPm1 = cursor.getFloat(_cursorIndexOfPm1);
      }
      _entity.setPm1(_tmpPm1);
    }
    if (_cursorIndexOfPm10 != -1) {
      final Float _tmpPm10;
      if (cursor.isNull(_cursorIndexOfPm10)) {
        _tmpPm10 = null;
      } else {
        _tmpPm10 = cursor.getFloat(_cursorIndexOfPm10);
      }
      _entity.setPm10(_tmpPm10);
    }
    if (_cursorIndexOfPm25 != -1) {
      final Float _tmpPm25;
      if (cursor.isNull(_cursorIndexOfPm25)) {
        _tmpPm25 = null;
      } else {
        _tmpPm25 = cursor.getFloat(_cursorIndexOfPm25);
      }
      _entity.setPm25(_tmpPm25);
    }
    if (_cursorIndexOfPm4 != -1) {
      final Float _tmpPm4;
      if (cursor.isNull(_cursorIndexOfPm4)) {
        _tmpPm4 = null;
      } else {
        _tmpPm4 = cursor.getFloat(_cursorIndexOfPm4);
      }
      _entity.setPm4(_tmpPm4);
    }
    if (_cursorIndexOfRh != -1) {
      final Float _tmpRh;
      if (cursor.isNull(_cursorIndexOfRh)) {
        _tmpRh = null;
      } else {
        _tmpRh = cursor.getFloat(_cursorIndexOfRh);
      }
      _entity.setRh(_tmpRh);
    }
    if (_cursorIndexOfTempValue != -1) {
      final Float _tmpTempValue;
      if (cursor.isNull(_cursorIndexOfTempValue)) {
        _tmpTempValue = null;
      } else {
        _tmpTempValue = cursor.getFloat(_cursorIndexOfTempValue);
      }
      _entity.setTempValue(_tmpTempValue);
    }
    if (_cursorIndexOfScore != -1) {
      final Float _tmpScore;
      if (cursor.isNull(_cursorIndexOfScore)) {
        _tmpScore = null;
      } else {
        _tmpScore = cursor.getFloat(_cursorIndexOfScore);
      }
      _entity.setScore(_tmpScore);
    }
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
      _entity.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfVoc != -1) {
      final Float _tmpVoc;
      if (cursor.isNull(_cursorIndexOfVoc)) {
        _tmpVoc = null;
      } else {
        _tmpVoc = cursor.getFloat(_cursorIndexOfVoc);
      }
      _entity.setVoc(_tmpVoc);
    }
    // The cursor is not moved here; callers position it with moveToFirst or moveToNext before each
    // call.
    return _entity;
  }
}
