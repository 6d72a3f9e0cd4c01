/*
 * Email sign-in registration model: passes the fixed type "email" with the client id and uid to
 * the base model and keeps the address.
 */
package com.selmetix.app.model.aws_mqtt_models.email_auth;

import com.selmetix.app.model.aws_mqtt_models.BaseMqttRegisterModel;

public class MqttEmailRegisterModel extends BaseMqttRegisterModel {

    private String email;

    public MqttEmailRegisterModel(String email, String clientId, String uid) {
        super("email", clientId, uid);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
