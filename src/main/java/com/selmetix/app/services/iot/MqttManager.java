/*
 * Keeps one shared AWS IoT MQTT connection for the app and reports its state through static and
 * per-instance observable values. Building the singleton runs init, which tears down any previous
 * client and initializes the mobile client. On success, work moves to an IO thread: it attaches
 * the IoT policy to the current identity (with retries and one relogin), then creates and connects
 * a new AWSIotMqttManager. The connection callback drives managerStatus, isMqttConnectedLiveData
 * and clientStatus. Publish, subscribe and unsubscribe calls go to the current client, and
 * disconnect unsubscribes every topic recorded in MQTTCommander.requestsSubscribedToResponse.
 */
package com.selmetix.app.services.iot;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.amazonaws.services.iot.AWSIotClient;
import com.amazonaws.services.iot.model.AttachPolicyRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.aws.AWSWyndManager;
import com.selmetix.app.model.account.AccountData;
import com.selmetix.app.services.model.ListenData;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.log.TestLog;
import com.selmetix.app.utils.wifi.WifiConnector;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttManager {
	/**
	 * One call chain makes at most four attachPolicy attempts: failures raise the counter to 1, 2
	 * and 3 and each retries, while the fourth failure reaches 4, which is not below the limit, so
	 * relogin runs instead.
	 */
	public static final int MAX_ATTACH_POLICY_RETRIES = 4;
	public static final String TAG = "MqttManager";
	/**
	 * Static, so observers keep this value across clearMQTTManager and the creation of a new
	 * instance.
	 */
	public static ListenData<MqttManager.ManagerStatus> managerStatus = new ListenData<>();
	public static MutableLiveData<Boolean> isMqttConnectedLiveData = new MutableLiveData<>(false);
	public static MutableLiveData<Boolean> isUnauthenticated = new MutableLiveData<>(false);
	/**
	 * Volatile so the unlocked null check in getInstance sees a fully built instance under
	 * double-checked locking.
	 */
	private static volatile MqttManager INSTANCE = null;

	private int attachPolicyAttempts = 0;
	/**
	 * Set to 1 and never reset in this class, so tryToReloginOnce acts at most once per instance.
	 */
	private int reloginAttempts = 0;

	private AWSIotMqttManager iotMqttManager;
	/**
	 * Per instance, written by the connect callback and read by isMqttManagerIsReady together with
	 * managerStatus.
	 */
	private ListenData<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> clientStatus = new ListenData<>();
	private WifiConnector wifiConnector = new WifiConnector();

	public enum ManagerStatus {
		READY, NOT_READY, AUTHORIZATION, CONNECTION, ERROR
	}

	/**
	 * Private, so getInstance is the only creator, and the connection attempt starts as soon as
	 * the singleton is built.
	 */
	private MqttManager() {
		updateManagerStatus(ManagerStatus.NOT_READY);
		log("new MqttManager()");
		init();
	}

	public static MqttManager getInstance() {
		if (INSTANCE == null) Log.d(TAG, "getInstance() == null");
		else Log.d(TAG, "getInstance() - value = " + managerStatus.getValue());
		// An ERROR status only enters the lock; a new instance is built only when INSTANCE is
		// null, which clearMQTTManager brings about.
		if (INSTANCE == null || managerStatus.getValue().equals(ManagerStatus.ERROR)) {
			synchronized (MqttManager.class) {
				if (INSTANCE == null) INSTANCE = new MqttManager();
			}
		}
		return INSTANCE;
	}

	/**
	 * Synchronized on this, the same monitor as the client swap in onProviderReceived, so teardown
	 * and replacement cannot interleave.
	 */
	protected synchronized void init() {
		log("init");
		updateManagerStatus(ManagerStatus.AUTHORIZATION);
		if (null != iotMqttManager) {
			// Auto-reconnect is turned off first so the old client does not reconnect on its own
			// after disconnect.
			iotMqttManager.setAutoReconnect(false);
			iotMqttManager.disconnect();
			// Must run before the field is nulled, because unsubscribeTopic skips its work when
			// getIotMqttManager returns null.
			clearSubscriptions();
			iotMqttManager = null;
		}
		connectToIOT();
	}

	private void connectToIOT() {
		log("connectToIOT");
		AWSWyndManager awsWyndManager = AWSWyndManager.getInstance();
		// The result arrives asynchronously; success continues in onProviderReceived and failure
		// leaves the manager in ERROR.
		awsWyndManager.initializeMobileClient(new Callback<UserStateDetails>() {
			@Override public void onResult(final UserStateDetails result) {
				onProviderReceived();
			}

			@Override public void onError(Exception e) {
				logError("Initializing mobile client. Reason: " + e.getMessage());
				disconnect();
				e.printStackTrace();

				updateManagerStatus(ManagerStatus.ERROR);
			}
		});
	}

	private void onProviderReceived() {
		isUnauthenticated.postValue(false);
		// Runs on Schedulers.io because attachPolicy makes blocking network calls; anything the
		// action throws goes to the error consumer below.
		Completable.fromAction(() -> {
			attachPolicyAttempts = 0;
			attachPolicy();

			updateManagerStatus(ManagerStatus.CONNECTION);
			String current_client_id = Preferences.getCurrentClientId();
			synchronized (this) {
			if (null != iotMqttManager) {
				iotMqttManager.setAutoReconnect(false);
				iotMqttManager.disconnect();
			}
			// Client id comes from Preferences; any client still held is disconnected first, so
			// only one connection is live.
			iotMqttManager = new AWSIotMqttManager(current_client_id, "mqtt-endpoint.example");
			iotMqttManager.setAutoReconnect(true);
			// With a clean session the broker keeps no subscriptions across connections, so topics
			// must be subscribed again after a new connect.
			iotMqttManager.setCleanSession(true);

			// This callback can fire many times over the client's life; only Connected sets READY,
			// a throwable sets ERROR, and other statuses leave managerStatus as it is.
			iotMqttManager.connect(AWSMobileClient.getInstance(),
				(AWSIotMqttClientStatus status, Throwable throwable) -> {
					log("connectToIOT: clientStatus: " + status + ":" + current_client_id);
					if (throwable != null) {
						throwable.printStackTrace();
						logError("iot manager: " + throwable.getMessage() + " aws status: " + status +
								" [wifi signal: " + wifiConnector.getCurrentWifiSignalLevel() + "]");
						updateManagerStatus(ManagerStatus.ERROR);
						handleIncorrectUpgradeMqttBugIfNeeded(throwable);
					} else {
						isUnauthenticated.postValue(false);
					}
					if (status.equals(AWSIotMqttClientStatus.Connected)) updateManagerStatus(ManagerStatus.READY);
					// postValue is used because the callback does not run on the main thread.
					isMqttConnectedLiveData.postValue(status == AWSIotMqttClientStatus.Connected);
					clientStatus.setValue(status);
				});
			}
		}).subscribeOn(Schedulers.io()).subscribe(
			() -> {
			}, throwable -> {
				logError("onProviderReceived error: " + throwable.getMessage());
				if (throwable instanceof NotAuthorizedException) isUnauthenticated.postValue(true);
			});
	}

	/**
	 * Acts only on an MqttException whose IOException cause carries the matched WebSocket message;
	 * it drops the singleton, and getInstance then builds a new one that reconnects through init.
	 */
	private void handleIncorrectUpgradeMqttBugIfNeeded(Throwable throwable) {
		if (throwable instanceof MqttException && throwable.getCause() instanceof IOException) {
			if (throwable.getCause() != null && throwable.getCause().getMessage() != null) {
				// fix bug with "Incorrect upgrade" throwable
				if (throwable.getCause().getMessage().contains("WebSocket Response header: Incorrect upgrade.")) {
					log("mqtt GOT HERE TO CLEAR: " + throwable.getCause());
					clearMQTTManager();
					getInstance();
				}
			}
		}
	}

	/**
	 * Runs synchronously on the caller's thread and retries by recursion with no delay between
	 * attempts.
	 */
	private void attachPolicy() {
		log("start attaching iot policy");
		AttachPolicyRequest attachPolicyRequest = new AttachPolicyRequest();
		attachPolicyRequest.setPolicyName("cognitoIoT");
		attachPolicyRequest.setTarget(AWSMobileClient.getInstance().getIdentityId());

		AWSIotClient mIotAndroidClient = new AWSIotClient(AWSMobileClient.getInstance());
		mIotAndroidClient.setRegion(Region.getRegion(CognitoAuthHelper.REGION));
		try {
			mIotAndroidClient.attachPolicy(attachPolicyRequest);
			// Reset on success so a later failure starts a fresh count.
			attachPolicyAttempts = 0;
			log("iot policy attached");
		} catch (AmazonClientException e) {
			e.printStackTrace();
			attachPolicyAttempts++;
			log("iot policy was NOT attached, retry: " + attachPolicyAttempts);
			if (attachPolicyAttempts < MAX_ATTACH_POLICY_RETRIES) attachPolicy();
			else {
				// Reset before relogin so the next onProviderReceived run starts counting from
				// zero.
				attachPolicyAttempts = 0;
				tryToReloginOnce();
			}
		}
	}

	/**
	 * "AUTH_FACEBOOK_TYPE", matched case-insensitively, selects Facebook relogin; any other
	 * non-empty type selects email; an empty type does nothing but still uses up the single
	 * attempt.
	 */
	private void tryToReloginOnce() {
		AccountData accountData = Preferences.getAccountData();
		if (accountData != null && reloginAttempts < 1) {
			reloginAttempts = 1;
			if (!accountData.getAuthType().isEmpty()) {
				if (accountData.getAuthType().equalsIgnoreCase("AUTH_FACEBOOK_TYPE")) {
					AWSWyndManager.getInstance().facebookLoginAgain();
				} else {
					AWSWyndManager.getInstance().reLoginEmailProcess();
				}
			}
		}
	}

	public void restartClient() {
		log("restartClient");
		init();
	}

	/**
	 * Locks on the class because statuses are written from the main thread, the IO thread and the
	 * MQTT callback; a ConcurrentModificationException is swallowed and that update is dropped.
	 */
	private void updateManagerStatus(ManagerStatus status) {
		synchronized (MqttManager.class) {
			log("Manager status: " + status);
			try {
				managerStatus.setValue(status);
			} catch (ConcurrentModificationException ignored) {
				Log.d(TAG, "Concurrent modification exception: Manager status: " + status);
			}
		}
	}

	public AWSIotMqttManager getIotMqttManager() {
		return iotMqttManager;
	}

	public ListenData<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getClientStatus() {
		return clientStatus;
	}

	private void log(String message) {
		Log.d(TAG, message + "\n");
		TestLog.write(TAG + " " + message, true);
	}

	private void logError(String message) {
		Log.e(TAG, message);
		FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG+" ERROR: " + message));
		TestLog.write(TAG + " ERROR: " + message, true);
	}

	public boolean isStatusError() {
		return managerStatus.getValue().equals(ManagerStatus.ERROR);
	}

	/**
	 * Both checks are needed, because the callback never lowers managerStatus from READY on a lost
	 * connection, while clientStatus follows each status.
	 */
	public boolean isMqttManagerIsReady() {
		return managerStatus.getValue().equals(ManagerStatus.READY) && getClientStatus().getValue() != null &&
			getClientStatus().getValue().equals(AWSIotMqttClientStatus.Connected);
	}

	/**
	 * Disconnects before clearing INSTANCE, so clearSubscriptions still reaches this instance
	 * through getInstance; callers holding the old reference keep it.
	 */
	public void clearMQTTManager() {
		Log.d("TAG", "MqttManager: DISCONNECTING, CLEARING MQTT MANAGER");
		disconnect();
		INSTANCE = null;
	}

	/**
	 * A null client or a null or empty topic makes this a silent no-op.
	 */
	public void unsubscribeTopic(String topic) {
		try {
			if (getIotMqttManager() != null && topic != null && !topic.isEmpty()) {
				log("unsubscribeTopic: " + topic);
				getIotMqttManager().unsubscribeTopic(topic);
			}
		} catch (AmazonClientException e) {
			e.printStackTrace();
			logError("Client error when unsubscribe: " + e.getMessage() + " " + managerStatus.getValue() + " " + getClientStatus()
				.getValue() + " " + getIotMqttManager().toString());
		}
	}

	/**
	 * Defaults to QoS 0.
	 */
	public void publishString(String string, String topic,
							  AWSIotMqttMessageDeliveryCallback callback,
							  Object userData) {
		publishString(string, topic, AWSIotMqttQos.QOS0, callback, userData);
	}

	public void publishString(String string, String topic, AWSIotMqttQos qos,
							  AWSIotMqttMessageDeliveryCallback callback, Object userData) {
		publishString(string, topic, qos, true, callback, userData);
	}

	/**
	 * Always uses QoS 0 and, unlike publishString, does not log the payload.
	 */
	public void publishData(final byte[] data, String topic,
								  AWSIotMqttMessageDeliveryCallback callback, Object userData) {
		try {
			if (getIotMqttManager() != null && topic != null && !topic.isEmpty()) {
				getIotMqttManager().publishData(data, topic, AWSIotMqttQos.QOS0, callback, userData);
			}
		} catch (AmazonClientException e) {
			e.printStackTrace();
			logError("Client error when publishin: " + e.getMessage() + " " + managerStatus.getValue() + " " + getClientStatus()
				.getValue() + " " + getIotMqttManager().toString());
		}
	}

	public void publishString(String string, String topic, AWSIotMqttQos qos, boolean reconnect,
							  AWSIotMqttMessageDeliveryCallback callback, Object userData) {
		try {
			if (getIotMqttManager() != null && topic != null && !topic.isEmpty()) {
				log("publishString: " + string + " " + topic);
				getIotMqttManager().publishString(string, topic, qos, callback, userData);
			}
		} catch (AmazonClientException e) {
			e.printStackTrace();
			logError("Client error when publishin: " + e.getMessage() + " " + managerStatus.getValue() + " " + getClientStatus()
				.getValue() + " " + getIotMqttManager().toString());
		}
	}

	/**
	 * Defaults to QoS 0; like publishing, it is skipped without notice while no client exists.
	 */
	public void subscribeToTopic(String topic, AWSIotMqttNewMessageCallback callback) {
		subscribeToTopic(topic, AWSIotMqttQos.QOS0, callback);
	}

	public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
		subscribeToTopic(topic, qos, true, callback);
	}

	public void subscribeToTopic(String topic, AWSIotMqttQos qos, boolean reconnect,
								 AWSIotMqttNewMessageCallback callback) {
		try {
			if (getIotMqttManager() != null && topic != null && !topic.isEmpty()) {
				log("subscribeForTopic: " + topic);
				getIotMqttManager().subscribeToTopic(topic, qos, callback);
			}
		} catch (AmazonClientException e) {
			e.printStackTrace();
			logError("Client error when subscribing: " + e.getMessage() + " " + managerStatus.getValue() + " " + getClientStatus()
				.getValue() + " " + getIotMqttManager().toString());
		}
	}

	/**
	 * Clears subscriptions while the client is still connected, so the unsubscribes can go out;
	 * the client reference itself is kept.
	 */
	public void disconnect() {
		if (iotMqttManager != null) {
			clearSubscriptions();
			attachPolicyAttempts = 0;
			log("Try disconnect success?: " + iotMqttManager.disconnect());
		}
	}

	private void clearSubscriptions() {
		Set<String> topics = MQTTCommander.requestsSubscribedToResponse.keySet();
		// Copies the keys first because clear empties the live key set that keySet returns.
		List<String> topicsList = new ArrayList<>(topics);
		MQTTCommander.requestsSubscribedToResponse.clear();
		for (String topic : topicsList) {
			// Goes through getInstance, so the unsubscribes reach whichever instance is current,
			// which is this one during disconnect and init.
			MqttManager.getInstance().unsubscribeTopic(topic);
		}
	}
}
