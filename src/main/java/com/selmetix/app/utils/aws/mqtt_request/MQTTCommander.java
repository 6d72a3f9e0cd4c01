/*
 * Sends one MQTT request and routes matching responses back to a callback, retrying while the MQTT
 * manager is not ready and failing after a timeout. Requests for one client share a response
 * topic. Each incoming message is parsed for its request id and handed to the commander registered
 * under that id in the static commanderHashMap. A static per-topic set of request ids decides when
 * the shared topic is unsubscribed: only when its last request leaves. Both handlers post to the
 * main looper, so timeout and retry callbacks run on the main thread. Build a commander with
 * Builder, giving it a request id through setDefaultListener, then call start. Later, close
 * releases its handlers and its registration.
 */
package com.selmetix.app.utils.aws.mqtt_request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.viewmodel.Action;
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse;
import com.selmetix.app.services.iot.IOTConstants;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.utils.log.TestLog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.Duration;

public class MQTTCommander<T extends BaseMqttResponse> {

    /**
     * Maps each request id to its live commander. Responses on the shared topic are dispatched
     * through this map, and entries are removed when a request unregisters.
     */
    public static HashMap<String, MQTTCommander> commanderHashMap = new HashMap<>();
    private static final String TAG = "MQTTCommander";
    public static final long DEFAULT_MAX_REINIT_ATTEMPT = 20;

    /**
     * Holds the current request sent to the fixed history topic, and is cleared when that request
     * unsubscribes.
     */
    private static MQTTCommander historyMqttRequest;


    private MQTTReqestHelper.Callback<T> defaultResponseListener;
    private String listenerTopic;
    private String userListenerTopic;

    private String messageTopic;
    private String message;

    private final Class<T> type;
    private Handler timeOutHandler = new Handler(Looper.getMainLooper());
    private Handler restartHandler = new Handler(Looper.getMainLooper());
    private String requestId;
    /**
     * When true, the first successful response closes the request. When false, each response
     * re-arms the timeout, so the request keeps listening until an error or close.
     */
    private boolean needUnsubscribeAfterFirstResponse = true;
    public static final long DEFAULT_TIME_OUT = Duration.ofSeconds(20).toMillis();
    private long timeOut = DEFAULT_TIME_OUT;
    /**
     * Counts retries made while the MQTT manager is not ready; it is reset to 0 only after giving
     * up.
     */
    private long reinitAttemp = 0L;
    private long maxReinitAttempt = DEFAULT_MAX_REINIT_ATTEMPT;
    private final String clientId;
    /**
     * map of [topic_name,subscribed_requests]
     */
    public static final Map<String, Set<String>> requestsSubscribedToResponse = new HashMap<>();


    public MQTTCommander(Class<T> clazz, String clientId) {
        this.type = clazz;
        this.clientId = clientId;
    }

    public void start() {
        startRequest();
    }

    /**
     * The timeout is armed first, so even a successful publish fails with TIME_OUT_ERROR if no
     * response arrives in time. With the default limit of 20, retries at counts 0 through 20 run
     * 5000 ms apart before the error. At count 10 the manager is also cleared.
     */
    private void startRequest() {
        log("start request");
        startTimeOutHandler(timeOut);
        if (MqttManager.getInstance().isMqttManagerIsReady()) {
            subscribeForDefaultResponse();
            sendMessage();
        } else if (reinitAttemp <= maxReinitAttempt) {
            logError("MqttManager is not ready restart handler: " + reinitAttemp + " messageTopic: " + messageTopic);
            if (reinitAttemp == (DEFAULT_MAX_REINIT_ATTEMPT / 2)) {
                MqttManager.getInstance().clearMQTTManager();
            }
            startRestartHandler();
            ++reinitAttemp;
        } else {
            Log.d("TAG", "onMessageArrived: startRequest");
            onError(new MQTTRequestError(MQTTRequestError.ErrorType.TIME_OUT_ERROR));
            reinitAttemp = 0;
        }
    }


    /**
     * Drops any earlier subscription on the user's group topic before subscribing again. Each
     * payload is passed to the action as UTF-8 text, without parsing.
     */
    public void subscribeForUserGroup(final Action<String> onGroupResponse) {
        userListenerTopic = IOTConstants.getGroupResponseTopicPath(Preferences.getUserGroupId());
        log("subscribeForResponse " + userListenerTopic);
        MqttManager.getInstance().unsubscribeTopic(userListenerTopic);
        MqttManager.getInstance().subscribeToTopic(userListenerTopic, (topic, data) -> {
            String fullResponseString = new String(data, StandardCharsets.UTF_8);
            onGroupResponse.handleAction(fullResponseString);
        });
    }


