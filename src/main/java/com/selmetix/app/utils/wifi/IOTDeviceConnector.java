/*
 * Provisions an IoT device onto a home Wi-Fi network and then waits for the device to come online
 * over MQTT. connect joins the device's own access point through WifiConnector. On CONNECTED, a
 * socket is opened and ConnectionSteps are sent one at a time, each reply triggering the next; a
 * failure restarts the sequence up to the try limit. After the last step the phone rejoins the
 * home network, waits for MqttManager to be READY, watches the device client's connection state
 * and polls the device over MQTT under a rearmed three-minute timeout. Every status change goes to
 * the ConnectionListener; connectionCancelled and the three main-looper handlers are the shared
 * state that stop() tears down.
 */
package com.selmetix.app.utils.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.services.base.BaseDeviceClient;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.services.model.SensorDataListener;
import com.selmetix.app.services.wynd_halo.HaloClient;
import com.selmetix.app.services.wynd_home_purifier.HomePurifierClient;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.Duration;

@SuppressWarnings("FieldCanBeLocal")
public class IOTDeviceConnector extends SocketConnector {

    /**
     * Default port; getPort lets the system property "iot.device.port" override it.
     */
    public static final int PORT = 48899;
    /**
     * Default host; getHost lets the system property "iot.device.host" override it.
     */
    public static final String HOST = "10.10.100.255";
    /**
     * Rearmed by each device check and each client connection-state change, so it fires only after
     * 180000 ms with no progress.
     */
    private static final long AMAZON_WAITING_TIME_OUT = 180000L;//3 minutes
    /**
     * Caps the MQTT online checks. The counter is reset to 0 when MqttManager becomes READY.
     */
    private static final int MAX_CHECK_DEVICE_COUNT = 60;
    /**
     * commandTryCount starts at 0, so five failed runs restart the sequence and the sixth failure
     * reports TRY_LIMIT_EXCEEDED.
     */
    private static final int MAX_COMMAND_TRY_COUNT = 5;
    private final ConnectionListener listener;
    private final DeviceType deviceType;
    private int commandTryCount = 0;
    private Status currentStatus = Status.DISCONNECTED;
    /**
     * Set while a command awaits its reply, and cleared in both reply callbacks, so a second send
     * during that time is dropped.
     */
    private boolean alreadySendingMessage;
    private SensorDataListener<BaseDeviceClient.ConnectionState> connectionStateListener;
    private SensorDataListener<MqttManager.ManagerStatus> managerStatusListener;
    private WifiConnector wifiConnector = new WifiConnector();
    /**
     * All three handlers post to the main looper, so their timeouts and retries run on the main
     * thread.
     */
    private Handler amazonConnectionHandler = new Handler(Looper.getMainLooper());
    private Handler checkDeviceConnectionHandler = new Handler(Looper.getMainLooper());
    private Handler hiCommandHanlder = new Handler(Looper.getMainLooper());
    private int checkDeviceConnectCount = 0;
    private String ssidToConnect;
    private String passwordToConnect;
    private String wifiSecurity;
    /**
     * Guards against a repeated CONNECTED event starting a second pairing run; only
     * tryStartSetupAgain clears it.
     */
    private boolean startPairingWithDevice;
    private String deviceSSID;
    private MQTTCommander mqttRequestHelper;


    public IOTDeviceConnector(String ssid, String security, String password, ConnectionListener listener, DeviceType deviceType) {
        this.ssidToConnect = WifiConnector.removeTagsFromSSIDName(ssid);
        this.wifiSecurity = security;
        this.passwordToConnect = password;
        this.listener = listener;
        this.deviceType = deviceType;
        // Cleared so the callbacks of a new instance are not ignored.
        this.connectionCancelled = false;
    }

