package com.selmetix.app.model

import org.threeten.bp.LocalDateTime

/**
 * Common record fields: the id and the time of the last change.
 */
interface BaseModel {
    var id: String
    var recordChangeTimestamp: LocalDateTime
}
