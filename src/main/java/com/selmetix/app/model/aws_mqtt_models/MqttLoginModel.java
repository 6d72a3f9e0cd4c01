/*
 * Builds a login request by adding a uid, an OS version, a notification choice, an optional device
 * token and an optional Facebook email to the client id from BaseMqttRequest. The longer
 * constructor takes these extras; the shorter one leaves the device token and facebookDetail null.
 */
package com.selmetix.app.model.aws_mqtt_models;

import java.util.HashMap;

public class MqttLoginModel extends BaseMqttRequest {
    /**
     * A final field with an initializer, so every instance carries "android" here, and it has no
     * getter or setter.
     */
    private final String deviceType = "android";
    private String uid;
    private String osVersion;
    private WantsNotifications wantsNotification;
    private String deviceToken;
    private String targetArn;
    private HashMap<String, String> facebookDetail;

    public MqttLoginModel(String identity_uid, String clientId, String osVersion, WantsNotifications wantsNotification, String facebookEmail, String deviceToken) {
        super(clientId);
        this.uid = identity_uid;
        this.osVersion = osVersion;
        this.wantsNotification = wantsNotification;
        // The map is created only for a non-null email, so a null email leaves facebookDetail null
        // rather than an empty map.
        if(facebookEmail != null) {
            facebookDetail = new HashMap<>();
            facebookDetail.put("email", facebookEmail);
        }
        this.deviceToken = deviceToken;
    }

    public MqttLoginModel(String identity_uid, String clientId, String osVersion, WantsNotifications wantsNotification) {
        super(clientId);
        this.uid = identity_uid;
        this.osVersion = osVersion;
        this.wantsNotification = wantsNotification;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public WantsNotifications getWantsNotification() {
        return wantsNotification;
    }

    public void setWantsNotification(WantsNotifications wantsNotification) {
        this.wantsNotification = wantsNotification;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getTargetArn() {
        return targetArn;
    }

    public void setTargetArn(String targetArn) {
        this.targetArn = targetArn;
    }
}
