/*
 * Stores Group entities using only the reads and writes inherited from BaseRepository, adding
 * nothing of its own.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.GroupDao
import com.selmetix.app.model.group.groupdata.Group
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupRepository @Inject constructor(
    private val groupDao: GroupDao,
    ) : BaseRepository<Group, GroupDao>(groupDao)