    /**
     * Maps each WifiConnector status to this class's Status. Only CONNECTED moves on to the socket
     * phase, and a connection timeout ends the flow with TIMEOUT.
     */
    public void connect(String deviceSSID) {
        log("start searching for: " + deviceSSID);
        this.deviceSSID = deviceSSID;
        updateStatus(Status.SEARCHING);
        this.wifiConnector.tryConnectToNetwork(deviceSSID, (status, networkInfo) -> {
            // Late Wi-Fi callbacks after stop() are dropped.
            if (connectionCancelled)
                return;
            switch (status) {
                case SEARCHING:
                    updateStatus(Status.SEARCHING);
                    break;
                case CONNECTING:
                    updateStatus(Status.CONNECTING);
                    break;
                case CONNECTED:
                    updateStatus(Status.CONNECTED);
                    startPairingWithDevice();
                    break;
                case CONNECTION_TIMEOUT:
                    setError(DeviceErrorState.TIMEOUT);
                    break;
                case DISCONNECTED:
                    updateStatus(Status.DISCONNECTED);
                    break;
            }
        });
    }

    /**
     * Advances to the step that ConnectionStep reports as following the current one. A null result
     * stops the sequence here.
     */
    private void onNext() {
        ConnectionStep nextStep = ConnectionStep.Companion.getFollowingStep(this.connectionStep);

        if (nextStep == null) {
            log("ConnectionFlow: Error in following step");
            return;
        }
        connectStep(nextStep);
    }

    /**
     * Stores the step first, since onNext derives the following step from this field. The key is
     * the step's argument: none for HI, the home SSID for SSID, and the formatted AT+WSKEY command
     * for PASSWORD.
     */
    private void connectStep(ConnectionStep connectionStep) {
        this.connectionStep = connectionStep;
        log("ConnectionFlow sending:" + connectionStep);
        sleep(1000);
        String key = null;
        switch (connectionStep) {
            case HI_COMMAND:
                key = null;
                break;
            case SSID_COMMAND:
                key = ssidToConnect;
                break;
            case PASSWORD_COMMAND:
                // An unrecognised security string leaves the key null.
                final AccessPointState accessPointState = AccessPointState.getAccessPointStateByString(wifiSecurity);
                if (accessPointState != null) {
                    key = accessPointState.getConnectionStateCommand(this.passwordToConnect);
                }
                break;
            // Clears anything pending on hiCommandHanlder, posts a sleep after 2000 ms, then sends
            // with no key and returns without the trailing sleep() below.
            case OK_COMMAND:
                hiCommandHanlder.removeCallbacksAndMessages(null);
                hiCommandHanlder.postDelayed(this::sleep, Duration.ofSeconds(2).toMillis());
                this.sendMessage(connectionStep, null);
                return;
            // These steps send nothing: they remove the saved device network and hand over to the
            // MQTT phase.
            case SETUP_FINISHED:
            case RESET_COMMAND:
                Log.d("TAG", "sendMessage: onSetupFinished 999");

                forgetIotDevice();
                Log.d("TAG", "sendMessage: onSetupFinished 998");

                sleep();
                Log.d("TAG", "sendMessage: onSetupFinished 997");

                this.onSetupFinished();
                return;
        }

        // The remaining steps pause once more before sending.
        sleep();
        this.sendMessage(connectionStep, key);
    }

    /**
     * Removes the device's access point from the saved networks so the phone does not fall back to
     * it.
     */
    private void forgetIotDevice() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        String newSSID = deviceSSID;

