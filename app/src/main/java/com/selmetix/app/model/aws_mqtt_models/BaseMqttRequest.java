package com.selmetix.app.model.aws_mqtt_models;

import com.selmetix.app.application.App;

import java.util.UUID;

/**
 * Base of every MQTT request payload. clientId names the app client, whose response topic
 * (wynd/lambda/response/<clientId>) carries the reply; requestId, a fresh UUID per request,
 * comes back in the reply and routes it to the waiting MQTTCommander.
 */
public class BaseMqttRequest {
    private String clientId;
    private String requestId = UUID.randomUUID().toString();

    public BaseMqttRequest() {
    }

    public BaseMqttRequest(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * The message published on the request topic, written by the app's Gson.
     */
    public String toJson() {
        return App.context.gson.toJson(this);
    }
}
