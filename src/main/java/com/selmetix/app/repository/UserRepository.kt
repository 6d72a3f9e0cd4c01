/*
 * Gives singleton access to users, adding nothing to the persistence from BaseRepository.
 */
package com.selmetix.app.repository

import com.selmetix.app.database.dao.UserDao
import com.selmetix.app.model.user.User
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(private val userDao: UserDao) :
    BaseRepository<User, UserDao>(userDao) {}
