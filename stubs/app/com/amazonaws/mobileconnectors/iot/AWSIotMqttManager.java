// Stand-in for the AWS IoT SDK's MQTT entry class. The served class can only reach its endpoint over
// WebSocket on port 443 with signed URLs, which nothing on this machine answers; this one keeps the
// served SDK's callback types and is the broker itself: every manager built in this process is a
// client of one in-process broker that delivers each published message to the subscriptions whose
// filter matches the topic (MQTT's "+" and "#" wildcards), on the broker's own thread. The cloud
// side (the app's backend behind its topics) is another client of it: stubs/app/hosts/IotBackend.
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.auth.AWSCredentialsProvider;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AWSIotMqttManager {

    private static final ExecutorService BROKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "iot-broker");
        thread.setDaemon(true);
        return thread;
    });
    private static final CopyOnWriteArrayList<AWSIotMqttManager> CLIENTS = new CopyOnWriteArrayList<>();

    private final String clientId;
    private final Map<String, AWSIotMqttNewMessageCallback> subscriptions = new ConcurrentHashMap<>();
    private volatile boolean connected;

    public AWSIotMqttManager(String mqttClientId, String endpoint) {
        this.clientId = mqttClientId;
    }

    public void setAutoReconnect(boolean enabled) {
    }

    public void setCleanSession(boolean cleanSession) {
    }

    /** Connects with the caller's credentials; a provider that can't give any is refused. */
    public void connect(AWSCredentialsProvider credentialsProvider, AWSIotMqttClientStatusCallback statusCallback) {
        BROKER.execute(() -> {
            statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting, null);
            try {
                if (credentialsProvider != null && credentialsProvider.getCredentials() == null) {
                    throw new IllegalStateException("no credentials");
                }
            } catch (RuntimeException e) {
                statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost, e);
                return;
            }
            connected = true;
            CLIENTS.addIfAbsent(this);
            statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
        });
    }

    public boolean disconnect() {
        connected = false;
        CLIENTS.remove(this);
        subscriptions.clear();
        return true;
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        subscriptions.put(topic, callback);
    }

    public void unsubscribeTopic(String topic) {
        subscriptions.remove(topic);
    }

    public void publishString(String str, String topic, AWSIotMqttQos qos,
                              AWSIotMqttMessageDeliveryCallback callback, Object userData) {
        publishData(str.getBytes(StandardCharsets.UTF_8), topic, qos, callback, userData);
    }

    public void publishData(byte[] data, String topic, AWSIotMqttQos qos,
                            AWSIotMqttMessageDeliveryCallback callback, Object userData) {
        boolean sent = connected;
        BROKER.execute(() -> {
            if (callback != null) {
                callback.statusChanged(sent ? AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success
                        : AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail, userData);
            }
            if (!sent) {
                return;
            }
            for (AWSIotMqttManager client : CLIENTS) {
                for (Map.Entry<String, AWSIotMqttNewMessageCallback> subscription : client.subscriptions.entrySet()) {
                    if (matches(subscription.getKey(), topic)) {
                        subscription.getValue().onMessageArrived(topic, data);
                    }
                }
            }
        });
    }

    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) {
                return true;
            }
            if (i >= t.length || !(f[i].equals("+") || f[i].equals(t[i]))) {
                return false;
            }
        }
        return f.length == t.length;
    }

    @Override
    public String toString() {
        return "AWSIotMqttManager{" + clientId + ", connected=" + connected + "}";
    }
}
