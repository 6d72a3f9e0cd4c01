/*
 * Gives each entity type a repository that forwards writes and reads to a single BaseDao. Each
 * write takes a flag: when true, the DAO call runs on the caller's thread; otherwise it is
 * launched on Dispatchers.IO in GlobalScope, and the method returns before the write finishes. The
 * read methods call the DAO directly on the calling thread.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.BaseDao
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseRepository<T, V : BaseDao<T>>(private val baseDao: V) :
    BaseStoreInterface<T> {

    override fun create(model: T, isAlreadyInBackground: Boolean) {
        // Pass true only when the caller is already off the main thread, for example inside
        // another IO coroutine. The insert then completes before this method returns.
        if (isAlreadyInBackground) {
            baseDao.insert(model)
        } else {
            // The launch is not tied to any lifecycle, and no Job is returned to wait on. A read
            // issued right after this returns may not yet see the insert.
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                baseDao.insert(model)
            }
        }
    }

    override fun create(models: List<T>, isAlreadyInBackground: Boolean) {
        if (isAlreadyInBackground) {
            baseDao.insert(models)
        } else {
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                baseDao.insert(models)
            }
        }
    }

    override fun update(model: T, isAlreadyInBackground: Boolean) {
        if (isAlreadyInBackground) {
            baseDao.update(model)
        } else {
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                baseDao.update(model)
            }
        }
    }

    override fun update(models: List<T>, isAlreadyInBackground: Boolean) {
        if (isAlreadyInBackground) {
            baseDao.update(models)
        } else {
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                baseDao.update(models)
            }
        }
    }

    override fun delete(model: T, isAlreadyInBackground: Boolean) {
        if (isAlreadyInBackground) {
            // Both delete overloads map to the DAO's absoluteDelete.
            baseDao.absoluteDelete(model)
        } else {
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                baseDao.absoluteDelete(model)
            }
        }
    }

    override fun delete(models: List<T>, isAlreadyInBackground: Boolean) {
        if (isAlreadyInBackground) {
            baseDao.absoluteDelete(models)
        } else {
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                baseDao.absoluteDelete(models)
            }
        }
    }

    /**
     * whereString is handed to the DAO unchanged. How it becomes a query is decided by
     * findAllWithQuery.
     */
    fun getAllWhere(whereString: String): List<T> = baseDao.findAllWithQuery(whereString)

    /**
     * Left open so a subclass can replace the full-table read.
     */
    open fun getAll(): List<T> = baseDao.findAll()

    /**
     * The nullable result is passed straight through from getEntity.
     */
    fun get(id: String): T? = baseDao.getEntity(id)

    /**
     * Unlike the other writes, clearTable has no background flag and always runs on the calling
     * thread.
     */
    override fun clearTable() {
        baseDao.clearTable()
    }

    companion object {
        const val TAG = "BaseStore"
    }
}
