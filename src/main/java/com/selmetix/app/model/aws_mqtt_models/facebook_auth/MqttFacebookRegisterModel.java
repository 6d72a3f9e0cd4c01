/*
 * Facebook sign-in registration model: passes the fixed type "facebook" with the client id and uid
 * to the base model and keeps the Facebook id.
 */
package com.selmetix.app.model.aws_mqtt_models.facebook_auth;

import com.selmetix.app.model.aws_mqtt_models.BaseMqttRegisterModel;

public class MqttFacebookRegisterModel extends BaseMqttRegisterModel {

    private String facebookId;

    public MqttFacebookRegisterModel(String facebookId, String clientId, String uid) {
        super("facebook", clientId, uid);
        this.facebookId = facebookId;
    }

    public String getFacebookId() {
        return facebookId;
    }
}
