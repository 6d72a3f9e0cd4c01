/*
 * Holds no fields or behaviour beyond BaseDeviceTelemetry; the empty constructor does no setup.
 */
package com.selmetix.app.services.wynd_purifier_mini;

import com.selmetix.app.services.base.BaseDeviceTelemetry;

public class PurifierMiniTelemetry extends BaseDeviceTelemetry {

    public PurifierMiniTelemetry() {
    }
}
