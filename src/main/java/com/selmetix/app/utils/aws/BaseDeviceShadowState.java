/*
 * Shared connected flag of a shadow state; isConnected unwraps it through ObjectUtils.getValue.
 */
package com.selmetix.app.utils.aws;

import com.selmetix.app.utils.ObjectUtils;

public class BaseDeviceShadowState {
    public Boolean connected;

    public boolean isConnected() {
        return ObjectUtils.getValue(connected);
    }
}
