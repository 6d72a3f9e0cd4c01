/*
 * Looks up home purifier optimization settings within a group, either by locationId or by
 * optimization type.
 */
package com.selmetix.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsHomePur

@Dao
abstract class OptzSettingsHomePurDao : BaseDao<OptzSettingsHomePur>() {

    /**
     * The purId argument is matched against the locationId column.
     */
    @Query(value = "SELECT * FROM OptzSettingsHomePur WHERE groupId = :groupId AND locationId = :purId")
    abstract fun observeModeSettingsForPurifier(groupId: String, purId: String):LiveData<OptzSettingsHomePur?>

    /**
     * Null when the group has no setting of that type; when several rows match, Room returns the
     * first one.
     */
    @Query(value = "SELECT * FROM OptzSettingsHomePur WHERE optimizationType = :optimizationType AND groupId = :groupId")
    abstract fun getHomePurifierOptimizationSetting(groupId: String,optimizationType: OptimizationType):OptzSettingsHomePur?
}
