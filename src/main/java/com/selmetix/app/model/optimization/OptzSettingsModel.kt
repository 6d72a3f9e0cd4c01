/*
 * Holds one optimization settings record: the BaseModel id and change timestamp plus group,
 * permission, predefined, type and default fields, each with a default so an empty instance can be
 * built.
 */
package com.selmetix.app.model.optimization

import com.selmetix.app.model.BaseModel
import org.parceler.Parcel
import org.threeten.bp.LocalDateTime

@Parcel(Parcel.Serialization.BEAN)
data class OptzSettingsModel(
        override var id: String = "",
        override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
        var groupId: String = "",
        var canEdit: Boolean = true,
        var isPredefined: Boolean = true,
        var optimizationType: OptimizationType = OptimizationType.MANUAL,
        var isDefault: Boolean = true
) : BaseModel