        for (WifiConfiguration i : list) {
            // WifiConfiguration.SSID holds the name in quotes, e.g. "\"Device_AP\"", so quotes are
            // stripped before comparing; only the first match is removed.
            if (i.SSID.replaceAll("\"", "").equals(newSSID)) {
                wifiManager.removeNetwork(i.networkId);
                break;
            }
        }
    }

    public void onWifiStateUpdated(Intent intent) {
        wifiConnector.onWifiStateUpdated(intent);
    }

    /**
     * Synchronized together with its guard flag, so concurrent CONNECTED events or retries start
     * at most one run. The socket is opened before the step thread starts, and the steps run off
     * the caller's thread.
     */
    private synchronized void startPairingWithDevice() {
        log("startPairingWithDevice startPairingWithDevice?: " + startPairingWithDevice);
        log("startPairingWithDevice connectionCancelled?: " + connectionCancelled);
        if (startPairingWithDevice) {
            return;
        }
        startPairingWithDevice = true;
        // Clearing the flag lets the callbacks of this run proceed after a retry.
        connectionCancelled = false;
        log("sendWifiInfo: " + ssidToConnect);

        updateStatus(Status.COMMAND_PROCESSING);
        this.open();
        new Thread(() -> connectStep(ConnectionStep.HI_COMMAND)).start();
    }

    /**
     * Builds the wire command with step.getStepCommand(key), logs it, and sends it if no other
     * send is pending.
     */
    private synchronized void sendMessage(ConnectionStep step, String key) {
        final String stepCommand = step.getStepCommand(key);

        log("alreadySendingMessage?: " + alreadySendingMessage);
        log("connectionCancelled?: " + connectionCancelled);
        String message;
        // This applies only when a key exists; with a null key the full command is logged.
        if (step == ConnectionStep.PASSWORD_COMMAND && key != null) {
            // The password command is logged without its content.
            message = "ConnectionFlow: sendingMessage: " + step.toString();
        } else
            message = "ConnectionFlow: sendingMessage: " + step.toString() + " " + stepCommand;

        log(message);

        // A dropped call gets no callback, so the sequence does not advance from it.
        if (connectionCancelled || alreadySendingMessage) {
            return;
        }
        alreadySendingMessage = true;
        // Success moves to the next step and failure restarts setup; a cancel in between stops
        // both.
        sendMessage(stepCommand, message, new ICommandListener() {
            @Override
            public void onSuccess(String receivedMessage) {
                alreadySendingMessage = false;
                if (connectionCancelled) {
                    return;
                }
                onNext();
            }

            @Override
            public void onFailure(int errorCode) {
                log("ConnectionFlow: FAILURE: " + errorCode);
                alreadySendingMessage = false;
                if (connectionCancelled) {
                    return;
                }
                tryStartSetupAgain(errorCode);
            }
        });
    }

    /**
     * Reports AMAZON_CONNECTION, rejoins the home network, then waits for MqttManager to signal
     * READY before checking for the device.
     */
    private void onSetupFinished() {
        log("sendMessage: onSetupFinished");
        updateStatus(Status.AMAZON_CONNECTION);

        connectToLastWifiSSDI();
        String macAddress = getThingName();
        Log.d("TAG", "sendMessage: onSetupFinished 1");

        // On READY the listener unsubscribes itself, so it acts once. It then follows the Halo or
        // Home Purifier client's connection state; other device types get no state listener, but
        // the polling still starts.
        this.managerStatusListener = new SensorDataListener<>(managerStatus -> {
            Log.d("TAG", "sendMessage: onSetupFinished 2");
            if (managerStatus == MqttManager.ManagerStatus.READY) {
                Log.d("TAG", "sendMessage: onSetupFinished 3");
                if (managerStatusListener != null) {
                    MqttManager.managerStatus.unSubscribe(managerStatusListener);
                    Log.d("TAG", "sendMessage: onSetupFinished 4");
                    this.connectionStateListener = new SensorDataListener<>(this::onAmazonConnectionStateChanged);
                    if (deviceType.equals(DeviceType.WyndHalo)) {
                        HaloClient haloController = DeviceStorage.Companion.getInstance().getOrCreateHaloController(macAddress);
                        this.connectionStateListener.subscribeFor(haloController.getConnectionState());
                    } else if (deviceType.equals(DeviceType.WyndHomePurifier)) {
                        HomePurifierClient homePurifierController = DeviceStorage.Companion.getInstance().getOrCreateHomePurifierController(macAddress);
                        this.connectionStateListener.subscribeFor(homePurifierController.getConnectionState());
                    }
                    this.checkDeviceConnectCount = 0;
                    MqttManager.getInstance();
                    this.checkIfDeviceConnected();
                }
            }
        });
        MqttManager.managerStatus.subscribe(managerStatusListener);
    }

    private void checkIfDeviceConnected() {
        // Ends with AMAZON_CONNECTION_FAILED after the check limit. A weak-signal toast is shown
        // first when WifiConnector reports a level below 7.
        if (this.checkDeviceConnectCount >= MAX_CHECK_DEVICE_COUNT) {
            this.checkDeviceConnectionHandler.removeCallbacksAndMessages(null);
            this.logError("Limit check device connection");
            if (this.wifiConnector.getWifiSignalLevel() < 7) {
                Toast.makeText(App.getContext(), App.getContext().getString(R.string.signal_too_weak), Toast.LENGTH_LONG).show();
            }
            this.setAmazonError();
            return;
        }
        this.checkDeviceConnectCount++;
        // Closes the previous request so only one check is outstanding.
        if (this.mqttRequestHelper != null) {
            this.mqttRequestHelper.close();
        }
        log("checkIfDeviceConnected");
        this.mqttRequestHelper = new MQTTReqestHelper().checkIfDeviceConnected(getThingName(), new MQTTReqestHelper.Callback<BaseMqttResponse>() {
            @Override
            public void onSuccess(BaseMqttResponse result, MQTTCommander mqttRequestHelper) {
                log("checkIfDeviceConnected SUCCESS");
                checkDeviceConnectionHandler.removeCallbacksAndMessages(null);
                onAmazonConnected();
            }

            @Override
            public void onError(MQTTRequestError result, MQTTCommander mqttRequestHelper) {
                // Server and timeout errors retry after 5 s; any other error ends the flow.
                if (result.getErrorType().equals(MQTTRequestError.ErrorType.SERVER_ERROR) || result.getErrorType().equals(MQTTRequestError.ErrorType.TIME_OUT_ERROR)) {
                    log("checkIfDeviceConnected REINIT");
                    startCheckDeviceConnectionHandler();
                    return;
                }
                log("checkIfDeviceConnected ERRROR");
                logError("Check device connected error. " + result.toString());
                setAmazonError();
            }
        });
        // Each attempt rearms the 180 s timeout.
        refreshAmazonConnectionHandler();
    }

    private void startCheckDeviceConnectionHandler() {
        // Drops any pending check first, so at most one is queued.
        this.checkDeviceConnectionHandler.removeCallbacksAndMessages(null);
        this.checkDeviceConnectionHandler.postDelayed(this::checkIfDeviceConnected, Duration.ofSeconds(5).toMillis());
    }

    private void refreshAmazonConnectionHandler() {
        this.amazonConnectionHandler.removeCallbacksAndMessages(null);
        this.amazonConnectionHandler.postDelayed(() -> {
            this.logError("Amazon connection time out");
            this.setAmazonError();
        }, AMAZON_WAITING_TIME_OUT);
    }

    /**
     * setError already stops the flow; afterwards any client created under this thing name is
     * removed for both device types.
     */
    private void setAmazonError() {
        this.setError(DeviceErrorState.AMAZON_CONNECTION_FAILED);
        DeviceStorage.Companion.getInstance().removeController(this.getThingName(), DeviceType.WyndHalo);
        DeviceStorage.Companion.getInstance().removeController(this.getThingName(), DeviceType.WyndHomePurifier);
        this.stop();
    }

    /**
     * Connected means the cloud link is up and the device is awaited; Connecting keeps the
     * connection status. Both rearm the timeout, and null or other states are ignored.
     */
    private void onAmazonConnectionStateChanged(BaseDeviceClient.ConnectionState connectionState) {
        if (connectionState == null) {
            return;
        }
        switch (connectionState) {
            case Connected:
                Log.d("TAG", "sendMessage: onSetupFinished 6");

                updateStatus(Status.AMAZON_WAITING_DEVICE);
                this.refreshAmazonConnectionHandler();
                break;
            case Connecting:

                Log.d("TAG", "sendMessage: onSetupFinished 5");


                updateStatus(Status.AMAZON_CONNECTION);
                this.refreshAmazonConnectionHandler();
                break;
        }
    }

    /**
     * Ends the flow, with a display-mode preference saved before stopping.
     */
    private void onAmazonConnected() {
        this.log("onAmazonConnected");
        updateStatus(Status.SETUP_COMPLETED);
        Preferences.saveDisplayMode(AirQualityType.WYND_SCORE);
        this.stop();
    }

    /**
     * Used on success and on every error. The cancel flag is set first so replies still in flight
     * return early, then timers, MQTT listeners and the socket are released.
     */
    public void stop() {
        connectionCancelled = true;
        if (this.mqttRequestHelper != null) {
            this.mqttRequestHelper.close();
        }
        if (this.wifiConnector != null) {
            this.wifiConnector.stopConnectionHandler();
        }
        this.hiCommandHanlder.removeCallbacksAndMessages(null);
        this.clearAmazonConnectors();
        super.close();
    }

    private void clearAmazonConnectors() {
        this.checkDeviceConnectionHandler.removeCallbacksAndMessages(null);
        this.amazonConnectionHandler.removeCallbacksAndMessages(null);
        if (this.managerStatusListener != null) {
            MqttManager.managerStatus.unSubscribe(this.managerStatusListener);
            this.managerStatusListener = null;
        }
        if (this.connectionStateListener != null) {
            // managerStatusListener is nulled after unsubscribing, but this listener keeps its
            // reference.
            this.connectionStateListener.unsubscribe();
        }
    }

    /**
     * Closes the socket, clears the pairing guard and restarts from HI_COMMAND. With the limit of
     * 5, failures one to five restart, and the sixth sees commandTryCount 5 and reports
     * TRY_LIMIT_EXCEEDED.
     */
    private synchronized void tryStartSetupAgain(int errorCode) {
        if (commandTryCount >= MAX_COMMAND_TRY_COUNT) {
            startPairingWithDevice = false;
            this.setError(DeviceErrorState.TRY_LIMIT_EXCEEDED);
            return;
        }
        this.close();
        startPairingWithDevice = false;
        commandTryCount++;
        startPairingWithDevice();
    }

    private void updateStatus(Status status) {
        updateStatus(status, null);
    }

    /**
     * With an error, stop() runs before the listener hears of it, so the listener receives ERROR
     * with everything already torn down.
     */
    private void updateStatus(Status status, DeviceErrorState exception) {
        if (exception == null)
            log("Status updated: " + status);
        else {
            log("Status updated: " + status + " ex: " + exception.name());
            this.stop();
        }

        this.currentStatus = status;
        listener.onStatusUpdated(status, exception);
    }

    private void setError(DeviceErrorState exception) {
        updateStatus(Status.ERROR, exception);
    }

    /**
     * Rejoins the network the device was given; a blank SSID skips this.
     */
    private void connectToLastWifiSSDI() {
        if (StringUtils.isNotBlank(this.ssidToConnect)) {
            wifiConnector.connect(this.ssidToConnect);
        }
    }

    @Override
    protected String getHost() {
        return System.getProperty("iot.device.host", IOTDeviceConnector.HOST);
    }

    @Override
    protected int getPort() {
        return Integer.getInteger("iot.device.port", IOTDeviceConnector.PORT);
    }

    /**
     * Receives every status change; the error state is non-null only with ERROR.
     */
    public interface ConnectionListener {
        void onStatusUpdated(Status status, DeviceErrorState exception);
    }

    public enum Status {
        DISCONNECTED,
        SEARCHING,
        CONNECTING,
        CONNECTED,
        COMMAND_PROCESSING,
        SETUP_COMPLETED,
        AMAZON_CONNECTION,
        AMAZON_WAITING_DEVICE,
        ERROR
    }

    public enum DeviceErrorState {
        TIMEOUT,
        TRY_LIMIT_EXCEEDED,
        AMAZON_CONNECTION_FAILED
    }
}
