/*
 * Lists the ordered commands of a Wi-Fi module setup exchange, where each step's stepOrder links
 * it to the next. getStepCommand fills in the password or SSID argument.
 */
package com.selmetix.app.utils.wifi

enum class ConnectionStep(val stepOrder: Int, val command: String) {
    RESET_COMMAND(-1, "AT+Z\r"),
    HI_COMMAND(0, "HF-A11ASSISTHREAD"),
    OK_COMMAND(1, "+ok"),
    GET_THING_NAME_COMMAND(2, "AT+MID\r"),
    PASSWORD_COMMAND(3, ""),
    SSID_COMMAND(4, "AT+WSSSID=%s\r"),
    SETUP_FINISHED(5, "");

    companion object {
        /**
         * SETUP_FINISHED has no successor and returns null, while RESET_COMMAND at -1 leads to
         * HI_COMMAND at 0.
         */
        fun getFollowingStep(connectionStep: ConnectionStep) : ConnectionStep? {
            for (step in values()) {
                if (step.stepOrder == connectionStep.stepOrder + 1) {
                    return step
                }
            }
            return null
        }
    }

    fun getStepCommand(argument: String?) : String? =
        when (this) {
            PASSWORD_COMMAND -> argument ?: ""
            SSID_COMMAND -> String.format(this.command, argument)
            else -> this.command
        }
}
