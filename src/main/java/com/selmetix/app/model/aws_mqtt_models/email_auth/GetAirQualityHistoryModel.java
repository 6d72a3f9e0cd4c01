/*
 * Request model asking for one device's air-quality history between two times at a chosen sampling
 * step. The constructor turns both long times into decimal strings and reads the group id from
 * Preferences once, so the group is fixed when the object is built. Later changes to the stored
 * group id do not reach an existing request.
 */
package com.selmetix.app.model.aws_mqtt_models.email_auth;

import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.aws_mqtt_models.BaseDeviceMqttRequest;

public class GetAirQualityHistoryModel extends BaseDeviceMqttRequest {

    /**
     * Offered values for granularity; neither the constructor nor setGranularity checks that the
     * value is one of them.
     */
    public final static int GRANULARITY_1_MIN = 1;
    public final static int GRANULARITY_5_MIN = 5;
    public final static int GRANULARITY_15_MIN = 15;

    private String startTime;
    private String endTime;
    private int granularity;
    private String groupId;

    public GetAirQualityHistoryModel(String deviceId, String appClientId,
                                     long startTime,
                                     long endTime,
                                     int granularity) {
        super(deviceId, appClientId);
        // A time of 1500 is stored as "1500"; the setters take strings as given, so values passed
        // through them skip this conversion.
        this.startTime = String.valueOf(startTime);
        this.endTime = String.valueOf(endTime);
        this.granularity = granularity;
        this.groupId = Preferences.getUserGroupId();
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getGranularity() {
        return granularity;
    }

    public void setGranularity(int granularity) {
        this.granularity = granularity;
    }
}
