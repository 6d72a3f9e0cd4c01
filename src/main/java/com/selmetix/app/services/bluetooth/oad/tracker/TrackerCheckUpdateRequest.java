/*
 * Builds the check-for-update request for a tracker by copying three values from a Tracker when
 * constructed: its short firmware version, its sensor hardware version and the tag taken from its
 * full firmware version. The base request is built from the Context alone. The values are read
 * once, so later changes on the Tracker are not seen unless a setter replaces them, and toString
 * prints all three.
 */
package com.selmetix.app.services.bluetooth.oad.tracker;

import android.content.Context;

import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.services.bluetooth.oad.CheckUpdateRequest;

public class TrackerCheckUpdateRequest extends CheckUpdateRequest {
    private String tracker_fw_version;
    private String tracker_hw_version;
    private String tracker_fw_tag;

    /**
     * The tracker must be non-null, because each field is read from it straight away; any of the
     * three getters may return null, and the field then stays null.
     */
    public TrackerCheckUpdateRequest(Context context, Tracker trackerTelemetry) {
        super(context);
        this.tracker_fw_version = trackerTelemetry.getCorrectShortFirmwareVersion();
        this.tracker_hw_version = trackerTelemetry.getSensorHwVersion();
        this.tracker_fw_tag = trackerTelemetry.getCorrectTagFromFullFwVersion();
    }

    public String getTracker_fw_version() {
        return tracker_fw_version;
    }

    public void setTracker_fw_version(String tracker_fw_version) {
        this.tracker_fw_version = tracker_fw_version;
    }

    public String getTracker_hw_version() {
        return tracker_hw_version;
    }

    public void setTracker_hw_version(String tracker_hw_version) {
        this.tracker_hw_version = tracker_hw_version;
    }

    public String getTracker_fw_tag() {
        return tracker_fw_tag;
    }

    public void setTracker_fw_tag(String tracker_fw_tag) {
        this.tracker_fw_tag = tracker_fw_tag;
    }

    @Override
    public String toString() {
        return "TrackerCheckUpdateRequest{" +
                "tracker_fw_version='" + tracker_fw_version + '\'' +
                ", tracker_hw_version='" + tracker_hw_version + '\'' +
                ", tracker_fw_tag='" + tracker_fw_tag + '\'' +
                '}';
    }
}
