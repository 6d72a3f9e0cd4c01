/*
 * Moves the phone onto a named Wi-Fi network and reports progress as WifiStatus values through a
 * WifiStateListener. tryConnectToNetwork resets the retry count and either reports CONNECTED at
 * once or finds or adds an open network entry, enables it, reports CONNECTING and arms a 30-second
 * main-thread timer. The caller must pass connectivity broadcasts to onWifiStateUpdated, which
 * turns CONNECTING into CONNECTED when the joined SSID matches; if the timer fires first it
 * retries once and then reports CONNECTION_TIMEOUT. Static helpers add or strip SSID quotes, and
 * other methods read signal levels or enable a saved network without status reporting.
 */
package com.selmetix.app.utils.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.selmetix.app.application.App;
import com.selmetix.app.utils.log.TestLog;

import java.util.Collections;
import java.util.List;

public class WifiConnector {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Total attempts including the first, so a value of 2 allows one retry.
     */
    public static final int MAX_TRY_COUNT = 2;
    /**
     * Bucket count for WifiManager.calculateSignalLevel, which then returns 0 to 9.
     */
    public static final int SIGNAL_STRENGTH_MAX_LEVEL = 10;
    private static final long CONNECTION_TIMEOUT = 30_000;

    private int tryCount = 0;
    private WifiManager wifiManager;
    private WifiStatus wifiStatus = WifiStatus.DISCONNECTED;
    private String desiredSSID;

    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private Handler connectionHandler = new Handler(Looper.getMainLooper());
    private WifiStateListener listener;

    private ConnectivityManager connectivityManager;


    /**
     * Does nothing if the status already left CONNECTING; otherwise tryCount 0 becomes 1 (below 2)
     * and startConnecting retries, and the next timeout gives 2, ending in CONNECTION_TIMEOUT. The
     * retry skips tryConnectToNetwork so the count survives.
     */
    private Runnable connectionRunnable = () -> {
        if (wifiStatus == WifiStatus.CONNECTING) {
            tryCount++;
            if (tryCount < MAX_TRY_COUNT) {
                log("Connection timed out: try again");
                startConnecting();
            } else {
                log("Connection timed out: limit exceeded");
                updateStatus(WifiStatus.CONNECTION_TIMEOUT);
            }
        }
    };

    public WifiConnector() {
        wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void tryConnectToNetwork(String desiredSSID, WifiStateListener listener) {
        log("tryToConnectToNetwork desiredSSID: " + desiredSSID);
        this.listener = listener;
        this.desiredSSID = desiredSSID;
        resetAttemptCounter();
        startConnecting();
    }

    private void startConnecting() {
        log("Start connecting");
        updateStatus(WifiStatus.SEARCHING);
        if (wifiManager == null) {
            logError("Wifi not supported");
            updateStatus(WifiStatus.NOT_SUPPORTED);
        } else {
            String currentSSID = getCurrentSSID();
            // The current SSID is compared with the quoted form of the desired name.
            if (currentSSID != null && currentSSID.equals(getSSIDNameWithTags(desiredSSID))) {
                log("Already connected to SSID: " + currentSSID);
                updateStatus(WifiStatus.CONNECTED);
            } else {
                log("Trying to connect to SSID: " + desiredSSID);
                connect(CreateNetworkConfigurationIfNotExists(desiredSSID));
            }
        }
    }

    private void resetAttemptCounter() {
        tryCount = 0;
    }

    /**
     * Turns Wi-Fi on if needed, then enables the network with disableOthers set to true.
     */
    private void connect(int networkId) {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        boolean networkEnabled = wifiManager.enableNetwork(networkId, true);
        log("Network with id: " + networkId + " enabled?: " + networkEnabled);
        handleNetworkConnectedToPair(networkEnabled);
    }

    private void handleNetworkConnectedToPair(boolean networkEnabled) {
        if (networkEnabled) {
            updateStatus(WifiStatus.CONNECTING);
            startConnectionHandler();
        } else {
            updateStatus(WifiStatus.DISCONNECTED);
        }
    }

    /**
     * Expects a network-state broadcast carrying EXTRA_NETWORK_INFO; it acts only while CONNECTING
     * and accepts the SSID in quoted or bare form.
     */
    public void onWifiStateUpdated(Intent intent) {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo != null && networkInfo.isConnected()) {
            String currentSSID = wifiManager.getConnectionInfo().getSSID();
            log("Wifi state updated. SSID: " + currentSSID);

            if (wifiStatus.equals(WifiStatus.CONNECTING)) {
                if (currentSSID.equals(getSSIDNameWithTags(desiredSSID)) || currentSSID.equals(desiredSSID)) {
                    log("Connected to SSID: " + currentSSID);
                    updateStatus(WifiStatus.CONNECTED);
                }
            }
        } else {
            log("Wifi state info is null or not connected");
        }
    }

