/*
 * Lists the Bluetooth link and adapter states, with a lookup from a stored state name.
 */
package com.selmetix.app.services.bluetooth

enum class ConnectionState {
    DISCONNECTED,
    SEARCHING,
    CONNECTING,
    CONNECTED,
    BLUETOOTH_DISABLED,
    BLUETOOTH_NOT_SUPPORTED;

    companion object {
        /**
         * The match is exact against each constant's name, so a null or unknown string yields
         * null.
         */
        fun getConnectionState(connectionStateString: String?): ConnectionState? {
            return ConnectionState.values().firstOrNull { it.toString() == connectionStateString }
        }
    }
}
