/*
 * Wraps the halo settings DAO so each query is scoped to the current user group id read from
 * Preferences, with a null id passed on as an empty string.
 */
package com.selmetix.app.repository.optimization

import androidx.lifecycle.LiveData
import com.selmetix.app.application.Preferences
import com.selmetix.app.database.dao.OptzSettingsHaloDao
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsHalo
import com.selmetix.app.repository.BaseRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OptzSettingsHaloRepository @Inject constructor(
    private val optzSettingsHaloDao: OptzSettingsHaloDao
) : BaseRepository<OptzSettingsHalo, OptzSettingsHaloDao>(optzSettingsHaloDao) {

    /**
     * Gives observers this device's mode settings within the current group, or null when the DAO
     * finds none.
     */
    fun observeModeSettingsForHalo(deviceId: String): LiveData<OptzSettingsHalo?> = optzSettingsHaloDao
        .observeModeSettingsForHalo(Preferences.getUserGroupId().orEmpty(), deviceId)

    /**
     * Takes no device id: only the group and the optimization type select the setting.
     */
    fun getHaloOptimizationSetting(optimizationType: OptimizationType) = optzSettingsHaloDao
        .getHaloOptimizationSetting(Preferences.getUserGroupId().orEmpty(), optimizationType)
}
