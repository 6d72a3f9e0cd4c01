/*
 * Maps operation strings to types; matching is exact and case-sensitive, so null or unmatched text
 * gives UNKNOWN.
 */
package com.selmetix.app.model.aws_mqtt_models

enum class OperationType(val operationString: String) {
    UNKNOWN("unknown"),
    UPDATE("update"),
    ;
    companion object {
        fun getOperation(stringValue: String? = null): OperationType {
            return OperationType.values().firstOrNull { it.operationString == stringValue }
                ?: UNKNOWN
        }
    }
}
