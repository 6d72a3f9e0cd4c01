package com.selmetix.app.model

import org.threeten.bp.LocalDateTime

/**
 * Common record fields; both the id and the change time may be null.
 */
interface BaseModel {
    var id: String
    var recordChangeTimestamp: LocalDateTime
}