    public void unSubscribeFromUserGroup() {
        MqttManager.getInstance().unsubscribeTopic(userListenerTopic);
    }

    /**
     * A publish that reports Fail ends the request with PUBLISH_MESSAGE_ERROR. Success only means
     * the message was delivered; the result still comes later on the response topic.
     */
    private void sendMessage() {
        if (messageTopic != null && messageTopic.equals("$aws/rules/airqualityForAppV2/wynd/v2/data/history/airquality"))
            historyMqttRequest = MQTTCommander.this;
        MqttManager.getInstance().publishString(message, messageTopic, (status, throwable) -> {
            if (status.equals(AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Fail)) {
                MQTTCommander.this.onError(new MQTTRequestError(MQTTRequestError.ErrorType.PUBLISH_MESSAGE_ERROR));
            }
        }, null);
    }

    /**
     * The timeout is cancelled while waiting to retry, and startRequest arms it again on the next
     * attempt.
     */
    private void startRestartHandler() {
        stopTimeOutHandler();
        restartHandler.postDelayed(this::startRequest, 5000);
    }

    /**
     * Replaces any pending timeout, so only the latest delay counts. Because stopTimeOutHandler
     * also unregisters when needUnsubscribeAfterFirstResponse is set, the request has to be
     * registered again afterwards, as subscribeForDefaultResponse does.
     */
    private void startTimeOutHandler(long timeOut) {
        stopTimeOutHandler();
        timeOutHandler.postDelayed(() -> {
            Log.d("TAG", "onMessageArrived: startTimeOutHandler");
            MQTTCommander.this.onError(new MQTTRequestError(MQTTRequestError.ErrorType.TIME_OUT_ERROR));
        }, timeOut);
    }

    /**
     * Registers this request in the shared maps before subscribing. Every commander for the same
     * client adds a listener on the same topic, and each listener dispatches by response id, so
     * each response reaches its commander whichever listener receives it.
     */
    public void subscribeForDefaultResponse() {
        listenerTopic = IOTConstants.getResponseTopicPath(clientId);
        log("subscribeForResponse " + listenerTopic);
        handleTopicSubscribedHash();
        Log.d("TAG", "SUBSCRIBING TEST: REQUEST = " + requestId);

        MqttManager.getInstance().subscribeToTopic(listenerTopic, (topic, data) -> {
            String fullResponseString = new String(data, StandardCharsets.UTF_8);
            BaseMqttResponse response = App.context.gson.fromJson(fullResponseString, BaseMqttResponse.class);
            log("onMessageArrived: " + response.toString());
            String responseId = response.getRequestId();
            Log.d("TAG", "onMessageArrivedReqResp req id:" + requestId + " responseId: " + responseId);
            // Responses whose id has no live commander, for example after a timeout or close, are
            // dropped without any error.
            MQTTCommander mqttCommander = commanderHashMap.get(responseId);
            Log.d("TAG", "onMessageArrivedReqResp req id:" + requestId + " responseId: " + responseId + "mqttCommander is null? = " + (mqttCommander == null));

            if (mqttCommander != null) {
                mqttCommander.handleResponse(fullResponseString);
            }
        });
    }

    /**
     * The payload is parsed a second time as the concrete response type T. Only a status code
     * accepted by IOTConstants.isSuccessCode counts as success; anything else becomes a
     * SERVER_ERROR that carries the server's message and code.
     */
    private void handleResponse(String fullResponseString) {
        BaseMqttResponse response = App.context.gson.fromJson(fullResponseString, type);
        if (IOTConstants.isSuccessCode((response.getStatusCode()))) {
            onSuccess((T) response);
        } else {
            onError(new MQTTRequestError(MQTTRequestError.ErrorType.SERVER_ERROR, response.getMsg(), response.getStatusCode()));
        }
    }

    /**
     * The lock on requestsSubscribedToResponse also guards the commanderHashMap update, so the two
     * maps change together.
     */
    private void handleTopicSubscribedHash() {
        synchronized (requestsSubscribedToResponse) {
            Log.d("TAG", "SUBSCRIBING TEST: SUBSCRIBING = " + requestId);

            commanderHashMap.put(requestId, this);

            Set<String> requests = requestsSubscribedToResponse.get(listenerTopic);
            if (requests == null) {
                requests = new HashSet<>();
            }
            requests.add(requestId);

            requestsSubscribedToResponse.put(listenerTopic, requests);
            Log.d("TAG", "MQTTCommander SUBSCRIBING: " + listenerTopic + " " + requestId);

        }
    }

