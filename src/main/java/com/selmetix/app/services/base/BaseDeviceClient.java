/*
 * Tracks one IoT thing's connection and shadow over the shared MqttManager connection. The
 * constructor builds the subclass's shadow object and registers listeners on the singleton's
 * manager and client status streams. A READY manager status caches the AWS IoT MQTT manager.
 * Client statuses feed connectionState, and Connected triggers subscribe(), which publishes an
 * empty request to the thing's "/get" topic one second later on the main thread. Subclasses supply
 * createShadowState and getDeviceType and report Connected or Disconnected from shadow contents.
 * close() cancels the pending publish, drops both listeners and unsubscribes recorded topics.
 */
package com.selmetix.app.services.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.services.iot.IOTConstants;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.services.model.ListenData;
import com.selmetix.app.services.model.SensorDataListener;
import com.selmetix.app.utils.aws.BaseDeviceShadowState;
import com.selmetix.app.utils.log.TestLog;

import java.util.HashSet;

public abstract class BaseDeviceClient<Shadow extends BaseDeviceShadowState> {

    /**
     * Resolved at runtime, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    public MutableLiveData<Boolean> isConnectedLiveData = new MutableLiveData<>(false);
    protected ListenData<ConnectionState> connectionState = new ListenData<>();
    protected Shadow state;
    protected String thingName;
    protected ListenData<Shadow> shadowState = new ListenData<>();
    protected SensorDataListener<MqttManager.ManagerStatus> managerStatusListener;
    protected SensorDataListener<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> clientStatusListener;
    protected AWSIotMqttManager mqttManager;
    protected AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status;
    /**
     * unsubscribe(String) only acts on paths in this set and removes them afterwards, so each path
     * is unsubscribed at most once.
     */
    private HashSet<String> subscribedTopics = new HashSet<>();
    /**
     * Created by subscribe(); stays null until then, which is why close() checks it.
     */
    protected Handler handler;

    public BaseDeviceClient(String thingName) {
        // Runs before thingName is assigned and before any listener exists, so createShadowState
        // cannot rely on either.
        state = createShadowState();
        this.thingName = thingName;
        initListeners();
        log("init Client: " + thingName);
    }

    private void initListeners() {
        managerStatusListener = new SensorDataListener<>(this::onMqttManagerStatusChanged);
        clientStatusListener = new SensorDataListener<>(this::onMqttClientStatusChanged);

        managerStatusListener.subscribeFor(MqttManager.managerStatus);
        clientStatusListener.subscribeFor(MqttManager.getInstance().getClientStatus());
    }

    private void onMqttManagerStatusChanged(MqttManager.ManagerStatus status) {
        // Only READY caches the manager; other statuses leave any previously cached mqttManager in
        // place.
        if (status == MqttManager.ManagerStatus.READY) {
            log("Manager status changed: " + status);
            mqttManager = MqttManager.getInstance().getIotMqttManager();
        }
    }

    private void onMqttClientStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status) {
        // A null status is ignored, so status and connectionState keep their previous values.
        if (status != null) {
            log("Client status: " + status);
            this.status = status;
            setConnectionStateFromStatus(status);
            if (status.equals(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected)) {
                log("connectToIOT: subscribe");
                subscribe();
            }
        }
    }

    private void setConnectionStateFromStatus(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status) {
        // Connecting and Reconnecting map to Connecting, and ConnectionLost maps to Disconnected;
        // Connected and any other status leave connectionState unchanged, because Connected is set
        // only from the shadow via setConnectionStateFromDeviceShadow.
        switch (status) {
            case Connecting:
            case Reconnecting:
                connectionState.setValue(ConnectionState.Connecting);
                break;
            case ConnectionLost:
                connectionState.setValue(ConnectionState.Disconnected);
                break;
        }
    }

    public void publish(String message, String topicTitle) {
        log("publish: " + topicTitle + " " + message);
        MqttManager.getInstance().publishString(message, topicTitle, AWSIotMqttQos.QOS0, (status, o) -> {
            // This status is the delivery status, not the client status field; on a failed send
            // the locally held state is emitted again on shadowState.
            if (status.equals(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail)) {
                shadowState.setValue(state);
            }
        }, null);
    }

    public void subscribe() {
        // Posting to the main looper makes the delayed publish run on the main thread 1000 ms
        // after the Connected status.
        handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(() -> publish("", IOTConstants.getTopicPath(thingName, "/get")), 1000);
    }

    public void close() {
        if (handler != null) {
            // A null token removes every pending post on this handler, including a not-yet-run
            // "/get" publish.
            handler.removeCallbacksAndMessages(null);
        }
        clientStatusListener.unsubscribe();
        managerStatusListener.unsubscribe();

        unsubscribeTopics();
    }

    private void unsubscribeTopics() {
        // Skipped entirely if the manager never reported READY, since mqttManager is then still
        // null.
        if (mqttManager != null) {
            // The response topic is keyed by the client id currently stored in Preferences, not by
            // thingName.
            unsubscribe(IOTConstants.getResponseTopicPath(Preferences.getCurrentClientId()));

            unsubscribe(IOTConstants.getTopicPath(thingName, "/get/accepted"));
            unsubscribe(IOTConstants.getTopicPath(thingName, "/get/rejected"));

            unsubscribe(IOTConstants.getTopicPath(thingName, "/update/accepted"));
            unsubscribe(IOTConstants.getTopicPath(thingName, "/update/rejected"));

            unsubscribe(IOTConstants.getTopicPath(thingName, "/get"));

            unsubscribe(IOTConstants.getAirQualityTopicPath(thingName));
        }
    }

    private void unsubscribe(String topicPath) {
        if (subscribedTopics.contains(topicPath)) {
            MqttManager.getInstance().unsubscribeTopic(topicPath);
            subscribedTopics.remove(topicPath);
        }
    }

    protected boolean isConnected() {
        // False before any client status has arrived, because status starts null.
        return status != null && status.equals(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected);
    }

    protected void setConnectionStateFromDeviceShadow(boolean connected) {
        if (connected) {
            connectionState.setValue(ConnectionState.Connected);
        } else {
            connectionState.setValue(ConnectionState.Disconnected);
        }
    }

    public void restartClient() {
        // Goes through the shared MqttManager instance rather than this object's cached
        // mqttManager.
        MqttManager.getInstance().restartClient();
        log("Trying to restart client: " + thingName);
    }

    /**
     * Called from the constructor, so an implementation sees thingName still null.
     */
    protected abstract Shadow createShadowState();

    public ListenData<ConnectionState> getConnectionState() {
        return connectionState;
    }

    public ListenData<Shadow> getShadowState() {
        return shadowState;
    }

    protected void log(String msg) {
        Log.d(TAG, msg + "\n");
        TestLog.write(TAG + " " + msg, true);
    }

    protected void logError(String msg) {
        Log.e(TAG, msg);
        TestLog.write(TAG + " ERROR: " + msg, true);
    }

    public abstract DeviceType getDeviceType();

    public enum ConnectionState {
        Connected, Connecting, Disconnected
    }
}
