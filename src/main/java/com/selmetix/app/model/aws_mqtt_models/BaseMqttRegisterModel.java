/*
 * Base for registration requests that adds a login type, a targetArn and a uid to the client id
 * held by BaseMqttRequest. Subclasses pass one of the two login-type constants to the protected
 * constructor; targetArn starts null and is set only through its setter.
 */
package com.selmetix.app.model.aws_mqtt_models;

public class BaseMqttRegisterModel extends BaseMqttRequest {
    static final protected String LOGIN_TYPE_FACEBOOK = "facebook";
    static final protected String LOGIN_TYPE_EMAIL = "email";

    private String loginType;
    private String targetArn;
    private String uid;

    protected BaseMqttRegisterModel(String loginType, String clientId, String uid) {
        super(clientId);
        this.loginType = loginType;
        this.uid = uid;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getTargetArn() {
        return targetArn;
    }

    public void setTargetArn(String targetArn) {
        this.targetArn = targetArn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
