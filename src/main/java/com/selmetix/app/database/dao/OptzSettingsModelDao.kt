/*
 * Looks up the OptzSettingsModel row for an optimization type within a group.
 */
package com.selmetix.app.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.selmetix.app.application.Preferences
import com.selmetix.app.database.BaseDao
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsModel

@Dao
abstract class OptzSettingsModelDao : BaseDao<OptzSettingsModel>() {

    /**
     * groupId defaults to Preferences.getUserGroupId(), which is evaluated on each call that omits
     * it. The result is null when no row matches.
     */
    @Query(value = "SELECT * FROM OptzSettingsModel WHERE optimizationType = :optimizationType AND groupId = :groupId")
    abstract fun getOptimizationSettingModel(optimizationType: OptimizationType, groupId: String = Preferences.getUserGroupId()):OptzSettingsModel?
}
