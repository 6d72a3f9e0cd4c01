/*
 * Wraps the home purifier settings DAO and adds the current user group id from Preferences to
 * every query, passing a null id on as an empty string. One lookup is per device, the other per
 * optimization type.
 */
package com.selmetix.app.repository.optimization

import androidx.lifecycle.LiveData
import com.selmetix.app.application.Preferences
import com.selmetix.app.database.dao.OptzSettingsHomePurDao
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsHomePur
import com.selmetix.app.repository.BaseRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OptzSettingsHomePurRepository @Inject constructor(
    private val optzSettingsHomePurDao: OptzSettingsHomePurDao
) : BaseRepository<OptzSettingsHomePur, OptzSettingsHomePurDao>(optzSettingsHomePurDao) {

    /**
     * Emits null when the DAO holds no mode settings for this device in the current group.
     */
    fun observeModeSettingsForPurifier(deviceId: String): LiveData<OptzSettingsHomePur?> = optzSettingsHomePurDao
        .observeModeSettingsForPurifier(Preferences.getUserGroupId().orEmpty(), deviceId)

    /**
     * Unlike the device lookup above, only the group and the optimization type choose the setting
     * here.
     */
    fun getHomePurifierOptimizationSetting(optimizationType: OptimizationType) = optzSettingsHomePurDao
        .getHomePurifierOptimizationSetting(Preferences.getUserGroupId().orEmpty(), optimizationType)
}
