/*
 * Looks up the optimization setting model for a given optimization type by passing the type
 * straight to the DAO; unlike the halo and home purifier repositories, it adds no user group id to
 * the query.
 */
package com.selmetix.app.repository.optimization

import com.selmetix.app.database.dao.OptzSettingsModelDao
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsModel
import com.selmetix.app.repository.BaseRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OptzSettingsModelRepository @Inject constructor(
    private val optzSettingsModelDao: OptzSettingsModelDao
) : BaseRepository<OptzSettingsModel, OptzSettingsModelDao>(optzSettingsModelDao) {

    fun getOptimizationSettingModel(optimizationType: OptimizationType) = optzSettingsModelDao
        .getOptimizationSettingModel(optimizationType)
}
