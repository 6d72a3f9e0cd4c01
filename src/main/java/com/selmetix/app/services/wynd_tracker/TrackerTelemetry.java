/*
 * Holds the latest tracker sensor readings, firmware details and OAD status values as public
 * fields, with a few accessors on top. Night mode is stored as an integer code whose encoding
 * depends on the current sensor interval. Because of that, setNightMode reads sensorInterval, and
 * the interval must be set before night mode for the code to match it. isNightModeEnabled
 * recognises an enabled code from either encoding.
 */
package com.selmetix.app.services.wynd_tracker;

import com.selmetix.app.services.base.BaseDeviceTelemetry;
import com.selmetix.app.utils.tracker.TrackerViewUtils;

public class TrackerTelemetry extends BaseDeviceTelemetry {

    // sensor state
    public int sensorBatteryLevel;
    /**
     * The code is 0 or 1 when the interval is null or VAL_SEC, and 6 or 7 for any other interval.
     * The higher value of each pair means enabled.
     */
    public int sensorNightMode;
    public int sensorHardwareStatus;
    public int sensorPm25;
    public boolean sensorChargingStatus;
    public boolean sensorPluggedStatus;

    // sensor usage information
    public float calibrationRatio;

    // sensor software and version information
    public String sensorFWVersion;
    public String sensorFWDate;
    public String sensorFWTag;
    public String sensorHwVersion;
    public TrackerViewUtils.SenseInterval sensorInterval;

    public int sensorOADStatus;
    public int sensorOADIdentity;
    public int sensorOADBlock;

    public void setTrackerCalibration(float calibrate) {
        calibrationRatio = calibrate;
    }
    public void resetCalibrationRatio() { }

    /**
     * For example, with the interval set to something other than VAL_SEC, enabling stores 7 and
     * disabling stores 6. With the interval null or VAL_SEC, enabling stores 1 and disabling
     * stores 0.
     */
    public void setNightMode(boolean nightModeEnabled) {
        int value = (nightModeEnabled) ? 1 : 0;
        if (sensorInterval != null && sensorInterval != TrackerViewUtils.SenseInterval.VAL_SEC) {
            value = (nightModeEnabled) ? 7 : 6;
        }

        sensorNightMode = value;
    }

    /**
     * Checks both encodings at once, so a stored 1 or 7 counts as enabled whatever the current
     * interval is. Any other value, including an unset 0, reads as disabled.
     */
    public boolean isNightModeEnabled() {
        return (sensorNightMode == 1 || sensorNightMode == 7);
    }
    public int getBatteryLevel() {
        return sensorBatteryLevel;
    }
    public boolean isCharging() {
        return sensorChargingStatus;
    }
    public int getAirQuality() {
        return sensorPm25;
    }

    public String getSensorFWVersion() { return sensorFWVersion; }
    public String getSensorFWDate() { return sensorFWDate; }
    public String getSensorFWTag() { return sensorFWTag; }
    public String getSensorHwVersion() { return sensorHwVersion; }
    public void setSensorInterval(TrackerViewUtils.SenseInterval senseInterval) { sensorInterval = senseInterval; }
    public TrackerViewUtils.SenseInterval getSensorInterval() { return sensorInterval; }

    @Override
    public String toString() {
        return "TrackerTelemetry{" +
                "sensorBatteryLevel=" + sensorBatteryLevel +
                ", sensorNightMode=" + sensorNightMode +
                ", sensorHardwareStatus=" + sensorHardwareStatus +
                ", sensorPm25=" + sensorPm25 +
                ", sensorChargingStatus=" + sensorChargingStatus +
                ", sensorPluggedStatus=" + sensorPluggedStatus +
                ", calibrationRatio=" + calibrationRatio +
                ", sensorFWVersion='" + sensorFWVersion + '\'' +
                ", sensorFWDate='" + sensorFWDate + '\'' +
                ", sensorFWTag='" + sensorFWTag + '\'' +
                ", sensorHwVersion='" + sensorHwVersion + '\'' +
                ", sensorInterval=" + sensorInterval +
                '}';
    }
}
