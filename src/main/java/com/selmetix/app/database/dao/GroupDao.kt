/*
 * Room DAO for Group that declares no queries beyond those inherited from BaseDao.
 */
package com.selmetix.app.database.dao

import androidx.room.Dao
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.group.groupdata.Group

@Dao
abstract class GroupDao : BaseDao<Group>()
