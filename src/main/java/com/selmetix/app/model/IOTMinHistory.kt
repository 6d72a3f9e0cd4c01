/*
 * One nullable reading with a timestamp that defaults to creation time.
 */
package com.selmetix.app.model

import org.threeten.bp.LocalDateTime

data class IOTMinHistory(
    var id: String? = null,
    var timestamp: LocalDateTime = LocalDateTime.now(),
    var value: Float? = null,
)
