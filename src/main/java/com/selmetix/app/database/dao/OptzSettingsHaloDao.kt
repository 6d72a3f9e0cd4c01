/*
 * Looks up halo optimization settings within a group, either by locationId or by optimization
 * type.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsHalo

@Dao
abstract class OptzSettingsHaloDao : BaseDao<OptzSettingsHalo>() {

    /**
     * The halId argument is matched against the locationId column.
     */
    @Query(value = "SELECT * FROM OptzSettingsHalo WHERE groupId = :groupId AND locationId = :halId")
    abstract fun observeModeSettingsForHalo(groupId: String, halId: String):LiveData<OptzSettingsHalo?>

    /**
     * Null when the group has no setting of that type; when several rows match, Room returns the
     * first one.
     */
    @Query(value = "SELECT * FROM OptzSettingsHalo WHERE optimizationType = :optimizationType AND groupId = :groupId")
    abstract fun getHaloOptimizationSetting(groupId: String,optimizationType: OptimizationType):OptzSettingsHalo?
}
