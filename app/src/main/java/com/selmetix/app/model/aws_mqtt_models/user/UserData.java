package com.selmetix.app.model.aws_mqtt_models.user;

import com.selmetix.app.model.aws_mqtt_models.WantsNotifications;

/**
 * The user part of the server's user record: e-mail, the group the user belongs to, and the
 * notification choices of this phone.
 */
public class UserData {
    private String email;
    private String groupId;
    private WantsNotifications currentMobileDeviceWantsNotification;

    public String getEmail() {
        return email;
    }

    public String getGroupId() {
        return groupId;
    }

    public WantsNotifications getCurrentMobileDeviceWantsNotification() {
        return currentMobileDeviceWantsNotification;
    }
}
