/*
 * Open settings base that satisfies BaseModel with an empty id and a construction-time timestamp,
 * plus an integer default constant.
 */
package com.selmetix.app.model.optimization

import com.selmetix.app.model.BaseModel
import org.threeten.bp.LocalDateTime

open class OptzSettings(
    override var id: String = "",
    override var recordChangeTimestamp: LocalDateTime = LocalDateTime.now(),
): BaseModel

const val G_Default_Optz_Value_Int = -13371337
