package com.selmetix.app.model.aws_mqtt_models;

/**
 * A request about one device, named by its id (thing name or address).
 */
public class BaseDeviceMqttRequest extends BaseMqttRequest {
    private String deviceId;

    public BaseDeviceMqttRequest(String deviceId, String clientId) {
        super(clientId);
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