    /**
     * The listener must already be set by tryConnectToNetwork; the exception argument is always
     * null here.
     */
    private void updateStatus(WifiStatus status) {
        log("Update status: " + status);
        wifiStatus = status;
        listener.onWifiStateUpdated(status, null);
    }

    private void startConnectionHandler() {
        stopConnectionHandler();
        connectionHandler.postDelayed(connectionRunnable, CONNECTION_TIMEOUT);
    }

    public void stopConnectionHandler() {
        connectionHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reuses a saved entry whose SSID matches in bare or quoted form; otherwise adds an open
     * network with no key management, and addNetwork's result, -1 if the system rejects it, goes
     * straight to connect.
     */
    private int CreateNetworkConfigurationIfNotExists(String SSID) {
        // check if we have a configuration with our SSID
        for (WifiConfiguration conf : getConfiguredNetworks()) {
            if (conf.SSID.equals(SSID) || conf.SSID.equals(getSSIDNameWithTags(SSID))) {
                log("Got existing network configuration: " + conf.SSID + " id: " + conf.networkId);
                return conf.networkId;
            }
        }

        // if not, create one and add it to wifimanager
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = getSSIDNameWithTags(SSID);
        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        int netId = wifiManager.addNetwork(wifiConfiguration);
        log("Create network configuration: " + wifiConfiguration.SSID + " id: " + netId);
        return netId;
    }

    /**
     * The system answers null while Wi-Fi is off; that counts as no saved network.
     */
    private List<WifiConfiguration> getConfiguredNetworks() {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        return configuredNetworks != null ? configuredNetworks : Collections.<WifiConfiguration>emptyList();
    }

    /**
     * "Home" becomes "\"Home\"", while an already quoted name is returned unchanged; the argument
     * must not be null.
     */
    public static String getSSIDNameWithTags(String SSID) {
        if (SSID.startsWith("\"") && SSID.endsWith("\"")) {
            return SSID;
        }
        return "\"" + SSID + "\"";
    }

    public String getCurrentSSID() {
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                return wifiInfo.getSSID();
            }
        }
        return null;
    }

    /**
     * Removes only one enclosing pair of quotes; "\"Home\"" gives "Home".
     */
    public static String removeTagsFromSSIDName(String SSID) {
        if (SSID.startsWith("\"") && SSID.endsWith("\"")) {
            return SSID.substring(1, SSID.length() - 1);
        }
        return SSID;
    }

    /**
     * A level of 7 gives "7/10"; with no connection the level is -1, giving "-1/10".
     */
    public String getCurrentWifiSignalLevel() {
        int level = getWifiSignalLevel();
        return level + "/10";
    }

    public int getWifiSignalLevel() {
        int level = -1;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
            level = WifiManager.calculateSignalLevel(
                    wifiInfo.getRssi(),
                    SIGNAL_STRENGTH_MAX_LEVEL);
        }
        return level;
    }

    public String calculateSignalLevel(int rssi) {
        int level = WifiManager.calculateSignalLevel(rssi, SIGNAL_STRENGTH_MAX_LEVEL);
        return level + "/10";
    }

    private void log(String message) {
        Log.d(TAG, message);
        TestLog.write(TAG + " " + message, true);
    }

    private void logError(String message) {
        Log.e(TAG, message);
        TestLog.write(TAG + " ERROR: " + message, true);
    }

    public enum WifiStatus {
        NOT_SUPPORTED,
        DISCONNECTED,
        SEARCHING,
        CONNECTING,
        CONNECTED,
        CONNECTION_TIMEOUT
    }

    public interface WifiStateListener {
        void onWifiStateUpdated(WifiStatus status, Exception e);
    }

    /**
     * Strips every quote from saved SSIDs to compare with the bare name and enables the first
     * match; no status update or timer follows.
     */
    public void connect(String spNetworkSSID) {
        if(isAlreadyConnected(spNetworkSSID)) return;
        List<WifiConfiguration> configuredNetworks = getConfiguredNetworks();
        for (WifiConfiguration wifiConfig : configuredNetworks) {
            if (wifiConfig.SSID.replaceAll("\"", "").equals(spNetworkSSID)) {
                wifiManager.enableNetwork(wifiConfig.networkId, true);
                break;
            }
        }
    }

    /**
     * Compares the SSID exactly as the system returns it, ignoring case, and only while the
     * supplicant state maps to CONNECTED.
     */
    private boolean isAlreadyConnected(String ssdToCheckConnection){
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState()) == NetworkInfo.DetailedState.CONNECTED){
            if (connectionInfo.getSSID().equalsIgnoreCase(ssdToCheckConnection)) {
                return true;
            }
        }
        return false;
    }

}
