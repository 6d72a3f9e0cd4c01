/*
 * Declares the write operations a store offers for one entity type, plus clearTable. Each write
 * defaults isAlreadyInBackground to false, so in BaseRepository omitting it makes the write
 * asynchronous.
 */
package com.selmetix.app.repository

interface BaseStoreInterface<T> {
    fun create(model: T, isAlreadyInBackground: Boolean = false)

    fun create(models: List<T>, isAlreadyInBackground: Boolean = false)

    fun update(model: T, isAlreadyInBackground: Boolean = false)

    fun update(models: List<T>, isAlreadyInBackground: Boolean = false)

    fun delete(model: T, isAlreadyInBackground: Boolean = false)

    fun delete(models: List<T>, isAlreadyInBackground: Boolean = false)

    fun clearTable()
}
