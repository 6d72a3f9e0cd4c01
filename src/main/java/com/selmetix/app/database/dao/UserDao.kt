/*
 * Room DAO for User that declares no queries beyond those inherited from BaseDao.
 */
package com.selmetix.app.database.dao

import androidx.room.Dao
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.user.User

@Dao
abstract class UserDao : BaseDao<User>()
