/*
 * Gives singleton access to user groups, adding nothing to the persistence from BaseRepository.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.UserGroupDao
import com.selmetix.app.model.group.groupdata.UserGroup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserGroupRepository @Inject constructor(private val userGroupDao: UserGroupDao) :
    BaseRepository<UserGroup, UserGroupDao>(userGroupDao) {}
