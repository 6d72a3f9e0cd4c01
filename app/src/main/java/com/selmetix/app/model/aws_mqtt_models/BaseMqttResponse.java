package com.selmetix.app.model.aws_mqtt_models;

/**
 * Base of every MQTT reply. requestId echoes the request's, statusCode is HTTP-like (2xx is
 * success, see IOTConstants.isSuccessCode) and msg carries the server's text.
 */
public class BaseMqttResponse {
    private String requestId;
    private int statusCode;
    private String msg;

    public String getRequestId() {
        return requestId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "requestId='" + requestId + '\'' +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                '}';
    }
}
