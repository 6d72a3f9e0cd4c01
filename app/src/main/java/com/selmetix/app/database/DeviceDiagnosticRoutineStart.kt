package com.selmetix.app.database

/**
 * A diagnostic routine run on a device, kept since database version 2 (see WyndDb.MIGRATION_1_2,
 * which creates its table). recordName is the key.
 */
data class DeviceDiagnosticRoutineStart(
    var recordName: String = "",
    var recordChangeTimestamp: Long = 0,
    var isDeleted: Boolean = false,
    var isPublic: Boolean = false,
    var routine: String = "",
    var start: Long = 0,
    var time: Long = 0,
    var transferTime: Long = 0
)
