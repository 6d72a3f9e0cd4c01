/*
 * Maps each log category to the file name its log is written to.
 */
package com.selmetix.app.utils.log

enum class LogFileType(val logFileName: String) {
    BLE_FILE("ble_file.txt"), LOG_FILE("wynd_log_file.txt");
}
