/*
 * Puts a device address into an Intent under one extra key and reads it back under the same key.
 */
package com.selmetix.app.utils;

import android.content.Intent;

public class PairingUtils {
    public static final String CONNECTED_ADDRESS_EXTRA = "CONNECTED_ADDRESS_EXTRA";

    public static Intent createPairingAddressIntent(String deviceConnectedAddress) {
        Intent pairDevicesIntent = new Intent();
        pairDevicesIntent.putExtra(CONNECTED_ADDRESS_EXTRA, deviceConnectedAddress);
        return pairDevicesIntent;
    }

    /**
     * Returns null both for a null Intent and for an Intent without the extra.
     */
    public static String extractDeviceAddressExtra(Intent data) {
        if (data != null) {
            return data.getStringExtra(CONNECTED_ADDRESS_EXTRA);
        }
        return null;
    }
}
