package com.selmetix.app.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.selmetix.app.utils.extensions.getSuperClassGenericSuperClassFirstArgumentClass

/**
 * Base DAO containing methods required by Room and methods created to fill gaps in Room functionality.
 *
 * @param T Entity the dao operates on.
 */
abstract class BaseDao<T> {
    /**
     * REPLACE resolves a key clash by deleting the old row and inserting the new one, so an insert
     * with an existing key overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: List<T>)

    @Delete
    abstract fun absoluteDelete(obj: T)

    @Delete
    abstract fun absoluteDelete(obj: List<T>)


    fun clearTable() {
        //Table names are quoted to escape SQLite keyword collisions (table "Group" for example)
        queryIntReturn(SimpleSQLiteQuery("DELETE FROM \"" + getTableName() + "\""))
    }

    fun findAll(): List<T> {
        return doFindAll(SimpleSQLiteQuery("SELECT * FROM \"" + getTableName() + "\""))
    }

    /**
     * sortByString is appended verbatim after the table name, so it must carry its own keyword,
     * e.g. "ORDER BY roomName".
     */
    fun findAllSortBy(sortByString: String): List<T> {
        return doFindAll(SimpleSQLiteQuery("SELECT * FROM \"" + getTableName() + "\" " + sortByString))
    }

    /**
     * whereQuery is appended after " WHERE " as raw SQL, so it must not contain the WHERE keyword
     * itself.
     */
    fun findAllWithQuery(whereQuery: String): List<T> {
        return doFindAll(SimpleSQLiteQuery("SELECT * FROM \"" + getTableName() + "\" WHERE " + whereQuery))
    }

    fun getEntity(id: String): T {
        return queryEntity(SimpleSQLiteQuery("SELECT * FROM \"" + getTableName() + "\" WHERE id = ?", arrayOf<Any?>(id)))
    }

    fun query(queryString: String): Any? {
        return queryEntity(SimpleSQLiteQuery(queryString))
    }


    /**
     * The table name is the simple name of the resolved entity class, so an entity that sets a
     * custom Room tableName would point these queries at the wrong table.
     */
    fun getTableName(): String {
        return getSuperClassGenericSuperClassFirstArgumentClass().simpleName
    }

    /**
     * Findall queries based on the type of DAO will not always return ordered or unique results. Modify as needed
     */
    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun queryEntity(query: SupportSQLiteQuery): T

    @RawQuery
    protected abstract fun queryIntReturn(query: SupportSQLiteQuery): Int?

}
