/*
 * Request to remove devices from a group, sending a map from device id to device type. One
 * constructor keeps a caller's map by reference; the other wraps a single device in a new map.
 */
package com.selmetix.app.model.aws_mqtt_models;

import java.util.HashMap;
import java.util.Map;

public class RemoveDeviceRequest extends BaseMqttRequest {
    private Map<String, String> deviceList;
    private String groupId;

    public RemoveDeviceRequest(String clientId, String groupId, Map<String, String> removingList) {
        super(clientId);
        this.groupId = groupId;
        this.deviceList = removingList;
    }

    public RemoveDeviceRequest(String clientId, String groupId, String deviceId, String deviceType) {
        super(clientId);
        deviceList = new HashMap<>();
        deviceList.put(deviceId, deviceType);
        this.groupId = groupId;
    }
}