    /**
     * Removing the id is repeatable: a second call finds the id already gone. Whenever the topic's
     * set is left empty, the topic is unsubscribed.
     */
    private void handleUnSubscribedHash() {
        synchronized (requestsSubscribedToResponse) {
            Log.d("TAG", "SUBSCRIBING TEST: UNSUBSCRIBING = " + requestId);

            commanderHashMap.remove(requestId);

            Set<String> requests = requestsSubscribedToResponse.get(listenerTopic);
            if (requests == null || requests.isEmpty()) {
                requests = new HashSet<>();
            }
            requests.remove(requestId);
            requestsSubscribedToResponse.put(listenerTopic, requests);
            if (requests.isEmpty()) {
                MqttManager.getInstance().unsubscribeTopic(listenerTopic);
                Log.d("TAG", "MQTTCommander UNSUBSCRIBING: " + listenerTopic + " " + requestId);
            }
        }
    }

    private void unsubscribe() {
        log("unsubscribe " + listenerTopic);
        handleUnSubscribedHash();
        Log.d("TAG", "GetAirQualityHistoryResponse UNSUBSCRIBING: " + requestId);

        if (historyMqttRequest != null && requestId != null && requestId.equals(historyMqttRequest.requestId)) {
            historyMqttRequest = null;
        }
    }

    /**
     * Cancels pending retries and the timeout, then removes this request from the shared maps. The
     * topic is released if no other request still uses it.
     */
    public void close() {
        restartHandler.removeCallbacksAndMessages(null);
        stopDelayHandler();
        unsubscribe();
    }

    /**
     * Closes the request before notifying the listener, so the callback may start a new request
     * without this one interfering.
     */
    private void onError(MQTTRequestError error) {
        close();
        logError("onError: " + error.toString());
        if (defaultResponseListener != null)
            defaultResponseListener.onError(error, this);
    }

    /**
     * In continuous mode the timeout is restarted before the listener runs, so the gap allowed
     * between responses is timeOut.
     */
    private void onSuccess(T message) {
        Log.d("TAG", "onMessageArrivedReqResp req id:" + requestId + " - " + needUnsubscribeAfterFirstResponse);

        if (needUnsubscribeAfterFirstResponse) {
            close();
        } else {
            stopDelayHandler();
            startTimeOutHandler(timeOut);
        }
        log("onSuccess: " + message);
        if (defaultResponseListener != null)
            defaultResponseListener.onSuccess(message, this);
    }

    private void stopDelayHandler() {
        stopTimeOutHandler();
    }


    /**
     * Cancelling the timeout also unregisters the request when it is single-response. This is why
     * restarting or stopping the timer removes the request from the response maps.
     */
    private void stopTimeOutHandler() {
        if (needUnsubscribeAfterFirstResponse) {
            handleUnSubscribedHash();
        }
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    private void log(String msg) {
        Log.d(TAG, msg + "\n");
        TestLog.write(TAG + " " + msg, true);
    }

    private void logError(String msg) {
        Log.e(TAG, msg);
        TestLog.write(TAG + " ERROR: " + msg, true);
    }


    /**
     * Each setter writes straight into one commander, which getCommander returns as is. Every
     * field must be set before start, because startRequest reads them at once.
     */
    public static class Builder<T extends BaseMqttResponse> {
        private MQTTCommander<T> instance;

        public Builder(Class<T> responseType, String clientId) {
            instance = new MQTTCommander<T>(responseType, clientId);
        }

        public Builder setTopic(String topic) {
            instance.messageTopic = topic;
            return this;
        }

        public Builder setMessage(String message) {
            instance.message = message;
            return this;
        }

        public Builder setTimeOut(long timeOutMillis) {
            instance.timeOut = timeOutMillis;
            return this;
        }

        public Builder setNeedUnsubscribeAfterFirstResponse(boolean needUnsubscribeAfterFirstResponse) {
            instance.needUnsubscribeAfterFirstResponse = needUnsubscribeAfterFirstResponse;
            return this;
        }

        public Builder setMaxReinitAttempt(long maxReinitAttempt) {
            instance.maxReinitAttempt = maxReinitAttempt;
            return this;
        }

        /**
         * The request id set here keys the response routing, so it must match the id the server
         * echoes back in its response.
         */
        public Builder setDefaultListener(String requestId, MQTTReqestHelper.Callback listener) {
            instance.defaultResponseListener = listener;
            instance.requestId = requestId;
            return this;
        }


        public MQTTCommander getCommander() {
            return instance;
        }
    }

}
