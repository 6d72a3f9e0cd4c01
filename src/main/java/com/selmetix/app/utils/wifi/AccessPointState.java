/*
 * Maps a scanned Wi-Fi network's security to one of three modes and builds the AT+WSKEY command
 * that hands a password to the device. getScanResultSecurity yields a constant string,
 * getAccessPointStateByString turns that string back into a mode, and getConnectionStateCommand
 * formats that mode's command template.
 */
package com.selmetix.app.utils.wifi;

import android.net.wifi.ScanResult;

public enum AccessPointState {
    WPA2("WPA2", "AT+WSKEY=%s,AES,%s\r", "WPA2PSK"),
    WPA("WPA", "AT+WSKEY=%s,AES,%s\r", "WPAPSK"),
    OPEN("OPEN", "AT+WSKEY=OPEN,NONE\r", null);


    private static final String TAG = AccessPointState.class.getSimpleName();
    private String connectionStateCommand;
    private String constant;
    private String description;

    AccessPointState(String constant, String connectionStateCommand, final String description) {
        this.constant = constant;
        this.connectionStateCommand = connectionStateCommand;
        this.description = description;
    }

    public static String getScanResultSecurity(ScanResult scanResult) {
        final String cap = scanResult.capabilities;
        final String[] securityModes = {WPA.getConstant(), WPA2.getConstant()};
        // Walks the array backwards so WPA2 is tested first. Any capabilities string containing
        // "WPA2" also contains "WPA", so testing WPA first would never yield WPA2.
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }

        // Capabilities with neither substring, such as "[ESS]", are reported as OPEN.
        return OPEN.getConstant();
    }

    public static AccessPointState getAccessPointStateByString(String constant) {
        AccessPointState[] values = AccessPointState.values();
        for (AccessPointState value : values) {
            if (value.getConstant().equals(constant)) {
                return value;
            }
        }

        // Unknown constants give null, so callers must check for it.
        return null;
    }

    public String getConnectionStateCommand(String pswd) {
        switch (this) {
            case OPEN:
                return connectionStateCommand;
            case WPA:
            case WPA2:
                // The first %s takes the description and the second the password: WPA2 with
                // "secret" gives "AT+WSKEY=WPA2PSK,AES,secret\r". OPEN's template has no
                // placeholders and a null description, so the password is ignored.
                return String.format(connectionStateCommand, description, pswd);
        }

        return connectionStateCommand;
    }

    public String getConstant() {
        return constant;
    }
}
