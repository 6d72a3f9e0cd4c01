/*
 * Firmware update states, each pairing an integer state value with a description string resource.
 * getStateValue turns a received integer into a state, and processHasEnded tells whether that
 * state finishes the update.
 */
package com.selmetix.app.model.aws_mqtt_models

import com.selmetix.app.R

enum class FirmwareUpdateState(
    val stateValue: Int,
    val descriptionTextStringRes: Int,
) {
    /**
     * Fallback for unmatched values; its text asks the user to wait.
     */
    UNKNOWN(
        -1,
        R.string.v2_iot_fw_troubleshoot_10_please_wait_while_we_try_to_update,
    ),
    SERVER_ERROR(
        0,
        R.string.v2_shared_error_server_error,
    ),
    NOT_FOUND(
        1,
        R.string.halo_not_found,
    ),
    WIFI_RESET(
        2,
        R.string.resetting_wifi,
    ),
    PM_RESET(
        3,
        R.string.resetting_pm_module,
    ),
    INIT_UPDATE(
        4,
        R.string.init_update,
    ),
    WIFI_UPDATE(
        5,
        R.string.updating_wifi,
    ),
    MCU_UPDATE(
        6,
        R.string.updating_mcu,
    ),
    UP_TO_DATE(
        7,
        R.string.v2_iot_fw_troubleshoot_20_do_update_success_dialog_subtitle,
    ),
    RECALLED(
        8,
        R.string.v2_iot_fw_troubleshoot_10_recalled_state_finished_error,
    ),
    DISCONNECTED(
        9,
        R.string.your_halo_is_not_connected,
    ),
    UPDATE_IN_PROGRESS(
        11,
        R.string.update_in_progress,
    ),
    TIME_OUT(
        12,
        R.string.v2_iot_fw_troubleshoot_20_do_timed_out,
    );

    /**
     * Returns the same resource id as descriptionTextStringRes, read-only.
     */
    val descriptionTextRes: Int
        get() = descriptionTextStringRes

    /**
     * True for the six terminal states; UNKNOWN and the resetting, updating and in-progress states
     * return false.
     */
    fun processHasEnded(): Boolean =
        when (this) {
            SERVER_ERROR,
            NOT_FOUND,
            UP_TO_DATE,
            TIME_OUT,
            RECALLED,
            DISCONNECTED,
            -> true

            else -> false
        }

    companion object {

        /**
         * Linear search over all constants; any unmatched value, such as 10, which no constant
         * uses, yields UNKNOWN.
         */
        fun getStateValue(stateValue: Int): FirmwareUpdateState {
            return values().firstOrNull { it.stateValue == stateValue } ?: UNKNOWN
        }
    }
}
